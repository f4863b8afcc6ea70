/*
 * Carries the result of an area selection in device management: the chosen area ids, the list
 * position it applies to, and the selected tree nodes. It is a plain holder; fields stay null or 0
 * until set.
 */
package com.valdario.firewall.events;

import com.valdario.firewall.utils.tree.Node;

import java.util.List;

/**
 * Description:设备管理选择区域事件
 */
public class EventManageAreaEvent {
    //选择的区域Ids
    private List<String> companyAreaIds;
    //区域数组Position
    private int position;
    //选中的节点数据
    private List<Node> selectedNode;

    public List<String> getCompanyAreaIds() {
        return companyAreaIds;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through the
     * getter.
     */
    public void setCompanyAreaIds(List<String> companyAreaIds) {
        this.companyAreaIds = companyAreaIds;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Node> getSelectedNode() {
        return selectedNode;
    }

    /**
     * Stores the list reference as given; null is allowed, and the getter then returns null.
     */
    public void setSelectedNode(List<Node> selectedNode) {
        this.selectedNode = selectedNode;
    }
}
