/*
 * Collects a new password twice and lets the user confirm it or skip. The confirm button starts
 * disabled, and two matching text watchers enable it only while both trimmed fields hold at least
 * 8 characters. A click compares the two trimmed entries and shows either an info message or a
 * mismatch error. Cancel opens a one-button notice whose button opens HomeActivity and closes this
 * screen.
 */
package com.valdario.firewall.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.view.CommonButtonTextView;

/**
 * 设置新密码
 */
@YJViewInject(contentViewId = R.layout.activity_set_new_pwd, title = "设置新密码")
public class SetNewPwdActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    CommonButtonTextView tvSure;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd_sure)
    EditText edtPwdSure;

    @Override
    protected void initView() {

        // Stays disabled until both fields pass the length check in the watchers below.
        tvSure.setEnable(false);
    }


    @Override
    protected void initEvent() {

        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read whichever one changed, so the result is the same from
                // either watcher. Example: 8 and 7 trimmed characters keep the button disabled,
                // and leading or trailing spaces do not count.
                String oldPwd = edtPwd.getText().toString().trim();
                String newPwd = edtPwdSure.getText().toString().trim();
                if (oldPwd.length() >= 8 && newPwd.length() >= 8) {
                    tvSure.setEnable(true);
                } else {
                    tvSure.setEnable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtPwdSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the first watcher, so an edit in either field re-checks the button.
                String oldPwd = edtPwd.getText().toString().trim();
                String newPwd = edtPwdSure.getText().toString().trim();
                if (oldPwd.length() >= 8 && newPwd.length() >= 8) {
                    tvSure.setEnable(true);
                } else {
                    tvSure.setEnable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSure.setOnClickListener(v -> {
            // Only the trimmed texts are compared, and a match just shows an info message.
            if (edtPwd.getText().toString().trim().equals(edtPwdSure.getText().toString().trim())) {
                showInfo("修改密码");
            } else {
                showError("两次密码输入不一致！");
            }
        });

        tvCancel.setOnClickListener(v -> {
            // Sets up a notice with centered content and the cancel button hidden, so the single
            // button is the only way to close it.
            initCancelSureRxdialog(1);
            mRxDialogSureCancel.setTitle("提示");
            mRxDialogSureCancel.setContent("当前账号密码为初始密码，跳过后可前往个人中心设置新密码");
            mRxDialogSureCancel.setContentColor("#A6000000");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setOnWhole();
            mRxDialogSureCancel.setCancelGone();
            mRxDialogSureCancel.setSure("我知道了");
            mRxDialogSureCancel.setSureListener(v1 -> {
                // The dialog is dismissed before HomeActivity is opened and this screen is closed.
                mRxDialogSureCancel.dismiss();
                skipActivity(HomeActivity.class);
                closeActivity();
            });
            mRxDialogSureCancel.show();
        });
    }
}
