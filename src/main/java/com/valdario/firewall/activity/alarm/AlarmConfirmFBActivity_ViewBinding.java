/*
 * Looks up the alarm confirm-feedback screen's views by resource ID inside one root view and
 * stores them in the activity's fields. The two clickable views are wired to the activity's
 * onViewClicked. The one-argument constructor passes the window's decor view as that root, and the
 * two-argument constructor does the lookups; each lookup throws if the ID is missing or the view
 * has another type. unbind() undoes the binding: it clears the activity's fields and detaches both
 * listeners, and it can succeed only once.
 */
package com.valdario.firewall.activity.alarm;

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

public class AlarmConfirmFBActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private AlarmConfirmFBActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the add-related-device view.
   */
  private View addRelateDevView;

  private View submitView;

  public AlarmConfirmFBActivity_ViewBinding(AlarmConfirmFBActivity target) {
    // Searches the whole window, so this must run after the activity's content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmConfirmFBActivity_ViewBinding(final AlarmConfirmFBActivity target, View source) {
    this.target = target;

    target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
    target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
    target.mSiteStatusTfl = Utils.findRequiredViewAsType(source, R.id.site_status_tfl, "field 'mSiteStatusTfl'", TagFlowLayout.class);
    target.mRelateDevTfl = Utils.findRequiredViewAsType(source, R.id.relate_dev_tfl, "field 'mRelateDevTfl'", TagFlowLayout.class);
    // Fetched as a plain View first because the same reference is cast into the activity field and
    // also kept for removing its listener.
    View view = Utils.findRequiredView(source, R.id.add_relate_dev, "field 'mAddRelateDev' and method 'onViewClicked'");
    target.mAddRelateDev = Utils.castView(view, R.id.add_relate_dev, "field 'mAddRelateDev'", TextView.class);
    addRelateDevView = view;
    // Debouncing listener, so a quick burst of taps reaches the activity as a single call; both
    // clickable views share onViewClicked, which tells them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
    target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
    target.mAlarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'mAlarmIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlarmConfirmFBActivity target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call stops at the check above.
    this.target = null;

    target.ivSite = null;
    target.mClickEnableView = null;
    target.mSiteStatusTfl = null;
    target.mRelateDevTfl = null;
    target.mAddRelateDev = null;
    target.mSubmit = null;
    target.mRv = null;
    target.mFeadbackContent = null;
    target.mCurrentLength = null;
    target.mAddress = null;
    target.mParentAddress = null;
    target.mAddressDetails = null;
    target.mType = null;
    target.mTime = null;
    target.mCounts = null;
    target.mAlarmIcon = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    addRelateDevView.setOnClickListener(null);
    addRelateDevView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
