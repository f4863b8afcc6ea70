/*
 * Ties an ElectroDetailActivity to its detail layout. It looks up title, status, address, count
 * and contact views, a dynamic RecyclerView, several container layouts and a set of clickable
 * controls. It stores most of them on the activity and gives each clickable one a debouncing
 * listener that calls the activity's onViewClicked. Twelve views get listeners and are also kept
 * in private fields so unbind can detach them; two of these, ic_video_close and full, are never
 * stored on the activity. unbind nulls the thirty activity fields, then removes the twelve
 * listeners, and works only once.
 */
package com.valdario.firewall.activity.electro;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class ElectroDetailActivity_ViewBinding implements Unbinder {
  private ElectroDetailActivity target;

  /**
   * One field per view that has a listener, twelve in all. For ic_video_close and full these
   * fields are the only references, so unbind reaches them only through this field.
   */
  private View ibBackClick;
  private View llTitleClick;
  private View rlToReportRecordClick;
  private View tvBottomClick;
  private View llAddCommentClick;
  private View tvCommentClick;
  private View rlVideoClick;
  private View rlCallContactClick;
  private View rlQuickNavigationClick;
  private View llDeviceInfoClick;
  private View icVideoCloseClick;
  private View fullClick;

  /**
   * Searches the window decor view, so the activity's content view must already contain every id
   * used below.
   */
  public ElectroDetailActivity_ViewBinding(ElectroDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each throws IllegalStateException on a missing id or
   * wrong type. A failure partway therefore leaves earlier fields set and earlier listeners
   * installed.
   */
  public ElectroDetailActivity_ViewBinding(final ElectroDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClick = view;
    // The back button, the title bar and every later clickable share onViewClicked, which has to
    // branch on the view it receives; for example, tapping rl_call_contact calls onViewClicked
    // with that RelativeLayout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    // llTitle is cast to XUILinearLayout, so the ll_title element in the layout must be that class
    // or a subclass.
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", XUILinearLayout.class);
    llTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourteen display-only views follow with no listener. Apart from nulling them, unbind does
    // nothing with them.
    target.mTvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'mTvEventStatus'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mTvFbTime = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'mTvFbTime'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAlarmCounts = Utils.findRequiredViewAsType(source, R.id.tv_alarm_counts, "field 'mTvAlarmCounts'", TextView.class);
    target.mTvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mTvRecordCounts = Utils.findRequiredViewAsType(source, R.id.tv_record_counts, "field 'mTvRecordCounts'", TextView.class);
    target.mTvContactHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_hint, "field 'mTvContactHint'", TextView.class);
    target.mIvContactHint = Utils.findRequiredViewAsType(source, R.id.iv_contact_hint, "field 'mIvContactHint'", ImageView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    // The report-record row both fills mRlToReportRecord and forwards its clicks, so it appears
    // both in the field clearing and in the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_to_report_record, "field 'mRlToReportRecord' and method 'onViewClicked'");
    target.mRlToReportRecord = Utils.castView(view, R.id.rl_to_report_record, "field 'mRlToReportRecord'", RelativeLayout.class);
    rlToReportRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    tvBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "field 'mLlAddComment' and method 'onViewClicked'");
    target.mLlAddComment = Utils.castView(view, R.id.ll_add_comment, "field 'mLlAddComment'", LinearLayout.class);
    llAddCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_add_comment and tv_comment are separate clickable views with separate listeners, so
    // onViewClicked gets a different view for each and can treat them differently.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers get no listener. llContent must be an XUILinearLayout in the layout, or
    // the type check throws.
    target.mRlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'mRlVideo' and method 'onViewClicked'");
    target.mRlVideo = Utils.castView(view, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    rlVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlReturnBack is bound without a listener, unlike the video and contact rows around it, so
    // taps on it do not reach onViewClicked through this binding.
    target.mRlReturnBack = Utils.findRequiredViewAsType(source, R.id.rl_return_back, "field 'mRlReturnBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_call_contact, "field 'mRlCallContact' and method 'onViewClicked'");
    target.mRlCallContact = Utils.castView(view, R.id.rl_call_contact, "field 'mRlCallContact'", RelativeLayout.class);
    rlCallContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_navigation, "field 'mRlQuickNavigation' and method 'onViewClicked'");
    target.mRlQuickNavigation = Utils.castView(view, R.id.rl_quick_navigation, "field 'mRlQuickNavigation'", RelativeLayout.class);
    rlQuickNavigationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFmBottom = Utils.findRequiredViewAsType(source, R.id.fm_bottom, "field 'mFmBottom'", XUIFrameLayout.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // The ll_device_info view is cast to RelativeLayout, so replacing it in the layout with
    // another container type makes this cast throw.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    llDeviceInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the description names just the method, and no activity field
    // receives this view, so the activity can react to it only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ic_video_close, "method 'onViewClicked'");
    icVideoCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The full view is likewise click-only. Like ic_video_close, unbind reaches it solely through
    // its private field.
    view = Utils.findRequiredView(source, R.id.full, "method 'onViewClicked'");
    fullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectroDetailActivity target = this.target;
    // Nulling target right after this check makes any later call fail here instead of on the
    // listener fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.mTvEventStatus = null;
    target.mTvFbType = null;
    target.mTvFbTime = null;
    target.mTvAlarmReason = null;
    target.mTvDistance = null;
    target.mTvAlarmCounts = null;
    target.mTvAlarmTime = null;
    target.mTvAddress = null;
    target.mTvAddressDetails = null;
    target.mTvRecordCounts = null;
    target.mTvContactHint = null;
    target.mIvContactHint = null;
    target.mParentAddress = null;
    target.mRvDynamic = null;
    target.mRlToReportRecord = null;
    target.mTvBottom = null;
    target.mLlAddComment = null;
    target.tvComment = null;
    target.mRlBottomBtn = null;
    target.llContent = null;
    target.mRlVideo = null;
    target.mRlReturnBack = null;
    target.mRlCallContact = null;
    target.mRlQuickNavigation = null;
    target.mFmBottom = null;
    target.mRlTitleBar = null;
    target.mLlDeviceInfo = null;

    // Listeners are detached after the fields are cleared, using the private copies. This also
    // covers the two click-only views the activity never held.
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    llTitleClick.setOnClickListener(null);
    llTitleClick = null;
    rlToReportRecordClick.setOnClickListener(null);
    rlToReportRecordClick = null;
    tvBottomClick.setOnClickListener(null);
    tvBottomClick = null;
    llAddCommentClick.setOnClickListener(null);
    llAddCommentClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    rlVideoClick.setOnClickListener(null);
    rlVideoClick = null;
    rlCallContactClick.setOnClickListener(null);
    rlCallContactClick = null;
    rlQuickNavigationClick.setOnClickListener(null);
    rlQuickNavigationClick = null;
    llDeviceInfoClick.setOnClickListener(null);
    llDeviceInfoClick = null;
    icVideoCloseClick.setOnClickListener(null);
    icVideoCloseClick = null;
    fullClick.setOnClickListener(null);
    fullClick = null;
  }
}
