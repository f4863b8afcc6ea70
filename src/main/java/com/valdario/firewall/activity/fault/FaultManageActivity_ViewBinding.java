/*
 * Binds FaultManageActivity's search bar, tab layout, filter text, pager and three clickable views
 * from a root view. Clicks on tv_sort, tv_area and rl_event_filter all go to the activity's
 * onViewClicked. Those three views are kept in private fields so unbind can detach their
 * listeners. unbind nulls every bound field and listener and throws if it is called a second time
 * on the same binding.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.NoScrollViewPager;

public class FaultManageActivity_ViewBinding implements Unbinder {
  private FaultManageActivity target;

  /**
   * Kept so that unbind can clear the click listener set on the tv_sort view.
   */
  private View view7f0a0912;

  private View view7f0a078a;

  private View view7f0a05d2;

  public FaultManageActivity_ViewBinding(FaultManageActivity target) {
    // Searches ids under the activity window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public FaultManageActivity_ViewBinding(final FaultManageActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
    View view;
    // findRequiredView fails with an error naming both the field and onViewClicked when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view7f0a0912 = view;
    // Every clickable view routes to the single onViewClicked, which must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f0a078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_filter, "field 'mRlEventFilter' and method 'onViewClicked'");
    target.mRlEventFilter = Utils.castView(view, R.id.rl_event_filter, "field 'mRlEventFilter'", RelativeLayout.class);
    view7f0a05d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound as NoScrollViewPager, so the layout's vp element must be that class or a
    // subclass for the cast to succeed.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FaultManageActivity target = this.target;
    // The first call clears target below, so any repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.mTb = null;
    target.mTvEventFilter = null;
    target.mTvSort = null;
    target.tvArea = null;
    target.mRlEventFilter = null;
    target.mVp = null;

    // Clearing each listener drops the views' references to the anonymous listeners that hold the
    // activity.
    view7f0a0912.setOnClickListener(null);
    view7f0a0912 = null;
    view7f0a078a.setOnClickListener(null);
    view7f0a078a = null;
    view7f0a05d2.setOnClickListener(null);
    view7f0a05d2 = null;
  }
}
