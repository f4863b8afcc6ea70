/*
 * Binds the views of a DataActivity layout into the activity's fields and routes clicks on eight
 * of them to its onViewClicked method, then reverses both steps in unbind. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument constructor. That
 * constructor looks up each id under source, checks it against the field's type and assigns it to
 * target. Each clickable view is also kept in a field of this binding so unbind can detach its
 * listener later. unbind works once only, because it clears target first and a second call finds
 * it null.
 */
package com.valdario.firewall.activity.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;

public class DataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks this binding as already
   * cleared.
   */
  private DataActivity target;

  /**
   * The eight View fields below keep their own handle on each clickable view, so unbind can still
   * remove the listener after it has nulled the matching field on target.
   */
  private View pickedDateViewClose;

  private View returnBack;

  private View datePrevious;

  private View dateNext;

  private View selectArea;

  private View exportPicShare;

  private View datePicker;

  private View toAlarmList;

  /**
   * Uses the decor view as the search root, so the activity's content must already be set.
   * Otherwise the required lookups below will not find their ids.
   */
  public DataActivity_ViewBinding(DataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataActivity_ViewBinding(final DataActivity target, View source) {
    this.target = target;

    // Every lookup is required and fails with an exception whose message carries the quoted field
    // description. A missing id or wrong type therefore stops construction partway: fields bound
    // before it stay set, and later fields and listeners are never assigned.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTitleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'mTitleBarLl'", LinearLayout.class);
    target.mPickedDate = Utils.findRequiredViewAsType(source, R.id.picked_date, "field 'mPickedDate'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast for the activity's
    // field and also kept by this binding. The description names both the field and the click
    // method, so a failure message points at both.
    View view = Utils.findRequiredView(source, R.id.picked_date_view_close, "field 'mPickedDateViewClose' and method 'onViewClicked'");
    target.mPickedDateViewClose = Utils.castView(view, R.id.picked_date_view_close, "field 'mPickedDateViewClose'", ImageView.class);
    pickedDateViewClose = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one. All eight
    // listeners call the same target.onViewClicked with the clicked view, so the activity has to
    // tell them apart itself, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPickedDateRl = Utils.findRequiredViewAsType(source, R.id.picked_date_rl, "field 'mPickedDateRl'", RelativeLayout.class);
    // Same find, cast, store and listen sequence as above, applied to the next clickable view.
    view = Utils.findRequiredView(source, R.id.return_back, "field 'mReturnBack' and method 'onViewClicked'");
    target.mReturnBack = Utils.castView(view, R.id.return_back, "field 'mReturnBack'", ImageView.class);
    returnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons and their RadioGroup are bound as separate fields, so the activity
    // can read the group's selection or touch each button directly.
    target.mDayRb = Utils.findRequiredViewAsType(source, R.id.day_rb, "field 'mDayRb'", RadioButton.class);
    target.mWeekRb = Utils.findRequiredViewAsType(source, R.id.week_rb, "field 'mWeekRb'", RadioButton.class);
    target.mMonthRb = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'mMonthRb'", RadioButton.class);
    target.mDateRg = Utils.findRequiredViewAsType(source, R.id.date_rg, "field 'mDateRg'", RadioGroup.class);
    // Together with date_next further down, this binds one of the two step controls on either side
    // of mSelectedDateTv. Both send their clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.date_previous, "field 'mDatePrevious' and method 'onViewClicked'");
    target.mDatePrevious = Utils.castView(view, R.id.date_previous, "field 'mDatePrevious'", ImageView.class);
    datePrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectedDateTv = Utils.findRequiredViewAsType(source, R.id.selected_date_tv, "field 'mSelectedDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_next, "field 'mDateNext' and method 'onViewClicked'");
    target.mDateNext = Utils.castView(view, R.id.date_next, "field 'mDateNext'", ImageView.class);
    dateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The XUILinearLayout containers ll_one through ll_six are found and stored in separate steps,
    // in the same order as the charts they sit beside.
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", XUILinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", TextView.class);
    selectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_pic_share, "field 'mExportPicShare' and method 'onViewClicked'");
    target.mExportPicShare = Utils.castView(view, R.id.export_pic_share, "field 'mExportPicShare'", RelativeLayout.class);
    exportPicShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The FrameLayout itself gets the listener, so a tap anywhere inside its bounds reaches
    // onViewClicked, not just on a child view.
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = Utils.castView(view, R.id.date_picker, "field 'mDatePicker'", FrameLayout.class);
    datePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'mLlThree'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_alarm_list, "field 'mToAlarmList' and method 'onViewClicked'");
    target.mToAlarmList = Utils.castView(view, R.id.to_alarm_list, "field 'mToAlarmList'", TextView.class);
    toAlarmList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three pie charts each pair with a label RecyclerView bound further down (one, two,
    // three). These are plain lookups with no listeners.
    target.mPieChartOne = Utils.findRequiredViewAsType(source, R.id.pie_chart_one, "field 'mPieChartOne'", PieChart.class);
    target.mLlFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'mLlFour'", XUILinearLayout.class);
    target.mPieChartTwo = Utils.findRequiredViewAsType(source, R.id.pie_chart_two, "field 'mPieChartTwo'", PieChart.class);
    target.mLlFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'mLlFive'", XUILinearLayout.class);
    target.mPieChartThree = Utils.findRequiredViewAsType(source, R.id.pie_chart_three, "field 'mPieChartThree'", PieChart.class);
    target.mLlSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'mLlSix'", XUILinearLayout.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    // Bound under the id and field name rool_fl / mRoolFl as they stand.
    target.mRoolFl = Utils.findRequiredViewAsType(source, R.id.rool_fl, "field 'mRoolFl'", FrameLayout.class);
    // The six summary TextViews are only found and stored here. Filling in their text is left to
    // the activity.
    target.mTotalDeviceCounts = Utils.findRequiredViewAsType(source, R.id.total_device_counts, "field 'mTotalDeviceCounts'", TextView.class);
    target.mTotalAlarmCounts = Utils.findRequiredViewAsType(source, R.id.total_alarm_counts, "field 'mTotalAlarmCounts'", TextView.class);
    target.mTotalBreakdownCounts = Utils.findRequiredViewAsType(source, R.id.total_breakdown_counts, "field 'mTotalBreakdownCounts'", TextView.class);
    target.mTotalHiddendangerCounts = Utils.findRequiredViewAsType(source, R.id.total_hiddendanger_counts, "field 'mTotalHiddendangerCounts'", TextView.class);
    target.mAlarmConfirmPer = Utils.findRequiredViewAsType(source, R.id.alarm_confirm_per, "field 'mAlarmConfirmPer'", TextView.class);
    target.mAvgProcessTime = Utils.findRequiredViewAsType(source, R.id.avg_process_time, "field 'mAvgProcessTime'", TextView.class);
    // The label RecyclerViews come last, so a missing pie_chart_label id fails only after all the
    // charts and counters are already bound.
    target.mPieChartLabelOneRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_one_rv, "field 'mPieChartLabelOneRv'", RecyclerView.class);
    target.mPieChartLabelTwoRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_two_rv, "field 'mPieChartLabelTwoRv'", RecyclerView.class);
    target.mPieChartLabelThreeRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_three_rv, "field 'mPieChartLabelThreeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared
    // through it.
    DataActivity target = this.target;
    // Guards against a second unbind. The first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so it no longer holds the view hierarchy. Activity
    // code that runs after unbind will see null in these fields.
    target.mScrollView = null;
    target.mTitleBarLl = null;
    target.mPickedDate = null;
    target.mPickedDateViewClose = null;
    target.mPickedDateRl = null;
    target.mReturnBack = null;
    target.mDayRb = null;
    target.mWeekRb = null;
    target.mMonthRb = null;
    target.mDateRg = null;
    target.mDatePrevious = null;
    target.mSelectedDateTv = null;
    target.mDateNext = null;
    target.mLlOne = null;
    target.mLlTwo = null;
    target.mSelectArea = null;
    target.mExportPicShare = null;
    target.mDatePicker = null;
    target.mLlThree = null;
    target.mToAlarmList = null;
    target.mPieChartOne = null;
    target.mLlFour = null;
    target.mPieChartTwo = null;
    target.mLlFive = null;
    target.mPieChartThree = null;
    target.mLlSix = null;
    target.mBarChart = null;
    target.mLineChart = null;
    target.mRoolFl = null;
    target.mTotalDeviceCounts = null;
    target.mTotalAlarmCounts = null;
    target.mTotalBreakdownCounts = null;
    target.mTotalHiddendangerCounts = null;
    target.mAlarmConfirmPer = null;
    target.mAvgProcessTime = null;
    target.mPieChartLabelOneRv = null;
    target.mPieChartLabelTwoRv = null;
    target.mPieChartLabelThreeRv = null;

    // Listeners are removed through this binding's own references, which are still set even though
    // target's matching fields were nulled above. Each reference is then cleared too, so the
    // binding holds no views.
    pickedDateViewClose.setOnClickListener(null);
    pickedDateViewClose = null;
    returnBack.setOnClickListener(null);
    returnBack = null;
    datePrevious.setOnClickListener(null);
    datePrevious = null;
    dateNext.setOnClickListener(null);
    dateNext = null;
    selectArea.setOnClickListener(null);
    selectArea = null;
    exportPicShare.setOnClickListener(null);
    exportPicShare = null;
    datePicker.setOnClickListener(null);
    datePicker = null;
    // Last of the eight clickable views. It is detached and cleared the same way as the others.
    toAlarmList.setOnClickListener(null);
    toAlarmList = null;
  }
}
