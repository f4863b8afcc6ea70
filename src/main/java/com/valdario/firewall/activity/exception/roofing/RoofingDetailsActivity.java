/*
 * Shows one alarm event: a map of the device and handler tracks under a draggable bottom sheet of
 * event facts, a camera preview, and actions for going to the scene, feedback, calls, silencing,
 * comments and marking the event invalid. initView prepares the map, list and player from the
 * intent's event id. initData then calls refreshData: the details response runs setInfo, the mute
 * check, the dynamics and the device details, while the tracks load alongside. setInfo turns the
 * processState text into mProcessState 0, 1 or 2, which steers buttons, overlays and location
 * handling. While an event is in progress, mRunnable polls the handler's network state.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.ITalkListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCameraParam;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.TalkResultType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.valdario.firewall.activity.alarm.AlarmReportRecordActivity;
import com.valdario.firewall.activity.alarm.LocationDynamicActivity;
import com.valdario.firewall.activity.alarm.VideoPlayActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.device.BreakerNodeDetailsActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.GridViewAdapter;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.EventPlaybackBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.dialog.EventAddressDelDialog;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 事件详情
 */
@YJViewInject(
        contentViewId = R.layout.activity_alarm_details_monitoring,
        title = "事件详情"
)
public class RoofingDetailsActivity extends ToolbarAppBaseActivity {

