/*
 * Shows a paged list of fault records fetched from the breakdown-list service, always with
 * faultTestStatus "0" and the process state passed in the arguments. onResume and the
 * pull-to-refresh gesture call refreshData, which starts a new request generation and reloads from
 * page 1. Load-more calls getData for the next page in the same generation. Replies from an older
 * generation are dropped, so a slow reply cannot mix rows from an old query into the list. Filter,
 * area and sort events change the query fields and then refresh. Tapping a row opens its details,
 * and the right button reports arrival on scene, removes that row locally and posts refresh
 * events.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

@YJViewInject(contentViewId = R.layout.fragment_fault_event_unhandled)
public class FaultEventUnhandledFragment extends BaseLazyFragment implements FaultEventAdapter.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Unlike mRv this is not bound by annotation but looked up in initView; initEvent and every
     * network callback dereference it.
     */
    SmartRefreshLayout mRefreshLayout;
    private FaultEventAdapter mFaultEventAdapter;
    /**
     * Handed to the adapter in initRv; the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    public List<BreakdownListBean.RecordsBean> mList;
    /**
     * Request generation: each refreshData increments it and each getData captures it. Example: a
     * refresh at generation 1 asks for page 1, then a filter change moves to generation 2; the
     * late reply tagged 1 is ignored.
     */
    private int mRequestGen;
    //跳转到故障详情
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100;
    //跳转到故障反馈
    private static final int REQUEST_FOR_FEEDBACK = 200;
    //设备类型
    private String mSelectedDeviceType;
    //反馈类型
    private String mSelectedFeedBack;
    //流程ID
    private String mProcessId;
    //页面来源
    private String mFromWhich;
    //时间排序
    private boolean mIsTimeOrder = true;
    //当前操作的item位置
    private int mOperatePosition;
    //选中的结点
    private List<Node> selectedNode;
    //品牌id
    private String brandId;
    //选中的区域
    public List<String> companyAreaIds;
    /**
     * True when either an area node list or company area ids are set by setAreaParams.
     */
    public boolean mIsSelectArea = false;
    /**
     * From the arguments: when true the projectId is left out of the query, and filter or area
     * events apply at position 0 instead of 1.
     */
    public boolean isMonitoring = false;

    @Override
    protected void initView(View view) {
        // The fragment must be created with an arguments Bundle, because it is dereferenced
        // without a null check.
        Bundle arguments = getArguments();
        mProcessId = arguments.getString("processId");
        mFromWhich = arguments.getString("fromWhich");
        isMonitoring = arguments.getBoolean("isMonitoring", false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mFaultEventAdapter = new FaultEventAdapter(mContext,false);
        mList = new ArrayList<>();
        mFaultEventAdapter.setData(mList);
        mFaultEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mFaultEventAdapter);
    }

    @Override
    protected void initEvent() {
        // Refresh starts a new generation at page 1; load-more keeps the generation and asks for
        // the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }
    @Override
    protected void lazyLoadData() {
        // Only logs; loading is driven by onResume instead.
        KLog.e("lazyLoadData");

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
        // Every resume reloads from page 1, so the list reflects changes made on the details
        // screen.
        refreshData();
    }

    public void refreshData() {
        // The generation is bumped first so that any request still in flight is discarded when it
        // returns.
        mRequestGen++;
        // Set to 0 because getData increments before building the query, so this fetches page 1.
        mPage = 0;
        getData();
    }

    private void  getData(){
        mPage = mPage + 1;
        // Captured so the callback knows which page it answered even if mPage moves on meanwhile.
        final int requestPage = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> map = new HashMap<>();
        if (!isMonitoring){
            map.put("projectId", ShareUtils.getString("projectId"));
        }
        map.put("pageNo", ""+mPage);
        map.put("pageSize", ""+mLimit);
        //流程状态
        map.put("stateId", mProcessId);
        //设备类型
        map.put("deviceTypeCode", mSelectedDeviceType);
        // isFilter is "0" when a source page was passed in the arguments and "1" otherwise.
        if(mFromWhich!=null){
            map.put("isFilter", "0");
        }else{
            map.put("isFilter", "1");
        }
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        // order 1 sorts by time and 2 by distance; setSort switches between them.
        if(mIsTimeOrder){
            map.put("order", 1);
        }else{
            map.put("order", 2);
        }
        //区域
        if (selectedNode != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> areaMap = new HashMap<>();
                areaMap.put("areaId", selectedNode.get(i).getId());
                areaMap.put("level", selectedNode.get(i).getLevels());
                areaMap.put("completeName", selectedNode.get(i).getName());
                list.add(areaMap);
            }
            map.put("areaDTOS", list);
        }
        if (companyAreaIds != null) map.put("companyAreaIds", companyAreaIds);
        if (brandId != null)map.put("deviceVendorId", brandId);
        // Fixed one-element list, so only records with fault test status "0" are requested.
        List<String> stringList = new ArrayList<>();
        stringList.add("0");
        map.put("faultTestStatus", stringList);
        showLoading();
        ReqUtils.getService().getBreakdownList(map).enqueue(new Callback<EntityObject<BreakdownListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, Response<EntityObject<BreakdownListBean>> response) {
                // A stale generation is ignored entirely, including the loading and refresh
                // indicators, which the newer request will finish.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    showLoadSuccess();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Retrofit gives a null body for non-2xx replies; the resulting exception is
                    // caught below and shown through showException.
                    EntityObject<BreakdownListBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss(); //隐藏中间布局
                        List<BreakdownListBean.RecordsBean> list = entityObject.getResult().getRecords();
                        // Page 1 replaces the rows; later pages append to them.
                        if (requestPage == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty-state picture and
                        // text.
                        if (requestPage == 1 && list != null && list.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(list);
                        mFaultEventAdapter.notifyDataSetChanged();
                    } else if(entityObject.getCode() == 9004){
                        if (requestPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                // Also ignored if a later page was requested since. Otherwise mPage is rolled back
                // so the next load-more asks for the same page again: page 3 fails, mPage returns
                // to 2, and the next load-more requests 3.
                if (requestGen != mRequestGen || requestPage != mPage) {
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

    //故障详情
    @Override
    public void onItemClick(int position) {
        // For userStatus 3 or 4 a tap does nothing, with no message.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        // Without the look permission flag only a message is shown.
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        String id = mList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("faultId", id);
        skipActivityForResult(BreakDownDetailsNewActivity.class, bundle, REQUEST_TO_BREAKDOWN_DETAILS);
        // Remembered after launching details for the request code REQUEST_TO_BREAKDOWN_DETAILS.
        mOperatePosition = position;
    }

    //导航 自己到设备
    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        // Starts navigation to the record's own coordinates, labelled with the record id.
        YJUtils.handleQuickNavigation(mContext, recordsBean.getLat(), recordsBean.getLon(), "故障设备位置", recordsBean.getId());
    }

    //快速通往事件现场
    @Override
    public void onItemRightBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        String state = recordsBean.getState();
        String processId = recordsBean.getId();
        // Reporting arrival needs the handling permission flag; without it the request is not
        // sent.
        if (!ShareUtils.getIBoolean("hasFaultEventHandlingPermission")) {
            showInfo("暂无权限");
            return;
        }
        faultToScene(processId , position);
    }

    /**
     * Sends the fault id together with the stored location, or with status "5" when location is
     * unavailable, and on success takes the row out of this list.
     */
    private void faultToScene(String faultId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("faultId", faultId);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        //未开启定位服务或没有定位权限
        if(!YJUtils.getLocStatue(getActivity())){
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        }else{
            map.put("lat", ""+myLocationLat);
            map.put("lon", ""+myLocationLon);
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().faultToScene(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        // For userStatus 3 or 4 a successful reply leaves the list, the events and
                        // the flag untouched.
                        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                            return;
                        }
                        mOperatePosition = position;
                        // The row, found by faultId since the list may have changed since the tap,
                        // is removed locally instead of reloading. If it was the last row, page 1
                        // is fetched again to show the next items or the empty placeholder.
                        for (int i = 0; i < mList.size(); i++) {
                            if (faultId != null && faultId.equals(mList.get(i).getId())) {
                                mList.remove(i);
                                break;
                            }
                        }
                        mFaultEventAdapter.notifyDataSetChanged();
                        if (mList.isEmpty()) {
                            refreshData();
                        }
                        // The fault-count refresh for FaultEventActivity is posted only when no
                        // source page was given; the other two events are always posted.
                        if (mFromWhich == null) {
                            EventBus.getDefault().post(new RefreshDataEvent("FaultEventActivity", "getFaultCounts"));
                        }
                        EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    // Reached when the body is null or unreadable, so the HTTP status message is
                    // shown instead.
                    showError(response.message());
                }
            }
            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Applies on the main thread. Because && binds tighter than ||, the event applies at position
     * 1 normally and at position 0 in monitoring mode: isMonitoring false with position 0 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        int position = alarmManageFilterEvent.getPosition();
        if (isMonitoring && position == 0 || !isMonitoring && position == 1){
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }

    }

    /**
     * Same position rule as setFilterParams; passing null for both lists clears the area filter
     * and sets mIsSelectArea to false.
     */
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int position = eventManageAreaEvent.getPosition();
        if (isMonitoring && position == 0 || !isMonitoring && position == 1){
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }


    }

    /**
     * Only the two sort messages act; any other CommonEvent text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String msg = event.getMsg();
        if ("faultTimeSort1".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("faultDistanceSort1".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }

}
