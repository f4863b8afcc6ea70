/*
 * Connects a DataExportActivity to the views of its inflated layout. Each required id under a root
 * view is found, cast to the matching field's type and assigned. The refuse and save views also
 * get debounced listeners that both call onViewClicked. unbind resets the 31 fields and removes
 * both listeners. The holder's only state is the activity and those two views, so it is used after
 * the layout is set and unbound exactly once.
 */
package com.valdario.firewall.activity.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.MyScrollView;

public class DataExportActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is what marks the bindings as cleared.
   */
  private DataExportActivity target;

  /**
   * Refuse view, retained only so its listener can be removed in unbind.
   */
  private View mRefuseView;

  /**
   * Save view, retained for the same reason.
   */
  private View mSaveView;

  public DataExportActivity_ViewBinding(DataExportActivity target) {
    // Searches the window's decor view, which holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it directly.
   */
  public DataExportActivity_ViewBinding(final DataExportActivity target, View source) {
    this.target = target;

    View view;
    // An id missing under source, or a view not of the given class, throws an
    // IllegalStateException whose message includes the quoted field name. Binding stops at that
    // field.
    target.mSelectedArea = Utils.findRequiredViewAsType(source, R.id.selected_area, "field 'mSelectedArea'", TextView.class);
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.selected_date, "field 'mSelectedDate'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mLlOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'mLlThree'", LinearLayout.class);
    target.mPieChartOne = Utils.findRequiredViewAsType(source, R.id.pie_chart_one, "field 'mPieChartOne'", PieChart.class);
    target.mLlFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'mLlFour'", LinearLayout.class);
    target.mPieChartTwo = Utils.findRequiredViewAsType(source, R.id.pie_chart_two, "field 'mPieChartTwo'", PieChart.class);
    target.mLlFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'mLlFive'", LinearLayout.class);
    target.mPieChartThree = Utils.findRequiredViewAsType(source, R.id.pie_chart_three, "field 'mPieChartThree'", PieChart.class);
    target.mLlSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'mLlSix'", LinearLayout.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRoolFl = Utils.findRequiredViewAsType(source, R.id.rool_fl, "field 'mRoolFl'", FrameLayout.class);
    target.mTotalDeviceCounts = Utils.findRequiredViewAsType(source, R.id.total_device_counts, "field 'mTotalDeviceCounts'", TextView.class);
    target.mTotalAlarmCounts = Utils.findRequiredViewAsType(source, R.id.total_alarm_counts, "field 'mTotalAlarmCounts'", TextView.class);
    target.mTotalBreakdownCounts = Utils.findRequiredViewAsType(source, R.id.total_breakdown_counts, "field 'mTotalBreakdownCounts'", TextView.class);
    target.mTotalHiddendangerCounts = Utils.findRequiredViewAsType(source, R.id.total_hiddendanger_counts, "field 'mTotalHiddendangerCounts'", TextView.class);
    target.mAlarmConfirmPer = Utils.findRequiredViewAsType(source, R.id.alarm_confirm_per, "field 'mAlarmConfirmPer'", TextView.class);
    target.mAvgProcessTime = Utils.findRequiredViewAsType(source, R.id.avg_process_time, "field 'mAvgProcessTime'", TextView.class);
    target.mPieChartLabelOneRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_one_rv, "field 'mPieChartLabelOneRv'", RecyclerView.class);
    target.mPieChartLabelTwoRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_two_rv, "field 'mPieChartLabelTwoRv'", RecyclerView.class);
    target.mPieChartLabelThreeRv = Utils.findRequiredViewAsType(source, R.id.pie_chart_label_three_rv, "field 'mPieChartLabelThreeRv'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    // Looked up as a plain View because it is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.refuse, "field 'mRefuse' and method 'onViewClicked'");
    target.mRefuse = Utils.castView(view, R.id.refuse, "field 'mRefuse'", TextView.class);
    mRefuseView = view;
    // Ignores clicks that arrive before the previous click's re-enable runnable has run on the
    // main thread. The flag is shared with the save listener, so refuse then save in quick
    // succession yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Refuse and save both land in onViewClicked, which must branch on the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", XUIRelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // llTest is bound like the others, so the layout must still contain ll_test for binding to
    // succeed.
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llTest'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataExportActivity target = this.target;
    // Throws on a repeat call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each of the 31 fields set in the constructor, so the activity stops holding views
    // from its old layout.
    target.mSelectedArea = null;
    target.mSelectedDate = null;
    target.mRlTop = null;
    target.mLlOne = null;
    target.mLlTwo = null;
    target.mLlThree = null;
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
    target.mScrollView = null;
    target.mRefuse = null;
    target.mSave = null;
    target.mBottomBar = null;
    target.mTitle = null;
    target.llTest = null;
    target.mTitleBar = null;

    // Removing the listeners releases the references to the activity that they captured through
    // the constructor's parameter.
    mRefuseView.setOnClickListener(null);
    mRefuseView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
