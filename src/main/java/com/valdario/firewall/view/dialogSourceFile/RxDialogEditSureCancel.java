/*
 * Dialog with a title, a text field whose content the caller reads through getEditText(), and sure
 * and cancel buttons; cancel closes the dialog unless a listener replaces that.
 */
package com.valdario.firewall.view.dialogSourceFile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdario.firewall.R;

/**
 * 输入弹窗：标题、输入框、取消、确定
 */
public class RxDialogEditSureCancel extends RxDialog {
    private TextView mTvTitle;
    private EditText mEditText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * This class gives the sure button no listener of its own, so a tap does nothing until one is
     * set; closing the dialog is that listener's job.
     */
    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    /**
     * 未设置时点击取消只关闭弹窗
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        // Replaces the default dismiss, so a listener that should close the dialog must call
        // dismiss() itself.
        mTvCancel.setOnClickListener(cancelListener);
    }

    private void initView() {
        // Inflated with no parent, then set as the whole content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_sure_cancel, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mEditText = view.findViewById(R.id.et_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
