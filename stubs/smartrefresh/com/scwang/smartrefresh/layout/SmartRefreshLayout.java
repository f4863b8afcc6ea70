// Stand-in for SmartRefreshLayout 1.x: a layout around one content view (e.g. a RecyclerView).
// Pulling down when the content is at its top shows a header and, released past it, calls the
// OnRefreshListener; pulling up at the content's end does the same with a footer and the
// OnLoadMoreListener. finishRefresh/finishLoadMore put the content back. Load-more is on once its
// listener is set unless setEnableLoadMore chose otherwise; pure-scroll mode and over-scroll drag
// let the content be dragged and spring back without refreshing.
// (The served 2.x kernel is built against the old support library and cannot run here.)
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean pureScrollMode;
    private boolean overScrollDrag;
    private int state = IDLE;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, "下拉刷新");
        footer = bar(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView bar(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setText(text);
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScrollMode = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        overScrollDrag = enabled;
        return this;
    }

    /** 惯性越界回弹：本替身只在拖动后回弹 */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("刷新完成");
            // The library's classic header keeps its finished text shown for a short while before
            // closing, but this stub starts closing at once, so that text shows only during the
            // 250 ms animation.
            animateTo(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * The library can take several XML children as header, content and footer, but this stub takes
     * the first child that is not its own bar as the content and ignores any others.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        return pureScrollMode || overScrollDrag || (enableRefresh && refreshListener != null);
    }

    private boolean canPullUp() {
        return pureScrollMode || overScrollDrag || (enableLoadMore && loadMoreListener != null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidth, barHeightSpec);
        footer.measure(barWidth, barHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && content() != null && state == IDLE;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset += (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                offset = Math.max(canPullUp() ? -getHeight() / 2f : 0, Math.min(offset, canPullDown() ? getHeight() / 2f : 0));
                if (!pureScrollMode) {
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                    footer.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                applyOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                break;
            default:
                break;
        }
        return true;
    }

    /** 内容滚到头后要接着拖动，所以子视图（如 RecyclerView）不能关掉本布局的拦截 */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /** 记下按下的位置；内容到顶（底）后向下（上）拖过 touchSlop 即开始拖动，返回是否在拖动 */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null || state != IDLE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && canPullDown() && !content.canScrollVertically(-1)
                    || dy < -touchSlop && canPullUp() && !content.canScrollVertically(1)) {
                dragging = true;
                lastY = ev.getY();
            }
        }
        return dragging;
    }

    private void release() {
        if (!pureScrollMode && offset >= barHeight && enableRefresh && refreshListener != null) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateTo(barHeight);
            refreshListener.onRefresh(this);
        } else if (!pureScrollMode && -offset >= barHeight && enableLoadMore && loadMoreListener != null) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-barHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
