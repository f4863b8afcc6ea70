/*
 * Abstract hook letting subclasses define how a character sequence's length is measured.
 */
package com.valdario.firewall.view.validator;

public abstract class LengthChecker{

    public abstract int getLength(CharSequence sequence);
}
