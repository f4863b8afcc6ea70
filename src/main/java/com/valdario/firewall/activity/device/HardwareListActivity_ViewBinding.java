/*
 * Wires the views of HardwareListActivity's layout into that activity's fields and routes taps on
 * the scan, search, filter and switch views to its single onViewClicked handler. The constructor
 * looks up every view by id under the given root and fails if one is absent or of the wrong type.
 * unbind clears the same fields and detaches the four click listeners. The four clickable views
 * are also held here, because unbind still needs them after the activity's fields have been
 * nulled. Binding happens once per instance, and unbind may run only once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;
import com.valdario.firewall.view.NoSlideViewPager;

public class HardwareListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HardwareListActivity target;

  /**
   * This and the next three fields hold the clickable views apart from the activity's own fields,
   * so unbind can still reach them to remove their listeners after nulling the activity's
   * references.
   */
  private View mScanView;

  private View mSearchView;

  private View mFilterView;

  private View mSwitchView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content layout must already be set or the lookups fail.
   */
  public HardwareListActivity_ViewBinding(HardwareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareListActivity_ViewBinding(final HardwareListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout. A layout change that drops or retypes one of these ids therefore fails at bind
    // time.
    target.mVStatusBarFill = Utils.findRequiredView(source, R.id.v_status_bar_fill, "field 'mVStatusBarFill'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    View view;
    // Clickable views are first found untyped, so the same View gets both the typed field and a
    // click listener; the quoted text names the handler for the error message.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onViewClicked'");
    target.mRlScan = Utils.castView(view, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    mScanView = view;
    // The debouncing listener drops taps that arrive before the main thread runs its re-enable
    // step, then forwards the view to onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.ll_search, "field 'mRlSearch'", LinearLayout.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    // Typed as NoSlideViewPager here, so the layout's vp element must be that class or the type
    // check fails.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_hardware_filter, "field 'mTvHardwareFilter' and method 'onViewClicked'");
    target.mTvHardwareFilter = Utils.castView(view, R.id.tv_hardware_filter, "field 'mTvHardwareFilter'", TextView.class);
    mFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mHardwareOnlineCp = Utils.findRequiredViewAsType(source, R.id.hardware_online_cp, "field 'mHardwareOnlineCp'", MyCircleProgress.class);
    target.mTvHardwareCounts = Utils.findRequiredViewAsType(source, R.id.tv_hardware_counts, "field 'mTvHardwareCounts'", DinTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch' and method 'onViewClicked'");
    target.mLlSwitch = Utils.castView(view, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    mSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mTvNormalCounts = Utils.findRequiredViewAsType(source, R.id.tv_normal_counts, "field 'mTvNormalCounts'", DinTextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", DinTextView.class);
    target.mTvFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_counts, "field 'mTvFaultCounts'", DinTextView.class);
    target.mTvOfflineCounts = Utils.findRequiredViewAsType(source, R.id.tv_offline_counts, "field 'mTvOfflineCounts'", DinTextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HardwareListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the activity object lives on.
    target.mVStatusBarFill = null;
    target.mTitleBar = null;
    target.mRlScan = null;
    target.mRlSearch = null;
    target.mTb = null;
    target.mVp = null;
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
    target.mRvType = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    mScanView.setOnClickListener(null);
    mScanView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mFilterView.setOnClickListener(null);
    mFilterView = null;
    mSwitchView.setOnClickListener(null);
    mSwitchView = null;
  }
}
