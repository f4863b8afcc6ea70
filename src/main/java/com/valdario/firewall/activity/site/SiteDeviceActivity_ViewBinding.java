/*
 * Connects SiteDeviceActivity's view fields to the views in its layout, then clears them again.
 * The constructor looks up each id under the source view and assigns the result to the matching
 * field. unbind sets every field to null and drops the target, so a second unbind throws. Each
 * lookup requires the view to exist and, for typed fields, to be of the named class; the quoted
 * field name goes into ButterKnife's error message if it is not.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;

public class SiteDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SiteDeviceActivity target;

  public SiteDeviceActivity_ViewBinding(SiteDeviceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SiteDeviceActivity_ViewBinding(SiteDeviceActivity target, View source) {
    this.target = target;

    // The only untyped lookup, because this field is a plain View.
    target.mVStatusBarFill = Utils.findRequiredView(source, R.id.v_status_bar_fill, "field 'mVStatusBarFill'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mRlSearch'", LinearLayout.class);
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    target.mTvHardwareFilter = Utils.findRequiredViewAsType(source, R.id.tv_hardware_filter, "field 'mTvHardwareFilter'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mHardwareOnlineCp = Utils.findRequiredViewAsType(source, R.id.hardware_online_cp, "field 'mHardwareOnlineCp'", MyCircleProgress.class);
    target.mTvHardwareCounts = Utils.findRequiredViewAsType(source, R.id.tv_hardware_counts, "field 'mTvHardwareCounts'", DinTextView.class);
    target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mTvNormalCounts = Utils.findRequiredViewAsType(source, R.id.tv_normal_counts, "field 'mTvNormalCounts'", DinTextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", DinTextView.class);
    target.mTvFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_counts, "field 'mTvFaultCounts'", DinTextView.class);
    target.mTvOfflineCounts = Utils.findRequiredViewAsType(source, R.id.tv_offline_counts, "field 'mTvOfflineCounts'", DinTextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SiteDeviceActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.mVStatusBarFill = null;
    target.mTitleBar = null;
    target.mRlSearch = null;
    target.mRlFilter = null;
    target.mTvHardwareFilter = null;
    target.tvCount = null;
    target.mHardwareOnlineCp = null;
    target.mTvHardwareCounts = null;
    target.mLlSwitch = null;
    target.mLlStatus = null;
    target.mTvSwitch = null;
    target.mTvNormalCounts = null;
    target.mTvAlarmCounts = null;
    target.mTvFaultCounts = null;
    target.mTvOfflineCounts = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.llNoData = null;
  }
}
