/*
 * Shows one alarm event: a map of the event and the handler's route sits under a draggable bottom
 * sheet with the event's state, address, device, timings and activity log, plus actions to go to
 * the site, give feedback, comment, call people, silence the device or mark the event invalid.
 * initView reads the event id from the launch extras and builds the views and map. initData binds
 * the sheet and calls refreshData, which loads details and tracks in parallel; a successful
 * details reply then chains the activity log, device details and the mute checks. While the event
 * is in progress, a Handler polls the handler's network state, and EventBus subscriber methods
 * receive handler positions and online status. mProcessState, mExpandState and mIsPlayBack are
 * shared by the sheet callbacks, the overlay logic and the playback listener, so a change to one
 * path needs a check of the others.
 */
package com.valdario.firewall.activity.alarm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.device.BreakerNodeDetailsActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.electro.ElectroFBActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.GridViewAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.ElectroFBInfo;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.EventPlaybackBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.dialog.EventAddressDelDialog;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.HandlerLocationEvent;
import com.valdario.firewall.events.PersonOnlineStatusEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.EventDetailsGaoDeNewHelper;
import com.valdario.firewall.utils.CalculateUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.CommonCenterDialog;
import com.valdario.firewall.view.MyBottomSheetBehavior;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 事件详情新版本
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_details_new, title = "事件详情")
public class AlarmDetailsNewActivity extends ToolbarAppBaseActivity {

    /**
     * Request code used when opening the feedback screens and checked in onActivityResult.
     */
    private static final int REQUEST_FOR_FEEDBACK = 100;

