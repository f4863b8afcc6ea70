/*
 * Binds the RecyclerView with id rv into an EventChangeRecordActivity's mRv through ButterKnife,
 * and nulls it again in unbind.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class EventChangeRecordActivity_ViewBinding implements Unbinder {
  private EventChangeRecordActivity target;

  public EventChangeRecordActivity_ViewBinding(EventChangeRecordActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventChangeRecordActivity_ViewBinding(EventChangeRecordActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventChangeRecordActivity target = this.target;
    // A repeat call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
