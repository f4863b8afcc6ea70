/*
 * Shows a screen for submitting feedback on one alarm record: the alarm's details come from the
 * launching intent, feedback type options are loaded from the server as selectable tags, and the
 * user attaches photos or videos and may refresh a map location. Submitting reads the checked tag
 * from the option beans, uploads the attached files as one multipart request, then sends the
 * returned file paths with the form to one of two feedback endpoints, chosen by whether a "type"
 * extra was given. The media list is shared by the grid adapter, the camera and gallery results,
 * preview and upload, and always ends with a null add-button placeholder. Each request is enqueued
 * asynchronously, and its callback triggers the next step.
 */
package com.valdario.firewall.activity.electro;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.ElectroFBInfo;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose layout is named by the annotation; it receives location fixes and add or preview
 * clicks from the media grid through the two interfaces it implements.
 */
@YJViewInject(contentViewId = R.layout.activity_electro)
public class ElectroFBActivity extends ToolbarAppBaseActivity implements AMapLocationListener, CommonMediaAdapter.OnClickListener {

    /**
     * Request code for CameraActivity results; onActivityResult tells it apart from the gallery's
     * PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 100;
    /**
     * View shown by setDisable(true) and hidden by setDisable(false); every failed upload or
     * submit path calls setDisable(false).
     */
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.iv_refresh_location)
    ImageView mIvRefreshLocation;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tfl_feedback_type)
    TagFlowLayout mTflFeedbackType;
    @BindView(R.id.ll_refresh_location)
    LinearLayout mLlRefreshLocation;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_alarm_reason)
    TextView tvAlarmReason;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;

    private CommonMediaAdapter mAdapter;
    private int maxSelectNum = 8; // 图片最大可选数
    /**
     * Media paths in the order picked, followed by one null entry that the grid uses as its add
     * cell, so a size of 1 means nothing is attached and new paths are always inserted at size() -
     * 1.
     */
    private List<String> mSelectImageList;
    private GaoDeHelper mGaoDeHelper;
    /**
     * Coordinates and address of the last usable fix; they keep their zero or null defaults until
     * onLocationChanged accepts a fix, and handleSubmit reads zero as "no location".
     */
    private double mLonParams;
    private double mLatParams;
    private String mLocationAddressParams;
    /**
     * Options built from the server strings; each bean's zeroChecked flag mirrors whether its tag
     * is selected, and the submit click scans this flag instead of the views.
     */
    private List<ExceptionFbOptionBean> mExceptionFbOptionList;
    private TagAdapter<ExceptionFbOptionBean> mTflFeedbackAdapter;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Picks the roof options endpoint in initData and, in onAddClick, the camera-or-album dialog
     * instead of going straight to the camera.
     */
    private boolean isRoofing;

    /**
     * Server-side paths returned by the upload, replaced on each successful upload and sent as
     * "pictures" or "images".
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Content of the checked option, set during the submit click and sent as "feedback" or
     * "alarmType".
     */
    private String mSelectedFeedbackParams;
    private ElectroFBInfo mElectroFBInfo;

    /**
     * Reads the extras the caller must supply; getExtras() must not be null and "data" must hold
     * an ElectroFBInfo, because setData dereferences it right away.
     */
    @Override
    protected void initView() {
        setToolBarHide();
        final Bundle extras = getIntent().getExtras();
        mExceptionId = extras.getString("exceptionId");
        type = extras.getString("type");
        // With no "isRoofing" extra the field's own default, false, is kept.
        isRoofing = extras.getBoolean("isRoofing", isRoofing);
        // A non-null "type" hides the location rows and later makes upLoadMedia route to
        // handleChagreSubmit, which takes its coordinates from stored values instead of this
        // screen's fix.
        if (type != null) {
            rlLocation.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
        }
        mElectroFBInfo = (ElectroFBInfo) extras.getSerializable("data");
        initRv();
        SoftKeyboardHelper.assistActivity(this);
        setData();
    }

    /**
     * Fills the header from the alarm info; for example an alarm count of 3 shows "次数 | 3次". The
     * %d format needs an integer value from getAlarmCount.
     */
    private void setData() {
        tvAddressName.setText(mElectroFBInfo.getAddressName());
        tvPlaceName.setText(mElectroFBInfo.getPlaceName());
        tvAlarmReason.setText(mElectroFBInfo.getDeviceName() + " | " + mElectroFBInfo.getAlarmReason());
        tvTime.setText(YJUtils.formatSpecialTime(mElectroFBInfo.getTime()));
        tvCount.setText(String.format("次数 | %d次", mElectroFBInfo.getAlarmCount()));
    }

    /**
     * Sets up a 4-column grid whose data is the media list seeded with only the null placeholder;
     * later results change this list and call notifyDataSetChanged.
     */
    private void initRv() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Alarm record id from the "exceptionId" extra, sent as "anomalyLogId" by handleSubmit or as
     * "alarmId" by handleChagreSubmit.
     */
    private String mExceptionId;
    private String type;

    /**
     * Loads the feedback options from the roof or the electro endpoint; both build the same bean
     * list and tags.
     */
    @Override
    protected void initData() {
        if (isRoofing){
            getRoofingFbOption();
        }else {
            getFbOption();
        }
    }

    private void getFbOption() {
        ReqUtils.getService().getElectroFeedbackTypes().enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> object = response.body();
                    // Every option starts unchecked, so the first build of the tags has nothing
                    // preselected. On a non-success code no tags are built and no message is shown;
                    // an exception shows the error message.
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mExceptionFbOptionList = new ArrayList<>();
                        for (int i = 0; i < object.getResult().size(); i++) {
                            ExceptionFbOptionBean bean = new ExceptionFbOptionBean();
                            bean.setContent(object.getResult().get(i));
                            bean.setZeroChecked(false);
                            bean.setOneChecked(false);
                            bean.setTwoChecked(false);
                            mExceptionFbOptionList.add(bean);
                        }
                        initTflFeedbackType();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Same flow as getFbOption against the roof options endpoint. A null body throws inside the
     * try and shows the generic error.
     */
    private void getRoofingFbOption(){
        ReqUtils.getService().getRoofFeedbackTypes().enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mExceptionFbOptionList = new ArrayList<>();
                        for (int i = 0; i < object.getResult().size(); i++) {
                            ExceptionFbOptionBean bean = new ExceptionFbOptionBean();
                            bean.setContent(object.getResult().get(i));
                            bean.setZeroChecked(false);
                            bean.setOneChecked(false);
                            bean.setTwoChecked(false);
                            mExceptionFbOptionList.add(bean);
                        }
                        initTflFeedbackType();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Starts locating at once so a fix can arrive while the form is filled, and keeps the
     * character counter in step with the text.
     */
    @Override
    protected void initEvent() {
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the trimmed length, so typing "  ab " shows 2.
                mCurrentLength.setText("" + charSequence.toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // With location services off a placeholder is shown; a later accepted fix from
        // onLocationChanged still overwrites it.
        if (!YJUtils.checkLocOpen(this)) {
            mTvLocationAddress.setText("获取不到定位");
        }
    }

    /**
     * Close, refresh location and submit share one handler, dispatched by view id.
     */
    @OnClick({R.id.close, R.id.ll_refresh_location, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                closeActivity();
                break;
            case R.id.ll_refresh_location:
                // Spins the refresh icon and restarts locating; onLocationChanged stops the helper
                // again once a usable fix arrives.
                Animation refreshLocation = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefreshLocation.startAnimation(refreshLocation);
                mGaoDeHelper.startLocation();
                break;
            case R.id.tv_feedback:
                // If several beans are checked the last one in list order wins; if the options
                // never loaded, the list is null and the check falls through to "请选择反馈类型".
                boolean selectedState = false;
                for (int i = 0; mExceptionFbOptionList != null && i < mExceptionFbOptionList.size(); i++) {
                    ExceptionFbOptionBean bean = mExceptionFbOptionList.get(i);
                    if (bean.isZeroChecked()) {
                        mSelectedFeedbackParams = bean.getContent();
                        selectedState = true;
                    }
                }
                if (selectedState) {
                    // A size of 1 means only the add placeholder is present, so at least one photo
                    // or video is required before uploading.
                    if (mSelectImageList.size() == 1) {
                        showInfo("请上传图片或者视频！");
                    } else {
                        upLoadMedia(mSelectImageList);
                    }
                } else {
                    showInfo("请选择反馈类型");
                }
                break;
        }
    }

    /**
     * Builds the tags from the option list; the select and unselect callbacks restyle the tag and
     * set the bean's zeroChecked flag, which the submit click reads later.
     */
    private void initTflFeedbackType() {
        mTflFeedbackAdapter = new TagAdapter<ExceptionFbOptionBean>(mExceptionFbOptionList) {
            @Override
            public View getView(FlowLayout parent, int position, ExceptionFbOptionBean bean) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mTflFeedbackType, false);
                tv.setText(bean.getContent());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView textView = (TextView) view;
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                mExceptionFbOptionList.get(position).setZeroChecked(true);
                textView.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void unSelected(int position, View view) {
                TextView textView = (TextView) view;
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mExceptionFbOptionList.get(position).setZeroChecked(false);
                textView.setTextColor(Color.parseColor("#666666"));
            }
        };
        mTflFeedbackType.setAdapter(mTflFeedbackAdapter);
        // 设置初始的选中状态
        Set<Integer> selectedView = new HashSet<>();
        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
            if (mExceptionFbOptionList.get(i).isZeroChecked()) {
                selectedView.add(i);
            }
        }
        mTflFeedbackAdapter.setSelectedList(selectedView);
    }

    /**
     * Accepts a fix only if it has a non-empty address and non-zero latitude and longitude; it
     * then stores the values and stops locating. Otherwise it only shows a failure message, and
     * any previously stored fix stays in the fields.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String address = aMapLocation.getAddress();
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        if (!address.isEmpty() && lat != 0 && lon != 0) {
            mLocationAddressParams = address;
            mLatParams = lat;
            mLonParams = lon;
            mTvLocationAddress.setText(address);
            mGaoDeHelper.stopLocation();
        } else {
            mTvLocationAddress.setText("定位失败，请检查网络或GPS！");
        }
    }

    /**
     * Stops the location helper if initEvent created it, so updates end with the screen.
     */
    @Override
    protected void onDestroy() {
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * The capture limit is what remains of maxSelectNum; with 3 files plus the placeholder the
     * size is 4, so 8 - 4 + 1 = 5 more may be taken.
     */
    @Override
    public void onAddClick(int item) {
        if (isRoofing) {
            handleAddPic();
        } else {
            getWindow().getDecorView().clearFocus();
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
        }
    }

    /**
     * Shows a full-width bottom dialog offering camera, album or cancel; the camera choice sends
     * the same extras as the non-roof branch of onAddClick.
     */
    private void handleAddPic() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);

        TextView takePic = view.findViewById(R.id.take_picture);
        TextView album = view.findViewById(R.id.album);
        TextView cancel = view.findViewById(R.id.cancel);

        takePic.setOnClickListener(v -> {
            getWindow().getDecorView().clearFocus();
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
            dialog.dismiss();
        });

        album.setOnClickListener(v -> {
            initPictureSelector();
            dialog.dismiss();
        });

        dialog.setContentView(view);
        // setContentView must come first: a view inflated with a null parent has no layout params
        // until the dialog attaches it, and only then can the width be set to the screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);                                         // 触摸dialog外关闭dialog
        dialog.show();
        // Attached after show(); the listener still takes effect because it only runs on a later
        // tap.
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Opens the gallery for images only, limited to the same remaining count as the camera.
     * Compression stays on because onActivityResult stores each item's compressed path.
     */
    private void initPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - mSelectImageList.size() + 1)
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

    /**
     * Previews a copy of the list with the trailing placeholder removed, so the item position maps
     * directly into the real media paths.
     */
    @Override
    public void onPreClick(int item) {
        List<String> pics = new ArrayList<>();
        pics.addAll(mSelectImageList);
        pics.remove(pics.size() - 1);
        PreviewMediaActivity.statAct(this, 0, pics, item);
    }

    /**
     * Ignores cancelled results. Both branches insert before the placeholder so it stays last; for
     * example, [a, null] plus camera results [b, c] becomes [a, b, c, null].
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO_OR_VIDEO:
                    // The camera result intent must carry a "mediaPath" string list; addAll
                    // inserts it as a block at the placeholder's index.
                    mSelectImageList.addAll(mSelectImageList.size() - 1, data.getStringArrayListExtra("mediaPath"));
                    mAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    if (null != data) {
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < mediaList.size(); i++) {
                            // Inserting each item at the current size() - 1 keeps the gallery's
                            // order, since the placeholder moves one step right after each insert.
                            mSelectImageList.add(mSelectImageList.size() - 1, mediaList.get(i).getCompressPath());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Shows the overlay view when true and hides it when false; callbacks call it with false so
     * the form can be used again after an error.
     */
    public void setDisable(boolean isDisable) {
        if (isDisable) {
            mClickEnableView.setVisibility(View.VISIBLE);
        } else {
            mClickEnableView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends every path except the trailing placeholder as a "files" form part in one request. Only
     * a response code of exactly 200 moves on to a submit routine, and any other code or failure
     * shows an error and re-enables the form.
     */
    private void upLoadMedia(List<String> mediaPath) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 最后一项是添加按钮占位，不上传
        for (int i = 0; i < mediaPath.size() - 1; i++) {
            File file = new File(mediaPath.get(i));
            RequestBody fileBody = RequestBody
                    .create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), fileBody);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<String>> object = response.body();
                    if (object.getCode() == 200) {
                        // Clearing before adding means a second upload replaces, rather than
                        // appends to, the paths from an earlier attempt.
                        mUploadImgList.clear();
                        mUploadImgList.addAll(object.getResult());
                        KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                        if (type != null) {
                            handleChagreSubmit();
                        } else {
                            handleSubmit();
                        }
                    } else {
                        showError(object.getMessage());
                        setDisable(false);
                    }
                } catch (Exception e) {
                    showException();
                    setDisable(false);
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
                setDisable(false);
            }
        });
    }

    /**
     * Posts the form with the paths from the upload. Latitude and longitude go in as "lat,lon"
     * only when both are non-zero, otherwise a fixed no-location text is sent. On success two
     * refresh events are posted and the chosen type is returned to the caller with RESULT_OK.
     */
    private void handleSubmit() {
        Map<String, Object> fbParams = new HashMap<>();
        fbParams.put("anomalyLogId", mExceptionId);                                        // 隐患id
        fbParams.put("feedback", mSelectedFeedbackParams);                                 // 反馈类型
        fbParams.put("content", mFeadbackContent.getText().toString().trim()); // 反馈内容
        fbParams.put("pictures", mUploadImgList);                                               // 上传的图片
        if (mLatParams != 0 && mLonParams != 0) {
            fbParams.put("presentAddress", mLocationAddressParams);
            fbParams.put("latlon", mLatParams + "," + mLonParams);
        } else {
            fbParams.put("presentAddress", "反馈时未开启定位");
        }
        ReqUtils.getService().feedbackElectro(fbParams).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("反馈成功");
                        EventBus.getDefault().post(new RefreshDataEvent("ElectroFragment", "refreshData"));
                        EventBus.getDefault().post(new RefreshDataEvent("ElectroManangeActivity", "getCounts"));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("feedbackType", mSelectedFeedbackParams);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        closeActivity();
                    } else if (code == 9999) {
                        showError("尚未到达现场，无法进行反馈");
                        setDisable(false);
                    } else {
                        showError(object.getMessage());
                        setDisable(false);
                    }
                } catch (Exception e) {
                    showException();
                    setDisable(false);
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
                KLog.e("onFailure:" + t.getMessage());
                setDisable(false);
            }
        });
    }

    /**
     * Builds the alarm-feedback form with a fixed operation and the coordinates from ShareUtils,
     * not this screen's fix. If location status is off it shows a notice and returns before any
     * request is sent. Every outcome after the request restarts the location service.
     */
    private void handleChagreSubmit() {
        Map<String, Object> fbParams = new HashMap<>();
        fbParams.put("alarmId", mExceptionId);
        fbParams.put("alarmType", mSelectedFeedbackParams);
        fbParams.put("imeis", null);
        fbParams.put("fireContent", null);
        fbParams.put("operation", "消音");
        fbParams.put("alarmReason", "");
        fbParams.put("content", mFeadbackContent.getText().toString().trim());
        fbParams.put("images", mUploadImgList);

        double latitude = ShareUtils.getDouble("myLocationLat");
        double longitude = ShareUtils.getDouble("myLocationLon");
        // The coordinates above are read first, but the check runs before they are added, so
        // nothing is sent without location access.
        if (!YJUtils.getLocStatue(this)) {
            showInfo("未打开定位服务或App定位权限未开启");
            return;
        }
        fbParams.put("lat", latitude + "");
        fbParams.put("lon", longitude + "");
        fbParams.put("alarmIds", new ArrayList<>());
        KLog.e("handleSubmit_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().alarmFeedback(fbParams).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Dismisses the loading state before the result is examined, so it is cleared on
                // every success, error code or exception.
                showLoadSuccess();
                try {
                    EntityObject<Object> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        KLog.e("handleSubmit_endTime:" + TimeUtils.getNowString());
                        showSuccess("提交成功");
                        YJUtils.startLocationService(ElectroFBActivity.this);
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        setResult(RESULT_OK);
                        closeActivity();
                    } else if (code == 9999) {
                        YJUtils.startLocationService(ElectroFBActivity.this);
                        showError("尚未到达现场，无法进行反馈");
                        setDisable(false);
                    } else {
                        showError(object.getMessage());
                        setDisable(false);
                        YJUtils.startLocationService(ElectroFBActivity.this);
                    }
                } catch (Exception e) {
                    YJUtils.startLocationService(ElectroFBActivity.this);
                    showException();
                    setDisable(false);
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                YJUtils.startLocationService(ElectroFBActivity.this);
                showException();
                KLog.e("onFailure:" + t.getMessage());
                setDisable(false);
            }
        });
    }
}
