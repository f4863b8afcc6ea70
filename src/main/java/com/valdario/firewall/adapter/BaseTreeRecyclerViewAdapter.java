/*
 * Binds each Node of the tree held by TreeRecyclerAdapter to a row with a name, an expand arrow, a
 * check image and an info area. isShowIcon chooses between two display modes. With icons, rows use
 * tree_item and show the check image and expand arrow. Without them, rows use tree_item_no_ck and
 * show the node's area device count and an info area. Taps on the checkbox or check image call
 * setChecked on the node and then report to the OnTreeNodeCheckedChangeListener. Taps on the info
 * area go to OnInfoListener. The mode must be settled before rows are created, because
 * onCreateViewHolder picks the layout from it.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.utils.tree.OnTreeNodeCheckedChangeListener;
import com.valdario.firewall.utils.tree.TreeRecyclerAdapter;

import java.util.List;

/**
 * <p>描述：树形列表数据</p>
 */

public class BaseTreeRecyclerViewAdapter extends TreeRecyclerAdapter {

    /**
     * Decides both the layout inflated and which parts of a bound row are visible. It stays true
     * unless the seven-argument constructor or dismissIcon turns it off.
     */
    private boolean isShowIcon = true;
    private boolean showLine = false;
    private OnTreeNodeCheckedChangeListener checkedChangeListener;
    private OnInfoListener onInfoListener;

    public void setCheckedChangeListener(OnTreeNodeCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public BaseTreeRecyclerViewAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    /**
     * Keeps its own copy of isShowIcon as well as passing it up, because this class reads the
     * field when creating and binding rows.
     */
    public BaseTreeRecyclerViewAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand, boolean isShowIcon) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand, isShowIcon);
        this.isShowIcon = isShowIcon;
    }

    /**
     * 隐藏图标
     */
    public void dismissIcon() {
        // Affects only holders created and rows bound afterwards; holders already inflated from
        // tree_item keep that layout.
        isShowIcon = false;
    }

    /**
     * 展示分割线
     */
    public void showLine() {
        showLine = true;
    }


    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder viewHolder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        viewHolder.setIsRecyclable(false);
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Without icons the device count is appended in parentheses, so a node named Hall with a
        // count of 3 reads Hall(3); with icons only the name is shown.
        holder.tvName.setText(node.getName() + (isShowIcon ? "" : "(" + node.getAreaDeviceCount() + ")"));
        holder.line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // An icon of -1 selects the default right arrow; the visibility set in the else branch is
        // overridden further down by the isShowIcon lines.
        if (node.getIcon() == -1) {
            holder.ivExpand.setImageResource(R.drawable.ic_black_right_arrow);
        } else {
            holder.ivExpand.setVisibility(View.VISIBLE);
            holder.ivExpand.setImageResource(node.getIcon());
        }
        holder.checkBox.setOnClickListener(v -> {
            setChecked(node, holder.checkBox.isChecked());
            if (null != checkedChangeListener) {
                // This path always reports true as the last argument, whereas the check-image path
                // computes that value by scanning the tree.
                checkedChangeListener.onCheckChange(node, position, holder.checkBox.isChecked(), true);
            }
        });
        holder.ivCb.setOnClickListener(v -> {
            // Starts true and turns false at the first unchecked node found; the scan runs only
            // when a listener is set, after setChecked has already applied the toggle.
            boolean isAllChecked = true;
            setChecked(node, !node.isChecked());
            if (null != checkedChangeListener) {
                {
                    List<Node> allNodes = getAllNodes();
                    for (int i = 0; i < allNodes.size(); i++) {
                        if (!allNodes.get(i).isChecked()) {
                            isAllChecked = false;
                            break;
                        }
                    }
                }
                checkedChangeListener.onCheckChange(node, position, node.isChecked(), isAllChecked);
            }
        });
        holder.ivCb.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);
        holder.ivExpand.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);
        holder.llInfo.setVisibility(!isShowIcon ? View.VISIBLE : View.GONE);
        // Runs after the generic visibility lines so it takes precedence: level-5 nodes make the
        // expand arrow INVISIBLE, which keeps its space, and remove the right arrow.
        if (node.getLevels() == 5) {
            holder.ivExpand.setVisibility(View.INVISIBLE);
            holder.ivRight.setVisibility(View.GONE);
        }
        // Both the CheckBox state and the check image are set from node.isChecked on every bind.
        if (node.isChecked()) {
            holder.checkBox.setChecked(true);
            holder.ivCb.setImageResource(R.drawable.ic_blue_checked);
        } else {
            holder.checkBox.setChecked(false);
            holder.ivCb.setImageResource(R.drawable.ic_gray_check);
        }
        holder.llInfo.setOnClickListener(v -> {
            if (null != onInfoListener)
                onInfoListener.onInfoListener(node, position);
        });
    }

    public interface OnInfoListener {
        void onInfoListener(Node node, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed when the holder is created. Binding uses every view the ViewHolder
        // looks up, so both layouts need all seven IDs.
        if (isShowIcon) {
            return new ViewHolder(View.inflate(mContext, R.layout.tree_item, null));
        } else {
            return new ViewHolder(View.inflate(mContext, R.layout.tree_item_no_ck, null));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private ImageView ivExpand, ivCb, ivRight;
        private TextView tvName;
        private LinearLayout llInfo;
        private View line;

        /**
         * Looks up the seven row views by ID once for each inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);
            ivCb = itemView.findViewById(R.id.iv_cb);
            tvName = itemView.findViewById(R.id.tv_name);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            llInfo = itemView.findViewById(R.id.ll_info);
            ivRight = itemView.findViewById(R.id.iv_right);
            line = itemView.findViewById(R.id.line);
        }
    }
}
