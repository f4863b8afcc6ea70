/*
 * Finds PreviewMediaActivity's ViewPager (vp) and index label (tv_index) and stores them in mVp
 * and mTvIndex. findRequiredViewAsType throws if either id is missing or has another view type.
 * The one-argument constructor searches the window's decor view. unbind nulls both fields and
 * throws on a second call.
 */
package com.valdario.firewall.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PreviewMediaActivity_ViewBinding implements Unbinder {
  private PreviewMediaActivity target;

  public PreviewMediaActivity_ViewBinding(PreviewMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewMediaActivity_ViewBinding(PreviewMediaActivity target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTvIndex = null;
  }
}
