/*
 * Binds the back row, search input, search button, result list and refresh layout of an
 * ElectroManageSearchActivity. It attaches click forwarding to the back row and the search button.
 * Both clickable views call the activity's onViewClicked and are kept privately so unbind can
 * detach them after it nulls the five activity fields.
 */
package com.valdario.firewall.activity.electro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;

public class ElectroManageSearchActivity_ViewBinding implements Unbinder {
  private ElectroManageSearchActivity target;

  private View rlBackClick;
  private View tvSearchClick;

  /**
   * Uses the window decor view as the search root, so the content view must be set before this
   * binding is created.
   */
  public ElectroManageSearchActivity_ViewBinding(ElectroManageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectroManageSearchActivity_ViewBinding(final ElectroManageSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClick = view;
    // The back row and the search button both land in onViewClicked, which must branch on the view
    // it receives. Repeat taps before clicks are re-enabled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtSearch must be the app's SearchEditText in the layout; a plain EditText there fails the
    // type check and throws at construction.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout get no listener here, so unbind only nulls them.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElectroManageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mRv = null;
    target.mRefreshLayout = null;

    // The private copies are used because the activity's mRlBack and mTvSearch fields were set to
    // null just above.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
