/*
 * Collects a field feedback report for one alarm event and hands it to a preview screen. Start-up
 * reads the alarm id and any earlier feedback from the intent extras, builds the fixed tag groups
 * and the media grid, then loads the event details. Only after the details arrive is the list of
 * alarm types fetched; choosing a type fetches its reasons, and choosing a reason fills the detail
 * tags from that same reason response. Each tag adapter's callbacks set and clear string and int
 * fields, and the submit handler checks those fields in a fixed order before bundling them. When
 * earlier feedback is passed in, the screen works in correction mode: fields are prefilled and the
 * alarm type cannot be changed.
 */
package com.valdario.firewall.activity.alarm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.valdario.firewall.R;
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
import com.valdario.firewall.utils.DialogUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.ContentViewPager;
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
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and toolbar title come from the annotation. The activity also serves as the media
 * grid's click listener and receives add and preview taps through onAddClick and onPreClick.
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_fb, title = "事件反馈")
public class AlarmFBActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener {
    /**
     * Its result is handled by handleAddRelateDev.
     */
    private static final int REQUEST_ADD_RELATE_DEV = 100;//添加关联事件
    /**
     * Its result carries the picked paths as a "mediaPath" string list.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 200;//添加图片或视频

    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.dev_opt_tfl)
    TagFlowLayout mDevOptTfl;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.alarm_type_tfl)
    TagFlowLayout mAlarmTypeTfl;
    @BindView(R.id.alarm_type_hint)
    TextView mAlarmTypeHint;
    @BindView(R.id.fire_status_hint)
    TextView mFireStatusHint;
    @BindView(R.id.address_details)
    TextView mAddressDetails;
    @BindView(R.id.alarm_icon)
    ImageView mAlarmIcon;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.alarm_reason_tfl)
    TagFlowLayout mAlarmReasonTfl;
    @BindView(R.id.alarm_reason_hint)
    TextView mAlarmReasonHint;
    @BindView(R.id.relate_dev_tfl)
    TagFlowLayout mRelateDevTfl;
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;//可点击
    @BindView(R.id.add_relate_dev)
    TextView mAddRelateDev;
    @BindView(R.id.fire_status_tfl)
    TagFlowLayout mFireStatusTfl;
    @BindView(R.id.fire_reason_hint)
    TextView mFireReasonHint;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.fire_reason_ll)
    LinearLayout mFireReasonLl;
    @BindView(R.id.fire_status_ll)
    LinearLayout mFireStatusLl;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.iv_site)
    ImageView ivSite;
    @BindView(R.id.tv_supplement_current_length)
    TextView tvSupplementCurrentLength;
    @BindView(R.id.edt_supplement)
    PLEditText edtSupplement;
    @BindView(R.id.ll_supplement)
    LinearLayout mllSupplement;
    @BindView(R.id.ll_detail_supplement)
    LinearLayout llDetailSupplement;
    @BindView(R.id.edt_detail_supplement)
    PLEditText edtDetailSupplement;
    @BindView(R.id.relate)
    LinearLayout llRelate;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_type_update)
    LinearLayout llTypeUpdate;
    @BindView(R.id.ck_owner)
    CheckBox ckOwner;
    @BindView(R.id.ck_work_order)
    CheckBox ckWorkOrder;
    @BindView(R.id.tv_disposition)
    TextView tvDisposition;
    @BindView(R.id.tv_rectify)
    TextView tvRectify;
    @BindView(R.id.ll_hidden)
    LinearLayout mllHidden;
    @BindView(R.id.tv_samples)
    TextView tvSamples;
    @BindView(R.id.tv_photo_red)
    TextView tvPhotoRed;
    @BindView(R.id.ll_supplement_detail)
    LinearLayout llSupplementDetail;
    @BindView(R.id.detail_reason_tfl)
    TagFlowLayout detailReasonTfl;
    @BindView(R.id.tv_detail_supplement_current_length)
    TextView tvDetailSupplementCurrentLength;
    @BindView(R.id.ll_fault_reason)
    LinearLayout llFaultReason;
    @BindView(R.id.fault_reason_tfl)
    TagFlowLayout faultReasonTfl;
    @BindView(R.id.edt_order_supplement)
    PLEditText mEdtOrderSupplement;
    @BindView(R.id.tv_order_supplement_current_length)
    TextView tvOrderSupplementCurrentLength;

    private CommonMediaAdapter mAdapter;
    /**
     * Media paths shown in the grid. After initRv the list ends with one null entry that the
     * adapter shows as the add slot, so the real items number size minus one. New paths are
     * inserted at index size - 1 so they stay in front of that slot.
     */
    private List<String> mSelectImageList;
    /**
     * Related events currently attached, in the same order as mRelateDevTflList. On submit, a
     * selected tag index from mRelateDevTfl is used directly as an index into this list.
     */
    private List<RelatedEventsBean> mSelectedDevList;
    private Dialog loading;
    /**
     * Read from the "alarmId" extra. It is sent with the details request, the silence command, the
     * related-event picker and the feedback.
     */
    private String mAlarmId;
    /**
     * Stays null until getAlarmInfoData gets a success code. The submit button does nothing while
     * it is null.
     */
    private EventDetailsInfoBean mAlarmInfoBean;
    /**
     * Set by the type tag's onSelected: 0 for "误报", 1 for "火警", 2 for "人为触发", 3 for "测试" and 4 for
     * "安全隐患". The reason tag callback branches on 0 and 3.
     */
    private int mAlarmTypeSelectedPosition;// 选择的类型

    //设备操作
    private List<String> mDevOptList;
    private TagAdapter<String> mDevOptAdapter;

    //关联事件
    private List<String> mRelateDevTflList;
    private TagAdapter<String> mRelateDevTflAdapter;
    /**
     * Holds every index of the relate tags. It is rebuilt each time the related list is replaced,
     * so every attached event starts out selected.
     */
    private Set<Integer> mRelateSelectedSet;

    //火警情况
    private List<String> mFireStatusList;
    private TagAdapter<String> mFireStatusAdapter;
    /**
     * Recreated by initAlarmDetailTfl. It is null until a reason has been chosen after the reason
     * records have loaded.
     */
    private List<String> mAlarmDetailTflList;
    private TagAdapter<String> mAlarmDetailAdapter;

    //报警类型
    private List<String> mAlarmTypeList;
    private TagAdapter<String> mAlarmTypeAdapter;

    //报警原因
    private List<String> mAlarmReasonList;
    private TagAdapter<String> mAlarmReasonAdapter;

