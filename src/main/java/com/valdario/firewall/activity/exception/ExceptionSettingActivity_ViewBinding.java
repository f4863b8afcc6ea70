/*
 * Binds the settings screen's two rows from a root view to the activity's fields and sends taps on
 * either row to onViewClicked, which tells them apart by id. Each clickable row is also kept in
 * this class so unbind can clear its listener after nulling the activity's fields. A lookup fails
 * with the quoted description if a view is missing or has the wrong type, and a second unbind
 * throws.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionSettingActivity_ViewBinding implements Unbinder {
  private ExceptionSettingActivity target;

  private View view7f0a05db;

  private View view7f0a05d4;

  public ExceptionSettingActivity_ViewBinding(ExceptionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionSettingActivity_ViewBinding(final ExceptionSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_feedback_type_setting, "field 'mRlFeedbackTypeSetting' and method 'onViewClicked'");
    target.mRlFeedbackTypeSetting = Utils.castView(view, R.id.rl_feedback_type_setting, "field 'mRlFeedbackTypeSetting'", RelativeLayout.class);
    view7f0a05db = view;
    // Debounced, so a quick repeat tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_new_rules, "field 'mRlEventNewRules' and method 'onViewClicked'");
    target.mRlEventNewRules = Utils.castView(view, R.id.rl_event_new_rules, "field 'mRlEventNewRules'", RelativeLayout.class);
    view7f0a05d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlFeedbackTypeSetting = null;
    target.mRlEventNewRules = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    view7f0a05db.setOnClickListener(null);
    view7f0a05db = null;
    view7f0a05d4.setOnClickListener(null);
    view7f0a05d4 = null;
  }
}
