/*
 * Shows one fault event, chosen by the "faultId" intent extra, as an AMap map under a draggable
 * bottom sheet that holds the event details, its dynamics timeline and the action buttons.
 * refreshData starts two independent requests. The event-details response fills the sheet through
 * setInfo and then loads the dynamics list and the device details. The track response is stored in
 * resultTrack and handed to EventDetailsGaoDeNewHelper. While the event is in progress, a
 * self-rescheduling runnable polls the handler's network state and EventBus location events
 * trigger track redraws, and mProcessState, mExpandState and mIsPlayBack are shared by the sheet
 * callbacks, overlays and buttons.
 */
package com.valdario.firewall.activity.fault;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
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
import com.valdario.firewall.activity.alarm.LocationDynamicActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.device.BreakerNodeDetailsActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.adapter.GridViewAdapter;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation gives the base class the layout and the toolbar title. initData creates
 * mBottomSheetBehavior, which initEvent and the playback listener use, so initData has to run
 * before initEvent.
 */
@YJViewInject(contentViewId = R.layout.activity_break_down_details_new, title = "故障详情")
public class BreakDownDetailsNewActivity extends ToolbarAppBaseActivity {
    /**
     * Request code for BreakDownFBActivity. onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_FOR_FEEDBACK = 100;
    /**
     * Positioned in initView at the status-bar height plus 13 px. Its measured height also sets
     * the top margin of mllTopViewDes.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_alarm_time)
    TextView mTvAlarmTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_alarm_reason)
    TextView mTvAlarmReason;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;

    /**
     * Recenters the map and reloads everything. It is hidden while the sheet is fully expanded and
     * shown again at the other sheet stops.
     */
    @BindView(R.id.iv_go_to_origin)
    XUIRelativeLayout mIvGoToOrigin;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_process_state)
    TextView mTvProcessState;
    @BindView(R.id.tv_name_handler)
    TextView mTvNameHandler;
    @BindView(R.id.tv_site_time_consuming)
    TextView mTvSiteTimeConsuming;
    @BindView(R.id.tv_total_time_consuming)
    TextView mTvTotalTimeConsuming;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.rl_device_change)
    RelativeLayout mRlDeviceChange;
    @BindView(R.id.iv_map_switch)
    ImageView mIvMapSwitch;
    @BindView(R.id.tv_map_switch)
    TextView mTvMapSwitch;
    @BindView(R.id.rl_map_switch)
    XUIRelativeLayout mRlMapSwitch;
    /**
     * Its height follows the sheet's slide offset in onSlide. Its background is dimmed while the
     * event is finished and cleared otherwise.
     */
    @BindView(R.id.rl_map_overlay)
    RelativeLayout mRlMapOverlay;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.ll_site_time_consuming)
    LinearLayout mLlSiteTimeConsuming;
    @BindView(R.id.rl_bottom_btn)
    XUIRelativeLayout mRlBottomBtn;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.ll_location_status)
    LinearLayout llLocationStatus;
    @BindView(R.id.rl_call_contact)
    RelativeLayout mRlCallEmer;
    @BindView(R.id.ll_call_handler)
    LinearLayout mLlCallHandler;
    /**
     * Visible when mProcessState is 2, except while the sheet is fully expanded. It is also hidden
     * while route playback runs.
     */
    @BindView(R.id.rl_event_finish_map_overlay)
    RelativeLayout mRlEventFinishMapOverlay;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.ll_bottom_content)
    XUILinearLayout llBottomContent;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.ll_node_details)
    LinearLayout mLlNodeDetails;
    @BindView(R.id.rl_quick_navigation)
    RelativeLayout mRlQuickNavigation;
    @BindView(R.id.ll_bottom_status)
    XUILinearLayout mLlBottomStatus;
    @BindView(R.id.ll_menu)
    XUILinearLayout llMenu;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.iv_contact_hint)
    ImageView mIvContactHint;
    @BindView(R.id.tv_contact_hint)
    TextView mTvContactHint;
    @BindView(R.id.tv_fb_type)
    TextView mTvFbType;
    @BindView(R.id.tv_invalid_event)
    TextView mTvInvalidEvent;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.rl_comment_btn)
    XUILinearLayout rlComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_top_view_des)
    LinearLayout mllTopViewDes;
    @BindView(R.id.ll_mileage)
    LinearLayout mLlMileage;
    @BindView(R.id.ll_device_info)
    RelativeLayout mLlDeviceInfo;
    @BindView(R.id.tv_location_status)
    TextView tvLocationStatus;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * getDeviceDetails shows this row only when the pwdqRoot flag is set and the device has at
     * least one of its two passwords.
     */
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_initial_pwd)
    TextView tvInitialPwd;
    @BindView(R.id.tv_abutment_pwd)
    TextView tvAbutmentPwd;
    @BindView(R.id.ll_initial)
    LinearLayout llInitial;
    @BindView(R.id.ll_abutment)
    LinearLayout llAbutment;
    /**
     * Closes through closeActivity directly, so unlike iv_back and the system back key it sets no
     * result intent.
     */
    @BindView(R.id.iv_back_title)
    ImageButton mToolBar;
    @BindView(R.id.im_pwd)
    ImageView imPwd;
    @BindView(R.id.rl_quick_person)
    RelativeLayout rlQuickPerson;
    @BindView(R.id.event_play)
    ImageView mEventPlay;
    /**
     * DIN typeface loaded from assets in initView. setDinFace applies it to the mileage and
     * duration numbers.
     */
    private Typeface mDinFace;
    /**
     * The grid and its adapter are rebuilt each time the comment sheet opens. onActivityResult
     * notifies the adapter only when one exists.
     */
    private GridView mGridView;
    private GridViewAdapter mGridViewAdapter;

    /**
     * The map view receives onCreate in initMap and onDestroy in onDestroy, and the field is set
     * to null after it is destroyed.
     */
    TextureMapView mMapView;
    private AMap mMap;
    private EventDetailsGaoDeNewHelper mEventDetailsGaoDeHelper;
    private EventDetailsInfoBean mEventDetailsInfoBean;
    /**
     * Offset from the previous onSlide call, compared with the new offset to tell the drag
     * direction.
     */
    private float mLastSlideOffset;
    /**
     * Sheet stop the code last asked for: 0 collapsed, 1 half expanded, 2 expanded. Each value is
     * written next to the matching setState call.
     */
    private int mExpandState;
    /**
     * Becomes false when two consecutive onSlide offsets are equal. onStateChanged snaps the sheet
     * only while it is true.
     */
    private boolean mIsScrollEnable = true;
    /**
     * While true, onStateChanged returns at once. This keeps state changes caused by code
     * (playback start, map switch, invalid-event request) from running the snapping logic.
     */
    private boolean mIsPlayBack;
    /**
     * True when the latest onSlide offset is lower than the previous one. onStateChanged then
     * moves the sheet one stop further open: collapsed to half, or half to expanded.
     */
    private boolean mIsUpglide;
    /**
     * Created in initData from mBottomSheet. The callbacks set in initEvent and the playback
     * listener call setState on it.
     */
    private MyBottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * Cached layout params. The back button's params are edited once in initView, and the
     * overlay's height is rewritten on every slide.
     */
    private RelativeLayout.LayoutParams mIvBackLayoutParams;
    private ViewGroup.MarginLayoutParams mBottomSheetLayoutParams;
    private ViewGroup.LayoutParams mRlMapOverLayLayoutParams;
    private List<AlarmEventDynamicsBean> mList;
    private BreakDownDynamicNewAdapter mAlarmDynamicAdapter;
    /**
     * Both values come from ShareUtils keys. The sheet is sized to the full stored screen height
     * so it can cover the screen when expanded.
     */
    private int mScreenHeight;
    private int mStatusBarHeight;
    /**
     * 0 for "未处理", 1 for "处理中" and 2 for any other process-state string. It is set in setInfo and
     * read by the bottom button, the overlays and the location events.
     */
    private int mProcessState;
    /**
     * Starting coordinate, used until setInfo replaces it with the event's lat/lon. It drives the
     * distance text and quick navigation.
     */
    private LatLng mDevLatLng = new LatLng(22.596111, 113.99093);
    /**
     * Read from the "faultId" extra. It is sent as eventId, faultId or alarmId depending on the
     * endpoint.
     */
    private String mFaultId;
    /**
     * Current map type. Each rl_map_switch tap flips it and passes the new value to the helper.
     */
    private boolean mIsStandardMap = true;
    /**
     * Whether the device passwords are shown in plain text. It starts false, matching the masked
     * text that getDeviceDetails writes.
     */
    private boolean isOpen = false;
    private String mDeviceTypeCode;
    private String mDeviceId;
    /**
     * Last network state from the poll, -1 until the first successful response. Values 1 and 2
     * show warnings, and 0 may show a recovery message.
     */
    private int networkStates = -1;
    private Handler mTimeHandler = new Handler();
    /**
     * Poll interval in milliseconds. It is 6000 at start and is replaced by the server's "setTime"
     * on each successful poll.
     */
    private Long uploadTime = 6000L;
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;
    /**
     * Each run sends one poll and schedules itself again, so polling continues until setInfo or
     * onDestroy removes it. The next run is scheduled right after the request is queued, using the
     * interval known at that moment. A new "setTime" therefore takes effect from the following
     * cycle.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            networkStates();
            mTimeHandler.postDelayed(this, uploadTime);
        }
    };
    /**
     * Remembers that a degraded-network warning was shown, so the recovery message appears once
     * when the state returns to 0.
     */
    private boolean isNetWork = false;
    /**
     * Local paths of the photos chosen for a comment, taken from the camera screen or the gallery
     * picker. The list is cleared each time the comment sheet opens.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Remaining photo slots. It is reset to 4 when the sheet opens and recomputed as 4 minus the
     * chosen count, e.g. 3 when one photo is already picked.
     */
    private int maxSize = 4;
    private String inHand;
    /**
     * Answer status sent by handleFeedbackCallEmer. getCallRecord overwrites it from the newest
     * call's duration before each report.
     */
    private String mCallEmerStatus = "未接通";
    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Only the number, date and duration columns are read from the call log.
     */
    private String[] columns = {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};
    /**
     * Name and phone of the emergency contact chosen last. getCallRecord matches the newest call
     * against the phone, and handleFeedbackCallEmer sends both.
     */
    private String mEmerNameParams;
    private String mEmerPhoneParams;
    /**
     * Created in getEnterFirstCallRecord before its version check, because callEmerPhone and
     * getCallRecord also use it.
     */
    private RxPermissions mRxPermissions;
    /**
     * Date string of the newest call-log row when the screen opened, or of the last reported call.
     * A different date on a row for the contact's number means a new call was placed.
     */
    private String lastFirstCallRecordDate;
    /**
     * Set when a call is dialed and cleared once a matching call is reported, so onResume keeps
     * checking the log until then.
     */
    private boolean isExecuteGetCallRecord;
    /**
     * Last handler position that caused a track reload. It starts at 0,0, so the first location
     * event for this fault is normally far enough away to redraw.
     */
    private double lastLat;
    private double lastLon;
    /**
     * Latest track from getTracks or getRealTracks. The network poll reads the handler's points
     * from it and does nothing while it is null.
     */
    private EventPlaybackBean resultTrack;

    /**
     * Reads the extras, then positions views from the stored screen metrics before the map and the
     * list are set up. The extras must be present and hold "faultId", since the bundle is
     * dereferenced directly.
     */
    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        Bundle bundle = getIntent().getExtras();
        mFaultId = bundle.getString("faultId");
        inHand = bundle.getString("inHand");
        KLog.e("faultId:" + mFaultId);
        //隐藏标题栏
        setToolBarHide();
        mDinFace = Typeface.createFromAsset(getAssets(), "fonts/DIN.ttf");
        setDinFace(mTvMileage, mTvSiteTimeConsuming, mTvTotalTimeConsuming);
        setShadow(mRlMapSwitch);
        setShadow(mIvGoToOrigin);
        llTitle.setVisibility(View.GONE);
        mScreenHeight = ShareUtils.getInt("screenHeight");
        mStatusBarHeight = ShareUtils.getInt("statusBarHeight");
        mBottomSheet.getLayoutParams().height = mScreenHeight;
        mBottomSheet.requestLayout();
        mIvBackLayoutParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        // Margins here are raw pixels, not dp: a 60 px status bar gives a 73 px top margin.
        mIvBackLayoutParams.topMargin = mStatusBarHeight + 13;
        mIvBack.requestLayout();

        // Must follow the back-button placement above, since it measures that button.
        setTopMargin(mllTopViewDes);

        //反馈
        mLlBottomStatus.setRadiusAndShadow(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 6), 0.5f);
        mRlBottomBtn.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);
        rlComment.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.7f);
        llMenu.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        llBottomContent.setRadiusAndShadow(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 10), 0.5f);
        // initMap creates mEventDetailsGaoDeHelper, which the track and poll responses use.
        // getEnterFirstCallRecord records the call-log baseline at entry time.
        initMap();
        initRv();
        getEnterFirstCallRecord();
    }

    //设置控件距离带view距离
    public void setTopMargin(LinearLayout mLl) {
        // Places the given layout below the back button. It measures the button with UNSPECIFIED
        // specs so a height is available before layout, then sets the top margin to status bar +
        // button height + 24 px, e.g. 60 + 96 + 24 = 180 px.
        RelativeLayout.LayoutParams layoutParamsSec = (RelativeLayout.LayoutParams) mLl.getLayoutParams();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mIvBack.measure(w, h);
        int height = mIvBack.getMeasuredHeight();
        layoutParamsSec.topMargin = mStatusBarHeight + height + 24;
        mLl.requestLayout();
    }

    /**
     * Gives a XUI layout an 8 dp corner radius and a 6 dp shadow at 0.5 alpha. It is used for the
     * map-switch and recenter buttons.
     */
    private void setShadow(IXUILayout xuiLayout) {
        xuiLayout.setRadiusAndShadow(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 6),
                0.5f);
    }

    /**
     * Forwards the saved state to the map view, takes its AMap and wraps it in the helper. The
     * helper's playback listener toggles mIsPlayBack, the sheet and the overlays.
     */
    private void initMap() {
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(mSavedInstanceState);
        mMap = mMapView.getMap();
        mEventDetailsGaoDeHelper = new EventDetailsGaoDeNewHelper(this, mMap, 1);
        mEventDetailsGaoDeHelper.setOnPlayBackListener(new EventDetailsGaoDeNewHelper.OnPlayBackListener() {
            @Override
            public void onPlayFinish() {
                // Waits one second after playback ends, then clears mIsPlayBack, hides the
                // location status and, when present, restores the finished overlay with its dim.
                // The null check returns early when the bound view is gone.
                mHandler.postDelayed(() -> {
                    if (llLocationStatus == null) {
                        return;
                    }
                    mIsPlayBack = false;
                    llLocationStatus.setVisibility(View.GONE);
                    if (null != mRlEventFinishMapOverlay) {
                        mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                        mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
                    }
                }, 1000);
            }

            @Override
            public void onPlayStart() {
                // mIsPlayBack is set before collapsing, so onStateChanged ignores the resulting
                // state changes instead of snapping the sheet.
                mIsPlayBack = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandState = 0;
                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
            }

            @Override
            public void setLocationStatus(String statusHint) {
                // The hint text is not used; this only reveals the dynamics section.
                if (llDynamic == null) {
                    return;
                }
                llDynamic.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One poll of the handler's network state. Network failures and parse errors are ignored,
     * because the runnable has already scheduled the next poll.
     */
    private void networkStates() {
        ReqUtils.getService().networkStates(mFaultId)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                // The result object is turned into text with toString and parsed
                                // as JSON. A missing "networkStates" or "setTime" key throws and
                                // ends this response.
                                JSONObject json = new JSONObject(response.body().getResult().toString());
                                networkStates = json.getInt("networkStates");
                                uploadTime = json.getLong("setTime");
                                // The state and the interval are kept even when there is no track
                                // yet. Choosing a message needs both the track and the helper.
                                if (resultTrack == null || mEventDetailsGaoDeHelper == null) {
                                    return;
                                }
                                // Only the first operator marked as handler is considered, because
                                // every path inside the match returns.
                                for (int i = 0; i < resultTrack.getOperatorTracks().size(); i++) {
                                    if (resultTrack.getOperatorTracks().get(i).isHandler()) {
                                        // An empty track list skips the gpsStatus check, so the
                                        // message is still chosen from the network state.
                                        if (resultTrack.getOperatorTracks().get(i).getTracks().size() > 0) {
                                            //如果最后一个gpsStatus=3/4/5，不处理提示
                                            int size = resultTrack.getOperatorTracks().get(i).getTracks().size();
                                            if (resultTrack.getOperatorTracks().get(i).getTracks().get(size - 1).getGpsStatus() == 3
                                                    || resultTrack.getOperatorTracks().get(i).getTracks().get(size - 1).getGpsStatus() == 4
                                                    || resultTrack.getOperatorTracks().get(i).getTracks().get(size - 1).getGpsStatus() == 5) {
                                                return;
                                            }
                                        }
                                        // States 1 and 2 show their warning and set isNetWork.
                                        // State 0 shows the recovery message only if a warning was
                                        // shown before, then clears the flag. Any other value
                                        // changes nothing.
                                        if (networkStates == 1) {
                                            isNetWork = true;
                                            mEventDetailsGaoDeHelper.setNetWorkHint("当前安全员GPS信号弱，无法实时获取准确位置，请等待...");
                                        } else if (networkStates == 2) {
                                            //网络信号断开
                                            isNetWork = true;
                                            mEventDetailsGaoDeHelper.setNetWorkHint("当前安全员网络断开，无法获取实时位置，请等待...");
                                        } else if (networkStates == 0) {
                                            //正常
                                            if (isNetWork) {
                                                mEventDetailsGaoDeHelper.setNetWorkHint("安全员网络信号恢复正常，路线渲染中…");
                                            }
                                            isNetWork = false;
                                        }
                                        return;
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
     * The adapter holds the same list object as mList. alarmDetailDynamic refills that list in
     * place, so the reference must not be replaced.
     */
    private void initRv() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(this));
        mAlarmDynamicAdapter = new BreakDownDynamicNewAdapter(this, mFaultId);
        mAlarmDynamicAdapter.setData(mList = new ArrayList<>());
        mRvDynamic.setAdapter(mAlarmDynamicAdapter);
    }

    @Override
    protected void initData() {
        // Caches the sheet behavior and the overlay's layout params that initEvent's callbacks
        // rely on, then starts the first load.
        mBottomSheetBehavior = MyBottomSheetBehavior.from(mBottomSheet);
        mBottomSheetLayoutParams = (ViewGroup.MarginLayoutParams) mBottomSheet.getLayoutParams();
        mRlMapOverLayLayoutParams = mRlMapOverlay.getLayoutParams();
        refreshData();
    }

    /**
     * Starts the details and track requests together. Their responses can arrive in either order,
     * and each updates its own views.
     */
    public void refreshData() {
        getBreakDownDetails();
        getTracks();
    }

    @Override
    protected void initEvent() {
        // 8 dp added to the overlay height on every slide, e.g. 24 px at density 3.
        int screenHeightDiff = DisplayUtil.dip2px(this, 8);
        //监听底部弹窗滑动时的比例以动态改变手机屏幕的遮罩层
        mBottomSheetBehavior.setBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            // 不停调用
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                KLog.d("slideOffset === " + slideOffset);
                // Compares with the previous offset: a lower offset sets mIsUpglide, a higher one
                // clears it, and an equal offset disables the next snap.
                if (slideOffset > mLastSlideOffset) {
                    mIsUpglide = false;
                    mIsScrollEnable = true;
                } else if (slideOffset < mLastSlideOffset) {
                    mIsUpglide = true;
                    mIsScrollEnable = true;
                } else {
                    mIsScrollEnable = false;
                }
                // Below 200 the sheet gets the title bar and a plain white background. At or above
                // 200 the title hides and the rounded-top drawable is used.
                if (slideOffset < 200) {
                    llTitle.setVisibility(View.VISIBLE);
                    mBottomSheet.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    llTitle.setVisibility(View.GONE);
                    mBottomSheet.setBackgroundColor(Color.TRANSPARENT);
                    mBottomSheet.setBackgroundResource(R.drawable.white_top_16_radius_solid);
                }
                mLastSlideOffset = slideOffset;
                // Overlay height is the offset truncated to an int plus the 8 dp gap, e.g. offset
                // 300.7 at density 3 gives 300 + 24 = 324 px.
                mRlMapOverLayLayoutParams.height = (int) slideOffset + screenHeightDiff;
                mRlMapOverlay.requestLayout();
            }

            // 滑动状态改变回调
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                KLog.e("newState === " + newState);
                // Skips all handling while code is moving the sheet itself.
                if (mIsPlayBack) {
                    return;
                }
                // Acts only on STATE_SETTLING after a real drag, and replaces the target with the
                // next stop. Opening goes collapsed to half and half to expanded; closing goes
                // half to collapsed and any other stop to half.
                if (newState == BottomSheetBehavior.STATE_SETTLING && mIsScrollEnable) {
                    if (mIsUpglide) {
                        if (mExpandState == 0) {
                            mIvGoToOrigin.setVisibility(View.VISIBLE);
                            mRlMapSwitch.setVisibility(View.VISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                            mExpandState = 1;
                            handleOverlay();
                        } else {
                            // When fully expanded, the map buttons hide, and for a finished event
                            // the finished overlay hides too. Snapping back to half or collapsed
                            // restores it through handleOverlay.
                            mIvGoToOrigin.setVisibility(View.INVISIBLE);
                            mRlMapSwitch.setVisibility(View.INVISIBLE);
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            mExpandState = 2;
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
                }
            }
        });

        // Toggles between plain and masked passwords. The icon sits inside rlPwd, which is shown
        // only after getDeviceDetails has stored mHardwareInfoDetailsBean. Masking passes the full
        // range 0..length to getStarString, and an empty password keeps its current text.
        imPwd.setOnClickListener(v -> {
            if (isOpen) {
                isOpen = false;
                imPwd.setImageResource(R.drawable.ic_preview_close);
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                    tvInitialPwd.setText(YJUtils.getStarString(mHardwareInfoDetailsBean.getManualPwd(), 0, mHardwareInfoDetailsBean.getManualPwd().length()));
                }
                if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                    tvAbutmentPwd.setText(YJUtils.getStarString(mHardwareInfoDetailsBean.getDockingPwd(), 0, mHardwareInfoDetailsBean.getDockingPwd().length()));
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

        //开门
        tvOpen.setOnClickListener(v -> {
            // Opens the device's door for this event. mDeviceId comes from the event details, so
            // it is null until they load.
            Map<String, String> params = new HashMap<>();
            params.put("eventId", mFaultId);
            params.put("deviceId", mDeviceId);
            ReqUtils.getService().openTheDoor(params).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> baseInfo = response.body();
                        // Success shows a fixed toast, a non-success code shows the server
                        // message, and a missing body lands in the catch and shows the exception
                        // message.
                        if (CodeUtils.isSuccess(baseInfo.getCode())) {
                            showInfo("开门成功！");
                        } else {
                            showInfo(baseInfo.getMessage());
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


        mToolBar.setOnClickListener(view -> closeActivity());
        //写评论
        tvComment.setOnClickListener(v -> {
            // Both comment entry points check the same permission flag and reset the photo limit
            // to 4 before building the sheet.
            if (!ShareUtils.getIBoolean("hasFaultCommentPermission")) {
                showInfo("暂无权限");
                return;
            }
            maxSize = 4;
            showCommentView();
        });
        rlComment.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasFaultCommentPermission")) {
                showInfo("暂无权限");
                return;
            }
            maxSize = 4;
            showCommentView();
        });
        //事件动态
        tvDynamic.setOnClickListener(view -> {
            // The dynamics screen receives the fault id under the "alarmId" key.
            Bundle bundle = new Bundle();
            bundle.putString("alarmId", mFaultId);
            skipActivity(LocationDynamicActivity.class, bundle);
        });
    }

    //评论
    private void showCommentView() {
        // Starts from an empty photo list and a fresh grid adapter over it, so photos added in
        // onActivityResult appear in this sheet.
        mPicList.clear();
        View commentView = mLayoutInflater.inflate(R.layout.dialog_comment, null);
        ClearEditText edtReport = commentView.findViewById(R.id.edt_report);
        TextView tvSend = commentView.findViewById(R.id.tv_send);
        mGridView = commentView.findViewById(R.id.gridView);
        mGridViewAdapter = new GridViewAdapter(BreakDownDetailsNewActivity.this, mPicList);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Positions past the chosen photos open the picker, e.g. with two photos, position 2
            // is the add cell. Taps on photos do nothing.
            if (i >= mPicList.size()) { //当添加按钮位于GridView的最后一个
                //在这里可以呼出一个选择对话框，来选择通过什么方式获取图片
                handleAddPic();
            }
        });
        tvSend.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // A keyboard the user opened explicitly is left up.
                inputMethodManager.hideSoftInputFromWindow(edtReport.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // With photos, every file is uploaded first as a "files" form part, and the returned
            // list becomes the comment's images. Without photos, the comment is text only and must
            // not be empty. A photo-only comment is allowed with empty text.
            if (mPicList.size() > 0) {
                showLoading();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < mPicList.size(); i++) {
                    File file = new File(mPicList.get(i));
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
                }
                KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
                ReqUtils.getService().uploads(builder.build())
                        .enqueue(new Callback<EntityObject<List<String>>>() {
                            @Override
                            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                                EntityObject<List<String>> listEntityObject = response.body();
                                // This check compares the code with 200 directly instead of using
                                // CodeUtils.isSuccess.
                                if (listEntityObject != null && listEntityObject.getCode() == 200) {
                                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                                    List<String> result = listEntityObject.getResult();
                                    // The content falls back to an empty string when the field has
                                    // no text.
                                    Map<String, Object> jsonParams = new HashMap<>();
                                    jsonParams.put("eventId", mFaultId);
                                    if (edtReport.getText() != null) {
                                        jsonParams.put("content", edtReport.getText().toString());
                                    } else {
                                        jsonParams.put("content", "");
                                    }
                                    // The images are the upload result list as the server returned
                                    // it.
                                    jsonParams.put("images", result);
                                    String strEntity = new Gson().toJson(jsonParams);
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                                    ReqUtils.getService().addFaultComment(body)
                                            .enqueue(new Callback<EntityObject<Object>>() {
                                                @Override
                                                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                                                    // Ends the loading indicator on every outcome before
                                                    // showing the result.
                                                    showLoadSuccess();
                                                    if (response.body() != null && response.body().getCode() == 200) {
                                                        showInfo("记录成功！");
                                                        dismissBottomDialog();
                                                        // Closes the sheet and reloads the dynamics so the
                                                        // new comment shows in the timeline.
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
                // Empty text is rejected only on this no-photo path.
                if (edtReport.getText().toString().equals("")) {
                    showInfo("请输入记录内容！");
                    return;
                }
                showLoading();
                Map<String, Object> jsonParams = new HashMap<>();
                jsonParams.put("eventId", mFaultId);
                if (edtReport.getText() != null) {
                    jsonParams.put("content", edtReport.getText().toString());
                } else {
                    jsonParams.put("content", "");
                }
                String strEntity = new Gson().toJson(jsonParams);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
                ReqUtils.getService().addFaultComment(body)
                        .enqueue(new Callback<EntityObject<Object>>() {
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
        });
        // The sheet is shown before the field is focused, and the keyboard is requested 300 ms
        // later through mHandler.
        showBottomDialog(commentView);
        edtReport.setFocusable(true);
        edtReport.setFocusableInTouchMode(true);
        edtReport.requestFocus();
        mHandler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) edtReport.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edtReport, 0);
        }, 300);
    }

    /**
     * Lets the user add photos from the camera screen or the gallery. Both options first set
     * maxSize to the free slots, e.g. 4 − 3 = 1.
     */
    private void handleAddPic() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View rootView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView tvTakePicture = rootView.findViewById(R.id.take_picture);
        TextView tvAlbum = rootView.findViewById(R.id.album);
        TextView tvCancel = rootView.findViewById(R.id.cancel);
        tvTakePicture.setOnClickListener(view -> {
            maxSize = 4 - mPicList.size();
            getWindow().getDecorView().clearFocus();
            Bundle bundle = new Bundle();
            // The camera screen gets takeType 3 and the slot limit. It answers with request code
            // 909, whose "mediaPath" list onActivityResult appends.
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSize);
            skipActivityForResult(CameraActivity.class, bundle, 909);
            bottomDialog.dismiss();
        });
        tvAlbum.setOnClickListener(view -> {
            maxSize = 4 - mPicList.size();
            initPictureSelector();
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(rootView);
        // Stretches the dialog content to the full screen width before the dialog is anchored at
        // the bottom.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
        tvCancel.setOnClickListener(view -> bottomDialog.dismiss());
    }

    private void initPictureSelector() {
        // Multi-select gallery limited to maxSize images, with compression on, so onActivityResult
        // reads each item's compressed path. Results return under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSize)
                .minSelectNum(0)
                .imageSpanCount(4)// 每行显示个数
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

    /**
     * Loads the record for the event's device and fills the password row. It reads
     * mEventDetailsInfoBean, so it is called only after the details have arrived.
     */
    public void getDeviceDetails() {
        Map<String, String> params = new HashMap<>();
        mDeviceId = mEventDetailsInfoBean.getDeviceId();
        params.put("deviceId", mDeviceId);
        ReqUtils.getService().getDeviceDetails(params)
                .enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                        try {
                            EntityObject<HardwareInfoDetailsBean> baseInfo = response.body();
                            if (CodeUtils.isSuccess(baseInfo.getCode())) {
                                // Stored for the password toggle and for the breaker node screen,
                                // which checks the firm.
                                mHardwareInfoDetailsBean = baseInfo.getResult();
                                //有密码权限，有密码
                                if (ShareUtils.getIBoolean("pwdqRoot") && !(TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())
                                        && TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd()))) {
                                    // The row appears when the flag is set and the two passwords
                                    // are not both empty. Each sub-row appears only for its own
                                    // non-empty password, and the text is written masked.
                                    rlPwd.setVisibility(View.VISIBLE);
                                    //初始密码
                                    if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                                        llInitial.setVisibility(View.VISIBLE);
                                        tvInitialPwd.setText(YJUtils.getStarString(mHardwareInfoDetailsBean.getManualPwd(), 0, mHardwareInfoDetailsBean.getManualPwd().length()));
                                    }
                                    //对接密码
                                    if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getDockingPwd())) {
                                        llAbutment.setVisibility(View.VISIBLE);
                                        tvAbutmentPwd.setText(YJUtils.getStarString(mHardwareInfoDetailsBean.getDockingPwd(), 0, mHardwareInfoDetailsBean.getDockingPwd().length()));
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
     * For a finished event, shows the finished overlay and dims the map. Otherwise only the dim is
     * cleared, and the finished overlay's visibility is left as it is.
     */
    public void handleOverlay() {
        if (mProcessState == 2) {
            mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
            mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
        } else {
            mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    public void onBackPressed() {
        // The result intent is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        handleCloseActivity();
        super.onBackPressed();
    }

    /**
     * 获取页面信息
     */
    private void getBreakDownDetails() {
        // Fetches the event record. On success the bean is stored first, because setInfo,
        // alarmDetailDynamic and getDeviceDetails all read it. A non-success code leaves the
        // screen unchanged, and exceptions are only logged.
        Map<String, String> param = new HashMap<>();
        param.put("eventId", mFaultId);
        ReqUtils.getService().getEventDetails(param)
                .enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                        try {
                            // The loading state ends on any response, successful or not.
                            showLoadSuccess();
                            EntityObject<EventDetailsInfoBean> baseInfo = response.body();
                            if (CodeUtils.isSuccess(baseInfo.getCode())) {
                                mEventDetailsInfoBean = baseInfo.getResult();
                                setInfo();
                                alarmDetailDynamic();
                                getDeviceDetails();
                            }
                        } catch (Exception e) {
                            KLog.e(e.getMessage() + e.getCause());
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 填充页面信息
     */
    @SuppressLint("NonConstantResourceId")
    private void setInfo() {
        // Fills the sheet from mEventDetailsInfoBean and sets mProcessState, polling and the
        // overlays. It expects feedbackType, the parent address name and, when a handler exists,
        // the handler phone to be non-null.
        mDevLatLng = new LatLng(mEventDetailsInfoBean.getLat(), mEventDetailsInfoBean.getLon());
        String processState = mEventDetailsInfoBean.getProcessState();
        KLog.e("processState:" + processState);
        String handler = mEventDetailsInfoBean.getHandler();
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone();
        String alarmTime = mEventDetailsInfoBean.getCreateAt();
        String deviceTypeName = mEventDetailsInfoBean.getDeviceTypeName();
        mDeviceId = mEventDetailsInfoBean.getDeviceId();
        mDeviceTypeCode = mEventDetailsInfoBean.getDeviceTypeCode();
        // A value of 1 shows the invalid label on a finished event.
        int faultTestStatus = mEventDetailsInfoBean.getFaultTestStatus();
        String feedbackType = mEventDetailsInfoBean.getFeedbackType();
        //"mainframe"值班室电话
        if ("mainframe".equals(mDeviceTypeCode)) {
            mIvContactHint.setImageResource(R.drawable.duty_room_phone_icon);
            mTvContactHint.setText("值班室电话");
        }
        KLog.e("是否已更改状态：" + "处理中".equals(processState));
        mEventDetailsInfoBean.getFeedbackInfo();
        // Maps the state string to mProcessState. "未处理" stops polling, "处理中" restarts it after one
        // second, and any other value stops it and swaps the action button for the comment button.
        if ("未处理".equals(processState)) {
            // Removing before posting keeps at most one poll pending when refreshData runs
            // repeatedly.
            mTimeHandler.removeCallbacks(mRunnable);
            mProcessState = 0;
            mTvBottom.setText("前往现场");
            tvStatus.setText("事件待处理…");
        } else if ("处理中".equals(processState)) {
            llDynamic.setVisibility(View.VISIBLE);
            mTimeHandler.removeCallbacks(mRunnable);
            mTimeHandler.postDelayed(mRunnable, 1000);
            mProcessState = 1;
            mTvBottom.setText("现场反馈");
            if (handler != null) {
                //填写反馈/处理中
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    // The short wording is used when the handler's phone equals the stored
                    // userPhone; otherwise the handler's name is put in front.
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
            //无效事件：去掉事件反馈
            mTvInvalidEvent.setVisibility(faultTestStatus == 1 ? View.VISIBLE : View.GONE);
            // An empty feedback type hides the label.
            if (feedbackType.equals("")) {
                mTvFbType.setVisibility(View.GONE);
            } else {
                mTvFbType.setText(feedbackType);
                mTvFbType.setVisibility(View.VISIBLE);
            }
            //更多
            if (ShareUtils.getIBoolean("hasFaultInvalidPermission")) {
                // The more menu, which can mark the event invalid or restore it, is shown only for
                // finished events and only with this permission.
                mRlMore.setVisibility(View.VISIBLE);
            }
            if (handler != null) {
                //填写反馈/处理中
                if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                    tvStatus.setText("处理完毕");
                } else {
                    tvStatus.setText(mEventDetailsInfoBean.getHandler() + "处理完毕");
                }
            }
        }
        // The finished overlay is left alone while the sheet is fully expanded, which matches
        // onStateChanged hiding it there.
        if (mExpandState != 2) {
            if (mProcessState == 2) {
                mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
            } else {
                mRlEventFinishMapOverlay.setVisibility(View.GONE);
                mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
        mTvProcessState.setText(processState);
        // Shows the handler and the call button. The quick-call shortcut appears only when the
        // handler is someone other than the current user.
        if (handler != null) {
            mTvNameHandler.setVisibility(View.VISIBLE);
            mLlCallHandler.setVisibility(View.VISIBLE);
            //非本人
            if (mEventDetailsInfoBean.getHandlerPhone().equals(ShareUtils.getString("userPhone"))) {
                rlQuickPerson.setVisibility(View.GONE);
            } else {
                rlQuickPerson.setVisibility(View.VISIBLE);
            }
            mTvNameHandler.setText(mEventDetailsInfoBean.getHandler());
        }
        // When the handler's phone belongs to another user, the action button is replaced by the
        // comment button in every state.
        if (handlerPhone != null && !handlerPhone.equals(ShareUtils.getString("userPhone"))) {
            mRlBottomBtn.setVisibility(View.GONE);
            rlComment.setVisibility(View.VISIBLE);
        }
        mTvAlarmTime.setText(YJUtils.formatSpecialTime(alarmTime));
        mTvAddress.setText(mEventDetailsInfoBean.getAddressName());
        String placeName = mEventDetailsInfoBean.getPlaceName();
        mTvAddressDetails.setText(placeName);
        // The place line hides when the place name is empty.
        mTvAddressDetails.setVisibility(TextUtils.isEmpty(placeName) ? View.GONE : View.VISIBLE);
        String mainframeName = mEventDetailsInfoBean.getMainframeName();
        // The reason line is "type | reason", or "mainframe | type | reason" when a mainframe name
        // exists.
        if (TextUtils.isEmpty(mainframeName)) {
            mTvAlarmReason.setText(deviceTypeName + " | " + mEventDetailsInfoBean.getAlarmReason());
        } else {
            mTvAlarmReason.setText(mainframeName + " | " + deviceTypeName + " | " + mEventDetailsInfoBean.getAlarmReason());
        }
        //所属场所
        if (!mEventDetailsInfoBean.getParentAddressName().isEmpty()) {
            // The parent address line is made visible only here, so it keeps its layout default
            // when the name is empty.
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mEventDetailsInfoBean.getParentAddressName());
        }
        //断路器处理地址与回路
        if ("disconnector".equalsIgnoreCase(mDeviceTypeCode)) {
            // For disconnectors, the node name is added in parentheses after the address.
            if (null != mEventDetailsInfoBean.getNodeName()) {
                mTvAddress.setText(mEventDetailsInfoBean.getAddressName() + "(" + mEventDetailsInfoBean.getNodeName() + ")");
            } else {
                mTvAddress.setText(mEventDetailsInfoBean.getAddressName());
            }
            if (null != mEventDetailsInfoBean.getNodeCode() && null != mEventDetailsInfoBean.getAlarmReason()) {
                // Uses the second "-"-separated part of the node code, e.g. "K1-3-A" gives "3",
                // producing "type | 3 | reason". Without a node code or a reason, the middle part
                // reads "暂无".
                mTvAlarmReason.setText(deviceTypeName + " | " + mEventDetailsInfoBean.getNodeCode().split("-")[1] + " | " + mEventDetailsInfoBean.getAlarmReason());
            } else {
                mTvAlarmReason.setText(deviceTypeName + " | 暂无" + " | " + mEventDetailsInfoBean.getAlarmReason());
            }
            //判断是否有回路
            if (null == mEventDetailsInfoBean.getNodeId()) {
                // The node details entry appears only when the event has a node id.
                mLlNodeDetails.setVisibility(View.GONE);
            } else {
                mLlNodeDetails.setVisibility(View.VISIBLE);
            }
        }

        // Straight-line distance from the stored own location to the device, shown with one
        // decimal: 1534 m gives "1.5km" and 850.26 m gives "850.3m".
        double meLat = ShareUtils.getDouble("myLocationLat");
        double meLon = ShareUtils.getDouble("myLocationLon");
        double distance = MapUtils.calculateLineDistance(new LatLng(meLat, meLon), mDevLatLng);
        DecimalFormat df = new DecimalFormat("0.0");
        if (distance >= 1000) {
            mTvDistance.setText(df.format(distance / 1000) + "km");
        } else {
            mTvDistance.setText(df.format(distance) + "m");
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy and the helper after it. Removing the
        // runnable stops the poll, which would otherwise keep rescheduling itself.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.onDestroy();
        }
        mTimeHandler.removeCallbacks(mRunnable);
    }

    /**
     * 事件动态
     */
    private void alarmDetailDynamic() {
        // Reloads the timeline for this event into mList, with type "fault".
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mFaultId);
        params.put("type", "fault");
        ReqUtils.getService().getEventDynamics(params)
                .enqueue(new Callback<EntityObject<List<AlarmEventDynamicsBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<AlarmEventDynamicsBean>>> call,
                                           Response<EntityObject<List<AlarmEventDynamicsBean>>> response) {
                        try {
                            EntityObject<List<AlarmEventDynamicsBean>> baseData = response.body();
                            if (CodeUtils.isSuccess(baseData.getCode())) {
                                List<AlarmEventDynamicsBean> result = baseData.getResult();
                                // Cleared and refilled in place, because the adapter holds this
                                // same list.
                                mList.clear();
                                mList.addAll(result);
                                // The break stops after the first removal, so shifting indices
                                // never skip an element.
                                for (int i = 0; i < mList.size(); i++) {
                                    // 去掉第一条node为12的动态
                                    if (mList.get(i).getNode() == 12) {
                                        mList.remove(i);
                                        break;
                                    }
                                }
                                // The adapter gets the device type before it redraws.
                                mAlarmDynamicAdapter.setDeviceType(mDeviceTypeCode);
                                mAlarmDynamicAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<AlarmEventDynamicsBean>>> call,
                                          Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 获取历史轨迹
     */
    private void getTracks() {
        // Loads the recorded tracks once for the map and stores them for the network poll.
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mFaultId);
        ReqUtils.getService().getEventTracks(params)
                .enqueue(new Callback<EntityObject<EventPlaybackBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                        try {
                            EntityObject<EventPlaybackBean> baseInfo = response.body();
                            if (CodeUtils.isSuccess(baseInfo.getCode())) {
                                EventPlaybackBean result = baseInfo.getResult();
                                // Stored before any view update, so the poll sees the new track
                                // even if a view update throws.
                                resultTrack = result;
                                // A handled event shows the mileage (divided by 1000 through
                                // CalculateUtils), the on-site time and the total time; the
                                // on-site row hides when it is 0 seconds. An in-progress event
                                // only reveals the dynamics section.
                                if ("已处理".equals(result.getEventProcessState())) {
                                    llDynamic.setVisibility(View.VISIBLE);
                                    mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000) + "");
                                    int secord = result.getSiteDuration();
                                    mLlSiteTimeConsuming.setVisibility(secord == 0 ? View.GONE : View.VISIBLE);
                                    mTvSiteTimeConsuming.setText(getFormatTimeConsuming(secord));
                                    mTvTotalTimeConsuming.setText(getFormatTimeConsuming(result.getTotalDuration()));
                                    llLocationStatus.setVisibility(View.GONE);
                                } else if ("处理中".equals(result.getEventProcessState())) {
                                    llDynamic.setVisibility(View.VISIBLE);
                                }
                                // The helper gets the full track in every state.
                                mEventDetailsGaoDeHelper.setData(result);
                            }
                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventPlaybackBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    @NonNull
    private String getFormatTimeConsuming(int second) {
        int hour = second / 3600;
        String hour_ = "" + hour;
        int minute = second % 3600 / 60;
        String minute_ = "" + minute;
        int second_ = second % 3600 % 60;
        String second__ = "" + second_;

        return String.format("%s:%s:%s", YJUtils.doubleDateNumber(hour_), YJUtils.doubleDateNumber(minute_), YJUtils
                .doubleDateNumber(second__));
    }

    /**
     * 前往现场处理
     */
    private void faultToScene() {
        // Reports arrival at the scene with the stored own location. The location-service check
        // runs before anything is sent. On success the screen reloads, hasRelatedEvent is set and
        // the fault list is asked to refresh its counts.
        Map<String, String> params = new HashMap<>();
        params.put("faultId", mFaultId);
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        if (!(YJUtils.getLocStatue(this))) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        params.put("lat", lat + "");
        params.put("lon", lon + "");
        ReqUtils.getService().faultToScene(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                refreshData();
                                ShareUtils.putBoolean("hasRelatedEvent", true);
                                EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_quick_navigation, R.id.iv_back, R.id.rl_call_contact, R.id.iv_go_to_origin,
            R.id.rl_device_change, R.id.rl_map_switch, R.id.ll_call_handler, R.id.ll_bottom_content,
            R.id.event_play, R.id.rl_more, R.id.ll_node_details, R.id.rl_bottom_btn, R.id.rl_quick_person, R.id.ll_device_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Goes through handleCloseActivity so the caller gets the process state.
                handleCloseActivity();
                break;
            case R.id.iv_go_to_origin:
                // Spins the refresh icon, recenters the map and reloads the details and the track.
                Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefresh.startAnimation(operatingAnim);
                mEventDetailsGaoDeHelper.goToOrigin();
                refreshData();
                break;
            case R.id.rl_bottom_btn://事件处理分为两个阶段，前往现场（无反馈）、处理中（反馈），其中处理中的反馈需为上传照片文字
                KLog.e("processState:" + mProcessState);
                mBottomSheet.clearFocus();
                // State 0 needs the handling permission and then reports arrival, state 1 opens
                // the feedback screen for a result, and state 2 does nothing here.
                if (mProcessState == 0) {
                    if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    faultToScene();
                } else if (mProcessState == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("faultId", mFaultId);
                    skipActivityForResult(BreakDownFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                }
                break;
            case R.id.rl_device_change:
                handleScan();
                break;
            case R.id.ll_bottom_content:
                // Requires loaded details. Address status 4 shows the deleted-address dialog
                // instead of navigating. Otherwise, after a permission check, it opens the site
                // screen for a top-level address or the node screen when a parent address exists,
                // passing a record that holds only the address id.
                if (mEventDetailsInfoBean == null) {
                    return;
                }
                if (mEventDetailsInfoBean.getAddressStatus() == 4) {
                    showAddressDelDialog();
                    return;
                }
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle mBundle = new Bundle();
                AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
                recordsBean.setId(mEventDetailsInfoBean.getAddressId());
                mBundle.putSerializable("data", recordsBean);
                if (mEventDetailsInfoBean.getParentAddressName().isEmpty()) {
                    skipActivity(SiteDetailActivity.class, mBundle);
                } else {
                    skipActivity(SiteNodeDetailActivity.class, mBundle);
                }
                break;
            case R.id.rl_map_switch:
                // mIsPlayBack is raised around the collapse so onStateChanged skips its snapping.
                mIsPlayBack = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandState = 0;
                mEventDetailsGaoDeHelper.setStandardMap(!mIsStandardMap);
                // The assignment flips the flag and tests the new value. From standard (true), the
                // helper gets false, the flag becomes false, and the button switches to the
                // standard-map icon and label.
                if (mIsStandardMap = !mIsStandardMap) {
                    mIvMapSwitch.setImageResource(R.drawable.icon_satellite_map);
                    mTvMapSwitch.setText("卫星地图");
                } else {
                    mIvMapSwitch.setImageResource(R.drawable.icon_standard_map);
                    mTvMapSwitch.setText("标准地图");
                }
                mIsPlayBack = false;
                break;
            case R.id.event_play:
                mEventDetailsGaoDeHelper.startPlayback();
                break;
            case R.id.rl_call_contact:
                // Mainframe devices call the duty room; other devices load the emergency contacts.
                if ("mainframe".equals(mDeviceTypeCode)) {
                    handleCallDutyRoom();
                } else {
                    getTenantList();
                }
                break;
            case R.id.ll_call_handler:
            // Both handler entries open the same call dialog.
            case R.id.rl_quick_person:
                handleCallHandler();
                break;
            case R.id.rl_quick_navigation:
                // Navigation targets mDevLatLng, which is the event location once setInfo has run.
                YJUtils.handleQuickNavigation(this, mDevLatLng.latitude, mDevLatLng.longitude, "故障设备位置", mFaultId);
                break;
            case R.id.ll_device_info:
                // A deleted device (deviceFlag 1) shows a dialog whose cancel button copies the
                // IMEI. Otherwise, with permission, the hardware screen opens with the device id,
                // the type only for mainframes, and isVideo when the type code contains "camera".
                if (mEventDetailsInfoBean != null && mEventDetailsInfoBean.getDeviceFlag() == 1) {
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
                    bundle.putBoolean("isVideo", mEventDetailsInfoBean.getDeviceTypeCode().contains("camera"));
                    skipActivity(HardwareInfoActivity.class, bundle);
                }
                break;
            case R.id.rl_more:
                handleMore();
                break;
            case R.id.ll_node_details:
                // Opens the breaker node screen with switchStatus 1. deviceType is set to the firm
                // literal only when the loaded hardware record's firm equals it; otherwise it is
                // empty.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("nodeId", mEventDetailsInfoBean.getNodeId());
                bundle.putInt("switchStatus", 1);
                bundle.putString("nodeName", mEventDetailsInfoBean.getNodeName());
                bundle.putString("nodeCode", mEventDetailsInfoBean.getNodeCode());
                if (mHardwareInfoDetailsBean != null && mHardwareInfoDetailsBean.getFirm().equals("微羽")) {
                    bundle.putString("deviceType", "微羽");
                } else {
                    bundle.putString("deviceType", "");
                }
                skipActivity(BreakerNodeDetailsActivity.class, bundle);
                break;
        }
    }

    /**
     * Loads the address record and shows it in EventAddressDelDialog. Server messages appear as
     * errors, and parse exceptions are ignored.
     */
    private void showAddressDelDialog() {
        showLoading();
        ReqUtils.getService().queryAddressDetails(mEventDetailsInfoBean.getAddressId())
                .enqueue(new Callback<EntityObject<SiteAddressBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<SiteAddressBean>> call, Response<EntityObject<SiteAddressBean>> response) {
                        showLoadSuccess();
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                SiteAddressBean result = response.body().getResult();
                                new EventAddressDelDialog(BreakDownDetailsNewActivity.this, result).show();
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
     * Asks for camera access each time. If granted, it opens the QR scanner with the device id;
     * the two denial cases show different hints depending on whether the system would show a
     * rationale.
     */
    private void handleScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", mDeviceId);
                        skipActivity(ScanQrActivity.class, bundle);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showInfo("系统相机权限被拒绝");
                    } else {
                        showInfo("请打开相机权限");
                    }
                });
    }

    /**
     * Offers the duty-room phone from the event details. An empty number shows a hint instead of a
     * dialog.
     */
    private void handleCallDutyRoom() {
        String dutyPhone = mEventDetailsInfoBean.getDutyCall();
        if (TextUtils.isEmpty(dutyPhone)) {
            showInfo("暂无值班室电话");
            return;
        }
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContent(dutyPhone);
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setSureListener(view -> {
            Utils.callPhone(BreakDownDetailsNewActivity.this, dutyPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Calls go through Utils.callPhone, not handleCallPhone, so no call-log check follows a call
     * to the handler.
     */
    private void handleCallHandler() {
        String handlerPhone = mEventDetailsInfoBean.getHandlerPhone();
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("呼叫处理人");
        mRxDialogSureCancel.setContent(handlerPhone);
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setCancelListener(view -> mRxDialogSureCancel.dismiss());
        mRxDialogSureCancel.setSureListener(view -> {
            Utils.callPhone(BreakDownDetailsNewActivity.this, handlerPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    private void callOneOneLine() {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mFaultId);
        params.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        params.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().callOneOneNine(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            int code = response.body().getCode();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    }
                });
    }

    /**
     * 获取紧急联系人列表
     */
    public void getTenantList() {
        // Loads the emergency contacts. None (or code 9004) shows a hint, one contact gets a
        // confirm dialog and several get a list; other error codes and exceptions show nothing.
        Map<String, String> params = new HashMap<>();
        params.put("type", "fault");
        params.put("eventId", mFaultId);
        ReqUtils.getService().getTenantList(params)
                .enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                        try {
                            EntityObject<List<EmerContactBean>> baseInfo = response.body();
                            int code = baseInfo.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                List<EmerContactBean> result = baseInfo.getResult();
                                if (result == null || result.size() == 0) {
                                    showInfo("暂无紧急联系人");
                                    return;
                                }
                                if (result.size() == 1) {
                                    handleCallSingleContact(result);
                                } else {
                                    handleCallMultiContact(result);
                                }
                            } else if (code == 9004) {
                                showInfo("暂无紧急联系人");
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
     * Stores the contact's name and phone before dialing, since getCallRecord and
     * handleFeedbackCallEmer read them after the call.
     */
    private void handleCallSingleContact(List<EmerContactBean> result) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setContentGravityCenter();
        EmerContactBean emerContactBean = result.get(0);
        mEmerNameParams = emerContactBean.getName();
        mEmerPhoneParams = emerContactBean.getPhone();
        String emerPhone = emerContactBean.getPhone();
        mRxDialogSureCancel.setTitle("呼叫紧急联系人");
        mRxDialogSureCancel.setContentColor("#3B7CED");
        mRxDialogSureCancel.getContentView().setText(emerPhone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(view -> mRxDialogSureCancel.dismiss());
        mRxDialogSureCancel.setSureListener(view -> {
            callEmerPhone(emerPhone);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Lists the contacts with a count such as "3位". Tapping a row stores that contact and dials at
     * once, without closing the dialog.
     */
    private void handleCallMultiContact(List<EmerContactBean> contactBeanList) {
        new CommonCenterDialog(BreakDownDetailsNewActivity.this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout closeDialog = view.findViewById(R.id.close_dialog);
                TextView contactCounts = view.findViewById(R.id.contact_counts);
                contactCounts.setText(contactBeanList.size() + "位");
                RecyclerView contactRv = view.findViewById(R.id.contacts_rv);
                contactRv.setLayoutManager(new LinearLayoutManager(BreakDownDetailsNewActivity.this));
                EmerContactsAdapter contactsAdapter = new EmerContactsAdapter(BreakDownDetailsNewActivity.this);
                contactsAdapter.setData(contactBeanList);
                contactsAdapter.setOnItemClickListener(position -> {
                    EmerContactBean emerContactBean = contactBeanList.get(position);
                    mEmerNameParams = emerContactBean.getName();
                    mEmerPhoneParams = emerContactBean.getPhone();
                    callEmerPhone(emerContactBean.getPhone());
                });
                contactRv.setAdapter(contactsAdapter);
                closeDialog.setOnClickListener(v -> dismiss());
            }
        }.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three independent checks follow. Feedback success hides the action button, reloads the
        // screen and asks the all and unhandled fault lists to refresh.
        if (requestCode == REQUEST_FOR_FEEDBACK && resultCode == Activity.RESULT_OK) {
            mRlBottomBtn.setVisibility(View.GONE);
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventUnhandledFragment", "refreshData"));
        }
        // Camera results are accepted whenever data is present, regardless of the result code, and
        // their paths are appended to the current photo list.
        if (requestCode == 909 && data != null) {
            //拍照回调
            mPicList.addAll(data.getStringArrayListExtra("mediaPath"));
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        }
        // Gallery picks add each item's compressed path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < medias.size(); i++) {
                mPicList.add(medias.get(i).getCompressPath());
            }
            if (mGridViewAdapter != null) {
                mGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 重新获取最新位置
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHandlerLocation(HandlerLocationEvent event) {
        // Reacts only to location updates for this fault, and only once it has started
        // (mProcessState not 0). Moves under 10 m from the last redraw position are ignored;
        // otherwise the position is remembered and the latest track is fetched.
        List<String> eventIdList = event.getEventIdList();
        if (eventIdList == null) {
            return;
        }
        if (mProcessState == 0) {
            return;
        }
        for (int i = 0; i < eventIdList.size(); i++) {
            if (!mFaultId.equals(eventIdList.get(i))) {
                continue;
            }
            double lat = event.getLat();
            double lon = event.getLon();
            LatLng newLatLng = new LatLng(lat, lon);
            LatLng lastLatLng = new LatLng(lastLat, lastLon);
            double distance = MapUtils.calculateLineDistance(lastLatLng, newLatLng);
            if (distance < 10) {
                //距离相差不足10m不作处理,就在原图标上显示
                return;
            }
            KLog.e(lastLat + "==" + lat + "----------->" + lastLon + "==" + lon);
            if (lastLat == lat && lastLon == lon) {
                //位置无变化，不刷新
                return;
            }
            lastLat = lat;
            lastLon = lon;
            //直接获取最新轨迹数据
            getRealTracks();
            break;
        }
        // The id list is cleared only when the loop ends without an early return.
        eventIdList.clear();
    }

    //获取最新轨迹
    private void getRealTracks() {
        // Sends the same request as getTracks but redraws with drawTrack, updates the
        // process-state text and sets the overlays from the track's state. It leaves the dynamics
        // section alone.
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mFaultId);
        ReqUtils.getService().getEventTracks(params)
                .enqueue(new Callback<EntityObject<EventPlaybackBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventPlaybackBean>> call, Response<EntityObject<EventPlaybackBean>> response) {
                        try {
                            EntityObject<EventPlaybackBean> baseInfo = response.body();
                            if (CodeUtils.isSuccess(baseInfo.getCode())) {
                                EventPlaybackBean result = baseInfo.getResult();
                                resultTrack = result;
                                if ("已处理".equals(result.getEventProcessState())) {
                                    mTvMileage.setText(CalculateUtils.division(result.getMileage(), 1000) + "");
                                    int secord = result.getSiteDuration();
                                    mLlSiteTimeConsuming.setVisibility(secord == 0 ? View.GONE : View.VISIBLE);
                                    mTvSiteTimeConsuming.setText(getFormatTimeConsuming(secord));
                                    mTvTotalTimeConsuming.setText(getFormatTimeConsuming(result.getTotalDuration()));
                                    mRlEventFinishMapOverlay.setVisibility(View.VISIBLE);
                                    mRlMapOverlay.setBackgroundColor(Color.parseColor("#50000000"));
                                } else {
                                    mRlEventFinishMapOverlay.setVisibility(View.GONE);
                                    mRlMapOverlay.setBackgroundColor(Color.parseColor("#00000000"));
                                }
                                mTvProcessState.setText(result.getEventProcessState());
                                mEventDetailsGaoDeHelper.drawTrack(result);
                            }
                        } catch (Exception ignore) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventPlaybackBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 人员在离线状态改变
     *
     * @param personOnlineStatusEvent event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPersonStatus(PersonOnlineStatusEvent personOnlineStatusEvent) {
        // Online/offline changes are passed to the helper when it exists.
        if (mEventDetailsGaoDeHelper != null) {
            mEventDetailsGaoDeHelper.refreshPersonStatus(personOnlineStatusEvent);
        }
    }

    /**
     * 显示DIN字体
     */
    public void setDinFace(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(mDinFace);
        }
    }

    /**
     * Once details are loaded, returns the current process-state string with RESULT_OK. Before
     * that, the activity closes without a result.
     */
    private void handleCloseActivity() {
        if (mEventDetailsInfoBean == null) {
            closeActivity();
        } else {
            Intent intent = new Intent();
            intent.putExtra("processState", mEventDetailsInfoBean.getProcessState());
            setResult(Activity.RESULT_OK, intent);
            closeActivity();
        }
    }


    /**
     * 获取最新一条的通话记录
     */
    public void getEnterFirstCallRecord() {
        // Records the date of the newest call-log row as a baseline, so getCallRecord can
        // recognise a call made later.
        mRxPermissions = new RxPermissions(this);
        // Below API 24 no baseline is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // With permission, the baseline is read now. Otherwise an explanation dialog stays up
        // while the permission is requested, and the baseline is read once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            Cursor contactsCursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
            // An empty log leaves the baseline null, so any later call to the contact counts as
            // new.
            if (contactsCursor.moveToFirst()) {
                lastFirstCallRecordDate = contactsCursor.getString(contactsCursor.getColumnIndex(CallLog.Calls.DATE));
            }
            contactsCursor.close();
            KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
        } else {
            PermissionsDialog permissionsDialog = new PermissionsDialog(BreakDownDetailsNewActivity.this);
            permissionsDialog.setTitle("通话记录权限");
            permissionsDialog.setContent("事件动态需要获取通话记录权限以展示是否拨打过紧急联系人以及火警电话");
            permissionsDialog.show();
            mRxPermissions.requestEach(Manifest.permission.READ_CALL_LOG).subscribe(permission -> {
                permissionsDialog.dismiss();
                KLog.e(permission.name);
                if (permission.granted) {
                    Cursor contactsCursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
                    if (contactsCursor.moveToFirst()) {
                        lastFirstCallRecordDate = contactsCursor.getString(contactsCursor.getColumnIndex(CallLog.Calls.DATE));
                    }
                    contactsCursor.close();
                    KLog.e("lastFirstCallRecordDate:" + lastFirstCallRecordDate);
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    // The hint appears only when the system would not show a rationale.
                    ToastUtils.showInfo("请打开app内电话权限");
                }
            });
        }
    }

    /**
     * 拨打电话
     */
    public void callEmerPhone(String emerPhone) {
        // Below API 23, CALL_PHONE needs no runtime request, so it dials directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handleCallPhone(emerPhone);
            return;
        }
        mRxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
            KLog.e(permission.name);
            if (permission.granted) {
                handleCallPhone(emerPhone);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showInfo("请打开app内电话权限");
            }
        });
    }

    /*onResume时检查是否拨打过电话*/
    @Override
    protected void onResume() {
        // After a tracked call, the log is read one second after the screen resumes.
        super.onResume();
        if (isExecuteGetCallRecord) {
            mHandler.postDelayed(() -> getCallRecord(), 1000);
        }
    }

    private void handleCallPhone(String emerPhone) {
        // ACTION_CALL dials without a confirmation screen. The flag makes the next onResume check
        // the log.
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + emerPhone));
        startActivity(intent);
        isExecuteGetCallRecord = true;
    }

    // 反馈接口
    private void handleFeedbackCallEmer() {
        // Reports the emergency call to the server with eventType "2", the name without spaces and
        // the answered status. The dynamics reload on any response, and a failure is ignored.
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mFaultId);
        params.put("eventType", "2");
        params.put("deviceId", mDeviceId);
        params.put("name", mEmerNameParams.replace(" ",""));
        params.put("phone", mEmerPhoneParams);
        params.put("status", mCallEmerStatus);
        ReqUtils.getService().feedbackCallEmer(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        alarmDetailDynamic();
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    }
                });
    }

    /*获取最新通话记录与之前的记录比较（number + date）*/
    private void getCallRecord() {
        // Compares the newest call-log row with the baseline. The status comes from its duration,
        // where above 0 counts as answered. The call is reported only when its number contains the
        // contact's phone and its date differs from the baseline, e.g. "01012345678" contains
        // "12345678".
        if (!mRxPermissions.isGranted(Manifest.permission.READ_CALL_LOG)) {
            showInfo("无法获取通话记录，请授予权限");
            return;
        }
        Cursor contactsCursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (!contactsCursor.moveToFirst()) {
            contactsCursor.close();
            return;
        }
        String number = contactsCursor.getString(contactsCursor.getColumnIndex(CallLog.Calls.NUMBER));
        String date = contactsCursor.getString(contactsCursor.getColumnIndex(CallLog.Calls.DATE));
        int duration = contactsCursor.getInt(contactsCursor.getColumnIndex(CallLog.Calls.DURATION));
        contactsCursor.close();

        if (duration > 0) {
            mCallEmerStatus = "已接听";
        } else {
            mCallEmerStatus = "未接听";
        }
        if (number != null && number.contains(mEmerPhoneParams) && !date.equals(lastFirstCallRecordDate)) {
            // Clearing the flag and moving the baseline to this call keep the same call from being
            // reported twice. Without a match the flag stays set, and the next resume checks
            // again.
            isExecuteGetCallRecord = false;
            handleFeedbackCallEmer();
            lastFirstCallRecordDate = date;
        }
    }

    //更多弹窗
    private void handleMore() {
        // Bottom sheet that switches the event between invalid and normal. The status is read when
        // the sheet opens: marking invalid needs a confirm dialog, while restoring runs right
        // away.
        View moreView = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView turnToEventState = moreView.findViewById(R.id.tv_turn_to_event_state);
        TextView cancel = moreView.findViewById(R.id.tv_cancel);
        int faultTestStatus = mEventDetailsInfoBean.getFaultTestStatus();
        if (faultTestStatus == 0) {
            turnToEventState.setText("归为无效事件");
        } else {
            turnToEventState.setText("恢复事件");
        }
        turnToEventState.setOnClickListener(view -> {
            if (faultTestStatus == 0) {
                initCancelSureRxdialog(1);
                mRxDialogSureCancel.setTitle("操作确认");
                mRxDialogSureCancel.setContent("事件为非真实的故障，可将事件标记为「无效事件」。标记后，故障列表和数据分析将不统计该事件，确认标记为无效事件吗？");
                mRxDialogSureCancel.setSureListener(view1 -> {
                    // mIsPlayBack stays true during the request and is cleared when it completes.
                    // Until then the sheet ignores drag steps.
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
        cancel.setOnClickListener(view -> dismissBottomDialog());
        showBottomDialog(moreView);
    }

    //切换状态 无效/事件
    private void handleTurnToEventState() {
        // Sends a one-element id list with the opposite testType. On success, the local status
        // flips, the invalid label shows only when the event has just become invalid, three
        // screens are asked to refresh and the sheet closes.
        int faultTestStatus = mEventDetailsInfoBean.getFaultTestStatus();
        Map<String, Object> parmas = new HashMap<>();
        List<String> faultList = new ArrayList<>();
        faultList.add(mFaultId);
        parmas.put("faultLogId", faultList);
        // Status 0 sends testType 1, and status 1 sends 0.
        parmas.put("testType", faultTestStatus == 0 ? 1 : 0);
        ReqUtils.getService().turnToFaultEventState(parmas)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> baseInfo = response.body();
                            if (CodeUtils.isSuccess(baseInfo.getCode())) {
                                showSuccess("操作成功");
                                mEventDetailsInfoBean.setFaultTestStatus(faultTestStatus == 0 ? 1 : 0);
                                mTvInvalidEvent.setVisibility(faultTestStatus == 0 ? View.VISIBLE : View.GONE);
                                EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
                                EventBus.getDefault().post(new RefreshDataEvent("FaultEventHandledFragment", "refreshData"));
                                EventBus.getDefault().post(new RefreshDataEvent("FaultInvalidEventActivity", "refreshData"));
                                dismissBottomDialog();
                                mIsPlayBack = false;
                            } else {
                                mIsPlayBack = false;
                                showError(baseInfo.getMessage());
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
