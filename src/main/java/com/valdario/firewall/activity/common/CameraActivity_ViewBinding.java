/*
 * Connects CameraActivity's layout to the activity. It assigns the count label and video button
 * fields and routes clicks on the photo, video and finish buttons to onViewClicked. Each clicked
 * view is also kept in a field of its own, because unbind needs it to remove the listener. unbind
 * clears the activity's view fields and the three listeners, and it throws if called a second
 * time.
 */
package com.valdario.firewall.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View takePhotoClick;
  private View takeVideoClick;
  private View finishClick;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    takePhotoClick = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not start two
    // captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_take_video is both the mTvTakeVideo field, which initView hides in photo-only mode, and a
    // click source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_take_video, "field 'mTvTakeVideo' and method 'onViewClicked'");
    target.mTvTakeVideo = Utils.castView(view, R.id.tv_take_video, "field 'mTvTakeVideo'", TextView.class);
    takeVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mTvTakeVideo = null;

    // The anonymous listeners capture the activity, so each one is removed before its view
    // reference is dropped.
    takePhotoClick.setOnClickListener(null);
    takePhotoClick = null;
    takeVideoClick.setOnClickListener(null);
    takeVideoClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
