/*
 * Shows each string in the list as one paragraph of help text in its own row. Only the text is
 * bound, and the annotation turns off item clicks.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;

/**
 * 常见问题详情，每条一段说明文字
 */
@AdapterViewInject(contentViewId = R.layout.item_issue_details, isOnItemClick = false)
public class IssueDetailsAdapter extends BaseRvAdapter<String> {

    public IssueDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * The string at the position is set directly, so the list order is the display order and null
     * or empty entries show as blank rows.
     */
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
