/*
 * Connects the RiskFBActivity fields to views in its layout and sends taps on the close and submit
 * views to its onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For the two clickable views it also keeps the view and attaches a debouncing listener.
 * unbind reverses all of this once: it clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.valdario.firewall.activity.risk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RiskFBActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and then uses that null to reject a repeated
   * unbind.
   */
  private RiskFBActivity target;

  /**
   * The close view, kept so that unbind can remove its click listener.
   */
  private View view7f0a0163;

  /**
   * The submit view, kept for the same reason as the close view.
   */
  private View view7f0a06f9;

  public RiskFBActivity_ViewBinding(RiskFBActivity target) {
    // Binds against the window's decor view, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RiskFBActivity_ViewBinding(final RiskFBActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    view7f0a0163 = view;
    // Both clickable views call the same onViewClicked, which gets the tapped view and must tell
    // the two apart by its id. The debouncing listener drops repeated taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mRiskStatusTfl = Utils.findRequiredViewAsType(source, R.id.risk_status_tfl, "field 'mRiskStatusTfl'", TagFlowLayout.class);
    target.mRiskStatusHint = Utils.findRequiredViewAsType(source, R.id.risk_status_hint, "field 'mRiskStatusHint'", TextView.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view7f0a06f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiskFBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickEnableView = null;
    target.mAddress = null;
    target.mClose = null;
    target.mAddressDetails = null;
    target.mType = null;
    target.mTime = null;
    target.mCounts = null;
    target.mRiskStatusTfl = null;
    target.mRiskStatusHint = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mRv = null;
    target.mSubmit = null;

    // Listeners are removed as well as fields cleared, so the kept views no longer hold a
    // reference back to the activity.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a06f9.setOnClickListener(null);
    view7f0a06f9 = null;
  }
}
