/*
 * Screen launched with a site id and a device id in its intent, offering two ways on. One button
 * closes it and reopens ScanQrActivity with isAssociatedApparatus set and the same siteId. The
 * other fetches the device's base info by deviceId and, on a success code, opens
 * HardwareInfoActivity for it. The screen closes after both a success code and an error code, but
 * stays open when handling throws or the request fails.
 */
package com.valdario.firewall.activity.site;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(
        contentViewId = R.layout.activity_site_associated_apparatus_success,
        title = "关联设备"
)
public class SiteAssociatedApparatusSuccessActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private String siteId;
    private String deviceId;

    @Override
    protected void initView() {
        // getStringExtra yields null when the extra is absent, and these values are passed on
        // unchecked to the next screen and to the request map.
        siteId = getIntent().getStringExtra("siteId");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected void initEvent() {
        tvSite.setOnClickListener(v -> {
            closeActivity();
            Bundle bundle=new Bundle();
            bundle.putBoolean("isAssociatedApparatus",true);
            bundle.putString("siteId",siteId);
            skipActivity(ScanQrActivity.class,bundle);
        });


        tvBack.setOnClickListener(v -> getHardwareBaseInfo(deviceId));

    }

    /**
     * 根据deviceId聚合查询设备基本信息
     */
    public void getHardwareBaseInfo(String deviceId) {
        // Every path clears this indicator with showLoadSuccess, on any response and on a network
        // failure.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        ReqUtils.getService().getHardwareBaseInfo(map).enqueue(new Callback<EntityObject<HardWareBaseInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardWareBaseInfoBean>> call, Response<EntityObject<HardWareBaseInfoBean>> response) {
                try {
                    showLoadSuccess();
                    // Retrofit returns a null body for a non-2xx status, so such a response throws
                    // on getCode and ends in the catch below, leaving the screen open.
                    EntityObject<HardWareBaseInfoBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        HardWareBaseInfoBean hardWareBaseInfoBean=entityObject.getResult();
                        Bundle bundle=new Bundle();
                        bundle.putString("deviceId",hardWareBaseInfoBean.getId());
                        // Case-sensitive substring test: a type of "ipcamera" sets isVideo true,
                        // "Camera" sets it false, and a null type throws into the catch.
                        bundle.putBoolean("isVideo",hardWareBaseInfoBean.getDeviceType().contains("camera"));
                        skipActivity(HardwareInfoActivity.class,bundle);

                        closeActivity();
                    } else {
                        showError(entityObject.getMessage());
                        // On an error code the server message is shown and the screen still
                        // closes, unlike the exception path.
                        closeActivity();
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the body are logged and reported to the
                    // user, and the screen stays open.
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardWareBaseInfoBean>> call, Throwable t) {
                // A transport failure calls showException and, unlike an error code, does not
                // close the screen.
                showLoadSuccess();
                showException();
            }
        });
    }

}
