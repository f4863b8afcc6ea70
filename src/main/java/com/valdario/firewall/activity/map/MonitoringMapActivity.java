/*
 * Shows monitored devices on an AMap view as markers grouped at five levels, with a device filter
 * dialog, a bottom sheet that lists the devices of a clicked cluster, and markers for duty staff.
 * On start the query parameters are fetched once. refreshData then sends five aggregation requests
 * whose results fill one MapGatherBean, and only when all five flags are set does initMap build
 * the GaoDeHelper or refresh it. From then on the helper drives the rest through
 * OnMapOperateAdapter: viewport changes load single device markers inside the visible box, rank
 * changes and map clicks hide the sheet, and marker clicks open detail screens or the sheet. The
 * filter codes in mFilterType and mFilterDeviceType are shared by every request, and each detail
 * navigation first checks a boolean permission read from ShareUtils.
 */
package com.valdario.firewall.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmEventActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.fault.FaultEventActivity;
import com.valdario.firewall.activity.person.PersonInfoActivity;
import com.valdario.firewall.adapter.MapDeviceFilterAdapter;
import com.valdario.firewall.adapter.MarkerInfoAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MapDeviceParams;
import com.valdario.firewall.bean.MapDutyPersonListBean;
import com.valdario.firewall.bean.MapGatherBean;
import com.valdario.firewall.bean.MapGatherMarkerBean;
import com.valdario.firewall.bean.MapMarkerBean;
import com.valdario.firewall.bean.MapMarkerClusterBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.map.OnMapOperateAdapter;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_monitoring_map, title = "地图监测")
public class MonitoringMapActivity extends ToolbarAppBaseActivity {

