/*
 * Two-choice prompt where cancel only dismisses, while confirm dismisses and then runs the action
 * supplied through setOnSureClick.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 设备自检提示：确定进入自检，取消关闭
 */
public class SelfDialog extends RxDialog {
    private TextView mTvSure;

    public SelfDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * 点击确定先关闭弹窗，再执行 listener
     */
    public void setOnSureClick(View.OnClickListener listener) {
        // dismiss is called before the action, so the dialog is already closing if the action then
        // throws; a null listener raises NullPointerException on click.
        mTvSure.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_self, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        // Cancel is wired here, so it works without any setup by the caller.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
