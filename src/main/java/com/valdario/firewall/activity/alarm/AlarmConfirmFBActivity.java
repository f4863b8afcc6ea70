/*
 * Shows an alarm event and lets the user confirm it with feedback, then sends that confirmation to
 * the server. initView reads the alarmId and isCamera extras and builds the status tags, the
 * related-device tags and the media grid; initData then fetches the event details and fills the
 * header views. On submit, the code checks the inputs and covers the screen with a click-blocking
 * view. upLoadMedia sends the local files and, only after the server returns their paths,
 * handleSubmit posts the confirmation and finishes with RESULT_OK. mSelectImageList keeps a
 * trailing null slot for the add button, and mSelectedDevList lines up index by index with the
 * related-device tags.
 */
package com.valdario.firewall.activity.alarm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 确认事件反馈
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_confirm_fb, title = "确认事件反馈")
public class AlarmConfirmFBActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener {
    /**
     * Request code for AddRelatedEventsActivity; onActivityResult hands its data to
     * handleAddRelateDev.
     */
    private static final int REQUEST_ADD_RELATE_DEV = 100;
    /**
     * Request code for CameraActivity; its result carries a "mediaPath" string list that is
     * inserted into the media grid.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 200;
    @BindView(R.id.iv_site)
    ImageView ivSite;
    @BindView(R.id.alarm_icon)
    ImageView mAlarmIcon;
    @BindView(R.id.site_status_tfl)
    TagFlowLayout mSiteStatusTfl;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address_details)
    TextView mAddressDetails;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.add_relate_dev)
    TextView mAddRelateDev;
    @BindView(R.id.relate_dev_tfl)
    TagFlowLayout mRelateDevTfl;
    @BindView(R.id.submit)
    TextView mSubmit;
    // 提交过程中显示，拦截点击
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    /**
     * mUploadImgList holds the server paths returned by the upload. mRelateDevTflList holds tag
     * labels taken from mSelectedDevList, in the same order.
     */
    private List<String> mSiteStatusList, mUploadImgList, mRelateDevTflList;
    private TagAdapter<String> mSiteStatusAdapter, mRelateDevTflAdapter;
    /**
     * Null means no status is chosen, and submit refuses to continue.
     */
    private String mSelectedSiteStatus;
    /**
     * Tag position i in mRelateDevTfl maps to element i here; handleSubmit relies on this to turn
     * selected positions into event ids.
     */
    private List<RelatedEventsBean> mSelectedDevList;
    /**
     * Local media paths followed by one null entry for the add button, so a size of 1 means no
     * media has been picked.
     */
    private List<String> mSelectImageList;
    private CommonMediaAdapter mAdapter;
    private Set<Integer> mRelateSelectedSet;
    /**
     * Upper bound on attached media. Remaining slots are maxSelectNum - size + 1 because the
     * placeholder is counted in size, e.g. 3 files plus null gives 8 - 4 + 1 = 5.
     */
    private int maxSelectNum = 8;
    private String mAlarmId;
    /**
     * Trimmed feedback text, captured when submit is pressed and sent by handleSubmit.
     */
    private String mFeedbackContent = "";
    private EventDetailsInfoBean mAlarmInfoBean;
    private boolean isCamera;

    /**
     * Created in the constructor so the list already exists whenever an upload response fills it.
     */
    public AlarmConfirmFBActivity() {
        mUploadImgList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        mAlarmId = bundle.getString("alarmId");
        // Chooses how the add button behaves: true opens the camera-or-album dialog, false goes
        // straight to CameraActivity. It also picks the add icon type.
        isCamera = bundle.getBoolean("isCamera", false);
        initSiteStateTfl();
        initRelateDevTfl();
        initRv();
        SoftKeyboardHelper.assistActivity(this);
    }

