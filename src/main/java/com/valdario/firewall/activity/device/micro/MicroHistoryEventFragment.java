/*
 * Lists a device's history records, which are faults, anomalies and alarms, page by page, and
 * opens a detail screen when a record is tapped. The arguments supply the device id, device type,
 * a type number and a video flag. initView builds the list, initData loads page 1, and pull-down
 * and load-more call refreshData and getData. mPage and mLimit come from the base class. getData
 * advances mPage before each request and steps it back after a failed one, so mPage again names
 * the last page that loaded.
 */
package com.valdario.firewall.activity.device.micro;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.electro.ElectroDetailActivity;
import com.valdario.firewall.activity.exception.ExceptionDetailsActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.adapter.DevHistoryAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DevHistoryBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备的历史信息,包括故障和告警
 */

@YJViewInject(contentViewId = R.layout.activity_dev_history)
public class MicroHistoryEventFragment extends BaseLazyFragment implements DevHistoryAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;

    private String mDeviceId;
    private String mDeviceType;
    private int mType;
    private boolean isVideo;


    private DevHistoryAdapter mDevHistoryAdapter;//适配器
    private List<DevHistoryBean.RecordsBean> mList;//列表

    @Override
    protected void initView(View view) {
        mDeviceId = getArguments().getString("deviceId");
        // Bundle.getString gives null when the key is absent. The checks below are written as
        // "literal".equalsIgnoreCase(mDeviceType), so a null type simply counts as no match.
        mDeviceType = getArguments().getString("deviceType");
        mType = getArguments().getInt("type");
        // Defaults to false when the caller does not pass it.
        isVideo = getArguments().getBoolean("isVideo",false);
        initRv();
    }

    //初始化RecycleView
    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(getActivity(), DisplayUtil.dip2px(mContext, 8)));
        mDevHistoryAdapter = new DevHistoryAdapter(getActivity(), mDeviceType);
        mList = new ArrayList<>();
        // The adapter and this fragment share this list object. getData changes mList in place and
        // then notifies the adapter, so assigning a new list to mList would leave the adapter
        // showing old rows.
        mDevHistoryAdapter.setData(mList);
        mDevHistoryAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mDevHistoryAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initEvent() {
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
    }

    @Override
    protected void lazyLoadData() {
    }


    //列表点击，进入详情
    @Override
    public void onItemClick(int position) {
        // The position indexes mList directly, which works because the adapter displays that same
        // list.
        DevHistoryBean.RecordsBean bean = mList.get(position);
        String id = bean.getId();//注意这里的ID
        // Records without an id are ignored, since every detail screen is opened by that id.
        if (id == null) return;
        String type = bean.getType();//fault-故障，anomaly-异常，alarm-告警
        Bundle bundle = new Bundle();
        switch (type) {
            case "fault"://故障
                // Each branch checks a stored look permission first and only shows a message when
                // it is missing.
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")){
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("faultId", id);
                skipActivity(BreakDownDetailsNewActivity.class, bundle);
                break;
            case "anomaly"://异常
                if (!ShareUtils.getIBoolean("hasExceptionLookPermission")){
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("exceptionId", id);
                bundle.putString("id", id);
                // For device type "hoveringcamera", an anomaly opens ElectroDetailActivity with
                // isRoofing true. For any other type it opens ExceptionDetailsActivity with
                // isRoofing false. The id is passed under both keys.
                bundle.putBoolean("isRoofing", "hoveringcamera".equalsIgnoreCase(mDeviceType));
                skipActivity("hoveringcamera".equalsIgnoreCase(mDeviceType)?
                        ElectroDetailActivity.class:ExceptionDetailsActivity.class, bundle);
                break;
            case "alarm":
                if (!ShareUtils.getIBoolean("hasAlarmLookPermission")){
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("alarmId", id);
                // The isVideo argument picks which alarm detail screen opens.
                if (isVideo) {
                    skipActivity(AlarmMonitoringDetailsActivity.class, bundle);
                } else {
                    skipActivity(AlarmDetailsNewActivity.class, bundle);
                }
                break;
            // Record types not listed above do nothing when tapped.
            default:
                break;
        }

    }




    // 刷新数据
    public void refreshData() {
        // 初始化
        mPage = 0;
        // Resetting to 0 makes getData's pre-increment request page 1. In the response, page 1
        // also clears the old rows.
        getData();
    }

    private void getData() {
        // For example, after pages 1 and 2 have loaded, mPage is 2, and load-more raises it to 3
        // before sending the request.
        ++mPage;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        params.put("deviceId", mDeviceId);
        // Devices of type alertor send no "type". For every other device both branches send "1",
        // so the parameter is 1 whatever mType holds.
        if (!"alertor".equalsIgnoreCase(mDeviceType)) {//alertor 不传 type
            if (mType == 1){
                params.put("type", mType + "");
            }else {
                params.put("type", 1+"");
            }
        }
            showLoading();
        ReqUtils.getService().deviceHistory(params).enqueue(new Callback<EntityObject<DevHistoryBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DevHistoryBean>> call, Response<EntityObject<DevHistoryBean>> response) {
                try {
                    showLoadSuccess();
                    // Both finish calls run on each response, so whichever gesture started the
                    // request stops its indicator.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<DevHistoryBean> bean = response.body();
                    int code = bean.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        List<DevHistoryBean.RecordsBean> list = bean.getResult().getRecords();
                        // A first-page result replaces the list instead of appending, so a
                        // pull-down does not duplicate rows.
                        if (mPage == 1) {    //下拉刷新之前先清理
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty state. The addAll
                        // below then adds nothing.
                        if (mPage == 1 && null != list && list.isEmpty()) { //第一页无数据
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        // A null body, result or records list makes a call here or above throw.
                        // That lands in the catch, which undoes the page increment.
                        mList.addAll(list);
                        mDevHistoryAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {    //  无数据
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无历史记录！");
                        }
                    }
                } catch (Exception e) {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    --mPage;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DevHistoryBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A network failure rolls back the page the same way, so a retry asks for the same
                // page.
                --mPage;
                showException();
            }
        });
    }

}
