/*
 * Binds FaultManageMoreActivity's rl_invalid_event row and sends its taps, debounced, to the
 * no-argument onClick; unbind nulls the field and removes the listener.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class FaultManageMoreActivity_ViewBinding implements Unbinder {
  private FaultManageMoreActivity target;

  /**
   * The same view as mRlInvalidEvent, held here because unbind clears the activity field before it
   * detaches the listener.
   */
  private View rlInvalidEventClick;

  public FaultManageMoreActivity_ViewBinding(FaultManageMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultManageMoreActivity_ViewBinding(final FaultManageMoreActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing row reports both bindings at
    // once.
    view = Utils.findRequiredView(source, R.id.rl_invalid_event, "field 'mRlInvalidEvent' and method 'onClick'");
    target.mRlInvalidEvent = Utils.castView(view, R.id.rl_invalid_event, "field 'mRlInvalidEvent'", RelativeLayout.class);
    rlInvalidEventClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FaultManageMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlInvalidEvent = null;

    // Detaching the listener breaks the view's hold on the activity.
    rlInvalidEventClick.setOnClickListener(null);
    rlInvalidEventClick = null;
  }
}
