/*
 * Shows a two-step confirmation dialog for changing or removing an event type. The first step
 * states the change; the second asks for a verification code requested for the stored user phone.
 * The constructor stores its text arguments and then builds the view, whose click handlers switch
 * visibility between the two steps. Asking for a code posts a request and, on success, starts a
 * 60-second countdown that blocks further requests; dismissing the dialog cancels it. A
 * six-character code is handed to the onSureListener, and the dialog does not close itself on
 * confirm.
 */
package com.valdario.firewall.activity.mine.event;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeEventDialog extends RxDialog {

    private TextView tvSure;
    private EditText edtCode;
    private onSureListener mOnSureListener;

    public void setOnSureListener(onSureListener onSureListener) {
        mOnSureListener = onSureListener;
    }

    private String type;
    private String eventName;
    private String showType;

    /**
     * initView reads type, eventName and showType to build its text, so they must be assigned
     * before it runs, and showType must not be null.
     */
    public ChangeEventDialog(Context context, String type, String eventName, String showType) {
        super(context);
        this.type = type;
        this.eventName = eventName;
        this.showType = showType;
        initView();
    }

    private CountDownTimer mCountDownTimer;                 //倒计时定时器
    private boolean isCountingDown;                         //是否正处于倒计时中

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_event, null);

        // Outside taps don't close the dialog; on the first step the quit button's cancel branch
        // calls dismiss.
        setCanceledOnTouchOutside(false);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        LinearLayout llCode = (LinearLayout) view.findViewById(R.id.ll_code);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvGetCode = (TextView) view.findViewById(R.id.get_code);
        edtCode = (EditText) view.findViewById(R.id.code);

        TextView tvQuit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);

        if (showType.equals("delete")) {
            tvContent.setText("确定将【" + type + "】事件类型从“" + eventName + "”中删除吗？");
        } else {
            tvContent.setText("当前【" + type + "】事件类型调整为“" + eventName + "”？");
        }
        tvContent.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);

        if (ShareUtils.getString("realName").isEmpty()) {
            tvName.setText(ShareUtils.getString("userName"));
        } else {
            tvName.setText(ShareUtils.getString("realName"));
        }

        tvGetCode.setOnClickListener(v -> {
            // Ignores taps while the countdown runs; the flag is set only after a successful send.
            if (!isCountingDown) {
                getCode(tvGetCode);
            }
        });

        tvNext.setOnClickListener(v -> {
            tvContent.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            tvQuit.setText("上一步");
        });

        tvSure.setOnClickListener(v -> {
            // Only an entry of exactly six characters is passed on; any other length shows a
            // prompt to complete the code.
            if (edtCode.getText().length() == 6) {
                if (mOnSureListener != null) {
                    mOnSureListener.setSureListener(edtCode.getText().toString());
                }
            } else {
                ToastUtils.showInfo("请输入完整验证码！");
            }
        });

        tvQuit.setOnClickListener(v -> {
            // The quit button's own text tells which step is shown: on the code step it reads back
            // and returns to the confirmation, and on the first step it closes the dialog.
            if (tvQuit.getText().toString().equals("上一步")) {
                tvContent.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                tvQuit.setText("取消");
            } else {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the timer so its ticks don't keep updating the dismissed dialog's label;
                // countDown builds a new one if needed.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        });

        setContentView(view);
    }

    private void getCode(TextView tvGetCode) {
        Map<String, Object> map = new HashMap<>();
        // Asks the service to send a code to the stored phone, with empty captcha fields and type
        // 0.
        map.put("captchaPas", "");
        map.put("phone", ShareUtils.getString("userPhone"));
        map.put("type", "0");
        map.put("uuid", "");
        ReqUtils.getService().sendMsgNotImg(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // A null body throws here and falls to the catch, which shows the same
                    // send-failure message as a network failure.
                    if (response.body().getCode() == 200) {
                        countDown(tvGetCode);
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showError("验证码发送失败，请重试！");

                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                ToastUtils.showError("验证码发送失败，请重试！");

            }
        });
    }

    private void countDown(TextView tvGetCode) {
        isCountingDown = true;
        // The timer is built once and restarted on later successful sends, so it keeps updating
        // the same label.
        if (mCountDownTimer == null) {
            //60秒倒计时，每秒回调一次 onTick(long)
            long totalTime = 60 * 1 * 1000;
            mCountDownTimer = new CountDownTimer(totalTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                    // Integer division floors the remaining time: 59400 ms left shows 59 seconds.
                    tvGetCode.setText("(" + millisUntilFinished / 1000 + "秒)重新获取");
                }

                public void onFinish() {
                    // Clearing the flag lets the next tap request a new code.
                    isCountingDown = false;
                    tvGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("重新发送");
                }
            };
        }
        mCountDownTimer.start();
    }

    public interface onSureListener {
        void setSureListener(String code);
    }
}
