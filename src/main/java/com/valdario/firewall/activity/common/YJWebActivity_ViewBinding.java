/*
 * Assigns the layout's webview to YJWebActivity.mWebview and throws if the view is missing or is
 * not a WebView. The one-argument constructor uses the window's decor view as the search root.
 */
package com.valdario.firewall.activity.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class YJWebActivity_ViewBinding implements Unbinder {
  private YJWebActivity target;

  public YJWebActivity_ViewBinding(YJWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YJWebActivity_ViewBinding(YJWebActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    YJWebActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
