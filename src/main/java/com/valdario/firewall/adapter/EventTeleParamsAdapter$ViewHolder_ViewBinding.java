/*
 * Wires the two text views of an EventTeleParamsAdapter row holder to views in the inflated row,
 * and clears them again on unbind. Each binding object unbinds at most once.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventTeleParamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventTeleParamsAdapter.ViewHolder target;

  public EventTeleParamsAdapter$ViewHolder_ViewBinding(EventTeleParamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout without tv_key or tv_value fails here at bind
    // time rather than later at setText.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    EventTeleParamsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second unbind call throw.
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
