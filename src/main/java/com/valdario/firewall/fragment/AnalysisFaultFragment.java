/*
 * Shows two pie charts of fault statistics, each with a grid of labels under it. initView builds
 * both label lists with their adapters and styles both charts. The public setPieChartData(List,
 * List) then refills those lists, refreshes the adapters and builds each chart's slices, center
 * total and palette. That setter therefore must not run before initView, which creates the lists
 * and adapters it uses. The second list passed in is changed by the setter: when empty, it gains a
 * placeholder item.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PieChartLabelAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.StaChartDataListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@YJViewInject(contentViewId = R.layout.fragment_analysis_fault)
public class AnalysisFaultFragment extends BaseLazyFragment {

    @BindView(R.id.pie_one)
    PieChart mPieOne;
    @BindView(R.id.rv_pie_label_one)
    RecyclerView mRvPieLabelOne;
    @BindView(R.id.pie_two)
    PieChart mPieTwo;
    @BindView(R.id.rv_pie_label_two)
    RecyclerView mRvPieLabelTwo;

    /**
     * The two label lists are handed to their adapters through setData, then only cleared and
     * refilled in place by setPieChartData, never replaced.
     */
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private List<StaChartDataListBean> mPieLabelOneList;
    private ArrayList<StaChartDataListBean> mPieLabelTwoList;



    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView(View view) {
        // Both label lists and adapters are created here, which is why setPieChartData must come
        // after initView.
        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChart(mPieOne);
        initPieChart(mPieTwo);

    }

    private void initPieChartLabalOneRv() {
        mRvPieLabelOne.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPieLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelOneAdapter.setData(mPieLabelOneList);
        mPieChartLabelOneAdapter.setLabelPosition(4);
        mRvPieLabelOne.setAdapter(mPieChartLabelOneAdapter);

    }

    private void initPieChartLabalTwoRv() {
        mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPieLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(mContext);
        mPieChartLabelTwoAdapter.setData(mPieLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(5);
        mRvPieLabelTwo.setAdapter(mPieChartLabelTwoAdapter);
    }

    /**
     * Neither list may be null: clear/addAll/isEmpty on them would throw a NullPointerException.
     * The first list feeds chart one and its 3-column label grid. The second list feeds chart two
     * and its label grid.
     */
    public void setPieChartData(List<StaChartDataListBean> alarmVerifyTimeProportionFault,
                                List<StaChartDataListBean> alarmDeviceTypeProportionFault) {
        //设置标签内容
        mPieLabelOneList.clear();
        mPieLabelOneList.addAll(alarmVerifyTimeProportionFault);
        mPieChartLabelOneAdapter.notifyDataSetChanged();
        mPieLabelTwoList.clear();
        // An empty device-type list gets one placeholder bean built from "暂无", so the label grid
        // and the second chart each have one entry. The caller's own list gains this item too.
        if (alarmDeviceTypeProportionFault.isEmpty()){
            alarmDeviceTypeProportionFault.add(new StaChartDataListBean("暂无"));
        }
        mPieLabelTwoList.addAll(alarmDeviceTypeProportionFault);
        // A single label is laid out full width in a linear list instead of a 2-column grid. A new
        // layout manager is set on every call.
        if (mPieLabelTwoList.size() == 1) {
            mRvPieLabelTwo.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        mPieChartLabelTwoAdapter.notifyDataSetChanged();

        //设置图表数据
        setPieChartData(1, mPieOne, alarmVerifyTimeProportionFault);
        // The position argument picks the palette: 1 gives the blue colors, 2 gives the red ones.
        setPieChartData(2, mPieTwo, alarmDeviceTypeProportionFault);
    }

    /**
     * Each bean's count becomes one slice, and the counts are summed into the center text. For
     * example, counts 3, 5 and 2 give slices of 3, 5 and 2 and a center reading "10" above "故障".
     */
    private void setPieChartData(int position, PieChart pieChart, List<StaChartDataListBean> dataList) {
        ArrayList<PieEntry> values = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < dataList.size(); i++) {
            StaChartDataListBean staChartDataListBean = dataList.get(i);
            staChartDataListBean.getContent();
            int count = staChartDataListBean.getCount();
            num += count;
            // Every entry gets the same label and icon. Neither is shown: icons are turned off
            // below, and initPieChart makes entry labels transparent.
            values.add(new PieEntry(count, "占位符",
                    getResources().getDrawable(R.drawable.user_default_head)));
        }
        pieChart.setCenterText(generateCenterSpannableText("" + num));
        // With a total of zero the slices have no size. A light grey transparent circle at 98%
        // radius, beyond the 75% hole, then draws a ring in their place. Otherwise the circle is
        // fully transparent and sits at 51%, inside the hole.
        if (num == 0) {
            pieChart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            pieChart.setTransparentCircleRadius(98f);
        } else {
            pieChart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            pieChart.setTransparentCircleRadius(51f);
        }
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // The blue palette has four colors and the red palette has six. MPAndroidChart reuses a
        // data set's colors by index modulo their count, so a seventh red slice gets the first red
        // again.
        Integer[] blueColors = {Color.parseColor("#2D82BF"), Color.parseColor("#53A8E2"), Color.parseColor("#76DDFB"),
                Color.parseColor("#DBECF8")};
        Integer[] redColors = {Color.parseColor("#E85655"), Color.parseColor("#E8AB56"), Color.parseColor("#5682E8"),
                Color.parseColor("#45BAB6"), Color.parseColor("#5FB15F"), Color.parseColor("#3EAAF7")};
        switch (position) {
            case 1:
                dataSet.setColors(Arrays.asList(blueColors));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(redColors));
                break;
            // Only 1 and 2 are passed by this class. Any other value leaves the data set with the
            // library's default colors.
            default:
                break;
        }
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        // Slice values are formatted as percentages but drawn in a transparent color, so no
        // numbers appear on the slices.
        data.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(data);
        // Clears any highlight left from the previous data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * One-time styling shared by both charts. Percent mode is off so slices keep their raw counts,
     * and taps do not highlight slices.
     */
    private void initPieChart(PieChart pieChart) {
        //饼状图（是否使用百分比）
        pieChart.setUsePercentValues(false);
        //饼状图的描述(默认不显示)
        pieChart.getDescription().setEnabled(false);
        //设置摩擦阻力系数（默认0.9f）
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //设置显示饼状图中心
        pieChart.setDrawHoleEnabled(true);
        //设置中心空洞颜色
        pieChart.setHoleColor(Color.WHITE);
        //设置中心空洞半径百分比
        pieChart.setHoleRadius(75f);
        //显示中心文字
        pieChart.setDrawCenterText(true);
        //设置从什么方向开始画图
        pieChart.setRotationAngle(0);
        //能否旋转
        pieChart.setRotationEnabled(true);
        //能否高亮手指点击的区域
        pieChart.setHighlightPerTapEnabled(false);
        //没有数据时的显示的内容
        pieChart.setNoDataText("空白~");
        //没有数据时显示的内容颜色
        pieChart.setNoDataTextColor(Color.parseColor("#333333"));
        //图例
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        //图例最大占比
        l.setMaxSizePercent(100f);
        l.setYOffset(0);
        // 是否显示饼图上的内容
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * The first num.length() characters, the total, are drawn 2.5 times larger and in bold. The
     * whole text, including the line after the newline, is dark grey. For "10" the size and bold
     * spans cover indices 0 to 2.
     */
    private SpannableString generateCenterSpannableText(String num) {
        SpannableString s = new SpannableString(num + "\n故障");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, num.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, num.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    /**
     * Nothing is loaded here; data reaches this fragment only through setPieChartData.
     */
    @Override
    protected void lazyLoadData () {

    }
}
