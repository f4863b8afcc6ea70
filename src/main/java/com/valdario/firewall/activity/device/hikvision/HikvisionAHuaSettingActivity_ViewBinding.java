/*
 * Binds the views of HikvisionAHuaSettingActivity to its fields. A constructor looks up each
 * required view by id under a root view and stores it in the matching field of the activity.
 * unbind() sets those fields back to null. Binding must happen before unbind, and unbind can run
 * only once for each binding.
 */
package com.valdario.firewall.activity.device.hikvision;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HikvisionAHuaSettingActivity_ViewBinding implements Unbinder {
    private HikvisionAHuaSettingActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public HikvisionAHuaSettingActivity_ViewBinding(HikvisionAHuaSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HikvisionAHuaSettingActivity_ViewBinding(HikvisionAHuaSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under the root or
        // the view has a different type.
        target.mSw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mSw'", Switch.class);
        target.tvRadarType = Utils.findRequiredViewAsType(source, R.id.tv_radar_type, "field 'tvRadarType'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
        target.rlSensitivity = Utils.findRequiredViewAsType(source, R.id.rl_sensitivity, "field 'rlSensitivity'", RelativeLayout.class);
        target.tvSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_sensitivity, "field 'tvSensitivity'", TextView.class);
        target.tvSensitivityType = Utils.findRequiredViewAsType(source, R.id.tv_sensitivity_type, "field 'tvSensitivityType'", TextView.class);
    }

    @Override
    public void unbind() {
        HikvisionAHuaSettingActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference first, so that any later call fails the check above.
        this.target = null;

        target.mSw = null;
        target.tvRadarType = null;
        target.rlTime = null;
        target.tvTime = null;
        target.tvTimeType = null;
        target.rlSensitivity = null;
        target.tvSensitivity = null;
        target.tvSensitivityType = null;
    }
}
