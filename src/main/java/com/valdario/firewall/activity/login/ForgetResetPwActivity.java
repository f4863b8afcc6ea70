/*
 * Second step of password recovery, fed the phone number and verify value in the launching Intent.
 * As the password is typed, listed special characters and hyphens are stripped, the length is
 * capped at mMaxLenth, and filterPwd sets the hint and the button state. On submit, the password
 * is encrypted with MySelfEDUtil using a new 16-character random string. The request to
 * resetPassword carries that string, the phone, the ciphertext and the verify value. On success
 * the plain password is stored through ShareUtils and the screen closes; the eye switch toggles
 * masked display.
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
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_forget_reset_pw)
public class ForgetResetPwActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.eye_icon)
    ImageView mEyeIcon;
    @BindView(R.id.visible_switch)
    RelativeLayout mVisibleSwitch;
    @BindView(R.id.login)
    CommonButtonTextView mLogin;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Flipped on each tap of the visibility switch; handlePasswordVisible applies it to the icon
     * and the field.
     */
    private boolean isPasswordVisible;
    private String mVerify;
    private String mPhoneNum;



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The launching Intent must carry extras holding "verify" and "phoneNum"; a missing bundle
        // throws here.
        Bundle extras = getIntent().getExtras();
        mVerify = extras.getString("verify");
        mPhoneNum = extras.getString("phoneNum");


        //禁止输入特殊字符
        YJUtils.setEditTextInhibitInputSpeChat(mPassword);

        mLogin.setEnable(false);
    }

    /**
     * A length in characters; afterTextChanged deletes everything past this index.
     */
    int mMaxLenth = 18;//定义EditText文字的最大长度限制

    /**
     * 内容过滤：去掉特殊字符和连字符
     *
     * @throws PatternSyntaxException
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // 需要过滤的特殊字符
        String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）_——+|{}【】‘；：”“'。·，、？?《》]";
        // 再去掉连字符
        String regExp="-";
        // Removes every character in the class in one pass, then every hyphen; e.g. "ab-c!1"
        // becomes "abc1".
        String aa= Pattern.compile(regEx).matcher(str).replaceAll("") ;
        aa=aa.replaceAll(regExp,"") ;

        return aa;
    }
    @Override
    protected void initEvent() {

        mPassword.addTextChangedListener(new TextWatcher() {
            private int cou = 0;

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                cou = arg2 + arg3;
                //特殊字符过滤
                String check = mPassword.getText().toString();
                String checked = stringFilter(check);
                // setText runs only when filtering changed the text. It re-enters this watcher,
                // but the nested call finds clean text and stops, so there is no endless loop.
                if (!check.equals(checked)) {
                    mPassword.setText(checked);
                }
                // Moves the cursor to the end after every change, including edits made mid-text.
                mPassword.setSelection(mPassword.length());
                int carema = mPassword.length();
                cou = carema;

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // cou holds the filtered length, and setSelection put the selection end at the
                // text end; e.g. 20 characters give delete(18, 20), leaving the first 18.
                if (cou > mMaxLenth) {
                    int selEndIndex = mPassword.getSelectionEnd();
                    arg0.delete(mMaxLenth, selEndIndex);

                }
                String password = mPassword.getText().toString().trim();

                if (!password.isEmpty()) {
                    mVisibleSwitch.setVisibility(View.VISIBLE);
                } else {
                    mVisibleSwitch.setVisibility(View.INVISIBLE);
                }
                // filterPwd alone decides both the hint and the button; the 8-character minimum is
                // enforced separately in handleLogin.
                if (!Utils.filterPwd(password)) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("*请输入包含字母和数字的8个字符");
                    mLogin.setEnable(false);
                } else {
                    tvHint.setVisibility(View.INVISIBLE);
                    mLogin.setEnable(true);
                }
            }
        });

    }

    @OnClick({R.id.visible_switch, R.id.login})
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
     * Submits the reset. A new 16-character random string is made on each attempt, and that one
     * value is passed to encrypt and sent as the uuid parameter.
     */
    private void handleLogin() {
        String password = mPassword.getText().toString().trim();

        String random = YJUtils.getRandomString(16);
        String enAccount = "REPLACE_WITH_KEY";

        if (password.isEmpty()) {
            showInfo("请输入密码");
            return;
        }

        // Length is checked before filterPwd so a short password gets its own message.
        if (password.length() < 8) {
            showInfo("密码长度需大于等于8位");
            return;
        }

        if (!Utils.filterPwd(password)) {
            showInfo("密码格式不对，需同时包含字母和数字");
            return;
        }

        String encryptPwd = null;
        // If encryption throws, the stack trace is printed and encryptPwd stays null.
        try {
            encryptPwd = MySelfEDUtil.encrypt(password, random, enAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("uuid", random);
        params.put("phone", mPhoneNum);
        params.put("password", encryptPwd);
        params.put("verify", mVerify);


        showLoading();
        ReqUtils.getService().resetPassword(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        showInfo("重置密码成功,请重新登录");
                        // Stores the plain password typed here, not the encrypted one, under
                        // "userPassword".
                        ShareUtils.putString("userPassword", password);
                        closeActivity();
                    } else {
                        showInfo(body.getMessage());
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
     * Sends the stored deviceId and userId plus the hardware MAC to bindPushDeviceForUser and
     * ignores both reply and failure.
     */
    private void handleBindDevice() {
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


    /**
     * Changes both the icon and the transformation: HideReturnsTransformationMethod shows the text
     * plainly, PasswordTransformationMethod masks it.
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


}
