/*
 * Connects ContentTimeAdapter's shared holder to the content and time text views by id, and clears
 * both fields on unbind.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ContentTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentTimeAdapter.ViewHolder target;

  public ContentTimeAdapter$ViewHolder_ViewBinding(ContentTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required, so every subclass layout must contain tv_content and tv_time, or
    // building the holder fails.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
  }
}
