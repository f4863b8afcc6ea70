// Stand-in for the Dahua play component (camera video SDK, not rebuilt): the video area, a plain black
// FrameLayout here; with dispatch off its children get no touches (its own touch listener still does).
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PlayWindow extends FrameLayout {
    private boolean dispatchTouchEvent = true;

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDispatchTouchEvent(boolean dispatch) {
        dispatchTouchEvent = dispatch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dispatchTouchEvent || super.onInterceptTouchEvent(ev);
    }
}
