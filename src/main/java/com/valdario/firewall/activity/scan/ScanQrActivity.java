/*
 * Runs a camera QR scanning screen that turns a scanned or typed code into a device identifier,
 * looks the device up on the server, and routes the user by the returned code. The CaptureFragment
 * decodes frames and passes the text to analyzeCallback, and typed codes from the bottom input
 * dialog take the same route; both end in sweepDevice. sweepDevice normalises the text through
 * toImei and chooses one of two lookup requests by whether the saved projectId is in the saved
 * oneThsProjects list. Each response then opens another screen, returns a result to the caller, or
 * calls restartPreviewAndDecode on the decode handler so scanning resumes. The extras read in
 * initView select the replacement, association, registration or plain install flow, and replaceDev
 * and handleReplace carry out replacement.
 */
package com.valdario.firewall.activity.scan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceRegisterActivity;
import com.valdario.firewall.activity.device.DeviceSelfActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.site.SiteAssociatedApparatusActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceInstallInfoBean;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.dialog.ChangeDevDialog;
import com.valdario.firewall.dialog.SelfDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.AppManager;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 扫一扫界面
 */
@YJViewInject(contentViewId = R.layout.activity_scan_qr, title = "扫描二维码")
public class ScanQrActivity extends ToolbarAppBaseActivity {
    /**
     * Bound in initView; the flash icon and label are swapped by the flash toggle in
     * onViewClicked.
     */
    private RelativeLayout backReturn;
    private LinearLayout inputImeiBtn;
    private LinearLayout flashSwitchBtn;
    private ImageView flashStatusIcon;
    private TextView flashStatusTv;

    /**
     * Created in initView and placed into fl_my_container; its handler is read later, not at
     * creation.
     */
    CaptureFragment captureFragment;
    /**
     * Stays null until the first decoded or typed code, when both callers of sweepDevice read it
     * from the fragment. The response branches call it without a null check because it is set
     * before each request starts; only the catch and onFailure paths test for null.
     */
    private CaptureActivityHandler mCaptureActivityHandler;
    /**
     * Static, so the value is held by the class and not by one screen instance. It keeps the last
     * code before toImei runs (a 35-character scan cut to 24 characters, or typed text as
     * entered), and is used in the replacement dialog title and in the registration result.
     */
    private static String QrResult;
    /**
     * A non-null value puts the screen in replacement mode: a 9012 lookup goes to replaceDev, a
     * 9013 lookup is refused, and handleReplace sends it as the device being replaced.
     */
    private String mDeviceId;
    private int mNodeCounts;
    /**
     * Starts false to match the torch being off when the screen opens.
     */
    private boolean isOpenFlash = false;
    /**
     * Overwritten by every lookup response before its code is examined, so replaceDev and
     * handleReplace always work on the most recent lookup.
     */
    private SweepDeviceBean mSweepDeviceBean;
    /**
     * When true, the screen only picks a code for a registration caller: 9011 hands the code back,
     * while 9012 and 9013 are refused on the sweepDeviceNew path.
     */
    private Boolean isRegisterDevice = false;//是否注册
    /**
     * When true, a 9012 device is passed to the site association screen, and a 9013 device is
     * refused.
     */
    private Boolean isAssociatedApparatus;//是否关联设备
    private DeviceInstallInfoBean deviceInstallInfoBean;
    /**
     * Forwarded to the association screen and, on the sweepDeviceNew path, to the hardware info
     * screen.
     */
    private String siteId;
    /**
     * Reassigned each time the input dialog opens; kept as a field so the dialog's lambdas and the
     * delayed focus task reach the current field.
     */
    private EditText imeiEt;

    @Override
    protected void initView() {
        // With no extras, mDeviceId and siteId stay null and mNodeCounts stays 0, which gives the
        // plain install flow.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            mDeviceId = bundle1.getString("deviceId");
            mNodeCounts = bundle1.getInt("nodeCounts");
            siteId = bundle1.getString("siteId");
        }
        // Both boolean extras default to false, so isAssociatedApparatus is never null when it is
        // unboxed in the response handlers.
        isAssociatedApparatus = getIntent().getBooleanExtra("isAssociatedApparatus", false);
        isRegisterDevice = getIntent().getBooleanExtra("isRegisterDevice", false);

