/*
 * Looks up two RelativeLayout rows of a RoofingSettingActivity, stores them in the activity's
 * fields and sends clicks on either row to its one onViewClicked handler. The binding keeps the
 * activity and both row views so unbind can later clear the fields and detach the listeners, and
 * unbind works once only.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class RoofingSettingActivity_ViewBinding implements Unbinder {
  private RoofingSettingActivity target;

  private View viewb25;

  private View viewb26;

  public RoofingSettingActivity_ViewBinding(RoofingSettingActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RoofingSettingActivity_ViewBinding(final RoofingSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_feedback_type_setting, "field 'mRlFeedbackTypeSetting' and method 'onViewClicked'");
    target.mRlFeedbackTypeSetting = Utils.castView(view, R.id.rl_feedback_type_setting, "field 'mRlFeedbackTypeSetting'", RelativeLayout.class);
    viewb25 = view;
    // Both rows share onViewClicked, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_new_rules, "field 'mRlEventNewRules' and method 'onViewClicked'");
    target.mRlEventNewRules = Utils.castView(view, R.id.rl_event_new_rules, "field 'mRlEventNewRules'", RelativeLayout.class);
    viewb26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoofingSettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlFeedbackTypeSetting = null;
    target.mRlEventNewRules = null;

    viewb25.setOnClickListener(null);
    viewb25 = null;
    viewb26.setOnClickListener(null);
    viewb26 = null;
  }
}
