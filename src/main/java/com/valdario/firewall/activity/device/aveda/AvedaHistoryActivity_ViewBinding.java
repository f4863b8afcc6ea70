/*
 * Binds AvedaHistoryActivity's XTabLayout (tb) and ViewPager (vp) into mTb and mVp. When only the
 * activity is passed, the window's decor view is searched. Each lookup throws if the view is
 * missing or has another type, and unbind clears both fields and throws if it runs twice.
 */
package com.valdario.firewall.activity.device.aveda;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class AvedaHistoryActivity_ViewBinding implements Unbinder {
  private AvedaHistoryActivity target;

  public AvedaHistoryActivity_ViewBinding(AvedaHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AvedaHistoryActivity_ViewBinding(AvedaHistoryActivity target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AvedaHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;
  }
}
