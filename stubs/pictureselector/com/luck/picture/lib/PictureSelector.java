// Stand-in for PictureSelector 2.x (old API): create(activity) starts a PictureSelectionModel that
// opens Android's own picker or camera for result; obtainMultipleResult turns the returned data into
// LocalMedia; the preview calls open the file in the system viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** 预览界面的主题：系统查看器自带样式，不用 */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getPictureType() != null ? media.getPictureType() : "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** 选图或拍照返回后，由返回的 data 得到所选文件 */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads the chosen list from the intent's extras, this stub asks
        // the last opened PictureSelectionModel to turn the data into files, so it gives an empty
        // list when none was opened in this process.
        PictureSelectionModel model = PictureSelectionModel.last;
        return model == null ? new ArrayList<LocalMedia>() : model.result(data);
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(activity, path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** 本地文件经应用的 FileProvider 交出，其它（http/content）原样解析 */
    static Uri uriOf(Context context, String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path));
    }
}
