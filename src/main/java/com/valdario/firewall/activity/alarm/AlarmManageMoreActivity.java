/*
 * Shows a menu page whose one bound row opens AlarmInvalidEventActivity. The click is bound with
 * @OnClick, so initView and initEvent are left empty.
 */
package com.valdario.firewall.activity.alarm;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 事件管理--更多
 */

@YJViewInject(contentViewId = R.layout.activity_event_manage_more, title = "更多")
public class AlarmManageMoreActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rl_invalid_event)
    RelativeLayout mRlInvalidEvent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Bound by id, so the row in the layout must use rl_invalid_event for this to fire.
     */
    @OnClick(R.id.rl_invalid_event)
    public void onClick() {
        skipActivity(AlarmInvalidEventActivity.class);
    }
}
