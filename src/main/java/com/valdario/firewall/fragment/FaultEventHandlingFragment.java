/*
 * Shows one state's fault records in a paged list that reloads on every onResume, using the same
 * generation-and-page scheme as the sibling list. Arguments choose the state id, a "fromWhich"
 * marker that sets "isFilter", and a monitoring mode that leaves out projectId and changes which
 * filter and area events apply. The right button opens a feedback screen. An OK result from it
 * reloads this list and posts refresh events naming three other lists and a count refresher. An OK
 * result from the detail screen writes the returned state into the tapped row without reloading.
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
 * 故障——处理中
 */
@YJViewInject(contentViewId = R.layout.fragment_fault_event_handling)
public class FaultEventHandlingFragment extends BaseLazyFragment implements FaultEventAdapter.OnClickListener {

    /**
     * Both request codes are matched in onActivityResult to choose how the list is updated.
     */
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100; //跳转到故障设备详情
    private static final int REQUEST_FOR_FEEDBACK = 200; //跳转到故障反馈
    
    private FaultEventAdapter mFaultEventAdapter;
    public List<BreakdownListBean.RecordsBean> mList;
    /**
     * Request generation: refreshData increments it and each callback compares it with its
     * captured copy, so replies from before the latest refresh are dropped.
     */
    private int mRequestGen;
    @BindView(R.id.rv)
    RecyclerView mRv;
    SmartRefreshLayout mRefreshLayout;
    private boolean mIsTimeOrder = true;
    private String mProcessId;
    /**
     * A non-null value sends "isFilter" "0", and null sends "1".
     */
    private String mFromWhich;
    public boolean mIsSelectArea = false;
    private List<Node> selectedNode;
    public List<String> companyAreaIds;
    private String mSelectedDeviceType;
    private String mSelectedFeedBack;
    /**
     * Index of the row last opened in details; onActivityResult writes the returned state there
     * after a bounds check.
     */
    private int mOperatePosition;
    private String brandId;
    /**
     * Read from the arguments with false as the default. When true, projectId is left out of
     * requests and filter and area events for position 1 apply instead of position 2.
     */
    public boolean isMonitoring=false;

