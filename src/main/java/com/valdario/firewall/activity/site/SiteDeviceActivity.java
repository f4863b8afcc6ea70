/*
 * Shows the devices at one site, chosen by the "addressId" intent extra: a header with totals,
 * status counts and an online ring, and a paged list below it that can be filtered by status and
 * device type. initData starts two independent requests, getTopDeviceSta for the counts and
 * getDeviceList for page 1, and both write to views from Retrofit callbacks. The filter dialog
 * keeps the chosen grid positions in two index fields and turns them into the deviceStatus and
 * deviceType strings only on confirm or clear. Every later list query sends those strings. The
 * type list loaded with the counts feeds the type grid, the type-list screen and the filter
 * mapping, so its order ties grid positions to type codes.
 */
package com.valdario.firewall.activity.site;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.HardwareTypeListActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.device.HardwareSearchActivity;
import com.valdario.firewall.adapter.HardwareClassifyAdapter;
import com.valdario.firewall.adapter.HardwareListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the list adapter's click callback, so row taps arrive in onItemClick with the row's
 * index in mList.
 */
@YJViewInject(contentViewId = R.layout.activity_site_device, title = "场所设备")
public class SiteDeviceActivity extends ToolbarAppBaseActivity implements HardwareListAdapter.OnItemClickListener {

