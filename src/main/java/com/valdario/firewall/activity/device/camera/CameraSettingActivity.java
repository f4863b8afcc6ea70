/*
 * Lets the user view and edit a camera device's deployment schedule: up to three
 * "HH:mm:ss-HH:mm:ss" time ranges plus an on/off switch. At start it loads the device details by
 * deviceId. It fills listTime, the list behind the row adapter, and a read-only summary that marks
 * ranges crossing midnight in red. The toolbar's right button first swaps the status panel for the
 * edit panel; a second press posts the ranges and switch state, keyed by imei, then reloads the
 * details. Rows are edited in a bottom-sheet wheel picker (selectTime), which checks the new range
 * against the other rows with isOverlapExist before writing it back. isUpdate records unsaved
 * edits so that leaving the screen asks for confirmation.
 */
package com.valdario.firewall.activity.device.camera;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.CameraSettingAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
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

@YJViewInject(contentViewId = R.layout.activity_camera_setting, title = "设备调控")
public class CameraSettingActivity extends ToolbarAppBaseActivity {
    /**
     * Device IMEI taken from the launching intent, sent as "uniqueId" when the schedule is saved.
     */
    private String mImei;
    /**
     * Two-digit strings for the picker's current start and end time. The wheel listeners update
     * one half or the other depending on step, and the halves are joined into the labels that the
     * confirm button reads.
     */
    private String mStartHour, mStartMinute, mStartSecond, mEndHour, mEndMinute, mEndSecond;
    /**
     * Set by a row delete, a touch on the switch or a confirmed time range; cleared only after a
     * successful save. While true, the back icon and back key ask before closing.
     */
    private boolean isUpdate = false;
    /**
     * False while the status panel shows, true while the edit panel shows; it decides what the
     * toolbar's right button does next.
     */
    private boolean isSetting = false;
    private CameraSettingAdapter adapter;
    /**
     * Each entry is a range "start-end" or "" for a row not yet set. getDeviceDetails replaces
     * this list object and passes the new one to the adapter through setNewData, so the field and
     * the adapter share the same list.
     */
    private List<String> listTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.sw)
    Switch mSw;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    /**
     * Device id taken from the intent, used only to request the device details.
     */
    private String mDeviceId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @Override
    protected void initView() {
        mImei = getIntent().getStringExtra("imei");
        mDeviceId = getIntent().getStringExtra("deviceId");
        setToolBarRightText("设置");
        setToolBarRightTextColor("#3B7CED");
        initRv();
    }

    /**
     * Creates the backing list and the adapter. The row clicks below change listTime in place and
     * then refresh the adapter.
     */
    private void initRv() {
        listTime = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CameraSettingAdapter(R.layout.item_camera_setting, listTime);
        rv.setAdapter(adapter);
        // The delete button removes the row but puts back a blank row if none remain, so the list
        // never becomes empty. A tap on the time opens the picker, preset from the row if it is
        // already set.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ib_del) {
                isUpdate = true;
                listTime.remove(position);
                if (listTime.size() == 0)
                    listTime.add("");
                adapter1.notifyDataSetChanged();
            } else if (view.getId() == R.id.tv_time) {
                if (listTime.get(position).equals("")) {
                    selectTime(null, null, position);
                } else {
                    // A stored range like "08:00:00-12:00:00" splits at "-" into "08:00:00" and
                    // "12:00:00", passed as the start and end presets.
                    selectTime(listTime.get(position).split("-")[0], listTime.get(position).split("-")[1], position);
                }
            }
        });
    }

    /**
     * Works only when the stored permission flag is true. The first press switches to the edit
     * panel; a later press validates the rows and calls setting.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        if (!ShareUtils.getIBoolean("hasHardwareRemoteControlPermission")) {
            showInfo("没有编辑权限！");
            return;
        }
        if (!isSetting) {
            llStatue.setVisibility(View.GONE);
            llSetting.setVisibility(View.VISIBLE);
            setToolBarRightText("确认");
            isSetting = true;
        } else {
            // Rejects saving when there are no set ranges at all. A list with one blank row counts
            // as empty, and blank rows beside set ones are skipped later by setting.
            if (listTime.size() == 0 || (listTime.size() == 1 && listTime.get(0).equals(""))) {
                showInfo("请设置布控时间");
                return;
            }
            setting();
        }
    }

    @Override
    protected void initData() {
        getDeviceDetails();
    }

    @Override
    protected void initEvent() {
        // The back icon closes at once when nothing changed; otherwise it shows a confirm dialog
        // whose sure button closes the activity.
        mToolBar.setNavigationOnClickListener((View v) -> {
            if (isUpdate) {
                initCancelSureRxdialog(0);
                mRxDialogSureCancel.setContent("直接返回后设备调控的信息将不会生效");
                mRxDialogSureCancel.setSure("确认返回");
                mRxDialogSureCancel.setSureColor("#3B7CED");
                mRxDialogSureCancel.setCancelColor("#999999");
                mRxDialogSureCancel.setSureListener(v1 -> closeActivity());
                mRxDialogSureCancel.show();
            } else {
                closeActivity();
            }
        });
        tvAdd.setOnClickListener(view -> {
            // A new blank row is appended only when the last row already holds a range, so the
            // user fills rows one at a time.
            if (listTime.size() > 0 && listTime.get(listTime.size() - 1).equals("")) {
                showInfo("请先设置上一个时间！");
                return;
            }
            // Together with the check above, this caps the schedule at three rows.
            if (listTime.size() >= 3) {
                showInfo("布控时间段最多只能添加三个！");
                return;
            }
            listTime.add("");
            adapter.setNewData(listTime);
        });
        // Any touch on the switch marks the screen as changed. Returning false lets the switch
        // still handle the touch and toggle.
        mSw.setOnTouchListener((view, motionEvent) -> {
            isUpdate = true;
            return false;
        });
    }

    /**
     * 0 while the wheels edit the start time, 1 while they edit the end time; selectTime resets it
     * to 0 for each new dialog.
     */
    private int step;

    /**
     * Builds and shows the start/end picker for the row at position, with the start and end as
     * "HH:mm:ss" presets or null for a blank row. The dialog's begin and end sections choose which
     * time the shared hour, minute and second wheels edit. Confirming runs the overlap check and
     * writes "start-end" into listTime.
     */
    private void selectTime(final String beginDate, final String endDate, final int position) {
        step = 0;
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_time_start_end, null);
        WheelView wvHour = outerView.findViewById(R.id.wv_hour);
        WheelView wvMinute = outerView.findViewById(R.id.wv_minute);
        WheelView wvSeconds = outerView.findViewById(R.id.wv_second);
        wvHour.setVisibility(View.VISIBLE);
        LinearLayout llBeginDate = outerView.findViewById(R.id.ll_begin_date);
        LinearLayout llEndDate = outerView.findViewById(R.id.ll_end_date);
        TextView tvBeginDateStr = outerView.findViewById(R.id.tv_begin_date_str);
        TextView tvBeginDate = outerView.findViewById(R.id.tv_begin_date);
        TextView tvEndDateStr = outerView.findViewById(R.id.tv_end_date_str);
        TextView tvEndDate = outerView.findViewById(R.id.tv_end_date);
        TextView tvCancel = outerView.findViewById(R.id.cancel);
        TextView tvSure = outerView.findViewById(R.id.sure);

        wvHour.setCyclic(true);
        wvMinute.setCyclic(true);
        wvSeconds.setCyclic(true);

        //设置分割线的颜色
        wvHour.setDividerColor(Color.parseColor("#ECECEC"));
        wvMinute.setDividerColor(Color.parseColor("#ECECEC"));
        wvSeconds.setDividerColor(Color.parseColor("#ECECEC"));
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        List<String> seconds = new ArrayList<>();

        // With no preset, both start and end default to the current clock time.
        Calendar calendar = Calendar.getInstance();
        int calendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        int calendarMinute = calendar.get(Calendar.MINUTE);
        int calendarSecond = calendar.get(Calendar.SECOND);

        int startIndexHour = calendarHour;
        int startIndexMinute = calendarMinute;
        int startIndexSecond = calendarSecond;

        int endIndexHour = calendar.get(Calendar.HOUR_OF_DAY);
        int endIndexMinute = calendar.get(Calendar.MINUTE);
        int endIndexSecond = calendar.get(Calendar.SECOND);

        // Labels are zero-padded, "00" to "23" for hours and "00" to "59" for minutes and seconds,
        // so a label's index equals its numeric value.
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (i <= 9) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (i <= 9) {
                seconds.add("0" + i);
            } else {
                seconds.add(i + "");
            }
        }


        // Each part of the preset is matched against the labels to find its wheel index. A part
        // that matches no label leaves the current-time default in place.
        if (beginDate != null) {
            String[] split = beginDate.split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (split[0].equals(hours.get(i))) {
                    startIndexHour = i;
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (split[1].equals(minutes.get(i))) {
                    startIndexMinute = i;
                }
            }
            for (int i = 0; i < seconds.size(); i++) {
                if (split[2].equals(seconds.get(i))) {
                    startIndexSecond = i;
                }
            }
        }
        // The start fields are rebuilt from the indices with padding: for example, index 7 becomes
        // "07".
        mStartHour = startIndexHour < 10 ? "0" + startIndexHour : startIndexHour + "";
        mStartMinute = startIndexMinute < 10 ? "0" + startIndexMinute : startIndexMinute + "";
        mStartSecond = startIndexSecond < 10 ? "0" + startIndexSecond : startIndexSecond + "";


        if (endDate != null) {
            String[] split = endDate.split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (split[0].equals(hours.get(i))) {
                    endIndexHour = i;
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (split[1].equals(minutes.get(i))) {
                    endIndexMinute = i;
                }
            }
            for (int i = 0; i < seconds.size(); i++) {
                if (split[2].equals(seconds.get(i))) {
                    endIndexSecond = i;
                }
            }
        }
        mEndHour = endIndexHour < 10 ? "0" + endIndexHour : endIndexHour + "";
        mEndMinute = endIndexMinute < 10 ? "0" + endIndexMinute : endIndexMinute + "";
        mEndSecond = endIndexSecond < 10 ? "0" + endIndexSecond : endIndexSecond + "";

        // A preset is shown as given; otherwise the label shows the composed current time.
        if (beginDate != null) {
            tvBeginDate.setText(beginDate);
        } else {
            tvBeginDate.setText(mStartHour + ":" + mStartMinute + ":" + mStartSecond);
        }
        if (endDate != null) {
            tvEndDate.setText(endDate);
        } else {
            tvEndDate.setText(mEndHour + ":" + mEndMinute + ":" + mEndSecond);
        }

        // Selecting the begin section switches the wheels to the start time, highlights it, and
        // moves each wheel to the value in the begin label, so the wheels always show whichever
        // side is active.
        llBeginDate.setOnClickListener(v -> {
            step = 0;
            tvBeginDateStr.setTextColor(Color.parseColor("#3b7ded"));
            tvBeginDate.setTextColor(Color.parseColor("#333333"));
            tvEndDateStr.setTextColor(Color.parseColor("#CECECE"));
            tvEndDate.setTextColor(Color.parseColor("#CECECE"));
            String[] split = tvBeginDate.getText().toString().trim().split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (split[0].equals(hours.get(i))) {
                    wvHour.setCurrentItem(i);
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (split[1].equals(minutes.get(i))) {
                    wvMinute.setCurrentItem(i);
                }
            }
            for (int i = 0; i < seconds.size(); i++) {
                if (split[2].equals(seconds.get(i))) {
                    wvSeconds.setCurrentItem(i);
                }
            }
        });
        // Mirror of the begin section: step 1 makes the wheel listeners write the end fields and
        // refresh the end label.
        llEndDate.setOnClickListener(v -> {
            step = 1;
            tvEndDateStr.setTextColor(Color.parseColor("#3b7ded"));
            tvEndDate.setTextColor(Color.parseColor("#333333"));
            tvBeginDateStr.setTextColor(Color.parseColor("#CECECE"));
            tvBeginDate.setTextColor(Color.parseColor("#CECECE"));
            String[] split = tvEndDate.getText().toString().trim().split(":");
            for (int i = 0; i < hours.size(); i++) {
                if (split[0].equals(hours.get(i))) {
                    wvHour.setCurrentItem(i);
                }
            }
            for (int i = 0; i < minutes.size(); i++) {
                if (split[1].equals(minutes.get(i))) {
                    wvMinute.setCurrentItem(i);
                }
            }
            for (int i = 0; i < seconds.size(); i++) {
                if (split[2].equals(seconds.get(i))) {
                    wvSeconds.setCurrentItem(i);
                }
            }
        });

        // The wheels open on the start indices because step starts at 0, so the start time is
        // edited first.
        wvHour.setAdapter(new ArrayWheelAdapter<>(hours));
        wvHour.setCurrentItem(startIndexHour);
        // The selected hour goes into the start or end field according to step, and only that
        // side's label is redrawn from its three fields.
        wvHour.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartHour = hours.get(index);
                tvBeginDate.setText(mStartHour + ":" + mStartMinute + ":" + mStartSecond);
            } else {
                mEndHour = hours.get(index);
                tvEndDate.setText(mEndHour + ":" + mEndMinute + ":" + mEndSecond);
            }
        });

        wvMinute.setAdapter(new ArrayWheelAdapter<>(minutes));
        wvMinute.setCurrentItem(startIndexMinute);
        wvMinute.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartMinute = minutes.get(index);
                tvBeginDate.setText(mStartHour + ":" + mStartMinute + ":" + mStartSecond);
            } else {
                mEndMinute = minutes.get(index);
                tvEndDate.setText(mEndHour + ":" + mEndMinute + ":" + mEndSecond);
            }
        });

        wvSeconds.setAdapter(new ArrayWheelAdapter<>(seconds));
        wvSeconds.setCurrentItem(startIndexSecond);
        wvSeconds.setOnItemSelectedListener(index -> {
            // Logs each second-wheel selection before updating the fields.
            KLog.e("onItemSelected");
            if (step == 0) {
                mStartSecond = seconds.get(index);
                tvBeginDate.setText(mStartHour + ":" + mStartMinute + ":" + mStartSecond);
            } else {
                mEndSecond = seconds.get(index);
                tvEndDate.setText(mEndHour + ":" + mEndMinute + ":" + mEndSecond);
            }
        });

        tvCancel.setOnClickListener(v -> dismissBottomDialog());

        // The labels, not the fields, are the confirmed values. When the range clashes with
        // another row the dialog stays open; otherwise the row is replaced, the adapter refreshed
        // and isUpdate set.
        tvSure.setOnClickListener(v -> {
            String beginDateCurrentStr  = tvBeginDate.getText().toString().trim();
            String endDateCurrentStr  = tvEndDate.getText().toString().trim();
            if (isOverlapExist(listTime, beginDateCurrentStr , endDateCurrentStr , position)) {
                showInfo("时间段存在重复，请重新设置！");
                return;
            }
            listTime.set(position, beginDateCurrentStr  + "-" + endDateCurrentStr );
            adapter.setNewData(listTime);
            isUpdate = true;
            dismissBottomDialog();
        });

        showBottomDialog(outerView);
    }


    /**
     * The back key's first press, with repeat count 0, gets the same confirmation as the toolbar
     * back icon and consumes the event by returning true. Held-key repeats and other keys go to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isUpdate) {
                initCancelSureRxdialog(0);
                mRxDialogSureCancel.setSureRed();
                mRxDialogSureCancel.setContent("直接返回后设备调控的信息将不会生效");
                mRxDialogSureCancel.setSure("确认返回");
                mRxDialogSureCancel.setSureColor("#3B7CED");
                mRxDialogSureCancel.setCancelColor("#999999");
                mRxDialogSureCancel.setSureListener(v -> closeActivity());
                mRxDialogSureCancel.show();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the schedule, the switch state and the IMEI in one request. On a success code it
     * returns to the status panel, clears both flags and reloads the details, so the summary shows
     * what the server now holds.
     */
    private void setting() {
        Map<String, Object> param = new HashMap<>();
        // Joins set rows with commas, skipping blank rows, e.g. "08:00:00-12:00:00,13:00:00-18:00:00",
        // the same format getDeviceDetails splits.
        StringBuilder deployTime = new StringBuilder();
        for (int i = 0; i < listTime.size(); i++) {
            String deploy = listTime.get(i);
            if (deploy.equals("")) {
                continue;
            }
            if (deployTime.length() > 0) {
                deployTime.append(",");
            }
            deployTime.append(deploy);
        }
        param.put("deployTime", deployTime.toString());
        // 1 means on and 0 means off, the same encoding getDeviceDetails reads back.
        param.put("deployStatus", mSw.isChecked() ? 1 : 0);
        param.put("uniqueId", mImei);
        showLoading();
        ReqUtils.getService().dHuaDeviceDeployTime(param).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<Object> body = response.body();
                            // An exception thrown in this block, for example from a null body,
                            // ends in showException instead of the server message.
                            if (CodeUtils.isSuccess(body.getCode())) {
                                llStatue.setVisibility(View.VISIBLE);
                                llSetting.setVisibility(View.GONE);
                                setToolBarRightText("设置");
                                isSetting = false;
                                isUpdate = false;
                                showSuccess("操作成功");
                                getDeviceDetails();
                            } else {
                                showError(body.getMessage());
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                }
        );
    }

    /**
     * Requests the device details by deviceId. On a success code it sets the switch and its status
     * label, rebuilds listTime from the stored ranges, and writes a multi-line summary into
     * tvTime.
     */
    private void getDeviceDetails() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getDeviceDetails(map).enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<HardwareInfoDetailsBean> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                // Only deployStatus 1 counts as on; any other value shows the
                                // switch off and the text "关".
                                mSw.setChecked(body.getResult().getDeployStatus() == 1);
                                tvStatue.setText(body.getResult().getDeployStatus() == 1 ? "开" : "关");
                                String deployTime = body.getResult().getDeployTime();
                                // A fresh list replaces the field; it reaches the adapter through
                                // setNewData at the end of this branch.
                                listTime = new ArrayList<>();
                                if (deployTime != null && !deployTime.equals("")) {
                                    String[] split = deployTime.split(",");
                                    StringBuilder time = new StringBuilder();
                                    for (int i = 0; i < split.length; i++) {
                                        // Each comma-separated range splits at "-":
                                        // "22:00:00-06:00:00" gives start "22:00:00" and end
                                        // "06:00:00".
                                        String beginDate = split[i].split("-")[0];
                                        String endDate = split[i].split("-")[1];
                                        listTime.add(beginDate + "-" + endDate);
                                        String str = "";
                                        // Result 3 means the end is later than the start, and the
                                        // range is shown as is. Any other result (end earlier,
                                        // equal, or a parse failure returning 0) shows the end
                                        // with the "次日" marker, e.g. "22:00:00-次日06:00:00".
                                        if (timeCompare(beginDate, endDate) == 3) {
                                            str = beginDate + "-" + endDate;
                                        } else {
                                            str = beginDate + "-次日" + endDate;
                                        }
                                        // A newline separates the ranges, with none after the last
                                        // one.
                                        if (i == split.length - 1) {
                                            time.append(str);
                                        } else {
                                            time.append(str).append("\n");
                                        }
                                    }

                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(time.toString());

                                    // Each "次日" in the summary is colored red. The search resumes
                                    // just past each match, so every occurrence is found.
                                    int index = time.toString().indexOf("次日");
                                    while (index != -1) { // 找到了 "次日"
                                        spannableStringBuilder.setSpan(
                                                new ForegroundColorSpan(getResources().getColor(R.color.red)),
                                                index, index + "次日".length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        );
                                        index = time.toString().indexOf("次日", index + "次日".length());
                                    }
                                    tvTime.setText(spannableStringBuilder);
                                } else {
                                    // With no stored schedule, the list holds one blank row so the
                                    // editor shows a row to fill.
                                    listTime.add("");
                                }
                                adapter.setNewData(listTime);
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<HardwareInfoDetailsBean>> call, Throwable t) {
                        // On network failure the loading state is cleared before the error is
                        // shown.
                        showLoadSuccess();
                        showException();
                    }
                }
        );
    }

    /**
     * Compares two "HH:mm:ss" times parsed on the same base day. It returns 1 when the end is
     * earlier, 2 when they are equal, 3 when the end is later, and 0 when either fails to parse.
     * Example: "22:00:00" to "06:00:00" gives 1.
     */
    private int timeCompare(String beginDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        int flag = 0;
        try {
            Date date1 = sdf.parse(beginDate);//开始时间
            Date date2 = sdf.parse(endDate);//结束时间
            if (date2.getTime() < date1.getTime()) { //如果开始时间大于结束时间的话
                flag = 1;
            } else if (date2.getTime() == date1.getTime()) {//如果开始时间与结束时间相同
                flag = 2;
            } else if (date2.getTime() > date1.getTime()) {
                flag = 3;
            }
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * A range in seconds since midnight; an end below the start means the range runs past
     * midnight.
     */
    private static class TimeInterval {
        int startTime;
        int endTime;

        public TimeInterval(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * Half-open overlap test on second values. Each wrapped range is split into a part ending at
     * 86400 and a part starting at 0. Neither part wraps, so the recursion ends after at most two
     * levels per argument.
     */
    private boolean doTimeIntervalsOverlap(TimeInterval interval1, TimeInterval interval2) {
        // A range ending before it starts runs past midnight and is tested as its two parts.
        if (interval1.endTime < interval1.startTime) {
            return doTimeIntervalsOverlap(new TimeInterval(interval1.startTime, 24 * 3600), interval2)
                    || doTimeIntervalsOverlap(new TimeInterval(0, interval1.endTime), interval2);
        }
        if (interval2.endTime < interval2.startTime) {
            return doTimeIntervalsOverlap(interval1, new TimeInterval(interval2.startTime, 24 * 3600))
                    || doTimeIntervalsOverlap(interval1, new TimeInterval(0, interval2.endTime));
        }
        // Ranges that only touch do not overlap: 08:00-12:00 (28800-43200) and 12:00-18:00
        // (43200-64800) give 28800<64800 true but 43200<43200 false. A wrapped example:
        // 22:00-06:00 against 05:00-07:00 overlaps through its part 0-21600, because 0<25200 and
        // 18000<21600.
        return (interval1.startTime < interval2.endTime && interval2.startTime < interval1.endTime);
    }

    /**
     * Checks the range start-end against every other set row, skipping the row at position and
     * blank rows. It returns true at the first clash.
     */
    private boolean isOverlapExist(List<String> timeArray, String targetStartTime, String targetEndTime, int position) {
        int startTime = convertToSeconds(targetStartTime);
        int endTime = convertToSeconds(targetEndTime);
        // A range whose start equals its end is reported as a clash only when there is more than
        // one row and the edited row is the last. Otherwise it goes through the loop as a
        // zero-length range, which clashes only with a row that strictly contains that instant.
        if (targetStartTime.equals(targetEndTime)) {
            if (timeArray.size() > 1) {
                if (timeArray.size() - 1 == position) {
                    return true;
                }
            }
        }
        for (int i = 0; i < timeArray.size(); i++) {
            if (i != position && !timeArray.get(i).equals("")) {
                int arrayStartTime = convertToSeconds(timeArray.get(i).split("-")[0]);
                int arrayEndTime = convertToSeconds(timeArray.get(i).split("-")[1]);
                String arrayStart = timeArray.get(i).split("-")[0];
                String arrayEnd = timeArray.get(i).split("-")[1];
                // Any other row whose start equals its end is treated as a clash whatever the new
                // range is.
                if (arrayStart.equals(arrayEnd)) {
                    return true;
                }
                boolean overlaps = doTimeIntervalsOverlap(
                        new TimeInterval(startTime, endTime),
                        new TimeInterval(arrayStartTime, arrayEndTime));
                if (overlaps) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Turns "HH:mm:ss" into seconds since midnight: "13:05:09" gives 13*3600 + 5*60 + 9 = 47109.
     * Input must have three colon-separated numeric parts, or the split or Integer.parseInt
     * throws.
     */
    private int convertToSeconds(String time) {
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);

        return hours * 3600 + minutes * 60 + seconds;
    }


}
