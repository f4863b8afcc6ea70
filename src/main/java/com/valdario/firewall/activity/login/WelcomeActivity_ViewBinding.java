/*
 * Assigns WelcomeActivity's three TextView fields from its layout, throwing at bind time when any
 * id is absent. unbind nulls the fields so the activity stops holding the views. No click
 * listeners are attached, so unbind only clears the fields and guards against being called twice.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole content
    // layout set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.today_date, "field 'mTodayDate'", TextView.class);
    target.mGreetingTv = Utils.findRequiredViewAsType(source, R.id.greeting, "field 'mGreetingTv'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayDate = null;
    target.mGreetingTv = null;
    target.mUserName = null;
  }
}
