/*
 * Looks up six required RelativeLayout rows in a ProjectSetting screen's view tree and assigns
 * them to the screen's fields. A debounced click on any of them goes to the screen's single
 * onViewClicked(View) handler. The constructor keeps each row in a private field so that unbind
 * can later detach exactly those listeners. unbind nulls the screen's fields, drops the listeners
 * and clears the target, and it may run only once per binding.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ProjectSetting_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ProjectSetting target;

  /**
   * Each of these six fields holds a row whose listener unbind must remove. The target's fields
   * are nulled separately, so these keep their own reference.
   */
  private View areaView;

  private View siteTypeView;

  private View siteTagView;

  private View eventNotificationRuleView;

  private View changeSuperAdminView;

  private View setWatermarkView;

  public ProjectSetting_ViewBinding(ProjectSetting target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSetting_ViewBinding(final ProjectSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming this field and method
    // in the message. A renamed layout id therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    areaView = view;
    // All six rows share one handler, and the screen tells them apart by p0's id. The debouncing
    // listener drops a click that arrives while another is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_site_type, "field 'rlSiteType' and method 'onViewClicked'");
    target.rlSiteType = Utils.castView(view, R.id.rl_site_type, "field 'rlSiteType'", RelativeLayout.class);
    siteTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_site_tag, "field 'rlSiteTag' and method 'onViewClicked'");
    target.rlSiteTag = Utils.castView(view, R.id.rl_site_tag, "field 'rlSiteTag'", RelativeLayout.class);
    siteTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_notification_rule, "field 'rlEventNotificationRule' and method 'onViewClicked'");
    target.rlEventNotificationRule = Utils.castView(view, R.id.rl_event_notification_rule, "field 'rlEventNotificationRule'", RelativeLayout.class);
    eventNotificationRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_super_admin, "field 'mRlChangeSuperAdmin' and method 'onViewClicked'");
    target.mRlChangeSuperAdmin = Utils.castView(view, R.id.rl_change_super_admin, "field 'mRlChangeSuperAdmin'", RelativeLayout.class);
    changeSuperAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_watermark, "field 'mRlSetWatermark' and method 'onViewClicked'");
    target.mRlSetWatermark = Utils.castView(view, R.id.rl_set_watermark, "field 'mRlSetWatermark'", RelativeLayout.class);
    setWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSetting target = this.target;
    // Checking before clearing makes a second unbind throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlArea = null;
    target.rlSiteType = null;
    target.rlSiteTag = null;
    target.rlEventNotificationRule = null;
    target.mRlChangeSuperAdmin = null;
    target.mRlSetWatermark = null;

    // Each anonymous listener captures the target. Left in place, a still-referenced view would
    // keep the whole screen reachable.
    areaView.setOnClickListener(null);
    areaView = null;
    siteTypeView.setOnClickListener(null);
    siteTypeView = null;
    siteTagView.setOnClickListener(null);
    siteTagView = null;
    eventNotificationRuleView.setOnClickListener(null);
    eventNotificationRuleView = null;
    changeSuperAdminView.setOnClickListener(null);
    changeSuperAdminView = null;
    setWatermarkView.setOnClickListener(null);
    setWatermarkView = null;
  }
}
