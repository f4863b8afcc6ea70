/*
 * Binds the views of AlarmManageNewActivity's layout to the activity's fields, and sends clicks on
 * the sort, area and event-filter views to the activity's single onViewClicked handler. The
 * constructor looks up each required view in the given root view, casts it to the field's type and
 * assigns it to the target. The three clickable views are also kept here so that unbind can detach
 * their listeners after the target's fields have been cleared. unbind may run once; after that the
 * target and the kept views are null.
 */
package com.valdario.firewall.activity.alarm;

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

public class AlarmManageNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private AlarmManageNewActivity target;

  /**
   * Held only so unbind can remove this view's click listener, because the matching field on the
   * target is nulled first.
   */
  private View tvSortView;
  private View tvAreaView;
  private View rlEventFilterView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AlarmManageNewActivity_ViewBinding(AlarmManageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmManageNewActivity_ViewBinding(final AlarmManageNewActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once untyped and then cast, and
    // the description names both for the lookup error message.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // All three listeners forward to the same onViewClicked, which must tell the clicked view
    // apart by its id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_filter, "field 'mRlEventFilter' and method 'onViewClicked'");
    target.mRlEventFilter = Utils.castView(view, R.id.rl_event_filter, "field 'mRlEventFilter'", RelativeLayout.class);
    rlEventFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AlarmManageNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.mTb = null;
    target.mTvEventFilter = null;
    target.mTvSort = null;
    target.tvArea = null;
    target.mRlEventFilter = null;
    target.mVp = null;

    // Clearing the listeners means the views no longer hold anonymous listeners that reference the
    // target.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    rlEventFilterView.setOnClickListener(null);
    rlEventFilterView = null;
  }
}
