/*
 * Binds MyInfoActivity's layout views to its fields and sends clicks on three rows (head portrait,
 * name, phone number) to the activity's single onViewClicked handler. The handler receives the
 * clicked view, so it can tell the rows apart by view. All lookups happen in the constructor,
 * using a root view that defaults to the window's decor view. unbind may run once afterwards: it
 * clears the fields and removes the row listeners.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * The row views are kept here only so unbind can remove their click listeners; the activity's
   * own fields are cleared separately.
   */
  private View rlHeadPortraitView;

  private View rlNameView;

  private View rlPhoneNumView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mCivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'mCivHeadPortrait'", CircleImageView.class);
    target.mUserHeadTv = Utils.findRequiredViewAsType(source, R.id.user_head_tv, "field 'mUserHeadTv'", TextView.class);
    // findRequiredView throws if the id is absent and names both the field and the method in the
    // message; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_head_portrait, "field 'mRlHeadPortrait' and method 'onViewClicked'");
    target.mRlHeadPortrait = Utils.castView(view, R.id.rl_head_portrait, "field 'mRlHeadPortrait'", RelativeLayout.class);
    rlHeadPortraitView = view;
    // ButterKnife's debouncing listener suppresses a repeated tap that arrives while an earlier
    // click is still pending, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_num, "field 'mRlPhoneNum' and method 'onViewClicked'");
    target.mRlPhoneNum = Utils.castView(view, R.id.rl_phone_num, "field 'mRlPhoneNum'", RelativeLayout.class);
    rlPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHeadPortrait = null;
    target.mUserHeadTv = null;
    target.mRlHeadPortrait = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvPhoneNum = null;
    target.mRlPhoneNum = null;

    // Removing the listeners stops the row views from keeping the activity reachable through the
    // anonymous click handlers.
    rlHeadPortraitView.setOnClickListener(null);
    rlHeadPortraitView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlPhoneNumView.setOnClickListener(null);
    rlPhoneNumView = null;
  }
}
