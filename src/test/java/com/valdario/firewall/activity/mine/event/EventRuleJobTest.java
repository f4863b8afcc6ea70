/*
 * Tests the event notification rule screens: the rule list opened from a row of the event posting
 * screen, the editor that shows a rule's steps, the new-rule form, and the change record list.
 * Each test scripts rule, project detail and user responses, drives the screens through Host and
 * the helpers at the end, and checks the requests and the shown texts. rules opens the list for
 * one posting row, and tap and menu act on views found by their text or on the last popup.
 * choseAll ticks every entry of a picker. Only the first test calls Host.login.
 */
package com.valdario.firewall.activity.mine.event;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** Set event notification rules. */
@RunWith(RobolectricTestRunner.class)
public class EventRuleJobTest {

    @Test
    public void alarmRulesAreListedAndANewRuleNeedsAreaAndDevices() throws Exception {
        Backend backend = Host.backend();
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
        // One custom rule in area 一号楼; the list shows it as 区域：一号楼, which is the text tap looks
        // for later.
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
        // The rule list request puts projectId in a header and the event type alarm, for the alarm
        // row that was tapped, in the JSON body.
        Backend.Request asked = backend.last("getNoticeRules");
        assertEquals("p1", asked.headers.get("projectId"));
        assertEquals("alarm", asked.json().get("eventType").getAsString());
        assertTrue(Host.texts(rules).contains("区域：一号楼"));

        // a tap on the rule's text opens it; the menu of its second step deletes that step
        backend.put("app/api/v5/noticeRules/infoCustom", "{\"id\":\"r1\",\"noticeTargets\":\"punchIn\",\"areaIdList\":[\"a1\"],\"deviceTypes\":[\"smoke\"],"
                + "\"rulesDetailList\":[{\"timeUnresponsive\":\"5\",\"userIdList\":[\"u3\"]},{\"timeUnresponsive\":\"10\",\"userIdList\":[\"u3\"]}]}");
        // The detail is fetched with r1 in the query; its two steps, with waits 5 and 10, fill the
        // editor.
        tap(rules.getWindow().getDecorView(), "区域：一号楼");
        assertTrue(backend.last("infoCustom").path.contains("id=r1"));
        Activity edit = Host.next(rules);
        Host.run(300);
        // ll_two is shown because the rule has a second step.
        assertTrue(edit.findViewById(R.id.ll_two).isShown());
        Host.click(edit, R.id.iv_more_two);
        tap(menu(), "编辑");
        // The edit dialog of step two shows that step's wait, 10; it is then dismissed without a
        // change.
        assertTrue(Host.texts(Host.dialog()).contains("10"));
        Host.dialog().dismiss();
        Host.click(edit, R.id.iv_more_two);
        tap(menu(), "删除");
        // Deleting step two hides its row.
        assertFalse(edit.findViewById(R.id.ll_two).isShown());

        // Save on the new-rule form checks the area first and the devices second, each with its
        // own toast.
        Host.click(rules, R.id.btn_add);
        Activity add = Host.next(rules);
        Host.run(300);
        Host.click(add, R.id.tv_save);
        assertEquals("请选择区域！", Host.toast());
        // Selecting all areas gives both places, a1 and a2, in list order.
        choseAll(add, R.id.tv_area, "全选");
        Host.click(add, R.id.tv_save);
        assertEquals("请选择设备！", Host.toast());
        choseAll(add, R.id.tv_equipment, "全部类型");
        Host.click(add, R.id.tv_save);

        // Only areas and devices were set on the form. The rule still carries noticeTargets
        // punchIn and a first step with wait 5 and u3, the one user listUsers returns.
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
        // One record; its eventCause is the text the list is checked to show.
        backend.put("app/eventDeployRecord/getRecord", "{\"records\":[{\"deviceTypeName\":\"烟雾探测器\",\"eventCause\":\"低电量\",\"oldDeployType\":\"fault\",\"newDeployType\":\"alarm\","
                + "\"operator\":\"王伟\",\"createTime\":\"2024-05-01 10:00:00\"}]}");
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        Activity posting = Host.open(EventPostingActivity.class, extras);
        // right_btn_first on the posting screen opens the change records.
        Host.click(posting, R.id.right_btn_first);
        Activity records = Host.next(posting);
        Host.run(300);
        JsonObject asked = backend.last("getRecord").json();
        // The first load asks for page 1 of p1's records.
        assertEquals(1, asked.get("pageNo").getAsInt());
        assertEquals("p1", asked.get("projectId").getAsString());
        assertTrue(Host.texts(records).contains("低电量"));
    }

