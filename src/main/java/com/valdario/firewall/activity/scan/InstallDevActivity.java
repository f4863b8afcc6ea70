/*
 * Collects installation details for a scanned device and submits them to the server, optionally
 * recording a connection self-check result afterwards. The screen fills device info from the
 * launching intent and follows self-check progress through MessageEvent posts. It places the
 * device on a map with a reverse-geocoded address and gathers photos, a linked site and duty
 * persons. Confirming from the toolbar runs handleInstall, which uploads local photo files and
 * then calls handleSubmit. On success, handleSubmit either opens HardwareInfoActivity directly or,
 * after a one-second delay, goes through handleResultRecord, which opens it from there.
 * mSelectImageList keeps a trailing null placeholder that the photo methods rely on.
 */
package com.valdario.firewall.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.amap.api.services.core.AMapException;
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
import com.valdario.firewall.activity.device.DeviceSelfActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.site.DutyLayout;
import com.valdario.firewall.activity.site.SiteManageActivity;
import com.valdario.firewall.adapter.FeedClassAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SelectAddressListBean;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.MessageEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.AppManager;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.SignalView;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the photo grid, the receiver of location fixes, and the receiver
 * of reverse-geocode results, so all three flows end in methods of this class.
 */
@YJViewInject(contentViewId = R.layout.activity_install_dev, title = "安装信息录入")
public class InstallDevActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request codes are matched in onActivityResult to route each returned Intent; the site picker
     * uses the literal 1001 instead of a constant.
     */
    private static final int REQUEST_SELECT_ADDRESS = 200;
    private static final int REQUEST_TAKE_PHOTO = 300;
    private static final int REQUEST_ADJUST_LOCATION = 400;
    @BindView(R.id.rl_select_site)
    RelativeLayout rlSelectSite;
    @BindView(R.id.iv_statue)
    ImageView ivStatue;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_failure_one)
    TextView tvFailureOne;
    @BindView(R.id.tv_failure_two)
    TextView tvFailureTwo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Not bound by annotation; initView looks it up before initMapView, because the map must exist
     * before any marker or camera call.
     */
    TextureMapView mMapView;
    @BindView(R.id.to_select_address)
    RelativeLayout mToSelectAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_enter_map_adjust)
    TextView mTvEnterMapAdjust;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.tv_dev_imei)
    TextView mTvDevImei;
    @BindView(R.id.tv_phase_counts)
    TextView mTvPhaseCounts;
    @BindView(R.id.tv_dev_type)
    TextView mTvDevType;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_map_address)
    TextView mTvMapAddress;

    @BindView(R.id.btn_feed)
    CommonButtonTextView btnFeed;

    @BindView(R.id.tv_change_site)
    TextView tvChangeSite;


    private GaoDeHelper mGaoDeHelper;
    private AMap mAMap;
    /**
     * Comes from the "SweepDeviceBean" extra in initView and is dereferenced without a null check
     * in setBaseInfo and in several device-type tests.
     */
    private SweepDeviceBean mSweepDeviceBean;
    private String mImei;
    /**
     * Chosen photo paths followed by one null entry that the adapter shows as the add button;
     * gallery and imported images go in at index 0, camera shots just before the placeholder.
     */
    private List<String> mSelectImageList;
    private CommonMediaAdapter mAdapter;
    /**
     * Only one device marker is kept; addMarker removes the previous one before adding a new one.
     */
    private Marker mDevMarker;
    private GeocodeSearch mGeocodeSearch;
    /**
     * The installation point, set by the first valid location fix, by the map-adjust screen, or by
     * the lonlat of a chosen address; handleSubmit refuses to submit while it is null.
     */
    private LatLng mDevLatLng;
    private String mSelectedAddressId;
    private String mSelectedNameId;
    private String mSelectAreaId;
    /**
     * Final image references for the install request: paths that are not local files are copied as
     * they are, and the server-returned paths of uploaded files are appended.
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Set to true once at least one existing local file was added to the multipart body; if it
     * stays false, the upload request is skipped.
     */
    private boolean mNotDirectSubmit;

    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;

    private DutyLayout personLayout;

    @BindView(R.id.ll_feed)
    LinearLayout llFeed;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.progress_bar)
    RxRoundProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;

    /**
     * isSelfSuccess and isFinish start from the intent extras and are then updated by MessageEvent
     * posts and by the retry click; together they decide the toolbar dialog and the result record.
     */
    private boolean isSelfSuccess = false;
    private boolean isFinish = false;
    /**
     * Sent as "result" in handleResultRecord; it is read from the intent extras in initView.
     */
    private String message = "";
    /**
     * Holds -1 when no failure reason is chosen, otherwise the index of the chosen item among the
     * three reasons listed in showSelfInspectionFeedback.
     */
    private int mSelectFeedbackPosition = -1;

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Event 10100 carries a map with "value" (progress), "bol" (pass flag) and, at completion,
        // "message"; the casts assume exactly those value types.
        if (event.getId() == 10100) {
            llSelf.setVisibility(View.VISIBLE);
            Map<String, Object> map = (Map<String, Object>) event.obj;
            float value = (float) map.get("value");
            boolean bol = (boolean) map.get("bol");
            isSelfSuccess = bol;

            progressBar.setProgress(value);
            // The int cast truncates, so a progress of 42.7 is shown as "42%".
            tvProgress.setText((int) value + "%");
            // The exact float comparison means the finished state is reached only when the sender
            // posts exactly 100.
            if (value == 100) {
                llProgress.setVisibility(View.GONE);
                ivStatue.setVisibility(View.VISIBLE);
                isFinish = true;
                String message = (String) map.get("message");

                if (bol) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("连接检测通过");
                    ivStatue.setImageResource(R.drawable.ic_smiling_white);
                } else {
                    // Failure shows the feedback button and both failure lines, with the received
                    // message as the second line.
                    llFeed.setVisibility(View.VISIBLE);
                    ivStatue.setImageResource(R.drawable.ic_crying_white);
                    tvHint.setVisibility(View.GONE);
                    llSelf.setBackgroundResource(R.drawable.red_eight_radius_solid);
                    tvStatue.setVisibility(View.VISIBLE);
                    tvFailureOne.setVisibility(View.VISIBLE);
                    tvFailureTwo.setVisibility(View.VISIBLE);
                    tvFailureTwo.setText(message);
                }
            }
        }else if (event.getId() == 10200){
            isFinish = true;
            llSelf.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.GONE);
            ivStatue.setVisibility(View.VISIBLE);
            tvHint.setText("连接检测通过");
            isSelfSuccess = true;
            ivStatue.setImageResource(R.drawable.ic_smiling_white);
            llSelf.setBackgroundResource(R.drawable.blue_8_radius_solid);
        }
    }

    @Override
    protected void initView() {
        mMapView = (TextureMapView) findViewById(R.id.map_view);
        initMapView();

        setToolBarRightText("确认安装");
        setToolBarRightTextColor("#3b7ded");
        // getExtras() is dereferenced directly, so this screen expects to be started with a Bundle
        // that holds all of these keys.
        mSweepDeviceBean = (SweepDeviceBean) getIntent().getExtras().getSerializable("SweepDeviceBean");
        isSelfSuccess = getIntent().getExtras().getBoolean("isSelfSuccess");
        isFinish = getIntent().getExtras().getBoolean("isFinish");
        message = getIntent().getExtras().getString("message");
        // The feedback choice and reason text are restored here, so a failure result chosen on an
        // earlier screen is sent with the install without opening the dialog again.
        mSelectFeedbackPosition = getIntent().getExtras().getInt("feedBackStatue");//自安装结果反馈选择信息
        feedBackMsg = getIntent().getExtras().getString("feedBackMsg");//自安装结果反馈输入的原因信息

        initRv();
        setBaseInfo();

        // Rebuilds the finished self-check state from the extras, using the same view changes that
        // onMessageEvent makes for a 100% result.
        if (isFinish){
            llSelf.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.GONE);
            ivStatue.setVisibility(View.VISIBLE);
            if (isSelfSuccess){
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("连接检测通过");
                ivStatue.setImageResource(R.drawable.ic_smiling_white);
            }else{
                ivStatue.setImageResource(R.drawable.ic_crying_white);
                tvHint.setVisibility(View.GONE);
                llSelf.setBackgroundResource(R.drawable.red_eight_radius_solid);
                tvStatue.setVisibility(View.VISIBLE);
                llFeed.setVisibility(View.VISIBLE);
                tvFailureOne.setVisibility(View.VISIBLE);
                tvFailureTwo.setVisibility(View.VISIBLE);
                tvFailureTwo.setText(message);
            }
        }

        // Location starts right away; onLocationChanged stops it after the first non-zero fix.
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();

        // The first duty row has no delete button, so at least one row always stays in llPerson.
        addDuty(false);
    }

    private void setBaseInfo() {
        mImei = mSweepDeviceBean.getImei();
        mTvDevImei.setText("编码 " + mImei);
        mTvDevName.setText(mSweepDeviceBean.getName());
        mTvDevType.setText(YJUtils.getDeviceTypeText(mSweepDeviceBean.getDeviceType()));
        mIvDevPic.setImageResource(YJUtils.getDevPicByDevType(mSweepDeviceBean.getDeviceType()));
        mSignalView.setSignal(mSweepDeviceBean.getSignal());
        mTvCircleStatus.setDevStatus(mSweepDeviceBean.getStatus());
    }

    /**
     * Each row is a DutyLayout appended to llPerson; its delete callback removes only that row,
     * and handleSubmit later reads every remaining child.
     */
    private void addDuty(Boolean showDelete){
        personLayout = new DutyLayout(this);
        if (showDelete){
            personLayout.showDel();
        }

        personLayout.setOnDelListener(new DutyLayout.OnDelListener() {
            @Override
            public void del(LinearLayout linearLayout) {
                llPerson.removeView(linearLayout);
            }
        });
        llPerson.addView(personLayout);
    }

    private void initRv() {
        // A four-column grid; the adapter limit of 8 matches the album check in onViewClicked,
        // where the list size counts the placeholder.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The null entry is the add button; onPreClick and upLoadImgs skip the last element
        // because of it, and handleInstall treats size 1 as "no photos".
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(8);
        mAdapter.setAddPicIconType(2);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    private void initMapView() {
        // The map view must get onCreate before getMap, and it is then driven by onResume, onPause
        // and onDestroy below.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapLanguage("zh_cn");
        mAMap.setMapType(1);
        mAMap.getUiSettings().setLogoPosition(0);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void initData() {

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
    protected void initEvent() {
        // If GeocodeSearch cannot be built, the exception is dropped and mGeocodeSearch stays
        // null, which addMarker later uses without a check.
        try {
            mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception ignored) {

        }

        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit unlinks the chosen address and removes the images that came from it;
                // the flag is false only for the text set by handleSelectAddressResult.
                if (isAddressTextWatcherExecute) {
                    mSelectedAddressId = null;
                    mSelectImageList.removeAll(mImportedImgList);
                    mAdapter.notifyDataSetChanged();
                    mImportedImgList.clear();
                }
                ShareUtils.putString("dev_address", mEtAddress.getText().toString().trim());
                // This writes a null address id on every change; after a selection,
                // handleSelectAddressResult writes the real id again right after setText, so that
                // order must be kept.
                ShareUtils.putString("dev_addressId", null);
                // Reset after each change, so only the single programmatic setText after a
                // selection is exempt from clearing.
                isAddressTextWatcherExecute = true;
            }
        });

        llSelf.setOnClickListener(view -> {
            // A retry is allowed only after a failed or finished check, when the progress area is
            // hidden; it resets the card to the in-progress state.
            if (!isSelfSuccess){
                if (llProgress.getVisibility() == View.GONE){
                    llProgress.setVisibility(View.VISIBLE);
                    ivStatue.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("连接检测中 请耐心等待30s-60s");
                    llSelf.setBackgroundResource(R.drawable.blue_8_radius_solid);
                    tvStatue.setVisibility(View.GONE);
                    isFinish = false;
                    llFeed.setVisibility(View.GONE);
                    tvFailureOne.setVisibility(View.GONE);
                    tvFailureTwo.setVisibility(View.GONE);

                    // The retry is requested by event, addressed to "DeviceSelfActivity" with
                    // "tvTryAgain"; progress then comes back through onMessageEvent.
                    EventBus.getDefault().post(new RefreshDataEvent("DeviceSelfActivity", "tvTryAgain"));

                }
            }

        });

        btnFeed.setOnClickListener(view -> {
            showSelfInspectionFeedback();

        });
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and the map destroyed before super.onDestroy, so no callbacks reach
        // a destroyed activity.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        if (mMapView != null) {
            mMapView.onLowMemory();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // When the self-check has not finished, the user must confirm in a dialog before
        // handleInstall runs; cancelling only closes the dialog.
        if (isFinish){
            handleInstall();
        }else{//在没有关闭自检的时候，当用户点击安装按钮时
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this, 0);
            rxDialogSureCancel.setContent("设备正在检测连接中，确认后将不再检测");
            rxDialogSureCancel.setContentGravityCenter();
            rxDialogSureCancel.setSure("确认");
            rxDialogSureCancel.show();
            rxDialogSureCancel.setSureListener(v -> {
                rxDialogSureCancel.dismiss();
                handleInstall();
            });
            rxDialogSureCancel.setCancelListener(v -> {
                rxDialogSureCancel.dismiss();
            });
        }
    }

    /**
     * Collects a failure reason and optional text but sends nothing; the values stay in
     * mSelectFeedbackPosition and feedBackMsg until handleSubmit passes them to
     * handleResultRecord.
     */
    public void showSelfInspectionFeedback() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selfinspection_feedback, null);

        ImageView close = view.findViewById(R.id.close);
        RecyclerView rvFeedback = view.findViewById(R.id.rv_feedback);
        RelativeLayout rlSubmit = view.findViewById(R.id.rl_submit);
        EditText edtCause = view.findViewById(R.id.edt_cause);
        edtCause.setText(feedBackMsg.isEmpty()?"":feedBackMsg);

        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        FeedClassAdapter feedAdapter = new FeedClassAdapter(this);
        List<String> list = new ArrayList<>();
        list.add("平台问题");
        list.add("手机无信号");
        list.add("硬件无信号");
        feedAdapter.setData(list);
        feedAdapter.setSelectIndex(mSelectFeedbackPosition);
        // The lambda parameter shadows the field, so the field is written explicitly through this;
        // the choice is stored as soon as an item is tapped, even if the dialog is then closed.
        feedAdapter.setOnItemClickListener((mSelectFeedbackPosition) -> {
            this.mSelectFeedbackPosition = mSelectFeedbackPosition;
            feedAdapter.setSelectIndex( mSelectFeedbackPosition);
            feedAdapter.notifyDataSetChanged();
        });
        rvFeedback.setAdapter(feedAdapter);
        close.setOnClickListener((view1 -> {
            dismissBottomDialog();
        }));
        rlSubmit.setOnClickListener((view1 -> {
            // Submit requires one of the three reasons to be chosen; the cause text may be empty.
            if (mSelectFeedbackPosition == -1) {
                showInfo("请选择失败原因！");
                return;
            }

            //判断文本是否有输出
            String trim = edtCause.getText().toString().trim();
            feedBackMsg = trim.isEmpty()?"":trim;

            dismissBottomDialog();
        }));
        showBottomDialog(view);
        // The dialog cannot be cancelled with Back or an outside tap, only with the close or
        // submit buttons.
        mBottomDialog.setCancelable(false);
    }


    /**
     * Records the self-check outcome for the installed device: successFlag 1 with no feedback on
     * success, 0 with the chosen reason index on failure.
     */
    private void handleResultRecord(int successFlag, int feedback, String deviceId,String feedBackMsg){
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("successFlag", successFlag);//成功失败标识
        // A feedback value of -1 means no reason was chosen, so the key is left out of the
        // request.
        if (feedback != -1){
            map.put("feedback", feedback);
        }
        map.put("result", message);
        map.put("resultText", feedBackMsg);
        map.put("resultName", ShareUtils.getString("realName"));

        ReqUtils.getService().addSelfInspectionResult(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {

                        // On success both this screen and DeviceSelfActivity are closed before the
                        // hardware detail screen opens with the new device id.
                        AppManager.getAppManager().finishActivity(DeviceSelfActivity.class);
                        closeActivity();
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", deviceId);
                        bundle.putInt("type", 1);
                        // Camera devices are detected by a "camera" substring in the device type,
                        // which sets the isVideo flag.
                        bundle.putBoolean("isVideo",mSweepDeviceBean.getDeviceType().contains("camera"));
                        skipActivity(HardwareInfoActivity.class, bundle);
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });

    }

    @Override
    public void onAddClick(int position) {
        // Clears focus so the address field loses its cursor before the camera screen opens.
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        bundle.putInt("takeType", 0);
        skipActivityForResult(CameraActivity.class, bundle, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onPreClick(int position) {
        // Works on a copy with the trailing placeholder removed, so the preview gets only real
        // paths and the tapped position still matches.
        List<String> imageList = new ArrayList<>();
        imageList.addAll(mSelectImageList);
        imageList.remove(imageList.size() - 1);
        PreviewMediaActivity.statAct(this, 0, imageList, position);
    }

    @OnClick({R.id.to_select_address, R.id.tv_add_person, R.id.tv_album, R.id.tv_dev_imei, R.id.tv_enter_map_adjust, R.id.rl_select_site, R.id.tv_change_site, R.id.tv_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_select_address:
                handleSelectAddress();
                break;
                case R.id.tv_add_person:
                    // A new person row is added only when the last row returns data that is
                    // neither empty nor "false", so an incomplete row is never followed by
                    // another.
                    DutyLayout dutyLayout = (DutyLayout) llPerson.getChildAt(llPerson.getChildCount() - 1);
                    if (dutyLayout.getData().isEmpty() || dutyLayout.getData().equals("false")){
                        showInfo("请先检查填写信息后再次添加！");
                        return;
                    }
                    addDuty(true);
                    break;
            case R.id.tv_album:
                // Example: two photos give a list size of 3 with the placeholder; the sum is 3,
                // so the gallery may add 9 - 3 = 6 more.
                int sum = mSelectImageList.size();
                if (sum < 9) {
                    handleSelectAlbum(9 - sum);
                } else {
                    showInfo("最多上传八张图片");
                }
                break;
            case R.id.tv_dev_imei:
                // Copies the IMEI by removing the display prefix from the label text rather than
                // reading mImei.
                YJUtils.copyText("设备号码", mTvDevImei.getText().toString().replace("编码", "").trim());
                showSuccess("复制成功");
                break;
            case R.id.tv_enter_map_adjust:
                Bundle bundle = new Bundle();
                // The map-adjust screen needs a starting point, so it cannot open before a
                // location is known.
                if (mDevLatLng == null) {
                    showInfo("未打开定位服务或App定位权限未开启");
                    return;
                }
                bundle.putDouble("lat", mDevLatLng.latitude);
                bundle.putDouble("lon", mDevLatLng.longitude);
                skipActivityForResult(EditDevAddressActivity.class, bundle, REQUEST_ADJUST_LOCATION);
                break;
            case R.id.rl_select_site:
            case R.id.tv_change_site:
                // Site selection depends on a stored permission flag; without it the picker does
                // not open.
                if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundleSite = new Bundle();
                bundleSite.putBoolean("isRelevancy", true);
                // isRoofing is true only for the "alertor" and "hoveringcamera" device types,
                // ignoring case.
                bundleSite.putBoolean("isRoofing", mSweepDeviceBean.getDeviceType().equalsIgnoreCase("alertor") || mSweepDeviceBean.getDeviceType().equalsIgnoreCase("hoveringcamera"));
                skipActivityForResult(SiteManageActivity.class, bundleSite, 1001);
                break;
            case R.id.tv_id:
                // recordsBean is set only after a site is chosen or loaded; the tv_id view shows
                // its identify value in setSiteInfo.
                YJUtils.copyText("场所编码", recordsBean.getIdentify());
                showSuccess("复制成功");
                break;

            default:
                break;
        }
    }

    private void handleSelectAddress() {
        Bundle bundle = new Bundle();
        // Passes the last name id so the address picker can start from it; it is null unless set
        // elsewhere.
        bundle.putString("nameId", mSelectedNameId);
        skipActivityForResult(SelectInstallAddressActivity.class, bundle, REQUEST_SELECT_ADDRESS);
    }

    private void handleInstall() {
        // Cleared first so a repeated confirm after a failed attempt does not send image paths
        // twice.
        mUploadImgList.clear();
        // A size of 1 means only the placeholder is present, so the install is sent without an
        // upload.
        if (mSelectImageList.size() == 1) {
            handleSubmit();
        } else {
            upLoadImgs(mSelectImageList);
        }
    }

    private void handleSubmit() {
        Map<String, Object> map = new HashMap<>();
        String trim = mEtAddress.getText().toString().trim();
        // A linked site and a device position are both required; the address text may be empty.
        if (recordsBean == null) {
            showInfo("请选择关联场所");
            return;
        }
        if (mDevLatLng == null) {
            showInfo("请调整安装位置");
            return;
        }

        List<String> dutyList = new ArrayList<>();
        for (int index = 0; index < llPerson.getChildCount();index++){
            DutyLayout dutyLayout = (DutyLayout) llPerson.getChildAt(index);
            // A row that returns "false" stops the whole submit with no message here, while rows
            // with empty data are skipped.
            if (dutyLayout.getData().equals("false")){
                //表示有问题，不能继续提交
                return;
            }

            if (!dutyLayout.getData().isEmpty()){
                dutyList.add(dutyLayout.getData());
            }
        }


        // Commas inside each row are replaced with "-" and rows are joined with commas; for
        // example the rows "A,1" and "B,2" give "A-1,B-2".
        if (dutyList.size() > 0){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dutyList.size(); i++) {
                if (i != dutyList.size() - 1){
                    sb.append(dutyList.get(i).replace(",","-"));
                    sb.append(",");
                }else{
                    sb.append(dutyList.get(i).replace(",","-"));
                }
            }
            map.put("concat",sb.toString());
        }



        map.put("imei", mImei);
        map.put("site", "");
        map.put("siteId", "");
        map.put("address", "");
        // The site comes from recordsBean; the blank fields are sent as empty strings, and the
        // reverse-geocoded text from the map is sent as "place".
        map.put("addressId", recordsBean.getId());
        map.put("deviceInstallDetailAddress", trim);
        map.put("place", mTvMapAddress.getText().toString());
        map.put("placeId", "");
        map.put("areaId", "");
        map.put("type", "");
        // Coordinates are sent longitude first, for example "120.1,30.2".
        map.put("lonlat", mDevLatLng.longitude + "," + mDevLatLng.latitude);
        map.put("images", mUploadImgList);
        showLoading();
        ReqUtils.getService().deviceInstall(map).enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<String> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // With no failure reason chosen and no passed check, no result is recorded
                        // and the hardware screen opens at once.
                        if (mSelectFeedbackPosition == -1 && !isSelfSuccess){
                            AppManager.getAppManager().finishActivity(DeviceSelfActivity.class);
                            closeActivity();
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", body.getResult());
                            bundle.putInt("type", 1);
                            bundle.putBoolean("isVideo",mSweepDeviceBean.getDeviceType().contains("camera"));
                            skipActivity(HardwareInfoActivity.class, bundle);
                        }else if (isSelfSuccess){
                            // The result record waits one second on mHandler and then uses the new
                            // device id returned by the install call.
                            mHandler.postDelayed(() -> {
                                handleResultRecord(1, -1, body.getResult(), "");
                            },1000);
                        }else{
                            // Failure is recorded with the chosen reason index and the entered
                            // cause text.
                            mHandler.postDelayed(() -> {
                                handleResultRecord(0, mSelectFeedbackPosition, body.getResult(), feedBackMsg);
                            },1000);
                        }
                    } else {
                        showInfo(body.getMessage());
                    }
                } catch (Exception ignored) {
                    showException();
                }


            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Controls whether afterTextChanged unlinks the chosen address; it is set false only right
     * before a selection result is applied.
     */
    private boolean isAddressTextWatcherExecute = true;

    /**
     * Images that came with a chosen address; they are removed from mSelectImageList again when
     * the address text is edited.
     */
    private List<String> mImportedImgList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so every branch below can assume data is present.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                KLog.e("selectPictureList:" + localMediaList.size());
                List<String> selectImgList = new ArrayList<>();
                for (int index = 0; index < localMediaList.size(); index++) {
                    // The compressed path is used, which requires the compress(true) setting in
                    // handleSelectAlbum.
                    selectImgList.add(localMediaList.get(index).getCompressPath());
                }
                // Gallery images are inserted at the front, so the placeholder stays last.
                mSelectImageList.addAll(0, selectImgList);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_SELECT_ADDRESS:
                // Must be set before handleSelectAddressResult calls setText, so the watcher keeps
                // the new id and images.
                isAddressTextWatcherExecute = false;
                handleSelectAddressResult(data);
                break;
            case REQUEST_TAKE_PHOTO:
                // Camera photos go just before the placeholder; for example with [a, null] the new
                // path goes in at index 1, giving [a, b, null].
                mSelectImageList.add(mSelectImageList.size() - 1, data.getStringExtra("mediaPath"));
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_ADJUST_LOCATION:
                // Missing extras default to 0, and such a point is used as given, unlike the zero
                // check in onLocationChanged.
                double lat = data.getDoubleExtra("lat", 0);
                double lon = data.getDoubleExtra("lon", 0);
                mDevLatLng = new LatLng(lat, lon);
                addMarker(mDevLatLng);
                moveCamaraTo(mDevLatLng);
                break;
            case 1001:
                // Result of the site picker started with request 1001.
                recordsBean = (AddressListBean.RecordsBean) data.getSerializableExtra("data");
                setSiteInfo();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSiteById(CommonEvent commonEvent) {
        // Only CommonEvent posts with the message "getSiteById" are handled; it requests the first
        // record of page 1 with size 1 and links it as the site.
        if (!commonEvent.getMsg().equals("getSiteById")) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1);
        ReqUtils.getService().queryAddressList(map).enqueue(new Callback<EntityObject<AddressListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                showLoadSuccess();
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        AddressListBean result = response.body().getResult();
                        // An empty record list leaves the current site unchanged, and exceptions
                        // in this handler are dropped without a message.
                        if (result.getRecords().size() > 0){
                            recordsBean = result.getRecords().get(0);
                            setSiteInfo();
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<AddressListBean>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Replaces the empty site prompt with the site details and shows the change link.
     */
    private void setSiteInfo() {
        llSite.setVisibility(View.GONE);
        llSiteInfo.setVisibility(View.VISIBLE);
        tvChangeSite.setVisibility(View.VISIBLE);

        tvName.setText(recordsBean.getAddressName());
        // Status codes "0" to "3" each set their own badge; any other value leaves the badge as it
        // was.
        if (recordsBean.getAddressStatus().equals("0")){
            tvSiteStatue.setBackgroundResource(R.drawable.site_use_bg);
            tvSiteStatue.setTextColor(Color.parseColor("#2DA641"));
            tvSiteStatue.setText("使用中");
        }else if(recordsBean.getAddressStatus().equals("1")){
            tvSiteStatue.setBackgroundResource(R.drawable.site_pause_bg);
            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvSiteStatue.setText("暂停使用");
        }else if (recordsBean.getAddressStatus().equals("2")){
            tvSiteStatue.setBackgroundResource(R.drawable.site_removal_bg);
            tvSiteStatue.setTextColor(Color.parseColor("#ED6A0C"));
            tvSiteStatue.setText("已搬迁");
        }else if (recordsBean.getAddressStatus().equals("3")){
            tvSiteStatue.setBackgroundResource(R.drawable.site_cancellation_bg);
            tvSiteStatue.setTextColor(Color.parseColor("#EA0000"));
            tvSiteStatue.setText("已作废");
        }

        tvId.setText("场所ID："+recordsBean.getIdentify());
        tvArea.setText("区域："+recordsBean.getCompanyAreaName());

    }

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_area)
    TextView tvArea;
    private AddressListBean.RecordsBean recordsBean;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_site_statue)
    TextView tvSiteStatue;
    @BindView(R.id.ll_site)
    LinearLayout llSite;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;

    /**
     * Failure cause text; it comes from the intent extras and from the feedback dialog, and is
     * sent as resultText on failure.
     */
    private String feedBackMsg;

    private void upLoadImgs(List<String> mediaList) {
        mNotDirectSubmit = false;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Stops before the last element to skip the null placeholder.
        for (int index = 0; index < mediaList.size() - 1; index++) {
            String imgPath = mediaList.get(index);
            File file = new File(imgPath);
            // Paths that exist as local files are uploaded under the "files" part, and any other
            // path, such as an imported address image, is passed through unchanged.
            if (file.exists()) {
                builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
                mNotDirectSubmit = true;
            } else {
                mUploadImgList.add(imgPath);
            }
        }
        // When nothing needs uploading, the install is submitted with the pass-through paths only.
        if (!mNotDirectSubmit) {//未经过文件上传
            handleSubmit();
            return;
        }
        showLoading();
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                showLoadSuccess();
                EntityObject<List<String>> body = response.body();
                // Success here is checked against code 200 directly, not through CodeUtils; a
                // success with an empty or null result list neither submits nor shows an error.
                if (body != null && body.getCode() == 200) {
                    List<String> result = body.getResult();
                    if (result != null && !result.isEmpty()) {
                        mUploadImgList.addAll(result);
                        handleSubmit();
                    }

                } else {
                    showException();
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

    private void handleSelectAddressResult(Intent data) {
        // The extra is cast and used without a null check, so the address picker must always
        // return "addressBean".
        SelectAddressListBean addressBean = (SelectAddressListBean) data.getSerializableExtra("addressBean");
        mSelectedAddressId = addressBean.getId();
        String address = addressBean.getName();
        mEtAddress.setText(address);
        ShareUtils.putString("dev_addressId", mSelectedAddressId);
        ShareUtils.putString("dev_address", address);

        String image = addressBean.getImage();
        if (image != null) {
            // The image field is a comma-separated list; each entry is both tracked as imported
            // and shown at the front of the grid.
            String[] imgs = image.split(",");
            mImportedImgList.addAll(Arrays.asList(imgs));
            mSelectImageList.addAll(0, Arrays.asList(imgs));
            mAdapter.notifyDataSetChanged();
        }
        String devAddress = addressBean.getLonlat();
        if (devAddress != null) {
            // lonlat is stored longitude first, so index 1 is latitude and index 0 is longitude;
            // for example "120.1,30.2" gives latitude 30.2 and longitude 120.1.
            String[] locPoint = devAddress.split(",");
            mDevLatLng = new LatLng(Double.parseDouble(locPoint[1]), Double.parseDouble(locPoint[0]));
            addMarker(mDevLatLng);
            moveCamaraTo(mDevLatLng);
        }
    }

    private void addMarker(LatLng latLng) {
        if (mDevMarker != null) {
            mDevMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.installed_dev_marker_bg);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(b);
        markerOptions.anchor(0.5f, 0.5f).icon(bd).position(latLng);
        mDevMarker = mAMap.addMarker(markerOptions);
        // Every marker move starts a reverse geocode of the point within a 200 radius;
        // onRegeocodeSearched later writes the address that handleSubmit sends as "place".
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    public void moveCamaraTo(LatLng latlng) {
        CameraUpdate camaraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latlng).
                zoom(20).build());
        mAMap.animateCamera(camaraUpdate);
    }

    private void handleSelectAlbum(int maxNumber) {
        // maxNumber is the number of free slots computed in onViewClicked; results come back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNumber)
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
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // A fix with a zero latitude or longitude is treated as invalid and ignored, and location
        // stays on.
        if (latitude != 0 && longitude != 0) {
            mDevLatLng = new LatLng(latitude, longitude);
            addMarker(mDevLatLng);
            moveCamaraTo(mDevLatLng);
            // Stopping after the first valid fix keeps later fixes from replacing a position the
            // user set by hand.
            mGaoDeHelper.stopLocation();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The map address label changes only on a successful search that has an address; otherwise
        // it keeps its previous text.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mTvMapAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }
}
