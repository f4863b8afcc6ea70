/*
 * Connects an AddFireRuleActivity to its layout through ButterKnife. The constructor finds every
 * required view by id and writes it into the activity's field of that name. Nine of the views also
 * get a debounced click listener that forwards the tapped view to the activity's onViewClicked,
 * and those nine are kept in this object's fields. unbind, which can be called only once, nulls
 * the activity's view fields and then detaches those nine listeners. The layout must contain all
 * these ids with the expected types, or construction throws.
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

public class AddFireRuleActivity_ViewBinding implements Unbinder {
  private AddFireRuleActivity target;

  /**
   * These keep the clicked views reachable after unbind has nulled the activity's fields, so their
   * listeners can still be removed.
   */
  private View tvCancelClick;
  private View tvSaveClick;
  private View tvAreaClick;
  private View tvPunchClick;
  private View tvNoPunchClick;
  private View ibAddClick;
  private View ivMoreOneClick;
  private View ivMoreTwoClick;
  private View ivMoreThreeClick;

  public AddFireRuleActivity_ViewBinding(AddFireRuleActivity target) {
    // The single-argument form is for an activity whose content view is already set, since it
    // searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Declared final so the anonymous listeners can capture the activity.
   */
  public AddFireRuleActivity_ViewBinding(final AddFireRuleActivity target, View source) {
    this.target = target;

    View view;
    // tv_cancel is bound first. The binding order does not affect the lookups, but construction
    // stops at the first view that is absent.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked with the tapped view, which leaves the
        // activity to branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_no_punch, "field 'tvNoPunch' and method 'onViewClicked'");
    target.tvNoPunch = Utils.castView(view, R.id.tv_no_punch, "field 'tvNoPunch'", TextView.class);
    tvNoPunchClick = view;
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
    // Rule rows one to three each have a text view, a more icon and a container. Only the more
    // icons get click listeners here.
    target.tvRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_rule_one, "field 'tvRuleOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_one, "field 'ivMoreOne' and method 'onViewClicked'");
    target.ivMoreOne = Utils.castView(view, R.id.iv_more_one, "field 'ivMoreOne'", ImageView.class);
    ivMoreOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_rule_two, "field 'tvRuleTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_two, "field 'ivMoreTwo' and method 'onViewClicked'");
    target.ivMoreTwo = Utils.castView(view, R.id.iv_more_two, "field 'ivMoreTwo'", ImageView.class);
    ivMoreTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_rule_three, "field 'tvRuleThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_three, "field 'ivMoreThree' and method 'onViewClicked'");
    target.ivMoreThree = Utils.castView(view, R.id.iv_more_three, "field 'ivMoreThree'", ImageView.class);
    ivMoreThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // lineView comes from the id view and lineThree from view_three, so these field names differ
    // from their ids.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.view, "field 'lineView'", View.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.view_three, "field 'lineThree'", View.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target before anything else makes any second
    // call fail at the null check.
    AddFireRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen view fields of the activity are set to null, so it no longer refers to views of
    // the unbound layout.
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvArea = null;
    target.tvPunch = null;
    target.tvNoPunch = null;
    target.ibAdd = null;
    target.tvRuleOne = null;
    target.ivMoreOne = null;
    target.llOne = null;
    target.tvRuleTwo = null;
    target.ivMoreTwo = null;
    target.llTwo = null;
    target.tvRuleThree = null;
    target.ivMoreThree = null;
    target.llThree = null;
    target.lineView = null;
    target.lineThree = null;

    // Each stored click view has its listener removed and is then forgotten. These fields are all
    // set in the constructor, so they are non-null on the first call.
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvPunchClick.setOnClickListener(null);
    tvPunchClick = null;
    tvNoPunchClick.setOnClickListener(null);
    tvNoPunchClick = null;
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    ivMoreOneClick.setOnClickListener(null);
    ivMoreOneClick = null;
    ivMoreTwoClick.setOnClickListener(null);
    ivMoreTwoClick = null;
    ivMoreThreeClick.setOnClickListener(null);
    ivMoreThreeClick = null;
  }
}
