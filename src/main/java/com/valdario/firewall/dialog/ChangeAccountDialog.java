/*
 * Dialog with one text input and three clickable views: callers attach listeners for the button
 * beside the input, confirm and cancel, then read the value through getInputContent or prefill it
 * with setInputContent. initView runs from the constructor and looks the views up, so every setter
 * works right after construction.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 输入账号（手机号）的确认弹窗，输入框右侧按钮可从通讯录选择
 */
public class ChangeAccountDialog extends RxDialog {
    private EditText mEtInput;
    private TextView mTvInputRight;
    private TextView mTvSure;
    private TextView mTvCancel;

    public ChangeAccountDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * 去掉空格后的输入内容
     */
    public String getInputContent() {
        // Removes every plain space, not only those at the ends: an input of " 12 34 56 " becomes
        // "123456".
        return mEtInput.getText().toString().trim().replace(" ", "");
    }

    public void setInputContent(String content) {
        mEtInput.setText(content);
        // Moves the cursor after the last character so typing continues at the end.
        mEtInput.setSelection(mEtInput.getText().length());
    }

    public void setInputRightBtnListener(View.OnClickListener listener) {
        mTvInputRight.setOnClickListener(listener);
    }

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_account, null);
        mEtInput = view.findViewById(R.id.et_input);
        mTvInputRight = view.findViewById(R.id.tv_input_right);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);
    }
}
