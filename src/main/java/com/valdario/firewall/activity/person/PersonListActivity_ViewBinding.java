/*
 * Fills PersonListActivity's label, list, side-bar and empty-state fields from its layout, and
 * nulls them all on unbind. No click listeners are attached here, so unbind only clears fields.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.WaveSideBarView;

public class PersonListActivity_ViewBinding implements Unbinder {
  private PersonListActivity target;

  public PersonListActivity_ViewBinding(PersonListActivity target) {
    // Lookups start at the window's decor view, so binding must come after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonListActivity_ViewBinding(PersonListActivity target, View source) {
    this.target = target;

    // tv_search and tv_filter are only stored as TextViews; taps on them are not wired in this
    // class.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mTvPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_person_counts, "field 'mTvPersonCounts'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideView'", WaveSideBarView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // Three more RecyclerViews besides rv are bound; each lookup throws if its id is missing or
    // its class is not RecyclerView.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.rv_super, "field 'mRvSuper'", RecyclerView.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mRvSelectedArea = Utils.findRequiredViewAsType(source, R.id.rv_selected_area, "field 'mRvSelectedArea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvFilter = null;
    target.mTvPersonCounts = null;
    target.mRv = null;
    target.mSideView = null;
    target.mLlNoData = null;
    target.mRvSuper = null;
    target.mRvArea = null;
    target.mRvSelectedArea = null;
  }
}
