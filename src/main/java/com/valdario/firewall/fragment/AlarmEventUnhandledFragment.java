/*
 * Shows a paged list of alarm events for one processing state and lets the user open, navigate to
 * or accept an alarm. refreshData starts a new request generation and restarts at page 1, and
 * load-more asks for the next page. Each request is built from sort order, filters and area
 * choices, which arrive as EventBus events. Responses update the shared mList and the adapter.
 * Accepting an alarm posts it to the server, removes it locally and broadcasts refresh events to
 * other screens.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.adapter.AlarmEventAdapter;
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
 * 未处理
 */
@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class AlarmEventUnhandledFragment extends BaseLazyFragment
        implements AlarmEventAdapter.OnClickListener {

    /**
     * Filled in place by getData and alarmToScene, and given to the adapter in initRv; every
     * change is followed by notifyDataSetChanged.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Looked up by id in initView rather than bound like mRv, so it is null until initView runs.
     */
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * 是否按照距离远近排序，false为距离，true为时间
     */
    private boolean mIsTimeOrder = true;
    /**
     * Sent as stateId on every list request; it comes from the "processId" argument.
     */
    private String mProcessId;
    private AlarmEventAdapter mAlarmEventAdapter;
    /**
     * Only checked for null: non-null sends isFilter "0" and stops the two activity-level events
     * after an accepted alarm.
     */
    private String mFromWhich;
    private String mSelectedDeviceType;
    private List<String> mSelectedAlarmReasonList;
    private List<Node> selectedNode;
    /**
     * True when the last area event carried a node list or company area ids, even an empty one.
     */
    public boolean mIsSelectArea = false;
    public boolean isMonitoring = false;
    public List<String> companyAreaIds;
    private String brandId;
    /**
     * Bumped by each refreshData; a response is dropped if it was requested under an older value.
     */
    private int mRequestGen;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // getArguments() must not be null here, so the fragment has to be created with a Bundle.
        mProcessId = bundle.getString("processId");
        mFromWhich = bundle.getString("fromWhich");
        isMonitoring = bundle.getBoolean("isMonitoring", false);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);

        // Builds the adapter and mList, which refreshData and getData need, so it must come before
        // the first load.
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mAlarmEventAdapter = new AlarmEventAdapter(mContext, false);
        mList = new ArrayList<>();
        mAlarmEventAdapter.setData(mList);
        mAlarmEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mAlarmEventAdapter);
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
        // Reloads from page 1 on every resume, so returning from a details screen shows fresh
        // data.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
        KLog.e("lazyLoadData");
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more calls getData directly, which moves on to the next page without changing the
        // generation.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    public void refreshData() {
        // Changing the generation makes any response still in flight from an earlier refresh or
        // filter change be ignored.
        mRequestGen++;
        // getData increments before use, so this makes the request ask for page 1.
        mPage = 0;
        getData();
    }

    private void getData() {
        mPage++;
        // Captured so the callback can tell which page and generation it answers, even after mPage
        // has moved on.
        final int requestPage = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> params = new HashMap<>();
        if (!isMonitoring)
            params.put("projectId", ShareUtils.getString("projectId"));
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        params.put("stateId", mProcessId);
        params.put("deviceTypeCode", mSelectedDeviceType);
        // Filter values stay null until a filter event arrives and are put into the map unchanged.
        params.put("alarmTypeList", mSelectedAlarmReasonList);

        if (mFromWhich != null) {
            params.put("isFilter", "0");
        } else {
            params.put("isFilter", "1");
        }
        // Last stored device location, read from shared preferences rather than queried live.
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        // order：排序规则 1：时间；2：距离
        if (mIsTimeOrder) {
            params.put("order", 1);
        } else {
            params.put("order", 2);
        }
        // Each selected node becomes one map with areaId, level and completeName; with no area
        // event yet the key is left out.
        if (selectedNode != null) {
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> area = new HashMap<>();
                area.put("areaId", selectedNode.get(i).getId());
                area.put("level", selectedNode.get(i).getLevels());
                area.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(area);
            }
            params.put("areaDTOS", areaDTOS);
        }
        if (companyAreaIds != null) {
            params.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            params.put("deviceVendorId", brandId);
        }
        showLoading();
        ReqUtils.getService().getAlarmList(params).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // Example: refreshData sets generation 3, load-more asks for page 2, then a filter
                // change sets generation 4. The page 2 reply still carries 3 and is dropped here.
                if (requestGen != mRequestGen) {
                    return;
                }
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> body = response.body();
                    // The list path only runs when CodeUtils accepts the code; 9004 and every
                    // other code are handled below.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<AlarmListBean.RecordsBean> list = body.getResult().getRecords();
                        // Page 1 replaces the list contents and later pages append. The check
                        // uses the page number this response was requested for.
                        if (requestPage == 1) {
                            mList.clear();
                        }
                        // Only an empty first page switches to the empty view; an empty later page
                        // just adds nothing.
                        if (requestPage == 1 && list != null && list.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(list);
                        mAlarmEventAdapter.notifyDataSetChanged();
                    } else if (body.getCode() == 9004) {
                        if (requestPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                    } else {
                        // Other codes show the server message and leave the list and the page
                        // counter as they are.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling the body, such as a null body, ends in the
                    // generic exception view.
                    KLog.e("Exception:" + e);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // The page must also still be current, so a late failure cannot roll back a
                // counter that later requests have already advanced.
                if (requestGen != mRequestGen || requestPage != mPage) {
                    return;
                }
                // Example: load-more for page 2 fails while mPage is 2, so mPage goes back to 1
                // and the next load-more asks for page 2 again.
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onAlarmMsgClick(int position) {

    }

    @Override
    public void onItemClick(int position) {
        // Users with status 3 or 4 get no reaction; the others also need the alarm-look permission
        // before a details screen opens.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            return;
        } else if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean alarmInfo = mList.get(position);
        bundle.putString("alarmId", alarmInfo.getId());
        bundle.putSerializable("alarmInfo", alarmInfo);
        // Alarms whose device name contains "摄像头" open the monitoring details screen; all others
        // open the general details screen.
        if (mList.get(position).getDeviceName().contains("摄像头")) {
            skipActivity(AlarmMonitoringDetailsActivity.class, bundle);
        } else {
            skipActivity(AlarmDetailsNewActivity.class, bundle);
        }
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "预警设备位置", recordsBean.getId());
    }

    @Override
    public void onItemCall119BtnClick(int position) {

    }

    @Override
    public void onItemCallNotificationBtnClick(int position) {

    }

    @Override
    public void onItemRightBtnClick(int position) {
        // Repeated rapid taps are ignored so the same alarm is not posted twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            alarmToScene(mList.get(position).getId(), position);
        }
    }

    private void alarmToScene(final String alarmId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);
        double myLocationLat = ShareUtils.getDouble("myLocationLat");
        double myLocationLon = ShareUtils.getDouble("myLocationLon");
        // Without location service or permission, the request carries status "5" for both fields
        // and no coordinates. Otherwise it sends the stored coordinates as strings with status
        // "0".
        if (!YJUtils.getLocStatue(getActivity())) {
            showInfo("未打开定位服务或App定位权限未开启");
            params.put("positionStatus", "5");
            params.put("gpsStatus", "5");
        } else {
            params.put("lat", myLocationLat + "");
            params.put("lon", myLocationLon + "");
            params.put("positionStatus", "0");
            params.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().alarmToScene(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // For status 3 or 4 the alarm stays in the list and no refresh events are
                        // posted.
                        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                            return;
                        }
                        showSuccess("接警成功");
                        // Removes only the first record with this id, matched by id rather than by
                        // the tapped position.
                        for (int i = 0; i < mList.size(); i++) {
                            if (alarmId.equals(mList.get(i).getId())) {
                                mList.remove(i);
                                break;
                            }
                        }
                        mAlarmEventAdapter.notifyDataSetChanged();
                        // When the last visible record was accepted, reload from page 1 so any
                        // later pages can still appear.
                        if (mList.isEmpty()) {
                            refreshData();
                        }
                        if (mFromWhich == null) {
                            EventBus.getDefault().post(new CommonEvent("AlarmEventActivitySelect1"));
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventActivity", "getAlarmCounts"));
                        }
                        // These are posted whatever mFromWhich is, so the manage screen counts and
                        // the all-events list reload.
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "getAlarmCounts"));
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        // On a rejected accept the all-events list and this list are both
                        // reloaded, so they show the server's current state.
                        EventBus.getDefault().post(new RefreshDataEvent("AlarmEventAllFragment", "refreshData"));
                        showError(response.body().getMessage());
                        refreshData();
                    }
                } catch (Exception e) {
                    // Uses the HTTP status message, because the failing body may be null.
                    showError(response.message());
                    refreshData();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A network failure leaves the list unchanged, and it is not reloaded.
                showLoadSuccess();
                showException();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        int position = alarmManageFilterEvent.getPosition();
        // Only events aimed at this tab are applied: position 0 in monitoring mode, position 1
        // otherwise. All other positions are ignored.
        if ((isMonitoring && position == 0)
                || (!isMonitoring && position == 1)) {
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();

            refreshData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        int position = eventManageAreaEvent.getPosition();
        if ((isMonitoring && position == 0)
                || (!isMonitoring && position == 1)) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            // Both values null means no area filter; refreshData then builds a request with
            // neither key.
            mIsSelectArea = !(selectedNode == null && companyAreaIds == null);
            refreshData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        // Both messages reset to page 1, because paged results are only consistent within one
        // ordering.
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
