/*
 * Robolectric tests of the signed-in home flows, run against a Backend stub loaded from start.json
 * and retuned per test with put or putRaw. They cover the splash-to-welcome-to-home start and the
 * role and permission flags it stores in ShareUtils. They also cover the monitoring counts and
 * tiles, the workbench with its project switch, the setup prompt, and websocket pushes for
 * invitations, project changes, removal and faults, plus the system message list. The static
 * helpers signIn, home and startedName share one sign-in built from the same file the stubs come
 * from, so the logged-in user and project match the stubbed answers. Tests that flip ShareUtils
 * permission flags do so after home has loaded, because loading writes those flags.
 */
package com.valdario.firewall.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmEventActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmManageNewActivity;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.activity.login.WelcomeActivity;
import com.valdario.firewall.activity.mine.MyCreateProjectDetailsActivity;
import com.valdario.firewall.activity.mine.event.EventPostingActivity;
import com.valdario.firewall.utils.ShareUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home jobs 13-17 and 90: the signed-in start, the monitoring tab, the workbench, setup prompt, pushes, messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * A path relative to the working directory, read both by Backend.load and by signIn.
     */
    public static final File START = new File("stubs/backend/data/start.json");

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the start.json answers; puts made before a screen opens replace
        // single endpoints.
        backend = Host.backend().load(START);
        ShareUtils.putBoolean("isFirstOpen", false);
    }

    /** Signs in the start data's user, as LoginActivity saves the login answer. */
    public static void signIn() throws Exception {
        // Reads the whole file as UTF-8 and passes the JSON text stored under the login endpoint
        // key to Host.login, so the session is exactly what the stub would answer.
        JsonObject start = JsonParser.parseString(new String(Files.readAllBytes(START.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        Host.login(start.get("app/captch/login").toString());
    }

    /**
     * Signs in first, because HomeActivity loads its project data on opening and needs the saved
     * session.
     */
    public static HomeActivity home() throws Exception {
        signIn();
        return Host.open(HomeActivity.class, null);
    }

    /**
     * Gives the class name of the intent the activity launched, without starting that screen.
     */
    public static String startedName(Activity activity) {
        return Host.nextScreen(activity).getComponent().getClassName();
    }

    @Test
    public void signedInStartLoadsTheContextAndShowsHome() throws Exception {
        signIn();
        Activity splash = Host.launch();
        // The splash and the welcome screen each move on only after the time run here, 700 and
        // then 1200.
        Host.run(700);
        Activity welcome = Host.next(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        Host.run(1200);
        Activity home = Host.next(welcome);
        assertEquals(HomeActivity.class, home.getClass());
        Host.run(500);
        // On start, home asks for the role of the signed-in project p1.
        assertEquals("p1", backend.last("api/v3/getRoleByProject").json().get("projectId").getAsString());
        assertTrue(ShareUtils.getIBoolean("hasAlarmPermission"));
        assertTrue(ShareUtils.getIBoolean("isSingleProject"));
        assertTrue(ShareUtils.getIBoolean("voice"));
        // The greeting ends with a full-width comma and the start data user's real name.
        assertTrue(Host.text(home, R.id.tv_greeting).endsWith("，王伟"));
        assertEquals("5", Host.text(home, R.id.tv_total_dev_counts));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast and keeps home open; the second,
        // sent at once, finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出庇虎", Host.toast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void otherRolesLoadTheirPermissionTree() throws Exception {
        // An operator role whose permission tree holds one group with one child, and settings with
        // voiceFlag 0.
        backend.put("api/v3/getRoleByProject", "[\"operator\"]");
        backend.put("app/api/v4/getRoleAppByRoleId", "[{\"name\":\"预警管理\",\"children\":[{\"name\":\"查看事件\"}]}]");
        backend.put("app/api/v4/setting/get", "{\"autoDownloadFlag\":0,\"voiceFlag\":0,\"vibrationFlag\":1,\"attendanceFlag\":0,"
                + "\"nodeRoot\":\"0\",\"pwdqRoot\":\"0\",\"pwduRoot\":\"0\",\"userEditRoot\":\"0\"}");
        signIn();
        // Set after signIn so that home takes the operator path rather than the signed-in role.
        ShareUtils.putString("roleCode", "operator");
        Host.open(HomeActivity.class, null);
        assertEquals("u1", backend.last("getRoleAppByRoleId").json().get("userId").getAsString());
        // Only the look-at-events child is in the tree, so alarm look permission is set while
        // fault and remote stay false. voiceFlag 0 turns voice off.
        assertTrue(ShareUtils.getIBoolean("hasAlarmLookPermission"));
        assertFalse(ShareUtils.getIBoolean("hasFaultPermission"));
        assertFalse(ShareUtils.getIBoolean("hasRemotePermission"));
        assertFalse(ShareUtils.getIBoolean("voice"));
    }

    @Test
    public void dashboardShowsTheCountsAndOpensTheTiles() throws Exception {
        HomeActivity home = home();
        // These counts come from the start.json device statistics.
        assertEquals("2", Host.text(home, R.id.tv_alarm_counts));
        assertEquals("1", Host.text(home, R.id.tv_fault_counts));
        assertEquals("1", Host.text(home, R.id.tv_risk_counts));
        assertEquals("2", Host.text(home, R.id.tv_duty_person_counts));
        Host.click(home, R.id.rl_alarm_dev);
        assertEquals(AlarmEventActivity.class.getName(), startedName(home));

        // Cleared after loading, so the fault tile shows the no-permission toast instead of
        // opening.
        ShareUtils.putBoolean("hasFaultPermission", false);
        Host.click(home, R.id.rl_fault_dev);
        assertEquals("暂无权限", Host.toast());

        // New statistics with zero alarms; leaving the monitoring tab and coming back requests
        // them again, so the alarm count reads 0.
        backend.put("api/v3/getDeviceSta", "{\"totalDevice\":5,\"alarmDevice\":0,\"faultdevice\":0,\"totalrisk\":0,\"totalOperator\":0}");
        Host.click(home, R.id.navigation_work);
        Host.click(home, R.id.navigation_monitoring);
        assertEquals("0", Host.text(home, R.id.tv_alarm_counts));
        Host.click(home, R.id.rl_alarm_dev);
        // With no alarm devices the alarm tile shows a toast instead of opening the event list.
        assertEquals("暂无预警", Host.toast());
    }

    @Test
    public void workbenchShowsTodayOpensModulesAndSwitchesProject() throws Exception {
        // Two projects: p1, the current one, with status 0, and p2 with status 1, which becomes
        // the watermark status after switching.
        backend.put("pc/api/v4/projectListNew", "[{\"id\":\"p1\",\"name\":\"滨江商业广场\",\"status\":0},{\"id\":\"p2\",\"name\":\"城北物流园\",\"status\":1}]");
        backend.put("pc/api/v4/projectListEventCountNew", "[{\"id\":\"p2\",\"currentEventCount\":4}]");
        HomeActivity home = home();
        Host.click(home, R.id.navigation_work);
        assertEquals("滨江商业广场", Host.text(home, R.id.select_area));
        assertEquals("01:02:06", Host.text(home, R.id.tv_avg_process_time));
        assertEquals("50%", Host.text(home, R.id.tv_alarm_confirm_per));
        // The statistics request covers today only, sent as today-today in yyyy.MM.dd; it is built
        // the same way here, so the test holds on any day.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today + "-" + today, backend.last("getStaByDate").json().get("date").getAsString());

        RecyclerView modules = home.findViewById(R.id.manage_service_rv);
        // Seven modules, the first of which opens alarm management.
        assertEquals(7, modules.getAdapter().getItemCount());
        modules.getChildAt(0).performClick();
        assertEquals(AlarmManageNewActivity.class.getName(), startedName(home));

        Host.click(home, R.id.select_area);
        RecyclerView projects = Host.dialog().findViewById(R.id.rl);
        // Row 1 of the project dialog is p2. Choosing it stores p2 and its status, relabels the
        // selector and asks for the role in p2.
        projects.getChildAt(1).performClick();
        Host.run(300);
        assertEquals("p2", ShareUtils.getString("projectId"));
        assertEquals(1, ShareUtils.getInt("watermarkStatus"));
        assertEquals("城北物流园", Host.text(home, R.id.select_area));
        assertEquals("p2", backend.last("api/v3/getRoleByProject").json().get("projectId").getAsString());
    }

    @Test
    public void superAdminSetupPromptOpensEventPostingOrProjectDetails() throws Exception {
        // flag true asks home to show the setup prompt; type 1 routes its confirm button to event
        // posting.
        backend.put("app/messagePushStatus/getStatus", "{\"flag\":true,\"type\":1}");
        HomeActivity home = home();
        Dialog prompt = Host.dialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Confirming also reports the push status back to the server.
        assertTrue(backend.last("updataPushStatus") != null);
        Intent next = Host.nextScreen(home);
        assertEquals(EventPostingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("projectId"));
        backend.put("app/eventDeploy/getDeviceTypeList", "[{\"deviceId\":\"d7\",\"name\":\"独立式烟感\",\"enable\":1}]");
        // Starting the posting screen for p1 requests its device types with projectId=p1 in the
        // query and lists the stubbed one.
        Activity posting = Host.start(next);
        Host.run(300);
        List<String> texts = Host.texts(posting);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("事件类型", "事件通知规则", "规则说明", "独立式烟感")));
        assertTrue(backend.last("getDeviceTypeList").path.endsWith("projectId=p1"));

        // type 2 routes the same prompt to the project details screen. A fresh home is opened
        // because the prompt is raised when home opens.
        backend.put("app/messagePushStatus/getStatus", "{\"flag\":true,\"type\":2}");
        home = Host.open(HomeActivity.class, null);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(MyCreateProjectDetailsActivity.class.getName(), startedName(home));
    }

    @Test
    public void invitationIsAnsweredAndARemovalForcesLoginAgain() throws Exception {
        backend.put("api/v3/optInvitation", "null");
        backend.put("app/api/v4/unbindOfLoginOut", "null");
        HomeActivity home = home();
        Host.startWebSocket();
        // push returns whether a websocket client was there to receive the message, so the socket
        // must be started first.
        assertTrue(backend.push("{\"type\":\"invitation\",\"extraData\":{\"eventId\":\"inv9\",\"deviceNum\":3,"
                + "\"areaName\":\"一号楼\",\"invitationBy\":\"李娜\",\"roleCode\":\"admin\"}}"));
        Host.run(500);
        Dialog letter = Host.dialog();
        // The area line joins areaName and deviceNum: 一号楼 and 3 give 一号楼(3个).
        assertEquals("分配区域：一号楼(3个)", ((TextView) letter.findViewById(R.id.tv_duty_area)).getText().toString());
        letter.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        JsonObject answer = backend.last("optInvitation").json();
        assertEquals("inv9", answer.get("id").getAsString());
        // Accepting answers with the push's eventId as id and isAccept "1".
        assertEquals("1", answer.get("isAccept").getAsString());

        // The replacing project is the current p1, so after the notice the user stays signed in
        // and the dialog just closes.
        backend.push("{\"type\":\"refreshProject\",\"changeReason\":\"areaChanged\",\"projectName\":\"滨江商业广场\",\"replaceProjectId\":\"p1\",\"projectId\":\"p1\"}");
        Host.run(500);
        Dialog changed = Host.dialog();
        assertEquals("该账号对于滨江商业广场监管区域已修改。", ((TextView) changed.findViewById(R.id.tv_content)).getText().toString());
        changed.findViewById(R.id.tv_sure).performClick();
        assertFalse(changed.isShowing());
        assertTrue(ShareUtils.getIBoolean("isLogin"));

        // A deleted role forces a new login. Confirming unbinds the device, clears isLogin and
        // starts LoginActivity.
        backend.push("{\"type\":\"updateUserRole\",\"changeReason\":\"deleted\",\"projectName\":\"滨江商业广场\",\"replaceProjectId\":\"p2\",\"projectId\":\"p1\"}");
        Host.run(500);
        Dialog removed = Host.dialog();
        assertEquals("很抱歉，您已被移除出滨江商业广场项目，请重新登录。", ((TextView) removed.findViewById(R.id.tv_content)).getText().toString());
        removed.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertTrue(backend.last("unbindOfLoginOut") != null);
        assertFalse(ShareUtils.getIBoolean("isLogin"));
        assertEquals(LoginActivity.class.getName(), startedName(home));
    }

    @Test
    public void systemMessagesListAndOpenTheirEvent() throws Exception {
        // putRaw because this endpoint's stub carries its own code and data envelope.
        backend.putRaw("api/v1/getSystemMsgs", "{\"code\":\"200\",\"data\":["
                + "{\"title\":\"预警处理\",\"content\":\"张三：确认了一号楼烟感预警\",\"type\":2,\"eventId\":\"a5\",\"eventType\":1,\"createTime\":\"2024-05-06 08:30:00\"},"
                + "{\"title\":\"故障处理\",\"content\":\"李四：处理了故障\",\"type\":2,\"eventId\":\"f3\",\"eventType\":2,\"createTime\":\"2024-05-06 09:00:00\"}]}");
        HomeActivity home = home();
        Host.click(home, R.id.navigation_work);
        Host.click(home, R.id.msg_fl);
        Activity messages = Host.start(Host.nextScreen(home));
        Host.run(500);
        assertTrue(backend.last("getSystemMsgs").path.endsWith("?userId=u1"));
        List<String> texts = Host.texts(messages);
        // Content of the form name：text is shown split: 张三 and the event text appear as separate
        // texts.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("预警处理", "确认了一号楼烟感预警", "张三", "2024-05-06 08:30:00")));

        ListView list = messages.findViewById(R.id.message_list);
        ShareUtils.putBoolean("hasAlarmLookPermission", true);
        // Row 0 has eventType 1, so with alarm look permission it opens alarm details with its
        // eventId a5 as alarmId.
        list.performItemClick(null, 0, 0);
        Intent alarm = Host.nextScreen(messages);
        assertEquals(AlarmDetailsNewActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals("a5", alarm.getStringExtra("alarmId"));
        ShareUtils.putBoolean("hasFaultLookPermission", false);
        // Row 1 has eventType 2, a fault, and with fault look permission off it shows the
        // no-permission toast.
        list.performItemClick(null, 1, 1);
        assertEquals("暂无权限", Host.toast());
    }

    @Test
    public void aPushedFaultPostsANotificationThatOpensItsDetails() throws Exception {
        HomeActivity home = home();
        Host.startWebSocket();
        backend.push("{\"type\":\"fault\",\"title\":\"设备故障\",\"content\":\"一号楼烟感离线\",\"eventId\":\"f8\"}");
        Host.run(500);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fault push is posted under notification id 1000000, with the push content as its
        // text.
        Notification notification = shadowOf(manager).getNotification(1000000);
        assertEquals("一号楼烟感离线", shadowOf(notification).getContentText().toString());
        // Tapping the notification opens fault details with the push's eventId as faultId.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BreakDownDetailsNewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("f8", tap.getStringExtra("faultId"));
    }

    @Test
    public void aSecondInvitationIsAnsweredForItself() throws Exception {
        backend.put("api/v3/optInvitation", "null");
        home();
        Host.startWebSocket();
        // Two invitations in turn, each refused through tv_cancel. The answer sent must carry that
        // invitation's own id, so the second refusal may not reuse the first one's id.
        for (String id : Arrays.asList("inv9", "inv10")) {
            assertTrue(backend.push("{\"type\":\"invitation\",\"extraData\":{\"eventId\":\"" + id + "\",\"deviceNum\":3,"
                    + "\"areaName\":\"一号楼\",\"invitationBy\":\"李娜\",\"roleCode\":\"admin\"}}"));
            Host.run(500);
            Host.dialog().findViewById(R.id.tv_cancel).performClick();
            Host.run(300);
            assertEquals(id, backend.last("optInvitation").json().get("id").getAsString());
        }
    }
}
