/*
 * Renders a statistics report from data passed in the launching intent and saves the report area
 * as a JPEG in the public pictures folder. initView reads the intent extras and builds one line
 * chart, three pie charts and the label grids under the pies. initData then fills the summary
 * counts, the pies and the line series for the chosen event type, while a separate network request
 * fills the area text. The fill methods use the label lists, adapters, left axis and marker view
 * that the set-up methods create, so set-up must run first. On save, the content layout is drawn
 * into a bitmap and written to a timestamped file.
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
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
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
import com.valdario.firewall.view.DataLineChartClickView;
import com.valdario.firewall.view.MyScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen whose content layout is captured whole into an image on save; the title bar fades in as
 * the report scrolls.
 */
@YJViewInject(contentViewId = R.layout.activity_data_export_new)
@Deprecated
public class DataExportNewActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_periods_of_time)
    TextView mTvPeriodsOfTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.rb_alarm)
    RadioButton mRbAlarm;
    @BindView(R.id.rb_fault)
    RadioButton mRbFault;
    @BindView(R.id.rb_risk)
    RadioButton mRbRisk;
    @BindView(R.id.rg_event_type)
    RadioGroup mRgEventType;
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
    @BindView(R.id.pie_two)
    PieChart mPieTwo;
    @BindView(R.id.pie_three)
    PieChart mPieThree;
    @BindView(R.id.rv_pie_label_one)
    RecyclerView mRvPieLabelOne;
    @BindView(R.id.rv_pie_label_two)
    RecyclerView mRvPieLabelTwo;
    @BindView(R.id.rv_pie_label_three)
    RecyclerView mRvPieLabelThree;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.bottom_bar)
    XUIRelativeLayout mBottomBar;
    /**
     * Areas of the current project, set only by the network callback and read only there to build
     * the area text.
     */
    private List<SiteBean> mSiteList;
    /**
     * Created in initLineChart with the shared x-axis formatter; setLineChartData later hands it
     * all three series and the event type.
     */
    private DataLineChartClickView mLineXYMarkerView;
    /**
     * Series taken from the line chart bean. The alarm list also drives the x-axis labels for
     * every event type, so its size limits which x positions get a label.
     */
    private List<StaChartDataListBean> mAlarmLineChartList;
    private List<StaChartDataListBean> mFaultLineChartList;
    private List<StaChartDataListBean> mRiskLineChartList;


    private Typeface mDinFace;
    private StaChartMiddleBean mStaChartMiddleBean;
    /**
     * 0 selects the alarm series, 1 the fault series and any other value the risk series; it also
     * picks which radio button starts checked.
     */
    private int mSelectedEventType;
    private StabyDateBean mStabyDateBean;
    /**
     * Start and end of the reported range as display strings; when they are equal the report
     * covers a single day.
     */
    private String mScrolledStartDate;
    private String mScrolledEndDate;
    /**
     * These are the same list instances given to the adapters, so they are cleared and refilled
     * rather than replaced.
     */
    private List<StaChartDataListBean> mPieLabelOneList;
    private ArrayList<StaChartDataListBean> mPieLabelTwoList;
    private ArrayList<StaChartDataListBean> mPieLabelThreeList;
    private PieChartLabelAdapter mPieChartLabelOneAdapter;
    private PieChartLabelAdapter mPieChartLabelTwoAdapter;
    private PieChartLabelAdapter mPieChartLabelThreeAdapter;
    private StaPieDataBean mStaPieDataBean;
    /**
     * Set in initData. When true, x labels read as hours; otherwise they read as month.day.
     */
    private boolean mIsSingleDay;
    /**
     * One hex color per alarm-type entry, in the same order. Both the pie-one label adapter and
     * pie one itself read it.
     */
    private List<String> mColorOneList;
    /**
     * Kept so that setLineChartData can reset the maximum once the series is known.
     */
    private YAxis mLineChartLeftAxis;

    @Override
    protected void initView() {

        // Hides the base toolbar; this layout draws its own title bar over a transparent status
        // bar.
        setToolBarHide();
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        mBottomBar.setRadiusAndShadow(DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 20), 0.5f);

        // The extras bundle must be present. A missing startDate later makes the equals check in
        // initData fail, and a missing selectedEventType reads as 0, the alarm series.
        Bundle extras = getIntent().getExtras();
        mSelectedEventType = extras.getInt("selectedEventType");
        mScrolledStartDate = extras.getString("startDate");
        mScrolledEndDate = extras.getString("endDate");
        mStabyDateBean = (StabyDateBean) extras.getSerializable("stabyDateBean");
        mStaChartMiddleBean = (StaChartMiddleBean) extras.getSerializable("staChartMiddleBean");
        mStaPieDataBean = (StaPieDataBean) extras.getSerializable("staPieDataBean");

        // The font is loaded once here and applied to the numeric text views by setDinFace.
        mDinFace = Typeface.createFromAsset(getAssets(), "fonts/DIN.ttf");

        setDinFace(mTvPeriodsOfTime, mTvTotalDeviceCounts, mTvAlarmCounts, mTvFaultCounts, mTvRiskCounts, mTvAlarmConfirmPer, mTvAvgProcessTime);

        // These calls create the left axis, the marker view, the label lists and the adapters that
        // initData's fill steps rely on.
        initLineChart(mLineChart);
        initPieChart(mPieOne);
        initPieChart(mPieTwo);
        initPieChart(mPieThree);

        initPieChartLabalOneRv();
        initPieChartLabalTwoRv();
        initPieChartLabalThreeRv();

    }

    private void initPieChartLabalOneRv() {

        // Three-column grid. The adapter holds mPieLabelOneList itself, so clear, addAll and
        // notify in setPieData update the view.
        mRvPieLabelOne.setLayoutManager(new GridLayoutManager(this, 3));
        mPieLabelOneList = new ArrayList<>();
        mPieChartLabelOneAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelOneAdapter.setData(mPieLabelOneList);
        mPieChartLabelOneAdapter.setLabelPosition(1);
        mRvPieLabelOne.setAdapter(mPieChartLabelOneAdapter);

    }

    private void initPieChartLabalTwoRv() {

        // Two-column grid for pie two's labels, wired the same way as the grid for pie one.
        mRvPieLabelTwo.setLayoutManager(new GridLayoutManager(this, 2));
        mPieLabelTwoList = new ArrayList<>();
        mPieChartLabelTwoAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelTwoAdapter.setData(mPieLabelTwoList);
        mPieChartLabelTwoAdapter.setLabelPosition(2);
        mRvPieLabelTwo.setAdapter(mPieChartLabelTwoAdapter);

    }

    private void initPieChartLabalThreeRv() {

        // Starts as a two-column grid; setPieData swaps in a single column when only one label
        // exists.
        mRvPieLabelThree.setLayoutManager(new GridLayoutManager(this, 2));
        mPieLabelThreeList = new ArrayList<>();
        mPieChartLabelThreeAdapter = new PieChartLabelAdapter(this);
        mPieChartLabelThreeAdapter.setData(mPieLabelThreeList);
        mPieChartLabelThreeAdapter.setLabelPosition(3);
        mRvPieLabelThree.setAdapter(mPieChartLabelThreeAdapter);

    }


    @Override
    protected void initData() {
        mTvProjectName.setText(ShareUtils.getString("projectName"));
        // Runs asynchronously. The area text appears when the response arrives, separate from the
        // chart fill below.
        getAreaByProject();
        // Single-day ranges show one date. Otherwise the period shows as start-end and the x
        // labels switch to month.day.
        if (mScrolledStartDate.equals(mScrolledEndDate)) {
            mTvPeriodsOfTime.setText(mScrolledStartDate);
            mIsSingleDay = true;
        } else {
            mTvPeriodsOfTime.setText(mScrolledStartDate + "-" + mScrolledEndDate);
            mIsSingleDay = false;
        }
        setTopStaData();
        setPieData();
        // Uses the same 0/1/other mapping as setLineChartData.
        if (mSelectedEventType == 0) {
            mRbAlarm.setChecked(true);
        } else if (mSelectedEventType == 1) {
            mRbFault.setChecked(true);
        } else {
            mRbRisk.setChecked(true);
        }
        setLineChartData();
    }

    private void setPieData() {
        // All three lists must be non-null; the loops and isEmpty below dereference them.
        List<StaChartDataListBean> alarmTypeScale = mStaPieDataBean.getAlarmTypeScale();
        List<StaChartDataListBean> confirmTimeScale = mStaPieDataBean.getConfirmTimeScale();
        List<StaChartDataListBean> deviceTypeScale = mStaPieDataBean.getDeviceTypeScale();

        //饼图一标签数据
        mPieLabelOneList.clear();
        mColorOneList = new ArrayList<>();
        // Two known content labels get their own colors and anything else falls back to #FE9800.
        // For example, contents [first known, other, second known] give [#FF5242, #FE9800,
        // #FFB9B5].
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
        String[] colorOnes = new String[mColorOneList.size()];
        mColorOneList.toArray(colorOnes);
        // The colors are handed over before the notify, so the first bind already sees them in
        // entry order.
        mPieChartLabelOneAdapter.setColorOne(colorOnes);
        mPieLabelOneList.addAll(alarmTypeScale);
        mPieChartLabelOneAdapter.notifyDataSetChanged();

        //饼图二标签数据
        mPieLabelTwoList.clear();
        mPieLabelTwoList.addAll(confirmTimeScale);
        mPieChartLabelTwoAdapter.notifyDataSetChanged();

        //饼图三标签数据
        mPieLabelThreeList.clear();
        //没有设备类型数据时
        if (deviceTypeScale.isEmpty()) {
            // The placeholder goes into the bean's own list, so pie three and its label grid both
            // get one entry. Because mStaPieDataBean is changed, a repeat call would find the list
            // non-empty.
            deviceTypeScale.add(new StaChartDataListBean("暂无"));
        }
        mPieLabelThreeList.addAll(deviceTypeScale);
        // A lone label gets a full-width single column instead of half of a two-column grid.
        if (mPieLabelThreeList.size() == 1) {
            mRvPieLabelThree.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRvPieLabelThree.setLayoutManager(new GridLayoutManager(this, 2));
        }
        mPieChartLabelThreeAdapter.notifyDataSetChanged();

        //饼图数据
        setPieChartData(0, mPieOne, alarmTypeScale);
        setPieChartData(1, mPieTwo, confirmTimeScale);
        setPieChartData(2, mPieThree, deviceTypeScale);

    }

    private void setTopStaData() {
        mTvTotalDeviceCounts.setText(mStabyDateBean.getTotalDevice() + "");
        mTvAlarmCounts.setText(mStabyDateBean.getAlarmDevice() + "");
        mTvFaultCounts.setText(mStabyDateBean.getFaultDevice() + "");
        mTvRiskCounts.setText(mStabyDateBean.getTotalRisk() + "");
        String avgProcessTime = mStabyDateBean.getAvgProcessTime();
        // Without an average, both fields show zero. generateTimeText finds no unit character in
        // 00:00:00, so the text is returned unstyled.
        if (avgProcessTime == null) {
            mTvAlarmConfirmPer.setText("0%");
            mTvAvgProcessTime.setText(generateTimeText(String.format("%s:%s:%s", "00", "00", "00")));
        } else {

            mTvAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());

            // Seconds are rounded and split into h/m/s. For example, 3725.4 rounds to 3725, giving
            // 1 hour, 3725 % 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds. parseDouble throws
            // on non-numeric text, and nothing here catches it.
            long l = Math.round(Double.parseDouble(avgProcessTime));
            String hours = l / 3600 + "";
            String minute = l % 3600 / 60 + "";
            String second = l % 3600 % 60 + "";

            String timeText = String.format("%s:%s:%s", YJUtils.doubleDateNumber(hours), YJUtils.doubleDateNumber(minute), YJUtils.doubleDateNumber(second));
            mTvAvgProcessTime.setText(timeText);
        }
    }

    private void getAreaByProject() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", ShareUtils.getString("projectId"));
        ReqUtils.getService()
                .getAreasByProject(map)
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            EntityObject<List<SiteBean>> object = response.body();
                            // A null body or null result throws inside the try and is swallowed,
                            // so the area text keeps its layout value.
                            if (!CodeUtils.isSuccess(object.getCode())) {
                                return;
                            }
                            mSiteList = object.getResult();
                            mTvProjectName.setText(ShareUtils.getString("projectName"));
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each area becomes a numbered line starting at 1, and only the last
                            // line has no trailing newline. For example, areas A and B give two
                            // lines ending in ": A" and ": B".
                            for (int i = 0; i < mSiteList.size(); i++) {
                                String areaName = mSiteList.get(i).getName();
                                if (i != mSiteList.size() - 1) {
                                    stringBuilder.append("区域" + (i + 1) + ": " + areaName + "\n");
                                } else {
                                    stringBuilder.append("区域" + (i + 1) + ": " + areaName);
                                }
                            }
                            mTvSite.setText(stringBuilder.toString());

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable throwable) {
                        // Only transport failures reach this path; a bad response code returns
                        // quietly above.
                        showException();
                    }
                });
    }

    @Override
    protected void initEvent() {

        // The title bar fades in over the first 100 pixels of scroll.
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                // i = scrollY / 5 ranges from 0 to 19, and only i above 10 (scrollY 55 to 99)
                // changes the colors. The two decimal digits become the hex alpha: scrollY 75
                // gives i = 15, then #153F85FD. Between 1 and 54 the previous colors remain.
                if (scrollY < 100 && scrollY > 0) {
                    int i = scrollY / 5;
                    if (i > 10) {
                        mRlTitleBar.setBackgroundColor(Color.parseColor("#" + i + "3F85FD"));
                        mTvTitle.setTextColor(Color.parseColor("#" + i + "ffffff"));
                    }
                } else if (scrollY >= 100) {
                    // From 100 on, the bar and title are fully opaque.
                    mRlTitleBar.setBackgroundColor(Color.parseColor("#3F85FD"));
                    mTvTitle.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    // At the top (scrollY 0 or less), the bar and title are fully transparent.
                    mRlTitleBar.setBackgroundColor(Color.parseColor("#00ffffff"));
                    mTvTitle.setTextColor(Color.parseColor("#00212121"));
                }
            }
        });

    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        // The cancel view leaves without saving; the save view exports the report image.
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_save:
                savePic();
                break;
        }
    }

    /**
     * Set on each save; the stream and the success flag are fields, so the finally block and the
     * media-scan step can read them after the try.
     */
    private Bitmap mDataExportBmp;
    private FileOutputStream stream;
    private boolean compress;

    public void savePic() {

        // Captures the content layout at its current size. It must already be laid out, because a
        // zero width or height makes createBitmap throw before the try.
        mDataExportBmp = Bitmap.createBitmap(mLlContent.getWidth(), mLlContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mDataExportBmp);
        mLlContent.draw(canvas);

        // The timestamp has second resolution, so two saves within the same second write to the
        // same file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date());
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/";
        File dirFile = new File(path);
        if (!dirFile.exists())
            dirFile.mkdirs();
        path = path + "庇虎导出图_" + time + ".jpg";

        File file = new File(path);
        KLog.e(file.getPath());

        try {
            stream = new FileOutputStream(file);
            // JPEG at quality 100. The success flag chooses the message, closes the screen and
            // later triggers the media scan.
            compress = mDataExportBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            showInfo(compress ? "已成功保存至相册" : "保存失败");
            if (compress) closeActivity();

        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getCause() + e.getMessage());
            showInfo("保存失败");
        } finally {
            // The stream is closed whatever the outcome; a failure while closing is only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The broadcast asks the media scanner to index the new file so it shows in the gallery.
        // It still runs after closeActivity, because this method continues to the end.
        if (compress) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
        }

    }


    private void setPieChartData(int position, PieChart pieChart, List<StaChartDataListBean> staChartDataListBeans) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Sum of all entry counts, shown in the center text and used to choose the empty-ring
        // style.
        int count = 0;
        for (int i = 0; i < staChartDataListBeans.size(); i++) {
            StaChartDataListBean staChartDataListBean = staChartDataListBeans.get(i);
            String content = staChartDataListBean.getContent();
            count += staChartDataListBean.getCount();
            // Each entry's label and drawable never appear: icons are turned off below, and
            // initPieChart makes the entry label color transparent.
            entries.add(new PieEntry(staChartDataListBean.getCount(),
                    "占位符", getResources().getDrawable(R.drawable.user_default_head)));
        }
        pieChart.setCenterText(generateCenterSpannableText(count + ""));
        // With no counts there are no visible slices, so a light grey circle at 98 percent radius
        // draws an empty ring. Otherwise it is fully transparent at 51.
        if (count == 0) {
            pieChart.setTransparentCircleColor(Color.parseColor("#E5E9EA"));
            pieChart.setTransparentCircleRadius(98f);
        } else {
            pieChart.setTransparentCircleColor(Color.parseColor("#00ffffff"));
            pieChart.setTransparentCircleRadius(51f);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 100));
        dataSet.setSelectionShift(3f);

        // All three color arrays are built on every call, whatever the position, so each call
        // reads every entry of mColorOneList. setPieData must fill that list first.
        Integer[] colorOnes = new Integer[mColorOneList.size()];
        for (int i = 0; i < colorOnes.length; i++) {
            colorOnes[i] = Color.parseColor(mColorOneList.get(i));
        }

        Integer[] colorTwos = new Integer[]{
                Color.parseColor("#2D82BF"),
                Color.parseColor("#53A8E2"),
                Color.parseColor("#76DDFB"),
                Color.parseColor("#DBECF8"),
        };

        Integer[] colorThrees = new Integer[]{
                Color.parseColor("#E85655"),
                Color.parseColor("#E8AB56"),
                Color.parseColor("#5682E8"),
                Color.parseColor("#45BAB6"),
                Color.parseColor("#5FB15F"),
                Color.parseColor("#3EAAF7"),
        };

        // The chart library cycles colors by index modulo the list size. For example, five entries
        // on pie two reuse the first color for the fifth slice.
        switch (position) {
            case 0:
                dataSet.setColors(Arrays.asList(colorOnes));
                break;
            case 1:
                dataSet.setColors(Arrays.asList(colorTwos));
                break;
            case 2:
                dataSet.setColors(Arrays.asList(colorThrees));
                break;
            default:
                break;
        }

        PieData data = new PieData(dataSet);
        // The percentage values are still formatted but drawn in transparent text, so slices show
        // no numbers.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Builds one line from the series for the selected event type; entry x is the list index and y
     * is the count.
     */
    private void setLineChartData() {

        // The line chart bean and all three lists must be non-null, because the marker view
        // receives all of them regardless of type.
        StaChartMiddleBean.LineChartBean lineChartBean = mStaChartMiddleBean.getLineChart();
        mAlarmLineChartList = lineChartBean.getAlarmLinChart();
        mFaultLineChartList = lineChartBean.getFaultLinChart();
        mRiskLineChartList = lineChartBean.getRiskLinChart();

        ArrayList<Entry> values = new ArrayList<Entry>();

        LineDataSet lineDataSet;
        // The axis maximum starts at 5 and jumps to count + 5 whenever a count reaches it, so it
        // always stays above every point. For example, counts [3, 7, 4, 12] move it 5 → 12 → 17.
        float leftAxisMaxRange = 5;
        if (mSelectedEventType == 0) {
            for (int i = 0; i < mAlarmLineChartList.size(); i++) {
                int count = mAlarmLineChartList.get(i).getCount();
                Entry e = new Entry(i, count);
                e.setData("预警");
                values.add(e);
                if (count >= leftAxisMaxRange) {
                    leftAxisMaxRange = count + 5;
                }
            }
            lineDataSet = new LineDataSet(values, "预警");
            lineDataSet.setColor(Color.parseColor("#EF362B"));
            lineDataSet.setValueTextColor(Color.parseColor("#EF362B"));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else if (mSelectedEventType == 1) {
            for (int i = 0; i < mFaultLineChartList.size(); i++) {
                int count = mFaultLineChartList.get(i).getCount();
                Entry e = new Entry(i, count);
                e.setData("故障");
                values.add(e);
                if (count >= leftAxisMaxRange) {
                    leftAxisMaxRange = count + 5;
                }
            }
            lineDataSet = new LineDataSet(values, "故障");
            lineDataSet.setColor(Color.parseColor("#FF7003"));
            lineDataSet.setValueTextColor(Color.parseColor("#FF7003"));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            for (int i = 0; i < mRiskLineChartList.size(); i++) {
                int count = mRiskLineChartList.get(i).getCount();
                Entry e = new Entry(i, count);
                e.setData("隐患");
                values.add(e);
                if (count >= leftAxisMaxRange) {
                    leftAxisMaxRange = count + 5;
                }
            }
            lineDataSet = new LineDataSet(values, "隐患");
            lineDataSet.setColor(Color.parseColor("#FFBF00"));
            lineDataSet.setValueTextColor(Color.parseColor("#FFBF00"));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }

        // This replaces the initial maximum of 30 set in initLineChart.
        mLineChartLeftAxis.setAxisMaximum(leftAxisMaxRange);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setCircleColor(Color.parseColor("#00ffffff"));
        lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(2f);
        // create a data object with the datasets
        LineData data = new LineData(lineDataSet);
        // Text size 0 hides the point values; readings appear only through the marker on tap.
        data.setValueTextSize(0f);
        // set data
        mLineChart.setData(data);
        mLineChart.invalidate();

        // The marker gets all three series plus the range and type, so its content matches the x
        // labels and the shown line.
        mLineXYMarkerView.setList(mAlarmLineChartList, mFaultLineChartList, mRiskLineChartList);
        mLineXYMarkerView.setType(mIsSingleDay, mSelectedEventType);

    }

    private void initLineChart(LineChart chart) {
        // Sets up the line chart once: fixed scale, no dragging, a single left axis, and the
        // shared x formatter and marker.
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(true);

        chart.setDragDecelerationFrictionCoef(0.9f);

        // Drag and scale are off, but touch stays on so a tap can highlight a point and show the
        // marker.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(false);
        chart.setNoDataText("暂无数据~");
        chart.setNoDataTextColor(Color.parseColor("#333333"));
        chart.setBackgroundColor(Color.WHITE);

        chart.animateX(1000);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setXEntrySpace(30f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        mLineChartLeftAxis = chart.getAxisLeft();
        mLineChartLeftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // A placeholder maximum; setLineChartData sets the real one after the counts are known.
        mLineChartLeftAxis.setAxisMaximum(30f);
        mLineChartLeftAxis.setSpaceTop(15f);
        mLineChartLeftAxis.enableGridDashedLine(10f, 10f, 0f);
        mLineChartLeftAxis.setLabelCount(3, false);
        mLineChartLeftAxis.setDrawGridLines(true);
        mLineChartLeftAxis.setTextColor(Color.BLACK);
        mLineChartLeftAxis.setGranularityEnabled(true);
        // The minimum sits just below zero, so points at 0 fall inside the plot rather than on its
        // lower edge.
        mLineChartLeftAxis.setAxisMinimum(-0.1f);

        ValueFormatter xAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels come from the alarm list even when another series is shown. A single-day
                // content such as 14 becomes 14:00. Otherwise, content shaped year-month-day
                // becomes month.day. Indices outside the list get an empty label.
                int index = (int) value;
                if (index >= 0 && index < mAlarmLineChartList.size()) {
                    if (mIsSingleDay) {
                        return mAlarmLineChartList.get(index).getContent() + ":00";
                    } else {
                        String[] split = mAlarmLineChartList.get(index).getContent().split("-");
                        return split[1] + "." + split[2];
                    }

                } else {
                    return "";
                }
            }
        };
        xAxis.setValueFormatter(xAxisFormatter);

        // The right axis is configured to match the left one but is then disabled, so only the
        // left axis is drawn.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(ColorTemplate.getHoloBlue());
        rightAxis.setAxisMaximum(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceTop(15f);
        rightAxis.setLabelCount(3, false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setTextColor(Color.BLACK);
        rightAxis.setGranularityEnabled(true);
        chart.getAxisRight().setEnabled(false);

        // The marker gets the same formatter, so its x text matches the axis labels.
        mLineXYMarkerView = new DataLineChartClickView(this, xAxisFormatter);
        mLineXYMarkerView.setChartView(chart);
        chart.setMarker(mLineXYMarkerView);

    }

    private void initPieChart(PieChart chart) {

        // Sets up each pie the same way: a large white hole for the center text, no rotation, and
        // invisible entry labels.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        // The hole covers 75 percent of the radius, leaving a thin ring of slices around the
        // center text.
        chart.setHoleRadius(75);

        //中心文字
        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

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
        // Entry labels are transparent; the RecyclerView grids beside each pie show the names
        // instead.
        chart.setEntryLabelColor(Color.TRANSPARENT);
        chart.setEntryLabelTextSize(12f);
    }

    private SpannableString generateCenterSpannableText(String count) {

        // The count is enlarged 2.5 times and made bold over its own characters only. For example,
        // "37" spans indices 0 to 2, and the fixed caption after the newline keeps normal size.
        SpannableString s = new SpannableString(count + "\n总预警次数");
        s.setSpan(new RelativeSizeSpan(2.5f), 0, String.valueOf(count).length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(count).length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s.length(), 0);
        return s;
    }

    private SpannableString generateTimeText(String s) {
        SpannableString spString = new SpannableString(s);
        // Only the first occurrence of each of the three unit characters is shrunk to half size
        // and greyed. A string without them, such as 00:00:00, is returned unstyled.
        if (s.contains("时")) {
            int hindex = s.indexOf("时");
            spString.setSpan(new RelativeSizeSpan(0.5F), hindex, hindex + 1, 0);
            spString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), hindex, hindex + 1, 0);
        }

        if (s.contains("分")) {
            int mIndex = s.indexOf("分");
            spString.setSpan(new RelativeSizeSpan(0.5F), mIndex, mIndex + 1, 0);
            spString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), mIndex, mIndex + 1, 0);
        }

        if (s.contains("秒")) {
            int mIndex = s.indexOf("秒");
            spString.setSpan(new RelativeSizeSpan(0.5F), mIndex, mIndex + 1, 0);
            spString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), mIndex, mIndex + 1, 0);
        }

        return spString;
    }

    public void setDinFace(TextView... tv) {
        // Each view must be non-null; mDinFace must already be loaded, as initView does before
        // calling this.
        for (int i = 0; i < tv.length; i++) {
            tv[i].setTypeface(mDinFace);
        }
    }

}
