/*
 * Binds the filter label, the area and sort buttons, the tab layout, the pager and the filter row
 * into the activity's fields. The area view, the sort view and the filter row all send clicks to
 * the single onViewClicked(View) and pass the tapped view, so the activity tells them apart by id.
 * unbind nulls all six fields, detaches the three listeners and throws if it is called twice.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class AlarmEventActivity_ViewBinding implements Unbinder {
  private AlarmEventActivity target;

  /**
   * Each clickable view is held here so unbind can clear its listener after the activity's fields
   * are already nulled.
   */
  private View tvAreaClick;
  private View tvSortClick;
  private View rlEventFilterClick;

  public AlarmEventActivity_ViewBinding(AlarmEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmEventActivity_ViewBinding(final AlarmEventActivity target, View source) {
    this.target = target;

    View view;
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped; passing it lets one handler serve all three clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout is XTabLayout rather than the platform TabLayout; a different widget type at
    // id tb fails the type check here.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_event_filter, "field 'mRlEventFilter' and method 'onViewClicked'");
    target.mRlEventFilter = Utils.castView(view, R.id.rl_event_filter, "field 'mRlEventFilter'", RelativeLayout.class);
    rlEventFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEventFilter = null;
    target.tvArea = null;
    target.mTvSort = null;
    target.mTb = null;
    target.mVp = null;
    target.mRlEventFilter = null;

    // Removing the listeners releases the anonymous listeners, each of which captures the
    // activity.
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvSortClick.setOnClickListener(null);
    tvSortClick = null;
    rlEventFilterClick.setOnClickListener(null);
    rlEventFilterClick = null;
  }
}
