/*
 * Robolectric tests for the hidden-danger flows: reporting from Home through the camera, the
 * monitoring list and going to the scene, managing orders and marking them invalid, feedback, the
 * link from an alarm's feedback, retries after failed uploads or requests, and dynamics without a
 * title. EventHost.start signs in with the given permission flags and returns the Backend on which
 * each test registers replies per endpoint. The tests then read request bodies back with
 * backend.last(...).json(). RISK and INFO are unfinished JSON objects that each test completes
 * with its own state field.
 */
package com.valdario.firewall.activity.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.fault.EventHost;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RiskJobsTest {
    /**
     * Both prefixes end with a comma and no closing brace, so callers append something like
     * "\"state\":\"未处理\"}" to finish the object.
     */
    static final String RISK = "{\"id\":\"r1\",\"reportTime\":\"2024-03-01 08:30:00\",\"riskReason\":\"消防通道堵塞\",\"addressName\":\"滨江广场\",\"placeName\":\"北门\",";
    static final String INFO = "{\"riskType\":\"消防通道堵塞\",\"createAt\":\"2024-03-01 08:30:00\",\"createBy\":\"王伟\",\"areaName\":\"杭州市\","
            + "\"areaAddress\":\"滨江广场\",\"address\":\"北门\",\"content\":\"杂物堆放\",\"images\":[],";

    /**
     * The riskId r1 extra is shared by the details and feedback screens, matching the id in RISK.
     */
    static Bundle risk() {
        Bundle extras = new Bundle();
        extras.putString("riskId", "r1");
        return extras;
    }

    /**
     * Shared setup for the report tests. Home's start-up replies come from HomeJobsTest.START, the
     * report sends to api/v1/risk, and code 1 with message "ok" is the reply those tests treat as
     * success.
     */
    static Backend reporting() {
        Backend backend = EventHost.start("hasRiskUploadPermission");
        backend.load(HomeJobsTest.START);
        backend.put("api/v3/getRiskType", "[\"消防通道堵塞\",\"其他\"]");
        backend.put("pc/api/v4/getProjectAddress", "{\"key\":\"330100\",\"parentId\":\"330000\",\"title\":\"杭州市\",\"level\":2,\"children\":[]}");
        // The upload answers with one URL, and the report must send that URL in images rather than
        // the local photo.
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/r.jpg\"]");
        backend.putError("api/v1/risk", 1, "ok");
        return backend;
    }

    /** 隐患上报 on Home takes photos, then opens the report screen. */
    static HiddenDangerFBActivity report() throws Exception {
        // location already allowed, so Home asks for nothing that would hold the fragments' result queue
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Home is opened with location already granted, so 隐患上报 goes straight to the camera,
        // limited to 8 photos.
        HomeActivity home = Host.open(HomeActivity.class, null);
        Host.click(home, R.id.ll_risk_report);
        Intent camera = Host.nextScreen(home);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(8, camera.getIntExtra("takeLimitCounts", 0));
        Host.run(800);
        // The camera's result is delivered by hand through the shadow, then the screen Home starts
        // next is opened as the report form.
        Shadows.shadowOf(home).receiveResult(camera, Activity.RESULT_OK, Host.photo());
        HiddenDangerFBActivity a = (HiddenDangerFBActivity) Host.start(Host.nextScreen(home));
        Host.run(300);
        return a;
    }

    /** 隐患上报 on the Monitoring tab takes photos, then the report checks type, area and address and is sent. */
    @Test
    public void reportHiddenDanger() throws Exception {
        Backend backend = reporting();
        HiddenDangerFBActivity a = report();
        Host.click(a, R.id.submit);
        // The report checks run in order: type, then area, then details.
        assertEquals("请选择隐患类型", Host.toast());
        Host.click(a, R.id.type_ll);
        // Confirming the type dialog without picking keeps the first type from getRiskType,
        // 消防通道堵塞.
        Host.dialog().findViewById(R.id.sure).performClick();
        assertEquals("消防通道堵塞", Host.text(a, R.id.type));
        Host.click(a, R.id.submit);
        assertEquals("请选择所在具体区域", Host.toast());
        Host.click(a, R.id.area_ll);
        Dialog sheet = Host.dialog();
        // Ticks the first area row; its key 330100 from getProjectAddress becomes areaId.
        Host.list(sheet.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.iv_cb).performClick();
        sheet.findViewById(R.id.tv_right).performClick();
        assertEquals("杭州市", Host.text(a, R.id.area));
        Host.click(a, R.id.submit);
        assertEquals("请填写详细信息", Host.toast());
        Host.type(a, R.id.address, "北门通道");
        Host.type(a, R.id.feadback_content, "杂物堆放");
        Host.click(a, R.id.submit);
        JsonObject body = backend.last("api/v1/risk").json();
        assertEquals("消防通道堵塞", body.get("riskType").getAsString());
        assertEquals("330100", body.get("areaId").getAsString());
        assertEquals("北门通道", body.get("address").getAsString());
        assertEquals("[\"http://files/r.jpg\"]", body.get("images").toString());
        assertEquals("隐患上报成功", Host.toast());
        assertTrue(a.isFinishing());
    }

    /** For a single-area account: the area row shows its one area and the report goes under its id. */
    @Test
    public void reportHiddenDangerInTheSingleArea() throws Exception {
        Backend backend = reporting();
        // With isSingleArea answering an area, the area row fills itself and the report goes under
        // 330108 without the area sheet ever being opened.
        backend.put("api/v3/isSingleArea", "{\"name\":\"滨江区\",\"id\":\"330108\"}");
        HiddenDangerFBActivity a = report();
        Host.click(a, R.id.type_ll);
        Host.dialog().findViewById(R.id.sure).performClick();
        assertEquals("滨江区", Host.text(a, R.id.area));
        Host.type(a, R.id.address, "北门通道");
        Host.click(a, R.id.submit);
        assertEquals("330108", backend.last("api/v1/risk").json().get("areaId").getAsString());
        assertEquals("隐患上报成功", Host.toast());
    }

    /** The Monitoring hidden-danger list goes to the scene; the details reload and then offer feedback. */
    @Test
    public void workHiddenDangerOrders() {
        Backend backend = EventHost.start("hasHiddenLookPermission", "hasHiddenGoPermission", "hasHiddenOrderHandlingPermission");
        backend.put("api/v3/hiddenDangerList/page", "{\"records\":[" + RISK + "\"state\":\"未处理\"}]}");
        backend.put("api/v3/riskToScene", "{}");
        MonitoringHiddenDangerActivity a = Host.open(MonitoringHiddenDangerActivity.class, null);
        assertTrue(Host.texts(a).contains("消防通道堵塞"));
        // The monitoring list asks for eventType "1".
        assertEquals("1", backend.last("hiddenDangerList").json().get("eventType").getAsString());
        RecyclerView rv = Host.list(a.findViewById(R.id.rv));
        // The list reply is switched to 处理中 before going to the scene, so the reload that follows
        // shows the 现场反馈 button. The list is looked up again afterwards.
        backend.put("api/v3/hiddenDangerList/page", "{\"records\":[" + RISK + "\"state\":\"处理中\"}]}");
        rv.getChildAt(0).findViewById(R.id.right_btn).performClick();
        Host.run(300);
        assertEquals("r1", backend.last("riskToScene").json().get("riskId").getAsString());
        rv = Host.list(a.findViewById(R.id.rv));
        assertEquals("现场反馈", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.right_btn)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent details = Host.started(a);
        assertEquals(HiddenDangerDetailsActivity.class.getName(), details.getComponent().getClassName());

        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"未处理\"}");
        backend.put("api/v3/getRiskDynamic", "[]");
        HiddenDangerDetailsActivity d = Host.open(HiddenDangerDetailsActivity.class, risk());
        assertEquals("杂物堆放", Host.text(d, R.id.content));
        // On an unhandled order the bottom button reads 前往现场 and no 操作 text is shown.
        assertEquals("前往现场", Host.text(d, R.id.bottom_process_opt));
        assertTrue(Host.texts(d).toString(), !Host.texts(d).contains("操作"));
        // The details reply is switched to 处理中 before the click, so the reload after going to the
        // scene turns the button into 现场反馈, and the next click opens the feedback screen.
        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"处理中\"}");
        Host.click(d, R.id.bottom_process_opt);
        assertEquals("现场反馈", Host.text(d, R.id.bottom_process_opt));
        Host.run(800);
        Host.click(d, R.id.bottom_process_opt);
        assertEquals(RiskFBActivity.class.getName(), Host.started(d).getComponent().getClassName());
    }

    /** 隐患管理 lists the orders; 更多 leads to invalid ones; a handled order can be marked invalid. */
    @Test
    public void manageHiddenDangersAndMarkInvalid() {
        Backend backend = EventHost.start("hasHiddenInvalidPermission");
        backend.put("api/v3/hiddenDangerList/page", "{\"records\":[" + RISK + "\"state\":\"已处理\"}]}");
        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"已处理\",\"riskTestStatus\":0}");
        // Two dynamics; the second one's content is expected as "现场情况描述：已清理", with none of the
        // EventHost.PARTS texts on the screen.
        backend.put("api/v3/getRiskDynamic", "[{\"title\":\"0\",\"iconFlag\":\"1\",\"createAt\":\"2024-03-01 08:30:00\",\"content\":\"王伟上报隐患\",\"operator\":{\"realname\":\"王伟\"}},"
                + "{\"title\":\"2\",\"iconFlag\":\"2\",\"createAt\":\"2024-03-01 09:30:00\",\"content\":\"已清理\",\"operator\":{\"realname\":\"李娜\"},\"images\":[\"http://files/fb.jpg\"]}]");
        backend.put("pc/api/v4/updateRiskLogTestStatus", "{}");
        MineHiddenTroubleActivity m = Host.open(MineHiddenTroubleActivity.class, null);
        assertTrue(Host.texts(m).contains("滨江广场"));
        Host.click(m, R.id.right_btn_first);
        // In the list the 更多 option opens the invalid-orders screen; on the details screen the
        // same option id opens a confirm dialog instead.
        Host.dialog().findViewById(R.id.tv_turn_to_event_state).performClick();
        assertEquals(RiskInvalidEventActivity.class.getName(), Host.started(m).getComponent().getClassName());

        HiddenDangerDetailsActivity d = Host.open(HiddenDangerDetailsActivity.class, risk());
        Host.list(d.findViewById(R.id.dynamic_rv));
        assertTrue(Host.texts(d).toString(), Host.texts(d).contains("现场情况描述：已清理") && java.util.Collections.disjoint(Host.texts(d), EventHost.PARTS));
        Host.click(d, R.id.right_btn_first);
        Host.dialog().findViewById(R.id.tv_turn_to_event_state).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        JsonObject body = backend.last("updateRiskLogTestStatus").json();
        // Marking invalid sends the id inside an array together with testType 1.
        assertEquals("[\"r1\"]", body.get("riskLogId").toString());
        assertEquals(1, body.get("testType").getAsInt());
        assertEquals("操作成功", Host.toast());
    }

    /** Hidden-danger feedback needs a state and a photo, then uploads and sends hiddenDangerFeedback. */
    @Test
    public void giveHiddenDangerFeedback() throws Exception {
        Backend backend = EventHost.start();
        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"处理中\"}");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/fb.jpg\"]");
        backend.put("api/v3/hiddenDangerFeedback", "{}");
        RiskFBActivity a = Host.open(RiskFBActivity.class, risk());
        assertEquals("消防通道堵塞", Host.text(a, R.id.type));
        // After one tap on the first status tag the state still counts as unchosen; the second tap
        // on the same tag passes the state check and leaves only the photo check.
        EventHost.tap(a, R.id.risk_status_tfl, 0);
        Host.click(a, R.id.submit);
        assertEquals("请选择隐患情况", Host.toast());
        EventHost.tap(a, R.id.risk_status_tfl, 0);
        Host.click(a, R.id.submit);
        assertEquals("请上传现场照片或视频", Host.toast());
        EventHost.photo(a, R.id.rv);
        Host.type(a, R.id.feadback_content, "已清理");
        Host.click(a, R.id.submit);
        JsonObject body = backend.last("hiddenDangerFeedback").json();
        assertEquals("r1", body.get("riskId").getAsString());
        assertEquals("已清理", body.get("content").getAsString());
        // userId u1 is the signed-in user from EventHost.start; images hold the uploaded URL.
        assertEquals("u1", body.get("userId").getAsString());
        assertEquals("[\"http://files/fb.jpg\"]", body.get("images").toString());
        assertEquals("隐患反馈成功", Host.toast());
        // A successful feedback sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    }

    /** An alarm's feedback that raised a hidden danger opens the order summary, which leads to its details. */
    @Test
    public void hiddenOrderFromAnAlarmFeedback() {
        Backend backend = EventHost.start("hasHiddenLookPermission");
        backend.put("app/api/v4/eventDetails", "{\"deviceTypeName\":\"烟感\",\"alarmReason\":\"烟雾浓度高\",\"placeName\":\"北门\","
                + "\"processState\":\"已处理\",\"addressName\":\"滨江广场\",\"parentAddressName\":\"\",\"feedbackType\":\"\",\"createAt\":\"2024-03-01 08:30:00\"}");
        // The node-14 dynamic carries riskId r1 and its own alarmReason, which the order summary
        // shows instead of the event's 烟雾浓度高.
        backend.put("app/api/v4/eventDynamics", "[{\"node\":14,\"createAt\":\"2024-03-01 09:00:00\",\"content\":\"现场反馈\",\"operatorName\":\"王伟\","
                + "\"images\":[],\"riskId\":\"r1\",\"alarmProcessState\":\"安全隐患\",\"alarmReason\":\"线路老化\",\"disposeStatus\":1,\"replenish\":\"\",\"fireContent\":\"\",\"fireDynamicReason\":\"\"}]");
        backend.put("app/api/v4/verifyHiddenDanger", "{\"status\":1}");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        Activity a = Host.open(com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity.class, extras);
        Host.list(a.findViewById(R.id.rv_dynamic)).getChildAt(0).findViewById(R.id.ll_hidden).performClick();
        Host.run(300);
        // The verify request sends the alarm id in the query string, and status 1 leads to the
        // order summary dialog.
        assertTrue(backend.last("verifyHiddenDanger").path.endsWith("alarmId=a1"));
        Dialog order = Host.dialog();
        assertEquals("线路老化", ((android.widget.TextView) order.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("北门", ((android.widget.TextView) order.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(Host.texts(order).toString(), !Host.texts(order).contains("操作"));
        assertTrue(Host.texts(order).toString(), Host.texts(order).containsAll(java.util.Arrays.asList("关闭", "查看详情")));
        // 查看详情 opens the details for the riskId taken from the dynamic.
        order.findViewById(R.id.tv_right).performClick();
        Intent details = Host.started(a);
        assertEquals(HiddenDangerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("r1", details.getStringExtra("riskId"));
    }

    /** An upload answered with no body shows an error; feedback refused once, then sent again, carries each image once. */
    @Test
    public void giveHiddenDangerFeedbackAgainAfterAFailure() throws Exception {
        Backend backend = EventHost.start();
        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"处理中\"}");
        // The whole upload response body is null, which must end in an error toast.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        RiskFBActivity a = Host.open(RiskFBActivity.class, risk());
        EventHost.photo(a, R.id.rv);
        Host.click(a, R.id.submit);
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/fb.jpg\"]");
        backend.putError("api/v3/hiddenDangerFeedback", 500, "反馈失败");
        Host.click(a, R.id.submit);
        backend.put("api/v3/hiddenDangerFeedback", "{}");
        Host.click(a, R.id.submit);
        // After a null upload, a refused feedback and a successful resend, images still holds the
        // one URL exactly once.
        assertEquals("[\"http://files/fb.jpg\"]", backend.last("hiddenDangerFeedback").json().get("images").toString());
    }

    /** An upload answered with no body shows an error; a report refused once, then sent again, carries each image once. */
    @Test
    public void reportHiddenDangerAgainAfterAFailure() throws Exception {
        Backend backend = reporting();
        backend.put("api/v3/isSingleArea", "{\"name\":\"滨江区\",\"id\":\"330108\"}");
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        HiddenDangerFBActivity a = report();
        Host.click(a, R.id.type_ll);
        Host.dialog().findViewById(R.id.sure).performClick();
        Host.type(a, R.id.address, "北门通道");
        Host.click(a, R.id.submit);
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/r.jpg\"]");
        // The refused report shows the server's message as its toast.
        backend.putError("api/v1/risk", 500, "上报失败");
        Host.click(a, R.id.submit);
        assertEquals("上报失败", Host.toast());
        backend.putError("api/v1/risk", 1, "ok");
        Host.click(a, R.id.submit);
        // The report that finally succeeds carries the uploaded URL once, after the two failed
        // attempts.
        assertEquals("[\"http://files/r.jpg\"]", backend.last("api/v1/risk").json().get("images").toString());
    }

    /** An order's dynamics list an entry that has no title. */
    @Test
    public void showHiddenDangerDynamicWithoutTitle() {
        Backend backend = EventHost.start();
        backend.put("api/v3/getRiskBaseInfo", INFO + "\"state\":\"已处理\",\"riskTestStatus\":0}");
        // The single dynamic has no title field; its content must still be listed.
        backend.put("api/v3/getRiskDynamic", "[{\"iconFlag\":\"1\",\"createAt\":\"2024-03-01 08:30:00\",\"content\":\"王伟上报隐患\",\"operator\":{\"realname\":\"王伟\"}}]");
        HiddenDangerDetailsActivity d = Host.open(HiddenDangerDetailsActivity.class, risk());
        Host.list(d.findViewById(R.id.dynamic_rv));
        assertTrue(Host.texts(d).toString(), Host.texts(d).contains("王伟上报隐患"));
    }
}
