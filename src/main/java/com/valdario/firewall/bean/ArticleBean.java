package com.valdario.firewall.bean;

/**
 * 安全知识/规范类别
 */
public class ArticleBean {
}
