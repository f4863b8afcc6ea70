/*
 * Runs a paged keyword search over either hardware records or named address records, picked by the
 * "type" intent extra. Every search route funnels into handleSearch: initial load, Enter key,
 * search button, pull to refresh and load more. handleSearch reads the trimmed input, advances
 * mPage and sends the request. The callbacks replace or append to the matching list and toggle
 * which result panel or the no-data view is shown. The callbacks and the restart paths both work
 * on mPage, so a restart must zero it before calling handleSearch.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.HardwareAddressAdapter;
import com.valdario.firewall.adapter.HardwareListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation supplies the layout and a title, but initView hides the toolbar anyway.
 */
@YJViewInject(contentViewId = R.layout.activity_hardware_more_search, title = "硬件搜索")
public class HardwareMoreSearchActivity extends ToolbarAppBaseActivity implements View.OnKeyListener {

    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_hardware_result)
    RecyclerView mRvHardwareResult;
    @BindView(R.id.ll_hardware_search_result)
    LinearLayout mLlHardwareSearchResult;
    @BindView(R.id.rv_name_result)
    RecyclerView mRvNameResult;
    @BindView(R.id.ll_address_search_result)
    LinearLayout mLlAddressSearchResult;
    @BindView(R.id.scroll_search_result)
    NestedScrollView mScrollSearchResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    /**
     * The same list instance is handed to the adapter, so results are cleared and appended in
     * place and then announced with notifyDataSetChanged.
     */
    private List<HardwareListBean.RecordsBean> mHardwareResultList;
    private HardwareListAdapter mHardwareListAdapter;
    private List<HardwareNameListBean.RecordsBean> mNameResultList;
    private HardwareAddressAdapter mNameResultAdapter;
    /**
     * 0 selects hardware search, meaning the "搜索硬件" hint and the hardwareSearch call; any other
     * value selects name search.
     */
    private int mType;
    /**
     * Starts as the term from the intent, then is overwritten with the trimmed field text on every
     * search.
     */
    private String mSearchContent;
    /**
     * Area filter taken from the intent and sent unchanged as areaId with each request.
     */
    private String mAreaId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The launcher must supply type, searchContent and areaId in the extras.
        Bundle extras = getIntent().getExtras();
        mType = extras.getInt("type");
        mSearchContent = extras.getString("searchContent");
        mAreaId = extras.getString("areaId");
        mEtSearch.setShowNormal();
        mEtSearch.setText(mSearchContent);
        mEtSearch.requestFocus();
        // The keyboard is requested through the handler 100 ms after focusing the field rather
        // than synchronously inside initView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard(mEtSearch);
            }
        },100);

        if (mType == 0) {
            mEtSearch.setHint("搜索硬件");
        } else {
            mEtSearch.setHint("搜索名称");
        }
        setToolBarHide();
        // Both lists are prepared whatever mType is; the responses decide which panel becomes
        // visible.
        initRvHardwareResult();
        initRvNameResult();
        // Runs a first search at once with the passed-in term; an empty term only shows the input
        // prompt.
        handleSearch();
    }

    private void initRvHardwareResult() {
        mRvHardwareResult.setLayoutManager(new LinearLayoutManager(this));
        mRvHardwareResult.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mHardwareListAdapter = new HardwareListAdapter(this);
        mHardwareResultList = new ArrayList<>();
        mHardwareListAdapter.setData(mHardwareResultList);
        mHardwareListAdapter.setOnItemClickListener(position -> {
            // Opening a hardware result requires the stored permission flag; without it a message
            // is shown and nothing opens.
            if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            HardwareListBean.RecordsBean hardware = mHardwareResultList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", hardware.getId());
            // Any device type containing the substring "camera" opens the info screen in video
            // mode.
            bundle.putBoolean("isVideo", hardware.getDeviceType().contains("camera"));
            skipActivity(HardwareInfoActivity.class, bundle);
        });
        mRvHardwareResult.setAdapter(mHardwareListAdapter);
    }

    private void initRvNameResult() {
        mRvNameResult.setLayoutManager(new LinearLayoutManager(this));
        mRvNameResult.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mNameResultAdapter = new HardwareAddressAdapter(this);
        mNameResultList = new ArrayList<>();
        mNameResultAdapter.setData(mNameResultList);
        mNameResultAdapter.setOnItemClickListener(position -> {
            HardwareNameListBean.RecordsBean recordsBean = mNameResultList.get(position);
            Bundle bundle = new Bundle();
            // Name results open the address device list, with the whole record passed as a
            // Serializable extra.
            bundle.putSerializable("recordsBean", recordsBean);
            skipActivity(HardwareAddrDevListActivity.class, bundle);
        });
        mRvNameResult.setAdapter(mNameResultAdapter);
    }

    @Override
    protected void initEvent() {
        mEtSearch.setOnKeyListener(this);
        // Pull to refresh restarts paging: mPage becomes 0, and handleSearch raises it to 1 so the
        // response replaces the list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 0;
            handleSearch();
        });
        // Load more keeps mPage, so handleSearch requests the following page (1 becomes 2) and the
        // response appends.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            handleSearch();
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field hides both result panels and shows no-data; the lists keep
                // their items until the next search.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    mTvNoData.setVisibility(View.VISIBLE);
                    mLlHardwareSearchResult.setVisibility(View.GONE);
                    mLlAddressSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the Enter key-down starts a search, and returning true consumes it. Other keys
        // return false, so normal typing still reaches the edit text.
        if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            mPage = 0;
            handleSearch();
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_search, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The search button behaves like Enter, restarting from the first page.
                mPage = 0;
                handleSearch();

                break;
            case R.id.rl_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for every search. Restarting callers zero mPage first; this method increments it
     * before building the request, so the request always carries the page it will fill.
     */
    private void handleSearch() {
        mSearchContent = mEtSearch.getText().toString().trim();
        // An empty term stops both refresh indicators and returns before mPage changes, so the
        // page position is left untouched.
        if (TextUtils.isEmpty(mSearchContent)) {
            showInfo("请输入搜索内容");
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        // Both adapters receive the current term even though only one list is filled by this
        // search.
        mHardwareListAdapter.setKeywords(mSearchContent);
        mNameResultAdapter.setKeywords(mSearchContent);
        mPage++;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", mLimit);
        params.put("content", mSearchContent);
        params.put("areaId", mAreaId);
        // Both endpoints take the same pageNo, pageSize, content and areaId parameters.
        if (mType == 0) {
            searchHardware(params);
        } else {
            searchName(params);
        }
    }

    private void searchHardware(Map<String, Object> params) {
        ReqUtils.getService().hardwareSearch(params).enqueue(new Callback<EntityObject<HardwareListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                try {
                    // Indicators are stopped before the body is read, so they end even if reading
                    // it throws.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HardwareListBean> responseEntity = response.body();
                    int code = responseEntity.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mTvNoData.setVisibility(View.GONE);
                        List<HardwareListBean.RecordsBean> list = responseEntity.getResult().getRecords();
                        // Page 1 replaces earlier results, and any later page is added after them.
                        if (mPage == 1) {
                            mHardwareResultList.clear();
                        }
                        mHardwareResultList.addAll(list);
                        mHardwareListAdapter.notifyDataSetChanged();
                        mScrollSearchResult.setVisibility(View.VISIBLE);
                        mLlHardwareSearchResult.setVisibility(View.VISIBLE);
                    } else {
                        // Only code 9004 on the first page empties the list and shows no-data.
                        // Other failure codes, or 9004 on a later page, leave current results as
                        // they are.
                        if (code == 9004 && mPage == 1) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mHardwareResultList.clear();
                            mHardwareListAdapter.notifyDataSetChanged();
                            mLlHardwareSearchResult.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The failed page is undone, so the next load more or retry asks for that same
                // page again.
                mPage--;
                showException();
            }
        });
    }

    /**
     * Same flow as searchHardware, but it fills the name list and reveals the address result
     * panel.
     */
    private void searchName(Map<String, Object> params) {
        ReqUtils.getService().nameSearch(params).enqueue(new Callback<EntityObject<HardwareNameListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareNameListBean>> call, Response<EntityObject<HardwareNameListBean>> response) {
                try {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HardwareNameListBean> responseEntity = response.body();
                    int code = responseEntity.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mTvNoData.setVisibility(View.GONE);
                        List<HardwareNameListBean.RecordsBean> list = responseEntity.getResult().getRecords();
                        if (mPage == 1) {
                            mNameResultList.clear();
                        }
                        mNameResultList.addAll(list);
                        mNameResultAdapter.notifyDataSetChanged();
                        mScrollSearchResult.setVisibility(View.VISIBLE);
                        mLlAddressSearchResult.setVisibility(View.VISIBLE);
                    } else {
                        // Same rule as the hardware search: only 9004 on page 1 clears the name
                        // list.
                        if (code == 9004 && mPage == 1) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mNameResultList.clear();
                            mNameResultAdapter.notifyDataSetChanged();
                            mLlAddressSearchResult.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareNameListBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mPage--;
                showException();
            }
        });
    }

}
