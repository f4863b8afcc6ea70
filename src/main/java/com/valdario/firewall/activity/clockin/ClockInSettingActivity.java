/*
 * Lets the user turn the duty-person big-screen location flag on or off and sends it to the server
 * as attendanceFlag. The switch mirrors a boolean stored through ShareUtils under
 * dutyPersonBigscreenLocation. That stored value is written only after the server reports success.
 * Any failed or rejected request resets the switch to the stored value, so the switch and the
 * stored preference agree once each request completes.
 */
package com.valdario.firewall.activity.clockin;

import android.widget.Switch;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考勤设置：值班人员大屏位置开关，即 setting/get 里的 attendanceFlag(HomeActivity 存为 dutyPersonBigscreenLocation)
 */
@YJViewInject(contentViewId = R.layout.activity_clock_in_setting, title = "考勤设置")
public class ClockInSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.sw_bigscreen_location)
    Switch mSwBigscreenLocation;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 先恢复开关再注册监听，恢复时不发请求
        mSwBigscreenLocation.setChecked(ShareUtils.getIBoolean("dutyPersonBigscreenLocation"));
    }

    @Override
    protected void initEvent() {
        mSwBigscreenLocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Comparing with the stored value, not the switch's previous state, stops the
            // setChecked calls in the success and failure paths from sending another request,
            // because at those moments the new state always equals what is stored.
            if (isChecked == ShareUtils.getIBoolean("dutyPersonBigscreenLocation")) {
                return;
            }
            setConfig(isChecked ? 1 : 0);
        });
    }

    private void setConfig(int flag) {
        Map<String, String> params = new HashMap<>();
        // Sent as "1" when switched on and "0" when switched off.
        params.put("attendanceFlag", "" + flag);
        ReqUtils.getService().setConfig(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // A missing body counts as failure just like a non-success code, so the preference
                // changes only after the server has accepted the new value.
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    ShareUtils.putBoolean("dutyPersonBigscreenLocation", flag == 1);
                    mSwBigscreenLocation.setChecked(flag == 1);
                } else {
                    onSetConfigFailed();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                onSetConfigFailed();
            }
        });
    }

    private void onSetConfigFailed() {
        showError("设置失败");
        mSwBigscreenLocation.setChecked(ShareUtils.getIBoolean("dutyPersonBigscreenLocation"));
    }
}
