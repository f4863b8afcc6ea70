/*
 * Binds NewsNotificationActivity's notification row and its three switches to the activity's
 * fields. Clicks on the row go to onViewClicked, which takes no arguments. The switch listeners
 * are not set here. unbind clears the fields, detaches the row listener and throws if called
 * twice.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class NewsNotificationActivity_ViewBinding implements Unbinder {
  private NewsNotificationActivity target;

  private View llNewNewsNotificationView;

  public NewsNotificationActivity_ViewBinding(NewsNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsNotificationActivity_ViewBinding(final NewsNotificationActivity target,
                                              View source) {
    this.target = target;

    View view;
    // This throws if the id is absent, naming both the field and the click method in the message.
    view = Utils.findRequiredView(source, R.id.ll_new_news_notification, "field 'mLlNewNewsNotification' and method 'onViewClicked'");
    target.mLlNewNewsNotification = Utils.castView(view, R.id.ll_new_news_notification, "field 'mLlNewNewsNotification'", LinearLayout.class);
    llNewNewsNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSwVoice = Utils.findRequiredViewAsType(source, R.id.sw_voice, "field 'mSwVoice'", Switch.class);
    target.mSwSms = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'mSwSms'", Switch.class);
    target.mSwShake = Utils.findRequiredViewAsType(source, R.id.sw_shake, "field 'mSwShake'", Switch.class);
  }

  @Override
  public void unbind() {
    NewsNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNewNewsNotification = null;
    target.mSwVoice = null;
    target.mSwSms = null;
    target.mSwShake = null;

    // Only the row had a listener attached by this class, so it is the only view detached here.
    llNewNewsNotificationView.setOnClickListener(null);
    llNewNewsNotificationView = null;
  }
}
