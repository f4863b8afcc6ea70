/*
 * Shows the devices of one area as a paged, pull-to-refresh list that can be filtered by device
 * type, reading the area id and name from the launching intent. `initData` starts two independent
 * requests: one for the type options and one for page 1 of the devices. The inherited `mPage`
 * counter and `mList` are shared by refresh, load-more and the request callbacks. Choosing a type
 * in the bottom dialog stores it in `mSelectedDeviceType` and restarts paging from page 1. Tapping
 * a device opens its detail screen only when a stored permission flag is set.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.adapter.DeviceListAdapter;
import com.valdario.firewall.adapter.DeviceListClassifyAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AreaDeviceListBean;
import com.valdario.firewall.bean.DeviceTypeOptionBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity acts as the device adapter's click listener, so row taps arrive in `onItemClick`
 * below with a position into `mList`.
 */
@YJViewInject(contentViewId = R.layout.activity_device_list, title = "设备列表")
public class DeviceListActivity extends ToolbarAppBaseActivity implements DeviceListAdapter.OnItemClickListener {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_device)
    TextView mAddDevice;
    @BindView(R.id.add_device_rl)
    RelativeLayout mAddDeviceRl;


    /**
     * Both values come from the intent extras and are read once in `initView`; `mAreaId` is sent
     * with both the device-list request and the type-option request.
     */
    private String mAreaId;
    private String mAreaName;
    private DeviceListAdapter mDeviceListAdapter;
    private List<AreaDeviceListBean.RecordsBean> mList;
    /**
     * Null until a category is picked in the classify dialog; after that it is copied from the
     * chosen option and sent as the `deviceType` filter on every page request.
     */
    private String mSelectedDeviceType;
    /**
     * Starts empty, so the classify dialog refuses to open until the option request has succeeded
     * and replaced this list.
     */
    private List<DeviceTypeOptionBean> mDeviceTypeOptionList = new ArrayList<>();
    private String mSelectedDeviceName;
    /**
     * Index into `mDeviceTypeOptionList`, which includes the prepended aggregate entry at 0. The
     * default of 0 highlights that entry before any choice is made.
     */
    private int mClassifySelectedIndex;

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        mAreaId = extras.getString("areaId");
        mAreaName = extras.getString("areaName");
        // The right toolbar text acts as the classify button; after a selection it is replaced by
        // the chosen category's name.
        setToolBarRightText("分类");
        setToolBarRightTextDrawableRight(R.drawable.device_classify_icon);
        mTvName.setText("当前区域：" + mAreaName);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListAdapter = new DeviceListAdapter(this);
        mList = new ArrayList<>();
        mDeviceListAdapter.setData(mList);
        mDeviceListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mDeviceListAdapter);
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts from page 1, while load-more just requests the next page using
        // the current `mPage`.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDeviceList();
            }
        });
    }


    @Override
    protected void initData() {
        // Both requests are enqueued without waiting on each other, so the device list can arrive
        // before the type options do.
        getDeviceTypeOption();
        refreshData();
    }


    public void refreshData() {
        // Resetting to 0 means the increment in `getDeviceList` makes this request page 1, which
        // the response handler treats as "replace the list".
        mPage = 0;
        getDeviceList();
    }

    private void getDeviceList() {
        // The page counter is advanced before the request. For example, after a refresh (page 1),
        // one load-more sends pageNo=2, and the response is appended.
        mPage++;
        Map<String, String> map = new HashMap<>();
        showLoading();
        map.put("areaId", mAreaId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("deviceType", mSelectedDeviceType);

        ReqUtils.getService().getAreaDevicesList(map).enqueue(new Callback<EntityObject<AreaDeviceListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AreaDeviceListBean>> call, Response<EntityObject<AreaDeviceListBean>> response) {
                try {
                    showLoadSuccess();
                    // Both spinners are stopped on every response, because this one callback
                    // serves refresh and load-more alike.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AreaDeviceListBean> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        setCentreViewDismiss();
                        List<AreaDeviceListBean.RecordsBean> records = object.getResult().getRecords();
                        // Only the first page clears old rows; later pages are appended to what is
                        // already shown.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(records);
                        mDeviceListAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无设备");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body is reported as an error.
                    // That includes a null body on a non-2xx response.
                    showException();
                    return;
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AreaDeviceListBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Rolling the counter back lets the next load-more ask for the same page again
                // instead of skipping it.
                mPage--;
                showException();
            }
        });
    }

    private void getDeviceTypeOption() {
        Map<String, String> map = new HashMap<>();
        map.put("areaId", mAreaId);
        ReqUtils.getService().getDeviceTypeOption(map).enqueue(new Callback<EntityObject<List<DeviceTypeOptionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DeviceTypeOptionBean>>> call, Response<EntityObject<List<DeviceTypeOptionBean>>> response) {
                try {
                    EntityObject<List<DeviceTypeOptionBean>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        // The server list is taken as is and then given a synthetic first entry
                        // whose count is the sum of all others. For example, options with counts 3
                        // and 5 produce a leading entry with count 8.
                        mDeviceTypeOptionList = object.getResult();
                        int deviceCount = 0;
                        for (int i = 0; i < mDeviceTypeOptionList.size(); i++) {
                            DeviceTypeOptionBean deviceTypeOptionBean = mDeviceTypeOptionList.get(i);
                            deviceCount += deviceTypeOptionBean.getCount();
                        }
                        DeviceTypeOptionBean deviceTypeOptionBean = new DeviceTypeOptionBean();
                        deviceTypeOptionBean.setCount(deviceCount);
                        deviceTypeOptionBean.setName("全部");
                        // Inserting at index 0 shifts every server option by one, which is why
                        // `mClassifySelectedIndex` and the dialog positions refer to this extended
                        // list.
                        mDeviceTypeOptionList.add(0, deviceTypeOptionBean);
                    }
                } catch (Exception e) {
                    showException();
                    return;
                }

            }

            @Override
            public void onFailure(Call<EntityObject<List<DeviceTypeOptionBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @OnClick(R.id.add_device)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_device:
                skipActivity(ScanQrActivity.class);
                break;
        }
    }

    @Override
    protected void onToolBarRightFirstClick() {
        showClassifyDialog();
    }

    private void showClassifyDialog() {
        // Empty here means the option request has not succeeded yet, not necessarily that the area
        // has no devices.
        if (mDeviceTypeOptionList.isEmpty()) {
            showInfo("暂无设备");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_device_list_classify_dialog, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // Options are laid out three per row in the bottom sheet.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        DeviceListClassifyAdapter deviceListClassifyAdapter = new DeviceListClassifyAdapter(this);
        deviceListClassifyAdapter.setData(mDeviceTypeOptionList);
        // Restores the highlight of the previously chosen option so reopening the dialog shows the
        // current filter.
        deviceListClassifyAdapter.setSelectedIndex(mClassifySelectedIndex);
        deviceListClassifyAdapter.setOnItemClickListener(new DeviceListClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same `mDeviceTypeOptionList` passed to the dialog
                // adapter, including the aggregate entry at 0.
                DeviceTypeOptionBean deviceTypeOptionBean = mDeviceTypeOptionList.get(position);
                mSelectedDeviceType = deviceTypeOptionBean.getDeviceType();
                mSelectedDeviceName = deviceTypeOptionBean.getName();
                setToolBarRightText(mSelectedDeviceName);
                mClassifySelectedIndex = position;
                dismissBottomDialog();
                // A new filter always reloads from page 1, so rows from the old filter are cleared
                // when the first page comes back.
                refreshData();
            }
        });
        rv.setAdapter(deviceListClassifyAdapter);
        showBottomDialog(view);
    }

    @Override
    public void onItemClick(int position) {
        // The permission is a stored boolean flag; without it the tap only shows a message.
        boolean hasHardwareLook = ShareUtils.getIBoolean("hasHardwareLookPermission");
        if (hasHardwareLook) {
            Bundle bundle = new Bundle();
            AreaDeviceListBean.RecordsBean recordsBean = mList.get(position);
            bundle.putString("deviceId", recordsBean.getId() + "");
            // The detail screen is told to show video when the device type string contains
            // "camera", for example a type of "ip_camera".
            bundle.putBoolean("isVideo", recordsBean.getDeviceType().contains("camera"));
            skipActivity(HardwareInfoActivity.class, bundle);
        } else {
            showInfo("暂无权限");
        }

    }
}
