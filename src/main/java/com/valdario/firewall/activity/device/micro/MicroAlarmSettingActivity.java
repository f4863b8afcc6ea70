/*
 * Shows one device node's current alarm thresholds (power percentage, over-voltage, under-voltage,
 * leakage current and over-temperature) and lets a user with hardware permission change them.
 * initView reads the node id from the launching Intent and the permission flag from shared
 * preferences. initData then fetches the thresholds with valueType "alarm", caches them in
 * mMicroDataBean and fills the row texts. Tapping a row opens a bottom dialog prefilled from that
 * cache; its confirm button checks the typed number against a fixed range and passes a JSON map to
 * setData, which on success re-runs initData and closes the dialog.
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

@YJViewInject(title = "预警阈值调整",
        contentViewId = R.layout.activity_micro_alarm_setting)
public class MicroAlarmSettingActivity extends ToolbarAppBaseActivity {


    /**
     * ButterKnife fills these views during binding, so they stay null until then, and every bound
     * id must exist in the content layout.
     */
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_strike)
    TextView tvStrike;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_high)
    RelativeLayout rlHigh;
    @BindView(R.id.rl_low)
    RelativeLayout rlLow;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    @BindView(R.id.rl_temperature)
    RelativeLayout rlTemperature;
    @BindView(R.id.rl_strike)
    RelativeLayout rlStrike;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    /**
     * The node id from the Intent extras; it is the path argument of the fetch and the "id" value
     * of every update request.
     */
    private String mNodeId;
    private String mNodeName;
    private String mNodeCode;
    private String mProperty;
    /**
     * Latest thresholds from a successful fetch. It is null until the first fetch succeeds, and
     * the dialogs then show an empty input and "--" in their hint text.
     */
    private MicroDataBean mMicroDataBean;
    /**
     * Read only once in initView, so a permission change takes effect only when this screen is
     * created again.
     */
    private boolean mHasRemotePermission;

    @Override
    protected void initView() {

        // getExtras returns null when the Intent carries no extras, so the screen must be started
        // with at least the node id, or the next line throws.
        Bundle bundle = getIntent().getExtras();
        mNodeId = bundle.getString("nodeId");
        mNodeName = bundle.getString("nodeName");
        mNodeCode = bundle.getString("nodeCode");
        mProperty = bundle.getString("property");

        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");

    }

    @Override
    protected void initData() {

        // Retrofit runs this call asynchronously and delivers the callbacks on the Android main
        // thread, which is why the views are updated directly inside them.
        ReqUtils.getService().selectONETHS(mNodeId, "alarm")
                .enqueue(new Callback<EntityObject<MicroDataBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<MicroDataBean>> call, Response<EntityObject<MicroDataBean>> response) {

                        // The loading state ends before the body is checked, so it clears for
                        // success, server error codes and parse exceptions alike.
                        showLoadSuccess();

                        try {
                            // body() is null for non-2xx responses, so getCode then throws and the
                            // catch below shows the generic exception state instead of crashing.
                            EntityObject<MicroDataBean> object = response.body();

                            if (CodeUtils.isSuccess(object.getCode())) {
                                // The cache is replaced only on a success code; after an error
                                // code the previously fetched values stay in use for the dialogs.
                                mMicroDataBean = object.getResult();

                                if (mMicroDataBean != null) {
                                    // Each value is shown with its unit appended by string
                                    // concatenation; if a getter returns null the row reads "null"
                                    // followed by the unit.
                                    tvPower.setText(mMicroDataBean.getPower() + "%");
                                    tvHigh.setText(mMicroDataBean.getOvervoltage() + "V");
                                    tvLow.setText(mMicroDataBean.getUndervoltage() + "V");
                                    tvElectric.setText(mMicroDataBean.getLeakcurrent() + "mA");
                                    tvTemperature.setText(mMicroDataBean.getOvertemperature() + "°C");
                                }
                            } else
                                showError(object.getMessage());
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<MicroDataBean>> call, Throwable t) {

                        // Reached for network failures and response conversion errors, neither of
                        // which has a server message to show.
                        showException();
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The six row ids map one-to-one onto the six dialog builders in the switch below.
     */
    @OnClick({R.id.rl_power, R.id.rl_high, R.id.rl_low, R.id.rl_electric, R.id.rl_strike, R.id.rl_temperature})
    public void onViewClicked(View view) {

        // The permission check comes before the switch, so without permission no dialog opens for
        // any row.
        if (!mHasRemotePermission) {

            showInfo("暂无权限");
            return;
        }

        switch (view.getId()) {

            case R.id.rl_power:
                showBottomDialogOne();
                break;
            case R.id.rl_high:
                showBottomDialogTwo();
                break;
            case R.id.rl_low:
                showBottomDialogThree();
                break;
            case R.id.rl_electric:
                showBottomDialogFour();
                break;
            case R.id.rl_temperature:

                showBottomDialogFive();

                break;
            case R.id.rl_strike:

                showBottomDialogSix();

                break;
        }
    }



    /**
     * Power threshold dialog, a percentage. The layout is built fresh on each tap, so values typed
     * earlier and then closed are discarded and the input is prefilled again from the cache.
     */
    private void showBottomDialogOne() {
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_one, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        EditText etOne = bottomLayout.findViewById(R.id.et_one);
        TextView tvUnitOne = bottomLayout.findViewById(R.id.tv_unit_one);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        // With no cached data the input stays empty and the user must type a value.
        if (mMicroDataBean != null)
            etOne.setText(mMicroDataBean.getPower() + "");

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("功率阈值说明");
            // The %s becomes "--%" before the first successful fetch; with a cached power of 95 it
            // becomes "95%".
            dialogSure.setContent(String.format("当功率超过额定电压*额定电流的%s，硬件预警，平台同步推送功率过大预警事件。",
                    mMicroDataBean == null ? "--%" : mMicroDataBean.getPower() + "%"));
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {
            // Leading and trailing spaces are removed, so input made only of spaces counts as
            // empty and is rejected with a prompt.
            String value = etOne.getText().toString().trim();
            if (value.isEmpty()) {
                showInfo("请输入功率阈值！");
                return;
            }
            // parseValue returns NaN for text that is not a number, and NaN fails both
            // comparisons, so the negated test rejects it. For example, "95" gives 95.0 and
            // passes, "89.5" is below 90 and is rejected, and "abc" gives NaN and is rejected.
            double data = parseValue(value);
            if (!(data >= 90 && data <= 100)) {
                showInfo("请输入范围内功率值！");
                return;
            }

            // The request sends the trimmed text as typed, not the parsed double, so "95" goes out
            // as the string "95". Gson gives an object such as
            // {"id":…,"idS":[],"value":"95","setType":"power","valueType":"alarm"}, and HashMap
            // may order the keys differently.
            Map<String, Object> map = new HashMap<>();
            map.put("id", mNodeId);
            map.put("idS", new ArrayList<>());
            map.put("value", value);
            map.put("setType", "power");
            map.put("valueType", "alarm");

            setData(new Gson().toJson(map));
        });
        // All listeners are attached before the dialog is shown; the dialog stays open until the
        // close icon is tapped or an update succeeds.
        showBottomDialog(bottomLayout);
    }

    /**
     * Over-voltage dialog in volts, following the same prefill, hint, validate and send steps as
     * the power dialog.
     */
    private void showBottomDialogTwo() {
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_two, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        EditText etOne = bottomLayout.findViewById(R.id.et_one);
        TextView tvUnitOne = bottomLayout.findViewById(R.id.tv_unit_one);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        if (mMicroDataBean != null)
            etOne.setText(mMicroDataBean.getOvervoltage() + "");

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("高压阈值说明");
            // Before the first fetch the hint reads "--V", because the unit is part of the
            // template rather than of the inserted value.
            dialogSure.setContent(String.format("当电压超过%sV，硬件预警，平台同步推送电压过高预警事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getOvervoltage()));
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {
            String value = etOne.getText().toString().trim();
            if (value.isEmpty()) {
                showInfo("请输入高压阈值");
                return;
            }
            double data = parseValue(value);
            // Both bounds are inclusive, so 265 and 300 are accepted while 264.9 and 300.1 are
            // rejected.
            if (!(data >= 265 && data <= 300)) {
                showInfo("请输入范围内高压值！");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("id", mNodeId);
            map.put("idS", new ArrayList<>());
            map.put("value", value);
            map.put("setType", "overvoltage");
            map.put("valueType", "alarm");

            setData(new Gson().toJson(map));
        });
        showBottomDialog(bottomLayout);
    }

    /**
     * Under-voltage dialog in volts, using the same steps and sending setType "undervoltage".
     */
    private void showBottomDialogThree() {
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_three, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        EditText etOne = bottomLayout.findViewById(R.id.et_one);
        TextView tvUnitOne = bottomLayout.findViewById(R.id.tv_unit_one);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        if (mMicroDataBean != null)
            etOne.setText(mMicroDataBean.getUndervoltage() + "");

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("低压阈值说明");
            dialogSure.setContent(String.format("当电压低于%sV，硬件预警，平台同步推送电压过低预警事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getUndervoltage()));
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {
            String value = etOne.getText().toString().trim();
            if (value.isEmpty()) {
                showInfo("请输入低压阈值");
                return;
            }
            double data = parseValue(value);
            // Accepted range is 161 to 191 V inclusive; for example, 160 is refused with a prompt
            // and 191 is sent.
            if (!(data >= 161 && data <= 191)) {
                showInfo("请输入范围内低压值！");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("id", mNodeId);
            map.put("idS", new ArrayList<>());
            map.put("value", value);
            map.put("setType", "undervoltage");
            map.put("valueType", "alarm");

            setData(new Gson().toJson(map));
        });
        showBottomDialog(bottomLayout);
    }


    /**
     * Leakage current dialog in milliamps; its setType string is "leakagecurrent", which is what
     * the server receives.
     */
    private void showBottomDialogFour() {
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_four, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        EditText etOne = bottomLayout.findViewById(R.id.et_one);
        TextView tvUnitOne = bottomLayout.findViewById(R.id.tv_unit_one);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        if (mMicroDataBean != null)
            etOne.setText(mMicroDataBean.getLeakcurrent() + "");

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("漏电阈值说明");
            dialogSure.setContent(String.format("当漏电超过%smA，硬件预警，平台同步推送漏电过高预警事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getLeakcurrent()));
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {
            String value = etOne.getText().toString().trim();
            if (value.isEmpty()) {
                showInfo("请输入漏电阈值");
                return;
            }
            double data = parseValue(value);
            // Accepted range is 1 to 24 mA inclusive, so 0.5 is rejected while 1.5 passes, because
            // decimals are allowed.
            if (!(data >= 1 && data <= 24)) {
                showInfo("请输入范围内漏电值！");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("id", mNodeId);
            map.put("idS", new ArrayList<>());
            map.put("value", value);
            map.put("setType", "leakagecurrent");
            map.put("valueType", "alarm");

            setData(new Gson().toJson(map));
        });
        showBottomDialog(bottomLayout);
    }

    /**
     * 设置温度阈值
     */
    private void showBottomDialogFive() {
        // Layout five follows the same ids as the other input dialogs, so the shared lookups below
        // depend on those ids existing in it.
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_five, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        EditText etOne = bottomLayout.findViewById(R.id.et_one);
        TextView tvUnitOne = bottomLayout.findViewById(R.id.tv_unit_one);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        if (mMicroDataBean != null)
            etOne.setText(mMicroDataBean.getOvertemperature() + "");

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("温度阈值说明");
            dialogSure.setContent(String.format("当温度超过%s°C，硬件预警，平台同步推送温度过高预警事件",
                    mMicroDataBean == null ? "--" : "" + mMicroDataBean.getOvertemperature()));
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {
            String value = etOne.getText().toString().trim();
            if (value.isEmpty()) {
                showInfo("请输入温度阈值");
                return;
            }
            double data = parseValue(value);
            // Accepted range is 60 to 100 °C inclusive; non-numeric text gives NaN and is
            // rejected.
            if (!(data >= 60 && data <= 100)) {
                showInfo("请输入范围内温度值！");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("id", mNodeId);
            map.put("idS", new ArrayList<>());
            map.put("value", value);
            map.put("setType", "overtemperature");
            map.put("valueType", "alarm");

            setData(new Gson().toJson(map));
        });
        showBottomDialog(bottomLayout);
    }


    /**
     * Strike sensitivity dialog, which uses a seek bar instead of a text input and is never
     * prefilled from the cache.
     */
    private void showBottomDialogSix() {
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.dialog_micro_node_setting_six, null);
        ImageView ivClose = bottomLayout.findViewById(R.id.close);
        TextView tvHint = bottomLayout.findViewById(R.id.tv_hint);
        IndicatorSeekBar isbProgress = bottomLayout.findViewById(R.id.seek_bar);
        Button btnSure = bottomLayout.findViewById(R.id.btn_sure);

        // The seek bar's indicator view must contain a TextView with this id; it is updated while
        // dragging to show the progress as a percentage.
        TextView indicatorContent = ((TextView) isbProgress.getIndicator().getContentView().findViewById(R.id.tv_indicator_content));
        isbProgress.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                indicatorContent.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });

        // A one-element array is used because a local captured by an anonymous class must be
        // effectively final, yet the listener needs to store the last progress value.
        final int[] seekBarProress = new int[1];
        isbProgress.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                indicatorContent.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Progress is saved only when the drag ends, so the stored value is the last
                // released position and not each intermediate one.
                seekBarProress[0] = seekBar.getProgress();
            }
        });

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvHint.setOnClickListener(v -> {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle("打火灵敏告警度说明");
            // Unlike the other hints, this text is fixed and does not depend on the cached
            // thresholds.
            dialogSure.setContent("当灵敏度超过20%，硬件预警，平台同步推送漏电流预警事件");
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> {
                dialogSure.dismiss();
            });
            dialogSure.show();
        });
        btnSure.setOnClickListener(v -> {

        });
        showBottomDialog(bottomLayout);
    }


    /**
     * Turns a parse failure into NaN instead of an exception, so callers can handle bad input with
     * a plain range check.
     */
    private double parseValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Sends one threshold change to the server; data must already be the JSON text built by a
     * dialog.
     */
    private void setData(String data) {

        // The loading state is shown before the request and cleared in every callback path below.
        showLoading();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // With the charset given in the media type, the string is encoded as UTF-8 in the request
        // body.
        RequestBody requestBody = RequestBody.create(JSON, data);
        ReqUtils.getService().divideONETHSSetAll(requestBody)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                        // The loading state is cleared first so that it ends whatever the response
                        // contains.
                        showLoadSuccess();

                        try {
                            EntityObject<Object> object = response.body();

                            if (CodeUtils.isSuccess(object.getCode())) {

                                showInfo("命令下发成功");
                                // A fresh fetch refreshes both the row texts and the cached values
                                // used to prefill the next dialog; the dialog is then closed. On
                                // an error code it stays open so the user can correct the value
                                // and retry.
                                initData();
                                dismissBottomDialog();
                            } else
                                showError(object.getMessage());
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

                        // On failure the dialog stays open and the cached values are unchanged.
                        showException();
                    }
                });
    }
}
