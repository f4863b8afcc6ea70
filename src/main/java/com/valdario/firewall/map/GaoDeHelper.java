/*
 * Drives an AMap map view or an AMap location client; the GaoDeType given to the Builder picks
 * which private constructor runs. In map mode, each finished camera move maps the zoom to a rank
 * (province, city, district, area, community or device). Messages posted to a background
 * HandlerThread then have MarkerHandler draw either region gather markers from the MapGatherBean
 * hierarchy or distance-clustered device markers, plus pulsing circle pairs around entries that
 * report alarms or faults. Marker clicks move the camera down the hierarchy and skip any level
 * that has a single child. Several drawing methods and the circle animators synchronize on the
 * helper instance because markers are drawn on the marker thread while animators update circles
 * elsewhere. In location mode the class only starts and stops the location client, and relaseAll
 * tears down whichever resources exist.
 */
package com.valdario.firewall.map;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.bean.MapDutyPersonListBean;
import com.valdario.firewall.bean.MapGatherBean;
import com.valdario.firewall.bean.MapGatherMarkerBean;
import com.valdario.firewall.bean.MapMarkerBean;
import com.valdario.firewall.bean.MapMarkerClusterBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.map.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Instances come only from Builder.build, because both constructors are private and the mode fixed
 * there decides which public methods pass their guard checks.
 */
public class GaoDeHelper {
    //     MAP
    private GaoDeType mGaoDeType;
    private OnMapOperateListener mOnMapOperateListener;
    private AMap mAMap;
    /**
     * Rank chosen by refresh from the current zoom; getBitmapDes, getDrawable, the click handler
     * and MarkerHandler read it to decide which list of mMapGatherBean an index refers to and how
     * to draw.
     */
    private int mMarkerRank;
    /**
     * Hierarchy of region lists in which a child's parentId equals its parent's areaId; the click
     * handler walks these links to find how many children a region has.
     */
    private MapGatherBean mMapGatherBean;
    /**
     * Besides holding drawn markers, a null value here means the map initialisation never ran,
     * which refreshGatherMarker and relaseAll test before touching it.
     */
    private List<Marker> mAddedMarkers;
    /**
     * The gather list most recently drawn by loadGatherMarkers; addDiffusionAnimator reads it at
     * non-device ranks to place circles at the same positions.
     */
    private List<MapGatherMarkerBean> mMyGatherMarkerDatas;
    /**
     * Created once by loadDutyPersonMarker; refresh toggles the visibility of these markers on
     * each rank change instead of redrawing them.
     */
    private List<Marker> mDutyPersonMarkers;
    /**
     * Circles come in pairs with identical centres. The "One" list is animated immediately and the
     * "Two" list one second later, so each spot shows two staggered expanding rings.
     */
    private List<Circle> mSmallCircleListOne, mSmallCircleListTwo;
    private List<Circle> mBigCircleListOne, mBigCircleListTwo;
    private List<Circle> mPersonCircleListOne, mPersonCircleListTwo;
    private ValueAnimator mSmallAnimatorOne, mSmallAnimatorTwo;
    private ValueAnimator mBigAnimatorOne, mBigAnimatorTwo;
    private ValueAnimator mPersonAnimatorOne, mPersonAnimatorTwo;
    /**
     * Single worker thread on which MarkerHandler runs, so drawing requests are processed one at a
     * time in posting order.
     */
    private HandlerThread mMarkerHandlerThread;
    private MarkerHandler mMarkerHandler;
    /**
     * Cluster currently being drawn in loadMarkers; at device rank getBitmapDes and getDrawable
     * read this field rather than their index, so it must be set before they are called.
     */
    private MapMarkerClusterBean mMapMarkerClusterBean;
    private List<MapMarkerClusterBean> mMapMarkerClusterBeans;
    /**
     * Filled in the device branch of refresh; calculateClusters reads its bounds, so device
     * markers can only be clustered after that branch has run.
     */
    private VisibleRegion mMapVisibleRegion;
    /**
     * mClusterDistance is metres per pixel times mClusterSize, e.g. 0.5 m/px × 60 px = 30 m.
     * mCurrentZoom starts at 0, which refresh treats as the device band until a camera change sets
     * it.
     */
    private float mCurrentZoom, mClusterDistance, mPXInMeters;
    private LayoutInflater mLayoutInflater;
    //    INFOWINDOW
    private AMap.InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Stored by loadDutyPersonMarker and read by addPersonAnimator, which does nothing while this
     * is null.
     */
    private List<MapDutyPersonListBean> mDutyPersonList;
    //    LOCATION
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    //    COMMON
    private Context mContext;
    /**
     * When false, finished camera moves only notify the listener; markers are redrawn only through
     * refreshGatherMarker.
     */
    private boolean mIsSubscribeMarkerNeedRefresh;
    /**
     * Device list handed to refreshMarker; loadMarkers clusters this field instead of its message
     * payload.
     */
    private List<MapMarkerBean> mMyMarkerDatas;
    // 无聚合数据时的默认地图中心
    private LatLng worldCenter = new LatLng(22.596111, 113.99093);
    /**
     * Rank codes run 0 to 5 from coarsest to finest and match the zoom bands in refresh;
     * moveCamaraByRank also accepts 20 as a direct zoom request.
     */
    public int RANK_PROVINCE = 0;
    public int RANK_CITY = 1;
    public int RANK_DISTRICT = 2;
    public int RANK_AREA = 3;
    public int RANK_COMMUNITY = 4;
    public int RANK_DEVICE = 5;
    /**
     * Radius in dp of the gather circle bitmap, so each province, city, district or area icon is
     * 160 dp wide before scaling.
     */
    private int mCircleGatherRadius = 80;
    /**
     * -1 matches no rank, so the next sendAddGatherMarkerMsg always posts a full redraw; code that
     * must force a redraw resets it to this value.
     */
    public int mLastRank = -1;
    /**
     * Cluster radius in screen pixels, converted to metres in calculateIsNeedRefresh.
     */
    private int mClusterSize = 60;
    public boolean toDeviceCenter = false;
    private InfoWindowType mInfoWindowType;
    private boolean isGoToOrigin;

