/*
 * Connects PersonInfoActivity to its layout. The constructor finds each required view and
 * type-checks it into the activity's field. Five clickable views get a debouncing listener that
 * passes the tapped view to onViewClicked. One of the five is looked up by a raw numeric id and
 * has no activity field; it is held only in view7f0a06f3. The views carrying listeners are kept in
 * this object so that unbind, which may run only once, can detach them after nulling the
 * activity's fields.
 */
package com.valdario.firewall.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.HeadZoomScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a second unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * Clickable views kept only to remove their listeners in unbind; each listener captures the
   * final target, so detaching them drops the views' path back to the activity.
   */
  private View backReturnClick;
  private View userPicClick;
  private View moreFunctionClick;
  private View callPhoneClick;
  /**
   * Holds the view found by the raw id; it is the only reference to that view here, and unbind
   * relies on it to remove the view's listener.
   */
  private View view7f0a06f3;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches from the window's decor view, so the activity must have set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException with this description if back_return is absent, so a layout
    // change that drops it fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_return, "field 'mBackReturn' and method 'onViewClicked'");
    target.mBackReturn = Utils.castView(view, R.id.back_return, "field 'mBackReturn'", RelativeLayout.class);
    backReturnClick = view;
    // Every listener forwards the tapped view, so onViewClicked receives one of five different
    // views and must branch on which one it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBarRl = Utils.findRequiredViewAsType(source, R.id.title_bar_rl, "field 'mTitleBarRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mColorBg = Utils.findRequiredViewAsType(source, R.id.color_bg, "field 'mColorBg'", View.class);
    // The avatar is both stored as an ImageView and made clickable; castView throws if the view is
    // of another class.
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'mUserPic' and method 'onViewClicked'");
    target.mUserPic = Utils.castView(view, R.id.user_pic, "field 'mUserPic'", ImageView.class);
    userPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mStatusSwitch = Utils.findRequiredViewAsType(source, R.id.status_switch, "field 'mStatusSwitch'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_function, "field 'mMoreFunction' and method 'onViewClicked'");
    target.mMoreFunction = Utils.castView(view, R.id.more_function, "field 'mMoreFunction'", RelativeLayout.class);
    moreFunctionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by a numeric id instead of an R.id constant and with no field to assign, so only the
    // click is wired; if that id disappears from the layout, this line throws.
    view = Utils.findRequiredView(source, 2131363571, "method 'onViewClicked'");
    view7f0a06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoreFunctionIv = Utils.findRequiredViewAsType(source, R.id.more_function_iv, "field 'mMoreFunctionIv'", ImageView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'mCallPhone' and method 'onViewClicked'");
    target.mCallPhone = Utils.castView(view, R.id.call_phone, "field 'mCallPhone'", ImageView.class);
    callPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including the custom scroll view and the tag flow layout, are only
    // stored; no listener is attached to them.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HeadZoomScrollView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call sees the cleared state.
    this.target = null;

    target.mBackReturn = null;
    target.mTitleBarRl = null;
    target.mTvTitle = null;
    target.mColorBg = null;
    target.mUserPic = null;
    target.mName = null;
    target.mStatusSwitch = null;
    target.mLlInfo = null;
    target.mMoreFunction = null;
    target.mMoreFunctionIv = null;
    target.mPhoneNum = null;
    target.mCallPhone = null;
    target.mScrollView = null;
    target.tvProject = null;
    target.tvArea = null;
    target.tvEquipment = null;
    target.tvRoleName = null;
    target.tagFlowLayout = null;

    // Listener removal uses this object's own references, which the field-nulling above leaves
    // intact.
    backReturnClick.setOnClickListener(null);
    backReturnClick = null;
    userPicClick.setOnClickListener(null);
    userPicClick = null;
    moreFunctionClick.setOnClickListener(null);
    moreFunctionClick = null;
    callPhoneClick.setOnClickListener(null);
    callPhoneClick = null;
    // The raw-id view is released the same way as the others, even though the activity never held
    // it.
    view7f0a06f3.setOnClickListener(null);
    view7f0a06f3 = null;
  }
}
