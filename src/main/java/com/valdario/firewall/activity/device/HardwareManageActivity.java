/*
 * Device management screen: a header with overall device counts and an online-ratio ring, a
 * three-column grid of per-type counts, and two tabbed pages for terminal and video devices.
 * initView hides the toolbar, sizes the status-bar spacer and builds the pager and the grid.
 * initData depends on the tabs built there: it styles the tab labels and fires one network request
 * whose result fills the counters and the shared type-count list. initEvent restyles the labels on
 * each tab change. onViewClicked routes taps to search, to the type list (passing that same list)
 * or to a QR scanner gated by the camera permission.
 */
package com.valdario.firewall.activity.device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.HardwareTypeListActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.adapter.HardwareTypeStaAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.fragment.HardwareManageFragment;
import com.valdario.firewall.fragment.HardwareVideoFragment;
import com.valdario.firewall.fragment.TerminalFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(
        title = "设备管理",
        contentViewId = R.layout.activity_hardware_manage
)
public class HardwareManageActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.v_status_bar_fill)
    View mVStatusBarFill;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Pages and tab titles are index-aligned: entry i of each belongs to tab i, and the styling
     * loops look up titles by tab position.
     */
    private List<Fragment> mPageList;
    private List<String> mTabTitles;
    private int mSwitchType;
    private TerminalFragment mHardwareManageOne;
    private HardwareManageFragment mHardwareManageTwo;
    private HardwareVideoFragment mHardwareVideoFragment;
    private BaseFmAdapter mAdapter;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.hardware_online_cp)
    MyCircleProgress mHardwareOnlineCp;
    @BindView(R.id.tv_hardware_counts)
    DinTextView mTvHardwareCounts;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.tv_normal_counts)
    DinTextView mTvNormalCounts;
    @BindView(R.id.tv_alarm_counts)
    DinTextView mTvAlarmCounts;
    @BindView(R.id.tv_fault_counts)
    DinTextView mTvFaultCounts;
    @BindView(R.id.tv_offline_counts)
    DinTextView mTvOfflineCounts;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    private HardwareTypeStaAdapter mHardwareTypeStaAdapter;
    /**
     * A single list instance is shared with the grid adapter and later handed to
     * HardwareTypeListActivity. It is filled in place, so the adapter sees new entries after
     * notifyDataSetChanged.
     */
    private List<HardwareStaBean.DeviceTypeCountBean> mDeviceTypeCountList;

    @Override
    protected void initView() {
        setToolBarHide();
        // The cast assumes the spacer's parent is a LinearLayout; the stored status-bar height is
        // applied, and requestLayout makes the new height take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVStatusBarFill.getLayoutParams();
        layoutParams.height = ShareUtils.getInt("statusBarHeight");
        mVStatusBarFill.requestLayout();
        mTitleBar.setNavigationOnClickListener(view -> closeActivity());
        initVp();
        initRv();
    }

    private void initRv() {
        // Three columns per row in the type grid.
        mRvType.setLayoutManager(new GridLayoutManager(this, 3));
        mHardwareTypeStaAdapter = new HardwareTypeStaAdapter(this);
        mDeviceTypeCountList = new ArrayList<>();
        // The adapter gets the empty list now; getTopDeviceSta later appends to this same object.
        mHardwareTypeStaAdapter.setData(mDeviceTypeCountList);
        mRvType.setAdapter(mHardwareTypeStaAdapter);
    }

    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        mTabTitles.add("智能终端");
        mTabTitles.add("视频设备");


        mHardwareManageOne = new TerminalFragment();
        // One Bundle with type 0 serves as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        mHardwareManageOne.setArguments(bundle);

        mHardwareVideoFragment = new HardwareVideoFragment();
        mHardwareVideoFragment.setArguments(bundle);
        mPageList.add(mHardwareManageOne);
        mPageList.add(mHardwareVideoFragment);

        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // Tabs exist only after setupWithViewPager creates them from the adapter's titles, so
        // custom views are attached afterwards. Each tab gets the view_tab_device layout, whose
        // tv_tab label is styled by initData and by the tab listener.
        mTb.setupWithViewPager(mVp);
        for (int i = 0; i < mTabTitles.size(); i++) {
            mTb.getTabAt(i).setCustomView(R.layout.view_tab_device);

        }

    }

    @Override
    protected void initData() {
        // Needs the tabs and custom views from initVp, so initView must have run first. The
        // selected tab gets white text on the blue rounded background and the others get dark text
        // on white; both branches set the same text and bold typeface.
        for (int i = 0; i < mTabTitles.size(); i++) {
            TextView textView = mTb.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            if (i != mTb.getSelectedTabPosition()) {
                textView.setText(mTabTitles.get(i));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setBackgroundResource(R.drawable.common_white_solid4_bg);
            } else {
                textView.setText(mTabTitles.get(i));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setBackgroundResource(R.drawable.blue_big_radius_solid);
            }
        }

        getTopDeviceSta();
    }

    /**
     * Requests device counts with tab set to -1 and fills the header and type grid asynchronously
     * through enqueue. On Android, Retrofit delivers the callback on the main thread, so views are
     * updated directly.
     */
    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        map.put("tab", -1);
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                // A null body or result throws inside this try and is swallowed, leaving the
                // previous values on screen.
                try {
                    EntityObject<HardwareStaBean> body = response.body();
                    boolean success = CodeUtils.isSuccess(body.getCode());
                    if (success) {
                        HardwareStaBean hardwareStaBean = body.getResult();
                        int allCount = hardwareStaBean.getCount();
                        int offlineCount = hardwareStaBean.getOfflineCount();
                        // The online percentage is 100 minus the offline share, using integer
                        // division: 8 devices with 3 offline gives 300 / 8 = 37, so the ring shows
                        // 63. With zero devices the ring is left untouched, which avoids dividing
                        // by zero.
                        if (allCount != 0) {
                            int sub = 100 - (offlineCount * 100 / allCount);
                            mHardwareOnlineCp.setProgress(sub, "");
                        }
                        tvCount.setText("" + allCount);
                        mTvHardwareCounts.setText("" + allCount);
                        mTvNormalCounts.setText("" + hardwareStaBean.getNormalCount());
                        mTvAlarmCounts.setText("" + hardwareStaBean.getAlarmCount());
                        mTvFaultCounts.setText("" + hardwareStaBean.getFaultCount());
                        mTvOfflineCounts.setText("" + offlineCount);
                        // Appends to the list the adapter already holds without clearing it first,
                        // so each successful call adds its entries after any existing ones.
                        mDeviceTypeCountList.addAll(hardwareStaBean.getDeviceTypeCount());
                        mHardwareTypeStaAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // an empty or incomplete response is ignored
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {
                // Network or conversion failure; the counters keep their current values.
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mTb.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Restyles every tab from mTb's selected position rather than from the tab
                // argument, using the same colors as initData.
                for (int i = 0; i < mTabTitles.size(); i++) {
                    TextView textView = mTb.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
                    if (i != mTb.getSelectedTabPosition()) {
                        textView.setText(mTabTitles.get(i));
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(R.drawable.common_white_solid4_bg);
                    } else {
                        textView.setText(mTabTitles.get(i));
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(R.drawable.blue_big_radius_solid);
                    }

                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void setShadow(IXUILayout layout) {
        // Converts a corner radius of 3 dp and a shadow elevation of 6 dp to pixels for this
        // device; 0.5f is the shadow alpha.
        layout.setRadiusAndShadow(DensityUtils.dp2px(this, 3), DensityUtils.dp2px(this, 6), 0.5f);
    }


    /**
     * One handler serves the three clickable views; the binding class forwards taps here, and the
     * view id picks the action.
     */
    @OnClick({R.id.ll_search, R.id.ll_switch, R.id.rl_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                skipActivity(HardwareSearchActivity.class, new Bundle());
                break;
            case R.id.ll_switch:
                Bundle bundle = new Bundle();
                // The cast holds because the list is an ArrayList. The target activity receives
                // the type counts loaded so far, which is empty if the request has not completed
                // yet.
                bundle.putSerializable("data", (Serializable) mDeviceTypeCountList);
                skipActivity(HardwareTypeListActivity.class, bundle);
                break;
            case R.id.rl_scan:
                handleScan();

                break;
            default:
                break;
        }
    }

    private void handleScan() {
        // If the camera permission is already granted, the scanner opens at once. Otherwise an
        // explanation dialog stays up while the system request runs and is closed when the result
        // arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            skipActivity(ScanQrActivity.class);
        } else {
            final PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            permissionsDialog.setTitle("扫描二维码");
            permissionsDialog.setContent("扫描二维码需要使用相机权限获取扫码信息");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                permissionsDialog.dismiss();
                // A grant opens the scanner. A true shouldShowRequestPermissionRationale means the
                // permission was denied but can be asked for again. The remaining case is a denial
                // the system will no longer prompt for, so the user is told to enable the
                // permission themselves.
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
    protected void onToolBarRightFirstClick() {

    }

}