    /**
     * Replaces the gather data and redraws it for the current zoom. If the constructor skipped
     * initialisation because no province list was given, the first call here creates the marker
     * list, worker thread, info window and listeners.
     */
    public void refreshGatherMarker(MapGatherBean mapGatherBean) {
        judgeNotMapException();
        mMapGatherBean = mapGatherBean;
        if (mAddedMarkers == null) {
            initCommonData();
            initThreadHandler();
            initInfoWindow();
            initCommonEvent();
        }
        // Overlays and gather animators are cleared before refresh so old markers and rings do not
        // remain next to the redrawn ones.
        clearOverLay();
        clearDiffusionAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne);
        // Forces sendAddGatherMarkerMsg to post a full ADD_GATHER_MARKER redraw even if the rank
        // is unchanged.
        mLastRank = -1;
        refresh();
    }

    /**
     * Requires the worker handler to exist, so initialisation must have run. The field is assigned
     * before posting because loadMarkers clusters mMyMarkerDatas on the worker thread.
     */
    public void refreshMarker(List<MapMarkerBean> myMarkerDatas) {
        judgeNotMapException();
        mMyMarkerDatas = myMarkerDatas;
        Message message = Message.obtain();
        message.what = ADD_MARKER;
        message.obj = myMarkerDatas;
        mMarkerHandler.sendMessage(message);
    }

    /**
     * Map-mode setup: applies the common map settings, then either initialises everything and
     * moves to the starting rank when a province list exists, or only centres on worldCenter and
     * leaves initialisation to refreshGatherMarker.
     */
    private GaoDeHelper(Context context, GaoDeType gaoDeType, AMap aMap, MapGatherBean mapGatherBean, boolean isSubscribeMarkerNeedRefresh, InfoWindowType infoWindowType, OnMapOperateListener onMapOperateListener) {
        mContext = context;
        mGaoDeType = gaoDeType;
        mAMap = aMap;
        mMapGatherBean = mapGatherBean;
        mIsSubscribeMarkerNeedRefresh = isSubscribeMarkerNeedRefresh;
        mInfoWindowType = infoWindowType;
        mOnMapOperateListener = onMapOperateListener;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Needs mAMap and mContext already assigned, because it styles the map using the context.
        CommonAmapConfig();
        if (mapGatherBean != null && mapGatherBean.getProvince() != null) {
            initCommonData();
            initThreadHandler();
            initInfoWindow();
            initCommonEvent();
            // The camera animation started here ends in onCameraChangeFinish, which draws the
            // first markers when refreshing is subscribed.
            initialMapRank();
        } else {
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(worldCenter));
        }
    }

    /**
     * Location-mode setup. The client constructor can throw; that error is logged and
     * mLocationClient stays null, and every later use checks for null. A missing listener throws a
     * RuntimeException after the option object has been created.
     */
    private GaoDeHelper(Context context, GaoDeType gaoDeType, AMapLocationClientOption.AMapLocationMode aMapLocationMode, long locInterval, AMapLocationListener aMapLocationListener) {
        mContext = context;
        mGaoDeType = gaoDeType;
        try {
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            KLog.e(e.getCause() + e.getMessage());
        }
        mLocationOption = new AMapLocationClientOption();
        if (aMapLocationListener != null) {
            if (mLocationClient != null) {
                mLocationClient.setLocationListener(aMapLocationListener);
            }
        } else {
            throwRuntimeException("请设置高德定位监听器！");
        }
        // The mode, latest-fix preference and interval are copied into the option and then applied
        // to the client only if it was created.
        mLocationOption.setLocationMode(aMapLocationMode);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(locInterval);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
        }
        // The location permission request is skipped when the stored "userPhone" value equals the
        // literal compared here; otherwise it runs during construction.
        if (!ShareUtils.getString("userPhone").equals("13000000000")) {
            checkLocationPermission();
        }
    }


    /**
     * Applies the custom style, Chinese labels and normal map type, moves the logo to the bottom
     * left, hides zoom buttons and disables rotation gestures.
     */
    private void CommonAmapConfig() {
        // 设置个性化地图样式
        mAMap.setCustomMapStyle(AMaps.getMapStyle(mContext));
        //设置地图默认的语言
        mAMap.setMapLanguage(AMap.CHINESE);
        // 标准地图
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    private void initCommonData() {
        //   初始化绘制marker的集合
        mAddedMarkers = new ArrayList<>();
    }

    /**
     * Copies the whole stream into a byte array one byte at a time until read returns -1; the
     * input stream is left open for the caller to close.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte[] imgdata = bytestream.toByteArray();
        bytestream.close();
        return imgdata;

    }

    /**
     * Overlays are removed before the camera animates; they come back only through the
     * camera-finish refresh or an explicit refresh call.
     */
    public void moveCamaraTo(LatLng latLng, int zoom) {
        clearOverLay();
        judgeNotMapException();
        CameraUpdate zoomIn = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(zoom).build());
        mAMap.animateCamera(zoomIn);
    }

    /**
     * Maps a rank to a zoom level inside that rank's band in refresh: province 4, city 6, district
     * 9, area 12, community 16, and 20 for the literal 20. Any other value, including RANK_DEVICE,
     * gives 18. For example, RANK_DISTRICT gives 9, and refresh maps 9 back to RANK_DISTRICT.
     */
    public void moveCamaraByRank(LatLng latLng, int rank) {
        judgeNotMapException();
        int level;
        if (rank == RANK_PROVINCE) {
            level = 4;
        } else {
            if (rank == RANK_CITY) {
                level = 6;
            } else {
                if (rank == RANK_DISTRICT) {
                    level = 9;

                } else {
                    if (rank == RANK_AREA) {
                        level = 12;
                    } else {
                        if (rank == RANK_COMMUNITY) {
                            level = 16;
                        } else {
                            // 传入 20 时直接放大到 20 级，其余按设备级 18
                            if (rank == 20) {
                                level = 20;
                            } else {
                                level = 18;
                            }
                        }
                    }
                }
            }
        }
        // The zoom is passed as an int level, so ranks always land on whole zoom levels.
        CameraUpdate zoomIn = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(level).build());
        mAMap.animateCamera(zoomIn);
    }

    /**
     * Wires map clicks, marker clicks and camera changes to the listener; map clicks are forwarded
     * unchanged.
     */
    private void initCommonEvent() {
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mOnMapOperateListener.onMapClick(latLng);
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                KLog.e("onMarkerClick");
                // Duty person markers are recognised by the attached object's toString containing
                // that class name, and are handed straight to the listener without any camera
                // move.
                if (marker.getObject().toString().contains("MapDutyPersonListBean")) {
                    mOnMapOperateListener.onDutyPersonMarkerClick((MapDutyPersonListBean) marker.getObject());
                    return true;
                }

                // 聚合点内经度不一致且未放大到 20 级时先放大，否则交给回调处理
                if (mMarkerRank == RANK_DEVICE) {
                    // At device rank every marker drawn by loadMarkers carries a
                    // MapMarkerClusterBean, so the cast matches those markers.
                    List<MapMarkerBean> mapMarkerBeen = ((MapMarkerClusterBean) marker.getObject()).getMapMarkerBeanList();
                    // isExpand stays true only if every member has the first member's longitude.
                    // For example, longitudes [113.9, 113.9] keep it true, while [113.9, 114.0]
                    // set it false on the second member.
                    double tempLonCompare = mapMarkerBeen.get(0).getLon();
                    boolean isExpand = true;
                    for (int i = 0; i < mapMarkerBeen.size(); i++) {
                        if (tempLonCompare != mapMarkerBeen.get(i).getLon()) {
                            isExpand = false;
                            break;
                        } else {
                            tempLonCompare = mapMarkerBeen.get(i).getLon();
                        }
                    }
                    float mapZoom = mAMap.getCameraPosition().zoom;
                    // The zoom is compared with exactly 20, so a cluster of differing points zooms
                    // in to 20 first, and only a click at 20 reaches the listener.
                    if (!isExpand && mapZoom != 20) {
                        moveCenterPoint(new LatLng(mapMarkerBeen.get(0).getLat(), mapMarkerBeen.get(0).getLon()), 20);
                        return true;
                    } else {
                        mOnMapOperateListener.onMarkerClick(marker);
                        return true;
                    }
                } else {
                    // Gather markers and their rings are removed before the camera moves, so the
                    // next rank draws onto an empty map.
                    clearOverLay();
                    clearDiffusionAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne);
                    MapGatherMarkerBean mapGatherMarkerBean = (MapGatherMarkerBean) marker.getObject();
                    // Community markers zoom straight to 20. Alarm coordinates are used when both
                    // are positive; otherwise the community's own lat/lon is used.
                    if (mMarkerRank == RANK_COMMUNITY) {
                        double LAT = mapGatherMarkerBean.getAlarmLat();
                        double LON = mapGatherMarkerBean.getAlarmLon();
                        if (LAT > 0 && LON > 0) {
                            moveCamaraByRank(new LatLng(mapGatherMarkerBean.getAlarmLat(), mapGatherMarkerBean.getAlarmLon()), 20);
                        } else {
                            moveCamaraByRank(new LatLng(mapGatherMarkerBean.getLat(), mapGatherMarkerBean.getLon()), 20);
                        }
                    } else if (mMarkerRank == RANK_AREA) {
                        // Counts the communities whose parentId equals this area's id. Exactly one
                        // child jumps straight to that community at zoom 20; zero or several zoom
                        // to community rank at the area itself.
                        String areaId = mapGatherMarkerBean.getAreaId();
                        List<MapGatherMarkerBean> community = mMapGatherBean.getCommunity();
                        int count = 0;
                        for (int i = 0; i < community.size(); i++) {
                            if (community.get(i).getParentId().equals(areaId)) {
                                count++;
                            }
                        }
                        if (count == 1) {
                            for (int i = 0; i < community.size(); i++) {
                                MapGatherMarkerBean gatherMarkerBean = community.get(i);
                                if (gatherMarkerBean.getParentId().equals(areaId)) {
                                    double LAT = gatherMarkerBean.getAlarmLat();
                                    double LON = gatherMarkerBean.getAlarmLon();
                                    if (LAT > 0 && LON > 0) {
                                        moveCamaraByRank(new LatLng(gatherMarkerBean.getAlarmLat(), gatherMarkerBean.getAlarmLon()), 20);

                                    } else {
                                        moveCamaraByRank(new LatLng(gatherMarkerBean.getLat(), gatherMarkerBean.getLon()), 20);
                                    }
                                    return true;
                                }
                            }
                        } else {
                            moveCamaraByRank(new LatLng(mapGatherMarkerBean.getLat(), mapGatherMarkerBean.getLon()), RANK_COMMUNITY);
                        }
                    } else if (mMarkerRank == RANK_DISTRICT) {
                        // Scans the areas under this district and remembers the last match and how
                        // many there were. That count picks the target: zero areas go to zoom 18
                        // at the district, several to area rank at the last matching area, and one
                        // descends to its communities.
                        MapGatherMarkerBean area = new MapGatherMarkerBean();
                        String areaId = "";
                        int areaCount = 0;
                        for (int i = 0; i < mMapGatherBean.getArea().size(); i++) {
                            if (mapGatherMarkerBean.getAreaId().equals(mMapGatherBean.getArea().get(i).getParentId())) {
                                areaId = mMapGatherBean.getArea().get(i).getAreaId();
                                area = mMapGatherBean.getArea().get(i);
                                areaCount++;
                            }
                        }
                        if (areaCount == 0) {
                            moveCamaraByRank(new LatLng(mapGatherMarkerBean.getLat(), mapGatherMarkerBean.getLon()), RANK_DEVICE);
                        } else if (areaCount > 1) {
                            moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_AREA);
                        } else {
                            // Same counting one level lower: no community means zoom 18 at the
                            // area, several mean area rank at the last matching community, and a
                            // single one means zoom 20 at its alarm or base position.
                            MapGatherMarkerBean community = new MapGatherMarkerBean();
                            int commuCount = 0;
                            for (int i = 0; i < mMapGatherBean.getCommunity().size(); i++) {
                                if (areaId.equals(mMapGatherBean.getCommunity().get(i).getParentId())) {
                                    community = mMapGatherBean.getCommunity().get(i);
                                    commuCount++;
                                }
                            }
                            if (commuCount == 0) {
                                moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_DEVICE);
                            } else if (commuCount > 1) {
                                moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), RANK_AREA);
                            } else {
                                if (commuCount == 1) {
                                    double LAT = community.getAlarmLat();
                                    double LON = community.getAlarmLon();
                                    if (LAT > 0 && LON > 0) {
                                        moveCamaraByRank(new LatLng(community.getAlarmLat(), community.getAlarmLon()), 20);
                                    } else {
                                        moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), 20);
                                    }
                                }
                            }
                        }
                    } else if (mMarkerRank == RANK_CITY) {

                        // City clicks descend through districts, areas and communities with the
                        // same zero, one or many rule, so a chain of single children ends as deep
                        // as it reaches. For example, one district holding three areas animates to
                        // area rank at the last of those areas.
                        MapGatherMarkerBean district = new MapGatherMarkerBean();
                        String districtId = "";
                        int districtCount = 0;
                        for (int i = 0; i < mMapGatherBean.getDistrict().size(); i++) {
                            if (mapGatherMarkerBean.getAreaId().equals(mMapGatherBean.getDistrict().get(i).getParentId())) {
                                districtId = mMapGatherBean.getDistrict().get(i).getAreaId();
                                district = mMapGatherBean.getDistrict().get(i);
                                districtCount++;
                            }
                        }
                        if (districtCount == 0) {
                            moveCamaraByRank(new LatLng(mapGatherMarkerBean.getLat(), mapGatherMarkerBean.getLon()), RANK_DEVICE);
                        } else if (districtCount > 1) {
                            moveCamaraByRank(new LatLng(district.getLat(), district.getLon()), RANK_DISTRICT);
                        } else {
                            MapGatherMarkerBean area = new MapGatherMarkerBean();
                            String areaId = "";
                            int areaCount = 0;
                            for (int i = 0; i < mMapGatherBean.getArea().size(); i++) {
                                if (districtId.equals(mMapGatherBean.getArea().get(i).getParentId())) {
                                    areaId = mMapGatherBean.getArea().get(i).getAreaId();
                                    area = mMapGatherBean.getArea().get(i);
                                    areaCount++;
                                }
                            }
                            if (areaCount == 0) {
                                moveCamaraByRank(new LatLng(district.getLat(), district.getLon()), RANK_DEVICE);
                            } else if (areaCount > 1) {
                                moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_AREA);
                            } else {
                                MapGatherMarkerBean community = new MapGatherMarkerBean();
                                int commuCount = 0;
                                for (int i = 0; i < mMapGatherBean.getCommunity().size(); i++) {
                                    if (areaId.equals(mMapGatherBean.getCommunity().get(i).getParentId())) {
                                        community = mMapGatherBean.getCommunity().get(i);
                                        commuCount++;
                                    }
                                }
                                if (commuCount == 0) {
                                    moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_DEVICE);
                                } else if (commuCount > 1) {
                                    moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), RANK_AREA);
                                } else {
                                    if (commuCount == 1) {
                                        double LAT = community.getAlarmLat();
                                        double LON = community.getAlarmLon();
                                        if (LAT > 0 && LON > 0) {
                                            moveCamaraByRank(new LatLng(community.getAlarmLat(), community.getAlarmLon()), 20);
                                        } else {
                                            moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), 20);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Any remaining rank is treated as province. The clicked province is found
                        // by matching areaId and not parentId, and its cities are then counted by
                        // parentId.
                        MapGatherMarkerBean province = new MapGatherMarkerBean();
                        String provinceId = "";
                        for (int i = 0; i < mMapGatherBean.getProvince().size(); i++) {
                            if (mapGatherMarkerBean.getAreaId().equals(mMapGatherBean.getProvince().get(i).getAreaId())) {
                                province = mMapGatherBean.getProvince().get(i);
                                provinceId = mMapGatherBean.getProvince().get(i).getAreaId();
                            }
                        }
                        MapGatherMarkerBean city = new MapGatherMarkerBean();
                        String cityId = "";
                        int cityCount = 0;
                        for (int i = 0; i < mMapGatherBean.getCity().size(); i++) {
                            if (provinceId.equals(mMapGatherBean.getCity().get(i).getParentId())) {
                                cityId = mMapGatherBean.getCity().get(i).getAreaId();
                                city = mMapGatherBean.getCity().get(i);
                                cityCount++;
                            }
                        }
                        // Several cities stop the descent at city rank over the province; a single
                        // city or none continues to the district level, using whatever cityId was
                        // found.
                        if (cityCount > 1) {
                            moveCamaraByRank(new LatLng(province.getLat(), province.getLon()), RANK_CITY);
                        } else {
                            MapGatherMarkerBean district = new MapGatherMarkerBean();
                            String districtId = "";
                            int districtCount = 0;
                            for (int i = 0; i < mMapGatherBean.getDistrict().size(); i++) {
                                if (cityId.equals(mMapGatherBean.getDistrict().get(i).getParentId())) {
                                    districtId = mMapGatherBean.getDistrict().get(i).getAreaId();
                                    district = mMapGatherBean.getDistrict().get(i);
                                    districtCount++;
                                }
                            }
                            if (districtCount > 1) {
                                moveCamaraByRank(new LatLng(city.getLat(), city.getLon()), RANK_DISTRICT);
                            } else {
                                MapGatherMarkerBean area = new MapGatherMarkerBean();
                                String areaId = "";
                                int areaCount = 0;
                                for (int i = 0; i < mMapGatherBean.getArea().size(); i++) {
                                    if (districtId.equals(mMapGatherBean.getArea().get(i).getParentId())) {
                                        areaId = mMapGatherBean.getArea().get(i).getAreaId();
                                        area = mMapGatherBean.getArea().get(i);
                                        areaCount++;
                                    }
                                }
                                if (areaCount == 0) {
                                    moveCamaraByRank(new LatLng(district.getLat(), district.getLon()), RANK_DEVICE);
                                } else if (areaCount > 1) {
                                    moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_AREA);
                                } else {
                                    MapGatherMarkerBean community = new MapGatherMarkerBean();
                                    int commuCount = 0;
                                    for (int i = 0; i < mMapGatherBean.getCommunity().size(); i++) {
                                        if (areaId.equals(mMapGatherBean.getCommunity().get(i).getParentId())) {
                                            community = mMapGatherBean.getCommunity().get(i);
                                            commuCount++;
                                        }
                                    }
                                    if (commuCount == 0) {
                                        moveCamaraByRank(new LatLng(area.getLat(), area.getLon()), RANK_DEVICE);
                                    } else if (commuCount > 1) {
                                        moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), RANK_AREA);
                                    } else {
                                        if (commuCount == 1) {
                                            double LAT = community.getAlarmLat();
                                            double LON = community.getAlarmLon();
                                            if (LAT > 0 && LON > 0) {
                                                moveCamaraByRank(new LatLng(community.getAlarmLat(), community.getAlarmLon()), 20);
                                            } else {
                                                moveCamaraByRank(new LatLng(community.getLat(), community.getLon()), 20);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning true marks the click as handled for the map, including clicks whose
                // branch did not move the camera.
                return true;
            }
        });
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (mOnMapOperateListener != null) {
                    mOnMapOperateListener.onCameraChangeFinish(cameraPosition);
                    // mLastRank is reset before refreshing so markers are fully redrawn after
                    // every pan or zoom, even within the same rank.
                    if (mIsSubscribeMarkerNeedRefresh) {
                        //                     	        初始化
                        mLastRank = -1;
                        calculateIsNeedRefresh(cameraPosition);
                    }
                }
            }
        });
    }

    /**
     * Keeps the current zoom and only animates the centre to the given point.
     */
    public void moveCenterPoint(LatLng latLng) {
        CameraUpdate zoomIn = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(mAMap.getCameraPosition().zoom).build());
        mAMap.animateCamera(zoomIn);
    }

    public void moveCenterPoint(LatLng latLng, int zoom) {
        CameraUpdate zoomIn = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(zoom).build());
        mAMap.animateCamera(zoomIn);
    }

    /**
     * Sets isGoToOrigin and repeats the start-up camera placement; the gather data must already
     * have a province list.
     */
    public void goToOrigin() {
        isGoToOrigin = true;
        initialMapRank();
    }

    /**
     * Descends while each level holds exactly one entry and targets the first entry of the deepest
     * such level. For example, one province with three cities moves to that province at city rank
     * (zoom 6), while two provinces move to the first province at province rank (zoom 4). One area
     * chooses device rank, which one community then changes to community rank.
     */
    public void initialMapRank() {
        List<MapGatherMarkerBean> province = mMapGatherBean.getProvince();
        List<MapGatherMarkerBean> city = mMapGatherBean.getCity();
        List<MapGatherMarkerBean> district = mMapGatherBean.getDistrict();
        List<MapGatherMarkerBean> area = mMapGatherBean.getArea();
        List<MapGatherMarkerBean> community = mMapGatherBean.getCommunity();
        // An empty province list leaves the camera where it is.
        if (province.isEmpty() || province.size() == 0) {
        } else {
            LatLng latLng;
            int rank;
            MapGatherMarkerBean mapGatherMarkerBean = province.get(0);
            if (province.size() == 1) {
                rank = RANK_CITY;
                mapGatherMarkerBean = province.get(0);
                if (city.size() == 1) {
                    rank = RANK_DISTRICT;
                    mapGatherMarkerBean = city.get(0);
                    if (district.size() == 1) {
                        rank = RANK_AREA;
                        mapGatherMarkerBean = district.get(0);
                        if (area.size() == 1) {
                            rank = RANK_DEVICE;
                            mapGatherMarkerBean = area.get(0);
                            if (community.size() == 1) {
                                rank = RANK_COMMUNITY;
                                mapGatherMarkerBean = community.get(0);
                            }
                        }
                    }
                }
            } else {
                rank = RANK_PROVINCE;
            }
            latLng = new LatLng(mapGatherMarkerBean.getLat(), mapGatherMarkerBean.getLon());
            moveCamaraByRank(latLng, rank);
        }
    }

    /**
     * 判断是否需要刷新，在地图重新定位的时候
     *
     * @param cameraPosition 当前地图镜头位置
     */

    private void calculateIsNeedRefresh(CameraPosition cameraPosition) {
        // Scale, cluster distance and zoom are captured before refresh, because refresh and the
        // later clustering read these fields.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        mCurrentZoom = cameraPosition.zoom;
        LatLng target = cameraPosition.target;
        refresh();
        // Called after refresh so the listener receives the rank that refresh just chose.
        mOnMapOperateListener.onRankChanged(mMarkerRank);
    }

    /**
     * 判断是否需要刷新Marker ，每次拖拽重新定位都会进行判断
     */
    private void refresh() {
        // Half-open zoom bands [3,6), [6,9), [9,12), [12,15) and [15,18) select province to
        // community. For example, zoom 10.5 selects RANK_DISTRICT and posts the district list.
        // Zooms below 3 or from 18 up fall into the device branch.
        if (mCurrentZoom >= 3 && mCurrentZoom < 6) {
            mMarkerRank = RANK_PROVINCE;
            sendAddGatherMarkerMsg(mMapGatherBean.getProvince());
        } else if (mCurrentZoom >= 6 && mCurrentZoom < 9) {
            mMarkerRank = RANK_CITY;
            sendAddGatherMarkerMsg(mMapGatherBean.getCity());
        } else if (mCurrentZoom >= 9 && mCurrentZoom < 12) {
            mMarkerRank = RANK_DISTRICT;
            sendAddGatherMarkerMsg(mMapGatherBean.getDistrict());
        } else if (mCurrentZoom >= 12 && mCurrentZoom < 15) {
            mMarkerRank = RANK_AREA;
            sendAddGatherMarkerMsg(mMapGatherBean.getArea());
        } else if (mCurrentZoom >= 15 && mCurrentZoom < 18) {
            mMarkerRank = RANK_COMMUNITY;
            sendAddGatherMarkerMsg(mMapGatherBean.getCommunity());
        } else {
            // The device branch records the visible region for calculateClusters and hands its
            // far-left and near-right corners to the listener, so device data can be requested for
            // that box.
            mMapVisibleRegion = mAMap.getProjection().getVisibleRegion();
            LatLng leftTop = mMapVisibleRegion.farLeft;
            LatLng rightBottom = mMapVisibleRegion.nearRight;
            mMarkerRank = RANK_DEVICE;
            // Storing the device rank here means a later move back to a gather band differs from
            // mLastRank and triggers a full redraw.
            mLastRank = mMarkerRank;
            if (mOnMapOperateListener != null){
                mOnMapOperateListener.onMarkerNeedRefreshListener(leftTop, rightBottom);
            }
        }
        // Duty person markers are shown at device rank and hidden at every other rank, whatever
        // visibility they were created with.
        if (mDutyPersonMarkers != null && mDutyPersonMarkers.size() > 0) {
            if (mMarkerRank == RANK_DEVICE) {
                for (Marker marker : mDutyPersonMarkers) {
                    marker.setVisible(true);
                }
            } else {
                for (Marker marker : mDutyPersonMarkers) {
                    marker.setVisible(false);
                }
            }
        }
    }

    /**
     * 发送画切片markerMessage
     */
    private void sendAddGatherMarkerMsg(List<MapGatherMarkerBean> data) {
        // A rank change posts a full marker redraw. An unchanged rank other than area only
        // re-posts the rings, so markers stay while circle sizes follow the new scale.
        if (mLastRank != mMarkerRank) {
            mLastRank = mMarkerRank;
            Message message = Message.obtain();
            message.what = ADD_GATHER_MARKER;
            message.obj = data;
            mMarkerHandler.sendMessage(message);
        } else if (mMarkerRank != RANK_AREA) {
            Message message = Message.obtain();
            message.what = ADD_DIFFUSION_ANIMATOR;
            message.obj = data;
            mMarkerHandler.sendMessage(message);
        }
    }

    /**
     * 移除所有已添加的Marker和扩散圆
     */
    public synchronized void clearOverLay() {
        for (int i = 0; i < mAddedMarkers.size(); i++) {
            mAddedMarkers.get(i).remove();
        }
        mAddedMarkers.clear();
        removeCircle(mSmallCircleListOne);
        removeCircle(mSmallCircleListTwo);
        removeCircle(mBigCircleListOne);
        removeCircle(mBigCircleListTwo);
        removeCircle(mPersonCircleListOne);
        removeCircle(mPersonCircleListTwo);
    }

    /**
     * 将聚合点添加Marker
     */
    private synchronized void loadGatherMarkers(List<MapGatherMarkerBean> myGatherMarkerDatas) {
        try {
            // 清除已添加的覆盖物
            clearOverLay();
            mMyGatherMarkerDatas = myGatherMarkerDatas;
            for (int i = 0; i < mMyGatherMarkerDatas.size(); i++) {
                MapGatherMarkerBean myGatherMarkerData = mMyGatherMarkerDatas.get(i);
                MarkerOptions markerOption = new MarkerOptions();
                BitmapDescriptor bitmapDes = getBitmapDes(i);
                markerOption.anchor(0.5f, 0.5f).icon(bitmapDes).position(new LatLng(myGatherMarkerData.getLat(), myGatherMarkerData.getLon()));
                // A non-zero alarm count gives zIndex 3, above duty person markers at 1 or 2.
                // Markers without alarms keep the default.
                if (myGatherMarkerData.getAlarmDeviceNumber() != 0) {
                    markerOption.zIndex(3);
                }
                Marker marker = mAMap.addMarker(markerOption);
                marker.setObject(myGatherMarkerData);
                mAddedMarkers.add(marker);
            }
        } catch (Exception e) {
            KLog.e(e.getCause() + e.getMessage());
        }
    }

    /**
     * 将点位添加Marker
     */
    private synchronized void loadMarkers(List<MapMarkerBean> myMarkerDatas) {
        try {
            KLog.e("loadMarkers");
            clearOverLay();
            // Clusters are rebuilt from mMyMarkerDatas and the current visible region on every
            // call.
            mMapMarkerClusterBeans = calculateClusters(mMyMarkerDatas);
            for (int i = 0; i < mMapMarkerClusterBeans.size(); i++) {
                // Stored in the field before getBitmapDes(i), because device icons and counts are
                // read from mMapMarkerClusterBean.
                mMapMarkerClusterBean = mMapMarkerClusterBeans.get(i);
                MarkerOptions markerOption = new MarkerOptions();
                BitmapDescriptor bitmapDes = getBitmapDes(i);
                markerOption.anchor(0.5f, 0.5f).icon(bitmapDes).position(mMapMarkerClusterBean.getClusterLatLng());
                Marker marker = mAMap.addMarker(markerOption);
                marker.setObject(mMapMarkerClusterBean);
                mAddedMarkers.add(marker);
            }
            if (mMarkerRank != RANK_AREA) {
                addDiffusionAnimator();
            }
        } catch (Exception e) {
            clearOverLay();
            refresh();
            KLog.e(e.getCause() + e.getMessage());
        }
    }

    /**
     * Exchange sort in place, newest createAt first, O(n²) comparisons; each date is parsed with
     * the "yyyy-MM-dd HH:mm:ss" pattern and the same list instance is returned.
     */
    private List<MapMarkerBean> invertOrderList(List<MapMarkerBean> sourceList) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < sourceList.size() - 1; i++) {
            for (int j = i + 1; j < sourceList.size(); j++) {
                ParsePosition pos = new ParsePosition(0);
                ParsePosition pos1 = new ParsePosition(0);
                Date create = formater.parse(sourceList.get(i).getCreateAt(), pos);
                Date compare = formater.parse(sourceList.get(j).getCreateAt(), pos1);
                if (create.before(compare)) {
                    MapMarkerBean startPoint1 = sourceList.get(i);
                    sourceList.set(i, sourceList.get(j));
                    sourceList.set(j, startPoint1);
                }
            }
        }
        return sourceList;
    }

    /**
     * 获取当前的内容 每个的背景颜色不一样
     *
     * @param index 位置 可以根据index获取MyMarkerData或者MyGatherMarkerData
     * @return 返回自定义Marker
     */
    private BitmapDescriptor getBitmapDes(int index) {
        // Area icons use an inflated layout whose background follows alarm over fault over normal.
        // For example, faults 2 and alarms 0 give the breakdown background, while any alarm gives
        // the alarm background whatever the fault count.
        if (mMarkerRank == RANK_AREA) {
            List<MapGatherMarkerBean> area = mMapGatherBean.getArea();
            View markerView = mLayoutInflater.inflate(R.layout.area_gather_marker, null);
            LinearLayout root = (LinearLayout) markerView.findViewById(R.id.area_root_ll);
            TextView areaName = (TextView) markerView.findViewById(R.id.area_name);
            TextView areaDeviceCounts = (TextView) markerView.findViewById(R.id.area_device_counts);
            MapGatherMarkerBean areaData = area.get(index);
            int normal = areaData.getFaultDeviceNumber() == 0 ? R.drawable.area_marker_normal_bg : R.drawable.area_marker_breakdown_bg;
            int breakDown = areaData.getAlarmDeviceNumber() == 0 ? normal : R.drawable.area_marker_alarm_bg;
            root.setBackgroundResource(breakDown);
            areaName.setText(areaData.getAreaName());
            // Names longer than three characters drop to 12 so they fit the fixed layout.
            if (areaData.getAreaName().length() > 3) {
                areaName.setTextSize(12);
            } else {
                areaName.setTextSize(13);
            }

            areaDeviceCounts.setText(areaData.getTotalDeviceNumber() + "");
            return BitmapDescriptorFactory.fromView(markerView);
        } else if (mMarkerRank == RANK_COMMUNITY) {
            List<MapGatherMarkerBean> area = mMapGatherBean.getCommunity();
            View markerView = mLayoutInflater.inflate(R.layout.area_gather_marker, null);
            LinearLayout root = (LinearLayout) markerView.findViewById(R.id.area_root_ll);
            TextView areaName = (TextView) markerView.findViewById(R.id.area_name);
            TextView areaDeviceCounts = (TextView) markerView.findViewById(R.id.area_device_counts);
            MapGatherMarkerBean areaData = area.get(index);
            int normal = areaData.getFaultDeviceNumber() == 0 ? R.drawable.area_marker_normal_bg : R.drawable.area_marker_breakdown_bg;
            int breakDown = areaData.getAlarmDeviceNumber() == 0 ? normal : R.drawable.area_marker_alarm_bg;
            root.setBackgroundResource(breakDown);
            areaName.setText(areaData.getAreaName());
            if (areaData.getAreaName().length() > 3) {
                areaName.setTextSize(12);
            } else {
                areaName.setTextSize(13);
            }

            areaDeviceCounts.setText(areaData.getTotalDeviceNumber() + "");
            return BitmapDescriptorFactory.fromView(markerView);
        }
        // Province, city, district and device icons are plain white centred text drawn over a
        // background from getDrawable.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 13);
        // Region text is the name, a newline and the total device count. Names of five or more
        // characters shrink to size 10; setTextSize with one argument uses sp.
        if (mMarkerRank != RANK_DEVICE) {
            textView.setBackground(getDrawable(index));
            String text = "";
            String name = "";
            if (mMarkerRank == RANK_PROVINCE) {
                MapGatherMarkerBean province = mMapGatherBean.getProvince().get(index);
                text = province.getAreaName() + "\n" + province.getTotalDeviceNumber();
                name = province.getAreaName();
            } else if (mMarkerRank == RANK_CITY) {
                MapGatherMarkerBean city = mMapGatherBean.getCity().get(index);
                text = city.getAreaName() + "\n" + city.getTotalDeviceNumber();
                name = city.getAreaName();
            } else {
                MapGatherMarkerBean district = mMapGatherBean.getDistrict().get(index);
                text = district.getAreaName() + "\n" + district.getTotalDeviceNumber();
                name = district.getAreaName();
            }
            if (name.length() >= 5) {
                textView.setTextSize(10);
            } else {
                textView.setTextSize(13);
            }
            textView.setText(text);
        } else {
            textView.setBackground(getDrawable(index));
            // A count appears only when the cluster holds more than one device; a single device
            // shows just its type icon.
            if (mMapMarkerClusterBean.getClusterCount() != 1) {
                textView.setText(mMapMarkerClusterBean.getClusterCount() + "");
            }
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * Device rank: a single device gets MapUtils.getMarkerBg for its type and event, and a cluster
     * gets a 50 dp circle. Other ranks get an 80 dp circle coloured from the region at position.
     */
    private Drawable getDrawable(int position) {
        if (mMarkerRank == RANK_DEVICE) {
            mContext.getDrawable(R.drawable.gas_alarm);
            List<MapMarkerBean> mapMarkerBean = mMapMarkerClusterBean.getMapMarkerBeanList();
            if (mapMarkerBean.size() == 1) { //            只有一个点时使用对应图标
                MapMarkerBean deviceData = mapMarkerBean.get(0);
                String eventType = deviceData.getEventType();
                String deviceTypeCode = deviceData.getDeviceTypeCode();
                return MapUtils.getMarkerBg(deviceTypeCode, eventType);
            } else {
                //            多个点则组合一个画布
                int radius = DisplayUtil.dip2px(AppApplication.getContext(), 50);
                int TEST_COLOR = Color.parseColor("#3B7DED");
                // The scan stops at the first "alarm" but continues past "fault", so alarm wins.
                // For example, [fault, normal, alarm] ends with the alarm colour, and [normal,
                // normal] keeps the default.
                for (int i = 0; i < mapMarkerBean.size(); i++) {
                    MapMarkerBean deviceData = mapMarkerBean.get(i);
                    if ("alarm".equalsIgnoreCase(deviceData.getEventType())) {
                        TEST_COLOR = Color.parseColor("#EF362B");
                        break;
                    } else if ("fault".equalsIgnoreCase(deviceData.getEventType())) {
                        TEST_COLOR = Color.parseColor("#FF7003");
                    }
                }
                return new BitmapDrawable(null, drawCircle(radius, TEST_COLOR));
            }
        } else {
            // For regions, any alarm count sets the alarm colour; otherwise any fault count sets
            // the fault colour; otherwise the default stays.
            int radius = DisplayUtil.dip2px(AppApplication.getContext(), mCircleGatherRadius);
            int TEST_COLOR = Color.parseColor("#3B7DED");
            if (mMarkerRank == RANK_PROVINCE) {
                MapGatherMarkerBean province = mMapGatherBean.getProvince().get(position);
                int alarmDeviceNumber = province.getAlarmDeviceNumber();
                int faultDeviceNumber = province.getFaultDeviceNumber();
                if (alarmDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#EF362B");
                } else if (faultDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#FF7003");
                }
            } else if (mMarkerRank == RANK_CITY) {
                MapGatherMarkerBean city = mMapGatherBean.getCity().get(position);
                int alarmDeviceNumber = city.getAlarmDeviceNumber();
                int faultDeviceNumber = city.getFaultDeviceNumber();
                if (alarmDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#EF362B");
                } else if (faultDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#FF7003");
                }
            } else if (mMarkerRank == RANK_DISTRICT) {
                MapGatherMarkerBean district = mMapGatherBean.getDistrict().get(position);
                int alarmDeviceNumber = district.getAlarmDeviceNumber();
                int faultDeviceNumber = district.getFaultDeviceNumber();
                if (alarmDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#EF362B");
                } else if (faultDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#FF7003");
                }
            } else {
                MapGatherMarkerBean area = mMapGatherBean.getArea().get(position);
                int alarmDeviceNumber = area.getAlarmDeviceNumber();
                int faultDeviceNumber = area.getFaultDeviceNumber();
                if (alarmDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#EF362B");
                } else if (faultDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#FF7003");

                }
            }
            return new BitmapDrawable(null, drawCircle(radius, TEST_COLOR));
        }
    }

    /**
     * 画圆
     *
     * @param radius 半径
     * @param color  颜色
     * @return 画好的Bitmap
     */
    private Bitmap drawCircle(int radius, int color) {
        // Draws a white disc of radius r and, on top, a coloured disc of radius r − 15 px, leaving
        // a 15 px white ring. For example, r = 240 px gives a 480 × 480 bitmap whose inner radius
        // is 225.
        Bitmap bitmap = Bitmap.createBitmap(2 * radius, 2 * radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        final String COLOR_A = "#ffffff";
        paint.setColor(Color.parseColor(COLOR_A));
        canvas.drawCircle(width / 2, height / 2, radius, paint);
        paint.setColor(color);
        canvas.drawCircle(width / 2, height / 2, radius - 15, paint);
        return bitmap;
    }

    /**
     * 画扩散动画
     */
    private synchronized void addDiffusionAnimator() {
        // Empties or creates the four gather circle lists and stops the old animators before
        // adding new circles, so rings never pile up across redraws.
        if (mSmallCircleListTwo == null) {
            mSmallCircleListTwo = new ArrayList<>();
        } else {
            removeCircle(mSmallCircleListTwo);
        }
        if (mBigCircleListTwo == null) {
            mBigCircleListTwo = new ArrayList<>();
        } else {
            removeCircle(mBigCircleListTwo);
        }
        if (mSmallCircleListOne == null) {
            mSmallCircleListOne = new ArrayList<>();
        } else {
            removeCircle(mSmallCircleListOne);
        }
        if (mBigCircleListOne == null) {
            mBigCircleListOne = new ArrayList<>();
        } else {
            removeCircle(mBigCircleListOne);
        }
        clearDiffusionAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne);
        // Colour starts with zero alpha and is overwritten when an alarm or fault is found; the
        // "#50" fills reuse the icon colours with partial alpha.
        int TEST_COLOR = Color.parseColor("#00ffffff");
        // At device rank a multi-device cluster gets a ring pair only if some member has an alarm
        // or fault, with alarm taking precedence through the break. Single devices with "normal"
        // or "offline" events get none.
        if (mMarkerRank == RANK_DEVICE) {
            for (int i = 0; i < mMapMarkerClusterBeans.size(); i++) {
                MapMarkerClusterBean clusterBean = mMapMarkerClusterBeans.get(i);
                List<MapMarkerBean> bean = clusterBean.getMapMarkerBeanList();
                Circle circle;
                Circle circle2;
                if (bean.size() != 1) {
                    boolean hasFault = false;
                    for (int j = 0; j < bean.size(); j++) {
                        MapMarkerBean deviceMarker = bean.get(j);
                        if ("alarm".equalsIgnoreCase(deviceMarker.getEventType())) {
                            TEST_COLOR = Color.parseColor("#50EF362B");
                            hasFault = true;
                            break;
                        } else if ("fault".equalsIgnoreCase(deviceMarker.getEventType())) {
                            TEST_COLOR = Color.parseColor("#50FF7003");
                            hasFault = true;
                        }
                    }
                    if (hasFault) {
                        CircleOptions circleOptions = new CircleOptions()
                                .center(clusterBean.getClusterLatLng())
                                .fillColor(TEST_COLOR)
                                .radius(0)
                                .strokeWidth(0);
                        CircleOptions circleOptions2 = new CircleOptions()
                                .center(clusterBean.getClusterLatLng())
                                .fillColor(TEST_COLOR)
                                .radius(0)
                                .strokeWidth(0);
                        circle = mAMap.addCircle(circleOptions);
                        circle2 = mAMap.addCircle(circleOptions2);
                        mSmallCircleListTwo.add(circle2);
                        mSmallCircleListOne.add(circle);
                    }
                } else {
                    MapMarkerBean deviceMarker = bean.get(0);
                    String eventType = deviceMarker.getEventType();
                    if ("normal".equals(eventType) || "offline".equals(eventType)) {
                        continue;
                    }
                    if ("alarm".equals(eventType)) {
                        TEST_COLOR = Color.parseColor("#50EF362B");
                    }
                    if ("fault".equals(eventType)) {
                        TEST_COLOR = Color.parseColor("#50FF7003");
                    }
                    CircleOptions circleOptions = new CircleOptions()
                            .center(deviceMarker.getLatLng())
                            .fillColor(TEST_COLOR)
                            .radius(0)
                            .strokeWidth(0);
                    CircleOptions circleOptions2 = new CircleOptions()
                            .center(deviceMarker.getLatLng())
                            .fillColor(TEST_COLOR)
                            .radius(0)
                            .strokeWidth(0);
                    circle = mAMap.addCircle(circleOptions);
                    circle2 = mAMap.addCircle(circleOptions2);
                    mSmallCircleListTwo.add(circle);
                    mSmallCircleListOne.add(circle2);
                }
            }
        } else {
            // At gather ranks the alarm check runs after the fault check, so an alarm colour
            // overrides a fault colour for the same region.
            for (int i = 0; i < mMyGatherMarkerDatas.size(); i++) {
                boolean hasFaultNumber = false;
                MapGatherMarkerBean myGatherMarkerData = mMyGatherMarkerDatas.get(i);
                //        获取是否有异常设备告警数量 颜色是根据是否有异常告警
                int faultDeviceNumber = myGatherMarkerData.getFaultDeviceNumber();
                if (faultDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#50FF7003");
                    hasFaultNumber = true;
                }
                int alarmDeviceNumber = myGatherMarkerData.getAlarmDeviceNumber();
                if (alarmDeviceNumber != 0) {
                    TEST_COLOR = Color.parseColor("#50EF362B");
                    hasFaultNumber = true;
                }
                if (hasFaultNumber) {
                    CircleOptions circleOptions = new CircleOptions()
                            .center(new LatLng(myGatherMarkerData.getLat(), myGatherMarkerData.getLon()))
                            .fillColor(TEST_COLOR)
                            .radius(0)
                            .strokeWidth(0);
                    CircleOptions circleOptions2 = new CircleOptions()
                            .center(new LatLng(myGatherMarkerData.getLat(), myGatherMarkerData.getLon()))
                            .fillColor(TEST_COLOR)
                            .radius(0)
                            .strokeWidth(0);
                    Circle circle = mAMap.addCircle(circleOptions);
                    Circle circle2 = mAMap.addCircle(circleOptions2);
                    mBigCircleListOne.add(circle);
                    mBigCircleListTwo.add(circle2);
                }
            }
        }
        if (mSmallCircleListTwo.size() != 0) {
            // Ring start radius in metres is metres per pixel times 28 dp in pixels, divided by 5;
            // the animation grows it to five times that. For example, 84 px at 2 m/px gives 168 m,
            // so rings run from 33.6 m to 168 m.
            float mDiffusionRadius = mAMap.getScalePerPixel() * DisplayUtil.dip2px(mContext, 28);
            mDiffusionRadius = mDiffusionRadius / 5;
            mSmallAnimatorTwo = ValueAnimator.ofFloat(mDiffusionRadius, mDiffusionRadius * 5);
            // Each cycle lasts 1500 ms and restarts 1000 times, so a ring pair pulses for about 25
            // minutes unless cancelled earlier.
            mSmallAnimatorTwo.setDuration(1500);
            mSmallAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
            mSmallAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            mSmallAnimatorTwo.setRepeatCount(1000);
            float finalMDiffusionRadius = mDiffusionRadius;
            mSmallAnimatorTwo.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                // Locks the helper so the worker thread cannot empty this list through
                // clearOverLay or addDiffusionAnimator while the loop walks it.
                synchronized (GaoDeHelper.this) {
                    for (int i = 0; i < mSmallCircleListTwo.size(); i++) {
                        Circle circle = mSmallCircleListTwo.get(i);
                        circle.setRadius(value);
                        // Alpha falls as 255 × (1 − value / end). The start value r gives 255 ×
                        // 0.8 = 204, and the end value gives 0, so each ring fades while it grows.
                        circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalMDiffusionRadius * 5)))));
                    }
                }
            });
            Handler handler = AppApplication.getInstance().getMainThreadHandler();
            // The "Two" animator starts 1000 ms later on the main thread handler, so its ring lags
            // the "One" ring started directly below.
            handler.postDelayed(() -> mSmallAnimatorTwo.start(), 1000);
            mSmallAnimatorOne = ValueAnimator.ofFloat(finalMDiffusionRadius, finalMDiffusionRadius * 5);
            mSmallAnimatorOne.setDuration(1500);
            mSmallAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
            mSmallAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
            mSmallAnimatorOne.setRepeatCount(1000);
            float finalMDiffusionRadius1 = finalMDiffusionRadius;
            mSmallAnimatorOne.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                synchronized (GaoDeHelper.this) {
                    for (int i = 0; i < mSmallCircleListOne.size(); i++) {
                        Circle circle = mSmallCircleListOne.get(i);
                        circle.setRadius(value);
                        circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalMDiffusionRadius1 * 5)))));
                    }
                }
            });
            mSmallAnimatorOne.start();
        }
        if (mBigCircleListTwo.size() != 0) {
            // Big rings for gather markers start at half of 41 dp in metres and double, so alpha
            // runs from about 127 down to 0.
            float Diffusion2Radius = mAMap.getScalePerPixel() * DisplayUtil.dip2px(mContext, 41);
            Diffusion2Radius = Diffusion2Radius / 2;
            mBigAnimatorTwo = ValueAnimator.ofFloat(Diffusion2Radius, Diffusion2Radius * 2);
            mBigAnimatorTwo.setDuration(1500);
            mBigAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
            mBigAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            mBigAnimatorTwo.setRepeatCount(1000);
            float finalDiffusion2Radius = Diffusion2Radius;
            mBigAnimatorTwo.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                synchronized (GaoDeHelper.this) {
                    for (int i = 0; i < mBigCircleListTwo.size(); i++) {
                        Circle circle = mBigCircleListTwo.get(i);
                        circle.setRadius(value);
                        circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalDiffusion2Radius * 2)))));
                    }
                }
            });
            Handler handler = AppApplication.getInstance().getMainThreadHandler();
            handler.postDelayed(() -> mBigAnimatorTwo.start(), 1000);
            mBigAnimatorOne = ValueAnimator.ofFloat(finalDiffusion2Radius, finalDiffusion2Radius * 2);
            mBigAnimatorOne.setDuration(1500);
            mBigAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
            mBigAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
            mBigAnimatorOne.setRepeatCount(1000);
            float finalDiffusion2Radius1 = finalDiffusion2Radius;
            mBigAnimatorOne.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                synchronized (GaoDeHelper.this) {
                    for (int i = 0; i < mBigCircleListOne.size(); i++) {
                        Circle circle = mBigCircleListOne.get(i);
                        circle.setRadius(value);
                        circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalDiffusion2Radius1 * 2)))));
                    }
                }
            });
            mBigAnimatorOne.start();
        }
    }

    /**
     * Adds staggered blue ring pairs at each duty person's "lon,lat" location, sized like the
     * small device rings. A location that does not split into exactly two parts ends the loop, so
     * later people get no rings.
     */
    private void addPersonAnimator() {
        if (mDutyPersonList == null) {
            return;
        }
        if (mPersonCircleListOne == null) {
            mPersonCircleListOne = new ArrayList<>();
        } else {
            removeCircle(mPersonCircleListOne);
        }
        if (mPersonCircleListTwo == null) {
            mPersonCircleListTwo = new ArrayList<>();
        } else {
            removeCircle(mPersonCircleListTwo);
        }
        clearDiffusionAnimator(mPersonAnimatorOne, mPersonAnimatorTwo);
        int TEST_COLOR = Color.parseColor("#38BDFF");
        for (int i = 0; i < mDutyPersonList.size(); i++) {
            MapDutyPersonListBean alarmPerson = mDutyPersonList.get(i);
            String[] split = alarmPerson.getLocation().split(",");
            if (split.length != 2) {
                break;
            }
            // The location string holds longitude first, so index 1 is latitude and index 0 is
            // longitude.
            double lat = Double.parseDouble(split[1]);
            double lon = Double.parseDouble(split[0]);
            CircleOptions circleOptions = new CircleOptions()
                    .center(new LatLng(lat, lon))
                    .fillColor(TEST_COLOR)
                    .radius(0)
                    .strokeWidth(0);
            CircleOptions circleOptions2 = new CircleOptions()
                    .center(new LatLng(lat, lon))
                    .fillColor(TEST_COLOR)
                    .radius(0)
                    .strokeWidth(0);

            Circle circle = mAMap.addCircle(circleOptions);
            Circle circle2 = mAMap.addCircle(circleOptions2);
            mPersonCircleListOne.add(circle);
            mPersonCircleListTwo.add(circle2);

        }
        if (mPersonCircleListTwo.size() != 0) {
            float mDiffusionRadius = mAMap.getScalePerPixel() * DisplayUtil.dip2px(mContext, 28);
            mDiffusionRadius = mDiffusionRadius / 5;
            mPersonAnimatorTwo = ValueAnimator.ofFloat(mDiffusionRadius, mDiffusionRadius * 5);
            mPersonAnimatorTwo.setDuration(1500);
            mPersonAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
            mPersonAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            mPersonAnimatorTwo.setRepeatCount(1000);
            float finalMDiffusionRadius = mDiffusionRadius;
            mPersonAnimatorTwo.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                for (int i = 0; i < mPersonCircleListTwo.size(); i++) {
                    Circle circle = mPersonCircleListTwo.get(i);
                    circle.setRadius(value);
                    circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalMDiffusionRadius * 5)))));
                }
            });
            Handler handler = AppApplication.getInstance().getMainThreadHandler();
            handler.postDelayed(() -> mPersonAnimatorTwo.start(), 1000);
            mPersonAnimatorOne = ValueAnimator.ofFloat(finalMDiffusionRadius, finalMDiffusionRadius * 5);
            mPersonAnimatorOne.setDuration(1500);
            mPersonAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
            mPersonAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
            mPersonAnimatorOne.setRepeatCount(1000);
            float finalMDiffusionRadius1 = finalMDiffusionRadius;
            mPersonAnimatorOne.addUpdateListener(animation -> {
                Float value = (Float) animation.getAnimatedValue();
                for (int i = 0; i < mPersonCircleListOne.size(); i++) {
                    Circle circle = mPersonCircleListOne.get(i);
                    circle.setRadius(value);
                    circle.setFillColor(getColor(circle.getFillColor(), (int) (255 * (1 - value / (finalMDiffusionRadius1 * 5)))));
                }
            });
            mPersonAnimatorOne.start();
        }
    }

    /**
     * Removes each circle from the map and empties the list so it can be refilled; a null list is
     * ignored.
     */
    public void removeCircle(List<Circle> personCircleListOne) {
        if (personCircleListOne != null) {
            for (int i = 0; i < personCircleListOne.size(); i++) {
                Circle circle = personCircleListOne.get(i);
                circle.remove();
            }
            personCircleListOne.clear();
        }
    }

    /**
     * Listeners are removed before cancel and end, so end does not push the final value onto
     * circles that are about to be removed. Null entries are skipped, and the fields still refer
     * to the stopped animators.
     */
    private void clearDiffusionAnimator(ValueAnimator... diffusionAnimatorArray) {
        for (int i = 0; i < diffusionAnimatorArray.length; i++) {
            ValueAnimator valueAnimator = diffusionAnimatorArray[i];
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.cancel();
                valueAnimator.end();
            }
        }
    }

    /**
     * Keeps the low 24 RGB bits of color and sets alpha to a, which must be 0–255. For example,
     * 0x50EF362B with a = 204 gives 0xCCEF362B.
     */
    private int getColor(int color, int a) {
        int R = (color & 0xff0000) >> 16;
        int G = (color & 0x00ff00) >> 8;
        int B = (color & 0x0000ff) >> 0;
        return Color.argb(a, R, G, B);
    }

    /**
     * A null type installs no adapter and no click listener. Otherwise a CommonInfoWindowAdapter
     * is installed, and info window clicks are forwarded when a listener exists.
     */
    private void initInfoWindow() {
        if (mInfoWindowType == null) {
            return;
        }
        if (mInfoWindowType == InfoWindowType.COMMON) {
            mInfoWindowAdapter = new CommonInfoWindowAdapter(mContext);
        } else {
            mInfoWindowAdapter = new CommonInfoWindowAdapter(mContext);
        }
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        mAMap.setOnInfoWindowClickListener(marker -> {
            if (mOnMapOperateListener != null) {
                mOnMapOperateListener.onInfoWindowClick(marker);
            }
        });

    }

    /**
     * 子线程处理高德地图
     */
    private void initThreadHandler() {
        // Each initialisation starts a new "marker" thread. getLooper waits until that thread's
        // looper is ready, so the handler can be created right away.
        mMarkerHandlerThread = new HandlerThread("marker");
        mMarkerHandlerThread.start();
        mMarkerHandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Throws unless the helper was built in location mode; if client creation failed in the
        // constructor, nothing starts.
        judgeNotLocationException();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        judgeNotLocationException();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 设置地图回调
     *
     * @param onMapOperateListener 地图回调
     */
    private void setOnMapOperateListener(OnMapOperateListener onMapOperateListener) {
        this.mOnMapOperateListener = onMapOperateListener;
    }

    /**
     * 将地图上的Marker根据距离进行聚合
     */

    private List<MapMarkerClusterBean> calculateClusters(List<MapMarkerBean> deviceDataList) {
        KLog.e("calculateClusters");
        //创建一个集合创建聚合
        List<MapMarkerClusterBean> clusters = new ArrayList<>();
        LatLngBounds latLngBounds = mMapVisibleRegion.latLngBounds;
        for (int i = 0; i < deviceDataList.size(); i++) {
            //循环每一个marker并聚合
            MapMarkerBean deviceData = deviceDataList.get(i);
            LatLng deviceDataLatlng = deviceData.getLatLng();
            //存在于视图当中才加载
            if (latLngBounds.contains(deviceDataLatlng)) {
//                    查找该marker 指定像素点周围是否存在已经添加过的Bean在一定的范围内点要聚合成一个点
                MapMarkerClusterBean cluster = getCluster(deviceDataLatlng, clusters);
                if (cluster != null) {
                    cluster.addMapMarkerBean(deviceData);
                } else {
                    cluster = new MapMarkerClusterBean(deviceDataLatlng);
                    cluster.addMapMarkerBean(deviceData);
                    clusters.add(cluster);
                }
                if (!cluster.isHasEvent()){
                    if ("alarm".equals(deviceData.getEventType()) || "fault".equals(deviceData.getEventType())){
                        cluster.setHasEvent(true);
                    }
                }
            }
        }
        // Flagged clusters are moved to the end in their original order, so loadMarkers adds them
        // to the map last. Decrementing i after each removal makes the next element, which shifted
        // into slot i, be checked too.
        List<MapMarkerClusterBean> alarmFault = new ArrayList<>();
        for (int i = 0; i < clusters.size(); i++) {
            MapMarkerClusterBean cluster = clusters.get(i);
            if (cluster.isHasEvent()){
                /**
                 * 将存在报警和故障的设备聚合点 放在集合最后一个
                 */
                alarmFault.add(cluster);
                clusters.remove(i);
                i--;
            }
        }
        clusters.addAll(alarmFault);
        return clusters;
    }

    /**
     * 根据一个点获取是否可以依附的聚合点，并将设备聚合
     *
     * @param distanceTemp          待聚合的点位坐标
     * @param clusterBeanList       聚合集合
     * @return 聚合后的点位信息
     */
    private MapMarkerClusterBean getCluster(LatLng distanceTemp, List<MapMarkerClusterBean> clusterBeanList) {
        for (int i = 0; i < clusterBeanList.size(); i++) {
            MapMarkerClusterBean cluster = clusterBeanList.get(i);
            LatLng clusterCenterLatlng = cluster.getClusterLatLng();
            double distance = AMapUtils.calculateLineDistance(distanceTemp, clusterCenterLatlng);
            //地点相差小于一定距离的的归为一类
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom >= 18) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * Markers are built only on the first call; later calls return early because
     * mDutyPersonMarkers already exists. Entries with a null location or fewer than two comma
     * parts are skipped.
     */
    public void loadDutyPersonMarker(List<MapDutyPersonListBean> dutyPersonList) {
        if (mDutyPersonMarkers == null) {
            mDutyPersonMarkers = new ArrayList<>();
            for (int i = 0; i < dutyPersonList.size(); i++) {
                MapDutyPersonListBean dutyPersonListBean = dutyPersonList.get(i);
                MarkerOptions markerOptions = new MarkerOptions();
                String location = dutyPersonListBean.getLocation();
                if (location == null) {
                    continue;
                }
                String[] split = location.split(",");
                if (split.length < 2) {
                    continue;
                }
                double lat = Double.parseDouble(split[1]);
                double lon = Double.parseDouble(split[0]);
                LatLng latLng = new LatLng(lat, lon);
                BitmapDescriptor descriptor = getPersonDescriptor(dutyPersonListBean);
                markerOptions.anchor(0.5f, 0.5f).icon(descriptor).position(latLng);
                // Online people get zIndex 2 and offline people 1, so online markers are drawn
                // above offline ones but below alarm gather markers at 3.
                if (dutyPersonListBean.isOnline()) {
                    markerOptions.zIndex(2);
                } else {
                    markerOptions.zIndex(1);
                }
                Marker marker = mAMap.addMarker(markerOptions);
                // Initial visibility covers district through device ranks, but the next refresh
                // limits it to device rank only.
                if (mMarkerRank == RANK_DISTRICT || mMarkerRank == RANK_AREA || mMarkerRank == RANK_COMMUNITY || mMarkerRank == RANK_DEVICE) {
                    marker.setVisible(true);
                } else {
                    marker.setVisible(false);
                }
                marker.setObject(dutyPersonListBean);
                mDutyPersonMarkers.add(marker);
            }
            // Stored after the loop, so addPersonAnimator sees the full list, including the
            // skipped entries.
            this.mDutyPersonList = dutyPersonList;
        }
    }

    /**
     * Labels show only the last two characters of longer names. For example, a three-character
     * name "ABC" shows "BC"; the icon background reflects online status.
     */
    private BitmapDescriptor getPersonDescriptor(MapDutyPersonListBean dutyPersonListBean) {
        View markerView = mLayoutInflater.inflate(R.layout.monitoring_map_person_marker, null);
        TextView textView = (TextView) markerView.findViewById(R.id.tv);
        ImageView imageView = (ImageView) markerView.findViewById(R.id.iv);
        String name = dutyPersonListBean.getName();
        boolean online = dutyPersonListBean.isOnline();
        if (name.length() > 2) {
            textView.setText(name.substring(name.length() - 2));
        } else {
            textView.setText(name);
        }
        if (online) {
            imageView.setBackgroundResource(R.drawable.person_online);
        } else {
            imageView.setBackgroundResource(R.drawable.person_offline);
        }
        return BitmapDescriptorFactory.fromView(markerView);
    }

    // Common
    private void throwRuntimeException(String exceptionMsg) {
        throw new RuntimeException(exceptionMsg);
    }

    private void judgeNotLocationException() {
        if (mGaoDeType != GaoDeType.LOCATION) {
            throw new RuntimeException("buildType参数配置错误，应为GaoDeType.LOCATION");
        }
    }

    /**
     * Requests coarse, fine and background location through XXPermissions; the granted callback is
     * empty, so location start does not wait for the result.
     */
    private void checkLocationPermission() {
        // 申请定位权限（含后台定位）
        XXPermissions.with(mContext).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

            }
        });
    }

    private void judgeNotMapException() {
        if (mGaoDeType != GaoDeType.MAP) {
            throw new RuntimeException("buildType参数配置错误，buildType参数应为GaoDeType.MAP");
        }
    }

    /**
     * For a map helper this removes markers and circles, cancels the animators and stops the
     * marker thread. The location client is stopped and destroyed only when one exists.
     */
    public void relaseAll() {
        if (mAddedMarkers != null) {
            clearOverLay();
        }
        clearDiffusionAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne, mPersonAnimatorOne, mPersonAnimatorTwo);
        if (mMarkerHandlerThread != null) {
            // quit discards messages still queued on the marker thread, so pending draws are
            // dropped.
            mMarkerHandlerThread.quit();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Defaults are location mode, high accuracy, a 3000 ms interval and the COMMON info window
     * type. Map mode needs buildType(MAP), setAmap and usually setGatherData and a listener before
     * build.
     */
    public static final class Builder {
        private GaoDeType gaoDeType;
        private AMapLocationListener aMapLocationListener;
        private long locInterval;
        private AMapLocationClientOption.AMapLocationMode aMapLocationMode;
        private AMap mAMap;
        private boolean isSubscribeMarkerNeedRefresh;
        private MapGatherBean mMapGatherBean;
        private InfoWindowType infoWindowType;
        private OnMapOperateListener mOnMapOperateListener;

        private Context mContext;

        private Builder(Context context) {
            this.mContext = context;
            gaoDeType = GaoDeType.LOCATION;
            aMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
            locInterval = 3000;
            infoWindowType = InfoWindowType.COMMON;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public GaoDeHelper build() {
            // Only the two enum values are handled, so a null type set through buildType makes
            // build return null.
            if (gaoDeType == GaoDeType.LOCATION) {
                return new GaoDeHelper(mContext, gaoDeType, aMapLocationMode, locInterval, aMapLocationListener);
            } else if (gaoDeType == GaoDeType.MAP) {
                return new GaoDeHelper(mContext, gaoDeType, mAMap, mMapGatherBean, isSubscribeMarkerNeedRefresh, infoWindowType, mOnMapOperateListener);
            }
            return null;
        }

        public Builder buildType(GaoDeType gaoDeType) {
            this.gaoDeType = gaoDeType;
            return this;
        }

        public Builder setLocListener(AMapLocationListener aMapLocationListener) {
            this.aMapLocationListener = aMapLocationListener;
            return this;
        }

        public Builder setLocInterval(long locInterval) {
            this.locInterval = locInterval;
            return this;
        }

        public Builder setLocationMode(AMapLocationClientOption.AMapLocationMode aMapLocationMode) {
            this.aMapLocationMode = aMapLocationMode;
            return this;
        }

        public Builder setAmap(AMap amap) {
            mAMap = amap;
            return this;
        }

        public Builder isSubscribeMarkerNeedRefresh(boolean b) {
            this.isSubscribeMarkerNeedRefresh = b;
            return this;
        }

        /**
         * The adapter is stored as the map listener, so its callbacks receive every event the
         * helper forwards.
         */
        public Builder setOnMapOperateAdapter(OnMapOperateAdapter onMapOperateAdapter) {
            this.mOnMapOperateListener = onMapOperateAdapter;
            return this;
        }

        public Builder setGatherData(MapGatherBean mapGatherBean) {
            this.mMapGatherBean = mapGatherBean;
            return this;
        }

        public Builder setInfoWindowType(InfoWindowType infoWindowType) {
            return this;
        }
    }

    /**
     * Replaces the gather bean with a new one holding only this province list; nothing is redrawn
     * until refreshGatherMarker or a camera refresh runs.
     */
    public void setProvinceData(List<MapGatherMarkerBean> provinceData) {
        mMapGatherBean = new MapGatherBean();
        mMapGatherBean.setProvince(provinceData);
    }

    public enum GaoDeType {
        LOCATION(1), MAP(2);

        private int type;

        GaoDeType(int type) {
            this.type = type;
        }
    }

    public enum InfoWindowType {
        COMMON(1);

        private int type;

        InfoWindowType(int type) {
            this.type = type;
        }
    }

    /**
     * Message codes understood by MarkerHandler; anything else reaches the default branch and is
     * ignored.
     */
    private final static int ADD_MARKER = 0;
    private final static int ADD_GATHER_MARKER = 1;
    private final static int ADD_DIFFUSION_ANIMATOR = 3;

    /**
     * Runs on the marker thread and reads mMarkerRank when a message is handled, not when it was
     * posted.
     */
    class MarkerHandler extends Handler {
        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_GATHER_MARKER:
                    List<MapGatherMarkerBean> gatherDatas = (List<MapGatherMarkerBean>) msg.obj;
                    loadGatherMarkers(gatherDatas);
                    // Gather rings are skipped at area and community ranks, whose layout icons
                    // carry their own alarm backgrounds.
                    if (mMarkerRank != RANK_AREA && mMarkerRank != RANK_COMMUNITY) {
                        addDiffusionAnimator();
                    }
                    break;
                case ADD_MARKER:
                    List<MapMarkerBean> dataList = (List<MapMarkerBean>) msg.obj;
                    loadMarkers(dataList);
                    break;
                case ADD_DIFFUSION_ANIMATOR:
                    addDiffusionAnimator();
                    break;
                default:
                    break;
            }
        }
    }
}
