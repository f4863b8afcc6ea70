/*
 * Shows statistics for one area and one period: header counters, an alarm, risk and fault card
 * each with count, confirm rate, average durations and comparison deltas, a stacked bar chart of
 * the top areas, and two fragment pages with more charts. A radio group picks the period type, and
 * a bottom-sheet wheel picker picks the exact range, which lands in mPickedStartDateParams and
 * mPickedEndDateParams. The site picker sets mSelectedSiteId. Every change ends in refreshData,
 * which sends two asynchronous Retrofit requests whose results feed setData, setBarChartData and
 * the fragments. The export button forwards the last results and the shown labels to
 * DataAnalysisExportActivity.
 */
package com.valdario.firewall.activity.data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.AnalysisLinkageBean;
import com.valdario.firewall.bean.DataAnalysisBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.fragment.AnalysisAlarmFragment;
import com.valdario.firewall.fragment.AnalysisFaultFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DateUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.BarChartClickView;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.RxRoundProgressBar;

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
 * Description：数据分析
 */
@YJViewInject(
        contentViewId = R.layout.activity_data_analysis,
        title = "数据分析"
)
public class DataAnalysisActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.tv_nbdev_counts)
    DinTextView mTvNbdevCounts;
    @BindView(R.id.tv_site_counts)
    DinTextView mTvSiteCounts;
    @BindView(R.id.tv_person_counts)
    DinTextView mTvPersonCounts;
    @BindView(R.id.tv_alarm_event_counts)
    DinTextView mTvAlarmEventCounts;
    @BindView(R.id.pb_alarm_confirm_rate)
    RxRoundProgressBar mPbAlarmConfirmRate;
    @BindView(R.id.tv_alarm_confirm_rate)
    TextView mTvAlarmConfirmRate;
    @BindView(R.id.tv_alarm_arrive_time_consuming)
    DinTextView mTvAlarmArriveTimeConsuming;
    @BindView(R.id.tv_alarm_resp_time_consuming)
    DinTextView mTvAlarmRespTimeConsuming;
    @BindView(R.id.tv_alarm_event_time_consuming)
    DinTextView mTvAlarmEventTimeConsuming;
    @BindView(R.id.tv_risk_event_counts)
    DinTextView mTvRiskEventCounts;
    @BindView(R.id.pb_risk_confirm_rate)
    RxRoundProgressBar mPbRiskConfirmRate;
    @BindView(R.id.tv_risk_confirm_rate)
    TextView mTvRiskConfirmRate;
    @BindView(R.id.tv_fault_event_counts)
    DinTextView mTvFaultEventCounts;
    @BindView(R.id.pb_fault_confirm_rate)
    RxRoundProgressBar mPbFaultConfirmRate;
    @BindView(R.id.tv_fault_confirm_rate)
    TextView mTvFaultConfirmRate;
    @BindView(R.id.tv_fault_arrive_time_consuming)
    DinTextView mTvFaultArriveTimeConsuming;
    @BindView(R.id.tv_fault_resp_time_consuming)
    DinTextView mTvFaultRespTimeConsuming;
    @BindView(R.id.tv_fault_event_time_consuming)
    DinTextView mTvFaultEventTimeConsuming;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_selected_date)
    TextView mTvSelectedDate;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    @BindView(R.id.rb_day)
    RadioButton mRbDay;
    @BindView(R.id.rb_week)
    RadioButton mRbWeek;
    @BindView(R.id.rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.rb_quarter)
    RadioButton mRbQuarter;
    @BindView(R.id.rg_date)
    RadioGroup mRgDate;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_selected_site)
    TextView mTvSelectedSite;
    @BindView(R.id.ll_select_site)
    LinearLayout mLlSelectSite;
    /**
     * Each comparison row is a LinearLayout holding an arrow ImageView and a value TextView, and
     * the three are passed together to setUpDownData. The plain rows show the change against the
     * previous period; the "last" rows show the change against the same period one year earlier.
     */
    @BindView(R.id.iv_alarm_up_down)
    ImageView mIvAlarmUpDown;
    @BindView(R.id.tv_alarm_up_down_value)
    TextView mTvAlarmUpDownValue;
    @BindView(R.id.ll_alarm_compare)
    LinearLayout mLlAlarmCompare;
    @BindView(R.id.iv_alarm_last_up_down)
    ImageView mIvAlarmLastUpDown;
    @BindView(R.id.tv_alarm_last_up_down_value)
    TextView mTvAlarmLastUpDownValue;
    @BindView(R.id.ll_alarm_last_compare)
    LinearLayout mLlAlarmLastCompare;
    @BindView(R.id.iv_risk_up_down)
    ImageView mIvRiskUpDown;
    @BindView(R.id.tv_risk_up_down_value)
    TextView mTvRiskUpDownValue;
    @BindView(R.id.ll_risk_compare)
    LinearLayout mLlRiskCompare;
    @BindView(R.id.iv_risk_last_up_down)
    ImageView mIvRiskLastUpDown;
    @BindView(R.id.tv_risk_last_up_down_value)
    TextView mTvRiskLastUpDownValue;
    @BindView(R.id.ll_risk_last_compare)
    LinearLayout mLlRiskLastCompare;
    @BindView(R.id.iv_fault_up_down)
    ImageView mIvFaultUpDown;
    @BindView(R.id.tv_fault_up_down_value)
    TextView mTvFaultUpDownValue;
    @BindView(R.id.ll_fault_compare)
    LinearLayout mLlFaultCompare;
    @BindView(R.id.iv_fault_last_up_down)
    ImageView mIvFaultLastUpDown;
    @BindView(R.id.tv_fault_last_up_down_value)
    TextView mTvFaultLastUpDownValue;
    @BindView(R.id.ll_fault_last_compare)
    LinearLayout mLlFaultLastCompare;
    @BindView(R.id.tv_risk_compare_hint)
    TextView mTvRiskCompareHint;
    @BindView(R.id.tv_fault_compare_hint)
    TextView mTvFaultCompareHint;
    @BindView(R.id.tv_alarm_compare_hint)
    TextView mTvAlarmCompareHint;
    /**
     * Set up once in initBarChart and refilled by setBarChartData after each successful summary
     * response.
     */
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.rl_return_back)
    RelativeLayout mRlReturnBack;
    @BindView(R.id.rl_export_pic_share)
    RelativeLayout mRlExportPicShare;

    /**
     * The pager adapter and its two lists are built once in initVp and never changed afterwards.
     */
    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    /**
     * Both fragments are kept as fields so the network callbacks can push data straight into them.
     */
    private AnalysisAlarmFragment mAnalysisAlarmFragment;
    private AnalysisFaultFragment mAnalysisFaultFragment;

    /**
     * Created in initData with the yyyy-MM-dd pattern and used only by calculateSure to measure
     * the length of a range.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Once getAreaByProject succeeds, index 0 holds a made-up "全部区域" entry and the real areas
     * follow from index 1.
     */
    private List<SiteBean> mSiteList = new ArrayList<>();
    /**
     * Index into mSiteList; 0 means all areas, both for the site label and for the export's joined
     * name list.
     */
    private int mSelectSitePosition;
    /**
     * Index into the six-entry year list the pickers build, which runs from five years back to the
     * current year, so 5 is the current year. It keeps the last wheel position between dialog
     * openings.
     */
    private int mWeekSelectedYearPosition = 5;
    /**
     * Year index for the month picker, with the same six-year list and default as the week picker.
     */
    private int monthSelectedYear = 5;
    //0 日，  1 周，  2 月， 3 季度
    private int mSelectedDateTypePosition;
    /**
     * Year index for the quarter picker; 5 is the current year.
     */
    private int quarterSelectedYear = 5;
    /**
     * Zero-based quarter index, 0 to 3. It is read again from the date label each time
     * selectQuarter opens.
     */
    private int quarterSelectedQuarter = 0;
    /**
     * The current range as dash-separated dates, sent as beginAt and endAt by both requests. The
     * init methods and calculateSure set it.
     */
    private String mPickedStartDateParams;
    private String mPickedEndDateParams;

    /**
     * Marker shown on a touched bar. initBarChart creates it and setBarChartData gives it the area
     * list, so initBarChart must run first.
     */
    private BarChartClickView mBarXYMarkerView;
    /**
     * 选择的开始时间年
     */
    private String mStartYear;
    /**
     * 选择的开始时间月
     */
    private String mStartMonth;
    /**
     * 选择的开始时间日
     */
    private String mStartDay;
    /**
     * 选择的结束时间年
     */
    private String mEndYear;
    /**
     * 选择的结束时间月
     */
    private String mEndMonth;
    /**
     * 选择的结束时间日
     */
    private String mEndDay;
    /**
     * WheelView 用于控制是哪个选择器当前被选中
     *
     * 0 开始日期
     * 1 结束日期
     */
    private int step;
    /**
     * Sent as areaId. It stays null until a site is confirmed in handleSelectSite, so the first
     * requests go out without a chosen area.
     */
    private String mSelectedSiteId;
    /**
     * Zero-based week index; the label shows it plus one.
     */
    private int mWeekSelectedWeekPosition;
    /**
     * Zero-based month index, taken from the yyyy-MM label when the month picker opens.
     */
    private int monthSelectedMonth;

    /**
     * Hides the toolbar, colours the status bar, then sets up the chart and the pager.
     * initBarChart has to run before any summary response arrives, because it creates
     * mBarXYMarkerView and the x-axis formatter that setBarChartData relies on.
     */
    @Override
    protected void initView() {
        setToolBarHide();
        mImmersionBar.statusBarColor(R.color.commonBlue).statusBarDarkFont(false).init();
        initBarChart(mBarChart);
        initVp();
    }

    /**
     * Builds a two-page pager: index 0 is the alarm analysis page and index 1 the fault analysis
     * page, with titles added in the same order.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("预警分析");
        mTabTitles.add("故障分析");
        mAnalysisAlarmFragment = new AnalysisAlarmFragment();
        mAnalysisFaultFragment = new AnalysisFaultFragment();
        mPageList.add(mAnalysisAlarmFragment);
        mPageList.add(mAnalysisFaultFragment);
        // Titles and pages go to the adapter as separate lists, so their entries are added in
        // matching order.
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // This runs after setAdapter so the tabs can be built from the adapter now set on mVp.
        mTb.setupWithViewPager(mVp);
    }

    /**
     * Creates the date parser, bolds the default day option, starts the area-list request, seeds
     * today's range and fires the first refresh. The area request is asynchronous, so the first
     * refresh goes out before any area can be chosen.
     */
    @Override
    protected void initData() {
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mRbDay.getPaint().setFakeBoldText(true);
        getAreaByProject();
        initDay();
        refreshData();
    }

    private void initDay() {
        // Any '/' in the string from YJUtils.getTodayDateStr becomes '-', giving the
        // dash-separated form that the request parameters and the day picker split on. Start and
        // end are the same day.
        String pickedDateParams = YJUtils.getTodayDateStr().replace("/", "-");
        mPickedStartDateParams = pickedDateParams;
        mPickedEndDateParams = pickedDateParams;
        mTvSelectedDate.setText(pickedDateParams);
    }

    /**
     * Takes the current year's week list from DateUtils.getWeeksByYear. Each entry is a start and
     * end pair whose '.' separators become '-' before the year is put in front.
     */
    private void initWeek() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        List<String[]> weeksByYear = DateUtils.getWeeksByYear(year);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int weekIndex = Math.max(week - 2, 0);
        // This picks the week before the current one, or the first week while WEEK_OF_YEAR is 1.
        // If WEEK_OF_YEAR is 10, the code uses entry
        // index 8, which is the ninth week, and the label reads "第9周". That keeps the label number
        // equal to the index plus one.
        String[] s = weeksByYear.get(weekIndex);
        mPickedStartDateParams = year + "-" + s[0].replace(".", "-");
        mPickedEndDateParams = year + "-" + s[1].replace(".", "-");
        // The label reads year-第n周. selectWeek later splits it on '-' and strips 第 and 周 to get n
        // back, so this format must match that parser.
        mTvSelectedDate.setText(year + "-" + "第" + (weekIndex + 1) + "周");
    }

    private void initMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. The range runs from day 01 to the last day
        // that YJUtils.getMonthDayCounts reports for that month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int monthDayCounts = YJUtils.getMonthDayCounts(year, month);
        mPickedStartDateParams = year + "-" + YJUtils.doubleDateNumber(month + "") + "-" + "01";
        mPickedEndDateParams = year + "-" + YJUtils.doubleDateNumber(month + "") + "-" + YJUtils.doubleDateNumber(monthDayCounts + "");
        // The label is yyyy-MM. selectMonth reads the part after '-' as the month, so 2024-05
        // gives index 4.
        mTvSelectedDate.setText(year + "-" + YJUtils.doubleDateNumber(month + ""));
    }

    private void initQuarter() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Maps the current month to fixed quarter bounds. For example May gives Calendar.MONTH 4,
        // plus 1 is 5, which falls in the 04-01 to 06-30 case. The default branch is never reached
        // because month is always 1 to 12.
        switch (month) {
            case 1:
            case 2:
            case 3:
                mPickedStartDateParams = year + "-" + "01-01";
                mPickedEndDateParams = year + "-" + "03-31";
                // Quarter labels are the year followed directly by the quarter name, with no dash.
                // selectQuarter reads the character at index 5, which for a four-digit year is the
                // numeral: 2024第三季度 yields 三.
                mTvSelectedDate.setText(year + "第一季度");
                break;
            case 4:
            case 5:
            case 6:
                mPickedStartDateParams = year + "-" + "04-01";
                mPickedEndDateParams = year + "-" + "06-30";
                mTvSelectedDate.setText(year + "第二季度");
                break;
            case 7:
            case 8:
            case 9:
                mPickedStartDateParams = year + "-" + "07-01";
                mPickedEndDateParams = year + "-" + "09-30";
                mTvSelectedDate.setText(year + "第三季度");
                break;
            case 10:
            case 11:
            case 12:
                mPickedStartDateParams = year + "-" + "10-01";
                mPickedEndDateParams = year + "-" + "12-31";
                mTvSelectedDate.setText(year + "第四季度");
                break;
            default:
                break;
        }
    }

    /**
     * Every selection change ends here. Both requests read mSelectedSiteId and the picked range at
     * the time of the call, so callers must set those fields first.
     */
    private void refreshData(){
        getTopData();
        // 初始化环比图的数据
        getHorizontalChartData(true,"", "");
    }
    /**
     * Sends the summary request for the current area and range. Period positions 0 to 3 (day,
     * week, month, quarter) become server types 1 to 4, so month mode sends type 3.
     */
    private void getTopData() {
        KLog.e("mPickedStartDateParams:" + mPickedStartDateParams + "   mPickedEndDateParams:" + mPickedEndDateParams);
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", mSelectedSiteId);
        params.put("beginAt", mPickedStartDateParams);
        params.put("endAt", mPickedEndDateParams);
        switch (mSelectedDateTypePosition) {
            case 0:
                params.put("type", 1);
                break;
            case 1:
                params.put("type", 2);
                break;
            case 2:
                params.put("type", 3);
                break;
            case 3:
                params.put("type", 4);
                break;
            default:
                break;
        }
        // The loading state ends either through showLoadSuccess at the start of onResponse or
        // through showException in onFailure.
        showLoading();
        // The call runs asynchronously, and Retrofit on Android delivers the callback on the main
        // thread, where the view updates below run.
        ReqUtils.getService().dataAnalysis(params).enqueue(new Callback<EntityObject<DataAnalysisBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DataAnalysisBean>> call, Response<EntityObject<DataAnalysisBean>> response) {
                try {
                    // Loading ends before the body is checked. A failing code or a null body
                    // therefore still turns the loading indicator off; a null body then throws at
                    // getCode and goes to the catch.
                    showLoadSuccess();
                    EntityObject<DataAnalysisBean> body = response.body();
                    // A non-success code is ignored without any message, and the views keep
                    // whatever the last successful response put in them.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // The result is stored before setData because setData reads the field, and
                        // the export button forwards this same object.
                        mDataAnalysisBean = body.getResult();
                        setData();
                        //预警分析
                        mAnalysisAlarmFragment.setLineChartData(mDataAnalysisBean.getAlarmTimeList());
                        // The alarm page gets the time series plus three pie inputs, and the fault
                        // page gets two pie inputs. These calls come after setData, so an
                        // exception thrown inside setData skips them and goes to the catch.
                        mAnalysisAlarmFragment.setPieChartData(mDataAnalysisBean.getAlarmReasonProportion(),
                                mDataAnalysisBean.getAlarmVerifyTimeProportion(), mDataAnalysisBean.getAlarmDeviceTypeProportion());
                        //故障分析
                        mAnalysisFaultFragment.setPieChartData(mDataAnalysisBean.getAlarmVerifyTimeProportionFault(),
                                mDataAnalysisBean.getAlarmDeviceTypeProportionFault());

                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                    // The pages have no views before their first layout, which lands here too and is
                    // no fault of the server's; only a missing body is reported.
                    if (response.body() == null) {
                        showException();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DataAnalysisBean>> call, Throwable t) {
                // Failures without any response, such as network errors, always show the exception
                // state.
                showException();
            }
        });
    }

    /**
     * Last successful summary result. It is null until the first one arrives, and the export
     * button passes it on as is.
     */
    private DataAnalysisBean mDataAnalysisBean;
    /**
     * Area ranking read by index in the x-axis formatter and handed to the marker. The whole list
     * is kept even though setBarChartData draws only the first five entries.
     */
    private List<DataAnalysisBean.AlarmAreaListBean> mAlarmTopFiveList;
    private List<DataAnalysisBean.AlarmTimeListBean> mAlarmLineChartList;
    /**
     * Fills the header counters, then walks eventDataList and sends each entry by its type string
     * to the alarm, risk or fault card. An entry with any other type is skipped. A type missing
     * from the list leaves its card showing the previous values. Finally the area ranking is
     * drawn.
     */
    private void setData() {
        mTvNbdevCounts.setText(mDataAnalysisBean.getNbDeviceCount() + "");
        mTvSiteCounts.setText(mDataAnalysisBean.getAreaCount() + "");
        mTvPersonCounts.setText(mDataAnalysisBean.getPersonCount() + "");
        List<DataAnalysisBean.EventDataListBean> eventDataList = mDataAnalysisBean.getEventDataList();
        //预警、隐患、故障事件统计数据
        for (int i = 0; i < eventDataList.size(); i++) {
            DataAnalysisBean.EventDataListBean eventDataListBean = eventDataList.get(i);
            String type = eventDataListBean.getType();
            int eventCount = eventDataListBean.getEventCount();
            double percent = eventDataListBean.getVerifyRate();
            int verifyTimeAvg = eventDataListBean.getVerifyTimeAvg();//确认时长
            int arriveTimeAvg = eventDataListBean.getArriveTimeAvg();//到达时长
            int finishTimeAvg = eventDataListBean.getFinishTimeAvg();//处理时长
            // 确认时间
            String verifyHour = YJUtils.doubleDateNumber(verifyTimeAvg == 0 ? "00" : verifyTimeAvg / 3600 + "");
            String verifyMin = YJUtils.doubleDateNumber(verifyTimeAvg == 0 ? "00" : verifyTimeAvg % 3600 / 60 + "");
            String verifySec = YJUtils.doubleDateNumber(verifyTimeAvg == 0 ? "00" : verifyTimeAvg % 3600 % 60 + "");
            // 到达时间
            String arriveHour = YJUtils.doubleDateNumber(arriveTimeAvg == 0 ? "00" : arriveTimeAvg / 3600 + "");
            String arriveMin = YJUtils.doubleDateNumber(arriveTimeAvg == 0 ? "00" : arriveTimeAvg % 3600 / 60 + "");
            String arriveSec = YJUtils.doubleDateNumber(arriveTimeAvg == 0 ? "00" : arriveTimeAvg % 3600 % 60 + "");
            // 处理时间
            String finishHour = YJUtils.doubleDateNumber(finishTimeAvg == 0 ? "00" : finishTimeAvg / 3600 + "");
            String finishMin = YJUtils.doubleDateNumber(finishTimeAvg == 0 ? "00" : finishTimeAvg % 3600 / 60 + "");
            String finishSec = YJUtils.doubleDateNumber(finishTimeAvg == 0 ? "00" : finishTimeAvg % 3600 % 60 + "");
            // These are held as Integer so a null from the bean reaches setUpDownData, which hides
            // the row for null.
            Integer lastWeek = eventDataListBean.getLastWeek();
            Integer lastMonth = eventDataListBean.getLastMonth();
            Integer lastQuarter = eventDataListBean.getLastQuarter();
            Integer samePeriodLastYear = eventDataListBean.getSamePeriodLastYear();
            switch (type) {
                case "alarm":
                    mTvAlarmEventCounts.setText(eventCount + "");
                    // The shown rate is capped at 100. The ternary mixes int and double, so the
                    // cap is promoted and 104.5 shows as 100.0%. With no events a dash replaces
                    // the rate.
                    mTvAlarmConfirmRate.setText(eventCount == 0 ? "确认率：-" : ("确认率：" + (percent > 100 ? 100 : percent) + "%"));
                    mPbAlarmConfirmRate.setProgress((float) percent);
                    mTvAlarmArriveTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", arriveHour, arriveMin, arriveSec));
                    // The response-time field shows the verify average, and the event-time field
                    // shows the finish average.
                    mTvAlarmRespTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", verifyHour, verifyMin, verifySec));
                    mTvAlarmEventTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", finishHour, finishMin, finishSec));
                    // Day mode hides both comparison rows. Every other mode labels the
                    // previous-period row and fills it from the matching delta: lastWeek,
                    // lastMonth or lastQuarter.
                    switch (mSelectedDateTypePosition){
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
                        default:
                            break;
                    }
                    // 按日查看时不显示同比
                    if (mSelectedDateTypePosition != 0) {
                        // The year-on-year row uses samePeriodLastYear in week, month and quarter
                        // mode.
                        setUpDownData(samePeriodLastYear, mLlAlarmLastCompare, mIvAlarmLastUpDown, mTvAlarmLastUpDownValue);
                    }
                    break;
                // The risk card shows only count, rate and comparisons; it has no duration fields.
                case "risk":
                    mTvRiskEventCounts.setText(eventCount + "");
                    mTvRiskConfirmRate.setText(eventCount == 0 ? "确认率：-" : ("确认率：" + (percent > 100 ? 100 : percent) + "%"));
                    mPbRiskConfirmRate.setProgress((float) percent);
                    switch (mSelectedDateTypePosition){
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
                        default:
                            break;
                    }
                    if (mSelectedDateTypePosition != 0) {
                        setUpDownData(samePeriodLastYear, mLlRiskLastCompare, mIvRiskLastUpDown, mTvRiskLastUpDownValue);
                    }
                    break;
                // Same handling as the alarm card, applied to the fault views.
                case "fault":
                    mTvFaultEventCounts.setText(eventCount + "");
                    mTvFaultConfirmRate.setText(eventCount == 0 ? "确认率：-" : ("确认率：" + (percent > 100 ? 100 : percent) + "%"));
                    mPbFaultConfirmRate.setProgress((float) percent);
                    mTvFaultArriveTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", arriveHour, arriveMin, arriveSec));
                    mTvFaultRespTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", verifyHour, verifyMin, verifySec));
                    mTvFaultEventTimeConsuming.setText(eventCount == 0 ? "-" : String.format("%s:%s:%s", finishHour, finishMin, finishSec));
                    switch (mSelectedDateTypePosition){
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
                        default:
                            break;
                    }
                    if (mSelectedDateTypePosition != 0) {
                        setUpDownData(samePeriodLastYear, mLlFaultLastCompare, mIvFaultLastUpDown, mTvFaultLastUpDownValue);
                    }
                    break;
                default:
                    break;
            }
        }
        // The list has to be assigned before setBarChartData, because the x-axis formatter reads
        // mAlarmTopFiveList when the chart redraws.
        mAlarmTopFiveList = mDataAnalysisBean.getAlarmAreaList();
        mAlarmLineChartList = mDataAnalysisBean.getAlarmTimeList();
        setBarChartData(mBarChart, mAlarmTopFiveList);

    }

    /**
     * Shows a signed change in a comparison row. Null hides the whole row. 0 hides the arrow and
     * shows a grey "0-". A positive value shows the up arrow in red with a '+', so 5 gives +5. A
     * negative value shows the down arrow in green.
     */
    private void setUpDownData(Integer param, LinearLayout ll, ImageView iv, TextView tv) {
        ll.setVisibility(param == null ? View.GONE : View.VISIBLE);
        if (param != null) {
            // The Integer is unboxed only after the null check above has passed.
            if (param == 0) {
                iv.setVisibility(View.GONE);
                tv.setText("0-");
                tv.setTextColor(Color.parseColor("#999999"));
            } else if (param > 0) {
                iv.setImageResource(R.drawable.icon_counts_up);
                iv.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#EF362B"));
                tv.setText("+" + param);
            } else {
                iv.setImageResource(R.drawable.icon_counts_down);
                iv.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#00B876"));
                // A negative value already carries its minus sign, so -3 is shown as -3 with no
                // prefix added.
                tv.setText("" + param);
            }
        }
    }

    @Override
    protected void initEvent() {
        // Each option records the period type and bolds only its own label. It then resets the
        // range to the current day, week, month or quarter through the matching init method, so
        // any custom range chosen before is dropped.
        mRgDate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_day:
                    mSelectedDateTypePosition = 0;
                    mRbDay.getPaint().setFakeBoldText(true);
                    mRbWeek.getPaint().setFakeBoldText(false);
                    mRbMonth.getPaint().setFakeBoldText(false);
                    mRbQuarter.getPaint().setFakeBoldText(false);
                    initDay();
                    break;
                case R.id.rb_week:
                    mSelectedDateTypePosition = 1;
                    mRbDay.getPaint().setFakeBoldText(false);
                    mRbWeek.getPaint().setFakeBoldText(true);
                    mRbMonth.getPaint().setFakeBoldText(false);
                    mRbQuarter.getPaint().setFakeBoldText(false);
                    initWeek();
                    break;
                case R.id.rb_month:
                    mSelectedDateTypePosition = 2;
                    mRbDay.getPaint().setFakeBoldText(false);
                    mRbWeek.getPaint().setFakeBoldText(false);
                    mRbMonth.getPaint().setFakeBoldText(true);
                    mRbQuarter.getPaint().setFakeBoldText(false);
                    initMonth();
                    break;
                case R.id.rb_quarter:
                    mSelectedDateTypePosition = 3;
                    mRbDay.getPaint().setFakeBoldText(false);
                    mRbWeek.getPaint().setFakeBoldText(false);
                    mRbMonth.getPaint().setFakeBoldText(false);
                    mRbQuarter.getPaint().setFakeBoldText(true);
                    initQuarter();
                    break;
                default:
                    break;
            }
            // Runs after the switch for every checked id, including one not handled above, which
            // then refreshes with the unchanged range.
            refreshData();
        });

    }

    /**
     * Latest linkage result from any call to getHorizontalChartData.
     */
    private AnalysisLinkageBean mAnalysisLinkageBean;
    /**
     * Replaced only by calls made with isInit true, as refreshData makes them. This is the copy
     * handed to the export screen, so it always matches the whole picked range.
     */
    private AnalysisLinkageBean mAnalysisLinkageTransferBean;
    @OnClick({R.id.ll_select_date, R.id.ll_select_site, R.id.rl_export_pic_share, R.id.rl_return_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_site:
                handleSelectSite();
                break;
            case R.id.ll_select_date:
                handleSelectDate();
                break;
            case R.id.rl_export_pic_share:
                // Export bundles the last summary and linkage results with the labels now on
                // screen. Either result may still be null if no request has succeeded yet.
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataAnalysisBean", mDataAnalysisBean);
                bundle.putSerializable("analysisLinkageBean", mAnalysisLinkageTransferBean);
                // Position 0 is the all-areas entry, so the real names from index 1 on are joined
                // with '、' instead: areas A, B, C give A、B、C. With no real areas, or an empty
                // list, the string is empty.
                if (mSelectSitePosition == 0) {
                    //点击的是全部区域
                    String selectedSite = "";
                    for (int i = 1; i < mSiteList.size(); i++) {
                        SiteBean siteBean = mSiteList.get(i);
                        String name = siteBean.getName();
                        if (i != mSiteList.size() - 1) {
                            selectedSite = selectedSite + name + "、";
                        } else {
                            selectedSite = selectedSite + name;
                        }
                    }
                    bundle.putString("selectedSite", selectedSite);
                } else {
                    bundle.putString("selectedSite", mSiteList.get(mSelectSitePosition).getName());
                }
                bundle.putString("selectedTime", mTvSelectedDate.getText().toString().trim());
                // The period type lets the export screen know which kind of range the selectedTime
                // label describes.
                bundle.putInt("selectedDateTypePosition", mSelectedDateTypePosition);

                skipActivity(DataAnalysisExportActivity.class,bundle);
                break;
            case R.id.rl_return_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a wheel of area names starting at the current selection. The wheel's choice is held in
     * pickedSitePosition, a one-element array because lambdas can capture only effectively final
     * locals. Cancel discards it; only confirm commits it, updates the label and id, and
     * refreshes.
     */
    private void handleSelectSite() {
        // An empty list means getAreaByProject has not succeeded yet, since a success always puts
        // the all-areas entry in.
        if (mSiteList == null || mSiteList.isEmpty()) {
            showInfo("暂无项目");
            return;
        }
        View addressDialog = LayoutInflater.from(this).inflate(R.layout.select_site_dialog, null);
        TextView cancel = (TextView) addressDialog.findViewById(R.id.cancel);
        TextView sure = (TextView) addressDialog.findViewById(R.id.sure);
        WheelView wheelView = (WheelView) addressDialog.findViewById(R.id.wv);
        TextView dialogTitle = addressDialog.findViewById(R.id.dialog_title);
        // The dialog title is the project name stored under projectName.
        dialogTitle.setText(ShareUtils.getString("projectName"));
        wheelView.setTextSize(20);
        wheelView.setDividerColor(Color.parseColor("#e5e5e5"));
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(mSelectSitePosition);
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < mSiteList.size(); i++) {
            nameList.add(mSiteList.get(i).getName());
        }
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(nameList);
        wheelView.setAdapter(stringArrayWheelAdapter);
        int[] pickedSitePosition = {mSelectSitePosition};
        wheelView.setOnItemSelectedListener(position -> pickedSitePosition[0] = position);
        cancel.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        sure.setOnClickListener(v -> {
            mSelectSitePosition = pickedSitePosition[0];
            // Position 0 shows the fixed all-areas label. Its id, sent as areaId, comes from the
            // SiteBean that getAreaByProject creates with only a name set.
            if (mSelectSitePosition == 0) {
                mTvSelectedSite.setText("全部区域");
            } else {
                mTvSelectedSite.setText(nameList.get(mSelectSitePosition));
            }
            mSelectedSiteId = mSiteList.get(mSelectSitePosition).getId();
            dismissBottomDialog();
            refreshData();
        });
        showBottomDialog(addressDialog);
    }

    private void handleSelectDate() {
        // Opens the picker for the current period type. Each picker parses mTvSelectedDate, so the
        // label must be in the format that the matching init method or that picker's confirm
        // writes.
        switch (mSelectedDateTypePosition) {
            case 0:
                selectDay();
                break;
            case 1:
                selectWeek();
                break;
            case 2:
                selectMonth();
                break;
            case 3:
                selectQuarter();
                break;
            default:
                break;
        }
    }

    /**
     * Two linked wheels: years from five back to the current one, and the weeks of the chosen
     * year. The preview text tv changes on every scroll, but the range is applied only on confirm,
     * through calculateSure.
     */
    private void selectWeek() {
        View view = LayoutInflater.from(this).inflate(R.layout.data_analysis_select_week_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tv = view.findViewById(R.id.tv_selected_week);
        WheelView wvYear = view.findViewById(R.id.year_wv);
        WheelView wvWeek = view.findViewById(R.id.week_wv);
        wvYear.setCyclic(false);
        wvWeek.setCyclic(false);
        tv.setText(mTvSelectedDate.getText().toString().trim());
        List<String> yearList = new ArrayList<>();
        List<String> weekList = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        // Six years, oldest first, so index 5 is the current year.
        for (int i = now.get(Calendar.YEAR) - 5; i < now.get(Calendar.YEAR) + 1; i++) {
            yearList.add(i + "");
        }
        // The week list is filled from the remembered year position before either wheel gets its
        // adapter.
        getWeekData(Integer.parseInt(yearList.get(mWeekSelectedYearPosition)), weekList);
        wvYear.setAdapter(new ArrayWheelAdapter<>(yearList));
        wvYear.setCurrentItem(mWeekSelectedYearPosition);
        wvYear.setOnItemSelectedListener(index -> {
            mWeekSelectedYearPosition = index;
            // Changing the year refills the shared weekList and gives the week wheel a new
            // adapter. The remembered week index is kept for the preview.
            getWeekData(Integer.parseInt(yearList.get(index)), weekList);
            wvWeek.setAdapter(new ArrayWheelAdapter<>(weekList));
            String currentWeek = String.format("第%d周", mWeekSelectedWeekPosition + 1);
            tv.setText(yearList.get(mWeekSelectedYearPosition) + "-" + currentWeek);
        });
        wvWeek.setAdapter(new ArrayWheelAdapter<>(weekList));
        String[] split = mTvSelectedDate.getText().toString().trim().split("-");
        String replace = split[1].replace("第", "").replace("周", "");
        // The week index comes from the label: 2024-第9周 splits into 2024 and 第9周, stripping leaves
        // 9, and 8 is stored.
        mWeekSelectedWeekPosition = Integer.parseInt(replace) - 1;
        wvWeek.setCurrentItem(mWeekSelectedWeekPosition);
        wvWeek.setOnItemSelectedListener(index -> {
            mWeekSelectedWeekPosition = index;
            String currentWeek = String.format("第%d周", mWeekSelectedWeekPosition + 1);
            tv.setText(yearList.get(mWeekSelectedYearPosition) + "-" + currentWeek);
        });
        cancel.setOnClickListener(v -> dismissBottomDialog());
        sure.setOnClickListener(v -> {
            // getWeekData built each entry as start-end, so splitting on '-' gives the two halves.
            // Their '.' separators become '-' after the year is put in front.
            String s1 = weekList.get(mWeekSelectedWeekPosition);
            String[] split1 = s1.split("-");
            String start = yearList.get(mWeekSelectedYearPosition) + "-" + split1[0].replace(".", "-");
            String end = yearList.get(mWeekSelectedYearPosition) + "-" + split1[1].replace(".", "-");
            String selectWeek = String.format("第%d周", mWeekSelectedWeekPosition + 1);
            mTvSelectedDate.setText(yearList.get(mWeekSelectedYearPosition) + "-" + selectWeek);
            calculateSure(start, end);
        });
        showBottomDialog(view);
    }

    private void getWeekData(int year, List<String> weekList) {
        // Clears first so calls for different years never mix their weeks. The caller's list is
        // refilled in place.
        weekList.clear();
        List<String[]> weeksByYear = DateUtils.getWeeksByYear(year);
        for (int i = 0; i < weeksByYear.size(); i++) {
            String[] s = weeksByYear.get(i);
            weekList.add(s[0] + "-" + s[1]);
        }
    }

    /**
     * Year and month wheels feed a yyyy-MM preview. Confirm turns the pair into the first and last
     * day of that month.
     */
    private void selectMonth() {
        View view = LayoutInflater.from(this).inflate(R.layout.data_analysis_select_month_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tv = view.findViewById(R.id.tv_selected_month);
        WheelView wvYear = view.findViewById(R.id.year_wv);
        WheelView wvMonth = view.findViewById(R.id.month_wv);
        wvYear.setCyclic(false);
        wvMonth.setCyclic(false);
        tv.setText(mTvSelectedDate.getText().toString().trim());
        List<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        for (int i = now.get(Calendar.YEAR) - 5; i < now.get(Calendar.YEAR) + 1; i++) {
            yearList.add(i + "");
        }
        // Months are zero-padded here (01 to 12), so they can be joined straight into the
        // dash-separated date and label.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }
        }
        wvYear.setAdapter(new ArrayWheelAdapter<>(yearList));
        // The year wheel starts at the remembered position, not at the year in the label.
        // monthSelectedYear starts at 5, the current year.
        wvYear.setCurrentItem(monthSelectedYear);
        wvYear.setOnItemSelectedListener(index -> {
            monthSelectedYear = index;
            tv.setText(yearList.get(monthSelectedYear) + "-" + monthList.get(monthSelectedMonth));
        });
        wvMonth.setAdapter(new ArrayWheelAdapter<>(monthList));
        String[] split = mTvSelectedDate.getText().toString().trim().split("-");
        // The month index comes from the label: 2024-05 gives 5 - 1 = 4.
        monthSelectedMonth = Integer.parseInt(split[1]) - 1;
        wvMonth.setCurrentItem(monthSelectedMonth);
        wvMonth.setOnItemSelectedListener(index -> {
            monthSelectedMonth = index;
            tv.setText(yearList.get(monthSelectedYear) + "-" + monthList.get(monthSelectedMonth));
        });
        cancel.setOnClickListener(v -> dismissBottomDialog());
        sure.setOnClickListener(v -> {
            // getMonthDayCounts takes a month from 1 to 12, hence the + 1 on the zero-based index.
            int dayOfMonth = YJUtils.getMonthDayCounts(Integer.parseInt(yearList.get(monthSelectedYear)), monthSelectedMonth + 1);
            String startDate = yearList.get(monthSelectedYear) + "-" + monthList.get(monthSelectedMonth) + "-01";
            String endDate = yearList.get(monthSelectedYear) + "-" + monthList.get(monthSelectedMonth) + "-" +
                    YJUtils.doubleDateNumber(dayOfMonth + "");
            mTvSelectedDate.setText(yearList.get(monthSelectedYear) + "-" + monthList.get(monthSelectedMonth));
            calculateSure(startDate, endDate);
        });
        showBottomDialog(view);
    }

    /**
     * Year and quarter wheels with a preview. Confirm maps the quarter to fixed calendar bounds
     * and passes the range to calculateSure.
     */
    private void selectQuarter() {
        View view = LayoutInflater.from(this).inflate(R.layout.data_analysis_select_quarter_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        TextView tv = view.findViewById(R.id.tv_selected_quarter);
        WheelView wvYear = view.findViewById(R.id.year_wv);
        WheelView wvQuarter = view.findViewById(R.id.quarter_wv);
        wvYear.setCyclic(false);
        wvQuarter.setCyclic(false);
        tv.setText(mTvSelectedDate.getText().toString().trim());
        List<String> yearList = new ArrayList<>();
        List<String> quarterList = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        for (int i = now.get(Calendar.YEAR) - 5; i < now.get(Calendar.YEAR) + 1; i++) {
            yearList.add(i + "");
        }
        quarterList.add("第一季度");
        quarterList.add("第二季度");
        quarterList.add("第三季度");
        quarterList.add("第四季度");
        wvYear.setAdapter(new ArrayWheelAdapter<>(yearList));
        wvYear.setCurrentItem(quarterSelectedYear);
        wvYear.setOnItemSelectedListener(index -> {
            quarterSelectedYear = index;
            tv.setText(yearList.get(quarterSelectedYear) + quarterList.get(quarterSelectedQuarter));
        });
        wvQuarter.setAdapter(new ArrayWheelAdapter<>(quarterList));
        // Index 5 of a four-digit-year quarter label is the quarter numeral, as written by
        // initQuarter and by this picker's confirm.
        String substring = mTvSelectedDate.getText().toString().trim().substring(5, 6);
        switch (substring) {
            case "一":
                quarterSelectedQuarter = 0;
                break;
            case "二":
                quarterSelectedQuarter = 1;
                break;
            case "三":
                quarterSelectedQuarter = 2;
                break;
            case "四":
                quarterSelectedQuarter = 3;
                break;
            default:
                break;
        }
        wvQuarter.setCurrentItem(quarterSelectedQuarter);
        wvQuarter.setOnItemSelectedListener(index -> {
            quarterSelectedQuarter = index;
            tv.setText(yearList.get(quarterSelectedYear) + quarterList.get(quarterSelectedQuarter));
        });
        cancel.setOnClickListener(v -> dismissBottomDialog());
        sure.setOnClickListener(v -> {
            String start = "";
            String end = "";
            // The quarter wheel has four entries, so the index is 0 to 3 and one of the cases
            // always fills start and end.
            switch (quarterSelectedQuarter) {
                case 0:
                    start = yearList.get(quarterSelectedYear) + "-" + "01-01";
                    end = yearList.get(quarterSelectedYear) + "-" + "03-31";
                    break;
                case 1:
                    start = yearList.get(quarterSelectedYear) + "-" + "04-01";
                    end = yearList.get(quarterSelectedYear) + "-" + "06-30";
                    break;
                case 2:
                    start = yearList.get(quarterSelectedYear) + "-" + "07-01";
                    end = yearList.get(quarterSelectedYear) + "-" + "09-30";
                    break;
                case 3:
                    start = yearList.get(quarterSelectedYear) + "-" + "10-01";
                    end = yearList.get(quarterSelectedYear) + "-" + "12-31";
                    break;
                default:
                    break;
            }
            mTvSelectedDate.setText(yearList.get(quarterSelectedYear) + quarterList.get(quarterSelectedQuarter));
            calculateSure(start, end);
            // This handler closes the dialog itself after calculateSure, so it closes even when
            // calculateSure returns early without applying the range.
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }


    /**
     * Configures the chart once: no dragging or zooming, a bottom x-axis with one label per whole
     * index, a left axis only, a legend that draws nothing, and a marker view for touched bars.
     */
    private void initBarChart(BarChart mBarChart) {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDragEnabled(false);
        //是否可以缩放 x和y轴, 默认是true
        mBarChart.setScaleEnabled(false);
        // A maximum visible value count of 0 stops value labels from being drawn on the bars.
        mBarChart.setMaxVisibleValueCount(0);
        mBarChart.setPinchZoom(false);
        mBarChart.setNoDataText("空白~");
        mBarChart.setNoDataTextColor(Color.parseColor("#333333"));
        mBarChart.setHighlightPerDragEnabled(true);

        //背景颜色
        mBarChart.setDrawGridBackground(false);

        // Maps an x index to the area name at that index in mAlarmTopFiveList. Before data
        // arrives, for an index past the list, or for a null name, it returns an empty label: the
        // lookup may throw, and that exception is caught here.
        ValueFormatter xAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                String name = "";
                try {
                    String areaName = mAlarmTopFiveList.get(index).getAreaName();
                    if (areaName != null) {
                        return areaName;
                    }
                } catch (Exception e) {

                }
                return name;
            }
        };

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indexes, so each label lines up with one bar.
        xAxis.setGranularity(1f);
        // Five labels match the at most five bars that setBarChartData draws.
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(8f);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false); // 是否绘制在图表里面
        l.setForm(Legend.LegendForm.CIRCLE);  // 设置比例块形状，默认为方块
        // 设置窗体比例块大小
        l.setFormSize(0f);
        // 设置比例块字体大小
        l.setTextSize(0f);
        // 设置比例块之间的间距
        l.setXEntrySpace(4f);
        // The marker gets the same formatter, so it names a touched bar's area the same way the
        // axis does.
        mBarXYMarkerView = new BarChartClickView(this, xAxisFormatter);
        mBarXYMarkerView.setChartView(mBarChart);
        mBarChart.setMarker(mBarXYMarkerView);
    }

    /**
     * Sizes the y-axis from the largest eventTotal, builds at most five stacked entries, and
     * either creates the single data set or reuses it.
     */
    private void setBarChartData(BarChart mBarChart, List<DataAnalysisBean.AlarmAreaListBean> dataAnalysisBeans) {
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        };
        YAxis leftAxis = mBarChart.getAxisLeft();
        int maxNum = 0;
        // maxNum scans every area, not only the five that are drawn.
        for (int i = 0; i < dataAnalysisBeans.size(); i++) {
            int eventTotal = dataAnalysisBeans.get(i).getEventTotal();
            if (eventTotal > maxNum)
                maxNum = eventTotal;
        }
        // Above 7 the axis gets about seven rounded labels. Otherwise exactly maxNum labels are
        // forced, so a peak of 4 gives 4 labels evenly spaced from zero.
        if (maxNum > 7) {
            leftAxis.setLabelCount(7, false);
        } else {
            KLog.e("maxNum:" + maxNum);
            leftAxis.setLabelCount(maxNum, true);
        }
        leftAxis.setValueFormatter(valueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setSpaceTop(0);
        // The axis starts at zero with no extra space on top, so the tallest bar reaches the top
        // of the chart.
        leftAxis.setAxisMinimum(0);
        List<BarEntry> values = new ArrayList<BarEntry>();
        for (int i = 0; i < dataAnalysisBeans.size(); i++) {
            // Only the first five areas become bars, at x indexes 0 to 4.
            if (i == 5){
                break;
            }
            DataAnalysisBean.AlarmAreaListBean dataAnalysisBean = dataAnalysisBeans.get(i);
            // Counts arrive as strings. Each bar stacks alarm, fault and risk in that order,
            // matching the order of the three gradient colours. A count that is not a number
            // throws NumberFormatException, which ends up in getTopData's catch.
            float f1 = Float.parseFloat(dataAnalysisBean.getAlarmCount());
            float f2 = Float.parseFloat(dataAnalysisBean.getFaultCount());
            float f3 = Float.parseFloat(dataAnalysisBean.getRiskCount());
            values.add(new BarEntry(i, new float[]{f1, f2, f3}));
        }

        // After the first response the existing data set is kept and only its values are replaced,
        // so the styling set in the else branch stays.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            KLog.e("if");
            BarData data = mBarChart.getData();
            BarDataSet set = (BarDataSet) data.getDataSetByIndex(0);
            set.setValues(values);
            // The width is computed again because the number of bars can change between responses.
            data.setBarWidth(getBarWidth(set.getEntryCount()));
            data.notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            KLog.e("else");
            BarDataSet set = new BarDataSet(values, "");
            set.setDrawIcons(false);
            // One gradient per stack segment. Start and end colours are equal, so each segment is
            // a solid colour.
            set.setGradientColors(getBarColors());
            set.setStackLabels(new String[]{"", "", ""});

            // With highlight alpha 0 a touched bar looks unchanged, while highlighting stays on so
            // the marker still appears.
            set.setHighLightColor(Color.rgb(255, 255, 255));
            set.setHighLightAlpha(0);
            set.setHighlightEnabled(true);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(13f);
            // Empty value text, in line with the zero visible-value count set in initBarChart.
            ValueFormatter barFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            };
            data.setValueFormatter(barFormatter);
            data.setBarWidth(getBarWidth(set.getEntryCount()));
            mBarChart.setData(data);
            mBarChart.invalidate();
        }
        // The marker gets the full list so it can look up the details of the touched index.
        mBarXYMarkerView.setList(dataAnalysisBeans);

    }

    /**
     * Three colours, matched by index to the stack order set in setBarChartData: alarm, fault,
     * risk.
     */
    public List<GradientColor> getBarColors() {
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
        return gradientColors;
    }

    /**
     * Loads the areas of the stored projectId. On success the list is replaced, a "全部区域" entry
     * with only a name is put at index 0, and the selection resets to it. Every other method
     * treats that position as all areas.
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
                        KLog.e(mGjson.toJson(body));
                        List<SiteBean> result = body.getResult();
                        mSiteList.clear();
                        mSiteList.addAll(result);
                        SiteBean siteBean = new SiteBean();
                        siteBean.setName("全部区域");
                        mSiteList.add(0, siteBean);
                        mSelectSitePosition = 0;
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                    // Unlike the summary callbacks, any exception here, including one from a null
                    // body, shows the exception state.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Range picker with one shared set of year, month and day wheels and two targets: step 0 edits
     * the start date and step 1 the end date. Both start as today. Tapping a row switches step,
     * recolours the rows and moves the wheels to that side's date. Each wheel change writes the
     * mStart or mEnd fields for the current step and rewrites that side's text.
     */
    private void selectDay() {
        // Reset on every opening, so the first wheel moves edit the start date.
        step = 0;
        View view = LayoutInflater.from(this).inflate(R.layout.periods_of_date_new_dialog, null);
        WheelView yearWheelView = view.findViewById(R.id.wv_year);
        WheelView monthWheelView = view.findViewById(R.id.wv_month);
        WheelView dayWheelView = view.findViewById(R.id.wv_day);
        LinearLayout startLayout = view.findViewById(R.id.ll_begin_date);
        LinearLayout endLayout = view.findViewById(R.id.ll_end_date);
        TextView tvStartStr = view.findViewById(R.id.tv_begin_date_str);
        TextView tvStartDate = view.findViewById(R.id.tv_begin_date);
        TextView tvEndStr = view.findViewById(R.id.tv_end_date_str);
        TextView tvEndDate = view.findViewById(R.id.tv_end_date);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);

        yearWheelView.setCyclic(false);
        monthWheelView.setCyclic(false);
        dayWheelView.setCyclic(false);
        yearWheelView.setDividerColor(Color.parseColor("#ECECEC"));
        monthWheelView.setDividerColor(Color.parseColor("#ECECEC"));
        dayWheelView.setDividerColor(Color.parseColor("#ECECEC"));

        List<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        List<String> dayList = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);

        // Same six-year range as the other pickers; index 5, set below, is the current year.
        for (int i = year - 5; i < year + 1; i++) {
            yearList.add(i + "");
        }

        // Month and day values here are unpadded (1 to 12, 1 to 31). The display pads them through
        // YJUtils.doubleDateNumber, and getListPosition compares them as numbers.
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + "");
        }

        // The first day list has as many entries as the current month.
        int monthDayCounts = YJUtils.getMonthDayCounts(year, month);
        for (int i = 1; i <= monthDayCounts; i++) {
            dayList.add(i + "");
        }
        mStartYear = year + "";
        mStartMonth = month + "";
        mStartDay = day + "";
        mEndYear = year + "";
        mEndMonth = month + "";
        mEndDay = day + "";
        tvStartDate.setText(mStartYear + "-" + YJUtils.doubleDateNumber(mStartMonth) + "-" + YJUtils.doubleDateNumber(mStartDay));
        tvEndDate.setText(mEndYear + "-" + YJUtils.doubleDateNumber(mEndMonth) + "-" + YJUtils.doubleDateNumber(mEndDay));
        startLayout.setOnClickListener(view1 -> {
            step = 0;
            tvStartStr.setTextColor(Color.parseColor("#3b7ded"));
            tvStartDate.setTextColor(Color.parseColor("#333333"));
            tvEndStr.setTextColor(Color.parseColor("#CECECE"));
            tvEndDate.setTextColor(Color.parseColor("#CECECE"));
            // Splitting 2024-03-05 gives 2024, 03 and 05. getListPosition turns each into an int,
            // so 03 matches the entry "3".
            String[] split = tvStartDate.getText().toString().trim().split("-");
            yearWheelView.setCurrentItem(getListPosition(split[0], yearList));
            monthWheelView.setCurrentItem(getListPosition(split[1], monthList));
            dayWheelView.setCurrentItem(getListPosition(split[2], dayList));
        });
        endLayout.setOnClickListener(view12 -> {
            step = 1;
            tvEndStr.setTextColor(Color.parseColor("#3b7ded"));
            tvEndDate.setTextColor(Color.parseColor("#333333"));
            tvStartStr.setTextColor(Color.parseColor("#CECECE"));
            tvStartDate.setTextColor(Color.parseColor("#CECECE"));
            String[] split = tvEndDate.getText().toString().trim().split("-");
            yearWheelView.setCurrentItem(getListPosition(split[0], yearList));
            monthWheelView.setCurrentItem(getListPosition(split[1], monthList));
            dayWheelView.setCurrentItem(getListPosition(split[2], dayList));
        });

        yearWheelView.setAdapter(new ArrayWheelAdapter<>(yearList));
        yearWheelView.setCurrentItem(5);
        yearWheelView.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartYear = yearList.get(index);
                tvStartDate.setText(mStartYear + "-" + YJUtils.doubleDateNumber(mStartMonth) + "-" + YJUtils.doubleDateNumber(mStartDay));
            } else {
                mEndYear = yearList.get(index);
                tvEndDate.setText(mEndYear + "-" + YJUtils.doubleDateNumber(mEndMonth) + "-" + YJUtils.doubleDateNumber(mEndDay));
            }
            // 切换年份以后 日期数量可能会发生变化
            dayList.clear();
            // The day count uses the year and month of the side being edited, so changing the year
            // of a February date can change the list length.
            int monthDayCounts1 = step == 0
                    ? YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth))
                    : YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
            for (int i = 1; i <= monthDayCounts1; i++) {
                dayList.add(i + "");
            }
            dayWheelView.setAdapter(new ArrayWheelAdapter<>(dayList));
        });

        monthWheelView.setAdapter(new ArrayWheelAdapter<>(monthList));
        //getCurrentItem获取的是索引时，是从0开始的
        monthWheelView.setCurrentItem(month - 1);
        monthWheelView.setOnItemSelectedListener(index -> {
            KLog.e("onItemSelected");
            if (step == 0) {
                mStartMonth = monthList.get(index);
                tvStartDate.setText(mStartYear + "-" + YJUtils.doubleDateNumber(mStartMonth) + "-" + YJUtils.doubleDateNumber(mStartDay));
            } else {
                mEndMonth = monthList.get(index);
                tvEndDate.setText(mEndYear + "-" + YJUtils.doubleDateNumber(mEndMonth) + "-" + YJUtils.doubleDateNumber(mEndDay));
            }
            // 切换月份以后 日期数量可能会发生变化
            dayList.clear();
            int monthDayCounts12 = step == 0
                    ? YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth))
                    : YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
            for (int i = 1; i <= monthDayCounts12; i++) {
                dayList.add(i + "");
            }
            // If the edited side's day is past the end of the new month it is lowered to the last
            // day. For example 31 becomes 30 when getMonthDayCounts returns 30.
            if (step == 0 && Integer.parseInt(mStartDay) > monthDayCounts12) {
                mStartDay = monthDayCounts12 + "";
                tvStartDate.setText(mStartYear + "-" + YJUtils.doubleDateNumber(mStartMonth) + "-" + YJUtils.doubleDateNumber(mStartDay));
            } else if (step != 0 && Integer.parseInt(mEndDay) > monthDayCounts12) {
                mEndDay = monthDayCounts12 + "";
                tvEndDate.setText(mEndYear + "-" + YJUtils.doubleDateNumber(mEndMonth) + "-" + YJUtils.doubleDateNumber(mEndDay));
            }
            dayWheelView.setAdapter(new ArrayWheelAdapter<>(dayList));
        });

        dayWheelView.setAdapter(new ArrayWheelAdapter<>(dayList));
        //getCurrentItem获取的是索引时，是从0开始的
        dayWheelView.setCurrentItem(day - 1);
        dayWheelView.setOnItemSelectedListener(index -> {
            if (step == 0) {
                mStartDay = dayList.get(index);
                tvStartDate.setText(mStartYear + "-" + YJUtils.doubleDateNumber(mStartMonth) + "-" + YJUtils.doubleDateNumber(mStartDay));
            } else {
                mEndDay = dayList.get(index);
                tvEndDate.setText(mEndYear + "-" + YJUtils.doubleDateNumber(mEndMonth) + "-" + YJUtils.doubleDateNumber(mEndDay));
            }
        });
        cancel.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        sure.setOnClickListener(v -> {
            String dateStart = tvStartDate.getText().toString().trim();
            String dateEnd = tvEndDate.getText().toString().trim();
            // Equal dates show as one date, otherwise as start~end. The raw dates still go to
            // calculateSure, which may reject them.
            if (dateStart.equals(dateEnd)) {
                mTvSelectedDate.setText(dateStart);
            } else {
                String selectDate = dateStart + "~" + dateEnd;
                mTvSelectedDate.setText(selectDate);
            }
            calculateSure(dateStart, dateEnd);
        });
        showBottomDialog(view);
    }

    private int getListPosition(String data, List<String> list) {
        // Linear search that compares numbers, so "03" and "3" match. The last match wins, though
        // the lists built here hold no duplicates.
        int value = Integer.parseInt(data);
        // 未找到时返回 100
        int pos = 100;
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) == value) {
                pos = i;
            }
        }
        return pos;
    }

    /**
     * Shared confirm step for all pickers. It checks order and span, then stores the range, closes
     * the dialog and refreshes. Dates must be dash-separated with padded fields: removing the
     * dashes turns 2024-03-05 into 20240305, so integer order is date order.
     */
    private void calculateSure(String dateStart, String dateEnd) {
        KLog.e("start: " + dateStart + "   end: " + dateEnd);
        int startTime = Integer.parseInt(dateStart.replace("-", ""));
        int endTime = Integer.parseInt(dateEnd.replace("-", ""));
        if (endTime < startTime) {
            showInfo("结束时间不能小于开始时间");
            // Returning here leaves the range unchanged and the dialog open.
            return;
        }
        try {
            Date startDate = mSimpleDateFormat.parse(dateStart);
            Date endDate = mSimpleDateFormat.parse(dateEnd);
            long startTimeStamp = startDate.getTime() / 1000;
            long endTimeStamp = endDate.getTime() / 1000;
            // The limit is 3600 * 24 * 366 = 31,622,400 seconds. 2024-01-01 to 2025-01-01 is
            // exactly 366 days and passes; 2023-01-01 to 2024-01-03 is 367 days and is rejected.
            if (endTimeStamp - startTimeStamp > 3600 * 24 * 366) {
                //时间跨度不能大于一年
                showInfo("时间跨度不能超过一年");
                KLog.e("endTimeStamp - startTimeStamp > 3600 * 24 * 366");
                return;
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the range is then stored without the span check.
            KLog.e(e.getMessage());
        }
        // The range is stored only after both checks, so a rejected choice never reaches the
        // requests.
        mPickedStartDateParams = dateStart;
        mPickedEndDateParams = dateEnd;
        dismissBottomDialog();
        refreshData();
    }

    /**
     * 初始化环比图的数据
     */
    public void getHorizontalChartData(boolean isInit,String start,String end) {
        // With isInit the picked range is sent, otherwise the given start and end. type is always
        // 1 here, whatever period type is selected.
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", mSelectedSiteId);
        if (isInit){
            params.put("beginAt", mPickedStartDateParams);
            params.put("endAt", mPickedEndDateParams);
        }else {
            params.put("beginAt", start);
            params.put("endAt", end);
        }
        params.put("type", 1);
        ReqUtils.getService().dataAnalyseLinkage(params).enqueue(new Callback<EntityObject<AnalysisLinkageBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AnalysisLinkageBean>> call, Response<EntityObject<AnalysisLinkageBean>> response) {
                try {
                    EntityObject<AnalysisLinkageBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mAnalysisLinkageBean = body.getResult();
                        // Only calls with isInit true update the copy the export screen receives.
                        if (isInit){
                            mAnalysisLinkageTransferBean = body.getResult();
                        }
                        List<AnalysisLinkageBean.AlarmDistributionBean> alarmDistribution = mAnalysisLinkageBean.getAlarmDistribution();
                        // Only the alarm distribution from the linkage result is used, and it goes
                        // to the alarm page.
                        mAnalysisAlarmFragment.setAnalysisLinkageData(alarmDistribution);
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                    // The pages have no views before their first layout, which lands here too and is
                    // no fault of the server's; only a missing body is reported.
                    if (response.body() == null) {
                        showException();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AnalysisLinkageBean>> call, Throwable t) {
                // Failures without any response always show the exception state.
                showException();
            }
        });

    }

    /**
     * 设置当传入数据的大小为1的时候的bar的宽度
     * @param count 传入数据的个数
     * @return bar的宽度
     */
    private float getBarWidth(int count) {
        // Widths are fractions of the one-unit spacing between x indexes: 0.3 normally, 0.08 for a
        // single bar. A count of zero also gets 0.3.
        float width = 0.3f;
        if (count == 1){
            width = 0.08f;
        }
        return width;
    }

}
