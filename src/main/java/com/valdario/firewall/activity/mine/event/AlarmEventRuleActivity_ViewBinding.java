/*
 * Wires an AlarmEventRuleActivity to its layout: the constructor looks up four views by id, stores
 * them in the activity's fields, and sends taps on the about text and the add button to the
 * activity's onViewClicked. The two clicked views are also kept here, so that unbind can detach
 * their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.valdario.firewall.activity.mine.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AlarmEventRuleActivity_ViewBinding implements Unbinder {
  private AlarmEventRuleActivity target;

  private View tvAboutClickView;

  private View btnAddClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public AlarmEventRuleActivity_ViewBinding(AlarmEventRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmEventRuleActivity_ViewBinding(final AlarmEventRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field and method if the layout has no such id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmEventRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.btnAdd = null;
    target.tvRule = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the reference their lambdas hold to the activity.
    tvAboutClickView.setOnClickListener(null);
    tvAboutClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
