/*
 * Shows a list of strings as chips, with at most one highlighted. bindView calls two overridable
 * hooks, isSelected and getName, so a subclass can change the selection rule or the label without
 * redoing the styling.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;

/**
 * 单选标签列表，选中项由 setSelectIndex 指定（-1 为未选）
 */
@AdapterViewInject(contentViewId = R.layout.item_feed_class)
public class FeedClassAdapter extends BaseRvAdapter<String> {
    /**
     * The default of -1 never equals a position, so nothing starts selected.
     */
    private int mSelectIndex = -1;

    public FeedClassAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the index; the caller must refresh the list for the highlight to move.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    protected boolean isSelected(int position) {
        return position == mSelectIndex;
    }

    protected String getName(int position) {
        return getItem(position);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        boolean selected = isSelected(position);
        holder.mTvName.setText(getName(position));
        // Selected rows take the ebf2ff background and #3B7CED text, others the gray background
        // and #333333 text. Both are set on every bind, so a recycled row never keeps an old
        // highlight.
        holder.mTvName.setBackgroundResource(selected ? R.drawable.ebf2ff_small_radius_solid : R.drawable.gray_small_radius_solid);
        holder.mTvName.setTextColor(Color.parseColor(selected ? "#3B7CED" : "#333333"));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
