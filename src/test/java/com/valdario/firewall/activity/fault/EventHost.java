package com.valdario.firewall.activity.fault;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.utils.ShareUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the event screens' tests share: a signed-in user with the given permissions, lists, tags, photos. */
public final class EventHost {
    static final String LOGIN = "{\"token\":\"t1\",\"projectId\":\"p1\",\"userInfo\":{\"id\":\"u1\",\"phone\":\"13800000001\",\"status\":1}}";

    private EventHost() {
    }

    public static Backend start(String... permissions) {
        Backend backend = Host.backend();
        Host.login(LOGIN);
        gps(false);
        for (String p : permissions) {
            ShareUtils.putBoolean(p, true);
        }
        return backend;
    }

    public static Backend.Request first(Backend backend, String part) {
        for (Backend.Request r : backend.requests()) {
            if (r.path.contains(part)) {
                return r;
            }
        }
        return null;
    }

    /** The list with this id, laid out so that its rows exist. */
    public static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps child index of a tag layout or list. */
    public static void tap(Activity a, int layout, int index) {
        ((ViewGroup) a.findViewById(layout)).getChildAt(index).performClick();
        Host.run(300);
    }

    public static void gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Taps the add cell of a media grid and hands back one photo, as CameraActivity does. */
    public static void photo(Activity a, int grid) throws Exception {
        RecyclerView rv = list(a, grid);
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Intent camera = Host.started(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File file = File.createTempFile("site", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Shadows.shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("mediaPath", paths));
        Host.run(100);
    }
}
