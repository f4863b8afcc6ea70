/*
 * Drives an alarm-event management screen with four tabbed pages (all, unhandled, in progress,
 * handled), each backed by its own fragment. Bottom dialogs let the user filter, sort and narrow
 * each page by area and site. initData starts the network loads: the process states that build the
 * tabs and then fetch per-state counts for the titles, the area root for the area trees, and the
 * shared site list. Each page keeps its own committed filter positions, pending positions, sort
 * flag and tree adapter in parallel fields, chosen by mSelectedPosition, which onPageSelected
 * keeps in step with the pager. Choices are not applied here but posted on EventBus as
 * EventManageFilterEvent, EventManageAreaEvent or CommonEvent, tagged with the page index.
 */
package com.valdario.firewall.activity.alarm;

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
import com.valdario.firewall.fragment.AlarmEventAllFragment;
import com.valdario.firewall.fragment.AlarmEventHandledFragment;
import com.valdario.firewall.fragment.AlarmEventHandlingFragment;
import com.valdario.firewall.fragment.AlarmEventUnhandledFragment;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description : 预警管理
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_manage_new, title = "预警管理")
public class AlarmManageNewActivity extends ToolbarAppBaseActivity {

    /**
     * Tab strip for the four pages; initVp ties it to mVp, so its labels come from the titles list
     * handed to mAdapter.
     */
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    NoScrollViewPager mVp;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;
    /**
     * Page titles, shared with mAdapter from initVp onward. The list object is only cleared and
     * refilled, never reassigned. setTabData fills it with the four plain state names, and
     * getAlarmCounts later replaces them with the same names plus counts. Each refill is followed
     * by notifyDataSetChanged on mAdapter.
     */
    private List<String> mTabTitles;      //tab的标题
    /**
     * The four page fragments in fixed order: all, unhandled, in progress, handled. Index 0 to 3
     * here is the same index used by mSelectedPosition, by the sort and filter fields, and by the
     * position carried in every posted event.
     */
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;
    /**
     * Device types returned by getEventFilterConditions. The type positions of all four filter
     * dialogs index into this list, and it stays null until that request succeeds.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList; //设备类型列表
    /**
     * Alarm reasons of the device type picked on page 0. Each of the four lists of this kind is
     * taken from an entry of mDeviceTypesList, so two pages that pick the same type point at the
     * same bean objects. Each page reads and writes its own checked flag (one, two, three or four)
     * on those beans, so the pages' reason picks stay apart.
     */
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListOne = new ArrayList<>();   //筛选类型中的点位类型列表
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListTwo = new ArrayList<>();   //筛选类型中的点位类型列表
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListThree = new ArrayList<>(); //筛选类型中的点位类型列表
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListFour = new ArrayList<>();  //筛选类型中的点位类型列表
    /**
     * Brands of the most recently fetched device type, shared by all four pages.
     * getDeviceVendorList replaces it on every successful response, so a brand position only has
     * meaning against the list that was shown when it was tapped.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();                    //筛选类型中的设备品牌列表
    /**
     * Area roots for page 0's tree. If getProjectAddress succeeds with a key, all four of these
     * lists hold the same single root bean. If getPartProvince answers instead, they all refer to
     * one shared result list. They are read only when a page's tree is first built or is still
     * empty.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();               //行政区划数据
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();               //行政区划数据
    private List<ProvinceBean> mProvinceThreeBeans = new ArrayList<>();             //行政区划数据
    private List<ProvinceBean> mProvinceFourBeans = new ArrayList<>();              //行政区划数据
    /**
     * Sites offered in the area dialog, shared by all four pages. Each bean's checked flag is
     * rewritten from the current page's fragment every time the dialog opens, then toggled by
     * taps, and read by the confirm button.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();                      //区下面的站点信息
    /**
     * Sort mode of each page, true for time and false for distance, indexed Zero to Three by page.
     * showSortDialog writes these flags and onPageSelected reads them back into the shared mTvSort
     * label.
     */
    private boolean mSelectedSortByTimeZero = true;             //默认是时间排序
    private boolean mSelectedSortByTimeOne = true;              //默认是时间排序
    private boolean mSelectedSortByTimeTwo = true;              //默认是时间排序
    private boolean mSelectedSortByTimeThree = true;            //默认是时间排序
    /**
     * Filter state of page 0. The Selected fields hold the committed choice, changed by OK or
     * Clear. The LastPosition fields hold the pending choice while the dialog is open. One, Two
     * and Three stand for feedback, device type and brand, in that order. -1 means nothing is
     * chosen.
     */
    private int mOneSelectedFeedbackPosition = -1;              //反馈结果选择的位置
    private int mOneSelectedTypePosition = -1;                  //类型选择的位置
    private int mOneSelectedBrandPosition = -1;                 //品牌选择的位置
    private int mOneLastPositionOne = -1;                       //反馈结果选择的位置
    private int mOneLastPositionTwo = -1;                       //类型选择的位置
    private int mOneLastPositionThree = -1;                     //品牌选择的位置

    /**
     * Committed and pending filter positions for page 1. Its dialog hides the feedback section, so
     * the feedback pair here is tracked but not sent and does not count toward the button
     * highlight.
     */
    private int mTwoSelectedFeedbackPosition = -1;              //反馈结果选择的位置
    private int mTwoSelectedTypePosition = -1;                  //类型选择的位置
    private int mTwoSelectedBrandPosition = -1;                 //品牌选择的位置
    private int mTwoLastPositionOne = -1;                       //反馈结果选择的位置
    private int mTwoLastPositionTwo = -1;                       //类型选择的位置
    private int mTwoLastPositionThree = -1;                     //品牌选择的位置
    /**
     * Committed and pending filter positions for page 2. As with page 1, feedback is tracked but
     * neither sent nor counted for the highlight.
     */
    private int mThreeSelectedFeedbackPosition = -1;            //反馈结果选择的位置
    private int mThreeSelectedTypePosition = -1;                //类型选择的位置
    private int mThreeSelectedBrandPosition = -1;               //品牌选择的位置
    private int mThreeLastPositionOne = -1;                     //反馈结果选择的位置
    private int mThreeLastPositionTwo = -1;                     //类型选择的位置
    private int mThreeLastPositionThree = -1;                   //品牌选择的位置

    /**
     * Committed and pending filter positions for page 3, which, like page 0, shows the feedback
     * choice, sends it and counts it toward the highlight.
     */
    private int mFourSelectedFeedbackPosition = -1;             //反馈结果选择的位置
    private int mFourSelectedTypePosition = -1;                 //类型选择的位置
    private int mFourSelectedBrandPosition = -1;                //品牌选择的位置
    private int mFourLastPositionOne = -1;                      //反馈结果选择的位置
    private int mFourLastPositionTwo = -1;                      //类型选择的位置
    private int mFourLastPositionThree = -1;                    //品牌选择的位置

