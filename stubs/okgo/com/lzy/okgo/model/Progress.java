// Stand-in for OkGo: how far a download is (fraction from 0 to 1).
package com.lzy.okgo.model;

public class Progress {
    public final float fraction;

    public Progress(long currentSize, long totalSize) {
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
