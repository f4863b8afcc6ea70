/*
 * Builds a read-only statistics report screen from serialized beans passed in the launching
 * intent, and can save that report as a JPEG image. initView reads the extras, picks either the
 * bar chart (start date equals end date) or the line chart, styles every chart and sets up three
 * label lists with their adapters. initData then fills the header numbers, the chosen chart and
 * the three pie charts with their label lists. The pie colour list built in initData must exist
 * before setPieChartData runs. The save button draws the llTest layout into a bitmap and writes it
 * to the public Pictures directory, and onDestroy releases that bitmap and the stream field.
 */
package com.valdario.firewall.activity.data;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.socks.library.KLog;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.StaChartDataListBean;
import com.valdario.firewall.bean.StaChartMiddleBean;
import com.valdario.firewall.bean.StaPieDataBean;
import com.valdario.firewall.bean.StabyDateBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.LineXYMarkerView;
import com.valdario.firewall.view.MyScrollView;
import com.valdario.firewall.view.spacedevider.LabelSpacesItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 数据导出
 */
@YJViewInject(contentViewId = R.layout.activity_data_export)
@Deprecated
public class DataExportActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.bottom_bar)
    XUIRelativeLayout mBottomBar;
    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.refuse)
    TextView mRefuse;
    /**
     * Bar chart source list, taken from the middle bean only when a single day is selected.
     */
    private List<StaChartDataListBean> mHistogram;
    private LineXYMarkerView mBarXYMarkerView;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    /**
     * Hex colour strings for the first pie chart, one per alarm-type entry and in the same order.
     * setPieChartData reads them for every chart, and the first label adapter gets them as an
     * array.
     */
    private List<String> mColorOneList;
    private LineXYMarkerView mLineXYMarkerView;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    @BindView(R.id.pie_chart_one)
    PieChart mPieChartOne;
    @BindView(R.id.pie_chart_two)
    PieChart mPieChartTwo;
    @BindView(R.id.pie_chart_three)
    PieChart mPieChartThree;
    private List<StaChartDataListBean> mPieChartLabelOneList;
    @BindView(R.id.pie_chart_label_one_rv)
    RecyclerView mPieChartLabelOneRv;
    private ArrayList<StaChartDataListBean> mPieChartLabelTwoList;
    @BindView(R.id.pie_chart_label_two_rv)
    RecyclerView mPieChartLabelTwoRv;
    private ArrayList<StaChartDataListBean> mPieChartLabelThreeList;
    @BindView(R.id.pie_chart_label_three_rv)
    RecyclerView mPieChartLabelThreeRv;
    /**
     * Screen width in pixels read from ShareUtils; initPieChart uses it to size the pie charts'
     * right offset.
     */
    private int mScreenWidth;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.ll_test)
    LinearLayout llTest;
    @BindView(R.id.rool_fl)
    FrameLayout mRoolFl;
    /**
     * Bitmap made by savePic. It is kept in a field so onDestroy can recycle it.
     */
    private Bitmap mDataExportBmp;
    /**
     * Output stream of the last save. It is a field so onDestroy can close it if savePic did not.
     */
    private FileOutputStream stream;
    /**
     * Result of the last JPEG compress. savePic sends the media scan broadcast only when this is
     * true.
     */
    private boolean compress;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.title)
    TextView mTitle;
    private String mTodayDateStr;
    private String mScrolledStartDate;
    private String mScrolledEndDate;
    @BindView(R.id.selected_area)
    TextView mSelectedArea;
    @BindView(R.id.selected_date)
    TextView mSelectedDate;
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
    LinearLayout mLlOne;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.ll_three)
    LinearLayout mLlThree;
    @BindView(R.id.ll_four)
    LinearLayout mLlFour;
    @BindView(R.id.ll_five)
    LinearLayout mLlFive;
    @BindView(R.id.ll_six)
    LinearLayout mLlSix;
    private String mSelectedAreaStr;
    private StaPieDataBean mStaPieDataBean;
    private StaChartMiddleBean mStaChartMiddleBean;
    /**
     * The three line series start as empty lists and are replaced by the bean's lists in initData.
     * The x-axis formatter in initLineChart indexes mAlarmLineChart, so the alarm series supplies
     * the date labels for all three lines.
     */
    private List<StaChartDataListBean> mAlarmLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mFaultLineChart = new ArrayList<>();
    private List<StaChartDataListBean> mRiskLineChart = new ArrayList<>();
    private StabyDateBean mStabyDateBean;

    @Override
    protected void initView() {
        setToolBarHide();
        // Must be read before the initPieChart calls below, because they use it to compute the
        // chart offset.
        mScreenWidth = ShareUtils.getInt("screenWidth");
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        mBottomBar.setRadiusAndShadow(DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 20), 0.5f);
        // All six extras are read without null checks. The code after this needs the start and end
        // dates and the three beans to be present.
        Bundle bundle = getIntent().getExtras();
        mSelectedAreaStr = bundle.getString("area");
        mScrolledStartDate = bundle.getString("startDate");
        mScrolledEndDate = bundle.getString("endDate");
        mStabyDateBean = (StabyDateBean) bundle.getSerializable("stabyDateBean");
        mStaChartMiddleBean = (StaChartMiddleBean) bundle.getSerializable("staChartMiddleBean");
        mStaPieDataBean = (StaPieDataBean) bundle.getSerializable("staPieDataBean");

        // The same start-equals-end test is repeated in initData. The two must agree so that the
        // visible chart is the one that gets data: one day shows a three-bar summary, a range
        // shows three daily lines.
        if (mScrolledStartDate.equals(mScrolledEndDate)) {
            mLineChart.setVisibility(View.GONE);
            mBarChart.setVisibility(View.VISIBLE);
        } else {
            mLineChart.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
        }

        // Both chart types are styled even though one is hidden. This also creates the marker
        // views that setLineChartData later gives the series lists to.
        initBarChart(mBarChart);
        initLineChart(mLineChart);
        initPieChart(mPieChartOne);
        initPieChart(mPieChartTwo);
        initPieChart(mPieChartThree);
        // These create the label lists that initData clears and fills, so they must run before
        // initData.
        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();
    }

    /**
     * Vertical label list for the first pie chart. Its adapter holds the same list object that
     * initData fills, which is why notifyDataSetChanged is enough to show the new rows. Label
     * position 1 and the 22dp spacing are the only differences from the other two setups.
     */
    private void initPieChartLabalOneRv() {
        mPieChartLabelOneRv.setLayoutManager(new LinearLayoutManager(this));
        mPieChartLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelOneAdapter.setData(mPieChartLabelOneList);
        mPieChartLabelOneAdapter.setLabelPosition(1);
        // Row spacing differs per list (22dp, 11dp, 5dp). The three pie sections hold different
        // numbers of rows, and the spacing spreads each list beside its chart.
        mPieChartLabelOneRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 22f)));
        mPieChartLabelOneRv.setAdapter(mPieChartLabelOneAdapter);
    }

    private void initPieChartLabalTwoRv() {
        mPieChartLabelTwoRv.setLayoutManager(new LinearLayoutManager(this));
        mPieChartLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelTwoAdapter.setData(mPieChartLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mPieChartLabelTwoRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 11f)));
        mPieChartLabelTwoRv.setAdapter(mPieChartLabelTwoAdapter);
    }

    private void initPieChartLabalThreeRv() {
        mPieChartLabelThreeRv.setLayoutManager(new LinearLayoutManager(this));
        mPieChartLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelThreeAdapter.setData(mPieChartLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mPieChartLabelThreeRv.addItemDecoration(new LabelSpacesItemDecoration(this, DisplayUtil.dip2px(this, 5f)));
        mPieChartLabelThreeRv.setAdapter(mPieChartLabelThreeAdapter);
    }

    @Override
    protected void initData() {
        // Header first: area text, date text, then the totals from the date bean.
        mSelectedArea.setText(mSelectedAreaStr);
        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
        setTopStaData();

        // One day draws the bar histogram. A range splits the line chart bean into alarm, fault
        // and risk series and draws three lines.
        if (mScrolledStartDate.equals(mScrolledEndDate)) {
            mHistogram = mStaChartMiddleBean.getHistogram();
            setBarChartData(mBarChart, mHistogram);
        } else {
            StaChartMiddleBean.LineChartBean lineChart = mStaChartMiddleBean.getLineChart();
            mAlarmLineChart = lineChart.getAlarmLinChart();
            mFaultLineChart = lineChart.getFaultLinChart();
            mRiskLineChart = lineChart.getRiskLinChart();
            setLineChartData(mLineChart, mAlarmLineChart, mFaultLineChart, mRiskLineChart);
        }

        // The three pie lists hold, in order, alarm type shares, confirm time shares and device
        // type shares. Each feeds one label list and one pie chart.
        List<StaChartDataListBean> alarmTypeScale = mStaPieDataBean.getAlarmTypeScale();
        List<StaChartDataListBean> confirmTimeScale = mStaPieDataBean.getConfirmTimeScale();
        List<StaChartDataListBean> deviceTypeScale = mStaPieDataBean.getDeviceTypeScale();

        // Each label list is cleared and refilled in place rather than replaced, because the
        // adapter keeps a reference to the same list object.
        mPieChartLabelOneList.clear();
        mPieChartLabelOneList.addAll(alarmTypeScale);
        mPieChartLabelOneAdapter.notifyDataSetChanged();
        mPieChartLabelTwoList.clear();
        mPieChartLabelTwoList.addAll(confirmTimeScale);
        mPieChartLabelTwoAdapter.notifyDataSetChanged();
        mPieChartLabelThreeList.clear();
        // An empty device-type list gets one entry whose content means "none yet", so the third
        // label list shows a row. The entry is added to the bean's own list, so the third pie
        // chart is drawn from it too.
        if (deviceTypeScale.isEmpty()) {
            deviceTypeScale.add(new StaChartDataListBean("暂无"));
        }
        mPieChartLabelThreeList.addAll(deviceTypeScale);
        mPieChartLabelThreeAdapter.notifyDataSetChanged();

        // Picks one colour per alarm-type entry by its content: fire alarm gets red #FF5242, false
        // alarm gets pink #FFB9B5, and anything else gets orange #FE9800. For example, contents
        // [fire alarm, other] give [#FF5242, #FE9800].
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
        // The label adapter gets the same colours as an array, so each row's marker matches its
        // slice in the first pie chart.
        String[] colorOne = new String[mColorOneList.size()];
        mColorOneList.toArray(colorOne);
        mPieChartLabelOneAdapter.setColorOne(colorOne);

        // The position argument selects the colour palette inside setPieChartData: 0 uses the
        // per-entry list built above, 1 and 2 use fixed palettes.
        setPieChartData(0, mPieChartOne, alarmTypeScale);
        setPieChartData(1, mPieChartTwo, confirmTimeScale);
        setPieChartData(2, mPieChartThree, deviceTypeScale);
    }

    @Override
    protected void initEvent() {
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                // The title bar fades in over the first 100 pixels of scroll. For scrollY from 1
                // to 99, alpha = scrollY / 5 by integer division, so it runs 0 to 19. Only values
                // above 10 (scrollY 55 and up) change the colour, and the decimal alpha becomes
                // the first two hex digits. For example, scrollY 60 gives alpha 12, so the colour
                // string is "#123F85FD".
                if (scrollY < 100 && scrollY > 0) {
                    int alpha = scrollY / 5;
                    if (alpha > 10) {
                        mTitleBar.setBackgroundColor(Color.parseColor("#" + alpha + "3F85FD"));
                        mTitle.setTextColor(Color.parseColor("#" + alpha + "ffffff"));
                    }
                } else if (scrollY >= 100) {
                    mTitleBar.setBackgroundColor(Color.parseColor("#3F85FD"));
                    mTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mTitleBar.setBackgroundColor(Color.parseColor("#00ffffff"));
                    mTitle.setTextColor(Color.parseColor("#00212121"));
                }
            }
        });
    }

    /**
     * Shows the single date when start and end match. Otherwise it joins them with a dash, for
     * example start A and end B becomes "A-B". Any exception is only logged, so the date field
     * keeps its previous text.
     */
    private void setScrolledResultDate(String scrolledStartDate, String scrolledEndDate) {
        try {
            String scrolledDate;
            if (!scrolledStartDate.equals(scrolledEndDate)) {
                scrolledDate = scrolledStartDate + "-" + scrolledEndDate;
            } else {
                scrolledDate = scrolledStartDate;
            }
            mSelectedDate.setText(scrolledDate);
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    /**
     * Styles the multi-day line chart. Dragging, scaling and pinch zoom are off, but touch stays
     * on so the marker can show values on tap.
     */
    private void initLineChart(LineChart mLineChart) {
        mLineChart.getDescription().setEnabled(false); //去掉描述
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(false); //能否拖动
        mLineChart.setScaleEnabled(false); //放缩情况
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);

        mLineChart.setPinchZoom(false); //两个轴的捏放

        mLineChart.setNoDataText("暂无数据~");
        mLineChart.setNoDataTextColor(Color.parseColor("#333333"));
        mLineChart.setBackgroundColor(Color.WHITE); //设置背景色

        mLineChart.animateX(1000); // 设置动画

        Legend legend = mLineChart.getLegend(); // 设置Legend，就是下方的说明文字

        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        legend.setTextColor(Color.BLACK);
        legend.setXEntrySpace(30f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        XAxis xl = mLineChart.getXAxis();
        xl.setTextSize(11f);
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false); //不显示网格线

        // 基本的参数设置
        xl.setDrawAxisLine(false);  // 把轴线给去啦
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The left axis is fixed at 0 to 30 with three labels, so the scale does not follow the
        // data.
        leftAxis.setAxisMaximum(30f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(15);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(3, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setGranularityEnabled(true);

        // X轴显示为 月.日
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                StaChartDataListBean staChartDataListBean = mAlarmLineChart.get((int) value);
                String content = staChartDataListBean.getContent();
                String[] date = content.split("-");
                return date[1] + "." + date[2];
            }
        };
        xl.setValueFormatter(formatter);

        // The fault and risk sets are bound to the right axis below. Giving the right axis the
        // same 0 to 30 range keeps all three lines on one scale even though that axis is hidden.
        YAxis rightAxis = mLineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setTextColor(ColorTemplate.getHoloBlue());
        rightAxis.setAxisMaximum(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(15);
        rightAxis.setLabelCount(3, false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGranularityEnabled(true);

        mLineChart.getAxisRight().setEnabled(false);

        // The marker gets the same date formatter, so tapped points are labelled like the x axis.
        mLineXYMarkerView = new LineXYMarkerView(this, formatter);
        mLineXYMarkerView.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mLineXYMarkerView); // Set the marker to the chart
    }

    /**
     * 设置 数据
     */
    private void setLineChartData(LineChart mLineChart, List<StaChartDataListBean> alarmLinChart, List<StaChartDataListBean> faultLinChart, List<StaChartDataListBean> riskLinChart) {
        // Each series becomes Entry(index, count), with its type name ("warning", "fault", "hidden
        // danger") stored as entry data. The three lists are indexed separately, so lists of
        // different lengths give lines of different lengths.
        ArrayList<Entry> alarmEntries = new ArrayList<>();

        for (int i = 0; i < alarmLinChart.size(); i++) {
            Entry entry = new Entry(i, alarmLinChart.get(i).getCount());
            entry.setData("预警");
            alarmEntries.add(entry);
        }

        ArrayList<Entry> faultEntries = new ArrayList<>();

        for (int i = 0; i < faultLinChart.size(); i++) {
            Entry entry = new Entry(i, faultLinChart.get(i).getCount());
            entry.setData("故障");
            faultEntries.add(entry);
        }

        ArrayList<Entry> riskEntries = new ArrayList<>();

        for (int i = 0; i < riskLinChart.size(); i++) {
            Entry entry = new Entry(i, riskLinChart.get(i).getCount());
            entry.setData("隐患");
            riskEntries.add(entry);
        }

        // If data already exists, the three sets are updated in place. This relies on the three
        // sets having been added in the order alarm, fault, risk by the else branch, so indexes 0,
        // 1 and 2 map to the right series.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet alarmSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet faultSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet riskSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            alarmSet.setValues(alarmEntries);
            faultSet.setValues(faultEntries);
            riskSet.setValues(riskEntries);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {

            /**预警数据*/
            LineDataSet alarmSet = new LineDataSet(alarmEntries, "预警");
            // The alarm line is the only series on the left axis. Its line, value text and circle
            // hole share #EF362B, with a light #eeeeee circle ring.
            alarmSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            alarmSet.setColor(Color.parseColor("#EF362B"));
            alarmSet.setCircleColor(Color.parseColor("#eeeeee"));
            alarmSet.setValueTextColor(Color.parseColor("#EF362B"));
            alarmSet.setLineWidth(2f);
            alarmSet.setCircleRadius(3.5f);
            alarmSet.setFillAlpha(65);
            alarmSet.setFillColor(ColorTemplate.getHoloBlue());
            alarmSet.setHighLightColor(Color.rgb(244, 117, 117));
            alarmSet.setDrawCircleHole(true);
            alarmSet.setCircleHoleColor(Color.parseColor("#EF362B"));
            alarmSet.setCircleHoleRadius(2f);

            /**故障数据*/
            LineDataSet faultSet = new LineDataSet(faultEntries, "故障");
            // Fault and risk use the same styling as alarm with their own colours (#FF7003,
            // #FFBF00), plotted against the right axis.
            faultSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            faultSet.setColor(Color.parseColor("#FF7003"));
            faultSet.setCircleColor(Color.parseColor("#eeeeee"));
            faultSet.setValueTextColor(Color.parseColor("#FF7003"));
            faultSet.setLineWidth(2f);
            faultSet.setCircleRadius(3.5f);
            faultSet.setFillAlpha(65);
            faultSet.setFillColor(Color.RED);
            faultSet.setDrawCircleHole(true);
            faultSet.setCircleHoleColor(Color.parseColor("#FF7003"));
            faultSet.setCircleHoleRadius(2f);
            faultSet.setHighLightColor(Color.rgb(244, 117, 117));

            /**隐患数据*/
            LineDataSet riskSet = new LineDataSet(riskEntries, "隐患");
            riskSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            riskSet.setColor(Color.parseColor("#FFBF00"));
            riskSet.setCircleColor(Color.parseColor("#eeeeee"));
            riskSet.setValueTextColor(Color.parseColor("#FFBF00"));
            riskSet.setLineWidth(2f);
            riskSet.setCircleRadius(3.5f);
            riskSet.setFillAlpha(65);
            riskSet.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
            riskSet.setDrawCircleHole(true);
            riskSet.setCircleHoleColor(Color.parseColor("#FFBF00"));
            riskSet.setCircleHoleRadius(2f);
            riskSet.setHighLightColor(Color.rgb(244, 117, 117));

            LineData data = new LineData(alarmSet, faultSet, riskSet);
            // A value text size of 0 hides the numbers at each point, leaving the marker as the
            // way to read values.
            data.setValueTextSize(0f);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }

        // The marker gets all three series each time, so it can show the counts for a tapped
        // index.
        mLineXYMarkerView.setList(alarmLinChart, faultLinChart, riskLinChart);
    }

    /**
     * Styles the single-day bar chart with touch fully off, so its marker view is attached but
     * cannot be shown by tapping.
     */
    private void initBarChart(BarChart mBarChart) {
        mBarChart.setTouchEnabled(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);//去掉描述
        mBarChart.setDragEnabled(false);    //能否拖动
        mBarChart.setScaleEnabled(false);   //放缩情况
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setNoDataText("暂无数据~");
        mBarChart.setNoDataTextColor(Color.parseColor("#333333"));
        mBarChart.setDrawGridBackground(false);


        // Maps bar x positions to category names: 0 is warning, 1 is fault, and every other value,
        // including 2, is hidden danger. The histogram is therefore expected in that order.
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "预警";
                } else if (value == 1) {
                    return "故障";
                } else {
                    return "隐患";
                }
            }
        };

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with three labels gives exactly one label per bar at x = 0, 1, 2, and no
        // labels between them.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(3);
        xAxis.setValueFormatter(formatter);

        mBarChart.getAxisRight().setEnabled(false);

        Legend legend = mBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // A legend form size of 0 hides the colour square. The data set's label is also empty, so
        // the legend shows no visible entry.
        legend.setFormSize(0);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        mBarXYMarkerView = new LineXYMarkerView(this, formatter);
        mBarXYMarkerView.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mBarXYMarkerView); // Set the marker to the chart
    }

    /**
     * Fills the bar chart and scales the left axis to the data. The y-axis label count is set to
     * the largest count, with a floor of 1, so for counts 3, 7 and 2 the axis asks for 7 labels,
     * meant as one per whole number.
     */
    private void setBarChartData(BarChart mBarChart, List<StaChartDataListBean> mBarChartList) {
        // Axis labels show whole numbers only; the fraction of each float tick is cut off by the
        // int cast.
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        };

        YAxis leftAxis = mBarChart.getAxisLeft();
        int max = 1;
        for (int i = 0; i < mBarChartList.size(); i++) {
            int count = mBarChartList.get(i).getCount();
            if (count > max) {
                max = count;
            }
        }
        leftAxis.setLabelCount(max, false);

        leftAxis.setValueFormatter(formatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setSpaceTop(15f); //设置顶部到最大值的距离的百分比
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)


        ArrayList<BarEntry> values = new ArrayList<>();

        // Bar x is the list index, which lines up with the category formatter in initBarChart.
        for (int i = 0; i < mBarChartList.size(); i++) {
            int count = mBarChartList.get(i).getCount();
            values.add(new BarEntry(i, count));
        }

        BarDataSet set1;

        // Later calls only swap the values of the first set. Colours, width and value format from
        // the first call are kept.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            int startColor1 = Color.parseColor("#F34235");
            int startColor2 = Color.parseColor("#FF7003");
            int startColor3 = Color.parseColor("#FFAA00");
            int endColor1 = Color.parseColor("#F34235");
            int endColor2 = Color.parseColor("#FF7003");
            int endColor3 = Color.parseColor("#FFAA00");

            // Start and end colours are equal, so each bar is a solid colour: red, orange, then
            // amber for the three bars in order.
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor1, endColor1));
            gradientColors.add(new GradientColor(startColor2, endColor2));
            gradientColors.add(new GradientColor(startColor3, endColor3));
            set1.setGradientColors(gradientColors);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // Bar tops show the count followed by the "times" suffix, for example 5 becomes "5次".
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return (int) value + "次";
                }
            });
            // Bars take 0.3 of each x unit, leaving wide gaps between the three categories.
            data.setBarWidth(0.3f);
            mBarChart.setData(data);
            mBarChart.invalidate();
        }
    }

    /**
     * Shared styling for the three pie charts. It draws a white-centred ring (hole radius 75) with
     * no rotation. The right extra offset is one seventh of the screen width left after 52dp,
     * converted back to dp, which leaves room beside the ring. Entry labels are made transparent,
     * so slices carry no text and the label lists show the names instead.
     */
    private void initPieChart(PieChart mPieChartOne) {
        //不使用百分比
        mPieChartOne.setUsePercentValues(false);
        //去掉描述
        mPieChartOne.getDescription().setEnabled(false);
        //设置饼图边缘的间隔
        mPieChartOne.setExtraOffsets(0f, 0f, DisplayUtil.px2dip(this, (mScreenWidth - DisplayUtil.dip2px(this, 52f)) / 7), 0f);
        //设置减速比的摩擦系数
        mPieChartOne.setDragDecelerationFrictionCoef(0.95f);
        //设置中心圆   只有打开才能设置颜色
        mPieChartOne.setDrawHoleEnabled(true);
        //设置中心圆的颜色
        mPieChartOne.setHoleColor(Color.WHITE);
        //设置中心圆的半径
        mPieChartOne.setHoleRadius(75f);

        //设置中心默认文字   先打开绘制中心文字
        mPieChartOne.setDrawCenterText(true);

        //设置饼图绘制的角度
        mPieChartOne.setRotationAngle(0);
        //禁止旋转
        mPieChartOne.setRotationEnabled(false);
        //点击高亮
        mPieChartOne.setHighlightPerTapEnabled(true);
        mPieChartOne.setNoDataText("暂无数据~");
        mPieChartOne.setNoDataTextColor(Color.parseColor("#333333"));

        // 获取图例   改变图例属性
        Legend legend = mPieChartOne.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);//图例垂直居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例靠右
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//图例纵向显示
        legend.setDrawInside(false);//图例在饼图外侧显示
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setMaxSizePercent(100);
        legend.setYOffset(0f);

        mPieChartOne.setEntryLabelColor(Color.TRANSPARENT);
        mPieChartOne.setEntryLabelTextSize(12f);
    }

    /**
     * Builds one pie chart from a list: each item's count becomes a slice, and the counts are
     * summed for the centre text. All entries get the same label text and icon. Neither is shown,
     * because icons are turned off here and entry label colour is transparent from initPieChart.
     */
    private void setPieChartData(int position, PieChart mPieChartOne, List<StaChartDataListBean> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            StaChartDataListBean staChartDataListBean = list.get(i);
            staChartDataListBean.getContent();
            int count = staChartDataListBean.getCount();
            total += count;
            entries.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }

        // Each chart's centre shows its own total with the same "total warning count" caption.
        mPieChartOne.setCenterText(generateCenterSpannableText(total + ""));

        // With a zero total there are no visible slices, so a grey ring at 98% radius is drawn to
        // keep an outline on screen. Otherwise the ring is fully transparent.
        if (total == 0) {
            mPieChartOne.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            mPieChartOne.setTransparentCircleRadius(98f);
        } else {
            mPieChartOne.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            mPieChartOne.setTransparentCircleRadius(51f);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        // Slice spacing is 3, and a tapped slice moves out by 3.
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);


        // arr1 reads every entry of mColorOneList on every call, including the calls for the
        // second and third charts.
        Integer[] arr1 = new Integer[mColorOneList.size()];
        for (int i = 0; i < arr1.length; i++) arr1[i] = Color.parseColor(mColorOneList.get(i));
        // Fixed palettes for the second (4 colours) and third (6 colours) charts. When a chart has
        // more slices than colours, the library reuses the palette from the start.
        Integer[] arr2 = new Integer[]{Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")};
        Integer[] arr3 = new Integer[]{Color.parseColor("#E85655"), Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"),
                Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")};


        // 设置颜色
        switch (position) {
            // A position other than 0, 1 or 2 leaves the data set with its default colours.
            case 0:
                dataSet.setColors(Arrays.asList(arr1));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(arr2));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(arr3));
                break;
        }

        // Values use the percent formatter, but the value text is transparent below, so the
        // percentages are not visible on the slices.
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(mPieChartOne));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        mPieChartOne.setData(data);

        // undo all highlights
        mPieChartOne.highlightValues(null);

        // Clearing highlights before redraw ensures no slice stays pulled out from an earlier tap.
        mPieChartOne.invalidate();
    }

    /**
     * 饼图中心文本：总数加粗放大，下方为说明文字
     */
    private SpannableString generateCenterSpannableText(String total) {

        // The total and the caption are split by a newline. Only the total's characters are
        // enlarged 2.5 times and made bold, while the dark grey colour covers the whole string.
        // For total "12" the big bold span covers indexes 0 to 2.
        SpannableString s = new SpannableString(total + "\n总预警次数");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, total.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, total.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    /**
     * 时间文本：时、分、秒单位缩小并置灰
     */
    private SpannableString generateTimeText(String total) {

        // Shrinks each unit character (hour, minute, second) to half size and turns it grey,
        // leaving the digits full size. Only the first occurrence of each unit is styled, and text
        // without a unit is returned with no spans.
        SpannableString s = new SpannableString(total);

        if (total.contains("时")) {
            int h = total.indexOf("时");
            s.setSpan(new RelativeSizeSpan(0.5f), h, h + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), h, h + 1, 0);
        }

        if (total.contains("分")) {
            int m = total.indexOf("分");
            s.setSpan(new RelativeSizeSpan(0.5f), m, m + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), m, m + 1, 0);
        }

        if (total.contains("秒")) {
            int s1 = total.indexOf("秒");
            s.setSpan(new RelativeSizeSpan(0.5f), s1, s1 + 1, 0);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), s1, s1 + 1, 0);
        }

        return s;
    }

    @OnClick({R.id.refuse, R.id.save})
    public void onViewClicked(View view) {
        // Refuse closes the screen, save exports the report image. The default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.refuse:
                closeActivity();
                break;
            case R.id.save:
                savePic();
                break;
            default:
        }
    }

    /**
     * 输出图片
     */
    public void savePic() {
        //创建一个宽高与其相同的Bitmap
        mDataExportBmp = Bitmap.createBitmap(llTest.getWidth(), llTest.getHeight(), Bitmap.Config.ARGB_8888);
        //将llTest绘制到Bitmap上
        Canvas canvas = new Canvas(mDataExportBmp);
        // The layout is drawn at its current measured size, so this needs llTest to have been laid
        // out already. The bitmap is ARGB_8888 at full size, so its memory grows with the report's
        // length.
        llTest.draw(canvas);
        //获取系统公用相册目录
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = formatter.format(new Date());
        // The file goes in the shared Pictures directory, which is created if missing. The name
        // has a timestamp in seconds, so two saves within one second write the same path.
        String dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/";
        File fileDir = new File(dirName);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        //将数据保存到SD卡中
        String filename = dirName + "示例导出图_" + date + ".jpg";
        // Full path is logged before writing.
        File file = new File(filename);
        KLog.e(file.getPath());
        try {
            // The stream is stored in the field before compressing, so if compress or close
            // throws, onDestroy can still close it.
            stream = new FileOutputStream(file);
            // JPEG quality 100. The bitmap's alpha is not kept in this format.
            compress = mDataExportBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            showInfo(compress ? "已成功保存至相册" : "保存失败");
        } catch (Exception e) {
            // Any write failure resets the flag, so no scan request is sent for a partial file.
            compress = false;
            e.printStackTrace();
            KLog.e(e.getCause() + e.getMessage());
            showInfo("保存失败");
        }
        // 通知系统图库扫描新文件
        if (compress) {
            // The media scan request makes the new file show up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The export bitmap is recycled only if a save created one, and the field is cleared.
        if (mDataExportBmp != null) {
            mDataExportBmp.recycle();
            mDataExportBmp = null;
        }
        // Any stream savePic left open is closed here.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header counters from the date bean, then the alarm confirm percentage and the
     * average processing time.
     */
    private void setTopStaData() {
        mTotalDeviceCounts.setText(mStabyDateBean.getTotalDevice() + "");
        mTotalAlarmCounts.setText(mStabyDateBean.getAlarmDevice() + "");
        mTotalBreakdownCounts.setText(mStabyDateBean.getFaultDevice() + "");
        mTotalHiddendangerCounts.setText(mStabyDateBean.getTotalRisk() + "");

        String avgProcessTime = mStabyDateBean.getAvgProcessTime();

        // With no average time, the percentage shows "0%" and the time shows "0时0分0秒", styled like
        // a real value.
        if (avgProcessTime == null) {
            mAlarmConfirmPer.setText("0%");
            mAvgProcessTime.setText(generateTimeText(String.format("%s时%s分%s秒", 0, 0, 0)));
        } else {
            mAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());

            // 平均处理时长（秒）拆分为时、分、秒
            long processTime = Math.round(Double.parseDouble(avgProcessTime));
            // The average is in seconds, rounded to a whole number and split into hours, minutes
            // and seconds. For "3725.6" the rounded value is 3726, giving h = 1, m = 126 / 60 = 2
            // and s = 6, shown as "1时2分6秒". A non-numeric string throws from parseDouble.
            String h = processTime / 3600 + "";
            String m = processTime % 3600 / 60 + "";
            String s = processTime % 3600 % 60 + "";


            SpannableString processTimeText;
            // Leading zero units are dropped: under a minute shows only seconds, under an hour
            // shows minutes and seconds. Once hours are present, zero minutes are still shown, as
            // in "1时0分5秒".
            if ("0".equals(h)) {
                if ("0".equals(m)) {
                    processTimeText = generateTimeText(String.format("%s秒", s));
                } else {
                    processTimeText = generateTimeText(String.format("%s分%s秒", m, s));
                }
            } else {
                processTimeText = generateTimeText(String.format("%s时%s分%s秒", h, m, s));
            }
            mAvgProcessTime.setText(processTimeText);
        }


    }
}
