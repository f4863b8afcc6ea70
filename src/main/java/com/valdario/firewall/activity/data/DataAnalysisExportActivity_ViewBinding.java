/*
 * Connects a DataAnalysisExportActivity to the views of its inflated layout. The constructor looks
 * up each required id under a root view, casts the view to the type of the matching activity field
 * and assigns it. It also attaches debounced click listeners to the cancel and save views, and
 * both listeners call the activity's onViewClicked. unbind undoes all of this by nulling the 62
 * view fields and detaching both listeners. The only state kept is the activity and the two
 * clickable views, so the holder must be built after the layout is in place and unbound at most
 * once.
 */
package com.valdario.firewall.activity.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.HorizontalBarView;
import com.valdario.firewall.view.MyScrollView;
import com.valdario.firewall.view.RxRoundProgressBar;

/**
 * One holder serves one activity instance; a second call to unbind is rejected, not ignored.
 */
public class DataAnalysisExportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is the marker that
   * bindings were already cleared.
   */
  private DataAnalysisExportActivity target;

  /**
   * The cancel view as found, kept only so unbind can remove the listener attached to it.
   */
  private View mCancelView;

  /**
   * Same role as mCancelView, for the save view.
   */
  private View mSaveView;

  /**
   * Constructor for binding from inside the activity itself.
   */
  public DataAnalysisExportActivity_ViewBinding(DataAnalysisExportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; target is final because the anonymous click listeners below
   * capture it.
   */
  public DataAnalysisExportActivity_ViewBinding(final DataAnalysisExportActivity target,
      View source) {
    // Stored so unbind can reach the activity later.
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under source or the view is not of the requested class. A layout change that drops or
    // retypes any of these views therefore fails here at bind time, not later as a null or cast
    // error.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvPeriodsOfTime = Utils.findRequiredViewAsType(source, R.id.tv_periods_of_time, "field 'mTvPeriodsOfTime'", TextView.class);
    // DinTextView is requested here, so the layout must declare this id with that class or a
    // subclass of it. The same holds for the other custom types, such as RxRoundProgressBar,
    // HorizontalBarView and MyScrollView.
    target.mTvNbdevCounts = Utils.findRequiredViewAsType(source, R.id.tv_nbdev_counts, "field 'mTvNbdevCounts'", DinTextView.class);
    target.mTvSiteCounts = Utils.findRequiredViewAsType(source, R.id.tv_site_counts, "field 'mTvSiteCounts'", DinTextView.class);
    target.mTvPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_person_counts, "field 'mTvPersonCounts'", DinTextView.class);
    target.mTvAlarmConfirmRate = Utils.findRequiredViewAsType(source, R.id.tv_alarm_confirm_rate, "field 'mTvAlarmConfirmRate'", TextView.class);
    target.mTvAlarmEventCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_event_counts, "field 'mTvAlarmEventCounts'", DinTextView.class);
    target.mTvAlarmCompareHint = Utils.findRequiredViewAsType(source, R.id.tv_alarm_compare_hint, "field 'mTvAlarmCompareHint'", TextView.class);
    target.mTvAlarmUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_up_down_value, "field 'mTvAlarmUpDownValue'", TextView.class);
    target.mIvAlarmUpDown = Utils.findRequiredViewAsType(source, R.id.iv_alarm_up_down, "field 'mIvAlarmUpDown'", ImageView.class);
    target.mTvAlarmLastUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_last_up_down_value, "field 'mTvAlarmLastUpDownValue'", TextView.class);
    target.mIvAlarmLastUpDown = Utils.findRequiredViewAsType(source, R.id.iv_alarm_last_up_down, "field 'mIvAlarmLastUpDown'", ImageView.class);
    target.mLlAlarmLastCompare = Utils.findRequiredViewAsType(source, R.id.ll_alarm_last_compare, "field 'mLlAlarmLastCompare'", LinearLayout.class);
    target.mLlAlarmCompare = Utils.findRequiredViewAsType(source, R.id.ll_alarm_compare, "field 'mLlAlarmCompare'", LinearLayout.class);
    target.mPbAlarmConfirmRate = Utils.findRequiredViewAsType(source, R.id.pb_alarm_confirm_rate, "field 'mPbAlarmConfirmRate'", RxRoundProgressBar.class);
    target.mTvAlarmRespTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_alarm_resp_time_consuming, "field 'mTvAlarmRespTimeConsuming'", DinTextView.class);
    target.mTvAlarmArriveTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_alarm_arrive_time_consuming, "field 'mTvAlarmArriveTimeConsuming'", DinTextView.class);
    target.mTvAlarmEventTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_alarm_event_time_consuming, "field 'mTvAlarmEventTimeConsuming'", DinTextView.class);
    target.mTvFaultConfirmRate = Utils.findRequiredViewAsType(source, R.id.tv_fault_confirm_rate, "field 'mTvFaultConfirmRate'", TextView.class);
    target.mTvFaultEventCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_event_counts, "field 'mTvFaultEventCounts'", DinTextView.class);
    target.mTvFaultCompareHint = Utils.findRequiredViewAsType(source, R.id.tv_fault_compare_hint, "field 'mTvFaultCompareHint'", TextView.class);
    target.mTvFaultUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_fault_up_down_value, "field 'mTvFaultUpDownValue'", TextView.class);
    target.mIvFaultUpDown = Utils.findRequiredViewAsType(source, R.id.iv_fault_up_down, "field 'mIvFaultUpDown'", ImageView.class);
    target.mTvFaultLastUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_fault_last_up_down_value, "field 'mTvFaultLastUpDownValue'", TextView.class);
    target.mIvFaultLastUpDown = Utils.findRequiredViewAsType(source, R.id.iv_fault_last_up_down, "field 'mIvFaultLastUpDown'", ImageView.class);
    target.mLlFaultLastCompare = Utils.findRequiredViewAsType(source, R.id.ll_fault_last_compare, "field 'mLlFaultLastCompare'", LinearLayout.class);
    target.mLlFaultCompare = Utils.findRequiredViewAsType(source, R.id.ll_fault_compare, "field 'mLlFaultCompare'", LinearLayout.class);
    target.mPbFaultConfirmRate = Utils.findRequiredViewAsType(source, R.id.pb_fault_confirm_rate, "field 'mPbFaultConfirmRate'", RxRoundProgressBar.class);
    target.mTvFaultRespTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_fault_resp_time_consuming, "field 'mTvFaultRespTimeConsuming'", DinTextView.class);
    target.mTvFaultArriveTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_fault_arrive_time_consuming, "field 'mTvFaultArriveTimeConsuming'", DinTextView.class);
    target.mTvFaultEventTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_fault_event_time_consuming, "field 'mTvFaultEventTimeConsuming'", DinTextView.class);
    target.mTvRiskConfirmRate = Utils.findRequiredViewAsType(source, R.id.tv_risk_confirm_rate, "field 'mTvRiskConfirmRate'", TextView.class);
    target.mTvRiskEventCounts = Utils.findRequiredViewAsType(source, R.id.tv_risk_event_counts, "field 'mTvRiskEventCounts'", DinTextView.class);
    target.mTvRiskCompareHint = Utils.findRequiredViewAsType(source, R.id.tv_risk_compare_hint, "field 'mTvRiskCompareHint'", TextView.class);
    target.mTvRiskUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_risk_up_down_value, "field 'mTvRiskUpDownValue'", TextView.class);
    target.mIvRiskUpDown = Utils.findRequiredViewAsType(source, R.id.iv_risk_up_down, "field 'mIvRiskUpDown'", ImageView.class);
    target.mTvRiskLastUpDownValue = Utils.findRequiredViewAsType(source, R.id.tv_risk_last_up_down_value, "field 'mTvRiskLastUpDownValue'", TextView.class);
    target.mIvRiskLastUpDown = Utils.findRequiredViewAsType(source, R.id.iv_risk_last_up_down, "field 'mIvRiskLastUpDown'", ImageView.class);
    target.mLlRiskLastCompare = Utils.findRequiredViewAsType(source, R.id.ll_risk_last_compare, "field 'mLlRiskLastCompare'", LinearLayout.class);
    target.mLlRiskCompare = Utils.findRequiredViewAsType(source, R.id.ll_risk_compare, "field 'mLlRiskCompare'", LinearLayout.class);
    target.mPbRiskConfirmRate = Utils.findRequiredViewAsType(source, R.id.pb_risk_confirm_rate, "field 'mPbRiskConfirmRate'", RxRoundProgressBar.class);
    target.mRvTopFive = Utils.findRequiredViewAsType(source, R.id.rv_top_five, "field 'mRvTopFive'", RecyclerView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mHorizontalBarView = Utils.findRequiredViewAsType(source, R.id.horizontal_bar_view, "field 'mHorizontalBarView'", HorizontalBarView.class);
    target.mPieOne = Utils.findRequiredViewAsType(source, R.id.pie_one, "field 'mPieOne'", PieChart.class);
    target.mRvPieLabelOne = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_one, "field 'mRvPieLabelOne'", RecyclerView.class);
    target.mPieTwo = Utils.findRequiredViewAsType(source, R.id.pie_two, "field 'mPieTwo'", PieChart.class);
    target.mRvPieLabelTwo = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_two, "field 'mRvPieLabelTwo'", RecyclerView.class);
    target.mPieThree = Utils.findRequiredViewAsType(source, R.id.pie_three, "field 'mPieThree'", PieChart.class);
    target.mRvPieLabelThree = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_three, "field 'mRvPieLabelThree'", RecyclerView.class);
    target.mPieFour = Utils.findRequiredViewAsType(source, R.id.pie_four, "field 'mPieFour'", PieChart.class);
    target.mRvPieLabelFour = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_four, "field 'mRvPieLabelFour'", RecyclerView.class);
    target.mPieFive = Utils.findRequiredViewAsType(source, R.id.pie_five, "field 'mPieFive'", PieChart.class);
    target.mRvPieLabelFive = Utils.findRequiredViewAsType(source, R.id.rv_pie_label_five, "field 'mRvPieLabelFive'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // Fetched first as a plain View because the same object is both stored in a field and given a
    // listener. The description names the method too, so a missing id reports both users in the
    // error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    // Casts that same view to TextView for the field; a different type in the layout throws here.
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mCancelView = view;
    // DebouncingOnClickListener ignores further clicks after one click until a runnable it posts
    // to the view runs on the main thread. Its enabled flag is shared by all such listeners, so a
    // quick tap on cancel then save dispatches only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons reach the same method with the clicked view, so onViewClicked has to tell
        // them apart itself, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the cancel view, applied to the save button.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so their order does not change the result. A missing id, though,
    // aborts the constructor at that point, after the earlier fields and listeners are already
    // set.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", XUIRelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be cleared after the instance field has been nulled.
    DataAnalysisExportActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder stops referencing the activity even while the
    // fields are being reset.
    this.target = null;

    // Nulls all 62 fields assigned in the constructor, one for one, so the activity no longer
    // holds views of the torn-down layout; activity code that touches them after unbind sees null.
    target.mTvProjectName = null;
    target.mTvSite = null;
    target.mTvPeriodsOfTime = null;
    target.mTvNbdevCounts = null;
    target.mTvSiteCounts = null;
    target.mTvPersonCounts = null;
    target.mTvAlarmConfirmRate = null;
    target.mTvAlarmEventCounts = null;
    target.mTvAlarmCompareHint = null;
    target.mTvAlarmUpDownValue = null;
    target.mIvAlarmUpDown = null;
    target.mTvAlarmLastUpDownValue = null;
    target.mIvAlarmLastUpDown = null;
    target.mLlAlarmLastCompare = null;
    target.mLlAlarmCompare = null;
    target.mPbAlarmConfirmRate = null;
    target.mTvAlarmRespTimeConsuming = null;
    target.mTvAlarmArriveTimeConsuming = null;
    target.mTvAlarmEventTimeConsuming = null;
    target.mTvFaultConfirmRate = null;
    target.mTvFaultEventCounts = null;
    target.mTvFaultCompareHint = null;
    target.mTvFaultUpDownValue = null;
    target.mIvFaultUpDown = null;
    target.mTvFaultLastUpDownValue = null;
    target.mIvFaultLastUpDown = null;
    target.mLlFaultLastCompare = null;
    target.mLlFaultCompare = null;
    target.mPbFaultConfirmRate = null;
    target.mTvFaultRespTimeConsuming = null;
    target.mTvFaultArriveTimeConsuming = null;
    target.mTvFaultEventTimeConsuming = null;
    target.mTvRiskConfirmRate = null;
    target.mTvRiskEventCounts = null;
    target.mTvRiskCompareHint = null;
    target.mTvRiskUpDownValue = null;
    target.mIvRiskUpDown = null;
    target.mTvRiskLastUpDownValue = null;
    target.mIvRiskLastUpDown = null;
    target.mLlRiskLastCompare = null;
    target.mLlRiskCompare = null;
    target.mPbRiskConfirmRate = null;
    target.mRvTopFive = null;
    target.mLineChart = null;
    target.mHorizontalBarView = null;
    target.mPieOne = null;
    target.mRvPieLabelOne = null;
    target.mPieTwo = null;
    target.mRvPieLabelTwo = null;
    target.mPieThree = null;
    target.mRvPieLabelThree = null;
    target.mPieFour = null;
    target.mRvPieLabelFour = null;
    target.mPieFive = null;
    target.mRvPieLabelFive = null;
    target.mScrollView = null;
    target.mLlContent = null;
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mBottomBar = null;
    target.mTvTitle = null;
    target.mRlTitleBar = null;

    // Detaching is needed because each anonymous listener captured the activity through the final
    // constructor parameter, not through this.target. Without this, the view would keep the
    // activity reachable.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
