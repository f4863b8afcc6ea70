/*
 * Binds the views of DeviceSelfActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails if the id is absent or the view has another type, and names
 * the field in the message. unbind clears the target reference before nulling every bound field,
 * so a second call throws IllegalStateException.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceSelfActivity_ViewBinding implements Unbinder {
  private DeviceSelfActivity target;

  public DeviceSelfActivity_ViewBinding(DeviceSelfActivity target) {
    // Passes the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSelfActivity_ViewBinding(DeviceSelfActivity target, View source) {
    this.target = target;

    target.tvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvHintOne'", TextView.class);
    target.tvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tvHintTwo'", TextView.class);
    target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    // The layout view behind this id must really be a LinearLayout, whatever the field name
    // suggests.
    target.rlSelfInspectionSuccess = Utils.findRequiredViewAsType(source, R.id.rl_self_inspection_success, "field 'rlSelfInspectionSuccess'", LinearLayout.class);
    target.rlSelfInspectionFailure = Utils.findRequiredViewAsType(source, R.id.rl_self_inspection_failure, "field 'rlSelfInspectionFailure'", RelativeLayout.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.tvHintOne = null;
    target.tvHintTwo = null;
    target.tvHintThree = null;
    target.ivScan = null;
    target.tvProcess = null;
    target.fl = null;
    target.llHint = null;
    target.rlSelfInspectionSuccess = null;
    target.rlSelfInspectionFailure = null;
    target.tvFeedBack = null;
    target.tvTryAgain = null;
    target.tvNext = null;
    target.tvHint = null;
    target.tvFailure = null;
  }
}
