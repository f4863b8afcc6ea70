/*
 * Binds ExceptionRuleSettingActivity to its views. The rl_no_gener container gets a field and a
 * debounced listener that calls the no-argument onViewClicked(). The list and the check icon only
 * become fields. unbind() clears the three fields and the listener and fails if it is repeated.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class ExceptionRuleSettingActivity_ViewBinding implements Unbinder {
  private ExceptionRuleSettingActivity target;

  /**
   * Kept so unbind() can detach the one listener, which holds the activity.
   */
  private View rlNoGenerClick;

  public ExceptionRuleSettingActivity_ViewBinding(ExceptionRuleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionRuleSettingActivity_ViewBinding(final ExceptionRuleSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_no_gener, "field 'mRlNoGener' and method 'onViewClicked'");
    target.mRlNoGener = Utils.castView(view, R.id.rl_no_gener, "field 'mRlNoGener'", RelativeLayout.class);
    rlNoGenerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so it carries no information about which view was
        // clicked; only this one view is wired to it.
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExceptionRuleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() fails at the check above.
    this.target = null;

    target.mRlNoGener = null;
    target.mRv = null;
    target.mIvChecked = null;

    rlNoGenerClick.setOnClickListener(null);
    rlNoGenerClick = null;
  }
}
