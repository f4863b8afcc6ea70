/*
 * Pairs an int id with a name.
 */
package com.valdario.firewall.bean;

public class SmartCheckingInBean {

    /**
     * This constructor lets the bean be created empty, in which case id reads 0 and smartName
     * reads null until the setters run.
     */
    public SmartCheckingInBean() {
        super();
    }

    /**
     * id
     */
    private int id;

    /**
     * 名字
     */
    private String smartName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSmartName() {
        return smartName;
    }

    public void setSmartName(String smartName) {
        this.smartName = smartName;
    }

    public SmartCheckingInBean(int id, String smartName) {
        this.id = id;
        this.smartName = smartName;
    }


}
