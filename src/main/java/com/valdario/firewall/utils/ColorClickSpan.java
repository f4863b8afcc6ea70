/*
 * Base clickable span that paints its text in the given color without underline, replacing the
 * default link styling; subclasses supply onClick.
 */
package com.valdario.firewall.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 指定颜色、无下划线的可点击文字，点击事件由子类实现
 */
public abstract class ColorClickSpan extends ClickableSpan {
    private final int mColor;

    public ColorClickSpan(int color) {
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
