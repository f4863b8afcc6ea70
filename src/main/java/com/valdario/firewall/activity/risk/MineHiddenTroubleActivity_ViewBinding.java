/*
 * Looks up four views of MineHiddenTroubleActivity by id (two text labels, the area label and the
 * event filter container) and stores them in its fields. It sets no click listeners, and unbind
 * only nulls those fields and may run once.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MineHiddenTroubleActivity_ViewBinding implements Unbinder {
  private MineHiddenTroubleActivity target;

  /**
   * Searches from the activity window's decor view.
   */
  public MineHiddenTroubleActivity_ViewBinding(MineHiddenTroubleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineHiddenTroubleActivity_ViewBinding(MineHiddenTroubleActivity target, View source) {
    this.target = target;

    // Each lookup fails during binding if the id is missing or the view has the wrong type.
    target.mTvEventFilter = Utils.findRequiredViewAsType(source, R.id.tv_event_filter, "field 'mTvEventFilter'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.mRlEventFilter = Utils.findRequiredViewAsType(source, R.id.rl_event_filter, "field 'mRlEventFilter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineHiddenTroubleActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEventFilter = null;
    target.mTvSort = null;
    target.tvArea = null;
    target.mRlEventFilter = null;
  }
}
