/*
 * Fills seven view fields of a ChargeActivity from its layout by id and clears them again in
 * unbind, which throws if called a second time. No listeners are attached, so unbinding only drops
 * the field references and the stored target.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view is of another type.
    target.mTflType = Utils.findRequiredViewAsType(source, R.id.tfl_type, "field 'mTflType'", TagFlowLayout.class);
    target.llExceptionMenu = Utils.findRequiredViewAsType(source, R.id.ll_exception_menu, "field 'llExceptionMenu'", LinearLayout.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.llAlarm = Utils.findRequiredViewAsType(source, R.id.ll_alarm, "field 'llAlarm'", LinearLayout.class);
    target.llFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'llFault'", LinearLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTflType = null;
    target.llExceptionMenu = null;
    target.tvException = null;
    target.llNo = null;
    target.llAlarm = null;
    target.llFault = null;
    target.ivMenu = null;
  }
}
