/*
 * Launches the splash screen twice against a new backend. The first launch must lead to the guide
 * screen and clear the isFirstOpen flag. The second launch finds that flag cleared and must lead
 * to the login screen.
 */
package com.valdario.firewall.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.valdario.firewall.Host;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideAndTheNextStartTheLogin() throws Exception {
        Host.backend();
        Activity splash = Host.launch();
        // Advancing the scheduler 700 ms lets the splash screen's delayed hand-off run before the
        // next activity is read.
        Host.run(700);
        assertEquals(GuideActivity.class, Host.next(splash).getClass());
        assertFalse(ShareUtils.getIBoolean("isFirstOpen", true));

        splash = Host.launch();
        Host.run(700);
        assertEquals(LoginActivity.class, Host.next(splash).getClass());
    }
}
