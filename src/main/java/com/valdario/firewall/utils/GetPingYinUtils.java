/*
 * Maps each character of a string to a lowercase initial: ASCII passes through unchanged, Chinese
 * characters are encoded in GB2312 and located in the per-letter start table, and anything else is
 * kept as is.
 */
package com.valdario.firewall.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（用于联系人按字母排序）
 * 按 GB2312 一级汉字（按拼音排列）的各字母起始编码查表；其余字符原样保留
 */
public class GetPingYinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * Index-aligned with STARTS, 23 entries each; changing one array requires the matching change
     * in the other.
     */
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /**
     * 各字母第一个汉字的 GB2312 编码：啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    /**
     * 一级汉字最后一个（座）
     */
    private static final int END = 0xD7F9;

    /**
     * 每个汉字转为其拼音首字母（小写），如 "张三" -> "zs"
     */
    public static String getPingYin(String src) {
        StringBuilder sb = new StringBuilder();
        // A null input gives an empty string.
        if (src == null) {
            return "";
        }
        for (char c : src.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        // Combines the two GB2312 bytes into one big-endian code, masking each so bytes at or
        // above 0x80 are not sign-extended.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < STARTS[0] || code > END) {
            return c;
        }
        // Scans from the last start downward, so the first start not above the code names its
        // letter range.
        for (int i = STARTS.length - 1; i >= 0; i--) {
            if (code >= STARTS[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
