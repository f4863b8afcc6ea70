/*
 * Attaches EditAreaActivity's area field, clear view, area-type field and next-step button from a
 * source view, and sends clicks on the clear, type and next-step views to the activity's one
 * onViewClicked method, which tells them apart by id. The clicked views are also held here so
 * unbind can remove their listeners. After unbind the activity's fields are null and a second
 * unbind throws.
 */
package com.valdario.firewall.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class EditAreaActivity_ViewBinding implements Unbinder {
  private EditAreaActivity target;

  /**
   * The three view fields match the three click targets and are cleared in unbind.
   */
  private View view2131362134;

  private View view2131363491;

  private View view2131363070;

  public EditAreaActivity_ViewBinding(EditAreaActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public EditAreaActivity_ViewBinding(final EditAreaActivity target, View source) {
    this.target = target;

    View view;
    // mArea gets no click listener; only its text is used.
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", RelativeLayout.class);
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type field is an EditText but acts as a button here: a click opens the picker rather
    // than only focusing it.
    view = Utils.findRequiredView(source, R.id.select_area_type, "field 'mSelectAreaType' and method 'onViewClicked'");
    target.mSelectAreaType = Utils.castView(view, R.id.select_area_type, "field 'mSelectAreaType'", EditText.class);
    view2131363491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onViewClicked'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", CommonButtonTextView.class);
    view2131363070 = view;
    // Debouncing keeps a double tap from sending the area twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAreaActivity target = this.target;
    // target is nulled before anything else, so a repeat call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArea = null;
    target.mClear = null;
    target.mSelectAreaType = null;
    target.mNextStep = null;

    // Each listener is removed before the reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131363491.setOnClickListener(null);
    view2131363491 = null;
    view2131363070.setOnClickListener(null);
    view2131363070 = null;
  }
}