        // The toolbar is hidden and the status bar made transparent so the camera layout fills the
        // screen up to the top edge.
        setToolBarHide();
        mImmersionBar
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        backReturn = (RelativeLayout) findViewById(R.id.back_return);
        inputImeiBtn = (LinearLayout) findViewById(R.id.input_imei_btn);
        flashSwitchBtn = (LinearLayout) findViewById(R.id.flash_switch_btn);
        flashStatusIcon = (ImageView) findViewById(R.id.flash_status_icon);
        flashStatusTv = (TextView) findViewById(R.id.flash_status_tv);

        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        /**
         * 替换我们的扫描控件
         */
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment is only placed here; its decode handler is fetched later, at the first
        // result, instead of right after this commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Butter Knife routes the three buttons here, and the view id picks the action.
     */
    @OnClick({R.id.back_return, R.id.input_imei_btn, R.id.flash_switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_return:
                closeActivity();
                break;
            case R.id.input_imei_btn:
                handleInputImei();
                break;
            case R.id.flash_switch_btn:
                // Turns the torch on or off and swaps the icon and label; the flag is flipped
                // after the call so it records the new state.
                if (!isOpenFlash) {
                    captureFragment.openFlash();
                    flashStatusIcon.setImageResource(R.drawable.flash_open_icon);
                    flashStatusTv.setText("关闭手电筒");
                } else {
                    captureFragment.closeFlash();
                    flashStatusIcon.setImageResource(R.drawable.flash_close_icon);
                    flashStatusTv.setText("打开手电筒");
                }
                isOpenFlash = !isOpenFlash;
                break;
        }
    }

