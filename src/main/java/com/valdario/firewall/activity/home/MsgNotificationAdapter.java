package com.valdario.firewall.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;

/**
 * 消息通知列表，每条一行文字
 */
@AdapterViewInject(contentViewId = R.layout.item_msg_notification, isOnItemClick = false)
public class MsgNotificationAdapter extends BaseRvAdapter<String> {

    public MsgNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ((ViewHolder) baseViewHolder).mTvContent.setText(getItem(position));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
