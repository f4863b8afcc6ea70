/*
 * Shows a paged, pull-to-refresh list of risk events whose test status is 1 or 2, fetched from the
 * hidden-danger list service. Pull-down and each return to the foreground restart from page 1,
 * while pull-up asks for the next page. getData raises the page counter before the request and
 * lowers it again on any failure, so a failed page is asked for again. The list and the adapter
 * share one List, which is filled in place and redrawn with notifyDataSetChanged. Tapping a row
 * opens its details only for users with view permission, and only for events not in status 2.
 */
package com.valdario.firewall.activity.risk;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.MonitoringHiddenDangerAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_risk_invalid_event, title = "无效事件")
public class RiskInvalidEventActivity extends ToolbarAppBaseActivity implements MonitoringHiddenDangerAdapter.OnClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MonitoringHiddenDangerAdapter mMonitoringHiddenDangerAdapter;
    /**
     * Same instance handed to the adapter, so it is changed in place and never replaced.
     */
    private List<HiddenDangerListBean.RecordsBean> mList;
    private int mOperatePosition;
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100;

    @Override
    protected void initView() {
        initRv();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Pull-down resets to the first page; pull-up appends the next one.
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

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Puts 8 dp of spacing between rows, converted to pixels for the screen's density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8.0F)));
        mList = new ArrayList<>();
        mMonitoringHiddenDangerAdapter = new MonitoringHiddenDangerAdapter(this);
        mMonitoringHiddenDangerAdapter.setOnClickListener(this);
        mMonitoringHiddenDangerAdapter.setData(mList);
        mRv.setAdapter(mMonitoringHiddenDangerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the front, including on return from
        // the details screen, so changes made there show in the list.
        refreshData();
    }

    public void refreshData() {
        // Set to 0 so that the increment in getData requests page 1, which also makes the response
        // clear the old rows.
        mPage = 0;
        getData();
    }

    private void getData() {
        // Incremented before the request and decremented on the failure paths. For example, with
        // pages 1 and 2 loaded mPage is 2, and a load-more asks for page 3. If that fails, mPage
        // falls back to 2, so the next pull-up asks for page 3 again.
        mPage++;
        Map<String, Object> map = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored area id is sent as null rather than as an empty string.
        map.put("areaId", "".equals(areaId) ? null : areaId);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("projectId", ShareUtils.getString("projectId"));
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        // Filters to test statuses 1 and 2, sent together as one list value.
        map.put("riskTestStatus", list);
        map.put("orderTest", "1");
        showLoading();
        ReqUtils.getService().getHiddenDangerList(map).enqueue(new Callback<EntityObject<HiddenDangerListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HiddenDangerListBean>> call, Response<EntityObject<HiddenDangerListBean>> response) {
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Both finish calls are made because the callback does not know whether a
                    // pull-down or a pull-up started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HiddenDangerListBean> entityObject = response.body();
                    // Any exception in this block, including one from a missing body, shows an
                    // error. The list then stays as it was and the page is asked again next time.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        List<HiddenDangerListBean.RecordsBean> records = entityObject.getResult().getRecords();
                        // Only the first page replaces the rows; later pages append to them.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (records != null) {
                            mList.addAll(records);
                        }
                        mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
                    } else {
                        // Code 9004 on the first page hides the list and shows the empty-state
                        // picture and message. On later pages it only rolls the page back, and the
                        // rows already loaded stay visible.
                        if (entityObject.getCode() == 9004 && mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mPage--;
                    }
                } catch (Exception e) {
                    mPage--;
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<HiddenDangerListBean>> call, Throwable t) {
                showLoadSuccess();
                // A network failure rolls the page back just as a server error does, so the same
                // page is requested again.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }


    @Override
    public void onItemLeftBtnClick(int position) {

    }

    @Override
    public void onItemRightBtnClick(int position) {

    }

    @Override
    public void onItemClick(int position) {
        // The permission flag is read from stored preferences on each tap.
        boolean hasHiddenLookPermission = ShareUtils.getIBoolean("hasHiddenLookPermission");
        if (!hasHiddenLookPermission) {
            showInfo("暂无权限");
            return;
        }
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        // Status 2 events are reported as deleted and are not opened.
        if (recordsBean.getRiskTestStatus() == 2) {
            showInfo("事件已删除");
            return;
        }
        Bundle bundle = new Bundle();
        // The details screen receives only the event id, under the key riskId.
        bundle.putString("riskId", recordsBean.getId());
        skipActivity(HiddenDangerDetailsActivity.class, bundle);
        mOperatePosition = position;
    }
}
