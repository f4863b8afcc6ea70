// Stand-in for IndicatorSeekBar: the bubble over the thumb; shows its content view in a popup while dragging.
package com.warkiz.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

public class Indicator {
    private final View contentView;
    private PopupWindow popup;

    Indicator(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    void show(SeekBar anchor) {
        if (popup == null) {
            popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (anchor.getWindowToken() != null && !popup.isShowing()) {
            // Here the popup's left edge sits at the thumb, while the library centres the
            // indicator over the thumb.
            popup.showAsDropDown(anchor, thumbX(anchor), -anchor.getHeight() * 2);
        }
    }

    void move(SeekBar anchor) {
        if (popup != null && popup.isShowing()) {
            popup.update(anchor, thumbX(anchor), -anchor.getHeight() * 2, -1, -1);
        }
    }

    void hide() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private int thumbX(SeekBar bar) {
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        return bar.getPaddingLeft() + (bar.getMax() == 0 ? 0 : track * bar.getProgress() / bar.getMax());
    }
}
