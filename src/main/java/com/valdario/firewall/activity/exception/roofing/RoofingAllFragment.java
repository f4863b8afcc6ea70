/*
 * Shows a paged, pull-to-refresh list of alarm records and lets the user act on each one. Each
 * load builds a request from stored project and location values plus the current filter, area and
 * sort state, then fills or extends mList for the adapter. EventBus events change the filters or
 * sort order and restart loading from page 1. A per-refresh counter makes responses from older
 * refreshes drop out, and row actions open detail or feedback screens whose results update the
 * list or trigger reloads.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DoubleUtils;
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

@YJViewInject(contentViewId = R.layout.fragment_roofing)
public class RoofingAllFragment extends BaseLazyFragment implements RoofingEventAdapter.OnClickListener {

    /**
     * Handed to the adapter in initRv; every later change to it is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Bumped by each refreshData; getData's callbacks capture it and compare on return, so a late
     * reply from before a refresh cannot overwrite the new page 1.
     */
    private int mRequestGen;

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation; it is assigned in initView, so it is null before that runs.
     */
    SmartRefreshLayout mRefreshLayout;

    private RoofingEventAdapter mRoofingEventAdapter;
    // 操作请求码
    private static final int REQUEST_TO_ALARM_DETAILS = 100;
    /**
     * REQUEST_TO_ALARM_DETAILS results carry a processState written into one row, while this
     * code's results reload everything.
     */
    private static final int REQUEST_FOR_FEEDBACK = 200;
    /**
     * true sends order 1 and false sends order 2 in getData; setSort switches it.
     */
    private boolean mIsTimeOrder = true;
    /**
     * When null, no areaDTOS key is sent, so the list is not narrowed by area.
     */
    private List<Node> selectedNode;
    private String mSelectedDeviceType;
    private String mSelectedFeedBack;
    private List<String> mSelectedAlarmReasonList;
    public List<String> companyAreaIds;
    /**
     * Set true by setAreaParams when either an area selection or company area ids were given.
     */
    public boolean mIsSelectArea = false;
    private String brandId;

    @Override
    protected void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // 8dp of spacing between rows, converted to pixels for the current screen density.
        int spacingInPixels = DisplayUtil.dip2px(mContext, 8.0F);
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, spacingInPixels));

        mRoofingEventAdapter = new RoofingEventAdapter(mContext, true);
        mList = new ArrayList<>();
        mRoofingEventAdapter.setData(mList);
        mRoofingEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mRoofingEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
        // The first load happens here; lazyLoadData only logs, so this call alone fills the list
        // initially.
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
        // Pull-to-refresh restarts from page 1, while load-more asks for the page after mPage.
        mRefreshLayout.setOnRefreshListener((layout) -> {
            refreshData();
        });
        mRefreshLayout.setOnLoadMoreListener((layout) -> {
            getData();
        });
    }

    /**
     * mPage is set to 0 because getData increments before use, so the request goes out as page 1.
     */
    public void refreshData() {
        mRequestGen++;
        mPage = 0;
        getData();
    }

    /**
     * Page and generation are captured before the call so the callbacks can tell whether their
     * reply is still current. Example: refresh gives page 1, then two load-mores ask for pages 2
     * and 3.
     */
    private void getData() {
        mPage++;
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> params = new HashMap<>();
        ShareUtils.getString("areaId");
        params.put("projectId", ShareUtils.getString("projectId"));
        // mLimit comes from the base class and sets how many records one page holds.
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        // The filter values stay null until a filter event arrives, and are then sent as they are.
        params.put("deviceTypeCode", mSelectedDeviceType);
        params.put("feedBack", mSelectedFeedBack);
        params.put("isFilter", "0");
        params.put("alarmTypeList", mSelectedAlarmReasonList);
        // Distance ordering uses the coordinates last saved in shared preferences, not a fresh
        // fix.
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        //order 设置 1 按 时间降序 2 按 距离由近--》到远
        if (mIsTimeOrder) {
            params.put("order", 1);
        } else {
            params.put("order", 2);
        }
        if (selectedNode != null) {
            // Each selected node becomes one map of id, level and name, in selection order.
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> param = new HashMap<>();
                param.put("areaId", selectedNode.get(i).getId());
                param.put("level", selectedNode.get(i).getLevels());
                param.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(param);
            }
            params.put("areaDTOS", areaDTOS);
        }
        if (companyAreaIds != null) {
            params.put("companyAreaIds", companyAreaIds);
        }
        if (brandId != null) {
            params.put("deviceVendorId", brandId);
        }
        // testStatus is always a one-item list holding "0".
        List<String> code = new ArrayList<>();
        code.add("0");
        params.put("testStatus", code);

        // Both callbacks end the loading state, except onResponse when it drops a stale reply.
        showLoading();
        ReqUtils.getService().getAlarmList(params).enqueue(new Callback<EntityObject<AlarmListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                // A response to a request made before the latest refresh is ignored.
                if (requestGen != mRequestGen) {
                    return;
                }
                // Any exception while handling the response, such as a missing body, is logged
                // and the exception state is shown.
                try {
                    showLoadSuccess();
                    setCentreViewDismiss();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Both spinners are stopped because the reply does not record whether a
                    // refresh or a load-more started it.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<AlarmListBean> o = response.body();
                    if (CodeUtils.isSuccess(o.getCode())) {
                        List<AlarmListBean.RecordsBean> records = o.getResult().getRecords();
                        // Page 1 replaces the list and later pages append, so a refresh never
                        // shows duplicated rows.
                        if (page == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list, shows the empty-state message and
                        // tells the hosting activity to refresh.
                        if (page == 1 && records != null && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "refreshData"));
                        }
                        mList.addAll(records);
                        mRoofingEventAdapter.notifyDataSetChanged();
                    } else if (o.getCode() == 9004) {
                        if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmManageNewActivity", "refreshData"));
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e("Exception:" + e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                // A failure is dropped if a refresh or another load has started since. Otherwise
                // mPage steps back, so a failed page 3 leaves mPage at 2 and the next load-more
                // asks for page 3 again.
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
        // Users with status 3 or 4 cannot open the details screen; the tap does nothing.
        if (ShareUtils.getInt("userStatus") == 3) {
            return;
        }else if (ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        Bundle bundle = new Bundle();
        AlarmListBean.RecordsBean listBean = mList.get(position);
        bundle.putString("alarmId", listBean.getId());
        bundle.putSerializable("alarmInfo", listBean);
        // Records still being processed open the details screen with an extra inHand flag.
        if (mList.get(position).getState().equals("处理中")) {
            bundle.putString("inHand", "inHand");
        }
        skipActivityForResult(RoofingDetailsActivity.class, bundle, REQUEST_TO_ALARM_DETAILS);
        // Remembered so onActivityResult knows which row to update when the details screen
        // returns.
        mOperatePosition = position;
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // Starts navigation to the alarm's stored coordinates, passing the record id along.
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "异常设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        Bundle bundle;
        AlarmListBean.RecordsBean alarmListBean = mList.get(position);
        alarmListBean.getIsReconfirm();
        // Unhandled alarms are accepted in place, ones in progress open the feedback form, and
        // handled ones open details with no result expected; any other state does nothing.
        switch (alarmListBean.getState()) {
            case "未处理":
                // Guards against a rapid second tap sending a second accept request.
                if (!DoubleUtils.isFastDoubleClick()) {
                    alarmToScene(alarmListBean.getId(), position);
                }
                break;
            case "处理中":
                bundle = new Bundle();
                bundle.putString("alarmId", alarmListBean.getId());
                bundle.putSerializable("alarmInfo", alarmListBean);
                skipActivityForResult(RoofingFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                break;
            case "已处理":
                bundle = new Bundle();
                bundle.putString("alarmId", alarmListBean.getId());
                bundle.putSerializable("alarmInfo", alarmListBean);
                skipActivity(RoofingDetailsActivity.class, bundle);
                break;
        }
    }

    /**
     * Only the GPS provider is checked, so network-only location counts as off.
     */
    private boolean getLocStatue() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 是否开启了GPS定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }


    private int mOperatePosition;

    private void alarmToScene(String alarmId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("alarmId", alarmId);
        double lat = ShareUtils.getDouble("myLocationLat");
        double lon = ShareUtils.getDouble("myLocationLon");
        // Without GPS the request sends status "5" and no coordinates. With GPS it sends status
        // "0" and the saved coordinates as strings.
        if (!getLocStatue()) {
            showInfo("未打开定位服务或App定位权限未开启");
            map.put("positionStatus", "5");
            map.put("gpsStatus", "5");
        }else {
            map.put("lat", lat + "");
            map.put("lon", lon + "");
            map.put("positionStatus", "0");
            map.put("gpsStatus", "0");
        }
        showLoading();
        ReqUtils.getService().alarmToScene(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    // On success the row is marked in progress locally for immediate feedback,
                    // then refreshData reloads page 1 from the server.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // For user status 3 or 4 the accept still succeeded on the server, but the
                        // list and counts are left unchanged.
                        if (ShareUtils.getInt("userStatus") == 3) {
                            return;
                        }else if (ShareUtils.getInt("userStatus") == 4) {
                            return;
                        }
                        showSuccess("接警成功");
                        mOperatePosition = position;
                        mList.get(position).setState("处理中");
                        mRoofingEventAdapter.notifyDataSetChanged();
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                        refreshData();
                        EventBus.getDefault().post(new RefreshDataEvent("RoofingManageActivity", "getAlarmCounts"));
                    } else {
                        // A rejected accept still reloads this list and tells the unhandled-events
                        // list to reload, since the alarm's state may have changed elsewhere.
                        EventBus.getDefault().post(new RefreshDataEvent("RoofingEventUnhandledFragment", "refreshData"));
                        showError(response.body().getMessage());
                        refreshData();
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new RefreshDataEvent("RoofingEventUnhandledFragment", "refreshData"));
                    // When the body cannot be read, the HTTP status message is shown instead of
                    // the server's message.
                    showError(response.message());
                    refreshData();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A network failure only ends the loading state; the row keeps its old state.
                showLoadSuccess();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        // Only events for position 0 are applied here; each applied event replaces all four filter
        // values and reloads from page 1.
        if (alarmManageFilterEvent.getPosition() == 0) {
            mSelectedFeedBack = alarmManageFilterEvent.getFeedBackContent();
            KLog.e("mSelectedFeedBack:" + mSelectedFeedBack);
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        if (eventManageAreaEvent.getPosition() == 0) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            List<String> companyAreaIds1 = eventManageAreaEvent.getCompanyAreaIds();
            // The area counts as selected if either the node list or the company area ids is
            // non-null, even if empty.
            if (selectedNode != null || companyAreaIds1 != null) {
                mIsSelectArea = true;
            } else {
                mIsSelectArea = false;
            }
            this.companyAreaIds = companyAreaIds1;
            refreshData();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TO_ALARM_DETAILS) {
            String processState = data.getStringExtra("processState");
            // The list may have been reloaded and shortened while the details screen was open, so
            // the saved position is checked against its size first.
            if (mOperatePosition < mList.size()) {
                mList.get(mOperatePosition).setState(processState);
                mRoofingEventAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_FOR_FEEDBACK) {
            // After feedback the alarm may have moved between states, so this list reloads and the
            // named lists and fault counts are told to refresh.
            refreshData();
            EventBus.getDefault().post(new RefreshDataEvent("RoofingEventUnhandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("RoofingEventHandlingFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("RoofingEventHandledFragment", "refreshData"));
            EventBus.getDefault().post(new RefreshDataEvent("RoofingManageActivity", "getFaultCounts"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        // A message matches at most one of the two values; each match changes the order and
        // reloads from page 1.
        if ("alarmTimeSort0".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort0".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
