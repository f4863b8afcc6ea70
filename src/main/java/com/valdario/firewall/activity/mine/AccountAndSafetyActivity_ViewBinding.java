/*
 * Wires AccountAndSafetyActivity's five clickable rows to its layout. The constructor finds each
 * required view under the given root, stores it in the activity's field and in a private field
 * here, and sends its clicks to the activity's single onViewClicked handler. unbind may run only
 * once; it clears the activity's fields and detaches every listener, so the views no longer
 * reference the activity.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AccountAndSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private AccountAndSafetyActivity target;

  /**
   * Kept only so unbind can later remove the click listener from this same view; the other view
   * fields below serve the same purpose.
   */
  private View view7f0a05f8;

  private View view7f0a05c3;

  private View view7f0a05e8;

  private View view7f0a0600;

  private View view7f0a0420;

  public AccountAndSafetyActivity_ViewBinding(AccountAndSafetyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // under source, so a layout without this row fails at bind time rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'mRlPersonalInfo' and method 'onViewClicked'");
    target.mRlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'mRlPersonalInfo'", RelativeLayout.class);
    view7f0a05f8 = view;
    // All five rows share one handler, which tells them apart by the clicked view's id; the
    // debouncing listener drops a click that comes while an earlier one is still pending, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'mRlChangePassword' and method 'onViewClicked'");
    target.mRlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'mRlChangePassword'", RelativeLayout.class);
    view7f0a05c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_record_recently, "field 'mRlLoginRecordRecently' and method 'onViewClicked'");
    target.mRlLoginRecordRecently = Utils.castView(view, R.id.rl_login_record_recently, "field 'mRlLoginRecordRecently'", RelativeLayout.class);
    view7f0a05e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privilege, "field 'mRlPrivilege' and method 'onViewClicked'");
    target.mRlPrivilege = Utils.castView(view, R.id.rl_privilege, "field 'mRlPrivilege'", RelativeLayout.class);
    view7f0a0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'mLlLogout' and method 'onViewClicked'");
    target.mLlLogout = Utils.castView(view, R.id.ll_logout, "field 'mLlLogout'", LinearLayout.class);
    view7f0a0420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafetyActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPersonalInfo = null;
    target.mRlChangePassword = null;
    target.mRlLoginRecordRecently = null;
    target.mRlPrivilege = null;
    target.mLlLogout = null;

    // The held views keep their listeners until this point, after the activity's fields have been
    // cleared.
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
    view7f0a05e8.setOnClickListener(null);
    view7f0a05e8 = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
    view7f0a0420.setOnClickListener(null);
    view7f0a0420 = null;
  }
}