    /**
     * Page fragments, created in setTabData once the process states arrive and null before that.
     * The click handlers test only mAlarmEventAllFragment for null, and setTabData assigns all
     * four in one pass.
     */
    private AlarmEventAllFragment mAlarmEventAllFragment;
    private AlarmEventUnhandledFragment mAlarmEventUnhandledFragment;
    private AlarmEventHandlingFragment mAlarmEventHandlingFragment;
    private AlarmEventHandledFragment mAlarmEventHandledFragment;
    /**
     * Area tree adapters of the four pages. setAreaAdapter replaces the current page's one on
     * every opening of the area dialog, seeding the new adapter with the old one's nodes, so these
     * fields carry each tree between openings. The reset and confirm buttons read the current
     * page's adapter.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter;
    private BaseTreeRecyclerViewAdapter treeTwoAdapter;
    private BaseTreeRecyclerViewAdapter treeThreeAdapter;
    private BaseTreeRecyclerViewAdapter treeFourAdapter;
    /**
     * Site list adapter of the area dialog, rebuilt on each opening over the shared mEquipmentList
     * and used for every page.
     */
    private AlarmSiteAdapter alarmOneSiteAdapter;
    /**
     * Process state id of the current page, handed to the search screen. onPageSelected sets it
     * from the fields below. mProcessIdZero is not assigned anywhere in this class, so page 0
     * passes null, as does a search opened before the first page change.
     */
    private String mSelectedProcessId;
    /**
     * Ids of the process states, filled in setTabData by matching each state's text. The three
     * non-zero ids also go into the matching fragments' arguments.
     */
    private String mProcessIdZero;      //全部状态
    private String mProcessIdOne;       //未处理状态
    private String mProcessIdTwo;       //处理中状态
    private String mProcessIdThree;     //已处理状态
    /**
     * Feedback choices for the filter dialogs. The field is null until getEventFilterConditions
     * succeeds, and that null is what makes the filter button fetch the options first. After that,
     * taps open the dialog directly.
     */
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus; //反馈结果列表
    /**
     * Process states from the server, filtered in place by getEventProcessStates down to the
     * unhandled, in-progress and handled entries before setTabData reads their ids.
     */
    private List<EventFilterOptionBean.ProcessStatusBean> mProcessStatusList;
    /**
     * Reason tag layout of the filter dialog opened last. Each dialog assigns it before calling
     * initTflEventReason, which inflates tags into it and attaches its adapter.
     */
    private TagFlowLayout mTflEventReason;
    /**
     * Tag adapter of the last built reason layout; initTflEventReason replaces it whenever a
     * dialog opens with a committed type or the user taps a new type.
     */
    private TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mAlarmReasonAdapter;
    /**
     * Index, 0 to 3, of the page shown. It starts at 0 and changes only in onPageSelected. Every
     * per-page switch in this class branches on it.
     */
    private int mSelectedPosition;
    /**
     * Area label in the header, shared by all pages; its color and arrow show whether the current
     * page has a confirmed area or site choice.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;

    @Override
    protected void initView() {
        // Shows the toolbar's right-side text only when the stored flag hasAlarmInvalidPermission
        // is true. Tapping that text then reaches onToolBarRightFirstClick.
        if (ShareUtils.getIBoolean("hasAlarmInvalidPermission")) {
            //设置ToolBar右侧点击：
            setToolBarRightText("更多");
            setToolBarRightTextColor("#333333");
        }
        //ViewPager初始化
        initVp();
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Toolbar right-text taps open the bottom menu built in handleMore.
        handleMore();
    }

    private void handleMore() {
        // Builds a bottom menu whose first entry opens AlarmInvalidEventActivity. Both entries
        // dismiss the dialog first, so it does not stay open behind the new screen.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView tvTurnToEventState = dialogView.findViewById(R.id.tv_turn_to_event_state);
        tvTurnToEventState.setText("无效事件 >>");
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvTurnToEventState.setOnClickListener(v -> {
            dismissBottomDialog();
            skipActivity(AlarmInvalidEventActivity.class);
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(dialogView);
    }

    private void initVp() {
        // Both lists start empty and are handed to the adapter here. setTabData fills them later
        // from the network response, which is why this runs in initView rather than waiting for
        // data.
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mVp.setNoScroll(false);
        mTb.setupWithViewPager(mVp);
    }

    /**
     * Page titles and fragments reach the adapter only through these two list objects, so later
     * code must keep mutating them rather than replacing them.
     */
    @Override
    protected void initData() {
        // Starts three independent requests whose responses can arrive in any order. Only the
        // process states build the pages. The area and site data are needed only once the area
        // dialog is opened, where a late site response simply shows fewer sites.
        getEventProcessStates();
        getProjectAddress();
        getSiteList();
    }

    /**
     * 获取项目地址
     */
    private void getProjectAddress() {
        // The loading state is cleared here only when the result has a non-empty key or the
        // request fails. Otherwise getPartProvince clears it when its response arrives.
        showLoading();
        ReqUtils.getService().getProjectAddress()
                .enqueue(new Callback<EntityObject<ProvinceBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                        try {
                            // A success with a root whose key is non-empty becomes the single top
                            // node of all four area trees. A null result or an empty key falls
                            // back to getPartProvince, which loads the children of a fixed parent
                            // key instead.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                ProvinceBean provinceBean = response.body().getResult();
                                if (provinceBean != null) {
                                    if (!provinceBean.getKey().equals("")) {
                                        showLoadSuccess();
                                        // The same bean is added to all four page lists, so every
                                        // page's tree starts from one shared root object.
                                        mProvinceOneBeans.add(provinceBean);
                                        mProvinceTwoBeans.add(provinceBean);
                                        mProvinceThreeBeans.add(provinceBean);
                                        mProvinceFourBeans.add(provinceBean);
                                    } else {
                                        getPartProvince("100000000000");
                                    }
                                } else {
                                    //Key一定要不为空，写常量
                                    getPartProvince("100000000000");
                                }
                            } else {
                                // Non-success codes show the server's message; the area lists stay
                                // empty and the area dialog then opens with an empty tree.
                                showError(response.body().getMessage());
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable throwable) {
                        // Clears the loading state before reporting the error, so the screen does
                        // not stay in its loading view after a network failure.
                        showLoadSuccess();
                        showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取站点信息
     */
    private void getSiteList() {
        // Replaces the shared site list when the request succeeds. On a failure or a non-success
        // code the list keeps its initial empty value, so the area dialog has no sites to offer.
        ReqUtils.getService().getAreaList().enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mEquipmentList = response.body().getResult();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                // Network failures show the error text; the site list stays as it was.
                showError(t.getMessage());
            }
        });
    }

