/*
 * Shared fixtures for the alarm tests: the session JSON, list and state documents as string
 * constants, and helpers that prepare the backend, open the details screen and read what a screen
 * started. A test calls start() first, then putDetails or openDetails with a document from
 * details(); follow, nextView, takePhoto and rows then work on a screen already open. ME is
 * spliced into the login, HANDLING and details(), so the signed-in phone equals the operator and
 * handler phone in those documents.
 */
package com.valdario.firewall.activity.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.YJUtils;

/** The alarm tests' session and documents, and what they read off the screens. */
final class AlarmData {
    static final String ME = "13800000001";
    static final String LOGIN = "{\"token\":\"t1\",\"projectId\":\"p1\",\"projectName\":\"一号项目\",\"roleCode\":\"admin\","
            + "\"userInfo\":{\"id\":\"u1\",\"username\":\"zhang\",\"realname\":\"张三\",\"phone\":\"" + ME + "\",\"status\":1}}";
    /**
     * Four process states, ids s0, s1, s2 and s9, each paired with its label.
     */
    static final String STATES = "{\"processStatus\":[{\"processStateId\":\"s0\",\"processState\":\"未处理\"},"
            + "{\"processStateId\":\"s1\",\"processState\":\"处理中\"},{\"processStateId\":\"s2\",\"processState\":\"已处理\"},"
            + "{\"processStateId\":\"s9\",\"processState\":\"已关闭\"}]}";
    /**
     * Each list document holds a single record: the unhandled one is alarm a1, the one in progress
     * is a2, operated by ME.
     */
    static final String UNHANDLED = "{\"records\":[{\"id\":\"a1\",\"state\":\"未处理\",\"deviceName\":\"烟感\",\"alarmReason\":\"烟雾报警\","
            + "\"reportTime\":\"2024-05-01 10:20:30\",\"addressName\":\"东区仓库\",\"placeName\":\"二楼\",\"alarmCount\":3,"
            + "\"addressLat\":30.25,\"addressLon\":120.15}]}";
    static final String HANDLING = "{\"records\":[{\"id\":\"a2\",\"state\":\"处理中\",\"deviceName\":\"烟感\",\"alarmReason\":\"烟雾报警\","
            + "\"reportTime\":\"2024-05-01 11:00:00\",\"addressName\":\"西区食堂\",\"placeName\":\"后厨\",\"alarmCount\":1,"
            + "\"operatorTel\":\"" + ME + "\",\"isReconfirm\":0,\"addressLat\":30.2,\"addressLon\":120.1}]}";

    /**
     * Not instantiable; every member is static.
     */
    private AlarmData() {
    }

    /** A signed-in admin with every permission, and the stand-in with no documents. */
    static Backend start() throws Exception {
        // The same backend is returned so the caller can put documents into it after signing in.
        Backend backend = Host.backend();
        Host.login(LOGIN);
        YJUtils.setTruePermission();
        return backend;
    }

    /** Alarm details in the given state, handled by me unless the state is 未处理. */
    static String details(String state, int isReconfirm, int testStatus) {
        // The handler fragment starts with a comma so it joins straight after processState; for
        // 未处理 it is empty and the handler keys are absent. For example details("处理中", 0, 0) names
        // ME as handlerPhone, while details("未处理", 0, 0) has no handler at all.
        String handler = "未处理".equals(state) ? "" : ",\"handler\":\"张三\",\"handlerPhone\":\"" + ME + "\"";
        // state is quoted while isReconfirm and testStatus go in bare, as JSON numbers; the device
        // sits at the same coordinates as record a1.
        return "{\"deviceId\":\"d1\",\"imei\":\"860001\",\"deviceTypeName\":\"烟感\",\"deviceTypeCode\":\"smoke\","
                + "\"alarmReason\":\"烟雾报警\",\"createAt\":\"2024-05-01 10:20:30\",\"processState\":\"" + state + "\"" + handler
                + ",\"feedbackInfo\":\"误报\",\"images\":\"\",\"reportCount\":3,\"isReconfirm\":" + isReconfirm
                + ",\"alarmTestStatus\":" + testStatus + ",\"addressId\":\"ad1\",\"addressName\":\"东区仓库\",\"parentAddressName\":\"\","
                + "\"placeName\":\"二楼\",\"addressDetailed\":\"杭州市西湖区1号\",\"lat\":30.25,\"lon\":120.15,\"addressLat\":30.25,\"addressLon\":120.15}";
    }

