/*
 * Connects UpdateUserPhoneActivity's old-number label, input field and confirm button to the
 * layout. Debounced taps on the button go to the activity's parameterless onViewClicked. unbind
 * nulls the fields and detaches that listener, and throws if called twice.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class UpdateUserPhoneActivity_ViewBinding implements Unbinder {
  private UpdateUserPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener, which holds the final target.
   */
  private View sureClick;

  public UpdateUserPhoneActivity_ViewBinding(UpdateUserPhoneActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserPhoneActivity_ViewBinding(final UpdateUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    // Stored as a CommonButtonTextView; castView throws if the layout uses another class.
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", CommonButtonTextView.class);
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserPhoneActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOldPhone = null;
    target.mEdtPhone = null;
    target.mSure = null;

    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
