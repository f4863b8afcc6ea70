/*
 * Collects photos or videos by passing each shot to the system camera app and returns their
 * absolute paths to the caller. initView reads the mode from the intent. capture creates a fresh
 * output file and launches the camera. onActivityResult accepts that file only if the camera wrote
 * to it, and finishes on its own once the limit is reached. mPaths is the shared list of accepted
 * shots, and finishWithResult returns it as a list or as its first entry, depending on whether
 * takeLimitCounts was passed.
 */
package com.valdario.firewall.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照/录像，交给系统相机完成。
 * takeType 0：只拍照；其它(3)：拍照或录像。takeLimitCounts：最多拍几个。
 * 带 takeLimitCounts 打开时，以 "mediaPath" 返回路径列表(ArrayList<String>)；不带时只拍一张，以 "mediaPath" 返回一个路径(String)。
 */
@YJViewInject(contentViewId = R.layout.activity_camera, title = "拍摄")
public class CameraActivity extends ToolbarAppBaseActivity {

    private static final int REQUEST_CAPTURE = 1;

    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_take_video)
    TextView mTvTakeVideo;

    private int mTakeType;
    private boolean mReturnList;
    private int mLimit;
    private ArrayList<String> mPaths = new ArrayList<>();
    private File mCurrentFile;

    @Override
    protected void initView() {
        mTakeType = getIntent().getIntExtra("takeType", 0);
        mReturnList = getIntent().hasExtra("takeLimitCounts");
        // Without takeLimitCounts the limit is fixed at 1. With it, the caller's number is used:
        // takeLimitCounts 3 shows "0/3" and allows three shots.
        mLimit = mReturnList ? getIntent().getIntExtra("takeLimitCounts", 1) : 1;
        if (mTakeType == 0) {
            mTvTakeVideo.setVisibility(View.GONE);
        }
        setCount();
    }

    @Override
    protected void initData() {
        // 只拍一张照片时直接打开相机
        if (mTakeType == 0 && mLimit == 1) {
            // This covers both a missing takeLimitCounts and a takeLimitCounts of 1 in photo-only
            // mode.
            capture(false);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_take_photo, R.id.tv_take_video, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                capture(false);
                break;
            case R.id.tv_take_video:
                capture(true);
                break;
            case R.id.tv_finish:
                // Finishing with nothing captured never calls setResult, so the caller receives
                // RESULT_CANCELED and no paths.
                if (mPaths.isEmpty()) {
                    closeActivity();
                } else {
                    finishWithResult();
                }
                break;
            default:
                break;
        }
    }

    private void capture(boolean isVideo) {
        // Blocks new captures once mPaths holds mLimit entries; with a limit of 2, a third tap
        // only shows the message.
        if (mPaths.size() >= mLimit) {
            showInfo("最多拍摄" + mLimit + "个");
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's cache
        // directory is used instead. mkdirs does nothing if the directory already exists.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        // 视频以 .mp4 结尾，预览页据此按视频播放
        mCurrentFile = new File(dir, (isVideo ? "VID_" : "IMG_") + System.currentTimeMillis() + (isVideo ? ".mp4" : ".jpg"));
        // The camera app writes into this content URI, and the grant flags give it read and write
        // access. The authority must match a FileProvider declared for this package, otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", mCurrentFile);
        Intent intent = new Intent(isVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivityForResult throws when no installed app handles the capture action; the user
        // sees an error instead of a crash.
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            showError("无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // RESULT_OK alone is not trusted: the output file must exist with a nonzero length before
        // its path is kept.
        if (resultCode == RESULT_OK && mCurrentFile != null && mCurrentFile.length() > 0) {
            mPaths.add(mCurrentFile.getAbsolutePath());
            setCount();
            // Reaching the limit returns at once, so a single-shot session ends right after the
            // first good capture.
            if (mPaths.size() >= mLimit) {
                finishWithResult();
            }
        } else if (mTakeType == 0 && mLimit == 1) {
            // 直接打开相机的情况下取消即关闭
            closeActivity();
        }
    }

    private void setCount() {
        mTvCount.setText("已拍摄 " + mPaths.size() + "/" + mLimit);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        if (mReturnList) {
            intent.putStringArrayListExtra("mediaPath", mPaths);
        } else {
            // Reached only with at least one path, because the finish button checks for an empty
            // list and onActivityResult has just added an entry.
            intent.putExtra("mediaPath", mPaths.get(0));
        }
        setResult(RESULT_OK, intent);
        closeActivity();
    }
}
