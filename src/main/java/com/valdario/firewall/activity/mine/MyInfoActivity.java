/*
 * Shows and edits the signed-in user's name and avatar. initData seeds mEditedName and
 * mSelectedPicUrl from stored values, and each onResume fetches the profile again to fill the
 * avatar, name and phone views. A name change goes through a filtering, length-capped dialog and
 * then handleSubmit, which sends the name and the avatar URL together. An avatar change goes
 * through the camera or gallery, comes back in onActivityResult and is uploaded by upLoadImgs; the
 * first returned URL is then submitted the same way. A successful submit updates the views and
 * writes both values back to ShareUtils.
 */
package com.valdario.firewall.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PersonalInfoBean;
import com.valdario.firewall.dialog.PermissionsDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogEditSureCancel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_my_info, title = "个人信息")
public class MyInfoActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.civ_head_portrait)
    CircleImageView mCivHeadPortrait;
    @BindView(R.id.rl_head_portrait)
    RelativeLayout mRlHeadPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.rl_phone_num)
    RelativeLayout mRlPhoneNum;
    @BindView(R.id.user_head_tv)
    TextView mUserHeadTv;
    /**
     * The last known avatar URL and name. handleSubmit always sends both, so editing one resubmits
     * the other as it currently stands.
     */
    private String mSelectedPicUrl;
    private String mEditedName;
    int mMaxLenth = 8;//控制字数
    /**
     * Counts the permissions granted in the current request round. It is reset on each tap, so the
     * camera or gallery opens only once every requested permission has been granted.
     */
    private int permissionCounts;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // These keys are the ones a successful handleSubmit writes, so an earlier edit carries
        // over into the next submit.
        mSelectedPicUrl = ShareUtils.getString("userHead");
        mEditedName = ShareUtils.getString("realName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen also refreshes after returning from the camera or
        // gallery screens.
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        HashMap<String, String> map = new HashMap<>();
        ReqUtils.getService().getPersonalInfo(map).enqueue(new Callback<EntityObject<PersonalInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<PersonalInfoBean>> call, Response<EntityObject<PersonalInfoBean>> response) {
                try {
                    EntityObject<PersonalInfoBean> body = response.body();
                    // A null body throws inside the try and ends in the catch, which logs and
                    // shows the error. A non-success code leaves the views unchanged.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        PersonalInfoBean result = body.getResult();
                        String realName = result.getRealname();
                        String avatar = result.getAvatar();
                        String phone = result.getPhone();
                        // With no avatar, a text badge replaces the image and shows the last two
                        // characters of the name. For example, "abcde" shows "de", a name of two
                        // characters or fewer shows in full, and a null name shows the fallback
                        // text.
                        if (avatar == null || "".equals(avatar)) {
                            mUserHeadTv.setVisibility(View.VISIBLE);
                            if (realName != null) {
                                if (realName.length() > 2) {
                                    mUserHeadTv.setText(realName.substring(realName.length() - 2));
                                } else {
                                    mUserHeadTv.setText(realName);
                                }
                            } else {
                                mUserHeadTv.setText("未知");
                            }
                        } else {
                            mUserHeadTv.setVisibility(View.GONE);
                            YJUtils.setHead(mCivHeadPortrait, avatar);
                        }
                        mTvName.setText(realName);
                        mTvPhoneNum.setText(phone);

                    }
                } catch(Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<PersonalInfoBean>> call, Throwable t) {
                showException();
            }
        });
    }

    //提交
    private void handleSubmit() {
        // Both values go in every request, so a name edit carries the current avatar URL and an
        // avatar upload carries the current name.
        Map<String, String> map = new HashMap<>();
        map.put("realName", mEditedName);
        map.put("avatar", mSelectedPicUrl);
        ReqUtils.getService().changeUserInfo(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        Object result = body.getResult();
                        // The result arrives as a generic Object, so it is serialized again with
                        // the shared Gson and read as JSON. getString throws if either key is
                        // missing, and then the catch only logs, leaving the views and stored
                        // values unchanged.
                        JSONObject json = new JSONObject(mGjson.toJson(result));
                        String avatar = json.getString("avatar");
                        String realName = json.getString("realName");
                        mUserHeadTv.setVisibility(View.GONE);
                        YJUtils.setHead(mCivHeadPortrait, avatar);
                        mTvName.setText(realName);
                        //保存头像和姓名
                        ShareUtils.putString("userHead", avatar);
                        ShareUtils.putString("realName", realName);
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    @OnClick({R.id.rl_head_portrait, R.id.rl_name, R.id.rl_phone_num})
    public void onViewClicked(View view) {
        // rl_phone_num is bound to this handler but has no case, so tapping it does nothing.
        switch (view.getId()) {
            //修改头像
            case R.id.rl_head_portrait:
                handleUploadHeadPortrait();
                break;
            case R.id.rl_name:
                //设置好的修改好名字的dialog
                handleChangeName();
                break;
        }
    }

    /**
     * 过滤所有非法字符
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        //清除掉所有特殊字符
        String specialStr = "[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）\"_——+|{}【】‘；：”“'。·，、？?《》0123456789]";
        // The character class removes ASCII and full-width punctuation and the digits 0-9; spaces
        // and '-' are removed afterwards. For example, "a-b 3!c" becomes "a-b c" after the pattern
        // and "abc" after the two replaces.
        Pattern p = Pattern.compile(specialStr);
        Matcher m = p.matcher(str);
        String trim = m.replaceAll("").trim();
        return trim.replaceAll("-", "").replaceAll(" ", "");
    }

    //自定义dialog，可以输入编辑名字和取消或者确定
    private void handleChangeName() {
        //改名字dialog
        final RxDialogEditSureCancel cancel = new RxDialogEditSureCancel(this);
        final EditText etName = cancel.getEditText();
        // The dialog opens pre-filled with the name currently shown.
        etName.setText(mTvName.getText().toString().trim());
        etName.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            //控制光标
            int selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;

                // Reads the whole field rather than the changed range. The setText below runs this
                // watcher again with the filtered text, which already passes the filter, so the
                // recursion stops after one round.
                String editable = etName.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    etName.setText(str);
                    // setText moves the cursor, so it is put back at the end.
                    etName.setSelection(etName.length());//光标移动到最后面
                }
                // cou ends as the filtered length that afterTextChanged compares against
                // mMaxLenth.
                cou = etName.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the overflow from the characters just before the cursor.
                if (cou > mMaxLenth) {
                    selectionEnd = etName.getSelectionEnd();
                    // A caret left at the start by setText counts as placed after the whole text.
                    if (selectionEnd < cou - mMaxLenth) selectionEnd = cou;
                    // With a maximum of 8 and 10 characters, a cursor at 10 deletes 8..10, the
                    // last two characters, and a cursor at 5 deletes 3..5. The delete runs the
                    // watcher again, cou becomes 8 and nothing more is cut.
                    s.delete(selectionEnd - (cou - mMaxLenth), selectionEnd);
                }
            }
        });
        cancel.setSureListener(v -> {
            // Only the trimmed text is checked; an empty result shows a hint and keeps the dialog
            // open.
            String journeyName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(journeyName)) {
                showInfo("输入不能为空");
                return;
            }
            // The field changes before the request, but the views and stored values change only
            // when the server accepts it.
            mEditedName = journeyName;
            handleSubmit();
            cancel.dismiss();
        });
        cancel.setCancelListener(v -> {
            cancel.dismiss();
        });
        cancel.show();
    }

    //弹出底部对话框，通过拍照或相册更换头像
    private void handleUploadHeadPortrait() {
        //调用选择图片dialog
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_select_picture_dialog, null);
        TextView take_picture = (TextView) view.findViewById(R.id.take_picture);
        // For this one stored phone value the take-picture option is hidden, leaving only the
        // album.
        if (ShareUtils.getString("userPhone").equals("13000000000")) {
            take_picture.setVisibility(View.GONE);
        }
        TextView album = (TextView) view.findViewById(R.id.album);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        //拍照
        take_picture.setOnClickListener((v) -> {
            //判断权限
            permissionCounts = 0;
            // If all three permissions are already granted, the camera screen opens directly with
            // request code 909, which onActivityResult matches.
            if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getWindow().getDecorView().clearFocus();
                Bundle bundle = new Bundle();
                bundle.putInt("takeType", 3);
                bundle.putInt("takeLimitCounts", 1);
                skipActivityForResult(CameraActivity.class, bundle, 909);
            } else {
                PermissionsDialog mNoNetPDialog = new PermissionsDialog(MyInfoActivity.this);
                mNoNetPDialog.setTitle("功能权限");
                mNoNetPDialog.setContent("使用此功能需要获取相机权限进行拍照获取头像、以及存储权限存储拍下的照片");
                mNoNetPDialog.show();
                // requestEach emits one result per permission, and each grant raises
                // permissionCounts. Only the third grant opens the camera, so any denial leaves it
                // closed and shows a hint instead. The explanation dialog is dismissed on the
                // first result.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            mNoNetPDialog.dismiss();
                            if (permission.granted) {
                                permissionCounts++;
                                if (permissionCounts == 3) {
                                    getWindow().getDecorView().clearFocus();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("takeType", 0);
                                    bundle1.putInt("takeLimitCounts", 1);
                                    skipActivityForResult(CameraActivity.class, bundle1, 909);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                showInfo("系统相机权限被拒绝");
                            } else {
                                showInfo("请打开相机权限");
                            }
                        });
            }
        });
        //相册
        album.setOnClickListener((v) -> {
            //判断权限
            permissionCounts = 0;
            // Same pattern as the camera path, but only the two storage permissions are needed.
            if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                initPictureSelector();
            } else {
                PermissionsDialog mNoNetPDialog = new PermissionsDialog(MyInfoActivity.this);
                mNoNetPDialog.setTitle("功能权限");
                mNoNetPDialog.setContent("使用此功能需要获取存储权限，进行访问相册进行照片选择。");
                mNoNetPDialog.show();
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            mNoNetPDialog.dismiss();
                            if (permission.granted) {
                                permissionCounts++;
                                // Opens the gallery only when both storage permissions come back
                                // granted.
                                if (permissionCounts == 2) {
                                    initPictureSelector();
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                showInfo("系统权限被拒绝");
                            } else {
                                showInfo("请打开权限");
                            }
                        });
            }
        });
        cancel.setOnClickListener(v -> dismissBottomDialog());
        //显示底部对话框
        showBottomDialog(view);
    }

    private void initPictureSelector() {
        // Picks a single image with no crop and compresses it if it is over 100 KB. The result
        // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST, which reads the
        // compressed path.
        PictureSelector.create(MyInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传图片
     */
    private void upLoadImgs(List<String> picture_imgs) {
        showLoading();
        // Each path becomes one "files" form part. The loading indicator shown above is cleared in
        // both callbacks.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        KLog.e("medias: " + picture_imgs.size());
        for (int i = 0; i < picture_imgs.size(); i++) {
            //获取文件
            File file = new File(picture_imgs.get(i));
            //创建requestBody
            RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            //添加
            requestBuilder.addFormDataPart("files", file.getName(), requestBody);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(requestBuilder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                showLoadSuccess();
                EntityObject<List<String>> body = response.body();
                // Success here is checked against code 200 directly rather than through CodeUtils.
                // A null body or an empty URL list ends without submitting anything.
                if (body != null && body.getCode() == 200) {
                    List<String> result = body.getResult();
                    //取云端返回的第一张图片地址
                    if (result == null || result.isEmpty()) {
                        return;
                    }
                    // Only the first returned URL becomes the avatar, and it is submitted together
                    // with the current name.
                    mSelectedPicUrl = result.get(0);
                    KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                    handleSubmit();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the bottom dialog stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        //判断是否来自相册
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<String> picture_imgs = new ArrayList<>();
            //获得相册资源
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            // Relies on compress(true) in initPictureSelector, since it reads the compressed path
            // of each selected item.
            for (int i = 0; i < obtainMultipleResult.size(); i++) {
                picture_imgs.add(obtainMultipleResult.get(i).getCompressPath());
            }
            dismissBottomDialog();
            //上传图片
            upLoadImgs(picture_imgs);
        } else if (requestCode == 909) {//自定义相机
            if (data==null){
                return;
            }
            // The camera screen returns its files as the "mediaPath" string list, and these are
            // uploaded the same way as gallery picks.
            ArrayList<String> mediaPath = data.getStringArrayListExtra("mediaPath");
            List<String> imgPaths = new ArrayList<String>(mediaPath);
            dismissBottomDialog();
            upLoadImgs(imgPaths);
        }
    }
}
