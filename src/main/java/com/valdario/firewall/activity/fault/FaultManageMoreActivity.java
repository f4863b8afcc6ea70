/*
 * Screen with a single row whose click opens FaultInvalidEventActivity. The layout and title come
 * from the YJViewInject annotation, and ButterKnife binds the row and its click handler.
 */
package com.valdario.firewall.activity.fault;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_event_manage_more, title = "更多")
public class FaultManageMoreActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rl_invalid_event)
    RelativeLayout mRlInvalidEvent;

    @Override
    protected void initView() {}

    @OnClick(R.id.rl_invalid_event)
    public void onClick() {
        skipActivity(FaultInvalidEventActivity.class);
    }

    @Override
    protected void initEvent() {}
}
