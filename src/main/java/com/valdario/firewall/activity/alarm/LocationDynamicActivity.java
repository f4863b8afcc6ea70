/*
 * Lists the location updates along the route for one alarm, fetched in a single request with no
 * paging. initView builds an empty list and adapter, and initData reads "alarmId" from the
 * launching intent and sends it as the "eventId" parameter. A successful reply replaces the
 * adapter's data. Pull-to-refresh calls initData again, and each reply or failure ends the refresh
 * animation.
 */
package com.valdario.firewall.activity.alarm;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.LocationDynamicAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.LocationDynamicBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_location_dynamic, title = "行进路线动态")
public class LocationDynamicActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<LocationDynamicBean> mList;
    private LocationDynamicAdapter mAdapter;
    private String mAlarmId;

    @Override
    protected void initView() {
        // The server returns the whole route in one reply, so only pull-to-refresh is offered.
        mRefreshLayout.setEnableLoadMore(false);
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LocationDynamicAdapter(R.layout.item_location_dynamic, mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        // Read again on every refresh; if the extra is missing, a null value is sent as eventId.
        mAlarmId = getIntent().getStringExtra("alarmId");
        Map<String, String> params = new HashMap<>();
        params.put("eventId", mAlarmId);
        ReqUtils.getService().getLocationDynamic(params).enqueue(new Callback<EntityObject<List<LocationDynamicBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<LocationDynamicBean>>> call, Response<EntityObject<List<LocationDynamicBean>>> response) {
                mRefreshLayout.finishRefresh();
                showLoadSuccess();
                try {
                    EntityObject<List<LocationDynamicBean>> entityObject = response.body();
                    // Only code 200 counts as success, and any other code shows the server's
                    // message. A null body throws inside the try and ends in showException.
                    if (entityObject.getCode() == 200) {
                        // The server's list replaces the local reference, and setNewData hands the
                        // same list to the adapter.
                        mList = entityObject.getResult();
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<List<LocationDynamicBean>>> call, Throwable t) {
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Each refresh reruns the whole load, including the loading indicator and the intent
        // lookup.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }
}
