/*
 * Connects PersonAddActivity's layout to its fields and click handler. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. Views that react
 * to taps get a debouncing listener that forwards to target.onViewClicked, and those views are
 * also kept here. unbind later nulls every target field and detaches those listeners. It must run
 * at most once, because the target reference is cleared on the first call.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PersonAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private PersonAddActivity target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners after the target
   * fields are gone.
   */
  private View ivNumberView;
  private View ivNameView;
  private View addressBookIvView;
  private View selectAreaView;
  private View sendInvitationView;
  private View clearView;
  private View tvQuestionHintView;
  private View llDataView;
  private View llRoleView;

  public PersonAddActivity_ViewBinding(PersonAddActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonAddActivity_ViewBinding(final PersonAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The quoted description names the
    // field and method in that error, and castView likewise fails on a type mismatch.
    view = Utils.findRequiredView(source, R.id.iv_number, "field 'mIvNumber' and method 'onViewClicked'");
    target.mIvNumber = Utils.castView(view, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
    ivNumberView = view;
    // Every clickable view forwards to the same onViewClicked, which must tell them apart by the
    // view it receives. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'mAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'mIvName' and method 'onViewClicked'");
    target.mIvName = Utils.castView(view, R.id.iv_name, "field 'mIvName'", ImageView.class);
    ivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_book_iv, "field 'mAddressBookIv' and method 'onViewClicked'");
    target.mAddressBookIv = Utils.castView(view, R.id.address_book_iv, "field 'mAddressBookIv'", ImageView.class);
    addressBookIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mAreaName'", TextView.class);
    target.mtvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mtvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", LinearLayout.class);
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceCounts = Utils.findRequiredViewAsType(source, R.id.device_counts, "field 'mDeviceCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_invitation, "field 'mSendInvitation' and method 'onViewClicked'");
    target.mSendInvitation = Utils.castView(view, R.id.send_invitation, "field 'mSendInvitation'", RelativeLayout.class);
    sendInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlRemoteSetting = Utils.findRequiredViewAsType(source, R.id.rl_remote_setting, "field 'mRlRemoteSetting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_question_hint, "field 'mTvQuestionHint' and method 'onViewClicked'");
    target.mTvQuestionHint = Utils.castView(view, R.id.tv_question_hint, "field 'mTvQuestionHint'", TextView.class);
    tvQuestionHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwt = Utils.findRequiredViewAsType(source, R.id.swt, "field 'mSwt'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'mLlData' and method 'onViewClicked'");
    target.mLlData = Utils.castView(view, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // ll_role is bound only for its click. It has no field on the target, so unbind just detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onViewClicked'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonAddActivity target = this.target;
    // A second call to unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mIvNumber = null;
    target.mAccountNumber = null;
    target.mIvName = null;
    target.mEdtName = null;
    target.mAddressBookIv = null;
    target.mAreaName = null;
    target.mtvRole = null;
    target.mSelectArea = null;
    target.mDeviceCounts = null;
    target.mSendInvitation = null;
    target.mClear = null;
    target.mRlRemoteSetting = null;
    target.mTvQuestionHint = null;
    target.mSwt = null;
    target.mLlData = null;
    target.tvData = null;

    // Each listener captures the target, so detaching it releases the activity from those views.
    ivNumberView.setOnClickListener(null);
    ivNumberView = null;
    ivNameView.setOnClickListener(null);
    ivNameView = null;
    addressBookIvView.setOnClickListener(null);
    addressBookIvView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    sendInvitationView.setOnClickListener(null);
    sendInvitationView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    tvQuestionHintView.setOnClickListener(null);
    tvQuestionHintView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
  }
}
