/*
 * Static account-deletion status screen: the annotation supplies the layout and title, and all
 * three hooks are empty, so nothing is loaded or bound here.
 */
package com.valdario.firewall.activity.mine;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 账号注销状态
 */
@YJViewInject(contentViewId = R.layout.activity_logout_state, title = "账号注销")
public class LogoutStateActivity extends ToolbarAppBaseActivity {
    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
