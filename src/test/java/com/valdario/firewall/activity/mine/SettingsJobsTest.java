/*
 * Tests the settings screen and the watermark screen against a scripted backend. setUp signs in as
 * superOwner of p1 with watermarkStatus 0. Each test then scripts the endpoints it calls and acts
 * on a switch or dialog. It checks the request body, the values kept in ShareUtils, and whether
 * the ivWm overlay is shown.
 */
package com.valdario.firewall.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.feedback.HelpAndFbActivity;
import com.valdario.firewall.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 95 (manage app settings) and 99 (turn the screen watermark on and off). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        // The login data sets the project name shown on the settings screen and the starting
        // watermarkStatus 0 that the watermark tests switch from.
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\",\"projectName\":\"滨江商业广场\",\"watermarkStatus\":0,"
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
    }

    @Test
    public void settingsSendTheAutoUpdateFlagAndSwitchTheProject() {
        // p2 carries status 1; picking it below stores that status as watermarkStatus.
        backend.put("pc/api/v4/projectListNew", "[{\"id\":\"p1\",\"name\":\"滨江商业广场\",\"status\":0},{\"id\":\"p2\",\"name\":\"城西仓库\",\"status\":1}]");
        backend.put("pc/api/v4/projectListEventCountNew", "[{\"id\":\"p2\",\"currentEventCount\":4}]");
        backend.put("app/api/v4/setting/update", "null");
        backend.put("api/v3/getRoleByProject", "[\"admin\"]");
        Activity s = Host.open(SettingActivity.class, null);
        assertEquals("滨江商业广场", Host.text(s, R.id.tv_project_name));

        // One click turns auto-update on: autoDownloadFlag 1 goes to the server and autoUpdate is
        // stored true.
        Host.click(s, R.id.swt_auto_update);
        assertEquals("1", backend.last("setting/update").json().get("autoDownloadFlag").getAsString());
        assertTrue(ShareUtils.getIBoolean("autoUpdate"));

        Host.click(s, R.id.rl_select_project);
        RecyclerView projects = Host.dialog().findViewById(R.id.rl);
        // Child 1 of the project dialog is p2. Picking it stores p2 and its status 1 and updates
        // the header. It also asks getRoleByProject for p2, whose reply admin becomes the stored
        // roleCode.
        projects.getChildAt(1).performClick();
        Host.run(300);
        assertEquals("p2", ShareUtils.getString("projectId"));
        assertEquals(1, ShareUtils.getInt("watermarkStatus"));
        assertEquals("城西仓库", Host.text(s, R.id.tv_project_name));
        assertEquals("p2", backend.last("getRoleByProject").json().get("projectId").getAsString());
        assertEquals("admin", ShareUtils.getString("roleCode"));
    }

    @Test
    public void watermarkSwitchUpdatesTheProjectAndOverlaysEveryScreen() {
        backend.put("app/api/v4/updateUserProject", "null");
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        // Status 0 in the extras matches the watermarkStatus stored at login, so the screen starts
        // without the overlay.
        extras.putInt("status", 0);
        Activity w = Host.open(SetWatermarkActivity.class, extras);
        assertNoWatermark(w);

        // Turning the switch on sends status 1 for p1, stores 1 and shows ivWm here; a screen
        // opened afterwards also carries ivWm.
        Host.click(w, R.id.swt_auto_update);
        JsonObject sent = backend.last("updateUserProject").json();
        assertEquals("1", sent.get("status").getAsString());
        assertEquals("p1", sent.get("projectId").getAsString());
        assertEquals(1, ShareUtils.getInt("watermarkStatus"));
        assertTrue(w.findViewById(R.id.ivWm).isShown());
        Activity other = Host.open(HelpAndFbActivity.class, null);
        assertNotNull(other.findViewById(R.id.ivWm));

        // Turning it off again sends 0 and removes the overlay.
        Host.click(w, R.id.swt_auto_update);
        assertEquals("0", backend.last("updateUserProject").json().get("status").getAsString());
        assertNoWatermark(w);
    }

    /**
     * Passes when the overlay view is absent or present but hidden, so either way of removing it
     * satisfies the check.
     */
    private static void assertNoWatermark(Activity a) {
        View wm = a.findViewById(R.id.ivWm);
        assertTrue(wm == null || !wm.isShown());
    }

    @Test
    public void rejectedWatermarkChangeRestoresTheSavedStatus() {
        // When the update fails, the stored status stays 0 and no overlay appears, even though the
        // switch was tapped.
        backend.putError("app/api/v4/updateUserProject", 500, "操作失败");
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        extras.putInt("status", 0);
        Activity w = Host.open(SetWatermarkActivity.class, extras);
        Host.click(w, R.id.swt_auto_update);
        assertEquals(0, ShareUtils.getInt("watermarkStatus"));
        assertNoWatermark(w);
    }

    @Test
    public void aUserWithoutAPhoneNumberStillOpensScreensUnderTheWatermark() {
        // This login has no phone and no roleCode, and watermarkStatus is already 1; the overlay
        // must still show on the screen opened next.
        Host.login("{\"token\":\"tk\",\"projectId\":\"p1\",\"watermarkStatus\":1,\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"status\":1}}");
        Activity other = Host.open(HelpAndFbActivity.class, null);
        assertTrue(other.findViewById(R.id.ivWm).isShown());
    }
}
