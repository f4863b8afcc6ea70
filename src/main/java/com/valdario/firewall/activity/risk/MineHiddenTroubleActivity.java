/*
 * Runs a hazard management screen with two tabs, each showing a HiddenDangerManageFragment, and a
 * shared bar of sort, area and filter controls above the pager. Each tab keeps its own sort mode,
 * filter picks and area tree in paired fields here. mSelectedPosition, set by the page listener,
 * decides which set of fields a dialog reads and writes. Sort and filter choices are posted as
 * EventBus events that carry the tab index, while an area choice is handed straight to the tab's
 * fragment. Area data starts from a root lookup in initData, and child areas are fetched one level
 * at a time as tree nodes are tapped.
 */
package com.valdario.firewall.activity.risk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.EventFilterAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.events.EventManageFilterEvent;
import com.valdario.firewall.events.MessageEvent;
import com.valdario.firewall.fragment.HiddenDangerManageFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.indicatorviewpager.DrawableBar;
import com.valdario.firewall.view.indicatorviewpager.IndicatorViewPager;
import com.valdario.firewall.view.indicatorviewpager.OnTransitionTextListener;
import com.valdario.firewall.view.indicatorviewpager.ScrollBar;
import com.valdario.firewall.view.indicatorviewpager.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation gives the content layout and the toolbar title for this screen.
 */
@YJViewInject(contentViewId = R.layout.activity_mine_hidden_trouble, title = "隐患管理")
public class MineHiddenTroubleActivity extends ToolbarAppBaseActivity implements View.OnClickListener {
    private ScrollIndicatorView mine_project_indicator;
    private ViewPager mine_project_viewpager;

    /**
     * getCount returns the length of this array, so each title makes one page. The per-tab
     * switches below handle only positions 0 and 1, so another title would need cases added there
     * too.
     */
    private String[] names = new String[]{"全部", "我上报的"};
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * The field shares its class's name: MyAdapter used as a value means this field, while new
     * MyAdapter(...) names the inner class.
     */
    private MyAdapter MyAdapter;

    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;
    /**
     * Index of the visible tab. It stays 0 until the page listener reports a change, and every
     * dialog uses it to pick which tab's fields to use.
     */
    private int mSelectedPosition;
    private int unSelectTextColor;

    /**
     * One area tree adapter per tab. Each is null until the area dialog first opens on that tab,
     * and each later open replaces it with a new adapter built over the old one's nodes.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter, treeTwoAdapter;
    /**
     * After a full root lookup, both tab lists hold the same root bean. After a partial lookup,
     * both fields point to the one list the server returned, and that list can be null.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();


    /**
     * Sort mode per tab: true means time and false means distance. Both tabs start on time.
     */
    private boolean mSelectedSortByTimeZero = true;
    private boolean mSelectedSortByTimeOne = true;

    /**
     * Fixed option lists, filled in initData. The filter dialogs store indexes into these lists.
     */
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus;
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;

    /**
     * Fragments indexed by tab, filled by MyAdapter.getFragmentForPage. The page listener and the
     * area dialog look up the current tab's fragment here.
     */
    private ArrayList<HiddenDangerManageFragment> mFragmentList;

    /**
     * Committed filter picks for the first tab, as indexes into mFeedbackStatus and
     * mDeviceTypesList. -1 means nothing is picked.
     */
    private int mOneSelectedFeedbackPosition = -1;
    private int mOneSelectedTypePosition = -1;

    /**
     * Staged picks while the first tab's filter dialog is open. They are copied from the committed
     * pair when the dialog opens, and copied back only by the confirm button.
     */
    private int mOneLastPositionOne = -1;
    private int mOneLastPositionTwo = -1;

    /**
     * Committed filter picks for the second tab, with the same -1 meaning as the first tab's pair.
     */
    private int mTwoSelectedFeedbackPosition = -1;
    private int mTwoSelectedTypePosition = -1;

    /**
     * Staged picks for the second tab's filter dialog, handled the same way as the first tab's.
     */
    private int mTwoLastPositionOne = -1;
    private int mTwoLastPositionTwo = -1;

