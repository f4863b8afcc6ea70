/*
 * Shows fire-alarm statistics for a date range as summary counts, one line chart and three pie
 * charts with label lists. The range comes either from day, week or month tabs that the arrow
 * buttons shift, or from start and end dates picked in a bottom wheel dialog; mIsPickDate selects
 * which pair getDateReqParams sends. Each change of range calls refreshData, which starts three
 * independent Retrofit requests whose callbacks cache the result beans and redraw their own
 * section. All three callbacks drop a response whose sequence number is older than mRequestSeq.
 * Switching event type only redraws the line chart from cached lists, and export passes the cached
 * beans and current range to another screen.
 */
package com.valdario.firewall.activity.data;

import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.StaChartDataListBean;
import com.valdario.firewall.bean.StaChartMiddleBean;
import com.valdario.firewall.bean.StaPieDataBean;
import com.valdario.firewall.bean.StabyDateBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DataLineChartClickView;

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

@YJViewInject(contentViewId = R.layout.activity_data_new)
@Deprecated
public class DataNewActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.rl_return_back)
    RelativeLayout mRlReturnBack;
    @BindView(R.id.tv_day_data)
    TextView mTvDayData;
    @BindView(R.id.tv_week_data)
    TextView mTvWeekData;
    @BindView(R.id.tv_month_data)
    TextView mTvMonthData;
    @BindView(R.id.rl_export_pic_share)
    RelativeLayout mRlExportPicShare;
    @BindView(R.id.iv_indicator_one)
    ImageView mIvIndicatorOne;
    @BindView(R.id.iv_indicator_two)
    ImageView mIvIndicatorTwo;
    @BindView(R.id.iv_indicator_three)
    ImageView mIvIndicatorThree;


    @BindView(R.id.tv_selected_date)
    TextView mTvSelectedDate;
    @BindView(R.id.fl_date_picker)
    FrameLayout mFlDatePicker;
    @BindView(R.id.iv_date_previous)
    ImageView mIvDatePrevious;
    @BindView(R.id.iv_date_next)
    ImageView mIvDateNext;
    @BindView(R.id.ll_date_scroll_view)
    LinearLayout mLlDateScrollView;


    @BindView(R.id.rl_picked_date)
    RelativeLayout mRlPickedDate;
    @BindView(R.id.tv_picked_date)
    TextView mTvPickedDate;
    @BindView(R.id.tv_picked_date_view_close)
    ImageView mTvPickedDateViewClose;


    @BindView(R.id.rg_event_type)
    RadioGroup mRgEventType;
    @BindView(R.id.rb_alarm)
    RadioButton mRbAlarm;
    @BindView(R.id.rb_fault)
    RadioButton mRbFault;
    @BindView(R.id.rb_risk)
    RadioButton mRbRisk;


    @BindView(R.id.line_chart)
    LineChart mLineChart;


    @BindView(R.id.tv_total_device_counts)
    TextView mTvTotalDeviceCounts;
    @BindView(R.id.tv_alarm_counts)
    TextView mTvAlarmCounts;
    @BindView(R.id.tv_fault_counts)
    TextView mTvFaultCounts;
    @BindView(R.id.tv_risk_counts)
    TextView mTvRiskCounts;
    @BindView(R.id.tv_alarm_confirm_per)
    TextView mTvAlarmConfirmPer;
    @BindView(R.id.tv_avg_process_time)
    TextView mTvAvgProcessTime;


    @BindView(R.id.pie_one)
    PieChart mPieOne;
    @BindView(R.id.rv_pie_label_one)
    RecyclerView mRvPieLabelOne;

    @BindView(R.id.pie_two)
    PieChart mPieTwo;
    @BindView(R.id.rv_pie_label_two)
    RecyclerView mRvPieLabelTwo;

    @BindView(R.id.pie_three)
    PieChart mPieThree;
    @BindView(R.id.rv_pie_label_three)
    RecyclerView mRvPieLabelThree;


    /**
     * Active tab: 0 is day, 1 is week and 2 is month. It sets the step size in handlePreScroll and
     * handleNextScroll and which indicator image is visible.
     */
    private int mSelectedDateOption = 0;

    /**
     * When true, getDateReqParams and handleToExport use mPickStartDate and mPickEndDate instead
     * of the scrolled pair. calculateSure sets it and the close button on the picked-date label
     * clears it.
     */
    private boolean mIsPickDate;
    private String mPickStartDate;
    private String mPickEndDate;
    private String mTodayDateStr;
    /**
     * The range the arrows move; the tabs reset it to end on mTodayDateStr, and it is kept
     * unchanged while a picked range is in use.
     */
    private String mScrolledStartDate;
    private String mScrolledEndDate;
    /**
     * Current wheel values in the date dialog as unpadded number strings, such as "3" for the
     * third month; every wheel change rewrites the begin or end label from them.
     */
    private String mStartYear;
    private String mStartMonth;
    private String mStartDay;
    private String mEndYear;
    private String mEndMonth;
    private String mEndDay;

    /**
     * Which end the dialog wheels edit: 0 is the start date and 1 is the end date; each wheel
     * listener branches on it.
     */
    private int step;
    /**
     * Recomputed on every getDateReqParams call. It chooses hour labels over date labels in the
     * x-axis formatter and is passed to the marker view.
     */
    private boolean mIsSingleDay;
    /**
     * 0 is alarm, 1 is fault and 2 is risk, set from the radio group; setLineChartData picks the
     * list and colour by it.
     */
    private int mSelectedEventType;

    private SimpleDateFormat mSimpleDateFormat;
    /**
     * The three cached response beans (this one, mStaPieDataBean and mStabyDateBean) stay null
     * until their first successful response and are handed to the export screen as they are.
     */
    private StaChartMiddleBean mStaChartMiddleBean;
    private List<StaChartDataListBean> mAlarmLineChartList;
    private List<StaChartDataListBean> mFaultLineChartList;
    private List<StaChartDataListBean> mRiskLineChartList;
    private YAxis mLineChartLeftAxis;
    private StaPieDataBean mStaPieDataBean;
    private List<StaChartDataListBean> mPieLabelOneList;
    private StabyDateBean mStabyDateBean;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private ArrayList<StaChartDataListBean> mPieLabelTwoList;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private ArrayList<StaChartDataListBean> mPieLabelThreeList;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    /**
     * Rebuilt on every pie response with one hex colour per alarmTypeScale entry; setPieChartData
     * turns it into the first pie's colours.
     */
    private List<String> mColorOneList;
    private Typeface mDinFace;
    private DataLineChartClickView mLineXYMarkerView;
    /**
     * Incremented once per refreshData. Each request captures the value at start, so only the
     * latest round of responses is drawn.
     */
    private int mRequestSeq;

    /**
     * The order below matters: initLineChart sets mLineChartLeftAxis and mLineXYMarkerView, and
     * the label initialisers create the lists that the response callbacks later fill and
     * dereference.
     */
    @Override
    protected void initView() {

        setToolBarHide();
        mImmersionBar.statusBarColor(R.color.commonBlue).statusBarDarkFont(false).init();
        // The DIN font is loaded once from assets and applied by setDinFace to the date label and
        // every number view.
        mDinFace = Typeface.createFromAsset(getAssets(), "fonts/DIN.ttf");
        setDinFace(mTvSelectedDate, mTvTotalDeviceCounts, mTvAlarmCounts, mTvFaultCounts, mTvRiskCounts, mTvAlarmConfirmPer,
                mTvAvgProcessTime);

        initLineChart(mLineChart);

        initPieChart(mPieOne);
        initPieChart(mPieTwo);
        initPieChart(mPieThree);

        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();

        // Used only by calculateSure, which parses the picked dates and today's date with it to
        // compare them.
        mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        mTodayDateStr = YJUtils.getTodayDateStr();
        mScrolledEndDate = mTodayDateStr;
        mScrolledStartDate = mTodayDateStr;

        // Start and end are equal here, so the label shows today's full date, not a range.
        setScrolledResultDate(mTodayDateStr, mTodayDateStr);
    }


    /**
     * Three-column grid for the first pie's labels. The adapter keeps the same list instance, so
     * the pie callback clears and refills mPieLabelOneList and then notifies the adapter.
     */
    private void initPieChartLabalOneRv() {

        mRvPieLabelOne.setLayoutManager(new GridLayoutManager(this, 3));
        mPieLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelOneAdapter.setData(mPieLabelOneList);
        mPieChartLabelOneAdapter.setLabelPosition(1);
        mRvPieLabelOne.setAdapter(mPieChartLabelOneAdapter);
    }

    private void initPieChartLabalTwoRv() {

        // Two-column grid; each of the three adapters gets its own position value 1, 2 or 3.
        mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(this, 2));
        mPieLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelTwoAdapter.setData(mPieLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mRvPieLabelTwo.setAdapter(mPieChartLabelTwoAdapter);

    }

    private void initPieChartLabalThreeRv() {

        // Starts as a two-column grid; getPieChartData swaps in a linear layout when only one
        // label remains.
        mRvPieLabelThree.setLayoutManager(new GridLayoutManager(this, 2));
        mPieLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelThreeAdapter.setData(mPieLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mRvPieLabelThree.setAdapter(mPieChartLabelThreeAdapter);

    }

    @Override
    protected void initEvent() {

        // Changing the event type reuses the cached line lists and sends no new request; the new
        // type is stored before setLineChartData reads it.
        mRgEventType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_alarm:
                        mSelectedEventType = 0;
                        setLineChartData();
                        break;

                    case R.id.rb_fault:
                        mSelectedEventType = 1;
                        setLineChartData();
                        break;

                    case R.id.rb_risk:
                        mSelectedEventType = 2;
                        setLineChartData();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The first load uses today as a single-day range, set up by initView.
        refreshData();
    }


    @OnClick({R.id.rl_return_back, R.id.tv_day_data, R.id.tv_week_data, R.id.tv_month_data, R.id.tv_picked_date_view_close,
            R.id.rl_export_pic_share, R.id.fl_date_picker, R.id.iv_date_next, R.id.iv_date_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:

                closeActivity();
                break;

            case R.id.tv_day_data:

                // Each tab first restyles the tabs, then resets the range so that it ends today,
                // updates the label and refetches.
                handleDateOptionSelect(0);
                mScrolledEndDate = mTodayDateStr;
                mScrolledStartDate = mScrolledEndDate;
                setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                refreshData();
                break;

            case R.id.tv_week_data:

                handleDateOptionSelect(1);
                mScrolledEndDate = mTodayDateStr;
                // An offset of -6 gives seven days counting both ends, with today as the last.
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -6);
                setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                refreshData();
                break;

            case R.id.tv_month_data:

                handleDateOptionSelect(2);
                mScrolledEndDate = mTodayDateStr;
                // An offset of -30 gives 31 days counting both ends.
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -30);
                setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
                refreshData();
                break;

            case R.id.rl_export_pic_share:

                handleToExport();
                break;

            case R.id.tv_picked_date_view_close:

                // Leaving pick mode restores the tabs and refetches with the scrolled range, which
                // was not changed while the pick was active.
                mIsPickDate = false;
                setPickTopViewVisible(mIsPickDate);
                refreshData();
                break;

            case R.id.fl_date_picker:

                showSelectDate();
                break;

            case R.id.iv_date_previous:

                handlePreScroll();
                break;

            case R.id.iv_date_next:

                handleNextScroll();
                break;
        }
    }

    /**
     * Collects the event type, the range currently in effect and the three cached beans into a
     * Bundle for DataExportNewActivity.
     */
    private void handleToExport() {

        Bundle mBundle = new Bundle();
        mBundle.putInt("selectedEventType", mSelectedEventType);

        if (!mIsPickDate) {

            mBundle.putString("startDate", mScrolledStartDate);
            mBundle.putString("endDate", mScrolledEndDate);

        } else {

            mBundle.putString("startDate", mPickStartDate);
            mBundle.putString("endDate", mPickEndDate);
        }

        // These beans are null if no successful response has arrived yet.
        mBundle.putSerializable("stabyDateBean", mStabyDateBean);
        mBundle.putSerializable("staChartMiddleBean", mStaChartMiddleBean);
        mBundle.putSerializable("staPieDataBean", mStaPieDataBean);

        skipActivity(DataExportNewActivity.class, mBundle);
    }


    /**
     * Builds the range dialog with year, month and day wheels shared by the begin and end fields;
     * step decides which field the wheels write to. It opens with both ends on today's date and
     * the start field active.
     */
    private void showSelectDate() {

        // The dialog always opens editing the start date, whatever step was left at before.
        step = 0;
        View viewSelectDate = LayoutInflater.from(this).inflate(R.layout.periods_of_date_new_dialog, null);
        WheelView wv_year = viewSelectDate.findViewById(R.id.wv_year);
        WheelView wv_month = viewSelectDate.findViewById(R.id.wv_month);
        WheelView wv_day = viewSelectDate.findViewById(R.id.wv_day);

        LinearLayout ll_begin = viewSelectDate.findViewById(R.id.ll_begin_date);
        LinearLayout ll_end = viewSelectDate.findViewById(R.id.ll_end_date);
        TextView tv_begin_str = viewSelectDate.findViewById(R.id.tv_begin_date_str);
        TextView tv_begin = viewSelectDate.findViewById(R.id.tv_begin_date);
        TextView tv_end_str = viewSelectDate.findViewById(R.id.tv_end_date_str);
        TextView tv_end = viewSelectDate.findViewById(R.id.tv_end_date);

        TextView tv_cancel = viewSelectDate.findViewById(R.id.cancel);
        TextView tv_sure = viewSelectDate.findViewById(R.id.sure);

        wv_year.setCyclic(false);
        wv_month.setCyclic(false);
        wv_day.setCyclic(false);

        wv_year.setDividerColor(Color.parseColor("#ECECEC"));
        wv_month.setDividerColor(Color.parseColor("#ECECEC"));
        wv_day.setDividerColor(Color.parseColor("#ECECEC"));

        final List<String> yearList = new ArrayList<>();
        final List<String> monthList = new ArrayList<>();
        final List<String> dayList = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        int mCurrentYear = c.get(Calendar.YEAR);
        int mCurrentMonth = c.get(Calendar.MONTH) + 1;
        int mCurrentDay = c.get(Calendar.DAY_OF_MONTH);
        // Six years from five years ago to the current year, so index 5 is the current year, as
        // setCurrentItem(5) below expects.
        for (int i = mCurrentYear - 5; i < mCurrentYear + 1; i++) {
            yearList.add(i + "");
        }
        for (int j = 1; j <= 12; j++) {
            monthList.add(j + "");
        }
        // The day wheel starts sized to the current month. getMonthDayCounts takes the 1-based
        // month.
        int monthSize = YJUtils.getMonthDayCounts(mCurrentYear, mCurrentMonth);
        for (int k = 1; k <= monthSize; k++) {
            dayList.add(k + "");
        }

        // Both ends start as today. The labels are built from these strings, so they must be set
        // before the listeners use them.
        mStartYear = mCurrentYear + "";
        mStartMonth = mCurrentMonth + "";
        mStartDay = mCurrentDay + "";

        mEndYear = mCurrentYear + "";
        mEndMonth = mCurrentMonth + "";
        mEndDay = mCurrentDay + "";

        tv_begin.setText(mStartYear + "/" + YJUtils.doubleDateNumber(mStartMonth) + "/" + YJUtils.doubleDateNumber(mStartDay));
        tv_end.setText(mEndYear + "/" + YJUtils.doubleDateNumber(mEndMonth) + "/" + YJUtils.doubleDateNumber(mEndDay));

        // Tapping the begin field highlights it, dims the end field and moves the wheels to the
        // date parsed back from the begin label. getListPosition compares integers, so a padded
        // "03" still finds the entry "3".
        ll_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                step = 0;
                tv_begin_str.setTextColor(Color.parseColor("#3b7ded"));
                tv_begin.setTextColor(Color.parseColor("#333333"));
                tv_end_str.setTextColor(Color.parseColor("#CECECE"));
                tv_end.setTextColor(Color.parseColor("#CECECE"));

                String startDateStr = tv_begin.getText().toString().trim();
                String[] dateSplit = startDateStr.split("/");
                wv_year.setCurrentItem(getListPosition(dateSplit[0], yearList));
                wv_month.setCurrentItem(getListPosition(dateSplit[1], monthList));
                wv_day.setCurrentItem(getListPosition(dateSplit[2], dayList));
            }
        });

        // Same as the begin handler, but for the end field and its date.
        ll_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                step = 1;
                tv_end_str.setTextColor(Color.parseColor("#3b7ded"));
                tv_end.setTextColor(Color.parseColor("#333333"));
                tv_begin_str.setTextColor(Color.parseColor("#CECECE"));
                tv_begin.setTextColor(Color.parseColor("#CECECE"));

                String startDateStr = tv_end.getText().toString().trim();
                String[] dateSplit = startDateStr.split("/");
                wv_year.setCurrentItem(getListPosition(dateSplit[0], yearList));
                wv_month.setCurrentItem(getListPosition(dateSplit[1], monthList));
                wv_day.setCurrentItem(getListPosition(dateSplit[2], dayList));
            }
        });


        wv_year.setAdapter(new ArrayWheelAdapter(yearList));
        wv_year.setCurrentItem(5);
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Only the end being edited takes the chosen year; the other end keeps its own.
                if (step == 0) {
                    mStartYear = yearList.get(index);
                    tv_begin.setText(mStartYear + "/" + YJUtils.doubleDateNumber(mStartMonth) + "/" + YJUtils.doubleDateNumber(mStartDay));
                } else {
                    mEndYear = yearList.get(index);
                    tv_end.setText(mEndYear + "/" + YJUtils.doubleDateNumber(mEndMonth) + "/" + YJUtils.doubleDateNumber(mEndDay));
                }

                // The day list is rebuilt in place and a new adapter is set; it is sized from
                // mStartYear and mStartMonth.
                dayList.clear();
                int monthSize = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth));
                for (int k = 1; k <= monthSize; k++) {
                    dayList.add(k + "");
                }
                wv_day.setAdapter(new ArrayWheelAdapter(dayList));
            }
        });


        wv_month.setAdapter(new ArrayWheelAdapter(monthList));
        // Months are 1-based strings, so the current month sits at index month-1.
        wv_month.setCurrentItem(mCurrentMonth - 1);
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                KLog.e("onItemSelected");

                // If the kept day is past the new month's length, it is clamped. For example, day
                // 31 with a 30-day month chosen becomes 30 before the label is rewritten.
                if (step == 0) {
                    mStartMonth = monthList.get(index);
                    int startSize = YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth));
                    if (Integer.parseInt(mStartDay) > startSize) mStartDay = startSize + "";
                    tv_begin.setText(mStartYear + "/" + YJUtils.doubleDateNumber(mStartMonth) + "/" + YJUtils.doubleDateNumber(mStartDay));
                } else {
                    mEndMonth = monthList.get(index);
                    int endSize = YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
                    if (Integer.parseInt(mEndDay) > endSize) mEndDay = endSize + "";
                    tv_end.setText(mEndYear + "/" + YJUtils.doubleDateNumber(mEndMonth) + "/" + YJUtils.doubleDateNumber(mEndDay));
                }

                // The day wheel is rebuilt for the end being edited and placed on its day at index
                // day-1, which the clamp above keeps within the new list.
                dayList.clear();
                int monthSize = step == 0
                        ? YJUtils.getMonthDayCounts(Integer.parseInt(mStartYear), Integer.parseInt(mStartMonth))
                        : YJUtils.getMonthDayCounts(Integer.parseInt(mEndYear), Integer.parseInt(mEndMonth));
                for (int k = 1; k <= monthSize; k++) {
                    dayList.add(k + "");
                }
                wv_day.setAdapter(new ArrayWheelAdapter(dayList));
                wv_day.setCurrentItem(Integer.parseInt(step == 0 ? mStartDay : mEndDay) - 1);
            }
        });


        wv_day.setAdapter(new ArrayWheelAdapter(dayList));
        // Day strings run from "1", so today's day is at index day-1.
        wv_day.setCurrentItem(mCurrentDay - 1);
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // dayList is the rebuilt list, so the index maps to the day shown on the wheel.
                if (step == 0) {
                    mStartDay = dayList.get(index);
                    tv_begin.setText(mStartYear + "/" + YJUtils.doubleDateNumber(mStartMonth) + "/" + YJUtils.doubleDateNumber(mStartDay));
                } else {
                    mEndDay = dayList.get(index);
                    tv_end.setText(mEndYear + "/" + YJUtils.doubleDateNumber(mEndMonth) + "/" + YJUtils.doubleDateNumber(mEndDay));
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissBottomDialog();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The validated values are the label texts in yyyy/MM/dd form, not the separate
                // year, month and day fields.
                String startStr = tv_begin.getText().toString().trim();
                String endStr = tv_end.getText().toString().trim();

                calculateSure(startStr, endStr);
            }
        });

        showBottomDialog(viewSelectDate);
    }

    /**
     * Scans the whole list and returns the last index whose integer value equals dateStr. It
     * returns 100 when nothing matches, and a non-numeric string throws NumberFormatException.
     */
    private int getListPosition(String dateStr, List<String> list) {

        int position = 100;
        int num = Integer.parseInt(dateStr);
        for (int i = 0; i < list.size(); i++) {

            int data = Integer.parseInt(list.get(i));
            if (data == num) position = i;
        }

        return position;
    }

    /**
     * Checks the picked range in order: end not before start, end not after today, span at most
     * 366 days, and span at least seven days unless start equals end. Each failure shows a message
     * and keeps the dialog open. On success it enters pick mode and refetches.
     */
    private void calculateSure(String startStr, String endStr) {

        // Removing the slashes gives an integer yyyyMMdd. With zero-padded month and day, numeric
        // order equals date order; for example …0930 is less than …1001.
        int startNum = Integer.parseInt(startStr.replace("/", ""));
        int endNum = Integer.parseInt(endStr.replace("/", ""));
        KLog.e(startNum + "<" + endNum);

        if (endNum < startNum) {

            showInfo("结束时间不能小于开始时间");
            return;
        }

        try {
            Date endDate = mSimpleDateFormat.parse(endStr);
            Date todayDate = mSimpleDateFormat.parse(YJUtils.getTodayDateStr());
            // Only an end date later than today is rejected; an end date of today passes.
            if (endDate.getTime() > todayDate.getTime()) {

                showInfo("结束时间不能是未来");
                return;
            }


            // Both dates are converted to seconds since the epoch, so that the span can be
            // compared with the second counts below.
            long startTimes = mSimpleDateFormat.parse(startStr).getTime() / 1000;
            long endTimes = mSimpleDateFormat.parse(endStr).getTime() / 1000;


            // One week is 604800 seconds, and the year limit is 366 days, 31622400 seconds.
            long oneWeek = (long) 60 * 60 * 24 * 7;

            long oneYear = (long) 60 * 60 * 24 * 366;
            long spanTimes = endTimes - startTimes;
            if (spanTimes > oneYear) {

                showInfo("时间跨度不能超过一年");
                return;
            }
            // A single day is allowed; any other range needs at least seven days between the
            // dates. Day 1 to day 8 is 604800 seconds and passes, while day 1 to day 7 is 518400
            // and is rejected.
            if (spanTimes < oneWeek && endTimes != startTimes) {

                showInfo("时间跨度不能小于一周");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // One date is shown for a single day; otherwise the label shows "start-end".
        if (startStr.equals(endStr)) {

            mTvPickedDate.setText(startStr);
        } else {

            mTvPickedDate.setText(startStr + "-" + endStr);
        }

        setPickTopViewVisible(true);

        // The pick fields must be set before refreshData, because getDateReqParams reads them for
        // the new requests.
        mPickStartDate = startStr;
        mPickEndDate = endStr;
        mIsPickDate = true;
        dismissBottomDialog();
        refreshData();
    }

    /**
     * The picked-range label and the tabs plus scroll bar take turns: one is visible while the
     * other is hidden.
     */
    private void setPickTopViewVisible(boolean isPick) {

        if (isPick) {

            mRlPickedDate.setVisibility(View.VISIBLE);
            setVisible(false, mTvDayData, mTvWeekData, mTvMonthData, mLlDateScrollView);
        } else {

            mRlPickedDate.setVisibility(View.GONE);
            setVisible(true, mTvDayData, mTvWeekData, mTvMonthData, mLlDateScrollView);
        }

    }

    /**
     * Hides with INVISIBLE rather than GONE, so the hidden tabs and scroll bar keep their layout
     * space.
     */
    @Override
    protected void setVisible(boolean isVisible, View... views) {

        for (int i = 0; i < views.length; i++) {

            if (isVisible) views[i].setVisibility(View.VISIBLE);
            else views[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the chosen tab gets the selected background and only its indicator is VISIBLE; the
     * other two are GONE.
     */
    private void handleDateOptionSelect(int futureOption) {

        mSelectedDateOption = futureOption;
        mTvDayData.setBackgroundResource(mSelectedDateOption == 0 ? R.drawable.data_date_selected : R.drawable.data_date_unselected);
        mTvWeekData.setBackgroundResource(mSelectedDateOption == 1 ? R.drawable.data_date_selected : R.drawable.data_date_unselected);
        mTvMonthData.setBackgroundResource(mSelectedDateOption == 2 ? R.drawable.data_date_selected : R.drawable.data_date_unselected);

        mIvIndicatorOne.setVisibility(mSelectedDateOption == 0 ? View.VISIBLE : View.GONE);
        mIvIndicatorTwo.setVisibility(mSelectedDateOption == 1 ? View.VISIBLE : View.GONE);
        mIvIndicatorThree.setVisibility(mSelectedDateOption == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both ends move back by the tab's step, so the span length stays the same. There is no lower
     * limit on how far back it can go.
     */
    private void handlePreScroll() {

        switch (mSelectedDateOption) {
            case 0:

                // On the day tab start equals end, so the single day moves back by one.
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -1);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -1);
                break;

            case 1:

                // Week steps move both ends by 7 days, matching handleNextScroll.
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -7);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -7);
                break;

            case 2:

                // The month step is a fixed 30 days, not a calendar month.
                mScrolledStartDate = YJUtils.getOffsetDateStr(mScrolledStartDate, -30);
                mScrolledEndDate = YJUtils.getOffsetDateStr(mScrolledEndDate, -30);
                break;
        }

        setScrolledResultDate(mScrolledStartDate, mScrolledEndDate);
        refreshData();
    }

    private void handleNextScroll() {

        // Forward scrolling stops only when the end date string equals today's, which holds after
        // a tab reset and after every step back followed by an equal step forward.
        if (mScrolledEndDate.equals(mTodayDateStr)) {

            showInfo("不能查看未来");
        } else {
            // steps mirror handlePreScroll so scrolling back ends exactly on today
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
     * The counter is raised before the three requests capture it, so responses from any earlier
     * round are ignored. The three responses may arrive in any order, and each redraws only its
     * own section.
     */
    private void refreshData() {

        mRequestSeq++;
        getStaByDate();

        getMiddleChartData();

        getPieChartData();
    }

    /**
     * Fetches the top summary counts for the current range and fills the number views.
     */
    private void getStaByDate() {
        final int seq = mRequestSeq;
        ReqUtils.getService().getStaByDate(getDateReqParams()).enqueue(new Callback<EntityObject<StabyDateBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StabyDateBean>> call, Response<EntityObject<StabyDateBean>> response) {

                // A response from an older refresh is dropped here, so a slow earlier request
                // cannot overwrite newer data.
                if (seq != mRequestSeq) return;
                // A null body or any error inside this callback is caught and reported through
                // showException, as transport failures are.
                try {
                    EntityObject<StabyDateBean> body = response.body();
                    // A non-success code changes nothing, so the previous bean and the views it
                    // filled remain.
                    if (CodeUtils.isSuccess(body.getCode())) {

                        mStabyDateBean = body.getResult();
                        setTopStaData();
                    }
                } catch (Exception e) {

                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<StabyDateBean>> call, Throwable t) {

                showException();
            }
        });
    }

    /**
     * Fills the four counts, the confirmation percentage and the average processing time from
     * mStabyDateBean.
     */
    private void setTopStaData() {

        mTvTotalDeviceCounts.setText(mStabyDateBean.getTotalDevice() + "");
        mTvAlarmCounts.setText(mStabyDateBean.getAlarmDevice() + "");
        mTvFaultCounts.setText(mStabyDateBean.getFaultDevice() + "");
        mTvRiskCounts.setText(mStabyDateBean.getTotalRisk() + "");

        String avgProcessTime = mStabyDateBean.getAvgProcessTime();
        // With no average time, the percentage shows 0% and the time shows all zeros.
        // generateTimeText finds none of its unit characters in that text, so it adds no spans.
        if (avgProcessTime == null) {

            mTvAlarmConfirmPer.setText("0%");
            mTvAvgProcessTime.setText(generateTimeText(String.format("%s:%s:%s", "00", "00", "00")));
        } else {

            mTvAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());

            // The value is rounded to whole seconds and split. For example, "3725.6" rounds to
            // 3726, giving 1 hour, 126 seconds left, then 2 minutes and 6 seconds;
            // YJUtils.doubleDateNumber formats each part.
            long round = Math.round(Double.parseDouble(avgProcessTime));
            String hours = round / 3600 + "";
            round = round % 3600;
            String minutes = round / 60 + "";
            String seconds = round % 60 + "";
            String processTime = String.format("%s:%s:%s", YJUtils.doubleDateNumber(hours),
                    YJUtils.doubleDateNumber(minutes), YJUtils.doubleDateNumber(seconds));

            mTvAvgProcessTime.setText(processTime);
        }

    }

    /**
     * Fetches the line chart lists, resets the tab indicators and redraws the chart for the
     * selected event type.
     */
    private void getMiddleChartData() {
        final int seq = mRequestSeq;
        ReqUtils.getService().getLineChartSta(getDateReqParams()).enqueue(new Callback<EntityObject<StaChartMiddleBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StaChartMiddleBean>> call, Response<EntityObject<StaChartMiddleBean>> response) {

                if (seq != mRequestSeq) return;


                try {

                    EntityObject<StaChartMiddleBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {

                        mStaChartMiddleBean = body.getResult();

                        // In pick mode the first indicator is shown whatever tab was last chosen.
                        if (mIsPickDate) {

                            mIvIndicatorOne.setVisibility(View.VISIBLE);
                            mIvIndicatorTwo.setVisibility(View.GONE);
                            mIvIndicatorThree.setVisibility(View.GONE);
                        } else {

                            mIvIndicatorOne.setVisibility(mSelectedDateOption == 0 ? View.VISIBLE : View.GONE);
                            mIvIndicatorTwo.setVisibility(mSelectedDateOption == 1 ? View.VISIBLE : View.GONE);
                            mIvIndicatorThree.setVisibility(mSelectedDateOption == 2 ? View.VISIBLE : View.GONE);

                        }

                        handleLineChartData();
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

    /**
     * Caches all three lists so that changing the event type can redraw without a request.
     */
    private void handleLineChartData() {

        StaChartMiddleBean.LineChartBean middleLineChart = mStaChartMiddleBean.getLineChart();
        mAlarmLineChartList = middleLineChart.getAlarmLinChart();
        mFaultLineChartList = middleLineChart.getFaultLinChart();
        mRiskLineChartList = middleLineChart.getRiskLinChart();
        setLineChartData();
    }

    /**
     * Builds one line dataset from the list of the selected event type, sets the left axis maximum
     * from its counts and gives the marker view all three lists.
     */
    private void setLineChartData() {

        // The axis maximum starts at 5 and rises to value+5 whenever a value reaches the current
        // maximum. For example, counts 3, 8, 6 give 13: 3 is below 5, 8 becomes 13 and 6 is below
        // 13.
        float maxValue = 5;

        ArrayList<Entry> values = new ArrayList<>();
        LineDataSet dataSet = null;

        if (mSelectedEventType == 0) {

            // Before the first line response the lists are null, so a type change returns here and
            // leaves the chart as it is.
            if (mAlarmLineChartList == null) return;

            for (int i = 0; i < mAlarmLineChartList.size(); i++) {

                int count = mAlarmLineChartList.get(i).getCount();
                float val = count;
                // The x value is the list index; the axis formatter turns it back into the entry's
                // content label.
                Entry entry = new Entry(i, val);
                entry.setData("预警");
                values.add(entry);

                if (val >= maxValue) {
                    maxValue = val + 5;
                }
            }

            // create a dataset and give it a type
            dataSet = new LineDataSet(values, "预警");

            dataSet.setColor(Color.parseColor("#EF362B"));
            dataSet.setValueTextColor(Color.parseColor("#EF362B"));
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        } else if (mSelectedEventType == 1) {

            if (mFaultLineChartList == null) return;

            for (int i = 0; i < mFaultLineChartList.size(); i++) {

                int count = mFaultLineChartList.get(i).getCount();
                float val = count;
                Entry entry = new Entry(i, val);
                entry.setData("故障");
                values.add(entry);

                if (val >= maxValue) {
                    maxValue = val + 5;
                }
            }

            // create a dataset and give it a type
            dataSet = new LineDataSet(values, "故障");
            dataSet.setColor(Color.parseColor("#FF7003"));
            dataSet.setValueTextColor(Color.parseColor("#FF7003"));
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        } else {

            if (mRiskLineChartList == null) return;

            for (int i = 0; i < mRiskLineChartList.size(); i++) {

                int count = mRiskLineChartList.get(i).getCount();
                float val = count;
                Entry entry = new Entry(i, val);
                entry.setData("隐患");
                values.add(entry);

                if (val >= maxValue) {
                    maxValue = val + 5;
                }
            }

            // create a dataset and give it a type
            dataSet = new LineDataSet(values, "隐患");
            dataSet.setColor(Color.parseColor("#FFBF00"));
            dataSet.setValueTextColor(Color.parseColor("#FFBF00"));
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        }

        // mLineChartLeftAxis must already exist, which initLineChart ensures.
        mLineChartLeftAxis.setAxisMaximum(maxValue);

        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The circle colour has alpha 00, so the points are not visible on the curve.
        dataSet.setCircleColor(Color.parseColor("#00ffffff"));
        dataSet.setHighLightColor(Color.rgb(244, 117, 117));
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(2f);
        // create a data object with the data sets
        LineData data = new LineData(dataSet);
        // A text size of 0 hides the value numbers above the points.
        data.setValueTextSize(0f);
        mLineChart.setData(data);
        mLineChart.invalidate();

        // The marker receives all three lists together with the current type and single-day flag,
        // so it can describe the touched point.
        mLineXYMarkerView.setList(mAlarmLineChartList, mFaultLineChartList, mRiskLineChartList);
        mLineXYMarkerView.setType(mIsSingleDay, mSelectedEventType);
    }

    /**
     * Fetches the three pie distributions, refills the label lists and colour list, and then draws
     * the pies.
     */
    private void getPieChartData() {
        final int seq = mRequestSeq;
        ReqUtils.getService().getPieChartSta(getDateReqParams()).enqueue(new Callback<EntityObject<StaPieDataBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StaPieDataBean>> call, Response<EntityObject<StaPieDataBean>> response) {

                if (seq != mRequestSeq) return;

                try {
                    EntityObject<StaPieDataBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {

                        mStaPieDataBean = body.getResult();

                        List<StaChartDataListBean> alarmTypeScale = mStaPieDataBean.getAlarmTypeScale();
                        List<StaChartDataListBean> confirmTimeScale = mStaPieDataBean.getConfirmTimeScale();
                        List<StaChartDataListBean> deviceTypeScale = mStaPieDataBean.getDeviceTypeScale();

                        mPieLabelOneList.clear();
                        mColorOneList = new ArrayList<>();
                        // Two known content values get their own colours and every other entry
                        // gets the third colour. The list index matches the entry index in
                        // alarmTypeScale.
                        for (int i = 0; i < alarmTypeScale.size(); i++) {

                            String content = alarmTypeScale.get(i).getContent();
                            if ("火警".equals(content)) {

                                mColorOneList.add("#FF5242");
                            } else if ("误报".equals(content)) {

                                mColorOneList.add("#FFB9B5");
                            } else mColorOneList.add("#FE9800");
                        }
                        String[] colorOne = new String[mColorOneList.size()];
                        mColorOneList.toArray(colorOne);
                        // The label adapter gets the same colours as an array, so the label
                        // swatches match the slices.
                        mPieChartLabelOneAdapter.setColorOne(colorOne);
                        mPieLabelOneList.addAll(alarmTypeScale);
                        mPieChartLabelOneAdapter.notifyDataSetChanged();

                        mPieLabelTwoList.clear();
                        mPieLabelTwoList.addAll(confirmTimeScale);
                        mPieChartLabelTwoAdapter.notifyDataSetChanged();

                        mPieLabelThreeList.clear();

                        // An empty device list gets one placeholder entry, added to the response
                        // list itself, so the third pie and its labels always have an entry.
                        if (deviceTypeScale.isEmpty()) deviceTypeScale.add(new StaChartDataListBean("暂无"));
                        mPieLabelThreeList.addAll(deviceTypeScale);

                        // A single label uses a one-column linear layout; otherwise a two-column
                        // grid is used.
                        if (mPieLabelThreeList.size() == 1)
                            mRvPieLabelThree.setLayoutManager(new LinearLayoutManager(DataNewActivity.this));
                        else
                            mRvPieLabelThree.setLayoutManager(new GridLayoutManager(DataNewActivity.this, 2));
                        mPieChartLabelThreeAdapter.notifyDataSetChanged();


                        // All three draws come after mColorOneList is rebuilt for this response,
                        // which setPieChartData reads.
                        setPieChartData(0, mPieOne, alarmTypeScale);
                        setPieChartData(1, mPieTwo, confirmTimeScale);
                        setPieChartData(2, mPieThree, deviceTypeScale);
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

    /**
     * A single date is shown in full. A range drops the first five characters of each end, so a
     * yyyy/MM/dd pair shows as MM/dd-MM/dd. Any exception, such as a string shorter than five
     * characters, is logged and the label is left as it was.
     */
    private void setScrolledResultDate(String startDate, String endDate) {

        try {

            String resultTime;
            if (startDate.equals(endDate)) {

                resultTime = startDate;
            } else {

                resultTime = startDate.substring(5, startDate.length()) + "-" + endDate.substring(5, endDate.length());
            }

            mTvSelectedDate.setText(resultTime);
        } catch (Exception e) {

            KLog.e(e);
        }
    }

    /**
     * Builds the request map from the active range, with slashes turned into dots and the ends
     * joined by "-", giving yyyy.MM.dd-yyyy.MM.dd. A single day still sends both ends. It also
     * updates mIsSingleDay, which the line chart and marker later read.
     */
    public Map<String, String> getDateReqParams() {

        String startDate, endDate;
        if (!mIsPickDate) {

            startDate = mScrolledStartDate.replace("/", ".");
            endDate = mScrolledEndDate.replace("/", ".");
        } else {

            startDate = mPickStartDate.replace("/", ".");
            endDate = mPickEndDate.replace("/", ".");
        }


        if (startDate.equals(endDate)) {

            mIsSingleDay = true;
        } else {

            mIsSingleDay = false;
        }

        Map<String, String> params = new HashMap<>();
        // The areaId key is present in the map with a null value.
        params.put("areaId", null);

        String date = String.format("%s-%s", startDate, endDate);
        params.put("date", date);

        return params;
    }

    /**
     * Configures the line chart and creates mLineChartLeftAxis, the shared x-axis formatter and
     * the marker view, which later methods use.
     */
    private void initLineChart(LineChart mChart) {

        mChart.getDescription().setEnabled(false);

        mChart.setTouchEnabled(true);

        mChart.setDragDecelerationFrictionCoef(0.9f);

        // Dragging and scaling are off while touch stays on, so taps still highlight points and
        // show the marker.
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);


        mChart.setPinchZoom(false);
        mChart.setNoDataText("暂无数据~");
        mChart.setNoDataTextColor(Color.parseColor("#333333"));
        mChart.setBackgroundColor(Color.WHITE);

        mChart.animateX(1000);

        // modify the legend ...
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setXEntrySpace(30f);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        mLineChartLeftAxis = mChart.getAxisLeft();
        mLineChartLeftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The starting maximum of 5 matches the floor used in setLineChartData.
        mLineChartLeftAxis.setAxisMaximum(5f);

        mLineChartLeftAxis.setSpaceTop(15f);
        mLineChartLeftAxis.enableGridDashedLine(10f, 10f, 0f);

        mLineChartLeftAxis.setLabelCount(3, false);
        mLineChartLeftAxis.setDrawGridLines(true);
        mLineChartLeftAxis.setTextColor(Color.BLACK);
        mLineChartLeftAxis.setGranularityEnabled(true);
        // A minimum of -0.1 puts the axis just below zero.
        mLineChartLeftAxis.setAxisMinimum(-0.1f);

        // Maps an x index to a label, always from mAlarmLineChartList. Indexes outside the list
        // give "", and any exception, such as a null list or a content value with fewer than three
        // "-" parts, gives "0".
        ValueFormatter dayFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {


                int index = (int) value;
                try {
                    if (index >= 0 && index < mAlarmLineChartList.size()) {

                        if (mIsSingleDay) {

                            // For a single day the content is an hour, so "14" becomes "14:00".
                            return mAlarmLineChartList.get(index).getContent() + ":00";
                        } else {

                            String content = mAlarmLineChartList.get(index).getContent();
                            String[] split = content.split("-");
                            // For a range the content is split on "-" and the second and third
                            // parts are joined with a dot, so yyyy-MM-dd becomes MM.dd.
                            return split[1] + "." + split[2];
                        }

                    }
                } catch (Exception e) {

                    return "0";
                }

                return "";
            }
        };

        xAxis.setValueFormatter(dayFormatter);

        // The right axis is configured but then disabled, so only the left axis scales the data.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTextColor(ColorTemplate.getHoloBlue());
        rightAxis.setAxisMaximum(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(15f);
        rightAxis.setLabelCount(3, false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGranularityEnabled(true);
        mChart.getAxisRight().setEnabled(false);

        // create a custom Marker
        mLineXYMarkerView = new DataLineChartClickView(this, dayFormatter);
        mLineXYMarkerView.setChartView(mChart); // For bounds control
        mChart.setMarker(mLineXYMarkerView); // 设置标记

    }

    /**
     * Shared setup for the three donut charts: a white hole at 75% radius, centre text, touch
     * rotation, no tap highlighting and hidden entry labels.
     */
    private void initPieChart(PieChart chart) {

        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setHoleRadius(75f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(false);

        chart.setNoDataText("暂无数据~");
        chart.setNoDataTextColor(Color.parseColor("#333333"));

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setMaxSizePercent(100);
        l.setYOffset(0f);

        // entry label styling
        chart.setEntryLabelColor(Color.TRANSPARENT);
        chart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds one pie from a list of counts, puts the total in the centre and picks the palette by
     * position: 0 uses mColorOneList, 1 and 2 use fixed palettes.
     */
    private void setPieChartData(int position, PieChart chart, List<StaChartDataListBean> list) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        int totalValue = 0;
        for (int i = 0; i < list.size(); i++) {

            StaChartDataListBean dataListBean = list.get(i);
            String content = dataListBean.getContent();
            int count = dataListBean.getCount();
            totalValue += count;
            // Every entry gets the same label text and an icon; setDrawIcons(false) below keeps
            // the icons from being drawn.
            entries.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }

        chart.setCenterText(generateCenterSpannableText(totalValue + ""));

        // When the total is zero, a light grey transparent circle at 98% radius is drawn as a
        // placeholder ring; otherwise the circle is fully transparent.
        if (totalValue == 0) {

            chart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            chart.setTransparentCircleRadius(98f);
        } else {

            chart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            chart.setTransparentCircleRadius(51f);
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // One color per entry of mColorOneList. The pie callback rebuilds that list before any
        // setPieChartData call, and all three charts evaluate these lines.
        Integer[] colorOne = new Integer[mColorOneList.size()];
        for (int i = 0; i < colorOne.length; i++) colorOne[i] = Color.parseColor(mColorOneList.get(i));
        Integer[] colorTwo = {Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"), Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")};
        Integer[] colorThree = {Color.parseColor("#E85655"), Color.parseColor("#E8AB56"), Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"), Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")};


        // The fixed palettes have four and six colours. MPAndroidChart reuses colours by index
        // modulo the list size when there are more entries than colours.
        switch (position) {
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

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter(chart));
        pieData.setValueTextSize(11f);
        // Slice values are formatted as percentages but drawn in a transparent colour, so no
        // numbers appear on the slices.
        pieData.setValueTextColor(Color.TRANSPARENT);

        chart.setData(pieData);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Only the number part, the first s.length() characters, is enlarged 2.5 times and bold; the
     * whole text, including the caption line, is dark grey. For example, "12" styles two
     * characters.
     */
    private SpannableString generateCenterSpannableText(String s) {

        SpannableString sp = new SpannableString(s + "\n总预警次数");
        sp.setSpan(new RelativeSizeSpan(2.5f), 0, s.length(), 0);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), 0);
        return sp;
    }

    /**
     * Shrinks to half size and greys only the first occurrence of each of three unit characters.
     * Text without them, such as "00:00:00", comes back with no spans.
     */
    private SpannableString generateTimeText(String timeStr) {

        SpannableString sp = new SpannableString(timeStr);
        if (timeStr.contains("时")) {
            int index1 = timeStr.indexOf("时");
            sp.setSpan(new RelativeSizeSpan(0.5f), index1, index1 + 1, 0);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index1, index1 + 1, 0);
        }
        if (timeStr.contains("分")) {
            int index1 = timeStr.indexOf("分");
            sp.setSpan(new RelativeSizeSpan(0.5f), index1, index1 + 1, 0);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index1, index1 + 1, 0);
        }
        if (timeStr.contains("秒")) {
            int index1 = timeStr.indexOf("秒");
            sp.setSpan(new RelativeSizeSpan(0.5f), index1, index1 + 1, 0);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index1, index1 + 1, 0);
        }
        return sp;
    }

    /**
     * Applies the DIN typeface loaded in initView, so it must not run before mDinFace is set.
     */
    public void setDinFace(TextView... tvs) {

        for (int i = 0; i < tvs.length; i++) {

            TextView tv = tvs[i];
            tv.setTypeface(mDinFace);
        }
    }
}
