/*
 * Connects the BreakerInstallConfirmActivity fields to views found by id and routes taps on the
 * device number and the confirm row to its onViewClicked. The two clickable views are kept so
 * their listeners can be removed later. unbind clears every bound field and both listeners, and it
 * can run only once.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class BreakerInstallConfirmActivity_ViewBinding implements Unbinder {
  private BreakerInstallConfirmActivity target;

  /**
   * Device number view, kept so that unbind can detach its listener.
   */
  private View view7f0a07e2;

  /**
   * Confirm row, kept for the same reason.
   */
  private View view7f0a05c9;

  public BreakerInstallConfirmActivity_ViewBinding(BreakerInstallConfirmActivity target) {
    // Looks views up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BreakerInstallConfirmActivity_ViewBinding(final BreakerInstallConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws, with the field name in the message, when the id is absent;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_dev_imei, "field 'mTvDevImei' and method 'onViewClicked'");
    target.mTvDevImei = Utils.castView(view, R.id.tv_dev_imei, "field 'mTvDevImei'", TextView.class);
    view7f0a07e2 = view;
    // Taps on the number and on the confirm row both reach onViewClicked, which switches on the
    // view id. Quick repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
    target.mTvDevType = Utils.findRequiredViewAsType(source, R.id.tv_dev_type, "field 'mTvDevType'", TextView.class);
    target.mTvPhaseCounts = Utils.findRequiredViewAsType(source, R.id.tv_phase_counts, "field 'mTvPhaseCounts'", TextView.class);
    target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
    target.mTvCircleStatus = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircleStatus'", LittleCircleTextView.class);
    target.mTvNodeCounts = Utils.findRequiredViewAsType(source, R.id.tv_node_counts, "field 'mTvNodeCounts'", TextView.class);
    target.mIvDevPic = Utils.findRequiredViewAsType(source, R.id.iv_dev_pic, "field 'mIvDevPic'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlNode = Utils.findRequiredViewAsType(source, R.id.ll_node, "field 'mLlNode'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm_to_edit, "field 'mRlConfirmToEdit' and method 'onViewClicked'");
    target.mRlConfirmToEdit = Utils.castView(view, R.id.rl_confirm_to_edit, "field 'mRlConfirmToEdit'", RelativeLayout.class);
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakerInstallConfirmActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDevImei = null;
    target.mTvDevName = null;
    target.mTvDevType = null;
    target.mTvPhaseCounts = null;
    target.mSignalView = null;
    target.mTvCircleStatus = null;
    target.mTvNodeCounts = null;
    target.mIvDevPic = null;
    target.mRv = null;
    target.mLlNode = null;
    target.mRlConfirmToEdit = null;

    // Detaching the listeners stops the kept views from reaching the activity through the
    // anonymous listeners.
    view7f0a07e2.setOnClickListener(null);
    view7f0a07e2 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
  }
}
