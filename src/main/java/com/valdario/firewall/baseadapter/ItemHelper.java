/*
 * Groups two boolean-returning callback interfaces: one takes a view and a position, the other a
 * title and a message.
 */
package com.valdario.firewall.baseadapter;

import android.view.View;

public class ItemHelper {

    public interface ItemOnclick {
        boolean onClick(View view, int position);
    }


    public interface DialogOnclick {
        boolean onClick(String title, String msg);
    }
}
