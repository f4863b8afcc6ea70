/*
 * One-button notice dialog: it inflates dialog_sure in the constructor, and its setters change the
 * title, content and sure button views directly, so they work before or after show().
 */
package com.valdario.firewall.view.dialogSourceFile;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

/**
 * 单按钮提示弹窗：标题（设置后显示）、内容、确定
 */
public class RxDialogSure extends RxDialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        // Only this call makes the title visible, so if setTitle is never called, tv_title stays
        // as the layout declares it.
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleGravityLeft() {
        mTvTitle.setGravity(Gravity.START);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentGravityLeft() {
        mTvContent.setGravity(Gravity.START);
    }

    /**
     * @param color 如 "#666666"
     */
    public void setContentColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        mTvContent.setTextColor(Color.parseColor(color));
    }

    /**
     * 内容宽度（dp）
     */
    public void setContentWidth(int widthDp) {
        // Reuses the layout params tv_content got from its parent in the inflated layout and
        // changes only their width, so the other settings stay.
        ViewGroup.LayoutParams lp = mTvContent.getLayoutParams();
        lp.width = DisplayUtil.dip2px(mContext, widthDp);
        mTvContent.setLayoutParams(lp);
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public void setSureColor(String color) {
        mTvSure.setTextColor(Color.parseColor(color));
    }

    /**
     * 未设置时点击确定只关闭弹窗
     */
    public void setSureListener(View.OnClickListener sureListener) {
        // Replaces the default dismiss set in initView, so the listener must call dismiss() itself
        // if the dialog should close.
        mTvSure.setOnClickListener(sureListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        // The default, so sure closes the dialog when no listener is given.
        mTvSure.setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
