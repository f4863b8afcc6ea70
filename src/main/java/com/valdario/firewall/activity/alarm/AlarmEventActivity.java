/*
 * Drives a two-page alarm list, with unhandled events on page 0 and in-progress events on page 1,
 * and the bottom dialogs that choose a region or site filter, a device filter and a sort order for
 * the visible page. initData starts three independent Retrofit requests. The process-state
 * response builds both fragment pages and then requests the tab counts, while the region and site
 * responses fill lists that the area dialog reads later. Choices are kept per page in this
 * activity and reach the fragments only as EventBus posts (area, filter and sort events).
 * mSelectedPosition decides which page's fields every dialog reads and writes.
 */
package com.valdario.firewall.activity.alarm;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.valdario.firewall.fragment.AlarmEventHandlingFragment;
import com.valdario.firewall.fragment.AlarmEventUnhandledFragment;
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

@YJViewInject(contentViewId = R.layout.activity_alarm_event, title = "实时预警")
public class AlarmEventActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tv_event_filter)
    TextView mTvEventFilter;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.rl_event_filter)
    RelativeLayout mRlEventFilter;

    /**
     * setTabData and getAlarmCounts clear and refill these exact list objects and then notify
     * mAdapter, which was given them in initVp. Replacing a list with a new object would bypass
     * that hand-off.
     */
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;

    /**
     * These hold the alarm-reason beans of the device type currently picked on each page. The tag
     * layout flips the per-page checked flag on these beans, and the OK handlers read the flags
     * back.
     */
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListOne = new ArrayList<>();
    private List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mDeviceTypeListTwo = new ArrayList<>();

    /**
     * This stays null until getEventFilterConditions succeeds. The filter click handler treats
     * null as the cue to fetch rather than open a dialog. After a successful fetch it is non-null,
     * because a missing server list is replaced by five built-in labels.
     */
    private List<EventFilterOptionBean.FeedbackStatusBean> mFeedbackStatus;
    /**
     * getEventProcessStates and getEventFilterConditions both assign this field, and whichever
     * response lands last wins. The confirmed and draft type positions of both pages are indexes
     * into it.
     */
    private List<EventFilterOptionBean.DeviceTypesBean> mDeviceTypesList;
    /**
     * Each vendor response replaces this list, and both pages share it. A brand position therefore
     * indexes whichever vendor list was loaded most recently.
     */
    private List<SiteBean> mDeviceBrandList = new ArrayList<>();
    /**
     * getProjectAddress adds one root bean to both lists, whereas getPartProvince points both
     * fields at the same returned list object. These lists seed only the top level of each page's
     * region tree.
     */
    private List<ProvinceBean> mProvinceOneBeans = new ArrayList<>();
    private List<ProvinceBean> mProvinceTwoBeans = new ArrayList<>();
    /**
     * This is the monitoring-site list shared by both pages. selectSite rewrites every bean's
     * checked flag from the active fragment's companyAreaIds before the dialog shows it.
     */
    private List<SiteBean> mEquipmentList = new ArrayList<>();

    /**
     * After getEventProcessStates filters this list in place, it holds only the three recognised
     * process states.
     */
    private List<EventFilterOptionBean.ProcessStatusBean> mProcessStatusList;

    /**
     * There is one tree adapter per page, so reopening the area dialog can rebuild from the
     * previous adapter's nodes and keep loaded children and ticks. The site adapter is a single
     * instance shared by both pages.
     */
    private BaseTreeRecyclerViewAdapter treeOneAdapter;
    private BaseTreeRecyclerViewAdapter treeTwoAdapter;
    private AlarmSiteAdapter alarmOneSiteAdapter;

    private AlarmEventUnhandledFragment mAlarmEventUnhandledFragment; // 未处理
    private AlarmEventHandlingFragment mAlarmEventHandlingFragment; // 处理中

    /**
     * true means time order for page 0 (the field below is for page 1) and false means distance
     * order. The sort dialog flips these only after the matching event is posted.
     */
    private boolean mSelectedSortByTimeZero = true;                 // 时间正序和距离正序
    private boolean mSelectedSortByTimeOne = true;                  // 时间正序和距离正序

    /**
     * This holds 0 or 1, starts at the int default 0, and only onPageSelected changes it. Every
     * dialog and the image-picker result branch on it.
     */
    private int mSelectedPosition;                                  // 对应着Tab的不同Position
    /**
     * These are confirmed choices for page 0, where -1 means none. They index mFeedbackStatus,
     * mDeviceTypesList and mDeviceBrandList respectively and change only through the OK or Clear
     * buttons of the page-0 dialog.
     */
    private int mOneSelectedFeedbackPosition = -1;                  // 未处理的反馈类型
    private int mOneSelectedTypePosition = -1;                      // 未处理的相应的设备类型
    private int mOneSelectedBrandPosition = -1;                     // 未处理的相应的品牌

    /**
     * Draft choices are toggled by clicks inside the filter dialog. They start from the confirmed
     * fields when the dialog opens and are copied into them only when the OK button is pressed.
     */
    private int mOneLastPositionOne = -1;                           // 未处理的保存上一次的反馈类型
    private int mOneLastPositionTwo = -1;                           // 未处理的保存上一次的设备类型
    private int mOneLastPositionThree = -1;                         // 未处理的保存上一次的品牌

    /**
     * These are the page-1 counterparts of the confirmed and draft positions above, with the same
     * -1 meaning none and the same indexing.
     */
    private int mTwoSelectedFeedbackPosition = -1;                  // 处理中的反馈类型
    private int mTwoSelectedTypePosition = -1;                      // 处理中的相应的设备类型
    private int mTwoSelectedBrandPosition = -1;                     // 处理中的相应的品牌

    private int mTwoLastPositionOne = -1;                           // 处理中的保存上一次的反馈类型
    private int mTwoLastPositionTwo = -1;                           // 处理中的保存上一次的设备类型
    private int mTwoLastPositionThree = -1;                         // 处理中的保存上一次的品牌

    /**
     * setTabData picks these ids by matching state labels and passes them to each fragment under
     * "processId". If a label is missing from the response, its id keeps its previous value, which
     * is null at first.
     */
    private String mProcessIdOne;                                   // 未处理状态的ID
    private String mProcessIdTwo;                                   // 处理中状态的ID

    /**
     * Each filter dialog reassigns this to the tag layout of the view it just inflated.
     * initTflEventReason writes into it, so it must run only after that assignment.
     */
    private TagFlowLayout mTflEventReason;                          // FlowLayout布局控件
    private TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> mAlarmReasonAdapter;

    @Override
    protected void initView() {
        // The pager starts with no pages because its lists are empty; the pages appear once
        // setTabData fills them.
        initVp();
    }

    private void initVp() {
        // The two lists are created empty here and handed to the adapter. Later code mutates them
        // in place.
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mAdapter = new BaseFmAdapter(this.getSupportFragmentManager(), mPageList,
                mTabTitles);
        mVp.setAdapter(mAdapter);
        // Linking the tab strip to the pager makes the strip take its labels from the adapter's
        // title list. That is why refreshing mTabTitles and notifying the adapter updates the
        // labels.
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initData() {
        // The three requests run concurrently, and nothing orders their completion. The area
        // dialog may therefore open before the region or site data has arrived, and in that case
        // it shows whatever the lists hold at that moment.
        getEventProcessStates();                // 获取事件状态的数据
        getProjectAddress();                    // 获取行政区划
        getSiteList();
    }

    /**
     * 获取行政区划
     */
    private void getProjectAddress() {
        // The loading state is cleared on the success path here, or later by getPartProvince, and
        // on a failure. An error code leaves no call to showLoadSuccess in this callback.
        showLoading();                      // 显示加载中...
        // On success, the result decides between two sources. A bean with a non-empty key becomes
        // the single top-level node in both trees. A null bean or an empty key falls back to
        // fetching a list with the fixed key below.
        ReqUtils.getService().getProjectAddress()
                .enqueue(new Callback<EntityObject<ProvinceBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                ProvinceBean result = response.body().getResult();
                                if (result != null) {
                                    if (!result.getKey().equals("")) {
                                        showLoadSuccess();
                                        mProvinceOneBeans.add(result);
                                        mProvinceTwoBeans.add(result);
                                    } else {
                                        // Loading is cleared later, inside getPartProvince's
                                        // response, rather than here.
                                        getPartProvince("100000000000");
                                    }
                                } else {
                                    getPartProvince("100000000000");
                                }
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // Retrofit returns a null body for non-2xx responses, so those end
                            // here through a NullPointerException, just like any parse or access
                            // error.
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
     * 获取监测点
     */
    private void getSiteList() {
        // A success code replaces mEquipmentList with the returned list. A failure code or an
        // exception leaves the previous list, which is empty at first, and shows nothing to the
        // user.
        ReqUtils.getService().getAreaList().
                enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                mEquipmentList = response.body().getResult();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                        // Only transport failures reach here and surface the throwable's message.
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取相应品牌的数据
     *
     * @param deviceTypeId 根据id进行获取相应的品牌列表
     */
    private void getDeviceVendorList(String deviceTypeId, EventFilterAdapter brandAdapter) {
        // The vendor list is fetched for one device type id, stored in the shared brand field and
        // pushed into the given brand adapter. The call is asynchronous, so the brand grid shows
        // the previously loaded list until this response arrives.
        ReqUtils.getService().deviceVendorListAll(deviceTypeId)
                .enqueue(new Callback<EntityObject<List<SiteBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                mDeviceBrandList = response.body().getResult();
                                brandAdapter.setBrandList(mDeviceBrandList);
                                brandAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                        showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取部分的省级行政区划List
     *
     * @param key 获取的key
     */
    private void getPartProvince(String key) {
        // Loading is cleared on any response, whether or not the code is a success. On success
        // both province fields point to the same list object, including when the result is null.
        ReqUtils.getService().getAddressList(key)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> result = response.body().getResult();
                                mProvinceOneBeans = result;
                                mProvinceTwoBeans = result;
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
     * 请求行政区划列表
     */
    private void getProvince(String id, BaseTreeRecyclerViewAdapter treeTasksAdapter, int position) {
        // This lazily loads the children of one tree row. Each returned bean becomes a Node that
        // is flagged as expandable when the bean lists any children. The whole batch is handed to
        // addData together with the clicked row's position. A null adapter or a non-success code
        // adds nothing.
        ReqUtils.getService().getAddressList(id)
                .enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Call<EntityObject<List<ProvinceBean>>> call,
                                           Response<EntityObject<List<ProvinceBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<ProvinceBean> result = response.body().getResult();
                                List<Node> nodes = new ArrayList<>();
                                if (treeTasksAdapter != null) {
                                    for (int i = 0; i < result.size(); i++) {
                                        Node node = new Node(result.get(i).getKey(), result.get(i).getParentId(),
                                                result.get(i).getTitle(), result.get(i).getChildren().size() > 0, result.get(i).getLevel());
                                        nodes.add(node);
                                    }
                                    treeTasksAdapter.addData(position, nodes);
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
     * 获取事件状态的数据
     */
    private void getEventProcessStates() {
        // The single query parameter asks for the state set of alarm events.
        Map<String, String> map = new HashMap<>();
        map.put("type", "alarm");

        ReqUtils.getService().eventProcessStates(map)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            EntityObject<EventFilterOptionBean> entity = response.body();
                            if (CodeUtils.isSuccess(entity.getCode())) {
                                EventFilterOptionBean result = entity.getResult();
                                mProcessStatusList = result.getProcessStatus();
                                mDeviceTypesList = result.getDeviceTypes();
                                // Removing at i shifts later items left, so i-- makes the next
                                // pass look at the same index again. For example, with [unhandled,
                                // other, in-progress], "other" is removed at i=1, i drops to 0,
                                // then rises to 1 and finds in-progress.
                                for (int i = 0; i < mProcessStatusList.size(); i++) {
                                    EventFilterOptionBean.ProcessStatusBean bean = mProcessStatusList.get(i);
                                    String processState = bean.getProcessState();
                                    if (!("未处理".equals(processState) || "处理中".equals(processState) || "已处理".equals(processState))) {
                                        mProcessStatusList.remove(i);
                                        i--;
                                    }
                                }
                                // setTabData must run first so that the pages and plain titles
                                // exist. The count request then replaces those titles once its own
                                // response arrives.
                                setTabData();
                                getAlarmCounts();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventFilterOptionBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 获取筛选对话框的数据
     */
    private void getEventFilterConditions() {
        // The request asks for alarm filter conditions with appType 1, and the loading state is
        // cleared as soon as any response arrives.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "alarm");
        map.put("appType", 1);

        ReqUtils.getService().eventFilterConditions(map)
                .enqueue(new Callback<EntityObject<EventFilterOptionBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventFilterOptionBean>> call, Response<EntityObject<EventFilterOptionBean>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<EventFilterOptionBean> entity = response.body();
                            if (CodeUtils.isSuccess(entity.getCode())) {
                                EventFilterOptionBean result = entity.getResult();
                                mDeviceTypesList = result.getDeviceTypes();
                                mFeedbackStatus = result.getFeedbackStatus();
                                // When the server sends no feedback list, five built-in labels
                                // stand in. Their order matters, because the page-0 dialog ties
                                // hint texts to positions 0, 1 and 2.
                                if (mFeedbackStatus == null) {
                                    mFeedbackStatus = new ArrayList<>();
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("火警"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("安全隐患"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("误报"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("测试"));
                                    mFeedbackStatus.add(new EventFilterOptionBean.FeedbackStatusBean("人为触发"));
                                }
                                // After the options arrive, the response opens the dialog for the
                                // current page itself, so the first tap on the filter opens it
                                // without a second tap. If the pages were never built, the
                                // fragment access throws and the catch block skips the dialog.
                                switch (mSelectedPosition) {
                                    case 0:
                                        // The filter is offered only when the page's fragment
                                        // holds at least one row; an empty page shows an info
                                        // message instead.
                                        if (mAlarmEventUnhandledFragment.mList.size() > 0) {
                                            showFilterDialogOne();
                                        } else {
                                            showInfo("没有获取到筛选分类提示");
                                        }
                                        break;
                                    case 1:
                                        if (mAlarmEventHandlingFragment.mList.size() > 0) {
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
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    /**
     * 设置Tab的布局数据包括进行事件处理和填写信息的布局
     */
    private void setTabData() {
        try {
            // Clearing first means a repeated call rebuilds exactly two pages instead of appending
            // more.
            mTabTitles.clear();
            mPageList.clear();

            // The loop scans every remaining state and keeps the id of the last entry labelled
            // unhandled and the last labelled in-progress.
            for (int i = 0; i < mProcessStatusList.size(); i++) {
                EventFilterOptionBean.ProcessStatusBean processStatusBean = mProcessStatusList.get(i);
                if ("未处理".equals(processStatusBean.getProcessState())) {
                    mProcessIdOne = processStatusBean.getProcessStateId();
                }
                if ("处理中".equals(processStatusBean.getProcessState())) {
                    mProcessIdTwo = processStatusBean.getProcessStateId();
                }
            }

            // Exactly two pages are built whatever the state list holds. The third kept state
            // (handled) gets no page.
            mTabTitles.add("未处理");
            mTabTitles.add("处理中");

            Bundle bundle;

            // Each fragment gets its own Bundle, built before setArguments, carrying its process
            // id and the isMonitoring flag set to true.
            mAlarmEventUnhandledFragment = new AlarmEventUnhandledFragment();
            bundle = new Bundle();
            bundle.putString("processId", mProcessIdOne);
            bundle.putBoolean("isMonitoring", true);
            mAlarmEventUnhandledFragment.setArguments(bundle);

            mAlarmEventHandlingFragment = new AlarmEventHandlingFragment();
            bundle = new Bundle();
            bundle.putString("processId", mProcessIdTwo);
            bundle.putBoolean("isMonitoring", true);
            mAlarmEventHandlingFragment.setArguments(bundle);

            mPageList.add(mAlarmEventUnhandledFragment);
            mPageList.add(mAlarmEventHandlingFragment);

            // A single notify after both lists are filled keeps titles and pages the same length
            // when the pager rebuilds.
            mAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initEvent() {
        // 页面滚动监听
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before the labels are restyled, because the dialogs opened
                // afterwards read it to choose the page's fields.
                mSelectedPosition = position;
                switch (position) {
                    // On page 0 the filter label lights up if any of the confirmed feedback, type
                    // or brand is set. The sort label reads this activity's flag, while the area
                    // label mirrors the fragment's own mIsSelectArea.
                    case 0:
                        // 判断未处理是否有选中的状态，进行相应的暗黑显示
                        setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1
                                || mOneSelectedBrandPosition != -1);

                        mTvSort.setText(mSelectedSortByTimeZero ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mAlarmEventUnhandledFragment.mIsSelectArea ?
                                Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventUnhandledFragment.mIsSelectArea ?
                                R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                    // Page 1 lights the filter label from type and brand only, matching the check
                    // used by its dialog's OK button.
                    case 1:
                        // 判断处理中是否有选中的状态，进行相应的暗黑显示
                        setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);
                        mTvSort.setText(mSelectedSortByTimeOne ? "时间排序" : "距离排序");
                        tvArea.setTextColor(mAlarmEventHandlingFragment.mIsSelectArea ?
                                Color.parseColor("#3B7DED") : Color.parseColor("#333333"));
                        YJUtils.setTextViewDrawable(tvArea, mAlarmEventHandlingFragment.mIsSelectArea ?
                                R.drawable.ic_arrow_blue_down : R.drawable.ic_arrow_black_down, 2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is examined.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Compressed paths of all picked images are collected in order. They are forwarded only to
        // the in-progress fragment's notification dialog, and only while page 1 is selected; on
        // page 0 the list is discarded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                paths.add(selectList.get(i).getCompressPath());
            }
            if (mSelectedPosition == 1) {
                mAlarmEventHandlingFragment.callNotificationDialog.setPaths(paths);
            }
        }
    }

    /**
     * One handler serves the area, sort and filter labels, and the id of the view decides the
     * branch.
     */
    @OnClick({R.id.tv_area, R.id.tv_sort, R.id.rl_event_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击行政区划的弹出相应的列表进行筛选
            case R.id.tv_area:
                // A null fragment means setTabData has not run yet, so the tap is ignored.
                if (mAlarmEventUnhandledFragment == null) {
                    return;
                }
                // The province fields start as non-null lists, so this null check catches only the
                // case where getPartProvince stored a null result.
                if (mProvinceOneBeans == null) {
                    showInfo("没有行政区划数据！");
                    return;
                } else {
                    selectSite();
                    break;
                }

            // 点击弹出相应的排序界面
            case R.id.tv_sort:

                // The sort dialog needs no loaded data and opens immediately.
                showSortDialog();
                break;

            // 点击出现设备类别的分类
            case R.id.rl_event_filter:
                // The first tap only starts the fetch, and its response opens the dialog. Later
                // taps skip the fetch because the feedback list is then non-null.
                if (mFeedbackStatus == null) {
                    getEventFilterConditions();
                    return;
                }
                if (mAlarmEventUnhandledFragment == null) {
                    return;
                }

                switch (mSelectedPosition) {
                    case 0:
                        if (mAlarmEventUnhandledFragment.mList.size() > 0) {
                            showFilterDialogOne();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                    case 1:
                        if (mAlarmEventHandlingFragment.mList.size() > 0) {
                            showFilterDialogTwo();
                        } else {
                            showInfo("没有获取到筛选分类提示");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 行政区划执行的相应的代码
     */
    private void selectSite() {
        // A fresh dialog view is inflated on each call. Only the tree adapter of the current page
        // and the shared site list are reused from earlier openings.
        View selectArea = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_select_area, null);
        ImageView ivClose = selectArea.findViewById(R.id.close);
        LinearLayout llAdministration = selectArea.findViewById(R.id.ll_administrative);
        LinearLayout llSite = selectArea.findViewById(R.id.ll_site);
        LinearLayout llEquipment = selectArea.findViewById(R.id.ll_equipment);
        LinearLayout llAll = selectArea.findViewById(R.id.ll_all);
        llAll.setVisibility(View.GONE);
        TextView tvAdministration = selectArea.findViewById(R.id.tv_administrative);
        TextView tvSite = selectArea.findViewById(R.id.tv_site);
        TextView tvEquipment = selectArea.findViewById(R.id.tv_equipment);
        RecyclerView rvProject = selectArea.findViewById(R.id.rv_project);
        RecyclerView rvEquipment = selectArea.findViewById(R.id.rv_equipment);
        TextView leftBtn = selectArea.findViewById(R.id.tv_left);
        TextView rightBtn = selectArea.findViewById(R.id.tv_right);

        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvEquipment.setLayoutManager(new LinearLayoutManager(this));

        // 行政区划
        switch (mSelectedPosition) {
            case 0:
                treeOneAdapter = setAreaAdapter(treeOneAdapter, rvProject, mProvinceOneBeans);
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
            case 1:
                treeTwoAdapter = setAreaAdapter(treeTwoAdapter, rvProject, mProvinceTwoBeans);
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
        }

        // 监测点
        alarmOneSiteAdapter = setSiteAdapter(alarmOneSiteAdapter, rvEquipment, mEquipmentList);

        // 关闭界面
        ivClose.setOnClickListener(v -> dismissBottomDialog());

        // 点击行政区划变色
        tvAdministration.setOnClickListener(v -> {
            llAdministration.setVisibility(View.VISIBLE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);

            tvAdministration.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvAdministration.setTextColor(Color.parseColor("#3B7CED"));

            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));

            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });
        tvSite.setOnClickListener(v -> {
            llAdministration.setVisibility(View.GONE);
            llSite.setVisibility(View.VISIBLE);
            llEquipment.setVisibility(View.GONE);

            tvAdministration.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministration.setTextColor(Color.parseColor("#000000"));

            tvSite.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvSite.setTextColor(Color.parseColor("#3B7CED"));

            tvEquipment.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvEquipment.setTextColor(Color.parseColor("#000000"));
        });

        // 点击监测点变色
        tvEquipment.setOnClickListener(v -> {
            llAdministration.setVisibility(View.GONE);
            llSite.setVisibility(View.GONE);
            llEquipment.setVisibility(View.VISIBLE);

            tvAdministration.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAdministration.setTextColor(Color.parseColor("#000000"));

            tvSite.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvSite.setTextColor(Color.parseColor("#000000"));

            tvEquipment.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvEquipment.setTextColor(Color.parseColor("#3B7CED"));
        });

        // 点击重置
        leftBtn.setOnClickListener(v -> {
            switch (mSelectedPosition) {
                case 0:
                    List<Node> selectedNodeList0 = treeOneAdapter.getSelectedNode();
                    for (Node node : selectedNodeList0) {
                        treeOneAdapter.setChildChecked(node, false);
                    }
                    treeOneAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<Node> selectedNodeList1 = treeTwoAdapter.getSelectedNode();
                    for (Node node : selectedNodeList1) {
                        treeTwoAdapter.setChildChecked(node, false);
                    }
                    treeTwoAdapter.notifyDataSetChanged();
                    break;
            }

            for (SiteBean siteBean : mEquipmentList) {
                siteBean.setChecked(false);
            }
            alarmOneSiteAdapter.notifyDataSetChanged();
        });

        // 点击完成
        rightBtn.setOnClickListener(v -> {
            List<Node> selectedNodeList = new ArrayList<>();

            switch (mSelectedPosition) {
                case 0:
                    selectedNodeList = treeOneAdapter.getSelectedNode();
                    break;

                case 1:
                    selectedNodeList = treeTwoAdapter.getSelectedNode();
                    break;
            }

            EventManageAreaEvent event = new EventManageAreaEvent();
            event.setPosition(mSelectedPosition);
            event.setSelectedNode(selectedNodeList.size() > 0 ? selectedNodeList : null);

            // 获取点击过的企业ID
            List<String> list = new ArrayList<>();
            for (SiteBean siteBean : mEquipmentList) {
                if (siteBean.isChecked()) {
                    list.add(siteBean.getId());
                }
            }
            event.setCompanyAreaIds(list.size() > 0 ? list : null);
            EventBus.getDefault().post(event);
            // The area label is coloured here directly from this selection. The page listener
            // later recolours it from the fragment's mIsSelectArea instead.
            if (selectedNodeList.size() > 0 || list.size() > 0) {
                tvArea.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_blue_down, 2);
            } else {
                tvArea.setTextColor(Color.parseColor("#333333"));
                YJUtils.setTextViewDrawable(tvArea, R.drawable.ic_arrow_black_down, 2);
            }
            dismissBottomDialog();
        });

        showBottomDialog(selectArea);
    }

    /**
     * 展开相应的行政区划列表
     *
     * @param treeTasksAdapter 适配器的实例
     * @param rvProject        列表控件
     * @param provinceBeans    原始数据
     */
    private BaseTreeRecyclerViewAdapter setAreaAdapter(BaseTreeRecyclerViewAdapter treeTasksAdapter,
                                                       RecyclerView rvProject, List<ProvinceBean> provinceBeans) {
        // A new adapter is returned on every call, and the caller stores it back in its page
        // field. The adapter passed in serves only as a source of previously built nodes.
        List<Node> nodes = new ArrayList<>();
        // On first use, or while the old tree is still empty, top-level nodes are built from the
        // region beans. Afterwards the old adapter's full node list is reused, so lazily loaded
        // children and check states survive.
        if (treeTasksAdapter == null || treeTasksAdapter.getAllNodes().isEmpty()) {
            // Each province bean becomes a top-level node flagged as expandable when its children
            // list is non-empty.
            for (int i = 0; i < provinceBeans.size(); i++) {
                Node node = new Node(provinceBeans.get(i).getKey(), provinceBeans.get(i).getParentId(),
                        provinceBeans.get(i).getTitle(), provinceBeans.get(i).getChildren().size() > 0, provinceBeans.get(i).getLevel());
                nodes.add(node);
            }
        } else {
            nodes = treeTasksAdapter.getAllNodes();
        }
        BaseTreeRecyclerViewAdapter baseTreeRecyclerViewAdapter = new BaseTreeRecyclerViewAdapter(
                rvProject, this, nodes, 0,
                R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        rvProject.setAdapter(baseTreeRecyclerViewAdapter);
        // A tapped node with no loaded children triggers a child fetch bound to this adapter and
        // the tapped row, and it is marked expanded at once. The children then arrive
        // asynchronously through addData. Nodes that already hold children do nothing in this
        // listener.
        baseTreeRecyclerViewAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.getChildren().size() == 0) {
                getProvince(node.getId(), baseTreeRecyclerViewAdapter, position);
                node.setExpand(true);
            }
        });
        return baseTreeRecyclerViewAdapter;
    }

    /**
     * 监测点列表
     *
     * @param siteAdapter  适配器的实例
     * @param rvSite       站点recyclerView
     * @param sitesBeanAll 对应的数据集合
     */
    private AlarmSiteAdapter setSiteAdapter(AlarmSiteAdapter siteAdapter, RecyclerView rvSite, List<SiteBean> sitesBeanAll) {
        // The adapter argument is always replaced by a new instance. Taps flip the checked flag on
        // the shared bean itself, which is why the Done handler can read the ticks straight from
        // mEquipmentList.
        siteAdapter = new AlarmSiteAdapter(R.layout.adapter_dialog_select_site, sitesBeanAll);
        rvSite.setAdapter(siteAdapter);
        siteAdapter.setOnItemClickListener((adapter, view, position) -> {
            sitesBeanAll.get(position).setChecked(!sitesBeanAll.get(position).isChecked());
            adapter.notifyDataSetChanged();
        });
        return siteAdapter;
    }

    /**
     * 筛选对话框的状态
     */
    private void showFilterDialogOne() {
        // This builds the page-0 filter dialog, which has feedback, device-type, model and
        // alarm-reason panes. Drafts are seeded from the confirmed positions, grid taps change
        // only the drafts, OK commits them and posts a filter event tagged 0, and Clear resets
        // drafts and confirmed values together.
        View filterView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = filterView.findViewById(R.id.close);
        RecyclerView rvType = filterView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = filterView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = filterView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = filterView.findViewById(R.id.rv_feedback);
        TextView tvAlarmFeedbackHint = filterView.findViewById(R.id.tv_alarm_feedback_hint);
        LinearLayout llType = filterView.findViewById(R.id.ll_type);
        LinearLayout llEventReason = filterView.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = filterView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = filterView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = filterView.findViewById(R.id.tv_device_type);
        TextView tvModelType = filterView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = filterView.findViewById(R.id.tv_alarm_reason);
        // The shared tag-layout field now points at this dialog's layout, so the
        // initTflEventReason calls below fill the correct view.
        mTflEventReason = filterView.findViewById(R.id.tfl_event_reason);
        TextView leftBtn = filterView.findViewById(R.id.btn_clear);
        TextView rightBtn = filterView.findViewById(R.id.btn_ok);

        // The dialog opens on the device-type pane with its label drawn as selected.
        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);

        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));

        // 点击反馈类型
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

        // 点击设备类型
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

        // 点击模块类型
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

        // 点击事件原因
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

        // 反馈列表的适配器，显示相应的网格数据
        GridLayoutManager gridLayoutManagerOne = new GridLayoutManager(this, 3);
        rvFeedback.setLayoutManager(gridLayoutManagerOne);
        EventFilterAdapter filterFeedbackAdapter = new EventFilterAdapter(this);
        // Drafts restart from the confirmed values on every opening, so taps made in a dialog that
        // was closed without OK are discarded.
        filterFeedbackAdapter.setSelectIndex(mOneSelectedFeedbackPosition);
        mOneLastPositionOne = mOneSelectedFeedbackPosition;
        mOneLastPositionTwo = mOneSelectedTypePosition;
        mOneLastPositionThree = mOneSelectedBrandPosition;

        // A hint line appears only for feedback positions 0 to 2, each with its own text. Any
        // other position, including -1, makes the line invisible but keeps its space.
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

        filterFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        // A tap on the already drafted item clears the draft to -1, and any other tap moves the
        // draft there. For example, with draft 2, tapping 2 gives -1 and tapping 4 gives 4; the
        // hint is then recomputed from the new draft.
        filterFeedbackAdapter.setOnItemClickListener(position -> {
            if (mOneLastPositionOne == position) {
                mOneLastPositionOne = -1;
            } else {
                mOneLastPositionOne = position;
            }
            filterFeedbackAdapter.setSelectIndex(mOneLastPositionOne);
            filterFeedbackAdapter.notifyDataSetChanged();

            switch (mOneLastPositionOne) {
                case 0:
                    tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                    tvAlarmFeedbackHint.setText("*该监控点周围发生明显火情");
                    break;

                case 1:
                    tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                    tvAlarmFeedbackHint.setText("*达到预警阈值发出预警，存在安全隐患");
                    break;

                case 2:
                    tvAlarmFeedbackHint.setVisibility(View.VISIBLE);
                    tvAlarmFeedbackHint.setText("*毫无情况发出预警，属于数据采集异常");
                    break;

                default:

                    tvAlarmFeedbackHint.setVisibility(View.INVISIBLE);
                    break;
            }
        });
        rvFeedback.setAdapter(filterFeedbackAdapter);

        // 品牌适配器
        EventFilterAdapter filterBrandAdapter = new EventFilterAdapter(this);

        // 设备类型列表
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        rvType.setLayoutManager(gridLayoutManager2);

        EventFilterAdapter filterTypeAdapter = new EventFilterAdapter(this);
        filterTypeAdapter.setSelectIndex(mOneSelectedTypePosition);

        // Without a confirmed type, the model and reason labels are hidden because both depend on
        // a type. With one, the reason tags are restored from the beans' page-0 flags, and the
        // vendor list for that type is requested again.
        if (mOneSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            mDeviceTypeListOne = mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListOne.isEmpty()) {
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(1, mDeviceTypeListOne);
            getDeviceVendorList(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeId(), filterBrandAdapter);
        }

        filterTypeAdapter.setDeviceTypeList(mDeviceTypesList);
        // Tapping the drafted type again clears it, hides the dependent labels and unticks every
        // reason of the old list. Tapping another type swaps in that type's reason list and
        // rebuilds the tags.
        filterTypeAdapter.setOnItemClickListener(position -> {
            if (mOneLastPositionTwo == position) {
                mOneLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListOne != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean
                            : mDeviceTypeListOne) {
                        deviceTypeListBean.setOneChecked(false);
                    }
                }
            } else {
                mOneLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListOne = mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListOne.isEmpty()) {
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(1, mDeviceTypeListOne);
                // A new device type invalidates the brand choice. The confirmed and draft brand
                // and the grid highlight are cleared here, while the vendor list is reloaded for
                // the new type.
                mOneSelectedBrandPosition = -1;
                mOneLastPositionThree = -1;
                filterBrandAdapter.setSelectIndex(-1);

                getDeviceVendorList(mDeviceTypesList.get(mOneLastPositionTwo).getDeviceTypeId(), filterBrandAdapter);
            }

            filterTypeAdapter.setSelectIndex(mOneLastPositionTwo);
            filterTypeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(filterTypeAdapter);

        // 品牌
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3);
        rvBrand.setLayoutManager(gridLayoutManager3);
        // The brand grid starts with the shared brand list as loaded so far. That list may belong
        // to another type or page until the vendor request above replaces it.
        filterBrandAdapter.setSelectIndex(mOneSelectedBrandPosition);
        filterBrandAdapter.setBrandList(mDeviceBrandList);
        // Brand taps toggle the page-0 brand draft the same way feedback taps do.
        filterBrandAdapter.setOnItemClickListener(position -> {
            if (mOneLastPositionThree == position) {
                mOneLastPositionThree = -1;
            } else {
                mOneLastPositionThree = position;
            }
            filterBrandAdapter.setSelectIndex(mOneLastPositionThree);
            filterBrandAdapter.notifyDataSetChanged();
        });
        rvBrand.setAdapter(filterBrandAdapter);

        ivClose.setOnClickListener(v -> dismissBottomDialog());

        // OK copies the three drafts into the confirmed fields, refreshes the filter label, and
        // posts one filter event tagged 0. Every unset part is sent as null. For example, type 2
        // with brand 1 sends the deviceTypeCode of mDeviceTypesList[2] and the id of
        // mDeviceBrandList[1].
        rightBtn.setOnClickListener(v -> {
            mOneSelectedFeedbackPosition = mOneLastPositionOne;
            mOneSelectedTypePosition = mOneLastPositionTwo;
            mOneSelectedBrandPosition = mOneLastPositionThree;

            // 如果没有选中反馈类型，设备类型和品牌，硬件搜索灰暗显示
            setTvHardwareFilterLight(mOneSelectedFeedbackPosition != -1 || mOneSelectedTypePosition != -1
                    || mOneSelectedBrandPosition != -1);

            EventManageFilterEvent event = new EventManageFilterEvent();
            if (mOneSelectedFeedbackPosition == -1) {
                event.setFeedBackContent(null);
            } else {
                // The feedback is sent as the label text at the chosen index, not as the index
                // itself.
                event.setFeedBackContent(mFeedbackStatus.get(mOneSelectedFeedbackPosition).getFeedbackStatus());
            }

            if (mOneSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setSelectedAlarmReasonList(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mOneSelectedTypePosition).getDeviceTypeCode());
                // 获取选中的告警原因
                if (mDeviceTypeListOne != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListOne.forEach(deviceTypeListBean -> {
                            // 判断是否选择了告警， 选择了才拿出来执行查询
                            if (deviceTypeListBean.isOneChecked()) {
                                selectedAlarmReasonList.add(deviceTypeListBean.getAlarmType());
                            }
                        });
                    }
                    event.setSelectedAlarmReasonList(selectedAlarmReasonList);
                }
                // At this point the draft and confirmed brand hold the same value, since both were
                // just synchronised above.
                if (mOneLastPositionThree == -1) {
                    event.setBrandId(null);
                } else {
                    event.setBrandId(mDeviceBrandList.get(mOneSelectedBrandPosition).getId());
                }
            }
            event.setPosition(0);
            EventBus.getDefault().post(event);
            dismissBottomDialog();
        });

        // Clear resets drafts and confirmed values immediately, unticks every reason and returns
        // the view to the device-type pane. It posts nothing and leaves the filter label
        // unchanged; only a later OK sends the empty filter.
        leftBtn.setOnClickListener(v -> {
            mOneLastPositionOne = -1;
            mOneLastPositionTwo = -1;
            mOneLastPositionThree = -1;

            mOneSelectedFeedbackPosition = -1;
            mOneSelectedTypePosition = -1;
            mOneSelectedBrandPosition = -1;

            llEventReason.setVisibility(View.GONE);
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);

            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));

            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));

            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));

            if (mDeviceTypeListOne != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean
                        : mDeviceTypeListOne) {
                    deviceTypeListBean.setOneChecked(false);
                }
            }

            filterFeedbackAdapter.setSelectIndex(mOneLastPositionOne);
            filterFeedbackAdapter.notifyDataSetChanged();
            filterTypeAdapter.setSelectIndex(mOneLastPositionTwo);
            filterTypeAdapter.notifyDataSetChanged();
            filterBrandAdapter.setSelectIndex(mOneLastPositionThree);
            filterBrandAdapter.notifyDataSetChanged();
        });

        showBottomDialog(filterView);
    }

    /**
     * 设置告警原因的流式标签
     *
     * @param dialogPosition 对应的筛选对话框（1：未处理，2：处理中）
     * @param datasList      集合
     */
    private void initTflEventReason(int dialogPosition, List<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean> datasList) {
        // This builds a new tag adapter over the given list. dialogPosition 1 writes the page-0
        // flags and 2 writes the page-1 flags. The callbacks write through the per-page field
        // lists, which are the same objects the callers pass in as datasList.
        mAlarmReasonAdapter = new TagAdapter<EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean>(datasList) {
            @Override
            public View getView(FlowLayout parent, int position, EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean) {
                // Inflating against the tag layout without attaching gives the tag that layout's
                // parameters, while the tag layout itself places the view.
                TextView tvTag = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag, mTflEventReason,
                        false);
                tvTag.setText(deviceTypeListBean.getAlarmType());
                return tvTag;
            }

            @Override
            public void onSelected(int position, View view) {
                switch (dialogPosition) {
                    // 判断对话框，然后修改集合选中的值；
                    case 1:
                        mDeviceTypeListOne.get(position).setOneChecked(true);
                        break;
                    case 2:
                        mDeviceTypeListTwo.get(position).setTwoChecked(true);
                        break;
                }
            }

            // Deselection also resets the tag's background explicitly before clearing the bean
            // flag.
            @Override
            public void unSelected(int position, View view) {
                // 设置没选中的颜色
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // 判断对话框，然后修改集合没选中的值；
                switch (dialogPosition) {
                    case 1:
                        mDeviceTypeListOne.get(position).setOneChecked(false);
                        break;
                    case 2:
                        mDeviceTypeListTwo.get(position).setTwoChecked(false);
                        break;
                }
            }
        };
        mTflEventReason.setAdapter(mAlarmReasonAdapter);
        // Indices whose flag for this dialog is set are collected to restore the selection. For
        // example, three beans with beans 0 and 2 flagged give {0, 2}.
        Set<Integer> selectedList = new HashSet<>();
        for (int i = 0; i < datasList.size(); i++) {
            EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean bean = datasList.get(i);
            switch (dialogPosition) {
                // 判断对话框然后设置相应的选中的数据
                case 1:
                    if (bean.isOneChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 2:
                    if (bean.isTwoChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 3:
                    if (bean.isThreeChecked()) {
                        selectedList.add(i);
                    }
                    break;
                case 4:
                    if (bean.isFourChecked()) {
                        selectedList.add(i);
                    }
                    break;
            }
        }
        mAlarmReasonAdapter.setSelectedList(selectedList);
    }


    /**
     * 筛选对话框的状态
     */
    private void showFilterDialogTwo() {
        // This builds the page-1 filter dialog with the same layout and panes as page 0. The
        // differences: feedback taps show no hint line, reasons use the page-1 flags, and OK posts
        // an event tagged 1 that carries type, reasons and brand.
        View filterView = LayoutInflater.from(this).inflate(R.layout.dialog_event_common_classify, null);
        ImageView ivClose = filterView.findViewById(R.id.close);
        RecyclerView rvType = filterView.findViewById(R.id.rv_type);
        RecyclerView rvBrand = filterView.findViewById(R.id.rv_brand);
        LinearLayout llFeedback = filterView.findViewById(R.id.ll_feedback);
        RecyclerView rvFeedback = filterView.findViewById(R.id.rv_feedback);
        LinearLayout llType = filterView.findViewById(R.id.ll_type);
        LinearLayout llEventReason = filterView.findViewById(R.id.ll_event_reason);
        LinearLayout llModelType = filterView.findViewById(R.id.ll_model_type);
        TextView tvAlarmType = filterView.findViewById(R.id.tv_alarm_type);
        TextView tvDeviceType = filterView.findViewById(R.id.tv_device_type);
        TextView tvModelType = filterView.findViewById(R.id.tv_model_type);
        TextView tvAlarmReason = filterView.findViewById(R.id.tv_alarm_reason);
        // The shared tag-layout field is repointed to this dialog's layout before any reason tags
        // are built.
        mTflEventReason = filterView.findViewById(R.id.tfl_event_reason);
        TextView leftBtn = filterView.findViewById(R.id.btn_clear);
        TextView rightBtn = filterView.findViewById(R.id.btn_ok);

        llFeedback.setVisibility(View.GONE);
        tvAlarmType.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);

        tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));

        // 点击反馈类型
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

        // 点击设备类型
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

        // 点击模块类型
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

        // 点击事件原因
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

        // 反馈列表的适配器，显示相应的网格数据
        GridLayoutManager gridLayoutManagerOne = new GridLayoutManager(this, 3);
        rvFeedback.setLayoutManager(gridLayoutManagerOne);
        EventFilterAdapter filterFeedbackAdapter = new EventFilterAdapter(this);
        // As on page 0, the drafts are reseeded from the confirmed page-1 values each time the
        // dialog opens.
        filterFeedbackAdapter.setSelectIndex(mTwoSelectedFeedbackPosition);
        mTwoLastPositionOne = mTwoSelectedFeedbackPosition;
        mTwoLastPositionTwo = mTwoSelectedTypePosition;
        mTwoLastPositionThree = mTwoSelectedBrandPosition;
        filterFeedbackAdapter.setFeedbackList(mFeedbackStatus);
        // Feedback taps toggle the page-1 draft and only refresh the grid highlight.
        filterFeedbackAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionOne == position) {
                mTwoLastPositionOne = -1;
            } else {
                mTwoLastPositionOne = position;
            }
            filterFeedbackAdapter.setSelectIndex(mTwoLastPositionOne);
            filterFeedbackAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(filterFeedbackAdapter);

        // 品牌适配器
        EventFilterAdapter filterBrandAdapter = new EventFilterAdapter(this);

        // 设备类型列表
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        rvType.setLayoutManager(gridLayoutManager2);

        EventFilterAdapter filterTypeAdapter = new EventFilterAdapter(this);
        filterTypeAdapter.setSelectIndex(mTwoSelectedTypePosition);
        // The model and reason labels appear only when a page-1 type is confirmed, and in that
        // case the reason tags and vendor list for that type are loaded again.
        if (mTwoSelectedTypePosition == -1) {
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);
        } else {
            tvModelType.setVisibility(View.VISIBLE);
            tvAlarmReason.setVisibility(View.VISIBLE);
            mDeviceTypeListTwo = mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeList();
            if (mDeviceTypeListTwo.isEmpty()) {
                tvAlarmReason.setVisibility(View.GONE);
            }
            initTflEventReason(2, mDeviceTypeListTwo);

            getDeviceVendorList(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeId(), filterBrandAdapter);
        }

        filterTypeAdapter.setDeviceTypeList(mDeviceTypesList);
        // Type taps on page 1 follow the page-0 rules, except that reason flags are the page-1
        // ones.
        filterTypeAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionTwo == position) {
                mTwoLastPositionTwo = -1;
                tvModelType.setVisibility(View.GONE);
                tvAlarmReason.setVisibility(View.GONE);
                if (mDeviceTypeListTwo != null) {
                    for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean : mDeviceTypeListTwo) {
                        deviceTypeListBean.setTwoChecked(false);
                    }
                }
            } else {
                mTwoLastPositionTwo = position;
                tvModelType.setVisibility(View.VISIBLE);
                tvAlarmReason.setVisibility(View.VISIBLE);
                mDeviceTypeListTwo = mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeList();
                if (mDeviceTypeListTwo.isEmpty()) {
                    tvAlarmReason.setVisibility(View.GONE);
                }
                initTflEventReason(2, mDeviceTypeListTwo);
                // A new device type clears the confirmed and draft brand for tab 1, and the vendor
                // list is reloaded below.
                mTwoSelectedBrandPosition = -1;
                mTwoLastPositionThree = -1;
                filterBrandAdapter.setSelectIndex(-1);

                getDeviceVendorList(mDeviceTypesList.get(mTwoLastPositionTwo).getDeviceTypeId(), filterBrandAdapter);
            }

            filterTypeAdapter.setSelectIndex(mTwoLastPositionTwo);
            filterTypeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(filterTypeAdapter);

        // 品牌
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3);
        rvBrand.setLayoutManager(gridLayoutManager3);
        // The brand grid starts from the confirmed page-1 brand over the shared brand list, and
        // the vendor response may replace that list later.
        filterBrandAdapter.setSelectIndex(mTwoSelectedBrandPosition);
        filterBrandAdapter.setBrandList(mDeviceBrandList);
        filterBrandAdapter.setOnItemClickListener(position -> {
            if (mTwoLastPositionThree == position) {
                mTwoLastPositionThree = -1;
            } else {
                mTwoLastPositionThree = position;
            }
            filterBrandAdapter.setSelectIndex(mTwoLastPositionThree);
            filterBrandAdapter.notifyDataSetChanged();
        });
        rvBrand.setAdapter(filterBrandAdapter);

        ivClose.setOnClickListener(v -> dismissBottomDialog());

        // OK commits all three page-1 drafts. The event carries device type, reasons and brand,
        // and when no type is set it sends null for both type and brand. The committed feedback
        // position affects neither the event nor the label highlight.
        rightBtn.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = mTwoLastPositionOne;
            mTwoSelectedTypePosition = mTwoLastPositionTwo;
            mTwoSelectedBrandPosition = mTwoLastPositionThree;

            // 如果没有选中设备类型和品牌，硬件搜索灰暗显示
            setTvHardwareFilterLight(mTwoSelectedTypePosition != -1 || mTwoSelectedBrandPosition != -1);

            EventManageFilterEvent event = new EventManageFilterEvent();
            if (mTwoSelectedTypePosition == -1) {
                event.setDeviceTypeCode(null);
                event.setBrandId(null);
            } else {
                event.setDeviceTypeCode(mDeviceTypesList.get(mTwoSelectedTypePosition).getDeviceTypeCode());
                // Reasons come from the page-1 flags, and the same API 24 (N) condition decides
                // whether any are gathered.
                if (mDeviceTypeListTwo != null) {
                    List<String> selectedAlarmReasonList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mDeviceTypeListTwo.forEach(deviceTypeListBean -> {
                            // 判断是否选择了告警， 选择了才拿出来执行查询
                            if (deviceTypeListBean.isTwoChecked()) {
                                selectedAlarmReasonList.add(deviceTypeListBean.getAlarmType());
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

        // Clear resets page-1 drafts and confirmed values and unticks its reasons, without posting
        // an event or restyling the filter label.
        leftBtn.setOnClickListener(v -> {
            mTwoSelectedFeedbackPosition = -1;
            mTwoSelectedTypePosition = -1;
            mTwoSelectedBrandPosition = -1;

            mTwoLastPositionOne = -1;
            mTwoLastPositionTwo = -1;
            mTwoLastPositionThree = -1;
            llEventReason.setVisibility(View.GONE);
            tvModelType.setVisibility(View.GONE);
            tvAlarmReason.setVisibility(View.GONE);

            llFeedback.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            llModelType.setVisibility(View.GONE);
            llEventReason.setVisibility(View.GONE);

            tvDeviceType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeviceType.setTextColor(Color.parseColor("#3B7CED"));

            tvModelType.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvModelType.setTextColor(Color.parseColor("#000000"));

            tvAlarmReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvAlarmReason.setTextColor(Color.parseColor("#000000"));

            if (mDeviceTypeListTwo != null) {
                for (EventFilterOptionBean.DeviceTypesBean.DeviceTypeListBean deviceTypeListBean : mDeviceTypeListTwo) {
                    deviceTypeListBean.setTwoChecked(false);
                }
            }

            filterFeedbackAdapter.setSelectIndex(mTwoLastPositionOne);
            filterFeedbackAdapter.notifyDataSetChanged();
            filterTypeAdapter.setSelectIndex(mTwoLastPositionTwo);
            filterTypeAdapter.notifyDataSetChanged();
            filterBrandAdapter.setSelectIndex(mTwoLastPositionThree);
            filterBrandAdapter.notifyDataSetChanged();
        });

        showBottomDialog(filterView);
    }

    /**
     * 排序对话框
     */
    private void showSortDialog() {
        // This builds the sort dialog, highlighting the current page's order. The time option
        // always applies, while the distance option applies only when a stored location is
        // present.
        View sortView = mLayoutInflater.inflate(R.layout.dialog_exception_sort, null);
        ImageView ivClose = sortView.findViewById(R.id.close);
        LinearLayout llTimeSort = sortView.findViewById(R.id.ll_time_sort);
        TextView tvTimeSort = sortView.findViewById(R.id.tv_time_sort);
        TextView tvTimeSortHint = sortView.findViewById(R.id.tv_time_sort_hint);
        LinearLayout llDistanceSort = sortView.findViewById(R.id.ll_distance_sort);
        TextView tvDistanceSort = sortView.findViewById(R.id.tv_distance_sort);
        TextView tvDistanceSortHint = sortView.findViewById(R.id.tv_distance_sort_hint);

        switch (mSelectedPosition) {
            case 0:
                setSortSelectedUI(mSelectedSortByTimeZero, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
            case 1:
                setSortSelectedUI(mSelectedSortByTimeOne, tvTimeSort, tvTimeSortHint, tvDistanceSort, tvDistanceSortHint);
                break;
        }

        ivClose.setOnClickListener(v -> dismissBottomDialog());

        llTimeSort.setOnClickListener(v -> {
            // The posted event name encodes the page as index plus one, so page 0 sends
            // "alarmTimeSort1" and page 1 sends "alarmTimeSort2".
            EventBus.getDefault().post(new CommonEvent("alarmTimeSort" + (mSelectedPosition + 1)));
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
            // 首先判断是否有经纬度，没有定位将不能使用距离排序功能
            double myLocationLat = ShareUtils.getDouble("myLocationLat");
            double myLocationLon = ShareUtils.getDouble("myLocationLon");
            if (myLocationLat != 0 && myLocationLon != 0) {
                // The distance event uses the same naming as time, giving "alarmDistanceSort1" or
                // "alarmDistanceSort2".
                EventBus.getDefault().post(new CommonEvent("alarmDistanceSort" + (mSelectedPosition + 1)));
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
            } else {
                showInfo("请开启定位后重试");
            }
        });

        showBottomDialog(sortView);
    }

    /**
     * 灰暗显示硬件搜索，判断是否有筛选反馈类型，品牌和设备类型
     *
     * @param isLight 是否高亮
     */
    public void setTvHardwareFilterLight(boolean isLight) {
        // The method swaps both the text colour and the trailing search icon. Bounds are set to
        // the icon's minimum size first, because setCompoundDrawables draws each drawable with the
        // bounds it already has.
        if (isLight) {
            mTvEventFilter.setTextColor(Color.parseColor("#3b7ded"));
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable drawable = getResources().getDrawable(R.drawable.ic_blue_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvEventFilter.setTextColor(Color.parseColor("#333333"));
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEventFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置排序框的选中和灰暗显示
     *
     * @param selectedSortByTime 时间选中
     * @param tvTimeSort         时间排序
     * @param tvTimeSortHint     时间提示
     * @param tvDistanceSort     距离排序
     * @param tvDistanceSortHint 距离提示
     */
    private void setSortSelectedUI(boolean selectedSortByTime, TextView tvTimeSort, TextView tvTimeSortHint,
                                   TextView tvDistanceSort, TextView tvDistanceSortHint) {
        // The chosen option gets the accent colour on both its label and its hint, while the other
        // option's label and hint get two different greys.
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
     * 获取当前Toolbar上的Tab标签中的数值显示
     */
    private void getAlarmCounts() {
        // The isFilter parameter is sent as "1". The untyped result is re-read as JSON through its
        // toString, and the two count keys are read as strings. A non-success code, parse error or
        // missing key is swallowed and leaves the titles unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("isFilter", "1");

        ReqUtils.getService().getAlarmListForAppCount(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> entity = response.body();
                            if (CodeUtils.isSuccess(entity.getCode())) {
                                Object result = entity.getResult();
                                JSONObject jsonObject = new JSONObject(result.toString());
                                String unHandledCounts = jsonObject.getString("unHandledCounts");
                                String handlingCounts = jsonObject.getString("handlingCounts");

                                // The titles are rebuilt in page order with the counts appended;
                                // counts 5 and 2 give "未处理(5)" and "处理中(2)". The same list object
                                // is reused so the adapter sees the new labels.
                                mTabTitles.clear();
                                mTabTitles.add("未处理" + "(" + unHandledCounts + ")");
                                mTabTitles.add("处理中" + "(" + handlingCounts + ")");
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        // A transport failure here only shows the generic error, and the plain
                        // titles from setTabData remain.
                        showException();
                    }
                });
    }
}