    @Override
    protected void initView(View view) {
        // The arguments bundle must be non-null here.
        Bundle bundle = getArguments();
        mProcessId = bundle.getString("processId");
        mFromWhich = bundle.getString("fromWhich");
        isMonitoring=bundle.getBoolean("isMonitoring",false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8.0F)));
        mFaultEventAdapter = new FaultEventAdapter(mContext, false);
        mList = new ArrayList<>();
        mFaultEventAdapter.setData(mList);
        mFaultEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mFaultEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing loads here; onResume performs every load, including the first.
        KLog.e("initData");
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
        // Reloads from page one every time the fragment resumes, including returns from details or
        // feedback. When a feedback return also calls refreshData, the generation check discards
        // the reply of whichever request was sent first.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // Pull-down restarts at page one; load-more calls getData, which moves mPage to the next
        // page itself.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> FaultEventHandlingFragment.this.getData());
    }

    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        mPage++;
        // Captured so the callback can tell whether this was the first page and whether the
        // request is still current.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> param = new HashMap<>();
        // In monitoring mode, requests are not limited to the stored project id.
        if (!isMonitoring){
            param.put("projectId", ShareUtils.getString("projectId"));
        }
        param.put("pageNo", mPage + "");
        param.put("pageSize", mLimit + "");
        param.put("stateId", mProcessId);
        param.put("deviceTypeCode", mSelectedDeviceType);
        if (mFromWhich != null) {
            param.put("isFilter","0");
        }else {
            param.put("isFilter","1");
        }
        // Location is sent as doubles; the order value is 1 for time and 2 for distance.
        param.put("lat",ShareUtils.getDouble("myLocationLat"));
        param.put("lon",ShareUtils.getDouble("myLocationLon"));
        if (mIsTimeOrder) {
            param.put("order",1);
        } else {
            param.put("order",2);
        }
        if (selectedNode != null) {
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
        // Always a one-element list holding "0"; this list sends no fault-situation filter.
        List<String> faultSources = new ArrayList<>();

        faultSources.add("0");
        param.put("faultTestStatus", faultSources);


        // showLoadSuccess in either callback ends this loading state.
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
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<BreakdownListBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();

                        List<BreakdownListBean.RecordsBean> records = body.getResult().getRecords();

                        // After refreshData, page is 1, so old rows are cleared; load-more pages
                        // are appended.
                        if (page == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty view.
                        if (page == 1 && null != records && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }

                        mList.addAll(records);//添加数据
                        mFaultEventAdapter.notifyDataSetChanged();
                    } else if (body.getCode() == 9004&&page == 1) {
                        mRefreshLayout.setVisibility(View.GONE);
                        showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body or null records,
                    // steps the page back so it is asked for again. For example, a failed page 1
                    // leaves mPage at 0, and the next load-more requests page 1.
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                // Ignored if a newer refresh began or a later page was already requested after
                // this one.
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
        //查看详情
        int userStatus = ShareUtils.getInt("userStatus");
        // Taps from users with status 3 or 4 are silently ignored.
        if(userStatus == 3 || userStatus == 4){
            return;
        }
        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        String faultId = mList.get(position).getId();
        Bundle bundleData = new Bundle();
        bundleData.putString("faultId",faultId);
        // The detail screen receives an extra "inHand" marker along with the fault id.
        bundleData.putSerializable("inHand","inHand");
        skipActivityForResult(BreakDownDetailsNewActivity.class,bundleData, REQUEST_TO_BREAKDOWN_DETAILS);
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext,recordsBean.getLat(),recordsBean.getLon(),"故障设备位置",recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        // Opens the feedback screen for this row; the result comes back as REQUEST_FOR_FEEDBACK.
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        recordsBean.getState();
        String id = recordsBean.getId();
        Bundle bundleData = new Bundle();
        bundleData.putString("faultId",id);
        skipActivityForResult(BreakDownFBActivity.class,bundleData, REQUEST_FOR_FEEDBACK);
    }
    //从故障详情或故障反馈页返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if(requestCode == REQUEST_TO_BREAKDOWN_DETAILS){
            // data is read without a null check on an OK result, and a missing "processState" is
            // stored as null.
            String processState = data.getStringExtra("processState");
            // Guards against the list having shrunk, for example through a reload, since the row
            // was tapped.
            if (mOperatePosition< mList.size())
            {
                mList.get(mOperatePosition).setState(processState);
                mFaultEventAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == REQUEST_FOR_FEEDBACK){
            // Besides reloading this list, the posted events are addressed by name so the other
            // three lists reload and the activity refetches its counts.
            refreshData();
            // 刷新另3个tab
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventAllFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventUnhandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("FaultEventHandledFragment", "refreshData"));
            // 刷新 title 数量
            EventBus.getDefault().post(new RefreshDataEvent("FaultManageActivity", "getFaultCounts"));
        }
    }
    /**
     * && binds tighter than ||, so a monitoring instance takes position 1 and a normal instance
     * takes position 2; for example, isMonitoring false with position 1 is ignored. Device type
     * and brand are replaced, nulls included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        int homeTitlePosition = alarmManageFilterEvent.getPosition();
        if(isMonitoring && homeTitlePosition == 1 || !isMonitoring && homeTitlePosition == 2){
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }

    }
    /**
     * Uses the same position rule as setFilterParams, then replaces both area selections and
     * reloads.
     */
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int homeTitlePosition = eventManageAreaEvent.getPosition();
        if(isMonitoring && homeTitlePosition == 1 || !isMonitoring && homeTitlePosition == 2){
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }
    }

    /**
     * Only the messages ending in 2 apply to this list; at most one branch matches, so at most one
     * reload happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event){
        String msg = event.getMsg();
        if ("faultTimeSort2".equals(msg)){
            mIsTimeOrder = true;
            refreshData();
        }
        if ("faultDistanceSort2".equals(msg)){
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
