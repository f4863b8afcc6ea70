/*
 * Registers a device installation: the device comes as JSON in the "bean" intent extra, and the
 * screen shows its type and IMEI, loads the install areas, takes one location fix and collects
 * camera photos. On submit, onClick checks the area, the address and that at least one photo
 * exists. upLoadImgs then sends all photos in one multipart request, and handleSubmit builds an
 * InstallBody from the returned image paths and the fix and passes it to installDevice. On code
 * 200 the activity opens DevInstallResultActivity with the returned bean and finishes. mIsClicked
 * blocks a repeated submit and is cleared on each early exit or failure of that chain.
 */
package com.valdario.firewall.activity.scan;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.GsonUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonGImgAdapter;
import com.valdario.firewall.bean.DeviceInstallInfoBean;
import com.valdario.firewall.bean.InstallBody;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_dev_install, title = "设备安装")
public class DevInstallActivity extends ToolbarAppBaseActivity implements CommonGImgAdapter.OnClickListener, AMapLocationListener, View.OnClickListener {
    /**
     * Parsed from the intent in initView and replaced by the installDevice result before its code
     * is checked, so a non-200 reply also overwrites it; gotoDevInstallResult serializes whatever
     * it holds.
     */
    private DeviceInstallInfoBean deviceInstallInfoBean;
    private LinearLayout devDetailLayout;

    private TextView tvDeviceName;
    private TextView bottomBar;

    private ImageView devPic;
    private TextView tvImei;
    private TextView tvEndAt;
    private TextView tvInstallArea;
    private TextView tvDetailAddress;
    private RecyclerView rvImages;
    private LinearLayout devNodataLayout;

    /**
     * Last reported fix, null until the first location callback; handleSubmit treats null or a
     * zero coordinate as having no fix.
     */
    private LatLng mMyLatLng;

    private GaoDeHelper mGaoDeHelper;


    //提交参数
    private InstallBody installBody;

    /**
     * Set when a submit starts and cleared on every validation failure, on upload failure, on a
     * missing fix and just before installDevice is called.
     */
    private boolean mIsClicked;

    /**
     * Handed to the adapter as the selection limit in initRv.
     */
    private int maxSelectNum = 8;
    private CommonGImgAdapter mAdapter;
    /**
     * After initRv this holds the taken photos followed by one null placeholder for the add cell,
     * so a size of 1 means no photos yet.
     */
    private List<LocalMedia> mSelectImageList = new ArrayList<>();
    /**
     * Server paths of uploaded images, which handleSubmit sends as the InstallBody images.
     */
    private List<String> mUploadImgList = new ArrayList<>();

    private LinearLayout llSelectArea;
    /**
     * Area names from getInstallAreas; null until that call succeeds, and a single entry is filled
     * in directly so the picker is never shown for it.
     */
    private List<String> mResult;
    /**
     * Counts successful single uploads in upLoadImg only.
     */
    private int hasUploadCount;
    /**
     * Wheel index chosen in selectArea, reset to 0 each time the dialog opens.
     */
    private int mSelectAreaPosition;

    @Override
    protected void initView() {
        // setUi reads getDeviceInfo() from this bean without a null check, so the extra must be
        // present and carry device info.
        deviceInstallInfoBean = GsonUtils.fromJson(getIntent().getStringExtra("bean"), DeviceInstallInfoBean.class);
        setUi();
    }

    @Override
    protected void initEvent() {
        bottomBar.setOnClickListener(this);
        llSelectArea.setOnClickListener(this);
        tvInstallArea.setOnClickListener(this);
        tvImei.setOnClickListener(this);
        // Sets up the photo grid and its null placeholder, which the submit checks in onClick
        // depend on.
        initRv();
    }

