/*
 * Menu screen titled "More" whose only row opens the invalid-events list in
 * RiskInvalidEventActivity.
 */
package com.valdario.firewall.activity.risk;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_event_manage_more, title = "更多")
public class RiskManageMoreActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl_invalid_event)
    RelativeLayout mRlInvalidEvent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Bound by annotation to the invalid-events row; opens the list with no extras.
     */
    @OnClick(R.id.rl_invalid_event)
    public void onClick() {
        skipActivity(RiskInvalidEventActivity.class);
    }
}
