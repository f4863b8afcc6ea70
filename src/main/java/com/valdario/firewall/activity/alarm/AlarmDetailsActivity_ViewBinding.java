/*
 * Binds the alarm details screen: it looks up about two dozen views by resource ID inside one root
 * view, casts each to the type its activity field expects, and stores it there. Seven of those
 * views get a debouncing click listener that forwards to the activity's single onViewClicked
 * method, and the same seven are also kept in this object. The one-argument constructor uses the
 * window's decor view as root, so it must run after the content view is set. A missing ID or a
 * wrong view type makes the constructor throw. unbind() clears every bound field, then detaches
 * the seven listeners, and throws if called a second time.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check there turns a repeated call into an exception.
   */
  private AlarmDetailsActivity target;

  /**
   * This field and the six after it hold the clickable views, so unbind() can remove their
   * listeners without another lookup.
   */
  private View devInfoView;

  private View addressView;

  private View emergencyContactView;

  private View callHelpView;

  private View quickNavigationView;

  private View bottomProcessOptView;

  private View refreshRlView;

  public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDetailsActivity_ViewBinding(final AlarmDetailsActivity target, View source) {
    this.target = target;

    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    // Bound as TextureMapView; if the layout puts another map view class at this ID, the cast
    // check throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    // The clickable views are found untyped first, because one reference fills the typed activity
    // field and is also kept for unbind().
    View view = Utils.findRequiredView(source, R.id.dev_info, "field 'mDevInfo' and method 'onViewClicked'");
    target.mDevInfo = Utils.castView(view, R.id.dev_info, "field 'mDevInfo'", LinearLayout.class);
    devInfoView = view;
    // Every one of the seven listeners calls the same onViewClicked, so that method has to branch
    // on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceInfo = Utils.findRequiredViewAsType(source, R.id.device_info, "field 'mDeviceInfo'", TextView.class);
    // Here the address entry is a LinearLayout acting as a clickable row, not a TextView.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mAddressInfo'", TextView.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'mDynamicRv'", RecyclerView.class);
    target.mTimerLl = Utils.findRequiredViewAsType(source, R.id.timer_ll, "field 'mTimerLl'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emergency_contact, "field 'mEmergencyContact' and method 'onViewClicked'");
    target.mEmergencyContact = Utils.castView(view, R.id.emergency_contact, "field 'mEmergencyContact'", TextView.class);
    emergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_help, "field 'mCallHelp' and method 'onViewClicked'");
    target.mCallHelp = Utils.castView(view, R.id.call_help, "field 'mCallHelp'", TextView.class);
    callHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_navigation, "field 'mQuickNavigation' and method 'onViewClicked'");
    target.mQuickNavigation = Utils.castView(view, R.id.quick_navigation, "field 'mQuickNavigation'", TextView.class);
    quickNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_process_opt, "field 'mBottomProcessOpt' and method 'onViewClicked'");
    target.mBottomProcessOpt = Utils.castView(view, R.id.bottom_process_opt, "field 'mBottomProcessOpt'", TextView.class);
    bottomProcessOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomFunctionLl = Utils.findRequiredViewAsType(source, R.id.bottom_function_ll, "field 'mBottomFunctionLl'", LinearLayout.class);
    // XUI layout types come from the XUI widget library; the cast requires the layout to use
    // exactly these classes or their subclasses.
    target.mBaseInfoXuill = Utils.findRequiredViewAsType(source, R.id.base_info_xuill, "field 'mBaseInfoXuill'", XUILinearLayout.class);
    target.mDynamicXuiLl = Utils.findRequiredViewAsType(source, R.id.dynamic_xui_ll, "field 'mDynamicXuiLl'", XUILinearLayout.class);
    // The refresh control is a XUIRelativeLayout; its icon is bound separately just below without
    // a listener.
    view = Utils.findRequiredView(source, R.id.refresh_rl, "field 'mRefreshRl' and method 'onViewClicked'");
    target.mRefreshRl = Utils.castView(view, R.id.refresh_rl, "field 'mRefreshRl'", XUIRelativeLayout.class);
    refreshRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshIcon = Utils.findRequiredViewAsType(source, R.id.refresh_icon, "field 'mRefreshIcon'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this ID is accepted.
    target.mBottomSheetBg = Utils.findRequiredView(source, R.id.bottom_sheet_bg, "field 'mBottomSheetBg'");
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlarmDetailsActivity target = this.target;
    // Guards against double unbinding, for example when both a lifecycle callback and cleanup code
    // call unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a failure later in this method still leaves the binder marked as used.
    this.target = null;

    // Nulling the fields keeps the activity from using the views after unbinding.
    target.mCounts = null;
    target.mType = null;
    target.mProgressTv = null;
    target.mMapView = null;
    target.mDevInfo = null;
    target.mDeviceInfo = null;
    target.mAddress = null;
    target.mAddressInfo = null;
    target.mDynamicRv = null;
    target.mTimerLl = null;
    target.mTime = null;
    target.mMinute = null;
    target.mSecond = null;
    target.mEmergencyContact = null;
    target.mCallHelp = null;
    target.mQuickNavigation = null;
    target.mBottomProcessOpt = null;
    target.mBottomFunctionLl = null;
    target.mBaseInfoXuill = null;
    target.mDynamicXuiLl = null;
    target.mRefreshRl = null;
    target.mRefreshIcon = null;
    target.mBottomSheetBg = null;
    target.mBottomSheet = null;

    // These references are non-null here, because the constructor either assigned all seven or
    // threw before this object could be used.
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    emergencyContactView.setOnClickListener(null);
    emergencyContactView = null;
    callHelpView.setOnClickListener(null);
    callHelpView = null;
    quickNavigationView.setOnClickListener(null);
    quickNavigationView = null;
    bottomProcessOptView.setOnClickListener(null);
    bottomProcessOptView = null;
    // With the last listener removed, no view still refers to the activity through this binder.
    refreshRlView.setOnClickListener(null);
    refreshRlView = null;
  }
}
