/*
 * Attaches a data-analysis screen's views to fields of its activity and routes four of those
 * views' clicks to the activity's single onViewClicked method, using ButterKnife's Unbinder
 * contract. The constructor looks up every view by id under a root view, checks its type and
 * stores it on the target activity. For the four clickable views it also keeps its own reference,
 * so unbind can detach their listeners later. The required order is: set the activity's layout,
 * construct this binding, then call unbind exactly once when the views are no longer used.
 */
package com.valdario.firewall.activity.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.valdario.firewall.R;
import com.valdario.firewall.view.DinTextView;
import com.valdario.firewall.view.RxRoundProgressBar;

/**
 * Holds the bound activity plus the four clickable views; this object is the only thing that can
 * undo the wiring it sets up.
 */
public class DataAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private DataAnalysisActivity target;

  /**
   * Kept only so unbind can clear this view's click listener, which captures the target activity;
   * the other three view fields below serve the same purpose.
   */
  private View view7f0a045b;

  private View view7f0a0459;

  private View view7f0a0608;

  private View view7f0a05d7;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public DataAnalysisActivity_ViewBinding(DataAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that ButterKnife's Utils puts into the exception it
   * throws when the id is missing from the layout or the view has the wrong class, so a layout
   * mismatch fails here rather than later.
   */
  public DataAnalysisActivity_ViewBinding(final DataAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call and is used for views
    // that need no listener.
    target.mTvSelectedSite = Utils.findRequiredViewAsType(source, R.id.tv_selected_site, "field 'mTvSelectedSite'", TextView.class);
    // Clickable views are fetched untyped first because the same View is needed both as the typed
    // field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_select_site, "field 'mLlSelectSite' and method 'onViewClicked'");
    target.mLlSelectSite = Utils.castView(view, R.id.ll_select_site, "field 'mLlSelectSite'", LinearLayout.class);
    // Remembered before the listener is attached so unbind can reach this exact instance even
    // after the activity's field is nulled.
    view7f0a045b = view;
    // Every click lands in the same target.onViewClicked, which must tell the four sources apart
    // by the view passed in; the debouncing base class filters out rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mTvSelectedDate'", TextView.class);
    // Same lookup, cast and listener pattern as the site selector above, for the date selector.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'mLlSelectDate' and method 'onViewClicked'");
    target.mLlSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    view7f0a0459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four period radio buttons are bound individually and also through their group on the
    // next lines, so the activity can read either the single buttons or the group's checked state.
    target.mRbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'mRbDay'", RadioButton.class);
    target.mRbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    target.mRbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    target.mRbQuarter = Utils.findRequiredViewAsType(source, R.id.rb_quarter, "field 'mRbQuarter'", RadioButton.class);
    target.mRgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'mRgDate'", RadioGroup.class);
    // Counter text views use the custom DinTextView type; if the layout declares a plain TextView
    // here, the type check throws.
    target.mTvNbdevCounts = Utils.findRequiredViewAsType(source, R.id.tv_nbdev_counts, "field 'mTvNbdevCounts'", DinTextView.class);
    target.mTvSiteCounts = Utils.findRequiredViewAsType(source, R.id.tv_site_counts, "field 'mTvSiteCounts'", DinTextView.class);
    target.mTvPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_person_counts, "field 'mTvPersonCounts'", DinTextView.class);
    // The alarm, fault and risk blocks that follow bind the same shape of eleven views each: rate
    // text, event count, compare hint, two up or down value and icon pairs, two compare
    // containers, a round progress bar and three duration texts.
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
    // The chart, tab layout and pager are plain typed bindings; nothing here links the tabs to the
    // pager.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", XTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The back control is wired exactly like the two selectors, ending in the same shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'mRlReturnBack' and method 'onViewClicked'");
    target.mRlReturnBack = Utils.castView(view, R.id.rl_return_back, "field 'mRlReturnBack'", RelativeLayout.class);
    view7f0a0608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The export and share control is the fourth and last clickable view; its stored reference is
    // the final one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rl_export_pic_share, "field 'mRlExportPicShare' and method 'onViewClicked'");
    target.mRlExportPicShare = Utils.castView(view, R.id.rl_export_pic_share, "field 'mRlExportPicShare'", RelativeLayout.class);
    view7f0a05d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is bound last and has no listener, so it needs no stored reference.
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
  }

  /**
   * Releases every reference this binding created so the activity's views can be collected after
   * the screen goes away.
   */
  @Override
  public void unbind() {
    DataAnalysisActivity target = this.target;
    // A second call finds target already null and throws, so callers must call unbind only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a failure midway leaves the binding marked as
    // released.
    this.target = null;

    // All 54 bound fields on the activity are reset to null; any activity code that runs after
    // unbind and touches them will hit a NullPointerException.
    target.mTvSelectedSite = null;
    target.mLlSelectSite = null;
    target.mTvSelectedDate = null;
    target.mLlSelectDate = null;
    target.mRbDay = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbQuarter = null;
    target.mRgDate = null;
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
    target.mBarChart = null;
    target.mTb = null;
    target.mVp = null;
    target.mRlReturnBack = null;
    target.mRlExportPicShare = null;
    target.mRlTitleBar = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the final target and would otherwise keep the activity reachable from the view.
    view7f0a045b.setOnClickListener(null);
    view7f0a045b = null;
    view7f0a0459.setOnClickListener(null);
    view7f0a0459 = null;
    view7f0a0608.setOnClickListener(null);
    view7f0a0608 = null;
    view7f0a05d7.setOnClickListener(null);
    // After this line the binding holds no views and no target, so it cannot be reused and must be
    // recreated to bind again.
    view7f0a05d7 = null;
  }
}
