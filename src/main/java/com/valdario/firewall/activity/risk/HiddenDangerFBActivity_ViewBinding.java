/*
 * Connects HiddenDangerFBActivity to its layout: each annotated field gets the view with the
 * matching id, and taps on the type row, the area row and the submit button all go to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the three listeners, and can run only once.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;

public class HiddenDangerFBActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private HiddenDangerFBActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View mTypeLlView;
  private View mAreaLlView;
  private View mSubmitView;

  public HiddenDangerFBActivity_ViewBinding(HiddenDangerFBActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenDangerFBActivity_ViewBinding(final HiddenDangerFBActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, during binding, rather than later on
    // first use.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'mTypeLl' and method 'onViewClicked'");
    target.mTypeLl = Utils.castView(view, R.id.type_ll, "field 'mTypeLl'", LinearLayout.class);
    mTypeLlView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one quick double tap from
    // opening a dialog or starting a submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_ll, "field 'mAreaLl' and method 'onViewClicked'");
    target.mAreaLl = Utils.castView(view, R.id.area_ll, "field 'mAreaLl'", LinearLayout.class);
    mAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentTextLength = Utils.findRequiredViewAsType(source, R.id.current_text_length, "field 'mCurrentTextLength'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerFBActivity target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mTypeLl = null;
    target.mArea = null;
    target.mAreaLl = null;
    target.mAddress = null;
    target.mFeadbackContent = null;
    target.mCurrentTextLength = null;
    target.mRv = null;
    target.mSubmit = null;

    // Listeners are removed so the views no longer call back into the cleared activity.
    mTypeLlView.setOnClickListener(null);
    mTypeLlView = null;
    mAreaLlView.setOnClickListener(null);
    mAreaLlView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
