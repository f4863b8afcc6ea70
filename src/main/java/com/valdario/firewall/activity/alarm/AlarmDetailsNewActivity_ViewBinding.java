/*
 * Connects an alarm-details screen's layout to the fields of its activity, and sends taps on
 * sixteen of those views to one click handler. The constructor looks up each view by resource id
 * inside a root view, casts it to the field's type and stores it on the activity. For clickable
 * views it also keeps its own reference and installs a debouncing listener that forwards to the
 * activity's onViewClicked. unbind reverses this: it forgets the activity, clears every bound
 * field on it and detaches those listeners, and it may run only once per binding. Lookups must run
 * after the layout is in place, because a missing or mistyped view stops construction with an
 * exception.
 */
package com.valdario.firewall.activity.alarm;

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

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object holds on to it and calls
 * unbind when the activity's views should be released. The only state kept here is the activity
 * and the clickable views.
 */
public class AlarmDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: non-null from construction until unbind, which sets it to null and later
   * treats that null as proof that the bindings are already gone.
   */
  private AlarmDetailsNewActivity target;

  /**
   * Each View field of this kind keeps one clickable view so that unbind can remove its listener
   * without looking it up again. Only views that get a click listener in the constructor are
   * stored this way.
   */
  private View ivBackView;

  private View llCallHandlerView;

  private View rlQuickPersonView;

  private View rlMapSwitchView;

  private View ivGoToOriginView;

  private View eventPlayView;

  private View rlDeviceChangeView;

  private View rlCallContactView;

  private View rlQuickNavigationView;

  private View rlMoreView;

  private View llDeviceInfoView;

  private View rlToReportRecordView;

  private View tvToSilenceView;

  private View tvBottomView;

  private View llNodeDetailsView;

  private View llBottomContentView;

  /**
   * Binds against the window's decor view, so every id is searched for in the whole window
   * content. The activity's content view must already be set, or the required lookups throw.
   */
  public AlarmDetailsNewActivity_ViewBinding(AlarmDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * every tap.
   */
  public AlarmDetailsNewActivity_ViewBinding(final AlarmDetailsNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the found View between the lookup, the cast into the
    // activity field and the listener setup.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The
    // description string names the field and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout uses another
    // class. Changing a view's type in the layout therefore means changing the class here and the
    // field type in the activity.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap does not run onViewClicked twice. The tapped view is passed
    // through, and since all sixteen listeners call the same method, that argument is what tells
    // the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view bound without a click listener is found and type-checked in one call. It needs no
    // View field of its own, because unbind only has to null the activity field for it.
    target.mLlBottomStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'mLlBottomStatus'", XUILinearLayout.class);
    target.mTvProcessState = Utils.findRequiredViewAsType(source, R.id.tv_process_state, "field 'mTvProcessState'", TextView.class);
    target.mTvNameHandler = Utils.findRequiredViewAsType(source, R.id.tv_name_handler, "field 'mTvNameHandler'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_handler, "field 'mLlCallHandler' and method 'onViewClicked'");
    target.mLlCallHandler = Utils.castView(view, R.id.ll_call_handler, "field 'mLlCallHandler'", LinearLayout.class);
    llCallHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_person, "field 'rlQuickPerson' and method 'onViewClicked'");
    target.rlQuickPerson = Utils.castView(view, R.id.rl_quick_person, "field 'rlQuickPerson'", RelativeLayout.class);
    rlQuickPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_map_switch, "field 'mRlMapSwitch' and method 'onViewClicked'");
    target.mRlMapSwitch = Utils.castView(view, R.id.rl_map_switch, "field 'mRlMapSwitch'", XUIRelativeLayout.class);
    rlMapSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMapSwitch = Utils.findRequiredViewAsType(source, R.id.iv_map_switch, "field 'mIvMapSwitch'", ImageView.class);
    target.mTvMapSwitch = Utils.findRequiredViewAsType(source, R.id.tv_map_switch, "field 'mTvMapSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_to_origin, "field 'mIvGoToOrigin' and method 'onViewClicked'");
    // Despite the field's name, the view is cast to XUIRelativeLayout, so the layout element with
    // this id must be of that class for the bind to succeed.
    target.mIvGoToOrigin = Utils.castView(view, R.id.iv_go_to_origin, "field 'mIvGoToOrigin'", XUIRelativeLayout.class);
    ivGoToOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_map_overlay, "field 'mRlMapOverlay'", RelativeLayout.class);
    target.mRlEventFinishMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_event_finish_map_overlay, "field 'mRlEventFinishMapOverlay'", RelativeLayout.class);
    target.mLlTopViewDes = Utils.findRequiredViewAsType(source, R.id.ll_top_view_des, "field 'mLlTopViewDes'", LinearLayout.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
    target.mLlSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.ll_site_time_consuming, "field 'mLlSiteTimeConsuming'", LinearLayout.class);
    target.mTvSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_site_time_consuming, "field 'mTvSiteTimeConsuming'", TextView.class);
    target.mLlResponseTime = Utils.findRequiredViewAsType(source, R.id.ll_response_time, "field 'mLlResponseTime'", LinearLayout.class);
    target.mTvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'mTvResponseTime'", TextView.class);
    target.mTvTotalTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_total_time_consuming, "field 'mTvTotalTimeConsuming'", TextView.class);
    // event_play is bound as an ImageView and, like the other clickable views, also stored in a
    // field here so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.event_play, "field 'mEventPlay' and method 'onViewClicked'");
    target.mEventPlay = Utils.castView(view, R.id.event_play, "field 'mEventPlay'", ImageView.class);
    eventPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mTvInvalidEvent = Utils.findRequiredViewAsType(source, R.id.tv_invalid_event, "field 'mTvInvalidEvent'", TextView.class);
    target.mTvEventCounts = Utils.findRequiredViewAsType(source, R.id.tv_event_counts, "field 'mTvEventCounts'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // The id rl_device_change is stored into mRlCallNineNineOne, and its View is kept as
    // rlDeviceChangeView. A rename on any side must keep the id, the field and the unbind entries
    // in step.
    view = Utils.findRequiredView(source, R.id.rl_device_change, "field 'mRlCallNineNineOne' and method 'onViewClicked'");
    target.mRlCallNineNineOne = Utils.castView(view, R.id.rl_device_change, "field 'mRlCallNineNineOne'", RelativeLayout.class);
    rlDeviceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_contact, "field 'mRlCallEmer' and method 'onViewClicked'");
    target.mRlCallEmer = Utils.castView(view, R.id.rl_call_contact, "field 'mRlCallEmer'", RelativeLayout.class);
    rlCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvContactHint = Utils.findRequiredViewAsType(source, R.id.iv_contact_hint, "field 'mIvContactHint'", ImageView.class);
    target.mTvContactHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_hint, "field 'mTvContactHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quick_navigation, "field 'mRlQuickNavigation' and method 'onViewClicked'");
    target.mRlQuickNavigation = Utils.castView(view, R.id.rl_quick_navigation, "field 'mRlQuickNavigation'", RelativeLayout.class);
    rlQuickNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only looked up here; this class attaches no adapter or layout manager to
    // it.
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // Although its name starts like a LinearLayout's, the device-info view is cast to
    // RelativeLayout, which is the class the layout must declare for this id.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    llDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_report_record, "field 'mRlToReportRecord' and method 'onViewClicked'");
    target.mRlToReportRecord = Utils.castView(view, R.id.rl_to_report_record, "field 'mRlToReportRecord'", RelativeLayout.class);
    rlToReportRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordCounts = Utils.findRequiredViewAsType(source, R.id.tv_record_counts, "field 'mTvRecordCounts'", TextView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mRlSilence = Utils.findRequiredViewAsType(source, R.id.rl_silence, "field 'mRlSilence'", RelativeLayout.class);
    // tv_to_silence gets a listener while its surrounding mRlSilence, bound just above, does not,
    // so only taps that reach this TextView are forwarded.
    view = Utils.findRequiredView(source, R.id.tv_to_silence, "field 'mTvToSilence' and method 'onViewClicked'");
    target.mTvToSilence = Utils.castView(view, R.id.tv_to_silence, "field 'mTvToSilence'", TextView.class);
    tvToSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The field rlComment is bound from the id rl_comment_btn as an XUILinearLayout, so the field
    // name, the id and the class do not follow one pattern here.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment_btn, "field 'rlComment'", XUILinearLayout.class);
    target.mRlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_node_details, "field 'mLlNodeDetails' and method 'onViewClicked'");
    target.mLlNodeDetails = Utils.castView(view, R.id.ll_node_details, "field 'mLlNodeDetails'", LinearLayout.class);
    llNodeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_content, "field 'llBottomContent' and method 'onViewClicked'");
    target.llBottomContent = Utils.castView(view, R.id.ll_bottom_content, "field 'llBottomContent'", XUILinearLayout.class);
    llBottomContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", XUILinearLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.llInitial = Utils.findRequiredViewAsType(source, R.id.ll_initial, "field 'llInitial'", LinearLayout.class);
    target.tvInitialPwd = Utils.findRequiredViewAsType(source, R.id.tv_initial_pwd, "field 'tvInitialPwd'", TextView.class);
    target.llAbutment = Utils.findRequiredViewAsType(source, R.id.ll_abutment, "field 'llAbutment'", LinearLayout.class);
    target.tvAbutmentPwd = Utils.findRequiredViewAsType(source, R.id.tv_abutment_pwd, "field 'tvAbutmentPwd'", TextView.class);
    target.imPwd = Utils.findRequiredViewAsType(source, R.id.im_pwd, "field 'imPwd'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // mToolBar is bound from iv_back_title as an ImageButton and gets no listener here, unlike
    // iv_back at the top of the constructor.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'mToolBar'", ImageButton.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    // Lookups run in the listed order. If a required view is missing, the exception leaves the
    // constructor after the earlier views have already been written into the activity, and no
    // Unbinder is returned to clear them.
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
  }

  /**
   * Releases the activity's view references so the views can be collected once the activity is
   * finished with them. A second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    AlarmDetailsNewActivity target = this.target;
    // A binding can be released only once; the null check turns any repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step threw, a repeated call would still
    // report the bindings as cleared rather than run again.
    this.target = null;

    // Every field set in the constructor is nulled, including those that also got listeners. Any
    // activity code that reads these fields after unbind sees null.
    target.mIvBack = null;
    target.mLlBottomStatus = null;
    target.mTvProcessState = null;
    target.mTvNameHandler = null;
    target.mLlCallHandler = null;
    target.rlQuickPerson = null;
    target.mRlMapSwitch = null;
    target.mIvMapSwitch = null;
    target.mTvMapSwitch = null;
    target.mIvGoToOrigin = null;
    target.mIvRefresh = null;
    target.mRlMapOverlay = null;
    target.mRlEventFinishMapOverlay = null;
    target.mLlTopViewDes = null;
    target.mTvMileage = null;
    target.mLlMileage = null;
    target.mLlSiteTimeConsuming = null;
    target.mTvSiteTimeConsuming = null;
    target.mLlResponseTime = null;
    target.mTvResponseTime = null;
    target.mTvTotalTimeConsuming = null;
    target.mEventPlay = null;
    target.mTvAlarmTime = null;
    target.mTvFbType = null;
    target.mTvInvalidEvent = null;
    target.mTvEventCounts = null;
    target.mTvAddress = null;
    target.mParentAddress = null;
    target.mTvAddressDetails = null;
    target.mTvAlarmReason = null;
    target.mTvDistance = null;
    target.mRlCallNineNineOne = null;
    target.mRlCallEmer = null;
    target.mIvContactHint = null;
    target.mTvContactHint = null;
    target.mRlQuickNavigation = null;
    target.mRlMore = null;
    target.mRvDynamic = null;
    target.mLlDeviceInfo = null;
    target.mRlToReportRecord = null;
    target.mTvRecordCounts = null;
    target.mBottomSheet = null;
    target.mRlSilence = null;
    target.mTvToSilence = null;
    target.mTvBottom = null;
    target.tvComment = null;
    target.rlComment = null;
    target.mRlBottomBtn = null;
    target.mLlNodeDetails = null;
    target.tvStatus = null;
    target.llBottomContent = null;
    target.llMenu = null;
    target.rlPwd = null;
    target.llInitial = null;
    target.tvInitialPwd = null;
    target.llAbutment = null;
    target.tvAbutmentPwd = null;
    target.imPwd = null;
    target.tvOpen = null;
    target.mToolBar = null;
    target.llTitle = null;
    target.llDynamic = null;
    target.tvDynamic = null;

    // Removing each listener drops the anonymous object that captured the activity. A view that
    // outlives the activity then no longer keeps it reachable or forwards taps to it. All sixteen
    // fields are non-null here because the constructor sets each of them before it returns.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCallHandlerView.setOnClickListener(null);
    llCallHandlerView = null;
    rlQuickPersonView.setOnClickListener(null);
    rlQuickPersonView = null;
    rlMapSwitchView.setOnClickListener(null);
    rlMapSwitchView = null;
    ivGoToOriginView.setOnClickListener(null);
    ivGoToOriginView = null;
    eventPlayView.setOnClickListener(null);
    eventPlayView = null;
    rlDeviceChangeView.setOnClickListener(null);
    rlDeviceChangeView = null;
    rlCallContactView.setOnClickListener(null);
    rlCallContactView = null;
    rlQuickNavigationView.setOnClickListener(null);
    rlQuickNavigationView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    llDeviceInfoView.setOnClickListener(null);
    llDeviceInfoView = null;
    rlToReportRecordView.setOnClickListener(null);
    rlToReportRecordView = null;
    tvToSilenceView.setOnClickListener(null);
    tvToSilenceView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    llNodeDetailsView.setOnClickListener(null);
    llNodeDetailsView = null;
    llBottomContentView.setOnClickListener(null);
    llBottomContentView = null;
  }
}
