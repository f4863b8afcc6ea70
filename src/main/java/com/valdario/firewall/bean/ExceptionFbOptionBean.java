/*
 * One exception feedback option with its text, sort position and four checked flags. The content,
 * the sort value and every flag have setters, so a screen can rename, reorder and tick options in
 * place on the same objects.
 */
package com.valdario.firewall.bean;

/**
 * 异常反馈选项；四个选中标记分别对应不同页签，排序后整表原样回传
 */
public class ExceptionFbOptionBean {
    private String id;//回传排序时标识该项
    private String content;
    /**
     * sort is an int, so items that never had it set all read as 0 and share the same position.
     */
    private int sort;
    private boolean zeroChecked;
    private boolean oneChecked;
    private boolean twoChecked;
    private boolean threeChecked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isZeroChecked() {
        return zeroChecked;
    }

    public void setZeroChecked(boolean zeroChecked) {
        this.zeroChecked = zeroChecked;
    }

    public boolean isOneChecked() {
        return oneChecked;
    }

    public void setOneChecked(boolean oneChecked) {
        this.oneChecked = oneChecked;
    }

    public boolean isTwoChecked() {
        return twoChecked;
    }

    public void setTwoChecked(boolean twoChecked) {
        this.twoChecked = twoChecked;
    }

    public boolean isThreeChecked() {
        return threeChecked;
    }

    public void setThreeChecked(boolean threeChecked) {
        this.threeChecked = threeChecked;
    }
}
