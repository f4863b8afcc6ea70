package com.valdario.firewall.activity.mine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 101: set event notification rules. */
@RunWith(RobolectricTestRunner.class)
public class EventRuleJobTest {

    @Test
    public void alarmRulesAreListedAndANewRuleNeedsAreaAndDevices() throws Exception {
        Backend backend = Host.backend();
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"YES\",\"customList\":[{\"id\":\"r1\",\"areaName\":\"一号楼\","
                + "\"context\":\"如果“5分钟”无人响应，通知“管理员”\",\"enable\":\"ON\",\"deviceTypeNames\":[\"烟雾探测器\"]}]}");
        backend.put("api/v3/getProjectDetailInfo", "{\"projectInfo\":{\"deviceVOS\":[{\"deviceType\":\"smoke\",\"name\":\"烟雾探测器\"}]},"
                + "\"places\":[{\"id\":\"a1\",\"name\":\"一号楼\"},{\"id\":\"a2\",\"name\":\"二号楼\"}]}");
        backend.put("app/api/v5/noticeRules/listUsers", "[{\"roleName\":\"管理员\",\"userList\":[{\"id\":\"u3\",\"realName\":\"赵六\",\"roleName\":\"管理员\"}]}]");
        backend.put("app/api/v5/noticeRules/add", "null");
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        extras.putInt("select", 1);
        Activity posting = Host.open(EventPostingActivity.class, extras);
        Host.click(posting, R.id.rl_alarm_event);
        Activity rules = Host.next(posting);
        Host.run(300);
        Backend.Request asked = backend.last("getNoticeRules");
        assertEquals("p1", asked.headers.get("projectId"));
        assertEquals("alarm", asked.json().get("eventType").getAsString());
        assertTrue(Host.texts(rules).contains("区域：一号楼"));

        Host.click(rules, R.id.btn_add);
        Activity add = Host.next(rules);
        Host.run(300);
        Host.click(add, R.id.tv_save);
        assertEquals("请选择区域！", Host.toast());
        choseAll(add, R.id.tv_area, "全选");
        Host.click(add, R.id.tv_save);
        assertEquals("请选择设备！", Host.toast());
        choseAll(add, R.id.tv_equipment, "全部类型");
        Host.click(add, R.id.tv_save);

        JsonObject rule = backend.last("noticeRules/add").json();
        assertEquals("alarm", rule.get("eventType").getAsString());
        assertEquals("[\"a1\",\"a2\"]", rule.get("areaIdList").toString());
        assertEquals("[\"smoke\"]", rule.get("deviceTypes").toString());
        assertEquals("punchIn", rule.get("noticeTargets").getAsString());
        JsonObject first = rule.getAsJsonArray("rulesDetailList").get(0).getAsJsonObject();
        assertEquals("5", first.get("timeUnresponsive").getAsString());
        assertEquals("[\"u3\"]", first.get("userIdList").toString());
        assertEquals("添加成功！", Host.toast());
    }

    @Test
    public void changeRecordsOpenOnTheFirstPage() throws Exception {
        Backend backend = Host.backend();
        backend.put("app/eventDeployRecord/getRecord", "{\"records\":[{\"deviceTypeName\":\"烟雾探测器\",\"eventCause\":\"低电量\",\"oldDeployType\":\"fault\",\"newDeployType\":\"alarm\","
                + "\"operator\":\"王伟\",\"createTime\":\"2024-05-01 10:00:00\"}]}");
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        Activity posting = Host.open(EventPostingActivity.class, extras);
        Host.click(posting, R.id.right_btn_first);
        Activity records = Host.next(posting);
        Host.run(300);
        JsonObject asked = backend.last("getRecord").json();
        assertEquals(1, asked.get("pageNo").getAsInt());
        assertEquals("p1", asked.get("projectId").getAsString());
        assertTrue(Host.texts(records).contains("低电量"));
    }

    /** Opens the picker behind row, ticks its select-all box (labelled all) and confirms. */
    private static void choseAll(Activity a, int row, String all) {
        Host.click(a, row);
        Dialog d = Host.dialog();
        assertTrue(Host.texts(d).contains(all));
        ((CheckBox) d.findViewById(R.id.ck_all)).setChecked(true);
        d.findViewById(R.id.tv_ok).performClick();
        Host.run(300);
    }
}
