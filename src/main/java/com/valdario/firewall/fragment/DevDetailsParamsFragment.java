/*
 * Shows a device's telemetry readings as a list, plus the time they were uploaded. initView reads
 * the device id and a DeviceDetailsBean from the fragment arguments and attaches an adapter backed
 * by an empty list. initData then parses the telemetry JSON string for its upload time. It also
 * turns the same string into DeviceTelemetryBean rows through DeviceTeleUtils and fills the list
 * with them.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.DevDetailsParamsAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceDetailsBean;
import com.valdario.firewall.bean.DeviceTelemetryBean;
import com.valdario.firewall.utils.DeviceTeleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@YJViewInject(contentViewId = R.layout.fragment_dev_details_params)
public class DevDetailsParamsFragment extends BaseLazyFragment {

  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.time)
  TextView mTime;
  @BindView(R.id.no_data)
  TextView mNoData;
  private DevDetailsParamsAdapter mDevDetailsParamsAdapter;
  private String mDeviceType;
  private DeviceDetailsBean mDeviceDetailsBean;
  private String mDeviceId;
  private String mDeviceTelemetryInfo;
  /**
   * Same list instance the adapter was given, so rows are added to it in place and followed by
   * notifyDataSetChanged rather than replacing it.
   */
  private List<DeviceTelemetryBean> mDeviceTelemetryBeans;
  private JSONObject mClient;

  public DevDetailsParamsFragment() {
  }

  @Override
  protected void initView(View parent) {
    Bundle arguments = getArguments();
    // getArguments is used without a null check, so the fragment must be created with arguments
    // holding the device id and a serialized DeviceDetailsBean under data.
    mDeviceId = arguments.getString("deviceId");
    mDeviceDetailsBean = (DeviceDetailsBean) arguments.getSerializable("data");
    KLog.e(mGson.toJson(mDeviceDetailsBean));
    initRv();
  }

  private void initRv() {
    mRv.setLayoutManager(new LinearLayoutManager(mContext));
    mDevDetailsParamsAdapter = new DevDetailsParamsAdapter(mContext);
    mDeviceTelemetryBeans = new ArrayList<>();
    mDevDetailsParamsAdapter.setData(mDeviceTelemetryBeans);
    mRv.setAdapter(mDevDetailsParamsAdapter);
  }

  @Override
  protected void initEvent() {
  }

  @Override
  protected void lazyLoadData() {
  }

  @Override
  protected void initData() {
    mDeviceType = mDeviceDetailsBean.getDeviceInfo().getDeviceType();
    mDeviceTelemetryInfo = mDeviceDetailsBean.getDeviceTelemetryInfo();
    // If the telemetry string is not valid JSON or lacks datetime, the error is only logged and
    // mTime keeps its layout visibility. The rows are still built below.
    try {
      mClient = new JSONObject(mDeviceTelemetryInfo);
      mTime.setText("上传时间：" + mClient.getString("datetime"));
      mTime.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      KLog.e(e.getMessage());
    }
    List<DeviceTelemetryBean> telemetryBeanList = DeviceTeleUtils.getDeviceTelemetryBeans(mDeviceType, mDeviceTelemetryInfo);
    mDeviceTelemetryBeans.addAll(telemetryBeanList);
    mDevDetailsParamsAdapter.notifyDataSetChanged();
    // An empty result shows a self-check OK message in mNoData instead of an empty list.
    if (telemetryBeanList.isEmpty()) {
      mNoData.setText("自检正常~");
      mNoData.setVisibility(View.VISIBLE);
    }
  }
}
