/*
 * Connects HardwareVideoFragment's four view fields to views in its inflated layout and clears
 * them again on unbind.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class HardwareVideoFragment_ViewBinding implements Unbinder {
  private HardwareVideoFragment target;

  /**
   * Each lookup finds the id in source and casts the view to the field's type. Butter Knife's
   * findRequiredViewAsType throws if the view is absent, and the quoted field name goes into that
   * error message.
   */
  public HardwareVideoFragment_ViewBinding(HardwareVideoFragment target, View source) {
    this.target = target;

    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mRlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'mRlProject'", RelativeLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HardwareVideoFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy once the binding is
    // released.
    target.mTvProjectName = null;
    target.mRlProject = null;
    target.mTb = null;
    target.mVp = null;
  }
}
