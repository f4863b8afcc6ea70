/*
 * Connects the LoginActivity layout to its fields and its click handler. Eighteen views are found
 * and type-checked. Eight of them, login, register, visible_switch, forget_password, clear,
 * user_protocol, private_policy and get_code, get debouncing listeners that all call the same
 * onViewClicked with the clicked view as argument. Each clickable view is also stored in a field
 * of this binding, so unbind can still reach the views and remove their listeners after it has
 * nulled all eighteen activity fields. A binding can be unbound once; a second call throws.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.CommonButtonTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One saved view per click binding; each is set in the constructor and then read and nulled in
   * unbind.
   */
  private View loginClick;
  private View registerClick;
  private View visibleSwitchClick;
  private View forgetPasswordClick;
  private View clearClick;
  /**
   * userProtocolClick and privatePolicyClick hold the two text views whose clicks also go to
   * onViewClicked.
   */
  private View userProtocolClick;
  private View privatePolicyClick;
  private View getCodeClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so the content view has to be set before this
    // constructor runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each such view is found
    // only once.
    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    // The password field is declared as ClearEditText, so the view at id password must be that
    // class or a subclass, not a plain EditText.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", CommonButtonTextView.class);
    loginClick = view;
    // Every listener captures the final target parameter, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCb, mEyeIcon and the hint and layout views below are only found and never given listeners,
    // so unbind just nulls them.
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mEyeIcon = Utils.findRequiredViewAsType(source, R.id.eye_icon, "field 'mEyeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visible_switch, "field 'mVisibleSwitch' and method 'onViewClicked'");
    target.mVisibleSwitch = Utils.castView(view, R.id.visible_switch, "field 'mVisibleSwitch'", RelativeLayout.class);
    visibleSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onViewClicked'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    forgetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
    clearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'tvHintName'", TextView.class);
    target.tvHintPwd = Utils.findRequiredViewAsType(source, R.id.tv_hint_pwd, "field 'tvHintPwd'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // mTb must be an XTabLayout from the xtablayout library at id tb, or the cast throws.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    // get_code also routes to onViewClicked, so that method receives clicks from eight different
    // ids.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mGetCodeRl is a RelativeLayout with no click binding of its own.
    target.mGetCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'mGetCodeRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checking the local copy makes a second unbind fail fast instead of nulling fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mRegister = null;
    target.mCb = null;
    target.mEyeIcon = null;
    target.mVisibleSwitch = null;
    target.mForgetPassword = null;
    target.mClear = null;
    target.mUserProtocol = null;
    target.mPrivatePolicy = null;
    target.tvHintName = null;
    target.tvHintPwd = null;
    target.llName = null;
    target.llPwd = null;
    target.mTb = null;
    target.mGetCode = null;
    target.mGetCodeRl = null;

    // Each saved view loses its listener and then its reference, so after unbind this object holds
    // neither views nor the activity.
    loginClick.setOnClickListener(null);
    loginClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    visibleSwitchClick.setOnClickListener(null);
    visibleSwitchClick = null;
    forgetPasswordClick.setOnClickListener(null);
    forgetPasswordClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
    userProtocolClick.setOnClickListener(null);
    userProtocolClick = null;
    privatePolicyClick.setOnClickListener(null);
    privatePolicyClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
  }
}
