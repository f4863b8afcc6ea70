/*
 * Binds the two child views of one ExceptionRuleSettingAdapter row, tv_time and iv_check, into its
 * ViewHolder and clears them in unbind(). There is no window-based constructor, so the caller must
 * pass the row's item view as source.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionRuleSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExceptionRuleSettingAdapter.ViewHolder target;

  public ExceptionRuleSettingAdapter$ViewHolder_ViewBinding(ExceptionRuleSettingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Throws if the row layout lacks iv_check or that view is not an ImageView.
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExceptionRuleSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above.
    this.target = null;

    target.mTvTime = null;
    target.mIvCheck = null;
  }
}
