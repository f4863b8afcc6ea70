/*
 * Orders strings by first character, ignoring case, with A to Z placed before any other first
 * character.
 */
package com.valdario.firewall.view;

import java.util.Comparator;

/**
 * 联系人比较器
 */
public class ContactComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        // A one-char string's hashCode is its char code, so 65 to 90 covers A to Z. An empty
        // string throws here.
        int a = ("" + lhs.charAt(0)).toUpperCase().hashCode();
        int b = ("" + rhs.charAt(0)).toUpperCase().hashCode();
        boolean lhsisEnglish = (a >= 65 && a <= 90);
        boolean rhsisEnglish = (b >= 65 && b <= 90);
        if (!lhsisEnglish && rhsisEnglish) {
            return 1;
        }
        if (lhsisEnglish && !rhsisEnglish) {
            return -1;
        }
        return a - b;
    }
}
