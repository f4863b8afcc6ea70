/*
 * Shows alarm, fault and hidden-risk statistics for one area over a date range: summary counts at
 * the top, a bar or line chart in the middle, and three pie charts with label lists at the bottom.
 * The range comes from one of two sources. One is the scrolled range, reset by the day/week/month
 * radio group and moved by the arrow buttons; the other is a range picked in the bottom-sheet
 * dialog. isPickDate chooses which one getDateReqParams sends, together with mSelectedAreaId.
 * onResume loads the project's areas and calls refreshData, which starts three independent
 * requests; each callback stores its response bean and redraws its own part of the screen. A
 * one-day range is drawn as the bar chart and a longer one as the line chart, and the export
 * button forwards whatever beans have arrived so far.
 */
package com.valdario.firewall.activity.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.DataAlarmListActivity;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.StaChartDataListBean;
import com.valdario.firewall.bean.StaChartMiddleBean;
import com.valdario.firewall.bean.StaPieDataBean;
import com.valdario.firewall.bean.StabyDateBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LineXYMarkerView;
import com.valdario.firewall.view.spacedevider.LabelSpacesItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in two date ranges: the scrolled range (mScrolledStartDate/mScrolledEndDate)
 * and the picked range (mPickStartDate/mPickEndDate). Every request, the export bundle and the
 * bar-or-line choice read whichever one isPickDate selects. The alarm-list button is the
 * exception: it always forwards the scrolled range.
 */
