/*
 * Draws one event on a map: the device, the persons linked to it, the handler's live position and
 * track, and a replay of that track. setData parses an EventPlaybackBean, clears the map and calls
 * load, which picks by processing state which markers, paths and camera fits to show.
 * handleHandlerData turns the handler's track points into node markers, the shared mTrackLatLng
 * list and the live handler marker. Three LatLngBounds builders are created once and only ever
 * grow, collecting device and track points for camera fits. While an event is being handled, a
 * Timer posts once a second to a Handler that advances the elapsed-time text. startPlayback hides
 * the live layers and, after staged delays, moves a point along mTrackLatLng for 8 seconds while
 * redrawing the path behind it.
 */
package com.valdario.firewall.map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.bean.EventMarkerBean;
import com.valdario.firewall.bean.EventPlaybackBean;
import com.valdario.firewall.events.PersonOnlineStatusEvent;
import com.valdario.firewall.utils.CalculateUtils;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.map.MapUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EventDetailsGaoDeNewHelper {
    private Context mContext;

    private AMap mAMap;
    /**
     * One bean reused for every device marker. loadDevMarker refills it each time and attaches it,
     * so marker clicks read popType 0 from it.
     */
    private EventMarkerBean mDeviceMarkerBean;
    /**
     * One bean reused for the live handler marker. handleHandlerData refills it, and
     * setHandlerToMoveMarkerInvisible attaches the same object to mToMovingMarker, so both markers
     * share its fields.
     */
    private EventMarkerBean mHandlerPersonBean;
    private Marker mHandlerPersonMarker;
    private Marker mDeviceMarker;
    private Circle mCircleOne;
    private Circle mCircleTwo;
    private ValueAnimator mDifAnimatorOne;
    private ValueAnimator mDifAnimatorTwo;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept index for index with mEventNodeMarkerBeans. loadNodeMarker adds one marker per bean in
     * order, and playback shows the marker at index i for the bean at index i.
     */
    private List<Marker> mAddedEventNodeMarkers;
    private List<Marker> mAddedRelatePersonMarkers;
    private List<EventMarkerBean> mEventNodeMarkerBeans;
    private List<EventMarkerBean> mRelatePersonMarkerBeans;
    /**
     * Device plus every track point and every related person's start point. goToOrigin fits this
     * for unhandled events.
     */
    private LatLngBounds.Builder mAllPersonRangeBuilder;
    /**
     * Device plus the handler's track points, including live points from refreshHandlerLoc. Used
     * for every camera fit outside the unhandled state.
     */
    private LatLngBounds.Builder mOnlyHandlerRangeBuilder;
    /**
     * Holds only the device point, so fitting it frames just the device.
     */
    private LatLngBounds.Builder mOnlyDevRangeBuilder;
    private Handler mMainThreadHandler;
    private EventInfoWindowNewAdapter mEventInfoWindowAdapter;
    /**
     * One of the EventType constants. It picks the ripple colour and the alarm or breakdown device
     * icon.
     */
    private final int mEventType;
    private String mDeviceType;
    private LatLng mDevLatLng;
    /**
     * One of the EventStatus constants, set from the bean's state text. Playback overwrites it
     * through setDeviceProcessState, and many branches here read it.
     */
    private int mEventProcessState;
    private EventPlaybackBean mEventPlaybackBean;
    /**
     * The handler's track list taken straight from the bean. The trailing-point removal in
     * handleHandlerData changes that list itself.
     */
    private List<EventPlaybackBean.OperatorTracksBean.TracksBean> mHandlerTracksBeanList;
    private Polyline mHandlerPolyLine;
    private Polyline mRedPolylineBetweenDevAndHandler;
    private Polyline mLastHandlerPolyLine;
    private CustomMapStyleOptions mCustomMapStyleOptions;
    /**
     * createAt of the last track node whose content contains "前往". It is parsed with mSdfOne, so
     * it must follow that pattern; elapsed-time text counts from it.
     */
    private String mGoToSiteTime;
    /**
     * Hidden marker that MovingPointOverlay moves during replay. The visible handler marker copies
     * its position on each frame.
     */
    private Marker mToMovingMarker;
    private OnPlayBackListener mOnPlayBackListener;
    /**
     * True from startPlayback until the replay animation ends. While true, setData is ignored and
     * only picture-bubble clicks act.
     */
    public boolean mPlayBackIsRunning;
    private List<List<LatLng>> mReplayTrackData;
    /**
     * Set to true once any node's content contains "到达". Nothing here sets it back, so from then
     * on no red line is drawn and the info window shows arrival text.
     */
    private boolean isArriveSite;
    private ValueAnimator mHandlerReplayPathAnimator;
    private String mDeviceEventTime;
    /**
     * Parses server times in the "yyyy-MM-dd HH:mm:ss" form and formats replay clock times.
     */
    private SimpleDateFormat mSdfOne;
    /**
     * Reformats the device event time into a day string for the DayUtils today and yesterday
     * checks.
     */
    private SimpleDateFormat mSdfTwo;
    /**
     * Epoch millis of mGoToSiteTime. The replay clock adds elapsed replay seconds to it.
     */
    private long mGoToSiteTimeStamp;
    /**
     * Clock part and content of the last track point that had content, kept from the loop in
     * handleHandlerData. While handling, the handler marker shows these.
     */
    private String mProcessingNodeTime;
    private String mProcessingNodeContent;
    /**
     * Created once on the first replay and reused afterwards. onDestroy stops its movement.
     */
    private MovingPointOverlay mSmoothMarker;
    /**
     * Every handler track point in order, plus points appended by refreshHandlerLoc. It feeds the
     * textured path, the replay and the "last point" camera moves. clearTrackAndNode empties it.
     */
    private List<LatLng> mTrackLatLng;

    /**
     * No event data is loaded here. The order matters: initCommonData creates the inflater, lists
     * and main-thread handler that the later steps and callbacks use, and setData supplies the
     * event afterwards.
     */
    public EventDetailsGaoDeNewHelper(Context context, AMap aMap, int eventType) {
        this.mContext = context;
        this.mAMap = aMap;
        this.mEventType = eventType;
        commonAmapConfig();
        initCommonData();
        initInfoWindow();
        initMapEvent();
    }

    private void commonAmapConfig() {
        // AMaps is not shown. Its style options are kept so setStandardMap can apply them again
        // after a satellite switch.
        mCustomMapStyleOptions = AMaps.getMapStyle(mContext);
        mAMap.setCustomMapStyle(mCustomMapStyleOptions);
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式

        UiSettings uiSettings = mAMap.getUiSettings();
        // Logo position 0 is the library's constant for the bottom-left corner. Zoom buttons and
        // rotation are disabled so the camera is only moved by gestures and by this class.
        uiSettings.setLogoPosition(0);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // mDefaultCenter is declared far below, but field initializers run before the constructor
        // body, so it is already set here.
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(mDefaultCenter));
    }

    private void initCommonData() {
        mLayoutInflater = LayoutInflater.from(mContext);
        mAddedEventNodeMarkers = new ArrayList<>();
        mAddedRelatePersonMarkers = new ArrayList<>();
        mEventNodeMarkerBeans = new ArrayList<>();
        mRelatePersonMarkerBeans = new ArrayList<>();
        mTrackLatLng=new ArrayList<>();
        mAllPersonRangeBuilder = LatLngBounds.builder();
        mOnlyHandlerRangeBuilder = LatLngBounds.builder();
        mOnlyDevRangeBuilder = LatLngBounds.builder();
        mDeviceMarkerBean = new EventMarkerBean();
        mHandlerPersonBean = new EventMarkerBean();
        // Delayed camera fits, the ripple start and the pop marker are all posted on this shared
        // main-thread handler, not on the Handler field further down.
        mMainThreadHandler = AppApplication.getInstance().getMainThreadHandler();
        mSdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdfTwo = new SimpleDateFormat("yyyy年MM月dd日");
    }

    private void initInfoWindow() {
        mEventInfoWindowAdapter = new EventInfoWindowNewAdapter(mContext);
        // The adapter is kept in a field so later code can call getInfoWindow on it and write
        // texts into the returned view.
        mAMap.setInfoWindowAdapter(mEventInfoWindowAdapter);
        mAMap.setOnInfoWindowClickListener(marker -> {
        });
    }

    private void initMapEvent() {
        mAMap.setOnMarkerClickListener(marker -> {
            // Every marker this class adds is given an EventMarkerBean with setObject, and this
            // cast depends on that. popType 0 is the device, 1 a person, 2 to 4 track nodes and 5
            // the device picture bubble.
            int type = ((EventMarkerBean) marker.getObject()).getPopType();
            // The picture bubble is checked before the playback guard, so it opens the image
            // preview even during a replay. With no images the click is still consumed.
            if (type==5){
                List<String> deviceImage = mEventPlaybackBean.getDeviceImage();
                if (deviceImage!=null&&deviceImage.size()!=0){
                    PreviewMediaActivity.statAct(mContext,0,deviceImage,0);
                }
                return true;
            }
            if (!mPlayBackIsRunning) {
                try {
                    KLog.e("EventProcessState: " +mEventProcessState );
                    if (mEventProcessState == EventStatus.EVENT_HANDLING) {
                        KLog.e("type: " +type );
                        if (type == 1) {
                            // While handling, the handler marker's info window is refreshed with
                            // the latest time, content and rounded distance before it is shown.
                            // The time keeps only the part after the first space, and a value with
                            // no space is shown whole.
                            View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mHandlerPersonMarker);
                            TextView tvDistance = (TextView) infoWindow.findViewById(R.id.tv_distance);
                            TextView eventNodeTime = (TextView) infoWindow.findViewById(R.id.event_node_time);
                            TextView tvContent = (TextView) infoWindow.findViewById(R.id.event_node_status);
                            if (mHandlerPersonBean.getTime().split(" ").length>1){
                                eventNodeTime.setText(mHandlerPersonBean.getTime().split(" ")[1]);
                            }else {
                                eventNodeTime.setText(mHandlerPersonBean.getTime());
                            }

                            eventNodeTime.setVisibility(View.VISIBLE);
                            tvContent.setText(mHandlerPersonBean.getContent());
                            // MapUtils returns meters; the value is rounded, so 152.6 becomes 153
                            // and shows as "153m".
                            int distance = (int) Math.round(MapUtils.calculateLineDistance(mHandlerPersonBean.getLatLng(), mDevLatLng));
                            tvDistance.setText(distance + "m");
                        }
                    }
                    // For unhandled events, person markers show no window at all. The device
                    // marker (type 0) never does, in any state.
                    if (mEventProcessState == EventStatus.EVENT_UNHANDLE && type == 1) {
                        return true;
                    }
                    if (type == 0) {
                        return true;
                    }
                    marker.showInfoWindow();
                }catch (Exception e){
                    KLog.e(e.getMessage());
                }

            }
            // Returning true marks the click as consumed, so the map's own click behaviour does
            // not run for any marker here.
            return true;
        });
        mAMap.setOnMapClickListener(latLng -> {

        });
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                clearDevAnim();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The ripple is rebuilt 500 ms after the camera stops, at the new scale. Handled
                // events get no ripple.
                mMainThreadHandler.postDelayed(() -> {
                    if (mEventProcessState == EventStatus.EVENT_HANDLED) {
                        clearDevAnim();
                        return;
                    }
                    addDevAnim();
                }, 500);
            }
        });

    }

    /**
     * Ignored while a replay runs. mAMap.clear removes every overlay at once; the related-person
     * list is emptied here, and the node list is emptied later in clearTrackAndNode.
     */
    public void setData(EventPlaybackBean eventPlaybackBean) {
        if (!mPlayBackIsRunning) {
            mAMap.clear();
            mAddedRelatePersonMarkers.clear();
            mEventPlaybackBean = eventPlaybackBean;
            // The device point is a pair of strings: index 0 is longitude and index 1 latitude, so
            // ["113.9","22.5"] becomes LatLng(22.5, 113.9).
            List<String> point = eventPlaybackBean.getDevicePoint();
            double longitude = Double.parseDouble(point.get(0));
            double latitude = Double.parseDouble(point.get(1));
            mDevLatLng = new LatLng(latitude, longitude);
            mDeviceType = mEventPlaybackBean.getDeviceTypeCode();
            mDeviceEventTime = mEventPlaybackBean.getCreateTime();
            String eventProcessState = eventPlaybackBean.getEventProcessState();
            // Only the two exact strings map to unhandled and handling. Any other value, null
            // included, counts as handled.
            if ("未处理".equals(eventProcessState)) {
                mEventProcessState = EventStatus.EVENT_UNHANDLE;
            } else if ("处理中".equals(eventProcessState)) {
                mEventProcessState = EventStatus.EVENT_HANDLING;
            } else {
                mEventProcessState = EventStatus.EVENT_HANDLED;
            }
            load();
        }
    }

    /**
     * The device marker comes first because it adds the device to all three bounds builders before
     * any of them is built for a camera fit.
     */
    private void load() {
        loadDevMarker();
        // Unhandled: related persons are shown and the camera frames only the device.
        if (mEventProcessState == EventStatus.EVENT_UNHANDLE) {//未处理
            loadRelatedPersonMarker();
            moveCameraTo(mOnlyDevRangeBuilder.build(), 100);
        } else if (mEventProcessState == EventStatus.EVENT_HANDLING) {//处理中
            // setData empties this list just before load, so coming from setData the persons are
            // always loaded here. They are then hidden, and startPlayback shows them again.
            if (mAddedRelatePersonMarkers.isEmpty()) {
                loadRelatedPersonMarker();
            }
            // Handling: the handler's track, live marker and red line replace the person markers.
            setMarkersVisible(mAddedRelatePersonMarkers,false);
            handleHandlerData();
            loadHandlerPath();
            loadRedLine(mHandlerPersonBean.getLatLng());
            moveCameraTo(mOnlyHandlerRangeBuilder.build(), 100);
            // One second later the handler fit is widened by a zoom-dependent margin; see
            // handleMoveCameraByZoom.
            mMainThreadHandler.postDelayed(() -> handleMoveCameraByZoom(mAMap.getCameraPosition().zoom),1000);
        } else {//已完成
            // Handled: a gray line over the whole track is added before the textured path, with no
            // red line.
            handleHandlerData();
            loadHandlerGrayPath();
            loadHandlerPath();
            moveCameraTo(mOnlyHandlerRangeBuilder.build(), 100);
            mMainThreadHandler.postDelayed(() -> handleMoveCameraByZoom(mAMap.getCameraPosition().zoom),1000);
        }
    }

    /**
     * Only one red line exists at a time: the old one is removed before anything else. After
     * arrival, the method stops once it has removed the old line.
     */
    private void loadRedLine(LatLng personLatLng) {
        if (mRedPolylineBetweenDevAndHandler != null) {
            mRedPolylineBetweenDevAndHandler.remove();
            mRedPolylineBetweenDevAndHandler=null;
        }
        if (isArriveSite) return;
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#F5222D"))
                .useGradient(true)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(4);
        // The line has two points, from the person to the device, and is redrawn on every live
        // location update.
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(personLatLng);
        latLngList.add(mDevLatLng);
        options.setPoints(latLngList);
        mRedPolylineBetweenDevAndHandler = mAMap.addPolyline(options);
    }

    private void setMarkersVisible(List<Marker> markers,boolean visibility) {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.setVisible(visibility);
        }
    }

    private void moveCameraTo(LatLngBounds latLngBounds, int padding) {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }

    /**
     * Picks a margin in degrees from the current zoom, adds it on every side of the handler bounds
     * and fits the camera to the larger box. Each range excludes its lower end and includes its
     * upper end. A zoom of 16.5 falls in (16, 17] and gives 0.003; anything above 20 or at most 11
     * gives 0.1.
     */
    private void handleMoveCameraByZoom(float zoom){
        double number;
        if (zoom > 19 && zoom <= 20) {
            number = 0.0005;
        } else if (zoom > 18 && zoom <= 19) {
            number = 0.001;
        } else if (zoom > 17 && zoom <= 18) {
            number = 0.0015;
        } else if (zoom > 16 && zoom <= 17) {
            number = 0.003;
        } else if (zoom > 15 && zoom <= 16) {
            number = 0.0035;
        } else if (zoom > 14 && zoom <= 15) {
            number = 0.01;
        } else if (zoom > 13 && zoom <= 14) {
            number = 0.02;
        } else if (zoom > 12 && zoom <= 13) {
            number = 0.03;
        } else if (zoom > 11 && zoom <= 12) {
            number = 0.04;
        } else {
            number = 0.1;
        }
        LatLngBounds latLngBounds = mOnlyHandlerRangeBuilder.build();
        LatLng northeast = latLngBounds.northeast;
        LatLng southwest = latLngBounds.southwest;
        // The northeast corner moves up and right and the southwest corner down and left by the
        // same number of degrees, so the box grows evenly around the track and device.
        LatLng latLng1 = new LatLng(northeast.latitude + number, northeast.longitude + number);
        LatLng latLng2 = new LatLng(southwest.latitude - number, southwest.longitude - number);
        LatLngBounds.Builder us = LatLngBounds.builder();
        us.include(latLng1);
        us.include(latLng2);
        LatLngBounds build = us.build();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build,  100));
    }

    /**
     * Rebuilds everything derived from the handler's track: node beans and markers, mTrackLatLng,
     * bounds, and the live handler marker. It clears first, because mTrackLatLng is otherwise only
     * appended to and points would repeat.
     */
    public void handleHandlerData() {
        clearTrackAndNode();
        List<EventPlaybackBean.OperatorTracksBean> operatorTracksBeans = mEventPlaybackBean.getOperatorTracks();
        for (int i = 0; i < operatorTracksBeans.size(); i++) {
            EventPlaybackBean.OperatorTracksBean operatorTracksBean = operatorTracksBeans.get(i);
            // Only operators flagged as handler are drawn. If more than one is flagged, each
            // rebuilds the marker in turn and the last one's track stays in
            // mHandlerTracksBeanList.
            if (operatorTracksBean.isHandler()) {
                mHandlerTracksBeanList = operatorTracksBean.getTracks();
                // For handled events, a trailing point with null content is dropped from the list,
                // so the last point is the final node and gets popType 4. This expects at least
                // one track point.
                if (mEventProcessState==EventStatus.EVENT_HANDLED){
                    if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getContent()==null){
                        mHandlerTracksBeanList.remove(mHandlerTracksBeanList.size()-1);
                    }
                }
                for (int j = 0; j < mHandlerTracksBeanList.size(); j++) {
                    EventPlaybackBean.OperatorTracksBean.TracksBean tracksBean = mHandlerTracksBeanList.get(j);
                    // Track coordinates are [longitude, latitude], the same order as the device
                    // point.
                    List<Double> lonLat = tracksBean.getLonLat();
                    Double longitude = lonLat.get(0);
                    Double latitude = lonLat.get(1);
                    LatLng latLng = new LatLng(latitude, longitude);
                    String content = tracksBean.getContent();
                    // Only points with content become node beans. Every point, with or without
                    // content, goes into the track line and the bounds.
                    if (content != null) {
                        // A later "前往" node overwrites the earlier time, so the last one wins.
                        if (content.contains("前往")) {
                            mGoToSiteTime = tracksBean.getCreateAt();
                        }
                        if (content.contains("到达")) {
                            isArriveSite = true;
                            mEventInfoWindowAdapter.setIsArriveSite(true);
                        }
                        EventMarkerBean eventMarkerBean = new EventMarkerBean();
                        // popType 3 is the start node and 4 the end node (handled events only).
                        // Every other node is 2. A first point without content gives no start node.
                        if (j == 0) {
                            eventMarkerBean.setPopType(3);
                        } else if (mEventProcessState == EventStatus.EVENT_HANDLED && j == mHandlerTracksBeanList.size() - 1) {
                            eventMarkerBean.setPopType(4);
                        } else {
                            eventMarkerBean.setPopType(2);
                        }
                        eventMarkerBean.setContent(tracksBean.getContent());
                        eventMarkerBean.setType(mEventType);
                        eventMarkerBean.setEventHandleStatus(mEventProcessState);
                        eventMarkerBean.setOnLine(operatorTracksBean.isOnline());
                        eventMarkerBean.setUserName(operatorTracksBean.getOperatorName());
                        eventMarkerBean.setLatLng(latLng);
                        eventMarkerBean.setTime(tracksBean.getCreateAt());
                        eventMarkerBean.setDuration(tracksBean.getDuration());
                        eventMarkerBean.setDevLatLng(mDevLatLng);
                        eventMarkerBean.setHeadPortrait(operatorTracksBean.getOperatorAvatar());
                        mEventNodeMarkerBeans.add(eventMarkerBean);
                        // The node's clock part is kept, so after the loop these hold the values
                        // of the last point that had content.
                        if (eventMarkerBean.getTime().split(" ").length>1){
                            mProcessingNodeTime = eventMarkerBean.getTime().split(" ")[1];
                        }else {
                            mProcessingNodeTime = eventMarkerBean.getTime();
                        }
                        mProcessingNodeContent = eventMarkerBean.getContent();
                    }
                    mTrackLatLng.add(latLng);
                    mAllPersonRangeBuilder.include(latLng);
                    mOnlyHandlerRangeBuilder.include(latLng);
                    // The final point positions the live handler marker, and the marker is rebuilt
                    // once per handler.
                    if (j == mHandlerTracksBeanList.size() - 1) {
                        //最新位置
                         mHandlerPersonBean.setPopType(1);
                         mHandlerPersonBean.setLatLng(latLng);
                         mHandlerPersonBean.setDevLatLng(mDevLatLng);
                         mHandlerPersonBean.setEventHandleStatus(mEventProcessState);
                         mHandlerPersonBean. setUserName(operatorTracksBean.getOperatorName());
                         mHandlerPersonBean.setTime(tracksBean.getCreateAt());
                         mHandlerPersonBean.setDuration(tracksBean.getDuration());
                         mHandlerPersonBean.setContent(tracksBean.getContent());
                         mHandlerPersonBean.setOnLine(operatorTracksBean.isOnline());
                         mHandlerPersonBean.setHeadPortrait(operatorTracksBean.getOperatorAvatar());
                         mHandlerPersonBean. setEstimatedTime(mEventPlaybackBean.getEstimatedTime());
                        // While handling, the marker text comes from the last point with content,
                        // not from the final raw point. For points A with content and B without,
                        // the marker sits at B but shows A's time and text.
                        if (mEventProcessState==EventStatus.EVENT_HANDLING){
                             mHandlerPersonBean.setTime(mProcessingNodeTime);
                             mHandlerPersonBean.setContent(mProcessingNodeContent);
                        }
                        loadHandlerPersonMarker();
                    }
                }
                // Node markers are added after the handler marker, from the beans gathered in the
                // loop.
                loadNodeMarker();
            }
        }
    }

    /**
     * Markers are removed from the map before the list is cleared. Beans and markers are emptied
     * together so their indexes stay paired.
     */
    private void clearTrackAndNode() {
       mTrackLatLng.clear();
       mEventNodeMarkerBeans.clear();
        for (int i = 0; i < mAddedEventNodeMarkers.size(); i++) {
            Marker marker = mAddedEventNodeMarkers.get(i);
            marker.remove();
        }
        mAddedEventNodeMarkers.clear();
    }

    /**
     * Replaces the handler marker, fills its info window from mHandlerPersonBean and opens it.
     * tvRespEventTime and tvStatue are kept in fields for the tick handler and setNetWorkHint.
     */
    private void loadHandlerPersonMarker() {
        if (mHandlerPersonMarker!=null){
            mHandlerPersonMarker.setVisible(false);
            mHandlerPersonMarker.remove();
        }
        mHandlerPersonBean.setHandler(true);
        BitmapDescriptor bitmapDescriptor = getPersonDescriptor(mHandlerPersonBean);
        MarkerOptions markerOptions = new MarkerOptions();
        // The info window is offset 140 px and the marker drawn at zIndex 1, above the pop bubble
        // at -1.
        markerOptions.setInfoWindowOffset(0, 140);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(mHandlerPersonBean.getLatLng());
        markerOptions.zIndex(1f);
        mHandlerPersonMarker = mAMap.addMarker(markerOptions);
        mHandlerPersonMarker.setObject(mHandlerPersonBean);

        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mHandlerPersonMarker);
        TextView distance = (TextView) infoWindow.findViewById(R.id.tv_distance);
        TextView eventNodeTime = (TextView) infoWindow.findViewById(R.id.event_node_time);
        TextView eventNodeStatus = (TextView) infoWindow.findViewById(R.id.event_node_status);
        TextView tvEstimatedTime = (TextView) infoWindow.findViewById(R.id.tv_estimated_time);
        tvRespEventTime = (TextView) infoWindow.findViewById(R.id.tv_resp_event_time);
        tvStatue = (TextView) infoWindow.findViewById(R.id.tv_statue);
        if (mHandlerTracksBeanList!=null&&mHandlerTracksBeanList.size()>0){
            //获取上一个位置状态
            if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getPositionStatusTips().contains("退出APP")){
                tvStatue.setTextColor(Color.parseColor("#D40000"));
            }else {
                tvStatue.setTextColor(Color.parseColor("#666666"));
            }
            tvStatue.setTextColor(Color.parseColor("#666666"));
            // The status text depends on the last track point. gpsStatusNext 1 shows the
            // weak-signal text unless positionStatus is "5", "3" or "4"; gpsStatusNext 5, 2, 3 and
            // 4 have fixed texts; anything else shows the point's positionStatusTips.
            if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getGpsStatusNext()==1&&!mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getPositionStatus().equals("5")&&!mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getPositionStatus().equals("3")&&!mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getPositionStatus().equals("4")){
                tvStatue.setText("当前安全员GPS信号弱，无法实时获取准确位置，请等待...");
            }else if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getGpsStatusNext()==5){
                tvStatue.setText("当前安全员GPS关闭，无法实时获取准确位置");
            }else if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getGpsStatusNext()==2){
                tvStatue.setText("当前安全员已操作息屏，可能导致位置获取异常");
            }else if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getGpsStatusNext()==3){
                tvStatue.setText("当前安全员已操作APP进入后台，可能导致位置获取异常");
            }else if (mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getGpsStatusNext()==4){
                tvStatue.setText("当前安全员已退出APP，无法获取实时位置...");
                tvStatue.setTextColor(Color.parseColor("#666666"));
            } else{
                tvStatue.setText(mHandlerTracksBeanList.get(mHandlerTracksBeanList.size()-1).getPositionStatusTips());
            }
            // A finished event hides the live status line.
            if (mHandlerPersonBean.getEventHandleStatus()==EventStatus.EVENT_HANDLED){
                tvStatue.setVisibility(View.GONE);
            }else {
                tvStatue.setVisibility(View.VISIBLE);
            }
        }

        // Handling and already on site: time and content are shown. Still en route: the time is
        // hidden, and content containing "前往现场" plus a non-null estimate shows the
        // estimated-arrival wording and time.
        if (mEventProcessState == EventStatus.EVENT_HANDLING) {
            if (isArriveSite) {
                if (mHandlerPersonBean.getTime().split(" ").length>1){
                    eventNodeTime.setText(mHandlerPersonBean.getTime().split(" ")[1]);
                }else {
                    eventNodeTime.setText(mHandlerPersonBean.getTime());
                }
                eventNodeTime.setVisibility(View.VISIBLE);
                eventNodeStatus.setText(mHandlerPersonBean.getContent());
            } else {
                eventNodeTime.setVisibility(View.GONE);
                if (mHandlerPersonBean.getContent().contains("前往现场") && mHandlerPersonBean.getEstimatedTime() != null) {
                    eventNodeStatus.setText("正在前往现场，预计到达");
                    tvEstimatedTime.setText(mHandlerPersonBean.getEstimatedTime());
                } else {
                    eventNodeStatus.setText(mHandlerPersonBean.getContent());
                }

            }
        } else {
            if (mHandlerPersonBean.getTime().split(" ").length>1){
                eventNodeTime.setText(mHandlerPersonBean.getTime().split(" ")[1]);
            }else {
                eventNodeTime.setText(mHandlerPersonBean.getTime());
            }

            eventNodeTime.setVisibility(View.VISIBLE);
            eventNodeStatus.setText(mHandlerPersonBean.getContent());
            tvEstimatedTime.setVisibility(View.GONE);
        }
        int round = (int) Math.round(MapUtils.calculateLineDistance(mHandlerPersonBean.getLatLng(), mDevLatLng));
        distance.setText(round + "m");

        // Seconds since the go-to-site node. If mGoToSiteTime is null or does not parse, the
        // exception is caught and logged, and neither the text nor the timer is set.
        try {
            long l2 = System.currentTimeMillis();
            long l1 = mSdfOne.parse(mGoToSiteTime).getTime();
            duration=(l2 - l1) / 1000;
            KLog.e("duration:" + duration);
            // Above 60 s the value is split with two-digit fields. 3725 s gives "01时02分05秒", 125 s
            // gives "02分05秒" because the hour field is "00", and exactly 60 s still shows "60秒".
            if (duration > 60) {
                String hours = new DecimalFormat("00").format(duration / 3600);
                String minutes = new DecimalFormat("00").format((duration % 3600) / 60);
                String seconds = new DecimalFormat("00").format(duration % 60);
                if (hours.equals("00")) {
                    tvRespEventTime.setText(minutes + "分" + seconds + "秒");
                } else {
                    tvRespEventTime.setText(hours + "时" + minutes + "分" + seconds + "秒");
                }
            } else {
                tvRespEventTime.setText(duration + "秒");
            }
            // The timer starts at most once per instance and only while handling. It first fires
            // after 1 s and then every second, and each tick adds 1 to duration instead of reading
            // the clock again.
            if (timer==null&&mEventProcessState == EventStatus.EVENT_HANDLING) {
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage() + e.getCause());
        }
        mHandlerPersonMarker.showInfoWindow();
    }

    /**
     * 设置网络提示
     */
    public void setNetWorkHint(String content){
        tvStatue.setText(content);
    }

    /**
     * Seconds since the go-to-site time. loadHandlerPersonMarker sets it and each tick adds 1.
     */
    private long duration;
