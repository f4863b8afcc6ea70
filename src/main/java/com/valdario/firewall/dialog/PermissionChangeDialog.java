/*
 * Wraps a layout with a logo, selectable title, content text and one confirm label in an RxDialog
 * that ignores outside touches. All four constructors forward to RxDialog and then call initView,
 * so the views exist before any setter runs. No click listener is attached here: callers must use
 * getSureView to make the confirm label do anything, including closing the dialog.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class PermissionChangeDialog extends RxDialog {

    private TextView mTvSure;
    private TextView mTvContent;
    private TextView mTvTitle;
    private ImageView mIvLogo;

    public PermissionChangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public PermissionChangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public PermissionChangeDialog(Context context) {
        super(context);
        initView();
    }

    public PermissionChangeDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public ImageView getLogoView() {
        return mIvLogo;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public void setLogo(int id) {
        mIvLogo.setImageResource(id);
    }

    /**
     * A String goes to the layout title; Dialog's own setTitle(CharSequence) still targets the
     * window title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String content) {
        mTvSure.setText(content);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the title's space in the layout.
     */
    public void setTitleGone() {
        mTvTitle.setVisibility(View.GONE);
    }

    /**
     * Same effect as setSure; both write the confirm label text.
     */
    public void setTvSureContent(String content) {
        mTvSure.setText(content);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission_change, null);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle.setTextIsSelectable(true);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mIvLogo = (ImageView) view.findViewById(R.id.iv_logo);
		setCanceledOnTouchOutside(false);
        setContentView(view);
    }

}
