/*
 * Shows a paged, pull-to-refresh list of records fetched with getElectro. The request is filtered
 * by query type, roof or non-roof event type, selected area nodes, company area ids, feedback
 * types and vendor id, and is time-ordered when mIsTimeOrder is set. initView reads the arguments
 * and builds the adapter. initData, the refresh gesture and every filter setter call refreshData,
 * which starts a new request generation at page 1, while load-more asks for the next page. Tapping
 * an item checks a stored permission flag and then opens the detail screen or navigation, or
 * either claims the event through getElectroEvent or opens the feedback screen.
 */
package com.valdario.firewall.fragment.electro;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.electro.ElectroDetailActivity;
import com.valdario.firewall.activity.electro.ElectroFBActivity;
import com.valdario.firewall.adapter.ElectroAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ElectroBean;
import com.valdario.firewall.bean.ElectroFBInfo;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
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

@YJViewInject(contentViewId = R.layout.fragment_electro)
public class ElectroFragment extends BaseLazyFragment {
    /**
     * 事件排序 true按时间 false按距离
     */
    private boolean mIsTimeOrder = true;

    /**
     * 查询类型
     */
    private String queryType;
    /**
     * Not annotated, so it stays null until initView assigns it with findViewById. initEvent and
     * every response callback rely on it.
     */
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The same list object is handed to the adapter, so item positions from the adapter index
     * straight into it.
     */
    public List<ElectroBean.RecordsBean> mList;
    /**
     * Request generation, raised by each refreshData. Callbacks compare it with the value captured
     * when they were sent, so responses to superseded requests are dropped.
     */
    private int mRequestGen;
    private ElectroAdapter mAdapter;

    /**
     * 筛选的反馈类型
     */
    private List<String> mFeedbackList;


    public boolean mIsSelectArea = false;

    private List<Node> selectedNode;


    /**
     * 公司区域ID集合
     */
    public List<String> companyAreaIds;

    private String brandId;

    /**
     * 是否为屋顶事件
     */
    private boolean isRoofing;

    /**
     * Left empty: loading starts from initData instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    /**
     * Arguments must be read before initRv, because the adapter's mode depends on queryType.
     */
    @Override
    protected void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // Requires an arguments bundle holding queryType. isRoofing defaults to false when it is
        // absent.
        queryType = getArguments().getString("queryType");
        isRoofing = getArguments().getBoolean("isRoofing", false);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 8dp of spacing between items, converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        // isRisk is true only when queryType is the empty string, and it is fixed when the adapter
        // is created.
        boolean isRisk = false;
        if (queryType.equals("")) {
            isRisk = true;
        } else {
            isRisk = false;
        }
        mAdapter = new ElectroAdapter(mContext, isRisk);
        mList = new ArrayList<>();
        mAdapter.setData(mList);
        mAdapter.setOnClickListener(new ElectroAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Permission flags are read from stored preferences on each tap, so a change takes
                // effect without rebuilding the list.
                if (!ShareUtils.getIBoolean("hasExceptionLookPermission")){
                    showInfo("暂无权限");
                    return;
                }

                String id = mList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putBoolean("isRoofing",isRoofing);
                skipActivity(ElectroDetailActivity.class, bundle);
            }

            @Override
            public void onItemLeftBtnClick(int position) {
                // Starts navigation to the record's stored coordinates, labelled with a fixed
                // title and the record id.
                YJUtils.handleQuickNavigation(mContext, mList.get(position).getAddressLat(), mList.get(position).getAddressLon(),
                        "违规充电设备位置", mList.get(position).getId());
            }

