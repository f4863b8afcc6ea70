/*
 * Shows live fault events in two pager tabs and runs the bottom dialogs that filter, scope by
 * area, and sort each tab. initData starts three independent requests. The process-state response
 * builds both fragments and then asks for per-tab counts to put in the tab titles. The address and
 * site responses fill the lists that the area dialog draws from. Each dialog keeps separate state
 * per tab, chosen by mSelectedPosition. Filter and sort results reach the fragments through
 * EventBus posts, and area results through a direct setAreaParams call.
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
import com.valdario.firewall.R;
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
import com.valdario.firewall.fragment.FaultEventHandlingFragment;
import com.valdario.firewall.fragment.FaultEventUnhandledFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and toolbar title come from YJViewInject. The class overrides the base activity's
 * initView, initData and initEvent hooks and keeps all filter, area and sort state for both tabs.
 */
@YJViewInject(contentViewId = R.layout.activity_fault_event, title = "实时故障")
public class FaultEventActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Label of the current tab's sort mode. It is rewritten on page change and when a sort is
     * chosen.
     */
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    /**
     * Filter label whose text colour and right-hand icon setTvHardwareFilterLight switches between
     * lit and plain.
     */
    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;
    /**
     * Index of the page shown in mVp, 0 or 1. It starts at 0 and changes only in onPageSelected.
     * Every dialog reads it to pick which tab's fields, adapters and fragment to use.
     */
    private int mSelectedPosition;
    /**
     * Area label. Its colour and arrow show whether the current tab has an area or site selection.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;

    //过滤数据数据
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus;
    /**
     * Device types. Both getEventProcessStates and getEventFilterConditions assign this field, so
     * it holds whichever response arrived last. The type positions of both tabs index into it.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;
    /**
     * Vendors for the most recently requested device type. Each successful getDeviceVendorList
     * response replaces the whole list, and the brand positions of both tabs index into whatever
     * it holds at OK time.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();
    /**
     * Top-level area beans for tab 0's tree. It holds either the single root added by
     * getProjectAddress or the list assigned by getPartProvince.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    /**
     * Top-level area beans for tab 1's tree. getPartProvince assigns it the same list object as
     * mProvinceOneBeans.
     */
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    /**
     * All sites from getSiteList, shared by both tabs. Each time the area dialog opens, its
     * checked flags are rewritten from the current fragment's companyAreaIds, so the flags hold
     * the selection only while that dialog is open.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();

    /**
     * Tab 0's area tree adapter. It is replaced on each opening by setAreaAdapter, which takes
     * over its node list, so nodes loaded by getProvince survive between openings.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter;
    /**
     * Tab 1's area tree adapter, with the same reuse rule as tab 0's.
     */
    private BaseTreeRecyclerViewAdapter treeTwoAdapter;
    private BaseTreeRecyclerViewAdapter treeThreeAdapter;
    private BaseTreeRecyclerViewAdapter treeFourAdapter;
    /**
     * Site list adapter. It is rebuilt on every area dialog opening for whichever tab is current.
     */
    private AlarmSiteAdapter alarmOneSiteAdapter;

    //第一个布局条件
    private int mOneSelectedFeedbackPosition = -1;
    /**
     * Committed filter choices for tab 0 are indexes into mFeedbackStatus, mDeviceTypesList and
     * mDeviceBrandList, where -1 means no choice. OK and Clear write them, and a type tap in the
     * open dialog also drops the committed brand.
     */
    private int mOneSelectedTypePosition = -1;
    private int mOneSelectedBrandPosition = -1;
    /**
     * Pending choices inside the open dialog. They start from the Selected fields when the dialog
     * opens, are copied into them on OK and reset to -1 by Clear.
     */
    private int mOneLastPositionOne = -1;
    private int mOneLastPositionTwo = -1;
    private int mOneLastPositionThree = -1;

    //第二个布局条件
    private int mTwoSelectedFeedbackPosition = -1;
    /**
     * Committed filter indexes for tab 1, with the same -1 meaning as tab 0's.
     */
    private int mTwoSelectedTypePosition = -1;
    private int mTwoSelectedBrandPosition = -1;
    /**
     * Pending choices for tab 1's open dialog. They are seeded from the committed fields on open,
     * copied into them on OK, and reset by Clear.
     */
    private int mTwoLastPositionOne = -1;
    private int mTwoLastPositionTwo = -1;
    private int mTwoLastPositionThree = -1;
    /**
     * Process state ids that setTabData finds for the unhandled and handling labels, passed to the
     * fragments as the processId argument. Each stays null if its label is missing from the server
     * list.
     */
    private String mProcessIdOne;
    private String mProcessIdTwo;
    /**
     * Process states from the server, trimmed by getEventProcessStates to the three accepted
     * labels.
     */
    private List<EventFilterOptionBean.ProcessStatusBean> mProcessStatusList;
    /**
     * Created only in setTabData, so both are null until the process-state request succeeds. The
     * click handlers test for null before use.
     */
    private FaultEventUnhandledFragment mFaultEventUnhandledFragment;
    private FaultEventHandlingFragment mFaultEventHandlingFragment;
    /**
     * Backing lists handed to BaseFmAdapter. They are mutated in place and followed by
     * notifyDataSetChanged, so these instances must never be reassigned.
     */
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;

    //排序
    private boolean mSelectedSortByTimeZero = true;
    /**
     * Sort mode per tab: true for time sort, false for distance sort. Both start as time sort to
     * match the label set in onPageSelected.
     */
    private boolean mSelectedSortByTimeOne = true;

    /**
     * Only wires the empty pager. Pages and titles are added later, when setTabData runs after the
     * process states arrive.
     */
    @Override
    protected void initView() {
        initVp();
    }

    /**
     * The adapter gets the same list objects that setTabData and getFaultCounts later fill.
     * Binding mTb to mVp makes the tab strip take its labels from those titles.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);

    }

    /**
     * The three requests run in parallel, and nothing orders their responses. getProjectAddress
     * shows the loading state, and any getSiteList response clears it, so loading can end before
     * the address data is in.
     */
    @Override
    protected void initData() {
        getEventProcessStates();
        getProjectAddress();
        getSiteList();
    }

    /**
     * Fetches vendors for one device type id and pushes them into the given brand adapter. Only a
     * non-null successful body changes state. Because both dialogs share mDeviceBrandList,
     * overlapping requests leave whichever response lands last.
     */
    private void getDeviceVendorList(String deviceType, EventFilterAdapter eventFilterAdapter) {
        ReqUtils.getService().deviceVendorListAll(deviceType).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                if (response.body() != null && CodeUtils.isSuccess(response.body().getCode())) {
                    mDeviceBrandList = response.body().getResult();
                    eventFilterAdapter.setBrandList(mDeviceBrandList);
                    eventFilterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                // On failure the brand grid keeps the list it already had.
                showError(t.getMessage());
            }
        });
    }


    //初始化省市区
    private void getProjectAddress() {
        // A root with a non-empty key becomes the single top node of both trees. A null root or an
        // empty key falls back to getPartProvince with a fixed key. A null body throws inside the
        // try and is dropped silently, which leaves the loading state for getSiteList to clear.
        showLoading();
        Call<EntityObject<ProvinceBean>> call = ReqUtils.getService().getProjectAddress();
        call.enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean provinceBean = response.body().getResult();

                        //将省市区的顶级数据放到集合中
                        if (null != provinceBean) {
                            // The bean is added, not assigned, to both lists. They start empty
                            // from their initializers, so each tree gets exactly one top node
                            // here. This is the only branch of this callback that clears loading
                            // itself.
                            if (!provinceBean.getKey().equals("")) {
                                showLoadSuccess();
                                mProvinceOneBeans.add(provinceBean);
                                mProvinceTwoBeans.add(provinceBean);
                            } else {
                                // getPartProvince replaces both top-level lists with the children
                                // listed under this key.
                                getPartProvince("100000000000");
                            }
                        } else {
                            getPartProvince("100000000000");
                        }
                    } else {
                        // A non-success code shows the server message. Both area lists stay empty,
                        // so the area dialog opens with an empty tree.
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                // Clears the loading state before reporting the network error.
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    //获取所有站点点位
    private void getSiteList() {
        // Loads the flat site list for the area dialog. showLoadSuccess runs before the body is
        // looked at, so any response ends loading. On success the whole field is replaced, and a
        // thrown exception leaves the previous list.
        Call<EntityObject<List<SiteBean>>> call = ReqUtils.getService().getAreaList();
        call.enqueue(new Callback<EntityObject<List<SiteBean>>>() {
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
     * Both top-level lists get the same list object. Each tree still builds its own Node objects
     * from it in setAreaAdapter, so checking a node in one tab does not check it in the other.
     */
    private void getPartProvince(String key) {
        Call<EntityObject<List<ProvinceBean>>> call = ReqUtils.getService().getAddressList(key);
        call.enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    // Ends loading before the body is checked. A null body then throws into the
                    // empty catch and the lists stay unchanged.
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> list = response.body().getResult();

                        //将省市区的顶级数据放到集合中
                        mProvinceOneBeans = list;
                        mProvinceTwoBeans = list;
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
     * Lazy child loader for the area tree. Each child bean becomes a Node with key, parent id,
     * title, a has-children flag and level, and the batch is inserted under the clicked row
     * through addData. With no adapter the response is discarded, and an empty result adds
     * nothing.
     */
    private void getProvince(String key, BaseTreeRecyclerViewAdapter mAdapter, int position) {
        Call<EntityObject<List<ProvinceBean>>> call = ReqUtils.getService().getAddressList(key);
        call.enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> list = response.body().getResult();
                        List<Node> mDatas = new ArrayList<>();
                        if (mAdapter != null) {
                            for (int i = 0; i < list.size(); i++) {
                                Node bean;
                                // The has-children flag is true only when the bean's children list
                                // has entries. A leaf therefore never triggers another fetch
                                // through the expand arrow logic.
                                bean = new Node<>(list.get(i).getKey(),
                                        list.get(i).getParentId(),
                                        list.get(i).getTitle(),
                                        list.get(i).getChildren().size() > 0,
                                        list.get(i).getLevel());
                                mDatas.add(bean);
                            }
                            // position is the adapter row of the clicked node, handed over by the
                            // click listener set in setAreaAdapter.
                            mAdapter.addData(position, mDatas);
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
     * Loads the fault filter options, requested with appType 1, on the first filter click, then
     * opens the current tab's dialog. Setting mFeedbackStatus marks the options as loaded, so
     * later clicks in onViewClicked skip this request.
     */
    private void getEventFilterConditions() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "fault");
        map.put("appType", 1);
        ReqUtils.getService().eventFilterConditions(map).enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<EventFilterOptionBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        EventFilterOptionBean result = body.getResult();
                        mDeviceTypesList = result.getDeviceTypes();
                        mFeedbackStatus = result.getFeedbackStatus();
                        // With no feedback list from the server, five built-in labels are used.
                        // mFeedbackStatus is therefore never null after a successful response, and
                        // the request is not repeated.
                        if (mFeedbackStatus == null) {
                            mFeedbackStatus = new ArrayList<>();
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("人为触发"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("设备故障"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("电量问题"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("其他"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("设备遗失"));
                        }
                        // Same tab dispatch as in onViewClicked. A tab whose fragment list is
                        // empty gets a hint instead of a dialog, and an exception here is caught
                        // without a message.
                        switch (mSelectedPosition) {
                            case 0:
                                if (mFaultEventUnhandledFragment.mList.size() > 0) {
                                    showFilterDialogOne();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                            case 1:
                                if (mFaultEventHandlingFragment.mList.size() > 0) {
                                    showFilterDialogTwo();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                        }

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                // On failure mFeedbackStatus stays null, so the next filter click sends the
                // request again.
                showLoadSuccess();
                showException();
            }
        });
    }


    /**
     * Fetches the fault process states, keeps only the three accepted labels, then builds the tabs
     * and requests their counts. A non-success code does nothing. A thrown exception, such as from
     * a null body, and a network failure both end in showException.
     */
    private void getEventProcessStates() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "fault");
        ReqUtils.getService().eventProcessStates(paramMap).enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                try {
                    EntityObject<EventFilterOptionBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        EventFilterOptionBean result = body.getResult();
                        mProcessStatusList = result.getProcessStatus();
                        // Device types also arrive with this response, so they can be present
                        // before the filter options are requested.
                        mDeviceTypesList = result.getDeviceTypes();
                        // Removing by index shifts later entries left, so i steps back to test the
                        // same slot again. Example: for labels [X, 未处理, Y], X is removed at i=0, i
                        // becomes -1 and then 0 where 未处理 now sits and is kept, and Y is removed
                        // at i=1.
                        for (int i = 0; i < mProcessStatusList.size(); i++) {
                            String processState = mProcessStatusList.get(i).getProcessState();
                            if (!("未处理".equals(processState) || "处理中".equals(processState) || "已处理".equals(processState))) {
                                mProcessStatusList.remove(i);
                                i--;
                            }
                        }
                        // setTabData must run first. getFaultCounts clears and rewrites the titles
                        // that setTabData adds and assumes two pages in that order.
                        setTabData();
                        getFaultCounts();
                    }

                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Rebuilds both pages from scratch. It clears titles and pages, takes the ids of the unhandled
     * and handling labels, and creates one fragment per tab with processId and isMonitoring
     * arguments. There are always exactly two tabs, so a kept 已处理 state gets no page.
     */
    private void setTabData() {
        mTabTitles.clear();
        mPageList.clear();
        // If a label occurs twice, the later entry's id wins because the loop keeps overwriting.
        for (int i = 0; i < mProcessStatusList.size(); i++) {
            EventFilterOptionBean.ProcessStatusBean bean = mProcessStatusList.get(i);
            if ("未处理".equals(bean.getProcessState())) {
                mProcessIdOne = bean.getProcessStateId();
            }
            if ("处理中".equals(bean.getProcessState())) {
                mProcessIdTwo = bean.getProcessStateId();
            }
        }
        mTabTitles.add("未处理");
        mTabTitles.add("处理中");

        // Arguments are attached before the fragment goes into mPageList, so they are in place
        // before the adapter can attach it.
        mFaultEventUnhandledFragment = new FaultEventUnhandledFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", mProcessIdOne);
        bundle.putBoolean("isMonitoring", true);
        mFaultEventUnhandledFragment.setArguments(bundle);

        mFaultEventHandlingFragment = new FaultEventHandlingFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("processId", mProcessIdTwo);
        bundle1.putBoolean("isMonitoring", true);
        mFaultEventHandlingFragment.setArguments(bundle1);

        mPageList.add(mFaultEventUnhandledFragment);
        mPageList.add(mFaultEventHandlingFragment);
        // A single notify after both lists are complete, so the pager sees two pages with two
        // matching titles.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Only page selection is handled. It restores the newly shown tab's sort label, filter
     * highlight and area highlight, which are shared views that the dialogs overwrite for one tab
     * at a time.
     */
    @Override
    protected void initEvent() {

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                switch (mSelectedPosition) {
                    case 0:
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        // Tab 0 lights the filter when any of its three committed indexes is set.
                        setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1 || mOneSelectedBrandPosition != -1);
                        // The area highlight comes from the fragment's own mIsSelectArea rather
                        // than from activity fields.
                        tvArea.setTextColor(mFaultEventUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 1:
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        // Tab 1 lights the filter from type and brand only, the same test its OK
                        // handler uses.
                        setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
                        tvArea.setTextColor(mFaultEventHandlingFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mFaultEventHandlingFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Handles the filter, area and sort clicks. Each path first checks that the data it needs is
     * in place, then opens a bottom dialog for the current tab.
     */
    @OnClick({R.id.rl_event_filter, R.id.tv_area, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_event_filter:
                // A null mFeedbackStatus means the options were never loaded.
                // getEventFilterConditions then loads them and opens the dialog itself, so this
                // click returns at once.
                if (mFeedbackStatus == null) {
                    getEventFilterConditions();
                    return;
                }
                // Both fragments are created together in setTabData, so testing one covers the
                // other.
                if (mFaultEventUnhandledFragment == null) return;
                switch (mSelectedPosition) {
                    case 0:
                        // A dialog opens only when the tab's fragment already has items in mList.
                        if (mFaultEventUnhandledFragment.mList.size() > 0) {
                            showFilterDialogOne();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 1:
                        if (mFaultEventHandlingFragment.mList.size() > 0) {
                            showFilterDialogTwo();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                }
                break;
            case R.id.tv_area:
                // mProvinceOneBeans starts non-null from its initializer and can only become null
                // through getPartProvince's assignment.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                }
                if (mFaultEventHandlingFragment == null) return;
                selectSite();
                break;
            case R.id.tv_sort:
                showSortDialog();
                break;
        }
    }

    /**
     * Builds the area dialog for the current tab: a lazily loaded area tree and a checkable site
     * list. Site checks are reset from the fragment's companyAreaIds on every opening, while tree
     * selections persist in that tab's tree adapter. OK sends the result straight to the fragment,
     * and Clear empties both selections without closing.
     */
    private void selectSite() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView mClose = (ImageView) inflate.findViewById(R.id.close);
        LinearLayout llAdministrative = (LinearLayout) inflate.findViewById(R.id.ll_administrative);
        LinearLayout llSite = (LinearLayout) inflate.findViewById(R.id.ll_site);
        LinearLayout llEquipment = (LinearLayout) inflate.findViewById(R.id.ll_equipment);
        LinearLayout llAll = (LinearLayout) inflate.findViewById(R.id.ll_all);
        // The all option of this shared layout is hidden on this screen.
        llAll.setVisibility(View.GONE);
        TextView tvAdministrative = (TextView) inflate.findViewById(R.id.tv_administrative);
        TextView tvSite = (TextView) inflate.findViewById(R.id.tv_site);
        TextView tvEquipment = (TextView) inflate.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = (RecyclerView) inflate.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = (RecyclerView) inflate.findViewById(R.id.rv_equipment);
        TextView tvLeft = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) inflate.findViewById(R.id.tv_right);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                // Example: with sites s1, s2 and s3 and companyAreaIds [s2], only s2 ends up
                // checked. A null id list unchecks every site.
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mFaultEventUnhandledFragment.companyAreaIds != null) {
                        if (mFaultEventUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mFaultEventHandlingFragment.companyAreaIds != null) {
                        if (mFaultEventHandlingFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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

        // The site adapter is created after the checked flags are set, so the list first draws the
        // current tab's stored selection.
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, rvEquipment, mEquipmentList);

        mClose.setOnClickListener(v -> dismissBottomDialog());
        // The three header tabs only switch the visible panel and restyle the headers. They leave
        // every selection untouched.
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
        // Clear unchecks each selected tree node through setChildChecked and unchecks every site.
        // It sends nothing and leaves the dialog open, so the fragment keeps its old area filter
        // until OK.
        tvLeft.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    List<Node> nodeList = treeOneAdapter.getSelectedNode();
                    for (Node node : nodeList) {
                        treeOneAdapter.setChildChecked(node, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<Node> nodeList1 = treeTwoAdapter.getSelectedNode();
                    for (Node node : nodeList1) {
                        treeTwoAdapter.setChildChecked(node, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;

            }
            for (SiteBean bean : mEquipmentList) {
                bean.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });
        // OK reads the current tab's tree selection and the checked sites. Empty selections are
        // sent as null rather than as empty lists.
        tvRight.setOnClickListener(v -> {
            List<Node> selectedNode = new ArrayList<>();
            switch (mSelectedPosition) {
                case 0:
                    selectedNode = treeOneAdapter.getSelectedNode();
                    break;
                case 1:
                    selectedNode = treeTwoAdapter.getSelectedNode();
                    break;
            }
            EventManageAreaEvent event = new EventManageAreaEvent();
            event.setPosition(mSelectedPosition);
            event.setSelectedNode(selectedNode.size() > 0 ? selectedNode : null);

            List<String> idList = new ArrayList<>();
            for (SiteBean bean : mEquipmentList) {
                if (bean.isChecked()) {
                    idList.add(bean.getId());
                }
            }
            event.setCompanyAreaIds(idList.size() > 0 ? idList : null);
            // This event goes to the fragment by a direct call, unlike the filter and sort
            // results, which go through EventBus.
            switch (mSelectedPosition) {
                case 0:
                    mFaultEventUnhandledFragment.setAreaParams(event);
                    break;
                case 1:
                    mFaultEventHandlingFragment.setAreaParams(event);
                    break;

            }

            // The highlight follows the selection just sent. It is grey with a black arrow when
            // both lists are empty, and blue with a blue arrow otherwise.
            if (selectedNode.size() <= 0 && idList.size() <= 0) {
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            } else {
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            }
            dismissBottomDialog();
        });
        showBottomDialog(inflate);
    }

    /**
     * Creates a new tree adapter on every dialog opening and attaches it to the list. The caller
     * stores the returned adapter, so the next opening can take over its node list.
     */
    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter treeAdapter, RecyclerView mRecyclerView, List<ProvinceBean> mBeans) {
        List<Node> mDatas = new ArrayList<>();
        // The first opening, or one after an empty tree, builds only the top-level nodes from the
        // province beans; deeper levels arrive through getProvince.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < mBeans.size(); i++) {
                Node bean;
                bean = new Node<>(mBeans.get(i).getKey(),
                        mBeans.get(i).getParentId(),
                        mBeans.get(i).getTitle(),
                        mBeans.get(i).getChildren().size() > 0,
                        mBeans.get(i).getLevel());
                mDatas.add(bean);
            }
        } else {
            // Taking the old node list keeps the children that getProvince inserted and the nodes'
            // checked state.
            mDatas = treeAdapter.getAllNodes();
        }

        BaseTreeRecyclerViewAdapter adapter = new BaseTreeRecyclerViewAdapter(mRecyclerView, this, mDatas, 0, R.drawable.ic_black_down_arrow,
                R.drawable.ic_black_right_arrow, true);
        mRecyclerView.setAdapter(adapter);
        // A node with no children yet has them fetched by its id and inserted at its row.
        // setExpand runs at once, before the response arrives. A node that already has children is
        // left to the adapter's own handling.
        adapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), adapter, position);
                node.setExpand(true);
            }
        });
        return adapter;
    }


    /**
     * The mAdapter argument is overwritten straight away with a new adapter over mBeans. A row tap
     * flips that bean's checked flag in place, so the flags in the list are what OK reads.
     */
    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter mAdapter, RecyclerView mRecyclerView, List<SiteBean> mBeans) {
        mAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, mBeans);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean checked = mBeans.get(position).isChecked();
            mBeans.get(position).setChecked(!checked);
            adapter.notifyDataSetChanged();
        });
        return mAdapter;
    }

    /**
     * Filter dialog for tab 0 with three grids: feedback, device type and brand. Taps change only
     * the pending positions. OK commits them and posts an EventManageFilterEvent for position 0,
     * Clear resets both sets, and closing drops the pending ones. The brand grid's vendors are
     * fetched per chosen type.
     */
    private void showFilterDialogOne() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView mClose = inflate.findViewById(R.id.close);
        RecyclerView rvType = inflate.findViewById(R.id.rv_type);
        RecyclerView rvBrand = inflate.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = inflate.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = inflate.findViewById(R.id.rv_feedback);
        TextView tvFeedback = inflate.findViewById(R.id.tv_feedback);
        TextView tvAlarmFeedbackHint = inflate.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = inflate.findViewById(R.id.ll_type);
        LinearLayout llEventReason = inflate.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = inflate.findViewById(R.id.ll_model_type);
        TextView mTvAlarmType = inflate.findViewById(R.id.tv_alarm_type);
        TextView mTvDeviceType = inflate.findViewById(R.id.tv_device_type);
        TextView mTvModelType = inflate.findViewById(R.id.tv_model_type);
        TextView mTvAlarmReason = inflate.findViewById(R.id.tv_alarm_reason);
        TextView mBtnClear = inflate.findViewById(R.id.btn_clear);
        TextView mBtnOk = inflate.findViewById(R.id.btn_ok);

        // The feedback and reason headers start hidden, and nothing here shows them again. The
        // type panel is visible first, with its header styled as active.
        llFeedback.setVisibility(View.GONE);
        mTvAlarmType.setVisibility(View.GONE);
        mTvAlarmReason.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);

        mTvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mTvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
        mTvModelType.setVisibility(View.GONE);

        // Each header handler shows one panel, hides the other three and restyles all four
        // headers, so exactly one panel is visible at a time.
        mTvAlarmType.setOnClickListener(v -> {
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);

            mTvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });

        // Device-type header: shows the type grid.
        View.OnClickListener listener = v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);


            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));

        };
        mTvDeviceType.setOnClickListener(listener);

        // Model-type header: shows the brand panel.
        View.OnClickListener listener1 = v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);

            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvModelType.setTextColor(Color.parseColor("#3B7CED"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));
        };

        mTvModelType.setOnClickListener(listener1);

        mTvAlarmReason.setOnClickListener(v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterOne = new EventFilterAdapter(this);
        eventFilterAdapterOne.setSelectIndex(mOneSelectedFeedbackPosition);
        eventFilterAdapterOne.setFeedbackList(mFeedbackStatus);
        eventFilterAdapterOne.setOnItemClickListener(position -> {
            // A tap on the pending item clears it, and any other tap replaces it. Example: pending
            // 2 and tap 2 gives -1, while pending 2 and tap 4 gives 4.
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else
                mOneLastPositionOne = position;
            eventFilterAdapterOne.setSelectIndex(mOneLastPositionOne);
            eventFilterAdapterOne.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapterOne);
        //二级类型和品牌
        if (mOneSelectedTypePosition != -1) {
            mTvModelType.setVisibility(View.VISIBLE);
        }
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        // Pending positions are seeded from the committed ones on every opening, so choices left
        // in a dialog closed without OK are discarded.
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        mOneLastPositionThree = mOneSelectedBrandPosition;
        eventFilterAdapterTwo.setSelectIndex(mOneSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            // Any type tap shows the brand header, even a tap that deselects the type.
            mTvModelType.setVisibility(View.VISIBLE);

            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
            } else
                mOneLastPositionTwo = position;
            eventFilterAdapterTwo.setSelectIndex(mOneLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            // Changing the type invalidates the brand: the committed and pending brand indexes
            // are dropped and the brand grid's highlight is cleared. A new vendor list is fetched
            // only while a type remains selected.
            mOneSelectedBrandPosition = -1;
            mOneLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            // 取消选中时没有可查询的设备类型
            if (mOneLastPositionTwo != -1) {
                getDeviceVendorList(mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeId(), eventFilterAdapterThree);
            }
        });
        rvType.setAdapter(eventFilterAdapterTwo);
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));

        // The brand grid first shows the shared list as it stands, with the committed highlight,
        // until the refetch below replaces it.
        eventFilterAdapterThree.setSelectIndex(mOneSelectedBrandPosition);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        // mDeviceBrandList may hold another type's vendors, so this tab's are loaded again.
        if (mOneSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        // Brand taps toggle the pending brand in the same way as the other grids.
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mOneLastPositionThree == position) {
                mOneLastPositionThree = -1;
            } else
                mOneLastPositionThree = position;
            eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);

        mClose.setOnClickListener(v -> dismissBottomDialog());
        // OK commits the three pending positions, updates the filter highlight and maps each index
        // to a value: feedback label, device type code and vendor id, with null for -1. Example:
        // type 1 and brand -1 sends the code of mDeviceTypesList entry 1 and a null brand id.
        mBtnOk.setOnClickListener(v -> {
            mOneSelectedFeedbackPosition = mOneLastPositionOne;
            mOneSelectedTypePosition = mOneLastPositionTwo;
            mOneSelectedBrandPosition = mOneLastPositionThree;
            setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1 || mOneSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            if (mOneSelectedFeedbackPosition == -1) {
                event.setFeedBackContent(null);
            } else {
                event.setFeedBackContent(mFeedbackStatus.get(mOneSelectedFeedbackPosition).getFeedbackStatus());
            }
            if (mOneSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeCode());
            }
            // mOneLastPositionThree equals mOneSelectedBrandPosition here, since it was copied
            // into it just above.
            if (mOneLastPositionThree == -1) {
                event.setBrandId(null);
            } else {
                // The index refers to mDeviceBrandList as last loaded by getDeviceVendorList. That
                // list is shared by both dialogs, is replaced on every type pick and is reloaded
                // for this tab's type when the dialog opens.
                event.setBrandId(mDeviceBrandList.get(mOneSelectedBrandPosition).getId());
            }
            // Position 0 marks the event as meant for the unhandled tab's subscribers.
            event.setPosition(0);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        // Clear resets committed and pending state at once, but posts no event and keeps the
        // dialog open. The filter highlight keeps its old state until OK.
        mBtnClear.setOnClickListener(v -> {
            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneSelectedBrandPosition = -1;
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;
            mOneLastPositionThree = -1;
            eventFilterAdapterOne.setSelectIndex(-1);
            eventFilterAdapterOne.notifyDataSetChanged();
            eventFilterAdapterTwo.setSelectIndex(mOneLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            eventFilterAdapterThree.setSelectIndex(mOneLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });

        showBottomDialog(inflate);
    }


    /**
     * Same dialog built for tab 1, using the mTwo fields and posting with position 1. Its OK
     * handler stores the feedback choice but puts only the type and brand into the event.
     */
    private void showFilterDialogTwo() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView mClose = inflate.findViewById(R.id.close);
        RecyclerView rvType = inflate.findViewById(R.id.rv_type);
        RecyclerView rvBrand = inflate.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = inflate.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = inflate.findViewById(R.id.rv_feedback);
        LinearLayout llType = inflate.findViewById(R.id.ll_type);
        LinearLayout llEventReason = inflate.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = inflate.findViewById(R.id.ll_model_type);
        TextView mTvAlarmType = inflate.findViewById(R.id.tv_alarm_type);
        TextView mTvDeviceType = inflate.findViewById(R.id.tv_device_type);
        TextView mTvModelType = inflate.findViewById(R.id.tv_model_type);
        TextView mTvAlarmReason = inflate.findViewById(R.id.tv_alarm_reason);
        TextView mBtnClear = inflate.findViewById(R.id.btn_clear);
        TextView mBtnOk = inflate.findViewById(R.id.btn_ok);

        llFeedback.setVisibility(View.GONE);
        mTvAlarmType.setVisibility(View.GONE);
        mTvAlarmReason.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);

        mTvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mTvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
        mTvModelType.setVisibility(View.GONE);

        mTvAlarmType.setOnClickListener(v -> {
            llFeedback.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);

            mTvAlarmType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAlarmType.setTextColor(Color.parseColor("#3B7CED"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));
        });

        View.OnClickListener listener = v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);


            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvDeviceType.setTextColor(Color.parseColor("#3B7CED"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));

        };
        mTvDeviceType.setOnClickListener(listener);

        View.OnClickListener listener1 = v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.VISIBLE);
            llEventReason.setVisibility(View.GONE);

            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvModelType.setTextColor(Color.parseColor("#3B7CED"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmReason.setTextColor(Color.parseColor("#000000"));
        };

        mTvModelType.setOnClickListener(listener1);

        mTvAlarmReason.setOnClickListener(v -> {
            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.VISIBLE);
            mTvAlarmType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvAlarmType.setTextColor(Color.parseColor("#000000"));
            mTvDeviceType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvDeviceType.setTextColor(Color.parseColor("#000000"));
            mTvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mTvModelType.setTextColor(Color.parseColor("#000000"));
            mTvAlarmReason.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvAlarmReason.setTextColor(Color.parseColor("#3B7CED"));
        });


        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterOne = new EventFilterAdapter(this);
        // The feedback grid starts with tab 1's committed feedback index and toggles
        // mTwoLastPositionOne.
        eventFilterAdapterOne.setSelectIndex(mTwoSelectedFeedbackPosition);
        eventFilterAdapterOne.setFeedbackList(mFeedbackStatus);
        eventFilterAdapterOne.setOnItemClickListener(position -> {
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else
                mTwoLastPositionOne = position;
            eventFilterAdapterOne.setSelectIndex(mTwoLastPositionOne);
            eventFilterAdapterOne.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(eventFilterAdapterOne);

        //二级类型和品牌
        if (mTwoSelectedTypePosition != -1) {
            mTvModelType.setVisibility(View.VISIBLE);
        }
        EventFilterAdapter eventFilterAdapterThree = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        EventFilterAdapter eventFilterAdapterTwo = new EventFilterAdapter(this);
        // Pending state is seeded from tab 1's committed indexes on every opening.
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        mTwoLastPositionThree = mTwoSelectedBrandPosition;
        eventFilterAdapterTwo.setSelectIndex(mTwoSelectedTypePosition);
        eventFilterAdapterTwo.setDeviceTypeList(mDeviceTypesList);
        eventFilterAdapterTwo.setOnItemClickListener(position -> {
            mTvModelType.setVisibility(View.VISIBLE);

            if (mTwoLastPositionTwo == position) {
                mTwoLastPositionTwo = -1;
            } else
                mTwoLastPositionTwo = position;
            eventFilterAdapterTwo.setSelectIndex(mTwoLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            // Each type tap drops tab 1's committed and pending brand and clears the brand
            // highlight, as in tab 0.
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionThree = -1;
            eventFilterAdapterThree.setSelectIndex(-1);
            // 取消选中时没有可查询的设备类型
            if (mTwoLastPositionTwo != -1) {
                getDeviceVendorList(mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeId(), eventFilterAdapterThree);
            }
        });
        rvType.setAdapter(eventFilterAdapterTwo);

        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));

        eventFilterAdapterThree.setSelectIndex(mTwoSelectedBrandPosition);
        eventFilterAdapterThree.setBrandList(mDeviceBrandList);
        // mDeviceBrandList may hold another type's vendors, so this tab's are loaded again.
        if (mTwoSelectedTypePosition != -1) {
            getDeviceVendorList(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeId(), eventFilterAdapterThree);
        }
        eventFilterAdapterThree.setOnItemClickListener(position -> {
            if (mTwoLastPositionThree == position) {
                mTwoLastPositionThree = -1;
            } else
                mTwoLastPositionThree = position;
            eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        rvBrand.setAdapter(eventFilterAdapterThree);

        mClose.setOnClickListener(v -> dismissBottomDialog());
        // OK commits tab 1's pending indexes and maps type and brand to a code and a vendor id,
        // with null for -1.
        mBtnOk.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            mTwoSelectedBrandPosition = mTwoLastPositionThree;
            // Tab 1 lights the filter from type and brand only.
            setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();

            if (mTwoSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeCode());
            }
            if (mTwoSelectedBrandPosition == -1) {
                event.setBrandId(null);
            } else {
                event.setBrandId(mDeviceBrandList.get(mTwoSelectedBrandPosition).getId());
            }
            // Position 1 marks the event as meant for the handling tab's subscribers.
            event.setPosition(1);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        // Same reset as tab 0's Clear. No event is posted and the highlight is left as it was.
        mBtnClear.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;
            mTwoLastPositionThree = -1;
            eventFilterAdapterOne.setSelectIndex(-1);
            eventFilterAdapterOne.notifyDataSetChanged();
            eventFilterAdapterTwo.setSelectIndex(mTwoLastPositionTwo);
            eventFilterAdapterTwo.notifyDataSetChanged();
            eventFilterAdapterThree.setSelectIndex(mTwoLastPositionThree);
            eventFilterAdapterThree.notifyDataSetChanged();
        });
        showBottomDialog(inflate);
    }

    /**
     * 排序
     */
    private void showSortDialog() {
        // Highlights the current tab's mode, then posts a CommonEvent whose string ends in the tab
        // number plus one. Example: choosing distance sort on tab 0 posts faultDistanceSort1.
        View inflate = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView mClose = inflate.findViewById(R.id.close);
        LinearLayout llTimeSort = inflate.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = inflate.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = inflate.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = inflate.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = inflate.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = inflate.findViewById(R.id.tv_distance_sort_hint);

        //设置item选中/未选中样式
        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }
        mClose.setOnClickListener(v -> dismissBottomDialog());
        // Time sort always goes through, posting the event even when time sort is already active.
        // The label and flag change only for the current tab.
        llTimeSort.setOnClickListener(v -> {
            EventBus.getDefault().post(new CommonEvent("faultTimeSort" + (mSelectedPosition + 1)));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = true;
                    break;
                case 1:
                    mSelectedSortByTimeOne = true;
                    break;
            }
            mTvSort.setText("时间排序");
            dismissBottomDialog();
        });
        llDistanceSort.setOnClickListener(v -> {
            // Distance sort needs a stored location. A latitude or longitude of exactly 0.0 counts
            // as missing, which shows a hint, sends nothing and leaves the dialog open.
            double lat = ShareUtils.getDouble("myLocationLat");
            double lon = ShareUtils.getDouble("myLocationLon");
            if (lat == 0.0 || lon == 0.0) {
                showInfo("请开启定位后重试");
                return;
            }
            EventBus.getDefault().post(new CommonEvent("faultDistanceSort" + (mSelectedPosition + 1)));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = false;
                    break;
                case 1:
                    mSelectedSortByTimeOne = false;
                    break;
            }
            mTvSort.setText("距离排序");
            dismissBottomDialog();
        });

        showBottomDialog(inflate);
    }


    /**
     * Lit means blue text with the blue filter icon. Unlit means grey text with the search icon.
     * Page changes and both OK handlers call it with the tab's committed state.
     */
    public void setTvHardwareFilterLight(boolean light) {
        if (light) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置图片宽高
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置图片宽高
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * selected is true for time sort. The time texts turn blue and the distance texts grey, and
     * false swaps the roles.
     */
    private void setSortSelectedUI(boolean selected, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        if (selected) {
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
     * Requests counts with isFilter set to 1 and rewrites both titles as label plus count. The
     * result is turned into a string and parsed as JSON. A missing key or a null body throws into
     * the empty catch, which keeps the plain titles. Example: unHandledCounts 5 and handlingCounts
     * 2 give 未处理(5) and 处理中(2).
     */
    private void getFaultCounts() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("isFilter","1");
        ReqUtils.getService().getFaultListForAppCount(paramMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        Object result = body.getResult();
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String unHandledCounts = jsonObject.getString("unHandledCounts");
                        String handlingCounts = jsonObject.getString("handlingCounts");

                        // Titles are cleared and re-added in page order, so index 0 stays the
                        // unhandled tab.
                        mTabTitles.clear();
                        mTabTitles.add("未处理" + "(" + unHandledCounts + ")");
                        mTabTitles.add("处理中" + "(" + handlingCounts + ")");

                        mAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }
            }

            // A network failure keeps the titles without counts and shows no message.
            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }
}
