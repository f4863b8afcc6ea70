/*
 * Binds SiteManageActivity's views and sends clicks from six views to its onViewClicked through
 * debounced listeners. Five of the clickable views also become activity fields. The tv_sure view
 * gets only a listener and no field. The clickable views are kept in this object so unbind can
 * remove their listeners after nulling the activity's fields. unbind works once and throws on any
 * later call.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class SiteManageActivity_ViewBinding implements Unbinder {
  private SiteManageActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the views after those fields
   * are nulled. tvSureClick is the only reference anywhere here to the tv_sure view.
   */
  private View tvTypeClick;
  private View tvAreaClick;
  private View tvSortClick;
  private View tvStatueClick;
  private View tvCancelClick;
  private View tvSureClick;

  public SiteManageActivity_ViewBinding(SiteManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener calls into it.
   */
  public SiteManageActivity_ViewBinding(final SiteManageActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field, stored for unbind, and given a
    // debounced listener that passes the clicked view to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The search bar, list and location label get fields only. They are required, so a layout
    // without one of them stops binding with an exception.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_statue, "field 'mTvStatue' and method 'onViewClicked'");
    target.mTvStatue = Utils.castView(view, R.id.tv_statue, "field 'mTvStatue'", TextView.class);
    tvStatueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the message, because this view is needed for its click alone.
    // The lookup still throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eight view fields, then the six listeners.
   */
  @Override
  public void unbind() {
    SiteManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvArea = null;
    target.mTvSort = null;
    target.llSearch = null;
    target.mRv = null;
    target.tvLocation = null;
    target.mTvStatue = null;
    target.tvCancel = null;

    // Six listeners are removed, one for each stored click view, including tv_sure, which never
    // had an activity field.
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvSortClick.setOnClickListener(null);
    tvSortClick = null;
    tvStatueClick.setOnClickListener(null);
    tvStatueClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
