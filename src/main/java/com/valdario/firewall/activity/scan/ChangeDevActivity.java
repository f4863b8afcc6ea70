/*
 * Shows the device picked as a replacement and runs a 30-second connection self-check on it before
 * the swap is confirmed. A ValueAnimator moves the progress ring from 0 to 100 over 30 s, while a
 * Timer calls handleCheckDev every 3 s to post the device IMEI to the deviceCheck endpoint.
 * Polling ends in one of two ways: a true server result sets isSelfSuccess, or the animator
 * reaches 100 and shows the failure layout; both set isFinish. The toolbar confirm button calls
 * handleReplace. After the swap succeeds, it either returns straight away or first records the
 * check result through handleResultRecord. The failure reason and text from the feedback dialog
 * are kept in fields and only sent then.
 */
package com.valdario.firewall.activity.scan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.FeedClassAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.SignalView;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_change_dev, title = "更换设备")
public class ChangeDevActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tv_failure_one)
    TextView tvFailureOne;
    @BindView(R.id.tv_failure_two)
    TextView tvFailureTwo;
    @BindView(R.id.tv_hint_one)
    TextView tvHintOne;
    @BindView(R.id.tv_hint_two)
    TextView tvHintTwo;
    @BindView(R.id.tv_hint_three)
    TextView tvHintThree;
    @BindView(R.id.tv_dev_imei)
    TextView mTvDevImei;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.progress_bar)
    RxRoundProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_dev_type)
    TextView mTvDevType;
    @BindView(R.id.tv_phase_counts)
    TextView mTvPhaseCounts;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.iv_statue)
    ImageView ivStatue;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    /**
     * 进度条
     */
    private ValueAnimator mProgessValueAnimator;
    /**
     * Set to true only by a true deviceCheck result and never set back to false here, so after a
     * pass the retry handlers do nothing and replacement records success.
     */
    private boolean isSelfSuccess = false;
    /**
     * True once the check has ended, whether it passed or timed out; the toolbar confirm reads it
     * to decide whether to warn first, and a retry sets it back to false.
     */
    private boolean isFinish = false;
    /**
     * A new Timer is created on each startTimer call; clearTimer cancels it and nulls it to mark
     * that no polling is running.
     */
    private Timer mCheckDevtimer;
    private TimerTask mCheckDevTimerTask;
    /**
     * Id of the device being replaced, read from the "deviceId" extra and sent to replaceDevice.
     */
    private String mDeviceId;
    /**
     * The scanned device: its IMEI is polled, and its id is what handleResultRecord and the
     * success result report.
     */
    private SweepDeviceBean mSweepDeviceBean;
    private String mImei;
    /**
     * Free text from the feedback dialog; it is empty when none was given and is put back into the
     * dialog when it opens again.
     */
    private String feedBackMsg = "";
    /**
     * -1 means no failure reason chosen; 0 to 2 index the three reasons in the feedback dialog and
     * are sent as the feedback code.
     */
    private int mSelectFeedbackPosition=-1;
    /**
     * Latest message from deviceCheck; it is null until the first response arrives, is shown in
     * the failure layout and is sent as "result" when the outcome is recorded.
     */
    private String message;


    /**
     * Requires the extras and the SweepDeviceBean to be present, or it throws. After filling in
     * the device info it starts the animator and the timer together so that both cover the same
     * 30-second window.
     */
    @Override
    protected void initView() {
        setToolBarRightText("确认");
        setToolBarRightTextColor("#333333");

        mDeviceId = getIntent().getExtras().getString("deviceId");
        mSweepDeviceBean = (SweepDeviceBean) getIntent().getExtras().getSerializable("SweepDeviceBean");
        mImei = mSweepDeviceBean.getImei();
        mTvDevImei.setText("IMEI " + mImei);
        mTvDevName.setText(mSweepDeviceBean.getName());
        mTvDevType.setText(YJUtils.getDeviceTypeText(mSweepDeviceBean.getDeviceType()));
        mIvDevPic.setImageResource(YJUtils.getDevPicByDevType(mSweepDeviceBean.getDeviceType()));
        mSignalView.setSignal(mSweepDeviceBean.getSignal());
        mTvCircleStatus.setDevStatus(mSweepDeviceBean.getStatus());

        // 0 to 100 over 30000 ms is about 300 ms per percent; with polls at 0, 3, 6 … 27 s, about
        // ten checks fit in before the ring completes.
        mProgessValueAnimator = ValueAnimator.ofFloat(0, 100);
        mProgessValueAnimator.setDuration(30000);
        mProgessValueAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            progressBar.setProgress(progress);
            // The cast truncates, so 42.7 shows as "42%".
            tvProgress.setText((int) progress + "%");
            // Reaching 100 means the window has run out: the status icon and bottom buttons
            // appear, polling stops, and the pass or fail layout is chosen by isSelfSuccess.
            if (progress == 100) {
                ivStatue.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                if (isSelfSuccess) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("连接检测通过");
                    ivStatue.setImageResource(R.drawable.ic_smiling_white);
                } else {
                    // Failure layout. Hiding llProgress is what lets the llSelf and tvTryAgain
                    // handlers accept a retry; the second failure line shows the last server
                    // message.
                    llProgress.setVisibility(View.GONE);
                    ivStatue.setImageResource(R.drawable.ic_crying_white);
                    tvHint.setVisibility(View.GONE);
                    llSelf.setBackgroundResource(R.drawable.red_eight_radius_solid);
                    tvStatue.setVisibility(View.VISIBLE);
                    tvHintOne.setText("请确认设备本身状态及网络是否良好");
                    tvHintTwo.setText("再次检测时请在10s内立即按下设备自检按钮");
                    tvHintThree.setText("等待约30s-60s，返回检测结果");
                    tvFailureOne.setVisibility(View.VISIBLE);
                    tvFailureTwo.setVisibility(View.VISIBLE);
                    tvFailureTwo.setText(message);
                }
                // Marks the check as finished so that the toolbar confirm replaces without the
                // warning dialog.
                isFinish = true;
                clearTimer();
            }
        });
        mProgessValueAnimator.start();
        //3秒检测一次
        startTimer();

    }

    /**
     * 30秒 每3秒检测一次
     */
    private void startTimer() {
        // The first check runs at once, then every 3000 ms on the Timer's own thread.
        // handleCheckDev only enqueues a request, so the thread does not wait for the network.
        mCheckDevtimer = new Timer();
        mCheckDevTimerTask = new TimerTask() {
            @Override
            public void run() {
                handleCheckDev();
            }
        };
        mCheckDevtimer.schedule(mCheckDevTimerTask, 0, 3000);
    }

    /**
     * 清除检测
     */
    private void clearTimer() {
        // The null check makes repeat calls do nothing; cancel stops future runs, purge drops the
        // cancelled task, and null records that no timer is active.
        if (mCheckDevtimer != null) {
            mCheckDevtimer.cancel();
            mCheckDevtimer.purge();
            mCheckDevtimer = null;
        }
    }

    /**
     * 清除进度动画
     */
    private void clearProgressAnimator() {
        if (mProgessValueAnimator != null) {
            // Listeners are removed before end(), because end() jumps to the final value and would
            // otherwise fire the 100% branch and show the failure layout after a pass.
            mProgessValueAnimator.removeAllUpdateListeners();
            mProgessValueAnimator.cancel();
            mProgessValueAnimator.end();
            mProgessValueAnimator = null;
        }
    }

    /**
     * 检测是不是自检成功
     */
    private void handleCheckDev() {
        // Posts the IMEI once. A true result switches to the pass layout, sets both flags and
        // stops the timer and the animator; a false result only updates message and leaves the
        // next poll to try again.
        Map<String, String> maps = new HashMap<>();
        maps.put("imei", mSweepDeviceBean.getImei());

        Call<EntityObject<Boolean>> call = ReqUtils.getService().deviceCheck(maps);
        call.enqueue(new Callback<EntityObject<Boolean>>() {
            @Override
            public void onResponse(Call<EntityObject<Boolean>> call, Response<EntityObject<Boolean>> response) {
                try {
                    EntityObject<Boolean> entity = response.body();
                    // Saved on every response, so the failure text and the recorded result always
                    // use the most recent server message.
                    message = entity.getMessage();
                    if (entity.getResult()) {
                        ivStatue.setVisibility(View.VISIBLE);
                        llProgress.setVisibility(View.GONE);
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("连接检测通过");
                        ivStatue.setImageResource(R.drawable.ic_smiling_white);
                        isSelfSuccess = true;
                        isFinish = true;
                        clearTimer();
                        clearProgressAnimator();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Boolean>> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirmation instead of leaving; returning true consumes the key, so only
        // the dialog's sure button closes the activity. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxDialogSureCancel cancel = new RxDialogSureCancel(this, 0);
            cancel.getContentView().setText("确认返回后更换的设备将不保存");
            cancel.setContentGravityCenter();
            cancel.setSure("确认");
            cancel.setCancelListener(view -> cancel.dismiss());
            cancel.setSureListener(view -> {
                cancel.dismiss();
                closeActivity();
            });
            cancel.show();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void initEvent() {
        // The toolbar back arrow shows the same confirmation as the hardware back key.
        mToolBar.setNavigationOnClickListener(view -> {
            RxDialogSureCancel cancel = new RxDialogSureCancel(this, 0);
            cancel.getContentView().setText("确认返回后更换的设备将不保存");
            cancel.setContentGravityCenter();
            cancel.setSure("确认");
            cancel.setCancelListener(view1 -> cancel.dismiss());
            cancel.setSureListener(view1 -> {
                cancel.dismiss();
                closeActivity();
            });
            cancel.show();
        });
        //点击按钮检测 只有当失败了  并且检测完毕  才能点击
        llSelf.setOnClickListener(view -> {
            // Passes only after a timeout: a pass sets isSelfSuccess, and llProgress is hidden
            // only by the failure layout or a pass. It restores the in-progress layout and
            // restarts the animator from 0 and a new timer.
            if (!isSelfSuccess && llProgress.getVisibility() == View.GONE) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("连接检测中 请耐心等待30s-60s");
                isFinish = false;
                llProgress.setVisibility(View.VISIBLE);
                ivStatue.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llSelf.setBackgroundResource(R.drawable.blue_8_radius_solid);
                mProgessValueAnimator.start();
                tvStatue.setVisibility(View.GONE);
                tvFailureOne.setVisibility(View.GONE);
                tvFailureTwo.setVisibility(View.GONE);
                startTimer();
                tvHintOne.setText("请确认设备本身状态及网络是否良好");
                tvHintTwo.setText("请于10s内按下设备自检按键");
                tvHintThree.setText("等待约30s-60s，可看到检测结果");
            }
        });
        //点击按钮检测 只有当失败了  并且检测完毕  才能点击
        tvTryAgain.setOnClickListener(view -> {
            // Same as the llSelf handler; any change to one should be made to both.
            if (!isSelfSuccess && llProgress.getVisibility() == View.GONE) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("连接检测中 请耐心等待30s-60s");
                isFinish = false;
                llProgress.setVisibility(View.VISIBLE);
                ivStatue.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llSelf.setBackgroundResource(R.drawable.blue_8_radius_solid);
                mProgessValueAnimator.start();
                tvStatue.setVisibility(View.GONE);
                tvFailureOne.setVisibility(View.GONE);
                tvFailureTwo.setVisibility(View.GONE);
                startTimer();
                tvHintOne.setText("请确认设备本身状态及网络是否良好");
                tvHintTwo.setText("请于10s内按下设备自检按键");
                tvHintThree.setText("等待约30s-60s，可看到检测结果");
            }
        });

        //点击填写反馈
        tvFeedBack.setOnClickListener(view -> {
            showSelfInspectionFeedback();
        });


    }

    @Override
    protected void onToolBarRightFirstClick() {
        super.onToolBarRightFirstClick();

        // When the check has finished, it replaces at once; otherwise the user must confirm in a
        // dialog first.
        if (isFinish) {
            handleReplace();
        } else {
            RxDialogSureCancel cancel = new RxDialogSureCancel(this, 0);
            cancel.setContent("设备正在检测连接中，确认后将不再检测");
            cancel.setContentGravityCenter();
            cancel.setSure("确认");
            cancel.show();
            cancel.setSureListener(v -> {
                cancel.dismiss();
                handleReplace();
            });
            cancel.setCancelListener(v -> {
                cancel.dismiss();
            });

        }
    }

    /**
     * 自检反馈
     */
    public void showSelfInspectionFeedback() {
        // Bottom-sheet dialog for a failed check. The list order gives the indexes 0, 1 and 2 sent
        // as the feedback code. A tapped reason is saved to the field at once, even if the dialog
        // is closed without submitting, while the text is saved only on submit.
        final View mSelfInspectionFeedback = LayoutInflater.from(this).inflate(R.layout.dialog_selfinspection_feedback, null);
        ImageView close = mSelfInspectionFeedback.findViewById(R.id.close);
        RecyclerView rv_feedback = mSelfInspectionFeedback.findViewById(R.id.rv_feedback);
        RelativeLayout rl_submit = mSelfInspectionFeedback.findViewById(R.id.rl_submit);
        EditText edt_cause = mSelfInspectionFeedback.findViewById(R.id.edt_cause);
        edt_cause.setText(feedBackMsg.isEmpty() ? "" : feedBackMsg);

        rv_feedback.setLayoutManager(new GridLayoutManager(this, 3));
        FeedClassAdapter feedClassAdapter = new FeedClassAdapter(this);

        List<String> data = new ArrayList<>();
        data.add("平台问题");
        data.add("手机无信号");
        data.add("硬件无信号");
        feedClassAdapter.setData(data);
        feedClassAdapter.setSelectIndex(mSelectFeedbackPosition);
        feedClassAdapter.setOnItemClickListener(position -> {
            mSelectFeedbackPosition = position;
            feedClassAdapter.setSelectIndex(position);
            feedClassAdapter.notifyDataSetChanged();
        });
        rv_feedback.setAdapter(feedClassAdapter);
        close.setOnClickListener(v -> dismissBottomDialog());

        rl_submit.setOnClickListener(v -> {
            // Submit is blocked until a reason is chosen, so feedBackMsg is never stored while
            // mSelectFeedbackPosition is still -1.
            if (mSelectFeedbackPosition == -1) {
                showInfo("请选择失败原因！");
                return;
            }
            String cause = edt_cause.getText().toString().trim();
            feedBackMsg = cause.isEmpty() ? "" : cause;
            dismissBottomDialog();
        });

        showBottomDialog(mSelfInspectionFeedback);
        // Set after showing, so the sheet can only be closed with the close icon or submit.
        mBottomDialog.setCancelable(false);
    }

    /**
     * 保存成功  失败的 要去反馈
     *
     */
    private void handleResultRecord(int successFlag, int feedback, String deviceId, String resultText) {
        // Records the check outcome. The "result" value comes from the message field, not from a
        // parameter. On a success code it returns the bean id as "deviceId" and closes; otherwise
        // it shows the error.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);//设备id
        map.put("successFlag", successFlag);//成功或失败标识 0-失败 1-成功
        // -1 means no reason was chosen, so the key is left out; for example, after a pass with no
        // reason the map has no "feedback" entry.
        if (feedback != -1) {
            map.put("feedback", feedback);//失败反馈分类 0-平台问题 1-手机无信号 2-硬件无信号 可空,
        }
        map.put("result", message);//检测返回结果信息
        map.put("resultText", resultText);//失败原因反馈 可空
        map.put("resultName", ShareUtils.getString("realName"));//检测人

        Call<EntityObject<Object>> call = ReqUtils.getService().addSelfInspectionResult(map);

        call.enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("deviceId", mSweepDeviceBean.getId());
                        setResult(RESULT_OK, intent);
                        closeActivity();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * 更换设备
     */
    public void handleReplace() {
        // Swaps the device on the server. Only code 200 counts as success: it then posts a refresh
        // event for HardwareListFragment and chooses one of three endings.
        String phoneType = ShareUtils.getString("phoneModel");

        Map<String, String> maps = new HashMap<>();
        maps.put("deviceId", mDeviceId);//需要更换的设备的id
        maps.put("imei", mSweepDeviceBean.getImei());
        maps.put("phoneType", phoneType);//手机型号

        showLoading();
        Call<EntityObject<String>> call = ReqUtils.getService().replaceDevice(maps);
        call.enqueue(new Callback<EntityObject<String>>() {
            @Override
            public void onResponse(Call<EntityObject<String>> call, Response<EntityObject<String>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<String> entityObject = response.body();
                    // Example: the check timed out and the user picked reason 2, so the last
                    // branch records successFlag 0 with feedback 2 and the typed text.
                    if (entityObject.getCode() == 200) {
                        showInfo("更换硬件成功");
                        EventBus.getDefault().post(new RefreshDataEvent("HardwareListFragment", "refreshData"));
                        //未选择反馈且自检未成功  直接返回结果
                        if (mSelectFeedbackPosition == -1 && !isSelfSuccess) {
                            Intent intent = new Intent();
                            // This direct path returns the server's result string as "deviceId",
                            // while the record path returns mSweepDeviceBean's id.
                            intent.putExtra("deviceId", entityObject.getResult());
                            setResult(RESULT_OK, intent);
                            closeActivity();
                        } else if (isSelfSuccess) { //成功 保存状态
                            handleResultRecord(1, mSelectFeedbackPosition, mSweepDeviceBean.getId(), feedBackMsg);
                        } else { //失败 保存状态
                            // Failed with a reason chosen: records failure with the chosen reason and text.
                            handleResultRecord(0, mSelectFeedbackPosition, mSweepDeviceBean.getId(), feedBackMsg);
                        }
                    } else {
                        showInfo(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<String>> call, Throwable t) {
                // Clears the loading state before showing the error, so the loading state does not
                // stay on after a network failure.
                showLoadSuccess();
                showException();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops polling and removes the animator's listeners so that no update or timer callback
        // touches the views after the activity is destroyed.
        super.onDestroy();
        clearTimer();
        clearProgressAnimator();
    }
}
