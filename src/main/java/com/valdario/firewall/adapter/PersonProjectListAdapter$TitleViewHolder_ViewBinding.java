/*
 * Binds the letter TextView of a PersonProjectListAdapter.TitleViewHolder when constructed and
 * clears it again on unbind. The lookup is required, so a layout lacking the id fails at binding
 * time rather than leaving the field null.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class PersonProjectListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private PersonProjectListAdapter.TitleViewHolder target;

  @UiThread
  public PersonProjectListAdapter$TitleViewHolder_ViewBinding(
      PersonProjectListAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.mLetterName = Utils.findRequiredViewAsType(source, R.id.letter_name, "field 'mLetterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonProjectListAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetterName = null;
  }
}
