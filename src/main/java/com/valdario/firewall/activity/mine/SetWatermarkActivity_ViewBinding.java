/*
 * Binds the required Switch with id swt_auto_update to SetWatermarkActivity's mSwtAutoUpdate and
 * nulls it in unbind. A second unbind throws because the first call clears target.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SetWatermarkActivity_ViewBinding implements Unbinder {
  private SetWatermarkActivity target;

  public SetWatermarkActivity_ViewBinding(SetWatermarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWatermarkActivity_ViewBinding(SetWatermarkActivity target, View source) {
    this.target = target;

    // Throws at bind time if the view is missing or is not a Switch.
    target.mSwtAutoUpdate = Utils.findRequiredViewAsType(source, R.id.swt_auto_update, "field 'mSwtAutoUpdate'", Switch.class);
  }

  @Override
  public void unbind() {
    SetWatermarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwtAutoUpdate = null;
  }
}
