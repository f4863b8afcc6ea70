/*
 * Binds the password input, eye icon, visible_switch container, login button and tv_hint of
 * ForgetResetPwActivity. Clicks on visible_switch and login go through debouncing listeners to the
 * activity's onViewClicked. Unbind clears the five fields and then removes both listeners through
 * the views saved in visibleSwitchClick and loginClick.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class ForgetResetPwActivity_ViewBinding implements Unbinder {
  private ForgetResetPwActivity target;

  private View visibleSwitchClick;
  private View loginClick;

  public ForgetResetPwActivity_ViewBinding(ForgetResetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetResetPwActivity_ViewBinding(final ForgetResetPwActivity target, View source) {
    this.target = target;

    View view;
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mEyeIcon = Utils.findRequiredViewAsType(source, R.id.eye_icon, "field 'mEyeIcon'", ImageView.class);
    // The message names both the field and the click method, so a missing visible_switch id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.visible_switch, "field 'mVisibleSwitch' and method 'onViewClicked'");
    target.mVisibleSwitch = Utils.castView(view, R.id.visible_switch, "field 'mVisibleSwitch'", RelativeLayout.class);
    visibleSwitchClick = view;
    // DebouncingOnClickListener drops clicks until a runnable posted to the view re-enables it, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", CommonButtonTextView.class);
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_hint has no click binding; it is only found and cast.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetResetPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword = null;
    target.mEyeIcon = null;
    target.mVisibleSwitch = null;
    target.mLogin = null;
    target.tvHint = null;

    // Listeners are detached after the fields are nulled; the saved views make that possible.
    visibleSwitchClick.setOnClickListener(null);
    visibleSwitchClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
  }
}
