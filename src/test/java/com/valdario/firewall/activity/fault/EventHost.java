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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the event screens' tests share: a signed-in user with the given permissions, lists, tags, photos. */
public final class EventHost {
    private EventHost() {
    }

    /** Words that only name a part of a timeline row's layout. */
    public static final java.util.List<String> PARTS = java.util.Arrays.asList("动态", "内容", "详情", "图片", "反馈内容");

    public static Backend start(String... permissions) {
        Backend backend = Host.signedIn(permissions);
        gps(false);
        return backend;
    }

    /** The request to a path with part whose JSON body has key = value; tabs load side by side, in no set order. */
    public static Backend.Request find(Backend backend, String part, String key, String value) {
        for (Backend.Request r : backend.requests()) {
            if (r.path.contains(part) && r.json().has(key) && value.equals(r.json().get(key).getAsString())) {
                return r;
            }
        }
        return null;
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
        RecyclerView rv = Host.list(a.findViewById(grid));
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Intent camera = Host.started(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Shadows.shadowOf(a).receiveResult(camera, Activity.RESULT_OK, Host.photo());
        Host.run(100);
    }
}
