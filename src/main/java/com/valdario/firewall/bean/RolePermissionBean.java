/*
 * Node of a menu permission tree. children holds nested nodes of the same type and parentId names
 * the parent by id, so the tree can be walked down through children or matched upward by id.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 角色的菜单权限树
 */
public class RolePermissionBean {
    private String id;
    private String parentId;
    private String name;
    private int menuType;
    private List<RolePermissionBean> children;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getMenuType() {
        return menuType;
    }

    public List<RolePermissionBean> getChildren() {
        return children;
    }
}
