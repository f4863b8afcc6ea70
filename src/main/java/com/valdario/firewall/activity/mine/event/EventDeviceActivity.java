/*
 * Shows the vendor entries for one device and opens the charge-rule screen for the chosen entry.
 * `initView` reads the device and project ids from the launching Intent and sets up an empty list
 * and adapter. `initData` asks the server for the vendor list and swaps the result into the
 * adapter. `initEvent` turns a tapped row into a Bundle for `ChargeRuleActivity`. The adapter and
 * the click handler both read `mList`, so the list the adapter shows and the list used for lookups
 * must stay the same.
 */
package com.valdario.firewall.activity.mine.event;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EventDeviceAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceVendorBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_event_device, title = "电感(含违规充电识别)")
public class EventDeviceActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.rl)
    RecyclerView mRecyclerView;
    /**
     * Starts as an empty list so the adapter has something to draw before the request returns, and
     * is replaced by the server list on success.
     */
    private List<DeviceVendorBean> mList;
    private EventDeviceAdapter mAdapter;
    private String deviceId;
    private String deviceName;
    private String mProjectId;

    @Override
    protected void initView() {

        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("deviceName");
        mProjectId = getIntent().getStringExtra("mProjectId");

        // Sets the toolbar title to the device name taken from the Intent, in place of the fixed
        // title in the annotation.
        setToolBarTitle(deviceName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(EventDeviceActivity.this));
        mRecyclerView.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8.0F)));
        mList = new ArrayList<>();
        // The device name also goes to the adapter, so each row can show it.
        mAdapter = new EventDeviceAdapter(R.layout.item_event_type, mList,deviceName);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // The request is keyed on the device id and project id from the Intent; either one may be
        // null if the caller left the extra out.
        ReqUtils.getService().getDeviceVendorList(deviceId, mProjectId)
                .enqueue(new Callback<EntityObject<List<DeviceVendorBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<DeviceVendorBean>>> call, Response<EntityObject<List<DeviceVendorBean>>> response) {
                        // A null body throws here and is caught below, so it shows the same
                        // generic server error as a network failure.
                        try {
                            if (response.body().getCode() == 200) {

                                // `mList` is reassigned before `setData`, so the click handler's
                                // `mList.get(position)` reads the same list the adapter is now
                                // showing.
                                mList = response.body().getResult();

                                mAdapter.setData(mList);
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            showError("服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<DeviceVendorBean>>> call, Throwable t) {
                        showError("服务器异常");
                    }
                });
    }

    @Override
    protected void initEvent() {

        // Uses `mAdapter`, so it depends on `initView` having already created the adapter.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("deviceId",deviceId);
                bundle.putString("mProjectId",mProjectId);
                bundle.putString("selectId",mList.get(position).getId());
                // Builds the title as vendor name, device name and model name joined by "-", for
                // example "A" + "Sensor" + "M1" gives "A-Sensor-M1".
                bundle.putString("name",mList.get(position).getName()+"-"+deviceName+"-"+mList.get(position).getDeviceModelName());

                skipActivity(ChargeRuleActivity.class, bundle);

            }
        });

    }
}
