/*
 * Sets the launcher icon badge by broadcasting the badge-count intent with this package and its
 * launcher activity class; negative counts are clamped to 0. If the package has no launch intent
 * or component, nothing is sent.
 */
package com.valdario.firewall.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：通过启动器通用的角标广播设置数量，0 为清除
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        String packageName = context.getPackageName();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
