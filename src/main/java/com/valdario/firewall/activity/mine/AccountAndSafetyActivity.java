/*
 * Shows the account and safety menu and opens a different screen for each of five rows;
 * ButterKnife binds the rows as fields and routes their clicks to onViewClicked.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.ChangePwSendCodeActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 账号与安全
 */
@YJViewInject(contentViewId = R.layout.activity_account_and_safety, title = "账号与安全")
public class AccountAndSafetyActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_personal_info)
    RelativeLayout mRlPersonalInfo;
    @BindView(R.id.rl_change_password)
    RelativeLayout mRlChangePassword;
    @BindView(R.id.rl_login_record_recently)
    RelativeLayout mRlLoginRecordRecently;
    @BindView(R.id.rl_privilege)
    RelativeLayout mRlPrivilege;
    @BindView(R.id.ll_logout)
    LinearLayout mLlLogout;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * The switch on the clicked view's id picks the screen to open. Personal info, change
     * password, recent login records, privilege and account logout each go through skipActivity
     * with that activity's class. Any other id reaches default, and nothing happens.
     */
    @OnClick({R.id.rl_personal_info, R.id.rl_change_password, R.id.rl_login_record_recently, R.id.rl_privilege, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_info://个人信息
                skipActivity(MyInfoActivity.class);
                break;
            case R.id.rl_change_password://修改密码
                // A password change starts with ChangePwSendCodeActivity from the login package,
                // not with a screen in this package.
                skipActivity(ChangePwSendCodeActivity.class);
                break;
            case R.id.rl_login_record_recently://最近登录记录
                skipActivity(LoginRecordActivity.class);
                break;
            case R.id.rl_privilege://系统权限
                skipActivity(PrivilegeActivity.class);
                break;
            case R.id.ll_logout://账号注销
                skipActivity(AccountLogoutActivity.class);
                break;
            default:
                break;
        }
    }
}
