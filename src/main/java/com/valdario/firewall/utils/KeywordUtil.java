/*
 * Highlights each non-overlapping occurrence of a keyword in text with a color span; null text
 * becomes empty and an empty keyword leaves the text unstyled.
 */
package com.valdario.firewall.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮
 */
public class KeywordUtil {

    /**
     * 将 text 中出现的每处 keyword 设为 color 颜色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        String content = s.toString();
        int index = content.indexOf(keyword);
        while (index >= 0) {
            s.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resumes after the match, so "aa" in "aaa" colors only the first two characters.
            index = content.indexOf(keyword, index + keyword.length());
        }
        return s;
    }
}
