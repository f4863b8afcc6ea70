/*
 * Shows one of two bundled HTML pages in a WebView. When "which" equals "userprotocol", it loads
 * the service agreement and sets its title; any other value, a missing key or no extras at all
 * loads the privacy policy page.
 */
package com.valdario.firewall.activity.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * @描述 用户协议以及隐私政策页面 login
 */
@YJViewInject(contentViewId = R.layout.activity_user_pro,
        title = "用户协议及隐私政策")
public class UserProActivity extends ToolbarAppBaseActivity {

    /**
     * Stays null when the launching intent carried no extras.
     */
    private String mWhich;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mWhich = bundle.getString("which");
        }
        // Calling equals on the constant keeps a null mWhich from throwing and sends it to the
        // else branch.
        if ("userprotocol".equals(mWhich)) {
            setToolBarTitle("用户服务协议");
            mWebview.loadUrl("file:///android_asset/userprotocol.html");
        } else {
            setToolBarTitle("隐私政策");
            mWebview.loadUrl("file:///android_asset/useragree.html");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
