/*
 * Shows a list of tree nodes as a collapsible site tree, using the node list `mNodes`, the context
 * `mContext` and `expandOrCollapse` that `TreeRecyclerAdapter` supplies. Each row shows the node
 * name, an expand arrow and a left icon chosen by node type. The node whose id matches the
 * selection bean's id gets a highlight text color and the alternate arrow and icon drawables.
 * Tapping the row passes the node to an optional listener, while tapping the arrow only toggles
 * expansion in the base class. Guide views on the row are hidden by tree level, so deeper nodes
 * keep more of them visible.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.utils.tree.TreeRecyclerAdapter;

import java.util.List;

public class SiteTreeRecyclerViewAdapter extends TreeRecyclerAdapter {

    /**
     * Optional, so row taps do nothing while it is null.
     */
    private OnNodeClickListener onNodeClickListener;
    /**
     * Compared by id against every bound node, so it and its id must be non-null before any row is
     * bound.
     */
    private SiteNodeSelectBean selectBean;

    /**
     * Stores the given bean reference, so a later change to that bean's id shows up the next time
     * a row is bound.
     */
    public SiteTreeRecyclerViewAdapter(RecyclerView recyclerView, Context context, List<Node> datas, final int
            defaultExpandLevel, int iconExpand, int iconNoExpand, boolean isShowIcon, SiteNodeSelectBean bean) {
        super(recyclerView, context, datas, defaultExpandLevel, iconExpand, iconNoExpand, isShowIcon);
        selectBean = bean;
    }

    public void setOnNodeClickListener(OnNodeClickListener onNodeClickListener) {
        this.onNodeClickListener = onNodeClickListener;
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        // The text color and the hidden guide views set below are never reset on this holder, so
        // it is kept out of reuse to stop them carrying over to another node.
        holder.setIsRecyclable(false);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(node.getName());
        // 设置选中项颜色
        if (selectBean.getId().equals(node.getId())) {
            viewHolder.tvName.setTextColor(Color.parseColor("#3B7DED"));
        }

        // An icon of -1 gets a gray right arrow. With any other icon, the selected node shows a
        // down or right arrow depending on whether it is expanded, and other nodes show their own
        // icon.
        if (node.getIcon() == -1) {
            viewHolder.ivExpand.setImageResource(R.drawable.ic_gray_right_arrow);
        } else {
            viewHolder.ivExpand.setVisibility(View.VISIBLE);
            if (selectBean.getId().equals(node.getId())) {
                if (node.isExpand()) {
                    viewHolder.ivExpand.setImageResource(R.drawable.ic_blue_down_arrow);
                } else {
                    viewHolder.ivExpand.setImageResource(R.drawable.ic_blue_right_arrow);
                }
            } else {
                viewHolder.ivExpand.setImageResource(node.getIcon());
            }
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so names of leaf nodes line up with
        // names of nodes that have children.
        if (!node.isHasChild()) {
            viewHolder.ivExpand.setVisibility(View.INVISIBLE);
        }

        //设置内边距
        holder.itemView.setPadding(DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 0),
                DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 0));

        // The node is read from `mNodes` at the position captured at bind time, not from the
        // `node` parameter.
        holder.itemView.setOnClickListener(v -> {
            if (onNodeClickListener != null) {
                onNodeClickListener.onClick(mNodes.get(position), position);
            }
        });

        //设置左侧图标
        if (node.getType() == 1) {
            // Types 1, 2, 5, 6, 7 and 8 each choose between a normal drawable and an alternate one
            // for the selected node; any other type sets no left drawable here.
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_utit_blue : R.drawable.ic_catalog_utit, 0);
        } else if (node.getType() == 2) {
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_building_blue : R.drawable.ic_catalog_building, 0);
        } else if (node.getType() == 5) {
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_element_blue : R.drawable.ic_catalog_element, 0);
        } else if (node.getType() == 6) {
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_floor_blue : R.drawable.ic_catalog_floor, 0);
        } else if (node.getType() == 7) {
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_space_blue : R.drawable.ic_catalog_space, 0);
        } else if (node.getType() == 8) {
            YJUtils.setTextViewDrawable(viewHolder.tvName, (selectBean.getId().equals(node.getId())) ? R.drawable.ic_catalog_subspace_blue : R.drawable.ic_catalog_subspace, 0);
        }
        // The arrow toggles expansion through the base class, while a tap on the rest of the row
        // only notifies the listener.
        viewHolder.ivExpand.setOnClickListener(v -> {
            expandOrCollapse(position);
        });

        // A node at level n keeps the first n guide views and hides the rest. For example, level 2
        // hides line2 to line5 and leaves line and line1 visible. Level 0 hides all six, and level
        // 6 or deeper hides none.
        if (node.getLevel() == 0) {
            viewHolder.line5.setVisibility(View.GONE);
            viewHolder.line4.setVisibility(View.GONE);
            viewHolder.line3.setVisibility(View.GONE);
            viewHolder.line2.setVisibility(View.GONE);
            viewHolder.line1.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
        } else if (node.getLevel() == 1) {
            viewHolder.line5.setVisibility(View.GONE);
            viewHolder.line4.setVisibility(View.GONE);
            viewHolder.line3.setVisibility(View.GONE);
            viewHolder.line2.setVisibility(View.GONE);
            viewHolder.line1.setVisibility(View.GONE);
        } else if (node.getLevel() == 2) {
            viewHolder.line5.setVisibility(View.GONE);
            viewHolder.line4.setVisibility(View.GONE);
            viewHolder.line3.setVisibility(View.GONE);
            viewHolder.line2.setVisibility(View.GONE);
        } else if (node.getLevel() == 3) {
            viewHolder.line5.setVisibility(View.GONE);
            viewHolder.line4.setVisibility(View.GONE);
            viewHolder.line3.setVisibility(View.GONE);
        } else if (node.getLevel() == 4) {
            viewHolder.line5.setVisibility(View.GONE);
            viewHolder.line4.setVisibility(View.GONE);
        } else if (node.getLevel() == 5) {
            viewHolder.line5.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_ attributes on the item layout's
        // root are not applied.
        return new ViewHolder(View.inflate(mContext, R.layout.tree_site_item, null));
    }

    /**
     * Receives the tapped row's node and its adapter position.
     */
    public interface OnNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * Looks up the name, the arrow and the six guide views once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivExpand;
        private View line, line1, line2, line3, line4, line5;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            line = itemView.findViewById(R.id.line);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            line4 = itemView.findViewById(R.id.line4);
            line5 = itemView.findViewById(R.id.line5);
        }
    }
}
