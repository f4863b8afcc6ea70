/*
 * Connects the tv_cancel and tv_sure views and the edt_pwd and edt_pwd_sure inputs of
 * SetNewPwdActivity to its fields and sets all four back to null on unbind; no listeners are
 * registered here.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
  private SetNewPwdActivity target;

  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // tv_sure must be a CommonButtonTextView, or a subclass, in the layout; a plain TextView there
    // fails the type check and throws.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", CommonButtonTextView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdSure = Utils.findRequiredViewAsType(source, R.id.edt_pwd_sure, "field 'edtPwdSure'", EditText.class);
  }

  @Override
  public void unbind() {
    SetNewPwdActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.edtPwd = null;
    target.edtPwdSure = null;
  }
}
