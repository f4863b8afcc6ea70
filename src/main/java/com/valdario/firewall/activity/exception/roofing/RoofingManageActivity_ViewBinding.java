/*
 * Binds the views of a RoofingManageActivity layout to its fields, and sends taps on the sort
 * text, the area text and the event-filter row to the activity's single onViewClicked(View). Every
 * lookup is required, so a missing id or a wrong view class fails during construction. unbind
 * nulls each bound field and detaches all three listeners, and it can run only once.
 */
package com.valdario.firewall.activity.exception.roofing;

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

public class RoofingManageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this field and throws.
   */
  private RoofingManageActivity target;

  /**
   * The three stored views exist only so that unbind can remove their listeners.
   */
  private View viewSort;

  private View viewArea;

  private View viewEventFilter;

  public RoofingManageActivity_ViewBinding(RoofingManageActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RoofingManageActivity_ViewBinding(final RoofingManageActivity target, View source) {
    this.target = target;

    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    // mTvEventFilter is only bound as a field. Taps on the event filter are caught by the
    // surrounding row, mRlEventFilter.
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewSort = view;
    // All three listeners debounce taps and call the same method, so onViewClicked has to tell
    // them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_filter, "field 'mRlEventFilter' and method 'onViewClicked'");
    target.mRlEventFilter = Utils.castView(view, R.id.rl_event_filter, "field 'mRlEventFilter'", RelativeLayout.class);
    viewEventFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last and has no listener.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    RoofingManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.mTb = null;
    target.mTvEventFilter = null;
    target.mTvSort = null;
    target.tvArea = null;
    target.mRlEventFilter = null;
    target.mVp = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity alive.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewEventFilter.setOnClickListener(null);
    viewEventFilter = null;
  }
}
