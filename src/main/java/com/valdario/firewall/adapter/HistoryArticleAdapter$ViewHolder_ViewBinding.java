/*
 * Connects the article image and divider views of a HistoryArticleAdapter row holder to their ids,
 * and nulls both fields on unbind. Unbinding twice throws IllegalStateException because the target
 * is cleared on the first call.
 */
package com.valdario.firewall.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CustomRoundAngleImageView;

public class HistoryArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryArticleAdapter.ViewHolder target;

  @UiThread
  public HistoryArticleAdapter$ViewHolder_ViewBinding(
      HistoryArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mArticleIv = Utils.findRequiredViewAsType(source, R.id.article_iv, "field 'mArticleIv'", CustomRoundAngleImageView.class);
    // The divider is looked up as a plain View, so no type check applies to it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    HistoryArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleIv = null;
    target.mLine = null;
  }
}