    /**
     * 安装设备
     *
     * @param body
     */
    private void installDevice(InstallBody body) {
        showLoading();
        Call<EntityObject<DeviceInstallInfoBean>> data = ReqUtils.getService().installDevice(body);
        data.enqueue(new Callback<EntityObject<DeviceInstallInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DeviceInstallInfoBean>> call, Response<EntityObject<DeviceInstallInfoBean>> response) {
                try {
                    EntityObject<DeviceInstallInfoBean> object = response.body();
                    int code = object.getCode();
                    // The result is stored even when the code is not 200, as it is read before the
                    // branch.
                    deviceInstallInfoBean = object.getResult();
                    if (200 == code) {
                        showLoadSuccess();
                        gotoDevInstallResult();
                    } else {
                        KLog.e(object.getCode() + "不是预定的返回码");
                        // Replies whose msg has no "Exception" show the server message to the
                        // user; the rest are logged and reported as a generic error.
                        if (!object.getMsg().contains("Exception")) {
                            showInfo(object.getMessage());
                            showLoadSuccess();
                        } else {
                            KLog.e(object.getMessage());
                            showException();
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e);
                    showLoadSuccess();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DeviceInstallInfoBean>> call, Throwable t) {
                KLog.e(t);
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * 界面显示
     */
    void setUi() {
        devDetailLayout = findViewById(R.id.dev_detail_layout);
        tvDeviceName = findViewById(R.id.tv_device_name);
        devPic = findViewById(R.id.dev_pic);
        tvImei = findViewById(R.id.tv_imei);
        tvEndAt = findViewById(R.id.tv_end_at);
        tvInstallArea = findViewById(R.id.tv_install_area);
        tvDetailAddress = findViewById(R.id.tv_detail_address);
        rvImages = findViewById(R.id.rv_images);
        bottomBar = findViewById(R.id.bottom_bar);
        devNodataLayout = findViewById(R.id.dev_nodata_layout);
        llSelectArea = findViewById(R.id.ll_select_area);
        // The device type string is both the displayed name and the key for choosing the picture.
        tvDeviceName.setText(deviceInstallInfoBean.getDeviceInfo().getDeviceType());
        setImage(deviceInstallInfoBean.getDeviceInfo().getDeviceType());
        tvImei.setText(deviceInstallInfoBean.getDeviceInfo().getImei());
    }


    private void setImage(String deviceType) {
        // Checks the characters in a fixed order, and the first match wins, so a type containing
        // both 烟 and 电 gets smoke_pic. A type with none of them leaves the image from the layout.
        if (deviceType.contains("烟")) {
            devPic.setImageResource(R.drawable.smoke_pic);
        } else if (deviceType.contains("电")) {
            devPic.setImageResource(R.drawable.elec_pic);
        } else if (deviceType.contains("水")) {
            devPic.setImageResource(R.drawable.water_pic);
        } else if (deviceType.contains("气")) {
            devPic.setImageResource(R.drawable.gas_pic);
        }

    }

    @Override
    protected void initData() {

        // Location starts when data loads, so a fix is usually ready by the time the user submits;
        // onLocationChanged stops it after a non-zero fix.
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();
        getInstallArea();

    }

    private void getInstallArea() {
        // The area request is sent with an empty parameter map.
        HashMap<String, String> body = new HashMap<>();
        ReqUtils.getService().getInstallAreas(body).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mResult = object.getResult();
                        // With exactly one area the field is filled in at once; with several, the
                        // user must pick one through selectArea.
                        if (mResult.size() == 1) {
                            tvInstallArea.setText(mResult.get(0));
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e);
                    // mResult then stays null, and taps on the area row do nothing.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_bar:
                // Ignores taps while an upload or submit chain is running.
                if (mIsClicked) return;
                {
                    mIsClicked = true;
                    if (tvInstallArea.getText().toString().trim().isEmpty()) {
                        mIsClicked = false;
                        showInfo("请选择区域");
                        return;
                    }
                    if (tvDetailAddress.getText().toString().trim().isEmpty()) {
                        mIsClicked = false;
                        showInfo("请输入具体位置");
                        return;
                    }
                    // Only the placeholder is present, so no photo has been taken.
                    if (mSelectImageList.size() == 1) {
                        mIsClicked = false;
                        showInfo("请上传现场照片");
                        return;
                    }
                    // The upload callback continues into handleSubmit, which then calls
                    // installDevice.
                    upLoadImgs(mSelectImageList);
                }
                break;
            case R.id.ll_select_area:
            case R.id.tv_install_area:
                // The picker is skipped while areas are unloaded or when only one exists; an empty
                // list still reaches selectArea, which shows a notice.
                if (mResult != null && mResult.size() != 1) {
                    selectArea();
                }

                break;

            case R.id.tv_imei:
                // Copies the displayed IMEI to the clipboard.
                YJUtils.copyText("设备号码", tvImei.getText().toString().trim());
                showSuccess("复制成功");
                break;

        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        KLog.e("onLocationChanged lat:" + lat + "   onLocationChanged lon:" + lon);
        // 拿到有效定位后停止定位，只需定位一次
        mMyLatLng = new LatLng(lat, lon);
        // A zero latitude or longitude keeps location updates running; the zero fix is still
        // stored and handleSubmit rejects it.
        if (lat != 0 && lon != 0) mGaoDeHelper.stopLocation();

    }

    private void handleSubmit() {
        installBody = new InstallBody();
        installBody.setImei(tvImei.getText().toString());
        installBody.setAddress(tvDetailAddress.getText().toString());
        installBody.setPlaceName(tvInstallArea.getText().toString());

        // With no fix, or with lat 30.5 and lon 0, both checks fall to the else branch and no
        // install request is sent.
        double lat = mMyLatLng == null ? 0 : mMyLatLng.latitude;
        double lon = mMyLatLng == null ? 0 : mMyLatLng.longitude;
        if (lat != 0 && lon != 0) {
            installBody.setLat(String.valueOf(lat));
            installBody.setLon(String.valueOf(lon));

            installBody.setImages(mUploadImgList);
            // The flag is cleared before the request starts, so the installDevice callbacks do not
            // touch it.
            mIsClicked = false;
            installDevice(installBody);
        } else {
            mIsClicked = false;
            // Dismisses the loading indicator that upLoadImgs showed, because the chain stops
            // here.
            showLoadSuccess();
            showInfo("定位信号弱，请检查手机定位服务是否开启或稍后重试");
        }
    }

    void gotoDevInstallResult() {
        Intent intent = new Intent(this, DevInstallResultActivity.class);
        // The result screen gets popType "result" and the bean as JSON.
        intent.putExtra("popType", "result");
        intent.putExtra("bean", GsonUtils.toJson(deviceInstallInfoBean));
        KLog.e(GsonUtils.toJson(deviceInstallInfoBean));
        startActivity(intent);
        // Finishing removes this form from the back stack after a successful install.
        finish();
    }

    private void initRv() {
        // Four thumbnails per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        mAdapter = new CommonGImgAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The trailing null is the add-photo cell; new photos are inserted before it in
        // onActivityResult.
        mSelectImageList.add(null);
        mAdapter.setList(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        rvImages.setAdapter(mAdapter);
    }

    /**
     * 图片上传
     */
    private void upLoadImgs(List<LocalMedia> imgs) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Stops before the last entry to skip the placeholder: 3 photos plus null give size 4, so
        // i runs 0 to 2. Every file goes under the part name "files" and uses the compressed path
        // made by the camera call in onAddPicClick.
        for (int i = 0; i < imgs.size() - 1; i++) {
            File file = new File(imgs.get(i).getCompressPath());
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> object = response.body();

                if (object != null && object.getCode() == 200) {
                    // Clearing first keeps paths from an earlier successful upload out of the
                    // request.
                    mUploadImgList.clear();
                    mUploadImgList.addAll(object.getResult());
                    // The loading indicator stays up across handleSubmit into installDevice.
                    handleSubmit();
                } else {
                    mIsClicked = false;
                    showLoadSuccess();
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                mIsClicked = false;
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 图片上传
     */
    private void upLoadImg(LocalMedia media) {
        // Compresses the already compressed file again and uploads it alone under "file"; the
        // server message is stored as its path.
        showLoading();
        File file = YJUtils.compressPic(this, new File(media.getCompressPath()));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")))
                .build();
        Call<EntityObject<Object>> call = ReqUtils.getService().upload(body);
        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {
                    EntityObject<Object> object = response.body();
                    // A failed upload is not counted, so the total below is never reached and
                    // handleSubmit is not called.
                    if (object.getCode() == 200) {
                        mUploadImgList.add(object.getMessage());
                        hasUploadCount++;
                    }
                    // Submits once successes equal the photo count, which is the list size minus
                    // the placeholder.
                    if (hasUploadCount == mSelectImageList.size() - 1) {
                        showLoadSuccess();
                        handleSubmit();
                    }
                } catch (Exception e) {
                    KLog.e(e);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                KLog.e(t);
                showException();
            }
        });
    }

    @Override
    public void onAddPicClick(int position) {
        //单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(1024)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onPrePicClick(int position) {
        LocalMedia media = mSelectImageList.get(position);
        // The switch cases give 1 for image, 2 for video and 3 for audio preview; other values do
        // nothing.
        int type = PictureMimeType.pictureToVideo(media.getPictureType());
        switch (type) {
            case 1:
                List<LocalMedia> list = new ArrayList<>();
                list.addAll(mSelectImageList);
                //预览图片
                list.remove(list.size() - 1);
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, list);
                break;
            case 2:
                //预览视频
                PictureSelector.create(this).externalPictureVideo(media.getPath());
                break;
            case 3:
                //预览音频
                PictureSelector.create(this).externalPictureAudio(media.getPath());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK &&requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Inserting at index 0 keeps the null placeholder last, which upLoadImgs, upLoadImg
            // and onPrePicClick all assume. The request code must match the one passed to forResult in
            // onAddPicClick.
            mSelectImageList.addAll(0, PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选择安装区域
     */
    private void selectArea() {
        // An empty area list shows a notice instead of an empty wheel.
        if (mResult.isEmpty()) {
            showInfo("暂无区域可选");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.select_place_type_dialog, null);
        TextView cancelView = view.findViewById(R.id.cancel);
        TextView sureView = view.findViewById(R.id.sure);
        WheelView wheelView = view.findViewById(R.id.wv);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        tvTitle.setText("选择区域");
        wheelView.setTextSize(20);
        wheelView.setDividerColor(Color.parseColor("#e5e5e5"));
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mResult));
        // The listener fires only when the wheel is scrolled, so confirming without scrolling
        // picks the first area.
        mSelectAreaPosition = 0;
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mSelectAreaPosition = index;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the chosen area into the field that the submit check and handleSubmit
                // read.
                tvInstallArea.setText(mResult.get(mSelectAreaPosition));
                dismissBottomDialog();
            }
        });
        showBottomDialog(view);
    }

}