    /**
     * 设备类型对应的品牌
     */
    private void getDeviceVendorList(String deviceTypeId, EventFilterAdapter deviceBrandAdapter) {
        // Loads the brands of one device type and pushes them into the brand adapter of the dialog
        // that asked. The result also replaces the shared mDeviceBrandList, which each OK button
        // indexes with its committed brand position. A failure shows the error and leaves the old
        // list in place.
        ReqUtils.getService().deviceVendorList(deviceTypeId).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mDeviceBrandList = response.body().getResult();
                        deviceBrandAdapter.setBrandList(mDeviceBrandList);
                        // The adapter is redrawn after the new list is set, so the grid and the
                        // pending brand index now refer to the new list.
                        deviceBrandAdapter.notifyDataSetChanged();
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
     * 获取行政区域
     */
    private void getPartProvince(String parentKey) {
        // Fallback root loading. Loading is cleared as soon as any response arrives, before the
        // code is checked. On success, all four page lists are pointed at the same result list,
        // replacing the empty lists they started with.
        ReqUtils.getService().getAddressList(parentKey).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<ProvinceBean> list = response.body().getResult();
                        mProvinceOneBeans = list;
                        mProvinceTwoBeans = list;
                        mProvinceThreeBeans = list;
                        mProvinceFourBeans = list;
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable throwable) {
                // Failure only shows the error; the province lists keep their previous contents.
                showError(throwable.getMessage());
            }
        });
    }

    /**
     * 根据父Key获得省份
     *
     * @param id parentKey
     */
    private void getProvince(String id, BaseTreeRecyclerViewAdapter adapter, int position) {
        // Lazy child loading for one tree node. Each returned bean becomes a Node built from its
        // key, parent id, title, a has-children flag and its level, and the batch goes to
        // adapter.addData together with the tapped row position. Example: tapping a node at row 4
        // whose children are absent fetches them with that node's id and passes row 4 with the new
        // nodes.
        ReqUtils.getService().getAddressList(id)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> provinceBeans = response.body().getResult();
                                List<Node> provinceNodes = new ArrayList<>();
                                Node node;
                                // A null adapter means there is no tree to insert into, so the
                                // response is dropped.
                                if (adapter != null) {
                                    for (int i = 0; i < provinceBeans.size(); i++) {
                                        // The has-children flag is true when the bean lists at
                                        // least one child; setAreaAdapter converts root beans with
                                        // the same rule, so roots and lazily loaded children look
                                        // alike in the tree.
                                        node = new Node<>(provinceBeans.get(i).getKey(), provinceBeans.get(i).getParentId(), provinceBeans.get(i).getTitle(), provinceBeans.get(i).getChildren().size() > 0, provinceBeans.get(i).getLevel());
                                        provinceNodes.add(node);
                                    }
                                    adapter.addData(position, provinceNodes);
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        // Failure only shows the error; the tapped node stays marked as expanded
                        // with no children added.
                        showError(t.getMessage());
                    }
                });
    }


    @Override
    protected void initEvent() {
        // The search screen receives the current page's process id under the key processId, so its
        // results can be limited to the same state as the page.
        llSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("processId", mSelectedProcessId);
            skipActivity(AlarmManageSearchActivity.class, bundle);
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restores the per-page header state when a page is selected: filter highlight,
                // process id, sort label, and the area label's color and arrow. Pages 0 and 3
                // count a feedback choice toward the highlight, pages 1 and 2 only type and brand,
                // matching which filter dialogs send feedback. Example: page 1 with type -1 and
                // brand 2 lights the filter button.
                mSelectedPosition = i;
                switch (mSelectedPosition) {
                    case 0:
                        setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1 || mOneSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdZero;
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        // mTvSort and tvArea are single views shared by all pages, so they are
                        // repainted on every page change. The area color follows the fragment's
                        // own mIsSelectArea rather than anything stored in this activity.
                        tvArea.setTextColor(mAlarmEventAllFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventAllFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    case 1:
                        // Page 1's highlight ignores mTwoSelectedFeedbackPosition, since that
                        // dialog never sends feedback.
                        setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdOne;
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mAlarmEventUnhandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventUnhandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);

                        break;
                    case 2:
                        setTvHardwareFilterLight(mThreeSelectedTypePosition != -1 || mThreeSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdTwo;
                        mTvSort.setText(mSelectedSortByTimeTwo ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mAlarmEventHandlingFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventHandlingFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);

                        break;
                    case 3:
                        // Page 3 includes feedback, like page 0, because its dialog shows and
                        // sends it.
                        setTvHardwareFilterLight(mFourSelectedTypePosition != -1 || mFourSelectedFeedbackPosition != -1 || mFourSelectedBrandPosition != -1);
                        mSelectedProcessId = mProcessIdThree;
                        mTvSort.setText(mSelectedSortByTimeThree ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mAlarmEventHandledFragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventHandledFragment.mIsSelectArea ? R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);

                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取预警筛选分类
     */

    private void getEventFilterConditions() {
        // Fetches the alarm filter options and then opens the current page's filter dialog, behind
        // the same non-empty-list check used by onViewClicked. It stores the device types and
        // feedback list. Once mFeedbackStatus is non-null, later taps skip this request; a
        // non-success code leaves it null, so the next tap asks again.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "alarm");
        ReqUtils.getService().eventFilterConditions(params).enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<EventFilterOptionBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        EventFilterOptionBean resultBean = body.getResult();
                        mDeviceTypesList = resultBean.getDeviceTypes();
                        mFeedbackStatus = resultBean.getFeedbackStatus();
                        // When the server sends no feedback list, five fixed labels are used.
                        // Their order matters: dialogs one and four show a hint for positions 0, 1
                        // and 2, and OK sends the label at the committed position as the feedback
                        // content.
                        if (mFeedbackStatus == null) {
                            mFeedbackStatus = new ArrayList<>();
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("火警"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("安全隐患"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("误报"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("测试"));
                            mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("人为触发"));
                        }
                        // Opens the dialog only when the page's fragment already has events in its
                        // mList; otherwise only an info message is shown. The options stay cached
                        // either way.
                        switch (mSelectedPosition) {
                            case 0:
                                if (mAlarmEventAllFragment.mList.size() > 0) {
                                    showFilterDialogOne();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                            case 1:
                                if (mAlarmEventUnhandledFragment.mList.size() > 0) {
                                    showFilterDialogTwo();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                            case 2:
                                if (mAlarmEventHandlingFragment.mList.size() > 0) {
                                    showFilterDialogThree();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                            case 3:
                                if (mAlarmEventHandledFragment.mList.size() > 0) {
                                    showFilterDialogFour();
                                } else {
                                    showInfo("没有获取到筛选分类提示");
                                }
                                break;
                            default:
                                break;

                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                // Failure clears loading and shows the generic exception view, leaving
                // mFeedbackStatus null so the next tap retries.
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 获取事件处理状态
     */
    private void getEventProcessStates() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "alarm");
        // Loads the alarm process states that define the tabs. On success it keeps three states,
        // builds the pages with setTabData, and then asks for the per-state counts. That order
        // matters, because setTabData clears the titles which getAlarmCounts then replaces.
        ReqUtils.getService().eventProcessStates(params).enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                try {
                    EntityObject<EventFilterOptionBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // Any exception here, including one from a null body, shows the error
                        // message, and no pages are built.
                        EventFilterOptionBean resultBean = body.getResult();
                        mProcessStatusList = resultBean.getProcessStatus();
                        //预警事件tab页只显示未处理，处理中，已处理
                        String processState;
                        // Filters the list in place. Example: states 全部, 未处理, X, 处理中, 已处理. Index 0
                        // is removed and the loop re-reads index 0, which now holds 未处理. X, now at
                        // index 1, is removed the same way, leaving the three wanted states.
                        for (int position = 0; position < mProcessStatusList.size(); position++) {
                            processState = mProcessStatusList.get(position).getProcessState();
                            if ("未处理".equals(processState) || "处理中".equals(processState) || "已处理".equals(processState)) {
                                continue;
                            }
                            // remove shifts the following items left by one, so the index is
                            // stepped back. Without that step, the item right after each removed
                            // one would be skipped and could stay in the list.
                            mProcessStatusList.remove(position);
                            position--;
                        }
                        // Runs before getAlarmCounts is even requested, so the pages exist, with
                        // plain titles, before any count arrives.
                        setTabData();
                        //预警：获取处理状态对应的事件个数，给tab后面拼上
                        getAlarmCounts();
                    }
                } catch (Exception ignored) {
                    // A failure inside this handler shows the exception view instead of being
                    // ignored, since without this response no pages are built at all.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                // A network failure also leaves the pager empty, and every header click then stops
                // at the null fragment check.
                showException();
            }
        });
    }


    /**
     * 设置Tab数据
     */
    @SuppressWarnings("all")
    private void setTabData() {
        try {
            mTabTitles.clear();
            mPageList.clear();
            String processState;
            // Only the ids come from the server list. A state missing from the list leaves its id
            // field unchanged, null on first load, and the matching fragment then gets a null
            // processId.
            for (int position = 0; position < mProcessStatusList.size(); position++) {
                EventFilterOptionBean.ProcessStatusBean statusBean = mProcessStatusList.get(position);
                processState = statusBean.getProcessState();
                //下面这三个变量，用来给每个请求接口带的参数，作为区分tab的标志
                if ("未处理".equals(processState)) {
                    //重新赋值处理状态为“未处理”的id
                    mProcessIdOne = statusBean.getProcessStateId();
                }
                if ("处理中".equals(processState)) {
                    //重新赋值处理状态为“处理中”的id
                    mProcessIdTwo = statusBean.getProcessStateId();
                }
                if ("已处理".equals(processState)) {
                    //重新赋值处理状态为“已处理”的id
                    mProcessIdThree = statusBean.getProcessStateId();
                }
            }
            // The four titles and pages are fixed in this order whatever the server returned, so
            // page indices 0 to 3 stay stable for every switch on mSelectedPosition.
            mTabTitles.add("全部");
            mTabTitles.add("未处理");
            mTabTitles.add("处理中");
            mTabTitles.add("已处理");
            // The all-events page gets no arguments. The unhandled and in-progress pages get their
            // process id and fromWhich, and the handled page gets only its process id.
            mAlarmEventAllFragment = new AlarmEventAllFragment();
            mAlarmEventUnhandledFragment = new AlarmEventUnhandledFragment();
            Bundle bundleOne = new Bundle();
            bundleOne.putString("processId", mProcessIdOne);
            bundleOne.putString("fromWhich", "AlarmManageNewActivity");
            mAlarmEventUnhandledFragment.setArguments(bundleOne);
            mAlarmEventHandlingFragment = new AlarmEventHandlingFragment();
            Bundle bundleTwo = new Bundle();
            bundleTwo.putString("processId", mProcessIdTwo);
            bundleTwo.putString("fromWhich", "AlarmManageNewActivity");
            mAlarmEventHandlingFragment.setArguments(bundleTwo);
            mAlarmEventHandledFragment = new AlarmEventHandledFragment();
            Bundle bundleThree = new Bundle();
            bundleThree.putString("processId", mProcessIdThree);
            mAlarmEventHandledFragment.setArguments(bundleThree);
            mPageList.add(mAlarmEventAllFragment);
            mPageList.add(mAlarmEventUnhandledFragment);
            mPageList.add(mAlarmEventHandlingFragment);
            mPageList.add(mAlarmEventHandledFragment);
            // One notify after both lists are filled lets the adapter see titles and pages of the
            // same length.
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Errors here are only logged; the pager keeps whatever the lists held when the
            // exception occurred.
            KLog.e(e.getMessage() + e.getCause());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // For request code 188, the mediaPath strings from the result are copied into a
                // new list and handed to the current page's callNotificationDialog. Pages 1 and 3
                // take no action on them.
                if (data != null) {
                    List<String> mediaPaths = new ArrayList<>();
                    mediaPaths.addAll(data.getStringArrayListExtra("mediaPath"));
                    switch (mSelectedPosition) {
                        case 0:
                            mAlarmEventAllFragment.callNotificationDialog.setPaths(mediaPaths);
                            break;
                        case 1:
                            break;
                        case 2:
                            mAlarmEventHandlingFragment.callNotificationDialog.setPaths(mediaPaths);
                            break;
                        case 3:
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_event_filter, R.id.tv_sort, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first filter tap only starts getEventFilterConditions, whose response opens the
            // dialog itself; the return keeps this tap from opening it a second time.
            case R.id.rl_event_filter:
                if (mFeedbackStatus == null) {
                    getEventFilterConditions();
                    return;
                }
                // Before setTabData runs, the fragments are null, so taps on filter, sort or area
                // do nothing.
                if (mAlarmEventAllFragment == null) return;
                switch (mSelectedPosition) {
                    case 0:
                        // Each page needs events in its own list before its filter dialog opens;
                        // the shared info message is shown otherwise.
                        if (mAlarmEventAllFragment.mList.size() > 0) {
                            showFilterDialogOne();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 1:
                        if (mAlarmEventUnhandledFragment.mList.size() > 0) {
                            showFilterDialogTwo();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 2:
                        if (mAlarmEventHandlingFragment.mList.size() > 0) {
                            showFilterDialogThree();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 3:
                        if (mAlarmEventHandledFragment.mList.size() > 0) {
                            showFilterDialogFour();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    default:
                        break;

                }
                break;
            case R.id.tv_sort:
                // The sort dialog is the same for every page; it reads and writes the current
                // page's sort flag through mSelectedPosition, gated like the filter by a non-empty
                // event list.
                if (mAlarmEventAllFragment == null) return;
                switch (mSelectedPosition) {
                    case 0:
                        if (mAlarmEventAllFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 1:
                        if (mAlarmEventUnhandledFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }

                        break;
                    case 2:
                        if (mAlarmEventHandlingFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 3:
                        if (mAlarmEventHandledFragment.mList.size() > 0) {
                            showSortDialog();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_area:
                if (mAlarmEventAllFragment == null) return;
                // Blocks the area dialog only when the province list is null, which a null
                // getPartProvince result can cause. An empty list still opens it, with an empty
                // tree.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                }
                selectSite();
                break;
            default:
                break;
        }
    }

    /**
     * 选择站点
     */
    private void selectSite() {
        // Builds the area dialog for the current page. It has three sections (administrative area,
        // site, equipment) switched by three tab labels, while the all section is hidden. The tree
        // comes from the page's own tree adapter and the site list in rvEquipment is shared.
        // Nothing is applied until the right button posts an EventManageAreaEvent.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView ivClose = dialogLayout.findViewById(R.id.close);
        LinearLayout llAdministrative = dialogLayout.findViewById(R.id.ll_administrative);
        LinearLayout llSite = dialogLayout.findViewById(R.id.ll_site);
        LinearLayout llEquipment = dialogLayout.findViewById(R.id.ll_equipment);
        LinearLayout llAll = dialogLayout.findViewById(R.id.ll_all);
        llAll.setVisibility(View.GONE);

        TextView tvAdministrative = dialogLayout.findViewById(R.id.tv_administrative);
        TextView tvSite = dialogLayout.findViewById(R.id.tv_site);
        TextView tvEquipment = dialogLayout.findViewById(R.id.tv_equipment);

        RecyclerView rvProject = dialogLayout.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = dialogLayout.findViewById(R.id.rv_equipment);
        TextView tvLeft = dialogLayout.findViewById(R.id.tv_left);
        TextView tvRight = dialogLayout.findViewById(R.id.tv_right);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        // Each branch rebuilds that page's tree adapter and then syncs the shared site checks from
        // that page's fragment.
        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                // Copies the fragment's saved site ids into the shared beans' checked flags.
                // Example: ids a and c with sites a, b and c checks a and c and unchecks b; a null
                // id list unchecks all three. Because the beans are shared, this keeps one page's
                // checks from showing on another page.
                for (int i = 0; i < mEquipmentList.size(); i++) {
                    if (mAlarmEventAllFragment.companyAreaIds != null) {
                        if (mAlarmEventAllFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mAlarmEventUnhandledFragment.companyAreaIds != null) {
                        if (mAlarmEventUnhandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mAlarmEventHandlingFragment.companyAreaIds != null) {
                        if (mAlarmEventHandlingFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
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
                    if (mAlarmEventHandledFragment.companyAreaIds != null) {
                        if (mAlarmEventHandledFragment.companyAreaIds.contains(mEquipmentList.get(i).getId())) {
                            mEquipmentList.get(i).setChecked(true);
                        } else {
                            mEquipmentList.get(i).setChecked(false);
                        }
                    } else {
                        mEquipmentList.get(i).setChecked(false);
                    }
                }
                break;
            default:
                break;
        }
        // The site adapter is built after the flags are set, so it renders the current page's
        // picks from the start.
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, rvEquipment, mEquipmentList);
        // Closing posts nothing; the page keeps its last confirmed area choice.
        ivClose.setOnClickListener(v -> dismissBottomDialog());
        //切换tab操作
        tvAdministrative.setOnClickListener(v -> {
            // The three tab handlers differ only in which section is visible and which label gets
            // the white background and blue text.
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
        // Reset unchecks every selected node in the page's tree and every site, but posts nothing;
        // the fragment keeps its last area filter until the right button is pressed.
        tvLeft.setOnClickListener(v -> {
            //重置行政区划
            switch (mSelectedPosition) {
                case 0:
                    List<Node> selectedNodeOne = treeOneAdapter.getSelectedNode();
                    for (Node node : selectedNodeOne) {
                        treeOneAdapter.setChildChecked(node, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<Node> selectedNodeTwo = treeTwoAdapter.getSelectedNode();
                    for (Node node : selectedNodeTwo) {
                        treeTwoAdapter.setChildChecked(node, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    List<Node> selectedNodeThree = treeThreeAdapter.getSelectedNode();
                    for (Node node : selectedNodeThree) {
                        treeThreeAdapter.setChildChecked(node, false);
                    }
                    treeThreeAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    List<Node> selectedNodeFour = treeFourAdapter.getSelectedNode();
                    for (Node node : selectedNodeFour) {
                        treeFourAdapter.setChildChecked(node, false);
                    }
                    treeFourAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            //重置站点信息
            for (SiteBean siteBean : mEquipmentList) {
                siteBean.setChecked(false);
            }
            // The shared site adapter is redrawn once, after all flags are cleared.
            alarmOneSiteAdapter.notifyDataSetChanged();
        });
        // Confirm gathers the current page's checked tree nodes and checked site ids and posts
        // them with the page index. Empty selections are sent as null rather than as empty lists.
        // Example: two nodes and no sites posts those nodes with null site ids and colors tvArea
        // blue; nothing selected turns it back to #333333.
        tvRight.setOnClickListener(v -> {
            List<Node> selectedNode = new ArrayList<>();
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
                default:
                    break;
            }
            EventManageAreaEvent event = new EventManageAreaEvent();
            event.setPosition(mSelectedPosition);
            // The position tells listeners which of the four pages this area choice belongs to.
            event.setSelectedNode(selectedNode.size() > 0 ? selectedNode : null);
            //站点选择的id
            List<String> selectedIds = new ArrayList<>();
            for (SiteBean siteBean : mEquipmentList) {
                if (siteBean.isChecked()) {
                    selectedIds.add(siteBean.getId());
                }
            }
            event.setCompanyAreaIds(selectedIds.size() > 0 ? selectedIds : null);
            EventBus.getDefault().post(event);
            // tvArea reflects only the current page's confirmed choice; onPageSelected recolors it
            // from each fragment when the page changes.
            if (selectedNode.size() > 0 || selectedIds.size() > 0) {
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            } else {
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            }
            dismissBottomDialog();
        });
        showBottomDialog(dialogLayout);
    }

    /**
     * 设置省市县数据数据
     */
    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter baseTreeRecyclerViewAdapter, RecyclerView rvProject, List<ProvinceBean> provinceBeans) {
        // Builds the area tree for one page. The first time, or while the previous tree is still
        // empty, nodes come from provinceBeans. Later the previous adapter's nodes are reused, so
        // expansion, checks and lazily loaded children persist between openings. A new adapter is
        // still created each time, because the dialog view, and with it the RecyclerView, is
        // inflated anew.
        List<Node> provinceNodes = new ArrayList<>();
        Node node;
        if (baseTreeRecyclerViewAdapter == null || baseTreeRecyclerViewAdapter.getAllNodes().isEmpty()) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                // Roots are converted with the same rule as the lazily loaded children in
                // getProvince.
                node = new Node<>(provinceBeans.get(i).getKey(), provinceBeans.get(i).getParentId(), provinceBeans.get(i).getTitle(), provinceBeans.get(i).getChildren().size() > 0, provinceBeans.get(i).getLevel());
                provinceNodes.add(node);
            }
        } else {
            provinceNodes = baseTreeRecyclerViewAdapter.getAllNodes();
        }
        BaseTreeRecyclerViewAdapter adapter;
        adapter = new BaseTreeRecyclerViewAdapter(rvProject, this, provinceNodes, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvProject.setAdapter(adapter);
        // 点击展开
        adapter.setOnTreeNodeClickListener((node1, position) -> {
            // Only a node whose children list is empty starts a request; a node whose children are
            // already present fetches nothing. The node is marked expanded right away, before the
            // response comes back.
            if (node1.getChildren().size() == 0) {
                // 如果没有一级得加载二级，子类个数 0，所以最下层需要特殊判断一下
                getProvince(node1.getId(), adapter, position);
                node1.setExpand(true);
            }
        });
        return adapter;
    }

    /**
     * 设置站点list适配器
     */

    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter siteAdapter, RecyclerView rvEquipment, List<SiteBean> equipmentList) {
        // Each tap flips the checked flag of the tapped site bean, which is what the area dialog's
        // confirm button reads, and then redraws the whole list.
        AlarmSiteAdapter adapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, equipmentList);
        rvEquipment.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            equipmentList.get(position).setChecked(!equipmentList.get(position).isChecked());
            adapter1.notifyDataSetChanged();
        });
        return adapter;
    }

    /**
     * 显示排序的dialog
     */
    @SuppressWarnings("all")
    private void showSortDialog() {
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView close = dialogView.findViewById(R.id.close);
        LinearLayout llTimeSort = dialogView.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = dialogView.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = dialogView.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = dialogView.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = dialogView.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = dialogView.findViewById(R.id.tv_distance_sort_hint);
        // Page 3, and any unexpected index, falls into the default branch and uses
        // mSelectedSortByTimeThree.
        boolean selectedSortByTime = true;
        switch (mSelectedPosition) {
            case 0:
                selectedSortByTime = mSelectedSortByTimeZero;
                break;
            case 1:
                selectedSortByTime = mSelectedSortByTimeOne;
                break;
            case 2:
                selectedSortByTime = mSelectedSortByTimeTwo;
                break;
            default:
                selectedSortByTime = mSelectedSortByTimeThree;
                break;
        }
        // The dialog opens with the page's current mode highlighted.
        setSortSelectedUI(selectedSortByTime, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
        close.setOnClickListener(v -> dismissBottomDialog());
        llTimeSort.setOnClickListener(v -> {
            //发送选择状态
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
        llDistanceSort.setOnClickListener(v -> {
            // Distance sort needs a stored location. Either coordinate equal to 0 counts as none,
            // and the dialog then stays open with a hint instead of posting.
            double myLocationLat = ShareUtils.getDouble("myLocationLat");
            double myLocationLon = ShareUtils.getDouble("myLocationLon");
            if (myLocationLat == 0 || myLocationLon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            //发送选择状态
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
        showBottomDialog(dialogView);
    }

    /**
     * 设置排序选择后的UI
     */
    private void setSortSelectedUI(boolean selectedSortByTime, TextView tvTimeSort, TextView tvTimeSortHint, TextView tvDistanceSort, TextView tvDistanceSortHint) {
        // The chosen option's title and hint turn blue; the other option's title turns #666666 and
        // its hint #999999.
        if (selectedSortByTime) {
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
     * 显示筛选的dialog
     */
    private void showFilterDialogOne() {
        // Filter dialog of page 0, the all-events page. It has four sections switched by tab
        // labels: feedback result, device type, model type and alarm reason. Taps change the
        // mOneLast fields; OK copies them into the mOneSelected fields and posts an
        // EventManageFilterEvent for position 0; closing discards them.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = dialogView.findViewById(R.id.close);
        RecyclerView rvType = dialogView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = dialogView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = dialogView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = dialogView.findViewById(R.id.rv_feedback);
        TextView tvFeedbackHint = dialogView.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = dialogView.findViewById(R.id.ll_type);
        LinearLayout llEventReason = dialogView.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = dialogView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = dialogView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = dialogView.findViewById(R.id.tv_device_type);
        TextView tvModelType = dialogView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = dialogView.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = dialogView.findViewById(R.id.tfl_event_reason);
        TextView btnClear = dialogView.findViewById(R.id.btn_clear);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        // This dialog is opened only for page 0, so the feedback section starts visible.
        if (mSelectedPosition == 0 || mSelectedPosition == 3) {
            llFeedback.setVisibility(View.VISIBLE);
        } else {
            llFeedback.setVisibility(View.GONE);
        }

        //切换tab操作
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


        //分类反馈结果：火警等
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterFeedback = new EventFilterAdapter(this);
        // The dialog opens highlighting the committed feedback choice. Taps change
        // mOneLastPositionOne; the pending choices start from the committed ones on opening.
        adapterFeedback.setSelectIndex(mOneSelectedFeedbackPosition);
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        mOneLastPositionThree = mOneSelectedBrandPosition;
        //处理提示文字
        if (mOneSelectedFeedbackPosition == 0 || mOneSelectedFeedbackPosition == 1 || mOneSelectedFeedbackPosition == 2) {
            tvFeedbackHint.setVisibility(View.VISIBLE);
            if (mOneSelectedFeedbackPosition == 0) {
                tvFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mOneSelectedFeedbackPosition == 1) {
                tvFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else {
                tvFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            }
        } else {
            tvFeedbackHint.setVisibility(View.INVISIBLE);
        }


        adapterFeedback.setFeedbackList(mFeedbackStatus);
        // Tapping the pending item again clears it to -1, and tapping another item moves the pick
        // there. Example: pending 2, tap 2 gives -1; tap 4 gives 4. The hint follows the pending
        // pick, not the committed one.
        adapterFeedback.setOnItemClickListener(position -> {
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else {
                mOneLastPositionOne = position;
            }
            adapterFeedback.setSelectIndex(mOneLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            //处理提示文字
            if (mOneLastPositionOne == 0) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mOneLastPositionOne == 1) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else if (mOneLastPositionOne == 2) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            } else {
                tvFeedbackHint.setVisibility(View.INVISIBLE);
            }

        });
        rvFeedback.setAdapter(adapterFeedback);


        //类型
        final EventFilterAdapter adapterBrand = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterType = new EventFilterAdapter(this);
        adapterType.setSelectIndex(mOneSelectedTypePosition);
        // With a committed type, reopening shows the model type and alarm reason tabs, rebuilds
        // the reason tags for that type with their page-0 checks, and fetches its brands again. An
        // empty reason list hides both tabs.
        if (mOneSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            //获取点位类型(预警原因）
            mDeviceTypeListOne = mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListOne.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(1, mDeviceTypeListOne);
            //获取品牌
            getDeviceVendorList(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeId(), adapterBrand);
        }
        adapterType.setDeviceTypeList(mDeviceTypesList);

        // Tapping the pending type again deselects it, hides the two dependent tabs and clears the
        // page-0 reason checks. Tapping a different type loads its reasons, clears the brand and
        // fetches that type's brands.
        adapterType.setOnItemClickListener(position -> {
            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListOne != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListOne) {
                        deviceTypesBean.setOneChecked(false);
                    }
                }
            } else {
                mOneLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListOne = mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListOne.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(1, mDeviceTypeListOne);
                //重置品牌选中状态
                mOneSelectedBrandPosition = -1;
                mOneLastPositionThree = -1;
                adapterBrand.setSelectIndex(mOneSelectedBrandPosition);
                getDeviceVendorList(mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeId(), adapterBrand);
            }
            adapterType.setSelectIndex(mOneLastPositionTwo);
            adapterType.notifyDataSetChanged();
        });
        rvType.setAdapter(adapterType);

        //设备品牌
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        //具体的值要在获取了品牌列表成功后再传递出来
        adapterBrand.setSelectIndex(mOneSelectedBrandPosition);
        // Until a brand fetch responds, the grid shows the shared brand list as last loaded, which
        // may belong to another page's type.
        adapterBrand.setBrandList(mDeviceBrandList);
        // Brand taps toggle the pending brand the same way as the feedback grid.
        adapterBrand.setOnItemClickListener(position -> {
            if (mOneLastPositionThree == position) {
                mOneLastPositionThree = -1;
            } else {
                mOneLastPositionThree = position;
            }
            adapterBrand.setSelectIndex(mOneLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        rvBrand.setAdapter(adapterBrand);
        // Closing leaves the committed positions untouched, and the next opening reseeds the
        // pending ones from them. Reason tags differ: their checks are written straight onto the
        // beans when tapped, so they remain after a close without OK.
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // OK commits the three pending positions, relights the filter button and posts the chosen
        // values for position 0. Example: feedback 1, type 0 with one reason tag checked and brand
        // -1 posts the label at feedback index 1, the device type code of type 0, that reason's
        // alarm type and a null brand.
        btnOk.setOnClickListener(v -> {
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
            //类型为-1表示已重置
            if (mOneSelectedTypePosition == -1) {
                // A cleared type sends a null type code and null reasons; this branch sets no
                // brand id.
                event.setDeviceTypeCode(null);
                event.setSelectedAlarmReasonList(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeCode());
                //设置选择的预警原因
                if (mDeviceTypeListOne != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    // The reason list is filled only on API level 24 and later, where List.forEach
                    // exists; on older devices an empty list is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListOne.forEach(i -> {
                            if (i.isOneChecked()) {
                                selectedAlarmReasonList.add(i.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(selectedAlarmReasonList);
                }
                // mOneLastPositionThree equals the just-committed brand position here, so either
                // field gives the same test.
                if (mOneLastPositionThree == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mOneSelectedBrandPosition).getId());
                }
            }
            // Position 0 tells listeners the filter is for the all-events page.
            event.setPosition(0);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        btnClear.setOnClickListener(v -> {
            // Clear resets committed and pending positions at once, returns the dialog to the
            // feedback tab and unchecks the page-0 reasons. It posts nothing and leaves the filter
            // button's highlight as it was until OK is pressed.
            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneSelectedBrandPosition = -1;
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;
            mOneLastPositionThree = -1;
            llEventReason.setVisibility(View.GONE);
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
            if (mDeviceTypeListOne != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListOne) {
                    deviceTypesBean.setOneChecked(false);
                }
            }
            // Each grid is redrawn with -1, so no item stays highlighted.
            adapterFeedback.setSelectIndex(mOneLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            adapterType.setSelectIndex(mOneLastPositionTwo);
            adapterType.notifyDataSetChanged();
            adapterBrand.setSelectIndex(mOneLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        showBottomDialog(dialogView);
    }


    /**
     * 显示筛选的dialog
     */
    private void showFilterDialogTwo() {
        // Filter dialog of page 1, built like the page-0 dialog but opening on the device type
        // tab, with the feedback tab and section hidden. Its OK posts only type, reasons and
        // brand, for position 1.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = dialogView.findViewById(R.id.close);
        RecyclerView rvType = dialogView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = dialogView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = dialogView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = dialogView.findViewById(R.id.rv_feedback);
        LinearLayout llType = dialogView.findViewById(R.id.ll_type);
        LinearLayout llEventReason = dialogView.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = dialogView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = dialogView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = dialogView.findViewById(R.id.tv_device_type);
        TextView tvModelType = dialogView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = dialogView.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = dialogView.findViewById(R.id.tfl_event_reason);
        TextView btnClear = dialogView.findViewById(R.id.btn_clear);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));


        //切换tab操作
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


        //分类反馈结果：火警等
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterFeedback = new EventFilterAdapter(this);
        // The pending positions start from the committed ones each time the dialog opens.
        adapterFeedback.setSelectIndex(mTwoSelectedFeedbackPosition);
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        mTwoLastPositionThree = mTwoSelectedBrandPosition;
        adapterFeedback.setFeedbackList(mFeedbackStatus);
        // Feedback taps still toggle the pending pick, though this page hides and does not send
        // feedback.
        adapterFeedback.setOnItemClickListener(position -> {
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else {
                mTwoLastPositionOne = position;
            }
            adapterFeedback.setSelectIndex(mTwoLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(adapterFeedback);


        //类型
        final EventFilterAdapter adapterBrand = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterType = new EventFilterAdapter(this);
        adapterType.setSelectIndex(mTwoSelectedTypePosition);
        // Reopening with a committed type restores its reason tags with the page-1 checks and
        // fetches its brands again.
        if (mTwoSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            //获取点位类型
            mDeviceTypeListTwo = mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListTwo.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(2, mDeviceTypeListTwo);
            //获取品牌
            getDeviceVendorList(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeId(), adapterBrand);
        }
        adapterType.setDeviceTypeList(mDeviceTypesList);

        // Type taps deselect or switch the type as on page 0, using the page-1 reason flag and
        // clearing the page-1 brand at once.
        adapterType.setOnItemClickListener(position -> {
            if (mTwoLastPositionTwo == position) {
                mTwoLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListTwo != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListTwo) {
                        deviceTypesBean.setTwoChecked(false);
                    }
                }
            } else {
                mTwoLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListTwo = mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListTwo.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(2, mDeviceTypeListTwo);
                //重置品牌选中状态
                mTwoSelectedBrandPosition = -1;
                mTwoLastPositionThree = -1;
                adapterBrand.setSelectIndex(mTwoSelectedBrandPosition);
                getDeviceVendorList(mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeId(), adapterBrand);
            }

            adapterType.setSelectIndex(mTwoLastPositionTwo);
            adapterType.notifyDataSetChanged();
        });
        rvType.setAdapter(adapterType);

        //设备品牌
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        //具体的值要在获取了品牌列表成功后再传递出来
        adapterBrand.setSelectIndex(mTwoSelectedBrandPosition);
        // Until the brand fetch responds, the shared brand list as last loaded is shown.
        adapterBrand.setBrandList(mDeviceBrandList);
        adapterBrand.setOnItemClickListener(position -> {
            if (mTwoLastPositionThree == position) {
                mTwoLastPositionThree = -1;
            } else {
                mTwoLastPositionThree = position;
            }
            adapterBrand.setSelectIndex(mTwoLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        rvBrand.setAdapter(adapterBrand);
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // OK commits and posts for position 1 without any feedback content. A cleared type sends a
        // null type code and a null brand.
        btnOk.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            mTwoSelectedBrandPosition = mTwoLastPositionThree;
            // The highlight ignores feedback, matching onPageSelected's test for page 1.
            setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            //类型为-1表示已重置
            if (mTwoSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeCode());
                //设置选择的预警原因
                if (mDeviceTypeListTwo != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListTwo.forEach(i -> {
                            if (i.isTwoChecked()) {
                                selectedAlarmReasonList.add(i.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(selectedAlarmReasonList);
                }
                if (mTwoSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mTwoSelectedBrandPosition).getId());
                }
            }
            event.setPosition(1);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        btnClear.setOnClickListener(v -> {
            // Clear resets page 1's committed and pending positions and its reason checks; nothing
            // is posted until OK.
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoSelectedBrandPosition = -1;
            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;
            mTwoLastPositionThree = -1;
            llEventReason.setVisibility(View.GONE);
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
            if (mDeviceTypeListTwo != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListTwo) {
                    deviceTypesBean.setTwoChecked(false);
                }
            }
            adapterFeedback.setSelectIndex(mTwoLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            adapterType.setSelectIndex(mTwoLastPositionTwo);
            adapterType.notifyDataSetChanged();
            adapterBrand.setSelectIndex(mTwoLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        showBottomDialog(dialogView);
    }

    /**
     * 显示筛选的dialog
     */
    private void showFilterDialogThree() {
        // Filter dialog of page 2, with the same layout and flow as page 1's, but bound to the
        // Three fields and the threeChecked reason flag, and posting position 2.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = dialogView.findViewById(R.id.close);
        RecyclerView rvType = dialogView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = dialogView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = dialogView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = dialogView.findViewById(R.id.rv_feedback);
        LinearLayout llType = dialogView.findViewById(R.id.ll_type);
        LinearLayout llEventReason = dialogView.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = dialogView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = dialogView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = dialogView.findViewById(R.id.tv_device_type);
        TextView tvModelType = dialogView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = dialogView.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = dialogView.findViewById(R.id.tfl_event_reason);
        TextView btnClear = dialogView.findViewById(R.id.btn_clear);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);
        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));


        //切换tab操作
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


        //分类反馈结果：火警等
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterFeedback = new EventFilterAdapter(this);
        // Pending positions are reseeded from page 2's committed ones on each opening.
        adapterFeedback.setSelectIndex(mThreeSelectedFeedbackPosition);
        mThreeLastPositionOne = mThreeSelectedFeedbackPosition;
        mThreeLastPositionTwo = mThreeSelectedTypePosition;
        mThreeLastPositionThree = mThreeSelectedBrandPosition;
        adapterFeedback.setFeedbackList(mFeedbackStatus);
        adapterFeedback.setOnItemClickListener(position -> {
            if (mThreeLastPositionOne == position) {
                mThreeLastPositionOne = -1;
            } else {
                mThreeLastPositionOne = position;
            }
            adapterFeedback.setSelectIndex(mThreeLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(adapterFeedback);


        //类型
        final EventFilterAdapter adapterBrand = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterType = new EventFilterAdapter(this);
        adapterType.setSelectIndex(mThreeSelectedTypePosition);
        // Reopening with a committed type restores its reason tags with the page-2 checks and
        // refetches its brands.
        if (mThreeSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            //获取点位类型
            mDeviceTypeListThree = mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListThree.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(3, mDeviceTypeListThree);
            //获取品牌
            getDeviceVendorList(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeId(), adapterBrand);
        }
        adapterType.setDeviceTypeList(mDeviceTypesList);

        // Type taps deselect or switch the type, clearing the page-2 reason checks or the page-2
        // brand as on the other pages.
        adapterType.setOnItemClickListener(position -> {
            if (mThreeLastPositionTwo == position) {
                mThreeLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListThree != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListThree) {
                        deviceTypesBean.setThreeChecked(false);
                    }
                }
            } else {
                mThreeLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListThree = mDeviceTypesList.get(mThreeLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListThree.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(3, mDeviceTypeListThree);
                //重置品牌选中状态
                mThreeSelectedBrandPosition = -1;
                mThreeLastPositionThree = -1;
                adapterBrand.setSelectIndex(mThreeSelectedBrandPosition);
                getDeviceVendorList(mDeviceTypesList.get(mThreeLastPositionTwo).getDeviceTypeId(), adapterBrand);
            }
            adapterType.setSelectIndex(mThreeLastPositionTwo);
            adapterType.notifyDataSetChanged();
        });
        rvType.setAdapter(adapterType);

        //设备品牌
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        //具体的值要在获取了品牌列表成功后再传递出来
        adapterBrand.setSelectIndex(mThreeSelectedBrandPosition);
        adapterBrand.setBrandList(mDeviceBrandList);
        adapterBrand.setOnItemClickListener(position -> {
            if (mThreeLastPositionThree == position) {
                mThreeLastPositionThree = -1;
            } else {
                mThreeLastPositionThree = position;
            }
            adapterBrand.setSelectIndex(mThreeLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        rvBrand.setAdapter(adapterBrand);
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // OK commits and posts for position 2, sending type, reasons and brand but no feedback.
        btnOk.setOnClickListener(v -> {
            mThreeSelectedFeedbackPosition = mThreeLastPositionOne;
            mThreeSelectedTypePosition = mThreeLastPositionTwo;
            mThreeSelectedBrandPosition = mThreeLastPositionThree;
            setTvHardwareFilterLight(mThreeSelectedTypePosition != -1 || mThreeSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            //类型为-1表示已重置
            if (mThreeSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mThreeSelectedTypePosition).getDeviceTypeCode());
                //设置选择的预警原因
                if (mDeviceTypeListThree != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListThree.forEach(i -> {
                            if (i.isThreeChecked()) {
                                selectedAlarmReasonList.add(i.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(selectedAlarmReasonList);
                }
                if (mThreeSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mThreeSelectedBrandPosition).getId());
                }
            }
            event.setPosition(2);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        btnClear.setOnClickListener(v -> {
            // Clear resets page 2's committed and pending positions and its reason checks; nothing
            // is posted until OK.
            mThreeSelectedFeedbackPosition = -1;
            mThreeSelectedTypePosition = -1;
            mThreeSelectedBrandPosition = -1;
            mThreeLastPositionOne = -1;
            mThreeLastPositionTwo = -1;
            mThreeLastPositionThree = -1;
            llEventReason.setVisibility(View.GONE);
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
            if (mDeviceTypeListThree != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListThree) {
                    deviceTypesBean.setThreeChecked(false);
                }
            }
            adapterFeedback.setSelectIndex(mThreeLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            adapterType.setSelectIndex(mThreeLastPositionTwo);
            adapterType.notifyDataSetChanged();
            adapterBrand.setSelectIndex(mThreeLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        showBottomDialog(dialogView);
    }

    /**
     * 显示筛选的dialog
     */
    private void showFilterDialogFour() {
        // Filter dialog of page 3, the handled page. Like page 0's, it shows the feedback section
        // with hints and sends the feedback label. It uses the Four fields and the fourChecked
        // reason flag, and posts position 3.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = dialogView.findViewById(R.id.close);
        RecyclerView rvType = dialogView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = dialogView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = dialogView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = dialogView.findViewById(R.id.rv_feedback);
        TextView tvFeedbackHint = dialogView.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llEventReason = dialogView.findViewById(R.id.ll_event_reason);
        LinearLayout llType = dialogView.findViewById(R.id.ll_type);
        LinearLayout llModelType = dialogView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = dialogView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = dialogView.findViewById(R.id.tv_device_type);
        TextView tvModelType = dialogView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = dialogView.findViewById(R.id.tv_alarm_reason);
        mTflEventReason = dialogView.findViewById(R.id.tfl_event_reason);
        TextView btnClear = dialogView.findViewById(R.id.btn_clear);
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        // This dialog is opened only for page 3, so the feedback section starts visible.
        if (mSelectedPosition == 0 || mSelectedPosition == 3) {
            llFeedback.setVisibility(View.VISIBLE);
        } else {
            llFeedback.setVisibility(View.GONE);
        }

        //切换tab操作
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


        //分类反馈结果：火警等
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterFeedback = new EventFilterAdapter(this);
        adapterFeedback.setSelectIndex(mFourSelectedFeedbackPosition);
        mFourLastPositionOne = mFourSelectedFeedbackPosition;
        mFourLastPositionTwo = mFourSelectedTypePosition;
        mFourLastPositionThree = mFourSelectedBrandPosition;
        //处理提示文字
        if (mFourSelectedFeedbackPosition == 0 || mFourSelectedFeedbackPosition == 1 || mFourSelectedFeedbackPosition == 2) {
            tvFeedbackHint.setVisibility(View.VISIBLE);
            if (mFourSelectedFeedbackPosition == 0) {
                tvFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mFourSelectedFeedbackPosition == 1) {
                tvFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else {
                tvFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            }
        } else {
            tvFeedbackHint.setVisibility(View.INVISIBLE);
        }
        adapterFeedback.setFeedbackList(mFeedbackStatus);
        // Feedback taps toggle the pending pick and update the hint to match it.
        adapterFeedback.setOnItemClickListener(position -> {
            if (mFourLastPositionOne == position) {
                mFourLastPositionOne = -1;
            } else {
                mFourLastPositionOne = position;
            }
            adapterFeedback.setSelectIndex(mFourLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            //处理提示文字
            if (mFourLastPositionOne == 0) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*该监控点周围发生明显火情");
            } else if (mFourLastPositionOne == 1) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
            } else if (mFourLastPositionOne == 2) {
                tvFeedbackHint.setVisibility(View.VISIBLE);
                tvFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
            } else {
                tvFeedbackHint.setVisibility(View.INVISIBLE);
            }

        });
        rvFeedback.setAdapter(adapterFeedback);


        //类型
        final EventFilterAdapter adapterBrand = new EventFilterAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        final EventFilterAdapter adapterType = new EventFilterAdapter(this);
        adapterType.setSelectIndex(mFourSelectedTypePosition);
        // Reopening with a committed type restores its reason tags with the page-3 checks and
        // refetches its brands.
        if (mFourSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            //获取点位类型
            mDeviceTypeListFour = mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListFour.isEmpty()) {
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(4, mDeviceTypeListFour);
            //获取品牌
            getDeviceVendorList(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeId(), adapterBrand);
        }
        adapterType.setDeviceTypeList(mDeviceTypesList);

        // Type taps deselect or switch the type, clearing the fourChecked reason flags or the
        // page-3 brand at once.
        adapterType.setOnItemClickListener(position -> {
            if (mFourLastPositionTwo == position) {
                mFourLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListFour != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListFour) {
                        deviceTypesBean.setFourChecked(false);
                    }
                }
            } else {
                mFourLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListFour = mDeviceTypesList.get(mFourLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListFour.isEmpty()) {
                    tvModelType.setVisibility(View.GONE);
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(4, mDeviceTypeListFour);
                //重置品牌选中状态
                mFourSelectedBrandPosition = -1;
                mFourLastPositionThree = -1;
                adapterBrand.setSelectIndex(mFourSelectedBrandPosition);
                getDeviceVendorList(mDeviceTypesList.get(mFourLastPositionTwo).getDeviceTypeId(), adapterBrand);
            }

            adapterType.setSelectIndex(mFourLastPositionTwo);
            adapterType.notifyDataSetChanged();
        });
        rvType.setAdapter(adapterType);

        //设备品牌
        rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        //具体的值要在获取了品牌列表成功后再传递出来
        adapterBrand.setSelectIndex(mFourSelectedBrandPosition);
        // In this dialog the brand grid gets its list only from a getDeviceVendorList response, so
        // it has no brand list set until a type is committed or tapped and that fetch succeeds.
        adapterBrand.setOnItemClickListener(position -> {
            if (mFourLastPositionThree == position) {
                mFourLastPositionThree = -1;
            } else {
                mFourLastPositionThree = position;
            }
            adapterBrand.setSelectIndex(mFourLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        rvBrand.setAdapter(adapterBrand);
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });
        // OK commits and posts for position 3, including the feedback label; a cleared type sends
        // a null type code and a null brand.
        btnOk.setOnClickListener(v -> {
            mFourSelectedFeedbackPosition = mFourLastPositionOne;
            mFourSelectedTypePosition = mFourLastPositionTwo;
            mFourSelectedBrandPosition = mFourLastPositionThree;
            setTvHardwareFilterLight(mFourSelectedTypePosition != -1 || mFourSelectedFeedbackPosition != -1 || mFourSelectedBrandPosition != -1);
            EventManageFilterEvent event = new EventManageFilterEvent();
            if (mFourSelectedFeedbackPosition == -1) {
                event.setFeedBackContent(null);
            } else {
                event.setFeedBackContent(mFeedbackStatus.get(mFourSelectedFeedbackPosition).getFeedbackStatus());
            }
            //类型为-1表示已重置
            if (mFourSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mFourSelectedTypePosition).getDeviceTypeCode());
                //设置选择的预警原因
                if (mDeviceTypeListFour != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListFour.forEach(i -> {
                            if (i.isFourChecked()) {
                                selectedAlarmReasonList.add(i.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(selectedAlarmReasonList);
                }
                if (mFourSelectedBrandPosition == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mFourSelectedBrandPosition).getId());
                }
            }
            event.setPosition(3);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });
        btnClear.setOnClickListener(v -> {
            // Clear resets page 3's committed and pending positions and its reason checks; nothing
            // is posted until OK.
            mFourSelectedFeedbackPosition = -1;
            mFourSelectedTypePosition = -1;
            mFourSelectedBrandPosition = -1;
            mFourLastPositionOne = -1;
            mFourLastPositionTwo = -1;
            mFourLastPositionThree = -1;
            llEventReason.setVisibility(View.GONE);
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
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypesBean : mDeviceTypeListFour) {
                    deviceTypesBean.setFourChecked(false);
                }
            }
            adapterFeedback.setSelectIndex(mFourLastPositionOne);
            adapterFeedback.notifyDataSetChanged();
            adapterType.setSelectIndex(mFourLastPositionTwo);
            adapterType.notifyDataSetChanged();
            adapterBrand.setSelectIndex(mFourLastPositionThree);
            adapterBrand.notifyDataSetChanged();
        });
        showBottomDialog(dialogView);
    }

    /**
     * 初始化属性选标签
     */
    private void initTflEventReason(int dialogPosition, List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> list) {
        // Builds the reason tag adapter for one dialog. dialogPosition 1 to 4 picks which page's
        // list and checked flag the tag callbacks write, and selections are stored straight on the
        // beans. After the adapter is set, every index whose flag for that page is set is
        // preselected. Example: list A, B, C with only B's two-flag set and dialogPosition 2
        // preselects index 1.
        mAlarmReasonAdapter = new TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean) {
                // Tags are inflated against mTflEventReason, the layout of the dialog that called
                // this, without attaching them; each tag shows the bean's alarm type.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag, mTflEventReason, false);
                String content = deviceTypeListBean.getAlarmType();
                tv.setText(content);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // The callbacks index the page's field list, not the list parameter. Each caller
                // assigns that field to the same list just before this call, so the positions line
                // up.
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
                    default:
                        break;
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // Unselecting resets the tag's background to the gray drawable; selecting sets no
                // background here.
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
                    default:
                        break;
                }
            }
        };
        mTflEventReason.setAdapter(mAlarmReasonAdapter);
        //选中状态
        Set<Integer> selectedList = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean = list.get(i);
            switch (dialogPosition) {
                case 1:
                    if (deviceTypeListBean.isOneChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 2:
                    if (deviceTypeListBean.isTwoChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 3:
                    if (deviceTypeListBean.isThreeChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 4:
                    if (deviceTypeListBean.isFourChecked()) {
                        selectedList.add(i);
                    }
                    break;
                default:
                    break;
            }
        }
        // The preselection is applied to the adapter after it is attached to the layout.
        mAlarmReasonAdapter.setSelectedList(selectedList);
    }


    /**
     * 设置筛选按钮文字颜色
     */
    public void setTvHardwareFilterLight(boolean result) {
        // Lights the filter label blue with a blue search icon when any filter is committed for
        // the current page; otherwise the label is #333333 with a black icon. onPageSelected and
        // each OK button supply the test.
        if (result) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            // setCompoundDrawables uses the drawable's own bounds, unlike
            // setCompoundDrawablesWithIntrinsicBounds, so the bounds are set to the minimum size
            // before the icon is attached.
            Drawable blueDrawable = getResources().getDrawable(R.drawable.ic_blue_search, null);
            // 这一步必须要做,否则不会显示.
            blueDrawable.setBounds(0, 0, blueDrawable.getMinimumWidth(), blueDrawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, blueDrawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置Vp的item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectedPosition(VpSelectPositionEvent event) {
        // Runs on the main thread for a VpSelectPositionEvent. Moving the pager to another page
        // fires onPageSelected, which restores that page's header state.
        int selectPosition = event.getSelectPosition();
        mVp.setCurrentItem(selectPosition);
    }

    /**
     * 获取预警tab页后面的事件数量
     */
    private void getAlarmCounts() {
        // Requests per-state event counts for alarm events, with testStatus a one-element list
        // holding "0", and rewrites the tab titles with the counts. States are matched by their
        // text; unmatched entries are ignored and missing states show 0. Example: a result of 全部
        // 12 and 未处理 5 gives 全部(12), 未处理(5), 处理中(0), 已处理(0).
        Map<String, Object> params = new HashMap<>();
        List<String> testStatus = new ArrayList<>();
        testStatus.add("0");
        params.put("eventType", "alarm");
        params.put("testStatus", testStatus);
        ReqUtils.getService().getEventCountByState(params).enqueue(new Callback<EntityObject<List<EventCountBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<EventCountBean>>> call, Response<EntityObject<List<EventCountBean>>> response) {
                try {
                    EntityObject<List<EventCountBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        int alarmAllCount = 0;
                        int alarmOneCount = 0;
                        int alarmTwoCount = 0;
                        int alarmThreeCount = 0;
                        for (int i = 0; i < body.getResult().size(); i++) {
                            if (body.getResult().get(i).getProcessState().equals("全部")) {
                                alarmAllCount = body.getResult().get(i).getEventNum();
                            } else if (body.getResult().get(i).getProcessState().equals("未处理")) {
                                alarmOneCount = body.getResult().get(i).getEventNum();
                            } else if (body.getResult().get(i).getProcessState().equals("处理中")) {
                                alarmTwoCount = body.getResult().get(i).getEventNum();
                            } else if (body.getResult().get(i).getProcessState().equals("已处理")) {
                                alarmThreeCount = body.getResult().get(i).getEventNum();
                            }

                        }
                        // The titles are rebuilt in the fixed page order, whatever order the
                        // server used, and then the adapter is notified.
                        mTabTitles.clear();
                        mTabTitles.add("全部(" + alarmAllCount + ")");
                        mTabTitles.add("未处理(" + alarmOneCount + ")");
                        mTabTitles.add("处理中(" + alarmTwoCount + ")");
                        mTabTitles.add("已处理(" + alarmThreeCount + ")");
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<EventCountBean>>> call, Throwable t) {
                // A failure leaves the plain titles from setTabData and shows the exception view.
                showException();
            }
        });
    }

}
