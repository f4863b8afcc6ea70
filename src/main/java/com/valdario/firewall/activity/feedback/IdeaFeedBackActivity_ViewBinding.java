/*
 * Wires IdeaFeedBackActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the ll_cb row and the rl_submit layout to onViewClicked through debouncing listeners.
 * The two clickable views are kept in fields so that unbind can detach their listeners. unbind
 * clears every field and may run only once.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;

public class IdeaFeedBackActivity_ViewBinding implements Unbinder {
  private IdeaFeedBackActivity target;

  private View view7f0a03dc;

  private View view7f0a0615;

  public IdeaFeedBackActivity_ViewBinding(IdeaFeedBackActivity target) {
    // For an activity the source is the window's decor view, so any id in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public IdeaFeedBackActivity_ViewBinding(final IdeaFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or has another type, so
    // the layout and the fields must stay in step.
    target.mRvTypeFb = Utils.findRequiredViewAsType(source, R.id.rv_type_fb, "field 'mRvTypeFb'", RecyclerView.class);
    target.mEtFbContent = Utils.findRequiredViewAsType(source, R.id.et_fb_content, "field 'mEtFbContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cb, "field 'mLlCb' and method 'onViewClicked'");
    target.mLlCb = Utils.castView(view, R.id.ll_cb, "field 'mLlCb'", LinearLayout.class);
    // Kept so that unbind can remove this listener.
    view7f0a03dc = view;
    // Clicks pass the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.rl_submit, "field 'mSubmit'", XUIRelativeLayout.class);
    view7f0a0615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
  }

  @Override
  public void unbind() {
    IdeaFeedBackActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTypeFb = null;
    target.mEtFbContent = null;
    target.mCurrentLength = null;
    target.mRvPic = null;
    target.mLlCb = null;
    target.mCb = null;
    target.mSubmit = null;
    target.mClickEnableView = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
    view7f0a0615.setOnClickListener(null);
    view7f0a0615 = null;
  }
}
