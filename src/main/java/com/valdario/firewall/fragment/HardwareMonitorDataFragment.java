/*
 * Shows the latest monitoring readings of one device, identified by the "imei" and "deviceType"
 * arguments read in initView. initData picks one of two requests based on belongToOneths, so that
 * field must be set before initData runs. A value of 1 loads the device's dictionary entries and
 * turns each one into a single-reading row; any other value loads the raw telemetry JSON string
 * and hands it to setData. setData then chooses between a grouped list for electric and smoke
 * types and a flat parameter list for all other types. Both paths share the no-data panel, the
 * container background and the RecyclerView, and item clicks open a detail activity with the row's
 * identifying values.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareMonitorDetailActivity;
import com.valdario.firewall.activity.device.HardwareMonitorOneThsDetailActivity;
import com.valdario.firewall.adapter.DevDetailsParamsAdapter;
import com.valdario.firewall.adapter.MonitorDataAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceTelemetryBean;
import com.valdario.firewall.bean.DeviceTelemetryListBean;
import com.valdario.firewall.bean.PowerDictionaries;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DeviceTeleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:监控数据
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_monitor_data)
public class HardwareMonitorDataFragment extends BaseLazyFragment{

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.no_data)
    TextView mNoData;
    @BindView(R.id.ll_cont)
    LinearLayout mllCont;
    @BindView(R.id.ll_no_data)
    LinearLayout mllNoData;

    /**
     * Device id from the "imei" argument; it is sent with both requests and passed on to the
     * adapters and detail screens.
     */
    private String mImei;
    /**
     * From the "deviceType" argument; setData matches it by substring and by case-insensitive name
     * to pick a layout, so it must be present whenever the telemetry path runs.
     */
    private String mDeviceType;
    private JSONObject mClient;
    /**
     * Raw result string of the telemetry request, stored before setData parses it and passed
     * unchanged to DeviceTeleUtils to build rows.
     */
    private String mDeviceTelemetryInfo;
    private DevDetailsParamsAdapter mDevDetailsParamsAdapter;
    private MonitorDataAdapter monitorDataAdapter;
    /**
     * Latest dictionary result; rows are built from it, but click handling reads the filtered
     * shownDictionaries instead, because positions refer to the filtered rows.
     */
    private List<PowerDictionaries> powerDictionaries;
    /**
     * Read by initData: 1 selects the dictionary request, and any other value, including the
     * default 0, selects the telemetry request.
     */
    public int belongToOneths;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {

        // Both keys are expected here; the later calls use mImei and mDeviceType without checking
        // them.
        Bundle arguments = getArguments();
        mImei = arguments.getString("imei");
        mDeviceType = arguments.getString("deviceType");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void lazyLoadData() {
    }


    @Override
    protected void initData() {

        // For example, a value of 1 loads dictionary rows with their own timestamps, while 0 loads
        // telemetry whose layout depends on mDeviceType.
        if(belongToOneths==1){
            getPowerDictionaries();
        }else {
            deviceTelemetryValues();
        }

    }

    /**
     * 设备最新遥测数据
     */
    public void deviceTelemetryValues() {
        // Both callbacks call showLoadSuccess first, so the loading state ends whatever the
        // outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("imei", mImei);
        ReqUtils.getService().deviceTelemetryValues(params).enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {
                // Retrofit gives a null body for non-2xx responses, which is shown through
                // showException.
                try {
                    showLoadSuccess();
                    EntityObject<String> body = response.body();
                    if (body == null) {
                        showException();
                        return;
                    }
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)){
                        // Hiding the panel first clears a no-data state left by an earlier
                        // response before new rows are drawn.
                        mllNoData.setVisibility(View.GONE);
                        mDeviceTelemetryInfo = body.getResult();
                        setData();
                    }else if (code == 9004) {
                        mllCont.setBackgroundColor(Color.parseColor("#F5F7FA"));
                        mllNoData.setVisibility(View.VISIBLE);
                    } else {
                        // Any other code shows the server's message, and the recycler keeps its
                        // previous content.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the body, including those from setData, are
                    // only logged, so the screen stays in its last state.
                    KLog.e(e.getMessage()+e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 获取自定义数据
     */

    public void getPowerDictionaries() {
        showLoading();
        ReqUtils.getService().getPowerDictionaries(mImei).enqueue(new Callback<EntityObject<List<PowerDictionaries>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<PowerDictionaries>>> call, Response<EntityObject<List<PowerDictionaries>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<PowerDictionaries>> body = response.body();
                    if (body == null) {
                        showException();
                        return;
                    }
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mllNoData.setVisibility(View.GONE);
                        // A null result skips the loop below and ends as an empty list, which
                        // shows the self-check message.
                        powerDictionaries = body.getResult();
                            mllCont.setBackgroundColor(Color.parseColor("#F5F7FA"));
                            List<DeviceTelemetryListBean> list = new ArrayList<>();
                            // dictionaries in the same order as the shown items
                            List<PowerDictionaries> shownDictionaries = new ArrayList<>();
                            for (int i=0;powerDictionaries!=null&&i<powerDictionaries.size();i++){
                                DeviceTelemetryListBean  listBean = new DeviceTelemetryListBean();
                                listBean.setTitle(powerDictionaries.get(i).getLabel());
                                listBean.setTime(powerDictionaries.get(i).getTimestamp());
                                List<DeviceTelemetryBean> telemetryBeanList = new ArrayList<>();
                                DeviceTelemetryBean deviceTelemetryBean = new DeviceTelemetryBean();
                                deviceTelemetryBean.setUnit(powerDictionaries.get(i).getUnit());
                                deviceTelemetryBean.setValue(powerDictionaries.get(i).getLatestValue());
                                telemetryBeanList.add(deviceTelemetryBean);
                                listBean.setTelemetryBeanList(telemetryBeanList);
                                // Rows whose label contains 电池电量 or 信号 are left out of both lists
                                // together, so index i of list and shownDictionaries stays
                                // aligned.
                                if(!powerDictionaries.get(i).getLabel().contains("电池电量")&&!powerDictionaries.get(i).getLabel().contains("信号")){
                                    list.add(listBean);
                                    shownDictionaries.add(powerDictionaries.get(i));
                                }

                            }
                            // Unlike setData, no shared datetime is passed here, because each row
                            // already has its own time from setTime.
                            monitorDataAdapter = new MonitorDataAdapter(R.layout.item_monitor_data, list, "",mImei,mDeviceType);
                        // The adapter is still installed when the list is empty, so the panel
                        // shows over an empty recycler.
                        if (list.isEmpty()) {
                                mNoData.setText("自检正常~");
                                mllNoData.setVisibility(View.VISIBLE);
                            }
                            mRv.setAdapter(monitorDataAdapter);

                            // position indexes both list and shownDictionaries. For example,
                            // labels A, 信号强度 and C give list [A, C], so position 1 opens C with
                            // C's unit and passes C's getValue as the identifier.
                            monitorDataAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("imei", mImei);
                                bundle.putString("unit",shownDictionaries.get(position).getUnit());
                                bundle.putString("title", list.get(position).getTitle());
                                bundle.putString("identifier", shownDictionaries.get(position).getValue());
                                skipActivity(HardwareMonitorOneThsDetailActivity.class, bundle);
                            });

                    } else if (code == 9004) {
                        mllCont.setBackgroundColor(Color.parseColor("#F5F7FA"));
                        mllNoData.setVisibility(View.VISIBLE);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<PowerDictionaries>>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Stays empty when the result is not valid JSON or has no "datetime" key; the rows below
        // are still built from the raw string.
        String datetime = "";
        try {
            mClient = new JSONObject(mDeviceTelemetryInfo);
            datetime = mClient.getString("datetime");
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
        // Any type containing 电 or 烟 matches, as do the listed names in any letter case, so
        // "InfraredSmoke" takes the grouped list, while a type such as "water" falls to the flat
        // list.
        if (mDeviceType.contains("电")||"electric".equalsIgnoreCase(mDeviceType)||mDeviceType.contains("烟")||"smoke".equalsIgnoreCase(mDeviceType)||"infraredsmoke".equalsIgnoreCase(mDeviceType)||mDeviceType.equalsIgnoreCase("electriccharge")||"microwavesmoke".equalsIgnoreCase(mDeviceType)) {
            mllCont.setBackgroundColor(Color.parseColor("#F5F7FA"));
            List<DeviceTelemetryListBean> deviceTelemetryListBeans = DeviceTeleUtils.getDeviceTelemetryListBeans(mDeviceType, mDeviceTelemetryInfo);
            monitorDataAdapter = new MonitorDataAdapter(R.layout.item_monitor_data, deviceTelemetryListBeans, datetime,mImei,mDeviceType);
            if (deviceTelemetryListBeans.isEmpty()) {
                mNoData.setText("自检正常~");
                mllNoData.setVisibility(View.VISIBLE);
            }
            mRv.setAdapter(monitorDataAdapter);

            // The detail screen receives only the imei, the device type and the row title, not the
            // row's readings.
            monitorDataAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("imei", mImei);
                bundle.putString("deviceType", mDeviceType);
                bundle.putString("title", deviceTelemetryListBeans.get(position).getTitle());
                skipActivity(HardwareMonitorDetailActivity.class, bundle);
            });


        } else {
            // The flat layout shows one upload time above the list, on a white background instead
            // of the grey used by the grouped list.
            mTvTime.setText("上传时间：" + datetime);
            mTvTime.setVisibility(View.VISIBLE);
            mllCont.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // A new adapter is made on each call, so a repeated load replaces the rows rather than
            // appending to them.
            mDevDetailsParamsAdapter = new DevDetailsParamsAdapter(mContext);
            List<DeviceTelemetryBean> deviceTelemetryBeans = DeviceTeleUtils.getDeviceTelemetryBeans(mDeviceType, mDeviceTelemetryInfo);
            if (deviceTelemetryBeans.isEmpty()) {
                mNoData.setText("自检正常~");
                mllNoData.setVisibility(View.VISIBLE);
            }
            mDevDetailsParamsAdapter.setData(deviceTelemetryBeans);
            mRv.setAdapter(mDevDetailsParamsAdapter);

        }
    }

}