    @BindView(R.id.v_status_bar_fill)
    View mVStatusBarFill;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    /**
     * The search bar; a tap opens the device search screen with this site's id.
     */
    @BindView(R.id.ll_search)
    LinearLayout mRlSearch;
    /**
     * The filter row, hidden while llNoData is shown for an empty first page.
     */
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.tv_hardware_filter)
    TextView mTvHardwareFilter;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * The ring holding the online share in percent, set from the counts response.
     */
    @BindView(R.id.hardware_online_cp)
    MyCircleProgress mHardwareOnlineCp;
    @BindView(R.id.tv_hardware_counts)
    DinTextView mTvHardwareCounts;
    /**
     * A tap opens the device type list with the per-type counts.
     */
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
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The empty view; only shown when page 1 has no rows.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private HardwareListAdapter mHardwareListAdapter;
    /**
     * Rows shown in the list: page 1 clears it and later pages append, and onItemClick reads rows
     * from it by position.
     */
    private List<HardwareListBean.RecordsBean> mList;
    /**
     * The chosen status chip, 0 to 3 in the order of the four status labels, or -1 for none; kept
     * across dialog openings.
     */
    private int mSelectedHardwarePositionOne = -1;
    /**
     * The chosen type chip as an index into mDeviceTypeCountList, or -1 for none.
     */
    private int mSelectedHardwarePositionTwo = -1;
    private String addressId;
    /**
     * Filters sent with each list request; null leaves the parameter out. Changed only by the
     * dialog's confirm and clear buttons.
     */
    private String deviceStatus, deviceType;
    /**
     * Per-type counts from the counts response; its order gives the type grid's positions.
     */
    private List<HardwareStaBean.DeviceTypeCountBean> mDeviceTypeCountList;

    @Override
    protected void initView() {
        // Every request here sends this id; it is null if the extra is absent.
        addressId = getIntent().getStringExtra("addressId");
        setToolBarHide();
        // Sizes the filler view to the stored "statusBarHeight" value so the content clears the
        // status bar while the toolbar is hidden; requestLayout applies the new height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVStatusBarFill.getLayoutParams();
        layoutParams.height = ShareUtils.getInt("statusBarHeight");
        mVStatusBarFill.requestLayout();
        mTitleBar.setNavigationOnClickListener(v -> closeActivity());
        initRv();
    }

    private void initRv() {
        // The adapter starts on an empty list, so the list renders before the first response.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mHardwareListAdapter = new HardwareListAdapter(this);
        mList = new ArrayList<>();
        mHardwareListAdapter.setData(mList);
        mHardwareListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mHardwareListAdapter);
    }

    @Override
    protected void initData() {
        // Created before the counts request, so the callback and the filter dialog always have a
        // list to fill or read.
        mDeviceTypeCountList = new ArrayList<>();
        // The two requests run side by side and can finish in either order.
        getTopDeviceSta();
        refreshData();
    }

    public void refreshData() {
        // Set to 0 because getDeviceList increments before sending, so this asks for page 1, which
        // makes the callback replace the old rows.
        mPage = 0;
        getDeviceList();
    }

    private void getDeviceList() {
        // Incrementing first makes each load-more ask for the next page.
        mPage++;
        Map map = new HashMap<>();
        map.put("pageNo", mPage + "");
        map.put("pageSize", mLimit + "");
        map.put("addressId", addressId);
        // Null filters are left out of the query, so no filter returns all statuses and types.
        if (null != deviceStatus) {
            map.put("status", deviceStatus);
        }
        if (null != deviceType) {
            map.put("deviceType", deviceType);
        }
        showLoading();
        Call<EntityObject<HardwareListBean>> call = ReqUtils.getService().getAddressDeviceList(map);
        call.enqueue(new Callback<EntityObject<HardwareListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                try {
                    // Loading and both refresh indicators end before the body is read, so they
                    // stop on every response, including one that throws below.
                    showLoadSuccess();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    EntityObject<HardwareListBean> body = response.body();
                    // A null body throws here and is caught below.
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        setCentreViewDismiss();
                        List<HardwareListBean.RecordsBean> records = new ArrayList<HardwareListBean.RecordsBean>();
                        // With no result, the empty records list is used, which on page 1 shows
                        // the empty view.
                        if (null != body.getResult()) {
                            records = body.getResult().getRecords();
                        }
                        // Only page 1 replaces rows; later pages append.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        llNoData.setVisibility(View.GONE);
                        mRlFilter.setVisibility(View.VISIBLE);
                        // The empty view shows only for an empty first page; an empty later page
                        // adds nothing.
                        if (mPage == 1 && records.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            mRlFilter.setVisibility(View.GONE);
                        }
                        mList.addAll(records);
                        mHardwareListAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        if (mPage == 1) {
                            mList.clear();
                            mHardwareListAdapter.notifyDataSetChanged();
                            llNoData.setVisibility(View.VISIBLE);
                            mRlFilter.setVisibility(View.GONE);
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                showLoadSuccess();
                // Undoes the increment so the next load-more asks for the page that failed.
                mPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    private void getTopDeviceSta() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("addressId", addressId);
        Call<EntityObject<HardwareStaBean>> call = ReqUtils.getService().getAddressDeviceCount(map);
        call.enqueue(new Callback<EntityObject<HardwareStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareStaBean>> call, Response<EntityObject<HardwareStaBean>> response) {
                try {
                    EntityObject<HardwareStaBean> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        HardwareStaBean result = body.getResult();
                        int count = result.getCount();
                        int offlineCount = result.getOfflineCount();
                        // A zero total is skipped to avoid dividing by zero, and the ring then
                        // keeps its earlier value. Example: 8 devices with 3 offline gives 300 / 8
                        // = 37 by integer division, so the ring shows 63.
                        if (count != 0) {
                            mHardwareOnlineCp.setProgress(100 - offlineCount * 100 / count, "");
                        }
                        tvCount.setText(count + "");
                        mTvHardwareCounts.setText(count + "");
                        mTvNormalCounts.setText(result.getNormalCount() + "");
                        mTvAlarmCounts.setText(result.getAlarmCount() + "");
                        mTvFaultCounts.setText(result.getFaultCount() + "");
                        mTvOfflineCounts.setText(offlineCount + "");
                        // Refilled in the response's order, which the type grid and the confirm
                        // mapping both rely on.
                        mDeviceTypeCountList.clear();
                        mDeviceTypeCountList.addAll(result.getDeviceTypeCount());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareStaBean>> call, Throwable t) {
                showException();
            }
        });
    }


    @Override
    protected void initEvent() {
        // Passes isSite and this site's addressId to the search screen.
        mRlSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSite", true);
            bundle.putString("addressId", addressId);
            skipActivity(HardwareSearchActivity.class, bundle);
        });
        mLlSwitch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The cast holds because the field is an ArrayList. The list is read at tap time, so
            // it is empty if the counts have not arrived.
            bundle.putSerializable("data", (Serializable) mDeviceTypeCountList);
            skipActivity(HardwareTypeListActivity.class, bundle);
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more calls getDeviceList directly, keeping mPage so the next page is fetched.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDeviceList());
        mTvHardwareFilter.setOnClickListener(v -> showClassifyDialog());
    }

    @Override
    public void onItemClick(int position) {
        // Needs the stored look-permission flag; without it a message is shown and nothing opens.
        if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mList.get(position).getId());
        // A row counts as video when its device type string contains "camera".
        bundle.putBoolean("isVideo", mList.get(position).getDeviceType().contains("camera"));
        skipActivity(HardwareInfoActivity.class, bundle);
    }

    private void showClassifyDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_hardware_classify, null);
        ImageView close = inflate.findViewById(R.id.close);
        RecyclerView rvStatus = inflate.findViewById(R.id.rv_status);
        LinearLayout llType = inflate.findViewById(R.id.ll_type);
        RecyclerView rvType = inflate.findViewById(R.id.rv_type);
        TextView tvClear = inflate.findViewById(R.id.tv_clear);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);

        // Both grids show four chips per row.
        rvStatus.setLayoutManager(new GridLayoutManager(this, 4));
        HardwareClassifyAdapter hardwareClassifyAdapter = new HardwareClassifyAdapter(this);
        rvType.setLayoutManager(new GridLayoutManager(this, 4));
        HardwareClassifyAdapter hardwareTypeAdapter = new HardwareClassifyAdapter(this);
        List<String> strings = new ArrayList<>();
        strings.add("正常");
        strings.add("预警");
        strings.add("故障");
        strings.add("离线");
        hardwareClassifyAdapter.setData(strings);
        // Taps write the field directly, so reopening the dialog restores the last tapped status
        // even if it was never confirmed.
        hardwareClassifyAdapter.setSelectIndex(mSelectedHardwarePositionOne);
        hardwareClassifyAdapter.setOnItemClickListener(position -> {
            // Tapping the selected chip again clears it to -1; tapping another chip moves the
            // selection.
            if (mSelectedHardwarePositionOne == position) {
                mSelectedHardwarePositionOne = -1;
            } else {
                mSelectedHardwarePositionOne = position;
            }
            hardwareClassifyAdapter.setSelectIndex(mSelectedHardwarePositionOne);
            hardwareClassifyAdapter.notifyDataSetChanged();
        });
        rvStatus.setAdapter(hardwareClassifyAdapter);
        llType.setVisibility(View.VISIBLE);
        List<String> deviceTypes = new ArrayList<>();
        // Type labels follow mDeviceTypeCountList's order, so a grid position is also an index
        // into that list.
        for (int i = 0; i < mDeviceTypeCountList.size(); i++) {
            deviceTypes.add(YJUtils.getDeviceTypeText(mDeviceTypeCountList.get(i).getTypeCode()));
        }
        hardwareTypeAdapter.setSelectIndex(mSelectedHardwarePositionTwo);
        hardwareTypeAdapter.setData(deviceTypes);
        hardwareTypeAdapter.setOnItemClickListener(position -> {
            if (mSelectedHardwarePositionTwo == position) {
                mSelectedHardwarePositionTwo = -1;
            } else {
                mSelectedHardwarePositionTwo = position;
            }
            hardwareTypeAdapter.setSelectIndex(mSelectedHardwarePositionTwo);
            hardwareTypeAdapter.notifyDataSetChanged();
        });
        rvType.setAdapter(hardwareTypeAdapter);
        close.setOnClickListener(v -> dismissBottomDialog());
        tvOk.setOnClickListener(v -> {
            // Positions follow the four labels added above: 0 normal, 1 alarm, 2 fault, 3 offline;
            // -1 clears the status filter.
            switch (mSelectedHardwarePositionOne) {
                case 0:
                    deviceStatus = "normal";
                    break;
                case 1:
                    deviceStatus = "alarm";
                    break;
                case 2:
                    deviceStatus = "fault";
                    break;
                case 3:
                    deviceStatus = "offline";
                    break;
                default:
                    deviceStatus = null;
                    break;
            }
            if (mSelectedHardwarePositionTwo == -1) {
                deviceType = null;
            } else {
                // Reads the type code at the chosen position. The list must still hold that index
                // when confirm is pressed.
                deviceType = mDeviceTypeCountList.get(mSelectedHardwarePositionTwo).getTypeCode();
            }
            // Reloads from page 1 with the new filters, then closes the dialog.
            refreshData();
            dismissBottomDialog();
        });
        // Resets both filter fields and both grids at once and reloads the list from page 1.
        tvClear.setOnClickListener(v -> {
            deviceStatus = null;
            mSelectedHardwarePositionOne = -1;
            hardwareClassifyAdapter.setSelectIndex(mSelectedHardwarePositionOne);
            hardwareClassifyAdapter.notifyDataSetChanged();

            deviceType = null;
            mSelectedHardwarePositionTwo = -1;
            hardwareTypeAdapter.setSelectIndex(mSelectedHardwarePositionTwo);
            hardwareTypeAdapter.notifyDataSetChanged();
            // The dialog stays open here, unlike with the confirm button.
            refreshData();
        });

        // The dialog is built fresh on each call, so only the index fields carry state between
        // openings.
        showBottomDialog(inflate);
    }


    /**
     * Switches the filter label between a highlight colour with a filter icon and a dark colour
     * with a search icon. setCompoundDrawables needs bounds, so each drawable is first sized to
     * its minimum width and height.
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
}
