/*
 * Fills the name label, the duty-person count label and the list of DutyPersonListActivity from
 * its layout, and nulls them again on unbind. Nothing is clickable here, so no listener state is
 * kept.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class DutyPersonListActivity_ViewBinding implements Unbinder {
  private DutyPersonListActivity target;

  public DutyPersonListActivity_ViewBinding(DutyPersonListActivity target) {
    // The decor view is the lookup root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DutyPersonListActivity_ViewBinding(DutyPersonListActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id or the type does
    // not match.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDutyPersonCounts = Utils.findRequiredViewAsType(source, R.id.duty_person_counts, "field 'mDutyPersonCounts'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DutyPersonListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDutyPersonCounts = null;
    target.mRv = null;
  }
}
