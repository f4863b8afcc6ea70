/*
 * Connects InfraredMonitorSettingActivity's annotated fields and click handler to views in its
 * layout, and detaches them again. The one-argument constructor searches the window's decor view;
 * the two-argument one looks up each view by id, throws if one is missing or of the wrong type,
 * and routes clicks on the begin label, end label and confirm area to onViewClicked. unbind nulls
 * the fields and clears the three listeners, and may run only once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InfraredMonitorSettingActivity_ViewBinding implements Unbinder {
  private InfraredMonitorSettingActivity target;

  /**
   * Kept so unbind can remove the click listeners from the same views it set them on.
   */
  private View viewTimeBegin;

  private View viewTimeEnd;

  private View viewSure;

  public InfraredMonitorSettingActivity_ViewBinding(
      InfraredMonitorSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfraredMonitorSettingActivity_ViewBinding(
      final InfraredMonitorSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_begin, "field 'mTvTimeBegin' and method 'onViewClicked'");
    target.mTvTimeBegin = Utils.castView(view, R.id.tv_time_begin, "field 'mTvTimeBegin'", TextView.class);
    viewTimeBegin = view;
    // The debouncing listener drops a repeat click arriving right after one it has just handled,
    // so a double tap opens the picker or sends the request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd' and method 'onViewClicked'");
    target.mTvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no click handler, so they are only looked up and assigned.
    target.mSbInterval = Utils.findRequiredViewAsType(source, R.id.sb_interval, "field 'mSbInterval'", SeekBar.class);
    target.mTflInfraredSensitive = Utils.findRequiredViewAsType(source, R.id.tfl_infrared_sensitive, "field 'mTflInfraredSensitive'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sure, "field 'mRlSure' and method 'onViewClicked'");
    target.mRlSure = Utils.castView(view, R.id.rl_sure, "field 'mRlSure'", RelativeLayout.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredMonitorSettingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeBegin = null;
    target.mTvTimeEnd = null;
    target.mSbInterval = null;
    target.mTflInfraredSensitive = null;
    target.mRlSure = null;

    viewTimeBegin.setOnClickListener(null);
    viewTimeBegin = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
