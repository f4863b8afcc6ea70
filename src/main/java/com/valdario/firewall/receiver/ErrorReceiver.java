/*
 * Reacts to error codes sent by broadcast, and only code 9009 is handled. It stops the location
 * service and logs out. Then, unless the login screen is already in front, it clears the activity
 * list, shows a toast and opens LoginActivity. A missing extra reads as -1 and, like any other
 * code, is ignored.
 */
package com.valdario.firewall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;

/**
 * @describe:自定义接收器，用来接受运行过程中的服务错误信息，
 *        其中9009为operator过期错误
 */

public class ErrorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int errorCode = intent.getIntExtra("errorCode", -1);
        if (errorCode == 9009) {
            //operator过期 跳转到登录界面
            YJUtils.stopLocationService();
            YJUtils.loginOut();
            AppApplication instance = AppApplication.getInstance();
            //判断是否当前的activity是登录界面
            if (instance.getCurrentActivity() != null && "LoginActivity".equals(instance.getCurrentActivity().getClass().getSimpleName())) {
                return;
            }
            // Clearing the tracked activities before launching login means the user cannot
            // navigate back into pages from the expired session.
            instance.clearActivityList();
            ToastUtils.showInfo("账户登录已失效，请重新登录");
            Intent intent1 = new Intent(context, LoginActivity.class);
            //从广播中启动activity需要新任务标记
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
