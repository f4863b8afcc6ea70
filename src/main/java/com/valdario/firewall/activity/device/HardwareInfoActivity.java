/*
 * Shows the detail screen for one device whose id arrives in the "deviceId" extra. It fetches the
 * device's base info, fills the header views, and builds the tab fragments with that info as their
 * arguments. The right-hand button opens a bottom sheet of further actions. Which entries appear
 * depends on the device type, on a firm string received over EventBus, and on permission flags
 * read from ShareUtils. Site change, site release and logout each pass through a confirm dialog
 * and then a request, and on success they post RefreshDataEvents so other screens reload. initView
 * must create the empty page list and its adapter before initData's fetch lets setBaseInfo fill
 * that list.
 */
package com.valdario.firewall.activity.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.aveda.AvedaHistoryActivity;
import com.valdario.firewall.activity.device.aveda.AvedaSettingActivity;
import com.valdario.firewall.activity.device.camera.CameraSettingActivity;
import com.valdario.firewall.activity.device.hikvision.HikvisionAHuaSettingActivity;
import com.valdario.firewall.activity.device.hyman.HymanSettingActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.SiteManageActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.fragment.HardwareBaseInfoFragment;
import com.valdario.firewall.fragment.HardwareEmerContactFragment;
import com.valdario.firewall.fragment.HardwareMonitorDataFragment;
import com.valdario.firewall.fragment.MonitoringScreenFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.AppManager;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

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

@YJViewInject(contentViewId = R.layout.activity_hardware_info, title = "设备信息")
public class HardwareInfoActivity extends ToolbarAppBaseActivity {

