/*
 * A text view that colours every match of a regular expression in each text it receives, by
 * wrapping the match in a clickable span. The overridden setText passes all text through the
 * private helper with isTrue false, so the helper only builds the spans and super stores the
 * result. An empty regex leaves the text unchanged.
 */
package com.valdario.firewall.view.captcha;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 代码描述：任意部分设置点击事件和颜色
 */
public class DiyStyleTextView extends AppCompatTextView {

    /**
     * Read when a span is drawn, not when it is created.
     */
    private int                 color ;

    /**
     * Start offsets of the matches, kept at the same index as the matched strings in strArr; both
     * lists are cleared on each pass.
     */
    private ArrayList<Integer>  indexArr;

    private ArrayList<String>   strArr;

    private String              colorRegex;

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        // The super constructor may set text from XML attributes before these fields are assigned;
        // at that point colorRegex is null, which TextUtils.isEmpty treats as empty, so the
        // still-null lists are never touched.
        super(context, attrs);
        colorRegex = "";
        color = 0;
        indexArr = new ArrayList<>();
        strArr = new ArrayList<>();
    }

    public DiyStyleTextView(Context context) {
        super(context);
        colorRegex = "";
        color = 0;
        indexArr = new ArrayList<>();
        strArr = new ArrayList<>();
    }

    private DiyStyleTextView setColorRegex(String rex,int color){
        this.colorRegex = rex;
        this.color = color;
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's simpler setText overloads end in this one, so all text is styled here.
        super.setText(setText(text,false), type);
    }

    /**
     * Returns null or empty input unchanged; otherwise returns a spannable copy. With isTrue true
     * it would also pass the result to super.setText itself.
     */
    private CharSequence setText(CharSequence sequence, Boolean isTrue) {
        if (TextUtils.isEmpty(sequence)) {
            if(isTrue){
                super.setText(sequence);
            }
            return sequence;
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
            if(!TextUtils.isEmpty(colorRegex)){
                indexArr.clear();
                strArr.clear();
                // Compiled afresh on every call. For example, the regex \d+ on "call 110 now"
                // matches "110" at start 5.
                Pattern pattern = Pattern.compile(colorRegex);
                Matcher colorMatcher = pattern.matcher(sequence);
                while (colorMatcher.find()) {
                    strArr.add(colorMatcher.group());
                    indexArr.add(colorMatcher.start());
                }
                for (int i = 0; i < indexArr.size(); i++) {
                    int startIndex= indexArr.get(i);
                    // Start plus the match length, so the "110" example ends at 8, the same value
                    // as the matcher's end().
                    int endIndex = startIndex+strArr.get(i).length();
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the coloured
                    // span.
                    ssb.setSpan(new TextViewClickSpan(strArr.get(i)), startIndex, endIndex , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if(isTrue){
                super.setText(ssb);
            }
            return ssb;
        }
    }

    private class TextViewClickSpan extends ClickableSpan{

        public TextViewClickSpan(String str) {

        }

        @Override
        public void onClick(View widget) {

        }

        /**
         * ClickableSpan's default sets the link colour and underline; the colour is then replaced
         * with the stored one while the underline remains.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
        }

    }

}
