/*
 * RecyclerView adapter for a tree flattened into rows. The constructor links the given nodes by id
 * and pid, orders them depth-first into mAllNodes, expands nodes shallower than the default level
 * and filters the visible rows into mNodes. A row click toggles expansion, rebuilds mNodes and
 * notifies the adapter before the optional listener runs. addData inserts lazily loaded children
 * after a parent's existing subtree. Subclasses bind the row contents, while this class sets the
 * indentation and the click handler.
 */
package com.valdario.firewall.utils.tree;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树形 RecyclerView 适配器基类：mAllNodes 为按树排序的全部节点，mNodes 为当前显示（祖先均展开）的节点。
 * 点击行展开/收起并回调 OnTreeNodeClickListener；子类只负责创建与绑定行视图
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * 当前显示的节点
     */
    protected List<Node> mNodes = new ArrayList<>();
    /**
     * 全部节点
     */
    protected List<Node> mAllNodes = new ArrayList<>();
    /**
     * Nodes at a depth below this value start expanded: 0 keeps everything collapsed, and 1 opens
     * only the roots.
     */
    private int mDefaultExpandLevel;
    private int mIconExpand = -1;
    private int mIconNoExpand = -1;
    /**
     * 单选：勾选一个节点时取消其余节点
     */
    private boolean isSingle;
    private OnTreeNodeClickListener mOnTreeNodeClickListener;

    public TreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<Node> datas, int defaultExpandLevel) {
        mContext = context;
        mDefaultExpandLevel = defaultExpandLevel;
        mAllNodes = sortNodes(datas);
        refreshVisible();
    }

    /**
     * @param iconExpand   展开时的图标
     * @param iconNoExpand 收起时的图标
     * @param isShowIcon   是否显示图标（由子类使用）
     */
    public TreeRecyclerAdapter(RecyclerView recyclerView, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand, boolean isShowIcon) {
        mContext = context;
        mDefaultExpandLevel = defaultExpandLevel;
        mIconExpand = iconExpand;
        mIconNoExpand = iconNoExpand;
        mAllNodes = sortNodes(datas);
        refreshVisible();
    }

    /**
     * 按 id/pid 建立父子关系（已建立的保留），再按先序（父在前、子紧随其后）排列
     */
    private List<Node> sortNodes(List<Node> datas) {
        Map<String, Node> map = new HashMap<>();
        for (Node node : datas) {
            map.put(node.getId(), node);
        }
        // Nodes that are already linked keep their parent, no node becomes its own parent, and no
        // child is added twice. Running this again on the same nodes therefore creates no
        // duplicates.
        for (Node node : datas) {
            Node parent = map.get(node.getPid());
            if (node.getParent() == null && parent != null && parent != node && !parent.getChildren().contains(node)) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node node : datas) {
            // A root is a node with no parent or with a parent outside datas, and each root's
            // subtree is appended from it. Example: [B(pid A), A, C(pid B)] links B under A and C
            // under B, leaving only A as a root, so the result is A, B, C.
            if (node.getParent() == null || !datas.contains(node.getParent())) {
                addNode(result, node);
            }
        }
        return result;
    }

    private void addNode(List<Node> result, Node node) {
        result.add(node);
        if (node.getLevel() < mDefaultExpandLevel) {
            node.setExpand(true);
        }
        for (Object child : node.getChildren()) {
            addNode(result, (Node) child);
        }
    }

    /**
     * 重新计算显示的节点及其图标
     */
    private void refreshVisible() {
        mNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isParentExpand()) {
                // A node the server marks as having children gets an expand icon even before any
                // children are loaded, so it can be tapped to load them.
                if (node.isHasChild() || node.getChildren().size() > 0) {
                    node.setIcon(node.isExpand() ? mIconExpand : mIconNoExpand);
                } else {
                    node.setIcon(-1);
                }
                mNodes.add(node);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        // 按层级缩进
        int padding = (int) (node.getLevel() * 20 * mContext.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(padding, 3, 3, 3);
        holder.itemView.setOnClickListener(v -> {
            // After the refresh, mNodes.get(position) is still the tapped node, because toggling a
            // node only changes the rows after it.
            expandOrCollapse(position);
            if (mOnTreeNodeClickListener != null) {
                mOnTreeNodeClickListener.onClick(mNodes.get(position), position);
            }
        });
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    /**
     * 展开或收起当前显示的第 position 个节点
     */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        node.setExpand(!node.isExpand());
        refreshVisible();
        // The whole list is refreshed because one toggle can add or remove any number of rows.
        notifyDataSetChanged();
    }

    /**
     * 把 datas 作为当前显示的第 position 个节点的子节点插入并展开
     */
    public void addData(int position, List<Node> datas) {
        Node parent = mNodes.get(position);
        // New children go after the parent's current subtree in mAllNodes. A parent at index 4
        // with 3 descendants puts the first new node at 8 and the next at 9.
        int index = mAllNodes.indexOf(parent) + 1 + countDescendants(parent);
        for (Node node : datas) {
            // Each node is appended to the parent's children without a duplicate check, so passing
            // the same nodes twice adds them twice.
            node.setParent(parent);
            parent.getChildren().add(node);
            mAllNodes.add(index++, node);
        }
        parent.setExpand(true);
        refreshVisible();
        notifyDataSetChanged();
    }

    private int countDescendants(Node node) {
        int count = 0;
        for (Object child : node.getChildren()) {
            // Counts every descendant regardless of expansion, because mAllNodes also holds
            // collapsed rows.
            count += 1 + countDescendants((Node) child);
        }
        return count;
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * 所有勾选的节点
     */
    public List<Node> getSelectedNode() {
        List<Node> selected = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isChecked()) {
                selected.add(node);
            }
        }
        return selected;
    }

    public void setSingle() {
        isSingle = true;
    }

    /**
     * 勾选/取消节点：单选时先取消其余节点，否则连同子孙节点一起勾选/取消
     */
    protected void setChecked(Node node, boolean checked) {
        if (isSingle) {
            // Single mode clears every node and then sets only this one; its children are not
            // touched.
            for (Node n : mAllNodes) {
                n.setChecked(false);
            }
            node.setChecked(checked);
        } else {
            // Multi mode cascades to all descendants but leaves ancestors unchanged.
            setChildChecked(node, checked);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置节点及其所有子孙节点的勾选状态
     */
    public void setChildChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildren()) {
            setChildChecked((Node) child, checked);
        }
    }

    /**
     * setAllTrue and setAllFalse do not notify the adapter, so the caller has to refresh the view.
     */
    public void setAllTrue() {
        for (Node node : mAllNodes) {
            node.setChecked(true);
        }
    }

    public void setAllFalse() {
        for (Node node : mAllNodes) {
            node.setChecked(false);
        }
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        mOnTreeNodeClickListener = onTreeNodeClickListener;
    }
}
