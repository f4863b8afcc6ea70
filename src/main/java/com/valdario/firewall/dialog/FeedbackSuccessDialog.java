/*
 * Shows a success message with one confirm view whose click action the caller supplies through
 * setSureListener; tapping outside does not close the dialog.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 意见反馈提交成功
 */
public class FeedbackSuccessDialog extends RxDialog {
    private TextView mTvSure;

    public FeedbackSuccessDialog(Context context) {
        super(context);
        initView();
    }

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_feedback_success, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        // Outside touches are ignored, so the dialog stays open until the back key is pressed or
        // the confirm listener acts.
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }
}
