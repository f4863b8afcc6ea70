/*
 * Connects a HostDevBaseInfoFragment to views found under a source view. The constructor looks up
 * six views by id, stores them in the fragment's fields, and gives the two clickable rows
 * debounced click listeners that both call the fragment's onViewClicked. Those two rows are also
 * kept in this binding's own fields so unbind can detach their listeners later. unbind clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HostDevBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private HostDevBaseInfoFragment target;

  private View view7f0900b6;

  private View view7f090239;

  /**
   * A required id missing from source, or a view of the wrong type, makes the Utils lookup throw,
   * with the quoted field text in the message.
   */
  public HostDevBaseInfoFragment_ViewBinding(final HostDevBaseInfoFragment target, View source) {
    this.target = target;

    target.mDutyRoomNum = Utils.findRequiredViewAsType(source, R.id.duty_room_num, "field 'mDutyRoomNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.duty_room_num_rl, "field 'mDutyRoomNumRl' and method 'onViewClicked'");
    target.mDutyRoomNumRl = Utils.castView(view, R.id.duty_room_num_rl, "field 'mDutyRoomNumRl'", RelativeLayout.class);
    view7f0900b6 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_navigation, "field 'mGoToNavigation' and method 'onViewClicked'");
    target.mGoToNavigation = Utils.castView(view, R.id.go_to_navigation, "field 'mGoToNavigation'", RelativeLayout.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInstallAddress = Utils.findRequiredViewAsType(source, R.id.install_address, "field 'mInstallAddress'", TextView.class);
    target.mInstallArea = Utils.findRequiredViewAsType(source, R.id.install_area, "field 'mInstallArea'", TextView.class);
    target.mInstallTime = Utils.findRequiredViewAsType(source, R.id.install_time, "field 'mInstallTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HostDevBaseInfoFragment target = this.target;
    // The second call fails here; target is cleared before any field, so a later call sees null
    // even if a step below throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDutyRoomNum = null;
    target.mDutyRoomNumRl = null;
    target.mGoToNavigation = null;
    target.mInstallAddress = null;
    target.mInstallArea = null;
    target.mInstallTime = null;

    // The listeners capture target, so removing them stops these views from holding on to the
    // fragment after unbind.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
