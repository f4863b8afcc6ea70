/*
 * Collects a trimmed feedback text and images picked from the gallery, uploads the compressed
 * images as one multipart form, then posts the text together with the strings the upload returns.
 * The grid's add tile opens the picker, and its result comes back through onActivityResult, which
 * replaces mSelectImageList and hands it to the adapter. On submit, handleFeedBack checks the text
 * and the images and calls upLoadImgs; a response with code 200 fills mUploadImgList and calls
 * feedBack. feedBack sends both lists under "content" and "images" and closes the screen once any
 * response arrives. mFeadbackContentStr is set in handleFeedBack before the upload starts and is
 * read later in feedBack.
 */
package com.valdario.firewall.activity.feedback;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.alarm.GridImageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;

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

/**
 * 提交反馈
 */
@YJViewInject(contentViewId = R.layout.activity_issue_fead_back, title = "意见反馈")
@Deprecated
public class IssueFeadBackActivity extends ToolbarAppBaseActivity {

    /**
     * 问题反馈
     */
    @BindView(R.id.feadback_content)
    EditText mFeadbackContent;
    /**
     * 当前文字长度
     */
    @BindView(R.id.current_text_length)
    TextView mCurrentTextLength;
    /**
     * 图片显示圈
     */
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    /**
     * 提交
     */
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Current selection. onActivityResult replaces the whole list, and the picker receives it as
     * its preselection, so reopening the picker starts from the earlier choices.
     */
    private List<LocalMedia> mSelectImageList = new ArrayList<>();
    private GridImageAdapter mPhotoAdapter;
    /**
     * 反馈内容
     */
    private String mFeadbackContentStr;
    /**
     * Filled from the upload response, cleared first each time, and then sent by feedBack under
     * "images".
     */
    private List<String> mUploadImgList = new ArrayList<>();
    private int hasUploadCount;
    /**
     * Opens the gallery for images only, at least 1 and at most 2, compressed. The result comes
     * back to onActivityResult under PictureConfig.CHOOSE_REQUEST, which both places use.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        PictureSelector.create(IssueFeadBackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(2)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .selectionMedia(mSelectImageList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    };

    @Override
    protected void initView() {
        initRv();
    }

    /**
     * 图片显示rv
     */
    private void initRv() {
        // Four columns in a vertical grid.
        FullyGridLayoutManager manager =
                new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRv.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter holds this list object itself, which is why onActivityResult calls setList
        // again after it replaces the field.
        mPhotoAdapter.setList(mSelectImageList);
        mPhotoAdapter.setSelectMax(7);
        mPhotoRv.setAdapter(mPhotoAdapter);
        // Nothing happens while the selection is empty. The clicked position is shifted down by
        // one both for indexing mSelectImageList and for the image preview's start index.
        mPhotoAdapter.setOnItemClickListener((position, v) -> {
            if (mSelectImageList.size() > 0) {
                LocalMedia media = mSelectImageList.get(position - 1);
                String pictureType = media.getPictureType();
                // Turns the stored picture type into a kind code, which the case comments give as
                // image, video or audio; any other value opens no preview.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(IssueFeadBackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position - 1, mSelectImageList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(IssueFeadBackActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(IssueFeadBackActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Only onTextChanged does work: it shows the trimmed length followed by "/". For example,
        // typing "  ab " shows "2/".
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCurrentTextLength.setText(s.toString().trim().length() + "/");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection in place, and other request codes fall
        // through the switch.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The result replaces the selection rather than adding to it, because the
                    // picker was given the earlier list as its starting selection.
                    mSelectImageList = PictureSelector.obtainMultipleResult(data);
                    mPhotoAdapter.setList(mSelectImageList);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        handleFeedBack();
    }

    /**
     * 反馈逻辑
     */
    private void handleFeedBack() {
        // Trimmed, so text made only of whitespace counts as empty. The value is kept in the field
        // because feedBack runs only after the upload callback.
        mFeadbackContentStr = mFeadbackContent.getText().toString().trim();
        if (mFeadbackContentStr.isEmpty()) {
            showError("请填写问题反馈！");
            return;
        }
        // At least one image is required, and no request starts without one.
        if (mSelectImageList.isEmpty()) {
            showError("请上传照片");
            return;
        }
        upLoadImgs(mSelectImageList);
    }

    /**
     * 上传图片
     *
     * @param mSelectImageList 已选图片
     */
    private void upLoadImgs(List<LocalMedia> mSelectImageList) {
        //上传加载loading
        showLoading();
        //获取压缩后图片
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Adds one "files" part per selected image, read from the compressed path that
        // compress(true) produces, and named by the last segment of that path.
        for (int i = 0; i < mSelectImageList.size(); i++) {
            File file = new File(mSelectImageList.get(i).getCompressPath());
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            requestBody.addFormDataPart("files", file.getName(), fileBody);
        }
        MultipartBody build = requestBody.build();
        // The call runs asynchronously, and with Retrofit on Android the callbacks arrive on the
        // main thread, so they can touch views.
        ReqUtils.getService().uploads(build).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                //上传加载成功
                showLoadSuccess();
                EntityObject<List<String>> body = response.body();
                // Only a non-null body with code 200 moves on to feedBack. Any other response just
                // ends the loading state and shows no message.
                if (body != null && body.getCode() == 200) {
                    List<String> result = body.getResult();
                    mUploadImgList.clear();
                    mUploadImgList.addAll(result);
                    //提交反馈
                    feedBack();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
                // The loading state is ended before the error is shown.
                showLoadSuccess();
                showError("服务器异常~");
            }
        });
    }

    /**
     * 提交反馈
     */
    private void feedBack() {
        // The text is taken from the field set in handleFeedBack, and the images from the upload
        // result.
        Map<String, Object> params = new HashMap<>();
        params.put("content", mFeadbackContentStr);
        params.put("images", mUploadImgList);
        ReqUtils.getService().upLoadOpinion(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                EntityObject<Object> body = response.body();
                // Success here is code 1, while the upload step checks for 200. Either outcome
                // closes the screen.
                if (body != null && body.getCode() == 1){
                    showSuccess("反馈成功~");
                }else {
                    showError("反馈失败");
                }
                closeActivity();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // A network failure shows the error but leaves the screen open, so the text and
                // selection remain.
                showError("服务器异常~");
            }
        });
    }
}
