/*
 * Lets the user edit a device's install details: the address text, the map position, the manual
 * password and the install photos. initView reads the passed base-info bean and sets up the map
 * and the photo grid, and initData loads the full details from the server into the form. The
 * toolbar confirm button first uploads any local photos and then posts the edited fields. The
 * photo list ends in a null placeholder that it shares with the adapter, and the device coordinate
 * drives a single marker, the camera and a reverse-geocoded place text.
 */
package com.valdario.firewall.activity.device;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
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
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.scan.EditDevAddressActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑硬件基础信息
 */
@YJViewInject(contentViewId = R.layout.activity_hardware_info_edit, title = "编辑基础信息")
public class HardwareInfoEditActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code for CameraActivity; it differs from REQUEST_ADJUST_LOCATION and
     * PictureConfig.CHOOSE_REQUEST so that onActivityResult can tell the three results apart.
     */
    private final static int REQUEST_TAKE_PHOTO = 300;
    /**
     * Full details from the server; it stays null until getData gets a successful response.
     */
    private HardwareInfoDetailsBean mHardwareInfoDetailsBean;
    private String mDeviceId;
    /**
     * Taken from the intent extras in initView; its id is the deviceId sent by both the details
     * request and the edit request.
     */
    private HardWareBaseInfoBean mHardWareBaseInfoBean;
    @BindView(R.id.tv_dev_imei)
    TextView mTvDevImei;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.tv_dev_type)
    TextView mTvDevType;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonMediaAdapter mAdapter;
    /**
     * Backing list shared with the adapter: real image paths or URLs, followed by one trailing
     * null that the adapter shows as the add button. Every insertion goes before that null, and
     * the upload and preview code skip the last entry.
     */
    private List<String> mSelectImageList;
    //已上传图片的路径(包括已经上传成功的和不需要重新上传的)
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Set to true by upLoadImgs when at least one selected path is a local file; if it stays
     * false, the form is submitted without an upload request.
     */
    private boolean mNotDirectSubmit;
    @BindView(R.id.tv_enter_map_adjust)
    TextView mTvEnterMapAdjust;
    @BindView(R.id.tv_map_address)
    TextView mTvMapAddress;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;
    private static final int REQUEST_ADJUST_LOCATION = 400;
    //安装位置 高德位置
    private LatLng mDevLatLng;
    /**
     * Reverse geocoder; its replies arrive in onRegeocodeSearched, which updates mTvMapAddress.
     */
    private GeocodeSearch mGeocodeSearch;
    TextureMapView mMapView;
    private AMap mAMap;
    /**
     * The one marker on the map; addMarker removes it before it adds a replacement.
     */
    private Marker mDevMarker;

    @Override
    protected void initView() {
        // The caller must put the bean under this key; the extras are read without a null check.
        mHardWareBaseInfoBean = (HardWareBaseInfoBean) getIntent().getExtras().getSerializable("hardWareBaseInfoBean");
        mDeviceId = mHardWareBaseInfoBean.getId();
        initMapView();
        setToolBarRightText("确认");
        setToolBarRightTextColor("#3b7ded");
        initRv();
        setBaseInfo();
    }

    private void setBaseInfo() {
        // The copy handler in onViewClicked strips this prefix again, so change both places
        // together.
        mTvDevImei.setText("编码 " + mHardWareBaseInfoBean.getImei());
        mTvDevName.setText(mHardWareBaseInfoBean.getName());
        mTvDevType.setText(YJUtils.getDeviceTypeText(mHardWareBaseInfoBean.getDeviceType()));
        mIvDevPic.setImageResource(YJUtils.getDevPicByDevType(mHardWareBaseInfoBean.getDeviceType()));
        mSignalView.setSignal(mHardWareBaseInfoBean.getSignal());
        mTvCircleStatus.setDevStatus(mHardWareBaseInfoBean.getStatus());
    }

    private void initRv() {
        // Four thumbnails per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        //添加一个null 作为添加图标
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        //默认最多上传八张图片
        mAdapter.setSelectMax(8);
        //设置添加图片按钮的图标样式
        mAdapter.setAddPicIconType(2);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    private void initMapView() {
        mMapView = (TextureMapView) findViewById(R.id.map_view);
        // The map view needs its lifecycle forwarded: onCreate here, then onResume, onPause,
        // onLowMemory and onDestroy below.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        //显示中文语言
        mAMap.setMapLanguage("zh_cn");
        //标准地图图层
        mAMap.setMapType(1);
        mAMap.getUiSettings().setLogoPosition(0);
        //缩放按钮不显示
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void initEvent() {
        try {
            mGeocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
        }
        // addMarker calls mGeocodeSearch directly, so the listener must be set before the first
        // marker is placed.
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Cleared on every press so that a retry does not send URLs gathered on an earlier attempt
        // a second time.
        mUploadImgList.clear();
        //为1表示只有添加图标因此不用上传图片了
        if (mSelectImageList.size() == 1) {
            handleSubmit();
        } else {
            //上传已选择的图片，成功后接着提交信息
            upLoadImgs(mSelectImageList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // The guard and the nulling mean the map teardown runs at most once.
        if (mMapView != null) {
            mMapView.onDestroy();
            mAMap.removecache();
            mAMap.clear();
            mMapView = null;
            mAMap = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getDeviceDetails(map).enqueue(new Callback<EntityObject<HardwareInfoDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareInfoDetailsBean>> call, Response<EntityObject<HardwareInfoDetailsBean>> response) {
                try {
                    EntityObject<HardwareInfoDetailsBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mHardwareInfoDetailsBean = body.getResult();
                        // The password field is only overwritten when the server has a value, so
                        // an empty value leaves whatever the field already shows.
                        if (!TextUtils.isEmpty(mHardwareInfoDetailsBean.getManualPwd())) {
                            edtPwd.setText(mHardwareInfoDetailsBean.getManualPwd());
                        }
                        setInfo();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareInfoDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void setInfo() {
        //安装地址
        mEtAddress.setText(mHardwareInfoDetailsBean.getDeviceInstallDetailAddress());
        //安装位置
        String[] split = mHardwareInfoDetailsBean.getLonlat().split(",");
        List<String> images = mHardwareInfoDetailsBean.getImages();
        if (images != null) {
            // Server images are inserted at index 0 so that the null placeholder stays last.
            mSelectImageList.addAll(0, images);
            mAdapter.notifyDataSetChanged();
        }
        // The stored place is shown first; the reverse geocode started by addMarker may later
        // replace it with the formatted address.
        mTvMapAddress.setText(mHardwareInfoDetailsBean.getPlace());
        mDevLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        addMarker(mDevLatLng);
        moveCamaraTo(mDevLatLng);
    }


    private void handleSubmit() {
        String address = mEtAddress.getText().toString().trim();
        //位置为空时(不给修改)
        if (mDevLatLng == null) {
            showInfo("请调整安装位置");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        map.put("deviceInstallDetailAddress", address);
        map.put("place", mTvMapAddress.getText().toString());
        // Written in the same longitude-first order that setInfo parses.
        map.put("lonlat", mDevLatLng.longitude + "," + mDevLatLng.latitude);
        map.put("manualPwd", edtPwd.getText().toString());
        // The caller fills mUploadImgList before this runs: it holds the kept URLs plus any URLs
        // returned by the upload.
        map.put("images", mUploadImgList);
        showLoading();
        ReqUtils.getService().deviceEdit(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // The loading view is dismissed before the code is checked, so it also closes
                    // when the server reports a failure.
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("编辑成功");
                        //刷新基础信息
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareBaseInfoFragment", "getDeviceDetails"));
                        //刷新列表
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListFragment", "refreshData"));
                        // The refresh events are posted before the screen closes, so the listening
                        // fragments reload with the edited data.
                        closeActivity();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * 点击添加布局跳转到拍摄页面
     *
     * @param position
     */
    @Override
    public void onAddClick(int position) {
        // Takes focus from whichever field holds it before the camera screen opens.
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        // takeType 0 is passed to CameraActivity as the capture mode.
        bundle.putInt("takeType", 0);
        skipActivityForResult(CameraActivity.class, bundle, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onPreClick(int position) {
        List<String> tmp = new ArrayList<>();
        tmp.addAll(mSelectImageList);
        // Removes the trailing null placeholder; the real images come first, so the position of
        // the tapped item still indexes the same image.
        tmp.remove(tmp.size() - 1);
        PreviewMediaActivity.statAct(this, 0, tmp, position);
    }


    @OnClick({R.id.tv_dev_imei, R.id.tv_album, R.id.tv_enter_map_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //复制设备编码
            case R.id.tv_dev_imei:
                // Removes the prefix added in setBaseInfo so that only the code itself is copied.
                YJUtils.copyText("设备号码", mTvDevImei.getText().toString().replace("编码", "").trim());
                showSuccess("复制成功");
                break;
            //选择安装图片
            case R.id.tv_album:
                // The size includes the placeholder. For example, 3 photos give a size of 4, so up
                // to 5 more may be picked, for 8 in total; a size of 9 means 8 photos are already
                // present.
                int selectedCount = mSelectImageList.size();
                if (selectedCount < 9) {
                    handleSelectAlbum(9 - selectedCount);
                } else {
                    showInfo("最多上传八张图片");
                }
                break;
            //进入安装地址校准页面
            case R.id.tv_enter_map_adjust:
                Bundle bundle = new Bundle();
                if (mDevLatLng != null) {
                    bundle.putDouble("lat", mDevLatLng.latitude);
                    bundle.putDouble("lon", mDevLatLng.longitude);
                }
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //图片选择回调
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调/视频选择结果回调
                List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
                KLog.e("selectPictureList:" + selectPictureList.size());
                List<String> path = new ArrayList<>();
                for (int i = 0; i < selectPictureList.size(); i++) {
                    //暂时获取压缩媒体文件的路径
                    path.add(selectPictureList.get(i).getCompressPath());
                }
                // Gallery picks go to the front, ahead of earlier images and the placeholder.
                mSelectImageList.addAll(0, path);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_TAKE_PHOTO:
                //拍摄回调,压缩过的地址
                String mediaPath = data.getStringExtra("mediaPath");
                //拍摄新增的位置放在添加图标的前面
                mSelectImageList.add(mSelectImageList.size() - 1, mediaPath);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_ADJUST_LOCATION:
                //纠正地图坐标
                double lat = data.getDoubleExtra("lat", 0);
                double lon = data.getDoubleExtra("lon", 0);
                mDevLatLng = new LatLng(lat, lon);
                addMarker(mDevLatLng);
                moveCamaraTo(mDevLatLng);
                break;
            default:
                break;
        }
    }

    private void upLoadImgs(List<String> pathList) {
        mNotDirectSubmit = false;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //最后一项是添加图标，不参与上传
        for (int i = 0; i < pathList.size() - 1; i++) {
            String path = pathList.get(i);
            File file = new File(path);
            //本地文件存在时添加到请求中进行上传
            if (file.exists()) {
                builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
                mNotDirectSubmit = true;
            } else {
                //已上传过的图片地址直接保留
                mUploadImgList.add(path);
            }
        }
        //不用上传图片，直接提交其他信息
        if (!mNotDirectSubmit) {
            handleSubmit();
            return;
        }
        showLoading();
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                showLoadSuccess();
                EntityObject<List<String>> object = response.body();
                // The success check compares the code with 200 directly instead of using
                // CodeUtils.
                if (object != null && object.getCode() == 200) {
                    List<String> imgList = object.getResult();
                    if (imgList != null && !imgList.isEmpty()) {
                        // Returned URLs are appended after the kept ones, so the example above
                        // submits [urlA, urlB]: kept images come first, then newly uploaded ones.
                        mUploadImgList.addAll(imgList);
                        handleSubmit();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
                showLoadSuccess();
                showException();
            }
        });
    }


    /**
     * 相册选择
     */
    private void handleSelectAlbum(int selectNum) {
        // The selectNum computed in onViewClicked caps the picks so the total stays at eight or
        // fewer; because compression is on, results are read through getCompressPath.
        PictureSelector.create(HardwareInfoEditActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(selectNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 添加改变设备位置的marker点
     *
     * @param latLng marker点的坐标
     */
    private void addMarker(LatLng latLng) {
        // Removing the previous marker keeps only one device marker on the map.
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.installed_dev_marker_bg));
        // The anchor at 0.5, 0.5 centres the icon on the coordinate.
        markerOptions.anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor)
                .position(latLng);
        mDevMarker = mAMap.addMarker(markerOptions);
        //逆地理编码获取该坐标的地址
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }

    /**
     * 地图镜头移动到当前marker点的位置
     *
     * @param latLng 将要移动到的坐标
     */
    public void moveCamaraTo(LatLng latLng) {
        // Zoom level 20 gives a close street-level view around the marker.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latLng).zoom(20).build());
        mAMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // When the geocoder returns no address, the text shown before is kept.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mTvMapAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}
