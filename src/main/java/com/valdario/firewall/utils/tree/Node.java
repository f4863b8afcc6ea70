/*
 * Tree node holding an id, a parent id, display flags and a payload of type T, linked to its
 * parent and a mutable children list. Depth and visibility are not stored; they are computed by
 * walking up the parent chain, so they follow any change made with setParent. Collapsing a node
 * also collapses every descendant.
 */
package com.valdario.firewall.utils.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点（行政区划、场所、角色等树形列表）
 *
 * @param <T> 节点附带的数据类型（如区域设备数）
 */
public class Node<T> {
    private String id;
    /**
     * 父节点 id
     */
    private String pId;
    private String nodeId;
    private String name;
    /**
     * 后台给出的是否有子节点（子节点点击时才加载）
     */
    private boolean hasChild;
    /**
     * 后台给出的层级（如行政区划级别）
     */
    private int levels;
    private int type;
    /**
     * Payload, set only by the six-argument constructor.
     */
    private T areaDeviceCount;

    private boolean isExpand;
    private boolean isChecked;
    /**
     * 展开/收起图标，-1 为无
     */
    private int icon = -1;
    private Node parent;
    /**
     * Starts empty, and getChildren returns this same list, so callers that add to it change the
     * tree directly.
     */
    private List<Node> children = new ArrayList<>();

    public Node() {
    }

    public Node(String id, String pId, String name, boolean hasChild, int levels) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.hasChild = hasChild;
        this.levels = levels;
    }

    public Node(String id, String pId, String name, boolean hasChild, int levels, T areaDeviceCount) {
        this(id, pId, name, hasChild, levels);
        this.areaDeviceCount = areaDeviceCount;
    }

    public Node(String id, String nodeId, String pId, String name, boolean hasChild, int type, int levels) {
        this(id, pId, name, hasChild, levels);
        this.nodeId = nodeId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public int getLevels() {
        return levels;
    }

    public int getType() {
        return type;
    }

    public T getAreaDeviceCount() {
        return areaDeviceCount;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时一并收起所有子孙节点
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            // Expanding touches only this node, while collapsing recurses. A node reopened later
            // therefore shows its children collapsed.
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * 树中的深度，根节点为 0
     */
    public int getLevel() {
        // Recursive: a grandchild of a root returns 0 + 1 + 1 = 2, and the cost grows with depth.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 所有祖先都展开时才显示
     */
    public boolean isParentExpand() {
        // True for a root. For node C under B under A, both B and A must be expanded.
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
