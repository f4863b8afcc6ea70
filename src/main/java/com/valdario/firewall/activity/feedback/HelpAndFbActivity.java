/*
 * Help-center menu screen with four clickable rows, each routed by view id through one click
 * handler. Two rows open the shared web screen with a bundle holding "url" and "title", and the
 * other two start the common-question list and the feedback screen with no extras. The bound
 * RelativeLayout fields are not read in this class; clicks reach onViewClicked through the
 * listeners set by the binding class.
 */
package com.valdario.firewall.activity.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(
        contentViewId = R.layout.activity_help_and_fb,
        title = "帮助中心"
)

public class HelpAndFbActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rl_log)
    RelativeLayout rlLog;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.rl_common_issue)
    RelativeLayout mRlCommonIssue;
    @BindView(R.id.rl_idea_feedback)
    RelativeLayout mRlIdeaFeedback;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rl_log, R.id.rl_operation, R.id.rl_common_issue, R.id.rl_idea_feedback})
    public void onViewClicked(View view) {
        // bundle is assigned only in the two web-page branches; the other branches call the
        // skipActivity form that takes no bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_log:
                bundle = new Bundle();
                bundle.putString("url", "https://docs.example/docx/update-log");
                bundle.putString("title", "更新日志");
                skipActivity(YJWebActivity.class, bundle);
                break;
            case R.id.rl_operation:
                bundle = new Bundle();
                bundle.putString("url", "https://docs.example/docx/user-manual");
                bundle.putString("title", "用户操作手册");
                skipActivity(YJWebActivity.class, bundle);
                break;
            case R.id.rl_common_issue:
                skipActivity(CommonIssueActivity.class);
                break;
            case R.id.rl_idea_feedback:
                skipActivity(IdeaFeedBackActivity.class);
                break;
            // An id not listed in @OnClick ends up here and does nothing.
            default:
                break;
        }
    }

}
