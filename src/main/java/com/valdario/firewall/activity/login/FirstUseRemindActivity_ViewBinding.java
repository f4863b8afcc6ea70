/*
 * Binds the FirstUseRemindActivity title, bottom bar and the disagree and agree views, and routes
 * clicks on the last two to the activity's onViewClicked, which receives the clicked view as its
 * argument. The clicked views are also kept in this binding, so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class FirstUseRemindActivity_ViewBinding implements Unbinder {
  private FirstUseRemindActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those fields first and still needs
   * these views to remove the listeners.
   */
  private View disagreeClick;
  private View agreeClick;

  public FirstUseRemindActivity_ViewBinding(FirstUseRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstUseRemindActivity_ViewBinding(final FirstUseRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", XUILinearLayout.class);
    // findRequiredView only checks that the view exists, and castView then checks the TextView
    // type. This way the same view is looked up once and serves both as the field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.disagree, "field 'mDisagree' and method 'onViewClicked'");
    target.mDisagree = Utils.castView(view, R.id.disagree, "field 'mDisagree'", TextView.class);
    disagreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'mAgree' and method 'onViewClicked'");
    target.mAgree = Utils.castView(view, R.id.agree, "field 'mAgree'", TextView.class);
    agreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstUseRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBottomBar = null;
    target.mDisagree = null;
    target.mAgree = null;

    disagreeClick.setOnClickListener(null);
    disagreeClick = null;
    agreeClick.setOnClickListener(null);
    agreeClick = null;
  }
}