    @Override
    protected void initEvent() {
        // 反馈内容字数
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so surrounding spaces are not counted,
                // e.g. "  ab " shows 2.
                mCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // 预览现场图片
        ivSite.setOnClickListener(v -> {
            // images is a comma-separated URL string. Until details load, or when the string is
            // empty, tapping the thumbnail does nothing.
            if (mAlarmInfoBean != null && !mAlarmInfoBean.getImages().isEmpty()) {
                String[] split = mAlarmInfoBean.getImages().split(",");
                List<String> imgList = new ArrayList<>();
                imgList.addAll(Arrays.asList(split));
                // Opens the preview in mode 1 starting at index 0; onPreClick uses mode 0 for
                // local media.
                PreviewMediaActivity.statAct(this, 1, imgList, 0);
            }
        });

    }

    @Override
    protected void initData() {
        // Created before the request so the related-device picker and handleSubmit always have a
        // list to work with.
        mSelectedDevList = new ArrayList<>();
        getAlarmInfoData();
    }

    /**
     * 获取事件信息
     */
    private void getAlarmInfoData() {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", mAlarmId);
        ReqUtils.getService().getEventDetails(map)
                .enqueue(new Callback<EntityObject<EventDetailsInfoBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<EventDetailsInfoBean>> call, Response<EntityObject<EventDetailsInfoBean>> response) {
                        try {
                            EntityObject<EventDetailsInfoBean> body = response.body();
                            // A null body throws here and ends up in the catch, which shows the
                            // generic exception message.
                            if (CodeUtils.isSuccess(body.getCode())) {
                                // Stored so that both setInfoData and the thumbnail click listener
                                // can read the loaded details.
                                mAlarmInfoBean = body.getResult();
                                setInfoData();
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<EventDetailsInfoBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * 设置事件信息
     */
    private void setInfoData() {
        String addressName = mAlarmInfoBean.getAddressName();
        String placeName = mAlarmInfoBean.getPlaceName();
        mAddress.setText(addressName);
        // The parent-address line is made visible only when the name is non-empty; otherwise the
        // layout's own visibility stays.
        if (!mAlarmInfoBean.getParentAddressName().isEmpty()) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mAlarmInfoBean.getParentAddressName());
        }
        mAddressDetails.setText(placeName);
        String deviceTypeName = mAlarmInfoBean.getDeviceTypeName();
        // Shows the device type and alarm reason joined by " | "; the type name also chooses the
        // icon on the next line.
        mType.setText(deviceTypeName + " | " + mAlarmInfoBean.getAlarmReason());
        mAlarmIcon.setImageResource(YJUtils.getDeviceIcon(deviceTypeName));
        // %d requires getReportCount to return an integer type, or String.format throws.
        mCounts.setText(String.format("上报次数 | %d次", mAlarmInfoBean.getReportCount()));
        String createAt = mAlarmInfoBean.getCreateAt();
        mTime.setText(YJUtils.formatSpecialTime(createAt));
        // 设置图片或视频
        if (!mAlarmInfoBean.getImages().isEmpty()) {
            // Only the first URL is loaded as the rounded thumbnail; the full list is shown by the
            // preview click.
            String[] strings = mAlarmInfoBean.getImages().split(",");
            Glide.with(this)
                    .load(strings[0])
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(ivSite);
        }
    }

    private void initRv() {
        // Four-column vertical grid for the attached media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, OrientationHelper.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The null entry is the add-button slot. Every insertion goes in at size() - 1, which
        // keeps it last.
        mSelectImageList.add(null);
        mAdapter.setAddPicIconType(isCamera ? 2 : 0);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }


    // 初始化现场情况的标签流
    private void initSiteStateTfl() {
        // Only one option exists, and it is preselected below so a status is chosen from the
        // start.
        mSiteStatusList = Arrays.asList(
                "已解决");
        mSiteStatusAdapter = new TagAdapter<String>(mSiteStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        mSiteStatusTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Records the tag's text as the chosen status; submit checks this field instead of
                // reading the tag layout.
                mSelectedSiteStatus = mSiteStatusList.get(position);
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // Clears the status only if the tag being unselected is the recorded one.
                if (mSiteStatusList.get(position).equals(mSelectedSiteStatus)) {
                    mSelectedSiteStatus = null;
                }
            }
        };
        mSiteStatusTfl.setAdapter(mSiteStatusAdapter);
        // Preselects position 0, the only tag, so the user can submit without tapping it.
        mSiteStatusAdapter.setSelectedList(new int[]{0});
    }

    // 初始化关联设备标签流
    private void initRelateDevTfl() {
        // Starts empty; handleAddRelateDev fills it after the related-device picker returns.
        mRelateDevTflList = new ArrayList<>();
        mRelateDevTflAdapter = new TagAdapter<String>(mRelateDevTflList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        mRelateDevTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        mRelateDevTfl.setAdapter(mRelateDevTflAdapter);
        mRelateDevTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }


    @OnClick({R.id.submit, R.id.add_relate_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The text is read before validation, so it is captured even when submit is
                // refused.
                mFeedbackContent = mFeadbackContent.getText().toString().trim();
                if (mSelectedSiteStatus == null) {
                    showInfo("请选择现场情况");
                    return;
                }
                // Size 1 means the list holds only the placeholder, so at least one photo or video
                // is required.
                if (mSelectImageList.size() == 1) {
                    showInfo("请上传现场照片或视频");
                    return;
                }
                // Blocks the screen before any asynchronous work so repeated taps can't start a
                // second upload. Each failure path in upLoadMedia and handleSubmit hides it again.
                setDisable(true);
                // handleSubmit is not called here; it runs from the upload callback once server
                // paths exist.
                upLoadMedia(mSelectImageList);
                break;
            case R.id.add_relate_dev: // 添加关联设备
                Bundle bundle = new Bundle();
                bundle.putString("eventId", mAlarmId);
                // The stored location is read as a double and sent as text.
                bundle.putString("lat", ShareUtils.getDouble("myLocationLat") + "");
                bundle.putString("lon", ShareUtils.getDouble("myLocationLon") + "");
                bundle.putSerializable("type", "alarm");
                bundle.putInt("isReconfirm", 1);
                // Passes the current selection so the picker can show it; the returned list
                // replaces it entirely.
                bundle.putSerializable("selectedDevList", (Serializable) mSelectedDevList);
                skipActivityForResult(AddRelatedEventsActivity.class, bundle, REQUEST_ADD_RELATE_DEV);
                break;
        }
    }

    /**
     * 处理提交业务
     */
    private void handleSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", mAlarmId);
        map.put("situation", mSelectedSiteStatus);
        map.put("content", mFeedbackContent);
        map.put("images", mUploadImgList);
        map.put("lat", ShareUtils.getDouble("myLocationLat") + "");
        map.put("lon", ShareUtils.getDouble("myLocationLon") + "");

        List<String> strings = new ArrayList<>();
        // The cast only works if getSelectedList returns a HashSet. Positions index into
        // mSelectedDevList, and deselected tags are left out. HashSet iteration order is not
        // guaranteed, so the id order may differ from the tag order.
        HashSet<Integer> integers = (HashSet<Integer>) mRelateDevTfl.getSelectedList();
        for (Integer position : integers) {
            strings.add(mSelectedDevList.get(position).getEventId());
        }
        map.put("relateEventIds", strings);
        KLog.e("handleSubmit_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().alarmReconfirm(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                showSuccess("确认成功");
                                // Posts a broadcast event so other parts of the app can react to
                                // this confirmation.
                                EventBus.getDefault().post(new CommonEvent("judgeIsNeedUploadMyLocation"));
                                // Sets the result before closing so the calling screen can tell
                                // the confirmation succeeded.
                                setResult(RESULT_OK);
                                closeActivity();
                            } else {
                                showError("确认失败");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, leaving the current media and devices unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_RELATE_DEV: // 添加关联设备
                    handleAddRelateDev(data);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < localMedias.size(); i++) {
                            // Each item is inserted just before the placeholder. The compressed
                            // path is used because the gallery is opened with compression on.
                            mSelectImageList.add(mSelectImageList.size() - 1, localMedias.get(i).getCompressPath());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_PHOTO_OR_VIDEO: // 混合
                    // The whole returned list goes in before the placeholder in one step.
                    mSelectImageList.addAll(mSelectImageList.size() - 1, data.getStringArrayListExtra("mediaPath"));
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void handleAddRelateDev(Intent data) {
        // The picker result replaces the previous devices rather than merging with them.
        mSelectedDevList.clear();
        mSelectedDevList.addAll((List<RelatedEventsBean>) data.getExtras().getSerializable("selectedEventList"));
        // Logs the chosen devices as JSON.
        KLog.e(mGjson.toJson(mSelectedDevList));
        mRelateDevTflList.clear();
        for (int i = 0; i < mSelectedDevList.size(); i++) {
            mRelateDevTflList.add(mSelectedDevList.get(i).getAddress());
        }
        mRelateDevTflAdapter.notifyDataChanged();
        // Every returned device is preselected, so all are linked on submit unless the user taps
        // some off.
        mRelateSelectedSet = new HashSet<>();
        for (int i = 0; i < mRelateDevTflList.size(); i++) {
            mRelateSelectedSet.add(i);
        }
        mRelateDevTflAdapter.setSelectedList(mRelateSelectedSet);
    }

    /**
     * 上传图片或视频，最后一项为添加按钮占位，不上传
     */
    private void upLoadMedia(List<String> imageList) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The loop stops at size - 1 to skip the placeholder, e.g. [a, b, null] uploads a and b as
        // "files" parts.
        for (int i = 0; i < imageList.size() - 1; i++) {
            File file = new File(imageList.get(i));
            RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            builder.addFormDataPart("files", file.getName(), body);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(builder.build())
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        showLoadSuccess();
                        EntityObject<List<String>> body = response.body();
                        // Success here is a literal code of 200, not CodeUtils.isSuccess. A null
                        // body goes to the error branch.
                        if (body != null && body.getCode() == 200) {
                            mUploadImgList.clear();
                            // Clearing first means a retry after a failed confirmation sends only
                            // the newest server paths.
                            mUploadImgList.addAll(body.getResult());
                            KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                            // The confirmation request starts only after the upload succeeds, so
                            // it always carries server paths, not local ones.
                            handleSubmit();
                        } else {
                            showError("上传失败");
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

    @Override
    public void onAddClick(int position) {
        // isCamera decides between the camera-or-album dialog and opening CameraActivity directly.
        if (isCamera) {
            handleAddPic();
        } else {
            // Focus is cleared before leaving the screen, likely so the feedback field gives up
            // focus.
            getWindow().getDecorView().clearFocus();
            Bundle bundle = new Bundle();
            bundle.putInt("takeType", 3);
            // Limits the capture count to the free slots, e.g. [a, null] gives 8 - 2 + 1 = 7.
            bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
            skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
        }
    }

    /**
     * 初始化图片选择器
     */
    private void initPictureSelector() {
        // Opens the gallery for still images only (no GIFs, no cropping) with compression. The
        // result comes back under PictureConfig.CHOOSE_REQUEST.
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
                .minimumCompressSize(100)// 小于多少KB的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 处理添加图片
     */
    private void handleAddPic() {
        // Bottom sheet offering camera, album or cancel; each choice dismisses it.
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView takePicture = (TextView) contentView.findViewById(R.id.take_picture);
        TextView album = (TextView) contentView.findViewById(R.id.album);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        takePicture.setOnClickListener(v -> {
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
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//修改动画样式
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        dialog.show();
        // The cancel listener is attached after show, but it still applies because it targets the
        // same dialog.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onPreClick(int position) {
        // Works on a copy so that removing the placeholder does not change the adapter's data.
        List<String> strings = new ArrayList<>();
        strings.addAll(mSelectImageList);
        strings.remove(strings.size() - 1);
        // The adapter position matches the copy's index because the placeholder was the last
        // element.
        PreviewMediaActivity.statAct(this, 0, strings, position);
    }


    /**
     * While visible, the overlay button catches touches so the form can't be used during upload
     * and submit.
     */
    public void setDisable(boolean isDisable) {
        if (isDisable) {
            mClickEnableView.setVisibility(View.VISIBLE);
        } else {
            mClickEnableView.setVisibility(View.GONE);
        }
    }
}