    /**
     * Request code for the QR scan started by handleScan; a matching OK result replaces mDeviceId
     * and reloads. The site picker uses the literal 1001 instead.
     */
    private static final int REQUEST_REPLACE_DEV = 100;
    @BindView(R.id.btn_right)
    FrameLayout mBtnRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_dev_num)
    TextView mTvDevNum;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    /**
     * Comes from the "type" extra and is handed unchanged to every tab fragment's arguments.
     */
    private int mType;
    /**
     * The adapter receives both of these lists; the page list stays empty until setBaseInfo fills
     * it and calls notifyDataSetChanged.
     */
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    private String mDeviceId;
    /**
     * Starts as an empty bean in initView and is replaced by setFirm; both bottom sheets read its
     * address id to decide whether the device is bound to a site.
     */
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;
    private HardwareBaseInfoFragment mHardwareBaseInfoFragment;
    private HardwareMonitorDataFragment mHardwareMonitorDataFragment;
    private HardwareEmerContactFragment mHardwareEmerContactFragment;
    /**
     * Stays null until the first successful fetch; onViewClicked treats null as "not loaded yet"
     * and won't open a menu.
     */
    private HardWareBaseInfoBean mHardWareBaseInfoBean;
    @BindView(R.id.v_status_bar_fill)
    View mVStatusBarFill;
    @BindView(R.id.tv_phase_counts)
    TextView mTvPhaseCounts;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.color_bg)
    View mColorBg;
    private MonitoringScreenFragment monitoringScreenFragment;
    private String mDeviceType;
    private String imei;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    /**
     * Chooses the third tab, either the monitoring-screen page or the monitor-data page, in both
     * initVp and setBaseInfo.
     */
    private boolean isVideo;
    /**
     * Starts empty, so the firm-dependent menu entries stay hidden until setFirm delivers a firm
     * name; "".contains of any non-empty text is false.
     */
    private String mFirm ="";

    /**
     * Reads the launch extras, which must be present because getExtras() is used without a null
     * check. It then sizes the status-bar spacer and sets up the pager. No data is loaded here;
     * initData does that.
     */
    @Override
    protected void initView() {
        AppManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        mHardwareInfoDetailsBean = new HardwareInfoDetailsBean();
        mDeviceId = extras.getString("deviceId");
        mType = extras.getInt("type");
        isVideo = extras.getBoolean("isVideo",false);
        // The cast assumes the spacer's parent is a LinearLayout; its height is set to the status
        // bar height stored earlier in ShareUtils.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVStatusBarFill.getLayoutParams();
        layoutParams.height = ShareUtils.getInt("statusBarHeight");
        mVStatusBarFill.requestLayout();
        setToolBarHide();
        mTitleBar.setNavigationOnClickListener(view -> closeActivity());
        initVp();
    }

    /**
     * Registers titles now, but no pages. The adapter holds the same mPageList that setBaseInfo
     * fills later, and only then do the tabs get content.
     */
    private void initVp() {
        //初始化tablayout的选项卡并绑定viewpager
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("基础信息");
        mTabTitles.add("紧急联系人");
        // The third title must match the page setBaseInfo adds for the same isVideo value.
        if (isVideo){
            mTabTitles.add("监控画面");
        }else{
            mTabTitles.add("监测数据");
        }
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initData() {
        // Starts the single network load; everything visible on the screen hangs off its callback.
        getHardwareBaseInfo();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Runs on the main thread for each HardwareInfoDetailsBean posted on the EventBus. It replaces
     * the stored details, which supply the address id for the menus, and the firm used to pick the
     * adjust target. If a monitor-data page already exists, it also pushes belongToOneths into
     * that page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFirm(HardwareInfoDetailsBean hardwareInfoDetailsBean){
        mHardwareInfoDetailsBean =hardwareInfoDetailsBean;
        mFirm = hardwareInfoDetailsBean.getFirm();
        if (mHardwareMonitorDataFragment!=null){
            mHardwareMonitorDataFragment.belongToOneths =hardwareInfoDetailsBean.getBelongToOneths();
        }
    }

    /**
     * Gives an XUI layout a 3 dp corner radius and a 6 dp shadow at 0.5 alpha, converted to pixels
     * for this screen's density.
     */
    private void setShadow(IXUILayout view) {
        view.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
    }

    /**
     * Posts the current mDeviceId and, on a success code, stores the result and rebuilds the
     * header and tabs. It runs at start and again after a hardware replacement.
     */
    public void getHardwareBaseInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getHardwareBaseInfo(map).enqueue(new Callback<EntityObject<HardWareBaseInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardWareBaseInfoBean>> call, Response<EntityObject<HardWareBaseInfoBean>> response) {
                try {
                    EntityObject<HardWareBaseInfoBean> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mHardWareBaseInfoBean = body.getResult();
                        setBaseInfo(mHardWareBaseInfoBean);
                    } else if (code == 9005) {
                        showError(body.getMessage());
                        closeActivity();
                    }
                } catch (Exception e) {
                    // A missing body (a non-2xx response) throws here and is only logged.
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardWareBaseInfoBean>> call, Throwable t) {
                // Transport failures, such as no network or a timeout, show the generic error
                // only.
                showException();
            }
        });
    }

    /**
     * Fills the header from the fetched bean and then rebuilds every tab fragment from scratch.
     * All pages share one Bundle carrying deviceId, imei, deviceType and type.
     */
    public void setBaseInfo(HardWareBaseInfoBean bean) {
        imei = bean.getImei();
        mDeviceType = bean.getDeviceType();
        mTvDevNum.setText("编码 " + imei);
        mTvDevName.setText(bean.getName());
        mTvDeviceType.setText(YJUtils.getDeviceTypeText(mDeviceType));
        mIvDevPic.setImageResource(YJUtils.getDevPicByDevType(mDeviceType));
        mSignalView.setSignal(bean.getSignal());
        mTvCircleStatus.setDevStatus(bean.getStatus());
        // Only disconnector and electric devices show a property line, and only when the server
        // sent one; the view is never hidden again here.
        if ("disconnector".equalsIgnoreCase(mDeviceType) || "electric".equalsIgnoreCase(mDeviceType)) {
            String nodeCounts = bean.getProperty();
            if (nodeCounts != null) {
                mTvPhaseCounts.setText(nodeCounts);
                mTvPhaseCounts.setVisibility(View.VISIBLE);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mDeviceId);
        bundle.putString("imei", imei);
        bundle.putString("deviceType", mDeviceType);
        bundle.putInt("type", mType);
        // Clearing first keeps a reload after replacement from stacking pages. For example, 3
        // pages become 0 and then 3 again, not 6.
        mPageList.clear();
        // New instances are made on each call, and these fields always point at the latest ones,
        // which the menu actions call into.
        mHardwareBaseInfoFragment = new HardwareBaseInfoFragment();
        mHardwareBaseInfoFragment.setArguments(bundle);
        mPageList.add(mHardwareBaseInfoFragment);

        mHardwareEmerContactFragment = new HardwareEmerContactFragment();
        mHardwareEmerContactFragment.setArguments(bundle);
        mPageList.add(mHardwareEmerContactFragment);

        // Video devices get the monitoring-screen page. Other devices get the monitor-data page
        // unless their type is disconnector or alertor, so those two end up with only two pages.
        if (isVideo){
            monitoringScreenFragment = new MonitoringScreenFragment();
            monitoringScreenFragment.setArguments(bundle);
            mPageList.add(monitoringScreenFragment);
        }else{
            if (!"disconnector".equals(mDeviceType)&&!"alertor".equalsIgnoreCase(mDeviceType)) {
                mHardwareMonitorDataFragment = new HardwareMonitorDataFragment();
                mHardwareMonitorDataFragment.setArguments(bundle);
                mPageList.add(mHardwareMonitorDataFragment);
            }
        }
        // Without this notify, the pager would keep showing whatever pages it had before the lists
        // changed.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_right, R.id.tv_dev_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dev_num:
                // The copied text is the label with the "编码" prefix removed and surrounding spaces
                // trimmed.
                YJUtils.copyText("设备号码",mTvDevNum.getText().toString().replace("编码", "").trim());
                showSuccess("复制成功");
                break;
            case R.id.btn_right:
                // The menus read type, imei and the bean itself, so they open only after the base
                // info has loaded.
                if (mHardWareBaseInfoBean != null) {
                    // Disconnector devices, matched case-insensitively, get the breaker menu;
                    // every other type gets the common one.
                    if ("disconnector".equalsIgnoreCase(mHardWareBaseInfoBean.getDeviceType())) {
                        handleBreakerMoreFunction();
                    } else {
                        handleCommonMoreFunction();
                    }
                } else {
                    showInfo("请稍后重试");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the same sheet layout as the breaker menu, hides its matching-update row and
     * relabels the change-hardware row. It then reveals the camera, no-record and adjust rows
     * according to type and firm. Permission flags are checked twice: once for visibility when the
     * sheet is built, and again inside each click.
     */
    private void handleCommonMoreFunction() {
        View view = mLayoutInflater.inflate(R.layout.dialog_breaker_more,null);
        TextView tv_no_record = view.findViewById(R.id.tv_no_record);
        View line_no_record = view.findViewById(R.id.line_no_record);
        TextView tv_edit_base_info = view.findViewById(R.id.tv_edit_base_info);
        View line_camera = view.findViewById(R.id.line_camera);
        TextView tv_edit_camera_name = view.findViewById(R.id.tv_edit_camera_name);
        View line_edit_base_info = view.findViewById(R.id.line_edit_base_info);
        TextView tv_change_hardware = view.findViewById(R.id.tv_change_hardware);
        View line_change_hardware = view.findViewById(R.id.line_change_hardware);
        TextView tv_matching_update = view.findViewById(R.id.tv_matching_update);
        View line_matching_update = view.findViewById(R.id.line_matching_update);
        TextView tv_history = view.findViewById(R.id.tv_history);
        View line_adjust = view.findViewById(R.id.line_adjust);
        TextView tv_adjust = view.findViewById(R.id.tv_adjust);
        tv_change_hardware.setText("更换硬件");
        tv_matching_update.setVisibility(View.GONE);
        line_matching_update.setVisibility(View.GONE);
        TextView tv_change_site = view.findViewById(R.id.tv_change_site);
        TextView tv_relieve_site = view.findViewById(R.id.tv_relieve_site);
        TextView tv_logout_device = view.findViewById(R.id.tv_logout_device);
        // An empty address id means the device is not bound to a site, so release and logout are
        // both hidden.
        if (mHardwareInfoDetailsBean.getAddressId().isEmpty()) {
            tv_relieve_site.setVisibility(View.GONE);
            tv_logout_device.setVisibility(View.GONE);
        }
        String projectId = ShareUtils.getString("projectId");
        List<String> oneThsProjects = ShareUtils.getDataList("oneThsProjects");
        // Logout is forced visible only when the device is bound, the current projectId is in the
        // stored oneThsProjects list, and the logout flag is set. Otherwise, a bound device keeps
        // the layout's own visibility for that row.
        if (!mHardwareInfoDetailsBean.getAddressId().isEmpty() && oneThsProjects.contains(projectId) && ShareUtils.getIBoolean("hasHardwareLogoutPermission")) {
            tv_logout_device.setVisibility(View.VISIBLE);
        }
        // Changing the site needs both the site-detail flag and the change-site flag. The picker
        // result comes back to onActivityResult under request 1001.
        tv_change_site.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")){
                showInfo("暂无权限");
                return;
            }
            if (!ShareUtils.getIBoolean("hasHardwareChangeSiteAddressPermission")){
                showInfo("暂无权限");
                return;
            }
            dismissBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRelevancy",true);
            // isRoofing is true for alertor or hoveringcamera types, compared case-insensitively.
            bundle.putBoolean("isRoofing",mHardWareBaseInfoBean.getDeviceType().equalsIgnoreCase("alertor")||mHardWareBaseInfoBean.getDeviceType().equalsIgnoreCase("hoveringcamera"));
            skipActivityForResult(SiteManageActivity.class,bundle,1001);
        });
        tv_relieve_site.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareRelieveSiteAddressPermission")){
                showInfo("暂无权限");
                return;
            }
            dismissBottomDialog();
            relieveSite();
        });
        tv_logout_device.setOnClickListener(v -> {
            logoutDevice();
        });
        boolean hasHardwarePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        // This is a substring test, so any type containing "camera", such as hoveringcamera, gets
        // the camera-name and adjust rows.
        if (mDeviceType.contains("camera")) {
            line_camera.setVisibility(View.VISIBLE);
            tv_edit_camera_name.setVisibility(View.VISIBLE);
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setText("设备调控");
        }
        // These firm blocks run in order, and each matching block overwrites the adjust label, so
        // the last match wins. A camera device whose firm matches the check repeated below has its
        // camera label replaced by the threshold label.
        if (mFirm.contains("拓深")) {
            tv_no_record.setVisibility(View.VISIBLE);
            line_no_record.setVisibility(View.VISIBLE);
        }
        if (mFirm.contains("海曼") && "infraredsmoke".equalsIgnoreCase(mDeviceType)) {
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setText("人体监测时间设置");
        }
        // This block sets no text, so the adjust row keeps the layout's label, or the camera label
        // if the device is also a camera.
        if (mFirm.contains("雅达") && "electric".equalsIgnoreCase(mDeviceType)) {
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);

        }
        if (mFirm.contains("拓深")) {
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setText("预警阈值调节");
        }
        if (mFirm.contains("海康威视") && "microwavesmoke".equalsIgnoreCase(mDeviceType)) {
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setText("设备调控");
        }
        if (mFirm.contains("大华") && "microwavesmoke".equalsIgnoreCase(mDeviceType)) {
            line_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setVisibility(View.VISIBLE);
            tv_adjust.setText("设备调控");
        }
        // The general hardware flag hides the edit row altogether; the click handler below still
        // checks the separate edit flag.
        if (!hasHardwarePermission){
            tv_edit_base_info.setVisibility(View.GONE);
            line_edit_base_info.setVisibility(View.GONE);
        }
        // Renaming happens inside the base-info fragment's own dialog, so that fragment must
        // already exist, which it does once the load has succeeded.
        tv_edit_camera_name.setOnClickListener(v -> {
            dismissBottomDialog();
            mHardwareBaseInfoFragment.showEditCameraNameDialog();
        });
        // The whole base-info bean travels as a Serializable extra.
        tv_no_record.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("hardWareBaseInfoBean", mHardWareBaseInfoBean);
            skipActivity(NoRecordActivity.class, bundle);
            dismissBottomDialog();
        });
        tv_edit_base_info.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareEditPermission")){
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("hardWareBaseInfoBean", mHardWareBaseInfoBean);
            skipActivity(HardwareInfoEditActivity.class, bundle);
            dismissBottomDialog();
        });
        // Replacement starts with a camera-permission request; the scan result is handled under
        // REQUEST_REPLACE_DEV.
        tv_change_hardware.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareChangePermission")){
                showInfo("暂无权限");
                return;
            }
            handleScan();
            dismissBottomDialog();
        });
        // Opens the history screen with the id, the video flag and the type, after checking the
        // history flag.
        tv_history.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareHistoryPermission")){
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("deviceId",mDeviceId);
            bundle.putBoolean("isVideo",isVideo);
            bundle.putString("deviceType",mDeviceType);
            skipActivity(AvedaHistoryActivity.class, bundle);
            dismissBottomDialog();
        });
        // The first matching branch wins, and its order differs from the visibility blocks above.
        // For example, a camera device whose firm matches the third branch opens
        // TuoSettingActivity, not CameraSettingActivity. The Hikvision-style screen also receives
        // the firm text so it can tell its two firms apart.
        tv_adjust.setOnClickListener(v -> {
            dismissBottomDialog();
            if (mFirm.contains("海曼") && "infraredsmoke".equalsIgnoreCase(mDeviceType)) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                skipActivity(HymanSettingActivity.class,bundle);

            } else if (mFirm.contains("雅达") && "electric".equalsIgnoreCase(mDeviceType)) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                bundle.putString("deviceId",mDeviceId);
                skipActivity(AvedaSettingActivity.class,bundle);

            } else if (mFirm.contains("拓深")) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                bundle.putString("deviceId",mDeviceId);
                skipActivity(TuoSettingActivity.class,bundle);

            }else if (mFirm.contains("海康威视") && "microwavesmoke".equalsIgnoreCase(mDeviceType)) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                bundle.putString("deviceId",mDeviceId);
                bundle.putString("firm",mFirm);
                skipActivity(HikvisionAHuaSettingActivity.class,bundle);

            } else if (mFirm.contains("大华") && "microwavesmoke".equalsIgnoreCase(mDeviceType)) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                bundle.putString("deviceId",mDeviceId);
                bundle.putString("firm",mFirm);
                skipActivity(HikvisionAHuaSettingActivity.class,bundle);

            } else if (mDeviceType.contains("camera")) {
                Bundle bundle = new Bundle();
                bundle.putString("imei",imei);
                bundle.putString("deviceId",mDeviceId);
                skipActivity(CameraSettingActivity.class,bundle);
            }

        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v->dismissBottomDialog());
        // Nothing is shown until every row and listener has been set up.
        showBottomDialog(view);
    }

    /**
     * Asks the user to confirm moving the device to the chosen site and calls changeAddress only
     * from the confirm button. It is reached from the picker result and from getSiteById.
     */
    private void changeSite(AddressListBean.RecordsBean recordsBean) {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("变更关联场所");
        mRxDialogSureCancel.setContent("1.变更关联场所后，设备此后预警生成的事件将与变更后的场所进行关联并记录。\n" +
                "2.设备此前预警生成的事件将记录在变更前场所。");
        mRxDialogSureCancel.setContentColor("#666666");
        mRxDialogSureCancel.setSure("确认变更");
        mRxDialogSureCancel.setSureRed();
        mRxDialogSureCancel.setCancelColor("#333333");
        mRxDialogSureCancel.show();
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            changeAddress(recordsBean);
        });
    }

    /**
     * Confirms, then unbinds the device from its site by imei through disassociateAddress.
     */
    private void relieveSite() {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("解除场所关联");
        mRxDialogSureCancel.setContent("解除关联后，设备将不再上报场所任何预警消息。");
        mRxDialogSureCancel.setContentColor("#666666");
        mRxDialogSureCancel.setSure("确认解除");
        mRxDialogSureCancel.setSureRed();
        mRxDialogSureCancel.setCancelColor("#333333");
        mRxDialogSureCancel.show();
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            disassociateAddress();
        });
    }

    /**
     * Confirms, then unregisters the device through unregisterDevice.
     */
    private void logoutDevice() {
        initCancelSureRxdialog(1);
        mRxDialogSureCancel.setTitle("注销设备");
        mRxDialogSureCancel.setContent("注销后设备将不能直接通过庇虎扫码安装。");
        mRxDialogSureCancel.setContentColor("#666666");
        mRxDialogSureCancel.setSure("确认注销");
        mRxDialogSureCancel.setSureRed();
        mRxDialogSureCancel.setCancelColor("#333333");
        mRxDialogSureCancel.show();
        mRxDialogSureCancel.setSureListener(v -> {
            mRxDialogSureCancel.dismiss();
            unregisterDevice();
        });
    }

    /**
     * Sends the chosen site id together with the current device id. The loading state is cleared
     * first on every path. On success, RefreshDataEvents (target, method) reload the base-info tab
     * and the device list, and this screen stays open.
     */
    private void changeAddress(AddressListBean.RecordsBean recordsBean) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", recordsBean.getId());
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().changeAddress(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("场所变更成功！");
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareBaseInfoFragment", "getDeviceDetails"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListFragment", "refreshData"));
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Unbinds by imei, not by device id. On success, this screen closes and the device list is
     * told to refresh.
     */
    private void disassociateAddress() {
        showLoading();
        ReqUtils.getService().disassociateAddress(imei).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("场所解除成功！");
                        closeActivity();
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListFragment", "refreshData"));
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Uses the same sheet layout as the common menu, but leaves matching-update visible and wired
     * to handleDisconnectorUpdate. It does not configure the camera, no-record or adjust rows, so
     * they keep the layout's defaults and get no listeners.
     */
    private void handleBreakerMoreFunction() {
        View view = mLayoutInflater.inflate(R.layout.dialog_breaker_more,null);

        TextView tv_edit_base_info = view.findViewById(R.id.tv_edit_base_info);
        View line_edit_base_info = view.findViewById(R.id.line_edit_base_info);
        TextView tv_change_hardware = view.findViewById(R.id.tv_change_hardware);
        View line_change_hardware = view.findViewById(R.id.line_change_hardware);
        TextView tv_matching_update = view.findViewById(R.id.tv_matching_update);
        View line_matching_update = view.findViewById(R.id.line_matching_update);
        TextView tv_history = view.findViewById(R.id.tv_history);
        TextView tv_change_site = view.findViewById(R.id.tv_change_site);
        TextView tv_relieve_site = view.findViewById(R.id.tv_relieve_site);
        TextView tv_logout_device = view.findViewById(R.id.tv_logout_device);
        // The binding, logout and change-site rules match those of the common menu exactly.
        if (mHardwareInfoDetailsBean.getAddressId().isEmpty()) {
            tv_relieve_site.setVisibility(View.GONE);
            tv_logout_device.setVisibility(View.GONE);
        }
        String projectId = ShareUtils.getString("projectId");
        List<String> oneThsProjects = ShareUtils.getDataList("oneThsProjects");
        if (!mHardwareInfoDetailsBean.getAddressId().isEmpty() && oneThsProjects.contains(projectId) && ShareUtils.getIBoolean("hasHardwareLogoutPermission")) {
            tv_logout_device.setVisibility(View.VISIBLE);
        }
        tv_change_site.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")){
                showInfo("暂无权限");
                return;
            }
            if (!ShareUtils.getIBoolean("hasHardwareChangeSiteAddressPermission")){
                showInfo("暂无权限");
                return;
            }
            dismissBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRelevancy",true);
            bundle.putBoolean("isRoofing",mHardWareBaseInfoBean.getDeviceType().equalsIgnoreCase("alertor")||mHardWareBaseInfoBean.getDeviceType().equalsIgnoreCase("hoveringcamera"));
            skipActivityForResult(SiteManageActivity.class,bundle,1001);
        });
        tv_relieve_site.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareRelieveSiteAddressPermission")){
                showInfo("暂无权限");
                return;
            }
            dismissBottomDialog();
            relieveSite();
        });
        tv_logout_device.setOnClickListener(v -> {
            logoutDevice();
        });
        boolean hasHardwarePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        if (!hasHardwarePermission){
            tv_edit_base_info.setVisibility(View.GONE);
            line_edit_base_info.setVisibility(View.GONE);
        }
        tv_edit_base_info.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareEditPermission")){
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("hardWareBaseInfoBean", mHardWareBaseInfoBean);
            skipActivity(HardwareInfoEditActivity.class, bundle);
            dismissBottomDialog();
        });
        tv_change_hardware.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareChangePermission")){
                showInfo("暂无权限");
                return;
            }
            handleScan();
            dismissBottomDialog();
        });
        // Matching update has no permission flag check, unlike the other rows.
        tv_matching_update.setOnClickListener(v -> {
            handleDisconnectorUpdate();
            dismissBottomDialog();
        });
        tv_history.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasHardwareHistoryPermission")){
                showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("deviceId",mDeviceId);
            bundle.putBoolean("isVideo",isVideo);
            bundle.putString("deviceType",mDeviceType);
            skipActivity(AvedaHistoryActivity.class, bundle);
            dismissBottomDialog();
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v->dismissBottomDialog());
        showBottomDialog(view);
    }

    /**
     * Unregisters by imei. On success, this screen closes and nine RefreshDataEvents are posted so
     * that counts and lists elsewhere reload.
     */
    private void unregisterDevice() {
        showLoading();
        ReqUtils.getService().unregisterDevice(imei).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // The loading state is cleared before the body is read, so it is cleared even
                    // when the body is missing and an exception follows.
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())){
                        closeActivity();
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareManageActivity", "getTopDeviceSta"));
                        EventBus.getDefault().post(new RefreshDataEvent("TerminalFragment", "getTopDeviceSta"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareVideoFragment", "getTopDeviceSta"));
                        EventBus.getDefault().post(new RefreshDataEvent("TerminalAreaFragment", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareManageFragment", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareAreaFragment", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareVideoChildFragment", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListActivity", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListFragment", "refreshData"));
                        showSuccess("注销成功");
                    }else {
                        showError(body.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Asks the server to update the disconnector's node data for the current device id. On
     * success, it reloads the base-info tab directly rather than through an event.
     */
    private void handleDisconnectorUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        showLoading();
        ReqUtils.getService().nodeUpdate(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        showInfo("更新成功");
                        mHardwareBaseInfoFragment.getDeviceDetails();
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Requests the camera permission and, once it is granted, opens the QR scanner for a result.
     * For a disconnector, the node count from the base-info tab goes along too.
     */
    private void handleScan() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", mDeviceId);
                        if ("disconnector".equalsIgnoreCase(mDeviceType)) {
                            bundle.putInt("nodeCounts", mHardwareBaseInfoFragment.getNodeCounts());
                        }
                        skipActivityForResult(ScanQrActivity.class, bundle, REQUEST_REPLACE_DEV);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showInfo("系统相机权限被拒绝");
                    } else {
                        showInfo("请打开相机权限");
                    }
                });
    }

    /**
     * Dims the background with black at alpha 0x60 (96 of 255, about 38%), or clears it with a
     * fully transparent colour.
     */
    public void setDark(boolean isDark) {
        if (isDark) {
            mColorBg.setBackgroundColor(Color.parseColor("#60000000"));
        } else {
            mColorBg.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    /**
     * Hides the status spacer, title bar, divider, tabs and info header so that only the pager
     * content remains. cancelFull restores exactly these five views.
     */
    public void full() {
        mVStatusBarFill.setVisibility(View.GONE);
        mTitleBar.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        mTb.setVisibility(View.GONE);
        llInfo.setVisibility(View.GONE);
    }

    public void cancelFull() {
        mVStatusBarFill.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        mTb.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores any result that is not RESULT_OK, including a back press from the scanner or the
     * picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_REPLACE_DEV:
                // The scanner returns the replacement's id. It becomes the current id, the screen
                // reloads, and a CommonEvent carrying "deviceId" followed by the id is posted. For
                // id 42, the message is "deviceId42".
                mDeviceId = data.getStringExtra("deviceId");
                getHardwareBaseInfo();
                EventBus.getDefault().post(new CommonEvent("deviceId"+mDeviceId));
                break;
            case 1001:
                // The picker returns the selected site record under "data", which goes to the
                // confirm dialog.
                AddressListBean.RecordsBean recordsBean = (AddressListBean.RecordsBean) data.getSerializableExtra("data");
                changeSite(recordsBean);
                break;
            default:
                break;
        }
    }

    /**
     * Reacts only to the CommonEvent whose message is "getSiteById". It queries the address list
     * with page 1 and page size 1, so at most one record comes back, and offers to move the device
     * to that record. An empty list does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSiteById(CommonEvent commonEvent){
        if (!commonEvent.getMsg().equals("getSiteById"))return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1);
        ReqUtils.getService().queryAddressList(map).enqueue(new Callback<EntityObject<AddressListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())){
                        AddressListBean result = response.body().getResult();
                        if (result.getRecords().size()>0){
                            AddressListBean.RecordsBean recordsBean = result.getRecords().get(0);
                            changeSite(recordsBean);
                        }
                    }else {
                        showError(response.body().getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<EntityObject<AddressListBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }
}
