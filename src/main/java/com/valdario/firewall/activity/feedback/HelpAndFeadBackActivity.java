/*
 * Older help-and-feedback screen with two text entries. One click handler matches the view id and
 * starts IssueFeadBackActivity for the first entry or MyFeadBackActivity for the second, passing
 * no extras.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@Deprecated //已弃用
@YJViewInject(
        contentViewId = R.layout.activity_help_and_fead_back,
        title = "帮助与反馈"
)

public class HelpAndFeadBackActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.feadback)
    TextView mFeadback;
    @BindView(R.id.my_feadback)
    TextView mMyFeadback;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.feadback, R.id.my_feadback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feadback:
                skipActivity(IssueFeadBackActivity.class);
                break;
            case R.id.my_feadback:
                skipActivity(MyFeadBackActivity.class);
                break;
            // Any other id that reaches this handler is ignored.
            default:
                break;
        }
    }
}
