/*
 * Connects ResetPwdActivity's four view fields to its layout through ButterKnife. Each required
 * view is looked up by id in the source view and stored on the activity, and unbind nulls the same
 * fields. The one-argument constructor takes the decor view as its source, so the content view has
 * to exist first.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the named class; the quoted
    // field name is used in that error.
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'mGetCode'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mNextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNextStep'", CommonButtonTextView.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // The target reference marks live bindings, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCode = null;
    target.mCode = null;
    target.tvHint = null;
    target.mNextStep = null;
  }
}
