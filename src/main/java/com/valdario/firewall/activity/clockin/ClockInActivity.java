/*
 * Runs an attendance screen where the signed-in user starts or ends a duty shift and looks through
 * the punch records for a chosen day. The base-class hooks initView, initData and initEvent set up
 * the list, header, ticking clock, server queries, location updates and a one-time guide overlay.
 * The duty state string mDutyState ("1" on duty, anything else off duty) is shared by the button
 * label, the click handler and the extra row added to today's list. A punch is sent only after a
 * location callback has replaced the mAddress placeholder. Ending a shift first asks the server
 * about unhandled events and may show a confirmation dialog before punching.
 */
package com.valdario.firewall.activity.clockin;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.ClockInAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.UnhandledEventBean;
import com.valdario.firewall.bean.WorkRecordBean;
import com.valdario.firewall.dialog.ClockOutDialog;
import com.valdario.firewall.events.HomeSwitchEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_clock_in, title = "考勤打卡")
public class ClockInActivity extends ToolbarAppBaseActivity implements AMapLocationListener {

    @BindView(R.id.head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.head_tv)
    TextView mHeadTv;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.selected_date_tv)
    TextView mSelectedDateTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.clock_in_out_btn)
    LinearLayout mClockInOutBtn;
    @BindView(R.id.duty_state_tv)
    TextView mDutyStateTv;
    @BindView(R.id.clock_tv)
    TextView mClockTv;
    @BindView(R.id.no_data)
    TextView mNoData;
    @BindView(R.id.v_statusbar_fill)
    View mVStatusbarFill;
    @BindView(R.id.fm_right)
    FrameLayout mFmRight;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;

    /**
     * Built in the constructor and handed to mDatePickerDialog the first time that dialog is
     * created.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private DatePickerDialog mDatePickerDialog;
    private ClockInAdapter mClockInAdapter;
    /**
     * The same list instance is given to mClockInAdapter once, so it is always cleared and
     * refilled in place and then followed by notifyDataSetChanged, never replaced.
     */
    private List<WorkRecordBean> mList;
    private GaoDeHelper mGaoDeHelper;
    /**
     * mSimpleDateFormat turns the date label back into a timestamp, so its pattern must match what
     * setSelectedDateTv writes; mTimeSdf formats the ticking clock.
     */
    private SimpleDateFormat mSimpleDateFormat, mTimeSdf;
    /**
     * The selected date is kept the way Calendar keeps it, so mSelectedMonth is zero-based (0 is
     * January).
     */
    private int mSelectedDay;
    private int mSelectedMonth;
    private int mSelectedYear;
    /**
     * Captured once in initData; every "is the selected day today" check compares against the day
     * held in this instance.
     */
    private Calendar mCalendar;
    /**
     * "1" means on duty, so the button ends the shift; any other value means off duty, so the
     * button starts one.
     */
    private String mDutyState = "0";
    /**
     * Start of the selected day in milliseconds, or 0 when the label cannot be parsed.
     */
    private long mSelectedTimeStamp;
    private Handler mHandler;
    /**
     * Seeded once from the system clock and then advanced by a fixed 1000 per tick, so the shown
     * time is a counter rather than a fresh clock read.
     */
    private long mSystemTimeMillis;
    /**
     * Placeholder text meaning "location failed"; clockInOut refuses to punch while mAddress still
     * equals it.
     */
    private String mAddress = "定位失败";
    /**
     * Holds the latest unhandled-event counts read by handleHasEvent.
     */
    private UnhandledEventBean mUnhandledEventBean;
    /**
     * Created on first use and reused; its listeners refer to this field.
     */
    private ClockOutDialog mClockOutDialog;

    public ClockInActivity() {

        // When a date is picked: store it, rewrite the label, then toggle the button, then reload.
        // getWorkRecord reads the label text rather than the fields, so the label must be updated
        // before it runs.
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mSelectedYear = year;
                mSelectedMonth = monthOfYear;
                mSelectedDay = dayOfMonth;

                setSelectedDateTv();

                handleClockInOutBtnVisible();

                getWorkRecord();

            }
        };
    }

    @Override
    protected void initView() {

        setToolBarHide();

        ((LinearLayout.LayoutParams) mVStatusbarFill.getLayoutParams()).height = ShareUtils.getInt("statusBarHeight");
        mVStatusbarFill.requestLayout();

        initRv();

    }

    /**
     * Wires the list view to an adapter that shares mList, so later in-place edits appear after
     * notifyDataSetChanged.
     */
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mClockInAdapter = new ClockInAdapter(this);
        mList = new ArrayList<>();
        mClockInAdapter.setData(mList);
        mRv.setAdapter(mClockInAdapter);
    }

    /**
     * The punch button is shown only when the selected day matches the day in mCalendar, so past
     * or future days cannot be punched.
     */
    private void handleClockInOutBtnVisible() {
        if (mSelectedYear == mCalendar.get(Calendar.YEAR)
                && mSelectedMonth == mCalendar.get(Calendar.MONTH)
                && mSelectedDay == mCalendar.get(Calendar.DAY_OF_MONTH)) {
            mClockInOutBtn.setVisibility(View.VISIBLE);
        } else {
            mClockInOutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        // The pattern has to match the "%d/%s/%s" label with two-digit month and day, because
        // getWorkRecord parses that label.
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        mCalendar = Calendar.getInstance();
        mSelectedYear = mCalendar.get(Calendar.YEAR);
        mSelectedMonth = mCalendar.get(Calendar.MONTH);
        mSelectedDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        setSelectedDateTv();

        String realName = ShareUtils.getString("realName");

        // Shows the stored phone number when no real name is stored.
        if (realName.isEmpty()) {
            mName.setText(ShareUtils.getString("userPhone"));
        } else {
            mName.setText(realName);
        }

        String userHead = ShareUtils.getString("userHead");

        // Without a stored avatar, a text badge is shown instead: a name longer than two
        // characters shows its last two, so "ABCD" becomes "CD"; shorter names are shown whole.
        if (userHead.isEmpty()) {
            mHeadTv.setVisibility(View.VISIBLE);
            if (realName != null) {
                if (realName.length() > 2) {
                    mHeadTv.setText(realName.substring(realName.length() - 2, realName.length()));
                } else {
                    mHeadTv.setText(realName);
                }
            } else {
                mHeadTv.setText("未知");
            }
        } else {
            YJUtils.setHead(mHeadIv, userHead);
        }

        // Starts the clock, then requests the duty state and the day's records. A successful state
        // reply reloads the records again, so the extra row matches the real state.
        initClock();

        getWorkState();

        getWorkRecord();

        //定位
        mGaoDeHelper = GaoDeHelper.Builder.with(this)
                .setLocListener(this)
                .build();
        mGaoDeHelper.startLocation();

    }

    /**
     * Builds the "yyyy/MM/dd" label from the selected fields. Month index 8 becomes "9" and is
     * padded to "09"; day 12 stays "12".
     */
    public void setSelectedDateTv() {
        String month = (mSelectedMonth + 1) + "";
        String day = mSelectedDay + "";

        if (month.length() == 1) {
            // Joining the int 0 with the string adds a leading zero.
            month = 0 + month;
        }

        if (day.length() == 1) {
            day = 0 + day;
        }

        // The label also serves as the date sent to the server.
        mSelectedDateTv.setText(String.format("%d/%s/%s", mSelectedYear, month, day));
    }

    /**
     * The clock text is first set on the first tick, one second after this runs.
     */
    private void initClock() {

        mSystemTimeMillis = System.currentTimeMillis();

        mTimeSdf = new SimpleDateFormat("HH:mm:ss");

        // Created on the thread running initData, so the ticks run on that thread's looper and may
        // touch views.
        mHandler = new Handler();
        mHandler.postDelayed(mClockRunnable, 1000);
    }

    /**
     * Reposts itself every second until onDestroy removes it.
     */
    Runnable mClockRunnable = new Runnable() {
        @Override
        public void run() {

            mSystemTimeMillis = mSystemTimeMillis + 1000;

            mClockTv.setText(mTimeSdf.format(mSystemTimeMillis));

            mHandler.postDelayed(mClockRunnable, 1000);
        }
    };

    @Override
    protected void initEvent() {

        mTitleBar.setNavigationOnClickListener(view -> closeActivity());

        // Shows a guide page highlighting the settings icon in a circle; setShowCounts(1) with the
        // label "guide1" limits it to one showing.
        NewbieGuide.with(this)
                .setShowCounts(1)//能够显示的次数
                .setLabel("guide1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mIvSetting, HighLight.Shape.CIRCLE, 40)
                        .setLayoutRes(R.layout.view_clockin_guide)
                ).show();

    }

    /**
     * Dispatches taps from the date label, the punch button and the settings frame.
     */
    @OnClick({R.id.selected_date_tv, R.id.clock_in_out_btn, R.id.fm_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_date_tv:
                handleSelectDate();
                break;
            case R.id.clock_in_out_btn:

                // While off duty a tap punches in with type "1"; otherwise the end-of-shift path
                // runs.
                if ("0".equals(mDutyState)) {
                    clockInOut("1");
                } else {
                    handleClockOut();
                }

                break;
            case R.id.fm_right:
                skipActivity(ClockInSettingActivity.class);
                break;
        }
    }

    /**
     * Asks the server whether unhandled events exist. A success code means there are some, so the
     * counts are stored and the dialog is shown; any other code, including 9004 (logged as "no
     * unhandled events"), punches out with "0" right away. A null body throws inside the try and
     * ends in showException.
     */
    private void handleClockOut() {
        HashMap<String, String> map = new HashMap<>();

        ReqUtils.getService().hasUnhandledEvent(map)
                .enqueue(new Callback<EntityObject<UnhandledEventBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<UnhandledEventBean>> call, Response<EntityObject<UnhandledEventBean>> response) {
                        try {

                            EntityObject<UnhandledEventBean> body = response.body();
                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                mUnhandledEventBean = body.getResult();
                                handleHasEvent();

                            } else {
                                if (code == 9004) {
                                    KLog.e("没有未处理的事件");
                                    clockInOut("0");
                                } else {
                                    clockInOut("0");
                                }

                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<UnhandledEventBean>> call, Throwable t) {
                        showException();
                    }
                });

    }

    /**
     * Sets up the dialog once. Cancel posts a sticky HomeSwitchEvent naming "MonitoringFragment"
     * and closes the screen; a sticky post is still delivered to a subscriber that registers
     * later. Confirm punches out anyway.
     */
    private void handleHasEvent() {
        if (mClockOutDialog == null) {
            mClockOutDialog = new ClockOutDialog(this);
            mClockOutDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(new HomeSwitchEvent("MonitoringFragment"));
                    mClockOutDialog.dismiss();
                    ClockInActivity.this.closeActivity();
                }
            });

            mClockOutDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clockInOut("0");
                    mClockOutDialog.dismiss();
                }
            });
        }
        // The counts are refreshed on every showing from the latest server reply.
        mClockOutDialog.setStatusCounts(mUnhandledEventBean.getAlarmCount(),
                mUnhandledEventBean.getFaultCount(), mUnhandledEventBean.getRiskCount());
        mClockOutDialog.show();
    }

    /**
     * Sends one punch: type "1" starts a shift, "0" ends it. With no location fix yet, a
     * type-specific message asking to check the location permission is shown and nothing is sent.
     */
    private void clockInOut(String type) {

        if ("定位失败".equals(mAddress)) {
            if ("1".equals(type)) {
                showInfo("定位失败，值班打卡无效，请检查位置权限");
            } else {
                showInfo("定位失败，交班打卡无效，请检查位置权限");
            }
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("to", type);
        map.put("address", mAddress);
        // Coordinates come from the preferences written by onLocationChanged, turned into text by
        // string joining.
        map.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        map.put("lon", ShareUtils.getDouble("myLocationLon") + "");

        ReqUtils.getService().dutyInOut(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                        try {

                            EntityObject<Object> body = response.body();

                            int code = body.getCode();

                            if (CodeUtils.isSuccess(code)) {

                                // On success the local state flips to match the punch and the
                                // records reload, so the extra row now names the opposite punch.
                                if ("0".equals(type)) {
                                    showSuccess("辛苦了，在你的付出下今天辖区一切安全，祝你生活愉快~");
                                    changeWorkStatus(false);
                                } else {
                                    showSuccess("开始值班啦，祝你愉快～");
                                    changeWorkStatus(true);
                                }

                                //获取打卡记录
                                getWorkRecord();
                            } else {
                                // Shows the server's message for any non-success code.
                                showError(response.body().getMessage());
                            }

                        } catch (Exception e) {
                            showException();
                        }

                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        KLog.e("onFailure:" + t.getCause() + t.getMessage());
                        showException();
                    }
                });

    }

    /**
     * The dialog starts on the date selected when it was first created; later openings reuse the
     * same dialog.
     */
    private void handleSelectDate() {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(this, onDateSetListener, mSelectedYear, mSelectedMonth, mSelectedDay);
        }
        mDatePickerDialog.show();
    }

    /**
     * 获取用户值班状态
     */
    private void getWorkState() {
        // The request carries no parameters.
        HashMap<String, String> map = new HashMap<>();

        ReqUtils.getService().getWorkState(map)
                .enqueue(new Callback<EntityObject<String>>() {
                    @Override
                    public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {
                        try {
                            EntityObject<String> body = response.body();

                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                // A reply of "1" shows the end-shift label; any other value,
                                // including null, shows the start-shift label. Non-success codes
                                // and exceptions leave the state and label unchanged.
                                mDutyState = body.getResult();

                                if ("1".equals(mDutyState)) {
                                    mDutyStateTv.setText("交班打卡");
                                } else {
                                    mDutyStateTv.setText("值班打卡");
                                }

                                // Reload the records so the extra row reflects the known state.
                                getWorkRecord();

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<String>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 获取打卡记录
     */
    private void getWorkRecord() {

        // Reads the visible label, so the date picker listener and initData must have set it
        // first.
        String showDate = mSelectedDateTv.getText().toString().trim();

        // Reset first so that a parse failure leaves 0, which is not today and so takes the
        // past-day branch.
        mSelectedTimeStamp = 0;
        try {
            mSelectedTimeStamp = mSimpleDateFormat.parse(showDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();

        // Paired with showLoadSuccess at the start of onResponse.
        showLoading();

        map.put("date", showDate);

        ReqUtils.getService().dutyInOutLog(map)
                .enqueue(new Callback<EntityObject<List<WorkRecordBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<WorkRecordBean>>> call, Response<EntityObject<List<WorkRecordBean>>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<List<WorkRecordBean>> body = response.body();

                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {

                                List<WorkRecordBean> result = body.getResult();

                                mList.clear();
                                mList.addAll(result);

                                // For today the list is always shown, with one extra row naming
                                // the next punch to make.
                                if (YJUtils.isToday(mSelectedTimeStamp)) {
                                    mRv.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);

                                    // With no records, the extra row follows mDutyState: "1" gives
                                    // the end-shift row, anything else the start-shift row.
                                    if (result.isEmpty()) {

                                        WorkRecordBean workRecordBean = new WorkRecordBean();

                                        if ("1".equals(mDutyState)) {
                                            workRecordBean.setType("交班打卡");
                                        } else {
                                            workRecordBean.setType("值班打卡");
                                        }

                                        mList.add(workRecordBean);
                                    } else {
                                        // With records, the extra row follows the last record: a
                                        // type "值班时间" (duty time) means a shift is open, so the
                                        // next punch is the end-shift one; any other type leads to
                                        // the start-shift row.
                                        WorkRecordBean workRecordBean = result.get(result.size() - 1);

                                        WorkRecordBean lastRecordBean = new WorkRecordBean();

                                        if ("值班时间".equals(workRecordBean.getType())) {
                                            lastRecordBean.setType("交班打卡");
                                            mList.add(lastRecordBean);
                                        } else {
                                            lastRecordBean.setType("值班打卡");
                                            mList.add(lastRecordBean);
                                        }
                                    }
                                } else {
                                    // For other days no extra row is added, and an empty result
                                    // shows the no-data text instead of the list.
                                    if (result.isEmpty()) {
                                        mRv.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        mRv.setVisibility(View.VISIBLE);
                                        mNoData.setVisibility(View.GONE);
                                    }
                                }

                                mClockInAdapter.notifyDataSetChanged();
                            } else if (body.getCode() == 9004) {
                                mList.clear();
                                if (YJUtils.isToday(mSelectedTimeStamp)) {
                                    mRv.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);

                                    WorkRecordBean workRecordBean = new WorkRecordBean();

                                    if ("1".equals(mDutyState)) {
                                        workRecordBean.setType("交班打卡");
                                    } else {
                                        workRecordBean.setType("值班打卡");
                                    }

                                    mList.add(workRecordBean);
                                } else {
                                    mRv.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }

                                mClockInAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<WorkRecordBean>>> call, Throwable t) {
                        showException();
                    }
                });

    }

    /**
     * Keeps the label and mDutyState in step after a successful punch, using the same mapping as
     * getWorkState.
     */
    private void changeWorkStatus(boolean isDutyStatus) {
        if (isDutyStatus) {
            mDutyStateTv.setText("交班打卡");
            mDutyState = "1";
        } else {
            mDutyStateTv.setText("值班打卡");
            mDutyState = "0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the clock from reposting once the screen is gone, and stops location updates.
        if (mClockRunnable != null) {
            mHandler.removeCallbacks(mClockRunnable);
        }
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String address = aMapLocation.getAddress();
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();

        // A fix with a zero coordinate or a blank address is ignored and updates keep coming.
        if (longitude == 0 || latitude == 0 || address == null || address.isEmpty()) {
        } else {

            // The first usable fix is stored for clockInOut, replaces the placeholder address, and
            // stops updates, so later punches reuse this one position.
            ShareUtils.putDouble("myLocationLat", latitude);
            ShareUtils.putDouble("myLocationLon", longitude);

            mAddress = address;
            mGaoDeHelper.stopLocation();
        }
    }
}
