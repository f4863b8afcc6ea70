/*
 * Shows fault events in four tabs (全部, 未处理, 处理中, 已处理) and runs the bottom dialogs that narrow each
 * tab by area, by sort order and by feedback, device type and brand. initData starts three
 * requests that do not depend on each other. The process-state reply builds the tabs and fragments
 * in setTabData, then getFaultCounts relabels the titles with counts, while the address and site
 * replies fill the data that selectSite shows. Every per-tab setting lives in parallel fields
 * picked by mSelectedPosition, which onPageSelected keeps in step with the pager. Area choices go
 * to a fragment through a direct setAreaParams call; sort and filter choices are posted on the
 * default EventBus, tagged with the tab index.
 */
package com.valdario.firewall.activity.fault;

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
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmSiteAdapter;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.EventFilterAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.EventCountBean;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.events.VpSelectPositionEvent;
import com.valdario.firewall.fragment.FaultEventAllFragment;
import com.valdario.firewall.fragment.FaultEventHandledFragment;
import com.valdario.firewall.fragment.FaultEventHandlingFragment;
import com.valdario.firewall.fragment.FaultEventUnhandledFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every group of four fields and every switch on mSelectedPosition below assumes the pager
 * positions 0 to 3 that setTabData creates, in the order 全部, 未处理, 处理中, 已处理. A new tab would need a
 * case in each of those switches and its own set of sort, filter and tree fields.
 */
@YJViewInject(contentViewId = R.layout.activity_fault_manage, title = "故障管理")
public class FaultManageActivity extends ToolbarAppBaseActivity {
    /**
     * Area entry in the header. onPageSelected and the area dialog's confirm button turn its text
     * and arrow blue when the current tab has any area or site selection, and dark gray otherwise.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    /**
     * Filter label. setTvHardwareFilterLight recolours it and swaps its right-hand icon to show
     * whether the current tab has a committed filter.
     */
    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;
    /**
     * Search entry. It opens the search screen with the current tab's process id, and unlike the
     * toolbar search it checks no admin role.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Built once in initVp over mPageList and mTabTitles. setTabData and getFaultCounts change
     * those two lists in place and then call notifyDataSetChanged, so both fields must keep
     * pointing at the same list objects the adapter was given.
     */
    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    /**
     * Starts at 0, which matches the pager's first page, because ViewPager does not call
     * onPageSelected for the page it shows at first. Only onPageSelected changes it afterwards,
     * and every dialog reads it to choose its per-tab state.
     */
    private int mSelectedPosition;//当前选中第几个tab
    /**
     * All four fragment fields stay null until setTabData runs. The click handlers test
     * mFaultEventAllFragment alone as the sign that all four exist, which holds because setTabData
     * assigns all four together.
     */
    private FaultEventAllFragment mFaultEventAllFragment;
    private FaultEventUnhandledFragment mFaultEventUnhandledFragment;
    private FaultEventHandlingFragment mFaultEventHandlingFragment;
    private FaultEventHandledFragment mFaultEventHandledFragment;

    /**
     * Sent as "processId" to the search screen. Only onPageSelected assigns it, so until the user
     * first changes page it keeps its default of null.
     */
    private String mSelectedProcessId;//当前选中的tabId
    /**
     * Filled by getEventProcessStates and cut down in place there to the three named states before
     * setTabData reads it for their ids.
     */
    private List<EventFilterOptionBean.ProcessStatusBean> mProcessStatusList;//tab对应的数据
    /**
     * Filled by getEventFilterConditions. The filter dialogs index it by the committed and pending
     * type positions, and each type tap reads the device type id of the tapped entry from it.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;//设备类型
    /**
     * Null until getEventFilterConditions succeeds. onViewClicked uses that null to decide whether
     * to load the options first, and the reply swaps a server null for a fixed list of five, so
     * after one success it is never null again.
     */
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus;//故障反馈

    /**
     * The brand grid of whichever filter dialog is open reads from this list, and each brand index
     * the dialogs keep is a position in it. getDeviceVendorList replaces the whole reference
     * rather than changing the contents.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();//品牌
    /**
     * The brand list each tab's committed brand position indexes into, keyed by tab, kept when
     * its OK is tapped and given back to mDeviceBrandList when its dialog opens.
     */
    private final Map<Integer, List<SiteBean>> mCommittedBrandLists = new HashMap<>();

    /**
     * Root regions for the area trees of tabs 0 to 3. getProjectAddress adds the same single root
     * bean to each list, while getPartProvince points all four fields at one shared result list.
     * setAreaAdapter reads them only when it builds a tree from scratch.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceThreeBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceFourBeans = new ArrayList<>();
    /**
     * Sites shown in the area dialog, shared by all tabs. The checked flag lives on the beans
     * themselves, so selectSite rewrites every flag from the current tab's fragment before it
     * shows the list.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();
    /**
     * One tree adapter per tab. Each opening of the area dialog replaces the adapter, but
     * setAreaAdapter carries the old adapter's nodes over, so loaded children and checks survive
     * between openings.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter;
    private BaseTreeRecyclerViewAdapter treeTwoAdapter;
    private BaseTreeRecyclerViewAdapter treeThreeAdapter;
    private BaseTreeRecyclerViewAdapter treeFourAdapter;
    /**
     * Site list adapter, one for all tabs. selectSite rebuilds it on every opening over
     * mEquipmentList.
     */
    private AlarmSiteAdapter alarmOneSiteAdapter;

    /**
     * Tab 0 maps to mProcessIdZero in onPageSelected. setTabData fills the other three ids from
     * the server's process states.
     */
    private String mProcessIdZero;//全部的tabId
    private String mProcessIdOne;//未处理的tabId
    private String mProcessIdTwo;//处理中的tabId
    private String mProcessIdThree;//已处理的tabId

    /**
     * One sort flag per tab: true means time order and false means distance order. Each starts
     * true, so every tab first shows "时间排序". onPageSelected shows the flag of the tab that is
     * turned to, and showSortDialog sets it.
     */
    private boolean mSelectedSortByTimeZero = true;
    private boolean mSelectedSortByTimeOne = true;
    private boolean mSelectedSortByTimeTwo = true;
    private boolean mSelectedSortByTimeThree = true;

    /**
     * Filter state for tab 0 (全部). The Selected* fields hold what OK last applied. The
     * LastPosition* fields hold taps inside the open dialog and start from the Selected* fields
     * when it opens. One/Two/Three stand for feedback, device type and brand. -1 always means
     * nothing chosen.
     */
    private int mOneSelectedFeedbackPosition = -1;
    private int mOneSelectedTypePosition = -1;
    private int mOneSelectedBrandPosition = -1;
    private int mOneLastPositionOne = -1;
    private int mOneLastPositionTwo = -1;
    private int mOneLastPositionThree = -1;

    /**
     * Tab 1 (未处理) follows the same scheme. Its dialog hides the feedback pane, so its feedback
     * indexes change only when Clear resets them, and its OK button and the page-change highlight
     * ignore feedback.
     */
    private int mTwoSelectedFeedbackPosition = -1;
    private int mTwoSelectedTypePosition = -1;
    private int mTwoSelectedBrandPosition = -1;
    private int mTwoLastPositionOne = -1;
    private int mTwoLastPositionTwo = -1;
    private int mTwoLastPositionThree = -1;

