/*
 * Drives the event screens of the exception package under Robolectric against a stubbed Backend.
 * Each test signs in through EventHost.start with the permissions it needs, stubs the API paths
 * the screen calls, and opens an activity through Host. It then taps, types and reads toasts,
 * texts and the JSON body of the newest request to a path. Several tests re-stub a path between
 * two taps to switch its answer from a refusal or broken body to success. They then check that the
 * retry carries the same page, photo or brand once. EventHost.start leaves GPS off, so flows that
 * need a location switch it on with EventHost.gps(true).
 */
package com.valdario.firewall.activity.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.fault.EventHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework in the JVM, so activities, dialogs and the main
 * looper are driven here through Host and Robolectric shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionJobsTest {
    /**
     * Event JSON left open on purpose: it ends with a comma and no closing brace, so each caller
     * appends processState, any further fields and the brace. For example, EVENT +
     * "processState":1} gives an unhandled event e1 with anomalyCount 3.
     */
    static final String EVENT = "{\"id\":\"e1\",\"deviceId\":\"d1\",\"deviceTypeName\":\"人体感应\",\"anomalyCause\":\"有人\",\"anomalyCount\":3,"
            + "\"deviceAddress\":\"滨江广场\",\"devicePlace\":\"3楼机房\",\"addressName\":\"滨江广场\",\"createTime\":\"2024-03-01 08:30:00\","
            + "\"latlon\":\"30.1,120.2\",\"parentAddressName\":\"\",";

    /**
     * Extras naming event e1, the same id EVENT carries, so the detail and feedback screens load
     * and send for that event.
     */
    static Bundle id() {
        Bundle extras = new Bundle();
        extras.putString("exceptionId", "e1");
        return extras;
    }

    /** 异常管理 -> 有人事件 lists the unhandled events; a row opens details, its button feedback; search needs a keyword. */
    @Test
    public void handlePersonPresentEvents() throws Exception {
        // Look and handling permissions; EventHost.start also turns GPS off.
        Backend backend = EventHost.start("hasExceptionLookPermission", "hasExceptionEventHandlingPermission");
        // One unhandled record (processState 1) answers every anomalyPage call, whichever tab
        // asks.
        backend.put("app/api/v4/anomalyPage", "{\"records\":[" + EVENT + "\"processState\":1}]}");
        ExceptionActivity home = Host.open(ExceptionActivity.class, null);
        Host.click(home, R.id.ll_some_events);
        // Host.next hands back the activity the tile tap started.
        ExceptionManageActivity a = (ExceptionManageActivity) Host.next(home);
        Host.run(500);
        // The row joins label and value: anomalyCount 3 becomes 次数 | 3次, and type plus cause
        // become 人体感应 | 有人.
        assertTrue(Host.texts(a).contains("次数 | 3次"));
        assertTrue(Host.texts(a).contains("人体感应 | 有人"));
        boolean unhandled = false;
        for (Backend.Request r : backend.requests()) {
            // Tabs load in no set order, so every recorded request is scanned.
            // JsonElement.toString keeps a string's quotes, so only a queryType sent as the JSON
            // string "1" matches, not the number 1. A missing key gives String.valueOf(null), the
            // text null, and so no match.
            unhandled |= r.path.contains("anomalyPage") && "\"1\"".equals(String.valueOf(r.json().get("queryType")));
        }
        assertTrue(unhandled);

        RecyclerView rv = Host.list(a.findViewById(R.id.rv));
        // Tapping a row body must start the details screen with that row's id as exceptionId.
        rv.getChildAt(0).performClick();
        Intent details = Host.started(a);
        assertEquals(ExceptionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("e1", details.getStringExtra("exceptionId"));
        Host.run(800);
        // The row's right button, not its body, must open the feedback screen.
        rv.getChildAt(0).findViewById(R.id.right_btn).performClick();
        assertEquals(ExceptionFBActivity.class.getName(), Host.started(a).getComponent().getClassName());

        Host.run(800);
        Host.click(a, R.id.ll_search);
        ExceptionManageSearchActivity search = (ExceptionManageSearchActivity) Host.next(a);
        Host.click(search, R.id.tv_search);
        // No keyword typed yet, so the search only shows a toast.
        assertEquals("搜索内容为空", Host.toast());
        Host.type(search, R.id.et_search, "机房");
        Host.click(search, R.id.tv_search);
        // The typed keyword goes out as vagueSearchParam of the newest anomalyPage request.
        assertEquals("机房", backend.last("anomalyPage").json().get("vagueSearchParam").getAsString());
        // The stub still answers with the single record, so its row shows in the search list too.
        assertTrue(Host.texts(search).contains("人体感应 | 有人"));
    }

    /** A brand confirmed on 全部 is still the one sent after another tab loaded a shorter brand list. */
    @Test
    public void aTabsBrandOutlivesAnotherTabsBrandList() throws Exception {
        Backend backend = EventHost.start();
        // put returns the Backend, so stubs chain: two device types, and two brands, v1 and v2.
        backend.put("app/api/v4/anomalyPage", "{\"records\":[]}")
                .put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"body\"},"
                        + "{\"deviceTypeId\":\"dt2\",\"deviceTypeCode\":\"smoke\"}]}")
                .put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        ExceptionManageActivity a = Host.open(ExceptionManageActivity.class, null);
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp);
        Host.click(a, R.id.rl_filter);
        // The filter is a dialog; its decor view gives access to the lists inside it.
        android.view.View filter = Host.dialog().getWindow().getDecorView();
        // Picks type dt1; the run lets its brand list load before the brand view is opened.
        Host.list(filter.findViewById(R.id.rv_device_type)).getChildAt(0).performClick();
        Host.run(300);
        filter.findViewById(R.id.tv_model_type).performClick();
        // Index 1 of the two-entry brand list is v2.
        Host.list(filter.findViewById(R.id.rv_brand)).getChildAt(1).performClick();
        filter.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Confirming on the 全部 tab sends the chosen brand id.
        assertEquals("v2", backend.last("anomalyPage").json().get("deviceVendorId").getAsString());

        // Tab 1 now gets a one-entry brand list, where index 1 does not exist.
        vp.setCurrentItem(1);
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v3\",\"name\":\"萤石\"}]");
        Host.click(a, R.id.rl_filter);
        filter = Host.dialog().getWindow().getDecorView();
        // Tab 1 picks the second type and confirms with the brand list it loaded.
        Host.list(filter.findViewById(R.id.rv_device_type)).getChildAt(1).performClick();
        Host.run(300);
        filter.findViewById(R.id.tv_sure).performClick();
        Host.run(300);

        // back on 全部, OK is tapped before the brands of its type have loaded again
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        vp.setCurrentItem(0);
        a.findViewById(R.id.rl_filter).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The brand sent from tab 0 must still be v2, the one confirmed there earlier.
        assertEquals("v2", backend.last("anomalyPage").json().get("deviceVendorId").getAsString());
    }

    /** A handled event's details; a comment must have content, may carry photos (previewed) and goes out with the location. */
    @Test
    public void openPersonPresentEventAndComment() throws Exception {
        // Comment permission only; the event is already handled.
        Backend backend = EventHost.start("hasExceptionCommentPermission");
        // EVENT completed with processState 2, a feedback type and a processing time.
        backend.put("app/api/v4/getAnomalyLogMsg", EVENT + "\"processState\":2,\"feedback\":\"误报\",\"processAt\":\"2024-03-01 09:00:00\"}");
        // Three timeline nodes: 0 a detection message, 1 a feedback with one picture, 2 a name in
        // msg and a text in content.
        backend.put("app/api/v4/getAnomalyDynamic", "[{\"node\":0,\"createTime\":\"2024-03-01 08:30:00\",\"msg\":\"检测到有人\"},{\"node\":1,\"createTime\":\"2024-03-01 09:00:00\","
                + "\"msg\":\"王伟反馈：误报\",\"realname\":\"王伟\",\"pictures\":[\"http://files/e.jpg\"]},{\"node\":2,\"createTime\":\"2024-03-01 09:10:00\",\"msg\":\"李娜\",\"content\":\"已确认\"}]");
        backend.put("app/api/v4/feedbackAnomalyEventAndComment", "{}");
        ExceptionDetailsActivity a = Host.open(ExceptionDetailsActivity.class, id());
        // Opened with id(), so the details request carries id e1.
        assertEquals("e1", backend.last("getAnomalyLogMsg").json().get("id").getAsString());
        assertTrue(Host.texts(a).containsAll(Arrays.asList("有人事件详情", "场所详情")));
        // Placeholder words from the layout must not remain on the screen.
        assertTrue(Collections.disjoint(Host.texts(a), Arrays.asList("视频", "底部操作", "内容", "标题", "标题栏")));
        assertEquals("已处理", Host.text(a, R.id.tv_event_status));
        assertEquals("误报", Host.text(a, R.id.tv_fb_type));
        // anomalyCount 3 is shown as 累计次数 3; type and cause are joined here by a space, unlike the
        // list row's " | ".
        assertEquals("累计次数 3", Host.text(a, R.id.tv_alarm_counts));
        assertEquals("人体感应 有人", Host.text(a, R.id.tv_alarm_reason));

        Host.click(a, R.id.ll_add_comment);
        android.app.Dialog sheet = Host.dialog();
        sheet.findViewById(R.id.tv_send_comment).performClick();
        // Sending an empty comment only shows a toast.
        assertEquals("请输入发送的内容", Host.toast());
        sheet.findViewById(R.id.iv_take_photo).performClick();
        // The camera button starts an activity; its intent is kept so it can be answered below.
        Intent camera = Host.started(a);
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        // A temp .jpg gives the result a path that exists on disk.
        java.io.File photo = java.io.File.createTempFile("comment", ".jpg");
        paths.add(photo.getPath());
        // The result hands back the path list under mediaPath, which the sheet shows as one
        // picture cell.
        org.robolectric.Shadows.shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("mediaPath", paths));
        Host.list(sheet.findViewById(R.id.rv_comment_pic)).getChildAt(0).performClick();
        Intent preview = Host.started(a);
        // The preview gets the local paths as urls, before any upload.
        assertEquals(paths, preview.getStringArrayListExtra("urls"));

        // GPS is enabled but no fix is given in this test, so the sent latlon is expected as
        // 0.0,0.0.
        EventHost.gps(true);
        // The upload answers with one URL, which the comment must carry instead of the local path.
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/comment.jpg\"]");
        ((android.widget.EditText) sheet.findViewById(R.id.et_comment_content)).setText("已到现场查看");
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(300);
        // The comment goes to the same endpoint as feedback, keyed by anomalyLogId, with the typed
        // text as feedback.
        JsonObject body = backend.last("feedbackAnomalyEventAndComment").json();
        assertEquals("e1", body.get("anomalyLogId").getAsString());
        assertEquals("已到现场查看", body.get("feedback").getAsString());
        assertEquals("[\"http://files/comment.jpg\"]", body.get("pictures").toString());
        assertEquals("0.0,0.0", body.get("latlon").getAsString());
        assertEquals("评价成功", Host.toast());
        // the timeline's rows: the part words they carried are gone
        Host.list(a.findViewById(R.id.rv_dynamic));
        // Passing Host.texts as the message shows the screen's texts on failure; node 2 shows its
        // name and content joined by ": ".
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("李娜: 已确认") && Collections.disjoint(Host.texts(a), Arrays.asList("动态", "图片", "反馈")));
    }

    /** Feedback needs a type; the server's 9999 says the user is not on site; then it goes through. */
    @Test
    public void giveFeedbackOnPersonPresentEvent() throws Exception {
        Backend backend = EventHost.start();
        // Two feedback types, o1 and o2, in sort order.
        backend.put("app/api/v4/getAnomalyList", "[{\"id\":\"o1\",\"content\":\"误报\",\"sort\":1},{\"id\":\"o2\",\"content\":\"人员巡检\",\"sort\":2}]");
        // Submissions are refused with code 9999 until this stub is replaced.
        backend.putError("app/api/v4/feedbackAnomalyEventAndComment", 9999, "not on site");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/p.jpg\"]");
        ExceptionFBActivity a = Host.open(ExceptionFBActivity.class, id());
        assertTrue(Host.texts(a).contains("提交"));
        Host.click(a, R.id.tv_feedback);
        // Submitting before a type is chosen only shows a toast.
        assertEquals("请选择反馈类型", Host.toast());
        // Index 1 of the tag layout is 人员巡检 (o2); EventHost.tap runs 300 ms after the tap.
        EventHost.tap(a, R.id.tfl_feedback_type, 1);
        EventHost.photo(a, R.id.rv);
        Host.type(a, R.id.feadback_content, "保安巡查");
        Host.click(a, R.id.tv_feedback);
        // Code 9999 appears as a not-on-site toast, and the screen stays open.
        assertEquals("尚未到达现场，无法进行反馈", Host.toast());
        // Re-stubbed to succeed, so the next tap goes through.
        backend.put("app/api/v4/feedbackAnomalyEventAndComment", "{}");
        Host.click(a, R.id.tv_feedback);
        JsonObject body = backend.last("feedbackAnomalyEventAndComment").json();
        assertEquals("e1", body.get("anomalyLogId").getAsString());
        // feedback carries the chosen type's content, and content carries the typed text.
        assertEquals("人员巡检", body.get("feedback").getAsString());
        assertEquals("保安巡查", body.get("content").getAsString());
        // GPS is off since EventHost.start, so presentAddress carries this fixed text.
        assertEquals("反馈时未开启定位", body.get("presentAddress").getAsString());
        assertTrue(body.get("pictures").toString().contains("http://files/p.jpg"));
        // On success the screen sets RESULT_OK and finishes.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** Settings -> feedback types (drag saves the order, delete keeps one), new type, new-event rule. */
    @Test
    public void configurePersonPresentEvents() throws Exception {
        Backend backend = EventHost.start("hasExceptionMannedEventConfigurationPermission");
        backend.put("app/api/v4/getAnomalyList", "[{\"id\":\"o1\",\"content\":\"误报\",\"sort\":1},{\"id\":\"o2\",\"content\":\"人员巡检\",\"sort\":2}]");
        backend.put("app/api/v4/updateBatchAnomalyOrder", "{}");
        // The current rule arrives as a bare JSON string.
        backend.put("app/api/v4/getRuleByProjectId", "\"1小时\"");
        backend.put("app/api/v4/settingNewEventRule", "{}");
        ExceptionManageActivity manage = Host.open(ExceptionManageActivity.class, null);
        // The first right button of the title bar opens settings.
        Host.click(manage, R.id.right_btn_first);
        ExceptionSettingActivity settings = (ExceptionSettingActivity) Host.next(manage);
        Host.click(settings, R.id.rl_feedback_type_setting);
        ExceptionFBTypeSettingActivity types = (ExceptionFBTypeSettingActivity) Host.next(settings);
        Host.run(300);
        RecyclerView rv = Host.list(types.findViewById(R.id.rv));
        // ItemTouchHelper.attachToRecyclerView adds the helper as an item decoration; taking the
        // last one relies on it having been added last.
        androidx.recyclerview.widget.ItemTouchHelper drag = (androidx.recyclerview.widget.ItemTouchHelper) rv.getItemDecorationAt(rv.getItemDecorationCount() - 1);
        // Reads the helper's mCallback and calls onMove directly, moving row 0 onto row 1 as a
        // drag would.
        Host.<androidx.recyclerview.widget.ItemTouchHelper.Callback>read(androidx.recyclerview.widget.ItemTouchHelper.class, "mCallback", drag).onMove(rv, rv.getChildViewHolder(rv.getChildAt(0)), rv.getChildViewHolder(rv.getChildAt(1)));
        Host.run(300);
        String order = backend.last("updateBatchAnomalyOrder").body;
        // After the move, o2 comes first with sort 1 and o1 second with sort 2, so sorts follow
        // the new positions.
        assertTrue(order, order.matches(".*\"id\":\"o2\".*\"sort\":1.*\"id\":\"o1\".*\"sort\":2.*"));

        rv = Host.list(types.findViewById(R.id.rv));
        // Deleting the top row, o2 after the move, asks for confirmation in a dialog.
        rv.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The saved order then starts with o1.
        assertTrue(backend.last("updateBatchAnomalyOrder").body.matches("\\[\\{\"id\":\"o1\"[^\\]]*\\]"));
        rv = Host.list(types.findViewById(R.id.rv));
        rv.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        // With one type left, delete is refused with a toast.
        assertEquals("请至少保留一个选项", Host.toast());

        Host.click(types, R.id.tv_add_new_fb_type);
        ExceptionNewTypeActivity add = (ExceptionNewTypeActivity) Host.next(types);
        Host.click(add, R.id.right_btn_first);
        // An empty name is refused.
        assertEquals("名称不能为空", Host.toast());
        backend.put("app/api/v4/addFeedbackType", "{}");
        Host.type(add, R.id.et_fb_type, " 施工人员 ");
        Host.click(add, R.id.right_btn_first);
        // The surrounding spaces of " 施工人员 " are trimmed before the name is sent.
        assertEquals("施工人员", backend.last("addFeedbackType").json().get("content").getAsString());
        assertTrue(add.isFinishing());

        Host.run(800);
        Host.click(settings, R.id.rl_event_new_rules);
        ExceptionNewEventGenerActivity rule = (ExceptionNewEventGenerActivity) Host.next(settings);
        Host.run(300);
        // The rule stub's text follows a fixed prefix.
        assertEquals("当前设置为：1小时", Host.text(rule, R.id.tv_setting_time));
        Host.click(rule, R.id.tv_to_setting);
        Intent pick = Host.started(rule);
        // The picker is started for a result; Host.start opens it from the captured intent.
        ExceptionRuleSettingActivity times = (ExceptionRuleSettingActivity) Host.start(pick);
        // Third row of the time list.
        Host.list(times.findViewById(R.id.rv)).getChildAt(2).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(times);
        // The picker's result code and intent are handed to the rule screen by hand.
        org.robolectric.Shadows.shadowOf(rule).receiveResult(pick, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("2小时", Host.text(rule, R.id.tv_setting_hint_two));
        Host.click(rule, R.id.rl_bottom_btn);
        // Saving sends the picked rule as timeRule, expected here as "5" for 2小时.
        assertEquals("5", backend.last("settingNewEventRule").json().get("timeRule").getAsString());
    }

    /** A photo upload or comment without an answer neither crashes nor locks the send button. */
    @Test
    public void aFailedPhotoUploadLetsTheCommentBeSentAgain() throws Exception {
        Backend backend = EventHost.start("hasExceptionCommentPermission");
        backend.put("app/api/v4/getAnomalyLogMsg", EVENT + "\"processState\":1}");
        // The upload answers with the JSON literal null.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        ExceptionDetailsActivity a = Host.open(ExceptionDetailsActivity.class, id());
        Host.click(a, R.id.ll_add_comment);
        android.app.Dialog sheet = Host.dialog();
        sheet.findViewById(R.id.iv_take_photo).performClick();
        // Host.photo() supplies the camera result.
        org.robolectric.Shadows.shadowOf(a).receiveResult(Host.started(a), android.app.Activity.RESULT_OK, Host.photo());
        EventHost.gps(true);
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(300);
        // Send with only a photo; after the null upload answer the button must be enabled again.
        assertTrue(sheet.findViewById(R.id.tv_send_comment).isEnabled());
        // the photo goes up, but the comment itself gets no answer
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/comment.jpg\"]");
        // The comment call now gets a body that is not JSON.
        backend.putRaw("app/api/v4/feedbackAnomalyEventAndComment", "not json");
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(300);
        // The button must be enabled again after this failure too.
        assertTrue(sheet.findViewById(R.id.tv_send_comment).isEnabled());
    }

    /** A text-only comment after a comment with photos goes out without those photos. */
    @Test
    public void aTextCommentAfterAPhotoCommentCarriesNoPhotos() throws Exception {
        Backend backend = EventHost.start("hasExceptionCommentPermission");
        backend.put("app/api/v4/getAnomalyLogMsg", EVENT + "\"processState\":1}");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/comment.jpg\"]");
        backend.put("app/api/v4/feedbackAnomalyEventAndComment", "{}");
        // GPS is on before the screen opens.
        EventHost.gps(true);
        ExceptionDetailsActivity a = Host.open(ExceptionDetailsActivity.class, id());
        Host.click(a, R.id.ll_add_comment);
        android.app.Dialog sheet = Host.dialog();
        sheet.findViewById(R.id.iv_take_photo).performClick();
        org.robolectric.Shadows.shadowOf(a).receiveResult(Host.started(a), android.app.Activity.RESULT_OK, Host.photo());
        // The first comment carries only the photo.
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(1000);
        // The sent draft is dropped 800 ms after the answer, which may have come late in the run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        Host.click(a, R.id.ll_add_comment);
        sheet = Host.dialog();
        ((android.widget.EditText) sheet.findViewById(R.id.et_comment_content)).setText("已处理完毕");
        sheet.findViewById(R.id.tv_send_comment).performClick();
        Host.run(300);
        JsonObject body = backend.last("feedbackAnomalyEventAndComment").json();
        assertEquals("已处理完毕", body.get("feedback").getAsString());
        // pictures is empty: the earlier photo is not sent again.
        assertEquals("[]", body.get("pictures").toString());
    }

    /** With no feedback types loaded, reset and submit neither crash nor send. */
    @Test
    public void feedbackWithoutLoadedTypesAsksForAType() throws Exception {
        // No getAnomalyList stub, so no feedback types are shown.
        Backend backend = EventHost.start();
        ExceptionFBActivity a = Host.open(ExceptionFBActivity.class, id());
        // Reset with no types loaded must not fail.
        Host.click(a, R.id.tv_reset);
        Host.click(a, R.id.tv_feedback);
        assertEquals("请选择反馈类型", Host.toast());
        // last gives null when no request reached the path.
        assertNull(backend.last("feedbackAnomalyEventAndComment"));
    }

    /** A feedback the server refused goes out again with its photo once. */
    @Test
    public void aRefusedFeedbackIsSentAgainWithItsPhotoOnce() throws Exception {
        Backend backend = EventHost.start();
        backend.put("app/api/v4/getAnomalyList", "[{\"id\":\"o1\",\"content\":\"误报\",\"sort\":1}]");
        // 9999 stays stubbed, so both taps below are refused.
        backend.putError("app/api/v4/feedbackAnomalyEventAndComment", 9999, "not on site");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/p.jpg\"]");
        ExceptionFBActivity a = Host.open(ExceptionFBActivity.class, id());
        EventHost.tap(a, R.id.tfl_feedback_type, 0);
        EventHost.photo(a, R.id.rv);
        Host.click(a, R.id.tv_feedback);
        Host.click(a, R.id.tv_feedback);
        // The last request holds the URL exactly once.
        assertEquals("[\"http://files/p.jpg\"]", backend.last("feedbackAnomalyEventAndComment").json().get("pictures").toString());
    }

    /** A search's load-more that failed asks for the same page again. */
    @Test
    public void aFailedLoadMoreOfTheSearchAsksForThatPageAgain() throws Exception {
        Backend backend = EventHost.start("hasExceptionLookPermission");
        backend.put("app/api/v4/anomalyPage", "{\"records\":[" + EVENT + "\"processState\":1}]}");
        ExceptionManageSearchActivity search = Host.open(ExceptionManageSearchActivity.class, null);
        Host.type(search, R.id.et_search, "机房");
        Host.click(search, R.id.tv_search);
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = search.findViewById(R.id.refresh_layout);
        // Reads SmartRefreshLayout's loadMoreListener so a load-more can be triggered without a
        // swipe.
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMore =
                Host.read(com.scwang.smartrefresh.layout.SmartRefreshLayout.class, "loadMoreListener", layout);
        // The first load-more gets a body that is not JSON.
        backend.putRaw("app/api/v4/anomalyPage", "not json");
        loadMore.onLoadMore(layout);
        Host.run(300);
        backend.put("app/api/v4/anomalyPage", "{\"records\":[]}");
        loadMore.onLoadMore(layout);
        Host.run(300);
        // The search asked for page 1 and the failed load-more for page 2, so the retry must ask
        // for page 2 again, not 3.
        assertEquals("2", backend.last("anomalyPage").json().get("pageNo").getAsString());
    }

    /** Saving before the current rule has loaded sends no rule. */
    @Test
    public void theNewEventRuleIsNotSavedBeforeItLoaded() throws Exception {
        // getRuleByProjectId is not stubbed, so the current rule never loads.
        Backend backend = EventHost.start("hasExceptionMannedEventConfigurationPermission");
        ExceptionNewEventGenerActivity rule = Host.open(ExceptionNewEventGenerActivity.class, null);
        Host.click(rule, R.id.rl_bottom_btn);
        // Nothing reached settingNewEventRule.
        assertNull(backend.last("settingNewEventRule"));
    }

    /** Roofing feedback: an empty upload answer does not crash, and a refused feedback goes again with its photo once. */
    @Test
    public void aRefusedRoofingFeedbackSendsItsPhotoOnce() throws Exception {
        Backend backend = EventHost.start();
        // Roofing details carry an empty images string.
        backend.put("app/api/v4/eventDetails", "{\"addressName\":\"滨江广场\",\"parentAddressName\":\"\",\"deviceTypeName\":\"人体感应\",\"images\":\"\",\"createAt\":\"2024-03-01 08:30:00\"}");
        backend.put("app/api/v4/getAnomalyList", "[{\"id\":\"o1\",\"content\":\"误报\",\"sort\":1}]");
        // The upload first answers null, and alarmFeedback is refused with 9999.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        backend.putError("api/v3/alarmFeedback", 9999, "not on site");
        Bundle extras = new Bundle();
        // This screen takes alarmId, not exceptionId.
        extras.putString("alarmId", "r1");
        com.valdario.firewall.activity.exception.roofing.RoofingFBActivity a = Host.open(com.valdario.firewall.activity.exception.roofing.RoofingFBActivity.class, extras);
        EventHost.tap(a, R.id.alarm_type_tfl, 0);
        RecyclerView rv = Host.list(a.findViewById(R.id.rv));
        // The last grid cell opens a picker dialog whose take_picture starts the camera.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Host.dialog().findViewById(R.id.take_picture).performClick();
        org.robolectric.Shadows.shadowOf(a).receiveResult(Host.started(a), android.app.Activity.RESULT_OK, Host.photo());
        // First submit meets the null upload answer.
        Host.click(a, R.id.submit);
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/r.jpg\"]");
        // Second submit: the upload works, and the feedback is refused.
        Host.click(a, R.id.submit);
        backend.put("api/v3/alarmFeedback", "{}");
        Host.click(a, R.id.submit);
        // The third submit succeeds, and its pictures hold r.jpg once after three submits.
        assertEquals("[\"http://files/r.jpg\"]", backend.last("alarmFeedback").json().get("pictures").toString());
        assertTrue(a.isFinishing());
    }
}
