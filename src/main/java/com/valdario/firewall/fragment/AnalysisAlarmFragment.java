/*
 * Shows alarm statistics on one screen: a line chart of alarm counts per time bucket, a horizontal
 * bar view, and three donut pie charts, each paired with a RecyclerView legend. initView
 * configures the line chart and the three pies and creates the legend lists and adapters, so the
 * public setters that the host DataAnalysisActivity calls only work after it has run.
 * mAlarmLineChartList is shared by the x-axis formatter, the tap listener and the marker view,
 * which all look rows up by entry index. Tapping a point sends a date range back to the host
 * through getHorizontalChartData. The public setPieChartData must rebuild mColorOneList before it
 * draws the first pie.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.data.DataAnalysisActivity;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AnalysisLinkageBean;
import com.valdario.firewall.bean.DataAnalysisBean;
import com.valdario.firewall.bean.StaChartDataListBean;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DataLineChartClickViewNew;
import com.valdario.firewall.view.HorizontalBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@YJViewInject(contentViewId = R.layout.fragment_analysis_alarm)
public class AnalysisAlarmFragment extends BaseLazyFragment {


    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.horizontal_bar_view)
    HorizontalBarView mHorizontalBarView;
    @BindView(R.id.pie_one)
    PieChart mPieOne;
    @BindView(R.id.pie_two)
    PieChart mPieTwo;
    @BindView(R.id.pie_three)
    PieChart mPieThree;

    /**
     * Rows of the line chart in x order; row i is drawn at x = i, and the formatter, tap listener
     * and marker view all index this list, so it must be the list last charted.
     */
    private List<DataAnalysisBean.AlarmTimeListBean> mAlarmLineChartList;
    /**
     * Host activity cast in initData; the tap listener forwards selections to it, and the cast
     * throws ClassCastException under any other activity type.
     */
    private DataAnalysisActivity mDataAnalysisActivity;
    /**
     * Kept from initLineChart so setLineChartData can change the x label count for each data set.
     */
    private XAxis mLineChartXAxis;
    /**
     * Kept from initLineChart so setLineChartData can raise the maximum to fit the data.
     */
    private YAxis mLineChartLeftAxis;
    /**
     * Backing lists are handed to the legend adapters once; later updates clear and refill them in
     * place rather than replacing them, so each adapter keeps showing the current list.
     */
    private ArrayList<StaChartDataListBean> mPieLabelOneList;
    private ArrayList<StaChartDataListBean> mPieLabelTwoList;
    private ArrayList<StaChartDataListBean> mPieLabelThreeList;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    /**
     * Marker drawn on the chart for a highlighted point; it is given the same row list after each
     * data update.
     */
    private DataLineChartClickViewNew mLineXYMarkerView;
    /**
     * Hex colors, one per row of the alarm reason list and in the same order; both the first
     * legend and the first pie take their colors from it.
     */
    private List<String> mColorOneList;
    private int mScreenWidth;

    @Override
    protected void initView(View view_root) {

        mScreenWidth = ShareUtils.getInt("screenWidth");
        // These calls create the axis references, lists and adapters that the public setters use;
        // a setter called before this would hit null fields.
        initLineChart();
        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();
        initPieChart(mPieOne);
        initPieChart(mPieTwo);
        initPieChart(mPieThree);

    }

    private void initPieChartLabalOneRv() {

        // The first legend uses a three-column grid, while the second and third start with two
        // columns.
        mRvPieLabelOne.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPieLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelOneAdapter.setData(mPieLabelOneList);
        mPieChartLabelOneAdapter.setLabelPosition(1);

        mRvPieLabelOne.setAdapter(mPieChartLabelOneAdapter);
    }

    private void initPieChartLabalTwoRv() {
        mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(mContext, 2));

        mPieLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelTwoAdapter.setData(mPieLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mRvPieLabelTwo.setAdapter(mPieChartLabelTwoAdapter);
    }

    private void initPieChartLabalThreeRv() {
        // The two-column grid is only the starting layout; setPieChartData swaps this manager to
        // match the number of labels that arrive.
        mRvPieLabelThree.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPieLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelThreeAdapter.setData(mPieLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mRvPieLabelThree.setAdapter(mPieChartLabelThreeAdapter);
    }


    @Override
    protected void initData() {
        // Cast to the concrete host so the line chart listener can call getHorizontalChartData on
        // it.
        mDataAnalysisActivity = (DataAnalysisActivity) getActivity();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initEvent() {

    }

    @BindView(R.id.rv_pie_label_one)
    RecyclerView mRvPieLabelOne;
    @BindView(R.id.rv_pie_label_two)
    RecyclerView mRvPieLabelTwo;
    @BindView(R.id.rv_pie_label_three)
    RecyclerView mRvPieLabelThree;

    /**
     * Each gradient has equal start and end colors, so every bar is a flat color, and the third
     * and fourth entries are identical.
     */
    public List<GradientColor> getBarColors() {

        //颜色范围
        int startColor1 = Color.parseColor("#F34235");
        int startColor2 = Color.parseColor("#FF7003");
        int startColor3 = Color.parseColor("#FFAA00");
        int startColor4 = Color.parseColor("#FFAA00");
        int endColor1 = Color.parseColor("#F34235");
        int endColor2 = Color.parseColor("#FF7003");
        int endColor3 = Color.parseColor("#FFAA00");
        int endColor4 = Color.parseColor("#FFAA00");

        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(startColor1, endColor1));
        gradientColors.add(new GradientColor(startColor2, endColor2));
        gradientColors.add(new GradientColor(startColor3, endColor3));
        gradientColors.add(new GradientColor(startColor4, endColor4));
        return gradientColors;
    }

    /**
     * Replaces the line chart's data with one point per row, x = row index and y = row count, then
     * gives the marker view the same list.
     */
    public void setLineChartData(List<DataAnalysisBean.AlarmTimeListBean> beanList) {

        // A null list is ignored, so the axis formatter and listener keep reading the list that
        // matches the chart's current data.
        if (beanList == null) {
            return;
        }

        mAlarmLineChartList = beanList;

        // With 1 or 3 rows only one x label is requested; any other size requests 6.
        if (mAlarmLineChartList.size() == 1 || mAlarmLineChartList.size() == 3) {
            mLineChartXAxis.setLabelCount(1);
        } else {
            mLineChartXAxis.setLabelCount(6);
        }
        ArrayList<Entry> values = new ArrayList<>();
        // y_max starts at 5 and jumps to count + 5 whenever a count reaches it; counts 3, 7, 9
        // give 5, then 12, and 9 stays under 12, so the axis tops out at 12.
        int y_max = 5;
        for (int i = 0; i < mAlarmLineChartList.size(); i++) {
            int count = mAlarmLineChartList.get(i).getCount();
            Entry assist = new Entry(i, count);
            // Storing the index as entry data lets the tap listener map a selected point back to
            // its row.
            assist.setData(i);
            values.add(assist);
            if (count >= y_max) {
                y_max = count + 5;
            }
        }

        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");
        set1.setColor(Color.parseColor("#EF362B"));
        set1.setValueTextColor(Color.parseColor("#EF362B"));
        mLineChartLeftAxis.setAxisMaximum(y_max);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Alpha 00 makes the point circles fully transparent, so only the line and fill show.
        set1.setCircleColor(Color.parseColor("#00ffffff"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setLineWidth(2f);

        set1.setDrawFilled(true);
        // drawable
        Drawable drawable = getResources().getDrawable(R.drawable.linechart_bg,null);
        set1.setFillDrawable(drawable);
        // create a data object with the data sets
        LineData data = new LineData(set1);
        // Text size 0 keeps the per-point values from being drawn.
        data.setValueTextSize(0f);

        // set data
        mLineChart.setData(data);
        mLineChart.invalidate();
        // The marker gets the new list so its lookups by x index match the points just set.
        mLineXYMarkerView.setList(mAlarmLineChartList);
    }

    /**
     * Configures the line chart once: taps highlight points while drag and zoom stay off, the
     * legend is drawn at size 0, the right axis is hidden and the left axis starts just below
     * zero; the formatter, listener and marker built here all read mAlarmLineChartList.
     */
    private void initLineChart() {
        mLineChart.getDescription().setEnabled(false);//描述设置

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        // Dragging and scaling are off, so touch only picks a point for the listener and marker.
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);

        mLineChart.setPinchZoom(false);

        mLineChart.setNoDataText("空白~");
        mLineChart.setNoDataTextColor(Color.parseColor("#333333"));
        // set an alternative background color
        mLineChart.setBackgroundColor(Color.WHITE);

        //动画
        mLineChart.animateX(1000);

        Legend l = mLineChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.CIRCLE);
        // Text and form sizes of 0 leave the legend with nothing visible to draw.
        l.setTextSize(0f);
        l.setTextColor(Color.BLACK);
        l.setXEntrySpace(0f);
        l.setFormSize(0f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        //x 轴
        mLineChartXAxis = mLineChart.getXAxis();
        mLineChartXAxis.setTextSize(11f);
        mLineChartXAxis.setTextColor(Color.BLACK);
        mLineChartXAxis.setDrawGridLines(false);
        mLineChartXAxis.setDrawAxisLine(false);
        mLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //y 左轴接轴
        mLineChartLeftAxis = mLineChart.getAxisLeft();
        mLineChartLeftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // Ceiling of 5 until setLineChartData computes one from the data.
        mLineChartLeftAxis.setAxisMaximum(5);
        mLineChartLeftAxis.setSpaceTop(15f);
        mLineChartLeftAxis.enableGridDashedLine(10f, 10f, 0f);
        mLineChartLeftAxis.setLabelCount(3,false);
        mLineChartLeftAxis.setDrawGridLines(true);
        mLineChartLeftAxis.setTextColor(Color.BLACK);
        mLineChartLeftAxis.setGranularityEnabled(true);
        // A floor of -0.1 lifts the zero line slightly above the bottom edge, so zero-count points
        // stay visible.
        mLineChartLeftAxis.setAxisMinimum(-0.1f);
        mLineChartLeftAxis.setDrawAxisLine(false);
        //x轴
        ValueFormatter valueFormatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                String s = "";
                // The axis value is truncated to a row index; negative values or values at or past
                // the list size get an empty label.
                int i = (int) value;
                if (i >= 0) {
                    try {
                        if (i < mAlarmLineChartList.size()) {
                            s = mAlarmLineChartList.get(i).getContent();
                            // Content with three dash-separated parts, such as Y-MM-DD, becomes
                            // the label MM.DD.
                            String[] split = s.split("-");
                            s = split[1] + "." + split[2];
                        }
                    } catch (Exception e) {
                        KLog.e("mAlarmLineChartList: "+ mAlarmLineChartList.size());
                        if (i >=0 && i<mAlarmLineChartList.size()) {
                            String[] split = mAlarmLineChartList.get(i).getContent().split("-");
                            s = split[1] + "月";
                        }
                    }
                }
                return s;
            }
        };
        mLineChartXAxis.setValueFormatter(valueFormatter);

        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis carries values.
        rightAxis.setEnabled(false);

        //x 轴数据线上的点击事件
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                KLog.e("onValueSelected");
                KLog.e(mGson.toJson(mAlarmLineChartList.get((Integer) e.getData())));
                // e.getData() is the Integer index stored in setLineChartData, so it selects the
                // tapped row.
                String content = mAlarmLineChartList.get((Integer) e.getData()).getContent();
                // Seven-character content is read as a YYYY-MM month and widened to a range from
                // day 01 to the last day, using the day count from getMonthDayCounts and the parts
                // passed through doubleDateNumber.
                if (content.length()==7){
                    String[] split = content.split("-");
                    int years = Integer.parseInt(split[0]);
                    int monthWhich = Integer.parseInt(split[1]);
                    int monthDayCounts = YJUtils.getMonthDayCounts(years,monthWhich);
                    String startTime = "" + years + "-" + YJUtils.doubleDateNumber(""+monthWhich) + "-01";
                    String endTime = "" + years + "-" + YJUtils.doubleDateNumber(""+monthWhich) + "-" + YJUtils.doubleDateNumber(""+monthDayCounts);

                    mDataAnalysisActivity.getHorizontalChartData(false, startTime, endTime);
                }else{
                    // Any other content is sent unchanged as both the start and the end of the
                    // range.
                    mDataAnalysisActivity.getHorizontalChartData(false,content, content);
                }
            }

            @Override
            public void onNothingSelected() {
                KLog.e("onNothingSelected");
                // When the selection is cleared, the host is called with true and empty dates
                // instead of a range.
                mDataAnalysisActivity.getHorizontalChartData(true,"", "");
            }

        });

        // The marker receives the axis formatter, and later the row list through setList, so it
        // resolves the same index the axis labels use.
        mLineXYMarkerView = new DataLineChartClickViewNew(mContext,valueFormatter);
        mLineXYMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mLineXYMarkerView);
    }


    /**
     * Passes the distribution list straight to the bar view; this fragment neither keeps nor
     * changes it.
     */
    public void setAnalysisLinkageData(List<AnalysisLinkageBean.AlarmDistributionBean> list) {
        mHorizontalBarView.setHoBarData(list);
    }

    /**
     * 设置饼状图数据
     */
    public void setPieChartData(List<StaChartDataListBean> alarmReasonProportion, List<StaChartDataListBean> alarmVerifyTimeProportion, List<StaChartDataListBean> alarmDeviceTypeProportion) {
        // Cleared in place because the first legend adapter holds this same list object.
        mPieLabelOneList.clear();
        // One color per reason row in the same order: content "火警" gets #FF5242, "误报" gets #FFB9B5
        // and anything else #FE9800; both the legend adapter and the first pie draw from these.
        mColorOneList = new ArrayList<>();
        for (int i = 0; i < alarmReasonProportion.size(); i++) {
            String content = alarmReasonProportion.get(i).getContent();
            if (("火警").equals(content)) {
                mColorOneList.add("#FF5242");
            } else if (("误报").equals(content)) {
                mColorOneList.add("#FFB9B5");
            } else {
                mColorOneList.add("#FE9800");
            }
        }
        String[] colorOne = new String[mColorOneList.size()];
        mColorOneList.toArray(colorOne);
        mPieChartLabelOneAdapter.setColorOne(colorOne);
        mPieLabelOneList.addAll(alarmReasonProportion);
        mPieChartLabelOneAdapter.notifyDataSetChanged();


        mPieLabelTwoList.clear();
        mPieLabelTwoList.addAll(alarmVerifyTimeProportion);
        mPieChartLabelTwoAdapter.notifyDataSetChanged();


        mPieLabelThreeList.clear();
        // An empty device type list gets one "暂无" row so the third legend is not blank; the row is
        // added to the caller's list itself, so the third pie is built from it as well.
        if (alarmDeviceTypeProportion.isEmpty()) {
            alarmDeviceTypeProportion.add(new StaChartDataListBean("暂无"));
        }
        mPieLabelThreeList.addAll(alarmDeviceTypeProportion);
        // A single label uses a one-column linear layout; more than one goes back to a two-column
        // grid, undoing any earlier switch.
        if (mPieLabelThreeList.size() == 1) {
            mRvPieLabelThree.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRvPieLabelThree.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        mPieChartLabelThreeAdapter.notifyDataSetChanged();


        // These run after mColorOneList is rebuilt above, because every call builds colors1 from
        // its entries.
        setPieChartData(0, mPieOne, alarmReasonProportion);
        setPieChartData(1, mPieTwo, alarmVerifyTimeProportion);
        setPieChartData(2, mPieThree, alarmDeviceTypeProportion);
    }

    /**
     * Builds one pie from a proportion list: each row becomes a slice sized by its count, the sum
     * of the counts becomes the center text, and position 0, 1 or 2 picks the color set.
     */
    private void setPieChartData(int position, PieChart pieChart, List<StaChartDataListBean> alarmProportion) {

        List<PieEntry> entries = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < alarmProportion.size(); i++) {
            StaChartDataListBean bean = alarmProportion.get(i);
            bean.getContent();
            int count = bean.getCount();
            total += count;
            // The label and icon set here never appear, because entry labels are transparent and
            // icons are turned off below.
            entries.add(new PieEntry(count, "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }

        pieChart.setCenterText(generateCenterSpannableText("" + total));
        // A total of 0 means every slice is empty, so a grey circle at 98% radius draws an empty
        // ring; with data, the circle color is made transparent.
        if (total == 0) {
            pieChart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            pieChart.setTransparentCircleRadius(98);
        } else {
            pieChart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            pieChart.setTransparentCircleRadius(51);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // Built from mColorOneList, which the public setPieChartData fills with one color per
        // reason row, so position 0 relies on that list matching the first pie's rows.
        Integer[] colors1 = new Integer[mColorOneList.size()];
        for (int i = 0; i < colors1.length; i++) {
            colors1[i] = Color.parseColor(mColorOneList.get(i));
        }

        // Fixed sets of four and six colors; when there are more slices than colors, the chart
        // library starts over from the first color in the set.
        Integer[] colors2 = {
                Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"), Color.parseColor("#DBECF8")
        };

        Integer[] colors3 = {
                Color.parseColor("#E85655"), Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"), Color.parseColor("#45BAB6"), Color.parseColor("#5FB15F"),
                Color.parseColor("#3EAAF7")
        };

        // Positions other than 0 to 2 keep the data set's default colors.
        switch (position) {
            case 0:
                dataSet.setColors(Arrays.asList(colors1));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(colors2));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(colors3));
                break;
        }


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        // Transparent value text keeps the slice values from showing on the pie.
        data.setValueTextColor(Color.TRANSPARENT);

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Center label: the total in bold at 2.5× size, then "预警" on a second line, all in #333333;
     * for "12" the size and bold spans cover characters 0 to 2.
     */
    private SpannableString generateCenterSpannableText(String total) {

        SpannableString s = new SpannableString(total + "\n预警");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, total.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, total.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    /**
     * Shared setup for the three pies: a white hole at 75% radius that shows the center text,
     * touch rotation on, tap highlighting off and entry labels transparent.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setHoleRadius(75f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // 触摸旋转
        pieChart.setRotationEnabled(true);
        // With tap highlighting off, touching a pie rotates it but never selects a slice.
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.setNoDataText("空白~");
        pieChart.setNoDataTextColor(Color.parseColor("#333333"));

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setMaxSizePercent(100f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        pieChart.setEntryLabelTextSize(12f);
    }
}
