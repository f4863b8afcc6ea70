/*
 * Draws an event-detail map with AMap: a device marker that pulses with two offset circles while
 * the event is unhandled, markers for related people, and the handler's track as a polyline with a
 * node marker at each labeled step. It also runs a timed playback that moves a copy of the
 * handler's marker along that track. loadDeviceMarker sets the device position and process state
 * that the circles, info windows and distance labels read, so it is expected to run before the
 * other public calls. loadRelatePersonMarker and drawHandlerPath build the person beans, track
 * points and node indexes, and eventPlayback then chains delayed steps on the main-thread handler.
 * Two bounds builders collect points for camera framing, and a playback flag hides newly built
 * markers and blocks tap-opened info windows until the replay ends.
 */
package com.valdario.firewall.map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.bean.EventMarkerBean;
import com.valdario.firewall.bean.EventPlayBackListBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.utils.CalculateUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class EventDetailsGaoDeHelper {

    /**
     * Values of mEventProcessState. Only EVENT_FINISH is tested, so any other value counts as
     * unhandled: the device gets the alarm or breakdown icon and the pulse circles run.
     */
    public static final int EVENT_UNHANDLE = 0;
    public static final int EVENT_FINISH = 1;

    /**
     * Values of mEventType. EVENT_ALARM selects the red-tinted pulse fill and the alarm icon. Any
     * other value takes the orange fill and the breakdown icon.
     */
    public static final int EVENT_ALARM = 0;
    public static final int EVENT_BREAKDOWN = 1;

    private Context mContext;
    private AMap mAMap;
    private LatLng mDevLatLng;
    private LayoutInflater mLayoutInflater;
    /**
     * Besides rendering windows, the adapter is asked directly for a marker's window view, so the
     * replay and refresh code can write into its move-content and distance TextViews.
     */
    private EventInfoWindowAdapter mEventInfoWindowAdapter;
    /**
     * Every delayed step goes through this handler: circle restarts, the playback stages, node
     * pauses and the final popUp event.
     */
    private Handler mMainThreadHandler;
    private Marker mDeviceMarker;
    /**
     * 扩散动画的两个圆圈, 两个动画错开开始
     */
    private Circle mCircleOne, mCircleTwo;
    private ValueAnimator mDifAnimatorOne, mDifAnimatorTwo;

    /**
     * Beans and the markers built from them. Each marker carries its bean through setObject, and
     * the click, visibility and handler-lookup code read it back from there.
     */
    private List<EventMarkerBean> mRelatePersonMarkerBeans;
    private List<Marker> mAddedRelatePersonMarkers;
    /**
     * Collects the device, every parsed person position and every track point. It is never
     * rebuilt, so the bounds only grow across reloads.
     */
    private LatLngBounds.Builder mRangeBuilder;

    /**
     * The handler's track in order. Index 0 is where the handler's person marker is placed and
     * where the replay starts. refreshHandlerLoc appends live points to the end.
     */
    private List<LatLng> mTrackLatLng;
    /**
     * Indexes into mTrackLatLng where a playback step has content. After drawHandlerPath drops the
     * first and last entries, entry j belongs to node bean j + 1. Example: content at track
     * indexes 0, 2 and 4 gives [0, 2, 4], trimmed to [2], so reaching index 2 reveals node bean 1.
     */
    private List<Integer> mNodeTrackPositions;
    private List<EventMarkerBean> mEventNodeMarkerBeans;
    private List<Marker> mAddedEventNodeMarkers;

    private EventMarkerBean mDeviceMarkerBean;
    /**
     * Static marker at the handler's last track point. Its bean is mHandlerPersonBean, whose user
     * name is matched against the person beans.
     */
    private Marker mHandlerPersonMarker;
    private EventMarkerBean mHandlerPersonBean;

    private Polyline mHandlerPolyLine;
    /**
     * Created on the first replay around mToMovingMarker and reused by later replays.
     */
    private MovingPointOverlay mSmoothMarker;
    private ValueAnimator mHandlerReplayPathAnimator;
    /**
     * Stops one node index from pausing the replay twice when the int animator reports the same
     * value on consecutive frames.
     */
    private int mLastAnimatedValue;//上次动画的值
    private boolean mPlayBackIsRunning;//处置人移动动画是否正在执行
    /**
     * A separate marker built from the handler's person bean. It is cached, so every replay moves
     * the same marker.
     */
    private Marker mToMovingMarker;
    private int mEventType;
    /**
     * Holds only the device and the track points, so the replay can frame the handler's route
     * without the other people.
     */
    private LatLngBounds.Builder mOnlyHandlerRangeBuilder;
    private int mEventProcessState;
    private String mDeviceName;
    private String mDeviceEventTime;
    /**
     * Holds the previous frame's polyline during a replay so it can be removed once its successor
     * is on the map.
     */
    private Polyline mLastHandlerPolyLine;

    /**
     * Camera target used before any event data arrives.
     */
    private LatLng mDefaultCenter = new LatLng(22.596111, 113.990930);

    /**
     * The map is configured before the listeners are attached. The lists are created first because
     * the map-click listener iterates them.
     */
    public EventDetailsGaoDeHelper(Context context, AMap aMap, int eventType) {
        mContext = context;
        mAMap = aMap;
        mEventType = eventType;
        commonAmapConfig();
        initCommonData();
        initInfoWindow();
        initMapEvent();
    }

    private void initCommonData() {
        mLayoutInflater = LayoutInflater.from(mContext);
        mAddedEventNodeMarkers = new ArrayList<>();
        mAddedRelatePersonMarkers = new ArrayList<>();
        mEventNodeMarkerBeans = new ArrayList<>();
        mRelatePersonMarkerBeans = new ArrayList<>();
        mTrackLatLng = new ArrayList<>();
        mNodeTrackPositions = new ArrayList<>();
        mRangeBuilder = LatLngBounds.builder();
        mOnlyHandlerRangeBuilder = LatLngBounds.builder();
        mDeviceMarkerBean = new EventMarkerBean();
        mHandlerPersonBean = new EventMarkerBean();

        mMainThreadHandler = AppApplication.getInstance().getMainThreadHandler();
    }

    private void commonAmapConfig() {
        mAMap.setCustomMapStyle(AMaps.getMapStyle(mContext));
        mAMap.setMapLanguage(AMap.CHINESE);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        // Only a starting view; loadDeviceMarker and the later bounds framing replace it.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(mDefaultCenter));
    }

    private void initInfoWindow() {
        mEventInfoWindowAdapter = new EventInfoWindowAdapter(mContext);
        mAMap.setInfoWindowAdapter(mEventInfoWindowAdapter);
        // Info-window taps are accepted but do nothing.
        mAMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        });
    }

    private void initMapEvent() {
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // During a replay, taps do not open windows, so the moving marker's window stays
                // the one shown. Returning true marks every marker click as handled.
                if (!mPlayBackIsRunning) {
                    try {
                        marker.showInfoWindow();
                    } catch (Exception e) {
                        KLog.e(e.getMessage());
                    }
                }
                return true;
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Closes every info window on a map tap. mDeviceMarker is dereferenced directly,
                // which requires loadDeviceMarker to have run.
                mDeviceMarker.hideInfoWindow();
                for (Marker marker : mAddedEventNodeMarkers) {
                    marker.hideInfoWindow();
                }
                for (Marker marker : mAddedRelatePersonMarkers) {
                    marker.hideInfoWindow();
                }
                if (mHandlerPersonMarker != null) {
                    mHandlerPersonMarker.hideInfoWindow();
                }
            }
        });
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The circle radius is fixed in meters from the scale at build time, so the
                // circles are removed as soon as the camera starts moving.
                clearDiffusionAnimator(mDifAnimatorOne, mDifAnimatorTwo);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Half a second after the camera settles, the circles are rebuilt at the new
                // meters-per-pixel scale. addDiffusionAnimator itself does nothing more when the
                // event is finished.
                mMainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addDiffusionAnimator();
                    }
                }, 500);
            }
        });
    }

    /**
     * 事件回放
     */
    public void eventPlayback() {
        try {
            // mPlayBackIsRunning is set here and cleared in the replay animator's
            // onAnimationEnd, or when the replay is skipped. A second call before then only shows a toast.
            if (mPlayBackIsRunning) {
                ToastUtils.showInfo("正在回放中...");
                return;
            }


            // Timeline: at 0 s everything is framed and the track, nodes and handler marker are
            // hidden. At 1 s the people appear. At 2 s the camera frames the handler route and the
            // replay starts.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mRangeBuilder.build(), 100));
            mPlayBackIsRunning = true;
            for (int i = 0; i < mAddedEventNodeMarkers.size(); i++) {
                mAddedEventNodeMarkers.get(i).setVisible(false);
            }

            // mHandlerPolyLine and mHandlerPersonMarker are used without checks, so
            // drawHandlerPath must have run first.
            mHandlerPolyLine.remove();
            if (mLastHandlerPolyLine != null) {
                mLastHandlerPolyLine.remove();
            }

            mHandlerPersonMarker.setVisible(false);
            // Switches the device back to the unhandled icon with pulsing circles for the replay.
            // The replay's end switches it to finished, overwriting whatever state
            // loadDeviceMarker set.
            setDeviceProcessState(false);

            mMainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no person markers yet, they are created here. With exactly one, it is
                    // left as is. With more, all are shown and the handler's marker is moved back
                    // to the track start.
                    if (mAddedRelatePersonMarkers.size() == 0) {
                        //还没有人员Marker时先加载
                        handleLoadRelatePersonMarker();
                    } else if (mAddedRelatePersonMarkers.size() == 1) {
                        //只有一个人时不操作
                    } else {
                        setRelatePersonMarkerVisible(true);
                    }
                }
            }, 1 * 1000);


            mMainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The circles are cleared before the framing animation, since the scale they
                    // depend on is about to change.
                    clearDiffusionAnimator(mDifAnimatorOne, mDifAnimatorTwo);
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mOnlyHandlerRangeBuilder.build(), 100));
                    mMainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 150 ms after the framing animation starts and reads whatever
                            // zoom the camera has at that moment. It then widens the bounds by a
                            // zoom-dependent margin.
                            CameraPosition cameraPosition = mAMap.getCameraPosition();
                            handleMoveCameraByZoom(cameraPosition.zoom);
                            addDiffusionAnimator();
                        }
                    }, 150);

                    // People and nodes are hidden so the replay can reveal the nodes one at a time
                    // as the marker reaches them.
                    setRelatePersonMarkerVisible(false);
                    setEventNodeMarkersVisible(false);
                    replayHandlerPath();
                }
            }, 2 * 1000);
        } catch (Exception e) {
            // Only the synchronous setup is covered. Exceptions in the posted runnables are not
            // caught here.
            KLog.e(e.getMessage());
        }
    }

    /**
     * Picks a margin in degrees from the zoom band, then re-frames the handler-only bounds grown
     * by that margin on every side. Example: zoom 16.4 falls in (16, 17], giving 0.003, so a
     * northeast corner at (30.100, 120.200) becomes (30.103, 120.203). Zooms of 11 or below, or
     * above 20, take 0.1.
     */
    private void handleMoveCameraByZoom(float zoom) {
        KLog.e("zoom: " + zoom);
        double singleValue = 0;
        if (zoom > 19 && zoom <= 20) {
            singleValue = 0.0005;
        } else if (zoom > 18 && zoom <= 19) {
            singleValue = 0.001;
        } else if (zoom > 17 && zoom <= 18) {
            singleValue = 0.0015;
        } else if (zoom > 16 && zoom <= 17) {
            singleValue = 0.003;
        } else if (zoom > 15 && zoom <= 16) {
            singleValue = 0.0035;
        } else if (zoom > 14 && zoom <= 15) {
            singleValue = 0.01;
        } else if (zoom > 13 && zoom <= 14) {
            singleValue = 0.02;
        } else if (zoom > 12 && zoom <= 13) {
            singleValue = 0.03;
        } else if (zoom > 11 && zoom <= 12) {
            singleValue = 0.04;
        } else {
            singleValue = 0.1;
        }

        LatLngBounds latLngBounds = mOnlyHandlerRangeBuilder.build();
        LatLng northeast = latLngBounds.northeast;
        LatLng southwest = latLngBounds.southwest;
        LatLng castNortheast = new LatLng(northeast.latitude + singleValue, northeast.longitude + singleValue);
        LatLng castSouthwest = new LatLng(southwest.latitude - singleValue, southwest.longitude - singleValue);
        LatLngBounds.Builder builder1 = LatLngBounds.builder();
        builder1.include(castNortheast);
        builder1.include(castSouthwest);
        // The same 100 px padding is used as in the other bounds framings.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder1.build(), 100));
    }


    /**
     * Rebuilds the device icon and the circles for the new state. With isHandled true,
     * addDiffusionAnimator removes the circles and returns without adding new ones.
     */
    private void setDeviceProcessState(boolean isHandled) {
        if (isHandled) {
            mEventProcessState = EVENT_FINISH;
        } else {
            mEventProcessState = EVENT_UNHANDLE;
        }
        mDeviceMarker.setIcon(getDevDescriptor());
        addDiffusionAnimator();
    }

    /**
     * 轨迹回放
     */
    private void replayHandlerPath() {
        // This options object is grown with the overlay's position on each animation frame and
        // redrawn as a new polyline each time.
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#4287FF")).useGradient(true).lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(16.0f);

        // If no person shares the handler's user name, there is nothing to move. The replay is
        // cancelled, the flag is cleared and the node markers are shown again.
        final Marker moveMarker = getRelatePersonHandlerMarker();
        if (moveMarker == null) {
            mPlayBackIsRunning = false;
            setEventNodeMarkersVisible(true);
            return;
        }
        moveMarker.setVisible(true);
        if (mSmoothMarker == null) {
            mSmoothMarker = new MovingPointOverlay(mAMap, moveMarker);
        }

        // Requires a non-empty track, since the first point is read without a check.
        options.add(mTrackLatLng.get(0));
        mAMap.addPolyline(options);
        mSmoothMarker.setPoints(mTrackLatLng);
        mSmoothMarker.setRotate(0);
        // The window is shown first, and its view is then fetched so its TextViews can be updated
        // on every frame.
        moveMarker.showInfoWindow();
        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(moveMarker);
        final TextView tvMoveContent = infoWindow.findViewById(R.id.tv_move_content);
        final TextView tvMoveDistance = infoWindow.findViewById(R.id.tv_move_distance);
        // Each animated int is a track index. With 4000 ms and a 9-point track, this averages one
        // index per 500 ms, and node pauses add to that time.
        mHandlerReplayPathAnimator = ValueAnimator.ofInt(0, mTrackLatLng.size() - 1);
        mLastAnimatedValue = 0;//上次动画的值
        mHandlerReplayPathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                LatLng position = mSmoothMarker.getPosition();
                LatLng evalLatLng = mTrackLatLng.get(animatedValue);
                // Index 0 shows the first node's text and marker, which requires at least one node
                // bean.
                if (animatedValue == 0) {
                    tvMoveContent.setText(mEventNodeMarkerBeans.get(0).getContent());
                    mAddedEventNodeMarkers.get(0).setVisible(true);
                }

                // The last node marker is revealed when the final index is reached. It has no
                // pause because its position was trimmed from mNodeTrackPositions.
                if (animatedValue == mTrackLatLng.size() - 1) {
                    mAddedEventNodeMarkers.get(mAddedEventNodeMarkers.size() - 1).setVisible(true);
                }

                // On reaching a stored node index, the next bean's text is shown and its marker
                // revealed. Both the animator and the overlay are paused for 500 ms so they stay
                // in step, then resumed together.
                for (int j = 0; j < mNodeTrackPositions.size(); j++) {
                    if (animatedValue == mNodeTrackPositions.get(j)) {
                        // The same index can repeat on later frames. Remembering it keeps a node
                        // from pausing twice, and break ends the search at that point.
                        if (mLastAnimatedValue == animatedValue) break;
                        tvMoveContent.setText(mEventNodeMarkerBeans.get(j + 1).getContent());
                        mAddedEventNodeMarkers.get(j + 1).setVisible(true);
                        mHandlerReplayPathAnimator.pause();
                        mSmoothMarker.stopMove();
                        mMainThreadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandlerReplayPathAnimator.resume();
                                mSmoothMarker.startSmoothMove();
                            }
                        }, 500);
                        mLastAnimatedValue = animatedValue;

                    }
                }

                // Straight-line distance from the overlay's current position to the device,
                // rounded to whole meters. At 1000 or more it is shown divided by 1000 with a km
                // suffix, and otherwise as meters.
                long toHandlerDistance = Math.round(MapUtils.calculateLineDistance(position, mDevLatLng));
                if (toHandlerDistance >= 1000) {
                    tvMoveDistance.setText("距离" + CalculateUtils.division(toHandlerDistance, 1000.0) + "km");
                } else {
                    tvMoveDistance.setText("距离" + toHandlerDistance + "m");
                }
                // Each frame adds the current position and draws a new polyline from all points so
                // far. The previous polyline is then removed, so one handler line remains on the
                // map.
                options.add(position);
                mLastHandlerPolyLine = mHandlerPolyLine;
                mHandlerPolyLine = mAMap.addPolyline(options);
                if (mLastHandlerPolyLine != null) {
                    mLastHandlerPolyLine.remove();
                }
                if (!mHandlerPolyLine.isVisible()) {
                    mHandlerPolyLine.setVisible(true);
                }

            }
        });
        mHandlerReplayPathAnimator.setDuration(1000 * 4);
        mHandlerReplayPathAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On finishing, the flag is cleared, the static handler marker replaces the moving
                // copy and shows its window, and the device is marked finished, which removes the
                // circles. One second later a popUp CommonEvent is posted on EventBus for its
                // subscribers.
                mPlayBackIsRunning = false;
                mHandlerPersonMarker.setVisible(true);
                moveMarker.setVisible(false);
                mHandlerPersonMarker.showInfoWindow();
                setDeviceProcessState(true);

                mMainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CommonEvent("popUp"));
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mSmoothMarker.setTotalDuration(4);//设置显示时间 一般和 mHandlerReplayPathAnimator.setDuration 保持一致
        // The overlay and the animator start together, since the overlay moves the marker and the
        // animator drives the node reveals, labels and line.
        mSmoothMarker.startSmoothMove();
        mHandlerReplayPathAnimator.start();
    }

    /**
     * Returns the cached moving marker if it exists. Otherwise it finds the person whose user name
     * equals the handler marker's bean and adds a new marker for that person. Returns null when
     * there is no match.
     */
    private Marker getRelatePersonHandlerMarker() {
        if (mToMovingMarker != null) return mToMovingMarker;
        for (int i = 0; i < mAddedRelatePersonMarkers.size(); i++) {
            Marker marker = mAddedRelatePersonMarkers.get(i);
            EventMarkerBean personBean = (EventMarkerBean) marker.getObject();
            EventMarkerBean handlerBean = (EventMarkerBean) mHandlerPersonMarker.getObject();
            if (personBean.getUserName().equals(handlerBean.getUserName())) {
                //如果是处置人
                MarkerOptions options = new MarkerOptions();
                EventMarkerBean bean = (EventMarkerBean) marker.getObject();
                options.anchor(0.5f, 0.5f)
                        .icon(getPersonDescriptor(bean))
                        .position(bean.getLatLng());
                mToMovingMarker = mAMap.addMarker(options);
                // The bean is the same object attached to the person marker, so its pop type
                // changes for both markers.
                bean.setPopType(3);
                mToMovingMarker.setObject(bean);
                return mToMovingMarker;
            }
        }

        return null;
    }

    private void setEventNodeMarkersVisible(boolean isVisible) {
        for (int i = 0; i < mAddedEventNodeMarkers.size(); i++) {
            mAddedEventNodeMarkers.get(i).setVisible(isVisible);
        }
    }

    /**
     * The handler's person marker is put back at the track start before its visibility changes, so
     * it is already at the replay's starting point when shown.
     */
    private void setRelatePersonMarkerVisible(boolean isVisible) {
        for (int i = 0; i < mAddedRelatePersonMarkers.size(); i++) {
            final Marker marker = mAddedRelatePersonMarkers.get(i);
            EventMarkerBean personBean = (EventMarkerBean) marker.getObject();
            if (personBean.getUserName().equals(mHandlerPersonBean.getUserName())) {
                //如果是处置人重置到默认位置
                marker.setPosition(mTrackLatLng.get(0));
            }
            marker.setVisible(isVisible);
        }

    }

    /**
     * 添加扩散动画
     */
    private void addDiffusionAnimator() {
        // The previous pair is torn down first, so at most one pair of circles exists. Update
        // listeners are removed before cancel so no frame touches a removed circle.
        if (mDifAnimatorOne != null) {
            mDifAnimatorOne.removeAllUpdateListeners();
            mDifAnimatorOne.cancel();
            mDifAnimatorOne = null;
            mCircleOne.remove();
        }
        if (mDifAnimatorTwo != null) {
            mDifAnimatorTwo.removeAllUpdateListeners();
            mDifAnimatorTwo.cancel();
            mDifAnimatorTwo = null;
            mCircleTwo.remove();
        }
        //只有未处理才执行动画
        if (mEventProcessState == EVENT_FINISH) {
            return;
        }

        // Both branches replace this starting value. The chosen colors share the 0x50 alpha, which
        // the first animation frame overwrites.
        int fillColor = Color.parseColor("#00ffffff");
        if (mEventType == EVENT_ALARM) {
            fillColor = Color.parseColor("#50EF362B");
        } else {
            fillColor = Color.parseColor("#50FF7003");
        }
        CircleOptions optionsOne = new CircleOptions()
                .center(mDevLatLng)
                .fillColor(fillColor)
                .radius(0)
                .strokeWidth(0f);
        CircleOptions optionsTwo = new CircleOptions()
                .center(mDevLatLng)
                .fillColor(fillColor)
                .radius(0)
                .strokeWidth(0f);
        mCircleOne = mAMap.addCircle(optionsOne);
        mCircleTwo = mAMap.addCircle(optionsTwo);
        // scale is meters per pixel, so size is a radius in meters matching the 28 dp icon width.
        // Example: 2 m/px and an 84 px icon give size 168 m and a minimum radius of 33.6 m.
        final float scale = mAMap.getScalePerPixel();
        final float devIconWidth = DisplayUtil.dip2px(mContext, 28);
        final float size = scale * devIconWidth;
        final float circleMinValue = size / 5f;

        mDifAnimatorOne = ValueAnimator.ofFloat(circleMinValue, size);
        mDifAnimatorOne.setDuration(1500);
        mDifAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each cycle lasts 1500 ms and restarts from the minimum. 1000 repeats keep the pulse
        // going for about 25 minutes.
        mDifAnimatorOne.setRepeatCount(1000);

        mDifAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float toValue = (float) valueAnimator.getAnimatedValue();
                mCircleOne.setRadius(toValue);
                // Opacity falls linearly as the radius grows. At the minimum (size/5) alpha is
                // 204, at half size 127, and at full size 0.
                int alpha = (int) (255 * (1 - toValue / size));
                // The RGB of the current fill is kept and only the alpha is replaced.
                int color = mCircleOne.getFillColor();
                mCircleOne.setFillColor(getColor(color, alpha));
            }
        });

        mDifAnimatorOne.start();

        mDifAnimatorTwo = ValueAnimator.ofFloat(circleMinValue, size);
        mDifAnimatorTwo.setDuration(1500);
        mDifAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
        mDifAnimatorTwo.setRepeatCount(1000);

        mDifAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float toValue = (float) valueAnimator.getAnimatedValue();
                mCircleTwo.setRadius(toValue);
                int alpha = (int) (255 * (1 - toValue / size));
                int color = mCircleTwo.getFillColor();
                mCircleTwo.setFillColor(getColor(color, alpha));
            }
        });
        // Starting the second circle 1 s later offsets it within the 1.5 s cycle. If a later call
        // found the event finished, the field is null by then and the start is skipped.
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDifAnimatorTwo != null) {
                    mDifAnimatorTwo.start();
                }
            }
        }, 1000);
    }

    /**
     * 停止并清除扩散动画
     */
    private void clearDiffusionAnimator(ValueAnimator... valueAnimators) {
        // Each animator's listeners are removed, then it is cancelled and ended. The fields are
        // not nulled, so the next addDiffusionAnimator still runs its teardown on them.
        for (int i = 0; i < valueAnimators.length; i++) {
            ValueAnimator valueAnimator = valueAnimators[i];
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.cancel();
                valueAnimator.end();
            }
        }

        // The circles are created in pairs, so checking the first is enough to remove both.
        if (mCircleOne != null) {
            mCircleOne.remove();
            mCircleTwo.remove();
        }
    }

    /**
     * Public way to stop both pulses and remove their circles. They return on the next camera
     * settle or state change unless the event is finished.
     */
    public void clearAnimator() {
        clearDiffusionAnimator(mDifAnimatorOne, mDifAnimatorTwo);
    }

    /**
     * 加载相关联的人员Marker
     */
    public void loadRelatePersonMarker(List<EventPlayBackListBean> result) {
        // Replaces the person markers: the old ones are removed, the list is parsed into beans,
        // and one marker is added per bean.
        clearRelatePersonMarker();
        handleRelatePersonData(result);
        handleLoadRelatePersonMarker();

        //地图缩放到适合位置
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mRangeBuilder.build(), 100));
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraPosition cameraPosition = mAMap.getCameraPosition();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                        .target(cameraPosition.target)
                        .zoom(cameraPosition.zoom - 1).build());
                mAMap.animateCamera(cameraUpdate);
            }
        }, 250);

    }

    private void handleLoadRelatePersonMarker() {
        for (int i = 0; i < mRelatePersonMarkerBeans.size(); i++) {
            EventMarkerBean bean = mRelatePersonMarkerBeans.get(i);
            MarkerOptions options = new MarkerOptions();
            LatLng latLng = bean.getLatLng();
            // Until drawHandlerPath sets the handler's user name, this comparison is against null
            // and false, so each person goes at their own position. Once set, the handler is
            // placed at the track start, which needs a non-empty track.
            if (bean.getUserName().equals(mHandlerPersonBean.getUserName())) {
                //如果是处置人
                latLng = mTrackLatLng.get(0);
            }
            options.anchor(0.5f, 0.5f)
                    .icon(getPersonDescriptor(bean))
                    .position(latLng);
            Marker marker = mAMap.addMarker(options);
            marker.setObject(bean);
            mAddedRelatePersonMarkers.add(marker);
        }
    }

    /**
     * Turns each playback entry into a person bean. The first exception, for example an online
     * entry with an empty playback list, ends the loop while keeping the beans added before it.
     */
    private void handleRelatePersonData(List<EventPlayBackListBean> result) {
        try {
            for (int i = 0; i < result.size(); i++) {
                EventPlayBackListBean eventPlayBackListBean = result.get(i);
                String isOnLine = eventPlayBackListBean.getOnline();
                EventMarkerBean eventMarkerBean = new EventMarkerBean();
                String userName = eventPlayBackListBean.getUsername();
                eventMarkerBean.setUserName(userName);
                eventMarkerBean.setPopType(1);
                eventMarkerBean.setType(0);
                // An entry whose online flag is "0" is offline and uses its own lat/lon. Any other
                // value is online and uses its last playback point.
                if ("0".equals(isOnLine)) {
                    eventMarkerBean.setOnLine(false);
                    EventPlayBackListBean.LatLonBean tTLatLon = eventPlayBackListBean.getLatLon();
                    eventMarkerBean.setLatLng(new LatLng(tTLatLon.getLat(), tTLatLon.getLon()));
                } else {
                    eventMarkerBean.setOnLine(true);
                    List<EventPlayBackListBean.EventPlaybacksBean> eventPlaybacks = eventPlayBackListBean.getEventPlaybacks();
                    EventPlayBackListBean.EventPlaybacksBean tTPlayBack = eventPlaybacks.get(eventPlaybacks.size() - 1);
                    eventMarkerBean.setLatLng(new LatLng(tTPlayBack.getLat(), tTPlayBack.getLon()));
                }

                // The signed-in user, whose name comes from ShareUtils, is always drawn as online.
                if (userName.equals(ShareUtils.getString("userName"))) {
                    //如果是自己
                    eventMarkerBean.setOnLine(true);
                }

                eventMarkerBean.setDevLatLng(mDevLatLng);
                eventMarkerBean.setContent(userName + " 最新位置");
                // The time is when the data was parsed, not a time from the entry.
                eventMarkerBean.setTime(YJUtils.getFormatTime(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                LatLng latlng = eventMarkerBean.getLatLng();
                if (latlng == null) continue;
                mRangeBuilder.include(eventMarkerBean.getLatLng());

                //添加到全局
                mRelatePersonMarkerBeans.add(eventMarkerBean);
            }
        } catch (Exception e) {
            KLog.e("handleRelatePersonData: " + e.getMessage());
        }
    }

    /**
     * Only the person markers and beans are reset. The moving marker, the track and both bounds
     * builders are left untouched.
     */
    private void clearRelatePersonMarker() {
        for (int i = 0; i < mAddedRelatePersonMarkers.size(); i++) {
            mAddedRelatePersonMarkers.get(i).remove();
        }
        mRelatePersonMarkerBeans.clear();
        mAddedRelatePersonMarkers.clear();
    }

    /**
     * 绘制处置人路径
     */
    public void drawHandlerPath(List<EventPlayBackListBean> result) {
        // Rebuilds the person beans without markers, then rebuilds the track, the node beans and
        // the node indexes from entries whose toSite is "1". The playback lists inside result are
        // changed in place.
        clearRelatePersonMarker();
        handleRelatePersonData(result);

        mTrackLatLng.clear();
        mNodeTrackPositions.clear();
        mEventNodeMarkerBeans.clear();
        for (int i = 0; i < result.size(); i++) {
            EventPlayBackListBean eventPlayBackListBean = result.get(i);
            String toSite = eventPlayBackListBean.getToSite();
            if (!"1".equals(toSite)) {
                continue;
            }
            PolylineOptions options = new PolylineOptions();
            List<EventPlayBackListBean.EventPlaybacksBean> eventPlaybacks = eventPlayBackListBean.getEventPlaybacks();

            //1.如果工单状态为完结--只绘制到现场反馈
            if (mEventProcessState == EVENT_FINISH) {
                // For a finished event, everything after the last entry whose content is "现场反馈" is
                // removed. Example: contents [A, null, 现场反馈, B] lose B and keep three entries.
                // With no match the list is kept whole.
                int indexOfFb = -1;
                for (int j = 0; j < eventPlaybacks.size(); j++) {
                    EventPlayBackListBean.EventPlaybacksBean playback = eventPlaybacks.get(j);
                    String content = playback.getContent();
                    if ("现场反馈".equals(content)) {
                        indexOfFb = j;
                    }
                }

                //如果反馈不在结尾的话
                if (indexOfFb != -1) {
                    if (indexOfFb != eventPlaybacks.size() - 1) {
                        for (int j = eventPlaybacks.size() - 1; j > indexOfFb; j--) {
                            eventPlaybacks.remove(j);
                        }
                    }
                }
            }

            //2.绘制轨迹
            int colorOfPolyLine = Color.parseColor("#4287FF");
            for (int j = 0; j < eventPlaybacks.size(); j++) {
                EventPlayBackListBean.EventPlaybacksBean playback = eventPlaybacks.get(j);
                String content = playback.getContent();
                // Leading entries are dropped until the first one has content containing "前往". j--
                // then continue re-checks the new index 0, so a list with no such entry ends up
                // empty.
                if (j == 0 && (content == null || !content.contains("前往"))) {
                    eventPlaybacks.remove(0);
                    j--;
                    continue;
                }
                double lat = playback.getLat();
                double lon = playback.getLon();
                final LatLng latLng = new LatLng(lat, lon);
                // Each point is added to both builders, so both full-view and handler-only framing
                // include the track.
                mRangeBuilder.include(latLng);
                mOnlyHandlerRangeBuilder.include(latLng);

                // Node beans and node indexes are added under the same condition, which keeps the
                // two lists aligned one to one.
                if (content != null) {
                    EventMarkerBean eventMarkerBean = new EventMarkerBean();
                    eventMarkerBean.setPopType(2);
                    eventMarkerBean.setType(mEventType);
                    eventMarkerBean.setDevLatLng(mDevLatLng);
                    eventMarkerBean.setTime(playback.getCreateAt());
                    eventMarkerBean.setContent(playback.getContent());
                    eventMarkerBean.setEventHandleStatus(1);
                    eventMarkerBean.setLatLng(latLng);
                    mEventNodeMarkerBeans.add(eventMarkerBean);
                }

                options.add(latLng);
                mTrackLatLng.add(latLng);
                if (content != null) {
                    mNodeTrackPositions.add(mTrackLatLng.size() - 1);
                }

                //3.处置人
                if (j == eventPlaybacks.size() - 1) {
                    mHandlerPersonBean.setPopType(1);
                    mHandlerPersonBean.setLatLng(latLng);
                    mHandlerPersonBean.setDevLatLng(mDevLatLng);
                    mHandlerPersonBean.setEventHandleStatus(1);
                    mHandlerPersonBean.setUserName(eventPlayBackListBean.getUsername());
                    mHandlerPersonBean.setTime(playback.getCreateAt());
                    String contentOfHandler = playback.getContent();
                    mHandlerPersonBean.setContent(playback.getContent());
                    // A finished event with no content on the last point labels the handler with
                    // "现场反馈".
                    if (contentOfHandler == null && mEventProcessState == EVENT_FINISH) {
                        //如果工单已经完结
                        mHandlerPersonBean.setContent("现场反馈");
                    }
                    String isOnLine = eventPlayBackListBean.getOnline();
                    if ("0".equals(isOnLine)) {
                        mHandlerPersonBean.setOnLine(false);
                    } else {
                        mHandlerPersonBean.setOnLine(true);
                    }
                    loadHandlerPersonMarker();
                }

            }
            options.color(Color.parseColor("#4287FF")).useGradient(true).lineCapType(PolylineOptions.LineCapType.LineCapRound)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                    .width(16.0f);

            //先移除之前的PolyLine
            if (mHandlerPolyLine != null) {
                mHandlerPolyLine.remove();
            }
            mHandlerPolyLine = mAMap.addPolyline(options);

            if (mPlayBackIsRunning) {
                mHandlerPolyLine.remove();
            }
            // Node markers are rebuilt from every node bean collected so far, including those of
            // earlier qualifying entries.
            loadNodeMarker();
        }
        //去掉头部
        if (mNodeTrackPositions.size() != 0) {
            mNodeTrackPositions.remove(0);
        }
        //去掉尾部
        if (mNodeTrackPositions.size() != 0) {
            mNodeTrackPositions.remove(mNodeTrackPositions.size() - 1);
        }

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mRangeBuilder.build(), 100));
    }

    /**
     * Replaces any earlier handler marker. During a replay the new one stays hidden until the
     * replay's end shows it.
     */
    private void loadHandlerPersonMarker() {
        if (mHandlerPersonMarker != null) {
            mHandlerPersonMarker.setVisible(false);
            mHandlerPersonMarker.remove();
        }
        BitmapDescriptor descriptor = getPersonDescriptor(mHandlerPersonBean);
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f)
                .icon(descriptor)
                .position(mHandlerPersonBean.getLatLng());
        mHandlerPersonMarker = mAMap.addMarker(options);
        mHandlerPersonMarker.setObject(mHandlerPersonBean);

        if (mPlayBackIsRunning) {
            mHandlerPersonMarker.setVisible(false);
        }
    }

    /**
     * 加载设备Marker
     */
    public void loadDeviceMarker(LatLng devLatLng, String deviceName, int eventProcessState, String deviceEventTime) {
        // Sets the position that the circles, info-window distances and every bean's device
        // position read. It also adds the device to both bounds builders, so framing always has at
        // least this point.
        mEventInfoWindowAdapter.setDevLatLng(devLatLng);
        mDevLatLng = devLatLng;//设备的LatLng全局变量
        mDeviceName = deviceName;//用于选取设备icon图片
        mEventProcessState = eventProcessState;//事件处理状态
        mDeviceEventTime = deviceEventTime;
        if (mDeviceMarker != null) {
            mDeviceMarker.remove();
        }

        mRangeBuilder.include(mDevLatLng);
        mOnlyHandlerRangeBuilder.include(mDevLatLng);

        BitmapDescriptor descriptor = getDevDescriptor();
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f)
                .icon(descriptor)
                .position(devLatLng);
        mDeviceMarker = mAMap.addMarker(options);
        mDeviceMarkerBean.setPopType(0);
        mDeviceMarkerBean.setType(mEventType);
        mDeviceMarkerBean.setContent("设备");
        mDeviceMarkerBean.setTime(mDeviceEventTime);
        // Status 2 marks a finished event on the device bean. Otherwise the status is left as
        // already set.
        if (mEventProcessState == EVENT_FINISH) {
            mDeviceMarkerBean.setEventHandleStatus(2);
        }
        mDeviceMarker.setObject(mDeviceMarkerBean);
        mEventInfoWindowAdapter.setGoToSiteTime(mDeviceEventTime);

        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mRangeBuilder.build(), 100));
        // The circles are started 500 ms later, by which time the framing animation is in
        // progress.
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addDiffusionAnimator();
            }
        }, 500);
    }

    /**
     * Renders an empty TextView whose background is the device icon. A finished event uses the
     * normal icon; otherwise the event type chooses the alarm or breakdown icon, each looked up by
     * device name.
     */
    private BitmapDescriptor getDevDescriptor() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (mEventProcessState == EVENT_FINISH) {
            textView.setBackgroundResource(MapUtils.getNormalIconRes(mDeviceName));
        } else {
            if (mEventType == EVENT_ALARM) {
                textView.setBackgroundResource(MapUtils.getAlarmIconRes(mDeviceName));
            } else {
                textView.setBackgroundResource(MapUtils.getBreakDownIconRes(mDeviceName));
            }
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * 获取人员Marker图标
     */
    private BitmapDescriptor getPersonDescriptor(EventMarkerBean eventMarkerBean) {
        View inflate = mLayoutInflater.inflate(R.layout.event_details_person_marker, null);
        TextView textView = inflate.findViewById(R.id.tv);
        ImageView iv = inflate.findViewById(R.id.iv);
        String userName = eventMarkerBean.getUserName();
        // Only the last two characters are shown. Example: "abcd" shows "cd", and names of two or
        // fewer characters are shown whole.
        if (userName.length() > 2) {
            userName = userName.substring(userName.length() - 2, userName.length());
            textView.setText(userName);
        } else {
            textView.setText(userName);
        }

        if (eventMarkerBean.isOnLine()) {
            iv.setBackgroundResource(R.drawable.person_online);
        } else {
            iv.setBackgroundResource(R.drawable.person_offline);
        }
        return BitmapDescriptorFactory.fromView(inflate);
    }

    /**
     * @param color 颜色
     * @param alpha 透明度值
     * @return 合成后的颜色
     */
    private int getColor(int color, int alpha) {
        // Keeps the RGB channels and swaps in the new alpha. Example: 0x50EF362B with alpha 204
        // becomes 0xCCEF362B.
        int red = (color & 0x00ff0000) >> 16;
        int green = (color & 0x0000ff00) >> 8;
        int blue = color & 0x000000ff;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 加载报警节点Maker
     */
    private void loadNodeMarker() {
        // All previous node markers are removed before rebuilding, so each bean has exactly one
        // marker. During a replay new ones start hidden.
        for (int i = 0; i < mAddedEventNodeMarkers.size(); i++) {
            mAddedEventNodeMarkers.get(i).remove();
        }
        mAddedEventNodeMarkers.clear();
        for (int i = 0; i < mEventNodeMarkerBeans.size(); i++) {
            EventMarkerBean eventMarkerBean = mEventNodeMarkerBeans.get(i);
            BitmapDescriptor nodeBitmap = getNodeBitmapDes(eventMarkerBean);

            MarkerOptions options = new MarkerOptions();
            options.anchor(0.5f, 0.5f)
                    .icon(nodeBitmap)
                    .position(eventMarkerBean.getLatLng());
            Marker marker = mAMap.addMarker(options);
            marker.setObject(eventMarkerBean);
            mAddedEventNodeMarkers.add(marker);
            if (mPlayBackIsRunning) {
                marker.setVisible(false);
            }
        }
    }


    private BitmapDescriptor getNodeBitmapDes(EventMarkerBean eventMarkerBean) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.TRANSPARENT);
        // Content is non-null here because drawHandlerPath only makes node beans for steps with
        // content. Content with "反馈" gets one color and content with "119" another, checked in
        // that order. The text is transparent, so only the circle shows.
        String content = eventMarkerBean.getContent();
        int color = Color.parseColor("#00D8BB");
        if (content.contains("反馈")) {
            color = Color.parseColor("#4183FD");
        } else if (content.contains("119")) {
            color = Color.parseColor("#21ABDC");
        }
        textView.setBackground(new BitmapDrawable(null, drawCircle(DisplayUtil.dip2px(AppApplication.getContext(), 30), color)));
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * 刷新处置人位置
     */
    public void refreshHandlerLoc(LatLng latLng) {
        KLog.e("refreshHandlerLoc latitude:" + latLng.latitude + " longitude:" + latLng.longitude);
        // A live point is appended to the track, and the whole track is redrawn as one polyline.
        // The bounds builders are not updated.
        mTrackLatLng.add(latLng);
        addHandlerPolyLine();
        mHandlerPersonMarker.setPosition(latLng);
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

        // The window is hidden and shown again, then its view is fetched to write the distance.
        // This path always shows meters, with no km switch.
        mHandlerPersonMarker.hideInfoWindow();
        mHandlerPersonMarker.showInfoWindow();
        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mHandlerPersonMarker);
        TextView tvMoveDistance = infoWindow.findViewById(R.id.tv_move_distance);
        long offsetX = Math.round(MapUtils.calculateLineDistance(latLng, mDevLatLng));
        tvMoveDistance.setText("距离" + offsetX + "m");
    }

    /**
     * 展示处置人信息window
     */
    public void showHandlerPersonPop() {
        //1.重新设置为处置人信息弹窗
        EventMarkerBean bean = (EventMarkerBean) mHandlerPersonMarker.getObject();
        // The bean object is the handler marker's own, so the new pop type takes effect when the
        // window is shown again below.
        bean.setPopType(3);
        //地图缩放到适合位置
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mOnlyHandlerRangeBuilder.build(), 100));
        mHandlerPersonMarker.hideInfoWindow();
        mHandlerPersonMarker.showInfoWindow();

        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mHandlerPersonMarker);
        TextView tvDistance = infoWindow.findViewById(R.id.tv_move_distance);
        TextView tvContent = infoWindow.findViewById(R.id.tv_move_content);
        tvContent.setText("前往现场");
        // Distance is measured from the last track point, which requires a non-empty track. At
        // 1000 m or more it is shown divided by 1000 as km.
        long toHandlerDistance = Math.round(MapUtils.calculateLineDistance(mTrackLatLng.get(mTrackLatLng.size() - 1), mDevLatLng));
        if (toHandlerDistance >= 1000) {
            tvDistance.setText("距离" + CalculateUtils.division(toHandlerDistance, 1000.0) + "km");
        } else {
            tvDistance.setText("距离" + toHandlerDistance + "m");
        }
    }

    private void addHandlerPolyLine() {
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#4287FF")).useGradient(true)//线段颜色
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)//线段端点类型
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)//线段拐点类型
                .width(16.0f);//线段宽度
        // Draws the entire track at once, replacing the previous handler polyline.
        options.setPoints(mTrackLatLng);

        if (mHandlerPolyLine != null) {
            mHandlerPolyLine.remove();
        }
        mHandlerPolyLine = mAMap.addPolyline(options);
    }

    /**
     * Draws a square bitmap with side 2 × largeRadius. The outer circle's color is fully
     * transparent, so the visible parts are a light grey disc of radius r/2 and a colored dot of
     * radius r/3. Example: r = 90 px gives a 180 px bitmap, a 45 px grey disc and a 30 px dot.
     */
    private Bitmap drawCircle(int largeRadius, int centerBgColor) {
        Bitmap bitmap = Bitmap.createBitmap(2 * largeRadius, 2 * largeRadius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#00ffffff"));
        canvas.drawCircle(width / 2, height / 2, largeRadius, paint);
        paint.setColor(Color.parseColor("#eeeeee"));
        canvas.drawCircle(width / 2, height / 2, largeRadius / 2, paint);
        paint.setColor(centerBgColor);//中间点的颜色
        canvas.drawCircle(width / 2, height / 2, largeRadius / 3, paint);
        return bitmap;
    }
}