    /**
     * From the "isCamera" extra. It picks the add icon type and decides whether tapping the add
     * slot shows the camera-or-album sheet or goes straight to the camera.
     */
    private boolean isCamera;
    /**
     * Server paths returned by upLoadMedia, which handleSubmit sends as "images".
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Pickers are given maxSelectNum minus the real items as the remaining count. For example, 3
     * photos plus the add slot give 8 - 4 + 1 = 5.
     */
    private int maxSelectNum = 8;//最大图片选择数量

    private String mSelectedAlarmType = "";//选择的报警类型
    /**
     * Related events passed in through the "relatedInfo" extra. When present, initData preloads
     * them, and they stay selected when the alarm type changes.
     */
    private List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfoOne;
    private String mSelectedFireStatus = "";//选择的火情情况
    private String mSelectedAlarmReason = "";//选择的报警原因
    private String mSelectedFaultReason = "";//选择的故障类型
    private String mSelectedAlarmDetailType = "";//选择的细节原因
    private String mFeedbackContent = "";//反馈内容
    /**
     * Full reason records from the last reason request. initAlarmDetailTfl looks up detail text
     * here by reason label.
     */
    private List<AlarmTypeBean> alarmReasonList;
    /**
     * Hazard handling choice: -1 until chosen, 0 when tvDisposition is picked, 1 when tvRectify is
     * picked. Submit requires a choice for the "安全隐患" type.
     */
    private int disposeStatus = -1;
    /**
     * 1 while ckWorkOrder is checked, otherwise 0.
     */
    private int riskStatus = 0;
    /**
     * Follows ckOwner: 1 when checked, 0 when unchecked. In correction mode it is prefilled from
     * the earlier feedback.
     */
    private int ownerStatus;
    /**
     * Earlier feedback from the "data" extra. A non-null value switches the screen into correction
     * mode.
     */
    private AlarmEventDynamicsBean alarmEventDynamicsBean;
    private TagAdapter<String> mFaultReasonAdapter;
    private List<String> mFaultReasonList;
    /**
     * Reads the intent extras and builds every tag group and the media grid that do not depend on
     * server data.
     */
    @SuppressLint("SuspiciousIndentation")
    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // A bundle holding "alarmId" is expected; "isCamera", "data" and "relatedInfo" are
        // optional.
        mAlarmId = extras.getString("alarmId");
        isCamera = extras.getBoolean("isCamera", false);
        alarmEventDynamicsBean = (AlarmEventDynamicsBean) extras.getSerializable("data");
        relatedInfoOne = (List<AlarmEventDynamicsBean.RelatedInfoBean>) extras.getSerializable("relatedInfo");
        loading = DialogUtils.createLoadingDialog(this, "加载中...");
        mSelectImageList = new ArrayList<>();
        // In correction mode the type is shown read-only in llTypeUpdate instead of the chooser,
        // and related events are hidden. The earlier images are copied in before initRv runs, so
        // the null add slot ends up after them.
        if (alarmEventDynamicsBean!=null){
            setToolBarTitle("修正反馈内容");
            llType.setVisibility(View.GONE);
            llTypeUpdate.setVisibility(View.VISIBLE);
            llRelate.setVisibility(View.GONE);
            tvAlarmType.setText(alarmEventDynamicsBean.getAlarmProcessState());
            // The "火警" type is drawn in red here and in every tag group.
            if (alarmEventDynamicsBean.getAlarmProcessState().equals("火警")) {
                tvAlarmType.setTextColor(Color.parseColor("#F63834"));
            }
            mSelectImageList.addAll(alarmEventDynamicsBean.getImages());
        }
        // Each init creates the adapter that initData and the network callbacks use later. initRv
        // has to come after the image prefill above.
        initRelateDevTfl();
        initDevOptTfl();
        initFireStatusTfl();
        initAlarmReasonTfl();
        initFaultReasonTfl();
        initRv();
        SoftKeyboardHelper.assistActivity(this);
        // Prefills the text fields, checkboxes and handling choice from the earlier feedback.
        // ckWorkOrder is checked when the earlier record has a risk id.
        if (alarmEventDynamicsBean!=null){
            edtSupplement.setText(alarmEventDynamicsBean.getAlarmReplenish());
            mFeadbackContent.setText(alarmEventDynamicsBean.getDescription());
            mEdtOrderSupplement.setText(alarmEventDynamicsBean.getReplenish());
            edtDetailSupplement.setText(alarmEventDynamicsBean.getFireReplenish());
            ownerStatus = alarmEventDynamicsBean.getOwnerStatus();
            ckOwner.setChecked(alarmEventDynamicsBean.getOwnerStatus() == 1);
            ckWorkOrder.setChecked(alarmEventDynamicsBean.getRiskId() != null);
            // Any disposeStatus other than 0 is treated as 1 and highlights tvRectify.
            if (alarmEventDynamicsBean.getDisposeStatus()==0){
                disposeStatus = 0;
                tvDisposition.setBackgroundResource(R.drawable.blue_small_radius_solid);
                tvDisposition.setTextColor(Color.parseColor("#FFFFFF"));
                tvRectify.setTextColor(Color.parseColor("#333333"));
                tvRectify.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }else {
                disposeStatus = 1;
                tvRectify.setBackgroundResource(R.drawable.blue_small_radius_solid);
                tvRectify.setTextColor(Color.parseColor("#FFFFFF"));
                tvDisposition.setTextColor(Color.parseColor("#333333"));
                tvDisposition.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        }
    }

    @Override
    protected void initEvent() {
        // Each counter shows the trimmed length of its field, so leading and trailing spaces are
        // not counted; for example, " ab " shows 2.
        edtSupplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSupplementCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Trimmed-length counter for the scene description.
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
        // Trimmed-length counter for the detail supplement.
        edtDetailSupplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDetailSupplementCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Trimmed-length counter for the work-order supplement.
        mEdtOrderSupplement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvOrderSupplementCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the bottom sheet of category examples.
        tvSamples.setOnClickListener(v -> {
            showSamples();
        });
        // 关闭
        mToolBar.setNavigationOnClickListener(v -> {
            // Toolbar back asks for confirmation first, and only the sure button closes the
            // screen. The hardware back key in onKeyDown behaves the same way.
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出预警反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v1 -> {
                finishActivity();
            });
            mRxDialogSureCancel.show();
        });