    @Override
    protected void initView() {
        // The More action appears only when the stored flag is true. Its click reaches handleMore
        // through onToolBarRightFirstClick.
        if (ShareUtils.getIBoolean("hasHiddenInvalidPermission")) {
            setToolBarRightText("更多");
            setToolBarRightTextColor("#333333");
        }
        mine_project_indicator = (ScrollIndicatorView) findViewById(R.id.mine_project_indicator);
        mine_project_viewpager = (ViewPager) findViewById(R.id.mine_project_viewpager);
        mine_project_indicator.setBackgroundColor(Color.WHITE);
        mine_project_indicator.setScrollBar(new DrawableBar(this, R.drawable.round_border_white_selector, ScrollBar.Gravity.BOTTOM) {
            @Override
            public int getHeight(int tabHeight) {
                // The bar height is fixed at 2dp, whatever the tab height.
                return DisplayUtil.dipToPix(getApplication(), 2);
            }

            @Override
            public int getWidth(int tabWidth) {
                // The bar keeps one quarter of the tab width after integer division. A 200px tab
                // gives 200 - 150 = 50px; a 201px tab gives 201 - 150 = 51px.
                return tabWidth - tabWidth * 3 / 4;
            }
        });
        unSelectTextColor = 0xff333333;
        // Selected tab text is blue and the other tab's text is dark gray.
        mine_project_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff4980f9, unSelectTextColor));

        mFragmentList = new ArrayList<>();
        // Links the tab strip to the pager. The adapter set below supplies both the tab views and
        // the page fragments.
        indicatorViewPager = new IndicatorViewPager(mine_project_indicator, mine_project_viewpager);
        inflate = LayoutInflater.from(getApplicationContext());
        MyAdapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(MyAdapter);
    }

    @Override
    protected void onToolBarRightFirstClick() {
        handleMore();
    }

    private void handleMore() {
        // Bottom sheet with a link to the invalid events screen and a cancel button. Both buttons
        // close the sheet first, so it is gone before the next screen opens.
        View view = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);

        TextView tvTurnToEventState = view.findViewById(R.id.tv_turn_to_event_state);
        tvTurnToEventState.setText("无效事件 >>");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTurnToEventState.setOnClickListener(v -> {
            dismissBottomDialog();
            skipActivity(RiskInvalidEventActivity.class);
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());

        showBottomDialog(view);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    protected void initEvent() {
        mTvSort.setOnClickListener(v -> showSortDialog());
        tvArea.setOnClickListener(v -> {
            // Catches the case where the partial area lookup stored a null list. An empty list
            // still opens the dialog.
            if (mProvinceOneBeans == null) {
                showInfo("没有行政区划数据！");
                return;
            }
            selectSite();
        });
        // The filter, sort and area controls are shared by both tabs, so each page switch repaints
        // them from the chosen tab's saved state.
        mine_project_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                // The fragment for this position must already be in mFragmentList. The area label
                // color comes from its mIsSelectArea flag.
                HiddenDangerManageFragment fragment = mFragmentList.get(mSelectedPosition);
                switch (mSelectedPosition) {
                    case 0://全部
                        // The filter highlight is on when either the feedback pick or the type
                        // pick is set.
                        if (mOneSelectedFeedbackPosition == -1 && mOneSelectedTypePosition == -1) {
                            setTvHardwareFilterLight(false);
                        } else {
                            setTvHardwareFilterLight(true);
                        }
                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        tvArea.setTextColor(fragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, !fragment.mIsSelectArea ? R.drawable.ic_arrow_black_down : R.drawable.ic_arrow_blue_down, 2);
                        break;
                    case 1://我上报的
                        // Only the type pick counts here, because the second tab's filter dialog
                        // hides the feedback section.
                        if (mTwoSelectedTypePosition == -1) {
                            setTvHardwareFilterLight(false);
                        } else {
                            setTvHardwareFilterLight(true);
                        }
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(fragment.mIsSelectArea ? Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea,
                                !fragment.mIsSelectArea ? R.drawable.ic_arrow_black_down : R.drawable.ic_arrow_blue_down, 2);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab 0 opens the two-section filter dialog; every other position opens the type-only
        // dialog.
        mRlEventFilter.setOnClickListener(v -> {
            if (mSelectedPosition == 0) {
                showFilterDialogOne();
            } else {
                showFilterDialogTwo();
            }
        });
    }

    private void selectSite() {
        // Uses the shared area dialog layout but hides the site and equipment headers, so only the
        // administrative tree in rvProject is filled.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView ivClose = view.findViewById(R.id.close);
        LinearLayout llAministrative = view.findViewById(R.id.ll_administrative);
        LinearLayout llSite = view.findViewById(R.id.ll_site);
        LinearLayout llEquipment = view.findViewById(R.id.ll_equipment);
        TextView tvAministrative = view.findViewById(R.id.tv_administrative);
        TextView tvSiteType = view.findViewById(R.id.tv_site);
        TextView tvEquipment = view.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = view.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = view.findViewById(R.id.rv_equipment);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        tvSiteType.setVisibility(View.GONE);
        tvEquipment.setVisibility(View.GONE);
        // Builds a new tree adapter for this dialog's new RecyclerView and stores it back in the
        // tab's field, so the next open can carry its nodes over.
        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
                break;
            case 1:
                treeTwoAdapter = setAreaAdapter(treeTwoAdapter, rvProject, mProvinceTwoBeans);
                break;
        }

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        // Clear unchecks every selected node in the dialog. The fragment's area stays as it was
        // until the confirm button is pressed.
        tvLeft.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    for (Node tree : treeOneAdapter.getSelectedNode()) {
                        treeOneAdapter.setChildChecked(tree, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    for (Node tree : treeTwoAdapter.getSelectedNode()) {
                        treeTwoAdapter.setChildChecked(tree, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Confirm passes the checked nodes straight to the current tab's fragment, without
        // EventBus. An empty list is passed as is and turns the area label back to gray.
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

            EventManageAreaEvent areaEvent = new EventManageAreaEvent();
            areaEvent.setSelectedNode(selectedNode);
            areaEvent.setPosition(mSelectedPosition);
            areaEvent.setCompanyAreaIds(null);
            mFragmentList.get(mSelectedPosition).setAreaParams(areaEvent);

            if (selectedNode.size() > 0) {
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

    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter treeAdapter, RecyclerView rvProject, List<ProvinceBean> mProvinceBeans) {
        List<Node> addNodes = new ArrayList<>();
        // The first open, or one after an empty tree, builds root nodes from the loaded area
        // beans. Later opens reuse the previous adapter's nodes, so expanded branches and checked
        // items carry over. A new adapter is still needed because each dialog inflates a new
        // RecyclerView.
        if (treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            // Each bean becomes a root node. Its has-children flag is true when the bean already
            // lists children, but those children are not made into nodes here.
            for (int i = 0; i < mProvinceBeans.size(); i++) {
                Node node = new Node<>(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(), mProvinceBeans.get(i).getTitle(),
                        mProvinceBeans.get(i).getChildren().size() > 0, mProvinceBeans.get(i).getLevel());
                addNodes.add(node);
            }
        } else {
            addNodes = treeAdapter.getAllNodes();
        }

        BaseTreeRecyclerViewAdapter treeRecyclerViewAdapter = new BaseTreeRecyclerViewAdapter(rvProject, this, addNodes, 0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvProject.setAdapter(treeRecyclerViewAdapter);

        //点击未加载子级的节点时请求下级区域
        treeRecyclerViewAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), treeRecyclerViewAdapter, position);
                // The node is marked expanded at once, but its children arrive later in
                // getProvince's callback and are inserted at the tapped position. Only a node
                // whose children list is empty triggers a request.
                node.setExpand(true);
            }
        });
        return treeRecyclerViewAdapter;
    }



    private void showSortDialog() {
        View view = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout ll_time_sort = view.findViewById(R.id.ll_time_sort);
        TextView tv_time_sort = view.findViewById(R.id.tv_time_sort);
        TextView tv_time_sorthint = view.findViewById(R.id.tv_time_sort_hint);
        LinearLayout ll_distance_sort = view.findViewById(R.id.ll_distance_sort);
        TextView tv_distance_sort = view.findViewById(R.id.tv_distance_sort);
        TextView tv_distance_sorthint = view.findViewById(R.id.tv_distance_sort_hint);

        // Highlights the sort option saved for the current tab.
        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tv_time_sort, tv_time_sorthint, tv_distance_sort, tv_distance_sorthint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tv_time_sort, tv_time_sorthint, tv_distance_sort, tv_distance_sorthint);
                break;
        }
        close.setOnClickListener(v -> dismissBottomDialog());

        ll_time_sort.setOnClickListener(v -> {
            // The tag is alarmTimeSort followed by the tab index, so the second tab gets
            // alarmTimeSort1. The full string is what marks which tab the event is for.
            EventBus.getDefault().post(new CommonEvent("alarmTimeSort" + mSelectedPosition));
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

        ll_distance_sort.setOnClickListener(v -> {
            double myLocationLat = ShareUtils.getDouble("myLocationLat");
            double myLocationLon = ShareUtils.getDouble("myLocationLon");
            // A stored coordinate of exactly 0 on either axis counts as no location. The sort mode
            // and label stay unchanged and the dialog stays open.
            if (myLocationLat == 0 || myLocationLon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            // The tag follows the same pattern as the time sort: alarmDistanceSort0 or
            // alarmDistanceSort1.
            EventBus.getDefault().post(new CommonEvent("alarmDistanceSort" + mSelectedPosition));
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
        showBottomDialog(view);
    }


    @Override
    protected void initData() {
        super.initData();
        // The filter dialogs turn a picked index back into an entry of these lists, so their order
        // defines what each stored position means.
        mFeedbackStatus = new ArrayList<>();
        mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("全部"));
        mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("我处理的"));


        mDeviceTypesList = new ArrayList<>();
        // Each device type has an empty first value. The filter posts the entry's name text as the
        // device type code.
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "消防器材失效"));
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "用电线路杂乱"));
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "消防通道堵塞"));
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "危险物品堆叠"));
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "消防器材缺失"));
        mDeviceTypesList.add(new EventFilterOptionBean.DeviceTypesBean("", "其他"));
        getProjectAddress();
    }

    private void getProjectAddress() {//搜索项目地址
        // showLoadSuccess clears loading on a usable root, on an exception and on failure. When
        // the root key is empty or the result is null, getPartProvince clears it instead. A
        // non-success code only shows the server message.
        showLoading();
        ReqUtils.getService()
                .getProjectAddress()
                .enqueue(new Callback<EntityObject<ProvinceBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                        try {
                            // A null body or any other exception in this block is caught and
                            // shown as an error.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                ProvinceBean result = response.body().getResult();
                                if (result != null) {
                                    if (!result.getKey().equals("")) {
                                        showLoadSuccess();
                                        // The same root bean goes into both tabs' lists, so both
                                        // trees start from one top node.
                                        mProvinceOneBeans.add(result);
                                        mProvinceTwoBeans.add(result);
                                    } else {//如果只能看到部分地址
                                        // An empty root key falls back to listing the children of
                                        // a fixed area code. Those children become the top-level
                                        // nodes instead of a single root.
                                        getPartProvince("100000000000");
                                    }
                                } else {//如果result为null
                                    getPartProvince("100000000000");
                                }
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            showLoadSuccess();
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                        showLoadSuccess();
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * Replaces both tabs' lists with the one list object returned. A non-success code leaves the
     * lists unchanged and shows no message.
     */
    private void getPartProvince(String key) {
        ReqUtils.getService()
                .getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {

                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> result = response.body().getResult();
                                // Both fields now point to the same list, which can be null. The
                                // area click guard checks for that null.
                                mProvinceOneBeans = result;
                                mProvinceTwoBeans = result;
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * @param key
     * @param mRvProvince
     * @param pos         根据国标码获取区域信息
     */
    private void getProvince(String key, final BaseTreeRecyclerViewAdapter mRvProvince, final int pos) {
        // Fetches the child areas of key and inserts them as nodes at pos in the given adapter,
        // where pos is the tapped node's adapter position at click time. A non-success code does
        // nothing, and a null adapter discards the result.
        ReqUtils.getService()
                .getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> result = response.body().getResult();
                                List<Node> nodes = new ArrayList<>();
                                if (mRvProvince != null) {
                                    for (int i = 0; i < result.size(); i++) {
                                        Node node = new Node<>(result.get(i).getKey(),
                                                result.get(i).getParentId(), result.get(i).getTitle(),
                                                result.get(i).getChildren().size() > 0, result.get(i).getLevel());
                                        nodes.add(node);
                                    }
                                    mRvProvince.addData(pos, nodes);
                                }
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * true shows the time option in blue and the distance option in gray; false shows the reverse.
     * The first filter dialog's sort handlers set the same colors inline.
     */
    private void setSortSelectedUI(boolean mSelectedSort, TextView tv_time_sort, TextView tv_time_sorthint, TextView tv_distance_sort, TextView tv_distance_sorthint) {
        if (mSelectedSort) {//按时间排序
            tv_time_sort.setTextColor(Color.parseColor("#3B7DED"));
            tv_time_sorthint.setTextColor(Color.parseColor("#3B7DED"));

            tv_distance_sort.setTextColor(Color.parseColor("#666666"));
            tv_distance_sorthint.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_time_sort.setTextColor(Color.parseColor("#666666"));
            tv_time_sorthint.setTextColor(Color.parseColor("#999999"));

            tv_distance_sort.setTextColor(Color.parseColor("#3B7DED"));
            tv_distance_sorthint.setTextColor(Color.parseColor("#3B7DED"));
        }
    }

    /**
     * 全部
     */
    private void showFilterDialogOne() {
        // Combines a sort section with feedback and device type grids. Sort clicks apply at once,
        // while grid picks stay staged until confirm.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_risk, null);
        ImageView ivClose = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        RecyclerView rvFeedBack = view.findViewById(R.id.rv_feedback);
        TextView tvAlarmFeedbackHint = view.findViewById(R.id.tv_alarm_feedback_hint);

        TextView tvLeft = view.findViewById(R.id.btn_clear);
        TextView tvRight = view.findViewById(R.id.btn_ok);

        //选择排序
        LinearLayout ll_time_sort = view.findViewById(R.id.ll_time_sort);
        TextView tv_time_sort = view.findViewById(R.id.tv_time_sort);
        TextView tv_time_sorthint = view.findViewById(R.id.tv_time_sort_hint);
        LinearLayout ll_distance_sort = view.findViewById(R.id.ll_distance_sort);
        TextView tv_distance_sort = view.findViewById(R.id.tv_distance_sort);

        TextView tv_distance_sorthint = view.findViewById(R.id.tv_distance_sort_hint);
        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tv_time_sort, tv_time_sorthint, tv_distance_sort, tv_distance_sorthint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tv_time_sort, tv_time_sorthint, tv_distance_sort, tv_distance_sorthint);
                break;
        }
        // Applies and posts the time sort right away without closing the dialog, using the
        // faultTimeSort tag plus the tab index. The mTvSort label is rewritten only on the next
        // page switch.
        ll_time_sort.setOnClickListener(v -> {
            EventBus.getDefault().post(new CommonEvent("faultTimeSort" + mSelectedPosition));
            tv_time_sort.setTextColor(Color.parseColor("#3B7DED"));
            tv_time_sorthint.setTextColor(Color.parseColor("#3B7DED"));
            tv_distance_sort.setTextColor(Color.parseColor("#666666"));
            tv_distance_sorthint.setTextColor(Color.parseColor("#999999"));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = true;
                    break;
                case 1:
                    mSelectedSortByTimeOne = true;
                    break;
            }
        });
        // Applies the same location check as the sort dialog, then repaints the options inline and
        // posts faultDistanceSort plus the tab index.
        ll_distance_sort.setOnClickListener(v -> {
            double myLocationLat = ShareUtils.getDouble("myLocationLat");
            double myLocationLon = ShareUtils.getDouble("myLocationLon");
            if (myLocationLat == 0 || myLocationLon == 0) {
                showInfo("请开启定位后重试");
                return;
            }
            tv_time_sort.setTextColor(Color.parseColor("#666666"));
            tv_time_sorthint.setTextColor(Color.parseColor("#999999"));
            tv_distance_sort.setTextColor(Color.parseColor("#3B7DED"));
            tv_distance_sorthint.setTextColor(Color.parseColor("#3B7DED"));

            EventBus.getDefault().post(new CommonEvent("faultDistanceSort" + mSelectedPosition));
            switch (mSelectedPosition) {
                case 0:
                    mSelectedSortByTimeZero = false;
                    break;
                case 1:
                    mSelectedSortByTimeOne = false;
                    break;
            }
        });
        //全部界面
        tvAlarmFeedbackHint.setVisibility(View.GONE);
        rvFeedBack.setLayoutManager(new GridLayoutManager(this, 4));
        EventFilterAdapter feedbackAdapter = new EventFilterAdapter(this);
        // Staging starts from the committed picks, so closing the dialog without confirming drops
        // any edits the next time it opens.
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        feedbackAdapter.setSelectIndex(mOneSelectedFeedbackPosition);
        feedbackAdapter.setFeedbackList(mFeedbackStatus);
        feedbackAdapter.setOnItemClickListener(position -> {
            // Tapping the picked item again clears it. With item 1 staged, tapping 1 gives -1 and
            // tapping 0 gives 0.
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else {
                mOneLastPositionOne = position;
            }
            feedbackAdapter.setSelectIndex(mOneLastPositionOne);
            feedbackAdapter.notifyDataSetChanged();
        });
        rvFeedBack.setAdapter(feedbackAdapter);


        rvType.setLayoutManager(new GridLayoutManager(this, 2));
        EventFilterAdapter typeAdapter = new EventFilterAdapter(this);
        typeAdapter.setSelectIndex(mOneSelectedTypePosition);
        typeAdapter.setDeviceTypeList(mDeviceTypesList);
        // The device type grid uses the same toggle rule, staged in mOneLastPositionTwo.
        typeAdapter.setOnItemClickListener(position -> {
            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
            } else {
                mOneLastPositionTwo = position;
            }
            typeAdapter.setSelectIndex(mOneLastPositionTwo);
            typeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(typeAdapter);

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        tvRight.setOnClickListener(v -> {
            // Commits the staged picks first. Each -1 becomes a null field, and any other index
            // becomes that list entry's text, before the event is posted with the tab index.
            mOneSelectedFeedbackPosition = mOneLastPositionOne;
            mOneSelectedTypePosition = mOneLastPositionTwo;
            if (mOneSelectedFeedbackPosition == -1 && mOneSelectedTypePosition == -1) {
                setTvHardwareFilterLight(false);
            } else {
                setTvHardwareFilterLight(true);
            }
            EventManageFilterEvent filterEvent = new EventManageFilterEvent();
            if (mOneSelectedFeedbackPosition == -1) {
                filterEvent.setFeedBackContent(null);
            } else {
                filterEvent.setFeedBackContent(mFeedbackStatus.get(mOneSelectedFeedbackPosition).getFeedbackStatus());
            }
            if (mOneSelectedTypePosition == -1) {
                filterEvent.setDeviceTypeCode(null);
            } else {
                filterEvent.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeName());
            }
            filterEvent.setPosition(mSelectedPosition);
            EventBus.getDefault().post(filterEvent);
            dismissBottomDialog();
        });

        // Clear resets both the committed and the staged picks at once, so the cleared state
        // remains even if the dialog is then closed. It posts no event and leaves the filter
        // highlight unchanged until confirm.
        tvLeft.setOnClickListener(view1 -> {
            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;

            feedbackAdapter.setSelectIndex(-1);
            feedbackAdapter.notifyDataSetChanged();
            typeAdapter.setSelectIndex(mOneLastPositionTwo);
            typeAdapter.notifyDataSetChanged();
        });
        showBottomDialog(view);
    }

    /**
     * 隐患管理 我上报的
     */
    private void showFilterDialogTwo() {
        // Uses the same layout as the first tab's dialog, but the feedback section is hidden and
        // no sort handlers are attached, so only the device type grid is active.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_risk, null);
        ImageView ivClose = view.findViewById(R.id.close);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        LinearLayout llFeedBack = view.findViewById(R.id.ll_feedback);
        llFeedBack.setVisibility(View.GONE);
        RecyclerView rvFeedBack = view.findViewById(R.id.rv_feedback);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        // Removes the type section's top margin so it sits at the top once the feedback section is
        // gone. requestLayout applies the changed layout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llType.getLayoutParams();
        layoutParams.topMargin = 0;
        llType.requestLayout();
        TextView tvLeft = view.findViewById(R.id.btn_clear);
        TextView tvRight = view.findViewById(R.id.btn_ok);

        llFeedBack.setVisibility(View.GONE);
        rvFeedBack.setLayoutManager(new GridLayoutManager(this, 4));
        EventFilterAdapter feedbackAdapter = new EventFilterAdapter(this);
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        feedbackAdapter.setSelectIndex(mTwoSelectedFeedbackPosition);
        feedbackAdapter.setFeedbackList(mFeedbackStatus);
        feedbackAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else {
                mTwoLastPositionOne = position;
            }
            feedbackAdapter.setSelectIndex(mTwoLastPositionOne);
            feedbackAdapter.notifyDataSetChanged();
        });
        rvFeedBack.setAdapter(feedbackAdapter);

        rvType.setLayoutManager(new GridLayoutManager(this, 2));
        EventFilterAdapter typeAdapter = new EventFilterAdapter(this);
        typeAdapter.setSelectIndex(mTwoSelectedTypePosition);
        typeAdapter.setDeviceTypeList(mDeviceTypesList);
        // The same toggle rule as the first tab: tapping the staged type again sets it to -1.
        typeAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionTwo == position) {
                mTwoLastPositionTwo = -1;
            } else {
                mTwoLastPositionTwo = position;
            }
            typeAdapter.setSelectIndex(mTwoLastPositionTwo);
            typeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(typeAdapter);

        ivClose.setOnClickListener(v -> dismissBottomDialog());
        // Commits both staged picks but posts only the device type. The position is fixed at 1
        // because this dialog opens only when mSelectedPosition is not 0.
        tvRight.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            if (mTwoSelectedTypePosition == -1) {
                setTvHardwareFilterLight(false);
            } else {
                setTvHardwareFilterLight(true);
            }
            EventManageFilterEvent filterEvent = new EventManageFilterEvent();
            if (mTwoSelectedTypePosition == -1) {
                filterEvent.setDeviceTypeCode(null);
            } else {
                filterEvent.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeName());
            }
            filterEvent.setPosition(1);
            EventBus.getDefault().post(filterEvent);
            dismissBottomDialog();
        });

        // Clears the committed and staged picks at once, as in the first tab's dialog, without
        // posting an event.
        tvLeft.setOnClickListener(view1 -> {
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;

            feedbackAdapter.setSelectIndex(-1);
            feedbackAdapter.notifyDataSetChanged();
            typeAdapter.setSelectIndex(mTwoLastPositionTwo);
            typeAdapter.notifyDataSetChanged();
        });
        showBottomDialog(view);
    }

    /**
     * Switches the filter label between blue with the filter icon and dark gray with the search
     * icon. setBounds must come first, because setCompoundDrawables draws with the bounds a
     * drawable already has; the minimum size is used for them.
     */
    public void setTvHardwareFilterLight(boolean light) {
        if (light) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable filterDrawable = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            filterDrawable.setBounds(0, 0, filterDrawable.getMinimumWidth(), filterDrawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, filterDrawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            Drawable filterDrawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            filterDrawable.setBounds(0, 0, filterDrawable.getMinimumWidth(), filterDrawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, filterDrawable, null);
        }
    }

    /**
     * Supplies a text tab and a fresh HiddenDangerManageFragment for each entry in names.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates a tab view only when none is recycled. The layout's root must be a TextView
            // for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside names; with two titles, position 3 maps to
            // names[1].
            textView.setText(names[position % names.length]);
            int px = DisplayUtil.dipToPix(getApplication(), 10);
            textView.setPadding(px, 0, px, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a new fragment and passes its tab number as the index argument.
            HiddenDangerManageFragment yjEventListFragment = new HiddenDangerManageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            yjEventListFragment.setArguments(bundle);
            // Appending puts a fragment at its own index only if pages are first requested in
            // ascending order. Later calls for the same position overwrite the entry, so the list
            // holds the newest fragment.
            if (position >= mFragmentList.size()) {
                mFragmentList.add(yjEventListFragment);
            } else {
                mFragmentList.set(position, yjEventListFragment);
            }
            return yjEventListFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is stale on notifyDataSetChanged, so
            // pages are rebuilt through getFragmentForPage.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
