/*
 * Binds the search_et SearchEditText and the rv RecyclerView of ChangeSuperAdminActivity into
 * mSearchEt and mRv and nulls both on unbind; nothing here listens to the search input.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;

public class ChangeSuperAdminActivity_ViewBinding implements Unbinder {
  private ChangeSuperAdminActivity target;

  public ChangeSuperAdminActivity_ViewBinding(ChangeSuperAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSuperAdminActivity_ViewBinding(ChangeSuperAdminActivity target, View source) {
    this.target = target;

    // The layout must hold a SearchEditText, or a subclass, at search_et; another type fails the
    // cast and throws.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", SearchEditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeSuperAdminActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRv = null;
  }
}
