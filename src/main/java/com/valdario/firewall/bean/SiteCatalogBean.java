/*
 * Node of a place directory tree. Each node has an id, a name, type and level ints, and a list of
 * child nodes of the same type in treeAddressNodeVOS. Every field has a setter, so nodes can be
 * built or reshaped locally as well as received.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 场所节点目录树
 */
public class SiteCatalogBean {
    private String id;
    private String addressName;
    private int type;
    /**
     * Stored rather than computed, so nothing here ties it to the node's actual depth in the tree.
     */
    private int level;
    /**
     * A leaf may hold null or an empty list, so a recursive walk has to stop on either one.
     */
    private List<SiteCatalogBean> treeAddressNodeVOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<SiteCatalogBean> getTreeAddressNodeVOS() {
        return treeAddressNodeVOS;
    }

    public void setTreeAddressNodeVOS(List<SiteCatalogBean> treeAddressNodeVOS) {
        this.treeAddressNodeVOS = treeAddressNodeVOS;
    }
}
