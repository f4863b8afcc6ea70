/*
 * Plays one device's live camera stream full screen in landscape and lets the user toggle sound,
 * two-way talk, snapshots and stream quality. initData builds a PlayManagerProxy bound to the
 * PlayWindow, registers a play-status listener and a talk listener, then plays a single camera
 * built from the "imei" extra. Both listeners turn library callbacks into message codes and send
 * them to mPlayOnlineHander, whose handleMessage does the resulting UI and playback work. Button
 * handlers act on the manager's selected window index, and the back and menu views hide themselves
 * three seconds after start or after a touch ends.
 */
package com.valdario.firewall.activity.alarm;

import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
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

import butterknife.BindView;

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
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.dahua.utils.FileStorageUtil;
import com.valdario.firewall.utils.dahua.utils.MicHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_video_play, title = "视频全屏播放")
public class VideoPlayActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.play_window)
    PlayWindow mPlayWin;
    @BindView(R.id.fl)
    FrameLayout frameLayout;

    @BindView(R.id.ic_video_voice)
    ImageButton ibVideoVoice;
    @BindView(R.id.ic_video_audio)
    ImageButton ibVideoAudio;
    @BindView(R.id.ic_video_photo)
    ImageButton ibVideoPhoto;
    @BindView(R.id.ic_video_move)
    ImageButton ibVideoMove;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.back)
    TextView tvBack;
    @BindView(R.id.full)
    ImageButton btnFull;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    /**
     * Chooses the bit-rate mode of every camera built later: true gives mode 0 and false gives
     * mode 1 in getLCRTCamera; changeModeStream flips it.
     */
    private boolean isHigh = true;
    /**
     * 码流类型:视频播放声明.
     */
    protected PlayManagerProxy mPlayManager;
    /**
     * The quality toggle passes only Stream_Main_Type or Stream_Third_Type, and changeModeStream
     * treats any value other than Stream_Main_Type as the low mode.
     */
    public static final int Stream_Main_Type = 1;
    public static final int Stream_Assist_Type = 2;
    public static final int Stream_Third_Type = 3;

    /**
     * 视频播放Handler消息类型:视频播放声明.
     */
    public static final int KEY_Handler_Stream_Played = 1;
    /**
     * The two listeners send these what-codes and mPlayOnlineHander switches on them;
     * KEY_Handler_First_Frame has no case there, so it only clears the loading state.
     */
    public static final int KEY_Handler_First_Frame = 2;
    public static final int KEY_Handler_Net_Error = 3;
    public static final int KEY_Handler_Play_Failed = 4;


    public static final int KEY_Handler_Talk_Success = 7;
    public static final int KEY_Handler_Talk_failed = 8;

    /**
     * Index 0 holds the .dav video path and index 1 the .jpg path; startRecord fills it and
     * stopRecord reads index 0, so it stays null until a recording has started.
     */
    protected String[] recordPath;

    private String imei;
    private int channelId;//设备通道号
    /**
     * Also used as the encryption key for both the camera and the talk parameters.
     */
    private String deviceId;//设备id

    @Override
    protected void initView() {
        setToolBarHide();
        // initData upper-cases this value, so the activity needs the "imei" extra or it fails
        // there with a NullPointerException.
        imei = getIntent().getStringExtra("imei");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
        // Hides the back button and menu after 3000 ms; the touch listener cancels this and
        // reposts it on each release.
        mHandler.postDelayed(() -> {
            tvBack.setVisibility(View.GONE);
            llMenu.setVisibility(View.GONE);
        }, 3000);
    }

    @Override
    protected void initData() {
        mPlayManager = new PlayManagerProxy();
        // Created here, before any other method touches mPlayManager; initView does not use it.
        mPlayManager.init(this, 16, 1, mPlayWin);
        mPlayWin.setDispatchTouchEvent(false); //设置触摸不可用
        mPlayManager.setOnTalkListener(iTalkListener);// 监听对讲
        mPlayManager.setOnMediaPlayListener(iMediaPlayListener);// 监听播放状态
        channelId = 0;
        // For example an extra of "ab12" becomes the device ID "AB12".
        deviceId = imei.toUpperCase();
        playBatch();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending auto-hide so it cannot touch views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (this.mPlayManager != null) {
            // Talk is stopped before the manager is released, and queued play messages are dropped
            // so handleMessage never runs against the nulled manager.
            mPlayManager.stopTalk(mPlayManager.getSelectedWindowIndex());
            this.mPlayManager.unitPlayManager();
            mPlayOnlineHander.removeCallbacksAndMessages(null);
            this.mPlayManager = null;
        }
    }

    /**
     * 播放操作
     */
    private void playBatch() {
        // getCameras always returns exactly one camera, so the current page plays only this
        // device.
        mPlayManager.addCameras(getCameras());
        mPlayManager.playCurpage();
    }

    private List<Camera> getCameras() {
        List<Camera> cameras = new ArrayList();
        cameras.add(getLCRTCamera());
        return cameras;
    }

    private Camera getLCRTCamera() {
        LCRTCameraParam param = new LCRTCameraParam();
        param.setToken(AppApplication.getCameraToken());
        // Every call builds a fresh camera from the current isHigh, token, channel and device ID,
        // so a quality change takes effect only when a new camera is added.
        param.setBateMode(isHigh ? 0 : 1);
        param.setChannelID(channelId);
        param.setDeviceID(deviceId);
        param.setEncryptKey(deviceId);
        return new LCRTCamera(param);
    }

    /**
     * 抓图
     */
    private void onClickCapture() {
        // A snapshot is taken only once the selected window's stream has started.
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        int index = mPlayManager.getSelectedWindowIndex();
        // The file is named from the current second, as in yyyyMMddHHmmss.jpg under DCIM/Pictures,
        // so two captures in the same second get the same path.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + "/Pictures/"
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + ".jpg";

        // A return of 0 means success; the media scan then makes the new image visible to gallery
        // apps.
        int ret = mPlayManager.snapShot(index, path, true);
        if (ret == 0) {
            showSuccess("抓图成功，保存路径：" + path);
            //保存到系统相册
            MediaScannerConnection.scanFile(this, new String[]{path},
                    null, null);
        } else {
            showError("抓图失败");
        }
    }

    /**
     * 录相
     */
    private void onClickRecord() {
        // Stops the selected window's recording if it is running; otherwise starts one.
        if (mPlayManager.isRecording(mPlayManager.getSelectedWindowIndex())) {
            //停止
            stopRecord();
        } else {
            // The notice does not block anything: startRecord is called whether or not another
            // window is recording.
            if (mPlayManager.hasRecording()) {
                //校验－是否有播放器正在录像
                showInfo("正在录像中");
            }
            //开始录像
            startRecord();
        }
    }

    private void startRecord() {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        int index = mPlayManager.getSelectedWindowIndex();
        // Each path calls new Date() on its own, so the video and image names can differ by a
        // second if a second boundary falls between them.
        recordPath = new String[2];
        //保存录像
        recordPath[0] = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + "/Records/"
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + ".dav";
        //保存抓图
        recordPath[1] = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + "/Pictures/"
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + ".jpg";
        //生成文件目录
        FileStorageUtil.createFilePath(null, recordPath[0]);
        FileStorageUtil.createFilePath(null, recordPath[1]);
        // The recordPath array goes to the manager, which receives both the video and image paths;
        // a non-zero result shows no message.
        int ret = mPlayManager.startRecord(index, recordPath, 0);
        if (ret == 0) {
            showInfo("开始录像");
            //保存到系统相册
            MediaScannerConnection.scanFile(this, recordPath,
                    null, null);
        }
    }

    protected void stopRecord() {
        // Runs only from onClickRecord after isRecording was true, so recordPath has already been
        // set by startRecord.
        int index = mPlayManager.getSelectedWindowIndex();
        int ret = mPlayManager.stopRecord(index);
        if (ret == 0) {
            showInfo("停止录像，保存路径：" + recordPath[0]);
            //保存到系统相册
            MediaScannerConnection.scanFile(this, recordPath,
                    null, null);
        }
    }

    /**
     * 声音
     */
    private void onClickSound() {
        int index = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(index)) {
            return;
        }
        // The sound icon is set to closed up front and switched to open only when openAudio
        // succeeds.
        ibVideoVoice.setImageResource(R.drawable.ic_video_voice_close);
        //关闭声音
        if (mPlayManager.isOpenAudio(index) && closeAudio(index)) {
            ibVideoVoice.setImageResource(R.drawable.ic_video_voice_close);
        } else {
            // When a talk is running, the talk icon is reset to closed before audio is opened.
            if (mPlayManager.hasTalking()) {
                //校验-对讲是否有在执行
                showInfo("对讲关闭");
                ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);
            }
            //打开声音
            if (openAudio(index)) {
                ibVideoVoice.setImageResource(R.drawable.ic_video_voice_open);
            }
        }
    }

    /**
     * 切换码流模式
     */
    private void changeModeStream(int mode) {
        // Example: with isHigh true the toggle passes Stream_Third_Type, so isHigh becomes false,
        // the label reads "超清" and the new camera uses bit-rate mode 1; the next tap reverses it.
        if (mode == Stream_Main_Type) {
            isHigh = true;
            tvChange.setText("流畅");
        } else {
            isHigh = false;
            tvChange.setText("超清");
        }
        mPlayManager.isOpenPTZ(mPlayManager.getSelectedWindowIndex());
        mPlayManager.hasRecording();
        int selectIndex = mPlayManager.getSelectedWindowIndex();
        // The stream is stopped on the selected window, which then gets a camera for the chosen
        // stream type and plays again.
        mPlayManager.stopSingle(selectIndex);
        // addCameras is given a new camera built from the updated isHigh before the window is
        // replayed.
        mPlayManager.addCameras(getCameras());
        mPlayManager.playSingle(selectIndex);
        mPlayManager.getWindowChannelInfo(selectIndex);
    }

    /**
     * 打开声音
     */
    public boolean openAudio(int iWndIndex) {
        // The manager returns 0 on success; any other code yields false.
        int code = mPlayManager.openAudio(iWndIndex);
        return code == 0;
    }

    /**
     * 关闭声音
     */
    public boolean closeAudio(int iWndIndex) {
        int code = mPlayManager.closeAudio(iWndIndex);
        return code == 0;
    }

    /**
     * 对讲
     */
    private void onClickTalk() {
        int index = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(index)) {
            return;
        }
        // The talk icon starts as closed and is shown open only after a talk has been requested on
        // a started stream.
        ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);//默认是关闭
        if (mPlayManager.isTalking(index)) {
            //关闭对讲
            closeTalk(index);
        } else {
            // No talk starts without the microphone permission check passing.
            if (!MicHelper.isVoicePermission()) {
                showInfo("对讲权限有问题");
                return;
            }
            //打开对讲
            openTalk(index);
            // The icon is set before the asynchronous talk result arrives; KEY_Handler_Talk_failed
            // later resets it to closed.
            if (mPlayManager.isStreamPlayed(index)) {
                ibVideoAudio.setImageResource(R.drawable.ic_video_audio_open);
            }
        }
    }

    private void openTalk(int winIndex) {
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        LCOpenTalkParam param = new LCOpenTalkParam();
        param.setDeviceID(deviceId);
        param.setToken(AppApplication.getCameraToken());
        param.setEncryptKey(deviceId);
        // Talk uses channel -1 here, not the channelId used for the camera.
        param.setChannelID(-1);
        LCOpenTalk talk = new LCOpenTalk(param);
        mPlayManager.startTalk(winIndex, talk);
        // The loading state stays until handleMessage runs, which calls showLoadSuccess for every
        // message, including the talk result.
        showLoading();
    }

    private void closeTalk(int winIndex) {
        // The notice appears only when stopTalk returns 0.
        int result = mPlayManager.stopTalk(winIndex);
        if (result == 0) {
            showInfo("对讲关闭");
        }
    }

    /**
     * 云台
     */
    private void onClickCloud() {
        // Both the stream-started and playing checks must pass before PTZ mode is toggled.
        if (!mPlayManager.isStreamPlayed(mPlayManager.getSelectedWindowIndex())) {
            return;
        }
        int index = mPlayManager.getSelectedWindowIndex();
        if (!mPlayManager.isPlaying(index)) {
            return;
        }
        // The resume flag records whether enabling PTZ had to maximise the window; for example a
        // small window is maximised and flagged on enable, then restored and unflagged on disable,
        // while an already maximised window is left as it is.
        if (mPlayManager.isOpenPTZ(index)) {
            //关闭云台
            if (mPlayManager.setPTZEnable(index, false) == 0) {
                // 退出云台控制模式 恢复窗口比例
                if (mPlayManager.isResumeFlag(index)) {
                    mPlayManager.setResumeFlag(index, false);
                    mPlayManager.resumeWindow(index);
                }
            }
        } else {
            //开启云台
            if (mPlayManager.setPTZEnable(index, true) == 0) {
                // 进入云台控制模式 强制窗口全屏
                if (!mPlayManager.isWindowMax(index)) {
                    mPlayManager.setResumeFlag(index, true);
                    mPlayManager.maximizeWindow(index);
                }
            }
        }
    }

    //停流
    private void stopPlay(int winIndex) {
        mPlayManager.stopSingle(winIndex);
    }


    /**
     * 播放操作监听
     */
    protected Handler mPlayOnlineHander = new Handler() {
        // Runs on the thread of the Handler's looper, which is where the listeners' callbacks are
        // turned into UI and playback work.
        @Override
        public void handleMessage(Message msg) {
            // Every message clears the loading state first, whichever case follows.
            showLoadSuccess();
            switch (msg.what) {
                case KEY_Handler_Stream_Played://开始流播放
                    // msg.obj holds the boxed window index set by iMediaPlayListener; audio is
                    // opened only for the selected window.
                    int winIndex = (int) msg.obj;//窗口索引
                    //开流成功，则判断是否要开启声音
                    if (winIndex != mPlayManager.getSelectedWindowIndex()) {
                        return;
                    }
                    if (mPlayManager.isNeedOpenAudio(winIndex)) {//是否需要开启声音
                        //开启声音
                        openAudio(winIndex);
                    }
                    break;
                // A network abort shows an error and stops that window's stream; a play failure
                // stops it without a message.
                case KEY_Handler_Net_Error:
                    showError("网络异常");
                    winIndex = (int) msg.obj;//窗口索引
                    stopPlay(winIndex);
                    break;
                case KEY_Handler_Play_Failed:
                    winIndex = (int) msg.obj;
                    stopPlay(winIndex);
                    break;
                // Message code 10086 re-adds the camera and plays the current page again, the same
                // steps as playBatch.
                case 10086:
                    mPlayManager.addCameras(getCameras());
                    mPlayManager.playCurpage();
                    break;
                case KEY_Handler_Talk_Success://对讲开启成功

                    showLoadSuccess();
                    showInfo("开始对讲");
                    break;
                case KEY_Handler_Talk_failed:
                    //对讲失败
                    //关闭对讲
                {
                    showLoadSuccess();
                    // Talk messages are sent empty, with no window index, so the selected window
                    // is used to close the talk.
                    int index = mPlayManager.getSelectedWindowIndex();
                    closeTalk(index);
                    ibVideoAudio.setImageResource(R.drawable.ic_video_audio_close);
                    showError("对讲失败");
                }
                break;
            }
        }
    };

    /**
     * 播放状态回调监听
     */
    private IMediaPlayListener iMediaPlayListener = new IMediaPlayListener() {
        @Override
        public void onPlayeStatusCallback(int winIndex, PlayStatusType eStatus, int what) {
            // Status is forwarded only for the four types below; any other status sends nothing.
            Message msg = Message.obtain();
            msg.obj = winIndex;
            if (eStatus == PlayStatusType.eStreamPlayed) {//开始流播放
                msg.what = KEY_Handler_Stream_Played;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (eStatus == PlayStatusType.ePlayFirstFrame) {//第一帧画面
                msg.what = KEY_Handler_First_Frame;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (eStatus == PlayStatusType.eNetworkaAbort) {
                msg.what = KEY_Handler_Net_Error;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            } else if (eStatus == PlayStatusType.ePlayFailed) {
                msg.what = KEY_Handler_Play_Failed;
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendMessage(msg);
                }
            }
        }

    };

    /**
     * 对讲状态回调
     */
    private ITalkListener iTalkListener = new ITalkListener() {
        @Override
        public void onTalkResult(int winIndex, TalkResultType eResultType, String value, int what) {
            // Only success and failure are forwarded; winIndex, value and what are not passed on.
            if (eResultType == TalkResultType.eTalkSuccess) {
                //开启对讲成功
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_Success);
                }
            } else if (eResultType == TalkResultType.eTalkFailed) {
                //开启对讲失败
                if (mPlayOnlineHander != null) {
                    mPlayOnlineHander.sendEmptyMessage(KEY_Handler_Talk_failed);
                }
            }

        }
    };

    @Override
    protected void initEvent() {
        ibVideoVoice.setOnClickListener(view -> {//声音
            onClickSound();
        });
        ibVideoAudio.setOnClickListener(view -> {//对讲
            onClickTalk();
        });
        ibVideoPhoto.setOnClickListener(view -> {//截图
            onClickCapture();
        });
        // Toggles quality: when isHigh is true it switches to the low mode, otherwise back to the
        // main stream.
        tvChange.setOnClickListener(view -> {//切换码率
            changeModeStream(isHigh ? Stream_Third_Type : Stream_Main_Type);
        });
        // The PTZ button only shows a notice; onClickCloud is not attached to it.
        ibVideoMove.setOnClickListener(view -> {//云台
            showInfo("设备暂不支持");
        });
        tvBack.setOnClickListener(view -> {//返回
            closeActivity();
        });
        btnFull.setOnClickListener(view -> closeActivity());
        mPlayWin.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                // A press toggles the back button and menu and clears every pending callback on
                // mHandler, including the auto-hide.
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
                    // On release the auto-hide is posted again, so the controls disappear three
                    // seconds after the last touch ends.
                    mHandler.postDelayed(() -> {
                        tvBack.setVisibility(View.GONE);
                        llMenu.setVisibility(View.GONE);
                    }, 3000);
                    break;
            }
            // Returning true consumes every touch event on the play window.
            return true;
        });
    }
}
