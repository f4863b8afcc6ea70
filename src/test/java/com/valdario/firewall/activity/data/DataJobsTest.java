/*
 * Drives the data analysis screen, its export screen and the data screen against a stubbed
 * backend, and checks both the requests they send and what they render. setUp logs in and stubs
 * the area list, the analysis figures and the linkage answer, so every test starts from the same
 * canned data. Individual tests then re-stub an endpoint before or after opening a screen.
 * Assertions read either the JSON body of the last request to an endpoint or the text and chart
 * data of the views. The private tap helpers turn a date wheel by one row through a synthetic
 * touch on its edge.
 */
package com.valdario.firewall.activity.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import backend.Backend;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.fragment.AnalysisAlarmFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 85 (analyse alarm and fault data) and 86 (export the analysis as an image). */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    /**
     * Login answer used by setUp; its projectId is what the area request is expected to carry, and
     * its project name is expected in the export title.
     */
    static final String LOGIN = "{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\",\"projectName\":\"滨江商业广场\","
            + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}";
    /**
     * Canned analysis answer. Only the alarm entry carries timing and comparison fields, the risk
     * entry has no verifyRate, area counts are strings, and the device-type list for alarms is
     * empty. Each of these cases is checked against the rendered values.
     */
    static final String ANALYSIS = "{\"nbDeviceCount\":12,\"areaCount\":3,\"personCount\":5,"
            + "\"eventDataList\":[{\"type\":\"alarm\",\"eventCount\":4,\"verifyRate\":50,\"verifyTimeAvg\":3725,\"arriveTimeAvg\":60,"
            + "\"lastWeek\":2,\"samePeriodLastYear\":-1},{\"type\":\"fault\",\"eventCount\":2,\"verifyRate\":100},{\"type\":\"risk\",\"eventCount\":0}],"
            + "\"alarmAreaList\":[{\"areaName\":\"一号楼\",\"alarmCount\":\"3\",\"faultCount\":\"1\",\"riskCount\":\"0\",\"eventTotal\":4},"
            + "{\"areaName\":\"二号楼\",\"alarmCount\":\"1\",\"faultCount\":\"1\",\"riskCount\":\"0\",\"eventTotal\":2}],"
            + "\"alarmTimeList\":[{\"content\":\"2024-05-01\",\"count\":3},{\"content\":\"2024-05-02\",\"count\":1}],"
            + "\"alarmReasonProportion\":[{\"content\":\"火警\",\"count\":1},{\"content\":\"误报\",\"count\":2},{\"content\":\"测试\",\"count\":1}],"
            + "\"alarmVerifyTimeProportion\":[{\"content\":\"5分钟内\",\"count\":4}],\"alarmDeviceTypeProportion\":[],"
            + "\"alarmVerifyTimeProportionFault\":[{\"content\":\"5分钟内\",\"count\":2}],"
            + "\"alarmDeviceTypeProportionFault\":[{\"content\":\"断路器\",\"count\":2}]}";

    /**
     * Kept so tests can re-stub endpoints and read the recorded requests after a screen has acted.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        Host.login(LOGIN);
        backend.put("api/v3/getAreasByProject", "[{\"id\":\"a1\",\"name\":\"一号楼\"},{\"id\":\"a2\",\"name\":\"二号楼\"}]");
        backend.put("app/api/v4/dataAnalysis", ANALYSIS);
        backend.put("app/api/v4/dataAnalyseLinkage", "{\"alarmDistribution\":[{\"content\":\"08:00\",\"count\":3}]}");
    }

    @Test
    public void analysisShowsTheServersFiguresAndFeedsThemToTheCharts() {
        // Opening the screen sends the first analysis request at once, with today as both bounds
        // and type 1; the week tab later switches type to 2.
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject sent = backend.last("dataAnalysis").json();
        assertEquals(today, sent.get("beginAt").getAsString());
        assertEquals(today, sent.get("endAt").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("p1", backend.last("getAreasByProject").json().get("projectId").getAsString());

        assertEquals("12", Host.text(a, R.id.tv_nbdev_counts));
        assertEquals("4", Host.text(a, R.id.tv_alarm_event_counts));
        // A verifyRate of 50 is expected with one decimal place after the label.
        assertEquals("确认率：50.0%", Host.text(a, R.id.tv_alarm_confirm_rate));
        // verifyTimeAvg 3725 seconds split into hours, minutes and seconds: 3600 + 120 + 5 gives
        // 01:02:05, each part padded to two digits.
        assertEquals("01:02:05", Host.text(a, R.id.tv_alarm_resp_time_consuming));
        // The risk entry has no verifyRate, so a dash is expected in place of a percentage.
        assertEquals("确认率：-", Host.text(a, R.id.tv_risk_confirm_rate));

        BarChart bar = a.findViewById(R.id.bar_chart);
        // One bar per entry of alarmAreaList, and that list has two areas.
        assertEquals(2, bar.getData().getEntryCount());
        // The first bar stacks the first area's alarm, fault and risk counts, which the answer
        // gives as the strings "3", "1" and "0".
        assertArrayEquals(new float[]{3, 1, 0}, ((BarEntry) ((DataSet<?>) bar.getData().getDataSetByIndex(0)).getEntryForIndex(0)).getYVals(), 0f);
        // X-axis labels are looked up by bar index, so index 1 names the second area.
        assertEquals("二号楼", bar.getXAxis().getValueFormatter().getFormattedValue(1));

        Host.click(a, R.id.rb_week);
        // The week tab sends a new analysis request with type 2 and switches the comparison hint
        // to the week wording.
        assertEquals(2, backend.last("dataAnalysis").json().get("type").getAsInt());
        assertEquals("较上周", Host.text(a, R.id.tv_alarm_compare_hint));
        // lastWeek 2 is expected with an explicit plus sign, while samePeriodLastYear -1 keeps its
        // own minus.
        assertEquals("+2", Host.text(a, R.id.tv_alarm_up_down_value));
        assertEquals("-1", Host.text(a, R.id.tv_alarm_last_up_down_value));
        // 分页在首次布局时才建好，周视图的数据已交到它们手里
        View alarm = Host.fragment(a.getSupportFragmentManager(), AnalysisAlarmFragment.class).getView();
        LineChart line = alarm.findViewById(R.id.line_chart);
        // The line chart's first point is the count 3 of the first alarmTimeList entry, and its
        // label at index 1 is the second entry's month and day joined by a dot.
        assertEquals(3f, ((DataSet<?>) line.getData().getDataSetByIndex(0)).getEntryForIndex(0).getY(), 0f);
        assertEquals("05.02", line.getXAxis().getValueFormatter().getFormattedValue(1));
        // Three alarm reasons in the answer give three pie slices.
        assertEquals(3, ((PieChart) alarm.findViewById(R.id.pie_one)).getData().getEntryCount());
        // 设备类型为空时以“暂无”占一格
        assertEquals(1, ((PieChart) alarm.findViewById(R.id.pie_three)).getData().getEntryCount());
    }

    @Test
    public void customRangesOutOfOrderOrLongerThanAYearAreRefused() {
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        // The request count is taken before the dialog opens, so the last assertion proves that
        // neither refused range sent anything.
        int requests = backend.requests().size();
        Host.click(a, R.id.ll_select_date);
        Dialog d = Host.dialog();
        // 两个页签各是名称在前、日期在后，没有别的字
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(Arrays.asList("取消", "开始时间", today, "结束时间", today, "确定"), Host.texts(d));
        // Both dates start on today, so turning the end year back one row puts the end before the
        // beginning and the order check refuses it.
        d.findViewById(R.id.ll_end_date).performClick();
        tapTop(d.findViewById(R.id.wv_year));
        d.findViewById(R.id.sure).performClick();
        assertEquals("结束时间不能小于开始时间", Host.toast());

        // The begin year is turned back and the end year forward again, and this time the span
        // check, not the order check, is expected to refuse the range.
        d.findViewById(R.id.ll_begin_date).performClick();
        tapTop(d.findViewById(R.id.wv_year));
        d.findViewById(R.id.ll_end_date).performClick();
        tapBottom(d.findViewById(R.id.wv_year));
        d.findViewById(R.id.sure).performClick();
        assertEquals("时间跨度不能超过一年", Host.toast());
        assertEquals(requests, backend.requests().size());
    }

    @Test
    public void exportSavesTheReportAsAPictureInTheAlbum() throws Exception {
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        Host.click(a, R.id.rl_export_pic_share);
        Activity export = Host.next(a);
        // Gives the export screen time to load and lay out before its texts are read.
        Host.run(300);
        assertEquals(DataAnalysisExportActivity.class, export.getClass());
        // The export header joins the area names of the stubbed area list with the enumeration
        // comma.
        assertTrue(Host.texts(export).contains("区域(一号楼、二号楼)"));
        assertTrue(Host.texts(export).contains("滨江商业广场分析报表"));

        // Both storage permissions are granted before Save is tapped, so saving runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.click(export, R.id.tv_save);
        assertEquals("已成功保存至相册", Host.toast());
        // Saved pictures are found by their name prefix in the public Pictures directory.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("示例导出图_"));
        // one answer for both permissions, so one picture is written and handed to the gallery
        assertTrue(saved.length > 0);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count());
        for (File f : saved) {
            // Each matching file must hold data, not just exist.
            assertTrue(f.length() > 0);
        }
        // The export screen is expected to close itself after a successful save.
        assertTrue(export.isFinishing());
    }

    @Test
    public void theDataScreenShowsItsDateArrows() {
        DataNewActivity a = Host.open(DataNewActivity.class, null);
        for (int id : new int[]{R.id.iv_date_previous, R.id.iv_date_next}) {
            ImageView arrow = a.findViewById(id);
            // isShown also requires every ancestor to be visible, so a hidden container fails the
            // check.
            assertTrue(arrow.isShown() && arrow.getDrawable() != null);
        }
    }

    /** A tap on a wheel's top edge turns it back, one on its bottom edge forward. */
    private static void tapTop(View wheel) {
        tap(wheel, 1);
    }

    private static void tapBottom(View wheel) {
        // height - 1 is the last pixel row inside the wheel, the bottom edge counterpart of y = 1.
        tap(wheel, wheel.getHeight() - 1);
    }

    private static void tap(View wheel, float y) {
        // DOWN and UP land on the same point 50 ms apart, so the wheel sees a tap on its edge row
        // and not a drag.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Leaves time for the wheel's scroll to settle before the next step reads or taps it.
        Host.run(800);
    }

    @Test
    public void theSiteDialogSaysSoWhenNoAreasCame() {
        // The area request fails with status 500, so the site selector has no areas and is
        // expected to report that instead of opening a list.
        backend.putError("api/v3/getAreasByProject", 500, "busy");
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        Host.click(a, R.id.ll_select_site);
        assertEquals("暂无项目", Host.toast());
    }

    @Test
    public void theExportDrawsTwoAlarmReasons() throws Exception {
        // Removing the third reason leaves two entries in alarmReasonProportion; both the live pie
        // and the exported pie are expected to show exactly two slices.
        backend.put("app/api/v4/dataAnalysis", ANALYSIS.replace(",{\"content\":\"测试\",\"count\":1}", ""));
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        Host.click(a, R.id.rb_week);
        View alarm = Host.fragment(a.getSupportFragmentManager(), AnalysisAlarmFragment.class).getView();
        assertEquals(2, ((PieChart) alarm.findViewById(R.id.pie_one)).getData().getEntryCount());
        Host.click(a, R.id.rl_export_pic_share);
        Activity export = Host.next(a);
        Host.run(300);
        assertEquals(2, ((PieChart) export.findViewById(R.id.pie_one)).getData().getEntryCount());
    }

    @Test
    public void anAnswerWithoutAlarmTimesKeepsTheLineLabels() {
        DataAnalysisActivity a = Host.open(DataAnalysisActivity.class, null);
        Host.click(a, R.id.rb_week);
        // The stub is replaced after the week view has loaded, so the month answer lacks
        // alarmTimeList and the labels built from the week answer are expected to stay.
        backend.put("app/api/v4/dataAnalysis", ANALYSIS.replace(
                "\"alarmTimeList\":[{\"content\":\"2024-05-01\",\"count\":3},{\"content\":\"2024-05-02\",\"count\":1}],", ""));
        Host.click(a, R.id.rb_month);
        View alarm = Host.fragment(a.getSupportFragmentManager(), AnalysisAlarmFragment.class).getView();
        LineChart line = alarm.findViewById(R.id.line_chart);
        assertEquals("05.02", line.getXAxis().getValueFormatter().getFormattedValue(1));
    }

    @Test
    public void aWeekBackOnTheDataScreenIsTheSevenDaysBefore() {
        DataNewActivity a = Host.open(DataNewActivity.class, null);
        // The week tab is chosen first, so the previous arrow steps back by a whole week.
        Host.click(a, R.id.tv_week_data);
        Host.click(a, R.id.iv_date_previous);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // Expected range: the end is today minus 7 days and the start 6 days before that. If today
        // is the 20th, the range runs from the 7th to the 13th, seven days inclusive, and is sent
        // as start-end in yyyy.MM.dd.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -7);
        String end = format.format(day.getTime());
        day.add(java.util.Calendar.DATE, -6);
        assertEquals(format.format(day.getTime()) + "-" + end, backend.last("getStaByDate").json().get("date").getAsString());
    }
}
