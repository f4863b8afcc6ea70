/*
 * Connects HardwareSearchActivity's annotated fields and its onViewClicked handler to the inflated
 * views. The constructor looks up each required id under a root view, assigns the matching
 * activity field, and for the six clickable ids keeps the view and attaches a debounced listener
 * that forwards to onViewClicked. unbind undoes all of this, clearing fields and listeners, and
 * may run only once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.SearchEditText;

public class HardwareSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private HardwareSearchActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View rlBackClickView;

  private View tvSearchClickView;

  private View rlToMoreHardwareClickView;

  private View rlToMoreAddressClickView;

  private View tvHarcwareTypeClickView;

  private View tvNameTypeClickView;

  /**
   * Uses the window's decor view as the root, so any id inside the activity's content can be
   * found.
   */
  public HardwareSearchActivity_ViewBinding(HardwareSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareSearchActivity_ViewBinding(final HardwareSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // row or the search text reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field gets no click listener here; its key and text listeners are set by the
    // activity.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and cast in
    // one call.
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlSelectSearchType = Utils.findRequiredViewAsType(source, R.id.ll_select_search_type, "field 'mLlSelectSearchType'", LinearLayout.class);
    target.mRvHardwareResult = Utils.findRequiredViewAsType(source, R.id.rv_hardware_result, "field 'mRvHardwareResult'", RecyclerView.class);
    target.mLlHardwareSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_hardware_search_result, "field 'mLlHardwareSearchResult'", LinearLayout.class);
    target.mRvNameResult = Utils.findRequiredViewAsType(source, R.id.rv_name_result, "field 'mRvNameResult'", RecyclerView.class);
    target.mLlNameSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_name_search_result, "field 'mLlNameSearchResult'", LinearLayout.class);
    target.mScrollSearchResult = Utils.findRequiredViewAsType(source, R.id.scroll_search_result, "field 'mScrollSearchResult'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_more_hardware, "field 'mRlToMoreHardware' and method 'onViewClicked'");
    target.mRlToMoreHardware = Utils.castView(view, R.id.rl_to_more_hardware, "field 'mRlToMoreHardware'", RelativeLayout.class);
    rlToMoreHardwareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_more_address, "field 'mRlToMoreAddress' and method 'onViewClicked'");
    target.mRlToMoreAddress = Utils.castView(view, R.id.rl_to_more_address, "field 'mRlToMoreAddress'", RelativeLayout.class);
    rlToMoreAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener and the lambda set in initEvent both target this view, and the later call
    // replaces the earlier one.
    view = Utils.findRequiredView(source, R.id.tv_harcware_type, "field 'mTvHarcwareType' and method 'onViewClicked'");
    target.mTvHarcwareType = Utils.castView(view, R.id.tv_harcware_type, "field 'mTvHarcwareType'", TextView.class);
    tvHarcwareTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_type, "field 'mTvNameType' and method 'onViewClicked'");
    target.mTvNameType = Utils.castView(view, R.id.tv_name_type, "field 'mTvNameType'", TextView.class);
    tvNameTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field and listener set by the constructor, so the views no longer point back to
   * the activity.
   */
  @Override
  public void unbind() {
    HardwareSearchActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mTvNoData = null;
    target.mLlSelectSearchType = null;
    target.mRvHardwareResult = null;
    target.mLlHardwareSearchResult = null;
    target.mRvNameResult = null;
    target.mLlNameSearchResult = null;
    target.mScrollSearchResult = null;
    target.mRlToMoreHardware = null;
    target.mRlToMoreAddress = null;
    target.mTvHarcwareType = null;
    target.mTvNameType = null;

    // Listeners are removed through the kept views because the activity's fields were already set
    // to null above.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    rlToMoreHardwareClickView.setOnClickListener(null);
    rlToMoreHardwareClickView = null;
    rlToMoreAddressClickView.setOnClickListener(null);
    rlToMoreAddressClickView = null;
    tvHarcwareTypeClickView.setOnClickListener(null);
    tvHarcwareTypeClickView = null;
    tvNameTypeClickView.setOnClickListener(null);
    tvNameTypeClickView = null;
  }
}
