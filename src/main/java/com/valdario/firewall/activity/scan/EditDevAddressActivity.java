/*
 * Lets the user move a device's location on an AMap view and returns the result. The camera starts
 * at the "lat"/"lon" extras; each time the camera stops, onCameraChangeFinish stores its centre in
 * mLat/mLon and starts a reverse geocode, whose result is written to mTvAddress. The confirm
 * button returns the current mLat/mLon with RESULT_OK. Enter in the search box runs an input-tips
 * query limited to one city; the tips fill a list, and tapping one moves the camera, which
 * triggers the same centre-and-address update. GaoDeHelper's location fixes feed
 * mMyLocationLatlng, used by the my-place button and for tip distances.
 */
package com.valdario.firewall.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.MapAddressSearchAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressBean;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_edit_dev_address, title = "位置调整")
public class EditDevAddressActivity extends ToolbarAppBaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {

    @BindView(R.id.edt_search)
    ClearEditText clearEditText;
    @BindView(R.id.iv_my_place)
    ImageView mIvMyPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.sure)
    RelativeLayout mSure;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Not bound by Butter Knife but looked up in initView; onCreate and onDestroy are forwarded to
     * it by hand.
     */
    TextureMapView mMapView;
    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    private Marker mDevMarker;
    /**
     * Starts from the intent extras, is overwritten at every camera stop, and is what the confirm
     * button returns.
     */
    private double mLat, mLon;
    private GaoDeHelper mGaoDeHelper;
    /**
     * Last fix with non-zero coordinates; null until the first one arrives, in which case the
     * my-place button does nothing.
     */
    private LatLng mMyLocationLatlng;
    private MapAddressSearchAdapter mapAddressSearchAdapter;
    /**
     * Replaced by a new list in onGetInputtips; the click lambda reads this field at click time,
     * so it indexes the list currently shown.
     */
    private List<AddressBean> addressBeanList;

    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getDouble yields 0.0 for a missing key, so absent extras start the camera at 0,0.
        mLat = bundle.getDouble("lat");
        mLon = bundle.getDouble("lon");
        initRv();
        // Must run before moveCamaraTo below, which uses the mAMap obtained here.
        initMapView();
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();
        moveCamaraTo(new LatLng(mLat, mLon));
    }

    private void initMapView() {
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn"); // 设置地图默认的语言为中文
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // The camera-change listener is what keeps mLat/mLon and the address text in step with the
        // map.
        mAMap.setOnCameraChangeListener(this);


    }

    private void initRv() {
        addressBeanList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mapAddressSearchAdapter = new MapAddressSearchAdapter(R.layout.item_map_address, addressBeanList);
        mRv.setAdapter(mapAddressSearchAdapter);
        mapAddressSearchAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Hides the results and recentres the map; the coordinates and address then update
            // through onCameraChangeFinish.
            mRv.setVisibility(View.GONE);
            moveCamaraTo(new LatLng(addressBeanList.get(position).getLat(), addressBeanList.get(position).getLon()));
        });
    }

    @Override
    protected void initEvent() {
        try {
            mGeocodeSearch = new GeocodeSearch(this);
            // Registers this activity so reverse-geocode results reach onRegeocodeSearched.
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
        }
        clearEditText.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed only on ACTION_DOWN, so one key press runs one search; other keys
            // and the up event return false and pass through.
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearchQuery(clearEditText.getText().toString());
                    hideSoftKeyBoard();
                    return true;
                }
            }
            return false;
        });
    }

    @OnClick({R.id.iv_my_place, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_place:
                if (mMyLocationLatlng != null) {
                    moveCamaraTo(mMyLocationLatlng);
                }
                break;
            case R.id.sure:
                // Returns the last camera centre, or the initial extras if no camera stop has been
                // reported yet.
                Intent intent = new Intent();
                intent.putExtra("lat",mLat );
                intent.putExtra("lon",mLon );
                setResult(RESULT_OK,intent);
                closeActivity();
                break;

        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        // A fix with either coordinate exactly 0 is dropped, and the previous fix is kept.
        if (lat != 0 && lon != 0) {
            mMyLocationLatlng = new LatLng(lat, lon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped before the map is torn down; the map is released only once,
        // guarded by the null check.
        mGaoDeHelper.stopLocation();
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
            if (mDevMarker != null) mDevMarker.destroy();
            mGeocodeSearch = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //获取当前屏幕的位置

        LatLng latLng = cameraPosition.target;
        // The map centre becomes the chosen device position, replacing any earlier value.
        mLat = latLng.latitude;
        mLon = latLng.longitude;
        // Next the centre is reverse-geocoded with a 200 m radius in AMap coordinates; the answer
        // arrives asynchronously in onRegeocodeSearched.
        KLog.e("Lat:" + mLat);
        KLog.e("Lon" + mLon);
        //坐标转换地址 开始
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(mLat, mLon), 200, GeocodeSearch.AMAP));

    }

    /**
     * Animates to a fixed zoom of 20; the camera-finish callback then records the new centre.
     */
    public void moveCamaraTo(LatLng latLng) {
        final CameraPosition cameraPosition = CameraPosition
                .builder()
                .target(latLng)
                .zoom(20)
                .build();
        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(cameraPosition);
        mAMap.animateCamera(update);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Error codes or an empty result leave the previously shown address unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        regeocodeResult.getRegeocodeAddress();
        KLog.e("onRegeocodeSearched" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        mTvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        KLog.e("onGeocodeSearched");
    }


    private void doSearchQuery(String et) {
        // The search is limited to the one fixed city by setCityLimit(true); tips arrive in
        // onGetInputtips.
        InputtipsQuery inputquery = new InputtipsQuery(et, "深圳市");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(EditDevAddressActivity.this, inputquery);
        inputTips.setInputtipsListener(this);//onGetInputTips，对返回的tipsList进行处理
        inputTips.requestInputtipsAsyn();

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A null list hides the results. Tips without a point are skipped, and each shown name is
        // district plus name.
        if (tipList != null) {
            addressBeanList = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                if (tipList.get(i).getPoint() == null) {
                    continue;
                }
                LatLng latLngDev = new LatLng(tipList.get(i).getPoint().getLatitude(), tipList.get(i).getPoint().getLongitude());
                // Straight-line distance in metres from the user's last fix, truncated to int
                // below, e.g. 123.9 becomes 123.
                float aFloat = AMapUtils.calculateLineDistance(mMyLocationLatlng, latLngDev);
                AddressBean addrBean = new AddressBean();
                addrBean.setAdName(tipList.get(i).getDistrict() + tipList.get(i).getName());
                addrBean.setDistance((int) aFloat);
                addrBean.setLat(tipList.get(i).getPoint().getLatitude());
                addrBean.setLon(tipList.get(i).getPoint().getLongitude());
                addressBeanList.add(addrBean);
            }
            // The adapter is handed the new list instance, which matches the field that the click
            // lambda reads.
            mapAddressSearchAdapter.setNewData(addressBeanList);
            mRv.setVisibility(View.VISIBLE);

        } else {
            mRv.setVisibility(View.GONE);
        }

    }

}
