/*
 * Exercises the duty clock-in screen and its settings screen against the test backend, after
 * logging in with a fixed operator session. The first test walks a full cycle. Clock-in is refused
 * without a location fix and accepted once onLocationChanged delivers one. Clock-out first asks
 * the server for unhandled events and waits for confirmation in a dialog. Requests are checked
 * through their JSON bodies, with the clock helper picking out the dutyInOut calls. The settings
 * tests check that the big-screen location switch sends attendanceFlag and is kept locally only
 * when the server accepts it.
 */
package com.valdario.firewall.activity.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clock in and out for duty. The location SDK's fix is handed in as AMap would deliver it. */
@RunWith(RobolectricTestRunner.class)
public class ClockInJobTest {
    /**
     * Login response shared by every test here: a token, the operator role, a project and a user
     * record.
     */
    static final String LOGIN = "{\"token\":\"tk\",\"roleCode\":\"operator\",\"projectId\":\"p1\","
            + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}";

    @Test
    public void clockInNeedsALocationAndClockOutWarnsOfOpenEvents() {
        Backend backend = Host.backend();
        Host.login(LOGIN);
        // A work state of "0" makes the screen start off duty, which the clock-in label checked
        // below reflects.
        backend.put("api/v3/getWorkState", "\"0\"");
        backend.put("api/v3/dutyInOutLog", "[{\"type\":\"交班时间\",\"time\":\"08:00:00\",\"address\":\"杭州市西湖区\"}]");
        backend.put("api/v3/dutyInOut", "null");
        ClockInActivity a = Host.open(ClockInActivity.class, null);
        // The log is requested for today's date in yyyy/MM/dd form, which is computed the same way
        // here for comparison.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals(today, backend.last("dutyInOutLog").json().get("date").getAsString());
        assertEquals("值班打卡", Host.text(a, R.id.duty_state_tv));
        // 当天的记录后面跟一行待打的卡
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());

        // No fix has arrived yet, so the click only shows a toast and no dutyInOut request goes
        // out.
        Host.click(a, R.id.clock_in_out_btn);
        assertEquals("定位失败，值班打卡无效，请检查位置权限", Host.toast());
        assertNull(clock(backend));

        // The address is set on the fix separately because the request is expected to send it
        // exactly as given.
        AMapLocation fix = Host.location(30.25, 120.16);
        fix.setAddress("杭州市西湖区文三路");
        a.onLocationChanged(fix);
        Host.click(a, R.id.clock_in_out_btn);
        // to "1" marks a clock-in, and the fix's latitude 30.25 reads back as "30.25".
        JsonObject sent = clock(backend).json();
        assertEquals("1", sent.get("to").getAsString());
        assertEquals("杭州市西湖区文三路", sent.get("address").getAsString());
        assertEquals("30.25", sent.get("lat").getAsString());
        assertEquals("开始值班啦，祝你愉快～", Host.toast());
        assertEquals("交班打卡", Host.text(a, R.id.duty_state_tv));

        // Clock-out first checks hasUnhandledEvent; with two alarms pending, a warning dialog
        // shows that count before anything is sent.
        backend.put("api/v3/hasUnhandledEvent", "{\"alarmCount\":2,\"faultCount\":1,\"riskCount\":0}");
        Host.click(a, R.id.clock_in_out_btn);
        Dialog warning = Host.dialog();
        assertTrue(warning.isShowing());
        assertEquals("2", ((TextView) warning.findViewById(R.id.alarm_counts)).getText().toString());
        // Confirming sends to "0" for the clock-out, after which the label returns to the off-duty
        // state.
        warning.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("0", clock(backend).json().get("to").getAsString());
        assertEquals("值班打卡", Host.text(a, R.id.duty_state_tv));
    }

    @Test
    public void clockInSettingsSwitchTheBigScreenLocation() throws Exception {
        Backend backend = Host.backend();
        Host.login(LOGIN);
        backend.put("app/api/v4/setting/update", "null");
        ClockInActivity a = Host.open(ClockInActivity.class, null);
        // fm_right opens the settings screen, taken below as the next started activity.
        Host.click(a, R.id.fm_right);
        Activity settings = Host.next(a);
        Host.run(300);
        Host.click(settings, R.id.sw_bigscreen_location);
        // Switching on sends attendanceFlag "1", and a successful reply stores the flag locally.
        assertEquals("1", backend.last("setting/update").json().get("attendanceFlag").getAsString());
        assertTrue(ShareUtils.getIBoolean("dutyPersonBigscreenLocation"));
        Host.assertBackArrowCloses(a, "考勤打卡");
    }

    /** The last clock-in or clock-out request (dutyInOutLog aside). */
    private static Backend.Request clock(Backend backend) {
        // Keeps the last request whose path ends in /dutyInOut, which dutyInOutLog does not; it
        // stays null when none was sent, as the first test expects before a fix.
        Backend.Request found = null;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("/dutyInOut")) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void aBigScreenLocationSettingTheServerRefusesIsNotKept() throws Exception {
        Backend backend = Host.backend();
        Host.login(LOGIN);
        // On refusal the request still goes out with flag "1", but the setting is neither stored
        // nor left switched on.
        backend.putError("app/api/v4/setting/update", 500, "无权限");
        Activity settings = Host.open(ClockInSettingActivity.class, null);
        Host.click(settings, R.id.sw_bigscreen_location);
        assertEquals("1", backend.last("setting/update").json().get("attendanceFlag").getAsString());
        assertEquals("设置失败", Host.toast());
        assertFalse(ShareUtils.getIBoolean("dutyPersonBigscreenLocation"));
        assertFalse(((Switch) settings.findViewById(R.id.sw_bigscreen_location)).isChecked());
    }
}
