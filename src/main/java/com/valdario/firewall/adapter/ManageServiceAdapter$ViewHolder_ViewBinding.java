/*
 * Looks up the three views of a service row by id into the holder's fields and clears them again
 * on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ManageServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageServiceAdapter.ViewHolder target;

  public ManageServiceAdapter$ViewHolder_ViewBinding(ManageServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookups throw IllegalStateException when the id is absent from the row layout,
    // naming the field in the message.
    target.mManageServiceIv = Utils.findRequiredViewAsType(source, R.id.manage_service_iv, "field 'mManageServiceIv'", ImageView.class);
    target.mManageServiceName = Utils.findRequiredViewAsType(source, R.id.manage_service_name, "field 'mManageServiceName'", TextView.class);
    target.mVRedDot = Utils.findRequiredView(source, R.id.v_red_dot, "field 'mVRedDot'");
  }

  @Override
  public void unbind() {
    ManageServiceAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManageServiceIv = null;
    target.mManageServiceName = null;
    target.mVRedDot = null;
  }
}