        // ownerStatus and riskStatus follow the checkboxes and are read only when the feedback is
        // built.
        ckOwner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ownerStatus = 1;
            } else {
                ownerStatus = 0;
            }
        });
        ckWorkOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                riskStatus = 1;
            } else {
                riskStatus = 0;
            }
        });

        // Previews every event image, split from the comma-separated string and opened at the
        // first one. Nothing happens before the details load or when the event has no images.
        ivSite.setOnClickListener(v -> {
            if (mAlarmInfoBean != null && !mAlarmInfoBean.getImages().isEmpty()) {
                String imges = mAlarmInfoBean.getImages();
                String[] imgList = imges.split(",");
                List<String> imgPathList = new ArrayList<>();
                imgPathList.addAll(Arrays.asList(imgList));
                PreviewMediaActivity.statAct(this, 1, imgPathList, 0);
            }
        });
    }

    /**
     * Opens the album picker for images only, limited to the slots left (maxSelectNum minus the
     * real items). Results come back under PictureConfig.CHOOSE_REQUEST, and onActivityResult
     * reads their compressed paths.
     */
    private void initPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - mSelectImageList.size() + 1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted, so holding the key shows the dialog once.
        // Returning true stops the default finish; other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出预警反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v -> {
                finishActivity();
            });
            mRxDialogSureCancel.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a bottom sheet with five category tabs, shown in two tab bars above a pager of
     * example pages. The tab, title and content lists are parallel and indexed the same way, and
     * LunBoAdapter picks each example image by that same index.
     */
    private void showSamples() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_samples, null);
        ImageButton ib_close = view.findViewById(R.id.ib_close);
        TabLayout mTb = view.findViewById(R.id.tb);
        XTabLayout xTb = view.findViewById(R.id.xtb);
        ContentViewPager mVp = view.findViewById(R.id.vp);

        List<String> tabList = new ArrayList<>();
        tabList.add("安全隐患");
        tabList.add("人为触发");
        tabList.add("误报");
        tabList.add("测试");
        tabList.add("火警");

        List<String> yulanTitle = new ArrayList<>();
        yulanTitle.add("什么是安全隐患？");
        yulanTitle.add("什么是人为触发？");
        yulanTitle.add("什么是误报？");
        yulanTitle.add("什么是测试？");
        yulanTitle.add("什么是火警？");

        List<String> yulanConent = new ArrayList<>();
        yulanConent.add("场所中存在国家明确要求的消防安全隐患，例如电动车违规充电，或者可能演变为火灾的隐患源，例如电线老化等。");
        yulanConent.add("硬件准确捕捉场所隐患数据并预警，但该预警是场所人员活动行为导致的设备预警，例如，例如场所现场人员正在装修，电工进行线路整改导致的触发。");
        yulanConent.add("硬件本身故障、硬件安装遥位置不合适、监测阈值与实际场景不适配等情况导致设备发出的预警。");
        yulanConent.add("现场人员出于业务测试或者对平台和设备的各项性能调试的目的，对平台/设备进行测试。\n");
        yulanConent.add("成灾和未成灾的失火事件。即场所周边存在火情，随时对人民生命财产安全造成很大的威胁。\n");

        //创建轮播图适配器
        mVp.setAdapter(new LunBoAdapter(this, yulanTitle, yulanConent));
        //添加轮播标题
        for (int i = 0; i < tabList.size(); i++) {
            mTb.addTab(mTb.newTab().setText(tabList.get(i)));
            xTb.addTab(xTb.newTab().setText(tabList.get(i)));
        }
        // Either tab bar moves the pager to the tapped tab's index.
        xTb.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //数字对应tab顺序
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //设置页面改变监听器
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps both tab bars in step with a swipe. getTabAt works here because the pager and
            // both tab bars each have five entries.
            @Override
            public void onPageSelected(int position) {
                //当页面切换就会回调的方法
                //获取指定tab，并将其选中
                mTb.getTabAt(position).select();
                xTb.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //页面滑动过程中的回调方法
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滚动的回调方法
            }
        });
        // The sheet is opened and closed through the base class's bottom dialog helpers.
        ib_close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * Turns the passed-in related info into RelatedEventsBean entries, shows them as tags that all
     * start selected, and then loads the event details. It uses mRelateDevTflList and its adapter,
     * so initRelateDevTfl must have run first.
     */
    @Override
    protected void initData() {
        mSelectedDevList = new ArrayList<>();
        if (relatedInfoOne!=null){
            List<RelatedEventsBean> list = new ArrayList<>();
            for (int i = 0; i < relatedInfoOne.size(); i++) {
                RelatedEventsBean relatedEventsBean = new RelatedEventsBean();
                relatedEventsBean.setAlarmReason(relatedInfoOne.get(i).getAlarmReason());
                relatedEventsBean.setEventId(relatedInfoOne.get(i).getEventId());
                relatedEventsBean.setReportTime(relatedInfoOne.get(i).getReportTime());
                relatedEventsBean.setAreaName(relatedInfoOne.get(i).getAreaName());
                relatedEventsBean.setDeviceTypeName(relatedInfoOne.get(i).getDeviceTypeName());
                relatedEventsBean.setAddress(relatedInfoOne.get(i).getAddress());
                list.add(relatedEventsBean);
            }
            mSelectedDevList.addAll(list);
            KLog.e(mGjson.toJson(mSelectedDevList));
            mRelateDevTflList.clear();
            for (int i = 0; i < mSelectedDevList.size(); i++) {
                RelatedEventsBean bean = mSelectedDevList.get(i);
                String nodeCode = bean.getNodeCode();
                if (nodeCode == null) {
                    mRelateDevTflList.add(bean.getAreaName());
                } else {
                    // The label is the area name plus the second hyphen-separated part of the node
                    // code; for example, area "X" with code "A-B-C" becomes "X(B)".
                    mRelateDevTflList.add(bean.getAreaName() + "(" + nodeCode.split("-")[1] + ")");
                }
            }
            mRelateDevTflAdapter.notifyDataChanged();
            mRelateSelectedSet = new HashSet<>();
            // Every tag index is selected, so all attached events are submitted unless the user
            // deselects some.
            for (int i = 0; i < mRelateDevTflList.size(); i++) {
                mRelateSelectedSet.add(i);
            }
            mRelateDevTflAdapter.setSelectedList(mRelateSelectedSet);
        }
        getAlarmInfoData();
    }

    /**
     * Shows the loading dialog and requests the event details. On a success code it stores them,
     * fills the header and then asks for the alarm types, so the type tags appear only once the
     * details exist.
     */
    private void getAlarmInfoData() {
        loading.show();
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", mAlarmId);
        ReqUtils.getService().getEventDetails(map).enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                // A null body or an exception thrown while filling the header shows the exception
                // message. If setInfoData throws, getAlarmType is never reached and no type tags
                // appear.
                try {
                    loading.dismiss();
                    EntityObject<EventDetailsInfoBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mAlarmInfoBean = entityObject.getResult();
                        setInfoData();
                        getAlarmType();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            // A network failure closes the dialog and shows the generic error; no retry is made.
            @Override
            public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                loading.dismiss();
                showException();
            }
        });
    }

    /**
     * Fills the header: the address, with the device name in brackets when there is one (for
     * example "A(B)"); the parent site when it is non-empty; the device type line and icon; the
     * report count, as in "次数 | 3次"; the formatted creation time; and the first event image with
     * 10px rounded corners.
     */
    private void setInfoData() {
        String hostName = mAlarmInfoBean.getAddressName();
        String address = mAlarmInfoBean.getPlaceName();
        String deviceName = mAlarmInfoBean.getNodeName();
        String imei = mAlarmInfoBean.getNodeCode();
        if (deviceName != null) {
            mAddress.setText(hostName + "(" + deviceName + ")");
        } else {
            mAddress.setText(hostName);
        }
        if (!mAlarmInfoBean.getParentAddressName().isEmpty()) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mAlarmInfoBean.getParentAddressName());
        }

        mAddressDetails.setText(address);
        String deviceTypeName = mAlarmInfoBean.getDeviceTypeName();
        if (imei != null) {
            // Only the second hyphen-separated segment of the node code is shown. A code without
            // a hyphen is shown whole.
            mType.setText(deviceTypeName + " | " + (imei.contains("-") ? imei.split("-")[1] : imei) + " | " + mAlarmInfoBean.getAlarmReason());
        } else {
            mType.setText(deviceTypeName + " | " + mAlarmInfoBean.getAlarmReason());
        }
        // Devices with the type code "hoveringcamera" get no examples link.
        if (mAlarmInfoBean.getDeviceTypeCode().equals("hoveringcamera")) {
            tvSamples.setVisibility(View.GONE);
        }
        mAlarmIcon.setImageResource(YJUtils.getDeviceIcon(deviceTypeName));
        mCounts.setText(String.format("次数 | %d次", mAlarmInfoBean.getReportCount()));
        String reportTime = mAlarmInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(reportTime));
        // Only the first image of the comma-separated string goes into ivSite; its click handler
        // previews the full list.
        if (!mAlarmInfoBean.getImages().isEmpty()) {
            String imges = mAlarmInfoBean.getImages();
            String[] imgList = imges.split(",");
            Glide.with(this)
                    .load(imgList[0])
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_error))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(ivSite);
        }
    }

    /**
     * In correction mode, marks the type tag whose label equals the earlier type. The type tag
     * also calls it to restore that tag after a different one is tapped.
     */
    private void setAlarmStatue() {
        if (alarmEventDynamicsBean!=null){
            for (int i = 0; i < mAlarmTypeList.size(); i++) {
                if (alarmEventDynamicsBean.getAlarmProcessState().equals(mAlarmTypeList.get(i))) {
                    mAlarmTypeAdapter.setSelectedList(i);
                }
            }
        }
    }
    /**
     * Preselects the fire status that matches the earlier record. The list is fixed, so this can
     * run during initView.
     */
    private void setFireStatus() {
        if (alarmEventDynamicsBean!=null){
            for (int i = 0; i < mFireStatusList.size(); i++) {
                if (mFireStatusList.get(i).equals(alarmEventDynamicsBean.getFireContent())) {
                    mFireStatusAdapter.setSelectedList(i);
                }
            }
        }
    }
    /**
     * Preselects the earlier reason once getAlarmReason has filled the reason tags.
     */
    private void setAlarmReason() {
        if (alarmEventDynamicsBean!=null){
            for (int i = 0; i < mAlarmReasonList.size(); i++) {
                if (alarmEventDynamicsBean.getAlarmReason().equals(mAlarmReasonList.get(i))) {
                    mAlarmReasonAdapter.setSelectedList(i);
                }
            }
        }
    }
    /**
     * Preselects the earlier detail after initAlarmDetailTfl rebuilds the detail tags.
     */
    private void setDetailReason() {
        if (alarmEventDynamicsBean!=null){
            for (int i = 0; i < mAlarmDetailTflList.size(); i++) {
                if (alarmEventDynamicsBean.getFireDynamicReason().equals(mAlarmDetailTflList.get(i))) {
                    mAlarmDetailAdapter.setSelectedList(i);
                }
            }
        }
    }
    /**
     * Preselects the earlier fault reason among the four fixed ones.
     */
    private void setFaultReason() {
        if (alarmEventDynamicsBean!=null){
            for (int i = 0; i < mFaultReasonList.size(); i++) {
                if (alarmEventDynamicsBean.getFaultReason().equals(mFaultReasonList.get(i))) {
                    mFaultReasonAdapter.setSelectedList(i);
                }
            }
        }
    }

    /**
     * Fetches the reasons for a type id. For "火警" and "测试" the device-type filter is empty; for
     * any other type the device type name is sent. It reads mSelectedAlarmType, so it must be
     * called after that field is set.
     */
    private void getAlarmReason(String id) {
        String manufacturer = "";

        if (mSelectedAlarmType.equals("火警") || mSelectedAlarmType.equals("测试")) {
            manufacturer = "";
        } else {
            manufacturer = mAlarmInfoBean.getDeviceTypeName();
        }
        ReqUtils.getService().queryEventSetDetails(manufacturer, id).enqueue(new Callback<EntityObject<List<AlarmTypeBean>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<AlarmTypeBean>>> call, Response<EntityObject<List<AlarmTypeBean>>> response) {
                try {
                    EntityObject<List<AlarmTypeBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        // The full records are kept so initAlarmDetailTfl can find the details of
                        // a chosen reason.
                        alarmReasonList = entityObject.getResult();
                        List<AlarmTypeBean> alarmList = entityObject.getResult();
                        mAlarmReasonList.clear();
                        if (alarmList.size() > 0) {
                            for (int i = 0; i < alarmList.size(); i++) {
                                mAlarmReasonList.add(alarmList.get(i).getAlarmDetails());
                            }
                        } else {
                            mAlarmReasonList.add("灰尘过多");
                            mAlarmReasonList.add("线路整改");
                            mAlarmReasonList.add("喷杀虫剂");
                            mAlarmReasonList.add("自然因素");
                            mAlarmReasonList.add("室内抽烟");
                            mAlarmReasonList.add("现场装修");
                            mAlarmReasonList.add("其他");
                        }
                        // The tag list is changed in place, so the adapter only needs a refresh.
                        // In correction mode the earlier reason is then reselected.
                        mAlarmReasonAdapter.notifyDataChanged();
                        setAlarmReason();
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
     * Loads the alarm type list using the base page loading state, and builds the type tags on a
     * success code.
     */
    private void getAlarmType() {
        showLoading();
        ReqUtils.getService().queryEventSet(1).enqueue(new Callback<EntityObject<List<AlarmTypeBean>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<AlarmTypeBean>>> call, Response<EntityObject<List<AlarmTypeBean>>> response) {
                showLoadSuccess();
                try {
                    EntityObject<List<AlarmTypeBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        initAlarmTypeTfl(entityObject.getResult());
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
     * Four-column media grid. The null appended here is the add slot the adapter shows last, and
     * every later insertion uses index size - 1 to stay in front of it. The add icon type depends
     * on isCamera.
     */
    private void initRv() {
        //设置4列，垂直布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList.add(null);
        mAdapter.setAddPicIconType(isCamera ? 2 : 0);
        mAdapter.setData(mSelectImageList);//设置数据
        mAdapter.setSelectMax(maxSelectNum);//设置添加图片的最大数量
        mAdapter.setOnClickListener(this);//设置添加图片的监听
        mRv.setAdapter(mAdapter);
    }

    //报警类型
    private void initAlarmTypeTfl(List<AlarmTypeBean> alarmList) {
        // Type labels keep the response order, so a tag position also indexes alarmList, which
        // onSelected uses to get the type id.
        mAlarmTypeList = new ArrayList<>();
        for (int i = 0; i < alarmList.size(); i++) {
            mAlarmTypeList.add(alarmList.get(i).getAlarmTypeName());
        }

        mAlarmTypeAdapter = new TagAdapter<String>(mAlarmTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mAlarmTypeTfl, false);
                tv.setText(content);
                return tv;
            }

            // Runs when a type tag is chosen. It hides the fault section, rejects a different type
            // in correction mode, and sets the fire or non-fire layout and colour. It then sets
            // the hint and numeric code, clears dependent selections and fetches the reasons for
            // the new type.
            @Override
            public void onSelected(int position, View view) {
                llFaultReason.setVisibility(View.GONE);
                faultReasonTfl.setVisibility(View.GONE);
                //修正不能修改预警类型
                if (alarmEventDynamicsBean!=null){
                    // Correction mode keeps the earlier type: tapping a different tag shows a
                    // notice, and setAlarmStatue reselects the earlier tag before any state
                    // changes.
                    if (!mAlarmTypeList.get(position).equals(alarmEventDynamicsBean.getAlarmProcessState())){
                        showInfo("修正不能修改预警类型！");
                        setAlarmStatue();
                        return;
                    }
                }
                mSelectedAlarmType = mAlarmTypeList.get(position);
                if (mSelectedAlarmType.equals("火警")) {
                    mFireStatusLl.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    // Leaving "火警" drops the detail labels and the detail choice, since those
                    // belong to fire reasons.
                    llSupplementDetail.setVisibility(View.GONE);
                    if (mAlarmDetailTflList != null) {
                        mAlarmDetailTflList.clear();
                    }
                    mSelectedAlarmDetailType = "";
                    mFireStatusLl.setVisibility(View.GONE);
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                // The red photo marker is hidden for "测试", matching submit, which waives the photo
                // only for that type.
                tvPhotoRed.setVisibility(mSelectedAlarmType.equals("测试") ? View.GONE : View.VISIBLE);
                // The hazard handling block is shown only for "安全隐患" in new feedback, never in
                // correction mode.
                mllHidden.setVisibility(mSelectedAlarmType.equals("安全隐患") && alarmEventDynamicsBean==null? View.VISIBLE : View.GONE);
                // Without event details, the hint and the reason request are skipped, because both
                // read the device type name.
                if (mAlarmInfoBean == null) {
                    return;
                }
                switch (mSelectedAlarmType) {
                    case "火警":
                        mAlarmTypeHint.setText("*该监控点周边存在火情，请立即处置");
                        mAlarmTypeSelectedPosition = 1;
                        break;
                    case "人为触发":
                        mAlarmTypeHint.setText("*人为导致预警，例如抽烟、维修、线路整改等");
                        mAlarmTypeSelectedPosition = 2;
                        break;
                    case "安全隐患":
                        if (mAlarmInfoBean.getDeviceTypeName().contains("摄像头")) {
                            mAlarmTypeHint.setText("*设备探测到监控点存在安全隐患，请立即排除");
                        } else {
                            mAlarmTypeHint.setText("*设备所探测数据达到阈值，监控点存在安全隐患，请立即排除");
                        }
                        mAlarmTypeSelectedPosition = 4;
                        break;
                    case "测试":
                        mAlarmTypeHint.setText("*人为测试，非真实事件");
                        mAlarmTypeSelectedPosition = 3;
                        break;
                    case "误报":
                        mAlarmTypeHint.setText("*设备本身部件异常引起的误预警");
                        mAlarmTypeSelectedPosition = 0;
                        break;
                }
                mAlarmTypeHint.setVisibility(View.VISIBLE);
                mAlarmReasonHint.setVisibility(View.GONE);
                mAlarmReasonTfl.setVisibility(View.VISIBLE);
                mFireReasonHint.setVisibility(View.GONE);
                mFireStatusHint.setVisibility(View.GONE);
                // Relate tags are kept when related events were passed in. Fire status, reason,
                // fault and detail choices are kept in correction mode. The silence tag is cleared
                // in both modes.
                if (mRelateDevTflAdapter!=null && relatedInfoOne==null){
                    mRelateDevTflAdapter.setSelectedList();
                }
                if (mDevOptAdapter != null) {
                    mDevOptAdapter.setSelectedList();
                }
                if (mFireStatusAdapter != null && alarmEventDynamicsBean == null) {
                    mFireStatusAdapter.setSelectedList();
                    mSelectedFireStatus = "";
                }
                if (mAlarmReasonAdapter != null && alarmEventDynamicsBean == null) {
                    mAlarmReasonAdapter.setSelectedList();
                    mSelectedAlarmReason = "";
                }
                if (mFaultReasonAdapter != null && alarmEventDynamicsBean == null) {
                    mFaultReasonAdapter.setSelectedList();
                }
                if (mAlarmDetailAdapter != null && alarmEventDynamicsBean == null) {
                    mAlarmDetailAdapter.setSelectedList();
                }
                // alarmList and mAlarmTypeList share positions, so this id belongs to the tapped
                // tag.
                getAlarmReason(alarmList.get(position).getId());
            }

            // The choice is cleared only when the deselected tag is the current type, so
            // deselecting some other tag leaves a newer choice intact. Clearing hides the reason
            // tags and shows their hint.
            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                if (mAlarmTypeList.get(position).equals(mSelectedAlarmType)) {
                    mSelectedAlarmType = "";
                    mAlarmReasonHint.setVisibility(View.VISIBLE);
                    mAlarmReasonTfl.setVisibility(View.GONE);
                }
            }
        };
        // The two handling buttons work as a switch that highlights one and greys the other. These
        // listeners are attached only after the types have loaded.
        tvDisposition.setOnClickListener(v -> {
            disposeStatus = 0;
            tvDisposition.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvDisposition.setTextColor(Color.parseColor("#FFFFFF"));
            tvRectify.setTextColor(Color.parseColor("#333333"));
            tvRectify.setBackgroundResource(R.drawable.gray_small_radius_solid);
        });
        tvRectify.setOnClickListener(v -> {
            disposeStatus = 1;
            tvRectify.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvRectify.setTextColor(Color.parseColor("#FFFFFF"));
            tvDisposition.setTextColor(Color.parseColor("#333333"));
            tvDisposition.setBackgroundResource(R.drawable.gray_small_radius_solid);
        });
        // setAlarmStatue runs after the adapter is set, so in correction mode the earlier type
        // shows as selected.
        mAlarmTypeTfl.setAdapter(mAlarmTypeAdapter);
        setAlarmStatue();
    }

    //关联事件
    private void initRelateDevTfl() {
        // Tags for related events, which initData and handleAddRelateDev fill through
        // mRelateDevTflList. The selected colour is fixed when the tag is selected, based on the
        // current type, and is red for "火警".
        mRelateDevTflList = new ArrayList<>();
        mRelateDevTflAdapter = new TagAdapter<String>(mRelateDevTflList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mRelateDevTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        mRelateDevTfl.setAdapter(mRelateDevTflAdapter);
        mRelateDevTfl.setOnTagClickListener((view, position, parent) -> false);
    }

    //设备操作
    private void initDevOptTfl() {
        // A single "消音" tag. Selecting it sends the remote silence command each time. Deselecting
        // it marks position 0 again, so the tag stays selected.
        mDevOptList = new ArrayList<>(Arrays.asList("消音"));
        mDevOptAdapter = new TagAdapter<String>(mDevOptList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mDevOptTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                handleDeviceSilence();
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mDevOptAdapter.setSelectedList(0);
            }
        };
        mDevOptTfl.setAdapter(mDevOptAdapter);
    }

    /**
     * Sends the silence command for this alarm. A body code of exactly 200 shows success, any
     * other code shows a failure message, and a network failure shows the generic error.
     */
    private void handleDeviceSilence() {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", mAlarmId);
        ReqUtils.getService().deviceSilence(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (entityObject.getCode() == 200) {
                        showSuccess("庇虎温馨提示您：远程消音命令下发成功");
                    } else {
                        showError("消音失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    //火警情况
    private void initFireStatusTfl() {
        // Three fixed fire states. Position 0 shows one hint, and positions 1 and 2 share a second
        // hint.
        mFireStatusList = Arrays.asList("已灭火", "正在控制初期", "熊熊大火");
        mFireStatusAdapter = new TagAdapter<String>(mFireStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mFireStatusTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedFireStatus = mFireStatusList.get(position);
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                switch (position) {
                    case 0:
                        mFireStatusHint.setVisibility(View.VISIBLE);
                        mFireStatusHint.setText("*辛苦您了");
                        break;
                    case 1:
                    case 2:
                        mFireStatusHint.setText("*情况将立即反馈至管理员，请等待人员前来协助并疏散周边人员");
                        mFireStatusHint.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void unSelected(int position, View view) {
                mSelectedFireStatus = "";
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        mFireStatusTfl.setAdapter(mFireStatusAdapter);
        setFireStatus();
    }

    //报警原因
    private void initAlarmReasonTfl() {
        // The reason list stays the same instance and is refilled by getAlarmReason.
        mAlarmReasonList = new ArrayList<>();
        mAlarmReasonAdapter = new TagAdapter<String>(mAlarmReasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mAlarmReasonTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // The "其他" reason reveals the free-text supplement.
                mSelectedAlarmReason = mAlarmReasonList.get(position);
                mllSupplement.setVisibility(mSelectedAlarmReason.equals("其他") ? View.VISIBLE : View.GONE);
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                // For "误报" (code 0), the first reason shows the fire reason hint unless the device
                // type name contains "摄像头", the second hides it, and other positions leave it as
                // it was. For "测试" (code 3), "设备故障" reveals the fault reason tags. Any other type
                // hides the hint.
                if(mAlarmTypeSelectedPosition==0){
                    switch(position){
                        case 0:
                            if(!mAlarmInfoBean.getDeviceTypeName().contains("摄像头")){
                                mFireReasonHint.setVisibility(View.VISIBLE);
                            }
                        break;
                        case 1:
                            mFireReasonHint.setVisibility(View.GONE);
                            break;
                    }
                }else if(mAlarmTypeSelectedPosition==3){
                    //测试
                    if(mSelectedAlarmReason.equals("设备故障")){
                        llFaultReason.setVisibility(View.VISIBLE);
                        faultReasonTfl.setVisibility(View.VISIBLE);
                    }else{
                        llFaultReason.setVisibility(View.GONE);
                        faultReasonTfl.setVisibility(View.GONE);
                    }
                }else{
                    mFireReasonHint.setVisibility(View.GONE);
                }
                // Each reason choice rebuilds the detail tags from the stored reason records.
                initAlarmDetailTfl(mSelectedAlarmReason);
            }

            // Deselecting a reason clears it, hides the detail section and empties the detail
            // labels.
            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mSelectedAlarmReason = "";
                llSupplementDetail.setVisibility(View.GONE);
                mAlarmDetailTflList.clear();
            }
        };
        mAlarmReasonTfl.setAdapter(mAlarmReasonAdapter);
    }

    //故障类型
    private void initFaultReasonTfl() {
        // Four fixed fault labels, shown only when "测试" is chosen with the "设备故障" reason. The pick
        // is sent as faultReason.
        mFaultReasonList = new ArrayList<>();
        mFaultReasonList.add("安装错误");
        mFaultReasonList.add("进水");
        mFaultReasonList.add("高温");
        mFaultReasonList.add("其它");
        mFaultReasonAdapter = new TagAdapter<String>(mFaultReasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, faultReasonTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                mSelectedFaultReason = mFaultReasonList.get(position);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mSelectedFaultReason = "";
            }
        };
        faultReasonTfl.setAdapter(mFaultReasonAdapter);
        setFaultReason();
    }

    /**
     * Builds the detail tags for a reason label and does nothing until reason records exist. Each
     * record whose label matches adds its details split on "、"; for example, "A、B" gives the tags
     * A and B. A new list and adapter are made each time, and the section shows only when at least
     * one detail exists.
     */
    private void initAlarmDetailTfl(String alarmReason) {
        if (alarmReasonList == null) {
            return;
        }
        mAlarmDetailTflList = new ArrayList<>();
        for (int i = 0; i < alarmReasonList.size(); i++) {
            if (alarmReason.equals(alarmReasonList.get(i).getAlarmDetails())) {
                String details = alarmReasonList.get(i).getDetails();
                if (details != null) {
                    String[] data = details.split("、");
                    mAlarmDetailTflList.addAll(Arrays.asList(data));
                    mSelectedAlarmDetailType = "";
                }
            }
        }
        if (mAlarmDetailTflList.size() > 0) {
            llSupplementDetail.setVisibility(View.VISIBLE);
        } else {
            llSupplementDetail.setVisibility(View.GONE);
        }
        mAlarmDetailAdapter = new TagAdapter<String>(mAlarmDetailTflList) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, detailReasonTfl, false);
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                mSelectedAlarmDetailType = mAlarmDetailTflList.get(position);
                // The "其他" detail reveals its own supplement field.
                llDetailSupplement.setVisibility(mSelectedAlarmDetailType.equals("其他") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mSelectedAlarmDetailType = "";
            }
        };
        detailReasonTfl.setAdapter(mAlarmDetailAdapter);
        // Reselects the earlier detail in correction mode.
        setDetailReason();
    }

    /**
     * Handles the related-event button and the submit button.
     */
    @OnClick({R.id.add_relate_dev, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_relate_dev://添加关联事件
                // Passes the current event, the stored location and the attached events to the
                // picker, which returns its selection to handleAddRelateDev.
                Bundle bundle = new Bundle();
                bundle.putString("eventId", mAlarmId);
                bundle.putString("lat", ShareUtils.getDouble("myLocationLat") + "");
                bundle.putString("lon", ShareUtils.getDouble("myLocationLon") + "");
                bundle.putSerializable("type", "alarm");
                bundle.putSerializable("selectedDevList", (Serializable) mSelectedDevList);
                skipActivityForResult(AddRelatedEventsActivity.class, bundle, REQUEST_ADD_RELATE_DEV);
                break;
            case R.id.submit://提交反馈
                // Submit is ignored until the event details have loaded.
                if (mAlarmInfoBean == null) {
                    return;
                }
                mFeedbackContent = mFeadbackContent.getText().toString().trim();

                // Checks run in this order and stop at the first failure: type; fire status for
                // "火警"; reason; detail for "火警" when detail tags exist; handling choice for
                // "安全隐患"; description; and a photo or video unless the type is "测试".
                if (mSelectedAlarmType.isEmpty()) {
                    showInfo("请选择预警类型");
                    return;
                }
                if (Objects.equals("火警", mSelectedAlarmType) && mSelectedFireStatus.isEmpty()) {
                    showInfo("请选择火情情况");
                    return;
                }
                if (mSelectedAlarmReason.equals("")) {
                    showInfo("请选择预警原因");
                    return;
                }
                if (Objects.equals("火警", mSelectedAlarmType) && mAlarmDetailTflList.size() > 0 && mSelectedAlarmDetailType.isEmpty()) {
                    showInfo("请选详细原因");
                    return;
                }
                if (Objects.equals("安全隐患", mSelectedAlarmType) && disposeStatus == -1) {
                    showInfo("请选择隐患处置情况");
                    return;
                }
                if (mFeedbackContent.equals("")) {
                    showInfo("请输入现场描述情况");
                    return;
                }
                // A size of 1 means only the null add slot is present, so no media was added.
                if (!Objects.equals("测试", mSelectedAlarmType) && mSelectImageList.size() == 1) {
                    showInfo("请上传现场照片或视频");
                    return;
                }
                //带报警id 传递数据
                Bundle submit = new Bundle();
                // Every value goes to AlarmFBAPreviewActivity, and nothing is sent to the server
                // from here. The images list is passed as it is, including its trailing null slot,
                // and the operation value is the constant "消音".
                submit.putString("alarmId", mAlarmId);
                submit.putString("alarmType", mSelectedAlarmType);
                submit.putString("fireContent", mSelectedFireStatus);
                submit.putString("fireDynamicReason", mSelectedAlarmDetailType);
                submit.putString("fireReplenish", edtDetailSupplement.getText().toString());
                submit.putString("operation", "消音");
                submit.putString("alarmReason", mSelectedAlarmReason);
                submit.putString("content", mFeedbackContent);
                submit.putStringArrayList("images", (ArrayList<String>) mSelectImageList);
                submit.putString("alarmReplenish", edtSupplement.getText().toString());
                submit.putInt("ownerStatus", ownerStatus);
                submit.putInt("disposeStatus", disposeStatus);
                submit.putInt("riskStatus", riskStatus);
                submit.putString("replenish", mEdtOrderSupplement.getText().toString());
                submit.putString("faultReason", mSelectedFaultReason);
                submit.putSerializable("data", mAlarmInfoBean);

                ArrayList<String> alarmIds = new ArrayList<>();
                // Selected tag indexes map straight to mSelectedDevList because both lists are
                // built in the same order. Both the event ids and the full beans are passed on.
                HashSet<Integer> selectedList = (HashSet<Integer>) mRelateDevTfl.getSelectedList();
                List<RelatedEventsBean> relatedEvents = new ArrayList<>();
                for (Integer index : selectedList) {
                    RelatedEventsBean bean = mSelectedDevList.get(index);
                    alarmIds.add(bean.getEventId());
                    relatedEvents.add(bean);
                }
                submit.putSerializable("relatedEvents", (Serializable) relatedEvents);
                submit.putStringArrayList("alarmIds", alarmIds);
                submit.putSerializable("alarmEventDynamicsBean", alarmEventDynamicsBean);
                skipActivity(AlarmFBAPreviewActivity.class, submit);
                break;
        }
    }

    /**
     * Builds the feedback request map and posts it. Fire fields are included only for "火警", and
     * handling fields only for "安全隐患". Images come from mUploadImgList, which upLoadMedia fills
     * before calling this method after a successful upload.
     */
    private void handleSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("alarmId", mAlarmId);
        map.put("alarmType", mSelectedAlarmType);
        map.put("imeis", null);
        if (Objects.equals("火警", mSelectedAlarmType)) {
            map.put("fireContent", mSelectedFireStatus);
            map.put("fireDynamicReason", mSelectedAlarmDetailType);
            map.put("fireReplenish", edtDetailSupplement.getText().toString());
        } else {
            map.put("fireContent", null);
        }
        map.put("operation", "消音");
        map.put("alarmReason", mSelectedAlarmReason);
        map.put("content", mFeedbackContent);
        map.put("images", mUploadImgList);
        map.put("alarmReplenish", edtSupplement.getText().toString());
        map.put("ownerStatus", ownerStatus);
        if ("安全隐患".equals(mSelectedAlarmType)) {
            map.put("disposeStatus", disposeStatus);
            map.put("riskStatus", riskStatus);
            map.put("replenish", mEdtOrderSupplement.getText().toString());
        }
        map.put("faultReason", mSelectedFaultReason);


        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        // The location status fields take one value, with no coordinates, when location is off or
        // not permitted. They take another value, together with the stored lat and lon, when
        // location is available.
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        } else {
            map.put("lat", lat + "");
            map.put("lon", lon + "");
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }

        List<String> alarmIds = new ArrayList<>();
        // Related ids come from the selected relate tags, as in the submit button handler.
        HashSet<Integer> selectedList = (HashSet<Integer>) mRelateDevTfl.getSelectedList();
        for (Integer index : selectedList) {
            RelatedEventsBean bean = mSelectedDevList.get(index);
            alarmIds.add(bean.getEventId());
        }
        map.put("alarmIds", alarmIds);
        KLog.e("handleSubmit_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().alarmFeedback(map).enqueue(new Callback<EntityObject<Object>>() {

            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> entityObject = response.body();
                    int code = entityObject.getCode();
                    // On success, a message is chosen by type and fire status. The method then
                    // clears the stored "db_track" flag, posts an event asking for a location
                    // upload check, returns RESULT_OK and closes. Code 9999 has its own message,
                    // and other codes show the server message.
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
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        setResult(RESULT_OK);
                        closeActivity();
                    } else if (code == 9999) {
                        showError("尚未到达现场，无法进行反馈");
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_RELATE_DEV://关联事件
                    handleAddRelateDev(data);
                    break;
                case REQUEST_PHOTO_OR_VIDEO://选择视频或图片
                    List<String> selectedMediaList = data.getStringArrayListExtra("mediaPath");
                    // Camera paths are inserted before the null slot; for example, [a, null] with
                    // two new paths becomes [a, x, y, null].
                    mSelectImageList.addAll(mSelectImageList.size() - 1, selectedMediaList);
                    mAdapter.notifyDataSetChanged();
                    break;
                // The request code passed to forResult in initPictureSelector.
                case PictureConfig.CHOOSE_REQUEST:
                    //相册图片选择结果回调
                    if (data != null) {
                        // Each compressed path is inserted at size - 1, which moves forward as
                        // items are added, so the picked order is kept in front of the null slot.
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < mediaList.size(); i++) {
                            mSelectImageList.add(mSelectImageList.size() - 1, mediaList.get(i).getCompressPath());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the attached events with the picker's full result, rebuilds the tag labels in the
     * same order and selects all of them, as initData does for passed-in events.
     */
    private void handleAddRelateDev(Intent data) {
        mSelectedDevList.clear();
        List<RelatedEventsBean> list = (List<RelatedEventsBean>) data.getExtras().getSerializable("selectedEventList");
        mSelectedDevList.addAll(list);
        KLog.e(mGjson.toJson(mSelectedDevList));
        mRelateDevTflList.clear();
        for (int i = 0; i < mSelectedDevList.size(); i++) {
            RelatedEventsBean bean = mSelectedDevList.get(i);
            String nodeCode = bean.getNodeCode();
            if (nodeCode == null) {
                mRelateDevTflList.add(bean.getAreaName());
            } else {
                mRelateDevTflList.add(bean.getAreaName() + "(" + nodeCode.split("-")[1] + ")");
            }
        }
        mRelateDevTflAdapter.notifyDataChanged();
        mRelateSelectedSet = new HashSet<>();
        for (int i = 0; i < mRelateDevTflList.size(); i++) {
            mRelateSelectedSet.add(i);
        }
        mRelateDevTflAdapter.setSelectedList(mRelateSelectedSet);
    }

    /**
     * Uploads every real media file as a "files" form part, skipping the last entry, which is the
     * null add slot. On a 200 code the returned server paths are appended to mUploadImgList and
     * handleSubmit sends the feedback; a failed request is only logged.
     */
    private void upLoadMedia(List<String> selectImage) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < selectImage.size() - 1; i++) {
            File file = new File(selectImage.get(i));
            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), body);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> responseBody = response.body();
                if (responseBody.getCode() == 200) {
                    mUploadImgList.addAll(responseBody.getResult());
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    handleSubmit();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    public void onAddClick(int position) {
        // With isCamera set, a bottom sheet lets the user choose camera or album. Otherwise the
        // camera screen opens directly with the remaining slot count.
        if (isCamera) {
            handleAddPic();
        } else {
            //清除焦点
            getWindow().getDecorView().clearFocus();
            //图片、音频、视频选择器 --自定义相机拍摄
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
        }
    }

    /**
     * A bottom sheet stretched to the screen width, with camera, album and cancel choices. Camera
     * passes the remaining slot count as onAddClick does, and album opens initPictureSelector.
     * Each choice, or a tap outside, dismisses the sheet.
     */
    private void handleAddPic() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = contentView.findViewById(R.id.take_picture);
        TextView album = contentView.findViewById(R.id.album);
        TextView cancel = contentView.findViewById(R.id.cancel);
        takePicture.setOnClickListener(v -> {
            //清除焦点
            getWindow().getDecorView().clearFocus();
            //图片、音频、视频选择器 --自定义相机拍摄
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
            bottomDialog.dismiss();
        });
        album.setOnClickListener(v -> {
            initPictureSelector();
            bottomDialog.dismiss();
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        cancel.setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Copies the media list without the trailing null slot, so the tapped position points to the
     * same item in the preview.
     */
    @Override
    public void onPreClick(int position) {
        List<String> mediaPathList = new ArrayList<>();
        mediaPathList.addAll(mSelectImageList);
        mediaPathList.remove(mediaPathList.size() - 1);
        PreviewMediaActivity.statAct(this, 0, mediaPathList, position);
    }

    /**
     * Pager adapter for the example pages: one page per title, each with a fixed example image
     * chosen by position plus the title and text at that position. listContent must be at least as
     * long as listTitle.
     */
    private class LunBoAdapter extends PagerAdapter {
        private Context context;
        private List<String> list, listTitle, listContent;

        public LunBoAdapter(Context context, List<String> listTitle, List<String> listContent) {
            this.context = context;
            this.listTitle = listTitle;
            this.listContent = listContent;
        }

        @Override
        public int getCount() {
            return listTitle.size();
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_samples, container, false);
            ImageView iv = view.findViewById(R.id.iv);
            // Only positions 0 to 4 have an image; a higher position keeps the layout's default.
            if (position == 0) {
                iv.setImageResource(R.mipmap.iv_sample_1);
            } else if (position == 1) {
                iv.setImageResource(R.mipmap.iv_sample_2);
            } else if (position == 2) {
                iv.setImageResource(R.mipmap.iv_sample_3);
            } else if (position == 3) {
                iv.setImageResource(R.mipmap.iv_sample_4);
            } else if (position == 4) {
                iv.setImageResource(R.mipmap.iv_sample_5);
            }
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_title.setText(listTitle.get(position));
            tv_content.setText(listContent.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are removed when the pager drops them and recreated by instantiateItem. The
            // page view itself is the key object, which isViewFromObject compares against.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Closes through the base class; both exit dialogs call this.
     */
    private void finishActivity() {
        closeActivity();
    }
}
