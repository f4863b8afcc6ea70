/*
 * Non-cancelable notice shown after the account is deregistered; instead of a listener setter, it
 * hands out the confirm view through getSureView so the caller wires up the exit itself.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 账号注销成功
 */
public class LogoutSuccessDialog extends RxDialog {
    private TextView mTvSure;

    public LogoutSuccessDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Returns the view itself, so a caller can also change its text or visibility.
     */
    public TextView getSureView() {
        return mTvSure;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logout_success, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        // 账号已注销，只能点确定退出登录
        setCancelable(false);
        setContentView(view);
    }
}
