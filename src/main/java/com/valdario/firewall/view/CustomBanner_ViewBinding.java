/*
 * ButterKnife binding for CustomBanner. The constructor finds the pager and the dot container by
 * id in source and assigns them to the banner's fields; unbind clears them.
 */
package com.valdario.firewall.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class CustomBanner_ViewBinding implements Unbinder {
  private CustomBanner target;

  @UiThread
  public CustomBanner_ViewBinding(CustomBanner target) {
    this(target, target);
  }

  @UiThread
  public CustomBanner_ViewBinding(CustomBanner target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'bannerViewPager'", ContentViewPager.class);
    target.linearBannner = Utils.findRequiredViewAsType(source, R.id.linear_bannner, "field 'linearBannner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomBanner target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewPager = null;
    target.linearBannner = null;
  }
}
