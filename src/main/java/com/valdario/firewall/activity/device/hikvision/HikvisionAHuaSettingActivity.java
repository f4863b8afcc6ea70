/*
 * Shows a radar device's current schedule, on/off switch and sensitivity, lets the user edit them,
 * and sends them to the server. initView reads the imei, firm and deviceId extras and builds the
 * floating value popup. initData then fetches settings by imei and fills startTime, endTime and
 * mSensitivity, which the picker dialogs edit and the toolbar confirm sends. The firm string picks
 * both the sensitivity editor (numeric seek bar or three-level wheel) and the save endpoint.
 * isUpdate tracks unsaved edits, so leaving asks for confirmation; a successful save clears it and
 * reloads.
 */
package com.valdario.firewall.activity.device.hikvision;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AvedaSettingBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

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

@YJViewInject(contentViewId = R.layout.activity_hikvision_ahua_setting, title = "设备调控")
public class HikvisionAHuaSettingActivity extends ToolbarAppBaseActivity {
    /**
     * tvTimeType, tvSensitivityType and tvRadarType are shown only when the loaded settings have
     * radarEnableType "2", and are hidden otherwise.
     */
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_sensitivity_type)
    TextView tvSensitivityType;
    @BindView(R.id.rl_sensitivity)
    RelativeLayout rlSensitivity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The checked state is the radar on/off value; it is never copied to a field but read straight
     * from the switch at save time.
     */
    @BindView(R.id.sw)
    Switch mSw;
    @BindView(R.id.tv_radar_type)
    TextView tvRadarType;
    @BindView(R.id.tv_sensitivity)
    TextView tvSensitivity;


    /**
     * Vendor string from the launching intent; initData, the sensitivity row and the save button
     * each test it for the same literal, choosing the numeric seek-bar path when it matches and
     * the level wheel otherwise.
     */
    private String mFirm;
    private String mImei;
    /**
     * Sensitivity to send, either a level word from the wheel or the seek-bar number as text; null
     * until loaded or chosen, and saving is refused while it is null.
     */
    private String mSensitivity;

    /**
     * Dirty flag set by touching the switch or confirming a picker and cleared only after a
     * successful save; while true, leaving the screen asks first.
     */
    private boolean isUpdate = false;
    /**
     * startTime and endTime hold whole hours as "HH:00", null until loaded or confirmed in
     * selectTime; only the part before the colon is sent.
     */
    private String startTime;
    private String endTime;
    /**
     * Which end the time dialog's wheels edit: 0 for start, 1 for end.
     */
    private int step;
    /**
     * Scratch values written while the time dialog is open; confirm reads the dialog's labels, not
     * these fields.
     */
    private String mStartMinute, mStartSecond, mEndMinute, mEndSecond;
    private AvedaSettingBean settingBean;
    private String mDeviceId;

    @Override
    protected void initView() {
        // The firm extra must be present, since the sensitivity row and the save button call
        // contains() on mFirm outside any try.
        mImei = getIntent().getStringExtra("imei");
        mFirm = getIntent().getStringExtra("firm");
        mDeviceId = getIntent().getStringExtra("deviceId");
        setToolBarRightText("确认");
        setToolBarRightTextColor("#3B7CED");
        // Creates the popup and tvSetRange once, before changeSensitivity can first use them.
        showPop();
    }

    @Override
    protected void initData() {
        // Asynchronous, so until it answers the time and sensitivity fields stay null and the
        // confirm button stops at its missing-value checks.
        ReqUtils.getService().queryThresholdSet(mImei).enqueue(new Callback<EntityObject<AvedaSettingBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AvedaSettingBean>> call, Response<EntityObject<AvedaSettingBean>> response) {
                try {
                    // A null body or a missing field throws here and is swallowed by the empty
                    // catch, leaving the screen with its defaults.
                    EntityObject<AvedaSettingBean> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        settingBean = result.getResult();
                        // Type "2" reads the *New fields and shows the three type labels; any
                        // other value reads the plain fields. Both branches parse the same way.
                        if (settingBean.getRadarEnableType().equals("2")) {
                            tvRadarType.setVisibility(View.VISIBLE);
                            tvTimeType.setVisibility(View.VISIBLE);
                            tvSensitivityType.setVisibility(View.VISIBLE);
                            mSw.setChecked(settingBean.getRadarEnableNew().equals("开"));
                            mSensitivity = settingBean.getSensitivityNew();
                            // The date field holds two hours joined by a hyphen, e.g. "22-06",
                            // which become startTime "22:00" and endTime "06:00".
                            if (!settingBean.getRadarEnableDateNew().equals("")) {
                                String startString = settingBean.getRadarEnableDateNew();
                                int i = timeCompare(startString.split("-")[0] + ":00", startString.split("-")[1] + ":00");
                                startTime = startString.split("-")[0] + ":00";
                                endTime = startString.split("-")[1] + ":00";
                                // 3 means the end is later on the same day; an earlier, equal or
                                // unparsable end is shown as running into the next day.
                                if (i == 3) {
                                    tvTime.setText(startString.split("-")[0] + ":00" + "~" + startString.split("-")[1] + ":00");
                                } else {
                                    //改变颜色
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(startString.split("-")[0] + ":00~次日" + startString.split("-")[1] + ":00");
                                    // Indices 6 to 8 cover the two characters just after "HH:~"
                                    // text such as "22:00~", so the red span lands on the next-day
                                    // marker only when the start part is five characters long.
                                    spannableStringBuilder.setSpan(colorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvTime.setText(spannableStringBuilder);
                                }
                            }
                            tvSensitivity.setText(settingBean.getSensitivityNew());
                        } else {
                            tvRadarType.setVisibility(View.GONE);
                            tvTimeType.setVisibility(View.GONE);
                            tvSensitivityType.setVisibility(View.GONE);
                            mSw.setChecked(settingBean.getRadarEnable().equals("开"));
                            mSensitivity = settingBean.getSensitivity();

                            // Same parsing and display as the *New branch, using the plain fields.
                            if (!settingBean.getRadarEnableDate().equals("")) {
                                String startString = settingBean.getRadarEnableDate();
                                int i = timeCompare(startString.split("-")[0] + ":00", startString.split("-")[1] + ":00");
                                startTime = startString.split("-")[0] + ":00";
                                endTime = startString.split("-")[1] + ":00";
                                if (i == 3) {
                                    tvTime.setText(startString.split("-")[0] + ":00" + "~" + startString.split("-")[1] + ":00");
                                } else {
                                    //改变颜色
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(startString.split("-")[0] + ":00~次日" + startString.split("-")[1] + ":00");
                                    spannableStringBuilder.setSpan(colorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvTime.setText(spannableStringBuilder);
                                }

                            }
                            tvSensitivity.setText(settingBean.getSensitivity());
                        }
                        // Only the seek-bar vendor keeps sensitivity as a number; parsing seeds
                        // pro for changeSensitivity, and a non-number throws into the swallowed
                        // catch, leaving pro as it was.
                        if (mFirm.contains("海康威视")) {
                            pro = Integer.parseInt(mSensitivity);
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Network failures are ignored, so the screen keeps whatever it showed.
            @Override
            public void onFailure(Call<EntityObject<AvedaSettingBean>> call, Throwable t) {


            }
        });
    }


    @Override
    protected void onToolBarRightFirstClick() {
        // Permission comes from a stored flag; without it nothing is validated or sent.
        if (!ShareUtils.getIBoolean("hasHardwareRemoteControlPermission")) {
            showInfo("没有编辑权限！");
            return;
        }
        // The same checks repeat inside both save methods, so they are guarded even when called on
        // their own.
        if (startTime == null || endTime == null) {
            showInfo("请设置监测时间");
            return;
        }
        if (mSensitivity == null) {
            showInfo("请设置灵敏度");
            return;
        }
        // The firm literal picks the endpoint; both methods send the same map.
        if (mFirm.contains("海康威视")) {
            hiKangDeviceSetting();
        } else {
            dHuaDeviceSetting();
        }

    }

    @Override
    protected void initEvent() {
        // The toolbar arrow and the back key share the dirty check; only the dialog's sure button
        // is wired to closeActivity.
        mToolBar.setNavigationOnClickListener(v -> {
            if (isUpdate) {
                initCancelSureRxdialog(0);
                mRxDialogSureCancel.setContent("直接返回后设备调控的信息将不会生效");
                mRxDialogSureCancel.setSure("确认返回");
                mRxDialogSureCancel.setSureColor("#3B7CED");
                mRxDialogSureCancel.setCancelColor("#999999");
                mRxDialogSureCancel.setSureListener(v2 -> {
                    closeActivity();
                });
                mRxDialogSureCancel.show();
            } else {
                closeActivity();
            }
        });
        // Any touch on the switch, even one that does not flip it, marks the screen dirty;
        // returning false lets the Switch still handle the touch and toggle.
        mSw.setOnTouchListener((v, event) -> {
            isUpdate = true;
            return false;
        });
        rlTime.setOnClickListener(v -> {
            selectTime();
        });
        // Seek bar for the vendor literal, level wheel otherwise, matching the form mSensitivity
        // was loaded in.
        rlSensitivity.setOnClickListener(v -> {
            if (mFirm.contains("海康威视")) {
                changeSensitivity();
            } else {
                selectSensitivity();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event of a press; repeats fall through to the superclass.
        // Returning true consumes it, so the screen closes only through closeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isUpdate) {
                initCancelSureRxdialog(0);
                // Unlike the toolbar path, this dialog also calls setSureRed before its other
                // settings.
                mRxDialogSureCancel.setSureRed();
                mRxDialogSureCancel.setContent("直接返回后设备调控的信息将不会生效");
                mRxDialogSureCancel.setSure("确认返回");
                mRxDialogSureCancel.setSureColor("#3B7CED");
                mRxDialogSureCancel.setCancelColor("#999999");
                mRxDialogSureCancel.setSureListener(v2 -> {
                    closeActivity();
                });
                mRxDialogSureCancel.show();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //选择检测时间
    private void selectTime() {
        // Every open begins by editing the start time.
        step = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_start_end, null);
        WheelView wv_minute = view.findViewById(R.id.wv_minute);
        WheelView wv_second = view.findViewById(R.id.wv_second);

        LinearLayout ll_begin_date = view.findViewById(R.id.ll_begin_date);
        LinearLayout ll_end_date = view.findViewById(R.id.ll_end_date);

        TextView tv_begin_date_str = view.findViewById(R.id.tv_begin_date_str);
        TextView tv_begin_date = view.findViewById(R.id.tv_begin_date);
        TextView tv_end_date_str = view.findViewById(R.id.tv_end_date_str);
        TextView tv_end_date = view.findViewById(R.id.tv_end_date);

        TextView cancelTV = view.findViewById(R.id.cancel);
        TextView confirmTV = view.findViewById(R.id.sure);
        // Despite their names, wv_minute lists hours 00 to 23 and wv_second lists only the minute
        // 00, so every schedule is in whole hours.
        wv_minute.setCyclic(true);//可循环滑动
        wv_second.setCyclic(false);

        wv_minute.setDividerColor(Color.parseColor("#ECECEC"));
        wv_second.setDividerColor(Color.parseColor("#ECECEC"));


        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();

        // The clock is only a fallback: with no saved start, the hour wheel opens on the current
        // hour, while the second wheel is reset to index 0 below.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int hourSelect = hour;
        int minuteSelect = minute;
        // Zero-padded labels "00" to "23" compare equal to the hour part of "HH:00" strings.
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        // A single entry limits every choice to the top of the hour.
        minutes.add("00");

        // With a saved start such as "22:00", the loops find hour index 22 and minute index 0.
        if (startTime != null) {
            String[] s1 = startTime.split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (s1[0].equals(hours.get(i))) {
                    hourSelect = i;
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (s1[1].equals(minutes.get(i))) {
                    minuteSelect = i;
                }
            }
        }
        // The hour fields hold the two-digit wheel label. Both ends start from the same hour until
        // the user scrolls.
        mStartMinute = hours.get(hourSelect);
        mStartSecond = minuteSelect + "";

        mEndMinute = hours.get(hourSelect);
        mEndSecond = minuteSelect + "";

        // Labels show the saved values when present, otherwise the fallback hour with ":00";
        // confirm later reads these labels.
        if (startTime != null) {
            tv_begin_date.setText(startTime);
        } else {
            tv_begin_date.setText(mStartMinute + ":00");
        }
        if (endTime != null) {
            tv_end_date.setText(endTime);
        } else {
            tv_end_date.setText(mEndMinute + ":00");
        }
        // Switching ends sets step and moves both wheels to that end's label, so scrolling then
        // edits the right end; a label hour not in the list leaves the wheel where it was.
        ll_begin_date.setOnClickListener(v -> {
            step = 0;
            tv_begin_date_str.setTextColor(Color.parseColor("#3b7ded"));
            tv_begin_date.setTextColor(Color.parseColor("#333333"));
            tv_end_date_str.setTextColor(Color.parseColor("#CECECE"));
            tv_end_date.setTextColor(Color.parseColor("#CECECE"));
            String start = tv_begin_date.getText().toString().trim();
            String[] s1 = start.split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (s1[0].equals(hours.get(i))) {
                    wv_minute.setCurrentItem(i);
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (s1[1].equals(minutes.get(i))) {
                    wv_second.setCurrentItem(i);
                }
            }
        });
        ll_end_date.setOnClickListener(v -> {
            step = 1;
            tv_end_date_str.setTextColor(Color.parseColor("#3b7ded"));
            tv_end_date.setTextColor(Color.parseColor("#333333"));
            tv_begin_date_str.setTextColor(Color.parseColor("#CECECE"));
            tv_begin_date.setTextColor(Color.parseColor("#CECECE"));
            String end = tv_end_date.getText().toString().trim();
            String[] s1 = end.split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (s1[0].equals(hours.get(i))) {
                    wv_minute.setCurrentItem(i);
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (s1[1].equals(minutes.get(i))) {
                    wv_second.setCurrentItem(i);
                }
            }
        });


        wv_minute.setAdapter(new ArrayWheelAdapter<>(hours));
        wv_minute.setCurrentItem(hourSelect);
        // Writes the scrolled hour to whichever end step names and rewrites that label, always
        // with ":00".
        wv_minute.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartMinute = hours.get(index);
                tv_begin_date.setText(mStartMinute + ":00");
            } else {
                mEndMinute = hours.get(index);
                tv_end_date.setText(mEndMinute + ":00");
            }
        });
        wv_second.setAdapter(new ArrayWheelAdapter<>(minutes));
        wv_second.setCurrentItem(0);
        // With one entry this can only reselect "00", so the label it rewrites stays the same.
        wv_second.setOnItemSelectedListener(index -> {
            KLog.e("onItemSelected");
            if (step == 0) {
                mStartSecond = minutes.get(index);
                tv_begin_date.setText(mStartMinute + ":00");
            } else {
                mEndSecond = minutes.get(index);
                tv_end_date.setText(mEndMinute + ":00");
            }
        });
        // Cancel drops the dialog's labels; startTime and endTime keep their earlier values.
        cancelTV.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        confirmTV.setOnClickListener(v -> {
            String begin = tv_begin_date.getText().toString().trim();
            String end = tv_end_date.getText().toString().trim();
            startTime = begin;
            endTime = end;
            // Example: begin "22:00" and end "06:00" give 1, so the row shows the start, the red
            // next-day marker, then "06:00"; equal times take this branch too.
            int i = timeCompare(begin, end);
            if (i == 3) {
                tvTime.setText(startTime + "~" + endTime);
            } else {
                //改变颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(startTime + "~次日" + endTime);
                spannableStringBuilder.setSpan(colorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTime.setText(spannableStringBuilder);
            }
            isUpdate = true;
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * Returns 1 when the end is earlier than the start, 2 when equal, 3 when later, and 0 if
     * either fails to parse as HH:mm. Both strings parse onto the same base day, so only hour and
     * minute are compared.
     */
    public int timeCompare(String startTime, String endTime) {
        int r = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date d1 = format.parse(startTime);
            Date d2 = format.parse(endTime);
            if (d2.getTime() < d1.getTime()) {
                r = 1;
            } else if (d2.getTime() == d1.getTime()) {
                r = 2;
            } else if (d2.getTime() > d1.getTime()) {
                r = 3;
            }
        } catch (Exception e) {

        }
        return r;
    }


    //选择灵敏度
    private void selectSensitivity() {
        // Seeds from the on-screen label, falling back to the middle level when it is blank.
        if (TextUtils.isEmpty(tvSensitivity.getText())) {
            mSensitivity = "中";
        } else {
            mSensitivity = tvSensitivity.getText().toString();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_lift_time, null);
        TextView cancelTV = view.findViewById(R.id.cancel);
        TextView confirmTV = view.findViewById(R.id.sure);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择灵敏度");
        WheelView wv_minute = view.findViewById(R.id.wv_minute);
        wv_minute.setCyclic(false);
        wv_minute.setDividerColor(Color.parseColor("#ECECEC"));

        List<String> hours = new ArrayList<>();
        hours.add("低");
        hours.add("中");
        hours.add("高");
        // Kept so cancel can undo the live updates the wheel listener makes to mSensitivity.
        final String shownSensitivity = mSensitivity;
        // Index 1 is the fallback when the current value is not one of the three levels, e.g. a
        // number; mSensitivity then keeps that value until the wheel is scrolled.
        int hourSelect = 1;
        for (int i = 0; i < hours.size(); i++) {
            if (mSensitivity.equals(hours.get(i))) {
                hourSelect = i;
            }
        }

        wv_minute.setAdapter(new ArrayWheelAdapter<>(hours));
        wv_minute.setCurrentItem(hourSelect);
        wv_minute.setOnItemSelectedListener(index -> mSensitivity = hours.get(index));
        // Confirm shows whatever mSensitivity holds, even if the wheel was never moved.
        confirmTV.setOnClickListener(v -> {
            dismissBottomDialog();
            isUpdate = true;
            tvSensitivity.setText(mSensitivity);
        });
        cancelTV.setOnClickListener(v -> {
            mSensitivity = shownSensitivity;
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }


    //调控灵敏度
    private TextView tvSetRange;
    private PopupWindow popupWindow;

    private void changeSensitivity() {
        // This mLayoutInflater is not declared in this class, so it comes from the base activity;
        // the same name in showPop is a local variable.
        View view = mLayoutInflater.inflate(R.layout.dialog_select_sensitivity, null);

        SeekBar dragSb = view.findViewById(R.id.drag_sb);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSetRange.setText(pro + "");
        // Progress is set before the listener is attached, so opening the dialog does not pop up
        // the value bubble.
        dragSb.setProgress(pro);
        dragSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                /**
                 * seekBar.getThumb().getBounds().centerX()：获取当前进度点的x位置
                 * popupWindow.getWidth() / 2：定义了弹出窗口的宽度，那么将弹出窗口显示在中间，则偏移量为宽度的一半
                 */
                int offsetX = seekBar.getThumb().getBounds().centerX() - popupWindow.getWidth() / 2 + xOffset;
                /**
                 seekBar.getHeight()：获取seekBar的高度
                 yOffset：定义一个y轴偏移量，这样可以将弹出窗口显示在进度条上面
                 */
                int offsetY = -seekBar.getHeight() + yOffset;
                // pro follows the bar live; only the sure button copies it into mSensitivity and
                // the row label.
                pro = progress;
                tvSetRange.setText(progress + "");
                // Dismissing and re-showing moves the bubble to the new thumb position; for a
                // 40-pixel-high bar, offsetY is -40 + -90 = -130, placing it above the bar.
                popupWindow.dismiss();
                /**
                 * 显示弹出窗口，注意这个xoff和yoff是相对于seekBar的位置，所以弹出窗口是显示在进度点上面（上面定义的偏移量）
                 */
                popupWindow.showAsDropDown(seekBar, offsetX, offsetY);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        tvCancel.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // Stores the number as text, so a later save sends it as the sensitivity value.
        tvSure.setOnClickListener(v -> {
            mSensitivity = String.valueOf(pro);
            tvSensitivity.setText(pro + "");
            isUpdate = true;
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * Pixel nudges added to the bubble position computed in onProgressChanged.
     */
    int xOffset = -55;
    int yOffset = -90;

    private void showPop() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = mLayoutInflater.inflate(R.layout.pop_change_sensitivity, null);
        tvSetRange = popView.findViewById(R.id.tv_range);
        // A focusable popup sized to its content, created once per screen.
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
    }


    /**
     * Sends only the hour of each end, e.g. "22:00" becomes "22", with the switch state as a word
     * and mSensitivity as held.
     */
    private void hiKangDeviceSetting() {
        if (startTime == null || endTime == null) {
            showInfo("请设置监测时间");
            return;
        }
        if (mSensitivity == null) {
            showInfo("请设置灵敏度");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        map.put("startTime", startTime.split(":")[0]);
        map.put("endTime", endTime.split(":")[0]);
        map.put("radarEnable", mSw.isChecked() ? "开" : "关");
        map.put("sensitivity", mSensitivity);
        showLoading();
        ReqUtils.getService().hiKangDeviceSetting(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // Clears the loading state before reading the result, so every path below
                    // hides it.
                    showLoadSuccess();
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        // Success clears the dirty flag and reloads from the server, so the labels
                        // show the stored settings.
                        isUpdate = false;
                        showSuccess("操作成功");
                        initData();
                    } else {
                        showError(result.getMessage());
                    }
                } catch (Exception e) {
                    // A null body or other exception while reading the result is reported the same
                    // way as a network failure.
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
     * Seek-bar value seeded by initData and edited by changeSensitivity; it starts at 0 until a
     * numeric sensitivity is loaded.
     */
    private int pro = 0;

    /**
     * Same validation and payload as hiKangDeviceSetting; only the endpoint differs.
     */
    private void dHuaDeviceSetting() {
        if (startTime == null || endTime == null) {
            showInfo("请设置监测时间");
            return;
        }
        if (mSensitivity == null) {
            showInfo("请设置灵敏度");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        map.put("startTime", startTime.split(":")[0]);
        map.put("endTime", endTime.split(":")[0]);
        map.put("radarEnable", mSw.isChecked() ? "开" : "关");
        map.put("sensitivity", mSensitivity);
        showLoading();
        ReqUtils.getService().dHuaDeviceSetting(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        isUpdate = false;
                        showSuccess("操作成功");
                        // Reloading refreshes startTime, endTime and mSensitivity from the
                        // server's reply.
                        initData();
                    } else {
                        showError(result.getMessage());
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


}
