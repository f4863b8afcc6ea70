/*
 * Binds the letter header, name and number views of a LetterNameAdapter row holder and nulls them
 * on unbind. Because LetterNameAdapter is generic, every subclass shares this one holder and
 * binding.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class LetterNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LetterNameAdapter.ViewHolder target;

  public LetterNameAdapter$ViewHolder_ViewBinding(LetterNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // tv_num must exist even though the base adapter hides it, since all three lookups are
    // required.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, calling unbind twice throws.
    this.target = null;

    target.mTvLetter = null;
    target.mTvName = null;
    target.mTvNum = null;
  }
}
