/*
 * Connects SelectInstallNameActivity's annotated fields to views under a root view and routes
 * back-layout clicks to onViewClicked. The plain views are bound first and the clickable back
 * layout last. unbind reverses this by clearing every field and detaching the listener. The
 * one-argument constructor searches the window's decor view, so the content layout must be set
 * beforehand.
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

public class SelectInstallNameActivity_ViewBinding implements Unbinder {
  private SelectInstallNameActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the target's field is nulled.
   */
  private View view7f0a05bd;

  public SelectInstallNameActivity_ViewBinding(SelectInstallNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectInstallNameActivity_ViewBinding(final SelectInstallNameActivity target, View source) {
    this.target = target;

    // A required lookup throws at bind time if the id is missing or has another type, instead of
    // leaving the field null.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'mTvSearchContent'", TextView.class);
    target.mLlSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'mLlSearchContent'", LinearLayout.class);
    target.mSideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideView'", WaveSideBarView.class);
    View view;
    // The description names both the field and the method, so an error message points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view7f0a05bd = view;
    // The debouncing listener ignores taps that follow too quickly, preventing repeated
    // closeActivity calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectInstallNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvSearchResult = null;
    target.mTvSearchContent = null;
    target.mLlSearchContent = null;
    target.mSideView = null;
    target.mRlBack = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a05bd.setOnClickListener(null);
    view7f0a05bd = null;
  }
}
