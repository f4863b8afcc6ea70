/*
 * Card header view that inflates its layout into itself, sets the main text from the first
 * CardTitleLinearLayout attribute, and lets code change the main and status texts later through
 * the setters.
 */
package com.valdario.firewall.view.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;

public class CardTitleLinearLayout extends LinearLayout {

    private TextView mTextView;
    private TextView mStatusText;

    public CardTitleLinearLayout(Context context) {
        this(context, null);
    }

    public CardTitleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTitleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.card_linealayout, this, true);
        mTextView = findViewById(R.id.text);
        mStatusText = findViewById(R.id.status_text);

        // With the one-argument constructor attrs is null, so the attribute reads null and the
        // main text starts empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardTitleLinearLayout);
        String text = typedArray.getString(0);
        mTextView.setText(text);

        typedArray.recycle();
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * The status text has no XML attribute, so this setter is the only way to set it.
     */
    public void setStatusText(String text) {
        mStatusText.setText(text);
    }
}
