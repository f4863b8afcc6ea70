/*
 * Builds a horizontal row of a small coloured circle view and a text view from
 * view_little_circle_textview, with circle size, circle colour, gap, text, text colour and text
 * size read from the LittleCircleTextView styleable. The setters can be called later to change
 * each part, and setDevStatus maps a status keyword to a fixed circle colour and label. Colours
 * are given as strings and parsed with Color.parseColor.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

public class LittleCircleTextView extends LinearLayout {

    private TextView mTvContent;
    private View mVLittleCircle;

    public LittleCircleTextView(Context context) {
        this(context, null);
    }

    public LittleCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLittleCircleTextView(context, attrs);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views under this LinearLayout, so the
     * returned view is this layout and the lookups find the circle and text inside it.
     */
    private void initLittleCircleTextView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_little_circle_textview, this, true);
        mVLittleCircle = view.findViewById(R.id.v_little_circle);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.LittleCircleTextView);

        // Styleable attributes are read by position; unset values fall back to 4 px for the
        // circle, 0 px for the gap and 28 px for the text.
        int circleSize = typedArray.getDimensionPixelSize(1, 4);
        String circleColor = typedArray.getString(0);
        int distahce = typedArray.getDimensionPixelSize(2, 0);
        String textContent = typedArray.getString(4);
        String textColor = typedArray.getString(3);
        int textSize = typedArray.getDimensionPixelSize(5, 28);
        // The TypedArray is recycled once all values are copied out, before any setter runs.
        typedArray.recycle();

        setCircleSize(circleSize);
        setCircleColor(circleColor);
        setDistance(distahce);
        setTextContent(textContent);
        setTextColor(textColor);
        // The pixel size goes through DisplayUtil.px2dip and then to TextView.setTextSize, which
        // treats the number as sp.
        setTextSize(DisplayUtil.px2dip(context, textSize));
    }


    /**
     * The distance becomes the text's left margin in pixels, which sets the gap between circle and
     * text.
     */
    public void setDistance(int distance) {
        LayoutParams layoutParams = (LayoutParams) mTvContent.getLayoutParams();
        layoutParams.leftMargin = distance;
        requestLayout();
    }

    /**
     * A null colour leaves the circle as inflated; a string Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    public void setCircleColor(String strColor) {
        if (strColor != null) {
            // mutate gives this view its own copy of the drawable state, so recolouring does not
            // change other views that share the same background resource.
            GradientDrawable myGrad = (GradientDrawable) mVLittleCircle.getBackground().mutate();
            myGrad.setColor(Color.parseColor(strColor));
            mVLittleCircle.setBackgroundDrawable(myGrad);
        }
    }

    /**
     * The value is applied as pixels to both width and height, keeping the circle's box square.
     */
    public void setCircleSize(int dpSize) {
        LayoutParams layoutParams = (LayoutParams) mVLittleCircle.getLayoutParams();
        layoutParams.height = dpSize;
        layoutParams.width = dpSize;
        mVLittleCircle.requestLayout();
    }

    public void setTextContent(String content) {
        mTvContent.setText(content);
    }

    public void setTextSize(int textSize) {
        mTvContent.setTextSize(textSize);
    }

    public void setTextColor(String text) {
        if (text != null) {
            mTvContent.setTextColor(Color.parseColor(text));
        }
    }

    /**
     * Each known status sets both the circle colour and the label; an unrecognised string leaves
     * both unchanged, and a null string throws NullPointerException from the switch.
     */
    public void setDevStatus(String strColor) {
        KLog.e("status: " + strColor);
        GradientDrawable myGrad = (GradientDrawable) mVLittleCircle.getBackground().mutate();
        switch (strColor) {
            case "normal":
                myGrad.setColor(Color.parseColor("#3B7DED"));
                mTvContent.setText("正常");
                break;
            case "alarm":
                myGrad.setColor(Color.parseColor("#EF362B"));
                mTvContent.setText("预警");
                break;
            case "fault":
                myGrad.setColor(Color.parseColor("#FF7E33"));
                mTvContent.setText("故障");
                break;
            case "offline":
                myGrad.setColor(Color.parseColor("#C2C3CD"));
                mTvContent.setText("离线");
                break;
            default:
                break;
        }
        mVLittleCircle.setBackground(myGrad);
    }

    public void setDevType() {

    }

    public void setTextBold() {
        mTvContent.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
