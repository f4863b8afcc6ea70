/*
 * TextView styled in code as a small red rounded badge, placed at the top right of a FrameLayout
 * and hidden until given a positive count. setTargetView puts it into the target's FrameLayout
 * parent. Otherwise it splices a new FrameLayout into the target's place, so the badge can overlap
 * the target. Gravity and margins are changed afterwards through the FrameLayout params.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread-count badge laid over a target view. A count of 0 or less hides it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The params are created here so that setBadgeGravity and setBadgeMargin can cast them to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(lp);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // The radius is half the 16 dp minimum height, so a one-digit badge is a circle and longer
        // text makes a pill.
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        // Counts above 99 show 99+, so 150 shows 99+. The text is set even when the count hides
        // the badge.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;
        setLayoutParams(lp);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(lp);
    }

    /**
     * Red text on the red badge: the badge shows as a plain dot, without its number.
     */
    public void setTextColorRed() {
        setTextColor(Color.RED);
    }

    /**
     * Puts the badge over target. A target whose parent is no FrameLayout is first wrapped in one
     * that takes its place and layout params in the parent.
     */
    public void setTargetView(View target) {
        // The badge first leaves any earlier parent. If the target is null or not inside a
        // ViewGroup, the method returns with the badge detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // The wrapper takes the target's index and layout params, so the parent places it exactly
        // where the target was, and the target fills the wrapper.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetLp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetLp);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 4 dp at density 2.75 is 11 + 0.5, which truncates to 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
