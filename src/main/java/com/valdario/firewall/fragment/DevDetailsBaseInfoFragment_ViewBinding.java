/*
 * Connects a DevDetailsBaseInfoFragment to its inflated layout and later releases it. The
 * constructor looks up fourteen required views under the given source view and stores each in a
 * field of the target. Five of those views, all RelativeLayouts, also get a debounced click
 * listener that forwards to target.onViewClicked. Those five views are kept in fields here so
 * unbind can detach their listeners. unbind nulls every bound field and listener, and it may run
 * only once per binding.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class DevDetailsBaseInfoFragment_ViewBinding implements Unbinder {
  private DevDetailsBaseInfoFragment target;

  /**
   * Each of the five View fields holds one clickable view so unbind can remove its listener; they
   * are set in the constructor and cleared in unbind.
   */
  private View view7f0a024b;

  private View view7f0a02b1;

  private View view7f0a05e3;

  private View view7f0a0606;

  private View view7f0a05e2;

  public DevDetailsBaseInfoFragment_ViewBinding(final DevDetailsBaseInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and it puts the quoted description in the message. A layout missing any of these views
    // therefore fails here, not at first use.
    target.mEmerContacts = Utils.findRequiredViewAsType(source, R.id.emer_contacts, "field 'mEmerContacts'", TextView.class);
    View view;
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // object serves both the field and the listener registration.
    view = Utils.findRequiredView(source, R.id.emer_contacts_rl, "field 'mEmerContactsRl' and method 'onViewClicked'");
    target.mEmerContactsRl = Utils.castView(view, R.id.emer_contacts_rl, "field 'mEmerContactsRl'", RelativeLayout.class);
    view7f0a024b = view;
    // The debounced listener drops a click that follows another too quickly. It passes the clicked
    // view, so one onViewClicked handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInstallArea = Utils.findRequiredViewAsType(source, R.id.install_area, "field 'mInstallArea'", TextView.class);
    target.mInstallAddress = Utils.findRequiredViewAsType(source, R.id.install_address, "field 'mInstallAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_navigation, "field 'mGoToNavigation' and method 'onViewClicked'");
    target.mGoToNavigation = Utils.castView(view, R.id.go_to_navigation, "field 'mGoToNavigation'", RelativeLayout.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInstallTime = Utils.findRequiredViewAsType(source, R.id.install_time, "field 'mInstallTime'", TextView.class);
    target.mInstallPicRv = Utils.findRequiredViewAsType(source, R.id.install_pic_rv, "field 'mInstallPicRv'", RecyclerView.class);
    target.mTvInfraredTime = Utils.findRequiredViewAsType(source, R.id.tv_infrared_time, "field 'mTvInfraredTime'", TextView.class);
    target.mTvRelieveInterval = Utils.findRequiredViewAsType(source, R.id.tv_relieve_interval, "field 'mTvRelieveInterval'", TextView.class);
    target.mTvInfraredSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_infrared_sensitivity, "field 'mTvInfraredSensitivity'", TextView.class);
    target.mLlInfraredMonitorSetting = Utils.findRequiredViewAsType(source, R.id.ll_Infrared_monitor_setting, "field 'mLlInfraredMonitorSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_infrared_time, "field 'mRlInfraredTime' and method 'onViewClicked'");
    target.mRlInfraredTime = Utils.castView(view, R.id.rl_infrared_time, "field 'mRlInfraredTime'", RelativeLayout.class);
    view7f0a05e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relieve_interval, "field 'mRlRelieveInterval' and method 'onViewClicked'");
    target.mRlRelieveInterval = Utils.castView(view, R.id.rl_relieve_interval, "field 'mRlRelieveInterval'", RelativeLayout.class);
    view7f0a0606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_infrared_sensitivity, "field 'mRlInfraredSensitivity' and method 'onViewClicked'");
    target.mRlInfraredSensitivity = Utils.castView(view, R.id.rl_infrared_sensitivity, "field 'mRlInfraredSensitivity'", RelativeLayout.class);
    view7f0a05e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevDetailsBaseInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before releasing the views below leaves the binding marked as cleared
    // even if a later step throws.
    this.target = null;

    target.mEmerContacts = null;
    target.mEmerContactsRl = null;
    target.mInstallArea = null;
    target.mInstallAddress = null;
    target.mGoToNavigation = null;
    target.mInstallTime = null;
    target.mInstallPicRv = null;
    target.mTvInfraredTime = null;
    target.mTvRelieveInterval = null;
    target.mTvInfraredSensitivity = null;
    target.mLlInfraredMonitorSetting = null;
    target.mRlInfraredTime = null;
    target.mRlRelieveInterval = null;
    target.mRlInfraredSensitivity = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the target fragment.
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a05e3.setOnClickListener(null);
    view7f0a05e3 = null;
    view7f0a0606.setOnClickListener(null);
    view7f0a0606 = null;
    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
  }
}
