/*
 * Binds the four views of one project-switch row into the fields of a
 * ProjectSwitchAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * view by id inside the row's root view, and unbind sets the same fields back to null.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ProjectSwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSwitchAdapter.ViewHolder target;

  @UiThread
  public ProjectSwitchAdapter$ViewHolder_ViewBinding(ProjectSwitchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted field name appears in that error message.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mAlarmLable = Utils.findRequiredViewAsType(source, R.id.alarm_lable, "field 'mAlarmLable'", TextView.class);
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'mSelectedIcon'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    ProjectSwitchAdapter.ViewHolder target = this.target;
    // The target reference is cleared below, so a second unbind on the same binding ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
    target.mAlarmLable = null;
    target.mSelectedIcon = null;
    target.mLine = null;
  }
}
