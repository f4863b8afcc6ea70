/*
 * Binds seven views of CameraSettingActivity: the list rv, the add label, the switch mSw, the
 * status and time labels and two LinearLayout rows. Lookups throw if any id is missing or has the
 * wrong type, so every one of these ids must stay in the layout. No listeners are attached here,
 * so unbind only nulls the seven fields, and it throws if called again.
 */
package com.valdario.firewall.activity.device.camera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class CameraSettingActivity_ViewBinding implements Unbinder {
  private CameraSettingActivity target;

  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraSettingActivity_ViewBinding(CameraSettingActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.mSw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mSw'", Switch.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llStatue = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatue'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CameraSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvAdd = null;
    target.mSw = null;
    target.tvStatue = null;
    target.tvTime = null;
    target.llStatue = null;
    target.llSetting = null;
  }
}
