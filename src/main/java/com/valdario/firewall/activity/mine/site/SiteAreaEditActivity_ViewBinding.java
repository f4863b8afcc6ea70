/*
 * Connects SiteAreaEditActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. Five clickable views also get a debouncing listener that
 * passes the tapped view to the activity's onViewClicked. Those views are kept in this object's
 * own fields so unbind can later detach their listeners. unbind must run at most once after
 * construction: it nulls the activity's fields and the listeners, and a second call throws.
 */
package com.valdario.firewall.activity.mine.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class SiteAreaEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private SiteAreaEditActivity target;

  /**
   * Clickable views remembered only so unbind can remove their listeners; the anonymous listeners
   * capture the final target, so leaving them attached keeps the activity reachable from the
   * views.
   */
  private View btnBackClick;
  private View btnClearClick;
  private View rlAreaClick;
  private View rlAddressClick;
  private View tvSureClick;

  public SiteAreaEditActivity_ViewBinding(SiteAreaEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public SiteAreaEditActivity_ViewBinding(final SiteAreaEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent from the view tree, so a layout missing the view fails here instead of later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view's class and throws if it is not an ImageButton.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackClick = view;
    // The debouncing listener filters rapid repeat taps; each click hands the tapped view to
    // onViewClicked, so one method serves all five clickable views and must tell them apart
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageButton.class);
    btnClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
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
    SiteAreaEditActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a retry after a failure further down still reports the
    // bindings as cleared.
    this.target = null;

    target.btnBack = null;
    target.btnClear = null;
    target.edtName = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvSure = null;

    // Listener removal comes after the activity fields are nulled and uses this object's own
    // references, which are still valid.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnClearClick.setOnClickListener(null);
    btnClearClick = null;
    rlAreaClick.setOnClickListener(null);
    rlAreaClick = null;
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
