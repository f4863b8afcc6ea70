/*
 * Binds DataFragment's views for ButterKnife: the constructor looks up each id in the source view,
 * checks its type and stores it in the matching fragment field. Seven clickable views also get
 * debouncing click listeners that all forward to target.onViewClicked. Their raw views are kept in
 * this class so that unbind can detach those listeners. unbind nulls every bound field, detaches
 * the listeners and throws if called a second time.
 */
package com.valdario.firewall.fragment;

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

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DataFragment target;

  /**
   * Raw view references are kept for each of the seven clickable views, so unbind can remove their
   * listeners after the typed target fields are already nulled.
   */
  private View mPickedDateViewCloseView;

  private View mDatePreviousView;

  private View mDateNextView;

  private View mSelectAreaView;

  private View mExportPicShareView;

  private View mDatePickerView;

  private View mToAlarmListView;

  /**
   * Each findRequired call throws IllegalStateException naming the quoted field when the id is
   * missing from source or has the wrong type, so the layout must contain every id listed here.
   */
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTitleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'mTitleBarLl'", LinearLayout.class);
    target.mPickedDate = Utils.findRequiredViewAsType(source, R.id.picked_date, "field 'mPickedDate'", TextView.class);
    // Reused for each clickable view: it is looked up untyped, cast for the target field, then
    // kept for unbind.
    View view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.picked_date_view_close, "field 'mPickedDateViewClose' and method 'onViewClicked'");
    target.mPickedDateViewClose = Utils.castView(view, R.id.picked_date_view_close, "field 'mPickedDateViewClose'", ImageView.class);
    mPickedDateViewCloseView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once. Every clickable view here
    // calls the same method, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPickedDateRl = Utils.findRequiredViewAsType(source, R.id.picked_date_rl, "field 'mPickedDateRl'", RelativeLayout.class);
    target.mDayRb = Utils.findRequiredViewAsType(source, R.id.day_rb, "field 'mDayRb'", RadioButton.class);
    target.mWeekRb = Utils.findRequiredViewAsType(source, R.id.week_rb, "field 'mWeekRb'", RadioButton.class);
    target.mMonthRb = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'mMonthRb'", RadioButton.class);
    target.mDateRg = Utils.findRequiredViewAsType(source, R.id.date_rg, "field 'mDateRg'", RadioGroup.class);
    // The previous and next date arrows and the selected-date text between them are bound in
    // layout order; only the arrows get click handlers.
    view = Utils.findRequiredView(source, R.id.date_previous, "field 'mDatePrevious' and method 'onViewClicked'");
    target.mDatePrevious = Utils.castView(view, R.id.date_previous, "field 'mDatePrevious'", ImageView.class);
    mDatePreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectedDateTv = Utils.findRequiredViewAsType(source, R.id.selected_date_tv, "field 'mSelectedDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_next, "field 'mDateNext' and method 'onViewClicked'");
    target.mDateNext = Utils.castView(view, R.id.date_next, "field 'mDateNext'", ImageView.class);
    mDateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlOne and mLlTwo are bound without listeners, while the area selector and export control
    // after them forward clicks.
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", XUILinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", TextView.class);
    mSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_pic_share, "field 'mExportPicShare' and method 'onViewClicked'");
    target.mExportPicShare = Utils.castView(view, R.id.export_pic_share, "field 'mExportPicShare'", RelativeLayout.class);
    mExportPicShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date picker is bound as a FrameLayout, and clicks anywhere on that container are
    // forwarded.
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'mDatePicker' and method 'onViewClicked'");
    target.mDatePicker = Utils.castView(view, R.id.date_picker, "field 'mDatePicker'", FrameLayout.class);
    mDatePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'mLlThree'", XUILinearLayout.class);
    // This is the last clickable view; everything bound after it is display-only, namely charts,
    // counters and label lists.
    view = Utils.findRequiredView(source, R.id.to_alarm_list, "field 'mToAlarmList' and method 'onViewClicked'");
    target.mToAlarmList = Utils.castView(view, R.id.to_alarm_list, "field 'mToAlarmList'", TextView.class);
    mToAlarmListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three pie charts pairs with a label RecyclerView bound at the end of the
    // constructor.
    target.mPieChartOne = Utils.findRequiredViewAsType(source, R.id.pie_chart_one, "field 'mPieChartOne'", PieChart.class);
    target.mLlFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'mLlFour'", XUILinearLayout.class);
    target.mPieChartTwo = Utils.findRequiredViewAsType(source, R.id.pie_chart_two, "field 'mPieChartTwo'", PieChart.class);
    target.mLlFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'mLlFive'", XUILinearLayout.class);
    target.mPieChartThree = Utils.findRequiredViewAsType(source, R.id.pie_chart_three, "field 'mPieChartThree'", PieChart.class);
    target.mLlSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'mLlSix'", XUILinearLayout.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRoolFl = Utils.findRequiredViewAsType(source, R.id.rool_fl, "field 'mRoolFl'", FrameLayout.class);
    // Summary text fields that DataFragment fills; the binding only stores the references.
    target.mTotalDeviceCounts = Utils.findRequiredViewAsType(source, R.id.total_device_counts, "field 'mTotalDeviceCounts'", TextView.class);
    target.mTotalAlarmCounts = Utils.findRequiredViewAsType(source, R.id.total_alarm_counts, "field 'mTotalAlarmCounts'", TextView.class);
    target.mTotalBreakdownCounts = Utils.findRequiredViewAsType(source, R.id.total_breakdown_counts, "field 'mTotalBreakdownCounts'", TextView.class);
    target.mTotalHiddendangerCounts = Utils.findRequiredViewAsType(source, R.id.total_hiddendanger_counts, "field 'mTotalHiddendangerCounts'", TextView.class);
    target.mAlarmConfirmPer = Utils.findRequiredViewAsType(source, R.id.alarm_confirm_per, "field 'mAlarmConfirmPer'", TextView.class);
    target.mAvgProcessTime = Utils.findRequiredViewAsType(source, R.id.avg_process_time, "field 'mAvgProcessTime'", TextView.class);
    target.mPieChartLabelOneRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_one_rv, "field 'mPieChartLabelOneRv'", RecyclerView.class);
    target.mPieChartLabelTwoRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_two_rv, "field 'mPieChartLabelTwoRv'", RecyclerView.class);
    target.mPieChartLabelThreeRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_three_rv, "field 'mPieChartLabelThreeRv'", RecyclerView.class);
  }

  /**
   * Clears every bound field on the target so the fragment no longer holds its views, then
   * detaches the seven click listeners.
   */
  @Override
  public void unbind() {
    DataFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches repeated calls even if a later step
    // throws.
    this.target = null;

    target.mScrollView = null;
    target.mTitleBarLl = null;
    target.mPickedDate = null;
    target.mPickedDateViewClose = null;
    target.mPickedDateRl = null;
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

    // Listeners are removed through the saved views because the matching target fields were set to
    // null above. Without this, the views would keep listeners that reference the fragment.
    mPickedDateViewCloseView.setOnClickListener(null);
    mPickedDateViewCloseView = null;
    mDatePreviousView.setOnClickListener(null);
    mDatePreviousView = null;
    mDateNextView.setOnClickListener(null);
    mDateNextView = null;
    mSelectAreaView.setOnClickListener(null);
    mSelectAreaView = null;
    mExportPicShareView.setOnClickListener(null);
    mExportPicShareView = null;
    mDatePickerView.setOnClickListener(null);
    mDatePickerView = null;
    mToAlarmListView.setOnClickListener(null);
    mToAlarmListView = null;
  }
}
