/*
 * Loads the url extra into a WebView with JavaScript enabled and shows the title extra in the
 * toolbar. If either extra is absent, that step is skipped and the default stays.
 */
package com.valdario.firewall.activity.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 应用内网页，extras：url(网址或 file:///android_asset/ 下的文件)、title(标题)
 */
@YJViewInject(contentViewId = R.layout.activity_yj_web)
public class YJWebActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setToolBarTitle(title);
        }
        // WebView keeps JavaScript off by default, so script-driven pages need this setting.
        mWebview.getSettings().setJavaScriptEnabled(true);
        // 页面内跳转仍在本页打开
        mWebview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    protected void initEvent() {

    }
}
