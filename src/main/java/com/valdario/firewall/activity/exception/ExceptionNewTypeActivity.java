/*
 * Screen where the user enters a new feedback-type name and submits it to the server. initEvent
 * wires the text box so a clear button shows only while the trimmed text is non-empty, and tapping
 * that button empties the box. The toolbar's right-hand text button calls handleAddType, which
 * rejects a blank name locally and otherwise posts it under the key "content" while a loading
 * state shows. On a success code the screen shows a confirmation and closes. A null body or a
 * network failure shows the generic exception state, and any other code shows the server's
 * message.
 */
package com.valdario.firewall.activity.exception;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_exception_new_type, title = "新建类型")
public class ExceptionNewTypeActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.et_fb_type)
    EditText mEtFbType;
    @BindView(R.id.clear)
    RelativeLayout mClear;


    @Override
    protected void initView() {
        setToolBarRightText("完成");
        setToolBarRightTextColor("#3B7DED");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //设置输入框的输入事件监听 根据内容显示或隐藏清除按钮
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field itself and trims it, so a box holding only spaces counts as
                // empty and hides the button; INVISIBLE still keeps the button's layout space.
                if (!mEtFbType.getText().toString().trim().isEmpty()) {
                    // 此输入框有内容输入 显示清除按钮

                    mClear.setVisibility(View.VISIBLE);
                } else {
                    // 此输入框无内容输入 隐藏清除按钮
                    mClear.setVisibility(View.INVISIBLE);
                }
            }
        };

        mEtFbType.addTextChangedListener(textWatcher);
        // Setting empty text fires afterTextChanged, which then hides the clear button.
        mClear.setOnClickListener(v -> mEtFbType.setText(""));
    }

    @Override
    protected void onToolBarRightFirstClick() {
        handleAddType();

    }


    private void handleAddType() {
        // Trimmed, so "  abc " is sent as "abc", and input made only of spaces never reaches the
        // server.
        String typeName = mEtFbType.getText().toString().trim();
        if (typeName.isEmpty()) {
            showInfo("名称不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        //提交新类型
        showLoading();
        map.put("content",typeName);
        ReqUtils.getService().addExceptionFbType(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                // Any exception while handling the response is swallowed, so the screen stays as
                // it is instead of crashing.
                try {
                    // Loading is ended first, so every branch below leaves the loading state.
                    showLoadSuccess();
                    EntityObject<Object> entityObject = response.body();
                    if (entityObject == null) {
                        showException();
                    } else if (CodeUtils.isSuccess(entityObject.getCode())) {
                        showInfo("新增成功");
                        closeActivity();
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }
}
