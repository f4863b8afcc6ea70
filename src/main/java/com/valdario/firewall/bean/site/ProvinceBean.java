/*
 * Node of an area tree: id, key, title, parent id and depth level, with device and personnel
 * counts for the area, and children of the same type, so one node can hold a whole subtree.
 */
package com.valdario.firewall.bean.site;

import java.util.List;

/**
 * 区域树的一级
 */
public class ProvinceBean {
    private String id;
    private String key;
    private String title;
    private String parentId;
    private int level;
    private int areaDeviceCount;
    private int areaPersonnelCount;
    /**
     * Nested nodes of the same type; code that walks the tree recursively must handle null as well
     * as an empty list.
     */
    private List<ProvinceBean> children;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public int getAreaDeviceCount() {
        return areaDeviceCount;
    }

    public int getAreaPersonnelCount() {
        return areaPersonnelCount;
    }

    public List<ProvinceBean> getChildren() {
        return children;
    }
}
