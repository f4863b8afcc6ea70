/*
 * Shows a declaration dialog, not closed by an outside touch, whose content says the user must
 * agree to the user service agreement and the privacy policy before using the software. Both
 * documents appear as underlined clickable links. Every constructor forwards to the matching
 * RxDialog constructor and then runs initView, so the views exist before any setter or getter is
 * used. Each link opens UserProActivity with a "which" extra naming the document. The sure
 * button's default listener only dismisses; callers can change its text, the title and the logo
 * through the setters, or reach the views through the getters.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.UserProActivity;
import com.valdario.firewall.utils.RxTextTool;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class FirstUseDeclareDialog extends RxDialog {
    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvContent;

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

    public void setLogo(int resId) {
        mIvLogo.setImageResource(resId);
    }

    public void setTitle(String strTitle) {
        mTvTitle.setText(strTitle);
    }

    public void setSure(String strSure) {
        mTvSure.setText(strSure);
    }


    public FirstUseDeclareDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public FirstUseDeclareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public FirstUseDeclareDialog(Context context) {
        super(context);
        initView();
    }

    public FirstUseDeclareDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_first_use_declare, null);

        mTvSure = view.findViewById(R.id.tv_sure);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setTextIsSelectable(true);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvLogo = view.findViewById(R.id.iv_logo);

        setCanceledOnTouchOutside(false);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The sentence is assembled in order: prefix, agreement link, connector, privacy link,
        // suffix. The two click handlers differ only in the "which" value, userprotocol or
        // privatepolicy, passed to UserProActivity through mContext inherited from RxDialog.
        RxTextTool.getBuilder("您需要同意")
                .append("《用户服务协议》").setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                KLog.e("onClick:用户服务协议");
                Bundle bundle = new Bundle();
                bundle.putString("which", "userprotocol");
                Intent intent = new Intent(mContext, UserProActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }).setUnderline()
                .append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                KLog.e("onClick:隐私政策");

                Bundle bundle = new Bundle();
                bundle.putString("which", "privatepolicy");
                Intent intent = new Intent(mContext, UserProActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }).setUnderline().append("后方可使用本软件").into(mTvContent);


        setContentView(view);
    }
}
