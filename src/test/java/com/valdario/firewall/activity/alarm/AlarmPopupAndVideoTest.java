/*
 * Drives the alarm screens under Robolectric against the test backend. A broadcast to
 * HandlePushReceiver carries each pushed alarm. The popup intent it starts is then launched by
 * hand. Assertions read the backend's recorded requests, on-screen texts, toasts and the next
 * started screen. The popup test checks that a first alarm opens AlarmMsgActivity, that a second
 * arriving while it is up only raises the count, and that the bottom button then routes to details
 * or to the list. Other tests follow a camera alarm into full-screen playback with no stream, and
 * cover a malformed or refused server reply.
 */
package com.valdario.firewall.activity.alarm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.receiver.HandlePushReceiver;
import com.valdario.firewall.receiver.HandleReceiveData;
import com.valdario.firewall.utils.ShareUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 29 (a camera alarm's video, through the Dahua stand-in that has no stream) and 30 (the new-alarm popup). */
@RunWith(RobolectricTestRunner.class)
public class AlarmPopupAndVideoTest {

    /** A popup alarm as the websocket hands it to the push receiver. */
    private static void push(String eventId) {
        // The payload travels under the extra key handleReceiveData; setIsPopup("1") marks it as
        // an alarm that should raise the popup, which the test then expects to see started.
        HandleReceiveData data = new HandleReceiveData();
        data.setChannel(2);
        data.setType("alarm");
        data.setTitle("预警");
        data.setContent("东区仓库烟感预警");
        data.setEventId(eventId);
        data.setIsPopup("1");
        // The explicit component delivers the broadcast straight to HandlePushReceiver, whatever
        // receivers are registered for the request.handlepush action.
        Intent intent = new Intent("request.handlepush").putExtra("handleReceiveData", data)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), HandlePushReceiver.class));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Lets queued work settle, so callers can check for a started activity or an updated count
        // right after push returns.
        Host.run(300);
    }

    @Test
    public void reactToANewAlarmPopup() throws Exception {
        Backend backend = AlarmData.start();
        ShareUtils.putBoolean("voice", true);
        // Every media source reports a 600000 ms duration with zero preparation delay, so the
        // alarm sound can reach the playing state within the test's short runs.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShareUtils.putBoolean("hasRelatedEvent", false);
        // One dynamic entry and alarmNum 2; the popup is expected to join deviceType and alarmType
        // as "烟感 | 烟雾报警" and render alarmNum 2 as "次数 | 2次".
        backend.put("api/v3/getAlarmInfo", "{\"alarmType\":\"烟雾报警\",\"deviceType\":\"烟感\",\"beginAt\":\"2024-05-01 10:20:30\","
                + "\"address\":\"东区仓库\",\"addressDetailed\":\"二楼\",\"alarmNum\":2,\"alarmDynamicVOS\":[{\"content\":\"设备上报烟雾报警\","
                + "\"createAt\":\"2024-05-01 10:20:30\"}]}");
        // The alarm list is opened first so it is still alive when the popup later routes to it,
        // which the final isFinishing check confirms.
        Activity home = Host.open(AlarmEventActivity.class, null);

        push("a1");
        // getNextStartedActivity removes the intent from the shadow's queue, which is why the
        // later null check sees only what the second push starts.
        Intent popupIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmMsgActivity.class.getName(), popupIntent.getComponent().getClassName());
        AlarmMsgActivity popup = (AlarmMsgActivity) Host.start(popupIntent);
        Host.run(500);
        // The request body carries only the pushed eventId, under the key alarmId.
        assertEquals("{\"alarmId\":\"a1\"}", backend.last("getAlarmInfo").body);
        assertTrue(Host.texts(popup).toString(), Host.texts(popup).containsAll(asList("东区仓库", "二楼", "烟感 | 烟雾报警", "次数 | 2次", "查看详情", "设备上报烟雾报警")));
        // the alarm sound plays while the popup is up
        assertTrue(Host.<MediaPlayer>read(AlarmMsgActivity.class, "mMediaPlayer", popup).isPlaying());

        // one alarm: the button opens its details
        Host.click(popup, R.id.bottom_btn);
        Intent details = Host.nextScreen(popup);
        assertEquals(AlarmDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1", details.getStringExtra("alarmId"));
        // Routing to a single alarm's details also finishes the popup.
        assertTrue(popup.isFinishing());

        // a second alarm while a popup is up is counted on it, and the button then opens the list
        popup = (AlarmMsgActivity) Host.start(popupIntent);
        Host.run(300);
        // With a popup already showing, the second push must not start another activity; the count
        // instead reads 2, one for a1 and one for a2.
        push("a2");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("您有 2 条预警请立即处理!", Host.text(popup, R.id.counts));
        Host.run(1000);
        // With two alarms counted, the same button leads to AlarmEventActivity instead of one
        // alarm's details.
        Host.click(popup, R.id.bottom_btn);
        assertEquals(AlarmEventActivity.class.getName(), Host.nextScreen(popup).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void watchACameraAlarmsLiveVideo() throws Exception {
        Backend backend = AlarmData.start();
        // The device type strings are swapped to camera values, so the details screen treats the
        // alarm as a camera alarm with photo and video actions.
        AlarmData.putDetails(backend, AlarmData.details("处理中", 0, 0).replace("\"烟感\"", "\"摄像头\"").replace("\"smoke\"", "\"camera\""));
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        AlarmMonitoringDetailsActivity details = Host.open(AlarmMonitoringDetailsActivity.class, extras);
        Host.run(500);

        Host.click(details, R.id.cd_photo);
        // The details carry no alarm snapshot, so the photo button only shows a toast.
        assertEquals("暂无预警画面！", Host.toast());

        Host.click(details, R.id.cd_video);
        // The player frame is shown even though playback then fails.
        assertEquals(View.VISIBLE, details.findViewById(R.id.fl_video).getVisibility());
        // the stand-in has no stream: the play fails and the app stops the window
        assertFalse(details.mPlayManager.isPlaying(0));

        Host.click(details, R.id.full);
        Intent full = Host.nextScreen(details);
        // The full-screen intent carries the device imei from the details payload.
        assertEquals("860001", full.getStringExtra("imei"));
        VideoPlayActivity video = (VideoPlayActivity) Host.start(full);
        Host.run(500);
        assertFalse(video.mPlayManager.isPlaying(0));
        // with nothing playing, sound and snapshot do nothing; the pan-tilt control is not offered
        int toasts = ShadowToast.shownToastCount();
        video.findViewById(R.id.ic_video_photo).performClick();
        video.findViewById(R.id.ic_video_voice).performClick();
        // Equal toast counts before and after prove neither click showed a toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        video.findViewById(R.id.ic_video_move).performClick();
        assertEquals("设备暂不支持", Host.toast());
        // the quality toggle hands the window a camera built for the chosen stream before replaying
        Object camera = video.mPlayManager.getWindowChannelInfo(0);
        video.findViewById(R.id.tv_change).performClick();
        // assertNotSame compares identity, so the check passes as long as a new instance was set,
        // even if it holds equal values.
        assertNotSame(camera, video.mPlayManager.getWindowChannelInfo(0));
    }

    @Test
    public void openTheAlarmFromThePopupWhenItsInfoDidNotLoad() throws Exception {
        Backend backend = AlarmData.start();
        // The body cannot be parsed as JSON, yet the button still opens details for the alarmId
        // taken from the extras.
        backend.putRaw("api/v3/getAlarmInfo", "not json");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        AlarmMsgActivity popup = Host.open(AlarmMsgActivity.class, extras);

        Host.click(popup, R.id.bottom_btn);
        Intent details = Host.nextScreen(popup);
        assertEquals(AlarmDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("a1", details.getStringExtra("alarmId"));
    }

    @Test
    public void aCameraAlarmWhoseDetailsAreRefusedSaysWhy() throws Exception {
        Backend backend = AlarmData.start();
        // The refusal carries status 500 and a message, and the screen is expected to show that
        // message as its toast.
        backend.putError("app/api/v4/eventDetails", 500, "事件不存在");
        Bundle extras = new Bundle();
        extras.putString("alarmId", "a1");
        Host.open(AlarmMonitoringDetailsActivity.class, extras);
        Host.run(300);
        assertEquals("事件不存在", Host.toast());
    }
}
