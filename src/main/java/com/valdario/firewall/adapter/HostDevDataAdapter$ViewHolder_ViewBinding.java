/*
 * Looks up the key and value text views of a HostDevDataAdapter row by id, assigns them to the
 * holder, and clears both on unbind. A missing id or a view of another type makes the constructor
 * throw. Calling unbind after it already ran throws IllegalStateException.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HostDevDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostDevDataAdapter.ViewHolder target;

  @UiThread
  public HostDevDataAdapter$ViewHolder_ViewBinding(HostDevDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  public void unbind() {
    HostDevDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mValue = null;
  }
}
