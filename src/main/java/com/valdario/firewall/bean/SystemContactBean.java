/*
 * Phone contact whose name, number and int type are all set by the constructor and never change.
 * The number is a String, so leading zeros and symbols are kept.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 手机通讯录联系人
 */
public class SystemContactBean implements Serializable {
    private String name;
    private String num;
    private int type;

    public SystemContactBean(String name, String num, int type) {
        this.name = name;
        this.num = num;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getType() {
        return type;
    }
}
