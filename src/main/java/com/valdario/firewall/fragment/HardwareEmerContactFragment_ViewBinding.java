/*
 * Binds six views into HardwareEmerContactFragment and sends clicks on three of them (tv_add,
 * rl_add_emer_contact and tv_edit_emer_contacts) to its onViewClicked, which receives the clicked
 * View. The clickable views are also kept in this class, so unbind can remove their listeners
 * after it clears the fragment's fields.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public class HardwareEmerContactFragment_ViewBinding implements Unbinder {
  private HardwareEmerContactFragment target;

  /**
   * These holders are separate from the fragment's fields, so they keep their references through
   * the field nulling in unbind and the listeners can still be detached.
   */
  private View tvAddClick;
  private View rlAddEmerContactClick;
  private View tvEditEmerContactsClick;

  public HardwareEmerContactFragment_ViewBinding(final HardwareEmerContactFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    // The debouncing listener ignores a click that comes too soon after the previous one. All
    // three listeners call the same method, so the fragment has to branch on the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mTvNoEmerContact = Utils.findRequiredViewAsType(source, R.id.tv_no_emer_contact, "field 'mTvNoEmerContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_emer_contact, "field 'mRlAddEmerContact' and method 'onViewClicked'");
    // castView checks that rl_add_emer_contact is an XUIRelativeLayout from the XUI library, and
    // throws otherwise with 'mRlAddEmerContact' in the message.
    target.mRlAddEmerContact = Utils.castView(view, R.id.rl_add_emer_contact, "field 'mRlAddEmerContact'", XUIRelativeLayout.class);
    rlAddEmerContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_emer_contacts, "field 'mTvEditEmerContacts' and method 'onViewClicked'");
    target.mTvEditEmerContacts = Utils.castView(view, R.id.tv_edit_emer_contacts, "field 'mTvEditEmerContacts'", TextView.class);
    tvEditEmerContactsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareEmerContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws rather than running the clearing
    // twice.
    this.target = null;

    target.tvAdd = null;
    target.mRv = null;
    target.llNoData = null;
    target.mTvNoEmerContact = null;
    target.mRlAddEmerContact = null;
    target.mTvEditEmerContacts = null;

    // Unsetting the listeners breaks the link from these views back to the fragment through the
    // captured target.
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
    rlAddEmerContactClick.setOnClickListener(null);
    rlAddEmerContactClick = null;
    tvEditEmerContactsClick.setOnClickListener(null);
    tvEditEmerContactsClick = null;
  }
}
