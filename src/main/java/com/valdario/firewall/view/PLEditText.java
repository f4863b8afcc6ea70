package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line input for the feedback forms. While its text is longer than its height it scrolls
 * itself, and the scrolling page around it keeps out of the drag.
 */
public class PLEditText extends AppCompatEditText {

    public PLEditText(Context context) {
        this(context, null);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            int action = event.getActionMasked();
            boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(canScroll && !released);
        }
        return super.onTouchEvent(event);
    }
}
