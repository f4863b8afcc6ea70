/*
 * Checks the monitoring map screen against a scripted Backend without rendering. It reads private
 * fields of the activity and of its mGaoDeHelper by name to see the levels, duty people and
 * markers handed over. After login, opening MonitoringMapActivity sends a getDeviceTogetherSearch
 * request, a getDeviceTogetherInfoNew request for each level 1 to 5 carrying the searched
 * projectId, and a getOperator request. The filter dialog's OK repeats the level requests with the
 * chosen state and type. Further tests cover a filter confirmed before the search answered, levels
 * answered with a null body, closing the screen after such an answer, and a device with a
 * capitalised type code.
 */
package com.valdario.firewall.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.amap.api.maps.model.Marker;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.MapGatherBean;
import com.valdario.firewall.bean.MapGatherMarkerBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Devices and people on the map. AMap renders nothing here (no GL surface, so no camera change
 * draws the cluster markers); the test reads the levels and duty-person markers the screen hands to its
 * map helper, and the filters the user's choice sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest {

    @Test
    public void mapLoadsEveryLevelAndTheDutyPeopleAndAppliesTheFilter() throws Exception {
        Backend backend = Host.backend();
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
        // The search answer supplies the projectId that each level request must carry.
        backend.put("api/v3/companyArea/getDeviceTogetherSearch", "{\"projectId\":\"p1\"}");
        // Only 浙江省 has an alarm (alarmDeviceNumber 1), which decides the order asserted below.
        backend.put("api/v3/companyArea/getDeviceTogetherInfoNew", "[{\"areaId\":\"z1\",\"areaName\":\"浙江省\",\"lat\":30.2,\"lon\":120.1,"
                + "\"alarmDeviceNumber\":1,\"totalDeviceNumber\":5},{\"areaId\":\"z2\",\"areaName\":\"江苏省\",\"lat\":32.0,\"lon\":118.8,\"totalDeviceNumber\":2}]");
        backend.put("app/api/v4/getOperator", "[{\"userId\":\"u2\",\"name\":\"李四\",\"phone\":\"13900000000\",\"online\":true,\"location\":\"120.1,30.2\"}]");
        MonitoringMapActivity map = Host.open(MonitoringMapActivity.class, null);
        Host.run(500);
        List<Integer> levels = new ArrayList<>();
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("getDeviceTogetherInfoNew")) {
                levels.add(r.json().get("level").getAsInt());
                assertEquals("p1", r.json().get("projectId").getAsString());
            }
        }
        // Requests may finish in any order, so the levels are sorted before checking that 1 to 5
        // each appear once.
        levels.sort(null);
        assertEquals("[1, 2, 3, 4, 5]", levels.toString());
        Object helper = field(map, "mGaoDeHelper");
        MapGatherBean gathered = field(helper, "mMapGatherBean");
        // 有预警的聚合点排在最后，画在最上层
        List<MapGatherMarkerBean> provinces = gathered.getProvince();
        assertEquals("江苏省", provinces.get(0).getAreaName());
        assertEquals("浙江省", provinces.get(1).getAreaName());
        // One operator with a location gives exactly one duty-person marker.
        assertEquals(1, ((List<?>) field(helper, "mDutyPersonMarkers")).size());

        Host.click(map, R.id.map_device_filter);
        Dialog filter = Host.dialog();
        ((RecyclerView) filter.findViewById(R.id.rv)).getChildAt(1).performClick();
        ((RecyclerView) filter.findViewById(R.id.type)).getChildAt(0).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        Host.run(500);
        // last matches by path ending, so the short name finds the newest level request.
        Backend.Request last = backend.last("getDeviceTogetherInfoNew");
        assertEquals("alarm", last.json().get("deviceState").getAsString());
        assertEquals("smoke", last.json().get("deviceType").getAsString());
    }

    private static <T> T field(Object o, String name) throws Exception {
        // Looks the field up on the object's runtime class through Host.read. The generic T lets
        // callers assign the result without a cast.
        return Host.read(o.getClass(), name, o);
    }

    @Test
    public void filterChosenBeforeTheSearchAnsweredAsksForItAgain() throws Exception {
        Backend backend = Host.signedIn();
        MonitoringMapActivity map = Host.open(MonitoringMapActivity.class, null);
        Host.click(map, R.id.map_device_filter);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.run(300);
        // The OK tap, coming before any search answer, must send a second search request besides
        // the one from opening.
        assertEquals(2, backend.requests().stream().filter(r -> r.path.endsWith("getDeviceTogetherSearch")).count());
    }

    @Test
    public void levelsAnsweredWithoutABodyStillBuildTheMap() throws Exception {
        Backend backend = Host.signedIn();
        backend.put("api/v3/companyArea/getDeviceTogetherSearch", "{\"projectId\":\"p1\"}");
        // A raw null body must not stop the screen from building its map helper.
        backend.putRaw("api/v3/companyArea/getDeviceTogetherInfoNew", "null");
        MonitoringMapActivity map = Host.open(MonitoringMapActivity.class, null);
        Host.run(500);
        assertNotNull(field(map, "mGaoDeHelper"));
    }

    @Test
    public void levelsThatComeAfterAnEmptyStartAreDrawn() throws Exception {
        Backend backend = Host.signedIn();
        backend.put("api/v3/companyArea/getDeviceTogetherSearch", "{\"projectId\":\"p1\"}");
        backend.putRaw("api/v3/companyArea/getDeviceTogetherInfoNew", "null");
        backend.put("app/api/v4/getOperator", "[]");
        MonitoringMapActivity map = Host.open(MonitoringMapActivity.class, null);
        Host.run(500);
        // A real answer now replaces the null one, so the next round has a level to draw.
        backend.put("api/v3/companyArea/getDeviceTogetherInfoNew", "[{\"areaId\":\"z1\",\"areaName\":\"浙江省\",\"lat\":30.2,\"lon\":120.1,\"totalDeviceNumber\":5}]");
        Host.click(map, R.id.map_device_filter);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.run(500);
        // the round is drawn and goes on to the duty people
        assertEquals(2, backend.requests().stream().filter(r -> r.path.endsWith("getOperator")).count());
    }

    @Test
    public void theMapClosesAfterLevelsAnsweredWithoutABody() throws Exception {
        Backend backend = Host.signedIn();
        backend.put("api/v3/companyArea/getDeviceTogetherSearch", "{\"projectId\":\"p1\"}");
        backend.putRaw("api/v3/companyArea/getDeviceTogetherInfoNew", "null");
        // Builds the activity directly so its full pause, stop and destroy can run after the null
        // answer without throwing.
        ActivityController<MonitoringMapActivity> map = Robolectric.buildActivity(MonitoringMapActivity.class).setup();
        Host.run(500);
        assertNotNull(field(map.get(), "mGaoDeHelper"));
        map.pause().stop().destroy();
    }

    @Test
    public void aHostWhoseTypeComesCapitalisedGetsTheHostIconOnTheMap() throws Exception {
        Backend backend = Host.signedIn();
        backend.put("api/v3/companyArea/getDeviceTogetherSearch", "{\"projectId\":\"p1\"}");
        backend.put("api/v3/companyArea/getDeviceTogetherInfoNew", "[{\"areaId\":\"z1\",\"areaName\":\"浙江省\",\"lat\":30.2,\"lon\":120.1,\"totalDeviceNumber\":1}]");
        backend.put("app/api/v4/getOperator", "[]");
        // AMap here reports a visible region of the single point (0, 0), so the device stands there
        backend.put("api/v3/device/getDeviceMarkerBylonAndlat", "[{\"deviceId\":\"d1\",\"deviceType\":\"消防主机\","
                + "\"deviceTypeCode\":\"Mainframe\",\"eventType\":\"normal\",\"createAt\":\"2024-01-01 00:00:00\",\"lat\":0,\"lon\":0}]");
        MonitoringMapActivity map = Host.open(MonitoringMapActivity.class, null);
        Host.run(500);
        Host.click(map, R.id.map_device_filter);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.run(500);
        // A live list of the helper's markers. runUntil keeps running tasks until the device
        // marker lands in it.
        List<Marker> markers = field(field(map, "mGaoDeHelper"), "mAddedMarkers");
        Host.runUntil(() -> !markers.isEmpty());
        Bitmap icon = markers.get(0).getOptions().getIcon().getBitmap();
        Bitmap host = ((BitmapDrawable) map.getDrawable(R.drawable.host_normal)).getBitmap();
        // Comparing the centre pixel with host_normal shows that the Mainframe code still picked
        // the host icon.
        assertEquals(host.getPixel(host.getWidth() / 2, host.getHeight() / 2), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}
