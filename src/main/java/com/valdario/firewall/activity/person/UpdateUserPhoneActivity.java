/*
 * Lets the user replace a member's phone number. initView reads the old number and a verification
 * code from the launching intent and disables the confirm button. initEvent enables the button
 * only while the input holds non-blank text, and a tap validates the number before changePhone
 * sends it. On a successful reply the member detail screen is told to reload and this screen
 * closes; any other outcome shows a message and leaves the screen open.
 */
package com.valdario.firewall.activity.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改成员手机号码。ResetPwdActivity(type 1)传入成员原手机号 phone 和发到当前账号的验证码 code
 */
@YJViewInject(contentViewId = R.layout.activity_update_user_phone, title = "修改手机号码")
public class UpdateUserPhoneActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.sure)
    CommonButtonTextView mSure;

    /**
     * Old number from the intent's "phone" extra; shown in the header and sent as oldPhone.
     */
    private String mPhone;
    /**
     * Verification code from the intent's "code" extra, sent unchanged with the request.
     */
    private String mCode;

    @Override
    protected void initView() {
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        mTvOldPhone.setText("当前手机号码：" + mPhone);
        // Starts disabled because the input is empty on entry.
        mSure.setEnable(false);
    }

    @Override
    protected void initEvent() {
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims before testing, so "  " keeps the button disabled while " 1" enables it;
                // the format is not checked here.
                mSure.setEnable(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Trimmed again so surrounding spaces never reach the format check or the server.
        String newPhone = mEdtPhone.getText().toString().trim();
        // Utils.filterPhone decides the format; a rejected number stops here with a hint and no
        // request is made.
        if (!Utils.filterPhone(newPhone)) {
            showInfo("请检查手机格式");
            return;
        }
        changePhone(newPhone);
    }

    /**
     * 修改手机号码
     */
    private void changePhone(String newPhone) {
        // Request fields: username from the saved "userPhone" preference, the code and old number
        // from the intent, and the new number.
        Map<String, String> map = new HashMap<>();
        // 验证码发送到当前登录账号，与 ResetPwdActivity 相同
        map.put("username", ShareUtils.getString("userPhone"));
        map.put("code", mCode);
        map.put("oldPhone", mPhone);
        map.put("newPhone", newPhone);
        // The loading state set here is cleared first in both onResponse and onFailure, before
        // anything else is shown.
        showLoading();
        ReqUtils.getService().changePhoneByNew(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                try {
                    EntityObject<Object> entityObject = response.body();
                    // A reply with no parsed body is treated like a network failure.
                    if (entityObject == null) {
                        showException();
                        return;
                    }
                    // Success is judged by CodeUtils on the reply's own code, not by the HTTP
                    // status; any other code shows the server's message.
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showSuccess("修改成功");
                        //刷新成员详情
                        EventBus.getDefault().post(new RefreshDataEvent("PersonInfoActivity", "getData"));
                        closeActivity();
                    } else {
                        showInfo(entityObject.getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                // Network or conversion errors land here; the loading state is cleared before the
                // error is shown.
                showLoadSuccess();
                showException();
            }
        });
    }
}
