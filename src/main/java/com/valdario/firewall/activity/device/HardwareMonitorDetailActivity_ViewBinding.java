/*
 * Binds the twelve text views of the monitor detail screen to the activity's fields and clears
 * them again later. A binding is built against an explicit root view, or by default the activity
 * window's decor view. Each field is looked up by its resource id and cast to TextView, and
 * construction fails if a required view is missing. unbind may run only once, and it leaves every
 * bound field null.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HardwareMonitorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, and a second unbind detects that.
     */
    private HardwareMonitorDetailActivity target;

    public HardwareMonitorDetailActivity_ViewBinding(HardwareMonitorDetailActivity target) {
        // Searches the whole decor view, so the activity's content layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HardwareMonitorDetailActivity_ViewBinding(HardwareMonitorDetailActivity target, View source) {
        this.target = target;
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.tvAno = Utils.findRequiredViewAsType(source, R.id.tv_a_no, "field 'tvAno'", TextView.class);
        target.tvBno = Utils.findRequiredViewAsType(source, R.id.tv_b_no, "field 'tvBno'", TextView.class);
        target.tvCno = Utils.findRequiredViewAsType(source, R.id.tv_c_no, "field 'tvCno'", TextView.class);
        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.tvAunit = Utils.findRequiredViewAsType(source, R.id.tv_aunit, "field 'tvAunit'", TextView.class);
        target.tvBunit = Utils.findRequiredViewAsType(source, R.id.tv_bunit, "field 'tvBunit'", TextView.class);
        target.tvCunit = Utils.findRequiredViewAsType(source, R.id.tv_cunit, "field 'tvCunit'", TextView.class);
        target.tvAPeriod = Utils.findRequiredViewAsType(source, R.id.tv_a_period, "field 'tvAPeriod'", TextView.class);
        target.tvBPeriod = Utils.findRequiredViewAsType(source, R.id.tv_b_period, "field 'tvBPeriod'", TextView.class);
        target.tvCPeriod = Utils.findRequiredViewAsType(source, R.id.tv_c_period, "field 'tvCPeriod'", TextView.class);
    }

    @Override
    public void unbind() {
        HardwareMonitorDetailActivity target = this.target;
        // A repeated unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referencing the activity even though the
        // fields are nulled afterwards.
        this.target = null;

        target.mTvDay = null;
        target.tvAno = null;
        target.tvBno = null;
        target.tvCno = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.tvAunit = null;
        target.tvBunit = null;
        target.tvCunit = null;
        target.tvAPeriod = null;
        target.tvBPeriod = null;
        target.tvCPeriod = null;
    }
}
