/*
 * Connects RegisterSetPwActivity's annotated fields to views in its layout and routes clicks on
 * the visibility switch and the login button to onViewClicked. It uses DebouncingOnClickListener,
 * which drops rapid repeat taps. Every lookup uses Butter Knife's required-view helpers, which
 * throw when an id is missing, so binding fails at once rather than leaving null fields. unbind
 * reverses all of this exactly once.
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

public class RegisterSetPwActivity_ViewBinding implements Unbinder {
  private RegisterSetPwActivity target;

  private View visibleSwitchView;

  private View loginView;

  public RegisterSetPwActivity_ViewBinding(RegisterSetPwActivity target) {
    // The one-argument form searches the window's decor view, meaning the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetPwActivity_ViewBinding(final RegisterSetPwActivity target, View source) {
    this.target = target;

    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.visible_switch, "field 'mVisibleSwitch' and method 'onViewClicked'");
    target.mVisibleSwitch = Utils.castView(view, R.id.visible_switch, "field 'mVisibleSwitch'", RelativeLayout.class);
    // The two clickable views are kept in fields so unbind can remove their listeners later.
    visibleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", CommonButtonTextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEyeIcon = Utils.findRequiredViewAsType(source, R.id.eye_icon, "field 'mEyeIcon'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSetPwActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword = null;
    target.mVisibleSwitch = null;
    target.mLogin = null;
    target.mEyeIcon = null;
    target.tvHint = null;

    // Clearing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    visibleSwitchView.setOnClickListener(null);
    visibleSwitchView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
