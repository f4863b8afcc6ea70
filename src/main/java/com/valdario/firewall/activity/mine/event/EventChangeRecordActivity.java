/*
 * Lists a project's event change records page by page, ten per request, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initView sets up the adapter over mList and starts at page 1;
 * initData requests the page in mPage, advances the counter, and replaces the list on page 1 or
 * appends to it otherwise. Refresh resets mPage to 1 before calling initData, while load-more
 * calls it directly, so mPage holds the next page to fetch. On an error code, an exception or a
 * network failure, the counter is stepped back so the same page is requested again.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EventChangeRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.EventChangeRecordBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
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
 * 变更记录
 */
@YJViewInject(contentViewId = R.layout.activity_event_change_record, title = "变更记录")
public class EventChangeRecordActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation but looked up in initView, which has to run before initEvent
     * attaches listeners to it.
     */
    SmartRefreshLayout mRefreshLayout;
    private EventChangeRecordAdapter mAdapter;
    /**
     * The same instance is given to the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<EventChangeRecordBean.RecordsBean> mList;
    private String mProjectId;

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mProjectId = getIntent().getStringExtra("mProjectId");
        // 首次加载请求第 1 页，与下拉刷新一致
        mPage = 1;
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8.0F)));
        mList = new ArrayList<>();
        mAdapter = new EventChangeRecordAdapter(R.layout.item_event_change_record, mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // page requested by this call; mPage already points at the next one
        final int pageNo = mPage++;
        map.put("order", "1");
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("projectId", mProjectId);
        ReqUtils.getService().getEventRecord(map).enqueue(new Callback<EntityObject<EventChangeRecordBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventChangeRecordBean>> call, Response<EntityObject<EventChangeRecordBean>> response) {
                try {
                    showLoadSuccess();
                    // Both indicators are finished because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (response.body().getCode() == 200) {
                        EventChangeRecordBean result = response.body().getResult();
                        if (result != null) {
                            // Only page 1 replaces the list; later pages append. A null result
                            // leaves the list unchanged even though the page counter has already
                            // moved on.
                            if (pageNo == 1) {
                                mList.clear();
                            }
                            mList.addAll(result.getRecords());
                        }
                        if (pageNo == 1) {
                            // An empty first page hides the refresh layout and shows the empty
                            // view; an empty later page simply adds nothing.
                            if (mList.isEmpty()) {
                                mRefreshLayout.setVisibility(View.GONE);
                                showEmpty(R.drawable.no_event_data_icon, "没有操作记录");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The counter is rolled back only if no other request has moved it since.
                        // For example, page 3 is sent and mPage becomes 4; on error 4 == 3 + 1, so
                        // mPage returns to 3 and the next load-more retries page 3.
                        if (mPage == pageNo + 1) mPage = pageNo;
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    if (mPage == pageNo + 1) mPage = pageNo;
                    showError("数据异常");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventChangeRecordBean>> call, Throwable t) {
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (mPage == pageNo + 1) mPage = pageNo;
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the response handler clears the list
                // before adding.
                mPage = 1;
                initData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses mPage as the last successful request left it, which is the next
                // unread page.
                initData();
            }
        });
    }
}
