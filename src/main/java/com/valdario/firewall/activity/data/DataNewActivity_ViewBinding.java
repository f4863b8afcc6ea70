/*
 * Binds the data screen's views into the fields of a DataNewActivity and later releases them. The
 * constructor walks the layout ids in order, assigning each required view cast to its declared
 * type. Nine of them get a debouncing click listener: the day, week and month tabs, the previous
 * and next date arrows, the picked-date close view, the return view, the export-share view and the
 * date-picker frame. All nine route into the activity's single onViewClicked. unbind, allowed
 * once, nulls all thirty-three activity fields and then detaches the nine listeners through
 * private handles.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valdario.firewall.R;

public class DataNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which also serves as the already-cleared flag.
   */
  private DataNewActivity target;

  /**
   * Untyped handles for the nine clickable views, one per findRequiredView call below, kept so
   * unbind can detach their listeners after the activity's fields are cleared.
   */
  private View tvDayDataView;

  private View tvWeekDataView;

  private View tvMonthDataView;

  private View ivDatePreviousView;

  private View ivDateNextView;

  private View tvPickedDateViewCloseView;

  private View rlReturnBackView;

  private View rlExportPicShareView;

  private View flDatePickerView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run already or
   * the first required lookup throws.
   */
  public DataNewActivity_ViewBinding(DataNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups and click wiring are interleaved in layout order; the first missing or mistyped id
   * throws IllegalStateException, by which point earlier fields are already assigned and earlier
   * listeners attached, and no binding object is returned.
   */
  public DataNewActivity_ViewBinding(final DataNewActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because one instance is both cast into the field and given the
    // listener; the description names field and method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_day_data, "field 'mTvDayData' and method 'onViewClicked'");
    target.mTvDayData = Utils.castView(view, R.id.tv_day_data, "field 'mTvDayData'", TextView.class);
    tvDayDataView = view;
    // Repeat clicks arriving before the listener re-enables itself on the main thread are dropped,
    // so a double tap on a tab triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all nine views, so the activity can only distinguish them by the
        // passed view, for example by comparing its id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups such as the indicators get no listener and no extra handle; only clickable
    // views need one for unbind.
    target.mIvIndicatorOne = Utils.findRequiredViewAsType(source, R.id.iv_indicator_one, "field 'mIvIndicatorOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_week_data, "field 'mTvWeekData' and method 'onViewClicked'");
    target.mTvWeekData = Utils.castView(view, R.id.tv_week_data, "field 'mTvWeekData'", TextView.class);
    tvWeekDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.iv_indicator_two, "field 'mIvIndicatorTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_data, "field 'mTvMonthData' and method 'onViewClicked'");
    target.mTvMonthData = Utils.castView(view, R.id.tv_month_data, "field 'mTvMonthData'", TextView.class);
    tvMonthDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIndicatorThree = Utils.findRequiredViewAsType(source, R.id.iv_indicator_three, "field 'mIvIndicatorThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_previous, "field 'mIvDatePrevious' and method 'onViewClicked'");
    target.mIvDatePrevious = Utils.castView(view, R.id.iv_date_previous, "field 'mIvDatePrevious'", ImageView.class);
    ivDatePreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDateScrollView = Utils.findRequiredViewAsType(source, R.id.ll_date_scroll_view, "field 'mLlDateScrollView'", LinearLayout.class);
    target.mTvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mTvSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_next, "field 'mIvDateNext' and method 'onViewClicked'");
    target.mIvDateNext = Utils.castView(view, R.id.iv_date_next, "field 'mIvDateNext'", ImageView.class);
    ivDateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPickedDate = Utils.findRequiredViewAsType(source, R.id.tv_picked_date, "field 'mTvPickedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_picked_date_view_close, "field 'mTvPickedDateViewClose' and method 'onViewClicked'");
    // The view under this id is cast to ImageView, so the layout must supply an ImageView or
    // subclass here; any other type throws at bind time.
    target.mTvPickedDateViewClose = Utils.castView(view, R.id.tv_picked_date_view_close, "field 'mTvPickedDateViewClose'", ImageView.class);
    tvPickedDateViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlPickedDate = Utils.findRequiredViewAsType(source, R.id.rl_picked_date, "field 'mRlPickedDate'", RelativeLayout.class);
    // These seventeen statistic and chart ids are the same ones the export screen's binding
    // requires, and each is required here as well, so this screen's layout must contain all of
    // them.
    target.mTvTotalDeviceCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_device_counts, "field 'mTvTotalDeviceCounts'", TextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", TextView.class);
    target.mTvFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_counts, "field 'mTvFaultCounts'", TextView.class);
    target.mTvRiskCounts = Utils.findRequiredViewAsType(source, R.id.tv_risk_counts, "field 'mTvRiskCounts'", TextView.class);
    target.mTvAlarmConfirmPer = Utils.findRequiredViewAsType(source, R.id.tv_alarm_confirm_per, "field 'mTvAlarmConfirmPer'", TextView.class);
    target.mTvAvgProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_avg_process_time, "field 'mTvAvgProcessTime'", TextView.class);
    target.mRbAlarm = Utils.findRequiredViewAsType(source, R.id.rb_alarm, "field 'mRbAlarm'", RadioButton.class);
    target.mRbFault = Utils.findRequiredViewAsType(source, R.id.rb_fault, "field 'mRbFault'", RadioButton.class);
    target.mRbRisk = Utils.findRequiredViewAsType(source, R.id.rb_risk, "field 'mRbRisk'", RadioButton.class);
    target.mRgEventType = Utils.findRequiredViewAsType(source, R.id.rg_event_type, "field 'mRgEventType'", RadioGroup.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mPieOne = Utils.findRequiredViewAsType(source, R.id.pie_one, "field 'mPieOne'", PieChart.class);
    target.mRvPieLabelOne = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_one, "field 'mRvPieLabelOne'", RecyclerView.class);
    target.mPieTwo = Utils.findRequiredViewAsType(source, R.id.pie_two, "field 'mPieTwo'", PieChart.class);
    target.mRvPieLabelTwo = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_two, "field 'mRvPieLabelTwo'", RecyclerView.class);
    target.mPieThree = Utils.findRequiredViewAsType(source, R.id.pie_three, "field 'mPieThree'", PieChart.class);
    target.mRvPieLabelThree = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_three, "field 'mRvPieLabelThree'", RecyclerView.class);
    // The return, export-share and date-picker views are wired last; a missing one fails only
    // after every earlier view has been bound.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'mRlReturnBack' and method 'onViewClicked'");
    target.mRlReturnBack = Utils.castView(view, R.id.rl_return_back, "field 'mRlReturnBack'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_export_pic_share, "field 'mRlExportPicShare' and method 'onViewClicked'");
    target.mRlExportPicShare = Utils.castView(view, R.id.rl_export_pic_share, "field 'mRlExportPicShare'", RelativeLayout.class);
    rlExportPicShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_date_picker, "field 'mFlDatePicker' and method 'onViewClicked'");
    target.mFlDatePicker = Utils.castView(view, R.id.fl_date_picker, "field 'mFlDatePicker'", FrameLayout.class);
    flDatePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataNewActivity target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-three fields are nulled so the activity no longer holds its views; activity code
    // running after unbind sees null here.
    target.mTvDayData = null;
    target.mIvIndicatorOne = null;
    target.mTvWeekData = null;
    target.mIvIndicatorTwo = null;
    target.mTvMonthData = null;
    target.mIvIndicatorThree = null;
    target.mIvDatePrevious = null;
    target.mLlDateScrollView = null;
    target.mTvSelectedDate = null;
    target.mIvDateNext = null;
    target.mTvPickedDate = null;
    target.mTvPickedDateViewClose = null;
    target.mRlPickedDate = null;
    target.mTvTotalDeviceCounts = null;
    target.mTvAlarmCounts = null;
    target.mTvFaultCounts = null;
    target.mTvRiskCounts = null;
    target.mTvAlarmConfirmPer = null;
    target.mTvAvgProcessTime = null;
    target.mRbAlarm = null;
    target.mRbFault = null;
    target.mRbRisk = null;
    target.mRgEventType = null;
    target.mLineChart = null;
    target.mPieOne = null;
    target.mRvPieLabelOne = null;
    target.mPieTwo = null;
    target.mRvPieLabelTwo = null;
    target.mPieThree = null;
    target.mRvPieLabelThree = null;
    target.mRlReturnBack = null;
    target.mRlExportPicShare = null;
    target.mFlDatePicker = null;

    // Each listener captures the activity; clearing it through the saved handle breaks that
    // reference, and the handle is needed because the matching activity field was already nulled
    // above.
    tvDayDataView.setOnClickListener(null);
    tvDayDataView = null;
    tvWeekDataView.setOnClickListener(null);
    tvWeekDataView = null;
    tvMonthDataView.setOnClickListener(null);
    tvMonthDataView = null;
    ivDatePreviousView.setOnClickListener(null);
    ivDatePreviousView = null;
    ivDateNextView.setOnClickListener(null);
    ivDateNextView = null;
    tvPickedDateViewCloseView.setOnClickListener(null);
    tvPickedDateViewCloseView = null;
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    rlExportPicShareView.setOnClickListener(null);
    rlExportPicShareView = null;
    flDatePickerView.setOnClickListener(null);
    flDatePickerView = null;
  }
}
