/*
 * Shows handled alarm events in a paged list inside a pull-to-refresh layout. Area, filter and
 * sort settings arrive as EventBus events on the main thread. Each is stored in fields and then
 * calls refreshData, which bumps a request generation and resets paging. getData then builds the
 * request map from those fields and shared preferences, while load-more calls getData directly for
 * the next page. Replies are written into mList, the list the adapter shares, and replies from an
 * older generation are dropped. Item and button clicks open detail, navigation or feedback screens
 * for the clicked record.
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
import com.valdario.firewall.activity.alarm.AlarmConfirmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmFBActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.adapter.AlarmEventAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmListBean;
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
 * 功    能：告警事件--已处理
 */
@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class AlarmEventHandledFragment extends BaseLazyFragment implements AlarmEventAdapter.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation; initView assigns it with findViewById, and initEvent attaches its
     * refresh and load-more listeners.
     */
    SmartRefreshLayout mRefreshLayout;

    private AlarmEventAdapter mAlarmEventAdapter;

    /**
     * The adapter is given this same list instance in initRv, and getData clears and appends to it
     * in place before notifying. Replacing the reference would leave the adapter showing a stale
     * list.
     */
    public List<AlarmListBean.RecordsBean> mList;
    /**
     * Incremented by every refreshData and captured by each getData call. Example: a generation 1
     * request is still pending when a filter change makes it 2. When the generation 1 reply
     * arrives, 1 != 2, so it is ignored.
     */
    private int mRequestGen;
    /**
     * mProcessId comes from the arguments and is sent as stateId. The two filter values stay null
     * until setFilterParams sets them, and they go into the request map even when null.
     */
    private String mProcessId, mSelectedDeviceType, mSelectedFeedBack;
    /**
     * true sends order 1 and false sends order 2; setSort switches it.
     */
    private boolean mIsTimeOrder = true;
    private List<String> mSelectedAlarmReasonList;
    /**
     * Set by setAreaParams to true when either area list is non-null.
     */
    public boolean mIsSelectArea = false;
    public List<String> companyAreaIds;
    private String brandId;
    /**
     * Passed as the request code to both feedback activities in onItemRightBtnClick.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;

    @Override
    protected void initView(View view) {
        // The fragment must be created with an arguments Bundle, or this call throws.
        mProcessId = getArguments().getString("processId");
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Item spacing is 8dp converted to pixels.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext,8)));
        mAlarmEventAdapter = new AlarmEventAdapter(mContext,false);
        mList = new ArrayList<>();
        mAlarmEventAdapter.setData(mList);
        mAlarmEventAdapter.setOnClickListener(this);
        mRv.setAdapter(mAlarmEventAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        KLog.e("initData");
        // The first load happens here; lazyLoadData only logs.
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
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The generation is bumped before the request, so any reply still in flight becomes stale.
        // mPage = 0 makes getData's increment request page 1.
        mRequestGen++;
        mPage = 0;
        getData();
    }

    /**
     * The page counter is advanced before the request, so refreshData's reset to 0 makes the first
     * request page 1. The page == 1 checks in the callback depend on this.
     */
    private void getData() {
        mPage++;
        // Page and generation are copied into finals so the callback can compare them with the
        // fields once the reply arrives.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> map = new HashMap();
        ShareUtils.getString("areaId");
        map.put("projectId", ShareUtils.getString("projectId"));
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("stateId", mProcessId);
        map.put("deviceTypeCode", mSelectedDeviceType);
        map.put("feedBack", mSelectedFeedBack);
        map.put("isFilter","0");
        // May be null until a filter event supplies a list.
        map.put("alarmTypeList",mSelectedAlarmReasonList);
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));

        if (mIsTimeOrder) {
            map.put("order", 1);
        } else {
            map.put("order", 2);
        }
        // Each selected node becomes one map with its id, level and name. When no area is
        // selected, areaDTOS is left out of the request.
        if (selectedNode != null) {
            List<Map> areaDTOS = new ArrayList();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map selectedAreaMap = new HashMap();
                selectedAreaMap.put("areaId", selectedNode.get(i).getId());
                selectedAreaMap.put("level", selectedNode.get(i).getLevels());
                selectedAreaMap.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(selectedAreaMap);
            }
            map.put("areaDTOS",areaDTOS);
        }
        if (companyAreaIds != null) {
            map.put("companyAreaIds", companyAreaIds);
        }
        //品牌id
        if (brandId != null) {
            map.put("deviceVendorId", brandId);
        }
        // testStatus is always sent as a one-element list holding "0".
        List<String> testList = new ArrayList<>();
        testList.add("0");
        map.put("testStatus", testList);
        showLoading();
        ReqUtils.getService().getAlarmList(map)
                .enqueue(new Callback<EntityObject<AlarmListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                        // A response to a request made before the latest refresh is ignored.
                        if (requestGen != mRequestGen) {
                            return;
                        }
                        // Retrofit returns a null body for error statuses; dereferencing it throws
                        // here, and the catch shows the exception view.
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<AlarmListBean> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                List<AlarmListBean.RecordsBean> records = body.getResult().getRecords();
                                // Page 1 clears the list, so a refresh replaces the contents while
                                // later pages extend them.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // An empty first page hides the list and shows the empty view.
                                // addAll below still runs, with nothing to add.
                                if (page == 1 && records != null && records.isEmpty()) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                }
                                mList.addAll(records);
                                mAlarmEventAdapter.notifyDataSetChanged();
                            } else if (body.getCode() == 9004) {
                                if (page == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                }
                            } else {
                                // Any other code shows the server's message.
                                showError(response.body().getMessage());
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        } catch (Exception e) {
                            KLog.e("Exception:" + e.getCause());
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                        // A failure is also ignored if a newer page request has started. Otherwise
                        // mPage is rolled back, so the next load-more retries the same page.
                        // Example: page 3 fails, mPage goes from 3 to 2, and the next load-more
                        // asks for 3 again.
                        if (requestGen != mRequestGen || page != mPage) {
                            return;
                        }
                        showLoadSuccess();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mPage--;
                        showException();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // When userStatus is 3 or 4 the click does nothing.
        if (ShareUtils.getInt("userStatus") == 3 ||
                ShareUtils.getInt("userStatus") == 4) {

        } else {
            // Without the look permission flag, a notice is shown and no screen opens.
            if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            Bundle bundle=new Bundle();
            AlarmListBean.RecordsBean recordsBean = mList.get(position);
            bundle.putString("alarmId",recordsBean.getId());
            bundle.putSerializable("alarmInfo",recordsBean);
            // A device name containing "摄像头" opens the monitoring details screen; every other
            // record opens the general details screen.
            if (mList.get(position).getDeviceName().contains("摄像头")) {
                skipActivity(AlarmMonitoringDetailsActivity.class,bundle);
            }else {
                skipActivity(AlarmDetailsNewActivity.class,bundle);
            }
        }
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // Starts navigation to the record's coordinates with a fixed label and the record id.
        YJUtils.handleQuickNavigation(mContext,
                recordsBean.getAddressLat(), recordsBean.getAddressLon(), "预警设备位置",recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        int isReconfirm=recordsBean.getIsReconfirm();
        Bundle bundle=new Bundle();
        bundle.putString("alarmId",recordsBean.getId());
        bundle.putSerializable("alarmInfo",recordsBean);
        // isReconfirm 0 opens AlarmFBActivity and any other value opens AlarmConfirmFBActivity,
        // both with the same request code.
        if (isReconfirm==0){
            skipActivityForResult(AlarmFBActivity.class,bundle,MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
        }else{
            skipActivityForResult(AlarmConfirmFBActivity.class,bundle,MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
        }
    }

    /**
     * Set by setAreaParams; null means no area filter is sent.
     */
    private List<Node> selectedNode;

    /**
     * 设置区域参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        // Only events with position 3 apply to this list; others are ignored.
        if(eventManageAreaEvent.getPosition()==3){
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            if (selectedNode != null || companyAreaIds != null) {
                mIsSelectArea = true;
            }else{
                mIsSelectArea = false;
            }
            refreshData();
        }
    }

    /**
     * 设置筛选参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        // Only position 3 applies. All four filter fields are overwritten, null values included,
        // before the list reloads from page 1.
        if(alarmManageFilterEvent.getPosition()==3){
            mSelectedFeedBack = alarmManageFilterEvent.getFeedBackContent();
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId=alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    @Override
    public void onItemCallNotificationBtnClick(int position) {

    }

    @Override
    public void onItemCall119BtnClick(int position) {

    }

    /**
     * 设置排序方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String eventMsg = event.getMsg();
        // The two messages are matched exactly; each sets the order and reloads from page 1, and
        // other messages change nothing.
        if ("alarmTimeSort3".equals(eventMsg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort3".equals(eventMsg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }

    @Override
    public void onAlarmMsgClick(int position) {

    }
}
