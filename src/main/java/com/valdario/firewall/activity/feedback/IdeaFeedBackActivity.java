/*
 * Collects a feedback report: the user picks one of five categories, types at least ten non-blank
 * characters, can attach photos from the camera or gallery, and can toggle whether to be
 * contacted. mSelectImageList holds the picked file paths, with a null placeholder kept last for
 * the add tile, and the inserts in onActivityResult always land before it. On submit, if anything
 * besides the placeholder is attached, the files first go to uploads, whose returned ids fill
 * mUploadImgList before handleSubmit posts the form to addSuggestion; otherwise handleSubmit runs
 * directly. setDisable(true) is applied before either request, and the failure branches turn it
 * off again.
 */
package com.valdario.firewall.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.IdeaFbBean;
import com.valdario.firewall.dialog.FeedbackSuccessDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;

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
 * 功能描述：意见反馈
 */

@YJViewInject(contentViewId = R.layout.activity_idea_feed_back, title = "意见反馈")
public class IdeaFeedBackActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener {
    @BindView(R.id.rv_type_fb)
    RecyclerView mRvTypeFb;//反馈类型
    @BindView(R.id.et_fb_content)
    PLEditText mEtFbContent;//反馈内容
    @BindView(R.id.current_length)
    TextView mCurrentLength;//反馈内容长度
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;//反馈多媒体
    @BindView(R.id.ll_cb)
    LinearLayout mLlCb;//是否通知我
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.rl_submit)
    XUIRelativeLayout mSubmit;//提交
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;

    /**
     * Five category rows whose checked flags drive the single-selection display; a row's index
     * plus one is the type code sent to the server.
     */
    private List<IdeaFbBean> mList;//反馈类型数据源
    private IdeaFbAdapter mIdeaFbAdapter;

    private CommonMediaAdapter mAdapter;
    /**
     * Paths of attached media in display order, ending with a null placeholder that the adapter
     * renders as the add tile, so a size of 1 means nothing is attached.
     */
    private List<String> mSelectImageList;//选择的多媒体
    /**
     * Filled only by a successful upload response, and joined with commas into imageUrl by
     * handleSubmit.
     */
    private List<String> mUploadImgList = new ArrayList<>();//上传服务器后返回的多媒体集合
    //请求码
    private static final int REQUEST_PHOTO = 100;//拍照
    /**
     * Passed to the media adapter as its selection limit; the gallery picker itself allows one
     * image per pick.
     */
    private int maxSelectNum = 8;//最大图片数量

    /**
     * Only checked against null in onViewClicked, to tell whether a category was chosen; the
     * request carries mSelectedTypePosition instead.
     */
    private String mSelectedType;//选择的反馈类型
    private int mSelectedTypePosition;//选择的反馈类型下标
    private String mFbContent;
    /**
     * Toggled by the ll_cb row and sent as contactFlag 1 or 0.
     */
    private boolean mIsNotifyMe;

    @Override
    protected void initView() {
        // Both lists are created here, so initView must run before initData fills mList and before
        // any picker result is added to mSelectImageList.
        initRvTypeFb();
        initRvPic();
    }

    private void initRvTypeFb() {
        mRvTypeFb.setLayoutManager(new LinearLayoutManager(this));
        mIdeaFbAdapter = new IdeaFbAdapter(this);
        mList = new ArrayList<>();
        mIdeaFbAdapter.setData(mList);
        mIdeaFbAdapter.setOnItemClickListener(new IdeaFbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: the tapped row is checked, every other row is unchecked, and
                // then the whole list is redrawn. For example, tapping the third row (position 2)
                // stores its text and sets mSelectedTypePosition to 3.
                for (int i = 0; i < mList.size(); i++) {
                    IdeaFbBean ideaFbBean = mList.get(i);
                    if (i == position) {
                        ideaFbBean.setChecked(true);
                        mSelectedType = ideaFbBean.getContent();
                        //type 1功能异常  2产品建议 3团队服务 4体验友好性  5其他
                        mSelectedTypePosition = position + 1;
                    } else {
                        ideaFbBean.setChecked(false);
                    }
                }
                mIdeaFbAdapter.notifyDataSetChanged();

            }
        });
        mRvTypeFb.setAdapter(mIdeaFbAdapter);
    }

    private void initRvPic() {
        // Four tiles per row in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRvPic.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(this);

        mSelectImageList = new ArrayList<>();
        // This null entry is the add-tile placeholder: onActivityResult inserts ahead of it, and
        // onPreClick and upLoadMedia drop it as the last element.
        mSelectImageList.add(null);

        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setAddPicIconType(1);
        mAdapter.setOnClickListener(this);
        mRvPic.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Order matters because the row index plus one becomes the type code, so these five
        // entries must stay in this order to match codes 1 to 5.
        mList.add(getIdeaFbBean("  功能异常：功能故障或是不可用"));
        mList.add(getIdeaFbBean("  产品建议：我有需求，用的不爽"));
        mList.add(getIdeaFbBean("  团队服务：服务不到位等"));
        mList.add(getIdeaFbBean("  体验友好性：流程、布局、信息不明确等"));
        mList.add(getIdeaFbBean("  其他问题"));
        mIdeaFbAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        mEtFbContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the trimmed length so the counter matches the ten-character check on
                // submit; for example, typing "  abc  " shows 3.
                mCurrentLength.setText(s.toString().trim().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera screen returns without touching the list.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
            KLog.e("selectPictureList:" + selectPictureList.size());
            for (int i = 0; i < selectPictureList.size(); i++) {
                // Each compressed path goes to index 0, ahead of earlier attachments and the
                // trailing placeholder; the compress path is read because the picker is configured
                // with compress(true).
                mSelectImageList.add(0, selectPictureList.get(i).getCompressPath());
            }
            //刷新图片列表
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PHOTO) {//拍照回调
            // The camera screen returns the file path in the mediaPath extra, and inserting at
            // size minus one keeps the null placeholder last.
            mSelectImageList.add(mSelectImageList.size() - 1, data.getStringExtra("mediaPath"));
            mAdapter.notifyDataSetChanged();
        }
    }

    private IdeaFbBean getIdeaFbBean(String content) {
        IdeaFbBean ideaFbBean = new IdeaFbBean();
        ideaFbBean.setContent(content);
        return ideaFbBean;
    }

    @OnClick({R.id.ll_cb, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cb:
                // The whole row toggles the flag and the checkbox only mirrors it, so mIsNotifyMe
                // is what handleSubmit reads.
                mIsNotifyMe = !mIsNotifyMe;
                mCb.setChecked(mIsNotifyMe);
                break;
            case R.id.rl_submit:
                if (mSelectedType == null) {
                    showInfo("请选择你要反馈的类型");
                    return;
                }
                // The trimmed text is stored in mFbContent because handleSubmit sends this field,
                // not the editor's text.
                mFbContent = mEtFbContent.getText().toString().trim();
                if (mFbContent.isEmpty()) {
                    showInfo("请输入问题与建议");
                    return;
                }
                // Counts the trimmed mFbContent, not the editor's full text.
                if (mFbContent.length() < 10) {
                    showInfo("请输入10字以上");
                    return;
                }
                // The screen is covered before any request starts. A list of size 1 holds only the
                // placeholder, so the upload is skipped and the form is posted at once.
                setDisable(true);
                //先上传
                if (mSelectImageList.size() == 1)
                    handleSubmit();
                else
                    upLoadMedia(mSelectImageList);
                break;
        }
    }

    private void handleSubmit() {
        // Form fields for addSuggestion: the type code comes from the row index, and contactFlag
        // comes from the row toggle.
        Map<String, String> map = new HashMap<>();
        //type 1功能异常  2产品建议 3团队服务 4体验友好性  5其他
        map.put("type", "" + mSelectedTypePosition);
        map.put("content", mFbContent);
        if (mIsNotifyMe)
            map.put("contactFlag", "1");
        else
            map.put("contactFlag", "0");
        // Joins the upload ids with commas and no trailing comma: ids a, b, c give "a,b,c", one id
        // is sent unchanged, and an empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mUploadImgList.size(); i++) {
            String id = mUploadImgList.get(i);
            if (i == mUploadImgList.size() - 1) {
                stringBuilder.append(id);
            } else {
                stringBuilder.append(id + ",");
            }
        }
        map.put("imageUrl", stringBuilder.toString());
        map.put("appVersion", YJUtils.getAppVersionName(this));
        ReqUtils.getService()
                .addSuggestion(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // A null body throws here and lands in the catch, which shows the
                            // generic error and re-enables the screen.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                // On success the screen stays covered; only the dialog's confirm
                                // button sets RESULT_OK for the caller and closes this activity.
                                FeedbackSuccessDialog dialog = new FeedbackSuccessDialog(IdeaFeedBackActivity.this);
                                dialog.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setResult(RESULT_OK);
                                        closeActivity();
                                    }
                                });
                                dialog.show();
                            } else {

                                // The server rejected the suggestion: the screen is uncovered so
                                // the user can retry, and no message is shown.
                                setDisable(false);
                            }
                        } catch (Exception e) {
                            showException();
                            setDisable(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        // Network failure: the generic error is shown and the screen is uncovered
                        // so the user can submit again.
                        showException();
                        setDisable(false);
                    }
                });
    }


    /**
     * 点击添加图片的回调
     *
     * @param position 下标
     */
    @Override
    public void onAddClick(int position) {
        handleAddPic();
    }

    @Override
    public void onPreClick(int position) {
        // Copies the list and drops the trailing null placeholder so the preview gets only real
        // paths; position indexes this copy, which keeps the adapter's order.
        List<String> data = new ArrayList<>();
        data.addAll(mSelectImageList);
        data.remove(data.size() - 1);
        PreviewMediaActivity.statAct(this, 0, data, position);
    }

    /**
     * 开启图片选择器
     */
    private void initPictureSelector() {
        //参数很多，根据需要添加
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //全部、图片、音频、视频 默认PictureMimeType.ofImage()
                .maxSelectNum(1) // 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)
                //PictureConfig.MULTIPLE : PictureConfig.SINGLE 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false 默认false
                .isCamera(false)// 是否显示相机按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false 默认false
                .compress(true)//是否压缩 true or false 默认false
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片 true or false 默认false
                .openClickSound(false)// 是否开启点击声音 true or false 默认false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }


    //选择拍照或相册的底部dialog
    private void handleAddPic() {
        // Bottom sheet with camera, album and cancel choices; each choice dismisses the sheet
        // before acting.
        View customView = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView tvTakePicture = customView.findViewById(R.id.take_picture);
        TextView tvAlbum = customView.findViewById(R.id.album);
        TextView tvCancel = customView.findViewById(R.id.cancel);
        tvTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("takeType", 0);//0:拍照
                // The result comes back to onActivityResult under REQUEST_PHOTO, with the path in
                // the mediaPath extra.
                skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO);
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
                // Opens the gallery picker, whose result arrives under
                // PictureConfig.CHOOSE_REQUEST.
                initPictureSelector();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        showBottomDialog(customView);
    }


    /**
     * 上传图片到服务器
     *
     * @param mediaList 多媒体路径，最后一项为添加按钮占位
     */
    private void upLoadMedia(List<String> mediaList) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //添加文件部分  new FormBody.Builder() 只是纯键值对没有，文件
        for (int i = 0; i < mediaList.size() - 1; i++) {
            // The loop stops one short of the end to skip the null placeholder; for [p1, p2,
            // null], two parts named files are added.
            File mediaFile = new File(mediaList.get(i));
            builder.addFormDataPart(
                    "files",         //后台要求的key 值
                    mediaFile.getName(),  //文件的名字
                    RequestBody.create(mediaFile, MediaType.parse("multipart/form-data")));
        }
        ReqUtils.getService().uploads(builder.build())
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call,
                                           Response<EntityObject<List<String>>> response) {
                        // The loading indicator is cleared on every response, before the result is
                        // checked.
                        showLoadSuccess();
                        final EntityObject<List<String>> returnInfo = response.body();
                        // Only code 200 proceeds. Returned ids replace the contents of
                        // mUploadImgList, and then the feedback is submitted.
                        if (returnInfo != null && returnInfo.getCode() == 200) {
                            mUploadImgList.clear();
                            mUploadImgList.addAll(returnInfo.getResult());
                            handleSubmit();
                        } else {

                            // The upload was rejected or had no body: the screen is uncovered and
                            // nothing is submitted.
                            setDisable(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                        KLog.e("onFailure:" + t.getMessage());
                        // The loading indicator is cleared here too, so a failed upload does not
                        // leave it showing.
                        showLoadSuccess();
                        setDisable(false);

                    }
                });
    }

    /**
     * Toggles mClickEnableView: it becomes visible once submit passes validation and is hidden
     * again when a request fails or is rejected.
     */
    public void setDisable(boolean disable) {
        if (disable) {
            mClickEnableView.setVisibility(View.VISIBLE);
        } else {
            mClickEnableView.setVisibility(View.GONE);
        }
    }
}
