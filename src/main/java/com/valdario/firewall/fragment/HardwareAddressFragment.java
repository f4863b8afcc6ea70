/*
 * Shows one area's hardware point records in pages, under a heading built from the project and
 * area names and counts in the arguments. initData and the pull-to-refresh gesture call
 * refreshData, which resets to page 1. Load-more calls getData for the next page, and a failed
 * request rolls the page number back. devFilter sets a device status filter when its position is 2
 * and reloads. Tapping a row opens that point's device list with the record.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.HardwareAddrDevListActivity;
import com.valdario.firewall.adapter.HardwareAddressAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.events.HardwareFilterEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 硬件点位列表
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_address)
public class HardwareAddressFragment extends BaseLazyFragment implements HardwareAddressAdapter.OnItemClickListener {

    @BindView(R.id.tv_one)
    TextView mTvOne;//项目名称
    @BindView(R.id.tv_two)
    TextView mTvTwo;//区域名称
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private List<HardwareNameListBean.RecordsBean> mList;
    private HardwareAddressAdapter mHardwareAddressAdapter;
    private String mProjectName;
    private String mAreaName;
    private String mAreaId;
    /**
     * Count strings shown only in the headings, as in "name(count)".
     */
    private String count;
    private String itemCount;

    /**
     * Null until devFilter sets it, and always sent as the status field.
     */
    private String mDeviceStatus;

    @Override
    protected void initView(View view) {
        // The fragment must be created with an arguments Bundle, since it is dereferenced
        // directly.
        Bundle arguments = getArguments();
        mProjectName = arguments.getString("projectName");
        mAreaName = arguments.getString("areaName");
        mAreaId = arguments.getString("areaId");
        count = arguments.getString("count");
        itemCount = arguments.getString("itemCount");
        isAdministrative = arguments.getBoolean("isAdministrative", false);
        level = arguments.getInt("level", 0);
        // For project "A" and count "12" the first heading reads "A(12)".
        mTvOne.setText(mProjectName + "(" + count + ")");
        // The second heading is shown, in blue, only when an area name is passed; otherwise it
        // keeps its layout state.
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
        mHardwareAddressAdapter = new HardwareAddressAdapter(mContext);
        mList = new ArrayList<>();
        mHardwareAddressAdapter.setData(mList);
        mHardwareAddressAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mHardwareAddressAdapter);
    }

    @Override
    protected void initData() {
        // Loading starts here; lazyLoadData does nothing.
        refreshData();
    }

    @Override
    protected void lazyLoadData() {
    }

    public void refreshData() {
        // Zero because getData increments before building the query, so this fetches page 1.
        mPage = 0;
        getData();
    }

    /**
     * Both come from the arguments and choose how the area is sent in getData.
     */
    private boolean isAdministrative;
    private int level;

    private void getData() {
        mPage = mPage + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + mLimit);
        map.put("status", mDeviceStatus);
        // equipmentType is 1 for administrative areas and 0 otherwise.
        map.put("equipmentType", isAdministrative ? 1 : 0);
        // An administrative area with an id is sent as a one-entry areaDTOS list carrying its
        // level; in every other case areaId goes at the top level, possibly null.
        if (isAdministrative && mAreaId != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> areaMap = new HashMap<>();
            areaMap.put("areaId", mAreaId);
            areaMap.put("equipmentType",1);
            areaMap.put("level", level);
            list.add(areaMap);
            map.put("areaDTOS", list);
        }else {
            map.put("areaId", mAreaId);
        }
        ReqUtils.getService().getCompanyAreaAddressMsg(map).enqueue(new Callback<EntityObject<HardwareNameListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareNameListBean>> call, Response<EntityObject<HardwareNameListBean>> response) {
                try {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HardwareNameListBean> entityObject = response.body();
                    int code = entityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();
                        List<HardwareNameListBean.RecordsBean> list = entityObject.getResult().getRecords();
                        // Page 1 replaces the rows; later pages append to them.
                        if (mPage == 1){
                            mList.clear();
                        }
                        mList.addAll(list);
                        mHardwareAddressAdapter.notifyDataSetChanged();
                    } else if (code == 9004 && mPage == 1) {
                        mList.clear();
                        mHardwareAddressAdapter.notifyDataSetChanged();
                        mRefreshLayout.setVisibility(View.GONE);
                        setCentreViewShow(R.drawable.no_device_data_icon, "暂无设备");
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareNameListBean>> call, Throwable t) {
                // Rolled back so the next load-more retries the same page.
                mPage = mPage - 1;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 跳转到该点位下的设备列表
     */
    @Override
    public void onItemClick(int position) {
        HardwareNameListBean.RecordsBean bean = mList.get(position);
        Bundle bundle = new Bundle();
        // The record is passed as a Serializable extra to the device-list screen.
        bundle.putSerializable("recordsBean", bean);
        skipActivity(HardwareAddrDevListActivity.class, bundle);
    }

    public void devFilter(HardwareFilterEvent hardwareFilterEvent) {
        // Only filter position 2 applies here; a null device status clears the status filter.
        if (hardwareFilterEvent.getFilterPosition() == 2) {
            mDeviceStatus = hardwareFilterEvent.getDeviceStatus();
            refreshData();
        }
    }

}
