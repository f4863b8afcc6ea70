/*
 * Turns analysis data passed in the launching Intent into a report screen, and can save the whole
 * report as one JPEG image. initView reads the extras, gives each RecyclerView an adapter over a
 * new empty list and styles the line chart and the five pie charts. initData then fills those same
 * lists in place, calls notifyDataSetChanged and feeds the charts, so it depends on every field
 * initView sets. mAlarmLineChartList is shared by setLineChartData, the x-axis formatter, the
 * chart's selection listener and the marker view. mColorOneList is shared by the two
 * setPieChartData overloads. Saving needs storage permission, writes to the public Pictures
 * directory and closes the screen on success.
 */
package com.valdario.firewall.activity.data;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.adapter.TopFiveAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AnalysisLinkageBean;
import com.valdario.firewall.bean.DataAnalysisBean;
import com.valdario.firewall.bean.StaChartDataListBean;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DataLineChartClickViewNew;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.HorizontalBarView;
import com.valdario.firewall.view.MyScrollView;
import com.valdario.firewall.view.RxRoundProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 描述: 数据分析导出页
 */
@YJViewInject(contentViewId = R.layout.activity_data_analysis_export)
public class DataAnalysisExportActivity extends ToolbarAppBaseActivity {
    /***---------------------------------选择控件数据类---------------------------------***/
    private String mSelectedSite;                        //选择的区域
    private String mSelectedTime;                        //选择的时间段
    /**
     * Position 0 hides both comparison rows of every event block. Positions 1, 2 and 3 pick the
     * previous week, month or quarter value for the first row. Any non-zero position, even one
     * above 3, also fills the year-over-year row. An unknown position leaves the first row as the
     * layout defines it.
     */
    private int mSelectedDateTypePosition;                //选择的日期类型

    /**
     * Supplies the counters, the event blocks, the top-five list, the line chart and all five pie
     * charts. mAnalysisLinkageBean below is read only for the horizontal bar view.
     */
    private DataAnalysisBean mDataAnalysisBean;
    private AnalysisLinkageBean mAnalysisLinkageBean;

