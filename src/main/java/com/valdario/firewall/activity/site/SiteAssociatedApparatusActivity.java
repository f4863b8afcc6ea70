/*
 * Binds a scanned device to an install location: it shows the device passed in the intent, finds
 * the phone's position on an AMap map and lets the user move it, attach photos and list duty
 * persons, then posts the install record. initView sets up the map, location, photo grid and first
 * duty row. A location fix or a returned adjustment sets mSiteLatLng, moves the single marker and
 * starts a reverse geocode that fills the address hint. Confirm uploads any photos first and only
 * then calls handleSubmit. On success it opens the success screen and closes this one.
 * mSelectImageList always ends with a null placeholder for the add button, so its size is one more
 * than the number of real photos.
 */
package com.valdario.firewall.activity.site;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.scan.EditDevAddressActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_site_associated_apparatus, title = "关联设备")
public class SiteAssociatedApparatusActivity extends ToolbarAppBaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, CommonMediaAdapter.OnClickListener {
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    @BindView(R.id.tv_dev_num)
    TextView mTvDevNum;
    @BindView(R.id.tv_enter_map_adjust)
    TextView tvEnterMapAdjust;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.rv_son)
    RecyclerView mRv;
    @BindView(R.id.tv_sure)
    CommonButtonTextView tvSure;

    /**
     * Looked up by hand in initMapView rather than bound, because onCreate must be called on it
     * with the saved state before getMap is used.
     */
    TextureMapView mMapView;

    private CommonMediaAdapter mAdapter;
    private GeocodeSearch mGeocodeSearch;
    private AMap mAMap;
    private Marker devMarker;
    /**
     * Set either by the first usable location fix or by the adjust-location result; handleSubmit
     * and the map-adjust button both refuse to continue while it is null.
     */
    private LatLng mSiteLatLng;//新的定位位置
    /**
     * Upper bound used in slot arithmetic: free slots are computed as maxSelectNum minus the list
     * size, placeholder included; e.g. two photos plus the placeholder give 9 - 3 = 6.
     */
    private int maxSelectNum = 9;//最大可选择相册数
    private ArrayList<String> mSelectImageList;


    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_phase_counts)
    TextView mTvPhaseCounts;//相线的态势

    private GaoDeHelper mGaoDeHelper;

    private SweepDeviceBean mSweepDeviceBean;
    /**
     * Request code for the adjust-location screen; the camera screen uses the literal 909 and the
     * album uses PictureConfig.CHOOSE_REQUEST, and onActivityResult tells the three apart by these
     * values.
     */
    private final static int REQUEST_ADJUST_LOCATION = 400;

    /**
     * Counts granted results from one requestEach run; reset to 0 on each tap so a second tap
     * starts from zero, and the action fires only when it reaches 3, i.e. every requested
     * permission was granted.
     */
    private int permissionCounts;

    /**
     * Always points at the most recently added duty row, but the add button reads the last child
     * of llPerson instead, so a deleted row does not leave a stale check.
     */
    private DutyLayout personLayout;

    /**
     * Taken from the intent extras and sent under the key addressId in handleSubmit, then passed
     * on to the success screen.
     */
    private String siteId;//选择的地址id

    @Override
    protected void initView() {
        Bundle mBundle = getIntent().getExtras();
        // getExtras is dereferenced directly, so the starting intent must carry a Bundle with the
        // serializable "data" device; later handlers read its IMEI without null checks.
        mSweepDeviceBean = (SweepDeviceBean) mBundle.getSerializable("data");
        siteId=mBundle.getString("siteId");
        initMapView();
        //创建地理编码对象
        try {
            // GeocodeSearch construction can throw; if it does the field stays null, reverse
            // geocoding is skipped in addMarker and the address hint is left as it was.
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
        }
        if (mGeocodeSearch != null) {
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        }
        //获取定位
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        // Starts location updates; onLocationChanged stops them after the first fix with non-zero
        // coordinates.
        mGaoDeHelper.startLocation();

        initRvPic();
        // The first row is added without a delete control, so llPerson always keeps at least one
        // row and the last-child casts in initEvent have a row to read.
        addDuty(false);

    }

    private void initMapView() {
        mMapView = findViewById(R.id.map_view);
        // mSavedInstanceState comes from the base activity; onLowMemory and onDestroy forward the
        // rest of the map view's lifecycle.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);//普通地图
        mAMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮
    }

    private void initRvPic() {
        // Four columns; the add cell is the trailing null entry of mSelectImageList.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The null entry is the add-button placeholder; every later insert goes to index 0 so it
        // stays last, and upload and preview both drop the last element for that reason.
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        // Gets 8, one less than maxSelectNum, matching the one slot held by the placeholder.
        mAdapter.setSelectMax(maxSelectNum - 1);
        mAdapter.setAddPicIconType(2);//设置添加图片的角标类型
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Boxed Boolean: passing null would throw on unboxing in the if; callers here only pass
     * literals.
     */
    private void addDuty(Boolean del) {
        personLayout = new DutyLayout(this);
        if (del) {
            personLayout.showDel();
        }
        // A row removes only itself; the first row gets no delete control, so it cannot be removed
        // this way.
        personLayout.setOnDelListener(layout -> llPerson.removeView(layout));
        llPerson.addView(personLayout);
    }

    @Override
    protected void initEvent() {
        mTvDevNum.setOnClickListener(v -> {
            // Copies the raw IMEI, without the "IMEI " prefix shown in the label.
            YJUtils.copyText("imei", mSweepDeviceBean.getImei());
            ToastUtils.showSuccess("复制成功");
        });
        tvEnterMapAdjust.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // A null position means no fix has arrived yet, so there is no starting point to hand
            // to the adjust screen.
            if (mSiteLatLng==null) {
                showInfo("未打开定位服务或App定位权限未开启");
            } else {
                bundle.putDouble("lat", mSiteLatLng.latitude);
                bundle.putDouble("lon", mSiteLatLng.longitude);
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
            }
        });
        tvAddPerson.setOnClickListener(v -> {
            // Only the newest row is checked before adding another: an empty result or the string
            // "false" blocks the add, so at most one unfinished row can exist at a time.
            DutyLayout layout = (DutyLayout) llPerson.getChildAt(llPerson.getChildCount() - 1);
            if (layout.getData().isEmpty() || layout.getData().equals("false")) {
                showInfo("请先检查填写信息后再次添加！");
                return;
            }
            addDuty(true);
        });
        tvSure.setOnClickListener(v -> {
            // Subtracting the placeholder: size 1 means no real photos, so submit goes straight
            // out with whatever mUploadImgList already holds; otherwise photos go up first and
            // handleSubmit runs from the upload callback.
            if (mSelectImageList.size() - 1 > 0) {
                upLoadImgs(mSelectImageList);
            } else {
                handleSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        setBaseInfo();
    }

    /**
     * 设置基础信息
     */
    public void setBaseInfo() {
        String deviceType = mSweepDeviceBean.getDeviceType();
        mTvDevNum.setText("IMEI " + mSweepDeviceBean.getImei());
        mTvDevName.setText(mSweepDeviceBean.getName());
        mTvDeviceType.setText(YJUtils.getDeviceTypeText(deviceType));
        mIvDevPic.setImageResource(YJUtils.getDevPicByDevType(deviceType));
        mSignalView.setSignal(mSweepDeviceBean.getSignal());//设置信号强度
        mTvCircleStatus.setDevStatus(mSweepDeviceBean.getStatus());
        // The phase line is shown only for the two types named here and only when the property is
        // non-null; for other types it keeps its layout visibility.
        if ("disconnector".equalsIgnoreCase(deviceType) || "electric".equalsIgnoreCase(deviceType)) {
            String property = mSweepDeviceBean.getProperty();
            if (property != null) {
                mTvPhaseCounts.setText(property);
                mTvPhaseCounts.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Server-side file references from the last successful upload, sent as "images"; stays empty
     * when no upload succeeded.
     */
    private List<String> mUploadImgList = new ArrayList<>();

    /**
     * Sends every real photo as a "files" part in one multipart request; handleSubmit is only
     * reached when the server answers code 200 with a non-empty list, so a 200 with an empty list
     * ends with the loading state cleared and nothing else.
     */
    private void upLoadImgs(List<String> imgList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 最后一项是添加按钮占位，不上传
        for (int i = 0; i < imgList.size() - 1; i++) {
            String path = imgList.get(i);
            File file = new File(path);
            // Paths come from the album's compressed files or the camera's mediaPath results.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        showLoading();
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                showLoadSuccess();
                EntityObject<List<String>> result = response.body();
                // A null body, as with a non-2xx HTTP status, is reported as an exception instead
                // of reading a code.
                if (result == null) {
                    showException();
                    return;
                }
                if (result.getCode() == 200) {
                    List<String> data = result.getResult();
                    if (data != null && !data.isEmpty()) {
                        // URLs replace the list, so a later successful upload drops the earlier
                        // entries.
                        mUploadImgList.clear();
                        mUploadImgList.addAll(data);
                        handleSubmit();
                    }
                } else {
                    showError(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable throwable) {
                KLog.e("onFailure:" + throwable.getMessage());
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Position is checked before anything else, so without mSiteLatLng nothing is sent and no
     * loading dialog is shown. Duty rows are checked in order and any row returning "false" ends
     * the submit silently, with no request and no message.
     */
    private void handleSubmit() {
        Map<String, Object> map = new HashMap<>();
        String address = edtAddress.getText().toString().trim();
        if (mSiteLatLng == null) {
            showInfo("请调整安装位置");
            return;
        }
        map.put("imei", mSweepDeviceBean.getImei());
        // Empty strings are sent for the unused keys so each of them is always present in the
        // body.
        map.put("site","");//场所
        map.put("siteId","");//场所id
        map.put("address","");//空间
        map.put("addressId",siteId);//空间id
        map.put("deviceInstallDetailAddress",address);//安装位置详细
        // The text the reverse geocode last wrote into the hint view; if no geocode result arrived
        // it is whatever the view held.
        map.put("place",tvHintAddress.getText().toString());//详细地址
        map.put("placeId","");
        map.put("areaId","");//区域id
        map.put("type","");//区域类型
        // Longitude first, then latitude, joined by a comma, e.g. a fix at lat 30.5, lon 114.3
        // gives "114.3,30.5".
        map.put("lonlat", mSiteLatLng.longitude + "," + mSiteLatLng.latitude);//安装坐标
        map.put("images", mUploadImgList);//场地照
        //责任人信息 concat = 姓名-电话,姓名-电话
        List<String> dutyPersons = new ArrayList<>();
        for (int i = 0; i < llPerson.getChildCount(); i++) {
            DutyLayout dutyLayout = (DutyLayout) llPerson.getChildAt(i);
            if (dutyLayout.getData().equals("false")) return;
            // Empty rows are skipped rather than rejected, so blank optional rows do not block the
            // submit.
            if (!dutyLayout.getData().isEmpty()) {
                dutyPersons.add(dutyLayout.getData());
            }
        }
        // concat is left out of the body entirely when no row has data. Each entry has its commas
        // turned into dashes and entries are joined by commas; two rows "name1,phone1" and
        // "name2,phone2" become "name1-phone1,name2-phone2".
        if (dutyPersons.size() >0) {
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < dutyPersons.size(); i++) {
                if (i != dutyPersons.size() - 1) {
                    concat.append(dutyPersons.get(i).replace(",", "-"));
                    concat.append(",");
                } else {
                    concat.append(dutyPersons.get(i).replace(",", "-"));
                }
            }
            map.put("concat", concat.toString());
        }

        showLoading();
        ReqUtils.getService().deviceInstall(map).enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {
                // The try also covers a null body: result.getCode() then throws, which lands in
                // showException.
                try {
                    showLoadSuccess();
                    EntityObject<String> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("siteId",siteId);
                        bundle.putString("deviceId",mSweepDeviceBean.getImei());
                        // Passes on siteId and the IMEI as deviceId, then closes this screen.
                        skipActivity(SiteAssociatedApparatusSuccessActivity.class, bundle);
                        closeActivity();
                    } else {
                        showInfo(result.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable throwable) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 添加设备标记
     */
    private void addMarker(LatLng latLng) {
        // Only one device marker exists at a time; the old one is removed before the new one is
        // added.
        if (devMarker != null) {
            devMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.installed_dev_marker_bg);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        // Anchor 0.5,0.5 centres the icon on the point instead of hanging it from its bottom edge.
        markerOptions.anchor(0.5f, 0.5f).icon(descriptor).position(latLng);
        devMarker = mAMap.addMarker(markerOptions);
        //获取经纬度对应的位置点
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        if (mGeocodeSearch != null) {
            mGeocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 通过设置中心点更改地图位置
     */
    public void moveCamaraTo(LatLng latLng) {
        // Zoom 20 is a close street-level view so the user can judge the exact spot.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .target(latLng)
                .zoom(20)
                .build());
        mAMap.animateCamera(mCameraUpdate);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        double lat = amapLocation.getLatitude();
        double lng = amapLocation.getLongitude();
        // A zero latitude or longitude is taken as no fix and ignored, so location keeps running
        // until a usable value arrives.
        if (lat != 0 && lng != 0) {
            mSiteLatLng = new LatLng(lat, lng);
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);
            // Stopping after the first fix ends updates, so a position chosen later on the adjust
            // screen is not replaced by a new fix.
            mGaoDeHelper.stopLocation();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // 地理编码查询回调
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 逆地理编码查询回调
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        tvHintAddress.setText(address);
    }

    /**
     * RecyclerView ClickListener
     * --------------------------------------------------------------------------------------------------
     */
    @Override
    public void onAddClick(int position) {
        handleUploadHeadPortrait();
    }

    @Override
    public void onPreClick(int position) {
        List<String> strings = new ArrayList<>();
        strings.addAll(mSelectImageList);
        // Drops the trailing placeholder so the preview only gets real photos; position still
        // lines up because the real photos come first.
        strings.remove(strings.size() - 1);
        PreviewMediaActivity.statAct(this, 0, strings, position);
    }


    /**
     * 选择图片（拍照或相册）
     */
    private void handleUploadHeadPortrait() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = inflate.findViewById(R.id.take_picture);
        TextView album = inflate.findViewById(R.id.album);
        TextView cancel = inflate.findViewById(R.id.cancel);
        takePicture.setOnClickListener(view -> {
            // 动态申请权限
            permissionCounts = 0;
            // The same three-permission check gates both the camera and the album; if any one is
            // missing all three are requested again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                PermissionsDialog permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setTitle("功能权限");
                permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
                permissionsDialog.show();
                RxPermissions rxPermissions = new RxPermissions(this);
                // requestEach emits once per permission, so the dialog is dismissed on the first
                // emission and a denial shows a message for that permission while the count simply
                // stays below 3.
                rxPermissions.requestEach(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                    permissionsDialog.dismiss();
                    if (permission.granted) {
                        //权限申请成功
                        permissionCounts++;
                        if (permissionCounts == 3) { //三个权限全部申请成功
                            getWindow().getDecorView().clearFocus();
                            Bundle bundle = new Bundle();
                            bundle.putInt("takeType", 3);
                            // Free slots for the camera; e.g. with no photos yet, 9 - 1 = 8.
                            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size());
                            skipActivityForResult(CameraActivity.class, bundle, 909);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //权限申请被拒绝，但是没有选择不在提示
                        showInfo("系统相机权限被拒绝");
                    } else {
                        //权限被拒绝，但是选择了不在提示
                        showInfo("请打开相机权限");
                    }
                });
            } else {
                getWindow().getDecorView().clearFocus();
                Bundle bundle = new Bundle();
                bundle.putInt("takeType", 3);
                bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size());
                skipActivityForResult(CameraActivity.class, bundle, 909);
            }

        });
        album.setOnClickListener(view -> {
            //动态申请权限 相机和存储权限
            permissionCounts = 0;
            // The album also asks for the camera permission, so the picker opens only when all
            // three are granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                PermissionsDialog permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setTitle("功能权限");
                permissionsDialog.setContent("使用此功能需要获取相机权限、存储权限");
                permissionsDialog.show();
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                    permissionsDialog.dismiss();
                    if (permission.granted) {
                        //权限申请成功
                        permissionCounts++;
                        if (permissionCounts == 3) { //三个权限全部申请成功
                            initPictureSelector();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //权限申请被拒绝，但是没有选择不在提示
                        showInfo("系统相机权限被拒绝");
                    } else {
                        //权限被拒绝，但是选择了不在提示
                        showInfo("请打开相机权限");
                    }
                });
            } else {
                initPictureSelector();
            }
        });
        cancel.setOnClickListener(view -> dismissBottomDialog());
        showBottomDialog(inflate);
    }

    /**
     * 使用 PictureSelector 从相册中选取照片
     */
    private void initPictureSelector() {
        // maxSelectNum here is the remaining slot count, computed the same way as for the camera;
        // compressed output is what onActivityResult stores.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - mSelectImageList.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)//是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 相册、相机及调整位置页面返回回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // 图片选择结果回调
            List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
            KLog.e("selectPictureList:" + selectPictureList.size());
            for (int i = 0; i < selectPictureList.size(); i++) {
                mSelectImageList.add(0, selectPictureList.get(i).getCompressPath());
            }
            mAdapter.notifyDataSetChanged();
            dismissBottomDialog();
        } else if (requestCode == REQUEST_ADJUST_LOCATION && data != null) {
            //调整安装位置回调
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            mSiteLatLng = new LatLng(lat, lon);
            addMarker(mSiteLatLng);
            moveCamaraTo(mSiteLatLng);
        } else if (requestCode == 909 && data != null) {
            //相机返回结果回调
            ArrayList<String> pathArrayList = data.getStringArrayListExtra("mediaPath");
            // Camera results go in front as a block, keeping their order and leaving the
            // placeholder at the end; a null list would make addAll throw.
            mSelectImageList.addAll(0, pathArrayList);
            mAdapter.notifyDataSetChanged();
            dismissBottomDialog();
        }

    }

    /**
     * 高德地图生命周期
     **/
    @Override
    public void onLowMemory() {
        // Forwards the low-memory event to the map view, part of the lifecycle it needs forwarded.
        mMapView.onLowMemory();
        super.onLowMemory();
    }


    @Override
    protected void onDestroy() {
        // Location is stopped before the map is torn down in case no usable fix ever arrived to
        // stop it.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        // mMapView is set in initMapView, so a non-null view here also means mAMap was set;
        // clearing both ends the activity's references to them.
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
