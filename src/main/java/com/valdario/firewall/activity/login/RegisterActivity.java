/*
 * Drives the phone sign-up screen: the user enters a phone number, passes a slider puzzle to get
 * an SMS code, then submits the code for checking. One TextWatcher on both inputs keeps the hints,
 * the get-code button and the next-step button in step with the current text. The puzzle result
 * starts getCode, which starts countDown on success; countDown sets isCountingDown so the watcher
 * leaves the get-code button alone until the timer ends. checkCode validates the inputs and the
 * agreement checkbox, then asks the server to verify the code and passes the returned verify value
 * and the phone to RegisterSetPwActivity.
 */
package com.valdario.firewall.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.dialog.LoginUseDeclareDialog;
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

/**
 * description 用户注册界面
 */
@YJViewInject(contentViewId = R.layout.activity_register)
public class RegisterActivity extends ToolbarAppBaseActivity {

    /**
     * These views are assigned by RegisterActivity_ViewBinding from the ids in the annotations and
     * set back to null by its unbind.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.user_protocol)
    TextView mUserProtocol;
    @BindView(R.id.private_policy)
    TextView mPrivatePolicy;
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_hint_name)
    TextView tvHintName;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;

    //倒计时
    private CountDownTimer mCountDownTimer;
    /**
     * A new dialog is built on each accepted get-code click and replaces the previous reference.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    //是否正在倒计时
    private boolean isCountingDown;

    @Override
    protected void initView() {
        setToolBarHide();
        // Next step starts disabled and is only enabled by the text watcher once both fields have
        // the required lengths.
        mNextStep.setEnable(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // One watcher is shared by both inputs, so editing either field re-evaluates every state
        // below from the current text of both.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNum = mPhone.getText().toString().trim();
                if (!phoneNum.isEmpty()) {
                    mClear.setVisibility(View.VISIBLE);
                    // The format check strips spaces, but the length checks below do not.
                    if (!YJUtils.filterPhone(phoneNum.replace(" ", ""))) {
                        tvHintName.setVisibility(View.VISIBLE);
                        llName.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        tvHintName.setVisibility(View.GONE);
                        llName.setBackgroundResource(R.drawable.login_input_bg);
                    }
                } else {
                    mClear.setVisibility(View.INVISIBLE);
                    tvHintName.setVisibility(View.GONE);
                    llName.setBackgroundResource(R.drawable.login_input_bg);
                }
                // While the timer runs it owns the get-code button, so skipping this block stops
                // typing from re-enabling it early.
                if (!isCountingDown) {
                    // The length counts inner spaces: 11 digits with two separating spaces give 13
                    // and enable the button, while the same 11 digits without spaces leave it
                    // disabled.
                    if (phoneNum.length() == 13) {
                        mGetCode.setEnabled(true);
                        mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    } else {
                        mGetCode.setEnabled(false);
                        mGetCode.setTextColor(Color.parseColor("#999999"));
                    }
                }
                String code = mCode.getText().toString().trim();
                // Both lengths must match exactly, 6 for the code and 13 for the phone text,
                // before next step is enabled.
                if (!code.isEmpty() && !phoneNum.isEmpty() && code.length() == 6 && phoneNum.length() == 13) {
                    mNextStep.setEnable(true);
                } else {
                    mNextStep.setEnable(false);
                }

                // Typing into the code field hides the error hint that checkCode shows for a
                // rejected code; the watcher never shows it again.
                if (!code.isEmpty()){
                        tvHintCode.setVisibility(View.GONE);
                    llCode.setBackgroundResource(R.drawable.login_input_bg);
                }
            }
        };
        mPhone.addTextChangedListener(textWatcher);
        mCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.btn_back, R.id.clear, R.id.get_code, R.id.user_protocol, R.id.private_policy, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear://点击清除输入栏号码
                mPhone.setText("");
                break;
            case R.id.get_code://点击获取验证码
                // Rapid repeated taps are dropped so that only one puzzle dialog opens.
                if (!DoubleUtils.isFastDoubleClick()) {
                    String phone = mPhone.getText().toString().trim().replace(" ", "");
                    if (!Utils.filterPhone(phone)) {
                        showInfo("请检查手机格式");
                    } else {
                        blockPuzzleDialog = new BlockPuzzleDialog(this);
                        // The string the dialog reports on success becomes the uuid argument of
                        // getCode.
                        blockPuzzleDialog.setOnResultsListener(this::getCode);
                        blockPuzzleDialog.setHint("为了您的账号安全，本次注册需要完成验证");
                        blockPuzzleDialog.show();
                    }
                }
                break;
            case R.id.user_protocol:
                Bundle bundle2 = new Bundle();
                // Both links open UserProActivity and differ only in the "which" value passed in
                // the bundle.
                bundle2.putString("which", "userprotocol");
                skipActivity(UserProActivity.class, bundle2);
                break;
            case R.id.private_policy:
                Bundle bundle = new Bundle();
                bundle.putString("which", "privatepolicy");
                skipActivity(UserProActivity.class, bundle);
                break;
            case R.id.next_step://点击下一步
                checkCode();
                break;

            case R.id.btn_back:
                closeActivity();
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode() {
        // Checks run in order and only the first failing one shows a message; the checkbox is
        // tested last, so the agreement dialog appears only when phone and code have passed.
        String phone = mPhone.getText().toString().trim().replace(" ", "");
        String code = mCode.getText().toString().trim();
        if (phone.isEmpty()) {
            showInfo("请输入手机号码");
        } else if (!Utils.filterPhone(phone)) {
            showInfo("请检查手机格式");
        } else if (code.isEmpty()) {
            showInfo("请输入验证码");
        } else if (!mCb.isChecked()) {
            LoginUseDeclareDialog loginUseDeclareDialog = new LoginUseDeclareDialog(this);
            loginUseDeclareDialog.getCancelView().setOnClickListener(view -> loginUseDeclareDialog.dismiss());
            loginUseDeclareDialog.getSureView().setOnClickListener(view -> {
                mCb.setChecked(true);
                // Re-entering checkCode after ticking the box runs validation again and, now past
                // the checkbox branch, sends the request.
                checkCode();
                loginUseDeclareDialog.dismiss();
            });
            loginUseDeclareDialog.show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("username", phone);
            params.put("captcha", code);
            params.put("type", "4");

            // The loading state ends in onResponse through showLoadSuccess or showException, or in
            // onFailure through showException.
            showLoading();
            ReqUtils.getService().checkMsg(params).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        showLoadSuccess();
                        // A null body makes getCode throw inside the try, which ends in
                        // showException.
                        EntityObject<Object> entityObject = response.body();
                        if (CodeUtils.isSuccess(entityObject.getCode())) {
                            // The result object is turned back into JSON text with Gson so that
                            // the verify field can be read from it.
                            JSONObject jsonObject = new JSONObject(mGjson.toJson(entityObject.getResult()));
                            // getString throws if "verify" is absent; the catch below then shows
                            // an error message.
                            String verify = jsonObject.getString("verify");
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneNum", phone);
                            bundle.putString("verify", verify);
                            // The phone and the verify value go to the password step, and this
                            // screen then closes so that going back does not return to it.
                            skipActivity(RegisterSetPwActivity.class, bundle);
                            closeActivity();
                        }else if (entityObject.getCode() == 6301){
                            tvHintCode.setVisibility(View.VISIBLE);
                            llCode.setBackgroundResource(R.drawable.login_input_failure);
                        }
                        else
                            showError(entityObject.getMessage());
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
    }

    /**
     * 根据电话号码获取验证码
     */
    private void getCode(String uuid) {
        // Phone and format are checked again here because the text may have changed while the
        // puzzle dialog was open.
        String phone = mPhone.getText().toString().trim().replace(" ", "");
        if (phone.isEmpty()) {
            showInfo("请输入手机号码");
        } else if (!Utils.filterPhone(phone)) {
            showInfo("请检查手机格式");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("type", "1");
            params.put("uuid", uuid);
            ReqUtils.getService().captChaSendMsg(params).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> entityObject = response.body();
                        // The countdown starts only on a success code; other codes show nothing.
                        if (CodeUtils.isSuccess(entityObject.getCode())) {
                            showSuccess("验证成功，短信验证码发送中");
                            countDown();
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
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // The flag is set before the timer starts so that the watcher stops managing the get-code
        // button.
        isCountingDown = true;
        // The timer is built once and reused; each start runs the full 60 seconds again.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    // The label shows whole seconds, e.g. 59500 ms left gives 59.
                    mGetCode.setText(String.format("(%s秒)重新获取", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Clearing the flag hands the button back to the watcher; the button is
                    // re-enabled here whatever the current phone length is.
                    isCountingDown = false;
                    mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    mGetCode.setEnabled(true);
                    mGetCode.setText("获取验证码");
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views of a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
