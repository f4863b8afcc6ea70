/*
 * After a device is registered, offers three choices: register another by scanning, install the
 * device, or leave. Install looks up deviceId under the key "imei". It calls sweepDeviceNew when
 * the stored "projectId" is in the stored "oneThsProjects" list, and calls sweepDevice otherwise.
 * Both callbacks pick the next step by result code in the same way. Code 9012 leads to
 * BreakerInstallConfirmActivity or DeviceSelfActivity, and code 9013 leads to
 * HardwareInfoActivity. Other codes show a message. A "SelfDialogNum" counter in ShareUtils limits
 * how many times SelfDialog is shown before DeviceSelfActivity opens directly.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.BreakerInstallConfirmActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.dialog.SelfDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:注册成功
 */

@YJViewInject(contentViewId = R.layout.activity_device_register_success, title = "注册成功")
public class DeviceRegisterSuccessActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_install)
    LinearLayout llInstall;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Replaced by each lookup result and passed on in the "SweepDeviceBean" extra.
     */
    private SweepDeviceBean mSweepDeviceBean;
    /**
     * The code handed over by DeviceRegisterActivity after a successful registration.
     */
    private String deviceId;

    @Override
    protected void initView() {
        // The toolbar is hidden, so tvBack is this screen's way out.
        setToolBarHide();
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected void initEvent() {
        // Closes this screen and opens the scanner to register another device.
        llRegister.setOnClickListener(v -> {
            closeActivity();
            skipActivity(ScanQrActivity.class);
        });

        llInstall.setOnClickListener(v -> {
            // The screen stays open while the lookup is sent. The lookup's result code picks the
            // next screen.
            sweepDevice(deviceId);
        });


        tvBack.setOnClickListener(v -> {
            closeActivity();
        });

    }


    /**
     * Chooses between the two lookup calls by checking whether the current project is in the
     * stored "oneThsProjects" list, then handles the result codes.
     */
    private void sweepDevice(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("imei", id);
        String id_current = ShareUtils.getString("projectId");
        if (ShareUtils.getDataList("oneThsProjects").contains(id_current)) {
            ReqUtils.getService().sweepDeviceNew(map).enqueue(new Callback<EntityObject<SweepDeviceBean>>() {
                @Override
                public void onResponse(Call<EntityObject<SweepDeviceBean>> call,
                                       Response<EntityObject<SweepDeviceBean>> response) {
                    try {
                        // A null body throws here and ends in the catch block's generic error.
                        EntityObject<SweepDeviceBean> humanBody = response.body();
                        int code = humanBody.getCode();
                        mSweepDeviceBean = humanBody.getResult();
                        // In this branch the loader is hidden once, before the code is checked.
                        showLoadSuccess();
                        // Code 9004 shows a "no data" message and keeps this screen open.
                        if (9004 == code) {
                            showInfo("暂无数据");
                        } else if (9012 == code) {
                            // When isDisconnector is true, BreakerInstallConfirmActivity opens;
                            // otherwise DeviceSelfActivity opens, either directly or through the
                            // dialog.
                            boolean b = mSweepDeviceBean.isDisconnector();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                            if (b) {
                                skipActivity(BreakerInstallConfirmActivity.class, mBundle);
                                closeActivity();
                            } else {
                                // The counter rises when the dialog is shown, not when it is
                                // confirmed. Lookups with counter 0, 1 and 2 show the dialog and
                                // store 1, 2 and 3; the fourth goes straight to
                                // DeviceSelfActivity.
                                int num = ShareUtils.getInt("SelfDialogNum", 0);
                                if (num >= 3) {
                                    skipActivity(DeviceSelfActivity.class, mBundle);
                                    closeActivity();
                                } else {
                                    SelfDialog dialog = new SelfDialog(DeviceRegisterSuccessActivity.this);
                                    dialog.setOnSureClick(view -> {
                                        skipActivity(DeviceSelfActivity.class, mBundle);
                                        closeActivity();
                                    });
                                    dialog.show();
                                    ShareUtils.putInt("SelfDialogNum", ++num);
                                }
                            }
                        } else if (9013 == code) {
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", mSweepDeviceBean.getId());
                            // isVideo is true when deviceType contains "camera"; a null deviceType
                            // throws and reaches the catch block.
                            bundle.putBoolean("isVideo", mSweepDeviceBean.getDeviceType().contains("camera"));
                            skipActivity(HardwareInfoActivity.class, bundle);
                            closeActivity();
                        } else if (9033 == code) {
                            // Code 9033 shows a no-permission message and closes this screen.
                            showInfo("暂无权限查看该硬件信息");
                            closeActivity();
                        } else {
                            // For any other code, the code is logged. If getMsg contains
                            // "Exception", the getMessage text is logged and a generic error is
                            // shown; otherwise the getMessage text is shown to the user.
                            KLog.e(humanBody.getCode() + "不是预定的返回码");
                            if (!humanBody.getMsg().contains("Exception")) {
                                showInfo(humanBody.getMessage());
                            } else {
                                KLog.e(humanBody.getMessage());
                                showException();
                            }
                        }
                    } catch (Exception e) {
                        // Parsing or navigation errors are logged and a generic error is shown to
                        // the user.
                        KLog.e(e.getMessage());
                        showLoadSuccess();
                        showException();
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<SweepDeviceBean>> call, Throwable t) {
                    // A network failure is logged, the loader is hidden and a generic error is
                    // shown.
                    KLog.e(t);
                    showLoadSuccess();
                    showException();
                }
            });
        } else {
            // Handles the same codes in the same way as the branch above, but here showLoadSuccess
            // is called inside the code branches instead of before them.
            ReqUtils.getService().sweepDevice(map).enqueue(new Callback<EntityObject<SweepDeviceBean>>() {
                @Override
                public void onResponse(Call<EntityObject<SweepDeviceBean>> call,
                                       Response<EntityObject<SweepDeviceBean>> response) {
                    try {
                        EntityObject<SweepDeviceBean> humanBody = response.body();
                        int code = humanBody.getCode();
                        mSweepDeviceBean = humanBody.getResult();
                        if (9004 == code) {
                            showLoadSuccess();
                            showInfo("暂无数据");
                        } else if (9012 == code) {
                            showLoadSuccess();
                            boolean b = mSweepDeviceBean.isDisconnector();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                            if (b) {
                                skipActivity(BreakerInstallConfirmActivity.class, mBundle);
                                closeActivity();
                            } else {
                                int num = ShareUtils.getInt("SelfDialogNum", 0);
                                // Same counter rule as above: once three dialogs have been shown,
                                // the dialog is skipped.
                                if (num >= 3) {
                                    skipActivity(DeviceSelfActivity.class, mBundle);
                                    closeActivity();
                                } else {
                                    SelfDialog dialog = new SelfDialog(DeviceRegisterSuccessActivity.this);
                                    dialog.setOnSureClick(view -> {
                                        skipActivity(DeviceSelfActivity.class, mBundle);
                                        closeActivity();
                                    });
                                    dialog.show();
                                    ShareUtils.putInt("SelfDialogNum", ++num);
                                }
                            }
                        } else if (9013 == code) {
                            showLoadSuccess();
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", mSweepDeviceBean.getId());
                            bundle.putBoolean("isVideo", mSweepDeviceBean.getDeviceType().contains("camera"));
                            skipActivity(HardwareInfoActivity.class, bundle);
                            closeActivity();
                        } else if (9033 == code) {
                            showLoadSuccess();
                            showInfo("暂无权限查看该硬件信息");
                            closeActivity();
                        } else {
                            KLog.e(humanBody.getCode() + "不是预定的返回码");
                            if (!humanBody.getMsg().contains("Exception")) {
                                showInfo(humanBody.getMessage());
                                showLoadSuccess();
                            } else {
                                KLog.e(humanBody.getMessage());
                                showException();
                            }
                        }
                    } catch (Exception e) {
                        // A thrown exception is logged, the loader is hidden and a generic error
                        // is shown.
                        KLog.e(e.getMessage());
                        showLoadSuccess();
                        showException();
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<SweepDeviceBean>> call, Throwable t) {
                    KLog.e(t);
                    showLoadSuccess();
                    showException();
                }
            });
        }
    }
}
