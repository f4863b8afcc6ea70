/*
 * Binds the RecyclerView rv, the TextViews tv_area and tv_project_name and the RelativeLayout
 * rl_project into HardwareManageFragment, and nulls all four in unbind.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class HardwareManageFragment_ViewBinding implements Unbinder {
  private HardwareManageFragment target;

  public HardwareManageFragment_ViewBinding(HardwareManageFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    // rl_project gets no click listener here, so unbind only has fields to clear and no listener
    // views to reset.
    target.mRlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'mRlProject'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HardwareManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.mRv = null;
    target.tvArea = null;
    target.mTvProjectName = null;
    target.mRlProject = null;
  }
}
