/*
 * Shows a paged list of alarm records for one process state, loaded from the alarm list service
 * and drawn by a RoofingEventAdapter that shares the fragment's mList. initData and
 * pull-to-refresh call refreshData, which resets the page counter and calls getData. Load-more
 * calls getData directly to fetch the next page. Filter, area and sort choices arrive as EventBus
 * events on the main thread; they are stored in fields, and each one triggers a refresh so the
 * next request carries them. A request sequence number lets only the newest request's callback
 * touch the list or the loading views.
 */
package com.valdario.firewall.activity.exception.roofing;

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
 * Function:巡检监控fragment中-已处理
 */
@YJViewInject(contentViewId = R.layout.fragment_alarm_event_unhandled)
public class RoofingEventHandledFragment extends BaseLazyFragment implements RoofingEventAdapter.OnClickListener {

    /**
     * Request code passed to skipActivityForResult when a row's right button opens
     * RoofingFBActivity.
     */
    private static final int MONITORINGALARMFRAGMENT_REQUEST_FOR_FB = 100;
    private RoofingEventAdapter mRoofingEventAdapter;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by BindView: it stays null until initView looks it up, and initEvent and the
     * request callbacks dereference it.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * The same instance is handed to the adapter in initRv. Callbacks clear and append to it, then
     * notify the adapter, so assigning a new list here would detach it from what the adapter
     * shows.
     */
    public List<AlarmListBean.RecordsBean> mList;
    private String mProcessId;

    //是否按时间排序（或距离排序） true：时间排序，false：距离排序 默认为true
    private boolean mIsTimeOrder = true;
    //是否按区域筛选
    public boolean mIsSelectArea = false;
    //选中的区域对象
    private List<Node> selectedNode;
    //选中的ids
    public List<String> companyAreaIds;

    /**
     * Feedback filter taken from the filter event and sent as feedBack; it is null until such an
     * event arrives.
     */
    private String mSelectedFeedBack;
    //选中的设备类型
    private String mSelectedDeviceType;
    //选中的报警原因
    private List<String> mSelectedAlarmReasonList;
    private String brandId;
    //最近一次请求的序号，只处理最新请求的结果
    private int mRequestSeq;

    @Override
    protected void initView(View view) {
        // The arguments must be present and carry processId, which is sent as stateId in every
        // request; a fragment created without arguments throws here.
        mProcessId = getArguments().getString("processId");
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts 8 dp of spacing between rows, converted to pixels for the decoration.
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
        // The first load happens here; lazyLoadData and onResume only log.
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
        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // 加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    public void refreshData() {
        // Reset to 0 because getData pre-increments: a refresh requests pageNo 1, and a following
        // load-more requests pageNo 2.
        mPage = 0;
        getData();
    }

