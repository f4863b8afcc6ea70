/*
 * Shows a read-only summary of a fault feedback prepared on an earlier screen, built entirely from
 * Intent extras, and then sends it to the server. initView reads the extras and fills the views
 * through setInfo and initRv. The submit click splits the picked images into remote urls and local
 * paths and uploads the local ones through upLoadMedia. It then calls handleSubmit for a new
 * feedback, or handleUpdateSubmit when an AlarmEventDynamicsBean extra is present. mUploadImgList
 * is shared along this chain and becomes the "images" value of the request, and every path after
 * showLoading ends in showLoadSuccess.
 */
package com.valdario.firewall.activity.fault;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

@YJViewInject(contentViewId = R.layout.activity_break_down_fba_preview, title = "确认事件反馈")
public class BreakDownFBAPreviewActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.iv_site)
    ImageView ivSite;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_replenish)
    TextView tvReplenish;
    @BindView(R.id.ll_replenish)
    LinearLayout llReplenish;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.rv_relate_dev)
    RecyclerView rvRelateDev;
    @BindView(R.id.tv_relate_dev)
    TextView tvRelateDev;
    private String mFaultId;
    private String mSelectedBreakDownStatus;
    private String mSelectedBreakDownReason;
    private String mFeedbackContent;
    private int ownerStatus;//1-已同步，非1-未同步
    /**
     * Read from "disposeStatus"; 0, 1 and 2 pick the tvPattern text in setInfo, and 2 also shows
     * the supplement block; the default -1 leaves tvPattern with its layout text.
     */
    private int mSelectedDisposing;
    private String mReplenish;//补充
    private EventDetailsInfoBean mFaultInfoBean;
    /**
     * When non-null the screen is in edit mode: the title changes, related events are hidden and
     * submit goes to handleUpdateSubmit instead of handleSubmit.
     */
    private AlarmEventDynamicsBean alarmEventDynamicsBean;
    /**
     * Image list shown in the grid, a mix of remote urls and local file paths; initView drops its
     * last entry before anything uses it.
     */
    private List<String> images;
    /**
     * Filled on each submit with the remote urls from images plus the urls returned by
     * upLoadMedia, in that order, and sent as "images".
     */
    private List<String> mUploadImgList;
    private List<RelatedEventsBean> mSelectedDevList;//关联事件列表
    private AlarmRelateDevAdadpter relateDevAdadpter;
    /**
     * Sent as "relatedEventIds" in the request map built by handleSubmit.
     */
    private List<String> relatedEventIds;


    @Override
    protected void initView() {
        mFaultInfoBean = (EventDetailsInfoBean) getIntent().getSerializableExtra("data");
        mFaultId = getIntent().getStringExtra("faultId");
        mFeedbackContent = getIntent().getStringExtra("content");
        mSelectedBreakDownReason = getIntent().getStringExtra("faultReason");
        mSelectedBreakDownStatus = getIntent().getStringExtra("faultSituation");
        images = getIntent().getStringArrayListExtra("images");
        // Missing int extras fall back to -1; for ownerStatus that shows as not synced, since only
        // 1 counts as synced.
        ownerStatus = getIntent().getIntExtra("ownerStatus", -1);
        mSelectedDisposing = getIntent().getIntExtra("disposeStatus", -1);//0 拆回检修，1 现场排查解决，2 其他
        relatedEventIds = getIntent().getStringArrayListExtra("relatedEventIds");
        mReplenish = getIntent().getStringExtra("replenish");
        alarmEventDynamicsBean = (AlarmEventDynamicsBean) getIntent().getSerializableExtra("alarmEventDynamicsBean");
        mSelectedDevList = (List<RelatedEventsBean>) getIntent().getSerializableExtra("relatedEvents");
        // The last entry of the incoming list is removed before the grid and the upload see it, so
        // an extra of [a, b, x] leaves [a, b].
        images.remove(images.size() - 1);//去掉列表最后一项
        mUploadImgList = new ArrayList<>();//存储上传返回的图片
        // The related-event views only become visible when at least one event was passed;
        // otherwise the layout's own visibility stands.
        if (mSelectedDevList != null && mSelectedDevList.size() > 0) {
            tvRelateDev.setVisibility(View.VISIBLE);
            rvRelateDev.setVisibility(View.VISIBLE);
        }
        // Runs after the check above so that edit mode hides the related-event views even when
        // events were passed.
        if (alarmEventDynamicsBean != null) {
            setToolBarTitle("提交修正内容");
            tvRelateDev.setVisibility(View.GONE);
            rvRelateDev.setVisibility(View.GONE);
        }
        setInfo();
        initRvRelateDev();
    }

    private void initRvRelateDev() {
        rvRelateDev.setLayoutManager(new LinearLayoutManager(this));
        rvRelateDev.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        // Built with the same list that decided the views' visibility in initView.
        relateDevAdadpter = new AlarmRelateDevAdadpter(R.layout.item_alarm_relate_dev, mSelectedDevList);
        rvRelateDev.setAdapter(relateDevAdadpter);
    }


    private void setInfo() {
        // Without the fault bean nothing is filled, and initRv is skipped as well, so the image
        // grid gets no adapter.
        if (mFaultInfoBean == null) return;
        String addressName = mFaultInfoBean.getAddressName();
        String nodeName = mFaultInfoBean.getNodeName();
        String nodeCode = mFaultInfoBean.getNodeCode();
        // With a node name the address reads like "Hall(Node 3)"; otherwise it is just the address
        // name.
        if (nodeName != null) {
            mAddress.setText(addressName + "(" + nodeName + ")");
        } else {
            mAddress.setText(addressName);
        }
        if (!TextUtils.isEmpty(mFaultInfoBean.getParentAddressName())) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mFaultInfoBean.getParentAddressName());
        }
        String deviceTypeName = mFaultInfoBean.getDeviceTypeName();
        // split("-")[1] takes the part between the first and second hyphen, so a node code
        // "A-07-2" shows "07" and the line reads "Type | 07 | reason".
        if (nodeCode != null) {
            mType.setText(deviceTypeName + " | " + nodeCode.split("-")[1] + " | " + mFaultInfoBean.getAlarmReason());
        } else {
            mType.setText(deviceTypeName + " | " + mFaultInfoBean.getAlarmReason());
        }
        mCounts.setText(String.format("次数 | %d次", mFaultInfoBean.getReportCount()));
        String createAt = mFaultInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(createAt));
        tvType.setText(mSelectedBreakDownStatus);
        tvReason.setText(mSelectedBreakDownReason);
        tvExplain.setText(mFeedbackContent);
        // An empty supplement is shown as a placeholder text instead of a blank field.
        tvReplenish.setText(mReplenish.isEmpty() ? "暂无补充" : mReplenish);
        // The supplement block is shown when the chosen reason is the "其他" option or the disposal
        // mode is 2; nothing here hides it again.
        if (mSelectedBreakDownReason.equals("其他") || mSelectedDisposing == 2) {
            llReplenish.setVisibility(View.VISIBLE);
        }
        tvOwner.setText(ownerStatus == 1 ? "已同步" : "未同步");
        if (mSelectedDisposing == 0) {
            tvPattern.setText("拆回检修");
        } else if (mSelectedDisposing == 1) {
            tvPattern.setText("现场排查解决");
        } else if (mSelectedDisposing == 2) {
            tvPattern.setText("其他");
        }
        initRv();
        // Images is a comma-separated string; only its first entry is loaded into ivSite, with
        // corners rounded by 10 pixels.
        if (!mFaultInfoBean.getImages().isEmpty()) {
            String[] ss = mFaultInfoBean.getImages().split(",");
            Glide.with(this).load(ss[0])
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error))//占位图和错误图
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivSite);
        }
    }


    private void initRv() {
        // Three-column grid over the same images list the submit click partitions, so a tap
        // previews that list from the tapped position.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(manager);
        CommonImgAdapter adapter = new CommonImgAdapter(this);
        adapter.setData(images);
        adapter.setOnItemClickListener((int position) -> PreviewMediaActivity.statAct(BreakDownFBAPreviewActivity.this, 1, images, position));
        mRv.setAdapter(adapter);

    }

    @Override
    protected void initEvent() {
        tvSubmit.setOnClickListener((View v) -> {
            // Loading starts here; showLoadSuccess ends it in whichever callback finishes the
            // upload and submit chain.
            showLoading();
            // images, which the grid shows, is left as it is. With [url, path] mUploadImgList
            // starts as [url] and [path] is uploaded; a retried submit starts over.
            mUploadImgList.clear();
            List<String> localImgList = new ArrayList<>();
            // The "http" prefix test also matches https urls; such entries are reused as they are
            // and every other entry is treated as a local file path.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).startsWith("http")) {
                    mUploadImgList.add(images.get(i));
                } else {
                    localImgList.add(images.get(i));
                }
            }
            // Upload only when at least one local file exists; its callback then picks the same
            // submit method as the else branch below.
            if (localImgList.size() > 0) {
                upLoadMedia(localImgList);
            } else {
                if (alarmEventDynamicsBean == null) {
                    handleSubmit();
                } else {
                    handleUpdateSubmit();
                }
            }
        });
        ivSite.setOnClickListener((View v) -> {
            if (mFaultInfoBean != null) {
                // Opens the full comma-separated list starting at its first image, while the
                // thumbnail itself shows only that one.
                if (!mFaultInfoBean.getImages().isEmpty()) {
                    String[] ss = mFaultInfoBean.getImages().split(",");
                    List<String> list = new ArrayList<>();
                    list.addAll(Arrays.asList(ss));
                    PreviewMediaActivity.statAct(this, 1, list, 0);
                }
            }
        });
    }

    private void upLoadMedia(List<String> medias) {
        // Each local path becomes one form part under the same name "files", with its file name as
        // filename, so the server receives them as one list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < medias.size(); i++) {
            File file = new File(medias.get(i));
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        // Asynchronous: the callback runs later and is the only place the submit continues after
        // an upload.
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> object = response.body();
                // Retrofit gives a null body for a non-2xx response, so an HTTP error ends loading
                // and shows the generic exception.
                if (object == null) {
                    showLoadSuccess();
                    showException();
                    return;
                }
                // Only code 200 continues to submit; any other code shows the server's message.
                if (object.getCode() == 200) {
                    // Returned urls are appended after the remote ones kept by the click handler:
                    // for images [pathA, urlB, pathC] the list becomes [urlB, then the server's
                    // results for pathA and pathC], so the order sent can differ from the grid.
                    mUploadImgList.addAll(object.getResult());
                    if (alarmEventDynamicsBean == null) {
                        handleSubmit();
                    } else {
                        handleUpdateSubmit();
                    }
                } else {
                    showLoadSuccess();
                    showError(object.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 提交数据
     */
    private void handleSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("faultId", mFaultId);
        map.put("content", mFeedbackContent);
        map.put("imeis", null);
        map.put("faultReason", mSelectedBreakDownReason);
        map.put("faultSituation", mSelectedBreakDownStatus);
        map.put("images", mUploadImgList);
        map.put("faultReplenish", "");
        map.put("replenish", mReplenish);
        map.put("ownerStatus", ownerStatus);
        map.put("disposeStatus", mSelectedDisposing);
        // Coordinates come from stored preferences, not a fresh fix, and are sent only when
        // YJUtils.getLocStatue reports location as available.
        double latitude = ShareUtils.getDouble("myLocationLat");
        double longitude = ShareUtils.getDouble("myLocationLon");
        // With location off the map has no lat or lon keys and both status fields are "5";
        // otherwise both are "0" and the coordinates go as strings.
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", "" + latitude);
            map.put("lon", "" + longitude);
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }
        // handleSubmit is only reached while alarmEventDynamicsBean is null, so relatedEventIds is
        // always added here.
        if (alarmEventDynamicsBean == null) {
            map.put("relatedEventIds", relatedEventIds);
        }
        ReqUtils.getService().faultFeedback(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Loading ends before the body is read, so every outcome below, including the
                // catch, leaves the loading state cleared.
                showLoadSuccess();
                // Any exception, including a null body, shows the error and the screen stays open.
                try {
                    EntityObject<Object> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        showSuccess("故障反馈成功");
                        // On success the events are posted before closeActivity, including a
                        // "finishActivity" event addressed to BreakDownFBActivity.
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        EventBus.getDefault().post(new RefreshDataEvent("BreakDownDetailsNewActivity", "getBreakDownDetails"));
                        EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("FaultEventUnhandledFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("BreakDownFBActivity", "finishActivity"));
                        closeActivity();
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }


    /**
     * 修改反馈
     */
    private void handleUpdateSubmit() {
        // Builds the same map as handleSubmit but posts it to updateFaultFeedback; only the
        // endpoint, the success text and the posted events differ.
        Map<String, Object> map = new HashMap<>();
        map.put("faultId", mFaultId);
        map.put("content", mFeedbackContent);
        map.put("imeis", null);
        map.put("faultReason", mSelectedBreakDownReason);
        map.put("faultSituation", mSelectedBreakDownStatus);
        map.put("images", mUploadImgList);
        map.put("faultReplenish", "");
        map.put("replenish", mReplenish);
        map.put("ownerStatus", ownerStatus);
        map.put("disposeStatus", mSelectedDisposing);
        double latitude = ShareUtils.getDouble("myLocationLat");
        double longitude = ShareUtils.getDouble("myLocationLon");
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", "" + latitude);
            map.put("lon", "" + longitude);
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }
        if (alarmEventDynamicsBean == null) {
            map.put("relatedEventIds", relatedEventIds);
        }
        ReqUtils.getService().updateFaultFeedback(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        showSuccess("故障反馈修改成功");
                        // Fewer events than for a new feedback: only the detail screen, with
                        // "alarmDetailDynamic", and the feedback form are addressed.
                        EventBus.getDefault().post(new RefreshDataEvent("BreakDownDetailsNewActivity", "alarmDetailDynamic"));
                        EventBus.getDefault().post(new RefreshDataEvent("BreakDownFBActivity", "finishActivity"));
                        closeActivity();
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }
}
