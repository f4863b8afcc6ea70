/*
 * Button-styled text view: centred white 17sp text on a gradient background whose colour marks
 * enabled or disabled. While a finger is down, the background swaps to a pressed drawable.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.valdario.firewall.R;

public class CommonButtonTextView extends AppCompatTextView {
    private GradientDrawable mBgDrawable;
    private boolean isClick = true;
    private Drawable mPressedDrawable;

    public CommonButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTv();
    }

    public CommonButtonTextView(Context context) {
        this(context, null);
    }

    public CommonButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initTv() {
        setGravity(Gravity.CENTER);
        setTextSize(17);
        setTextColor(Color.parseColor("#ffffff"));
        // mutate gives this view its own drawable state, so setColor here and in setEnable does
        // not recolour other views loaded from the same resource.
        mBgDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.common_button_bg, null).mutate();
        mBgDrawable.setColor(getResources().getColor(R.color.commonBlue));
        mPressedDrawable = getResources().getDrawable(R.drawable.common_button_pressed_bg, null);
        setBackgroundDrawable(mBgDrawable);
    }


    /**
     * Keeps the colour, the isClick flag and the framework enabled state in step. A disabled
     * button then shows no pressed state.
     */
    public void setEnable(boolean isClick) {
        if (isClick) {
            mBgDrawable.setColor(getResources().getColor(R.color.commonBlue));
        } else {
            mBgDrawable.setColor(getResources().getColor(R.color.enableBlue));
        }
        this.isClick = isClick;
        setEnabled(isClick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed look appears only while enabled. Up and cancel restore mBgDrawable
                // either way, so a gesture cut off by a parent does not leave the button looking
                // pressed.
                if (isClick) {
                    setBackgroundDrawable(mPressedDrawable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(mBgDrawable);
                break;
        }
        return super.onTouchEvent(event);
    }
}
