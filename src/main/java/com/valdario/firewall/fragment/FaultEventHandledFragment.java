/*
 * Shows one state's fault records, given as "processId" in the arguments, in a paged list with
 * pull-to-refresh, fetched through the breakdown-list service. Filters and sort order live in
 * fields that the event-bus handlers and setAreaParams set; every change calls refreshData, which
 * bumps a request generation and restarts at page one. getData turns the current fields into
 * request parameters, and its callback drops replies from older generations, clears the list on
 * page one and appends the returned records. Row buttons open details, start navigation, or report
 * arrival on site, and a successful arrival report removes that row locally.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.adapter.FaultEventAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
import com.valdario.firewall.events.CommonEvent;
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
 * 故障——已处理
 */
@YJViewInject(contentViewId = R.layout.fragment_fault_event_handled)
public class FaultEventHandledFragment extends BaseLazyFragment implements FaultEventAdapter.OnClickListener {

    /**
     * Request code passed to skipActivityForResult when onItemClick opens the detail screen.
     */
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100; //跳转到故障设备详情
    private static final int REQUEST_FOR_FEEDBACK = 200;

    /**
     * mList is handed to this adapter once in initRv; later changes are made to that same list and
     * are followed by notifyDataSetChanged.
     */
    private FaultEventAdapter mFaultEventAdapter;
    public List<BreakdownListBean.RecordsBean> mList;
    /**
     * Request generation: each refreshData increments it, and getData captures it so its callbacks
     * can tell whether a newer refresh has started. For example, if a page-2 request is in flight
     * when the user refreshes, the counter goes from 1 to 2 and the page-2 reply, still carrying
     * 1, is discarded.
     */
    private int mRequestGen;
    @BindView(R.id.rv)
    RecyclerView mRv;
    SmartRefreshLayout mRefreshLayout;
    /**
     * True sends order 1 and false sends order 2; setSort switches it.
     */
    private boolean mIsTimeOrder = true;
    /**
     * Sent as "stateId" in every list request.
     */
    private String mProcessId;
    /**
     * True when either area selection is non-null; setAreaParams recomputes it.
     */
    public boolean mIsSelectArea = false;
    /**
     * When null, no "areaDTOS" parameter is sent at all.
     */
    private List<Node> selectedNode;
    public List<String> companyAreaIds;
    /**
     * Always sent as "deviceTypeCode", even when null, whereas brandId and mFaultSituation are
     * left out of the request when null.
     */
    private String mSelectedDeviceType;
    private int mOperatePosition;
    private String mFaultSituation;
    private String brandId;

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here; a missing "processId" just yields a null stateId.
        mProcessId = getArguments().getString("processId");
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8.0F)));
        // The list is created here and loaded only later, so the adapter starts out empty.
        mFaultEventAdapter = new FaultEventAdapter(mContext, false);
        mList = new ArrayList<>();
        mFaultEventAdapter.setData(mList);
        mFaultEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mFaultEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
        // The first page loads here; lazyLoadData only logs and onResume does not reload.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // Pull-down restarts from page one, while load-more calls getData directly, and getData's
        // own increment of mPage moves on to the next page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                FaultEventHandledFragment.this.getData();
            }
        });
    }

    /**
     * Resetting mPage to 0 makes getData request page 1, and the generation bump makes any reply
     * still pending from the old query be ignored.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        // The callback compares the page this request asked for with 1 to detect a first page.
        mPage++;
        // Captured as finals so the callbacks see the values at send time, not whatever a later
        // refresh or load-more has put in the fields.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> param = new HashMap<>();
        param.put("projectId", ShareUtils.getString("projectId"));
        param.put("pageNo", mPage + "");
        param.put("pageSize", mLimit + "");
        param.put("stateId", mProcessId);
        param.put("deviceTypeCode", mSelectedDeviceType);
        // Location is sent as doubles here, unlike faultToScene, which sends strings.
        param.put("lat", ShareUtils.getDouble("myLocationLat"));
        param.put("lon", ShareUtils.getDouble("myLocationLon"));
        if (mIsTimeOrder) {
            param.put("order", 1);
        } else {
            param.put("order", 2);
        }
        if (selectedNode != null) {
            // Each selected tree node becomes one map holding its id, level and name.
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> keyMap = new HashMap<>();
                keyMap.put("areaId", selectedNode.get(i).getId());
                keyMap.put("level", selectedNode.get(i).getLevels());
                keyMap.put("completeName", selectedNode.get(i).getName());
                list.add(keyMap);
            }
            param.put("areaDTOS", list);
        }

        if (companyAreaIds != null) {
            param.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            param.put("deviceVendorId", brandId);
        }
        // Always a one-element list holding "0".
        List<String> faultSources = new ArrayList<>();

        faultSources.add("0");
        param.put("faultTestStatus", faultSources);
        if (mFaultSituation != null) {
            param.put("faultSituation", mFaultSituation);
        }

        // The callbacks end this loading state with showLoadSuccess.
        showLoading();
        ReqUtils.getService().getBreakdownList(param).enqueue(new Callback<EntityObject<BreakdownListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, Response<EntityObject<BreakdownListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    showLoadSuccess();
                    // One callback serves both pull-down and load-more, so both spinners are
                    // stopped regardless of which one started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<BreakdownListBean> body = response.body();
                    // A null body throws here, and the catch below turns that into showException.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();

                        List<BreakdownListBean.RecordsBean> records = body.getResult().getRecords();

                        // Worked case: after refreshData, page is 1, so old rows are cleared
                        // before the new ones are added; a load-more request has page 2 and
                        // appends.
                        if (page == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty view; an empty
                        // later page just adds nothing.
                        if (page == 1 && null != records && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }

                        // A null records list makes addAll throw, which lands in the catch.
                        mList.addAll(records);//添加数据
                        mFaultEventAdapter.notifyDataSetChanged();
                    } else if (body.getCode() == 9004&&page == 1) {
                        mRefreshLayout.setVisibility(View.GONE);
                        showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                // Besides stale generations, a failure is also ignored once a newer page has been
                // requested: if page 2 fails after page 3 was sent, page is 2 but mPage is 3.
                if (requestGen != mRequestGen || page != mPage) {
                    return;
                }
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Stepping back lets the next load-more ask for the same page again.
                mPage--;
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //查看详情
        int userStatus = ShareUtils.getInt("userStatus");
        // Users whose status is 3 or 4 get no response to a tap at all.
        if (userStatus == 3 || userStatus == 4) {
            return;
        }
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        // position indexes mList directly, so it must come from the adapter bound to this list.
        String faultId = mList.get(position).getId();
        Bundle bundleData = new Bundle();
        bundleData.putString("faultId", faultId);
        skipActivityForResult(BreakDownDetailsNewActivity.class, bundleData, REQUEST_TO_BREAKDOWN_DETAILS);
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        // Starts navigation to the record's stored coordinates, labelled as the fault device
        // location.
        YJUtils.handleQuickNavigation(mContext, recordsBean.getLat(), recordsBean.getLon(), "故障设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        // Without the handling permission, only a message is shown and no request is sent.
        if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
            showInfo("暂无权限");
            return;
        }
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        recordsBean.getState();
        faultToScene(recordsBean.getId(), position);
    }
    /**
     * 故障到现场
     *
     * @param position
     */
    private void faultToScene(String faultId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("faultId", faultId);
        double myLat = ShareUtils.getDouble("myLocationLat");
        double myLon = ShareUtils.getDouble("myLocationLon");

        // With location unavailable, the user is told so and no request is made.
        if (YJUtils.getLocStatue(getActivity())) {
            params.put("lat", myLat + "");
            params.put("lon", myLon + "");
        } else {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        ReqUtils.getService().faultToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // On success the row is removed locally instead of reloading. The row is
                        // found by faultId, since the list may have changed since the tap.
                        for (int i = 0; i < mList.size(); i++) {
                            if (faultId != null && faultId.equals(mList.get(i).getId())) {
                                mList.remove(i);
                                break;
                            }
                        }
                        // Called even when no matching row was found.
                        mFaultEventAdapter.notifyDataSetChanged();
                        if (mList.isEmpty()) {
                            // Once the last visible row is gone, the list reloads from page one
                            // instead of staying empty.
                            refreshData();
                        }
                        // Stores a shared-preference flag that a related event now exists.
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network failure shows the exception view but leaves the list untouched.
                showException();
            }
        });
    }
    /**
     * Reacts only to filter events for position 3; events for other positions are ignored. Each
     * accepted event replaces all three filters, nulls included, and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        //第3个页面
        if (alarmManageFilterEvent.getPosition() == 3) {
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mFaultSituation = alarmManageFilterEvent.getFeedBackContent();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    /**
     * Unlike the filter handler, there is no position check: every call replaces both area
     * selections, possibly with null, and reloads.
     */
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        selectedNode = eventManageAreaEvent.getSelectedNode();
        companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
        mIsSelectArea = selectedNode != null || companyAreaIds != null;
        refreshData();
    }

    /**
     * Only the messages ending in 3 apply to this list; any other message is ignored. At most one
     * of the two checks can match a given message, so at most one reload happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String msg = event.getMsg();
        if ("faultTimeSort3".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("faultDistanceSort3".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