    TextureMapView mMapView;
    FrameLayout frameLayout;
    ImageButton btnFull;
    /**
     * Taken from mMapView in initMap after the view's onCreate has run. onDestroy clears its cache
     * and contents and then nulls it.
     */
    private AMap mMap;
    /**
     * Written only by onSlide: true when the last offset differed from the one before, false when
     * it repeated. The SETTLING branch of onStateChanged forces a snap only while this is true.
     */
    private boolean mIsScrollEnable = true;
    private MyBottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * Starts at a fixed point and is replaced in setInfo with the event's lat and lon. setInfo
     * measures the distance label from it, and the quick navigation button passes it on.
     */
    private LatLng mDevLatLng = new LatLng(22.596111, 113.99093);
    /**
     * Set by onSlide: true after an offset smaller than the previous one, false after a larger
     * one. onStateChanged reads true as a move toward a larger sheet, stepping 0 to 1 or 1 to 2.
     */
    private boolean mIsUpglide;
    /**
     * Changed only together with a setState call on mBottomSheetBehavior. setInfo leaves the map
     * overlay untouched while this is 2, so a refresh does not darken the map behind a fully
     * raised sheet.
     */
    private int mExpandState; // 0 含义: 最小 , 1 含义 : 中间 , 2 含义 : 最大
    /**
     * While true, onStateChanged returns at once. Map playback, the map switch button and the
     * invalid-event toggle set it around their own collapses so the snapping logic does not react
     * to them.
     */
    private boolean mIsPlayBack;
    /**
     * Set in setInfo: 0 for "未处理", 1 for "处理中", and 2 for any other text, null included. It
     * chooses what tv_bottom does, which overlay shows and which count or feedback tag appears.
     * refreshHandlerLocation also ignores location pushes while it is 0.
     */
    private int mProcessState;
    /**
     * Offset seen by the previous onSlide call. It starts at 0, so the first slide is compared
     * against 0.
     */
    private float mLastSlideOffset;
    /**
     * Layout params of the back icon, kept so initView can move its top margin below the status
     * bar.
     */
    private RelativeLayout.LayoutParams mIvBackLayoutParams;
    /**
     * Event id read from the "alarmId" extra. It is sent as eventId or alarmId in the requests
     * here and matched against the ids in location pushes.
     */
    private String mAlarmId;
    private RelativeLayout.LayoutParams mTopBtnParams;
    private ViewGroup.MarginLayoutParams mBottomSheetLayoutParams;
    /**
     * Copied from the details in setInfo. While the event is in progress, 0 shows "现场反馈" on the
     * bottom button and the report count; any other value shows "再次确认" and the feedback tag in
     * red.
     */
    private int mIsReconfirm;
    private EventDetailsInfoBean mEventDetailsInfoBean;
    private String mDeviceId;
    /**
     * Name and phone of the emergency contact picked in the single or multi contact dialog.
     * getCallRecord matches the newest call log number against the phone, and
     * handleFeedbackCallEmer reports both.
     */
    private String mEmerNameParams;
    private String mEmerPhoneParams;
    /**
     * Owns drawing on mMap: track data, playback, hints and person status. Created in initMap;
     * onDestroy destroys it and sets it to null.
     */
    private EventDetailsGaoDeNewHelper mEventDetailsGaoDeHelper;
    /**
     * Flipped by the map switch button. While true, the button offers the satellite map; otherwise
     * it offers the standard map.
     */
    private boolean mIsStandardMap = true; // 是否是标准地图
    /**
     * Request code for the feedback screen. A RESULT_OK reply hides the bottom button and reloads
     * the event.
     */
    private static final int REQUEST_FOR_FEEDBACK = 100;
    /**
     * Layout params of the map overlay. The bottom sheet callbacks resize them so the overlay
     * follows the sheet.
     */
    private ViewGroup.LayoutParams mRlMapOverLayLayoutParams;
    /**
     * Overlay height read in initData before any resizing. It is restored whenever the sheet
     * reports STATE_COLLAPSED.
     */
    private int mInitialRlMapOverLayHeight;
    /**
     * Runs mRunnable for status polling. onDestroy removes its callbacks and then sets it to null.
     */
    private Handler mTimeHandler = new Handler();
    /**
     * Last networkStates value from the poll; -1 until the first successful answer arrives.
     */
    private int networkStates = -1;
    private String mDeviceTypeCode;
    private List<AlarmEventDynamicsBean> mList;
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;
    /**
     * Whether the device passwords are shown in plain text. It starts masked and each imPwd tap
     * flips it.
     */
    private boolean isOpen = false;
    /**
     * Screen height stored in ShareUtils under "screenHeight". initView gives the bottom sheet
     * exactly this height.
     */
    private int mScreenHeight;
    /**
     * Status bar height from ShareUtils. It pushes the back icon and the top info view below the
     * status bar.
     */
    private int mStatusBarHeight;
    private int mSilenceType;

    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.ll_menu)
    XUILinearLayout llMenu;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_back_title)
    ImageButton mToolBar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_map_overlay)
    RelativeLayout mRlMapOverlay;
    @BindView(R.id.rl_event_finish_map_overlay)
    RelativeLayout mRlEventFinishMapOverlay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_response_time)
    TextView mTvResponseTime;
    @BindView(R.id.ll_response_time)
    LinearLayout mLlResponseTime;
    @BindView(R.id.tv_total_time_consuming)
    TextView mTvTotalTimeConsuming;
    @BindView(R.id.tv_site_time_consuming)
    TextView mTvSiteTimeConsuming;
    @BindView(R.id.ll_site_time_consuming)
    LinearLayout mLlSiteTimeConsuming;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.ll_mileage)
    LinearLayout mLlMileage;
    @BindView(R.id.ll_bottom_status)
    XUILinearLayout mLlBottomStatus;
    @BindView(R.id.tv_process_state)
    TextView mTvProcessState;
    @BindView(R.id.ll_abutment)
    LinearLayout llAbutment;
    @BindView(R.id.tv_abutment_pwd)
    TextView tvAbutmentPwd;
    @BindView(R.id.ll_initial)
    LinearLayout llInitial;
    @BindView(R.id.tv_initial_pwd)
    TextView tvInitialPwd;
    @BindView(R.id.im_pwd)
    ImageView imPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_name_handler)
    TextView mTvNameHandler;
    @BindView(R.id.rl_to_report_record)
    RelativeLayout mRlToReportRecord;
    @BindView(R.id.ll_bottom_content)
    XUILinearLayout llBottomContent;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_alarm_reason)
    TextView mTvAlarmReason;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.ll_node_details)
    LinearLayout mLlNodeDetails;
    @BindView(R.id.ll_device_info)
    RelativeLayout mLlDeviceInfo;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_alarm_time)
    TextView mTvAlarmTime;
    @BindView(R.id.tv_fb_type)
    TextView mTvFbType;
    @BindView(R.id.tv_event_counts)
    TextView mTvEventCounts;
    @BindView(R.id.tv_invalid_event)
    TextView mTvInvalidEvent;
    @BindView(R.id.tv_record_counts)
    TextView mTvRecordCounts;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.iv_map_switch)
    ImageView mIvMapSwitch;
    @BindView(R.id.tv_map_switch)
    TextView mTvMapSwitch;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_map_switch)
    XUIRelativeLayout mRlMapSwitch;
    @BindView(R.id.iv_go_to_origin)
    XUIRelativeLayout mIvGoToOrigin;
    @BindView(R.id.ll_call_handler)
    LinearLayout mLlCallHandler;
    @BindView(R.id.iv_contact_hint)
    ImageView mIvContactHint;
    @BindView(R.id.tv_contact_hint)
    TextView mTvContactHint;
    @BindView(R.id.rl_quick_person)
    RelativeLayout rlQuickPerson;
    @BindView(R.id.rl_device_change)
    RelativeLayout mRlCallNineNineOne;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.rl_call_contact)
    RelativeLayout mRlCallEmer;
    @BindView(R.id.rl_quick_navigation)
    RelativeLayout mRlQuickNavigation;
    @BindView(R.id.rl_bottom_btn)
    XUILinearLayout mRlBottomBtn;
    @BindView(R.id.rl_silence)
    RelativeLayout mRlSilence;
    @BindView(R.id.tv_to_silence)
    TextView mTvToSilence;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.img_monitoring)
    ImageView imgMonitoring;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_video_preview)
    LinearLayout llVideoPreview;
    @BindView(R.id.iv_video_preview)
    ImageView ivVideoPreview;
    @BindView(R.id.event_play)
    ImageView mEventPlay;
    @BindView(R.id.ll_top_view_des)
    LinearLayout mllTopViewDes;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment_btn)
    XUILinearLayout rlComment;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.cd_photo)
    CardView cdPhoto;
    @BindView(R.id.cd_video)
    CardView cdVideo;

    /**
     * Device IMEI from the event details. getLCRTCamera calls toUpperCase on it, so setInfo must
     * have run before any preview is played.
     */
    private String imei;
    /**
     * Raw "inHand" extra. Any non-null value lets getDeviceDetails show the password row even when
     * the event is not in progress.
     */
    private String inHand;
    /**
     * Plays the camera stream in mPlayWin. Created in initView and released with unitPlayManager
     * in onDestroy.
     */
    protected PlayManagerProxy mPlayManager;
    private PlayWindow mPlayWin;
    /**
     * The what values posted to mPlayOnlineHander by the two player listeners. Talk success and
     * failure use 7 and 8, which the handler's switch sends to its default branch.
     */
    public static final int KEY_Handler_Stream_Played = 1;
    public static final int KEY_Handler_First_Frame = 2;
    public static final int KEY_Handler_Net_Error = 3;
    public static final int KEY_Handler_Play_Failed = 4;
    public static final int KEY_Handler_Talk_Success = 7;
    public static final int KEY_Handler_Talk_failed = 8;
    public static final int Stream_Main_Type = 1;
    public static final int Stream_Assist_Type = 2;
    public static final int Stream_Third_Type = 3;
    /**
     * Created with the no-argument Handler constructor while the activity's fields are set up, so
     * it runs on that thread's looper; player callbacks reach the views through it. Every message
     * first hides the loading view. The error branches then stop only the window whose index
     * travels in msg.obj.
     */
    protected Handler mPlayOnlineHander = new Handler() {
        public void handleMessage(Message msg) {
            showLoadSuccess();
            switch (msg.what) {
                case KEY_Handler_Stream_Played:
                    int winIndex = ((Integer) msg.obj).intValue();
                    int currentSelectWndIndex = mPlayManager.getSelectedWindowIndex();
                    break;
                case KEY_Handler_First_Frame:
                    break;
                // Shows the network error and stops the failed window, leaving the other windows
                // of the play manager alone.
                case KEY_Handler_Net_Error:
                    showError("网络异常");
                    int netErrorWindowIndex = ((Integer) msg.obj).intValue();
                    stopPlay(netErrorWindowIndex);
                    break;
                case KEY_Handler_Play_Failed:
                    int playFailedWindowIndex = ((Integer) msg.obj).intValue();
                    stopPlay(playFailedWindowIndex);
                    break;
                // Repeats the work of playBatch: adds a fresh camera list and plays the current
                // page.
                case 10086:
                    mPlayManager.addCameras(getCameras());
                    mPlayManager.playCurpage();
                    break;
                default:
                    break;
            }
        }
    };
    private int screenWidth;
    private int screenHeight;
    private float dX, dY;
    private boolean isFull = false;
    private Typeface mDinFace;
    private ITalkListener iTalkListener = new ITalkListener() {
        // Maps the two talk outcomes to empty messages; other result types send nothing. The null
        // checks skip the post when the handler field is null.
        @Override
        public void onTalkResult(int winIndex, TalkResultType talkResultType, String content, int error) {
            if (talkResultType == TalkResultType.eTalkSuccess) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_Success);
                }
            } else if (talkResultType == TalkResultType.eTalkFailed) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_failed);
                }
            }
        }
    };
    private IMediaPlayListener iMediaPlayListener = new IMediaPlayListener() {

        @Override
        public void onPlayeStatusCallback(int winIndex, PlayStatusType statusType, int error) {
            // The message is obtained before the status is known and carries the window index in
            // obj. Statuses other than the four handled here are not sent.
            Message msg = Message.obtain();
            msg.obj = winIndex;
            if (statusType == PlayStatusType.eStreamPlayed) {
                msg.what = KEY_Handler_Stream_Played;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (statusType == PlayStatusType.ePlayFirstFrame) {
                msg.what = KEY_Handler_First_Frame;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (statusType == PlayStatusType.eNetworkaAbort) {
                msg.what = KEY_Handler_Net_Error;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (statusType == PlayStatusType.ePlayFailed) {
                msg.what = KEY_Handler_Play_Failed;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            }
        }

    };
    /**
     * Remembers that a weak-GPS or disconnected hint was shown. This makes the recovery hint in
     * networkStates appear only after such a problem, and only once.
     */
    private boolean isNetWork = false;
    // 评论
    private int maxSize = 4;
    private GridViewAdapter mGridViewAdapter;
    private GridView mGridView;
    /**
     * Local file paths of the pictures for the comment being written, shared with
     * mGridViewAdapter. showCommentView clears it, and onActivityResult appends camera and album
     * results.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Status sent with the emergency call feedback. getCallRecord replaces it from the newest
     * call's duration before the feedback is built.
     */
    private String mCallEmerStatus = "未接通";
    /**
     * The call log query runs twice: at start, to record the newest call date as a baseline, and
     * after a dial, to read the newest record.
     */
    private Uri callUri = CallLog.Calls.CONTENT_URI;
    private String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};
    /**
     * Last track result from getTracks. networkStates reads the handler's last GPS status from it
     * and places no hint until it is set.
     */
    private EventPlaybackBean resultTrack;
    private RoofingDynamicAdapter mRoofingDynamicAdapter;
    /**
     * Image URLs of a dynamics entry with node 0, filled by alarmDetailDynamic. The photo preview
     * opens them, or shows a notice when there are none.
     */
    private List<String> imageUrls;
    /**
     * Poll delay in milliseconds, replaced by the server's setTime on each successful poll.
     */
    private Long uploadTime = 6000l;
    // 定时查询处理人网络状态
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            networkStates();
            mTimeHandler.postDelayed(this, uploadTime);
        }
    };

    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        frameLayout = findViewById(R.id.fl_video);
        btnFull = findViewById(R.id.full);
        mPlayWin = findViewById(R.id.play_window);
        mPlayWin.setDispatchTouchEvent(false);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getExtras is used without a null check, so this screen must be started with extras
        // carrying "alarmId". "inHand" may be absent.
        Bundle bundle = getIntent().getExtras();
        mAlarmId = bundle.getString("alarmId");
        inHand = bundle.getString("inHand");
        KLog.e("alarmId: " + mAlarmId);

        // Full display size in pixels. initEvent uses it as the bounds when the video box is
        // dragged.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setToolBarHide();
        // The DIN font is loaded from assets once and applied to the four time and mileage
        // figures.
        mDinFace = Typeface.createFromAsset(this.getAssets(), "fonts/DIN.ttf");
        setDinFace(mTvMileage, mTvSiteTimeConsuming, mTvTotalTimeConsuming, mTvResponseTime);
        setShadow(mRlMapSwitch);
        setShadow(mIvGoToOrigin);
        llTitle.setVisibility(View.GONE);

        mScreenHeight = ShareUtils.getInt("screenHeight");
        mStatusBarHeight = ShareUtils.getInt("statusBarHeight");
        // The bottom sheet is made as tall as the stored screen height, so the behavior can slide
        // it up to the full screen.
        mBottomSheet.getLayoutParams().height = mScreenHeight;
        mBottomSheet.requestLayout();
        Point point = DisplayUtil.getScreenSize(this);
        mIvBackLayoutParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        // The back icon sits 13 pixels below the status bar; the value is raw pixels, not dp.
        mIvBackLayoutParams.topMargin = mStatusBarHeight + 13;
        mIvBack.requestLayout();
        mTopBtnParams = (RelativeLayout.LayoutParams) llVideo.getLayoutParams();
        // The video row's bottom margin is the screen height minus 590 dp in pixels. On a 2340 px
        // tall screen at density 3 that is 2340 - 1770 = 570 px; a shorter screen gives a negative
        // margin.
        mTopBtnParams.bottomMargin = point.y - DisplayUtil.dip2px(this, (float) 590);
        llVideo.requestLayout();
        setTopMargin(mllTopViewDes);
        mLlBottomStatus.setRadiusAndShadow(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 6), 0.5f);
        mRlBottomBtn.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);
        llMenu.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        llBottomContent.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        rlComment.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);


        // initMap must run before initData, because the map helper it creates is used by setInfo
        // and getTracks. initRv must come before any dynamics response, because alarmDetailDynamic
        // refills the adapter's list.
        initMap();
        initRv();
        // Also creates mRxPermissions, which callEmerPhone and getCallRecord use later.
        getEnterFirstCallRecord();
        // The player gets its window and both listeners before any preview tap can reach
        // playBatch. The two numbers are passed to init as they are.
        mPlayManager = new PlayManagerProxy();
        mPlayManager.init(this, 16, 1, mPlayWin);

        mPlayManager.setOnTalkListener(iTalkListener);
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener);

        originalParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        initialX = frameLayout.getX();
        initialY = frameLayout.getY();
    }

    /**
     * Stops one window of the play manager. The close and full-screen buttons pass window 0; the
     * handler passes the index from the failed callback.
     */
    private void stopPlay(int windowIndex) {
        mPlayManager.stopSingle(windowIndex);
    }

    /**
     * Adds a new single-camera list and plays the current page. It runs on every preview tap.
     */
    private void playBatch() {
        mPlayManager.addCameras(getCameras());
        mPlayManager.playCurpage();
    }

    private List<Camera> getCameras() {
        List<Camera> cameras = new ArrayList<>();
        cameras.add(getLCRTCamera());
        return cameras;
    }

    /**
     * Builds the camera from the app-wide camera token and channel 0. The upper-cased IMEI serves
     * as both the device id and the encryption key.
     */
    private Camera getLCRTCamera() {
        LCRTCameraParam lCRTCameraParam = new LCRTCameraParam();
        lCRTCameraParam.setToken(AppApplication.getCameraToken());
        lCRTCameraParam.setBateMode(0);
        lCRTCameraParam.setChannelID(0);
        lCRTCameraParam.setDeviceID(imei.toUpperCase());
        lCRTCameraParam.setEncryptKey(imei.toUpperCase());
        return new LCRTCamera(lCRTCameraParam);
    }


    /**
     * Measures the back icon with UNSPECIFIED specs to learn its height before layout. It then
     * sets the given view's top margin to the status bar height plus that height plus 24 pixels;
     * with a status bar of 80 and an icon of 66, the margin is 170.
     */
    public void setTopMargin(LinearLayout mLl) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLl.getLayoutParams();
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mIvBack.measure(w, h);
        int height = mIvBack.getMeasuredHeight();
        params.topMargin = mStatusBarHeight + height + 24;
        mLl.requestLayout();
    }

    /**
     * Gives a floating map button an 8 dp corner radius and a 6 dp shadow at half opacity.
     */
    private void setShadow(IXUILayout iXUILayout) {
        iXUILayout.setRadiusAndShadow(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 6), 0.5f);
    }

    /**
     * getMap is read only after the map view's onCreate. The helper's playback events are then
     * wired back into the sheet and overlay state.
     */
    private void initMap() {
        mMapView.onCreate(mSavedInstanceState);
        mMap = mMapView.getMap();
        mEventDetailsGaoDeHelper = new EventDetailsGaoDeNewHelper(this, mMap, 0);
        mEventDetailsGaoDeHelper.setOnPlayBackListener(new EventDetailsGaoDeNewHelper.
                OnPlayBackListener() {
            @Override
            public void onPlayFinish() {
                // Runs one second after playback ends. It clears the playback flag, then checks
                // the bound view before restoring the dark finished overlay.
                mHandler.postDelayed(() -> {
                    mIsPlayBack = false;
                    if (mRlEventFinishMapOverlay != null) {
                        mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                        mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
                    }
                }, 1000);
            }

            @Override
            public void onPlayStart() {
                // mIsPlayBack is set before the collapse, so onStateChanged ignores the state
                // change the collapse causes.
                mIsPlayBack = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandState = 0;
                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
            }

            @Override
            public void setLocationStatus(String loc) {
                // The location text is not read here; a report only reveals the dynamics section.
                if (llDynamic == null) {
                    return;
                }
                llDynamic.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Forwards the pause to the map view, which follows the activity's lifecycle calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Polls the handler's network state. The result object is turned into JSON through toString,
     * and networkStates and the next poll delay, setTime, are read from it.
     */
    private void networkStates() {
        ReqUtils.getService().networkStates(mAlarmId).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // A null body or a result that is not JSON throws into the empty catch,
                    // leaving the fields as far as they had been set.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        networkStates = jsonObject.getInt("networkStates");
                        uploadTime = jsonObject.getLong("setTime");
                        // Without a track result or helper, no hint can be placed, so the poll
                        // ends after saving the two values.
                        if (resultTrack == null || mEventDetailsGaoDeHelper == null) {
                            return;
                        }
                        // Only the first operator track flagged as handler is examined; the loop
                        // breaks after it.
                        for (int i = 0; i < resultTrack.getOperatorTracks().size(); i++) {
                            if (resultTrack.getOperatorTracks().get(i).isHandler()) {
                                // When that handler's last track point has GPS status 3, 4 or 5,
                                // the method returns without changing any hint.
                                if (resultTrack.getOperatorTracks().get(i).getTracks().size() > 0 &&
                                        (resultTrack.getOperatorTracks().get(i).getTracks().
                                                get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 3
                                        || resultTrack.getOperatorTracks().get(i).getTracks().
                                        get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 4
                                        || resultTrack.getOperatorTracks().get(i).getTracks().
                                        get(resultTrack.getOperatorTracks().get(i).getTracks().size() - 1).getGpsStatus() == 5)) {
                                    return;
                                }
                                // State 1 shows the weak-GPS hint and state 2 the disconnected
                                // hint; both set isNetWork. State 0 shows the recovery hint only
                                // if one of those came before, then clears the flag. The sequence
                                // 2, 0, 0 gives "disconnected", "recovered", then nothing.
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
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * The adapter receives mList itself. alarmDetailDynamic later clears and refills that same
     * list and then notifies the adapter.
     */
    private void initRv() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        mRoofingDynamicAdapter = new RoofingDynamicAdapter(this, mAlarmId);
        mList = new ArrayList<>();
        mRoofingDynamicAdapter.setData(mList);
        mRvDynamic.setAdapter(mRoofingDynamicAdapter);
    }

    /**
     * The behavior and the overlay's first height must be captured before refreshData, because the
     * sheet callbacks and the overlay code use them.
     */
    @Override
    protected void initData() {
        mBottomSheetBehavior = MyBottomSheetBehavior.from(mBottomSheet);
        mBottomSheetLayoutParams = (ViewGroup.MarginLayoutParams) mBottomSheet.getLayoutParams();
        mRlMapOverLayLayoutParams = mRlMapOverlay.getLayoutParams();
        mInitialRlMapOverLayHeight = mRlMapOverLayLayoutParams.height;
        refreshData();
    }

    /**
     * Starts the details and track requests together. They may answer in either order, and each
     * updates its own part of the screen.
     */
    public void refreshData() {
        getAlarmDetails();
        getTracks();
    }

    /**
     * Runs from the details callback, so mEventDetailsInfoBean is set. The password row appears
     * only when three conditions hold: the stored "pwdqRoot" flag is true; the event is in
     * progress or inHand was given; and at least one password is non-empty. Each present password
     * starts masked.
     */
    public void getDeviceDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mEventDetailsInfoBean.getDeviceId());
        ReqUtils.getService().getDeviceDetails(params).enqueue(new retrofit2.Callback<EntityObject<HardwareInfoDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                try {
                    EntityObject<HardwareInfoDetailsBean> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        mHardwareInfoDetailsBean = baseEntity.getResult();
                        if (ShareUtils.getIBoolean("pwdqRoot")){
                            if (inHand != null || mEventDetailsInfoBean.getProcessState().equals("处理中")) {
                                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd()) || !TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                                    rlPwd.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                                        llInitial.setVisibility(View.VISIBLE);
                                        tvInitialPwd.setText("**********");
                                    }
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

    @Override
    protected void initEvent() {

        // Lets the video box be dragged unless isFull is set. ACTION_DOWN stores the offset
        // between view and finger; each move places the view at the finger plus that offset,
        // clamped to the screen. A 400 px wide box on a 1080 px screen stays between x 0 and 680.
        frameLayout.setOnTouchListener((view, event) -> {
            if (isFull) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float newX = event.getRawX() + dX;
                    float newY = event.getRawY() + dY;
                    newX = Math.max(0, Math.min(newX, screenWidth - view.getWidth()));
                    newY = Math.max(0, Math.min(newY, screenHeight - view.getHeight()));
                    view.setX(newX);
                    view.setY(newY);
                    return true;

                default:
                    return false;
            }
        });

        // Corner radius in pixels. onSlide adds it to the overlay height so the overlay reaches
        // under the sheet's rounded top.
        int backGroundTopRadius = DisplayUtil.dip2px(this, (float) 8);
        // The sheet snaps between three positions, and mExpandState tracks them. STATE_COLLAPSED is
        // paired with 0 (smallest), STATE_HALF_EXPANDED with 1 (middle) and STATE_EXPANDED with 2
        // (largest). While mIsPlayBack is set,
        // state changes are ignored, so playback, map switching and the invalid-event toggle can
        // collapse the sheet without this logic stepping in.
        mBottomSheetBehavior.setBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                KLog.e("newState === " + newState);
                if (mIsPlayBack) {
                    return;
                }
                // On settling the sheet is moved exactly one step in the direction of the last
                // slide. Up goes 0→1 and 1→2. Down goes 1→0 and 2→1. mIsScrollEnable false means
                // the last onSlide did not move, so no snap is forced.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (mIsScrollEnable) {
                        if (mIsUpglide) { //上滑
                            if (mExpandState == 0) { // 最小状态时的展开 中间
                                mIvGoToOrigin.setVisibility(View.VISIBLE);
                                mRlMapSwitch.setVisibility(View.VISIBLE);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                                mExpandState = 1;
                                handleOverlay();
                            } else { // 中间状态时的展开 最大
                                mIvGoToOrigin.setVisibility(View.INVISIBLE);
                                mRlMapSwitch.setVisibility(View.INVISIBLE);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                mExpandState = 2;
                                // Reaching the largest state hides the finished overlay of a done
                                // event. handleOverlay shows it again when the sheet steps back
                                // down.
                                if (mProcessState == 2) {
                                    mRlEventFinishMapOverlay.setVisibility(View.GONE);
                                }
                            }
                        } else { // 下滑
                            if (mExpandState == 1) { // 中间收起到最小
                                mIvGoToOrigin.setVisibility(View.VISIBLE);
                                mRlMapSwitch.setVisibility(View.VISIBLE);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                mExpandState = 0;
                                handleOverlay();
                            } else { // 收起到中间
                                mIvGoToOrigin.setVisibility(View.VISIBLE);
                                mRlMapSwitch.setVisibility(View.VISIBLE);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                                mExpandState = 1;
                                handleOverlay();
                            }
                        }
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // On collapse, the overlay returns to the height captured in initData.
                    mRlMapOverLayLayoutParams.height = mInitialRlMapOverLayHeight;
                    mRlMapOverlay.requestLayout();
                    mRlMapOverlay.invalidate();
                } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Half expanded: the overlay height is half the display height minus 180 px,
                    // so a 2340 px display gives 990.
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    mRlMapOverLayLayoutParams.height = (defaultDisplay.getHeight() / 2 - 180);
                    mRlMapOverlay.requestLayout();
                    mRlMapOverlay.invalidate();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                KLog.d("slideOffset === " + slideOffset);
                // Direction comes from the change in offset: larger than before clears mIsUpglide,
                // smaller sets it, and equal turns off the next snap.
                if (slideOffset > mLastSlideOffset) {
                    mIsUpglide = false;
                    mIsScrollEnable = true;
                } else if (slideOffset < mLastSlideOffset) {
                    mIsUpglide = true;
                    mIsScrollEnable = true;
                } else {
                    mIsScrollEnable = false;
                }
                // Below 200, the title bar shows and the sheet gets a plain white background. From
                // 200 up, the title hides and the rounded white drawable is used.
                if (slideOffset < 200) {
                    llTitle.setVisibility(View.VISIBLE);
                    mBottomSheet.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    llTitle.setVisibility(View.GONE);
                    mBottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    mBottomSheet.setBackgroundResource(R.drawable.white_top_16_radius_solid);
                }
                mLastSlideOffset = slideOffset;
                // The overlay follows the sheet: its height is the offset, truncated to int, plus
                // the corner radius.
                mRlMapOverLayLayoutParams.height = (int) slideOffset + backGroundTopRadius;
                mRlMapOverlay.requestLayout();
                mRlMapOverlay.invalidate();
            }
        });

        // Closes without the processState result that handleCloseActivity and the back key set.
        mToolBar.setOnClickListener(view -> closeActivity());


        // Reads mHardwareInfoDetailsBean, which getDeviceDetails fills before this row can be
        // shown. Each tap flips between plain passwords and asterisks and swaps the eye icon.
        imPwd.setOnClickListener(view -> {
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

        // Sends the event and device ids. A non-success code shows the server message, and an
        // exception such as a null body shows the exception's message.
        tvOpen.setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("eventId", mAlarmId);
            params.put("deviceId", mDeviceId);
            ReqUtils.getService().openTheDoor(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> baseEntity = response.body();
                        if (CodeUtils.isSuccess(baseEntity.getCode())) {
                            showInfo("开门成功！");
                        } else {
                            showInfo(baseEntity.getMessage());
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

        // Both comment entries reset the picture limit to 4 before opening the same dialog.
        tvComment.setOnClickListener(v -> {
            maxSize = 4;
            showCommentView();
        });

        rlComment.setOnClickListener(v -> {
            maxSize = 4;
            showCommentView();
        });

        // Opens the dynamics page for this event id.
        tvDynamic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("alarmId", mAlarmId);
            skipActivity(LocationDynamicActivity.class, bundle);
        });
    }

    /**
     * Builds a fresh comment dialog on each call. The picture list is emptied and a new grid
     * adapter wraps it, so pictures from an earlier dialog are dropped.
     */
    private void showCommentView() {
        //清空数据
        mPicList.clear();
        View bottomView = mLayoutInflater.inflate(R.layout.dialog_comment, null);
        ClearEditText editText = bottomView.findViewById(R.id.edt_report);
        TextView tvSend = bottomView.findViewById(R.id.tv_send);
        TextView mCurrentLength = bottomView.findViewById(R.id.current_length); // 当前长度
        mGridView = bottomView.findViewById(R.id.gridView);
        mGridViewAdapter = new GridViewAdapter(this, mPicList);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions at or past the picture count are the add cell; taps on existing pictures
            // do nothing here.
            if (position >= mPicList.size()) {
                // 点击添加图片布局
                handleAddPic();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length of the text after trimming.
                mCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides the keyboard first, then takes one of two paths depending on whether pictures were
        // added.
        tvSend.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 2);
            }
            // With pictures: upload them all in one multipart form under the "files" field, then
            // post the comment with the returned URLs. The text may be empty on this path.
            if (mPicList.size() > 0) {
                showLoading();
                //创建自定义格式的请求体
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < mPicList.size(); i++) {
                    File file = new File(mPicList.get(i));
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
                }
                KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
                ReqUtils.getService().uploads(builder.build()).enqueue(new retrofit2.Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        EntityObject<List<String>> baseEntity = response.body();
                        // Success here means a code of exactly 200. Any other code or a null body
                        // hides the loading view and reports failure.
                        if (baseEntity != null && baseEntity.getCode() == 200) {
                            KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                            // 添加评论
                            List<String> result = baseEntity.getResult();
                            // The comment body is JSON of eventId, content and images, built with
                            // Gson.
                            Map<String, Object> paramsObj = new HashMap<>();
                            paramsObj.put("eventId", mAlarmId);
                            if (editText.getText() != null) {
                                paramsObj.put("content", editText.getText().toString());
                            } else {
                                paramsObj.put("content", "");
                            }
                            paramsObj.put("images", result);
                            String jsonContent = new Gson().toJson(paramsObj);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent);
                            ReqUtils.getService().addComment(body).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
                                @Override
                                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                                    showLoadSuccess();
                                    if (response.body().getCode() == 200) {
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
                // Without pictures, an empty text is refused before any request; the check uses
                // the untrimmed text.
                String content = editText.getText().toString();
                if (content.equals("")) {
                    showInfo("请输入记录内容！");
                    return;
                }
                showLoading();
                Map<String, Object> paramsObj = new HashMap<>();
                paramsObj.put("eventId", mAlarmId);
                if (editText.getText() != null) {
                    paramsObj.put("content", editText.getText().toString());
                } else {
                    paramsObj.put("content", "");
                }
                String jsonContent = new Gson().toJson(paramsObj);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent);
                ReqUtils.getService().addComment(body).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        showLoadSuccess();
                        if (response.body().getCode() == 200) {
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
        });
        // Focus is requested after the dialog is shown, and the keyboard is requested 300 ms
        // later.
        showBottomDialog(bottomView);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        mHandler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 300);
    }

    /**
     * Offers the camera or the album for comment pictures. Both compute the remaining room as 4
     * minus the pictures already chosen.
     */
    private void handleAddPic() {
        // 处理添加图片跳转
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = bottomView.findViewById(R.id.take_picture);
        TextView album = bottomView.findViewById(R.id.album);
        TextView cancel = bottomView.findViewById(R.id.cancel);
        // The camera screen gets takeType 3 and the remaining limit. It answers under request code
        // 909 with its paths in "mediaPath".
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
        bottomDialog.setContentView(bottomView);
        ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
        // The view's width is set to the full screen width after setContentView, once its layout
        // params exist.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        bottomView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        cancel.setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Multiple-image pick limited to maxSize, with compression. onActivityResult reads the
     * compressed paths under CHOOSE_REQUEST.
     */
    private void initPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)// 配置最多选
                .minSelectNum(0)// 最小选
                .imageSpanCount(4)// 每行显示几个
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可以预览
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否隐藏底部控制栏
                .isGif(false)// 是否显示gif true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 是否开启预览彩蛋
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * For a finished event, shows the finished overlay and darkens the map. Otherwise it clears
     * the tint and leaves the overlay's visibility as it is.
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
     * handleCloseActivity puts the processState result in place before the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        handleCloseActivity();
        super.onBackPressed();
    }

    /**
     * Shows loading and requests the details. On success the loading view stays up until the
     * dynamics response hides it; the error and failure paths hide it here.
     */
    private void getAlarmDetails() {
        //详情
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        showLoading();
        ReqUtils.getService().getEventDetails(params).enqueue(new retrofit2.Callback<EntityObject<EventDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                try {
                    EntityObject<EventDetailsInfoBean> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        mEventDetailsInfoBean = baseEntity.getResult();
                        setInfo();
                        String alarmName = mEventDetailsInfoBean.getDeviceTypeName();
                        // The mute check runs only for the three device type names listed.
                        if (alarmName != null && (alarmName.equals("烟感") || alarmName.equals("电感") || alarmName.equals("红外烟感"))) {
                            judgeSupportMute();
                        }
                        // Both requests run after setInfo because they read fields it has just
                        // set.
                        alarmDetailDynamic();
                        getDeviceDetails();
                    } else {
                        showLoadSuccess();
                        showError(baseEntity.getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showLoadSuccess();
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

    /**
     * Copies the details into fields and views. It runs again on every refresh and reuses the same
     * views, so each branch sets the visibilities its state needs.
     */
    private void setInfo() {
        // Device position for the distance label and navigation.
        mDevLatLng = new LatLng(mEventDetailsInfoBean.getLat(), mEventDetailsInfoBean.getLon());
        String processState = mEventDetailsInfoBean.getProcessState();
        KLog.e("processState:" + processState);
        String handler = mEventDetailsInfoBean.getHandler(); // 处理人
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone(); // 处理人电话
        String createAt = mEventDetailsInfoBean.getCreateAt(); // 报警时间
        String alarmReason = mEventDetailsInfoBean.getDeviceTypeName();
        mDeviceId = mEventDetailsInfoBean.getDeviceId();
        imei = mEventDetailsInfoBean.getImei();
        mDeviceTypeCode = mEventDetailsInfoBean.getDeviceTypeCode();
        // Steers the bottom button text and the state 1 tag below.
        mIsReconfirm = mEventDetailsInfoBean.getIsReconfirm(); // 是否再确认：0:否，1:是
        // Decides whether the invalid tag shows for a finished event.
        int alarmTestStatus = mEventDetailsInfoBean.getAlarmTestStatus(); // 是否测试事件 0 否  1是

        // For mainframe devices, the contact button becomes a call to the duty room.
        if ("mainframe".equals(mDeviceTypeCode)) {
            mIvContactHint.setImageResource(R.drawable.duty_room_phone_icon);
            mTvContactHint.setText("值班室电话");
        }

        KLog.e("是否已更改状态：" + ("处理中".equals(processState)));
        if ("未处理".equals(processState)) { // 未处理
            // Not handled: polling stops, the bottom button offers "前往现场" unless isFull is set,
            // and the state is 0.
            mTimeHandler.removeCallbacks(mRunnable);
            if (!isFull) {
                mRlBottomBtn.setVisibility(View.VISIBLE);
            }
            mProcessState = 0;
            mTvBottom.setText("前往现场");
            tvStatus.setText("事件待处理…");
        } else if ("处理中".equals(processState)) { // 处理中
            // In progress: polling restarts one second later. Removing callbacks first keeps
            // repeated refreshes from stacking several copies of mRunnable.
            llDynamic.setVisibility(View.VISIBLE);
            mTimeHandler.removeCallbacks(mRunnable);
            mTimeHandler.postDelayed(mRunnable, 1000);
            if (!isFull) {
                mRlBottomBtn.setVisibility(View.VISIBLE);
            }
            mProcessState = 1;
            if (mIsReconfirm == 0) {
                mTvBottom.setText("现场反馈");
            } else {
                mTvBottom.setText("再次确认");
            }
            if (handler != null) {
                // Whether the current user is the handler is decided by comparing the handler's
                // phone with the stored "userPhone". A non-null handler is expected to come with a
                // phone.
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    tvStatus.setText("正在处理中");
                } else {
                    tvStatus.setText(mEventDetailsInfoBean.getHandler() + "正在处理中");
                }
            }
        } else { // 已处理
            // Any other processState, null included, counts as finished: polling stops and the
            // bottom button hides.
            llDynamic.setVisibility(View.VISIBLE);
            mTimeHandler.removeCallbacks(mRunnable);
            mProcessState = 2;
            mRlBottomBtn.setVisibility(View.GONE);
            if (!isFull) {
                rlComment.setVisibility(View.VISIBLE);
            }
            if (handler != null) {
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    tvStatus.setText("处理完毕");
                } else {
                    tvStatus.setText(mEventDetailsInfoBean.getHandler() + "处理完毕");
                }
            }
        }
        // The overlay is only touched when the sheet is not at its largest. If playback is running
        // for a finished event, the return skips the rest of setInfo for this refresh.
        if (mExpandState != 2) {
            if (mProcessState == 2) {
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

        // The state text from the server is shown as it is.
        mTvProcessState.setText(processState);
        if (handler != null) {
            mTvNameHandler.setVisibility(View.VISIBLE);
            mLlCallHandler.setVisibility(View.VISIBLE);
            if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                rlQuickPerson.setVisibility(View.GONE);
            } else {
                rlQuickPerson.setVisibility(View.VISIBLE);
            }
            mTvNameHandler.setText(mEventDetailsInfoBean.getHandler());
        }
        // When someone else handles the event, the bottom button hides and the comment button
        // shows instead.
        if (handlerPhone != null && !handlerPhone.equals(ShareUtils.getString("userPhone"))) {
            mRlBottomBtn.setVisibility(View.GONE);
            if (!isFull) {
                rlComment.setVisibility(View.VISIBLE);
            }
        }
        mTvAlarmTime.setText(YJUtils.formatSpecialTime(createAt));
        mTvAddress.setText(mEventDetailsInfoBean.getAddressName());
        String parentName = mEventDetailsInfoBean.getPlaceName();
        mTvAddressDetails.setText(parentName); // 详细地址
        String mainframeName = mEventDetailsInfoBean.getMainframeName();
        // The reason line reads "type | reason", with the mainframe name in front when there is
        // one.
        if (TextUtils.isEmpty(mainframeName)) {
            mTvAlarmReason.setText(alarmReason + " | " + mEventDetailsInfoBean.getAlarmReason());
        } else {
            mTvAlarmReason.setText(mainframeName + " | " + alarmReason + " | "
                    + mEventDetailsInfoBean.getAlarmReason());
        }
        // Disconnector events add the node name to the address and use the second '-'-separated
        // part of the node code: "B-12" gives "12". A code without '-' throws, and the catch in
        // getAlarmDetails then shows the error view.
        if ("disconnector".equalsIgnoreCase(mDeviceTypeCode)) {
            mTvAddress.setText(mEventDetailsInfoBean.getAddressName() + "(" + mEventDetailsInfoBean.getNodeName() + ")");
            String nodeCode = mEventDetailsInfoBean.getNodeCode();
            String[] split = nodeCode.split("-");
            mTvAlarmReason.setText(alarmReason + " | " + split[1] + " | "
                    + mEventDetailsInfoBean.getAlarmReason());
            if (mEventDetailsInfoBean.getNodeId() == null) {
                mLlNodeDetails.setVisibility(View.GONE);
            } else {
                mLlNodeDetails.setVisibility(View.VISIBLE);
            }
        }

        // Straight-line distance from the last stored own location to the device. 1000 or more is
        // shown in kilometres with one decimal: 1534 gives "1.5km" and 820 gives "820.0m".
        double superDistance = MapUtils.calculateLineDistance
                (new LatLng(ShareUtils.getDouble("myLocationLat"),
                        ShareUtils.getDouble("myLocationLon")), mDevLatLng);
        DecimalFormat df = new DecimalFormat("0.0");
        if (superDistance >= 1000) {
            mTvDistance.setText((df.format(superDistance / 1000) + "km"));
        } else {
            mTvDistance.setText(df.format(superDistance) + "m");
        }

        // A null feedback becomes "未知", which also keeps the string switch below from throwing.
        String feedbackInfo = mEventDetailsInfoBean.getFeedbackInfo();
        if (feedbackInfo == null) {
            feedbackInfo = "未知";
        }
        // State 0 shows the report count. State 1 shows the count, or the feedback in red after
        // reconfirmation. State 2 colours the feedback tag by type and shows the invalid tag when
        // alarmTestStatus is 1.
        switch (mProcessState) {
            case 0:
                mTvEventCounts.setVisibility(View.VISIBLE);
                mTvFbType.setVisibility(View.GONE);
                mTvEventCounts.setText("上报次数：" + mEventDetailsInfoBean.getReportCount());
                break;
            case 1:
                if (mIsReconfirm == 0) { // 0:否，1:是
                    mTvEventCounts.setVisibility(View.VISIBLE);
                    mTvFbType.setVisibility(View.GONE);
                    mTvEventCounts.setText("上报次数：" + mEventDetailsInfoBean.getReportCount());
                } else {
                    mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                    mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                    mTvEventCounts.setVisibility(View.GONE);
                    mTvFbType.setVisibility(View.VISIBLE);
                    mTvFbType.setText(feedbackInfo);
                }
                break;
            case 2:
                // Feedback types not listed here keep whatever background and colour the tag
                // already had.
                switch (feedbackInfo) {
                    case "误报":
                        mTvFbType.setBackgroundResource(R.drawable.fff6e5_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#FFAA00"));
                        break;
                    case "火警":
                        mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                        break;
                    case "电瓶车违规充电":
                    case "安全隐患":
                        mTvFbType.setBackgroundResource(R.drawable.fff2ea_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#FF7E33"));
                        break;
                    case "测试":
                        mTvFbType.setBackgroundResource(R.drawable.ebf2fd_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#3B7DED"));
                        break;
                    case "大功率电器充电":
                        mTvFbType.setBackgroundResource(R.drawable.c7af14_small_radius_solid);
                        mTvFbType.setTextColor(Color.parseColor("#C7AF14"));
                        break;
                }
                mTvEventCounts.setVisibility(View.GONE);
                mTvInvalidEvent.setVisibility(alarmTestStatus == 1 ? View.VISIBLE : View.GONE);
                mTvFbType.setVisibility(View.VISIBLE);
                mTvFbType.setText(feedbackInfo);
                break;
        }
        mTvRecordCounts.setText(mEventDetailsInfoBean.getReportCount() + "次");
    }

    /**
     * Reloads the event dynamics into the shared mList. The loading view is hidden as soon as any
     * answer arrives.
     */
    private void alarmDetailDynamic() {
        //动态
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        params.put("type", "alarm");
        ReqUtils.getService().getEventDynamics(params).enqueue(new retrofit2.Callback<EntityObject<List<AlarmEventDynamicsBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<AlarmEventDynamicsBean>>> call, Response<EntityObject<List<AlarmEventDynamicsBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<AlarmEventDynamicsBean>> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        List<AlarmEventDynamicsBean> result = baseEntity.getResult();
                        mList.clear();
                        mList.addAll(result);
                        // Every entry with node 0 is checked; the last one with images sets
                        // imageUrls, and both previews show its first image. The video preview
                        // stays hidden for finished events.
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getNode() == 0) {
                                imageUrls = result.get(i).getImages();
                                if (imageUrls != null && imageUrls.size() > 0) {
                                    llPhoto.setVisibility(View.VISIBLE);
                                    llVideoPreview.setVisibility(mProcessState == 2 ? View.GONE : View.VISIBLE);
                                    Glide.with(RoofingDetailsActivity.this)
                                            .load(imageUrls.get(0))
                                            .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error))
                                            .into(imgMonitoring);
                                    Glide.with(RoofingDetailsActivity.this)
                                            .load(imageUrls.get(0))
                                            .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error))
                                            .into(ivVideoPreview);
                                }
                            }
                        }
                        // The adapter also gets the details bean and device type before it
                        // redraws.
                        mRoofingDynamicAdapter.setAlarmData(mEventDetailsInfoBean);
                        mRoofingDynamicAdapter.setDeviceType(mDeviceTypeCode);
                        mRoofingDynamicAdapter.notifyDataSetChanged();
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

    /**
     * Loads the track once per refresh, stores it for the poll and hands it to the map helper. A
     * finished event also fills in the mileage and three durations and centres the map on the
     * person's end point.
     */
    private void getTracks() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        ReqUtils.getService().getEventTracks(params).enqueue(new retrofit2.Callback<EntityObject<EventPlaybackBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                try {
                    EntityObject<EventPlaybackBean> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        EventPlaybackBean result = baseEntity.getResult();
                        resultTrack = result;
                        mEventDetailsGaoDeHelper.setData(result);
                        if ("已处理".equals(result.getEventProcessState())) { // 已处理
                            llDynamic.setVisibility(View.VISIBLE);
                            // Mileage is divided by 1000.0 through CalculateUtils before display.
                            mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000.0) + "");
                            int siteDuration = result.getSiteDuration();
                            mLlResponseTime.setVisibility(View.VISIBLE);
                            // The on-site time row hides when its duration is 0.
                            mLlSiteTimeConsuming.setVisibility(siteDuration == 0 ? View.GONE : View.VISIBLE);
                            mTvSiteTimeConsuming.setText(getFormatTimeConsuming(siteDuration));
                            mTvTotalTimeConsuming.setText(getFormatTimeConsuming(result.getTotalDuration()));
                            mTvResponseTime.setText(getFormatTimeConsuming(result.getVerifyTime()));

                            mEventDetailsGaoDeHelper.personEndToCenter();
                        } else if ("处理中".equals(result.getEventProcessState())) { // 处理中
                            llDynamic.setVisibility(View.VISIBLE);
                        }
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
     * Splits seconds into hours, minutes and seconds, passes each through YJUtils.doubleDateNumber
     * and joins them with ':'. 3725 gives the parts "1", "2" and "5"; hours do not wrap at 24.
     */
    private String getFormatTimeConsuming(int siteTimeConsuming) {
        int il = siteTimeConsuming / 3600;
        String h = il + "";

        siteTimeConsuming %= 3600;
        String m = siteTimeConsuming / 60 + "";
        String s = siteTimeConsuming % 60 + "";

        return String.format("%s:%s:%s", YJUtils.doubleDateNumber(h), YJUtils.doubleDateNumber(m),
                YJUtils.doubleDateNumber(s));
    }

    /**
     * True only when the GPS provider is enabled; other location providers are not checked.
     */
    private boolean getLocStatue() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Disables the bottom button until the answer, so a second tap cannot send another request.
     * With GPS off it sends "5" for both status fields and no coordinates; otherwise it sends the
     * stored own location with "0".
     */
    private void alarmToScene() {
        mRlBottomBtn.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        if (!getLocStatue()) {
            showInfo("未打开定位服务或App定位权限未开启");
            params.put("positionStatus", "5");
            params.put("gpsStatus", "5");
        } else {
            params.put("lat", myLocationLat + "");
            params.put("lon", myLocationLon + "");
            params.put("positionStatus", "0");
            params.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().alarmToScene(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                mRlBottomBtn.setEnabled(true);
                try {
                    EntityObject<Object> body = response.body();
                    // On success the event reloads, the list screens and counts are told to
                    // refresh, and "hasRelatedEvent" is stored.
                    if (CodeUtils.isSuccess(body.getCode())) {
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
                mRlBottomBtn.setEnabled(true);
            }
        });
    }

    /**
     * Single click entry for the bound views; several ids share a case.
     */
    @OnClick({R.id.ll_photo, R.id.ll_video_preview, R.id.event_play, R.id.full, R.id.ic_video_close, R.id.iv_back, R.id.tv_bottom, R.id.iv_go_to_origin, R.id.rl_map_switch, R.id.rl_to_report_record,
            R.id.ll_node_details, R.id.ll_bottom_content, R.id.rl_quick_navigation, R.id.rl_more, R.id.tv_to_silence, R.id.ll_call_handler, R.id.rl_device_change,
            R.id.rl_call_contact, R.id.ll_device_info, R.id.rl_quick_person, R.id.cd_photo, R.id.cd_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts track playback. The helper's listener then collapses the sheet and toggles
            // the overlays.
            case R.id.event_play:
                mEventDetailsGaoDeHelper.startPlayback();
                break;
            case R.id.ll_photo:
            case R.id.cd_photo:
                // Opens the image viewer at the first picture, or shows a notice when the dynamics
                // had no images.
                if (imageUrls != null && imageUrls.size() > 0) {
                    PreviewMediaActivity.statAct(this, 1, imageUrls, 0);
                } else {
                    showInfo("暂无预警画面！");
                }
                break;
            case R.id.ll_video_preview:
            case R.id.cd_video:
                // Shows the video box and plays; each tap adds the camera again.
                frameLayout.setVisibility(View.VISIBLE);
                playBatch();
                break;
            case R.id.ic_video_close:
                stopPlay(0);
                frameLayout.setVisibility(View.GONE);
                break;
            case R.id.full:
                // Stops the small preview, then opens the full-screen player with the IMEI from
                // the device details, which must have loaded.
                stopPlay(0);
                Bundle bundle = new Bundle();
                bundle.putString("imei", mHardwareInfoDetailsBean.getImei());
                skipActivity(VideoPlayActivity.class, bundle);
                break;
            case R.id.iv_back:
                handleCloseActivity();
                break;
            case R.id.tv_bottom:
                KLog.e("processState:" + mProcessState);
                mBottomSheet.clearFocus();
                // State 0 marks "db_track" and goes to the scene. State 1 opens the feedback
                // screen for a result. State 2 does nothing.
                if (mProcessState == 0) { // 未处理
                    ShareUtils.putBoolean("db_track", true);
                    alarmToScene();
                } else if (mProcessState == 1) { // 处理中
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("alarmId", mAlarmId);
                    bundle2.putBoolean("isCamera", true);
                    skipActivityForResult(RoofingFBActivity.class, bundle2, REQUEST_FOR_FEEDBACK);
                }
                break;
            case R.id.iv_go_to_origin:
                // Spins the refresh icon, recentres the map and reloads both details and tracks.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefresh.startAnimation(animation);
                mEventDetailsGaoDeHelper.goToOrigin();
                refreshData();
                break;
            case R.id.rl_map_switch:
                // The flag brackets the collapse so onStateChanged ignores it. Afterwards the
                // label names the map type that the next tap switches to.
                mIsPlayBack = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandState = 0;
                mEventDetailsGaoDeHelper.setStandardMap(!mIsStandardMap);
                mIsStandardMap = !mIsStandardMap;
                if (mIsStandardMap) {
                    mIvMapSwitch.setImageResource(R.drawable.icon_satellite_map);
                    mTvMapSwitch.setText("卫星地图");
                } else {
                    mIvMapSwitch.setImageResource(R.drawable.icon_standard_map);
                    mTvMapSwitch.setText("标准地图");
                }
                mIsPlayBack = false;
                break;
            case R.id.rl_to_report_record:
                Bundle bundle3 = new Bundle();
                bundle3.putString("alarmId", mAlarmId);
                bundle3.putString("deviceType", mDeviceTypeCode);
                bundle3.putString("reportCounts", mEventDetailsInfoBean.getReportCount() + "");
                skipActivity(AlarmReportRecordActivity.class, bundle3);
                break;
            case R.id.ll_bottom_content:
                // Needs loaded details. Address status 4 opens the address dialog. Otherwise a
                // stored permission is checked, and an empty parent address name picks the site
                // page over the node page.
                if (mEventDetailsInfoBean == null) {
                    return;
                }
                if (mEventDetailsInfoBean.getAddressStatus() == 4) {
                    showAddressDelDialog();
                } else {
                    if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle4 = new Bundle();
                    AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
                    recordsBean.setId(mEventDetailsInfoBean.getAddressId());
                    bundle4.putSerializable("data", recordsBean);
                    if (mEventDetailsInfoBean.getParentAddressName().isEmpty()) {
                        skipActivity(SiteDetailActivity.class, bundle4);
                    } else {
                        skipActivity(SiteNodeDetailActivity.class, bundle4);
                    }
                }
                break;
            case R.id.rl_quick_navigation:
                YJUtils.handleQuickNavigation(this, mDevLatLng.latitude, mDevLatLng.longitude, "预警设备位置", mAlarmId);
                break;
            case R.id.rl_more:
                handleMore();
                break;
            case R.id.ll_call_handler:
            case R.id.rl_quick_person:
                handleCallHandler();
                break;
            case R.id.rl_call_contact:
                // Mainframe events call the duty room; all others fetch the emergency contacts
                // first.
                if ("mainframe".equals(mDeviceTypeCode)) { // 主机设备：呼叫值班室
                    handleCallDutyRoom();
                } else {
                    getTenantList();
                }
                break;
            case R.id.rl_device_change:
                handleCallHelp();
                break;
            case R.id.ll_device_info:
                // A device flagged 1 gets a dialog offering to copy its IMEI instead of opening
                // the device page.
                if (mEventDetailsInfoBean != null && mEventDetailsInfoBean.getDeviceFlag() == 1) { // 设备删除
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
                    mRxDialogSureCancel.setSureListener(v -> mRxDialogSureCancel.dismiss());
                    mRxDialogSureCancel.show();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle5 = new Bundle();
                bundle5.putString("deviceId", mEventDetailsInfoBean.getDeviceId());
                if ("mainframe".equals(mDeviceTypeCode)) {
                    bundle5.putString("deviceType", mDeviceTypeCode);
                }
                // The device page always gets isVideo; mainframes also get their device type.
                bundle5.putBoolean("isVideo",true);
                skipActivity(HardwareInfoActivity.class, bundle5);
                break;
            case R.id.ll_node_details:
                Bundle bundle6 = new Bundle();
                bundle6.putString("deviceId", mDeviceId);
                bundle6.putString("nodeId", mEventDetailsInfoBean.getNodeId());
                bundle6.putInt("switchStatus", 1);
                bundle6.putString("nodeName", mEventDetailsInfoBean.getNodeName());
                bundle6.putString("nodeCode", mEventDetailsInfoBean.getNodeCode());
                // deviceType carries the firm name only for the one firm compared here. Otherwise,
                // or without device details, it is empty.
                if (mHardwareInfoDetailsBean != null) {
                    if (mHardwareInfoDetailsBean.getFirm().equals("微羽")) {
                        bundle6.putString("deviceType", "微羽");
                    } else {
                        bundle6.putString("deviceType", "");
                    }
                } else {
                    bundle6.putString("deviceType", "");
                }
                skipActivity(BreakerNodeDetailsActivity.class, bundle6);
                break;
            case R.id.tv_to_silence:
                // Asks for confirmation first, because the silence command is cached and may take
                // effect late; only the sure button sends it.
                initCancelSureRxdialog(1);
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
        }
    }

    /**
     * Loads the address and shows it in EventAddressDelDialog. An exception while reading the
     * answer is dropped.
     */
    private void showAddressDelDialog() {
        showLoading();
        ReqUtils.getService().queryAddressDetails(mEventDetailsInfoBean.getAddressId())
                .enqueue(new retrofit2.Callback<EntityObject<SiteAddressBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                        showLoadSuccess();
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                SiteAddressBean body = response.body().getResult();
                                new EventAddressDelDialog(RoofingDetailsActivity.this, body).show();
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
     * Code 200 and all other codes except 500 show the server message as success; only 500 shows
     * the error view.
     */
    private void handleDeviceSilence() {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        ReqUtils.getService().deviceSilence(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> baseEntity = response.body();
                    int code = baseEntity.getCode();
                    if (code == 200) {
                        showSuccess(baseEntity.getMessage());
                    } else if (code == 500) {
                        showException();
                    } else {
                        showSuccess(baseEntity.getMessage());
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
     * First step of a two-request chain: a 200 here leads to getEventLatest, whose own 200 reveals
     * the silence row. Any other answer leaves the row hidden.
     */
    private void judgeSupportMute() { // 判断设备是否支持消音
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        ReqUtils.getService().judgeSupportMute(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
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

    private void handleCallDutyRoom() { // 呼叫值班室
        // Without a duty number, nothing is dialled and a notice is shown.
        String dutyCall = mEventDetailsInfoBean.getDutyCall();
        if (TextUtils.isEmpty(dutyCall)) {
            showInfo("暂无值班室电话");
            return;
        }
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContent(dutyCall);
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setSureListener(v -> {
            // Dials through Utils.callPhone, so no call log check follows.
            Utils.callPhone(this, dutyCall);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Confirms and then dials the handler's phone through Utils.callPhone. Unlike emergency calls,
     * this arms no call log follow-up.
     */
    private void handleCallHandler() { // 呼叫处理人
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone();
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("呼叫处理人");
        mRxDialogSureCancel.setContent(handlerPhone);
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
        mRxDialogSureCancel.setSureListener(v -> {
            Utils.callPhone(this, handlerPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * After confirmation, dials "119" and reports the call to the server; the report's answer is
     * ignored.
     */
    private void handleCallHelp() {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this, 1);
        TextView contentView = rxDialogSureCancel.getContentView();
        contentView.setText("温馨提示:请现场确认火情情况，如情况不属实将会影响社会秩序。");
        rxDialogSureCancel.setCancelListener(v -> rxDialogSureCancel.dismiss());
        rxDialogSureCancel.setSureListener(v -> {
            Utils.callPhone(this, "119");
            callOneOneLine();
            rxDialogSureCancel.dismiss();
        });
        rxDialogSureCancel.show();
    }

    /**
     * The location is sent as strings built from the stored own location.
     */
    private void callOneOneLine() {
        Map<String, Object> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        params.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        params.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().callOneOneNine(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches contacts for this event. An empty list or code 9004 shows a notice; one contact goes
     * to a confirm dialog; more show a list.
     */
    public void getTenantList() { // 获取紧急联系人列表

        Map<String, String> params = new HashMap<>();
        params.put("type", "alarm");
        params.put("eventId", mAlarmId);
        ReqUtils.getService().getTenantList(params).enqueue(new retrofit2.Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> baseEntity = response.body();
                    int code = baseEntity.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = baseEntity.getResult();
                        if (contactList == null || contactList.size() == 0) {
                            showInfo("暂无紧急联系人");
                        } else if (contactList.size() == 1) {
                            handleCallSingleContact(contactList);
                        } else {
                            handleCallMultiContact(contactList);
                        }
                    } else if (code == 9004) {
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
     * Stores the contact's name and phone for the later call log check and feedback, then confirms
     * before dialling.
     */
    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setContentGravityCenter();
        EmerContactBean singleCustomer = contactList.get(0); // 单个联系人
        mEmerNameParams = singleCustomer.getName();
        mEmerPhoneParams = singleCustomer.getPhone();
        String tarPhone = singleCustomer.getPhone();
        mRxDialogSureCancel.setTitle("呼叫紧急联系人");
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.getContentView().setText(tarPhone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
        mRxDialogSureCancel.setSureListener(v -> {
            callEmerPhone(tarPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Lists the contacts. A tap stores that contact and dials at once without confirming, and the
     * dialog stays open.
     */
    private void handleCallMultiContact(List<EmerContactBean> contactList) {

        new CommonCenterDialog(this,
                R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout close = view.findViewById(R.id.close_dialog);
                TextView number = view.findViewById(R.id.contact_counts);
                number.setText(contactList.size() + "位");
                RecyclerView RvContacts = view.findViewById(R.id.contacts_rv);
                RvContacts.setLayoutManager(new LinearLayoutManager(RoofingDetailsActivity.this));
                EmerContactsAdapter adapter = new EmerContactsAdapter(RoofingDetailsActivity.this);
                adapter.setData(contactList);
                adapter.setOnItemClickListener(index -> {
                    EmerContactBean emerContactBean = contactList.get(index);
                    mEmerNameParams = emerContactBean.getName();
                    mEmerPhoneParams = emerContactBean.getPhone();
                    callEmerPhone(emerContactBean.getPhone());
                });
                RvContacts.setAdapter(adapter);

                close.setOnClickListener(v -> dismiss());
            }
        }.show();
    }

    /**
     * Handles three replies. Feedback success hides the bottom button, reloads and refreshes the
     * lists. Camera (909) and album replies append paths to mPicList and redraw the grid if a
     * comment dialog has built one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_FEEDBACK && resultCode == RESULT_OK) {
            mRlBottomBtn.setVisibility(View.GONE);
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
        } else if (requestCode == 909 && data != null) {
            mPicList.addAll(data.getStringArrayListExtra("mediaPath"));
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMediaList.size(); i++) {
                mPicList.add(localMediaList.get(i).getCompressPath());
            }
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Last handler position that triggered a track reload; both start at 0.
     */
    private double lastLat;
    private double lastLon;

    /**
     * Reacts to handler location pushes for events that are in progress or finished. When this
     * event's id is listed, a move of at least 10 from the last position reloads the track. The
     * first push is measured from (0, 0).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //事件处理人位置更新
    public void refreshHandlerLocation(HandlerLocationEvent event) {
        List<String> eventIdList = event.getEventIdList();
        if (eventIdList == null) {
            return;
        }
        if (mProcessState == 0) {
            return;
        }
        for (int i = 0; i < eventIdList.size(); i++) {
            if (mAlarmId.equals(eventIdList.get(i))) {
                double nowLat = event.getLat();
                double nowLon = event.getLon();
                LatLng latLng1 = new LatLng(lastLat, lastLon);
                LatLng latLng2 = new LatLng(nowLat, nowLon);
                double superDistance = MapUtils.calculateLineDistance(latLng1, latLng2);
                if (superDistance < 10) {
                    return;
                }
                KLog.e(lastLat + "==" + nowLat + "-----------" + ">" + lastLon + "==" + nowLon);
                if (lastLat == nowLat && lastLon == nowLon) {
                    return;
                }
                lastLat = nowLat;
                lastLon = nowLon;
                getRealTracks();
                break;
            }
        }
        // The event's id list is cleared after the check, whether or not it matched.
        eventIdList.clear();
    }

    /**
     * Live counterpart of getTracks. It is skipped while playback runs, redraws with drawTrack,
     * and sets the overlay from the returned state regardless of the sheet position. It does not
     * update resultTrack.
     */
    private void getRealTracks() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        ReqUtils.getService().getEventTracks(params).enqueue(new retrofit2.Callback<EntityObject<EventPlaybackBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                try {
                    EntityObject<EventPlaybackBean> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        if (mEventDetailsGaoDeHelper.mPlayBackIsRunning) {
                            return;
                        }
                        EventPlaybackBean result = baseEntity.getResult();
                        if ("已处理".equals(result.getEventProcessState())) {
                            mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000.0) + "");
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
                        mTvProcessState.setText(result.getEventProcessState());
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

    /**
     * Passes the low-memory signal to the map view.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown order: map helper, polling (callbacks removed before the handler is nulled),
        // map view, map cache, then the player, and finally super.
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.onDestroy();
            mEventDetailsGaoDeHelper = null;
        }
        mTimeHandler.removeCallbacks(mRunnable);
        mTimeHandler = null;
        if (mMapView != null) {
            mMapView.onLowMemory();
            mMapView.onDestroy();
        }
        if (mMap != null) {
            mMap.removecache();
            mMap.clear();
            mMap = null;
        }
        if (mPlayManager != null) {
            mPlayManager.unitPlayManager();
            mPlayManager = null;
        }
        super.onDestroy();
    }

    /**
     * 刷新人员在线状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPersonStatus(PersonOnlineStatusEvent personOnlineStatusEvent) {
        // Passes online status changes to the map helper while it exists; onDestroy sets it to
        // null.
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.refreshPersonStatus(personOnlineStatusEvent);
        }
    }


    /**
     * Applies mDinFace to each view, so it must be called only after initView has loaded the font.
     */
    public void setDinFace(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(mDinFace);
        }
    }

    /**
     * With details loaded, returns their processState under RESULT_OK so the opener can update.
     * Otherwise it closes without a result.
     */
    private void handleCloseActivity() {
        if (mEventDetailsInfoBean == null) {
            closeActivity();
        } else {
            Intent intent = new Intent();
            intent.putExtra("processState", mEventDetailsInfoBean.getProcessState());
            setResult(RESULT_OK, intent);
            closeActivity();
        }
    }

    /**
     * Created in getEnterFirstCallRecord during initView; callEmerPhone and getCallRecord use it.
     */
    private RxPermissions mRxPermissions;

    /**
     * On Android N and above, asks for READ_CALL_LOG and saves the newest call's date as the
     * baseline; getCallRecord reports only a record with a different date. Below N no permission
     * is requested and no baseline is stored.
     */
    public void getEnterFirstCallRecord() {
        mRxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mRxPermissions
                    .requestEach(Manifest.permission.READ_CALL_LOG)
                    .subscribe(permission -> { // will emit 1 Permission object
                        KLog.e(permission.name);
                        if (permission.granted) {
                            // Sorted newest first by date; an empty log leaves the baseline null.
                            Cursor cursor = getContentResolver().query(callUri, columns, null, null, "date DESC");
                            if (cursor.moveToFirst()) {
                                lastFirstCallRecordDate = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
                            }
                            cursor.close();
                            KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            ToastUtils.showInfo("请打开app内电话权限");
                        }
                    });
        }
    }

    /**
     * Asks for CALL_PHONE on API 23 and above and dials at once below. When permission
     * is denied, the user is told to enable the phone permission unless a rationale should be
     * shown.
     */
    public void callEmerPhone(String phoneNum) {

        // Both paths end in handleCallPhone, which arms the call log check for the next onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRxPermissions
                    .requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(permission -> { // will emit 1 Permission object
                        KLog.e(permission.name);
                        if (permission.granted) {
                            handleCallPhone(phoneNum);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            ToastUtils.showInfo("请打开app内电话权限");
                        }
                    });
        } else {
            handleCallPhone(phoneNum);
        }
    }

    /**
     * Resumes the map, replays preview window 0 if the video box is showing, and after a dial
     * reads the call log one second later.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        if (frameLayout.getVisibility() == View.VISIBLE) {
            if (mPlayManager != null) {
                mPlayManager.playSingle(0);
            }
        }
        if (isExecuteGetCallRecord) {
            mHandler.postDelayed(this::getCallRecord, 1000);
        }
    }

    private RelativeLayout.LayoutParams originalParams;
    private float initialX, initialY;
    /**
     * Set after dialling and cleared once getCallRecord finds a new matching record, so each
     * resume checks again until then.
     */
    private boolean isExecuteGetCallRecord;
    private String lastFirstCallRecordDate;

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. Setting the flag makes the next onResume
     * read the call log.
     */
    private void handleCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
        isExecuteGetCallRecord = true;
    }

    /**
     * Reports the emergency call with spaces removed from the name, then reloads the dynamics
     * whatever the answer.
     */
    private void handleFeedbackCallEmer() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        params.put("eventType", "1");
        params.put("deviceId", mDeviceId);
        params.put("name", mEmerNameParams.replace(" ", ""));
        params.put("phone", mEmerPhoneParams);
        params.put("status", mCallEmerStatus);
        ReqUtils.getService().feedbackCallEmer(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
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
     * Reads the newest call log row; a positive duration counts as answered. Feedback goes out
     * only when the number contains the contact's phone and the date differs from the baseline.
     * With baseline "1000" and a new row dated "2000", it sends and moves the baseline to "2000",
     * so a later resume does not send again.
     */
    private void getCallRecord() {
        // Without READ_CALL_LOG, only a notice is shown and the flag stays set for the next
        // resume.
        if (!mRxPermissions.isGranted(Manifest.permission.READ_CALL_LOG)) {
            showInfo("无法获取通话记录，请授予权限");
            return;
        }
        // DEFAULT_SORT_ORDER puts the newest call first, so only the latest record is examined.
        Cursor cursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String date = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));// 获取通话日期
        String callTime = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));// 获取通话日期
        if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION)) > 0) {
            mCallEmerStatus = "已接听";

        } else {
            mCallEmerStatus = "未接听";
        }
        cursor.close();

        if (number != null) {
            if (number.contains(mEmerPhoneParams)) {
                if (!date.equals(lastFirstCallRecordDate)) {
                    isExecuteGetCallRecord = false;
                    handleFeedbackCallEmer();
                    lastFirstCallRecordDate = date;
                }
            }
        }
    }

    /**
     * Asks whether the device has a recent event. A 200 shows the silence row; anything else
     * leaves it hidden.
     */
    private void getEventLatest() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        ReqUtils.getService().getEventLatest(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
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

    /**
     * 归为无效事件 / 恢复事件
     */
    private void handleMore() {
        // The action text follows alarmTestStatus as captured when the dialog opens.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView tvTurnToEventState = dialogView.findViewById(R.id.tv_turn_to_event_state);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        final int alarmTestStatus = mEventDetailsInfoBean.getAlarmTestStatus();
        if (alarmTestStatus == 0) {
            tvTurnToEventState.setText("归为无效事件");
        } else {
            tvTurnToEventState.setText("恢复事件");
        }
        // A click on "invalid" asks for confirmation first, while restoring runs at once.
        // mIsPlayBack is set before the request and cleared again when it answers or fails.
        tvTurnToEventState.setOnClickListener(v -> {
            if (alarmTestStatus == 0) {
                initCancelSureRxdialog(1);
                mRxDialogSureCancel.setTitle("操作确认");
                mRxDialogSureCancel.setContent("事件为非真实的预警，可将事件标记为「无效事件」。标记后，预警列表和数据分析将不统计该事件，确认标记为无效事件吗？");
                mRxDialogSureCancel.setSureListener(view -> {
                    mIsPlayBack = true;
                    handleTurnToEventState();
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
            } else {
                mIsPlayBack = true;
                handleTurnToEventState();
            }
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(dialogView);
    }

    /**
     * Sends this event id in a list, with testType flipped from the stored status: 0 sends 1 and 1
     * sends 0. On success the stored status flips, the invalid tag shows if the event became
     * invalid, and three screens are told to refresh. Every outcome clears mIsPlayBack.
     */
    private void handleTurnToEventState() {
        final int alarmTestStatus = mEventDetailsInfoBean.getAlarmTestStatus();
        Map<String, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(mAlarmId);
        params.put("alarmLogId", ids);
        params.put("testType", alarmTestStatus == 0 ? 1 : 0);
        ReqUtils.getService().turnToAlarmEventState(params).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> baseEntity = response.body();
                    if (CodeUtils.isSuccess(baseEntity.getCode())) {
                        showSuccess("操作成功");
                        mEventDetailsInfoBean.setAlarmTestStatus(alarmTestStatus == 0 ? 1 : 0);
                        mTvInvalidEvent.setVisibility(alarmTestStatus == 0 ? View.VISIBLE : View.GONE);
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventHandledFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmInvalidEventActivity", "refreshData"));
                        dismissBottomDialog();
                        mIsPlayBack = false;
                    } else {
                        mIsPlayBack = false;
                        showError(baseEntity.getMessage());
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
}
