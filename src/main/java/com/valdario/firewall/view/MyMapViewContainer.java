/*
 * Wraps a map view so touch gestures inside it are not intercepted by an enclosing scrolling
 * parent.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyMapViewContainer extends FrameLayout {
    /**
     * 按下时禁止父布局拦截触摸事件，抬起时恢复
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The request passes up the ancestor chain, so every enclosing ViewGroup stops
            // intercepting until it is cleared.
            getParent().requestDisallowInterceptTouchEvent(true);

        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);

        }
        // Events are then dispatched as usual, so children still receive every event.
        return super.dispatchTouchEvent(ev);
    }

    public MyMapViewContainer(Context context) {
        super(context);
    }

    public MyMapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMapViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
