/*
 * Connects AddSiteActivity's view fields to the views in its layout and sends clicks from fifteen
 * views to the activity's onViewClicked. The constructor finds each view by id, casts it to the
 * field's type and stores it on the activity. For a clickable view it also keeps the view in a
 * private field of its own, so unbind can remove the listener later. unbind undoes both steps
 * once: it nulls every view field on the activity, then clears each stored listener. Binding must
 * run after the layout is inflated, and unbind may run only once.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class AddSiteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddSiteActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field. unbind nulls the activity
   * fields first and still needs these references to remove the listeners.
   */
  private View tvNextClick;
  private View tvAddDutyClick;
  private View tvAddManagerClick;
  private View tvLocationClick;
  private View tvEnterMapAdjustClick;
  private View ibAddTopClick;
  private View ibSubtractTopClick;
  private View ibAddBelowClick;
  private View ibAddUnitClick;
  private View ibSubtractBelowClick;
  private View ibSubtractUnitClick;
  private View tvAdministrativeClick;
  private View tvAreaClick;
  private View tvTagClick;
  private View tvTypeClick;

  /**
   * Binds against the window's decor view, so the content view must already be set. A view id
   * missing from the inflated layout makes the required lookups below throw rather than leave a
   * field null.
   */
  public AddSiteActivity_ViewBinding(AddSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public AddSiteActivity_ViewBinding(final AddSiteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and casts the view to the given class. It throws
    // IllegalStateException if the view is missing or of another type. The quoted text is used
    // only in that exception's message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtBusiness = Utils.findRequiredViewAsType(source, R.id.edt_business, "field 'edtBusiness'", EditText.class);
    target.edtCoding = Utils.findRequiredViewAsType(source, R.id.edt_coding, "field 'edtCoding'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.btnRg = Utils.findRequiredViewAsType(source, R.id.btn_rg, "field 'btnRg'", RadioGroup.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.edtGridNum = Utils.findRequiredViewAsType(source, R.id.edt_grid_num, "field 'edtGridNum'", EditText.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.llArchitecture = Utils.findRequiredViewAsType(source, R.id.ll_architecture, "field 'llArchitecture'", LinearLayout.class);
    target.edtUnitNum = Utils.findRequiredViewAsType(source, R.id.edt_unit_num, "field 'edtUnitNum'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRv'", RecyclerView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // A view that is both a field and a click source is found once, cast into the field,
    // remembered for unbind, and then given a listener. Adding a new clickable view needs all four
    // steps, a private field above, and the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
    // DebouncingOnClickListener drops a further click that comes before the main thread re-enables
    // it. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click calls the same onViewClicked and passes the clicked view. The clicked
        // view is the only thing that tells the fifteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no click handling. They are still
    // required, so a layout without one of them stops binding with an exception.
    target.llDuty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.llAddDuty = Utils.findRequiredViewAsType(source, R.id.ll_add_duty, "field 'llAddDuty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_duty, "field 'tvAddDuty' and method 'onViewClicked'");
    target.tvAddDuty = Utils.castView(view, R.id.tv_add_duty, "field 'tvAddDuty'", TextView.class);
    tvAddDutyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddManager = Utils.findRequiredViewAsType(source, R.id.ll_add_manager, "field 'llAddManager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'tvAddManager' and method 'onViewClicked'");
    target.tvAddManager = Utils.castView(view, R.id.tv_add_manager, "field 'tvAddManager'", TextView.class);
    tvAddManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLocation is a click source here. SiteManageActivity's binding has a field with the same
    // name that is only a label.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust' and method 'onViewClicked'");
    target.tvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust'", TextView.class);
    tvEnterMapAdjustClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGridNum = Utils.findRequiredViewAsType(source, R.id.ll_grid_num, "field 'llGridNum'", LinearLayout.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The add and subtract image buttons are bound one by one, each with its own stored view and
    // its own listener object. All of them still reach the single shared handler.
    view = Utils.findRequiredView(source, R.id.ib_add_top, "field 'ibAddTop' and method 'onViewClicked'");
    target.ibAddTop = Utils.castView(view, R.id.ib_add_top, "field 'ibAddTop'", ImageButton.class);
    ibAddTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_subtract_top, "field 'ibSubtractTop' and method 'onViewClicked'");
    target.ibSubtractTop = Utils.castView(view, R.id.ib_subtract_top, "field 'ibSubtractTop'", ImageButton.class);
    ibSubtractTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts between the button pairs get fields only. Whatever the buttons do to them
    // happens inside the activity.
    target.edtTopNum = Utils.findRequiredViewAsType(source, R.id.edt_top_num, "field 'edtTopNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_add_below, "field 'ibAddBelow' and method 'onViewClicked'");
    target.ibAddBelow = Utils.castView(view, R.id.ib_add_below, "field 'ibAddBelow'", ImageButton.class);
    ibAddBelowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBelowNum = Utils.findRequiredViewAsType(source, R.id.edt_below_num, "field 'edtBelowNum'", EditText.class);
    target.tvRedDuty = Utils.findRequiredViewAsType(source, R.id.tv_red_duty, "field 'tvRedDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add_unit, "field 'ibAddUnit' and method 'onViewClicked'");
    target.ibAddUnit = Utils.castView(view, R.id.ib_add_unit, "field 'ibAddUnit'", ImageButton.class);
    ibAddUnitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_subtract_below, "field 'ibSubtractBelow' and method 'onViewClicked'");
    target.ibSubtractBelow = Utils.castView(view, R.id.ib_subtract_below, "field 'ibSubtractBelow'", ImageButton.class);
    ibSubtractBelowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_subtract_unit, "field 'ibSubtractUnit' and method 'onViewClicked'");
    target.ibSubtractUnit = Utils.castView(view, R.id.ib_subtract_unit, "field 'ibSubtractUnit'", ImageButton.class);
    ibSubtractUnitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text views from here to the end of the constructor follow the same pattern: field,
    // stored view, debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_administrative, "field 'tvAdministrative' and method 'onViewClicked'");
    target.tvAdministrative = Utils.castView(view, R.id.tv_administrative, "field 'tvAdministrative'", TextView.class);
    tvAdministrativeClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvType is the fifteenth and last click source. There is one for each private View field
    // declared above, and each is released in unbind.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding. It may be called once and is used when the activity's views should no
   * longer be held.
   */
  @Override
  public void unbind() {
    AddSiteActivity target = this.target;
    // A second call finds target already null and throws instead of returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    // Each of the 41 fields set in the constructor is nulled here, in a different order. A field
    // added to the constructor must also be added to this list.
    target.mRv = null;
    target.rbYes = null;
    target.rbNo = null;
    target.tvNext = null;
    target.llDuty = null;
    target.llManager = null;
    target.llAddDuty = null;
    target.tvAddDuty = null;
    target.llAddManager = null;
    target.tvAddManager = null;
    target.tvLocation = null;
    target.tvHintAddress = null;
    target.tvEnterMapAdjust = null;
    target.llGridNum = null;
    target.llId = null;
    target.tvId = null;
    target.ibAddTop = null;
    target.ibSubtractTop = null;
    target.edtTopNum = null;
    target.ibAddBelow = null;
    target.edtBelowNum = null;
    target.tvRedDuty = null;
    target.edtName = null;
    target.edtBusiness = null;
    target.edtCoding = null;
    target.tvType = null;
    target.tvAdministrative = null;
    target.tvArea = null;
    target.tvTag = null;
    target.edtAddress = null;
    target.edtPwd = null;
    target.rvTag = null;
    target.btnRg = null;
    target.llLocation = null;
    target.edtGridNum = null;
    target.llBusiness = null;
    target.llArchitecture = null;
    target.ibAddUnit = null;
    target.ibSubtractUnit = null;
    target.edtUnitNum = null;
    target.ibSubtractBelow = null;

    // Removing each listener breaks the link from the view to the listener, which captures the
    // activity. The stored reference is then dropped as well.
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
    tvAddDutyClick.setOnClickListener(null);
    tvAddDutyClick = null;
    tvAddManagerClick.setOnClickListener(null);
    tvAddManagerClick = null;
    tvLocationClick.setOnClickListener(null);
    tvLocationClick = null;
    tvEnterMapAdjustClick.setOnClickListener(null);
    tvEnterMapAdjustClick = null;
    ibAddTopClick.setOnClickListener(null);
    ibAddTopClick = null;
    ibSubtractTopClick.setOnClickListener(null);
    ibSubtractTopClick = null;
    ibAddBelowClick.setOnClickListener(null);
    ibAddBelowClick = null;
    ibAddUnitClick.setOnClickListener(null);
    ibAddUnitClick = null;
    ibSubtractBelowClick.setOnClickListener(null);
    ibSubtractBelowClick = null;
    ibSubtractUnitClick.setOnClickListener(null);
    ibSubtractUnitClick = null;
    tvAdministrativeClick.setOnClickListener(null);
    tvAdministrativeClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvTagClick.setOnClickListener(null);
    tvTagClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
  }
}