    /**
     * Handed to mMapView.onCreate in initView.
     */
    Bundle savedInstanceState;
    /**
     * Null until the first complete round reaches initMap. The reset button, duty-person loading
     * and the viewport callbacks only act once it exists, and onDestroy releases it and sets it
     * back to null.
     */
    private GaoDeHelper mGaoDeHelper;
    TextureMapView mMapView;
    @BindView(R.id.map_to_initial_rank)
    ImageView mMapToInitialRank;
    @BindView(R.id.map_device_filter)
    ImageView mMapDeviceFilter;
    /**
     * Labels of the options picked in the filter dialog. They live on the activity, so the next
     * opening of the dialog highlights the same choices; an empty string means nothing is picked.
     */
    private String mSelectedFilterStr = "", mSelectedFilterTypeStr = "";
    private List<String> mMapFilterOptionList;
    private List<String> mMapFilterTypeList;
    private AMap mAMap;
    /**
     * Codes sent as deviceState and deviceType with every aggregation request and every viewport
     * request; null means that field is not filtered.
     */
    private String mFilterType, mFilterDeviceType;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Backing list of mMarkerInfoAdapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<MapMarkerBean> mList;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MarkerInfoAdapter mMarkerInfoAdapter;
    @BindView(R.id.device_counts)
    TextView mDeviceCounts;
    @BindView(R.id.device_counts_ll)
    LinearLayout mDeviceCountsLl;
    private String mSelectedAreaId;
    private MapGatherBean mapGatherBean;//按地理区域聚合上的报警设备
    /**
     * One flag per level request of the current round. refreshData clears all five, and initMap
     * waits until every one is true.
     */
    private boolean provinceFinish = false, cityFinish = false, districtFinish = false, areaFinish = false, communityFinish = false;
    /**
     * Last rank reported by onRankChanged; the bottom sheet stays open only while this is 4.
     */
    private int mMapRank;
    /**
     * Null until getDeviceTogetherSearch succeeds. The five level requests all mutate this one
     * object, so refreshData must not run before it is set.
     */
    private MapDeviceParams mapDeviceParams;
    /**
     * Set by the reset button and consumed by the next completed round, which then calls
     * goToOrigin instead of refreshGatherMarker.
     */
    private boolean isGoToOrigin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        // The map view must receive the activity's onCreate before getMap is used; onResume,
        // onPause, onLowMemory and onDestroy are forwarded to it the same way further down.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        initRv();
    }

    private void initRv() {
        // The adapter is given the empty mList once; later updates mutate that same list and call
        // notifyDataSetChanged.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mMarkerInfoAdapter = new MarkerInfoAdapter(this);
        mList = new ArrayList<>();
        mMarkerInfoAdapter.setData(mList);
        // Row clicks route the same way as handleInfoWindowClick. Alarm rows open alarm details,
        // fault rows open fault details, and any other event type opens the device page, each
        // after its own permission check.
        mMarkerInfoAdapter.setOnItemClickListener(position -> {
            MapMarkerBean mapMarkerBean = mList.get(position);
            String eventType = mapMarkerBean.getEventType();
            Bundle bundle = new Bundle();
            if ("alarm".equalsIgnoreCase(eventType)) {
                if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("alarmId", mapMarkerBean.getEventId());
                // A device type containing "摄像头" goes to the monitoring details screen; any other
                // type goes to the plain alarm details.
                skipActivity(mapMarkerBean.getDeviceType().contains("摄像头") ? AlarmMonitoringDetailsActivity.class : AlarmDetailsNewActivity.class, bundle);
            } else if ("fault".equalsIgnoreCase(eventType)) {
                if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("faultId", mapMarkerBean.getEventId());
                skipActivity(BreakDownDetailsNewActivity.class, bundle);
            } else {
                if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                bundle.putString("deviceId", mapMarkerBean.getDeviceId());
                String deviceTypeCode = mapMarkerBean.getDeviceTypeCode();
                // Only mainframe devices pass their type code along. isVideo is true when the code
                // contains "camera", so the code must be non-null on this path.
                if ("mainframe".equals(deviceTypeCode)) {
                    bundle.putString("deviceType", deviceTypeCode);
                }
                bundle.putBoolean("isVideo", deviceTypeCode.contains("camera"));
                skipActivity(HardwareInfoActivity.class, bundle);
            }
        });
        mRv.setAdapter(mMarkerInfoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void initEvent() {
        // Only logs the sheet state and slide offset; the sheet itself is opened and closed from
        // the map callbacks in initMap. This method reads mBottomSheetBehavior, which initData
        // assigns.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                String str = "null";
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        str = "STATE_COLLAPSED";
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        str = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        str = "STATE_EXPANDED";
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        str = "STATE_HIDDEN";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        str = "STATE_SETTLING";
                        break;
                    default:
                        break;

                }
                KLog.e("newState:" + str);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                KLog.e("slideOffset:" + slideOffset);
            }
        });
    }

    @OnClick({R.id.map_device_filter, R.id.map_to_initial_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_device_filter:
                handleDeviceFilter();
                break;
            case R.id.map_to_initial_rank:
                // Before the first round has built the helper the reset button does nothing.
                // Afterwards it starts a new round that is flagged to return to the initial view.
                if (mGaoDeHelper != null) {
                    isGoToOrigin = true;
                    refreshData();
                }
                break;
            default:
                break;
        }
    }

    private void handleDeviceFilter() {
        // A fresh dialog view is built on each opening. Two grid lists each pick one value: the
        // event state in four columns and the device type in three.
        View inflate = LayoutInflater.from(this).inflate(R.layout.map_device_filter_dialog, null);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        RecyclerView type = inflate.findViewById(R.id.type);
        ImageButton imgClose = inflate.findViewById(R.id.img_close);
        TextView btnClear = inflate.findViewById(R.id.btn_clear);
        TextView btnOk = inflate.findViewById(R.id.btn_ok);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        type.setLayoutManager(new GridLayoutManager(this, 3));
        MapDeviceFilterAdapter mapDeviceFilterAdapter = new MapDeviceFilterAdapter(this);
        mapDeviceFilterAdapter.setData(mMapFilterOptionList);
        mapDeviceFilterAdapter.setSelectedStr(mSelectedFilterStr);
        // A tap writes the choice straight into mSelectedFilterStr and mFilterType. Closing the
        // dialog without OK keeps that choice, so the next refresh still uses it.
        mapDeviceFilterAdapter.setOnItemClickListener(position -> {
            mapDeviceFilterAdapter.setSelectedStr(mSelectedFilterStr = mMapFilterOptionList.get(position));
            // Positions follow the order of mMapFilterOptionList: 0 "默认" removes the state filter,
            // and 1 to 4 map to alarm, fault, risk and offline.
            switch (position) {
                case 0:
                    mFilterType = null;
                    break;
                case 1:
                    mFilterType = "alarm";
                    break;
                case 2:
                    mFilterType = "fault";
                    break;
                case 3:
                    mFilterType = "risk";
                    break;
                case 4:
                    mFilterType = "offline";
                    break;
                default:
                    break;
            }
            mapDeviceFilterAdapter.notifyDataSetChanged();
        });
        rv.setAdapter(mapDeviceFilterAdapter);

        MapDeviceFilterAdapter mapDeviceFilterTypeAdapter = new MapDeviceFilterAdapter(this);
        mapDeviceFilterTypeAdapter.setData(mMapFilterTypeList);
        mapDeviceFilterTypeAdapter.setSelectedStr(mSelectedFilterTypeStr);
        mapDeviceFilterTypeAdapter.setOnItemClickListener(position -> {
            mapDeviceFilterTypeAdapter.setSelectedStr(mSelectedFilterTypeStr = mMapFilterTypeList.get(position));
            // Positions follow the twelve labels of mMapFilterTypeList in order; for example,
            // tapping index 4 "传统消防主机" sends "mainframe". Reordering either the list or this
            // switch without the other changes what is sent.
            switch (position) {
                case 0:
                    mFilterDeviceType = "smoke";//烟雾
                    break;
                case 1:
                    mFilterDeviceType = "electric";//用电安全
                    break;
                case 2:
                    mFilterDeviceType = "gas";//可燃气体
                    break;
                case 3:
                    mFilterDeviceType = "water";//水压
                    break;
                case 4:
                    mFilterDeviceType = "mainframe";//消防主机
                    break;
                case 5:
                    mFilterDeviceType = "manualalarm";//手动报警
                    break;
                case 6:
                    mFilterDeviceType = "infraredsmoke";//红外烟温
                    break;
                case 7:
                    mFilterDeviceType = "fireextinquisher";//灭火器压力探测器
                    break;
                case 8:
                    mFilterDeviceType = "firehydrant";//消火栓压力探测器
                    break;
                case 9:
                    mFilterDeviceType = "waterpressure";//水压(水感)
                    break;
                case 10:
                    mFilterDeviceType = "disconnector";//断路器
                    break;
                case 11:
                    mFilterDeviceType = "electriccharge";//电感(用电及电瓶车充电探测器)
                    break;
                default:
                    break;
            }
            mapDeviceFilterTypeAdapter.notifyDataSetChanged();
        });
        type.setAdapter(mapDeviceFilterTypeAdapter);

        imgClose.setOnClickListener(v -> dismissBottomDialog());
        // Clear resets both selections and sets both codes to null, but it does not reload; the
        // map only changes after OK.
        btnClear.setOnClickListener(v -> {
            mSelectedFilterStr = "";
            mFilterType = null;
            mapDeviceFilterAdapter.setSelectedStr("");
            mapDeviceFilterAdapter.notifyDataSetChanged();

            mSelectedFilterTypeStr = "";
            mFilterDeviceType = null;
            mapDeviceFilterTypeAdapter.setSelectedStr("");
            mapDeviceFilterTypeAdapter.notifyDataSetChanged();
        });
        btnOk.setOnClickListener(v -> {
            dismissBottomDialog();
            // If the params are still missing, for example because the first fetch failed, OK
            // fetches them first, and that fetch calls refreshData when it succeeds.
            if (mapDeviceParams != null) {
                refreshData();
            } else {
                getDeviceTogetherSearch();
            }
        });
        showBottomDialog(inflate);
    }

    @Override
    protected void initData() {
        // The sheet starts hidden and only marker clicks show it.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The filter labels must exist before the dialog can open, because both adapters read
        // these lists.
        initMapFilterOptionData();
        setDefaultArea();
        getDeviceTogetherSearch();
    }

    /**
     * Builds the labels shown in the filter dialog. Their indices are what the two switches in
     * handleDeviceFilter turn into codes.
     */
    private void initMapFilterOptionData() {
        mMapFilterOptionList = new ArrayList<>();
        mMapFilterOptionList.add("默认");
        mMapFilterOptionList.add("预警");
        mMapFilterOptionList.add("故障");
        mMapFilterOptionList.add("隐患");
        mMapFilterOptionList.add("离线");

        mMapFilterTypeList = new ArrayList<>();
        mMapFilterTypeList.add("烟雾探测器");
        mMapFilterTypeList.add("用电安全探测器");
        mMapFilterTypeList.add("家用可燃气体探测器");
        mMapFilterTypeList.add("水压探测器");
        mMapFilterTypeList.add("传统消防主机");
        mMapFilterTypeList.add("手动报警器");
        mMapFilterTypeList.add("红外烟温探测器");
        mMapFilterTypeList.add("灭火器压力探测器");
        mMapFilterTypeList.add("消火栓压力探测器");
        mMapFilterTypeList.add("水感(水压)");
        mMapFilterTypeList.add("断路器");
        mMapFilterTypeList.add("电感(用电及电瓶车充电探测器)");

    }

    /**
     * Starts one round of five requests, one per level 1 to 5. Each callback sets its flag, and
     * initMap acts only once all five are set. A request that fails, or whose callback throws,
     * never sets its flag, so that round never reaches the map. Responses of an earlier round are
     * ignored.
     */
    public void refreshData() {
        showLoading();
        provinceFinish = false;
        communityFinish = false;
        cityFinish = false;
        districtFinish = false;
        areaFinish = false;
        mapGatherBean = new MapGatherBean();
        // All five calls set level, state and type on the one shared mapDeviceParams just before
        // building their request, so a filter change made between rounds reaches every level.
        getProvinceMarker();
        getCityMarker();
        getDistrictMarker();
        getAreaMarker();
        getCommunityMarker();
    }

    /**
     * Fetches the default aggregation parameters with an empty map and, on a success code, stores
     * them and starts the first round. A null body throws inside the try and ends in
     * showException, the same as a rejected code.
     */
    private void getDeviceTogetherSearch() {
        Map<String, Object> params = new HashMap<>();
        showLoading();
        Call<EntityObject<MapDeviceParams>> call = ReqUtils.getService().getDeviceTogetherSearch(params);
        call.enqueue(new Callback<EntityObject<MapDeviceParams>>() {
            @Override
            public void onResponse(Call<EntityObject<MapDeviceParams>> call, Response<EntityObject<MapDeviceParams>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<MapDeviceParams> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mapDeviceParams = body.getResult();
                        refreshData();
                    } else {
                        showException();
                    }
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<MapDeviceParams>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getProvinceMarker() {
        // The level is written right before this request is built, because the same params object
        // is reused by the four other levels with their own level numbers.
        mapDeviceParams.setLevel(1);
        final MapGatherBean bean = mapGatherBean;
        mapDeviceParams.setDeviceState(mFilterType);
        mapDeviceParams.setDeviceType(mFilterDeviceType);
        Call<EntityObject<List<MapGatherMarkerBean>>> call = ReqUtils.getService().getDeviceTogetherInfoNew(mapDeviceParams);
        call.enqueue(new Callback<EntityObject<List<MapGatherMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapGatherMarkerBean>>> call, Response<EntityObject<List<MapGatherMarkerBean>>> response) {
                // Compares against the bean captured when this request was sent. Once a newer
                // refreshData has swapped in a new bean, this answer is dropped before it touches
                // any flag.
                if (bean != mapGatherBean) return;
                try {
                    EntityObject<List<MapGatherMarkerBean>> body = response.body();
                    // Codes 4001 and 9004 are handled like success here. A null result becomes an
                    // empty list, so this level is always set on that path. A null body counts as
                    // a rejected code.
                    if (body != null && (CodeUtils.isSuccess(body.getCode()) || body.getCode() == 4001 || body.getCode() == 9004)) {
                        List<MapGatherMarkerBean> result = body.getResult();
                        if (result != null)
                            sort(result);
                        else
                            result = new ArrayList<>();
                        mapGatherBean.setProvince(result);
                    }
                    // The flag is set even when the code is rejected, so a non-success answer
                    // still lets the round finish, with this level simply not set on the bean.
                    provinceFinish = true;
                    initMap();
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapGatherMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getCityMarker() {
        // Same flow as getProvinceMarker with level 2; the result goes to setCity.
        mapDeviceParams.setLevel(2);
        final MapGatherBean bean = mapGatherBean;
        mapDeviceParams.setDeviceState(mFilterType);
        mapDeviceParams.setDeviceType(mFilterDeviceType);
        Call<EntityObject<List<MapGatherMarkerBean>>> call2 = ReqUtils.getService().getDeviceTogetherInfoNew(mapDeviceParams);
        call2.enqueue(new Callback<EntityObject<List<MapGatherMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapGatherMarkerBean>>> call, Response<EntityObject<List<MapGatherMarkerBean>>> response) {
                if (bean != mapGatherBean) return;
                try {
                    EntityObject<List<MapGatherMarkerBean>> body = response.body();
                    // Same accepted codes and null handling as the province request.
                    if (body != null && (CodeUtils.isSuccess(body.getCode()) || body.getCode() == 4001 || body.getCode() == 9004)) {
                        List<MapGatherMarkerBean> result = body.getResult();
                        if (result != null)
                            sort(result);
                        else
                            result = new ArrayList<>();
                        mapGatherBean.setCity(result);
                    }
                    cityFinish = true;
                    initMap();
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapGatherMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getDistrictMarker() {
        // Same flow with level 3; the result goes to setDistrict.
        mapDeviceParams.setLevel(3);
        final MapGatherBean bean = mapGatherBean;
        mapDeviceParams.setDeviceState(mFilterType);
        mapDeviceParams.setDeviceType(mFilterDeviceType);
        Call<EntityObject<List<MapGatherMarkerBean>>> call3 = ReqUtils.getService().getDeviceTogetherInfoNew(mapDeviceParams);
        call3.enqueue(new Callback<EntityObject<List<MapGatherMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapGatherMarkerBean>>> call, Response<EntityObject<List<MapGatherMarkerBean>>> response) {
                if (bean != mapGatherBean) return;
                try {
                    EntityObject<List<MapGatherMarkerBean>> body = response.body();
                    if (body != null && (CodeUtils.isSuccess(body.getCode()) || body.getCode() == 4001 || body.getCode() == 9004)) {
                        List<MapGatherMarkerBean> result = body.getResult();
                        if (result != null)
                            sort(result);
                        else
                            result = new ArrayList<>();
                        mapGatherBean.setDistrict(result);
                    }
                    districtFinish = true;
                    initMap();
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapGatherMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getAreaMarker() {
        // Same flow with level 4; the result goes to setArea.
        mapDeviceParams.setLevel(4);
        final MapGatherBean bean = mapGatherBean;
        mapDeviceParams.setDeviceState(mFilterType);
        mapDeviceParams.setDeviceType(mFilterDeviceType);
        Call<EntityObject<List<MapGatherMarkerBean>>> call4 = ReqUtils.getService().getDeviceTogetherInfoNew(mapDeviceParams);
        call4.enqueue(new Callback<EntityObject<List<MapGatherMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapGatherMarkerBean>>> call, Response<EntityObject<List<MapGatherMarkerBean>>> response) {
                if (bean != mapGatherBean) return;
                try {
                    EntityObject<List<MapGatherMarkerBean>> body = response.body();
                    if (body != null && (CodeUtils.isSuccess(body.getCode()) || body.getCode() == 4001 || body.getCode() == 9004)) {
                        List<MapGatherMarkerBean> result = body.getResult();
                        if (result != null)
                            sort(result);
                        else
                            result = new ArrayList<>();
                        mapGatherBean.setArea(result);
                    }
                    areaFinish = true;
                    initMap();
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapGatherMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void getCommunityMarker() {
        // Same flow with level 5; the result goes to setCommunity.
        mapDeviceParams.setLevel(5);
        final MapGatherBean bean = mapGatherBean;
        mapDeviceParams.setDeviceState(mFilterType);
        mapDeviceParams.setDeviceType(mFilterDeviceType);
        Call<EntityObject<List<MapGatherMarkerBean>>> call5 = ReqUtils.getService().getDeviceTogetherInfoNew(mapDeviceParams);
        call5.enqueue(new Callback<EntityObject<List<MapGatherMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapGatherMarkerBean>>> call, Response<EntityObject<List<MapGatherMarkerBean>>> response) {
                if (bean != mapGatherBean) return;
                try {

                    EntityObject<List<MapGatherMarkerBean>> body = response.body();
                    if (body != null && (CodeUtils.isSuccess(body.getCode()) || body.getCode() == 4001 || body.getCode() == 9004)) {
                        List<MapGatherMarkerBean> result = body.getResult();
                        if (result != null)
                            sort(result);
                        else
                            result = new ArrayList<>();
                        mapGatherBean.setCommunity(result);
                    }
                    communityFinish = true;
                    initMap();
                } catch (Exception e) {
                    KLog.e(e.getCause() + e.getMessage());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapGatherMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void initMap() {
        // Runs after every level callback but only proceeds for the last of the five, whatever
        // order they arrive in.
        if (provinceFinish && communityFinish && cityFinish && districtFinish && areaFinish) {
            showLoadSuccess();
            // The helper is built once, from the first complete gather data, and later rounds
            // reuse it.
            if (mGaoDeHelper == null) {
                mGaoDeHelper = GaoDeHelper.Builder.with(MonitoringMapActivity.this)
                        .buildType(GaoDeHelper.GaoDeType.MAP)
                        .setAmap(mAMap)
                        .setGatherData(mapGatherBean)
                        .isSubscribeMarkerNeedRefresh(true)
                        .setInfoWindowType(GaoDeHelper.InfoWindowType.COMMON)
                        .setOnMapOperateAdapter(new OnMapOperateAdapter() {
                            @Override
                            public void onMarkerNeedRefreshListener(LatLng leftTopLatlng, LatLng rightBottomLatIng) {
                                KLog.e("onMarkerNeedRefreshListener");
                                getDeviceMarker(leftTopLatlng, rightBottomLatIng);
                            }

                            @Override
                            public void onInfoWindowClick(Marker marker) {
                                handleInfoWindowClick(marker);
                            }

                            @Override
                            public void onMapClick(LatLng latLng) {
                                // At rank 4 a map click closes the device sheet; at other ranks
                                // onRankChanged has already hidden it.
                                if (mMapRank == 4) {
                                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                }
                            }

                            @Override
                            public void onMarkerClick(Marker marker) {
                                KLog.e("我执行了么");
                                // Cluster markers carry a MapMarkerClusterBean as their object;
                                // any other object type fails this cast.
                                List<MapMarkerBean> mapMarkerBeanList = ((MapMarkerClusterBean) marker.getObject()).getMapMarkerBeanList();
                                int alarmCount = 0;
                                String alarmId = "";
                                double alarmLon = 0;
                                double alarmLat = 0;
                                int faultCount = 0;
                                String faultId = "";
                                double faultLon = 0;
                                double faultLat = 0;
                                String deviceType = "";
                                // Counts alarm and fault entries. For each kind, the id, position
                                // and (for alarms) device type come from the last matching entry;
                                // for example, entries [alarm a1, plain device, alarm a2] give
                                // alarmCount 2 and alarmId a2.
                                for (int i = 0; i < mapMarkerBeanList.size(); i++) {
                                    MapMarkerBean mapMarkerBean = mapMarkerBeanList.get(i);
                                    String eventType = mapMarkerBean.getEventType();
                                    if ("alarm".equalsIgnoreCase(eventType)) {
                                        alarmCount++;
                                        alarmId = mapMarkerBean.getEventId();
                                        alarmLon = mapMarkerBean.getLon();
                                        alarmLat = mapMarkerBean.getLat();
                                        deviceType = mapMarkerBean.getDeviceType();
                                    }
                                    if ("fault".equalsIgnoreCase(eventType)) {
                                        faultCount++;
                                        faultId = mapMarkerBean.getEventId();
                                        faultLon = mapMarkerBean.getLon();
                                        faultLat = mapMarkerBean.getLat();
                                    }
                                }
                                // Alarms take priority over faults. Whenever the cluster holds at
                                // least one alarm, or failing that at least one fault, every
                                // branch returns, so the device sheet below opens only for
                                // clusters with neither.
                                if (alarmCount != 0) {
                                    // The map recenters before the permission checks, so it moves
                                    // even when access is refused.
                                    mGaoDeHelper.moveCenterPoint(new LatLng(alarmLat, alarmLon));
                                    if (!ShareUtils.getIBoolean("hasAlarmPermission")) {
                                        showInfo("暂无权限");
                                        return;
                                    }
                                    // A single alarm opens its details directly and also needs the
                                    // look permission; several alarms open the alarm event list
                                    // without that check.
                                    if (alarmCount == 1) {
                                        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                                            showInfo("暂无权限");
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("alarmId", alarmId);
                                        skipActivity(deviceType.contains("摄像头") ? AlarmMonitoringDetailsActivity.class : AlarmDetailsNewActivity.class, bundle);
                                        return;
                                    } else if (alarmCount > 1) {
                                        skipActivity(AlarmEventActivity.class);
                                        return;
                                    }
                                } else if (faultCount != 0) {
                                    // Same pattern for faults, using the fault permissions and the
                                    // fault screens.
                                    mGaoDeHelper.moveCenterPoint(new LatLng(faultLat, faultLon));
                                    if (!ShareUtils.getIBoolean("hasFaultPermission")) {
                                        showInfo("暂无权限");
                                        return;
                                    }
                                    if (faultCount == 1) {
                                        if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                                            showInfo("暂无权限");
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("faultId", faultId);
                                        skipActivity(BreakDownDetailsNewActivity.class, bundle);
                                        return;
                                    } else if (faultCount > 1) {
                                        skipActivity(FaultEventActivity.class);
                                        return;
                                    }
                                }
                                try {
                                    // The sheet is hidden first and the list is replaced. The
                                    // delayed task in finally reopens the sheet even if this
                                    // replacement threw.
                                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                    mList.clear();
                                    mList.addAll(mapMarkerBeanList);
                                    mMarkerInfoAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    KLog.e(e.getMessage() + e.getCause());
                                } finally {
                                    // Show the device list sheet after a short delay, sized by the number of devices
                                    new Handler().postDelayed(() -> {
                                        // One device gives no count row and a 200 dp peek height.
                                        // Several devices show the count row, for example "聚合设备3个"
                                        // for three, and a peek height 36 dp taller.
                                        if (mList.size() == 1) {
                                            mDeviceCountsLl.setVisibility(View.GONE);
                                            mBottomSheetBehavior.setPeekHeight(DisplayUtil.dip2px(MonitoringMapActivity.this, 200));
                                        } else {
                                            mDeviceCountsLl.setVisibility(View.VISIBLE);
                                            mDeviceCounts.setText("聚合设备" + mList.size() + "个");
                                            mBottomSheetBehavior.setPeekHeight(DisplayUtil.dip2px(MonitoringMapActivity.this, 236));
                                        }
                                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    }, 350L);
                                }
                            }

                            @Override
                            public void onDutyPersonMarkerClick(MapDutyPersonListBean mapDutyPersonListBean) {
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                // Location is "lon,lat": for "120.15,30.28", index 1 gives the
                                // latitude 30.28 and index 0 the longitude 120.15. A value without
                                // a comma throws here.
                                String location = mapDutyPersonListBean.getLocation();
                                String[] lonlat = location.split(",");
                                LatLng latLng = new LatLng(Double.parseDouble(lonlat[1]), Double.parseDouble(lonlat[0]));
                                // Zooms to level 22 on the person before showing their info
                                // dialog.
                                mGaoDeHelper.moveCamaraTo(latLng, 22);
                                handleDutyPersonMarkerInfoShow(mapDutyPersonListBean);
                            }

                            @Override
                            public void onRankChanged(int mapRank) {
                                // mLastRank is set to -1 after each rank change, and
                                // getDeviceMarker does the same after each viewport load.
                                mMapRank = mapRank;
                                mGaoDeHelper.mLastRank = -1;
                                KLog.e("mapRank:" + mapRank);
                                // Leaving rank 4 hides the sheet.
                                if (mapRank != 4) {
                                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                }
                            }
                        })
                        .build();
            } else {
                // Second and later rounds: a round started by the reset button returns the view to
                // its origin and clears the flag; any other round redraws the gather markers from
                // the new bean.
                if (isGoToOrigin) {
                    KLog.e("isGoToOrigin");
                    mGaoDeHelper.goToOrigin();
                    isGoToOrigin = false;
                } else {
                    KLog.e("refreshGatherMarker");
                    mGaoDeHelper.refreshGatherMarker(mapGatherBean);
                }

            }
            // Duty staff markers are requested again after every completed round.
            getDutyPersonMarker();
        }
    }

    /**
     * Fills a bottom dialog with one staff member's name, online state, phone, last update time
     * and address. Tapping the info row opens their profile if the permission allows it.
     */
    private void handleDutyPersonMarkerInfoShow(MapDutyPersonListBean mapDutyPersonListBean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_map_duty_person, null);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_status = inflate.findViewById(R.id.tv_status);
        TextView tv_phone_num = inflate.findViewById(R.id.tv_phone_num);
        TextView tv_duty_time = inflate.findViewById(R.id.tv_update_time);
        TextView tv_newest_location = inflate.findViewById(R.id.tv_newest_location);
        LinearLayout ll_duty_person_info = inflate.findViewById(R.id.ll_duty_person_info);
        tv_name.setText(mapDutyPersonListBean.getName());
        tv_status.setText(mapDutyPersonListBean.isOnline() ? "在线" : "离线");
        // Blue text when online, grey when offline.
        tv_status.setTextColor(Color.parseColor(mapDutyPersonListBean.isOnline() ? "#3b7ded" : "#999999"));
        tv_phone_num.setText(mapDutyPersonListBean.getPhone());
        //更新时间
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted to the day form that
        // DayUtils compares. Today and yesterday show a word plus the clock part, for example "今天
        // 08:15:00"; older times show the full string with dashes turned into slashes. If parsing
        // fails, the field keeps its layout text.
        String time = mapDutyPersonListBean.getTime();
        try {
            String s = dataFormat.format(timeFormat.parse(time));
            boolean isToday = DayUtils.IsToday(s);
            boolean isYesterday = DayUtils.IsYesterday(s);
            if (isToday) {
                // split(" ")[1] is the clock part after the space.
                tv_duty_time.setText("今天 " + time.split(" ")[1]);
            } else if (isYesterday) {
                tv_duty_time.setText("昨天 " + time.split(" ")[1]);
            } else {
                time = time.replace("-", "/");
                tv_duty_time.setText(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //地址
        tv_newest_location.setText(mapDutyPersonListBean.getAddress());

        ll_duty_person_info.setOnClickListener(v -> {
            if (!ShareUtils.getIBoolean("hasPersonnelDetailPermission")) {
                showInfo("暂无权限");
                return;
            }
            Bundle personInfoBundle = new Bundle();
            personInfoBundle.putString("userId", mapDutyPersonListBean.getUserId());
            skipActivity(PersonInfoActivity.class, personInfoBundle);
        });

        showBottomDialog(inflate);
    }

    /**
     * Loads duty staff with an empty parameter map, and adds markers only when the helper exists
     * and the list is non-empty. Every error, including a failed call, is ignored without
     * feedback, so staff markers can simply be absent.
     */
    private void getDutyPersonMarker() {
        Map<String, String> params = new HashMap<>();
        Call<EntityObject<List<MapDutyPersonListBean>>> call = ReqUtils.getService().getOperator(params);
        call.enqueue(new Callback<EntityObject<List<MapDutyPersonListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapDutyPersonListBean>>> call, Response<EntityObject<List<MapDutyPersonListBean>>> response) {
                try {
                    EntityObject<List<MapDutyPersonListBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<MapDutyPersonListBean> result = body.getResult();
                        if (mGaoDeHelper != null && result != null && result.size() > 0) {
                            mGaoDeHelper.loadDutyPersonMarker(result);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<EntityObject<List<MapDutyPersonListBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Reorders the list in place: entries with neither alarms nor faults come first, then
     * fault-only ones, then those with alarms, each group keeping its order. Alarms win when both
     * counts are positive. For example, [A alarm, B none, C fault, D alarm] becomes [B, C, A, D].
     */
    private void sort(List<MapGatherMarkerBean> list) {
        List<MapGatherMarkerBean> alarmList = new ArrayList<>();
        List<MapGatherMarkerBean> faultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MapGatherMarkerBean bean = list.get(i);
            if (bean.getAlarmDeviceNumber() > 0) {
                alarmList.add(bean);
                list.remove(i);
                // Stepping i back after remove stops the next element, which has shifted into slot
                // i, from being skipped.
                i--;
            } else if (bean.getFaultDeviceNumber() > 0) {
                faultList.add(bean);
                list.remove(i);
                i--;
            }
        }
        list.addAll(faultList);
        list.addAll(alarmList);
    }

    private void handleInfoWindowClick(Marker marker) {
        // Info windows belong to single device markers whose object is a MapMarkerBean; the
        // routing matches the device list rows in initRv.
        MapMarkerBean mapMarkerBean = (MapMarkerBean) marker.getObject();
        String eventType = mapMarkerBean.getEventType();
        Bundle bundle = new Bundle();
        if ("alarm".equalsIgnoreCase(eventType)) {
            if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            bundle.putString("alarmId", mapMarkerBean.getEventId());
            skipActivity(mapMarkerBean.getDeviceType().contains("摄像头") ? AlarmMonitoringDetailsActivity.class : AlarmDetailsNewActivity.class, bundle);
        } else if ("fault".equalsIgnoreCase(eventType)) {
            if (!ShareUtils.getIBoolean("hasFaultLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            bundle.putString("faultId", mapMarkerBean.getEventId());
            skipActivity(BreakDownDetailsNewActivity.class, bundle);
        } else {
            if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            bundle.putString("deviceId", mapMarkerBean.getDeviceId());
            String deviceType = mapMarkerBean.getDeviceTypeCode();
            if ("mainframe".equals(deviceType)) {
                bundle.putString("deviceType", deviceType);
            }
            bundle.putBoolean("isVideo", deviceType.contains("camera"));
            skipActivity(HardwareInfoActivity.class, bundle);
        }
    }

    private void getDeviceMarker(LatLng leftTopLatlng, LatLng rightBottomLatIng) {
        double LonMin, lonMax, latMin, latMax;//按两角坐标取经纬度的最小值和最大值
        Map<String, String> param = new HashMap<>();
        // The two corners can arrive in either orientation, so each axis is sorted into a min and
        // a max. For example, corners (lon 120.1, lat 30.3) and (lon 120.4, lat 30.0) give lonMin
        // 120.1, lonMax 120.4, latMin 30.0 and latMax 30.3.
        if (leftTopLatlng.longitude < rightBottomLatIng.longitude) {
            LonMin = leftTopLatlng.longitude;
            lonMax = rightBottomLatIng.longitude;
        } else {
            LonMin = rightBottomLatIng.longitude;
            lonMax = leftTopLatlng.longitude;
        }

        if (leftTopLatlng.latitude < rightBottomLatIng.latitude) {
            latMin = leftTopLatlng.latitude;
            latMax = rightBottomLatIng.latitude;
        } else {
            latMin = rightBottomLatIng.latitude;
            latMax = leftTopLatlng.latitude;
        }
        param.put("lonMin", LonMin + "");
        param.put("latMin", latMin + "");
        param.put("lonMax", lonMax + "");
        param.put("latMax", latMax + "");
        // The current filter codes go along, null when unset, so the visible device markers follow
        // the same filter as the gather levels.
        param.put("deviceState", mFilterType);
        param.put("deviceType", mFilterDeviceType);
        Call<EntityObject<List<MapMarkerBean>>> call = ReqUtils.getService().getDeviceMarkerBylonAndlat(param);
        call.enqueue(new Callback<EntityObject<List<MapMarkerBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MapMarkerBean>>> call, Response<EntityObject<List<MapMarkerBean>>> response) {
                try {
                    EntityObject<List<MapMarkerBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<MapMarkerBean> result = body.getResult();
                        // On success the helper redraws the device markers; code 5103 clears the
                        // overlay instead. Any other code or exception leaves the map as it is.
                        mGaoDeHelper.refreshMarker(result);
                        mGaoDeHelper.mLastRank = -1;
                    } else if (code == 5103) {
                        mGaoDeHelper.clearOverLay();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MapMarkerBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void setDefaultArea() {
        // The saved area id is used only when a saved area name is non-empty; otherwise
        // mSelectedAreaId is null. ShareUtils.getString must return non-null here, because isEmpty
        // is called on its result.
        if (ShareUtils.getString("areaName").isEmpty()) {
            mSelectedAreaId = null;
        } else {
            mSelectedAreaId = ShareUtils.getString("areaId");
        }
    }

    @Override
    public void onLowMemory() {
        // Forwarded to the map view before the base class handles it.
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the helper is released first, then the map view is destroyed, then the
        // AMap cache and overlays are cleared and the reference is dropped.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.relaseAll();
            mGaoDeHelper = null;
        }
        if (mMapView != null) {
            mMapView.clearAnimation();
            mMapView.onDestroy();
        }
        if (mAMap != null) {
            mAMap.removecache();
            mAMap.clear();
            mAMap = null;
        }
        super.onDestroy();
    }

}
