/*
 * Shows the locally stored track on a map. Stored locations are read from a Room database on a
 * worker thread and turned into map coordinates. On the UI thread they are drawn as one textured
 * polyline, and the camera moves to the first point. The activity forwards its create, resume,
 * pause and destroy calls to the map view, and a delete button empties the database on another
 * worker thread.
 */
package com.valdario.firewall.activity;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;

import androidx.room.Room;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.db.room.AppDatabase;
import com.valdario.firewall.db.room.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检本地轨迹
 */
@YJViewInject(contentViewId = R.layout.activity_track, title = "本地轨迹")
public class TrackActivity extends ToolbarAppBaseActivity {
    private TextureMapView mMapView;
    private AMap mAMap;
    /**
     * Holds the line currently on the map, so that a redraw can remove it first.
     */
    private Polyline mHandlerPolyLine;
    /**
     * Filled on the worker thread in initData and read on the UI thread only after filling has
     * finished.
     */
    private List<LatLng> mTrackLatLng;
    private Button btnDel;

    @Override
    protected void initView() {
        btnDel = findViewById(R.id.btn_delete);
        mMapView = findViewById(R.id.map_view);
        // The map view must receive onCreate with the saved state before getMap is used. The
        // overrides below forward the remaining lifecycle calls.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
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
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        mTrackLatLng = new ArrayList<>();
        new Thread(() -> {
            // Each call builds its own database handle on the "location.db" file. Room does not
            // allow queries on the main thread by default, so this runs on a worker.
            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "location.db").build();
            List<Location> all = db.locationDao().getAll();
            if (all != null && all.size() > 0) {
                for (int i = 0; i < all.size(); i++) {
                    // Points keep the order returned by getAll, and that order is the drawing
                    // order of the line.
                    LatLng latLng = new LatLng(all.get(i).getLat(), all.get(i).getLon());
                    mTrackLatLng.add(latLng);
                }
            }
            // With no stored points nothing is drawn and the camera stays where it was. The line
            // and the camera belong to the main thread.
            if (mTrackLatLng.size() > 0) {
                runOnUiThread(() -> {
                    loadHandlerPath();
                    // Zoom level 20 gives a close view centred on the first stored point.
                    moveCameraTo(mTrackLatLng.get(0), 20);
                });
            }
        }).start();
    }

    @Override
    protected void initEvent() {
        btnDel.setOnClickListener(view -> {
            new Thread(() -> {
                AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                        AppDatabase.class, "location.db").build();
                // clearAllTables empties every table in this database, not only the locations.
                // Like the reads, it must run off the main thread.
                db.clearAllTables();
            }).start();
        });
    }

    private void loadHandlerPath() {
        PolylineOptions overlayOptions = new PolylineOptions();
        overlayOptions.color(Color.parseColor("#4287FF"))
                .useGradient(true)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .width(24);

        // The texture is rendered from an ImageView that holds the path drawable, and it gives the
        // line its pattern.
        ImageView traffic = new ImageView(this);
        traffic.setImageResource(R.drawable.eventdetails_path_bg);
        overlayOptions.setCustomTexture(BitmapDescriptorFactory.fromView(traffic));
        overlayOptions.setPoints(mTrackLatLng);
        // Removing the old line first keeps at most one track line on the map.
        if (mHandlerPolyLine != null) {
            mHandlerPolyLine.remove();
        }
        mHandlerPolyLine = mAMap.addPolyline(overlayOptions);
    }

    /**
     * 移动视图到指定中心点
     */
    public void moveCameraTo(LatLng latLng, int scaleLevel) {
        // Only target and zoom are set, so tilt and bearing take the builder's defaults.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(latLng).zoom(scaleLevel).build());
        mAMap.animateCamera(cameraUpdate);
    }
}
