// Stand-in for PictureSelector 2.x (tools.PictureFileUtils): the folder in the external cache
// where picked, shot and compressed files are written, and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static File getCacheFolder(Context context) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    /** 删除选图、拍照、压缩留下的缓存文件 */
    public static void deleteExternalCacheDirFile(Context context) {
        FileUtils.deleteFilesInDir(getCacheFolder(context));
    }
}
