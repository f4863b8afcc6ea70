/*
 * Connects SearchResultActivity's bound fields and click handler to views in a layout. The
 * constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it on target. back_rl and search_tv also get debouncing click listeners that forward to
 * onViewClicked. unbind reverses this: it nulls the fields, detaches both listeners and clears
 * target, so calling it a second time throws IllegalStateException.
 */
package com.valdario.firewall.activity.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View backRlView;
  private View searchTvView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The one-argument form searches the whole window of the activity through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'mBackRl' and method 'onViewClicked'");
    target.mBackRl = Utils.castView(view, R.id.back_rl, "field 'mBackRl'", RelativeLayout.class);
    // The view is kept in its own field so unbind can still remove its listener after
    // target.mBackRl has been cleared.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoSearchData = Utils.findRequiredViewAsType(source, R.id.no_search_data, "field 'mNoSearchData'", TextView.class);
    target.mImeiRv = Utils.findRequiredViewAsType(source, R.id.imei_rv, "field 'mImeiRv'", RecyclerView.class);
    target.mAreaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'mAreaRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A null target marks the bindings as already released. It is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackRl = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mNoSearchData = null;
    target.mImeiRv = null;
    target.mAreaRv = null;
    target.mRefreshLayout = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
