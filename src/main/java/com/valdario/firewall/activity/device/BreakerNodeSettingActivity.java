/*
 * Shows and edits one breaker node's protection settings: the current ceiling, the voltage floor
 * and ceiling, the leakage ceiling, the temperature ceiling, the arc sensitivity and which warning
 * types trip the line automatically. initView reads the node's identifiers from the launching
 * intent's extras. initData then queries the settings and keeps the electric properties and trip
 * flags in two fields, and setData renders them into the summary rows. Tapping a row, when the
 * stored permission flag is true, opens a bottom sheet that is prefilled from those same fields,
 * and its confirm button sends one update request keyed by the node code. After a successful
 * update the sheet closes and the settings are queried again 500 ms later, so the rows show what
 * the server now holds.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BreakerAutoTripOptionAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AutoTripRequestBean;
import com.valdario.firewall.bean.BreakerNodeAutoTripOption;
import com.valdario.firewall.bean.BreakerNodeSettingBean;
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

/**
 * @描述: 断路器设置界面
 */
@YJViewInject(contentViewId = R.layout.activity_breaker_node_set, title = "")
public class BreakerNodeSettingActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rl_elec_up_set)/*       电流阈值*/
    RelativeLayout mRlElecUpSet;
    @BindView(R.id.rl_volt_up_down_set)/*  电压上下阈值*/
    RelativeLayout mRlVoltUpDownSet;
    @BindView(R.id.rl_leak_current_up_set)/*泄漏电流*/
    RelativeLayout mRlLeakCurrentUpSet;
    @BindView(R.id.rl_temperature_up_down_set)/*温度阈值*/
    RelativeLayout mRlTemperatureUpDownSet;
    @BindView(R.id.rl_auto_trip_set)/*     自动跳闸设置*/
    RelativeLayout mRlAutoTripSet;
    @BindView(R.id.rl_sensitivity_alarm_set)/*电弧灵敏度*/
    RelativeLayout mRlSensitivityAlarmSet;
    @BindView(R.id.iv_arrow_one)
    ImageView mIvArrowOne;
    @BindView(R.id.iv_arrow_two)
    ImageView mIvArrowTwo;
    @BindView(R.id.iv_arrow_three)
    ImageView mIvArrowThree;
    @BindView(R.id.iv_arrow_four)
    ImageView mIvArrowFour;
    @BindView(R.id.iv_arrow_five)
    ImageView mIvArrowFive;
    @BindView(R.id.iv_arrow_six)
    ImageView mIvArrowSix;
    /**
     * Summary texts. Only setData writes them, after a settings query returns electric properties.
     */
    @BindView(R.id.tv_elec_up_value)/*     电流上限*/
    TextView mTvElecUpValue;
    @BindView(R.id.tv_volt_up_down_value)/*电压上下限*/
    TextView mTvVoltUpDownValue;
    @BindView(R.id.tv_leak_current_up_value)/*泄露电流上限*/
    TextView mTvLeakCurrentUpValue;
    @BindView(R.id.tv_temperature_up_down_value)/*温度阈值*/
    TextView mTvTemperatureUpDownValue;
    @BindView(R.id.tv_auto_trip_value)/*   自动跳闸*/
    TextView mTvAutoTripValue;
    @BindView(R.id.tv_sensitivity_alarm_value)/*电弧灵敏度*/
    TextView mTvSensitivityAlarmValue;

    /**
     * Extras read once in initView. mNodeId keys the settings query, while mNodeCode names the
     * target of every update request and also supplies the toolbar title.
     */
    private String mNodeId;
    private String mNodeName;
    private String mNodeCode;
    /**
     * Compared with the three-phase label to decide whether the auto-trip sheet offers the three
     * phase-only options.
     */
    private String mProperty;
    /**
     * Read once per creation of the screen, so a change to the stored flag applies only on the
     * next visit. Every row tap checks it before opening a sheet.
     */
    private boolean mHasRemotePermission;

    /**
     * Last values from a successful query. Both stay null until data arrives; while
     * mElectricProperties is null, the sheets leave their fields empty and the help texts show
     * "--".
     */
    private BreakerNodeSettingBean.DataBean.ElectricPropertiesBean mElectricProperties;
    /**
     * Drives both the auto-trip summary in setData and the checked states in the auto-trip sheet.
     */
    private BreakerNodeSettingBean.DataBean.TripEnableBean mTripEnable;

    @Override
    protected void initView() {/*nodeId  nodeName*/
        // Expects the launching intent to carry extras with the four keys read below. Any missing
        // key yields a null string.
        Bundle bundle = getIntent().getExtras();
        mNodeId = bundle.getString("nodeId");
        mNodeName = bundle.getString("nodeName");
        mNodeCode = bundle.getString("nodeCode");
        mProperty = bundle.getString("property");
        // The title is the second dash-separated part of the node code followed by the name in
        // parentheses, so the code must contain a dash. For example, code "A-07-2" with name
        // "Kitchen" gives "07(Kitchen)".
        setToolBarTitle(mNodeCode.split("-")[1] + "(" + mNodeName + ")");
        // Read from shared preferences through ShareUtils, under the hardware permission key.
        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Loads once per creation. Later reloads come only from the delayed refresh after each
        // successful update.
        getBreakerNodeSetting();
    }

    /**
     * Asynchronous query for the node's current settings. Retrofit delivers the callbacks, and the
     * callback bodies update the views directly.
     */
    private void getBreakerNodeSetting() {
        Map<String, String> map = new HashMap<>();
        // The query is keyed by the node id, while every update method sends the node code
        // instead.
        map.put("nodeId", mNodeId);
        ReqUtils.getService()
                .breakerNodeSettingQuery(map).enqueue(new Callback<EntityObject<BreakerNodeSettingBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakerNodeSettingBean>> call, Response<EntityObject<BreakerNodeSettingBean>> response) {
                try {
                    EntityObject<BreakerNodeSettingBean> body = response.body();
                    // A null body throws here and is reported by the catch below. In that case
                    // the screen keeps whatever it last showed.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // The data sits two levels down, inside the result of the response
                        // wrapper.
                        BreakerNodeSettingBean.DataBean data = body.getResult().getData();
                        if (data != null) {
                            mElectricProperties = data.getElectricProperties();
                            mTripEnable = data.getTripEnable();
                            // Rendering needs the electric properties. If only trip flags arrive,
                            // they are stored for the auto-trip sheet, but the rows are not
                            // refreshed.
                            if (mElectricProperties != null) {
                                setData();
                            }
                        }
                    } else {
                        // A non-success code shows the server's own message instead of rendering.
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading or rendering the response ends here with
                    // the generic error display.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakerNodeSettingBean>> call, Throwable t) {
                // Network or conversion failure: no data is stored, and the rows keep their
                // previous text.
                showException();
            }
        });
    }

    /**
     * Fills every summary row from the two stored fields. The current is scaled, the voltages and
     * temperature are shown as received, and the trip flags are joined into one line of labels.
     */
    private void setData() {/*电流阈值*/
        double currentCeil = mElectricProperties.getCurrentCeil();
        // The current ceiling is held at 1000 times its amp value, and the int cast truncates. For
        // example, 16500 shows as "16A" and 999 shows as "0A".
        mTvElecUpValue.setText((int) (currentCeil / 1000) + "A");
        /*电压阈值*/
        mTvVoltUpDownValue.setText(String.format("低于%sV预警分闸，高于%sV预警跳闸", mElectricProperties.getVoltageFloor(), mElectricProperties.getVoltageCeil()));
        /*泄露电流*/
        double leakageCeil = mElectricProperties.getLeakageCeil();
        // The leakage ceiling is appended as a double, so 30 shows as "30.0mA".
        mTvLeakCurrentUpValue.setText(leakageCeil + "mA");
        /*温度阈值*/
        mTvTemperatureUpDownValue.setText(mElectricProperties.getTemperatureCeil() + "℃");
        /*  自动跳闸*/
        List<String> list=new ArrayList<>();
        // Collects the labels of the enabled trip flags in a fixed order, which matches the option
        // order of the auto-trip sheet.
        StringBuilder builder=new StringBuilder();
        if (mTripEnable.isLeakage()){
            list.add("漏电预警");
        }
        if (mTripEnable.isOverCurrent()){
            list.add("过流预警");
        }
        if (mTripEnable.isOverVoltage()){
            list.add("过压预警");
        }
        if (mTripEnable.isUnderVoltage()){
            list.add("欠压预警");
        }
        if (mTripEnable.isTemperature()){
            list.add("温度预警");
        }
        if (mTripEnable.isShortCircuit()){
            list.add("短路预警");
        }
        if (mTripEnable.isSurge()){
            list.add("浪涌预警");
        }
        if (mTripEnable.isOverload()){
            list.add("过载预警");
        }
        /*缺相 不平衡 错相 三相额外3类*/
        if (mTripEnable.isPhaseLoss()){
            // Added whenever the server sets the flag, whether or not the node is three-phase.
            list.add("缺相预警");
        }
        if (mTripEnable.isUnbalance()){
            list.add("不平衡预警");
        }
        if (mTripEnable.isPhaseDislocation()){
            list.add("错相预警");
        }
        // Joins the labels with the Chinese enumeration comma. One label appears alone, three
        // appear as a、b、c, and none leaves the row empty.
        if (list.size()==1){
            builder.append(list.get(0));
        }else {
            for (int i = 0; i < list.size(); i++) {
                String str=list.get(i);
                if (i==(list.size()-1)){
                    builder.append(str);
                }else{
                    builder.append(str+"、");
                }
            }
        }
        // Replaces any earlier summary, so a flag that was cleared disappears on refresh.
        mTvAutoTripValue.setText(builder.toString());
    }

    @OnClick({R.id.rl_elec_up_set, R.id.rl_volt_up_down_set, R.id.rl_leak_current_up_set, R.id.rl_temperature_up_down_set, R.id.rl_sensitivity_alarm_set, R.id.rl_auto_trip_set})
    public void onViewClicked(View view) {
        // Every row follows one pattern: with permission it opens its own sheet, otherwise it
        // shows the no-permission notice and nothing else.
        switch (view.getId()) {
            case R.id.rl_elec_up_set:
                if (mHasRemotePermission){
                    showBottomDialogOne();
                }else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_volt_up_down_set:
                if (mHasRemotePermission){
                    showBottomDialogTwo();
                }else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_leak_current_up_set:
                if (mHasRemotePermission){
                    showBottomDialogThree();
                }else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_temperature_up_down_set:
                if (mHasRemotePermission){
                    showBottomDialogFour();
                }else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_sensitivity_alarm_set:
                if (mHasRemotePermission){
                    showBottomDialogFive();
                }else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.rl_auto_trip_set:
                if (mHasRemotePermission){
                    showBottomDialogSix();
                }else {
                    showInfo("暂无权限");
                }
                break;
        }
    }

    /**
     * Sheet for the current ceiling, edited in whole amps. It converts back to the stored unit
     * only when sending.
     */
    private void showBottomDialogOne() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_one, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        TextView tvHintOne = customView.findViewById(R.id.tv_hint_one);
        EditText etOne = customView.findViewById(R.id.et_one);
        TextView tvUnitOne = customView.findViewById(R.id.tv_unit_one);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        // Confirm button style, with a 3dp corner radius and a 6dp shadow at alpha 0.5. The same
        // call styles every sheet.
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        if (mElectricProperties != null) {
            // Prefills the truncated amp value. For example, 16500 becomes "16".
            etOne.setText((int) (mElectricProperties.getCurrentCeil() / 1000) + "");
        }
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // The help text divides as a double, so 16500 reads "16.5" there, while the field above
        // shows "16".
        tvHintOne.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("电流阈值说明");//标题
            // Both placeholders receive the same ceiling: the current limit and the per-amp factor
            // of the power warning.
            dialogSure.setContent(String.format("当电流超过 %sA ，硬件预警，平台同步推送电流过高预警事件，当功率超过 %sA*电压(一般为220V)，硬件预警，平台推送功率过大预警事件"
                    , mElectricProperties == null ? "--" : mElectricProperties.getCurrentCeil() / 1000 + "", mElectricProperties == null ? "--" : mElectricProperties.getCurrentCeil() / 1000 + ""));//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();

        });
        // Reads the field only when confirm is tapped, so the sheet can be edited freely before
        // then.
        rlSure.setOnClickListener(v -> {
            String elecUpLimit = etOne.getText().toString().trim();
            // Only emptiness is checked here. A non-numeric entry is rejected in handleSetOne
            // before any request is sent.
            if (elecUpLimit.isEmpty()) {
                showInfo("请输入电流阈值");
                return;
            }
            handleSetOne(elecUpLimit);
        });
        // Listeners are attached before the inherited showBottomDialog displays the view.
        showBottomDialog(customView);
    }

    /**
     * Sends a new current ceiling in the stored unit, then refreshes on success.
     */
    private void handleSetOne(String elecUpLimit) {
        Map<String, Object> map = new HashMap<>();
        // The single node code goes under the plural key, which is the form every update request
        // here uses.
        map.put("nodeIds", mNodeCode);
        try {
            // Converts amps back to the stored unit. For example, "16.5" becomes 16500. Digits
            // beyond thousandths are dropped by the int cast, so "1.2345" sends 1234.
            map.put("ceil", (int) (Double.parseDouble(elecUpLimit) * 1000));
        } catch (NumberFormatException e) {
            // Unparsable input reuses the empty-field prompt and sends nothing.
            showInfo("请输入电流阈值");
            return;
        }

        ReqUtils.getService()
                .breakerNodeSetElecUpLimit(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // On success the sheet closes, and a settings reload is posted 500 ms
                        // later through the handler inherited from the base class.
                        showSuccess("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        // A rejected command leaves the sheet open, so the user can correct the
                        // value and confirm again.
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network failure also leaves the sheet open with its entered value.
                showException();
            }
        });
    }

    /*电压上下限*/
    private void showBottomDialogTwo() {
        // Sheet for the voltage floor and ceiling, with one help text per bound.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_two, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        TextView tvHintOne = customView.findViewById(R.id.tv_hint_one);
        EditText etOne = customView.findViewById(R.id.et_one);
        TextView tvUnitOne = customView.findViewById(R.id.tv_unit_one);
        TextView tvHintTwo = customView.findViewById(R.id.tv_hint_two);
        EditText etTwo = customView.findViewById(R.id.et_two);
        TextView tvUnitTwo = customView.findViewById(R.id.tv_unit_two);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        if (mElectricProperties != null) {
            // Both voltages are prefilled truncated to integers. For example, 198.6 shows as
            // "198".
            etOne.setText((int) mElectricProperties.getVoltageFloor() + "");
            etTwo.setText((int) mElectricProperties.getVoltageCeil() + "");
        }
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // Help for the floor, showing the stored value untruncated.
        tvHintOne.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("低压阈值说明");//标题
            dialogSure.setContent(String.format("当电压低于%sV，硬件预警，平台同步推送电压过低预警事件",
                    mElectricProperties == null ? "--" : mElectricProperties.getVoltageFloor() + ""));//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();
        });
        // Help for the ceiling, built in the same way as the floor's help.
        tvHintTwo.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("高压阈值说明");//标题
            dialogSure.setContent(String.format("当电压超过%sV，硬件预警，平台同步推送电压过高预警事件",
                    mElectricProperties == null ? "--" : mElectricProperties.getVoltageCeil() + ""));//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();
        });
        rlSure.setOnClickListener(v -> {
            String voltDown = etOne.getText().toString().trim();
            String voltUp = etTwo.getText().toString().trim();
            // Both fields must be filled. The floor is checked first, so its prompt appears when
            // both are empty.
            if (voltDown.isEmpty()) {
                showInfo("请输入低压阈值");
                return;
            }
            if (voltUp.isEmpty()) {
                showInfo("请输入高压阈值");
                return;
            }
            handleSetTwo(voltDown, voltUp);
        });
        showBottomDialog(customView);
    }

    /**
     * Unlike the other updates, the values go out as the trimmed strings themselves, for example
     * "198" and "250", with no numeric parsing before sending.
     */
    private void handleSetTwo(String voltDown, String voltUp) {
        Map<String, Object> map = new HashMap<>();
        map.put("ceil", voltUp);
        map.put("floor", voltDown);
        map.put("nodeIds", mNodeCode);
        ReqUtils.getService()
                .breakerNodeSetVoltUpDownLimit(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // The same success path as the current update: confirm, close, then reload
                        // after 500 ms.
                        showSuccess("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /*漏电流上限*/
    private void showBottomDialogThree() {
        // Sheet for the leakage ceiling, edited in the same unit that the summary shows.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_three, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        TextView tvHintOne = customView.findViewById(R.id.tv_hint_one);
        EditText etOne = customView.findViewById(R.id.et_one);
        TextView tvUnitOne = customView.findViewById(R.id.tv_unit_one);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        if (mElectricProperties != null) {
            // Prefilled truncated to an integer. For example, 30.5 shows as "30".
            etOne.setText((int) mElectricProperties.getLeakageCeil() + "");
        }
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        tvHintOne.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("漏电流阈值说明");//标题
            // The help text shows the untruncated stored value.
            dialogSure.setContent(String.format("当漏电流超过%smA，硬件预警，平台同步推送漏电流预警事件",
                    mElectricProperties == null ? "--" : mElectricProperties.getLeakageCeil() + ""));//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();
        });
        rlSure.setOnClickListener(v -> {
            String leakUp = etOne.getText().toString().trim();
            if (leakUp.isEmpty()) {
                showInfo("请输入漏电流阈值");
                return;
            }
            // Hands the trimmed text to handlesetThree, which parses it before any request.
            handlesetThree(leakUp);
        });
        showBottomDialog(customView);
    }

    /**
     * Sends a new leakage ceiling with no scaling. The value is truncated to an int, so "30.9"
     * sends 30.
     */
    private void handlesetThree(String leakUp) {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeIds", mNodeCode);
        try {
            // Decimals are accepted and truncated here, while the temperature sheet rejects them.
            map.put("ceil", (int) Double.parseDouble(leakUp));
        } catch (NumberFormatException e) {
            showInfo("请输入漏电流阈值");
            return;
        }
        ReqUtils.getService()
                .breakerNodeSetLeakElecUpLimit(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Success closes the sheet and schedules the same 500 ms reload as the
                        // other updates.
                        showInfo("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Sheet for the temperature ceiling, in whole degrees.
     */
    private void showBottomDialogFour() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_four, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        TextView tvHintOne = customView.findViewById(R.id.tv_hint_one);
        EditText etOne = customView.findViewById(R.id.et_one);
        TextView tvUnitOne = customView.findViewById(R.id.tv_unit_one);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        if (mElectricProperties != null) {
            // Prefilled truncated to an integer. For example, 65.8 shows as "65".
            etOne.setText((int) mElectricProperties.getTemperatureCeil() + "");
        }
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        tvHintOne.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("温度阈值说明");//标题
            // The help text shows the stored temperature untruncated.
            dialogSure.setContent(String.format("当温度超过%s°C，硬件预警，平台同步推送温度过高事件",
                    mElectricProperties == null ? "--" : mElectricProperties.getTemperatureCeil() + ""));//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();
        });
        rlSure.setOnClickListener(v -> {
            String tempUp = etOne.getText().toString().trim();
            if (tempUp.isEmpty()) {
                showInfo("请输入温度阈值");
                return;
            }
            // Passes the trimmed text on. handleSetFour decides whether it is a valid whole
            // number.
            handleSetFour(tempUp);
        });
        showBottomDialog(customView);
    }

    /**
     * Sends a new temperature ceiling as a whole number.
     */
    private void handleSetFour(String tempUp) {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeIds", mNodeCode);
        try {
            // Integer.parseInt accepts "60" but rejects "60.5", which gets the prompt. The current
            // and leakage sheets accept decimals.
            map.put("ceil", Integer.parseInt(tempUp));
        } catch (NumberFormatException e) {
            showInfo("请输入温度阈值");
            return;
        }
        ReqUtils.getService()
                .breakerNodeSetTempUpDownLimit(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Success closes the sheet and reloads the settings after 500 ms.
                        showInfo("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Sheet for the arc sensitivity, set with a seek bar rather than a text field.
     */
    private void showBottomDialogFive() {

        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_five, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        TextView tvHintOne = customView.findViewById(R.id.tv_hint_one);
        // The bar is not set from the stored settings here, so it opens at whatever its layout
        // defines.
        IndicatorSeekBar seekBar = customView.findViewById(R.id.seek_bar);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        // The text view lives inside the bar's custom indicator layout. It is updated while
        // dragging, so the bubble reads, for example, "35%".
        TextView tvIndicatorContent = seekBar.getIndicator().getContentView().findViewById(R.id.tv_indicator_content);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only the bubble text changes while seeking. The value sent is read from the bar
                // again on confirm.
                tvIndicatorContent.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        tvHintOne.setOnClickListener(v -> {
            final RxDialogSure dialogSure = new RxDialogSure(BreakerNodeSettingActivity.this);
            dialogSure.setTitle("打火灵敏告警度说明");//标题
            // A fixed help text with a fixed percentage, independent of the bar and of the stored
            // settings.
            dialogSure.setContent("当灵敏度超过20%，硬件预警，平台同步推送漏电流预警事件");//内容
            dialogSure.setContentGravityLeft();
            dialogSure.setSureListener(v1 -> dialogSure.dismiss());
            dialogSure.show();

        });
        rlSure.setOnClickListener(v -> {
            // Sends the bar's live value at the moment of the click.
            handleSetFive(seekBar.getProgress());
        });
        showBottomDialog(customView);
    }

    /**
     * Sends the sensitivity percentage as "enable". The node code goes under the singular key
     * "nodeId", unlike the plural key of the other updates.
     */
    private void handleSetFive(int seekBarProress) {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeId", mNodeCode);
        map.put("enable", seekBarProress);
        ReqUtils.getService()
                .breakerNodeSetSensitive(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Success closes the sheet and reloads the settings after 500 ms.
                        showInfo("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Built on the first opening of the auto-trip sheet and kept for the life of the screen. The
     * checked states set by taps persist between openings, unless a non-null mTripEnable
     * overwrites them.
     */
    private List<BreakerNodeAutoTripOption> mAutoTripOptionList;

    /**
     * Sheet for choosing which warnings trip the line. It edits the shared option list and sends
     * it only after a second confirmation.
     */
    private void showBottomDialogSix() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_breaker_node_setting_six, null);
        ImageView ivClose = customView.findViewById(R.id.close);
        RecyclerView rv = customView.findViewById(R.id.rv);
        XUIRelativeLayout rlSure = customView.findViewById(R.id.rl_sure);
        rlSure.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created on every opening, but it is bound to the same shared list.
        BreakerAutoTripOptionAdapter adapter = new BreakerAutoTripOptionAdapter(this);
        // The labels must match the case strings in handleSetSix exactly, because that method maps
        // a checked option back to its flag by its label.
        if (mAutoTripOptionList==null) {
            mAutoTripOptionList = new ArrayList<>();
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("漏电预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("过流预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("过压预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("欠压预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("温度预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("短路预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("浪涌预警"));
            mAutoTripOptionList.add(new BreakerNodeAutoTripOption("过载预警"));
            // The three phase-only options are appended only for three-phase nodes, giving 11
            // entries instead of 8. The index 8 to 10 updates below depend on this.
            if (mProperty != null && "三相".equals(mProperty)) {
                mAutoTripOptionList.add(new BreakerNodeAutoTripOption("缺相预警"));
                mAutoTripOptionList.add(new BreakerNodeAutoTripOption("不平衡预警"));
                mAutoTripOptionList.add(new BreakerNodeAutoTripOption("错相预警"));
            }
        }
        // The index positions follow the construction order above. Whenever trip flags are stored,
        // they replace the selection left from a previous opening.
        if (mTripEnable!=null){
            mAutoTripOptionList.get(0).setChecked(mTripEnable.isLeakage());
            mAutoTripOptionList.get(1).setChecked(mTripEnable.isOverCurrent());
            mAutoTripOptionList.get(2).setChecked(mTripEnable.isOverVoltage());
            mAutoTripOptionList.get(3).setChecked(mTripEnable.isUnderVoltage());
            mAutoTripOptionList.get(4).setChecked(mTripEnable.isTemperature());
            mAutoTripOptionList.get(5).setChecked(mTripEnable.isShortCircuit());
            mAutoTripOptionList.get(6).setChecked(mTripEnable.isSurge());
            mAutoTripOptionList.get(7).setChecked(mTripEnable.isOverload());
            if (mProperty != null && "三相".equals(mProperty)) {
                mAutoTripOptionList.get(8).setChecked(mTripEnable.isPhaseLoss());
                mAutoTripOptionList.get(9).setChecked(mTripEnable.isUnbalance());
                mAutoTripOptionList.get(10).setChecked(mTripEnable.isPhaseDislocation());
            }

        }
        adapter.setData(mAutoTripOptionList);
        // A tap inverts one option's checked state in the shared list. notifyDataSetChanged then
        // rebinds every row.
        adapter.setOnItemClickListener(new BreakerAutoTripOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BreakerNodeAutoTripOption option = mAutoTripOptionList.get(position);
                option.setChecked(!option.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);
        // Confirm opens a warning dialog first. Checked warnings will trip the line, while
        // unchecked ones only warn.
        rlSure.setOnClickListener(v -> {
            // Prepares the inherited mRxDialogSureCancel, which is then configured below.
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("谨慎操作");
            mRxDialogSureCancel.setContent("设置选中的预警情况后，当发生预警事件时，对应线路自动跳闸；未选中的预警情况将只发生预警不会跳闸，确认是否需要当前设置？");
            mRxDialogSureCancel.setSure("确认设置");
            // The request is sent before the warning dialog closes. The sheet itself stays open
            // until the response succeeds.
            mRxDialogSureCancel.setSureListener(v1->{
                handleSetSix();
                mRxDialogSureCancel.dismiss();
            });
            // Cancel closes only the warning dialog, and the sheet keeps the selection as it is.
            mRxDialogSureCancel.setCancelListener(v1 -> mRxDialogSureCancel.dismiss());
            mRxDialogSureCancel.show();
        });
        showBottomDialog(customView);
    }

    /**
     * Builds the trip request from the shared option list.
     */
    private void handleSetSix() {
        Map<String, Object> map = new HashMap<>();
        AutoTripRequestBean requestBean = new AutoTripRequestBean();
        // Each checked option sets its own flag to true. Unchecked options leave their flag
        // untouched in the new bean.
        for (int i = 0; i < mAutoTripOptionList.size(); i++) {
            BreakerNodeAutoTripOption option = mAutoTripOptionList.get(i);
            if (option.isChecked()) {
                String options = option.getOptions();
                // Matching by label ties this switch to the strings in showBottomDialogSix. A
                // label with no case falls to default and sets nothing.
                switch (options){
                    case "漏电预警":
                        requestBean.setLeakage(true);
                        break;
                    case "过流预警":
                        requestBean.setOverCurrent(true);
                        break;
                    case "过压预警":
                        requestBean.setOverVoltage(true);
                        break;
                    case "欠压预警":
                        requestBean.setUnderVoltage(true);
                        break;
                    case "温度预警":
                        requestBean.setTemperature(true);
                        break;
                    case "短路预警":
                        requestBean.setShortCircuit(true);
                        break;
                    case "浪涌预警":
                        requestBean.setSurge(true);
                        break;
                    case "过载预警":
                        requestBean.setOverload(true);
                        break;
                    case "缺相预警":
                        requestBean.setPhaseLoss(true);
                        break;
                    case "不平衡预警":
                        requestBean.setUnbalance(true);
                        break;
                    case "错相预警":
                        requestBean.setPhaseDislocation(true);
                        break;
                    default:
                        break;
                }
            }
        }
        // The node code goes under the plural key, and the bean goes under "tripDTO", carrying the
        // flags set above.
        map.put("nodeIds", mNodeCode);
        map.put("tripDTO", requestBean);
        ReqUtils.getService()
                .breakerNodeSetAutoTrip(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Success closes the sheet and reloads 500 ms later. The reload also
                        // refreshes mTripEnable and the summary row.
                        showInfo("命令下发成功");
                        dismissBottomDialog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getBreakerNodeSetting();
                            }
                        }, 500);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network failure leaves the sheet and its selections as they are, so confirming
                // again resends the same choice.
                showException();
            }
        });

    }
}
