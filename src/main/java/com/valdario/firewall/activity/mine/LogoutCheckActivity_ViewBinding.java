/*
 * Binds the hint and phone texts, the split_et_code input, the get_code text and the sure button
 * of LogoutCheckActivity. Clicks on get_code and sure go to its onViewClicked through debouncing
 * listeners. The lookups match the ChangeSAdminCheckActivity binding, except that tv_hint is found
 * before tv_phone. Unbind clears five activity fields and then the two saved click views.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.SplitEditText;

public class LogoutCheckActivity_ViewBinding implements Unbinder {
  private LogoutCheckActivity target;

  /**
   * Saved views for the two click bindings, read only by unbind to detach the listeners.
   */
  private View getCodeClick;
  private View sureClick;

  public LogoutCheckActivity_ViewBinding(LogoutCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutCheckActivity_ViewBinding(final LogoutCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mSplitEtCode = Utils.findRequiredViewAsType(source, R.id.split_et_code, "field 'mSplitEtCode'", SplitEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeClick = view;
    // The listener captures target, so get_code keeps the activity referenced until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", CommonButtonTextView.class);
    sureClick = view;
    // sure uses the same handler as get_code; onViewClicked receives the tapped view as its only
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutCheckActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mTvPhone = null;
    target.mSplitEtCode = null;
    target.mGetCode = null;
    target.mSure = null;

    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
