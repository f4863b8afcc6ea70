/*
 * Copies the views of the monthly attendance screen into the activity's @BindView fields and sends
 * taps on the month selector to onViewClicked. The selector is kept only as a private reference,
 * because the activity has no field for it. That reference lets unbind remove the listener after
 * it nulls the ten fields. Unbind throws if it is called again.
 */
package com.valdario.firewall.activity.stat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class DutyStaNewActivity_ViewBinding implements Unbinder {
  private DutyStaNewActivity target;

  /**
   * The only clickable view; kept here so its listener can be removed in unbind.
   */
  private View selectDateClick;

  public DutyStaNewActivity_ViewBinding(DutyStaNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listener below can call it.
   */
  public DutyStaNewActivity_ViewBinding(final DutyStaNewActivity target, View source) {
    this.target = target;

    View view;
    // No type cast is needed because the field is declared as a plain View.
    target.mVStatusbarFill = Utils.findRequiredView(source, R.id.v_statusbar_fill, "field 'mVStatusbarFill'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Toolbar.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mOwnerLl = Utils.findRequiredViewAsType(source, R.id.owner_ll, "field 'mOwnerLl'", LinearLayout.class);
    target.mManagerCounts = Utils.findRequiredViewAsType(source, R.id.manager_counts, "field 'mManagerCounts'", TextView.class);
    target.mDutyerCounts = Utils.findRequiredViewAsType(source, R.id.dutyer_counts, "field 'mDutyerCounts'", TextView.class);
    target.mDutyDays = Utils.findRequiredViewAsType(source, R.id.duty_days, "field 'mDutyDays'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    // The error text names only the method, because select_date is looked up just to attach the
    // click handler and is stored in no field.
    view = Utils.findRequiredView(source, R.id.select_date, "method 'onViewClicked'");
    selectDateClick = view;
    // Debouncing keeps a quick double tap from opening the month picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DutyStaNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVStatusbarFill = null;
    target.mTitleBar = null;
    target.mDate = null;
    target.mOwnerLl = null;
    target.mManagerCounts = null;
    target.mDutyerCounts = null;
    target.mDutyDays = null;
    target.mRefreshLayout = null;
    target.mRv = null;
    target.mNoData = null;

    // Detaching the listener lets the view drop its reference to the cleared activity.
    selectDateClick.setOnClickListener(null);
    selectDateClick = null;
  }
}
