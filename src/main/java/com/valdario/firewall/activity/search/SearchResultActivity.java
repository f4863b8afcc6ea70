/*
 * Shows paged device search results for a query passed in through the intent, filling the IMEI
 * list and showing it in place of the area list. Every search path (first load, search button,
 * Enter key, pull-to-refresh and load-more) goes through handleSearch, which reads the current box
 * text, and then getSearchResult, which advances mPage and sends the query. The response handler
 * either replaces the rows on page 1 or appends them on later pages, then ends the matching
 * refresh or load-more state. mPage is shared by all paths, so callers that start a fresh search
 * set it to 0 first and the request asks for page 1.
 */
package com.valdario.firewall.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceDetailsActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SearchResultBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each result list has its own backing list and adapter, and each adapter draws that same list
 * object, so a clicked position indexes straight into mAreaList or mImeiList.
 */
@Deprecated
@YJViewInject(contentViewId = R.layout.activity_search_result)
public class SearchResultActivity extends ToolbarAppBaseActivity implements View.OnKeyListener {

    @BindView(R.id.search_et)
    SearchEditText mSearchEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.no_search_data)
    TextView mNoSearchData;
    @BindView(R.id.imei_rv)
    RecyclerView mImeiRv;
    @BindView(R.id.area_rv)
    RecyclerView mAreaRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the last trimmed query. Every handleSearch call rewrites it, and it is pushed to the
     * adapters as the highlight keyword.
     */
    private String mSearchContent;
    private SearchResultByAreaAdapter mSearchResultByAreaAdapter;
    private List<SearchResultBean.RecordsBean> mAreaList;
    @BindView(R.id.back_rl)
    RelativeLayout mBackRl;

    @Override
    protected void initView() {
        setToolBarHide();
        //搜索框
        mSearchContent = getIntent().getExtras().getString("searchContent");
        mSearchEt.setShowNormal();
        mSearchEt.setText(mSearchContent);
        mSearchEt.requestFocus();
        //自动弹出软件盘
        AppApplication.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(mSearchEt);
            }
        }, 100);
        // Both lists are built after mSearchContent is set, so each adapter starts with the
        // initial keyword.
        initAreaRv();
        initImeiRv();
    }

    private void initAreaRv() {
        mAreaRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultByAreaAdapter = new SearchResultByAreaAdapter(SearchResultActivity.this);
        mAreaList = new ArrayList<>();
        mSearchResultByAreaAdapter.setData(mAreaList);
        mSearchResultByAreaAdapter.setKeyWords(mSearchContent);
        mSearchResultByAreaAdapter.setOnItemClickListener(new SearchResultByAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The id comes from the same list the adapter draws, so the position matches the
                // row that was tapped.
                bundle.putString("deviceId", mAreaList.get(position).getId());
                skipActivity(DeviceDetailsActivity.class, bundle);
            }
        });
        mAreaRv.setAdapter(mSearchResultByAreaAdapter);
    }

    private List<SearchResultBean.RecordsBean> mImeiList;
    private SearchResultByImeiAdapter mSearchResultByImeiAdapter;

    private void initImeiRv() {
        mImeiRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultByImeiAdapter = new SearchResultByImeiAdapter(SearchResultActivity.this);
        mImeiList = new ArrayList<>();
        mSearchResultByImeiAdapter.setData(mImeiList);
        mSearchResultByImeiAdapter.setKeyWords(mSearchContent);
        mSearchResultByImeiAdapter.setOnItemClickListener(new SearchResultByImeiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This list closes the keyboard before leaving; the area list does not.
                hideSoftKeyBoard();
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mImeiList.get(position).getId());
                skipActivity(DeviceDetailsActivity.class, bundle);
            }
        });
        mImeiRv.setAdapter(mSearchResultByImeiAdapter);
    }

    @Override
    protected void initEvent() {
        mSearchEt.setOnKeyListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1: mPage goes to 0 here and getSearchResult
                // increments it before sending. Load-more leaves mPage alone, so after pages 1 and
                // 2 it asks for page 3.
                mPage = 0;
                handleSearch();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                handleSearch();
            }
        });
    }

    @OnClick({R.id.search_tv, R.id.back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                //搜索内容
                mPage = 0;
                handleSearch();
                break;
            case R.id.back_rl:
                closeActivity();
                break;
        }
    }


    @Override
    protected void initData() {
        // Runs the first search on the text that initView put in the box.
        handleSearch();
    }

    private void handleSearch() {
        // The text is read from the box each time, so an edited query replaces the one from the
        // intent. Whitespace-only input counts as empty: it shows a prompt and sends nothing.
        mSearchContent = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchContent)) {
            showInfo("请输入搜索内容~");
            return;
        }
        //网络数据请求
        getSearchResult();
    }

    private void getSearchResult() {
        // mPage is incremented before the request is built. A caller that reset it to 0 asks for
        // pageNo 1; otherwise this asks for the next page. mLimit is sent as pageSize.
        mPage++;
        Map<String, String> map = new HashMap<>();
        map.put("vagueSearch", mSearchContent);
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        showLoading();
        // The call is asynchronous. Retrofit delivers these callbacks on the Android main thread,
        // which lets them touch views directly.
        ReqUtils.getService().deviceQuery(map).enqueue(new Callback<EntityObject<SearchResultBean>>() {
            @Override
            public void onResponse(Call<EntityObject<SearchResultBean>> call, Response<EntityObject<SearchResultBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<SearchResultBean> body = response.body();
                    // body() is null for a non-2xx response. The handler then ends the refresh or
                    // load-more and steps the page back.
                    handleImeiSearchResult(body);
                } catch (Exception e) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<SearchResultBean>> call, Throwable t) {
                KLog.e("我执行了么");
                // mPage is stepped back so a later load-more retries the page that failed. If page
                // 3 fails, mPage returns to 2 and the next load-more asks for page 3 again.
                mPage--;
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Enter starts a search, so one key press sends one request.
        // Returning true consumes the event; any other key passes through.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPage = 0;
            handleSearch();
            return true;
        }
        return false;
    }

    /**
     * Uses the same page-1-versus-later handling as handleImeiSearchResult, but fills the area
     * list, shows the area list, and compares the code with 1 directly.
     */
    private void handleAraeSearchResult(EntityObject<SearchResultBean> datas) {
        if (datas.getCode() == 1) {
            mNoSearchData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mImeiRv.setVisibility(View.GONE);
            mAreaRv.setVisibility(View.VISIBLE);
            List<SearchResultBean.RecordsBean> records = datas.getResult().getRecords();
            if (mPage == 1) {
                mRefreshLayout.finishRefresh();
                mAreaList.clear();
                if (records.isEmpty()) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNoSearchData.setVisibility(View.VISIBLE);
                }
            } else {
                mRefreshLayout.finishLoadMore();
            }
            mAreaList.addAll(records);
            mSearchResultByAreaAdapter.setKeyWords(mSearchContent);
            mSearchResultByAreaAdapter.notifyDataSetChanged();
        } else {
            showInfo(datas.getMessage());
        }
    }

    private void handleImeiSearchResult(EntityObject<SearchResultBean> datas) {
        // datas is null when Retrofit had no body. mPage is stepped back and both refresh states
        // end, with no message shown.
        if (datas == null) {
            mPage--;
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        if (CodeUtils.isSuccess(datas.getCode())) {
            mNoSearchData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mAreaRv.setVisibility(View.GONE);
            mImeiRv.setVisibility(View.VISIBLE);
            List<SearchResultBean.RecordsBean> records = datas.getResult().getRecords();
            // mPage 1 means a fresh search: the old rows are cleared and the refresh ends, and an
            // empty first page swaps the list for the no-data text. A later page only ends the
            // load-more before its rows are appended.
            if (mPage == 1) {
                mRefreshLayout.finishRefresh();
                mImeiList.clear();
                if (records.isEmpty()) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNoSearchData.setVisibility(View.VISIBLE);
                }
            } else {
                mRefreshLayout.finishLoadMore();
            }
            mImeiList.addAll(records);
            // The keyword is refreshed here so the highlighting matches the query that produced
            // these rows.
            mSearchResultByImeiAdapter.setKeyWords(mSearchContent);
            mSearchResultByImeiAdapter.notifyDataSetChanged();
        } else {
            // Server messages that contain Exception are dropped silently; any other failure
            // message is shown as a prompt.
            if (datas.getMessage().contains("Exception")) {
                return;
            }
            showInfo(datas.getMessage());
        }
    }
}
