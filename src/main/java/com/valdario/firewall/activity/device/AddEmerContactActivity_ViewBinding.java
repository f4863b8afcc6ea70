/*
 * Connects AddEmerContactActivity's view fields and click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each of the three clickable views gets a debouncing listener that forwards to
 * onViewClicked. Those views are kept in fields so unbind can later remove the listeners.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddEmerContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddEmerContactActivity target;

  private View addressBookIvView;

  private View rlPhoneClearView;

  private View rlNameClearView;

  public AddEmerContactActivity_ViewBinding(AddEmerContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEmerContactActivity_ViewBinding(final AddEmerContactActivity target, View source) {
    this.target = target;

    View view;
    // This Utils is ButterKnife's helper. It throws if the id is missing from the layout or has
    // the wrong type, and the quoted text names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_book_iv, "field 'mAddressBookIv' and method 'onViewClicked'");
    target.mAddressBookIv = Utils.castView(view, R.id.address_book_iv, "field 'mAddressBookIv'", ImageView.class);
    addressBookIvView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_clear, "field 'mRlPhoneClear' and method 'onViewClicked'");
    target.mRlPhoneClear = Utils.castView(view, R.id.rl_phone_clear, "field 'mRlPhoneClear'", RelativeLayout.class);
    rlPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_clear, "field 'mRlNameClear' and method 'onViewClicked'");
    target.mRlNameClear = Utils.castView(view, R.id.rl_name_clear, "field 'mRlNameClear'", RelativeLayout.class);
    rlNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEmerContactActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mAddressBookIv = null;
    target.mEtPhoneNum = null;
    target.mRlPhoneClear = null;
    target.mRlNameClear = null;

    // The anonymous listeners hold the activity as target, so they are removed to stop these views
    // from keeping the activity reachable.
    addressBookIvView.setOnClickListener(null);
    addressBookIvView = null;
    rlPhoneClearView.setOnClickListener(null);
    rlPhoneClearView = null;
    rlNameClearView.setOnClickListener(null);
    rlNameClearView = null;
  }
}
