/*
 * Process-wide singleton that tracks live activities in a stack: addActivity pushes each one and,
 * on first use, registers lifecycle callbacks so destroyed activities drop out automatically.
 * finishActivity then closes every tracked instance of a given class; only the destroy callback
 * does any work.
 */
package com.valdario.firewall.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> mActivityStack = new Stack<>();
    /**
     * Guards registration so the callbacks are added to the Application only once, however many
     * activities are added.
     */
    private boolean mCallbacksRegistered;
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Removing on destroy keeps the stack from holding dead activities, including
                    // ones closed by the system or by back navigation.
                    mActivityStack.remove(activity);
                }
            };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mCallbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
            mCallbacksRegistered = true;
        }
        mActivityStack.add(activity);
    }

    /**
     * 结束并移出栈中该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Compares exact classes, so subclasses of cls are not matched.
            if (activity.getClass().equals(cls)) {
                // Removes through the iterator; calling mActivityStack.remove here would throw
                // ConcurrentModificationException mid-loop.
                iterator.remove();
                // Skips finish for activities that are already closing on their own.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