    @BindView(R.id.bottom_bar)
    XUIRelativeLayout mBottomBar;

    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_periods_of_time)
    TextView mTvPeriodsOfTime;
    /***---------------------------------设备统计类控件---------------------------------***/
    @BindView(R.id.tv_nbdev_counts)
    DinTextView mTvNbdevCounts;             //nb设备数量
    @BindView(R.id.tv_site_counts)
    DinTextView mTvSiteCounts;              //场所数量
    @BindView(R.id.tv_person_counts)
    DinTextView mTvPersonCounts;            //人员数量

    /***---------------------------------报警事件类控件---------------------------------***/

    @BindView(R.id.tv_alarm_event_counts)
    DinTextView mTvAlarmEventCounts;                //报警数量
    @BindView(R.id.tv_alarm_confirm_rate)
    TextView mTvAlarmConfirmRate;                   //确认率
    @BindView(R.id.pb_alarm_confirm_rate)
    RxRoundProgressBar mPbAlarmConfirmRate;         //确认率progress

    @BindView(R.id.ll_alarm_compare)
    LinearLayout mLlAlarmCompare;                 //报警的 较上周 较上月  较上季度 布局
    @BindView(R.id.tv_alarm_compare_hint)
    TextView mTvAlarmCompareHint;                 //报警的 较上周 较上月  较上季度 提示
    @BindView(R.id.iv_alarm_up_down)
    ImageView mIvAlarmUpDown;                     //报警数上期箭头
    @BindView(R.id.tv_alarm_up_down_value)
    TextView mTvAlarmUpDownValue;                 //报警数上期差值

    @BindView(R.id.ll_alarm_last_compare)
    LinearLayout mLlAlarmLastCompare;             //报警的 较上年
    @BindView(R.id.iv_alarm_last_up_down)
    ImageView mIvAlarmLastUpDown;                 //报警数上年箭头
    @BindView(R.id.tv_alarm_last_up_down_value)
    TextView mTvAlarmLastUpDownValue;             //报警数上年差值

    @BindView(R.id.tv_alarm_resp_time_consuming)
    DinTextView mTvAlarmRespTimeConsuming;        //平均响应耗时
    @BindView(R.id.tv_alarm_arrive_time_consuming)
    DinTextView mTvAlarmArriveTimeConsuming;      //平均到达耗时
    @BindView(R.id.tv_alarm_event_time_consuming)
    DinTextView mTvAlarmEventTimeConsuming;       //平均事件处理耗时

    /***---------------------------------故障事件类控件---------------------------------***/

    @BindView(R.id.tv_fault_event_counts)
    DinTextView mTvFaultEventCounts;                //故障数量
    @BindView(R.id.tv_fault_confirm_rate)
    TextView mTvFaultConfirmRate;                   //确认率
    @BindView(R.id.pb_fault_confirm_rate)
    RxRoundProgressBar mPbFaultConfirmRate;         //确认率progress

    @BindView(R.id.ll_fault_compare)
    LinearLayout mLlFaultCompare;                 //故障的 较上周 较上月  较上季度 布局
    @BindView(R.id.tv_fault_compare_hint)
    TextView mTvFaultCompareHint;                 //故障的 较上周 较上月  较上季度 提示
    @BindView(R.id.iv_fault_up_down)
    ImageView mIvFaultUpDown;                     //故障数上期箭头
    @BindView(R.id.tv_fault_up_down_value)
    TextView mTvFaultUpDownValue;                 //故障数上期差值

    @BindView(R.id.ll_fault_last_compare)
    LinearLayout mLlFaultLastCompare;             //故障的 较上年
    @BindView(R.id.iv_fault_last_up_down)
    ImageView mIvFaultLastUpDown;                 //故障数上年箭头
    @BindView(R.id.tv_fault_last_up_down_value)
    TextView mTvFaultLastUpDownValue;             //故障数上年差值

    @BindView(R.id.tv_fault_resp_time_consuming)
    DinTextView mTvFaultRespTimeConsuming;        //平均响应耗时
    @BindView(R.id.tv_fault_arrive_time_consuming)
    DinTextView mTvFaultArriveTimeConsuming;      //平均到达耗时
    @BindView(R.id.tv_fault_event_time_consuming)
    DinTextView mTvFaultEventTimeConsuming;       //平均事件处理耗时

    /***---------------------------------风险事件类控件---------------------------------***/
    @BindView(R.id.tv_risk_event_counts)
    DinTextView mTvRiskEventCounts;                 //风险数量
    @BindView(R.id.tv_risk_confirm_rate)
    TextView mTvRiskConfirmRate;                    //确认率
    @BindView(R.id.pb_risk_confirm_rate)
    RxRoundProgressBar mPbRiskConfirmRate;          //确认率progress

    @BindView(R.id.ll_risk_compare)
    LinearLayout mLlRiskCompare;                 //风险的 较上周 较上月  较上季度 布局
    @BindView(R.id.tv_risk_compare_hint)
    TextView mTvRiskCompareHint;                 //风险的 较上周 较上月  较上季度 提示
    @BindView(R.id.iv_risk_up_down)
    ImageView mIvRiskUpDown;                     //风险数上期箭头
    @BindView(R.id.tv_risk_up_down_value)
    TextView mTvRiskUpDownValue;                 //风险数上期差值

    @BindView(R.id.ll_risk_last_compare)
    LinearLayout mLlRiskLastCompare;             //风险的 较上年
    @BindView(R.id.iv_risk_last_up_down)
    ImageView mIvRiskLastUpDown;                 //风险数上年箭头
    @BindView(R.id.tv_risk_last_up_down_value)
    TextView mTvRiskLastUpDownValue;             //风险数上年差值

    /***---------------------------------linechart控件---------------------------------***/
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    /**
     * Kept as fields so setLineChartData can change the label count and the axis maximum after
     * initLineChart has built the chart.
     */
    private XAxis mLineChartXAxis;
    private YAxis mLineChartLeftAxis;
    /**
     * Replaced on each setLineChartData call. The formatter and the selection listener read it by
     * index, where index is the x value and the data stored on each Entry.
     */
    private List<DataAnalysisBean.AlarmTimeListBean> mAlarmLineChartList;//发生预警时间轴
    /**
     * Built with the same formatter as the x axis, so the marker and the axis labels use the same
     * text for each point.
     */
    private DataLineChartClickViewNew mLineXYMarkerView;

    /***---------------------------------横向柱状图控件---------------------------------***/
    @BindView(R.id.horizontal_bar_view)
    HorizontalBarView mHorizontalBarView;

    /***---------------------------------TopFive---------------------------------***/
    @BindView(R.id.rv_top_five)
    RecyclerView mRvTopFive;
    private TopFiveAdapter mTopFiveAdapter;
    /**
     * Backing list of mTopFiveAdapter. It holds at most the first five items of mAlarmTopFiveList,
     * in their given order.
     */
    private List<DataAnalysisBean.AlarmAreaListBean> mTopFiveList;//五条数据
    private List<DataAnalysisBean.AlarmAreaListBean> mAlarmTopFiveList;

    /***---------------------------------piechart控件---------------------------------***/

    @BindView(R.id.pie_one)
    PieChart mPieOne;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    @BindView(R.id.rv_pie_label_one)
    RecyclerView mRvPieLabelOne;

    @BindView(R.id.pie_two)
    PieChart mPieTwo;
    @BindView(R.id.rv_pie_label_two)
    RecyclerView mRvPieLabelTwo;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;

    @BindView(R.id.pie_three)
    PieChart mPieThree;
    @BindView(R.id.rv_pie_label_three)
    RecyclerView mRvPieLabelThree;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;

    @BindView(R.id.pie_four)
    PieChart mPieFour;
    @BindView(R.id.rv_pie_label_four)
    RecyclerView mRvPieLabelFour;
    private PieChartLabelAdapter mPieChartLabelFourAdapter;

    @BindView(R.id.pie_five)
    PieChart mPieFive;
    @BindView(R.id.rv_pie_label_five)
    RecyclerView mRvPieLabelFive;
    private PieChartLabelAdapter mPieChartLabelFiveAdapter;

    /**
     * Each list is created once in its initPieChartLabal*Rv method and later cleared and refilled
     * by the public setPieChartData. The list object itself is never replaced.
     */
    private List<StaChartDataListBean> mPieLabelOneList;
    private List<StaChartDataListBean> mPieLabelTwoList;
    private List<StaChartDataListBean> mPieLabelThreeList;
    private List<StaChartDataListBean> mPieLabelFourList;
    private List<StaChartDataListBean> mPieLabelFiveList;

    /**
     * One colour string per entry of the first pie's data, in the same order. The public
     * setPieChartData builds it before any private setPieChartData call, and each private call
     * reads it to build colorA.
     */
    private List<String> mColorOneList;

    /**
     * These fields are shared by every savePic call. compress keeps the result of the last JPEG
     * write, and after the finally block it decides whether the media scan broadcast is sent.
     */
    private Bitmap mDataExportBmp;
    private FileOutputStream stream;
    private boolean compress;

    @Override
    protected void initView() {
        // Both beans are deserialized from the extras. Every later method assumes both beans and
        // their lists are present.
        Bundle bundle = getIntent().getExtras();
        mSelectedSite = bundle.getString("selectedSite");
        mSelectedTime = bundle.getString("selectedTime");
        // A missing extra defaults to 0, which hides all comparison rows.
        mSelectedDateTypePosition = bundle.getInt("selectedDateTypePosition", 0);
        mDataAnalysisBean = (DataAnalysisBean) bundle.getSerializable("dataAnalysisBean");

        mAnalysisLinkageBean = (AnalysisLinkageBean) bundle.getSerializable("analysisLinkageBean");

        setToolBarHide();
        // The shadow size is given as 10dp and converted to pixels for the current screen density.
        mBottomBar.setRadiusAndShadow(0, DensityUtils.dp2px(this, 10),0.8f);

        // The adapters must exist before initData runs, because setData and setPieChartData only
        // add to the adapters' lists and then notify them.
        initRv();
        initLineChart();

        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();
        initPieChartLabalFourRv();
        initPieChartLabalFiveRv();

        //初始化饼图样式
        initPieChart(mPieOne);
        initPieChart(mPieTwo);
        initPieChart(mPieThree);
        initPieChart(mPieFour);
        initPieChart(mPieFive);
    }

    private void initPieChartLabalOneRv() {
        // The first label grid uses three columns and the other four use two. Grids three and five
        // may later switch to a single-column layout when they hold exactly one entry.
        mRvPieLabelOne.setLayoutManager(new GridLayoutManager(this,3));
        mPieLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelOneAdapter.setData(mPieLabelOneList);
        // Each adapter gets its pie's number, 1 to 5, matching the pie it labels.
        mPieChartLabelOneAdapter.setLabelPosition(1);
        mRvPieLabelOne.setAdapter(mPieChartLabelOneAdapter);
    }

    private void initPieChartLabalTwoRv() {
        mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(this,2));
        mPieLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelTwoAdapter.setData(mPieLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mRvPieLabelTwo.setAdapter(mPieChartLabelTwoAdapter);
    }

    private void initPieChartLabalThreeRv() {
        mRvPieLabelThree.setLayoutManager(new GridLayoutManager(this,2));
        mPieLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelThreeAdapter.setData(mPieLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mRvPieLabelThree.setAdapter(mPieChartLabelThreeAdapter);
    }
    private void initPieChartLabalFourRv() {
        mRvPieLabelFour.setLayoutManager(new GridLayoutManager(this,2));
        mPieLabelFourList = new ArrayList<>();
        mPieChartLabelFourAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelFourAdapter.setData(mPieLabelFourList);
        mPieChartLabelFourAdapter.setLabelPosition(4);
        mRvPieLabelFour.setAdapter(mPieChartLabelFourAdapter);
    }
    private void initPieChartLabalFiveRv() {
        mRvPieLabelFive.setLayoutManager(new GridLayoutManager(this,2));
        mPieLabelFiveList = new ArrayList<>();
        mPieChartLabelFiveAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelFiveAdapter.setData(mPieLabelFiveList);
        mPieChartLabelFiveAdapter.setLabelPosition(5);
        mRvPieLabelFive.setAdapter(mPieChartLabelFiveAdapter);
    }

    private void initRv() {
        // The top-five list is a plain vertical list. setData later fills the list passed to the
        // adapter here.
        mRvTopFive.setLayoutManager(new LinearLayoutManager(this));
        mTopFiveAdapter = new TopFiveAdapter(this);
        mTopFiveList = new ArrayList<>();
        mTopFiveAdapter.setData(mTopFiveList);
        mRvTopFive.setAdapter(mTopFiveAdapter);
    }

    @Override
    protected void initData() {
        // The project name is read through ShareUtils, then a fixed report suffix is added.
        mTvProjectName.setText(ShareUtils.getString("projectName") + "分析报表");
        mTvSite.setText("区域(" + mSelectedSite + ")");
        mTvPeriodsOfTime.setText(mSelectedTime);

        // setData also sets mAlarmLineChartList. setLineChartData below assigns the same list
        // again before drawing.
        setData();

        setLineChartData(mDataAnalysisBean.getAlarmTimeList());

        // This is the only use of the linkage bean.
        mHorizontalBarView.setHoBarData(mAnalysisLinkageBean.getAlarmDistribution());


        // The five lists go to pies one to five in this order, the first three for warnings and
        // the last two for faults. The private overload also uses this order to pick palettes.
        setPieChartData(mDataAnalysisBean.getAlarmReasonProportion(), mDataAnalysisBean.getAlarmVerifyTimeProportion(),
                mDataAnalysisBean.getAlarmDeviceTypeProportion(),mDataAnalysisBean.getAlarmVerifyTimeProportionFault(),
                mDataAnalysisBean.getAlarmDeviceTypeProportionFault());
    }

    private void setData() {
        mTvNbdevCounts.setText("" + mDataAnalysisBean.getNbDeviceCount());
        mTvSiteCounts.setText("" + mDataAnalysisBean.getAreaCount());
        mTvPersonCounts.setText("" + mDataAnalysisBean.getPersonCount());

        // Each entry's type string picks a block: alarm, fault or risk. Other types are skipped.
        // If a type appears twice, the later entry overwrites the earlier one. A null type makes
        // the String switch throw a NullPointerException.
        List<DataAnalysisBean.EventDataListBean> eventDataList = mDataAnalysisBean.getEventDataList();
        for (int i = 0; i < eventDataList.size(); i++) {
            DataAnalysisBean.EventDataListBean eventDataListBean = eventDataList.get(i);
            String type = eventDataListBean.getType();
            int eventCount = eventDataListBean.getEventCount();            //事件数量
            double verifyRate = eventDataListBean.getVerifyRate();         //确认率
            int verifyTimeAvg = eventDataListBean.getVerifyTimeAvg();      //事件响应验证平均耗时
            int arriveTimeAvg = eventDataListBean.getArriveTimeAvg();      //事件到达平均耗时
            int finishTimeAvg = eventDataListBean.getFinishTimeAvg();      //事件平均处理耗时

            // Average times arrive as whole seconds and are split into hours, minutes and seconds.
            // For example, 3725 gives 3725/3600 = 1 hour, 3725%3600 = 125, 125/60 = 2 minutes and
            // 125%60 = 5 seconds. Each part goes through doubleDateNumber. A zero average passes
            // the literal "00" for all three parts instead.
            String rt_hours = YJUtils.doubleDateNumber(verifyTimeAvg==0?"00":"" + verifyTimeAvg / 3600);//小时
            String rt_min = YJUtils.doubleDateNumber(verifyTimeAvg==0?"00":"" + (verifyTimeAvg % 3600) / 60);//分钟
            String rt_sec = YJUtils.doubleDateNumber(verifyTimeAvg==0?"00":"" + (verifyTimeAvg % 3600) % 60);//秒

            String a_hours = YJUtils.doubleDateNumber(arriveTimeAvg==0?"00":"" + arriveTimeAvg / 3600);//小时
            String a_min = YJUtils.doubleDateNumber(arriveTimeAvg==0?"00":"" + (arriveTimeAvg % 3600) / 60);//分钟
            String a_sec = YJUtils.doubleDateNumber(arriveTimeAvg==0?"00":"" + (arriveTimeAvg % 3600) % 60);//秒

            String e_hours = YJUtils.doubleDateNumber(finishTimeAvg==0?"00":"" + finishTimeAvg / 3600);//小时
            String e_min = YJUtils.doubleDateNumber(finishTimeAvg==0?"00":"" + (finishTimeAvg % 3600) / 60);//分钟
            String e_sec = YJUtils.doubleDateNumber(finishTimeAvg==0?"00":"" + (finishTimeAvg % 3600) % 60);//秒

            // These values are boxed, so a null means there is nothing to compare. setUpDownData
            // then hides the matching row.
            Integer lastWeek = eventDataListBean.getLastWeek();                      //较上周
            Integer lastMonth = eventDataListBean.getLastMonth();                    //较上月
            Integer lastQuarter = eventDataListBean.getLastQuarter();                //较上季度
            Integer samePeriodLastYear = eventDataListBean.getSamePeriodLastYear();  //较上年同期

            switch (type) {
                case "alarm":
                    mTvAlarmEventCounts.setText("" + eventCount);
                    // With no events the rate text shows a placeholder, but the progress bar still
                    // receives verifyRate.
                    mTvAlarmConfirmRate.setText(eventCount == 0 ? "确认率：暂无" : "确认率：" + verifyRate + "%");
                    mPbAlarmConfirmRate.setProgress((float) verifyRate);
                    // Each time is shown as hours:minutes:seconds, or a placeholder when
                    // eventCount is 0.
                    mTvAlarmRespTimeConsuming.setText(eventCount == 0 ? "暂无" : String.format("%s:%s:%s", rt_hours, rt_min, rt_sec));
                    mTvAlarmArriveTimeConsuming.setText(eventCount == 0 ? "暂无" : String.format("%s:%s:%s", a_hours, a_min, a_sec));
                    mTvAlarmEventTimeConsuming.setText(eventCount == 0 ? "暂无" :String.format("%s:%s:%s", e_hours, e_min, e_sec));

                    // Each case sets the hint text before setUpDownData so the label matches the
                    // period being compared. Case 0 hides the year-over-year row here too, which
                    // is why the check below skips it.
                    switch (mSelectedDateTypePosition) {
                        case 0:
                            mLlAlarmCompare.setVisibility(View.GONE);
                            mLlAlarmLastCompare.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvAlarmCompareHint.setText("较上周");
                            setUpDownData(lastWeek, mLlAlarmCompare, mIvAlarmUpDown, mTvAlarmUpDownValue);
                            break;
                        case 2:
                            mTvAlarmCompareHint.setText("较上个月");
                            setUpDownData(lastMonth, mLlAlarmCompare, mIvAlarmUpDown, mTvAlarmUpDownValue);
                            break;
                        case 3:
                            mTvAlarmCompareHint.setText("较上个季度");
                            setUpDownData(lastQuarter, mLlAlarmCompare, mIvAlarmUpDown, mTvAlarmUpDownValue);
                            break;
                    }
                    // This runs for positions 1 to 3 and also for any other non-zero value.
                    if (mSelectedDateTypePosition != 0) {
                        setUpDownData(samePeriodLastYear, mLlAlarmLastCompare, mIvAlarmLastUpDown, mTvAlarmLastUpDownValue);
                    }
                    break;
                case "fault":
                    mTvFaultEventCounts.setText("" + eventCount);
                    mTvFaultConfirmRate.setText(eventCount == 0 ? "确认率：暂无" : "确认率：" + verifyRate + "%");
                    mPbFaultConfirmRate.setProgress((float) verifyRate);
                    mTvFaultRespTimeConsuming.setText(eventCount == 0 ? "暂无" : String.format("%s:%s:%s", rt_hours, rt_min, rt_sec));
                    mTvFaultArriveTimeConsuming.setText(eventCount == 0 ? "暂无" : String.format("%s:%s:%s", a_hours, a_min, a_sec));
                    mTvFaultEventTimeConsuming.setText(eventCount == 0 ? "暂无" :String.format("%s:%s:%s", e_hours, e_min, e_sec));

                    switch (mSelectedDateTypePosition) {
                        case 0:
                            mLlFaultCompare.setVisibility(View.GONE);
                            mLlFaultLastCompare.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvFaultCompareHint.setText("较上周");
                            setUpDownData(lastWeek, mLlFaultCompare, mIvFaultUpDown, mTvFaultUpDownValue);
                            break;
                        case 2:
                            mTvFaultCompareHint.setText("较上个月");
                            setUpDownData(lastMonth, mLlFaultCompare, mIvFaultUpDown, mTvFaultUpDownValue);
                            break;
                        case 3:
                            mTvFaultCompareHint.setText("较上个季度");
                            setUpDownData(lastQuarter, mLlFaultCompare, mIvFaultUpDown, mTvFaultUpDownValue);
                            break;
                    }
                    if (mSelectedDateTypePosition != 0) {
                        setUpDownData(samePeriodLastYear, mLlFaultLastCompare, mIvFaultLastUpDown, mTvFaultLastUpDownValue);
                    }
                    break;
                // The risk block shows only the count, the rate and the comparisons. The time
                // strings computed above are not shown for risk.
                case "risk":
                    mTvRiskEventCounts.setText("" + eventCount);
                    mTvRiskConfirmRate.setText(eventCount == 0 ? "确认率：暂无" : "确认率：" + verifyRate + "%");
                    mPbRiskConfirmRate.setProgress((float) verifyRate);

                    switch (mSelectedDateTypePosition) {
                        case 0:
                            mLlRiskCompare.setVisibility(View.GONE);
                            mLlRiskLastCompare.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvRiskCompareHint.setText("较上周");
                            setUpDownData(lastWeek, mLlRiskCompare, mIvRiskUpDown, mTvRiskUpDownValue);
                            break;
                        case 2:
                            mTvRiskCompareHint.setText("较上个月");
                            setUpDownData(lastMonth, mLlRiskCompare, mIvRiskUpDown, mTvRiskUpDownValue);
                            break;
                        case 3:
                            mTvRiskCompareHint.setText("较上个季度");
                            setUpDownData(lastQuarter, mLlRiskCompare, mIvRiskUpDown, mTvRiskUpDownValue);
                            break;
                    }
                    if (mSelectedDateTypePosition != 0) {
                        setUpDownData(samePeriodLastYear, mLlRiskLastCompare, mIvRiskLastUpDown, mTvRiskLastUpDownValue);
                    }
                    break;
            }
        }
        // mAlarmTopFiveList is the bean's own list and is not changed here. Only the adapter's
        // list receives copies of its items.
        mAlarmTopFiveList = mDataAnalysisBean.getAlarmAreaList();
        mAlarmLineChartList = mDataAnalysisBean.getAlarmTimeList();

        for (int i = 0; i < mAlarmTopFiveList.size(); i++) {
            // The loop stops at index 5, so indices 0 to 4 are copied. A shorter source list is
            // copied in full.
            if (i == 5) {
                break;
            }
            mTopFiveList.add(mAlarmTopFiveList.get(i));
        }
        mTopFiveAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        // The title bar fades in as the content scrolls, and is fully opaque from 100 pixels
        // onward.
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldY) {
                if (scrollY < 100 && scrollY > 0) {
                    // Only scrollY 55 to 99 gives i from 11 to 19 and changes the colour. "#" + i
                    // turns the decimal number into the two alpha hex digits of an eight-digit
                    // ARGB string. For example, scrollY 60 gives i = 12 and "#123F85FD", with
                    // alpha 0x12. Between 1 and 54 the previous colours stay.
                    int i = scrollY / 5;
                    if (i > 10) {
                        mRlTitleBar.setBackgroundColor(Color.parseColor("#" + i + "3F85FD"));
                        mTvTitle.setTextColor(Color.parseColor("#" + i + "ffffff"));
                    }
                } else if (scrollY >= 100) {
                    mRlTitleBar.setBackgroundColor(Color.parseColor("#3F85FD"));
                    mTvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // At scrollY 0, or any value at or below it, both colours get alpha 00, making
                    // the bar and the title invisible.
                    mRlTitleBar.setBackgroundColor(Color.parseColor("#00ffffff"));
                    mTvTitle.setTextColor(Color.parseColor("#00212121"));
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_save:
                // Both storage permissions are requested together, and the callback runs once with
                // the combined result.
                new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            // Granted saves the image. A denial that can still be asked again
                            // shows one message. A denial where the system will no longer show the
                            // prompt shows a message pointing to the settings screen.
                            if (permission.granted) {
                                savePic();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                showInfo("读写权限被拒绝，无法导出至相册");
                            } else {
                                showInfo("读写权限被拒绝，请前往设置授予权限");
                            }
                        });
                break;
        }
    }

    /**
     * Draws mLlContent, the report section, into a bitmap the size of its current layout. A layout
     * not yet measured has width or height 0, and Bitmap.createBitmap throws on that before any
     * file is touched.
     */
    public void savePic() {   //保存图片
        //创建一个bitmap对象
        mDataExportBmp = Bitmap.createBitmap(mLlContent.getWidth(), mLlContent.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(mDataExportBmp);
        //将绘制的内容装载在画布上
        mLlContent.draw(canvas);
        //时间戳命名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String str = sdf.format(date);
        //公共图片目录路径
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/";
        File fileDic = new File(dirPath);
        if (!fileDic.exists()) {
            fileDic.mkdirs();
        }
        //拼接图片文件路径
        String filesPath = dirPath + "示例导出图_" + str + ".jpg";
        //需要保存的图片的路径
        File file = new File(filesPath);
        KLog.e(file.getPath());

        try {
            stream = new FileOutputStream(file);
            //bitmap对象，怎样压缩文件，压缩质量（100不压缩），输出流
            compress = mDataExportBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            showInfo(compress ? "已成功保存至相册" : "保存失败");
            // On success the screen is closed here, before the finally block and the broadcast
            // below. Both still run, because this method goes on to the end.
            if (compress) closeActivity();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getCause() + e.getMessage());
            showInfo("保存失败");
        } finally {
            // The stream is closed on every path, including after an exception. A close failure is
            // only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The media scanner broadcast makes the new file show up in gallery apps. It is sent only
        // when the JPEG write succeeded.
        if (compress) {
            //发送广播通知去读取图片
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
        }
    }

    /**
     * Sets one comparison row. null hides the whole row. 0 hides the arrow and shows "0-" in a
     * grey tone. A positive value shows the up icon, for example 3 becomes "+3". A negative value
     * shows the down icon and keeps its own minus sign, for example -2 becomes "-2".
     */
    private void setUpDownData(Integer value, LinearLayout llCompare, ImageView ivUpDown, TextView tvUpDownValue) {
        KLog.e("value: " + value);
        llCompare.setVisibility(value == null ? View.GONE : View.VISIBLE);
        if (value != null) {
            if (value == 0) {
                ivUpDown.setVisibility(View.GONE);
                tvUpDownValue.setText("0-");
                tvUpDownValue.setTextColor(Color.parseColor("#999999"));
            } else if (value > 0) {
                ivUpDown.setImageResource(R.drawable.icon_counts_up);
                // VISIBLE is set again because an earlier zero value may have hidden the arrow on
                // these same views.
                ivUpDown.setVisibility(View.VISIBLE);
                tvUpDownValue.setTextColor(Color.parseColor("#EF362B"));
                tvUpDownValue.setText("+" + value);
            } else {
                ivUpDown.setImageResource(R.drawable.icon_counts_down);
                ivUpDown.setVisibility(View.VISIBLE);
                tvUpDownValue.setTextColor(Color.parseColor("#00B876"));
                tvUpDownValue.setText("" + value);
            }
        }
    }

    //报警时间轴
    private void initLineChart() {
        // no description text
        mLineChart.setTouchEnabled(true);
        // Touch stays on so a tap can highlight a point and show the marker. Dragging, scaling and
        // pinch zoom are turned off below, so the chart stays at its full width.
        mLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // dragging
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(false);

        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);

        // enable highlighting
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(false);

        // 设置没有数据时显示的文字
        mLineChart.setNoDataText("暂无数据~");
        // 设置没有数据时显示的文字颜色
        mLineChart.setNoDataTextColor(Color.parseColor("#333333"));
        mLineChart.setBackgroundColor(Color.WHITE);
        // The X animation is started here, before any data is set.
        mLineChart.animateX(1000);

        Legend legend = mLineChart.getLegend();

        // 设置显示类型
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(0f);
        legend.setTextColor(Color.BLACK);// 设置字体颜色
        legend.setXEntrySpace(0f);// 设置曲线值的空间
        legend.setFormSize(0f);

        // 显示位置 底部居中
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        // 是否绘制在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // X labels sit below the plot with no grid or axis line. Their text comes from the
        // formatter defined below.
        mLineChartXAxis = mLineChart.getXAxis();
        mLineChartXAxis.setTextSize(11f);
        mLineChartXAxis.setTextColor(Color.BLACK);
        mLineChartXAxis.setDrawGridLines(false);
        mLineChartXAxis.setDrawAxisLine(false);
        mLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 获取左边Y轴线
        mLineChartLeftAxis = mLineChart.getAxisLeft();
        mLineChartLeftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // This is only an initial maximum. setLineChartData replaces it with a value based on the
        // largest count.
        mLineChartLeftAxis.setAxisMaximum(5f);
        mLineChartLeftAxis.setSpaceTop(15f);
        mLineChartLeftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Asks for about three labels, without forcing exactly three.
        mLineChartLeftAxis.setLabelCount(3, false);
        mLineChartLeftAxis.setDrawGridLines(true);
        mLineChartLeftAxis.setTextColor(Color.BLACK);
        mLineChartLeftAxis.setGranularityEnabled(true);
        // A minimum just below 0 keeps a line of zeros slightly above the bottom edge of the plot
        // instead of on it.
        mLineChartLeftAxis.setAxisMinimum(-0.1f);
        mLineChartLeftAxis.setDrawAxisLine(false);

        // 自定义格式
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // The x value is the index into mAlarmLineChartList. Negative values and indices
                // past the end of the list give an empty label.
                int index = (int) value;

                if (index >= 0) {
                    try {
                        if (index < mAlarmLineChartList.size()) {
                            String content = mAlarmLineChartList.get(index).getContent();
                            // A three-part content such as "p-q-r" gives the label "q.r". A
                            // two-part content such as "p-q" throws ArrayIndexOutOfBoundsException
                            // on split[2], and the catch block then returns q followed by the
                            // month suffix.
                            String[] split = content.split("-");
                            return split[1] + "." + split[2];
                        }
                    } catch (Exception e) {
                        KLog.e("mAlarmLineChartList: " + mAlarmLineChartList.size());
                        // The index was already checked above, so this branch normally reaches the
                        // month-label return.
                        if (index < 0 || index >= mAlarmLineChartList.size()) {
                            return "";
                        }
                        String content = mAlarmLineChartList.get(index).getContent();
                        String[] split = content.split("-");
                        return split[1] + "月";
                    }
                }
                return "";
            }
        };

        mLineChartXAxis.setValueFormatter(formatter);

        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis is shown. Every data set depends on it.
        rightAxis.setEnabled(false);

        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                KLog.e("onValueSelected");
                // The entry's data is the index set in setLineChartData. Only content exactly
                // seven characters long is parsed as a year-month pair. Anything else returns
                // before Integer.parseInt can see it.
                String content = mAlarmLineChartList.get((int) e.getData()).getContent();
                if (content.length() != 7) {
                    return;
                }
                String[] split = content.split("-");
                int oYear = Integer.parseInt(split[0]);
                int oMonth = Integer.parseInt(split[1]);
                int monthDayCounts = YJUtils.getMonthDayCounts(oYear, oMonth);
                YJUtils.doubleDateNumber(oMonth + "");
                YJUtils.doubleDateNumber(oMonth + "");
                YJUtils.doubleDateNumber(monthDayCounts + "");
            }

            @Override
            public void onNothingSelected() {
                KLog.e("onNothingSelected");
            }
        });


        // set the marker to the chart
        mLineXYMarkerView = new DataLineChartClickViewNew(this, formatter);
        mLineXYMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mLineXYMarkerView);
    }


    /**
     * Fills the five label lists, builds mColorOneList from the first list, then draws the five
     * pies. The colour list must be built before the private overload runs, because every private
     * call reads it.
     */
    public void setPieChartData(List<StaChartDataListBean> alarmReasonProportion, List<StaChartDataListBean> alarmVerifyTimeProportion,
                                List<StaChartDataListBean> alarmDeviceTypeProportion, List<StaChartDataListBean> alarmVerifyTimeProportionFault,
                                List<StaChartDataListBean> alarmDeviceTypeProportionFault) {

        //为labelone添加了数据
        mPieLabelOneList.clear();
        // The colour depends on each entry's content: the first fixed label gets one colour, the
        // second another, and every other content a third. The colours stay in entry order, so
        // entry i and colorA[i] match.
        mColorOneList = new ArrayList<>();
        for (int i = 0; i < alarmReasonProportion.size(); i++) {
            String content = alarmReasonProportion.get(i).getContent();
            if ("火警".equals(content)) {
                mColorOneList.add("#FF5242");
            } else if ("误报".equals(content)) {
                mColorOneList.add("#FFB9B5");
            } else {
                mColorOneList.add("#FE9800");
            }
        }
        // The label adapter receives the same colours as an array, so the legend dots match the
        // slices of pie one.
        String[] strings = new String[mColorOneList.size()];
        mColorOneList.toArray(strings);
        mPieChartLabelOneAdapter.setColorOne(strings);
        mPieLabelOneList.addAll(alarmReasonProportion);
        mPieChartLabelOneAdapter.notifyDataSetChanged();

        //为labelTwo添加了数据
        mPieLabelTwoList.clear();
        mPieLabelTwoList.addAll(alarmVerifyTimeProportion);
        mPieChartLabelTwoAdapter.notifyDataSetChanged();

        //为labelThree添加了数据
        mPieLabelThreeList.clear();
        // An empty list gets a placeholder entry added to the caller's own list. Both the label
        // grid and pie three then see that single entry.
        if (alarmDeviceTypeProportion.isEmpty()) {
            alarmDeviceTypeProportion.add(new StaChartDataListBean("暂无"));
        }
        mPieLabelThreeList.addAll(alarmDeviceTypeProportion);
        // A single label uses a one-column layout and any other count uses two columns. A new
        // LayoutManager is set each call because the count can change between calls.
        if (mPieLabelThreeList.size() == 1) {
            mRvPieLabelThree.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRvPieLabelThree.setLayoutManager(new GridLayoutManager(this, 2));
        }
        mPieChartLabelThreeAdapter.notifyDataSetChanged();

        //为labelFour添加了数据
        mPieLabelFourList.clear();
        mPieLabelFourList.addAll(alarmVerifyTimeProportionFault);
        mPieChartLabelFourAdapter.notifyDataSetChanged();

        //为labelFive添加了数据
        mPieLabelFiveList.clear();
        // The same placeholder and layout rule as for pie three, applied to the fault device-type
        // list and pie five.
        if (alarmDeviceTypeProportionFault.isEmpty()) {
            alarmDeviceTypeProportionFault.add(new StaChartDataListBean("暂无"));
        }
        mPieLabelFiveList.addAll(alarmDeviceTypeProportionFault);
        if (mPieLabelFiveList.size() == 1) {
            mRvPieLabelFive.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRvPieLabelFive.setLayoutManager(new GridLayoutManager(this, 2));
        }
        mPieChartLabelFiveAdapter.notifyDataSetChanged();

        // The position picks the palette (0 uses colorA, 1 and 3 colorB, 2 and 4 colorC) and the
        // centre suffix (3 and 4 show the fault text, others the warning text).
        setPieChartData(0, mPieOne, alarmReasonProportion);
        setPieChartData(1, mPieTwo, alarmVerifyTimeProportion);
        setPieChartData(2, mPieThree, alarmDeviceTypeProportion);

        setPieChartData(3, mPieFour, alarmVerifyTimeProportionFault);
        setPieChartData(4, mPieFive, alarmDeviceTypeProportionFault);


    }

    //报警时间轴-折线图
    public void setLineChartData(List<DataAnalysisBean.AlarmTimeListBean> alarmTimeList) {
        // The list is stored before the null check. A null list clears the shared list and leaves
        // the chart's earlier data and axis untouched.
        mAlarmLineChartList = alarmTimeList;
        if (alarmTimeList == null) {
            return;
        }
        // One or three points get a single x label, and any other count asks for six.
        if (alarmTimeList.size() == 1 || mAlarmLineChartList.size() == 3) {
            mLineChartXAxis.setLabelCount(1);
        } else {
            mLineChartXAxis.setLabelCount(6);
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        // 根据数据添加线
        float maxCount = 5;
        for (int i = 0; i < mAlarmLineChartList.size(); i++) {
            float count = mAlarmLineChartList.get(i).getCount();
            // x is the list index, and the same index is stored as the entry's data for the
            // selection listener.
            Entry entry = new Entry(i, count);
            entry.setData(i);//保存当前点的下标
            values.add(entry);
            if (count >= maxCount) {
                count += 5;
                maxCount = count;
            }
        }

        LineDataSet d;
        d = new LineDataSet(values, "");
        d.setColor(Color.parseColor("#EF362B"));            //线条颜色
        d.setValueTextColor(Color.parseColor("#EF362B"));   //线条上数值颜色

        // This is applied after the loop, so the axis uses the final maximum.
        mLineChartLeftAxis.setAxisMaximum(maxCount);

        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        // The circle colour has alpha 00, so the point circles are invisible.
        d.setCircleColor(Color.parseColor("#00ffffff"));
        d.setHighLightColor(Color.rgb(244, 117, 117));
        d.setDrawCircleHole(false);
        d.setLineWidth(2f);
        d.setDrawFilled(true);
        // The area under the line is filled with this drawable instead of a solid colour.
        Drawable drawable = getResources().getDrawable(R.drawable.linechart_bg, null);
        d.setFillDrawable(drawable);

        // create a data object with the datasets
        LineData data = new LineData(d);
        data.setValueTextSize(0f);

        // set data
        mLineChart.setData(data);
        mLineChart.invalidate();
        // The marker gets the list after the new data is set, so it reads the same indices as the
        // chart entries.
        mLineXYMarkerView.setList(mAlarmLineChartList);
    }

    private void setPieChartData(int position, PieChart pie, List<StaChartDataListBean> list) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // colorB has four colours and colorC has six. MPAndroidChart repeats the colour list in
        // order when a pie has more slices than colours.
        Integer[] colorB = new Integer[]{
                Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")
        };

        Integer[] colorC = new Integer[]{
                Color.parseColor("#E85655"), Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"),
                Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")
        };
        // Reads every entry of mColorOneList for pie one, which uses position 0.
        Integer[] colorA = new Integer[mColorOneList.size()];
        // Parses every stored colour string on each call, even for pies that do not use colorA.
        for (int i = 0; i < colorA.length; i++) {
            colorA[i] = Color.parseColor(mColorOneList.get(i));
        }

        int totalCount = 0;
        // Each slice's value is its count. The fixed label and icon are not drawn, because icons
        // are turned off below and entry labels are transparent in initPieChart.
        for (int i = 0; i < list.size(); i++) {
            StaChartDataListBean staChartDataListBean = list.get(i);
            staChartDataListBean.getContent();
            int count = staChartDataListBean.getCount();
            totalCount += count;
            entries.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }

        pie.setCenterText(generateCenterSpannableText(position, "" + totalCount));
        // With a total of 0 the transparent circle spans 98 percent of the radius, nearly the
        // whole pie. Otherwise it is 51 percent, inside the 75 percent hole set in initPieChart,
        // with alpha 00.
        if (totalCount == 0) {
            pie.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            pie.setTransparentCircleRadius(98f);
        } else {
            pie.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            pie.setTransparentCircleRadius(51f);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // Positions outside 0 to 4 keep the data set's default colours.
        switch (position) {
            case 0:
                dataSet.setColors(Arrays.asList(colorA));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(colorB));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(colorC));
                break;
            case 3:
                dataSet.setColors(Arrays.asList(colorB));
                break;
            case 4:
                dataSet.setColors(Arrays.asList(colorC));
                break;
        }

        PieData data = new PieData(dataSet);
        // Percent values are formatted, but the value text colour is transparent, so no numbers
        // appear on the slices.
        data.setValueFormatter(new PercentFormatter(pie));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);

        pie.setData(data);
        // undo all highlights
        pie.highlightValues(null);
        pie.invalidate();
    }

    private void initPieChart(PieChart pie) {
        // Slices use raw counts rather than percentages. Tap highlighting is off, but the pie can
        // still be rotated by touch.
        pie.setUsePercentValues(false);
        pie.getDescription().setEnabled(false);

        // 拖拽阻尼
        pie.setDragDecelerationFrictionCoef(0.95f);

        // 中间圆孔
        pie.setDrawHoleEnabled(true);
        pie.setHoleColor(Color.WHITE);

        // The 75 percent hole leaves a thin ring and room for the centre text made by
        // generateCenterSpannableText.
        pie.setHoleRadius(75f);//圆孔半径
        pie.setDrawCenterText(true);
        pie.setRotationAngle(0);
        // 可以旋转
        pie.setRotationEnabled(true);
        pie.setHighlightPerTapEnabled(false);

        // 没有数据时显示的文字
        pie.setNoDataText("暂无数据~");
        // 没有数据时显示的文字颜色
        pie.setNoDataTextColor(Color.parseColor("#333333"));

        Legend l = pie.getLegend();
        // 图例显示在底部居中
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // 设置图例之间的间距
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setMaxSizePercent(100);
        // 图例的Y方向偏移
        l.setYOffset(0f);

        // 图表上数字颜色
        pie.setEntryLabelColor(Color.TRANSPARENT);
        pie.setEntryLabelTextSize(12f);
    }

    private SpannableString generateCenterSpannableText(int position, String content) {
        SpannableString s;
        // Positions 3 and 4, the fault pies, get the fault suffix on the second line, and all
        // others get the warning suffix.
        if (position == 3 || position == 4) {
            s = new SpannableString(content + "\n" + "故障");
        } else {
            s = new SpannableString(content + "\n" + "预警");
        }
        // Only the number, from 0 to content.length(), is enlarged 2.5 times and made bold. For
        // content "12" that is characters 0 to 2. The colour span covers the whole text, suffix
        // included.
        s.setSpan(new RelativeSizeSpan(2.5f), 0, content.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

}
