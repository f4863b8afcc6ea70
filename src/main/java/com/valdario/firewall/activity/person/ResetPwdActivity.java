/*
 * Verifies the signed-in user by SMS code before one of two actions, chosen by the intent's type
 * extra. For type 1 the code is not checked here but passed on with phone to
 * UpdateUserPhoneActivity. Otherwise, after a confirm dialog, checkCode sends the code to the
 * server and, when it returns a verify value, ResetPwd resets the password of the account named by
 * the phone extra. Both SMS requests go to the stored userPhone, and a successful send starts a
 * 60-second countdown that makes the get-code button ignore clicks while it runs.
 */
package com.valdario.firewall.activity.person;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重置密码
 */
@YJViewInject(contentViewId = R.layout.activity_reset_pwd, title = "重置密码")
public class ResetPwdActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;
    /**
     * Defaults to 0 when the extra is missing; only 1 changes behaviour, and every other value
     * takes the reset path.
     */
    private int type = 0;
    /**
     * Account to act on, taken from the intent; it differs from the stored userPhone, which
     * receives the SMS and is sent as the admin.
     */
    private String phone;

    @Override
    protected void initView() {
        // Starts disabled; the watcher below enables it only while the code field holds non-blank
        // text.
        mNextStep.setEnable(false);
        type = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("phone");
        if (type == 1) {
            setToolBarTitle("修改手机号码");
            tvHint.setText("修改手机号码前需验证您当前的账号");
        }
    }

    @Override
    protected void initEvent() {
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    mNextStep.setEnable(true);
                } else {
                    mNextStep.setEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clicks are ignored while isCountingDown is set. Otherwise type picks the request:
        // getCodeByPc sends SMS type 7 for type 1, and getCode sends type 6 for every other value.
        mGetCode.setOnClickListener(v -> {
            if (!isCountingDown) {
                if (type == 1) {
                    getCodeByPc();
                } else {
                    getCode();
                }
            }
        });

        mNextStep.setOnClickListener(v -> {
            // The entered code is not verified on this path; phone and code are handed to
            // UpdateUserPhoneActivity as a bundle.
            if (type == 1) {
                closeActivity();
                String code = mCode.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                bundle.putString("code",code);
                skipActivity(UpdateUserPhoneActivity.class, bundle);
            } else {
                // The reset path only calls the server after the user confirms in this dialog.
                initCancelSureRxdialog(1);
                mRxDialogSureCancel.setTitle("重置密码");
                mRxDialogSureCancel.setContentColor("#666666");
                mRxDialogSureCancel.setContentGravityCenter();
                mRxDialogSureCancel.getContentView().setText("您确定重置该成员密码吗？\n新密码会以短信形式发送至该成员。");
                //取消
                mRxDialogSureCancel.setCancelListener(v1 -> mRxDialogSureCancel.dismiss());
                //确定
                mRxDialogSureCancel.setSureListener(v12 -> {
                    // Loading stays shown across checkCode and ResetPwd. It is cleared by
                    // checkCode's non-success branch or its catch, or by ResetPwd's response.
                    showLoading();
                    checkCode(phone);
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCodeByPc() {
        // A success code shows a message and starts the countdown, any other code shows the
        // server's message, and a null body falls into the catch.
        Map<String, String> params = new HashMap<>();
        params.put("phone", ShareUtils.getString("userPhone"));
        params.put("type", "7");
        ReqUtils.getService().sendMsgN(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    int code = response.body().getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("发送验证码成功");
                        countDown();

                    } else {
                        showInfo(response.body().getMessage());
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
     * 获取验证码
     */
    private void getCode() {
        // Differs from getCodeByPc only in sending type 6, the same type checkCode sends when
        // verifying.
        Map<String, String> params = new HashMap<>();
        params.put("phone", ShareUtils.getString("userPhone"));
        params.put("type", "6");
        ReqUtils.getService().sendMsgN(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    int code = response.body().getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("发送验证码成功");
                        countDown();

                    } else {
                        showInfo(response.body().getMessage());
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
     * 检查验证码
     */
    private void checkCode(String phone) {
        Map<String, String> params = new HashMap<>();
        // The code is read from the field again when the request is built, not taken from the
        // click.
        String code = mCode.getText().toString().trim();
        // username is the stored userPhone, the number that received the SMS; the phone argument
        // is only forwarded to ResetPwd.
        params.put("username", ShareUtils.getString("userPhone"));
        params.put("captcha", code);
        params.put("type", "6");
        ReqUtils.getService().checkMsg(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    int code = response.body().getCode();
                    if (CodeUtils.isSuccess(code)) {
                        JSONObject jsonObject = null;
                        // The result is converted to text and parsed as JSON. A missing verify key
                        // throws, and the catch then hides loading.
                        jsonObject = new JSONObject(response.body().getResult().toString());
                        String verify = jsonObject.getString("verify");
                        // Loading stays visible here; ResetPwd's response hides it.
                        ResetPwd(phone, verify);
                    } else {
                        showLoadSuccess();
                        showInfo(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showLoadSuccess();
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
     * 重置密码接口
     */
    private void ResetPwd(String phone, String verify) {
        Map<String, Object> params = new HashMap<>();
        // username is the target account from the intent, usernameAdmin is the signed-in user's
        // stored phone, and resetPasswordVerify is the value returned by checkCode.
        params.put("username", phone);
        params.put("resetPasswordVerify", verify);
        params.put("usernameAdmin", ShareUtils.getString("userPhone"));
        ReqUtils.getService().resetPasswordNew(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Loading is hidden before the body is read, so success, error codes and parse
                // failures all clear it.
                showLoadSuccess();
                try {
                    int code = response.body().getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("密码重置成功！");
                        closeActivity();
                    } else {
                        showInfo(response.body().getMessage());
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
     * Created on the first countDown and reused afterwards; each later call restarts the same
     * timer from 60 s.
     */
    private CountDownTimer mCountDownTimer;
    private boolean isCountingDown;

    private void countDown() {
        isCountingDown = true;
        if (mCountDownTimer == null) {
            // Runs 60 s and ticks every second. The label shows whole seconds by integer division,
            // e.g. 45300 ms left shows 45.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    mGetCode.setText("(" + millisUntilFinished / 1000 + "秒)重新获取");
                }

                @Override
                public void onFinish() {
                    // Clearing the flag lets the next click request a code again.
                    isCountingDown = false;
                    mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    mGetCode.setEnabled(true);
                    mGetCode.setText("重新获取");
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating mGetCode after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
