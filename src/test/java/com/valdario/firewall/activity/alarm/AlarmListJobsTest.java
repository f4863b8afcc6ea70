/*
 * Robolectric tests for the alarm list screens: the real-time screen with its unhandled and
 * handling fragments, the manage screen, its search, and the invalid-alarm list. Each test stubs
 * Backend paths, opens a screen with Host.open, clicks through rows, dialogs and filters, and
 * checks toasts, the next Intent and the JSON the app sent. The sent helper gathers one key from
 * every matching request in order, which lets a test see what the latest or any earlier list
 * request carried. Several tests call the SmartRefreshLayout load-more listener directly after
 * stubbing a bad body, to check that a failed page is asked for again. The filter-dialog steps
 * shared by two tests live in pickABrandThenAnotherType, which needs the dialog already open.
 */
package com.valdario.firewall.activity.alarm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.navigation.NavigationActivity;
import com.valdario.firewall.fragment.AlarmEventHandlingFragment;
import com.valdario.firewall.fragment.AlarmEventUnhandledFragment;
import com.valdario.firewall.utils.ShareUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 18, 19, 21, 25 (invalid list), 31, 32 and 33 from the alarm lists. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListJobsTest {

    /**
     * Stubs the states, the tab counts and the first page before opening the screen, since the
     * screen asks for all of them on start. Counts of "1" and "1" become the tab titles "未处理(1)"
     * and "处理中(1)".
     */
    private static AlarmEventActivity openRealTime(Backend backend, String records) {
        backend.put("app/api/v4/eventProcessStates", AlarmData.STATES)
                .put("app/api/v4/getAlarmListForAppCount", "{\"unHandledCounts\":\"1\",\"handlingCounts\":\"1\"}")
                .put("api/v3/alarmList/page", records);
        AlarmEventActivity activity = Host.open(AlarmEventActivity.class, null);
        Host.run(500);
        return activity;
    }

    /**
     * Returns the key's value for each recorded request whose path contains the given text, in
     * request order. The value is null when the key is absent or JSON null, so positions still
     * match requests. For example, three list requests with stateId s0, s1 and none give [s0, s1,
     * null], and the last element always belongs to the latest request.
     */
    private static List<String> sent(Backend backend, String path, String key) {
        List<String> values = new ArrayList<>();
        for (Backend.Request r : backend.requests()) {
            if (r.path.contains(path)) {
                JsonObject json = r.json();
                values.add(json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null);
            }
        }
        return values;
    }

    @Test
    public void watchRealTimeAlarms() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);

        assertTrue(Host.texts(activity).containsAll(asList("未处理(1)", "处理中(1)", "东区仓库", "二楼", "烟感 | 烟雾报警", "次数 | 3次", "前往现场")));
        // each tab asks for its own state, the one the server named 未处理 / 处理中
        assertTrue(sent(backend, "alarmList/page", "stateId").containsAll(asList("s0", "s1")));
        assertEquals("alarm", backend.last("eventProcessStates").json().get("type").getAsString());

        // distance sort needs a saved location
        Host.click(activity, R.id.tv_sort);
        Host.dialog().findViewById(R.id.ll_distance_sort).performClick();
        assertEquals("请开启定位后重试", Host.toast());
        ShareUtils.putDouble("myLocationLat", 30.2);
        ShareUtils.putDouble("myLocationLon", 120.1);
        Host.dialog().findViewById(R.id.ll_distance_sort).performClick();
        Host.run(300);
        // Distance sort is sent as order 2, and the sort button takes the option's label.
        assertEquals(2, backend.last("alarmList/page").json().get("order").getAsInt());
        assertEquals("距离排序", Host.text(activity, R.id.tv_sort));

        // Tapping a row opens the new details screen with that row's alarmId.
        AlarmData.rows(activity, AlarmEventUnhandledFragment.class).getChildAt(0).performClick();
        Intent details = Host.nextScreen(activity);
        assertEquals(AlarmDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1", details.getStringExtra("alarmId"));
    }

    @Test
    public void filterRealTimeAlarmsByDeviceBrandAndReason() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);
        // One device type with two alarm types, and one vendor for the brand list.
        backend.put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\","
                + "\"deviceTypeName\":\"烟感\",\"deviceTypeList\":[{\"alarmType\":\"烟雾报警\"},{\"alarmType\":\"低电量\"}]}]}")
                .put("api/v3/app/deviceVendorListAll", "[{\"id\":\"v1\",\"name\":\"海康\"}]");

        Host.click(activity, R.id.rl_event_filter);
        // The filter conditions are asked for as soon as the filter button is clicked, with type
        // "alarm", before any run.
        assertEquals("alarm", backend.last("eventFilterConditions").json().get("type").getAsString());
        Host.run(300);
        View filter = Host.dialog().getWindow().getDecorView();
        ((RecyclerView) filter.findViewById(R.id.rv_type)).getChildAt(0).performClick();
        Host.run(300);
        // The vendor list is asked for by the tapped type's deviceTypeId, which is the last query
        // parameter.
        assertEquals("dt1", backend.last("deviceVendorListAll").path.replaceAll(".*deviceTypeId=", ""));
        // This opens the reason tags; tag 0 is "烟雾报警".
        filter.findViewById(R.id.tv_alarm_reason).performClick();
        ((TagFlowLayout) filter.findViewById(R.id.tfl_event_reason)).getChildAt(0).performClick();
        // This opens the brand list filled from the vendor answer.
        filter.findViewById(R.id.tv_model_type).performClick();
        Host.run(100);
        ((RecyclerView) filter.findViewById(R.id.rv_brand)).getChildAt(0).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(300);

        // OK sends a new page request that keeps the current tab's state, s0, and adds the type
        // code, the picked alarm types as an array and the vendor id.
        JsonObject sent = backend.last("alarmList/page").json();
        assertEquals("s0", sent.get("stateId").getAsString());
        assertEquals("smoke", sent.get("deviceTypeCode").getAsString());
        assertEquals("[\"烟雾报警\"]", sent.get("alarmTypeList").toString());
        assertEquals("v1", sent.get("deviceVendorId").getAsString());
    }

    @Test
    public void manageAllAlarmEventsAndSearch() throws Exception {
        Backend backend = AlarmData.start();
        // The manage screen takes its tab counts from this list of state and count pairs,
        // including an "全部" total.
        backend.put("app/api/v4/eventProcessStates", AlarmData.STATES)
                .put("pc/api/v4/getEventCountByStateApp", "[{\"processState\":\"全部\",\"eventNum\":5},{\"processState\":\"未处理\",\"eventNum\":1},"
                        + "{\"processState\":\"处理中\",\"eventNum\":1},{\"processState\":\"已处理\",\"eventNum\":3}]")
                .put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        AlarmManageNewActivity activity = Host.open(AlarmManageNewActivity.class, null);
        Host.run(500);

        assertTrue(Host.texts(activity).containsAll(asList("全部(5)", "未处理(1)", "处理中(1)", "已处理(3)", "东区仓库")));
        // The count request filters on testStatus ["0"], while the invalid list below sends
        // ["1","2"].
        assertEquals("[\"0\"]", backend.last("getEventCountByStateApp").json().get("testStatus").toString());
        assertTrue(sent(backend, "alarmList/page", "stateId").contains("s0"));

        Host.click(activity, R.id.ll_search);
        AlarmManageSearchActivity search = (AlarmManageSearchActivity) AlarmData.follow(activity);
        EditText keyword = search.findViewById(R.id.et_search);
        // onKey is called directly with Enter on an empty field, which gives the empty-search
        // toast without any request.
        search.onKey(keyword, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容为空", Host.toast());
        keyword.setText("仓库");
        Host.click(search, R.id.tv_search);
        // The keyword goes out as vagueSearch.
        assertEquals("仓库", backend.last("alarmList/page").json().get("vagueSearch").getAsString());
        assertTrue(Host.texts(search).contains("东区仓库"));
    }

    @Test
    public void acceptAnAlarmAndGoToTheScene() throws Exception {
        Backend backend = AlarmData.start();
        // The location is saved before opening, so accepting can send it.
        ShareUtils.putDouble("myLocationLat", 30.2);
        ShareUtils.putDouble("myLocationLon", 120.1);
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);
        backend.put("api/v3/alarmToScene", "null");

        RecyclerView rows = AlarmData.rows(activity, AlarmEventUnhandledFragment.class);
        // The row's right button accepts the alarm and sends alarmToScene.
        rows.getChildAt(0).findViewById(R.id.right_btn).performClick();
        Host.run(500);

        assertEquals("接警成功", Host.toast());
        JsonObject sent = backend.last("alarmToScene").json();
        assertEquals("a1", sent.get("alarmId").getAsString());
        // The saved latitude is sent as the string "30.2", with positionStatus "0".
        assertEquals("30.2", sent.get("lat").getAsString());
        assertEquals("0", sent.get("positionStatus").getAsString());
        // A successful accept sets the hasRelatedEvent flag in ShareUtils.
        assertTrue(ShareUtils.getIBoolean("hasRelatedEvent"));

        // with the GPS off no position goes, and the user is told
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        backend.putError("api/v3/alarmToScene", 500, "已有人前往现场");
        Host.run(1000);
        AlarmData.rows(activity, AlarmEventUnhandledFragment.class).getChildAt(0).findViewById(R.id.right_btn).performClick();
        Host.run(500);
        sent = backend.last("alarmToScene").json();
        assertEquals("5", sent.get("positionStatus").getAsString());
        assertFalse(sent.has("lat"));
        assertEquals("已有人前往现场", Host.toast());
    }

    @Test
    public void listInvalidAlarms() throws Exception {
        Backend backend = AlarmData.start();
        backend.put("app/api/v4/eventProcessStates", AlarmData.STATES).put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        AlarmManageNewActivity activity = Host.open(AlarmManageNewActivity.class, null);
        Host.run(300);

        Host.click(activity, R.id.right_btn_first);
        // The first right-hand menu offers the invalid list, which opens as its own screen.
        Host.dialog().findViewById(R.id.tv_turn_to_event_state).performClick();
        AlarmInvalidEventActivity invalid = (AlarmInvalidEventActivity) AlarmData.follow(activity);
        Host.run(500);

        // The invalid list asks for testStatus ["1","2"].
        assertEquals("[\"1\",\"2\"]", backend.last("alarmList/page").json().get("testStatus").toString());
        assertTrue(Host.texts(invalid).contains("东区仓库"));
        ((RecyclerView) invalid.findViewById(R.id.rv)).getChildAt(0).performClick();
        assertEquals("a1", Host.nextScreen(invalid).getStringExtra("alarmId"));
    }

    @Test
    public void callFireBrigadeFromTheHandlingList() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.HANDLING);
        backend.put("api/v3/callOneOneNine", "null");

        // The handling list's call button opens a confirmation dialog. Confirming both dials 119
        // and records the call for alarm a2.
        AlarmData.rows(activity, AlarmEventHandlingFragment.class).getChildAt(0).findViewById(R.id.tv_call_119).performClick();
        Host.dialog().findViewById(R.id.tv_call).performClick();
        Host.run(300);

        assertEquals("tel:119", AlarmData.nextView(activity).getDataString());
        assertEquals("a2", backend.last("callOneOneNine").json().get("alarmId").getAsString());
    }

    @Test
    public void sendAFireNotification() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.HANDLING);
        backend.put("api/v3/app/fireInform", "null");

        AlarmData.rows(activity, AlarmEventHandlingFragment.class).getChildAt(0).findViewById(R.id.tv_call_notification).performClick();
        Dialog dialog = Host.dialog();
        // Going on before choosing how large the fire is gives a toast. tv_right picks the choice
        // that is sent as "熊熊大火", and step two then shows.
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("请先选择火情情况！", Host.toast());
        dialog.findViewById(R.id.tv_right).performClick();
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_two).getVisibility());
        dialog.findViewById(R.id.tv_notification).performClick();
        Host.run(500);

        JsonObject sent = backend.last("fireInform").json();
        assertEquals("a2", sent.get("eventId").getAsString());
        assertEquals("熊熊大火", sent.get("fire").getAsString());
        // No photo was added, so images goes as an empty string.
        assertEquals("", sent.get("images").getAsString());
        assertEquals("火情消息已通过电话短信\n通知相关人员", Host.toast());
    }

    @Test
    public void navigateToTheEventLocation() throws Exception {
        Backend backend = AlarmData.start();
        // Installing this package makes the chooser show that map app's entry and hide the other
        // one.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);

        AlarmData.rows(activity, AlarmEventUnhandledFragment.class).getChildAt(0).findViewById(R.id.left_btn).performClick();
        Dialog chooser = Host.dialog();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.autonavi_map).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.baidu_map).getVisibility());

        chooser.findViewById(R.id.autonavi_map).performClick();
        String route = AlarmData.nextView(activity).getDataString();
        // The route intent carries the event's coordinates and a fixed destination name.
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("dlat=30.25&dlon=120.15&dname=预警设备位置"));

        chooser.findViewById(R.id.inner_map).performClick();
        Intent navigation = Host.nextScreen(activity);
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // The in-app navigation is given the end point and the event id.
        assertEquals(new LatLng(30.25, 120.15), navigation.getParcelableExtra("endLatLng"));
        assertEquals("a1", navigation.getStringExtra("eventId"));
        Activity guide = Host.start(navigation);
        // Before navigation starts the guide screen has no end-navigation text. It shows the four
        // travel modes and a back icon with an image.
        assertFalse(Host.texts(guide).contains("结束导航"));
        ImageView back = guide.findViewById(R.id.iv_back_activity);
        assertTrue(Host.texts(guide).toString(), Host.texts(guide).containsAll(asList("驾车", "骑行", "步行", "电动车"))
                && back.isShown() && back.getDrawable() != null);

        // With GPS off, the in-app navigation is refused with a toast, and no screen opens.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        chooser.findViewById(R.id.inner_map).performClick();
        assertEquals("请先打开手机定位！", Host.toast());
    }

    @Test
    public void changingTheDeviceTypeDropsTheBrandPickedForTheOldOne() throws Exception {
        Backend backend = AlarmData.start();
        backend.put("app/api/v4/eventProcessStates", AlarmData.STATES).put("api/v3/alarmList/page", AlarmData.UNHANDLED)
                .put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\","
                        + "\"deviceTypeList\":[{\"alarmType\":\"烟雾报警\"}]},{\"deviceTypeId\":\"dt2\",\"deviceTypeCode\":\"gas\","
                        + "\"deviceTypeList\":[{\"alarmType\":\"燃气泄漏\"}]}]}")
                .put("api/v3/app/deviceVendorList", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");
        AlarmManageNewActivity activity = Host.open(AlarmManageNewActivity.class, null);
        Host.run(500);

        Host.click(activity, R.id.rl_event_filter);
        // The manage screen's filter asks deviceVendorList, while the real-time one asks
        // deviceVendorListAll, so the helper is given the path to restub.
        pickABrandThenAnotherType(backend, "api/v3/app/deviceVendorList");

        JsonObject sent = backend.last("alarmList/page").json();
        assertEquals("gas", sent.get("deviceTypeCode").getAsString());
        // The brand picked for smoke is dropped, so deviceVendorId is either absent or null.
        assertTrue(!sent.has("deviceVendorId") || sent.get("deviceVendorId").isJsonNull());
    }

    @Test
    public void loadMoreInvalidAlarmsAsksForAFailedPageAgain() throws Exception {
        Backend backend = AlarmData.start();
        backend.put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        AlarmInvalidEventActivity invalid = Host.open(AlarmInvalidEventActivity.class, null);
        SmartRefreshLayout layout = invalid.findViewById(R.id.refresh_layout);
        // Host.read takes the listener from the layout's loadMoreListener field, so onLoadMore can
        // be called without a scroll.
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);

        // An unparsable body makes page 2 fail. The next load-more asks for page 2 again rather
        // than page 3.
        backend.putRaw("api/v3/alarmList/page", "not json");
        loadMore.onLoadMore(layout);
        Host.run(300);
        assertEquals("2", backend.last("alarmList/page").json().get("pageNo").getAsString());
        backend.put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        loadMore.onLoadMore(layout);
        Host.run(300);
        assertEquals("2", backend.last("alarmList/page").json().get("pageNo").getAsString());
    }

    @Test
    public void changeTheDeviceTypeAfterPickingABrand() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);
        backend.put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\","
                + "\"deviceTypeName\":\"烟感\",\"deviceTypeList\":[]},{\"deviceTypeId\":\"dt2\",\"deviceTypeCode\":\"gas\","
                + "\"deviceTypeName\":\"燃气\",\"deviceTypeList\":[]}]}")
                .put("api/v3/app/deviceVendorListAll", "[{\"id\":\"v1\",\"name\":\"海康\"},{\"id\":\"v2\",\"name\":\"大华\"}]");

        Host.click(activity, R.id.rl_event_filter);
        Host.run(300);
        pickABrandThenAnotherType(backend, "api/v3/app/deviceVendorListAll");

        assertEquals("gas", backend.last("alarmList/page").json().get("deviceTypeCode").getAsString());
        List<String> brands = sent(backend, "alarmList/page", "deviceVendorId");
        // Since sent keeps nulls in their places, the last element is the latest list request, and
        // it carries no vendor.
        assertEquals(null, brands.get(brands.size() - 1));
    }

    /** A load-more that fails on the network ends the loading, and the next one asks for that page again. */
    @Test
    public void aFailedLoadMoreOfRealTimeAlarmsEndsTheLoading() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.UNHANDLED);
        // The unhandled fragment has its own refresh layout, distinct from the activity's views.
        SmartRefreshLayout layout = Host.fragment(activity.getSupportFragmentManager(), AlarmEventUnhandledFragment.class)
                .getView().findViewById(R.id.refresh_layout);
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);

        backend.putRaw("api/v3/alarmList/page", "not json");
        loadMore.onLoadMore(layout);
        Host.run(300);
        // A failed load-more must end the loading, so the loading text is gone.
        assertFalse(Host.texts(activity).contains("加载中..."));
        backend.put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        loadMore.onLoadMore(layout);
        Host.run(300);
        assertEquals("2", backend.last("alarmList/page").json().get("pageNo").getAsString());
    }

    /** In the open filter dialog: the first type, its second brand, then the second type, which has one brand only
     * (from vendors), and OK. The brand picked for the first type must not carry over. */
    private static void pickABrandThenAnotherType(Backend backend, String vendors) {
        // The dialog's decor view is used because the views are looked up inside the open dialog's
        // window.
        View filter = Host.dialog().getWindow().getDecorView();
        RecyclerView types = filter.findViewById(R.id.rv_type);
        types.getChildAt(0).performClick();
        Host.run(300);
        filter.findViewById(R.id.tv_model_type).performClick();
        Host.run(100);
        // Clicks the second brand of the first type's list.
        Host.list(filter.findViewById(R.id.rv_brand)).getChildAt(1).performClick();
        // The vendor path is restubbed before tapping the second type, so that type's list holds
        // only one brand and the earlier pick cannot be in it.
        backend.put(vendors, "[{\"id\":\"v3\",\"name\":\"海湾\"}]");
        types.getChildAt(1).performClick();
        Host.run(300);
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(300);
    }

    @Test
    public void aTypeTappedInAFilterClosedWithoutOkIsNotSentByTheNextOk() throws Exception {
        Backend backend = AlarmData.start();
        backend.put("app/api/v4/eventProcessStates", AlarmData.STATES).put("api/v3/alarmList/page", AlarmData.UNHANDLED)
                .put("app/api/v4/eventFilterConditions", "{\"deviceTypes\":[{\"deviceTypeId\":\"dt1\",\"deviceTypeCode\":\"smoke\","
                        + "\"deviceTypeList\":[]}]}")
                .put("api/v3/app/deviceVendorList", "[]");
        AlarmManageNewActivity activity = Host.open(AlarmManageNewActivity.class, null);
        Host.run(500);

        Host.click(activity, R.id.rl_event_filter);
        ((RecyclerView) Host.dialog().findViewById(R.id.rv_type)).getChildAt(0).performClick();
        Host.dialog().findViewById(R.id.close).performClick();
        Host.click(activity, R.id.rl_event_filter);
        // This counts the list requests made so far, so the assert below can tell that OK sent a
        // new one.
        int asked = sent(backend, "alarmList/page", "deviceTypeCode").size();
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.run(300);

        List<String> types = sent(backend, "alarmList/page", "deviceTypeCode");
        assertTrue(types.size() > asked);
        // The new request carries no type code, because the tap from the dialog that was closed
        // without OK is not kept.
        assertEquals(null, types.get(types.size() - 1));
    }

    /** A search's load-more answered without a body asks for that page again. */
    @Test
    public void aSearchLoadMoreWithoutABodyAsksForThatPageAgain() throws Exception {
        Backend backend = AlarmData.start();
        backend.put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        Bundle extras = new Bundle();
        // The search screen is opened for the state s0, as the manage screen would open it.
        extras.putString("processId", "s0");
        AlarmManageSearchActivity search = Host.open(AlarmManageSearchActivity.class, extras);
        Host.type(search, R.id.et_search, "仓库");
        Host.click(search, R.id.tv_search);
        SmartRefreshLayout layout = search.findViewById(R.id.refresh_layout);
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);

        // A literal null body fails page 2, and the next load-more asks for page 2 again.
        backend.putRaw("api/v3/alarmList/page", "null");
        loadMore.onLoadMore(layout);
        Host.run(300);
        backend.put("api/v3/alarmList/page", AlarmData.UNHANDLED);
        loadMore.onLoadMore(layout);
        Host.run(300);
        assertEquals("2", backend.last("alarmList/page").json().get("pageNo").getAsString());
    }

    @Test
    public void aFireNotificationAnsweredWithoutABodyIsReported() throws Exception {
        Backend backend = AlarmData.start();
        AlarmEventActivity activity = openRealTime(backend, AlarmData.HANDLING);
        backend.putRaw("api/v3/app/fireInform", "null");

        AlarmData.rows(activity, AlarmEventHandlingFragment.class).getChildAt(0).findViewById(R.id.tv_call_notification).performClick();
        Dialog dialog = Host.dialog();
        dialog.findViewById(R.id.tv_right).performClick();
        dialog.findViewById(R.id.tv_next).performClick();
        dialog.findViewById(R.id.tv_notification).performClick();
        Host.run(500);

        // A literal null body from fireInform is reported as a failed notification.
        assertEquals("火情通知失败！", Host.toast());
    }
}
