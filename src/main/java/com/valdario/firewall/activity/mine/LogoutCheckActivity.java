/*
 * Account-deletion check screen: it shows the stored phone number in a grouped format and asks the
 * server for a verification code as soon as it opens. The user types a six-digit code and
 * confirms, which sends the code and phone to the write-off endpoint. On success a dialog appears,
 * and only its confirm button clears the local login and returns to the login screen.
 * isCountingDown and the reused mCountDownTimer together block resend requests until the 60-second
 * countdown has finished.
 */
package com.valdario.firewall.activity.mine;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.dialog.LogoutSuccessDialog;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.SplitEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注销校验
 */

@YJViewInject(contentViewId = R.layout.activity_logout_check)
public class LogoutCheckActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.split_et_code)
    SplitEditText mSplitEtCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.sure)
    CommonButtonTextView mSure;
    private CountDownTimer mCountDownTimer;
    /**
     * Set true when a countdown starts and false only in onFinish; the get-code click checks it so
     * no new request is sent while the timer runs.
     */
    private boolean isCountingDown;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        String userPhone = ShareUtils.getString("userPhone");
        // The stored phone must have at least 11 characters or substring throws; for example
        // "13812345678" becomes "+86 138 1234 5678".
        String sb = "+86 " +
                userPhone.substring(0, 3) +
                " " +
                userPhone.substring(3, 7) +
                " " +
                userPhone.substring(7, 11);
        mTvPhone.setText(sb);
        // Requests a code as soon as the screen opens, so the countdown starts without a tap once
        // the server accepts.
        getCode();
    }

    private void getCode() {
        Map<String, String> params = new HashMap<>();
        // The map is sent empty; no field from this screen goes with the request.
        ReqUtils.getService().writeOffVerificationCode(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // For a non-2xx response Retrofit's body() is null, so getCode throws and the
                    // catch shows the generic error.
                    EntityObject<Object> json = response.body();
                    int code = json.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("发送验证码成功");
                        // The countdown starts only after the server confirms the code was sent,
                        // so a failed send leaves the button usable.
                        countDown();
                    } else {
                        String message = json.getMessage();
                        showInfo(message);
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

    private void countDown() {
        isCountingDown = true;
        // The timer is built once and reused; start() on a finished timer runs the full 60 seconds
        // again.
        if (mCountDownTimer == null) {
            // Sixty seconds with a tick each second; integer division truncates, so 59400 ms
            // remaining shows "(59秒)重新获取".
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    mGetCode.setText("(" + millisUntilFinished / 1000 + "秒)" + "重新获取");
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
        mCountDownTimer.start();

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Cancelling stops onTick and onFinish from touching views after the activity is gone,
            // and the null lets a later countDown build a fresh timer.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.get_code, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Taps during the countdown are ignored instead of sending another request.
                if (!isCountingDown) {
                    getCode();
                }
                break;

            case R.id.sure:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        String code = mSplitEtCode.getText().toString().trim();
        // The input is trimmed first, so a code of only spaces counts as empty.
        if (code.isEmpty()) {
            showInfo("验证码不能为空");
            return;
        } else if (code.length() != 6) {
            showInfo("请输入完整的验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("code", mSplitEtCode.getText().toString().trim());
        params.put("phone", ShareUtils.getString("userPhone"));

        ReqUtils.getService().writeOffAccount(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> json = response.body();
                    int code = json.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showLogoutSuccess();

                    } else if (code == 202) {
                        showError(json.getMessage());
                    } else {
                        showError(json.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors are logged and the user is told the request failed.
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    private void showLogoutSuccess() {
        LogoutSuccessDialog dialog = new LogoutSuccessDialog(this);
        // Local logout runs only when the user confirms the success dialog, not when the request
        // returns.
        dialog.getSureView().setOnClickListener(view -> localLoginOut());
        dialog.show();
    }

    private void localLoginOut() {
        YJUtils.loginOut();
        skipActivity(LoginActivity.class);
        // The event is sticky, so subscribers that register after it is posted still receive
        // "clearActivity".
        EventBus.getDefault().postSticky(new CommonEvent("clearActivity"));
    }
}
