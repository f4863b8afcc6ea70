/*
 * A HorizontalScrollView holding one LinearLayout of tabs, driven by a page position and offset
 * fed in through onPageScrolled. Each update stores the position, recolours the tabs through the
 * OnTransitionListener, and scrolls to keep the current tab centred. It then redraws, so
 * dispatchDraw paints the ScrollBar over the children, interpolated between the current and the
 * next tab. setTabs replaces the tab views and wires their clicks to the given listener. Without
 * setScrollBar no bar is drawn, and without setOnTransitionListener no tab is recoloured.
 */
package com.valdario.firewall.view.indicatorviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Row of tabs, shared out evenly when they fit and scrolling sideways when they do not, with a
 * ScrollBar under the selected tab that follows the pages as they slide.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    public interface OnTransitionListener {
        /**
         * @param selectPercent 1 for the selected tab, 0 for the others, in between while sliding
         */
        void onTransition(View tab, int position, float selectPercent);
    }

    /**
     * Callback for tab taps, given the tapped tab's index.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final LinearLayout mTabContainer;
    private final Rect mBarBounds = new Rect();
    private ScrollBar mScrollBar;
    private OnTransitionListener mOnTransitionListener;
    /**
     * Index of the page at the left of the current scroll; together with mPositionOffset, 2 and
     * 0.3 mean 30 % of the way from page 2 to page 3.
     */
    private int mPosition;
    private float mPositionOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport makes the tab container at least as wide as this view, so the weighted tabs
        // can split that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        mOnTransitionListener = onTransitionListener;
        updateTransition();
    }

    ViewGroup getTabContainer() {
        return mTabContainer;
    }

    /**
     * Replaces the tabs; a tap on tab i reports i to the listener.
     */
    void setTabs(List<View> tabs, final OnItemSelectedListener listener) {
        mTabContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            tab.setOnClickListener(v -> listener.onItemSelected(position));
            // Width 0 with weight 1 gives each tab an equal share of the container's width.
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the position inside the new tab count. Example: position 5 with 3 tabs becomes 2,
        // and with no tabs it becomes 0.
        mPosition = Math.min(mPosition, Math.max(0, tabs.size() - 1));
        mPositionOffset = 0;
        updateTransition();
    }

    /**
     * Page position plus the part (0 to 1) of the way to the next page.
     */
    void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        updateTransition();
        View tab = mTabContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the point at the offset within the tab sits in the middle. Example: tab
            // left 400, width 200, offset 0.5 and a view 600 wide give 400 + 100 - 200 = 300;
            // smoothScrollTo clamps the target to the scroll range.
            smoothScrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    private void updateTransition() {
        if (mOnTransitionListener == null) {
            return;
        }
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            // Only the current and next tabs get non-zero shares, and the two sum to 1. Example:
            // position 2 with offset 0.3 gives tab 2 0.7 and tab 3 0.3.
            float percent = i == mPosition ? 1 - mPositionOffset : i == mPosition + 1 ? mPositionOffset : 0;
            mOnTransitionListener.onTransition(mTabContainer.getChildAt(i), i, percent);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the bar paints over the tabs.
        super.dispatchDraw(canvas);
        View tab = mTabContainer.getChildAt(mPosition);
        if (mScrollBar == null || tab == null) {
            return;
        }
        View next = mTabContainer.getChildAt(mPosition + 1);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float tabWidth = tab.getWidth();
        if (next != null && mPositionOffset > 0) {
            // Centre and width move linearly toward the next tab. Example: centres 100 and 300,
            // widths 200 and 100, offset 0.25 give centre 150 and width 175.
            center += (next.getLeft() + next.getWidth() / 2f - center) * mPositionOffset;
            tabWidth += (next.getWidth() - tabWidth) * mPositionOffset;
        }
        int width = mScrollBar.getWidth((int) tabWidth);
        // The bar gets this view's height as the tab height.
        int height = mScrollBar.getHeight(getHeight());
        // TOP pins the bar at 0; BOTTOM puts its lower edge on this view's bottom.
        int top = mScrollBar.getGravity() == ScrollBar.Gravity.TOP ? 0 : getHeight() - height;
        // The bar's width is centred on the interpolated centre, with the edges truncated by the
        // int casts.
        mBarBounds.set((int) (center - width / 2f), top, (int) (center + width / 2f), top + height);
        mScrollBar.draw(canvas, mBarBounds);
    }
}
