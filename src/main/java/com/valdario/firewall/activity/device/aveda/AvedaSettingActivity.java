/*
 * Lets a user view and change six alarm thresholds of the device named by the "imei" and
 * "deviceId" extras: leakage current, temperature, overcurrent, overvoltage, undervoltage and
 * phase loss. initData queries the current settings, fills the labels and stores each value in a
 * string field. Tapping a row checks a permission flag, then opens a bottom editor prefilled from
 * that field. The editor checks the entry against the row's range and uses a numeric type code to
 * route it to one of six setter methods, each posting the value with the device id. After each
 * accepted write the settings are queried again.
 */
package com.valdario.firewall.activity.device.aveda;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AvedaSettingBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_tuo_setting, title = "预警阈值调整")
public class AvedaSettingActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_overcurrent)
    TextView tvOvercurrent;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    @BindView(R.id.rl_high)
    RelativeLayout rlHigh;
    @BindView(R.id.rl_low)
    RelativeLayout rlLow;
    @BindView(R.id.rl_overcurrent)
    RelativeLayout rlOvercurrent;
    /**
     * Caption of the sixth row; initView overwrites its text with the phase-loss caption.
     */
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.rl_temperature)
    RelativeLayout rlTemperature;
    @BindView(R.id.tv_phase)
    TextView tvPhase;
    @BindView(R.id.rl_phase)
    RelativeLayout rlPhase;

    /**
     * Read from the launching intent's extras in initData. imei keys the settings query, and
     * deviceId is sent with every setter request.
     */
    private String imei;
    private String deviceId;
    /**
     * Last value per threshold from the query, used only to prefill the editor. Each stays null
     * until a successful query reports a type of "1" or "2". It keeps its old value when the type
     * is anything else.
     */
    private String leakageCurrent, temperature, overcurrent, highPressure, lowPressure, lackOfPhase;

    /**
     * Most recent query result, replaced on each successful refresh.
     */
    private AvedaSettingBean data;

    @Override
    protected void initView() {
        // Sets the sixth row's caption in code, overriding whatever the layout holds.
        tvSix.setText("缺相阈值");
    }

    @Override
    protected void initData() {
        // getExtras returns null when no extras were attached, so a launch without them throws
        // here. initData runs again after each successful write and re-reads both keys.
        Bundle bundle = getIntent().getExtras();
        imei = bundle.getString("imei");
        deviceId = bundle.getString("deviceId");
        // The request is asynchronous. The callback runs later, so the threshold fields are unset
        // until it returns.
        ReqUtils.getService().queryThresholdSet(imei).enqueue(new Callback<EntityObject<AvedaSettingBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AvedaSettingBean>> call, Response<EntityObject<AvedaSettingBean>> response) {
                // Any exception in this block is swallowed, leaving labels and fields as they
                // were. This includes the null body that Retrofit returns for an unsuccessful HTTP
                // status.
                try {
                    EntityObject<AvedaSettingBean> entityObject = response.body();
                    // A single yellow span, applied to the pending suffix of any threshold whose
                    // type is "2".
                    ForegroundColorSpan colorYellow = new ForegroundColorSpan(getResources().getColor(R.color.holo_yellow_dark));
                    // A non-success code leaves the screen unchanged and shows no message.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        data = entityObject.getResult();
                        // Type "1" shows the stored value plainly. Type "2" shows the New value
                        // with a highlighted suffix and makes that value the editor default. Any
                        // other type leaves this row untouched. The same pattern repeats for the
                        // other five thresholds with their own units.
                        if (data.getLeakageCurrentType().equals("1")) {
                            tvElectric.setText(data.getLeakageCurrent() + "mA");
                            leakageCurrent = data.getLeakageCurrent();
                        } else if (data.getLeakageCurrentType().equals("2")) {
                            leakageCurrent = data.getLeakageCurrentNew();
                            String hint = data.getLeakageCurrentNew() + "mA（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            // The bracketed suffix is five characters long, so the span covers
                            // exactly it. For "30mA（待生效）" (length 9), the span runs from 4 to 9
                            // and leaves the number and unit uncoloured. Changing the suffix text
                            // requires changing the 5.
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvElectric.setText(sp);
                        }
                        if (data.getTemperatureType().equals("1")) {
                            tvTemperature.setText(data.getTemperature() + "℃");
                            temperature = data.getTemperature();
                        } else if (data.getTemperatureType().equals("2")) {
                            temperature = data.getTemperatureNew();
                            String hint = data.getTemperatureNew() + "℃（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTemperature.setText(sp);
                        }
                        if (data.getOvercurrentType().equals("1")) {
                            overcurrent = data.getOvercurrent();
                            tvOvercurrent.setText(data.getOvercurrent() + "A");
                        } else if (data.getOvercurrentType().equals("2")) {
                            overcurrent = data.getOvercurrentNew();
                            String hint = data.getOvercurrentNew() + "A（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOvercurrent.setText(sp);
                        }
                        if (data.getHighPressureType().equals("1")) {
                            highPressure = data.getHighPressure();
                            tvHigh.setText(data.getHighPressure() + "V");
                        } else if (data.getHighPressureType().equals("2")) {
                            highPressure = data.getHighPressureNew();
                            String hint = data.getHighPressureNew() + "V（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvHigh.setText(sp);
                        }
                        if (data.getLowPressureType().equals("1")) {
                            lowPressure = data.getLowPressure();
                            tvLow.setText(data.getLowPressure() + "V");
                        } else if (data.getLowPressureType().equals("2")) {
                            lowPressure = data.getLowPressureNew();
                            String hint = data.getLowPressureNew() + "V（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvLow.setText(sp);
                        }
                        if (data.getLackOfPhaseType().equals("1")) {
                            lackOfPhase = data.getLackOfPhase();
                            // Phase loss is labelled in volts, the same unit its editor shows.
                            tvPhase.setText(data.getLackOfPhase() + "V");
                        } else if (data.getLackOfPhaseType().equals("2")) {
                            lackOfPhase = data.getLackOfPhaseNew();
                            String hint = data.getLackOfPhaseNew() + "V（待生效）";
                            SpannableStringBuilder sp = new SpannableStringBuilder(hint);
                            sp.setSpan(colorYellow, hint.length() - 5, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvPhase.setText(sp);
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Failed queries are ignored, so labels keep their layout text or previous values.
            @Override
            public void onFailure(Call<EntityObject<AvedaSettingBean>> call, Throwable t) {

            }
        });
    }


    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves all six rows. Each case passes a type code, captions, the current field
     * value and the inclusive range that showBottomSetting enforces.
     */
    @OnClick({R.id.rl_electric, R.id.rl_temperature, R.id.rl_overcurrent, R.id.rl_high, R.id.rl_low, R.id.rl_phase})
    public void onViewClicked(View view) {
        // The editor opens only when the stored flag reads true. Otherwise a notice is shown and
        // nothing else happens.
        if (!ShareUtils.getIBoolean("hasHardwareRemoteControlPermission")) {
            showInfo("没有编辑权限！");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_electric:
                // Type 1 goes to setLeakageCurrent. With range 100–5000, an entry of 50 is
                // rejected and 5000 is accepted.
                showBottomSetting(1, "漏电流阈值", leakageCurrent, "mA", "范围值：针对预警阈值可调节范围为100-5000mA"
                        , "当漏电流高于设备所设预警阈值，设备预警，平台同步推送漏电流预警事件", 100, 5000);
                break;
            case R.id.rl_temperature:
                // Type 2 goes to setTemperature, range 0–180.
                showBottomSetting(2, "温度阈值", temperature, "°C", "范围值：针对预警阈值可调节范围为0—180°C"
                        , "当温度高于设备所设预警阈值，设备预警，平台同步推送温度预警事件", 0, 180);
                break;
            case R.id.rl_overcurrent:
                // Type 3 goes to setOvercurrent, range 0–6. The default named in the hint text is
                // only displayed; this code does not apply it.
                showBottomSetting(3, "过流预警阈值", overcurrent, "A", "范围值：针对预警阈值可调节范围为0-6A，默认6A"
                        , "当过流高于设备所设预警阈值，设备预警，平台同步推送过流预警事件", 0, 6);
                break;
            case R.id.rl_high:
                // Type 4 goes to setHighPressure, range 20–700.
                showBottomSetting(4, "过压预警阈值", highPressure, "V", "范围值：针对预警阈值可调节范围为20-700V"
                        , "当电压高于设备所设预警阈值，设备预警，平台同步推送过压预警事件", 20, 700);
                break;
            case R.id.rl_low:
                // Type 5 goes to setLowPressure, range 20–400.
                showBottomSetting(5, "欠压预警阈值", lowPressure, "V", "范围值：针对预警阈值可调节范围为20-400V   默认187.00V"
                        , "当电压低于设备所设预警阈值，设备预警，平台同步推送欠压预警事件", 20, 400);
                break;
            case R.id.rl_phase:
                // Type 6 goes to setLackOfPhase, range 20–700.
                showBottomSetting(6, "缺相预警阈值", lackOfPhase, "V", "范围值：针对预警阈值可调节范围为20-700V    默认50.00V"
                        , "当缺相高于设备所设预警阈值，设备预警，平台同步推送缺相预警事件", 20, 700);
                break;
        }
    }

    /**
     * Builds and shows the bottom editor for one threshold. type selects the setter and must match
     * the codes used in onViewClicked. hint is the caption that also opens an explanation built
     * from dialogHint, and text prefills the input. minimum and maximum bound the accepted value
     * inclusively. A fresh view is inflated per call, so the listeners capture only this call's
     * arguments.
     */
    private void showBottomSetting(int type, String hint, String text, String unit, String suggest, String dialogHint, int minimum, int maximum) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_aveda_setting, null);
        ImageView close = view.findViewById(R.id.close);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        EditText et_electric = view.findViewById(R.id.et_one);
        TextView tv_unit_one = view.findViewById(R.id.tv_unit_one);
        TextView tv_suggest = view.findViewById(R.id.tv_suggest);
        Button btn_sure = view.findViewById(R.id.btn_sure);
        tv_hint.setText(hint);
        et_electric.setText(text);
        tv_unit_one.setText(unit);
        tv_suggest.setText(suggest);
        // Closing dismisses the editor without sending anything.
        close.setOnClickListener(view1 -> dismissBottomDialog());
        // Tapping the caption shows the explanatory text in a dialog whose confirm button only
        // closes it.
        tv_hint.setOnClickListener(view1 -> {
            RxDialogSure dialog = new RxDialogSure(this);
            dialog.setTitle("阈值说明");
            dialog.setContent(dialogHint);
            dialog.setContentGravityLeft();
            dialog.setSureListener(view2 -> dialog.dismiss());
            dialog.show();
        });
        btn_sure.setOnClickListener(view1 -> {
            // Trimmed, so surrounding spaces neither break parsing nor reach the request.
            String electric = et_electric.getText().toString().trim();
            // An empty entry keeps the editor open with a prompt.
            if (electric.isEmpty()) {
                showInfo("请输入阈值！");
                return;
            }
            // The parsed number is used only for the range check. The trimmed string itself is
            // what gets sent, so "100.50" is checked as 100.5 but posted as "100.50".
            double value;
            try {
                // Double.parseDouble also accepts forms such as "1e3" and "NaN". "1e3" compares as
                // 1000 and is posted as written. NaN fails both comparisons below and is rejected.
                value = Double.parseDouble(electric);
            } catch (NumberFormatException e) {
                showError("数值填写有误");
                return;
            }
            // Both bounds are inclusive. For temperature, 0 and 180 pass and 180.1 fails.
            if (value >= minimum && value <= maximum) {
                // A type outside 1–6 does nothing and leaves the editor open.
                if (type == 1) {
                    setLeakageCurrent(electric);
                } else if (type == 2) {
                    setTemperature(electric);
                } else if (type == 3) {
                    setOvercurrent(electric);
                } else if (type == 4) {
                    setHighPressure(electric);
                } else if (type == 5) {
                    setLowPressure(electric);
                } else if (type == 6) {
                    setLackOfPhase(electric);
                }
            } else {
                // Out-of-range values keep the editor open so the user can correct them.
                showError("数值填写有误");
            }
        });
        // Shown only after every listener is attached.
        showBottomDialog(view);
    }

    /**
     * Posts ceil and deviceId to the leakage-current endpoint. On a success code it shows a
     * confirmation, re-runs initData to reload all six thresholds, then closes the editor. On a
     * non-success code it shows the server message and leaves the editor open for another try.
     */
    private void setLeakageCurrent(String ceil) {
        Map<String, Object> map = new HashMap<>();
        // The raw trimmed string from the editor, not the parsed number.
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setLeakageCurrent(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        // Re-queries every threshold, so the labels and prefill fields reflect
                        // whatever the server now reports.
                        initData();
                        dismissBottomDialog();
                    } else {
                        // Reached only with a non-null body, since a null body has already thrown
                        // on getCode.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Covers a null body and any other error thrown while handling the reply.
                    showError("命令下发失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Transport-level failure; the editor stays open.
                showError("命令下发失败！");
            }
        });
    }

    /**
     * Same flow as setLeakageCurrent, against the temperature endpoint.
     */
    private void setTemperature(String ceil) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setTemperature(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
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
     * Same flow as setLeakageCurrent, against the overcurrent endpoint.
     */
    private void setOvercurrent(String ceil) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setOvercurrent(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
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
     * Same flow as setLeakageCurrent, against the overvoltage endpoint.
     */
    private void setHighPressure(String ceil) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setHighPressure(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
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
     * Same flow as setLeakageCurrent, against the undervoltage endpoint.
     */
    private void setLowPressure(String ceil) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setLowPressure(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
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
     * Same flow as setLeakageCurrent, against the phase-loss endpoint.
     */
    private void setLackOfPhase(String ceil) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", ceil);
        map.put("deviceId", deviceId);
        ReqUtils.getService().setLackOfPhase(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        RxDialogSure dialog = new RxDialogSure(AvedaSettingActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("阈值设置成功，将在24h生效！");
                        dialog.setContentGravityLeft();
                        dialog.setSureListener(view2 -> dialog.dismiss());
                        dialog.show();
                        initData();
                        dismissBottomDialog();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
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
