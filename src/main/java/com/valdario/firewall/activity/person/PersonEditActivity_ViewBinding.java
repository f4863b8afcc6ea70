/*
 * Connects PersonEditActivity's layout to its fields and click handler. Four tappable views are
 * looked up, cast, stored on the target and given debouncing listeners that all forward to
 * target.onViewClicked. Four text views are bound without listeners. Only the tappable views are
 * kept here, so that unbind can detach their listeners after nulling every target field. A second
 * unbind throws.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PersonEditActivity_ViewBinding implements Unbinder {
  private PersonEditActivity target;

  private View ivNumberView;
  private View ivNameView;
  private View cancelFlView;
  private View sureFlView;

  public PersonEditActivity_ViewBinding(PersonEditActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonEditActivity_ViewBinding(final PersonEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted description naming
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_number, "field 'mIvNumber' and method 'onViewClicked'");
    target.mIvNumber = Utils.castView(view, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
    ivNumberView = view;
    // All four listeners call the same onViewClicked, which must branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'mIvName' and method 'onViewClicked'");
    target.mIvName = Utils.castView(view, R.id.iv_name, "field 'mIvName'", ImageView.class);
    ivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_fl, "field 'mCancelFl' and method 'onViewClicked'");
    target.mCancelFl = Utils.castView(view, R.id.cancel_fl, "field 'mCancelFl'", FrameLayout.class);
    cancelFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_fl, "field 'mSureFl' and method 'onViewClicked'");
    target.mSureFl = Utils.castView(view, R.id.sure_fl, "field 'mSureFl'", FrameLayout.class);
    sureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound for display only, with no listener and no reference kept here.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonEditActivity target = this.target;
    // Fails fast if bindings were already cleared, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNumber = null;
    target.mIvName = null;
    target.mCancelFl = null;
    target.mSureFl = null;
    target.mUserName = null;
    target.mPhoneNum = null;
    target.tvRole = null;
    target.tvData = null;

    // Listeners capture the target, so detaching them lets the activity be released.
    ivNumberView.setOnClickListener(null);
    ivNumberView = null;
    ivNameView.setOnClickListener(null);
    ivNameView = null;
    cancelFlView.setOnClickListener(null);
    cancelFlView = null;
    sureFlView.setOnClickListener(null);
    sureFlView = null;
  }
}
