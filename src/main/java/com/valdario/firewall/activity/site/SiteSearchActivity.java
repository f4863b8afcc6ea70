/*
 * Searches sites by a keyword, page by page, and lists them in SiteManageAdapter. It works in two
 * modes set by the caller's "isRelevancy" extra. In selection mode a tapped row becomes the single
 * selection, and the confirm button returns it. Otherwise a tap opens the site's detail page.
 * Pressing Enter starts a search at page 1, pull-to-refresh restarts it, and load-more asks for
 * the next page; all three share mPage, mList and content. A site node picked in
 * SiteNodeManageActivity is passed straight back as this page's own result.
 */
package com.valdario.firewall.activity.site;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.site.node.SiteNodeManageActivity;
import com.valdario.firewall.adapter.SiteManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 场所搜索，由 SiteManageActivity 打开(请求码1002)；选择关联场所时把选中的场所以 "data" 返回
 */
@YJViewInject(contentViewId = R.layout.activity_site_search, title = "搜索场所")
public class SiteSearchActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not annotated, so the binding class leaves it alone; initView looks it up by id before
     * anything uses it.
     */
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.edt_search)
    ClearEditText clearEditText;
    @BindView(R.id.cd)
    CardView mCd;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    CommonButtonTextView tvSure;

    /**
     * Backs the adapter. Page 1 replaces its contents, and later pages are appended.
     */
    private List<AddressListBean.RecordsBean> mList;
    private SiteManageAdapter mSiteManageAdapter;
    /**
     * The trimmed query from the last Enter press. Load-more reuses it, so every page belongs to
     * the same search.
     */
    private String content;
    /**
     * Selection mode, passed to the adapter and to SiteNodeManageActivity, and checked on item
     * clicks.
     */
    private boolean isRelevancy;
    /**
     * Passed to the adapter. When true, the confirm card stays hidden even in selection mode.
     */
    private boolean isRoofing;
    /**
     * Index into mList of the row chosen in selection mode. It is only read once tvSure is
     * enabled, which happens only after a row is tapped.
     */
    private int selectRelevancyIndex;

    @Override
    protected void initView() {
        setToolBarHide();
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Both flags default to false when the caller leaves them out, which gives plain
        // search-and-open behaviour.
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        isRoofing = getIntent().getBooleanExtra("isRoofing", false);

        clearEditText.requestFocus();
        // The keyboard is shown 100 ms after focus is requested, giving the window time to attach
        // before it is asked for input.
        mHandler.postDelayed(() -> showSoftKeyBoard(clearEditText), 100);
        // Confirm stays disabled until a row is selected.
        tvSure.setEnable(false);

        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mSiteManageAdapter = new SiteManageAdapter(R.layout.item_site_manage, mList, isRoofing);
        mSiteManageAdapter.setIsRelevancy(isRelevancy);
        mRv.setAdapter(mSiteManageAdapter);
    }

    /**
     * Resets to 0 because getSiteList increments before building the request, so the first request
     * asks for pageNo 1.
     */
    private void refreshData() {
        showLoading();
        mPage = 0;
        getSiteList();
    }

    /**
     * Increments mPage and requests that page of 20 results. The request carries the stored device
     * position and the current query.
     */
    private void getSiteList() {
        mPage++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", 20);
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        map.put("content", content);
        // Runs asynchronously. The callbacks below run later, so mPage may already have been
        // changed by another trigger.
        ReqUtils.getService().queryAddressList(map).enqueue(new Callback<EntityObject<AddressListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                showLoadSuccess();
                // Both the refresh and the load-more spinners are stopped whichever one started
                // this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The catch also covers a response with no body, which fails on getCode and ends
                // in showException.
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        AddressListBean result = response.body().getResult();
                        // A fresh search replaces the list and disables confirm, since any earlier
                        // selection is gone with the old rows.
                        if (mPage == 1) {
                            mList.clear();
                            tvSure.setEnable(false);
                        }
                        setCentreViewDismiss();
                        mList.addAll(result.getRecords());
                        mSiteManageAdapter.setNewData(mList);
                        // The empty page is shown only when page 1 has no records. An empty later
                        // page leaves the rows already loaded.
                        if (mPage == 1 && result.getRecords().isEmpty()) {
                            mCd.setVisibility(View.GONE);
                            showEmpty(R.drawable.no_event_data_icon, "没有相关场所");
                        } else if (isRelevancy && !isRoofing) {
                            mCd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AddressListBean>> call, Throwable t) {
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, if page 3 fails, mPage goes back to 2, and the next load requests 3.
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        tvCancel.setOnClickListener(view -> closeActivity());
        // Only the key-down half of Enter starts a search, so one press sends one request.
        // Returning true consumes the key in both branches.
        clearEditText.setOnKeyListener((view, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                content = clearEditText.getText().toString().trim();
                // A query that is empty after trimming shows a hint and sends nothing.
                if (content.isEmpty()) {
                    showInfo("请输入搜索内容");
                    return true;
                }
                refreshData();
                hideSoftKeyBoard();
                return true;
            }
            return false;
        });
        // Pull-to-refresh restarts from page 1 with the same query; load-more continues from the
        // current page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getSiteList());

        // Single selection: every row's flag is cleared before the tapped one is set, and the list
        // is pushed back to the adapter so the marks redraw.
        mSiteManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isRelevancy) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                selectRelevancyIndex = position;
                mList.get(position).setSelect(true);
                mSiteManageAdapter.setNewData(mList);
                tvSure.setEnable(true);
            } else {
                openDetail(position);
            }
        });
        mSiteManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListBean.RecordsBean bean = mList.get(position);
            // The distance view starts navigation to the site only outside selection mode; in
            // selection mode it does nothing.
            if (view.getId() == R.id.tv_distance) {
                if (!isRelevancy) {
                    YJUtils.handleQuickNavigation(this, bean.getLat(), bean.getLon(), "场所位置", "");
                }
            } else if (view.getId() == R.id.tv_id) {
                YJUtils.copyText("场所ID", bean.getIdentify());
                ToastUtils.showSuccess("复制成功");
            } else if (view.getId() == R.id.tv_look) {
                // Viewing nodes needs the same detail permission that openDetail checks.
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                // 同 SiteManageActivity：进入子节点管理，选中的子节点经本页返回
                SiteAddressBean siteAddressBean = new SiteAddressBean();
                siteAddressBean.setId(bean.getId());
                siteAddressBean.setAddressName(bean.getAddressName());
                siteAddressBean.setType(bean.getType());
                siteAddressBean.setLon(bean.getLon());
                siteAddressBean.setLat(bean.getLat());
                siteAddressBean.setAddressStatus(bean.getAddressStatus());
                siteAddressBean.setAddressDetailed(bean.getAddressDetailed());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", siteAddressBean);
                bundle.putBoolean("isRelevancy", isRelevancy);
                // Request code 1001 ties the answer to onActivityResult below.
                skipActivityForResult(SiteNodeManageActivity.class, bundle, 1001);
            } else if (view.getId() == R.id.tv_detail) {
                openDetail(position);
            }
        });
        tvSure.setOnClickListener(view -> {
            // A site whose status is "3" is refused with a message instead of being returned.
            if (mList.get(selectRelevancyIndex).getAddressStatus().equals("3")) {
                showInfo("场所已作废，暂无法关联！");
                return;
            }
            returnSite(mList.get(selectRelevancyIndex));
        });
    }

    /**
     * Needs the detail permission; without it a message is shown and nothing opens.
     */
    private void openDetail(int position) {
        if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mList.get(position));
        skipActivity(SiteDetailActivity.class, bundle);
    }

    /**
     * Puts the chosen record under "data", marks the result RESULT_OK and closes this page.
     */
    private void returnSite(AddressListBean.RecordsBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1001 that carries data is read as a RecordsBean and handed back
        // to this page's caller through returnSite.
        if (requestCode == 1001 && data != null) {
            returnSite((AddressListBean.RecordsBean) data.getSerializableExtra("data"));
        }
    }
}
