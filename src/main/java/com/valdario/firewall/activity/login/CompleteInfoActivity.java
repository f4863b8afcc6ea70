/*
 * Collects the user's real name. The field strips special characters and digits and keeps at most
 * 8 characters. The clear button shows and the next button enables only while the trimmed text is
 * non-empty. Next sends the name as "userRealName" to replenishUserInfo; on success it stores the
 * name, sets "isLogin" to true, opens WelcomeActivity and closes this screen. A non-success code
 * shows nothing and leaves the screen as it is.
 */
package com.valdario.firewall.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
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
 * Description: <完善个人信息界面>
 */
@YJViewInject(contentViewId = R.layout.activity_complete_info)
public class CompleteInfoActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.clear)
    RelativeLayout mClear;
    @BindView(R.id.next_step)
    CommonButtonTextView mNextStep;

    /**
     * Maximum characters kept in the real-name field.
     */
    int mMaxLenth = 8;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mNextStep.setEnable(false);
        YJUtils.setEditTextInhibitInputSpeChat(mRealName);
    }


    /**
     * 去掉字符串中的特殊字符、数字、横线和空格
     *
     * @param str 被过滤的字符串
     * @return 过滤后的字符串
     * @throws PatternSyntaxException 抛出异常
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // Same set as the change-password filter plus the double quote and all ten digits.
        // Example: "Li 3-_An" becomes "Li -An", then "Li An", then "LiAn".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]\\\\.<>/&#;~！@#￥%……&*（）\"_——+|{}【】‘；：”“'。·，、？?《》0123456789]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").replaceAll("-", "").replaceAll(" ", "");
    }

    @Override
    protected void initEvent() {
        //真实姓名编辑框内容改变监听事件，有内容时显示清除按钮、下一步按钮可用，无内容时隐藏清除按钮、下一步按钮不可用
        mRealName.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String str = mRealName.getText().toString();
                String newStr = stringFilter(str);
                if (!str.equals(newStr)) {
                    // The caret moves to the end only when filtering changed the text; otherwise
                    // it stays where the user typed, and the cut in afterTextChanged depends on
                    // that.
                    mRealName.setText(newStr);
                    mRealName.setSelection(mRealName.length());
                }
                // cou ends as the full current length, which afterTextChanged compares against the
                // limit.
                cou = mRealName.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text beyond the limit is deleted from the characters just before the caret.
                if (cou > mMaxLenth) {
                    selectionEnd = mRealName.getSelectionEnd();
                    // A caret left at the start by setText counts as placed after the whole text.
                    if (selectionEnd < cou - mMaxLenth) selectionEnd = cou;
                    // Removes the excess from just before the caret. Example: "ABCDEFIJ" with "GH"
                    // typed at index 6 gives 10 characters and caret 8, so delete(6, 8) restores
                    // "ABCDEFIJ". With caret 0, it becomes 10 and delete(8, 10) cuts the end.
                    editable.delete(selectionEnd - (cou - mMaxLenth), selectionEnd);
                }
                if (!mRealName.getText().toString().trim().isEmpty()) {
                    mClear.setVisibility(View.VISIBLE);
                    mNextStep.setEnable(true);
                } else {
                    // INVISIBLE keeps the clear button's space in the layout, so the field does
                    // not shift as it appears and disappears.
                    mClear.setVisibility(View.INVISIBLE);
                    mNextStep.setEnable(false);
                }
            }
        });
    }

    @OnClick({R.id.clear, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Emptying the text re-runs the watcher, which hides this button and disables
                // next.
                mRealName.setText("");
                break;
            case R.id.next_step:
                handleNextStep();
                break;
        }
    }

    private void handleNextStep() {
        final String realName = mRealName.getText().toString().trim();
        // Repeats the watcher's empty check in case the handler runs while the field is empty.
        if (realName.isEmpty()) {
            showInfo("请先输入真实姓名");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userRealName", realName);
        showLoading();
        ReqUtils.getService().replenishUserInfo(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // Runs before the body is read, so the loading state ends even when the body
                    // is null and the catch shows an error.
                    showLoadSuccess();
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ShareUtils.putString("realName", realName);
                        ShareUtils.putBoolean("isLogin", true);
                        // The next screen is opened before this one is closed.
                        skipActivity(WelcomeActivity.class);
                        ShareUtils.putBoolean("isLogin", true);
                        closeActivity();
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
