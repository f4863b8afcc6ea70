/*
 * Binds the six view fields of a CommonMediaAdapter.ViewHolder, including the play icon, to their
 * children in an item view and clears them on unbind. Each lookup is by id and expected type and
 * throws an exception naming the field when the view is missing or of another type. unbind nulls
 * all six fields, and a second call throws IllegalStateException because the target reference is
 * already cleared.
 */
package com.valdario.firewall.baseadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class CommonMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonMediaAdapter.ViewHolder target;

  public CommonMediaAdapter$ViewHolder_ViewBinding(CommonMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCamara = Utils.findRequiredViewAsType(source, R.id.camara, "field 'mCamara'", ImageView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", ImageView.class);
    target.mDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'mDel'", RelativeLayout.class);
    target.mPicRl = Utils.findRequiredViewAsType(source, R.id.pic_rl, "field 'mPicRl'", RelativeLayout.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonMediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCamara = null;
    target.mPic = null;
    target.mPlayIcon = null;
    target.mDel = null;
    target.mPicRl = null;
    target.mDurationTv = null;
  }
}
