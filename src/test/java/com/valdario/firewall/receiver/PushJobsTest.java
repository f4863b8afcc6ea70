/*
 * Checks how pushed messages reach the user: text sent over the test backend's websocket to a
 * signed-in Home, a broadcast sent straight to HandlePushReceiver, and JPush's lookup of the app's
 * receiver and service. Alarm, anomaly and fault messages are judged by the notification they
 * post, read back under id 1000000 and turned into the intent its tap would start; a watermark
 * message is judged by what it stores in ShareUtils. An expired-token error must stop the location
 * service, clear the login flag and leave Home for LoginActivity.
 */
package com.valdario.firewall.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.alarm.AlarmMsgActivity;
import com.valdario.firewall.activity.electro.ElectroDetailActivity;
import com.valdario.firewall.activity.fault.FaultEventActivity;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.service.HandlerLocUploadService;
import com.valdario.firewall.service.MyJpushService;
import com.valdario.firewall.utils.ShareUtils;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 107-110: websocket messages, JPush, dispatch by message type, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Loaded with the HomeJobsTest.START documents before every test; tests add or override paths
     * on it.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Host.backend().load(HomeJobsTest.START);
        app = RuntimeEnvironment.getApplication();
    }

    /** Home with the websocket service running, as Android starts it when Home asks. */
    private HomeActivity homeOnline() throws Exception {
        HomeActivity home = HomeJobsTest.home();
        Host.startWebSocket();
        return home;
    }

    /**
     * Fails at once when the app's websocket is not connected (push returns false), then gives the
     * app 300 ms to handle the message.
     */
    private void push(String message) {
        assertTrue(backend.push(message));
        Host.run(300);
    }

    /**
     * Cancels every notification after reading, so each call sees only what was posted since the
     * last one; returns the intent saved in the contentIntent, or null when nothing was posted.
     */
    private Intent tapped() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1000000);
        manager.cancelAll();
        return notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Only eventId varies; the tests find it again as the alarmId extra of the tap intent.
     */
    private static String alarm(String eventId) {
        return "{\"type\":\"alarm\",\"equipmentType\":1,\"extraData\":{\"content\":\"一号楼3层烟感预警\",\"eventId\":\"" + eventId
                + "\",\"isPopup\":1,\"title\":\"火警预警\"}}";
    }

    @Test
    public void aPushedAlarmPopsUpWithItsDetails() throws Exception {
        // hasToSite fails here, so no related event is set and the alarm opens the popup screen
        // instead of only notifying, as it does in the next test.
        backend.putError("api/v3/hasToSite", 500, "无关联事件");
        backend.put("api/v3/getAlarmInfo", "{\"alarmType\":\"火警\",\"deviceType\":\"独立式烟感\",\"beginAt\":\"2024-05-06 08:30:00\","
                + "\"address\":\"一号楼3层\",\"addressDetailed\":\"东侧走廊\",\"alarmNum\":2,\"alarmDynamicVOS\":[]}");
        HomeActivity home = homeOnline();
        push(alarm("a7"));
        Intent popup = Host.nextScreen(home);
        assertEquals(AlarmMsgActivity.class.getName(), popup.getComponent().getClassName());
        Activity shown = Host.start(popup);
        Host.run(300);
        // The popup asks for details with the pushed eventId, sent as alarmId in the JSON body.
        assertEquals("a7", backend.last("getAlarmInfo").json().get("alarmId").getAsString());
        assertTrue(Host.texts(shown).toString(), Host.texts(shown).contains("一号楼3层"));
        // Besides the popup the alarm posts a notification whose tap opens the monitoring details
        // of the same alarm.
        Intent tap = tapped();
        assertEquals(AlarmMonitoringDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("a7", tap.getStringExtra("alarmId"));
    }

    @Test
    public void eachMessageTypeReachesItsScreen() throws Exception {
        HomeActivity home = homeOnline();
        // On the way to a related event an alarm only notifies.
        assertTrue(ShareUtils.getIBoolean("hasRelatedEvent"));
        // A second push before the first is tapped: the tap opens the newer event.
        push(alarm("a8"));
        push(alarm("a10"));
        assertEquals("a10", tapped().getStringExtra("alarmId"));
        assertNull(Host.nextScreen(home));

        // Without the disposition permission an alarm posts no notification.
        ShareUtils.putBoolean("hasAlarmDispositionPermission", false);
        push(alarm("a9"));
        assertNull(tapped());

        // eventType 2 opens ElectroDetailActivity with the event id as extra id; eventType 3 gives
        // the same id extra plus isRoofing true.
        push("{\"type\":\"anomaly\",\"eventType\":2,\"content\":\"违规充电识别\",\"eventId\":\"e5\"}");
        Intent tap = tapped();
        assertEquals(ElectroDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("e5", tap.getStringExtra("id"));
        push("{\"type\":\"anomaly\",\"eventType\":3,\"content\":\"天面封堵识别\",\"eventId\":\"e6\"}");
        tap = tapped();
        assertEquals("e6", tap.getStringExtra("id"));
        assertTrue(tap.getBooleanExtra("isRoofing", false));

        ShareUtils.putInt("userStatus", 3);
        push("{\"type\":\"fault\",\"title\":\"设备故障\",\"content\":\"二号楼烟感离线\",\"eventId\":\"f2\"}");
        assertEquals(FaultEventActivity.class.getName(), tapped().getComponent().getClassName());

        // The status in extraData is stored under watermarkStatus.
        push("{\"type\":\"watermarkStatusChanged\",\"extraData\":{\"projectId\":\"p1\",\"status\":1}}");
        assertEquals(1, ShareUtils.getInt("watermarkStatus"));
    }

    @Test
    public void anExpiredTokenEndsTheSessionAtLogin() throws Exception {
        HomeActivity home = HomeJobsTest.home();
        // Makes the activity manager report the location service as running, so the logout path
        // has a running service to stop and Robolectric records the stop.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, HandlerLocUploadService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // getDeviceSta, reached by switching to the work tab and then the monitoring tab, fails
        // with the expired-token message.
        backend.putError("api/v3/getDeviceSta", 500, "Token失效，请重新登录");
        Host.click(home, R.id.navigation_work);
        Host.click(home, R.id.navigation_monitoring);
        assertEquals("账户登录已失效，请重新登录", Host.toast());
        assertEquals(HandlerLocUploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ShareUtils.getIBoolean("isLogin"));
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), Host.nextScreen(home).getComponent().getClassName());
    }

    /** JPush finds the app's own receiver and service by the actions its manifest entries declare. */
    @Test
    public void jpushFindsTheAppsWakeReceiverAndService() {
        String pkg = app.getPackageName();
        // Intent resolution needs the action, the package and the package name as category to
        // match the manifest filter; receivers.get(0) throws if nothing resolves.
        Intent wake = new Intent("cn.jpush.android.intent.WakedReceiver").setPackage(pkg).addCategory(pkg).putExtra("type", 1);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(wake, 0);
        assertEquals(MyWakedResultJpushReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(wake);
        Host.run(100);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(pkg);
        assertEquals(MyJpushService.class.getName(), app.getPackageManager().resolveService(service, 0).serviceInfo.name);
    }

    @Test
    public void anAlarmPushedWhileNoScreenIsOpenStillNotifies() throws Exception {
        // No Home or websocket here: the data object goes in directly as the handleReceiveData
        // extra, so HandleReceiveData must be Parcelable or Serializable.
        Host.signedIn("hasAlarmDispositionPermission", "hasAlarmLookPermission");
        HandleReceiveData data = new HandleReceiveData();
        data.setType("alarm");
        data.setIsPopup("1");
        data.setTitle("火警预警");
        data.setContent("一号楼3层烟感预警");
        data.setEventId("a11");
        data.setEquipmentType(1);
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, HandlePushReceiver.class)).putExtra("handleReceiveData", data));
        Host.run(100);
        assertEquals("a11", tapped().getStringExtra("alarmId"));
    }
}
