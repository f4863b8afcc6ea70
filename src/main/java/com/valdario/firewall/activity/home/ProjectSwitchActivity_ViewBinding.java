/*
 * Binds the rv RecyclerView of ProjectSwitchActivity into mRv and releases it on unbind, which may
 * run only once per binding.
 */
package com.valdario.firewall.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class ProjectSwitchActivity_ViewBinding implements Unbinder {
  private ProjectSwitchActivity target;

  public ProjectSwitchActivity_ViewBinding(ProjectSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSwitchActivity_ViewBinding(ProjectSwitchActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectSwitchActivity target = this.target;
    // The null target left by a first unbind makes a second call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
