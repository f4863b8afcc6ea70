/*
 * Binds HomeActivity's color_bg view, bottom navigation view and FrameLayout container from the
 * window or a given root, and nulls all three in unbind; no listeners are attached here.
 */
package com.valdario.firewall.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdario.firewall.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // color_bg is bound as a plain View, so any view type under that id passes the check.
    target.mColorBg = Utils.findRequiredViewAsType(source, R.id.color_bg, "field 'mColorBg'", View.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", BottomNavigationView.class);
    // The container and nav_view are only looked up here; any fragment swapping or item handling
    // is outside this binding.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorBg = null;
    target.mNavView = null;
    target.mContainer = null;
  }
}
