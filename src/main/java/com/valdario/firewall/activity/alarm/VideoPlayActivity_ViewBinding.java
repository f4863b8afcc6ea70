/*
 * Binds the video screen's views into the activity: a PlayWindow, a FrameLayout, four ImageButtons
 * at ids ic_video_voice, ic_video_audio, ic_video_photo and ic_video_move, a change label, a back
 * label, a full-screen button and a menu row. No click listeners are attached here. unbind nulls
 * all ten fields and may run only once.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.valdario.firewall.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The view at play_window must be a PlayWindow or the type check throws.
    target.mPlayWin = Utils.findRequiredViewAsType(source, R.id.play_window, "field 'mPlayWin'", PlayWindow.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.ibVideoVoice = Utils.findRequiredViewAsType(source, R.id.ic_video_voice, "field 'ibVideoVoice'", ImageButton.class);
    target.ibVideoAudio = Utils.findRequiredViewAsType(source, R.id.ic_video_audio, "field 'ibVideoAudio'", ImageButton.class);
    target.ibVideoPhoto = Utils.findRequiredViewAsType(source, R.id.ic_video_photo, "field 'ibVideoPhoto'", ImageButton.class);
    target.ibVideoMove = Utils.findRequiredViewAsType(source, R.id.ic_video_move, "field 'ibVideoMove'", ImageButton.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // tvBack is a TextView at id back, not an ImageButton like the full-screen control; changing
    // either widget type in the layout requires changing the field type too.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'tvBack'", TextView.class);
    target.btnFull = Utils.findRequiredViewAsType(source, R.id.full, "field 'btnFull'", ImageButton.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayWin = null;
    target.frameLayout = null;
    target.ibVideoVoice = null;
    target.ibVideoAudio = null;
    target.ibVideoPhoto = null;
    target.ibVideoMove = null;
    target.tvChange = null;
    target.tvBack = null;
    target.btnFull = null;
    target.llMenu = null;
  }
}
