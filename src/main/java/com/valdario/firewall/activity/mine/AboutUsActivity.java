/*
 * Fills two TextViews bound through ButterKnife annotations when initData runs: one gets the app
 * name from the app_name string resource and the other gets the build's version name.
 */
package com.valdario.firewall.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.BuildConfig;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 关于我们：应用名称和当前版本
 */
@YJViewInject(contentViewId = R.layout.activity_about_us, title = "关于我们")
public class AboutUsActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mTvAppName.setText(R.string.app_name);
        // The version gets a v prefix, so a VERSION_NAME of 2.3.1 shows as v2.3.1.
        mTvVersion.setText("v" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initEvent() {

    }
}
