/*
 * Runs as a foreground service that keeps a high-accuracy AMap location client running and reports
 * the device position to the server. Each fix goes through onLocationChanged. It stores the fix in
 * ShareUtils and can append it to a local Room track. When the "hasRelatedEvent" flag is set,
 * calculate filters jumps, throttles to 6 s and 10 m, and then uploads the point or queues it in
 * netWorkPointList while offline. Every fix also goes through the 10 s and 25 m large-screen path.
 * A handler loop polls the server for that flag and for the poll interval. Screen,
 * activity-lifecycle and GPS callbacks set pointStatus and push status uploads through
 * uploadStateLoc.
 */
package com.valdario.firewall.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.room.Room;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.db.room.AppDatabase;
import com.valdario.firewall.db.room.Location;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.receiver.GpsWorkReceiver;
import com.valdario.firewall.receiver.NetWorkChangReceiver;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ScreenListener;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 处理位置上传的Service
 */
public class HandlerLocUploadService extends Service implements AMapLocationListener, Application.ActivityLifecycleCallbacks {

    /**
     * 瞬间移动最少6秒上传一次
     */
    private static final long MINTIME_TO_UPLOADING = 6 * 1000;
    /**
     * Metres, compared with calculateDistance. A first upload passes it because a null previous
     * point yields 10.1.
     */
    private static final int MINDISTANCE_TO_UPLOADING = 10;

    // 大屏上传经纬度
    private static final long MINTIME_TO_UPLOADING_BIGSCREEN = 10 * 1000;
    /**
     * Metres. Unlike the 10 m rule, 10.1 from a null previous point does not exceed this, so
     * calculateBigScreen tests for null separately.
     */
    private static final int MINDISTANCE_TO_UPLOADING_BIGSCREEN = 25;


    /**
     * 瞬间偏移50米
     */
    private static final int OFFSET_LIMIT = 50;
    /**
     * 记录此次定位的坐标
     */
    private LatLng mCurrentLatLng;
    /**
     * 记录上次处理的坐标（在上传前会赋值当前坐标，用于和之后的定位坐标判断）
     */
    private LatLng mLastHandlerLatLng;
    /**
     * 记录此次定位的时间
     */
    private long mLastTimestamp;

    /**
     * 大屏上传经纬度，判断上传原始数据
     */
    private LatLng mCurrentBigScreenDutyManLatLng;
    /**
     * Updated in handleBigScreenUploadLocation before the request is sent, so a failed send still
     * becomes the reference point.
     */
    private LatLng mLastBigScreenDutyManLatLng;
    /**
     * Starts at 0, so the first fix always passes the 10 s time check in calculateBigScreen.
     */
    private long mLastBigScreenTimestamp;

    private AMapLocationClientOption mLocationOption;

    /**
     * Milliseconds between polling rounds of mRunnable. uploadTime6s replaces it with the server's
     * "setTime" value.
     */
    private Long uploadTime = 6000L;

