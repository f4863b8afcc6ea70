/*
 * Looks up a site row's name TextView and divider view by id and stores them into a
 * ProjectSiteAdapter.ViewHolder. unbind nulls both and may run only once; a second call throws.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ProjectSiteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectSiteAdapter.ViewHolder target;

  @UiThread
  public ProjectSiteAdapter$ViewHolder_ViewBinding(ProjectSiteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mTvSiteName'", TextView.class);
    // Bound as a plain View with no type check; the adapter only toggles its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSiteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSiteName = null;
    target.mLine = null;
  }
}
