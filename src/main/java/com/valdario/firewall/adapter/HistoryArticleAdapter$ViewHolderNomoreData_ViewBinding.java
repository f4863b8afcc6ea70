/*
 * Binds the single text view of HistoryArticleAdapter's end-of-list holder to its layout id, and
 * clears it again on unbind. The lookup throws if the id is missing or the view is not a TextView.
 * A second unbind throws IllegalStateException.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HistoryArticleAdapter$ViewHolderNomoreData_ViewBinding implements Unbinder {
  private HistoryArticleAdapter.ViewHolderNomoreData target;

  @UiThread
  public HistoryArticleAdapter$ViewHolderNomoreData_ViewBinding(
      HistoryArticleAdapter.ViewHolderNomoreData target, View source) {
    this.target = target;

    target.mNoMoreDataTv = Utils.findRequiredViewAsType(source, R.id.no_more_data_tv, "field 'mNoMoreDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryArticleAdapter.ViewHolderNomoreData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoMoreDataTv = null;
  }
}