    /** The timeline: the device's report, the voice calls made, and my earlier feedback. */
    static final String DYNAMICS = "[{\"dynamicId\":\"dy1\",\"node\":0,\"content\":\"设备上报烟雾报警\",\"createAt\":\"2024-05-01 10:20:30\","
            + "\"operatorName\":\"\",\"images\":[],\"deviceTelemetryInfo\":\"{\\\"datetime\\\":\\\"2024-05-01 10:20:00\\\",\\\"sensitivity\\\":\\\"0.32\\\"}\"},"
            + "{\"dynamicId\":\"dy2\",\"node\":1,\"content\":\"语音通知：1人已接听\",\"createAt\":\"2024-05-01 10:21:00\",\"operatorName\":\"\",\"images\":[],"
            + "\"vmsLogs\":[{\"realName\":\"李四\",\"phone\":\"13900000002\",\"vmsMsg\":\"已接听\"}]},"
            + "{\"dynamicId\":\"dy3\",\"node\":14,\"content\":\"张三进行了现场反馈\",\"createAt\":\"2024-05-01 10:40:00\",\"operatorName\":\"张三\","
            + "\"roleCode\":\"admin\",\"alarmProcessState\":\"误报\",\"alarmReason\":\"灰尘过多\",\"fireContent\":\"\",\"fireDynamicReason\":\"\","
            + "\"description\":\"现场无火\",\"alarmReplenish\":\"\",\"replenish\":\"\",\"fireReplenish\":\"\",\"faultReason\":\"\",\"ownerStatus\":0,"
            + "\"disposeStatus\":0,\"updateStatus\":0,\"images\":[\"http://oss/old.jpg\"]}]";

    /** The documents a details screen loads. */
    static void putDetails(Backend backend, String details) {
        // put returns the backend, so the four documents chain; eventPlayback answers an empty
        // object.
        backend.put("app/api/v4/eventDetails", details)
                .put("app/api/v4/eventDynamics", DYNAMICS)
                .put("app/api/v4/getDeviceDetails", "{\"deviceId\":\"d1\",\"imei\":\"860001\",\"firm\":\"海康\"}")
                .put("app/api/v4/eventPlayback", "{}");
    }

    static Activity openDetails(Backend backend, String details) {
        putDetails(backend, details);
        Bundle extras = new Bundle();
        // a1 matches record a1 and is what the tests later find as eventId in the screen's
        // requests.
        extras.putString("alarmId", "a1");
        Activity activity = Host.open(AlarmDetailsNewActivity.class, extras);
        // Runs the screen briefly so its first requests are answered before the caller reads the
        // screen.
        Host.run(500);
        return activity;
    }

    /** Starts the next screen this one started. */
    static Activity follow(Activity activity) throws ClassNotFoundException {
        return Host.start(Host.nextScreen(activity));
    }

    /** The next outside app this screen started (dialer, map app), by the data it handed on. */
    static Intent nextView(Activity activity) {
        Intent intent;
        // Intents without data, such as another screen of this app started by class, are skipped;
        // the loop relies on each Host.started call handing back a later intent, and it ends with
        // null when none is left.
        do {
            intent = Host.started(activity);
        } while (intent != null && intent.getData() == null);
        return intent;
    }

    /** Returns a photo the camera screen took to the screen that asked for it. */
    static void takePhoto(Activity activity, Intent cameraRequest) throws Exception {
        // cameraRequest must be the intent the screen started for its result, so the answer
        // reaches that request; Host.photo() is the returned data.
        shadowOf(activity).receiveResult(cameraRequest, Activity.RESULT_OK, Host.photo());
        Host.run(1000);
    }

    /** The rows of a tab page of an event screen. */
    static RecyclerView rows(FragmentActivity activity, Class<? extends Fragment> page) {
        // getView() is null until the fragment has built its view, so the page must already be
        // created; its list has the id rv.
        return Host.fragment(activity.getSupportFragmentManager(), page).getView().findViewById(R.id.rv);
    }
}
