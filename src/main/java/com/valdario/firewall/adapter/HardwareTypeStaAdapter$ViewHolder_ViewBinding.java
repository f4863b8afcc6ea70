/*
 * Wires the two views of a HardwareTypeStaAdapter row holder to their layout ids and later
 * releases them. The constructor looks up each view in the inflated row and assigns it to the
 * holder's field. unbind clears those fields once and refuses a second call.
 */
package com.valdario.firewall.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.LittleCircleTextView;

public class HardwareTypeStaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HardwareTypeStaAdapter.ViewHolder target;

  @UiThread
  public HardwareTypeStaAdapter$ViewHolder_ViewBinding(HardwareTypeStaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHardwareType = Utils.findRequiredViewAsType(source, R.id.tv_hardware_type, "field 'mTvHardwareType'", LittleCircleTextView.class);
    target.mTvHardwareCounts = Utils.findRequiredViewAsType(source, R.id.tv_hardware_counts, "field 'mTvHardwareCounts'", DinTextView.class);
  }

  @Override
  public void unbind() {
    HardwareTypeStaAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHardwareType = null;
    target.mTvHardwareCounts = null;
  }
}
