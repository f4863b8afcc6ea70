/*
 * Shows a list of Node items as a breadcrumb trail. Every row except the last ends with " >" in
 * blue, and the last row is drawn dark grey as the current level. setCountsVisible decides whether
 * each name is followed by the node's area device count in brackets.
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
import com.valdario.firewall.utils.tree.Node;

/**
 * 已选区域的层级导航（项目 > 区域 > ...），最后一级为当前层级
 */
@AdapterViewInject(contentViewId = R.layout.item_selected_area)
public class SelectedAreaAdapter extends BaseRvAdapter<Node> {
    /**
     * Read only inside bindView and false by default, so a change shows on rows bound afterwards;
     * setCountsVisible triggers no refresh itself.
     */
    private boolean mCountsVisible;

    public SelectedAreaAdapter(Context context) {
        super(context);
    }

    /**
     * 是否在区域名后显示数量
     */
    public void setCountsVisible(boolean countsVisible) {
        mCountsVisible = countsVisible;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        Node node = getItem(position);
        Object count = node.getAreaDeviceCount();
        // String.valueOf turns a null name into the text "null" instead of throwing. The count is
        // appended only when counts are enabled and the count is non-null: name "A" with count 3
        // gives "A(3)".
        String text = String.valueOf(node.getName());
        if (mCountsVisible && count != null) {
            text += "(" + count + ")";
        }
        // With 3 items, position 2 is the last one. A single-item list therefore shows no arrow at
        // all.
        boolean last = position == getItemCount() - 1;
        holder.mTvContent.setText(last ? text : text + " >");
        holder.mTvContent.setTextColor(Color.parseColor(last ? "#333333" : "#4980F9"));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        // bindView casts back to this ViewHolder type, so both methods must stay in step.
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
