/*
 * Shows a full-screen map inside a Dialog, with a marker for a device location and a marker for a
 * person location read from an ExceptionDynamicListBean, and moves the camera to fit them. The
 * constructor inflates the layout and builds the map once. The dismiss listener destroys the
 * MapView and sets it to null, and show checks for that null to inflate and build everything
 * again, so the dialog can be reopened after each close. The class is created with new and draws
 * with the Context passed in.
 */
package com.valdario.firewall.activity.exception;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.map.AMaps;
import com.valdario.firewall.utils.map.MapUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

public class ExceptionDynamicMapDialog extends AppCompatActivity  {
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private Dialog dialog;

    private View view;

    private MapView mapView;

    private Bundle mSavedInstanceState;

    private ExceptionDynamicListBean exceptionDynamicListBean;

    private RxDialogSureCancel mRxDialogSureCancel;

    /**
     * savedInstanceState is stored because initViewAndEvent passes it to MapView.onCreate on every
     * rebuild, not only the first.
     */
    public ExceptionDynamicMapDialog(final Context context, Bundle savedInstanceState, ExceptionDynamicListBean eb) {
        mContext = context;
        mSavedInstanceState = savedInstanceState;
        exceptionDynamicListBean = eb;
        mLayoutInflater = LayoutInflater.from(context);

        view = mLayoutInflater.inflate(R.layout.dialog_exception_dynamic_map, null);
        dialog = new Dialog(mContext);
        // An empty BitmapDrawable makes the window background transparent, so only the inflated
        // layout shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        //无标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        initViewAndEvent(view);
        // No decor padding, match-parent width and height and a dim amount of 0 make the dialog
        // fill the screen without darkening what is behind it.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        // The map is destroyed on every dismiss, including back-press cancels allowed by
        // setCancelable(true). Nulling mapView is what makes show rebuild the view next time.
        dialog.setOnDismissListener(d -> {
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Binds the close button and the map, styles the map and adds the markers. It runs from the
     * constructor, and again from show after a dismiss, each time on a newly inflated view.
     */
    public void initViewAndEvent(View view) {
        mapView = view.findViewById(R.id.map_view);

        RelativeLayout close_dialog = view.findViewById(R.id.close_dialog);
        close_dialog.setOnClickListener(v->{
            dismiss();
        });
        //MapView 需要调用 onCreate 才能显示
        mapView.onCreate(mSavedInstanceState);

        AMap map = mapView.getMap();
        map.setCustomMapStyle(AMaps.getMapStyle(mContext));
        map.setMapLanguage("zh_cn");
        //设置地图类型
        map.setMapType(AMap.MAP_TYPE_NORMAL);

        UiSettings uiSettings = map.getUiSettings();
        //设置地图LOGO
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //关闭地图放大缩小控件
        uiSettings.setZoomControlsEnabled(false);
        //关闭地图旋转手势操作
        uiSettings.setRotateGesturesEnabled(false);

        // Both strings are read as latitude then longitude, so "30.5,114.3" splits into 30.5 and
        // 114.3 and gives LatLng(30.5, 114.3). A value without a comma, or with a part that is not
        // a number, throws here and nothing catches it.
        String sblatlon = exceptionDynamicListBean.getSblatlon();
        String fklatlon = exceptionDynamicListBean.getFklatlon();
        KLog.e(new Gson().toJson(exceptionDynamicListBean));
        // zbLatLng comes from sblatlon and gets the device icon, and zxLatLng comes from fklatlon
        // and gets the person icon. Either one stays null when its string is null or empty.
        LatLng zbLatLng = null, zxLatLng = null;


        if (sblatlon != null && !sblatlon.isEmpty()) {
            String[] split = sblatlon.split(",");
            zbLatLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        if (fklatlon != null && !fklatlon.isEmpty()) {
            String[] split = fklatlon.split(",");
            zxLatLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }

        // The camera bounds cover the device point and the person point, each when present.
        LatLngBounds.Builder latLngBounds = LatLngBounds.builder();
        if (zbLatLng != null) {
            latLngBounds.include(zbLatLng);
        }
        if (zxLatLng != null) {
            latLngBounds.include(zxLatLng);
        }
        MarkerOptions markerOptions;
        // The person marker needs getRealname to be non-null, because getPersonDescriptor calls
        // length on it.
        if (zxLatLng != null) {
            //设置人员图标
            BitmapDescriptor personDescriptor = getPersonDescriptor(exceptionDynamicListBean.getRealname(), exceptionDynamicListBean.getHeadPhoto());
            markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f).icon(personDescriptor).position(zxLatLng);
            map.addMarker(markerOptions);
        }

        if (zbLatLng != null) {
            BitmapDescriptor devDescriptor = getDevDescriptor(exceptionDynamicListBean.getDeviceTypeCode());
            markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f).icon(devDescriptor).position(zbLatLng);
            map.addMarker(markerOptions);
        }
        // The camera moves only when at least one point exists, so build is never called on empty
        // bounds. The value 100 is the padding in pixels kept between the points and the map edge.
        if (zbLatLng != null || zxLatLng != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 100));
        }
    }

    /**
     * Does nothing while the dialog is already showing. Any exception thrown by Dialog.show is
     * printed and swallowed, which leaves the dialog hidden.
     */
    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                if (mapView == null) {
                    view = mLayoutInflater.inflate(R.layout.dialog_exception_dynamic_map, null);
                    dialog.setContentView(view);
                    initViewAndEvent(view);
                }
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dismissing fires the listener set in the constructor, and that listener destroys the map.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 获取人员图标
     *
     * @param userName
     * @param headPortrait
     * @return
     */
    private BitmapDescriptor getPersonDescriptor(String userName, String headPortrait) {
        // Builds the person marker from a layout. For example, "ABCD" is shown as "CD", and a name
        // of two or fewer characters is shown whole, on the person_online background.
        View markerView = mLayoutInflater.inflate(R.layout.event_details_person_marker, null);
        TextView tv = markerView.findViewById(R.id.tv);
        ImageView iv = markerView.findViewById(R.id.iv);
        //取名字后两字
        if (userName.length() > 2) {
            tv.setText(userName.substring(userName.length() - 2, userName.length()));
        } else {
            tv.setText(userName);
        }

        iv.setBackgroundResource(R.drawable.person_online);
        return BitmapDescriptorFactory.fromView(markerView);
    }

    /**
     * 获取设备图标
     */
    private BitmapDescriptor getDevDescriptor(String deviceType) {
        // The marker is a TextView with no text. Its background is the icon that MapUtils picks
        // for the device type, and fromView renders it to a bitmap.
        TextView tvMarker = new TextView(mContext);
        tvMarker.setGravity(Gravity.CENTER);
        tvMarker.setTextColor(Color.WHITE);
        tvMarker.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMarker.setBackgroundResource(MapUtils.getAlarmIconRes(deviceType));
        return BitmapDescriptorFactory.fromView(tvMarker);
    }
}
