/*
 * Shows a paged list of devices for a project, optionally narrowed to one area, device type and
 * status. initView reads the header text and query settings from the arguments. initData and
 * pull-to-refresh call refreshData, which resets mPage so getDeviceList fetches page 1 and
 * replaces the list. Load-more calls getDeviceList directly to append the next page. devFilter
 * stores new type and status values and restarts from page 1. Tapping an item opens
 * HardwareInfoActivity only when the stored permission flag is set.
 */
package com.valdario.firewall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.adapter.HardwareListAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.events.HardwareFilterEvent;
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
 * @description : 设备列表页面
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_list)
public class HardwareListFragment extends BaseLazyFragment implements HardwareListAdapter.OnItemClickListener {

    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private String mProjectName;
    /**
     * count and itemCount are only displayed in the two header labels.
     */
    private String count;
    private boolean isVideo;
    private boolean isHardware;
    private boolean isAdministrative;

    private String mAreaName;
    private String itemCount;
    private String mAreaId;
    /**
     * Sent only inside the administrative area entry built in getDeviceList. It defaults to 0.
     */
    private int level;
    /**
     * Defaults to -1 and is put into every list request.
     */
    private int tab;

    private HardwareListAdapter mHardwareListAdapter;
    private List<HardwareListBean.RecordsBean> mList;

    /**
     * These stay null until devFilter sets them, and they are put into the request map as they
     * are.
     */
    private String mSelectedDeviceType;
    private String mStatus;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        mProjectName = bundle.getString("projectName");
        mAreaName = bundle.getString("areaName");
        mAreaId = bundle.getString("areaId");
        count = bundle.getString("count");
        itemCount = bundle.getString("itemCount");
        isVideo = bundle.getBoolean("isVideo", false);
        isHardware = bundle.getBoolean("isHardware", false);
        isAdministrative = bundle.getBoolean("isAdministrative", false);
        level = bundle.getInt("level", 0);
        tab = bundle.getInt("tab", -1);

        // For example, "P" with count "12" shows "P(12)". A missing count argument is concatenated
        // as the text "null".
        mTvOne.setText(mProjectName + "(" + count + ")");
        // The second header is shown only when an area name was passed.
        if (mAreaName != null) {
            mTvTwo.setVisibility(View.VISIBLE);
            mTvTwo.setText(mAreaName + "(" + itemCount + ")");
            mTvTwo.setTextColor(Color.parseColor("#3B7DED"));
        }

        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mHardwareListAdapter = new HardwareListAdapter(mContext);
        mList = new ArrayList<>();
        mHardwareListAdapter.isVideo(isVideo);
        mHardwareListAdapter.setData(mList);
        mHardwareListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mHardwareListAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    public void refreshData() {
        // This is set to 0, not 1, because getDeviceList increments before building the request,
        // so a refresh asks for page 1.
        mPage = 0;
        getDeviceList();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more keeps mPage, so after page 1 the next call asks for page 2 and appends.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDeviceList());
    }

    @Override
    public void onItemClick(int position) {
        // The permission flag is read on every tap. Without it, only an info message is shown.
        if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
            showInfo("暂无权限");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mList.get(position).getId());
        // The detail screen's video flag comes from whether this item's deviceType contains
        // "camera", not from this fragment's isVideo.
        bundle.putBoolean("isVideo", mList.get(position).getDeviceType().contains("camera"));
        skipActivity(HardwareInfoActivity.class, bundle);
    }

    private void getDeviceList() {
        // The counter is incremented before the request. The failure callback undoes this so a
        // later load-more asks for the same page again.
        mPage++;
        Map<String, Object> map = new HashMap<>();
        // pageNo and pageSize go as strings, and equipmentType as an int: 1 for video, otherwise
        // 0.
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + mLimit);
        map.put("deviceType", mSelectedDeviceType);
        map.put("status", mStatus);
        map.put("equipmentType", isVideo ? 1 : 0);
        // Administrative lists with an area send it as a single-entry areaDTOS list carrying
        // equipmentType 1 and level. Otherwise areaId is sent on its own, even when it is null.
        if (isAdministrative && mAreaId != null) {
            // 行政区域
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            Map<String, Object> areaMap = new HashMap<>();
            areaMap.put("areaId", mAreaId);
            areaMap.put("equipmentType", 1);
            areaMap.put("level", level);
            areaDTOS.add(areaMap);
            map.put("areaDTOS", areaDTOS);
        } else {
            map.put("areaId", mAreaId);
        }
        // filterType 1 is added only for administrative lists that are neither video nor hardware.
        if (isAdministrative && !isVideo && !isHardware) {
            map.put("filterType", 1);
        }
        map.put("tab", tab);

        showLoading();
        ReqUtils.getService().getHardwareList(map).enqueue(new Callback<EntityObject<HardwareListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                try {
                    showLoadSuccess();
                    // Both indicators are finished whichever gesture started the request, so the
                    // active one stops.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HardwareListBean> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        setCentreViewDismiss();
                        // This starts as an empty list so a null result counts as no records.
                        List<HardwareListBean.RecordsBean> recordsBeanList = new ArrayList<>();
                        if (object.getResult() != null) {
                            recordsBeanList = object.getResult().getRecords();
                        }
                        // Page 1 replaces the list, and later pages append to it.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        // The no-device placeholder appears only for an empty first page. An empty
                        // later page adds nothing and leaves the rows as they are.
                        if (mPage == 1 && recordsBeanList.size() == 0) {
                            setCentreViewShow(R.drawable.no_device_data_icon, "暂无设备");
                        }
                        mList.addAll(recordsBeanList);
                        mHardwareListAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        // On later pages code 9004 changes nothing, and mPage keeps its
                        // incremented value.
                        if (mPage == 1) {
                            mList.clear();
                            mHardwareListAdapter.notifyDataSetChanged();
                            setCentreViewShow(R.drawable.no_device_data_icon, "暂无设备");
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                showLoadSuccess();
                // This undoes the increment in getDeviceList. A refresh resets mPage anyway.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    /**
     * Filter positions 0 and 1 are handled identically, and any other position is ignored. Each
     * accepted event restarts at page 1 with the new type and status.
     */
    public void devFilter(HardwareFilterEvent event) {
        KLog.e("devFilter");
        KLog.e(mGson.toJson(event));
        if (event.getFilterPosition() == 0) {
            mSelectedDeviceType = event.getDeviceType();
            mStatus = event.getDeviceStatus();
            refreshData();
        } else if (event.getFilterPosition() == 1) {

            mSelectedDeviceType = event.getDeviceType();
            mStatus = event.getDeviceStatus();
            refreshData();
        }
    }
}
