/*
 * Plans routes and runs turn-by-turn navigation with the AMap navigation SDK, from the location
 * last saved in shared preferences to a destination passed in the Intent. initView configures the
 * navigation view and registers listeners. When the SDK reports init success, an e-bike route is
 * calculated, and each travel-mode button recalculates with its own mode. onCalculateRouteSuccess
 * fills up to three route cards from the paths keyed 12, 13 and 14 and draws them as polylines;
 * tapping a card sets selectRouteId, and the start button navigates that route. Arrival shows an
 * end panel; for alarm or fault destinations the code also uploads estimated arrival times and
 * offers to call emergency contacts fetched from the server.
 */
package com.valdario.firewall.activity.navigation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.AMapNaviViewShowMode;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DateUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonCenterDialog;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_navigation)
public class NavigationActivity extends ToolbarAppBaseActivity implements AMapNaviListener,
        ParallelRoadListener, INaviInfoCallback, AMapNaviViewListener {

    /**
     * Built in initView from the saved myLocationLat/myLocationLon preferences; every route
     * calculation uses it as the origin.
     */
    private LatLng mStartLatLng;
    /**
     * Read from the endLatLng Parcelable extra; every route calculation uses it as the
     * destination.
     */
    private LatLng mEndLatLng;
    /**
     * Read once from the navigation view. The start, arrival and cancel handlers mutate it, and a
     * change takes effect only when passed back through setViewOptions.
     */
    private AMapNaviViewOptions options;
    /**
     * Key into getNaviPaths() of the route the user picked: 12 for the first card, 13 and 14 for
     * the others. Every travel-mode change resets it to 12, and the start button hands it to
     * selectRouteId.
     */
    private int selectRouteId = 12;
    /**
     * Every polyline addPolyline draws on the map; clearPolylines calls remove on each entry.
     */
    private List<Polyline> mPolylines = new ArrayList<Polyline>();
    /**
     * True for e-bike, ride and walk, where cards show the number of steps; false for driving,
     * where cards show the traffic-light count with a light icon.
     */
    private boolean isShowIntersection = true;
    AMapNaviView mViewNavi;
    private AMapNavi mAMapNavi;
    private AMap mAMap;
    /**
     * Voice toggle state. It starts true to match setUseInnerVoice(true, true) in initView.
     */
    private boolean isPlay = true;
    /**
     * Waypoint list passed to the ride, walk and drive calculations. This class never adds to it,
     * so those routes run straight from start to end.
     */
    private List<NaviPoi> waysPoiIds = new ArrayList<>();
    /**
     * Single-entry start list filled in initView.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    /**
     * Single-entry end list filled in initView.
     */
    protected final List<NaviLatLng> eList = new ArrayList<>();
    /**
     * Set by onReCalculateRouteForYaw and cleared only by onNaviCancel.
     */
    private boolean isYaw = false;
    /**
     * Created in initView and used by callEmerPhone to request CALL_PHONE at runtime.
     */
    private RxPermissions mRxPermissions;

    /**
     * Four travel-mode buttons. The active one gets white text on the blue background, the others
     * dark text on white.
     */
    @BindView(R.id.tv_electrocar)
    TextView tvElectrocar;
    @BindView(R.id.tv_riding)
    TextView tvRiding;
    @BindView(R.id.tv_walk)
    TextView tvWalk;
    @BindView(R.id.tv_drive)
    TextView tvDrive;
    /**
     * Shows the name and icon of the current travel mode.
     */
    @BindView(R.id.tv_navigation_type)
    TextView tvNavigationType;
    //线路规划
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Label, time, range and count views come in three sets, one per route card (routes 12, 13,
     * 14).
     */
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_range2)
    TextView tvRange2;
    @BindView(R.id.tv_range3)
    TextView tvRange3;
    /**
     * Holds either "路口 n 个" (steps) or a bare light count, depending on isShowIntersection.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    /**
     * Card for route 12. It is hidden when the calculation returns no path under that key, and
     * likewise for the next two cards.
     */
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ll_label2)
    LinearLayout llLabel2;
    @BindView(R.id.ll_label3)
    LinearLayout llLabel3;
    /**
     * Start button that begins GPS navigation on selectRouteId.
     */
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    /**
     * Voice toggle label, icon and container; the container is shown only while navigating.
     */
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_navgation)
    LinearLayout llNavgation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    //关闭导航
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_back_activity)
    ImageView ivBackActivity;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * End panel, made visible only by onArriveDestination.
     */
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    /**
     * Call button, made visible only when getTenantList returns a non-empty contact list.
     */
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_elapsed)
    TextView tvEndElapsed;
    @BindView(R.id.tv_end_range)
    TextView tvEndRange;
    /**
     * Set when the start button is tapped, in the same yyyy-MM-dd HH:mm:ss pattern as endTime, so
     * the two can be subtracted on arrival.
     */
    private String startTime;
    /**
     * Set on arrival and shown on the end panel.
     */
    private String endTime;
    /**
     * Distance text shown on the end panel.
     */
    private String endRange;


    /**
     * Runs before initEvent in the base activity's setup. It must leave mViewNavi, options and
     * mAMapNavi set, because every click handler and SDK callback uses them.
     */
    @Override
    protected void initView() {
        mRxPermissions = new RxPermissions(this);
        // The start point is taken from preferences, not from a live fix, so routes begin wherever
        // the last stored location was.
        mStartLatLng = new LatLng(ShareUtils.getDouble("myLocationLat"), ShareUtils.getDouble("myLocationLon"));
        mEndLatLng = getIntent().getExtras().getParcelable("endLatLng");
        setToolBarHide();
        KLog.e("startLatLng:" + mStartLatLng.toString() + "  endLatLng:" + mEndLatLng.toString());

        // The navigation view is looked up directly instead of through @BindView.
        mViewNavi = (AMapNaviView) findViewById(R.id.view_navi);
        sList.add(new NaviLatLng(mStartLatLng.latitude, mStartLatLng.longitude));
        eList.add(new NaviLatLng(mEndLatLng.latitude, mEndLatLng.longitude));
        // endAddress decides the alarm/fault behaviour later: the contact lookup on start and the
        // arrival-time upload during navigation. eventId is null when the extra is absent.
        endAddress = getIntent().getStringExtra("endAddress");
        eventId = getIntent().getStringExtra("eventId");
        tvEndAddress.setText(endAddress);
        // The navigation view needs the activity lifecycle forwarded: onCreate here, then
        // onResume, onPause and onDestroy in the overrides below.
        mViewNavi.onCreate(mSavedInstanceState);
        mViewNavi.setAMapNaviViewListener(this);
        mViewNavi.setNaviMode(AMapNaviView.CAR_UP_MODE);
        mAMap = mViewNavi.getMap();
        options = mViewNavi.getViewOptions();
        // Hides the SDK's guidance layout while the user is choosing a route. The start button
        // turns it on and arrival or cancel turns it off again.
        options.setLayoutVisible(false);
        // With auto drawing on, the SDK draws the active route itself once navigation starts. That
        // is why the start button can clear the custom polylines.
        options.setAutoDrawRoute(true);
        options.setLaneInfoShow(false);//不显示车道线
        options.setTrafficLine(false);
        options.setAutoLockCar(true);
        options.setAfterRouteAutoGray(true);
        options.setAutoNaviViewNightMode(true);
        options.setRealCrossDisplayShow(true);
        options.setLeaderLineEnabled(ContextCompat.getColor(this, R.color.red));//引导线画笔颜色
        options.setAutoDisplayOverview(false);//播报过程中是否自动显示全览。
        // None of the option changes above apply until this call.
        mViewNavi.setViewOptions(options);
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (Exception e) {
        }
        // Registering the listener is what leads to onInitNaviSuccess, which issues the first
        // route calculation.
        mAMapNavi.addAMapNaviListener(this);
        // Built-in voice starts enabled, matching isPlay.
        mAMapNavi.setUseInnerVoice(true, true);
    }

    /**
     * 混合颜色
     *
     * @param color 要混合的颜色
     * @param alpha 透明度[0,255]
     * @return 混合后的颜色
     */
    private int getColor(int color, int alpha) {
        // Keeps the RGB channels of color and replaces its alpha. For example, 0xFF3B7DED with
        // alpha 128 gives Color.argb(128, 0x3B, 0x7D, 0xED).
        return Color.argb(alpha, (0xff0000 & color) >> 16, (0xff00 & color) >> 8, color & 0xff);
    }

    //清除上次的路线
    private void clearPolylines() {
        // Removes each stored polyline from the map. The list entries themselves stay in
        // mPolylines.
        for (int i = 0; i < mPolylines.size(); i++) {
            mPolylines.get(i).remove();
        }
    }

    /**
     * Wires every click handler. Route cards redraw from the latLngs fields; mode buttons trigger
     * a new SDK calculation, whose result arrives in onCalculateRouteSuccess.
     */
    @Override
    protected void initEvent() {
        // ivBack, ivBackActivity and btnBack all close the activity, which releases the SDK in
        // onDestroy.
        ivBack.setOnClickListener(view -> {
            closeActivity();
        });
        ivBackActivity.setOnClickListener(view -> {
            closeActivity();
        });
        llLocation.setOnClickListener(view -> {
            // Returns the camera to follow the vehicle.
            mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_LOCK_CAR);
        });
        llRefresh.setOnClickListener(view -> {
            // Plays the refresh animation once while switching to the overview of the whole route.
            Animation animation = AnimationUtils.loadAnimation(NavigationActivity.this, R.anim.location_refresh);
            ivRefresh.startAnimation(animation);
            mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_DISPLAY_OVERVIEW);
        });
        llVoice.setOnClickListener(view -> {
            // Muting turns off the built-in voice and stops any prompt already being spoken.
            // Unmuting restores both and flips the label, icon and colour back.
            if (isPlay) {
                isPlay = false;
                tvVoice.setText("静音");
                mAMapNavi.setUseInnerVoice(false, false);
                mAMapNavi.stopSpeak();
                ivVoice.setImageResource(R.drawable.ic_guanbi);
                tvVoice.setTextColor(Color.parseColor("#FF0000"));
            } else {
                isPlay = true;
                mAMapNavi.setUseInnerVoice(true, true);
                mAMapNavi.startSpeak();
                tvVoice.setText("播放");
                ivVoice.setImageResource(R.drawable.ic_voice);
                tvVoice.setTextColor(Color.parseColor("#000000"));
            }
        });
        // Switches from route selection to guidance: hides the planning panels, shows the voice
        // toggle and the SDK layout, selects the chosen route and starts GPS navigation.
        llStart.setOnClickListener(view -> {
            // The custom route lines are removed so only the SDK's auto-drawn route stays on the
            // map during guidance.
            clearPolylines();
            llVoice.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            llRefresh.setVisibility(View.GONE);
            llNavgation.setVisibility(View.GONE);
            options.setLayoutVisible(true);
            options.setAutoLockCar(true);
            mAMapNavi.startSpeak();
            mViewNavi.setViewOptions(options);
            // Must run before startNavi so the chosen card's path, not the SDK default, is
            // navigated.
            mAMapNavi.selectRouteId(selectRouteId);//线路id
            // 14 maps to tvRange3, 13 to tvRange2 and anything else to tvRange. For example, after
            // tapping the second card selectRouteId is 13, so endRange takes tvRange2's text.
            endRange = (selectRouteId == 14 ? tvRange3 : selectRouteId == 13 ? tvRange2 : tvRange).getText().toString();
            mAMapNavi.startNavi(NaviType.GPS);//gps = 1
            mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_LOCK_CAR);
            // Recorded after startNavi. It is later subtracted from endTime to get the elapsed
            // time shown on arrival.
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // Emergency contacts are fetched only for destinations whose address contains the
            // alarm or fault keyword.
            if (endAddress.contains("预警") || endAddress.contains("故障")) {
                getTenantList();
            }
            Log.d("navigation", "启动内部导航");
        });
        btnBack.setOnClickListener(view -> {
            closeActivity();
        });
        // Redraws every available route. Routes 14 and 13 get the alternative texture first, and
        // route 12 gets the highlight texture last, so it sits on top. Each addPolyline call moves
        // the camera, so the last call leaves the view fitted to the selected route.
        llLabel.setOnClickListener(view -> {
            clearPolylines();
            selectRouteId = 12;
            if (latLngs14 != null) {
                addPolyline(latLngs14, R.drawable.alternative);
            }
            if (latLngs13 != null) {
                addPolyline(latLngs13, R.drawable.alternative);

            }
            if (latLngs12 != null) {

                addPolyline(latLngs12, R.drawable.custtexture);
            }
            // Highlights card 1 in #3b7ded and greys the other two in #333333.
            tvLabel.setTextColor(Color.parseColor("#3b7ded"));
            tvTime.setTextColor(Color.parseColor("#3b7ded"));
            tvRange.setTextColor(Color.parseColor("#3b7ded"));
            tvCount.setTextColor(Color.parseColor("#3b7ded"));
            tvLabel2.setTextColor(Color.parseColor("#333333"));
            tvTime2.setTextColor(Color.parseColor("#333333"));
            tvRange2.setTextColor(Color.parseColor("#333333"));
            tvCount2.setTextColor(Color.parseColor("#333333"));
            tvLabel3.setTextColor(Color.parseColor("#333333"));
            tvTime3.setTextColor(Color.parseColor("#333333"));
            tvRange3.setTextColor(Color.parseColor("#333333"));
            tvCount3.setTextColor(Color.parseColor("#333333"));
            //路口
            if (isShowIntersection) {
                // In intersection modes the count views carry no icon. In driving mode only the
                // selected card's light icon is blue.
                tvCount.setCompoundDrawables(null, null, null, null);
                tvCount2.setCompoundDrawables(null, null, null, null);
                tvCount3.setCompoundDrawables(null, null, null, null);
            } else {
                //红绿灯
                YJUtils.setTextViewDrawable(tvCount, R.drawable.ic_deng_blue, 0);
                YJUtils.setTextViewDrawable(tvCount2, R.drawable.ic_deng, 0);
                YJUtils.setTextViewDrawable(tvCount3, R.drawable.ic_deng, 0);
            }
        });
        // Same as card 1, but route 13 is drawn last and highlighted.
        llLabel2.setOnClickListener(view -> {
            clearPolylines();
            selectRouteId = 13;
            if (latLngs14 != null) {
                addPolyline(latLngs14, R.drawable.alternative);
            }
            if (latLngs12 != null) {
                addPolyline(latLngs12, R.drawable.alternative);
            }
            if (latLngs13 != null) {
                addPolyline(latLngs13, R.drawable.custtexture);
            }
            tvLabel.setTextColor(Color.parseColor("#333333"));
            tvTime.setTextColor(Color.parseColor("#333333"));
            tvRange.setTextColor(Color.parseColor("#333333"));
            tvCount.setTextColor(Color.parseColor("#333333"));
            tvLabel2.setTextColor(Color.parseColor("#3b7ded"));
            tvTime2.setTextColor(Color.parseColor("#3b7ded"));
            tvRange2.setTextColor(Color.parseColor("#3b7ded"));
            tvCount2.setTextColor(Color.parseColor("#3b7ded"));
            tvLabel3.setTextColor(Color.parseColor("#333333"));
            tvTime3.setTextColor(Color.parseColor("#333333"));
            tvRange3.setTextColor(Color.parseColor("#333333"));
            tvCount3.setTextColor(Color.parseColor("#333333"));

            //路口
            if (isShowIntersection) {
                tvCount.setCompoundDrawables(null, null, null, null);
                tvCount2.setCompoundDrawables(null, null, null, null);
                tvCount3.setCompoundDrawables(null, null, null, null);
            } else {
                //红绿灯
                YJUtils.setTextViewDrawable(tvCount, R.drawable.ic_deng, 0);
                YJUtils.setTextViewDrawable(tvCount2, R.drawable.ic_deng_blue, 0);
                YJUtils.setTextViewDrawable(tvCount3, R.drawable.ic_deng, 0);
            }
        });
        // Same as card 1, but route 14 is drawn last and highlighted.
        llLabel3.setOnClickListener(view -> {
            clearPolylines();
            selectRouteId = 14;
            if (latLngs12 != null) {
                addPolyline(latLngs12, R.drawable.alternative);
            }
            if (latLngs13 != null) {
                addPolyline(latLngs13, R.drawable.alternative);
            }
            if (latLngs14 != null) {
                addPolyline(latLngs14, R.drawable.custtexture);
            }
            tvLabel.setTextColor(Color.parseColor("#333333"));
            tvTime.setTextColor(Color.parseColor("#333333"));
            tvRange.setTextColor(Color.parseColor("#333333"));
            tvCount.setTextColor(Color.parseColor("#333333"));
            tvLabel2.setTextColor(Color.parseColor("#333333"));
            tvTime2.setTextColor(Color.parseColor("#333333"));
            tvRange2.setTextColor(Color.parseColor("#333333"));
            tvCount2.setTextColor(Color.parseColor("#333333"));
            tvLabel3.setTextColor(Color.parseColor("#3b7ded"));
            tvTime3.setTextColor(Color.parseColor("#3b7ded"));
            tvRange3.setTextColor(Color.parseColor("#3b7ded"));
            tvCount3.setTextColor(Color.parseColor("#3b7ded"));
            //路口
            if (isShowIntersection) {
                tvCount.setCompoundDrawables(null, null, null, null);
                tvCount2.setCompoundDrawables(null, null, null, null);
                tvCount3.setCompoundDrawables(null, null, null, null);
            } else {
                //红绿灯
                YJUtils.setTextViewDrawable(tvCount, R.drawable.ic_deng, 0);
                YJUtils.setTextViewDrawable(tvCount2, R.drawable.ic_deng, 0);
                YJUtils.setTextViewDrawable(tvCount3, R.drawable.ic_deng_blue, 0);
            }
        });
        // E-bike mode. It resets the selection to route 12 and clears the saved coordinates, so a
        // card tapped before the new result arrives draws nothing. It then requests several e-bike
        // routes.
        tvElectrocar.setOnClickListener(view -> {
            tvNavigationType.setText("电动车导航");
            YJUtils.setTextViewDrawable(tvNavigationType, R.drawable.ic_electromobile, 0);
            isShowIntersection = true;
            clearPolylines();
            //算路id
            selectRouteId = 12;
            //路线规划
            latLngs12 = null;
            latLngs13 = null;
            latLngs14 = null;
            tvElectrocar.setTextColor(Color.parseColor("#FFFFFF"));
            tvRiding.setTextColor(Color.parseColor("#333333"));
            tvWalk.setTextColor(Color.parseColor("#333333"));
            tvDrive.setTextColor(Color.parseColor("#333333"));

            tvElectrocar.setBackgroundResource(R.drawable.blue_radius_bg);
            tvRiding.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvWalk.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvDrive.setBackgroundResource(R.drawable.white_big_radius_solid);

            // Both end points are NaviPoi with empty name and id and are located by coordinates
            // alone.
            mAMapNavi.calculateEleBikeRoute(new NaviPoi("", mStartLatLng, ""), new NaviPoi("", mEndLatLng, ""), TravelStrategy.MULTIPLE);

        });
        // Ride mode, with the same reset as e-bike mode.
        tvRiding.setOnClickListener(view -> {
            tvNavigationType.setText("骑行导航");
            YJUtils.setTextViewDrawable(tvNavigationType, R.drawable.ic_bike, 0);
            isShowIntersection = true;

            clearPolylines();

            //算路id
            selectRouteId = 12;
            //路线规划
            latLngs12 = null;
            latLngs13 = null;
            latLngs14 = null;
            tvElectrocar.setTextColor(Color.parseColor("#333333"));
            tvRiding.setTextColor(Color.parseColor("#FFFFFF"));
            tvWalk.setTextColor(Color.parseColor("#333333"));
            tvDrive.setTextColor(Color.parseColor("#333333"));

            tvElectrocar.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvRiding.setBackgroundResource(R.drawable.blue_radius_bg);
            tvWalk.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvDrive.setBackgroundResource(R.drawable.white_big_radius_solid);
            //骑行路线
            mAMapNavi.calculateRideRoute(new NaviPoi("", mStartLatLng, ""),
                    waysPoiIds,
                    new NaviPoi("", mEndLatLng, ""),
                    TravelStrategy.MULTIPLE);

        });
        // Walk mode, with the same reset as e-bike mode.
        tvWalk.setOnClickListener(view -> {
            isShowIntersection = true;
            tvNavigationType.setText("步行导航");
            YJUtils.setTextViewDrawable(tvNavigationType, R.drawable.ic_walk, 0);

            clearPolylines();
            //算路id
            selectRouteId = 12;
            //路线规划
            latLngs12 = null;
            latLngs13 = null;
            latLngs14 = null;
            tvElectrocar.setTextColor(Color.parseColor("#333333"));
            tvRiding.setTextColor(Color.parseColor("#333333"));
            tvWalk.setTextColor(Color.parseColor("#FFFFFF"));
            tvDrive.setTextColor(Color.parseColor("#333333"));

            tvElectrocar.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvRiding.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvWalk.setBackgroundResource(R.drawable.blue_radius_bg);
            tvDrive.setBackgroundResource(R.drawable.white_big_radius_solid);
            //步行路线
            mAMapNavi.calculateWalkRoute(new NaviPoi("", mStartLatLng, ""), waysPoiIds, new NaviPoi("", mEndLatLng, ""), TravelStrategy.MULTIPLE);


        });
        // Drive mode. It turns isShowIntersection off, so the cards built from the result show
        // traffic-light counts with icons.
        tvDrive.setOnClickListener(view -> {
            isShowIntersection = false;
            tvNavigationType.setText("驾车导航");
            YJUtils.setTextViewDrawable(tvNavigationType, R.drawable.ic_che, 0);
            clearPolylines();
            //算路id
            selectRouteId = 12;
            //路线规划
            latLngs12 = null;
            latLngs13 = null;
            latLngs14 = null;
            tvElectrocar.setTextColor(Color.parseColor("#333333"));
            tvRiding.setTextColor(Color.parseColor("#333333"));
            tvWalk.setTextColor(Color.parseColor("#333333"));
            tvDrive.setTextColor(Color.parseColor("#FFFFFF"));

            tvElectrocar.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvRiding.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvWalk.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvDrive.setBackgroundResource(R.drawable.blue_radius_bg);
            int strategy = 0;
            try {
                // If strategyConvert throws, strategy stays 0 and the drive calculation still runs
                // with that value.
                strategy = mAMapNavi.strategyConvert(true, false, false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAMapNavi.calculateDriveRoute(new NaviPoi("", mStartLatLng, ""), new NaviPoi("", mEndLatLng, ""), waysPoiIds, strategy);
        });
    }

    /**
     * 画自定义路线
     */
    private void drawCustomRoute() {
        // All five traffic states share one texture, so the route looks the same whatever the
        // congestion. The overlay draws the SDK's current navi path at width 60, the same width
        // addPolyline uses.
        Bitmap unknownTraffic = BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture);
        Bitmap smoothTraffic = BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture);
        Bitmap slowTraffic = BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture);
        Bitmap jamTraffic = BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture);
        Bitmap veryJamTraffic = BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture);
        RouteOverLay mLuase = new RouteOverLay(mAMap, mAMapNavi.getNaviPath(), this);
        RouteOverlayOptions mOverlayOption = new RouteOverlayOptions();
        mOverlayOption.setUnknownTraffic(unknownTraffic);
        mOverlayOption.setSmoothTraffic(smoothTraffic);
        mOverlayOption.setSlowTraffic(slowTraffic);
        mOverlayOption.setJamTraffic(jamTraffic);
        mOverlayOption.setVeryJamTraffic(veryJamTraffic);
        mOverlayOption.setLineWidth(60);
        mOverlayOption.setArrowOnTrafficRoute(BitmapFactory.decodeResource(getResources(), R.drawable.custtexture));
        mLuase.setRouteOverlayOptions(mOverlayOption);
        mLuase.addToMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the navigation view, as its lifecycle requires.
        mViewNavi.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the navigation view.
        mViewNavi.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything is torn down only if the view reference is still set. The references are
        // nulled at the end.
        if (mViewNavi != null) {
            mViewNavi.onDestroy();
            // Stops navigation, speech and GPS, and detaches this listener before the SDK instance
            // is destroyed.
            mAMapNavi.stopNavi();
            mAMapNavi.pauseNavi();
            mAMapNavi.stopNavi();
            mAMapNavi.stopSpeak();
            mAMapNavi.stopGPS();
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.removeParallelRoadListener(this);
            runOnUiThread(() -> {
                // AMapNavi.destroy is posted to the UI thread and releases the shared navigator,
                // so a later getInstance builds a new one.
                AMapNavi.destroy();
            });
            mViewNavi = null;
            mAMapNavi = null;
        }
        KLog.e("退出内部导航");
    }

    @Override
    public void onInitNaviFailure() {
        // On init failure no route is calculated, so the route cards stay empty.
        KLog.e("onInitNaviFailure");

    }

    @Override
    public void onInitNaviSuccess() {
        KLog.e("onInitNaviSuccess");
        // Only the text colours are set here to mark e-bike as the initial mode, before its route
        // is requested below.
        tvElectrocar.setTextColor(Color.parseColor("#FFFFFF"));
        tvRiding.setTextColor(Color.parseColor("#333333"));
        tvWalk.setTextColor(Color.parseColor("#333333"));
        tvDrive.setTextColor(Color.parseColor("#333333"));
        //电动车路线
        mAMapNavi.calculateEleBikeRoute(new NaviPoi("", mStartLatLng, ""), new NaviPoi("", mEndLatLng, ""), TravelStrategy.MULTIPLE);

    }

    @Override
    public void onStartNavi(int type) {
        // Navigation start, traffic, location, guidance-text and emulator callbacks are only
        // logged; the SDK's own layout shows the progress.
        KLog.e("onStartNavi");

    }

    @Override
    public void onTrafficStatusUpdate() {
        KLog.e("onTrafficStatusUpdate");

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        KLog.e("onLocationChange");
    }

    @Override
    public void onArriveDestination(boolean b) {
        KLog.e("onArriveDestination");
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        KLog.e("onGetNavigationText");

    }

    @Override
    public void onGetNavigationText(String s) {

        KLog.e("onGetNavigationText");

    }

    @Override
    public void onEndEmulatorNavi() {

        KLog.e("onEndEmulatorNavi");
    }

    /**
     * On arrival the end panel replaces the guidance controls and shows the arrival time, the
     * elapsed time since start and the distance of the route that was started.
     */
    @Override
    public void onArriveDestination() {

        KLog.e("onArriveDestination");
        KLog.e("到达目的地");

        // Switches to the route overview and hides the SDK layout and the guidance controls, so
        // the end panel is what remains.
        mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_DISPLAY_OVERVIEW);
        options.setLayoutVisible(false);//GONE
        mViewNavi.setViewOptions(options);
        llVoice.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        llNavgation.setVisibility(View.GONE);
        llEnd.setVisibility(View.VISIBLE);
        ivBackActivity.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        // Uses the same pattern as startTime.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        tvEndTime.setText(endTime);
        try {
            // The difference of the two stamps goes to YJUtils.formatTime, which elsewhere
            // receives milliseconds. On a ParseException the elapsed text keeps its previous
            // value.
            tvEndElapsed.setText(YJUtils.formatTime(YJUtils.dateToStamp(endTime) - YJUtils.dateToStamp(startTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shows the distance of the route that was started.
        tvEndRange.setText(endRange);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

        KLog.e("onCalculateRouteFailure");
        //重新算路
        if (i == 16) {
            //骑行路线
            tvElectrocar.setTextColor(Color.parseColor("#333333"));
            tvRiding.setTextColor(Color.parseColor("#FFFFFF"));
            tvElectrocar.setBackgroundResource(R.drawable.white_big_radius_solid);
            tvRiding.setBackgroundResource(R.drawable.blue_radius_bg);
            tvWalk.setTextColor(Color.parseColor("#333333"));
            tvDrive.setTextColor(Color.parseColor("#333333"));

            // Uses the ride overload without a waypoint list.
            mAMapNavi.calculateRideRoute(new NaviPoi("", mStartLatLng, ""), new NaviPoi("", mEndLatLng, ""), TravelStrategy.MULTIPLE);
        } else {
            llNavgation.setVisibility(View.GONE);
            showInfo("路线规划失败，请检查网络或定位！");
        }
    }

    @Override
    public void onStopSpeaking() {
        KLog.e("onStopSpeaking");

    }

    @Override
    public void onReCalculateRoute(int i) {
        KLog.e("onReCalculateRoute");

    }

    @Override
    public void onExitPage(int i) {

        KLog.e("onExitPage");
    }

    @Override
    public void onStrategyChanged(int i) {

        KLog.e("onStrategyChanged");
    }

    @Override
    public View getCustomNaviBottomView() {

        KLog.e("getCustomNaviBottomView");
        // Returning null supplies no custom bottom view, and the same holds for the two other
        // custom-view callbacks.
        return null;
    }

    @Override
    public View getCustomNaviView() {

        KLog.e("getCustomNaviView");
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

        KLog.e("onArrivedWayPoint");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {

        KLog.e("onGpsOpenStatus");
    }

    @Override
    public void onNaviSetting() {
        KLog.e("onNaviSetting");

    }

    @Override
    public void onNaviCancel() {
        // Restores the route-selection screen, stops guidance and speech, and clears isYaw so the
        // next calculation rebuilds the cards. The polylines cleared at start are not redrawn
        // until a card is tapped or a new route arrives.
        KLog.e("onNaviCancel");
        llVoice.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        llLocation.setVisibility(View.VISIBLE);
        llRefresh.setVisibility(View.VISIBLE);
        llNavgation.setVisibility(View.VISIBLE);
        mAMapNavi.stopNavi();
        mAMapNavi.stopSpeak();
        isYaw = false;
        // Unlocking the car keeps the camera on the overview instead of snapping back to the
        // vehicle.
        options.setAutoLockCar(false);
        options.setLayoutVisible(false);//GONE
        mViewNavi.setViewOptions(options);
        mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_DISPLAY_OVERVIEW);

    }

    @Override
    public boolean onNaviBackClick() {
        KLog.e("onNaviBackClick");
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {
        KLog.e("onNaviMapMode");
    }

    @Override
    public void onNaviTurnClick() {
        KLog.e("onNaviTurnClick");
    }

    @Override
    public void onNextRoadClick() {
        KLog.e("onNextRoadClick");
    }

    @Override
    public void onScanViewButtonClick() {
        KLog.e("onScanViewButtonClick");

    }

    @Override
    public void onLockMap(boolean b) {
        KLog.e("onLockMap");

    }

    @Override
    public void onNaviViewLoaded() {

        KLog.e("onNaviViewLoaded");
    }

    @Override
    public void onMapTypeChanged(int i) {
        KLog.e("onMapTypeChanged");

    }

    @Override
    public View getCustomMiddleView() {
        KLog.e("getCustomMiddleView");
        return null;
    }

    /**
     * 导航界面方向改变
     */
    @Override
    public void onNaviDirectionChanged(int i) {

        KLog.e("onNaviDirectionChanged");
    }

    /**
     * 白天黑夜模式改变回调
     */
    @Override
    public void onDayAndNightModeChanged(int i) {

        KLog.e("onDayAndNightModeChanged");
    }

    @Override
    public void onBroadcastModeChanged(int i) {

        KLog.e("onBroadcastModeChanged");
    }

    /**
     * 返回是否是自动缩放地图
     */
    @Override
    public void onScaleAutoChanged(boolean b) {
        KLog.e("onScaleAutoChanged");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Turns the remaining path time into a wall-clock arrival time. For example, at 14:05:10
        // with 1,500 s left, the calendar moves to 14:30:10.
        KLog.e("onNaviInfoUpdate");

        int totalRemainTime = naviInfo.getPathRetainTime();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, totalRemainTime);
        long times = calendar.getTimeInMillis();
        String resultTimes = DateUtils.stampToDate(times);
        // Uploads the estimate only for addresses containing the alarm-device or fault-device
        // keyword. One request is sent per navigation-info update.
        if (endAddress.contains("预警设备") || endAddress.contains("故障设备")) {
            Map<String, String> map = new HashMap<>();
            // eventId goes into the body only when the Intent supplied it. userId and projectId
            // come from preferences.
            if (eventId != null) {
                map.put("eventId", eventId);
            }
            map.put("userId", ShareUtils.getString("userId"));
            map.put("projectId", ShareUtils.getString("projectId"));
            // Takes the part after the first space in stampToDate's result and keeps its first
            // five characters, e.g. "14:30" from "… 14:30:10".
            map.put("estimatedTime", resultTimes.split(" ")[1].substring(0, 5));
            String json = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            ReqUtils.getService().uploadEstimatedTime(body).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        // The response code is checked but not acted on. An exception here, such
                        // as a missing body, is swallowed, and the failure callback is empty.
                        CodeUtils.isSuccess(response.body().getCode());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

                }
            });
        }


    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        KLog.e("updateCameraInfo");

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        KLog.e("updateIntervalCameraInfo");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

        KLog.e("onServiceAreaUpdate");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        KLog.e("showCross");

    }

    @Override
    public void hideCross() {
        KLog.e("hideCross");

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        KLog.e("showModeCross");

    }

    @Override
    public void hideModeCross() {
        KLog.e("hideModeCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

        KLog.e("showLaneInfo");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        KLog.e("showLaneInfo");

    }

    @Override
    public void hideLaneInfo() {
        KLog.e("hideLaneInfo");

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // This overload is only logged; the AMapCalcRouteResult overload below builds the cards.
        KLog.e("onCalculateRouteSuccess");

    }

    @Override
    public void notifyParallelRoad(int i) {

        KLog.e("notifyParallelRoad");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        KLog.e("OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        KLog.e("OnUpdateTrafficFacility");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        KLog.e("updateAimlessModeStatistics");
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        KLog.e("updateAimlessModeCongestionInfo");
    }

    @Override
    public void onPlayRing(int i) {
        KLog.e("onPlayRing");
    }

    /**
     * Coordinates of the paths under keys 12, 13 and 14 from the last normal calculation. Null
     * means that path was absent or the travel mode has just changed; the card handlers skip null
     * lists.
     */
    private List<NaviLatLng> latLngs12;
    private List<NaviLatLng> latLngs13;
    private List<NaviLatLng> latLngs14;
    /**
     * Destination label from the Intent, shown in tvEndAddress and checked for the alarm and fault
     * keywords.
     */
    private String endAddress;
    /**
     * Server event id from the Intent. It is sent with the contact lookup and the arrival-time
     * upload.
     */
    private String eventId;
    /**
     * Pattern "0" prints whole numbers, used for the kilometre figure on the route cards.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0");

    /**
     * 算路成功
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

        KLog.e("onCalculateRouteSuccess");
        // The planning panels are shown on every success, including recalculations after leaving
        // the route.
        llAddress.setVisibility(View.VISIBLE);
        llLocation.setVisibility(View.VISIBLE);
        llRefresh.setVisibility(View.VISIBLE);
        llNavgation.setVisibility(View.VISIBLE);

        // Route cards and polylines are rebuilt only for a normal route calculation. Once
        // onReCalculateRouteForYaw has set isYaw, later successes skip this whole block until
        // onNaviCancel clears the flag.
        if (!isYaw) {
            // Only keys 12, 13 and 14 of the SDK's path map are read, so at most three cards
            // appear. Routes 14 and 13 are drawn before 12 so that 12 ends on top.
            HashMap<Integer, AMapNaviPath> naviPaths = mAMapNavi.getNaviPaths();
            AMapNaviPath naviPath12 = naviPaths.get(12);
            AMapNaviPath naviPath13 = naviPaths.get(13);
            AMapNaviPath naviPath14 = naviPaths.get(14);
            if (naviPath14 != null) {
                llLabel3.setVisibility(View.VISIBLE);
                latLngs14 = naviPath14.getCoordList();
                tvLabel3.setText(naviPath14.getLabels());

                // getAllTime is in seconds and is scaled to milliseconds for formatTime. For
                // example, 900 s becomes 900000.
                tvTime3.setText(YJUtils.formatTime(naviPath14.getAllTime() * 1000));

                // Lengths over 1000 m are shown in kilometres. For example, 1500 m gives a
                // kilometre figure, while exactly 1000 m shows "1000米".
                if (naviPath14.getAllLength() > 1000) {
                    tvRange3.setText(decimalFormat.format(naviPath14.getAllLength() / 1000) + "公里");
                } else {
                    tvRange3.setText(naviPath14.getAllLength() + "米");
                }
                // Intersection modes count the path's steps; driving counts its traffic lights.
                if (isShowIntersection) {
                    tvCount3.setText("路口" + naviPath14.getSteps().size() + "个");
                } else {
                    tvCount3.setText(naviPath14.getLightList().size() + "");
                }
                addPolyline(latLngs14, R.drawable.alternative);
            } else {
                llLabel3.setVisibility(View.GONE);
            }

            if (naviPath13 != null) {
                llLabel2.setVisibility(View.VISIBLE);
                latLngs13 = naviPath13.getCoordList();
                tvLabel2.setText(naviPath13.getLabels());
                tvTime2.setText(YJUtils.formatTime(naviPath13.getAllTime() * 1000));
                if (naviPath13.getAllLength() > 1000) {
                    tvRange2.setText(decimalFormat.format(naviPath13.getAllLength() / 1000) + "公里");
                } else {
                    tvRange2.setText(naviPath13.getAllLength() + "米");
                }

                if (isShowIntersection) {
                    tvCount2.setText("路口" + naviPath13.getSteps().size() + "个");
                } else {
                    tvCount2.setText(naviPath13.getLightList().size() + "");
                }
                addPolyline(latLngs13, R.drawable.alternative);

            } else {
                llLabel2.setVisibility(View.GONE);
            }
            if (naviPath12 != null) {
                llLabel.setVisibility(View.VISIBLE);
                latLngs12 = naviPath12.getCoordList();
                tvLabel.setText(naviPath12.getLabels());

                tvTime.setText(YJUtils.formatTime(naviPath12.getAllTime() * 1000));
                if (naviPath12.getAllLength() > 1000) {
                    tvRange.setText(decimalFormat.format(naviPath12.getAllLength() / 1000) + "公里");
                    // endRange starts from route 12 and is replaced by the selected card's distance
                    // when navigation starts. It is the distance shown on the arrival panel.
                    endRange = decimalFormat.format(naviPath12.getAllLength() / 1000) + "公里";
                } else {
                    tvRange.setText(naviPath12.getAllLength() + "米");
                    endRange = naviPath12.getAllLength() + "米";
                }
                // Card 1 is highlighted by default, matching selectRouteId, which every mode
                // change resets to 12.
                tvLabel.setTextColor(Color.parseColor("#3b7ded"));
                tvTime.setTextColor(Color.parseColor("#3b7ded"));
                tvRange.setTextColor(Color.parseColor("#3b7ded"));
                tvCount.setTextColor(Color.parseColor("#3b7ded"));
                YJUtils.setTextViewDrawable(tvCount, R.drawable.ic_deng_blue, 0);

                tvLabel2.setTextColor(Color.parseColor("#333333"));
                tvTime2.setTextColor(Color.parseColor("#333333"));
                tvRange2.setTextColor(Color.parseColor("#333333"));
                tvCount2.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvCount2, R.drawable.ic_deng, 0);

                tvLabel3.setTextColor(Color.parseColor("#333333"));
                tvTime3.setTextColor(Color.parseColor("#333333"));
                tvRange3.setTextColor(Color.parseColor("#333333"));
                tvCount3.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvCount3, R.drawable.ic_deng, 0);

                // In intersection modes the light icons set just above are removed again from all
                // three count views.
                if (isShowIntersection) {
                    tvCount.setText("路口" + naviPath12.getSteps().size() + "个");
                    tvCount.setCompoundDrawables(null, null, null, null);
                    tvCount2.setCompoundDrawables(null, null, null, null);
                    tvCount3.setCompoundDrawables(null, null, null, null);
                } else {
                    tvCount.setText(naviPath12.getLightList().size() + "");
                }
                // Route 12 is drawn last with the highlight texture, so the camera ends fitted to
                // it.
                addPolyline(latLngs12, R.drawable.custtexture);
            } else {
                llLabel.setVisibility(View.GONE);
            }

        }
    }

    private void addPolyline(List<NaviLatLng> latLngs, int lineTexture) {
        final List<LatLng> mapList = new ArrayList<LatLng>();
        for (NaviLatLng gpsLocationPoint : latLngs) {
            LatLng mLatLng = new LatLng(gpsLocationPoint.getLatitude(), gpsLocationPoint.getLongitude());
            mapList.add(mLatLng);
        }
        Polyline mPolyline = mAMap.addPolyline((new PolylineOptions()).addAll(mapList).width(60).setUseTexture(true)
                .geodesic(true).setCustomTexture(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), lineTexture))).color(Color.GREEN));
        mPolylines.add(mPolyline);
        //默认
        mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_DISPLAY_OVERVIEW);
        // The bounds come from the first and last points only.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(mapList.get(0));
        boundsBuilder.include(mapList.get(mapList.size() - 1));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 400);
        // Animates to those bounds with 400 px padding over 100 ms, without a completion callback.
        mAMap.animateCamera(cameraUpdate, 100, null);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // This overload is only logged; the int overload above handles fallback and the error
        // message.
        KLog.e("onCalculateRouteFailure");
    }

    /**
     * 偏航后重新计算路线回调
     */
    @Override
    public void onReCalculateRouteForYaw() {
        KLog.e("onReCalculateRouteForYaw");

        // The flag stops onCalculateRouteSuccess from redrawing cards and lines while guidance
        // continues.
        isYaw = true;
        // Route 12 is selected regardless of which card the user chose, then GPS navigation
        // restarts with the camera locked to the vehicle.
        mAMapNavi.selectRouteId(12);
        mAMapNavi.startNavi(NaviType.GPS);
        mViewNavi.setShowMode(AMapNaviViewShowMode.SHOW_MODE_LOCK_CAR);

    }

    /**
     * 拥堵后重新规划路是回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        // Traffic-jam recalculation, route notices and parallel-road changes are only logged.
        KLog.e("onReCalculateRouteForTrafficJam");
    }


    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        KLog.e("onNaviRouteNotify");
    }


    /*
     * 监听平行路离开回调
     * */
    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
        KLog.e("notifyParallelRoad");

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    /**
     * Fetches emergency contacts for the event. The type is "alarm" when the address contains the
     * alarm keyword and "fault" otherwise, and eventId is sent even when it is null.
     */
    public void getTenantList() {
        Map<String, String> map = new HashMap<>();
        if (endAddress.contains("预警")) {
            map.put("type", "alarm");
        } else {
            map.put("type", "fault");
        }
        map.put("eventId", eventId);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> respData = response.body();
                    // The call button appears only on a success code with at least one contact.
                    // Its click handler uses the list from this response.
                    if (CodeUtils.isSuccess(respData.getCode())) {
                        List<EmerContactBean> contactBeanList = respData.getResult();
                        if (contactBeanList != null && contactBeanList.size() != 0) {//联系人不为空时显示拨打框
                            llCall.setVisibility(View.VISIBLE);
                            llCall.setOnClickListener(v -> {
                                // One contact opens a confirm dialog; several open a list dialog.
                                if (contactBeanList.size() == 1) {//单个联系人
                                    handleCallSingleContact(contactBeanList);
                                } else { //有多个紧急联系人
                                    handleCallMultiContact(contactBeanList);
                                }
                            });


                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                // A network failure goes to the base activity's showException.
                showException();
            }
        });
    }


    /**
     * 单个联系人时
     *
     * @param contactBeanList
     */
    private void handleCallSingleContact(List<EmerContactBean> contactBeanList) {
        // Uses the base activity's shared sure/cancel dialog. The content shows the number and the
        // confirm button reads "呼叫".
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        String currentTel = contactBeanList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(currentTel);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(view -> mRxDialogSureCancel.dismiss());
        // Starts the call, which may first request the permission, then dismisses the dialog.
        mRxDialogSureCancel.setSureListener(view -> {
            callEmerPhone(currentTel);
            mRxDialogSureCancel.dismiss();
        });
        mRxDialogSureCancel.show();
    }

    /**
     * 多个联系人
     *
     * @param contactBeanList
     */
    private void handleCallMultiContact(List<EmerContactBean> contactBeanList) {
        // The dialog shows the contact count as "n位" and lists the contacts. Tapping a row calls
        // that number and leaves the dialog open; only the close button dismisses it.
        CommonCenterDialog emerContactDialog = new CommonCenterDialog(NavigationActivity.this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                RelativeLayout closeDialogBtn = (RelativeLayout) view.findViewById(R.id.close_dialog);
                TextView contactCounts = (TextView) view.findViewById(R.id.contact_counts);
                contactCounts.setText(contactBeanList.size() + "位");
                RecyclerView contactsRv = (RecyclerView) view.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(NavigationActivity.this));
                EmerContactsAdapter adapter = new EmerContactsAdapter(NavigationActivity.this);
                adapter.setData(contactBeanList);
                adapter.setOnItemClickListener(pos -> {
                    EmerContactBean contactBean = contactBeanList.get(pos);
                    callEmerPhone(contactBean.getPhone());
                });
                contactsRv.setAdapter(adapter);
                closeDialogBtn.setOnClickListener(v -> dismiss());
            }
        };
        emerContactDialog.show();
    }


    /**
     * 拨打紧急联系人
     *
     * @param phoneNum
     */
    public void callEmerPhone(String phoneNum) {
        // Below Android 6.0 the permission is granted at install time, so the number is dialled
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and above, CALL_PHONE is requested on every call attempt. The number
            // is dialled only when the permission is granted.
            mRxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Logs the name of the permission being reported.
                            KLog.e(permission.name);
                            if (permission.granted) {
                                // User already gave permission to this app
                                handleCallPhone(phoneNum);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                ToastUtils.showInfo("请打开app内电话权限");
                            }

                        }
                    });
        } else {
            // Dials without a runtime permission check.
            handleCallPhone(phoneNum);
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    private void handleCallPhone(String phoneNum) {
        //意图：想干什么事
        Intent intent = new Intent(Intent.ACTION_CALL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //url：统一资源定位符
        //uri：统一资源标识符（更广）
        intent.setData(Uri.parse("tel:" + phoneNum));
        //开启系统拨号器
        startActivity(intent);
    }

}
