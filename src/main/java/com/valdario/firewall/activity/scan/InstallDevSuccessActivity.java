/*
 * Offers three exits, each set up as a click listener in initEvent. tvBack only calls
 * closeActivity. llRegister calls closeActivity and then skipActivity to DeviceRegisterActivity,
 * with a Bundle carrying the deviceId this screen was started with. llInstall calls closeActivity
 * and then skipActivity to ScanQrActivity.
 */
package com.valdario.firewall.activity.scan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceRegisterActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(
        contentViewId = R.layout.activity_install_dev_success,
        title = "安装信息录入成功"
)
public class InstallDevSuccessActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.ll_register)
    LinearLayout llRegister;

    @BindView(R.id.ll_install)
    LinearLayout llInstall;

    @BindView(R.id.tv_back)
    TextView tvBack;

    String deviceId;

    @Override
    protected void initView() {
        // getStringExtra yields null when the starter passed no deviceId, and that null is
        // forwarded unchanged under the same key.
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected void initEvent() {
        this.tvBack.setOnClickListener(v -> {
            closeActivity();
        });

        this.llRegister.setOnClickListener(v -> {
            closeActivity();
            Bundle b = new Bundle();
            b.putString("deviceId",deviceId);
            skipActivity(DeviceRegisterActivity.class,b);
        });

        this.llInstall.setOnClickListener(v -> {
            closeActivity();
            skipActivity(ScanQrActivity.class);
        });
    }
}
