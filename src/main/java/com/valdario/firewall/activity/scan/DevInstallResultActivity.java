/*
 * Shows one device's details in one of three modes, chosen by the "popType" intent extra, from a
 * DeviceDetailsBean parsed out of the JSON "bean" extra. initView binds the views and sets
 * visibility for the mode. It then calls initVp to build a two-tab ViewPager with titles but no
 * pages, and only then calls setUi, which adds both fragments to the same page list and fills the
 * header. Clicks reach onViewClicked through the generated binding and lead to the home screen,
 * the QR scanner, a chooser of installed navigation apps fed with the lat/lon that setUi stored,
 * or a clipboard copy of the shown IMEI. The toolbar's right button opens the device log for the
 * bean's device id.
 */
package com.valdario.firewall.activity.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceLogActivity;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.DeviceDetailsBean;
import com.valdario.firewall.fragment.DevDetailsBaseInfoFragment;
import com.valdario.firewall.fragment.DevDetailsParamsFragment;
import com.valdario.firewall.utils.YJUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@YJViewInject(contentViewId = R.layout.activity_dev_detail_v2, title = "设备详情")
public class DevInstallResultActivity extends ToolbarAppBaseActivity {


    /**
     * Views looked up by id in initView; some are only shown or hidden per mode, and the rest are
     * filled by setUi.
     */
    private LinearLayout devDetailLayout;
    private LinearLayout llInstallTip;
    private TextView tvDeviceName;
    private ImageView devPic;
    private TextView tvImei;
    private TextView tvEndAt;
    private TextView tvDeviceState;
    private TextView tvVenderName;
    private TextView tvMakeAt;
    private TextView tvInstallAt;
    private TextView tvInstaller;
    private TextView tvInstallArea;
    private LinearLayout llNavigation;
    private TextView tvDetailAddress;
    private RecyclerView rvImages;
    private LinearLayout llBottom;
    private LinearLayout bottomBar;
    private TextView goHome;
    private TextView goOn;


    /**
     * Install coordinates copied from the bean's install info in setUi; if setUi never ran they
     * stay 0.0, and handleQuickNavigation then sends "0.0" strings.
     */
    private double lat;
    private double lon;
    private LinearLayout devNodataLayout;

    /**
     * Tab titles and pages are handed to BaseFmAdapter in initVp, but the pages are only added
     * later in setUi to this same list instance, followed by notifyDataSetChanged.
     */
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private BaseFmAdapter mAdapter;
    private XTabLayout tb;
    private ViewPager vp;

    /**
     * Value of the "popType" extra: "detail", "result", or anything else (null included), which
     * selects the not-found layout.
     */
    private String type;

    /**
     * Parsed device payload; when it is null or has no device info, initView skips setUi, and
     * onToolBarRightFirstClick still reads it.
     */
    private DeviceDetailsBean deviceInstallInfoBean;

    /*
     *
     * popType = detail 详情   result新安装设备跳转   其他 设备未找到
     * bean  DeviceDetailsBean类
     *
     */
    @Override
    protected void initView() {

        // The "detail".equals(type) form used below keeps a missing extra (null) from throwing;
        // null falls through to the not-found branch.
        type = getIntent().getStringExtra("popType");

        String bean = getIntent().getStringExtra("bean");
        deviceInstallInfoBean = GsonUtils.fromJson(bean, DeviceDetailsBean.class);

        KLog.e(bean);

        devDetailLayout = (LinearLayout) findViewById(R.id.dev_detail_layout);
        llInstallTip = (LinearLayout) findViewById(R.id.ll_install_tip);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        devPic = (ImageView) findViewById(R.id.dev_pic);
        tvImei = (TextView) findViewById(R.id.tv_imei);
        tvEndAt = (TextView) findViewById(R.id.tv_end_at);
        tvDeviceState = (TextView) findViewById(R.id.tv_device_state);
        tvVenderName = (TextView) findViewById(R.id.tv_vender_name);
        tvMakeAt = (TextView) findViewById(R.id.tv_make_at);
        tvInstallAt = (TextView) findViewById(R.id.tv_install_at);
        tvInstaller = (TextView) findViewById(R.id.tv_installer);
        tvInstallArea = (TextView) findViewById(R.id.tv_install_area);
        llNavigation = (LinearLayout) findViewById(R.id.ll_navigation);
        tvDetailAddress = (TextView) findViewById(R.id.tv_detail_address);
        rvImages = (RecyclerView) findViewById(R.id.rv_images);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        goHome = (TextView) findViewById(R.id.go_home);
        goOn = (TextView) findViewById(R.id.go_on);
        devNodataLayout = (LinearLayout) findViewById(R.id.dev_nodata_layout);
        tb = (XTabLayout) findViewById(R.id.tb);
        vp = (ViewPager) findViewById(R.id.vp);

        // In detail mode devDetailLayout's visibility is not touched, so it keeps whatever the
        // layout declares.
        if ("detail".equals(type)) {  //详情页

            llInstallTip.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            devNodataLayout.setVisibility(View.GONE);

            // Gives the toolbar its right-hand action, whose click arrives in
            // onToolBarRightFirstClick.
            setToolBarRightText("告警日志");

        } else if ("result".equals(type)) { //新安装设备跳转
            // Overrides the title given in the YJViewInject annotation for the install-result mode
            // only.
            mToolBarTitle.setText("设备安装结果");

            devDetailLayout.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);

            devNodataLayout.setVisibility(View.GONE);
        } else {
            //设备未找到界面
            devDetailLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            devNodataLayout.setVisibility(View.VISIBLE);
        }

