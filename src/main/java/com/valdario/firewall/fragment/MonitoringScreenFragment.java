/*
 * Plays a live camera stream for one device in a single play window and lets the user toggle
 * sound, two-way talk, snapshots, stream quality and full screen. initView reads the views and the
 * "imei" argument, then initData builds a PlayManagerProxy over the PlayWindow, registers the talk
 * and media listeners and starts playback through playBatch. Player callbacks become Messages
 * handled on mPlayOnlineHander, which opens audio, stops a window or reports talk results there.
 * initData needs the imei read in initView, and onDestroy stops talk, releases the manager and
 * cancels mHandler's pending hide tasks.
 */
package com.valdario.firewall.fragment;

import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.ITalkListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.audiotalk.param.LCOpenTalk;
import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCameraParam;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.TalkResultType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.valdario.firewall.R;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.dahua.utils.FileStorageUtil;
import com.valdario.firewall.utils.dahua.utils.MicHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@YJViewInject(contentViewId = R.layout.fragment_monitoring_screen)
public class MonitoringScreenFragment extends BaseLazyFragment {
    /**
     * These are the Message.what codes that the two listeners post to mPlayOnlineHander, and the
     * handler below switches on them.
     */
    public static final int KEY_Handler_Stream_Played = 1;
    public static final int KEY_Handler_First_Frame = 2;
    public static final int KEY_Handler_Net_Error = 3;
    public static final int KEY_Handler_Play_Failed = 4;
    public static final int KEY_Handler_Talk_Success = 7;
    public static final int KEY_Handler_Talk_failed = 8;
    FrameLayout frameLayout;
    ImageButton btnFull;
    TextView tvBack;
    LinearLayout llMenu;
    private ImageButton ibVideoVoice;
    private ImageButton ibVideoAudio;
    private ImageButton ibVideoPhoto;
    private TextView tvChange;
    private ImageButton ibVideoMove;
    private int channelId;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * builds the fragment, so the view and player changes it makes happen there, whichever thread
     * the listeners are called on.
     */
    protected Handler mPlayOnlineHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onDestroy nulls mPlayManager, so any messages still queued after that are dropped
            // here and never reach a released player.
            if (mPlayManager == null) {
                return;
            }
            // Runs for every message while the play manager exists, so it also ends the loading
            // state that openTalk shows while waiting for the talk result.
            showLoadSuccess();
            int winIndex;
            switch (msg.what) {
                case KEY_Handler_Stream_Played:
                    // Only the stream cases read obj, which holds the boxed window id set in
                    // onPlayeStatusCallback; talk messages are sent empty.
                    winIndex = (int) msg.obj;
                    // Audio is opened only for the window the user has selected; streams that
                    // start playing in other windows are ignored.
                    if (winIndex != mPlayManager.getSelectedWindowIndex()) {
                        break;
                    }
                    if (mPlayManager.isNeedOpenAudio(winIndex)) {
                        openAudio(winIndex);
                    }
                    break;
                case KEY_Handler_First_Frame:
                    break;
                case KEY_Handler_Net_Error:
                    showError("网络异常");
                    winIndex = (int) msg.obj;
                    stopPlay(winIndex);
                    break;
                case KEY_Handler_Play_Failed:
                    winIndex = (int) msg.obj;
                    stopPlay(winIndex);
                    break;
                // Builds a camera from the current isHigh, channelId and deviceId and replays the
                // page, the same steps as playBatch.
                case 10086:
                    mPlayManager.addCameras(getCameras());
                    mPlayManager.playCurpage();
                    break;
                case KEY_Handler_Talk_Success:
                    showInfo("开始对讲");
                    break;
                case KEY_Handler_Talk_failed:
                    // iTalkListener does not pass an index, so a failed talk is closed on
                    // whichever window is selected now and the talk icon is reset to closed.
                    winIndex = mPlayManager.getSelectedWindowIndex();
                    closeTalk(winIndex);
                    ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);
                    showError("对讲失败");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * This is null until initData runs and null again after onDestroy.
     */
    protected PlayManagerProxy mPlayManager;
    /**
     * Runs the 3000 ms delayed tasks that hide the back button and menu in full screen;
     * removeCallbacksAndMessages(null) cancels every pending one.
     */
    private Handler mHandler;
    /**
     * When true, getLCRTCamera uses bit-rate mode 0; when false, mode 1. Only changeModeStream
     * changes it.
     */
    private boolean isHigh = true;
    /**
     * Tracks full-screen state; the play window's touch listener acts only while this is true.
     */
    private boolean isFull = false;
    private String deviceId;
    private String imei;
    private PlayWindow mPlayWin;
    /**
     * Only success and failure are forwarded, and any other result type is ignored. The reported
     * index is dropped.
     */
    private ITalkListener iTalkListener = new ITalkListener() {
        @Override
        public void onTalkResult(int index, TalkResultType talkResultType, String errorInfo, int type) {
            if (talkResultType == TalkResultType.eTalkSuccess) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_Success);
                }
            } else if (talkResultType == TalkResultType.eTalkFailed) {
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_failed);
                }
            }
        }
    };
    /**
     * Maps four play states to message codes with the window id as obj. For any other state a
     * message is obtained but never sent.
     */
    private IMediaPlayListener iMediaPlayListener = new IMediaPlayListener() {

        @Override
        public void onPlayeStatusCallback(int id, PlayStatusType type, int code) {
            Message message = Message.obtain();
            message.obj = id;
            if (type == PlayStatusType.eStreamPlayed) {
                message.what = KEY_Handler_Stream_Played;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (type == PlayStatusType.ePlayFirstFrame) {
                message.what = KEY_Handler_First_Frame;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (type == PlayStatusType.eNetworkaAbort) {
                message.what = KEY_Handler_Net_Error;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            } else if (type == PlayStatusType.ePlayFailed) {
                message.what = KEY_Handler_Play_Failed;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(message);
                }
            }

        }
    };
    /**
     * Index 0 holds the .dav video path and index 1 a .jpg path. Both are handed to startRecord
     * and the media scanner, and only startRecord sets this field.
     */
    protected String[] recordPath;
    /**
     * changeModeStream checks only for Stream_Main_Type; any other value, such as the
     * Stream_Third_Type sent by the quality button, turns isHigh off.
     */
    public static final int Stream_Main_Type = 1;
    public static final int Stream_Assist_Type = 2;
    public static final int Stream_Third_Type = 3;

    @Override
    protected void initView(View view) {
        mHandler = new Handler();
        frameLayout = (FrameLayout) view.findViewById(R.id.fl);
        tvBack = (TextView) view.findViewById(R.id.back);
        Bundle arguments = getArguments();
        // Precondition: the arguments Bundle exists and holds "imei", because initData calls
        // toUpperCase on it.
        imei = arguments.getString("imei");
        btnFull = (ImageButton) view.findViewById(R.id.full);
        llMenu = (LinearLayout) view.findViewById(R.id.ll_menu);
        mPlayWin = (PlayWindow) view.findViewById(R.id.play_window);
        ibVideoVoice = (ImageButton) view.findViewById(R.id.ic_video_voice);
        ibVideoAudio = (ImageButton) view.findViewById(R.id.ic_video_audio);
        ibVideoPhoto = (ImageButton) view.findViewById(R.id.ic_video_photo);
        tvChange = (TextView) view.findViewById(R.id.tv_change);
        ibVideoMove = (ImageButton) view.findViewById(R.id.ic_video_move);

        // This calls the empty no-argument overload below, not this method again.
        initView();
    }

    @Override
    protected void initData() {
        mPlayManager = new PlayManagerProxy();
        // Binds the manager to the layout's PlayWindow; every later call addresses a window by the
        // index the manager reports as selected.
        mPlayManager.init(getActivity(), 16, 1, mPlayWin);
        mPlayManager.setOnTalkListener(iTalkListener);
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener);
        // getLCRTCamera reads channelId and deviceId, so both must be set before playBatch runs.
        channelId = 0;
        deviceId = imei.toUpperCase();
        mPlayWin.setDispatchTouchEvent(false);
        playBatch();
    }

    /**
     * Adds the one camera and plays the current page; whether play starts or fails comes back
     * through iMediaPlayListener.
     */
    private void playBatch() {
        mPlayManager.addCameras(getCameras());
        mPlayManager.playCurpage();
    }

    /**
     * Returns a one-element list. A new camera is built on each call, so it picks up the current
     * quality setting.
     */
    private List<Camera> getCameras() {
        List<Camera> cameras = new ArrayList<>(1);
        cameras.add(getLCRTCamera());
        return cameras;
    }

    private Camera getLCRTCamera() {
        LCRTCameraParam param = new LCRTCameraParam();
        param.setToken(AppApplication.getCameraToken());
        param.setBateMode(isHigh ? 0 : 1);
        param.setChannelID(channelId);
        param.setDeviceID(deviceId);
        // The device id is also used as the encrypt key, as in openTalk.
        param.setEncryptKey(deviceId);
        LCRTCamera lcrtCamera = new LCRTCamera(param);
        return lcrtCamera;
    }


    /**
     * Does nothing unless the selected window has a played stream. The file goes to DCIM/Pictures
     * under a yyyyMMddHHmmss name. A return of 0 counts as success and triggers a media scan so
     * other apps see the image.
     */
    private void onClickCapture() {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }

        // 抓图
        int winIndex = mPlayManager.getSelectedWindowIndex();
        SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
        String photoPath;
        String rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath();
        photoPath = rootPath + "/Pictures/" + sdf_yyyyMMddHHmmss.format(new Date()) + ".jpg";
        int ret = mPlayManager.snapShot(winIndex, photoPath, true);
        if (ret == 0) {
            showSuccess("抓图成功，保存路径：" + photoPath);
            MediaScannerConnection.scanFile(getActivity(), new String[]{photoPath}, null, null);
        } else {
            showError("抓图失败");
        }
    }

    /**
     * Toggles recording on the selected window. If the manager already reports a recording, a
     * notice is shown and startRecord is still called.
     */
    private void onClickRecord() {
        boolean isRecording = mPlayManager.isRecording(mPlayManager.getSelectedWindowIndex());
        if (isRecording) {
            stopRecord();
        } else {
            if (mPlayManager.hasRecording()) {
                showInfo("正在录像中");
            }
            startRecord();
        }
    }

    private void startRecord() {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        int winIndex = mPlayManager.getSelectedWindowIndex();
        SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
        // A new array is made for each recording, so stopRecord reports the paths of the latest
        // start.
        recordPath = new String[2];
        String rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath();
        recordPath[0] = rootPath + "/Records/" + sdf_yyyyMMddHHmmss.format(new Date()) + ".dav";
        recordPath[1] = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/Pictures/" + sdf_yyyyMMddHHmmss.format(new Date()) + ".jpg";
        FileStorageUtil.createFilePath(null, recordPath[0]);
        FileStorageUtil.createFilePath(null, recordPath[1]);
        // A return of 0 means recording started; any other code shows nothing and skips the scan.
        int ret = mPlayManager.startRecord(winIndex, recordPath, 0);
        if (ret == 0) {
            showInfo("开始录像");
            MediaScannerConnection.scanFile(getActivity(), recordPath, null, null);
        }
    }

    /**
     * Reads recordPath, so it relies on an earlier startRecord having set it.
     */
    protected void stopRecord() {
        int winIndex = mPlayManager.getSelectedWindowIndex();
        int ret = mPlayManager.stopRecord(winIndex);
        if (ret == 0) {
            showInfo("停止录像，保存路径：" + recordPath[0]);
            MediaScannerConnection.scanFile(getActivity(), recordPath, null, null);
        }
    }

    /**
     * Does nothing unless the selected window is playing. The icon is set to closed first and
     * switched to open only if openAudio returns 0.
     */
    private void onClickSound() {
        int winIndex = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(winIndex)) {
            return;
        }
        ibVideoVoice.setImageResource(R.drawable.ic_video_voice_close);
        boolean isOpenAudio = mPlayManager.isOpenAudio(winIndex);
        boolean isClose = false;
        if (isOpenAudio) {
            isClose = closeAudio(winIndex);
        }
        // isClose is false both when audio was off and when closing it failed, so a failed close
        // falls through to opening audio.
        if (isClose) {
            ibVideoVoice.setImageResource(R.drawable.ic_video_voice_close);
        } else {
            // When the manager reports talking, a talk-closed notice is shown and the talk icon is
            // reset before audio is opened.
            if (mPlayManager.hasTalking()) {
                showInfo("对讲关闭");
                ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);
            }
            boolean open = openAudio(winIndex);
            if (open) {
                ibVideoVoice.setImageResource(R.drawable.ic_video_voice_open);
            }
        }
    }

    private void changeModeStream(int type) {
        if (type == Stream_Main_Type) {
            isHigh = true;
            tvChange.setText("流畅");
        } else {
            isHigh = false;
            tvChange.setText("超清");
        }
        boolean isOpenPTZ = mPlayManager.isOpenPTZ(mPlayManager.getSelectedWindowIndex());
        boolean hasRecording = mPlayManager.hasRecording();
        int curWindowIndex = mPlayManager.getSelectedWindowIndex();
        // The selected window is stopped, given a camera for the new mode and played again.
        mPlayManager.stopSingle(curWindowIndex);
        // The camera added here is built from the isHigh value just set, and playSingle reuses the
        // same window index.
        mPlayManager.addCameras(getCameras());
        mPlayManager.playSingle(curWindowIndex);
        mPlayManager.getWindowChannelInfo(curWindowIndex);
    }

    /**
     * Maps the manager's return code to a boolean: 0 gives true, any other code gives false.
     */
    public boolean openAudio(int i) {
        boolean openAudio = false;
        int ret = mPlayManager.openAudio(i);
        if (ret == 0) {
            openAudio = true;
        }
        return openAudio;
    }

    /**
     * Uses the same mapping as openAudio: 0 means the audio closed.
     */
    public boolean closeAudio(int i) {
        boolean closeAudio = false;
        int ret = mPlayManager.closeAudio(i);
        if (ret == 0) {
            closeAudio = true;
        }
        return closeAudio;
    }

    private void onClickTalk() {
        int winIndex = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(winIndex)) {
            return;
        }
        // The icon is set to closed up front and set to open only after openTalk is called.
        // openTalk can still return early without starting talk.
        ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);
        if (mPlayManager.isTalking(winIndex)) {
            //关闭对讲
            closeTalk(winIndex);
        } else {
            //判断麦克风权限
            if (!MicHelper.isVoicePermission()){
                showInfo("对讲权限有问题");
                return;
            }
            openTalk(winIndex);
            ibVideoAudio.setImageResource(R.drawable.ic_video_audio_open);
        }
    }

    /**
     * Checks the selected window, not winIndex, for a played stream. The result arrives through
     * iTalkListener, and the handler's showLoadSuccess ends the loading state shown here.
     */
    private void openTalk(int winIndex) {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        LCOpenTalkParam param = new LCOpenTalkParam();
        param.setDeviceID(deviceId);
        param.setToken(AppApplication.getCameraToken());
        param.setEncryptKey(deviceId);
        param.setChannelID(-1);
        LCOpenTalk lcOpenTalk = new LCOpenTalk(param);
        mPlayManager.startTalk(winIndex, lcOpenTalk);
        showLoading();
    }

    private void closeTalk(int winIndex) {
        // The notice appears only when stopTalk returns 0.
        int ret = mPlayManager.stopTalk(winIndex);
        if (ret == 0) {
            showInfo("对讲关闭");
        }
    }

    /**
     * Toggles PTZ on the selected window. Enabling it maximizes the window and sets the resume
     * flag when the window was not already maximized. Disabling it restores the window only if
     * that flag is set, so a window that was already maximized stays that way.
     */
    private void onClickCloud() {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        int winIndex = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(winIndex)) {
            return;
        }
        if (mPlayManager.isOpenPTZ(winIndex)) {
            int ret = mPlayManager.setPTZEnable(winIndex, false);
            if (ret == 0) {
                if (mPlayManager.isResumeFlag(winIndex)) {
                    mPlayManager.setResumeFlag(winIndex, false);
                    mPlayManager.resumeWindow(winIndex);
                }

            }
        } else {
            int ret = mPlayManager.setPTZEnable(winIndex, true);
            if (ret == 0) {
                if (!mPlayManager.isWindowMax(winIndex)) {
                    mPlayManager.setResumeFlag(winIndex, true);
                    mPlayManager.maximizeWindow(winIndex);
                }
            }
        }
    }

    private void stopPlay(int winIndex) {
        mPlayManager.stopSingle(winIndex);
    }

    @Override
    protected void initEvent() {
        ibVideoVoice.setOnClickListener(view -> onClickSound());
        ibVideoAudio.setOnClickListener(view -> onClickTalk());
        ibVideoPhoto.setOnClickListener(view -> onClickCapture());
        // While isHigh is true a tap sends Stream_Third_Type, which turns it off; otherwise it
        // sends Stream_Main_Type, so each tap switches between the two modes.
        tvChange.setOnClickListener(view -> changeModeStream(isHigh ? Stream_Third_Type : Stream_Main_Type));
        ibVideoMove.setOnClickListener(view -> showInfo("设备暂不支持"));
        // Entering full screen sets FLAG_FULLSCREEN and landscape orientation, fills the parent,
        // posts "full" on EventBus, shows the back button and schedules hiding it and the menu
        // after 3000 ms. Leaving undoes each step and sets the frame height back to 200 dp.
        btnFull.setOnClickListener(view -> {
            if (isFull) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                EventBus.getDefault().post(new RefreshDataEvent("HardwareInfoActivity", "cancelFull"));
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(getActivity(), 200));
                frameLayout.setLayoutParams(params);
                btnFull.setImageResource(R.drawable.ic_full);
                isFull = false;
                tvBack.setVisibility(View.GONE);
                // Cancels any pending hide, so the menu made visible on the next line is not
                // hidden 3 s later.
                mHandler.removeCallbacksAndMessages(null);
                llMenu.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                EventBus.getDefault().post(new RefreshDataEvent("HardwareInfoActivity", "full"));
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                frameLayout.setLayoutParams(params);
                btnFull.setImageResource(R.drawable.ic_cancel_full);
                isFull = true;
                tvBack.setVisibility(View.VISIBLE);
                mHandler.postDelayed(() -> {
                    tvBack.setVisibility(View.GONE);
                    llMenu.setVisibility(View.GONE);
                }, 3000);
            }
        });

        // Works only in full screen. A touch down toggles the back button and menu and cancels
        // pending hides, and a touch up schedules hiding both after 3000 ms, so controls shown by
        // a tap disappear 3 s after the finger lifts.
        mPlayWin.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            if (isFull) {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (tvBack.getVisibility() == View.VISIBLE) {
                            tvBack.setVisibility(View.GONE);
                            llMenu.setVisibility(View.GONE);
                        } else {
                            tvBack.setVisibility(View.VISIBLE);
                            llMenu.setVisibility(View.VISIBLE);
                        }
                        mHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.postDelayed(() -> {
                            tvBack.setVisibility(View.GONE);
                            llMenu.setVisibility(View.GONE);
                        }, 3000);
                        break;
                }
            }
            // Returning true consumes every touch on the play window, full screen or not.
            return true;
        });

        // Repeats the exit branch of the btnFull listener step for step, so a change to one should
        // be made in both.
        tvBack.setOnClickListener(view -> {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EventBus.getDefault().post(new RefreshDataEvent("HardwareInfoActivity", "cancelFull"));
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(getActivity(), 200));
            frameLayout.setLayoutParams(params);
            btnFull.setImageResource(R.drawable.ic_full);
            isFull = false;
            tvBack.setVisibility(View.GONE);
            mHandler.removeCallbacksAndMessages(null);
            llMenu.setVisibility(View.VISIBLE);
        });

    }

    private void initView() {
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Talk on the selected window is stopped before the manager is released. Nulling mPlayManager
     * makes any late handler message return early, and clearing mHandler stops hide tasks from
     * touching views after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayManager != null) {
            mPlayManager.stopTalk(mPlayManager.getSelectedWindowIndex());
            mPlayManager.unitPlayManager();
            mPlayManager = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }


}
