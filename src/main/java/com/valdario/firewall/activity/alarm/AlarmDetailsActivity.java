/*
 * Shows one alarm, chosen by the "alarmId" intent extra, as a map with an info card, a draggable
 * bottom sheet and a list of dynamic entries. getAlarmDetails drives the screen: its success fills
 * the card and action bar through setAlarmDetailsInfo, which also starts getTrack to draw markers
 * and paths via EventDetailsGaoDeHelper, and then alarmDetailDynamic fills the list.
 * mProcessState, taken from that response, decides the button label and action, whether a live
 * elapsed-time counter runs, how tracks are drawn and what the refresh button does. initEvent
 * relies on initData having created mBottomSheetBehavior first. EventBus subscribers move the
 * handler marker and expand the sheet, and a Timer ticks the counter each second.
 */
package com.valdario.firewall.activity.alarm;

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

import androidx.annotation.NonNull;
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
import com.valdario.firewall.bean.AlarmDetailsDynamicBean;
import com.valdario.firewall.bean.AlarmDetailsInfoBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.EventPlayBackListBean;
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
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
@YJViewInject(title = "预警详情", isParentHandleBack = false, contentViewId = R.layout.activity_alarm_details)
public class AlarmDetailsActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.address_info)
    TextView mAddressInfo;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.device_info)
    TextView mDeviceInfo;
    @BindView(R.id.address)
    LinearLayout mAddress;
    @BindView(R.id.dev_info)
    LinearLayout mDevInfo;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.dynamic_rv)
    RecyclerView mDynamicRv;
    @BindView(R.id.base_info_xuill)
    XUILinearLayout mBaseInfoXuill;
    @BindView(R.id.dynamic_xui_ll)
    XUILinearLayout mDynamicXuiLl;
    @BindView(R.id.call_help)
    TextView mCallHelp;
    @BindView(R.id.bottom_function_ll)
    LinearLayout mBottomFunctionLl;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.bottom_sheet_bg)
    View mBottomSheetBg;
    @BindView(R.id.quick_navigation)
    TextView mQuickNavigation;
    @BindView(R.id.refresh_icon)
    ImageView mRefreshIcon;
    @BindView(R.id.refresh_rl)
    XUIRelativeLayout mRefreshRl;
    @BindView(R.id.emergency_contact)
    TextView mEmergencyContact;
    @BindView(R.id.bottom_process_opt)
    TextView mBottomProcessOpt;
    @BindView(R.id.minute)
    TextView mMinute;
    @BindView(R.id.second)
    TextView mSecond;
    @BindView(R.id.timer_ll)
    LinearLayout mTimerLl;

    /**
     * Created from mBottomSheet in initData and read by initEvent, onActivityResult and
     * handlePopUp, so it is null until initData has run.
     */
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * Read once in initView and sent as "alarmId" or "eventId" in every request here;
     * refreshHandlerLocation also matches incoming event ids against it.
     */
    private String mAlarmId;
    /**
     * Adapter of the dynamic list; alarmDetailDynamic gives it the shortened mDeviceName before
     * each notify.
     */
    private AlarmDynamicAdapter mAlarmDynamicAdapter;
    /**
     * Backing list shared with mAlarmDynamicAdapter; alarmDetailDynamic clears and refills this
     * same instance so the adapter's reference stays valid.
     */
    private List<AlarmDetailsDynamicBean> mList;
    private AMap mMap;
    /**
     * Starting value, replaced by the device's lat/lon in setAlarmDetailsInfo;
     * handleQuickNavigation sends whatever is current to the map apps.
     */
    private LatLng mDevLatLng = new LatLng(22.596111, 113.990930);

    //事件反馈requestCode
    private static final int REQUEST_FOR_FEEDBACK = 100;
    private AlarmDetailsInfoBean mAlarmDetailsInfoBean;
    private AlarmDetailsInfoBean.AlarmLogVOBean mAlarmLogVO;
    private EventDetailsGaoDeHelper mEventDetailsGaoDeHelper;
    private List<EventPlayBackListBean> mEventPlayBackList;
    /**
     * Last handler position sent to the map; both start at 0.0, so the first event is measured
     * against that point.
     */
    private double lastLat;
    private double lastLon;
    /**
     * Per-second timer created by setTime; cancelled when the alarm is no longer unhandled and in
     * onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Parses createAt in "yyyy-MM-dd HH:mm:ss" while mSdf formats the displayed time; both are
     * built in setAlarmDetailsInfo, which the timer task depends on.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;
    private String mDeviceName;
    private AlarmDetailsInfoBean.DeviceBaseInfoVOBean mDeviceBaseInfoVO;
    /**
     * Process state from the latest details response; the toolbar back button also returns it to
     * the caller as the "processState" extra.
     */
    private String mProcessState;
    /**
     * Compared with the stored "userId" to decide whether this user may act on the alarm.
     */
    private String mHandlerUserId;
    /**
     * Stays false for the first 5000 ms after initView so early "popUp" events are ignored;
     * handlePopUp clears it again after one expansion.
     */
    private boolean isPop;

    @Override
    protected void initView() {
        // Assumes the launching intent carries extras; getExtras() returning null would make this
        // line throw.
        mAlarmId = getIntent().getExtras().getString("alarmId");
        KLog.e("alarmId:" + mAlarmId);
        setShadow(mBaseInfoXuill);
        setShadow(mDynamicXuiLl);
        setShadow(mRefreshRl);
        initMap();
        initRv();
        // After 5000 ms the sheet may be auto-expanded by a "popUp" event.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPop = true;
            }
        }, 5000);
    }

    /**
     * Gives each card a 3 dp corner radius, a 6 dp shadow and 0.5 shadow alpha, with dp converted
     * to pixels for this screen.
     */
    private void setShadow(IXUILayout xuiLayout) {
        xuiLayout.setRadiusAndShadow(
                DensityUtils.dp2px(this, 3),
                DensityUtils.dp2px(this, 6),
                0.5f//实际应用中可修改透明度
        );
    }

    private void initRv() {
        // One vertical list; the data list is attached now and filled later by alarmDetailDynamic.
        mDynamicRv.setLayoutManager(new LinearLayoutManager(this));
        mAlarmDynamicAdapter = new AlarmDynamicAdapter(this);
        mList = new ArrayList<>();
        mAlarmDynamicAdapter.setData(mList);
        mDynamicRv.setAdapter(mAlarmDynamicAdapter);
    }

    private void initMap() {
        // The map view is created with the saved state so AMap can restore it; onDestroy here
        // destroys the map view.
        mMapView.onCreate(mSavedInstanceState);
        mMap = mMapView.getMap();
        mEventDetailsGaoDeHelper = new EventDetailsGaoDeHelper(this, mMap, 0);
    }

    @Override
    protected void initEvent() {
        // Keeps the sheet from being dismissed: a hidden state is pushed back to collapsed, and
        // the refresh button is shown only while the sheet is collapsed and hidden once it is
        // fully expanded; other states leave it as it is.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mRefreshRl.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        mRefreshRl.setVisibility(View.INVISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        // Toolbar back returns RESULT_OK with the current process state so the caller can update
        // its entry before this screen closes.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("processState", mProcessState);
                setResult(RESULT_OK, intent);
                closeActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // Set before the first request so callbacks that touch the sheet find it ready.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        getAlarmDetails();
    }

    private void getAlarmDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        // The loading view is replaced by showLoadSuccess as soon as any response arrives, even
        // when its code is not 1.
        showLoading();
        ReqUtils.getService().getAlarmDetailInfo(params).enqueue(new Callback<EntityObject<AlarmDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmDetailsInfoBean>> call, Response<EntityObject<AlarmDetailsInfoBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<AlarmDetailsInfoBean> body = response.body();
                    KLog.e(mGjson.toJson(body));
                    // A missing body (for example on a non-2xx reply) makes getCode throw, which
                    // the catch turns into the error view; this call checks code 1 directly while
                    // the other calls here use CodeUtils.isSuccess.
                    int code = body.getCode();
                    if (code == 1) {
                        mAlarmDetailsInfoBean = body.getResult();
                        // Re-enables the action button that alarmToScene disables. If this
                        // reload fails, the button stays disabled.
                        mBottomProcessOpt.setEnabled(true);
                        setAlarmDetailsInfo();
                        // Dynamics load only after the details are set, because they depend on
                        // mDeviceName. Any exception thrown while filling the views is caught,
                        // logged and shown as an error below.
                        alarmDetailDynamic();
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmDetailsInfoBean>> call, Throwable t) {
                // Network failure replaces the loading view with the error view.
                showException();
            }
        });
    }

    /**
     * Loads dynamic entries and refreshes the list in place; non-success codes leave the previous
     * entries shown.
     */
    private void alarmDetailDynamic() {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        ReqUtils.getService().alarmDetailDynamic(params).enqueue(new Callback<EntityObject<List<AlarmDetailsDynamicBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<AlarmDetailsDynamicBean>>> call, Response<EntityObject<List<AlarmDetailsDynamicBean>>> response) {
                try {
                    EntityObject<List<AlarmDetailsDynamicBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<AlarmDetailsDynamicBean> result = body.getResult();
                        // Drops the first entry whose telemetry text is "暂无数据" and then stops, so
                        // the loop index never runs past a removal; later matching entries are
                        // kept.
                        for (int i = 0; i < result.size(); i++) {
                            AlarmDetailsDynamicBean next = result.get(i);
                            String deviceTelemetryInfo = next.getDeviceTelemetryInfo();
                            if ("暂无数据".equals(deviceTelemetryInfo)){
                               result.remove(i);
                               break;
                            }
                        }
                        mList.clear();
                        mList.addAll(result);
                        // Passes the shortened device name, so the adapter sees at most four
                        // characters plus "...".
                        mAlarmDynamicAdapter.setDeviceType(mDeviceName);
                        mAlarmDynamicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<AlarmDetailsDynamicBean>>> call, Throwable t) {
                showException();
            }
        });
    }


    /**
     * Fills every view from mAlarmDetailsInfoBean and must run before alarmDetailDynamic and the
     * timer task, which use mDeviceName and the date formats it sets.
     */
    private void setAlarmDetailsInfo() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("MM月dd日 HH时mm分");
        mAlarmLogVO = mAlarmDetailsInfoBean.getAlarmLogVO();
        mDeviceBaseInfoVO = mAlarmDetailsInfoBean.getDeviceBaseInfoVO();
        // From here on navigation and the device marker use the device's own coordinates.
        mDevLatLng = new LatLng(mDeviceBaseInfoVO.getLat(), mDeviceBaseInfoVO.getLon());
        //处理状态（未处理、处理中、已完成）
        mProcessState = mAlarmLogVO.getProcessState();
        mHandlerUserId = mAlarmLogVO.getHandlerUserId();
        // The action bar is shown when nobody handles the alarm yet or the stored "userId" is the
        // handler, and hidden for any other handler; the completed branch below hides it in every
        // case.
        if (mHandlerUserId == null) {
            mBottomFunctionLl.setVisibility(View.VISIBLE);
        } else {
            if (ShareUtils.getString("userId").equals(mHandlerUserId)) {
                mBottomFunctionLl.setVisibility(View.VISIBLE);
            } else {
                mBottomFunctionLl.setVisibility(View.GONE);
            }
        }
        // Three-way choice on the state: "未处理" sets the go-to-scene label, "已完成" hides the action
        // bar and marks it done, and every other value, null included, sets the feedback label;
        // onViewClicked later reads that label to pick the action.
        if ("未处理".equals(mProcessState)) {
            setBottomDrawableTop(R.drawable.go_to_the_scene_icon);
            mBottomProcessOpt.setText("前往现场");
            mProgressTv.setText("未处理");
        } else if ("已完成".equals(mProcessState)) {
            mTime.setTextColor(Color.parseColor("#333333"));
            mBottomFunctionLl.setVisibility(View.GONE);
            mProgressTv.setTextColor(Color.parseColor("#3B7DED"));
            mProgressTv.setText("已处理");
        } else {
            setBottomDrawableTop(R.drawable.feed_back_icon);
            mBottomProcessOpt.setText("现场反馈");
            mProgressTv.setTextColor(Color.parseColor("#FF7003"));
            mProgressTv.setText("处理中");
        }
        mAddressInfo.setText(mAlarmLogVO.getAddress());
        // getNum fills the %d slot, so it must be an integer type; a null value would make format
        // throw.
        mCounts.setText(String.format("次数 | %d次", mAlarmLogVO.getNum()));
        mDeviceName = mAlarmLogVO.getDeviceName();
        // Example: a name "ABCDEFG" of 7 characters becomes "ABCD..."; a name of 4 or fewer
        // characters is kept whole.
        if (mDeviceName.length() > 4) {
            mDeviceName = mDeviceName.substring(0, 4) + "...";
        }
        mType.setText(String.format("%s | %s", mDeviceName, mAlarmLogVO.getAlarmType()));
        // For any state but "未处理" the static creation time is shown and a running counter is
        // stopped; a parse error leaves mTime's text unchanged.
        if (!"未处理".equals(mProcessState)) {
            mTimerLl.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
            try {
                mTime.setText(mSdf.format(mSimpleDateFormat.parse(mAlarmLogVO.getCreateAt())));
                if (null != mTimer) {
                    mTimer.cancel();  // 将原任务从队列中移除
                    mTimer.purge();
                    mTimer = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Only unhandled alarms get the live counter.
            setTime(mAlarmLogVO.getCreateAt(), mProcessState);
        }
        mDeviceInfo.setText(mDeviceBaseInfoVO.getDeviceName());

        // Places the device marker at mDevLatLng labelled with the shortened name and creation
        // time.
        mEventDetailsGaoDeHelper.loadDeviceMarker(mDevLatLng, mDeviceName, 0, mAlarmLogVO.getCreateAt());
        // Started after mProcessState is set, because the track callback picks its drawing mode
        // from it.
        getTrack();
    }

    /**
     * Cancels any previous timer so repeated refreshes never stack tasks, then runs a task at once
     * and every 1000 ms; the task reposts to the UI thread because Timer runs on its own thread
     * and views may only be touched on the main thread.
     */
    private void setTime(String createAt, String processState) {
        // 刷新时先停掉上一次的计时
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.purge();
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // createAt is parsed again on every tick, so an unparsable value only
                            // prints a stack trace each second and leaves the views unchanged.
                            Date date = mSimpleDateFormat.parse(createAt);
                            long currentTime = System.currentTimeMillis();
                            long toTime = date.getTime();
                            // Once more than 30 minutes have passed the counter gives way to the
                            // formatted creation time; the timer keeps running and keeps showing
                            // that time.
                            if (isOver30Minute(currentTime, toTime)) {
                                mTimerLl.setVisibility(View.GONE);
                                mTime.setVisibility(View.VISIBLE);
                                mTime.setText(mSdf.format(date));
                            } else {
                                mTimerLl.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.GONE);
                                // A creation time in the future gives a negative difference, which
                                // is clamped to 0 so the counter shows 00:00.
                                long diff = currentTime - toTime;
                                if (diff < 0) {
                                    diff = 0;
                                }
                                // Example: diff 125000 ms gives min 125000/1000/60 = 2 and second
                                // 125 % 60 = 5, shown as "02" and "05" after padding.
                                long min = diff / 1000 / 60;
                                long second = diff / 1000 % 60;
                                String minStr = min + "";
                                String secondStr = second + "";
                                if (minStr.length() == 1) {
                                    minStr = "0" + minStr;
                                }
                                if (secondStr.length() == 1) {
                                    secondStr = "0" + secondStr;
                                }
                                mMinute.setText(minStr);
                                mSecond.setText(secondStr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * address and quick_navigation both open the navigation picker.
     */
    @OnClick({R.id.dev_info, R.id.bottom_process_opt, R.id.refresh_rl, R.id.call_help, R.id.quick_navigation, R.id.emergency_contact, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_process_opt:
                // The action follows the label set in setAlarmDetailsInfo, so any label other than
                // "前往现场" opens the feedback screen.
                if ("前往现场".equals(mBottomProcessOpt.getText().toString().trim())) {
                    alarmToScene();
                } else {
                    //现场反馈
                    Bundle bundle = new Bundle();
                    bundle.putString("alarmId", mAlarmId);
                    // The result comes back in onActivityResult under REQUEST_FOR_FEEDBACK.
                    skipActivityForResult(AlarmFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                }
                break;
            case R.id.call_help:
                handleCallHelp();
                break;
            case R.id.quick_navigation:
                handleQuickNavigation();
                break;
            case R.id.dev_info:
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceBaseInfoVO.getId());
                // The check runs on the full device name from mAlarmLogVO.
                if (mAlarmLogVO.getDeviceName().contains("主机")) {
                    bundle.putString("deviceType", "mainframe");
                }
                skipActivity(DeviceDetailsActivity.class, bundle);
                break;
            case R.id.emergency_contact:
                getTenantList();
                break;
            case R.id.refresh_rl:
                handleRefresh();
                break;
            case R.id.address:
                handleQuickNavigation();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the helper's running animations and spins the refresh icon; a completed alarm replays
     * its track, any other state reloads the details, which redraws the card, timer, tracks and
     * list.
     */
    private void handleRefresh() {
        if (null != mEventDetailsGaoDeHelper) {
            mEventDetailsGaoDeHelper.clearAnimator();
        }
        Animation RefreshAnimation = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
        mRefreshIcon.startAnimation(RefreshAnimation);
        //刷新数据
        if ("已完成".equals(mProcessState)) {
            mEventDetailsGaoDeHelper.eventPlayback();
            KLog.e("事件回放");
        } else {
            getAlarmDetails();
            KLog.e("刷新数据");
        }
    }

    private void handleCallHelp() {
        // The dialog asks the user to confirm before the call is placed.
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this, 1);
        rxDialogSureCancel.getContentView().setText("温馨提示:请现场确认火情情况，如情况不属实将会影响社会秩序。");
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //一键呼叫
                Utils.callPhone(AlarmDetailsActivity.this, "119");
                //执行一键呼叫上报接口
                callOneOneLine();
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Reports the call together with the last stored own position; only code 200 changes the
     * progress label, and failures and errors are silently ignored.
     */
    private void callOneOneLine() {
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        // The stored doubles are sent as their decimal string form.
        params.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        params.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().callOneOneNine(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (body.getCode() == 200) {
                        mProgressTv.setText("赶往现场");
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
     * Disables the button so repeated taps cannot send the request twice; on success the details
     * reload, which re-enables it with its new label, and every failure path re-enables it and
     * shows the error view.
     */
    private void alarmToScene() {
        mBottomProcessOpt.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        params.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        params.put("lon", ShareUtils.getDouble("myLocationLon") + "");
        ReqUtils.getService().alarmToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        getAlarmDetails();
                    } else {
                        mBottomProcessOpt.setEnabled(true);
                        showException();
                    }
                } catch (Exception e) {
                    mBottomProcessOpt.setEnabled(true);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                mBottomProcessOpt.setEnabled(true);
                showException();
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum width
     * and height and placed above the button text.
     */
    private void setBottomDrawableTop(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBottomProcessOpt.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, and the timer is then cancelled so its
        // task stops posting to this screen.
        mMapView.onDestroy();
        super.onDestroy();
        if (null != mTimer) {
            mTimer.cancel();  // 将原任务从队列中移除
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * 路线规划
     */
    public void handleQuickNavigation() {
        // Keys read by the YJUtils launchers, carrying the current mDevLatLng and a fixed
        // destination label.
        Map<String, String> map = new HashMap<>();
        map.put("gd_lat", mDevLatLng.latitude + "");
        map.put("gd_lng", mDevLatLng.longitude + "");
        map.put("destination", "预警设备位置");
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_navigation_dialog, null);
        TextView autoNavi = contentView.findViewById(R.id.autonavi_map);
        TextView tencentNavi = contentView.findViewById(R.id.tencent_map);
        TextView baiduNavi = contentView.findViewById(R.id.baidu_map);
        TextView cancel = contentView.findViewById(R.id.cancel);
        // Each supported map app is checked by package name and its row hidden when missing; with
        // none installed an info message replaces the dialog and nothing is launched.
        boolean canNavi = false;
        //都不存在时
        if (!YJUtils.checkInstalledPackage("com.autonavi.minimap").contains("com.autonavi.minimap")) {
            autoNavi.setVisibility(View.GONE);
        } else {
            canNavi = true;
        }
        if (!YJUtils.checkInstalledPackage("com.tencent.map").contains("com.tencent.map")) {
            tencentNavi.setVisibility(View.GONE);
        } else {
            canNavi = true;
        }
        if (!YJUtils.checkInstalledPackage("com.baidu.BaiduMap").contains("com.baidu.BaiduMap")) {
            baiduNavi.setVisibility(View.GONE);
        } else {
            canNavi = true;
        }
        if (!canNavi) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }
        autoNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeAuToNaveMap(AlarmDetailsActivity.this, map);
            }
        });
        tencentNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeQQMap(AlarmDetailsActivity.this, map);
            }
        });
        baiduNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YJUtils.invokeBaiDuMap(AlarmDetailsActivity.this, map);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        showBottomDialog(contentView);
    }

    /**
     * 紧急联系人
     */
    public void getTenantList() {
        // Fetches contacts for this alarm: an empty or null list, or code 9004, shows the
        // no-contacts message, one contact opens a confirm-to-call dialog, more open a list; other
        // codes do nothing.
        Map<String, String> map = new HashMap<>();
        map.put("type", "alarm");
        map.put("eventId", mAlarmId);
        ReqUtils.getService().getTenantList(map).enqueue(new Callback<EntityObject<List<EmerContactBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EmerContactBean>>> call, Response<EntityObject<List<EmerContactBean>>> response) {
                try {
                    EntityObject<List<EmerContactBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<EmerContactBean> contactList = body.getResult();
                        if (null == contactList || contactList.size() == 0) {
                            showInfo("暂无紧急联系人");
                            return;
                        }
                        if (contactList.size() == 1) {
                            //打电话
                            handleCallSingleContact(contactList);
                        } else {
                            handleCallMultiContact(contactList);
                        }
                    } else if (code == 9004) {
                        showInfo("暂无紧急联系人");
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EmerContactBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void handleCallSingleContact(List<EmerContactBean> contactList) {
        // Reuses the shared mRxDialogSureCancel from the base class, so each call replaces its
        // text and listeners.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContentGravityCenter();
        final String phone = contactList.get(0).getPhone();
        mRxDialogSureCancel.getContentView().setText(phone);
        mRxDialogSureCancel.getSureView().setText("呼叫");
        mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callPhone(AlarmDetailsActivity.this, phone);
                mRxDialogSureCancel.dismiss();
            }
        });
        mRxDialogSureCancel.show();
    }

    /**
     * Taps in the list dial the chosen contact at once with no confirmation; only the close view
     * dismisses the dialog.
     */
    private void handleCallMultiContact(List<EmerContactBean> contactList) {
        new CommonCenterDialog(AlarmDetailsActivity.this, R.layout.dialog_emer_contact) {
            @Override
            protected void initViewAndEvent(View view) {
                View close = view.findViewById(R.id.close_dialog);
                TextView contactCounts = view.findViewById(R.id.contact_counts);
                contactCounts.setText(contactList.size() + "位");
                RecyclerView contactsRv = view.findViewById(R.id.contacts_rv);
                contactsRv.setLayoutManager(new LinearLayoutManager(AlarmDetailsActivity.this));
                EmerContactsAdapter emerContactsAdapter = new EmerContactsAdapter(AlarmDetailsActivity.this);
                emerContactsAdapter.setData(contactList);
                emerContactsAdapter.setOnItemClickListener(new EmerContactsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EmerContactBean emerContactBean = contactList.get(position);
                        Utils.callPhone(AlarmDetailsActivity.this, emerContactBean.getPhone());
                    }
                });
                contactsRv.setAdapter(emerContactsAdapter);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }.show();
    }


    /**
     * Delivered on the main thread; events with a null id list or one without mAlarmId are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHandlerLocation(HandlerLocationEvent event) {
        List<String> idList = event.getEventIdList();
        if (null == idList) {
            return;
        }
        if (idList.contains(mAlarmId)) {
            double lat = event.getLat();
            double lon = event.getLon();
            LatLng toLatLng = new LatLng(lat, lon);
            LatLng latLng = new LatLng(lastLat, lastLon);
            // Moves shorter than 10 by MapUtils.calculateLineDistance from the last applied point
            // are dropped, so small jitter does not redraw the marker; with lastLat and lastLon at
            // 0.0 the first real position passes.
            if (MapUtils.calculateLineDistance(latLng, toLatLng) < 10) {
                return;
            }
            KLog.e(lastLat + "==" + lat + "----------->" + lastLon + "==" + lon);
            if (lastLat == lat && lastLon == lon) {
                return;
            }
            // Stored only after the checks pass, so the next distance is measured from the last
            // drawn point rather than the last received one.
            lastLat = lat;
            lastLon = lon;
            mEventDetailsGaoDeHelper.refreshHandlerLoc(toLatLng);
        }
    }

    /**
     * Loads the track for this alarm and draws it by state: "未处理" shows related people, "已完成"
     * draws the handler path and replays it, and any other state draws the path and shows the
     * handler popup.
     */
    public void getTrack() {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", mAlarmId);
        ReqUtils.getService().getEventPlayback(map).enqueue(new Callback<EntityObject<List<EventPlayBackListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EventPlayBackListBean>>> call, Response<EntityObject<List<EventPlayBackListBean>>> response) {
                // A null body makes the logging call run before the try, so that failure is not
                // caught here.
                EntityObject<List<EventPlayBackListBean>> body = response.body();
                KLog.e(mGjson.toJson(body));
                try {
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mEventPlayBackList = body.getResult();
                        if ("未处理".equals(mProcessState)) {
                            //渲染相关人员和图标
                            mEventDetailsGaoDeHelper.loadRelatePersonMarker(mEventPlayBackList);
                        } else if ("已完成".equals(mProcessState)) {
                            mEventDetailsGaoDeHelper.drawHandlerPath(mEventPlayBackList);
                            mEventDetailsGaoDeHelper.eventPlayback();
                        } else {
                            //渲染处理人员和图标，移动点
                            mEventDetailsGaoDeHelper.drawHandlerPath(mEventPlayBackList);
                            mEventDetailsGaoDeHelper.showHandlerPersonPop();
                        }

                    }
                } catch (Exception e) {
                    showException();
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
        //事件处理请求码
        if (requestCode == REQUEST_FOR_FEEDBACK && resultCode == RESULT_OK) {
            //预警反馈成功
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
    /**
     * getMsg must not be null, since equals is called on it; the sheet expands only after the 5000
     * ms delay and only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popUp(CommonEvent event) {
        if (event.getMsg().equals("popUp") && isPop) {
            handlePopUp();
        }
    }

    private void handlePopUp() {
        // The flag is cleared only when an expansion happens, so an event that arrives while the
        // sheet is not collapsed leaves a later one free to expand it.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            isPop = false;
        }
    }

    /**
     * True only when time1 is more than 1800000 ms after time2; exactly 30 minutes or a negative
     * difference returns false.
     */
    public boolean isOver30Minute(long time1, long time2) {
        long diff = time1 - time2;
        //相差0.5小时
        return diff > (30 * 60 * 1000);
    }
}
