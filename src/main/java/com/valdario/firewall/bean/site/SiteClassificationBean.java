/*
 * One site category node with id, name, parent id, level, subset count and a description, plus a
 * checked flag for selection; only id, name and checked can be changed after loading.
 */
package com.valdario.firewall.bean.site;

/**
 * 场所分类
 */
public class SiteClassificationBean {
    private String id;
    private String name;
    private String parentId;
    private int level;
    private int subsetCount;
    private String content;//描述
    /**
     * Selection state kept alongside the data; false until setChecked is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public int getSubsetCount() {
        return subsetCount;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
