/*
 * Lets a signed-in user change the password through three fields: current, new and confirmation.
 * Each field's watcher strips filtered characters, cuts the text to 18 characters and updates that
 * field's hint and background. setEnable then enables the next button only when every field has
 * text and no hint shows. Clicking sends the stored phone and the old and new passwords to
 * changePasswordByPc. On success it blanks the stored password, closes the screen and logs out on
 * the server, and the local logout follows whether or not that request succeeds.
 */
package com.valdario.firewall.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Description: <修改密码的界面>
 */
@YJViewInject(contentViewId = R.layout.activity_change_pw_send_code, title = "修改密码")
public class ChangePwSendCodeActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_hint_pwd)
    TextView tvHintPwd;
    @BindView(R.id.tv_hint_new_pwd)
    TextView tvHintNewPwd;
    @BindView(R.id.tv_hint_confirm_pwd)
    TextView tvHintConfirmPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_new_pwd)
    LinearLayout llNewPwd;
    @BindView(R.id.ll_confirm_pwd)
    LinearLayout llConfirmPwd;
    /**
     * Starts disabled in initView, and afterwards only setEnable changes its state.
     */
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;

    /**
     * Maximum characters kept in each of the three fields; afterTextChanged deletes everything
     * from this index up to the caret.
     */
    int mMaxLenth = 18;
    /**
     * Read once in initView from the stored "userPhone" and sent as the "phone" field of the
     * change request.
     */
    private String phone;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        phone = ShareUtils.getString("userPhone");
        // All three fields start empty, so the button starts disabled to match setEnable's rule.
        mNextStep.setEnable(false);
    }

    @Override
    protected void initEvent() {
        // Current-password watcher: its only rule is a minimum of 6 characters after trimming.
        edtPwd.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String str = edtPwd.getText().toString();
                String newStr = stringFilter(str);
                // setText re-enters this watcher with already filtered text, so the nested pass
                // finds nothing to change and the recursion stops after one level.
                if (!str.equals(newStr)) {
                    edtPwd.setText(newStr);
                }
                // The caret goes to the end on every change, so the getSelectionEnd call in
                // afterTextChanged returns the full text length.
                edtPwd.setSelection(edtPwd.length());
                // cou ends as the whole current length, which afterTextChanged compares against
                // the limit.
                cou = edtPwd.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: pasting makes 21 characters, so cou is 21 and the caret is at 21;
                // delete(18, 21) keeps the first 18.
                if (cou > mMaxLenth) {
                    selectionEnd = edtPwd.getSelectionEnd();
                    editable.delete(mMaxLenth, selectionEnd);
                }
                String pwd = edtPwd.getText().toString().trim();
                // Clearing the field leaves the last hint and background as they were; setEnable
                // still disables the button because the text is empty.
                if (!pwd.isEmpty()) {
                    // "abc" has 3 characters and shows the hint; any length from 6 to 18 hides it.
                    if (pwd.length() < 6) {
                        tvHintPwd.setVisibility(View.VISIBLE);
                        llPwd.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        tvHintPwd.setVisibility(View.GONE);
                        llPwd.setBackgroundResource(R.drawable.login_input_bg);
                    }
                }
                // Runs after the hint update so setEnable reads the current visibility.
                setEnable();
            }
        });

        // New-password watcher: it validates this field and also re-checks the confirmation,
        // because editing the new password can make the two match or differ.
        edtNewPwd.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String str = edtNewPwd.getText().toString();
                String newStr = stringFilter(str);
                if (!str.equals(newStr)) {
                    edtNewPwd.setText(newStr);
                }
                edtNewPwd.setSelection(edtNewPwd.length());
                cou = edtNewPwd.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cou > mMaxLenth) {
                    selectionEnd = edtNewPwd.getSelectionEnd();
                    editable.delete(mMaxLenth, selectionEnd);
                }
                // The result of Utils.filterPwd alone decides this hint, even when the field is
                // empty.
                if (!Utils.filterPwd(edtNewPwd.getText().toString().trim())) {
                    tvHintNewPwd.setVisibility(View.VISIBLE);
                    llNewPwd.setBackgroundResource(R.drawable.login_input_failure);
                } else {
                    tvHintNewPwd.setVisibility(View.GONE);
                    llNewPwd.setBackgroundResource(R.drawable.login_input_bg);
                }
                String newPwd = edtNewPwd.getText().toString().trim();
                String confirm = edtConfirmPwd.getText().toString().trim();
                if (!newPwd.equals(confirm)) {
                    // A mismatch with an empty confirmation hides the confirm hint, so that error
                    // only appears once something has been typed there.
                    if (!TextUtils.isEmpty(confirm)) {
                        tvHintConfirmPwd.setVisibility(View.VISIBLE);
                        llConfirmPwd.setBackgroundResource(R.drawable.login_input_failure);
                    } else {
                        tvHintConfirmPwd.setVisibility(View.GONE);
                        llConfirmPwd.setBackgroundResource(R.drawable.login_input_bg);
                    }
                } else {
                    tvHintConfirmPwd.setVisibility(View.GONE);
                    llConfirmPwd.setBackgroundResource(R.drawable.login_input_bg);
                }
                setEnable();
            }
        });

        // Confirmation watcher: unlike the check above, an empty confirmation against a non-empty
        // new password shows the hint.
        edtConfirmPwd.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String str = edtConfirmPwd.getText().toString();
                String newStr = stringFilter(str);
                if (!str.equals(newStr)) {
                    edtConfirmPwd.setText(newStr);
                }
                edtConfirmPwd.setSelection(edtConfirmPwd.length());
                cou = edtConfirmPwd.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cou > mMaxLenth) {
                    selectionEnd = edtConfirmPwd.getSelectionEnd();
                    editable.delete(mMaxLenth, selectionEnd);
                }
                if (!edtNewPwd.getText().toString().trim().equals(edtConfirmPwd.getText().toString().trim())) {
                    tvHintConfirmPwd.setVisibility(View.VISIBLE);
                    llConfirmPwd.setBackgroundResource(R.drawable.login_input_failure);
                } else {
                    tvHintConfirmPwd.setVisibility(View.GONE);
                    llConfirmPwd.setBackgroundResource(R.drawable.login_input_bg);
                }
                setEnable();
            }
        });
    }

    /**
     * Enables the button only if all three trimmed texts are non-empty and all three hints are
     * GONE; a hint left VISIBLE or INVISIBLE keeps it disabled.
     */
    private void setEnable() {
        String pwd = edtPwd.getText().toString().trim();
        String newPwd = edtNewPwd.getText().toString().trim();
        String confPwd = edtConfirmPwd.getText().toString().trim();
        if (pwd.isEmpty() || newPwd.isEmpty() || confPwd.isEmpty()
                || tvHintPwd.getVisibility() != View.GONE
                || tvHintNewPwd.getVisibility() != View.GONE
                || tvHintConfirmPwd.getVisibility() != View.GONE) {
            mNextStep.setEnable(false);
        } else {
            mNextStep.setEnable(true);
        }
    }

    /**
     * 去掉字符串中的特殊字符、横线和空格
     *
     * @param str 被过滤的字符串
     * @return 过滤后的字符串
     * @throws PatternSyntaxException 抛出异常
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // Character class of ASCII and full-width punctuation, including the underscore but not
        // digits; hyphens and spaces are removed separately below. Example: "ab c-d_!" becomes "ab
        // c-d", then "ab cd", then "abcd".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）_——+|{}【】‘；：”“'。·，、？?《》]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").replaceAll("-", "").replaceAll(" ", "");
    }

    @OnClick({R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                changePassword();
                break;
        }
    }

    /**
     * The confirmation is not sent; the button only enables while its hint is GONE and the field
     * has text, which the watchers allow only after it matched the new password.
     */
    private void changePassword() {
        // Both callbacks call showLoadSuccess first to end this loading state.
        showLoading();
        String oldPwd = edtPwd.getText().toString().trim();
        String newPwd = edtNewPwd.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        ReqUtils.getService().changePasswordByPc(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                showLoadSuccess();
                // A response without a body ends in the catch, which shows an error to the user.
                try {
                    // A null body throws into the catch below, which shows an error.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        showSuccess("更改密码成功，请重新登录");
                        // The stored password is blanked after a successful change.
                        ShareUtils.putString("userPassword", "");
                        closeActivity();
                        // Ends the server session; the local logout runs in that request's
                        // callbacks.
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
                showLoadSuccess();
                showException();
            }
        });
    }

    /**
     * Sends an empty map to loginOut. Both the response and the failure callbacks call
     * localLoginOut, so the local logout happens whatever the server answers.
     */
    private void handleLoginOut() {
        HashMap<String, String> map = new HashMap<>();
        ReqUtils.getService().loginOut(map).enqueue(new retrofit2.Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                localLoginOut();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                localLoginOut();
            }
        });
    }

    /**
     * Clears local login state, opens LoginActivity and posts a sticky "clearActivity" event,
     * which EventBus also delivers to subscribers that register after it was posted.
     */
    private void localLoginOut() {
        YJUtils.loginOut();
        skipActivity(LoginActivity.class);
        EventBus.getDefault().postSticky(new CommonEvent("clearActivity"));
    }

}
