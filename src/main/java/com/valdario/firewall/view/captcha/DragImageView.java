/*
 * Draws a slide-to-fit puzzle: the cover scaled to the view width, the block over it at the
 * slider's x, and a rounded track below with a thumb the user drags. The touch handler moves
 * mSliderX, and both the block and the thumb are drawn from it. On release the view moves to a
 * checking state and hands the offset to the DragListenner. The caller then shows the result with
 * ok() or fail(), and calls reset() to allow another try. Dragging needs setSBUnMove(true) first,
 * since mMovable starts false, and setUp triggers a new measure because the view's height follows
 * the cover's aspect ratio.
 */
package com.valdario.firewall.view.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 代码描述：滑动拼图验证码。 The puzzle picture on top with its missing piece at height blockY, and a
 * slider under it: dragging the slider's thumb moves the piece right by the same distance. On
 * release the listener gets the piece's offset in px that are the picture's pixels taken as dp,
 * and the slider stays locked until reset(); ok() and fail() colour the track with the result.
 */
public class DragImageView extends View {

    /**
     * Receives the released slider offset once for each drag that ends away from the left edge.
     */
    public interface DragListenner {
        void onDrag(int sliderX);
    }

    /**
     * mState picks the track colour and the hint in onDraw; any state other than STATE_NORMAL
     * makes ACTION_DOWN return false.
     */
    private static final int STATE_NORMAL = 0;
    /**
     * Set on release; drawn blue like STATE_NORMAL, but shows no hint and accepts no touch.
     */
    private static final int STATE_CHECKING = 1;
    private static final int STATE_OK = 2;
    private static final int STATE_FAIL = 3;

    /**
     * FILTER_BITMAP_FLAG smooths the bitmaps as they are scaled to the view width.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every rectangle drawn, so onDraw allocates none.
     */
    private final RectF mRect = new RectF();
    private final float mDensity;
    private final float mTrackHeight;
    private final float mGap;