    private void getData() {
        mPage++;
        Map<String, Object> params = new HashMap<>();
        ShareUtils.getString("areaId");
        params.put("projectId", ShareUtils.getString("projectId"));
        // Page values go out as strings; for example, mPage 3 with an mLimit of 10 sends pageNo
        // "3" and pageSize "10".
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + mLimit);
        params.put("stateId", mProcessId);
        // Filter fields are put into the map even while still null, before any filter event has
        // arrived.
        params.put("deviceTypeCode", mSelectedDeviceType);
        params.put("feedBack", mSelectedFeedBack);
        params.put("isFilter", "0");
        params.put("alarmTypeList", mSelectedAlarmReasonList);
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        // Order code 1 is sent for time order and 2 for distance order, following mIsTimeOrder.
        if (mIsTimeOrder) {
            params.put("order", 1);
        } else {
            params.put("order", 2);
        }
        //区域对象
        if (selectedNode != null) {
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
        if (brandId != null) {
            params.put("deviceVendorId", brandId);
        }
        List<String> testStatus = new ArrayList<>();
        testStatus.add("0");
        params.put("testStatus", testStatus);
        showLoading();
        // Every call, whether a refresh or a load-more, takes a new sequence number. A response
        // whose seq no longer matches has been overtaken by a later request, so it is dropped
        // without touching the list or the indicators.
        final int seq = ++mRequestSeq;
        ReqUtils.getService().getAlarmList(params)
                .enqueue(new Callback<EntityObject<AlarmListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AlarmListBean>> call, Response<EntityObject<AlarmListBean>> response) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            // Visibility is restored first because an earlier empty result may
                            // have hidden the refresh layout.
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            EntityObject<AlarmListBean> entityObject = response.body();
                            if (entityObject == null) {
                                showException();
                                return;
                            }
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                AlarmListBean result = entityObject.getResult();
                                // A null result or null records are treated as an empty page, so
                                // addAll below is always given a list.
                                List<AlarmListBean.RecordsBean> records = result == null ? null : result.getRecords();
                                if (records == null) {
                                    records = new ArrayList<>();
                                }
                                // Page 1 replaces the list and later pages append to it. For
                                // example, a refresh returning 10 rows followed by a load-more
                                // returning 10 more leaves mList with 20.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                // The empty view appears only for an empty first page; an empty
                                // later page just appends nothing.
                                if (mPage == 1 && records != null && records.isEmpty()) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                }
                                mList.addAll(records);
                                mRoofingEventAdapter.notifyDataSetChanged();
                            } else {
                                // Code 9004 is handled like an empty result on page 1 and is
                                // ignored on later pages; any other non-success code shows the
                                // server message.
                                if (entityObject.getCode() == 9004) {
                                    if (mPage == 1) {
                                        mRefreshLayout.setVisibility(View.GONE);
                                        showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                                    }
                                } else {
                                    showError(response.body().getMessage());
                                }
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        } catch (Exception e) {
                            // Any exception while handling the response is only logged, leaving
                            // the page counter and the list as they were.
                            KLog.e("Exception:" + e.getCause());
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AlarmListBean>> call, Throwable t) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        showLoadSuccess();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Rolls the page back so the next load-more asks for the same page again;
                        // after a failed refresh mPage returns to 0.
                        mPage--;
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
        // The whole record is passed as a Serializable next to its id.
        bundle.putSerializable("alarmInfo", recordsBean);
        skipActivity(RoofingDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLeftBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        // Hands the row's coordinates, a fixed label and the record id to the shared navigation
        // helper.
        YJUtils.handleQuickNavigation(mContext, recordsBean.getAddressLat(), recordsBean.getAddressLon(), "异常设备位置", recordsBean.getId());
    }

    @Override
    public void onItemRightBtnClick(int position) {
        AlarmListBean.RecordsBean recordsBean = mList.get(position);
        recordsBean.getIsReconfirm();
        Bundle bundle = new Bundle();
        bundle.putString("alarmId", recordsBean.getId());
        bundle.putSerializable("alarmInfo", recordsBean);
        skipActivityForResult(RoofingFBActivity.class, bundle, MONITORINGALARMFRAGMENT_REQUEST_FOR_FB);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAreaParams(EventManageAreaEvent eventManageAreaEvent) {
        // Only area events with position 3 apply to this fragment. A null node list together with
        // null ids clears the area filter and sets mIsSelectArea to false.
        if (eventManageAreaEvent.getPosition() == 3) {
            selectedNode = eventManageAreaEvent.getSelectedNode();
            companyAreaIds = eventManageAreaEvent.getCompanyAreaIds();
            mIsSelectArea = selectedNode != null || companyAreaIds != null;
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFilterParams(EventManageFilterEvent alarmManageFilterEvent) {
        // Uses the same position 3 gate. Every filter field is overwritten, so a null value in the
        // event clears that filter before the refresh.
        if (alarmManageFilterEvent.getPosition() == 3) {
            mSelectedFeedBack = alarmManageFilterEvent.getFeedBackContent();
            mSelectedDeviceType = alarmManageFilterEvent.getDeviceTypeCode();
            mSelectedAlarmReasonList = alarmManageFilterEvent.getSelectedAlarmReasonList();
            brandId = alarmManageFilterEvent.getBrandId();
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent event) {
        String msg = event.getMsg();
        // Only sort messages ending in 3 target this fragment; any other CommonEvent message is
        // ignored.
        if ("alarmTimeSort3".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("alarmDistanceSort3".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }
}
