/*
 * Collects feedback on one fault event and hands it to a preview screen. initView reads the
 * "faultId", an optional earlier feedback ("data") and optional "relatedInfo" extras, then builds
 * the disposal tags and the media grid. When earlier feedback is present, the page switches to
 * edit mode and is prefilled. initData fills the related-event tags and requests the event
 * details. A successful details call fills the header and requests the fault types, and picking a
 * type requests that type's reasons. Submit checks the selections and sends everything in a Bundle
 * to BreakDownFBAPreviewActivity; the upload and submit calls further down post the same fields
 * directly.
 */
package com.valdario.firewall.activity.fault;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AddRelatedEventsActivity;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.AlarmTypeBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 故障 反馈页面
 */
@YJViewInject(contentViewId = R.layout.activity_break_down_fb)
public class BreakDownFBActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener {

    /**
     * Request code passed to CameraActivity from onAddClick; onActivityResult matches it to insert
     * the returned "mediaPath" list into the grid.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 100;
    /**
     * Request code for AddRelatedEventsActivity; its result replaces the whole related-event list
     * through handleAddRelateDev.
     */
    private static final int REQUEST_ADD_RELATE_DEV = 200;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.ck_owner)
    CheckBox ckOwner;

    @BindView(R.id.add_relate_dev)
    TextView mAddRelateDev;  // 添加关联事件

    @BindView(R.id.type)
    TextView mType;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.address_details)
    TextView mAddressDetails;

    @BindView(R.id.parent_address)
    TextView mParentAddress;

    @BindView(R.id.counts)
    TextView mCounts;

    @BindView(R.id.breakdown_reason_tfl)
    TagFlowLayout mBreakdownReasonTfl;

    @BindView(R.id.breakdown_status_tfl)
    TagFlowLayout mBreakdownStatusTfl;

    @BindView(R.id.disposing_tfl)
    TagFlowLayout mDisposingTfl;

    /**
     * Tag i here always shows mSelectedDevList entry i, and submit maps selected tag indices back
     * into that list, so both lists are rebuilt together.
     */
    @BindView(R.id.relate_dev_tfl)
    TagFlowLayout mRelateDevTfl;

    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;

    @BindView(R.id.current_length)
    TextView mCurrentLength;

    @BindView(R.id.submit)
    TextView mSubmit;

    @BindView(R.id.iv_site)
    ImageView ivSite;

    @BindView(R.id.breakdown_status_hint)
    TextView mBreakdownStatusHint;

    @BindView(R.id.breakdown_icon)
    ImageView mBreakdownIcon;

    @BindView(R.id.click_enable_view)
    Button mClickEnableView;

    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_type_update)
    LinearLayout llTypeUpdate;
    @BindView(R.id.ll_disposing)
    LinearLayout llDisposing;
    @BindView(R.id.ll_relate)
    LinearLayout llRelate;
    @BindView(R.id.ll_replenish)
    LinearLayout llReplenish;
    @BindView(R.id.edt_replenish)
    PLEditText edtReplenish;
    @BindView(R.id.replenish_current_length)
    TextView replenishCurrentLength;


    private CommonMediaAdapter mAdapter;    // 媒体数据适配器

    /**
     * Media paths shown in the grid. From initRv on, its last element is a null placeholder for
     * the add button, so the real item count is size() - 1. New items are inserted before it, and
     * previews and uploads leave it out.
     */
    private List<String> mSelectImageList;  // 添加拍摄视频集合

    /**
     * Server URLs returned by upLoadMedia. They are appended rather than replaced, and both submit
     * methods send them as "images".
     */
    private List<String> mUploadImgList = new ArrayList<>();    //已经上传到图片列表

    /**
     * Cap on media items. It is given to the adapter and also sets how many more items the camera
     * may return in onAddClick.
     */
    private int maxSelectNum = 8;   //最大选择数量

    /**
     * Both hold the tag label itself, not an index. Null means nothing is chosen, and submit
     * checks for that.
     */
    private String mSelectedBreakDownReason;    //选择的故障原因
    private String mSelectedBreakDownStatus;    //选择的故障现场状况

    private List<String> mBreakReasonList, mBreakDownStatusList;    //故障原因列表、故障现场列表

    // Tfl适配器
    private TagAdapter<String> mBreakDownReasonAdapter;
    private TagAdapter<String> mBreakDownStatusAdapter;
    private TagAdapter<String> mDisposingAdapter;
    private TagAdapter<String> mRelateDevTflAdapter;

    /**
     * Fixed disposal labels. Their index order 0, 1, 2 matches the disposeStatus numbers sent on
     * submit, and setDisposing uses an earlier disposeStatus directly as an index into this list.
     */
    private List<String> mDisposingList;
    private List<String> mRelateDevTflList;

    /**
     * Every index of mRelateDevTflList, rebuilt each time that list is, so each related event
     * starts out selected.
     */
    private Set<Integer> mRelateSelectedSet;

    private String mFeedbackContent = "";
    private String mFaultId;//故障Id

    /**
     * Event details from getEventDetails. The field is null until that call succeeds, and the
     * site-image click checks for this.
     */
    private EventDetailsInfoBean mFaultInfoBean;

    private String mSelectedDisposing;
    /**
     * Related events in the same order as the tag labels. Entries come from the "relatedInfo"
     * extra or from AddRelatedEventsActivity's result.
     */
    private List<RelatedEventsBean> mSelectedDevList;

    /**
     * Kept in step with the owner checkbox (1 checked, 0 not) and sent as "ownerStatus".
     */
    private int ownerStatus = 0; //1是业主

    /**
     * Earlier feedback passed as "data". When it is non-null, the page is in edit mode: fields are
     * prefilled, and upLoadMedia goes to the update endpoint instead of the create one.
     */
    private AlarmEventDynamicsBean alarmEventDynamicsBean;

    private List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo;//关联事件信息
    /**
     * getExtras() must return a Bundle, so the page expects extras when it starts. initRv runs
     * last because it appends the null add-button placeholder, which must come after any earlier
     * images copied in edit mode.
     */
    @Override
    protected void initView() {
        setToolBarTitle("事件反馈");

        Bundle bundle = getIntent().getExtras();
        mFaultId = bundle.getString("faultId");
        alarmEventDynamicsBean = (AlarmEventDynamicsBean) bundle.getSerializable("data");
        // Read straight from the intent; it stays null when no related events were passed, and
        // initData checks for that.
        relatedInfo = (List<AlarmEventDynamicsBean.RelatedInfoBean>) getIntent().getSerializableExtra("relatedInfo");
        KLog.e("mFaultId:" + mFaultId);

        initDisposingTfl();
        initRelateDevTfl();
        SoftKeyboardHelper.assistActivity(this);

        mSelectImageList = new ArrayList<>();

        // In edit mode the related-events section is hidden. The type row is swapped for a text
        // view, and the earlier description, owner flag and images are copied in.
        if (alarmEventDynamicsBean != null) {
            setToolBarTitle("修正反馈内容");
            llRelate.setVisibility(View.GONE);
            //自动填写上次的反馈内容
            mFeadbackContent.setText(alarmEventDynamicsBean.getDescription());
            ownerStatus = alarmEventDynamicsBean.getOwnerStatus();
            // ownerStatus and the checkbox are both set from the same previous value, so the field
            // matches the box from the start.
            ckOwner.setChecked(alarmEventDynamicsBean.getOwnerStatus() == 1);
            llType.setVisibility(View.GONE);
            llTypeUpdate.setVisibility(View.VISIBLE);
            tvAlarmType.setText(alarmEventDynamicsBean.getAlarmProcessState());
            //初始化历史 图片
            mSelectImageList.addAll(alarmEventDynamicsBean.getImages());
        }

        initRv();
    }

    /**
     * Four-column grid backed directly by mSelectedImageList, so later changes to that list appear
     * after notifyDataSetChanged.
     */
    private void initRv() {
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(BreakDownFBActivity.this, 4, FullyGridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        // Adds the placeholder that the adapter shows as the add button. Every later size check
        // counts it as one item.
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 获取故障现场列表
     */
    private void getFaultType() {
        // Shows the loading state, which is cleared in both callbacks. A successful response
        // builds the type tags; any exception in onResponse, such as a null body, is ignored and
        // the tags stay empty.
        showLoading();
        ReqUtils.getService().queryEventSet(2)
                .enqueue(new Callback<EntityObject<List<AlarmTypeBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<AlarmTypeBean>>> call, Response<EntityObject<List<AlarmTypeBean>>> response) {
                        showLoadSuccess();
                        try {
                            EntityObject<List<AlarmTypeBean>> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                initBreakDownStateTfl(entityObject.getResult());
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<AlarmTypeBean>>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 获取故障原因列表
     */
    private void getFaultReason(String alarmTypeId) {
        // Loads the reasons for one type id and uses each item's alarmDetails as a label, in
        // server order. There is no loading indicator. Each call replaces the reason adapter, so
        // any earlier reason tag selection is gone from the view.
        ReqUtils.getService().queryEventSetDetails("", alarmTypeId)
                .enqueue(new Callback<EntityObject<List<AlarmTypeBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<AlarmTypeBean>>> call, Response<EntityObject<List<AlarmTypeBean>>> response) {
                        try {
                            EntityObject<List<AlarmTypeBean>> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                List<AlarmTypeBean> data = entityObject.getResult();
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    list.add(data.get(i).getAlarmDetails());
                                }
                                initBreakReasonTfl(list);
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<AlarmTypeBean>>> call, Throwable t) {
                        showException();
                    }
                });

    }

    /**
     * 初始化故障现场列表
     */
    private void initBreakDownStateTfl(final List<AlarmTypeBean> list) {

        // Labels come from getAlarmTypeName in server order. The list parameter is final so
        // onSelected can read the id of the tapped type at the same index.
        mBreakDownStatusList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mBreakDownStatusList.add(list.get(i).getAlarmTypeName());
        }

        mBreakDownStatusAdapter = new TagAdapter<String>(mBreakDownStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) BreakDownFBActivity.this.mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        BreakDownFBActivity.this.mBreakdownStatusTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedBreakDownStatus = mBreakDownStatusList.get(position);

                // The "设备遗失" label hides the disposal row. Submit skips the disposal check and
                // disposeStatus for the same label, so these three checks must agree.
                llDisposing.setVisibility(mSelectedBreakDownStatus.equals("设备遗失") ? View.GONE : View.VISIBLE);

                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                // Hints go by position, not label: position 0 always gets the first hint, whatever
                // the server's first type is. Positions above 4 keep whichever hint was shown
                // before.
                switch (position) {
                    case 0:
                        mBreakdownStatusHint.setText("*人为操作触发的故障信号，非硬件本身部件损坏");
                        break;
                    case 1:
                        mBreakdownStatusHint.setText("*设备本身部件损坏");
                        break;

                    case 2:
                        mBreakdownStatusHint.setText("*设备电池电量低或断电");
                        break;

                    case 3:
                        mBreakdownStatusHint.setText("*除以上外，其他原因");
                        break;

                    case 4:
                        mBreakdownStatusHint.setText("*设备丢失");
                        break;
                }
                // Each type selection reloads the reason list for that type's id and replaces the
                // reason adapter. mSelectedBreakDownReason is cleared here so a reason from the
                // previous type is not kept.
                mSelectedBreakDownReason = null;
                // list and mBreakDownStatusList share indices because the labels were built from
                // list in order, so position gives the matching id.
                getFaultReason(list.get(position).getId());
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // Clears the field only when the deselected tag's label is still the stored one. A
                // deselect that comes after a newer selection therefore leaves the newer value in
                // place.
                if (mBreakDownStatusList.get(position).equals(mSelectedBreakDownStatus)) {
                    mSelectedBreakDownStatus = null;
                }
            }
        };

        mBreakdownStatusTfl.setAdapter(mBreakDownStatusAdapter);

        //设置故障现场
        setFaultStatue();
    }

    //遍历获取故障现场在列表中的位置
    private void setFaultStatue(){
        // Edit mode matches by substring: a type is chosen when its name occurs anywhere in the
        // earlier content. setSelectedList(i) replaces the selection, so the last match wins. For
        // example, if names at indices 1 and 3 both occur, index 3 ends up selected and shown in
        // tvAlarmType.
        if(alarmEventDynamicsBean != null){
            for(int i=0;i<mBreakDownStatusList.size();i++){
                if(alarmEventDynamicsBean.getContent().contains(mBreakDownStatusList.get(i))){
                   mBreakDownStatusAdapter.setSelectedList(i);
                   tvAlarmType.setText(mBreakDownStatusList.get(i));
                }
            }
        }
    }

    //遍历获取故障原因在列表中的位置
    private void setFaultReason(){
        // Unlike the type match, this is an exact label match. It runs each time a reason list
        // loads, so the earlier reason is selected again whenever the new list contains it.
        if(alarmEventDynamicsBean != null){
            for(int i=0;i<mBreakReasonList.size();i++){
                if(alarmEventDynamicsBean.getFaultReason().equals(mBreakReasonList.get(i))){
                    mBreakDownReasonAdapter.setSelectedList(i);
                }
            }
        }
    }


    /**
     * 初始化故障原因列表
     */
    private void initBreakReasonTfl(List<String> list) {
        // The incoming list is kept as it is and becomes the adapter's data, so onSelected and
        // setFaultReason index the same labels.
        mBreakReasonList = list;
        mBreakDownReasonAdapter = new TagAdapter<String>(mBreakReasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) BreakDownFBActivity.this.mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        BreakDownFBActivity.this.mBreakdownReasonTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedBreakDownReason = mBreakReasonList.get(position);
                // Visibility here follows the reason or the disposing choice, as in the disposing
                // handler.
                if (mSelectedBreakDownReason.equals("其他") || "其他".equals(mSelectedDisposing)) {
                    llReplenish.setVisibility(View.VISIBLE);
                } else {
                    llReplenish.setVisibility(View.GONE);
                }
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                if (mBreakReasonList.get(position).equals(mSelectedBreakDownReason)) {
                    mSelectedBreakDownReason = null;
                }
            }
        };

        mBreakdownReasonTfl.setAdapter(mBreakDownReasonAdapter);
        setFaultReason();

    }


    private void initDisposingTfl() {  //处置方式

        mDisposingList = Arrays.asList("拆回检修", "现场排查解决", "其他");
        mDisposingAdapter = new TagAdapter<String>(mDisposingList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) BreakDownFBActivity.this.mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        BreakDownFBActivity.this.mDisposingTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedDisposing = mDisposingList.get(position);

                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                // mSelectedBreakDownReason is null-checked because a disposal can be tapped before
                // any reason is loaded or picked. The supplement row shows if either choice is
                // "其他".
                if (mSelectedDisposing.equals("其他") || (mSelectedBreakDownReason != null && mSelectedBreakDownReason.equals("其他"))) {
                    llReplenish.setVisibility(View.VISIBLE);
                } else {
                    llReplenish.setVisibility(View.GONE);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                if (mDisposingList.get(position).equals(mSelectedDisposing)) {
                    mSelectedDisposing = null;
                }
            }
        };

        mDisposingTfl.setAdapter(mDisposingAdapter);
        // Called right after the adapter is set, so edit mode opens with the earlier disposal
        // method selected.
        setDisposing();
    }

    private void setDisposing() {  //按之前反馈的处置方式设置选中项
        if (alarmEventDynamicsBean != null) {
            // Uses disposeStatus as a list index, relying on 0, 1 and 2 matching the order of
            // mDisposingList.
            mDisposingAdapter.setSelectedList(alarmEventDynamicsBean.getDisposeStatus());
        }
    }

    private void initRelateDevTfl() {

        mRelateDevTflList = new ArrayList<>();

        // The adapter is backed by mRelateDevTflList itself. Code that refills that list calls
        // notifyDataChanged afterwards so the tags redraw.
        mRelateDevTflAdapter = new TagAdapter<String>(mRelateDevTflList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        mRelateDevTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }

        };

        mRelateDevTfl.setAdapter(mRelateDevTflAdapter);

        //Tfl标签点击监听事件
        mRelateDevTfl.setOnTagClickListener((view, position1, parent1) -> {
            return false;
        });
    }


    @Override
    protected void initEvent() {

        // The toolbar back arrow asks for confirmation. Confirming closes the page without sending
        // anything.
        mToolBar.setNavigationOnClickListener((v) -> {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出预警反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v1 -> closeActivity());
            mRxDialogSureCancel.show();
        });

        // Shows the trimmed length, so "  ab " shows 2. No limit is enforced here.
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCurrentLength.setText(s.toString().trim().length() + "");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same counter for the supplement text. Submit reads that text untrimmed and sends it as
        // "replenish".
        edtReplenish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                replenishCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ckOwner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownerStatus = 1;
            } else {
                ownerStatus = 0;
            }
        });

        // Does nothing until details have loaded with a non-empty "images" string. The
        // comma-separated paths are opened in preview mode 1, starting at the first one.
        ivSite.setOnClickListener(v -> {

            if (mFaultInfoBean == null || mFaultInfoBean.getImages().isEmpty()) return;
            String[] mediaPathArray = mFaultInfoBean.getImages().split(",");
            List<String> mediaList = new ArrayList<>();
            mediaList.addAll(Arrays.asList(mediaPathArray));
            PreviewMediaActivity.statAct(BreakDownFBActivity.this, 1, mediaList, 0);
        });
    }

    @Override
    protected void initData() {

        // mSelectedDevList is created here, so adding related events and submitting both rely on
        // initData having run.
        mSelectedDevList = new ArrayList<>();

        // Turns each earlier related-info entry into a RelatedEventsBean, copying six fields, so
        // the list has the same type as the picker's result.
        if (relatedInfo!=null){
            List<RelatedEventsBean> relatedEventsBeanList = new ArrayList<>();
            for (int i = 0; i < relatedInfo.size(); i++) {
                RelatedEventsBean bean = new RelatedEventsBean();
                //事件名称
                bean.setAlarmReason(relatedInfo.get(i).getAlarmReason());
                //事件id
                bean.setEventId(relatedInfo.get(i).getEventId());
                //事件报警时间
                bean.setReportTime(relatedInfo.get(i).getReportTime());
                //事件区域名称
                bean.setAreaName(relatedInfo.get(i).getAreaName());
                //事件设备
                bean.setDeviceTypeName(relatedInfo.get(i).getDeviceTypeName());
                //设备地址
                bean.setAddress(relatedInfo.get(i).getAddress());
                relatedEventsBeanList.add(bean);
            }
            //添加之前关联的事件
            mSelectedDevList.addAll(relatedEventsBeanList);

            KLog.e(mGjson.toJson(mSelectedDevList));

            // Label is the area name, plus "(x)" when a nodeCode exists, where x is the second "-"
            // segment. For example, area "East" with nodeCode "A-12-3" gives "East(12)". A
            // nodeCode is expected to contain at least one "-".
            mRelateDevTflList.clear();
            for (int i = 0; i < mSelectedDevList.size(); i++) {
                RelatedEventsBean eventsBean = mSelectedDevList.get(i);
                String nodeCode = eventsBean.getNodeCode();
                if (nodeCode == null){
                    mRelateDevTflList.add(eventsBean.getAreaName());
                }else {
                    mRelateDevTflList.add(eventsBean.getAreaName()+"("+nodeCode.split("-")[1]+")");
                }
            }
            mRelateDevTflAdapter.notifyDataChanged();
            // Every related event starts selected; the user can deselect tags before submitting.
            mRelateSelectedSet = new HashSet<>();
            for (int i = 0; i < mRelateDevTflList.size(); i++) {
                mRelateSelectedSet.add(i);
            }
            mRelateDevTflAdapter.setSelectedList(mRelateSelectedSet);
        }
        //  获取故障事件详细信息
        getBreakDownInfo();

    }

    private void getBreakDownInfo() {

        // Requests details for mFaultId. Success fills the header and then starts the fault-type
        // request.
        showLoading();
        Map<String, String> reqBean = new HashMap<>();
        reqBean.put("faultId", mFaultId);
        ReqUtils.getService().getEventDetails(reqBean).enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<EventDetailsInfoBean> entityObject = response.body();
                    // Fault types are requested only after the details arrive, so the type and
                    // reason tags never appear when the detail call fails. Exceptions, such as a
                    // null body, show an error here.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mFaultInfoBean = entityObject.getResult();
                        //设置预警信息数据
                        setInfoData();
                        //获取故障现场列表
                        getFaultType();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                // The loading state is cleared on transport failure too, and an error is shown.
                showLoadSuccess();
                showException();
            }
        });
    }

    private void setInfoData() {

        // Fills the header from mFaultInfoBean. The parent address row is shown only when its name
        // is non-empty; otherwise it keeps its layout visibility.
        String address = mFaultInfoBean.getAddressName();
        String nodeCode = mFaultInfoBean.getNodeCode();
        mCounts.setText("上报次数：" + mFaultInfoBean.getReportCount());
        mAddressDetails.setText(address);
        if (!TextUtils.isEmpty(mFaultInfoBean.getParentAddressName())) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mFaultInfoBean.getParentAddressName());
        }

        String deviceName = mFaultInfoBean.getDeviceTypeName();

        // Builds "device | node segment | reason" when a nodeCode exists, for example "Smoke | 12
        // | reason" for nodeCode "A-12-3". Otherwise the middle part is left out.
        if(nodeCode!=null){
            mType.setText(deviceName + " | " + nodeCode.split("-")[1] + " | " + mFaultInfoBean.getAlarmReason());
        }else {
            mType.setText(deviceName + " | " + mFaultInfoBean.getAlarmReason());
        }

        mBreakdownIcon.setImageResource(YJUtils.getDeviceIcon(deviceName));
        String reportTime = mFaultInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(reportTime));

        // With no images the thumbnail is left as it is. Otherwise only the first comma-separated
        // path is loaded, with placeholder and error drawables and a corner radius of 10.
        if (mFaultInfoBean.getImages().isEmpty()) return;
        String[] mediaPathArray = mFaultInfoBean.getImages().split(",");
        Glide.with(this)
                .load(mediaPathArray[0])
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_error))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(ivSite);
    }

    @OnClick({R.id.add_relate_dev,
            R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_relate_dev:
                // Passes the current related list so the picker can show what is already chosen.
                // The stored location is sent as text via string concatenation.
                Bundle bundle = new Bundle();
                bundle.putString("eventId", mFaultId);
                bundle.putString("type", "fault");
                bundle.putString("lat", ShareUtils.getDouble("myLocationLat") + "");
                bundle.putString("lon", ShareUtils.getDouble("myLocationLon") + "");
                bundle.putSerializable("selectedDevList", (Serializable) mSelectedDevList);
                skipActivityForResult(AddRelatedEventsActivity.class, bundle, REQUEST_ADD_RELATE_DEV);
                break;
            case R.id.submit:   //提交
                // Checks run in a fixed order (type, reason, media, disposal), and only the first
                // failing one shows its message.
                mFeedbackContent = mFeadbackContent.getText().toString().trim();
                if (mSelectedBreakDownStatus == null) {
                    showInfo("请选择故障类型");
                } else if (mSelectedBreakDownReason == null) {
                    showInfo("请选择故障原因");
                } else if (mSelectImageList.size() == 1) {
                    showInfo("请上传现场照片或视频");
                } else if (!mSelectedBreakDownStatus.equals("设备遗失") && mSelectedDisposing == null) {
                    showInfo("请选择处置方式");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("data", (Serializable) mFaultInfoBean);
                    bundle1.putString("faultId", mFaultId);
                    bundle1.putString("content", mFeedbackContent);
                    bundle1.putString("faultReason", mSelectedBreakDownReason);
                    bundle1.putString("faultSituation", mSelectedBreakDownStatus);
                    // The media list is passed as it is, so it still ends with the null
                    // placeholder.
                    bundle1.putStringArrayList("images", (ArrayList<String>) mSelectImageList);
                    bundle1.putInt("ownerStatus",ownerStatus);

                    // disposeStatus is left out for a lost device, matching the skipped disposal
                    // check above. Otherwise the label maps to 0, 1 or 2.
                    if (!mSelectedBreakDownStatus.equals("设备遗失")) {
                        if(mSelectedDisposing.equals("拆回检修")){
                            bundle1.putInt("disposeStatus",0);
                        }else if(mSelectedDisposing.equals("现场排查解决")) {
                            bundle1.putInt("disposeStatus",1);
                        }else if(mSelectedDisposing.equals("其他")) {
                           bundle1.putInt("disposeStatus",2);
                        }
                    }

                    List<String> relatedEventIds = new ArrayList<>();
                    // Selected tag indices are positions in mSelectedDevList, because both lists
                    // are built in the same order.
                    Set<Integer> selectRelateSet = mRelateDevTfl.getSelectedList();
                    List<RelatedEventsBean> relatedEvents = new ArrayList<>();
                    for(int i:selectRelateSet){
                        RelatedEventsBean bean = mSelectedDevList.get(i);
                        relatedEventIds.add(bean.getEventId());
                        relatedEvents.add(bean);
                    }

                    bundle1.putString("replenish",edtReplenish.getText().toString());
                    bundle1.putSerializable("relatedEvents",(Serializable) relatedEvents);
                    bundle1.putStringArrayList("relatedEventIds", (ArrayList<String>) relatedEventIds);
                    bundle1.putSerializable("alarmEventDynamicsBean",alarmEventDynamicsBean);   //之前的故障详情反馈

                    skipActivity(BreakDownFBAPreviewActivity.class, bundle1);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or picker leaves the current state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PHOTO_OR_VIDEO:
                    // Inserts before the placeholder so it stays last. For example, [a, null] plus
                    // [b, c] gives [a, b, c, null].
                    mSelectImageList.addAll(mSelectImageList.size() - 1, data.getStringArrayListExtra("mediaPath"));
                    mAdapter.notifyDataSetChanged();
                    break;

                case REQUEST_ADD_RELATE_DEV:
                    handleAddRelateDev(data);
                    break;
            }
        }
    }

    private void handleAddRelateDev(Intent data) {

        // The picker's list replaces the old one entirely. Labels here are area names only,
        // without the node suffix used in initData.
        mSelectedDevList.clear();
        List<RelatedEventsBean> selectedEventList = (List<RelatedEventsBean>) data.getExtras().getSerializable("selectedEventList");
        mSelectedDevList.addAll(selectedEventList);

        KLog.e(mGjson.toJson(mSelectedDevList));

        mRelateDevTflList.clear();
        for (int i = 0; i < mSelectedDevList.size(); i++) {
            RelatedEventsBean eventsBean = mSelectedDevList.get(i);
            mRelateDevTflList.add(eventsBean.getAreaName());
        }


        mRelateDevTflAdapter.notifyDataChanged();

        // Reselects every tag, as initData does, so all returned events start out selected.
        mRelateSelectedSet = new HashSet<>();
        for (int i = 0; i < mRelateDevTflList.size(); i++) {
            mRelateSelectedSet.add(i);
        }
        mRelateDevTflAdapter.setSelectedList(mRelateSelectedSet);
    }

    /**
     * 上传图片到服务器
     */
    private void upLoadMedia(List<String> mediaPathLis) {

        // Builds one multipart "files" part per path except the last, which is the add-button
        // placeholder. On code 200 the returned URLs are appended, then edit mode decides whether
        // to create or update. Transport failures are only logged.
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // 最后一项是添加按钮占位，不上传
        for (int i = 0; i < mediaPathLis.size()-1; i++) {
            File file = new File(mediaPathLis.get(i));
            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), body);
        }

        ReqUtils.getService().uploads(builder.build())
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        showLoadSuccess();
                        EntityObject<List<String>> entityObject = response.body();

                        // Success is judged by comparing the code with 200 directly, not through
                        // CodeUtils.isSuccess as the other calls do.
                        if (entityObject.getCode() == 200) {
                            mUploadImgList.addAll(entityObject.getResult());
                            if (alarmEventDynamicsBean == null){
                                handleSubmit();
                            }else {
                                handleUpdateSubmit();
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                        KLog.e("onFailure:" + t.getMessage());
                    }
                });
    }

    /**
     * Posts a new feedback from the current selections and mUploadImgList. Both supplement fields
     * are sent as empty strings. mSelectedDisposing must be non-null, because .equals is called on
     * it.
     */
    private void handleSubmit() {

        Map<String, Object> reqBean = new HashMap<>();
        reqBean.put("faultId", mFaultId);  //event 预警事件的id
        reqBean.put("content", mFeedbackContent); //描述
        reqBean.put("imeis", null); //imeis
        reqBean.put("faultReason", mSelectedBreakDownReason); //故障原因
        reqBean.put("faultSituation", mSelectedBreakDownStatus); //故障类型
        reqBean.put("images", mUploadImgList); //图片
        reqBean.put("faultReplenish", ""); //故障类型补充
        reqBean.put("replenish", ""); //故障原因补充

        reqBean.put("ownerStatus",ownerStatus);//1是业主

        if(mSelectedDisposing.equals("拆回检修")){
            reqBean.put("disposeStatus",0);
        }else if(mSelectedDisposing.equals("现场排查解决")) {
            reqBean.put("disposeStatus",1);
        }else if(mSelectedDisposing.equals("其他")) {
            reqBean.put("disposeStatus",2);
        }

        // 反馈人经纬度
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        //判断是否定位
        if(!YJUtils.getLocStatue(this)){
            showInfo("未打开定位服务或App定位权限未开启");
            reqBean.put("positionStatus","5");
            reqBean.put("gpsStatus","5");
        }else {
            reqBean.put("lat",  lat + "");
            reqBean.put("lon", lon + "");
            reqBean.put("positionStatus","0");
            reqBean.put("gpsStatus","0");
        }
        List<String> selectRelateList = new ArrayList<>();
        List<String> relatedEventIds;
        Set<Integer> selectRelateSet = mRelateDevTfl.getSelectedList();
        relatedEventIds = new ArrayList<>();
        // Turns selected tag indices into event ids through mSelectedDevList, the same mapping the
        // preview bundle uses.
        for(int i:selectRelateSet){
            selectRelateList.add(mSelectedDevList.get(i).getEventId());
        }
        reqBean.put("relatedEventIds", selectRelateList); //关联事件
        // On success it shows a message, posts "judgeIsNeedUploadMyLocation" on EventBus, returns
        // RESULT_OK and closes. A non-success code or an exception shows nothing.
        ReqUtils.getService().faultFeedback(reqBean)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                showSuccess("故障反馈成功");
                                EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                                setResult(RESULT_OK);
                                closeActivity();
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Builds the same payload as handleSubmit but sends it to the update endpoint. Unlike
     * handleSubmit, a non-success code here shows the server's message.
     */
    private void handleUpdateSubmit() {

        Map<String, Object> reqBean = new HashMap<>();
        reqBean.put("faultId", mFaultId);  //event 预警事件的id
        reqBean.put("content", mFeedbackContent); //描述
        reqBean.put("imeis", null); //imeis
        reqBean.put("faultReason", mSelectedBreakDownReason); //故障原因
        reqBean.put("faultSituation", mSelectedBreakDownStatus); //故障类型
        reqBean.put("images", mUploadImgList); //图片
        reqBean.put("faultReplenish", ""); //故障类型补充
        reqBean.put("replenish", ""); //故障原因补充

        reqBean.put("ownerStatus",ownerStatus);//1是业主

        if(mSelectedDisposing.equals("拆回检修")){
            reqBean.put("disposeStatus",0);
        }else if(mSelectedDisposing.equals("现场排查解决")) {
            reqBean.put("disposeStatus",1);
        }else if(mSelectedDisposing.equals("其他")) {
            reqBean.put("disposeStatus",2);
        }

        // 反馈人经纬度
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        //判断是否定位
        if(!YJUtils.getLocStatue(this)){
            showInfo("未打开定位服务或App定位权限未开启");
            reqBean.put("positionStatus","5");
            reqBean.put("gpsStatus","5");
        }else {
            reqBean.put("lat",  lat + "");
            reqBean.put("lon", lon + "");
            reqBean.put("positionStatus","0");
            reqBean.put("gpsStatus","0");
        }
        List<String> selectRelateList = new ArrayList<>();
        Set<Integer> selectRelateSet = mRelateDevTfl.getSelectedList();
        for(int i:selectRelateSet){
            selectRelateList.add(mSelectedDevList.get(i).getEventId());
        }
        reqBean.put("relatedEventIds", selectRelateList); //关联事件
        ReqUtils.getService().updateFaultFeedback(reqBean)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                showSuccess("故障反馈修改成功");
                                EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                                setResult(RESULT_OK);
                                closeActivity();
                            }else {
                                showError(entityObject.getMessage());
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first back event of a press. Returning true keeps
        // the system from closing the page before the user confirms.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {  //监听Activity“返回"
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出预警反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v1 -> finishActivity());
            mRxDialogSureCancel.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAddClick(int position) {

        // Clears focus, such as from the text fields, before the camera opens.
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        bundle.putInt("takeType", 3);
        // Remaining room, with the placeholder counted back in. For example, with 3 items plus the
        // placeholder (size 4), 8 - 4 + 1 = 5 more may be taken.
        bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
        skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
    }

    @Override
    public void onPreClick(int position) {

        // Previews a copy without the trailing placeholder. The tapped position still matches,
        // because the placeholder is always last.
        List<String> selectMedia = new ArrayList<>();
        selectMedia.addAll(mSelectImageList);
        selectMedia.remove(selectMedia.size() - 1);
        PreviewMediaActivity.statAct(this, 0, selectMedia, position);
    }

    //单击返回调用
    private void finishActivity() {
        closeActivity();
    }
}
