/*
 * Shows a fixed set of system permissions with their current state and sends taps either to an
 * explanation screen or to a settings page. initView gives every rule label the same partly
 * colored text, links each to PrivilegeRuleActivity by its position, and links every state label
 * except the notification one to the app's permission settings. initEvent gives the notification
 * state its own settings jump through NotificationsUtils. onResume reads every state again, so the
 * labels update when the user comes back from settings.
 */
package com.valdario.firewall.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.JumpPermissionManagement;
import com.valdario.firewall.utils.NotificationsUtils;

/**
 * @des 系统权限
 */

@YJViewInject(contentViewId = R.layout.activity_privilege, title = "系统权限")
public class PrivilegeActivity extends ToolbarAppBaseActivity {
    /**
     * These fields are filled in by PrivilegeActivity_ViewBinding.
     */
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    @BindView(R.id.tv_notification_state)
    TextView tvNotificationState;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_state)
    TextView tvLocationState;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_voice_state)
    TextView tvVoiceState;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_camera_state)
    TextView tvCameraState;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_storage_state)
    TextView tvStorageState;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_call_state)
    TextView tvCallState;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_linkman_state)
    TextView tvLinkmanState;
    @BindView(R.id.tv_call_log)
    TextView tvCallLog;
    @BindView(R.id.tv_call_log_state)
    TextView tvCallLogState;

    @Override
    protected void initView() {
        // Argument order matters: permissionRule passes each view's position as "index", so
        // notification is 0 and call log is 7, and the rule screen receives those numbers.
        checkText(tvNotification, tvLocation, tvVoice, tvCamera, tvStorage, tvCall, tvLinkman, tvCallLog);
        permissionRule(tvNotification, tvLocation, tvVoice, tvCamera, tvStorage, tvCall, tvLinkman, tvCallLog);
        // The notification state is left out here because initEvent gives it a separate
        // notification-settings handler.
        systemPermission(tvLocationState, tvVoiceState, tvCameraState, tvStorageState, tvCallState, tvLinkmanState, tvCallLogState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so states match whatever the user changed in
        // settings.
        checkPermission();
    }

    @Override
    protected void initEvent() {
        //通知权限跳转
        tvNotificationState.setOnClickListener(v -> NotificationsUtils.gotoSet(PrivilegeActivity.this));

    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        //通知权限
        if (NotificationsUtils.isNotificationEnabled(this)) {
            tvNotificationState.setText("已开启");
        } else {
            tvNotificationState.setText("去设置");
        }
        //定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Location shows as enabled only when both coarse and fine location are granted; one
            // alone shows "去设置".
            tvLocationState.setText("已开启");
        } else {
            tvLocationState.setText("去设置");
        }
        //麦克风权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            tvVoiceState.setText("已开启");
        } else {
            tvVoiceState.setText("去设置");
        }
        //相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            tvCameraState.setText("已开启");
        } else {
            tvCameraState.setText("去设置");
        }
        //存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Storage likewise needs both write and read permission granted.
            tvStorageState.setText("已开启");
        } else {
            tvStorageState.setText("去设置");
        }
        //电话权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            tvCallState.setText("已开启");
        } else {
            tvCallState.setText("去设置");
        }
        //联系人权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            tvLinkmanState.setText("已开启");
        } else {
            tvLinkmanState.setText("去设置");
        }
        //通话记录
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            tvCallLogState.setText("已开启");
        } else {
            tvCallLogState.setText("去设置");
        }
    }

    /**
     * 点击跳转到对应权限的使用规则
     */
    private void permissionRule(TextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            // Copied into a final local so each lambda keeps its own index rather than the loop
            // variable.
            int finalI = i;
            textViews[i].setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("index", finalI);
                skipActivity(PrivilegeRuleActivity.class, bundle);
            });
        }
    }

    /**
     * 跳转系统页面开启权限
     */
    private void systemPermission(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setOnClickListener(v -> {
                // Every state view opens the same settings page; which permission to change is
                // left to the user there.
                JumpPermissionManagement.GoToSetting(this);
            });
        }
    }

    /**
     * 设置“查看使用规则”文字(修改部分颜色)
     */
    private void checkText(TextView... textViews) {
        // One SpannableString is shared by all eight views.
        SpannableString spannableString = new SpannableString("查看使用规则");
        // Characters 2 to 6, end excluded, are colored, so "使用规则" turns blue while "查看" keeps the
        // default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")), 2, 6, 0);
        for (TextView textView : textViews) {
            textView.setText(spannableString);
        }
    }
}