    /**
     * Found by id in initView rather than bound by annotation. Its lifecycle calls (onCreate with
     * the saved state, onResume, onPause, onLowMemory, onDestroy) are passed on from this
     * activity's own callbacks, so the map only works while those stay wired.
     */
    TextureMapView mMapView;
    @BindView(R.id.ll_menu)
    XUILinearLayout llMenu;
    @BindView(R.id.rl_to_report_record)
    RelativeLayout mRlToReportRecord;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_event_counts)
    TextView mTvEventCounts;
    @BindView(R.id.tv_fb_type)
    TextView mTvFbType;
    @BindView(R.id.tv_invalid_event)
    TextView mTvInvalidEvent;
    @BindView(R.id.tv_record_counts)
    TextView mTvRecordCounts;
    @BindView(R.id.rl_event_finish_map_overlay)
    RelativeLayout mRlEventFinishMapOverlay;
    @BindView(R.id.iv_go_to_origin)
    XUIRelativeLayout mIvGoToOrigin;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_map_switch)
    XUIRelativeLayout mRlMapSwitch;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_top_view_des)
    LinearLayout mLlTopViewDes;
    @BindView(R.id.ll_bottom_status)
    XUILinearLayout mLlBottomStatus;
    @BindView(R.id.ll_call_handler)
    LinearLayout mLlCallHandler;
    @BindView(R.id.ll_device_info)
    RelativeLayout mLlDeviceInfo;
    @BindView(R.id.ll_site_time_consuming)
    LinearLayout mLlSiteTimeConsuming;
    @BindView(R.id.tv_site_time_consuming)
    TextView mTvSiteTimeConsuming;
    @BindView(R.id.rl_bottom_btn)
    XUILinearLayout mRlBottomBtn;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.ll_bottom_content)
    XUILinearLayout llBottomContent;
    @BindView(R.id.rl_device_change)
    RelativeLayout mRlCallNineNineOne;
    @BindView(R.id.rl_call_contact)
    RelativeLayout mRlCallEmer;
    @BindView(R.id.iv_map_switch)
    ImageView mIvMapSwitch;
    @BindView(R.id.tv_map_switch)
    TextView mTvMapSwitch;
    @BindView(R.id.rl_map_overlay)
    RelativeLayout mRlMapOverlay;
    @BindView(R.id.tv_process_state)
    TextView mTvProcessState;
    @BindView(R.id.tv_name_handler)
    TextView mTvNameHandler;
    @BindView(R.id.tv_alarm_time)
    TextView mTvAlarmTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_alarm_reason)
    TextView mTvAlarmReason;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_total_time_consuming)
    TextView mTvTotalTimeConsuming;
    @BindView(R.id.tv_response_time)
    TextView mTvResponseTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment_btn)
    XUILinearLayout rlComment;
    @BindView(R.id.ll_response_time)
    LinearLayout mLlResponseTime;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.ll_mileage)
    LinearLayout mLlMileage;
    @BindView(R.id.tv_to_silence)
    TextView mTvToSilence;
    @BindView(R.id.rl_silence)
    RelativeLayout mRlSilence;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.event_play)
    ImageView mEventPlay;
    @BindView(R.id.iv_contact_hint)
    ImageView mIvContactHint;
    @BindView(R.id.tv_contact_hint)
    TextView mTvContactHint;
    @BindView(R.id.iv_back_title)
    ImageButton mToolBar;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.rl_quick_navigation)
    RelativeLayout mRlQuickNavigation;
    @BindView(R.id.ll_node_details)
    LinearLayout mLlNodeDetails;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.rl_quick_person)
    RelativeLayout rlQuickPerson;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.im_pwd)
    ImageView imPwd;
    @BindView(R.id.tv_initial_pwd)
    TextView tvInitialPwd;
    @BindView(R.id.tv_abutment_pwd)
    TextView tvAbutmentPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.ll_initial)
    LinearLayout llInitial;
    @BindView(R.id.ll_abutment)
    LinearLayout llAbutment;
    @BindView(R.id.tv_open)
    TextView tvOpen;


    // 是否可进行滑动，默认可以
    private boolean mIsScrollEnable = true;
    // 设备位置
    private LatLng mDevLatLng = new LatLng(22.596111, 113.99093);
    // 场所位置
    private LatLng mAddressLatLng = new LatLng(22.596111, 113.99093);
    // 当前地图类型是否为标准地图
    private boolean mIsStandardMap = true;
    // 密码是否明文显示
    private boolean isOpen = false;
    // 事件ID
    private String mAlarmId;
    /**
     * Grid inside the comment dialog. showCommentView replaces it each time it inflates a new
     * dialog, so it always points at the newest dialog.
     */
    private GridView mGridView;
    /**
     * Local file paths of the pictures attached to the comment being written. showCommentView
     * clears it, onActivityResult appends camera (request 909) and album results, and handleAddPic
     * limits each batch so the total stays at four.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAdapter;
    /**
     * Backing list given to mAlarmDynamicAdapter in initRv. alarmDetailDynamic clears and refills
     * this same instance in place, so the field must not be reassigned after initRv.
     */
    private List<AlarmEventDynamicsBean> mList;
    private AlarmDynamicNewAdapter mAlarmDynamicAdapter;
    // 状态栏高度
    private int mStatusBarHeight;
    // 屏幕高度
    private int mScreenHeight;
    /**
     * Sheet behavior taken from mBottomSheet in initData. The callback in initEvent, the playback
     * listener and the map switch all set its state.
     */
    private MyBottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    private ViewGroup.MarginLayoutParams mBottomSheetLayoutParams;
    // 0为收起状态，1为半展开状态，2为全展开状态
    private int mExpandState;
    private int mSilenceType;
    /**
     * Extra from the launching screen. Its value is never read; getDeviceDetails only checks
     * whether it is non-null.
     */
    private String inHand;
    private EventDetailsInfoBean mEventDetailsInfoBean;
    /**
     * Nonzero when the event needs a second confirmation. setInfo uses it for the button label and
     * feedback tag, and onViewClicked uses it to choose AlarmConfirmFBActivity over
     * AlarmFBActivity.
     */
    private int mIsReconfirm;
    /**
     * Set by setInfo from the details. Used by the door, mute and contact-feedback requests, and
     * as the device id for hardware info when the details are missing.
     */
    private String mDeviceId;
    private String mDeviceTypeCode;
    private AMap mMap;
    /**
     * Draws the tracks and runs playback. Its listener sets and clears mIsPlayBack, and onDestroy
     * destroys it and sets the field to null, which setPersonStatus checks.
     */
    private EventDetailsGaoDeNewHelper mEventDetailsGaoDeHelper;
    /**
     * While true, the sheet state callback returns at once. Playback start, the map switch and
     * event-state changes set it; playback finish, the end of the map switch click and every
     * outcome of handleTurnToEventState clear it.
     */
    private boolean mIsPlayBack;
    /**
     * Direction of the last onSlide step. It is true when the offset fell, which the settling rule
     * treats as a move up one step.
     */
    private boolean mIsUpglide;
    // 上一次的滑动偏移量
    private float mLastSlideOffset;
    // 当前事件处理状态：0未处理，1处理中，2已处理
    private int mProcessState;
    /**
     * Overlay height read in initData before any slide changes it. The collapsed state restores
     * this value.
     */
    private int mInitialRlMapOverLayHeight;
    private ViewGroup.LayoutParams mRlMapOverLayLayoutParams;
    private RelativeLayout.LayoutParams mIvBackLayoutParams;
    /**
     * Name and phone of the emergency contact chosen last. getCallRecord matches the newest
     * call-log number against the phone, and handleFeedbackCallEmer sends both to the server.
     */
    private String mEmerNameParams;
    private String mEmerPhoneParams;

    /**
     * Holds -1 until the first poll reply arrives; networkStates then overwrites it with the
     * server's code.
     */
    private int networkStates = -1;
    // 定时器
    private Handler mTimeHandler = new Handler();
    // 轮询间隔（毫秒）
    private Long uploadTime = 6000L;
    // 定时器线程任务
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one poll and reschedules itself with uploadTime as it is at that
            // moment. The reply, and any new setTime in it, arrives later, so a changed interval
            // applies from the next run on. The chain ends only when a caller removes mRunnable
            // from mTimeHandler.
            networkStates();
            mTimeHandler.postDelayed(this, uploadTime);
        }
    };
    // 事件轨迹数据
    private EventPlaybackBean resultTrack;
    /**
     * Loaded once in initView, before setDinFace applies it to the numeric stat fields.
     */
    private Typeface mDinFace;
    /**
     * Remembers that a weak-signal or disconnect hint has been shown. The recovery hint therefore
     * appears once, on the first normal reply after such a hint, and not on every normal reply.
     */
    private boolean isNetWork = false;

    /**
     * The launching Intent is expected to carry extras with alarmId and, optionally, inHand.
     */
    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle bundle = getIntent().getExtras();
        mAlarmId = bundle.getString("alarmId");
        inHand = bundle.getString("inHand");
        KLog.e("alarmId: " + mAlarmId);
        setToolBarHide();
        // The font has to be loaded before setDinFace, because setDinFace applies mDinFace
        // directly to the mileage and duration fields.
        mDinFace = Typeface.createFromAsset(getAssets(), "fonts/DIN.ttf");
        setDinFace(mTvMileage, mTvSiteTimeConsuming, mTvTotalTimeConsuming, mTvResponseTime);
        // 设置圆角及阴影
        setShadow(mRlMapSwitch);
        setShadow(mIvGoToOrigin);
        llTitle.setVisibility(View.GONE);
        // Screen and status-bar heights come from stored preferences. The sheet is sized to the
        // full screen height so that, fully expanded, it can cover the whole map.
        mScreenHeight = ShareUtils.getInt("screenHeight");
        mStatusBarHeight = ShareUtils.getInt("statusBarHeight");
        mBottomSheet.getLayoutParams().height = mScreenHeight;
        mBottomSheet.requestLayout();
        // 让 back 返回按钮，适应刘海屏
        mIvBackLayoutParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        // Example: an 80 px status bar gives the back button a top margin of 93 px, which keeps it
        // below a notch.
        mIvBackLayoutParams.topMargin = mStatusBarHeight + 13;
        mIvBack.requestLayout();
        // 让上面的状态描述布局，位置下移一点，避免动画过程中，和按钮重叠
        setTopMargin(mLlTopViewDes);
        // 底部状态布局圆角及阴影
        mLlBottomStatus.setRadiusAndShadow(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 6), 0.5f);
        // 底部btn圆角及阴影
        mRlBottomBtn.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);
        // 设置更多菜单
        llMenu.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        // 设置详情
        llBottomContent.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        // 底部评论btn圆角及阴影
        rlComment.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);

        // initMap creates mEventDetailsGaoDeHelper, which setInfo, getTracks and the playback
        // listener use.
        initMap();
        initRv();
        // 进入事件详情界面，获取第一条通话记录
        getEnterFirstCallRecord();
    }

    /**
     * Measures mIvBack with UNSPECIFIED specs, which gives the button's natural height without
     * waiting for a layout pass. The margin places the status text below the button: status bar,
     * plus button height, plus 24 px.
     */
    public void setTopMargin(LinearLayout mLl) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLl.getLayoutParams();

        // 获取iv_back的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mIvBack.measure(w, h);
        int height = mIvBack.getMeasuredHeight();

        // Example: an 80 px status bar and a 66 px button give a top margin of 170 px.
        layoutParams.topMargin = mStatusBarHeight + height + 24;
        mLl.requestLayout();
    }

    @Override
    protected void initData() {

        // The behavior and both layout params are taken once here. The sheet callbacks in
        // initEvent resize mRlMapOverlay by changing mRlMapOverLayLayoutParams and requesting a
        // layout.
        mBottomSheetBehavior = MyBottomSheetBehavior.from(mBottomSheet);
        mBottomSheetLayoutParams = (ViewGroup.MarginLayoutParams) mBottomSheet.getLayoutParams();
        mRlMapOverLayLayoutParams = mRlMapOverlay.getLayoutParams();
        // Remembered so the collapsed state can put the overlay back to its layout height.
        mInitialRlMapOverLayHeight = mRlMapOverLayLayoutParams.height;

        refreshData();
    }

    /**
     * Gives both map buttons the same corner radius (8 dp), shadow elevation (6 dp) and shadow
     * alpha (0.5).
     */
    private void setShadow(IXUILayout iv) {
        iv.setRadiusAndShadow(
                DensityUtils.dp2px(this, 8),
                DensityUtils.dp2px(this, 6),
                0.5f
        );
    }

    /**
     * The map view receives the base class's saved instance state. The helper is built on the map,
     * and its listener ties playback to the sheet: starting playback collapses the sheet and
     * clears the overlays, and finishing brings the finished-event overlay back one second later.
     */
    private void initMap() {
        mMapView.onCreate(mSavedInstanceState);// 此方法必须重写
        mMap = mMapView.getMap();
        mEventDetailsGaoDeHelper = new EventDetailsGaoDeNewHelper(this, mMap, 0);
        mEventDetailsGaoDeHelper.setOnPlayBackListener(new EventDetailsGaoDeNewHelper.OnPlayBackListener() {
            @Override
            public void onPlayStart() {
                // Set first so the sheet callback ignores the collapse that follows.
                mIsPlayBack = true;
                // 收起底部sheet
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Kept in step with the collapsed state, because the settling rule in initEvent
                // reads mExpandState.
                mExpandState = 0;
                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
            }

            @Override
            public void onPlayFinish() {
                // 延迟 1 秒显示已处理蒙层
                mHandler.postDelayed(() -> {
                    // mIsPlayBack stays true during the one-second delay, so sheet changes in that
                    // second are ignored as well.
                    mIsPlayBack = false;
                    // 界面关闭后视图可能已为空，需要判空
                    if (mRlEventFinishMapOverlay != null) {
                        mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                        mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
                    }
                }, 1000);
            }

            @Override
            public void setLocationStatus(String locationStatusString) {
                // 界面销毁后视图可能为空，需要判空
                if (llDynamic == null) {
                    return;
                }
                // The dynamics entry is shown once the helper reports any location status; the
                // status string itself is not used here.
                llDynamic.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 安全员网络信号情况
     */
    private void networkStates() {
        // Called by mRunnable while the event is in progress. The reply's result is converted with
        // toString and parsed as a JSONObject, and networkStates and setTime are read from it. A
        // missing key or a null body throws, and the empty catch ends the handling of that reply
        // quietly, while the timer chain keeps running.
        ReqUtils.getService().networkStates(mAlarmId).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // setTime is read before any early return below, so the polling interval
                        // changes even when the hint is skipped.
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        // 0正常，1 GPS信号弱，2网络断开
                        networkStates = jsonObject.getInt("networkStates");
                        // 轮询间隔
                        uploadTime = jsonObject.getLong("setTime");

                        // Hints follow only the first operator track flagged as handler, because
                        // the loop breaks after it. If that track's newest point has gpsStatus 3,
                        // 4 or 5, the method returns without touching the hint. Without a stored
                        // resultTrack or helper, only the two fields above change.
                        if (resultTrack != null) {
                            if (mEventDetailsGaoDeHelper != null) {
                                for (int i = 0; i < resultTrack.getOperatorTracks().size(); i++) {
                                    if (resultTrack.getOperatorTracks().get(i).isHandler()) {
                                        if (resultTrack.getOperatorTracks().get(i).getTracks().size() > 0) {
                                            if (resultTrack.getOperatorTracks().get(i).getTracks().get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 3 ||
                                                    resultTrack.getOperatorTracks().get(i).getTracks().get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 4 ||
                                                    resultTrack.getOperatorTracks().get(i).getTracks().get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 5) {
                                                return;
                                            }
                                        }
                                        // Trace: replies 2, 2, 0, 0 show the disconnect hint
                                        // twice, then the recovery hint once, then nothing,
                                        // because the first 0 clears isNetWork. Replies 0, 0 with
                                        // no earlier hint show nothing.
                                        if (networkStates == 1) {
                                            isNetWork = true;
                                            mEventDetailsGaoDeHelper.setNetWorkHint("当前安全员GPS信号弱，无法实时获取准确位置，请等待...");
                                        } else if (networkStates == 2) {
                                            isNetWork = true;
                                            mEventDetailsGaoDeHelper.setNetWorkHint("当前安全员网络断开，无法获取实时位置，请等待...");
                                        } else if (networkStates == 0) {
                                            if (isNetWork) {
                                                mEventDetailsGaoDeHelper.setNetWorkHint("安全员网络信号恢复正常，路线渲染中…");
                                            }
                                            isNetWork = false;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });

    }

    /**
     * The adapter receives the event id and mList here. alarmDetailDynamic later refills mList in
     * place and calls notifyDataSetChanged, so the same list instance has to stay in use.
     */
    private void initRv() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        mAlarmDynamicAdapter = new AlarmDynamicNewAdapter(this, mAlarmId);
        mList = new ArrayList<>();
        mAlarmDynamicAdapter.setData(mList);
        mRvDynamic.setAdapter(mAlarmDynamicAdapter);
    }

    /**
     * Uses mBottomSheetBehavior, which initData sets. The corner radius below is 8 dp in pixels
     * and is added to every overlay height computed in onSlide.
     */
    @Override
    protected void initEvent() {
        // 半径
        final int backGroundTopRadius = DisplayUtil.dip2px(this, 8);


        // The callback keeps the sheet and the map overlay in step. State changes apply the
        // settling rule and set fixed overlay heights, and slides resize the overlay to follow the
        // sheet's edge.
        mBottomSheetBehavior.setBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                KLog.e("newState === " + newState);
                // Playback, the map switch and event-state changes set mIsPlayBack, so the state
                // changes they cause do not start the settling rule below.
                if (mIsPlayBack) {
                    return;
                }
                // 2：惯性滑动中，3：展开，4：收起，6：半展开
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // 滑动偏移未变化时不处理
                    if (!mIsScrollEnable) {
                        return;
                    }
                    // This is the fling rule for settling. With mIsUpglide set, a collapsed sheet
                    // goes to half-expanded, and a half or full sheet goes to fully expanded.
                    // Otherwise, a half-expanded sheet collapses and any other state goes to
                    // half-expanded. One fling therefore moves the sheet at most one step, and
                    // mExpandState must change together with every setState here.
                    if (mIsUpglide) {
                        if (mExpandState == 0) {
                            mIvGoToOrigin.setVisibility(View.VISIBLE);
                            mRlMapSwitch.setVisibility(View.VISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                            mExpandState = 1;
                            handleOverlay();
                        } else {
                            mIvGoToOrigin.setVisibility(View.INVISIBLE);
                            mRlMapSwitch.setVisibility(View.INVISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            mExpandState = 2;
                            // A fully expanded sheet hides the finished-event overlay.
                            // handleOverlay shows it again when the sheet comes back to half or
                            // collapsed.
                            if (mProcessState == 2) {
                                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mExpandState == 1) {
                            mIvGoToOrigin.setVisibility(View.VISIBLE);
                            mRlMapSwitch.setVisibility(View.VISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            mExpandState = 0;
                            handleOverlay();
                        } else {
                            mIvGoToOrigin.setVisibility(View.VISIBLE);
                            mRlMapSwitch.setVisibility(View.VISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                            mExpandState = 1;
                            handleOverlay();
                        }
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Back to the height saved in initData.
                    mRlMapOverLayLayoutParams.height = mInitialRlMapOverLayHeight;
                    mRlMapOverlay.requestLayout();
                    mRlMapOverlay.invalidate();
                } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // 获取Display对象
                    Display display = getWindowManager().getDefaultDisplay();
                    // Half-expanded overlay height is half the display height minus 180 px; a 2400
                    // px display gives 1020 px.
                    int visibleHeight = display.getHeight() / 2 - (180);
                    mRlMapOverLayLayoutParams.height = visibleHeight;
                    mRlMapOverlay.requestLayout();
                    mRlMapOverlay.invalidate();
                }

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // 当前距离顶部的距离
                KLog.d("slideOffset === " + slideOffset);

                // The code treats slideOffset as a pixel distance: it compares the value with 200
                // and uses it directly as the overlay height. A rising offset sets mIsUpglide
                // false, a falling one sets it true, and an unchanged one clears mIsScrollEnable,
                // which makes the next settle skip the settling rule.
                if (slideOffset > mLastSlideOffset) {
                    mIsUpglide = false;
                    mIsScrollEnable = true;
                } else if (slideOffset < mLastSlideOffset) {
                    mIsUpglide = true;
                    mIsScrollEnable = true;
                } else {
                    mIsScrollEnable = false;
                }

                // 偏移量小于200时显示标题栏
                if (slideOffset < 200) {
                    // Near the top, the sheet gets a plain white background and the title bar
                    // shows. Lower down, it uses the rounded white drawable and hides the title.
                    llTitle.setVisibility(View.VISIBLE);
                    mBottomSheet.setBackgroundColor(Color.parseColor("#FFFFFF"));

                } else {
                    llTitle.setVisibility(View.GONE);
                    mBottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    mBottomSheet.setBackgroundResource(R.drawable.white_top_16_radius_solid);
                }


                mLastSlideOffset = slideOffset;
                // Example: an offset of 600 px and an 8 dp radius of 24 px give an overlay 624 px
                // tall.
                mRlMapOverLayLayoutParams.height = (int) slideOffset + backGroundTopRadius;
                mRlMapOverlay.requestLayout();
                mRlMapOverlay.invalidate();
            }
        });

        // The toolbar back button closes the screen directly, without the result that
        // handleCloseActivity sets.
        mToolBar.setOnClickListener(v -> closeActivity());

        // 小眼睛
        imPwd.setOnClickListener(v -> {
            // Switches between masked text and the real passwords from mHardwareInfoDetailsBean,
            // which getDeviceDetails fills. A password that is empty keeps its current text in
            // both directions; only non-empty ones are masked or revealed.
            if (isOpen) {
                isOpen = false;

                imPwd.setImageResource(R.drawable.ic_preview_close);

                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                    tvInitialPwd.setText("**********");
                }

                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                    tvAbutmentPwd.setText("**********");
                }

            } else {
                isOpen = true;
                imPwd.setImageResource(R.drawable.ic_preview);
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                    tvInitialPwd.setText(mHardwareInfoDetailsBean.getManualPwd());
                }
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                    tvAbutmentPwd.setText(mHardwareInfoDetailsBean.getDockingPwd());
                }

            }

        });

        // 开门
        tvOpen.setOnClickListener(v -> {
            // Sends the event id and mDeviceId, which setInfo sets. A failure code shows the
            // server's message, and a parse error shows the exception message.
            Map<String, String> nameValuePairs = new HashMap<>();
            nameValuePairs.put("eventId", mAlarmId);
            nameValuePairs.put("deviceId", mDeviceId);
            ReqUtils.getService().openTheDoor(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> entityObject = response.body();
                        if (CodeUtils.isSuccess(entityObject.getCode())) {
                            showInfo("开门成功！");
                        } else {
                            showInfo(entityObject.getMessage());
                        }
                    } catch (Exception e) {
                        showInfo(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    showException();
                }
            });
        });


        // 评论
        tvComment.setOnClickListener(v -> {
            // Both comment entry points check the same permission flag and reset maxSize to the
            // four-picture limit before opening the dialog.
            if (!ShareUtils.getIBoolean("hasAlarmCommentPermission")) {
                showInfo("暂无权限");
                return;
            }
            maxSize = 4;
            showCommentView();
        });
        // 评论
        rlComment.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasAlarmCommentPermission")) {
                showInfo("暂无权限");
                return;
            }
            maxSize = 4;
            showCommentView();
        });
        // 动态
        tvDynamic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("alarmId", mAlarmId);
            skipActivity(LocationDynamicActivity.class, bundle);
        });
    }

    /**
     * Builds a new comment dialog on each call. mPicList is cleared first, so pictures from an
     * earlier dialog never carry over. The new GridViewAdapter works on that list, and
     * onActivityResult appends to it and notifies the adapter.
     */
    private void showCommentView() {
        mPicList.clear();
        View contentView = mLayoutInflater.inflate(R.layout.dialog_comment, null);
        ClearEditText edtReport = contentView.findViewById(R.id.edt_report);
        TextView tvSend = contentView.findViewById(R.id.tv_send);
        TextView currentLength = contentView.findViewById(R.id.current_length);
        mGridView = contentView.findViewById(R.id.gridView);

        mGridViewAdapter = new GridViewAdapter(this, mPicList);

        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only positions at or past the end of mPicList open the picture chooser; a tap on an
            // existing picture does nothing here.
            if (position >= mPicList.size()) {
                handleAddPic();
            }
        });

        edtReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted; "  ab " shows 2.
                currentLength.setText(s.toString().trim().length() + "");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSend.setOnClickListener(v -> {
            // The keyboard is hidden before submitting so the loading indicator and toasts are not
            // covered.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(edtReport.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 如果图片集合有图片，先上传图片，获取图片链接，再上传提交
            if (mPicList.size() > 0) {
                showLoading();

                // Every picture becomes a part named files in one multipart form. The reply's
                // result is a list of strings, which is then sent as images in the comment
                // request.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                for (int i = 0; i < mPicList.size(); i++) {
                    File file = new File(mPicList.get(i));
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
                }

                KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
                ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        EntityObject<List<String>> entityObject = response.body();
                        // Here, success means code 200 exactly, not the CodeUtils.isSuccess check
                        // used elsewhere.
                        if (entityObject != null && entityObject.getCode() == 200) {
                            KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                            List<String> data = entityObject.getResult();
                            Map<String, Object> map = new HashMap<>();
                            map.put("eventId", mAlarmId);
                            // With pictures attached, the text may be empty. content falls back to
                            // an empty string, and the comment is still sent.
                            if (edtReport.getText() != null) {
                                map.put("content", edtReport.getText().toString());
                            } else {
                                map.put("content", "");
                            }
                            map.put("images", data);

                            String params = new Gson().toJson(map);

                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
                            ReqUtils.getService().addComment(requestBody).enqueue(new Callback<EntityObject<Object>>() {
                                @Override
                                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                                    // Closes the loading indicator shown at submit, whatever the
                                    // second request returns.
                                    showLoadSuccess();
                                    try {
                                        // A saved comment closes the dialog and reloads the
                                        // activity log so the new entry shows up there.
                                        if (response.body().getCode() == 200) {
                                            showInfo("记录成功！");
                                            dismissBottomDialog();
                                            alarmDetailDynamic();
                                        } else {
                                            showError("记录失败！");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                                    showLoadSuccess();
                                    showError("记录失败！");
                                }
                            });


                        } else {
                            showLoadSuccess();
                            showError("记录失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                        showLoadSuccess();
                        KLog.e("onFailure:" + t.getMessage());
                        showException();
                    }
                });
            } else {
                Editable reportEdt = edtReport.getText();
                Objects.requireNonNull(reportEdt);
                // Without pictures, the text must be non-empty. It is not trimmed here, so a
                // comment made only of spaces is still sent.
                if (reportEdt.toString().equals("")
                ) {
                    showInfo("请输入记录内容！");
                } else {
                    showLoading();
                    Map<String, String> nameValuePairs = new HashMap<>();
                    nameValuePairs.put("eventId", mAlarmId);
                    if (edtReport.getText() != null) {
                        nameValuePairs.put("content", edtReport.getText().toString());
                    } else {
                        nameValuePairs.put("content", "");
                    }


                    String params = new Gson().toJson(nameValuePairs);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
                    ReqUtils.getService().addComment(requestBody).enqueue(new Callback<EntityObject<Object>>() {
                        @Override
                        public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                            showLoadSuccess();
                            if (response.body() != null && response.body().getCode() == 200) {
                                showInfo("记录成功！");
                                dismissBottomDialog();
                                alarmDetailDynamic();
                            } else {
                                showError("记录失败！");
                            }
                        }

                        @Override
                        public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                            showLoadSuccess();
                            showError("记录失败！");
                        }
                    });
                }
            }

        });
        // The field gets focus after showBottomDialog, and the keyboard is requested 300 ms later
        // through mHandler.
        showBottomDialog(contentView);
        edtReport.setFocusable(true);
        edtReport.setFocusableInTouchMode(true);
        edtReport.requestFocus();
        mHandler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) edtReport.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtReport, 0);
        }, 300);
    }

    // 图片处理

    private int maxSize = 4;

    /**
     * Lets the user add pictures from the camera or the album. Both options first set maxSize to
     * the free slots; with two pictures already attached that is 2. The camera screen gets the
     * number as takeLimitCounts and answers to request code 909; the album uses it as
     * maxSelectNum.
     */
    private void handleAddPic() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = contentView.findViewById(R.id.take_picture);
        TextView album = contentView.findViewById(R.id.album);
        TextView cancel = contentView.findViewById(R.id.cancel);
        takePicture.setOnClickListener(v -> {
            maxSize = 4 - mPicList.size();

            getWindow().getDecorView().clearFocus();

            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSize);
            skipActivityForResult(CameraActivity.class, bundle, 909);
            bottomDialog.dismiss();
        });
        album.setOnClickListener(v -> {
            maxSize = 4 - mPicList.size();
            initPictureSelector();
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The chooser is stretched to the full screen width and pinned to the bottom with its own
        // window animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        cancel.setOnClickListener((view) -> bottomDialog.dismiss());
    }

    /**
     * Multi-select album limited to maxSize. The result comes back through onActivityResult with
     * PictureConfig.CHOOSE_REQUEST, where each item's compressed path is added to mPicList.
     */
    private void initPictureSelector() {
        // 进入相册
        PictureSelector.create(AlarmDetailsNewActivity.this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(maxSize)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMinSecond(10)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Finished events (mProcessState 2) show the finished overlay with a dark tint; #50000000 is
     * black with alpha 0x50, about 31 percent. Other states only clear the tint and leave the
     * finished overlay's visibility as it was.
     */
    public void handleOverlay() {
        if (mProcessState == 2) {
            mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
            mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
        } else {
            mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * The result is set through handleCloseActivity before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        handleCloseActivity();
        super.onBackPressed();
    }

    /**
     * The two requests run independently and either may answer first. Details update the panel and
     * start further loads; tracks update the map and the stats.
     */
    public void refreshData() {
        getAlarmDetails();
        getTracks();
    }

    /**
     * The loading indicator shown here is closed by showLoadSuccess on failure. After a success it
     * stays up until the reply of alarmDetailDynamic closes it.
     */
    private void getAlarmDetails() {
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("eventId", mAlarmId);
        showLoading();
        ReqUtils.getService().getEventDetails(nameValuePairs).enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                try {
                    EntityObject<EventDetailsInfoBean> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mEventDetailsInfoBean = entityObject.getResult();
                        // setInfo runs first so mDeviceId and mDeviceTypeCode are set before the
                        // mute check and the activity log use them.
                        setInfo();
                        String deviceTypeName = mEventDetailsInfoBean.getDeviceTypeName();
                        if (deviceTypeName != null) {
                            // The mute check runs only for these three device type names; for any
                            // other type the silence button is never revealed.
                            if (deviceTypeName.equals("烟感") || deviceTypeName.equals("电感")
                                    || deviceTypeName.equals("红外烟感")) {
                                judgeSupportMute();
                            }
                        }
                        // 获取事件动态信息
                        alarmDetailDynamic();
                        // getDeviceDetails reads the device id from mEventDetailsInfoBean, which
                        // the line above assigned.
                        getDeviceDetails();
                    } else {
                        showLoadSuccess();
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    showLoadSuccess();
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    private boolean isExecuteGetCallRecord;// 是否执行了获取打电话的记录
    private String lastFirstCallRecordDate;// 第一条通话记录的日期

    // 获取进入事件详情界面前的第一条通话记录
    public void getEnterFirstCallRecord() {
        // This RxPermissions instance is reused by callEmerPhone and getCallRecord. Below Android
        // N, this method reads no baseline.
        mRxPermissions = new RxPermissions(this);
        // The call log is read only when READ_CALL_LOG is already granted; otherwise it is
        // requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                    == PackageManager.PERMISSION_GRANTED) {
                // 已获取读取通话历史记录权限
                Cursor cursor = getContentResolver().query(callUri, columns, null, null, "date DESC");
                // The query is sorted by date descending, so the first row is the newest call. An
                // empty log leaves lastFirstCallRecordDate null.
                if (cursor.moveToFirst()) {
                    lastFirstCallRecordDate = cursor.getString(cursor.getColumnIndex("date"));
                }
                cursor.close();
                KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
            } else {
                // The explanation dialog stays up while the system prompt is shown and is
                // dismissed when the answer arrives.
                PermissionsDialog permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setTitle("通话记录权限");
                permissionsDialog.setContent("事件动态需要获取通话记录权限以展示是否拨打过紧急联系人以及火警电话");
                permissionsDialog.show();
                mRxPermissions.requestEach(Manifest.permission.READ_CALL_LOG)
                        .subscribe(permission -> {
                            KLog.e(permission.name);
                            permissionsDialog.dismiss();
                            if (permission.granted) {
                                // 已获取读取通话历史记录权限
                                Cursor cursor = getContentResolver().query(callUri, columns, null, null, "date DESC");
                                // Same read as the granted path above, run only after the
                                // permission is granted here.
                                if (cursor.moveToFirst()) {
                                    lastFirstCallRecordDate = cursor.getString(cursor.getColumnIndex("date"));
                                }
                                cursor.close();
                                KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，并且选中“下次不再询问”
                                ToastUtils.showInfo("请打开app内电话权限");
                            }
                        });
            }
        }
    }

    // 拨打紧急联系人
    public void callEmerPhone(String phoneNum) {
        // Uses mRxPermissions created in getEnterFirstCallRecord. From Android M, the call is
        // placed only once CALL_PHONE is granted; a denial marked not to ask again shows a hint
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(permission -> {
                        KLog.e(permission.name);
                        if (permission.granted) {
                            // 已获取拨打权限
                            handleCallPhone(phoneNum);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，并且选中“下次不再询问”
                            ToastUtils.showInfo("请打开app内电话权限");
                        }
                    });
        } else {
            handleCallPhone(phoneNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // 从打电话的回调回来执行此处代码
        if (isExecuteGetCallRecord) {
            // Runs one second after every resume while the flag is set. The flag is cleared only
            // when getCallRecord finds a matching new call, so later resumes keep checking until
            // one is found.
            mHandler.postDelayed(() -> {
                getCallRecord();
            }, 1000);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * ACTION_CALL places the call directly, which needs CALL_PHONE. Setting the flag makes the
     * next onResume read the call log.
     */
    private void handleCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(android.net.Uri.parse("tel:" + phoneNum));
        startActivity(intent);
        isExecuteGetCallRecord = true;// 拨打过电话，设置为true
    }

    /**
     * Reports the emergency call with eventType 1, the contact name with spaces removed, the phone
     * and mCallEmerStatus. The activity log reloads on any reply, success or not, and a failed
     * request is ignored.
     */
    private void handleFeedbackCallEmer() {
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("eventId", mAlarmId);
        nameValuePairs.put("eventType", "1");
        nameValuePairs.put("deviceId", mDeviceId);
        nameValuePairs.put("name", mEmerNameParams.replace(" ", ""));
        nameValuePairs.put("phone", mEmerPhoneParams);
        nameValuePairs.put("status", mCallEmerStatus);
        ReqUtils.getService().feedbackCallEmer(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                alarmDetailDynamic();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Columns read from the call log; getCallRecord looks each one up by its name.
     */
    private String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};

    /**
     * Needs READ_CALL_LOG and shows a hint without it. Reads only the newest call-log entry and
     * compares it with the chosen contact and the stored baseline date.
     */
    private void getCallRecord() {
        if (!mRxPermissions.isGranted(Manifest.permission.READ_CALL_LOG)) {
            showInfo("无法获取通话记录，请授予权限");
            return;
        }
        Cursor cursor = getContentResolver().query(callUri, columns, null, null, "date DESC");
        // The loop body returns on its first pass, so it only handles an empty log: close the
        // cursor and return.
        while (!cursor.moveToFirst()) {
            // 第一项（也就是最新的通话记录）是空，则返回
            cursor.close();
            return;
        }
        String number = cursor.getString(cursor.getColumnIndex("number"));
        String date = cursor.getString(cursor.getColumnIndex("date"));
        String date2 = cursor.getString(cursor.getColumnIndex("date"));
        long duration = cursor.getInt(cursor.getColumnIndex("duration"));
        cursor.close();
        // Any nonzero duration counts as answered, and zero counts as unanswered; the status is
        // set even when the call does not match below.
        if (duration > 0) {
            mCallEmerStatus = "已接听";
        } else {
            mCallEmerStatus = "未接听";
        }
        // 当通话记录号码等于联系人号码，且日期不等于上一次的通话日期
        if (number != null && number.contains(mEmerPhoneParams) && !date.equals(lastFirstCallRecordDate)) {
            // Reached only when the number contains the contact's phone, so a logged number with
            // an added prefix still matches, and the date differs from the baseline, so a call
            // already in the log is not reported again. After the report, the baseline moves to
            // this call's date, so the same entry is not sent twice.
            isExecuteGetCallRecord = false;
            handleFeedbackCallEmer();
            lastFirstCallRecordDate = date;
        }
    }

    /**
     * Fills the panel from mEventDetailsInfoBean and sets mProcessState, which the sheet rule, the
     * overlays, the bottom button and location events read. The state string picks one of three
     * branches: 未处理 gives 0, 处理中 gives 1, and any other value, null included, gives 2.
     */
    private void setInfo() {
        // Device and address positions replace the initial coordinates; distance and quick
        // navigation use them.
        mDevLatLng = new LatLng(mEventDetailsInfoBean.getLat(), mEventDetailsInfoBean.getLon());
        mAddressLatLng = new LatLng(
                mEventDetailsInfoBean.getAddressLat(),
                mEventDetailsInfoBean.getAddressLon()
        );

        String processState = mEventDetailsInfoBean.getProcessState();
        KLog.e("processState:" + processState);
        String handlerName = mEventDetailsInfoBean.getHandler();
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone();
        String alarmTime = mEventDetailsInfoBean.getCreateAt();
        String deviceName = mEventDetailsInfoBean.getDeviceTypeName();
        mDeviceId = mEventDetailsInfoBean.getDeviceId();
        mDeviceTypeCode = mEventDetailsInfoBean.getDeviceTypeCode();
        mIsReconfirm = mEventDetailsInfoBean.getIsReconfirm();
        int testType = mEventDetailsInfoBean.getAlarmTestStatus();


        // Mainframe devices point the contact action at the duty room, matching the
        // rl_call_contact branch in onViewClicked.
        if ("mainframe".equals(mDeviceTypeCode)) {
            mIvContactHint.setImageResource(R.drawable.duty_room_phone_icon);
            mTvContactHint.setText("值班室电话");
        }

        KLog.e("是否已更改状态：" + "处理中".equals(processState));

        if ("未处理".equals(processState)) {
            // Every branch removes mRunnable first, so repeated refreshes never stack polling
            // chains. Within setInfo, only the 处理中 branch starts it again, one second later.
            mTimeHandler.removeCallbacks(mRunnable);
            mProcessState = 0;
            // 当事件状态为未处理，则底部btn为“前往现场”
            mTvBottom.setText("前往现场");
            tvStatus.setText("事件待处理…");
            // Without the disposition permission, an unhandled event offers only the comment
            // button.
            if (ShareUtils.getIBoolean("hasAlarmDispositionPermission", false)) {
                mRlBottomBtn.setVisibility(View.VISIBLE);
            } else {
                mRlBottomBtn.setVisibility(View.GONE);
                rlComment.setVisibility(View.VISIBLE);
            }

        } else if ("处理中".equals(processState)) {
            // The dynamics entry shows for in-progress and finished events alike.
            llDynamic.setVisibility(View.VISIBLE);
            mTimeHandler.removeCallbacks(mRunnable);
            mTimeHandler.postDelayed(mRunnable, 1000);
            // 当事件状态为处理中，底部btn显示“现场反馈”或“再次确认”
            mRlBottomBtn.setVisibility(View.VISIBLE);
            mProcessState = 1;
            // 当事件状态为处理中，且当前事件的情况还需要再次确认时，则底部btn为“再次确认”
            if (mIsReconfirm != 0) {
                mTvBottom.setText("再次确认");
            } else {
                mTvBottom.setText("现场反馈");
            }
            // The handler's phone is compared with the stored userPhone: a match shows a plain
            // status, anyone else sees one that names the handler.
            if (handlerName != null) {
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    tvStatus.setText("正在处理中");
                } else {
                    tvStatus.setText(mEventDetailsInfoBean.getHandler() + "正在处理中");

                }
            }

        } else {
            llDynamic.setVisibility(View.VISIBLE);
            mTimeHandler.removeCallbacks(mRunnable);
            mProcessState = 2;
            mRlBottomBtn.setVisibility(View.GONE);
            rlComment.setVisibility(View.VISIBLE);
            // 当事件状态为已处理，且有失效事件权限，更多按钮才可显示
            if (ShareUtils.getIBoolean("hasAlarmInvalidPermission")) {
                mRlMore.setVisibility(View.VISIBLE);
            }
            if (handlerName != null) {
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    tvStatus.setText("处理完毕");
                } else {
                    tvStatus.setText(mEventDetailsInfoBean.getHandler() + "处理完毕");

                }
            }

        }
        // 非全展开状态时，才需要进行地图蒙层判断
        if (mExpandState != 2) {
            if (mProcessState == 2) {
                // During playback this returns from setInfo, which also skips every text update
                // below. The playback finish callback shows the overlay instead.
                if (mEventDetailsGaoDeHelper.mPlayBackIsRunning) {
                    return;
                }
                mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
            } else {
                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        // 底部状态描述
        mTvProcessState.setText(processState);
        // A known handler brings up the call-handler row. The quick call is hidden when the
        // handler is the current user.
        if (handlerName != null) {
            mTvNameHandler.setVisibility(View.VISIBLE);
            mLlCallHandler.setVisibility(View.VISIBLE);
            if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                rlQuickPerson.setVisibility(View.GONE);
            } else {
                rlQuickPerson.setVisibility(View.VISIBLE);
            }
            mTvNameHandler.setText(mEventDetailsInfoBean.getHandler());
        }

        // Anyone who is not the handler loses the action button and gets the comment button,
        // overriding the state branches above.
        if (handlerPhone != null) {
            if (!handlerPhone.equals(ShareUtils.getString("userPhone"))) {
                mRlBottomBtn.setVisibility(View.GONE);
                rlComment.setVisibility(View.VISIBLE);

            }
        }

        mTvAlarmTime.setText(YJUtils.formatSpecialTime(alarmTime));
        mTvAddress.setText(mEventDetailsInfoBean.getAddressName());
        mTvAddressDetails.setText(mEventDetailsInfoBean.getAddressDetailed());
        // The parent address line appears only when there is one. onViewClicked uses the same
        // empty check to choose between the site and node detail screens.
        if (!mEventDetailsInfoBean.getParentAddressName().isEmpty()) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mEventDetailsInfoBean.getParentAddressName());
        }
        // Example: mainframe M1, device 烟感 and reason R give "M1 | 烟感 | R"; without a mainframe
        // name the text is "烟感 | R".
        String mainframName = mEventDetailsInfoBean.getMainframeName();
        if (TextUtils.isEmpty(mainframName)) {
            mTvAlarmReason.setText(deviceName + " | " + mEventDetailsInfoBean.getAlarmReason());
        } else {
            mTvAlarmReason.setText(mainframName + " | " + deviceName + " | " + mEventDetailsInfoBean.getAlarmReason());
        }


        // Disconnector events add the node. Its name goes in parentheses after the address, and
        // the second dash-separated part of its code goes into the reason; code A-03-1 gives 03. A
        // missing code shows 暂无.
        if ("disconnector".equalsIgnoreCase(mDeviceTypeCode)) {
            mTvAddress.setText(mEventDetailsInfoBean.getNodeName() == null
                    ? mEventDetailsInfoBean.getAddressName()
                    : mEventDetailsInfoBean.getAddressName() +
                    "(" + mEventDetailsInfoBean.getNodeName() + ")");
            if (mEventDetailsInfoBean.getNodeCode() != null) {
                mTvAlarmReason.setText(deviceName + " | "
                        + mEventDetailsInfoBean.getNodeCode().split("-")[1]
                        + " | " + mEventDetailsInfoBean.getAlarmReason());
            } else {
                mTvAlarmReason.setText(deviceName + " | " + "暂无" + " | " + mEventDetailsInfoBean.getAlarmReason());
            }
            if (mEventDetailsInfoBean.getNodeId() == null) {
                mLlNodeDetails.setVisibility(View.GONE);
            } else {
                mLlNodeDetails.setVisibility(View.VISIBLE);
            }
        }

        // Straight-line distance from the last stored own location to the device, treated as
        // metres. From 1000 up it is shown in km: 1234.5 gives 1.2km, and 850 gives 850.0m.
        double distance = MapUtils.calculateLineDistance(new LatLng(ShareUtils.getDouble("myLocationLat"), ShareUtils.getDouble("myLocationLon")), mDevLatLng);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (distance >= 1000) {
            mTvDistance.setText(decimalFormat.format(distance / 1000) + "km");
        } else {
            mTvDistance.setText(decimalFormat.format(distance) + "m");
        }

        String feedbackInfo = mEventDetailsInfoBean.getFeedbackInfo();
        // A null feedback becomes 未知 first, because a switch on a null String throws.
        if (feedbackInfo == null) {
            feedbackInfo = "未知";
        }

        // States 0, and 1 without reconfirmation, show the report count. Reconfirmation shows the
        // feedback tag in red. Finished events colour the tag by feedback type; an unlisted type
        // keeps the layout's colours. They also show the invalid badge when testType is 1.
        switch (mProcessState) {
            case 0:
                mTvEventCounts.setVisibility(View.VISIBLE);
                mTvFbType.setVisibility(View.GONE);
                mTvEventCounts.setText("上报次数：" + mEventDetailsInfoBean.getReportCount());
                break;
            case 1:
                if (mIsReconfirm != 0) {
                    mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                    mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                    mTvEventCounts.setVisibility(View.GONE);
                    mTvFbType.setVisibility(View.VISIBLE);
                    mTvFbType.setText(feedbackInfo);
                } else {
                    mTvEventCounts.setVisibility(View.VISIBLE);
                    mTvFbType.setVisibility(View.GONE);
                    mTvEventCounts.setText("上报次数：" + mEventDetailsInfoBean.getReportCount());
                }
                break;
            case 2:
                switch (feedbackInfo) {
                    case "火警":
                        mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                        break;
                    case "误报":
                        mTvFbType.setBackgroundResource(R.drawable.fff6e5_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#FFAA00"));
                        break;
                    case "人为触发":
                    case "测试":
                        mTvFbType.setBackgroundResource(R.drawable.ebf2fd_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#3B7DED"));
                        break;
                    case "大功率电器充电":
                        mTvFbType.setBackgroundResource(R.drawable.c7af14_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#C7AF14"));
                        break;
                    case "电瓶车违规充电":
                    case "安全隐患":
                        mTvFbType.setBackgroundResource(R.drawable.fff2ea_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#FF7E33"));
                        break;
                }
                mTvEventCounts.setVisibility(View.GONE);
                mTvInvalidEvent.setVisibility(testType == 1 ? View.VISIBLE : View.GONE);
                mTvFbType.setVisibility(View.VISIBLE);
                mTvFbType.setText(feedbackInfo);
                break;
        }

        // The report-count text is set in every state, separately from the count shown in the tag
        // area.
        mTvRecordCounts.setText(mEventDetailsInfoBean.getReportCount() + "次");
    }

    /**
     * Loads the activity log for type alarm. showLoadSuccess runs on every response, closing a
     * loading indicator left by getAlarmDetails or a comment submit.
     */
    private void alarmDetailDynamic() {
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("eventId", mAlarmId);
        nameValuePairs.put("type", "alarm");
        ReqUtils.getService().getEventDynamics(nameValuePairs).enqueue(new Callback<EntityObject<List<AlarmEventDynamicsBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<AlarmEventDynamicsBean>>> call, Response<EntityObject<List<AlarmEventDynamicsBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<AlarmEventDynamicsBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<AlarmEventDynamicsBean> result = entityObject.getResult();
                        mList.clear();
                        mList.addAll(result);
                        // The adapter gets the current details and device type before
                        // notifyDataSetChanged, so the refreshed rows draw with them.
                        mAlarmDynamicAdapter.setAlarmData(mEventDetailsInfoBean);
                        mAlarmDynamicAdapter.setDeviceType(mDeviceTypeCode);
                        mAlarmDynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<AlarmEventDynamicsBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;

    /**
     * 获取当前硬件信息
     */
    public void getDeviceDetails() {
        // Called only after the details load, since it reads the device id from them. The password
        // block appears only when the pwdqRoot flag is set, the screen was opened with inHand or
        // the event is 处理中, and at least one password is non-empty. Each row shows only for its
        // own non-empty password, masked at first.
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("deviceId", mEventDetailsInfoBean.getDeviceId());
        ReqUtils.getService().getDeviceDetails(nameValuePairs).enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                try {
                    EntityObject<HardwareInfoDetailsBean> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mHardwareInfoDetailsBean = entityObject.getResult();
                        if (ShareUtils.getIBoolean("pwdqRoot")) {
                            if (inHand != null || mEventDetailsInfoBean.getProcessState().equals("处理中")) {
                                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())
                                        || !TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                                    rlPwd.setVisibility(View.VISIBLE);

                                    // 手动密码
                                    if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                                        llInitial.setVisibility(View.VISIBLE);
                                        tvInitialPwd.setText("**********");
                                    }

                                    // 对接密码
                                    if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                                        llAbutment.setVisibility(View.VISIBLE);
                                        tvAbutmentPwd.setText("**********");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareInfoDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * The result is stored in resultTrack for the network-state poll and passed to the helper with
     * setData for drawing. For finished events the stats panel is filled: mileage is divided by
     * 1000, durations go through getFormatTimeConsuming, and the site time is hidden when it is 0.
     */
    private void getTracks() {
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("eventId", mAlarmId);
        ReqUtils.getService().getEventTracks(nameValuePairs).enqueue(new Callback<EntityObject<EventPlaybackBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                try {
                    EntityObject<EventPlaybackBean> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        EventPlaybackBean result = entityObject.getResult();
                        resultTrack = result;
                        if ("已处理".equals(result.getEventProcessState())) {
                            llDynamic.setVisibility(View.VISIBLE);
                            mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000) + "");
                            int siteDuration = result.getSiteDuration();
                            mLlResponseTime.setVisibility(View.VISIBLE);
                            mLlSiteTimeConsuming.setVisibility(siteDuration == 0 ? View.GONE : View.VISIBLE);
                            mTvSiteTimeConsuming.setText(getFormatTimeConsuming(siteDuration));
                            mTvTotalTimeConsuming.setText(getFormatTimeConsuming(result.getTotalDuration()));
                            mTvResponseTime.setText(getFormatTimeConsuming(result.getVerifyTime()));
                        } else if ("处理中".equals(result.getEventProcessState())) {
                            llDynamic.setVisibility(View.VISIBLE);
                        }
                        // 绘制轨迹
                        mEventDetailsGaoDeHelper.setData(result);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventPlaybackBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Treats the input as seconds and splits it into hours, minutes and seconds. Each part goes
     * through YJUtils.doubleDateNumber, and the parts are joined with colons. Example: 3725 gives
     * hour 1, remainder 125, minute 2, second 5. Hours are not capped, so 90000 gives hour 25.
     */
    private String getFormatTimeConsuming(int timeConsuming) {
        String hour = "" + timeConsuming / (60 * 60);
        int remainder = timeConsuming % (60 * 60);
        String minute = "" + remainder / 60;
        String second = "" + remainder % 60;

        return String.format("%s:%s:%s", YJUtils.doubleDateNumber(hour), YJUtils.doubleDateNumber(minute), YJUtils.doubleDateNumber(second));
    }

    // GPS定位服务是否开启
    private boolean getLocStatue() {
        // Checks only the GPS provider; with GPS off, network location still counts as off here.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 前往现场
     */
    private void alarmToScene() {
        // The button stays disabled until the request answers, which blocks repeat taps. Without
        // GPS the request carries status 5 and no coordinates; otherwise it sends the stored
        // coordinates and status 0.
        mTvBottom.setEnabled(false);
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("alarmId", mAlarmId);
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        if (!getLocStatue()) {
            showInfo("未打开定位服务或App定位权限未开启");
            nameValuePairs.put("positionStatus", "5");
            nameValuePairs.put("gpsStatus", "5");
        } else {
            nameValuePairs.put("lat", "" + lat);
            nameValuePairs.put("lon", "" + lon);
            nameValuePairs.put("positionStatus", "0");
            nameValuePairs.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().alarmToScene(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                mTvBottom.setEnabled(true);
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Success refreshes this screen and, through EventBus, tells the all and
                        // unhandled lists and the count screen to reload.
                        refreshData();
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getAlarmCounts"));
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        showException();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                mTvBottom.setEnabled(true);
            }
        });
    }

    /**
     * One handler for every bound click, chosen by view id. Several branches read
     * mEventDetailsInfoBean and need the details to have loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_go_to_origin, R.id.rl_map_switch, R.id.ll_node_details,
            R.id.tv_bottom, R.id.rl_device_change, R.id.rl_call_contact, R.id.event_play,
            R.id.rl_more, R.id.ll_device_info, R.id.ll_call_handler, R.id.ll_bottom_content,
            R.id.rl_quick_navigation, R.id.rl_to_report_record, R.id.tv_to_silence, R.id.rl_quick_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleCloseActivity();
                break;
            case R.id.ll_bottom_content: // 场所或者站点详情
                if (mEventDetailsInfoBean == null) {
                    return;
                }
                // addressStatus 4 opens the deleted-address dialog instead of a detail screen; the
                // permission check applies only to the detail screens.
                if (mEventDetailsInfoBean.getAddressStatus() == 4) {
                    showAddressDelDialog();
                } else {
                    if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
                    recordsBean.setId(mEventDetailsInfoBean.getAddressId());
                    bundle.putSerializable("data", recordsBean);
                    if (mEventDetailsInfoBean.getParentAddressName().isEmpty()) {
                        skipActivity(SiteDetailActivity.class, bundle);
                    } else {
                        skipActivity(SiteNodeDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_go_to_origin:
                // Spins the refresh icon, re-centres the map and reloads both details and tracks.
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefresh.startAnimation(rotate);
                mEventDetailsGaoDeHelper.goToOrigin();
                refreshData();
                break;
            case R.id.ll_device_info: // 硬件信息
                if (mEventDetailsInfoBean != null) {
                    // deviceFlag 1 marks a deleted device. A dialog shows its IMEI and can copy
                    // it, instead of opening hardware info.
                    if (mEventDetailsInfoBean.getDeviceFlag() == 1) {
                        initCancelSureRxdialog(1);
                        mRxDialogSureCancel.setTitle("该设备已被删除");
                        mRxDialogSureCancel.setContent("设备{" + mEventDetailsInfoBean.getImei() + "}已被删除");
                        mRxDialogSureCancel.setContentGravityCenter();
                        mRxDialogSureCancel.setContentColor("#666666");
                        mRxDialogSureCancel.setCancel("复制编号");
                        mRxDialogSureCancel.setSure("我知道了");
                        mRxDialogSureCancel.setCancelListener(v -> {
                            mRxDialogSureCancel.dismiss();
                            showSuccess("复制成功！");
                            YJUtils.copyText("编号", mEventDetailsInfoBean.getImei());
                        });
                        mRxDialogSureCancel.setSureListener(v -> {
                            mRxDialogSureCancel.dismiss();
                        });
                        mRxDialogSureCancel.show();
                    } else {
                        if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                            showInfo("暂无权限");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", mEventDetailsInfoBean.getDeviceId());
                        if ("mainframe".equals(mDeviceTypeCode)) {
                            bundle.putString("deviceType", mDeviceTypeCode);
                        }
                        skipActivity(HardwareInfoActivity.class, bundle);
                    }
                } else {
                    // When details have not loaded, hardware info opens with mDeviceId instead.
                    if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", mDeviceId);
                    if ("mainframe".equals(mDeviceTypeCode)) {
                        bundle.putString("deviceType", mDeviceTypeCode);
                    }
                    skipActivity(HardwareInfoActivity.class, bundle);
                }
                break;
            case R.id.ll_node_details: // 点位详情
                Bundle bundleNode = new Bundle();
                bundleNode.putString("deviceId", mDeviceId);
                bundleNode.putString("nodeId", mEventDetailsInfoBean.getNodeId());
                bundleNode.putInt("switchStatus", 1);
                bundleNode.putString("nodeName", mEventDetailsInfoBean.getNodeName());
                bundleNode.putString("nodeCode", mEventDetailsInfoBean.getNodeCode());
                // The deviceType extra is 微羽 only when device details have loaded with that firm;
                // otherwise it is empty.
                if (mHardwareInfoDetailsBean != null) {
                    if (mHardwareInfoDetailsBean.getFirm().equals("微羽")) {
                        bundleNode.putString("deviceType", "微羽");
                    } else {
                        bundleNode.putString("deviceType", "");
                    }
                } else {
                    bundleNode.putString("deviceType", "");
                }
                skipActivity(BreakerNodeDetailsActivity.class, bundleNode);
                break;
            case R.id.tv_to_silence:
                initCancelSureRxdialog(1);
                // Silencing is sent only after the confirmation dialog is accepted.
                TextView contentView = mRxDialogSureCancel.getContentView();
                mRxDialogSureCancel.setTitle("该硬件使用缓存命令方式，需等待一定时间，请核实现场情况，确认是否需要进行消音？");
                contentView.setText("注：等待时间长短与硬件通讯方式及心跳周期等有关");
                contentView.setTextColor(Color.parseColor("#666666"));
                contentView.setTextSize(13);
                mRxDialogSureCancel.setSureListener(v -> {
                    handleDeviceSilence();
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
                break;
            case R.id.ll_call_handler:
            case R.id.rl_quick_person:
                handleCallHandler();
                break;
            case R.id.rl_device_change: // 呼叫119
                handleCallHelp();
                break;
            case R.id.rl_call_contact:
                // Mainframe events call the duty room; all other types load the emergency
                // contacts.
                if ("mainframe".equals(mDeviceTypeCode)) {
                    handleCallDutyRoom();
                } else {
                    getTenantList();
                }
                break;
            case R.id.rl_map_switch: // 切换地图
                // mIsPlayBack is set around the collapse so the sheet callback ignores it, and it
                // is cleared at the end of the same click.
                mIsPlayBack = true;
                // 收起底部sheet
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandState = 0;
                mEventDetailsGaoDeHelper.setStandardMap(!mIsStandardMap);
                mIsStandardMap = !mIsStandardMap;
                // The label names the map type the next tap switches to.
                if (mIsStandardMap) {
                    mIvMapSwitch.setImageResource(R.drawable.icon_satellite_map);
                    mTvMapSwitch.setText("卫星地图");
                } else {
                    mIvMapSwitch.setImageResource(R.drawable.icon_standard_map);
                    mTvMapSwitch.setText("标准地图");
                }
                mIsPlayBack = false;
                break;
            case R.id.event_play: // 回放
                mEventDetailsGaoDeHelper.startPlayback();
                break;
            case R.id.rl_more:
                handleMore();
                break;
            case R.id.rl_quick_navigation:
                YJUtils.handleQuickNavigation(this, mAddressLatLng.latitude,
                        mAddressLatLng.longitude, "预警设备位置", mAlarmId);
                break;
            case R.id.rl_to_report_record:
                Bundle bundle = new Bundle();
                bundle.putString("alarmId", mAlarmId);
                bundle.putString("deviceType", mDeviceTypeCode);
                bundle.putString("reportCounts", mEventDetailsInfoBean.getReportCount() + "");
                skipActivity(AlarmReportRecordActivity.class, bundle);
                break;
            // Goes on only when isFastDoubleShake returns true. A finished event (state 2) has no
            // case here, so the tap does nothing.
            case R.id.tv_bottom:
                // 底部按钮，前往现场或现场反馈，设置单点击间隔
                if (isFastDoubleShake()) {
                    KLog.e("processState:" + mProcessState);
                    mBottomSheet.clearFocus();

                    switch (mProcessState) {
                        case 0:// 事件未处理
                            // The db_track flag is stored before the request, whatever the request
                            // returns.
                            ShareUtils.putBoolean("db_track", true);
                            alarmToScene();
                            break;
                        case 1:// 事件处理中
                            Bundle bundle1 = new Bundle();
                            // Battery-car alarms go to the electro feedback screen and need their
                            // own permission. Other events go to the reconfirmation or the normal
                            // feedback screen, chosen by mIsReconfirm.
                            if (mEventDetailsInfoBean.isBatteryCarAlarmFlag()) {
                                // 电瓶车充电报警反馈
                                if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")) {
                                    showInfo("暂无权限");
                                    return;
                                }
                                bundle1.putString("exceptionId", mAlarmId);
                                bundle1.putString("type", "isAlarm");
                                ElectroFBInfo electroFBInfo = new ElectroFBInfo();
                                electroFBInfo.setAddressName(mEventDetailsInfoBean.getAddressName());
                                electroFBInfo.setPlaceName(mEventDetailsInfoBean.getPlaceName());
                                electroFBInfo.setAlarmReason(mEventDetailsInfoBean.getAlarmReason());
                                electroFBInfo.setDeviceName(mEventDetailsInfoBean.getDeviceTypeName());
                                electroFBInfo.setTime(mEventDetailsInfoBean.getCreateAt());
                                electroFBInfo.setAlarmCount(mEventDetailsInfoBean.getReportCount());
                                bundle1.putSerializable("data", electroFBInfo);
                                // Every feedback screen uses REQUEST_FOR_FEEDBACK, so
                                // onActivityResult handles them all in one branch.
                                skipActivityForResult(ElectroFBActivity.class, bundle1, REQUEST_FOR_FEEDBACK);
                            } else {
                                // 火警或者再次确认反馈
                                bundle1.putString("alarmId", mAlarmId);
                                if (mIsReconfirm == 0) {
                                    skipActivityForResult(AlarmFBActivity.class, bundle1, REQUEST_FOR_FEEDBACK);
                                } else {
                                    skipActivityForResult(AlarmConfirmFBActivity.class, bundle1, REQUEST_FOR_FEEDBACK);
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Loads the site address by id and shows it in EventAddressDelDialog. The loading indicator
     * closes first on every reply.
     */
    private void showAddressDelDialog() {
        showLoading();
        ReqUtils.getService().queryAddressDetails(mEventDetailsInfoBean.getAddressId())
                .enqueue(new Callback<EntityObject<SiteAddressBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<SiteAddressBean>> call,
                                           Response<EntityObject<SiteAddressBean>> response) {
                        showLoadSuccess();
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                SiteAddressBean bean = response.body().getResult();
                                EventAddressDelDialog addressDelDialog = new EventAddressDelDialog(AlarmDetailsNewActivity.this, bean);
                                addressDelDialog.show();
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<SiteAddressBean>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 硬件消音
     */
    private void handleDeviceSilence() {
        // Sends the silence command for this alarm; the server's message is shown either way.
        Map<String, String> nameValuePairs = new HashMap<>();

        nameValuePairs.put("alarmId", mAlarmId);

        ReqUtils.getService().deviceSilence(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    // Code 200 shows the message as success; any other code shows it as an error.
                    if (entityObject.getCode() == 200) {
                        showSuccess(entityObject.getMessage());
                    } else {
                        showError(entityObject.getMessage());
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

    /**
     * 判断是否支持消音功能
     */
    private void judgeSupportMute() {
        // First of two checks. Only a 200 reply goes on to getEventLatest, and only its 200 reply
        // reveals the silence button. Other replies and failures leave the button unchanged.
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("deviceId", mDeviceId);
        ReqUtils.getService().judgeSupportMute(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (response.body().getCode() == 200) {
                        getEventLatest();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 呼叫值班室电话
     */
    private void handleCallDutyRoom() {
        // An empty or null duty number shows a hint; otherwise the call is placed after
        // confirmation through Utils.callPhone.
        String dutyCall = mEventDetailsInfoBean.getDutyCall();
        if (TextUtils.isEmpty(dutyCall)) {
            showInfo("暂无值班室电话");
        } else {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent(dutyCall);
            mRxDialogSureCancel.setSure("呼叫");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setSureListener(v -> {
                Utils.callPhone(this, dutyCall);
                mRxDialogSureCancel.dismiss();
            });
            mRxDialogSureCancel.show();
        }
    }

    /**
     * 紧急联系人通话状态及通话记录查询地址
     */
    private String mCallEmerStatus = "未接通";
    private Uri callUri = CallLog.Calls.CONTENT_URI;


    /**
     * 呼叫处理人电话
     */
    private void handleCallHandler() {
        // Confirms, then calls the handler's phone from the details through Utils.callPhone.
        // Unlike emergency calls, no call-log follow-up is set.
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone();
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("呼叫处理人");
        mRxDialogSureCancel.setContent(handlerPhone);
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setCancelListener(v -> {
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.setSureListener(v -> {
            Utils.callPhone(this, handlerPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * 呼叫求助（请求119求助）
     */
    private void handleCallHelp() {
        // Uses its own dialog instance rather than mRxDialogSureCancel.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this, 1);
        TextView tvContent = rxDialogSureCancel.getContentView();
        tvContent.setText("温馨提示:请现场确认火情情况，如情况不属实将会影响社会秩序。");
        rxDialogSureCancel.setCancelListener(v -> {
            rxDialogSureCancel.dismiss();
        });
        // Confirming dials 119 and reports the call with callOneOneLine straight away; the
        // report's reply is ignored.
        rxDialogSureCancel.setSureListener(v -> {
            Utils.callPhone(this, "119");
            callOneOneLine();
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * 上报119呼叫记录
     */
    private void callOneOneLine() {
        // Sends the alarm id with the stored own coordinates.
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("alarmId", mAlarmId);
        nameValuePairs.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        nameValuePairs.put("lon", ShareUtils.getDouble("myLocationLon") + "");

        ReqUtils.getService().callOneOneNine(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 呼叫紧急联系人
     */
    public void getTenantList() {
        // Loads this event's emergency contacts and dials through callEmerPhone, which enables the
        // call-log follow-up.
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("type", "alarm");
        nameValuePairs.put("eventId", mAlarmId);
        ReqUtils.getService().getTenantList(nameValuePairs).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> result = entityObject.getResult();
                        // An empty or missing list shows the no-contacts hint. One contact opens a
                        // single confirm dialog, and more open a list.
                        if (result == null || result.size() == 0) {
                            showInfo("暂无紧急联系人");
                        } else if (result.size() == 1) {
                            handleCallSingleContact(result);
                        } else {
                            handleCallMultiContact(result);
                        }
                    } else if (code == 9004) {
                        // Code 9004 is treated the same as an empty list.
                        showInfo("暂无紧急联系人");
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * 单个紧急联系人
     *
     * @param result 紧急联系人列表
     */
    private void handleCallSingleContact(List<EmerContactBean> result) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setContentGravityCenter();
        EmerContactBean emerContactBean = result.get(0);
        // The contact's name and phone are stored before dialing so getCallRecord can match the
        // call and handleFeedbackCallEmer can report it.
        mEmerNameParams = emerContactBean.getName();
        mEmerPhoneParams = emerContactBean.getPhone();
        String phone = emerContactBean.getPhone();
        mRxDialogSureCancel.setTitle("呼叫紧急联系人");
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(v -> {
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.setSureListener(v -> {
            callEmerPhone(phone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * 多个紧急联系人
     *
     * @param result 紧急联系人列表
     */
    private void handleCallMultiContact(final List<EmerContactBean> result) {
        final CommonCenterDialog centerDialog = new CommonCenterDialog(this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout rlClose = view.findViewById(R.id.close_dialog);
                TextView tvContactCounts = view.findViewById(R.id.contact_counts);
                tvContactCounts.setText(result.size() + "位");
                RecyclerView rvEmerContact = view.findViewById(R.id.contacts_rv);
                rvEmerContact.setLayoutManager(new LinearLayoutManager(AlarmDetailsNewActivity.this));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(AlarmDetailsNewActivity.this);
                emerContactsAdapter.setData(result);
                // Each tap stores the tapped contact and dials; the dialog stays open until the
                // user closes it.
                emerContactsAdapter.setOnItemClickListener(position -> {
                    EmerContactBean emerContactBean = result.get(position);
                    mEmerNameParams = emerContactBean.getName();
                    mEmerPhoneParams = emerContactBean.getPhone();
                    callEmerPhone(emerContactBean.getPhone());
                });
                rvEmerContact.setAdapter(emerContactsAdapter);
                rlClose.setOnClickListener(v -> dismiss());
            }
        };
        centerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from a feedback screen also tells the all and unhandled lists to reload
        // through EventBus.
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_FOR_FEEDBACK is the request code of every feedback screen opened from tv_bottom.
        // On success the bottom button is hidden right away, before the refreshed details arrive.
        if (requestCode == REQUEST_FOR_FEEDBACK && resultCode == Activity.RESULT_OK) {
            // 反馈完成后隐藏底部按钮并刷新数据
            mRlBottomBtn.setVisibility(View.GONE);
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
        } else if (requestCode == 909 && data != null) {
            // 909 is the camera request from handleAddPic; the mediaPath extra holds the new
            // paths.
            mPicList.addAll(data.getStringArrayListExtra("mediaPath"));
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // The album adds each item's compressed path; the grid is notified only if a comment
            // dialog has been built.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                mPicList.add(selectList.get(i).getCompressPath());
            }
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Last handler position that started a track reload. Both start at 0, so the first matching
     * event is measured from 0,0 and passes the distance check.
     */
    private double lastLat;
    private double lastLon;

    /**
     * Handles handler-position events for any event id; only ids equal to mAlarmId are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHandlerLocation(HandlerLocationEvent handlerLocationEvent) {
        // 执行刷新人员位置数据回传逻辑
        List<String> eventIdList = handlerLocationEvent.getEventIdList();

        // An event without an id list, or an unhandled event, is ignored.
        if (eventIdList == null) {
            return;
        }

        if (mProcessState == 0) {
            return;
        }

        for (int i = 0; i < eventIdList.size(); i++) {
            if (mAlarmId.equals(eventIdList.get(i))) {
                double lat = handlerLocationEvent.getLat();
                double lon = handlerLocationEvent.getLon();

                LatLng latLng = new LatLng(lat, lon);
                double distance = MapUtils.calculateLineDistance(new LatLng(lastLat, lastLon), latLng);
                // A move of less than 10 m from the last position does nothing, which keeps
                // reloads down.
                if (distance < 10) {// 距离小于10米不进行轨迹更新
                    return;
                }
                KLog.e(lastLat + "==" + lat + "----------->" + lastLon + "==" + lon);
                if (lastLat == lat && lastLon == lon) {
                    return;
                }
                // The position is stored before the reload, so later events are measured from it.
                lastLat = lat;
                lastLon = lon;
                // 调用获取轨迹接口
                getRealTracks();
                break;
            }
        }
        // Clears the event's id list, but only after a scan that did not return early.
        eventIdList.clear();
    }

    /**
     * Same request as getTracks, but it is skipped while playback runs and redraws with drawTrack
     * instead of setData. Overlay and state text follow this reply's process state. resultTrack is
     * not updated here.
     */
    private void getRealTracks() {
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("eventId", mAlarmId);
        ReqUtils.getService().getEventTracks(nameValuePairs).enqueue(new Callback<EntityObject<EventPlaybackBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                try {
                    EntityObject<EventPlaybackBean> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        if (mEventDetailsGaoDeHelper.mPlayBackIsRunning) {
                            return;
                        }
                        EventPlaybackBean result = entityObject.getResult();
                        if ("已处理".equals(result.getEventProcessState())) {
                            mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000) + "");
                            int siteDuration = result.getSiteDuration();
                            mLlResponseTime.setVisibility(View.VISIBLE);
                            mLlSiteTimeConsuming.setVisibility(siteDuration == 0 ? View.GONE : View.VISIBLE);
                            mTvSiteTimeConsuming.setText(getFormatTimeConsuming(siteDuration));
                            mTvTotalTimeConsuming.setText(getFormatTimeConsuming(result.getTotalDuration()));
                            mTvResponseTime.setText(getFormatTimeConsuming(result.getVerifyTime()));
                            mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                            mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
                        } else {
                            mRlEventFinishMapOverlay.setVisibility(View.GONE);
                            mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
                        }
                        // 设置状态
                        mTvProcessState.setText(result.getEventProcessState());
                        // 绘制轨迹
                        mEventDetailsGaoDeHelper.drawTrack(result);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventPlaybackBean>> call, Throwable t) {
                showException();
            }
        });
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (null != mMapView) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Teardown order: the helper is destroyed and dropped, the polling runnable is removed and its
     * Handler dropped, then the map view and map are released before the base class runs.
     */
    @Override
    protected void onDestroy() {
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.onDestroy();
            mEventDetailsGaoDeHelper = null;
        }

        mTimeHandler.removeCallbacks(mRunnable);
        // mRunnable was removed just before, so no queued poll is left to use this field.
        mTimeHandler = null;
        if (mMapView != null) {
            mMapView.onLowMemory();
            mMapView.onDestroy();
        }
        if (mMap != null) {
            // Clears the map's cache and overlays before the reference is dropped.
            mMap.removecache();
            mMap.clear();
            mMap = null;
        }
        super.onDestroy();
    }


    /**
     * 刷新人员状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPersonStatus(PersonOnlineStatusEvent personOnlineStatus) {
        // After onDestroy the helper is null, so later events are ignored.
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.refreshPersonStatus(personOnlineStatus);
        }
    }

    /**
     * 设置DIN字体
     */
    public void setDinFace(TextView... textView) {
        // Applies the DIN font loaded in initView to every view passed in.
        for (int i = 0; i < textView.length; i++) {
            TextView btn = textView[i];
            btn.setTypeface(mDinFace);
        }
    }


    // 关闭界面
    private void handleCloseActivity() {
        // Returns the current processState string to the caller with RESULT_OK. If the details
        // never loaded, it closes without setting a result.
        if (mEventDetailsInfoBean == null) {
            closeActivity();
            return;
        }
        // 关闭时回传事件处理状态
        Intent intent = new Intent();
        intent.putExtra("processState", mEventDetailsInfoBean.getProcessState());
        setResult(Activity.RESULT_OK, intent);
        closeActivity();
    }

    private RxPermissions mRxPermissions;

    /**
     * setInfo makes rl_more visible only for finished events with the invalid-event permission.
     * testType 0 asks for confirmation before marking the event invalid; testType 1 restores it at
     * once.
     */
    private void handleMore() {
        View contentView = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView tvToEventState = contentView.findViewById(R.id.tv_turn_to_event_state);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        final int testType = mEventDetailsInfoBean.getAlarmTestStatus();
        // 当前事件是否为无效事件，0--正常类型，1--测试类型
        if (testType == 0) {
            tvToEventState.setText("归为无效事件");
        } else {
            tvToEventState.setText("恢复事件");
        }
        tvToEventState.setOnClickListener(v -> {
            if (testType == 0) {
                initCancelSureRxdialog(1);
                mRxDialogSureCancel.setTitle("操作确认");
                mRxDialogSureCancel.setContent("事件为非真实的预警，可将事件标记为「无效事件」。" +
                        "标记后，预警列表和数据分析将不统计该事件，" +
                        "确认标记为无效事件吗？");
                mRxDialogSureCancel.setSureListener(view -> {
                    // Set before the request so sheet callbacks are ignored. It is cleared once
                    // handleTurnToEventState gets an answer or fails.
                    mIsPlayBack = true;
                    handleTurnToEventState();
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
            } else {
                // Restoring skips the confirmation but sets mIsPlayBack in the same way.
                mIsPlayBack = true;
                handleTurnToEventState();
            }
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(contentView);
    }


    /**
     * Sends a one-element list of alarm ids with the opposite testType: 0 becomes 1, and 1 becomes
     * 0.
     */
    private void handleTurnToEventState() {
        final int testType = mEventDetailsInfoBean.getAlarmTestStatus();
        Map<String, Object> nameValuePairs = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(mAlarmId);
        nameValuePairs.put("alarmLogId", list);
        nameValuePairs.put("testType", testType == 0 ? 1 : 0);
        ReqUtils.getService().turnToAlarmEventState(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showSuccess("操作成功");
                        // On success, the local bean and the invalid badge follow the new value
                        // without reloading the details.
                        mEventDetailsInfoBean.setAlarmTestStatus(testType == 0 ? 1 : 0);
                        mTvInvalidEvent.setVisibility(testType == 0 ? View.VISIBLE : View.GONE);

                        // 刷新事件列表
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventHandledFragment", "refreshData"));

                        // 刷新无效事件列表界面
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmInvalidEventActivity", "refreshData"));

                        // 关闭底部弹窗
                        dismissBottomDialog();
                        mIsPlayBack = false;
                    } else {
                        mIsPlayBack = false;
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    mIsPlayBack = false;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                mIsPlayBack = false;
                showException();
            }
        });
    }


    /**
     * 获取当前是否显示消音按钮
     */
    private void getEventLatest() {
        // Second step of the mute check started by judgeSupportMute; a 200 reply reveals the
        // silence button, and any other reply leaves it as it was.
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("deviceId", mDeviceId);
        ReqUtils.getService().getEventLatest(nameValuePairs).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (response.body().getCode() == 200) {
                        mRlSilence.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }
}
