// Stand-in for XUI (utils.ResUtils): the application's Resources. The app never calls XUI.init, so
// the application context comes from AndroidUtilCode's Utils.getApp(), which the app already uses
// (BaseFragment) and which holds the Application once Utils.init has run.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public final class ResUtils {

    private ResUtils() {
    }

    public static Resources getResources() {
        return Utils.getApp().getResources();
    }
}
