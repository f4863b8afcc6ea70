/*
 * Computes a cycling route between two points with the AMap route search service, then replays the
 * route's points to a backend, one point every ten seconds. startNAv sends the asynchronous query.
 * Its callback takes the first returned path's polyline and hands it to handleUploadLocation,
 * which drops adjacent duplicate points and starts a Handler chain that posts each point as JSON
 * through ReqUtils. The class also registers itself as an AMapNavi listener; most of those
 * callbacks are empty, and the rest only log or look up a path. The upload position lives in the
 * index field, which every run of the chain reads and advances.
 */
package com.valdario.firewall.utils;

import android.content.Context;
import android.os.Handler;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description : 高德地图骑行路线计算, 按路线坐标点定时上传位置
 */
public class EventPathUtils implements AMapNaviListener {

    /**
     * index is the position of the last uploaded route point. It is a field, reset to 0 when
     * each upload chain starts.
     */
    private AMapNavi mAMapNavi;
    /**
     * Start and end points are fixed at construction and used only to build the ride query.
     */
    private LatLng   mStartLatLng;
    private LatLng   mEndLatLng;
    private Context  mContext;
    private int      index = 0;
    /**
     * The Handler is created in the constructor, so the upload runnable runs on the looper of the
     * thread that built this object.
     */
    private Handler  handler;

    /**
     * Must run on a thread with a Looper, because new Handler() with no arguments binds to the
     * current thread's looper. Any exception from getInstance or addAMapNaviListener is swallowed,
     * which leaves mAMapNavi null and this object unregistered. Route search and uploads do not
     * touch mAMapNavi.
     */
    public EventPathUtils(Context context, LatLng start, LatLng end) {
        try {
            mAMapNavi = AMapNavi.getInstance(context);
            mAMapNavi.addAMapNaviListener(this);
        } catch (Exception e) {
        }

        this.mContext = context;
        this.mStartLatLng = start;
        this.mEndLatLng = end;

        handler = new Handler();
    }

    /*开始计算路线*/
    public void startNAv() throws AMapException {
        // Only the ride callback does work, because only a ride query is sent below.
        RouteSearch.OnRouteSearchListener listener = new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            //获取骑行经纬度
            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                // The result code i is not checked. A null or empty path list simply ends without
                // uploading, and only the first path's polyline is used.
                List<RidePath> ridePathList = rideRouteResult.getPaths();
                if (ridePathList != null && ridePathList.size() > 0) {
                    List<LatLonPoint> pathList = ridePathList.get(0).getPolyline();


                    //处理数据 2秒后开始, 之后每10秒发送一次经纬度
                    handleUploadLocation(pathList);
                }
            }
        };

        // Each call makes its own RouteSearch. A second call starts a second upload chain that
        // resets and shares the same index field.
        RouteSearch mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(listener);
        // The LatLng endpoints are copied into LatLonPoint, the point type the search API takes.
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(mStartLatLng.latitude, mStartLatLng.longitude), new LatLonPoint(mEndLatLng.latitude, mEndLatLng.longitude));
        //计算骑行路线
        mRouteSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(mFromAndTo, 0));
    }

    /*处理坐标点集之上传*/
    private void handleUploadLocation(List<LatLonPoint> star) {

        //将重复的经纬度剔除
        for (int i=0;i<star.size();i++){
            // Removes only consecutive duplicates, compared by exact double equality, in place on
            // the list from the search result. The size-1 guard skips the last element, which has
            // no next neighbour. After a removal, i-- makes the same position be compared again
            // with its new neighbour. For example, [A, A, A, B] becomes [A, B], while [A, B, A] is
            // kept as it is.
            if (i < star.size()-1) {
                if (star.get(i).getLatitude() == star.get(i + 1).getLatitude() &&
                        star.get(i).getLongitude() == star.get(i + 1).getLongitude()) {
                    star.remove(i);
                    i--;
                }
            }

        }


        // index is reset just before the first post, which runs after 2000 ms.
        index = 0;
        /*2秒后开始上传坐标点, 之后每10秒上传一次, 直到最后一个坐标点*/
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // index is incremented before use, so the first upload is the second point. With 4
                // points, the runs at about 2 s, 12 s and 22 s send indices 1, 2 and 3, and the
                // run at 32 s sees index == 4 == size and stops.
                index++;
                if (index == star.size()) {
                    // Returning without reposting ends the chain; removeCallbacks also drops any
                    // copy of this runnable still queued on the handler.
                    handler.removeCallbacks(this);
                    return;
                }
                /*上传到后台*/
                final List<Map<String, Object>> maps = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("lat", star.get(index).getLatitude());
                map.put("lon", star.get(index).getLongitude());
                // createTime is the moment of sending, not a time tied to the route point, and
                // both status fields are always 0.
                map.put("createTime", YJUtils.getTodayDateByHms());
                map.put("positionStatus", 0);
                map.put("gpsStatus", 0);
                maps.add(map);
                Gson gson = new Gson();
                String json = gson.toJson(maps);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // enqueue returns at once, and the next run is scheduled whatever this upload's
                // outcome, so a failed point is not sent again.
                ReqUtils.getService().uploadCurrentLatAndLons(body).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // A null body or any other exception is caught and swallowed silently;
                            // only a parsed response logs success or failure.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                KLog.e("位置上传成功");
                            } else {
                                KLog.e("位置上传失败");
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        KLog.e("位置上传失败");
                    }
                });
                // The next point goes out 10000 ms after this run.
                handler.postDelayed(this, 10000);
            }
        }, 2000);
    }

    /**
     * Navi initialization callbacks only log.
     */
    @Override
    public void onInitNaviFailure() {
        KLog.e("onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {
        KLog.e("onInitNaviSuccess");
    }

    /**
     * This and the other empty overrides exist only to satisfy AMapNaviListener.
     */
    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        KLog.e("onCalculateRouteFailure");
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Looks up entry 12 of getNaviPaths() and returns if it is absent. The light list is
        // fetched but not kept.
        AMapNaviPath mAMapNaviPath = mAMapNavi.getNaviPaths().get(12);
        if (mAMapNaviPath == null) {
            return;
        }
        mAMapNaviPath.getLightList();
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Route calculation results from this overload are only logged.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        KLog.e("onCalculateRouteSuccess");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        KLog.e("onCalculateRouteFailure");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }
}
