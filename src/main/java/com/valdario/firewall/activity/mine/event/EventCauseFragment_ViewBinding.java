/*
 * Binds llHintTwo and the RecyclerView mRecyclerView of an EventCauseFragment through ButterKnife,
 * and clears both in unbind.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class EventCauseFragment_ViewBinding implements Unbinder {
  private EventCauseFragment target;

  /**
   * Only this two-argument form exists because a fragment has no window. source must be the root
   * of the fragment's view, or the lookups throw.
   */
  public EventCauseFragment_ViewBinding(EventCauseFragment target, View source) {
    this.target = target;

    target.llHintTwo = Utils.findRequiredViewAsType(source, R.id.ll_hint_two, "field 'llHintTwo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventCauseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind call throws.
    this.target = null;

    target.llHintTwo = null;
    target.mRecyclerView = null;
  }
}
