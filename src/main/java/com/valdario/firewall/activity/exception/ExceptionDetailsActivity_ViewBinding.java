/*
 * Connects ExceptionDetailsActivity to its layout. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. For eight of
 * these views it also installs a debounced click listener that forwards the tapped View to
 * target.onViewClicked, so that one method serves all eight and gets the View to tell them apart.
 * This object keeps its own references to those eight clickable views, so unbind can remove their
 * listeners after nulling every field on the activity.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;

public class ExceptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ExceptionDetailsActivity target;

  /**
   * The eight View fields from here on hold the clickable views only so that unbind can detach
   * their listeners, because by then the activity's own fields are already null.
   */
  private View ibBackView;

  private View rlCallContactView;

  private View rlQuickNavigationView;

  private View llDeviceInfoView;

  private View rlToReportRecordView;

  private View rlBottomBtnView;

  private View llAddCommentView;

  private View llTitleView;

  /**
   * Uses the activity's decor view as the root, so every id must be found somewhere in the
   * activity's window.
   */
  public ExceptionDetailsActivity_ViewBinding(ExceptionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionDetailsActivity_ViewBinding(final ExceptionDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up View until the View is cast into the
    // field, saved in its slot and given a listener.
    View view;
    // Fails when the id is absent; the quoted text names both the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView fails if the view found is not an ImageButton, so changing the widget in the layout
    // also needs the field type changed.
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run once after the
    // first tap, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This captures the final constructor parameter, not this.target, so clearing this.target
        // alone would not stop the call; that is why unbind also removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, and this object keeps no slot for
    // them.
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mTvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'mTvEventStatus'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mTvFbTime = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'mTvFbTime'", TextView.class);
    target.mTvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mIvContactHint = Utils.findRequiredViewAsType(source, R.id.iv_contact_hint, "field 'mIvContactHint'", ImageView.class);
    target.mTvContactHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_hint, "field 'mTvContactHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_call_contact, "field 'mRlCallContact' and method 'onViewClicked'");
    target.mRlCallContact = Utils.castView(view, R.id.rl_call_contact, "field 'mRlCallContact'", RelativeLayout.class);
    rlCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_navigation, "field 'mRlQuickNavigation' and method 'onViewClicked'");
    target.mRlQuickNavigation = Utils.castView(view, R.id.rl_quick_navigation, "field 'mRlQuickNavigation'", RelativeLayout.class);
    rlQuickNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // mLlDeviceInfo is filled with a RelativeLayout, so the view with id ll_device_info must be a
    // RelativeLayout in the layout.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    llDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordCounts = Utils.findRequiredViewAsType(source, R.id.tv_record_counts, "field 'mTvRecordCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_report_record, "field 'mRlToReportRecord' and method 'onViewClicked'");
    target.mRlToReportRecord = Utils.castView(view, R.id.rl_to_report_record, "field 'mRlToReportRecord'", RelativeLayout.class);
    rlToReportRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn' and method 'onViewClicked'");
    target.mRlBottomBtn = Utils.castView(view, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", RelativeLayout.class);
    rlBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // XUIFrameLayout and XUILinearLayout come from the XUI library, so the cast needs the layout
    // to use those classes or their subclasses.
    target.mFmBottom = Utils.findRequiredViewAsType(source, R.id.fm_bottom, "field 'mFmBottom'", XUIFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "field 'mLlAddComment' and method 'onViewClicked'");
    target.mLlAddComment = Utils.castView(view, R.id.ll_add_comment, "field 'mLlAddComment'", LinearLayout.class);
    llAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", XUILinearLayout.class);
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If an earlier required view is missing, the constructor throws
    // before reaching it and leaves the activity with only some fields set.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", XUILinearLayout.class);
  }

  @Override
  public void unbind() {
    ExceptionDetailsActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no views after
    // unbind, and reading one afterwards gives null.
    target.ibBack = null;
    target.mRlTitleBar = null;
    target.mTvEventStatus = null;
    target.mTvFbType = null;
    target.mTvFbTime = null;
    target.mTvAlarmTime = null;
    target.mTvAlarmCounts = null;
    target.mTvAddress = null;
    target.mParentAddress = null;
    target.mTvAddressDetails = null;
    target.mTvAlarmReason = null;
    target.mTvDistance = null;
    target.mIvContactHint = null;
    target.mTvContactHint = null;
    target.mRlCallContact = null;
    target.mRlQuickNavigation = null;
    target.mRvDynamic = null;
    target.mLlDeviceInfo = null;
    target.mTvRecordCounts = null;
    target.mRlToReportRecord = null;
    target.mTvBottom = null;
    target.mRlBottomBtn = null;
    target.mFmBottom = null;
    target.mLlAddComment = null;
    target.llTitle = null;
    target.llContent = null;

    // Listeners are removed through the saved views after the fields are nulled, because the
    // activity no longer holds references to them.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlCallContactView.setOnClickListener(null);
    rlCallContactView = null;
    rlQuickNavigationView.setOnClickListener(null);
    rlQuickNavigationView = null;
    llDeviceInfoView.setOnClickListener(null);
    llDeviceInfoView = null;
    rlToReportRecordView.setOnClickListener(null);
    rlToReportRecordView = null;
    rlBottomBtnView.setOnClickListener(null);
    rlBottomBtnView = null;
    llAddCommentView.setOnClickListener(null);
    llAddCommentView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
  }
}
