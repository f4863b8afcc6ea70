/*
 * Connects the fragment's four annotated view fields to views in the inflated layout and clears
 * them on unbind. Every lookup is required, so the layout must contain all four ids. A binding can
 * be unbound only once.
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

public class TerminalFragment_ViewBinding implements Unbinder {
  private TerminalFragment target;

  public TerminalFragment_ViewBinding(TerminalFragment target, View source) {
    this.target = target;

    // Each typed lookup fails with an error naming the field when the id is missing, and casts the
    // view to the field's declared class.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mRlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'mRlProject'", RelativeLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TerminalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mTvProjectName = null;
    target.mRlProject = null;
    target.mTb = null;
    target.mVp = null;
  }
}
