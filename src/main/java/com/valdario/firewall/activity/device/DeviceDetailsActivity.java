/*
 * Shows the details of one device in a header plus a two-tab pager, in one of two modes chosen by
 * whether the "deviceType" extra is present. Without it the device is handled as an ordinary
 * device: getDeviceInfo fetches its details, and setData and setImage fill the header. With it the
 * device is handled as a host, fetched by getHostDeviceInfo and shown by setHostData. initView
 * sets the tab titles and an adapter over an empty fragment list, and the two fragments are
 * created and added only once the fetch succeeds; the toolbar's right button opens the device log
 * and tapping the number copies it.
 */
package com.valdario.firewall.activity.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.DeviceDetailsBean;
import com.valdario.firewall.bean.HostDeviceDetailsBean;
import com.valdario.firewall.fragment.DevDetailsBaseInfoFragment;
import com.valdario.firewall.fragment.DevDetailsParamsFragment;
import com.valdario.firewall.fragment.HostDevBaseInfoFragment;
import com.valdario.firewall.fragment.HostDevDataFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.CircularBeadImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(title = "设备详情", contentViewId = R.layout.activity_device_details)
public class DeviceDetailsActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.device_name)
    TextView mDeviceName;
    @BindView(R.id.dev_num_title)
    TextView mDevNumTitle;
    @BindView(R.id.dev_num)
    TextView mDevNum;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.device_iv)
    CircularBeadImageView mDeviceIv;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    private String mDeviceId;
    /**
     * Null means an ordinary device; any non-null value switches every method here into host mode,
     * whatever the string holds.
     */
    private String mDeviceType;

    private List<String> mTabTitles;
    /**
     * Starts empty and is filled by the fetch callbacks; the adapter holds this same list, so
     * adding to it and calling notifyDataSetChanged is what makes the pages appear.
     */
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;
    private DeviceDetailsBean mDeviceDetailsBean;
    private HostDeviceDetailsBean mHostDeviceDetailsBean;

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Extras must be present; "deviceId" is required and "deviceType" is optional.
        Bundle bundle = getIntent().getExtras();
        mDeviceId = bundle.getString("deviceId");
        mDeviceType = bundle.getString("deviceType");
        KLog.e("deviceId:" + mDeviceId);
        setToolBarRightText("告警日志");
        // Host devices get a different label on the number row; ordinary devices keep the layout's
        // label.
        if (mDeviceType != null) {
            mDevNumTitle.setText("编码");
        }
        initVp();
    }

    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        // The first tab's title follows the mode, and the second tab is base information in both
        // modes. The titles are fixed here before any fragment exists, so their order must match
        // the order in which the callbacks add fragments.
        if (mDeviceType == null) {
            mTabTitles.add("监测参数");
        } else {
            mTabTitles.add("子设备数据");

        }
        mTabTitles.add("基础信息");
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // Tabs are bound to the pager once; later adapter changes reach the tab layout through the
        // pager.
        mTb.setupWithViewPager(mVp);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Uses the same mode test as initView, so the fetched data matches the tab titles already
        // shown.
        if (mDeviceType == null) {
            getDeviceInfo();
        } else {
            getHostDeviceInfo();
        }
    }

    /**
     * Requests the host device's details by id; on success it builds the data and base-info
     * fragments from one bundle holding the result and the device id.
     */
    private void getHostDeviceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        showLoading();
        ReqUtils.getService().getAlarmSystemInfo(params).enqueue(new Callback<EntityObject<HostDeviceDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HostDeviceDetailsBean>> call, Response<EntityObject<HostDeviceDetailsBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<HostDeviceDetailsBean> result = response.body();
                    int code = result.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mHostDeviceDetailsBean = result.getResult();
                        Bundle bundle = new Bundle();
                        // Both fragments get the same bundle, so they read the same "data" object
                        // and "deviceId".
                        bundle.putSerializable("data", mHostDeviceDetailsBean);
                        bundle.putString("deviceId", mDeviceId);
                        HostDevDataFragment hostDevDataFragment = new HostDevDataFragment();
                        HostDevBaseInfoFragment hostDevBaseInfoFragment = new HostDevBaseInfoFragment();
                        hostDevDataFragment.setArguments(bundle);
                        hostDevBaseInfoFragment.setArguments(bundle);

                        // Added in tab order: the data tab first, then base info.
                        mPageList.add(hostDevDataFragment);
                        mPageList.add(hostDevBaseInfoFragment);
                        mAdapter.notifyDataSetChanged();
                        // setHostData runs inside the try, so an exception while filling the
                        // header also ends in the error view.
                        setHostData();

                    } else if (code == 9005) {
                        showInfo("该设备已拆除");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeActivity();
                            }
                        }, 500);
                    }

                } catch (Exception e) {
                    KLog.e(e);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HostDeviceDetailsBean>> call, Throwable t) {
                // A network failure only shows the error view; no retry is started here.
                showException();
            }
        });
    }


    /**
     * Same flow as getHostDeviceInfo, but against the ordinary-device endpoint and with the params
     * and base-info fragments.
     */
    private void getDeviceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        showLoading();
        ReqUtils.getService().getDeviceDetailInfo(params).enqueue(new Callback<EntityObject<DeviceDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DeviceDetailsBean>> call, Response<EntityObject<DeviceDetailsBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<DeviceDetailsBean> result = response.body();
                    int code = result.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mDeviceDetailsBean = result.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mDeviceDetailsBean);
                        bundle.putString("deviceId", mDeviceId);
                        DevDetailsParamsFragment devDetailsParamsFragment = new DevDetailsParamsFragment();
                        DevDetailsBaseInfoFragment devDetailsBaseInfoFragment = new DevDetailsBaseInfoFragment();
                        devDetailsParamsFragment.setArguments(bundle);
                        devDetailsBaseInfoFragment.setArguments(bundle);

                        // Added in the tab order set up in initVp.
                        mPageList.add(devDetailsParamsFragment);
                        mPageList.add(devDetailsBaseInfoFragment);
                        mAdapter.notifyDataSetChanged();
                        setData();

                    } else if (code == 9005) {
                        showInfo("该设备已拆除");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeActivity();
                            }
                        }, 500);
                    }

                } catch (Exception e) {
                    KLog.e(e);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DeviceDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Fills the header from the host result. The server sends the state as an English keyword,
     * which is mapped here to a label and a colour; the host picture is always used.
     */
    private void setHostData() {
        mDeviceName.setText(mHostDeviceDetailsBean.getName());
        mDevNum.setText(mHostDeviceDetailsBean.getSerialNumber());
        String state = mHostDeviceDetailsBean.getState();
        KLog.e("state:" + state);
        //告警状态
        switch (state) {
            case "alarm":
                mStatus.setTextColor(Color.parseColor("#EF362B"));
                mStatus.setText("预警");
                break;
            case "fault":
                mStatus.setTextColor(Color.parseColor("#FF7003"));
                mStatus.setText("故障");
                break;
            case "offline":
                mStatus.setTextColor(Color.parseColor("#999999"));
                mStatus.setText("离线");
                break;
            case "normal":
                mStatus.setTextColor(Color.parseColor("#3b7ded"));
                mStatus.setText("在线");
                break;
        }
        mDeviceIv.setImageResource(R.drawable.host_pic);
        String serialNumber = mHostDeviceDetailsBean.getSerialNumber();

    }

    /**
     * Fills the header for an ordinary device from its DeviceInfoBean. Unlike the host path, the
     * state arrives as display text and is shown as it is.
     */
    private void setData() {
        DeviceDetailsBean.DeviceInfoBean deviceInfo = mDeviceDetailsBean.getDeviceInfo();
        mDeviceDetailsBean.getInstallInfo();
        mDeviceDetailsBean.getDeviceBaseInfo();

        String deviceState = deviceInfo.getDeviceState();
        String deviceType = deviceInfo.getDeviceType();
        String deviceTypeCode = deviceInfo.getDeviceTypeCode();
        mDeviceName.setText(deviceInfo.getDeviceName());
        mDevNum.setText(deviceInfo.getImei());
        //告警状态
        switch (deviceState) {
            case "预警":
                mStatus.setTextColor(Color.parseColor("#EF362B"));
                break;
            case "故障":
                mStatus.setTextColor(Color.parseColor("#FF7003"));
                break;
            case "离线":
                mStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }
        mStatus.setText(deviceInfo.getDeviceState());

        setImage(deviceTypeCode);
    }

    /**
     * 设置图片
     *
     * @param typeCode
     */
    private void setImage(String typeCode) {
        // Matching ignores case, so "SMOKE" and "smoke" both pick the smoke picture. A code
        // matching none of the eight, or null, leaves the image unchanged, because
        // equalsIgnoreCase returns false for null.
        if ("smoke".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.smoke_pic);
        } else if ("infraredsmoke".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.infrared_smoke_pic);
        } else if ("electric".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.elec_pic);
        } else if ("water".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.water_pic);
        } else if ("gas".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.gas_pic);
        } else if ("manualalarm".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.shoubao_pic);
        } else if ("firehydrant".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.firehydrant_pic);
        } else if ("fireextinguisher".equalsIgnoreCase(typeCode)) {
            mDeviceIv.setImageResource(R.drawable.extinguisher_pic);
        }
    }


    /**
     * 初始化各控件的点击行为事件
     */
    @Override
    protected void initEvent() {

    }

    /**
     * Opens the device log for this id; host devices also pass deviceType "mainframe", while
     * ordinary devices pass no type.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mDeviceId);
        if (mDeviceType != null) {
            bundle.putString("deviceType", "mainframe");
        }
        skipActivity(DeviceLogActivity.class, bundle);
    }

    @OnClick(R.id.dev_num)
    public void onViewClicked() {
        // Copies the displayed number, trimmed, as plain text; before the fetch fills the header
        // this copies whatever the layout shows.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("设备号码", mDevNum.getText().toString().trim());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        showInfo("复制成功");
    }
}
