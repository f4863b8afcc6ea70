/*
 * Runs the login screen, which has a password mode and an SMS-code mode. A two-tab bar switches
 * between them by flipping isCodeLogin. A shared text watcher keeps the hints, the clear and eye
 * icons, the get-code button and the login button in line with what is typed. Each login or code
 * request first passes a slider-puzzle dialog, and the uuid it returns goes with the request; in
 * password mode the same uuid also feeds the password encryption. A successful login leads to
 * WelcomeActivity or CompleteInfoActivity. At start-up the screen also checks the server for a
 * newer version, which can lead to an update dialog or a background apk download once storage
 * permissions are granted.
 */
package com.valdario.firewall.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AppVersionInfo;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.dialog.LoginUseDeclareDialog;
import com.valdario.firewall.dialog.UpdateVersionDialog;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.ApiRequest;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.MySelfEDUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.CommonCenterDialog;
import com.valdario.firewall.view.RxRoundProgressBar;
import com.valdario.firewall.view.captcha.BlockPuzzleDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 登录界面
 */
@YJViewInject(contentViewId = R.layout.activity_login)
public class LoginActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.password)
    ClearEditText mPassword;
    @BindView(R.id.login)
    CommonButtonTextView mLogin;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.eye_icon)
    ImageView mEyeIcon;
    @BindView(R.id.visible_switch)
    RelativeLayout mVisibleSwitch;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.user_protocol)
    TextView mUserProtocol;
    @BindView(R.id.private_policy)
    TextView mPrivatePolicy;
    @BindView(R.id.tv_hint_name)
    TextView tvHintName;
    @BindView(R.id.tv_hint_pwd)
    TextView tvHintPwd;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.get_code_rl)
    RelativeLayout mGetCodeRl;

    /** 请求首次使用提醒页 */
    private static final int REQUEST_REMIND_USER = 100;
    /** 密码是否可见 */
    private boolean isPasswordVisible;
    /** 新版本apk下载地址 */
    private String mApkDownLoadUrl;
    /**
     * Update dialog created by showUpdateDialog each time a newer version is to be shown.
     */
    private UpdateVersionDialog mUpdateVersionDialog;
    /** 动画 */
    private Animation mAlphaAnimation;
    /** 倒计时 */
    private CountDownTimer mCountDownTimer;
    /** 是否正在倒计时 */
    private boolean isCountingDown;
    /** 是否是验证码登录 */
    private boolean isCodeLogin;
    /** 下载进度的dialog */
    private CommonCenterDialog mDownLoadProgressDialog;
    /**
     * Both views are assigned inside the download dialog's initViewAndEvent, so they stay null
     * until a foreground download has built that dialog.
     */
    private RxRoundProgressBar mDownLoadProgress;
    private TextView mDownloadProgressTv;
    /** 是否正在下载最新的apk文件 */
    private boolean isDownLoadingNewestApk;
    /**
     * Counts granted results from RxPermissions; downLoad runs at the moment the count equals 2,
     * which means two grants have arrived.
     */
    private int permissionCounts;
    /** 滑块验证码弹窗 */
    private BlockPuzzleDialog blockPuzzleDialog;
    /** 滑块验证码透传的uuid */
    private String codeUuid;

    /**
     * Fills the form from the saved phone and password, and turns the login button on only when
     * both saved values are non-empty.
     */
    @Override
    protected void initView() {
        setToolBarHide();

        String userName = ShareUtils.getString("userPhone");
        String userPwd = ShareUtils.getString("userPassword");
        // Disables the button first, so only complete saved credentials or the watcher can enable
        // it.
        mLogin.setEnable(false);
        if (!userName.isEmpty() && !userPwd.isEmpty()) {
            mPhone.setText(userName);
            mPassword.setText(userPwd);
            //直接可以点击
            mClear.setVisibility(View.VISIBLE);
            mVisibleSwitch.setVisibility(View.VISIBLE);
            mLogin.setEnable(true);
        }

        // The flag defaults to true when the key is absent, so a fresh install opens
        // FirstUseRemindActivity with request code 100 after a 1000 ms delay.
        if (ShareUtils.getIBoolean("isFirstUse", true))
            new Handler().postDelayed(() ->
                    skipActivityForResult(FirstUseRemindActivity.class, REQUEST_REMIND_USER), 1000);

        initTb();
    }

    /**
     * 初始化tb
     */
    private void initTb() {
        // The password tab is added first and the code tab second, so the screen opens in password
        // mode with isCodeLogin false.
        mTb.addTab(mTb.newTab().setText("密码登录"));
        mTb.addTab(mTb.newTab().setText("验证码登录"));

        mTb.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Toggles the mode instead of reading the tab index; this stays in step because
                // there are only two tabs and a reselected tab does nothing.
                handleLoginSwitch();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initEvent() {
        //EditText文字改变事件
        TextWatcher mInputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //去除密码中的空白字符
                String pwd = mPassword.getText().toString();
                // Only a plain space triggers the filter, but the regex then removes every
                // whitespace character. Calling setText fires the watcher again; the cleaned text
                // has no spaces, so the second pass stops. Example: typing a space at index 3 of
                // "abc" gives start 3, the text becomes "abc" and the cursor goes back to 3.
                if (!("").equals(pwd) && pwd.contains(" ")) {
                    String filterPwd = Pattern.compile("\\s").matcher(pwd).replaceAll("");
                    mPassword.setText(filterPwd);
                    mPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both values are trimmed, so text made only of spaces counts as empty for the
                // hints and the login button.
                String username = mPhone.getText().toString().trim();
                String password = mPassword.getText().toString().trim();

                //账号
                if (!("").equals(username)) {
                    mClear.setVisibility(View.VISIBLE);
                    // The format check runs on the phone with its inner spaces removed, while the
                    // 13-character get-code rule below counts the trimmed text with those spaces
                    // kept.
                    if (!YJUtils.filterPhone(username.replace(" ", ""))) {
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

                // While a countdown runs, the timer alone controls the get-code button; without
                // this guard, typing would re-enable it early.
                if (!isCountingDown) {
                    if (username.length() == 13) {
                        mGetCode.setEnabled(true);
                        mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    } else {
                        mGetCode.setEnabled(false);
                        mGetCode.setTextColor(Color.parseColor("#999999"));
                    }
                }

                //密码
                if (!isCodeLogin) {
                    if (!("").equals(password)) {
                        mVisibleSwitch.setVisibility(View.VISIBLE);
                        tvHintPwd.setVisibility(View.GONE);
                        llPwd.setBackgroundResource(R.drawable.login_input_bg);
                    } else {
                        mVisibleSwitch.setVisibility(View.INVISIBLE);
                    }
                }

                //登录按钮
                if (!("").equals(username) && !("").equals(password)) {
                    mLogin.setEnable(true);
                } else {
                    mLogin.setEnable(false);
                }

                // Clears the error hint as soon as anything is typed, including the code-error
                // hint set after a failed code login.
                if (!("").equals(password)) {
                    tvHintPwd.setVisibility(View.GONE);
                    llPwd.setBackgroundResource(R.drawable.login_input_bg);
                }
            }
        };
        // Both fields get the same watcher instance.
        mPhone.addTextChangedListener(mInputTextWatcher);
        mPassword.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    protected void initData() {
        // The animation is loaded once, and the version check request starts when the screen is
        // created.
        mAlphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_exit_anim);
        //检查版本更新
        handleVersionCheck();
    }

    @OnClick({R.id.clear, R.id.visible_switch, R.id.login, R.id.forget_password, R.id.register, R.id.user_protocol,
            R.id.private_policy, R.id.get_code})
    public void onViewClicked(View view) {
        // Dispatches every clickable view declared in @OnClick.
        switch (view.getId()) {
            case R.id.clear:
                // Clears only the phone; the watcher then hides the clear icon and resets the
                // phone hint.
                mPhone.setText("");
                break;
            case R.id.visible_switch:
                isPasswordVisible = !isPasswordVisible;
                handlePasswordVisible();
                break;
            case R.id.forget_password:
                skipActivity(ForgetPasswordActivity.class);
                break;
            case R.id.get_code:
                // Guards against fast double clicks, then checks that the phone is non-empty and
                // well formed before the puzzle dialog opens.
                if (!DoubleUtils.isFastDoubleClick()) {
                    String phone = mPhone.getText().toString().trim().replace(" ", "");
                    if (phone.isEmpty()) {
                        showInfo("请输入手机号码");
                        return;
                    }
                    if (!Utils.filterPhone(phone)) {
                        showInfo("请检查手机格式");
                        return;
                    }
                    //通过滑块验证后再发送验证码
                    blockPuzzleDialog = new BlockPuzzleDialog(this);
                    // The puzzle uuid is kept in codeUuid, and a later code-mode login sends that
                    // same uuid, so until a code has been requested codeUuid is null.
                    blockPuzzleDialog.setOnResultsListener(captchaUuid -> {
                        codeUuid = captchaUuid;
                        getCode(captchaUuid);
                    });
                    blockPuzzleDialog.show();
                }
                break;
            case R.id.login:
                hideSoftKeyBoard();
                // Password mode goes through showCaptCha, which validates the form and runs a
                // fresh puzzle; code mode sends the login directly with codeUuid.
                if (!isCodeLogin)
                    showCaptCha();
                else {
                    if (!mCb.isChecked()) {
                        LoginUseDeclareDialog loginUseDeclareDialog = new LoginUseDeclareDialog(this);
                        loginUseDeclareDialog.getCancelView().setOnClickListener((v) -> loginUseDeclareDialog.dismiss());
                        loginUseDeclareDialog.getSureView().setOnClickListener((v) -> {
                            mCb.setChecked(true);
                            handleLogin(codeUuid);
                            loginUseDeclareDialog.dismiss();
                        });
                        loginUseDeclareDialog.show();
                    } else
                        handleLogin(codeUuid);
                }
                break;
            case R.id.register:
                skipActivity(RegisterActivity.class);
                break;
            case R.id.user_protocol:
                // The user-protocol page gets only a "which" key, while the privacy page opens a
                // bundled asset HTML file in YJWebActivity with a title.
                Bundle bundle2 = new Bundle();
                bundle2.putString("which", "userprotocol");
                skipActivity(UserProActivity.class, bundle2);
                break;
            case R.id.private_policy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "file:///android_asset/useragree.html");
                bundle1.putString("title", "隐私政策");
                skipActivity(YJWebActivity.class, bundle1);
                break;
        }
    }

    /**
     * 切换登录方式
     */
    private void handleLoginSwitch(){
        // Flips the mode on every call, whichever tab caused it.
        isCodeLogin = !isCodeLogin;

        if (isCodeLogin){
            mForgetPassword.setVisibility(View.INVISIBLE);
            // Code mode shows the text unmasked, restricts input to numbers, empties the field and
            // shows the get-code area.
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPassword.setHint("请输入验证码");
            mPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            mPassword.setText("");
            mGetCodeRl.setVisibility(View.VISIBLE);
            mVisibleSwitch.setVisibility(View.INVISIBLE);
        } else {
            mForgetPassword.setVisibility(View.VISIBLE);
            // Going back to password mode restores the eye icon and masking from isPasswordVisible
            // before the input type is set again.
            handlePasswordVisible();
            if (isPasswordVisible){
                mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            mPassword.setHint("请输入密码");
            mGetCodeRl.setVisibility(View.GONE);
            String password = mPassword.getText().toString();
            if (!password.isEmpty()){
                mVisibleSwitch.setVisibility(View.VISIBLE);
            } else {
                mVisibleSwitch.setVisibility(View.INVISIBLE);
            }

            // A saved password replaces whatever is in the field. For example, after typing code
            // "1234" and switching back, the field shows the saved password if one exists;
            // otherwise "1234" stays and the eye switch is visible.
            String password2 = ShareUtils.getString("userPassword");
            if (!password2.isEmpty()) {
                mPassword.setText(password2);
                mVisibleSwitch.setVisibility(View.VISIBLE);
            }
        }
        // The error hint is reset on every switch, so an error from one mode is not shown in the
        // other.
        tvHintPwd.setVisibility(View.GONE);
        llPwd.setBackgroundResource(R.drawable.login_input_bg);

        // Uses the same 13-character rule as the watcher, because switching tabs does not fire a
        // text change on the phone field.
        if (!isCountingDown) {
            if (mPhone.getText().toString().trim().length() == 13) {
                mGetCode.setEnabled(true);
                mGetCode.setTextColor(Color.parseColor("#3B7DED"));
            } else {
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * 切换密码可见性
     */
    private void handlePasswordVisible(){
        // Only the masking and the icon change here; isPasswordVisible is flipped by the caller.
        if (isPasswordVisible) {
            mEyeIcon.setImageResource(R.drawable.eye_open);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEyeIcon.setImageResource(R.drawable.eye_close);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String uuid){
        // Sends the phone with its spaces removed, together with the puzzle uuid; the countdown
        // starts only when the server reports success.
        String username = mPhone.getText().toString().trim().replace(" ", "");

        Map<String, String> map = new HashMap<>();
        map.put("phone", username);
        map.put("type", "4");
        map.put("uuid", uuid);
        ReqUtils.getService().captChaSendMsg(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // A null body makes getCode() throw, which falls into the catch and ends up in
                    // showException, the same as a network failure.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("发送验证码成功");
                        countDown();
                    } else
                        showError(response.body().getMessage());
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
     * 展示验证码弹窗
     */
    private void showCaptCha(){
        // If the checkbox is unchecked, agreeing calls this method again, and validation then runs
        // with the checkbox now checked.
        if (!mCb.isChecked()) {
            LoginUseDeclareDialog loginUseDeclareDialog = new LoginUseDeclareDialog(this);
            loginUseDeclareDialog.getCancelView().setOnClickListener(view -> loginUseDeclareDialog.dismiss());
            loginUseDeclareDialog.getSureView().setOnClickListener(view -> {
                mCb.setChecked(true);
                showCaptCha();
                loginUseDeclareDialog.dismiss();
            });
            loginUseDeclareDialog.show();
        } else {
            // Checks run in this order: phone empty, phone format, then the password field; the
            // first failure shows a message and stops before any puzzle appears.
            String username = mPhone.getText().toString().trim().replace(" ", "");
            String password = mPassword.getText().toString().trim();

            if (username.isEmpty()) {
                showInfo("请输入手机号码");
                return;
            } else if (!Utils.filterPhone(username)) {
                showInfo("请检查手机格式");
                return;
            }

            if (isCodeLogin) {
                if (password.isEmpty()) {
                    showInfo("请输入验证码");
                    return;
                }
            } else {
                if (password.isEmpty()) {
                    showInfo("请输入密码");
                    return;
                } else if (!Utils.loginFilterPwd(password)) {
                    showInfo("密码格式不对，请检查密码格式");
                    return;
                }
            }

            //获取滑块验证码数据
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            blockPuzzleDialog.setOnResultsListener(captchaUuid -> {
                handleLogin(captchaUuid);
            });
            blockPuzzleDialog.show();
        }
    }

    /**
     * 登录
     */
    private void handleLogin(String uuid){
        // The button label changes here and is set back in both callbacks, whatever the outcome.
        mLogin.setText("登录中...");

        String username = mPhone.getText().toString().trim().replace(" ", "");
        String password = mPassword.getText().toString().trim();

        Map map = new HashMap();
        map.put("username", username);
        if (isCodeLogin){
            // In code mode the field text is sent as the captcha value without encryption.
            map.put("captcha", password);
        } else {
            String newPassword = null;
            try {
                // The password is encrypted with the puzzle uuid, so each login attempt sends a
                // different ciphertext. If encryption throws, the stack trace is printed and the
                // password entry is null.
                newPassword = MySelfEDUtil.encrypt(password, uuid, "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("password", newPassword);
        }
        map.put("uuid", uuid);
        // The client value is the saved brand and model joined by one space.
        map.put("client", ShareUtils.getString("phoneBrand") + " " + ShareUtils.getString("phoneModel"));
        map.put("byId", "黑名单灰名单的版本大于等于2.4.2");

        // The loading state opened here is ended by showLoadSuccess on a response or by
        // showException on a failure.
        showLoading();
        ReqUtils.getService().captChaLogin(map).enqueue(new Callback<EntityObject<LoginBean>>() {
            @Override
            public void onResponse(Call<EntityObject<LoginBean>> call, Response<EntityObject<LoginBean>> response) {
                mLogin.setText("登录");
                try {
                    // Loading is dismissed before the body is read, so a null body that throws
                    // below still leaves no spinner; that exception is only logged.
                    showLoadSuccess();
                    EntityObject<LoginBean> object = response.body();
                    int code = object.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        LoginBean loginBean = object.getResult();
                        LoginBean.UserInfoBean userInfo = loginBean.getUserInfo();
                        // Only password logins cache the password, and it is stored as typed and
                        // trimmed, before encryption; initView and handleLoginSwitch read it back
                        // later.
                        if (!isCodeLogin)
                            ShareUtils.putString("userPassword", password);//登录成功缓存密码
                        //保存登录信息
                        YJUtils.loginIn(loginBean);
                        // Called right after YJUtils.loginIn, so it reads whatever userId
                        // preference exists at that point.
                        handleBindDevice();

                        // A non-null real name marks the profile as complete and closes this
                        // screen; otherwise isLogin stays false and the login screen remains below
                        // CompleteInfoActivity.
                        if (null != userInfo.getRealname()) {
                            ShareUtils.putBoolean("isLogin", true);
                            skipActivity(WelcomeActivity.class);
                            closeActivity();
                        } else {//完善用户信息
                            ShareUtils.putBoolean("isLogin", false);
                            skipActivity(CompleteInfoActivity.class);
                        }
                    } else if (code == 9010) {
                        showInfo("系统已为您注册,补全信息后,请前往设置修改密码");
                    } else if (code == 6105) {
                        showInfo(object.getMessage());
                    } else if (code == 6104) {
                        showInfo(object.getMessage());
                        tvHintPwd.setVisibility(View.VISIBLE);
                        tvHintPwd.setText("密码错误，请输入正确密码");
                        llPwd.setBackgroundResource(R.drawable.login_input_failure);
                    } else if (code == 6305) {
                        tvHintPwd.setVisibility(View.VISIBLE);
                        tvHintPwd.setText("验证码错误，请重新输入");
                        llPwd.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        showInfo(object.getMessage());
                    }
                } catch (Exception e1) {
                    KLog.e(e1.getCause() + e1.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<LoginBean>> call, Throwable t) {
                mLogin.setText("登录");
                showException();
            }
        });
    }

    /**
     * 设备绑定
     */
    private void handleBindDevice() {
        // Sends the saved userId and deviceId plus the hardware MAC; both callbacks are empty, so
        // the outcome never affects the login flow.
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
     * 计时器
     */
    private void countDown() {
        // The flag is set before the timer starts, so the watcher and handleLoginSwitch leave the
        // button alone until onFinish clears it.
        isCountingDown = true;

        if (mCountDownTimer == null) {
            // Built once and reused. It counts 60000 ms in 1000 ms ticks, and each tick shows l /
            // 1000 with integer division, so 59999 ms shows 59.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    mGetCode.setText("(" + l / 1000 + "秒)重新获取");
                }

                @Override
                public void onFinish() {
                    isCountingDown = false;
                    mGetCode.setTextColor(Color.parseColor("#3B7DED"));
                    mGetCode.setEnabled(true);
                    mGetCode.setText("重新发送");
                }
            };
        }
        // The button stays disabled while counting, so a new start normally comes only after
        // onFinish has re-enabled it.
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching this screen's views after it is destroyed.
        super.onDestroy();
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关闭其他的单例页面
     * @param commonEvent 事件集合
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearActivity(CommonEvent commonEvent){
        // With sticky set, EventBus also delivers an event posted before registration. Every
        // listed activity whose simple name is not LoginActivity is finished and removed. The i--
        // keeps the index on the element that slid into the removed slot: for [Main, Login,
        // Settings], Main is removed at i=0, then i goes back to 0 and finds Login, and Settings
        // is handled at i=1.
        if ("clearActivity".equals(commonEvent.getMsg())) {
            List<Activity> activityList = AppApplication.getInstance().getActivityList();
            for (int i = 0; i < activityList.size(); i++) {
                Activity activity = activityList.get(i);
                if (!"LoginActivity".equals(activity.getClass().getSimpleName())){
                    activity.finish();
                    activityList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 检查应用的启动更新版本事件
     */
    private void handleVersionCheck() {
        // Asks the server for version info with no parameters; failures and bad bodies end
        // quietly, apart from a log line in the catch.
        HashMap<String ,String> map = new HashMap<>();
        ReqUtils.getService().getEdition(map).enqueue(new Callback<EntityObject<AppVersionInfo>>() {
            @Override
            public void onResponse(Call<EntityObject<AppVersionInfo>> call, Response<EntityObject<AppVersionInfo>> response) {
                try {
                    EntityObject<AppVersionInfo> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        AppVersionInfo versionInfo = object.getResult();
                        //获取本地版本号和服务器上的版本号
                        int appVersionCode = YJUtils.getAppVersionCode(LoginActivity.this);
                        // The server number is compared with the local version code, and the apk
                        // url is saved for a later downLoad call.
                        int number = versionInfo.getNumber();
                        mApkDownLoadUrl = versionInfo.getApkUrl();

                        //版本没有更新
                        if (number <= appVersionCode) return;
                        // 弹框模式：2每天一次，3每个版本一次
                        if (versionInfo.getUpdateMode() == 2) {
                            String updateTime = ShareUtils.getString("update_date");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();

                            int update_code = ShareUtils.getInt("update_code");
                            //当天同一版本不再弹框
                            if (updateTime.equals(sdf.format(calendar.getTime())) && versionInfo.getNumber() == update_code) {
                                return;
                            }
                        } else if (versionInfo.getUpdateMode() == 3) {
                            int update_code = ShareUtils.getInt("update_code");
                            //同一个版本 不弹框
                            if (versionInfo.getNumber() == update_code) {
                                return;
                            }
                        }
                        boolean autoUpdate = ShareUtils.getIBoolean("autoUpdate");
                        //是否wifi
                        boolean isWifi = YJUtils.isWifi(LoginActivity.this);
                        // When autoUpdate is on and the device is on Wi-Fi, the download runs in
                        // the background with no dialog; in every other case the update dialog is
                        // shown and is_show_update is set to false.
                        if (autoUpdate && isWifi) {
                            handlePermission(true);
                        } else {
                            showUpdateDialog(versionInfo);
                            ShareUtils.putBoolean("is_show_update", false);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AppVersionInfo>> call, Throwable t) {
            }
        });
    }

    /**
     * 显示更新版本弹窗
     *
     * @param appVersionInfo app版本信息
     */
    private void showUpdateDialog(AppVersionInfo appVersionInfo) {
        // The cancel action opens the update-log page in YJWebActivity, and the sure action starts
        // a foreground download after the permission request.
        mUpdateVersionDialog = new UpdateVersionDialog(this, appVersionInfo);
        mUpdateVersionDialog.setTitle(String.format("发现庇护%s新版本", appVersionInfo.getVersionName()));
        mUpdateVersionDialog.setContent(appVersionInfo.getContent());
        mUpdateVersionDialog.setCancelListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://changelog.example/docx/update-log");
            bundle.putString("title", "更新日志");
            skipActivity(YJWebActivity.class, bundle);
        });
        mUpdateVersionDialog.setSureListener(view -> {
            handlePermission(false);
            mUpdateVersionDialog.dismiss();
        });
        mUpdateVersionDialog.show();
    }

    /**
     * 权限申请
     */
    private void handlePermission(final boolean isBackgroundDownload) {
        // requestEach emits one result per requested permission, here two storage permissions, and
        // each grant moves permissionCounts toward the value that starts the download.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionCounts++;
                        if (permissionCounts == 2)
                            downLoad(isBackgroundDownload);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showInfo("权限被拒绝,无法正常更新app");
                    } else {
                        showInfo("权限被拒绝,无法正常更新app");
                    }
                });
    }

    /**
     * 下载apk文件
     *
     * @param isBackgroundDownload 是否后台下载
     */
    private void downLoad(final boolean isBackgroundDownload) {
        // Prevents a second download while one is running; the flag is cleared in onFinish.
        if (isDownLoadingNewestApk) return;
        HashMap<String, String> params = new HashMap<>();
        isDownLoadingNewestApk = true;
        //App的下载路径
        String targetPath = getExternalFilesDir(null).getPath() + "/bihu";
        FileCallback callback = new FileCallback(targetPath, "bihu.apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                KLog.e("onStart");
                // Background downloads show no progress UI. A foreground download builds the
                // dialog once and resets it to 0 on every start.
                if (!isBackgroundDownload) {
                    if (mDownLoadProgressDialog == null) {
                        mDownLoadProgressDialog = new CommonCenterDialog(LoginActivity.this, R.layout.dialog_download_progress) {
                            @Override
                            protected void initViewAndEvent(View view) {
                                mDownLoadProgress = view.findViewById(R.id.down_load_pb);
                                mDownloadProgressTv = view.findViewById(R.id.download_progress_tv);
                            }
                        };
                    }
                    mDownLoadProgress.setProgress(0);
                    mDownloadProgressTv.setTextColor(Color.parseColor("#9d9d9d"));
                    mDownloadProgressTv.setText("0/100");
                    mDownLoadProgressDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                KLog.e("onFinish");
                // onFinish clears the busy flag and closes the dialog, so a new download can start
                // afterwards.
                isDownLoadingNewestApk = false;
                if (mDownLoadProgressDialog != null)
                    mDownLoadProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                KLog.e("onSuccess");
                KLog.e(response.body().getPath());
                // The apk is handed to YJUtils.InstallAPK using the path of the saved file.
                YJUtils.InstallAPK(LoginActivity.this, response.body().getPath());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                KLog.e("onError");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                //更新 UI代码
                if (mDownLoadProgress != null) {
                    int p = (int) (progress.fraction * 100);
                    mDownLoadProgress.setProgress(p);
                    if (p == 100) {
                        mDownloadProgressTv.setTextColor(Color.parseColor("#26D1A8"));
                        mDownloadProgressTv.setText("下载完成");
                    } else
                        mDownloadProgressTv.setText(p + "" + "/100");
                }
            }
        };
        // No extra parameters are sent; the url comes from the last version check.
        ApiRequest.downLoadFile(LoginActivity.this, params, mApkDownLoadUrl, callback);
    }
}
