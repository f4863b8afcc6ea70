/*
 * Connects EditDevAddressActivity to its layout. A search field, a location icon, an address
 * label, a confirm area and a list are stored in the activity. The icon and the confirm area get
 * debouncing listeners that pass the tapped view to onViewClicked. Both clickable views are also
 * held here so unbind, allowed once, can detach their listeners after nulling the fields.
 */
package com.valdario.firewall.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;
import com.valdario.firewall.view.ClearEditText;

public class EditDevAddressActivity_ViewBinding implements Unbinder {
  private EditDevAddressActivity target;

  /**
   * Kept only for unbind; the listeners capture the final target and would otherwise keep the
   * activity reachable.
   */
  private View ivMyPlaceClick;
  private View sureClick;

  public EditDevAddressActivity_ViewBinding(EditDevAddressActivity target) {
    // Uses the decor view as the lookup root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditDevAddressActivity_ViewBinding(final EditDevAddressActivity target, View source) {
    this.target = target;

    View view;
    // The field clearEditText is bound to edt_search; the lookup throws if that view is not a
    // ClearEditText.
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'clearEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_my_place, "field 'mIvMyPlace' and method 'onViewClicked'");
    target.mIvMyPlace = Utils.castView(view, R.id.iv_my_place, "field 'mIvMyPlace'", ImageView.class);
    ivMyPlaceClick = view;
    // onViewClicked gets the tapped view, so it must distinguish the icon from the confirm area.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    // The confirm control is a RelativeLayout here; castView throws for any other class.
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", RelativeLayout.class);
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditDevAddressActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEditText = null;
    target.mIvMyPlace = null;
    target.mTvAddress = null;
    target.mSure = null;
    target.mRv = null;

    // Listeners are removed through this object's own references, which remain valid after the
    // activity fields are nulled.
    ivMyPlaceClick.setOnClickListener(null);
    ivMyPlaceClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
  }
}
