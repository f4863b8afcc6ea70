/*
 * Binds the five @BindView fields of SiteSearchActivity by id and nulls them in unbind. The
 * refresh layout has no annotation, so it is not bound here; the activity looks it up itself in
 * initView. No listeners are attached, because the activity sets its own in initEvent.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.ClearEditText;
import com.valdario.firewall.view.CommonButtonTextView;

public class SiteSearchActivity_ViewBinding implements Unbinder {
  private SiteSearchActivity target;

  public SiteSearchActivity_ViewBinding(SiteSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is of another type. For example, tv_sure
   * must be a CommonButtonTextView.
   */
  public SiteSearchActivity_ViewBinding(SiteSearchActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'clearEditText'", ClearEditText.class);
    target.mCd = Utils.findRequiredViewAsType(source, R.id.cd, "field 'mCd'", CardView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", CommonButtonTextView.class);
  }

  /**
   * Leaves mRefreshLayout untouched and throws on a second call because target is nulled first.
   */
  @Override
  public void unbind() {
    SiteSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.clearEditText = null;
    target.mCd = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