    /**
     * Tab 2 (处理中) works like tab 1: its dialog hides the feedback pane, so only the type and brand
     * indexes ever take values other than -1.
     */
    private int mThreeSelectedFeedbackPosition = -1;
    private int mThreeSelectedTypePosition = -1;
    private int mThreeSelectedBrandPosition = -1;
    private int mThreeLastPositionOne = -1;
    private int mThreeLastPositionTwo = -1;
    private int mThreeLastPositionThree = -1;

    /**
     * Tab 3 (已处理) uses all three filters like tab 0, and its OK button sends the feedback text
     * too.
     */
    private int mFourSelectedFeedbackPosition = -1;
    private int mFourSelectedTypePosition = -1;
    private int mFourSelectedBrandPosition = -1;
    private int mFourLastPositionOne = -1;
    private int mFourLastPositionTwo = -1;
    private int mFourLastPositionThree = -1;

    @Override
    protected void initView() {
        //没有排除无效事件的权限就不显示“更多”
        if (ShareUtils.getIBoolean("hasFaultInvalidPermission")) {
            setToolBarRightText("更多");
            setToolBarRightTextColor("#333333");
        }
        // Sets up the pager with no pages yet. Tabs and fragments appear only when the
        // process-state reply reaches setTabData.
        initVp();
    }

    /**
     * Builds the adapter over two empty lists that later code fills in place, and links the tab
     * strip to the pager so the strip follows the adapter's pages and titles.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mVp.setNoScroll(false);
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // The first right-hand toolbar action is labelled "更多" only when the permission flag was
        // set in initView, and it opens the small menu built by handleMore.
        handleMore();
    }

    /**
     * Reuses the event-details menu layout and relabels its one action. Each button dismisses the
     * bottom dialog first, so the menu is already gone when the invalid-events screen opens.
     */
    private void handleMore() {
        View view = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView tvTurnToEventState = view.findViewById(R.id.tv_turn_to_event_state);
        tvTurnToEventState.setText("无效事件 >>");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvTurnToEventState.setOnClickListener(view1 -> {
            dismissBottomDialog();
            skipActivity(FaultInvalidEventActivity.class);
        });
        tvCancel.setOnClickListener(view1 -> dismissBottomDialog());
        showBottomDialog(view);
    }

    @Override
    protected void onToolBarRightSecondClick() {
        // Only super admins and admins get the search screen from this toolbar action; for other
        // users the tap does nothing. The process id passed may still be null before the first
        // page change.
        if (isSuperAdmin() || isAdmin()) {
            Bundle bundle = new Bundle();
            bundle.putString("processId", mSelectedProcessId);
            skipActivity(FaultManageSearchActivity.class, bundle);
        }
    }

    @Override
    protected void initData() {
        // The three requests run in parallel and nothing orders their replies. getProjectAddress
        // shows the loading state, and the address or site reply, whichever comes first, clears
        // it.
        getEventProcessStates();
        getProjectAddress();
        getSiteList();
    }

