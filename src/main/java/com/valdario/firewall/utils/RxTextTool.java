/*
 * Builds styled text segment by segment: getBuilder starts the first pending segment, setters
 * style the pending one, and append or into commits it to the SpannableStringBuilder before moving
 * on. Styles reset after each commit, so they never carry over to the next segment.
 */
package com.valdario.firewall.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * 分段拼接带样式的文字：每个 setXxx 作用于最近一次 getBuilder/append 的那一段
 */
public class RxTextTool {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Text of the pending segment; null once committed, so a second commit adds nothing.
         */
        private String mText;
        private int mForegroundColor;
        private boolean mHasColor;
        private boolean mUnderline;
        private ClickableSpan mClickSpan;

        private Builder(String text) {
            mText = text;
        }

        public Builder setForegroundColor(int color) {
            mForegroundColor = color;
            mHasColor = true;
            return this;
        }

        public Builder setUnderline() {
            mUnderline = true;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            mClickSpan = clickSpan;
            return this;
        }

        public Builder append(String text) {
            // Commits the previous segment with its styles before taking the new text, e.g.
            // getBuilder("a").setUnderline().append("b") underlines only "a".
            commit();
            mText = text;
            return this;
        }

        /**
         * 设置给 TextView；含点击段时开启链接点击
         */
        public void into(TextView textView) {
            commit();
            textView.setText(mBuilder);
            // LinkMovementMethod is set only when a clickable span exists, since without it taps
            // on ClickableSpan text do nothing.
            if (mBuilder.getSpans(0, mBuilder.length(), ClickableSpan.class).length > 0) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        private void commit() {
            if (mText == null) {
                return;
            }
            // Records the segment's range within the accumulated text so spans cover only this
            // segment.
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (mHasColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, flag);
            }
            if (mUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, start, end, flag);
            }
            mText = null;
            mHasColor = false;
            mUnderline = false;
            mClickSpan = null;
        }
    }
}
