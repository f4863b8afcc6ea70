/*
 * Shows a statistics dashboard for one area of the current project: four headline counts, an
 * alarm, fault and risk chart, and three donut pie charts, each with a label list. The figures
 * cover a date window that comes from one of two sources. One is a scrolled window set by the day,
 * week and month radio buttons and moved by the previous and next arrows. The other is a range
 * picked in a bottom dialog; isPickDate decides which pair getDateReqParams sends. refreshData
 * fires three independent Retrofit requests, and each callback stores its bean in a field and
 * redraws its part of the screen. initView must run first, because the callbacks write into the
 * charts and label adapters it configures.
 */
package com.valdario.firewall.fragment;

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
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.DataAlarmListActivity;
import com.valdario.firewall.activity.data.DataExportActivity;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AreaBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_data)
@Deprecated
public class DataFragment extends BaseLazyFragment {
    @BindView(R.id.rool_fl)
    FrameLayout mRoolFl;
    @BindView(R.id.select_area)
    TextView mSelectArea;
    @BindView(R.id.export_pic_share)
    RelativeLayout mExportPicShare;
    @BindView(R.id.title_bar_ll)
    LinearLayout mTitleBarLl;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.total_device_counts)
    TextView mTotalDeviceCounts;
    @BindView(R.id.total_alarm_counts)
    TextView mTotalAlarmCounts;
    @BindView(R.id.total_breakdown_counts)
    TextView mTotalBreakdownCounts;
    @BindView(R.id.total_hiddendanger_counts)
    TextView mTotalHiddendangerCounts;
    @BindView(R.id.ll_one)
    XUILinearLayout mLlOne;

    @BindView(R.id.day_rb)
    RadioButton mDayRb;
    @BindView(R.id.week_rb)
    RadioButton mWeekRb;
    @BindView(R.id.month_rb)
    RadioButton mMonthRb;
    @BindView(R.id.date_rg)
    RadioGroup mDateRg;
    @BindView(R.id.date_previous)
    ImageView mDatePrevious;
    @BindView(R.id.selected_date_tv)
    TextView mSelectedDateTv;
    @BindView(R.id.date_next)
    ImageView mDateNext;
    @BindView(R.id.date_picker)
    FrameLayout mDatePicker;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;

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
    @BindView(R.id.alarm_confirm_per)
    TextView mAlarmConfirmPer;
    @BindView(R.id.avg_process_time)
    TextView mAvgProcessTime;

    @BindView(R.id.pie_chart_one)
    PieChart mPieChartOne;
    @BindView(R.id.pie_chart_two)
    PieChart mPieChartTwo;
    @BindView(R.id.pie_chart_three)
    PieChart mPieChartThree;

    @BindView(R.id.pie_chart_label_one_rv)
    RecyclerView mPieChartLabelOneRv;
    @BindView(R.id.pie_chart_label_two_rv)
    RecyclerView mPieChartLabelTwoRv;
    @BindView(R.id.pie_chart_label_three_rv)
    RecyclerView mPieChartLabelThreeRv;
    @BindView(R.id.to_alarm_list)
    TextView mToAlarmList;
    @BindView(R.id.picked_date_view_close)
    ImageView mPickedDateViewClose;
    @BindView(R.id.picked_date_rl)
    RelativeLayout mPickedDateRl;
    @BindView(R.id.picked_date)
    TextView mPickedDate;
    /**
     * Built in initData with the pattern "yyyy/MM/dd", the same slash layout the date dialog
     * builds, and used only there to compare and measure the picked dates.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Picked range from the date dialog, in "yyyy/MM/dd" form; it is read for requests, chart
     * choice and navigation only while isPickDate is true.
     */
    private String mPickStartDate;
    private String mPickEndDate;
    /**
     * Scrolled window moved by the radio buttons and arrows; both ends always shift together, so
     * the window keeps the length the last radio choice gave it.
     */
    private String mScrolledStartDate;
    private String mScrolledEndDate;
    /**
     * Set once in initView; the next arrow refuses to move once the window's end equals it, and
     * every radio change resets the window's end to it.
     */
    private String mTodayDateStr;
    private int mScreenWidth;
    /**
     * Range option: 0 is a single day shown as a bar chart, 1 is a week and 2 is a month, both
     * shown as a line chart. It starts at 2, which matches the 30-day window initView sets.
     */
    private int mSelectedDateOption = 2;

    /**
     * Sent as "areaId" with every statistics request; it comes from mSiteList at
     * mSelectSitePosition, where index 0 is the "全部" entry inserted without an id.
     */
    private String mSelectedAreaId;
    /**
     * Area list from the server with the extra "全部" entry at index 0, so server entries sit one
     * place later than in the response.
     */
    private List<SiteBean> mSiteList;
    /**
     * Wheel index into mSiteList; the wheel listener writes it and the confirm button reads it,
     * and it also sets where the wheel starts the next time the dialog opens.
     */
    private int mSelectSitePosition;
    private List<AreaBean> mAreaList;
    /**
     * Working values of the six date wheels, kept as strings of plain numbers; showSelectDate
     * resets them to today each time it opens.
     */
    private String mStartYear;
    private String mStartMonth;
    private String mStartDay;
    private String mEndYear;
    private String mEndMonth;
    private String mEndDay;
    private String mSelectedArea;
    private List<AreaBean> mCitysList;
    private WheelView mAreaWv;

    /**
     * Per-category counts for the single-day bar chart, in the order alarm, fault, risk, which is
     * the order the bar axis formatter labels as 0, 1 and 2.
     */
    private List<StaChartDataListBean> mHistogram;
    private LineXYMarkerView mBarXYMarkerView;
    /**
     * Last successful results of the headline and chart requests, passed as they are to the export
     * screen; each stays null until its first successful response.
     */
    private StabyDateBean mStabyDateBean;
    private StaChartMiddleBean mStaChartMiddleBean;
    /**
     * Starts as an empty list, not null, because the line chart's x-axis formatter reads its size
     * before any data has arrived.
     */
    private List<StaChartDataListBean> mAlarmLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mFaultLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mRiskLineChart = new ArrayList<>();
    private LineXYMarkerView mLineXYMarkerView;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    private List<StaChartDataListBean> mPieChartLabelOneList;
    private ArrayList<StaChartDataListBean> mPieChartLabelTwoList;
    private ArrayList<StaChartDataListBean> mPieChartLabelThreeList;
    private StaPieDataBean mStaPieDataBean;
    private List<String> mColorOneList;
    /**
     * True while a picked range is shown; it switches requests, chart choice, the alarm list
     * arguments and the export arguments to mPickStartDate and mPickEndDate.
     */
    private boolean isPickDate;
    private int mBottomDialogSelectedPosition;
    private int mBottomDialogStep;
    /**
     * Project id for which the default area was last set; it is null until the first successful
     * area load, and a change in it resets the area choice.
     */
    private String mLastProjectId;

    @Override
    protected void initView(View view) {
        // Both values are read from ShareUtils, so they must have been stored there before this
        // fragment is built. A missing screen width would shrink the pie charts' side offset.
        mScreenWidth = ShareUtils.getInt("screenWidth");
        int statusBarHeight = ShareUtils.getInt("statusBarHeight");
        // The title bar is pushed down by the status bar height, and the scroll view by that plus
        // 45dp, so the content starts below both bars.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScrollView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(mContext,45) + statusBarHeight;
        mScrollView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mTitleBarLl.getLayoutParams();
        layoutParams1.topMargin = statusBarHeight;
        mTitleBarLl.setLayoutParams(layoutParams1);
        setXui(mLlOne, mLlTwo, mLlThree, mLlFour, mLlFive, mLlSix);
        //单区域
        if (!ShareUtils.getIBoolean("isSingleArea")){
            Drawable drawable = getResources().getDrawable(R.drawable.black_down_arrow,null);
            drawable.setBounds(0,0,DisplayUtil.dip2px(mContext,8),DisplayUtil.dip2px(mContext,5));
            mSelectArea.setCompoundDrawables(null,null,drawable,null);
        }
        // The charts and label lists are configured before any request can answer, because the
        // response callbacks only replace data and expect styling, markers and adapters to exist.
        initBarChart(mBarChart);
        initLineChart(mLineChart);
        initPieChart(mPieChartOne);
        initPieChart(mPieChartTwo);
        initPieChart(mPieChartThree);
        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();

        // The first window runs from 30 days before today to today, the same window the month
        // option produces, so the screen opens consistent with mSelectedDateOption = 2.
        String dateStr = YJUtils.getTodayDateStr();
        mScrolledEndDate = mTodayDateStr = dateStr;
        mScrolledStartDate = YJUtils.getOffsetDateStr(dateStr, -30);
        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
    }

    private void initPieChartLabalOneRv() {
        // The adapter is handed this list once; later responses clear it and refill it in place
        // before notifyDataSetChanged, so replacing the field with a new list would leave the
        // adapter on the old one.
        mPieChartLabelOneRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPieChartLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelOneAdapter.setData(mPieChartLabelOneList);
        // Each label list gets its own position number, 1, 2 or 3, and its own item spacing of 22,
        // 11 and 5 dp.
        mPieChartLabelOneAdapter.setLabelPosition(1);
        mPieChartLabelOneRv.addItemDecoration(new LabelSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 22)));
        mPieChartLabelOneRv.setAdapter(mPieChartLabelOneAdapter);
    }

    private void initPieChartLabalTwoRv() {
        mPieChartLabelTwoRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPieChartLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelTwoAdapter.setData(mPieChartLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mPieChartLabelTwoRv.addItemDecoration(new LabelSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 11)));
        mPieChartLabelTwoRv.setAdapter(mPieChartLabelTwoAdapter);
    }

    private void initPieChartLabalThreeRv() {
        mPieChartLabelThreeRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPieChartLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelThreeAdapter.setData(mPieChartLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mPieChartLabelThreeRv.addItemDecoration(new LabelSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 5)));
        mPieChartLabelThreeRv.setAdapter(mPieChartLabelThreeAdapter);
    }

    private void setXui(IXUILayout... iuxLayouts) {
        // Gives each card a 4dp corner radius, a 4dp shadow and a shadow alpha of 0.5; layouts are
        // handled in the order passed.
        for (int i = 0; i < iuxLayouts.length; i++) {
            iuxLayouts[i].setRadiusAndShadow(DisplayUtil.dp2px(getContext(), 4), DisplayUtil.dp2px(getContext(), 4), 0.5f);
        }
    }

    @Override
    protected void onVisible() {
        // Becoming visible and resuming both reload the area list and all three statistics. This
        // refresh uses whatever area id is held now and does not wait for the area response.
        super.onVisible();
        getAreaByProject();
        refreshData();
    }

    @Override
    public void onResume() {
        // Same pair as onVisible. When both fire, the four requests go out twice, and each late
        // response simply redraws with its own result.
        super.onResume();
        getAreaByProject();
        refreshData();
    }

    private void setDefaultArea() {
        //是否切换了项目
        KLog.e(mLastProjectId + "==============" + ShareUtils.getString("projectId"));
        // The selection resets when no project has been seen yet or the stored project id differs.
        // The first entry, "全部", is then chosen but labelled with the project name. When the
        // project is unchanged, the user's earlier area choice is kept.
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

    //界面刷新
    private void refreshData() {
        // The three requests share getDateReqParams and are not ordered: responses can land in any
        // order, and each one writes only its own fields and views.
        getStaByDate();
        getMiddleChartData();
        getPieChartData();
    }

    //查询报警、故障、隐患图表
    private void getMiddleChartData() {
        // A null body or any failure while drawing throws inside the try and ends in
        // showException, like a network failure.
        ReqUtils.getService().getLineChartSta(getDateReqParams())
                .enqueue(new Callback<EntityObject<StaChartMiddleBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<StaChartMiddleBean>> call, Response<EntityObject<StaChartMiddleBean>> response) {
                        try {
                            EntityObject<StaChartMiddleBean> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                mStaChartMiddleBean = entityObject.getResult();
                                // The chart type mirrors the visibility choices elsewhere. A
                                // picked range of one day, or day mode while scrolling, draws the
                                // bar chart; any other case draws the line chart.
                                if (isPickDate == true) {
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
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<StaChartMiddleBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    private void handleBarChartData() {
        // Only the bar chart is updated; the stored line lists keep their last values, so the line
        // chart's axis labels still come from the last multi-day response.
        mHistogram = mStaChartMiddleBean.getHistogram();
        KLog.e(new Gson().toJson(mHistogram));
        setBarChartData(mBarChart, mHistogram);
    }

    private void handleLineChartData() {
        StaChartMiddleBean.LineChartBean lineChart = mStaChartMiddleBean.getLineChart();
        // The three lists are kept in fields because the x-axis formatter built in initLineChart
        // reads mAlarmLineChart by index to label each day.
        mAlarmLineChart = lineChart.getAlarmLinChart();
        mFaultLineChart = lineChart.getFaultLinChart();
        mRiskLineChart = lineChart.getRiskLinChart();
        setLineChartData(mLineChart, mAlarmLineChart, mFaultLineChart, mRiskLineChart);
    }

    //查询报警、故障、隐患统计
    private void getStaByDate() {
        ReqUtils.getService().getStaByDate(getDateReqParams())
                .enqueue(new Callback<EntityObject<StabyDateBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<StabyDateBean>> call, Response<EntityObject<StabyDateBean>> response) {
                        // Unlike the other two requests, a failure while reading or showing this
                        // body is dropped without showException; only a network failure reports.
                        try {
                            EntityObject<StabyDateBean> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                mStabyDateBean = entityObject.getResult();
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

    private void setTopStaData() {
        // The "" prefix turns each numeric count into a String for setText.
        mTotalDeviceCounts.setText("" + mStabyDateBean.getTotalDevice());
        mTotalAlarmCounts.setText("" + mStabyDateBean.getAlarmDevice());
        mTotalBreakdownCounts.setText("" + mStabyDateBean.getFaultDevice());
        mTotalHiddendangerCounts.setText("" + mStabyDateBean.getTotalRisk());
        String avgProcessTime = mStabyDateBean.getAvgProcessTime();
        // With no average time, both the confirmation percentage and the time fall back to zero
        // values instead of reading the bean.
        if (avgProcessTime == null) {
            mAlarmConfirmPer.setText("0%");
            // The fixed string has no 时, 分 or 秒 characters, so generateTimeText adds no spans and
            // the text shows unchanged.
            mAvgProcessTime.setText(generateTimeText(String.format("%s:%s:%s", "00", "00", "00")));
        } else {
            mAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());
            // The value is seconds, rounded to a whole number and split by integer division. For
            // "3725.4" it rounds to 3725, hour = 3725 / 3600 = 1, minute = 125 / 60 = 2, second =
            // 125 % 60 = 5. A value that isn't numeric throws NumberFormatException here.
            long l = Math.round(Double.parseDouble(avgProcessTime));
            String hour = "" + l / 3600;
            String minute = "" + l % 3600 / 60;
            String second = "" + l % 3600 % 60;

            // Each part goes through YJUtils.doubleDateNumber before joining. The hour is not
            // capped at 24, so long averages show as large hour counts.
            String formatTime = String.format("%s:%s:%s",
                    YJUtils.doubleDateNumber(hour),
                    YJUtils.doubleDateNumber(minute),
                    YJUtils.doubleDateNumber(second));
            mAvgProcessTime.setText(formatTime);
        }
    }

    public Map<String, String> getDateReqParams() {
        String startDate;
        String endDate;
        // The picked range wins whenever it is shown. Slashes become dots because "-" is kept as
        // the separator between the two dates in "date".
        if (!isPickDate) {
            startDate = mScrolledStartDate.replace("/", ".");
            endDate = mScrolledEndDate.replace("/", ".");
        } else {
            startDate = mPickStartDate.replace("/", ".");
            endDate = mPickEndDate.replace("/", ".");
        }

        Map<String, String> params = new HashMap<>();
        params.put("areaId", mSelectedAreaId);
        // For a window stored as "yyyy/MM/dd" the value reads "yyyy.MM.dd-yyyy.MM.dd"; a single
        // day sends the same date on both sides.
        params.put("date", String.format("%s-%s", startDate, endDate));
        return params;
    }

    private void getPieChartData() {
        ReqUtils.getService().getPieChartSta(getDateReqParams())
                .enqueue(new Callback<EntityObject<StaPieDataBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<StaPieDataBean>> call, Response<EntityObject<StaPieDataBean>> response) {
                        try {
                            EntityObject<StaPieDataBean> valueObject = response.body();
                            if (CodeUtils.isSuccess(valueObject.getCode())) {
                                mStaPieDataBean = valueObject.getResult();
                                // The three lists feed the first, second and third pie and label
                                // list in that order; a null list throws and falls to
                                // showException.
                                List<StaChartDataListBean> alarmTypeScale = mStaPieDataBean.getAlarmTypeScale();//第一个饼图
                                List<StaChartDataListBean> confirmTimeScale = mStaPieDataBean.getConfirmTimeScale();//第二个饼图
                                List<StaChartDataListBean> deviceTypeScale = mStaPieDataBean.getDeviceTypeScale();//第三个饼图
                                // Each label list is cleared and refilled in place, because its
                                // adapter holds this same list object.
                                mPieChartLabelOneList.clear();
                                // One colour string per alarm-type entry, chosen by its content:
                                // "火警" and "误报" each get their own colour and any other content
                                // gets a third. The list is rebuilt before setPieChartData is
                                // first called below, because that method reads it on every call.
                                mColorOneList = new ArrayList<>();
                                for (int i = 0; i < alarmTypeScale.size(); i++) {
                                    String content = alarmTypeScale.get(i).getContent();
                                    if ("火警".equals(content)) {
                                        mColorOneList.add("#FF5242");
                                    } else if ("误报".equals(content)) {
                                        mColorOneList.add("#FFB9B5");
                                    } else {
                                        mColorOneList.add("#FE9800");
                                    }
                                }

                                // The adapter receives the colours as an array in the same index
                                // order as the label list, so label i and slice i share a colour.
                                String[] params = new String[mColorOneList.size()];
                                mColorOneList.toArray(params);
                                mPieChartLabelOneAdapter.setColorOne(params);
                                //设置饼图1的数据
                                mPieChartLabelOneList.addAll(alarmTypeScale);
                                mPieChartLabelOneAdapter.notifyDataSetChanged();
                                //设置饼图2的数据
                                mPieChartLabelTwoList.clear();
                                mPieChartLabelTwoList.addAll(confirmTimeScale);
                                mPieChartLabelTwoAdapter.notifyDataSetChanged();
                                //设置饼图3的数据
                                mPieChartLabelThreeList.clear();
                                // An empty device-type list gets one "暂无" entry, so its label list
                                // shows a row and the pie still has an entry. The entry is added
                                // to the server's list itself.
                                if (deviceTypeScale.isEmpty()) {
                                    deviceTypeScale.add(new StaChartDataListBean("暂无"));
                                }
                                mPieChartLabelThreeList.addAll(deviceTypeScale);
                                mPieChartLabelThreeAdapter.notifyDataSetChanged();
                                //渲染饼图
                                setPieChartData(0, mPieChartOne, alarmTypeScale);
                                setPieChartData(1, mPieChartTwo, confirmTimeScale);
                                KLog.e(new Gson().toJson(deviceTypeScale));
                                setPieChartData(2, mPieChartThree, deviceTypeScale);
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<StaPieDataBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // The pattern follows the slash format built by the date dialog and by
        // YJUtils.getTodayDateStr, since both are parsed with it in showSelectDate.
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    @Override
    protected void initEvent() {
        mDateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option resets the window to end today. Day mode starts and ends today, week
                // starts 6 days earlier for seven days counted inclusively, and month starts 30
                // days earlier. Day mode shows the bar chart and the others show the line chart.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.day_rb:
                        mSelectedDateOption = 0;
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = mTodayDateStr;
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                    case R.id.week_rb:
                        mSelectedDateOption = 1;
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -6);
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                    case R.id.month_rb:
                        mSelectedDateOption = 2;
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        mScrolledEndDate = mTodayDateStr;
                        mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -30);
                        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                        break;
                }
                // While a picked range is shown it stays in force: the radio change has updated
                // the scrolled window, but the chart type and the requests still follow the picked
                // range.
                if (isPickDate) {
                    boolean oneDay = mPickStartDate.equals(mPickEndDate);
                    mBarChart.setVisibility(oneDay ? View.VISIBLE : View.GONE);
                    mLineChart.setVisibility(oneDay ? View.GONE : View.VISIBLE);
                }
                refreshData();
            }
        });
    }

    //折线图
    private void initLineChart(LineChart lineChart) {
        // Touch stays on so the marker can show on tap, while drag, scale and pinch are off, so
        // the chart cannot be panned or zoomed.
        lineChart.getDescription().setEnabled(false);//描述设置

        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setNoDataText("暂无数据~");
        lineChart.setNoDataTextColor(Color.parseColor("#333333"));

        lineChart.setBackgroundColor(Color.WHITE);

        lineChart.animateX(1000);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setXEntrySpace(30f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        //设置横坐标
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置在底部
        //设置左纵坐标
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());//Y轴颜色
        // Both y-axes are fixed at a maximum of 30, so daily counts above 30 are clipped at the
        // top rather than rescaling the axis.
        leftAxis.setAxisMaximum(30f);//Y轴最大值
        leftAxis.setSpaceTop(15);//距离顶端距离
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置虚线
        leftAxis.setLabelCount(3,false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setGranularityEnabled(true);
        // X values are list indexes. Each index reads the matching alarm entry's content, splits
        // it on "-" and keeps the second and third parts. Content shaped like "yyyy-MM-dd" shows
        // as "MM.dd"; an index outside the list shows an empty label.
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int position = (int) value;
                if (position >= 0 && position < mAlarmLineChart.size()) {
                    String content = mAlarmLineChart.get(position).getContent();
                    String[] split = content.split("-");
                    String dayOfMonth = split[1] + "." + split[2];
                    return dayOfMonth;
                } else {
                    return "";
                }
            }
        };
        xAxis.setValueFormatter(valueFormatter);

        //右纵坐标
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTextColor(ColorTemplate.getHoloBlue());//Y轴颜色
        rightAxis.setAxisMaximum(30f);//Y轴最大值
        rightAxis.setAxisMinimum(0);
        rightAxis.setSpaceTop(15);//距离顶端距离
        rightAxis.setLabelCount(3,false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGranularityEnabled(true);
        lineChart.getAxisRight().setEnabled(false);
        // The marker shares the axis formatter, so its header for a point matches the date label
        // under that point.
        mLineXYMarkerView = new LineXYMarkerView(mContext, valueFormatter);
        mLineXYMarkerView.setChartView(lineChart);
        lineChart.setMarker(mLineXYMarkerView);
    }

    //折线图
    private void setLineChartData(LineChart lineChart, List<StaChartDataListBean> alarmLineChart,
                                  List<StaChartDataListBean> faultLineChart, List<StaChartDataListBean> riskLineChart) {
        // Each series is keyed by list index, so the three lists line up day by day only when the
        // server returns them in the same day order. The series name is attached to every point as
        // its entry data.
        ArrayList<Entry> alarmValues = new ArrayList<>();
        int alarmSize = alarmLineChart.size();
        for (int i = 0; i < alarmSize; i++) {
            Entry entry = new Entry(i, alarmLineChart.get(i).getCount());
            entry.setData("预警");
            alarmValues.add(entry);
        }
        ArrayList<Entry> faultValues = new ArrayList<>();
        int faultSize = faultLineChart.size();
        for (int i = 0; i < faultSize; i++) {
            Entry entry = new Entry(i, faultLineChart.get(i).getCount());
            entry.setData("故障");
            faultValues.add(entry);
        }
        ArrayList<Entry> riskValues = new ArrayList<>();
        int riskSize = riskLineChart.size();
        for (int i = 0; i < riskSize; i++) {
            Entry entry = new Entry(i, riskLineChart.get(i).getCount());
            entry.setData("隐患");
            riskValues.add(entry);
        }

        // Once a chart holds data, the three existing sets are reused with new values, which keeps
        // their styling. This relies on the set order built below: 0 alarm, 1 fault, 2 risk.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet alarmSet1 = (LineDataSet) lineChart.getData()
                    .getDataSetByIndex(0);
            LineDataSet faultSet1 = (LineDataSet) lineChart.getData()
                    .getDataSetByIndex(1);
            LineDataSet riskSet1 = (LineDataSet) lineChart.getData()
                    .getDataSetByIndex(2);
            alarmSet1.setValues(alarmValues);
            faultSet1.setValues(faultValues);
            riskSet1.setValues(riskValues);

            // Both notifications are needed: the data object recomputes its min and max, then the
            // chart recalculates its axes, before invalidate redraws.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

        } else {

            //创建一个数据集,并给它一个类型
            //第一条线
            LineDataSet set1 = new LineDataSet(alarmValues, "预警");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);//依赖左Y轴
            set1.setColor(Color.parseColor("#EF362B"));//线的颜色
            set1.setCircleColor(Color.parseColor("#eeeeee"));//圆点颜色
            set1.setValueTextColor(Color.parseColor("#EF362B"));
            set1.setLineWidth(2f);//设置线宽
            set1.setCircleRadius(3.5f);//设置焦点圆心的大小
            set1.setFillAlpha(65);//透明度
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(true);
            set1.setCircleHoleColor(Color.parseColor("#EF362B"));
            set1.setCircleHoleRadius(2f);
            // 第二条线
            LineDataSet set2 = new LineDataSet(faultValues, "故障");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);//依赖右Y轴
            set2.setColor(Color.parseColor("#FF7003"));//线的颜色
            set2.setCircleColor(Color.parseColor("#eeeeee"));//圆点颜色
            set2.setValueTextColor(Color.parseColor("#FF7003"));
            set2.setLineWidth(2f);//设置线宽
            set2.setCircleRadius(3.5f);//设置焦点圆心的大小
            set2.setFillAlpha(65);//透明度
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(true);//是否在点上绘制原点
            set2.setCircleHoleColor(Color.parseColor("#FF7003"));
            set2.setCircleHoleRadius(2f);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            LineDataSet set3 = new LineDataSet(riskValues, "隐患");
            set3.setAxisDependency(YAxis.AxisDependency.RIGHT);//依赖右Y轴
            set3.setColor(Color.parseColor("#FFBF00"));//线的颜色
            set3.setCircleColor(Color.parseColor("#eeeeee"));//圆点颜色
            set3.setValueTextColor(Color.parseColor("#FFBF00"));
            set3.setLineWidth(2f);//设置线宽
            set3.setCircleRadius(3.5f);//设置焦点圆心的大小
            set3.setFillAlpha(65);//透明度
            set3.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
            set3.setDrawCircleHole(true);//是否在点上绘制原点
            set3.setCircleHoleColor(Color.parseColor("#FFBF00"));
            set3.setCircleHoleRadius(2f);
            set3.setHighLightColor(Color.rgb(244, 117, 117));
            LineData lineData = new LineData(set1, set2, set3);
            // A value text size of 0 hides the number at each point; counts show only through the
            // marker.
            lineData.setValueTextSize(0f);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
        // The marker gets all three lists on both paths, so a tapped index can be looked up in
        // each series.
        mLineXYMarkerView.setList(alarmLineChart, faultLineChart, riskLineChart);
    }

    //柱状图
    private void initBarChart(BarChart barChart) {
        // Touch is off, so taps do not highlight bars and the marker attached below has no tap to
        // show for.
        barChart.setTouchEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setNoDataText("暂无数据~");
        barChart.setNoDataTextColor(Color.parseColor("#333333"));
        barChart.setDrawGridBackground(false);

        //底部轴
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String position = "";
                if (value == 0){
                    position = "预警";
                }else if (value == 1){
                    position = "故障";
                }else {
                    position = "隐患";
                }
                return position;
            }
        };
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(3);
        xAxis.setValueFormatter(valueFormatter);

        barChart.getAxisRight().setEnabled(false);
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // A form size of 0, together with the empty data-set label in setBarChartData, leaves the
        // legend with no visible box.
        l.setFormSize(0f);//大小
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        mBarXYMarkerView = new LineXYMarkerView(mContext, valueFormatter);
        mBarXYMarkerView.setChartView(barChart);
        barChart.setMarker(mBarXYMarkerView);
    }

    private void setBarChartData(BarChart barChart, List<StaChartDataListBean> staChartDataListBeans) {
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ""+(int)value;
            }
        };

        YAxis leftAxis = barChart.getAxisLeft();
        // The number of left-axis labels equals the largest count, with a floor of 1. For counts
        // 3, 7 and 2, seven labels are requested, and the integer formatter turns each into a
        // whole number such as "4".
        int maxCount = 1;
        for (int i = 0;i < staChartDataListBeans.size();i++) {
            int count = staChartDataListBeans.get(i).getCount();
            if (count > maxCount){
                maxCount = count;
            }
        }
        leftAxis.setLabelCount(maxCount,false);
        leftAxis.setValueFormatter(formatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置虚线
        leftAxis.setSpaceTop(15);//距离顶端距离
        // The axis starts at 0 so bar heights compare from zero; the top gets 15% of space above
        // the largest bar.
        leftAxis.setAxisMinimum(0f);

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < staChartDataListBeans.size(); i++) {
            float val = staChartDataListBeans.get(i).getCount();
            values.add(new BarEntry(i,val));
        }


        // A chart that already holds data keeps its data set and its gradient colours, and only
        // the values are replaced. Otherwise a new set is built.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            //颜色
            int yellow = Color.parseColor("#F34235");
            int red = Color.parseColor("#FF7003");
            int blue = Color.parseColor("#FFAA00");
            int yellowEnd = Color.parseColor("#F34235");
            int redEnd = Color.parseColor("#FF7003");
            int blueEnd = Color.parseColor("#FFAA00");

            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(yellow,yellowEnd));
            gradientColors.add(new GradientColor(red,redEnd));
            gradientColors.add(new GradientColor(blue,blueEnd));
            set1.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Bar tops show whole counts followed by "次", so 5.0 prints as "5次".
                    return ""+(int) value+"次";
                }
            });
            data.setBarWidth(0.3f);
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    //PieChart
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        // The right offset makes room for the legend. Screen width minus 52dp, divided by 7, is
        // turned from px into dp because setExtraOffsets takes dp. If 52dp comes to 156 px on a
        // 1080 px screen, (1080 - 156) / 7 = 132 px goes in as its dp size.
        int width = (mScreenWidth - DisplayUtil.dip2px(mContext, 52))/7;
        pieChart.setExtraOffsets(0, 0, DisplayUtil.px2dip(mContext, width), 0);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);//设置饼图中间可以有一个洞
        pieChart.setHoleColor(Color.WHITE);//设置洞的颜色
        // The hole takes 75% of the radius, so slices form a thin ring with the total drawn in the
        // centre.
        pieChart.setHoleRadius(75);//洞的大小
        pieChart.setDrawCenterText(true);//绘制中间文字

        //饼图开始绘制的角度
        pieChart.setRotationAngle(0);//开始旋转的角度
        pieChart.setRotationEnabled(false);//设置旋转的角度是否开启
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setNoDataText("暂无数据~");
        pieChart.setNoDataTextColor(Color.parseColor("#333333"));

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setMaxSizePercent(100f);
        l.setYOffset(0f);

        // Slice labels are transparent and setPieChartData also makes value text transparent, so
        // nothing is drawn on the ring; names and shares come from the label lists.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        pieChart.setEntryLabelTextSize(12f);
    }

    private void setPieChartData(int sign, PieChart pieChart, List<StaChartDataListBean> staChartDataListBeans) {
        ArrayList<PieEntry> values = new ArrayList<>();
        // The centre shows the sum of all counts. The label "占位符" and the icon given to each entry
        // are not drawn, because icons are turned off and label text is transparent.
        int sum = 0;
        for (int i = 0; i < staChartDataListBeans.size(); i++) {
            StaChartDataListBean staChartDataListBean = staChartDataListBeans.get(i);
            String content = staChartDataListBean.getContent();
            int count = staChartDataListBean.getCount();
            sum += count;
            values.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }
        pieChart.setCenterText(generateCenterSpannableText("" + sum));
        // With a zero sum, a grey transparent circle at 98% of the radius stands in as an empty
        // ring. Otherwise that circle is made fully transparent at 51%, inside the 75% hole, where
        // it can't be seen.
        if (sum == 0){
            pieChart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            pieChart.setTransparentCircleRadius(98f);
        }else {
            pieChart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            pieChart.setTransparentCircleRadius(51f);
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);//设置个饼状图之间的距离
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);//选中态增加的距离

        // mColorOneList is built in getPieChartData and holds one colour per alarm-type entry.
        // This array reads all its elements on every call, whatever the sign.
        Integer[] colors = new Integer[mColorOneList.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(mColorOneList.get(i));
        }

        Integer[] colors2 = {
                Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")
        };

        Integer[] colors3 = {
                Color.parseColor("#E85655"), Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"),
                Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")
        };

        // MPAndroidChart repeats a colour list by index modulo its size, so six device types with
        // the four-colour set 2 would reuse its first two colours. A sign other than 0, 1 or 2
        // keeps the data set's default colours.
        switch (sign) {
            case 0:
                dataSet.setColors(Arrays.asList(colors));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(colors2));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(colors3));
                break;
        }

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart)); //百分比格式
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(data);
        // Clears any slice highlighted by an earlier tap, because that index may no longer exist
        // in the new data.
        pieChart.highlightValues(null);//清除高亮
        pieChart.invalidate();//刷新
    }

    @OnClick({R.id.date_previous, R.id.date_next, R.id.date_picker, R.id.select_area, R.id.to_alarm_list, R.id.export_pic_share, R.id.picked_date_view_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_previous:
                handlePreScroll();
                break;
            case R.id.date_next:
                handleNextScroll();
                break;
            case R.id.date_picker:
                showSelectDate();
                break;
            // Single-area projects ignore the tap, matching initView, which shows the arrow only
            // for multi-area projects.
            case R.id.select_area:
                //单区域
                if (!ShareUtils.getIBoolean("isSingleArea"))
                    selectSite();
                break;
            case R.id.export_pic_share:
                handleToExport();
                break;
            case R.id.picked_date_view_close:
                // Leaving the picked range returns to the scrolled window as it was before the
                // pick, and the chart type follows the range option again.
                isPickDate = false;
                mPickedDateRl.setVisibility(View.GONE);
                if (mSelectedDateOption == 0) {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                } else {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                }
                refreshData();
                break;
            case R.id.to_alarm_list:
                // The picked range is used while it is shown, otherwise the scrolled window, with
                // slashes turned into dashes.
                Bundle args = new Bundle();
                args.putString("beginTime", (isPickDate ? mPickStartDate : mScrolledStartDate).replace("/","-"));
                args.putString("endTime", (isPickDate ? mPickEndDate : mScrolledEndDate).replace("/","-"));
                skipActivity(DataAlarmListActivity.class, args);
                break;

        }
    }

    private void getAreaByProject() {
        Map<String, String> params = new HashMap<>();
        // The project id comes from ShareUtils on each call, which is how a project switch made
        // elsewhere is noticed on the next resume.
        params.put("projectId", ShareUtils.getString("projectId"));
        ReqUtils.getService().getAreasByProject(params)
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            EntityObject<List<SiteBean>> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                mSiteList = entityObject.getResult();
                                // The "全部" entry is inserted at index 0 with only its name set, so
                                // the area indexes used by the selector and setDefaultArea include
                                // it.
                                SiteBean siteBean = new SiteBean();
                                siteBean.setName("全部");
                                mSiteList.add(0,siteBean);
                                // The old id is read before setDefaultArea may overwrite it.
                                // Statistics are refreshed again only when a known project changed
                                // to another; on the first load the refresh from onVisible or
                                // onResume is the only one.
                                String lastProjectId = mLastProjectId;
                                setDefaultArea();
                                if (lastProjectId != null && !lastProjectId.equals(mLastProjectId)) {
                                    refreshData();
                                }
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                        showException();
                    }
                });
    }

    private void handleToExport() {
        Bundle args = new Bundle();
        // The area is passed as the text shown, which for index 0 is the project name, not "全部".
        // The dates keep their slash form, unlike the request and alarm list formats.
        args.putString("area", mSelectArea.getText().toString().trim());
        if (!isPickDate) {
            args.putString("startDate", mScrolledStartDate);
            args.putString("endDate", mScrolledEndDate);
        } else {
            args.putString("startDate", mPickStartDate);
            args.putString("endDate", mPickEndDate);
        }
        // Each bean is whatever the last successful response stored, so it can lag behind a window
        // change whose requests have not yet answered, and it is null before any success.
        args.putSerializable("stabyDateBean", mStabyDateBean);
        args.putSerializable("staChartMiddleBean", mStaChartMiddleBean);
        args.putSerializable("staPieDataBean", mStaPieDataBean);
        skipActivity(DataExportActivity.class, args);
    }

    /**
     * Both ends move by the same count, so the window keeps its length. The steps are 1 day, 7
     * days or 30 days by option, and there is no lower limit.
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
        // The label is updated and a fresh request set goes out on every press; there is no check
        // against a picked range, so the requests still use the picked dates while one is shown.
        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
        refreshData();
    }

    private void handleNextScroll() {
        // Forward moves stop once the window's end equals today, which happens right after any
        // radio change. Otherwise both ends step forward by 1, 7 or 30 days, like handlePreScroll
        // in reverse.
        if (mScrolledEndDate.equals(mTodayDateStr)) {
            showInfo("不能查看未来");
            return;
        }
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

    private SpannableString generateCenterSpannableText(String sum) {
        // The sum and a caption go on two lines. For "12", characters 0 to 2 are enlarged 2.5
        // times and bolded, and the grey text colour spans the whole string.
        SpannableString s = new SpannableString(sum + "\n" + "总预警次数");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, sum.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, sum.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    private SpannableString generateTimeText(String time) {
        SpannableString s = new SpannableString(time);
        // Only the first 时, 分 and 秒 in the text are shrunk to half size and greyed; text without
        // them comes back with no spans.
        if (time.contains("时")) {
            int hourStart = time.indexOf("时");
            s.setSpan(new RelativeSizeSpan(0.5f), hourStart, hourStart + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), hourStart, hourStart + 1, 0);
        }

        if (time.contains("分")) {
            int minuteStart = time.indexOf("分");
            s.setSpan(new RelativeSizeSpan(0.5f), minuteStart, minuteStart + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), minuteStart, minuteStart + 1, 0);
        }

        if (time.contains("秒")) {
            int secondStart = time.indexOf("秒");
            s.setSpan(new RelativeSizeSpan(0.5f), secondStart, secondStart + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), secondStart, secondStart + 1, 0);
        }
        return s;
    }

    private void setScrolledResultDate(String startDate, String endDate) {
        try {
            String showDate;
            // A range drops the first five characters of each date. For the "yyyy/MM/dd" form that
            // removes the year and its slash and shows "MM/dd-MM/dd". A single day shows the full
            // date; a string too short to cut is logged and the label keeps its old text.
            if (!startDate.equals(endDate)) {
                showDate = startDate.substring(5, startDate.length()) + "-" + endDate.substring(5, endDate.length());
            } else {
                showDate = startDate;
            }
            mSelectedDateTv.setText(showDate);
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    //选择区域
    private void selectSite() {
        // With no area list yet, for example before the area request succeeds, the dialog does not
        // open and only an info message shows.
        if (mSiteList == null) {
            showInfo("暂无项目");
            return;
        }
        View areaView = LayoutInflater.from(mContext).inflate(R.layout.select_site_dialog, null);
        TextView cancel = areaView.findViewById(R.id.cancel);
        TextView sure = areaView.findViewById(R.id.sure);
        WheelView wheelView = areaView.findViewById(R.id.wv);
        TextView dialogTitle = areaView.findViewById(R.id.dialog_title);
        dialogTitle.setText(ShareUtils.getString("projectName"));

        wheelView.setTextSize(20);//内容字体大小
        wheelView.setDividerColor(Color.parseColor("#e5e5e5"));//分割线颜色
        wheelView.setCyclic(false);//不循环滑动
        // The wheel opens at the last chosen index, and every scroll writes mSelectSitePosition
        // straight away, before the user confirms.
        wheelView.setCurrentItem(mSelectSitePosition);//初始化时显示的数据
        List<String> result = new ArrayList<>();
        for (int i = 0; i < mSiteList.size(); i++) {
            result.add(mSiteList.get(i).getName());
        }
        wheelView.setAdapter(new ArrayWheelAdapter(result));

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mSelectSitePosition = index;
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
                // Index 0 is labelled with the project name, not the "全部" text the wheel shows;
                // other indexes use the site's name.
                if (mSelectSitePosition == 0) {
                    mSelectArea.setText(ShareUtils.getString("projectName"));
                } else {
                    mSelectArea.setText(result.get(mSelectSitePosition));
                }
                mSelectedAreaId = mSiteList.get(mSelectSitePosition).getId();
                refreshData();
                dismissBottomDialog();
            }
        });
        showBottomDialog(areaView);
    }

    private void showSelectDate() {
        View pickerView = LayoutInflater.from(mContext).inflate(R.layout.periods_of_date_dialog, null);

        WheelView startYearWv = pickerView.findViewById(R.id.start_year_wv);
        WheelView startMonthWv = pickerView.findViewById(R.id.start_month_wv);
        WheelView startDayWv = pickerView.findViewById(R.id.start_day_wv);
        WheelView endYearWv = pickerView.findViewById(R.id.end_year_wv);
        WheelView endMonthWv = pickerView.findViewById(R.id.end_month_wv);
        WheelView endDayWv = pickerView.findViewById(R.id.end_day_wv);
        TextView cancel = pickerView.findViewById(R.id.cancel);
        TextView sure = pickerView.findViewById(R.id.sure);

        startYearWv.setCyclic(false);
        startMonthWv.setCyclic(false);
        startDayWv.setCyclic(false);
        endYearWv.setCyclic(false);
        endMonthWv.setCyclic(false);
        endDayWv.setCyclic(false);

        startYearWv.setDividerColor(Color.parseColor("#00ffffff"));
        startMonthWv.setDividerColor(Color.parseColor("#00ffffff"));
        startDayWv.setDividerColor(Color.parseColor("#00ffffff"));
        endYearWv.setDividerColor(Color.parseColor("#00ffffff"));
        endMonthWv.setDividerColor(Color.parseColor("#00ffffff"));
        endDayWv.setDividerColor(Color.parseColor("#00ffffff"));

        //数据源
        List<String> yearResult = new ArrayList<>();
        List<String> monthResult = new ArrayList<>();
        List<String> dayResult = new ArrayList<>();
        List<String> endDayListResult = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        // Six years are offered, from five years back to the current one. Both day lists start
        // with the current month's day count, and every wheel's working value starts at today.
        int begineYear = currentYear - 5;
        for (int i = begineYear; i < currentYear + 1; i++) {
            yearResult.add(i + "");
        }
        String currentDayStr;
        for (int i = 1; i <= 12; i++) {
            monthResult.add(i + "");
        }
        int monthPosition = currentMonth - 1;
        int monthDays = YJUtils.getMonthDayCounts(currentYear, currentMonth);
        for (int i = 1; i <= monthDays; i++) {
            currentDayStr = "" + i;
            dayResult.add(currentDayStr);
            endDayListResult.add(currentDayStr);
        }

        mStartYear = currentYear + "";
        mStartMonth = currentMonth + "";
        mStartDay = currentDay + "";

        mEndYear = currentYear + "";
        mEndMonth = currentMonth + "";
        mEndDay = currentDay + "";
        startYearWv.setAdapter(new ArrayWheelAdapter(yearResult));//设置显示的数据
        startYearWv.setCurrentItem(10);
        startYearWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartYear = yearResult.get(index);
                // A new start year refills the start-day list for the chosen month, so February
                // follows leap years. mStartDay is left as it was here.
                dayResult.clear();
                int days = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear),
                        Integer.parseInt(mStartMonth));
                for (int i = 1; i <= days; i++) {
                    dayResult.add("" + i);
                }
                startDayWv.setAdapter(new ArrayWheelAdapter(dayResult));//设置显示的数据
            }
        });

        startMonthWv.setAdapter(new ArrayWheelAdapter(monthResult));//设置显示的数据
        startMonthWv.setCurrentItem(monthPosition);//初始化时显示的数据
        startMonthWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartMonth = monthResult.get(index);
                dayResult.clear();
                int days = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear),
                        Integer.parseInt(mStartMonth));
                // A month change clamps the chosen day to that month's length. Day 31 picked
                // before switching to a 30-day month becomes 30, so the confirmed date stays
                // valid.
                mStartDay = Math.min(Integer.parseInt(mStartDay), days) + "";
                for (int i = 1; i <= days; i++) {
                    dayResult.add("" + i);
                }
                startDayWv.setAdapter(new ArrayWheelAdapter(dayResult));//设置显示的数据
            }
        });

        startDayWv.setAdapter(new ArrayWheelAdapter(dayResult));//设置显示的数据
        int dayPosition = currentDay - 1;
        startDayWv.setCurrentItem(dayPosition);//初始化时显示的数据
        startDayWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartDay = dayResult.get(index);
            }
        });

        endYearWv.setCurrentItem(10);
        endYearWv.setAdapter(new ArrayWheelAdapter(yearResult));//设置显示的数据
        endYearWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mEndYear = yearResult.get(index);
                endDayListResult.clear();
                int days = YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear),
                        Integer.parseInt(mEndMonth));
                for (int i = 1; i <= days; i++) {
                    endDayListResult.add("" + i);
                }
                endDayWv.setAdapter(new ArrayWheelAdapter(endDayListResult));//设置显示的数据
            }
        });

        endMonthWv.setAdapter(new ArrayWheelAdapter(monthResult));//设置显示的数据
        endMonthWv.setCurrentItem(monthPosition);//初始化时显示的数据
        endMonthWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The end wheels follow the same rules as the start wheels, using their own day
                // list, endDayListResult, so the two day wheels can show different month lengths.
                mEndMonth = monthResult.get(index);
                endDayListResult.clear();
                int days = YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear),
                        Integer.parseInt(mEndMonth));
                mEndDay = Math.min(Integer.parseInt(mEndDay), days) + "";
                for (int i = 1; i <= days; i++) {
                    endDayListResult.add("" + i);
                }
                endDayWv.setAdapter(new ArrayWheelAdapter(endDayListResult));//设置显示的数据
            }
        });

        endDayWv.setAdapter(new ArrayWheelAdapter(endDayListResult));//设置显示的数据
        endDayWv.setCurrentItem(dayPosition);//初始化时显示的数据
        endDayWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mEndDay = endDayListResult.get(index);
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
                String startTime = mStartYear + "/" +
                        YJUtils.doubleDateNumber(mStartMonth) + "/" +
                        YJUtils.doubleDateNumber(mStartDay);
                String endTime = mEndYear + "/" +
                        YJUtils.doubleDateNumber(mEndMonth) + "/" +
                        YJUtils.doubleDateNumber(mEndDay);
                // With slashes removed, the dates compare as yyyyMMdd integers. This orders them
                // correctly only when doubleDateNumber gives two-digit months and days.
                int start = Integer.parseInt(startTime.replace("/", ""));
                int end = Integer.parseInt(endTime.replace("/", ""));
                KLog.e(start + "<" + end);
                if (end < start) {
                    showInfo("结束时间不能小于开始时间");
                    return;
                }
                try {
                    // Today is parsed through the same pattern, so the check is by calendar day:
                    // an end date equal to today passes, and a later one is refused.
                    long unixTimeStamp = mSimpleDateFormat.parse(endTime).getTime();
                    long unixTimeStamp2 = mSimpleDateFormat.parse(YJUtils.getTodayDateStr()).getTime();
                    if (unixTimeStamp > unixTimeStamp2) {
                        showInfo("结束时间不能是未来");
                        return;
                    }

                    long startTimestamp = mSimpleDateFormat.parse(startTime).getTime() / 1000;
                    long endTimestamp = mSimpleDateFormat.parse(endTime).getTime() / 1000;
                    // Seconds between midnights. More than 61 days, 5270400 seconds, is refused. A
                    // gap of 1 to 6 days is refused, while 0 days is allowed and means a single
                    // day drawn as a bar chart.
                    long dValue = (endTimestamp - startTimestamp);
                    if (dValue > 86400 * 61) {
                        showInfo("时间跨度不能超过两个月");
                        return;
                    }
                    if (dValue < 86400 * 7 && endTimestamp != startTimestamp) {
                        showInfo("时间跨度不能小于一周");
                        return;
                    } else if (startTimestamp == endTimestamp){
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                    }else {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The same strings as startTime and endTime above are rebuilt for display and
                // storage; from here, requests and the alarm list use the picked range until the
                // close button clears it.
                startTime = String.format("%s/%s/%s", mStartYear, YJUtils.doubleDateNumber(mStartMonth), YJUtils.doubleDateNumber(mStartDay));
                endTime = String.format("%s/%s/%s", mEndYear, YJUtils.doubleDateNumber(mEndMonth), YJUtils.doubleDateNumber(mEndDay));
                mPickedDate.setText(startTime + "-" + endTime);
                mPickedDateRl.setVisibility(View.VISIBLE);
                mPickStartDate = startTime;
                mPickEndDate = endTime;
                isPickDate = true;
                dismissBottomDialog();
                refreshData();

            }
        });
        showBottomDialog(pickerView);
    }

    /**
     * Loading is driven by onVisible and onResume, so nothing needs to load here.
     */
    @Override
    protected void lazyLoadData() {
    }
}
