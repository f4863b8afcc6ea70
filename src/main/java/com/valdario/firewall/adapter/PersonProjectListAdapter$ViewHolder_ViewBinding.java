/*
 * Looks up the five views of a person row by id and stores them into a
 * PersonProjectListAdapter.ViewHolder, then releases them on unbind. Each lookup is required, so a
 * layout missing any of these ids fails while binding rather than leaving a field null. unbind may
 * run only once per binding; a second call throws.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonProjectListAdapter.ViewHolder target;

  @UiThread
  public PersonProjectListAdapter$ViewHolder_ViewBinding(PersonProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mRvRole = Utils.findRequiredViewAsType(source, R.id.rv_role, "field 'mRvRole'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonProjectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeated unbind reach the
    // exception above instead of passing silently.
    this.target = null;

    target.mHeadIv = null;
    target.mHeadTv = null;
    target.mName = null;
    target.mTvRole = null;
    target.mRvRole = null;
  }
}
