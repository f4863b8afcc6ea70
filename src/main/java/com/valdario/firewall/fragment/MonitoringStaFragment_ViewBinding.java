/*
 * Connects the fragment's five annotated view fields to views in the inflated layout and clears
 * them again on unbind. Every lookup is required, so the layout passed in must contain all five
 * ids. A binding can be unbound only once.
 */
package com.valdario.firewall.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class MonitoringStaFragment_ViewBinding implements Unbinder {
  private MonitoringStaFragment target;

  public MonitoringStaFragment_ViewBinding(MonitoringStaFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent, and the typed
    // variant also casts the view to the field's class.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mAlarmLittleRedDot = Utils.findRequiredView(source, R.id.alarm_little_red_dot, "field 'mAlarmLittleRedDot'");
    target.mFaultLittleRedDot = Utils.findRequiredView(source, R.id.fault_little_red_dot, "field 'mFaultLittleRedDot'");
    target.mHiddenTroubleLittleDot = Utils.findRequiredView(source, R.id.hidden_trouble_little_dot, "field 'mHiddenTroubleLittleDot'");
  }

  @Override
  public void unbind() {
    MonitoringStaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mTb = null;
    target.mVp = null;
    target.mAlarmLittleRedDot = null;
    target.mFaultLittleRedDot = null;
    target.mHiddenTroubleLittleDot = null;
  }
}
