/*
 * Shows a device list screen for an area or place. It reads its launch extras, builds three pages
 * (smart terminals, video devices, places) under a tab bar, and requests device statistics to fill
 * a summary header: an online-ratio ring, four status counts and a grid of per-type counts. The
 * header also offers search, QR scanning behind a camera permission check, a jump to a type list,
 * and a bottom filter dialog. Filter choices are kept per page in fields that outlive the dialog
 * and are pushed to the current page's fragment through devFilter on confirm. The per-type count
 * list from the server is one shared instance, used by the header grid, the type-list jump and the
 * filter dialog's type options.
 */
package com.valdario.firewall.activity.device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.HardwareTypeListActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.adapter.HardwareClassifyAdapter;
import com.valdario.firewall.adapter.HardwareTypeStaAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.events.HardwareFilterEvent;
import com.valdario.firewall.fragment.HardwareAddressFragment;
import com.valdario.firewall.fragment.HardwareListFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;
import com.valdario.firewall.view.NoSlideViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_hardware_list, title = "设备列表")
public class HardwareListActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.ll_search)
    LinearLayout mRlSearch;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    NoSlideViewPager mVp;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.v_status_bar_fill)
    View mVStatusBarFill;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.hardware_online_cp)
    MyCircleProgress mHardwareOnlineCp;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_hardware_counts)
    DinTextView mTvHardwareCounts;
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
    @BindView(R.id.tv_hardware_filter)
    TextView mTvHardwareFilter;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;

    /**
     * Passed on to the terminal and place pages and sent as "tab" in the count request; -1 when
     * the launch extras lack it.
     */
    private int tab;
    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private HardwareListFragment mFragmentOne;
    private HardwareListFragment mFragmentThree;
    private HardwareAddressFragment mFragmentTwo;
    /**
     * Starts as the page index from the extras, then is re-read from the pager each time the
     * filter dialog opens; 0, 1 and 2 choose which selection fields the dialog reads and writes.
     */
    private int mSelectPosition; // 选中哪个fragment
    private boolean isAdministrative = false; // 是否是进入行政区域详情
    private boolean isHardware = false; //进入行政区域的模式（设备、摄像机）
    private boolean isVideo = false; //是否视频设备
    private String mProjectName;
    private String mAreaName;
    private String mAreaId;
    /**
     * count and itemCount are only forwarded to the fragments, never read here.
     */
    private String count;
    private String itemCount;
    /**
     * Defaults to -1; forwarded to the pages and sent inside areaDTOS for administrative areas.
     */
    private int level;
    /**
     * Created once in initRv and handed to the header adapter, then refilled in place, so the
     * adapter, the filter dialog and the type-list jump all see the latest server data.
     */
    private List<HardwareStaBean.DeviceTypeCountBean> mDeviceTypeCountList;
    private HardwareTypeStaAdapter mHardwareTypeStaAdapter;
    private String mSelectedDeviceType;
    // 筛选弹框中的选中项
    private int mSelectedHardwarePositionOne = -1;
    /**
     * -1 means nothing selected. PositionOne is the status choice for page 0, PositionTwo is an
     * index into mDeviceTypeCountList, Video is the status choice for page 1 and Name is the
     * status choice for page 2.
     */
    private int mSelectedHardwarePositionTwo = -1;
    private int mSelectedVideoPosition = -1;
    private int mSelectedNamePosition = -1;
    private int mSwitchType;
    private int mScreenWidth;

    @Override
    protected void initView() {
        // The activity must be started with extras, or the reads below fail. Missing keys fall
        // back to 0, null or false, except level and tab, which fall back to -1.
        Bundle bundle = getIntent().getExtras();
        mSelectPosition = bundle.getInt("selectPosition");
        mProjectName = bundle.getString("projectName");
        mAreaName = bundle.getString("areaName");
        mAreaId = bundle.getString("areaId");
        count = bundle.getString("count");
        itemCount = bundle.getString("itemCount");
        isHardware = bundle.getBoolean("isHardware", false);
        isAdministrative = bundle.getBoolean("isAdministrative", false);
        isVideo = bundle.getBoolean("isVideo", false);
        level = bundle.getInt("level", -1);
        tab = bundle.getInt("tab", -1);

        setToolBarHide();
        // The status bar spacer takes its height from the stored "statusBarHeight" value. The cast
        // assumes the spacer sits in a LinearLayout, and requestLayout makes the new height take
        // effect.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVStatusBarFill.getLayoutParams();
        linearParams.height = ShareUtils.getInt("statusBarHeight");
        mVStatusBarFill.requestLayout();
        mTitleBar.setNavigationOnClickListener(view -> closeActivity());

        // initRv creates mDeviceTypeCountList, which the count response and the filter dialog both
        // rely on.
        initVp();
        initRv();
    }

    private void initRv() {
        // Three columns for the per-type statistics grid.
        mRvType.setLayoutManager(new GridLayoutManager(this, 3));
        mHardwareTypeStaAdapter = new HardwareTypeStaAdapter(HardwareListActivity.this);
        mDeviceTypeCountList = new ArrayList<>();
        // The cast holds because the field was just created as an ArrayList. The adapter keeps
        // this same list, which is why later updates use clear and addAll instead of a new list.
        mHardwareTypeStaAdapter.setData((ArrayList<HardwareStaBean.DeviceTypeCountBean>) mDeviceTypeCountList);
        mRvType.setAdapter(mHardwareTypeStaAdapter);
    }

    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();
        // Title order matches the page order added below: 0 terminals, 1 video, 2 places. Every
        // mSelectPosition branch in the filter code relies on this order.
        mTabTitles.add("智能终端");
        mTabTitles.add("视频设备");
        mTabTitles.add("场所");

        // This bundle is shared by the terminal page and the place page. It carries isHardware and
        // tab, which the video page's bundle does not.
        Bundle bundle = new Bundle();
        bundle.putString("projectName", mProjectName);
        bundle.putString("areaName", mAreaName);
        bundle.putString("areaId", mAreaId);
        bundle.putString("count", count);
        bundle.putString("itemCount", itemCount);
        bundle.putSerializable("isAdministrative", isAdministrative);
        bundle.putInt("level", level);
        bundle.putBoolean("isHardware", isHardware);
        bundle.putInt("tab", tab);
        mFragmentOne = new HardwareListFragment();
        mFragmentOne.setArguments(bundle);
        // The video page differs from the terminal page by isVideo set to true. It gets no
        // isHardware or tab.
        Bundle bundle2 = new Bundle();
        bundle2.putString("projectName", mProjectName);
        bundle2.putString("areaName", mAreaName);
        bundle2.putString("areaId", mAreaId);
        bundle2.putString("count", count);
        bundle2.putString("itemCount", itemCount);
        bundle2.putBoolean("isVideo", true);
        bundle2.putSerializable("isAdministrative", isAdministrative);
        bundle2.putInt("level", level);
        mFragmentThree = new HardwareListFragment();
        mFragmentThree.setArguments(bundle2);
        // The place fragment receives the very same bundle instance as mFragmentOne.
        mFragmentTwo = new HardwareAddressFragment();
        mFragmentTwo.setArguments(bundle);
        // The add order makes page 1 mFragmentThree (video) and page 2 mFragmentTwo (places), so
        // the field names do not follow page positions.
        mPageList.add(mFragmentOne);
        mPageList.add(mFragmentThree);
        mPageList.add(mFragmentTwo);
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        // Tabs take their labels from the adapter's titles, so the adapter is set on the pager
        // first.
        mTb.setupWithViewPager(mVp);
        // Opens on the page requested by the launcher, index 0 by default.
        mVp.setCurrentItem(mSelectPosition);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // Fills the header once; nothing here refreshes it later.
        getTopDeviceSta();
    }

    /**
     * Builds the count request map and fills the header from the reply. The final top-level
     * equipmentType comes from the isVideo/isHardware block below, which overwrites any earlier
     * value. Example: administrative, not hardware, not video, areaId "A" gives areaDTOS [{areaId
     * A, equipmentType 1, level}] and a top-level equipmentType of 1.
     */
    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<>();
        // The administrative branch needs a non-null areaId. Otherwise the plain place branch adds
        // areaId only when present, so a null id sends no area at all.
        if (isAdministrative && mAreaId != null) {
            // 行政区域
            map.put("equipmentType", isHardware ? 0 : 1);
            // 请求参数包装
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> parms = new HashMap<>();
            parms.put("areaId", mAreaId);
            parms.put("equipmentType", isHardware ? 0 : 1);
            parms.put("level", level);
            list.add(parms);
            map.put("areaDTOS", list);
        } else {
            // 正常场所
            if (mAreaId != null) {
                map.put("areaId", mAreaId);
            }
        }
        // Precedence: video gives 1, then hardware gives 0, then administrative gives 1 and
        // anything else gives 0.
        if (isVideo) {
            // 摄像机
            map.put("equipmentType", 1);
        } else {
            if (isHardware) {
                // 硬件设备
                map.put("equipmentType", 0);
            } else {
                map.put("equipmentType", isAdministrative ? 1 : 0);
            }
        }

        // Sent even when it is -1.
        map.put("tab", tab);

        // 状态
        ReqUtils.getService().getDeviceCount(map).enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    // A null body or result throws inside the try and ends in showException. A
                    // non-success code leaves the header showing its previous values.
                    EntityObject<HardwareStaBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        HardwareStaBean data = body.getResult();
                        int count = data.getCount();
                        int offlineCount = data.getOfflineCount();
                        // The guard avoids dividing by zero; with no devices the ring keeps its
                        // old value. Integer math: 40 devices with 10 offline gives 100 - 1000/40
                        // = 75, and 3 devices with 1 offline gives 100 - 100/3 = 67.
                        if (count != 0) {
                            mHardwareOnlineCp.setProgress(100 - offlineCount * 100 / count, "");
                        }
                        // The total is shown twice: here and in the first of the four counters.
                        tvCount.setText(count + "");
                        // 4个统计数值显示
                        mTvHardwareCounts.setText(count + "");
                        mTvNormalCounts.setText(data.getNormalCount() + "");
                        mTvAlarmCounts.setText(data.getAlarmCount() + "");
                        mTvFaultCounts.setText(data.getFaultCount() + "");
                        mTvOfflineCounts.setText(offlineCount + "");
                        // 设备类型统计
                        mDeviceTypeCountList.clear();
                        mDeviceTypeCountList.addAll(data.getDeviceTypeCount());
                        mHardwareTypeStaAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {
                // Network or conversion failures end here and leave the header unchanged.
                showException();
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.rl_scan, R.id.ll_switch, R.id.tv_hardware_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Search receives only the area id, not the page or filter state.
                Bundle bundle = new Bundle();
                bundle.putString("areaId", mAreaId);
                skipActivity(HardwareSearchActivity.class, bundle);
                break;
            case R.id.rl_scan:
                // 跳转到扫描硬件
                handleScan();
                break;
            case R.id.ll_switch:
                Bundle data = new Bundle();
                // The ArrayList cast makes the Serializable cast valid. The list is empty if the
                // count reply has not arrived yet.
                data.putSerializable("data", (Serializable) mDeviceTypeCountList);
                skipActivity(HardwareTypeListActivity.class, data);
                break;
            case R.id.tv_hardware_filter:
                showClassifyDialog();
                break;
        }
    }

    /**
     * With camera permission already granted, the scanner opens at once. Otherwise an explanation
     * dialog stays up while the system request runs.
     */
    private void handleScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 已经申请权限
            skipActivity(ScanQrActivity.class);
        } else {
            // 没有申请权限
            PermissionsDialog permissionsDialog = new PermissionsDialog(this);
            permissionsDialog.setTitle("扫描二维码");
            permissionsDialog.setContent("扫描二维码需要使用相机权限获取扫码信息");
            permissionsDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits one result per requested permission, here only the camera. The
            // explanation dialog is dismissed on that result, whatever it is.
            rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                permissionsDialog.dismiss();
                if (permission.granted) {
                    // 已经申请权限
                    skipActivity(ScanQrActivity.class);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 拒绝权限
                    showInfo("系统相机权限被拒绝");
                } else {
                    // Reached when the permission was refused and the system will not show its
                    // rationale, as after the user picks "don't ask again", so the user is asked
                    // to enable it themselves.
                    showInfo("请打开相机权限");
                }
            });
        }
    }

    private void setShadow(IXUILayout sample) {
        sample.setRadiusAndShadow(DensityUtils.dp2px(this, 3),
                DensityUtils.dp2px(this, 6),
                0.5f);
    }

    /**
     * 设备状态弹框
     */
    private void showClassifyDialog() {
        // Re-read here so the dialog and its handlers act on the page that is visible now.
        mSelectPosition = mVp.getCurrentItem();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_hardware_classify, null);
        ImageView ivClose = contentView.findViewById(R.id.close);
        RecyclerView rvStatus = contentView.findViewById(R.id.rv_status);
        LinearLayout llType = contentView.findViewById(R.id.ll_type);
        RecyclerView rvType = contentView.findViewById(R.id.rv_type);
        TextView tvClear = contentView.findViewById(R.id.tv_clear);
        TextView tvOK = contentView.findViewById(R.id.tv_ok);

        // Four columns, one per status option.
        rvStatus.setLayoutManager(new GridLayoutManager(this, 4));
        HardwareClassifyAdapter adapterOne = new HardwareClassifyAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        HardwareClassifyAdapter adapterTwo = new HardwareClassifyAdapter(this);

        // Index order 0 normal, 1 alarm, 2 fault, 3 offline. The confirm handler maps these
        // indexes to the strings "normal", "alarm", "fault" and "offline".
        List<String> mData = new ArrayList<>();
        mData.add("正常");
        mData.add("预警");
        mData.add("故障");
        mData.add("离线");

        adapterOne.setData(mData);
        // Restores the status choice last made on this page.
        if (mSelectPosition == 0) {
            adapterOne.setSelectIndex(mSelectedHardwarePositionOne);
        } else if (mSelectPosition == 1) {
            adapterOne.setSelectIndex(mSelectedVideoPosition);
        } else {
            adapterOne.setSelectIndex(mSelectedNamePosition);
        }
        // A tap toggles the choice: tapping the selected index clears it to -1, and tapping
        // another index replaces it. Example: with 2 selected, tapping 2 gives -1 and tapping 1
        // gives 1. The field changes at once, so closing without OK still keeps the choice for the
        // next opening.
        adapterOne.setOnItemClickListener(position -> {
            if (mSelectPosition == 0) {
                if (mSelectedHardwarePositionOne == position) {
                    mSelectedHardwarePositionOne = -1;
                } else {
                    mSelectedHardwarePositionOne = position;
                }
                adapterOne.setSelectIndex(mSelectedHardwarePositionOne);
                adapterOne.notifyDataSetChanged();
            } else if (mSelectPosition == 1) {
                if (mSelectedVideoPosition == position) {
                    mSelectedVideoPosition = -1;
                } else {
                    mSelectedVideoPosition = position;
                }
                adapterOne.setSelectIndex(mSelectedVideoPosition);
                adapterOne.notifyDataSetChanged();
            } else {
                if (mSelectedNamePosition == position) {
                    mSelectedNamePosition = -1;
                } else {
                    mSelectedNamePosition = position;
                }
                adapterOne.setSelectIndex(mSelectedNamePosition);
                adapterOne.notifyDataSetChanged();
            }
        });
        rvStatus.setAdapter(adapterOne);

        // The type section appears only on the terminal page. Its labels are built in
        // mDeviceTypeCountList order, so a selected index maps back to getTypeCode at confirm.
        if (mSelectPosition == 0) {
            llType.setVisibility(View.VISIBLE);
            List<String> mDataTwo = new ArrayList<>();
            for (int i = 0; i < mDeviceTypeCountList.size(); i++) {
                mDataTwo.add(YJUtils.getDeviceTypeText(mDeviceTypeCountList.get(i).getTypeCode()));
            }
            adapterTwo.setSelectIndex(mSelectedHardwarePositionTwo);
            adapterTwo.setData(mDataTwo);
            adapterTwo.setOnItemClickListener(position -> {
                if (mSelectedHardwarePositionTwo == position) {
                    mSelectedHardwarePositionTwo = -1;
                } else {
                    mSelectedHardwarePositionTwo = position;
                }
                adapterTwo.setSelectIndex(mSelectedHardwarePositionTwo);
                adapterTwo.notifyDataSetChanged();
            });
            rvType.setAdapter(adapterTwo);
        } else {
            llType.setVisibility(View.GONE);
        }

        // Closing sends no filter to the fragment, but any toggles already made stay in the
        // fields.
        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });

        tvOK.setOnClickListener(v -> {
            HardwareFilterEvent hardwareFilterEvent = new HardwareFilterEvent();
            // The filter position always equals the page index.
            if (mSelectPosition == 0) {
                hardwareFilterEvent.setFilterPosition(0);
            } else if (mSelectPosition == 1) {
                hardwareFilterEvent.setFilterPosition(1);
            } else {
                hardwareFilterEvent.setFilterPosition(2);
            }
            // 选择好状态的
            // 智能终端状态
            if (mSelectPosition == 0) {
                // -1 sends a null status; indexes 0 to 3 map in the order of the status list
                // above.
                if (mSelectedHardwarePositionOne == -1) {
                    hardwareFilterEvent.setDeviceStatus(null);
                } else {
                    switch (mSelectedHardwarePositionOne) {
                        case 0:
                            hardwareFilterEvent.setDeviceStatus("normal");
                            break;
                        case 1:
                            hardwareFilterEvent.setDeviceStatus("alarm");
                            break;
                        case 2:
                            hardwareFilterEvent.setDeviceStatus("fault");
                            break;
                        case 3:
                            hardwareFilterEvent.setDeviceStatus("offline");
                            break;
                    }
                }
            } else if (mSelectPosition == 1) {
                // 视频状态
                if (mSelectedVideoPosition == -1) {
                    hardwareFilterEvent.setDeviceStatus(null);
                } else {
                    switch (mSelectedVideoPosition) {
                        case 0:
                            hardwareFilterEvent.setDeviceStatus("normal");
                            break;
                        case 1:
                            hardwareFilterEvent.setDeviceStatus("alarm");
                            break;
                        case 2:
                            hardwareFilterEvent.setDeviceStatus("fault");
                            break;
                        case 3:
                            hardwareFilterEvent.setDeviceStatus("offline");
                            break;
                    }
                }
            } else {
                // 场所状态
                if (mSelectedNamePosition == -1) {
                    hardwareFilterEvent.setDeviceStatus(null);
                } else {
                    switch (mSelectedNamePosition) {
                        case 0:
                            hardwareFilterEvent.setDeviceStatus("normal");
                            break;
                        case 1:
                            hardwareFilterEvent.setDeviceStatus("alarm");
                            break;
                        case 2:
                            hardwareFilterEvent.setDeviceStatus("fault");
                            break;
                        case 3:
                            hardwareFilterEvent.setDeviceStatus("offline");
                            break;
                    }
                }
            }
            // 选择好种类的
            if (mSelectedHardwarePositionTwo == -1) {
                hardwareFilterEvent.setDeviceType(null);
            } else {
                hardwareFilterEvent.setDeviceType(mDeviceTypeCountList.get(mSelectedHardwarePositionTwo).getTypeCode());
            }
            // Page 1 goes to mFragmentThree (video) and page 2 to mFragmentTwo (places), following
            // the pager order.
            if (mSelectPosition == 0) {
                mFragmentOne.devFilter(hardwareFilterEvent);
            } else if (mSelectPosition == 1) {
                mFragmentThree.devFilter(hardwareFilterEvent);
            } else {
                mFragmentTwo.devFilter(hardwareFilterEvent);
            }
            // 筛选按钮文字变色
            if (mSelectPosition == 0) {
                // The terminal page highlights the button when a status or a type is chosen; the
                // other two pages check only their status field.
                if (mSelectedHardwarePositionOne == -1 && mSelectedHardwarePositionTwo == -1) {
                    setTvHardwareFilterLight(false);
                } else {
                    setTvHardwareFilterLight(true);
                }
            } else if (mSelectPosition == 1) {
                if (mSelectedVideoPosition != -1) {
                    setTvHardwareFilterLight(true);
                } else {
                    setTvHardwareFilterLight(false);
                }
            } else {
                if (mSelectedNamePosition != -1) {
                    setTvHardwareFilterLight(true);
                } else {
                    setTvHardwareFilterLight(false);
                }
            }
            // Applies the filter, then closes the dialog.
            dismissBottomDialog();
        });

        // Clears the selections for all three pages, not just the current one. Nothing is sent and
        // the button keeps its color until OK is pressed.
        tvClear.setOnClickListener(v -> {
            mSelectedHardwarePositionOne = -1;
            mSelectedHardwarePositionTwo = -1;
            mSelectedVideoPosition = -1;
            mSelectedNamePosition = -1;
            adapterOne.setSelectIndex(-1);
            adapterOne.notifyDataSetChanged();
            adapterTwo.setSelectIndex(mSelectedHardwarePositionTwo);
            adapterTwo.notifyDataSetChanged();
        });

        // The inflated view is shown through the base class's bottom dialog, which the close and
        // OK handlers dismiss.
        showBottomDialog(contentView);
    }

    /**
     * Switches the filter button between an active look (highlight color and filter icon) and an
     * idle look (dark text and search icon). setBounds is required because setCompoundDrawables
     * uses the drawable's own bounds; without it the icon would not show.
     */
    public void setTvHardwareFilterLight(boolean isLight) {
        if (isLight) {
            mTvHardwareFilter.setTextColor(Color.parseColor("#3b7ded"));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_hardware_list_blue_filter, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvHardwareFilter.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvHardwareFilter.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_search, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvHardwareFilter.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * The toolbar is hidden in initView, and this hook does nothing.
     */
    @Override
    protected void onToolBarRightFirstClick() {

    }
}
