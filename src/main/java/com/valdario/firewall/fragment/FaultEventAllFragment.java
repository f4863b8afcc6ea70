/*
 * Shows a paged list of fault events in any state for the current project, loaded from the
 * breakdown-list service with the active device-type, fault-situation, brand, area and sort
 * filters. refreshData resets to page one and bumps a generation counter. getData advances the
 * page, snapshots page and generation, and its callback drops responses from older generations,
 * clearing the shared list on page one and appending otherwise. Filter and sort changes arrive
 * through EventBus subscribers or setAreaParams, and each triggers a refresh. Row taps and buttons
 * open details, feedback or navigation, or post an on-scene report, and activity results update
 * the tapped row or refresh sibling lists.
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
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.fault.BreakDownFBActivity;
import com.valdario.firewall.adapter.FaultEventAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.events.RefreshDataEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from the annotation; the RecyclerView is bound by the ButterKnife annotation
 * while the refresh layout is looked up by id in initView.
 */
@YJViewInject(contentViewId = R.layout.fragment_fault_event_all)
public class FaultEventAllFragment extends BaseLazyFragment implements FaultEventAdapter.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Has no binding annotation and is assigned in initView; initEvent and both getData callbacks
     * dereference it.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * The same instance is handed to the adapter in initRv, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    public List<BreakdownListBean.RecordsBean> mList;  // 故障事件集合
    /**
     * Incremented by each refreshData; every getData call captures its value so a response to a
     * request issued before a later refresh can be recognised and dropped.
     */
    private int mRequestGen;
    private FaultEventAdapter mFaultEventAdapter;
    /**
     * Row index remembered when details are opened or after a successful on-scene report;
     * onActivityResult writes the returned state into this row.
     */
    private int mOperatePosition; // 点击操作标志
    private String mSelectedDeviceType;     // 设备类型条件筛选
    /**
     * When non-null, each node becomes one areaDTOS entry in the request.
     */
    private List<Node> selectedNode;        // 多选区域
    public List<String> companyAreaIds;        // 多选区域
    /**
     * Sent as order 1 when true and 2 when false.
     */
    private boolean mIsTimeOrder = true;    // 是否时间倒序排序，true按时间排序，false按距离排序
    private String mFaultSituation;         // 故障情况
    private String brandId;         //品牌
    /**
     * Request codes that let onActivityResult tell the details result, which updates one row, from
     * the feedback result, which refreshes everything.
     */
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100;
    private static final int REQUEST_FOR_FEEDBACK = 200;
    /**
     * Set by setAreaParams to true whenever either area list is non-null.
     */
    public boolean mIsSelectArea = false;   // 是否选择区域，单选区域或者多选区域

    @Override
    protected void initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing between rows is 8dp converted to pixels for the device density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mFaultEventAdapter = new FaultEventAdapter(mContext, true);
        mList = new ArrayList<>();
        // The cast holds because mList was just created as an ArrayList.
        mFaultEventAdapter.setData((ArrayList<BreakdownListBean.RecordsBean>) mList);
        mFaultEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mFaultEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
        // Reloads from page one on every resume, including after returning from an activity this
        // fragment started; lazyLoadData itself only logs.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts at page one, while load-more just requests the next page under
        // the current generation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    /**
     * Starts over: the new generation makes any in-flight response stale, and mPage is zeroed so
     * getData requests page 1.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        // The page is advanced before the request, and failures step it back so the next load-more
        // retries the same page. Example: with page 2 loaded, load-more sets mPage to 3; if that
        // request fails, mPage returns to 2.
        mPage++;
        // Page and generation are copied now because the fields may change before the callback
        // runs.
        final int page = mPage;
        final int requestGen = mRequestGen;

        Map<String, Object> params = new HashMap<>();
        params.put("projectId", ShareUtils.getString("projectId"));
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        // Put even when null, unlike the optional filters below, which are added only when set.
        params.put("deviceTypeCode", mSelectedDeviceType);
        // Coordinates are sent as doubles here, whereas faultToScene sends them as strings.
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        if (mIsTimeOrder) {
            params.put("order", 1);
        } else {
            params.put("order", 2);
        }
        // Each selected node becomes a map of areaId, level and completeName; with three nodes
        // selected the list holds three such maps.
        if (selectedNode != null) {
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> areaDTO = new HashMap<>();
                areaDTO.put("areaId", selectedNode.get(i).getId());
                areaDTO.put("level", selectedNode.get(i).getLevels());
                areaDTO.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(areaDTO);
            }
            params.put("areaDTOS", areaDTOS);
        }
        if (companyAreaIds != null) {
            params.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            params.put("deviceVendorId", brandId);
        }
        // The fault test status filter is always the single value "0".
        List<String> faultTestStatuss = new ArrayList<>();
        faultTestStatuss.add("0");
        params.put("faultTestStatus", faultTestStatuss);
        if (mFaultSituation != null) {
            params.put("faultSituation", mFaultSituation);
        }

        showLoading();

        ReqUtils.getService().getBreakdownList(params).enqueue(new Callback<EntityObject<BreakdownListBean>>() {

            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, Response<EntityObject<BreakdownListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    showLoadSuccess();
                    mRefreshLayout.finishRefresh();
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more.
                    mRefreshLayout.finishLoadMore();

                    EntityObject<BreakdownListBean> object = response.body();

                    // Any exception in this block, such as one from a null body or result, steps
                    // the page back and shows the exception message. The refresh and load-more
                    // indicators have already been stopped above.
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();
                        List<BreakdownListBean.RecordsBean> records = object.getResult().getRecords();
                        // Page one replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // 如果加载的第一页无数据，要进行空页面处理
                        if (page == 1 && null != records && (records.isEmpty())) {
                            // The refresh layout is hidden so the empty view shows in its place.
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(records);
                        mFaultEventAdapter.notifyDataSetChanged();
                    } else {
                        // Code 9004 shows the empty view only for page one; on later pages the
                        // list is left as it is.
                        if (object.getCode() == 9004) {  // 没有数据
                            if (page == 1) {
                                mRefreshLayout.setVisibility(View.GONE);
                                showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            }
                        }
                    }
                } catch (Exception e) {
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                // Unlike onResponse, a failure is also ignored when another getData has advanced
                // the page since, so the step-back only undoes this request's own increment.
                if (requestGen != mRequestGen || page != mPage) {
                    return;
                }
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            //离职用户/待审核用户：不显示点击事件
            return;
        }
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        String faultId = mList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("faultId", faultId);
        // Rows in the in-progress state pass an extra inHand flag to the details screen.
        if (mList.get(position).getState().equals("处理中")) {
            bundle.putString("inHand", "inHand");
        }
        skipActivityForResult(BreakDownDetailsNewActivity.class, bundle, REQUEST_TO_BREAKDOWN_DETAILS);
        // Stored after launch; onActivityResult reads it when details return RESULT_OK.
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean bean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext, bean.getLat(), bean.getLon(), "故障设备位置", bean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        BreakdownListBean.RecordsBean bean = mList.get(position);
        String faultState = bean.getState();
        String faultId = bean.getId();
        // The state text is first mapped to a code: 0 unhandled, 1 in progress, 2 handled, 3
        // maintenance notified, and -1 for anything else.
        int i = -1;
        switch (faultState) {
            case "未处理":
                i = 0;
                break;
            case "处理中":
                i = 1;
                break;
            case "已处理":
                i = 2;
                break;
            case "通知维保":
                i = 3;
                break;
            default:
                i = -1;
        }
        // Codes 3 and -1 match no case, so the button does nothing for those rows.
        switch (i) {
            case 0:
                //测试到场
                if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                faultToScene(faultId, position);
                break;
            case 2:
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("faultId", faultId);
                // Handled rows open details without a request code, so no result comes back and
                // mOperatePosition is not updated.
                skipActivity(BreakDownDetailsNewActivity.class, bundle);
                break;
            case 1:
                //结束检测
                Bundle bundle1 = new Bundle();
                bundle1.putString("faultId", faultId);
                // In-progress rows open the feedback screen; its RESULT_OK triggers the wider
                // refresh in onActivityResult.
                skipActivityForResult(BreakDownFBActivity.class, bundle1, REQUEST_FOR_FEEDBACK);
                break;
        }
    }

    /**
     * 故障到场
     *
     * @param faultId  故障id
     * @param position 列表位置
     */
    private void faultToScene(String faultId, int position) {

        Map<String, Object> params = new HashMap<>();
        params.put("faultId", faultId);
        double sysLat = ShareUtils.getDouble("myLocationLat");
        double sysLon = ShareUtils.getDouble("myLocationLon");
        // Without location access the report carries no coordinates and both status fields are
        // "5"; otherwise it sends the stored coordinates as strings with status "0".
        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            params.put("positionStatus", "5");
            params.put("gpsStatus", "5");
        } else {
            params.put("lat", sysLat + "");
            params.put("lon", sysLon + "");
            params.put("positionStatus", "0");
            params.put("gpsStatus", "0");
        }
        showLoading();

        ReqUtils.getService().faultToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> object = response.body();
                    // The list is reloaded whatever code the server returns, before the success
                    // check.
                    refreshData();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        //离职用户/待审核用户：不做后续处理
                        if (ShareUtils.getInt("userStatus") != 3 && ShareUtils.getInt("userStatus") != 4) {
                            // Only a successful report by a user not in status 3 or 4 updates the
                            // position, asks the manage activity to recount, and sets the
                            // related-event flag.
                            mOperatePosition = position;
                            EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
                            ShareUtils.putBoolean("hasRelatedEvent", true);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // On failure the loading state is cleared but the list is not reloaded.
                showLoadSuccess();
                showException();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            // 详情中断处理
            return;
        }

        if (requestCode == REQUEST_TO_BREAKDOWN_DETAILS) {
            String processState = data.getStringExtra("processState");
            // The bound check avoids an out-of-range index if the list has shrunk since the row
            // was tapped.
            if (mOperatePosition < mList.size()) {
                mList.get(mOperatePosition).setState(processState);
                mFaultEventAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_FOR_FEEDBACK) {
            // Besides this list, refresh requests are posted for the unhandled, handling and
            // handled lists and for the fault counts.
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventUnhandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventHandlingFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventHandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        // Only events carrying position 0 apply here; the feedback content becomes the
        // fault-situation filter.
        if (alarmManageFilterEvent.getPosition() == 0) {
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mFaultSituation = alarmManageFilterEvent.getFeedBackContent();
            brandId = alarmManageFilterEvent.getBrandId();
            KLog.e(mSelectedDeviceType);
            refreshData();
        }
    }

    /**
     * Has no Subscribe annotation, so it runs only when called directly. Passing null for both
     * lists clears the area filter and resets mIsSelectArea.
     */
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        selectedNode = eventManageAreaEvent.getSelectedNode();
        companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();

        if (selectedNode != null || companyAreaIds != null) {
            mIsSelectArea = true;
        } else {
            mIsSelectArea = false;
        }
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String s = commonEvent.getMsg();
        // Only these two messages are handled; any other message leaves the sort unchanged and
        // triggers no reload.
        if ("faultTimeSort0".equals(s)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("faultDistanceSort0".equals(s)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }

}
