/*
 * Looks up 22 views of a BreakDownDetailsActivity by id, checks each against the type of the
 * activity field it fills, and stores it there. Seven of them also get a debouncing listener that
 * forwards clicks to the activity's one onViewClicked handler. The binding holds the activity and
 * each clickable view in its own field, because unbind nulls the activity's fields first and still
 * needs those views to remove their listeners. Binding happens once in a constructor, and unbind
 * may be called once, since a second call throws.
 */
package com.valdario.firewall.activity.fault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

public class BreakDownDetailsActivity_ViewBinding implements Unbinder {
  private BreakDownDetailsActivity target;

  private View viewb57;

  private View viewb58;

  private View viewb59;

  private View viewb5a;

  private View viewb5c;

  private View viewb5d;

  private View viewb5b;

  public BreakDownDetailsActivity_ViewBinding(BreakDownDetailsActivity target) {
    // Uses the window decor view as the search root, which only finds these views once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws during binding
   * instead of leaving a field null.
   */
  public BreakDownDetailsActivity_ViewBinding(final BreakDownDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so its current value is copied into a viewb field
    // before it is reassigned.
    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    // Clickable views use the two-step findRequiredView and castView so the untyped View stays at
    // hand for the listener and for unbind, whereas views without listeners use the single
    // findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", LinearLayout.class);
    viewb57 = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mAddressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dev_info, "field 'mDevInfo' and method 'onViewClicked'");
    target.mDevInfo = Utils.castView(view, R.id.dev_info, "field 'mDevInfo'", LinearLayout.class);
    viewb58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'mTvDeviceInfo'", TextView.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'mDynamicRv'", RecyclerView.class);
    target.mTimerLl = Utils.findRequiredViewAsType(source, R.id.timer_ll, "field 'mTimerLl'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emergency_contact, "field 'mEmergencyContact' and method 'onViewClicked'");
    target.mEmergencyContact = Utils.castView(view, R.id.emergency_contact, "field 'mEmergencyContact'", TextView.class);
    viewb59 = view;
    // emergency_contact, device_change and quick_navigation are TextViews yet act as buttons, all
    // reporting to the same handler, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_change, "field 'mDeviceChange' and method 'onViewClicked'");
    target.mDeviceChange = Utils.castView(view, R.id.device_change, "field 'mDeviceChange'", TextView.class);
    viewb5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_navigation, "field 'mQuickNavigation' and method 'onViewClicked'");
    target.mQuickNavigation = Utils.castView(view, R.id.quick_navigation, "field 'mQuickNavigation'", TextView.class);
    viewb5c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_process_opt, "field 'mBottomProcessOpt' and method 'onViewClicked'");
    target.mBottomProcessOpt = Utils.castView(view, R.id.bottom_process_opt, "field 'mBottomProcessOpt'", TextView.class);
    viewb5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomFunctionLl = Utils.findRequiredViewAsType(source, R.id.bottom_function_ll, "field 'mBottomFunctionLl'", LinearLayout.class);
    target.mBaseInfoXuill = Utils.findRequiredViewAsType(source, R.id.base_info_xuill, "field 'mBaseInfoXuill'", XUILinearLayout.class);
    target.mDynamicXuiLl = Utils.findRequiredViewAsType(source, R.id.dynamic_xui_ll, "field 'mDynamicXuiLl'", XUILinearLayout.class);
    // The icon itself gets no listener, and clicks are taken only from refresh_rl below.
    target.mRefreshIcon = Utils.findRequiredViewAsType(source, R.id.refresh_icon, "field 'mRefreshIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh_rl, "field 'mRefreshRl' and method 'onViewClicked'");
    // Cast to the XUI library's XUIRelativeLayout, so the layout must declare that class for this
    // id or binding fails.
    target.mRefreshRl = Utils.castView(view, R.id.refresh_rl, "field 'mRefreshRl'", XUIRelativeLayout.class);
    viewb5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreakDownDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer refers to any of these views.
    target.mType = null;
    target.mProgressTv = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mDevInfo = null;
    target.mTvDeviceInfo = null;
    target.mDynamicRv = null;
    target.mTimerLl = null;
    target.mDate = null;
    target.mTime = null;
    target.mMinute = null;
    target.mSecond = null;
    target.mEmergencyContact = null;
    target.mDeviceChange = null;
    target.mQuickNavigation = null;
    target.mBottomProcessOpt = null;
    target.mBottomFunctionLl = null;
    target.mBaseInfoXuill = null;
    target.mDynamicXuiLl = null;
    target.mRefreshIcon = null;
    target.mRefreshRl = null;
    target.mBottomSheet = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds, and the views are reached through the viewb fields because the activity's
    // fields are already null.
    viewb57.setOnClickListener(null);
    viewb57 = null;
    viewb58.setOnClickListener(null);
    viewb58 = null;
    viewb59.setOnClickListener(null);
    viewb59 = null;
    viewb5a.setOnClickListener(null);
    viewb5a = null;
    viewb5c.setOnClickListener(null);
    viewb5c = null;
    viewb5d.setOnClickListener(null);
    viewb5d = null;
    viewb5b.setOnClickListener(null);
    viewb5b = null;
  }
}
