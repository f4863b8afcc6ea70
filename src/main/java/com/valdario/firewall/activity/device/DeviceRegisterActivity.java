/*
 * Registers the device whose code arrives in the "deviceId" extra, by sending that code, a chosen
 * product, an optional ICCID and property text to addOnethsDevice. The user can replace the code
 * by scanning again with ScanQrActivity (request 101), and picks a product from
 * DeviceRegisterSelectDeviceActivity (request 102). Both results come back through
 * onActivityResult, which fills or resets the form. The chosen product in oneThsProductBean is the
 * state they share: a rescan clears it, and submitting needs it. On a success code this screen is
 * closed and DeviceRegisterSuccessActivity opens with the current deviceId.
 */
package com.valdario.firewall.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.OneThsProductBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:设备注册
 */

@YJViewInject(contentViewId = R.layout.activity_device_register, title = "设备注册")
public class DeviceRegisterActivity extends ToolbarAppBaseActivity {

    /**
     * Label whose text switches between a "choose device" prompt and "device name", depending on
     * whether a product has been picked.
     */
    @BindView(R.id.tv_firm_title)
    TextView tvFirmTitle;
    @BindView(R.id.ll_communication_platform)
    LinearLayout llCommunicationPlatform;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * The ICCID, name, model and platform rows are shown only after a product is picked and hidden
     * again after a rescan.
     */
    @BindView(R.id.ll_iccId)
    LinearLayout llIccId;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_communication_platform)
    TextView tvCommunicationPlatform;

    @BindView(R.id.tv_dev_num)
    TextView tvNumber;
    @BindView(R.id.edt_icc_id)
    EditText edtIccId;
    @BindView(R.id.tv_firm)
    TextView tvFirm;
    @BindView(R.id.edt_property)
    EditText edtProperty;

    /**
     * Starts as the intent extra, is replaced by each scan result, and is sent as "uniqueId".
     */
    String deviceId;
    /**
     * Null until request 102 returns a record, and set back to null by a rescan, so submitting
     * needs a fresh pick after each scan.
     */
    private OneThsProductBean.RecordBean oneThsProductBean;

    @Override
    protected void initView() {
        // The right toolbar text opens the scanner through onToolBarRightFirstClick.
        setToolBarRightText("更换设备");
        setToolBarRightTextColor("#3b7ded");
        deviceId = getIntent().getStringExtra("deviceId");
        // If the extra is missing, deviceId is null and the label reads "编码 null", because of
        // string concatenation.
        tvNumber.setText("编码 " + deviceId);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onToolBarRightFirstClick() {
        Bundle bundle = new Bundle();
        // The flag goes to the scanner, and its reply is handled under request 101 in
        // onActivityResult.
        bundle.putBoolean("isRegisterDevice", true);
        skipActivityForResult(ScanQrActivity.class, bundle, 101);
    }

    @OnClick({R.id.tv_dev_num, R.id.tv_firm, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dev_num:
                // Tapping the code copies the current deviceId, which may be a rescanned one, to
                // the clipboard.
                YJUtils.copyText("设备编码", deviceId);
                showSuccess("复制成功");
                break;
            case R.id.tv_firm:
                skipActivityForResult(DeviceRegisterSelectDeviceActivity.class, 102);
                break;
            case R.id.tv_sure:
                addOneThsDevice();
                break;
        }
    }

    /**
     * Checks run in this order: a non-empty ICCID must pass YJUtils.isIccId, and a product must be
     * chosen. An empty ICCID is allowed; with a product picked, it is sent as cardNumber "".
     */
    private void addOneThsDevice() {
        Map<String, Object> map = new HashMap<>();
        String cardNumber = edtIccId.getText().toString();
        if (!cardNumber.isEmpty()) {
            if (!YJUtils.isIccId(cardNumber)) {
                showInfo("请输入长度15-30位(英文加数字)长度的ICCID！");
                return;
            }
        }
        if (oneThsProductBean == null) {
            showInfo("请选择注册设备！");
            return;
        }
        // The loader is shown only after both checks pass, so the early returns leave no loader
        // open.
        showLoading();
        map.put("cardNumber", cardNumber);
        map.put("productId", oneThsProductBean.getId());

        map.put("property", edtProperty.getText().toString());
        map.put("uniqueId", deviceId);
        ReqUtils.getService().addOnethsDevice(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // The loader is hidden before the body is read. Any exception here, such as a
                    // null body on an HTTP error, is caught and reported as a general error.
                    showLoadSuccess();
                    int code = response.body().getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // On success, closeActivity runs first and the success screen then gets
                        // the same deviceId that was sent as uniqueId.
                        closeActivity();
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", deviceId);
                        skipActivity(DeviceRegisterSuccessActivity.class, bundle);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // The loader is hidden before the generic error on a network failure, matching
                // onResponse.
                showLoadSuccess();
                showException();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any reply that carries data is applied.
        if (requestCode == 101 && data != null) {
            // A missing "result" extra makes deviceId null.
            String result = data.getStringExtra("result");
            deviceId = result;
            tvNumber.setText("编码 " + result);
            edtIccId.setText("");

            // After a rescan the form goes back to its unpicked state: the detail rows are hidden,
            // the labels are reset and the product is cleared.
            llIccId.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            llModel.setVisibility(View.GONE);
            llCommunicationPlatform.setVisibility(View.GONE);
            tvFirmTitle.setText("注册设备选择");
            tvFirm.setText("点击选择");

            oneThsProductBean=null;

        } else if (requestCode == 102 && data != null) {
            // Reads the record that DeviceRegisterSelectDeviceActivity puts under the key "data",
            // then shows the detail rows.
            oneThsProductBean = (OneThsProductBean.RecordBean) data.getSerializableExtra("data");
            llIccId.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
            llModel.setVisibility(View.VISIBLE);
            tvFirmTitle.setText("设备名称");
            llCommunicationPlatform.setVisibility(View.VISIBLE);

            // tvName shows the supplier, and tvFirm shows the product name in place of the prompt.
            tvName.setText(oneThsProductBean.getProductSupplier());
            tvFirm.setText(oneThsProductBean.getProductName());
            tvModel.setText(oneThsProductBean.getProductModel());
            tvCommunicationPlatform.setText(oneThsProductBean.getAgentPlatform());


        }
    }


}
