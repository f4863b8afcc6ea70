/*
 * Connects AccountLogoutActivity's notice text and apply button to the layout and sends clicks on
 * both to the activity's onViewClicked, which tells them apart by view id. unbind clears both
 * fields and both listeners and may run only once; a second call throws IllegalStateException.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  private View view7f0a0872;

  private View view7f0a0789;

  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    // Binds against the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and castView throws if the view has another type,
    // so binding fails at once on a mismatched layout.
    view = Utils.findRequiredView(source, R.id.tv_logout_state, "field 'mTvLogoutState' and method 'onViewClicked'");
    target.mTvLogoutState = Utils.castView(view, R.id.tv_logout_state, "field 'mTvLogoutState'", TextView.class);
    view7f0a0872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_for_cancel, "field 'mTvApplyForCancel' and method 'onViewClicked'");
    target.mTvApplyForCancel = Utils.castView(view, R.id.tv_apply_for_cancel, "field 'mTvApplyForCancel'", CommonButtonTextView.class);
    view7f0a0789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogoutState = null;
    target.mTvApplyForCancel = null;

    view7f0a0872.setOnClickListener(null);
    view7f0a0872 = null;
    view7f0a0789.setOnClickListener(null);
    view7f0a0789 = null;
  }
}
