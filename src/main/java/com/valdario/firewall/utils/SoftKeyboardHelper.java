/*
 * Works around full-screen pages where the window does not shrink for the soft keyboard. A
 * global-layout listener on the activity's first content child compares the visible frame's bottom
 * with the root view height. While the keyboard covers more than a quarter of the screen, the
 * child is set to that visible height; otherwise it goes back to MATCH_PARENT. assistActivity must
 * run after the content view is set, because the constructor reads the content's first child.
 */
package com.valdario.firewall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效时，软键盘弹出后把内容区高度缩到可见区域，
 * 使底部输入框不被键盘遮挡
 */
public class SoftKeyboardHelper {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    /**
     * Last visible bottom already handled. It starts at 0, so the first layout pass with a nonzero
     * bottom always goes through.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only by the listener its constructor registers, so no
        // reference needs to be returned.
        new SoftKeyboardHelper(activity);
    }

    private SoftKeyboardHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        int heightDifference = fullHeight - usableHeightNow;
        // Example: root 2000 px and visible bottom 1200 give a difference of 800, which is more
        // than 500, so the child becomes 1200 px high. A 100 px navigation bar gives 100, which is
        // less than 500, so the child keeps MATCH_PARENT.
        if (heightDifference > fullHeight / 4) {
            // 键盘弹出
            mLayoutParams.height = usableHeightNow;
        } else {
            mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }
}
