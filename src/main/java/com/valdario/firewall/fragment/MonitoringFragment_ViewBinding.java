/*
 * Binds a MonitoringFragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy by id and stores it in the matching target field. Six of those views
 * also get debounced click listeners that all forward to target.onViewClicked, and are kept in
 * this object's own fields so unbind can detach the listeners after the target's fields are
 * cleared. The binding is single-use: unbind may be called once, after which the target holds no
 * view references.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;

public class MonitoringFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MonitoringFragment target;

  /**
   * Kept apart from target.mLlRiskReport so unbind can still remove this view's click listener
   * after nulling the target field; the other five View fields below do the same for their views.
   */
  private View llRiskReportView;

  private View rlToMapView;

  private View rlAlarmDevView;

  private View rlFaultDevView;

  private View rlRegionRiskView;

  private View rlDutyPersonView;

  /**
   * source must contain every id below. A missing view, or one of the wrong class, makes the
   * lookup throw with the quoted field description, so a layout change that drops or retypes one
   * of these ids fails here instead of later as a null field.
   */
  public MonitoringFragment_ViewBinding(final MonitoringFragment target, View source) {
    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTvGreeting = Utils.findRequiredViewAsType(source, R.id.tv_greeting, "field 'mTvGreeting'", TextView.class);
    View view;
    // Clickable views are fetched untyped first so the same View can be cast into the target
    // field, remembered for unbind and given a listener; the description names both the field and
    // the method so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.ll_risk_report, "field 'mLlRiskReport' and method 'onViewClicked'");
    target.mLlRiskReport = Utils.castView(view, R.id.ll_risk_report, "field 'mLlRiskReport'", LinearLayout.class);
    llRiskReportView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a double tap
    // triggers one action; the clicked View is passed on so onViewClicked can tell the six views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvAlarmBg = Utils.findRequiredViewAsType(source, R.id.iv_alarm_bg, "field 'mIvAlarmBg'", ImageView.class);
    target.mIvAlarmIcon = Utils.findRequiredViewAsType(source, R.id.iv_alarm_icon, "field 'mIvAlarmIcon'", ImageView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", TextView.class);
    target.mIvFaultBg = Utils.findRequiredViewAsType(source, R.id.iv_fault_bg, "field 'mIvFaultBg'", ImageView.class);
    target.mIvFaultIcon = Utils.findRequiredViewAsType(source, R.id.iv_fault_icon, "field 'mIvFaultIcon'", ImageView.class);
    target.mTvFaultCounts = Utils.findRequiredViewAsType(source, R.id.tv_fault_counts, "field 'mTvFaultCounts'", TextView.class);
    target.mIvRiskBg = Utils.findRequiredViewAsType(source, R.id.iv_risk_bg, "field 'mIvRiskBg'", ImageView.class);
    target.mIvRiskIcon = Utils.findRequiredViewAsType(source, R.id.iv_risk_icon, "field 'mIvRiskIcon'", ImageView.class);
    target.mTvRiskCounts = Utils.findRequiredViewAsType(source, R.id.tv_risk_counts, "field 'mTvRiskCounts'", TextView.class);
    target.mTvDutyPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_duty_person_counts, "field 'mTvDutyPersonCounts'", TextView.class);
    target.mTvTotalDevCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_dev_counts, "field 'mTvTotalDevCounts'", TextView.class);
    target.mTvInTheMonitoring = Utils.findRequiredViewAsType(source, R.id.tv_in_the_monitoring, "field 'mTvInTheMonitoring'", TextView.class);
    target.mIvInTheMonitoring = Utils.findRequiredViewAsType(source, R.id.iv_in_the_monitoring, "field 'mIvInTheMonitoring'", ImageView.class);
    // The shared local view is overwritten by each lookup, so it must be stored in its field
    // before the next one.
    view = Utils.findRequiredView(source, R.id.rl_to_map, "field 'mRlToMap' and method 'onViewClicked'");
    target.mRlToMap = Utils.castView(view, R.id.rl_to_map, "field 'mRlToMap'", RelativeLayout.class);
    rlToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alarm_dev, "field 'mRlAlarmDev' and method 'onViewClicked'");
    target.mRlAlarmDev = Utils.castView(view, R.id.rl_alarm_dev, "field 'mRlAlarmDev'", RelativeLayout.class);
    rlAlarmDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fault_dev, "field 'mRlFaultDev' and method 'onViewClicked'");
    target.mRlFaultDev = Utils.castView(view, R.id.rl_fault_dev, "field 'mRlFaultDev'", RelativeLayout.class);
    rlFaultDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region_risk, "field 'mRlRegionRisk' and method 'onViewClicked'");
    target.mRlRegionRisk = Utils.castView(view, R.id.rl_region_risk, "field 'mRlRegionRisk'", RelativeLayout.class);
    rlRegionRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duty_person, "field 'mRlDutyPerson' and method 'onViewClicked'");
    target.mRlDutyPerson = Utils.castView(view, R.id.rl_duty_person, "field 'mRlDutyPerson'", RelativeLayout.class);
    rlDutyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views with no listener, bound only for field access.
    target.mViewCircleOne = Utils.findRequiredView(source, R.id.view_circle_one, "field 'mViewCircleOne'");
    target.mViewCircleTwo = Utils.findRequiredView(source, R.id.view_circle_two, "field 'mViewCircleTwo'");
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled so the statements below can still clear the
    // target's fields.
    MonitoringFragment target = this.target;
    // A second call throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mTopView = null;
    target.mTvGreeting = null;
    target.mLlRiskReport = null;
    target.mRefreshLayout = null;
    target.mIvAlarmBg = null;
    target.mIvAlarmIcon = null;
    target.mTvAlarmCounts = null;
    target.mIvFaultBg = null;
    target.mIvFaultIcon = null;
    target.mTvFaultCounts = null;
    target.mIvRiskBg = null;
    target.mIvRiskIcon = null;
    target.mTvRiskCounts = null;
    target.mTvDutyPersonCounts = null;
    target.mTvTotalDevCounts = null;
    target.mTvInTheMonitoring = null;
    target.mIvInTheMonitoring = null;
    target.mRlToMap = null;
    target.mRlAlarmDev = null;
    target.mRlFaultDev = null;
    target.mRlRegionRisk = null;
    target.mRlDutyPerson = null;
    target.mViewCircleOne = null;
    target.mViewCircleTwo = null;

    // Removing the listeners stops each retained view from holding an anonymous listener that
    // references the fragment after release.
    llRiskReportView.setOnClickListener(null);
    llRiskReportView = null;
    rlToMapView.setOnClickListener(null);
    rlToMapView = null;
    rlAlarmDevView.setOnClickListener(null);
    rlAlarmDevView = null;
    rlFaultDevView.setOnClickListener(null);
    rlFaultDevView = null;
    rlRegionRiskView.setOnClickListener(null);
    rlRegionRiskView = null;
    rlDutyPersonView.setOnClickListener(null);
    rlDutyPersonView = null;
  }
}
