/*
 * Connects the image and name views of a SmartCheckingInAdapter row to its holder's fields, and
 * later clears them. The constructor looks up each view by id and fails if it is missing or has
 * the wrong type.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SmartCheckingInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartCheckingInAdapter.ViewHolder target;

  public SmartCheckingInAdapter$ViewHolder_ViewBinding(SmartCheckingInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSmartIv = Utils.findRequiredViewAsType(source, R.id.smart_iv, "field 'mSmartIv'", ImageView.class);
    target.mSmartName = Utils.findRequiredViewAsType(source, R.id.smart_name, "field 'mSmartName'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartCheckingInAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartIv = null;
    target.mSmartName = null;
  }
}
