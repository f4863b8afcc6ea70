/*
 * Connects SelectInstallAddressActivity's annotated fields to views found under a root view, and
 * sends clicks on the back layout to onViewClicked. unbind later clears those fields and detaches
 * the click listener. The single-argument constructor uses the window's decor view as the root, so
 * the activity's content must already be set when it runs.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.WaveSideBarView;

public class SelectInstallAddressActivity_ViewBinding implements Unbinder {
  private SelectInstallAddressActivity target;

  /**
   * Holds the back view so unbind can remove its listener even after the target's field has been
   * cleared.
   */
  private View view7f0a05bd;

  public SelectInstallAddressActivity_ViewBinding(SelectInstallAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectInstallAddressActivity_ViewBinding(final SelectInstallAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text only goes into the exception thrown when the id is absent from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view7f0a05bd = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup is required: a missing view fails binding immediately rather than leaving a null
    // field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'mTvSearchContent'", TextView.class);
    target.mLlSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'mLlSearchContent'", LinearLayout.class);
    target.mSideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    SelectInstallAddressActivity target = this.target;
    // unbind works only once; target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mEtSearch = null;
    target.mRvSearchResult = null;
    target.mTvSearchContent = null;
    target.mLlSearchContent = null;
    target.mSideView = null;

    // Detaching the listener stops the anonymous listener from keeping a reference to the activity
    // after unbinding.
    view7f0a05bd.setOnClickListener(null);
    view7f0a05bd = null;
  }
}
