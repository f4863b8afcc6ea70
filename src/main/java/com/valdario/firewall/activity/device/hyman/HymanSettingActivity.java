/*
 * Lets the user view and change a motion sensor's monitoring schedule, report interval and
 * sensitivity for the device whose imei comes in the intent. initData loads the current values
 * into the three rows and into the fields startTime, endTime, interval and sensitivity. A row
 * click, if the stored permission flag is set, opens a bottom dialog with wheel pickers. Each
 * dialog's confirm button updates some of those fields and calls infraredDeviceSetting, which
 * posts all of them together and, on success, redraws every row and closes the dialog. The server
 * uses two-digit codes, which are mapped to and from display labels.
 */
package com.valdario.firewall.activity.device.hyman;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HyManSettingBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 人体传感器设置
 */
@YJViewInject(contentViewId = R.layout.activity_hyman_setting, title = "人体监测时间设置")
public class HymanSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Device id read from the intent extras in initData and sent with every save.
     */
    private String imei;
    /**
     * Tells the time dialog's wheels which time they edit: 0 for the start time, 1 for the end
     * time.
     */
    private int step;
    /**
     * Hour and minute halves of the start and end times being picked; the wheel listeners join a
     * half with its partner to rebuild the dialog's text.
     */
    private String mStartMinute, mStartSecond, mEndMinute, mEndSecond;
    /**
     * Values in server form: times as "HH:mm" and two-digit interval and sensitivity codes. Every
     * save sends all four, so a dialog that changes one of them resends the others as last loaded
     * or saved.
     */
    private String startTime, endTime, interval, sensitivity;
    /**
     * Display labels of the chosen interval and sensitivity; they are written back to the rows
     * after a successful save.
     */
    private String mSelectedMinute, mSensitivity;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The activity must be started with extras that contain "imei"; getExtras() returns null
        // when the intent has none.
        imei = getIntent().getExtras().getString("imei");
        ReqUtils.getService()
                .getDeviceSettingInfo(imei)
                .enqueue(new Callback<EntityObject<HyManSettingBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<HyManSettingBean>> call, Response<EntityObject<HyManSettingBean>> response) {
                        try {
                            EntityObject<HyManSettingBean> result = response.body();
                            // A response without a body makes result null; the resulting exception
                            // is swallowed below, and the rows stay empty.
                            if (CodeUtils.isSuccess(result.getCode())) {
                                HyManSettingBean bean = result.getResult();
                                startTime = bean.getStartTime();
                                endTime = bean.getEndTime();
                                // Result 3 means the end is later than the start on the same day.
                                // For example, "08:00" and "18:00" show as "08:00~18:00", while
                                // "22:00" and "06:00" give 1 and show as "22:00~次日06:00". Equal
                                // times (2) and unparseable times (0) also take the next-day
                                // branch.
                                if (timeCompare(startTime, endTime) == 3) {
                                    tvOne.setText(bean.getStartTime() + "~" + bean.getEndTime());
                                } else {
                                    ForegroundColorSpan projectSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                    SpannableStringBuilder showBuilder = new SpannableStringBuilder(bean.getStartTime() + "~次日" + bean.getEndTime());
                                    // With a five-character start time such as "22:00", positions
                                    // 6 and 7 are the two marker characters right after "~", and
                                    // they are colored red.
                                    showBuilder.setSpan(projectSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvOne.setText(showBuilder);
                                }
                                interval = bean.getInterval();
                                sensitivity = bean.getSensitivity();
                                // Codes "01" to "05" stand for 1, 5, 10, 30 and 60 minutes. Any
                                // other code is shown as it is and leaves mSelectedMinute unset.
                                if (bean.getInterval().equals("01")) {
                                    tvTwo.setText("1分钟");
                                    mSelectedMinute = "1分钟";
                                } else if (bean.getInterval().equals("02")) {
                                    tvTwo.setText("5分钟");
                                    mSelectedMinute = "5分钟";
                                } else if (bean.getInterval().equals("03")) {
                                    tvTwo.setText("10分钟");
                                    mSelectedMinute = "10分钟";
                                } else if (bean.getInterval().equals("04")) {
                                    tvTwo.setText("30分钟");
                                    mSelectedMinute = "30分钟";
                                } else if (bean.getInterval().equals("05")) {
                                    tvTwo.setText("60分钟");
                                    mSelectedMinute = "60分钟";
                                } else {
                                    tvTwo.setText(bean.getInterval());
                                }
                                // Sensitivity codes run opposite to the labels: "01" is high and
                                // "03" is low.
                                if (bean.getSensitivity().equals("03")) {
                                    tvThree.setText("低");
                                    mSensitivity = "低";
                                } else if (bean.getSensitivity().equals("02")) {
                                    tvThree.setText("中");
                                    mSensitivity = "中";
                                } else if (bean.getSensitivity().equals("01")) {
                                    tvThree.setText("高");
                                    mSensitivity = "高";
                                } else {
                                    tvThree.setText(bean.getSensitivity());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<HyManSettingBean>> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three})
    public void onViewClicked(View view) {
        /*
         * 硬件遥控权限
         * boolean hasHardwareRemoteControlPermission
         * */
        if (!ShareUtils.getIBoolean("hasHardwareRemoteControlPermission")) {
            showInfo("没有编辑权限！");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_one:
                selectDay();
                break;
            case R.id.rl_two:
                selectTwo();
                break;
            case R.id.rl_three:
                selectThree();
                break;
        }
    }

    private void selectDay() {
        // The dialog opens with the start time selected for editing.
        step = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_start_end, null);
        WheelView wvMinute = (WheelView) view.findViewById(R.id.wv_minute);
        WheelView wvSecond = (WheelView) view.findViewById(R.id.wv_second);
        LinearLayout llBeignDate = (LinearLayout) view.findViewById(R.id.ll_begin_date);
        LinearLayout llEndDate = (LinearLayout) view.findViewById(R.id.ll_end_date);
        TextView tvBeignDateStr = (TextView) view.findViewById(R.id.tv_begin_date_str);
        TextView tvBeignDate = (TextView) view.findViewById(R.id.tv_begin_date);
        TextView tvEndDateStr = (TextView) view.findViewById(R.id.tv_end_date_str);
        TextView tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);

        wvMinute.setCyclic(true);
        wvSecond.setCyclic(true);
        wvMinute.setDividerColor(Color.parseColor("#ECECEC"));
        wvSecond.setDividerColor(Color.parseColor("#ECECEC"));

        final List<String> itemsMinute = new ArrayList<>();
        final List<String> itemsSecond = new ArrayList<>();

        // The wheels default to the current clock time. A stored start time overrides this by
        // matching its hour and minute parts against the label lists below.
        Calendar calendar = Calendar.getInstance();
        int hourSelected = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteSelected = calendar.get(Calendar.MINUTE);


        // Builds zero-padded labels "00" to "23" for the first wheel and "00" to "59" for the
        // second, so each list index equals its numeric value.
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                itemsMinute.add("0" + i);
            } else {
                itemsMinute.add(i + "");
            }
        }

        for (int i = 0; i <= 59; i++) {
            if (i <= 9) {
                itemsSecond.add("0" + i);
            } else {
                itemsSecond.add(i + "");
            }
        }
        if (startTime != null) {
            String[] RemoteTimeStart = startTime.split(":");
            for (int i = 0; i < itemsMinute.size(); i++) {
                if (RemoteTimeStart[0].equals(itemsMinute.get(i))) {
                    hourSelected = i;
                }
            }
            for (int i = 0; i < itemsSecond.size(); i++) {
                if (RemoteTimeStart[1].equals(itemsSecond.get(i))) {
                    minuteSelected = i;
                }
            }
        }

        // The hours hold labels; the minutes hold wheel indexes, e.g. "7" rather than "07", until
        // a wheel scroll replaces them with labels.
        mStartMinute = itemsMinute.get(hourSelected);
        mStartSecond = minuteSelected + "";
        // The end halves also start at the start time's position, not at endTime. Clicking the end
        // row below replaces them with endTime's labels.
        mEndMinute = itemsMinute.get(hourSelected);
        mEndSecond = minuteSelected + "";

        // Each row shows the stored time when one is known, and otherwise the default selection.
        if (startTime != null) {
            tvBeignDate.setText(startTime);
        } else {
            tvBeignDate.setText(mStartMinute + ":" + YJUtils.doubleDateNumber(mStartSecond));
        }
        if (endTime != null) {
            tvEndDate.setText(endTime);
        } else {
            tvEndDate.setText(mEndMinute + ":" + YJUtils.doubleDateNumber(mEndSecond));
        }

        // Switching to the start row highlights it, greys the end row and moves both wheels to the
        // hour and minute shown in the start text.
        llBeignDate.setOnClickListener(view1 -> {
            step = 0;
            tvBeignDateStr.setTextColor(Color.parseColor("#3b7ded"));
            tvBeignDate.setTextColor(Color.parseColor("#333333"));
            tvEndDateStr.setTextColor(Color.parseColor("#CECECE"));
            tvEndDate.setTextColor(Color.parseColor("#CECECE"));
            String[] time = tvBeignDate.getText().toString().trim().split(":");
            for (int i = 0; i < itemsMinute.size(); i++) {
                if (time[0].equals(itemsMinute.get(i))) {
                    wvMinute.setCurrentItem(i);
                }
            }
            for (int i = 0; i < itemsSecond.size(); i++) {
                if (time[1].equals(itemsSecond.get(i))) {
                    wvSecond.setCurrentItem(i);
                }
            }
        });
        llEndDate.setOnClickListener(view12 -> {
            step = 1;
            tvEndDateStr.setTextColor(Color.parseColor("#3b7ded"));
            tvEndDate.setTextColor(Color.parseColor("#333333"));
            tvBeignDateStr.setTextColor(Color.parseColor("#CECECE"));
            tvBeignDate.setTextColor(Color.parseColor("#CECECE"));
            // Besides moving the wheels, copies the end text's labels into mEndMinute and
            // mEndSecond, so scrolling one wheel keeps the other half of the end time.
            String[] time = tvEndDate.getText().toString().trim().split(":");
            for (int i = 0; i < itemsMinute.size(); i++) {
                if (time[0].equals(itemsMinute.get(i))) {
                    wvMinute.setCurrentItem(i);
                    mEndMinute = itemsMinute.get(i);
                }
            }
            for (int i = 0; i < itemsSecond.size(); i++) {
                if (time[1].equals(itemsSecond.get(i))) {
                    wvSecond.setCurrentItem(i);
                    mEndSecond = itemsSecond.get(i);
                }
            }
        });
        wvMinute.setAdapter(new ArrayWheelAdapter(itemsMinute));
        wvMinute.setCurrentItem(hourSelected);
        // Scrolling the first wheel replaces the hour of whichever time step selects and rebuilds
        // that text from the new hour and the stored minute half.
        wvMinute.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartMinute = itemsMinute.get(index);
                tvBeignDate.setText(mStartMinute + ":" + YJUtils.doubleDateNumber(mStartSecond));
            } else {
                mEndMinute = itemsMinute.get(index);
                tvEndDate.setText(mEndMinute + ":" + YJUtils.doubleDateNumber(mEndSecond));
            }
        });
        wvSecond.setAdapter(new ArrayWheelAdapter(itemsSecond));
        wvSecond.setCurrentItem(minuteSelected);
        // Same for the minute wheel. For example, with step 1, mEndMinute "06" and index 30
        // chosen, mEndSecond becomes "30" and the end text is rebuilt from "06" and "30".
        wvSecond.setOnItemSelectedListener(index -> {
            KLog.e("onItemSelected");
            if (step == 0) {
                mStartSecond = itemsSecond.get(index);
                tvBeignDate.setText(mStartMinute + ":" + YJUtils.doubleDateNumber(mStartSecond));
            } else {
                mEndSecond = itemsSecond.get(index);
                tvEndDate.setText(mEndMinute + ":" + YJUtils.doubleDateNumber(mEndSecond));
            }
        });
        tvCancel.setOnClickListener(view13 -> dismissBottomDialog());
        // Confirm takes both times from the text views rather than the fields, so the saved values
        // are exactly what the dialog shows. The dialog stays open until a save succeeds.
        tvSure.setOnClickListener(view14 -> {
            String startTime1 = tvBeignDate.getText().toString().trim();
            String endTime1 = tvEndDate.getText().toString().trim();
            startTime = startTime1;
            endTime = endTime1;
            infraredDeviceSetting();
        });
        showBottomDialog(view);
    }

    private void selectTwo() {
        // Preselects the row's current label, or "10分钟" when the row is empty. A label not in the
        // list, such as a raw code, also falls back to index 2, which is "10分钟".
        if (TextUtils.isEmpty(tvTwo.getText())) {
            mSelectedMinute = "10分钟";
        } else {
            mSelectedMinute = tvTwo.getText().toString();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_lift_time, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        WheelView wvMinute = (WheelView) view.findViewById(R.id.wv_minute);
        wvMinute.setCyclic(false);
        wvMinute.setDividerColor(Color.parseColor("#ECECEC"));
        final List<String> items = new ArrayList<>();
        items.add("1分钟");
        items.add("5分钟");
        items.add("10分钟");
        items.add("30分钟");
        items.add("60分钟");
        int mIndexMinute = 2;
        for (int index = 0; index < items.size(); index++) {
            if (mSelectedMinute.equals(items.get(index))) {
                mIndexMinute = index;
            }
        }
        wvMinute.setAdapter(new ArrayWheelAdapter(items));
        wvMinute.setCurrentItem(mIndexMinute);
        // Scrolling updates mSelectedMinute at once, even if the dialog is then cancelled.
        wvMinute.setOnItemSelectedListener(index -> mSelectedMinute = items.get(index));
        tvSure.setOnClickListener(v -> {
            // Maps the label back to the code that initData decodes. If nothing matches, interval
            // keeps its previous value.
            if (mSelectedMinute.equals("1分钟")) {
                interval = "01";
            } else if (mSelectedMinute.equals("5分钟")) {
                interval = "02";
            } else if (mSelectedMinute.equals("10分钟")) {
                interval = "03";
            } else if (mSelectedMinute.equals("30分钟")) {
                interval = "04";
            } else if (mSelectedMinute.equals("60分钟")) {
                interval = "05";
            }
            infraredDeviceSetting();
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(view);
    }

    private void selectThree() {
        // Works like selectTwo but for sensitivity, with "中" at index 1 as the default. It reuses
        // the interval layout and changes its title.
        if (TextUtils.isEmpty(tvThree.getText())) {
            mSensitivity = "中";
        } else {
            mSensitivity = tvThree.getText().toString();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_lift_time, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.sure);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("选择灵敏度");
        WheelView wvMinute = (WheelView) view.findViewById(R.id.wv_minute);
        wvMinute.setCyclic(false);
        wvMinute.setDividerColor(Color.parseColor("#ECECEC"));
        final List<String> items = new ArrayList<>();
        items.add("低");
        items.add("中");
        items.add("高");
        int mIndexMinute = 1;
        for (int index = 0; index < items.size(); index++) {
            if (mSensitivity.equals(items.get(index))) {
                mIndexMinute = index;
            }
        }
        wvMinute.setAdapter(new ArrayWheelAdapter(items));
        wvMinute.setCurrentItem(mIndexMinute);
        wvMinute.setOnItemSelectedListener(index -> mSensitivity = items.get(index));
        tvSure.setOnClickListener(v -> {
            // "低" is saved as "03" and "高" as "01", matching the decoding in initData.
            if (mSensitivity.equals("低")) {
                sensitivity = "03";
            } else if (mSensitivity.equals("中")) {
                sensitivity = "02";
            } else if (mSensitivity.equals("高")) {
                sensitivity = "01";
            }
            infraredDeviceSetting();
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(view);
    }

    private void infraredDeviceSetting() {
        // Both times must be set before any save, including saves from the interval and
        // sensitivity dialogs. For example, if initData failed, choosing an interval stops here
        // until a schedule has been chosen.
        if (TextUtils.isEmpty(startTime)) {
            showInfo("请设置开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            showInfo("请设置结束时间");
            return;
        }
        // Sends all five values together. interval and sensitivity are still null if they were
        // never loaded or chosen.
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("interval", interval);
        map.put("sensitivity", sensitivity);
        showLoading();
        ReqUtils.getService()
                .infraredDeviceSetting(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // Ends the loading state before the result is checked, so it clears
                            // whatever the outcome.
                            showLoadSuccess();
                            EntityObject<Object> result = response.body();
                            if (CodeUtils.isSuccess(result.getCode())) {
                                showSuccess("操作成功");
                                // Redraws all three rows from the values this save used, with the
                                // same same-day or next-day rule as initData.
                                if (timeCompare(startTime, endTime) == 3) {
                                    tvOne.setText(startTime + "~" + endTime);
                                } else {
                                    ForegroundColorSpan projectSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                    SpannableStringBuilder showBuilder = new SpannableStringBuilder(startTime + "~次日" + endTime);
                                    showBuilder.setSpan(projectSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvOne.setText(showBuilder);
                                }
                                tvTwo.setText(mSelectedMinute);
                                tvThree.setText(mSensitivity);
                                dismissBottomDialog();
                            } else {
                                showError("操作失败");
                            }
                        } catch (Exception e) {
                            // A missing body or any other exception while handling the response
                            // shows the generic error.
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Returns 1 when the end is earlier than the start, 2 when they are equal, 3 when the end is
     * later, and 0 when either string fails to parse as "HH:mm". Both times are parsed onto the
     * same day, so "23:30" and "00:15" give 1.
     */
    public int timeCompare(String beginTime, String endTime) {
        int result = 0;
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date dt1 = df.parse(beginTime);
            Date dt2 = df.parse(endTime);
            if (dt2.getTime() < dt1.getTime()) {
                result = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                result = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                result = 3;
            }
        } catch (Exception exception) {
        }
        return result;
    }
}
