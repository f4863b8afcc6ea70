/*
 * Wires HardwareManageActivity's views into its fields and sends taps on the scan, search and
 * switch views to its onViewClicked handler. The constructor looks up each id under the given root
 * and throws IllegalStateException naming the field if a view is missing or of another type.
 * unbind nulls the same fields, detaches the three listeners and throws if called a second time.
 * The clickable views are kept here because unbind needs them after the activity's own references
 * are cleared.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.MyCircleProgress;

public class HardwareManageActivity_ViewBinding implements Unbinder {
  private HardwareManageActivity target;

  /**
   * These three hold the clickable views for listener removal in unbind, apart from the activity's
   * fields.
   */
  private View mScanView;

  private View mSearchView;

  private View mSwitchView;

  /**
   * Searches from the window decor view, so the content layout must already be set on the
   * activity.
   */
  public HardwareManageActivity_ViewBinding(HardwareManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareManageActivity_ViewBinding(final HardwareManageActivity target, View source) {
    this.target = target;

    target.mVStatusBarFill = Utils.findRequiredView(source, R.id.v_status_bar_fill, "field 'mVStatusBarFill'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'mRlScan' and method 'onViewClicked'");
    target.mRlScan = Utils.castView(view, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    mScanView = view;
    // The debouncing wrapper ignores further taps until the main thread runs its re-enable step,
    // then passes the view on; onViewClicked picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    // Here vp must be a ViewPager or a subclass, matching the activity field's type.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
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
    HardwareManageActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVStatusBarFill = null;
    target.mTitleBar = null;
    target.mRlScan = null;
    target.llSearch = null;
    target.mTb = null;
    target.mVp = null;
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

    // Removing the listeners drops their references to the activity, so it can be collected after
    // destruction.
    mScanView.setOnClickListener(null);
    mScanView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mSwitchView.setOnClickListener(null);
    mSwitchView = null;
  }
}
