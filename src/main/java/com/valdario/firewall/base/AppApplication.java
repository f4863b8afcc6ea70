/*
 * Holds process-wide state: a static instance reachable after onCreate, a main-looper Handler, two
 * static token strings, and a list of open activities kept in the order they were added. onCreate
 * installs the default Gloading adapter and records privacy consent for the map, search and
 * location SDKs before anything else can use them. Callers add and remove activities. The list
 * then drives getCurrentActivity, clearActivityList and toHomeActivity.
 */
package com.valdario.firewall.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.billy.android.loading.Gloading;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.baseadapter.GlobalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局 Context、主线程 Handler、页面栈（BaseActivity 自行加入/移除）、视频平台 token
 */
public class AppApplication extends Application {

    /**
     * Set in onCreate. Before then, getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static AppApplication sInstance;
    private Handler mMainThreadHandler;
    /**
     * 大华云平台 access token / 摄像头播放 token，由首页获取
     */
    private static String sAccessToken;
    private static String sCameraToken;

    /**
     * addActivity refuses duplicates, so each activity appears at most once.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        //加载状态页（BaseActivity 使用默认的 Gloading）
        Gloading.initDefault(new GlobalAdapter());
        //高德地图、定位、搜索 SDK 须先收到隐私政策的展示与同意，否则拒绝工作
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * 主线程 Handler（ContextWrapper 已有同名的实例方法，故不能为 static）
     */
    @Override
    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    public static String getAccessToken() {
        return sAccessToken;
    }

    public static void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }

    public static String getCameraToken() {
        return sCameraToken;
    }

    public static void setCameraToken(String cameraToken) {
        sCameraToken = cameraToken;
    }

    public void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 页面栈，按打开顺序，最后一个为当前页面
     */
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public Activity getCurrentActivity() {
        if (mActivityList.isEmpty()) {
            return null;
        }
        // The newest entry is last: [Home, List, Detail] returns Detail.
        return mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 关闭所有页面
     */
    public void clearActivityList() {
        // Loops over a copy so that a removeActivity call made while an activity finishes cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }

    /**
     * 回到首页：关闭首页以外的页面，首页不在栈中时重新打开
     */
    public void toHomeActivity() {
        boolean hasHome = false;
        // Walks backwards so that remove(i) never shifts entries not yet visited. For [Home, A,
        // B], B is finished and removed, then A, and Home stays. Every HomeActivity instance in
        // the list is kept.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (activity instanceof HomeActivity) {
                hasHome = true;
            } else {
                activity.finish();
                mActivityList.remove(i);
            }
        }
        if (!hasHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK is needed because this starts an activity from the Application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
