/*
 * Binds the fragment's four view fields by id, and wires the edit text and the add layout to
 * onViewClicked, which tells them apart by view id. Those two views are also kept here so unbind
 * can detach their listeners after the fragment's fields are nulled.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

public class BreakerNodeEmerContactFragment_ViewBinding implements Unbinder {
  private BreakerNodeEmerContactFragment target;

  /**
   * Kept separately because the target's fields are nulled in unbind before the listeners are
   * removed.
   */
  private View viewEditEmerContacts;

  private View viewAddEmerContact;

  public BreakerNodeEmerContactFragment_ViewBinding(final BreakerNodeEmerContactFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_emer_contacts, "field 'mTvEditEmerContacts' and method 'onViewClicked'");
    target.mTvEditEmerContacts = Utils.castView(view, R.id.tv_edit_emer_contacts, "field 'mTvEditEmerContacts'", TextView.class);
    viewEditEmerContacts = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNoEmerContact = Utils.findRequiredViewAsType(source, R.id.tv_no_emer_contact, "field 'mTvNoEmerContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_emer_contact, "field 'mRlAddEmerContact' and method 'onViewClicked'");
    target.mRlAddEmerContact = Utils.castView(view, R.id.rl_add_emer_contact, "field 'mRlAddEmerContact'", XUIRelativeLayout.class);
    viewAddEmerContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakerNodeEmerContactFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEditEmerContacts = null;
    target.mRv = null;
    target.mTvNoEmerContact = null;
    target.mRlAddEmerContact = null;

    // Removes the click listeners so the views no longer hold a reference to the fragment.
    viewEditEmerContacts.setOnClickListener(null);
    viewEditEmerContacts = null;
    viewAddEmerContact.setOnClickListener(null);
    viewAddEmerContact = null;
  }
}
