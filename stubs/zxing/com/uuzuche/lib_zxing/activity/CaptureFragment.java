// Stand-in for zxing-library: the scan screen. The camera is a device and is not rebuilt: the fragment
// shows its layout as a plain preview area, and the decoded text comes in through handleDecode
// (from a test or a caller); while decoding is paused after a result, further codes are dropped.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CaptureActivityHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        handler = new CaptureActivityHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler = null;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** null while the fragment is not resumed. */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Hands in a scanned code: text reaches onAnalyzeSuccess(null, text), null or empty text
     * onAnalyzeFailed. Decoding then pauses until restartPreviewAndDecode. Returns whether the
     * code was taken.
     */
    public boolean handleDecode(String text) {
        if (handler == null || !handler.isDecoding() || analyzeCallback == null) {
            return false;
        }
        handler.pauseDecoding();
        if (text == null || text.isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
        return true;
    }

    /** The flash is part of the camera device: there is nothing to switch here. */
    public void openFlash() {
    }

    public void closeFlash() {
    }
}
