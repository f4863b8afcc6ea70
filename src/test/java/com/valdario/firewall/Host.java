package com.valdario.firewall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import backend.Backend;

import com.google.gson.Gson;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.http.Url;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's part under Robolectric: the backend stand-in, the launcher, the main looper, the screens shown. */
public final class Host {
    private Host() {
    }

    /** The backend stand-in with no documents, and the app pointed at it. */
    public static Backend backend() {
        Backend backend = Backend.get().reset();
        Url.BASE_URL = backend.baseUrl();
        Url.WEBSOCKET_URL = backend.webSocketUrl();
        Url.GET_SYSTEM_MSGS = Url.BASE_URL + "api/v1/getSystemMsgs";
        return backend;
    }

    /** A signed-in session, saved the way LoginActivity saves a successful login. */
    public static void login(String loginJson) {
        YJUtils.loginIn(new Gson().fromJson(loginJson, LoginBean.class));
        ShareUtils.putBoolean("isLogin", true);
    }

    /** Starts a screen as the app starts it, with these extras (or none), and lets its first calls answer. */
    public static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        run(300);
        return activity;
    }

    /** Taps the view with this id and lets the answers arrive. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(300);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen activity asked to start last, not yet started; null when none. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper for ms of clock time, letting network answers arrive. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the launcher activity that the manifest declares. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The screen that activity opened last, started, or null. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts a user sees on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity);
    }
}
