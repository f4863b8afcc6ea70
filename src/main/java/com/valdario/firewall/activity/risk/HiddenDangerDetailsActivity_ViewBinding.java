/*
 * Connects each view field of HiddenDangerDetailsActivity to its view by ID under a root view. It
 * sends clicks on the bottom button and the navigation bar to onViewClicked, and unbind undoes all
 * of this. Each lookup throws, naming the field, when a view is missing or has the wrong type.
 * Because of this, a layout change that drops or retypes any of these IDs fails at bind time, not
 * later.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class HiddenDangerDetailsActivity_ViewBinding implements Unbinder {
  private HiddenDangerDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener; the same applies to quickNavigationView.
   */
  private View bottomProcessOptView;

  private View quickNavigationView;

  public HiddenDangerDetailsActivity_ViewBinding(HiddenDangerDetailsActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerDetailsActivity_ViewBinding(final HiddenDangerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mTvInvalidEvent = Utils.findRequiredViewAsType(source, R.id.tv_invalid_event, "field 'mTvInvalidEvent'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.site, "field 'mSite'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mPicRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'mPicRv'", RecyclerView.class);
    target.mLlDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'mLlDynamic'", LinearLayout.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'mDynamicRv'", RecyclerView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_process_opt, "field 'mBottomProcessOpt' and method 'onViewClicked'");
    target.mBottomProcessOpt = Utils.castView(view, R.id.bottom_process_opt, "field 'mBottomProcessOpt'", TextView.class);
    bottomProcessOptView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start two
    // requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_navigation, "field 'mQuickNavigation' and method 'onViewClicked'");
    target.mQuickNavigation = Utils.castView(view, R.id.quick_navigation, "field 'mQuickNavigation'", LinearLayout.class);
    quickNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the click views; the order has no effect, since each lookup is independent.
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.llHiddenCondition = Utils.findRequiredViewAsType(source, R.id.ll_hidden_condition, "field 'llHiddenCondition'", LinearLayout.class);
    target.tvHiddenSource = Utils.findRequiredViewAsType(source, R.id.tv_hidden_source, "field 'tvHiddenSource'", TextView.class);
    target.tvHiddenExplain = Utils.findRequiredViewAsType(source, R.id.tv_hidden_explain, "field 'tvHiddenExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    HiddenDangerDetailsActivity target = this.target;
    // A second unbind throws. The target is cleared first, so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatue = null;
    target.mTime = null;
    target.mType = null;
    target.mProgressTv = null;
    target.mTvInvalidEvent = null;
    target.mName = null;
    target.mSite = null;
    target.mAddress = null;
    target.mContent = null;
    target.mPicRv = null;
    target.mLlDynamic = null;
    target.mDynamicRv = null;
    target.mBottomProcessOpt = null;
    target.mQuickNavigation = null;
    target.llBot = null;
    target.llHiddenCondition = null;
    target.tvHiddenSource = null;
    target.tvHiddenExplain = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // callbacks.
    bottomProcessOptView.setOnClickListener(null);
    bottomProcessOptView = null;
    quickNavigationView.setOnClickListener(null);
    quickNavigationView = null;
  }
}
