/*
 * Connects MonitoringDataFragment's annotated fields to the views of an inflated layout and routes
 * clicks on seven containers to its onViewClicked. The constructor finds every view by id, checks
 * its type and writes it into the fragment. For the clickable containers it also installs a
 * listener and keeps the view in a private field. unbind reverses this: it nulls every fragment
 * field and detaches the stored listeners, and it may run only once per instance.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.MyCircleProgress;

public class MonitoringDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private MonitoringDataFragment target;

  /**
   * These seven fields hold the clickable containers so that unbind can still reach them and
   * remove their listeners after the fragment's own fields are nulled.
   */
  private View view2131361931;

  private View view2131362422;

  private View view2131362511;

  private View view2131362282;

  private View view2131361948;

  private View view2131362423;

  private View view2131362512;

  public MonitoringDataFragment_ViewBinding(final MonitoringDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the id is absent from
    // source. A layout missing any of these ids therefore fails here at bind time.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mDeviceTotalCp = Utils.findRequiredViewAsType(source, R.id.device_total_cp, "field 'mDeviceTotalCp'", MyCircleProgress.class);
    target.mDeviceOnlineCp = Utils.findRequiredViewAsType(source, R.id.device_online_cp, "field 'mDeviceOnlineCp'", MyCircleProgress.class);
    target.mDeviceOfflineCp = Utils.findRequiredViewAsType(source, R.id.device_offline_cp, "field 'mDeviceOfflineCp'", MyCircleProgress.class);
    // A clickable container is looked up once and then passed to castView, which checks it against
    // the field type. The description string names both the field and the method, so an error
    // points to either use.
    view = Utils.findRequiredView(source, R.id.alarm_device_rl, "field 'mAlarmDeviceRl' and method 'onViewClicked'");
    target.mAlarmDeviceRl = Utils.castView(view, R.id.alarm_device_rl, "field 'mAlarmDeviceRl'", XUIRelativeLayout.class);
    view2131361931 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap starts one screen, not two. Every listener hands the
    // clicked view to the same onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_device_rl, "field 'mFaultDeviceRl' and method 'onViewClicked'");
    target.mFaultDeviceRl = Utils.castView(view, R.id.fault_device_rl, "field 'mFaultDeviceRl'", XUIRelativeLayout.class);
    view2131362422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_danger_device_rl, "field 'mHiddenDangerDeviceRl' and method 'onViewClicked'");
    target.mHiddenDangerDeviceRl = Utils.castView(view, R.id.hidden_danger_device_rl, "field 'mHiddenDangerDeviceRl'", XUIRelativeLayout.class);
    view2131362511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_duty_rl, "field 'mDeviceDutyRl' and method 'onViewClicked'");
    target.mDeviceDutyRl = Utils.castView(view, R.id.device_duty_rl, "field 'mDeviceDutyRl'", XUIRelativeLayout.class);
    view2131362282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAlarmDeviceCounts = Utils.findRequiredViewAsType(source, R.id.alarm_device_counts, "field 'mAlarmDeviceCounts'", TextView.class);
    target.mFaultDeviceCounts = Utils.findRequiredViewAsType(source, R.id.fault_device_counts, "field 'mFaultDeviceCounts'", TextView.class);
    target.mHiddenDangerDeviceCounts = Utils.findRequiredViewAsType(source, R.id.hidden_danger_device_counts, "field 'mHiddenDangerDeviceCounts'", TextView.class);
    target.mDeviceDutyCounts = Utils.findRequiredViewAsType(source, R.id.device_duty_counts, "field 'mDeviceDutyCounts'", TextView.class);
    target.mAlarmLittleRedDot = Utils.findRequiredView(source, R.id.alarm_little_red_dot, "field 'mAlarmLittleRedDot'");
    // Each lookup stands alone, so the order of these assignments does not matter; all of them
    // finish before the constructor returns.
    view = Utils.findRequiredView(source, R.id.alarm_list_rl, "field 'mAlarmListRl' and method 'onViewClicked'");
    target.mAlarmListRl = Utils.castView(view, R.id.alarm_list_rl, "field 'mAlarmListRl'", RelativeLayout.class);
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultLittleRedDot = Utils.findRequiredView(source, R.id.fault_little_red_dot, "field 'mFaultLittleRedDot'");
    view = Utils.findRequiredView(source, R.id.fault_list_rl, "field 'mFaultListRl' and method 'onViewClicked'");
    target.mFaultListRl = Utils.castView(view, R.id.fault_list_rl, "field 'mFaultListRl'", RelativeLayout.class);
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHiddenTroubleLittleDot = Utils.findRequiredView(source, R.id.hidden_trouble_little_dot, "field 'mHiddenTroubleLittleDot'");
    view = Utils.findRequiredView(source, R.id.hidden_trouble_list_rl, "field 'mHiddenTroubleListRl' and method 'onViewClicked'");
    target.mHiddenTroubleListRl = Utils.castView(view, R.id.hidden_trouble_list_rl, "field 'mHiddenTroubleListRl'", RelativeLayout.class);
    view2131362512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopAlarmTv = Utils.findRequiredViewAsType(source, R.id.top_alarm_tv, "field 'mTopAlarmTv'", TextView.class);
    target.mTopFaultTv = Utils.findRequiredViewAsType(source, R.id.top_fault_tv, "field 'mTopFaultTv'", TextView.class);
    target.mTopHiddenTroubleTv = Utils.findRequiredViewAsType(source, R.id.top_hidden_trouble_tv, "field 'mTopHiddenTroubleTv'", TextView.class);
    // The fragment's failure callback checks this field for null, which is the state unbind leaves
    // it in.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // second call finds null and throws instead of touching a cleared fragment.
    MonitoringDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null. Late network callbacks must cope with
    // that: onFailure checks mRefreshLayout, and onResponse's try block catches the resulting
    // exception.
    target.mTopView = null;
    target.mDeviceTotalCp = null;
    target.mDeviceOnlineCp = null;
    target.mDeviceOfflineCp = null;
    target.mAlarmDeviceRl = null;
    target.mFaultDeviceRl = null;
    target.mHiddenDangerDeviceRl = null;
    target.mDeviceDutyRl = null;
    target.mAlarmDeviceCounts = null;
    target.mFaultDeviceCounts = null;
    target.mHiddenDangerDeviceCounts = null;
    target.mDeviceDutyCounts = null;
    target.mAlarmLittleRedDot = null;
    target.mAlarmListRl = null;
    target.mFaultLittleRedDot = null;
    target.mFaultListRl = null;
    target.mHiddenTroubleLittleDot = null;
    target.mHiddenTroubleListRl = null;
    target.mTopAlarmTv = null;
    target.mTopFaultTv = null;
    target.mTopHiddenTroubleTv = null;
    target.mRefreshLayout = null;

    // Removing each listener stops the view from holding the fragment through its listener object;
    // the reference is dropped afterwards.
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131362282.setOnClickListener(null);
    view2131362282 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362512.setOnClickListener(null);
    view2131362512 = null;
  }
}
