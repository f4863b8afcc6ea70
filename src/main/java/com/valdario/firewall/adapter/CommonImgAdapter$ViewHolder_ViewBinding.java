/*
 * Connects CommonImgAdapter's holder to its layout by finding the iv_pic image view when built and
 * clearing that field on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class CommonImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonImgAdapter.ViewHolder target;

  public CommonImgAdapter$ViewHolder_ViewBinding(CommonImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonImgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
