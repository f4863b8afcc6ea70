/*
 * Connects an AlarmMonitoringDetailsActivity to the views of its layout through ButterKnife's
 * Unbinder contract. The constructor looks up each required view by resource id under one root
 * view, casts it to the declared type and stores it in a field of the activity. For clickable
 * views it also installs a debouncing listener that forwards every click to the activity's single
 * onViewClicked(View) method, and it keeps that view in a private field of this object. unbind()
 * later reverses both steps: it nulls every view field on the activity, then detaches and drops
 * each kept listener view. The binding must be built after the layout is in place, and unbound at
 * most once.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

/**
 * The target field is the only state shared between construction and unbind(). It stays non-null
 * from the constructor until the first unbind() call, which is how a second call is detected.
 */
public class AlarmMonitoringDetailsActivity_ViewBinding implements Unbinder {
  private AlarmMonitoringDetailsActivity target;

  /**
   * Each private View field below holds one view that received a click listener, so that unbind()
   * can remove that listener. Views without a listener are not kept here, only on the activity.
   */
  private View view7f0a0333;

  private View view7f0a03d9;

  private View view7f0a0604;

  private View view7f0a05eb;

  private View view7f0a0353;

  private View view7f0a0268;

  private View view7f0a05cd;

  private View view7f0a05c1;

  private View view7f0a0603;

  private View view7f0a05ec;

  private View view7f0a03ec;

  private View view7f0a0623;

  private View view7f0a0944;

  private View view7f0a079b;

  private View view7f0a0436;

  private View view7f0a03d4;

  private View view7f0a0130;

  private View view7f0a0440;

  private View view7f0a0131;

  private View view7f0a047e;

  private View view7f0a02a8;

  private View view7f0a02ed;

