/*
 * Connects the edit screen's layout to its fields. Each bound field is found by id in the source
 * view and cast to its declared type. The three clickable views get debounced listeners that
 * forward to the activity's onViewClicked. unbind undoes all of this: it nulls the fields,
 * detaches the listeners, and can run only once.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class HardwareInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private HardwareInfoEditActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener later.
   */
  private View view7f0a07e2;

  private View view7f0a0785;

  private View view7f0a0809;

  public HardwareInfoEditActivity_ViewBinding(HardwareInfoEditActivity target) {
    // When given only the activity, this form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HardwareInfoEditActivity_ViewBinding(final HardwareInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message that names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_dev_imei, "field 'mTvDevImei' and method 'onViewClicked'");
    target.mTvDevImei = Utils.castView(view, R.id.tv_dev_imei, "field 'mTvDevImei'", TextView.class);
    view7f0a07e2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and cast, with no listener attached.
    target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
    target.mTvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'mTvDevType'", TextView.class);
    target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
    target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
    target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_album, "field 'mTvAlbum' and method 'onViewClicked'");
    target.mTvAlbum = Utils.castView(view, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'mTvEnterMapAdjust' and method 'onViewClicked'");
    target.mTvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'mTvEnterMapAdjust'", TextView.class);
    view7f0a0809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_address, "field 'mTvMapAddress'", TextView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HardwareInfoEditActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDevImei = null;
    target.mTvDevName = null;
    target.mTvDevType = null;
    target.mSignalView = null;
    target.mTvCircleStatus = null;
    target.mIvDevPic = null;
    target.mEtAddress = null;
    target.mTvAlbum = null;
    target.mRv = null;
    target.mTvEnterMapAdjust = null;
    target.mTvMapAddress = null;
    target.edtPwd = null;
    target.tvPwdTitle = null;

    // Detaching the listeners means these views no longer call into the activity after unbind.
    view7f0a07e2.setOnClickListener(null);
    view7f0a07e2 = null;
    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
  }
}
