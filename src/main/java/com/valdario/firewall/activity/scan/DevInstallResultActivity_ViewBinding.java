/*
 * Butter Knife binding for DevInstallResultActivity: the constructor looks up four views by id in
 * the source view (the window's decor view by default) and gives each a DebouncingOnClickListener
 * that forwards the clicked view to target.onViewClicked. The views are kept in fields so that
 * unbind can detach those listeners and drop every reference. A second unbind throws, because
 * target is already null.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DevInstallResultActivity_ViewBinding implements Unbinder {
  private DevInstallResultActivity target;

  /**
   * Kept only so unbind can remove the click listener; one field per bound id, in constructor
   * order.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public DevInstallResultActivity_ViewBinding(DevInstallResultActivity target) {
    // Binds against the whole window, so the ids may sit anywhere in the activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DevInstallResultActivity_ViewBinding(final DevInstallResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the method name is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.go_home, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_on, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imei, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "bound" flag, so calling unbind twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
