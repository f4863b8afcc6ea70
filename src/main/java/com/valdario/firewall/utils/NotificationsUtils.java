/*
 * Gates a follow-up action on notification permission: when notifications are enabled the listener
 * runs immediately, otherwise a confirm dialog offers the settings page. Choosing cancel still
 * continues, while choosing to open settings does not call the listener.
 */
package com.valdario.firewall.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

/**
 * 通知权限检查与设置
 */
public class NotificationsUtils {

    public interface OnNextListener {
        void onNext();
    }

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * 通知已开启时直接继续；未开启时弹窗提示去设置，取消则继续
     */
    public static void OpenNotificationSetting(Activity activity, OnNextListener listener) {
        if (isNotificationEnabled(activity)) {
            listener.onNext();
            return;
        }
        RxDialogSureCancel dialog = new RxDialogSureCancel(activity);
        dialog.setTitle("开启通知");
        dialog.setContent("通知权限未开启，将收不到预警、故障等消息提醒，是否去开启？");
        dialog.setSure("去开启");
        dialog.setSureListener(v -> {
            // Dismisses first, then leaves for settings; the listener is not run on this path, so
            // any follow-up after returning from settings is up to the caller.
            dialog.dismiss();
            gotoSet(activity);
        });
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            listener.onNext();
        });
        dialog.show();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void gotoSet(Activity activity) {
        Intent intent = new Intent();
        // From Android O the public action and package extra are used; older versions send the
        // same action string with the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }
}
