/*
 * Binds a details screen's layout to its activity, ButterKnife style: it looks up each required
 * view by resource ID, casts it to the type of the matching field in BreakDownDetailsNewActivity,
 * and stores it there. Fourteen of the views also get a debounced click listener, and each one
 * forwards to the activity's single onViewClicked handler. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails at once if an ID is
 * absent. unbind() reverses the work: it clears every field it set, detaches the listeners, and
 * may be called only once.
 */
package com.valdario.firewall.activity.fault;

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
 * Implements Unbinder so the activity can hold this object and call unbind() when its views go
 * away; the whole binding is done in the constructor.
 */
public class BreakDownDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private BreakDownDetailsNewActivity target;

  /**
   * Each of these private View fields keeps a view that got a click listener, so unbind() can
   * remove the listener later without searching the hierarchy again.
   */
  private View ivBackView;

  private View llCallHandlerView;

  private View rlMapSwitchView;

  private View ivGoToOriginView;

  private View eventPlayView;

  private View rlDeviceChangeView;

  private View rlCallContactView;

  private View rlQuickNavigationView;

  private View rlMoreView;

  private View llDeviceInfoView;

  private View rlBottomBtnView;

  private View llNodeDetailsView;

  private View llBottomContentView;

  private View rlQuickPersonView;

  /**
   * Uses the window's decor view as the search root, so every ID below must be somewhere in the
   * activity's whole window, and the content view must already be inflated when this runs.
   */
  public BreakDownDetailsNewActivity_ViewBinding(BreakDownDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same bindings can be made against any inflated hierarchy;
   * target is final because the anonymous listeners below capture it.
   */
  public BreakDownDetailsNewActivity_ViewBinding(final BreakDownDetailsNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is not under source; the quoted
    // description names the field and method and only goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not, so a layout change in view type fails here rather than at first use.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once; doClick passes the clicked view through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is the only argument onViewClicked gets, so the handler must tell the
        // fourteen wired controls apart from that view alone.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; views bound this way get no
    // listener and are not kept in a private field.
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
    // The field receives the view cast to XUIRelativeLayout, so its declared type in the activity
    // has to accept that class, whatever the field name suggests.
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
    target.mllTopViewDes = Utils.findRequiredViewAsType(source, R.id.ll_top_view_des, "field 'mllTopViewDes'", LinearLayout.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mLlMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'mLlMileage'", LinearLayout.class);
    target.mLlSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.ll_site_time_consuming, "field 'mLlSiteTimeConsuming'", LinearLayout.class);
    target.mTvSiteTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_site_time_consuming, "field 'mTvSiteTimeConsuming'", TextView.class);
    target.mTvTotalTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_total_time_consuming, "field 'mTvTotalTimeConsuming'", TextView.class);
    // Same lookup, cast, save and listener pattern as the back button; the play control's clicks
    // go to the same shared handler.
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
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
    target.mTvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'mTvAlarmReason'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_device_change, "field 'mRlDeviceChange' and method 'onViewClicked'");
    target.mRlDeviceChange = Utils.castView(view, R.id.rl_device_change, "field 'mRlDeviceChange'", RelativeLayout.class);
    rlDeviceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource ID and the field name differ here (rl_call_contact versus mRlCallEmer); the
    // saved view field follows the ID, while the description strings follow the activity field.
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
    // The RecyclerView is only located and stored; nothing here sets its adapter or layout
    // manager.
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'mLlDeviceInfo' and method 'onViewClicked'");
    // Cast to RelativeLayout, so the layout must declare ll_device_info as a RelativeLayout or a
    // subclass of it despite the ll prefix.
    target.mLlDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'mLlDeviceInfo'", RelativeLayout.class);
    llDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom sheet container and its text are plain lookups; any sheet behaviour attached to
    // them lives in the activity.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn' and method 'onViewClicked'");
    target.mRlBottomBtn = Utils.castView(view, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", XUIRelativeLayout.class);
    rlBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_node_details, "field 'mLlNodeDetails' and method 'onViewClicked'");
    target.mLlNodeDetails = Utils.castView(view, R.id.ll_node_details, "field 'mLlNodeDetails'", LinearLayout.class);
    llNodeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The run from rl_pwd to tv_open holds password-related rows and labels; all are required
    // views without listeners, so the layout must contain every one of them.
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.llInitial = Utils.findRequiredViewAsType(source, R.id.ll_initial, "field 'llInitial'", LinearLayout.class);
    target.tvInitialPwd = Utils.findRequiredViewAsType(source, R.id.tv_initial_pwd, "field 'tvInitialPwd'", TextView.class);
    target.llAbutment = Utils.findRequiredViewAsType(source, R.id.ll_abutment, "field 'llAbutment'", LinearLayout.class);
    target.tvAbutmentPwd = Utils.findRequiredViewAsType(source, R.id.tv_abutment_pwd, "field 'tvAbutmentPwd'", TextView.class);
    target.imPwd = Utils.findRequiredViewAsType(source, R.id.im_pwd, "field 'imPwd'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // iv_back_title is a separate ImageButton from iv_back above; it goes into mToolBar with no
    // listener, so clicks on it never reach onViewClicked through this class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'mToolBar'", ImageButton.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment_btn, "field 'rlComment'", XUILinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Cast to XUILinearLayout, and it is the thirteenth view whose listener is saved for removal
    // in unbind().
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
    // rlQuickPerson is the last clickable view; unbind() detaches its listener in the same order
    // as the others.
    view = Utils.findRequiredView(source, R.id.rl_quick_person, "field 'rlQuickPerson' and method 'onViewClicked'");
    target.rlQuickPerson = Utils.castView(view, R.id.rl_quick_person, "field 'rlQuickPerson'", RelativeLayout.class);
    rlQuickPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup up to this point throws, the constructor never returns, so no Unbinder exists
    // to clear the fields already assigned on the activity.
    target.llLocationStatus = Utils.findRequiredViewAsType(source, R.id.ll_location_status, "field 'llLocationStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvLocationStatus = Utils.findRequiredViewAsType(source, R.id.tv_location_status, "field 'tvLocationStatus'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
  }

  /**
   * Clears every activity field set by the constructor and detaches the listeners; after this the
   * activity must not use those fields, which now hold null.
   */
  @Override
  public void unbind() {
    BreakDownDetailsNewActivity target = this.target;
    // A second call finds target already null and throws instead of calling setOnClickListener on
    // saved views that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the other work means a failure later in this method still marks
    // the binding as cleared.
    this.target = null;

    // Clearing the activity's view fields drops its references to the old hierarchy, so those
    // views can be collected even while the activity object lives on.
    target.mIvBack = null;
    target.mLlBottomStatus = null;
    target.mTvProcessState = null;
    target.mTvNameHandler = null;
    target.mLlCallHandler = null;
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
    target.mTvTotalTimeConsuming = null;
    target.mEventPlay = null;
    target.mTvAlarmTime = null;
    target.mTvFbType = null;
    target.mTvInvalidEvent = null;
    target.mTvAddress = null;
    target.mParentAddress = null;
    target.mTvAddressDetails = null;
    target.mTvAlarmReason = null;
    target.mTvDistance = null;
    target.mRlDeviceChange = null;
    target.mRlCallEmer = null;
    target.mIvContactHint = null;
    target.mTvContactHint = null;
    target.mRlQuickNavigation = null;
    target.mRlMore = null;
    target.mRvDynamic = null;
    target.mLlDeviceInfo = null;
    target.mBottomSheet = null;
    target.mTvBottom = null;
    target.mRlBottomBtn = null;
    target.mLlNodeDetails = null;
    target.rlPwd = null;
    target.llInitial = null;
    target.tvInitialPwd = null;
    target.llAbutment = null;
    target.tvAbutmentPwd = null;
    target.imPwd = null;
    target.tvOpen = null;
    target.mToolBar = null;
    target.llTitle = null;
    target.tvComment = null;
    target.rlComment = null;
    target.tvStatus = null;
    target.llBottomContent = null;
    target.llMenu = null;
    target.rlQuickPerson = null;
    target.llLocationStatus = null;
    target.ivStatus = null;
    target.tvLocationStatus = null;
    target.llDynamic = null;
    target.tvDynamic = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures target; each saved view is then nulled so this object holds no views either.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCallHandlerView.setOnClickListener(null);
    llCallHandlerView = null;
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
    rlBottomBtnView.setOnClickListener(null);
    rlBottomBtnView = null;
    llNodeDetailsView.setOnClickListener(null);
    llNodeDetailsView = null;
    llBottomContentView.setOnClickListener(null);
    llBottomContentView = null;
    rlQuickPersonView.setOnClickListener(null);
    // After this line all fourteen saved views and the target are null, which matches the state
    // the guard at the top checks for.
    rlQuickPersonView = null;
  }
}
