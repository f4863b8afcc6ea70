/*
 * ButterKnife view binding for NavigationActivity: a constructor looks up each bound view by
 * resource id inside a root view and stores it in the matching field of the activity. Each lookup
 * requires the view to exist and to have the stated class, so a layout missing any id or using
 * another widget type makes binding fail. unbind reverses this by nulling every field and the
 * stored target, and it may run only once per binding object.
 */
package com.valdario.firewall.activity.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private NavigationActivity target;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's content view
   * has been set.
   */
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed with each lookup names the field, so a failure message points to the field
   * whose view is missing or has the wrong type.
   */
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first id that is missing or of the wrong class stops
    // binding, leaving later fields unset.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.tvNavigationType = Utils.findRequiredViewAsType(source, R.id.tv_navigation_type, "field 'tvNavigationType'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llNavgation = Utils.findRequiredViewAsType(source, R.id.ll_navgation, "field 'llNavgation'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llLabel2 = Utils.findRequiredViewAsType(source, R.id.ll_label2, "field 'llLabel2'", LinearLayout.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvRange2 = Utils.findRequiredViewAsType(source, R.id.tv_range2, "field 'tvRange2'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.llLabel3 = Utils.findRequiredViewAsType(source, R.id.ll_label3, "field 'llLabel3'", LinearLayout.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvRange3 = Utils.findRequiredViewAsType(source, R.id.tv_range3, "field 'tvRange3'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    // Four TextViews for the travel modes, each bound to its own id.
    target.tvElectrocar = Utils.findRequiredViewAsType(source, R.id.tv_electrocar, "field 'tvElectrocar'", TextView.class);
    target.tvRiding = Utils.findRequiredViewAsType(source, R.id.tv_riding, "field 'tvRiding'", TextView.class);
    target.tvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tvWalk'", TextView.class);
    target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tvDrive'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    // ivBack is bound as a LinearLayout, so the layout's iv_back view must be a LinearLayout, or
    // this lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndRange = Utils.findRequiredViewAsType(source, R.id.tv_end_range, "field 'tvEndRange'", TextView.class);
    target.tvEndElapsed = Utils.findRequiredViewAsType(source, R.id.tv_end_elapsed, "field 'tvEndElapsed'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // ivBackActivity is a separate ImageView from ivBack and is bound to a different id.
    target.ivBackActivity = Utils.findRequiredViewAsType(source, R.id.iv_back_activity, "field 'ivBackActivity'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so even a partial unbind cannot be
    // repeated.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity drops its references to
    // the layout's views; a field bound in the constructor must also be cleared in this list.
    target.llStart = null;
    target.tvNavigationType = null;
    target.llAddress = null;
    target.llNavgation = null;
    target.btnBack = null;
    target.llLabel = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.tvRange = null;
    target.tvCount = null;
    target.llLabel2 = null;
    target.tvLabel2 = null;
    target.tvTime2 = null;
    target.tvRange2 = null;
    target.tvCount2 = null;
    target.llLabel3 = null;
    target.tvLabel3 = null;
    target.tvTime3 = null;
    target.tvRange3 = null;
    target.tvCount3 = null;
    target.tvElectrocar = null;
    target.tvRiding = null;
    target.tvWalk = null;
    target.tvDrive = null;
    target.tvEndAddress = null;
    target.llEnd = null;
    target.ivBack = null;
    target.tvEndTime = null;
    target.tvEndRange = null;
    target.tvEndElapsed = null;
    target.llVoice = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.llLocation = null;
    target.llRefresh = null;
    target.ivRefresh = null;
    target.llCall = null;
    target.ivBackActivity = null;
  }
}
