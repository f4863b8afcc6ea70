/*
 * Robolectric tests drive the electricity-behaviour screens end to end: the manage list with its
 * search and filter, the event detail screen and the feedback screen. Each test starts a fake
 * backend through EventHost.start with a set of permission names and stubs endpoints by path with
 * put, putError or putRaw. It then opens or navigates to activities through Host and checks
 * visible texts, toasts, started intents and the JSON body of the last request sent to a path.
 * Stubs are replaced partway through a test to change what the next call returns, so the order of
 * put calls and clicks matters.
 */
package com.valdario.firewall.activity.electro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ExceptionActivity;
import com.valdario.firewall.activity.fault.EventHost;
import com.valdario.firewall.bean.ElectroFBInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ElectroJobsTest {
    /**
     * The JSON object is left open and ends in a comma, so each caller appends its own fields and
     * closing brace, as in EVENT + "\"processState\":1}". Its deviceAddress and anomalyCount
     * values are what the address and count assertions look for.
     */
    static final String EVENT = "{\"id\":\"c1\",\"deviceId\":\"d1\",\"imei\":\"ab12\",\"deviceName\":\"充电探测器\",\"deviceTypeName\":\"充电探测器\","
            + "\"deviceTypeCode\":\"charge\",\"anomalyCause\":\"电瓶车充电\",\"anomalyCount\":2,\"deviceAddress\":\"滨江广场\",\"devicePlace\":\"车棚\","
            + "\"createTime\":\"2024-03-01 08:30:00\",\"latlon\":\"30.1,120.2\",\"parentAddressName\":\"\",";

    /** 异常管理 -> 用电行为 lists events with counts; 领取事件 needs location; search needs a keyword. */
    @Test
    public void handleElectroEvents() throws Exception {
        // Every later stub and every request check goes through the returned backend.
        Backend backend = EventHost.start("hasExceptionLookPermission", "hasExceptionEventHandlingPermission");
        backend.put("pc/api/charge/getCountByState", "{\"all\":5,\"unHandled\":1,\"handling\":2,\"handled\":2}");
        // One record with processState 1, which the list row shows with the claim label checked
        // below.
        backend.put("app/api/charge/pageList", "{\"records\":[" + EVENT + "\"processState\":1}]}");
        backend.put("app/api/charge/receive", "{}");
        ExceptionActivity home = Host.open(ExceptionActivity.class, null);
        Host.click(home, R.id.ll_electro);
        ElectroManangeActivity a = (ElectroManangeActivity) Host.next(home);
        Host.run(500);
        assertTrue(Host.texts(a).contains("用电行为"));
        assertTrue(Host.texts(a).contains("全部(5)"));
        // The counts request must carry eventType "2". The all value of 5 from the stub becomes
        // the tab label asserted just above.
        assertEquals("2", backend.last("getCountByState").json().get("eventType").getAsString());
        assertTrue(Host.texts(a).contains("充电探测器 | 电瓶车充电"));

        RecyclerView rv = Host.list(a.findViewById(R.id.rv));
        View row = rv.getChildAt(0);
        assertEquals("领取事件", ((android.widget.TextView) row.findViewById(R.id.right_btn)).getText().toString());
        // With GPS reported off, tapping claim stops at the location toast. The receive request is
        // checked only after GPS is switched on.
        EventHost.gps(false);
        row.findViewById(R.id.right_btn).performClick();
        assertEquals("未打开定位服务或App定位权限未开启", Host.toast());
        EventHost.gps(true);
        row.findViewById(R.id.right_btn).performClick();
        Host.run(300);
        // The claim request identifies the event by its id c1 under anomalyLogId.
        assertEquals("c1", backend.last("charge/receive").json().get("anomalyLogId").getAsString());

        // Tapping the row body, not its button, opens the detail screen with the event id as the
        // id extra.
        Host.list(a.findViewById(R.id.rv)).getChildAt(0).performClick();
        Intent details = Host.started(a);
        assertEquals(ElectroDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("id"));

        Host.run(800);
        Host.click(a, R.id.ll_search);
        ElectroManageSearchActivity search = (ElectroManageSearchActivity) Host.next(a);
        // An empty keyword is rejected with a toast. The typed keyword is then sent as
        // vagueSearchParam, and the stubbed record's address appears in the results.
        Host.click(search, R.id.tv_search);
        assertEquals("搜索内容为空", Host.toast());
        Host.type(search, R.id.et_search, "车棚");
        Host.click(search, R.id.tv_search);
        assertEquals("车棚", backend.last("pageList").json().get("vagueSearchParam").getAsString());
        assertTrue(Host.texts(search).contains("滨江广场"));
    }

    /** Electro details; claiming reloads the event, which the claimer may then feed back; roofing shows its video entry. */
    @Test
    public void openElectroEventClaimAndFeedBack() {
        // Only the handling permission is granted here.
        Backend backend = EventHost.start("hasExceptionEventHandlingPermission");
        backend.put("app/api/charge/getDetailInfo", EVENT + "\"processState\":1}");
        backend.put("app/api/charge/getDynamicInfo", "[]");
        backend.put("app/api/charge/receive", "{}");
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        ElectroDetailActivity a = Host.open(ElectroDetailActivity.class, extras);
        // The details request for the id extra is checked before any wait, so it must be made
        // while the screen opens.
        assertEquals("c1", backend.last("getDetailInfo").json().get("id").getAsString());
        assertEquals("用电行为详情", Host.text(a, R.id.tv_title));
        assertTrue(Host.texts(a).containsAll(Arrays.asList("用电行为详情", "场所详情")));
        // The screen must show none of these generic labels.
        assertTrue(Collections.disjoint(Host.texts(a), Arrays.asList("视频", "底部操作", "内容", "标题", "标题栏")));
        assertEquals("未处理", Host.text(a, R.id.tv_event_status));
        // The anomalyCount of 2 from EVENT is rendered as the reported-count label.
        assertEquals("上报次数:2", Host.text(a, R.id.tv_alarm_counts));
        assertEquals("领取事件", Host.text(a, R.id.tv_bottom));
        assertEquals(View.GONE, a.findViewById(R.id.rl_video).getVisibility());

        EventHost.gps(true);
        // The details stub is swapped before the click, so the reload after a claim returns
        // processState 3 with a processPersonId. After that reload the bottom button reads 反馈.
        backend.put("app/api/charge/getDetailInfo", EVENT + "\"processState\":3,\"processPersonId\":\"u1\"}");
        Host.click(a, R.id.tv_bottom);
        // A claim from the detail screen must include a latlon field.
        assertTrue(backend.last("charge/receive").json().has("latlon"));
        assertEquals("反馈", Host.text(a, R.id.tv_bottom));
        Host.run(800);
        Host.click(a, R.id.tv_bottom);
        Intent fb = Host.started(a);
        assertEquals(ElectroFBActivity.class.getName(), fb.getComponent().getClassName());
        // The feedback intent carries a serializable ElectroFBInfo whose address name matches
        // deviceAddress from the reloaded details.
        assertEquals("滨江广场", ((ElectroFBInfo) fb.getSerializableExtra("data")).getAddressName());

        // The same bundle gets isRoofing added, so the second screen opens with id c1 and the
        // roofing flag. That variant has its own title and shows the video entry that is hidden
        // above.
        extras.putBoolean("isRoofing", true);
        ElectroDetailActivity roof = Host.open(ElectroDetailActivity.class, extras);
        assertEquals("天面封堵详情", Host.text(roof, R.id.tv_title));
        assertEquals(View.VISIBLE, roof.findViewById(R.id.rl_video).getVisibility());
    }

    /**
     * Builds the extras the feedback screen reads: the event id under exceptionId, an optional
     * type, and an ElectroFBInfo whose device name and reason form the header checked as device |
     * reason. A null type sends the charge feedback, while "isAlarm" routes to alarmFeedback in a
     * later test.
     */
    static Bundle feedback(String type) {
        ElectroFBInfo info = new ElectroFBInfo();
        info.setAddressName("滨江广场");
        info.setDeviceName("充电探测器");
        info.setAlarmReason("电瓶车充电");
        info.setTime("2024-03-01 08:30:00");
        info.setAlarmCount(2);
        Bundle extras = new Bundle();
        extras.putString("exceptionId", "c1");
        extras.putString("type", type);
        extras.putSerializable("data", info);
        return extras;
    }

    /** Electro feedback checks type and media, the server may refuse (not on site), then it is sent. */
    @Test
    public void giveElectroFeedback() throws Exception {
        Backend backend = EventHost.start();
        backend.put("app/api/charge/getFeedbackTypes", "[\"电瓶车违规充电\",\"误报\"]");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/c.jpg\"]");
        // The first submission gets error code 9999, which the screen reports with the not-on-site
        // toast. The stub is replaced with a success before the retry.
        backend.putError("app/api/charge/feedback", 9999, "not on site");
        ElectroFBActivity a = Host.open(ElectroFBActivity.class, feedback(null));
        assertEquals("充电探测器 | 电瓶车充电", Host.text(a, R.id.tv_alarm_reason));
        // Exactly one location label is shown.
        assertEquals(1, Collections.frequency(Host.texts(a), "定位"));
        assertTrue(Host.texts(a).contains("提交"));
        // The type is checked before the media, and the server's answer is reached only once a
        // type is chosen and a photo is added. Each click supplies one missing input.
        Host.click(a, R.id.tv_feedback);
        assertEquals("请选择反馈类型", Host.toast());
        EventHost.tap(a, R.id.tfl_feedback_type, 0);
        Host.click(a, R.id.tv_feedback);
        assertEquals("请上传图片或者视频！", Host.toast());
        EventHost.photo(a, R.id.rv);
        Host.click(a, R.id.tv_feedback);
        assertEquals("尚未到达现场，无法进行反馈", Host.toast());
        backend.put("app/api/charge/feedback", "{}");
        Host.click(a, R.id.tv_feedback);
        JsonObject body = backend.last("charge/feedback").json();
        assertEquals("c1", body.get("anomalyLogId").getAsString());
        assertEquals("电瓶车违规充电", body.get("feedback").getAsString());
        // pictures holds the URL list returned by the upload stub, so the upload's result is what
        // the feedback sends.
        assertEquals("[\"http://files/c.jpg\"]", body.get("pictures").toString());
        assertEquals("反馈成功", Host.toast());
        assertTrue(a.isFinishing());
    }

    /** Battery-car alarm: the same screen sends alarmFeedback, and only with location on. */
    @Test
    public void batteryCarAlarmFeedbackGoesToAlarmFeedback() throws Exception {
        Backend backend = EventHost.start();
        backend.put("app/api/charge/getFeedbackTypes", "[\"电瓶车违规充电\"]");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/c.jpg\"]");
        backend.put("api/v3/alarmFeedback", "{}");
        // Type isAlarm sends the same form to api/v3/alarmFeedback. Its field names are alarmId,
        // alarmType and images in place of anomalyLogId, feedback and pictures, and it adds an
        // operation value.
        ElectroFBActivity a = Host.open(ElectroFBActivity.class, feedback("isAlarm"));
        EventHost.tap(a, R.id.tfl_feedback_type, 0);
        EventHost.photo(a, R.id.rv);
        // This path needs location: with GPS off it stops at the location toast.
        EventHost.gps(false);
        Host.click(a, R.id.tv_feedback);
        assertEquals("未打开定位服务或App定位权限未开启", Host.toast());
        EventHost.gps(true);
        Host.click(a, R.id.tv_feedback);
        JsonObject body = backend.last("alarmFeedback").json();
        assertEquals("c1", body.get("alarmId").getAsString());
        assertEquals("电瓶车违规充电", body.get("alarmType").getAsString());
        assertEquals("消音", body.get("operation").getAsString());
        assertEquals("[\"http://files/c.jpg\"]", body.get("images").toString());
        assertTrue(a.isFinishing());
    }

    /** Before the details arrive, the roofing video entry plays nothing. */
    @Test
    public void roofingVideoBeforeDetails() throws Exception {
        Backend backend = EventHost.start();
        // Details that fail to parse leave the screen with no event data, so tapping the video
        // entry must not start playback.
        backend.putRaw("app/api/charge/getDetailInfo", "not json");
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        extras.putBoolean("isRoofing", true);
        ElectroDetailActivity roof = Host.open(ElectroDetailActivity.class, extras);
        Host.click(roof, R.id.rl_video);
        // The player is read from the activity's mPlayManager field, and channel 0 must not be
        // playing.
        assertFalse(((PlayManagerProxy) Host.read(ElectroDetailActivity.class, "mPlayManager", roof)).isPlaying(0));
    }

    /** A comment whose upload came back empty can be sent again; a later text-only comment carries no pictures. */
    @Test
    public void commentOnElectroEventAfterEmptyUpload() throws Exception {
        Backend backend = EventHost.start("hasExceptionCommentPermission");
        backend.put("app/api/charge/getDetailInfo", EVENT + "\"processState\":2}");
        backend.put("app/api/charge/getDynamicInfo", "[]");
        backend.put("app/api/charge/comment", "{}");
        // An upload response of literal null stands for an empty upload result. After it, the send
        // button must be enabled again so the comment can be retried.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        ElectroDetailActivity a = Host.open(ElectroDetailActivity.class, extras);
        EventHost.gps(true);
        Host.click(a, R.id.tv_comment);
        Dialog sheet = Host.dialog();
        sheet.findViewById(R.id.iv_take_photo).performClick();
        // The camera result is delivered for the screen that the take-photo tap started, which
        // puts one photo into the comment sheet.
        Shadows.shadowOf(a).receiveResult(Host.nextScreen(a), Activity.RESULT_OK, Host.photo());
        View send = sheet.findViewById(R.id.tv_send_comment);
        send.performClick();
        Host.run(300);
        assertTrue(send.isEnabled());
        // With a working upload, the retry goes through and the comment carries the returned URL.
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/c.jpg\"]");
        send.performClick();
        Host.run(300);
        assertEquals("[\"http://files/c.jpg\"]", backend.last("charge/comment").json().get("pictures").toString());

        Host.run(800);
        Host.click(a, R.id.tv_comment);
        sheet = Host.dialog();
        ((EditText) sheet.findViewById(R.id.et_comment_content)).setText("已到现场");
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(300);
        assertEquals("[]", backend.last("charge/comment").json().get("pictures").toString());
    }

    /** Before the feedback types load, feedback asks for a type; a failed upload ends the loading. */
    @Test
    public void electroFeedbackWithoutTypesOrUpload() throws Exception {
        Backend backend = EventHost.start();
        // A failed types request leaves no type to choose, so submitting still gets the
        // choose-type toast.
        backend.putError("app/api/charge/getFeedbackTypes", 500, "busy");
        ElectroFBActivity a = Host.open(ElectroFBActivity.class, feedback(null));
        Host.click(a, R.id.tv_feedback);
        assertEquals("请选择反馈类型", Host.toast());

        backend.put("app/api/charge/getFeedbackTypes", "[\"误报\"]");
        // An upload response that cannot be parsed must still clear the loading text after submit.
        backend.putRaw("api/v0/oss/uploadFiles", "not json");
        a = Host.open(ElectroFBActivity.class, feedback(null));
        EventHost.tap(a, R.id.tfl_feedback_type, 0);
        EventHost.photo(a, R.id.rv);
        Host.click(a, R.id.tv_feedback);
        assertFalse(Host.texts(a).contains("加载中..."));
    }

    /** A brand filter that was reset stays off when the filter is confirmed again. */
    @Test
    public void resetElectroBrandFilter() {
        Backend backend = EventHost.start("hasExceptionLookPermission");
        backend.put("pc/api/charge/getCountByState", "{\"all\":0,\"unHandled\":0,\"handling\":0,\"handled\":0}");
        backend.put("app/api/charge/pageList", "{\"records\":[]}");
        // One vendor with id v1 fills the brand list in the filter dialog.
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"}]");
        ElectroManangeActivity a = Host.open(ElectroManangeActivity.class, null);
        Host.click(a, R.id.rl_filter);
        Host.list(Host.dialog().findViewById(R.id.rv_brand)).getChildAt(0).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Confirming with the first brand selected sends its id as deviceVendorId.
        assertEquals("v1", backend.last("pageList").json().get("deviceVendorId").getAsString());
        Host.click(a, R.id.rl_filter);
        // Reset, then reopen and confirm. The request must carry an empty deviceVendorId rather
        // than v1, so the reset has to reach the confirmed filter and not just the dialog.
        Host.dialog().findViewById(R.id.tv_reset).performClick();
        Host.click(a, R.id.rl_filter);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("", backend.last("pageList").json().get("deviceVendorId").getAsString());
    }
}
