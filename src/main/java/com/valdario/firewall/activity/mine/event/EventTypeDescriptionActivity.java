/*
 * Fixed screen that shows the event-type description layout with its title; every lifecycle hook
 * is left empty.
 */
package com.valdario.firewall.activity.mine.event;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

@YJViewInject(contentViewId = R.layout.activity_event_type_description, title = "事件类型说明")
public class EventTypeDescriptionActivity extends ToolbarAppBaseActivity {


    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }
}
