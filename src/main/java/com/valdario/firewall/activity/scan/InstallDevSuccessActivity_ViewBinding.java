/*
 * Fills InstallDevSuccessActivity's three view fields from the layout and clears them on unbind.
 * It sets no listeners: the activity's initEvent attaches its own to these fields, so it depends
 * on this binding having run first.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class InstallDevSuccessActivity_ViewBinding implements Unbinder {

    private InstallDevSuccessActivity target;

    public InstallDevSuccessActivity_ViewBinding(InstallDevSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InstallDevSuccessActivity_ViewBinding(InstallDevSuccessActivity target, View source) {
        this.target = target;
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.llInstall = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'llInstall'", LinearLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }


    @Override
    public void unbind() {
        InstallDevSuccessActivity target = this.target;
        // Only one unbind is allowed per binding, because the first call nulls target and a repeat
        // then throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llRegister = null;
        target.llInstall = null;
        target.tvBack = null;
    }
}
