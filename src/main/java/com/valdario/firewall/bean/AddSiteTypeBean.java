/*
 * Describes a selectable site type whose name, description, icon name and type code are fixed at
 * construction.
 */
package com.valdario.firewall.bean;

/**
 * 新增场所/子节点时可选的一种场所类型：名称、说明、图标名(mipmap)与类型编号
 */
public class AddSiteTypeBean {
    private String name;
    private String describe;
    private String icon;
    private int type;
    /**
     * The only mutable field and the only one with a setter. It starts false and records whether
     * this type is currently chosen.
     */
    private boolean check;

    public AddSiteTypeBean(String name, String describe, String icon, int type) {
        this.name = name;
        this.describe = describe;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
