/*
 * Shows a first-use consent screen whose text holds two links: the user agreement opens
 * UserProActivity and the privacy policy opens the web activity on a bundled HTML file. The bottom
 * bar's buttons end the screen: agreeing returns RESULT_OK to the caller, while disagreeing closes
 * it without setting a result. The links work only because the text view gets a link movement
 * method after the spans are built.
 */
package com.valdario.firewall.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.utils.ColorClickSpan;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.RxTextTool;

@YJViewInject(contentViewId = R.layout.activity_first_use_remind)
public class FirstUseRemindActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bottom_bar)
    XUILinearLayout mBottomBar;
    @BindView(R.id.disagree)
    TextView mDisagree;
    @BindView(R.id.agree)
    TextView mAgree;

    @Override
    protected void initView() {
        setToolBarHide();
        // Corner radius of 4dp and shadow elevation of 20dp, converted to pixels so they look the
        // same at any density, with shadow alpha 0.5.
        mBottomBar.setRadiusAndShadow(DisplayUtil.dp2px(this,4), DisplayUtil.dp2px(this,20), 0.5f);
        // The text is built from four plain segments and two linked segments, then written into
        // mTvTitle by into.
        RxTextTool.getBuilder("欢迎您使用庇虎APP，您选择「同意并进入」即表示充分阅读、理解并接受")
                .append("《用户协议》").setClickSpan(new ColorClickSpan(Color.parseColor("#3B7CED")) {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // UserProActivity receives which=userprotocol in its extras.
                bundle.putString("which", "userprotocol");
                Intent intent = new Intent(FirstUseRemindActivity.this, UserProActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).setUnderline().append("和")
                .append("《隐私政策》").setClickSpan(new ColorClickSpan(Color.parseColor("#3B7CED")) {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // The page is loaded from the app's assets through the android_asset file URL,
                // with a title of its own.
                bundle.putString("url", "file:///android_asset/useragree.html");
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(FirstUseRemindActivity.this, YJWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).setUnderline()
                .append("的内容。").into(mTvTitle);
        // Without LinkMovementMethod, taps on the spans would not reach their onClick methods.
        mTvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initEvent() {

    }



    @OnClick({R.id.disagree, R.id.agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree:
                // No result is set, so the caller sees the default RESULT_CANCELED.
                FirstUseRemindActivity.this.closeActivity();
                break;
            case R.id.agree:
                // The result is set before closing so it is delivered with the finish.
                setResult(Activity.RESULT_OK);
                FirstUseRemindActivity.this.closeActivity();
                break;
            default:
                break;
        }
    }

}
