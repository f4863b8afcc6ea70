/*
 * Groups map points into clusters and draws each cluster as a single marker, with pulsing rings
 * around alarm and fault points. A cluster radius in metres is derived from a fixed pixel size
 * times the map's metres-per-pixel, so it is recomputed whenever a camera move finishes.
 * Clustering runs on one background thread (SignClusterHandler), which hands results to a second
 * thread (MarkerHandler) that adds, updates and fades markers and rebuilds the ring animators. A
 * full recalculation runs as assignClusters → calculateClusters → addClusterToMap, and a single
 * new point runs as addClusterItem → calculateSingleCluster → add or update one marker. The
 * mIsCanceled flag is shared across threads to abort a stale full recalculation, and onDestroy
 * stops both threads.
 */
package com.valdario.firewall.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.socks.library.KLog;
import com.valdario.firewall.activity.alarm.AlarmDetailsActivity;
import com.valdario.firewall.activity.device.DeviceDetailsActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.map.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor registers this object as the map's camera-change and marker-click listener. If
 * another listener replaces either one, the clusters stop being recalculated on zoom or stop
 * reacting to taps.
 */
@Deprecated
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * 地图
     */
    private AMap mAMap;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 聚合元素
     */
    private List<ClusterItem> mClusterItems;
    /**
     * 聚合元素集合
     */
    private List<Cluster> mClusters;
    /**
     * 添加到地图显示的marker集合
     */
    private List<Marker> mAddMarkers = new ArrayList<>();
    /**
     * 聚合密度
     */
    private double mClusterDistance;
    /**
     * marker处理线程
     */
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    /**
     * 聚合计算线程
     */
    private HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");
    /**
     * marker处理handler
     */
    private Handler mMarkerhandler;
    /**
     * Handler on the clustering thread. Full and single-item clustering, and every change to
     * mClusterItems after construction, are queued here so that they run one after another.
     */
    private Handler mSignClusterHandler;
    /**
     * Ground metres covered by one screen pixel at the current zoom, read from the map at
     * construction and at the end of each camera move.
     */
    private float mPXInMeters;
    /**
     * Written from several threads. assignClusters and onDestroy set it to true to make a running
     * calculateClusters return early, and calculateClusters sets it back to false when it starts.
     */
    private boolean mIsCanceled = false;

    /**
     * 聚合范围大小（像素）
     */
    private int mClusterSize;

    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();

    /**
     * One fade-in animation (alpha 0 to 1) shared by every marker that addSingleClusterToMap
     * creates.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);

    private LruCache<Integer, BitmapDescriptor> mLruCache;

    /**
     * Renders the info window that onMarkerClick opens for single-item markers.
     */
    private MyInfoWindowAdapter mMyInfoWindowAdapter;

    /**
     * The ring animators come in pairs. Each "Two" animator is started 1000 ms after its "One"
     * partner, so two rings pulse out of step around the same point.
     */
    private ValueAnimator mSmallAnimatorTwo;

    private ValueAnimator mSmallAnimatorOne;

    private ValueAnimator mBigAnimatorTwo;

    private ValueAnimator mBigAnimatorOne;

    /**
     * Circles moved by the matching animators. Small lists hold rings around single alarm or fault
     * items, and big lists hold rings around multi-item clusters that contain one.
     */
    private List<Circle> mSmallCircleListTwo;

    private List<Circle> mSmallCircleListOne;

    private List<Circle> mBigCircleListTwo;

    private List<Circle> mBigCircleListOne;

    /**
     * Clusters last drawn by addClusterToMap. addCircleAnim reads this list to decide where rings
     * go.
     */
    private List<Cluster> mCircleClusters = new ArrayList<Cluster>();

    /**
     * 构造函数
     *
     * @param amap        地图
     * @param clusterSize 聚合范围的大小（指点像素单位距离内的点会聚合到一个点显示）
     * @param context     应用的上下文
     */
    public ClusterOverlay(AMap amap, int clusterSize, Context context) {
        // A null item list becomes an empty list in the main constructor.
        this(amap, null, clusterSize, context);
    }

    /**
     * 构造函数
     *
     * @param amap         地图
     * @param clusterItems 聚合元素的集合
     * @param clusterSize  聚合范围的大小（指点像素单位距离内的点会聚合到一个点显示）
     * @param context      应用的上下文
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems,
                          int clusterSize, Context context) {
        // A null list is allowed and replaced by an empty one, so later code can iterate and add
        // without null checks.
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayList<ClusterItem>();
        }
        mContext = context;
        mClusters = new ArrayList<Cluster>();
        mAMap = amap;
        // Removes every overlay already on the map before this overlay draws its own.
        amap.clear();
        mClusterSize = clusterSize;
        mPXInMeters = mAMap.getScalePerPixel();
        // Turns the pixel cluster size into metres. For example, 2.5 m per pixel with a cluster
        // size of 100 gives 250 m, and getCluster compares point distances against that value.
        mClusterDistance = mPXInMeters * mClusterSize;
        // 初始化标注点的InfoWindow
        initInfoWindow();
        // 将所有点移动到地图同时显示
        moveCamaraToCenter(mClusterItems);
        // From this point, every finished camera move triggers a new clustering pass at the new
        // scale through onCameraChangeFinish.
        amap.setOnCameraChangeListener(this);
        // initThreadHandler must run before assignClusters below, because assignClusters posts to
        // mSignClusterHandler.
        amap.setOnMarkerClickListener(this);
        // 初始化线程handler
        initThreadHandler();
        // 聚合当前的点
        assignClusters();
    }


    /**
     * An empty list returns early, so no bounds are built from zero points. Padding 0 fits the
     * outermost points right to the view edges.
     */
    private void moveCamaraToCenter(List<ClusterItem> clusterItems) {
        if (clusterItems.isEmpty()) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (ClusterItem clusterItem : clusterItems) {
            boundsBuilder.include(clusterItem.getPosition());
        }
        LatLngBounds bounds = boundsBuilder.build();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));

    }

    /**
     * The tap handler casts the marker's object to Cluster and uses its first item. onMarkerClick
     * opens info windows only for single-item clusters, so that item is the whole cluster. "alarm"
     * opens alarm details with alarmId, "fault" opens fault details with faultId (both compared
     * ignoring case), and any other type, including null, opens device details with deviceId.
     */
    private void initInfoWindow() {
        mMyInfoWindowAdapter = new MyInfoWindowAdapter(mContext);
        mAMap.setInfoWindowAdapter(mMyInfoWindowAdapter);
        mAMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Cluster cluster = (Cluster) marker.getObject();
                ClusterItem clusterItem = cluster.getClusterItems().get(0);
                String eventType = clusterItem.getEventType();
                Intent intent;
                Bundle bundle = new Bundle();
                if ("alarm".equalsIgnoreCase(eventType)) {
                    intent = new Intent(mContext, AlarmDetailsActivity.class);
                    bundle.putString("alarmId", clusterItem.getEventId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("fault".equalsIgnoreCase(eventType)) {
                    intent = new Intent(mContext, BreakDownDetailsActivity.class);
                    bundle.putString("faultId", clusterItem.getEventId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    intent = new Intent(mContext, DeviceDetailsActivity.class);
                    bundle.putString("deviceId", clusterItem.getDeviceId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Can be called from any thread. The item is only queued here, and the clustering thread later
     * adds it to mClusterItems and places it, so the list is changed on that thread.
     */
    public void addClusterItem(ClusterItem item) {
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = item;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * Sets the cancel flag first so a calculation already running exits. Queued messages are
     * dropped before the loopers quit, then markers, cached icons, animators and circles are
     * released.
     */
    public void onDestroy() {
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        if (mLruCache != null) {
            mLruCache.evictAll();
        }
        releseAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne);
        // Only the two delayed-start animators are nulled, so the runnables posted in
        // addCircleAnim find null and do not start them after destruction.
        mSmallAnimatorTwo = null;
        mBigAnimatorTwo = null;
        // addCircleAnim creates all four circle lists together, so checking one of them is enough.
        if (mSmallCircleListTwo != null) {
            removeCircle(mSmallCircleListTwo);
            removeCircle(mSmallCircleListOne);
            removeCircle(mBigCircleListTwo);
            removeCircle(mBigCircleListOne);
        }
    }

    /**
     * 初始化handler
     */
    private void initThreadHandler() {
        // The threads must be started before getLooper is called, because getLooper waits for a
        // started thread's looper. A HandlerThread cannot be started a second time.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    /**
     * Zooming in lowers metres-per-pixel, which shrinks mClusterDistance. For example, going from
     * 2.5 to 1.25 m/px turns 250 m into 125 m, so clusters split on the recalculation that
     * follows.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        assignClusters();
    }

    /**
     * marker的点击事件
     *
     * @param marker 点击的marker
     * @return true代表代码处理了点击事件；false代表没有处理点击事件并把事件交给其他服务处理（高德地图默认的事件处理机制）
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Markers this overlay did not create may carry no Cluster. Returning false for them lets
        // the map apply its default click behaviour.
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            List<ClusterItem> clusterItems = cluster.getClusterItems();
            for (int i = 0; i < clusterItems.size(); i++) {
                ClusterItem item = clusterItems.get(i);
            }
            // A multi-item cluster zooms to fit its items. When that camera move finishes, the
            // items are reclustered with a smaller distance and usually separate.
            if (clusterItems.size() == 1) {
                // 如果只有一个元素则直接显示infoWindow
                marker.showInfoWindow();
            } else {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (ClusterItem clusterItem : clusterItems) {
                    boundsBuilder.include(clusterItem.getPosition());
                }
                LatLngBounds bounds = boundsBuilder.build();
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            }
            return true;
        }
        return false;
    }

    /**
     * 计算每个区域内的点聚合,并将聚合结果发送到marker处理线程添加到地图显示
     */
    private void calculateClusters() {
        // Runs on the clustering thread and groups greedily. Each visible item joins the first
        // cluster whose centre lies within mClusterDistance, or else starts a new cluster at its
        // own position. The grouping therefore depends on item order. With 250 m, an item 200 m
        // from the first cluster's centre joins it, and one 400 m away starts its own cluster.
        mIsCanceled = false;
        mClusters.clear();
        /**地图可视区域的经纬度范围*/
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;

        for (ClusterItem clusterItem : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng latlng = clusterItem.getPosition();
            // Items outside the visible region are skipped, so off-screen points get no marker
            // until the camera brings them into view.
            if (visibleBounds.contains(latlng)) {
                Cluster cluster = getCluster(latlng, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new Cluster(latlng);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }

            }
        }
        // The copy goes to the marker thread, so the next calculation's mClusters.clear() cannot
        // empty a list that is still being drawn.
        List<Cluster> clusters = new ArrayList<Cluster>(mClusters.size());
        clusters.addAll(mClusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST;
        message.obj = clusters;

        // Checked again after the loop so that a recalculation requested while this one ran does
        // not push a stale result.
        if (mIsCanceled) {
            return;
        }
        mMarkerhandler.sendMessage(message);
    }


    /**
     * 将聚合元素添加至地图上
     *
     * @param clusters
     */
    private void addClusterToMap(List<Cluster> clusters) {
        // Runs on the marker thread. The current markers are handed to a fade-out (1 to 0) and
        // removed when it ends, while the new cluster markers fade in, so old and new markers
        // briefly overlap.
        ArrayList<Marker> removeMarkers = new ArrayList<Marker>();
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // A single listener shares the removal list for all fading markers. The first
        // onAnimationEnd removes and clears them all, and later calls loop over an empty list.
        MyAnimationListener myAnimationListener = new MyAnimationListener(removeMarkers);
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }
        for (Cluster cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
        // Ring placement must follow the marker update, because addCircleAnim reads
        // mCircleClusters.
        mCircleClusters = clusters;
        addCircleAnim();
    }

    /**
     * Removes the markers it was given once their fade-out finishes, so they leave the map only
     * after becoming invisible.
     */
    class MyAnimationListener implements Animation.AnimationListener {
        private List<Marker> mRemoveMarkers;

        MyAnimationListener(List<Marker> removeMarkers) {
            mRemoveMarkers = removeMarkers;
        }

        @Override
        public void onAnimationEnd() {
            for (Marker marker : mRemoveMarkers) {
                marker.remove();
            }
            mRemoveMarkers.clear();
        }

        @Override
        public void onAnimationStart() {

        }
    }

    /**
     * Null entries are skipped, which covers animators that were never created because no ring of
     * that kind existed.
     */
    public void releseAnimator(ValueAnimator... valueAnimators) {
        for (int i = 0; i < valueAnimators.length; i++) {
            ValueAnimator valueAnimator = valueAnimators[i];
            if (valueAnimator != null) {
                valueAnimator.end();
                valueAnimator.cancel();
            }
        }
    }

    /**
     * This rebuilds the pulse rings. It ends the old animators and removes the old circles. It
     * then adds two zero-radius circles for each single alarm or fault item (small rings) and for
     * each multi-item cluster containing one (big rings). It reads the list last passed
     * to addClusterToMap.
     */
    private void addCircleAnim() {

        releseAnimator(mSmallAnimatorTwo, mSmallAnimatorOne, mBigAnimatorTwo, mBigAnimatorOne);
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
        for (Cluster cluster : mCircleClusters) {
            List<ClusterItem> clusterItems = cluster.getClusterItems();
            // Fully transparent default. A single item whose type is neither "alarm" nor "fault"
            // (compared case-sensitively) still gets rings, but they are invisible, while "normal"
            // items get no rings at all.
            int color = Color.parseColor("#00ffffff");
            if (clusterItems.size() == 1) {
                ClusterItem clusterItem = clusterItems.get(0);
                String eventType = clusterItem.getEventType();
                if ("normal".equals(eventType)) {
                    continue;
                }
                if ("alarm".equals(eventType)) {
                    color = Color.parseColor("#50EF362B");
                }
                if ("fault".equals(eventType)) {
                    color = Color.parseColor("#50FF7003");
                }
                CircleOptions circleOptionsTwo = new CircleOptions().center(clusterItem.getLatLng())
                        .fillColor(color).radius(0).strokeWidth(0);
                CircleOptions circleOptionsOne = new CircleOptions().center(clusterItem.getLatLng())
                        .fillColor(color).radius(0).strokeWidth(0);
                Circle circleTwo = mAMap.addCircle(circleOptionsTwo);
                Circle circleOne = mAMap.addCircle(circleOptionsOne);
                mSmallCircleListTwo.add(circleTwo);
                mSmallCircleListOne.add(circleOne);
            } else {
                boolean isHasAlarm = false;
                boolean isHasFault = false;
                // An alarm wins over a fault. The loop breaks on the first alarm, but a fault only
                // sets the colour and scanning goes on. For example, items [fault, alarm] end with
                // the alarm colour.
                for (int i = 0; i < clusterItems.size(); i++) {
                    ClusterItem clusterItem = clusterItems.get(i);
                    if ("alarm".equalsIgnoreCase(clusterItem.getEventType())) {
                        color = Color.parseColor("#50EF362B");
                        isHasAlarm = true;
                        break;
                    }
                    if ("fault".equalsIgnoreCase(clusterItem.getEventType())) {
                        color = Color.parseColor("#50FF7003");
                        isHasFault = true;
                    }
                }
                if (isHasAlarm || isHasFault) {
                    CircleOptions circleOptionsTwo = new CircleOptions().center(cluster.getCenterLatLng())
                            .fillColor(color).radius(0).strokeWidth(0);
                    CircleOptions circleOptionsOne = new CircleOptions().center(cluster.getCenterLatLng())
                            .fillColor(color).radius(0).strokeWidth(0);
                    Circle circleTwo = mAMap.addCircle(circleOptionsTwo);
                    Circle circleOne = mAMap.addCircle(circleOptionsOne);
                    mBigCircleListTwo.add(circleTwo);
                    mBigCircleListOne.add(circleOne);
                }
            }
        }
        // The maximum radius converts 28 dp to ground metres at the current scale, so the ring
        // spans the same screen size at any zoom. For example, 2 m/px and 84 px gives 168 m, and
        // the animation grows from 33.6 m to 168 m. The radius is fixed when the animator is
        // built, and the next recalculation rebuilds it.
        if (mSmallCircleListTwo.size() != 0) {
            float scalePerPixel = mAMap.getScalePerPixel();
            int dip2px = DisplayUtil.dip2px(mContext, 28);
            float size = scalePerPixel * dip2px;
            mSmallAnimatorTwo = ValueAnimator.ofFloat(size / 5, size);
            mSmallAnimatorTwo.setDuration(1500);
            mSmallAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
            mSmallAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            mSmallAnimatorTwo.setRepeatCount(1000);
            mSmallAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    for (Circle circle : mSmallCircleListTwo) {
                        circle.setRadius(animatedValue);
                        // Opacity falls as the ring grows. At the start value, size/5, alpha is (1
                        // − 0.2) × 255 = 204, and it reaches 0 at full size.
                        int alpha = (int) ((1 - animatedValue / size) * 255);
                        // The current fill colour is read back each frame, so the ring's base
                        // colour is kept and only its alpha is replaced.
                        int strokeColor = circle.getFillColor();
                        circle.setFillColor(getColor(strokeColor, alpha));
                    }
                }
            });
            // Posted to the main-thread handler with a 1000 ms delay, which offsets this ring by
            // two-thirds of the 1500 ms cycle. The null check skips the start after onDestroy.
            AppApplication.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSmallAnimatorTwo != null) {
                        mSmallAnimatorTwo.start();
                    }
                }
            }, 1000);
            // 1000 repeats of 1500 ms each come to about 25 minutes of pulsing, unless a rebuild
            // or onDestroy ends the animators first.
            mSmallAnimatorOne = ValueAnimator.ofFloat(size / 5, size);
            mSmallAnimatorOne.setDuration(1500);
            mSmallAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
            mSmallAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
            mSmallAnimatorOne.setRepeatCount(1000);
            mSmallAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    for (Circle circle : mSmallCircleListOne) {
                        circle.setRadius(animatedValue);
                        int alpha = (int) ((1 - animatedValue / size) * 255);
                        int strokeColor = circle.getFillColor();
                        circle.setFillColor(getColor(strokeColor, alpha));
                    }
                }
            });
            mSmallAnimatorOne.start();
        }
        // Big rings span 41 dp and start at half size, so their alpha starts at (1 − 0.5) × 255 ≈
        // 127 rather than 204.
        if (mBigCircleListTwo.size() != 0) {
            float scalePerPixel = mAMap.getScalePerPixel();
            int dip2px = DisplayUtil.dip2px(mContext, 41);
            float size = scalePerPixel * dip2px;
            mBigAnimatorTwo = ValueAnimator.ofFloat(size / 2, size);
            mBigAnimatorTwo.setDuration(1500);
            mBigAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
            mBigAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            mBigAnimatorTwo.setRepeatCount(1000);
            mBigAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    for (Circle circle : mBigCircleListTwo) {
                        circle.setRadius(animatedValue);
                        int alpha = (int) ((1 - animatedValue / size) * 255);
                        int strokeColor = circle.getFillColor();
                        circle.setFillColor(getColor(strokeColor, alpha));
                    }
                }
            });
            // Same 1000 ms offset as the small rings. The null check stops a late start after
            // onDestroy.
            AppApplication.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBigAnimatorTwo != null) {
                        mBigAnimatorTwo.start();
                    }
                }
            }, 1000);
            mBigAnimatorOne = ValueAnimator.ofFloat(size / 2, size);
            mBigAnimatorOne.setDuration(1500);
            mBigAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
            mBigAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
            mBigAnimatorOne.setRepeatCount(1000);
            mBigAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    for (Circle circle : mBigCircleListOne) {
                        circle.setRadius(animatedValue);
                        int alpha = (int) ((1 - animatedValue / size) * 255);
                        int strokeColor = circle.getFillColor();
                        circle.setFillColor(getColor(strokeColor, alpha));
                    }
                }
            });
            mBigAnimatorOne.start();
        }
    }

    /**
     * Removes each circle from the map, then empties the list so addCircleAnim can refill the same
     * list object.
     */
    public void removeCircle(List<Circle> circles) {
        for (Circle circle : circles) {
            circle.remove();
        }
        circles.clear();
    }

    /**
     * 获取colorValue中的颜色属性
     *
     * @param colorValue 原始颜色
     * @param alpha      需要修改的透明度值
     * @return 修改过后的颜色
     */
    public int getColor(int colorValue, int alpha) {
        // Keeps the low 24 RGB bits and discards the colour's own alpha. For example, colour
        // 0x80112233 with alpha 255 gives 0xFF112233.
        int red = (colorValue & 0xff0000) >> 16;
        int green = (colorValue & 0x00ff00) >> 8;
        int blue = (colorValue & 0x0000ff);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * 将单个聚合元素添加至地图显示
     */
    private void addSingleClusterToMap(Cluster currentCluster) {
        // The marker is centred on the cluster by anchor (0.5, 0.5). The marker holds its Cluster
        // for the click handlers, and the Cluster holds its marker so updateCluster can change the
        // icon later.
        KLog.e("将单个聚合元素添加至地图显示" + currentCluster.getClusterItems().size());
        LatLng latlng = currentCluster.getCenterLatLng();
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bitmapDes = getBitmapDes(currentCluster.getClusterItems());
        markerOptions.anchor(0.5f, 0.5f).icon(bitmapDes).position(latlng);
        Marker marker = mAMap.addMarker(markerOptions);
        marker.setAnimation(mADDAnimation);
        marker.setObject(currentCluster);
        marker.startAnimation();
        currentCluster.setMarker(marker);
        mAddMarkers.add(marker);
    }


    /**
     * 对marker进行分组
     */
    private void assignClusters() {
        // Raising the cancel flag makes any calculateClusters already in progress return. Removing
        // queued requests before sending a new one leaves at most one pending full recalculation.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    /**
     * Incremental path for one new item on the clustering thread. It joins an existing cluster or
     * becomes a new one without redrawing the other markers. An item outside the view is still
     * kept in mClusterItems, so a later full pass picks it up.
     */
    private void calculateSingleCluster(ClusterItem clusterItem) {
        LatLngBounds bounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng latlng = clusterItem.getPosition();
        if (!bounds.contains(latlng)) {
            return;
        }
        Cluster cluster = getCluster(latlng, mClusters);
        if (cluster != null) {
            cluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
            message.obj = cluster;
            // This is a debounce. A pending icon update for the same cluster is replaced by
            // this one, so rapid additions redraw only once after 5 ms.
            mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER, cluster);
            mMarkerhandler.sendMessageDelayed(message, 5L);
        } else {
            cluster = new Cluster(latlng);
            mClusters.add(cluster);
            cluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
            message.obj = cluster;
            // Sent without delay, so this add is handled before any 5 ms update for the same
            // cluster, and updateCluster can rely on the cluster already having a marker.
            mMarkerhandler.sendMessage(message);
        }

    }

    /**
     * 根据一个点获取是否可以依附的聚合点，不能则返回null
     *
     * @return 聚合点
     */
    private Cluster getCluster(LatLng latLng, List<Cluster> clusters) {
        for (Cluster cluster : clusters) {
            LatLng clusterCenterPoint = cluster.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(latLng, clusterCenterPoint);
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < 19) {
                return cluster;
            }
        }

        return null;
    }

    /**
     * 获取每个聚合点的绘制样式
     */
    private BitmapDescriptor getBitmapDes(List<ClusterItem> items) {
        // The count is shown only for clusters of two or more. The TextView is rendered to a
        // bitmap with the drawable as its background, and a fresh view is built on every call.
        int num = items.size();
        TextView textView = new TextView(mContext);
        String str = "";
        if (num > 1) {
            str = String.valueOf(num);
            textView.setText(str);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        Drawable drawable = getDrawable(items);
        textView.setBackground(drawable);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(textView);
        return descriptor;
    }


    /**
     * A single item's background comes from MapUtils by device type and event type. A multi-item
     * cluster gets a drawn circle whose colour follows the same rule as the rings: alarm first,
     * then fault, then a default colour.
     */
    private Drawable getDrawable(List<ClusterItem> items) {
        Drawable drawable;
        int num = items.size();
        int radius = DisplayUtil.dip2px(AppApplication.getContext(), 80);
        if (num == 1) {
            ClusterItem clusterItem = items.get(0);
            drawable = MapUtils.getMarkerBg(clusterItem.getDeviceType(), clusterItem.getEventType());
        } else {
            int circleColor = Color.parseColor("#3B7DED");
            for (int i = 0; i < items.size(); i++) {
                ClusterItem clusterItem = items.get(i);
                if ("alarm".equalsIgnoreCase(clusterItem.getEventType())) {
                    circleColor = Color.parseColor("#EF362B");
                    break;
                }
                if ("fault".equalsIgnoreCase(clusterItem.getEventType())) {
                    circleColor = Color.parseColor("#FF7003");
                }
            }
            drawable = new BitmapDrawable(null, drawCircle(radius, circleColor));
        }
        return drawable;
    }

    /**
     * Draws a white disc of radius r on a 2r-square bitmap, then a coloured disc 10 px smaller on
     * top, which leaves a 10 px white rim. For example, r = 240 gives a 480 × 480 bitmap with an
     * inner radius of 230.
     */
    private Bitmap drawCircle(int r, int color) {
        Bitmap bitmap = Bitmap.createBitmap(r * 2, r * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int canvasHeight = canvas.getHeight();
        int canvasWidth = canvas.getWidth();

        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, r, localPaint);
        localPaint.setColor(color);
        canvas.drawCircle(canvasWidth / 2, canvasHeight / 2, r - 10, localPaint);
        return bitmap;
    }


    /**
     * Runs on the marker thread. Clustering results are applied to the map here, one message at a
     * time, in the order they were sent.
     */
    class MarkerHandler extends Handler {
        static final int ADD_CLUSTER_LIST = 0;
        static final int ADD_SINGLE_CLUSTER = 1;
        static final int UPDATE_SINGLE_CLUSTER = 2;

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST:
                    List<Cluster> clusters = (List<Cluster>) message.obj;
                    addClusterToMap(clusters);
                    break;
                case ADD_SINGLE_CLUSTER:
                    Cluster cluster = (Cluster) message.obj;
                    addSingleClusterToMap(cluster);
                    break;
                case UPDATE_SINGLE_CLUSTER:
                    Cluster updateCluster = (Cluster) message.obj;
                    updateCluster(updateCluster);
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the icon so the displayed count matches the cluster's current item list. It relies
     * on addSingleClusterToMap having already attached a marker.
     */
    private void updateCluster(Cluster cluster) {
        Marker marker = cluster.getMarker();
        marker.setIcon(getBitmapDes(cluster.getClusterItems()));
    }

    /**
     * Runs on the clustering thread. Because full and single calculations are queued on one
     * looper, they never run at the same time on mClusters.
     */
    class SignClusterHandler extends Handler {
        static final int CALCULATE_CLUSTER = 0;
        static final int CALCULATE_SINGLE_CLUSTER = 1;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    ClusterItem clusterItem = (ClusterItem) message.obj;
                    // The item is stored before placement, so later full recalculations include it
                    // even if it is off-screen now.
                    mClusterItems.add(clusterItem);
                    KLog.e("calculate single cluster");
                    calculateSingleCluster(clusterItem);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开放给外部的方法
     * 清除地图标记
     */
    public void clearMarkers() {
        // This removes every overlay on the map, including pulse circles, and empties the item
        // list on the clustering thread, so the next recalculation draws nothing.
        mAMap.clear();
        // Clearing through the clustering thread queues the clear behind any calculation that is
        // iterating mClusterItems, instead of changing the list while it is being read.
        mSignClusterHandler.post(new Runnable() {
            @Override
            public void run() {
                mClusterItems.clear();
            }
        });
    }

}
