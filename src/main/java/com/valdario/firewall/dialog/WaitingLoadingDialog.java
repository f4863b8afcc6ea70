/*
 * Shows a modal waiting view with one text field for a countdown string. Each constructor passes
 * its arguments to RxDialog and then calls the same initView, so the text view always exists
 * before setTimeCountDown can be called.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class WaitingLoadingDialog extends RxDialog {
    private TextView mTvCountDownTime;

    public WaitingLoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public WaitingLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public WaitingLoadingDialog(Context context) {
        super(context);
        initView();
    }

    public WaitingLoadingDialog(Context context, float dimAmount, int gravity) {
        super(context, dimAmount, gravity);
        initView();
    }

    /**
     * Sets the text exactly as given; it does no formatting or timing itself, so the caller must
     * call it again on each tick.
     */
    public void setTimeCountDown(String countDownTime) {
        mTvCountDownTime.setText(countDownTime);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_waiting_loading, null);
        // Touching outside never closes it; Back still follows the cancelable setting chosen by
        // the constructor.
        this.setCanceledOnTouchOutside(false);
        mTvCountDownTime = (TextView) view.findViewById(R.id.tv_count_down_time);
        setContentView(view);
    }
}
