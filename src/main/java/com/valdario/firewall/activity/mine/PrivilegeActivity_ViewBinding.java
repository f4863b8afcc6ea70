/*
 * Binds the sixteen TextView fields of PrivilegeActivity to views by id and clears them again,
 * following ButterKnife's Unbinder contract. One constructor searches the activity's whole window,
 * the other a given root view, and unbind nulls the fields and may be called only once.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as already cleared.
   */
  private PrivilegeActivity target;

  public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeActivity_ViewBinding(PrivilegeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the root or the view is not a TextView, naming the field in
    // the message.
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.tvNotificationState = Utils.findRequiredViewAsType(source, R.id.tv_notification_state, "field 'tvNotificationState'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationState = Utils.findRequiredViewAsType(source, R.id.tv_location_state, "field 'tvLocationState'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvCameraState = Utils.findRequiredViewAsType(source, R.id.tv_camera_state, "field 'tvCameraState'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.tvStorageState = Utils.findRequiredViewAsType(source, R.id.tv_storage_state, "field 'tvStorageState'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'tvCallState'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvLinkmanState = Utils.findRequiredViewAsType(source, R.id.tv_linkman_state, "field 'tvLinkmanState'", TextView.class);
    target.tvCallLog = Utils.findRequiredViewAsType(source, R.id.tv_call_log, "field 'tvCallLog'", TextView.class);
    target.tvCallLogState = Utils.findRequiredViewAsType(source, R.id.tv_call_log_state, "field 'tvCallLogState'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivilegeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binder no longer holds the activity.
    this.target = null;

    target.tvNotification = null;
    target.tvNotificationState = null;
    target.tvLocation = null;
    target.tvLocationState = null;
    target.tvVoice = null;
    target.tvVoiceState = null;
    target.tvCamera = null;
    target.tvCameraState = null;
    target.tvStorage = null;
    target.tvStorageState = null;
    target.tvCall = null;
    target.tvCallState = null;
    target.tvLinkman = null;
    target.tvLinkmanState = null;
    target.tvCallLog = null;
    target.tvCallLogState = null;
  }
}
