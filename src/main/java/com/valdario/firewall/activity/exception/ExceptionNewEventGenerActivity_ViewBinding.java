/*
 * Binds the new-event rule screen's seven views from a root view onto the activity's fields, sends
 * clicks on two of them to the activity's onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Each lookup fails with the quoted field description if an id is missing or
 * the view has the wrong type. The two clickable views are also kept in this class so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionNewEventGenerActivity_ViewBinding implements Unbinder {
  private ExceptionNewEventGenerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View view7f0a0943;

  private View view7f0a05c0;

  public ExceptionNewEventGenerActivity_ViewBinding(ExceptionNewEventGenerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionNewEventGenerActivity_ViewBinding(final ExceptionNewEventGenerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvSettingTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_time, "field 'mTvSettingTime'", TextView.class);
    target.mTvSettingHintOne = Utils.findRequiredViewAsType(source, R.id.tv_setting_hint_one, "field 'mTvSettingHintOne'", TextView.class);
    target.mTvSettingHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_setting_hint_two, "field 'mTvSettingHintTwo'", TextView.class);
    target.mTvSettingHintThree = Utils.findRequiredViewAsType(source, R.id.tv_setting_hint_three, "field 'mTvSettingHintThree'", TextView.class);
    // The view is found untyped first and then cast for the field, so one lookup serves both the
    // field and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_to_setting, "field 'mTvToSetting' and method 'onViewClicked'");
    target.mTvToSetting = Utils.castView(view, R.id.tv_to_setting, "field 'mTvToSetting'", TextView.class);
    view7f0a0943 = view;
    // A debouncing listener drops a repeat tap that follows right after the first, so the handler
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn' and method 'onViewClicked'");
    target.mRlBottomBtn = Utils.castView(view, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", CardView.class);
    view7f0a05c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionNewEventGenerActivity target = this.target;
    // A second unbind call throws here rather than running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSettingTime = null;
    target.mTvSettingHintOne = null;
    target.mTvSettingHintTwo = null;
    target.mTvSettingHintThree = null;
    target.mTvToSetting = null;
    target.mTvBottom = null;
    target.mRlBottomBtn = null;

    view7f0a0943.setOnClickListener(null);
    view7f0a0943 = null;
    view7f0a05c0.setOnClickListener(null);
    view7f0a05c0 = null;
  }
}
