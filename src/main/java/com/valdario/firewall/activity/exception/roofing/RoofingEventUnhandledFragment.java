/*
 * Shows one page-by-page list of alarm records for a single processing state and lets the user
 * open, navigate to, or accept each record. refreshData bumps a request generation and resets the
 * page counter, then getData builds the query from the fragment arguments, the stored location and
 * the filter, area and sort fields, and sends it. Each callback drops answers whose captured
 * generation no longer matches, so results for an old filter never reach mList. The EventBus
 * subscribers only update those fields and call refreshData, and accepting an alarm removes it
 * from mList and posts refresh events to other screens.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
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
 * 异常事件管理-待处理界面
 */
@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class RoofingEventUnhandledFragment extends BaseLazyFragment implements RoofingEventAdapter.OnClickListener {

    /**
     * Not bound by annotation like mRv; initView assigns it with findViewById.
     */
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Handed to the adapter in initRv; the code edits it in place and then calls
     * notifyDataSetChanged rather than passing a new list.
     */
    public List<AlarmListBean.RecordsBean> mList;
    private RoofingEventAdapter mRoofingEventAdapter;
    /**
     * Read from the arguments and sent as stateId on every list request.
     */
    private String mProcessId;
    private String mSelectedDeviceType;
    private List<String> mSelectedAlarmReasonList;
    private String brandId;
    /**
     * Incremented by each refreshData; callbacks compare their captured value with it. For
     * example, a request sent at generation 3 is still pending when a filter change raises it to
     * 4, so its answer is ignored.
     */
    private int mRequestGen;
    private boolean mIsTimeOrder = true;// 是否按时间排序 false：按距离排序
    /**
     * When non-null, the query sends isFilter "0" and accepting an alarm skips the two
     * RoofingEventActivity events.
     */
    private String mFromWhich;
    private List<Node> selectedNode;
    public List<String> companyAreaIds;
    /**
     * Set in setAreaParams to true when either area selection is non-null.
     */
    public boolean mIsSelectArea = false;
    /**
     * When true, projectId is left out of the query and the filter and area events for position 0
     * are taken instead of position 1.
     */
    public boolean isMonitoring = false;

    @Override
    protected void initView(View view) {

        // The fragment must be created with arguments; without them this call fails.
        Bundle bundle = getArguments();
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
        // Every resume reloads from page 1, so coming back from the details screen shows fresh
        // data; lazyLoadData loads nothing.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {

        // Pull-to-refresh restarts at page 1, while load-more calls getData directly and so asks
        // for the next page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    public void refreshData() {
        mRequestGen++;
        // Reset to 0 because getData increments before sending: 0 becomes 1.
        mPage = 0;
        getData();
    }

    private void getData() {

        // The page is advanced before the request and captured in requestPage so the callback
        // knows which page it answers; onFailure rolls it back.
        mPage++;
        final int requestPage = mPage;
        final int requestGen = mRequestGen;
        Map map = new HashMap();
        if (!isMonitoring) {
            map.put("projectId", ShareUtils.getString("projectId"));
        }
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("stateId", mProcessId);
        map.put("deviceTypeCode", mSelectedDeviceType);
        map.put("alarmTypeList", mSelectedAlarmReasonList);
        if (mFromWhich != null) {
            map.put("isFilter", "0");
        } else {
            map.put("isFilter", "1");
        }

        // Coordinates come from stored preferences, not from a fresh location fix.
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        // Order 1 sorts by time, 2 by distance.
        if (mIsTimeOrder) {
            map.put("order", 1);
        } else {
            map.put("order", 2);
        }
        // Each selected area node is sent as a map of its id, level and full name.
        if (selectedNode != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("areaId", selectedNode.get(i).getId());
                maps.put("level", selectedNode.get(i).getLevels());
                maps.put("completeName", selectedNode.get(i).getName());
                list.add(maps);
            }
            map.put("areaDTOS", list);
        }
        if (companyAreaIds != null) {
            map.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            map.put("deviceVendorId", brandId);
        }
        showLoading();
        ReqUtils.getService().getAlarmList(map).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A stale generation means a refresh started after this request, so its records
                // must not be mixed into the new list.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Refresh and load-more are finished before the body is read, so the
                    // indicators stop even if the code below throws.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // A missing body makes the next line throw, which the catch turns into the
                    // exception view.
                    EntityObject<AlarmListBean> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        List<AlarmListBean.RecordsBean> list = result.getResult().getRecords();
                        // Page 1 replaces the list; later pages append to it.
                        if (requestPage == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty view; the
                        // following addAll adds nothing.
                        if (requestPage == 1 && list != null && list.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(list);
                        mRoofingEventAdapter.notifyDataSetChanged();
                    } else if (result.getCode() == 9004) {
                        if (requestPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    } else {
                        showError(response.body().getMessage());
                    }

                } catch (Exception e) {
                    KLog.e("Exception:" + e);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // A failure is ignored if a refresh or a later page request has since replaced it.
                if (requestGen != mRequestGen || requestPage != mPage) {
                    return;
                }
                // Lets the next load-more ask for the same page again: if page 2 fails, mPage goes
                // back to 1 and the next load-more requests 2.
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
        // Users with status 3 or 4 cannot open the details screen.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        skipActivity(AlarmMonitoringDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "异常设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        // Ignores a rapid second tap so one alarm is not accepted twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        alarmToScene(mList.get(position).getId(), position);
    }

    private void alarmToScene(String id, int position) {
        Map elementMap = new HashMap();
        elementMap.put("alarmId", id);
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        // Without location access, no coordinates are sent and both statuses are "5"; otherwise
        // the stored coordinates go as strings with statuses "0".
        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            elementMap.put("positionStatus", "5");
            elementMap.put("gpsStatus", "5");
        } else {
            elementMap.put("lat", lat + "");
            elementMap.put("lon", lon + "");
            elementMap.put("positionStatus", "0");
            elementMap.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().alarmToScene(elementMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        // For status 3 or 4 the accept still succeeded on the server, but the list
                        // and other screens are left unchanged.
                        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                            return;
                        }
                        showSuccess("接警成功");
                        // Removes the accepted item, found by id since the list may have changed
                        // since the tap.
                        for (int i = 0; i < mList.size(); i++) {
                            if (id.equals(mList.get(i).getId())) {
                                mList.remove(i);
                                break;
                            }
                        }
                        mRoofingEventAdapter.notifyDataSetChanged();
                        // Once the last visible record is accepted, reloading page 1 fetches any
                        // remaining records.
                        if (mList.isEmpty()) {
                            refreshData();
                        }
                        if (mFromWhich == null) {
                            EventBus.getDefault().post(new CommonEvent("RoofingEventActivitySelect1"));
                            EventBus.getDefault().post(new RefreshDataEvent("RoofingEventActivity", "getAlarmCounts"));
                        }
                        // These events ask the other screens to reload their alarm counts and
                        // lists after the accept.
                        EventBus.getDefault().post(new RefreshDataEvent("RoofingManageActivity", "getAlarmCounts"));
                        // 刷新异常-全部-异常界面
                        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventAllFragment", "refreshData"));
                        // Records in preferences that an alarm was accepted.
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        // 刷新异常-全部-异常界面
                        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventAllFragment", "refreshData"));
                        // On a rejected accept, this list is also reloaded so it matches the
                        // server again.
                        showError(response.body().getMessage());
                        refreshData();
                    }

                } catch (Exception e) {
                    // Reached when the body is missing or unreadable; shows the HTTP status
                    // message and reloads the list.
                    showError(response.message());
                    refreshData();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // On a network failure the list is not reloaded, so the record stays visible.
                showLoadSuccess();
                showException();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        int position = alarmManageFilterEvent.getPosition();
        // Events carry a tab position: a monitoring fragment takes position 0, any other takes
        // position 1, so the two lists keep separate filters.
        if ((isMonitoring && position == 0) || (!isMonitoring && position == 1)) {
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int position = eventManageAreaEvent.getPosition();
        if ((isMonitoring && position == 0) || (!isMonitoring && position == 1)) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            // Either selection counts as an area filter.
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String msg = event.getMsg();
        // Only these two messages change the sort; any other CommonEvent, including those this
        // fragment posts, is ignored.
        if ("alarmTimeSort1".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort1".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
