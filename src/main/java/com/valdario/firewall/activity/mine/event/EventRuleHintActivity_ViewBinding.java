/*
 * Binds four TextViews of an EventRuleHintActivity's layout, tv_alarm, tv_exception, tv_fault and
 * tv_hidden, into the fields of matching names through ButterKnife, and sets them back to null in
 * unbind.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventRuleHintActivity_ViewBinding implements Unbinder {
  private EventRuleHintActivity target;

  public EventRuleHintActivity_ViewBinding(EventRuleHintActivity target) {
    // Delegates with the window's decor view as the root, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EventRuleHintActivity_ViewBinding(EventRuleHintActivity target, View source) {
    this.target = target;

    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
    target.tvFault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tvFault'", TextView.class);
    target.tvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tvHidden'", TextView.class);
  }

  @Override
  public void unbind() {
    EventRuleHintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind throws before it reaches the fields.
    this.target = null;

    target.tvAlarm = null;
    target.tvException = null;
    target.tvFault = null;
    target.tvHidden = null;
  }
}
