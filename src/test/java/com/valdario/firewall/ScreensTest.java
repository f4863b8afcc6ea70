/*
 * Opens every activity the package's manifest lists, under Robolectric, and checks that each field
 * annotated with BindView holds a view afterwards. Each screen gets its extras from extras() when
 * it has an entry there. A failure on one screen, whether an unbound field or a thrown error, is
 * added to a list instead of ending the run, so one run reports every broken screen before the
 * final assert.
 */
package com.valdario.firewall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.valdario.firewall.activity.device.HardwareInfoEditActivity;
import com.valdario.firewall.activity.navigation.NavigationActivity;
import com.valdario.firewall.bean.HardWareBaseInfoBean;

import com.valdario.firewall.utils.ShareUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares opens with its layout, and no bound view stays null. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The extras that every caller of these screens passes, and without which they cannot open. */
    private static Map<String, Bundle> extras() {
        // Keys are fully qualified class names so they match ActivityInfo.name in the lookup
        // below; a new map is built on each call.
        Map<String, Bundle> map = new HashMap<>();
        Bundle edit = new Bundle();
        edit.putSerializable("hardWareBaseInfoBean", new HardWareBaseInfoBean());
        map.put(HardwareInfoEditActivity.class.getName(), edit);
        Bundle navigation = new Bundle();
        navigation.putParcelable("endLatLng", new LatLng(30.27, 120.15));
        navigation.putString("endAddress", "一号楼");
        map.put(NavigationActivity.class.getName(), navigation);
        Bundle electro = new Bundle();
        electro.putString("id", "c1");
        map.put(com.valdario.firewall.activity.electro.ElectroDetailActivity.class.getName(), electro);
        return map;
    }

    @Test
    public void everyScreenOpensWithItsViewsBound() throws Exception {
        Host.backend();
        // Both run once before the loop, so every screen is created with the same stored userId.
        ShareUtils.putString("userId", "u1");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name));
                // Screens without an entry get an intent with only the component set.
                Bundle extras = extras().get(info.name);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                // setup() runs create, start and resume and makes the window visible; an exception
                // anywhere in these is caught below.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Climbs to superclasses while their names start with the app's prefix, so
                // bindings declared in an app base activity are checked too, and stops at the
                // first framework class.
                for (Class<?> c = type; c != null && c.getName().startsWith("com.valdario"); c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (f.isAnnotationPresent(BindView.class)) {
                            f.setAccessible(true);
                            if (f.get(activity) == null) {
                                failures.add(info.name + ": " + f.getName() + " not bound");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable also records errors such as a failed class initialization;
                // walking to the innermost cause makes the message name the first failure instead
                // of its wrappers.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(info.name + ": " + root);
            }
        }
        for (String f : failures) {
            System.out.println("SCREEN " + f);
        }
        assertTrue(failures.size() + " screens fail", failures.isEmpty());
    }
}