private Timer timer;
    /**
     * Set by onDestroy. addDevAnim and playBackHandlerPath check it, so their delayed posts do
     * nothing afterwards.
     */
    private boolean mDestroyed;
    /**
     * Runs on the Timer's background thread, so it only posts message 1. The text is changed on
     * the handler's thread.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * The no-argument Handler uses the Looper of the thread that built this helper. The tick
     * repeats the same hour, minute and second formatting as loadHandlerPersonMarker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                duration++;
                // Once the event leaves EVENT_HANDLING, ticks still count but the text stops
                // changing.
                if (mEventProcessState == EventStatus.EVENT_HANDLING) {
                    if (duration > 60) {
                        String hours = new DecimalFormat("00").format(duration / 3600);
                        String minutes = new DecimalFormat("00").format((duration % 3600) / 60);
                        String seconds = new DecimalFormat("00").format(duration % 60);
                        if (hours.equals("00")) {
                            tvRespEventTime.setText(minutes + "分" + seconds + "秒");
                        } else {
                            tvRespEventTime.setText(hours + "时" + minutes + "分" + seconds + "秒");
                        }
                    } else {
                        tvRespEventTime.setText(duration + "秒");
                    }
                }
            }

        }
    };
    private TextView tvRespEventTime;
    private TextView tvStatue;

    /**
     * Stops the elapsed-time tick, the ripple and the replay. The TimerTask is cancelled and
     * dropped, so this tick cannot be scheduled again on this instance.
     */
    public void onDestroy(){
        mDestroyed = true;
        clearDevAnim();
        // Listeners are removed before cancel because ValueAnimator.cancel also delivers
        // onAnimationEnd, which would otherwise run the replay-finished steps.
        if (mHandlerReplayPathAnimator != null) {
            mHandlerReplayPathAnimator.removeAllListeners();
            mHandlerReplayPathAnimator.cancel();
        }
        if (mSmoothMarker != null) {
            mSmoothMarker.stopMove();
        }
    // Drops ticks that were already queued, so none reach the views after destroy.
    if (handler!=null){
        handler.removeMessages(1);
    }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        if (timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
    }
    /**
     * Adds one marker per node bean, in bean order, with the bean attached so clicks can read its
     * popType.
     */
    private void loadNodeMarker() {
        for (int i = 0; i < mEventNodeMarkerBeans.size(); i++) {
            EventMarkerBean eventMarkerBean = mEventNodeMarkerBeans.get(i);
            BitmapDescriptor nodeBitmapDes = getNodeBitmapDes(eventMarkerBean);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f).icon(nodeBitmapDes).position(eventMarkerBean.getLatLng());
            Marker marker = mAMap.addMarker(markerOptions);
            marker.setObject(eventMarkerBean);
            mAddedEventNodeMarkers.add(marker);
        }
    }

    private void handleReplayData(List<EventPlaybackBean.OperatorTracksBean.TracksBean> tracksBeans) {
        mReplayTrackData = new ArrayList<>();
        for (int i = 0; i < tracksBeans.size(); i++) {
            EventPlaybackBean.OperatorTracksBean.TracksBean tracksBean = tracksBeans.get(i);
            String content = tracksBean.getContent();
            if (content == null || i == tracksBeans.size() - 1) continue;
            List<LatLng> latLngs = new ArrayList<>();
            List<Double> lonLat1 = tracksBean.getLonLat();
            LatLng latLng = new LatLng(lonLat1.get(1), lonLat1.get(0));
            latLngs.add(latLng);
            for (int j= i + 1; j < tracksBeans.size(); j++) {
                EventPlaybackBean.OperatorTracksBean.TracksBean tracksBean1 = tracksBeans.get(j);
                String content2 = tracksBean1.getContent();
                if (content2!=null){
                    mReplayTrackData.add(latLngs);
                     i=j;
                    break;
                }
                List<Double> lonLat2 = tracksBean1.getLonLat();
                LatLng latLng1 = new LatLng(lonLat2.get(1), lonLat2.get(0));
               latLngs.add(latLng1);

            }
        }
        Gson gson1 = new Gson();
        KLog.e(gson1.toJson(mReplayTrackData));
    }

    private void loadHandlerPath() {
        // Texture order is blue, orange, gray. Track colour 0 maps to index 0 (blue), 1 to index 2
        // (gray) and 2 to index 1 (orange). Colours [0,0,2,1] give indexes [0,0,1,2]. Other colour
        // values add no index.
        List<BitmapDescriptor> colorList = new ArrayList<>();
        BitmapDescriptor blue = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_bg);
        BitmapDescriptor orange = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_orange);
        BitmapDescriptor gray = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_gray);
        colorList.add(blue);
        colorList.add(orange);
        colorList.add(gray);
        List<Integer> colorIndexes = new ArrayList<>();
        for (int i = 0; i < mHandlerTracksBeanList.size(); i++) {
            if (mHandlerTracksBeanList.get(i).getColour() == 0) {
                colorIndexes.add(0);
            } else if (mHandlerTracksBeanList.get(i).getColour() == 1) {
                colorIndexes.add(2);
            }
            if (mHandlerTracksBeanList.get(i).getColour() == 2) {
                colorIndexes.add(1);
            }
        }
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#4287FF"))
                .useGradient(true)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(24);
        // This makes sure the hidden moving marker exists, which needs mHandlerPersonMarker to be
        // set already.
        setHandlerToMoveMarkerInvisible();
        options.setPoints(mTrackLatLng);
        options.setCustomTextureList(colorList);
        options.setCustomTextureIndex(colorIndexes);
        options.setUseTexture(true);
        // The old path is removed before the new one is added, so one textured path is held at a
        // time.
        if (mHandlerPolyLine!=null){
            mHandlerPolyLine.remove();
        }
        mHandlerPolyLine = mAMap.addPolyline(options);
    }


    /**
     * A single gray texture drawn from an ImageView over the whole track. The reference is not
     * kept, so only mAMap.clear in setData removes it.
     */
    private void loadHandlerGrayPath() {
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#4287FF"))
                .useGradient(true)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(24);
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.eventdetails_gray_path_bg);
        options.setCustomTexture(BitmapDescriptorFactory.fromView(imageView));
        options.setPoints(mTrackLatLng);
        mAMap.addPolyline(options);
    }

    /**
     * Every operator, the handler included, gets a person marker at its start point ([longitude,
     * latitude]) with popType 1 and its user id, which refreshPersonStatus matches on. The point
     * is also added to the all-person bounds.
     */
    public void loadRelatedPersonMarker() {
        List<EventPlaybackBean.OperatorTracksBean> operatorTracksBeans = mEventPlaybackBean.getOperatorTracks();
        for (int i = 0; i < operatorTracksBeans.size(); i++) {
            EventPlaybackBean.OperatorTracksBean operatorTracksBean = operatorTracksBeans.get(i);
            EventMarkerBean eventMarkerBean = new EventMarkerBean();
            eventMarkerBean.setPopType(1);
            eventMarkerBean.setType(mEventType);
            eventMarkerBean.setEventHandleStatus(mEventProcessState);
            eventMarkerBean.setOnLine(operatorTracksBean.isOnline());
            eventMarkerBean.setUserName(operatorTracksBean.getOperatorName());
            eventMarkerBean.setHeadPortrait(operatorTracksBean.getOperatorAvatar());
            eventMarkerBean.setUserId(operatorTracksBean.getOperatorId());
            List<Double> startPoint = operatorTracksBean.getStartPoint();
            LatLng latLng = new LatLng(startPoint.get(1), startPoint.get(0));
            eventMarkerBean.setLatLng(latLng);
            eventMarkerBean.setDevLatLng(mDevLatLng);
            BitmapDescriptor bitmapDescriptor = getPersonDescriptor(eventMarkerBean);
            MarkerOptions options = new MarkerOptions();
            LatLng latLng1 = eventMarkerBean.getLatLng();
            options.anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor)
                    .position(latLng1);
            // Online persons are drawn at zIndex 2, above offline ones at 1, where markers
            // overlap.
            if (operatorTracksBean.isOnline()) {
                options.zIndex(2f);
            } else {
                options.zIndex(1f);
            }
            Marker marker = mAMap.addMarker(options);
            marker.setObject(eventMarkerBean);
            mAddedRelatePersonMarkers.add(marker);
            mAllPersonRangeBuilder.include(latLng1);
        }
    }

    /**
     * Inflates a new layout for each call and turns it into a bitmap, so any change, such as
     * online status, needs a new descriptor.
     */
    private BitmapDescriptor getPersonDescriptor(EventMarkerBean eventMarkerBean) {
        View view = mLayoutInflater.inflate(R.layout.event_details_person_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        ImageView ivHandler = (ImageView) view.findViewById(R.id.iv_handler_dot);
        String userName = eventMarkerBean.getUserName();
        String headPortrait = eventMarkerBean.getHeadPortrait();
        if (eventMarkerBean.isHandler()) {
            ivHandler.setVisibility(View.VISIBLE);
        } else {
            ivHandler.setVisibility(View.GONE);
        }
        // Only the last two characters of a longer name are drawn: a four-character name shows its
        // final two.
        if (userName.length() > 2) {
            textView.setText(userName.substring(userName.length() - 2));
        } else {
            textView.setText(userName);
        }
        if (eventMarkerBean.isOnLine()) {
            iv.setBackgroundResource(R.drawable.person_online);
        } else {
            iv.setBackgroundResource(R.drawable.person_offline);
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * popType 2 is a middle node and 3 the start. Every other value, in practice 4, gets the end
     * image.
     */
    private BitmapDescriptor getNodeBitmapDes(EventMarkerBean eventMarkerBean) {
        ImageView imageView = new ImageView(mContext);
        int popType = eventMarkerBean.getPopType();
        if (popType == 2) {
            imageView.setImageResource(R.drawable.event_node_bg);
        } else if (popType == 3) {
            imageView.setImageResource(R.drawable.node_begin_bg);
        } else {
            imageView.setImageResource(R.drawable.node_end_bg);
        }
        return BitmapDescriptorFactory.fromView(imageView);
    }

    /**
     * The device point is added to all three bounds builders, so each has at least the device
     * before load builds it.
     */
    public void loadDevMarker() {
        if (mDeviceMarker != null) {
            mDeviceMarker.remove();
        }
        mAllPersonRangeBuilder.include(mDevLatLng);
        mOnlyHandlerRangeBuilder.include(mDevLatLng);
        mOnlyDevRangeBuilder.include(mDevLatLng);
        BitmapDescriptor descriptor = getDevDescriptor();
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f)
                .icon(descriptor)
                .position(mDevLatLng);
        mDeviceMarker = mAMap.addMarker(options);
        mDeviceMarkerBean.setPopType(0);
        mDeviceMarkerBean.setType(mEventType);
        mDeviceMarkerBean.setContent(mEventPlaybackBean.getEventReason());
        mDeviceMarkerBean.setTime(mDeviceEventTime);
        mDeviceMarkerBean.setEventHandleStatus(mEventProcessState);
        mDeviceMarker.setObject(mDeviceMarkerBean);
        // The device bean is filled after the marker is added. Its content and time come from the
        // event reason and creation time.
        loadDevMarkerPop();
    }

    public void loadDevMarkerPop() {
        List<String> deviceImage = mEventPlaybackBean.getDeviceImage();
        View popView = mLayoutInflater.inflate(R.layout.event_details_dev_marker_pop, null);
        ImageView ivDevPic = (ImageView) popView.findViewById(R.id.iv_dev_pic);
        // With images, the first one is loaded. Without, the picture is chosen by device type.
        if (deviceImage != null && deviceImage.size() != 0) {
            KLog.e(deviceImage.get(0));
            YJUtils.setImg(ivDevPic,deviceImage.get(0));
            Glide.with(mContext).load(deviceImage.get(0)).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error)).into(ivDevPic);
        } else {
            ivDevPic.setImageResource(YJUtils.getDevPicByDevType(mDeviceType));
        }
        // Only unhandled events show the reason and time row in the bubble.
        if (mEventProcessState == EventStatus.EVENT_UNHANDLE) {
            LinearLayout llEventInfo = (LinearLayout) popView.findViewById(R.id.ll_event_info);
            TextView eventReason = (TextView) popView.findViewById(R.id.tv_event_reason);
            TextView tvEventTime = (TextView) popView.findViewById(R.id.tv_event_time);
            eventReason.setText(mEventPlaybackBean.getEventReason());
            try {
                Date parse = mSdfOne.parse(mDeviceEventTime);
                String format = mSdfTwo.format(parse);
                // The event time is turned into a day string for the DayUtils checks. Today shows
                // "今天 " plus the clock part, yesterday "昨天 " plus the clock part, and older events
                // the full time with "-" changed to "/". A parse failure is printed and leaves the
                // time text blank.
                boolean today = DayUtils.IsToday(format);
                boolean yesterday= DayUtils.IsYesterday(format);
                if (today){
                    tvEventTime.setText("今天 "+mDeviceEventTime.split(" ")[1]);
                }else if (yesterday){
                    tvEventTime.setText("昨天 "+mDeviceEventTime.split(" ")[1]);
                }else {
                    tvEventTime.setText(mDeviceEventTime.replace("-","/"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            llEventInfo.setVisibility(View.VISIBLE);
        }
        // The bubble becomes a bitmap only when this runs 1200 ms later, so an image loaded in the
        // meantime is included. zIndex -1 keeps it under the device marker, and popType 5 routes
        // clicks to the image preview.
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MarkerOptions options = new MarkerOptions();
                options.anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromView(popView))
                        .position(mDevLatLng);
                options.zIndex(-1f);
                Marker marker = mAMap.addMarker(options);
                EventMarkerBean eventMarkerBean = new EventMarkerBean();
                eventMarkerBean.setPopType(5);
                marker.setObject(eventMarkerBean);
            }
        }, 1200);
    }
    /**
     * Applies one live handler location: the red line, the track point, both bounds, a redraw of
     * the path and a move of the marker and camera. The info window texts are then updated in
     * place.
     */
    public void refreshHandlerLoc(LatLng latLng) {
        KLog.e("refreshHandlerLoc latitude:"+latLng.latitude+" longitude:"+latLng.longitude);
        loadRedLine(latLng);
        mTrackLatLng.add(latLng);
        mOnlyHandlerRangeBuilder.include(latLng);
        mAllPersonRangeBuilder.include(latLng);
        loadHandlerPath();
        mHandlerPersonBean.setLatLng(latLng);
        mHandlerPersonMarker.setPosition(latLng);
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mHandlerPersonMarker);
        LinearLayout llDistance = (LinearLayout) infoWindow.findViewById(R.id.ll_distance);
        TextView tvDistance = (TextView) infoWindow.findViewById(R.id.tv_distance);
        TextView eventNodeTime = (TextView) infoWindow.findViewById(R.id.event_node_time);
        TextView eventNodeStatus = (TextView) infoWindow.findViewById(R.id.event_node_status);
        TextView tvRespEventTime = (TextView) infoWindow.findViewById(R.id.tv_resp_event_time);
        if (isArriveSite) {
            if (mHandlerPersonBean.getTime().split(" ").length>1){
                eventNodeTime.setText(mHandlerPersonBean.getTime().split(" ")[1]);
            }else {
                eventNodeTime.setText(mHandlerPersonBean.getTime());
            }
            eventNodeTime.setVisibility(View.VISIBLE);
        } else {
            eventNodeTime.setVisibility(View.GONE);
        }
        eventNodeStatus.setText(mHandlerPersonBean.getContent());
        int round = (int) Math.round(MapUtils.calculateLineDistance(latLng, mDevLatLng));
        // On site, the distance row is hidden. Above 1000 m the value is turned into kilometres,
        // so 2345 m passes 2.345 to CalculateUtils.formatDouble; otherwise meters are shown.
        if (isArriveSite) {
            llDistance.setVisibility(View.GONE);
        } else if (round > 1000) {
            tvDistance.setText(CalculateUtils.formatDouble(round / 1000.0) + "公里");
        } else {
            tvDistance.setText(round + "m");
        }
        // The elapsed time is read again from the clock here, with the same formatting as the
        // tick. A null or bad go-to-site time is printed and leaves the text as it was.
        try {
            long l2 =  System.currentTimeMillis();
            long l1 = mSdfOne.parse(mGoToSiteTime).getTime();
            long l = (l2 - l1) / 1000;
            if (l > 60) {
                String hours = new DecimalFormat("00").format(l / 3600);
                String minutes = new DecimalFormat("00").format((l % 3600) / 60);
                String seconds = new DecimalFormat("00").format(l % 60);
                if (hours.equals("00")) {
                    tvRespEventTime.setText(minutes + "分" + seconds + "秒");
                } else {
                    tvRespEventTime.setText(hours + "时" + minutes + "分" + seconds + "秒");
                }
            } else {
                tvRespEventTime.setText(l + "秒");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a newer bean without clearing the map. It resets the state, stops the tick if the
     * event is now handled and rebuilds the handler's track. It then centres on the last track
     * point, so the track must not be empty.
     */
    public void drawTrack(EventPlaybackBean eventPlaybackBean) {
        mEventPlaybackBean=eventPlaybackBean;
        String eventProcessState = eventPlaybackBean.getEventProcessState();
        if ("未处理".equals(eventProcessState)) {
            mEventProcessState = EventStatus.EVENT_UNHANDLE;
        } else if ("处理中".equals(eventProcessState)) {
            mEventProcessState = EventStatus.EVENT_HANDLING;
        } else {
            mEventProcessState = EventStatus.EVENT_HANDLED;
            if (timer!=null){
                timer.cancel();
                timer=null;
            }
        }
        handleHandlerData();
        mAMap.animateCamera(CameraUpdateFactory.newLatLng(mTrackLatLng.get(mTrackLatLng.size() - 1)));
        loadHandlerPath();
    }

    public void refreshPersonStatus(PersonOnlineStatusEvent personOnlineStatusEvent) {
        String userId = personOnlineStatusEvent.getUserId();
        boolean isOnline = personOnlineStatusEvent.isOnline();
        // Only unhandled events show person markers, so updates in other states are ignored. A
        // match by user id rebuilds that marker's icon with the new online flag.
        if (mEventProcessState == EventStatus.EVENT_UNHANDLE) {
            for (int i = 0; i < mAddedRelatePersonMarkers.size(); i++) {
                Marker marker = mAddedRelatePersonMarkers.get(i);
                EventMarkerBean markerBean = (EventMarkerBean) marker.getObject();
                String markerBeanUserId = markerBean.getUserId();
                if (markerBeanUserId!=null&&markerBeanUserId.equals(userId)
                ) {
                    markerBean.setOnLine(isOnline);
                    marker.setIcon(getPersonDescriptor(markerBean));
                }
            }
        }

    }

    /**
     * Adds two filled circles at the device that grow and fade, the second starting one second
     * after the first. It clears any earlier pair first, so at most one pair exists.
     */
    public void addDevAnim() {
        clearDevAnim();
        if (mDestroyed) return;
        int colorExt;
        int colorTrans = Color.parseColor("#00ffffff"); //设置颜色
        // An alarm gets the red tint. Other types get orange.
        if (mEventType == EventType.EVENT_ALARM) {
            colorExt = Color.parseColor("#50EF362B");
        } else {
            colorExt = Color.parseColor("#50FF7003");
        }
        CircleOptions circleOptions = new CircleOptions().center(mDevLatLng)
                .fillColor(colorExt).radius(0).strokeWidth(0);
        CircleOptions circleOptions1 = new CircleOptions().center(mDevLatLng)
                .fillColor(colorExt).radius(0).strokeWidth(0);
        mCircleOne = mAMap.addCircle(circleOptions);
        mCircleTwo = mAMap.addCircle(circleOptions1);
        // The maximum radius in meters is the current meters-per-pixel times 28 dp in pixels, so
        // the ripple stays about 28 dp wide on screen. At 2 m/px and 84 px this is 168 m, growing
        // from 33.6 m.
        float d = mAMap.getScalePerPixel() * DisplayUtil.dip2px(mContext, 28);
        float d1 = d / 5;
        mDifAnimatorOne = ValueAnimator.ofFloat(new float[]{d1, d});
        mDifAnimatorOne.setDuration(1500l);
        mDifAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
        // 1000 restarts of 1.5 s each. The camera listener replaces the ripple long before that on
        // most screens.
        mDifAnimatorOne.setRepeatCount(1000);
        mDifAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                mCircleOne.setRadius(animatedValue);
                //根据动画变化范围的百分比，设置填充颜色的透明度
                int alpha = (int) ((1 - animatedValue / d) * 255);
                int fillColor = mCircleOne.getFillColor();
                mCircleOne.setFillColor(getColor(fillColor,alpha));
            }
        });
        mDifAnimatorOne.start();
        mDifAnimatorTwo = ValueAnimator.ofFloat(new float[]{d1, d});
        mDifAnimatorTwo.setDuration(1500l);
        mDifAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
        mDifAnimatorTwo.setRepeatCount(1000);
        mDifAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                mCircleTwo.setRadius(animatedValue);
                //根据动画变化范围的百分比，设置填充颜色的透明度
                int alpha = (int) ((1 - animatedValue / d) * 255);
                int fillColor = mCircleTwo.getFillColor();
                mCircleTwo.setFillColor(getColor(fillColor,alpha));
            }
        });

        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // clearDevAnim nulls this field, so if the ripple is cleared within the second the
                // delayed start is skipped.
                if (mDifAnimatorTwo != null) {
                    mDifAnimatorTwo.start();

                }
            }
        }, 1000);
    }


    /**
     * Each circle is removed together with its animator, because addDevAnim always assigns them in
     * pairs. Nulling the fields lets repeated calls do nothing.
     */
    public void clearDevAnim() {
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
    }

    /**
     * Needs setOnPlayBackListener to have been called. onPlayStart fires before the empty check,
     * and an event with no operators or no track points ends at once with onPlayFinish and a
     * toast.
     */
    public void startPlayback() {
        try {
            KLog.e("mAddedEventNodeMarkers.size(): "+mAddedEventNodeMarkers.size());
            mPlayBackIsRunning = true;
            mOnPlayBackListener.onPlayStart();
            if (mEventPlaybackBean.getOperatorTracks().isEmpty()||mTrackLatLng.size()==0) {
                mPlayBackIsRunning = false;
                mOnPlayBackListener.onPlayFinish();
                ToastUtils.showInfo("无轨迹回放数据");
                return;
            }
            // The live layers are hidden and the device is shown as unhandled with its ripple
            // while the replay runs.
            setMarkersVisible(mAddedEventNodeMarkers,false);
            mHandlerPersonMarker.setVisible(false);
            mHandlerPolyLine.remove();
            if (mLastHandlerPolyLine != null) {
                mLastHandlerPolyLine.remove();
            }
            setDeviceProcessState(false);
            // Timeline: at 1 s the related persons appear. At 2 s the camera fits the handler
            // bounds, widens the fit 150 ms later, hides the persons again and starts the replay.
            mMainThreadHandler.postDelayed(() -> {
                if (mAddedRelatePersonMarkers.isEmpty()) {
                    loadRelatedPersonMarker();
                } else {
                    setMarkersVisible(mAddedRelatePersonMarkers,true);
                }
            }, 1000);
            mMainThreadHandler.postDelayed(() -> {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mOnlyHandlerRangeBuilder.build(), 100));
                surePopInView();
                setMarkersVisible(mAddedRelatePersonMarkers,false);
                playBackHandlerPath();
            }, 2000);
        }catch (Exception e){
            KLog.e("我执行了么");
        }

    }

    /**
     * Widens the camera fit about 150 ms after the fit to the handler bounds starts.
     */
    private void surePopInView() {
        mMainThreadHandler.postDelayed(() -> handleMoveCameraByZoom(mAMap.getCameraPosition().zoom),150);
    }

    /**
     * Replays the handler track over 8 s. MovingPointOverlay moves the hidden marker along
     * mTrackLatLng while a parallel ValueAnimator copies its position to the visible marker, grows
     * the path and updates the info window.
     */
    private void playBackHandlerPath() {
        if (mDestroyed) return;
        List<BitmapDescriptor> customTextureList = new ArrayList<>();
        BitmapDescriptor blue = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_bg);
        BitmapDescriptor orange = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_orange);
        BitmapDescriptor gray = BitmapDescriptorFactory.fromResource(R.drawable.eventdetails_path_gray);
        customTextureList.add(blue);
        customTextureList.add(orange);
        customTextureList.add(gray);
        List<Integer> colorIndexList = new ArrayList<>();
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#4287FF"))
                .useGradient(true)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(24);
        setHandlerToMoveMarkerInvisible();
        options.setUseTexture(true);
        KLog.e("mToMovingMarker.isVisible():"+mToMovingMarker.isVisible());
        if (mSmoothMarker == null) {
            mSmoothMarker = new MovingPointOverlay(mAMap, mToMovingMarker);
        }
        options.add(mTrackLatLng.get(0));
        mAMap.addPolyline(options);
        mSmoothMarker.setPoints(mTrackLatLng);
        mSmoothMarker.setRotate(0);
        mHandlerPersonMarker.setVisible(true);
        mHandlerPersonMarker.showInfoWindow();
        View infoWindow = mEventInfoWindowAdapter.getInfoWindow(mToMovingMarker);
        TextView eventNodeTime = (TextView) infoWindow.findViewById(R.id.event_node_time);
        eventNodeTime.setVisibility(View.VISIBLE);
        TextView eventNodeStatus = (TextView) infoWindow.findViewById(R.id.event_node_status);
        TextView tvDistance = (TextView) infoWindow.findViewById(R.id.tv_distance);
        LinearLayout llDistance = (LinearLayout) infoWindow.findViewById(R.id.ll_distance);
        TextView tvRespEventTime = (TextView) infoWindow.findViewById(R.id.tv_resp_event_time);
        tvStatue = (TextView) infoWindow.findViewById(R.id.tv_statue);
        KLog.e("mAddedEventNodeMarkers.size(): "+mAddedEventNodeMarkers.size());
        EventMarkerBean object = (EventMarkerBean) mHandlerPersonMarker.getObject();
        // The handler bean's duration, in seconds, is spread over the replay. With 600 s, a
        // fraction of 0.25 gives 150 s, shown as "02分30秒" with the clock at go-to-site time plus
        // 150 s.
        long duration1 = object.getDuration();
        try {
            mGoToSiteTimeStamp = mSdfOne.parse(mGoToSiteTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A one-element array so the lambda can change it. It is separate from the isArriveSite
        // field and starts false on each replay.
        final boolean[] isArriveSite = {false};
        // Animates the index from 0 to the last point. The value is only used to spot the first
        // and last frames; the status uses the overlay's own index.
        mHandlerReplayPathAnimator = ValueAnimator.ofInt(0, mTrackLatLng.size() - 1);
        mHandlerReplayPathAnimator.addUpdateListener(animation -> {
            float fraction = mHandlerReplayPathAnimator.getAnimatedFraction();
            float v1 = duration1 * fraction;
            // The clock label follows replay time only until an arrival node is passed. After that
            // it keeps the node time written below.
            if (!isArriveSite[0]) {
                String timeStr = mSdfOne.format(new Date(mGoToSiteTimeStamp + (((long) v1) * 1000))).split(" ")[1];
                eventNodeTime.setText(timeStr);
            }
            if (v1 > 60) {
                String hours = new DecimalFormat("00").format((long) v1 / 3600);
                String minutes = new DecimalFormat("00").format(((long) v1 % 3600) / 60);
                String seconds = new DecimalFormat("00").format((long) v1 % 60);
                if (hours.equals("00")) {
                    tvRespEventTime.setText(minutes + "分" + seconds + "秒");
                } else {
                    tvRespEventTime.setText(hours + "时" + minutes + "分" + seconds + "秒");
                }
            } else if (v1 < 60 && v1 > 0) {
                tvRespEventTime.setText((int) v1 + "秒");
            } else {
                tvRespEventTime.setText("0秒");
            }
            int value = (int) animation.getAnimatedValue();
            LatLng position = mSmoothMarker.getPosition();
            mHandlerPersonMarker.setPosition(position);
            // Relies on mTrackLatLng matching mHandlerTracksBeanList point for point, as
            // handleHandlerData builds them.
            EventPlaybackBean.OperatorTracksBean.TracksBean s = mHandlerTracksBeanList.get(mSmoothMarker.getIndex());
            tvStatue.setVisibility(View.VISIBLE);
            if (s.getPositionStatusTips().contains("当前位置应用已关闭")){
                tvStatue.setTextColor(Color.parseColor("#D40000"));
            }else {
                tvStatue.setTextColor(Color.parseColor("#666666"));
            }
            tvStatue.setText(s.getPositionStatusTips());
            // One colour index is added per frame for the current point, so the path's texture
            // indexes follow frames rather than track points.
            if (s.getColour() == 0) {
                colorIndexList.add(0);
            } else if (s.getColour() == 1) {
                colorIndexList.add(2);
            }
            if (s.getColour() == 2) {
                colorIndexList.add(1);
            }
            String tips = s.getPositionStatusTips();
            mOnPlayBackListener.setLocationStatus(tips);
            // The first frame shows the start node and its text and the last frame the end node.
            // Between them, a point with content shows every node bean whose content matches it
            // exactly, so two nodes with the same text appear together.
            if (value == 0) {
                //起点标记
                Marker startMarker = mAddedEventNodeMarkers.get(0);
                startMarker.setVisible(true);
                EventMarkerBean eventMarkerBean = mEventNodeMarkerBeans.get(0);
                if (eventMarkerBean.getTime().split(" ").length>1){
                    eventNodeTime.setText(eventMarkerBean.getTime().split(" ")[1]);
                }else {
                    eventNodeTime.setText(eventMarkerBean.getTime());
                }
                eventNodeStatus.setText(eventMarkerBean.getContent());

            } else if (value == mTrackLatLng.size() - 1) {
                //终点标记
                Marker endMarker = mAddedEventNodeMarkers.get(mAddedEventNodeMarkers.size() - 1);
                endMarker.setVisible(true);
            } else {
                String content = s.getContent();
                if (content != null && content.contains("到达")) {
                    isArriveSite[0] = true;
                }
                if (content != null) {
                    for (int i = 0; i < mEventNodeMarkerBeans.size(); i++) {
                        EventMarkerBean eventMarkerBean = mEventNodeMarkerBeans.get(i);
                        if (content.equals(eventMarkerBean.getContent())) {
                            eventNodeTime.setText(s.getCreateAt().split(" ")[1]);
                            eventNodeStatus.setText(content);
                            mAddedEventNodeMarkers.get(i).setVisible(true);
                        }
                    }
                }
            }
            long roundLongDistance = Math.round(MapUtils.calculateLineDistance(position, mDevLatLng));
            if (roundLongDistance > 1000) {
                tvDistance.setText(CalculateUtils.formatDouble(roundLongDistance / 1000.0) + "公里");
            } else {
                tvDistance.setText(roundLongDistance + "m");
            }
            if (llDistance.getVisibility() != View.VISIBLE) {
                llDistance.setVisibility(View.VISIBLE);
            }
            options.setCustomTextureList(customTextureList);
            options.setCustomTextureIndex(colorIndexList);
            options.add(position);
            // Each frame removes the path drawn on the frame before and adds a new one with one
            // more point, so a single growing path stays on the map.
            mLastHandlerPolyLine = mHandlerPolyLine;
            mLastHandlerPolyLine.remove();
            mHandlerPolyLine = mAMap.addPolyline(options);
            if (!mHandlerPolyLine.isVisible()) {
                mHandlerPolyLine.setVisible(true);
            }
        });
        mHandlerReplayPathAnimator.setDuration(8000);
        mHandlerReplayPathAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the replay ends the device is set to handled, whatever its state was
                // before, which stops the ripple and switches to the normal icon. The status line
                // hides one second later.
                mPlayBackIsRunning = false;
                mHandlerPersonMarker.showInfoWindow();
                setDeviceProcessState(true);
                mOnPlayBackListener.onPlayFinish();
                mMainThreadHandler.postDelayed(()->{
                    tvStatue.setVisibility(View.GONE);
                },1000);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // 8 s, the same length as the 8000 ms animator, so both end together.
        mSmoothMarker.setTotalDuration(8);
        mSmoothMarker.setRotate(90);
        mSmoothMarker.startSmoothMove();
        mSmoothMarker.setMoveListener(new MovingPointOverlay.MoveListener() {
            @Override
            public void move(double v) {
                KLog.e( "移动：" + v);
                KLog.e("position: "+mSmoothMarker.getPosition().toString());
            }
        });
        mHandlerReplayPathAnimator.start();
    }

    /**
     * On first use, builds the moving marker from the handler marker's bean and icon. Setting
     * popType 2 on that shared bean also changes the handler marker's type until handleHandlerData
     * sets it back to 1.
     */
    private void setHandlerToMoveMarkerInvisible() {
        if (mToMovingMarker == null) {
            MarkerOptions markerOptions1 = new MarkerOptions();
            EventMarkerBean eventMarkerBean = (EventMarkerBean) mHandlerPersonMarker.getObject();
            markerOptions1.anchor(0.5f, 0.5f)
                    .icon(getPersonDescriptor(eventMarkerBean))
                    .position(eventMarkerBean.getLatLng());
            mToMovingMarker = mAMap.addMarker(markerOptions1);
            eventMarkerBean.setPopType(2);
            mToMovingMarker.setObject(eventMarkerBean);
        }
        mToMovingMarker.setVisible(false);
    }

    /**
     * The state is written before the icon is rebuilt, because getDevDescriptor reads it.
     */
    private void setDeviceProcessState(boolean isHandled) {
        if (isHandled) {
            mEventProcessState = EventStatus.EVENT_HANDLED;
            clearDevAnim();
        } else {
            mEventProcessState = EventStatus.EVENT_UNHANDLE;
            addDevAnim();
        }
        mDeviceMarker.setIcon(getDevDescriptor());
    }

    /**
     * Unhandled events frame the device and all persons; the other states frame the device and the
     * handler's track.
     */
    public void goToOrigin() {
        if (mEventProcessState == EventStatus.EVENT_UNHANDLE) {//未处理
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mAllPersonRangeBuilder.build(), 100));
        } else if (mEventProcessState == EventStatus.EVENT_HANDLING) {//处理中
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mOnlyHandlerRangeBuilder.build(), 100));
            //未完成
        } else {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mOnlyHandlerRangeBuilder.build(), 100));
            //已完成
        }

    }

    /**
     * Centres the last track point 1.5 s later, so the track must hold at least one point by then.
     */
    public void personEndToCenter() {
        mMainThreadHandler.postDelayed(() -> {
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(mTrackLatLng.get(mTrackLatLng.size() - 1)));
        }, 1500);
    }

    /**
     * Used once, as the first camera target before any event is loaded.
     */
    private LatLng mDefaultCenter = new LatLng(22.596111, 113.99093);

    /**
     * Keeps the colour's red, green and blue and replaces its alpha. The ripple calls it on every
     * frame with the falling alpha.
     */
    private int getColor(int baseColor, int alpha) {
        final int baseRed = Color.red(baseColor);
        final int baseGreen = Color.green(baseColor);
        final int baseBlue = Color.blue(baseColor);
        return Color.argb(alpha, baseRed, baseGreen, baseBlue);
    }

    /**
     * Handled events get the device type's normal icon. Otherwise alarms get the alarm icon and
     * every other type the breakdown icon.
     */
    private BitmapDescriptor getDevDescriptor() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        if (mEventProcessState == EventStatus.EVENT_HANDLED) {
            textView.setBackgroundResource(MapUtils.getNormalIconRes(mDeviceType));
        } else {
            if (mEventType == EventType.EVENT_ALARM) {
                textView.setBackgroundResource(MapUtils.getAlarmIconRes(mDeviceType));
            } else {
                textView.setBackgroundResource(MapUtils.getBreakDownIconRes(mDeviceType));
            }
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    public void setOnPlayBackListener(OnPlayBackListener onPlayBackListener) {
        mOnPlayBackListener = onPlayBackListener;
    }

    /**
     * Values for mEventType, passed in through the constructor.
     */
    public static class EventType {
        public static final int EVENT_ALARM = 0;
        public static final int EVENT_FAULT = 1;
    }

    /**
     * Values for mEventProcessState. setData and drawTrack derive them from the bean's state text,
     * and playback sets them directly.
     */
    public static class EventStatus {
        public static final int EVENT_UNHANDLE = 0;
        public static final int EVENT_HANDLING = 1;
        public static final int EVENT_HANDLED = 2;
    }

    /**
     * onPlayStart fires at the start of every startPlayback call. onPlayFinish fires on the
     * empty-data path or when the replay ends, and setLocationStatus fires on each replay frame
     * with the current point's status tips.
     */
    public interface OnPlayBackListener {
        public void onPlayStart();

        public void onPlayFinish();
        public void setLocationStatus(String status);
    }

    /**
     * true applies the saved custom style again; false switches the map type to satellite.
     */
    public void setStandardMap(boolean standardMap) {
        if (standardMap) {
            if (mCustomMapStyleOptions != null) {
                mAMap.setCustomMapStyle(mCustomMapStyleOptions);
            }
        } else {
            mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
    }
}
