/*
 * Shows a paged, pull-to-refresh log for one device, identified by the `deviceId` and optional
 * `deviceType` extras. Tapping an entry opens either the alarm detail or the fault detail screen,
 * depending on its event text, gated by a stored permission flag. `refreshData` resets the
 * inherited `mPage` counter so `getData` requests page 1. Load-more calls `getData` directly to
 * fetch the next page, and the callback clears or appends `mList` based on the page number.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.adapter.DeviceLogAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceLogBean;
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

@YJViewInject(contentViewId = R.layout.activity_device_log, title = "告警日志")
public class DeviceLogActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private DeviceLogAdapter mDeviceLogAdapter;
    private ArrayList<DeviceLogBean.RecordsBean> mList;
    private String mDeviceId;
    private String mDeviceType;

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        mDeviceId = extras.getString("deviceId");
        // `deviceType` may be absent from the extras; `getData` adds it to the query only when it
        // is non-null.
        mDeviceType = extras.getString("deviceType");
        initRv();

    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceLogAdapter = new DeviceLogAdapter(this);
        mList = new ArrayList<>();
        mDeviceLogAdapter.setData(mList);
        mDeviceLogAdapter.setOnItemClickListener(new DeviceLogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Logs the tapped position before looking up the row.
                KLog.e("我执行了么"+position);
                DeviceLogBean.RecordsBean recordsBean = mList.get(position);
                String event = recordsBean.getEvent();
                Bundle bundle = new Bundle();
                // Only an event equal to this exact label goes to the alarm screen; any other
                // event value, including null, is treated as a fault.
                if ("预警".equals(event)) {
                    boolean hasAlarmLook = ShareUtils.getIBoolean("hasAlarmLookPermission");
                    if (hasAlarmLook) {
                        // The same record id is passed under a different key depending on the
                        // target screen: `alarmId` for alarms and `faultId` for faults.
                        bundle.putString("alarmId", recordsBean.getId());
                        skipActivity(AlarmDetailsNewActivity.class, bundle);
                    } else {
                        showInfo("暂无权限");
                    }
                } else {
                    boolean hasFaultLook = ShareUtils.getIBoolean("hasFaultLookPermission");
                    if (hasFaultLook) {
                        bundle.putString("faultId", recordsBean.getId());
                        skipActivity(BreakDownDetailsNewActivity.class, bundle);
                    } else {
                        showInfo("暂无权限");
                    }
                }
            }
        });
        mRv.setAdapter(mDeviceLogAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    public void refreshData() {
        // Set to 0 so the increment at the start of `getData` makes this request page 1, which
        // replaces the list.
        mPage = 0;
        getData();
    }

    private void getData() {
        // The counter moves before the request is sent. For example, refresh sends pageNo=1, and
        // each load-more after it sends 2, 3 and so on.
        mPage++;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("deviceId", mDeviceId);
        if (mDeviceType != null) {
            map.put("deviceType", mDeviceType);
        }
        showLoading();
        ReqUtils.getService().getDeviceLogs(map).enqueue(new Callback<EntityObject<DeviceLogBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DeviceLogBean>> call, Response<EntityObject<DeviceLogBean>> response) {
                try {
                    showLoadSuccess();
                    // Both spinners are stopped here because refresh and load-more share this
                    // callback.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<DeviceLogBean> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        DeviceLogBean result = object.getResult();
                        List<DeviceLogBean.RecordsBean> records = result.getRecords();
                        // Page 1 replaces all rows; any later page is appended.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(records);
                        mDeviceLogAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无告警日志！");
                        }
                    }
                } catch (Exception e) {
                    // When the body cannot be read, the page counter is rolled back so the same
                    // page is requested again on the next load-more.
                    mPage--;
                    showException();
                    return;
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DeviceLogBean>> call, Throwable t) {
                // A network failure also rolls the counter back, keeping `mPage` equal to the last
                // page actually loaded.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }
}
