/*
 * Looks up the seven views of MyJoinProjectDetailsActivity's layout and assigns them to the
 * activity's fields; no click handling is set here. Each lookup throws if the id is missing or the
 * view has a different type, naming the field in the message. unbind clears the same fields and
 * may run only once.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class MyJoinProjectDetailsActivity_ViewBinding implements Unbinder {
  private MyJoinProjectDetailsActivity target;

  public MyJoinProjectDetailsActivity_ViewBinding(MyJoinProjectDetailsActivity target) {
    // The default root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyJoinProjectDetailsActivity_ViewBinding(MyJoinProjectDetailsActivity target,
                                                  View source) {
    this.target = target;

    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvDeviceCounts = Utils.findRequiredViewAsType(source, R.id.tv_device_counts, "field 'mTvDeviceCounts'", TextView.class);
    target.mRvDeviceCounts = Utils.findRequiredViewAsType(source, R.id.rv_device_counts, "field 'mRvDeviceCounts'", RecyclerView.class);
    target.mLlMyProjectInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_project_info, "field 'mLlMyProjectInfo'", LinearLayout.class);
    target.mRvSite = Utils.findRequiredViewAsType(source, R.id.rv_site, "field 'mRvSite'", RecyclerView.class);
    target.mTvProjectDuration = Utils.findRequiredViewAsType(source, R.id.tv_project_duration, "field 'mTvProjectDuration'", TextView.class);
    target.mTvAreaHint = Utils.findRequiredViewAsType(source, R.id.tv_area_hint, "field 'mTvAreaHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJoinProjectDetailsActivity target = this.target;
    // The target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mTvDeviceCounts = null;
    target.mRvDeviceCounts = null;
    target.mLlMyProjectInfo = null;
    target.mRvSite = null;
    target.mTvProjectDuration = null;
    target.mTvAreaHint = null;
  }
}
