/*
 * Shows exception events in three tabs, all, unhandled and handled, each a fragment in a
 * ViewPager, and lets the user sort, filter and narrow each tab by area. On start it loads the
 * feedback options, the root of the area tree and the site list through Retrofit; the device-type
 * filter options are fetched the first time the filter is tapped. Each tab keeps its own state in
 * parallel fields: a sort flag, committed and pending device type and brand positions, per-bean
 * check flags and a tree adapter. The bottom dialogs are rebuilt from that state each time they
 * open, and confirming hands the results to that tab's fragment or posts an EventBus event.
 * onPageSelected rereads the state to redraw the toolbar labels.
 */
package com.valdario.firewall.activity.exception;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmSiteAdapter;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.EventFilterAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.fragment.ExceptionAllFragment;
import com.valdario.firewall.fragment.ExceptionHandledFragment;
import com.valdario.firewall.fragment.ExceptionUnhandledFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation names the content layout and the toolbar title for this screen.
 */
@YJViewInject(contentViewId = R.layout.activity_exception_manage, title = "有人事件")
public class ExceptionManageActivity extends ToolbarAppBaseActivity {

    /**
     * These views are bound by ButterKnife from the content layout. Clicks on rl_filter, tv_sort
     * and tv_area arrive in onViewClicked.
     */
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Filter indicator; setFilterLight switches its text colour and right-hand icon between lit
     * and unlit.
     */
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tb)
    XTabLayout mTb;
    /**
     * Page list and tab titles are paired by index. Index 0 is the all tab, 1 the unhandled tab
     * and 2 the handled tab, the same numbering every mSelectedPosition switch in this class
     * relies on.
     */
    private List<Fragment> mPageList;
    private List<String> mTabTitles;
    private BaseFmAdapter mAdapter;
    private ExceptionAllFragment mExceptionAllFragment;
    private ExceptionUnhandledFragment mExceptionUnhandledFragment;
    private ExceptionHandledFragment mExceptionHandledFragment;
    /**
     * Index of the tab on screen, starting at 0 and changed only in onPageSelected. Every dialog
     * and click handler reads it to pick which tab's state to read or write.
     */
    private int mSelectedPosition;
    /**
     * Feedback options, appended once per string by getFbFilterOption. Each bean carries three
     * independent checked flags, Zero, One and Two, one for each tab, so a single list serves all
     * three tabs.
     */
    private List<ExceptionFbOptionBean> mExceptionFbOptionList = new ArrayList<>();
    /**
     * Holds the vendors of whichever device type was tapped last in the filter dialog, on any tab.
     * Pending brand positions index into this list.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();
    /**
     * The brand list each tab's committed brand position indexes into, keyed by tab, kept when
     * the tab's filter is confirmed and given back to mDeviceBrandList when its dialog opens.
     */
    private final Map<Integer, List<SiteBean>> mCommittedBrandLists = new HashMap<>();

    @Override
    protected void initView() {
        // The settings icon appears only when the stored permission flag is true;
        // onToolBarRightFirstClick checks the same flag again before navigating.
        if (ShareUtils.getIBoolean("hasExceptionMannedEventConfigurationPermission"))
            setToolBarRightFirstIv(R.drawable.icon_exception_setting);
        // Posts a RefreshDataEvent tagged for HomeActivity with the action hideBadgeView once this
        // screen's views are set up.
        EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "hideBadgeView"));
        initVp();
    }

    /**
     * The titles must be added in the same order as the fragments, because the adapter pairs them
     * by index and the tab strip takes its labels from the pager.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("全部");
        mTabTitles.add("未处理");
        mTabTitles.add("已处理");
        mExceptionAllFragment = new ExceptionAllFragment();
        mExceptionUnhandledFragment = new ExceptionUnhandledFragment();
        mExceptionHandledFragment = new ExceptionHandledFragment();
        mPageList.add(mExceptionAllFragment);
        mPageList.add(mExceptionUnhandledFragment);
        mPageList.add(mExceptionHandledFragment);
        // The fragment manager, the page list and the title list all go to one adapter, so the
        // three lists must stay the same length.
        mAdapter = new BaseFmAdapter<>(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initData() {
        // These three requests run independently and may finish in any order. The loading
        // indicator shown by getProjectAddress is cleared by whichever of getSiteList or
        // getPartProvince responds.
        getFbFilterOption();
        getProjectAddress();
        getSiteList();
    }

    /**
     * Loads the vendors for one device type. On success it replaces mDeviceBrandList and gives the
     * new list to the brand grid, so pending brand positions from then on index this list. On
     * failure it shows the error and the list stays as it was. A response with a non-success code
     * is ignored.
     */
    private void getDeviceVendorList(String deviceTypeId, EventFilterAdapter eventFilterAdapterThree) {
        ReqUtils.getService().deviceVendorList(deviceTypeId).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    // A new list is assigned here rather than the old one being cleared. Lists
                    // already saved in mCommittedBrandLists therefore keep the contents their
                    // committed positions were chosen from.
                    mDeviceBrandList = response.body().getResult();
                    eventFilterAdapterThree.setBrandList(mDeviceBrandList);
                    eventFilterAdapterThree.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    /**
     * Root beans for each tab's area tree, read by setAreaAdapter. They hold either the single
     * project bean from getProjectAddress or the level list from getPartProvince.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceThreeBeans = new ArrayList<>();
    /**
     * Site list shared by all three tabs. Its checked flags are rewritten from the current tab's
     * fragment every time the area dialog opens.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();
    /**
     * Sort mode per tab, where true means time order and false means distance order. All three
     * tabs start in time order.
     */
    private boolean mSelectedSortByTimeZero = true;
    private boolean mSelectedSortByTimeOne = true;
    private boolean mSelectedSortByTimeTwo = true;
    /**
     * Committed device type and brand positions per tab, with -1 meaning none. They change only
     * when the filter dialog is confirmed or reset. Device type positions index mDeviceTypesList,
     * and brand positions index that tab's list in mCommittedBrandLists.
     */
    private int mOneSelectedDeviceTypePosition = -1;
    private int mOneSelectedBrandPosition = -1;
    private int mTwoSelectedDeviceTypePosition = -1;
    private int mTwoSelectedBrandPosition = -1;
    private int mThreeSelectedDeviceTypePosition = -1;
    private int mThreeSelectedBrandPosition = -1;
    /**
     * Pending picks while a filter dialog is open. PositionOne is the device type and
     * PositionThree the brand. Opening the dialog copies the committed values in, taps change
     * them, and confirming copies them back. Closing without confirming drops them.
     */
    private int mOneLastPositionOne = -1;
    private int mTwoLastPositionOne = -1;
    private int mThreeLastPositionOne = -1;
    private int mOneLastPositionThree = -1;
    private int mTwoLastPositionThree = -1;
    private int mThreeLastPositionThree = -1;


    /**
     * Loads the area tree root. A bean with a non-empty key becomes the only root of all three
     * trees. A null bean or an empty key falls back to getPartProvince with a fixed top-level id.
     */
    private void getProjectAddress() {
        showLoading();
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean provinceBean = response.body().getResult();
                        if (provinceBean != null) {
                            // A null key throws here, and the empty catch swallows it, so the
                            // three lists stay empty.
                            if (!provinceBean.getKey().equals("")) {
                                // The same bean object goes into all three lists. Each tree still
                                // builds its own Node objects from it, so tree state is not shared
                                // between tabs.
                                mProvinceOneBeans.add(provinceBean);
                                mProvinceTwoBeans.add(provinceBean);
                                mProvinceThreeBeans.add(provinceBean);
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
     * Replaces the shared site list on success. The loading indicator is cleared first, whatever
     * the outcome, and a null body is swallowed by the catch.
     */
    private void getSiteList() {
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mEquipmentList = response.body().getResult();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    /**
     * Loads the child areas of the given id as the tree roots. After success all three province
     * fields refer to one list object. setAreaAdapter only reads it, so the tabs do not disturb
     * each other's trees.
     */
    private void getPartProvince(String id) {
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> mList = response.body().getResult();
                        mProvinceOneBeans = mList;
                        mProvinceTwoBeans = mList;
                        mProvinceThreeBeans = mList;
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

    //查询省市区
    private void getProvince(String id, BaseTreeRecyclerViewAdapter adapter, int position) {
        // Loads the children of the clicked tree node and gives them to the adapter with the
        // clicked row's position. Nothing is added when the adapter is null, and failures inside
        // the callback are swallowed.
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> mList = response.body().getResult();
                        List<Node> mListA = new ArrayList<>();
                        Node node;
                        if (adapter != null) {
                            for (int i = 0; i < mList.size(); i++) {
                                // A Node is built from the key as id, the parent id, the title,
                                // whether the bean lists any children, and the level, the same
                                // mapping setAreaAdapter uses for the roots.
                                node = new Node(mList.get(i).getKey(), mList.get(i).getParentId(), mList.get(i).getTitle(), mList.get(i).getChildren().size() > 0, mList.get(i).getLevel());
                                mListA.add(node);
                            }
                            adapter.addData(position, mListA);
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
     * Stays null until getEventFilterConditions first succeeds. onViewClicked uses that null to
     * decide between fetching the options and opening the dialog straight away.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;

    /**
     * Requests the filter conditions of type "alarm", stores the device types and opens the filter
     * dialog as soon as they arrive. The first tap on the filter therefore shows the dialog only
     * after this round trip. A failure clears loading and calls showException.
     */
    private void getEventFilterConditions() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "alarm");
        ReqUtils.getService().eventFilterConditions(map).enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<EventFilterOptionBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        EventFilterOptionBean result = body.getResult();
                        mDeviceTypesList = result.getDeviceTypes();
                        showFilterDialog();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Sends an empty parameter map and wraps each returned string in a new bean whose three tab
     * flags start unset. A null body or result is swallowed by the catch, which leaves the option
     * list empty.
     */
    private void getFbFilterOption() {
        HashMap<String, String> params = new HashMap<>();
        ReqUtils.getService().getFeedbackList(params).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<String> result = body.getResult();
                        for (int i = 0; i < result.size(); i++) {
                            ExceptionFbOptionBean exceptionFbOptionBean = new ExceptionFbOptionBean();
                            exceptionFbOptionBean.setContent(result.get(i));
                            mExceptionFbOptionList.add(exceptionFbOptionBean);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        // The search bar opens ExceptionManageSearchActivity.
        llSearch.setOnClickListener(v -> {
            skipActivity(ExceptionManageSearchActivity.class);
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Recomputes the filter indicator, sort label and area label for the tab just shown,
            // since each tab keeps its own filter state. The indicator is on when a device type or
            // brand is committed for this tab or an option is checked for it.
            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                boolean isEnableFilter;
                switch (mSelectedPosition) {
                    case 0:
                        isEnableFilter = (mOneSelectedDeviceTypePosition != -1) || (mOneSelectedBrandPosition != -1);
                        // With an empty option list the loop never runs, and only the committed
                        // device type and brand decide the indicator.
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isZeroChecked() || (mOneSelectedDeviceTypePosition != -1) ||
                                    (mOneSelectedBrandPosition != -1)) {
                                isEnableFilter = true;
                                break;
                            }
                        }
                        // Restores this tab's sort label from its own flag.
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        //全部 左侧文字
                        tvArea.setTextColor(mExceptionAllFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        // Blue text with a blue arrow means the fragment reports an active area
                        // filter; otherwise the label is dark grey with a black arrow. These are
                        // the same two states the area dialog's confirm button sets.
                        YJUtils.setTextViewDrawable(tvArea, mExceptionAllFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 1:
                        isEnableFilter = (mTwoSelectedDeviceTypePosition != -1) || (mTwoSelectedBrandPosition != -1);
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isOneChecked() || (mTwoSelectedDeviceTypePosition != -1) ||
                                    (mTwoSelectedBrandPosition != -1)) {
                                isEnableFilter = true;
                                break;
                            }
                        }
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        //未处理 左侧文字
                        tvArea.setTextColor(mExceptionUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mExceptionUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    // The default branch covers tab 2 and any other position.
                    default:
                        isEnableFilter = (mThreeSelectedDeviceTypePosition != -1) || (mThreeSelectedBrandPosition != -1);
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isTwoChecked() || (mThreeSelectedDeviceTypePosition != -1) ||
                                    (mThreeSelectedBrandPosition != -1)) {
                                isEnableFilter = true;
                                break;
                            }
                        }
                        mTvSort.setText(mSelectedSortByTimeTwo ? "时间排序" : "距离排序");
                        //已处理 左侧文字
                        tvArea.setTextColor(mExceptionHandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mExceptionHandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }
                // Applies the indicator state computed for the newly selected tab.
                setFilterLight(isEnableFilter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Area label, recoloured by onPageSelected and by the area dialog's confirm button.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Routes the three bound clicks to the sort dialog, the filter dialog or the area dialog.
     */
    @OnClick({R.id.tv_sort, R.id.rl_filter, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                showSortDialog();
                break;
            case R.id.rl_filter:
                // On the first tap the options are fetched, and that fetch's callback opens the
                // dialog itself.
                if (mDeviceTypesList != null) {
                    showFilterDialog();
                } else {
                    getEventFilterConditions();
                }
                break;
            case R.id.tv_area:
                // This catches only a null list from getPartProvince. An empty list still opens
                // the dialog, with an empty tree.
                if (mProvinceOneBeans == null) {
                    showInfo("没有区域数据！");
                    return;
                }
                selectSite();
                break;
        }
    }

    /**
     * One tree adapter per tab, replaced each time the area dialog opens; the old one's nodes seed
     * the new one. A single site adapter serves all tabs because the site list is shared.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter, treeTwoAdapter, treeThreeAdapter;
    private AlarmSiteAdapter alarmOneSiteAdapter;

    /**
     * Builds the area bottom dialog. It holds an administrative tree, a site list and three header
     * texts that switch the visible section. It restores the current tab's tree and site checks,
     * offers a clear button and a confirm button, and confirming hands the selection to that tab's
     * fragment.
     */
    private void selectSite() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llAdministrative = view.findViewById(R.id.ll_administrative);
        LinearLayout llSite = view.findViewById(R.id.ll_site);
        LinearLayout llEquipment = view.findViewById(R.id.ll_equipment);
        TextView tvAdministrative = view.findViewById(R.id.tv_administrative);
        TextView tvSite = view.findViewById(R.id.tv_site);
        TextView tvEquipment = view.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = view.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = view.findViewById(R.id.rv_equipment);
        TextView left = view.findViewById(R.id.tv_left);
        TextView right = view.findViewById(R.id.tv_right);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        // Site checks are rebuilt from the current fragment's companyAreaIds: a site is checked
        // exactly when its id is in that list, and a null list unchecks every site. This must run
        // on each opening, or the shared list would still show another tab's checks.
        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mExceptionAllFragment.companyAreaIds != null) {
                        if (mExceptionAllFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
                            mEquipmentList.get(i).setChecked(true);
                        } else {
                            mEquipmentList.get(i).setChecked(false);
                        }
                    } else {
                        mEquipmentList.get(i).setChecked(false);
                    }
                }
                break;
            case 1:
                treeTwoAdapter = setAreaAdapter(treeTwoAdapter, rvProject, mProvinceTwoBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mExceptionUnhandledFragment.companyAreaIds != null) {
                        if (mExceptionUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
                            mEquipmentList.get(i).setChecked(true);
                        } else {
                            mEquipmentList.get(i).setChecked(false);
                        }
                    } else {
                        mEquipmentList.get(i).setChecked(false);
                    }
                }
                break;
            case 2:
                treeThreeAdapter = setAreaAdapter(treeThreeAdapter, rvProject, mProvinceThreeBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mExceptionHandledFragment.companyAreaIds != null) {
                        if (mExceptionHandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
                            mEquipmentList.get(i).setChecked(true);
                        } else {
                            mEquipmentList.get(i).setChecked(false);
                        }
                    } else {
                        mEquipmentList.get(i).setChecked(false);
                    }
                }
                break;
        }
        // A new site adapter over the shared list is needed because the dialog view, and with it
        // the RecyclerView, is inflated fresh each time.
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, rvEquipment, mEquipmentList);

        // Closing only dismisses the dialog. The fragment keeps its area parameters, and the site
        // checks are rebuilt on the next opening.
        close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // Each header text shows its own section, hides the other two and paints itself white with
        // blue text, while the other two are painted grey with black text.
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
        // Clear unchecks each selected node's subtree and every site, but tells the fragment
        // nothing. Closing afterwards leaves the tab's filter as it was, although the cleared tree
        // checks remain in the nodes that seed the next opening.
        left.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    List<Node> mZeroSelectedNodes = treeOneAdapter.getSelectedNode();
                    for (Node node : mZeroSelectedNodes) {
                        treeOneAdapter.setChildChecked(node, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<Node> mFirstSelectedNodes = treeTwoAdapter.getSelectedNode();
                    for (Node node : mFirstSelectedNodes) {
                        treeTwoAdapter.setChildChecked(node, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    List<Node> mSecondSelectedNodes = treeThreeAdapter.getSelectedNode();
                    for (Node node : mSecondSelectedNodes) {
                        treeThreeAdapter.setChildChecked(node, false);
                    }
                    treeThreeAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            for (SiteBean bean : mEquipmentList) {
                bean.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });
        // Confirm collects the selected tree nodes and the checked site ids for the current tab
        // and sends both to its fragment. Example: two sites checked and no nodes gives a null
        // node list, two ids, and a blue area label.
        right.setOnClickListener(v -> {

            // The empty default keeps the size checks below valid for a position outside 0 to 2.
            List<Node> selectNode = new ArrayList<>();
            switch (mSelectedPosition) {
                case 0:
                    selectNode = treeOneAdapter.getSelectedNode();
                    break;
                case 1:
                    selectNode = treeTwoAdapter.getSelectedNode();
                    break;
                case 2:
                    selectNode = treeThreeAdapter.getSelectedNode();
                    break;
                default:
                    break;
            }

            EventManageAreaEvent areaEvent = new EventManageAreaEvent();
            areaEvent.setPosition(mSelectedPosition);
            // An empty selection is sent as null rather than as an empty list. The same happens
            // for the site ids below.
            areaEvent.setSelectedNode(selectNode.size() > 0 ? selectNode : null);
            List<String> ids = new ArrayList<>();
            for (SiteBean bean : mEquipmentList) {
                if (bean.isChecked()) {
                    ids.add(bean.getId());
                }
            }
            areaEvent.setCompanyAreaIds(ids.size() > 0 ? ids : null);

            switch (mSelectedPosition) {
                case 0:
                    mExceptionAllFragment.setAreaParams(areaEvent);
                    break;
                case 1:
                    mExceptionUnhandledFragment.setAreaParams(areaEvent);
                    break;
                case 2:
                    mExceptionHandledFragment.setAreaParams(areaEvent);
                    break;
            }
            // The label is lit when either the tree or the site list has at least one pick.
            if (selectNode.size() > 0 || ids.size() > 0) {
                //有条件
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            } else {
                //无条件
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            }

            // The dialog closes only after the fragment has received the new parameters.
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * On first use, or while the previous tree is still empty, the tree is built from the
     * top-level province beans. Later openings reuse the previous adapter's nodes, so expanded and
     * checked nodes survive between openings. A new adapter is created every time because the
     * dialog view and its RecyclerView are inflated fresh each time.
     */
    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter adapter, RecyclerView recyclerView, List<ProvinceBean> datas) {
        List<Node> mNodes = new ArrayList<>();
        if (adapter == null || adapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                // A root node is marked expandable when its bean lists at least one child.
                Node node = new Node(datas.get(i).getKey(), datas.get(i).getParentId(), datas.get(i).getTitle(), datas.get(i).getChildren().size() > 0, datas.get(i).getLevel());
                mNodes.add(node);
            }
        } else {
            // The previous adapter's node list is reused as is, so expansion and check state carry
            // over to the new adapter.
            mNodes = adapter.getAllNodes();
        }
        BaseTreeRecyclerViewAdapter newAdapter = new BaseTreeRecyclerViewAdapter(recyclerView, this, mNodes, 0,
                R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        recyclerView.setAdapter(newAdapter);
        // Children are fetched only for a node with none loaded yet, so each node loads at most
        // once. The node is marked expanded before the response arrives.
        newAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), newAdapter, position);
                node.setExpand(true);
            }
        });
        return newAdapter;
    }

    /**
     * Builds a site adapter over the given list. A tap flips that bean's checked flag in place and
     * redraws the list, so the checks live in the beans, where the area dialog's confirm button
     * reads them.
     */
    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter alarmSiteAdapter, RecyclerView rvEquip, List<SiteBean> list) {
        AlarmSiteAdapter adapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, list);
        rvEquip.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            list.get(position).setChecked(!list.get(position).isChecked());
            adapter1.notifyDataSetChanged();
        });
        return adapter;
    }

    //Sort底部筛选面板
    private void showSortDialog() {
        // Builds the sort dialog with this tab's current choice highlighted. Choosing an option
        // posts an event keyed by the tab, stores the choice, updates the sort label and closes
        // the dialog.
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llTimeSort = view.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = view.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = view.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = view.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = view.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = view.findViewById(R.id.tv_distance_sort_hint);
        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            default:
                setSortSelectedUI(mSelectedSortByTimeTwo, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }
        close.setOnClickListener(v -> dismissBottomDialog());
        llTimeSort.setOnClickListener(v -> {
            // The event string carries the tab index, e.g. "exceptionTimeSort1" on the unhandled
            // tab.
            EventBus.getDefault().post(new CommonEvent("exceptionTimeSort" + mSelectedPosition));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = true;
                    break;
                case 1:
                    mSelectedSortByTimeOne = true;
                    break;
                default:
                    mSelectedSortByTimeTwo = true;
                    break;
            }
            mTvSort.setText("时间排序");
            dismissBottomDialog();
        });
        llDistanceSort.setOnClickListener(v -> {
            double myLocationLat = ShareUtils.getDouble("myLocationLat");
            double myLocationLon = ShareUtils.getDouble("myLocationLon");
            // Either stored coordinate being exactly 0 counts as no location. The flag and label
            // stay unchanged, and the dialog stays open.
            if (myLocationLat == 0 || myLocationLon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            // Posted only after the location check passes, e.g. "exceptionDistanceSort2" on the
            // handled tab.
            EventBus.getDefault().post(new CommonEvent("exceptionDistanceSort" + mSelectedPosition));

            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = false;
                    break;
                case 1:
                    mSelectedSortByTimeOne = false;
                    break;
                default:
                    mSelectedSortByTimeTwo = false;
                    break;
            }
            mTvSort.setText("距离排序");
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    private void setSortSelectedUI(boolean selectedPosition, TextView tvTimeSort, TextView tvTimeSortHint, TextView
            tvDistanceSort, TextView tvDistanceSortHint) {
        // The boolean is the tab's sort flag: true highlights the time option in blue and greys
        // the distance option, and false does the reverse.
        if (selectedPosition) {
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

    //筛选
    private void showFilterDialog() {
        // Builds the filter dialog with three sections: a device-type grid, feedback-type tags and
        // a brand grid. Pending picks start from the committed ones and only take effect on
        // confirm. Reset clears this tab's filter at once.
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_filter, null);
        ImageView close = view.findViewById(R.id.close);
        TextView exceptionDevice = view.findViewById(R.id.tv_device_type);
        TextView exceptionType = view.findViewById(R.id.tv_exception_type);
        TextView brandType = view.findViewById(R.id.tv_model_type);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvDeviceType = view.findViewById(R.id.rv_device_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        TextView reset = view.findViewById(R.id.tv_reset);
        TextView sure = view.findViewById(R.id.tv_sure);
        // Kept in a field because initTflFeedbackType builds its tags into this layout.
        mTflFeedbackType = view.findViewById(R.id.tfl_feedback_type);
        // Tabs 1 and 2 hide the feedback-type header, but the tag layout is still filled below.
        if (mSelectedPosition == 1 || mSelectedPosition == 2)
            exceptionType.setVisibility(View.GONE);
        // Each header text sets the title, shows its own section and highlights itself, while the
        // other two are greyed.
        exceptionDevice.setOnClickListener(v -> {
            tvTitle.setText("终端类型");
            rvDeviceType.setVisibility(View.VISIBLE);
            mTflFeedbackType.setVisibility(View.GONE);
            rvBrand.setVisibility(View.GONE);
            exceptionDevice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            exceptionDevice.setTextColor(Color.parseColor("#3B7CED"));
            exceptionType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            exceptionType.setTextColor(Color.parseColor("#000000"));
            brandType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            brandType.setTextColor(Color.parseColor("#000000"));
        });
        exceptionType.setOnClickListener(v -> {
            tvTitle.setText("异常类型");
            rvDeviceType.setVisibility(View.GONE);
            mTflFeedbackType.setVisibility(View.VISIBLE);
            rvBrand.setVisibility(View.GONE);
            exceptionType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            exceptionType.setTextColor(Color.parseColor("#3B7CED"));
            exceptionDevice.setBackgroundColor(Color.parseColor("#F5F5F5"));
            exceptionDevice.setTextColor(Color.parseColor("#000000"));
            brandType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            brandType.setTextColor(Color.parseColor("#000000"));
        });
        brandType.setOnClickListener(v -> {
            tvTitle.setText("品牌型号");
            rvDeviceType.setVisibility(View.GONE);
            mTflFeedbackType.setVisibility(View.GONE);
            rvBrand.setVisibility(View.VISIBLE);
            brandType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            brandType.setTextColor(Color.parseColor("#3B7CED"));
            exceptionDevice.setBackgroundColor(Color.parseColor("#F5F5F5"));
            exceptionDevice.setTextColor(Color.parseColor("#000000"));
            exceptionType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            exceptionType.setTextColor(Color.parseColor("#000000"));
        });
        rvDeviceType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterOne = new EventFilterAdapter(this);
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        // The assignment inside each call seeds the tab's pending device type from its committed
        // one and highlights that item in the grid.
        if (mSelectedPosition == 0)
            eventFilterAdapterOne.setSelectIndex(mOneLastPositionOne = mOneSelectedDeviceTypePosition);
        else if (mSelectedPosition == 1)
            eventFilterAdapterOne.setSelectIndex(mTwoLastPositionOne = mTwoSelectedDeviceTypePosition);
        else if (mSelectedPosition == 2)
            eventFilterAdapterOne.setSelectIndex(mThreeLastPositionOne = mThreeSelectedDeviceTypePosition);
        eventFilterAdapterOne.setDeviceTypeList(mDeviceTypesList);
        // Tapping the highlighted type again sets the pending type to -1. Every tap clears the
        // pending brand and reloads vendors for the tapped type, even on deselect. Example: type 2
        // pending, tap 2 gives pending -1, yet type 2's vendors are still requested.
        eventFilterAdapterOne.setOnItemClickListener(position -> {
            if (mSelectedPosition == 0) {
                if (mOneLastPositionOne == position) {
                    mOneLastPositionOne = -1;
                } else {
                    mOneLastPositionOne = position;
                }
                eventFilterAdapterOne.setSelectIndex(mOneLastPositionOne);
                mOneLastPositionThree = -1;
                eventFilterAdapterThree.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
            } else if (mSelectedPosition == 1) {
                if (mTwoLastPositionOne == position) {
                    mTwoLastPositionOne = -1;
                } else {
                    mTwoLastPositionOne = position;
                }
                eventFilterAdapterOne.setSelectIndex(mTwoLastPositionOne);
                mTwoLastPositionThree = -1;
                eventFilterAdapterThree.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
            } else if (mSelectedPosition == 2) {
                if (mThreeLastPositionOne == position) {
                    mThreeLastPositionOne = -1;
                } else {
                    mThreeLastPositionOne = position;
                }
                eventFilterAdapterOne.setSelectIndex(mThreeLastPositionOne);
                mThreeLastPositionThree = -1;
                eventFilterAdapterThree.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
            }
            eventFilterAdapterOne.notifyDataSetChanged();
        });
        rvDeviceType.setAdapter(eventFilterAdapterOne);
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        // Seeds the pending brand from the committed one, as is done for the device type above.
        if (mSelectedPosition == 0)
            eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree = mOneSelectedBrandPosition);
        else if (mSelectedPosition == 1)
            eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree = mTwoSelectedBrandPosition);
        else if (mSelectedPosition == 2)
            eventFilterAdapterThree.setSelectIndex(mThreeLastPositionThree = mThreeSelectedBrandPosition);
        // Restores the list this tab's committed brand position was chosen from. Example: tab 0
        // confirms brand 3 from list A and tab 1 then loads list B; reopening tab 0 puts A back,
        // so position 3 means A's fourth vendor. A tab with nothing committed keeps the latest
        // loaded list.
        mDeviceBrandList = mCommittedBrandLists.getOrDefault(mSelectedPosition, mDeviceBrandList);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        // The committed brand position indexes the list restored above. It is also loaded again for
        // the committed device type, so the dialog shows that type's current vendors.
        int committedType = mSelectedPosition == 0 ? mOneSelectedDeviceTypePosition
                : mSelectedPosition == 1 ? mTwoSelectedDeviceTypePosition : mThreeSelectedDeviceTypePosition;
        if (committedType != -1)
            getDeviceVendorList(mDeviceTypesList.get(committedType).getDeviceTypeId(), eventFilterAdapterThree);
        // Tapping the highlighted brand clears the pending brand, and any other tap makes it
        // pending. Only the pending field changes until confirm.
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mSelectedPosition == 0) {

                if (mOneLastPositionThree == position) {
                    mOneLastPositionThree = -1;
                } else {
                    mOneLastPositionThree = position;
                }
                eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree);
            } else if (mSelectedPosition == 1) {

                if (mTwoLastPositionThree == position) {
                    mTwoLastPositionThree = -1;
                } else {
                    mTwoLastPositionThree = position;
                }
                eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree);
            } else if (mSelectedPosition == 2) {

                if (mThreeLastPositionThree == position) {
                    mThreeLastPositionThree = -1;
                } else {
                    mThreeLastPositionThree = position;
                }
                eventFilterAdapterThree.setSelectIndex(mThreeLastPositionThree);
            }
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);

        // Each of tabs 0 to 2 fills the tags from its own flags. Any other position builds no
        // tags.
        switch (mSelectedPosition) {
            case 0:
                initTflFeedbackType(mSelectedPosition);
                break;
            case 1:
                initTflFeedbackType(mSelectedPosition);
                break;
            case 2:
                initTflFeedbackType(mSelectedPosition);
                break;
        }
        close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // Reset clears this tab's committed type, brand and feedback flags, empties the tag
        // selection and tells the fragment there is no filter, passing null codes. It turns the
        // indicator off and closes. The pending fields are left alone because the next opening
        // reseeds them.
        reset.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    mOneSelectedDeviceTypePosition = -1;
                    mOneSelectedBrandPosition = -1;
                    mExceptionFbOptionList.forEach(bean -> bean.setZeroChecked(false));
                    break;
                case 1:
                    mTwoSelectedDeviceTypePosition = -1;
                    mTwoSelectedBrandPosition = -1;
                    mExceptionFbOptionList.forEach(bean -> bean.setOneChecked(false));
                    break;
                case 2:
                    mThreeSelectedDeviceTypePosition = -1;
                    mThreeSelectedBrandPosition = -1;
                    mExceptionFbOptionList.forEach(bean -> bean.setTwoChecked(false));
                    break;
            }
            Set<Integer> selectedList = new HashSet<>();
            // initTflFeedbackType has assigned this adapter above for tabs 0 to 2.
            mTflFeedbackAdapter.setSelectedList(selectedList);
            switch (mSelectedPosition) {
                case 0:
                    mExceptionAllFragment.setSelectedFbTypeList(new ArrayList<>(), null, null);
                    break;
                case 1:
                    mExceptionUnhandledFragment.setSelectedFbTypeList(new ArrayList<>(), null, null);
                    break;
                case 2:
                    mExceptionHandledFragment.setSelectedFbTypeList(new ArrayList<>(), null, null);
                    break;
            }
            setFilterLight(false);
            dismissBottomDialog();
        });
        // Commits the pending picks for the current tab. It then hands the fragment the checked
        // feedback texts, plus the device type code and brand id, using "" where nothing is
        // chosen. Here the filter indicator is set from the device type, the brand and this tab's
        // checked feedback options.
        sure.setOnClickListener(v -> {
            List<String> content = new ArrayList<>();
            // The current brand list is saved for this tab before the positions are committed, so
            // the committed brand position and the list it indexes stay paired.
            mCommittedBrandLists.put(mSelectedPosition, mDeviceBrandList);
            switch (mSelectedPosition) {
                case 0:
                    mOneSelectedDeviceTypePosition = mOneLastPositionOne;
                    mOneSelectedBrandPosition = mOneLastPositionThree;
                    setFilterLight(mOneSelectedDeviceTypePosition != -1 || mOneSelectedBrandPosition != -1
                            || mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isZeroChecked));
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isZeroChecked()) {
                            content.add(bean.getContent());
                        }
                    });
                    // Example: committed type 1 and brand -1 send mDeviceTypesList.get(1)'s code
                    // and "" as the brand id.
                    mExceptionAllFragment.setSelectedFbTypeList(content, mOneSelectedDeviceTypePosition != -1 ? mDeviceTypesList.get(mOneSelectedDeviceTypePosition).getDeviceTypeCode() : "",
                            mOneSelectedBrandPosition != -1 ? mDeviceBrandList.get(mOneSelectedBrandPosition).getId() : "");
                    break;
                case 1:
                    mTwoSelectedDeviceTypePosition = mTwoLastPositionOne;
                    mTwoSelectedBrandPosition = mTwoLastPositionThree;
                    setFilterLight(mTwoSelectedDeviceTypePosition != -1 || mTwoSelectedBrandPosition != -1
                            || mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isOneChecked));
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isOneChecked()) {
                            content.add(bean.getContent());
                        }
                    });

                    // Works like the all tab, but reads each bean's One flag and the Two position
                    // fields.
                    mExceptionUnhandledFragment.setSelectedFbTypeList(content, mTwoSelectedDeviceTypePosition != -1 ? mDeviceTypesList.get(mTwoSelectedDeviceTypePosition).getDeviceTypeCode() : "",
                            mTwoSelectedBrandPosition != -1 ? mDeviceBrandList.get(mTwoSelectedBrandPosition).getId() : "");
                    break;
                case 2:
                    mThreeSelectedDeviceTypePosition = mThreeLastPositionOne;
                    mThreeSelectedBrandPosition = mThreeLastPositionThree;
                    setFilterLight(mThreeSelectedDeviceTypePosition != -1 || mThreeSelectedBrandPosition != -1
                            || mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isTwoChecked));

                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isTwoChecked()) {
                            content.add(bean.getContent());
                        }
                    });

                    // Works like the all tab, but reads each bean's Two flag and the Three
                    // position fields.
                    mExceptionHandledFragment.setSelectedFbTypeList(content, mThreeSelectedDeviceTypePosition != -1 ? mDeviceTypesList.get(mThreeSelectedDeviceTypePosition).getDeviceTypeCode() : "",
                            mThreeSelectedBrandPosition != -1 ? mDeviceBrandList.get(mThreeSelectedBrandPosition).getId() : "");
                    break;
            }
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * Tag layout and adapter of the most recently opened filter dialog, replaced on each opening.
     */
    private TagFlowLayout mTflFeedbackType;
    private TagAdapter mTflFeedbackAdapter;

    /**
     * Fills the tag layout from the shared option beans. Selecting or unselecting a tag writes
     * that tab's flag straight into the bean, so feedback checks survive closing the dialog
     * without confirming, unlike device and brand picks. The initial selection is read from the
     * same flags.
     */
    private void initTflFeedbackType(int dialogPosition) {
        mTflFeedbackAdapter = new TagAdapter<ExceptionFbOptionBean>(mExceptionFbOptionList) {

            @Override
            public View getView(FlowLayout parent, int position, ExceptionFbOptionBean s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_exception_filter_flowtag,
                        mTflFeedbackType, false);
                tv.setText(s.getContent());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                switch (dialogPosition) {
                    case 0:
                        // The flag changes as soon as the tag is tapped, and the indicator lights
                        // before confirm.
                        mExceptionFbOptionList.get(position).setZeroChecked(true);
                        break;
                    case 1:
                        mExceptionFbOptionList.get(position).setOneChecked(true);
                        break;
                    case 2:
                        mExceptionFbOptionList.get(position).setTwoChecked(true);
                        break;
                }
                setFilterLight(true);
            }

            @Override
            public void unSelected(int position, View view) {
                // The unselected tag is given back its grey rounded background.
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // The flag ends true when at least one option is still checked for this tab, so
                // the indicator stays lit until the last tag is cleared. Only the feedback flags
                // are consulted here.
                boolean isAllUnChecked = false;
                switch (dialogPosition) {
                    case 0:
                        mExceptionFbOptionList.get(position).setZeroChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isZeroChecked()) {
                                isAllUnChecked = true;
                            }
                        }
                        break;
                    case 1:
                        mExceptionFbOptionList.get(position).setOneChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isOneChecked()) {
                                isAllUnChecked = true;
                            }
                        }
                        break;
                    case 2:
                        mExceptionFbOptionList.get(position).setTwoChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isTwoChecked()) {
                                isAllUnChecked = true;
                            }
                        }
                        break;
                }
                setFilterLight(isAllUnChecked);
            }
        };
        mTflFeedbackType.setAdapter(mTflFeedbackAdapter);
        // Collects the indices whose flag for this tab is set, e.g. options 0 and 2 checked on tab
        // 1 give {0, 2}, which become the tags' initial selection.
        Set<Integer> selectedList = new HashSet<>();
        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
            ExceptionFbOptionBean optionBean = mExceptionFbOptionList.get(i);
            switch (dialogPosition) {
                case 0:
                    if (optionBean.isZeroChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 1:
                    if (optionBean.isOneChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 2:
                    if (optionBean.isTwoChecked()) {
                        selectedList.add(i);
                    }
                    break;
                default:
                    break;
            }
        }
        mTflFeedbackAdapter.setSelectedList(selectedList);

    }


    /**
     * Checks the stored permission flag again before opening the settings screen.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        if (ShareUtils.getIBoolean("hasExceptionMannedEventConfigurationPermission"))
            skipActivity(ExceptionSettingActivity.class);
    }

    /**
     * 设置顶部标,点亮状态
     */
    public void setFilterLight(boolean isLight) {
        // Lit means blue text with the blue filter icon, and unlit means dark grey text with the
        // search icon, placed to the right of the text. Bounds must be set first, because
        // setCompoundDrawables draws a drawable only within the bounds it already has.
        if (isLight) {
            mTvFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable top = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            mTvFilter.setCompoundDrawables(null, null, top, null);
        } else {
            mTvFilter.setTextColor(Color.parseColor("#333333"));
            Drawable top = getResources().getDrawable(R.drawable.ic_black_search, null);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            mTvFilter.setCompoundDrawables(null, null, top, null);
        }
    }
}
