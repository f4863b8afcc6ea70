/*
 * Finds the new-type screen's text box and clear button under a root view and assigns them to the
 * activity's fields, failing with the field name if either is missing or of the wrong type. unbind
 * nulls both fields and throws if called a second time.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionNewTypeActivity_ViewBinding implements Unbinder {
  private ExceptionNewTypeActivity target;

  public ExceptionNewTypeActivity_ViewBinding(ExceptionNewTypeActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionNewTypeActivity_ViewBinding(ExceptionNewTypeActivity target, View source) {
    this.target = target;

    target.mEtFbType = Utils.findRequiredViewAsType(source, R.id.et_fb_type, "field 'mEtFbType'", EditText.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'mClear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionNewTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFbType = null;
    target.mClear = null;
  }
}
