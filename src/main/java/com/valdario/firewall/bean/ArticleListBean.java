/*
 * Holds one row of the safety knowledge list: its type, an image and whether a line is shown.
 */
package com.valdario.firewall.bean;

/**
 * 安全知识列表中的一行；type 0 为文章
 */
public class ArticleListBean {
    private int type;
    private String image;
    private boolean lineVisible;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }
}
