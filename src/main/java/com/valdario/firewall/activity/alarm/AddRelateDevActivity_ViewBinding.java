/*
 * Looks up the device detail views, the confirm button and the RecyclerView in the activity's
 * layout and assigns them to the activity's fields. It also wires the confirm button's click to
 * onViewClicked. unbind undoes both steps: it nulls every field and detaches the click listener,
 * and it may run only once per binding.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class AddRelateDevActivity_ViewBinding implements Unbinder {
  private AddRelateDevActivity target;

  /**
   * Keeps the confirm view so unbind can remove its listener; the listener captures the activity,
   * so leaving it attached would keep the activity reachable from the view.
   */
  private View tvSureClick;

  public AddRelateDevActivity_ViewBinding(AddRelateDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRelateDevActivity_ViewBinding(final AddRelateDevActivity target, View source) {
    this.target = target;

    View view;
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvTimeCounts = Utils.findRequiredViewAsType(source, R.id.tv_time_counts, "field 'mTvTimeCounts'", TextView.class);
    // Fetched as a plain View first so the same instance both fills the typed field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureClick = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRelateDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDeviceIcon = null;
    target.mTvDevName = null;
    target.mTvAddress = null;
    target.mTvDeviceType = null;
    target.mTvTimeCounts = null;
    target.mTvSure = null;
    target.mRv = null;

    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
