/*
 * Shows a four-page ViewPager of ElectroFragment lists: all, unhandled, handling and handled. The
 * isRoofing intent flag changes the title, the device type label, the feedback endpoint and the
 * count query. initData starts independent asynchronous requests whose callbacks fill the area
 * tree roots, the site list, the brand list, the feedback options and the tab counts. Three bottom
 * dialogs (sort, filter and area) read and write per-page state picked by mSelectedPosition, which
 * onPageSelected keeps in step with the pager. Results reach the matching fragment through direct
 * calls or EventBus. Per-page settings live in parallel fields suffixed One to Four or Zero to
 * Three, and in four separate checked flags on each shared ExceptionFbOptionBean.
 */
package com.valdario.firewall.activity.electro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.valdario.firewall.fragment.electro.ElectroFragment;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * initView later calls setToolBarTitle with this same text when isRoofing is false, and with a
 * different text when it is true.
 */
@YJViewInject(
        contentViewId = R.layout.activity_exception_manage,
        title = "用电行为"
)
public class ElectroManangeActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Clicks reach onViewClicked, which opens showFilterDialog; onPageSelected sets this row back
     * to VISIBLE on every page change.
     */
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    /**
     * Shows the current page's sort mode. It is rewritten on each page change and whenever an
     * option in the sort dialog is picked.
     */
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    /**
     * initVp links this to mVp with setupWithViewPager, so the tabs follow the pager's pages.
     */
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * One fragment per tab, in pager order. Each gets its own queryType plus the shared isRoofing
     * flag, and the dialogs call setAreaParams and setSelectedFbTypeList only on the fragment
     * matching mSelectedPosition.
     */
    private ElectroFragment mElectroAllFragment, mElectroUnhandledFragment, mElectroHandlingFragment, mElectroHandledFragment;
    private BaseFmAdapter mAdapter;
    /**
     * Tab labels in pager order. getCounts clears and refills this same list with counts appended,
     * then notifies mAdapter.
     */
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    /**
     * Reassigned from the filter dialog's inflated view each time that dialog opens, so it refers
     * to the most recent tag layout.
     */
    private TagFlowLayout mTflFeedbackType;
    /**
     * initTflFeedbackType rebuilds this each time the filter dialog opens, and the reset handler
     * clears its selection.
     */
    private TagAdapter mTflFeedbackAdapter;
    /**
     * Holds the single device type entry built in initData; its label depends on isRoofing.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;
    /**
     * Feedback types loaded by getFbFilterOption and shared by all four pages. Each bean keeps
     * four independent checked flags, Zero through Three, matching page indexes 0 to 3.
     */
    private List<ExceptionFbOptionBean> mExceptionFbOptionList = new ArrayList<>();
    /**
     * The vendor response replaces this list wholesale. The per-page brand positions are indexes
     * into it and are read back with get(position) when the filter is confirmed.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();
    /**
     * Root level of each page's administrative tree. getProjectAddress adds one shared root bean
     * to all four lists, or getPartProvince makes all four fields point at the same returned list.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceThreeBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceFourBeans = new ArrayList<>();
    /**
     * Sites loaded by getSiteList and shared by every page. Before showing its dialog, selectSite
     * rewrites each item's checked flag from the current page's fragment, so the flags describe
     * only the page whose dialog is open.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();

    private boolean mSelectedSortByTimeZero = true, mSelectedSortByTimeOne = true, mSelectedSortByTimeTwo = true, mSelectedSortByTimeThree = true; //选择的是时间排序或距离排序
    private int mSelectedPosition; //当前所在Vp页面的位置
    /**
     * The value -1 means nothing is chosen; onPageSelected and the confirm handler treat any other
     * value as an active filter.
     */
    private int mOneSelectedDeviceTypePosition = -1, mOneSelectedBrandPosition = -1, mTwoSelectedDeviceTypePosition = -1, mTwoSelectedBrandPosition = -1,
            mThreeSelectedDeviceTypePosition = -1, mThreeSelectedBrandPosition = -1, mFourSelectedDeviceTypePosition = -1, mFourSelectedBrandPosition = -1; //各页面点击“确定”后生效的分类、品牌position
    /**
     * Each time the filter dialog opens, these are copied from the matching Selected field, so
     * taps that were not confirmed are dropped on the next open.
     */
    private int mOneLastPositionOne = -1, mTwoLastPositionOne = -1, mThreeLastPositionOne = -1, mFourLastPositionOne = -1,
            mOneLastPositionThree = -1, mTwoLastPositionThree = -1, mThreeLastPositionThree = -1, mFourLastPositionThree = -1; //dialog中列表里当前点选的分类、品牌position，点击“确定”后赋值给对应的SelectedPosition
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * One tree adapter per page, null until selectSite first runs on that page. setAreaAdapter
     * reuses the previous adapter's nodes, which keeps each page's checks and expanded branches.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter, treeTwoAdapter, treeThreeAdapter, treeFourAdapter;
    /**
     * Recreated on every selectSite call over the shared mEquipmentList.
     */
    private AlarmSiteAdapter alarmOneSiteAdapter;
    /**
     * Read from the launching intent in initView. initVp reads it right after that, and initData,
     * getFbFilterOption, getCounts and showFilterDialog also branch on it.
     */
    private boolean isRoofing;

    @Override
    protected void initView() {
        isRoofing = getIntent().getBooleanExtra("isRoofing", false);
        //通知HomeActivity隐藏桌面图标小圆点
        EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "hideBadgeView"));

        setToolBarTitle(isRoofing ? "天面封堵" : "用电行为");
        // Called after isRoofing is read, because each page's arguments copy the flag.
        initVp();
    }

    /**
     * Creates the four list pages and binds them to the pager and the tab strip.
     */
    private void initVp() {
        // Plain labels first; getCounts later swaps them for versions that carry counts.
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("全部");
        mTabTitles.add("未处理");
        mTabTitles.add("处理中");
        mTabTitles.add("已处理");

        // Each page gets its own Bundle with a queryType string and isRoofing. The queryType
        // values in tab order are "", "1", "3" and "2", so the third tab (handling) sends "3" and
        // the fourth (handled) sends "2".
        Bundle bundle = new Bundle();
        bundle.putString("queryType", "");
        bundle.putBoolean("isRoofing", isRoofing);
        mElectroAllFragment = new ElectroFragment();
        mElectroAllFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("queryType", "1");
        bundle1.putBoolean("isRoofing", isRoofing);
        mElectroUnhandledFragment = new ElectroFragment();
        mElectroUnhandledFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("queryType", "3");
        bundle2.putBoolean("isRoofing", isRoofing);
        mElectroHandlingFragment = new ElectroFragment();
        mElectroHandlingFragment.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("queryType", "2");
        bundle3.putBoolean("isRoofing", isRoofing);
        mElectroHandledFragment = new ElectroFragment();
        mElectroHandledFragment.setArguments(bundle3);

        // The order of insertion sets page indexes 0 to 3, which every switch on mSelectedPosition
        // in this class relies on.
        mPageList.add(mElectroAllFragment);
        mPageList.add(mElectroUnhandledFragment);
        mPageList.add(mElectroHandlingFragment);
        mPageList.add(mElectroHandledFragment);

        // The adapter receives the same title list instance that getCounts later clears and
        // refills.
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initData() {
        // Built locally rather than fetched, so the device type section offers exactly one entry,
        // with its text chosen by isRoofing.
        mDeviceTypesList = new ArrayList<>();
        EventFilterOptionBean.DeviceTypesBean bean = new EventFilterOptionBean.DeviceTypesBean();
        bean.setDeviceTypeName(isRoofing ? "人员徘徊监测摄像头" : "用电及电瓶车充电探测器");
        mDeviceTypesList.add(bean);

        // The five requests run at the same time and can finish in any order. Each callback fills
        // only its own field, so a dialog opened early shows whatever has arrived so far.
        getCounts();
        getFbFilterOption();
        getProjectAddress();
        getSiteList();
        getDeviceVendorList();
    }

    private void getDeviceVendorList() {
        // The request argument is a fixed string passed as is. On a success code the result
        // replaces mDeviceBrandList. A non-success code, or any exception inside the handler,
        // leaves the previous list as it was.
        ReqUtils.getService().deviceVendorList("927b7e2c3b6c437ea02987c91de9b727").enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<SiteBean> result = response.body().getResult();
                        mDeviceBrandList = result;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                // A transport failure shows its message; a non-success code is not reported by
                // this callback.
                showError(t.getMessage());
            }
        });
    }

    /**
     * Loads the root of the administrative tree; the response decides whether a second request for
     * the root level is needed.
     */
    private void getProjectAddress() {
        // showLoadSuccess in the callbacks of getSiteList or getPartProvince clears the loading
        // state started here; this request's own handler does not.
        showLoading();
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean result = response.body().getResult();
                        if (result != null) {
                            // A root with a non-empty key becomes the single top node of all four
                            // trees. An empty key or a null result falls back to fetching the
                            // child list for the fixed code passed to getPartProvince.
                            if (!result.getKey().equals("")) {
                                // The same ProvinceBean object goes into all four lists, so every
                                // page's tree starts from one shared bean.
                                mProvinceOneBeans.add(result);
                                mProvinceTwoBeans.add(result);
                                mProvinceThreeBeans.add(result);
                                mProvinceFourBeans.add(result);
                            } else {
                                getPartProvince("100000000000");
                            }
                        } else {
                            getPartProvince("100000000000");
                        }
                    } else {
                        // A non-success code shows the server message and leaves the root lists
                        // empty, so the area dialog opens with an empty tree.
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
     * Loads the site list shown in the area dialog's site panel.
     */
    private void getSiteList() {
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                // Ends the loading state on both success and failure, before the body is examined.
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // The field is replaced with the response list, which selectSite then
                        // hands to the site adapter.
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
     * The result list becomes the root list of all four pages. Afterward the four fields share one
     * list object, so setAreaAdapter builds each page's first level from the same beans.
     */
    private void getPartProvince(String str) {
        ReqUtils.getService().getAddressList(str).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    // Runs before the code check, so the loading indicator ends even on a
                    // non-success response.
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> result = response.body().getResult();
                        mProvinceOneBeans = result;
                        mProvinceTwoBeans = result;
                        mProvinceThreeBeans = result;
                        mProvinceFourBeans = result;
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
     * Loads the direct children of one tree node. Nodes built from the response are inserted into
     * areaAdapter at the tapped row's position through addData; a null adapter skips the insert.
     */
    private void getProvince(String id, BaseTreeRecyclerViewAdapter areaAdapter, int position) {
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> result = response.body().getResult();

                        List<Node> list = new ArrayList<>();

                        if (areaAdapter != null) {
                            for (int i = 0; i < result.size(); i++) {
                                // A node's has-children flag is true when its bean reports at
                                // least one child. For example, a bean with three children gives
                                // true and one with none gives false.
                                Node node = new Node(result.get(i).getKey(), result.get(i).getParentId(), result.get(i).getTitle(), (result.get(i).getChildren().size() > 0 ? true : false), result.get(i).getLevel());
                                list.add(node);
                            }
                            areaAdapter.addData(position, list);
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
     * The two branches differ only in the endpoint. Both append one ExceptionFbOptionBean per
     * returned string, in response order.
     */
    private void getFbFilterOption() {
        if (isRoofing) {
            ReqUtils.getService().getFeedbackVideoTypes().enqueue(new Callback<EntityObject<List<String>>>() {
                @Override
                public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                    try {
                        EntityObject<List<String>> body = response.body();
                        if (CodeUtils.isSuccess(body.getCode())) {
                            List<String> result = body.getResult();
                            // The order here fixes the tag positions that the filter dialog uses
                            // in its selected set and per-page flags.
                            for (int i = 0; i < result.size(); i++) {
                                ExceptionFbOptionBean bean = new ExceptionFbOptionBean();
                                bean.setContent(result.get(i));
                                mExceptionFbOptionList.add(bean);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                    // After a failure the option list stays empty, so the filter dialog shows no
                    // feedback tags.
                    showException();
                }
            });
        } else {
            ReqUtils.getService().getElectroFeedbackTypes().enqueue(new Callback<EntityObject<List<String>>>() {
                @Override
                public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                    try {
                        EntityObject<List<String>> body = response.body();
                        if (CodeUtils.isSuccess(body.getCode())) {
                            List<String> result = body.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                ExceptionFbOptionBean bean = new ExceptionFbOptionBean();
                                bean.setContent(result.get(i));
                                mExceptionFbOptionList.add(bean);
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
    }

    @Override
    protected void initEvent() {
        // Search opens a separate activity; no page state, sort or filter is passed to it.
        llSearch.setOnClickListener(v -> skipActivity(ElectroManageSearchActivity.class));

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dialog reads this index to pick which page's fields to use. It stays 0
                // until the first page change.
                mSelectedPosition = position;
                boolean isLight = false;
                // Each case restores the toolbar controls for the new page: the filter highlight,
                // the sort label, and the area label color taken from the fragment's
                // mIsSelectArea.
                switch (mSelectedPosition) {
                    case 0:
                        // Example: on page 0 with brand position 2 confirmed and no tags checked,
                        // isLight starts true and the loop exits at the first bean. With nothing
                        // chosen it stays false unless some bean's Zero flag is set.
                        isLight = mOneSelectedDeviceTypePosition != -1 || mOneSelectedBrandPosition != -1;
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            // The device-type and brand checks are also made before the loop, so
                            // they count even with no feedback options.
                            if (bean.isZeroChecked() || mOneSelectedDeviceTypePosition != -1 || mOneSelectedBrandPosition != -1) {
                                isLight = true;
                                break;
                            }
                        }
                        mRlFilter.setVisibility(View.VISIBLE);
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        // The area label turns blue with a blue arrow when the fragment reports an
                        // active area selection, and dark gray with a black arrow otherwise.
                        tvArea.setTextColor(mElectroAllFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mElectroAllFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 1:
                        isLight = mTwoSelectedDeviceTypePosition != -1 || mTwoSelectedBrandPosition != -1;
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isOneChecked() || mTwoSelectedDeviceTypePosition != -1 || mTwoSelectedBrandPosition != -1) {
                                isLight = true;
                                break;
                            }
                        }
                        mRlFilter.setVisibility(View.VISIBLE);
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mElectroUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mElectroUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 2:
                        isLight = mThreeSelectedDeviceTypePosition != -1 || mThreeSelectedBrandPosition != -1;
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isTwoChecked() || mThreeSelectedDeviceTypePosition != -1 || mThreeSelectedBrandPosition != -1) {
                                isLight = true;
                                break;
                            }
                        }
                        mRlFilter.setVisibility(View.VISIBLE);
                        mTvSort.setText(mSelectedSortByTimeTwo ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mElectroHandlingFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mElectroHandlingFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 3:
                        isLight = mFourSelectedDeviceTypePosition != -1 || mFourSelectedBrandPosition != -1;
                        for (ExceptionFbOptionBean bean : mExceptionFbOptionList) {
                            if (bean.isThreeChecked() || mFourSelectedDeviceTypePosition != -1 || mFourSelectedBrandPosition != -1) {
                                isLight = true;
                                break;
                            }
                        }
                        mRlFilter.setVisibility(View.VISIBLE);
                        mTvSort.setText(mSelectedSortByTimeThree ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mElectroHandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mElectroHandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }

                // Applied after the switch, so the filter label reflects only the newly selected
                // page.
                setFilterLight(isLight);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ButterKnife sends clicks on these three views here.
     */
    @OnClick({R.id.tv_sort, R.id.rl_filter, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //时间or距离排序
            case R.id.tv_sort:
                showSortDialog();
                break;
            //筛选
            case R.id.rl_filter:
                showFilterDialog();
                break;
            case R.id.tv_area:
                // The field starts as an empty list, so this check triggers only after
                // getPartProvince stored a null result. An empty list still opens the dialog, with
                // an empty tree.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                }
                selectSite();
                break;
        }
    }

    /**
     * Builds the area bottom dialog, whose three panels are switched by their header tabs. It
     * restores the current page's tree checks and site checks, and on confirm sends the choices to
     * that page's fragment.
     */
    private void selectSite() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView closeIcon = inflate.findViewById(R.id.close);
        LinearLayout llAdministrative = inflate.findViewById(R.id.ll_administrative);
        LinearLayout llSite = inflate.findViewById(R.id.ll_site);
        LinearLayout llEquipment = inflate.findViewById(R.id.ll_equipment);
        TextView tvAdministrative = inflate.findViewById(R.id.tv_administrative);
        TextView tvSite = inflate.findViewById(R.id.tv_site);
        TextView tvEquipment = inflate.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = inflate.findViewById(R.id.rv_project);
        RecyclerView mEquipmentRv = inflate.findViewById(R.id.rv_equipment);
        TextView tvLeft = inflate.findViewById(R.id.tv_left);
        TextView tvRight = inflate.findViewById(R.id.tv_right);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        mEquipmentRv.setLayoutManager(new LinearLayoutManager(this));

        //设置行政区划树形列表
        switch (mSelectedPosition) {
            case 0:
                // The local variable reads the field when the dialog opens. setAreaAdapter uses it
                // only while that page's tree is still empty.
                List<ProvinceBean> mProvinceOneBeans = this.mProvinceOneBeans;
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);

                // Syncs each site's checked flag with the ids the fragment last applied. Ids found
                // in companyAreaIds are checked and all others unchecked; a null collection
                // unchecks every site.
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mElectroAllFragment.companyAreaIds != null) {
                        if (mElectroAllFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                List<ProvinceBean> mProvinceTwoBeans = this.mProvinceTwoBeans;
                treeTwoAdapter = setAreaAdapter(treeTwoAdapter, rvProject, mProvinceTwoBeans);

                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mElectroUnhandledFragment.companyAreaIds != null) {
                        if (mElectroUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                List<ProvinceBean> mProvinceThreeBeans = this.mProvinceThreeBeans;
                treeThreeAdapter = setAreaAdapter(treeThreeAdapter, rvProject, mProvinceThreeBeans);

                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mElectroHandlingFragment.companyAreaIds != null) {
                        if (mElectroHandlingFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
                            mEquipmentList.get(i).setChecked(true);
                        } else {
                            mEquipmentList.get(i).setChecked(false);
                        }
                    } else {
                        mEquipmentList.get(i).setChecked(false);
                    }
                }
                break;
            case 3:
                List<ProvinceBean> mProvinceFourBeans = this.mProvinceFourBeans;
                treeFourAdapter = setAreaAdapter(treeFourAdapter, rvProject, mProvinceFourBeans);

                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mElectroHandledFragment.companyAreaIds != null) {
                        if (mElectroHandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
        //设置站点列表
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, mEquipmentRv, mEquipmentList);

        closeIcon.setOnClickListener(v -> dismissBottomDialog());
        // The three header tabs swap which panel is visible. The active tab gets a white
        // background and blue text, and the other two get gray with black text.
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

        // Clearing sends nothing to the fragment and leaves the dialog open, so the user still has
        // to confirm to apply the cleared state.
        tvLeft.setOnClickListener(v -> {
            //清空勾选的列表状态
            switch (mSelectedPosition) {
                case 0:
                    // The current page's tree adapter was assigned when this dialog opened, so it
                    // is set by the time this runs.
                    for (Node node : treeOneAdapter.getSelectedNode()) {
                        treeOneAdapter.setChildChecked(node, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (Node node : treeTwoAdapter.getSelectedNode()) {
                        treeTwoAdapter.setChildChecked(node, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (Node node : treeThreeAdapter.getSelectedNode()) {
                        treeThreeAdapter.setChildChecked(node, false);
                    }
                    treeThreeAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    for (Node node : treeFourAdapter.getSelectedNode()) {
                        treeFourAdapter.setChildChecked(node, false);
                    }
                    treeFourAdapter.notifyDataSetChanged();
                    break;
            }

            for (SiteBean siteBean : mEquipmentList) {
                siteBean.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });

        // Confirm collects the checked tree nodes and site ids, packs them with the page index
        // into an EventManageAreaEvent, and hands it to the matching fragment.
        tvRight.setOnClickListener(v -> {
            List<Node> selectedNode = new ArrayList<>();
            //获取勾选的行政区划
            switch (mSelectedPosition) {
                case 0:
                    selectedNode = treeOneAdapter.getSelectedNode();
                    break;
                case 1:
                    selectedNode = treeTwoAdapter.getSelectedNode();
                    break;
                case 2:
                    selectedNode = treeThreeAdapter.getSelectedNode();
                    break;
                case 3:
                    selectedNode = treeFourAdapter.getSelectedNode();
                    break;
            }
            EventManageAreaEvent areaEvent = new EventManageAreaEvent();
            areaEvent.setPosition(mSelectedPosition);
            // Empty selections are sent as null rather than as empty lists. For example, two
            // checked nodes go out as a two-element list, and zero checked nodes send null.
            areaEvent.setSelectedNode(selectedNode.size() > 0 ? selectedNode : null);

            //获取勾选的站点
            List<String> ids = new ArrayList<>();
            for (SiteBean siteBean : mEquipmentList) {
                if (siteBean.isChecked()) {
                    ids.add(siteBean.getId());
                }
            }
            areaEvent.setCompanyAreaIds(ids.size() > 0 ? ids : null);

            //更新vp页面
            switch (mSelectedPosition) {
                case 0:
                    mElectroAllFragment.setAreaParams(areaEvent);
                    break;
                case 1:
                    mElectroUnhandledFragment.setAreaParams(areaEvent);
                    break;
                case 2:
                    mElectroHandlingFragment.setAreaParams(areaEvent);
                    break;
                case 3:
                    mElectroHandledFragment.setAreaParams(areaEvent);
                    break;
            }

            // Here the label color follows this dialog's result directly, while onPageSelected
            // later reads it from the fragment's mIsSelectArea.
            if (selectedNode.size() > 0 || ids.size() > 0) {
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            } else {
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            }

            dismissBottomDialog();
        });
        // The dialog is shown only after all its listeners are attached.
        showBottomDialog(inflate);
    }

    /**
     * 设置行政区划适配器
     *
     * @param areaAdapter
     * @param rvProject
     * @param mProvinceBeans
     * @return
     */
    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter areaAdapter, RecyclerView rvProject, List<ProvinceBean> mProvinceBeans) {
        List<Node> list = new ArrayList<>();
        // The first open, or one while the tree is still empty, builds nodes from the top-level
        // province beans. Later opens reuse the existing adapter's nodes, so expanded branches and
        // checked boxes survive closing and reopening the dialog on that page.
        if (areaAdapter == null || areaAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                Node node = new Node(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(), mProvinceBeans.get(i).getTitle(), (mProvinceBeans.get(i).getChildren().size() > 0 ? true : false), mProvinceBeans.get(i).getLevel());
                list.add(node);
            }
        } else {
            list = areaAdapter.getAllNodes();
        }
        // A new adapter wraps the node list on every call, even when old nodes are reused. The
        // caller stores the returned adapter in that page's field.
        areaAdapter = new BaseTreeRecyclerViewAdapter(rvProject, this, list, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvProject.setAdapter(areaAdapter);

        //设置行政区划树形列表点击事件
        BaseTreeRecyclerViewAdapter mAreaAdapter = areaAdapter;
        areaAdapter.setOnTreeNodeClickListener((node, position) -> {
            // Children load only when needed. A node with no loaded children triggers getProvince
            // with its id and row position, and is marked expanded so the inserted rows appear
            // under it. A node that already has children makes no request.
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), mAreaAdapter, position);
                node.setExpand(true);
            }
        });

        return areaAdapter;
    }

    /**
     * 设置站点适配器
     *
     * @param alarmOneSiteAdapter
     * @param mRv
     * @param mList
     * @return
     */
    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter alarmOneSiteAdapter, RecyclerView mRv, List<SiteBean> mList) {
        // A new adapter is created on each call, and the incoming value is overwritten before it
        // is used.
        alarmOneSiteAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, mList);
        mRv.setAdapter(alarmOneSiteAdapter);

        // 设置站点列表的点击事件
        alarmOneSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the checked flag on the shared list item itself, so confirm reads
                // the choice back from mEquipmentList.
                boolean checked = mList.get(position).isChecked();
                mList.get(position).setChecked(!checked);
                adapter.notifyDataSetChanged();
            }
        });

        return alarmOneSiteAdapter;
    }

    /**
     * 展示排序弹窗
     */
    private void showSortDialog() {
        // Highlights the current page's sort mode. On a pick, it notifies that page's fragment
        // through an EventBus CommonEvent and stores the mode for the page.
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView closeIcon = view.findViewById(R.id.close);
        LinearLayout llTimeSort = view.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = view.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = view.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = view.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = view.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = view.findViewById(R.id.tv_distance_sort_hint);

        // Pages 0 to 2 have their own case; default covers 3 and any other index.
        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 2:
                setSortSelectedUI(mSelectedSortByTimeTwo, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            default:
                setSortSelectedUI(mSelectedSortByTimeThree, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }

        closeIcon.setOnClickListener(v -> dismissBottomDialog());

        llTimeSort.setOnClickListener(v -> {
            //通知相应Fragment刷新页面
            EventBus.getDefault().post(new CommonEvent("electroTimeSort" + mSelectedPosition));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = true;
                    break;
                case 1:
                    mSelectedSortByTimeOne = true;
                    break;
                case 2:
                    mSelectedSortByTimeTwo = true;
                    break;
                default:
                    mSelectedSortByTimeThree = true;
                    break;
            }
            mTvSort.setText("时间排序");
            dismissBottomDialog();
        });

        llDistanceSort.setOnClickListener(v -> {
            // Distance sort needs a stored location. If either coordinate read from ShareUtils is
            // exactly 0, the dialog stays open with a prompt and nothing changes.
            double lat = ShareUtils.getDouble("myLocationLat");
            double lon = ShareUtils.getDouble("myLocationLon");
            if (lat == 0 || lon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            //通知相应Fragment刷新页面
            EventBus.getDefault().post(new CommonEvent("electroDistanceSort" + mSelectedPosition));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = false;
                    break;
                case 1:
                    mSelectedSortByTimeOne = false;
                    break;
                case 2:
                    mSelectedSortByTimeTwo = false;
                    break;
                default:
                    mSelectedSortByTimeThree = false;
                    break;
            }
            mTvSort.setText("距离排序");
            dismissBottomDialog();
        });

        showBottomDialog(view);
    }

    /**
     * Blue marks the active option; the inactive title turns mid gray and its hint a lighter gray.
     */
    private void setSortSelectedUI(boolean isTimeSort, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        if (isTimeSort) {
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
     * 展示筛选弹窗
     */
    private void showFilterDialog() {
        // Offers three sections (device type, feedback type and brand), each switched by its
        // header tab. Choices are staged in the LastPosition fields and the tag flags, and change
        // the page only through confirm or reset.
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_filter, null);
        ImageView closeIcon = view.findViewById(R.id.close);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvExceptionType = view.findViewById(R.id.tv_exception_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvDeviceType = view.findViewById(R.id.rv_device_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        // The brand header is hidden when isRoofing is true; the brand list below is still filled.
        tvModelType.setVisibility(isRoofing ? View.GONE : View.VISIBLE);

        mTflFeedbackType = view.findViewById(R.id.tfl_feedback_type);
        // Pages 1 and 2 hide the feedback type header.
        if (mSelectedPosition == 1 || mSelectedPosition == 2) {
            tvExceptionType.setVisibility(View.GONE);
        }
        tvDeviceType.setOnClickListener(v -> {
            tvTitle.setText("终端类型");
            rvDeviceType.setVisibility(View.VISIBLE);
            mTflFeedbackType.setVisibility(View.GONE);
            rvBrand.setVisibility(View.GONE);
            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            tvExceptionType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvExceptionType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
        });

        tvExceptionType.setOnClickListener(v -> {
            tvTitle.setText("异常类型");
            rvDeviceType.setVisibility(View.GONE);
            mTflFeedbackType.setVisibility(View.VISIBLE);
            rvBrand.setVisibility(View.GONE);
            tvExceptionType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvExceptionType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
        });

        tvModelType.setOnClickListener(v -> {
            tvTitle.setText("品牌型号");
            rvDeviceType.setVisibility(View.GONE);
            mTflFeedbackType.setVisibility(View.GONE);
            rvBrand.setVisibility(View.VISIBLE);
            tvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvModelType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvExceptionType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvExceptionType.setTextColor(Color.parseColor("#000000"));
        });

        //设备分类列表
        rvDeviceType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter deviceTypeAdapter = new EventFilterAdapter(this);
        // Opening the dialog copies the page's confirmed position into its LastPositionOne field
        // and shows it selected; the assignment inside the call does both at once.
        if (mSelectedPosition == 0) {
            deviceTypeAdapter.setSelectIndex(mOneLastPositionOne = mOneSelectedDeviceTypePosition);
        } else if (mSelectedPosition == 1) {
            deviceTypeAdapter.setSelectIndex(mTwoLastPositionOne = mTwoSelectedDeviceTypePosition);
        } else if (mSelectedPosition == 2) {
            deviceTypeAdapter.setSelectIndex(mThreeLastPositionOne = mThreeSelectedDeviceTypePosition);
        } else if (mSelectedPosition == 3) {
            deviceTypeAdapter.setSelectIndex(mFourLastPositionOne = mFourSelectedDeviceTypePosition);
        }
        deviceTypeAdapter.setDeviceTypeList(mDeviceTypesList);
        // Tapping the selected item clears it to -1, and tapping another item moves the selection.
        // For example, on page 0 with item 0 selected, tapping 0 gives -1 and tapping 0 again
        // gives 0.
        deviceTypeAdapter.setOnItemClickListener(position -> {
            if (mSelectedPosition == 0) {
                if (mOneLastPositionOne == position) {
                    mOneLastPositionOne = -1;
                } else {
                    mOneLastPositionOne = position;
                }
                deviceTypeAdapter.setSelectIndex(mOneLastPositionOne);
            } else if (mSelectedPosition == 1) {
                if (mTwoLastPositionOne == position) {
                    mTwoLastPositionOne = -1;
                } else {
                    mTwoLastPositionOne = position;
                }
                deviceTypeAdapter.setSelectIndex(mTwoLastPositionOne);
            } else if (mSelectedPosition == 2) {
                if (mThreeLastPositionOne == position) {
                    mThreeLastPositionOne = -1;
                } else {
                    mThreeLastPositionOne = position;
                }
                deviceTypeAdapter.setSelectIndex(mThreeLastPositionOne);
            } else if (mSelectedPosition == 3) {
                if (mFourLastPositionOne == position) {
                    mFourLastPositionOne = -1;
                } else {
                    mFourLastPositionOne = position;
                }
                deviceTypeAdapter.setSelectIndex(mFourLastPositionOne);
            }
            deviceTypeAdapter.notifyDataSetChanged();
        });
        rvDeviceType.setAdapter(deviceTypeAdapter);

        //品牌型号列表
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        // Works like the device type list, but stores into the LastPositionThree fields and is
        // filled from mDeviceBrandList.
        EventFilterAdapter brandAdapter = new EventFilterAdapter(this);
        if (mSelectedPosition == 0) {
            brandAdapter.setSelectIndex(mOneLastPositionThree = mOneSelectedBrandPosition);
        } else if (mSelectedPosition == 1) {
            brandAdapter.setSelectIndex(mTwoLastPositionThree = mTwoSelectedBrandPosition);
        } else if (mSelectedPosition == 2) {
            brandAdapter.setSelectIndex(mThreeLastPositionThree = mThreeSelectedBrandPosition);
        } else if (mSelectedPosition == 3) {
            brandAdapter.setSelectIndex(mFourLastPositionThree = mFourSelectedBrandPosition);
        }
        brandAdapter.setBrandList(mDeviceBrandList);
        brandAdapter.setOnItemClickListener(position -> {
            if (mSelectedPosition == 0) {
                if (mOneLastPositionThree == position) {
                    mOneLastPositionThree = -1;
                } else {
                    mOneLastPositionThree = position;
                }
                brandAdapter.setSelectIndex(mOneLastPositionThree);
            } else if (mSelectedPosition == 1) {
                if (mTwoLastPositionThree == position) {
                    mTwoLastPositionThree = -1;
                } else {
                    mTwoLastPositionThree = position;
                }
                brandAdapter.setSelectIndex(mTwoLastPositionThree);
            } else if (mSelectedPosition == 2) {
                if (mThreeLastPositionThree == position) {
                    mThreeLastPositionThree = -1;
                } else {
                    mThreeLastPositionThree = position;
                }
                brandAdapter.setSelectIndex(mThreeLastPositionThree);
            } else if (mSelectedPosition == 3) {
                if (mFourLastPositionThree == position) {
                    mFourLastPositionThree = -1;
                } else {
                    mFourLastPositionThree = position;
                }
                brandAdapter.setSelectIndex(mFourLastPositionThree);
            }
            brandAdapter.notifyDataSetChanged();
        });
        rvBrand.setAdapter(brandAdapter);

        // The tag view is rebuilt for the current page index, so its selections read and write
        // that page's flag on each option.
        switch (mSelectedPosition) {
            case 0:
                initTflFeedbackType(0);
                break;
            case 1:
                initTflFeedbackType(1);
                break;
            case 2:
                initTflFeedbackType(2);
                break;
            default:
                initTflFeedbackType(3);
                break;
        }

        //关闭按钮点击
        closeIcon.setOnClickListener(v -> dismissBottomDialog());
        //重置点击
        tvReset.setOnClickListener(v -> {
            // Reset clears this page's confirmed and staged positions and its tag flags. It then
            // sends an empty type list and a null brand to the fragment and turns the highlight
            // off; other pages are untouched.
            switch (mSelectedPosition) {
                case 0:
                    mOneSelectedDeviceTypePosition = -1;
                    mOneSelectedBrandPosition = -1;
                    mOneLastPositionOne = -1;
                    mOneLastPositionThree = -1;
                    mExceptionFbOptionList.forEach(bean -> {
                        bean.setZeroChecked(false);
                    });
                    break;
                case 1:
                    mTwoSelectedDeviceTypePosition = -1;
                    mTwoSelectedBrandPosition = -1;
                    mTwoLastPositionOne = -1;
                    mTwoLastPositionThree = -1;
                    mExceptionFbOptionList.forEach(bean -> {
                        bean.setOneChecked(false);
                    });
                    break;
                case 2:
                    mThreeSelectedDeviceTypePosition = -1;
                    mThreeSelectedBrandPosition = -1;
                    mThreeLastPositionOne = -1;
                    mThreeLastPositionThree = -1;
                    mExceptionFbOptionList.forEach(bean -> {
                        bean.setTwoChecked(false);
                    });
                    break;
                default:
                    mFourSelectedDeviceTypePosition = -1;
                    mFourSelectedBrandPosition = -1;
                    mFourLastPositionOne = -1;
                    mFourLastPositionThree = -1;
                    mExceptionFbOptionList.forEach(bean -> {
                        bean.setThreeChecked(false);
                    });
                    break;
            }

            //清空异常类型的选中状态
            Set<Integer> selectedPositions = new HashSet<>();
            mTflFeedbackAdapter.setSelectedList(selectedPositions);
            switch (mSelectedPosition) {
                case 0:
                    mElectroAllFragment.setSelectedFbTypeList(new ArrayList<>(), null);
                    break;
                case 1:
                    mElectroUnhandledFragment.setSelectedFbTypeList(new ArrayList<>(), null);
                    break;
                case 2:
                    mElectroHandlingFragment.setSelectedFbTypeList(new ArrayList<>(), null);
                    break;
                default:
                    mElectroHandledFragment.setSelectedFbTypeList(new ArrayList<>(), null);
                    break;
            }
            setFilterLight(false);
            dismissBottomDialog();
        });
        //确定点击
        tvSure.setOnClickListener(v -> {
            // Confirm turns staged positions into confirmed ones and sets the highlight. It then
            // collects the checked tag contents for this page and sends them with the chosen
            // brand's id, or an empty string when no brand is selected.
            List<String> filterList = new ArrayList<>();
            switch (mSelectedPosition) {
                case 0:
                    mOneSelectedDeviceTypePosition = mOneLastPositionOne;
                    mOneSelectedBrandPosition = mOneLastPositionThree;
                    // With no device type or brand chosen, the highlight follows this page's
                    // checked tags.
                    if (mOneSelectedDeviceTypePosition != -1 || mOneSelectedBrandPosition != -1) {
                        setFilterLight(true);
                    } else {
                        setFilterLight(mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isZeroChecked));
                    }
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isZeroChecked()) {
                            filterList.add(bean.getContent());
                        }
                    });
                    // Example: a confirmed brand position of 1 sends
                    // mDeviceBrandList.get(1).getId(), and a position of -1 sends "".
                    mElectroAllFragment.setSelectedFbTypeList(filterList, mOneSelectedBrandPosition != -1 ? mDeviceBrandList.get(mOneSelectedBrandPosition).getId() : "");
                    break;
                case 1:
                    mTwoSelectedDeviceTypePosition = mTwoLastPositionOne;
                    mTwoSelectedBrandPosition = mTwoLastPositionThree;
                    if (mTwoSelectedDeviceTypePosition != -1 || mTwoSelectedBrandPosition != -1) {
                        setFilterLight(true);
                    } else {
                        setFilterLight(mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isOneChecked));
                    }
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isOneChecked()) {
                            filterList.add(bean.getContent());
                        }
                    });
                    mElectroUnhandledFragment.setSelectedFbTypeList(filterList, mTwoSelectedBrandPosition != -1 ? mDeviceBrandList.get(mTwoSelectedBrandPosition).getId() : "");
                    break;
                case 2:
                    mThreeSelectedDeviceTypePosition = mThreeLastPositionOne;
                    mThreeSelectedBrandPosition = mThreeLastPositionThree;
                    if (mThreeSelectedDeviceTypePosition != -1 || mThreeSelectedBrandPosition != -1) {
                        setFilterLight(true);
                    } else {
                        setFilterLight(mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isTwoChecked));
                    }
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isTwoChecked()) {
                            filterList.add(bean.getContent());
                        }
                    });
                    mElectroHandlingFragment.setSelectedFbTypeList(filterList, mThreeSelectedBrandPosition != -1 ? mDeviceBrandList.get(mThreeSelectedBrandPosition).getId() : "");
                    break;
                default:
                    mFourSelectedDeviceTypePosition = mFourLastPositionOne;
                    mFourSelectedBrandPosition = mFourLastPositionThree;
                    if (mFourSelectedDeviceTypePosition != -1 || mFourSelectedBrandPosition != -1) {
                        setFilterLight(true);
                    } else {
                        setFilterLight(mExceptionFbOptionList.stream().anyMatch(ExceptionFbOptionBean::isThreeChecked));
                    }
                    mExceptionFbOptionList.forEach(bean -> {
                        if (bean.isThreeChecked()) {
                            filterList.add(bean.getContent());
                        }
                    });
                    mElectroHandledFragment.setSelectedFbTypeList(filterList, mFourSelectedBrandPosition != -1 ? mDeviceBrandList.get(mFourSelectedBrandPosition).getId() : "");
                    break;
            }

            dismissBottomDialog();
        });

        showBottomDialog(view);
    }

    /**
     * 初始化异常类型
     */
    private void initTflFeedbackType(int dialogPosition) {
        // Tag adapter over the shared option list. dialogPosition picks which per-page flag the
        // callbacks write: 0 to 2 map directly, and 3 or any other value uses the Three flag.
        mTflFeedbackAdapter = new TagAdapter<ExceptionFbOptionBean>(mExceptionFbOptionList) {
            @Override
            public View getView(FlowLayout parent, int position, ExceptionFbOptionBean bean) {
                // Each tag is inflated without being attached, with the dialog's TagFlowLayout as
                // its layout parent.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_exception_filter_flowtag, mTflFeedbackType, false);
                tv.setText(bean.getContent());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                switch (dialogPosition) {
                    case 0:
                        mExceptionFbOptionList.get(position).setZeroChecked(true);
                        break;
                    case 1:
                        mExceptionFbOptionList.get(position).setOneChecked(true);
                        break;
                    case 2:
                        mExceptionFbOptionList.get(position).setTwoChecked(true);
                        break;
                    default:
                        mExceptionFbOptionList.get(position).setThreeChecked(true);
                        break;
                }

                // Selecting a tag lights the filter label at once, before confirm.
                setFilterLight(true);
            }

            @Override
            public void unSelected(int position, View view) {
                // The unselected background is set on the tag view explicitly here.
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // After this tag is cleared, the highlight stays on only if another tag for this
                // page is still checked. Device type and brand choices are not considered here.
                boolean isLight = false;
                switch (dialogPosition) {
                    case 0:
                        mExceptionFbOptionList.get(position).setZeroChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isZeroChecked()) {
                                isLight = true;
                            }
                        }
                        break;
                    case 1:
                        mExceptionFbOptionList.get(position).setOneChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isOneChecked()) {
                                isLight = true;
                            }
                        }
                        break;
                    case 2:
                        mExceptionFbOptionList.get(position).setTwoChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isTwoChecked()) {
                                isLight = true;
                            }
                        }
                        break;
                    default:
                        mExceptionFbOptionList.get(position).setThreeChecked(false);
                        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
                            if (mExceptionFbOptionList.get(i).isThreeChecked()) {
                                isLight = true;
                            }
                        }
                        break;
                }
                setFilterLight(isLight);
            }
        };
        mTflFeedbackType.setAdapter(mTflFeedbackAdapter);

        // Restores the page's checked tags as the indexes whose flag for dialogPosition is set.
        // For example, options 0 and 2 checked on page 1 give {0, 2}.
        Set<Integer> selectedPositions = new HashSet<>();
        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
            ExceptionFbOptionBean bean = mExceptionFbOptionList.get(i);
            switch (dialogPosition) {
                case 0:
                    if (bean.isZeroChecked()) {
                        selectedPositions.add(i);
                    }
                    break;
                case 1:
                    if (bean.isOneChecked()) {
                        selectedPositions.add(i);
                    }
                    break;
                case 2:
                    if (bean.isTwoChecked()) {
                        selectedPositions.add(i);
                    }
                    break;
                default:
                    if (bean.isThreeChecked()) {
                        selectedPositions.add(i);
                    }
                    break;
            }
        }
        mTflFeedbackAdapter.setSelectedList(selectedPositions);
    }

    /**
     * 设置筛选标题文字颜色及图片 true亮色 false黑色
     *
     * @param isLight
     */
    public void setFilterLight(boolean isLight) {
        // setCompoundDrawables draws a drawable by its bounds, so each one is sized to its minimum
        // width and height before being placed on the right side.
        if (isLight) {
            mTvFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFilter.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvFilter.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 获取事件各处理状态的数量
     */
    private void getCounts() {
        // eventType is "3" when isRoofing is true and "2" otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", isRoofing ? "3" : "2");
        ReqUtils.getService().getChargeCountByState(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // The result object is turned back into text and parsed as JSON. All four
                        // counts are read before the titles are cleared, so a missing key throws
                        // into the catch and leaves the old titles intact.
                        JSONObject jsonObject = new JSONObject(body.getResult().toString());
                        int all = jsonObject.getInt("all");
                        int uncompleted = jsonObject.getInt("unHandled");
                        int handling = jsonObject.getInt("handling");
                        int complete = jsonObject.getInt("handled");
                        mTabTitles.clear();
                        // Example: counts of 12, 5, 3 and 4 give the titles 全部(12), 未处理(5), 处理中(3)
                        // and 已处理(4).
                        mTabTitles.add("全部(" + all + ")");
                        mTabTitles.add("未处理(" + uncompleted + ")");
                        mTabTitles.add("处理中(" + handling + ")");
                        mTabTitles.add("已处理(" + complete + ")");
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            // A failed count request leaves the plain titles set in initVp.
            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
            }
        });
    }
}
