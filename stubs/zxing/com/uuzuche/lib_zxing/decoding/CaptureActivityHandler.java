// Stand-in for zxing-library: the scan screen's decode state; after a result decoding waits for
// restartPreviewAndDecode.
package com.uuzuche.lib_zxing.decoding;

import android.os.Handler;
import android.os.Looper;

public class CaptureActivityHandler extends Handler {
    private boolean decoding = true;

    public CaptureActivityHandler() {
        super(Looper.getMainLooper());
    }

    public void restartPreviewAndDecode() {
        decoding = true;
    }

    public boolean isDecoding() {
        return decoding;
    }

    public void pauseDecoding() {
        decoding = false;
    }
}
