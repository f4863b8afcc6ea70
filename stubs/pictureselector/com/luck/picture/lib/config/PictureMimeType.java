// Stand-in for PictureSelector 2.x (config.PictureMimeType): the media kinds as ints
// (1 image, 2 video, 3 audio) and their mapping from a MIME type string such as "image/jpeg".
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofAudio() {
        return AUDIO;
    }

    /** 由 MIME 类型得到媒体种类：1 图片，2 视频，3 音频 */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }

    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