    /**
     * Loads the brands for one device type id and shows them in the given dialog's brand adapter.
     * Replies are applied in the order they arrive, so after quick type taps the list shown is the
     * last reply to come back.
     */
    private void getDeviceVendorList(String eventOrDeviceType, EventFilterAdapter eventFilterAdapterThree) {
        ReqUtils.getService().deviceVendorList(eventOrDeviceType).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                // A null body or a failing code is ignored without any message, which leaves both
                // the shared list and the adapter as they were.
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    // mDeviceBrandList is shared by all four dialogs. Pending brand indices refer
                    // to whichever list loaded last; a dialog starts from the list its tab
                    // committed and reloads its own type's list on opening.
                    mDeviceBrandList = response.body().getResult();
                    eventFilterAdapterThree.setBrandList(mDeviceBrandList);
                    eventFilterAdapterThree.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                // Only a transport failure shows an error here; a business-level failure stays
                // silent.
                showError(t.getMessage());
            }
        });
    }

    /**
     * Loads the root of the region tree. A non-empty key means the server sent one usable root; an
     * empty key or a null result makes getPartProvince load the first level under a fixed id
     * instead.
     */
    private void getProjectAddress() {
        showLoading();
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    // A null body throws inside the try and the empty catch absorbs it, so the
                    // root lists stay as they were.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean provinceBean = response.body().getResult();
                        if (provinceBean != null) {
                            if (!provinceBean.getKey().equals("")) {
                                showLoadSuccess();
                                // The same bean object goes into all four lists, so the four tabs'
                                // trees start from identical root data, but each tab later builds
                                // and expands its own Node tree.
                                mProvinceOneBeans.add(provinceBean);
                                mProvinceTwoBeans.add(provinceBean);
                                mProvinceThreeBeans.add(provinceBean);
                                mProvinceFourBeans.add(provinceBean);
                            } else {
                                getPartProvince("100000000000");
                            }
                        } else {
                            getPartProvince("100000000000");
                        }
                    } else {
                        // A failing code shows the server message and leaves the root lists empty.
                        // The area dialog then opens with an empty tree, because the null check in
                        // onViewClicked does not catch an empty list.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                // Clears the loading state before the error, so the screen can still be used
                // without region data.
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    //查询全部站点
    private void getSiteList() {
        // Loads every site for the area dialog's site pane. The loading state is cleared on any
        // reply, before the code is even checked.
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Replaces the list reference. selectSite reads the field each time it
                        // opens, so a reply that comes after the dialog is already open shows only
                        // at the next opening.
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
     * Loads one level of regions under the given id and points all four root fields at the same
     * result list. A null result becomes null in all four, which is the case the null check in
     * onViewClicked reports as missing region data.
     */
    private void getPartProvince(String id) {
        ReqUtils.getService().getAddressList(id).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    // Clears the loading state that getProjectAddress started, since this request
                    // takes the place of the first one's success path.
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> beans = response.body().getResult();
                        mProvinceOneBeans = beans;
                        mProvinceTwoBeans = beans;
                        mProvinceThreeBeans = beans;
                        mProvinceFourBeans = beans;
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
     * Loads the children of one tree node by its key, turns each bean into a Node and inserts the
     * batch into the given tree at the clicked row's index. If treeAdapter is null the reply is
     * dropped, and any exception while building nodes is swallowed.
     */
    private void getProvince(String key, BaseTreeRecyclerViewAdapter treeAdapter, int index) {
        ReqUtils.getService().getAddressList(key).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> bean = response.body().getResult();//查询出来的数据
                        List<Node> lv = new ArrayList<>();
                        if (treeAdapter != null) {//判断适配器是否存在
                            for (int i = 0; i < bean.size(); i++) {//循环创建TreeView
                                // Node arguments come from the bean: key, parent id, title,
                                // whether the bean lists any children, and level. A bean whose
                                // children list is null throws here, and the catch below drops the
                                // whole batch.
                                Node node = new Node(bean.get(i).getKey(), bean.get(i).getParentId(), bean.get(i).getTitle(), bean.get(i).getChildren().size() > 0, bean.get(i).getLevel());
                                lv.add(node);
                            }
                            treeAdapter.addData(index, lv);//刷新UI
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

    @Override
    protected void initEvent() {
        // Opens the search screen with no role check, carrying the same process id as the
        // admin-only toolbar search.
        llSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("processId", mSelectedProcessId);
            skipActivity(FaultManageSearchActivity.class, bundle);
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Must be stored first, because every dialog and click handler reads this field.
                // Each case then restores the header for the new tab: filter highlight from its
                // committed indexes, sort label from its flag, area colour and arrow from its
                // fragment's mIsSelectArea. Example: tab 1 with only a committed type index of 2
                // lights the filter label, while any tab 1 feedback index is ignored.
                mSelectedPosition = position;
                switch (mSelectedPosition) {
                    case 0:
                        // Tabs 0 and 3 count feedback, type and brand toward the highlight; tabs 1
                        // and 2 count only type and brand.
                        setTvHardwareFilterLight(
                                mOneSelectedFeedbackPosition != -1 ||
                                        mOneSelectedTypePosition != -1 ||
                                        mOneSelectedBrandPosition != -1
                        );
                        mSelectedProcessId = mProcessIdZero;
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        // Reads a field of the fragment, which exists because pages are only added
                        // in setTabData after all four fragments have been created.
                        tvArea.setTextColor(mFaultEventAllFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventAllFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 1:
                        setTvHardwareFilterLight(
                                mTwoSelectedTypePosition != -1 ||
                                        mTwoSelectedBrandPosition != -1
                        );
                        mSelectedProcessId = mProcessIdOne;
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mFaultEventUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 2:
                        setTvHardwareFilterLight(
                                mThreeSelectedTypePosition != -1 ||
                                        mThreeSelectedBrandPosition != -1
                        );
                        mSelectedProcessId = mProcessIdTwo;
                        mTvSort.setText(mSelectedSortByTimeTwo ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mFaultEventHandlingFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventHandlingFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 3:
                        setTvHardwareFilterLight(
                                mFourSelectedTypePosition != -1 ||
                                        mFourSelectedFeedbackPosition != -1 ||
                                        mFourSelectedBrandPosition != -1
                        );
                        mSelectedProcessId = mProcessIdThree;
                        mTvSort.setText(mSelectedSortByTimeThree ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mFaultEventHandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventHandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    //获取筛选分类
    private void getEventFilterConditions() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "fault");
        ReqUtils.getService().eventFilterConditions(params)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call,
                                           Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<EventFilterOptionBean> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                EventFilterOptionBean eventFilterOptionBean = entityObject.getResult();
                                mDeviceTypesList = eventFilterOptionBean.getDeviceTypes();
                                mFeedbackStatus = eventFilterOptionBean.getFeedbackStatus();
                                // A server reply without feedback options falls back to these five
                                // fixed labels. That also makes the field non-null, so later taps
                                // skip this request.
                                if (mFeedbackStatus == null) {
                                    mFeedbackStatus = new ArrayList<>();
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("人为触发"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("设备故障"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("电量问题"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("其他"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("设备遗失"));
                                }
                                // Same gate as in onViewClicked: the dialog opens only when the
                                // current tab's fragment list has items, and otherwise a hint is
                                // shown.
                                switch (mSelectedPosition) {
                                    case 0:
                                        if (mFaultEventAllFragment.mList.size() > 0)
                                            showFilterDialogOne();
                                        else
                                            showInfo("没有获取到筛选分类提示");
                                        break;
                                    case 1:
                                        if (mFaultEventUnhandledFragment.mList.size() > 0)
                                            showFilterDialogTwo();
                                        else
                                            showInfo("没有获取到筛选分类提示");
                                        break;
                                    case 2:
                                        if (mFaultEventHandlingFragment.mList.size() > 0)
                                            showFilterDialogThree();
                                        else
                                            showInfo("没有获取到筛选分类提示");
                                        break;
                                    case 3:
                                        if (mFaultEventHandledFragment.mList.size() > 0)
                                            showFilterDialogFour();
                                        else
                                            showInfo("没有获取到筛选分类提示");
                                        break;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                        showLoadSuccess();
                        // Clears the loading state and shows the generic error view, leaving
                        // mFeedbackStatus null for a later retry.
                        showException();
                    }
                });
    }


    //获取流程状态
    private void getEventProcessStates() {
        // Loads the fault process states that decide the tab ids. On success it trims the list,
        // builds the tabs and only then asks for the counts, so the count reply relabels titles
        // that already exist.
        Map<String, String> params = new HashMap<>();
        params.put("type", "fault");
        ReqUtils.getService().eventProcessStates(params)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call,
                                           Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            EntityObject<EventFilterOptionBean> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                EventFilterOptionBean result = entityObject.getResult();
                                mProcessStatusList = result.getProcessStatus();
                                //只保留未处理、处理中、已处理三种状态
                                for (int i = 0; i < mProcessStatusList.size(); i++) {
                                    String processState = mProcessStatusList.get(i).getProcessState();
                                    if (!"未处理".equals(processState) && !"处理中".equals(processState) && !"已处理".equals(processState)) {
                                        mProcessStatusList.remove(i);
                                        i--;
                                    }
                                }
                                // setTabData must come first: it creates the fragments and the
                                // four plain titles, and the count reply later clears and refills
                                // those titles.
                                setTabData();
                                getFaultCounts();
                            }
                        } catch (Exception e) {
                            // Any exception, such as a null body or a null process-state list,
                            // shows the generic error view, and no tabs are built.
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    //添加tab数据
    private void setTabData() {
        // Takes each id from the state with the matching name; if a name repeats, the last one
        // wins, and if a state is missing its id stays null. The four titles and four fragments
        // are always created, whatever number of states survived the filter.
        try {
            mTabTitles.clear();
            mPageList.clear();
            for (int i = 0; i < mProcessStatusList.size(); i++) {
                EventFilterOptionBean.ProcessStatusBean processStatusBean = mProcessStatusList.get(i);
                String processState = processStatusBean.getProcessState();
                if ("未处理".equals(processState))
                    mProcessIdOne = processStatusBean.getProcessStateId();
                if ("处理中".equals(processState))
                    mProcessIdTwo = processStatusBean.getProcessStateId();
                if ("已处理".equals(processState))
                    mProcessIdThree = processStatusBean.getProcessStateId();
            }
            mTabTitles.add("全部");
            mTabTitles.add("未处理");
            mTabTitles.add("处理中");
            mTabTitles.add("已处理");
            //创建四个子Fragment
            mFaultEventAllFragment = new FaultEventAllFragment();
            mFaultEventUnhandledFragment = new FaultEventUnhandledFragment();
            Bundle oneBundle = new Bundle();
            oneBundle.putString("processId", mProcessIdOne);
            // Only the 未处理 and 处理中 fragments receive this "fromWhich" argument; the 已处理 fragment
            // receives just its process id.
            oneBundle.putString("fromWhich", "AlarmManageNewActivity");
            mFaultEventUnhandledFragment.setArguments(oneBundle);
            mFaultEventHandlingFragment = new FaultEventHandlingFragment();
            Bundle twoBundle = new Bundle();
            twoBundle.putString("processId", mProcessIdTwo);
            twoBundle.putString("fromWhich", "AlarmManageNewActivity");
            mFaultEventHandlingFragment.setArguments(twoBundle);
            mFaultEventHandledFragment = new FaultEventHandledFragment();
            Bundle threeBundle = new Bundle();
            threeBundle.putString("processId", mProcessIdThree);
            mFaultEventHandledFragment.setArguments(threeBundle);
            mPageList.add(mFaultEventAllFragment);
            mPageList.add(mFaultEventUnhandledFragment);
            mPageList.add(mFaultEventHandlingFragment);
            mPageList.add(mFaultEventHandledFragment);
            //刷新
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Exceptions are only logged; the pager then keeps whatever the lists held when the
            // exception was thrown.
            KLog.e(e.getMessage() + e.getCause());
        }
    }

    @OnClick({R.id.tv_sort, R.id.rl_event_filter, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // The list starts empty and only getPartProvince can replace it, with that reply's
                // result, so null here means that reply carried a null result.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                }
                // Before setTabData has run no fragment exists, and the area dialog would need the
                // current tab's fragment, so the tap is ignored.
                if (mFaultEventAllFragment == null) return;

                selectSite();
                break;
            case R.id.tv_sort:
                if (mFaultEventAllFragment == null) return;
                // The sort dialog opens only when the current tab's fragment list has items. An
                // empty tab gets the hint instead.
                switch (mSelectedPosition) {
                    case 0:
                        if (mFaultEventAllFragment.mList.size() > 0) showSortDialog();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 1:
                        if (mFaultEventUnhandledFragment.mList.size() > 0) showSortDialog();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 2:
                        if (mFaultEventHandlingFragment.mList.size() > 0) showSortDialog();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 3:
                        if (mFaultEventHandledFragment.mList.size() > 0) showSortDialog();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                }
                break;
            case R.id.rl_event_filter:
                // Options not loaded yet: the request's reply opens the dialog itself, so this tap
                // returns here.
                if (mFeedbackStatus == null) {
                    getEventFilterConditions();
                    return;
                }
                if (mFaultEventAllFragment == null) return;
                switch (mSelectedPosition) {
                    case 0:
                        if (mFaultEventAllFragment.mList.size() > 0) showFilterDialogOne();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 1:
                        if (mFaultEventUnhandledFragment.mList.size() > 0) showFilterDialogTwo();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 2:
                        if (mFaultEventHandlingFragment.mList.size() > 0) showFilterDialogThree();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                    case 3:
                        if (mFaultEventHandledFragment.mList.size() > 0) showFilterDialogFour();
                        else showInfo("没有获取到筛选分类提示");
                        break;
                }
                break;
        }
    }

    //选择地区
    private void selectSite() {
        // Builds the area dialog, which has three panes (administrative tree, site list,
        // equipment). The "all" row is hidden. The tab's tree adapter comes from setAreaAdapter,
        // and the shared site list's checked flags are reset to the current tab's choice before
        // the list adapter is made.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView ivClose = view.findViewById(R.id.close);
        LinearLayout llAdministrative = view.findViewById(R.id.ll_administrative);
        LinearLayout llSite = view.findViewById(R.id.ll_site);
        LinearLayout llEquipment = view.findViewById(R.id.ll_equipment);
        LinearLayout llAll = view.findViewById(R.id.ll_all);
        TextView tvAdministrative = view.findViewById(R.id.tv_administrative);
        TextView tvSite = view.findViewById(R.id.tv_site);
        TextView tvEquipment = view.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = view.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = view.findViewById(R.id.rv_equipment);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        llAll.setVisibility(View.GONE);

        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                // Checks each site whose id is in the fragment's companyAreaIds and unchecks all
                // the rest. Example: ids [s1, s3] with sites s1, s2, s3 checks s1 and s3 and
                // unchecks s2, and a null id list unchecks all three. This stops checks made for
                // one tab showing up in another.
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mFaultEventAllFragment.companyAreaIds != null) {
                        if (mFaultEventAllFragment.companyAreaIds.contains(mEquipmentList.get(i).getId()))
                            mEquipmentList.get(i).setChecked(true);
                        else mEquipmentList.get(i).setChecked(false);
                    } else mEquipmentList.get(i).setChecked(false);
                }
                break;
            case 1:
                treeTwoAdapter = setAreaAdapter(treeTwoAdapter, rvProject, mProvinceTwoBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mFaultEventUnhandledFragment.companyAreaIds != null) {
                        if (mFaultEventUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId()))
                            mEquipmentList.get(i).setChecked(true);
                        else mEquipmentList.get(i).setChecked(false);
                    } else mEquipmentList.get(i).setChecked(false);

                }
                break;
            case 2:
                treeThreeAdapter = setAreaAdapter(treeThreeAdapter, rvProject, mProvinceThreeBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mFaultEventHandlingFragment.companyAreaIds != null) {
                        if (mFaultEventHandlingFragment.companyAreaIds.contains(mEquipmentList.get(i).getId()))
                            mEquipmentList.get(i).setChecked(true);
                        else mEquipmentList.get(i).setChecked(false);
                    } else mEquipmentList.get(i).setChecked(false);
                }
                break;
            case 3:
                treeFourAdapter = setAreaAdapter(treeFourAdapter, rvProject, mProvinceFourBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mFaultEventHandledFragment.companyAreaIds != null) {
                        if (mFaultEventHandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId()))
                            mEquipmentList.get(i).setChecked(true);
                        else mEquipmentList.get(i).setChecked(false);
                    } else mEquipmentList.get(i).setChecked(false);
                }
                break;
        }
        // Built after the flags are set, so the list first draws with the current tab's checks.
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, rvEquipment, mEquipmentList);
        ivClose.setOnClickListener(view13 -> dismissBottomDialog());
        // The three pane labels act as tabs: each shows only its own pane and styles itself white
        // with blue text while the other two go gray with black text.
        tvAdministrative.setOnClickListener(view14 -> {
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
        tvSite.setOnClickListener(view15 -> {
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
        tvEquipment.setOnClickListener(view16 -> {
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
        // Reset unchecks every selected node of the current tab's tree, passing false to
        // setChildChecked for each, and unchecks every site. Nothing reaches the fragment and the
        // dialog stays open until the confirm button is tapped.
        tvLeft.setOnClickListener(view1 -> {
            switch (mSelectedPosition) {
                case 0:
                    for (Node selectedNode : treeOneAdapter.getSelectedNode()) {
                        treeOneAdapter.setChildChecked(selectedNode, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (Node selectedNode : treeTwoAdapter.getSelectedNode()) {
                        treeTwoAdapter.setChildChecked(selectedNode, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    for (Node selectedNode : treeThreeAdapter.getSelectedNode()) {
                        treeThreeAdapter.setChildChecked(selectedNode, false);
                    }
                    treeThreeAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    for (Node selectedNode : treeFourAdapter.getSelectedNode()) {
                        treeFourAdapter.setChildChecked(selectedNode, false);
                    }
                    treeFourAdapter.notifyDataSetChanged();
                    break;
            }
            for (SiteBean siteBean : mEquipmentList) {
                siteBean.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });
        tvRight.setOnClickListener(view12 -> {
            // Starts as an empty list so the size checks below still work if mSelectedPosition is
            // outside 0 to 3.
            List<Node> mSelectedNode = new ArrayList<>();
            switch (mSelectedPosition) {
                case 0:
                    mSelectedNode = treeOneAdapter.getSelectedNode();
                    break;
                case 1:
                    mSelectedNode = treeTwoAdapter.getSelectedNode();
                    break;
                case 2:
                    mSelectedNode = treeThreeAdapter.getSelectedNode();
                    break;
                case 3:
                    mSelectedNode = treeFourAdapter.getSelectedNode();
                    break;
            }
            EventManageAreaEvent event = new EventManageAreaEvent();
            event.setPosition(mSelectedPosition);
            // An empty selection is sent as null rather than as an empty list, for nodes and for
            // site ids alike.
            event.setSelectedNode(mSelectedNode.size() > 0 ? mSelectedNode : null);
            List<String> companyAreaIds = new ArrayList<>();
            for (SiteBean siteBean : mEquipmentList) {
                if (siteBean.isChecked()) {
                    companyAreaIds.add(siteBean.getId());
                }
            }
            event.setCompanyAreaIds(companyAreaIds.size() > 0 ? companyAreaIds : null);
            // The event goes straight to the current tab's fragment through setAreaParams, not
            // through EventBus, so only that tab changes.
            switch (mSelectedPosition) {
                case 0:
                    mFaultEventAllFragment.setAreaParams(event);
                    break;
                case 1:
                    mFaultEventUnhandledFragment.setAreaParams(event);
                    break;
                case 2:
                    mFaultEventHandlingFragment.setAreaParams(event);
                    break;
                case 3:
                    mFaultEventHandledFragment.setAreaParams(event);
                    break;
            }
            // The header lights up when either the tree or the site list has a selection, matching
            // what onPageSelected later reads from the fragment.
            if (mSelectedNode.size() > 0 || companyAreaIds.size() > 0) {
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            } else {
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            }

            dismissBottomDialog();
        });

        showBottomDialog(view);
    }

    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter treeAdapter,
                                                       RecyclerView rvProject, List<ProvinceBean> provinceBeans) {
        //创建存放TreeView数据的集合
        List<Node> lv = new ArrayList<>();
        // On first use, or while the previous tree is still empty, the tree is built from the root
        // beans. Later the previous adapter's nodes are reused, which keeps loaded children and
        // checked state. A new adapter is still created because each dialog inflates a new
        // RecyclerView.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < provinceBeans.size(); i++) {//循环创建TreeView
                Node node = new Node(provinceBeans.get(i).getKey(), provinceBeans.get(i).getParentId(),
                        provinceBeans.get(i).getTitle(), provinceBeans.get(i).getChildren().size() > 0, provinceBeans.get(i).getLevel());
                lv.add(node);
            }
        } else {
            lv = treeAdapter.getAllNodes();
        }

        // A new adapter is needed every time, because each opening inflates a new RecyclerView.
        // Reused nodes keep their loaded children and checked state.
        treeAdapter = new BaseTreeRecyclerViewAdapter(rvProject, this, lv,
                0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);

        rvProject.setAdapter(treeAdapter);

        // The parameter is reassigned above and so is not effectively final; this copy lets the
        // lambda capture the adapter.
        BaseTreeRecyclerViewAdapter finalTreeAdapter = treeAdapter;
        treeAdapter.setOnTreeNodeClickListener((node, position) -> {
            // Only a node with no children loaded yet triggers a request; getProvince then inserts
            // the reply under that row. The node is marked expanded at once, before the reply
            // arrives.
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), finalTreeAdapter, position);
                node.setExpand(true);
            }
        });

        return treeAdapter;
    }

    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter alarmOneSiteAdapter, RecyclerView rvEquipment, List<SiteBean> siteBeans) {
        // The adapter passed in is replaced straight away, so only the returned one is used.
        // Tapping a row flips the flag on the bean itself, so the state lives in mEquipmentList
        // and is what the confirm button reads.
        alarmOneSiteAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, siteBeans);
        rvEquipment.setAdapter(alarmOneSiteAdapter);
        alarmOneSiteAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            siteBeans.get(i).setChecked(!siteBeans.get(i).isChecked());
            baseQuickAdapter.notifyDataSetChanged();
        });

        return alarmOneSiteAdapter;
    }

    //显示底部弹框
    private void showSortDialog() {
        // Shows the time or distance choice for the current tab, highlights its saved choice, and
        // posts "faultTimeSort" or "faultDistanceSort" with the tab index added. Example: a
        // distance choice on tab 2 posts "faultDistanceSort2".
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
            case 2:
                setSortSelectedUI(mSelectedSortByTimeTwo, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 3:
                setSortSelectedUI(mSelectedSortByTimeThree, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }
        close.setOnClickListener(view3 -> dismissBottomDialog());
        llTimeSort.setOnClickListener(view12 -> {
            EventBus.getDefault().post(new CommonEvent("faultTimeSort" + mSelectedPosition));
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
                case 3:
                    mSelectedSortByTimeThree = true;
                    break;
            }
            mTvSort.setText("时间排序");
            dismissBottomDialog();
        });
        llDistanceSort.setOnClickListener(view1 -> {
            // Distance order needs a stored location. A value of 0 for either coordinate counts as
            // none, and then the dialog stays open and nothing is posted or changed.
            double lat = ShareUtils.getDouble("myLocationLat");
            double lon = ShareUtils.getDouble("myLocationLon");
            if (lat == 0 || lon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            // The post comes before the flag update; both happen only once a location is known.
            EventBus.getDefault().post(new CommonEvent("faultDistanceSort" + mSelectedPosition));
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
                case 3:
                    mSelectedSortByTimeThree = false;
                    break;
            }
            mTvSort.setText("距离排序");
            dismissBottomDialog();
        });
        showBottomDialog(view);
    }

    /**
     * The chosen option gets blue in both its title and its hint; the other option gets gray text
     * in two shades.
     */
    private void setSortSelectedUI(boolean mSelectedSortByTime, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        if (mSelectedSortByTime) {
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

    private void showFilterDialogOne() {

        // Filter dialog for tab 0. Opening copies the committed indexes into the pending ones,
        // taps change only the pending ones, and OK copies them back, posts the filter and closes.
        // Closing any other way drops the pending taps. Example: committed type 1, tap type 3,
        // close, and the next opening starts again from 1.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        TextView tvFeedback = view.findViewById(R.id.tv_feedback);
        TextView tvAlarmFeedbackHint = view.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);


        // The brand pane label stays hidden until a type is committed or tapped (see below),
        // because the brand list depends on a type.
        tvModelType.setVisibility(View.GONE);
        tvFeedback.setText("故障反馈");
        tvAlarmType.setText("故障类型");
        tvAlarmFeedbackHint.setVisibility(View.GONE);
        tvAlarmReason.setVisibility(View.GONE);


        // This label was renamed "故障类型" above, yet tapping it shows llFeedback, the feedback grid
        // filled from mFeedbackStatus.
        tvAlarmType.setOnClickListener(v -> {
            //点击故障反馈
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        // Shows the device-type grid and styles its label as selected.
        tvDeviceType.setOnClickListener(view1 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        // Shows the brand grid, whose contents depend on the type chosen.
        tvModelType.setOnClickListener(view12 -> {
            //点击设备品牌
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvModelType.setTextColor(Color.parseColor("#3B7CED"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        // Shows the event-reason pane. Its label was hidden above.
        tvAlarmReason.setOnClickListener(view13 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapter = new EventFilterAdapter(this);
        eventFilterAdapter.setSelectIndex(mOneSelectedFeedbackPosition);
        // Pending indexes start from the committed ones, so the highlights and the values that OK
        // commits agree from the first frame.
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        mOneLastPositionThree = mOneSelectedBrandPosition;
        eventFilterAdapter.setFeedbackList(mFeedbackStatus);
        eventFilterAdapter.setOnItemClickListener(position -> {
            // Tapping the highlighted item clears it and tapping another item selects that one.
            // Example: pending 2, tapping 2 gives -1, tapping 4 gives 4.
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else {
                mOneLastPositionOne = position;
            }
            eventFilterAdapter.setSelectIndex(mOneLastPositionOne);
            eventFilterAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapter);


        if (mOneSelectedTypePosition != -1) tvModelType.setVisibility(View.VISIBLE);
        // Created before the type listener because that lambda captures it; Java lambdas can only
        // use locals declared earlier.
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        eventFilterAdapterTwo.setSelectIndex(mOneSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            // Any type tap shows the brand label, even a tap that clears the type.
            tvModelType.setVisibility(View.VISIBLE);
            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
            } else {
                mOneLastPositionTwo = position;
            }
            eventFilterAdapterTwo.setSelectIndex(mOneLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            // A new device type brings a new brand list, so the committed and pending brand
            // indexes and the brand highlight are reset before reloading.
            mOneSelectedBrandPosition = -1;
            mOneLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            // Loads brands for the tapped position even when the tap toggled the type off, so the
            // brand grid then shows the list for a type that is not pending.
            getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
        });
        rvType.setAdapter(eventFilterAdapterTwo);


        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventFilterAdapterThree.setSelectIndex(mOneSelectedBrandPosition);
        // Restores the list from which tab 0's committed brand index was taken. Example: tab 0
        // commits brand 2 from type A's list and tab 1 then loads type B's; reopening tab 0 puts
        // A's list back before index 2 is drawn. Map.getOrDefault needs Android API level 24.
        mDeviceBrandList = mCommittedBrandLists.getOrDefault(0, mDeviceBrandList);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        // Reloads the brands of the committed type. The reply replaces the list and the adapter's
        // data, while the selected index is kept.
        if (mOneSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mOneLastPositionThree == position) {
                mOneLastPositionThree = -1;
            } else {
                mOneLastPositionThree = position;
            }
            eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);


        close.setOnClickListener(v -> dismissBottomDialog());

        // OK turns the three pending indexes into committed ones and snapshots the brand list they
        // refer to.
        btnOk.setOnClickListener(v -> {
            //故障反馈
            mOneSelectedFeedbackPosition = mOneLastPositionOne;
            //故障类型
            mOneSelectedTypePosition = mOneLastPositionTwo;
            //设备品牌
            mOneSelectedBrandPosition = mOneLastPositionThree;
            mCommittedBrandLists.put(0, mDeviceBrandList);

            // Lights the filter label if any of the three committed indexes is set.
            setTvHardwareFilterLight(
                    mOneSelectedFeedbackPosition != -1 ||
                            mOneSelectedTypePosition != -1 ||
                            mOneSelectedBrandPosition != -1);
            // Each filter that is not set is sent as null. The brand id is read from
            // mDeviceBrandList by the committed index, which is valid only if the list has not
            // changed since the brand was tapped.
            EventManageFilterEvent event = new EventManageFilterEvent();
            //故障反馈
            if (mOneSelectedFeedbackPosition == -1)
                event.setFeedBackContent(null);
            else
                event.setFeedBackContent(mFeedbackStatus.get(mOneSelectedFeedbackPosition).getFeedbackStatus());
            //故障类型
            if (mOneSelectedTypePosition == -1) event.setDeviceTypeCode(null);
            else
                event.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeCode());
            //设备品牌
            if (mOneLastPositionThree == -1) event.setBrandId(null);
            else
                event.setBrandId(mDeviceBrandList.get(mOneSelectedBrandPosition).getId());
            // The event carries the tab index, 0 here, and goes to every subscriber of the default
            // bus.
            event.setPosition(0);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // Clear resets committed and pending indexes and redraws all three grids, but posts
        // nothing, leaves the header highlight alone and keeps the dialog open. Until OK is
        // tapped, the fragment keeps the old filter while this tab's committed indexes already
        // read -1.
        btnClear.setOnClickListener(v -> {
            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneSelectedBrandPosition = -1;
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;
            mOneLastPositionThree = -1;

            eventFilterAdapter.setSelectIndex(-1);
            eventFilterAdapter.notifyDataSetChanged();

            eventFilterAdapterTwo.setSelectIndex(mOneLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();

            eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });

        showBottomDialog(view);
    }

    private void showFilterDialogTwo() {
        // Filter dialog for tab 1: the same pending and committed flow as tab 0, with the feedback
        // pane and its label hidden and the device-type pane shown first.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);


        llFeedback.setVisibility(View.GONE);
        tvAlarmReason.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);

        // Opens on the type pane with its label styled as selected, since the feedback pane it
        // would otherwise sit beside is hidden.
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
        tvModelType.setVisibility(View.GONE);


        // Listeners for all four labels are attached although two of those labels are hidden here.
        tvAlarmType.setOnClickListener(v -> {
            //点击故障反馈
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvDeviceType.setOnClickListener(view1 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvModelType.setOnClickListener(view12 -> {
            //点击设备品牌
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvModelType.setTextColor(Color.parseColor("#3B7CED"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvAlarmReason.setOnClickListener(view13 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        // The feedback adapter is still built and seeded, even though its pane is hidden, so
        // mTwoLastPositionOne changes only when Clear resets it.
        EventFilterAdapter eventFilterAdapter = new EventFilterAdapter(this);
        eventFilterAdapter.setSelectIndex(mTwoSelectedFeedbackPosition);
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        mTwoLastPositionThree = mTwoSelectedBrandPosition;
        eventFilterAdapter.setFeedbackList(mFeedbackStatus);
        eventFilterAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else {
                mTwoLastPositionOne = position;
            }
            eventFilterAdapter.setSelectIndex(mTwoLastPositionOne);
            eventFilterAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapter);


        if (mTwoSelectedTypePosition != -1) tvModelType.setVisibility(View.VISIBLE);
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        eventFilterAdapterTwo.setSelectIndex(mTwoSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        // Same toggle as tab 0. The reset below also clears the committed brand index straight
        // away, so closing without OK still loses the brand.
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            tvModelType.setVisibility(View.VISIBLE);
            if (mTwoLastPositionTwo == position) {
                mTwoLastPositionTwo = -1;
            } else {
                mTwoLastPositionTwo = position;
            }
            eventFilterAdapterTwo.setSelectIndex(mTwoLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
        });
        rvType.setAdapter(eventFilterAdapterTwo);


        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventFilterAdapterThree.setSelectIndex(mTwoSelectedBrandPosition);
        // Brings back the brand list saved for tab 1, or keeps the current one if tab 1 never
        // committed.
        mDeviceBrandList = mCommittedBrandLists.getOrDefault(1, mDeviceBrandList);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        if (mTwoSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mTwoLastPositionThree == position) {
                mTwoLastPositionThree = -1;
            } else {
                mTwoLastPositionThree = position;
            }
            eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);


        close.setOnClickListener(v -> dismissBottomDialog());

        // Commits the pending indexes and snapshots the brand list under key 1.
        btnOk.setOnClickListener(v -> {
            //故障反馈
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            //故障类型
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            //设备品牌
            mTwoSelectedBrandPosition = mTwoLastPositionThree;
            mCommittedBrandLists.put(1, mDeviceBrandList);

            // Only type and brand count toward the highlight, matching onPageSelected for tab 1.
            setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
            // No feedback content is set for this tab; only the type code and brand id are sent,
            // each null when unset.
            EventManageFilterEvent event = new EventManageFilterEvent();
            //故障类型
            if (mTwoSelectedTypePosition == -1) event.setDeviceTypeCode(null);
            else
                event.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeCode());
            //设备品牌
            if (mTwoSelectedBrandPosition == -1) event.setBrandId(null);
            else
                event.setBrandId(mDeviceBrandList.get(mTwoSelectedBrandPosition).getId());
            event.setPosition(1);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // Clear resets all six tab 1 indexes and redraws the grids without posting or closing.
        btnClear.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;
            mTwoLastPositionThree = -1;

            eventFilterAdapter.setSelectIndex(-1);
            eventFilterAdapter.notifyDataSetChanged();

            eventFilterAdapterTwo.setSelectIndex(mTwoLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();

            eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });

        showBottomDialog(view);
    }

    private void showFilterDialogThree() {
        // Filter dialog for tab 2 (处理中): built the same way as tab 1's, with feedback hidden and
        // the type pane shown first, using the mThree fields and key 2.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        llFeedback.setVisibility(View.GONE);
        tvAlarmReason.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);

        // Opens on the type pane with its label styled as selected.
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
        tvModelType.setVisibility(View.GONE);


        tvAlarmType.setOnClickListener(v -> {
            //点击故障反馈
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvDeviceType.setOnClickListener(view1 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvModelType.setOnClickListener(view12 -> {
            //点击设备品牌
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvModelType.setTextColor(Color.parseColor("#3B7CED"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvAlarmReason.setOnClickListener(view13 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        // Built and seeded although its pane is hidden, so the feedback index only moves when
        // Clear runs.
        EventFilterAdapter eventFilterAdapter = new EventFilterAdapter(this);
        eventFilterAdapter.setSelectIndex(mThreeSelectedFeedbackPosition);
        mThreeLastPositionOne = mThreeSelectedFeedbackPosition;
        mThreeLastPositionTwo = mThreeSelectedTypePosition;
        mThreeLastPositionThree = mThreeSelectedBrandPosition;
        eventFilterAdapter.setFeedbackList(mFeedbackStatus);
        eventFilterAdapter.setOnItemClickListener(position -> {
            if (mThreeLastPositionOne == position) {
                mThreeLastPositionOne = -1;
            } else {
                mThreeLastPositionOne = position;
            }
            eventFilterAdapter.setSelectIndex(mThreeLastPositionOne);
            eventFilterAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapter);


        if (mThreeSelectedTypePosition != -1) tvModelType.setVisibility(View.VISIBLE);
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        eventFilterAdapterTwo.setSelectIndex(mThreeSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        // A type tap toggles the pending type, clears both brand indexes and reloads the brand
        // grid for the tapped type.
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            tvModelType.setVisibility(View.VISIBLE);
            if (mThreeLastPositionTwo == position) {
                mThreeLastPositionTwo = -1;
            } else {
                mThreeLastPositionTwo = position;
            }
            eventFilterAdapterTwo.setSelectIndex(mThreeLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            mThreeSelectedBrandPosition = -1;
            mThreeLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
        });
        rvType.setAdapter(eventFilterAdapterTwo);


        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventFilterAdapterThree.setSelectIndex(mThreeSelectedBrandPosition);
        // Brings back the brand list saved for tab 2 before the committed brand index is drawn
        // against it.
        mDeviceBrandList = mCommittedBrandLists.getOrDefault(2, mDeviceBrandList);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        if (mThreeSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mThreeLastPositionThree == position) {
                mThreeLastPositionThree = -1;
            } else {
                mThreeLastPositionThree = position;
            }
            eventFilterAdapterThree.setSelectIndex(mThreeLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);


        close.setOnClickListener(v -> dismissBottomDialog());

        // Commits the pending indexes, saves the brand list under key 2 and posts type and brand
        // only, with position 2.
        btnOk.setOnClickListener(v -> {
            //故障反馈
            mThreeSelectedFeedbackPosition = mThreeLastPositionOne;
            //故障类型
            mThreeSelectedTypePosition = mThreeLastPositionTwo;
            //设备品牌
            mThreeSelectedBrandPosition = mThreeLastPositionThree;
            mCommittedBrandLists.put(2, mDeviceBrandList);

            setTvHardwareFilterLight(mThreeSelectedTypePosition != -1 || mThreeSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            //故障类型
            if (mThreeSelectedTypePosition == -1) event.setDeviceTypeCode(null);
            else
                event.setDeviceTypeCode(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeCode());
            //设备品牌
            if (mThreeSelectedBrandPosition == -1) event.setBrandId(null);
            else
                event.setBrandId(mDeviceBrandList.get(mThreeSelectedBrandPosition).getId());
            event.setPosition(2);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // Clear resets the tab 2 indexes and grids; the fragment's filter changes only on OK.
        btnClear.setOnClickListener(v -> {
            mThreeSelectedFeedbackPosition = -1;
            mThreeSelectedTypePosition = -1;
            mThreeSelectedBrandPosition = -1;
            mThreeLastPositionOne = -1;
            mThreeLastPositionTwo = -1;
            mThreeLastPositionThree = -1;

            eventFilterAdapter.setSelectIndex(-1);
            eventFilterAdapter.notifyDataSetChanged();

            eventFilterAdapterTwo.setSelectIndex(mThreeLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();

            eventFilterAdapterThree.setSelectIndex(mThreeLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });

        showBottomDialog(view);
    }

    private void showFilterDialogFour() {
        // Filter dialog for tab 3 (已处理): shows feedback, type and brand like tab 0, with the mFour
        // fields and key 3. Only the feedback heading is renamed, so the feedback pane's label
        // keeps the layout's own text.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        RecyclerView rvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        TextView tvFeedback = view.findViewById(R.id.tv_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        TextView tvAlarmFeedbackHint = view.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        // Renames the feedback heading and hides the hint, the brand label (until a type is
        // chosen) and the reason label.
        tvFeedback.setText("故障反馈");
        tvAlarmFeedbackHint.setVisibility(View.GONE);
        tvModelType.setVisibility(View.GONE);
        tvAlarmReason.setVisibility(View.GONE);


        tvAlarmType.setOnClickListener(v -> {
            //点击故障反馈
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvDeviceType.setOnClickListener(view1 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvModelType.setOnClickListener(view12 -> {
            //点击设备品牌
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvModelType.setTextColor(Color.parseColor("#3B7CED"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });
        tvAlarmReason.setOnClickListener(view13 -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            tvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmType.setTextColor(Color.parseColor("#000000"));
            tvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvDeviceType.setTextColor(Color.parseColor("#000000"));
            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));
            tvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapter = new EventFilterAdapter(this);
        eventFilterAdapter.setSelectIndex(mFourSelectedFeedbackPosition);
        mFourLastPositionOne = mFourSelectedFeedbackPosition;
        mFourLastPositionTwo = mFourSelectedTypePosition;
        mFourLastPositionThree = mFourSelectedBrandPosition;
        eventFilterAdapter.setFeedbackList(mFeedbackStatus);
        // Toggles the pending feedback index the same way as the other grids.
        eventFilterAdapter.setOnItemClickListener(position -> {
            if (mFourLastPositionOne == position) {
                mFourLastPositionOne = -1;
            } else {
                mFourLastPositionOne = position;
            }
            eventFilterAdapter.setSelectIndex(mFourLastPositionOne);
            eventFilterAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapter);

        if (mFourSelectedTypePosition != -1) tvModelType.setVisibility(View.VISIBLE);
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        eventFilterAdapterTwo.setSelectIndex(mFourSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        // A type tap shows the brand label, clears both brand indexes and reloads the brand grid
        // for the tapped type.
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            tvModelType.setVisibility(View.VISIBLE);
            if (mFourLastPositionTwo == position) {
                mFourLastPositionTwo = -1;
            } else {
                mFourLastPositionTwo = position;
            }
            eventFilterAdapterTwo.setSelectIndex(mFourLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            mFourSelectedBrandPosition = -1;
            mFourLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            getDeviceVendorList(mDeviceTypesList.get(position).getDeviceTypeId(), eventFilterAdapterThree);
        });
        rvType.setAdapter(eventFilterAdapterTwo);


        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventFilterAdapterThree.setSelectIndex(mFourSelectedBrandPosition);
        // Brings back the list saved for tab 3 so the committed brand index points into the list
        // it came from.
        mDeviceBrandList = mCommittedBrandLists.getOrDefault(3, mDeviceBrandList);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        if (mFourSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mFourLastPositionThree == position) {
                mFourLastPositionThree = -1;
            } else {
                mFourLastPositionThree = position;
            }
            eventFilterAdapterThree.setSelectIndex(mFourLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);


        close.setOnClickListener(v -> dismissBottomDialog());
        // Commits the pending indexes and stores the brand list under key 3. The highlight and the
        // event both include feedback, matching onPageSelected for tab 3.
        btnOk.setOnClickListener(v -> {
            //故障反馈
            mFourSelectedFeedbackPosition = mFourLastPositionOne;
            //故障类型
            mFourSelectedTypePosition = mFourLastPositionTwo;
            //设备品牌
            mFourSelectedBrandPosition = mFourLastPositionThree;
            mCommittedBrandLists.put(3, mDeviceBrandList);

            setTvHardwareFilterLight(mFourSelectedTypePosition != -1 || mFourSelectedFeedbackPosition != -1 || mFourSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            //故障反馈
            if (mFourSelectedFeedbackPosition == -1) event.setFeedBackContent(null);
            else
                event.setFeedBackContent(mFeedbackStatus.get(mFourSelectedFeedbackPosition).getFeedbackStatus());
            //故障类型
            if (mFourSelectedTypePosition == -1) event.setDeviceTypeCode(null);
            else
                event.setDeviceTypeCode(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeCode());
            //设备品牌
            if (mFourSelectedBrandPosition == -1) event.setBrandId(null);
            else
                event.setBrandId(mDeviceBrandList.get(mFourSelectedBrandPosition).getId());
            // Tab index 3 goes with the event.
            event.setPosition(3);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // Clear resets the tab 3 indexes and highlights, with no post and no close.
        btnClear.setOnClickListener(v -> {
            mFourSelectedFeedbackPosition = -1;
            mFourSelectedTypePosition = -1;
            mFourSelectedBrandPosition = -1;
            mFourLastPositionOne = -1;
            mFourLastPositionTwo = -1;
            mFourLastPositionThree = -1;

            eventFilterAdapter.setSelectIndex(-1);
            eventFilterAdapter.notifyDataSetChanged();

            eventFilterAdapterTwo.setSelectIndex(mFourLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();

            eventFilterAdapterThree.setSelectIndex(mFourLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });

        showBottomDialog(view);
    }

    /**
     * Switches the filter label between its active look (blue text, blue filter icon) and its idle
     * look (dark text, search icon). setCompoundDrawables uses each drawable's bounds as they are,
     * so the bounds are set to the minimum size first, or the icon would not show.
     */
    public void setTvHardwareFilterLight(boolean isLight) {
        if (isLight) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Moves the pager to the index carried by the event on the main thread. The page change then
     * runs onPageSelected, which updates the header; an index equal to the current page changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectedPosition(VpSelectPositionEvent event) {
        int selectPosition = event.getSelectPosition();
        mVp.setCurrentItem(selectPosition);
    }

    //获取故障事件条数（根据状态分类）
    private void getFaultCounts() {
        //"全部","未处理","处理中","已处理"
        Map<String, Object> params = new HashMap<>();
        List<String> stateList = new ArrayList<>();
        stateList.add("0");
        params.put("eventType", "fault");
        params.put("testStatus", stateList);
        ReqUtils.getService().getEventCountByState(params)
                .enqueue(new Callback<EntityObject<List<EventCountBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<EventCountBean>>> call, Response<EntityObject<List<EventCountBean>>> response) {
                        try {
                            EntityObject<List<EventCountBean>> entityObject = response.body();
                            if (CodeUtils.isSuccess(entityObject.getCode())) {
                                int all = 0;
                                int unHandle = 0;
                                int handling = 0;
                                int handled = 0;
                                for (int i = 0; i < entityObject.getResult().size(); i++) {
                                    // Matches each result by exact state name and keeps the last
                                    // count for a repeated name. A null state name throws, and the
                                    // empty catch leaves the titles as setTabData left them.
                                    if (entityObject.getResult().get(i).getProcessState().equals("全部")) {
                                        all = entityObject.getResult().get(i).getEventNum();
                                    } else if (entityObject.getResult().get(i).getProcessState().equals("未处理")) {
                                        unHandle = entityObject.getResult().get(i).getEventNum();
                                    } else if (entityObject.getResult().get(i).getProcessState().equals("处理中")) {
                                        handling = entityObject.getResult().get(i).getEventNum();
                                    } else if (entityObject.getResult().get(i).getProcessState().equals("已处理")) {
                                        handled = entityObject.getResult().get(i).getEventNum();
                                    }
                                }
                                // Clears and refills the same list the adapter holds, so the
                                // notify call below shows the new titles on the existing tabs.
                                mTabTitles.clear();
                                mTabTitles.add("全部" + "(" + all + ")");
                                mTabTitles.add("未处理" + "(" + unHandle + ")");
                                mTabTitles.add("处理中" + "(" + handling + ")");
                                mTabTitles.add("已处理" + "(" + handled + ")");
                                //刷新
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<EventCountBean>>> call, Throwable t) {
                        // A failed count request shows the generic error view, while the tabs keep
                        // their plain titles.
                        showException();
                    }
                });
    }

}
