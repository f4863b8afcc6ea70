/*
 * Runs a device self-check screen: a ValueAnimator counts 0 to 100 over 30 seconds while a Timer
 * polls the server every 3 seconds with the IMEI of the SweepDeviceBean passed in the intent. The
 * first poll that returns a true result before the check is finished marks success. It then stops
 * both the timer and the animator and shows the success panel. If the animation reaches 100 first,
 * the failure panel and retry hints appear instead. Progress and outcome go out through
 * sendMessageEvent, a dialog submits a chosen failure reason to the server, and Next forwards all
 * outcome flags to InstallDevActivity.
 */
package com.valdario.firewall.activity.device;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.InstallDevActivity;
import com.valdario.firewall.adapter.FeedClassAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.AppManager;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_device_self, title = "连接检测硬件")
public class DeviceSelfActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_hint_one)
    TextView tvHintOne;
    @BindView(R.id.tv_hint_two)
    TextView tvHintTwo;
    @BindView(R.id.tv_hint_three)
    TextView tvHintThree;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rl_self_inspection_success)
    LinearLayout rlSelfInspectionSuccess;
    @BindView(R.id.rl_self_inspection_failure)
    RelativeLayout rlSelfInspectionFailure;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_failure)
    TextView tvFailure;


    /**
     * Set true only by a poll whose result is true; read when the animation ends and forwarded to
     * the next screen.
     */
    private boolean isSelfSuccess = false;
    /**
     * Set when the animation reaches 100 or a poll succeeds, and cleared again by tvTryAgain;
     * while true, a late poll response can no longer report success.
     */
    private boolean isFinish = false;
    private int isSave = -1;

    private TimerTask mCheckDevTimerTask;
    private Timer mCheckDevtimer;
    private ValueAnimator mProgessValueAnimator;
    /**
     * Message from the most recent poll response, successful or not; shown as the failure text and
     * sent as "result" in the submitted record.
     */
    private String message;
    private SweepDeviceBean mSweepDeviceBean;


    /**
     * Index into the three failure reasons (0 to 2), with -1 meaning none chosen; -1 also keeps
     * "feedback" out of the submitted record.
     */
    private int mSelectFeedbackPosition = -1;
    private String mSelectFeedbackMsg = "";
    private String mDeviceId;
    /**
     * Becomes true only after the server accepts a record that carried a chosen reason.
     */
    private boolean isFeedback = false;

    @Override
    protected void initView() {

        AppManager.getAppManager().addActivity(this);

        Glide.with(this).load(R.drawable.device_test).into(ivScan);

        // The intent must carry this extra, since its IMEI is read straight away and used by every
        // poll.
        mSweepDeviceBean = (SweepDeviceBean) getIntent().getSerializableExtra("SweepDeviceBean");
        mDeviceId = mSweepDeviceBean.getImei();

        // Over 30000 ms the value climbs about 3.33 per second, so at 15 s the label shows 50%.
        mProgessValueAnimator = ValueAnimator.ofFloat(0, 100);
        mProgessValueAnimator.setDuration(30 * 1000);
        mProgessValueAnimator.addUpdateListener(animation -> {
            //获取当前的百分比值
            float progress = (float) animation.getAnimatedValue();
            // The cast truncates, so 99.7 is shown as 99%.
            tvProcess.setText((int) progress + "%");

            HashMap<Object, Object> timeMap = new HashMap<>();
            timeMap.put("value", progress);
            timeMap.put("bol", isSelfSuccess);
            // Every frame sends event 10100 with the current value and success flag.
            sendMessageEvent(10100, timeMap);
            // The final frame delivers the end value 100 exactly, so this branch runs once, when
            // the 30 seconds run out without the listeners having been removed.
            if (progress == 100) {
                isFinish = true;
                // Polling stops here so a response arriving after the result is shown cannot
                // change it.
                clearTimer();
                HashMap<Object, Object> hashMap2 = new HashMap<>();
                hashMap2.put("value", progress);
                hashMap2.put("bol", isSelfSuccess);
                hashMap2.put("message", message);
                sendMessageEvent(10100, hashMap2);
                fl.setVisibility(View.GONE);

                // An empty server message leaves the layout's own failure text in place.
                if (!TextUtils.isEmpty(message)) {
                    tvFailure.setText(message);
                }

                if (!isSelfSuccess) {

                    rlSelfInspectionFailure.setVisibility(View.VISIBLE);
                    llHint.setVisibility(View.VISIBLE);
                    tvHintOne.setText("请确认设备本身状态及网络是否良好");
                    tvHintTwo.setText("再次检测时请在10s内立即按下设备自检按钮");
                    tvHintThree.setText("等待约30s-60s，返回检测结果");
                } else {

                    llHint.setVisibility(View.GONE);
                    rlSelfInspectionSuccess.setVisibility(View.VISIBLE);
                }
            }
        });
        // Animator and timer start together, and the timer's first poll runs with no delay.
        mProgessValueAnimator.start();
        startTimer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar colour is set again on every resume.
        getWindow().setNavigationBarColor(Color.parseColor("#007BF8"));
    }

    @Override
    protected void initEvent() {

        // Next always uses isNotUseSave, so the bundle it sends carries isUseSave false.
        tvNext.setOnClickListener(v -> {
            isNotUseSave();
        });
        tvFeedBack.setOnClickListener(v -> showSelfInspectionFeedback());
        tvTryAgain.setOnClickListener(v -> tvTryAgain());
    }


    /**
     * Builds the same bundle as isNotUseSave except that isUseSave is true.
     */
    private void isUseSave() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
        bundle.putBoolean("isFinish", isFinish);
        bundle.putBoolean("isSelfSuccess", isSelfSuccess);
        bundle.putBoolean("isUseSave", true);
        bundle.putBoolean("isFeedback", isFeedback);
        bundle.putString("message", message);
        bundle.putInt("feedBackStatue", mSelectFeedbackPosition);
        bundle.putString("feedBackMsg", mSelectFeedbackMsg);
        skipActivity(InstallDevActivity.class, bundle);
    }


    private void isNotUseSave() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SweepDeviceBean", mSweepDeviceBean);
        bundle.putBoolean("isFinish", isFinish);
        bundle.putBoolean("isSelfSuccess", isSelfSuccess);
        bundle.putBoolean("isUseSave", false);
        bundle.putBoolean("isFeedback", isFeedback);
        bundle.putString("message", message);
        bundle.putInt("feedBackStatue", mSelectFeedbackPosition);
        bundle.putString("feedBackMsg", mSelectFeedbackMsg);
        skipActivity(InstallDevActivity.class, bundle);
    }

    /**
     * 重试
     */
    public void tvTryAgain() {
        isFinish = false;
        fl.setVisibility(View.VISIBLE);
        rlSelfInspectionFailure.setVisibility(View.GONE);
        mProgessValueAnimator.start();
        startTimer();
        tvHintOne.setText("请确认设备本身状态及网络是否良好");
        tvHintTwo.setText("请于10s内按下设备自检按键");
        tvHintThree.setText("等待约30s-60s，可看到检测结果");
    }

    private void startTimer() {
        // Each call makes a fresh Timer and overwrites the field, so the previous timer must
        // already have been cleared or it keeps polling.
        mCheckDevtimer = new Timer();
        mCheckDevTimerTask = new TimerTask() {
            @Override
            public void run() {
                handleCheckDev();
            }
        };
        // Runs at once and then every 3000 ms on the Timer's own background thread.
        mCheckDevtimer.schedule(mCheckDevTimerTask, 0, 3000);
    }

    /**
     * cancel stops further runs, purge drops the cancelled task, and nulling the field makes a
     * repeat call, such as the one in onDestroy, do nothing.
     */
    private void clearTimer() {
        if (null != mCheckDevtimer) {
            mCheckDevtimer.cancel();
            mCheckDevtimer.purge();
            mCheckDevtimer = null;
        }
    }

    /**
     * 设备自检结果检测
     */
    private void handleCheckDev() {

        HashMap<String, String> params = new HashMap<>();
        params.put("imei", mSweepDeviceBean.getImei());
        ReqUtils.getService().deviceCheck(params)
                .enqueue(new Callback<EntityObject<Boolean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Boolean>> call, Response<EntityObject<Boolean>> response) {
                        try {
                            EntityObject<Boolean> body = response.body();
                            message = body.getMessage();
                            // A null body or a null result throws while unboxing and is swallowed
                            // by the catch; the timer then simply polls again.
                            if (body.getResult() && !isFinish) {

                                isSelfSuccess = true;
                                isFinish = true;
                                clearTimer();
                                // Listeners are removed before cancel and end, so ending the
                                // animator cannot fire the 100% frame and show the failure panel.
                                clearProgressAnimator();
                                fl.setVisibility(View.GONE);
                                llHint.setVisibility(View.GONE);
                                rlSelfInspectionSuccess.setVisibility(View.VISIBLE);

                                HashMap<Object, Object> hashMap2 = new HashMap<>();
                                // Event 10200 is sent with an empty map to report success.
                                sendMessageEvent(10200, hashMap2);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Boolean>> call, Throwable t) {
                    }
                });
    }


    /**
     * Nulling the field makes later calls, such as the one in onDestroy, do nothing.
     */
    private void clearProgressAnimator() {
        if (null != mProgessValueAnimator) {
            mProgessValueAnimator.removeAllUpdateListeners();
            mProgessValueAnimator.cancel();
            mProgessValueAnimator.end();
            mProgessValueAnimator = null;
        }
    }


    /**
     * 自检失败反馈弹窗
     */
    public void showSelfInspectionFeedback() {
        // The selection is reset each time the dialog opens, so a choice from an earlier dialog is
        // not reused.
        mSelectFeedbackPosition = -1;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selfinspection_feedback, null);

        ImageView ivClose = dialogView.findViewById(R.id.close);
        RecyclerView mRvFeedback = dialogView.findViewById(R.id.rv_feedback);
        RelativeLayout rlSubmit = dialogView.findViewById(R.id.rl_submit);
        TextView tvSubmit = dialogView.findViewById(R.id.tv_submit);
        EditText edtCause = dialogView.findViewById(R.id.edt_cause);


        // Three columns lay the three reasons out on one row.
        mRvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        FeedClassAdapter mFeedClassAdapter = new FeedClassAdapter(this);

        List<String> list = new ArrayList<String>();
        list.add("平台问题");
        list.add("手机无信号");
        list.add("硬件无信号");

        mFeedClassAdapter.setData(list);
        mFeedClassAdapter.setSelectIndex(mSelectFeedbackPosition);
        mFeedClassAdapter.setOnItemClickListener(position -> {
            mSelectFeedbackPosition = position;
            mFeedClassAdapter.setSelectIndex(mSelectFeedbackPosition);
            mFeedClassAdapter.notifyDataSetChanged();
        });
        mRvFeedback.setAdapter(mFeedClassAdapter);

        ivClose.setOnClickListener(v -> {
            dismissBottomDialog();
        });

        rlSubmit.setOnClickListener(v -> {
            // Submit does nothing but show a prompt until a reason is picked.
            if (mSelectFeedbackPosition == -1) {
                showInfo("请选择失败原因！");
                return;
            }
            String msg = edtCause.getText().toString().trim();
            // The typed cause is trimmed before it is stored and sent.
            mSelectFeedbackMsg = msg.isEmpty() ? "" : msg;
            // Sent with successFlag 0 and the chosen reason index.
            handleResultRecord(0, mSelectFeedbackPosition, mSelectFeedbackMsg);
            dismissBottomDialog();
        });

        showBottomDialog(dialogView);
        // mBottomDialog is made non-cancelable, so only the close icon or a successful submit
        // dismisses it.
        mBottomDialog.setCancelable(false);
    }

    /**
     * Posts a result record with the device id, the success flag, the last poll message, the
     * user's text and the stored "realName", adding "feedback" only when it is not -1.
     */
    private void handleResultRecord(int successFlag, int feedback, String msg) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", mDeviceId);
        params.put("successFlag", successFlag);
        params.put("result", message);
        params.put("resultText", msg);
        params.put("resultName", ShareUtils.getString("realName"));
        if (feedback != -1)
            params.put("feedback", feedback);

        ReqUtils.getService().addSelfInspectionResult(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                // isFeedback is only set when the server reports success and a
                                // reason was sent; any error is dropped silently.
                                if (feedback != -1) {
                                    isFeedback = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling and the animation so neither runs on after the activity is destroyed.
        clearTimer();
        clearProgressAnimator();
    }
}