    private Bitmap mCover;
    private Bitmap mBlock;
    private int mBlockY;
    private boolean mMovable;
    private int mState = STATE_NORMAL;
    /**
     * Left edge of both the thumb and the block in view px, kept between 0 and the width minus
     * blockWidth().
     */
    private float mSliderX;
    /**
     * The finger's distance from the thumb's left edge at ACTION_DOWN; -1 means no drag is under
     * way.
     */
    private float mDownOffset = -1;
    private DragListenner mDragListenner;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTrackHeight = 40 * mDensity;
        mGap = 12 * mDensity;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.parseColor("#999999"));
    }

    /**
     * @param cover  the picture with the hole
     * @param block  the piece that moves
     * @param blockY the piece's top in the picture's pixels
     */
    public void setUp(Bitmap cover, Bitmap block, int blockY) {
        mCover = cover;
        mBlock = block;
        mBlockY = blockY;
        // requestLayout is needed as well as invalidate, because the height onMeasure computes
        // depends on the cover.
        requestLayout();
        invalidate();
    }

    /**
     * true lets the slider be dragged, false locks it.
     */
    public void setSBUnMove(boolean movable) {
        mMovable = movable;
    }

    public void setDragListenner(DragListenner dragListenner) {
        mDragListenner = dragListenner;
    }

    /**
     * Keeps the bitmaps and mMovable; a new puzzle needs setUp as well.
     */
    public void reset() {
        mState = STATE_NORMAL;
        mSliderX = 0;
        mDownOffset = -1;
        invalidate();
    }

    public void ok() {
        mState = STATE_OK;
        invalidate();
    }

    public void fail() {
        mState = STATE_FAIL;
        invalidate();
    }

    /** View px per picture pixel. */
    private float scale() {
        // Falls back to 1 without a cover, so the block and the thumb still draw at bitmap size.
        // Example: a view 900 px wide with a cover 300 px wide gives 3.
        return mCover == null || mCover.getWidth() == 0 ? 1 : (float) getWidth() / mCover.getWidth();
    }

    private float imageHeight() {
        return mCover == null ? 0 : mCover.getHeight() * scale();
    }

    /**
     * The thumb is drawn as wide as the scaled block; without a block it is a square as wide as
     * the track is high.
     */
    private float blockWidth() {
        return mBlock == null ? mTrackHeight : mBlock.getWidth() * scale();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 300 dp when the parent gives no size.
        int width = getDefaultSize((int) (300 * mDensity), widthMeasureSpec);
        // Worked from the measured width rather than getWidth(), which is still 0 before the first
        // layout. Example: width 900 and a 300x150 cover give 450; with density 3 the height is
        // 450 + 36 + 120 = 606.
        float image = mCover == null || mCover.getWidth() == 0 ? 0 : (float) width * mCover.getHeight() / mCover.getWidth();
        setMeasuredDimension(width, resolveSize((int) (image + mGap + mTrackHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = scale();
        float imageHeight = imageHeight();
        if (mCover != null) {
            mRect.set(0, 0, getWidth(), imageHeight);
            canvas.drawBitmap(mCover, null, mRect, mPaint);
        }
        if (mBlock != null) {
            // The block's top is blockY scaled into view px, so with scale 3 a blockY of 40 draws
            // at 120.
            mRect.set(mSliderX, mBlockY * s, mSliderX + blockWidth(), mBlockY * s + mBlock.getHeight() * s);
            canvas.drawBitmap(mBlock, null, mRect, mPaint);
        }
        // The track starts one gap below the picture, matching the height onMeasure reserved.
        float top = imageHeight + mGap;
        float radius = 4 * mDensity;
        mRect.set(0, top, getWidth(), top + mTrackHeight);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Green for ok, red for fail, blue for normal and checking.
        int stateColor = mState == STATE_OK ? Color.parseColor("#26D1A8")
                : mState == STATE_FAIL ? Color.parseColor("#F25643") : Color.parseColor("#4980F9");
        mRect.set(mSliderX, top, mSliderX + blockWidth(), top + mTrackHeight);
        mPaint.setColor(stateColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The prompt shows only while the slider rests at 0 in a normal state; during a drag or a
        // check nothing is written.
        String hint = mState == STATE_OK ? "验证通过" : mState == STATE_FAIL ? "验证失败" : mSliderX == 0 ? "向右拖动滑块完成拼图" : null;
        if (hint != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the text's vertical middle on the
            // track's centre line.
            canvas.drawText(hint, getWidth() / 2f, top + mTrackHeight / 2 - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float top = imageHeight() + mGap;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only inside the thumb's rectangle, not anywhere else on the
                // track.
                boolean onThumb = event.getY() >= top && event.getY() <= top + mTrackHeight
                        && event.getX() >= mSliderX && event.getX() <= mSliderX + blockWidth();
                // Returning false declines the gesture, so this view gets no MOVE or UP events for
                // it.
                if (!mMovable || mState != STATE_NORMAL || !onThumb) {
                    return false;
                }
                mDownOffset = event.getX() - mSliderX;
                // Keeps a scrolling parent from taking over the gesture once the drag has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDownOffset >= 0) {
                    float max = Math.max(0, getWidth() - blockWidth());
                    // Clamped to the track. Example: width 900 and thumb 120 give a max of 780; a
                    // finger at 850 with offset 30 would give 820, so the thumb stops at 780.
                    mSliderX = Math.max(0, Math.min(max, event.getX() - mDownOffset));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An UP or CANCEL with no drag started.
                if (mDownOffset < 0) {
                    return true;
                }
                mDownOffset = -1;
                // A release at 0 leaves the state normal and sends nothing, so the user can simply
                // try again.
                if (mSliderX > 0) {
                    mState = STATE_CHECKING;
                    if (mDragListenner != null) {
                        // Turns view px back into picture pixels, then multiplies by density.
                        // Example: slider 150 px at scale 3 is 50 picture px, times density 3
                        // gives 150. CANCEL also reaches this line, so an interrupted drag is
                        // reported too.
                        mDragListenner.onDrag(Math.round(mSliderX / scale() * mDensity));
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
