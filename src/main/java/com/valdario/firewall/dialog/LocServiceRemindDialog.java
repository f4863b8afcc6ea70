/*
 * Prompt with confirm and cancel views whose actions the caller supplies; neither view closes the
 * dialog by itself, so each listener must dismiss it if needed.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 提示打开手机定位服务
 */
public class LocServiceRemindDialog extends RxDialog {
    private TextView mTvSure;
    private TextView mTvCancel;

    public LocServiceRemindDialog(Context context) {
        super(context);
        initView();
    }

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }

    /**
     * Inflated with a null parent, so layout parameters on the root are ignored and setContentView
     * applies the dialog's own.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loc_service_remind, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);
    }
}