    /**
     * 二维码识别回调
     */
    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            KLog.e("result: " + result);
            // The decode handler is taken from the fragment on the first successful scan or typed
            // code and reused by later callbacks to resume the camera.
            if (mCaptureActivityHandler == null)
                mCaptureActivityHandler = (CaptureActivityHandler) captureFragment.getHandler();
            // Example: a 35-character result keeps the characters from index 11 on, leaving 24
            // characters; a result of any other length is passed on unchanged. sweepDevice
            // normalises it further.
            if (result.length() == 35) {
                QrResult = result.substring(11);
            } else {
                QrResult = result;
            }
            sweepDevice(QrResult);
        }

        @Override
        public void onAnalyzeFailed() {
            // A decode failure hands the caller RESULT_OK with RESULT_TYPE set to RESULT_FAILED
            // and an empty RESULT_STRING, then closes the scanner.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            ScanQrActivity.this.setResult(RESULT_OK, resultIntent);
            ScanQrActivity.this.finish();
        }
    };

    /**
     * 根据二维码内容查询设备
     *
     * @param imei 二维码的内容
     */
    private void sweepDevice(String imei) {
        // toImei returns "" for null or unparseable input, and the lower-cased value is both sent
        // and kept as finalImei. Example: a typed "AB12" is sent as "ab12".
        imei = toImei(imei).toLowerCase();
        // Every callback path below calls showLoadSuccess to dismiss this indicator, either
        // directly or before the error UI.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        String thsProjectId = ShareUtils.getString("projectId");
        List<String> oneThsProjects = ShareUtils.getDataList("oneThsProjects");

        // Projects in the saved list use sweepDeviceNew. Its handler also covers 9011 and the
        // registration checks, while the else branch uses sweepDevice without them.
        if (oneThsProjects.contains(thsProjectId)) {
            // Effectively final copy of the normalised code so the anonymous callback can read it.
            String finalImei = imei;
            ReqUtils.getService().sweepDeviceNew(params).enqueue(new Callback<EntityObject<SweepDeviceBean>>() {
                @Override
                public void onResponse(Call<EntityObject<SweepDeviceBean>> call, Response<EntityObject<SweepDeviceBean>> response) {
                    // A null body or null result throws inside the branches and lands in the
                    // catch, which shows the error UI and resumes scanning.
                    try {
                        EntityObject<SweepDeviceBean> mEntityObject = response.body();
                        int code = mEntityObject.getCode();
                        mSweepDeviceBean = mEntityObject.getResult();
                        showLoadSuccess();
                        // Shows a message and resumes the camera, so the user can simply scan
                        // again.
                        if (9004 == code) {
                            showInfo("暂无数据，请重新扫描");
                            mCaptureActivityHandler.restartPreviewAndDecode();
                        } else if (9012 == code) {


                            // In registration mode a 9012 device is refused and scanning resumes.
                            if (isRegisterDevice) {
                                showInfo("设备已注册，请重新扫描");
                                mCaptureActivityHandler.restartPreviewAndDecode();
                                return;
                            }
                            if (mDeviceId != null) {
                                replaceDev();

                            } else {

                                // The association flow passes the lookup bean and siteId on and
                                // closes the scanner.
                                if (isAssociatedApparatus) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", mSweepDeviceBean);
                                    bundle.putString("siteId", siteId);
                                    skipActivity(SiteAssociatedApparatusActivity.class, bundle);
                                    closeActivity();
                                    return;
                                }
                                boolean disconnector = mSweepDeviceBean.isDisconnector();

                                // When the server returns an empty imei, the normalised code that
                                // was queried is filled in. Example: a query for "ab12" yields a
                                // bean with imei "ab12".
                                if (mSweepDeviceBean != null && mSweepDeviceBean.getImei().equals("")) {
                                    mSweepDeviceBean.setImei(finalImei);
                                }

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                                // A disconnector opens the breaker confirmation screen, and this
                                // screen is not closed on that route.
                                if (disconnector) {
                                    skipActivity(BreakerInstallConfirmActivity.class, bundle);
                                } else {
                                    // The SelfDialogNum counter is stored in preferences, so the
                                    // dialog is shown only while it is 0, 1 or 2. That is for the
                                    // first three non-disconnector results; after that
                                    // DeviceSelfActivity opens directly. The counter rises when
                                    // the dialog is shown, not when it is confirmed. Dismissing
                                    // the dialog resumes scanning, while confirming opens the
                                    // screen and closes the scanner.
                                    int cNum = ShareUtils.getInt("SelfDialogNum", 0);
                                    if (cNum < 3) {
                                        SelfDialog selfDialog = new SelfDialog(ScanQrActivity.this);
                                        selfDialog
                                                .setOnSureClick(v -> {
                                                    skipActivity(DeviceSelfActivity.class, bundle);
                                                    closeActivity();
                                                });
                                        selfDialog
                                                .setOnDismissListener(v -> mCaptureActivityHandler.restartPreviewAndDecode());
                                        selfDialog.show();
                                        ShareUtils.putInt("SelfDialogNum", cNum + 1);
                                    } else {
                                        skipActivity(DeviceSelfActivity.class, bundle);
                                        closeActivity();
                                    }
                                }
                            }
                        } else if (9013 == code) {
                            // Scanning is resumed before any check, so every early return below
                            // leaves the camera decoding again.
                            mCaptureActivityHandler.restartPreviewAndDecode();
                            if (isRegisterDevice) {
                                showInfo("设备已安装，请重新扫描");
                                return;
                            }
                            if (mDeviceId != null) {
                                showInfo("设备已安装，不能作为替换的设备");
                                return;
                            }
                            // The hardware info screen receives the server id, siteId and, for
                            // device types containing "camera", an isVideo flag.
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", mSweepDeviceBean.getId());
                            bundle.putString("siteId", siteId);
                            if (mSweepDeviceBean.getDeviceType().contains("camera")) {
                                bundle.putBoolean("isVideo", true);
                            }
                            if (isAssociatedApparatus) {
                                showInfo("设备已安装，暂无法关联");
                                mCaptureActivityHandler.restartPreviewAndDecode();
                                return;
                            }
                            if (!isRegisterDevice) {
                                skipActivity(HardwareInfoActivity.class, bundle);
                            }
                            closeActivity();

                        } else if (9033 == code) {//硬件被安装到其他项目或场所中
                            // The message is shown and the scanner closes without resuming.
                            showInfo("设备已被安装至其他项目/场所中");
                            closeActivity();
                        } else if (9011 == code) {// 设备未注册，无注册权限时直接提示
                            // The permission flag read from preferences decides whether
                            // registration can go on; without it scanning resumes.
                            if (!ShareUtils.getIBoolean("hasHardwareRegisterPermission")) {
                                showInfo("暂无设备注册权限，请联系管理员！");
                                mCaptureActivityHandler.restartPreviewAndDecode();
                                return;
                            }
                            // The registration caller receives QrResult, meaning the text before
                            // toImei and lower-casing, under the key "result".
                            if (isRegisterDevice) {
                                Intent resultIntent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", QrResult);
                                resultIntent.putExtras(bundle);
                                ScanQrActivity.this.setResult(RESULT_OK, resultIntent);
                                ScanQrActivity.this.finish();
                            } else {
                                // The register screen receives the normalised, lower-cased code
                                // under the key "deviceId".
                                Bundle bundle = new Bundle();
                                bundle.putString("deviceId", finalImei);
                                skipActivity(DeviceRegisterActivity.class, bundle);
                                closeActivity();
                            }
                        } else {
                            // For unlisted codes, getMsg containing "Exception" switches from
                            // showing the server message to the generic exception UI; scanning
                            // resumes in both cases.
                            KLog.e(mEntityObject.getCode() + "不是预定的返回码");
                            mCaptureActivityHandler.restartPreviewAndDecode();
                            if (!mEntityObject.getMsg().contains("Exception")) {
                                showInfo(mEntityObject.getMessage());
                                mCaptureActivityHandler.restartPreviewAndDecode();
                            } else {
                                KLog.e(mEntityObject.getMessage());
                                showException();
                            }
                        }
                    } catch (Exception e) {
                        // Covers null bodies and results and any failure inside the branches; the
                        // handler is null-checked here.
                        KLog.e(e.getMessage());
                        showLoadSuccess();
                        showException();
                        if (mCaptureActivityHandler != null) {
                            mCaptureActivityHandler.restartPreviewAndDecode();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<SweepDeviceBean>> call, Throwable t) {
                    // A transport failure is logged, the loader dismissed, the error shown, and
                    // scanning resumed.
                    KLog.e(t);
                    showLoadSuccess();
                    showException();
                    if (mCaptureActivityHandler != null) {
                        mCaptureActivityHandler.restartPreviewAndDecode();
                    }
                }
            });
        } else {
            // Same role as finalImei above, for the sweepDevice request.
            String finalImei = imei;
            ReqUtils.getService().sweepDevice(params).enqueue(new Callback<EntityObject<SweepDeviceBean>>() {

                @Override
                public void onResponse(Call<EntityObject<SweepDeviceBean>> call,
                                       Response<EntityObject<SweepDeviceBean>> response) {
                    // Here the loader is dismissed before the try, so the catch below only shows
                    // the error.
                    showLoadSuccess();
                    try {
                        EntityObject<SweepDeviceBean> mEntityObject = response.body();
                        int code = mEntityObject.getCode();
                        mSweepDeviceBean = mEntityObject.getResult();
                        if (9004 == code) {
                            showInfo("暂无数据，请重新扫描");
                            mCaptureActivityHandler.restartPreviewAndDecode();
                        } else if (9012 == code) {
                            // Same replacement and association routing as the sweepDeviceNew path,
                            // but with no registration-mode refusal.
                            if (mDeviceId != null) {
                                replaceDev();

                            } else {

                                if (isAssociatedApparatus) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", mSweepDeviceBean);
                                    bundle.putString("siteId", siteId);
                                    skipActivity(SiteAssociatedApparatusActivity.class, bundle);
                                    closeActivity();
                                    return;
                                }

                                if (mSweepDeviceBean != null && mSweepDeviceBean.getImei().equals("")) {
                                    mSweepDeviceBean.setImei(finalImei);
                                }

                                boolean disconnector = mSweepDeviceBean.isDisconnector();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                                if (disconnector) {
                                    skipActivity(BreakerInstallConfirmActivity.class, bundle);
                                } else {
                                    int cNum = ShareUtils.getInt("SelfDialogNum", 0);
                                    if (cNum < 3) {
                                        SelfDialog selfDialog = new SelfDialog(ScanQrActivity.this);
                                        selfDialog
                                                .setOnSureClick(v -> {
                                                    skipActivity(DeviceSelfActivity.class, bundle);
                                                    closeActivity();
                                                });
                                        selfDialog
                                                .setOnDismissListener(v -> mCaptureActivityHandler.restartPreviewAndDecode());
                                        selfDialog.show();
                                        ShareUtils.putInt("SelfDialogNum", cNum + 1);
                                    } else {
                                        skipActivity(DeviceSelfActivity.class, bundle);
                                        closeActivity();
                                    }
                                }
                            }
                        } else if (9013 == code) {
                            // Resumed first, as on the other path. This branch sends no siteId and
                            // has no registration-mode check.
                            mCaptureActivityHandler.restartPreviewAndDecode();
                            if (mDeviceId != null) {
                                showInfo("设备已安装，不能作为替换的设备");
                                return;
                            }
                            showLoadSuccess();
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", mSweepDeviceBean.getId());
                            if (mSweepDeviceBean.getDeviceType().contains("camera")) {
                                bundle.putBoolean("isVideo", true);
                            }
                            if (isAssociatedApparatus) {
                                showInfo("设备已安装，暂无法关联");
                                return;
                            }
                            // Opens hardware info with the server id and closes the scanner.
                            skipActivity(HardwareInfoActivity.class, bundle);
                            closeActivity();

                        } else if (9033 == code) {//硬件被安装到其他项目或场所中
                            // The message is shown and the scanner closes without resuming.
                            showLoadSuccess();
                            showInfo("设备已被安装至其他项目/场所中");
                            closeActivity();
                        } else {
                            // Scanning resumes first; the getMsg test then picks between the
                            // server message and the exception UI.
                            mCaptureActivityHandler.restartPreviewAndDecode();
                            KLog.e(mEntityObject.getCode() + "不是预定的返回码");
                            if (!mEntityObject.getMsg().contains("Exception")) {
                                showInfo(mEntityObject.getMessage());
                                showLoadSuccess();
                            } else {
                                KLog.e(mEntityObject.getMessage());
                                showException();
                            }
                        }
                    } catch (Exception e) {
                        // The loader was already dismissed at the top of onResponse, so only the
                        // error UI and resume remain.
                        KLog.e(e.getMessage());
                        showException();
                        if (mCaptureActivityHandler != null) {
                            mCaptureActivityHandler.restartPreviewAndDecode();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<SweepDeviceBean>> call, Throwable t) {
                    KLog.e(t);
                    showLoadSuccess();
                    showException();
                    if (mCaptureActivityHandler != null) {
                        mCaptureActivityHandler.restartPreviewAndDecode();
                    }
                }
            });
        }
    }

    /**
     * Chosen by the disconnector flag of the last lookup. A disconnector gets a confirmation that
     * sends the replacement request here; other devices hand off to ChangeDevActivity.
     */
    private void replaceDev() {
        if (mSweepDeviceBean.isDisconnector()) {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            // The title shows QrResult and the body the node count reported by the lookup.
            // Confirming runs handleReplace and then dismisses the dialog.
            rxDialogSure.setTitle("编码：" + QrResult);
            rxDialogSure.setContent("是否确认更换(节点数量：" + mSweepDeviceBean.getNodeNum() + ")");
            rxDialogSure.setSure("确认");
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setTitleGravityLeft();
            rxDialogSure.setSureListener(v -> {
                handleReplace();
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        } else {
            ChangeDevDialog dialog = new ChangeDevDialog(this);
            // Cancelling closes the scanner entirely rather than returning to scanning.
            dialog.setCancelListener(view -> {
                dialog.dismiss();
                closeActivity();
            });
            // Opens ChangeDevActivity with the old id and the lookup bean, finishes an open
            // HardwareInfoActivity through AppManager, then closes this screen.
            dialog.setSureListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
                skipActivity(ChangeDevActivity.class, bundle);
                AppManager.getAppManager().finishActivity(HardwareInfoActivity.class);
                closeActivity();
                dialog.dismiss();
            });
            dialog.setData(mSweepDeviceBean);
            // Outside taps cannot close the dialog, so the user must pick cancel or confirm.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 更换设备
     */
    public void handleReplace() {
        // Sends the id of the device being replaced, the imei from the last lookup and the saved
        // phone model.
        String use_phone = ShareUtils.getString("phoneModel");
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        params.put("imei", mSweepDeviceBean.getImei());
        params.put("phoneType", use_phone);
        showLoading();
        ReqUtils.getService().replaceDevice(params).enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call,
                                   Response<EntityObject<String>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<String> mEntityObject = response.body();
                    // Code 200 returns the new device id from the response to the caller with
                    // RESULT_OK and closes. Any other code shows the server message and keeps the
                    // screen open.
                    if (mEntityObject.getCode() == 200) {
                        showInfo("更换硬件成功");
                        Intent intent = new Intent();
                        intent.putExtra("deviceId", mEntityObject.getResult());
                        setResult(RESULT_OK, intent);
                        closeActivity();
                    } else {
                        showInfo(mEntityObject.getMessage());
                    }
                } catch (Exception e) {
                    // Reached for a null body; the loader was already dismissed on the first line
                    // of the try.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable t) {
                // A transport failure dismisses the loader and shows the error, and the screen
                // stays open.
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * The checks run in a fixed order: JSON object, then a trailing semicolon, then an "https"
     * prefix, else the text is returned unchanged. Any Throwable, such as malformed JSON or a
     * non-string field, yields "", which sweepDevice still sends. Example:
     * {"i":"X1","u":"a","m":"b"} gives "X1".
     */
    private String toImei(String qr) {
        if (qr == null) {
            return "";
        }

        try {
            if (qr.startsWith("{")) {
                String result;
                JsonObject jsonObject = GsonUtils.fromJson(qr, JsonObject.class);
                // The first match wins, so a payload with both deviceNumber/deviceImei and i/u/m
                // uses deviceImei, and DT with IMEI is tested before DT with SN.
                if (isYjJson(jsonObject)) {
                    result = jsonObject.get("deviceImei").getAsString();
                } else if (isStweJson(jsonObject)) {
                    result = jsonObject.get("i").getAsString();
                } else if (isDhJson(jsonObject)) {
                    // Only the two exact DT values listed return IMEI; any other DT gives "".
                    String DT = jsonObject.get("DT").getAsString();
                    if (DT.equals("DH-HY-SAR4NA")) {
                        result = jsonObject.get("IMEI").getAsString();
                    } else if (DT.equals("DC1N")) {
                        result = jsonObject.get("IMEI").getAsString();
                    } else {
                        result = "";
                    }
                } else if (isDhPlayJson(jsonObject)) {
                    String DT = jsonObject.get("DT").getAsString();
                    // Only the two exact DT values listed return SN; any other DT gives "".
                    if (DT.equals("DH-IPC-HDBW5443R1-ZYL-PV-RT")) {
                        result = jsonObject.get("SN").getAsString();
                    } else if (DT.equals("DH-IPC-HFW5443M1-YL-PV-SA")) {
                        result = jsonObject.get("SN").getAsString();
                    } else {
                        result = "";
                    }
                } else {
                    // An unrecognised JSON shape is logged and gives "".
                    KLog.e("无法解析qr： " + qr);
                    result = "";
                }
                KLog.d(qr + " -> " + result);
                return result;
            } else if (isStweGas(qr)) {
                // Drops exactly one final character, the ASCII or full-width semicolon. Example:
                // "123456;" becomes "123456".
                return qr.substring(0, qr.length() - 1);
            } else if (isTenda(qr)) {
                KLog.e("qr:" + qr.substring(qr.lastIndexOf('=') + 1, qr.length()));
                return qr.substring(qr.lastIndexOf('=') + 1, qr.length());
            } else {
                return qr;
            }
        } catch (Throwable e) {
            KLog.e("解析qr出错： " + qr);
            return "";
        }
    }

    private boolean isTenda(String qr) {
        // Any text starting with "https" matches, even without '='; it is only reached when the
        // text is not JSON and has no trailing semicolon.
        return qr.startsWith("https");
    }

    /**
     * 是否以半角或全角分号结尾
     */
    private boolean isStweGas(String qr) {
        return qr.endsWith(";") || qr.endsWith("；");
    }

    private boolean isStweJson(JsonObject jsonObject) {
        // Only the presence of the keys is checked; a non-string value makes getAsString throw in
        // toImei, and the caller's catch turns that into "".
        return jsonObject.has("i") && jsonObject.has("u") && jsonObject.has("m");
    }

    private boolean isYjJson(JsonObject jsonObject) {
        // Key presence only, like the other shape checks; it is tested first among the JSON
        // shapes.
        return jsonObject.has("deviceNumber") && jsonObject.has("deviceImei");
    }

    private boolean isDhJson(JsonObject jsonObject) {
        // Key presence only; the DT value is compared afterwards in toImei.
        return jsonObject.has("DT") && jsonObject.has("IMEI");
    }

    private boolean isDhPlayJson(JsonObject jsonObject) {
        // Key presence only; reached only when the payload does not also match the DT with IMEI
        // shape.
        return jsonObject.has("DT") && jsonObject.has("SN");
    }

    /**
     * 输入IMEI
     */
    private void handleInputImei() {
        // Builds a bottom dialog for typing a code by hand; confirming feeds the text into the
        // same lookup as a scan.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_scan_input_imei, null);
        ImageView close = view.findViewById(R.id.close);
        imeiEt = view.findViewById(R.id.imei_et);
        CommonButtonTextView nextStep = view.findViewById(R.id.next_step);
        RelativeLayout clear = view.findViewById(R.id.clear);

        // 弹出键盘
        mHandler.postDelayed(() -> {
            // Runs 300 ms after this call, by which time dialog.show() at the end of the method
            // has run.
            imeiEt.requestFocus();
            showSoftKeyBoard(imeiEt);
        }, 300);

        imeiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when the trimmed text is non-empty, so whitespace
                // alone keeps it hidden.
                if (!s.toString().trim().isEmpty())
                    clear.setVisibility(View.VISIBLE);
                else
                    clear.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clear.setOnClickListener(v -> imeiEt.setText(""));
        close.setOnClickListener(v -> {
            hideSoftKeyBoard(imeiEt);
            dialog.dismiss();
        });
        // Empty text is ignored. Whitespace is not trimmed here, so "  " is still sent, and toImei
        // passes it through unchanged.
        nextStep.setOnClickListener(v -> {
            hideSoftKeyBoard(imeiEt);
            if (!imeiEt.getText().toString().isEmpty()) {
                QrResult = imeiEt.getText().toString();
                // Same lazy handler fetch as the scan callback, needed when a code is typed before
                // any scan succeeds.
                if (mCaptureActivityHandler == null)
                    mCaptureActivityHandler = (CaptureActivityHandler) captureFragment.getHandler();
                sweepDevice(QrResult);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // The layout params exist only after setContentView; the width is set to the full screen
        // width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Outside taps do not close it, and every dismissal hides the keyboard through the dismiss
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialog1 -> hideSoftKeyBoard(imeiEt));
        dialog.show();
    }

}
