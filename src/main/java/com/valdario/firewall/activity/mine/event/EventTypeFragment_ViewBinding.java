/*
 * Binds the RecyclerView with id rv into an EventTypeFragment's mRv through ButterKnife, searching
 * the source view supplied for the fragment. unbind nulls mRv again and throws if it is called
 * twice.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventTypeFragment_ViewBinding implements Unbinder {
  private EventTypeFragment target;

  public EventTypeFragment_ViewBinding(EventTypeFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
