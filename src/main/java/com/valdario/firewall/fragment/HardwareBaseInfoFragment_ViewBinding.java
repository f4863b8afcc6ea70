/*
 * Binds 33 views of HardwareBaseInfoFragment's layout to its fields and sends clicks on five of
 * them (rl_node, tv_site_detail, tv_go_home, tv_install_continue and tv_id) to one method,
 * onViewClicked, which receives the clicked View. Each clickable view is also kept in a private
 * field of this class, so unbind can detach its listener after the fragment's fields have been
 * nulled. The constructor runs once against the inflated layout, and unbind may follow at most
 * once.
 */
package com.valdario.firewall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.valdario.firewall.R;

public class HardwareBaseInfoFragment_ViewBinding implements Unbinder {
  private HardwareBaseInfoFragment target;

  /**
   * These are kept apart from the fragment's fields, which unbind nulls, so that the listeners set
   * on these five views can still be removed afterwards.
   */
  private View rlNodeClick;
  private View tvSiteDetailClick;
  private View tvGoHomeClick;
  private View tvInstallContinueClick;
  private View tvIdClick;

  /**
   * target is final so the anonymous listeners below can capture it. Every listener forwards to
   * this same fragment instance.
   */
  public HardwareBaseInfoFragment_ViewBinding(final HardwareBaseInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns it untyped, castView checks its
    // type for the field, and the same reference then receives the listener.
    View view;
    target.imPwd = Utils.findRequiredViewAsType(source, R.id.im_pwd, "field 'imPwd'", ImageView.class);
    // The message names both the field and onViewClicked, so a layout without rl_node fails with
    // an error that points at both uses.
    view = Utils.findRequiredView(source, R.id.rl_node, "field 'mRlNode' and method 'onViewClicked'");
    target.mRlNode = Utils.castView(view, R.id.rl_node, "field 'mRlNode'", RelativeLayout.class);
    rlNodeClick = view;
    // A DebouncingOnClickListener ignores a click that arrives right after the one before it, so
    // one quick double tap does not call onViewClicked twice. Because all five views share this
    // method, the fragment has to tell them apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.tvAbutmentPwd = Utils.findRequiredViewAsType(source, R.id.tv_abutment_pwd, "field 'tvAbutmentPwd'", TextView.class);
    target.tvInitialPwd = Utils.findRequiredViewAsType(source, R.id.tv_initial_pwd, "field 'tvInitialPwd'", TextView.class);
    target.mTvMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_address, "field 'mTvMapAddress'", TextView.class);
    target.mTvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'mTvInstallTime'", TextView.class);
    // Same pattern as rl_node: tv_site_detail is both a bound TextView field and a click source
    // for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_site_detail, "field 'tvSiteDetail' and method 'onViewClicked'");
    target.tvSiteDetail = Utils.castView(view, R.id.tv_site_detail, "field 'tvSiteDetail'", TextView.class);
    tvSiteDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mSelfInspection = Utils.findRequiredViewAsType(source, R.id.self_inspection, "field 'mSelfInspection'", LinearLayout.class);
    target.mTvNodeCounts = Utils.findRequiredViewAsType(source, R.id.tv_node_counts, "field 'mTvNodeCounts'", TextView.class);
    target.mTvNewNodeCounts = Utils.findRequiredViewAsType(source, R.id.tv_new_node_counts, "field 'mTvNewNodeCounts'", TextView.class);
    target.mLlBottomOperation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_operation, "field 'mLlBottomOperation'", LinearLayout.class);
    // tv_go_home and tv_install_continue below are bound the same way, each with its own
    // debouncing listener and its own holder field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    tvGoHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install_continue, "field 'mTvInstallContinue' and method 'onViewClicked'");
    target.mTvInstallContinue = Utils.castView(view, R.id.tv_install_continue, "field 'mTvInstallContinue'", TextView.class);
    tvInstallContinueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelfInspection = Utils.findRequiredViewAsType(source, R.id.ll_self_inspection, "field 'mLlSelfInspection'", LinearLayout.class);
    // tv_id is clickable as well. Its listener view is stored in tvIdClick and is the last of the
    // five detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Field name and id differ here: tvSiteStatue reads R.id.tv_statue, and tvArea below reads
    // R.id.tv_site_area. Any change to the layout must follow the ids, not the field names.
    target.tvSiteStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvSiteStatue'", TextView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.llInitial = Utils.findRequiredViewAsType(source, R.id.ll_initial, "field 'llInitial'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'tvDutyPerson'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_site_area, "field 'tvArea'", TextView.class);
    target.tvCameraName = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'tvCameraName'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.tvSiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_site_title, "field 'tvSiteTitle'", TextView.class);
    target.llAbutment = Utils.findRequiredViewAsType(source, R.id.ll_abutment, "field 'llAbutment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HardwareBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of touching the
    // fields again.
    this.target = null;

    // The fragment's fields are cleared first. The clickable views stay reachable through this
    // class's own holder fields, and that is why those fields exist.
    target.imPwd = null;
    target.mRlNode = null;
    target.mRv = null;
    target.mLlPic = null;
    target.llCamera = null;
    target.mTvAddressName = null;
    target.tvAbutmentPwd = null;
    target.tvInitialPwd = null;
    target.mTvMapAddress = null;
    target.mTvInstallTime = null;
    target.tvSiteDetail = null;
    target.mLlAddress = null;
    target.mSelfInspection = null;
    target.mTvNodeCounts = null;
    target.mTvNewNodeCounts = null;
    target.mLlBottomOperation = null;
    target.mTvGoHome = null;
    target.mTvInstallContinue = null;
    target.mLlSelfInspection = null;
    target.tvId = null;
    target.tvName = null;
    target.tvSiteStatue = null;
    target.rlPwd = null;
    target.llInitial = null;
    target.tvOpen = null;
    target.tvQuality = null;
    target.tvDutyPerson = null;
    target.tvArea = null;
    target.tvCameraName = null;
    target.mTvBrand = null;
    target.llSiteInfo = null;
    target.tvSiteTitle = null;
    target.llAbutment = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. After that, the stored view itself is released.
    rlNodeClick.setOnClickListener(null);
    rlNodeClick = null;
    tvSiteDetailClick.setOnClickListener(null);
    tvSiteDetailClick = null;
    tvGoHomeClick.setOnClickListener(null);
    tvGoHomeClick = null;
    tvInstallContinueClick.setOnClickListener(null);
    tvInstallContinueClick = null;
    tvIdClick.setOnClickListener(null);
    tvIdClick = null;
  }
}
