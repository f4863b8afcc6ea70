/*
 * Binds the WebView with id webview into UserProActivity's mWebview and clears that field on
 * unbind.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class UserProActivity_ViewBinding implements Unbinder {
  private UserProActivity target;

  public UserProActivity_ViewBinding(UserProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProActivity_ViewBinding(UserProActivity target, View source) {
    this.target = target;

    // The layout must contain a WebView at this id, or the lookup throws.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; the WebView itself is not stopped or destroyed here.
    target.mWebview = null;
  }
}
