// Stand-in for XUI (widget.toast.XToast): short toasts whose background colour tells the kind
// (info blue, success green, warning orange, error red, normal grey); the caller shows them.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class XToast {

    private XToast() {
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#3F51B5"));
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#388E3C"));
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#FFA900"));
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#D50000"));
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Color.parseColor("#353A3E"));
    }

    /**
     * Unlike XUI's toasts, which show an icon for their kind beside the text by default, this stub
     * shows only the text on its rounded, coloured background.
     */
    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int color) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(20 * density);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackground(background);
        int pad = (int) (12 * density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        toast.setView(view);
        return toast;
    }
}
