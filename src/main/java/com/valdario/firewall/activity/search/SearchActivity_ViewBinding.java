/*
 * Binds the search screen's views by id into SearchActivity's fields. It routes clicks on the back
 * area, the search button and the clear-history icon into its onViewClicked. The three clickable
 * views are also kept here, so unbind can null the activity's fields and detach those listeners,
 * which breaks the links back to the activity.
 */
package com.valdario.firewall.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.KingoitFlowLayout;
import com.valdario.firewall.view.SearchEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can remove the click listeners it set.
   */
  private View backRlView;
  private View searchTvView;
  private View clearHistoryView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view serves as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so each of these views must
    // exist in activity_search.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'mBackRl' and method 'onViewClicked'");
    target.mBackRl = Utils.castView(view, R.id.back_rl, "field 'mBackRl'", RelativeLayout.class);
    backRlView = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in before the first one has
    // been handled, so a double tap does not open two screens.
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
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'mClearHistory' and method 'onViewClicked'");
    target.mClearHistory = Utils.castView(view, R.id.clear_history, "field 'mClearHistory'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", KingoitFlowLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails fast rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackRl = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mClearHistory = null;
    target.mFlowLayout = null;
    target.mNoData = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
