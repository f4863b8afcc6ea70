/*
 * Binds the activity's views: the two-argument constructor looks up four views in the given root
 * and stores them in the activity's fields, and wires the submit view to onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * the listener, and because target is nulled, a second unbind throws.
 */
package com.valdario.firewall.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class IssueFeadBackActivity_ViewBinding implements Unbinder {
  private IssueFeadBackActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f0a06f9;

  @UiThread
  public IssueFeadBackActivity_ViewBinding(IssueFeadBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueFeadBackActivity_ViewBinding(final IssueFeadBackActivity target, View source) {
    this.target = target;

    View view;
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", EditText.class);
    target.mCurrentTextLength = Utils.findRequiredViewAsType(source, R.id.current_text_length, "field 'mCurrentTextLength'", TextView.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
    // The submit view is looked up once and serves both the mSubmit field and the click handler. A
    // layout without this id makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view7f0a06f9 = view;
    // ButterKnife's debouncing listener ignores clicks that follow another click too closely,
    // which limits repeated submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueFeadBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeadbackContent = null;
    target.mCurrentTextLength = null;
    target.mPhotoRv = null;
    target.mSubmit = null;

    view7f0a06f9.setOnClickListener(null);
    view7f0a06f9 = null;
  }
}
