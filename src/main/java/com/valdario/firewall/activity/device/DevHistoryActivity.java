/*
 * Shows a paged list of history records for one device, passed in as "deviceId", and opens the
 * matching detail screen when a record is tapped. initView reads the extras and builds the list,
 * initData loads the first page, and initEvent wires pull-to-refresh to refreshData and load-more
 * to getData. Both paths share mPage and the single mList that the adapter renders, so refreshData
 * resets the page before fetching while load-more just advances it. Each fetch is asynchronous;
 * its callback fills the list, stops both spinners, and rolls mPage back when a page fails so the
 * next attempt asks for it again.
 */
package com.valdario.firewall.activity.device;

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
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.exception.ExceptionDetailsActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.adapter.DevHistoryAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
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
 * 设备历史记录
 *
 */
@YJViewInject(title = "历史记录", contentViewId = R.layout.activity_dev_history)
public class DevHistoryActivity extends ToolbarAppBaseActivity implements DevHistoryAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private String mDeviceId;
    private String mDeviceType;
    private int mType;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private DevHistoryAdapter mDevHistoryAdapter;
    /**
     * Backing list handed to the adapter once in initRv; it is cleared and appended in place,
     * never replaced, so the adapter always renders this same instance.
     */
    private List<DevHistoryBean.RecordsBean> mList;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        mDeviceId = bundle.getString("deviceId");
        // getExtras() must not be null here; the activity has to be started with a bundle that
        // holds at least "deviceId".
        mType = bundle.getInt("type");
        initRv();
    }


    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mDevHistoryAdapter = new DevHistoryAdapter(this, "");
        mList = new ArrayList<>();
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
     * 获取数据
     */
    public void refreshData() {
        // Setting mPage to 0 makes getData request page 1, which in turn makes the callback clear
        // mList before appending.
        mPage = 0;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Incremented before the request, and every failure path below decrements it again.
        // Example: with pages 1 and 2 loaded, load-more asks for page 3; if that fails mPage drops
        // back to 2 and the next load-more asks for page 3 again.
        mPage++;

        Map<String, String> params = new HashMap<>();
        params.put("pageNo", mPage + "");
        params.put("pageSize", mLimit + "");
        params.put("deviceId", mDeviceId);
        if (mType == 1) {
            params.put("type", mType + "");
        } else {
            params.put("type", "1");
        }

        showLoading();
        ReqUtils.getService().deviceHistory(params).enqueue(new Callback<EntityObject<DevHistoryBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DevHistoryBean>> call, Response<EntityObject<DevHistoryBean>> response) {
                try {
                    showLoadSuccess();
                    // Both spinners are stopped on every response because the same callback serves
                    // both refresh and load-more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<DevHistoryBean> result = response.body();
                    int code = result.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        DevHistoryBean historyBean = result.getResult();
                        List<DevHistoryBean.RecordsBean> records = historyBean.getRecords();
                        // Page 1 replaces the list; later pages append to it.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        // An empty first page hides the list and shows the empty-state picture;
                        // appending the empty records below then changes nothing.
                        if (mPage == 1 && records != null && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        // A null records list makes addAll throw, and the catch block turns that
                        // into a page rollback and the error view.
                        mList.addAll(records);
                        mDevHistoryAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无历史记录！");
                        }
                    }
                    // Any non-success code, including the one handled above, undoes the increment
                    // made in getData.
                    if (!CodeUtils.isSuccess(code)) {
                        mPage--;
                    }
                } catch (Exception e) {
                    mPage--;
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DevHistoryBean>> call, Throwable t) {
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        // position indexes mList directly because the adapter was given this same list.
        DevHistoryBean.RecordsBean recordsBean = mList.get(position);
        String id = recordsBean.getId();
        // A record without an id cannot be opened, so the tap is ignored.
        if (id == null) {
            return;
        }
        String type = recordsBean.getType();
        Bundle bundle = new Bundle();

        // Each record type needs its own view permission, read from ShareUtils as a boolean;
        // without it a notice is shown and nothing opens. A type other than the three below
        // matches no case and does nothing. Each target screen receives the id under its own key.
        switch (type) {
            case "alarm":
                if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("alarmId", id);
                skipActivity(AlarmDetailsNewActivity.class, bundle);
                break;
            case "fault":
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("faultId", id);
                skipActivity(BreakDownDetailsNewActivity.class, bundle);
                break;
            case "anomaly":
                if (!ShareUtils.getIBoolean("hasExceptionLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("exceptionId", id);
                skipActivity(ExceptionDetailsActivity.class, bundle);
                break;
        }
    }
}