    /**
     * Created while the service is constructed, so mRunnable and its postDelayed chain run on that
     * thread's looper.
     */
    private final Handler mHandler = new Handler();
    private String mProvider;
    private LocationManager mLocationManager;
    private AMapLocationClient mLocationClient;
    /**
     * Assumed online until NetWorkChangReceiver reports otherwise. A successful upload also sets
     * it back to true.
     */
    private boolean isNetWork = true;
    /**
     * Upload queue for points recorded while offline or whose upload failed. Each entry has the
     * same map shape as a live upload, so the whole list can be sent as one JSON array.
     */
    private List<Map<String, Object>> netWorkPointList;
    /**
     * Guards uploadNetWorkPoints so that only one batch request is in flight. Both response paths
     * clear it.
     */
    private boolean mNetWorkPointsUploading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 按uploadTime间隔轮询：有关联事件时获取上传间隔，否则查询是否有关联事件
     */
    private final Runnable mRunnable = new Runnable() {
        // Each round re-posts itself after uploadTime. The interval fetched by uploadTime6s in
        // this round only takes effect from the next round, because the request is asynchronous.
        @Override
        public void run() {
            if (ShareUtils.getIBoolean("hasRelatedEvent", false)) {
                uploadTime6s();
            } else {
                hasMyRelatedEvent();
            }
            mHandler.postDelayed(this, uploadTime);
        }
    };
    /**
     * Counts consecutive fixes that calculate skipped as jumps. It is reset to 0 whenever a fix
     * gets past the jump filter.
     */
    private int mUnUploadingCounts;

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate");
        // Seeding with the creation time means calculate cannot upload until more than 6 s after
        // the service starts.
        mLastTimestamp = System.currentTimeMillis();
        mLatLngs = new ArrayList<>();
        netWorkPointList = new ArrayList<>();
        initLocationClient();
        createNotification();
        acquireWakeLock();
        getApplication().registerActivityLifecycleCallbacks(this);
        gpsWorkReceiver = new GpsWorkReceiver();
        netWorkChangReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(gpsWorkReceiver, filter);
        // When GPS is switched off, the status becomes 5 and is reported at once. When it is
        // switched on, the status becomes 6 after a 1.5 s delay. Status 5 then stays sticky in
        // onLocationChanged until this on-path replaces it.
        gpsWorkReceiver.setGpsWorkChangeListener(on -> {
            if (on) {
                // GPS开启
                new Handler().postDelayed(() -> {
                    pointStatus = 6;
                    gpsSignalStatus = 1;
                    uploadStateLoc();
                }, 1500);
                KLog.e("GPS打开");
            } else {
                pointStatus = 5;
                gpsSignalStatus = 5;
                uploadStateLoc();
                KLog.e("GPS关闭");
            }
        });
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkChangReceiver, netFilter);
        // Reconnecting flushes the offline queue right away, unless a batch is already in flight.
        netWorkChangReceiver.setNetWorkChangeListener(on -> {
            KLog.e(on ? "网络已连接" : "网络已断开");
            isNetWork = on;
            if (on) {
                if (netWorkPointList.size() > 0 && !mNetWorkPointsUploading) {
                    uploadNetWorkPoints();
                }
            }
        });
    }

    /**
     * Sends a snapshot of the queue, not the live list. Points added while the request is pending
     * are therefore not in sentPoints, and removeAll leaves them queued. For example, if the queue
     * holds A and B and C arrives mid-request, a 200 response removes A and B and leaves C.
     */
    private void uploadNetWorkPoints() {
        final List<Map<String, Object>> sentPoints = new ArrayList<>(netWorkPointList);
        mNetWorkPointsUploading = true;
        Gson gson = new Gson();
        String str = gson.toJson(sentPoints);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        Call<EntityObject<Object>> call = ReqUtils.getService().uploadCurrentLatAndLons(body);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                mNetWorkPointsUploading = false;
                try {
                    EntityObject<Object> body1 = response.body();
                    if (body1.getCode() == 200) {
                        isNetWork = true;
                        KLog.e("断网点上传成功");
                        // The sent points are removed only on code 200. On any other response or a
                        // failure, the points stay queued for the next attempt.
                        netWorkPointList.removeAll(sentPoints);
                    } else {
                        KLog.e("断网点上传失败");
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                mNetWorkPointsUploading = false;
            }
        });
    }

    /**
     * Configures a 2 s continuous high-accuracy fix with GPS preferred and the cache off, then
     * restarts the client. Fixes arrive in onLocationChanged because this service is registered as
     * the listener.
     */
    protected void initLocationClient() {
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption
                .setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(2000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
        // Screen-off marks the app as background and reports status 2. Because isBackground is
        // set, later fixes do not overwrite that status until an activity starts again.
        ScreenListener screenListener=new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                isBackground=true;
                pointStatus = 2;
                uploadStateLoc();
                KLog.e("app息屏");
            }

            @Override
            public void onUserPresent() {

            }
        });
    }


    /**
     * 创建PowerManager.WakeLock对象,该对象可以在在进行操作之前，先获取到设备的电源锁，
     * 能让设备保持唤醒状态，
     * 从而让需要较长时间运行的服务能够一直运行直到结束，不因设备闲置导致服务中断
     */
    private void acquireWakeLock() {
        // The lock is created and acquired once per service instance, with a 10-minute timeout.
        // After that time it releases itself and nothing here acquires it again.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager)
                    this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire(10 * 60 * 1000L);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.d("onStartCommand");
        // The first polling round runs 1 s after each start command.
        mHandler.postDelayed(mRunnable, 1000);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.e("onDestroy");
        // The location client is torn down first so that no more fixes reach onLocationChanged
        // after the handler loop and receivers are removed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mHandler.removeCallbacks(mRunnable);
        getApplication().unregisterActivityLifecycleCallbacks(this);
        unregisterReceiver(gpsWorkReceiver);
        unregisterReceiver(netWorkChangReceiver);
        stopSelf();
        stopForeground(true);
    }

    /**
     * A sliding window of the most recent non-zero fixes. onLocationChanged keeps it at 11 entries
     * or fewer, and getLatLng filters jumps within it.
     */
    private List<LatLng> mLatLngs;
    /**
     * Built lazily on the first track point and then reused.
     */
    private AppDatabase mTrackDb;
    private boolean isPaused = false;
    /**
     * Set by onActivityCreated and cleared by onActivitySaveInstanceState. A save with no create
     * before it is treated as the app going to the background.
     */
    private boolean isCreated = false;
    /**
     * While true, onLocationChanged leaves pointStatus alone, so background statuses 2 and 3
     * survive new fixes.
     */
    private boolean isBackground = false;

    /**
     * Refreshes the GPS status only in the foreground. Status 5 (GPS off) is kept. Otherwise
     * accuracy status 0 and -1 map to 1 ("卫星信号弱") and accuracy status 1 maps to 0 ("正常"), as
     * gpsWeak labels them.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        KLog.e("HandlerLocUploadService-onLocationChanged", aMapLocation.getLatitude() + "-" + aMapLocation.getLongitude());
        double currentLat = aMapLocation.getLatitude();
        double currentLng = aMapLocation.getLongitude();
        if (!isBackground) {
            if (pointStatus == 5) {
                pointStatus = 5;
                gpsSignalStatus = 5;
            } else {
                if (aMapLocation.getGpsAccuracyStatus() == 0) {
                    pointStatus = 1;
                    gpsSignalStatus = 1;
                } else if (aMapLocation.getGpsAccuracyStatus() == 1) {
                    pointStatus = 0;
                    gpsSignalStatus = 0;
                } else if (aMapLocation.getGpsAccuracyStatus() == -1) {
                    pointStatus = 1;
                    gpsSignalStatus = 1;
                }
            }
        }
        // Fixes with a zero latitude or longitude are ignored completely: they are not stored,
        // tracked or uploaded.
        if (currentLat != 0 && currentLng != 0) {
            // The oldest entry is removed before the add when the size is above 10. At size 11 the
            // window drops to 10 and grows back to 11, so it never exceeds 11.
            if (mLatLngs.size() > 10) {
                mLatLngs.remove(0);
            }
            mLatLngs.add(new LatLng(currentLat, currentLng));
            ShareUtils.putDouble("myLocationLat", currentLat);
            ShareUtils.putDouble("myLocationLon", currentLng);
            ShareUtils.putLong("myLocationTime", System.currentTimeMillis());
            // 去现场途中记录本地轨迹
            if (ShareUtils.getIBoolean("db_track")) {
                saveTrackPoint(currentLat, currentLng);
            }
            // 有关联事件时才处理定位变化
            if (ShareUtils.getIBoolean("hasRelatedEvent")) {
                calculate(currentLat, currentLng);
            }
            // The large-screen report runs for every valid fix, whether or not a related event
            // exists.
            calculateBigScreen(currentLat, currentLng);
        }
    }

    /**
     * 轨迹点写入本地数据库 location.db，本地轨迹页读取
     */
    private void saveTrackPoint(double lat, double lon) {
        // Room is built with default settings, which reject database access on the main thread, so
        // the insert below runs on its own thread.
        if (mTrackDb == null) {
            mTrackDb = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "location.db").build();
        }
        Location location = new Location();
        // A random id makes each fix a new row, even when coordinates repeat.
        location.id = UUID.randomUUID().toString();
        location.lat = lat;
        location.lon = lon;
        new Thread(() -> mTrackDb.locationDao().insert(location)).start();
    }

    /**
     * Walks the window and removes any point more than 50 m from its predecessor. The i-- step
     * compares the same predecessor with the point that moves into place. For example, with [A, B,
     * C] where A–B is 80 m and A–C is 20 m, B is removed, C stays, and C is returned and stored.
     * With one point or none, it falls back to the stored preferences.
     */
    private LatLng getLatLng() {
        if (mLatLngs.size() > 1) {
            for (int i = 0; i < mLatLngs.size() - 1; i++) {
                LatLng latLng = mLatLngs.get(i);
                double distance = calculateDistance(latLng, mLatLngs.get(i + 1));
                if (distance > OFFSET_LIMIT) {
                    mLatLngs.remove(i + 1);
                    i--;
                }
            }
            ShareUtils.putDouble("myLocationLat", mLatLngs.get(mLatLngs.size() - 1).latitude);
            ShareUtils.putDouble("myLocationLon", mLatLngs.get(mLatLngs.size() - 1).longitude);
            ShareUtils.putLong("myLocationTime", System.currentTimeMillis());
            return mLatLngs.get(mLatLngs.size() - 1);
        } else {
            return new LatLng(ShareUtils.getDouble("myLocationLat"), ShareUtils.getDouble("myLocationLon"));
        }
    }

    /**
     * The timestamp advances whenever more than 10 s have passed, even if the point is not sent. A
     * point is sent only when it is the first one or has moved more than 25 m from the last sent
     * point. For example, 12 s and 30 m after the last send, it uploads; 12 s and 20 m after, it
     * does not, and the next check waits another 10 s.
     */
    private void calculateBigScreen(double currentLat, double currentLng) {
        // 防止瞬间偏移，计算前一个点与此时点之间的距离
        mCurrentBigScreenDutyManLatLng = new LatLng(currentLat, currentLng);
        double distance = calculateDistance(mLastBigScreenDutyManLatLng, mCurrentBigScreenDutyManLatLng);
        long nowTimestamp = System.currentTimeMillis();
        long timerOffset = nowTimestamp - mLastBigScreenTimestamp;
        if (timerOffset > MINTIME_TO_UPLOADING_BIGSCREEN) {
            mLastBigScreenTimestamp = nowTimestamp;
            // 第一个定位点没有上次上传的点可比，直接上传
            if (mLastBigScreenDutyManLatLng == null || distance > MINDISTANCE_TO_UPLOADING_BIGSCREEN) {
                handleBigScreenUploadLocation();
            }
        }
    }


    /**
     * Distance is measured from mLastHandlerLatLng, the last point handed to handleUploadLocation,
     * not from the previous fix. A jump of more than 50 m is skipped up to five times in a row;
     * the sixth one, with the count at 5, is accepted and resets the count.
     */
    private void calculate(double currentLat, double currentLng) {
        // 防止瞬间偏移，计算前一个点与此时点之间的距离
        mCurrentLatLng = new LatLng(currentLat, currentLng);
        double distance = calculateDistance(mLastHandlerLatLng, mCurrentLatLng);
        if (mLastHandlerLatLng != null && distance > OFFSET_LIMIT && mUnUploadingCounts < 5) {
            mUnUploadingCounts++;
            return;
        }
        mUnUploadingCounts = 0;
        long nowTimestamp = System.currentTimeMillis();
        long timerOffset = nowTimestamp - mLastTimestamp;
        String s = "移动距离：" + distance + "---定位间隔时间：" +
                +(int) (timerOffset / (60 * 60 * 1000)) + ":" + (int) (timerOffset % (60 * 60 * 1000) / (60 * 1000)) + ":" + (int) (timerOffset % (60 * 1000) / 1000)
                + "---GPS状态：" + gpsWeak(pointStatus);
        KLog.e(s);
        // Any queued offline points are flushed first whenever the network is up and no batch is
        // in flight.
        if (netWorkPointList.size() > 0 && isNetWork && !mNetWorkPointsUploading) {
            uploadNetWorkPoints();
        }
        // 只有时间，空间都达到一定程度才上传
        if (timerOffset > MINTIME_TO_UPLOADING && distance > MINDISTANCE_TO_UPLOADING) {
            // The timestamp is advanced before choosing between uploading and queueing, so an
            // offline point also resets the 6 s window.
            mLastTimestamp = nowTimestamp;
            if (isNetWork) {
                KLog.e("准备上传位置");
                handleUploadLocation();
            } else {
                Map<String,Object> map=new HashMap<>();
                map.put("lat",""+mCurrentLatLng.latitude);
                map.put("lon",""+mCurrentLatLng.longitude);
                if (pointStatus != 0) map.put("positionStatus", pointStatus);
                map.put("createTime",YJUtils.getTodayDateByHms());
                map.put("gpsStatus",gpsSignalStatus);
                netWorkPointList.add(map);
                KLog.e("断网位置点数量"+ netWorkPointList.size());
            }
        }
    }

    private PowerManager.WakeLock wakeLock;

    /**
     * 上传当前位置
     */
    private void handleUploadLocation() {
        // Returns quietly when there is no current point or the user is not logged in. Nothing is
        // queued in that case.
        boolean isLogin = ShareUtils.getIBoolean("isLogin");
        if (mCurrentLatLng == null || !isLogin) {
            return;
        }
        // Set before the weak-signal check and before sending, so a skipped or failed point still
        // becomes the reference for the distance checks in calculate and uploadStateLoc.
        mLastHandlerLatLng = mCurrentLatLng;
        final Map<String, Object> map = new HashMap<>();
        map.put("lat", "" + mCurrentLatLng.latitude);
        map.put("lon", "" + mCurrentLatLng.longitude);
        map.put("createTime", YJUtils.getTodayDateByHms());
        if (pointStatus != 0) map.put("positionStatus", pointStatus);
        map.put("gpsStatus", gpsSignalStatus);
        // isGpsWeak reflects the status of the last upload that got a response. In a run of
        // weak-signal fixes, only the first is sent and the rest return here, until a point with
        // another status gets a response.
        if (pointStatus == 1 && isGpsWeak) {
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        Gson gson = new Gson();
        String str = gson.toJson(list);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        Call<EntityObject<Object>> call = ReqUtils.getService().uploadCurrentLatAndLons(body);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                if (pointStatus == 1) {
                    isGpsWeak = true;
                } else {
                    isGpsWeak = false;
                }
                try {
                    EntityObject<Object> body = response.body();
                    if (body != null && CodeUtils.isSuccess(body.getCode())) {
                        KLog.e("位置上传成功");
                        isNetWork = true;
                    } else {
                        KLog.e("位置上传失败");
                        // A rejected or failed upload is re-queued in the offline list and retried
                        // as part of a later batch.
                        netWorkPointList.add(map);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                KLog.e("位置上传失败");
                netWorkPointList.add(map);
            }
        });
    }

    /**
     * Fetches the polling interval. A failed request or a missing "setTime" field leaves
     * uploadTime unchanged.
     */
    private void uploadTime6s() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().uploadTime6s(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        JSONObject jsonObject = new JSONObject(body.getResult().toString());
                        uploadTime = jsonObject.getLong("setTime");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * The coordinate string is longitude first, then latitude, separated by a comma. The response
     * is not examined.
     */
    private void handleBigScreenUploadLocation() {
        Map<String, Object> map = new HashMap<>();
        map.put("lonlat", "" + mCurrentBigScreenDutyManLatLng.longitude + "," + mCurrentBigScreenDutyManLatLng.latitude);//lonlat：经度，纬度
        mLastBigScreenDutyManLatLng = mCurrentBigScreenDutyManLatLng;
        Call<EntityObject<String>> call = ReqUtils.getService().bigScreenUploadLatLon(map);
        call.enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {

            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable t) {
            }
        });
    }

    /**
     * 计算两点之间的距离
     *
     * @param latLng1
     * @param latLng2
     * @return
     */
    public double calculateDistance(LatLng latLng1, LatLng latLng2) {
        // A missing point yields 10.1, which clears the 10 m upload threshold but not the 25 m or
        // 50 m ones.
        if (latLng1 == null || latLng2 == null) {
            return 10.1;
        }
        double earthRadius = 6371000.7899272;
        // The factor converts degrees to radians (π/180).
        double dx = latLng1.longitude * 0.01745329251994329D;
        double dy = latLng1.latitude * 0.01745329251994329D;
        double dz = latLng2.longitude * 0.01745329251994329D;
        double dp = latLng2.latitude * 0.01745329251994329D;
        double sdx = Math.sin(dx);
        double sdy = Math.sin(dy);
        double cdx = Math.cos(dx);
        double cdy = Math.cos(dy);
        double sdz = Math.sin(dz);
        double sdp = Math.sin(dp);
        double cdz = Math.cos(dz);
        double cdp = Math.cos(dp);
        double[] d1 = new double[3];
        double[] d2 = new double[3];
        // Each point becomes a unit vector on the sphere. a is the squared chord length between
        // the vectors, and 2·asin(chord/2) is the central angle, which the radius turns into
        // metres.
        d1[0] = cdx * cdy;
        d1[1] = cdy * sdx;
        d1[2] = sdy;
        d2[0] = cdz * cdp;
        d2[1] = cdp * sdz;
        d2[2] = sdp;
        double a = (d1[0] - d2[0]) * (d1[0] - d2[0]) + (d1[1] - d2[1]) * (d1[1] - d2[1]) + (d1[2] - d2[2]) * (d1[2] - d2[2]);
        double b = Math.asin(Math.sqrt(a) / 2D);
        double distance = earthRadius * 2 * b;
        return distance;
    }

    /**
     * The notification opens HomeActivity when tapped and keeps the service in the foreground
     * under id 1.
     */
    public void createNotification() {
        // 定义这个Activity的Intent
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        // FLAG_UPDATE_CURRENT: the PendingIntent stays usable for every tap.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //创建Notification对象
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(intent)
                .setContentTitle("庇虎")
                .setContentText("庇虎持续为您保驾护航");

        // 判断手机版本，是否大于Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change it, so repeated service
            // creation is harmless here.
            NotificationChannel notificationChannel_keepasappalive_badge = new NotificationChannel("else_channel_id", "其它", NotificationManager.IMPORTANCE_HIGH);
            // 初始化通知管理器
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建通道
            mNotificationManager.createNotificationChannel(notificationChannel_keepasappalive_badge);
            builder.setChannelId("else_channel_id");
        }

        Notification notification = builder.build(); //API>=16
        startForeground(1, notification);
    }

    private GpsWorkReceiver gpsWorkReceiver;
    private int pointStatus;
    private int gpsSignalStatus;

    /**
     * Returns true only when GPS is among the enabled providers, and caches that provider name in
     * mProvider.
     */
    public boolean isOpenProvider() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            mProvider = LocationManager.GPS_PROVIDER;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("lifecycleCallbacks", "onActivityCreated");
        isCreated = true;

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("lifecycleCallbacks", "onActivityStarted");
        isPaused = false;
        isBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.e("lifecycleCallbacks", "onActivityResumed");
        isPaused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("lifecycleCallbacks", "onActivityPaused");
        isPaused = true;

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("lifecycleCallbacks", "onActivityStopped");
    }

    /**
     * Reports status 3 only when no activity was created since the previous save. A save that
     * follows a fresh create just clears the flag.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("lifecycleCallbacks", "onActivitySaveInstanceState");
        if (!isCreated) {
            // 应用进入后台
            pointStatus = 3;
            isBackground = true;
            uploadStateLoc();
            KLog.e("app进入后台");
        }
        isCreated = false;
    }

    /**
     * A destroy that follows a pause reports status 4.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("lifecycleCallbacks", "onActivityDestroyed");
        if (isPaused) {
            // 应用被杀死
            pointStatus = 4;
            uploadStateLoc();
            KLog.e("app被杀死");
        }

    }

    /**
     * Written only in the response of handleUploadLocation and read before the next send.
     */
    private boolean isGpsWeak;

    /**
     * Uses the last stored fix rather than a new one. It sends only when an event is related, the
     * stored fix is at most 10 s old, and the fix lies within 200 m of the last handled point. A
     * null last point gives 10.1 m, so the distance check passes.
     */
    private void uploadStateLoc() {
        // 有关联事件时才上传状态位置
        if (ShareUtils.getIBoolean("hasRelatedEvent")) {
            mCurrentLatLng = new LatLng(ShareUtils.getDouble("myLocationLat"), ShareUtils.getDouble("myLocationLon"));
            if (isTime()) {
                double distance = calculateDistance(mLastHandlerLatLng, mCurrentLatLng);
                if (distance > 200) {
                    return;
                }
                handleUploadLocation();
            }
        }

    }

    /**
     * A parse failure falls through to true, which lets the status upload proceed.
     */
    private boolean isTime() {
        long systemTime = System.currentTimeMillis();
        long lastTime = ShareUtils.getLong("myLocationTime");
        // Formatting and reparsing drops the milliseconds. The whole difference must be at most
        // 10 s.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

        String systemDate = df.format(systemTime);// new Date()为获取当前系统时间，也可使用当前时间戳
        String lastDate = df.format(lastTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date systemDate1 = simpleDateFormat.parse(systemDate);
            Date lastDate1 = simpleDateFormat.parse(lastDate);
            // For example, a last fix at 12:00:00.900 and a current time of 12:00:10.950 format as
            // 10 s apart and pass, although 10.05 s actually elapsed.
            long diff = systemDate1.getTime() - lastDate1.getTime();//这样得到的差值是毫秒级别
            return diff <= 10 * 1000;
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return true;
    }

    /**
     * Moves from (lon1, lat1) by dis along a bearing in degrees clockwise from north. One degree
     * of latitude counts as 111 units of dis, and longitude degrees are scaled by cos(lat1). For
     * example, bearing 90, dis 111 and lat1 0 give lon1 + 1 and about lat1.
     */
    public double[] convertDistanceToLogLat(double dis, double lon1, double lat1, double angle) {
        //lon2：新坐标的经度；lat2 新坐标的纬度
        double lon2 = lon1 + (Math.sin(angle * Math.PI / 180) * dis / (111 * Math.cos(Math.PI * lat1 / 180)));
        double lat2 = lat1 + (Math.cos(angle * Math.PI / 180) * dis / 111);

        double[] result = {lon2, lat2};
        return result;
    }

    /**
     * @Title: getAngle
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @Return: double 方位角
     */
    public double getAngle(double lng1, double lat1, double lng2, double lat2) {
        // Returns a bearing in degrees clockwise from north, rounded to a whole number. dy is the
        // east–west leg along lat1 and dx the full distance, so arccos(dy/dx) is the angle above
        // or below due east or west. Identical points match no branch and return 0.
        double angle = 0.0;
        NumberFormat nf = NumberFormat.getInstance();
        //设置保留位数
        nf.setMaximumFractionDigits(0);
        //定义一个直角三角形的顶点
        double dy = calculateDistance(new LatLng(lat1, lng1), new LatLng(lat1, lng2));//直角边（两点间经度差）
        double dx = calculateDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));//弧线距离
        if (lat2 > lat1 && lng2 > lng1) {
            //1.当点2位于点1的东北方向时
            double arc = arccos(dy / dx);
            //东北方向上的方位角 反余弦求角度
            angle = 90.0 - arc;
        } else if (lat2 > lat1 && lng2 == lng1) {
            //2.点2位于点1的正北方向
            angle = 0.0;
        } else if (lat2 == lat1 && lng2 > lng1) {
            //3.点2位于点1的正东方向
            angle = 90.0;
        } else if (lat2 < lat1 && lng2 > lng1) {
            //4点2位于点1的东南方向
            double dy1 = calculateDistance(new LatLng(lat1, lng1), new LatLng(lat1, lng2));//直角边（两点间经度差）
            double dx1 = calculateDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));//弧线距离
            double arc = arccos(dy1 / dx1);
            angle = 90.0 + arc;
        } else if (lat2 < lat1 && lng2 == lng1) {
            //5点2位于点1的正南方向
            angle = 180.0;
        } else if (lat2 < lat1 && lng2 < lng1) {
            //6点2位于点1的西南方向
            double arc = arccos(dy / dx);
            //西南方向上的方位角 反余弦求角度
            angle = 270.0 - arc;
        } else if (lat2 == lat1 && lng2 < lng1) {
            //7点2位于点1的正西方向
            angle = 270.0;
        } else if (lat2 > lat1 && lng2 < lng1) {
            //8点2位于点1的西北方向
            double arc = arccos(dy / dx);
            //西北方向上的方位角 反余弦求角度
            angle = 270.0 + arc;
        }
        // NumberFormat with zero fraction digits rounds the angle, and parseDouble turns the text
        // back into a number.
        return Double.parseDouble(nf.format(angle));
    }

    /**
     * 二分法求反余弦结果角度
     *
     * @param cos 余弦值
     * @return 角度
     */
    public double arccos(double cos) {
        // Bisects the angle range 0 to 180 degrees until the bracket is narrower than 0.00001. For
        // example, arccos(0.5) steps 90, 45, 67.5, 56.25 and so on towards 60.
        double x = 90.0;
        //接受误差
        double p = 0.00001;
        // 定义一个左值
        double x1 = 0.0;
        //定义一个右值
        double x2 = 180.0;
        // Values of exactly 1 or -1, or values outside that range, return 90.
        if (!(cos < 1 && cos > -1)) {
            return x;
        }
        do {
            // 如果坐标大于计算所需要的cos 则让cos传入的值更大 否则相反
            if (Math.cos(Math.PI * x / 180.0) >= cos) {
                // 上值收敛为当前角度值
                x1 = x;
                //下值变大 两个值相加除二
                x = (x + x2) / 2;
            }
            if (Math.cos(Math.PI * x / 180.0) <= cos) {
                //下值收敛为当前角度值
                x2 = x;
                //上值变小 两个值相加除二
                x = (x1 + x) / 2;
            }
        } while (Math.abs(x1 - x2) > p);
        return x;
    }

    /**
     * Sets the shared "hasRelatedEvent" flag from the response code. The polling loop and
     * onLocationChanged read this flag. A failed request leaves the flag as it was.
     */
    private void hasMyRelatedEvent() {
        HashMap<String, String> map = new HashMap<>();
        Call<EntityObject<Object>> call = ReqUtils.getService().hasToSite(map);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body1 = response.body();
                    if (CodeUtils.isSuccess(body1.getCode())) {
                        ShareUtils.putBoolean("hasRelatedEvent", true);
                    } else {
                        ShareUtils.putBoolean("hasRelatedEvent", false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private NetWorkChangReceiver netWorkChangReceiver;


    /**
     * Only used to label the status in the log line built by calculate.
     */
    private String gpsWeak(int pointStatus) {
        String status = "";
        if (pointStatus == 0) {
            status = "正常";
        } else if (pointStatus == 1) {
            status = "卫星信号弱";
        } else if (pointStatus == 2) {
            status = "app息屏";
        } else if (pointStatus == 3) {
            status = "app进入后台";
        } else if (pointStatus == 4) {
            status = "app被杀死";
        } else if (pointStatus == 5) {
            status = "GPS关闭";
        } else if (pointStatus == 6) {
            status = "GPS打开";
        } else {
            status = "GPS未知";
        }
        return status;
    }


}
