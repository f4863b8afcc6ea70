/*
 * Shows a paged list of alarm records for one process state. A monitoring mode, read from the
 * fragment arguments, leaves out the project filter and listens for a different position in filter
 * and area events. Every onResume, pull-to-refresh, and filter, area or sort event goes through
 * refreshData, which starts a new request generation, resets the page and calls getData; load-more
 * calls getData alone. Callbacks compare the generation and page they captured against the fields,
 * so replies to superseded refreshes are dropped. When the feedback screen returns OK, the
 * fragment refreshes itself and posts RefreshDataEvent messages that name other screens.
 */
package com.valdario.firewall.activity.exception.roofing;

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
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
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
 * Function:巡检监控fragment中-处理中
 */
@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class RoofingEventHandlingFragment extends BaseLazyFragment implements RoofingEventAdapter.OnClickListener {

    /**
     * Request code used when a row's right button opens RoofingFBActivity; onActivityResult
     * refreshes on any OK result without checking this code.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;
    private RoofingEventAdapter mRoofingEventAdapter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Looked up by id in initView rather than bound, so it is null until then.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared by reference with the adapter; callbacks clear and append to it and then notify, so
     * it must stay the same instance.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Only refreshData increments this, so load-more requests keep the generation of the refresh
     * they follow. Their responses are all accepted until the next refresh.
     */
    private int mRequestGen;
    private String mProcessId;

    //是否按时间排序（或距离排序） true：时间排序，false：距离排序 默认为true
    private boolean mIsTimeOrder = true;
    //是否按区域筛选
    public boolean mIsSelectArea = false;
    //选中的区域对象
    private List<Node> selectedNode;
    //选中的ids
    public List<String> companyAreaIds;
    //选中的设备类型
    private String mSelectedDeviceType;
    //选中的报警原因
    private List<String> mSelectedAlarmReasonList;

    /**
     * Set from the isMonitoring argument. When true, projectId is left out of requests, and filter
     * and area events must carry position 1 instead of 2.
     */
    public boolean isMonitoring = false;

    //告警上报来源
    private String mFromWhich;
    /**
     * Vendor filter from the filter event, sent as deviceVendorId only when it is non-null.
     */
    private String brandId;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        KLog.e(bundle);
        // The arguments must exist. processId is sent as stateId, fromWhich only decides isFilter,
        // and isMonitoring defaults to false when absent.
        mProcessId = bundle.getString("processId");
        mFromWhich = bundle.getString("fromWhich");
        isMonitoring = bundle.getBoolean("isMonitoring", false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mRoofingEventAdapter = new RoofingEventAdapter(mContext, false);
        mList = new ArrayList<>();
        mRoofingEventAdapter.setData(mList);
        mRoofingEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mRoofingEventAdapter);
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
        // Reloads page 1 each time the fragment resumes, including on return from the detail or
        // feedback screens.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        // 刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // 加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    public void refreshData() {
        // Starting a new generation first makes the callbacks of every earlier request see a
        // mismatch and return.
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        mPage++;
        // Capturing page and generation here lets the callbacks judge by this request's own
        // values, not by what later calls have since left in the fields.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> params = new HashMap<>();
        ShareUtils.getString("areaId");
        // In monitoring mode the request is sent without projectId.
        if (!isMonitoring)
            params.put("projectId", ShareUtils.getString("projectId"));
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + mLimit);
        params.put("stateId", mProcessId);
        params.put("deviceTypeCode", mSelectedDeviceType);
        params.put("alarmTypeList", mSelectedAlarmReasonList);
        // isFilter is "0" when a fromWhich argument was given and "1" otherwise.
        if (mFromWhich != null) {
            params.put("isFilter", "0");
        } else {
            params.put("isFilter", "1");
        }
        if (brandId != null) {
            params.put("deviceVendorId", brandId);
        }
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        // Order code 1 is sent for time order and 2 for distance order.
        if (mIsTimeOrder) {
            params.put("order", 1);
        } else {
            params.put("order", 2);
        }
        //区域对象
        if (selectedNode != null) {
            // Each node becomes a map of areaId, level and completeName; while selectedNode is
            // null, areaDTOS is left out.
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("areaId", selectedNode.get(i).getId());
                map.put("level", selectedNode.get(i).getLevels());
                map.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(map);
            }
            params.put("areaDTOS", areaDTOS);
        }
        if (companyAreaIds != null) {
            params.put("companyAreaIds", companyAreaIds);
        }
        showLoading();
        ReqUtils.getService().getAlarmList(params)
                .enqueue(new Callback<EntityObject<AlarmListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                        // A response to a request made before the latest refresh is ignored.
                        if (requestGen != mRequestGen) {
                            return;
                        }
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // These finish calls come before parsing to stop the indicators even
                            // when a later line throws.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<AlarmListBean> entityObject = response.body();
                            // A null body throws here and lands in the catch below, which rolls
                            // the page back and shows the exception view.
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                // A null result throws into the same catch. Null records pass the
                                // empty check below and throw at addAll.
                                List<AlarmListBean.RecordsBean> records = entityObject.getResult().getRecords();
                                // Uses the captured page, so a refresh's page 1 clears the list
                                // even if a load-more has since raised mPage.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // An empty first page hides the list and shows the empty view; an
                                // empty later page changes nothing that is visible.
                                if (page == 1 && records != null && records.isEmpty()) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                }
                                mList.addAll(records);
                                mRoofingEventAdapter.notifyDataSetChanged();
                            } else {
                                // Code 9004 shows the empty view on page 1 and keeps the page
                                // counter. Any other failure code rolls mPage back so the next
                                // load-more retries that page.
                                if (entityObject.getCode() == 9004) {
                                    if (page == 1) {
                                        mRefreshLayout.setVisibility(View.GONE);
                                        showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                    }
                                } else {
                                    mPage--;
                                    showError(response.body().getMessage());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during handling rolls the page back, redraws the
                            // current list and shows the exception view.
                            KLog.e("Exception:" + e.getCause());
                            mPage--;
                            mRoofingEventAdapter.notifyDataSetChanged();
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                        // Besides a stale generation, a failure is also ignored when a newer page
                        // was already requested in the same generation, so only the most recent
                        // page is rolled back. For example, with pages 2 and 3 pending, a failure
                        // of page 2 finds 2 != 3 and leaves mPage at 3.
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
        // When the stored userStatus is 3 or 4, a tap on a row does nothing.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        // Adds an inHand marker; the handled list opens the same detail screen without this key.
        bundle.putSerializable("inHand", "inHand");
        skipActivity(RoofingDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "异常设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        skipActivityForResult(RoofingFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled screen, changes nothing.
        if (resultCode != Activity.RESULT_OK) return;
        refreshData();
        //更新各个页面的显示数据
        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventUnhandledFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventAllFragment", "refreshData"));
        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventHandledFragment", "refreshData"));
        // The activity is sent a getFaultCounts message rather than refreshData.
        EventBus.getDefault().post(new RefreshDataEvent("RoofingManageActivity", "getFaultCounts"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        int position = alarmManageFilterEvent.getPosition();
        // This fragment reacts to position 1 in monitoring mode and to position 2 otherwise; the
        // handled list uses position 3.
        if ((isMonitoring && position == 1) || (!isMonitoring && position == 2)) {
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int position = eventManageAreaEvent.getPosition();
        // Uses the same position gate as setFilterParams. A null node list together with null ids
        // clears the area filter and sets mIsSelectArea to false.
        if ((isMonitoring && position == 1) || (!isMonitoring && position == 2)) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String msg = event.getMsg();
        // Only sort messages ending in 2 target this fragment; any other CommonEvent message is
        // ignored.
        if ("alarmTimeSort2".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort2".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
