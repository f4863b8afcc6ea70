/*
 * Checks the location upload service and the camera cloud token fetch against the test backend,
 * with the START documents loaded and the user signed in before each test. locationService() takes
 * the start request the app made and runs that service through create and startCommand; fix()
 * hands it a position as its location listener would, and TrackJobsTest reuses both. The upload
 * tests sleep past 6 s because of the service's throttle; the token tests check the OAuth call,
 * the two calls that carry its bearer token, and the failure toast.
 */
package com.valdario.firewall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdario.firewall.Host;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.HomeJobsTest;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Background jobs 106 (location upload service) and 111 (camera cloud tokens). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend().load(HomeJobsTest.START);
        HomeJobsTest.signIn();
    }

    /** The location service as Android runs it once the app has asked for it. */
    public static HandlerLocUploadService locationService() {
        // Drains the started-service queue, skipping other services, and gives null if the
        // location service was never asked for; each call consumes the intents it reads.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(HandlerLocUploadService.class.getName())) {
                return Robolectric.buildService(HandlerLocUploadService.class, intent).create().startCommand(0, 1).get();
            }
        }
        return null;
    }

    /** A fix as AMap's location client hands it to the listener the service registers (the service itself). */
    public static void fix(HandlerLocUploadService service, double lat, double lon) {
        service.onLocationChanged(Host.location(lat, lon));
        Host.run(300);
    }

    @Test
    public void homeStartsTheLocationServiceWhichUploadsTheHandlersPosition() throws Exception {
        backend.put("app/api/v4/locationUpdate", "null");
        backend.put("api/v3/uploadCurrentLatAndLons", "null");
        Host.open(HomeActivity.class, null);
        HandlerLocUploadService service = locationService();
        fix(service, 30.1, 120.1);
        // locationUpdate gets the point as "lon,lat" (120.1,30.1); uploadCurrentLatAndLons is not
        // called within the first 6 s.
        assertEquals("120.1,30.1", backend.last("locationUpdate").json().get("lonlat").getAsString());
        assertNull(backend.last("uploadCurrentLatAndLons"));

        // A point goes up at most every 6 s (the service's own clock) and after a move of more than 10 m.
        Thread.sleep(6100);
        // 0.0002 degrees of latitude is about 22 m, over the 10 m needed, and the sleep above
        // passed the 6 s.
        fix(service, 30.1002, 120.1);
        Backend.Request upload = backend.last("uploadCurrentLatAndLons");
        assertEquals("tk-1001", upload.headers.get("X-Access-Token"));
        JsonObject point = JsonParser.parseString(upload.body).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("30.1002", point.get("lat").getAsString());
        assertEquals("120.1", point.get("lon").getAsString());
    }

    @Test
    public void aRejectedPointIsSentAgainWhenTheNetworkComesBack() throws Exception {
        // uploadCurrentLatAndLons has no success answer until it is put below, so this first
        // upload is rejected and the point is kept.
        ShareUtils.putBoolean("hasRelatedEvent", true);
        HandlerLocUploadService service = Robolectric.buildService(HandlerLocUploadService.class).create().get();
        Thread.sleep(6100);
        fix(service, 30.2, 120.2);
        assertEquals(1, backend.requests().stream().filter(r -> r.path.contains("uploadCurrentLatAndLons")).count());

        backend.put("api/v3/uploadCurrentLatAndLons", "null");
        // A CONNECTIVITY_ACTION broadcast carrying a connected Wi-Fi NetworkInfo makes the service
        // send the kept point again.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        Host.run(300);
        JsonArray resent = JsonParser.parseString(backend.last("uploadCurrentLatAndLons").body).getAsJsonArray();
        assertEquals(1, resent.size());
        assertEquals("30.2", resent.get(0).getAsJsonObject().get("lat").getAsString());
    }

    @Test
    public void homeFetchesTheCameraCloudTokens() throws Exception {
        // putRaw, because these gateway calls read the bare document, not the envelope that put()
        // wraps around a result.
        backend.putRaw("gateway/auth/oauth/token", "{\"access_token\":\"at-1\"}");
        backend.putRaw("gateway/device/api/lechangeToken", "{\"data\":{\"token\":\"lc-9\"}}");
        backend.putRaw("gateway/membership/api/common/getLechangeConfig", "{\"data\":{\"host\":\"127.0.0.1\"}}");
        Host.open(HomeActivity.class, null);
        Host.run(300);
        Backend.Request token = backend.last("oauth/token");
        assertEquals("POST", token.method);
        assertTrue(token.path, token.path.contains("grant_type=client_credentials"));
        assertEquals("Bearer at-1", backend.last("lechangeToken").headers.get("Authorization"));
        assertEquals("Bearer at-1", backend.last("getLechangeConfig").headers.get("Authorization"));
        // The lechange token from the second call is what AppApplication.getCameraToken() returns.
        assertEquals("lc-9", AppApplication.getCameraToken());
    }

    @Test
    public void noCameraTokenIsAskedForWithoutAnAccessToken() throws Exception {
        // A reply without access_token stops the chain: the OAuth call is made, lechangeToken
        // never is, and the app toasts get_token_faild.
        backend.putRaw("gateway/auth/oauth/token", "{\"error\":\"invalid_client\"}");
        Host.open(HomeActivity.class, null);
        Host.run(300);
        assertTrue(backend.last("oauth/token") != null);
        assertNull(backend.last("lechangeToken"));
        assertEquals("get_token_faild", Host.toast());
    }
}
