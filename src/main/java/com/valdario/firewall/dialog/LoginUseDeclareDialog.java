/*
 * Builds a dialog with a fixed two-item notice, a title, a logo, confirm and cancel labels, and a
 * content line carrying two tappable links. Every constructor passes its arguments to RxDialog and
 * then runs initView, so the view fields are set before any getter or setter is used. The confirm
 * label only dismisses; cancel behaviour comes from whatever callers attach through getCancelView.
 * Each link starts its own activity through mContext with its own extras.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;
import com.valdario.firewall.activity.login.UserProActivity;
import com.valdario.firewall.utils.ColorClickSpan;
import com.valdario.firewall.utils.RxTextTool;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class LoginUseDeclareDialog extends RxDialog {

    /**
     * Holds the fixed two-item notice set in initView; unlike the other views it has no getter or
     * setter.
     */
    private TextView mTvText;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;
    private ImageView mIvLogo;
    private TextView mTvTitle;

    public LoginUseDeclareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LoginUseDeclareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public LoginUseDeclareDialog(Context context) {
        super(context);
        initView();
    }

    public LoginUseDeclareDialog(Context context, float alpha, int gravity) {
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

    public TextView getCancelView() {
        return mTvCancel;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public void setLogo(int id) {
        mIvLogo.setImageResource(id);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it: a String argument lands
     * in the layout's title view, while a CharSequence or resource id still goes to the window
     * title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String content) {
        mTvSure.setText(content);
    }

    public void setCancel(String content) {
        mTvCancel.setText(content);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_use_declare, null);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle.setTextIsSelectable(true);
        mTvText = (TextView) view.findViewById(R.id.tv_text);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mIvLogo = (ImageView) view.findViewById(R.id.iv_logo);
        // Touches outside the dialog do not close it, so closing is left to the confirm label or
        // to listeners callers attach.
        setCanceledOnTouchOutside(false);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvText.setText("1、《隐私政策》中关于个人设备用户信息的收集和使用说明。\n" +
                "2、《隐私政策》中与第三方SDK类服务商数据共享、相关信息收集和使用说明。\n" +
                "用户协议和隐私政策说明：");

        // One spanned string is built: a plain prefix, then each bracketed title with its own blue
        // click span and underline; setClickSpan and setUnderline apply to the segment appended
        // just before them, so their place after each append matters.
        RxTextTool.getBuilder("阅读完整的")
                .append("《用户协议》")
                .setClickSpan(new ColorClickSpan(Color.parseColor("#3B7CED")) {
                    @Override
                    public void onClick(View view) {
                        // Passes which=userprotocol as the only extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("which", "userprotocol");
                        Intent intent = new Intent(mContext, UserProActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                })
                .setUnderline()
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(new ColorClickSpan(Color.parseColor("#3B7CED")) {
                    @Override
                    public void onClick(View view) {
                        // Points YJWebActivity at an HTML page packaged in the app's assets,
                        // together with the title to show for it.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "file:///android_asset/useragree.html");
                        bundle.putString("title", "隐私政策");
                        Intent intent = new Intent(mContext, YJWebActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                })
                .setUnderline()
                .into(mTvContent);
        // Without LinkMovementMethod the TextView does not dispatch taps to its ClickableSpans, so
        // neither link would respond.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());


        setContentView(view);
    }

}
