/*
 * Runs the app's home screen: a bottom navigation bar switches between three fragments that share
 * one container, and they are added lazily and then hidden or shown rather than replaced. Start-up
 * fires several independent asynchronous requests, and each one writes its result into ShareUtils
 * preferences for other screens to read. These cover app configuration flags, single-area and
 * single-project status, related events, role permissions, a version check and a chain of
 * camera-cloud tokens. An update found by the version check goes through storage permission, then
 * download with optional progress, then install. A sticky HomeSwitchEvent records a pending tab
 * switch that onResume applies. Location callbacks store the first fix that has coordinates and an
 * address, then stop updates.
 */
package com.valdario.firewall.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.gson.Gson;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;
import com.valdario.firewall.activity.mine.MyCreateProjectDetailsActivity;
import com.valdario.firewall.activity.mine.event.EventPostingActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AppVersionInfo;
import com.valdario.firewall.bean.ProjectListBean;
import com.valdario.firewall.bean.RolePermissionBean;
import com.valdario.firewall.dialog.LocServiceRemindDialog;
import com.valdario.firewall.dialog.ProjectSettingDialog;
import com.valdario.firewall.dialog.UpdateVersionDialog;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.HomeSwitchEvent;
import com.valdario.firewall.fragment.MineFragment;
import com.valdario.firewall.fragment.MonitoringFragment;
import com.valdario.firewall.fragment.WorkFragment;
import com.valdario.firewall.http.ApiRequest;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.AppShortCutUtil;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.FcfrtAppBhUtils;
import com.valdario.firewall.utils.NotificationsUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.dahua.bean.AccessTokenResponse;
import com.valdario.firewall.utils.dahua.bean.CameraTokenResponse;
import com.valdario.firewall.utils.dahua.bean.ConfigsResponse;
import com.valdario.firewall.utils.dahua.presenter.BaseHandler;
import com.valdario.firewall.utils.dahua.presenter.CloudMethod;
import com.valdario.firewall.utils.dahua.presenter.CloudModuleProxy;
import com.valdario.firewall.view.BadgeView;
import com.valdario.firewall.view.CommonCenterDialog;
import com.valdario.firewall.view.RxRoundProgressBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AMapLocationListener so that GaoDeHelper, built in initData with this activity as its
 * listener, delivers fixes to onLocationChanged.
 */
@YJViewInject(contentViewId = R.layout.activity_home)
public class HomeActivity extends ToolbarAppBaseActivity implements AMapLocationListener {

    @BindView(R.id.color_bg)
    View mColorBg;
    @BindView(R.id.nav_view)
    BottomNavigationView mNavView;
    @BindView(R.id.container)
    FrameLayout mContainer;

    /**
     * The three tab fragments stay null until their tab is first chosen in selectedFragment, so
     * every access elsewhere checks for null first.
     */
    private WorkFragment mWorkFragment;
    private MonitoringFragment mMonitoringFragment;
    private MineFragment mMineFragment;
    private ProjectSettingDialog mProjectSettingDialog;
    private GaoDeHelper mGaoDeHelper;
    private boolean isSingleArea;
    private String mSingleAreaName;
    private String mSingleAreaId;
    private UpdateVersionDialog mUpdateVersionDialog;
    /**
     * Set by handleVersionCheck from every successful version reply, even when no newer version
     * exists, and read later by downLoad as the file URL.
     */
    private String mApkDownLoadUrl;
    /**
     * Counts granted storage permissions across all handlePermission calls; the download starts
     * only at the moment the count equals exactly 2.
     */
    private int permissionCounts;
    private CommonCenterDialog mDownLoadProgressDialog;
    private RxRoundProgressBar mDownLoadProgress;
    /**
     * Guard against starting a second download while one runs; set in downLoad and cleared in the
     * download callback's onFinish.
     */
    private boolean isDownLoadingNewestApk;
    private TextView mDownloadProgressTv;
    /**
     * toWhich and isTo hold a tab switch requested by the sticky HomeSwitchEvent; onResume applies
     * it and onStop clears isTo.
     */
    private String toWhich;
    private boolean isTo;
    private BadgeView mBadgeView;


