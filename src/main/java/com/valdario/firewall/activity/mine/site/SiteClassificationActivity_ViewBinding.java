/*
 * Connects SiteClassificationActivity's three view fields to their views by id when constructed,
 * and sets them back to null in unbind.
 */
package com.valdario.firewall.activity.mine.site;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class SiteClassificationActivity_ViewBinding implements Unbinder {
  private SiteClassificationActivity target;

  public SiteClassificationActivity_ViewBinding(SiteClassificationActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SiteClassificationActivity_ViewBinding(SiteClassificationActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or its view has a different
    // type.
    target.mRvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'mRvSelected'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", CommonButtonTextView.class);
  }

  @Override
  public void unbind() {
    SiteClassificationActivity target = this.target;
    // The target is cleared on the first unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelected = null;
    target.mRecyclerView = null;
    target.tvAdd = null;
  }
}
