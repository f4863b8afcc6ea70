/*
 * Binds a MineFragment to its views. The constructor finds ten views under source, stores them in
 * the fragment's fields, and gives seven of them debounced click listeners that all call the
 * fragment's single onViewClicked. Each of those seven views is also kept in a field of this
 * binding, so unbind can detach its listener. unbind clears the fragment's ten fields first, then
 * the seven listeners, and throws if it is called a second time.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private MineFragment target;

  private View view7f090383;

  private View view7f090215;

  private View view7f090267;

  private View view7f0901ff;

  private View view7f090346;

  private View view7f0901e9;

  private View view7f090366;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, with the quoted field text in
   * the message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    View view;
    // The view is found as a plain View and then cast, so one object fills the fragment field and
    // holds the listener.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'mUserHead' and method 'onViewClicked'");
    target.mUserHead = Utils.castView(view, R.id.user_head, "field 'mUserHead'", CircleImageView.class);
    view7f090383 = view;
    // Each listener captures the constructor's target parameter, not this.target, so clicks keep
    // reaching the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserHeadTv = Utils.findRequiredViewAsType(source, R.id.user_head_tv, "field 'mUserHeadTv'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_project, "field 'mMyProject' and method 'onViewClicked'");
    target.mMyProject = Utils.castView(view, R.id.my_project, "field 'mMyProject'", RelativeLayout.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_maintenance, "field 'mMyMaintenance' and method 'onViewClicked'");
    target.mMyMaintenance = Utils.castView(view, R.id.my_maintenance, "field 'mMyMaintenance'", RelativeLayout.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renew, "field 'mRenew' and method 'onViewClicked'");
    target.mRenew = Utils.castView(view, R.id.renew, "field 'mRenew'", RelativeLayout.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'mSetting' and method 'onViewClicked'");
    target.mSetting = Utils.castView(view, R.id.setting, "field 'mSetting'", RelativeLayout.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back, "field 'mFeedBack' and method 'onViewClicked'");
    target.mFeedBack = Utils.castView(view, R.id.feed_back, "field 'mFeedBack'", RelativeLayout.class);
    // The view fields here are not declared in the order they are bound, so match each one to its
    // row by this assignment, not by position.
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The track row was bound last, but it is routed through the same onViewClicked as the other
    // rows.
    view = Utils.findRequiredView(source, R.id.track, "field 'mTrack' and method 'onViewClicked'");
    target.mTrack = Utils.castView(view, R.id.track, "field 'mTrack'", RelativeLayout.class);
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here; target is cleared before the fragment fields, so any later call
    // also sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mUserHead = null;
    target.mUserHeadTv = null;
    target.mUserName = null;
    target.mMyProject = null;
    target.mMyMaintenance = null;
    target.mRenew = null;
    target.mSetting = null;
    target.mFeedBack = null;
    target.mTrack = null;

    // Removing the listeners drops the fragment reference each one captured, so the views no
    // longer hold the fragment after unbind.
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
  }
}
