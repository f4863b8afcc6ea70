/*
 * Shows a system notification for one pushed event held in HandleReceiveData. On Android 8.0 and
 * later, PushMessage first creates a notification channel chosen by the event type. It then builds
 * a tap intent whose target activity depends on the type, the stored userStatus, permission flags
 * in ShareUtils and, for some types, equipmentType or eventType. Finally it posts the notification
 * and sets the launcher badge to 1. When a view permission flag is off, alarm, fault and risk
 * return after a toast and anomaly returns silently, so nothing is posted; fault checks its flag
 * only for userStatus other than 3 or 4.
 */
package com.valdario.firewall.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmEventActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.electro.ElectroDetailActivity;
import com.valdario.firewall.activity.exception.ExceptionDetailsActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.fault.FaultEventActivity;
import com.valdario.firewall.activity.risk.HiddenDangerDetailsActivity;
import com.valdario.firewall.utils.AppShortCutUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;

/**
 * 功能：系统通知
 */
public class Pusher {


    public static void PushMessage(Context context, HandleReceiveData data) {
        String type = data.getType();
        data.getId();
        String title = data.getTitle();
        String content = data.getContent();
        String eventId = data.getEventId();
        int eventType = data.getEventType();
        int equipmentType = data.getEquipmentType();
        data.getExtraData();
        NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Default channel for any type not matched below, including "alarmfb"; below 8.0 no
        // channel is created and this id is only handed to the builder.
        String channelID = "else_channel_id";
        // Channels exist only from API 26; creating a channel whose id already exists does not add
        // a second one, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = null;

            switch (type) {
                case "alarm": {
                    channelID = "alarm_channel_id";
                    // Alarms get IMPORTANCE_HIGH, which can show as a heads-up notification; every
                    // other type uses default importance.
                    channel = new NotificationChannel(channelID, "预警",
                            NotificationManager.IMPORTANCE_HIGH);
                }
                break;
                case "fault": {
                    channelID = "fault_channel_id";
                    channel = new NotificationChannel(channelID, "故障",
                            NotificationManager.IMPORTANCE_DEFAULT);
                }
                break;
                case "risk": {
                    channelID = "risk_channel_id";
                    channel = new NotificationChannel(channelID, "隐患",
                            NotificationManager.IMPORTANCE_DEFAULT);
                }
                break;
                case "anomaly": {
                    channelID = "anomaly_channel_id";
                    // Unlike the fixed names of the other channels, the anomaly channel takes its
                    // user-visible name from the current push's title.
                    channel = new NotificationChannel(channelID, title,
                            NotificationManager.IMPORTANCE_DEFAULT);

                }
                break;
                default: {
                    channel = new NotificationChannel(channelID, "其它",
                            NotificationManager.IMPORTANCE_DEFAULT);

                }
                break;
            }
            //是否绕过请勿打扰模式
            channel.canBypassDnd();
            //闪光
            channel.enableLights(true);
            //指定闪光时的灯光颜色
            channel.setLightColor(Color.RED);
            //桌面launcher消息角标
            channel.canShowBadge();
            //是否允许震动
            channel.enableVibration(true);
            //获取系统通知响铃声音配置
            channel.getAudioAttributes();
            //获取通知渠道组
            channel.getGroup();
            //设置震动频率
            channel.setVibrationPattern(new long[]{100, 100, 200});
            //是否会闪光
            channel.shouldShowLights();
            // Registers the channel before the builder below refers to channelID.
            manager.createNotificationChannel(channel);
        }

        Intent intent = null;
        Bundle bundle = new Bundle();
        KLog.e("eventId" + eventId);

        // Picks the activity a tap opens; "alarmfb" shares the alarm path here but uses the
        // default channel above.
        switch (type) {
            case "alarm":
            case "alarmfb":
                if(!ShareUtils.getIBoolean("hasAlarmLookPermission")){
                    ToastUtils.showInfo("暂无权限");
                    return;
                }
                // userStatus 3 or 4 opens the event list activity; any other status opens a detail
                // screen chosen by equipmentType, where 1 selects the monitoring details screen.
                if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                    intent = new Intent(context, AlarmEventActivity.class);
                } else {
                    intent = equipmentType == 1 ? new Intent(context, AlarmMonitoringDetailsActivity.class) : new Intent(context, AlarmDetailsNewActivity.class);
                }
                bundle.putString("alarmId", eventId);
                intent.putExtras(bundle);
                break;
            case "fault":
                // For userStatus 3 or 4 the fault list opens without the hasFaultLookPermission
                // check and receives the id under "alarmId"; other users need that permission and
                // get the id as "faultId".
                if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                    intent = new Intent(context, FaultEventActivity.class);
                    bundle.putString("alarmId", eventId);
                }else {
                    if(!ShareUtils.getIBoolean("hasFaultLookPermission")){
                        ToastUtils.showInfo("暂无权限");
                        return;
                    }
                    intent = new Intent(context, BreakDownDetailsNewActivity.class);
                    bundle.putString("faultId", eventId);
                }
                intent.putExtras(bundle);
                break;
            case "risk":
                if(!ShareUtils.getIBoolean("hasHiddenLookPermission")){
                    ToastUtils.showInfo("暂无权限");
                    return;
                }
                // For userStatus 3 or 4 no intent is built, so the notification is posted without
                // a tap action.
                if (ShareUtils.getInt("userStatus") != 3 && ShareUtils.getInt("userStatus") != 4) {
                    intent = new Intent(context, HiddenDangerDetailsActivity.class);
                    bundle.putString("riskId", eventId);
                    intent.putExtras(bundle);
                }
                break;

            case "anomaly":


                if(!ShareUtils.getIBoolean("hasExceptionLookPermission")){
                    return;
                }
                // eventType picks the screen: 1 opens exception details with "exceptionId", 2 and
                // 3 both open ElectroDetailActivity with "id", and 3 also sets isRoofing to true.
                if (ShareUtils.getInt("userStatus") != 3 && ShareUtils.getInt("userStatus") != 4) {
                    if (eventType == 1) {
                        intent = new Intent(context, ExceptionDetailsActivity.class);
                        bundle.putString("exceptionId", eventId);
                    } else if (eventType == 2) {
                        intent = new Intent(context, ElectroDetailActivity.class);
                        bundle.putString("id", eventId);
                    } else if (eventType == 3) {
                        intent = new Intent(context, ElectroDetailActivity.class);
                        bundle.putBoolean("isRoofing", true);
                        bundle.putString("id", eventId);

                    }
                    intent.putExtras(bundle);
                }


                break;


        }
        // Every event uses request code 0, so FLAG_UPDATE_CURRENT puts this push's extras in the
        // pending intent. FLAG_ONE_SHOT lets the tap fire once.
        PendingIntent pIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel removes the notification when it is tapped; setPriority takes effect only
        // below 8.0, where channel importance does not exist.
        Notification notification = new NotificationCompat.Builder(context, channelID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pIntent)
                .setTicker("庇虎安全提醒您")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.logo)
                .build();

        // Sets the launcher badge to 1 on each posted push rather than adding to a running count.
        AppShortCutUtil.setCount(1, context);
        // With a fixed id, each new push replaces the previous one still shown, so at most one of
        // these notifications is visible.
        manager.notify(1000000, notification);


    }
}
