/*
 * Builds placeholder string lists counting from one, e.g. getList(3) returns "1", "2", "3"; zero
 * or negative counts give an empty list.
 */
package com.valdario.firewall.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成列表数据（列表页占位用）
 */
public class GenerateList {

    /**
     * 生成 count 项："1".."count"
     */
    public static List<String> getList(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
