/*
 * Two-button confirm dialog that inflates dialog_sure_cancel in either constructor; the themed one
 * passes its theme through RxDialog's style check. The setters act on the views straight away, and
 * getContentView and getSureView hand out the views themselves for changes the setters do not
 * cover. Cancel dismisses by default, while sure does nothing until setSureListener is called.
 */
package com.valdario.firewall.view.dialogSourceFile;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;

/**
 * 确认弹窗：标题（设置后显示）、内容、取消、确定
 */
public class RxDialogSureCancel extends RxDialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        initView();
    }

    public RxDialogSureCancel(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        // Only this call makes the title visible, so without it the title stays as the layout
        // declares it.
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentGravityCenter() {
        mTvContent.setGravity(Gravity.CENTER);
    }

    /**
     * @param color 如 "#666666"
     */
    public void setContentColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        mTvContent.setTextColor(Color.parseColor(color));
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public void setSureColor(String color) {
        mTvSure.setTextColor(Color.parseColor(color));
    }

    public void setSureRed() {
        // A fixed red, the same as setSureColor("#EF362B").
        mTvSure.setTextColor(Color.parseColor("#EF362B"));
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public void setCancelColor(String color) {
        mTvCancel.setTextColor(Color.parseColor(color));
    }

    /**
     * 隐藏取消按钮
     */
    public void setCancelGone() {
        // GONE frees the cancel button's space, which setOnWhole can then give to sure.
        mTvCancel.setVisibility(View.GONE);
    }

    /**
     * 确定按钮占满整行
     */
    public void setOnWhole() {
        // New LinearLayout params replace the ones from the layout, dropping any weight or margins
        // those carried; the button then takes the full width and height its parent allows.
        mTvSure.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    /**
     * 未设置时点击取消只关闭弹窗
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        // Replaces the dismiss set in initView, so the listener closes the dialog only if it calls
        // dismiss().
        mTvCancel.setOnClickListener(cancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_cancel, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        // The default, so cancel alone closes the dialog.
        mTvCancel.setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
