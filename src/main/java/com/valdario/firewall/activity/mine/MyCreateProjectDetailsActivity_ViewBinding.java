/*
 * Binds the views of MyCreateProjectDetailsActivity to its fields and sends clicks on six of them
 * to the activity's onViewClicked. The constructor finds each view under the source view and casts
 * it into the matching activity field. For each clickable view it keeps a reference in a
 * view7f0a... field, so that unbind can remove the listener later. unbind clears all of it and can
 * run only once; a second call throws IllegalStateException.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyCreateProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MyCreateProjectDetailsActivity target;

  /**
   * Each view7f0a... field holds a view that was given a click listener, and is kept only so
   * unbind can detach that listener.
   */
  private View view7f0a02e3;

  private View view7f0a02e8;

  private View view7f0a08c3;

  private View view7f0a05c5;

  private View view7f0a0610;

  private View view7f0a05c4;

  public MyCreateProjectDetailsActivity_ViewBinding(MyCreateProjectDetailsActivity target) {
    // The window's decor view is used as the search root, so lookups succeed only if the
    // activity's content view is already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCreateProjectDetailsActivity_ViewBinding(final MyCreateProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f0a02e3 = view;
    // The debouncing listener drops a second tap that comes before the first has been handled.
    // Every listener passes the tapped view on, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_setting, "field 'ibSetting' and method 'onViewClicked'");
    target.ibSetting = Utils.castView(view, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName' and method 'onViewClicked'");
    target.mTvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    view7f0a08c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no click handler, so no view field is kept for them and unbind only
    // nulls the activity fields.
    target.mTvProjectDuration = Utils.findRequiredViewAsType(source, R.id.tv_project_duration, "field 'mTvProjectDuration'", TextView.class);
    target.mTvDeviceCounts = Utils.findRequiredViewAsType(source, R.id.tv_device_counts, "field 'mTvDeviceCounts'", TextView.class);
    target.mRvDeviceCounts = Utils.findRequiredViewAsType(source, R.id.rv_device_counts, "field 'mRvDeviceCounts'", RecyclerView.class);
    target.mTvAreaCounts = Utils.findRequiredViewAsType(source, R.id.tv_area_counts, "field 'mTvAreaCounts'", TextView.class);
    target.mRvSite = Utils.findRequiredViewAsType(source, R.id.rv_site, "field 'mRvSite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_super_admin, "field 'mRlChangeSuperAdmin' and method 'onViewClicked'");
    target.mRlChangeSuperAdmin = Utils.castView(view, R.id.rl_change_super_admin, "field 'mRlChangeSuperAdmin'", RelativeLayout.class);
    view7f0a05c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_watermark, "field 'mRlSetWatermark' and method 'onViewClicked'");
    target.mRlSetWatermark = Utils.castView(view, R.id.rl_set_watermark, "field 'mRlSetWatermark'", RelativeLayout.class);
    view7f0a0610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_site, "field 'rlChangeSite' and method 'onViewClicked'");
    target.rlChangeSite = Utils.castView(view, R.id.rl_change_site, "field 'rlChangeSite'", RelativeLayout.class);
    view7f0a05c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCreateProjectDetailsActivity target = this.target;
    // Fails fast on a second call instead of nulling listeners on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibSetting = null;
    target.mTvProjectName = null;
    target.mTvProjectDuration = null;
    target.mTvDeviceCounts = null;
    target.mRvDeviceCounts = null;
    target.mTvAreaCounts = null;
    target.mRvSite = null;
    target.mRlChangeSuperAdmin = null;
    target.mRlSetWatermark = null;
    target.rlChangeSite = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // activity.
    view7f0a02e3.setOnClickListener(null);
    view7f0a02e3 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a08c3.setOnClickListener(null);
    view7f0a08c3 = null;
    view7f0a05c5.setOnClickListener(null);
    view7f0a05c5 = null;
    view7f0a0610.setOnClickListener(null);
    view7f0a0610 = null;
    view7f0a05c4.setOnClickListener(null);
    view7f0a05c4 = null;
  }
}
