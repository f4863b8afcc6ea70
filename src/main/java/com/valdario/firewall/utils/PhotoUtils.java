/*
 * Decodes an image file at reduced resolution: a bounds-only pass reads the size, then the sample
 * size doubles while both halved dimensions stay at least 480 by 800.
 */
package com.valdario.firewall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按尺寸缩小读取图片，避免大图占用内存
 */
public class PhotoUtils {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // E.g. a 2000×3000 image: 1000×1500 passes, 500×750 fails on height, so sampleSize is 2.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH && options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
