/*
 * Search screen for site child nodes. Pressing Enter in the search box queries the children of the
 * node passed in as selectBean, and a row's look button drills into that row's own children.
 * refreshData resets the page counter before getSiteList, which requests one page of 20 with the
 * stored device location and fills the shared mList that the adapter displays. In relevancy mode a
 * row tap selects exactly one record and enables the confirm button, which hands that record back
 * to the caller as the activity result. Other row buttons copy an identifier, open details or
 * start navigation to the node's coordinates.
 */
package com.valdario.firewall.activity.site.node;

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
import com.valdario.firewall.adapter.SiteNodeManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteNodeSelectBean;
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

@YJViewInject(contentViewId = R.layout.activity_site_node_search, title = "搜索场所子节点")
public class SiteNodeSearchActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Has no binding annotation; initView assigns it with findViewById.
     */
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.edt_search)
    ClearEditText clearEditText;
    @BindView(R.id.cd)
    CardView mCd;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_cancel_node)
    TextView tvCancelNode;
    @BindView(R.id.tv_sure)
    CommonButtonTextView tvSure;

    /**
     * Backing list shared with the adapter; getSiteList clears it on page 1 and appends records,
     * and selectRelevancyIndex points into it.
     */
    private List<AddressListBean.RecordsBean> mList;

    private SiteNodeManageAdapter mSiteNodeManageAdapter;

    /**
     * Parent node whose children are requested; set from selectBean on a search or from a tapped
     * row on drill-down.
     */
    private String parentId;

    private SiteAddressBean siteAddressBean;

    private SiteNodeSelectBean selectBean;

    /**
     * Sent as the content parameter; drill-down resets it to empty so the child request carries no
     * search text.
     */
    private String content;

    /**
     * When true, rows are selectable and confirming returns a record; initView reads it from the
     * intent before initRv copies it into the adapter.
     */
    private boolean isRelevancy;

    /**
     * Position in mList of the selected row; it only matches while that list is unchanged, which
     * is why refreshData disables the confirm button.
     */
    private int selectRelevancyIndex;

    //点击时间
    private long lastClickTime = 0;
    //延迟时间设置
    private int FAST_CLICK_DELAY_TIME = 500;

    @Override
    protected void initView() {
        setToolBarHide();
        mRefreshLayout = findViewById(R.id.refresh_layout);

        siteAddressBean = (SiteAddressBean) getIntent().getSerializableExtra("data");
        selectBean = (SiteNodeSelectBean) getIntent().getSerializableExtra("selectBean");
        // Must be read before initRv runs, because the adapter receives its value there.
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);


        clearEditText.requestFocus();
        mHandler.postDelayed(() -> showSoftKeyBoard(clearEditText), 100);

        // Confirm stays disabled until a row is selected in relevancy mode.
        tvSure.setEnable(false);

        initRv();
    }

    private void initRv() {
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mSiteNodeManageAdapter = new SiteNodeManageAdapter(R.layout.item_site_node, mList);
        mSiteNodeManageAdapter.setIsRelevancy(isRelevancy);
        mRv.setAdapter(mSiteNodeManageAdapter);

        mSiteNodeManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.tv_look:

                    // Drill-down: the tapped node becomes the parent, the search text is cleared
                    // and the list reloads from page 1.
                    parentId = mList.get(position).getId();
                    content = "";
                    refreshData();

                    break;
                case R.id.tv_id:
                    YJUtils.copyText("场所ID", mList.get(position).getIdentify());
                    ToastUtils.showSuccess("复制成功");
                    break;
                case R.id.tv_detail:
                    bundle = new Bundle();
                    bundle.putSerializable("data", mList.get(position));
                    skipActivity(SiteNodeDetailActivity.class, bundle);
                    break;
                case R.id.tv_distance:
                    // Debounces navigation, e.g. taps at 1000 ms and 1300 ms differ by 300 < 500,
                    // so the second is ignored; lastClickTime moves only on accepted taps.
                    if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    YJUtils.handleQuickNavigation(this, mList.get(position).getLat(), mList.get(position).getLon(),
                            "场所子节点位置", "");
                    break;
            }
        });

        mSiteNodeManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isRelevancy) {
                // Clears every flag first so at most one row is marked selected.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                selectRelevancyIndex = position;
                mList.get(position).setSelect(true);
                // Passing the same list to setNewData redraws the rows with their new selection
                // flags.
                mSiteNodeManageAdapter.setNewData(mList);
                tvSure.setEnable(true);
            }
        });
    }

    private void refreshData() {
        showLoading();
        // The list is about to be replaced, so a previously selected index would no longer match;
        // the user must select again.
        tvSure.setEnable(false);
        // Reset to 0 because getSiteList increments before building the request, so the first
        // request asks for page 1.
        mPage = 0;
        getSiteList();
    }

    private void getSiteList() {
        mPage++;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", 20);
        map.put("parentId", parentId);
        // Location comes from values stored in ShareUtils and is sent with every request.
        map.put("lat", ShareUtils.getDouble("myLocationLat"));
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        map.put("content", content);

        ReqUtils.getService().queryAddressNodeList(map)
                .enqueue(new Callback<EntityObject<AddressListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                        showLoadSuccess();
                        // Made visible again because an earlier empty or exception result hides
                        // it.
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        // Any exception here, a null body included, shows the exception state; the
                        // loading and refresh states were already cleared above.
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                AddressListBean result = response.body().getResult();
                                // Page 1 replaces the list rather than appending to it.
                                if (mPage == 1) mList.clear();

                                setCentreViewDismiss();

                                mList.addAll(result.getRecords());
                                mSiteNodeManageAdapter.setNewData(mList);

                                // An empty first page hides the card and list and shows the empty
                                // state; an empty later page only appends nothing.
                                if (mPage == 1 && result.getRecords() != null && result.getRecords().isEmpty()) {
                                    mCd.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon, "没有相关场所");
                                } else if (isRelevancy) {
                                    mCd.setVisibility(View.VISIBLE);
                                }

                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            mRefreshLayout.setVisibility(View.GONE);
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AddressListBean>> call, Throwable t) {
                        // Undoes the increment so mPage matches the last loaded page; after a
                        // failed refresh it returns to 0.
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
        tvCancelNode.setOnClickListener(view -> closeActivity());
        clearEditText.setOnKeyListener((view, keyCode, event) -> {
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Reacts on key-down only, so the matching key-up does not send a second request.
                content = clearEditText.getText().toString();

                // Every search runs under selectBean's node, so it discards any drill-down done
                // through the look button.
                parentId = selectBean.getId();
                refreshData();

                hideSoftKeyBoard();
                return true;
            }
            return false;
        });

        tvSure.setOnClickListener(view -> {
            // A main site with status "3" blocks confirmation with an info message and sets no
            // result.
            if (siteAddressBean.getAddressStatus().equals("3")) {
                showInfo("主体场所已作废，暂无法关联！");
                return;
            }

            Intent intent = new Intent();
            // Returns the selected record under key data with RESULT_OK before closing.
            intent.putExtra("data", mList.get(selectRelevancyIndex));
            setResult(RESULT_OK, intent);
            closeActivity();
        });


    }

}
