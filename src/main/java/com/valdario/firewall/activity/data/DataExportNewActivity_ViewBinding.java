/*
 * Binds the export screen's views from a root view into the fields of a DataExportNewActivity, and
 * releases them again. The constructor finds each required view by id, casts it to the declared
 * widget type and assigns it to the activity. The cancel and save views also get a debouncing
 * click listener that forwards to the activity's shared onViewClicked. unbind may run once after
 * construction: it nulls every assigned field, then detaches the two listeners kept in private
 * fields.
 */
package com.valdario.firewall.activity.data;

import android.view.View;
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
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.MyScrollView;

public class DataExportNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private DataExportNewActivity target;

  /**
   * Untyped handle on the cancel view, kept so unbind can remove its listener after the activity's
   * field has been nulled.
   */
  private View tvCancelView;

  /**
   * Same role as tvCancelView, for the save view.
   */
  private View tvSaveView;

  /**
   * Searches the activity's whole window, so the content view must already be set; otherwise the
   * first required lookup throws.
   */
  public DataExportNewActivity_ViewBinding(DataExportNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataExportNewActivity_ViewBinding(final DataExportNewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view has another type, so dropping or retyping one of these ids in the layout
    // fails here at bind time.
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
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    View view;
    // Clickable views are fetched untyped first because the same instance is both cast into the
    // activity field and given the listener; the description names the method too, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and save share this handler, so the activity can only tell them apart by the
        // passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", XUIRelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvPeriodsOfTime = Utils.findRequiredViewAsType(source, R.id.tv_periods_of_time, "field 'mTvPeriodsOfTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DataExportNewActivity target = this.target;
    // The first call leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; activity code running after unbind must not
    // use them.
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
    target.mLlContent = null;
    target.mScrollView = null;
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mBottomBar = null;
    target.mTvTitle = null;
    target.mRlTitleBar = null;
    target.mTvProjectName = null;
    target.mTvSite = null;
    target.mTvPeriodsOfTime = null;

    // The listeners capture the activity, so removing them cuts the view-to-activity reference;
    // the saved handles are used because the activity fields were nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