  /**
   * Uses the decor view of the activity's window as the search root, so every id is looked up
   * across the whole window. Calling this before the activity's content view is set makes the
   * first lookup fail with an exception.
   */
  public AlarmMonitoringDetailsActivity_ViewBinding(AlarmMonitoringDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, which lets a caller bind from any view that contains all
   * the ids below. Lookups run in the order written. If one throws, fields assigned before it stay
   * set on the activity, and no binding is returned to call unbind() on.
   */
  public AlarmMonitoringDetailsActivity_ViewBinding(final AlarmMonitoringDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result between finding the view,
    // casting it for the activity field and attaching its listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. A missing id or a view of another type
    // ends in an IllegalStateException whose message carries the quoted description, so the text
    // names the field that failed.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the activity
    // field and the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Stored so that unbind() can call setOnClickListener(null) on this view even after the
    // activity's field has been cleared.
    view7f0a0333 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled in the same main-thread frame. This keeps a quick double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same method with the clicked view, so the
        // activity has to tell the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step and are never kept by this binding.
    // For these views, unbind() only has to null the activity field.
    target.mLlBottomStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'mLlBottomStatus'", XUILinearLayout.class);
    target.mTvProcessState = Utils.findRequiredViewAsType(source, R.id.tv_process_state, "field 'mTvProcessState'", TextView.class);
    target.mTvNameHandler = Utils.findRequiredViewAsType(source, R.id.tv_name_handler, "field 'mTvNameHandler'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_handler, "field 'mLlCallHandler' and method 'onViewClicked'");
    target.mLlCallHandler = Utils.castView(view, R.id.ll_call_handler, "field 'mLlCallHandler'", LinearLayout.class);
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_person, "field 'rlQuickPerson' and method 'onViewClicked'");
    target.rlQuickPerson = Utils.castView(view, R.id.rl_quick_person, "field 'rlQuickPerson'", RelativeLayout.class);
    view7f0a0604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_map_switch, "field 'mRlMapSwitch' and method 'onViewClicked'");
    target.mRlMapSwitch = Utils.castView(view, R.id.rl_map_switch, "field 'mRlMapSwitch'", XUIRelativeLayout.class);
    view7f0a05eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMapSwitch = Utils.findRequiredViewAsType(source, R.id.iv_map_switch, "field 'mIvMapSwitch'", ImageView.class);
    target.mTvMapSwitch = Utils.findRequiredViewAsType(source, R.id.tv_map_switch, "field 'mTvMapSwitch'", TextView.class);
    // The view under iv_go_to_origin must be an XUIRelativeLayout or a subclass of it; otherwise
    // castView throws an IllegalStateException naming mIvGoToOrigin.
    view = Utils.findRequiredView(source, R.id.iv_go_to_origin, "field 'mIvGoToOrigin' and method 'onViewClicked'");
    target.mIvGoToOrigin = Utils.castView(view, R.id.iv_go_to_origin, "field 'mIvGoToOrigin'", XUIRelativeLayout.class);
    view7f0a0353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_map_overlay, "field 'mRlMapOverlay'", RelativeLayout.class);
    target.mRlEventFinishMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_event_finish_map_overlay, "field 'mRlEventFinishMapOverlay'", RelativeLayout.class);
    target.mllTopViewDes = Utils.findRequiredViewAsType(source, R.id.ll_top_view_des, "field 'mllTopViewDes'", LinearLayout.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
    target.mLlSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.ll_site_time_consuming, "field 'mLlSiteTimeConsuming'", LinearLayout.class);
    target.mTvSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_site_time_consuming, "field 'mTvSiteTimeConsuming'", TextView.class);
    target.mLlResponseTime = Utils.findRequiredViewAsType(source, R.id.ll_response_time, "field 'mLlResponseTime'", LinearLayout.class);
    target.mTvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'mTvResponseTime'", TextView.class);
    target.mTvTotalTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_total_time_consuming, "field 'mTvTotalTimeConsuming'", TextView.class);
    // mEventPlay is an ImageView that also gets a click listener, so taps on it reach
    // onViewClicked the same way the layout buttons do.
    view = Utils.findRequiredView(source, R.id.event_play, "field 'mEventPlay' and method 'onViewClicked'");
    target.mEventPlay = Utils.castView(view, R.id.event_play, "field 'mEventPlay'", ImageView.class);
    view7f0a0268 = view;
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
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // The activity field mRlCallNineNineOne receives the view with id rl_device_change. Clicks on
    // it reach onViewClicked with that view, so a click is identified there by rl_device_change.
    view = Utils.findRequiredView(source, R.id.rl_device_change, "field 'mRlCallNineNineOne' and method 'onViewClicked'");
    target.mRlCallNineNineOne = Utils.castView(view, R.id.rl_device_change, "field 'mRlCallNineNineOne'", RelativeLayout.class);
    view7f0a05cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlCallEmer receives the view with id rl_call_contact. Any check inside onViewClicked has to
    // use that id.
    view = Utils.findRequiredView(source, R.id.rl_call_contact, "field 'mRlCallEmer' and method 'onViewClicked'");
    target.mRlCallEmer = Utils.castView(view, R.id.rl_call_contact, "field 'mRlCallEmer'", RelativeLayout.class);
    view7f0a05c1 = view;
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
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    view7f0a05ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here. This code sets no adapter or layout manager
    // on it.
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // The view under ll_device_info must resolve to a RelativeLayout, because that is the type
    // castView checks for the mLlDeviceInfo field.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_report_record, "field 'mRlToReportRecord' and method 'onViewClicked'");
    target.mRlToReportRecord = Utils.castView(view, R.id.rl_to_report_record, "field 'mRlToReportRecord'", RelativeLayout.class);
    view7f0a0623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordCounts = Utils.findRequiredViewAsType(source, R.id.tv_record_counts, "field 'mTvRecordCounts'", TextView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mRlSilence = Utils.findRequiredViewAsType(source, R.id.rl_silence, "field 'mRlSilence'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_silence, "field 'mTvToSilence' and method 'onViewClicked'");
    target.mTvToSilence = Utils.castView(view, R.id.tv_to_silence, "field 'mTvToSilence'", TextView.class);
    view7f0a0944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view7f0a079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment_btn, "field 'rlComment'", XUILinearLayout.class);
    target.mRlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_node_details, "field 'mLlNodeDetails' and method 'onViewClicked'");
    target.mLlNodeDetails = Utils.castView(view, R.id.ll_node_details, "field 'mLlNodeDetails'", LinearLayout.class);
    view7f0a0436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // llBottomContent is both an activity field and a click source, while the ll_bottom_status and
    // rl_bottom_btn containers get no listener in this binding.
    view = Utils.findRequiredView(source, R.id.ll_bottom_content, "field 'llBottomContent' and method 'onViewClicked'");
    target.llBottomContent = Utils.castView(view, R.id.ll_bottom_content, "field 'llBottomContent'", XUILinearLayout.class);
    view7f0a03d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", XUILinearLayout.class);
    // The password-related views rlPwd, tvInitialPwd, tvAbutmentPwd and imPwd are only located and
    // stored here. Nothing in this binding sets their text or visibility.
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.llInitial = Utils.findRequiredViewAsType(source, R.id.ll_initial, "field 'llInitial'", LinearLayout.class);
    target.tvInitialPwd = Utils.findRequiredViewAsType(source, R.id.tv_initial_pwd, "field 'tvInitialPwd'", TextView.class);
    target.llAbutment = Utils.findRequiredViewAsType(source, R.id.ll_abutment, "field 'llAbutment'", LinearLayout.class);
    target.tvAbutmentPwd = Utils.findRequiredViewAsType(source, R.id.tv_abutment_pwd, "field 'tvAbutmentPwd'", TextView.class);
    target.imPwd = Utils.findRequiredViewAsType(source, R.id.im_pwd, "field 'imPwd'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // mToolBar is typed ImageButton and takes the view with id iv_back_title. It gets no listener
    // here, unlike the view under iv_back.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'mToolBar'", ImageButton.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    // cd_photo, ll_photo, cd_video and ll_video_preview each get their own debounced listener. A
    // tap on any of them arrives at onViewClicked with that view's own id.
    view = Utils.findRequiredView(source, R.id.cd_photo, "field 'cdPhoto' and method 'onViewClicked'");
    target.cdPhoto = Utils.castView(view, R.id.cd_photo, "field 'cdPhoto'", CardView.class);
    view7f0a0130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMonitoring = Utils.findRequiredViewAsType(source, R.id.img_monitoring, "field 'imgMonitoring'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_video, "field 'cdVideo' and method 'onViewClicked'");
    target.cdVideo = Utils.castView(view, R.id.cd_video, "field 'cdVideo'", CardView.class);
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video_preview, "field 'llVideoPreview' and method 'onViewClicked'");
    target.llVideoPreview = Utils.castView(view, R.id.ll_video_preview, "field 'llVideoPreview'", LinearLayout.class);
    view7f0a047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    // The views under full and ic_video_close have no activity field. The private fields here are
    // this binding's only reference to them, used solely to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.full, "method 'onViewClicked'");
    view7f0a02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_video_close, "method 'onViewClicked'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and every listener this binding installed. It may be
   * called once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local variable so the activity can still be reached for clearing its fields
    // after this.target is set to null.
    AlarmMonitoringDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if anything later in this method throws, the binding is still
    // marked as unbound.
    this.target = null;

    // Only the fields are nulled, and the views themselves stay in the window. Code that runs
    // after unbind() must not read these fields.
    target.mScrollView = null;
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
    target.mllTopViewDes = null;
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
    target.cdPhoto = null;
    target.imgMonitoring = null;
    target.llPhoto = null;
    target.cdVideo = null;
    target.llVideo = null;
    target.llVideoPreview = null;
    target.ivVideoPreview = null;

    // Each anonymous listener captured the activity as target. Removing the listener from the view
    // stops the view from keeping the activity reachable, and stops a late click from reaching
    // onViewClicked after unbind().
    view7f0a0333.setOnClickListener(null);
    view7f0a0333 = null;
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
    view7f0a0604.setOnClickListener(null);
    view7f0a0604 = null;
    view7f0a05eb.setOnClickListener(null);
    view7f0a05eb = null;
    view7f0a0353.setOnClickListener(null);
    view7f0a0353 = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a05cd.setOnClickListener(null);
    view7f0a05cd = null;
    view7f0a05c1.setOnClickListener(null);
    view7f0a05c1 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a05ec.setOnClickListener(null);
    view7f0a05ec = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a0623.setOnClickListener(null);
    view7f0a0623 = null;
    view7f0a0944.setOnClickListener(null);
    view7f0a0944 = null;
    view7f0a079b.setOnClickListener(null);
    view7f0a079b = null;
    view7f0a0436.setOnClickListener(null);
    view7f0a0436 = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
    view7f0a047e.setOnClickListener(null);
    view7f0a047e = null;
    view7f0a02a8.setOnClickListener(null);
    view7f0a02a8 = null;
    // The view fields are nulled as well, so this binding object holds no views once unbind()
    // returns.
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
  }
}
