package com.valdario.firewall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.amap.api.maps.model.LatLng;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.db.room.AppDatabase;
import com.valdario.firewall.db.room.Location;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 102: the local patrol track. AMap draws no map here (no GL surface), so the test reads the points the
 * screen computed for its polyline.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJobTest {

    @Test
    public void trackDrawsTheStoredPointsInOrderAndDeleteClearsThem() throws Exception {
        Host.backend();
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "location.db")
                .allowMainThreadQueries().build();
        db.locationDao().insert(point("1", 30.25, 120.16), point("2", 30.26, 120.17));

        TrackActivity track = Host.open(TrackActivity.class, null);
        Host.run(500);
        List<LatLng> drawn = field(track, "mTrackLatLng");
        assertEquals(2, drawn.size());
        assertEquals(30.25, drawn.get(0).latitude, 0);
        assertEquals(120.17, drawn.get(1).longitude, 0);
        assertNotNull(field(track, "mHandlerPolyLine"));

        Host.click(track, R.id.btn_delete);
        Host.run(500);
        assertTrue(db.locationDao().getAll().isEmpty());
        db.close();
    }

    private static Location point(String id, double lat, double lon) {
        Location l = new Location();
        l.id = id;
        l.lat = lat;
        l.lon = lon;
        return l;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
