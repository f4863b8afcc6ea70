/*
 * Drives the mine-section screens under Robolectric against a scripted backend: the alert
 * switches, the organisation list, the organisation detail screen with its rename dialog, and the
 * hand-over of the super-admin role. Each test scripts the responses it needs, opens a screen
 * through Host and acts on views by id. It then checks what reached the backend, read back with
 * backend.last, and what the screen or ShareUtils storage holds. setUp runs before every test, so
 * all tests share one signed-in state and a default project detail that a single test may replace.
 */
package com.valdario.firewall.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;
import com.valdario.firewall.utils.ShareUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine jobs 91, 96-98: message alerts, my organisations, organisation info, super-admin transfer. */
@RunWith(RobolectricTestRunner.class)
public class MineOrgJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The HomeJobsTest start data is loaded first, so the put that follows replaces any detail
        // response it has for that path; signIn comes only after the responses are in place.
        backend = Host.backend().load(HomeJobsTest.START);
        // Default detail for p1: totalDevice 5 gives the device count, the two places give the
        // area count 2, and beginAt and endAt give the duration line.
        backend.put("api/v3/getProjectDetailInfo", "{\"projectName\":\"滨江商业广场\",\"myProject\":1,"
                + "\"projectInfo\":{\"beginAt\":\"2024-01-01 00:00:00\",\"endAt\":\"2026-12-31 00:00:00\",\"totalDevice\":5,"
                + "\"deviceVOS\":[{\"deviceType\":\"1\",\"name\":\"烟感\",\"count\":3},{\"deviceType\":\"2\",\"name\":\"断路器\",\"count\":2}]},"
                + "\"places\":[{\"id\":\"s1\",\"name\":\"一号楼\"},{\"id\":\"s2\",\"name\":\"地下车库\"}]}");
        HomeJobsTest.signIn();
    }

    private static Bundle project() {
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        return extras;
    }

    @Test
    public void alertSwitchesAreSentToTheServer() {
        backend.put("app/api/v4/setting/update", "null");
        // Voice starts off and shake starts on, so one click on each switch turns voice on and
        // shake off.
        ShareUtils.putBoolean("voice", false);
        ShareUtils.putBoolean("shake", true);
        // Media volume is set to 0 before the screen opens, so turning voice on shows the
        // zero-volume toast. voiceFlag 1 is still sent and voice is still stored true, so the
        // warning does not block the change.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        NewsNotificationActivity alerts = Host.open(NewsNotificationActivity.class, null);
        Host.click(alerts, R.id.sw_voice);
        assertEquals("检测到系统媒体音量为0", Host.toast());
        assertEquals("1", backend.last("setting/update").json().get("voiceFlag").getAsString());
        assertTrue(ShareUtils.getIBoolean("voice"));
        Host.click(alerts, R.id.sw_shake);
        assertEquals("0", backend.last("setting/update").json().get("vibrationFlag").getAsString());
    }

    @Test
    public void myOrganisationsListTheGroupsAndOpenAProject() throws Exception {
        backend.put("api/v3/getProjectList", "[{\"title\":\"我创建的组织\",\"projectInfoVOS\":[{\"id\":\"p1\",\"name\":\"滨江商业广场\"}]},"
                + "{\"title\":\"我参与的组织\",\"projectInfoVOS\":[{\"id\":\"p2\",\"name\":\"城北物流园\"}]}]");
        HomeActivity home = Host.open(HomeActivity.class, null);
        Host.click(home, R.id.navigation_mine);
        Host.click(home, R.id.my_project);
        Activity mine = Host.start(Host.nextScreen(home));
        Host.run(300);
        List<String> texts = Host.texts(mine);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我创建的组织", "滨江商业广场", "我参与的组织", "城北物流园")));

        RecyclerView groups = mine.findViewById(R.id.rv);
        // The list is nested: child 1 of the outer list is the second group, and that group's own
        // rv holds p2 as child 0.
        RecyclerView joined = groups.getChildAt(1).findViewById(R.id.rv);
        joined.getChildAt(0).performClick();
        Intent open = Host.nextScreen(mine);
        assertEquals(MyJoinProjectDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", open.getStringExtra("projectId"));
    }

    @Test
    public void organisationInfoShowsAndItsNameIsEdited() {
        backend.put("app/api/v4/updateProjectName", "null");
        MyCreateProjectDetailsActivity details = Host.open(MyCreateProjectDetailsActivity.class, project());
        // Opening the screen on its own requests the detail, with the projectId extra sent in the
        // body.
        assertEquals("p1", backend.last("getProjectDetailInfo").json().get("projectId").getAsString());
        // Only the date part of each timestamp is kept, so 2024-01-01 00:00:00 and 2026-12-31
        // 00:00:00 give 2024-01-01~2026-12-31.
        assertEquals("起止日期：2024-01-01~2026-12-31", Host.text(details, R.id.tv_project_duration));
        assertEquals("5", Host.text(details, R.id.tv_device_counts));
        assertEquals("2", Host.text(details, R.id.tv_area_counts));
        List<String> texts = Host.texts(details);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("烟感", "地下车库")));

        Host.click(details, R.id.tv_project_name);
        Dialog rename = Host.dialog();
        EditText name = rename.findViewById(R.id.et_content);
        assertEquals("滨江商业广场", name.getText().toString());
        // A single space counts as empty and is refused with a toast.
        name.setText(" ");
        rename.findViewById(R.id.tv_sure).performClick();
        assertEquals("输入不能为空", Host.toast());
        name.setText("滨江广场");
        rename.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        JsonObject sent = backend.last("updateProjectName").json();
        // The body carries the new name and p1, and once the reply is handled the title shows the
        // new name.
        assertEquals("滨江广场", sent.get("newProjectName").getAsString());
        assertEquals("p1", sent.get("projectId").getAsString());
        assertEquals("滨江广场", Host.text(details, R.id.tv_project_name));

        // A 500 whose message begins with Error updating database is shown as the
        // illegal-characters toast, not as the server text.
        backend.putError("app/api/v4/updateProjectName", 500, "Error updating database: bad name");
        Host.click(details, R.id.tv_project_name);
        Dialog again = Host.dialog();
        ((EditText) again.findViewById(R.id.et_content)).setText("<广场>");
        again.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("名称不能输入非法字符", Host.toast());
    }

    @Test
    public void superAdminRoleIsHandedToAnEnabledMember() throws Exception {
        backend.put("app/api/v4/getPersonnel", "[{\"userId\":\"u1\",\"realName\":\"王伟\",\"roleCode\":\"superOwner\",\"status\":1},"
                + "{\"userId\":\"u2\",\"realName\":\"赵敏\",\"roleCode\":\"admin\",\"status\":0},"
                + "{\"userId\":\"u3\",\"realName\":\"孙立\",\"roleCode\":\"safetyOfficer\",\"status\":1}]");
        backend.put("api/v3/sendMsgNew", "null");
        backend.put("app/api/v4/updateUserVerification", "null");
        backend.put("app/api/v4/updateUserRoot", "null");
        MyCreateProjectDetailsActivity details = Host.open(MyCreateProjectDetailsActivity.class, project());
        Host.click(details, R.id.rl_change_super_admin);
        Activity pick = Host.start(Host.nextScreen(details));
        Host.run(300);
        // The list request carries an empty realName. Of the three people only two rows appear, so
        // u1 is left out: row 0 is the status-0 u2 and row 1 is u3.
        assertEquals("", backend.last("getPersonnel").json().get("realName").getAsString());
        RecyclerView people = pick.findViewById(R.id.rv);
        assertEquals(2, people.getAdapter().getItemCount());
        Host.click(pick, R.id.right_btn_first);
        assertEquals("请指定新的超级管理员", Host.toast());
        // Tapping a status-0 member is refused with a toast; tapping u3 picks it, and confirm then
        // opens the verification screen.
        people.getChildAt(0).performClick();
        assertEquals("该人员处于禁用状态", Host.toast());
        people.getChildAt(1).performClick();
        Host.click(pick, R.id.right_btn_first);

        Activity check = Host.start(Host.nextScreen(pick));
        Host.run(300);
        // The check screen sends the code request to 13800000001 with type 4 and shows that number
        // as +86 138 0000 0001.
        JsonObject sms = backend.last("sendMsgNew").json();
        assertEquals("13800000001", sms.get("phone").getAsString());
        assertEquals("4", sms.get("type").getAsString());
        assertEquals("+86 138 0000 0001", Host.text(check, R.id.tv_phone));
        Host.click(check, R.id.sure);
        assertEquals("验证码不能为空", Host.toast());
        Host.type(check, R.id.split_et_code, "123456");
        // Submitting sends the typed code to updateUserVerification and u3 with p1 to
        // updateUserRoot. Afterwards the stored roleCode is owner and the screen is finishing.
        Host.click(check, R.id.sure);
        assertEquals("123456", backend.last("updateUserVerification").json().get("code").getAsString());
        JsonObject root = backend.last("updateUserRoot").json();
        assertEquals("u3", root.get("userId").getAsString());
        assertEquals("p1", root.get("projectId").getAsString());
        assertEquals("owner", ShareUtils.getString("roleCode"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void organisationWithoutAnEndDateShowsItsDevicesAndSites() {
        backend.put("api/v3/getProjectDetailInfo", "{\"projectName\":\"滨江商业广场\",\"projectInfo\":{\"beginAt\":\"2024-01-01 00:00:00\","
                + "\"totalDevice\":5,\"deviceVOS\":[]},\"places\":[{\"id\":\"s1\",\"name\":\"一号楼\"}]}");
        MyCreateProjectDetailsActivity details = Host.open(MyCreateProjectDetailsActivity.class, project());
        // With no endAt the line ends at the tilde. The device count still comes from totalDevice,
        // 5, even though deviceVOS is empty.
        assertEquals("起止日期：2024-01-01~", Host.text(details, R.id.tv_project_duration));
        assertEquals("5", Host.text(details, R.id.tv_device_counts));
        assertEquals("1", Host.text(details, R.id.tv_area_counts));
    }
}
