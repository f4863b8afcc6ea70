/*
 * ButterKnife-style binding for LogoutFailureActivity: the constructor looks up its three layouts
 * and three circle text views by id and assigns them to the activity's fields. unbind later clears
 * those fields so the activity no longer holds the views. The binder keeps the target only between
 * construction and the first unbind.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;

public class LogoutFailureActivity_ViewBinding implements Unbinder {
  private LogoutFailureActivity target;

  public LogoutFailureActivity_ViewBinding(LogoutFailureActivity target) {
    // With no view given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutFailureActivity_ViewBinding(LogoutFailureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error message.
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'mLlThree'", LinearLayout.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", LittleCircleTextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", LittleCircleTextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", LittleCircleTextView.class);
  }

  @Override
  public void unbind() {
    LogoutFailureActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.mLlOne = null;
    target.mLlTwo = null;
    target.mLlThree = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
  }
}