    @Test
    public void aFireRuleStepTakesTheFireStateTappedByItsWord() throws Exception {
        Backend backend = Host.backend();
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"NO\",\"customList\":[{\"id\":\"r2\",\"areaName\":\"一号楼\",\"enable\":\"ON\"}]}");
        // Fire-feedback steps hold a feedbackTypes state instead of a wait; step two holds the
        // second state.
        backend.put("app/api/v5/noticeRules/infoCustom", "{\"id\":\"r2\",\"noticeTargets\":\"punchIn\",\"areaIdList\":[\"a1\"],"
                + "\"rulesDetailList\":[{\"feedbackTypes\":\"已灭火\",\"userIdList\":[\"u3\"]},{\"feedbackTypes\":\"正在控制初期\",\"userIdList\":[\"u3\"]}]}");
        backend.put("api/v3/getProjectDetailInfo", "{\"places\":[{\"id\":\"a1\",\"name\":\"一号楼\"}]}");
        backend.put("app/api/v5/noticeRules/listUsers", "[{\"roleName\":\"管理员\",\"userList\":[{\"id\":\"u3\",\"realName\":\"赵六\",\"roleName\":\"管理员\"}]}]");
        Activity rules = rules(R.id.rl_feedback_fire_event);
        tap(rules.getWindow().getDecorView(), "区域：一号楼");
        Activity edit = Host.next(rules);
        Host.run(300);
        // A feedback step reads as the quoted state followed by the notified role name.
        assertEquals("反馈为“正在控制初期”，立即通知“管理员”", Host.text(edit, R.id.tv_rule_two));
        Host.click(edit, R.id.iv_more_two);
        tap(menu(), "编辑");
        Dialog d = Host.dialog();
        // The picker offers three states, including 熊熊大火, which no step of r2 uses.
        assertTrue(Host.texts(d).toString(), Host.texts(d).containsAll(asList("已灭火", "正在控制初期", "熊熊大火")));
        // Choosing it and confirming with tv_ok rewrites step two's text with the new state.
        tap(d.getWindow().getDecorView(), "熊熊大火");
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("反馈为“熊熊大火”，立即通知“管理员”", Host.text(edit, R.id.tv_rule_two));
    }

    @Test
    public void aRuleKeepsItsAreasWhenTheAreaPickerIsCancelled() throws Exception {
        Backend backend = Host.backend();
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"YES\",\"customList\":[{\"id\":\"r1\",\"areaName\":\"一号楼\",\"enable\":\"ON\"}]}");
        backend.put("app/api/v5/noticeRules/infoCustom", "{\"id\":\"r1\",\"noticeTargets\":\"punchIn\",\"areaIdList\":[\"a1\"],\"deviceTypes\":[\"smoke\"],"
                + "\"rulesDetailList\":[{\"timeUnresponsive\":\"5\",\"userIdList\":[\"u3\"]}]}");
        backend.put("api/v3/getProjectDetailInfo", "{\"projectInfo\":{\"deviceVOS\":[{\"deviceType\":\"smoke\",\"name\":\"烟雾探测器\"}]},"
                + "\"places\":[{\"id\":\"a1\",\"name\":\"一号楼\"},{\"id\":\"a2\",\"name\":\"二号楼\"}]}");
        backend.put("app/api/v5/noticeRules/listUsers", "[{\"roleName\":\"管理员\",\"userList\":[{\"id\":\"u3\",\"realName\":\"赵六\",\"roleName\":\"管理员\"}]}]");
        backend.put("app/api/v5/noticeRules/updateCustom", "null");
        Activity rules = rules(R.id.rl_alarm_event);
        tap(rules.getWindow().getDecorView(), "区域：一号楼");
        Activity edit = Host.next(rules);
        Host.run(300);

        // Cancelling the area picker leaves the loaded areas as they were.
        Host.click(edit, R.id.tv_area);
        Host.dialog().findViewById(R.id.tv_cancel).performClick();
        // Save on an existing rule asks for confirmation first; the update then sends the original
        // area list, a1 alone.
        Host.click(edit, R.id.tv_save);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("[\"a1\"]", backend.last("updateCustom").json().get("areaIdList").toString());
        assertEquals("编辑成功！", Host.toast());
    }

    @Test
    public void theFirstRuleIsListedWhenTheEditorReturnsItsId() throws Exception {
        Backend backend = Host.backend();
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"YES\",\"customList\":[]}");
        // The list starts empty. btn_add's intent is taken with Host.started so that a result can
        // be fed back by hand.
        Activity rules = rules(R.id.rl_alarm_event);
        Host.click(rules, R.id.btn_add);
        Intent add = Host.started(rules);

        // The list response is replaced before the result arrives, so the reload it triggers reads
        // r9.
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"YES\",\"customList\":[{\"id\":\"r9\",\"areaName\":\"二号楼\",\"enable\":\"ON\"}]}");
        // An OK result carrying id r9 makes the list reload and show the new rule.
        Shadows.shadowOf(rules).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("id", "r9"));
        Host.run(300);
        assertTrue(Host.texts(rules).contains("区域：二号楼"));
    }

    @Test
    public void anExceptionRuleInAProjectWithoutPlacesSaysSoOnTheAreaField() throws Exception {
        Backend backend = Host.backend();
        backend.put("app/api/v5/noticeRules/getNoticeRules", "{\"useDefault\":\"YES\",\"customList\":[]}");
        // An empty detail response leaves the project with no places.
        backend.put("api/v3/getProjectDetailInfo", "{}");
        Activity rules = rules(R.id.rl_exception_event);
        Host.click(rules, R.id.btn_add);
        Activity add = Host.next(rules);
        Host.run(300);

        // With no places, tapping the area field shows a toast saying no area data was loaded.
        Host.click(add, R.id.tv_area);
        assertEquals("没有获取到区域数据！", Host.toast());
    }

    /** Opens project p1's event posting screen, taps row there and gives the rule list it opens. */
    private static Activity rules(int row) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        Activity posting = Host.open(EventPostingActivity.class, extras);
        Host.click(posting, row);
        Activity rules = Host.next(posting);
        Host.run(300);
        return rules;
    }

    /** The content of the menu shown last. */
    private static View menu() {
        // Reads the last popup shown in the application; callers open a step menu just before, so
        // this is that menu.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the one view in root that shows word, as a finger does: the nearest tappable view holding it takes the tap. */
    private static void tap(View root, String word) {
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any TextView whose text contains word, ignoring case, so
        // the size check ensures the word picks out exactly one view.
        root.findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, shown.size());
        View v = shown.get(0);
        // Walks up from the text to its first clickable ancestor; the loop stops at the top of the
        // tree, where the parent is no longer a View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // performClick returns false when the view reached has no click listener, and that fails
        // the test with the word named.
        assertTrue(word + " takes no tap", v.performClick());
        Host.run(300);
    }

    /** Opens the picker behind row, ticks its select-all box (labelled all) and confirms. */
    private static void choseAll(Activity a, int row, String all) {
        Host.click(a, row);
        Dialog d = Host.dialog();
        // The select-all label is checked before ticking, so a picker with the wrong options fails
        // here.
        assertTrue(Host.texts(d).contains(all));
        ((CheckBox) d.findViewById(R.id.ck_all)).setChecked(true);
        // Ticking ck_all and confirming with tv_ok selects every entry the picker lists.
        d.findViewById(R.id.tv_ok).performClick();
        Host.run(300);
    }
}
