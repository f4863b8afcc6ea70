/*
 * Looks up fourteen views of SiteAssociatedApparatusActivity by id, stores each in a field of that
 * activity, and nulls those same fields when unbind is called. Build it once the activity's
 * content view is set, and call unbind at most once, because a second call throws.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class SiteAssociatedApparatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that bindings were
   * already cleared.
   */
  private SiteAssociatedApparatusActivity target;

  public SiteAssociatedApparatusActivity_ViewBinding(SiteAssociatedApparatusActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SiteAssociatedApparatusActivity_ViewBinding(SiteAssociatedApparatusActivity target,
                                                     View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text given here, if the id is
    // absent under source or the view is not of the requested class, so a layout change fails at
    // bind time rather than on first use.
    target.mTvDevNum = Utils.findRequiredViewAsType(source, R.id.tv_dev_num, "field 'mTvDevNum'", TextView.class);
    target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvPhaseCounts = Utils.findRequiredViewAsType(source, R.id.tv_phase_counts, "field 'mTvPhaseCounts'", TextView.class);
    target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
    target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
    target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
    // The field mRv is filled from the id rv_son; the names differ, so renaming either one must be
    // matched here and in unbind.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRv'", RecyclerView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvAddPerson = Utils.findRequiredViewAsType(source,R.id.tv_add_person, "field 'tvAddPerson'", TextView.class);
    target.tvEnterMapAdjust = Utils.findRequiredViewAsType(source,R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust'", TextView.class);
    target.tvHintAddress = Utils.findRequiredViewAsType(source,R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source,R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source,R.id.tv_sure, "field 'tvSure'", CommonButtonTextView.class);
  }

  @Override
  public void unbind() {
    SiteAssociatedApparatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields means any repeated call hits the check above instead of
    // touching the activity again.
    this.target = null;

    target.mTvDevNum = null;
    target.mTvDevName = null;
    target.mTvDeviceType = null;
    target.mTvPhaseCounts = null;
    target.mSignalView = null;
    target.mTvCircleStatus = null;
    target.mIvDevPic = null;
    target.mRv = null;
    target.llPerson = null;
    target.tvAddPerson = null;
    target.tvEnterMapAdjust = null;
    target.tvHintAddress = null;
    target.edtAddress = null;
    target.tvSure = null;
  }
}
