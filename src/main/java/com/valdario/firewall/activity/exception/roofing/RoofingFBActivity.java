/*
 * Collects an on-site feedback report for one alarm event. It loads the event's details into a
 * header, fetches the selectable feedback types as tags, gathers photos or videos and the device's
 * current location, then submits everything. Submission is a two-step chain: upLoadMedia posts the
 * chosen files as a multipart form and stores the returned paths in mUploadImgList, and only then
 * handleSubmit sends the feedback form. The media list mSelectImageList is shared by the grid
 * adapter, both pickers, the preview and the upload, and keeps a null placeholder as its last
 * element for the add tile. Location fixes arrive through onLocationChanged and are read later
 * when the form is built.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DialogUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(title = "事件反馈", contentViewId = R.layout.activity_roofing_fb)
public class RoofingFBActivity extends ToolbarAppBaseActivity implements AMapLocationListener, CommonMediaAdapter.OnClickListener {
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.address_details)
    TextView mAddressDetails;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.alarm_icon)
    ImageView mAlarmIcon;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.iv_site)
    ImageView ivSite;
    @BindView(R.id.alarm_type_tfl)
    TagFlowLayout mAlarmTypeTfl;
    @BindView(R.id.tv_photo_red)
    TextView tvPhotoRed;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.iv_refresh_location)
    ImageView mIvRefreshLocation;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.ll_refresh_location)
    LinearLayout mLlRefreshLocation;
    /**
     * Key of the event being reported; it is sent as alarmId when loading details and as
     * anomalyLogId when submitting.
     */
    private String mAlarmId;
    /**
     * Optional event passed in by the caller; when present, its processing state preselects the
     * matching feedback tag.
     */
    private AlarmEventDynamicsBean alarmEventDynamicsBean;
    private CommonMediaAdapter mAdapter;
    /**
     * Paths shown in the media grid, with a null placeholder kept last for the add tile, so the
     * number of real items is size() - 1.
     */
    private List<String> mSelectImageList;
    /**
     * Paths returned by the upload; it is cleared before each submit so a retry does not carry
     * older entries.
     */
    private List<String> mUploadImgList = new ArrayList<>();
    private int maxSelectNum = 8;//最大添加视频和图片个数
    /**
     * Stays null until the details request succeeds, and submit is ignored while it is null.
     */
    private EventDetailsInfoBean mAlarmInfoBean;
    private List<String> mAlarmTypeList;
    private TagAdapter<String> mAlarmTypeAdapter;
    /**
     * An empty string means no feedback type is chosen, which is the first thing submit checks.
     */
    private String mSelectedAlarmType = "";
    /**
     * Request code for CameraActivity results, kept apart from the picker's CHOOSE_REQUEST in
     * onActivityResult.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 200;
    private GaoDeHelper mGaoDeHelper;
    private String mLocationAddressParams;
    /**
     * A zero latitude or longitude is treated as having no fix, both when a fix arrives and when
     * the form is built.
     */
    private double mLatParams;
    private double mLonParams;
    private Dialog loading;

    @Override
    protected void initView() {
        // Both alarmId and the optional data object are read from the same extras bundle.
        Bundle bundle = getIntent().getExtras();
        mAlarmId = bundle.getString("alarmId");
        alarmEventDynamicsBean = (AlarmEventDynamicsBean) bundle.getSerializable("data");
        // Created here because getAlarmInfoData shows it when the details request starts.
        loading = DialogUtils.createLoadingDialog(this, "加载中...");
        mSelectImageList = new ArrayList<>();
        // initRv appends the placeholder to mSelectImageList, so the list must be created first.
        initRv();
        //对页面进行上滑
        SoftKeyboardHelper.assistActivity(this);
    }

    @Override
    protected void initEvent() {
        // Locating starts as soon as events are set up; the first usable fix stops it again in
        // onLocationChanged.
        mGaoDeHelper = GaoDeHelper.Builder.with(this).setLocListener(this).build();
        mGaoDeHelper.startLocation();

        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the trimmed length, so leading and trailing spaces are not counted: "  ab
                // " shows 2.
                mCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The toolbar's back arrow shows the same exit confirmation as the hardware back key in
        // onKeyDown, and only the confirm button closes the screen.
        mToolBar.setNavigationOnClickListener(v -> {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出异常反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v1 -> closeActivity());
            mRxDialogSureCancel.show();
        });

        ivSite.setOnClickListener(v -> {
            // Images arrive as one comma-separated string; tapping the thumbnail previews all of
            // them from the first, and does nothing before details load or when the string is
            // empty.
            if (null != mAlarmInfoBean && !mAlarmInfoBean.getImages().isEmpty()) {
                String[] images = mAlarmInfoBean.getImages().split(",");
                List<String> resList = new ArrayList<>();
                resList.addAll(Arrays.asList(images));
                PreviewMediaActivity.statAct(this, 1, resList, 0);
            }
        });
    }

    /**
     * Opens the gallery for images only; the selection comes back in onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void initPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum - mSelectImageList.size() + 1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(200, 200) // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero reacts only to the first press, so holding the key does not stack
        // dialogs; returning true keeps the default back handling from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("反馈内容尚未提交\n是否退出异常反馈页面？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setContentColor("#666666");
            mRxDialogSureCancel.setSure("确定退出");
            mRxDialogSureCancel.setSureRed();
            mRxDialogSureCancel.setSureListener(v -> closeActivity());
            mRxDialogSureCancel.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
        getAlarmInfoData();
    }

    /**
     * Loads the event header; a successful response fills the views and then chains to
     * getFbOption.
     */
    private void getAlarmInfoData() {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("alarmId", mAlarmId);
        ReqUtils.getService().getEventDetails(params).enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                try {
                    loading.dismiss();
                    EntityObject<EventDetailsInfoBean> eventObject = response.body();
                    // The option tags are fetched only after the details have loaded, so the tag
                    // list and the preselection in setAlarmStatue come after the header is filled.
                    // Any exception here, including one from setInfoData, is reported by
                    // showException, and then the options are never requested.
                    if (CodeUtils.isSuccess(eventObject.getCode())) {
                        mAlarmInfoBean = eventObject.getResult();
                        setInfoData();
                        getFbOption();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                loading.dismiss();
                showException();
            }
        });
    }

    private void setInfoData() {
        String addressName = mAlarmInfoBean.getAddressName();
        String placeName = mAlarmInfoBean.getPlaceName();
        String nodeName = mAlarmInfoBean.getNodeName();
        String nodeCode = mAlarmInfoBean.getNodeCode();

        // With a node name, it is appended in parentheses: address "Block A" with node "N1" shows
        // "Block A(N1)".
        if (null != nodeName) {
            mAddress.setText(addressName + "(" + nodeName + ")");
        } else {
            mAddress.setText(addressName);
        }

        String parentAddress = mAlarmInfoBean.getParentAddressName();
        // The parent place line is only made visible when a non-empty name arrives.
        if (!parentAddress.isEmpty()) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mAlarmInfoBean.getParentAddressName());
        }

        mAddressDetails.setText(placeName);
        String deviceTypeName = mAlarmInfoBean.getDeviceTypeName();
        if (null != nodeCode) {
            // Takes the second dash-separated part of the node code: "A-12-3" yields "12", giving
            // "type | 12 | reason".
            mType.setText(deviceTypeName + " | " + nodeCode.split("-")[1] + " | " + mAlarmInfoBean.getAlarmReason());
        } else {
            mType.setText(deviceTypeName + " | " + mAlarmInfoBean.getAlarmReason());
        }
        mAlarmIcon.setImageResource(YJUtils.getDeviceIcon(deviceTypeName));
        // The report count is formatted as a whole number, so 3 shows as 次数 | 3次.
        mCounts.setText(String.format("次数 | %d次", mAlarmInfoBean.getReportCount()));
        String createAt = mAlarmInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(createAt));

        // Only the first of the comma-separated images becomes the rounded thumbnail; the others
        // are reached through the preview opened by tapping it.
        if (!mAlarmInfoBean.getImages().isEmpty()) {
            String[] images = mAlarmInfoBean.getImages().split(",");
            Glide.with(this).load(images[0]).apply(new RequestOptions()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_error)).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivSite);
        }
    }

    /**
     * Preselects any tag whose text equals the caller's processing state; it needs the tag adapter
     * to exist, which is why initAlarmTypeTfl calls it last.
     */
    private void setAlarmStatue() {
        if (alarmEventDynamicsBean != null) {
            for (int i = 0; i < mAlarmTypeList.size(); i++) {
                if (alarmEventDynamicsBean.getAlarmProcessState().equals(mAlarmTypeList.get(i))) {
                    mAlarmTypeAdapter.setSelectedList(i);

                }

            }
        }
    }

    /**
     * Requests the feedback options with an empty parameter map and builds the tag flow from the
     * result.
     */
    private void getFbOption() {
        HashMap<String, String> params = new HashMap<>();
        ReqUtils.getService().getAnomalyFilterOption(params).enqueue(new Callback<EntityObject<List<ExceptionFbOptionBean>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Response<EntityObject<List<ExceptionFbOptionBean>>> response) {
                try {
                    EntityObject<List<ExceptionFbOptionBean>> entity = response.body();
                    if (CodeUtils.isSuccess(entity.getCode())) {
                        initAlarmTypeTfl(entity.getResult());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    private void initRv() {
        // Four columns, matching the four images per row used by the gallery picker.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonMediaAdapter(this);
        // This null stands for the add tile; every later insert goes in front of it, and the
        // upload and the preview both drop it.
        mSelectImageList.add(null);
        mAdapter.setAddPicIconType(1);
        mAdapter.setData(mSelectImageList);
        // The adapter gets the same cap of 8 that the pickers use to work out remaining slots.
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Builds the tag texts from each option's content, and the selection callbacks keep
     * mSelectedAlarmType in step with the highlighted tag.
     */
    private void initAlarmTypeTfl(List<ExceptionFbOptionBean> alarmTypeList) {
        mAlarmTypeList = new ArrayList<>();
        for (int i = 0; i < alarmTypeList.size(); i++) {
            mAlarmTypeList.add(alarmTypeList.get(i).getContent());
        }
        mAlarmTypeAdapter = new TagAdapter<String>(mAlarmTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mAlarmTypeTfl, false);
                view.setText(s);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedAlarmType = mAlarmTypeList.get(position);
                // The 火警 option gets a red highlight and every other option a blue one.
                if (mSelectedAlarmType.equals("火警")) {
                    view.setBackgroundResource(R.drawable.red_small_radius_solid);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                }
                // The photo-required marker is hidden for 测试, matching submit, which skips the
                // media check for that type.
                tvPhotoRed.setVisibility(mSelectedAlarmType.equals("测试") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // The choice is only cleared when the tag being deselected is the current one, so
                // deselecting a different tag leaves it intact.
                if (mAlarmTypeList.get(position).equals(mSelectedAlarmType)) {
                    mSelectedAlarmType = "";
                }
            }
        };
        mAlarmTypeTfl.setAdapter(mAlarmTypeAdapter);
        setAlarmStatue();
    }

    @OnClick({R.id.ll_refresh_location, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Restarts locating with a spin animation; a usable fix stops it again.
            case R.id.ll_refresh_location:
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefreshLocation.startAnimation(animation);
                mGaoDeHelper.startLocation();
                break;
            case R.id.submit:
                // Submit does nothing until the event details have loaded.
                if (mAlarmInfoBean == null) {
                    return;
                }
                // Checks run in order: a type must be chosen; then, unless it is 测试, at least one
                // media item is needed, where a size of 1 means only the placeholder is present;
                // only then does the upload start.
                if (mSelectedAlarmType.isEmpty()) {
                    showInfo("请选择反馈类型");
                } else if (!"测试".equals(mSelectedAlarmType) && mSelectImageList.size() == 1) {
                    //上传照片校验
                    showInfo("请上传现场照片或视频");
                } else {
                    upLoadMedia(mSelectImageList);
                }
                break;
        }
    }

    /**
     * Builds and posts the feedback form; it relies on mUploadImgList already holding the uploaded
     * paths, which upLoadMedia sets before calling it.
     */
    private void handleSubmit() {

        Map<String, Object> params = new HashMap<>();
        params.put("anomalyLogId", mAlarmId);
        params.put("feedback", mSelectedAlarmType);
        params.put("content", mFeadbackContent.getText().toString().trim());
        params.put("pictures", mUploadImgList);

        //有定位时上传地址和经纬度，否则地址写死
        if (mLatParams != 0 && mLonParams != 0) {
            // With a fix, the address and "lat,lon" are sent, so 30.5 and 114.3 become
            // "30.5,114.3"; without one, only the fixed text 反馈时未开启定位 is sent as the address and
            // latlon is left out.
            params.put("presentAddress", mLocationAddressParams);
            params.put("latlon", mLatParams + "," + mLonParams);
        } else {
            params.put("presentAddress", "反馈时未开启定位");
        }

        ReqUtils.getService().alarmFeedback(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> m = response.body();
                    if (CodeUtils.isSuccess(m.getCode())) {
                        showSuccess("反馈成功");
                        // Posts a string-keyed event so subscribers elsewhere can react to the
                        // completed feedback.
                        EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                        // RESULT_OK tells the calling screen the feedback went through.
                        setResult(RESULT_OK);
                        closeActivity();
                    } else {
                        // A server-side error shows the returned message and keeps the screen
                        // open, so the user can submit again.
                        showError(m.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each insert goes at size() - 1, just before the placeholder, so the
                            // add tile stays last; the compressed path is used because the picker
                            // has compression turned on.
                            mSelectImageList.add(mSelectImageList.size() - 1, selectList.get(i).getCompressPath());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_PHOTO_OR_VIDEO:
                    // The camera screen returns its paths as a list under mediaPath, inserted as
                    // one block before the placeholder.
                    ArrayList<String> resList = data.getStringArrayListExtra("mediaPath");
                    mSelectImageList.addAll(mSelectImageList.size() - 1, resList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the screen is torn down.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * Uploads every real item as a form part, and the paths the server returns replace
     * mUploadImgList before handleSubmit runs.
     */
    private void upLoadMedia(List<String> imgList) {
        // 没有选择照片或视频时直接提交，空的表单无法构建
        if (imgList.size() <= 1) {
            // The list is cleared so that a submit without media sends an empty pictures entry
            // rather than paths from an earlier upload.
            mUploadImgList.clear();
            handleSubmit();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The loop stops one short of the end to skip the null placeholder.
        for (int i = 0; i < imgList.size() - 1; i++) {
            File file = new File(imgList.get(i));
            // Each file goes under the same part name, files, with its own file name.
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {

            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                EntityObject<List<String>> body = response.body();
                // The chain continues to handleSubmit only when a body is present and its code is
                // 200; otherwise the feedback form is not sent.
                if (body != null && body.getCode() == 200) {
                    mUploadImgList.clear();
                    mUploadImgList.addAll(body.getResult());
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    handleSubmit();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    public void onAddClick(int position) {
        handleAddPic();
    }

    private void handleAddPic() {
        // A bottom sheet offering the camera, the gallery or cancel.
        Dialog mDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);

        TextView takePic = contentView.findViewById(R.id.take_picture);//拍照
        TextView album = contentView.findViewById(R.id.album);//相册
        TextView cancel = contentView.findViewById(R.id.cancel);

        takePic.setOnClickListener(v -> {
            getWindow().getDecorView().clearFocus();  // 清除掉EditText焦点
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            // The camera gets the same remaining-slot count as the gallery picker: 8 - 4 + 1 = 5
            // with three items chosen.
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
            mDialog.dismiss();
        });

        album.setOnClickListener(v -> {
            initPictureSelector();
            mDialog.dismiss();
        });

        mDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width before it is anchored at the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // The cancel button only closes the sheet and leaves the media list as it was.
        cancel.setOnClickListener(v -> mDialog.dismiss());
    }

    @Override
    public void onPreClick(int position) {
        // The preview gets a copy of the grid items without the trailing placeholder, so the
        // tapped position indexes it directly; mode 0 is used here, unlike mode 1 for the site
        // thumbnail.
        List<String> previews = new ArrayList<>();
        previews.addAll(mSelectImageList);
        previews.remove(previews.size() - 1);
        PreviewMediaActivity.statAct(this, 0, previews, position);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String address = aMapLocation.getAddress();
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // An empty address or a zero coordinate counts as a failed fix; the stored values stay as
        // they were, and a failure message is shown.
        if (address.isEmpty() || latitude == 0 || longitude == 0) {
            mTvLocationAddress.setText("定位失败，请检查网络或GPS！");
        } else {
            mLocationAddressParams = address;
            mLatParams = latitude;
            mLonParams = longitude;
            mTvLocationAddress.setText(address);
            // Locating stops after the first good fix, so later moves are not picked up until the
            // refresh button restarts it.
            mGaoDeHelper.stopLocation();
        }
    }
}
