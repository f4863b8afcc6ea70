/*
 * Binds DutyStaActivity's view fields to views found by id under a root view, and routes taps on
 * select_date to onViewClicked. Each lookup is required, so a missing or wrongly typed view fails
 * the binding. unbind nulls every field and removes the click listener, and it may run only once
 * per binding.
 */
package com.valdario.firewall.activity.stat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class DutyStaActivity_ViewBinding implements Unbinder {
  private DutyStaActivity target;

  private View view7f0a06a5;

  public DutyStaActivity_ViewBinding(DutyStaActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DutyStaActivity_ViewBinding(final DutyStaActivity target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    // One lookup serves both the mSelectDate field and the click handler.
    View view = Utils.findRequiredView(source, R.id.select_date, "field 'mSelectDate' and method 'onViewClicked'");
    target.mSelectDate = Utils.castView(view, R.id.select_date, "field 'mSelectDate'", LinearLayout.class);
    // Kept so unbind can detach the listener from the same view.
    view7f0a06a5 = view;
    // A debouncing listener drops taps that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDutyDays = Utils.findRequiredViewAsType(source, R.id.duty_days, "field 'mDutyDays'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mManagerCounts = Utils.findRequiredViewAsType(source, R.id.manager_counts, "field 'mManagerCounts'", TextView.class);
    target.mDutyerCounts = Utils.findRequiredViewAsType(source, R.id.dutyer_counts, "field 'mDutyerCounts'", TextView.class);
    target.mOwnerLl = Utils.findRequiredViewAsType(source, R.id.owner_ll, "field 'mOwnerLl'", LinearLayout.class);
    target.mFirstColumn = Utils.findRequiredViewAsType(source, R.id.first_column, "field 'mFirstColumn'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DutyStaActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mSelectDate = null;
    target.mDutyDays = null;
    target.mRv = null;
    target.mManagerCounts = null;
    target.mDutyerCounts = null;
    target.mOwnerLl = null;
    target.mFirstColumn = null;
    target.mRefreshLayout = null;
    target.mNoData = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f0a06a5.setOnClickListener(null);
    view7f0a06a5 = null;
  }
}
