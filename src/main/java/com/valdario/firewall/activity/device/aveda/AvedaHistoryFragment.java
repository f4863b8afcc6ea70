/*
 * Lists one device's history records in a pull-to-refresh list with paging, and opens the matching
 * detail screen when a row is tapped. Pull-down calls refreshData, which resets the page counter
 * so that getData fetches page one; pull-up calls getData directly for the next page. Each
 * response stops both spinners, then replaces the list on page one or appends to it on later
 * pages. When the first page has nothing, it shows an empty or no-data state instead. The page
 * counter and page size are inherited fields shared by both gestures.
 */
package com.valdario.firewall.activity.device.aveda;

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

@YJViewInject(contentViewId = R.layout.activity_dev_history)
public class AvedaHistoryFragment extends BaseLazyFragment implements DevHistoryAdapter.OnItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private DevHistoryAdapter mDevHistoryAdapter;
    private List<DevHistoryBean.RecordsBean> mList;
    private String mDeviceId;
    private int mType;
    private String mDeviceType;

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // A missing type argument reads as 0 through getInt, which takes the else branch in
        // getData.
        mDeviceId = arguments.getString("deviceId");
        mType = arguments.getInt("type");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 8 dp gap between rows is converted to pixels for the current screen density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 8)));
        mDevHistoryAdapter = new DevHistoryAdapter(getActivity(), "");
        // The same list object goes to the adapter and is later cleared and appended in place
        // before notifyDataSetChanged.
        mList = new ArrayList<>();
        mDevHistoryAdapter.setData(mList);
        mDevHistoryAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mDevHistoryAdapter);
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

    @Override
    protected void lazyLoadData() {
    }

    public void refreshData() {
        // Setting 0 works because getData increments first, so a refresh always requests pageNo 1
        // and takes the page-one branches in the response.
        mPage = 0;
        getData();
    }

    private void getData() {
        // The counter is raised before the request, so after pages 1 and 2 have loaded, a
        // load-more sends pageNo 3.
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
                // Any exception in this block ends in showException, including one from a null
                // body on an HTTP error; the spinners have already been stopped by then.
                try {
                    showLoadSuccess();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<DevHistoryBean> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        List<DevHistoryBean.RecordsBean> records = body.getResult().getRecords();
                        // Clearing only on page one lets a pull-down refresh replace the old rows,
                        // while load-more pages are appended to them.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (mPage == 1 && records != null && records.isEmpty()) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "感谢你的守护，一切平安！");
                        }
                        mList.addAll(records);
                        mDevHistoryAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            setCentreViewShow(R.drawable.common_no_data_icon, "暂无历史记录！");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DevHistoryBean>> call, Throwable t) {
                // Rolling the counter back makes the next load-more ask for the same page again: a
                // failed request for page 3 leaves mPage at 2, so the retry sends 3.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        DevHistoryBean.RecordsBean recordsBean = mList.get(position);
        String id = recordsBean.getId();
        // Records without an id are ignored, since each detail screen is opened with that id.
        if (id == null) {
            return;
        }
        String type = recordsBean.getType();
        Bundle bundle = new Bundle();
        switch (type) {
            // Each record type is gated by its own stored view permission; without it, a short
            // notice is shown and nothing opens. Types other than these three do nothing.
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
            default:
                break;
        }
    }
}
