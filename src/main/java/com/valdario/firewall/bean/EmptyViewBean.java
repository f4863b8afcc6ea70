/*
 * Pairs an int with a text value. Both are set through the one constructor; with no no-argument
 * constructor, every instance must be built with both values.
 */
package com.valdario.firewall.bean;

public class EmptyViewBean {
    private int emptyIv;
    private String emptyText;

    public int getEmptyIv() {
        return emptyIv;
    }

    public void setEmptyIv(int emptyIv) {
        this.emptyIv = emptyIv;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public EmptyViewBean(int emptyIv, String emptyText){
        this.emptyIv = emptyIv;
        this.emptyText = emptyText;
    }
}
