/*
 * Final step of registration: takes the phone number and verification code from the launching
 * extras, lets the user type a password, and submits all three to the register endpoint. A
 * TextWatcher on the password field strips special characters, caps the length at mMaxLenth, and
 * enables the login button only once Utils.filterPwd accepts the trimmed text. handleLogin repeats
 * the checks, encrypts the password with a fresh 16-character uuid and sends both. initView has to
 * run before the button or watcher is used, because it reads the extras and disables the button.
 */
package com.valdario.firewall.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.MySelfEDUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册 账号密码设置 密码 login
 */

@YJViewInject(contentViewId = R.layout.activity_set_password)
public class RegisterSetPwActivity extends ToolbarAppBaseActivity {

    /**
     * Upper bound on password length; afterTextChanged deletes everything from this index to the
     * cursor once the text grows past it.
     */
    int mMaxLenth = 18;

    @BindView(R.id.eye_icon)
    ImageView mEyeIcon;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.visible_switch)
    RelativeLayout mVisibleSwitch;
    @BindView(R.id.login)
    CommonButtonTextView mLogin;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Starts false; each tap on the visibility switch flips it, and handlePasswordVisible maps it
     * to the eye icon and the field's transformation.
     */
    private boolean isPasswordVisible;

    /**
     * Both come from the extras read in initView and are sent unchanged in the register request.
     */
    private String mPhoneNum, mVerify;


    @Override
    protected void initView() {
        // getExtras returns null when the intent carried no extras, and the getString calls below
        // would then throw, so callers must supply "phoneNum" and "verify".
        Bundle intent = getIntent().getExtras();
        mPhoneNum = intent.getString("phoneNum");
        mVerify = intent.getString("verify");
        // The button stays disabled until afterTextChanged sees a password that filterPwd accepts.
        mLogin.setEnable(false);
        YJUtils.setEditTextInhibitInputSpeChat(mPassword);
    }

    /**
     * 过滤指定字符串.
     *
     * @param str 指定字符串
     * @return 过滤后的字符串
     * @throws PatternSyntaxException
     */
    public String stringFilter(String str)
            throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）_——+|{}【】‘；：”“'。·，、？?《》]";
        // The class covers ASCII and full-width punctuation, and every match is removed; "-" is
        // not in the class, so it is stripped by the second replaceAll. Example: "ab_c-1!" becomes
        // "abc1".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").replaceAll("-", "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        // The watcher runs on every edit: it filters characters, enforces the length cap, and
        // updates the eye switch, the hint and the button state.
        mPassword.addTextChangedListener(new TextWatcher() {
            private int changedCount = 0;

            int selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changedCount = before + count;
                // The whole field is read instead of s. When something is removed, setText
                // rewrites the field and fires this callback again with text that is already
                // clean, so the nested pass changes nothing.
                String editable = mPassword.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    mPassword.setText(str);
                }
                // The cursor is moved to the end after every change, including edits made in the
                // middle of the text.
                mPassword.setSelection(mPassword.length());
                // changedCount ends up as the current length, which afterTextChanged compares with
                // mMaxLenth.
                changedCount = mPassword.length();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 19 characters and the cursor at 19, delete(18, 19) drops the last
                // character and leaves 18.
                if (changedCount > mMaxLenth) {

                    selectionEnd = mPassword.getSelectionEnd();
                    s.delete(mMaxLenth, selectionEnd);
                }
                // The trimmed text decides both the eye switch (invisible when empty) and the
                // format hint below.
                String trim = mPassword.getText().toString().trim();
                if (!trim.isEmpty()) {
                    mVisibleSwitch.setVisibility(View.VISIBLE);
                } else {
                    mVisibleSwitch.setVisibility(View.INVISIBLE);
                }

                // While filterPwd rejects the text, the hint is shown and the button disabled;
                // once it passes, the hint hides and the button enables.
                if (!Utils.filterPwd(trim)){
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("*请输入包含字母和数字的8个字符");
                    mLogin.setEnable(false);
                }else {
                    tvHint.setVisibility(View.INVISIBLE);
                    mLogin.setEnable(true);
                }

            }
        });
    }

    /**
     * The view binding connects both ids to this handler through debounced listeners.
     */
    @OnClick({R.id.login, R.id.visible_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visible_switch:
                isPasswordVisible = !isPasswordVisible;
                handlePasswordVisible();
                break;
            case R.id.login:
                handleLogin();
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows plain text, while PasswordTransformationMethod masks
     * it.
     */
    private void handlePasswordVisible() {
        if (isPasswordVisible) {
            mEyeIcon.setImageResource(R.drawable.eye_open);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEyeIcon.setImageResource(R.drawable.eye_close);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void handleLogin() {
        // The checks run in order: empty, shorter than 8, then filterPwd. Each failure shows its
        // own message and returns before any request is made.
        String password = mPassword.getText().toString().trim();
        // A new random uuid is made for each attempt. It is passed to encrypt and also sent as
        // "uuid", so the server receives the value used for this encryption.
        String mUuid = YJUtils.getRandomString(16);
        String encryptedPassword = null;
        if (password.isEmpty()) {
            showInfo("请输入密码");
            return;
        } else if (password.length() < 8) {
            showInfo("密码长度需大于等于8位");
            return;
        } else if (!Utils.filterPwd(password)) {
            showInfo("密码格式不对，需同时包含字母和数字");
            return;
        } else {
            try {
                // encrypt receives the password, this attempt's uuid and a constant key string.
                encryptedPassword = MySelfEDUtil.encrypt(password, mUuid, "AES_KEY_16_BYTES");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", mUuid);
        params.put("phone", mPhoneNum);
        params.put("password", encryptedPassword);
        params.put("verify", mVerify);
        // The client value is the stored phone brand and model joined by a space.
        params.put("client", ShareUtils.getString("phoneBrand") + " " + ShareUtils.getString("phoneModel"));
        // showLoading is ended by showLoadSuccess or showException in the callback.
        showLoading();
        ReqUtils.getService().register(params).enqueue(new Callback<EntityObject<LoginBean>>() {
            @Override
            public void onResponse(Call<EntityObject<LoginBean>> call, Response<EntityObject<LoginBean>> response) {
                // A null body or a failing accessor throws inside this try and ends in
                // showException, the same path as a network failure.
                try {
                    showLoadSuccess();
                    EntityObject<LoginBean> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        // On success, "isLogin" is stored as false and the activity closes without
                        // signing the user in.
                        ShareUtils.putBoolean("isLogin", false);
                        showInfo("注册成功！");
                        closeActivity();
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<LoginBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void handleBindDevice() {
        // Posts the stored userId and deviceId plus the hardware MAC to bindPushDeviceForUser;
        // both callbacks ignore the outcome.
        String deviceId = ShareUtils.getString("deviceId");
        ShareUtils.getString("userPhone");
        Map<String, String> params = new HashMap<>();
        params.put("userId", ShareUtils.getString("userId"));
        params.put("deviceId", deviceId);
        params.put("userMac", Utils.getMacFromHardware());
        ReqUtils.getService().bindPushDeviceForUser(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }


}
