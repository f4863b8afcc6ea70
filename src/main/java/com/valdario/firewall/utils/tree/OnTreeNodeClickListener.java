package com.valdario.firewall.utils.tree;

/**
 * 树节点，点击监听器
 * 
 */
public interface OnTreeNodeClickListener {
    /**
     * @param node 当前树节点
     * @param position 当前树节点位置
     */
    void onClick(Node node, int position);
}
