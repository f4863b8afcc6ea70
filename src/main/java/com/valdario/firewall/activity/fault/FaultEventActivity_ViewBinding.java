/*
 * Binds the fault-event screen's views onto fields of FaultEventActivity and routes clicks on
 * three of them to its single onViewClicked handler. The constructor looks up each id under the
 * given root view and assigns the result to the activity's field. The three clickable views are
 * also kept in private fields, so unbind can later detach their listeners. unbind clears every
 * activity field and listener and may run only once per binding object.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class FaultEventActivity_ViewBinding implements Unbinder {
  private FaultEventActivity target;

  /**
   * Holds the tv_sort view so that unbind can remove its click listener.
   */
  private View view7f0a0912;

  private View view7f0a078a;

  private View view7f0a05d2;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public FaultEventActivity_ViewBinding(FaultEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultEventActivity_ViewBinding(final FaultEventActivity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view7f0a0912 = view;
    // The debouncing listener wrapper suppresses rapid repeat clicks. Every clickable view
    // forwards to the same onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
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
  }

  @Override
  public void unbind() {
    FaultEventActivity target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;
    target.mTvSort = null;
    target.mTvEventFilter = null;
    target.tvArea = null;
    target.mRlEventFilter = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0a0912.setOnClickListener(null);
    view7f0a0912 = null;
    view7f0a078a.setOnClickListener(null);
    view7f0a078a = null;
    view7f0a05d2.setOnClickListener(null);
    view7f0a05d2 = null;
  }
}
