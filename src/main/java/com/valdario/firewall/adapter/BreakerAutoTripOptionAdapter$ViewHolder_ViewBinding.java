/*
 * Connects a BreakerAutoTripOptionAdapter.ViewHolder to its row. The constructor finds the option
 * text, selection icon and divider by ID and stores them in the holder, and unbind sets them back
 * to null. The divider is fetched as a plain View, so any view type is accepted for it.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class BreakerAutoTripOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BreakerAutoTripOptionAdapter.ViewHolder target;

  @UiThread
  public BreakerAutoTripOptionAdapter$ViewHolder_ViewBinding(
      BreakerAutoTripOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'mSelectedIcon'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakerAutoTripOptionAdapter.ViewHolder target = this.target;
    // Throws if unbind runs a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOption = null;
    target.mSelectedIcon = null;
    target.mLine = null;
  }
}
