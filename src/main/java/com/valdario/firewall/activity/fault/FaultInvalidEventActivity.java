/*
 * Lists fault records from getBreakdownList, filtered to faultTestStatus values 1 and 2, in a
 * paged RecyclerView. Pull-to-refresh restarts at page 1 and load-more asks for the next page.
 * initView builds the adapter around mList, and initData triggers the first refresh. Each response
 * either replaces mList (page 1) or appends to it, then notifies the adapter. The inherited mPage
 * is the shared cursor and is rolled back whenever a load fails. Tapping a record, if the stored
 * user status and permission flag allow it, opens BreakDownDetailsNewActivity for a result and
 * remembers the tapped position.
 */
package com.valdario.firewall.activity.fault;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.FaultEventAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakdownListBean;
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
 * 介绍:无效事件
 */
@YJViewInject(contentViewId = R.layout.activity_fault_invalid_event, title = "无效事件")
public class FaultInvalidEventActivity extends ToolbarAppBaseActivity implements FaultEventAdapter.OnClickListener {

    /**
     * Request code passed to skipActivityForResult when a record's details screen is opened.
     */
    private static final int REQUEST_TO_BREAKDOWN_DETAILS = 100;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private FaultEventAdapter mFaultEventAdapter;
    private List<BreakdownListBean.RecordsBean> mList;
    /**
     * Index in mList of the record whose details were last opened. It is set only after the launch
     * succeeds past every guard.
     */
    private int mOperatePosition;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mFaultEventAdapter = new FaultEventAdapter(this, false);
        mList = new ArrayList<>();
        // 适配器设置数据
        mFaultEventAdapter.setData((ArrayList<BreakdownListBean.RecordsBean>) mList);
        mFaultEventAdapter.setOnClickListener(this);
        // 列表设置适配器
        mRv.setAdapter(mFaultEventAdapter);
    }

    @Override
    protected void initData() {
        // The first load goes through refreshData so that the page counter starts from zero.
        refreshData();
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

    public void refreshData() {
        // Reset to 0 because getData increments before sending, so the request asks for page 1.
        mPage = 0;
        getData();
    }

    private void getData() {
        // Incremented before the request; every failure path decrements it again. For example,
        // after page 3 a load-more sends page 4; if that fails mPage returns to 3, so the next
        // load-more retries page 4.
        ++mPage;
        Map<String, Object> map = new HashMap<>();
        //项目ID
        map.put("projectId", ShareUtils.getString("projectId"));
        //当前页数
        map.put("pageNo", "" + mPage);
        //每页长度
        map.put("pageSize", "" + mLimit);
        map.put("isFilter", "0");
        //纬度
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        //经度
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        map.put("order", 1);

        // Both status values are sent in one list, so records with either status are returned.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        map.put("faultTestStatus", list);

        map.put("orderTest", "1");

        // Both onResponse and onFailure call showLoadSuccess, so the loading state is always
        // dismissed.
        showLoading();
        ReqUtils.getService().getBreakdownList(map).enqueue(new Callback<EntityObject<BreakdownListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakdownListBean>> call, Response<EntityObject<BreakdownListBean>> response) {
                try {
                    showLoadSuccess();
                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator stays spinning.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    EntityObject<BreakdownListBean> entityObject = response.body();

                    // A null body throws here, and the catch below treats it like any other
                    // failure.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setCentreViewDismiss();

                        List<BreakdownListBean.RecordsBean> records = entityObject.getResult().getRecords();

                        // Clearing only on page 1 makes a refresh replace the list while load-more
                        // appends to it.
                        if (mPage == 1) {
                            mList.clear();
                        }

                        // An empty or missing first page hides the list and shows the
                        // empty-state image instead.
                        if (mPage == 1 && (records == null || records.isEmpty())) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        if (records != null) {
                            mList.addAll(records);
                        }
                        mFaultEventAdapter.notifyDataSetChanged();
                    } else {
                        // Code 9004 on the first page shows the same empty state as an empty
                        // success. Any other failure code only rolls the page back.
                        if (entityObject.getCode() == 9004) {
                            if (mPage == 1) {
                                mRefreshLayout.setVisibility(View.GONE);
                                showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                            }
                        }
                        --mPage;
                    }
                } catch (Exception e) {
                    // Any exception in handling the response rolls back the page and shows the
                    // error state.
                    --mPage;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakdownListBean>> call, Throwable t) {
                showLoadSuccess();
                --mPage;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Users whose stored status is 3 or 4 get no response to taps at all.
        if (ShareUtils.getInt("userStatus") == 3 ||
                ShareUtils.getInt("userStatus") == 4) {
            return;
        }
        if(!ShareUtils.getIBoolean("hasFaultLookPermission")){
            showInfo("暂无权限");
            return;
        }
        BreakdownListBean.RecordsBean recordsBean = mList.get(position);
        // Status 2 records are not opened; a notice is shown instead.
        if (recordsBean.getFaultTestStatus() == 2) {
            showInfo("事件已删除");
            return;
        }
        String id = recordsBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("faultId", id);
        skipActivityForResult(BreakDownDetailsNewActivity.class, bundle, REQUEST_TO_BREAKDOWN_DETAILS);
        this.mOperatePosition = position;
    }

    /**
     * Left and right button clicks from the adapter are accepted but do nothing on this screen.
     */
    @Override
    public void onItemLeftBtnClick(int position) {

    }

    @Override
    public void onItemRightBtnClick(int position) {

    }
}
