/*
 * Shows a paged, refreshable list of hidden-danger records and lets the user open, navigate to or
 * act on each one. The "index" argument sets mPosition, which picks the query mode in getData and
 * decides which EventBus filter events apply. Refresh, filter changes and area changes reset
 * paging and fetch page one again, while load-more asks for the next page; successful replies fill
 * the shared mList that the adapter displays. Row actions record the clicked position, so that the
 * riskToScene reply or the RiskFBActivity result can update that row's state in place without a
 * reload.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.risk.HiddenDangerDetailsActivity;
import com.valdario.firewall.activity.risk.RiskFBActivity;
import com.valdario.firewall.adapter.MonitoringHiddenDangerAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc : 隐患管理界面
 */

@YJViewInject(contentViewId = R.layout.fragment_hidden_danger_manage)
public class HiddenDangerManageFragment extends BaseLazyFragment implements MonitoringHiddenDangerAdapter.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Rows shown by the adapter: cleared on a successful page one and appended to on later pages.
     * Item callbacks index into it by adapter position.
     */
    private List<HiddenDangerListBean.RecordsBean> mList;
    private MonitoringHiddenDangerAdapter mMonitoringHiddenDangerAdapter;
    private int mPosition;//0是显示本单位，1是显示移交给我的
    /**
     * Looked up by id in initView rather than bound by annotation, so it can be used only after
     * initView has run.
     */
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initView(View view) {
        // The arguments must carry an "index" int; a fragment created with no arguments throws
        // here.
        mPosition = getArguments().getInt("index");
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 8dp spacing between rows, converted to pixels for the current display.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mList = new ArrayList<>();
        mMonitoringHiddenDangerAdapter = new MonitoringHiddenDangerAdapter(mContext);
        mMonitoringHiddenDangerAdapter.setOnClickListener(this);
        mMonitoringHiddenDangerAdapter.setData(mList);
        mRv.setAdapter(mMonitoringHiddenDangerAdapter);
    }

    /**
     * Query filters set by setFilterParams and sent with every list request. They start empty and
     * go back to empty when an event carries null.
     */
    private String riskSituation = "";//隐患类型
    private String handleUserId = "";//经办人

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * mPage is set to 0 because getData increments it before building the request, so a refresh
     * always asks for page 1.
     */
    private void refreshData() {
        mPage = 0;
        getData(mPosition);
    }


    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshData();
        });
        // Load-more calls getData without a reset, so it requests mPage + 1.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getData(mPosition);
        });
    }

    /**
     * EventBus subscriber delivered on the main thread. Each event names the position it targets,
     * and events for any other position are ignored, so instances with different positions keep
     * separate filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        if (mPosition != alarmManageFilterEvent.getPosition()) {
            return;
        }
        if (alarmManageFilterEvent.getDeviceTypeCode() != null) {
            riskSituation = alarmManageFilterEvent.getDeviceTypeCode();
        } else {
            riskSituation = "";
        }
        // Feedback content equal to "全部", or null, clears handleUserId; any other value limits
        // results to the stored current userId.
        if (alarmManageFilterEvent.getFeedBackContent() != null) {
            if (alarmManageFilterEvent.getFeedBackContent().equals("全部")) {
                handleUserId = "";
            } else {
                handleUserId = ShareUtils.getString("userId");
            }
        } else {
            handleUserId = "";
        }
        // The new filters apply from page 1, so earlier rows are discarded once that reply
        // succeeds.
        refreshData();
    }

    /**
     * Area selection sent as areaDTOS; mIsSelectArea records whether one is currently set.
     */
    private List<Node> selectedNode;
    public boolean mIsSelectArea = false;

    /**
     * A null node list removes the area filter, because getData adds areaDTOS only when
     * selectedNode is set. It also clears mIsSelectArea before refetching.
     */
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        this.selectedNode = eventManageAreaEvent.getSelectedNode();
        mIsSelectArea = this.selectedNode != null;
        refreshData();
    }

    private void getData(int index) {
        KLog.e("position:" + index);
        // mPage and mLimit are inherited paging fields. Incrementing first means the request below
        // already names the page being fetched.
        mPage++;
        Map<String, Object> map = new HashMap<>();
        ShareUtils.getString("areaId");
        // Mode 1 adds the stored userId and sends eventType "0"; every other mode sends eventType
        // "1" with no userId.
        if (index == 1) {
            map.put("userId", ShareUtils.getString("userId"));
            map.put("eventType", "0");
        } else {
            map.put("eventType", "1");
        }
        map.put("projectId", ShareUtils.getString("projectId"));
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + mLimit);
        // riskTestStatus is sent as a one-element list holding "0".
        List<String> ts = new ArrayList<>();
        ts.add("0");
        map.put("riskTestStatus", ts);
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        map.put("handleUserId", handleUserId);
        map.put("riskSituation", riskSituation);
        // Each selected node becomes one map of areaId, level and completeName. For example, two
        // selected nodes give an areaDTOS list of two maps in list order.
        if (selectedNode != null) {
            List<Map<String, Object>> areaTree = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> selectedSelects = new HashMap<>();
                selectedSelects.put("areaId", selectedNode.get(i).getId());
                selectedSelects.put("level", selectedNode.get(i).getLevels());
                selectedSelects.put("completeName", selectedNode.get(i).getName());
                areaTree.add(selectedSelects);
            }
            map.put("areaDTOS", areaTree);
        }
        // The loading state started here is cleared by showLoadSuccess in onResponse, or replaced
        // by showException on failure.
        showLoading();
        ReqUtils.getService().getHiddenDangerList(map).enqueue(new Callback<EntityObject<HiddenDangerListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HiddenDangerListBean>> call, Response<EntityObject<HiddenDangerListBean>> response) {
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    // Both finish calls run on every reply, so whichever spinner started the
                    // request (pull-to-refresh or load-more) is closed.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HiddenDangerListBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        HiddenDangerListBean result = body.getResult();
                        List<HiddenDangerListBean.RecordsBean> records = result.getRecords();
                        // Page 1 replaces the list and makes it visible again in case an earlier
                        // empty reply hid it; later pages append. Example: a refresh after two
                        // loaded pages sets mPage to 1, so the old rows are cleared before the new
                        // ones are added.
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mList.clear();
                        }
                        // A null records list throws here, and the catch shows an error.
                        mList.addAll(records);
                        mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
                    } else {
                        // Code 9004 on page 1 hides the list and shows the empty-state image and
                        // message. A non-success code on a later page leaves the loaded rows in
                        // place.
                        if (body.getCode() == 9004 && mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HiddenDangerListBean>> call, Throwable t) {
                // Undoing the increment lets the next load-more ask for the same page again. For
                // example, with pages 1 and 2 loaded, a failed load-more returns mPage from 3 to
                // 2, and the retry requests page 3.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Details open only when the stored hasHiddenLookPermission flag is set; otherwise a
        // no-permission message is shown.
        if (!ShareUtils.getIBoolean("hasHiddenLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("riskId", mList.get(position).getId());
        skipActivity(HiddenDangerDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        //导航
        KLog.e("我执行了么");
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        // Navigation uses the record's own coordinates and passes its id along with the label.
        YJUtils.handleQuickNavigation(getActivity(), recordsBean.getLat(),
                recordsBean.getLon(), "隐患位置", recordsBean.getId());
    }

    private int mClickItemPosition;

    @Override
    public void onItemRightBtnClick(int position) {
        //去处理
        mClickItemPosition = position;
        // The position recorded just above is what the riskToScene reply and onActivityResult use
        // to find the row they update.
        HiddenDangerListBean.RecordsBean recordsBean = mList.get(position);
        String id = recordsBean.getId();
        String state = recordsBean.getState();
        // Each actionable state checks its own permission flag first. "已处理" only shows a message,
        // and a state that matches no case does nothing.
        switch (state) {
            case "未处理":
                if (!ShareUtils.getIBoolean("hasHiddenGoPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                riskToScene(id);
                break;
            case "处理中":
                if (!ShareUtils.getIBoolean("hasHiddenOrderHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("riskId", id);
                // The result for REQUEST_FOR_RISK_FB comes back through onActivityResult, which
                // then marks the row as handled.
                skipActivityForResult(RiskFBActivity.class, bundle, REQUEST_FOR_RISK_FB);
                break;
            case "已处理":
                showInfo("敬请期待");
                break;
        }
    }

    /**
     * 去执行
     */
    private void riskToScene(String id) {
        // On a success code the clicked row changes to "处理中" locally, so the next right-button
        // click on it takes the feedback branch. A failed call shows the error state and leaves
        // the row unchanged.
        Map<String, String> param = new HashMap<>();
        param.put("riskId", id);
        ReqUtils.getService().riskToScene(param).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mList.get(mClickItemPosition).setState("处理中");
                        mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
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


    /**
     * Request code that onActivityResult matches to recognise the RiskFBActivity result.
     */
    private static final int REQUEST_FOR_RISK_FB = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; any other result code leaves the row's state as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FOR_RISK_FB) {
            mList.get(mClickItemPosition).setState("已处理");
            mMonitoringHiddenDangerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing loads lazily; the first page is requested from initData.
     */
    @Override
    protected void lazyLoadData() {

    }
}