        // Runs in every mode and must precede setUi, which adds to mPageList and notifies
        // mAdapter, both created here.
        initVp();

        // setUi dereferences getDeviceInfo() many times, so without device info the tabs keep
        // their titles but get no pages.
        if (deviceInstallInfoBean != null && deviceInstallInfoBean.getDeviceInfo() != null) {
            setUi();
        }
    }

    /**
     * Titles are added in the same order that setUi adds fragments (parameters first, base info
     * second), so tab labels and pages line up; setupWithViewPager builds the tabs from the
     * adapter.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("监控参数");
        mTabTitles.add("基础信息");

        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        vp.setAdapter(mAdapter);
        tb.setupWithViewPager(vp);
    }


    /**
     * Builds both tab pages, fills the header fields and keeps the install point for navigation
     * from the parsed bean. The bean, its device info and its install info must be non-null here.
     */
    void setUi() {

        // One Bundle is shared by both fragments, so each gets the whole bean under "data" and the
        // device id under "deviceId".
        Bundle bundle = new Bundle();

        bundle.putSerializable("data", deviceInstallInfoBean);
        bundle.putString("deviceId", deviceInstallInfoBean.getDeviceInfo().getDeviceId());
        DevDetailsParamsFragment devDetailsParamsFragment = new DevDetailsParamsFragment();
        DevDetailsBaseInfoFragment detailsBaseInfoFragment = new DevDetailsBaseInfoFragment();
        devDetailsParamsFragment.setArguments(bundle);
        detailsBaseInfoFragment.setArguments(bundle);
        // The add order must match the title order from initVp.
        mPageList.add(devDetailsParamsFragment);
        mPageList.add(detailsBaseInfoFragment);

        // Needed because the pages were added after vp.setAdapter, so the ViewPager must be told
        // the count changed.
        mAdapter.notifyDataSetChanged();

        tvDeviceName.setText(deviceInstallInfoBean.getDeviceInfo().getDeviceName());
        setImage(deviceInstallInfoBean.getDeviceInfo().getDeviceType());
        tvImei.setText(deviceInstallInfoBean.getDeviceInfo().getImei());
        tvDeviceState.setText(deviceInstallInfoBean.getDeviceInfo().getDeviceState());
        // Kept only for handleQuickNavigation; they are not shown on screen.
        lat = deviceInstallInfoBean.getInstallInfo().getLat();
        lon = deviceInstallInfoBean.getInstallInfo().getLon();

    }

    /**
     * Tests the type string for the four characters in a fixed order and uses the first match; a
     * type containing both the smoke and the electric character gets smoke_pic, and a type
     * matching none leaves the layout's image unchanged.
     */
    private void setImage(String deviceType) {
        if (deviceType.contains("烟")) {
            devPic.setImageResource(R.drawable.smoke_pic);
        } else if (deviceType.contains("电")) {
            devPic.setImageResource(R.drawable.elec_pic);
        } else if (deviceType.contains("水")) {
            devPic.setImageResource(R.drawable.water_pic);
        } else if (deviceType.contains("气")) {
            devPic.setImageResource(R.drawable.gas_pic);
        }
    }


    @Override
    protected void initEvent() {

    }

    /**
     * 点击事件的集中执行方法
     */
    @OnClick({R.id.go_home, R.id.go_on, R.id.ll_navigation, R.id.tv_imei})
    public void onViewClicked(View view) {
        // Dispatches on the four ids listed in the OnClick annotation, which the generated binding
        // wires to this method.
        switch (view.getId()) {

            case R.id.go_home:  //返回首页
                goHome();
                break;
            case R.id.go_on:    //继续扫码
                goOn();
                break;
            case R.id.ll_navigation:  //快速导航
                handleQuickNavigation();
                break;
            case R.id.tv_imei:  //复制设备号
                // Copies the trimmed text currently shown in tvImei rather than reading the bean,
                // so it copies whatever setUi displayed.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData manuNumData = ClipData.newPlainText("设备号码", tvImei.getText().toString().trim());
                cm.setPrimaryClip(manuNumData);
                showInfo("复制成功");
                break;
        }
    }

    /**
     * Starts the scanner on top without finishing this activity, so Back returns here.
     */
    void goOn() {
        startActivity(new Intent(DevInstallResultActivity.this, ScanQrActivity.class));
    }


    /**
     * Opens HomeActivity without intent flags and without finishing this activity.
     */
    void goHome() {
        startActivity(new Intent(DevInstallResultActivity.this, HomeActivity.class));
    }


    /**
     * 快速导航
     */
    public void handleQuickNavigation() {
        // Keys expected by the YJUtils map launchers; the coordinates become strings through
        // concatenation, e.g. 22.5 gives "22.5".
        final Map<String, String> map = new HashMap();
        map.put("gd_lat", lat + "");
        map.put("gd_lng", lon + "");
        map.put("destination", "设备位置");

        // Inflated with no parent because the view is handed to showBottomDialog below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_navigation_dialog, null);
        TextView tv1 = (TextView) contentView.findViewById(R.id.autonavi_map);
        TextView tv2 = (TextView) contentView.findViewById(R.id.tencent_map);
        TextView tv3 = (TextView) contentView.findViewById(R.id.baidu_map);
        TextView tv4 = (TextView) contentView.findViewById(R.id.cancel);

        boolean isAuMapAvilible = false;
        // Each option stays visible only if the returned package list contains that exact package
        // name; otherwise its row is hidden.
        List<String> tempList = YJUtils.checkInstalledPackage("com.autonavi.minimap");
        if (tempList.contains("com.autonavi.minimap")) {
            isAuMapAvilible = true;
        } else {
            tv1.setVisibility(View.GONE);
        }

        boolean isQQMapAvilible = false;
        tempList = YJUtils.checkInstalledPackage("com.tencent.map");
        if (tempList.contains("com.tencent.map")) {
            isQQMapAvilible = true;
        } else {
            tv2.setVisibility(View.GONE);
        }

        boolean isBaiDuMapAvilible = false;
        tempList = YJUtils.checkInstalledPackage("com.baidu.BaiduMap");
        if (tempList.contains("com.baidu.BaiduMap")) {
            isBaiDuMapAvilible = true;
        } else {
            tv3.setVisibility(View.GONE);
        }

        // With none of the three apps present the user gets a toast and the dialog is never shown.
        if (isAuMapAvilible == false && isQQMapAvilible == false && isBaiDuMapAvilible == false) {
            showInfo("没有可用地图导航，建议下载地图后打开");
            return;
        }

        // Listeners are attached to all three rows even when a row is hidden; a GONE view receives
        // no clicks. Picking a map does not dismiss the dialog here.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeAuToNaveMap(DevInstallResultActivity.this, map);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeQQMap(DevInstallResultActivity.this, map);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.invokeBaiDuMap(DevInstallResultActivity.this, map);
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the cancel row dismisses the dialog in this method.
                dismissBottomDialog();

            }
        });

        showBottomDialog(contentView);

    }

    /**
     * Reads the device id straight from the bean, so it relies on the bean and its device info
     * being present.
     */
    @Override
    protected void onToolBarRightFirstClick() {
        Bundle mBundle = new Bundle();
        mBundle.putString("deviceId", deviceInstallInfoBean.getDeviceInfo().getDeviceId());
        skipActivity(DeviceLogActivity.class, mBundle);
    }
}
