/*
 * Binds the search bar, filter row, sort and area labels, filter text, tab strip and view pager of
 * an ElectroManangeActivity. Three of them, the filter row and the sort and area labels, forward
 * clicks to the activity's onViewClicked. Those three are held in private fields so unbind can
 * remove their listeners after it nulls the seven activity fields. The binding can be made only
 * once the layout holds every id, and unbind runs only once.
 */
package com.valdario.firewall.activity.electro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.valdario.firewall.R;

public class ElectroManangeActivity_ViewBinding implements Unbinder {
  private ElectroManangeActivity target;

  private View rlFilterClick;
  private View tvSortClick;
  private View tvAreaClick;

  /**
   * Searches the window decor view, so the activity's content view must already be in place.
   */
  public ElectroManangeActivity_ViewBinding(ElectroManangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectroManangeActivity_ViewBinding(final ElectroManangeActivity target, View source) {
    this.target = target;

    View view;
    // llSearch is found first and gets no listener, so taps on the search bar are not forwarded by
    // this binding.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter' and method 'onViewClicked'");
    target.mRlFilter = Utils.castView(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    rlFilterClick = view;
    // Clicks on the filter row, sort label and area label all arrive in onViewClicked, which must
    // branch on the view it receives. The debounce drops a repeat tap that comes before clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvFilter, mTb and mVp are display references only. tb and vp must be an XTabLayout and a
    // ViewPager in the layout, or the type check throws.
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // tv_area is bound after the pager, so a missing tv_area id throws only after the earlier
    // clickable views already hold listeners.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectroManangeActivity target = this.target;
    // Nulling target right after this check makes a second call throw here instead of reaching the
    // listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.mRlFilter = null;
    target.mTvSort = null;
    target.mTvFilter = null;
    target.mTb = null;
    target.mVp = null;
    target.tvArea = null;

    rlFilterClick.setOnClickListener(null);
    rlFilterClick = null;
    tvSortClick.setOnClickListener(null);
    tvSortClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
  }
}