    /**
     * Maps each menu item to a tab index (monitoring 0, work 1, mine 2); returning true lets the
     * bar mark the item selected, and any other id returns false so the selection is refused.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_monitoring:
                handleSelected(0);
                return true;
            case R.id.navigation_work:
                handleSelected(1);
                return true;
            case R.id.navigation_mine:
                handleSelected(2);
                return true;
        }
        return false;
    };

    @Override
    protected void initView() {
        // 隐藏标题栏
        setToolBarHide();
        // 初始化 NavView
        initNavView();

        // 电池优化
        // 判断当前系统是否是 Android6.0 以上，我们这里做优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Battery-optimization exemption settings exist only from Android 6.0 (API 23), so the
            // request is skipped on older systems.
            handleRequstHighBattery();
        }

        // 判断是否是超级管理员
        if (isSuperAdmin()) {
            // Only super administrators are asked for the project-setup status, which may open the
            // project-setting dialog.
            getProjectStatus();
        }

        // The badge is anchored to the work tab's view and starts at count 0; showBadgeView sets
        // it to 1, and selecting the work tab resets it to 0.
        View targetView = findViewById(R.id.navigation_work);
        mBadgeView = new BadgeView(this);
        mBadgeView.setBadgeMargin(0, 5, 45, 0);
        mBadgeView.setTargetView(targetView);
        mBadgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        mBadgeView.setBadgeCount(0);
        mBadgeView.setTextColorRed();
    }

    public void showBadgeView() {
        mBadgeView.setBadgeCount(1);
    }

    public void hideBadgeView() {
        mBadgeView.setBadgeCount(0);
    }

    /**
     * Asks the server whether a project-setting prompt is due; when the reply's flag is true, its
     * type chooses what the dialog's confirm button opens in showProjectSetting.
     */
    private void getProjectStatus() {
        ReqUtils.getService().getProjectStatus().enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // The result is re-parsed from its string form, so both "flag" and "type"
                        // must be present; a null body or a missing key throws into the catch and
                        // no dialog is shown.
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        boolean flag = jsonObject.getBoolean("flag");
                        int type = jsonObject.getInt("type");
                        if (flag) {
                            showProjectSetting(type);
                        }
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
     * Sends an empty request to record that the project-setting prompt was handled; each of the
     * three dialog actions calls it, and the reply is not acted on.
     */
    private void updateProjectStatus() {
        HashMap<String, Object> map = new HashMap<>();

        ReqUtils.getService().updateProjectStatus(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    CodeUtils.isSuccess(response.body().getCode());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the user's role list for the stored projectId and saves its first entry as
     * "roleCode". If the list contains either of the two super-role values, every permission is
     * granted at once; otherwise per-user permissions are loaded. For example, a reply of
     * ["superOwner"] stores "superOwner" and calls setTruePermission, while an empty list throws
     * at get(0) and ends with permissions cleared and no further request.
     */
    private void getRoleCodeByProjectId() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", ShareUtils.getString("projectId"));

        ReqUtils.getService().getRoleByProject(map).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> bean = response.body();
                    if (CodeUtils.isSuccess(bean.getCode())) {
                        ShareUtils.putString("roleCode", bean.getResult().get(0));
                        if (bean.getResult().contains("超级管理官") || bean.getResult().contains("superOwner")) {
                            YJUtils.setTruePermission();
                        } else {
                            getProjectRolePermission();
                        }
                    } else {
                        // On a non-success code the old permissions are cleared first, so stale
                        // ones do not remain while the new permission request is in flight.
                        YJUtils.clearPermission();
                        getProjectRolePermission();
                    }

                } catch (Exception e) {
                    YJUtils.clearPermission();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the permission list keyed by the stored userId, not by role; success saves the list,
     * while a non-success code or any exception clears saved permissions.
     */
    private void getProjectRolePermission() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ShareUtils.getString("userId"));

        ReqUtils.getService().getRoleAppByRoleId(map).enqueue(new Callback<EntityObject<List<RolePermissionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RolePermissionBean>>> call, Response<EntityObject<List<RolePermissionBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        List<RolePermissionBean> result = response.body().getResult();
                        YJUtils.savePermission(result);
                    } else {
                        YJUtils.clearPermission();
                    }
                } catch (Exception e) {
                    YJUtils.clearPermission();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RolePermissionBean>>> call, Throwable t) {

            }
        });
    }

    // 电池优化
    private void handleRequstHighBattery() {
        // The brand is only logged; every branch below performs the same check and request, so
        // behaviour is identical whatever the brand helper returns.
        String brand = Build.BRAND; //手机厂商
        KLog.e("手机品牌: " + brand.toLowerCase());
        if (FcfrtAppBhUtils.isHuawei()) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        } else if (FcfrtAppBhUtils.isXiaomi()) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        } else if (FcfrtAppBhUtils.isVIVO()) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        } else if (FcfrtAppBhUtils.isOPPO()) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        } else if (FcfrtAppBhUtils.isSamsung()) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        } else {
            // 默认统一进行静默申请
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(HomeActivity.this)) {
                FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(HomeActivity.this);
            }
        }

    }

    @Override
    protected void initData() {
        // handleLocServiceRemind sets this flag before it checks GPS, so the reminder is
        // considered at most once per install, whatever the user chooses.
        if (!ShareUtils.getIBoolean("LocService", false)) {
            handleLocServiceRemind();
        }
        // Must be built before onPause or onDestroy runs, as both call it without a null check.
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();

        // 获取应用配置信息
        getConfiguration();

        // 判断是否为单厂用户
        isSingleArea();

        // 判断是否为单个项目
        isSingleProject();

        // 判断当前用户是否有可申请的事件
        hasMyRelatedEvent();

        // 开启位置上传服务
        YJUtils.startLocationService(this);

        // 检查版本情况
        handleVersionCheck();

        // 获取角色信息（相当于是否是超级管理员）
        getRoleCodeByProjectId();

        // 检查通知是否开启
        NotificationsUtils.OpenNotificationSetting(this, () -> {

        });

        // 获取大华token
        getDaHuaToken();
    }

    /**
     * Refreshed on every onResume; success stores the returned list under "oneThsProjects", a
     * non-success code stores an empty list, and network failure leaves the old value.
     */
    private void getOneThsProjects() {
        ReqUtils.getService().getOnethsProjects()
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                List<String> bean = response.body().getResult();
                                ShareUtils.putDataList("oneThsProjects", bean);
                            } else {
                                ShareUtils.putDataList("oneThsProjects", new ArrayList<>());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {

                    }
                });
    }

    // 处理定位服务相关，如果定位服务没有打开，弹窗提示打开定位服务
    private void handleLocServiceRemind() {
        ShareUtils.putBoolean("LocService", true);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location alone still gets the
        // reminder dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 定位服务没有打开，弹窗辅助打开
            LocServiceRemindDialog remindDialog = new LocServiceRemindDialog(this);
            remindDialog.setCancelListener(v -> {
                remindDialog.dismiss();
            });
            remindDialog.setSureListener(v -> {
                remindDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the system location settings page; the dialog was already dismissed, so
                // returning shows nothing further.
                startActivityForResult(intent, 0);
            });
            remindDialog.show();
        }
    }

    private void initNavView() {
        // 关闭底部TabBar浮动效果
        mNavView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // 设置图标大小
        mNavView.setItemIconSize(DisplayUtil.dip2px(this, 24));
        // 取消图标默认颜色的渲染
        mNavView.setItemIconTintList(null);
        // 设置默认的标签选中
        mNavView.setSelectedItemId(R.id.navigation_monitoring);
        // Selecting the item only marks it in the bar; the fragment is added explicitly here so
        // the monitoring tab has content at first display.
        selectedFragment(0);
        // 状态栏使用浅色字体
        setStatusBarDarkFont(false);
        // 标记已不是首次使用
        ShareUtils.putBoolean("isFirstUse", false);
    }

    /**
     * Tab 1 also clears the work badge; after any switch the system navigation bar is redrawn
     * white, because the fragment change can alter window styling.
     */
    private void handleSelected(int selectedIndex) {
        KLog.e("selectedIndex:" + selectedIndex);
        switch (selectedIndex) {
            case 0:
                selectedFragment(0);
                break;
            case 1:
                selectedFragment(1);
                hideBadgeView();
                break;
            case 2:
                selectedFragment(2);
                break;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void initEvent() {
        mNavView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Hides every existing fragment, then adds the target on first use or shows it otherwise, all
     * in one transaction. Clickability is switched only on the show path; when a fragment is added
     * for the first time, the others are hidden but their clickable state is left as it was. The
     * monitoring tab uses light status-bar text and the other two use dark text. For example,
     * going from tab 0 to tab 1 the first time hides the monitoring fragment, adds a new
     * WorkFragment and sets dark text.
     */
    private void selectedFragment(int selectedIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (selectedIndex) {
            case 0:
                if (mMonitoringFragment == null) {
                    mMonitoringFragment = new MonitoringFragment();
                    transaction.add(R.id.container, mMonitoringFragment);
                } else {
                    transaction.show(mMonitoringFragment);
                    mMonitoringFragment.setRootViewClickable(true);
                    if (mWorkFragment != null) {
                        mWorkFragment.setRootViewClickable(false);
                    }
                    if (mMineFragment != null) {
                        mMineFragment.setRootViewClickable(false);
                    }
                }
                setStatusBarDarkFont(false);
                break;
            case 1:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                    transaction.add(R.id.container, mWorkFragment);
                } else {
                    transaction.show(mWorkFragment);
                    mWorkFragment.setRootViewClickable(true);
                    if (mMonitoringFragment != null) {
                        mMonitoringFragment.setRootViewClickable(false);
                    }
                    if (mMineFragment != null) {
                        mMineFragment.setRootViewClickable(false);
                    }
                }

                setStatusBarDarkFont(true);
                break;
            case 2:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.container, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                    mMineFragment.setRootViewClickable(true);
                    if (mMonitoringFragment != null) {
                        mMonitoringFragment.setRootViewClickable(false);
                    }
                    if (mWorkFragment != null) {
                        mWorkFragment.setRootViewClickable(false);
                    }
                }
                setStatusBarDarkFont(true);
                break;
            default:
                break;
        }
        // commit() schedules the transaction instead of running it at once, so the fragment views
        // change after this method returns.
        transaction.commit();
    }


    /**
     * 隐藏所有Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mWorkFragment != null) {
            transaction.hide(mWorkFragment);
        }
        if (mMonitoringFragment != null) {
            transaction.hide(mMonitoringFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restarts location each time the activity pauses; onLocationChanged stops it again once a
        // usable fix is stored.
        mGaoDeHelper.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        String address = aMapLocation.getAddress();
        KLog.e("onLocationChanged lat:" + lat + "   " + "onLocationChanged lon:" + lon);
        // A fix counts only when both coordinates are non-zero and an address is present; for
        // example lat 0.0 from a failed fix is ignored and updates keep running until a real one
        // arrives.
        if (lat != 0 && lon != 0 && address != null) {
            ShareUtils.putDouble("myLocationLat", lat);
            ShareUtils.putDouble("myLocationLon", lon);
            ShareUtils.putString("myLocationAddress", address);
            mGaoDeHelper.stopLocation();
        }
    }

    /**
     * Stores whether the user has a related event: a success code means true and any other code
     * false, while an exception or network failure keeps the earlier value. It runs again whenever
     * the matching CommonEvent arrives.
     */
    private void hasMyRelatedEvent() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().hasToSite(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        ShareUtils.putBoolean("hasRelatedEvent", false);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    //设置沉浸式状态栏
    public void setStatusBarDarkFont(boolean isDark) {
        // The status bar is made transparent on each call, so fragment content draws under it, and
        // isDark picks dark or light icons and text.
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(isDark).init();
    }

    /**
     * A success code marks the user as single-area and reads name and id from the result. A
     * non-success code keeps the earlier field values, initially false and null, and the finally
     * block saves whatever the fields hold, so the success path saves twice. An exception sets the
     * flag to false but leaves any earlier name and id in place.
     */
    private void isSingleArea() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().isSingleArea(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        isSingleArea = true;
                        JSONObject jsonObject = new JSONObject(result.getResult().toString());
                        mSingleAreaName = jsonObject.getString("name");
                        mSingleAreaId = jsonObject.getString("id");
                        saveSingleAreaInfo();
                    }
                } catch (Exception e) {
                    isSingleArea = false;
                } finally {
                    saveSingleAreaInfo();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                isSingleArea = false;
                saveSingleAreaInfo();
            }
        });
    }

    /**
     * Stores "isSingleProject" as true only when the list has exactly one entry, so both zero and
     * two projects give false.
     */
    private void isSingleProject() {
        HashMap<String, Object> map = new HashMap<>();
        Call<EntityObject<List<ProjectListBean>>> call = ReqUtils.getService().projectListNew(map);
        call.enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProjectListBean>>> call, Response<EntityObject<List<ProjectListBean>>> response) {
                try {
                    EntityObject<List<ProjectListBean>> result = response.body();
                    int code = result.getCode();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        ShareUtils.putBoolean("isSingleProject", result.getResult().size() == 1);
                    } else {
                        // On code 9004 the stored project name is set to an empty string and
                        // "isSingleProject" is left unchanged.
                        if (code == 9004) {
                            // 清除项目名称
                            ShareUtils.putString("projectName", "");
                        }
                    }
                } catch (Exception e) {
                    KLog.e("e.getMessage():" + e.getMessage() + "   " + "e.getCause():" + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProjectListBean>>> call, Throwable t) {
                // Network failure shows the base activity's generic exception message, unlike the
                // other start-up requests, which stay silent.
                showException();
            }
        });
    }

    /**
     * Compares the server version number with the installed version code and acts only when the
     * server's is higher. Update mode 2 skips the prompt when the stored date and stored version
     * both match today and this version; mode 3 skips it whenever the stored version matches; any
     * other mode always prompts. For example, local 40, remote 42, mode 2, update_date equal to
     * today's "yyyy-MM-dd" and update_code 42 returns without a prompt, while the same values on a
     * later date prompt again.
     */
    private void handleVersionCheck() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<AppVersionInfo>> call = ReqUtils.getService().getEdition(map);
        call.enqueue(new Callback<EntityObject<AppVersionInfo>>() {
            @Override
            public void onResponse(Call<EntityObject<AppVersionInfo>> call, Response<EntityObject<AppVersionInfo>> response) {
                try {
                    EntityObject<AppVersionInfo> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        AppVersionInfo versionInfo = result.getResult();
                        // 当前应用的版本号
                        int localVersion = YJUtils.getAppVersionCode(HomeActivity.this);
                        // 服务器返回的版本号
                        int remoteVersion = versionInfo.getNumber();
                        // 保存到全局
                        mApkDownLoadUrl = versionInfo.getApkUrl();
                        if (remoteVersion > localVersion) {
                            if (versionInfo.getUpdateMode() == 2) {
                                // 同一天内对同一版本不再重复提示
                                String updateDate = ShareUtils.getString("update_date");
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar calendar = Calendar.getInstance();
                                String nowDate = sdf.format(calendar.getTime());
                                final int updateCode = ShareUtils.getInt("update_code");
                                // The date is compared as formatted text, so it matches only the
                                // same calendar day in the device's time zone.
                                if (updateDate.equals(nowDate) && versionInfo.getNumber() == updateCode) {
                                    return;
                                }
                            } else if (versionInfo.getUpdateMode() == 3) {
                                // 对同一版本不再重复提示
                                final int updateCode = ShareUtils.getInt("update_code");
                                if (versionInfo.getNumber() == updateCode) {
                                    return;
                                }
                            }
                            boolean autoUpdate = ShareUtils.getIBoolean("autoUpdate");
                            boolean isWifi = YJUtils.isWifi(HomeActivity.this);
                            // 在系统设置中打开了自动更新并且当前为WiFi，直接下载
                            if (ShareUtils.getIBoolean("is_show_update", true)) {
                                // Automatic update needs both the server's autoDownloadFlag, saved
                                // by getConfiguration, and a Wi-Fi connection; it downloads in the
                                // background with no dialog.
                                if (autoUpdate && isWifi) {//是否自动更新 并且 为wifi 环境
                                    handlePermission(true);
                                } else {
                                    // 否则弹窗提醒下载
                                    showUpdateDialog(versionInfo);
                                }
                            }
                            ShareUtils.putBoolean("is_show_update", true);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AppVersionInfo>> call, Throwable t) {
            }
        });
    }


    /**
     * The cancel action opens the update log page in YJWebActivity and leaves this dialog open.
     * Confirm starts a foreground download, which shows a progress dialog, and then dismisses the
     * dialog.
     */
    private void showUpdateDialog(AppVersionInfo versionInfo) {
        mUpdateVersionDialog = new UpdateVersionDialog(this, versionInfo);
        mUpdateVersionDialog.setTitle(String.format("发现庇虎%s新版本", versionInfo.getVersionName()));
        mUpdateVersionDialog.setContent(versionInfo.getContent());
        mUpdateVersionDialog.setCancelListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://changelog.example/docx/update-log");
            bundle.putString("title", "更新日志");
            skipActivity(YJWebActivity.class, bundle);
        });
        mUpdateVersionDialog.setSureListener(v -> {
            handlePermission(false);
            mUpdateVersionDialog.dismiss();
        });
        mUpdateVersionDialog.show();
    }

    /**
     * All three actions first record the prompt through updateProjectStatus. Confirm opens event
     * posting with status 1 when type is 1 and the project details screen for any other type.
     * Cancel opens event posting with status 1 and select 1. Back only dismisses.
     */
    private void showProjectSetting(int type) {
        mProjectSettingDialog = new ProjectSettingDialog(this);
        mProjectSettingDialog.setSureListener(v -> {
            mProjectSettingDialog.dismiss();
            updateProjectStatus();
            Bundle bundle = new Bundle();
            if (type == 1) {
                bundle.putString("projectId", ShareUtils.getString("projectId"));
                bundle.putInt("status", 1);
                skipActivity(EventPostingActivity.class, bundle);
            } else {
                bundle.putString("projectId", ShareUtils.getString("projectId"));
                skipActivity(MyCreateProjectDetailsActivity.class, bundle);
            }
        });
        mProjectSettingDialog.setCancelListener(v -> {
            mProjectSettingDialog.dismiss();
            updateProjectStatus();
            Bundle bundle = new Bundle();
            bundle.putString("projectId", ShareUtils.getString("projectId"));
            bundle.putInt("status", 1);
            bundle.putInt("select", 1);
            skipActivity(EventPostingActivity.class, bundle);

        });
        mProjectSettingDialog.setBackListener(bs->{
            updateProjectStatus();
            mProjectSettingDialog.dismiss();
        });
        mProjectSettingDialog.show();
    }

    // 判断权限
    private void handlePermission(boolean isBackgroundDownload) {
        // requestEach emits one result per permission, so two results arrive; permissionCounts
        // reaches 2 and the download starts only when both are granted. Either kind of denial
        // shows the same message and no download.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        permissionCounts++;
                        if (permissionCounts == 2) {
                            downLoad(isBackgroundDownload);
                        }
                        // `permission.name` is granted !
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        showInfo("权限被拒绝,无法正常更新app");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        showInfo("权限被拒绝,无法正常更新app");
                    }
                });
    }

    // 下载最新应用
    private void downLoad(boolean isBackgroundDownload) {
        // Returning early keeps a second prompt or permission result from starting a parallel
        // download into the same file.
        if (isDownLoadingNewestApk) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        isDownLoadingNewestApk = true;
        // The APK is written as "bihu.apk" in a "bihu" folder under the app-specific external
        // files directory, so the same path is overwritten by each download.
        String destFileDir = getExternalFilesDir(null).getPath() + "/bihu";
        ApiRequest.downLoadFile(this, map, mApkDownLoadUrl, new FileCallback(destFileDir, "bihu.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                KLog.e("onStart");
                // 只有在显式下载的时候才跳转弹窗
                if (!isBackgroundDownload) {
                    if (mDownLoadProgressDialog == null) {
                        mDownLoadProgressDialog = new CommonCenterDialog(HomeActivity.this, R.layout.dialog_download_progress) {
                            @Override
                            protected void initViewAndEvent(View contentView) {
                                mDownLoadProgress = (RxRoundProgressBar) contentView.findViewById(R.id.down_load_pb);
                                mDownloadProgressTv = (TextView) contentView.findViewById(R.id.download_progress_tv);
                            }
                        };
                    }
                    mDownLoadProgress.setProgress(0);
                    mDownloadProgressTv.setTextColor(Color.parseColor("#9d9d9d"));
                    mDownloadProgressTv.setText("0/100");
                    mDownLoadProgressDialog.show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                KLog.e("onFinish");
                // onFinish clears the guard after either success or error, so a later prompt can
                // start a new download.
                isDownLoadingNewestApk = false;
                if (mDownLoadProgressDialog != null) {
                    mDownLoadProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                KLog.e("onSuccess");
                KLog.e(response.body().getPath());
                // Hands the saved file path to YJUtils for installation as soon as the download
                // succeeds.
                YJUtils.InstallAPK(HomeActivity.this, response.body().getPath());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                KLog.e("onError");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                if (mDownLoadProgress != null) {
                    // fraction runs from 0 to 1 and is truncated to a whole percent; for example
                    // 0.457 gives 45 and shows "45/100". At exactly 100 the text turns green and
                    // reads done. The views exist only after the first foreground download built
                    // the dialog, so before that progress is not drawn.
                    int progress1 = (int) (progress.fraction * 100);
                    mDownLoadProgress.setProgress(progress1);
                    if (progress1 == 100) {
                        mDownloadProgressTv.setTextColor(Color.parseColor("#26D1A8"));
                        mDownloadProgressTv.setText("下载完成");
                    } else {
                        mDownloadProgressTv.setText(progress1 + "/100");
                    }
                }
            }
        });
    }


    /**
     * Writes the current field values as they stand, including null name and id when the area
     * check never succeeded.
     */
    public void saveSingleAreaInfo() {
        ShareUtils.putBoolean("isSingleArea", isSingleArea);
        ShareUtils.putString("singleAreaName", mSingleAreaName);
        ShareUtils.putString("singleAreaId", mSingleAreaId);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 until the first one, so the first
     * press always shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here; auto-repeat events from a held key
        // go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出应用程序
    public void exit() {
        // A second back press within 2000 ms closes the activity; for example presses at 0 ms and
        // 1500 ms close it, while a press at 2500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showInfo("再按一次退出庇虎");
            mExitTime = System.currentTimeMillis();
        } else {
            closeActivity();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void judgeIsNeedUploadMyLocation(CommonEvent event) {
        // Only the message "judgeIsNeedUploadMyLocation" triggers a refresh of the related-event
        // flag; other CommonEvent messages are ignored.
        if ("judgeIsNeedUploadMyLocation".equals(event.getMsg())) {
            hasMyRelatedEvent();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location before the base teardown so no callbacks reach the activity after it is
        // destroyed.
        mGaoDeHelper.stopLocation();
        super.onDestroy();
    }

    /**
     * Turns the configuration's 0/1 flags into stored booleans. Any non-zero value counts as true,
     * except "hasRemotePermission", which needs nodeRoot exactly 1; for example nodeRoot 2 gives
     * false while pwdqRoot 2 gives true. All values are read and parsed before any is stored, so a
     * missing key or non-numeric string stores nothing. Super administrators then get four of the
     * flags forced to true.
     */
    private void getConfiguration() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().getConfig(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        // The result is serialised with the base activity's Gson and parsed back
                        // as JSON, because its runtime type is only Object.
                        JSONObject object = new JSONObject(mGjson.toJson(result.getResult()));
                        int autoDownloadFlag = object.getInt("autoDownloadFlag");
                        int voiceFlag = object.getInt("voiceFlag");
                        int vibrationFlag = object.getInt("vibrationFlag");
                        int attendanceFlag = object.getInt("attendanceFlag");
                        int nodeRoot = Integer.parseInt(object.getString("nodeRoot"));
                        int pwdqRoot = Integer.parseInt(object.getString("pwdqRoot"));
                        int pwduRoot = Integer.parseInt(object.getString("pwduRoot"));
                        int userEditRoot = Integer.parseInt(object.getString("userEditRoot"));
                        ShareUtils.putBoolean("autoUpdate", autoDownloadFlag == 0 ? false : true);
                        ShareUtils.putBoolean("voice", voiceFlag == 0 ? false : true);
                        ShareUtils.putBoolean("shake", vibrationFlag == 0 ? false : true);
                        ShareUtils.putBoolean("dutyPersonBigscreenLocation", attendanceFlag == 0 ? false : true);
                        ShareUtils.putBoolean("hasRemotePermission", nodeRoot == 1 ? true : false);
                        ShareUtils.putBoolean("pwdqRoot", pwdqRoot == 0 ? false : true);
                        ShareUtils.putBoolean("pwduRoot", pwduRoot == 0 ? false : true);
                        ShareUtils.putBoolean("userEditRoot", userEditRoot == 0 ? false : true);

                        if (isSuperAdmin()) {
                            ShareUtils.putBoolean("hasRemotePermission", true);
                            ShareUtils.putBoolean("pwdqRoot", true);
                            ShareUtils.putBoolean("pwduRoot", true);
                            ShareUtils.putBoolean("userEditRoot", true);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
            }
        });
    }

    private void getDaHuaToken() {
        // Builds a client-credentials token request; the camera token and cloud config requests
        // below are started only after a non-empty access token has been stored.
        String token_url = CloudMethod.getTokenUrl() + "?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET"
                + "&grant_type=client_credentials&scope=server";

        CloudModuleProxy.instance().getAccessToken("", token_url, new BaseHandler() {
            @Override
            public void handleBusiness(Message msg) {
                Gson gson = new Gson();
                AccessTokenResponse response = null;
                try {
                    // msg.obj is cast to String; any other type, or malformed JSON, throws and is
                    // reported as "bad_request".
                    response = gson.fromJson((String) msg.obj, AccessTokenResponse.class);
                    if (response == null) {
                        showError("bad_request");
                        return;
                    }
                    if (TextUtils.isEmpty(response.getAccess_token())) {
                        showError("get_token_faild");
                        return;
                    }
                    // Stored with the "Bearer " prefix already included, so readers of the token
                    // must not add it again.
                    AppApplication.setAccessToken("Bearer " + response.getAccess_token());
                    getCameraToken();
                    getConfig();
                } catch (Exception e) {
                    showError("bad_request");
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Needs the access token saved by getDaHuaToken, which is why it is called only from that
     * success path; it stores the token found inside the response data.
     */
    private void getCameraToken() {

        CloudModuleProxy.instance().getCameraToken("", CloudMethod.getCameraToken(), new BaseHandler() {
            @Override
            public void handleBusiness(Message msg) {
                try {
                    Gson gson = new Gson();
                    CameraTokenResponse response = gson.fromJson((String) msg.obj, CameraTokenResponse.class);
                    if (response == null) {
                        showError("bad_request");
                        return;
                    }
                    if (response.getData() == null) {
                        showError("data_is_empty");
                        return;
                    }
                    AppApplication.setCameraToken(response.getData().getToken());
                } catch (Exception e) {
                    // Unlike the other handlers, a parse failure here shows the raw response text
                    // as the error.
                    showError((String) msg.obj);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Checks only that the cloud config response parses and has data; the data itself is not
     * stored here.
     */
    private void getConfig() {

        CloudModuleProxy.instance().getLCConfig("", CloudMethod.getLCConfig(), new BaseHandler() {
            @Override
            public void handleBusiness(Message msg) {
                Gson gson = new Gson();
                ConfigsResponse response = null;
                try {
                    response = gson.fromJson((String) msg.obj, ConfigsResponse.class);
                    if (response == null) {
                        showError("bad_request");
                        return;
                    }
                    if (response.getData() == null) {
                        showError("get_token_faild");
                        return;
                    }
                } catch (Exception e) {
                    showError("bad_request");
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clears the pending tab switch once the activity leaves the screen, so it is applied on
        // one visible stretch only.
        if (isTo) {
            isTo = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shortcut count to 0 on every resume, each time the home screen comes to the
        // front.
        AppShortCutUtil.setCount(0, this);
        // Applies the switch requested by HomeSwitchEvent; isTo is not cleared here, so any resume
        // before the next onStop switches to monitoring again.
        if (isTo) {
            if ("MonitoringFragment".equals(toWhich)) {
                mNavView.setSelectedItemId(R.id.navigation_monitoring);
                selectedFragment(0);
                setStatusBarDarkFont(false);
            }
        }
        // These run on every resume, so the socket service, watermark and project list are
        // refreshed each time the user returns.
        YJUtils.startWebSocketService();
        setWatermark();
        getOneThsProjects();
    }

    /**
     * Being sticky, the last posted HomeSwitchEvent is delivered even if it was posted before this
     * subscriber registered. Only the value "MonitoringFragment" records a switch, and other
     * targets are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toWitch(HomeSwitchEvent toWitch) {
        if ("MonitoringFragment".equals(toWitch.getToWhichFragement())) {
            toWhich = "MonitoringFragment";
            isTo = true;
        }

    }
}
