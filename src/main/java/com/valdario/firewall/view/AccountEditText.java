/*
 * Formats typed digits into space-separated groups of 3, 4 and 4 while the user types, and keeps
 * the cursor next to the edit. onTextChanged rebuilds the text and writes it back with setText,
 * which calls onTextChanged again. getPhone returns the text with every separator removed.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AccountEditText extends AppCompatEditText {

    private final char CUT = 32;

    public AccountEditText(Context context) {
        super(context);
    }

    public AccountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text == null || text.length() == 0)
            return;
        StringBuilder sb = new StringBuilder();
        int index;
        for (index = 0; index < text.length(); index++) {
            // A space is kept only where a separator belongs, at index 3 or 8; any other space is
            // dropped.
            if (index != 3 && index != 8 && text.charAt(index) == ' ') {

            } else {
                sb.append(text.charAt(index));
                // After the 4th or 9th char, a space goes in before it. For 13812345678 the
                // builder becomes 138 1, later 138 1234 5, and finally 138 1234 5678.
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != CUT) {
                    sb.insert(sb.length() - 1, CUT);
                }
            }
        }
        // setText calls this method again. The rewritten text then formats to itself, or loses a
        // space it still holds, which ends the loop; so the text can end shorter than sb.
        if (!sb.toString().equals(text.toString())) {
            // The cursor goes after the edited char. On an insert it moves one further when a
            // separator now sits at the edit point, and on a delete it moves one back.
            index = start + 1;
            if (start < sb.length() && sb.charAt(start) == CUT) {
                if (lengthBefore == 0) {
                    index++;
                } else {
                    index--;
                }

            } else {
                if (lengthBefore == 1) {
                    index--;
                }
            }
            setText(sb.toString());
            this.setSelection(Math.min(index, length()));
        } else {
            // Text that is already formatted but ends in a separator, such as "138 ", loses that
            // space, and the cursor moves to the end.
            String char_end = text.subSequence(text.length() - 1, text.length()).toString();
            if (char_end.equals(String.valueOf(CUT))) {
                sb.deleteCharAt(text.subSequence(0, text.length() - 1).length());
                setText(sb.toString());
                this.setSelection(sb.length());
            }
        }
    }

    public String getPhone() {

        String telStr = getText().toString();
        if (telStr == null || telStr.isEmpty())
            return "";
        telStr = telStr.replace(String.valueOf(CUT), "");
        return telStr;
    }
}
