/*
 * Connects SiteDetailActivity to its layout: forty-six views are found by id and stored in the
 * activity's fields, and twelve of them also get a click listener that forwards to the activity's
 * single onViewClicked(View) handler. The binder keeps its own reference to each of those twelve
 * clickable views, so unbind can detach the listeners after the activity's fields have been
 * nulled. Construct it after the content view exists, because lookups fail fast with
 * IllegalStateException when an id is missing or has the wrong view class. unbind may run once: it
 * nulls every bound field, removes all twelve listeners, and throws on a second call.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.HeadZoomScrollView;

public class SiteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, where its null state marks that
   * bindings were already cleared.
   */
  private SiteDetailActivity target;

  /**
   * Held only so unbind can remove each listener; these twelve are the views given a click
   * handler, kept apart from the activity fields that unbind nulls.
   */
  private View moreFunctionView;
  private View tvIdView;
  private View tvDutyView;
  private View tvManagerView;
  private View tvEnterMapAdjustView;
  private View tvChildView;
  private View tvDeviceView;
  private View tvEditView;
  private View tvChangeStatueView;
  private View tvCancellationView;
  private View tvDelView;
  private View tvAssociatedView;

  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    // Searches from the window's decor view, so the ids below may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures this parameter directly rather
   * than reading the target field.
   */
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the found view through lookup, cast, retention and
    // listener registration.
    View view;
    // Plain lookups throw IllegalStateException with the quoted field text if the id is absent or
    // the view is not of the given class.
    target.backReturn = Utils.findRequiredViewAsType(source, R.id.back_return, "field 'backReturn'", RelativeLayout.class);
    // Field names need not match ids: frameLayout comes from fl, mVp from vp and mPage from page,
    // so renames on either side must be mirrored here and in unbind.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", TextView.class);
    target.mTitleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'mTitleBarRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found untyped first and cast after, so a missing id and a wrong class
    // produce separate errors; this description names both the field and the handler for the
    // missing-id case.
    view = Utils.findRequiredView(source, R.id.more_function, "field 'moreFunction' and method 'onViewClicked'");
    target.moreFunction = Utils.castView(view, R.id.more_function, "field 'moreFunction'", RelativeLayout.class);
    // The untyped view is retained for unbind; without it the listener would stay attached after
    // unbinding.
    moreFunctionView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step it posts after each accepted click, so a double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view p0, so the one activity method can tell the twelve
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HeadZoomScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvDataTag = Utils.findRequiredViewAsType(source, R.id.tv_data_tag, "field 'tvDataTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvCoding = Utils.findRequiredViewAsType(source, R.id.tv_coding, "field 'tvCoding'", TextView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.llGridNum = Utils.findRequiredViewAsType(source, R.id.ll_grid_num, "field 'llGridNum'", LinearLayout.class);
    target.tvGridNum = Utils.findRequiredViewAsType(source, R.id.tv_grid_num, "field 'tvGridNum'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    // tvDuty, like tvId above and tvManager below, follows the find, cast, retain, listen
    // sequence; any new clickable view needs all four steps plus the two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_duty, "field 'tvDuty' and method 'onViewClicked'");
    target.tvDuty = Utils.castView(view, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    tvDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdministrative = Utils.findRequiredViewAsType(source, R.id.tv_administrative, "field 'tvAdministrative'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust' and method 'onViewClicked'");
    target.tvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust'", TextView.class);
    tvEnterMapAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
    target.llArchitecture = Utils.findRequiredViewAsType(source, R.id.ll_architecture, "field 'llArchitecture'", LinearLayout.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
    target.tvBelowNum = Utils.findRequiredViewAsType(source, R.id.tv_below_num, "field 'tvBelowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_child, "field 'tvChild' and method 'onViewClicked'");
    target.tvChild = Utils.castView(view, R.id.tv_child, "field 'tvChild'", TextView.class);
    tvChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onViewClicked'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    tvDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tvEdit, tvChangeStatue, tvCancellation, tvDel and tvAssociated follow; all reach the same
    // handler, so the activity, not the binder, decides what each click does.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_statue, "field 'tvChangeStatue' and method 'onViewClicked'");
    target.tvChangeStatue = Utils.castView(view, R.id.tv_change_statue, "field 'tvChangeStatue'", TextView.class);
    tvChangeStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tvCancellation' and method 'onViewClicked'");
    target.tvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
    tvCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated, "field 'tvAssociated' and method 'onViewClicked'");
    target.tvAssociated = Utils.castView(view, R.id.tv_associated, "field 'tvAssociated'", TextView.class);
    tvAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four lookups have no handlers and need no retained view, so unbind only nulls their
    // fields.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.tvNoOther = Utils.findRequiredViewAsType(source, R.id.tv_no_other, "field 'tvNoOther'", TextView.class);
    target.llManagerNode = Utils.findRequiredViewAsType(source, R.id.ll_manager_node, "field 'llManagerNode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the lines below can still clear
    // the activity's fields.
    SiteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before anything else makes a repeated unbind throw at the check above.
    this.target = null;

    // Nulls all forty-six fields set in the constructor; any field added there must be cleared
    // here too, or the activity keeps a view reference after unbinding.
    target.backReturn = null;
    target.frameLayout = null;
    target.ivPlace = null;
    target.mVp = null;
    target.mPage = null;
    target.mTitleBarRl = null;
    target.mTvTitle = null;
    target.moreFunction = null;
    target.mScrollView = null;
    target.tvName = null;
    target.tvStatue = null;
    target.tvDataTag = null;
    target.tvId = null;
    target.tvQuality = null;
    target.tvType = null;
    target.rvTag = null;
    target.tvCoding = null;
    target.llBusiness = null;
    target.tvBusiness = null;
    target.llGridNum = null;
    target.tvGridNum = null;
    target.tvPwd = null;
    target.tvDuty = null;
    target.llManager = null;
    target.tvManager = null;
    target.tvAdministrative = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvEnterMapAdjust = null;
    target.tvHintAddress = null;
    target.llArchitecture = null;
    target.tvUnitNum = null;
    target.tvTopNum = null;
    target.tvBelowNum = null;
    target.tvChild = null;
    target.tvDevice = null;
    target.llBottom = null;
    target.tvEdit = null;
    target.tvChangeStatue = null;
    target.tvCancellation = null;
    target.tvDel = null;
    target.tvAssociated = null;
    target.llOther = null;
    target.rvOther = null;
    target.tvNoOther = null;
    target.llManagerNode = null;

    // Listeners are detached through the retained views, not the activity fields, since those were
    // nulled above; each retained reference is then dropped.
    moreFunctionView.setOnClickListener(null);
    moreFunctionView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvDutyView.setOnClickListener(null);
    tvDutyView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvEnterMapAdjustView.setOnClickListener(null);
    tvEnterMapAdjustView = null;
    tvChildView.setOnClickListener(null);
    tvChildView = null;
    tvDeviceView.setOnClickListener(null);
    tvDeviceView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvChangeStatueView.setOnClickListener(null);
    tvChangeStatueView = null;
    tvCancellationView.setOnClickListener(null);
    tvCancellationView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    // After this last pair the binder holds no reference to the activity or any of its views.
    tvAssociatedView.setOnClickListener(null);
    tvAssociatedView = null;
  }
}
