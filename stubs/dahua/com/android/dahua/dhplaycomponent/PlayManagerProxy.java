// Stand-in for the Dahua play component (camera video SDK, not rebuilt): keeps the state of each play
// window (camera, playing, PTZ, resume flag, size). There is no stream source here, so playing a
// window reports ePlayFailed and starting a talk eTalkFailed, on the main thread; no stream is ever
// played, so calls that need one (snapshot, record, audio, talk) return -1, as the SDK's error code,
// and their states stay off.
package com.android.dahua.dhplaycomponent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.dahua.dhplaycomponent.audiotalk.param.LCOpenTalk;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.TalkResultType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.List;

public class PlayManagerProxy {
    private static final int ERROR = -1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Camera[] cameras = new Camera[0];
    private boolean[] playing;
    private boolean[] ptz;
    private boolean[] resumeFlag;
    private boolean[] windowMax;
    private int pageSize = 1;
    private int selected;
    private IMediaPlayListener playListener;
    private ITalkListener talkListener;

    public void init(Context context, int maxWindowCount, int windowsPerPage, PlayWindow playWindow) {
        cameras = new Camera[maxWindowCount];
        playing = new boolean[maxWindowCount];
        ptz = new boolean[maxWindowCount];
        resumeFlag = new boolean[maxWindowCount];
        windowMax = new boolean[maxWindowCount];
        pageSize = windowsPerPage;
    }

    public void setOnMediaPlayListener(IMediaPlayListener listener) {
        playListener = listener;
    }

    public void setOnTalkListener(ITalkListener listener) {
        talkListener = listener;
    }

    /** Puts the cameras into the windows from the first one on. */
    public void addCameras(List<Camera> list) {
        for (int i = 0; i < list.size() && i < cameras.length; i++) {
            cameras[i] = list.get(i);
        }
    }

    public int getSelectedWindowIndex() {
        return selected;
    }

    public Camera getWindowChannelInfo(int index) {
        return valid(index) ? cameras[index] : null;
    }

    /** Plays every window of the current page that has a camera. */
    public void playCurpage() {
        int first = selected / pageSize * pageSize;
        for (int i = first; i < first + pageSize && i < cameras.length; i++) {
            playSingle(i);
        }
    }

    public void playSingle(int index) {
        if (!valid(index) || cameras[index] == null) {
            return;
        }
        playing[index] = true;
        main.post(() -> {
            if (playListener != null) {
                playListener.onPlayeStatusCallback(index, PlayStatusType.ePlayFailed, ERROR);
            }
        });
    }

    public void stopSingle(int index) {
        if (valid(index)) {
            playing[index] = false;
        }
    }

    public boolean isPlaying(int index) {
        return valid(index) && playing[index];
    }

    public boolean isStreamPlayed(int index) {
        return false;
    }

    public int openAudio(int index) {
        return ERROR;
    }

    public int closeAudio(int index) {
        return ERROR;
    }

    public boolean isOpenAudio(int index) {
        return false;
    }

    public boolean isNeedOpenAudio(int index) {
        return false;
    }

    public int snapShot(int index, String path, boolean notify) {
        return ERROR;
    }

    public int startRecord(int index, String[] paths, int type) {
        return ERROR;
    }

    public int stopRecord(int index) {
        return ERROR;
    }

    public boolean isRecording(int index) {
        return false;
    }

    public boolean hasRecording() {
        return false;
    }

    public void startTalk(int index, LCOpenTalk talk) {
        main.post(() -> {
            if (talkListener != null) {
                talkListener.onTalkResult(index, TalkResultType.eTalkFailed, String.valueOf(ERROR), ERROR);
            }
        });
    }

    public int stopTalk(int index) {
        return ERROR;
    }

    public boolean isTalking(int index) {
        return false;
    }

    public boolean hasTalking() {
        return false;
    }

    public int setPTZEnable(int index, boolean enable) {
        if (!isPlaying(index)) {
            return ERROR;
        }
        ptz[index] = enable;
        return 0;
    }

    public boolean isOpenPTZ(int index) {
        return valid(index) && ptz[index];
    }

    public void setResumeFlag(int index, boolean flag) {
        if (valid(index)) {
            resumeFlag[index] = flag;
        }
    }

    public boolean isResumeFlag(int index) {
        return valid(index) && resumeFlag[index];
    }

    public void maximizeWindow(int index) {
        if (valid(index)) {
            windowMax[index] = true;
        }
    }

    public void resumeWindow(int index) {
        if (valid(index)) {
            windowMax[index] = false;
        }
    }

    public boolean isWindowMax(int index) {
        return valid(index) && windowMax[index];
    }

    /** Stops every window and drops the cameras and listeners. */
    public void unitPlayManager() {
        for (int i = 0; i < cameras.length; i++) {
            stopSingle(i);
            cameras[i] = null;
        }
        playListener = null;
        talkListener = null;
        main.removeCallbacksAndMessages(null);
    }

    private boolean valid(int index) {
        return playing != null && index >= 0 && index < cameras.length;
    }
}
