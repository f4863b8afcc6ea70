/*
 * Exercises the keyword search screens for events and for devices and sites as a logged-in user,
 * checking what each search sends and what it lists. Each test stubs the backend, types a keyword
 * and submits it with an Enter key event or the search button, then lets queued work run before
 * reading the last request. setUp stores a session through Host.login, so every screen opens
 * logged in.
 */
package com.valdario.firewall.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmManageSearchActivity;
import com.valdario.firewall.activity.device.HardwareMoreSearchActivity;
import com.valdario.firewall.activity.device.HardwareSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 83 (find an event by keyword) and 84 (find a device, member or site). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        // The session gives a token, the superOwner role and project p1 that the screens read.
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
    }

    @Test
    public void alarmSearchSendsTheKeywordAndListsTheMatches() {
        Bundle extras = new Bundle();
        // processId 2 is sent back as stateId, as asserted below.
        extras.putString("processId", "2");
        Activity a = Host.open(AlarmManageSearchActivity.class, extras);
        // Enter on an empty field only shows a toast; no alarmList request is made.
        enter(a);
        assertEquals("搜索内容为空", Host.toast());
        assertNull(backend.last("alarmList"));

        // no match: the message shows on one line under its picture (the default graphics never wrap, so its width is checked too)
        backend.putError("api/v3/alarmList/page", 9004, "无数据");
        Host.type(a, R.id.et_search, "水浸");
        enter(a);
        View screen = a.getWindow().getDecorView();
        // The screen is measured and laid out at 1080x1920 by hand, so line count, widths and
        // positions are real numbers.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        TextView empty = a.findViewById(R.id.center_view_tv);
        assertEquals("未找到相关信息，请确认该信息是否存在", empty.getText().toString());
        assertEquals(1, empty.getLineCount());
        // The text must fit within its width minus padding, so a single line is not only the
        // result of a layout that never wraps.
        assertTrue(empty.getWidth() - empty.getTotalPaddingLeft() - empty.getTotalPaddingRight() >= empty.getPaint().measureText(empty.getText().toString()));
        assertTrue(empty.getTop() >= a.findViewById(R.id.center_view_iv).getBottom());

        backend.put("api/v3/alarmList/page", "{\"records\":[{\"id\":\"e1\",\"state\":\"1\",\"deviceName\":\"烟感A\","
                + "\"alarmReason\":\"烟雾报警\",\"reportTime\":\"2024-05-01 10:00:00\",\"companyArea\":\"一号楼\",\"addressName\":\"三楼\"}]}");
        // The keyword is typed with spaces around it and must be sent trimmed.
        Host.type(a, R.id.et_search, " 烟感 ");
        enter(a);
        JsonObject sent = backend.last("alarmList").json();
        assertEquals("烟感", sent.get("vagueSearch").getAsString());
        assertEquals("2", sent.get("stateId").getAsString());
        assertEquals("1", sent.get("pageNo").getAsString());
        // A row joins deviceName and alarmReason with " | ".
        assertTrue(Host.texts(a).contains("烟感A | 烟雾报警"));
    }

    @Test
    public void deviceSearchListsDevicesAndSitesForTheKeyword() {
        Activity a = Host.open(HardwareSearchActivity.class, new Bundle());
        enter(a);
        assertEquals("请输入搜索内容", Host.toast());

        // One keyword runs both searches, devices and sites, and both results must be listed.
        backend.put("app/api/v4/deviceComprehensiveSearch", "{\"records\":[{\"id\":\"d1\",\"imei\":\"860001234\",\"deviceType\":\"smoke\",\"addressName\":\"三楼\",\"deviceInstallDetailAddress\":\"\",\"status\":\"normal\"}]}");
        backend.put("app/api/v4/addressComprehensiveSearch", "{\"records\":[{\"addressDeviceId\":\"s1\",\"addressName\":\"八六〇仓库\",\"addressDeviceCount\":3,\"addressDeviceStatus\":\"normal\"}]}");
        Host.type(a, R.id.et_search, "8600");
        enter(a);
        assertEquals("8600", backend.last("deviceComprehensiveSearch").json().get("content").getAsString());
        assertEquals("8600", backend.last("addressComprehensiveSearch").json().get("content").getAsString());
        String shown = Host.texts(a).toString();
        assertTrue(shown, shown.contains("860001234") && shown.contains("八六〇仓库"));
    }

    private static void enter(Activity a) {
        // Only the ACTION_DOWN Enter event is dispatched, and the field submits on it.
        a.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Gives the request and the list update 300 ms to run.
        Host.run(300);
    }

    @Test
    public void aNewKeywordOnTheMoreDevicesScreenStartsAtItsFirstPage() {
        backend.put("app/api/v4/deviceComprehensiveSearch", "{\"records\":[{\"id\":\"d1\",\"imei\":\"860001234\",\"deviceType\":\"smoke\",\"status\":\"normal\"}]}");
        Bundle extras = new Bundle();
        extras.putString("searchContent", "8600");
        // Opens with the keyword 8600. A new keyword 8611 must restart paging at pageNo 1.
        Activity a = Host.open(HardwareMoreSearchActivity.class, extras);
        Host.type(a, R.id.et_search, "8611");
        enter(a);
        JsonObject sent = backend.last("deviceComprehensiveSearch").json();
        assertEquals("8611", sent.get("content").getAsString());
        assertEquals("1", sent.get("pageNo").getAsString());
    }

    @Test
    public void theSearchButtonAfterALoadedResultStartsAtTheFirstPage() {
        backend.put("api/v3/deviceQuery", "{\"records\":[{\"id\":\"d1\",\"imei\":\"860001234\",\"deviceType\":\"smoke\"}]}");
        Bundle extras = new Bundle();
        extras.putString("searchContent", "8600");
        Activity a = Host.open(SearchResultActivity.class, extras);
        // Waits for the first 8600 load, so the second search follows a page that has already
        // loaded.
        Host.run(300);
        Host.type(a, R.id.search_et, "8611");
        a.findViewById(R.id.search_tv).performClick();
        Host.run(300);
        JsonObject sent = backend.last("deviceQuery").json();
        assertEquals("8611", sent.get("vagueSearch").getAsString());
        assertEquals("1", sent.get("pageNo").getAsString());
    }
}
