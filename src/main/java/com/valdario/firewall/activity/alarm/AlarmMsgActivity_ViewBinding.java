/*
 * Butter Knife view binder for AlarmMsgActivity: the constructor looks up each annotated view by
 * id in the given root and stores it in the activity's fields, and wires the bottom button's click
 * to onViewClicked. unbind clears those fields and the click listener, and may be called only once
 * per binder.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AlarmMsgActivity_ViewBinding implements Unbinder {
  private AlarmMsgActivity target;

  private View bottomBtnView;

  /**
   * Uses the window's decor view as the root, so binding has to happen after the content view is
   * set.
   */
  public AlarmMsgActivity_ViewBinding(AlarmMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmMsgActivity_ViewBinding(final AlarmMsgActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // a null field.
    target.mAlarmAnimIv = Utils.findRequiredViewAsType(source, R.id.alarm_anim_iv, "field 'mAlarmAnimIv'", ImageView.class);
    target.mAlarmFl = Utils.findRequiredViewAsType(source, R.id.alarm_fl, "field 'mAlarmFl'", FrameLayout.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mTimerMinute = Utils.findRequiredViewAsType(source, R.id.timer_minute, "field 'mTimerMinute'", TextView.class);
    target.mTimerSecond = Utils.findRequiredViewAsType(source, R.id.timer_second, "field 'mTimerSecond'", TextView.class);
    target.mTimerLl = Utils.findRequiredViewAsType(source, R.id.timer_ll, "field 'mTimerLl'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAlarmCounts = Utils.findRequiredViewAsType(source, R.id.alarm_counts, "field 'mAlarmCounts'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
    target.mAlarmType = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'mAlarmType'", TextView.class);
    // The button is looked up once, then cast for the field and kept in bottomBtnView so unbind
    // can detach its listener.
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    bottomBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAlarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'mAlarmIcon'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmMsgActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmAnimIv = null;
    target.mAlarmFl = null;
    target.mCounts = null;
    target.mTimerMinute = null;
    target.mTimerSecond = null;
    target.mTimerLl = null;
    target.mTime = null;
    target.mAlarmCounts = null;
    target.mAddress = null;
    target.mParentAddress = null;
    target.mAddressDetails = null;
    target.mAlarmType = null;
    target.mBottomBtn = null;
    target.mAlarmIcon = null;
    target.mRv = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
