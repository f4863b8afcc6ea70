/*
 * Links `EventNotificationRuleFragment` to its layout. It looks up six views by id, stores each
 * one in the fragment's field, and sends their clicks to `onViewClicked`. It also keeps a
 * reference to each clicked view so that `unbind` can remove the listeners later. The constructor
 * must run once the fragment's view exists. `unbind` must be called only once and undoes both the
 * field assignments and the listeners.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class EventNotificationRuleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in `unbind`; a null here means the bindings are already cleared.
   */
  private EventNotificationRuleFragment target;

  /**
   * Each view reference is kept so that `unbind` can detach its click listener even after the
   * fragment's fields are cleared.
   */
  private View llHintClickView;
  private View alarmEventClickView;
  private View exceptionEventClickView;
  private View failureEventClickView;
  private View hazardEventClickView;
  private View feedbackFireEventClickView;

  public EventNotificationRuleFragment_ViewBinding(final EventNotificationRuleFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails at once if the id is missing from the layout. The message names the
    // field and the method, so it is clear which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    // `castView` checks that the found view is a `LinearLayout` before assigning it to the field.
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    llHintClickView = view;
    // A debouncing listener is used so that a quick double tap does not call `onViewClicked` twice
    // and start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other five rows repeat the same steps, changing only the id, the field and the stored
    // click view; all of them call the same `onViewClicked`, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_alarm_event, "field 'rlAlarmEvent' and method 'onViewClicked'");
    target.rlAlarmEvent = Utils.castView(view, R.id.rl_alarm_event, "field 'rlAlarmEvent'", RelativeLayout.class);
    alarmEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exception_event, "field 'rlExceptionEvent' and method 'onViewClicked'");
    target.rlExceptionEvent = Utils.castView(view, R.id.rl_exception_event, "field 'rlExceptionEvent'", RelativeLayout.class);
    exceptionEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_failure_event, "field 'rlFailureEvent' and method 'onViewClicked'");
    target.rlFailureEvent = Utils.castView(view, R.id.rl_failure_event, "field 'rlFailureEvent'", RelativeLayout.class);
    failureEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hazard_event, "field 'rlHazardEvent' and method 'onViewClicked'");
    target.rlHazardEvent = Utils.castView(view, R.id.rl_hazard_event, "field 'rlHazardEvent'", RelativeLayout.class);
    hazardEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_fire_event, "field 'rlFeedbackFireEvent' and method 'onViewClicked'");
    target.rlFeedbackFireEvent = Utils.castView(view, R.id.rl_feedback_fire_event, "field 'rlFeedbackFireEvent'", RelativeLayout.class);
    feedbackFireEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventNotificationRuleFragment target = this.target;
    // Guards against a second `unbind`, which would otherwise dereference the click-view fields
    // after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHint = null;
    target.rlAlarmEvent = null;
    target.rlExceptionEvent = null;
    target.rlFailureEvent = null;
    target.rlHazardEvent = null;
    target.rlFeedbackFireEvent = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    llHintClickView.setOnClickListener(null);
    llHintClickView = null;
    alarmEventClickView.setOnClickListener(null);
    alarmEventClickView = null;
    exceptionEventClickView.setOnClickListener(null);
    exceptionEventClickView = null;
    failureEventClickView.setOnClickListener(null);
    failureEventClickView = null;
    hazardEventClickView.setOnClickListener(null);
    hazardEventClickView = null;
    feedbackFireEventClickView.setOnClickListener(null);
    feedbackFireEventClickView = null;
  }
}
