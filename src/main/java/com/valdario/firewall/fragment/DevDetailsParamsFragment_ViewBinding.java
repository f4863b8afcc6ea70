/*
 * Binds three views from the layout into DevDetailsParamsFragment: the RecyclerView rv and the
 * TextViews time and no_data. Unbind nulls all three.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class DevDetailsParamsFragment_ViewBinding implements Unbinder {
  private DevDetailsParamsFragment target;

  public DevDetailsParamsFragment_ViewBinding(DevDetailsParamsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds the wrong type, so a layout missing any of
    // the three fails here, while the binding is being constructed.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DevDetailsParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTime = null;
    target.mNoData = null;
  }
}
