/*
 * Enlarges the first child of the scroll content while the page, already at its top, is dragged
 * further down, and animates it back on release. onFinishInflate picks the header once.
 * onTouchEvent starts a pull on the first move seen at scroll position 0 and sets the header's
 * layout height on each move after that. Up or cancel ends the pull and hands over to springBack.
 * mStartY of -1 means no pull is running.
 */
package com.valdario.firewall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * MyScrollView whose header, the first view inside its content, grows while the page is pulled
 * down at the top and springs back on release. Scroll changes reach the same OnScrollListener.
 */
public class HeadZoomScrollView extends MyScrollView {

    /** Part of the finger's pull that goes into the header, and the most it may grow. */
    private static final float ZOOM_RATIO = 0.4f;
    private static final float MAX_ZOOM = 0.5f;

    private View mHeader;
    private int mHeaderHeight;
    /**
     * Layout-params height the header had before the pull, such as wrap_content, given back once
     * the header returns to its measured height.
     */
    private int mHeaderLpHeight;
    private float mStartY = -1;
    private ValueAnimator mAnimator;

    public HeadZoomScrollView(Context context) {
        this(context, null);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            mHeader = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeader == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A pull only begins while the page sits at its top; moves further down the page
                // go straight to the ScrollView.
                if (mStartY < 0) {
                    if (getScrollY() != 0) {
                        break;
                    }
                    mStartY = ev.getY();
                    // A new pull during the spring-back cancels it and keeps the heights saved
                    // before the first pull, so the enlarged height is never taken as the normal
                    // one.
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    } else {
                        mHeaderHeight = mHeader.getHeight();
                        mHeaderLpHeight = mHeader.getLayoutParams().height;
                    }
                }
                // Upward movement gives zero, never a shrink. Example: header 200px, finger 300px
                // below its start: pull 120, cap 200*0.5=100, so the header gets 300px.
                float pull = Math.max(0, (ev.getY() - mStartY) * ZOOM_RATIO);
                setHeaderHeight((int) (mHeaderHeight + Math.min(pull, mHeaderHeight * MAX_ZOOM)));
                // Consuming the move while the header is stretched keeps the ScrollView from
                // scrolling at the same time.
                if (pull > 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStartY >= 0) {
                    mStartY = -1;
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    private void springBack() {
        int from = mHeader.getHeight();
        // When the header was not stretched there is nothing to animate; only its layout height is
        // put back.
        if (from <= mHeaderHeight) {
            setHeaderHeight(mHeaderLpHeight);
            return;
        }
        // The last frame gives the header back its own layout height (e.g. wrap_content).
        ValueAnimator animator = ValueAnimator.ofInt(from, mHeaderHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            setHeaderHeight(height == mHeaderHeight ? mHeaderLpHeight : height);
        });
        mAnimator = animator;
        animator.start();
    }
}
