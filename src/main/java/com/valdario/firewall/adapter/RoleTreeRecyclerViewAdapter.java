/*
 * Shows a role tree. It uses the tree handling of TreeRecyclerAdapter and adds only how a node row
 * is created and filled. Each row shows the node name and an arrow. The arrow is the node's own
 * icon, or a right arrow when the icon is -1, and leaf nodes show no arrow and grey text.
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
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.utils.tree.TreeRecyclerAdapter;

import java.util.List;

public class RoleTreeRecyclerViewAdapter extends TreeRecyclerAdapter {


    public RoleTreeRecyclerViewAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                       int iconExpand, int iconNoExpand, boolean isTwoCheck) {
        super(mTree, context, datas, defaultExpandLevel,
                iconExpand, iconNoExpand, isTwoCheck);

    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        // The holder is kept out of reuse. The INVISIBLE arrow and grey colour set for leaves
        // below are never reset, so a reused holder would carry them into non-leaf rows.
        holder.setIsRecyclable(false);//防止复用
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(node.getName());

        // An icon of -1 means no icon was assigned to the node, so a fixed right arrow is used
        // instead.
        if (node.getIcon() == -1) {
            viewHolder.ivExpand.setImageResource(R.drawable.ic_black_right_arrow);

        } else {
            viewHolder.ivExpand.setVisibility(View.VISIBLE);
            viewHolder.ivExpand.setImageResource(node.getIcon());
        }
        if (!node.isHasChild()) {
            // INVISIBLE hides the arrow but keeps its space, so leaf names stay aligned with their
            // siblings.
            viewHolder.ivExpand.setVisibility(View.INVISIBLE);
            viewHolder.tvName.setTextColor(Color.parseColor("#666666"));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so no parent layout parameters are applied to it.
        return new ViewHolder(View.inflate(mContext, R.layout.tree_role_item, null));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivExpand = (ImageView) itemView.findViewById(R.id.iv_expand);
        }
    }

}
