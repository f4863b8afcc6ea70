/*
 * Shows a map with up to two markers for one ExceptionDynamicListBean passed in the intent extras
 * under "data". A device marker goes at its sblatlon, a person marker at its fklatlon, and the
 * camera moves to fit both. initView sets up the TextureMapView and its UI settings, and parses
 * each "lat,lon" string only when it is present and non-empty. The parsed points go into one
 * bounds builder, and each marker icon is rendered from an inflated or newly created view.
 * onDestroy releases the map view and the map, and the close view finishes the activity.
 */
package com.valdario.firewall.activity.electro;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.map.AMaps;
import com.valdario.firewall.utils.map.MapUtils;

@YJViewInject(contentViewId = R.layout.activity_map_dialog)
public class MapDialogActivity extends ToolbarAppBaseActivity {
    /**
     * Found by id in initView instead of being bound. It is tied to the activity lifecycle through
     * onCreate here and onDestroy below.
     */
    TextureMapView mMapView;
    // 地图
    private AMap mAMap;
    @BindView(R.id.close_dialog)
    RelativeLayout mCloseDialog;
    private ExceptionDynamicListBean exceptionDynamicListBean;
    @Override
    protected void initView() {
        setToolBarHide();
        mMapView = findViewById(R.id.map_view);
        // The map view receives the saved instance state through onCreate before its map is read.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setCustomMapStyle(AMaps.getMapStyle(this));
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        uiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
        uiSettings.setRotateGesturesEnabled(false);//不允许转动地图手势
        Bundle extras = getIntent().getExtras();
        // The extras must hold the serialized bean under "data"; an intent without extras fails on
        // this line.
        exceptionDynamicListBean = (ExceptionDynamicListBean) extras.getSerializable("data");
        String latlon = exceptionDynamicListBean.getSblatlon();
        String fklatlon = exceptionDynamicListBean.getFklatlon();
        KLog.e(new Gson().toJson(exceptionDynamicListBean));
        LatLng latLng = null;
        LatLng fkLatLng = null;
        // Each coordinate string is split on the comma and parsed. A null or empty string leaves
        // its point null, and that point then gets no marker and no bounds entry.
        if (latlon!=null&&!latlon.isEmpty()){
            String[] split = latlon.split(",");
            latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        if (fklatlon!=null&&!fklatlon.isEmpty()){
            String[] split = fklatlon.split(",");
            fkLatLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        if (latLng != null) {
            boundsBuilder.include(latLng);
        }

        if (fkLatLng != null) {
            boundsBuilder.include(fkLatLng);
        }
        if (fkLatLng != null) {
            // The person marker is labelled from the bean's realname.
            BitmapDescriptor personDescriptor = getPersonDescriptor(exceptionDynamicListBean.getRealname(), exceptionDynamicListBean.getHeadPhoto());
            MarkerOptions personMarker = new MarkerOptions();
            personMarker.anchor(0.5f, 0.5f)
                    .icon(personDescriptor)
                    .position(fkLatLng);
            mAMap.addMarker(personMarker);
        }

        if (latLng != null) {
            BitmapDescriptor devDescriptor = getDevDescriptor(exceptionDynamicListBean.getDeviceTypeCode());
            MarkerOptions devMarker = new MarkerOptions();
            devMarker.anchor(0.5f, 0.5f)
                    .icon(devDescriptor)
                    .position(latLng);
            mAMap.addMarker(devMarker);
        }

        // The camera fits the collected bounds with 100 pixels of padding. With only one point
        // parsed, the bounds shrink to that single point.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }
    /**
     * Builds the person icon from the marker layout, using a fixed background. The label keeps at
     * most the last two characters of name, so a four-character name shows only its final two.
     */
    private BitmapDescriptor getPersonDescriptor(String name, String headPortrait) {
        View view = mLayoutInflater.inflate(R.layout.event_details_person_marker, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        if (name.length() > 2) {
            name = name.substring(name.length() - 2, name.length());
        }
        tv.setText(name);
        iv.setBackgroundResource(R.drawable.person_online);
        return BitmapDescriptorFactory.fromView(view);
    }
    /**
     * The device icon is a centered TextView with 13sp white text. MapUtils picks its background
     * from the device type code, and no text is set, so only the background shows.
     */
    private BitmapDescriptor getDevDescriptor(String devType) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setBackgroundResource(MapUtils.getAlarmIconRes(devType));
        return BitmapDescriptorFactory.fromView(tv);
    }

    @Override
    protected void initEvent() {
        mCloseDialog.setOnClickListener(v -> finish());
    }


    @Override
    protected void onDestroy() {
        // The null check skips cleanup when initView never assigned the view. Otherwise the map
        // view is destroyed and the map's cache and overlays are cleared before both references
        // are dropped.
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
        }
        super.onDestroy();
    }
}
