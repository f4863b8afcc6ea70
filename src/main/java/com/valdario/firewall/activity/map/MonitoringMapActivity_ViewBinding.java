/*
 * Binds six views of MonitoringMapActivity. Two ImageViews, map_to_initial_rank and
 * map_device_filter, send their clicks through debouncing listeners to onViewClicked. The other
 * four are a bottom_sheet LinearLayout, the rv RecyclerView, the device_counts TextView and its
 * device_counts_ll container. The two clickable views are saved here, so unbind can take their
 * listeners off after nulling all six activity fields.
 */
package com.valdario.firewall.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class MonitoringMapActivity_ViewBinding implements Unbinder {
  private MonitoringMapActivity target;

  private View mapToInitialRankClick;
  private View mapDeviceFilterClick;

  public MonitoringMapActivity_ViewBinding(MonitoringMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringMapActivity_ViewBinding(final MonitoringMapActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are bound first; their lookup also yields the field value through
    // castView to ImageView.
    view = Utils.findRequiredView(source, R.id.map_to_initial_rank, "field 'mMapToInitialRank' and method 'onViewClicked'");
    target.mMapToInitialRank = Utils.castView(view, R.id.map_to_initial_rank, "field 'mMapToInitialRank'", ImageView.class);
    mapToInitialRankClick = view;
    // The listener hands the tapped view to onViewClicked, which is shared with map_device_filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_device_filter, "field 'mMapDeviceFilter' and method 'onViewClicked'");
    target.mMapDeviceFilter = Utils.castView(view, R.id.map_device_filter, "field 'mMapDeviceFilter'", ImageView.class);
    mapDeviceFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no listeners, but a missing id among them still throws, because every
    // lookup here is required.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mDeviceCounts = Utils.findRequiredViewAsType(source, R.id.device_counts, "field 'mDeviceCounts'", TextView.class);
    target.mDeviceCountsLl = Utils.findRequiredViewAsType(source, R.id.device_counts_ll, "field 'mDeviceCountsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonitoringMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapToInitialRank = null;
    target.mMapDeviceFilter = null;
    target.mBottomSheet = null;
    target.mRv = null;
    target.mDeviceCounts = null;
    target.mDeviceCountsLl = null;

    // After this, neither the views nor this binding refer to the activity through a listener.
    mapToInitialRankClick.setOnClickListener(null);
    mapToInitialRankClick = null;
    mapDeviceFilterClick.setOnClickListener(null);
    mapDeviceFilterClick = null;
  }
}
