/*
 * Fills an IdeaFbAdapter row holder's check icon and content text from the row's item view, and
 * nulls both in unbind; the holder is an inner class, so the type is written as
 * IdeaFbAdapter.ViewHolder.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class IdeaFbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdeaFbAdapter.ViewHolder target;

  /**
   * source is the item view the holder wraps, so both iv_check and tv_content must exist in that
   * row layout or construction throws.
   */
  public IdeaFbAdapter$ViewHolder_ViewBinding(IdeaFbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IdeaFbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mTvContent = null;
  }
}
