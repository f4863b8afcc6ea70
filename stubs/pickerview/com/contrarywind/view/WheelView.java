// Stand-in for Android-PickerView wheelview (view.WheelView): a vertical wheel that draws the items of
// a WheelAdapter around a centre row between two divider lines; dragging, flinging or tapping a row
// scrolls it, and when it settles on a row that row becomes the current item and the
// OnItemSelectedListener is told. Cyclic wheels wrap around.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    /** 当前滚动位置，以行为单位 */
    private float position;
    private ValueAnimator animator;
    private float itemHeight;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dividerPaint.setColor(Color.parseColor("#d5d5d5"));
        dividerPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScroll();
        currentItem = clamp(currentItem);
        position = currentItem;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        stopScroll();
        this.currentItem = clamp(currentItem);
        position = this.currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size * density);
        itemHeight = size * density * 2.2f;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    private int wrap(int index) {
        int n = count();
        return ((index % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int n = count();
        if (n == 0) {
            return;
        }
        int rows = (int) (getHeight() / itemHeight / 2) + 1;
        int first = Math.round(position);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rows are drawn flat at equal spacing, unlike the library's WheelView, which bends them
        // around a 3D cylinder, so row positions and text sizes differ.
        for (int i = first - rows; i <= first + rows; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            textPaint.setColor(Math.abs(i - position) < 0.5f ? Color.parseColor("#2a2a2a") : Color.parseColor("#a8a8a8"));
            Object item = adapter.getItem(cyclic ? wrap(i) : i);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight;
                if (!cyclic) {
                    position = Math.max(-0.5f, Math.min(position, count() - 0.5f));
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int to;
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // 点击：滚到被点的那一行
                    to = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight);
                    performClick();
                } else {
                    to = Math.round(position - velocity * 0.3f / itemHeight);
                }
                scrollTo(to);
                break;
            default:
                break;
        }
        return true;
    }

    private void stopScroll() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** 滚到第 to 行（循环时可越界），停下后该行成为当前项并通知监听 */
    private void scrollTo(int to) {
        stopScroll();
        final int target = cyclic ? to : clamp(to);
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration((long) Math.min(600, 150 + Math.abs(target - position) * itemHeight));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentItem = cyclic ? wrap(target) : target;
                position = currentItem;
                animator = null;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
            }
        });
        animator.start();
    }
}
