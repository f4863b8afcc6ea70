/*
 * Feeds the location service four fixes while the db_track flag is switched on and then off, opens
 * the track screen from Home's mine tab, and checks that only the points kept while the flag was
 * on are drawn, in order, both in the screen's list and in its polyline, and that deleting leaves
 * a newly opened track screen empty. A second test destroys the track screen and checks that its
 * map view has let go of its map.
 */
package com.valdario.firewall.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.TrackActivity;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;
import com.valdario.firewall.service.BackgroundJobsTest;
import com.valdario.firewall.service.HandlerLocUploadService;
import com.valdario.firewall.utils.ShareUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The location service keeps the way to a scene in location.db, the track screen draws it. */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    /**
     * Reads the screen's private mTrackLatLng by reflection; the test holds the returned list and
     * waits for it to fill, so it relies on the screen adding to that same list.
     */
    private static List<LatLng> drawn(Activity track) throws Exception {
        return Host.read(TrackActivity.class, "mTrackLatLng", track);
    }

    /**
     * Turns the checked reflection exception into an unchecked one, so line() can be called inside
     * the lambda given to Host.runUntil, where drawn() is not used.
     */
    private static Polyline line(Activity track) {
        try {
            return Host.read(TrackActivity.class, "mHandlerPolyLine", track);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pointsKeptOnTheWayToASceneAreDrawnOnTheTrackScreen() throws Exception {
        Host.backend().load(HomeJobsTest.START);
        HomeActivity home = HomeJobsTest.home();
        HandlerLocUploadService service = BackgroundJobsTest.locationService();
        // This fix comes before db_track is on, so 30.1,120.1 must not appear in the drawn track.
        BackgroundJobsTest.fix(service, 30.1, 120.1);
        ShareUtils.putBoolean("db_track", true);
        BackgroundJobsTest.fix(service, 30.2, 120.2);
        // Each point is written on a thread of its own; the first also creates the database: it lands before the next fix.
        SupportSQLiteDatabase db = Host.<RoomDatabase>read(HandlerLocUploadService.class, "mTrackDb", service)
                .getOpenHelper().getReadableDatabase();
        Host.runUntil(() -> {
            try (Cursor stored = db.query("SELECT id FROM Location")) {
                return stored.getCount() > 0;
            }
        });
        // With db_track still on, this third point is kept; the fourth, after the flag is cleared,
        // is not, which leaves exactly the two points asserted below.
        BackgroundJobsTest.fix(service, 30.3, 120.3);
        ShareUtils.putBoolean("db_track", false);
        BackgroundJobsTest.fix(service, 30.4, 120.4);

        Host.click(home, R.id.navigation_mine);
        Host.click(home, R.id.track);
        Activity track = Host.start(Host.nextScreen(home));
        List<LatLng> points = drawn(track);
        Host.runUntil(() -> points.size() >= 2); // read on the screen's own thread
        assertEquals(Arrays.asList(new LatLng(30.2, 120.2), new LatLng(30.3, 120.3)), points);
        Host.runUntil(() -> line(track) != null);
        assertEquals(points, line(track).getPoints());

        Host.click(track, R.id.btn_delete);
        Host.run(300);
        // A new track screen, after delete and 300 ms, must draw no points at all.
        assertEquals(0, drawn(Host.open(TrackActivity.class, null)).size());
    }

    @Test
    public void leavingTheTrackScreenReleasesItsMap() throws Exception {
        ActivityController<TrackActivity> track = Robolectric.buildActivity(TrackActivity.class).setup();
        TextureMapView map = track.get().findViewById(R.id.map_view);
        track.pause().stop().destroy();
        // AMap's view lets go of its map only in its own onDestroy
        assertNull(Host.read(TextureMapView.class, "aMap", map));
    }
}
