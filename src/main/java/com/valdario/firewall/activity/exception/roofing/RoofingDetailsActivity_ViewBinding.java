/*
 * Wires RoofingDetailsActivity to the views of its window. The constructor looks up views by id,
 * casts each to the type given here and stores it in the activity's field. It attaches a debounced
 * click listener to 22 views, each calling the activity's single onViewClicked(View). unbind()
 * reverses this: it clears the activity reference, then 70 fields, then detaches and drops the 22
 * listeners. The activity's fields are null before the constructor runs and after unbind().
 */
package com.valdario.firewall.activity.exception.roofing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public class RoofingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). It is null afterwards, which is how a repeated unbind() is detected.
   */
  private RoofingDetailsActivity target;

  /**
   * Each of these 22 fields keeps a view that received a click listener, so unbind() can detach
   * exactly those listeners. fullClick and icVideoCloseClick have no matching field on the
   * activity.
   */
  private View ivBackClick;
  private View rlToReportRecordClick;
  private View llBottomContentClick;
  private View llNodeDetailsClick;
  private View llDeviceInfoClick;
  private View tvBottomClick;
  private View rlMapSwitchClick;
  private View ivGoToOriginClick;
  private View llCallHandlerClick;
  private View rlQuickPersonClick;
  private View rlDeviceChangeClick;
  private View rlMoreClick;
  private View rlCallContactClick;
  private View rlQuickNavigationClick;
  private View tvToSilenceClick;
  private View llPhotoClick;
  private View llVideoPreviewClick;
  private View eventPlayClick;
  private View cdPhotoClick;
  private View cdVideoClick;
  private View fullClick;
  private View icVideoCloseClick;

  /**
   * Searches from the window's decor view, so it must be called after the activity's content view
   * is set, or the first lookup (bottom_sheet) throws.
   */
  public RoofingDetailsActivity_ViewBinding(RoofingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener below captures it. That capture keeps the activity
   * reachable from each clicked view until unbind() removes the listener.
   */
  public RoofingDetailsActivity_ViewBinding(final RoofingDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw result of findRequiredView long enough to
    // cast it for the field, keep it for unbinding and attach the listener.
    View view;
    // Lookups run in source order. If an id is missing or a view has the wrong type, the exception
    // stops the constructor, leaving fields bound earlier set and later ones null.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", XUILinearLayout.class);
    // The description string is used only in the exception message when the view is missing. It
    // names both the field and the handler so the failure points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current click is handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view to the same method, so the activity tells the 22
        // views apart only by the View it receives.
        target.onViewClicked(p0);
      }
    });
    // The lookup follows the id iv_back_title, not the field name. Renaming either side must keep
    // this id in step with the layout, and the element must be an ImageButton.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'mToolBar'", ImageButton.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // These views get no listener here; they are only handed to the activity as fields.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.mRlMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_map_overlay, "field 'mRlMapOverlay'", RelativeLayout.class);
    target.mRlEventFinishMapOverlay = Utils.findRequiredViewAsType(source, R.id.rl_event_finish_map_overlay, "field 'mRlEventFinishMapOverlay'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.mTvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'mTvResponseTime'", TextView.class);
    target.mLlResponseTime = Utils.findRequiredViewAsType(source, R.id.ll_response_time, "field 'mLlResponseTime'", LinearLayout.class);
    target.mTvTotalTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_total_time_consuming, "field 'mTvTotalTimeConsuming'", TextView.class);
    target.mTvSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_site_time_consuming, "field 'mTvSiteTimeConsuming'", TextView.class);
    target.mLlSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.ll_site_time_consuming, "field 'mLlSiteTimeConsuming'", LinearLayout.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
    // castView checks the class named here, so the ll_bottom_status element must be an
    // XUILinearLayout or a subclass.
    target.mLlBottomStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'mLlBottomStatus'", XUILinearLayout.class);
    target.mTvProcessState = Utils.findRequiredViewAsType(source, R.id.tv_process_state, "field 'mTvProcessState'", TextView.class);
    target.llAbutment = Utils.findRequiredViewAsType(source, R.id.ll_abutment, "field 'llAbutment'", LinearLayout.class);
    target.tvAbutmentPwd = Utils.findRequiredViewAsType(source, R.id.tv_abutment_pwd, "field 'tvAbutmentPwd'", TextView.class);
    target.llInitial = Utils.findRequiredViewAsType(source, R.id.ll_initial, "field 'llInitial'", LinearLayout.class);
    target.tvInitialPwd = Utils.findRequiredViewAsType(source, R.id.tv_initial_pwd, "field 'tvInitialPwd'", TextView.class);
    target.imPwd = Utils.findRequiredViewAsType(source, R.id.im_pwd, "field 'imPwd'", ImageView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.mTvNameHandler = Utils.findRequiredViewAsType(source, R.id.tv_name_handler, "field 'mTvNameHandler'", TextView.class);
    // From here on, most clickable views follow one pattern: find, cast into the field, remember
    // the view for unbinding, attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_to_report_record, "field 'mRlToReportRecord' and method 'onViewClicked'");
    target.mRlToReportRecord = Utils.castView(view, R.id.rl_to_report_record, "field 'mRlToReportRecord'", RelativeLayout.class);
    rlToReportRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom_content must be an XUILinearLayout. A plain LinearLayout in the layout would make
    // castView throw.
    view = Utils.findRequiredView(source, R.id.ll_bottom_content, "field 'llBottomContent' and method 'onViewClicked'");
    target.llBottomContent = Utils.castView(view, R.id.ll_bottom_content, "field 'llBottomContent'", XUILinearLayout.class);
    llBottomContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups between clickable ones; a missing id here still aborts the rest of the
    // constructor.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_node_details, "field 'mLlNodeDetails' and method 'onViewClicked'");
    target.mLlNodeDetails = Utils.castView(view, R.id.ll_node_details, "field 'mLlNodeDetails'", LinearLayout.class);
    llNodeDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // The cast follows the class argument, not the id's prefix, so ll_device_info must be a
    // RelativeLayout in the layout.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    llDeviceInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTvAlarmTime'", TextView.class);
    target.mTvFbType = Utils.findRequiredViewAsType(source, R.id.tv_fb_type, "field 'mTvFbType'", TextView.class);
    target.mTvEventCounts = Utils.findRequiredViewAsType(source, R.id.tv_event_counts, "field 'mTvEventCounts'", TextView.class);
    target.mTvInvalidEvent = Utils.findRequiredViewAsType(source, R.id.tv_invalid_event, "field 'mTvInvalidEvent'", TextView.class);
    target.mTvRecordCounts = Utils.findRequiredViewAsType(source, R.id.tv_record_counts, "field 'mTvRecordCounts'", TextView.class);
    // tv_bottom is a clickable TextView bound to mTvBottom.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    tvBottomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map switch's icon, label and refresh icon are plain fields. Only the rl_map_switch
    // container below receives clicks.
    target.mIvMapSwitch = Utils.findRequiredViewAsType(source, R.id.iv_map_switch, "field 'mIvMapSwitch'", ImageView.class);
    target.mTvMapSwitch = Utils.findRequiredViewAsType(source, R.id.tv_map_switch, "field 'mTvMapSwitch'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_map_switch, "field 'mRlMapSwitch' and method 'onViewClicked'");
    // rl_map_switch must be an XUIRelativeLayout in the layout.
    target.mRlMapSwitch = Utils.castView(view, R.id.rl_map_switch, "field 'mRlMapSwitch'", XUIRelativeLayout.class);
    rlMapSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_to_origin, "field 'mIvGoToOrigin' and method 'onViewClicked'");
    // castView requires iv_go_to_origin to be an XUIRelativeLayout, and the activity field must
    // accept that type.
    target.mIvGoToOrigin = Utils.castView(view, R.id.iv_go_to_origin, "field 'mIvGoToOrigin'", XUIRelativeLayout.class);
    ivGoToOriginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_call_handler is a clickable LinearLayout, with the hint icon and text beside it bound as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.ll_call_handler, "field 'mLlCallHandler' and method 'onViewClicked'");
    target.mLlCallHandler = Utils.castView(view, R.id.ll_call_handler, "field 'mLlCallHandler'", LinearLayout.class);
    llCallHandlerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvContactHint = Utils.findRequiredViewAsType(source, R.id.iv_contact_hint, "field 'mIvContactHint'", ImageView.class);
    target.mTvContactHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_hint, "field 'mTvContactHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_quick_person, "field 'rlQuickPerson' and method 'onViewClicked'");
    target.rlQuickPerson = Utils.castView(view, R.id.rl_quick_person, "field 'rlQuickPerson'", RelativeLayout.class);
    rlQuickPersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_device_change is bound to the field mRlCallNineNineOne. Its listener holder,
    // rlDeviceChangeClick, takes its name from the id.
    view = Utils.findRequiredView(source, R.id.rl_device_change, "field 'mRlCallNineNineOne' and method 'onViewClicked'");
    target.mRlCallNineNineOne = Utils.castView(view, R.id.rl_device_change, "field 'mRlCallNineNineOne'", RelativeLayout.class);
    rlDeviceChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    rlMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_call_contact is bound to mRlCallEmer, and its listener holder is named after the
    // id.
    view = Utils.findRequiredView(source, R.id.rl_call_contact, "field 'mRlCallEmer' and method 'onViewClicked'");
    target.mRlCallEmer = Utils.castView(view, R.id.rl_call_contact, "field 'mRlCallEmer'", RelativeLayout.class);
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
    // rl_bottom_btn must be an XUILinearLayout, even though the id starts with rl.
    target.mRlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", XUILinearLayout.class);
    // mRlSilence is a plain field; only tv_to_silence below receives clicks.
    target.mRlSilence = Utils.findRequiredViewAsType(source, R.id.rl_silence, "field 'mRlSilence'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_silence, "field 'mTvToSilence' and method 'onViewClicked'");
    target.mTvToSilence = Utils.castView(view, R.id.tv_to_silence, "field 'mTvToSilence'", TextView.class);
    tvToSilenceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is scrollView in camel case, unlike the other ids, and it must match the layout
    // exactly.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    target.imgMonitoring = Utils.findRequiredViewAsType(source, R.id.img_monitoring, "field 'imgMonitoring'", ImageView.class);
    // ll_photo and ll_video_preview each get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_preview, "field 'llVideoPreview' and method 'onViewClicked'");
    target.llVideoPreview = Utils.castView(view, R.id.ll_video_preview, "field 'llVideoPreview'", LinearLayout.class);
    llVideoPreviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_video_preview is a plain ImageView field; clicks go to ll_video_preview and event_play
    // instead.
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.event_play, "field 'mEventPlay' and method 'onViewClicked'");
    target.mEventPlay = Utils.castView(view, R.id.event_play, "field 'mEventPlay'", ImageView.class);
    eventPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views, including the rl_comment_btn layout stored as rlComment, are fields only.
    target.mllTopViewDes = Utils.findRequiredViewAsType(source, R.id.ll_top_view_des, "field 'mllTopViewDes'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment_btn, "field 'rlComment'", XUILinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    // cd_photo and cd_video must be CardView elements or subclasses.
    view = Utils.findRequiredView(source, R.id.cd_photo, "field 'cdPhoto' and method 'onViewClicked'");
    target.cdPhoto = Utils.castView(view, R.id.cd_photo, "field 'cdPhoto'", CardView.class);
    cdPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_video, "field 'cdVideo' and method 'onViewClicked'");
    target.cdVideo = Utils.castView(view, R.id.cd_video, "field 'cdVideo'", CardView.class);
    cdVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // full has no activity field, so only its listener is bound and only the listener is cleared
    // in unbind().
    view = Utils.findRequiredView(source, R.id.full, "method 'onViewClicked'");
    fullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ic_video_close is bound the same way as full: a listener and no field.
    view = Utils.findRequiredView(source, R.id.ic_video_close, "method 'onViewClicked'");
    icVideoCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished. Every listener holder is
   * dereferenced without a null check.
   */
  @Override
  public void unbind() {
    RoofingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call fails at the check above.
    this.target = null;

    // From here on, the activity sees null in each of these 70 fields, so any later access from it
    // must expect null.
    target.mBottomSheet = null;
    target.llMenu = null;
    target.mIvBack = null;
    target.mToolBar = null;
    target.llTitle = null;
    target.llVideo = null;
    target.mRlMapOverlay = null;
    target.mRlEventFinishMapOverlay = null;
    target.tvStatus = null;
    target.mTvResponseTime = null;
    target.mLlResponseTime = null;
    target.mTvTotalTimeConsuming = null;
    target.mTvSiteTimeConsuming = null;
    target.mLlSiteTimeConsuming = null;
    target.mTvMileage = null;
    target.mLlMileage = null;
    target.mLlBottomStatus = null;
    target.mTvProcessState = null;
    target.llAbutment = null;
    target.tvAbutmentPwd = null;
    target.llInitial = null;
    target.tvInitialPwd = null;
    target.imPwd = null;
    target.rlPwd = null;
    target.mTvNameHandler = null;
    target.mRlToReportRecord = null;
    target.llBottomContent = null;
    target.mTvAddress = null;
    target.mTvAlarmReason = null;
    target.mTvAddressDetails = null;
    target.mLlNodeDetails = null;
    target.mLlDeviceInfo = null;
    target.mTvDistance = null;
    target.mTvAlarmTime = null;
    target.mTvFbType = null;
    target.mTvEventCounts = null;
    target.mTvInvalidEvent = null;
    target.mTvRecordCounts = null;
    target.mTvBottom = null;
    target.mIvMapSwitch = null;
    target.mTvMapSwitch = null;
    target.mIvRefresh = null;
    target.mRlMapSwitch = null;
    target.mIvGoToOrigin = null;
    target.mLlCallHandler = null;
    target.mIvContactHint = null;
    target.mTvContactHint = null;
    target.rlQuickPerson = null;
    target.mRlCallNineNineOne = null;
    target.mRlMore = null;
    target.mRlCallEmer = null;
    target.mRlQuickNavigation = null;
    target.mRlBottomBtn = null;
    target.mRlSilence = null;
    target.mTvToSilence = null;
    target.mScrollView = null;
    target.llDynamic = null;
    target.mRvDynamic = null;
    target.imgMonitoring = null;
    target.llPhoto = null;
    target.llVideoPreview = null;
    target.ivVideoPreview = null;
    target.mEventPlay = null;
    target.mllTopViewDes = null;
    target.tvOpen = null;
    target.tvComment = null;
    target.rlComment = null;
    target.tvDynamic = null;
    target.cdPhoto = null;
    target.cdVideo = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlToReportRecordClick.setOnClickListener(null);
    rlToReportRecordClick = null;
    llBottomContentClick.setOnClickListener(null);
    llBottomContentClick = null;
    llNodeDetailsClick.setOnClickListener(null);
    llNodeDetailsClick = null;
    llDeviceInfoClick.setOnClickListener(null);
    llDeviceInfoClick = null;
    tvBottomClick.setOnClickListener(null);
    tvBottomClick = null;
    rlMapSwitchClick.setOnClickListener(null);
    rlMapSwitchClick = null;
    ivGoToOriginClick.setOnClickListener(null);
    ivGoToOriginClick = null;
    llCallHandlerClick.setOnClickListener(null);
    llCallHandlerClick = null;
    rlQuickPersonClick.setOnClickListener(null);
    rlQuickPersonClick = null;
    rlDeviceChangeClick.setOnClickListener(null);
    rlDeviceChangeClick = null;
    rlMoreClick.setOnClickListener(null);
    rlMoreClick = null;
    rlCallContactClick.setOnClickListener(null);
    rlCallContactClick = null;
    rlQuickNavigationClick.setOnClickListener(null);
    rlQuickNavigationClick = null;
    tvToSilenceClick.setOnClickListener(null);
    tvToSilenceClick = null;
    llPhotoClick.setOnClickListener(null);
    llPhotoClick = null;
    llVideoPreviewClick.setOnClickListener(null);
    llVideoPreviewClick = null;
    eventPlayClick.setOnClickListener(null);
    eventPlayClick = null;
    cdPhotoClick.setOnClickListener(null);
    cdPhotoClick = null;
    cdVideoClick.setOnClickListener(null);
    cdVideoClick = null;
    // fullClick and icVideoCloseClick are handled here only, since they never had activity fields.
    fullClick.setOnClickListener(null);
    fullClick = null;
    icVideoCloseClick.setOnClickListener(null);
    icVideoCloseClick = null;
  }
}