@YJViewInject(contentViewId = R.layout.activity_data)
@Deprecated
public class DataActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.date_picker)
    FrameLayout mDatePicker;
    @BindView(R.id.picked_date)
    TextView mPickedDate;
    @BindView(R.id.picked_date_view_close)
    ImageView mPickedDateViewClose;
    @BindView(R.id.picked_date_rl)
    RelativeLayout mPickedDateRl;
    @BindView(R.id.select_area)
    TextView mSelectArea;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rool_fl)
    FrameLayout mRoolFl;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    @BindView(R.id.export_pic_share)
    RelativeLayout mExportPicShare;
    @BindView(R.id.title_bar_ll)
    LinearLayout mTitleBarLl;
    @BindView(R.id.total_device_counts)
    TextView mTotalDeviceCounts;
    @BindView(R.id.total_alarm_counts)
    TextView mTotalAlarmCounts;
    @BindView(R.id.total_breakdown_counts)
    TextView mTotalBreakdownCounts;
    @BindView(R.id.total_hiddendanger_counts)
    TextView mTotalHiddendangerCounts;
    @BindView(R.id.alarm_confirm_per)
    TextView mAlarmConfirmPer;
    @BindView(R.id.avg_process_time)
    TextView mAvgProcessTime;
    @BindView(R.id.ll_one)
    XUILinearLayout mLlOne;
    @BindView(R.id.ll_two)
    XUILinearLayout mLlTwo;
    @BindView(R.id.ll_three)
    XUILinearLayout mLlThree;
    @BindView(R.id.ll_four)
    XUILinearLayout mLlFour;
    @BindView(R.id.ll_five)
    XUILinearLayout mLlFive;
    @BindView(R.id.ll_six)
    XUILinearLayout mLlSix;
    @BindView(R.id.date_previous)
    ImageView mDatePrevious;
    @BindView(R.id.selected_date_tv)
    TextView mSelectedDateTv;
    @BindView(R.id.date_next)
    ImageView mDateNext;
    @BindView(R.id.date_rg)
    RadioGroup mDateRg;
    @BindView(R.id.day_rb)
    RadioButton mDayRb;
    /**
     * mBarChart and mLineChart share one slot on screen: the radio handler, the close button and
     * the date dialog always make one VISIBLE and the other GONE together.
     */
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.month_rb)
    RadioButton mMonthRb;
    @BindView(R.id.week_rb)
    RadioButton mWeekRb;
    /**
     * The three pie charts pair with the three label RecyclerViews by order: alarm type,
     * confirm-time bucket and device type, which are also positions 0, 1 and 2 passed to
     * setPieChartData for colour choice.
     */
    @BindView(R.id.pie_chart_one)
    PieChart mPieChartOne;
    @BindView(R.id.pie_chart_label_one_rv)
    RecyclerView mPieChartLabelOneRv;
    @BindView(R.id.pie_chart_two)
    PieChart mPieChartTwo;
    @BindView(R.id.pie_chart_label_two_rv)
    RecyclerView mPieChartLabelTwoRv;
    @BindView(R.id.pie_chart_three)
    PieChart mPieChartThree;
    @BindView(R.id.pie_chart_label_three_rv)
    RecyclerView mPieChartLabelThreeRv;
    @BindView(R.id.to_alarm_list)
    TextView mToAlarmList;
    /**
     * Created in initData with the pattern yyyy/MM/dd and used only in the date dialog, to parse
     * the picked dates and today's date for the future and span checks.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Starts at 2 (month) to match the 30-day range set in initView. It sets the arrow step size
     * (1, 7 or 30 days) and, when no range is picked, whether the bar chart (0) or the line chart
     * (1, 2) is filled.
     */
    private int mSelectedDateOption = 2; //0-day 1-week 2-month
    /**
     * Set to true only by the dialog's confirm button and back to false only by the close icon of
     * the picked-date strip.
     */
    private boolean isPickDate;
    private String mPickStartDate; //选取的开始时间
    private String mPickEndDate; //选取的结束时间
    /**
     * Assigned only in initView, so it keeps the date the screen was created on. It is the end of
     * every radio-group reset and the limit checked by handleNextScroll.
     */
    private String mTodayDateStr; //今天
    private String mScrolledStartDate; //点击按钮滚动的开始时间
    private String mScrolledEndDate; //点击按钮滚动的结束时间
    /**
     * The server's area list with a synthetic entry named 全部 inserted at index 0, so wheel
     * positions and list indices line up one to one.
     */
    private List<SiteBean> mSiteList;
    /**
     * Read in initView before the pie charts are set up, because initPieChart derives its
     * right-hand offset from it.
     */
    private int mScreenWidth;
    /**
     * Index into mSiteList shown by the area wheel; 0 means the inserted all-areas entry.
     */
    private int mSelectSitePosition;
    /**
     * Sent as areaId with every statistics request; it stays null until setDefaultArea or the area
     * dialog assigns it.
     */
    private String mSelectedAreaId;
    /**
     * Project id for which the default area was last applied. When the project is unchanged on a
     * later resume, setDefaultArea leaves the user's chosen area alone.
     */
    private String mLastProjectId;
    /**
     * Marker view of the line chart; setLineChartData hands it the three raw series lists on every
     * update.
     */
    private LineXYMarkerView mLineXYMarkerView;
    private LineXYMarkerView mBarXYMarkerView;
    /**
     * Last successful middle-chart response; the bar and line handlers read from it, and
     * handleToExport forwards it.
     */
    private StaChartMiddleBean mStaChartMiddleBean;

    private List<StaChartDataListBean> mHistogram;
    /**
     * The line lists start empty rather than null because the line chart's x-axis formatter reads
     * mAlarmLineChart.size() and may run before any data arrives.
     */
    private List<StaChartDataListBean> mAlarmLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mFaultLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mRiskLineChart = new ArrayList<>();
    /**
     * Last successful top-summary and pie responses; they stay null until their requests succeed
     * and are passed to the export screen as they are.
     */
    private StabyDateBean mStabyDateBean;
    private StaPieDataBean mStaPieDataBean;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    /**
     * Backing lists owned by the three label adapters. Updates clear and refill them in place, so
     * the adapters keep seeing the same list objects and must not get new ones.
     */
    private List<StaChartDataListBean> mPieChartLabelOneList;
    private ArrayList<StaChartDataListBean> mPieChartLabelTwoList;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    private ArrayList<StaChartDataListBean> mPieChartLabelThreeList;
    /**
     * Current wheel selections of the date dialog as unpadded strings; showSelectDate resets them
     * to today's date each time it opens.
     */
    private String mStartYear;
    private String mStartMonth;
    private String mStartDay;
    private String mEndYear;
    private String mEndMonth;
    private String mEndDay;
    /**
     * One colour string per alarm-type entry, in the same order as the response list. It is
     * rebuilt on every pie response and read by setPieChartData for the first pie.
     */
    private List<String> mColorOneList;

    /**
     * Runs the one-time setup of layout, cards, charts and label lists, and sets the initial
     * 30-day scrolled range; the first data load happens in onResume, not here.
     */
    @Override
    protected void initView() {

        setToolBarHide();

        // Must be read before the initPieChart calls further down, which use it to compute the
        // legend offset.
        mScreenWidth = ShareUtils.getInt("screenWidth");

        // Pushes the scrolling content 45dp down inside its FrameLayout parent; the toolbar is
        // hidden just above.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScrollView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(this, 45f);
        mScrollView.setLayoutParams(layoutParams);

        // Gives the six summary cards the same corner radius and shadow.
        setXui(mLlOne, mLlTwo, mLlThree, mLlFour, mLlFive, mLlSix);

        //项目不是单区域 区域选择下拉箭头
        if (!ShareUtils.getIBoolean("isSingleArea")) {
            // The drop-down arrow is shown only for multi-area projects, the same condition under
            // which tapping the area text opens the picker.
            Drawable drawable = getResources().getDrawable(R.drawable.black_down_arrow, null);
            // setCompoundDrawables draws with the drawable's own bounds, so an 8dp by 5dp box is
            // set first; without it the arrow would have no size.
            drawable.setBounds(0,0,DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 5));
            mSelectArea.setCompoundDrawables(null, null, drawable, null);
        }

        //bar图
        initBarChart(mBarChart);
        //线图
        initLineChart(mLineChart);
        //饼图 按照告警类型分类
        initPieChart(mPieChartOne);
        //饼图 按照告警确信时间分类
        initPieChart(mPieChartTwo);
        //饼图 按照设备类型分类
        initPieChart(mPieChartThree);

        //初始化三个label Rv
        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();

        //设置初始日期 今天 和前30天
        mTodayDateStr = YJUtils.getTodayDateStr();
        // The starting range is today back 30 days, which matches the month option that
        // mSelectedDateOption defaults to.
        mScrolledEndDate = mTodayDateStr;
        mScrolledStartDate = YJUtils.getOffsetDateStr(mTodayDateStr, -30);
        // Only the date label is updated here; the requests for this range are started by
        // onResume.
        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
    }

    //初始化告警类型标签Rv
    private void initPieChartLabalOneRv() {
        mPieChartLabelOneRv.setLayoutManager(new LinearLayoutManager(this));
        // This list object is handed to the adapter once; getPieChartData later clears and refills
        // it, so it must not be reassigned.
        mPieChartLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelOneAdapter.setData(mPieChartLabelOneList);
        // Label position 1, 2 or 3 tells the shared adapter class which of the three pies it
        // labels; the item spacing differs per list (22dp, 11dp, 5dp).
        mPieChartLabelOneAdapter.setLabelPosition(1);
        mPieChartLabelOneRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 22f)));
        mPieChartLabelOneRv.setAdapter(mPieChartLabelOneAdapter);
    }

    //初始化确信时长类型标签Rv
    private void initPieChartLabalTwoRv() {
        mPieChartLabelTwoRv.setLayoutManager(new LinearLayoutManager(this));
        mPieChartLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelTwoAdapter.setData(mPieChartLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        // Confirm-time labels use 11dp spacing, half that of the alarm-type list.
        mPieChartLabelTwoRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 11f)));
        mPieChartLabelTwoRv.setAdapter(mPieChartLabelTwoAdapter);
    }

    //初始化设备数标签Rv
    private void initPieChartLabalThreeRv() {
        mPieChartLabelThreeRv.setLayoutManager(new LinearLayoutManager(this));
        mPieChartLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelThreeAdapter.setData(mPieChartLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        // Device-type labels use the tightest spacing, 5dp.
        mPieChartLabelThreeRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 5f)));
        mPieChartLabelThreeRv.setAdapter(mPieChartLabelThreeAdapter);
    }

    /**
     * Applies one radius, shadow size and shadow alpha to every card passed in; an empty argument
     * list does nothing.
     */
    private void setXui(IXUILayout... iUilayout) {
        for (int i = 0; i < iUilayout.length; i++) {
            iUilayout[i].setRadiusAndShadow(DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 4), 0.5f);
        }
    }

    /**
     * Every return to the screen refetches the area list and all statistics. The two calls run
     * side by side, so refreshData sends whatever mSelectedAreaId holds at that moment, before the
     * area response is handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAreaByProject();
        refreshData();
    }

    /**
     * Called from the area callback. It resets the selection to index 0 when no project has been
     * applied yet or when the stored project id has changed since the last time. Index 0 is the
     * inserted all-areas entry, so mSelectedAreaId takes that entry's id, and the label shows the
     * project name rather than 全部.
     */
    private void setDefaultArea() {
        KLog.e(mLastProjectId + "==============" + ShareUtils.getString("projectId"));
        // A null mLastProjectId means this is the first area load since the screen was created,
        // which always applies the default.
        if (mLastProjectId == null || !mLastProjectId.equals(ShareUtils.getString("projectId"))) {
            if (mSiteList != null) {
                mSelectedAreaId = mSiteList.get(0).getId();
                mSelectArea.setText(ShareUtils.getString("projectName"));
                mSelectSitePosition = 0;
                mLastProjectId = ShareUtils.getString("projectId");
            } else {
                mSelectArea.setText("暂无区域");
            }
        }
    }

    /**
     * Starts three independent requests with the same parameters; they may complete in any order,
     * and each callback writes only its own bean and views.
     */
    private void refreshData() {
        //顶部数据
        getStaByDate();
        //中部数据
        getMiddleChartData();
        //底部数据
        getPieChartData();
    }

    /**
     * Fetches the middle chart data and fills either the bar chart or the line chart. Any
     * exception in the callback, for example from a null body, is caught and discarded, so the
     * chart keeps what it showed before.
     */
    private void getMiddleChartData() {
        ReqUtils.getService().getLineChartSta(getDateReqParams()).enqueue(new Callback<EntityObject<StaChartMiddleBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StaChartMiddleBean>> call, Response<EntityObject<StaChartMiddleBean>> response) {
                try {
                    EntityObject<StaChartMiddleBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mStaChartMiddleBean = body.getResult();
                        //判断开始结束时间 相等走bar图 否则 走线图
                        if (isPickDate) { //选取完时间
                            if (mPickStartDate.equals(mPickEndDate)) {
                                handleBarChartData();
                            } else {
                                handleLineChartData();
                            }
                        } else {
                            if (mSelectedDateOption == 0) {
                                handleBarChartData();
                            } else {
                                handleLineChartData();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            // Network failures go to the base class's showException; the previous chart content
            // stays.
            @Override
            public void onFailure(Call<EntityObject<StaChartMiddleBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void handleBarChartData() {
        // Histogram entries become bars at x = 0, 1, 2 in list order, and the bar x-axis formatter
        // labels those positions 预警, 故障 and 隐患, so the server's order decides each bar's name.
        mHistogram = mStaChartMiddleBean.getHistogram();

        KLog.e(new Gson().toJson(mHistogram));
        setBarChartData(mBarChart, mHistogram);
    }

    private void handleLineChartData() {
        StaChartMiddleBean.LineChartBean lineChart = mStaChartMiddleBean.getLineChart();
        // mAlarmLineChart must be assigned before setLineChartData redraws, because the x-axis
        // formatter takes its date labels from this list.
        mAlarmLineChart = lineChart.getAlarmLinChart();
        mFaultLineChart = lineChart.getFaultLinChart();
        mRiskLineChart = lineChart.getRiskLinChart();

        setLineChartData(mLineChart, mAlarmLineChart, mFaultLineChart, mRiskLineChart);
    }

    /**
     * Fetches the top summary counts; a successful response is stored for export and written into
     * the six summary text views.
     */
    private void getStaByDate() {
        ReqUtils.getService().getStaByDate(getDateReqParams()).enqueue(new Callback<EntityObject<StabyDateBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StabyDateBean>> call, Response<EntityObject<StabyDateBean>> response) {
                try {
                    EntityObject<StabyDateBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mStabyDateBean = body.getResult();
                        // Exceptions here, including those from parsing avgProcessTime in
                        // setTopStaData, are swallowed by the surrounding catch.
                        setTopStaData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<StabyDateBean>> call, Throwable t) {
                showException();
            }
        });
    }

    //设置顶部数据
    private void setTopStaData() {
        // Counts are appended to an empty string so setText gets text; passing an int directly
        // would be taken as a resource id.
        mTotalDeviceCounts.setText(mStabyDateBean.getTotalDevice() + "");
        mTotalAlarmCounts.setText(mStabyDateBean.getAlarmDevice() + "");
        mTotalBreakdownCounts.setText(mStabyDateBean.getFaultDevice() + "");
        mTotalHiddendangerCounts.setText(mStabyDateBean.getTotalRisk() + "");
        // Average processing time arrives as a string number of seconds and may be null.
        String avgProcessTime = mStabyDateBean.getAvgProcessTime(); //秒数
        if (avgProcessTime == null) {
            // With no average time, both the confirm percentage and the duration fall back to zero
            // values instead of the server's percentage.
            mAlarmConfirmPer.setText("0%");
            mAvgProcessTime.setText(generateTimeText(String.format("%s:%s:%s", "00", "00", "00")));
        } else {
            // The percentage string is shown exactly as the server sends it.
            mAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());
            // Rounds to whole seconds and splits into hours, minutes and seconds. For example,
            // "3725.6" rounds to 3726, giving 3726 / 3600 = 1 hour, 3726 % 3600 / 60 = 2 minutes
            // and 3726 % 60 = 6 seconds, then each part goes through doubleDateNumber.
            long longValue = Math.round(Double.parseDouble(avgProcessTime));
            String hourStr = longValue / 3600 + "";
            String minuStr = longValue % 3600 / 60 + "";
            String secStr = longValue % 3600 % 60 + "";
            String timeFormat = String.format("%s:%s:%s", YJUtils.doubleDateNumber(hourStr), YJUtils.doubleDateNumber(minuStr), YJUtils.doubleDateNumber(secStr));
            mAvgProcessTime.setText(timeFormat);
        }
    }

    /**
     * Builds the query map shared by all three statistics requests from the active range (picked
     * when isPickDate, otherwise scrolled) and the selected area.
     */
    public Map<String, String> getDateReqParams() {
        String startTime; //2019.09.01
        String endTime; //2019.09.01
        if (!isPickDate) {//2019.09.01-2019.09.20
            // Slashes become dots, so a range from 2019/09/01 to 2019/09/20 is sent as date =
            // "2019.09.01-2019.09.20".
            startTime = mScrolledStartDate.replace("/", ".");
            endTime = mScrolledEndDate.replace("/", ".");
        } else {
            startTime = mPickStartDate.replace("/", ".");
            endTime = mPickEndDate.replace("/", ".");
        }
        Map<String, String> params = new HashMap<>();
        // mSelectedAreaId may still be null here when the area request has not finished; HashMap
        // stores the null value as given.
        params.put("areaId", mSelectedAreaId);
        params.put("date", String.format("%s-%s", startTime, endTime));
        return params;
    }

    /**
     * Fetches the three breakdown lists, refreshes the three label lists and then redraws the
     * three pies.
     */
    private void getPieChartData() {
        ReqUtils.getService().getPieChartSta(getDateReqParams()).enqueue(new Callback<EntityObject<StaPieDataBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StaPieDataBean>> call, Response<EntityObject<StaPieDataBean>> response) {
                try {
                    EntityObject<StaPieDataBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mStaPieDataBean = body.getResult();

                        List<StaChartDataListBean> alarmType = mStaPieDataBean.getAlarmTypeScale();
                        List<StaChartDataListBean> confirmType = mStaPieDataBean.getConfirmTimeScale();
                        List<StaChartDataListBean> deviceType = mStaPieDataBean.getDeviceTypeScale();

                        // The label list is cleared before the colours are rebuilt so the adapter
                        // never pairs old labels with a new colour array.
                        mPieChartLabelOneList.clear();
                        //设置颜色 动态添加
                        mColorOneList = new ArrayList<>();
                        // Builds one colour per alarm-type entry by its content text: 火警 gets
                        // #FF5242, 误报 gets #FFB9B5 and any other value gets #FE9800. The list
                        // stays index-aligned with alarmType for both the label adapter and the
                        // first pie.
                        for (int i = 0; i < alarmType.size(); i++) {
                            String typeName = alarmType.get(i).getContent();
                            if ("火警".equals(typeName)) {
                                mColorOneList.add("#FF5242");
                            } else if ("误报".equals(typeName)) {
                                mColorOneList.add("#FFB9B5");
                            } else {
                                mColorOneList.add("#FE9800");
                            }
                        }
                        // The adapter takes the colours as a String array, so the list is copied
                        // into one of exactly matching size.
                        String[] colorArray = new String[mColorOneList.size()];
                        mColorOneList.toArray(colorArray);
                        mPieChartLabelOneAdapter.setColorOne(colorArray);
                        mPieChartLabelOneList.addAll(alarmType);
                        mPieChartLabelOneAdapter.notifyDataSetChanged();

                        // Confirm-time labels are copied in as they arrive; their colours come
                        // from the fixed four-colour set in setPieChartData.
                        mPieChartLabelTwoList.clear();
                        mPieChartLabelTwoList.addAll(confirmType);
                        mPieChartLabelTwoAdapter.notifyDataSetChanged();

                        mPieChartLabelThreeList.clear();
                        // An empty device list gets a single 暂无 placeholder entry, so the label
                        // list and the third pie show one item instead of nothing.
                        if (deviceType.isEmpty()){
                            deviceType.add(new StaChartDataListBean("暂无"));
                        }
                        mPieChartLabelThreeList.addAll(deviceType);
                        mPieChartLabelThreeAdapter.notifyDataSetChanged();


                        // The pies are drawn only after mColorOneList has been rebuilt above,
                        // because setPieChartData reads that list on all three calls.
                        setPieChartData(0, mPieChartOne, alarmType);
                        setPieChartData(1, mPieChartTwo, confirmType);
                        KLog.e(new Gson().toJson(deviceType));
                        setPieChartData(2, mPieChartThree, deviceType);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<StaPieDataBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Creates the date formatter used by the date dialog; it must exist before 确定 in that dialog
     * is pressed.
     */
    @Override
    protected void initData() {
        super.initData();
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    @Override
    protected void initEvent() {

        // Each option resets the scrolled range to end today. Day gives today to today, week gives
        // today minus 6 to today (7 days) and month gives today minus 30 to today (31 days), then
        // the date label and all data are refreshed.
        mDateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.day_rb:
                        mSelectedDateOption = 0;
                        //bar图
                        mLineChart.setVisibility(View.GONE);
                        // The day option shows the bar chart and hides the line chart.
                        mBarChart.setVisibility(View.VISIBLE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = mTodayDateStr;
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                    case R.id.week_rb:
                        mSelectedDateOption = 1;
                        //线图
                        mLineChart.setVisibility(View.VISIBLE);
                        // Week and month both use the line chart.
                        mBarChart.setVisibility(View.GONE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -6);
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                    case R.id.month_rb:
                        mSelectedDateOption = 2;
                        //线图
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -30);
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                }
                // While a picked range is active the requests keep using it, so chart visibility
                // is decided again from that range, overriding the choice made by the radio case
                // above.
                if (isPickDate) {
                    boolean oneDay = mPickStartDate.equals(mPickEndDate);
                    mBarChart.setVisibility(oneDay ? View.VISIBLE : View.GONE);
                    mLineChart.setVisibility(oneDay ? View.GONE : View.VISIBLE);
                }
                refreshData();
            }
        });
    }

    //线图
    private void initLineChart(LineChart lineChart) {

        //Description label
        lineChart.getDescription().setEnabled(false);

        //启用触摸手势
        lineChart.setTouchEnabled(true);

        // Deceleration friction for flings; dragging is disabled on the next setting.
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // 是否启用拖拽
        lineChart.setDragEnabled(false);
        //是否启用X、Y轴可缩放
        lineChart.setScaleEnabled(false);

        lineChart.setDrawGridBackground(false);
        // Highlighting while dragging stays on, although dragging itself is off.
        lineChart.setHighlightPerDragEnabled(true);
        //两个轴上的两指缩放
        lineChart.setPinchZoom(false);

        // Placeholder text shown while the chart has no data set.
        final String NO_DATA_DESC_TEXT="暂无数据~";
        lineChart.setNoDataText(NO_DATA_DESC_TEXT);
        lineChart.setNoDataTextColor(Color.parseColor("#333333"));

        //是否设置背景颜色
        lineChart.setBackgroundColor(Color.WHITE);
        // Animates the x axis over 1000 ms; it runs here, once at setup, not on later data
        // updates.
        lineChart.animateX(1000);

        //自定义图例
        Legend l = lineChart.getLegend();
        //图例形状
        l.setForm(Legend.LegendForm.SQUARE);
        //图例文字颜色大小
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        //图例条目间的空白区域
        l.setXEntrySpace(30f);
        // Legend sits centred below the chart in one horizontal row, outside the plot area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        //x轴
        XAxis xAxis = lineChart.getXAxis();
        // X-axis labels go at the bottom without grid or axis lines.
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //左侧轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // The holo-blue text colour is overwritten by black a few lines down.
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        //左侧轴显示最大值
        leftAxis.setAxisMaximum(30f);
        // The left axis maximum was fixed at 30 just above instead of being derived from the data;
        // 15% extra space on top and three labels, not forced.
        leftAxis.setSpaceTop(15f);
        // Dashed horizontal grid lines: 10px dash, 10px gap, no phase.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(3, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.BLACK);
        //show intervals
        leftAxis.setGranularityEnabled(true);



        //x轴显示 月.日
        ValueFormatter xxFormatter = new ValueFormatter() {
            // Maps an x index to the date text of the same index in mAlarmLineChart. The content
            // must split on "-" into at least three parts; for example "2019-09-05" becomes
            // "09.05". An index outside the list gives an empty label.
            @Override
            public String getFormattedValue(float value) {
                int intValue = (int) value;
                if (intValue >= 0 && intValue < mAlarmLineChart.size()){
                    String xDate = mAlarmLineChart.get(intValue).getContent();
                    String[] split = xDate.split("-");
                    return split[1] + "." + split[2];
                }
                return "";
            }
        };

        // The same formatter object is passed to the marker view below, so the axis and the marker
        // label x positions the same way.
        xAxis.setValueFormatter(xxFormatter);

        // The fault and risk lines are bound to this right axis, which is given a fixed 0 to 30
        // range and then hidden on the last line of this block.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTextColor(ColorTemplate.getHoloBlue());
        rightAxis.setAxisMaximum(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(15f);
        rightAxis.setLabelCount(3, false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGranularityEnabled(true);
        lineChart.getAxisRight().setEnabled(false);

        // The marker is created once per chart. setLineChartData feeds it the current series
        // lists, so it must be updated together with the data.
        mLineXYMarkerView = new LineXYMarkerView(this, xxFormatter);
        // set the marker to the chart
        mLineXYMarkerView.setChartView(lineChart);
        lineChart.setMarker(mLineXYMarkerView);

    }

    /**
     * Converts the three series to entries at x = list index and y = count. On the first call it
     * creates three styled data sets; on later calls it replaces their values in place.
     */
    private void setLineChartData(LineChart chart,
                                  List<StaChartDataListBean> alarmData,
                                  List<StaChartDataListBean> faultData,
                                  List<StaChartDataListBean> riskData) {

        //预警线图数据
        ArrayList<Entry> values1 = new ArrayList<>();

        // Each entry carries its series name as data; the x position is the list index, so the
        // three lists are expected to cover the same dates in the same order as mAlarmLineChart.
        for (int i = 0; i < alarmData.size(); i++) {
            Entry entry = new Entry(i, alarmData.get(i).getCount());
            entry.setData("预警");
            values1.add(entry);
        }

        //故障线图数据
        ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 0; i < faultData.size(); i++) {
            Entry entry = new Entry(i, faultData.get(i).getCount());
            entry.setData("故障");
            values2.add(entry);
        }

        //隐患线图数据
        ArrayList<Entry> values3 = new ArrayList<>();

        for (int i = 0; i < riskData.size(); i++) {
            Entry entry = new Entry(i, riskData.get(i).getCount());
            entry.setData("隐患");
            values3.add(entry);
        }

        // The reuse path fetches data sets by index 0, 1 and 2, which depends on the add order
        // alarm, fault, risk in the creation branch below.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            LineDataSet alarmLine = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet faultLine = (LineDataSet) chart.getData().getDataSetByIndex(1);
            LineDataSet riskLine = (LineDataSet) chart.getData().getDataSetByIndex(2);

            alarmLine.setValues(values1);
            faultLine.setValues(values2);
            riskLine.setValues(values3);

            // Order matters: the data first recomputes its min and max, the chart then
            // recalculates its axes, and invalidate redraws.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {

            //预警线图
            LineDataSet dataSetAlarm = new LineDataSet(values1, "预警");
            // The alarm line follows the left axis; fault and risk follow the right axis, both
            // capped at 30.
            dataSetAlarm.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSetAlarm.setColor(Color.parseColor("#EF362B"));
            dataSetAlarm.setCircleColor(Color.parseColor("#eeeeee"));
            dataSetAlarm.setValueTextColor(Color.parseColor("#EF362B"));
            dataSetAlarm.setLineWidth(2f);
            dataSetAlarm.setCircleRadius(3.5f);
            dataSetAlarm.setFillAlpha(65);
            dataSetAlarm.setFillColor(ColorTemplate.getHoloBlue());
            dataSetAlarm.setHighLightColor(Color.rgb(244, 117, 117));
            // Each point is drawn as a light grey circle with a 2px hole in the line's own colour.
            dataSetAlarm.setDrawCircleHole(true);
            dataSetAlarm.setCircleHoleColor(Color.parseColor("#EF362B"));
            dataSetAlarm.setCircleHoleRadius(2f);

            //故障线图
            LineDataSet dataSetFault = new LineDataSet(values2, "故障");
            // Fault line: orange, same point style as the alarm line.
            dataSetFault.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSetFault.setColor(Color.parseColor("#FF7003"));
            dataSetFault.setCircleColor(Color.parseColor("#eeeeee"));
            dataSetFault.setValueTextColor(Color.parseColor("#FF7003"));
            dataSetFault.setLineWidth(2f);
            dataSetFault.setCircleRadius(3.5f);
            dataSetFault.setFillAlpha(65);
            dataSetFault.setFillColor(Color.RED);
            dataSetFault.setDrawCircleHole(true);
            dataSetFault.setCircleHoleColor(Color.parseColor("#FF7003"));
            dataSetFault.setCircleHoleRadius(2f);
            dataSetFault.setHighLightColor(Color.rgb(244, 117, 117));

            //隐患线图
            LineDataSet dataSetRisk = new LineDataSet(values3, "隐患");
            // Risk line: amber, same point style.
            dataSetRisk.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSetRisk.setColor(Color.parseColor("#FFBF00"));
            dataSetRisk.setCircleColor(Color.parseColor("#eeeeee"));
            dataSetRisk.setValueTextColor(Color.parseColor("#FFBF00"));
            dataSetRisk.setLineWidth(2f);
            dataSetRisk.setCircleRadius(3.5f);
            dataSetRisk.setFillAlpha(65);
            dataSetRisk.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
            dataSetRisk.setDrawCircleHole(true);
            dataSetRisk.setCircleHoleColor(Color.parseColor("#FFBF00"));
            dataSetRisk.setCircleHoleRadius(2f);
            dataSetRisk.setHighLightColor(Color.rgb(244, 117, 117));


            // The add order fixes the indices 0, 1 and 2 used by the reuse path above.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSetAlarm); // add the datasets
            dataSets.add(dataSetFault); // add the datasets
            dataSets.add(dataSetRisk); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            data.setValueTextSize(0f);
            // The value text size was set to 0 just above, so no numbers are printed beside the
            // points.
            chart.setData(data);

            chart.invalidate();
        }

        // Runs on both paths so the marker always reads the lists that were just drawn.
        mLineXYMarkerView.setList(alarmData,faultData,riskData);

    }

    //bar图
    private void initBarChart(BarChart barChart) {

        // Touch is disabled on the bar chart, so it cannot be dragged, zoomed or tapped.
        barChart.setTouchEnabled(false);
        barChart.setDrawBarShadow(false);
        // Bar values such as "5次" are printed above the bars.
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        // Same no-data text and colour as the line chart.
        final String NO_DATA_DESC_TEXT="暂无数据~";
        barChart.setPinchZoom(false);
        barChart.setNoDataText(NO_DATA_DESC_TEXT);
        barChart.setNoDataTextColor(Color.parseColor("#333333"));
        barChart.setDrawGridBackground(false);

        //x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with three labels puts one label at each of the three category positions.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(3);

        ValueFormatter xxFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Exact float comparison is enough because bars sit only at whole x values: 0 is
                // 预警, 1 is 故障 and any other value is 隐患.
                return value == 0? "预警" : value == 1? "故障" : "隐患";
            }
        };


        xAxis.setValueFormatter(xxFormatter);


        // Only the left axis is used for bar heights; the right one is hidden.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // A legend form size of 0 leaves no colour swatch next to the empty data-set label.
        l.setFormSize(0f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // The bar chart reuses the line chart's marker class with its own category formatter.
        mBarXYMarkerView = new LineXYMarkerView(this, xxFormatter);
        // set the marker to the chart
        mBarXYMarkerView.setChartView(barChart);
        barChart.setMarker(mBarXYMarkerView);

    }

    /**
     * Draws one bar per histogram entry at x = 0, 1, 2 and sets left-axis labels to whole counts.
     * The first call creates the styled data set; later calls only swap the values.
     */
    private void setBarChartData(BarChart chart, List<StaChartDataListBean> yVals1) {

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels are cut to whole numbers, so 2.5 shows as "2".
                int simpleValue = (int) value;
                return simpleValue + "";
            }
        };

        YAxis leftAxis = chart.getAxisLeft();
        // Requests as many left-axis labels as the largest count, with at least 1; counts 3, 7 and
        // 2 give 7 labels, not forced onto exact values.
        int labelCount = 1;
        for (int i = 0; i < yVals1.size(); i++) {
            int count = yVals1.get(i).getCount();
            if (count > labelCount){
                labelCount = count;
            }
        }
        leftAxis.setLabelCount(labelCount, false);
        leftAxis.setValueFormatter(formatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setSpaceTop(15f);
        // The axis always starts at zero, so bars of different heights are compared from the same
        // baseline.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)


        ArrayList<BarEntry> values = new ArrayList<>();

        // Bar x positions are list indices, which the category formatter turns into names.
        for (int i = 0; i < yVals1.size(); i++) {
            values.add(new BarEntry(i, yVals1.get(i).getCount()));
        }

        BarDataSet set1;

        // Colours, width and value formatter are set only when the data set is first created; the
        // reuse path keeps them and replaces just the values.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);

            // Each gradient has identical start and end colours, so bars are solid. By index, bar
            // 0 is #F34235, bar 1 is #FF7003 and bar 2 is #FFAA00.
            int startColor1 = Color.parseColor("#F34235");
            int startColor2 = Color.parseColor("#FF7003");
            int startColor3 = Color.parseColor("#FFAA00");
            int endColor1 = Color.parseColor("#F34235");
            int endColor2 = Color.parseColor("#FF7003");
            int endColor3 = Color.parseColor("#FFAA00");

            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor1, endColor1));
            gradientColors.add(new GradientColor(startColor2, endColor2));
            gradientColors.add(new GradientColor(startColor3, endColor3));

            set1.setGradientColors(gradientColors);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Value labels drop the fraction and add 次, so 5.0 reads "5次".
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return (int)value+"次";
                }
            });
            // Each bar takes 0.3 of one x unit, leaving wide gaps between the three categories.
            data.setBarWidth(0.3f);

            chart.setData(data);
            chart.invalidate();
        }
    }

    /**
     * Shared setup for all three pies: a ring with a large white hole and centre text, no
     * rotation, a vertical legend on the right and slice labels hidden.
     */
    private void initPieChart(PieChart pieChart) {

        pieChart.setUsePercentValues(false);
        // The right extra offset set next is (screen width in px minus 52dp in px) / 7 in integer
        // pixels, converted back to dp. For example, 1080 px at density 3 gives (1080 - 156) / 7 =
        // 132 px, about 44dp.
        pieChart.getDescription().setEnabled(false);
        //距离标签
        pieChart.setExtraOffsets(0, 0, DisplayUtil.px2dip(this, (mScreenWidth - DisplayUtil.dip2px(this, 52)) / 7), 0);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        // The hole covers 75% of the radius, leaving a thin ring around the centre text.
        pieChart.setHoleRadius(75f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        // Taps still highlight a slice even though rotation is off; setPieChartData clears any
        // highlight on each redraw.
        pieChart.setHighlightPerTapEnabled(true);

        // Same no-data text as the other charts, shown until the first setData.
        final String NO_DATA_DESC_TEXT="暂无数据~";
        pieChart.setNoDataText(NO_DATA_DESC_TEXT);
        pieChart.setNoDataTextColor(Color.parseColor("#333333"));

        //图例
        Legend l = pieChart.getLegend();
        // Legend stays outside the pie, vertically centred on the right, using the space reserved
        // by the extra right offset.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setMaxSizePercent(100f);
        l.setYOffset(0f);
        //入口标签颜色
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        // The entry label colour was just made transparent, so the text size only matters if that
        // colour changes; slice names are shown by the label lists instead.
        pieChart.setEntryLabelTextSize(12f);

    }

    /**
     * Rebuilds the pie's data from scratch on every call (no reuse path) and puts the sum of all
     * counts in the centre. posotion picks the colour set: 0 uses the alarm-type colours, 1 the
     * four blues and 2 the six mixed colours.
     */
    private void setPieChartData(int posotion, PieChart chart, List<StaChartDataListBean> data) {

        ArrayList<PieEntry> values = new ArrayList<PieEntry>();

        // Sum of all counts; for example counts 4, 1 and 0 give 5, shown as "5" above 总预警次数. The
        // same caption is used on all three pies.
        int sum = 0;
        for (int i = 0; i < data.size(); i++) {
            StaChartDataListBean bean = data.get(i);
            String content  = bean.getContent();
            int count = bean.getCount();
            sum += count;
            // Every slice gets the same placeholder label and a drawable; icons are switched off
            // on the data set below, so the drawable is not drawn.
            values.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }

        chart.setCenterText(generateCenterSpannableText(sum + ""));

        // With a zero total the pie draws nothing visible, so a light grey transparent circle at
        // 98% radius makes an empty ring. Otherwise that circle is fully transparent at 51%.
        if (sum == 0){
            chart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            chart.setTransparentCircleRadius(98);
        } else {
            chart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            chart.setTransparentCircleRadius(51);
        }

        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setDrawIcons(false);

        // 3-degree gaps between slices; a tapped slice moves out by 3 units.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // colorOne reads every entry of mColorOneList on every call, including the calls for the
        // other two pies. So mColorOneList must already be rebuilt from the current alarm types.
        final Integer[] colorOne = new Integer[mColorOneList.size()];
        for (int i = 0; i < colorOne.length; i++) {
            colorOne[i] = Color.parseColor(mColorOneList.get(i));
        }

        // Fixed four-colour palette for the confirm-time pie; MPAndroidChart picks colours by
        // index modulo the list size, so a fifth bucket would reuse the first blue.
        final Integer[] colorTwo = new Integer[]{
                Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")};

        // Six-colour palette for the device-type pie, reused from the start past six entries.
        final Integer[] colorThree = new Integer[]{
                Color.parseColor("#E85655"), Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"),
                Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")};

        // Any position other than 0, 1 or 2 leaves the data set with the library's default colour.
        switch (posotion){
            case 0:
                dataSet.setColors(Arrays.asList(colorOne));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(colorTwo));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(colorThree));
                break;
        }

        PieData dataFinal = new PieData(dataSet);
        // Values are formatted as percentages of the chart total but drawn transparent, so no
        // numbers appear on the slices.
        dataFinal.setValueFormatter(new PercentFormatter(chart));
        dataFinal.setValueTextSize(11f);
        dataFinal.setValueTextColor(Color.TRANSPARENT);
        chart.setData(dataFinal);

        // undo all highlights
        chart.highlightValues(null);

        // Redraws with the new data and with any previous tap highlight cleared.
        chart.invalidate();
    }

    /**
     * Single click handler bound by ButterKnife to the eight view ids listed.
     */
    @OnClick({R.id.date_picker, R.id.picked_date_view_close, R.id.select_area,
            R.id.export_pic_share, R.id.return_back, R.id.to_alarm_list, R.id.date_previous, R.id.date_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_picker:
                showSelectDate();
                break;
            case R.id.picked_date_view_close:
                // Closing the picked-date strip returns to the scrolled range: visibility follows
                // the radio option again and all data is reloaded for that range.
                isPickDate = false;
                mPickedDateRl.setVisibility(View.GONE);
                if (mSelectedDateOption == 0) {
                    //bar图
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                } else {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                }
                refreshData();
                break;
            case R.id.to_alarm_list:
                Bundle bundle = new Bundle();
                // The alarm list always gets the scrolled range, even while a picked range is
                // shown, with dashes: 2019/09/01 becomes 2019-09-01.
                bundle.putString("beginTime", mScrolledStartDate.replace("/", "-"));
                bundle.putString("endTime", mScrolledEndDate.replace("/", "-"));
                skipActivity(DataAlarmListActivity.class, bundle);
                break;
            case R.id.select_area:
                // Single-area projects get no picker, matching the arrow hidden in initView.
                if (!ShareUtils.getIBoolean("isSingleArea")){
                    selectSite();
                }
                break;
            case R.id.export_pic_share:
                handleToExport();
                break;
            case R.id.return_back:
                closeActivity();
                break;
            case R.id.date_previous:
                // The arrows move only the scrolled range; while isPickDate is true the requests
                // still use the picked range.
                handlePreScroll();
                break;
            case R.id.date_next:
                handleNextScroll();
                break;
        }
    }

    /**
     * Loads the project's areas, prepends the all-areas entry and then lets setDefaultArea decide
     * whether to reset the selection.
     */
    private void getAreaByProject() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", ShareUtils.getString("projectId"));
        ReqUtils.getService().getAreasByProject(params).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                try {
                    EntityObject<List<SiteBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mSiteList = body.getResult();
                        // The synthetic entry gets only a name. It is inserted at index 0 so wheel
                        // position 0 means all areas in both selectSite and setDefaultArea.
                        SiteBean allSiteBean = new SiteBean();
                        allSiteBean.setName("全部");
                        mSiteList.add(0, allSiteBean);
                        setDefaultArea();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Opens the export screen with the area text, the active range and the three last-received
     * beans; a bean whose request has not yet succeeded is passed as null.
     */
    private void handleToExport() {
        //跳转到导出activity
        Bundle bundle = new Bundle();
        bundle.putString("area", mSelectArea.getText().toString().trim());
        if (!isPickDate) {
            bundle.putString("startDate", mScrolledStartDate);
            bundle.putString("endDate", mScrolledEndDate);
        } else {
            bundle.putString("startDate", mPickStartDate);
            bundle.putString("endDate", mPickEndDate);
        }
        bundle.putSerializable("stabyDateBean", mStabyDateBean);
        bundle.putSerializable("staChartMiddleBean", mStaChartMiddleBean);
        bundle.putSerializable("staPieDataBean", mStaPieDataBean);
        skipActivity(DataExportActivity.class, bundle);
    }

    /**
     * Moves both ends of the scrolled range back by one step of the current option: 1, 7 or 30
     * days. There is no lower limit. A month window spans 31 days, so with a 30-day step
     * neighbouring windows share one day; 08/01 to 08/31 moves to 07/02 to 08/01.
     */
    private void handlePreScroll() {
        switch (mSelectedDateOption) {
            case 0:
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -1);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -1);
                break;
            case 1:
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -7);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -7);
                break;
            case 2:
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -30);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -30);
                break;
        }
        // The date label is updated before the requests start so it always shows the range being
        // loaded.
        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
        refreshData();
    }

    /**
     * Moves the scrolled range forward by the same steps as handlePreScroll. It refuses only when
     * the end is already exactly today's string; since every reset ends on today and the steps are
     * symmetric, forward moves land back on today rather than past it.
     */
    private void handleNextScroll() {
        if (mScrolledEndDate.equals(mTodayDateStr)) {
            showInfo("不能查看未来");
        } else {
            switch (mSelectedDateOption) {
                case 0:
                    mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, 1);
                    mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, 1);
                    break;
                case 1:
                    mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, 7);
                    mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, 7);
                    break;
                case 2:
                    mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, 30);
                    mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, 30);
                    break;
            }
            setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
            refreshData();
        }
    }

    /**
     * Builds the pie centre text: the count on the first line, 2.5 times larger and bold, over the
     * caption, all in #333333. For "12" the size and bold spans cover characters 0 to 2.
     */
    private SpannableString generateCenterSpannableText(String countStr) {

        SpannableString s = new SpannableString(countStr + "\n总预警次数");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, countStr.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, countStr.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    /**
     * Shrinks the first 时, 分 and 秒 in the text to half size in grey. The only call here passes
     * "00:00:00", which contains none of them, so that text comes back unstyled.
     */
    private SpannableString generateTimeText(String s) {

        SpannableString spannableString = new SpannableString(s);
        if (s.contains("时")) {
            int indexOfHour = s.indexOf("时");
            spannableString.setSpan(new RelativeSizeSpan(.5f), indexOfHour, indexOfHour + 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), indexOfHour, indexOfHour + 1, 0);
        }

        if (s.contains("分")) {
            int indexOfMin = s.indexOf("分");
            spannableString.setSpan(new RelativeSizeSpan(.5f), indexOfMin, indexOfMin + 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), indexOfMin, indexOfMin + 1, 0);
        }

        if (s.contains("秒")) {
            int indexOfSec = s.indexOf("秒");
            spannableString.setSpan(new RelativeSizeSpan(.5f), indexOfSec, indexOfSec + 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), indexOfSec, indexOfSec + 1, 0);
        }


        return spannableString;
    }

    /**
     * The parameters shadow the fields of the same name, so this only formats the given strings.
     * Different dates drop their first five characters and are joined, so 2019/08/01 and
     * 2019/08/31 show as "08/01-08/31"; equal dates show in full.
     */
    private void setScrolledResultDate(String mScrolledStartDate, String mScrolledEndDate) {

        try {
            String mDateStr = !mScrolledStartDate.equals(mScrolledEndDate) ?
                    mScrolledStartDate.substring(5, mScrolledStartDate.length()) + "-" +
                            mScrolledEndDate.substring(5, mScrolledEndDate.length()) : mScrolledStartDate;
            mSelectedDateTv.setText(mDateStr);
        } catch (Exception e) {
            // A string shorter than five characters makes substring throw; the error is logged and
            // the label keeps its previous text.
            KLog.e(e);
        }
    }

    /**
     * Shows a wheel of area names in a bottom dialog; 确定 applies the wheel position to the label
     * and mSelectedAreaId and reloads all data.
     */
    private void selectSite() {
        if (mSiteList == null) {
            showInfo("暂无项目");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_site_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        WheelView wv = view.findViewById(R.id.wv);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);

        dialogTitle.setText(ShareUtils.getString("projectName"));

        wv.setTextSize(20f);
        wv.setDividerColor(Color.parseColor("#e5e5e5"));
        wv.setCyclic(false);
        // The wheel opens at the last chosen position, so reopening the dialog shows the current
        // area.
        wv.setCurrentItem(mSelectSitePosition);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < mSiteList.size(); i++) {
            result.add(mSiteList.get(i).getName());
        }
        wv.setAdapter(new ArrayWheelAdapter(result));
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // The position is stored as soon as the wheel settles, before 确定; 取消 does not
                // restore the earlier value.
                mSelectSitePosition = i;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the all-areas entry, so the label shows the project name instead
                // of 全部.
                if (mSelectSitePosition == 0) {
                    mSelectArea.setText(ShareUtils.getString("projectName"));
                } else {
                    mSelectArea.setText(result.get(mSelectSitePosition));
                }
                // The id comes from the same index as the name, relying on the list and the wheel
                // having the same order.
                mSelectedAreaId = mSiteList.get(mSelectSitePosition).getId();
                refreshData();
                dismissBottomDialog();
            }
        });
        showBottomDialog(view);
    }


    private void showSelectDate() {
        View view = LayoutInflater.from(this).inflate(R.layout.periods_of_date_dialog, null);
        WheelView start_year_wv = view.findViewById(R.id.start_year_wv);
        WheelView start_month_wv = view.findViewById(R.id.start_month_wv);
        WheelView start_day_wv = view.findViewById(R.id.start_day_wv);
        WheelView end_year_wv = view.findViewById(R.id.end_year_wv);
        WheelView end_month_wv = view.findViewById(R.id.end_month_wv);
        WheelView end_day_wv = view.findViewById(R.id.end_day_wv);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        start_year_wv.setCyclic(false);
        start_month_wv.setCyclic(false);
        start_day_wv.setCyclic(false);
        end_year_wv.setCyclic(false);
        end_month_wv.setCyclic(false);
        end_day_wv.setCyclic(false);
        // A fully transparent divider colour hides the selection lines on all six wheels.
        start_year_wv.setDividerColor(Color.parseColor("#00ffffff"));
        start_month_wv.setDividerColor(Color.parseColor("#00ffffff"));
        start_day_wv.setDividerColor(Color.parseColor("#00ffffff"));
        end_year_wv.setDividerColor(Color.parseColor("#00ffffff"));
        end_month_wv.setDividerColor(Color.parseColor("#00ffffff"));
        end_day_wv.setDividerColor(Color.parseColor("#00ffffff"));

        //设置数据源

        List<String> yearAry = new ArrayList<>();
        List<String> monthAry = new ArrayList<>();
        List<String> dayAry = new ArrayList<>();
        final List<String> day1Ary = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the month shown on the wheel (1 to
        // 12).
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH) ;

        // The year wheel lists the current year and the five before it, six entries in all.
        for (int i = currentYear - 5; i < currentYear + 1; i++) {
            yearAry.add(i + "");
        }

        for (int i = 1; i <= 12; i++) {
            monthAry.add(i + "");
        }

        // pos is the month wheel's zero-based index; getMonthDayCounts takes the 1-based month,
        // here and in the listeners below.
        int pos = currentMonth - 1;
        // Both day lists start with the number of days in the current month and are rebuilt when a
        // year or month wheel changes.
        int monthDays = YJUtils.getMonthDayCounts(currentYear, currentMonth);
        for (int i = 1; i <= monthDays; i++) {
            dayAry.add(i + "");
            day1Ary.add(i + "");
        }

        //初始化数据
        mStartYear = currentYear + "";
        // The six selections start at today's date, so pressing 确定 without moving any wheel gives
        // a one-day range of today and the bar chart.
        mStartMonth = currentMonth + "";
        mStartDay = currentDay + "";
        mEndYear = currentYear + "";
        mEndMonth = currentMonth + "";
        mEndDay = currentDay + "";

        start_year_wv.setAdapter(new ArrayWheelAdapter(yearAry));
        start_year_wv.setCurrentItem(10);
        start_year_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new year changes the length of February, so the start day list is rebuilt for
                // the selected year and month and the day wheel gets a new adapter.
                mStartYear = yearAry.get(index);
                dayAry.clear();
                int mDays = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth));
                for (int i = 1; i <= mDays; i++) {
                    dayAry.add(i + "");
                }
                start_day_wv.setAdapter(new ArrayWheelAdapter(dayAry));
            }
        });

        start_month_wv.setAdapter(new ArrayWheelAdapter(monthAry));
        start_month_wv.setCurrentItem(pos);
        start_month_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartMonth = monthAry.get(index);
                dayAry.clear();
                int mDays = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth));
                // Clamps the chosen day to the new month's length: day 31 followed by a switch to
                // February 2023 gives 28.
                mStartDay = Math.min(Integer.parseInt(mStartDay), mDays) + "";
                for (int i = 1; i <= mDays; i++) {
                    dayAry.add(i + "");
                }
                start_day_wv.setAdapter(new ArrayWheelAdapter(dayAry));
            }
        });

        start_day_wv.setAdapter(new ArrayWheelAdapter(dayAry));
        // Both day wheels open on today's day; dayIndex is zero-based.
        int dayIndex = currentDay - 1;
        start_day_wv.setCurrentItem(dayIndex);
        start_day_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads from dayAry, which the year and month listeners refill in place, so the
                // index always refers to the list the wheel currently shows.
                mStartDay = dayAry.get(index);
            }
        });

        end_year_wv.setCurrentItem(10);
        end_year_wv.setAdapter(new ArrayWheelAdapter(yearAry));
        end_year_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same rebuild as for the start year, working on day1Ary for the end wheels.
                mEndYear = yearAry.get(index);
                day1Ary.clear();
                int mDays = YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
                for (int i = 1; i <= mDays; i++) {
                    day1Ary.add(i + "");
                }
                end_day_wv.setAdapter(new ArrayWheelAdapter(day1Ary));

            }
        });

        end_month_wv.setAdapter(new ArrayWheelAdapter(monthAry));
        end_month_wv.setCurrentItem(pos);
        end_month_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mEndMonth = monthAry.get(index);
                day1Ary.clear();
                int mDays = YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
                // Same clamp as for the start month, so the end day always exists in the end
                // month.
                mEndDay = Math.min(Integer.parseInt(mEndDay), mDays) + "";
                for (int i = 1; i <= mDays; i++) {
                    day1Ary.add(i + "");
                }
                end_day_wv.setAdapter(new ArrayWheelAdapter(day1Ary));
            }
        });

        end_day_wv.setAdapter(new ArrayWheelAdapter(day1Ary));
        end_day_wv.setCurrentItem(dayIndex);
        end_day_wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads day1Ary, which the end year and month listeners keep in step with the end
                // day wheel.
                mEndDay = day1Ary.get(index);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //验证时间
                String startArg = mStartYear + "/" + YJUtils.doubleDateNumber(mStartMonth) + "/" + YJUtils.doubleDateNumber(mStartDay);
                String endArg = mEndYear + "/" + YJUtils.doubleDateNumber(mEndMonth) + "/" + YJUtils.doubleDateNumber(mEndDay);
                int star = Integer.parseInt(startArg.replace("/", ""));
                int end = Integer.parseInt(endArg.replace("/", ""));
                KLog.e(star + "<" + end);
                if (end < star) {
                    showInfo("结束时间不能小于开始时间");
                    return;
                }

                try {
                    // Both dates are parsed with the yyyy/MM/dd formatter from initData. If any
                    // parse fails, the exception is printed, every check in this block is skipped
                    // and the range is still applied below.
                    Date endDate = mSimpleDateFormat.parse(endArg);
                    Date curDate = mSimpleDateFormat.parse(YJUtils.getTodayDateStr());

                    if (endDate.getTime() > curDate.getTime()) {
                        showInfo("结束时间不能是未来");
                        return;
                    }

                    // Span in seconds between the two local midnights, compared against 61 days
                    // and 7 days.
                    long start = mSimpleDateFormat.parse(startArg).getTime() / 1000;
                    long stop = mSimpleDateFormat.parse(endArg).getTime() / 1000;
                    long c=stop-start;
                    //两个月的秒数(61天)
                    long temp=60*60*24*61;
                    //一周的秒数
                    long temp1=60*60*24*7;
                    // More than 61 days is rejected; exactly 61 days, such as 03/01 to 05/01, is
                    // allowed.
                    if(c>temp){
                        showInfo("时间跨度不能超过两个月");
                        return;
                    }

                    // A multi-day span under 7 days is rejected, so 03/01 to 03/07 (6 days) fails
                    // and 03/01 to 03/08 passes. A single day is allowed and shows the bar chart.
                    if(c<temp1 && stop != start){
                        showInfo("时间跨度不能小于一周");
                        return;
                    }

                    if(start == stop){ //days
                        //bar图
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                    } else { //weeks months
                        //线图
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The stored strings use yyyy/MM/dd, the same shape as the scrolled dates, so
                // getDateReqParams and handleToExport can treat both ranges alike.
                String startDate = String.format("%s/%s/%s", mStartYear, YJUtils.doubleDateNumber(mStartMonth), YJUtils.doubleDateNumber(mStartDay));
                String endDate = String.format("%s/%s/%s", mEndYear, YJUtils.doubleDateNumber(mEndMonth), YJUtils.doubleDateNumber(mEndDay));
                mPickedDate.setText(startDate + "-" + endDate);
                mPickedDateRl.setVisibility(View.VISIBLE);
                mPickStartDate = startDate;
                mPickEndDate = endDate;
                // isPickDate is set before refreshData so the new requests use the picked range.
                isPickDate = true;
                dismissBottomDialog();
                refreshData();
            }
        });
        showBottomDialog(view);
    }

}