            @Override
            public void onItemRightBtnClick(int position) {
                //无异常事件处理权限时不可操作
                if (!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")){
                    showInfo("暂无权限");
                    return;
                }

                // processState 1 claims the event through getEvent. Any other state opens the
                // feedback screen with a summary of the record.
                if (mList.get(position).getProcessState() == 1) {
                    getEvent(position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("exceptionId", mList.get(position).getId());
                    // The summary is copied into a Serializable object so it can travel in the
                    // Bundle to the next activity.
                    ElectroFBInfo electroFBInfo = new ElectroFBInfo();
                    electroFBInfo.setAddressName(mList.get(position).getDeviceAddress());
                    electroFBInfo.setPlaceName(mList.get(position).getDevicePlace());
                    electroFBInfo.setAlarmReason(mList.get(position).getAnomalyCause());
                    electroFBInfo.setDeviceName(mList.get(position).getDeviceName());
                    electroFBInfo.setTime(mList.get(position).getCreateTime());
                    electroFBInfo.setAlarmCount(mList.get(position).getAnomalyCount());
                    bundle.putSerializable("data", electroFBInfo);
                    bundle.putBoolean("isRoofing",isRoofing);
                    skipActivity(ElectroFBActivity.class, bundle);
                }

            }

        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Resetting mPage to 0 makes getData send page 1, and raising mRequestGen makes any response
     * still in flight be ignored.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        // mPage is incremented before the request. A refresh sends pageNo "1", and two load-mores
        // after it send "2" and then "3". A network failure steps mPage back.
        mPage++;
        // Page and generation are captured so the callbacks can judge whether they still match the
        // fragment's current state.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> map = new HashMap<>();
        showLoading();
        // The position comes from stored coordinates; a distance ordering on the server can only
        // use what was last saved.
        map.put("latlon", ShareUtils.getDouble("myLocationLat") + "," + ShareUtils.getDouble("myLocationLon"));
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "10");
        map.put("queryType", queryType);
        // Roof events are requested as event type 3, all others as 2.
        map.put("eventType",isRoofing?"3":"2");
        // The order key is sent only for time ordering; distance ordering is expressed by leaving
        // it out.
        if (mIsTimeOrder) {
            map.put("order", "1");
        }
        // Put even when no feedback filter has been chosen, in which case the value is null;
        // HashMap accepts a null value.
        map.put("feedBackList", mFeedbackList);
        // Each selected node becomes one map of id, level and name. An empty selection sends an
        // empty list, while null sends no areaDTOS key at all.
        if (selectedNode != null) {
            List<Map<String, Object>> list1 = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> mapArea = new HashMap<>();
                mapArea.put("areaId", selectedNode.get(i).getId());
                mapArea.put("level", selectedNode.get(i).getLevels());
                mapArea.put("completeName", selectedNode.get(i).getName());
                list1.add(mapArea);
            }
            map.put("areaDTOS", list1);
        }
        if (companyAreaIds != null) {
            map.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            map.put("deviceVendorId", brandId);
        }

        ReqUtils.getService().getElectro(map).enqueue(new Callback<EntityObject<ElectroBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ElectroBean>> call, Response<EntityObject<ElectroBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                // Retrofit gives a null body for a non-2xx response, so reading its code throws
                // here and the catch below shows the exception view.
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    EntityObject<ElectroBean> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<ElectroBean.RecordsBean> list = body.getResult().getRecords();
                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // with 10 results and then one load-more with 10 more gives 20 rows.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(list);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (page == 1) {
                            mList.clear();
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    } else if (code == 500) {
                        if (page == 1) {
                            mList.clear();
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ElectroBean>> call, Throwable t) {
                // Ignored if a refresh has happened since, or if a later page was requested.
                // Otherwise mPage steps back so the next load-more asks again for the same page; a
                // failed page 3 leaves mPage at 2 and retries 3.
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

    private void getEvent(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("anomalyLogId", mList.get(position).getId());
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        // The stored coordinates are read first, but the request is not sent when location
        // services or permission are off; in that case the loading view is never shown.
        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        map.put("latlon", myLocationLat + "," + myLocationLon);
        showLoading();
        ReqUtils.getService().getElectroEvent(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> body = response.body();
                    // The local row is marked as state 2 right away. It is then reloaded from page
                    // 1, and the activity is told to refresh its counts. Neither happens for
                    // userStatus 3 or 4, or when the code fails.
                    if (CodeUtils.isSuccess(body.getCode()) && ShareUtils.getInt("userStatus") != 3 && ShareUtils.getInt("userStatus") != 4) {
                        mList.get(position).setProcessState(2);
                        mAdapter.notifyDataSetChanged();
                        refreshData();
                        EventBus.getDefault().post(new RefreshDataEvent("ElectroManangeActivity", "getCounts"));
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Refresh starts a new generation at page 1, while load-more continues from the current
        // mPage.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    public void setAreaParams(EventManageAreaEvent areaEvent) {
        selectedNode = areaEvent.getSelectedNode();
        companyAreaIds = areaEvent.getCompanyAreaIds();
        // Counts as an area selection when either the node list or the company id list is present.
        mIsSelectArea = selectedNode != null || companyAreaIds != null;
        refreshData();
    }

    /**
     * Runs on the main thread. Only these two exact messages change the order and reload; any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String str = event.getMsg();
        if ("electroTimeSort0".equals(str)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("electroDistanceSort0".equals(str)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }

    /**
     * Replaces both filters at once; a null brandId removes the vendor filter from the next
     * request.
     */
    public void setSelectedFbTypeList(List<String> selectedFbTypeList, String brandId) {
        mFeedbackList = selectedFbTypeList;
        this.brandId = brandId;
        refreshData();
    }
}
