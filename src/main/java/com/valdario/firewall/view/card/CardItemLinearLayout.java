/*
 * Card row view that inflates its item layout into itself, fills the title and info text from XML
 * attributes, and makes the image and the two extra views visible only when their boolean
 * attributes are true. Clicks on the shown image go to a listener stored through
 * SetOnClickListener. Because the click handler reads that field at click time, the listener may
 * be set before or after the view is built. The setters change the text after inflation.
 */
package com.valdario.firewall.view.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;

public class CardItemLinearLayout extends LinearLayout {
    private TextView item_title;
    private TextView item_info;
    private ImageView item_img;
    private View item_view;
    private View item_view2;
    private View.OnClickListener mOnClickListener;


    public CardItemLinearLayout(Context context) {
        this(context, null);
    }

    public CardItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.card_item_layout, this, true);
        item_title = findViewById(R.id.item_title);
        item_info = findViewById(R.id.item_info);
        item_img = findViewById(R.id.item_img);
        item_view = findViewById(R.id.item_view);
        item_view2 = findViewById(R.id.item_view2);

        // Indices into the CardItemLayout styleable attribute set
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardItemLayout);
        // Attributes missing from the XML give null text and false flags, so the text shows empty
        // and the image and both views keep the visibility set in the inflated layout.
        String title = typedArray.getString(2);
        String info = typedArray.getString(1);
        boolean isShowImg = typedArray.getBoolean(0, false);
        boolean isShowView = typedArray.getBoolean(4, false);
        boolean isShowView2 = typedArray.getBoolean(3, false);

        item_title.setText(title);
        item_info.setText(info);
        if (isShowImg) {
            item_img.setVisibility(VISIBLE);
            // The handler is attached only when the image is shown; with no listener stored, a tap
            // does nothing.
            item_img.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            });
        }

        if (isShowView) {
            item_view.setVisibility(VISIBLE);
        }
        if (isShowView2) {
            item_view2.setVisibility(VISIBLE);
        }

        // Recycled after every read, since the array must not be used once returned.
        typedArray.recycle();
    }

    public void setTitleText(String title) {
        item_title.setText(title);
    }

    public void setInfoText(String info) {
        item_info.setText(info);
        invalidate();
    }

    /**
     * Capital S makes this separate from View.setOnClickListener: it only covers clicks on the
     * image, not the whole row.
     */
    public void SetOnClickListener(OnClickListener listener){
        this.mOnClickListener = listener;
    }
}
