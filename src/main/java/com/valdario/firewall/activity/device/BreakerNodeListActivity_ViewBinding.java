/*
 * Binds the RecyclerView with id rv to BreakerNodeListActivity.mRv and clears it in unbind. The
 * lookup throws if the view is missing or has another type; the one-argument constructor searches
 * the window's decor view.
 */
package com.valdario.firewall.activity.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class BreakerNodeListActivity_ViewBinding implements Unbinder {
  private BreakerNodeListActivity target;

  public BreakerNodeListActivity_ViewBinding(BreakerNodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreakerNodeListActivity_ViewBinding(BreakerNodeListActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreakerNodeListActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
