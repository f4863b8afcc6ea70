/*
 * Drives the first step of password recovery. A shared text watcher keeps the hints and button
 * states in step with the phone and code fields. The get-code click validates the phone and opens
 * a BlockPuzzleDialog; its result string becomes the uuid sent to captChaSendMsg. The next-step
 * click sends phone and code to checkMsg, and on success passes the phone and the returned
 * "verify" value to ForgetResetPwActivity and closes. After a successful send, a 60-second
 * CountDownTimer owns the get-code button until it finishes, and onDestroy cancels it.
 */
package com.valdario.firewall.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.captcha.BlockPuzzleDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_forget_password)
public class ForgetPasswordActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;
    @BindView(R.id.tv_hint_name)
    TextView tvHintName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    /**
     * Created anew on each get-code click; its result listener calls getCode with the string it
     * reports.
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    /**
     * True from a successful send until the timer's onFinish. While it is set, afterTextChanged
     * leaves mGetCode's enabled state and colour to the timer.
     */
    private boolean isCountingDown = false;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Next step starts disabled; only the shared text watcher turns it on, once both fields
        // hold input of the required lengths.
        mNextStep.setEnable(false);
    }

    @Override
    protected void initEvent() {


        //监听手机号码和验证码的输入
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String phone = mPhone.getText().toString().trim();
                String code = mCode.getText().toString().trim();

                if (!phone.isEmpty()) {
                    mClear.setVisibility(View.VISIBLE);
                    // Spaces are stripped only for this format check; the clear button shows for
                    // any non-empty text, valid or not.
                    if (!YJUtils.filterPhone(phone.replace(" ", ""))) {
                        tvHintName.setVisibility(View.VISIBLE);
                        llName.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        tvHintName.setVisibility(View.GONE);
                        llName.setBackgroundResource(R.drawable.login_input_bg);
                    }

                } else {
                    // An empty phone hides both the clear button and the error hint, so an empty
                    // field never shows as invalid.
                    mClear.setVisibility(View.INVISIBLE);

                    tvHintName.setVisibility(View.GONE);
                    llName.setBackgroundResource(R.drawable.login_input_bg);
                }


                //获取验证码按钮的状态
                if (!isCountingDown) {
                    // This counts the trimmed text with its inner spaces, unlike the format check,
                    // so the button enables only at exactly 13 characters; e.g. 11 digits with two
                    // separating spaces give 13.
                    if (phone.length() == 13) {
                        mGetCode.setEnabled(true);
                        mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    } else {
                        mGetCode.setEnabled(false);
                        mGetCode.setTextColor(Color.parseColor("#999999"));
                    }
                }


                // 输入号码和验证码后的下一步按钮状态
                if (code.isEmpty() || phone.isEmpty() || code.length() != 6 || phone.length() != 13) {
                    mNextStep.setEnable(false);
                } else {
                    mNextStep.setEnable(true);
                }

                // Clears the wrong-code marking set by a 6301 reply once the code field has text
                // again; an empty code field keeps any marking.
                if (!code.isEmpty()) {
                    tvHintCode.setVisibility(View.GONE);
                    llCode.setBackgroundResource(R.drawable.login_input_bg);
                }

            }
        };

        mPhone.addTextChangedListener(textWatcher);
        mCode.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.clear, R.id.get_code, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                mPhone.setText("");
                break;
            case R.id.get_code:
                // 防止抖动
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Validation repeats here because the button is enabled by length alone; a
                // 13-character value that fails filterPhone gets an info message and no dialog.
                String phone = mPhone.getText().toString().trim().replace(" ", "");
                if (phone.isEmpty()) {
                    showInfo("请输入手机号码");
                    return;
                }
                if (!Utils.filterPhone(phone)) {
                    showInfo("请检查手机格式");
                    return;
                }
                // No SMS request is sent from this click; getCode runs only when the dialog
                // reports a result, and that result becomes the uuid parameter.
                blockPuzzleDialog = new BlockPuzzleDialog(this);
                blockPuzzleDialog.setOnResultsListener(this::getCode);
                blockPuzzleDialog.setHint("为了您的账号安全，本次需要完成验证");
                blockPuzzleDialog.show();

                break;
            case R.id.next_step:
                checkCode();
                break;
        }

    }

    /**
     * 用验证码验证手机号
     */
    private void checkCode() {
        // Re-validates before the request even though the button state already required the
        // lengths. Here the code is checked only for being empty, not for its length.
        String phone = mPhone.getText().toString().trim().replace(" ", "");
        String code = mCode.getText().toString().trim();
        if (phone.isEmpty()) {
            showInfo("请输入手机号码");
            return;
        }
        if (!Utils.filterPhone(phone)) {
            showInfo("请检查手机格式");
            return;
        }
        if (code.isEmpty()) {
            showInfo("请输入验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("captcha", code);
        params.put("type", "1");

        // showLoading is ended by showLoadSuccess at the start of onResponse; onFailure and the
        // catch path call showException instead.
        showLoading();
        ReqUtils.getService().checkMsg(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    // A null body or a result with no "verify" key throws inside the try and ends
                    // in showException. The untyped result is serialized back to JSON with mGjson
                    // so it can be read as a JSONObject.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        String json = mGjson.toJson(body.getResult());
                        JSONObject jsonObject = new JSONObject(json);
                        String verify = jsonObject.getString("verify");

                        Bundle bundle = new Bundle();
                        bundle.putString("phoneNum", phone);
                        bundle.putString("verify", verify);

                        // ForgetResetPwActivity reads these two extras under the same keys.
                        // Closing this screen means going back from the reset screen does not
                        // return to the code step.
                        skipActivity(ForgetResetPwActivity.class, bundle);
                        closeActivity();
                    } else if (body.getCode() == 6301) {
                        tvHintCode.setVisibility(View.VISIBLE);
                        llCode.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        showError(body.getMessage());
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
     * Re-reads and re-validates the phone because the field may have changed while the dialog was
     * open.
     */
    private void getCode(String uuid) {

        String phone = mPhone.getText().toString().trim().replace(" ", "");
        if (phone.isEmpty()) {
            showInfo("请输入手机号码");
            return;
        }
        if (!Utils.filterPhone(phone)) {
            showInfo("请检查手机格式");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        params.put("uuid", uuid);

        ReqUtils.getService().captChaSendMsg(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    // Only a successful send starts the countdown; on failure the button stays
                    // usable for another try.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        showSuccess("发送验证码成功");
                        countDown();
                    } else {
                        showError(body.getMessage());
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


    private CountDownTimer mCountDownTimer;

    // 倒计时
    private void countDown() {
        // Set before the timer starts, so edits made before the first tick cannot re-enable the
        // button.
        isCountingDown = true;
        // The timer is built once and reused by start() on later sends.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    // Integer division truncates; e.g. 59999 ms left shows 59 seconds.
                    mGetCode.setText("(" + millisUntilFinished / 1000 + "秒)" + "重新获取");
                }

                @Override
                public void onFinish() {
                    // Clearing the flag hands the button back to the text watcher. The button is
                    // re-enabled here whatever the phone field currently holds.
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
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
