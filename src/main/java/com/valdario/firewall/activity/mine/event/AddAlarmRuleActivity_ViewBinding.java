/*
 * Wires an AddAlarmRuleActivity to its layout through ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's matching field. For nine of these views it
 * also installs a debounced click listener that forwards to the activity's onViewClicked. Those
 * nine views are also kept in this object's own fields, so unbind can remove the listeners after
 * nulling the activity's fields. A missing id or a view of the wrong type makes the constructor
 * throw, and unbind may be called only once.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AddAlarmRuleActivity_ViewBinding implements Unbinder {
  private AddAlarmRuleActivity target;

  /**
   * The click views are held here, apart from the activity's fields, because unbind nulls the
   * activity's copies before it detaches the listeners from these.
   */
  private View tvAreaClick;
  private View tvEquipmentClick;
  private View tvCancelClick;
  private View tvSaveClick;
  private View tvPunchClick;
  private View ibAddClick;
  private View ivMoreOneClick;
  private View ivMoreTwoClick;
  private View tvNoPunchClick;

  public AddAlarmRuleActivity_ViewBinding(AddAlarmRuleActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content view set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls its
   * onViewClicked.
   */
  public AddAlarmRuleActivity_ViewBinding(final AddAlarmRuleActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: the view is found once, cast to the
    // field's type and remembered in the matching click field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if tv_area is absent,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a posted
    // re-enable, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so all nine views make the same call to
        // onViewClicked and that method has to tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment' and method 'onViewClicked'");
    target.tvEquipment = Utils.castView(view, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    tvEquipmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch, "field 'tvPunch' and method 'onViewClicked'");
    target.tvPunch = Utils.castView(view, R.id.tv_punch, "field 'tvPunch'", TextView.class);
    tvPunchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_rule_one, "field 'tvRuleOne'", TextView.class);
    // The field lineView is bound from the id view, not from an id named after the field.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.view, "field 'lineView'", View.class);
    target.tvRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_rule_two, "field 'tvRuleTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_one, "field 'ivMoreOne' and method 'onViewClicked'");
    target.ivMoreOne = Utils.castView(view, R.id.iv_more_one, "field 'ivMoreOne'", ImageView.class);
    ivMoreOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_two, "field 'ivMoreTwo' and method 'onViewClicked'");
    target.ivMoreTwo = Utils.castView(view, R.id.iv_more_two, "field 'ivMoreTwo'", ImageView.class);
    ivMoreTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_punch, "field 'tvNoPunch' and method 'onViewClicked'");
    target.tvNoPunch = Utils.castView(view, R.id.tv_no_punch, "field 'tvNoPunch'", TextView.class);
    tvNoPunchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHazard = Utils.findRequiredViewAsType(source, R.id.ll_hazard, "field 'llHazard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated call hits the check and
    // throws.
    AddAlarmRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they can be collected
    // along with the layout.
    target.tvTitle = null;
    target.tvArea = null;
    target.tvEquipment = null;
    target.tvDefault = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.tvPunch = null;
    target.ibAdd = null;
    target.tvRuleOne = null;
    target.lineView = null;
    target.tvRuleTwo = null;
    target.ivMoreOne = null;
    target.ivMoreTwo = null;
    target.tvNoPunch = null;
    target.llHazard = null;

    // Removing each listener breaks the link from the view to the listener, which holds the
    // activity through its captured target.
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvEquipmentClick.setOnClickListener(null);
    tvEquipmentClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvPunchClick.setOnClickListener(null);
    tvPunchClick = null;
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    ivMoreOneClick.setOnClickListener(null);
    ivMoreOneClick = null;
    ivMoreTwoClick.setOnClickListener(null);
    ivMoreTwoClick = null;
    tvNoPunchClick.setOnClickListener(null);
    tvNoPunchClick = null;
  }
}
