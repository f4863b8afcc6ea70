/*
 * Lists common questions as plain strings, putting each item's text straight into the row's title
 * view.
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
 * 常见问题列表
 */
@AdapterViewInject(contentViewId = R.layout.item_common_issue)
public class CommonIssueAdapter extends BaseRvAdapter<String> {

    public CommonIssueAdapter(Context context) {
        super(context);
    }

    /**
     * The cast holds only because setViewHolder below builds this class's ViewHolder for every
     * row; each item is the whole title and nothing else is set.
     */
    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ((ViewHolder) baseViewHolder).mTvTitle.setText(getItem(position));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
