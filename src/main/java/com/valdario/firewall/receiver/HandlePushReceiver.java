/*
 * Dispatches push messages delivered as a serialized HandleReceiveData extra, branching on the
 * message type. A branch may show a system notification through Pusher, open or signal the alarm
 * screen, parse JSON from the extra data into typed events, update stored preferences, or post
 * RefreshDataEvent messages naming a target screen and action. Permission flags and the current
 * project stored in ShareUtils gate several branches. Any exception thrown while dispatching is
 * caught and logged, so a malformed message is dropped.
 */
package com.valdario.firewall.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.activity.alarm.AlarmMsgActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.dialog.CommonDialogSure;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.HandlerLocationEvent;
import com.valdario.firewall.events.LoginOutEvent;
import com.valdario.firewall.events.PersonOnlineStatusEvent;
import com.valdario.firewall.events.ReceiveInvitationEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe:自定义接收器
 *
 */
public class HandlePushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra, or a null type (switching on a null String throws), raises an
            // exception that the outer catch logs and ignores.
            HandleReceiveData receiveData = (HandleReceiveData) intent.getSerializableExtra("handleReceiveData");
            KLog.e(new Gson().toJson(receiveData));
            String channel = receiveData.getChannel();
            String type = receiveData.getType();
            String isPopup = receiveData.getIsPopup();
            // Alarms whose content mentions a specific detector name are forced into popup
            // handling whatever isPopup says.
            if ("alarm".equals(type)&&receiveData.getContent().contains("智能电气探测器")){
                isPopup = "1";
            }
            switch (type) {
                //告警 (是否有告警事件处置的权限)
                case "alarm":
                    // Without alarm permission the whole method returns, so neither a notification
                    // nor the refresh batch happens.
                    if (!ShareUtils.getIBoolean("hasAlarmDispositionPermission")) return;
                    // "0" means no popup: a notification is shown and the refresh batch follows
                    // after the if.
                    if ("0".equals(isPopup)) {
                        Pusher.PushMessage(context, receiveData);
                    } else {
                        // When a related event is already flagged, only a notification is shown
                        // and the method returns before notifyDataRefresh.
                        if (ShareUtils.getIBoolean("hasRelatedEvent")) {
                            Pusher.PushMessage(context, receiveData);
                            return;
                        } else {
                            Activity activity = AppApplication.getInstance().getCurrentActivity();
                            // With no foreground activity, the alarm is shown as a system
                            // notification and the data is refreshed, without a popup.
                            if (activity == null) {
                                Pusher.PushMessage(context, receiveData);
                                notifyDataRefresh();
                                return;
                            }
                            // If the alarm screen is already in front it is told about the new
                            // alarm through an event instead of being opened again; no
                            // notification is shown on this path.
                            if ("AlarmMsgActivity".equals(activity.getClass().getSimpleName())) {
                                EventBus.getDefault().post(new CommonEvent("otherAlarmAgain"));
                            } else {
                                // The new-task flag is needed to start an activity from a receiver
                                // context; the event id travels as the "alarmId" extra.
                                Intent intent1 = new Intent(context, AlarmMsgActivity.class);
                                intent1.putExtra("alarmId", receiveData.getEventId());
                                KLog.e("eventId" + receiveData.getEventId());
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                Pusher.PushMessage(context, receiveData);
                            }
                        }
                    }
                    // Reached by the no-popup path and by the popup paths that found a foreground
                    // activity.
                    notifyDataRefresh();
                    break;
                //故障(是否有故障权限)(这个用于刷新故障告警列表如果有新事件添加)
                case "fault":
                    // Without fault permission the method returns before any notification or
                    // refresh.
                    if (!ShareUtils.getIBoolean("hasFaultPermission")) return;
                    Pusher.PushMessage(context, receiveData);
                    notifyDataRefresh();
                    break;
                //全局刷新
                case "refresh":
                    // After the standard batch, the home screen is also asked to recheck related
                    // events.
                    notifyDataRefresh();
                    EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "hasMyRelatedEvent"));
                    break;
                //隐患
                case "risk":
                // Risk and alarmfb messages share one handling: refresh the breakdown and
                // hidden-danger lists, notify, then recheck the home screen.
                case "alarmfb":
                    EventBus.getDefault().post(new RefreshDataEvent("MonitoringBreakDownActivity", "refreshData"));
                    EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerManageFragment", "refreshData"));
                    Pusher.PushMessage(context, receiveData);
                    EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "hasMyRelatedEvent"));
                    break;
                //我的事件告警事件处置的经纬度
                case "location":
                    Activity currentActivity = AppApplication.getInstance().getCurrentActivity();
                    // Location updates are dropped unless one of the two detail screens is in
                    // front; otherwise handleLocation posts them.
                    if (currentActivity == null) return;
                    String simpleName = currentActivity.getClass().getSimpleName();
                    // 如果现在页是详情页则处理
                    if ("AlarmDetailsNewActivity".equals(simpleName)) {
                        handleLocation(receiveData);
                    }
                    if ("BreakDownDetailsNewActivity".equals(simpleName)) {
                        handleLocation(receiveData);
                    }
                    break;
                //邀请(直接发邀请事件传递到manage界面,在事件界面判断,告警还是故障)
                case "invitation":
                    String extraData = receiveData.getExtraData();
                    // A missing key or bad JSON throws here; the outer catch logs it and no
                    // invitation event is posted.
                    JSONObject jsonObject = new JSONObject(extraData);
                    ReceiveInvitationEvent receiveInvitationEvent = new ReceiveInvitationEvent();
                    receiveInvitationEvent.setInvitationId(jsonObject.getString("eventId"));
                    receiveInvitationEvent.setDeviceNum(jsonObject.getInt("deviceNum"));
                    receiveInvitationEvent.setDutyArea(jsonObject.getString("areaName"));
                    receiveInvitationEvent.setInvitor(jsonObject.getString("invitationBy"));
                    receiveInvitationEvent.setRoleName(jsonObject.getString("roleCode"));
                    EventBus.getDefault().post(receiveInvitationEvent);
                    break;
                //重新登录
                case "updateUserRole":
                // Both types end in a LoginOutEvent built from the extra data.
                case "refreshProject":
                    handleRefreshProject(receiveData);
                    break;
                case "operatorStatusRefresh":
                    //收到操作人在线状态变更的消息通知
                    handlePersonStatus(receiveData);
                    break;
                // Needs the receiver's context because it may show a dialog.
                case "becomeToSuperAdmin":
                    handleBecomeToSuperAdmin(context, receiveData);
                    break;
                //水印状态变更
                case "watermarkStatusChanged":
                    handleWatermarkStatusChanged(receiveData);
                    break;
                case "alarmComment":
                    EventBus.getDefault().post(new RefreshDataEvent("AlarmDetailsNewActivity", "alarmDetailDynamic"));
                    EventBus.getDefault().post(new RefreshDataEvent("AlarmMonitoringDetailsActivity", "alarmDetailDynamic"));
                    EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getNotReadMsg"));
                    break;
                case "faultComment":
                     EventBus.getDefault().post(new RefreshDataEvent("BreakDownDetailsNewActivity", "alarmDetailDynamic"));
                     EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getNotReadMsg"));
                    break;
                case "exceptionMsg":
                    EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getNotReadMsg"));
                    break;
                // Without exception permission the method returns; otherwise it notifies and asks
                // the home badge and counts screen to update.
                case "anomaly":
                    if (!ShareUtils.getIBoolean("hasExceptionPermission"))return;
                    Pusher.PushMessage(context, receiveData);
                    EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "showBadgeView"));
                    EventBus.getDefault().post(new RefreshDataEvent("ElectroManangeActivity", "getCounts"));
                    break;
                case "eventRefresh":
                    EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "showBadgeView"));
                    EventBus.getDefault().post(new RefreshDataEvent("ExceptionAllFragment", "refreshData"));
                    EventBus.getDefault().post(new RefreshDataEvent("ExceptionUnhandledFragment", "refreshData"));
                    EventBus.getDefault().post(new RefreshDataEvent("ElectroFragment", "refreshData"));
                    break;
                // Unknown types are shown only as a notification, with no refresh events.
                default:
                    Pusher.PushMessage(context, receiveData);
                    break;
            }
        } catch (Exception e) {
            KLog.e(e.getCause() + e.getMessage());
        }
    }
    //水印状态变更
    private void handleWatermarkStatusChanged(HandleReceiveData receiveData) {
        String extraData = receiveData.getExtraData();
        try {
            JSONObject jsonObject = new JSONObject(extraData);
            String projectId = jsonObject.getString("projectId");
            int status = jsonObject.getInt("status");
            String id=ShareUtils.getString("projectId");
            // Only a message for the currently stored project changes the saved watermark status;
            // others are ignored.
            if(id.equals(projectId)){
                ShareUtils.putInt("watermarkStatus",status);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage()+e.getCause());
        }
    }
    //多项目为某个项目的超级管理员 变更角色后发通知
    private void handleBecomeToSuperAdmin(Context context, HandleReceiveData receiveData) {
        String extraData = receiveData.getExtraData();
        try {
            JSONObject jsonObject = new JSONObject(extraData);
            if (jsonObject.has("projectId")) {
                String projectId = jsonObject.getString("projectId");
                // Only when the message targets the current project are the stored role code and
                // the dialog text updated; the dialog text uses the stored project name.
                if (ShareUtils.getString("projectId").equals(projectId)) {
                    //修改保存roleCode
                    ShareUtils.putString("roleCode","superOwner");
                    CommonDialogSure dg = new CommonDialogSure(context);
                    dg.setContent("您已成为" + ShareUtils.getString("projectName") + "的超级管理员");
                    dg.setSureListener(v -> dg.dismiss());
                    dg.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * All four keys are required. A missing one throws before the post, so the LoginOutEvent is
     * sent only complete.
     */
    private void handleRefreshProject(HandleReceiveData receiveData) {
        LoginOutEvent loginOutEvent = new LoginOutEvent();
        String extraData = receiveData.getExtraData();
        try {
            JSONObject jsonObject = new JSONObject(extraData);
            String changeReason = jsonObject.getString("changeReason");
            loginOutEvent.setChangeReason(changeReason);
            loginOutEvent.setProjectName(jsonObject.getString("projectName"));
            loginOutEvent.setReplaceProjectId(jsonObject.getString("replaceProjectId"));
            loginOutEvent.setProjectId(jsonObject.getString("projectId"));
            EventBus.getDefault().post(loginOutEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one event with the coordinates and every id from the eventIds array, in array order.
     * Any missing key aborts the whole event.
     */
    private void handleLocation(HandleReceiveData receiveData) {
        try {
            JSONObject jsonObject = new JSONObject(receiveData.getExtraData());
            double lat = jsonObject.getDouble("lat");
            double lon = jsonObject.getDouble("lon");
            List<String> eventIds = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("eventIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                eventIds.add(jsonArray.getString(i));
            }
            HandlerLocationEvent handlerLocationEvent = new HandlerLocationEvent();
            handlerLocationEvent.setLat(lat);
            handlerLocationEvent.setLon(lon);
            handlerLocationEvent.setEventIdList(eventIds);
            EventBus.getDefault().post(handlerLocationEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the operator's online flag and id; a missing key aborts the event.
     */
    private void handlePersonStatus(HandleReceiveData receiveData) {
        try {
            JSONObject jsonObject = new JSONObject(receiveData.getExtraData());
            boolean onlineFlag = jsonObject.getBoolean("onlineFlag");
            String operatorId = jsonObject.getString("operatorId");
            PersonOnlineStatusEvent onlineStatusEvent = new PersonOnlineStatusEvent();
            onlineStatusEvent.setOnline(onlineFlag);
            onlineStatusEvent.setUserId(operatorId);
            EventBus.getDefault().post(onlineStatusEvent);
        } catch (Exception e) {
            KLog.e(e.getMessage()+e.getCause());
        }
    }

    /**
     * Posts a fixed batch of 19 RefreshDataEvent messages in a fixed order, each pairing a screen
     * name with an action name. It is used by the alarm, fault and refresh branches, and by the
     * alarm branch when no activity is in front.
     */
    public void notifyDataRefresh() {
        EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getProjectList"));
        EventBus.getDefault().post(new RefreshDataEvent("MonitoringFragment", "getDeviceSta"));
        EventBus.getDefault().post(new RefreshDataEvent("MonitoringAlarmActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("MonitoringBreakDownActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("MonitoringHiddenDangerActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventUnhandledFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("FaultEventUnhandledFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getAlarmCounts"));
        EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmManageActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmDetailsNewActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("AlarmMonitoringDetailsActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("BreakDownManageActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("BreakDownDetailsNewActivity", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerManageFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerDetailsActivity", "getRiskBaseInfo"));
        EventBus.getDefault().post(new RefreshDataEvent("MonitoringMapActivity", "refreshData"));
    }
}
