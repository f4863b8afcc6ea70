/*
 * Copies the check icon, type, address and time views of one related-event row into the row
 * holder's fields. It takes an explicit item view as its root, since a holder has no window to
 * search. Unbind nulls the four fields and throws if called twice.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddRelatedEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddRelatedEventsAdapter.ViewHolder target;

  /**
   * source is the row's item view; each id must exist in that row layout with the stated type, or
   * binding fails for the whole holder.
   */
  public AddRelatedEventsAdapter$ViewHolder_ViewBinding(AddRelatedEventsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRelatedEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mType = null;
    target.mAddress = null;
    target.mTime = null;
  }
}
