/*
 * Connects PersonManageActivity's view fields to its layout through ButterKnife. The constructor
 * looks up each required view by id in the source view and stores it on the activity, and unbind
 * sets those same four fields back to null. The one-argument constructor uses the window's decor
 * view as the source, so the activity's content view must be set before it runs.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PersonManageActivity_ViewBinding implements Unbinder {
  private PersonManageActivity target;

  @UiThread
  public PersonManageActivity_ViewBinding(PersonManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonManageActivity_ViewBinding(PersonManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name identifies the field in that error.
    target.mAddPerson = Utils.findRequiredViewAsType(source, R.id.add_person, "field 'mAddPerson'", TextView.class);
    target.mAddPersonRl = Utils.findRequiredViewAsType(source, R.id.add_person_rl, "field 'mAddPersonRl'", RelativeLayout.class);
    target.mTvCurrentProject = Utils.findRequiredViewAsType(source, R.id.tv_current_project, "field 'mTvCurrentProject'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonManageActivity target = this.target;
    // target doubles as the marker that bindings exist, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPerson = null;
    target.mAddPersonRl = null;
    target.mTvCurrentProject = null;
    target.mRv = null;
  }
}
