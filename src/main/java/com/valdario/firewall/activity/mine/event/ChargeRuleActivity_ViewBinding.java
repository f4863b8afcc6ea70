/*
 * Binds six views of a ChargeRuleActivity's layout through ButterKnife: a RecyclerView, an
 * ImageButton, a hint TextView, an XTabLayout, a ViewPager and a TagFlowLayout. Each goes into the
 * activity field with the matching name. unbind clears them and works only once, and this class
 * sets no click listeners.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChargeRuleActivity_ViewBinding implements Unbinder {
  private ChargeRuleActivity target;

  public ChargeRuleActivity_ViewBinding(ChargeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeRuleActivity_ViewBinding(ChargeRuleActivity target, View source) {
    this.target = target;

    // The field mRecyclerView is bound from the id rl.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
    target.mIbSelect = Utils.findRequiredViewAsType(source, R.id.ib_select, "field 'mIbSelect'", ImageButton.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // The library views XTabLayout and TagFlowLayout are checked by type just like the platform
    // views, so a layout that uses another class at either id makes construction throw.
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTflType = Utils.findRequiredViewAsType(source, R.id.tfl_type, "field 'mTflType'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ChargeRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIbSelect = null;
    target.mTvHint = null;
    target.mTb = null;
    target.mVp = null;
    target.mTflType = null;
  }
}
