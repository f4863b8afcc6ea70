/*
 * Hosts a four-page tab screen whose pages list events by process state (all, unhandled, in
 * progress, handled), and lets the user narrow each page through bottom dialogs for area, filter
 * and sort. initData starts independent requests. The process-state response builds the four
 * fragments in setTabData, then getAlarmCounts retitles the tabs with counts, while the region and
 * site responses fill lists that selectSite reads later. Each dialog keeps separate state per tab,
 * chosen by mSelectedPosition (0 to 3), and reaches the fragments only by posting an EventBus
 * event that carries that tab index. Filter options are fetched on the first filter tap; area and
 * sort taps, and filter taps once options are loaded, return early until the fragments exist.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.valdario.firewall.activity.alarm.AlarmManageSearchActivity;
import com.valdario.firewall.adapter.AlarmSiteAdapter;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.EventFilterAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.events.VpSelectPositionEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.NoScrollViewPager;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 异常管理主Activity
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_manage_new, title = "天面封堵")
public class RoofingManageActivity extends ToolbarAppBaseActivity {

    /**
     * Search entry; initEvent wires its click to open AlarmManageSearchActivity with the current
     * tab's process id.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Tab strip; initVp links it to mVp, so its tab titles are the ones in mTabTitles given to
     * BaseFmAdapter.
     */
    @BindView(R.id.tb)
    XTabLayout mTb;

    /**
     * Pager holding the four fragments of mPageList; page changes drive onPageSelected, which
     * restores the toolbar controls for that tab.
     */
    @BindView(R.id.vp)
    NoScrollViewPager mVp;

    /**
     * Filter entry; its click goes through onViewClicked, which fetches filter options first if
     * they are not loaded yet.
     */
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;

    /**
     * Filter label; setTvHardwareFilterLight recolors it and swaps its right icon to show whether
     * the current tab has an active filter.
     */
    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;

    /**
     * Sort label; shows the sort mode of the current tab and is rewritten on page change and when
     * a sort option is tapped.
     */
    @BindView(R.id.tv_sort)
    TextView mTvSort;

    /**
     * Area label; turns to the highlight color with the blue arrow when the current tab has any
     * region node or site selected.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Tab titles handed to BaseFmAdapter in initVp; afterwards setTabData and getAlarmCounts only
     * clear and refill this list and never reassign it, so it stays the list passed to the
     * adapter.
     */
    private List<String> mTabTitles;
    /**
     * Fragment pages handed to BaseFmAdapter; filled by setTabData in tab order all, unhandled, in
     * progress, handled, so list index equals mSelectedPosition.
     */
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;
    /**
     * The four page fragments stay null until getEventProcessStates succeeds and setTabData
     * creates them; click handlers check mRoofingEventAllFragment for null before reading any
     * fragment's mList, mIsSelectArea or companyAreaIds.
     */
    private RoofingAllFragment mRoofingEventAllFragment;
    private RoofingEventUnhandledFragment mRoofingEventUnhandledFragment;
    private RoofingEventHandlingFragment mRoofingEventHandlingFragment;
    private RoofingEventHandledFragment mRoofingEventHandledFragment;

    /**
     * One region tree adapter per tab; selectSite replaces the current tab's adapter with a new
     * one built from the old one's nodes, so each tab keeps its own expanded and checked tree.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter, treeTwoAdapter, treeThreeAdapter, treeFourAdapter;
    /**
     * Site list adapter shared by all tabs; rebuilt on every area dialog opening over the current
     * mEquipmentList.
     */
    private AlarmSiteAdapter alarmOneSiteAdapter;

    /**
     * Device types from the filter-options response; the type index each filter dialog stores is a
     * position in this list.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;

    /**
     * Alarm-reason entries of the device type chosen in each filter dialog, one field per tab.
     * Each tab marks entries with its own flag (one, two, three or four checked), so a bean shared
     * by tabs can hold four separate selections.
     */
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListOne = new ArrayList<>();
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListTwo = new ArrayList<>();
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListThree = new ArrayList<>();
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListFour = new ArrayList<>();

    /**
     * Brands of the most recently requested device type; every getDeviceVendorList response
     * replaces it, and the brand index committed by any dialog is read against it.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();

    /**
     * Points to the flow layout of the filter dialog inflated last, because each dialog reassigns
     * it before initTflEventReason binds tags into it.
     */
    private TagFlowLayout mTflEventReason;
    /**
     * Tag adapter for the alarm-reason flow layout, rebuilt by every initTflEventReason call.
     */
    private TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mAlarmReasonAdapter;

    /**
     * Stays null until getEventFilterConditions succeeds; onViewClicked uses this null check to
     * decide whether to fetch filter options before opening a filter dialog.
     */
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus; // 反馈状态列表

    /**
     * Region roots per tab. Either getProjectAddress adds one root bean to each of the four lists,
     * or getPartProvince assigns one response list to all four fields, after which they are the
     * same list object.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceThreeBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceFourBeans = new ArrayList<>();
    /**
     * Sites shown in the area dialog; each bean's checked flag is overwritten from the current
     * fragment's companyAreaIds every time the dialog opens, because this one list serves all four
     * tabs.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();

    private String mProcessIdZero;             // 全部
    /**
     * The three ids below are filled by setTabData from the entry whose processState name matches;
     * a state the server omits leaves its id null.
     */
    private String mProcessIdOne;             // 未处理的processStateId
    private String mProcessIdTwo;            // 处理中的processStateId
    private String mProcessIdThree;           // 已处理的processStateId
    /**
     * Process states with every entry other than unhandled, in progress and handled removed by
     * getEventProcessStates.
     */
    private List<EventFilterOptionBean.ProcessStatusBean> mProcessStatusList; // 处理状态列表
    /**
     * Sort mode per tab: true means time sort was chosen last, false means distance sort;
     * showSortDialog and onPageSelected read the flag of the current tab.
     */
    private boolean mSelectedSortByTimeZero = true, mSelectedSortByTimeOne = true, mSelectedSortByTimeTwo = true, mSelectedSortByTimeThree = true;
    /**
     * Index of the visible page, 0 to 3; almost every handler switches on it to pick the fragment,
     * dialog, field set and event position of that tab.
     */
    private int mSelectedPosition;                              // ViewPager选项下标
    /**
     * Process id of the visible page, set on page change and passed to the search screen.
     */
    private String mSelectedProcessId;                          // 当前选中的ProcessId

    // 以下是全部弹窗下的条件下标值
    private int mOneSelectedFeedbackPosition = -1;           // 已选的反馈状态（全部）
    /**
     * In each tab's group, -1 means nothing is chosen; the Selected fields are the committed
     * choice that survives closing the dialog.
     */
    private int mOneSelectedTypePosition = -1;                // 已选的设备类型（全部）
    private int mOneSelectedBrandPosition = -1;                // 已选的设备厂商（全部）
    /**
     * Working copies of the Selected fields while a filter dialog is open: opening copies Selected
     * into them, taps change only these, OK copies them back, so closing without OK discards the
     * taps.
     */
    private int mOneLastPositionOne = -1;                // 已选的反馈状态（全部）
    private int mOneLastPositionTwo = -1;                // 已选的设备类型（全部）
    private int mOneLastPositionThree = -1;               // 已选的设备厂商（全部）

    // 以下是未处理弹窗下的条件下标值
    private int mTwoSelectedFeedbackPosition = -1;           // 已选的反馈状态（未处理）
    /**
     * Same committed/working scheme as the all-tab group, for the unhandled tab; its feedback
     * index is kept but never sent with the filter event.
     */
    private int mTwoSelectedTypePosition = -1;                // 已选的设备类型（未处理）
    private int mTwoSelectedBrandPosition = -1;                // 已选的设备厂商（未处理）
    private int mTwoLastPositionOne = -1;                // 已选的反馈状态（未处理）
    private int mTwoLastPositionTwo = -1;                // 已选的设备类型（未处理）
    private int mTwoLastPositionThree = -1;               // 已选的设备厂商（未处理）

    // 以下是处理中弹窗下的条件下标值
    private int mThreeSelectedFeedbackPosition = -1;           // 已选的反馈状态（处理中）
    /**
     * Same committed/working scheme for the in-progress tab; its feedback index is likewise kept
     * but not sent.
     */
    private int mThreeSelectedTypePosition = -1;                // 已选的设备类型（处理中）
    private int mThreeSelectedBrandPosition = -1;                // 已选的设备厂商（处理中）
    private int mThreeLastPositionOne = -1;                // 已选的反馈状态（处理中）
    private int mThreeLastPositionTwo = -1;                // 已选的设备类型（处理中）
    private int mThreeLastPositionThree = -1;               // 已选的设备厂商（处理中）

    // 以下是已处理弹窗下的条件下标值
    private int mFourSelectedFeedbackPosition = -1;           // 已选的反馈状态（已处理）
    /**
     * Same committed/working scheme for the handled tab, which like the all tab sends its feedback
     * choice.
     */
    private int mFourSelectedTypePosition = -1;                // 已选的设备类型（已处理）
    private int mFourSelectedBrandPosition = -1;                // 已选的设备厂商（已处理）
    private int mFourLastPositionOne = -1;                // 已选的反馈状态（已处理）
    private int mFourLastPositionTwo = -1;                // 已选的设备类型（已处理）
    private int mFourLastPositionThree = -1;               // 已选的设备厂商（已处理）


    /**
     * Builds the empty pager here; setTabData later fills mPageList and mTabTitles, so the adapter
     * must already exist when the process states arrive.
     */
    @Override
    protected void initView() {
        setToolBarRightFirstIv(R.drawable.icon_exception_setting);
        initVp();
    }

    /**
     * The right toolbar icon set in initView opens RoofingFBTypeSettingActivity.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        skipActivity(RoofingFBTypeSettingActivity.class);
    }

    /**
     * Creates the two empty lists, wraps them in BaseFmAdapter and ties the tab strip to the
     * pager; nothing is shown until setTabData adds pages and notifies the adapter.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mVp.setNoScroll(false);
        mTb.setupWithViewPager(mVp);
    }

    /**
     * The three requests run in parallel with no ordering between them; only the process-state
     * response leads to further work, namely building tabs and then fetching counts.
     */
    @Override
    protected void initData() {
        // 请求获取processState 信息
        getEventProcessStates();

        // 请求获取行政区划数据
        getProjectAddress();

        // 请求获取站点数据
        getSiteList();
    }

    /**
     * 获取项目地区信息
     */
    private void getProjectAddress() {
        // Loading stays visible until a region result with a key arrives, until getPartProvince
        // answers, or until this request fails.
        showLoading();

        // A successful result with a non-empty key becomes the single root of every tab's tree; a
        // null result or an empty key makes getPartProvince fetch a list of roots for a fixed key
        // instead.
        ReqUtils.getService().getProjectAddress()
                .enqueue(new Callback<EntityObject<ProvinceBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                        try {
                            // A null body throws inside the try and is reported by the catch
                            // below.
                            if(CodeUtils.isSuccess(response.body().getCode())){
                                // getKey().equals("") throws when the key is null; that exception
                                // lands in the catch below, which hides loading and shows the
                                // exception message.
                                ProvinceBean siteBeans = response.body().getResult();
                                if (siteBeans != null) {
                                    if (!siteBeans.getKey().equals("")) {
                                        showLoadSuccess();
                                        // The same bean object is added to all four lists, so each
                                        // tab's region tree starts from the same root.
                                        mProvinceOneBeans.add(siteBeans);
                                        mProvinceTwoBeans.add(siteBeans);
                                        mProvinceThreeBeans.add(siteBeans);
                                        mProvinceFourBeans.add(siteBeans);
                                    } else {
                                        getPartProvince("100000000000");
                                    }
                                }else {
                                    getPartProvince("100000000000");
                                }
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // Reached for a null body, a null key or any other exception in this
                            // handler; loading is hidden first so the error does not sit under the
                            // loading view.
                            showLoadSuccess();
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 获取站点数据
     */
    private void getSiteList() {
        // Fetches the site list shown in the area dialog; it is only read when that dialog opens,
        // so arriving late only matters if the dialog is opened first.
        ReqUtils.getService().getAreaList()
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            if(CodeUtils.isSuccess(response.body().getCode())){
                                // Replaces the field's list instead of filling it; selectSite
                                // builds a new site adapter on every opening, so it always uses
                                // the list held at that time.
                                mEquipmentList = response.body().getResult();

                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }


    /**
     * 获取设备品牌数据
     */
    private void getDeviceVendorList(String id, EventFilterAdapter brandAdapter) {
        // Loads brands for one device type and pushes them into the brand grid of the dialog that
        // asked; when several requests overlap, the response that arrives last decides both the
        // grid and mDeviceBrandList.
        ReqUtils.getService().deviceVendorList(id)
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            if(CodeUtils.isSuccess(response.body().getCode())){
                                // The shared brand list is replaced before the grid is refreshed,
                                // so the brand index committed by OK is later resolved against
                                // exactly the list the user saw.
                                mDeviceBrandList = response.body().getResult();
                                brandAdapter.setBrandList(mDeviceBrandList);
                                brandAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取项目地区信息
     */
    private void getPartProvince(String key) {
        // Fallback for getProjectAddress: fetches the root level of regions for the given key and
        // hides loading on any response, successful or not.
        ReqUtils.getService().getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            showLoadSuccess();
                            if(CodeUtils.isSuccess(response.body().getCode())){
                                List<ProvinceBean> siteBeans = response.body().getResult();
                                // All four tab fields end up holding the one response list, so a
                                // change made through any field is seen through the others.
                                mProvinceOneBeans = siteBeans;
                                mProvinceTwoBeans = siteBeans;
                                mProvinceThreeBeans = siteBeans;
                                mProvinceFourBeans = siteBeans;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * Loads the children of one tapped tree node and inserts them into that tab's adapter at the
     * node's position.
     */
    private void getProvince(String key, BaseTreeRecyclerViewAdapter treeAdapter, int pos) {
        ReqUtils.getService().getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            if(CodeUtils.isSuccess(response.body().getCode())){
                                List<ProvinceBean> siteBeans = response.body().getResult();
                                Node node;
                                List<Node> list= new ArrayList<>();
                                if(treeAdapter!=null) {
                                    for (int i = 0; i < siteBeans.size(); i++) {
                                        // Each region bean becomes a Node of key, parent id,
                                        // title, whether it has children and level; for example, a
                                        // response of three beans where only the second has
                                        // children gives three nodes with only the second marked
                                        // as having children.
                                        node = new Node<>(siteBeans.get(i).getKey(), siteBeans.get(i).getParentId(), siteBeans.get(i).getTitle(), siteBeans.get(i).getChildren().size() > 0, siteBeans.get(i).getLevel());
                                        list.add(node);
                                    }
                                    // The nodes are handed over as one batch with the tapped
                                    // node's adapter position, so addData can place them under
                                    // that node.
                                    treeAdapter.addData(pos,list);
                                }
                            }
                        } catch (Exception ignored) {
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
        // The search screen receives the current tab's process id under "processId"; before any
        // page change this is null.
        llSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("processId", mSelectedProcessId);
            skipActivity(AlarmManageSearchActivity.class, bundle);
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Fragment的判断
            @Override
            public void onPageSelected(int position) {
                // Restores the toolbar controls to the state stored for the newly shown tab:
                // filter highlight, process id, sort label and area label color. Every branch
                // reads fields of its fragment directly.
                mSelectedPosition = position;
                switch (mSelectedPosition) {
                    case 0:
                        // The all tab and the handled tab count a feedback choice as an active
                        // filter; the unhandled and in-progress tabs count only type and brand,
                        // matching the fields their filter events carry.
                        setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1 || mOneSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdZero;
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        // The area label mirrors the fragment's own mIsSelectArea flag, so an area
                        // selection made on one tab does not highlight the label on another.
                        tvArea.setTextColor(mRoofingEventAllFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mRoofingEventAllFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);

                        break;
                    case 1:
                        setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdOne;
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mRoofingEventUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mRoofingEventUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 2:
                        setTvHardwareFilterLight(mThreeSelectedTypePosition != -1 || mThreeSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdTwo;
                        mTvSort.setText(mSelectedSortByTimeTwo ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mRoofingEventHandlingFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mRoofingEventHandlingFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 3:
                        setTvHardwareFilterLight(mFourSelectedTypePosition != -1 || mFourSelectedFeedbackPosition != -1 || mFourSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdThree;
                        mTvSort.setText(mSelectedSortByTimeThree ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mRoofingEventHandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mRoofingEventHandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * 发送获取筛选分类（反馈状态、设备类型）条件请求
     */
    private void getEventFilterConditions() {
        // Loads filter options, then opens the filter dialog of the current tab if that tab's
        // fragment already lists events, otherwise shows a hint. Once mFeedbackStatus is set,
        // onViewClicked skips this request and opens dialogs directly.
        showLoading();

        Map<String, Object> map = new HashMap<>();
        // Request body is {"type": "alarm"}.
        map.put("type", "alarm");

        ReqUtils.getService().eventFilterConditions(map)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<EventFilterOptionBean> object = response.body();
                            if (CodeUtils.isSuccess(object.getCode())) {
                                EventFilterOptionBean eventFilterOptionBean = object.getResult();
                                // Device types are stored as returned, including null; a dialog
                                // indexes into this list as soon as a type position is not -1.
                                mDeviceTypesList = eventFilterOptionBean.getDeviceTypes();
                                mFeedbackStatus = eventFilterOptionBean.getFeedbackStatus();
                                // When the response has no feedback list, five fixed entries are
                                // used instead, so the feedback grid and the hint texts keyed on
                                // positions 0 to 2 always have entries.
                                if(mFeedbackStatus==null){
                                    mFeedbackStatus = new ArrayList<>();
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("火警"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("安全隐患"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("误报"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("测试"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("人为触发"));

                                }
                                // Same per-tab dispatch as in onViewClicked: the dialog opens only
                                // when the fragment of the current tab has at least one event in
                                // mList.
                                switch (mSelectedPosition) {
                                    case 0:
                                        if (mRoofingEventAllFragment.mList.size() > 0) {
                                            showFilterDialogOne();
                                        } else {
                                            showInfo("没有获取到筛选分类提示");
                                        }
                                        break;
                                    case 1:
                                        if (mRoofingEventUnhandledFragment.mList.size() > 0) {
                                            showFilterDialogTwo();
                                        } else {
                                            showInfo("没有获取到筛选分类提示");
                                        }
                                        break;
                                    case 2:
                                        if (mRoofingEventHandlingFragment.mList.size() > 0) {
                                            showFilterDialogThree();
                                        } else {
                                            showInfo("没有获取到筛选分类提示");
                                        }
                                        break;
                                    case 3:
                                        if (mRoofingEventHandledFragment.mList.size() > 0) {
                                            showFilterDialogFour();
                                        } else {
                                            showInfo("没有获取到筛选分类提示");
                                        }
                                        break;
                                }
                            }
                        } catch (Exception ignored) {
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
     * 获取事件处理状态
     */
    private void getEventProcessStates() {
        // Loads process states, keeps only the three handled by this screen, then builds the tabs
        // and requests the per-state counts.
        Map<String, String> map = new HashMap<>();
        map.put("type", "alarm");

        ReqUtils.getService().eventProcessStates(map)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            EntityObject<EventFilterOptionBean> object = response.body();
                            if (CodeUtils.isSuccess(object.getCode())) {
                                EventFilterOptionBean eventFilterOptionBean = object.getResult();
                                mProcessStatusList = eventFilterOptionBean.getProcessStatus();
                                // Filters in place while iterating: after remove(i), the next
                                // entry shifts into index i, so i-- makes the loop look at it
                                // again. For example, with [unhandled, X, Y, in progress], X is
                                // removed at i=1, i becomes 0, the loop increments it back to 1
                                // and checks Y there, which is removed as well.
                                for (int i = 0; i < mProcessStatusList.size(); i++) {
                                    String processState = mProcessStatusList.get(i).getProcessState();
                                    if (!("未处理".equals(processState)) && !("处理中".equals(processState)) && !("已处理".equals(processState))) {
                                        mProcessStatusList.remove(i);
                                        i--;
                                    }
                                }

                                // setTabData must run before getAlarmCounts, because the count
                                // response overwrites the titles that setTabData writes.
                                setTabData();

                                // 获取处理状态总和
                                getAlarmCounts();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Creates the four fragments and their titles; the ids of the three states are found by
     * matching each entry's processState name.
     */
    private void setTabData() {
        try {
            // Clearing first means a repeated call rebuilds the pages instead of appending a
            // second set of four.
            mTabTitles.clear();
            mPageList.clear();
            for (int i = 0; i < mProcessStatusList.size(); i++) {
                EventFilterOptionBean.ProcessStatusBean processStatusBean = mProcessStatusList.get(i);
                String processState = processStatusBean.getProcessState();
                if ("未处理".equals(processState)) {
                    mProcessIdOne = processStatusBean.getProcessStateId();
                }
                if ("处理中".equals(processState)) {
                    mProcessIdTwo = processStatusBean.getProcessStateId();
                }
                if ("已处理".equals(processState)) {
                    mProcessIdThree = processStatusBean.getProcessStateId();
                }
            }

            // The four titles are added no matter which states the server returned; a missing
            // state still gets its tab, with a null process id in that fragment's arguments.
            mTabTitles.add("全部");
            mTabTitles.add("未处理");
            mTabTitles.add("处理中");
            mTabTitles.add("已处理");

            // The all tab gets no arguments; the unhandled and in-progress fragments get the
            // process id plus a fromWhich marker, and the handled fragment gets only the process
            // id.
            mRoofingEventAllFragment = new RoofingAllFragment();
            mRoofingEventUnhandledFragment = new RoofingEventUnhandledFragment();
            Bundle bundleOne = new Bundle();
            bundleOne.putString("processId", mProcessIdOne);
            bundleOne.putString("fromWhich", "AlarmManageNewActivity");
            mRoofingEventUnhandledFragment.setArguments(bundleOne);
            mRoofingEventHandlingFragment = new RoofingEventHandlingFragment();
            Bundle bundleTwo = new Bundle();
            bundleTwo.putString("processId", mProcessIdTwo);
            bundleTwo.putString("fromWhich", "AlarmManageNewActivity");
            mRoofingEventHandlingFragment.setArguments(bundleTwo);
            mRoofingEventHandledFragment = new RoofingEventHandledFragment();
            Bundle bundleThree = new Bundle();
            bundleThree.putString("processId", mProcessIdThree);
            mRoofingEventHandledFragment.setArguments(bundleThree);
            mPageList.add(mRoofingEventAllFragment);
            mPageList.add(mRoofingEventUnhandledFragment);
            mPageList.add(mRoofingEventHandlingFragment);
            mPageList.add(mRoofingEventHandledFragment);

            // Only the notification makes the pager and tab strip show the pages and titles added
            // above.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            KLog.e(e.getMessage() + e.getCause());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 and a non-null intent reaches the branch that reads
        // the "mediaPath" string list.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 188) {
            if (data != null) {
                List<String> list = new ArrayList<>();
                list.addAll(data.getStringArrayListExtra("mediaPath"));
            }
        }
    }

    /**
     * 显示自定义底部弹窗
     */
    @OnClick({R.id.rl_event_filter, R.id.tv_area, R.id.tv_sort})
    public void onViewClicked(View view) {
        // All three toolbar actions act on the current tab only; which fragment, dialog or flag is
        // used follows from mSelectedPosition.
        switch (view.getId()) {
            case R.id.rl_event_filter:
                // The first filter tap, or any tap after a failed options request, fetches options
                // and opens the dialog from the response; later taps open the dialog directly.
                if (mFeedbackStatus == null) {
                    getEventFilterConditions();
                } else {
                    // Before the process states arrive the fragments are null, so the tap does
                    // nothing.
                    if (mRoofingEventAllFragment == null) return;
                    switch (mSelectedPosition) {
                        case 0:
                            if (mRoofingEventAllFragment.mList.size() > 0) {
                                showFilterDialogOne();
                            } else {
                                showInfo("没有获取到筛选分类提示");
                            }
                            break;
                        case 1:
                            if (mRoofingEventUnhandledFragment.mList.size() > 0) {
                                showFilterDialogTwo();
                            } else {
                                showInfo("没有获取到筛选分类提示");
                            }
                            break;
                        case 2:
                            if (mRoofingEventHandlingFragment.mList.size() > 0) {
                                showFilterDialogThree();
                            } else {
                                showInfo("没有获取到筛选分类提示");
                            }
                            break;
                        case 3:
                            if (mRoofingEventHandledFragment.mList.size() > 0) {
                                showFilterDialogFour();
                            } else {
                                showInfo("没有获取到筛选分类提示");
                            }
                            break;
                    }
                }
                break;
            case R.id.tv_area:
                if (mRoofingEventAllFragment == null) return;
                // This list starts non-empty-safe as an empty list; it only becomes null when
                // getPartProvince stores a null result, and only then is the no-region message
                // shown.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                } else {
                    selectSite();
                }
                break;
            case R.id.tv_sort:
                // Sorting, like filtering, is offered only when the current fragment has events;
                // otherwise a hint is shown instead of the dialog.
                if (mRoofingEventAllFragment == null) return;
                switch (mSelectedPosition) {
                    case 0:
                        if (mRoofingEventAllFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 1:
                        if (mRoofingEventUnhandledFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 2:
                        if (mRoofingEventHandlingFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 3:
                        if (mRoofingEventHandledFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                }

                break;

        }
    }



    /**
     * Builds the area dialog with a region tree pane and a site list pane for the current tab.
     * Reset unchecks everything in the dialog without telling anyone; OK posts the selection as an
     * EventManageAreaEvent and updates the area label. The panel ll_all is hidden, so only the
     * region, site and equipment headers remain.
     */
    private void selectSite() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llAdministrative, llSite,llEquipment,llAreaSelectedType;
        TextView tvAdministrative, tvSite,tvEquipment, tvLeft, tvRight;
        RecyclerView rvProject,rvEquipment;
        llAdministrative = view.findViewById(R.id.ll_administrative);
        llSite = view.findViewById(R.id.ll_site);
        llEquipment = view.findViewById(R.id.ll_equipment);
        llAreaSelectedType =view.findViewById(R.id.ll_all);
        llAreaSelectedType.setVisibility(View.GONE);
        tvAdministrative = view.findViewById(R.id.tv_administrative);
        tvSite = view.findViewById(R.id.tv_site);
        tvEquipment = view.findViewById(R.id.tv_equipment);
        rvProject = view.findViewById(R.id.rv_project);
        rvEquipment=view.findViewById(R.id.rv_equipment);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));
        switch (mSelectedPosition) {
            case 0:
                // The returned adapter replaces the tab's stored one, so the next opening of this
                // tab reuses its nodes, expansion and checks.
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                // Site checks are reset from what the fragment currently applies, since the shared
                // site list may still hold checks from another tab. For example, with
                // companyAreaIds ["a"] and sites a and b, site a is checked and b unchecked; with
                // null companyAreaIds every site is unchecked.
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mRoofingEventAllFragment.companyAreaIds != null) {
                        if (mRoofingEventAllFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mRoofingEventUnhandledFragment.companyAreaIds != null) {
                        if (mRoofingEventUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mRoofingEventHandlingFragment.companyAreaIds != null) {
                        if (mRoofingEventHandlingFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                treeFourAdapter = setAreaAdapter(treeFourAdapter, rvProject, mProvinceFourBeans);
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mRoofingEventHandledFragment.companyAreaIds != null) {
                        if (mRoofingEventHandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
        // The site adapter is rebuilt on every opening so it shows the current mEquipmentList with
        // the flags just set.
        alarmOneSiteAdapter=setSiteAdapter(alarmOneSiteAdapter,rvEquipment,mEquipmentList);
        //关闭弹窗
        close.setOnClickListener(v -> dismissBottomDialog());

        //筛选类别选择
        tvAdministrative.setOnClickListener(v -> {
            // The three headers act as tabs: the tapped one shows its pane and takes the white
            // background and highlight text, while the other two panes are hidden and their
            // headers turn grey with black text. The same pattern repeats for each header below.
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
        tvLeft.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    // Clearing a selected node through setChildChecked with false also clears the
                    // checks below it, so unchecking only the selected nodes empties the whole
                    // tree.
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

            // Reset changes only what the dialog shows; no event is posted, so the fragment keeps
            // its current area filter until OK is tapped.
            for (SiteBean site : mEquipmentList) {
                site.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });

        // OK gathers the checked tree nodes of the current tab and the checked sites, posts both
        // with the tab index, then closes the dialog.
        tvRight.setOnClickListener(v -> {
            List<Node> list = new ArrayList<>();
            switch (mSelectedPosition) {
                case 0:
                    list = treeOneAdapter.getSelectedNode();
                    break;
                case 1:
                    list = treeTwoAdapter.getSelectedNode();
                    break;
                case 2:
                    list = treeThreeAdapter.getSelectedNode();
                    break;
                case 3:
                    list = treeFourAdapter.getSelectedNode();
                    break;
            }
            EventManageAreaEvent manageAreaEvent=new EventManageAreaEvent();
            manageAreaEvent.setPosition(mSelectedPosition);
            // An empty selection is sent as null rather than an empty list, so a receiver can
            // treat null as no area filter.
            manageAreaEvent.setSelectedNode(list.size() > 0 ? list : null);
            List<String> companyAreaIds=new ArrayList<>();
            for (SiteBean equipment : mEquipmentList) {
                if (equipment.isChecked()) {
                    companyAreaIds.add(equipment.getId());
                }
            }
            // Site ids are collected from the checked flags stored in mEquipmentList, which the
            // site adapter toggles on each tap; for example, two checked sites give a list of
            // their two ids.
            manageAreaEvent.setCompanyAreaIds(companyAreaIds.size()>0 ? companyAreaIds : null);
            EventBus.getDefault().post(manageAreaEvent);
            // The label is highlighted when either a region node or a site is selected, and
            // returned to normal when both are empty.
            if(list.size()>0 || companyAreaIds.size()>0){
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

    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter adapter, RecyclerView mRv, List<ProvinceBean> mProvinceBeans) {
        Node node;
        List<Node> list= new ArrayList<>();
        // The first opening, or one after an empty tree, builds root nodes from the region beans.
        // Later openings reuse every node of the previous adapter, including children loaded
        // since, so expansions and checks survive reopening.
        if(adapter==null || adapter.getAllNodes().isEmpty()){
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                node = new Node<>(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(), mProvinceBeans.get(i).getTitle(), mProvinceBeans.get(i).getChildren().size() > 0, mProvinceBeans.get(i).getLevel());
                list.add(node);
            }
        } else {
            list = adapter.getAllNodes();
        }

        BaseTreeRecyclerViewAdapter mAdapter = new BaseTreeRecyclerViewAdapter(mRv, this, list, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        mRv.setAdapter(mAdapter);
        // Children are requested only for a node that has none loaded yet, so tapping an
        // already-loaded node again just toggles it without a new request.
        mAdapter.setOnTreeNodeClickListener((node1, position) -> {
            if (node1.getChildren().size() == 0) {
                // The listener captures this new adapter, so fetched children go into the tree of
                // the dialog now on screen.
                getProvince(node1.getId(), mAdapter, position);
                node1.setExpand(true);
            }
        });
        return mAdapter;
    }

    /**
     * The incoming adapter argument is replaced at once; a new adapter over the given list is
     * always created and returned.
     */
    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter mAdapter, RecyclerView mRv, List<SiteBean> mList) {
        mAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // A tap flips the checked flag on the bean in the list itself, which is where the area
            // dialog's OK handler later reads it.
            mList.get(pos).setChecked(!mList.get(pos).isChecked());
            adapter.notifyDataSetChanged();
        });
        return mAdapter;
    }

    /**
     * 显示排序弹窗
     */
    private void showSortDialog() {
        // Highlights the current tab's sort mode, then on a choice posts a CommonEvent whose text
        // ends in the tab index, records the mode for the tab and updates the sort label.
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout llTimeSort, llDistanceSort;
        TextView tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint;
        llTimeSort = view.findViewById(R.id.ll_time_sort);
        tvTimeSort = view.findViewById(R.id.tv_time_sort);
        tvTimeSortHint = view.findViewById(R.id.tv_time_sort_hint);
        llDistanceSort = view.findViewById(R.id.ll_distance_sort);
        tvDistanceSort = view.findViewById(R.id.tv_distance_sort);
        tvDistanceSortHint = view.findViewById(R.id.tv_distance_sort_hint);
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
            // The default branch serves the handled tab, position 3.
            default:
                setSortSelectedUI(mSelectedSortByTimeThree, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }
        // 关闭弹窗
        close.setOnClickListener(v -> dismissBottomDialog());
        // 按时间排序
        llTimeSort.setOnClickListener(v -> {
            // The event text carries the tab index, e.g. "alarmTimeSort2" when the in-progress tab
            // is shown, so only the matching fragment needs to react.
            EventBus.getDefault().post(new CommonEvent("alarmTimeSort" + mSelectedPosition));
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
        // 按距离排序
        llDistanceSort.setOnClickListener(v -> {
            // Distance sorting needs a stored location; if either coordinate reads 0, the user is
            // asked to enable location, the dialog stays open and nothing is posted or changed.
            double myLat = ShareUtils.getDouble("myLocationLat");
            double myLon = ShareUtils.getDouble("myLocationLon");
            if (myLat == 0 || myLon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            // Same naming scheme as the time sort, e.g. "alarmDistanceSort0" for the all tab.
            EventBus.getDefault().post(new CommonEvent("alarmDistanceSort" + mSelectedPosition));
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
     * 设置选中的排序UI
     */
    private void setSortSelectedUI(boolean isSelectedSortByTime, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        // The chosen option's label and hint take the highlight color; the other option's label
        // and hint get two different muted colors.
        if (isSelectedSortByTime) {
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
     * 显示筛选弹窗---1
     */

    private void showFilterDialogOne() {
        // Filter dialog for the all tab with four panes: feedback, device type, model type and
        // alarm reason. Opening copies committed indexes into working ones; taps change only
        // working indexes; OK commits them and posts an EventManageFilterEvent with position 0;
        // Clear resets both sets at once without posting.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView mRvTypeOne = view.findViewById(R.id.rv_type);
        RecyclerView mRvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        TextView tvAlarmFeedbackHint = view.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = view.findViewById(R.id.tfl_event_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        // 设置选中第一个标签
        if (mSelectedPosition == 0 || mSelectedPosition==3) {
            llFeedback.setVisibility(View.VISIBLE);
        } else {
            llFeedback.setVisibility(View.GONE);

        }


        //筛选类别选择
        tvAlarmType.setOnClickListener(v -> {
            // The four headers switch panes the same way as in the area dialog: the tapped
            // header's pane becomes visible with a white background and highlight text, the other
            // three are hidden and greyed.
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
        tvDeviceType.setOnClickListener(v -> {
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
        tvModelType.setOnClickListener(v -> {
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
        tvAlarmReason.setOnClickListener(v -> {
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

        // 反馈状态
        EventFilterAdapter eventFeedbackAdapter; //反馈状态
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        eventFeedbackAdapter = new EventFilterAdapter(this);
        // Working indexes start from the committed ones, so closing the dialog without OK leaves
        // the committed filter untouched.
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        mOneLastPositionThree = mOneSelectedBrandPosition;
        eventFeedbackAdapter.setSelectIndex(mOneSelectedFeedbackPosition);
        // The hint text is chosen by feedback index, not by entry text: index 0, 1 or 2 shows one
        // of three fixed hints, and any other index, including -1, makes the hint invisible while
        // keeping its space.
        if (mOneSelectedFeedbackPosition == 0 || mOneSelectedFeedbackPosition == 1 || mOneSelectedFeedbackPosition == 2) {
            tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
            if (mOneSelectedFeedbackPosition == 0) {
                tvAlarmFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mOneSelectedFeedbackPosition == 1) {
                tvAlarmFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else {
                tvAlarmFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            }
        } else {
            tvAlarmFeedbackHint.setVisibility(View.INVISIBLE);
        }
        eventFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        eventFeedbackAdapter.setOnItemClickListener((position) -> {
            // Tapping the chosen entry again clears it, tapping another moves the choice there;
            // for example, with index 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else {
                mOneLastPositionOne = position;
            }
            eventFeedbackAdapter.setSelectIndex(mOneLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            if (mOneLastPositionOne == 0) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mOneLastPositionOne == 1) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else if (mOneLastPositionOne == 2) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            } else {
                tvAlarmFeedbackHint.setVisibility(View.INVISIBLE);
            }
        });
        rvFeedback.setAdapter(eventFeedbackAdapter);

        // The brand adapter is created before the type section because the type restore and type
        // taps already pass it to getDeviceVendorList.
        EventFilterAdapter eventBrandAdapter = new EventFilterAdapter(this); //设备品牌

        // 设备类型
        EventFilterAdapter eventModelTypeAdapter; //设备类型
        mRvTypeOne.setLayoutManager(new GridLayoutManager(this, 3));
        eventModelTypeAdapter = new EventFilterAdapter(this);
        eventModelTypeAdapter.setSelectIndex(mOneSelectedTypePosition);
        // The model type and alarm reason headers appear only when a type is chosen and that type
        // has sub-entries.
        if (mOneSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            // Reopening with a committed type rebuilds that type's reason tags with their earlier
            // checks and requests its brands again.
            mDeviceTypeListOne = mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListOne.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(1, mDeviceTypeListOne);
            getDeviceVendorList(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeId(), eventBrandAdapter);
        }
        eventModelTypeAdapter.setDeviceTypeList(mDeviceTypesList);
        eventModelTypeAdapter.setOnItemClickListener((position) -> {
            // Deselecting the type clears this tab's reason checks, so a later OK cannot send
            // reasons of a type that is no longer chosen.
            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListOne != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeOne : mDeviceTypeListOne) {
                        deviceTypeOne.setOneChecked(false);
                    }
                }
            } else {
                mOneLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                // Choosing a new type swaps in its reason list, rebuilds the tags and clears the
                // brand choice in both committed and working form, because the brand list is about
                // to be replaced by the new type's brands.
                mDeviceTypeListOne = mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListOne.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(1, mDeviceTypeListOne);
                mOneSelectedBrandPosition = -1;
                mOneLastPositionThree = -1;
                eventBrandAdapter.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeId(), eventBrandAdapter);
            }
            eventModelTypeAdapter.setSelectIndex(mOneLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();

        });
        mRvTypeOne.setAdapter(eventModelTypeAdapter);

        // 设备品牌
        mRvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        // The brand grid starts with the last loaded brand list and the committed brand index; a
        // pending getDeviceVendorList response replaces the list when it arrives.
        eventBrandAdapter.setSelectIndex(mOneSelectedBrandPosition);
        eventBrandAdapter.setBrandList(mDeviceBrandList);
        eventBrandAdapter.setOnItemClickListener((position) -> {
            if (mOneLastPositionThree == position) {
                mOneLastPositionThree = -1;
            } else {
                mOneLastPositionThree = position;
            }
            eventBrandAdapter.setSelectIndex(mOneLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();
        });
        mRvBrand.setAdapter(eventBrandAdapter);


        close.setOnClickListener(v -> dismissBottomDialog());
        // 确定按钮
        btnOk.setOnClickListener(v -> {
            // Committing copies the working indexes into the committed fields before the event is
            // built, so the event and the filter highlight both use the new choice.
            mOneSelectedFeedbackPosition = mOneLastPositionOne;
            mOneSelectedTypePosition = mOneLastPositionTwo;
            mOneSelectedBrandPosition = mOneLastPositionThree;
            setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1 || mOneSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            if(mOneSelectedFeedbackPosition==-1){
                event.setFeedBackContent(null);
            } else {
                // The feedback entry at the committed index supplies the text sent as feedback
                // content.
                event.setFeedBackContent(mFeedbackStatus.get(mOneSelectedFeedbackPosition).getFeedbackStatus());
            }
            if (mOneSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                // With no type chosen, the type code and reason list go out as null.
                event.setSelectedAlarmReasonList(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeCode());
                if(mDeviceTypeListOne!=null) {
                    List<String> list = new ArrayList<>();
                    // Reasons are collected only on API 24 and later, where List.forEach exists;
                    // below that the loop is skipped and an empty list is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListOne.forEach(deviceType -> {
                            if (deviceType.isOneChecked()) {
                                list.add(deviceType.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(list);
                }
                // This working index equals the brand index committed a few lines up, so either
                // can be used to look up the brand id in mDeviceBrandList.
                if (mOneLastPositionThree == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mOneSelectedBrandPosition).getId());
                }
            }
            // Position 0 addresses the all tab; each filter dialog sends its own tab index.
            event.setPosition(0);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // 清空按钮
        btnClear.setOnClickListener(v -> {
            // Clear commits the empty state immediately but posts no event and leaves the filter
            // highlight unchanged, so the fragment keeps its previous filter until OK is tapped.
            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneSelectedBrandPosition = -1;
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;
            mOneLastPositionThree = -1;



            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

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
            // This tab's reason checks are cleared on the beans too, otherwise reopening would
            // show them again through initTflEventReason.
            if (mDeviceTypeListOne != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeOne : mDeviceTypeListOne) {
                    deviceTypeOne.setOneChecked(false);
                }
            }
            // Adapters are re-marked from the now -1 working indexes, so the grids show no choice.
            eventFeedbackAdapter.setSelectIndex(mOneLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            eventModelTypeAdapter.setSelectIndex(mOneLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();
            eventBrandAdapter.setSelectIndex(mOneLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();

        });
        showBottomDialog(view);
    }


    /**
     * 显示筛选弹窗---2
     */
    private void showFilterDialogTwo() {
        // Filter dialog for the unhandled tab; it follows the same committed/working flow as the
        // all-tab dialog, but hides the feedback pane and its header, opens on the device type
        // pane and posts with position 1.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView mRvTypeTwo = view.findViewById(R.id.rv_type);
        RecyclerView mRvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = view.findViewById(R.id.tfl_event_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        // 设置选中第一个标签
        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));

        //筛选类别选择
        tvAlarmType.setOnClickListener(v -> {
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
        tvDeviceType.setOnClickListener(v -> {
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
        tvModelType.setOnClickListener(v -> {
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
        tvAlarmReason.setOnClickListener(v -> {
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

        // 反馈状态
        EventFilterAdapter eventFeedbackAdapter; //反馈状态
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        eventFeedbackAdapter = new EventFilterAdapter(this);
        // Opening copies committed indexes into the working ones, as in the all-tab dialog.
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        mTwoLastPositionThree = mTwoSelectedBrandPosition;
        eventFeedbackAdapter.setSelectIndex(mTwoSelectedFeedbackPosition);
        eventFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        eventFeedbackAdapter.setOnItemClickListener((position) -> {
            // Feedback taps toggle the working index even though its pane is never reachable here;
            // the value is committed on OK but not sent.
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else {
                mTwoLastPositionOne = position;
            }
            eventFeedbackAdapter.setSelectIndex(mTwoLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFeedbackAdapter);

        EventFilterAdapter eventBrandAdapter = new EventFilterAdapter(this); //设备品牌

        // 设备类型
        EventFilterAdapter eventModelTypeAdapter; //设备类型
        mRvTypeTwo.setLayoutManager(new GridLayoutManager(this, 3));
        eventModelTypeAdapter = new EventFilterAdapter(this);
        eventModelTypeAdapter.setSelectIndex(mTwoSelectedTypePosition);
        // Header visibility and the restore of reason tags and brands for a committed type work as
        // in the all-tab dialog, using this tab's list and flags.
        if (mTwoSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            mDeviceTypeListTwo = mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListTwo.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(2, mDeviceTypeListTwo);
            getDeviceVendorList(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeId(), eventBrandAdapter);
        }
        eventModelTypeAdapter.setDeviceTypeList(mDeviceTypesList);

        eventModelTypeAdapter.setOnItemClickListener((position) -> {
            // Deselecting the type clears this tab's two-flag on every reason entry of the type.
            if (mTwoLastPositionTwo == position) {

                mTwoLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListTwo != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeTwo : mDeviceTypeListTwo) {
                        deviceTypeTwo.setTwoChecked(false);
                    }
                }
            } else {
                mTwoLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                // A new type replaces the reason list and tags, resets the brand choice in both
                // forms and loads that type's brands.
                mDeviceTypeListTwo = mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListTwo.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(2, mDeviceTypeListTwo);
                mTwoSelectedBrandPosition = -1;
                mTwoLastPositionThree = -1;
                eventBrandAdapter.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeId(), eventBrandAdapter);

            }

            eventModelTypeAdapter.setSelectIndex(mTwoLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();

        });
        mRvTypeTwo.setAdapter(eventModelTypeAdapter);

        // 设备品牌
        mRvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventBrandAdapter.setSelectIndex(mTwoSelectedBrandPosition);
        eventBrandAdapter.setBrandList(mDeviceBrandList);
        eventBrandAdapter.setOnItemClickListener((position) -> {
            if (mTwoLastPositionThree == position) {
                mTwoLastPositionThree = -1;
            } else {
                mTwoLastPositionThree = position;
            }
            eventBrandAdapter.setSelectIndex(mTwoLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();
        });
        mRvBrand.setAdapter(eventBrandAdapter);
        close.setOnClickListener(v -> dismissBottomDialog());
        // 确定按钮
        btnOk.setOnClickListener(v -> {
            // OK commits the working indexes; the highlight and the event only consider type and
            // brand, since this tab's event carries no feedback content.
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            mTwoSelectedBrandPosition = mTwoLastPositionThree;
            setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            // With no type chosen, type code and brand id go out as null, and the reason list is
            // not set on the event.
            if (mTwoSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeCode());
                if(mDeviceTypeListTwo!=null) {
                    List<String> list = new ArrayList<>();
                    // Reasons checked with the two-flag are collected on API 24 and later; below
                    // that an empty list is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListTwo.forEach(deviceType -> {
                            if (deviceType.isTwoChecked()) {
                                list.add(deviceType.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(list);
                }
                if (mTwoSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mTwoSelectedBrandPosition).getId());
                }
            }
            // Position 1 addresses the unhandled tab.
            event.setPosition(1);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // 清空按钮
        btnClear.setOnClickListener(v -> {
            // Clear resets committed and working indexes at once without posting, returns to the
            // device type pane and clears this tab's reason checks.
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;
            mTwoLastPositionThree = -1;



            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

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
            if (mDeviceTypeListTwo != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeTwo : mDeviceTypeListTwo) {
                    deviceTypeTwo.setTwoChecked(false);
                }
            }
            eventFeedbackAdapter.setSelectIndex(mTwoLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            eventModelTypeAdapter.setSelectIndex(mTwoLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();
            eventBrandAdapter.setSelectIndex(mTwoLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();

        });
        showBottomDialog(view);
    }

    /**
     * 显示筛选弹窗---3
     */
    private void showFilterDialogThree() {
        // Filter dialog for the in-progress tab; it mirrors the unhandled-tab dialog, using the
        // three-indexes and three-flags and posting with position 2.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView mRvTypeThree = view.findViewById(R.id.rv_type);
        RecyclerView mRvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = view.findViewById(R.id.tfl_event_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        // 设置选中第一个标签
        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));


        //筛选类别选择
        tvAlarmType.setOnClickListener(v -> {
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
        tvDeviceType.setOnClickListener(v -> {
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
        tvModelType.setOnClickListener(v -> {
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
        tvAlarmReason.setOnClickListener(v -> {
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

        // 反馈状态
        EventFilterAdapter eventFeedbackAdapter; //反馈状态
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        eventFeedbackAdapter = new EventFilterAdapter(this);
        // Opening copies committed indexes into the working ones, so closing without OK discards
        // taps.
        mThreeLastPositionOne = mThreeSelectedFeedbackPosition;
        mThreeLastPositionTwo = mThreeSelectedTypePosition;
        mThreeLastPositionThree = mThreeSelectedBrandPosition;
        eventFeedbackAdapter.setSelectIndex(mThreeSelectedFeedbackPosition);
        eventFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        eventFeedbackAdapter.setOnItemClickListener((position) -> {
            if (mThreeLastPositionOne == position) {
                mThreeLastPositionOne = -1;
            } else {
                mThreeLastPositionOne = position;
            }
            eventFeedbackAdapter.setSelectIndex(mThreeLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFeedbackAdapter);

        EventFilterAdapter eventBrandAdapter = new EventFilterAdapter(this); //设备品牌

        // 设备类型
        EventFilterAdapter eventModelTypeAdapter; //设备类型
        mRvTypeThree.setLayoutManager(new GridLayoutManager(this, 3));
        eventModelTypeAdapter = new EventFilterAdapter(this);
        eventModelTypeAdapter.setSelectIndex(mThreeSelectedTypePosition);
        // A committed type restores its reason tags with this tab's three-flags and requests its
        // brands again.
        if (mThreeSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            mDeviceTypeListThree = mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListThree.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(3, mDeviceTypeListThree);
            getDeviceVendorList(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeId(), eventBrandAdapter);
        }
        eventModelTypeAdapter.setDeviceTypeList(mDeviceTypesList);

        eventModelTypeAdapter.setOnItemClickListener((position) -> {
            // Deselecting the type clears this tab's three-flag on every reason entry.
            if (mThreeLastPositionTwo == position) {
                mThreeLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListThree != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeThree : mDeviceTypeListThree) {
                        deviceTypeThree.setThreeChecked(false);
                    }
                }
            } else {
                mThreeLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                // A new type replaces the reason list and tags, resets the brand choice in both
                // forms and loads that type's brands.
                mDeviceTypeListThree = mDeviceTypesList.get(mThreeLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListThree.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(3, mDeviceTypeListThree);
                mThreeSelectedBrandPosition = -1;
                mThreeLastPositionThree = -1;
                eventBrandAdapter.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(mThreeLastPositionTwo).getDeviceTypeId(), eventBrandAdapter);
            }
            eventModelTypeAdapter.setSelectIndex(mThreeLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();
        });
        mRvTypeThree.setAdapter(eventModelTypeAdapter);

        // 设备品牌
        mRvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        eventBrandAdapter.setSelectIndex(mThreeSelectedBrandPosition);
        eventBrandAdapter.setBrandList(mDeviceBrandList);
        eventBrandAdapter.setOnItemClickListener((position) -> {
            if (mThreeLastPositionThree == position) {
                mThreeLastPositionThree = -1;
            } else {
                mThreeLastPositionThree = position;
            }
            eventBrandAdapter.setSelectIndex(mThreeLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();
        });
        mRvBrand.setAdapter(eventBrandAdapter);
        close.setOnClickListener(v -> dismissBottomDialog());
        // 确定按钮
        btnOk.setOnClickListener(v -> {
            // OK commits the working indexes; only type and brand affect the highlight and the
            // event.
            mThreeSelectedFeedbackPosition = mThreeLastPositionOne;
            mThreeSelectedTypePosition = mThreeLastPositionTwo;
            mThreeSelectedBrandPosition = mThreeLastPositionThree;
            setTvHardwareFilterLight(mThreeSelectedTypePosition != -1 || mThreeSelectedBrandPosition != -1);

            EventManageFilterEvent event = new EventManageFilterEvent();
            if (mThreeSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeCode());
                if(mDeviceTypeListThree!=null) {
                    List<String> list = new ArrayList<>();
                    // Reasons checked with the three-flag are collected on API 24 and later; below
                    // that an empty list is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListThree.forEach(deviceType -> {
                            if (deviceType.isThreeChecked()) {
                                list.add(deviceType.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(list);
                }
                if (mThreeSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mThreeSelectedBrandPosition).getId());
                }
            }
            // Position 2 addresses the in-progress tab.
            event.setPosition(2);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // 清空按钮
        btnClear.setOnClickListener(v -> {
            // Clear resets both index sets without posting and returns the dialog to the device
            // type pane with no reason checks for this tab.
            mThreeSelectedFeedbackPosition = -1;
            mThreeSelectedTypePosition = -1;
            mThreeSelectedBrandPosition = -1;
            mThreeLastPositionOne = -1;
            mThreeLastPositionTwo = -1;
            mThreeLastPositionThree = -1;



            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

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
            if (mDeviceTypeListThree != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeThree : mDeviceTypeListThree) {
                    deviceTypeThree.setThreeChecked(false);
                }
            }

            eventFeedbackAdapter.setSelectIndex(mThreeLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            eventModelTypeAdapter.setSelectIndex(mThreeLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();
            eventBrandAdapter.setSelectIndex(mThreeLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();

        });
        showBottomDialog(view);
    }


    /**
     * 显示筛选弹窗---4
     */
    private void showFilterDialogFour() {
        // Filter dialog for the handled tab; like the all-tab dialog it shows and sends feedback,
        // uses the four-indexes and four-flags, and posts with position 3.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView close = view.findViewById(R.id.close);
        RecyclerView mRvTypeFour = view.findViewById(R.id.rv_type);
        RecyclerView mRvBrand = view.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = view.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        TextView tvAlarmFeedbackHint = view.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llEventReason = view.findViewById(R.id.ll_event_reason);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        LinearLayout llModelType = view.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = view.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = view.findViewById(R.id.tv_device_type);
        TextView tvModelType = view.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = view.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = view.findViewById(R.id.tfl_event_reason);
        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnOk = view.findViewById(R.id.btn_ok);

        // 设置选中第一个标签
        if (mSelectedPosition == 0 || mSelectedPosition==3) {
            llFeedback.setVisibility(View.VISIBLE);
        } else {
            llFeedback.setVisibility(View.GONE);
        }


        //筛选类别选择
        tvAlarmType.setOnClickListener(v -> {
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
        tvDeviceType.setOnClickListener(v -> {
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
        tvModelType.setOnClickListener(v -> {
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
        tvAlarmReason.setOnClickListener(v -> {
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

        // 反馈状态
        EventFilterAdapter eventFeedbackAdapter; //反馈状态
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        eventFeedbackAdapter = new EventFilterAdapter(this);
        // Opening copies committed indexes into the working ones, so closing without OK discards
        // taps.
        mFourLastPositionOne = mFourSelectedFeedbackPosition;
        mFourLastPositionTwo = mFourSelectedTypePosition;
        mFourLastPositionThree = mFourSelectedBrandPosition;
        eventFeedbackAdapter.setSelectIndex(mFourSelectedFeedbackPosition);
        // Same position-keyed hint as the all-tab dialog: indexes 0 to 2 show a fixed hint, any
        // other index hides it.
        if (mFourSelectedFeedbackPosition == 0 || mFourSelectedFeedbackPosition == 1 || mFourSelectedFeedbackPosition == 2) {
            tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
            if (mFourSelectedFeedbackPosition == 0) {
                tvAlarmFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mFourSelectedFeedbackPosition == 1) {
                tvAlarmFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else {
                tvAlarmFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            }
        } else {
            tvAlarmFeedbackHint.setVisibility(View.INVISIBLE);
        }
        eventFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        eventFeedbackAdapter.setOnItemClickListener((position) -> {
            // Tapping the chosen feedback entry again clears it; tapping another moves the choice
            // and updates the hint.
            if (mFourLastPositionOne == position) {
                mFourLastPositionOne = -1;
            } else {
                mFourLastPositionOne = position;
            }
            eventFeedbackAdapter.setSelectIndex(mFourLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            if (mFourLastPositionOne == 0) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mFourLastPositionOne == 1) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else if (mFourLastPositionOne == 2) {
                tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                tvAlarmFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            } else {
                tvAlarmFeedbackHint.setVisibility(View.INVISIBLE);
            }
        });
        rvFeedback.setAdapter(eventFeedbackAdapter);

        EventFilterAdapter eventBrandAdapter = new EventFilterAdapter(this); //设备品牌

        // 设备类型
        EventFilterAdapter eventModelTypeAdapter; //设备类型
        mRvTypeFour.setLayoutManager(new GridLayoutManager(this, 3));
        eventModelTypeAdapter = new EventFilterAdapter(this);
        eventModelTypeAdapter.setSelectIndex(mFourSelectedTypePosition);
        // A committed type restores its reason tags with this tab's four-flags and requests its
        // brands again.
        if (mFourSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            mDeviceTypeListFour = mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListFour.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(4, mDeviceTypeListFour);
            getDeviceVendorList(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeId(), eventBrandAdapter);
        }
        eventModelTypeAdapter.setDeviceTypeList(mDeviceTypesList);

        eventModelTypeAdapter.setOnItemClickListener((position) -> {

            // Deselecting the type clears this tab's four-flag on every reason entry.
            if (mFourLastPositionTwo == position) {
                mFourLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListFour != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeFour : mDeviceTypeListFour) {
                        deviceTypeFour.setFourChecked(false);
                    }
                }
            } else {
                mFourLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                // A new type replaces the reason list and tags, resets the brand choice in both
                // forms and loads that type's brands.
                mDeviceTypeListFour = mDeviceTypesList.get(mFourLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListFour.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(4, mDeviceTypeListFour);
                mFourSelectedBrandPosition = -1;
                mFourLastPositionThree = -1;
                eventBrandAdapter.setSelectIndex(-1);
                getDeviceVendorList(mDeviceTypesList.get(mFourLastPositionTwo).getDeviceTypeId(), eventBrandAdapter);
            }

            eventModelTypeAdapter.setSelectIndex(mFourLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();

        });
        mRvTypeFour.setAdapter(eventModelTypeAdapter);

        // 设备品牌
        mRvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        // Unlike the other filter dialogs, this brand grid is not handed mDeviceBrandList here; it
        // gets a list only when a getDeviceVendorList response arrives.
        eventBrandAdapter.setSelectIndex(mFourSelectedBrandPosition);
        eventBrandAdapter.setOnItemClickListener((position) -> {
            if (mFourLastPositionThree == position) {
                mFourLastPositionThree = -1;
            } else {
                mFourLastPositionThree = position;
            }
            eventBrandAdapter.setSelectIndex(mFourLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();
        });
        mRvBrand.setAdapter(eventBrandAdapter);
        close.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // 确定按钮
        btnOk.setOnClickListener(v -> {
            // OK commits the working indexes; feedback, type and brand all count toward the
            // highlight.
            mFourSelectedFeedbackPosition = mFourLastPositionOne;
            mFourSelectedTypePosition = mFourLastPositionTwo;
            mFourSelectedBrandPosition = mFourLastPositionThree;
            setTvHardwareFilterLight(mFourSelectedTypePosition != -1 || mFourSelectedFeedbackPosition != -1 || mFourSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            if(mFourSelectedFeedbackPosition==-1){
                event.setFeedBackContent(null);
            } else {
                // The feedback entry at the committed index supplies the text sent as feedback
                // content.
                event.setFeedBackContent(mFeedbackStatus.get(mFourSelectedFeedbackPosition).getFeedbackStatus());
            }
            // With no type chosen, type code and brand id go out as null, and the reason list is
            // not set on the event.
            if (mFourSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeCode());
                if(mDeviceTypeListFour!=null) {
                    List<String> list = new ArrayList<>();
                    // Reasons checked with the four-flag are collected on API 24 and later; below
                    // that an empty list is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListFour.forEach(deviceType -> {
                            if (deviceType.isFourChecked()) {
                                list.add(deviceType.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(list);
                }
                if (mFourSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mFourSelectedBrandPosition).getId());
                }
            }
            // Position 3 addresses the handled tab.
            event.setPosition(3);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // 清空按钮
        btnClear.setOnClickListener(v -> {
            // Clear resets both index sets without posting and returns the dialog to the feedback
            // pane with no reason checks for this tab.
            mFourSelectedFeedbackPosition = -1;
            mFourSelectedTypePosition = -1;
            mFourSelectedBrandPosition = -1;
            mFourLastPositionOne = -1;
            mFourLastPositionTwo = -1;
            mFourLastPositionThree = -1;



            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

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
            if (mDeviceTypeListFour != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeFour : mDeviceTypeListFour) {
                    deviceTypeFour.setFourChecked(false);
                }
            }

            eventFeedbackAdapter.setSelectIndex(mFourLastPositionOne);
            eventFeedbackAdapter.notifyDataSetChanged();
            eventModelTypeAdapter.setSelectIndex(mFourLastPositionTwo);
            eventModelTypeAdapter.notifyDataSetChanged();
            eventBrandAdapter.setSelectIndex(mFourLastPositionThree);
            eventBrandAdapter.notifyDataSetChanged();

        });
        showBottomDialog(view);
    }

    /**
     * 告警类型流式布局适配器
     *
     * @param dialogPosition       标记哪个弹窗
     * @param mDeviceTypeListFlow Flow布局列表数据
     */
    private void initTflEventReason(final int dialogPosition, List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListFlow) {
        // Every caller passes its own per-tab list field, so the list shown by the tags and the
        // field updated in onSelected and unSelected are the same list for the given dialog
        // number.
        mAlarmReasonAdapter = new TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean>(mDeviceTypeListFlow) {
            @Override
            public View getView(FlowLayout parent, int position, EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag,
                        mTflEventReason, false);
                // Each tag shows the entry's alarm type text, the same value the OK handlers send
                // for checked entries.
                tv.setText(deviceTypeListBean.getAlarmType());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selecting a tag sets only the flag belonging to the dialog number, so the other
                // tabs' choices on the same bean stay unchanged.
                switch (dialogPosition) {
                    case 1:
                        mDeviceTypeListOne.get(position).setOneChecked(true);
                        break;
                    case 2:
                        mDeviceTypeListTwo.get(position).setTwoChecked(true);
                        break;
                    case 3:
                        mDeviceTypeListThree.get(position).setThreeChecked(true);
                        break;
                    case 4:
                        mDeviceTypeListFour.get(position).setFourChecked(true);
                        break;
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // Deselecting also resets the tag background to the grey rounded shape before
                // clearing the dialog's flag.
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                switch (dialogPosition) {
                    case 1:
                        mDeviceTypeListOne.get(position).setOneChecked(false);
                        break;
                    case 2:
                        mDeviceTypeListTwo.get(position).setTwoChecked(false);
                        break;
                    case 3:
                        mDeviceTypeListThree.get(position).setThreeChecked(false);
                        break;
                    case 4:
                        mDeviceTypeListFour.get(position).setFourChecked(false);
                        break;
                }
            }
        };
        mTflEventReason.setAdapter(mAlarmReasonAdapter);

        // Tags whose flag is already set for this dialog are preselected, so reopening shows
        // earlier checks; for example, flags set on entries 0 and 2 give the set {0, 2}.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mDeviceTypeListFlow.size(); i++) {
            EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceType = mDeviceTypeListFlow.get(i);
            switch (dialogPosition) {
                case 1:
                    if (deviceType.isOneChecked()) {
                        set.add(i);
                    }
                    break;
                case 2:
                    if (deviceType.isTwoChecked()) {
                        set.add(i);
                    }
                    break;
                case 3:
                    if (deviceType.isThreeChecked()) {
                        set.add(i);
                    }
                    break;
                case 4:
                    if (deviceType.isFourChecked()) {
                        set.add(i);
                    }
                    break;
            }
        }
        mAlarmReasonAdapter.setSelectedList(set);
    }

    /**
     * 设置筛选icon是否选中
     */
    public void setTvHardwareFilterLight(boolean isLight) {
        Drawable blueDrawable, blackDrawable;
        // Active filters give the highlight text color and the blue search icon, otherwise the
        // normal text color and the black icon.
        if (isLight) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            blueDrawable = getResources().getDrawable(R.drawable.ic_blue_search, null);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the drawable's minimum size first or the icon would not appear.
            blueDrawable.setBounds(0, 0, blueDrawable.getMinimumWidth(), blueDrawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, blueDrawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            blackDrawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            blackDrawable.setBounds(0, 0, blackDrawable.getMinimumWidth(), blackDrawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, blackDrawable, null);
        }
    }

    /**
     * 设置当前选中的主页的tab下标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectedPosition(VpSelectPositionEvent event) {
        // Switching the pager page also fires onPageSelected, which restores the toolbar controls
        // for the new tab.
        int selectPosition = event.getSelectPosition();
        mVp.setCurrentItem(selectPosition);
    }

    /**
     * Requests per-state event counts and rewrites the four tab titles with them; it is only
     * called after setTabData has filled the tab list.
     */
    private void getAlarmCounts() {
        Map<String, Object> map = new HashMap<>();
        // Request body is {"eventType": "3"}.
        map.put("eventType", "3");

        ReqUtils.getService().getChargeCountByState(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> object = response.body();
                            if (CodeUtils.isSuccess(object.getCode())) {
                                // The untyped result is turned back into JSON through toString; a
                                // missing key or a non-integer value throws, which is swallowed
                                // and leaves the plain titles in place.
                                JSONObject jsonObject = new JSONObject(object.getResult().toString());
                                int all = jsonObject.getInt("all");
                                int unHandled = jsonObject.getInt("unHandled");
                                int handling = jsonObject.getInt("handling");
                                int handled = jsonObject.getInt("handled");

                                // Titles are cleared and refilled in tab order; for example, all =
                                // 12 and unHandled = 5 give the first two titles "全部(12)" and
                                // "未处理(5)".
                                mTabTitles.clear();
                                mTabTitles.add("全部(" + all + ")");
                                mTabTitles.add("未处理(" + unHandled + ")");
                                mTabTitles.add("处理中(" + handling + ")");
                                mTabTitles.add("已处理(" + handled + ")");

                                // Only this notification makes the tab strip show the new titles.
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                    }
                });
    }

}
