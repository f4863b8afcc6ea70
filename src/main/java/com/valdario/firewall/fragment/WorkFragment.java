/*
 * Builds the workbench screen: a title bar with the current project name, an unread-message badge
 * and a scan button, a grid of management entries, a grid of attendance entries, and today's
 * device and alarm statistics. Which grid entries exist depends on the stored userStatus and
 * permission flags in ShareUtils, and each tap checks a flag again before opening the target
 * activity. onResume fires several independent Retrofit requests and rebuilds the grids; their
 * callbacks write into shared fields such as mList, mStabyDateBean and the two bean lists. Picking
 * a project in the bottom dialog resets the stored device filters, saves the new project and
 * fetches its roles, which then reload permissions, statistics and the module grids.
 */
package com.valdario.firewall.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmManageNewActivity;
import com.valdario.firewall.activity.clockin.ClockInActivity;
import com.valdario.firewall.activity.data.DataAnalysisActivity;
import com.valdario.firewall.activity.device.HardwareManageActivity;
import com.valdario.firewall.activity.exception.ExceptionActivity;
import com.valdario.firewall.activity.fault.FaultManageActivity;
import com.valdario.firewall.activity.home.MessageActivity;
import com.valdario.firewall.activity.person.PersonListActivity;
import com.valdario.firewall.activity.risk.MineHiddenTroubleActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.SiteManageActivity;
import com.valdario.firewall.activity.stat.DutyStaNewActivity;
import com.valdario.firewall.adapter.ManageServiceAdapter;
import com.valdario.firewall.adapter.ProjectSwitchAdapter;
import com.valdario.firewall.adapter.SmartCheckingInAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ManageServiceBean;
import com.valdario.firewall.bean.ProjectListBean;
import com.valdario.firewall.bean.RolePermissionBean;
import com.valdario.firewall.bean.SmartCheckingInBean;
import com.valdario.firewall.bean.StabyDateBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.BadgeView;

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
 * @ClassName WorkFragment
 * @Desc 工作台
 */
