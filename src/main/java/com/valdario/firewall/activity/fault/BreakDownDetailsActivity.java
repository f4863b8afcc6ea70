/*
 * Shows one fault record. It loads the record for the faultId intent extra, fills the header,
 * device and status views, and places the device on an embedded map. Loading runs as a chain:
 * getBreakDownDetails fetches the record, then getDynamic fills the timeline list, and
 * setFaultDetailsInfo fills the views and calls getTrack, which draws markers, a handler path or a
 * playback. mProcessState is the shared state that picks what the bottom action button and the
 * refresh button do, and the toolbar back arrow hands it back to the caller. EventBus events move
 * the handler's marker and can expand the bottom sheet at most once.
 */
package com.valdario.firewall.activity.fault;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.socks.library.KLog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceDetailsActivity;
import com.valdario.firewall.adapter.EmerContactsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownDynamicBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.EventPlayBackListBean;
import com.valdario.firewall.bean.FaultDetailsInfoBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.HandlerLocationEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.EventDetailsGaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;
import com.valdario.firewall.view.CommonCenterDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_break_down_details, isParentHandleBack = false, title = "故障详情")
@Deprecated
public class BreakDownDetailsActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.minute)
    TextView mMinute;
    @BindView(R.id.second)
    TextView mSecond;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.quick_navigation)
    TextView mQuickNavigation;
    @BindView(R.id.address_info)
    TextView mAddressInfo;
    @BindView(R.id.address)
    LinearLayout mAddress;
    @BindView(R.id.base_info_xuill)
    XUILinearLayout mBaseInfoXuill;
    @BindView(R.id.dynamic_rv)
    RecyclerView mDynamicRv;
    @BindView(R.id.dynamic_xui_ll)
    XUILinearLayout mDynamicXuiLl;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.timer_ll)
    LinearLayout mTimerLl;
    @BindView(R.id.bottom_process_opt)
    TextView mBottomProcessOpt;
    @BindView(R.id.emergency_contact)
    TextView mEmergencyContact;
    @BindView(R.id.device_change)
    TextView mDeviceChange;
    @BindView(R.id.bottom_function_ll)
    LinearLayout mBottomFunctionLl;
    @BindView(R.id.device_info)
    TextView mTvDeviceInfo;
    @BindView(R.id.dev_info)
    LinearLayout mDevInfo;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.refresh_icon)
    ImageView mRefreshIcon;
    @BindView(R.id.refresh_rl)
    XUIRelativeLayout mRefreshRl;
    /**
     * Not bound by BindView; initMap looks it up, and the lifecycle overrides forward their calls
     * to it, which is why they test it for null.
     */
    TextureMapView mMapView;

    /**
     * Read from the intent extras in initView and sent as the key in every request this screen
     * makes; a null getExtras() would throw there.
     */
    private String mFaultId;
    /**
     * The last loaded record; each successful getBreakDownDetails response replaces it.
     */
    private FaultDetailsInfoBean mFaultDetailsInfoBean;
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    private BreakDownDynamicAdapter mBreakDownDynamicAdapter;
    /**
     * Created once in initRv and given to the adapter; getDynamic clears and refills this same
     * list in place before notifying the adapter.
     */
    private List<BreakdownDynamicBean> mList;
    /**
     * Process state string from the server, such as "未处理" (not handled), "处理中" (in progress) or
     * "已完成" (done); it picks the bottom button action, the refresh action and what getTrack draws.
     */
    private String mProcessState;
    /**
     * Device part of the record; the click handlers read the full type, the id and the coordinates
     * from it.
     */
    private FaultDetailsInfoBean.DeviceInfoBean mDeviceInfo;
    /**
     * Request code for the feedback screen; onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_FOR_FEEDBACK = 100;
    private EventDetailsGaoDeHelper mEventDetailsGaoDeHelper;
    private AMap mMap;
    /**
     * setFaultDetailsInfo replaces this with the device coordinates; handleQuickNavigation sends
     * whichever value is current.
     */
    private LatLng mDevLatLng = new LatLng(22.596111, 113.990930);
    /**
     * Shortened type, used only for the header text.
     */
    private String mDeviceType;
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;
    private String mDeviceName;
    /**
     * Last handler position drawn on the map; both fields start at 0, so the first event is
     * compared against the point (0, 0).
     */
    private double lastLat;
    private double lastLon;
    /**
     * Track points from the last getTrack response, which the map helper draws.
     */
    private List<EventPlayBackListBean> mEventPlayBackList;
    /**
     * Turns true five seconds after initView and false again once handlePopUp expands the sheet,
     * so popUp events expand the sheet at most once.
     */
    private boolean isPop;

    @Override
    protected void initView() {
        mFaultId = getIntent().getExtras().getString("faultId");
        KLog.e("faultId:" + mFaultId);
        setShadow(mBaseInfoXuill);
        setShadow(mDynamicXuiLl);
        setShadow(mRefreshRl);
        initMap();
        initRv();
        // Arms isPop with a delay, so popUp events that arrive in the first 5000 ms are ignored.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPop = true;
            }
        }, 5000);
    }

    private void setShadow(IXUILayout xuiLayout) {
        // Radius 3 dp and shadow elevation 6 dp, converted to pixels for the screen density, with
        // shadow alpha 0.5.
        xuiLayout.setRadiusAndShadow(DensityUtils.dp2px(this, 3),
                DensityUtils.dp2px(this, 6), 0.5f);
    }

    private void initRv() {
        // Vertical list for the fault timeline.
        mDynamicRv.setLayoutManager(new LinearLayoutManager(this));
        mBreakDownDynamicAdapter = new BreakDownDynamicAdapter(this);
        mList = new ArrayList<>();
        mBreakDownDynamicAdapter.setData(mList);
        mDynamicRv.setAdapter(mBreakDownDynamicAdapter);
    }

    private void initMap() {
        mMapView = findViewById(R.id.map_view);
        // The map view gets onCreate with the saved state before getMap is used; onResume, onPause
        // and onDestroy below complete the lifecycle forwarding.
        mMapView.onCreate(mSavedInstanceState);
        mMap = mMapView.getMap();
        // From here on, the helper draws the device marker, the handler markers, the path and the
        // playback on this map.
        mEventDetailsGaoDeHelper = new EventDetailsGaoDeHelper(this, mMap, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        // Uses mBottomSheetBehavior, which initData assigns; if this ran before initData, the call
        // would hit a null field.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                String state = "null";
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        state = "STATE_HIDDEN";
                        // A hidden sheet is pushed straight back to collapsed, so the sheet never
                        // stays hidden.
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        state = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        state = "STATE_SETTLING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        state = "STATE_EXPANDED";
                        // The refresh button is hidden while the sheet is expanded and shown again
                        // when it collapses; INVISIBLE keeps its layout space.
                        mRefreshRl.setVisibility(View.INVISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        state = "STATE_COLLAPSED";
                        mRefreshRl.setVisibility(View.VISIBLE);
                        break;
                }
                KLog.e("newState:" + state);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns the current process state with RESULT_OK, so the caller
                // gets the state as it stands after any change made on this screen.
                Intent intent = new Intent();
                intent.putExtra("processState", mProcessState);
                setResult(Activity.RESULT_OK, intent);
                closeActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // Built here, before the first load; initEvent, onActivityResult and handlePopUp all read
        // it.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        getBreakDownDetails();
    }

    private void getBreakDownDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("faultId", mFaultId);
        // A loading view shows until the response arrives. showLoadSuccess runs for any response,
        // and a non-success code leaves the views unfilled without an error view.
        showLoading();
        // Retrofit's enqueue on Android delivers these callbacks on the main thread, so the views
        // are updated directly inside them.
        ReqUtils.getService().getFaultDetails(params).enqueue(new Callback<EntityObject<FaultDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<FaultDetailsInfoBean>> call, Response<EntityObject<FaultDetailsInfoBean>> response) {
                try {
                    showLoadSuccess();
                    // A null body or a missing field throws inside the try, and the exception view
                    // shows instead.
                    EntityObject<FaultDetailsInfoBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mFaultDetailsInfoBean = entityObject.getResult();
                        // Both follow-up steps start only after the record is stored: getDynamic
                        // sends its own request, and setFaultDetailsInfo fills the views and then
                        // requests the track.
                        getDynamic();
                        setFaultDetailsInfo();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<FaultDetailsInfoBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getDynamic() {
        Map<String, String> params = new HashMap<>();
        params.put("faultId", mFaultId);
        ReqUtils.getService().getFaultDynamic(params).enqueue(new Callback<EntityObject<List<BreakdownDynamicBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<BreakdownDynamicBean>>> call, Response<EntityObject<List<BreakdownDynamicBean>>> response) {
                try {
                    EntityObject<List<BreakdownDynamicBean>> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<BreakdownDynamicBean> result = entityObject.getResult();
                        // Clear then addAll keeps the list object that is shared with the adapter;
                        // an empty result empties the timeline.
                        mList.clear();
                        mList.addAll(result);
                        // The adapter gets the full device type from mDeviceInfo, not the
                        // shortened mDeviceType.
                        mBreakDownDynamicAdapter.setDeviceType(mDeviceInfo.getDeviceType());
                        mBreakDownDynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<BreakdownDynamicBean>>> call, Throwable t) {
                // A failed timeline request shows the exception view even when the details are
                // already on screen.
                showException();
            }
        });

    }

    private void setFaultDetailsInfo() {
        // New formatters are made on every load; the report time shows a date as yyyy/MM/dd and a
        // time as HH:mm, so a report at 2:05 pm shows "14:05".
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        mSdf = new SimpleDateFormat("HH:mm");

        mDeviceInfo = mFaultDetailsInfoBean.getDeviceInfo();
        // Device coordinates; the map marker and the navigation parameters both use this value.
        mDevLatLng = new LatLng(mDeviceInfo.getLat(), mDeviceInfo.getLon());

        mProcessState = mFaultDetailsInfoBean.getProcessState();
        String handlerUserId = mFaultDetailsInfoBean.getHandlerUserId();
        // The action bar shows when nobody has taken the fault yet, or when the stored userId
        // equals the handler; a different handler hides it.
        if (handlerUserId == null) {
            mBottomFunctionLl.setVisibility(View.VISIBLE);
        } else {
            String userId = ShareUtils.getString("userId");
            if (userId.equals(handlerUserId)) {
                mBottomFunctionLl.setVisibility(View.VISIBLE);
            } else {
                mBottomFunctionLl.setVisibility(View.GONE);
            }
        }
        // Each known state sets the action label, and only the first two also set a top icon. Any
        // other value, including null, falls to the last branch. The done state shows the progress
        // text "已处理", while the fallback shows "已完成".
        if ("未处理".equals(mProcessState)) {
            setBottomDrawableTop(R.drawable.go_to_the_scene_icon);
            mBottomProcessOpt.setText("前往现场");
            mProgressTv.setText("未处理");
        } else if ("处理中".equals(mProcessState)) {
            setBottomDrawableTop(R.drawable.feed_back_icon);
            mBottomProcessOpt.setText("现场反馈");
            mProgressTv.setText("处理中");
        } else if ("已完成".equals(mProcessState)) {
            // The done state also recolors the progress text and the date and time text.
            mProgressTv.setTextColor(Color.parseColor("#3B7DED"));
            mBottomProcessOpt.setText("查看维保信息");
            mProgressTv.setText("已处理");
            mDate.setTextColor(Color.parseColor("#333333"));
            mTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mBottomProcessOpt.setText("查看维保信息");
            mProgressTv.setText("已完成");
        }
        mAddressInfo.setText(mDeviceInfo.getAddress());
        mDeviceName = mDeviceInfo.getDeviceName();
        mDeviceType = mDeviceInfo.getDeviceType();
        // The type is cut to four characters before display. For example, a six-character type
        // "ABCDEF" shows as "ABCD...". mDeviceType keeps the cut value, so the "主机" check in
        // onViewClicked reads the full type from mDeviceInfo.
        if (mDeviceType.length() > 4) {
            mDeviceType = mDeviceType.substring(0, 4) + "...";
        }
        // The header shows the shortened type, a bar, then the fault cause.
        mType.setText(String.format("%s | %s", mDeviceType, mFaultDetailsInfoBean.getFaultCause()));
        Date timestampDate = YJUtils.getTimestampDate(mFaultDetailsInfoBean.getReportTime());
        mDate.setText(mSimpleDateFormat.format(timestampDate));
        mTime.setText(mSdf.format(timestampDate));

        mTvDeviceInfo.setText(mDeviceName);
        // The device marker uses the coordinates just loaded; getTrack then adds handler markers
        // or paths on top.
        mEventDetailsGaoDeHelper.loadDeviceMarker(mDevLatLng, mDeviceName, 0, mFaultDetailsInfoBean.getReportTime());
        getTrack();
    }

    @OnClick({R.id.address, R.id.bottom_process_opt, R.id.dev_info, R.id.quick_navigation, R.id.emergency_contact, R.id.refresh_rl, R.id.device_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
            case R.id.quick_navigation:
                // The address row and the quick navigation button open the same chooser.
                handleQuickNavigation();
                break;
            case R.id.dev_info:
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceInfo.getId());
                // The check runs on the full device type from mDeviceInfo.
                if (mDeviceInfo.getDeviceType().contains("主机")) {
                    bundle.putString("deviceType", "mainframe");
                }
                skipActivity(DeviceDetailsActivity.class, bundle);
                break;
            case R.id.bottom_process_opt:
                if ("未处理".equals(mProcessState)) {
                    // The on-site step needs the stored permission flag; without it, only a
                    // message shows and no request is sent.
                    if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    faultToScene(mFaultId);
                } else if ("处理中".equals(mProcessState)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("faultId", mFaultId);
                    // Opens the feedback screen for a result, which onActivityResult handles under
                    // REQUEST_FOR_FEEDBACK.
                    skipActivityForResult(BreakDownFBActivity.class, bundle1, REQUEST_FOR_FEEDBACK);
                } else {
                    // Any other state, including done, only shows an info message.
                    showInfo("此功能暂未开发,敬请期待！");
                }
                break;
            case R.id.emergency_contact:
                getTenantList();
                break;
            case R.id.refresh_rl:
                handleRefresh();
                break;
        }
    }

    private void handleRefresh() {
        if (mEventDetailsGaoDeHelper != null) {
            // The helper's animator is cleared before either branch runs.
            mEventDetailsGaoDeHelper.clearAnimator();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
        mRefreshIcon.startAnimation(animation);
        // A done fault only replays its recorded path; other states reload the whole chain from
        // getBreakDownDetails, the track included.
        if ("已完成".equals(mProcessState)) {
            mEventDetailsGaoDeHelper.eventPlayback();
        } else {
            getBreakDownDetails();
        }
    }

    private void faultToScene(String faultId) {
        Map<String, String> params = new HashMap<>();
        params.put("faultId", faultId);
        // Sends the position stored under myLocationLat and myLocationLon as decimal strings, so
        // 22.5 becomes "22.5".
        params.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        params.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().faultToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // On success the details are reloaded, so mProcessState and the button
                        // follow the server's new state, and the hasRelatedEvent flag is stored;
                        // errors while reading the response are ignored.
                        getBreakDownDetails();
                        ShareUtils.putBoolean("hasRelatedEvent", true);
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

    public void handleQuickNavigation() {
        Map<String, String> params = new HashMap<>();
        // Coordinates go as decimal strings under gd_lat and gd_lng, with a fixed destination
        // label, to each navigation helper.
        params.put("gd_lat", mDevLatLng.latitude + "");
        params.put("gd_lng", mDevLatLng.longitude + "");
        params.put("destination", "故障设备位置");
        // Inflated without a parent; showBottomDialog receives the finished view.
        View dialogView = LayoutInflater.from(this).
                inflate(R.layout.select_navigation_dialog, null);
        TextView autonaviMap = dialogView.findViewById(R.id.autonavi_map);
        TextView tencentMap = dialogView.findViewById(R.id.tencent_map);
        TextView baiduMap = dialogView.findViewById(R.id.baidu_map);
        TextView cancel = dialogView.findViewById(R.id.cancel);

        // true once at least one map app is installed
        boolean flag = false;
        // checkInstalledPackage returns a list that contains the package name when that app is
        // installed. Options for apps that are not installed are hidden.
        List<String> echo = YJUtils.checkInstalledPackage("com.autonavi.minimap");
        if (!echo.contains("com.autonavi.minimap")) {
            autonaviMap.setVisibility(View.GONE);
        } else {
            flag = true;
        }
        echo = YJUtils.checkInstalledPackage("com.tencent.map");
        if (!echo.contains("com.tencent.map")) {
            tencentMap.setVisibility(View.GONE);
        } else {
            flag = true;
        }
        echo = YJUtils.checkInstalledPackage("com.baidu.BaiduMap");
        if (!echo.contains("com.baidu.BaiduMap")) {
            baiduMap.setVisibility(View.GONE);
        } else {
            flag = true;
        }

        // If none of the three apps is installed, only a message shows and no dialog opens.
        if (!flag) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }

        // Each app handler receives the same params map built above.
        autonaviMap.setOnClickListener(v -> YJUtils.invokeAuToNaveMap(this, params));
        tencentMap.setOnClickListener(v -> YJUtils.invokeQQMap(this, params));
        baiduMap.setOnClickListener(v -> YJUtils.invokeBaiDuMap(this, params));
        cancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(dialogView);
    }

    private void setBottomDrawableTop(int drawableTop) {
        Drawable drawable = getResources().getDrawable(drawableTop, null);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBottomProcessOpt.setCompoundDrawables(null, drawable, null, null);
    }

    public void getTenantList() {
        Map<String, String> params = new HashMap<>();
        // Contacts are requested with type "fault" and this faultId as the event id.
        params.put("type", "fault");
        params.put("eventId", mFaultId);
        ReqUtils.getService().getTenantList(params).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = entityObject.getResult();
                        // A null or empty list shows a message. Exactly one contact opens a call
                        // confirmation, and more than one opens a list dialog.
                        if (contactList == null || contactList.size() == 0) {
                            showInfo("暂无紧急联系人");
                            return;
                        }

                        if (contactList.size() == 1) {
                            handleCallSingleContact(contactList);
                        } else {
                            handleCallMultiContact(contactList);
                        }
                    } else if (code == 9004) {
                        // Response code 9004 gets the same message as an empty list; other
                        // non-success codes show nothing.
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

    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        // The dialog comes from the base class. Its content shows the phone number, the confirm
        // button starts the call, and both buttons close the dialog.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        String phone = contactList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(BreakDownDetailsActivity.this, phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        CommonCenterDialog dialog = new CommonCenterDialog(this, R.layout.dialog_emer_contact) {

            @Override
            protected void initViewAndEvent(View bindDialog) {
                View closeDialog = bindDialog.findViewById(R.id.close_dialog);
                TextView contactCounts = bindDialog.findViewById(R.id.contact_counts);
                // Count label; three contacts give "3位".
                contactCounts.setText(contactList.size() + "位");
                RecyclerView contactsRv = bindDialog.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(BreakDownDetailsActivity.this));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(BreakDownDetailsActivity.this);
                emerContactsAdapter.setData(contactList);
                emerContactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes the same list that was passed to the adapter; the
                        // dialog stays open after a call starts.
                        EmerContactBean emerContactBean = contactList.get(position);
                        Utils.callPhone(BreakDownDetailsActivity.this, emerContactBean.getPhone());
                    }
                });
                contactsRv.setAdapter(emerContactsAdapter);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHandlerLocation(HandlerLocationEvent handlerLocationEvent) {
        List<String> eventIdList = handlerLocationEvent.getEventIdList();
        // Events without an id list are ignored, and so are events for other faults.
        if (eventIdList == null) return;
        if (eventIdList.contains(mFaultId)) {
            KLog.e("refreshHandlerLocation");
            double latitude = handlerLocationEvent.getLat();
            double longitude = handlerLocationEvent.getLon();
            LatLng latLng = new LatLng(latitude, longitude);
            // Moves of less than 10 in MapUtils' distance unit, measured from the last drawn
            // point, are dropped; a reading 4 away keeps the old marker. The first event is
            // measured from (0, 0).
            double dis = MapUtils.calculateLineDistance(new LatLng(lastLat, lastLon), new LatLng(latitude, longitude));
            if (dis < 10) {
                return;
            }
            KLog.e(lastLat + "==" + latitude + "----------->" + lastLon + "==" + longitude);
            if (lastLat == latitude && lastLon == longitude) {
                return;
            }
            // Stored only after both checks pass, so small drifts add up against the last drawn
            // point rather than the last received one.
            lastLat = latitude;
            lastLon = longitude;
            // The helper moves the handler marker to the new point.
            mEventDetailsGaoDeHelper.refreshHandlerLoc(latLng);
        }
    }

    public void getTrack() {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mFaultId);
        ReqUtils.getService().getEventPlayback(params).enqueue(new Callback<EntityObject<List<EventPlayBackListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EventPlayBackListBean>>> call, Response<EntityObject<List<EventPlayBackListBean>>> response) {
                // This callback has no try block; a null body is checked directly instead.
                EntityObject<List<EventPlayBackListBean>> entityObject = response.body();
                if (entityObject != null && CodeUtils.isSuccess(entityObject.getCode())) {
                    mEventPlayBackList = entityObject.getResult();
                    // Not handled: markers for related people. Done: the handler's path plus a
                    // playback. Any other state: the path plus the handler pop-up.
                    if ("未处理".equals(mProcessState)) {
                        mEventDetailsGaoDeHelper.loadRelatePersonMarker(mEventPlayBackList);
                    } else if ("已完成".equals(mProcessState)) {
                        mEventDetailsGaoDeHelper.drawHandlerPath(mEventPlayBackList);
                        mEventDetailsGaoDeHelper.eventPlayback();
                    } else {
                        mEventDetailsGaoDeHelper.drawHandlerPath(mEventPlayBackList);
                        mEventDetailsGaoDeHelper.showHandlerPersonPop();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EventPlayBackListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_FEEDBACK && resultCode == Activity.RESULT_OK) {
            // After the feedback screen returns RESULT_OK, an expanded sheet is collapsed; the
            // details are not reloaded here.
            int state = mBottomSheetBehavior.getState();
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popUp(CommonEvent commonEvent) {
        // Only the "popUp" message acts, and only once isPop is armed; getMsg() is the receiver,
        // so a null message would throw.
        if (commonEvent.getMsg().equals("popUp")) {
            if (isPop)
                handlePopUp();
        }
    }

    private void handlePopUp() {
        int state = mBottomSheetBehavior.getState();
        // Only a collapsed sheet is expanded; otherwise isPop stays true, so a later popUp event
        // can still try.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            isPop = false;
        }
    }
}
