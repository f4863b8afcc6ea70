/*
 * Shows a paged list of sites fetched from the server, either for browsing and managing them or,
 * when opened with isRelevancy, for picking one site whose record is returned to the caller.
 * Filters for site type, administrative area, responsibility area, status and sort order live in
 * fields; each dialog's confirm button rewrites its field and calls refreshData, and getSiteList
 * turns all of them into one request body per page. The lookup data behind the dialogs (region
 * roots, site-type roots, responsibility areas) is requested once in initData and read only when a
 * dialog opens. Tree levels below the roots are fetched lazily when a node is tapped. Picks made
 * in the search or node screens are passed back through onActivityResult.
 */
package com.valdario.firewall.activity.site;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.site.node.SiteNodeManageActivity;
import com.valdario.firewall.adapter.AlarmSiteAdapter;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.SiteManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.StatueTflBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.dialog.LocServiceRemindDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 场所管理页面
 */
@YJViewInject(contentViewId = R.layout.activity_site_manage, title = "场所管理")
public class SiteManageActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * These four views have no binding annotation and are looked up by findViewById in initView,
     * so they stay null until initView has run.
     */
    CommonButtonTextView tvSure;
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    CardView mCd;
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_statue)
    TextView mTvStatue;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * True when the screen is opened to choose one site. It changes the title, shows the confirm
     * card, makes a row tap select the row instead of opening its detail, and turns off quick
     * navigation from the distance label.
     */
    private Boolean isRelevancy = false;
    /**
     * When true, the confirm card stays hidden in every mode; the flag is also handed to the
     * adapter and to the search screen.
     */
    private boolean isRoofing;
    /**
     * Time of the last accepted tap on a distance label. Taps that come within
     * FAST_CLICK_DELAY_TIME milliseconds of it are dropped.
     */
    private long lastClickTime = 0;
    private int FAST_CLICK_DELAY_TIME = 500;
    /**
     * Backing list shared by reference with siteManageAdapter. Page 1 clears it and later pages
     * append to it.
     */
    private List<AddressListBean.RecordsBean> mList;
    private SiteManageAdapter siteManageAdapter;
    /**
     * Root regions for the area tree. It holds either the single region returned by
     * getProjectAddress or the list from getPartProvince, which replaces the reference and can set
     * it to null.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    private AlarmSiteAdapter siteAdapter;
    /**
     * Root site-type nodes, set only by the root-level getSiteClass call. While it is null or
     * empty, the type dialog refuses to open.
     */
    private List<Node> siteTypeList;
    /**
     * Position in mList of the row tapped in selection mode. It starts at 0 and is read by the
     * confirm button.
     */
    private int selectRelevancyIndex;
    /**
     * Created on the first open of the type dialog and kept afterwards, so checked types and
     * lazily loaded children survive between opens.
     */
    private BaseTreeRecyclerViewAdapter treeSiteAdapter;
    private SiteAddressBean siteAddressBean;
    /**
     * True means no order key is sent; false adds order "1" for distance sorting.
     */
    private boolean mSelectedSortByTime = true;
    /**
     * Responsibility areas, each with its own checked flag. getSiteAreaList replaces this list,
     * and its checked entries become the companyAreaId filter.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();
    private List<String> companyAreaIds;
    /**
     * Ids of the checked site-type nodes. This list is sent on every request, even when it is
     * empty.
     */
    private List<String> areaTypeIds;
    /**
     * Positions of the selected status tags, stored as strings, for example "0" for the first tag.
     * The list is sent only when it is not empty.
     */
    private List<String> addressStatus;
    /**
     * Rebuilt each time the area dialog opens, but seeded with the nodes of the previous instance.
     */
    private BaseTreeRecyclerViewAdapter treeAdapter;
    /**
     * Stays null until the area dialog is confirmed once. From then on it is sent as areaDTOS,
     * even if the list is empty.
     */
    private List<Node> selectedNode;//选择的行政区域
    /**
     * Four fixed status tags. A tag's position is the status value sent to the server and compared
     * on confirm.
     */
    private List<StatueTflBean> statueTflList;
    private TagAdapter<StatueTflBean> statueTflAdapter;

    @Override
    protected void initView() {
        // Both flags must be read before initRv, because the adapter is built with isRoofing and
        // told about isRelevancy.
        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        isRoofing = getIntent().getBooleanExtra("isRoofing", false);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        tvSure = findViewById(R.id.tv_sure);
        llLocation = findViewById(R.id.ll_location);
        mCd = findViewById(R.id.cd);
        initRv();
        setToolBarTitle(isRelevancy ? "选择关联场所" : "场所管理");
        // The card is visible only in selection mode, and isRoofing hides it even then.
        mCd.setVisibility(isRelevancy ? View.VISIBLE : View.GONE);
        if (isRoofing) {
            mCd.setVisibility(View.GONE);
        }
        // The "new" toolbar text appears only when the stored permission flag is set.
        if (ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            setToolBarRightText("新建");
            setToolBarRightTextColor("#3B7DED");
        }
        // Confirm stays disabled until a row is tapped in selection mode. Every list response
        // disables it again.
        tvSure.setEnable(false);
        companyAreaIds = new ArrayList<>();
        areaTypeIds = new ArrayList<>();
        addressStatus = new ArrayList<>();
        statueTflList = new ArrayList<>();
        // The order here matters: index 3, "已作废", matches the "3" that blocks confirming a pick in
        // onViewClicked.
        statueTflList.add(new StatueTflBean("使用中", false));
        statueTflList.add(new StatueTflBean("暂停使用", false));
        statueTflList.add(new StatueTflBean("已搬迁", false));
        statueTflList.add(new StatueTflBean("已作废", false));
    }

    /**
     * Binds the shared mList to the adapter and adds 12dp spacing between rows.
     */
    private void initRv() {
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 12.0f)));
        siteManageAdapter = new SiteManageAdapter(R.layout.item_site_manage, mList, isRoofing);
        siteManageAdapter.setIsRelevancy(isRelevancy);
        mRv.setAdapter(siteManageAdapter);
    }

    /**
     * Does nothing without the add/edit/delete permission flag. Otherwise it opens the add screen
     * and passes on the current mode.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRelevancy", isRelevancy);
        skipActivity(AddSiteTypeActivity.class, bundle);
    }

    /**
     * The three lookup requests run in parallel with the first list load and do not wait for each
     * other.
     */
    @Override
    protected void initData() {
        mEquipmentList = new ArrayList<>();
        getProjectAddress();
        // The root id "0" with a null adapter makes the response go into siteTypeList instead of
        // into a tree.
        getSiteClass("0", null, 0);
        getSiteAreaList();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Selection mode defaults to distance sorting. With GPS off, the list and card are hidden
        // behind the location prompt, and nothing is loaded until settings return with request
        // code 1003.
        if (isRelevancy) {
            mSelectedSortByTime = false;
            mTvSort.setText("距离排序");
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                llLocation.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                mCd.setVisibility(View.GONE);
            } else {
                refreshData();
            }
        } else {
            refreshData();
        }
    }

    /**
     * Sets mPage to 0 so that getSiteList raises it to 1, which makes the response clear mList.
     * For example, a pull-to-refresh after three loaded pages goes from 3 to 0 to 1.
     */
    private void refreshData() {
        showLoading();
        mPage = 0;
        getSiteList();
    }

    @Override
    protected void initEvent() {
        // In selection mode a tap clears every row's flag and then sets the tapped one, so at most
        // one row is marked. It then enables confirm. Outside selection mode the tap opens the
        // detail screen, but only with the detail permission.
        siteManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isRelevancy) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                selectRelevancyIndex = position;
                mList.get(position).setSelect(true);
                siteManageAdapter.setNewData(mList);
                tvSure.setEnable(true);
            } else {
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mList.get(position));
                skipActivity(SiteDetailActivity.class, bundle);
            }
        });
        siteManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_distance) {
                // Taps inside the throttle window, and all taps in selection mode, are ignored.
                // The timestamp is updated only after both checks pass.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                if (isRelevancy) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Opens quick navigation to the row's stored latitude and longitude.
                YJUtils.handleQuickNavigation(this, mList.get(position).getLat(), mList.get(position).getLon(), "场所位置", "");
            } else if (view.getId() == R.id.tv_id) {
                YJUtils.copyText("场所ID", mList.get(position).getIdentify());
                ToastUtils.showSuccess("复制成功");
            } else if (view.getId() == R.id.tv_look) {
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                // Copies only the fields the node screen needs into a fresh SiteAddressBean. That
                // screen is opened for result 1001, so a pick made there can be relayed back.
                siteAddressBean = new SiteAddressBean();
                siteAddressBean.setId(mList.get(position).getId());
                siteAddressBean.setAddressName(mList.get(position).getAddressName());
                siteAddressBean.setType(mList.get(position).getType());
                siteAddressBean.setLon(mList.get(position).getLon());
                siteAddressBean.setLat(mList.get(position).getLat());
                siteAddressBean.setAddressStatus(mList.get(position).getAddressStatus());
                siteAddressBean.setAddressDetailed(mList.get(position).getAddressDetailed());
                bundle.putSerializable("data", siteAddressBean);
                bundle.putBoolean("isRelevancy", isRelevancy);
                skipActivityForResult(SiteNodeManageActivity.class, bundle, 1001);
            } else if (view.getId() == R.id.tv_detail) {
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mList.get(position));
                skipActivity(SiteDetailActivity.class, bundle);
            }
        });
        // The search screen gets both mode flags and is opened for result 1002.
        llSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRelevancy", isRelevancy);
            bundle.putBoolean("isRoofing", isRoofing);
            skipActivityForResult(SiteSearchActivity.class, bundle, 1002);
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more calls getSiteList directly, so it asks for mPage plus one.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getSiteList());
        tvLocation.setOnClickListener(view -> {
            handleLocServiceRemind();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && data != null) {
            AddressListBean.RecordsBean bean = (AddressListBean.RecordsBean) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
            closeActivity();
        } else if (requestCode == 1003) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                refreshData();
            }
        } else if (requestCode == 1001 && data != null) {
            AddressListBean.RecordsBean bean = (AddressListBean.RecordsBean) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
            closeActivity();
        }
    }

    /**
     * Builds the request from the current filter fields, 20 rows per page. The stored device
     * location is sent on every call, whatever the sort order.
     */
    private void getSiteList() {
        // Raising the page before the request means mPage names the page in flight; onFailure
        // undoes the raise.
        mPage++;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", 20);
        if (selectedNode != null) {//行政区域
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("areaId", selectedNode.get(i).getId());
                temp.put("level", selectedNode.get(i).getLevels());
                temp.put("completeName", selectedNode.get(i).getName());
                areaDTOS.add(temp);
            }
            params.put("areaDTOS", areaDTOS);
        }
        params.put("areaTypeId", areaTypeIds);//场所类型
        params.put("lat", ShareUtils.getDouble("myLocationLat"));
        params.put("lon", ShareUtils.getDouble("myLocationLon"));
        if (addressStatus.size() > 0) {
            params.put("addressStatus", addressStatus);
        }
        // When responsibility areas are loaded, companyAreaId is sent even if none is checked, as
        // an empty list.
        if (mEquipmentList != null && mEquipmentList.size() > 0) {
            List<Object> companyAreaIds2 = new ArrayList<>();
            for (int i = 0; i < mEquipmentList.size(); i++) {
                if (mEquipmentList.get(i).isChecked()) {
                    companyAreaIds2.add(mEquipmentList.get(i).getId());
                }
            }
            params.put("companyAreaId", companyAreaIds2);//责任区
        }
        if (!mSelectedSortByTime) {
            params.put("order", "1");//距离排序
        }
        ReqUtils.getService().queryAddressList(params).enqueue(new Callback<EntityObject<AddressListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                // Resets the UI on every response: confirm is disabled, the list is shown, the
                // location prompt is hidden, and the card follows the same mode rules as initView.
                showLoadSuccess();
                tvSure.setEnable(false);
                mRefreshLayout.setVisibility(View.VISIBLE);
                llLocation.setVisibility(View.GONE);
                if (isRelevancy) {
                    mCd.setVisibility(View.VISIBLE);
                }
                if (isRoofing) {
                    mCd.setVisibility(View.GONE);
                }
                // Both the refresh and the load-more indicators are finished, because the same
                // method serves both gestures.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A null body or null records list throws inside this block and ends in
                // showException.
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        AddressListBean addressListBean = response.body().getResult();
                        // Only page 1 clears the old rows; every other page is appended.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        setCentreViewDismiss();
                        mList.addAll(addressListBean.getRecords());
                        siteManageAdapter.setNewData(mList);
                        // The empty state appears only when the first page has no rows. An empty
                        // later page leaves the rows already shown.
                        if (mPage == 1 && addressListBean.getRecords() != null) {
                            if (addressListBean.getRecords().isEmpty()) {
                                showEmpty(R.drawable.common_no_data_icon, "暂无数据");
                            }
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
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, if page 3 fails, mPage returns to 2 and the next pull asks for 3.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showLoadSuccess();
                showException();
            }
        });
    }


    /**
     * A non-null result with a non-blank key becomes the only region root. A null result or a
     * blank key falls back to the children of a fixed id via getPartProvince. Exceptions in
     * handling are dropped silently.
     */
    private void getProjectAddress() {
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean provinceBean = response.body().getResult();
                        if (provinceBean != null) {
                            if (!provinceBean.getKey().equals("")) {
                                mProvinceBeans.add(provinceBean);
                            } else {
                                getPartProvince("100000000000");
                            }
                        } else {
                            getPartProvince("100000000000");
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Replaces mProvinceBeans with the returned list. A null result sets it to null, and the area
     * button then reports that there is no region data.
     */
    private void getPartProvince(String id) {
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> list = response.body().getResult();
                        mProvinceBeans = list;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Turns each returned region into a tree node, marked as having children when its children
     * list is not empty, and inserts the nodes under the tapped position. With a null adapter
     * nothing is inserted.
     */
    private void getProvince(String id, BaseTreeRecyclerViewAdapter treeAdapter, int position) {
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> list = response.body().getResult();
                        List<Node> childNodes = new ArrayList<>();
                        Node<Map<String, Object>> itemNode;
                        if (treeAdapter != null) {
                            for (int i = 0; i < list.size(); i++) {
                                itemNode = new Node<>(list.get(i).getKey(), list.get(i).getParentId(), list.get(i).getTitle(), (list.get(i).getChildren().size() > 0), list.get(i).getLevel());
                                childNodes.add(itemNode);
                            }
                            treeAdapter.addData(position, childNodes);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Replaces mEquipmentList on success. If the call fails, the empty list set in initData stays,
     * and the responsibility tab shows no entries.
     */
    private void getSiteAreaList() {
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    mEquipmentList = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }


    /**
     * 获取场所分类列表
     */
    private void getSiteClass(String superiorId, BaseTreeRecyclerViewAdapter treeSiteAdapter, int position) {
        // Called with "0" and a null adapter for the roots, and with a node id, an adapter and a
        // position for lazy children. The project id comes from stored preferences.
        ReqUtils.getService().getAreaTypeList(ShareUtils.getString("projectId"), superiorId).enqueue(new Callback<EntityObject<List<SiteClassificationBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteClassificationBean>>> call, Response<EntityObject<List<SiteClassificationBean>>> response) {
                // Replaced only by the root-level load; child-level loads go straight into the
                // tree.
                List<Node> typeNodes = new ArrayList<>();
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    if (response.body().getResult() != null) {
                        for (int i = 0; i < response.body().getResult().size(); i++) {
                            SiteClassificationBean typeBean = response.body().getResult().get(i);
                            Node<Map<String, Object>> itemNode;
                            // Every type node is marked as having children. subsetCount only
                            // chooses the last argument: 5 when it is zero and 1 otherwise.
                            itemNode = new Node<>(typeBean.getId(), typeBean.getParentId(), typeBean.getName(), true, typeBean.getSubsetCount() == 0 ? 5 : 1);
                            typeNodes.add(itemNode);
                        }
                        if (treeSiteAdapter != null) {
                            treeSiteAdapter.addData(position, typeNodes);
                        } else {
                            siteTypeList = typeNodes;
                        }
                    }
                } else {
                    // Uses the HTTP status message when there is no body to read a message from.
                    showError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteClassificationBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @OnClick({R.id.tv_sort, R.id.tv_area, R.id.tv_type, R.id.tv_statue, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_type:
                // The type dialog needs the root types to have arrived. Tapping before the
                // response shows a notice instead.
                if (siteTypeList == null || siteTypeList.size() == 0) {
                    showInfo("暂无场所类型");
                    return;
                }
                selectSiteType();
                break;
            case R.id.tv_area:
                // Only null is refused here. An empty region list still opens the dialog, with an
                // empty tree.
                if (mProvinceBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                }
                showSelectArea();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.tv_statue:
                showStatue();
                break;
            case R.id.tv_sure:
                // Confirm reads the row at selectRelevancyIndex. Status "3", the position of the
                // fourth status tag, blocks the pick; any other status is returned as RESULT_OK.
                if (mList.get(selectRelevancyIndex).getAddressStatus().equals("3")) {
                    showInfo("场所已作废，暂无法关联！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", mList.get(selectRelevancyIndex));
                setResult(RESULT_OK, intent);
                closeActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Both options reload from page 1 and close the dialog. Distance sort needs a stored location:
     * if latitude or longitude is exactly 0, it shows a notice and keeps the dialog open with the
     * sort unchanged.
     */
    private void showSortDialog() {
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llTimeSort = view.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = view.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = view.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = view.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = view.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = view.findViewById(R.id.tv_distance_sort_hint);

        setSortSelectedUI(mSelectedSortByTime, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);

        close.setOnClickListener(v -> {
            dismissBottomDialog();
        });

        llTimeSort.setOnClickListener(v -> {
            mSelectedSortByTime = true;
            mTvSort.setText("时间排序");
            refreshData();
            dismissBottomDialog();
        });

        llDistanceSort.setOnClickListener(v -> {
            double lat = ShareUtils.getDouble("myLocationLat");
            double lon = ShareUtils.getDouble("myLocationLon");
            if (lat == 0 || lon == 0) {
                showInfo("请开启定位后重试");
                return;
            } else {
                mSelectedSortByTime = false;
                mTvSort.setText("距离排序");
                refreshData();
                dismissBottomDialog();
            }
        });

        showBottomDialog(view);
    }

    private void setSortSelectedUI(boolean timeSort, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        // The active choice is drawn in blue and the other in grey, so the dialog opens showing
        // the current sort.
        if (timeSort) {
            tvTimeSort.setTextColor(Color.parseColor("#3B7DED"));
            tvTimeSortHint.setTextColor(Color.parseColor("#3B7DED"));
            tvDistanceSort.setTextColor(Color.parseColor("#666666"));
            tvDistanceSortHint.setTextColor(Color.parseColor("#999999"));
        } else {
            tvTimeSort.setTextColor(Color.parseColor("#666666"));
            tvTimeSortHint.setTextColor(Color.parseColor("#999999"));
            tvDistanceSort.setTextColor(Color.parseColor("#3B7DED"));
            tvDistanceSortHint.setTextColor(Color.parseColor("#3B7DED"));
        }
    }

    /**
     * 场所区域
     */
    private void showSelectArea() {
        // Only the administrative tree and the responsibility-area list are filled here; the "all"
        // row is hidden. Edits made in the dialog take effect only when the right button is
        // pressed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llAdministrative = view.findViewById(R.id.ll_administrative);
        LinearLayout llSite = view.findViewById(R.id.ll_site);
        LinearLayout llEquipment = view.findViewById(R.id.ll_equipment);
        LinearLayout llAll = view.findViewById(R.id.ll_all);
        llAll.setVisibility(View.GONE);
        TextView tvAdministrative = view.findViewById(R.id.tv_administrative);
        TextView tvSite = view.findViewById(R.id.tv_site);
        TextView tvEquipment = view.findViewById(R.id.tv_equipment);

        RecyclerView rvProject = view.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = view.findViewById(R.id.rv_equipment);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on the same mEquipmentList objects each time, so checks toggled
        // in an earlier open are still shown.
        siteAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, mEquipmentList);
        rvEquipment.setAdapter(siteAdapter);
        siteAdapter.setOnItemClickListener((adapter, view1, position1) -> {
            mEquipmentList.get(position1).setChecked(!mEquipmentList.get(position1).isChecked());
            siteAdapter.notifyDataSetChanged();
        });
        List<Node> projectNodes = new ArrayList<>();
        // On the first open, or while the tree is still empty, the root nodes come from
        // mProvinceBeans. Later opens reuse every node already in the tree, so lazily loaded
        // children and checks carry over.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            Node<Map<String, Object>> itemNode;
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                itemNode = new Node<>(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(), mProvinceBeans.get(i).getTitle(), (mProvinceBeans.get(i).getChildren().size() > 0), mProvinceBeans.get(i).getLevel());
                projectNodes.add(itemNode);
            }
        } else {
            projectNodes = treeAdapter.getAllNodes();
        }
        // 每次打开都以已有节点重建树适配器
        treeAdapter = new BaseTreeRecyclerViewAdapter(rvProject, this, projectNodes, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvProject.setAdapter(treeAdapter);
        // A node with no children yet triggers a child request and is marked expanded; the
        // children arrive asynchronously through getProvince.
        treeAdapter.setOnTreeNodeClickListener((node, position1) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), treeAdapter, position1);
                node.setExpand(true);
            }
        });
        close.setOnClickListener(v -> dismissBottomDialog());

        tvAdministrative.setOnClickListener(v -> {
            llAdministrative.setVisibility(View.VISIBLE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);
            tvAdministrative.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAdministrative.setTextColor(Color.parseColor("#3B7CED"));
            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));
            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvSite.setOnClickListener(v -> {
            llAdministrative.setVisibility(View.GONE);
            llSite.setVisibility(View.VISIBLE);
            llEquipment.setVisibility(View.GONE);
            tvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministrative.setTextColor(Color.parseColor("#000000"));
            tvSite.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvSite.setTextColor(Color.parseColor("#3B7CED"));
            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvEquipment.setOnClickListener(v -> {
            llAdministrative.setVisibility(View.GONE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.VISIBLE);
            tvAdministrative.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministrative.setTextColor(Color.parseColor("#000000"));
            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));
            tvEquipment.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvEquipment.setTextColor(Color.parseColor("#3B7CED"));
        });

        // The reset button unchecks the selected tree nodes and their children and clears every
        // responsibility check. It neither reloads nor closes, and selectedNode keeps its old
        // value until the right button is pressed.
        tvLeft.setOnClickListener(v -> {
            List<Node> selectNodes = treeAdapter.getSelectedNode();
            for (Node node : selectNodes) {
                treeAdapter.setChildChecked(node, false);
            }
            treeAdapter.notifyDataSetChanged();
            companyAreaIds = new ArrayList<>();
            for (int i = 0; i < mEquipmentList.size(); i++) {
                mEquipmentList.get(i).setChecked(false);
            }
            siteAdapter.notifyDataSetChanged();
        });
        // Applying stores the checked tree nodes in selectedNode, which getSiteList sends as
        // areaDTOS. Checked responsibility areas are read from mEquipmentList at request time.
        tvRight.setOnClickListener(v -> {
            selectedNode = treeAdapter.getSelectedNode();
            companyAreaIds = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                companyAreaIds.add(selectedNode.get(i).getId());
            }

            boolean select = false;
            for (int i = 0; i < mEquipmentList.size(); i++) {
                if (mEquipmentList.get(i).isChecked()) {
                    select = true;
                    break;
                }
            }

            // The area button turns blue when at least one region or responsibility area is
            // chosen, and returns to black when none is.
            if (companyAreaIds.size() <= 0 && select == false) {
                mTvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(mTvArea, R.drawable.ic_arrow_black_down, 2);
            } else {
                mTvArea.setTextColor(Color.parseColor("#3B7CED"));
                YJUtils.setTextViewDrawable(mTvArea, R.drawable.ic_arrow_blue_down, 2);
            }
            refreshData();
            dismissBottomDialog();
        });

        showBottomDialog(view);
    }

    /**
     * 场所类型对话框
     */
    private void selectSiteType() {
        // The adapter is created only once, from siteTypeList, and is then re-attached to the
        // newly inflated list on each open, so checks and loaded levels persist.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_area, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView title = view.findViewById(R.id.title);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        TextView tvRight = view.findViewById(R.id.tv_right);
        title.setText("选择场所类型");
        tvHint.setText("场所类型");
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (treeSiteAdapter == null) {
            treeSiteAdapter = new BaseTreeRecyclerViewAdapter(rv, this, siteTypeList, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        }
        rv.setAdapter(treeSiteAdapter);
        // The click listener is set again on every open. A tapped type with no children yet
        // requests its subtypes and is marked expanded.
        treeSiteAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getSiteClass(node.getId(), treeSiteAdapter, position);
                node.setExpand(true);
            }
        });
        close.setOnClickListener(v -> dismissBottomDialog());
        // Reset only unchecks the nodes. areaTypeIds and the list stay as they are until the right
        // button is pressed.
        tvLeft.setOnClickListener(v -> {
            List<Node> selectNodes = treeSiteAdapter.getSelectedNode();
            for (Node node : selectNodes) {
                treeSiteAdapter.setChildChecked(node, false);
            }
            treeSiteAdapter.notifyDataSetChanged();
        });
        tvRight.setOnClickListener(v -> {
            // Rebuilds areaTypeIds from the checked nodes, recolours the type button, and reloads
            // from page 1.
            List<Node> selectedNode = treeSiteAdapter.getSelectedNode();
            areaTypeIds = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                areaTypeIds.add(selectedNode.get(i).getId());
            }
            if (areaTypeIds.size() > 0) {
                mTvType.setTextColor(Color.parseColor("#3B7CED"));
                YJUtils.setTextViewDrawable(mTvType, R.drawable.ic_arrow_blue_down, 2);
            } else {
                mTvType.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(mTvType, R.drawable.ic_arrow_black_down, 2);
            }
            dismissBottomDialog();
            refreshData();
        });
        showBottomDialog(view);
    }

    private void showStatue() {
        // The tag views are rebuilt on every open, but the selection flags in statueTflList
        // persist between opens.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_select_statue, null);
        ImageView close = view.findViewById(R.id.close);
        TagFlowLayout statueTfl = view.findViewById(R.id.statue_tfl);
        TextView left = view.findViewById(R.id.tv_left);
        TextView right = view.findViewById(R.id.tv_right);
        close.setOnClickListener(v -> dismissBottomDialog());
        // Clears the tag selection and every flag, but addressStatus keeps the applied filter
        // until the right button is pressed.
        left.setOnClickListener(v -> {
            statueTflAdapter.setSelectedList();
            for (int i = 0; i < statueTflList.size(); i++) {
                statueTflList.get(i).setSelect(false);
            }
        });
        // Stores each selected position as a string. For example, choosing "暂停使用" and "已作废" gives
        // ["1", "3"].
        right.setOnClickListener(v -> {
            dismissBottomDialog();
            addressStatus.clear();
            for (int i = 0; i < statueTflList.size(); i++) {
                if (statueTflList.get(i).getSelect()) {
                    addressStatus.add(String.valueOf(i));
                }
            }

            if (addressStatus.size() > 0) {
                mTvStatue.setTextColor(Color.parseColor("#3B7CED"));
                YJUtils.setTextViewDrawable(mTvStatue, R.drawable.ic_arrow_blue_down, 2);
            } else {
                mTvStatue.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(mTvStatue, R.drawable.ic_arrow_black_down, 2);
            }
            refreshData();
        });
        initStatueTfl(statueTfl);
        showBottomDialog(view);
    }

    /**
     * The adapter reads statueTflList directly. onSelected and unSelected keep each bean's flag in
     * step with its tag and swap the tag's background.
     */
    private void initStatueTfl(TagFlowLayout statueTfl) {
        statueTflAdapter = new TagAdapter<StatueTflBean>(statueTflList) {
            @Override
            public View getView(FlowLayout parent, int position, StatueTflBean s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_site_statue_flowtag, statueTfl, false);
                tv.setText(s.getStatue());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                statueTflList.get(position).setSelect(true);
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                statueTflList.get(position).setSelect(false);
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        statueTfl.setAdapter(statueTflAdapter);
        statueTfl.setOnTagClickListener((view, position, parent) -> false);
        // 初始化标签
        if (addressStatus.size() > 0) {
            Set<Integer> set = new HashSet<Integer>();
            for (int i = 0; i < addressStatus.size(); i++) {
                set.add(Integer.parseInt(addressStatus.get(i)));
            }
            statueTflAdapter.setSelectedList(set);
        } else {
            Set<Integer> set = new HashSet<Integer>();
            for (int i = 0; i < statueTflList.size(); i++) {
                if (statueTflList.get(i).getSelect()) {
                    set.add(i);
                }
            }
            statueTflAdapter.setSelectedList(set);
        }
    }

    /**
     * When GPS is already on, the tap does nothing. Otherwise the dialog's confirm opens the
     * system location settings for result 1003, which onActivityResult uses to decide whether to
     * load the list.
     */
    private void handleLocServiceRemind() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocServiceRemindDialog dialog = new LocServiceRemindDialog(this);
            dialog.setCancelListener(view -> dialog.dismiss());
            dialog.setSureListener(view -> {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1003);
            });
            dialog.show();
        }
    }

    /**
     * Public entry point that simply delegates to closeActivity.
     */
    public void finishActivity() {
        closeActivity();
    }

}
