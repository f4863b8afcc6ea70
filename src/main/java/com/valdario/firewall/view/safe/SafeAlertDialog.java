/*
 * Alert dialog that ignores dismiss once its owning activity is finishing.
 */
package com.valdario.firewall.view.safe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class SafeAlertDialog extends AlertDialog {

    Activity parentActivity;

    protected SafeAlertDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.parentActivity = (Activity) context;
    }

    @Override
    public void dismiss() {
        if(parentActivity!=null&&!parentActivity.isFinishing())
            super.dismiss();
    }
}
