/*
 * Shows a paged list of a device's monitoring records with pull-to-refresh and load-more. initView
 * takes the device bean from the intent and attaches mList to the adapter, which reads that list
 * directly, so changes to mList appear after notifyDataSetChanged. getData increments the
 * inherited page counter before each request for ten records; refresh first resets it to 0, so the
 * request asks for page 1 and replaces the list. When a later page fails, the counter steps back
 * so the next load-more asks for the same page again.
 */
package com.valdario.firewall.activity.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.NoRecordAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.bean.NotGenerateLogBean;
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

@YJViewInject(contentViewId = R.layout.activity_no_record, title = "监测记录")
public class NoRecordActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl)
    RecyclerView mRv;
    /**
     * This field carries no binding annotation, so initView looks it up by id itself.
     */
    SmartRefreshLayout mRefreshLayout;
    private NoRecordAdapter mAdapter;
    private List<NotGenerateLogBean.RecordsBean> mList;
    private HardWareBaseInfoBean mBean;

    @Override
    protected void initView() {
        // Must run before initData and initEvent, because getData reads mBean and both refresh
        // listeners use mRefreshLayout.
        mRefreshLayout = findViewById(R.id.sm);
        mBean = (HardWareBaseInfoBean) getIntent().getSerializableExtra("hardWareBaseInfoBean");
        initRv();
    }

    private void initRv() {
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp of spacing between rows, converted to pixels for this screen's density.
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8.0F)));
        mAdapter = new NoRecordAdapter(R.layout.item_no_record, mList);
        mRv.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 0 because getData increments first, so the refresh request asks for
                // page 1.
                mPage = 0;
                getData();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });


    }

    private void getData() {
        // Incremented before the request, e.g. from 2 to 3 on load-more, and stepped back below if
        // that page fails.
        mPage++;
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", mBean.getId());
        map.put("pageNo", mPage);
        map.put("pageSize", 10);
        ReqUtils.getService().getNotGenerateLog(map).enqueue(new Callback<EntityObject<NotGenerateLogBean>>() {
            @Override
            public void onResponse(Call<EntityObject<NotGenerateLogBean>> call, Response<EntityObject<NotGenerateLogBean>> response) {
                try {
                    // Both calls run so that whichever gesture started the request stops its
                    // indicator.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (response.body().getCode() == 200) {
                        // Page 1 clears old rows so a refresh replaces them; later pages append.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (response.body().getResult() != null) {
                            mList.addAll(response.body().getResult().getRecords());
                        }
                        // Only an empty first page hides the list and shows the empty state; an
                        // empty later page just adds nothing.
                        if (mPage == 1 && mList.size() == 0) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "没有监测记录！");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (mPage > 1) {
                        mPage--;
                    }
                } catch (Exception ignored) {
                    // A null body or null records land here; page 1 hides the list, later pages
                    // step the counter back.
                    if (mPage == 1) {//首次请求报错直接回显
                        mRefreshLayout.setVisibility(View.GONE);
                        showEmpty(R.drawable.no_event_data_icon, "服务异常！");
                    } else {
                        mPage--;
                    }
                    showInfo("数据异常！");
                }

            }

            @Override
            public void onFailure(Call<EntityObject<NotGenerateLogBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Transport failures get the same page handling as exceptions, but without the
                // toast.
                if (mPage == 1) {//首次请求报错直接回显
                    mRefreshLayout.setVisibility(View.GONE);
                    showEmpty(R.drawable.no_event_data_icon, "服务异常！");
                } else {
                    mPage--;
                }
            }
        });
    }


}
