/*
 * Connects SettingActivity to its layout by looking up nine required views from the window's decor
 * view and storing them in the activity's fields. Six of them, the five rows and the logout text,
 * get a debounced click listener that forwards to onViewClicked(View), where the view's id picks
 * the action. The auto-update switch, the version label and the project-name label are bound
 * without listeners. unbind runs once, nulling all nine fields and removing the six listeners.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released, so a second unbind throws.
   */
  private SettingActivity target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View accountAndSafetyView;

  private View newMsgNotificationView;

  private View aboutAppView;

  private View selectProjectView;

  private View userProtocolView;

  private View loginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Roots the lookup at the decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.rl_account_and_safety, "field 'mRlAccountAndSafety' and method 'onViewClicked'");
    target.mRlAccountAndSafety = Utils.castView(view, R.id.rl_account_and_safety, "field 'mRlAccountAndSafety'", RelativeLayout.class);
    accountAndSafetyView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap on a row opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_msg_notification, "field 'mRlNewMsgNotification' and method 'onViewClicked'");
    target.mRlNewMsgNotification = Utils.castView(view, R.id.rl_new_msg_notification, "field 'mRlNewMsgNotification'", RelativeLayout.class);
    newMsgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and the two labels are looked up and type-checked in a single call each. They get
    // no click listener because onViewClicked does not list their ids.
    target.mSwtAutoUpdate = Utils.findRequiredViewAsType(source, R.id.swt_auto_update, "field 'mSwtAutoUpdate'", Switch.class);
    target.mTvAppCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_current_version, "field 'mTvAppCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_app, "field 'mRlAboutApp' and method 'onViewClicked'");
    target.mRlAboutApp = Utils.castView(view, R.id.rl_about_app, "field 'mRlAboutApp'", RelativeLayout.class);
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_project, "field 'mRlSelectProject' and method 'onViewClicked'");
    target.mRlSelectProject = Utils.castView(view, R.id.rl_select_project, "field 'mRlSelectProject'", RelativeLayout.class);
    selectProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_protocol, "field 'mRlUserProtocol' and method 'onViewClicked'");
    target.mRlUserProtocol = Utils.castView(view, R.id.rl_user_protocol, "field 'mRlUserProtocol'", RelativeLayout.class);
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'mLoginOut' and method 'onViewClicked'");
    // Cast to TextView, not RelativeLayout, matching the type of the mLoginOut field.
    target.mLoginOut = Utils.castView(view, R.id.login_out, "field 'mLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call throws even if a step below fails.
    this.target = null;

    target.mRlAccountAndSafety = null;
    target.mRlNewMsgNotification = null;
    target.mSwtAutoUpdate = null;
    target.mTvAppCurrentVersion = null;
    target.mRlAboutApp = null;
    target.mTvProjectName = null;
    target.mRlSelectProject = null;
    target.mRlUserProtocol = null;
    target.mLoginOut = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    accountAndSafetyView.setOnClickListener(null);
    accountAndSafetyView = null;
    newMsgNotificationView.setOnClickListener(null);
    newMsgNotificationView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    selectProjectView.setOnClickListener(null);
    selectProjectView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
