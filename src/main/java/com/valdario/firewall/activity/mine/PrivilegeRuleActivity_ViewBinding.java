/*
 * Binds the TextViews with ids tv_title and tv_content of a PrivilegeRuleActivity's layout into
 * tvTitle and tvContent through ButterKnife, and unbind sets them back to null.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PrivilegeRuleActivity_ViewBinding implements Unbinder {
  private PrivilegeRuleActivity target;

  public PrivilegeRuleActivity_ViewBinding(PrivilegeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeRuleActivity_ViewBinding(PrivilegeRuleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeRuleActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here with
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
