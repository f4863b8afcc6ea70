// Stand-in for the Dahua play component (camera video SDK, not rebuilt): keeps the state of each play
// window (camera, playing, audio, record, talk, PTZ, size). There is no stream source here, so playing
// a window reports ePlayFailed and starting a talk eTalkFailed, on the main thread; calls that need a
// played stream (snapshot, record, audio) return -1, as the SDK's error code.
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
    private boolean[] streamPlayed;
    private boolean[] audioOpen;
    private boolean[] needOpenAudio;
    private boolean[] recording;
    private boolean[] talking;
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
        streamPlayed = new boolean[maxWindowCount];
        audioOpen = new boolean[maxWindowCount];
        needOpenAudio = new boolean[maxWindowCount];
        recording = new boolean[maxWindowCount];
        talking = new boolean[maxWindowCount];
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
            streamPlayed[index] = false;
            audioOpen[index] = false;
            recording[index] = false;
            talking[index] = false;
        }
    }

    public boolean isPlaying(int index) {
        return valid(index) && playing[index];
    }

    public boolean isStreamPlayed(int index) {
        return valid(index) && streamPlayed[index];
    }

    public int openAudio(int index) {
        if (!isStreamPlayed(index)) {
            return ERROR;
        }
        audioOpen[index] = true;
        needOpenAudio[index] = true;
        return 0;
    }

    public int closeAudio(int index) {
        if (!isOpenAudio(index)) {
            return ERROR;
        }
        audioOpen[index] = false;
        needOpenAudio[index] = false;
        return 0;
    }

    public boolean isOpenAudio(int index) {
        return valid(index) && audioOpen[index];
    }

    /** Whether the window had its sound on, so that it is turned on again once the stream plays. */
    public boolean isNeedOpenAudio(int index) {
        return valid(index) && needOpenAudio[index];
    }

    public int snapShot(int index, String path, boolean notify) {
        return ERROR;
    }

    public int startRecord(int index, String[] paths, int type) {
        if (!isStreamPlayed(index)) {
            return ERROR;
        }
        recording[index] = true;
        return 0;
    }

    public int stopRecord(int index) {
        if (!isRecording(index)) {
            return ERROR;
        }
        recording[index] = false;
        return 0;
    }

    public boolean isRecording(int index) {
        return valid(index) && recording[index];
    }

    public boolean hasRecording() {
        return any(recording);
    }

    public void startTalk(int index, LCOpenTalk talk) {
        main.post(() -> {
            if (talkListener != null) {
                talkListener.onTalkResult(index, TalkResultType.eTalkFailed, String.valueOf(ERROR), ERROR);
            }
        });
    }

    public int stopTalk(int index) {
        if (!isTalking(index)) {
            return ERROR;
        }
        talking[index] = false;
        return 0;
    }

    public boolean isTalking(int index) {
        return valid(index) && talking[index];
    }

    public boolean hasTalking() {
        return any(talking);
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

    private static boolean any(boolean[] flags) {
        for (int i = 0; flags != null && i < flags.length; i++) {
            if (flags[i]) {
                return true;
            }
        }
        return false;
    }
}
