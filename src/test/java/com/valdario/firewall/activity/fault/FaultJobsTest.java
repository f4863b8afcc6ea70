/*
 * Drives the fault screens under Robolectric. Tests sign in through backend(), stub the API paths
 * each screen calls, open the activity through Host, and check the resulting request bodies,
 * toasts and texts. FAULT is a complete list record, while DETAILS is an open details object that
 * callers finish with a processState and any extra fields. The list screens' tabs load side by
 * side, so some tests search all recorded requests with EventHost.find instead of taking the last
 * one. Others re-stub a path between taps to replay a failed load, a refused accept or a change of
 * state, then check what the next request carries.
 */
package com.valdario.firewall.activity.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaultJobsTest {
    /**
     * One unhandled fault with id f1, closed as a full object so it can sit inside a records
     * array.
     */
    static final String FAULT = "{\"id\":\"f1\",\"state\":\"未处理\",\"deviceTypeName\":\"烟感\",\"faultReason\":\"离线\","
            + "\"reportTime\":\"2024-03-01 08:30:00\",\"addressName\":\"滨江广场\",\"placeName\":\"B1 配电房\",\"lat\":30.1,\"lon\":120.2}";

    /**
     * Signs in with three fault permissions and stubs the process states; their ids s0, s1 and s9
     * are what list requests send as stateId.
     */
    static Backend backend() {
        Backend backend = EventHost.start("hasFaultLookPermission", "hasFaultEventHandlingPermission", "hasFaultPermission");
        backend.put("app/api/v4/eventProcessStates", "{\"processStatus\":[{\"processStateId\":\"s0\",\"processState\":\"未处理\"},"
                + "{\"processStateId\":\"s1\",\"processState\":\"处理中\"},{\"processStateId\":\"s9\",\"processState\":\"已关闭\"}]}");
        return backend;
    }

    /** The Monitoring fault tile's screen lists unhandled faults, counts in the tabs, accept goes to the scene. */
    @Test
    public void watchRealTimeFaults() {
        Backend backend = backend();
        // Counts arrive as strings; unHandledCounts "1" becomes the tab label 未处理(1).
        backend.put("app/api/v4/getFaultListForAppCount", "{\"unHandledCounts\":\"1\",\"handlingCounts\":\"4\"}");
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}");
        backend.put("api/v3/faultToScene", "{}");
        FaultEventActivity a = Host.open(FaultEventActivity.class, null);
        Host.run(500);
        assertTrue(Host.texts(a).contains("未处理(1)"));
        assertTrue(Host.texts(a).contains("滨江广场"));
        // Tabs load in no set order, so the unhandled tab's request is found by stateId s0 among
        // all requests, and it must not carry projectId.
        Backend.Request unhandled = EventHost.find(backend, "faultList/page", "stateId", "s0");
        assertTrue(unhandled != null && !unhandled.json().has("projectId"));
        RecyclerView rv = Host.list(a.findViewById(R.id.rv));
        rv.getChildAt(0).performClick();
        // A row tap opens the details screen with faultId f1.
        Intent details = Host.started(a);
        assertEquals(BreakDownDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("f1", details.getStringExtra("faultId"));
        // The right button accepts the fault and sends faultToScene.
        rv.getChildAt(0).findViewById(R.id.right_btn).performClick();
        Host.run(300);
        com.google.gson.JsonObject accept = backend.last("faultToScene").json();
        assertEquals("f1", accept.get("faultId").getAsString());
        assertEquals("5", accept.get("positionStatus").getAsString()); // location off: sent without a position
    }

    /** 故障管理 counts its four tabs; search checks an empty keyword, then finds; 更多 leads to invalid events. */
    @Test
    public void manageAllFaultsSearchAndInvalidList() throws Exception {
        Backend backend = backend();
        // Set after sign-in; adds the invalid-events permission that 更多 uses below.
        ShareUtils.putBoolean("hasFaultInvalidPermission", true);
        // Counts come per state name: 全部 gets 3, and a tab whose state is absent from the list
        // shows 0.
        backend.put("pc/api/v4/getEventCountByStateApp", "[{\"processState\":\"全部\",\"eventNum\":3},{\"processState\":\"未处理\",\"eventNum\":1}]");
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}");
        FaultManageActivity a = Host.open(FaultManageActivity.class, null);
        assertTrue(Host.texts(a).contains("全部(3)"));
        assertTrue(Host.texts(a).contains("处理中(0)"));

        Host.click(a, R.id.ll_search);
        Intent search = Host.started(a);
        assertEquals(FaultManageSearchActivity.class.getName(), search.getComponent().getClassName());
        FaultManageSearchActivity s = (FaultManageSearchActivity) Host.start(search);
        // The request count before the empty search proves the search sends nothing.
        int before = backend.requests().size();
        Host.click(s, R.id.tv_search);
        assertEquals("搜索内容为空", Host.toast());
        assertEquals(before, backend.requests().size());
        Host.type(s, R.id.et_search, "滨江");
        Host.click(s, R.id.tv_search);
        // The keyword goes out as vagueSearch on faultList/page.
        assertEquals("滨江", backend.last("faultList/page").json().get("vagueSearch").getAsString());
        assertTrue(Host.texts(s).contains("B1 配电房"));
        // No text on the search screen is exactly 处理.
        assertFalse(Host.texts(s).contains("处理"));

        Host.click(a, R.id.right_btn_first);
        ((android.app.Dialog) Host.dialog()).findViewById(R.id.tv_turn_to_event_state).performClick();
        FaultInvalidEventActivity inv = (FaultInvalidEventActivity) Host.next(a);
        Host.run(300);
        // The invalid list asks with faultTestStatus as a JSON array of the strings "1" and "2".
        assertEquals("[\"1\",\"2\"]", backend.last("faultList/page").json().get("faultTestStatus").toString());
        assertTrue(Host.texts(inv).contains("滨江广场"));
    }

    /**
     * Details JSON left open: it ends with a comma, so callers append processState, any more
     * fields and the closing brace.
     */
    static final String DETAILS = "{\"deviceId\":\"d1\",\"deviceTypeName\":\"烟感\",\"alarmReason\":\"离线\",\"createAt\":\"2024-03-01 08:30:00\","
            + "\"addressName\":\"滨江广场\",\"placeName\":\"B1 配电房\",\"parentAddressName\":\"\",\"feedbackType\":\"\",\"lat\":30.1,\"lon\":120.2,";


    /** A fault's details; 前往现场 needs location on, then the reloaded event offers feedback. */
    @Test
    public void openFaultDetailsAndGoToTheScene() {
        Backend backend = backend();
        // Unhandled fault, so the bottom button reads 前往现场.
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"未处理\"}");
        // Two timeline nodes, 1 and 19; node 19 carries a PDF in images.
        backend.put("app/api/v4/eventDynamics", "[{\"node\":1,\"createAt\":\"2024-03-01 08:31:00\",\"content\":\"电话通知：王伟\",\"images\":[],\"vmsLogs\":[]},"
                + "{\"node\":19,\"createAt\":\"2024-03-01 08:40:00\",\"content\":\"已联系维保\",\"operatorName\":\"王伟\",\"images\":[\"http://files/a.pdf\"]}]");
        backend.put("app/api/v4/eventPlayback", "{}");
        backend.put("api/v3/faultToScene", "{}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("faultId", "f1");
        BreakDownDetailsNewActivity a = Host.open(BreakDownDetailsNewActivity.class, extras);
        // The details request carries the fault id as eventId.
        assertEquals("f1", backend.last("eventDetails").json().get("eventId").getAsString());
        assertEquals("滨江广场", Host.text(a, R.id.tv_address));
        // Type and reason are joined by " | ".
        assertEquals("烟感 | 离线", Host.text(a, R.id.tv_alarm_reason));
        assertEquals("前往现场", Host.text(a, R.id.tv_bottom));
        // the timeline's rows show what happened, no word that names a part of the row
        Host.list(a.findViewById(R.id.rv_dynamic));
        // The timeline must show what happened without any word from EventHost.PARTS.
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("已联系维保") && java.util.Collections.disjoint(Host.texts(a), EventHost.PARTS));

        EventHost.gps(false);
        Host.click(a, R.id.rl_bottom_btn);
        // With location off, the bottom button only shows a toast and makes no faultToScene
        // request.
        assertEquals("未打开定位服务或App定位权限未开启", Host.toast());
        assertEquals(null, backend.last("faultToScene"));

        EventHost.gps(true);
        // The reload after accepting gets 处理中 with a handler, so the bottom button switches to
        // 现场反馈.
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"处理中\",\"handler\":\"王伟\",\"handlerPhone\":\"13800000001\"}");
        Host.click(a, R.id.rl_bottom_btn);
        assertEquals("f1", backend.last("faultToScene").json().get("faultId").getAsString());
        assertEquals("现场反馈", Host.text(a, R.id.tv_bottom));
        // Time passes before the same button is tapped again.
        Host.run(800);
        Host.click(a, R.id.rl_bottom_btn);
        Intent fb = Host.started(a);
        assertEquals(BreakDownFBActivity.class.getName(), fb.getComponent().getClassName());
        // The feedback screen gets the same faultId.
        assertEquals("f1", fb.getStringExtra("faultId"));
    }



    /** On a handled fault: a record needs text and is sent; 更多 marks the event invalid after confirming. */
    @Test
    public void recordAndMarkAHandledFaultInvalid() {
        Backend backend = backend();
        ShareUtils.putBoolean("hasFaultCommentPermission", true);
        ShareUtils.putBoolean("hasFaultInvalidPermission", true);
        // Handled fault with faultTestStatus 0.
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"已处理\",\"faultTestStatus\":0}");
        backend.put("app/api/v4/eventDynamics", "[]");
        // the track drawn on the map (native, not rendered here) also gives the trip's figures
        backend.put("app/api/v4/eventPlayback", "{\"eventProcessState\":\"已处理\",\"mileage\":2500,\"siteDuration\":3725,\"totalDuration\":5400,\"operatorTracks\":[]}");
        backend.put("app/dynamics/discuss/addFault", "{}");
        backend.put("pc/api/v4/updateFaultLogTestStatus", "{}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("faultId", "f1");
        BreakDownDetailsNewActivity a = Host.open(BreakDownDetailsNewActivity.class, extras);
        // A handled fault hides the bottom button.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.rl_bottom_btn).getVisibility());
        // mileage 2500 is shown divided by 1000, giving 2.5.
        assertEquals("2.5", Host.text(a, R.id.tv_mileage));
        // siteDuration 3725 seconds is shown as hours:minutes:seconds: 3600 + 120 + 5 gives
        // 01:02:05.
        assertEquals("01:02:05", Host.text(a, R.id.tv_site_time_consuming));
        // totalDuration 5400 = 3600 + 1800 gives 01:30:00.
        assertEquals("01:30:00", Host.text(a, R.id.tv_total_time_consuming));
        // no word that only names a part of the layout
        assertTrue(Host.texts(a).toString(), java.util.Collections.disjoint(Host.texts(a), java.util.Arrays.asList("菜单", "事件状态", "事件详情")));
        // The door, route and comment labels must be on the screen.
        assertTrue(Host.texts(a).toString(), Host.texts(a).containsAll(java.util.Arrays.asList("开门", "路线动态", "写评论")));

        Host.click(a, R.id.tv_comment);
        android.app.Dialog sheet = Host.dialog();
        sheet.findViewById(R.id.tv_send).performClick();
        // An empty record is refused with a toast.
        assertEquals("请输入记录内容！", Host.toast());
        ((android.widget.EditText) sheet.findViewById(R.id.edt_report)).setText("已通知维保");
        sheet.findViewById(R.id.tv_send).performClick();
        Host.run(300);
        // The record goes to discuss/addFault with the typed text as content.
        assertEquals("已通知维保", backend.last("discuss/addFault").json().get("content").getAsString());
        assertEquals("记录成功！", Host.toast());

        Host.click(a, R.id.rl_more);
        Host.dialog().findViewById(R.id.tv_turn_to_event_state).performClick();
        // The more menu first, then a confirm dialog; Host.dialog() is read again for each.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        com.google.gson.JsonObject body = backend.last("updateFaultLogTestStatus").json();
        // faultLogId is a one-element array holding f1, and testType is 1.
        assertEquals("[\"f1\"]", body.get("faultLogId").toString());
        assertEquals(1, body.get("testType").getAsInt());
        // The invalid badge shows once the change succeeds.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tv_invalid_event).getVisibility());
    }

    /** Fault feedback checks type, reason, photo and handling, previews, uploads the photo and sends faultFeedback. */
    @Test
    public void giveFaultFeedback() throws Exception {
        Backend backend = backend();
        // In-progress fault with an empty images string and reportCount 2.
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"处理中\",\"images\":\"\",\"reportCount\":2}");
        // Two fault types, t1 and t2, and two reasons for whichever type is asked.
        backend.put("app/api/v4/queryEventSet", "[{\"id\":\"t1\",\"alarmTypeName\":\"人为误操作\"},{\"id\":\"t2\",\"alarmTypeName\":\"设备损坏\"}]");
        backend.put("app/api/v4/queryEventSetDetails", "[{\"alarmDetails\":\"线路松动\"},{\"alarmDetails\":\"其他\"}]");
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/site.jpg\"]");
        backend.put("api/v3/faultFeedback", "{}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("faultId", "f1");
        BreakDownFBActivity a = Host.open(BreakDownFBActivity.class, extras);
        assertEquals("烟感 | 离线", Host.text(a, R.id.type));
        assertTrue(Host.texts(a).contains("添加关联事件"));

        Host.click(a, R.id.submit);
        // Checks run in a fixed order: type, reason, photo, then disposal; each submit below
        // clears one check and meets the next.
        assertEquals("请选择故障类型", Host.toast());
        EventHost.tap(a, R.id.breakdown_status_tfl, 1);
        // Picking t2 fetches its reasons with eventSetId=t2 in the query; replaceAll keeps only
        // what follows eventSetId=.
        assertEquals("t2", backend.last("queryEventSetDetails").path.replaceAll(".*eventSetId=", ""));
        Host.click(a, R.id.submit);
        assertEquals("请选择故障原因", Host.toast());
        EventHost.tap(a, R.id.breakdown_reason_tfl, 0);
        Host.click(a, R.id.submit);
        assertEquals("请上传现场照片或视频", Host.toast());
        EventHost.photo(a, R.id.rv);
        Host.click(a, R.id.submit);
        assertEquals("请选择处置方式", Host.toast());
        // Disposal option 1 shows later as 现场排查解决 and is sent as disposeStatus 1.
        EventHost.tap(a, R.id.disposing_tfl, 1);
        Host.type(a, R.id.feadback_content, "已更换电池");
        // Time passes after typing, before the final submit.
        Host.run(800);
        Host.click(a, R.id.submit);

        // A complete form opens the preview screen instead of sending at once.
        BreakDownFBAPreviewActivity p = (BreakDownFBAPreviewActivity) Host.next(a);
        Host.run(300);
        assertEquals("设备损坏", Host.text(p, R.id.tv_type));
        assertEquals("现场排查解决", Host.text(p, R.id.tv_pattern));
        // The preview shows no 图片 label.
        assertFalse(Host.texts(p).contains("图片"));
        Host.click(p, R.id.tv_submit);
        // The photo goes up as a multipart part named files.
        assertTrue(backend.last("uploadFiles").body.contains("name=\"files\""));
        com.google.gson.JsonObject body = backend.last("faultFeedback").json();
        assertEquals("f1", body.get("faultId").getAsString());
        // faultSituation and faultReason hold the chosen names, not their ids.
        assertEquals("设备损坏", body.get("faultSituation").getAsString());
        assertEquals("线路松动", body.get("faultReason").getAsString());
        assertEquals("已更换电池", body.get("content").getAsString());
        assertEquals(1, body.get("disposeStatus").getAsInt());
        // images holds the uploaded URL.
        assertEquals("[\"http://files/site.jpg\"]", body.get("images").toString());
        assertEquals("故障反馈成功", Host.toast());
        // Success shows a toast and finishes the preview.
        assertTrue(p.isFinishing());
    }

    /** A feedback in the timeline shows the fault type that was chosen. */
    @Test
    public void aFeedbackInTheTimelineShowsItsFaultType() {
        Backend backend = backend();
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"处理中\"}");
        // A node 14 feedback whose alarmProcessState is 设备损坏.
        backend.put("app/api/v4/eventDynamics", "[{\"node\":14,\"createAt\":\"2024-03-01 08:40:00\",\"content\":\"王伟提交反馈\",\"operatorName\":\"王伟\","
                + "\"alarmProcessState\":\"设备损坏\",\"faultReason\":\"线路松动\",\"description\":\"探头脱落\",\"images\":[]}]");
        backend.put("app/api/v4/eventPlayback", "{}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("faultId", "f1");
        BreakDownDetailsNewActivity a = Host.open(BreakDownDetailsNewActivity.class, extras);
        android.view.View row = Host.list(a.findViewById(R.id.rv_dynamic)).getChildAt(0);
        String type = ((android.widget.TextView) row.findViewById(R.id.type)).getText().toString();
        // The row's type text ends with a space and the type name.
        assertTrue(type, type.endsWith(" 设备损坏"));
    }

    /** A reason picked for one fault type is dropped when another type is picked. */
    @Test
    public void anotherFaultTypeDropsTheReasonOfTheFirst() {
        Backend backend = backend();
        backend.put("app/api/v4/eventDetails", DETAILS + "\"processState\":\"处理中\",\"images\":\"\"}");
        backend.put("app/api/v4/queryEventSet", "[{\"id\":\"t1\",\"alarmTypeName\":\"人为误操作\"},{\"id\":\"t2\",\"alarmTypeName\":\"设备损坏\"}]");
        backend.put("app/api/v4/queryEventSetDetails", "[{\"alarmDetails\":\"线路松动\"}]");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("faultId", "f1");
        BreakDownFBActivity a = Host.open(BreakDownFBActivity.class, extras);
        // Picks t2 and one of its reasons, then switches to t1.
        EventHost.tap(a, R.id.breakdown_status_tfl, 1);
        EventHost.tap(a, R.id.breakdown_reason_tfl, 0);
        EventHost.tap(a, R.id.breakdown_status_tfl, 0);
        Host.click(a, R.id.submit);
        // The reason picked under t2 no longer counts, so submit asks for a reason.
        assertEquals("请选择故障原因", Host.toast());
    }

    /** A load-more of invalid faults that fails asks for the same page again. */
    @Test
    public void loadMoreInvalidFaultsAsksForAFailedPageAgain() throws Exception {
        Backend backend = backend();
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}");
        FaultInvalidEventActivity inv = Host.open(FaultInvalidEventActivity.class, null);
        SmartRefreshLayout layout = inv.findViewById(R.id.refresh_layout);
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);
        // The first load-more gets a body that is not JSON.
        backend.putRaw("api/v3/faultList/page", "not json");
        loadMore.onLoadMore(layout);
        Host.run(300);
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}");
        loadMore.onLoadMore(layout);
        Host.run(300);
        // The list asked for page 1 on opening and the failed load-more for page 2, so the retry
        // must ask for page 2 again.
        assertEquals("2", backend.last("faultList/page").json().get("pageNo").getAsString());
    }

    /** On the 未处理 tab: a brand picked for one device type is dropped when another type is picked. */
    @Test
    public void theUnhandledTabsFilterDropsTheBrandOfTheOldType() throws Exception {
        Backend backend = backend();
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}")
                .put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\"},"
                        + "{\"deviceTypeId\":\"dt2\",\"deviceTypeCode\":\"gas\"}]}")
                .put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        FaultManageActivity a = Host.open(FaultManageActivity.class, null);
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        Host.run(300);
        Host.click(a, R.id.rl_event_filter);
        Host.run(300);
        android.view.View filter = Host.dialog().getWindow().getDecorView();
        RecyclerView types = filter.findViewById(R.id.rv_type);
        // Picks type dt1 and lets its brands load.
        types.getChildAt(0).performClick();
        Host.run(300);
        filter.findViewById(R.id.tv_model_type).performClick();
        Host.run(100);
        // Brand v2 is picked, then the brand stub changes before type dt2 is picked.
        Host.list(filter.findViewById(R.id.rv_brand)).getChildAt(1).performClick();
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v3\",\"name\":\"萤石\"}]");
        types.getChildAt(1).performClick();
        Host.run(300);
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(300);
        com.google.gson.JsonObject sent = backend.last("faultList/page").json();
        // The sent filter has the new type's code and no brand.
        assertEquals("gas", sent.get("deviceTypeCode").getAsString());
        assertFalse(sent.has("deviceVendorId"));
    }

    /** A brand confirmed on 全部 is still the one sent after another tab loaded a shorter brand list. */
    @Test
    public void aTabsBrandOutlivesAnotherTabsBrandList() throws Exception {
        Backend backend = backend();
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}")
                .put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\"},"
                        + "{\"deviceTypeId\":\"dt2\",\"deviceTypeCode\":\"gas\"}]}")
                .put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        FaultManageActivity a = Host.open(FaultManageActivity.class, null);
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp);
        Host.click(a, R.id.rl_event_filter);
        android.view.View filter = Host.dialog().getWindow().getDecorView();
        Host.list(filter.findViewById(R.id.rv_type)).getChildAt(0).performClick();
        Host.run(300);
        filter.findViewById(R.id.tv_model_type).performClick();
        // On tab 0, brand index 1 (v2) of type dt1 is confirmed.
        Host.list(filter.findViewById(R.id.rv_brand)).getChildAt(1).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(300);
        assertEquals("v2", backend.last("faultList/page").json().get("deviceVendorId").getAsString());

        vp.setCurrentItem(1);
        Host.run(300);
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v3\",\"name\":\"萤石\"}]");
        Host.click(a, R.id.rl_event_filter);
        filter = Host.dialog().getWindow().getDecorView();
        // Tab 1 picks dt2 while the brand stub offers one entry.
        Host.list(filter.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        Host.run(300);
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(300);

        // back on 全部, OK is tapped before the brands of its type have loaded again
        backend.put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        vp.setCurrentItem(0);
        a.findViewById(R.id.rl_event_filter).performClick();
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.run(300);
        // The brand confirmed earlier on tab 0, v2, is sent again.
        assertEquals("v2", backend.last("faultList/page").json().get("deviceVendorId").getAsString());
    }

    /** An accept that fails on the network ends the loading. */
    @Test
    public void aFailedAcceptOfAFaultEndsTheLoading() {
        Backend backend = backend();
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT + "]}");
        // The accept call gets a body that is not JSON.
        backend.putRaw("api/v3/faultToScene", "not json");
        FaultEventActivity a = Host.open(FaultEventActivity.class, null);
        Host.run(500);
        Host.list(a.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.right_btn).performClick();
        Host.run(300);
        assertEquals("f1", backend.last("faultToScene").json().get("faultId").getAsString());
        // The loading text is gone after the failed accept.
        assertFalse(Host.texts(a).contains("加载中..."));
    }

    /** A found fault without a report time still shows its place and opens its details. */
    @Test
    public void searchFindsAFaultWithoutReportTime() {
        Backend backend = backend();
        // FAULT with its reportTime field cut out.
        backend.put("api/v3/faultList/page", "{\"records\":[" + FAULT.replace("\"reportTime\":\"2024-03-01 08:30:00\",", "") + "]}");
        android.os.Bundle extras = new android.os.Bundle();
        // Search opened for process state s0.
        extras.putString("processId", "s0");
        FaultManageSearchActivity s = Host.open(FaultManageSearchActivity.class, extras);
        Host.type(s, R.id.et_search, "滨江");
        Host.click(s, R.id.tv_search);
        assertTrue(Host.texts(s).contains("B1 配电房"));
        Host.list(s.findViewById(R.id.rv)).getChildAt(0).performClick();
        // The row still opens details with faultId f1.
        assertEquals("f1", Host.started(s).getStringExtra("faultId"));
    }
}
