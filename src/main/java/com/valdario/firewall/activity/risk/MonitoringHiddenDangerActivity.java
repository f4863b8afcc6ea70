/*
 * Shows a paged list of real-time hidden-danger records for the area id stored in shared
 * preferences, and lets the user open a record, navigate to it, or act on it according to its
 * state. refreshData resets the page and calls getData, which advances the page counter and
 * requests that page; page 1 replaces the rows and later pages append to them. The adapter holds
 * the same mList instance, so changing mList and then calling notifyDataSetChanged is how the list
 * updates. The list reloads from page 1 on every onResume and on pull-to-refresh, while load-more
 * fetches the next page. Row taps arrive through the adapter's click callbacks and lead to the
 * detail, navigation or feedback screens.
 */
package com.valdario.firewall.activity.risk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.navigation.NavigationActivity;
import com.valdario.firewall.adapter.MonitoringHiddenDangerAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener, so every row action arrives here as a position index into
 * mList.
 */
@YJViewInject(contentViewId = R.layout.activity_monitoring_hidden_danger,
        title = "实时隐患列表")
public class MonitoringHiddenDangerActivity extends ToolbarAppBaseActivity implements MonitoringHiddenDangerAdapter.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation; it is looked up in initView, and initEvent dereferences it, so
     * initEvent must run after initView.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * Passed to the adapter by reference through setData, so the fetch callbacks and click
     * handlers read exactly the rows being shown.
     */
    private List<HiddenDangerListBean.RecordsBean> mList;
    /**
     * Request code for opening the feedback form on an in-progress record; onActivityResult only
     * forwards to super, and onResume reloads the list when the user returns.
     */
    private static final int MONITORINGHIDDENDANGERFRAGMENT_REQUEST_FOR_FB = 300;
    private MonitoringHiddenDangerAdapter mMonitoringHiddenDangerAdapter;

    @Override
    protected void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the first open and every return from the detail or feedback screen
        // start again from page 1, discarding extra pages loaded earlier.
        refreshData();
    }

    private void refreshData() {
        // Set to 0 because getData increments before it sends the request, so the request asks for
        // pageNo 1 and takes the branch that clears old rows.
        mPage = 0;
        getData();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8dp spacing between rows, converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mList = new ArrayList<>();
        mMonitoringHiddenDangerAdapter = new MonitoringHiddenDangerAdapter(this);
        mMonitoringHiddenDangerAdapter.setOnClickListener(this);
        // The adapter receives mList itself, so later clear and addAll calls on mList change what
        // it renders.
        mMonitoringHiddenDangerAdapter.setData(mList);
        mRv.setAdapter(mMonitoringHiddenDangerAdapter);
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
                // Load-more does not reset the page, so it asks for the page after the last one;
                // for example, after pages 1 and 2 it requests pageNo 3 and appends the result.
                getData();
            }
        });
    }

    /**
     * 获取隐患列表
     */
    private void getData() {
        // Incremented before the request, so a load-more asks for the next page. The page is
        // rolled back if the call fails.
        mPage++;
        Map<String, String> tParams_init = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored area id is sent as null instead of an empty string.
        areaId = "".equals(areaId) ? null : areaId;
        tParams_init.put("areaId", areaId);
        tParams_init.put("pageNo", mPage + "");
        tParams_init.put("pageSize", mLimit + "");
        // Both filter flags are fixed literals sent with every page request.
        tParams_init.put("isFilter", "1");
        tParams_init.put("eventType", "1");
        showLoading();
        ReqUtils.getService()
                .getHiddenDangerList(tParams_init)
                .enqueue(new Callback<EntityObject<HiddenDangerListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<HiddenDangerListBean>> call, Response<EntityObject<HiddenDangerListBean>> response) {
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            // Made visible again in case an earlier empty first page hid it.
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // Both indicators are finished on every response because this one
                            // callback serves onResume loads, pull-to-refresh and load-more.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<HiddenDangerListBean> body = response.body();
                            // A null body or result throws inside this try and reaches the catch,
                            // which rolls back the page and shows the error state.
                            if (CodeUtils.isSuccess(body.getCode())){
                                List<HiddenDangerListBean.RecordsBean> records = body.getResult().getRecords();
                                // Page 1 replaces the list contents; any later page is appended
                                // after the existing rows.
                                if (mPage == 1){
                                    mList.clear();
                                }
                                mList.addAll(records);
                                mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
                            }else if (body.getCode() == 9004){
                                if (mPage == 1){
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon,"感谢你的守护，一切平安！");
                                }
                            }
                        } catch (Exception e) {
                            // Undoes the increment so the next load-more retries the same page.
                            mPage--;
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<HiddenDangerListBean>> call, Throwable t) {
                        showLoadSuccess();
                        // Same rollback as in the catch above, so a failed load-more does not skip
                        // a page.
                        mPage--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showException();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // Opening the detail view depends on a stored permission flag; without it the user sees
        // only a notice.
        if (!ShareUtils.getIBoolean("hasHiddenLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        Bundle tBundle = new Bundle();
        tBundle.putString("riskId", recordsBean.getId());
        skipActivity(HiddenDangerDetailsActivity.class, tBundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        // Hands the record's coordinates to the navigation chooser.
        handleQuickNavigation(recordsBean.getLat(), recordsBean.getLon());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        String id = recordsBean.getId();
        String state = recordsBean.getState();
        // The action depends on the state text. "Unhandled" converts the risk through riskToScene,
        // "in progress" opens the feedback form for a result, and "handled" shows a placeholder
        // notice. Any other value does nothing, and a null state throws from the string switch.
        switch (state) {
            case "未处理":
                riskToScene(id);
                break;
            case "处理中":
                Bundle tBundle = new Bundle();
                tBundle.putString("riskId", id);
                skipActivityForResult(RiskFBActivity.class, tBundle, MONITORINGHIDDENDANGERFRAGMENT_REQUEST_FOR_FB);
                break;
            case "已处理":
                showInfo("敬请期待！");
                break;
        }
    }

    // 风险转现场
    private void riskToScene(String id) {
        // Sends the risk id; on a success code the list reloads from page 1 so the row shows its
        // new state, and other codes change nothing on screen.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("riskId", id);
        ReqUtils.getService()
                .riskToScene(parmas)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())){
                                refreshData();
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a bottom-sheet chooser for navigating to the given point. The in-app navigation
     * screen is always offered, and each external map app is offered only if its package is
     * installed. Every external launcher receives the same map of latitude, longitude and
     * destination label.
     */
    public void handleQuickNavigation(double lat, double lon) {
        Map<String, String> map = new HashMap<>();
        map.put("gd_lat", lat + "");
        map.put("gd_lng", lon + "");
        map.put("destination", "隐患位置");
        View tDialogView = LayoutInflater.from(this)
                .inflate(
                        R.layout.select_navigation_dialog,
                        null);
        TextView tInnerMap = (TextView) tDialogView.findViewById(R.id.inner_map);
        TextView tAutonaviMap = (TextView) tDialogView.findViewById(R.id.autonavi_map);
        TextView tTencentMap = (TextView) tDialogView.findViewById(R.id.tencent_map);
        TextView tBaiduMap = (TextView) tDialogView.findViewById(R.id.baidu_map);
        TextView tCancle = (TextView) tDialogView.findViewById(R.id.cancel);

        // Each external option is hidden unless the package query result contains that exact
        // package name.
        if (!YJUtils.checkInstalledPackage("com.autonavi.minimap")
                .contains("com.autonavi.minimap")) {
            tAutonaviMap.setVisibility(View.GONE);
        }
        if (!YJUtils.checkInstalledPackage("com.tencent.map")
                .contains("com.tencent.map")) {
            tTencentMap.setVisibility(View.GONE);
        }
        if (!YJUtils.checkInstalledPackage("com.baidu.BaiduMap")
                .contains("com.baidu.BaiduMap")) {
            tBaiduMap.setVisibility(View.GONE);
        }

        tInnerMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent tIntent = new Intent(MonitoringHiddenDangerActivity.this, NavigationActivity.class);
                Bundle tBundle = new Bundle();
                // The in-app screen receives the point as a LatLng parcelable from the map
                // library, together with the destination label.
                tBundle.putParcelable("endLatLng", new LatLng(lat, lon));
                tBundle.putString("endAddress", "隐患位置");
                tIntent.putExtras(tBundle);
                startActivity(tIntent);
            }
        });

        tAutonaviMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeAuToNaveMap(
                        MonitoringHiddenDangerActivity.this,
                        map);
            }
        });

        tTencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeQQMap(MonitoringHiddenDangerActivity.this, map);
            }
        });

        tBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeBaiDuMap(MonitoringHiddenDangerActivity.this, map);
            }
        });

        tCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the cancel option dismisses the dialog here; the other options start
                // navigation without calling dismissBottomDialog.
                dismissBottomDialog();
            }
        });

        showBottomDialog(tDialogView);

    }
}
