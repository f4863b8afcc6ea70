/*
 * Shows a device's warning thresholds and lets the user change them. initData reads deviceId from
 * the launching intent's extras and fetches the current settings from the server. It then fills
 * the unit-free threshold strings, the row labels and the sensitivity fields. Tapping a row opens
 * a bottom dialog, but only when the stored hasHardwareRemoteControlPermission flag is true. The
 * five numeric rows share showBottomSetting, which checks the input against a range and hands it
 * to a per-type setter, while the sensitivity row opens a three-item wheel. Each setter posts
 * deviceSetNub and deviceId to its own endpoint and, on a success code, calls initData again to
 * reload the values before closing the dialog.
 */
package com.valdario.firewall.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.TuoDeviceBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_tuo_setting, title = "预警阈值调整")
public class TuoSettingActivity extends ToolbarAppBaseActivity {

    private String imei;
    /**
     * Filled in initData and sent with every request, so the setters depend on initData having run
     * first.
     */
    private String deviceId;
    /**
     * Holds the last successful settings response and is replaced on each reload.
     */
    private TuoDeviceBean data;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    @BindView(R.id.rl_temperature)
    RelativeLayout rlTemperature;
    @BindView(R.id.rl_overcurrent)
    RelativeLayout rlOvercurrent;
    @BindView(R.id.rl_high)
    RelativeLayout rlHigh;
    @BindView(R.id.rl_low)
    RelativeLayout rlLow;
    @BindView(R.id.rl_phase)
    RelativeLayout rlPhase;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_overcurrent)
    TextView tvOvercurrent;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_phase)
    TextView tvPhase;
    // 预警阈值
    private String lackOfPhase;//缺相
    /**
     * These strings hold the raw server values without units and prefill the edit box when a row
     * is tapped; they stay null until the first fetch succeeds.
     */
    private String highPressure;//高压
    private String lowPressure;//低压
    private String leakageCurrent;//漏电流
    private String overcurrent;//过流
    private String temperature;//温度

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The launching intent must carry "imei" and "deviceId" extras.
        Bundle bundle = getIntent().getExtras();
        imei = bundle.getString("imei");
        deviceId = bundle.getString("deviceId");
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        ReqUtils.getService().getCommandSupport(map).enqueue(new Callback<EntityObject<TuoDeviceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<TuoDeviceBean>> call, Response<EntityObject<TuoDeviceBean>> response) {
                try {
                    EntityObject<TuoDeviceBean> entity = response.body();
                    // A null body makes getCode throw; the catch below absorbs it and every field
                    // and label keeps its previous value.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        data = entity.getResult();
                        // The number is stored without a unit so it can be placed in the edit box
                        // and parsed back with Double.parseDouble; the labels below add the unit
                        // for display only.
                        leakageCurrent = data.getLeakageCurrentThreshold() + "";
                        temperature = data.getTemperature1Threshold() + "";
                        overcurrent = data.getOvercurrentThreshold() + "";
                        highPressure = data.getOvervoltageThreshold() + "";
                        lowPressure = data.getUndervoltageThreshold() + "";
                        tvElectric.setText(data.getLeakageCurrentThreshold() + "mA");
                        tvTemperature.setText(data.getTemperature1Threshold() + "℃");
                        tvOvercurrent.setText(data.getOvercurrentThreshold() + "A");
                        tvHigh.setText(data.getOvervoltageThreshold() + "V");
                        tvLow.setText(data.getUndervoltageThreshold() + "V");

                        // Both the saved and the selected sensitivity are reset to the server
                        // value, so the wheel reopens on the device's real setting after each
                        // reload.
                        mSelectSensitivity = data.getElectromobileSensitivity();
                        mSensitivity = data.getElectromobileSensitivity();
                        // A value other than the three listed leaves tvPhase unchanged; a null
                        // value makes the switch throw, which the catch absorbs after the numeric
                        // labels are already set.
                        switch (mSensitivity) {
                            case "high":
                                tvPhase.setText("高");
                                break;
                            case "medium":
                                tvPhase.setText("中");
                                break;
                            case "low":
                                tvPhase.setText("低");
                                break;
                        }
                    }
                } catch (Exception ignored) {

                }

            }

            // A network failure shows nothing and leaves the labels as they were.
            @Override
            public void onFailure(Call<EntityObject<TuoDeviceBean>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * All six rows share this handler, and the permission check runs before any dialog is built.
     */
    @OnClick({R.id.rl_electric,
            R.id.rl_high,
            R.id.rl_low,
            R.id.rl_overcurrent,
            R.id.rl_temperature,
            R.id.rl_phase})
    public void onViewClicked(View view) {
        // The flag comes from stored preferences; when it is false the user sees a message and no
        // dialog opens.
        if (!ShareUtils.getIBoolean("hasHardwareRemoteControlPermission")) {
            showInfo("没有编辑权限！");
            return;
        }
        switch (view.getId()) {
            // Each numeric case passes a type code from 1 to 5, which showBottomSetting maps back
            // to a setter. It also passes the current value as prefill, a unit, a hint text and
            // inclusive integer bounds; validation uses only the integers, not the hint.
            case R.id.rl_electric:
                //漏电流（mA）
                showBottomSetting(1, "漏电流阈值", leakageCurrent, "mA", "范围值：针对预警阈值可调节范围为20-2000mA", "当漏电流高于设备所设预警阈值，设备预警，平台同步推送漏电流预警事件", 20, 2000);
                break;
            case R.id.rl_temperature:
                //温度（℃）
                showBottomSetting(2, "温度阈值", temperature, "°C", "范围值：针对预警阈值可调节范围为40-100°C", "当温度高于设备所设预警阈值，设备预警，平台同步推送温度预警事件", 40, 100);
                break;
            case R.id.rl_overcurrent:
                //过流阈值
                showBottomSetting(3, "过流预警阈值", overcurrent, "A", "范围值：针对预警阈值可调节范围为0-82A，默认82A", "当过流高于设备所设预警阈值，设备预警，平台同步推送过流预警事件", 0, 82);
                break;
            case R.id.rl_high:
                //过压预警阈值
                showBottomSetting(4, "过压预警阈值", highPressure, "V", "范围值：针对预警阈值可调节范围为220-265V", "当电压高于设备所设预警阈值，设备预警，平台同步推送过压预警事件", 220, 265);
                break;
            case R.id.rl_low:
                //欠压预警阈值
                showBottomSetting(5, "欠压预警阈值", lowPressure, "V", "范围值：针对预警阈值可调节范围为90-220V   默认176V", "当电压低于设备所设预警阈值，设备预警，平台同步推送欠压预警事件", 90, 220);
                break;
            // Sensitivity is chosen from a fixed list on a wheel rather than typed.
            case R.id.rl_phase:
                //灵敏度
                showSelectInfraredSensitivity();
                break;
        }
    }

    /**
     * The value that tapping confirm will send; it defaults to "high" before any load.
     */
    private String mSelectSensitivity = "high";
    /**
     * The last value loaded from the server, used to choose the wheel's opening position.
     */
    private String mSensitivity = "high";
    /**
     * Index into the wheel list, where 0 is high, 1 is medium and 2 is low.
     */
    private int mSelectSensitivityPosition = 0;

    /**
     * Builds the sensitivity wheel dialog, opens it on the current setting and sends the chosen
     * word through setLackOfPhase on confirm.
     */
    private void showSelectInfraredSensitivity() {
        // The order of this list must match the index mapping used at the opening position and in
        // the listener: 0 high, 1 medium, 2 low.
        List<String> list = new ArrayList<>();
        list.add("高");
        list.add("中");
        list.add("低");
        View view = LayoutInflater.from(this).inflate(
                R.layout.select_relieve_interval_dialog, null);
        TextView tv_cancel = view.findViewById(R.id.cancel);
        TextView tv_sure = view.findViewById(R.id.sure);
        TextView mTitle = view.findViewById(R.id.title);
        mTitle.setText("选择灵敏度");
        WheelView wv = view.findViewById(R.id.wv);
        wv.setTextSize(20);
        wv.setDividerColor(Color.parseColor("#e5e5e5"));
        // A non-cyclic wheel keeps the selected index within 0 to 2.
        wv.setCyclic(false);//不循环
        wv.setAdapter(new ArrayWheelAdapter<String>(list));
        // An unrecognised or missing saved value keeps the previous position, which starts at 0 (high).
        switch (String.valueOf(mSensitivity)) {
            case "high":
                mSelectSensitivityPosition = 0;
                break;
            case "medium":
                mSelectSensitivityPosition = 1;
                break;
            case "low":
                mSelectSensitivityPosition = 2;
                break;
        }
        // For example, a server value of "medium" gives position 1, so the wheel opens on 中.
        wv.setCurrentItem(mSelectSensitivityPosition);
        // This undoes any unconfirmed scroll from an earlier opening. If the user scrolled to low
        // and cancelled, mSelectSensitivity would still be "low"; this line resets it to match the
        // opening position.
        mSelectSensitivity = mSelectSensitivityPosition == 0 ? "high" : mSelectSensitivityPosition == 1 ? "medium" : "low";
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // mSelectSensitivity changes only when the wheel is scrolled. Otherwise the value
                // matching the opening position is sent.
                mSelectSensitivityPosition = index;
                switch (index) {
                    case 0:
                        mSelectSensitivity = "high";
                        break;
                    case 1:
                        mSelectSensitivity = "medium";
                        break;
                    case 2:
                        mSelectSensitivity = "low";
                        break;
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; mSensitivity and the label are left as they were.
                dismissBottomDialog();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until the server reports success, at which point
                // setLackOfPhase closes it.
                setLackOfPhase(mSelectSensitivity);
            }
        });
        showBottomDialog(view);
    }

    /**
     * Builds the shared numeric threshold dialog. type picks the setter, result prefills the
     * field, end is the unit, suggest is the hint text, noteContent is shown on demand, and min
     * and max bound the accepted value.
     */
    private void showBottomSetting(final int type, String name, String result, String end, String suggest, String noteContent,
                                   int min, int max) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_aveda_setting, null);
        ImageView close = view.findViewById(R.id.close);
        TextView tv_name = view.findViewById(R.id.tv_hint);
        EditText et_one = view.findViewById(R.id.et_one);
        TextView tv_unit_one = view.findViewById(R.id.tv_unit_one);
        TextView tv_text_end = view.findViewById(R.id.tv_suggest);
        Button btn_sure = view.findViewById(R.id.btn_sure);

        tv_name.setText(name);
        // result may be null if the first fetch has not succeeded yet, leaving the field to show
        // whatever setText renders for null.
        et_one.setText(result);
        tv_unit_one.setText(end);
        tv_text_end.setText(suggest);

        close.setOnClickListener(v -> dismissBottomDialog());
        // Tapping the title opens a separate dialog holding noteContent, which explains when the
        // device raises the warning.
        tv_name.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(TuoSettingActivity.this);
            rxDialogSure.setTitle("阈值说明");
            rxDialogSure.setContent(noteContent);
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(view1 -> rxDialogSure.dismiss());
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            // Blank or whitespace-only input is rejected before parsing.
            if (et_one.getText().toString().trim().isEmpty()) {
                showInfo("请输入阈值！");
                return;
            }
            double n;
            try {
                // Decimals are accepted here; for example "25.5" parses to 25.5.
                n = Double.parseDouble(et_one.getText().toString().trim());
            } catch (NumberFormatException e) {
                showError("数值填写有误");
                return;
            }
            // Both bounds are inclusive. For temperature, 40 to 100: 100 passes, while 100.5 and
            // 39 are rejected.
            if (n < min || n > max) {
                showError("数值填写有误");
                return;
            }
            // The trimmed text is sent, not the parsed double, so "25.50" goes to the server
            // exactly as typed.
            if (type == 1) {
                setLeakageCurrent(et_one.getText().toString().trim());
            } else if (type == 2) {
                setTemperature(et_one.getText().toString().trim());
            } else if (type == 3) {
                setOvercurrent(et_one.getText().toString().trim());
            } else if (type == 4) {
                setHighPressure(et_one.getText().toString().trim());
            } else if (type == 5) {
                setLowPressure(et_one.getText().toString().trim());
            } else if (type == 6) {
                setLackOfPhase(et_one.getText().toString().trim());
            }
        });
        showBottomDialog(view);
    }

    /**
     * Sends a leakage-current threshold. On a success code it shows a message, reloads every value
     * through initData and closes the dialog. A failure code shows the server's message and leaves
     * the dialog open for another try.
     */
    private void setLeakageCurrent(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceLeakageCurrentSet(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // A null body throws here and falls into the catch, which shows the generic
                    // failure message.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("阈值设置成功!");
                        // The reload runs before the dialog closes, so the new values appear in
                        // the labels and in the prefill strings once initData's request returns.
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network or conversion failures end here, and the dialog stays open.
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Same flow as setLeakageCurrent, posting the temperature value to deviceTemperature1Set.
     */
    private void setTemperature(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceTemperature1Set(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("阈值设置成功!");
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Same flow as setLeakageCurrent, posting the overcurrent value to deviceOvercurrentSet.
     */
    private void setOvercurrent(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceOvercurrentSet(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("阈值设置成功!");
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Same flow as setLeakageCurrent, posting the overvoltage value to deviceOvervoltageSet.
     */
    private void setHighPressure(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceOvervoltageSet(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("阈值设置成功!");
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Same flow as setLeakageCurrent, posting the undervoltage value to deviceUndervoltageSet.
     */
    private void setLowPressure(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceUndervoltageSet(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("阈值设置成功!");
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Posts the sensitivity word, one of "high", "medium" or "low" from the wheel, to
     * deviceElectromobileSet.
     */
    private void setLackOfPhase(String now) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSetNub", now);
        map.put("deviceId", deviceId);
        ReqUtils.getService().deviceElectromobileSet(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("灵敏度设置成功!");
                        // The reload sets mSensitivity and mSelectSensitivity to the server's new
                        // value, so the next wheel opening starts there.
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError("命令下发失败！");
            }
        });
    }

}
