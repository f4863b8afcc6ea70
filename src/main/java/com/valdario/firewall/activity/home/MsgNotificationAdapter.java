/*
 * Reuses IssueDetailsAdapter's rows for the notification list with its own item_msg_notification
 * layout and isOnItemClick set to false.
 */
package com.valdario.firewall.activity.home;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.IssueDetailsAdapter;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 消息通知列表，每条一行文字，行同 IssueDetailsAdapter
 */
@AdapterViewInject(contentViewId = R.layout.item_msg_notification, isOnItemClick = false)
public class MsgNotificationAdapter extends IssueDetailsAdapter {

    public MsgNotificationAdapter(Context context) {
        super(context);
    }
}
