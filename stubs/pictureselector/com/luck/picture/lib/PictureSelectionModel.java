// Stand-in for PictureSelector 2.x (PictureSelectionModel): the option chain behind
// PictureSelector.openGallery/openCamera. forResult opens Android's picker (ACTION_GET_CONTENT) or
// camera (ACTION_IMAGE_CAPTURE into a file); result() copies what came back into the cache folder,
// keeps at most maxSelectNum after the pre-selected media, and writes a smaller JPEG copy of images
// above minimumCompressSize KB when compress(true). Options of the library's own picker screen
// (grid, zoom, gif, sound, crop frame) have nothing to set in Android's picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileIOUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** 最近一次打开的选择，供 obtainMultipleResult 读取 */
    static PictureSelectionModel last;

    private static final int MAX_SIDE = 1920;
    private static final int VIDEO = 2;

    private Activity activity;
    private final Context context;
    private final int mimeType;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean compress;
    private int minimumCompressSize = 100;
    private String compressSavePath;
    private String outputCameraPath;
    private int recordVideoSecond;
    private List<LocalMedia> selected = new ArrayList<>();
    private File cameraFile;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        this.selected = medias == null ? new ArrayList<LocalMedia>() : new ArrayList<>(medias);
        return this;
    }

    // 以下是原库选图界面的选项，系统选图器没有对应设置
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * No crop step runs here, unlike the library, where true sends each picked image through its
     * own crop screen before the result comes back.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    /**
     * Ignored: compression always runs synchronously inside result(), on whichever thread calls
     * it. In the library this chooses between synchronous and asynchronous compression.
     */
    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            boolean video = mimeType == VIDEO;
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = outputCameraPath != null ? new File(outputCameraPath) : PictureFileUtils.getCacheFolder(activity);
            dir.mkdirs();
            cameraFile = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.uriOf(activity, cameraFile.getPath()));
            if (video && recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType == PictureMimeType.ofAudio() ? "audio/*" : mimeType == VIDEO ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        last = this;
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }

    List<LocalMedia> result(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null && !camera) {
            uris.add(data.getData());
        }
        // Pre-selected media always stay at the front of the result, unlike the library, where
        // they come back only if the user leaves them checked in its picker.
        List<LocalMedia> list = new ArrayList<>(selected);
        if (camera && cameraFile != null && cameraFile.length() > 0) {
            list.add(media(cameraFile, mimeOf(cameraFile.getName())));
        }
        for (Uri uri : uris) {
            // Android's picker sets no count limit, so picks beyond maxSelectNum are dropped
            // silently here. The library's own picker stops the user from checking more than
            // maxSelectNum.
            if (list.size() >= maxSelectNum) {
                break;
            }
            try {
                list.add(media(copy(context, uri), context.getContentResolver().getType(uri)));
            } catch (Exception e) {
                android.util.Log.e("PictureSelector", "读取所选文件失败: " + uri, e);
            }
        }
        return list;
    }

    private LocalMedia media(File file, String type) {
        if (type == null) {
            type = mimeOf(file.getName());
        }
        LocalMedia media = new LocalMedia(file.getPath(), 0, PictureMimeType.isPictureType(type), type);
        if (compress) {
            media.setCompressPath(type.startsWith("image") ? compress(file) : file.getPath());
        }
        return media;
    }

    private File copy(Context context, Uri uri) throws Exception {
        // Content URIs are copied into the cache folder, so their paths point at copies rather
        // than at the media's own file path, which the library returns.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(PictureFileUtils.getCacheFolder(context),
                "PICK_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        if (!FileIOUtils.writeFileFromIS(out, resolver.openInputStream(uri))) {
            throw new IOException("cannot copy " + uri);
        }
        return out;
    }

    /** 大于 minimumCompressSize KB 的图片缩到长边不超过 1920 并存为 JPEG，失败或无需压缩时用原图 */
    private String compress(File file) {
        // The library compresses with its Luban-based algorithm, so the output sizes and file
        // names differ from this power-of-two downsampling to 1920 and JPEG quality 80.
        if (file.length() <= minimumCompressSize * 1024L) {
            return file.getPath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file.getPath();
        }
        File dir = compressSavePath != null ? new File(compressSavePath) : PictureFileUtils.getCacheFolder(context);
        dir.mkdirs();
        File out = new File(dir, "CMP_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getPath();
        } catch (Exception e) {
            return file.getPath();
        } finally {
            bitmap.recycle();
        }
    }

    private static String mimeOf(String name) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(name);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "image/jpeg";
    }
}
