/*
 * A one-line search field with a search icon on the left, sized to 1.2 times the text size, and
 * the keyboard action set to search. onDraw shifts the drawing so the icon and hint appear centred
 * while the field is empty and unfocused. setShowNormal turns that off for good.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.valdario.firewall.R;

/**
 * One-line search box with a search icon. While empty and unfocused, the icon and hint sit in the
 * middle of the box; after setShowNormal() they stay at the left as in a plain field.
 */
public class SearchEditText extends AppCompatEditText {

    private boolean mShowNormal;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        Drawable icon = getResources().getDrawable(R.drawable.icon_common_search, null);
        int size = (int) (getTextSize() * 1.2f);
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(icon, null, null, null);
        setCompoundDrawablePadding(size / 3);
    }

    public void setShowNormal() {
        mShowNormal = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable icon = getCompoundDrawables()[0];
        // Typed text, focus, setShowNormal or a missing icon all draw the field in the usual way,
        // aligned left.
        if (mShowNormal || hasFocus() || length() > 0 || icon == null) {
            super.onDraw(canvas);
            return;
        }
        CharSequence hint = getHint();
        float textWidth = TextUtils.isEmpty(hint) ? 0 : getPaint().measureText(hint.toString());
        float contentWidth = icon.getBounds().width() + getCompoundDrawablePadding() + textWidth;
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        canvas.save();
        // Moves the canvas right by half the space left beside the icon, its padding and the hint.
        // When these are wider than the box, the shift is 0.
        canvas.translate(Math.max(0, free / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
