/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout
 * through ButterKnife's helpers. The two-argument constructor looks up each view under the given
 * root and fails with a message naming the field if the view is missing or of the wrong type. Each
 * of the six clickable views gets its own debouncing listener that forwards to onViewClicked, and
 * is kept in a field so unbind can detach it. unbind clears the target's fields and those
 * listeners, and may run only once.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are cleared.
   */
  private RegisterActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners.
   */
  private View btnBackClick;
  private View clearClick;
  private View getCodeClick;
  private View userProtocolClick;
  private View privatePolicyClick;
  private View nextStepClick;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackClick = view;
    // ButterKnife's debouncing listener filters out repeated clicks and passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
    clearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol' and method 'onViewClicked'");
    target.mUserProtocol = Utils.castView(view, R.id.user_protocol, "field 'mUserProtocol'", TextView.class);
    userProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_policy, "field 'mPrivatePolicy' and method 'onViewClicked'");
    target.mPrivatePolicy = Utils.castView(view, R.id.private_policy, "field 'mPrivatePolicy'", TextView.class);
    privatePolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onViewClicked'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", CommonButtonTextView.class);
    nextStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'tvHintName'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvHintCode = Utils.findRequiredViewAsType(source, R.id.tv_hint_code, "field 'tvHintCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of clearing anything again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnBack = null;
    target.mPhone = null;
    target.mClear = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mCb = null;
    target.mUserProtocol = null;
    target.mPrivatePolicy = null;
    target.mNextStep = null;
    target.llName = null;
    target.tvHintName = null;
    target.llCode = null;
    target.tvHintCode = null;

    // Removing the listeners drops their references back to the activity held by each view.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    userProtocolClick.setOnClickListener(null);
    userProtocolClick = null;
    privatePolicyClick.setOnClickListener(null);
    privatePolicyClick = null;
    nextStepClick.setOnClickListener(null);
    nextStepClick = null;
  }
}
