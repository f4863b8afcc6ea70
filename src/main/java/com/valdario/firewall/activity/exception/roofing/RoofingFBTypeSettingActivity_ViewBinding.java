/*
 * Connects RoofingFBTypeSettingActivity's list and add-type text to their views and routes taps on
 * that text to onViewClicked through a debouncing listener. unbind nulls both fields and then
 * detaches the listener through a separately kept view reference.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class RoofingFBTypeSettingActivity_ViewBinding implements Unbinder {
  private RoofingFBTypeSettingActivity target;

  /**
   * Kept so unbind can still reach the clicked view after the activity field mTvAddNewFbType has
   * been nulled.
   */
  private View tvAddNewFbTypeClick;

  public RoofingFBTypeSettingActivity_ViewBinding(RoofingFBTypeSettingActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoofingFBTypeSettingActivity_ViewBinding(final RoofingFBTypeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The message names both the field and the method, so a missing tv_add_new_fb_type reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_add_new_fb_type, "field 'mTvAddNewFbType' and method 'onViewClicked'");
    target.mTvAddNewFbType = Utils.castView(view, R.id.tv_add_new_fb_type, "field 'mTvAddNewFbType'", TextView.class);
    tvAddNewFbTypeClick = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoofingFBTypeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvAddNewFbType = null;

    // Removing the listener drops its hold on the activity.
    tvAddNewFbTypeClick.setOnClickListener(null);
    tvAddNewFbTypeClick = null;
  }
}
