/*
 * Callback contract for moving an item between positions and swiping one away.
 */
package com.valdario.firewall.activity.exception;

public interface ItemTouchHelperAdapter {
    void onMove(int fromPosition, int toPosition);
    void onSwipe(int position);
}
