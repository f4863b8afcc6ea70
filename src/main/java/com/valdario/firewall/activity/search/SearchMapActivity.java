/*
 * Shows a map together with an info card for one search hit, chosen by the "popType" extra. Type 1
 * uses an area record, which fetches area markers and leads to a device list. Any other type uses
 * a device record: it shows name, IMEI, address and a status text, and leads to device details.
 * The TextureMapView is created in initView with the saved state kept from onCreate. After that,
 * resume, pause, save and destroy are forwarded to it, each guarded against the map not existing
 * yet.
 */
package com.valdario.firewall.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceDetailsActivity;
import com.valdario.firewall.activity.device.DeviceListActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AreaMarkerBean;
import com.valdario.firewall.bean.AreaSearchResultBean;
import com.valdario.firewall.bean.ImeiSearchResultBean;
import com.valdario.firewall.db.MemData;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_search_map)
@Deprecated
public class SearchMapActivity extends ToolbarAppBaseActivity implements View.OnClickListener {

    /**
     * Kept so that InitMap can hand the same bundle to the map view's onCreate.
     */
    Bundle savedInstanceState;
    private ImageView mBack;
    private TextView mTitle;
    private TextView mStatus;
    private TextView mDetails;
    private TextView mAddress;
    private TextView mCheckHint;
    private TextureMapView mMapView;
    private RelativeLayout mCheck;
    private int mType;
    private AreaSearchResultBean.RecordsBean mAreaBean;
    private ImeiSearchResultBean.RecordsBean mImeiBean;
    private XUILinearLayout mMainHeader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the activity's bundle, which InitMap passes back to
        // the map's onCreate after recreation.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still intact.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    private void InitMap(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setToolBarHide();
        InitMap(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras must be present. popType decides which of the two serialized beans is read later;
        // the other may be absent.
        mType = bundle.getInt("popType");
        mAreaBean = (AreaSearchResultBean.RecordsBean) bundle.getSerializable("areaBean");
        mImeiBean = (ImeiSearchResultBean.RecordsBean) bundle.getSerializable("imeiBean");

        mBack = (ImageView) findViewById(R.id.back);
        mTitle = (TextView) findViewById(R.id.title);
        mStatus = (TextView) findViewById(R.id.status);
        mDetails = (TextView) findViewById(R.id.details);
        mAddress = (TextView) findViewById(R.id.address);
        mCheck = (RelativeLayout) findViewById(R.id.check);
        mCheckHint = (TextView) findViewById(R.id.check_hint);
        mMainHeader = (XUILinearLayout) findViewById(R.id.main_header);
        setData();
    }

    private void setData() {
        // Only 1 selects the area layout. Every other value, including a missing popType read as
        // 0, is treated as a device result.
        if (mType == 1) {
            mCheckHint.setText("查看设备列表");
            mStatus.setVisibility(View.GONE);
            mTitle.setText(mAreaBean.getStoreName());
        } else {
            mCheckHint.setText("查看设备详情");
            mTitle.setText(mImeiBean.getDeviceName());
            mDetails.setText("IEMI号：" + mImeiBean.getImei());
            mAddress.setText(mImeiBean.getAddress());
            // "disable" and "fault" share one label. An unlisted state leaves the status text as
            // the layout has it.
            switch (mImeiBean.getState()) {
                case "online":
                    mStatus.setText("正常运行中");
                    break;
                case "offline":
                    mStatus.setText("设备离线中");
                    break;
                case "disable":
                case "fault":
                    mStatus.setText("设备故障中");
                    break;
                case "alarm":
                    mStatus.setText("设备预警中");
                    break;
                default:
                    break;
            }

            mAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        // Markers are fetched only for area results; device results need no request.
        if (mType == 1) {
            getMarkerByArea();
        }
    }

    private void getMarkerByArea() {
        String areaId = mAreaBean.getAreaId();
        // The request needs a logged-in user in MemData, whose id is sent with the area id.
        ReqUtils.getService().getMarkerByAreaId(MemData.getUser().getId(), areaId).
                enqueue(new Callback<EntityObject<AreaMarkerBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AreaMarkerBean>> call, Response<EntityObject<AreaMarkerBean>> response) {
                        handleGetMarkerByArea(response.body());
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AreaMarkerBean>> call, Throwable t) {
                        showInfo("服务器异常~");
                    }
                });
    }

    private void handleGetMarkerByArea(EntityObject<AreaMarkerBean> datas) {
        // Stops on a missing body or any code other than 1.
        if (datas == null || !(datas.getCode() == 1)) {
            return;
        }
    }


    @Override
    protected void initEvent() {
        mBack.setOnClickListener(this);
        mMainHeader.setOnClickListener(this);
        mCheck.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and the card header both close the screen.
            case R.id.back:
            case R.id.main_header:
                closeActivity();
                break;
            case R.id.check:
                if (mType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("areaId", mAreaBean.getAreaId());
                    bundle.putString("areaName", mAreaBean.getStoreName());
                    skipActivity(DeviceListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // The device's record id is passed as "deviceId", not its IMEI.
                    bundle.putString("deviceId", mImeiBean.getId());
                    skipActivity(DeviceDetailsActivity.class, bundle);
                }
                break;
        }

    }
}
