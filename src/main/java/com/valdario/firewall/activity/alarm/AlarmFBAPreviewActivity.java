/*
 * Shows a read-only summary of an alarm feedback form that an earlier screen passes in through
 * intent extras, then sends it to the server. initView reads every selection from the intent, and
 * setInfoData fills the text views and shows or hides sections by alarm type and chosen reasons.
 * The image grid and the related-events list render the chosen media. On submit, local image paths
 * are first uploaded by upLoadMedia, and the returned URLs join mUploadImgList. Then handleSubmit
 * sends new feedback, or handleUpdateSubmit sends a correction when alarmEventDynamicsBean is
 * present. On success both post EventBus refresh events and close the screen.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.AlarmRelateDevAdadpter;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and default toolbar title come from this annotation; initView replaces the title in
 * correction mode.
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_fba_preview, title = "确认事件反馈")
public class AlarmFBAPreviewActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_alarm_reason)
    TextView tvAlarmReason;
    @BindView(R.id.tv_detail_reason)
    TextView tvDetailReason;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_hidden)
    TextView tvHidden;
    @BindView(R.id.tv_hidden_replenish)
    TextView tvHiddenReplenish;
    @BindView(R.id.tv_replenish_detail_reason)
    TextView tvReplenishDetailReason;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_fire_situation)
    LinearLayout llFireSituation;
    @BindView(R.id.ll_detail_reason)
    LinearLayout llDetailReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_replenish_detail_reason)
    LinearLayout llReplenishDetailReason;
    @BindView(R.id.ll_hidden)
    LinearLayout llHidden;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.iv_site)
    ImageView ivSite;
    @BindView(R.id.tv_relate_dev)
    TextView tvRelateDev;
    @BindView(R.id.rv_relate_dev)
    RecyclerView rvRelateDev;

    /**
     * Event details shown at the top. setInfoData dereferences this without a null check, so the
     * "data" extra must be present.
     */
    private EventDetailsInfoBean mAlarmInfoBean;
    /**
     * Related events from the "relatedEvents" extra. May be null or empty, in which case the
     * related list stays hidden.
     */
    private List<RelatedEventsBean> mSelectedDevList;
    private AlarmRelateDevAdadpter relateDevAdadpter;

    /**
     * Mix of http(s) URLs and local file paths. initView drops its last entry before anything uses
     * it.
     */
    private List<String> mSelectImageList;
    private String mSelectedAlarmType;
    private String mSelectedFireStatus;
    private String mSelectedAlarmDetailType;
    private String mSelectedAlarmReason;
    private String mSelectedFaultReason;
    private String mFeedbackContent;
    private String mAlarmId;
    //火警
    private String mFireReplenish;
    //误报
    private String mAlarmReplenish;
    //安全隐患
    private String mReplenish;

    private String mOperation;
    //业主是否同步
    private int mOwnerStatus;
    //安全隐患处置状态
    private int mDisposeStatus;
    //安全隐患风险状态
    private int mRiskStatus;
    //上传图片列表
    private List<String> mUploadImgList;
    //多个事件id
    private List<String> mAlarmIds;

    /**
     * A non-null value switches the screen into correction mode, which uses a different title,
     * hides the related list and submits through handleUpdateSubmit.
     */
    private AlarmEventDynamicsBean alarmEventDynamicsBean;

    @Override
    protected void initView() {

        // The string extras read here are later dereferenced with equals or isEmpty in
        // setInfoData, so each must be present. The int extras default to -1, which setInfoData
        // shows as 未同步 and 无法现场整改.
        mAlarmInfoBean = (EventDetailsInfoBean) getIntent().getSerializableExtra("data");
        mAlarmId = getIntent().getStringExtra("alarmId");
        //预警类型
        mSelectedAlarmType = getIntent().getStringExtra("alarmType");
        //火警状态
        mSelectedFireStatus = getIntent().getStringExtra("fireContent");
        //火警详细原因
        mSelectedAlarmDetailType = getIntent().getStringExtra("fireDynamicReason");
        //补充信息
        mFireReplenish = getIntent().getStringExtra("fireReplenish");
        mOperation = getIntent().getStringExtra("消音");
        //误报原因
        mSelectedAlarmReason = getIntent().getStringExtra("alarmReason");
        //事件反馈说明
        mFeedbackContent = getIntent().getStringExtra("content");
        //图片集合
        mSelectImageList = getIntent().getStringArrayListExtra("images");
        //误报补充信息
        mAlarmReplenish = getIntent().getStringExtra("alarmReplenish");
        //业主是否同步：1:已同步，其他:未同步
        mOwnerStatus = getIntent().getIntExtra("ownerStatus", -1);
        //安全隐患处置状态:0:现场已处置，其他:无法现场整改
        mDisposeStatus = getIntent().getIntExtra("disposeStatus", -1);
        //风险状态
        mRiskStatus = getIntent().getIntExtra("riskStatus", -1);
        //安全隐患补充信息
        mReplenish = getIntent().getStringExtra("replenish");
        //故障原因
        mSelectedFaultReason = getIntent().getStringExtra("faultReason");
        //多个事件ids
        mAlarmIds = getIntent().getStringArrayListExtra("alarmIds");

        alarmEventDynamicsBean = (AlarmEventDynamicsBean)getIntent().getSerializableExtra("alarmEventDynamicsBean");

        //关联事件
        mSelectedDevList = (List<RelatedEventsBean>) getIntent().getSerializableExtra("relatedEvents");

        //去掉列表末尾的最后一项
        mSelectImageList.remove(mSelectImageList.size() - 1);
        // Filled only on submit, with remote URLs first and then URLs returned by the upload.
        mUploadImgList = new ArrayList<>();

        //没有图片
        if (mSelectImageList.size() == 0) {
            // With no images left, a 12dp bottom margin is added under the image block;
            // requestLayout applies the changed params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llImage.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(this, 12);
            llImage.requestLayout();
        }
        //多个事件处理
        if (mSelectedDevList != null && mSelectedDevList.size() > 0) {
            // The related list is shown only for a non-empty selection. The correction-mode check
            // below hides it again whatever this decided.
            tvRelateDev.setVisibility(View.VISIBLE);
            rvRelateDev.setVisibility(View.VISIBLE);
        }

        //修正说明
        if (alarmEventDynamicsBean != null){
            setToolBarTitle("提交修正内容");
            tvRelateDev.setVisibility(View.GONE);
            rvRelateDev.setVisibility(View.GONE);
        }

        // setInfoData also builds the image grid; initRvRelateDev then binds the possibly null
        // related list.
        setInfoData();
        initRvRelateDev();

    }

    /**
     * Vertical list of related events with 8dp spacing. Tapping an item's picture opens the
     * preview at the first of its comma-separated image URLs.
     */
    private void initRvRelateDev() {
        rvRelateDev.setLayoutManager(new LinearLayoutManager(this));
        rvRelateDev.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        relateDevAdadpter = new AlarmRelateDevAdadpter(R.layout.item_alarm_relate_dev, mSelectedDevList);
        rvRelateDev.setAdapter(relateDevAdadpter);
        relateDevAdadpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_pic:
                    // getImages() must be non-null; an empty string means no pictures and is
                    // ignored. For "u1,u2" the preview receives two URLs and starts at index 0.
                    if (!mSelectedDevList.get(position).getImages().equals("")) {
                        String[] images = mSelectedDevList.get(position).getImages().split(",");
                        PreviewMediaActivity.statAct(this, 1, new ArrayList<>(Arrays.asList(images)), 0);
                    }
                    break;
            }
        });
    }

    @Override
    protected void initEvent() {
        // Work starts only when isFastDoubleShake returns true. The loading indicator shown here
        // stays up until a request callback dismisses it, so it also covers the chained upload and
        // submit.
        tvSubmit.setOnClickListener(view -> {
            if (isFastDoubleShake()) {
                showLoading();
                // For 测试 no images are handled at all: this branch never fills mUploadImgList, so
                // the form goes out with an empty image list.
                if ("测试".equals(mSelectedAlarmType)) {//测试
                    if (alarmEventDynamicsBean == null){
                        handleSubmit();
                    }else{
                        handleUpdateSubmit();
                    }
                } else {
                    //已是网络地址的图片直接加入上传列表
                    mUploadImgList.clear();
                    List<String> localImgList = new ArrayList<>();
                    for (int i = 0; i < mSelectImageList.size(); i++) {
                        if (mSelectImageList.get(i).startsWith("http")) {
                            mUploadImgList.add(mSelectImageList.get(i));
                        } else {
                            localImgList.add(mSelectImageList.get(i));
                        }
                    }
                    // Submission is deferred to the upload callback so that the form is built only
                    // after the uploaded URLs are known.
                    if (localImgList.size() > 0) {//有要上传的图片
                        upLoadMedia(localImgList);
                    } else {//无图片，可直接提交表单
                        if (alarmEventDynamicsBean == null){
                            handleSubmit();
                        }else{
                            handleUpdateSubmit();
                        }
                    }
                }
            }
        });
        // Opens a full preview of the event's own images. Unlike setInfoData, this handler checks
        // mAlarmInfoBean for null first.
        ivSite.setOnClickListener(view -> {
            if (mAlarmInfoBean != null && !mAlarmInfoBean.getImages().isEmpty()) {
                String[] images = mAlarmInfoBean.getImages().split(",");
                PreviewMediaActivity.statAct(this, 1, new ArrayList<>(Arrays.asList(images)), 0);
            }
        });
    }

    private void setInfoData() {
        // Sections are toggled by the chosen type; later checks can override some of these
        // settings.
        if ("火警".equals(mSelectedAlarmType)) {
            llFireSituation.setVisibility(View.VISIBLE);
            llReplenishDetailReason.setVisibility(View.VISIBLE);

        } else if ("安全隐患".equals(mSelectedAlarmType)) {
            llReason.setVisibility(View.VISIBLE);
        }

        // This check runs after the type check above, so llReason ends up visible only when the
        // alarm reason is exactly 其他, whatever the type.
        if (mSelectedAlarmReason.equals("其他")) {
            llReason.setVisibility(View.VISIBLE);
        } else {
            llReason.setVisibility(View.GONE);
        }

        if (mSelectedAlarmDetailType.equals("其他")) {
            llDetailReason.setVisibility(View.VISIBLE);
        } else {
            llDetailReason.setVisibility(View.GONE);
        }

        // The hidden-danger block depends only on the type. equals is called on the field, so a
        // null type throws here.
        if (mSelectedAlarmType.equals("安全隐患")) {
            llHidden.setVisibility(View.VISIBLE);
        } else {
            llHidden.setVisibility(View.GONE);
        }

        String addressName = mAlarmInfoBean.getAddressName();
        String nodeName = mAlarmInfoBean.getNodeName();
        String nodeCode = mAlarmInfoBean.getNodeCode();

        // Example: address "Block 3" with node "Gate" gives "Block 3(Gate)". Without a node only
        // the address is shown.
        if (nodeName!=null){
            mAddress.setText(addressName+"("+nodeName+")");
        }else{
            mAddress.setText(addressName);
        }
        // getParentAddressName must be non-null. The row stays in its layout default state when
        // the name is empty.
        if (!mAlarmInfoBean.getParentAddressName().isEmpty()) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mAlarmInfoBean.getParentAddressName());
        }
        String deviceTypeName = mAlarmInfoBean.getDeviceTypeName();
        // Shows the second hyphen-separated piece of the node code. Example: "X-12-7" gives "12",
        // so "Smoke | 12 | reason". A code with no hyphen would throw
        // ArrayIndexOutOfBoundsException.
        if (nodeCode!=null){
            mType.setText(deviceTypeName + " | " + nodeCode.split("-")[1] + " | " + mAlarmInfoBean.getAlarmReason());
        }else{
            mType.setText(deviceTypeName + " | " +  mAlarmInfoBean.getAlarmReason());
        }

        // %d needs an integer count. A count of 3 renders "次数 | 3次".
        mCounts.setText(String.format("次数 | %d次", mAlarmInfoBean.getReportCount()));
        String createAt = mAlarmInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(createAt));
        //选中预警类型
        tvType.setText(mSelectedAlarmType);
        //选中火警状态
        tvStatue.setText(mSelectedFireStatus);
        //误报补充信息
        tvReason.setText(mAlarmReplenish.isEmpty() ? "暂无补充" : mAlarmReplenish);
        //误报原因
        tvAlarmReason.setText(mSelectedAlarmReason);
        //火警详细原因
        tvDetailReason.setText(mSelectedAlarmDetailType);
        //详情补充信息
        tvReplenishDetailReason.setText(mFireReplenish.isEmpty() ? "暂无补充" : mFireReplenish);
        //事件反馈说明
        tvExplain.setText(mFeedbackContent);
        //业主是否同步
        tvOwner.setText(mOwnerStatus == 1 ? "已同步" : "未同步");
        //安全隐患处置状态
        tvHidden.setText(mDisposeStatus == 0 ? "现场已处置" : "无法现场整改");
        //安全隐患补充信息
        tvHiddenReplenish.setText(!mReplenish.isEmpty() ? mReplenish : "暂无补充");

        // The grid is built here, after initView has trimmed the image list, so the dropped last
        // entry never appears.
        initRv();
        // Only the first of the comma-separated URLs is loaded into the site thumbnail, with a
        // 10px corner radius and placeholder and error drawables.
        if (!mAlarmInfoBean.getImages().isEmpty()) {
            String[] urls = mAlarmInfoBean.getImages().split(",");
            Glide.with(this).load(urls[0]).apply(new RequestOptions().
                    placeholder(R.drawable.img_placeholder).error(R.drawable.img_error)).
                    apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivSite);
        }
    }

    /**
     * Three-column grid over the same list object used for upload. Tapping a cell opens the
     * preview at that cell's position.
     */
    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(gridLayoutManager);
        CommonImgAdapter imgAdapter = new CommonImgAdapter(this);
        imgAdapter.setData(mSelectImageList);
        imgAdapter.setOnItemClickListener(position -> PreviewMediaActivity.statAct(this, 1, mSelectImageList, position));
        mRv.setAdapter(imgAdapter);
    }

    /**
     * Builds the feedback body for a new submission and posts it with alarmFeedback. Fire-only and
     * hidden-danger-only keys are added only for those types. Location comes from values stored in
     * ShareUtils, not from a fresh fix.
     */
    private void handleSubmit() {

        Map<String, Object> map = new HashMap<>();
        //任务id
        map.put("alarmId", mAlarmId);
        //预警类型
        map.put("alarmType", mSelectedAlarmType);
        //设备imei集合，传空
        map.put("imeis", null);
        //火警状态
        if ("火警".equals(mSelectedAlarmType)) {
            map.put("fireContent", mSelectedFireStatus);
            map.put("fireDynamicReason", mSelectedAlarmDetailType);
            map.put("fireReplenish", mFireReplenish);
        } else {
            map.put("fireContent", null);
        }
        //操作：消音
        map.put("operation", "消音");
        //误报原因
        map.put("alarmReason", mSelectedAlarmReason);
        //事件反馈说明
        map.put("content", mFeedbackContent);
        //上传的图片链接
        map.put("images", mUploadImgList);
        //误报补充原因
        map.put("alarmReplenish", mAlarmReplenish);
        //业主是否同步
        map.put("ownerStatus", mOwnerStatus);
        // disposeStatus, riskStatus and replenish are sent only for 安全隐患. For other types these
        // keys are absent, not null.
        if ("安全隐患".equals(mSelectedAlarmType)) {
            //安全隐患处置状态
            map.put("disposeStatus", mDisposeStatus);
            map.put("riskStatus", mRiskStatus);
            //安全隐患补充信息
            map.put("replenish", mReplenish);
        }
        //故障原因
        map.put("faultReason", mSelectedFaultReason);
        //当前坐标
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        // With location unavailable, lat and lon are left out and both status fields are "5", and
        // the user is told but the submit still goes ahead. Otherwise the stored doubles are sent
        // as strings, for example 31.25 becoming "31.25", with status "0".
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", "" + myLocationLat);
            map.put("lon", "" + myLocationLon);
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }

        // In the shown code this method is reached only when alarmEventDynamicsBean is null, so
        // alarmIds is included on this path.
        if (alarmEventDynamicsBean == null){
            //多个事件的情况
            map.put("alarmIds", mAlarmIds);
        }

        KLog.e("handleSubmit_beginTime:" + TimeUtils.getNowString());

        Call<EntityObject<Object>> call =
                ReqUtils.getService().alarmFeedback(map);

        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // The loading indicator is dismissed before the body is inspected, so every
                // outcome below runs with it hidden.
                showLoadSuccess();
                try {
                    EntityObject<Object> body = response.body();
                    // A null body throws a NullPointerException here, which the catch turns into
                    // showException.
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        KLog.e("handleSubmit_endTime:" + TimeUtils.getNowString());
                        // The success text depends on type and status. Fire statuses 正在控制初期 and
                        // 熊熊大火 tell the user to call 119 and evacuate, two other cases point to
                        // the workbench, and everything else gets the plain message.
                        if ("误报".equals(mSelectedAlarmType) && "其他".equals(mSelectedAlarmReason)) {
                            showSuccess("提交成功，查看请至工作台-预警管理。");
                        } else if ("火警".equals(mSelectedAlarmType) && "已灭火".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，查看请至工作台-预警管理。");
                        } else if ("火警".equals(mSelectedAlarmType) && "正在控制初期".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，请立即拨打119并疏散周边人员。");
                        } else if ("火警".equals(mSelectedAlarmType) && "熊熊大火".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，请立即拨打119并疏散周边人员。");
                        } else {
                            showSuccess("提交成功");
                        }
                        // Resets the stored db_track flag and asks other components to re-check
                        // location uploading.
                        ShareUtils.putBoolean("db_track", false);
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        // Refreshes both alarm list fragments and tells AlarmFBActivity to finish,
                        // so the form screen behind this one closes too.
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmFBActivity", "finishActivity"));

                        closeActivity();
                    } else if (code == 9999) {
                        showError("尚未到达现场，无法进行反馈");
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A network or conversion failure shows the generic error; the loading indicator
                // is not dismissed first on this path.
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });

    }

    /**
     * Builds the same body as handleSubmit but posts it to updateaAlarmFeedback. It always
     * includes alarmIds, and on success it refreshes the detail screens rather than the alarm
     * lists.
     */
    private void handleUpdateSubmit() {
        Map<String, Object> map = new HashMap<>();
        //任务id
        map.put("alarmId", mAlarmId);
        //预警类型
        map.put("alarmType", mSelectedAlarmType);
        //设备imei集合，传空
        map.put("imeis", null);
        //火警状态
        if ("火警".equals(mSelectedAlarmType)) {
            map.put("fireContent", mSelectedFireStatus);
            map.put("fireDynamicReason", mSelectedAlarmDetailType);
            map.put("fireReplenish", mFireReplenish);
        } else {
            map.put("fireContent", null);
        }
        //操作：消音
        map.put("operation", "消音");
        //误报原因
        map.put("alarmReason", mSelectedAlarmReason);
        //事件反馈说明
        map.put("content", mFeedbackContent);
        //上传的图片链接
        map.put("images", mUploadImgList);
        //误报补充原因
        map.put("alarmReplenish", mAlarmReplenish);
        //业主是否同步
        map.put("ownerStatus", mOwnerStatus);
        if ("安全隐患".equals(mSelectedAlarmType)) {
            //安全隐患处置状态
            map.put("disposeStatus", mDisposeStatus);
            map.put("riskStatus", mRiskStatus);
            //安全隐患补充信息
            map.put("replenish", mReplenish);
        }
        //故障原因
        map.put("faultReason", mSelectedFaultReason);
        //当前坐标
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        // Same location handling as handleSubmit: status "5" and no coordinates when location is
        // off, otherwise the stored coordinates with status "0".
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", "" + myLocationLat);
            map.put("lon", "" + myLocationLon);
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }

        //多个事件id
        map.put("alarmIds", mAlarmIds);

        KLog.e("handleSubmit_beginTime:" + TimeUtils.getNowString());

        Call<EntityObject<Object>> call =
                ReqUtils.getService().updateaAlarmFeedback(map);

        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // As in handleSubmit, loading is dismissed before parsing, and a null body ends in
                // showException through the catch.
                showLoadSuccess();
                try {
                    EntityObject<Object> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        KLog.e("handleSubmit_endTime:" + TimeUtils.getNowString());
                        if ("误报".equals(mSelectedAlarmType) && "其他".equals(mSelectedAlarmReason)) {
                            showSuccess("提交成功，查看请至工作台-预警管理。");
                        } else if ("火警".equals(mSelectedAlarmType) && "已灭火".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，查看请至工作台-预警管理。");
                        } else if ("火警".equals(mSelectedAlarmType) && "正在控制初期".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，请立即拨打119并疏散周边人员。");
                        } else if ("火警".equals(mSelectedAlarmType) && "熊熊大火".equals(mSelectedFireStatus)) {
                            showSuccess("提交成功，请立即拨打119并疏散周边人员。");
                        } else {
                            showSuccess("提交成功");
                        }
                        ShareUtils.putBoolean("db_track", false);
                        // The correction updates the alarm detail and monitoring detail screens
                        // and also closes AlarmFBActivity.
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmDetailsNewActivity", "getAlarmDetails"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmMonitoringDetailsActivity", "alarmDetailDynamic"));
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmFBActivity", "finishActivity"));
                        closeActivity();
                    } else if (code == 9999) {
                        showError("尚未到达现场，无法进行反馈");
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    //多张图片上传
    private void upLoadMedia(List<String> dataList) {
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < dataList.size(); i++) {
            File file = new File(dataList.get(i));
            mb.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        // The loading indicator shown by the click handler is still visible here and is dismissed
        // only on the failure branches below or by the later submit callback.
        Call<EntityObject<List<String>>> call = ReqUtils.getService().uploads(mb.build());
        call.enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> body = response.body();
                // An empty body hides loading and shows the generic error. No form is submitted
                // and mUploadImgList keeps only the remote URLs.
                if (body == null) {
                    showLoadSuccess();
                    showException();
                    return;
                }
                int code = body.getCode();
                // Success here is the literal code 200. The submit callbacks use
                // CodeUtils.isSuccess instead.
                if (code == 200) {
                    // The returned URLs are appended after any remote URLs already collected. A
                    // null result list would throw from addAll, and this callback has no catch
                    // around it.
                    mUploadImgList.addAll(body.getResult());
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    //表单其它数据提交
                    if (alarmEventDynamicsBean == null){
                        handleSubmit();
                    }else{
                        handleUpdateSubmit();
                    }
                } else {
                    // A server-reported upload error stops the flow with the server's message, and
                    // nothing is submitted.
                    showLoadSuccess();
                    showError(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                // Transport failure ends the flow. Pressing submit again clears mUploadImgList and
                // uploads every local image again.
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });

    }
}
