/*
 * Tests for the alarm details screens, each run against documents put into the backend through
 * AlarmData. A test starts a session, puts answers by request path, opens AlarmDetailsNewActivity
 * (AlarmDetailsActivity in the last test), and clicks views and dialogs. It then checks the texts
 * shown, the toasts, the intents the screen started and the request bodies the backend recorded.
 * CallLogProvider serves the phone's call log from a static list, so the screen can read back a
 * call it placed. Static state such as that list and the ShareUtils values outlives a test, so
 * each test sets what it reads.
 */
package com.valdario.firewall.activity.alarm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 20, 25, 26, 27, 28, 31 (contacts) and 34 on AlarmDetailsNewActivity. Its AMap view is built, but
 * nothing is drawn here: the tests read what the screen computes from the answers (texts, distance, map
 * type label), not the map.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailsJobsTest {

    /** The phone's call log, as the dialer writes it. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Rows are number, date and duration, in the cursor's column order; the list is static and
         * is cleared by the test that fills it.
         */
        static final List<Object[]> CALLS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection, arguments and sort are ignored; every query returns all rows
            // under the call log's number, date and duration column names.
            MatrixCursor cursor = new MatrixCursor(new String[]{"number", "date", "duration"});
            // Rows are added newest first, as a log sorted by date descending would give: after a
            // second call is added, row 0 is that call.
            for (int i = CALLS.size() - 1; i >= 0; i--) {
                cursor.addRow(CALLS.get(i));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used; the other operations store nothing and return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecyclerView timeline(Activity details) {
        return details.findViewById(R.id.rv_dynamic);
    }

    @Test
    public void openAnAlarmsDetails() throws Exception {
        Backend backend = AlarmData.start();
        // My last position is 0.01° of latitude north of the device at 30.25: 0.01 × about 111.2
        // km per degree gives 1.11 km, shown as 1.1km.
        ShareUtils.putDouble("myLocationLat", 30.26);
        ShareUtils.putDouble("myLocationLon", 120.15);
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));

        // The labels come from the details and the timeline together, so both documents must have
        // been answered by now.
        assertTrue(Host.texts(details).containsAll(asList("正在处理中", "处理中", "东区仓库", "杭州市西湖区1号", "烟感 | 烟雾报警",
                "上报次数：3", "3次", "张三", "现场反馈", "设备上报烟雾报警", "张三：进行了现场反馈", "现场情况描述： 现场无火")));
        // straight-line distance from my last position to the device, 0.01° of latitude
        assertEquals("1.1km", Host.text(details, R.id.tv_distance));
        // The screen passes the alarmId extra as eventId and asks for the timeline with type
        // alarm.
        assertEquals("a1", backend.last("eventDetails").json().get("eventId").getAsString());
        assertEquals("alarm", backend.last("eventDynamics").json().get("type").getAsString());

        // One click switches the map type; the label then names the standard map.
        Host.click(details, R.id.rl_map_switch);
        assertEquals("标准地图", Host.text(details, R.id.tv_map_switch));

        Host.click(details, R.id.ll_device_info);
        // The device screen is only requested, not started; its deviceId comes from the details
        // document.
        Intent device = Host.nextScreen(details);
        assertEquals(HardwareInfoActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("d1", device.getStringExtra("deviceId"));
    }

    @Test
    public void markAnAlarmInvalidAndRestoreIt() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("已处理", 0, 0));
        // The answer is put before the click that sends the request.
        backend.put("pc/api/v4/updateAlarmLogTestStatus", "null");
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_more).getVisibility());

        Host.click(details, R.id.rl_more);
        TextView action = Host.dialog().findViewById(R.id.tv_turn_to_event_state);
        assertEquals("归为无效事件", action.getText().toString());
        // Marking an event invalid goes through a second, confirming dialog.
        action.performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        JsonObject sent = backend.last("updateAlarmLogTestStatus").json();
        // alarmLogId is sent as a one-element array, and testType 1 marks the event invalid.
        assertEquals("[\"a1\"]", sent.get("alarmLogId").toString());
        assertEquals(1, sent.get("testType").getAsInt());
        assertEquals("操作成功", Host.toast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_invalid_event).getVisibility());

        // restoring needs no confirmation
        Host.click(details, R.id.rl_more);
        // The same action now offers to restore, since the event is marked invalid.
        action = Host.dialog().findViewById(R.id.tv_turn_to_event_state);
        assertEquals("恢复事件", action.getText().toString());
        action.performClick();
        Host.run(300);
        // testType 0 restores the event, and the invalid label is hidden again.
        assertEquals(0, backend.last("updateAlarmLogTestStatus").json().get("testType").getAsInt());
        assertEquals(View.GONE, details.findViewById(R.id.tv_invalid_event).getVisibility());
    }

    @Test
    public void addARecordToAnEvent() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        // The upload answer holds one image address, used by the second record below.
        backend.put("app/dynamics/discuss/addAlarm", "null").put("api/v0/oss/uploadFiles", "[\"http://oss/r1.jpg\"]");
        // Counted after the screen has loaded, so the slice taken below holds only requests made
        // by sending the record.
        int timelineLoads = backend.requests().size();

        Host.click(details, R.id.rl_comment_btn);
        Dialog comment = Host.dialog();
        comment.findViewById(R.id.tv_send).performClick();
        // An empty text is refused with a toast.
        assertEquals("请输入记录内容！", Host.toast());

        ((TextView) comment.findViewById(R.id.edt_report)).setText("已到现场，烟雾已散");
        // The counter shows the text's length: four characters, a comma and four more make 9.
        assertEquals("9", ((TextView) comment.findViewById(R.id.current_length)).getText().toString());
        comment.findViewById(R.id.tv_send).performClick();
        Host.run(500);
        // The body is compared as an exact string, so key order matters and no images key is sent
        // without a photo.
        assertEquals("{\"eventId\":\"a1\",\"content\":\"已到现场，烟雾已散\"}", backend.last("addAlarm").body);
        assertEquals("记录成功！", Host.toast());
        // A successful record reloads the timeline: an eventDynamics request follows the count
        // taken above.
        assertTrue(backend.requests().subList(timelineLoads, backend.requests().size()).stream().anyMatch(r -> r.path.contains("eventDynamics")));

        // with a photo: it is uploaded first and its address goes with the text
        Host.run(1000);
        Host.click(details, R.id.rl_comment_btn);
        comment = Host.dialog();
        ((GridView) comment.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Clicking the first grid cell opens the picture dialog, whose take_picture starts the
        // camera screen; that request intent is then answered with a photo.
        Host.dialog().findViewById(R.id.take_picture).performClick();
        AlarmData.takePhoto(details, Host.nextScreen(details));
        ((TextView) comment.findViewById(R.id.edt_report)).setText("现场照片");
        comment.findViewById(R.id.tv_send).performClick();
        Host.run(800);
        JsonObject sent = backend.last("addAlarm").json();
        // images carries the address from the upload answer, so the photo is uploaded before the
        // record is sent.
        assertEquals("[\"http://oss/r1.jpg\"]", sent.get("images").toString());
        assertEquals("现场照片", sent.get("content").getAsString());
    }

    @Test
    public void readTheTimelineDetails() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        RecyclerView rows = timeline(details);

        // Row 0 is the device report, whose telemetry is a JSON string inside the JSON; the dialog
        // shows its datetime with slashes instead of dashes and the sensitivity with a dB/m unit.
        rows.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Host.run(100);
        assertTrue(Host.texts(Host.dialog()).containsAll(asList("2024/05/01 10:20:00", "烟雾浓度", "0.32dB/m")));

        View calls = rows.getChildAt(1);
        // The voice call row's content is split at the full-width colon: the part before is the
        // title, and the part after goes to tv_title_detail.
        assertEquals("语音通知", ((TextView) calls.findViewById(R.id.content)).getText().toString());
        assertEquals("1人已接听", ((TextView) calls.findViewById(R.id.tv_title_detail)).getText().toString());
        calls.findViewById(R.id.tv_detail).performClick();
        Host.run(100);
        assertTrue(Host.texts(Host.dialog()).containsAll(asList("李四", "13900000002")));

        // A long press on the feedback row copies a text built from its operator, alarmReason and
        // description; fireContent is empty, so the fire line ends after its label.
        rows.getChildAt(2).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("张三：进行了现场反馈\n火警情况：\n预警原因：灰尘过多\n现场情况描述：现场无火",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Host.toast());
    }

    @Test
    public void seeReportCountHistoryAndTheHandlersRoute() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        // total is 2 while the details count 3 reports, the mismatch the hint below is checked
        // for.
        backend.put("app/api/v4/alarmRecordsPage", "{\"total\":\"2\",\"records\":[{\"reportTime\":\"2024-05-01 10:20:30\","
                + "\"deviceTelemetryInfo\":\"{\\\"sensitivity\\\":\\\"0.32\\\"}\"},{\"reportTime\":\"2024-05-01 10:25:30\"}]}");
        backend.put("app/api/v4/eventPathDynamic", "[{\"createTime\":\"2024-05-01 10:30:00\",\"positionStatus\":\"路线异常：GPS信号弱\",\"node\":2},"
                + "{\"createTime\":\"2024-05-01 10:32:00\",\"positionStatus\":\"到达现场\",\"node\":14}]");

        Host.click(details, R.id.rl_to_report_record);
        Activity records = AlarmData.follow(details);
        Host.run(500);
        // The first page of ten rows for the alarm id, with every value sent as a string.
        assertEquals("{\"pageNo\":\"1\",\"pageSize\":\"10\",\"id\":\"a1\"}", backend.last("alarmRecordsPage").body);
        assertTrue(Host.texts(records).containsAll(asList("2024-05-01 10:20:30", "2024-05-01 10:25:30", "烟雾浓度")));
        // the server counted 2 reports, the event says 3: the screen says so
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_bottom_hint).getVisibility());

        Host.run(1000);
        Host.click(details, R.id.tv_dynamic);
        Activity route = AlarmData.follow(details);
        Host.run(500);
        // The route screen asks for the event's path by eventId and lists each step's time and
        // status.
        assertEquals("a1", backend.last("eventPathDynamic").json().get("eventId").getAsString());
        assertTrue(Host.texts(route).containsAll(asList("2024-05-01 10:30:00", "路线异常：GPS信号弱", "到达现场")));
    }

    @Test
    public void callTheEmergencyContactAndTheFireBrigade() throws Exception {
        Backend backend = AlarmData.start();
        // Both permissions are granted so the screen may place the call and read the call log.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        // CALLS is static and outlives earlier tests, so it is emptied before this test's rows go
        // in.
        CallLogProvider.CALLS.clear();
        // One earlier call is already in the log before the screen opens.
        CallLogProvider.CALLS.add(new Object[]{"13900000002", "1000", 20});
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        AlarmData.putDetails(backend, AlarmData.details("处理中", 0, 0));
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        // The controller is kept, rather than opening through Host, so the screen can be paused
        // and resumed later as if returning from the call.
        ActivityController<AlarmDetailsNewActivity> controller = Robolectric.buildActivity(AlarmDetailsNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmDetailsNewActivity.class).putExtras(extras)).setup();
        Activity details = controller.get();
        Host.run(800);

        // An empty contact list gives a toast.
        backend.put("api/v3/getTenantList", "[]");
        Host.click(details, R.id.rl_call_contact);
        assertEquals("暂无紧急联系人", Host.toast());

        // The contact's name holds a space that is absent from the name logged after the call.
        backend.put("api/v3/getTenantList", "[{\"name\":\"李 四\",\"phone\":\"13900000002\"}]").put("app/api/v4/addDialEmergencyContactLog", "null");
        Host.click(details, R.id.rl_call_contact);
        // The contact list is asked for this event, with type alarm.
        assertEquals("{\"eventId\":\"a1\",\"type\":\"alarm\"}", backend.last("getTenantList").body);
        Dialog confirm = Host.dialog();
        assertTrue(Host.texts(confirm).containsAll(asList("呼叫紧急联系人", "13900000002")));
        confirm.findViewById(R.id.tv_sure).performClick();
        // nextView skips intents without data, so this is the dial intent with the tel: address.
        Intent call = AlarmData.nextView(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        // back from the call, the newest log entry is reported once
        CallLogProvider.CALLS.add(new Object[]{"13900000002", "2000", 35});
        // Pausing and resuming acts as the return from the dialer; the provider lists the call
        // just added first, and that call is the one logged.
        controller.pause().resume();
        Host.run(1500);
        JsonObject reported = backend.last("addDialEmergencyContactLog").json();
        assertEquals("李四", reported.get("name").getAsString());
        assertEquals("已接听", reported.get("status").getAsString());
        // eventType goes as the string "1", not a number.
        assertEquals("1", reported.get("eventType").getAsString());

        backend.put("api/v3/callOneOneNine", "null");
        // The 119 call needs the confirming dialog; after it the screen logs the call with the
        // alarm id and dials 119.
        Host.click(details, R.id.rl_device_change);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("tel:119", AlarmData.nextView(details).getDataString());
        assertEquals("a1", backend.last("callOneOneNine").json().get("alarmId").getAsString());
    }

    @Test
    public void silenceOrOpenTheDeviceRemotely() throws Exception {
        Backend backend = AlarmData.start();
        // The flag is stored before the screen opens, and the device document below carries a
        // manual password; with both in place the silence and password rows are expected to be
        // visible.
        ShareUtils.putBoolean("pwdqRoot", true);
        backend.put("app/api/v4/judgeSupportMute", "null").put("app/api/v4/getEventLatest", "null");
        AlarmData.putDetails(backend, AlarmData.details("处理中", 0, 0));
        // Put after putDetails, so this device document, with manualPwd, is the one answered for
        // that path.
        backend.put("app/api/v4/getDeviceDetails", "{\"deviceId\":\"d1\",\"imei\":\"860001\",\"manualPwd\":\"123456\"}");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        Activity details = Host.open(AlarmDetailsNewActivity.class, extras);
        Host.run(500);

        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_silence).getVisibility());
        backend.put("api/v1/deviceSilence", "null");
        Host.click(details, R.id.tv_to_silence);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("{\"alarmId\":\"a1\"}", backend.last("deviceSilence").body);
        assertEquals("操作成功", Host.toast());

        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_pwd).getVisibility());
        // The six-digit password is shown as ten asterisks, so the mask does not reveal its
        // length.
        assertEquals("**********", Host.text(details, R.id.tv_initial_pwd));
        backend.put("app/api/v4/openTheDoor", "null");
        Host.click(details, R.id.tv_open);
        JsonObject sent = backend.last("openTheDoor").json();
        assertEquals("d1", sent.get("deviceId").getAsString());
        assertEquals("a1", sent.get("eventId").getAsString());
        assertEquals("开门成功！", Host.toast());
        // An error answer with status 500; the screen shows the server's message as the toast.
        backend.putError("app/api/v4/openTheDoor", 500, "设备离线");
        Host.click(details, R.id.tv_open);
        assertEquals("设备离线", Host.toast());
    }

    @Test
    public void aRecordOrDetailsTheServerRefusesAreReported() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        // putRaw gives the screen this body as it stands, unlike put; the screen then reports the
        // record as failed.
        backend.putRaw("app/dynamics/discuss/addAlarm", "null");
        Host.click(details, R.id.rl_comment_btn);
        Dialog comment = Host.dialog();
        ((TextView) comment.findViewById(R.id.edt_report)).setText("已到现场");
        comment.findViewById(R.id.tv_send).performClick();
        Host.run(500);
        assertEquals("记录失败！", Host.toast());

        // The reload button asks for the details again, and the error message reaches the toast.
        backend.putError("app/api/v4/eventDetails", 500, "事件不存在");
        Host.click(details, R.id.iv_go_to_origin);
        Host.run(500);
        assertEquals("事件不存在", Host.toast());
    }

    @Test
    public void aReplayWithoutATrackLetsTheDetailsRefresh() throws Exception {
        Backend backend = AlarmData.start();
        AlarmData.putDetails(backend, AlarmData.details("已处理", 0, 0));
        // The playback has a device point but no operator tracks, which the screen reports instead
        // of replaying.
        backend.put("app/api/v4/eventPlayback", "{\"eventProcessState\":\"已处理\",\"devicePoint\":[\"120.15\",\"30.25\"],\"operatorTracks\":[]}");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        Activity details = Host.open(AlarmDetailsNewActivity.class, extras);
        Host.run(500);
        Host.click(details, R.id.event_play);
        assertEquals("无轨迹回放数据", Host.toast());

        // Changing one field shows that the reload button fetches and redraws the details.
        backend.put("app/api/v4/eventDetails", AlarmData.details("已处理", 0, 0).replace("东区仓库", "北区仓库"));
        Host.click(details, R.id.iv_go_to_origin);
        Host.run(500);
        assertEquals("北区仓库", Host.text(details, R.id.tv_address));
    }

    @Test
    public void theOlderDetailsDrawARouteWhoseFirstStepHasNoText() throws Exception {
        Backend backend = AlarmData.start();
        // This older endpoint's document carries its own code and result envelope, so it goes in
        // through putRaw.
        backend.putRaw("api/v3/getAlarmDetailInfo", "{\"code\":1,\"result\":{\"alarmLogVO\":{\"address\":\"东区仓库\",\"alarmType\":\"烟雾报警\","
                + "\"deviceName\":\"烟感\",\"handlerUserId\":\"u1\",\"processState\":\"处理中\",\"createAt\":\"2024-05-01 10:20:30\",\"num\":1},"
                + "\"deviceBaseInfoVO\":{\"id\":\"d1\",\"deviceName\":\"烟感\",\"lat\":30.25,\"lon\":120.15}}}");
        backend.put("api/v3/alarmDetailDynamic", "[]");
        // One operator track of three points; only the second has content, starting with 前往, and
        // the first has none.
        backend.put("api/v3/getEventPlayback", "[{\"username\":\"张三\",\"online\":\"1\",\"toSite\":\"1\",\"eventPlaybacks\":["
                + "{\"createAt\":\"2024-05-01 10:21:00\",\"lat\":30.2,\"lon\":120.1},"
                + "{\"content\":\"前往现场\",\"createAt\":\"2024-05-01 10:22:00\",\"lat\":30.21,\"lon\":120.11},"
                + "{\"createAt\":\"2024-05-01 10:23:00\",\"lat\":30.22,\"lon\":120.12}]}]");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        Activity details = Host.open(AlarmDetailsActivity.class, extras);
        Host.run(500);
        assertEquals("a1", backend.last("getEventPlayback").json().get("eventId").getAsString());
        // the route is drawn from its first "前往" step: no error is reported
        assertEquals(null, Host.toast());
    }
}
