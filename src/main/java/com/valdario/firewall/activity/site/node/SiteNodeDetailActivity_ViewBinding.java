/*
 * Copies the node detail screen's views into the activity's fields. Nine of those views, from duty
 * through map adjust, also get a debounced click listener that sends every tap to the activity's
 * single onClick(View), which must tell them apart by view id. The binding keeps its own reference
 * to each clickable view, so unbind can remove the listeners after it nulls the activity fields.
 * The views must be bound before any click can arrive, and unbind may run only once.
 */
package com.valdario.firewall.activity.site.node;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class SiteNodeDetailActivity_ViewBinding implements Unbinder {
  private SiteNodeDetailActivity target;

  /**
   * These references exist only so unbind can remove the listeners; they are still needed after
   * the activity fields are nulled.
   */
  private View tvDutyClick;
  private View tvManagerClick;
  private View tvIdClick;
  private View tvLookClick;
  private View tvDelClick;
  private View tvEditClick;
  private View tvAssociatedClick;
  private View tvAddClick;
  private View tvEnterMapAdjustClick;

  public SiteNodeDetailActivity_ViewBinding(SiteNodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call
   * target.onClick.
   */
  public SiteNodeDetailActivity_ViewBinding(final SiteNodeDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view between the lookup, the cast into its field and the listener
    // registration.
    View view;
    target.tvBelowNum = Utils.findRequiredViewAsType(source, R.id.tv_below_num, "field 'tvBelowNum'", TextView.class);
    target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // findRequiredView fetches an untyped view so the same instance can be cast into the field and
    // also given a click listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_duty, "field 'tvDuty' and method 'onClick'");
    target.tvDuty = Utils.castView(view, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    // Saved for unbind; without it the listener would stay on the view after the target's fields
    // are cleared.
    tvDutyClick = view;
    // DebouncingOnClickListener drops taps that arrive too soon after the last one, so quick
    // double taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password, tag list and other plain views below are bound for display only and get no
    // listener.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.llArchitecture = Utils.findRequiredViewAsType(source, R.id.ll_architecture, "field 'llArchitecture'", LinearLayout.class);
    target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
    target.tvNoOther = Utils.findRequiredViewAsType(source, R.id.tv_no_other, "field 'tvNoOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated, "field 'tvAssociated' and method 'onClick'");
    target.tvAssociated = Utils.castView(view, R.id.tv_associated, "field 'tvAssociated'", TextView.class);
    tvAssociatedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All the clickable views share target.onClick, so ids such as tv_add and tv_del are what tell
    // the handler which action to take.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust' and method 'onClick'");
    target.tvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust'", TextView.class);
    tvEnterMapAdjustClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
    target.tvBuildingLocation = Utils.findRequiredViewAsType(source, R.id.tv_building_location, "field 'tvBuildingLocation'", TextView.class);
  }

  /**
   * Clears the fields first and then detaches the nine listeners, so no view is left holding a
   * callback into the released activity.
   */
  @Override
  public void unbind() {
    SiteNodeDetailActivity target = this.target;
    // A second call sees a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBelowNum = null;
    target.tvTopNum = null;
    target.tvUnitNum = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.tvDuty = null;
    target.tvManager = null;
    target.tvPwd = null;
    target.rvTag = null;
    target.tvId = null;
    target.tvParentName = null;
    target.tvBuildingName = null;
    target.tvName = null;
    target.tvType = null;
    target.rv = null;
    target.rvOther = null;
    target.llLocation = null;
    target.llManager = null;
    target.llArchitecture = null;
    target.llPicTitle = null;
    target.tvNoOther = null;
    target.tvLook = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.tvAssociated = null;
    target.tvAdd = null;
    target.tvEnterMapAdjust = null;
    target.tvHintAddress = null;
    target.tvBuildingLocation = null;

    // These click fields are never null after construction, because findRequiredView fails rather
    // than return null, so no null check is needed here.
    tvDutyClick.setOnClickListener(null);
    tvDutyClick = null;
    tvManagerClick.setOnClickListener(null);
    tvManagerClick = null;
    tvIdClick.setOnClickListener(null);
    tvIdClick = null;
    tvLookClick.setOnClickListener(null);
    tvLookClick = null;
    tvDelClick.setOnClickListener(null);
    tvDelClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvAssociatedClick.setOnClickListener(null);
    tvAssociatedClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
    tvEnterMapAdjustClick.setOnClickListener(null);
    tvEnterMapAdjustClick = null;
  }
}
