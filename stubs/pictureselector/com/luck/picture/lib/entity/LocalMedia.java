// Stand-in for PictureSelector 2.x (entity.LocalMedia): one picked file: its path, its compressed
// copy, its kind (PictureMimeType int) and MIME type string, and its length in ms for video/audio.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** 本替身不做裁剪 */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
