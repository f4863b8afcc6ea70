/*
 * Produces Bitmaps from base64 text or from drawable resources.
 */
package com.valdario.firewall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.content.ContextCompat;

/**
 * 图片转换
 */
public class ImageUtil {

    /**
     * base64 字符串（可带 data:image/...;base64, 前缀）转 Bitmap，失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        // Strips a data-URI header only when the string starts with "data:", keeping everything
        // after the first comma; plain base64 is decoded whole.
        String data = base64.startsWith("data:") && comma >= 0 ? base64.substring(comma + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Invalid base64 throws IllegalArgumentException and yields null; decodable bytes that
            // are not an image also make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 资源图（位图或矢量图）转 Bitmap
     */
    public static Bitmap getBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Clamps to at least 1 pixel because drawables such as solid colors report -1 intrinsic
        // size, which createBitmap would reject.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
