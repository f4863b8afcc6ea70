package com.valdario.firewall.utils.tree;

/**
 * 树节点，选中状态的监听器
 * 
 */
public interface OnTreeNodeCheckedChangeListener {
    /**
     * @param node 当前树节点
     * @param position 当前树节点位置
     * @param ischecked  当前树节点是否被选中
     * @param isExpanded  当前树节点是否被伸展
     */
    void onCheckChange(Node node, int position, boolean ischecked, boolean isExpanded);
}
