package com.valdario.firewall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.http.HttpCaller;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.http.Url;
import com.valdario.firewall.service.WebSocketMsgService;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.dahua.presenter.CloudManager;
import com.valdario.firewall.utils.dahua.presenter.CloudMethod;
import com.valdario.firewall.utils.YJUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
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
        Backend backend = Backend.get();
        Url.BASE_URL = backend.baseUrl();
        Url.WEBSOCKET_URL = backend.webSocketUrl();
        Url.GET_SYSTEM_MSGS = Url.BASE_URL + "api/v1/getSystemMsgs";
        CloudMethod.GATEWAY = Url.BASE_URL + "gateway/";
        // Calls an earlier test left in flight land now, not in this test's record.
        runUntil(() -> !callsInFlight());
        backend.reset();
        // The tap guard's last tap outlives a test, while the clock starts again in each one.
        // (Static state lives on from one test to the next in Robolectric's sandbox.)
        try {
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
            // Screens of an earlier test stay subscribed to the default bus: each test gets a fresh one.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider keeps the folders of the first test's application.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** A signed-in session, saved the way LoginActivity saves a successful login. */
    public static void login(String loginJson) {
        YJUtils.loginIn(new Gson().fromJson(loginJson, LoginBean.class));
        ShareUtils.putBoolean("isLogin", true);
    }

    /** The backend stand-in and a signed-in user (u1 of project p1) granted these permissions. */
    public static Backend signedIn(String... permissions) {
        Backend backend = backend();
        login("{\"token\":\"t1\",\"projectId\":\"p1\",\"userInfo\":{\"id\":\"u1\",\"phone\":\"13800000001\",\"status\":1}}");
        for (String p : permissions) {
            ShareUtils.putBoolean(p, true);
        }
        return backend;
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

    /** The screen activity asked to start last, past the system pages it asked for (settings, prompts). */
    public static Intent nextScreen(Activity activity) {
        Intent intent = started(activity);
        while (intent != null && intent.getComponent() == null) {
            intent = started(activity);
        }
        return intent;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the websocket service the app asked for, as Android would (Robolectric only records it), and lets it connect. */
    public static void startWebSocket() {
        Object before = socket();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(WebSocketMsgService.class.getName())) {
                Robolectric.buildService(WebSocketMsgService.class, intent).create();
            }
        }
        run(500);
        // Until the server holds this socket, a push would go to an earlier test's.
        runUntil(() -> socket() != before);
    }

    private static Object socket() {
        try {
            return read(Backend.class, "mSocket", Backend.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What CameraActivity hands back to the screen that asked: one photo taken. */
    public static Intent photo() throws IOException {
        File photo = File.createTempFile("site", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        return new Intent().putStringArrayListExtra("mediaPath", new ArrayList<>(Collections.singletonList(photo.getPath())));
    }

    /** A fix as AMap's location client hands it to its listener. */
    public static AMapLocation location(double lat, double lon) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    /** Runs the main looper for ms of clock time, letting network answers arrive. */
    public static void run(long ms) {
        long start = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            long elapsed = System.currentTimeMillis() - start;
            // On a slow machine, also wait (up to 10 s more) for the calls still in flight.
            boolean late = elapsed >= ms + 10000;
            if (late || elapsed >= ms && !callsInFlight()) {
                // The answers that came last; one may send the next call of a chain, which is waited for too.
                shadowOf(Looper.getMainLooper()).idle();
                if (late || !callsInFlight()) {
                    return;
                }
            }
        }
    }

    /** Runs the looper until done holds, for work on threads run() does not watch (up to 10 s on a slow machine). */
    public static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            run(50);
        }
    }

    /** Calls in flight on the app's HTTP clients (not the websocket's, which lasts while it is open). */
    private static boolean callsInFlight() {
        try {
            Object cloud = read(CloudManager.class, "cloudManager", null);
            Object caller = read(HttpCaller.class, "instance", null);
            return busy(read(ReqUtils.class, "okHttpClient", null))
                    || cloud != null && busy(((CloudManager) cloud).okHttpClient)
                    || caller != null && busy(read(HttpCaller.class, "okHttpClient", caller))
                    || busy(OkGo.getOkHttpClient());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field the code keeps to itself: type's field name, of owner (null for a static one). */
    @SuppressWarnings("unchecked")
    public static <T> T read(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static boolean busy(Object client) {
        Dispatcher calls = client == null ? null : ((OkHttpClient) client).dispatcher();
        return calls != null && calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /** Starts the launcher activity that the manifest declares. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the screen an intent names, handing it a copy of the intent as Android does (through a Parcel). */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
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

    /** The screen's own title bar (title_bar) shows name and a back arrow, and a tap on the arrow closes the screen. */
    public static void assertBackArrowCloses(Activity activity, String name) {
        Toolbar bar = activity.findViewById(R.id.title_bar);
        List<String> shown = new ArrayList<>();
        collect(bar, shown);
        Assert.assertTrue(shown.toString(), shown.contains(name));
        Assert.assertNotNull("no back arrow", bar.getNavigationIcon());
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == bar.getNavigationIcon()) {
                child.performClick();
            }
        }
        Assert.assertTrue(activity.isFinishing());
    }

    /** The texts a user sees on a dialog. */
    public static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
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

    /** The list, laid out so that its rows exist. */
    public static RecyclerView list(View rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return (RecyclerView) rv;
    }

    /** The fragment of this type among these fragments and theirs, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity);
    }
}
