/*
 * Loads the automatic trip thresholds of one device node from the server, shows them, and lets the
 * user change one threshold at a time. initView reads the node id and a permission flag, and
 * initData uses that id to query the "fault" thresholds. The result is cached in mMicroDataBean,
 * which fills the labels. Tapping a row checks the flag and opens a bottom dialog prefilled from
 * the cache. On confirm, the entry is checked against a fixed range and sent as JSON by setData,
 * and a successful send re-runs initData and closes the dialog.
 */
package com.valdario.firewall.activity.device.micro;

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

import com.google.gson.Gson;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MicroDataBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc 自动跳闸设置
 */
@YJViewInject(contentViewId = R.layout.activity_micro_trip_setting, title = "自动跳闸设置")
public class MicroTripSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_temperature)
    RelativeLayout rlTemperature;
    @BindView(R.id.rl_high)
    RelativeLayout rlHigh;
    @BindView(R.id.rl_strike)
    RelativeLayout rlStrike;
    @BindView(R.id.rl_low)
    RelativeLayout rlLow;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    /**
     * Value labels written by initData from the fetched bean, each with a unit suffix appended.
     */
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_strike)
    TextView tvStrike;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    /**
     * Node id from the intent extras. It is sent as the query argument and as "id" in every set
     * request.
     */
    private String mNodeId;
    private String mNodeName;
    private String mNodeCode;
    private String mProperty;
    /**
     * Last successfully fetched thresholds, null until the first success. Dialogs prefill from it,
     * and the help text shows "--" while it is null.
     */
    private MicroDataBean mMicroDataBean;
    /**
     * Read once in initView and not re-read. A change to the stored flag only takes effect in a
     * new instance of this screen.
     */
    private boolean mHasRemotePermission;

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // getString returns null for a key that is absent, so any of these fields can be null.
        Bundle bundle = getIntent().getExtras();
        mNodeId = bundle.getString("nodeId");
        mNodeName = bundle.getString("nodeName");
        mNodeCode = bundle.getString("nodeCode");
        mProperty = bundle.getString("property");
        // Permission comes from the value ShareUtils stores under "hasHardwarePermission". Every
        // row click is gated on it.
        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");
    }

    /**
     * Asynchronous, so the labels fill in later. It runs at startup and again after each
     * successful set, so the labels show what the server reports, not what was typed.
     */
    @Override
    protected void initData() {
        /*
         * 查询自动跳闸阈值
         * */
        ReqUtils.getService().selectONETHS(mNodeId,"fault").enqueue(new Callback<EntityObject<MicroDataBean>>() {
            @Override
            public void onResponse(Call<EntityObject<MicroDataBean>> call, Response<EntityObject<MicroDataBean>> response) {
                // Called before parsing, so the loading state ends even when the body turns out to
                // be unusable.
                showLoadSuccess();
                EntityObject<MicroDataBean> body;
                try {
                    body = response.body();
                    // A null body makes getCode throw. The catch reports this, and the
                    // labels keep their previous text.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Assigned before the null check, so a success with a null result clears
                        // the cache. After that, dialogs open empty and the help text shows "--".
                        mMicroDataBean = body.getResult();
                        if (mMicroDataBean != null) {
                            // String concatenation builds each label. For example, a power of 125
                            // gives "125%" and an overvoltage of 275 gives "275V".
                            tvPower.setText(mMicroDataBean.getPower() + "%");
                            tvHigh.setText(mMicroDataBean.getOvervoltage() + "V");
                            tvLow.setText(mMicroDataBean.getUndervoltage() + "V");
                            tvElectric.setText(mMicroDataBean.getLeakcurrent() + "mA");
                            tvTemperature.setText(mMicroDataBean.getOvertemperature() + "°C");
                        }
                    } else {
                        // A non-success code shows the server message and leaves both the cache
                        // and the labels unchanged.
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<MicroDataBean>> call, Throwable t) {
                // A transport failure also leaves the previously shown values in place.
                showException();
            }
        });
    }

    @OnClick({R.id.rl_power, R.id.rl_high, R.id.rl_low, R.id.rl_electric, R.id.rl_strike, R.id.rl_temperature})
    public void onViewClicked(View view) {
        // Each of the six branches checks the same flag. Without permission, only the "暂无权限"
        // notice appears and no dialog is built.
        switch (view.getId()) {
            case R.id.rl_power:
                if (mHasRemotePermission) {
                    showBottomDialogOne();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_high:
                if (mHasRemotePermission) {
                    showBottomDialogTwo();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_low:
                if (mHasRemotePermission) {
                    showBottomDialogThree();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_electric:
                if (mHasRemotePermission) {
                    showBottomDialogFour();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_temperature:
                if (mHasRemotePermission) {
                    showBottomDialogFive();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_strike:
                if (mHasRemotePermission) {
                    showBottomDialogSix();
                } else {
                    showInfo("暂无权限");
                }
                break;
        }
    }

    /**
     * 自动跳闸设置---配置功率阈值(设备)
     */
    private void showBottomDialogOne() {
        // A fresh view is inflated on each click, so its listeners and prefilled text belong to
        // this dialog only. Passing a null parent is fine because showBottomDialog hosts the view.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_one, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        EditText et_one = (EditText) contentView.findViewById(R.id.et_one);
        TextView tv_unit_one = (TextView) contentView.findViewById(R.id.tv_unit_one);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        // With no cached bean the field stays empty, and pressing confirm then only shows the
        // input prompt.
        if (mMicroDataBean != null) {
            et_one.setText("" + mMicroDataBean.getPower());
        }
        TextView tv_suggest = (TextView) contentView.findViewById(R.id.tv_suggest);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText("功率跳闸阈值");
        tv_suggest.setText("范围值：113-145%；建议值：125%");
        close.setOnClickListener((v -> dismissBottomDialog()));
        // The help dialog uses the cached server value, not what is currently typed in the field.
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("功率阈值说明");
            // For a cached power of 125 the %s becomes "125%". With no cache it becomes "--%".
            rxDialogSure.setContent(String.format("当功率超过额定电压*额定电流的%s，" +
                    "硬件跳闸，平台同步推送功率过大跳闸事件。", mMicroDataBean == null ? "--%" : mMicroDataBean.getPower() + "%"));
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty.
            String number = et_one.getText().toString().trim();
            if (number.isEmpty()) {
                showInfo("请输入功率阈值");
                return;
            }
            // parseValue yields NaN for text that is not a number. Every comparison with NaN is
            // false, so "abc" falls through to the out-of-range message.
            double v1 = parseValue(number);
            // Both bounds are inclusive and match the suggestion text. 113 and 145 are accepted,
            // while 112.9 and 145.5 are rejected.
            if (v1 >= 113 && v1 <= 145) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", mNodeId);
                // An empty idS list is sent alongside the single node id in "id".
                param.put("idS", new ArrayList<String>());
                // The trimmed text is sent, not the parsed double. The server therefore receives
                // exactly what was typed, such as "130" or "130.0".
                param.put("value", number);
                param.put("setType", "power");
                param.put("valueType", "fault");
                // The body carries the keys id, idS, value, setType and valueType. Key order in
                // the JSON follows HashMap iteration and is not fixed.
                setData(new Gson().toJson(param));
            } else {
                showInfo("请输入范围内功率值！");
            }
        });
        // The dialog is shown only after all listeners are attached.
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---配置高压阈值(设备)
     */
    private void showBottomDialogTwo() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_two, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        EditText et_one = (EditText) contentView.findViewById(R.id.et_one);
        TextView tv_unit_one = (TextView) contentView.findViewById(R.id.tv_unit_one);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        if (mMicroDataBean != null) {
            // Prefill uses the cached overvoltage. The same empty-field rule as the power dialog
            // applies when there is no cache.
            et_one.setText("" + mMicroDataBean.getOvervoltage());
        }
        TextView tv_suggest = (TextView) contentView.findViewById(R.id.tv_suggest);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText("高压跳闸阈值");
        tv_suggest.setText("范围值：265-300V；建议值：275V");
        close.setOnClickListener((v -> dismissBottomDialog()));
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("高压阈值说明");
            // For a cached overvoltage of 275 the text reads "当电压超过275V，…". With no cache it shows
            // "--".
            rxDialogSure.setContent(String.format("当电压超过%sV，" +
                            "硬件跳闸，平台同步推送高压过高跳闸事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getOvervoltage()));
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            String number = et_one.getText().toString().trim();
            if (number.isEmpty()) {
                showInfo("请输入高压阈值");
                return;
            }
            double v1 = parseValue(number);
            // The inclusive range is 265 to 300. For example, 264.9 is rejected and 300 is
            // accepted.
            if (v1 >= 265 && v1 <= 300) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", mNodeId);
                param.put("idS", new ArrayList<String>());
                param.put("value", number);
                // The setType key selects which threshold this request changes. The other fields
                // match the power request.
                param.put("setType", "overvoltage");
                param.put("valueType", "fault");
                setData(new Gson().toJson(param));
            } else {
                showInfo("请输入范围内高压值！");
            }
        });
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---配置低压阈值(设备)
     */
    private void showBottomDialogThree() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_three, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        EditText et_one = (EditText) contentView.findViewById(R.id.et_one);
        TextView tv_unit_one = (TextView) contentView.findViewById(R.id.tv_unit_one);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        if (mMicroDataBean != null) {
            et_one.setText("" + mMicroDataBean.getUndervoltage());
        }
        TextView tv_suggest = (TextView) contentView.findViewById(R.id.tv_suggest);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText("低压跳闸阈值");
        // Here the suggested value equals the lower bound, so 161 passes the check below.
        tv_suggest.setText("范围值：161-191V；建议值：161V");
        close.setOnClickListener((v -> dismissBottomDialog()));
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("低压阈值说明");
            // Uses the cached undervoltage, or "--" when nothing has been fetched.
            rxDialogSure.setContent(String.format("当电压低于%sV，" +
                            "硬件跳闸，平台同步推送低压过低跳闸事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getUndervoltage()));
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            String number = et_one.getText().toString().trim();
            if (number.isEmpty()) {
                showInfo("请输入低压阈值");
                return;
            }
            double v1 = parseValue(number);
            // The inclusive range is 161 to 191. For example, 160 is rejected and 191 is accepted.
            if (v1 >= 161 && v1 <= 191) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", mNodeId);
                param.put("idS", new ArrayList<String>());
                param.put("value", number);
                param.put("setType", "undervoltage");
                param.put("valueType", "fault");
                setData(new Gson().toJson(param));
            } else {
                showInfo("请输入范围内低压值！");
            }
        });
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---配置漏电阈值(设备)
     */
    private void showBottomDialogFour() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_four, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        EditText et_one = (EditText) contentView.findViewById(R.id.et_one);
        TextView tv_unit_one = (TextView) contentView.findViewById(R.id.tv_unit_one);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        if (mMicroDataBean != null) {
            // Prefill uses the cached leak current.
            et_one.setText("" + mMicroDataBean.getLeakcurrent());
        }
        TextView tv_suggest = (TextView) contentView.findViewById(R.id.tv_suggest);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText("漏电跳闸阈值");
        tv_suggest.setText("范围值：1-24mA；建议值：24mA");
        close.setOnClickListener((v -> dismissBottomDialog()));
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("漏电阈值说明");
            rxDialogSure.setContent(String.format("当漏电超过%smA，" +
                            "硬件跳闸，平台同步推送漏电跳闸事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getLeakcurrent()));
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            String number = et_one.getText().toString().trim();
            if (number.isEmpty()) {
                showInfo("请输入漏电阈值");
                return;
            }
            double v1 = parseValue(number);
            // The inclusive range is 1 to 24. For example, 0.5 and 25 are rejected and 24 is
            // accepted.
            if (v1 >= 1 && v1 <= 24) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", mNodeId);
                param.put("idS", new ArrayList<String>());
                param.put("value", number);
                // This setType string is the key the request uses for the leak current threshold.
                param.put("setType", "leakagecurrent");
                param.put("valueType", "fault");
                setData(new Gson().toJson(param));
            } else {
                showInfo("请输入范围内漏电值！");
            }
        });
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---配置温度阈值(设备)
     */
    private void showBottomDialogFive() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_five, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        EditText et_one = (EditText) contentView.findViewById(R.id.et_one);
        TextView tv_unit_one = (TextView) contentView.findViewById(R.id.tv_unit_one);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        if (mMicroDataBean != null) {
            // Prefill uses the cached overtemperature.
            et_one.setText("" + mMicroDataBean.getOvertemperature());
        }
        TextView tv_suggest = (TextView) contentView.findViewById(R.id.tv_suggest);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        tv_hint.setText("温度跳闸阈值");
        tv_suggest.setText("范围值：60-100℃ ；建议值：90℃");
        close.setOnClickListener((v -> dismissBottomDialog()));
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("温度阈值说明");
            rxDialogSure.setContent(String.format("当温度超过%s°C，" +
                            "硬件跳闸，平台同步推送温度过高跳闸事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getOvertemperature()));
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {
            String number = et_one.getText().toString().trim();
            if (number.isEmpty()) {
                showInfo("请输入温度阈值");
                return;
            }
            double v1 = parseValue(number);
            // The inclusive range is 60 to 100. The check uses the parsed number while the raw
            // text is sent, so "1e2" passes as 100 and goes out as "1e2".
            if (v1 >= 60 && v1 <= 100) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", mNodeId);
                param.put("idS", new ArrayList<String>());
                param.put("value", number);
                // This setType string is the key the request uses for the temperature threshold.
                param.put("setType", "overtemperature");
                param.put("valueType", "fault");
                setData(new Gson().toJson(param));
            } else {
                showInfo("请输入范围内温度值！");
            }
        });
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---配置灵敏度(设备)
     */
    private void showBottomDialogSix() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_micro_node_setting_six, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
        IndicatorSeekBar seek_bar = (IndicatorSeekBar) contentView.findViewById(R.id.seek_bar);
        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        // The indicator text view is looked up inside the seek bar's own indicator view, so
        // writing to it changes the bubble shown above the thumb.
        TextView tv_indicator_content = seek_bar.getIndicator().getContentView().findViewById(R.id.tv_indicator_content);
        seek_bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The bubble shows the live progress with a percent sign. For example, progress 20
                // shows "20%".
                tv_indicator_content.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // A one-element array lets the anonymous listener write a value that this method can read.
        // A plain local int could not be assigned from inside the listener.
        final int[] seekBarProress = new int[1];
        seek_bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tv_indicator_content.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Progress is recorded only when the finger lifts, so it holds the final position
                // rather than intermediate ones.
                seekBarProress[0] = seekBar.getProgress();
            }
        });
        close.setOnClickListener((v -> dismissBottomDialog()));
        tv_hint.setOnClickListener(v -> {
            RxDialogSure rxDialogSure = new RxDialogSure(this);
            rxDialogSure.setTitle("打火灵敏告警度说明");
            // This explanation is fixed text and does not depend on the cached bean.
            rxDialogSure.setContent("当灵敏度超过20%，硬件预警，平台同步推送漏电流预警事件");
            rxDialogSure.setContentGravityLeft();
            rxDialogSure.setSureListener(v1 -> {
                rxDialogSure.dismiss();
            });
            rxDialogSure.show();
        });
        btn_sure.setOnClickListener(v -> {

        });
        showBottomDialog(contentView);
    }

    /**
     * 自动跳闸设置---命令下发(设备)
     */
    private void setData(String param) {
        // The loading state is shown before the request, and showLoadSuccess in either success
        // callback ends it.
        showLoading();
        // The body is sent as JSON text with a UTF-8 content type. One endpoint serves every
        // setType.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        ReqUtils.getService().divideONETHSSetAll(requestBody).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                EntityObject<Object> body;
                try {
                    body = response.body();
                    // A null body throws here, and the catch reports it through showException.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        showInfo("命令下发成功");
                        // The list is re-fetched before closing, so the labels and cache pick up
                        // the server's stored value. On failure the dialog stays open with the
                        // typed value, so the user can correct and resend it.
                        initData();
                        dismissBottomDialog();
                    } else {
                        // A non-success code shows the server message and leaves the dialog open.
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A transport failure also leaves the dialog open, so the same entry can be
                // confirmed again.
                showException();
            }
        });
    }

    /**
     * Accepts any text Double.parseDouble accepts, including "1e2" as 100 and "Infinity". Infinity
     * fails every finite range check below.
     */
    private static double parseValue(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            // NaN is chosen because it fails every range comparison, so bad input needs no
            // separate branch in the callers.
            return Double.NaN;
        }
    }
}
