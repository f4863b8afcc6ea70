/*
 * Verifies the current user by SMS code before handing a project's super-administrator role to
 * another member. The target user's id and name and the project id arrive as extras. initData
 * fills in the grouped phone number and the hint, then requests a code at once; a successful send
 * starts a 60-second resend countdown. Confirming checks the code locally, verifies it with the
 * server, and only then calls handleChange. handleChange asks the server to move the role, stores
 * the new local role, posts a refresh event and closes the screen.
 */
package com.valdario.firewall.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.SplitEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_change_s_admin_check)
public class ChangeSAdminCheckActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.split_et_code)
    SplitEditText mSplitEtCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.sure)
    CommonButtonTextView mSure;


    /**
     * These three values are supplied by the caller; the user id and project id go unchanged to
     * updateUserRoot, and the name only fills the hint text.
     */
    private String mUserIdOfChanged;
    private String mUserNameOfChanged;
    private String mProjectId;
    /**
     * Built on the first successful send and reused for later sends; onDestroy cancels it and
     * clears it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True from the start of a countdown until onFinish; while it is true, taps on the resend
     * label do not request a new code.
     */
    private boolean isCountingDown;


    @Override
    protected void initView() {
        // getExtras is read without a null check, so this screen must be started with a bundle
        // carrying all three keys.
        Bundle bundle = getIntent().getExtras();
        mUserIdOfChanged = bundle.getString("userIdOfChanged");
        mUserNameOfChanged = bundle.getString("userNameOfChanged");
        mProjectId = bundle.getString("projectId");
    }

    @Override
    protected void initData() {
        String userPhone = ShareUtils.getString("userPhone");
        // Groups the stored phone as 3-4-4 characters, so it needs at least 11 characters; for
        // example 12345678901 shows as +86 123 4567 8901.
        mTvPhone.setText("+86 " + userPhone.substring(0, 3) + " " + userPhone.substring(3, 7) + " " + userPhone.substring(7, 11));
        mTvHint.setText("选择" + mUserNameOfChanged + "为新的超级管理员后，你将会变成管理员");
        // A code is requested as soon as the screen opens, before any tap.
        getCode();
    }


    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", ShareUtils.getString("userPhone"));
        map.put("type", "4");
        ReqUtils.getService().sendMsgN(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // A null body throws inside the try and is reported; the countdown does not start.
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showSuccess("发送验证码成功");
                        countDown();
                    } else {
                        showInfo(response.body().getMessage());
                    }
                } catch (Exception ignored) {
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
        // The timer is built only once; calling start() on the same instance restarts it from the
        // full 60 seconds for each later send.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(Color.parseColor("#999999"));
                    // Remaining milliseconds become whole seconds by integer division, so 45000
                    // shows 45 and 44999 shows 44.
                    mGetCode.setText("(" + l / 1000 + "秒)重新获取");
                }

                @Override
                public void onFinish() {
                    // Clearing the flag lets onViewClicked request a code again, and the label is
                    // enabled again.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish calls that would touch views after the activity is
        // gone; clearing the field lets countDown build a new timer if it runs again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.get_code, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // A new code is requested only when isFastDoubleClick returns false and no
                // countdown is running, so repeated taps cannot send overlapping requests during
                // the 60 seconds.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!isCountingDown) {
                        getCode();
                    }
                }
                break;
            case R.id.sure:
                checkCode();
                break;
        }
    }

    private void checkCode() {
        String code = mSplitEtCode.getText().toString().trim();
        // Empty input, and input that is not exactly six characters after trimming, are rejected
        // locally before any request is made.
        if (code.isEmpty()) {
            showInfo("验证码不能为空");
            return;
        }
        if (code.length() != 6) {
            showInfo("请输入完整的验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", mSplitEtCode.getText().toString().trim());
        map.put("username", ShareUtils.getString("userPhone"));
        // The server checks the code against the stored phone, which is sent as username; the role
        // change is attempted only after this check succeeds.
        ReqUtils.getService().updateUserVerification(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        handleChange();
                    } else {
                        showInfo(entityObject.getMessage());
                    }
                } catch (Exception ignored) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    private void handleChange() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserIdOfChanged);
        map.put("projectId", mProjectId);
        // Loading is shown only for the role change, and both callbacks end it first, so it clears
        // even when reading the body throws.
        showLoading();
        ReqUtils.getService().updateUserRoot(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<Object> entityObject = response.body();
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showSuccess("更换成功");
                        // The local role is stored as owner, and the event, addressed to
                        // MyProjectActivity and getMyProjectList, is posted before this screen
                        // closes.
                        ShareUtils.putString("roleCode", "owner");
                        EventBus.getDefault().post(new RefreshDataEvent("MyProjectActivity", "getMyProjectList"));
                        closeActivity();
                    } else {
                        showInfo(entityObject.getMessage());
                    }
                } catch (Exception ignored) {
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showLoadSuccess();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