@YJViewInject(contentViewId = R.layout.fragment_work)
public class WorkFragment extends BaseLazyFragment {
    @BindView(R.id.msg)
    ImageView mMsg;
    @BindView(R.id.msg_fl)
    FrameLayout mMsgFl;
    @BindView(R.id.select_area)
    TextView mSelectArea;
    @BindView(R.id.scan_iv)
    ImageView mScanIv;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.manage_service_rv)
    RecyclerView mManageServiceRv;
    @BindView(R.id.smart_checking_in_rv)
    RecyclerView mSmartCheckingInRv;
    @BindView(R.id.tv_today_date)
    TextView mTvTodayDate;
    @BindView(R.id.tv_total_device_counts)
    TextView mTvTotalDeviceCounts;
    @BindView(R.id.tv_total_alarm_counts)
    TextView mTvTotalAlarmCounts;
    @BindView(R.id.tv_total_fault_counts)
    TextView mTvTotalFaultCounts;
    @BindView(R.id.tv_total_risk_counts)
    TextView mTvTotalRiskCounts;
    @BindView(R.id.tv_alarm_confirm_per)
    TextView mTvAlarmConfirmPer;
    @BindView(R.id.tv_avg_process_time)
    TextView mTvAvgProcessTime;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_bar_rl)
    RelativeLayout mTitleBarRl;
    @BindView(R.id.rool_fl)
    FrameLayout mRoolFl;

    /**
     * Backing list shared with mSmartCheckingInAdapter. initModule clears and refills it in place,
     * so the adapter keeps the same reference, and the click handler reads bean ids from it by
     * position.
     */
    private ArrayList<SmartCheckingInBean> mSmartCheckingList;
    /**
     * Backing list shared with mManageServiceAdapter and refilled in place by initModule.
     * getConfiguration writes the anomaly flag into the bean at index 1, so that index must stay
     * the id-1 entry.
     */
    private List<ManageServiceBean> mManageServiceList;
    /**
     * Adapter of the project-switch dialog. It is null until the dialog is first shown, which is
     * why getProjectListCounts checks it before pushing refreshed counts.
     */
    private ProjectSwitchAdapter mProjectSwitchAdapter;
    /**
     * Today's date from YJUtils.getTodayDateStr. It is split on '/' for the header and has '/'
     * replaced by '.' for the stats request, so getStaByDate needs initBottomSta to have set it
     * first.
     */
    private String mTodayDateStr;
    /**
     * Projects from the last successful project-list response, with event counts merged in later.
     * While it is null, showAllProjectDialog returns without opening.
     */
    private List<ProjectListBean> mList;
    /**
     * Badge drawn over the message icon, showing the unread count set by getNotReadMsg.
     */
    private BadgeView mBadgeView;
    private ManageServiceAdapter mManageServiceAdapter;
    private SmartCheckingInAdapter mSmartCheckingInAdapter;
    /**
     * Latest daily statistics. A non-success stats response sets it to null, and setStaData then
     * shows zeros and dashes.
     */
    private StabyDateBean mStabyDateBean;
    /**
     * Request code matched in onActivityResult, where a RESULT_OK return re-reads the stored
     * project name and rebuilds the modules.
     */
    private static final int REQUEST_SELECT_PROJECT = 100;

    /**
     * Toggles whether the root frame mRoolFl handles clicks itself.
     */
    public void setRootViewClickable(boolean isClickable) {
        mRoolFl.setClickable(isClickable);
    }

    @Override
    protected void initView(View view) {
        // The title bar sits just below the status bar, and the scroll area sits below both, at 45
        // passed through DisplayUtil.dip2px plus the stored statusBarHeight. The casts require
        // both views to be direct children of a FrameLayout in fragment_work; otherwise they throw
        // ClassCastException.
        int statusBarHeight = ShareUtils.getInt("statusBarHeight");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(mContext, 45) + statusBarHeight;
        mRefreshLayout.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams rlLP = (FrameLayout.LayoutParams) mTitleBarRl.getLayoutParams();
        rlLP.topMargin = statusBarHeight;
        mTitleBarRl.setLayoutParams(rlLP);

        // The badge attaches to the message icon at its top-right corner, with the given margins.
        mBadgeView = new BadgeView(mContext);
        mBadgeView.setBadgeMargin(0, 7, 6, 0);
        mBadgeView.setTargetView(mMsg);
        mBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        //禁用下拉刷新和上拉加载更多功能
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // 纯滚动模式，仅保留越界回弹效果
        mRefreshLayout.setEnablePureScrollMode(true);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        // If no project name is stored, this also starts a project-list request.
        setProjectName();
        // initModule dereferences the lists and adapters created by these two calls, so they must
        // run before any initModule call.
        initManageServiceRv();
        initSmartCheckingInRv();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Re-reads the stored project name and the single-project flag each time the fragment
        // becomes visible.
        setProjectName();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Sets up a three-column grid whose list initModule fills later. Clicks switch on the bean id
     * rather than the position, because initModule adds ids in the order 0,1,2,3,6,5,4. Each id
     * opens its activity only when its ShareUtils permission flag is true; otherwise the
     * no-permission toast is shown.
     */
    private void initManageServiceRv() {
        mManageServiceList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mManageServiceRv.setLayoutManager(gridLayoutManager);
        mManageServiceAdapter = new ManageServiceAdapter(mContext);
        mManageServiceAdapter.setOnItemClickListener(position -> {
            KLog.e("roleCode:" + ShareUtils.getString("roleCode"));

            // An id outside 0 to 6 falls through every case, and the tap does nothing.
            switch (mManageServiceList.get(position).getId()) {
                case 0:
                    if (ShareUtils.getIBoolean("hasAlarmPermission")) {
                        skipActivity(AlarmManageNewActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 1:
                    if (ShareUtils.getIBoolean("hasExceptionPermission")) {
                        skipActivity(ExceptionActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 2:
                    if (ShareUtils.getIBoolean("hasFaultPermission")) {
                        skipActivity(FaultManageActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 3:
                    if (ShareUtils.getIBoolean("hasHiddenPermission")) {
                        skipActivity(MineHiddenTroubleActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 4:
                    if (ShareUtils.getIBoolean("hasPersonnelPermission")) {
                        skipActivity(PersonListActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 5:
                    if (ShareUtils.getIBoolean("hasHardwarePermission")) {
                        skipActivity(HardwareManageActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 6:
                    if (ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                        skipActivity(SiteManageActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
            }

        });
        mManageServiceAdapter.setData(mManageServiceList);
        mManageServiceRv.setAdapter(mManageServiceAdapter);
    }

    /**
     * Same grid setup for attendance entries. Ids 0 and 3 are gated by their clocking flags, and
     * id 1 only shows a not-yet-available message. initModule adds only ids 0 and 3.
     */
    private void initSmartCheckingInRv() {
        mSmartCheckingList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mSmartCheckingInRv.setLayoutManager(gridLayoutManager);
        mSmartCheckingInAdapter = new SmartCheckingInAdapter(mContext);
        mSmartCheckingInAdapter.setOnItemClickListener(position -> {
            switch (mSmartCheckingList.get(position).getId()) {
                case 0:
                    if (ShareUtils.getIBoolean("hasClockingStatisticsPermission")) {
                        skipActivity(DutyStaNewActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
                case 1:
                    showInfo("此功能暂未开放，敬请期待");
                    break;
                case 3:
                    if (ShareUtils.getIBoolean("hasClockingPermission")) {
                        skipActivity(ClockInActivity.class);
                    } else {
                        showInfo("暂无权限");
                    }
                    break;
            }

        });
        mSmartCheckingInAdapter.setData(mSmartCheckingList);
        mSmartCheckingInRv.setAdapter(mSmartCheckingInAdapter);
    }

    @Override
    protected void initData() {
        initBottomSta();
    }

    /**
     * The date string must have at least three '/'-separated parts; the second becomes the month
     * and the third the day. Fewer parts throw ArrayIndexOutOfBoundsException.
     */
    private void initBottomSta() {
        mTodayDateStr = YJUtils.getTodayDateStr();
        String[] split = mTodayDateStr.split("/");
        mTvTodayDate.setText(split[1] + "月" + split[2] + "日");
    }

    @Override
    public void onResume() {
        super.onResume();
        // These five calls are independent. The four requests answer asynchronously in any order,
        // while initModule rebuilds the grids at once from the flags already stored.
        getProjectList();
        initModule();
        getNotReadMsg();
        getStaByDate();
        getConfiguration();
    }

    /**
     * 获取系统配置信息
     */

    private void getConfiguration() {
        Map<String, String> paramSt = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().getConfig(paramSt);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> mEntityObject = response.body();
                    // The result is typed Object, so it is serialized with mGson and parsed back
                    // into a JSONObject to read anomalyFlag. A null body or a missing key throws
                    // inside the try and leaves the bean unchanged.
                    if (CodeUtils.isSuccess(mEntityObject.getCode())) {
                        JSONObject object = new JSONObject(mGson.toJson(mEntityObject.getResult()));
                        int remind = object.getInt("anomalyFlag");
                        // Index 1 holds the id-1 bean because initModule always adds ids 0, 1 and
                        // 2 first, for every userStatus.
                        mManageServiceList.get(1).setIsRead(remind);
                        mManageServiceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds both grids from scratch, so repeated calls do not duplicate entries. Because new
     * beans are created, any isRead value set earlier by getConfiguration is gone until that
     * request answers again.
     */
    private void initModule() {
        mManageServiceList.clear();
        mSmartCheckingList.clear();
        int userStatus = ShareUtils.getInt("userStatus");
        mManageServiceList.add(new ManageServiceBean(0, "预警管理"));
        mManageServiceList.add(new ManageServiceBean(1, "异常管理"));
        mManageServiceList.add(new ManageServiceBean(2, "故障管理"));
        // userStatus 3 or 4 gets only the first three management entries and has the date header
        // hidden. Every other status gets seven entries, in id order 0,1,2,3,6,5,4.
        if (userStatus == 3 || userStatus == 4) {
            mTvTodayDate.setVisibility(View.GONE);
        } else {
            mManageServiceList.add(new ManageServiceBean(3, "隐患管理"));
            mManageServiceList.add(new ManageServiceBean(6, "场所管理"));
            mManageServiceList.add(new ManageServiceBean(5, "设备管理"));
            mManageServiceList.add(new ManageServiceBean(4, "成员管理"));
        }
        mManageServiceAdapter.notifyDataSetChanged();

        // userStatus 3 or 4 gets clock-in alone, with no flag check. Users for whom isAdmin is
        // true get clock-in and statistics unconditionally, and all others get each entry only if
        // its flag is set.
        if (userStatus == 3 || userStatus == 4) {
            mSmartCheckingList.add(new SmartCheckingInBean(3, "考勤打卡"));
        } else {
            if (isAdmin()) {
                mSmartCheckingList.add(new SmartCheckingInBean(3, "考勤打卡"));
                mSmartCheckingList.add(new SmartCheckingInBean(0, "考勤统计"));
            } else {
                if (ShareUtils.getIBoolean("hasClockingPermission")) {
                    mSmartCheckingList.add(new SmartCheckingInBean(3, "考勤打卡"));
                }
                if (ShareUtils.getIBoolean("hasClockingStatisticsPermission")) {
                    mSmartCheckingList.add(new SmartCheckingInBean(0, "考勤统计"));
                }
            }
        }
        mSmartCheckingInAdapter.notifyDataSetChanged();
    }

    /**
     * 获取未读消息数
     */
    public void getNotReadMsg() {

        // The request takes no parameters. The result is put on the badge as is, and a null body
        // throws inside the try, leaving the badge unchanged.
        Map<String, String> paramSt = new HashMap<>();
        Call<EntityObject<Integer>> call = ReqUtils.getService().getNotReadMsg(paramSt);
        call.enqueue(new Callback<EntityObject<Integer>>() {

            @Override
            public void onResponse(Call<EntityObject<Integer>> call,
                                   Response<EntityObject<Integer>> response) {
                try {
                    EntityObject<Integer> mEntityObject;
                    mEntityObject = response.body();
                    Integer result = mEntityObject.getResult();
                    mBadgeView.setBadgeCount(result);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Integer>> call, Throwable t) {
            }
        });
    }

    /**
     * 预警统计数
     */
    private void getStaByDate() {
        // Start and end are the same day. For a stored value a/b/c, the request sends
        // date=a.b.c-a.b.c.
        String dateStart = mTodayDateStr.replace("/", ".");
        String dateEnd = mTodayDateStr.replace("/", ".");
        Map<String, String> map = new HashMap<>();
        map.put("date", String.format("%s-%s", dateStart, dateEnd));
        Call<EntityObject<StabyDateBean>> call = ReqUtils.getService().getStaByDate(map);
        call.enqueue(new Callback<EntityObject<StabyDateBean>>() {
            @Override
            public void onResponse(Call<EntityObject<StabyDateBean>> call, Response<EntityObject<StabyDateBean>> response) {
                try {
                    EntityObject<StabyDateBean> mEntityObject;
                    mEntityObject = response.body();
                    // A non-success code clears the earlier stats, so the row shows zeros rather
                    // than stale figures.
                    if (CodeUtils.isSuccess(mEntityObject.getCode())) {
                        mStabyDateBean = mEntityObject.getResult();
                        setStaData();
                    } else {
                        mStabyDateBean = null;
                        setStaData();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<StabyDateBean>> call, Throwable t) {
                // A network failure only calls showException, and the previously displayed numbers
                // stay on screen.
                showException();
            }
        });
    }

    /**
     * Fills the four count views, using "0" when no stats are held. alarmDevice is kept in a local
     * because the fallback branch below also needs it.
     */
    private void setStaData() {
        mTvTotalDeviceCounts.setText(mStabyDateBean != null ? (mStabyDateBean.getTotalDevice() + "") : "0");
        int alarmDevice = mStabyDateBean != null ? mStabyDateBean.getAlarmDevice() : 0;
        mTvTotalAlarmCounts.setText(alarmDevice + "");
        mTvTotalFaultCounts.setText(mStabyDateBean != null ? (mStabyDateBean.getFaultDevice() + "") : "0");
        mTvTotalRiskCounts.setText(mStabyDateBean != null ? (mStabyDateBean.getTotalRisk() + "") : "0");

        // There are three display cases. With no average time and no alarm devices, both views
        // show "-". With no average time but some alarms, they show 0% and 00:00:00. Otherwise
        // they show the server's percentage and the formatted duration.
        String processDes = mStabyDateBean != null ? mStabyDateBean.getAvgProcessTime() : null;
        if (processDes == null) {
            if (alarmDevice == 0) {
                mTvAlarmConfirmPer.setText("-");
                mTvAvgProcessTime.setText("-");
            } else {
                mTvAlarmConfirmPer.setText("0%");
                String superStr = String.format("%s:%s:%s", "00", "00", "00");
                mTvAvgProcessTime.setText(superStr);
            }
        } else {
            mTvAlarmConfirmPer.setText(mStabyDateBean.getAlarmConfirmPercentage());
            // The value is taken as seconds and rounded. For example, 3725.6 rounds to 3726, which
            // gives 1 hour and a remainder of 126, then 2 minutes and 6 seconds. Each part goes
            // through YJUtils.doubleDateNumber before being joined with ':'. Hours are not capped,
            // and a non-numeric string throws NumberFormatException, which lands in getStaByDate's
            // catch.
            double agvTime = Double.parseDouble(processDes);
            long round = Math.round(agvTime);
            String hour = (round / 3600) + "";
            long temp = round % 3600;
            String min = (temp / 60) + "";
            String second = (temp % 60) + "";
            String superStr = String.format("%s:%s:%s", YJUtils.doubleDateNumber(hour), YJUtils.doubleDateNumber(min), YJUtils.doubleDateNumber(second));
            mTvAvgProcessTime.setText(superStr);
        }
    }

    /**
     * Fetches the user's role permissions. A success saves them, and a non-success clears them;
     * either way, the grids are rebuilt from the new flags. A network failure leaves the stored
     * flags untouched.
     */
    private void getProjectRolePermission() {
        Map<String, Object> paramSt = new HashMap<>();
        paramSt.put("userId", ShareUtils.getString("userId"));
        Call<EntityObject<List<RolePermissionBean>>> call = ReqUtils.getService().getRoleAppByRoleId(paramSt);
        call.enqueue(new Callback<EntityObject<List<RolePermissionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RolePermissionBean>>> call, Response<EntityObject<List<RolePermissionBean>>> response) {
                try {
                    EntityObject<List<RolePermissionBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<RolePermissionBean> mlist = body.getResult();
                        YJUtils.savePermission(mlist);
                    } else {
                        YJUtils.clearPermission();
                    }
                    initModule();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RolePermissionBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Opens a bottom sheet listing mList. The stored projectId is pre-selected, or -1 if it
     * matches no project.
     */
    private void showAllProjectDialog() {
        if (mList == null) {
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.dialog_all_project, null);
        RecyclerView bodyRl = (RecyclerView) view.findViewById(R.id.rl);
        ImageButton close = (ImageButton) view.findViewById(R.id.ib_close);
        bodyRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProjectSwitchAdapter = new ProjectSwitchAdapter(getActivity());
        String projectId = ShareUtils.getString("projectId");
        boolean isNotEmptyId = false;
        for (int i = 0; i < mList.size(); i++) {
            // The first project whose id equals the stored one wins.
            if (mList.get(i).getId().equals(projectId)) {
                isNotEmptyId = true;
                mProjectSwitchAdapter.setSelectedIndex(i);
                break;
            }
        }
        if (!isNotEmptyId) {
            mProjectSwitchAdapter.setSelectedIndex(-1);
        }
        mProjectSwitchAdapter.setData(mList);
        mProjectSwitchAdapter.setOnItemClickListener(position -> {
            // Every stored device filter is reset to empty, 0 or -1 before the new project is
            // saved, so no filter carries over to the chosen project.
            ShareUtils.putString("dev_site", "");
            ShareUtils.putString("dev_site_id", "");
            ShareUtils.putString("dev_selectedNameId", "");
            ShareUtils.putString("dev_selectedName", "");
            ShareUtils.putString("dev_address", "");
            ShareUtils.putDouble("dev_lon", 0);
            ShareUtils.putDouble("dev_lat", 0);
            ShareUtils.putString("dev_classify", "");
            ShareUtils.putInt("dev_selectedClassify", -1);
            ProjectListBean projectListBean = mList.get(position);
            ShareUtils.putString("projectId", projectListBean.getId());
            ShareUtils.putString("projectName", projectListBean.getName());
            // The project's status is stored as watermarkStatus.
            ShareUtils.putInt("watermarkStatus", projectListBean.getStatus());
            mSelectArea.setText(projectListBean.getName());
            getRoleCodeByProjectId();//获取切换项目对应的权限
            // The dialog closes at once, while the role request continues in the background.
            dismissBottomDialog();
        });
        bodyRl.setAdapter(mProjectSwitchAdapter);
        close.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(view);
    }

    @OnClick({R.id.msg_fl, R.id.scan_iv, R.id.select_area, R.id.tv_today_date})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.msg_fl:
                skipActivity(MessageActivity.class);
                break;
            case R.id.scan_iv:
                // Scanning needs the hardware flag and also a userStatus other than 3 or 4. Both
                // failures show the same no-permission toast.
                if (ShareUtils.getIBoolean("hasHardwarePermission")) {
                    if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
                        showInfo("暂无权限");
                        return;
                    }
                    handleScan();
                } else {
                    showInfo("暂无权限");
                }
                break;
            case R.id.select_area:
                showAllProjectDialog();
                break;
            case R.id.tv_today_date:
                skipActivity(DataAnalysisActivity.class);
                break;
        }
    }

    /**
     * With camera permission already granted, the scanner opens directly. Otherwise, an
     * explanation dialog is shown and the permission is requested through RxPermissions; the
     * dialog is dismissed on every outcome.
     */
    private void handleScan() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            skipActivity(ScanQrActivity.class);
        } else {
            PermissionsDialog permissionsDialog = new PermissionsDialog(getActivity());
            permissionsDialog.setTitle("扫描二维码");
            permissionsDialog.setContent("扫描二维码需要使用相机权限获取扫码信息");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        permissionsDialog.dismiss();
                        if (permission.granted) {
                            skipActivity(ScanQrActivity.class);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showInfo("系统相机权限被拒绝");
                        } else {
                            showInfo("请打开相机权限");
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //非成功返回时不作任何处理
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Re-reads the project name from ShareUtils rather than from the returned Intent, then
            // rebuilds the grids.
            case REQUEST_SELECT_PROJECT:
                String projectName = ShareUtils.getString("projectName");
                mSelectArea.setText(projectName);
                initModule();
                break;
        }
    }

    private void setProjectName() {
        if (ShareUtils.getString("projectName").isEmpty()) {//本地为空
            getProjectList();
        } else {
            mSelectArea.setText(ShareUtils.getString("projectName"));
        }
        //多项目时在右侧显示项目切换图标
        if (ShareUtils.getIBoolean("isSingleProject")) {
            // With a single project, the switch icon is removed. Otherwise, a 20 by 20 (via
            // dip2px) icon is attached; setCompoundDrawables uses the drawable's own bounds, so
            // setBounds must come first.
            mSelectArea.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawableRight = getResources().getDrawable(R.drawable.project_switch_icon, null);
            drawableRight.setBounds(0, 0, DisplayUtil.dip2px(mContext, 20), DisplayUtil.dip2px(mContext, 20));
            mSelectArea.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    /**
     * A success with a non-empty list stores it in mList and fetches per-project event counts. An
     * empty list, or code 9004, clears the stored name, shows the no-project text and removes the
     * switch icon. Other codes, failures and exceptions leave the header as it is.
     */
    private void getProjectList() {
        HashMap<String, Object> params = new HashMap<>();
        Call<EntityObject<List<ProjectListBean>>> call = ReqUtils.getService().projectListNew(params);
        call.enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProjectListBean>>> call, Response<EntityObject<List<ProjectListBean>>> response) {
                try {
                    EntityObject<List<ProjectListBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<ProjectListBean> list = body.getResult();
                        mList = list;
                        if (mList != null && !mList.isEmpty()) {
                            getProjectListCounts();
                        } else {//项目列表为空时
                            ShareUtils.putString("projectName", "");
                            mSelectArea.setText("暂无项目");
                            mSelectArea.setCompoundDrawables(null, null, null, null);
                        }
                    } else if (code == 9004) {//项目列表为空时
                        ShareUtils.putString("projectName", "");
                        mSelectArea.setText("暂无项目");
                        mSelectArea.setCompoundDrawables(null, null, null, null);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProjectListBean>>> call, Throwable t) {
            }
        });
    }


    /**
     * 请求各项目的事件数
     */
    private void getProjectListCounts() {
        // The request body is a list of single-key maps, {id: projectId}, one per project in
        // mList.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", mList.get(i).getId());
            list.add(map);
        }
        Call<EntityObject<List<ProjectListBean>>> call = ReqUtils.getService().projectListEventCountNew(list);
        call.enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProjectListBean>>> call, Response<EntityObject<List<ProjectListBean>>> response) {
                try {
                    EntityObject<List<ProjectListBean>> mBody = response.body();
                    if (CodeUtils.isSuccess(mBody.getCode())) {
                        List<ProjectListBean> projectCount = mBody.getResult();
                        if (projectCount != null && !projectCount.isEmpty()) {
                            String projectName = ShareUtils.getString("projectName");
                            // Counts are merged by id, and the first match for each project wins.
                            // Projects with no entry in the response keep their current count.
                            for (int i = 0; i < mList.size(); i++) {
                                for (int j = 0; j < projectCount.size(); j++) {
                                    if (mList.get(i).getId().equals(projectCount.get(j).getId())) {
                                        mList.get(i).setCurrentEventCount(projectCount.get(j).getCurrentEventCount());
                                        break;
                                    }
                                }
                            }

                            // Refreshes the dialog list only if the dialog adapter has already
                            // been created.
                            if (mProjectSwitchAdapter != null) {
                                mProjectSwitchAdapter.setData(mList);
                                mProjectSwitchAdapter.notifyDataSetChanged();
                            }
                            // When no project name is stored yet, the first project becomes the
                            // current one, in both the header and ShareUtils. mList is non-empty
                            // here because getProjectList only calls this method for a non-empty
                            // list.
                            if (projectName.isEmpty()) {
                                ProjectListBean projectListBean = mList.get(0);
                                mSelectArea.setText(projectListBean.getName());
                                ShareUtils.putString("projectId", projectListBean.getId());
                                ShareUtils.putString("projectName", projectListBean.getName());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProjectListBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取某个项目某个用户的角色
     */
    private void getRoleCodeByProjectId() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", ShareUtils.getString("projectId"));
        Call<EntityObject<List<String>>> call = ReqUtils.getService().getRoleByProject(map);
        call.enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> mEntityObject = response.body();
                    if (CodeUtils.isSuccess(mEntityObject.getCode())) {
                        // Only the first role is kept as roleCode. An empty result list throws
                        // here, and the catch clears all permissions, reloads the stats and
                        // rebuilds the module list.
                        ShareUtils.putString("roleCode", mEntityObject.getResult().get(0));
                        //获取首页配置
                        EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "getConfiguration"));
                        // A role list containing either super-admin name grants every permission
                        // via setTruePermission. Any other role list fetches permissions for the
                        // user.
                        if (mEntityObject.getResult().contains("超级管理官") || mEntityObject.getResult().contains("superOwner")) {
                            YJUtils.setTruePermission();
                        } else {
                            getProjectRolePermission();
                        }
                        // Reloads the daily stats for the newly stored project.
                        getStaByDate();
                        // initModule runs right away, before getProjectRolePermission answers. For
                        // roles other than the super-admin names, it runs again once the new
                        // permissions have been saved.
                        initModule();
                        // isSuperAdmin decides whether to post an event asking the home screen to
                        // reload project status.
                        if (isSuperAdmin()) {
                            EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "getProjectStatus"));
                        }
                    } else {
                        // A non-success code clears permissions and reloads the stats but, unlike
                        // the catch below, does not rebuild the grids.
                        YJUtils.clearPermission();
                        getStaByDate();
                    }
                } catch (Exception e) {
                    YJUtils.clearPermission();
                    getStaByDate();
                    initModule();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {

            }
        });
    }

}
