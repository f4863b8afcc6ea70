/*
 * Final step of a password reset. It takes a phone number and a verification value from the
 * launching intent, lets the user type a new password, checks it locally and submits all three to
 * the change-password service. As the user types, special characters are stripped and the input is
 * capped at 18 characters, and an eye toggle switches between masked and plain display. On a
 * success code the stored password is blanked and a logout request is sent. Whatever that request
 * returns, local session data is cleared, the login screen opens and a sticky event asks other
 * screens to close.
 */
package com.valdario.firewall.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_change_pw_reset, title = "设置密码")
public class ChangePwResetActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.eye_icon)
    ImageView mEyeIcon;
    private boolean isPasswordVisible;
    @BindView(R.id.visible_switch)
    RelativeLayout mVisibleSwitch;
    @BindView(R.id.finish)
    CommonButtonTextView mFinish;
    private String mPhoneNum;
    private String mVerify;

    @Override
    protected void initView() {
        // Expects both extras; they are sent unchanged as the username and reset-verify fields of
        // the change request.
        Bundle bundle = getIntent().getExtras();
        mVerify = bundle.getString("verify");
        mPhoneNum = bundle.getString("phoneNum");
    }

    /**
     * 匹配特殊字符，输入框不允许输入
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // Removes ASCII and full-width punctuation in one pass, then hyphens in a second;
        // characters outside the class, such as letters and digits, stay, so "ab#c-1" becomes
        // "abc1".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）_——+|{}【】‘；：”“'。·，、？?《》]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").replaceAll("-", "");
    }

    /**
     * Length cap applied by the watcher's afterTextChanged.
     */
    int mMaxLenth = 18;

    @Override
    protected void initEvent() {
        mPassword.addTextChangedListener(new TextWatcher() {
            private int cou;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String speChat = mPassword.getText().toString();
                String stringFilter = stringFilter(speChat);
                if (!speChat.equals(stringFilter)) {
                    // Replacing the text re-enters this watcher; the second pass finds nothing to
                    // strip, so the recursion stops after one level.
                    mPassword.setText(stringFilter);
                }
                // Forces the cursor to the end so afterTextChanged can trim up to the selection
                // end; cou then holds the full text length rather than the size of the edit.
                mPassword.setSelection(mPassword.length());
                cou = mPassword.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes everything past the cap up to the cursor: typing a 19th character gives
                // cou 19 and selection end 19, so delete(18, 19) removes it.
                if (cou > mMaxLenth) {
                    selectionEnd = mPassword.getSelectionEnd();
                    s.delete(mMaxLenth, selectionEnd);
                }
                // The eye toggle shows only while the field holds non-blank text.
                if (!mPassword.getText().toString().trim().isEmpty()) {
                    mVisibleSwitch.setVisibility(View.VISIBLE);
                } else {
                    mVisibleSwitch.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.visible_switch, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visible_switch:
                isPasswordVisible = !isPasswordVisible;
                handlePasswordVisible();
                break;
            case R.id.finish:
                handleChangePassword();
                break;
            default:
                break;
        }
    }

    private void handleChangePassword() {
        String newPassword = mPassword.getText().toString().trim();
        // Checks run in order: empty, shorter than 8, then Utils.filterPwd. The first failure
        // shows a prompt and returns before any request is made.
        if (TextUtils.isEmpty(newPassword)) {
            showInfo("请输入密码");
            return;
        }
        if (newPassword.length() < 8) {
            showInfo("密码长度不能小于8位");
            return;
        }
        if (!Utils.filterPwd(newPassword)) {
            showInfo("密码格式不对，需同时包含字母和数字");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", mPhoneNum);
        map.put("password", newPassword);
        map.put("resetPasswordVerify", mVerify);
        // Loading state is shown before the async call and replaced on every callback path.
        showLoading();
        ReqUtils.getService().changePassword(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    // Only a success code acts. Any other code shows the server's message, and an
                    // exception such as one from a null body shows the error state.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showInfo("更改密码成功，请重新登录");
                        ShareUtils.putString("userPassword", "");
                        closeActivity();
                        // closeActivity runs before the logout request, and the login screen is
                        // opened later from the logout callback.
                        handleLoginOut();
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

    private void handlePasswordVisible() {
        // Plain mode uses HideReturnsTransformationMethod, so characters show as typed; masked
        // mode uses PasswordTransformationMethod.
        if (isPasswordVisible) {
            mEyeIcon.setImageResource(R.drawable.eye_open);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEyeIcon.setImageResource(R.drawable.eye_close);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void handleLoginOut() {
        HashMap<String, String> params = new HashMap<>();
        ReqUtils.getService().loginOut(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Local logout runs on both response and failure, so the device session is cleared
                // even when the server call fails.
                localLoginOut();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                localLoginOut();
            }
        });
    }

    private void localLoginOut() {
        YJUtils.loginOut();
        skipActivity(LoginActivity.class);
        // Posted sticky, so subscribers that register with EventBus after this post still receive
        // the clear request.
        EventBus.getDefault().postSticky(new CommonEvent("clearActivity"));
    }
}
