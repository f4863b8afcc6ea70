/*
 * Connects the same twelve text views by the same resource ids, this time onto the one-ths detail
 * activity, and releases them on unbind. The short constructor defaults the search root to the
 * window's decor view. The long constructor resolves each view and casts it to TextView, failing
 * immediately if an id is absent from the layout. After unbind the activity's bound fields all
 * read null.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HardwareMonitorOneThsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; a null value here marks the bindings as already released.
     */
    private HardwareMonitorOneThsDetailActivity target;

    public HardwareMonitorOneThsDetailActivity_ViewBinding(HardwareMonitorOneThsDetailActivity target) {
        // Delegates with the decor view as root, which only works once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public HardwareMonitorOneThsDetailActivity_ViewBinding(HardwareMonitorOneThsDetailActivity target, View source) {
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
        HardwareMonitorOneThsDetailActivity target = this.target;
        // Calling unbind twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so the binding no longer points at the activity while its view fields are
        // being cleared.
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
