/*
 * Shows one telemetry property of a device as three line charts covering a Monday-to-Sunday week,
 * a calendar month and a calendar quarter. initView reads the device id, property identifier,
 * title and unit from the intent extras, sets up the charts and requests each range. getData
 * fetches telemetry for a date range, turns it into chart entries and hands them to setData; the
 * type string "1", "2" or "3" picks which chart and which empty-state label it updates. Horizontal
 * flings on a chart shift that chart's offset field (day, week or quarter), relabel the range and
 * fetch again. The date helpers return "start=end" strings that callers split on "=".
 */
package com.valdario.firewall.activity.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.MyLineChart;
import com.valdario.firewall.view.MyMarkerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 硬件监测
 */
@YJViewInject(contentViewId = R.layout.activity_hardware_monitor_one_ths_detail)
public class HardwareMonitorOneThsDetailActivity extends ToolbarAppBaseActivity {
    /**
     * Empty-state labels: tvAno, tvBno and tvCno belong to the week, month and quarter charts in
     * that order, and getData shows one when its range returns no points.
     */
    @BindView(R.id.tv_a_no)
    TextView tvAno;
    @BindView(R.id.tv_b_no)
    TextView tvBno;
    @BindView(R.id.tv_c_no)
    TextView tvCno;
    /**
     * mTvDay labels the week range of the first chart, mTvWeek the month of the second and
     * mTvMonth the quarter of the third.
     */
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_a_period)
    TextView tvAPeriod;  //时间
    @BindView(R.id.tv_aunit)
    TextView tvAunit;   //属性单位
    @BindView(R.id.tv_b_period)
    TextView tvBPeriod;
    @BindView(R.id.tv_bunit)
    TextView tvBunit;
    @BindView(R.id.tv_c_period)
    TextView tvCPeriod;
    @BindView(R.id.tv_cunit)
    TextView tvCunit;
    /**
     * Offset in weeks from the current week for the first chart. It stays at 0 or below, because a
     * fling toward the present only applies while it is non-zero.
     */
    private int day = 0;
    /**
     * Offset in months from the current month for the second chart, kept at 0 or below by the same
     * rule.
     */
    private int week = 0;
    private int month = 0;
    /**
     * Number of months subtracted from today for the quarter chart. It changes in steps of 3 and
     * stays at 0 or above.
     */
    private int quarter = 0;
    private String aName;
    private String unit;
    /**
     * Besides being sent with the request, identifier names the JSON field that holds each reading
     * and picks the left-axis styling in setData.
     */
    private String identifier;
    private MyLineChart mLineChartDay;
    private MyLineChart mLineChartWeek;
    private MyLineChart mLineChartMonth;
    private String mImei;
    private String mTitle;

    @Override
    protected void initView() {
        mLineChartDay = findViewById(R.id.line_chart_day);
        mLineChartWeek = findViewById(R.id.line_chart_week);
        mLineChartMonth = findViewById(R.id.line_chart_month);

        // getExtras() is dereferenced directly, so the activity must be started with extras. aName
        // and mTitle both come from "title", and aName becomes the dataset's legend label.
        mImei = getIntent().getExtras().getString("imei");
        identifier = getIntent().getExtras().getString("identifier");
        mTitle = getIntent().getExtras().getString("title");
        aName = getIntent().getExtras().getString("title");
        unit = getIntent().getExtras().getString("unit");
        setToolBarTitle(mTitle);
        //属性单位
        tvAunit.setText("单位/" + unit);
        tvBunit.setText("单位/" + unit);
        tvCunit.setText("单位/" + unit);

        // The charts start with touch off, and setData turns touch back on once data is set.
        initLineChart(mLineChartDay);
        initLineChart(mLineChartWeek);
        initLineChart(mLineChartMonth);

        // Shows "Monday 至 Sunday" for the current week, with each date as yyyy-MM-dd.
        mTvDay.setText(getLastWeekTime(0).split("=")[0] + " 至 " + getLastWeekTime(0).split("=")[1]);
        // Takes the "yyyy-MM" prefix of the month start and turns it into "yyyy年MM月", so month 03
        // gives "yyyy年03月".
        mTvWeek.setText(getLastMonthTime(0).split("=")[0].substring(0, 7).replace("-", "年") + "月");
        // LocalDate needs API 26. Below that, now stays null, getLastQuarter returns "" so the
        // quarter label is empty, and the quarter request is skipped.
        LocalDate now = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            now = LocalDate.now();
        }
        mTvMonth.setText(getLastQuarter(now).split(":")[0]);

        // Only the week request fires at once. The month and quarter requests are both posted to
        // run one second later.
        getData(getLastWeekTime(0).split("=")[0], getLastWeekTime(0).split("=")[1], "1");
        mHandler.postDelayed(() -> getData(getLastMonthTime(0).split("=")[0], getLastMonthTime(0).split("=")[1], "2"), 1000);

        if (now != null) {
            String date = getLastQuarter(now).split(":")[1];
            mHandler.postDelayed(() -> getData(date.split("=")[0], date.split("=")[1], "3"), 1000);
        }
    }

    /**
     * 获取数据
     *
     * @param startTime format="yyyy-MM-dd"
     * @param endTime   format="yyyy-MM-dd"
     */
    public void getData(String startTime, String endTime, String type) {
        // Each call shows loading. Responses may arrive in any order, and type tells the callback
        // which chart to fill.
        showLoading();
        // The dates are widened to whole days: the start gets 00:00:00 and the end gets 23:59:59.
        ReqUtils.getService().getTelemetries(mImei, identifier, startTime + " " + "00:00:00", endTime + " " + "23:59:59").enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    // A null body, a missing field or a non-numeric reading throws inside this try
                    // and ends in showException.
                    EntityObject<Object> object = response.body();
                    int code = object.getCode();

                    if (CodeUtils.isSuccess(code)) {
                        if (object.getResult() == null) {
                            return;
                        }
                        // The generic result is serialized back to JSON with Gson and reparsed
                        // with org.json as an array of objects, each with a "timestamp" and a
                        // field named by identifier.
                        String result = new Gson().toJson(object.getResult());
                        JSONArray dataArr = new JSONArray(result);
                        ArrayList<Entry> yVals = new ArrayList<Entry>();
                        List<String> timeList = new ArrayList<>();
                        for (int i = 0; i < dataArr.length(); i++) {
                            JSONObject obj1 = dataArr.getJSONObject(i);
                            String timestamp = obj1.getString("timestamp");
                            String val = obj1.getString(identifier);
                            // x is the array index, not the time. The x-axis formatter in setData
                            // maps it back through timeList, so both lists must stay in step.
                            yVals.add(new Entry(i, Float.parseFloat(val)));
                            timeList.add(timestamp);
                        }

                        if (type.equals("1")) {
                            if (yVals.size() > 0) {
                                tvAno.setVisibility(View.GONE);
                            } else {
                                tvAno.setVisibility(View.VISIBLE);
                            }
                            // Clearing first drops the chart's previous LineData. setData then
                            // takes its build branch and recreates the dataset, axes, marker and
                            // formatter for the new range.
                            mLineChartDay.clear();
                            runOnUiThread(() -> setData(HardwareMonitorOneThsDetailActivity.this, yVals, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartDay, timeList, type));
                        } else if (type.equals("2")) {
                            if (yVals.size() > 0) {
                                tvBno.setVisibility(View.GONE);
                            } else {
                                tvBno.setVisibility(View.VISIBLE);
                            }
                            mLineChartWeek.clear();
                            runOnUiThread(() -> setData(HardwareMonitorOneThsDetailActivity.this, yVals, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartWeek, timeList, type));

                        } else {
                            if (yVals.size() > 0) {
                                tvCno.setVisibility(View.GONE);
                            } else {
                                tvCno.setVisibility(View.VISIBLE);
                            }
                            mLineChartMonth.clear();
                            runOnUiThread(() -> setData(HardwareMonitorOneThsDetailActivity.this, yVals, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartMonth, timeList, type));

                        }
                    } else if (code == 9004) {
                        if (type.equals("1")) {
                            tvAno.setVisibility(View.VISIBLE);
                            mLineChartDay.clear();
                            setData(HardwareMonitorOneThsDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartDay, new ArrayList<>(), type);
                        } else if (type.equals("2")) {
                            tvBno.setVisibility(View.VISIBLE);
                            mLineChartWeek.clear();
                            setData(HardwareMonitorOneThsDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartWeek, new ArrayList<>(), type);
                        } else {
                            tvCno.setVisibility(View.VISIBLE);
                            mLineChartMonth.clear();
                            setData(HardwareMonitorOneThsDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartMonth, new ArrayList<>(), type);
                        }
                    } else {
                        // Any other code shows the server's message through showError.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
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
     * 事件交互
     */
    @Override
    protected void initEvent() {
        // The three detectors share one pattern and differ only in the offset field they move and
        // the range helper they call. Only onFling acts; the other callbacks return false or do
        // nothing.
        GestureDetector mGestureDetectorDateTime = new GestureDetector(HardwareMonitorOneThsDetailActivity.this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Start x minus end x over 120 means the finger moved left by more than 120
                // pixels, which shows the next week. This applies only while day is non-zero, so
                // it never goes past the current week; for example, at day -2 a left swipe gives
                // -1.
                if (e1.getX() - e2.getX() > 120) {
                    if (day != 0) {
                        day += 1;
                        mTvDay.setText(getLastWeekTime(day).split("=")[0] + " 至 " + getLastWeekTime(day).split("=")[1]);
                        getData(getLastWeekTime(day).split("=")[0], getLastWeekTime(day).split("=")[1], "1");
                    }
                } else if (e1.getX() - e2.getX() < -120) {
                    day -= 1;
                    mTvDay.setText(getLastWeekTime(day).split("=")[0] + " 至 " + getLastWeekTime(day).split("=")[1]);
                    getData(getLastWeekTime(day).split("=")[0], getLastWeekTime(day).split("=")[1], "1");
                }
                return true;
            }
        });

        GestureDetector mGestureDetectorWeek = new GestureDetector(HardwareMonitorOneThsDetailActivity.this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The same rule applies to months: a left swipe moves forward only while week is
                // below zero, and a right swipe goes back one month.
                if (e1.getX() - e2.getX() > 120) {
                    if (week != 0) {
                        week += 1;
                        mTvWeek.setText(getLastMonthTime(week).split("=")[0].substring(0, 7).replace("-", "年") + "月");
                        getData(getLastMonthTime(week).split("=")[0], getLastMonthTime(week).split("=")[1], "2");
                    }
                } else if (e1.getX() - e2.getX() < -120) {
                    week -= 1;
                    mTvWeek.setText(getLastMonthTime(week).split("=")[0].substring(0, 7).replace("-", "年") + "月");
                    getData(getLastMonthTime(week).split("=")[0], getLastMonthTime(week).split("=")[1], "2");
                }
                return true;
            }
        });

        GestureDetector mGestureDetectorQuarter = new GestureDetector(HardwareMonitorOneThsDetailActivity.this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Here the offset is a number of months subtracted from today, so moving forward
                // lowers quarter by 3 and stops at 0. For example, quarter 6 becomes 3; today
                // minus 3 months lands in the previous quarter, which getLastQuarter expands to
                // that quarter's full range.
                if (e1.getX() - e2.getX() > 120) {
                    if (quarter != 0) {
                        quarter -= 3;
                        LocalDate now = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            now = LocalDate.now().minusMonths(quarter);
                        }
                        mTvMonth.setText(getLastQuarter(now).split(":")[0]);
                        if (now != null) {
                            String date = getLastQuarter(now).split(":")[1];
                            getData(date.split("=")[0], date.split("=")[1], "3");
                        }
                    }
                } else if (e1.getX() - e2.getX() < -120) {
                    // Going back adds 3 months. Below API 26 now is null, the label becomes empty
                    // and no request is made.
                    quarter += 3;
                    LocalDate now = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        now = LocalDate.now().minusMonths(quarter);
                    }
                    mTvMonth.setText(getLastQuarter(now).split(":")[0]);
                    if (now != null) {
                        String date = getLastQuarter(now).split(":")[1];
                        getData(date.split("=")[0], date.split("=")[1], "3");
                    }
                }
                return true;
            }
        });

        // Each listener returns its detector's result. When that result is false, the chart still
        // receives the event through its own touch handling.
        mLineChartDay.setOnTouchListener((v, event) -> mGestureDetectorDateTime.onTouchEvent(event));

        mLineChartWeek.setOnTouchListener((v, event) -> mGestureDetectorWeek.onTouchEvent(event));

        mLineChartMonth.setOnTouchListener((v, event) -> mGestureDetectorQuarter.onTouchEvent(event));
    }

    /**
     * 日:获取前n天 --yyyy-MM-dd--星期
     *
     * @param n
     * @return
     */
    private String getLastDayTime(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -n);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat weekF = new SimpleDateFormat("EEEE");
        return format.format(date) + " " + weekF.format(date);
    }

    /**
     * 周:获取偏移n周 --yyyy-MM-dd=yyyy-MM-dd--
     *
     * @param n
     * @return
     */
    private String getLastWeekTime(int n) {
        // Monday is set as the first day of the week before shifting, so setting DAY_OF_WEEK to
        // MONDAY resolves to the Monday of the shifted week; adding 6 days then gives its Sunday.
        // For example, n = -1 gives last week's Monday and Sunday.
        Calendar ca = Calendar.getInstance();
        ca.setFirstDayOfWeek(Calendar.MONDAY);
        ca.add(Calendar.WEEK_OF_YEAR, n);
        ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //   设置为 需要的星期  数
        Date start = ca.getTime();//新的开始日期
        ca.add(Calendar.DAY_OF_MONTH, 6);
        Date d2 = ca.getTime();//新的结束日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(start) + "=" + format.format(d2);
    }

    /**
     * 月:获取偏移n月 --yyyy-MM-dd=yyyy-MM-dd--
     *
     * @param n
     * @return
     */
    private String getLastMonthTime(int n) {
        // Shifts n months, moves to day 1, then goes one month on and one day back to reach the
        // last day. For a 30-day month that is day 1, then the next month's day 1, then day 30.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, n);
        ca.set(Calendar.DAY_OF_MONTH, 1); //   设置为 需要的月  数
        Date start = ca.getTime();//新的开始日期
        ca.add(Calendar.MONTH, 1);
        ca.add(Calendar.DAY_OF_MONTH, -1);
        Date d2 = ca.getTime();//新的结束日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(start) + "=" + format.format(d2);
    }

    /**
     * 季度:获取日期所在季度 --yyyy年第n季度:yyyy-MM-dd=yyyy-MM-dd--
     *
     * @return
     */
    private String getLastQuarter(LocalDate now) {
        LocalDate qStart = null;
        LocalDate qEnd = null;
        int lastQuarter = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Quarter number from the month: month 8 gives (8 - 1) / 3 + 1 = 3. It starts in month
            // (3 - 1) * 3 + 1 = 7 on day 1 and ends on the last day of month 9. The result is
            // "label:start=end", which callers split on ":" and then on "=".
            lastQuarter = (now.getMonthValue() - 1) / 3 + 1;
            qStart = LocalDate.of(now.getYear(), (lastQuarter - 1) * 3 + 1, 1);
            // qStart.plusMonths(2) is the quarter's third month, and withDayOfMonth(lengthOfMonth)
            // gives its last day, for example 31 when the third month is March.
            qEnd = qStart.plusMonths(2).withDayOfMonth(qStart.plusMonths(2).lengthOfMonth());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return String.format("%d年第%d季度:%s=%s", now.getYear(), lastQuarter, qStart, qEnd);
        }
        return "";
    }

    public void initLineChart(LineChart mChart) {

        mChart.getDescription().setEnabled(false);
        // Touch, drag and zoom stay off until setData enables touch. The empty no-data text keeps
        // an unfilled chart blank, and the tv*no labels carry the empty state.
        mChart.setTouchEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.9f);

        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");
        mChart.setNoDataTextColor(Color.parseColor("#333333"));
        mChart.setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置图表数据
     */
    public void setData(Context context, ArrayList<Entry> values1, ArrayList<Entry> values2, ArrayList<Entry> values3, ArrayList<Entry> values4, LineChart mChart, List<String> timeList, String type) {
        LineDataSet set1, set2, set3, set4;
        // The reuse branch updates the existing datasets in place at indexes 0 to 2, and touches
        // index 3 only when values4 is non-empty. Callers here clear the chart first, so they
        // reach the else branch.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);

            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set2.setValues(values2);

            set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
            set3.setValues(values3);

            if (values4.size() > 0) {
                set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);
                set4.setValues(values4);
                setDataStyle(set4);
            }

            setDataStyle(set3);
            setDataStyle(set2);
            setDataStyle(set1);

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a name
            set1 = createdLineDataSet(values1, aName, Color.parseColor("#C04DD8"));
            setDataStyle(set1);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            mChart.setData(data);
            // A text size of 0 hides the per-point value labels for every set, overriding the 9f
            // set in createdLineDataSet.
            data.setValueTextSize(0);
            mChart.invalidate();

            XAxis xAxis = mChart.getXAxis();  //获取X轴
            xAxis.setTextSize(11f);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            //获取右边的轴线
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            //获取左边的轴线
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setTextColor(ColorTemplate.getHoloBlue());
            leftAxis.setSpaceTop(15);
            //设置Y轴虚线
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGranularityEnabled(true);

            // For "smoke_signal_strength" the left axis is drawn upside down. Other properties get
            // a floor of -0.1, so points at 0 sit just above the bottom edge.
            if (identifier.equals("smoke_signal_strength"))
                leftAxis.setInverted(true);
            else
                leftAxis.setAxisMinimum(-0.1f);

            leftAxis.setDrawAxisLine(false);

            // Touch is re-enabled for highlighting and the marker, while drag, scale, zoom and
            // drag deceleration stay off.
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setScaleXEnabled(false);
            mChart.setScaleYEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setHighlightPerDragEnabled(false);
            mChart.setDragDecelerationEnabled(false);
            mChart.setDragDecelerationFrictionCoef(0.99f);
            mChart.setExtraBottomOffset(10);

            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setYOffset(5);

            MyMarkerView marker = new MyMarkerView(context, R.layout.data_linechart_click_view_new, mChart.getDefaultValueFormatter(), values1, values2, values3, values4, aName, "", "", "", timeList, type);
            marker.setChartView(mChart);
            mChart.setMarker(marker);

            // The formatter casts the axis value to an index into timeList, and out-of-range
            // values give "". The week chart takes characters 11 to 15, which is HH:mm in a
            // "yyyy-MM-dd HH:mm:ss" timestamp. The other charts take characters 5 to 10.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (index >= 0 && index < timeList.size()) {
                        String time = timeList.get(index);
                        if (type.equals("1")) {
                            return time.substring(11, 16);
                        } else {
                            return time.substring(5, 11);
                        }

                    }
                    return "";
                }
            });
        }
    }


    private void setDataStyle(LineDataSet set1) {
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // A color with alpha 00 makes the point circles invisible. Because this runs after
        // createdLineDataSet, its highlight color replaces the red set there.
        set1.setCircleColor(Color.parseColor("#00ffffff"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(false);
    }

    private LineDataSet createdLineDataSet(ArrayList<Entry> values, String name, int color) {
        LineDataSet set = new LineDataSet(values, name);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1f);
        set.setCircleRadius(0f);
        set.enableDashedHighlightLine(5f, 5f, 5f);
        set.setHighlightLineWidth(1f);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.RED);

        set.setValueTextSize(9f);
        set.setDrawFilled(false);
        // Values are formatted as whole numbers with thousands grouping, so 12345.6 becomes
        // "12,346". These labels are hidden anyway by the zero text size set in setData.
        final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat.format(value);
            }
        });
        set.setFillColor(Color.BLACK);
        return set;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three charts are assigned together in initView, so a non-null day chart implies the
        // other two are set as well.
        if (mLineChartDay != null) {
            mLineChartDay.clear();
            mLineChartDay = null;
            mLineChartWeek.clear();
            mLineChartWeek = null;
            mLineChartMonth.clear();
            mLineChartMonth = null;
        }
    }
}
