/*
 * Pairs a status text with a selection flag, both set through its only constructor.
 */
package com.valdario.firewall.bean;

public class StatueTflBean {
    private String statue;
    /**
     * This is a boxed Boolean, and the constructor always overwrites the false initializer.
     * Passing null therefore makes getSelect return null, and unboxing that value in a condition
     * throws NullPointerException.
     */
    private Boolean isSelect = false;

    public StatueTflBean(String statue, Boolean isSelect) {
        this.statue = statue;
        this.isSelect = isSelect;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
