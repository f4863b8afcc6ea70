/*
 * Binds the list, search box and side index bar of AddressBookActivity to their layout views and
 * releases them on unbind. There are no click handlers, so unbind only nulls fields.
 */
package com.valdario.firewall.activity.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.WaveSideBarView;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Searches from the window's decor view, so call it after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the declared type, instead of leaving the
    // field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", SearchEditText.class);
    target.mSideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSearchEt = null;
    target.mSideView = null;
  }
}
