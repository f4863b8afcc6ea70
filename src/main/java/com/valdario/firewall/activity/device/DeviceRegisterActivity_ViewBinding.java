/*
 * Wires DeviceRegisterActivity to its registration form. Fifteen activity fields receive labels,
 * row containers and the two EditTexts. The device-number, firm and confirm views forward their
 * clicks to onViewClicked. Those three views are kept in their own fields because unbind needs
 * them to remove the listeners. The confirm button has no field in the activity and is held here
 * only through tvSureClick. unbind nulls every assigned field and listener, and a second call
 * throws.
 */
package com.valdario.firewall.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class DeviceRegisterActivity_ViewBinding implements Unbinder {
  private DeviceRegisterActivity target;

  private View tvDevNumClick;
  private View tvFirmClick;
  private View tvSureClick;

  public DeviceRegisterActivity_ViewBinding(DeviceRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRegisterActivity_ViewBinding(final DeviceRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description when the id is absent or the view cannot be
    // cast to the requested class. A layout change that drops or retypes one of these views
    // therefore fails as soon as the activity binds.
    target.tvFirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_title, "field 'tvFirmTitle'", TextView.class);
    target.llCommunicationPlatform = Utils.findRequiredViewAsType(source, R.id.ll_communication_platform, "field 'llCommunicationPlatform'", LinearLayout.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llIccId = Utils.findRequiredViewAsType(source, R.id.ll_iccId, "field 'llIccId'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCommunicationPlatform = Utils.findRequiredViewAsType(source, R.id.tv_communication_platform, "field 'tvCommunicationPlatform'", TextView.class);
    // The id tv_dev_num is bound to the field tvNumber; the description names the field and the
    // click method together.
    view = Utils.findRequiredView(source, R.id.tv_dev_num, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_dev_num, "field 'tvNumber'", TextView.class);
    tvDevNumClick = view;
    // All three listeners call the same onViewClicked with the clicked view, so that method has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtIccId = Utils.findRequiredViewAsType(source, R.id.edt_icc_id, "field 'edtIccId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_firm, "field 'tvFirm' and method 'onViewClicked'");
    target.tvFirm = Utils.castView(view, R.id.tv_firm, "field 'tvFirm'", TextView.class);
    tvFirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtProperty = Utils.findRequiredViewAsType(source, R.id.edt_property, "field 'edtProperty'", EditText.class);
    // tv_sure gets a click listener only and is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirmTitle = null;
    target.llCommunicationPlatform = null;
    target.tvPlatform = null;
    target.tvSupplier = null;
    target.tvName = null;
    target.tvModel = null;
    target.tvType = null;
    target.llIccId = null;
    target.llModel = null;
    target.llName = null;
    target.tvCommunicationPlatform = null;
    target.tvNumber = null;
    target.edtIccId = null;
    target.tvFirm = null;
    target.edtProperty = null;

    // Each anonymous listener holds the activity, so it is removed before the reference to its
    // view is dropped.
    tvDevNumClick.setOnClickListener(null);
    tvDevNumClick = null;
    tvFirmClick.setOnClickListener(null);
    tvFirmClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
