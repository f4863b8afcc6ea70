/*
 * Binds the views of the add-site-node screen's layout to fields of AddSiteNodeActivity and routes
 * clicks on twelve of those views to the activity's single onViewClicked method. The constructor
 * looks up each view by id under a root view. It stores it in the activity field, and for
 * clickable views also keeps a private reference and attaches a debounced listener. unbind
 * reverses this once: it clears the activity fields, then uses the private references to detach
 * the listeners. Calling unbind a second time throws, so the expected order is one construction
 * followed by at most one unbind.
 */
package com.valdario.firewall.activity.site.node;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;
import com.valdario.firewall.view.PLEditText;

public class AddSiteNodeActivity_ViewBinding implements Unbinder {
	/**
	 * Activity that receives the bound views; set to null by unbind, which also makes it the
	 * marker that bindings were already cleared.
	 */
	private AddSiteNodeActivity target;

	/**
	 * Kept apart from the activity's own fields so unbind can still reach these views and remove
	 * their listeners after it has nulled the activity fields.
	 */
	private View tvFloorClickView;
	private View tvTagClickView;
	private View tvEnterMapAdjustClickView;
	private View tvAddDutyClickView;
	private View tvAddManagerClickView;
	private View ibSubtractUnitClickView;
	private View ibAddUnitClickView;
	private View ibSubtractTopClickView;
	private View ibAddTopClickView;
	private View ibSubtractBelowClickView;
	private View ibAddBelowClickView;
	private View tvNextClickView;

	/**
	 * Uses the window's decor view as the search root, so ids are looked up across the whole
	 * window content; the activity must have set its content view before this runs.
	 */
	public AddSiteNodeActivity_ViewBinding(AddSiteNodeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddSiteNodeActivity_ViewBinding(final AddSiteNodeActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws IllegalStateException, with the quoted field description in
		// the message, if the id is missing under source or the view is not of the given class, so
		// every id bound here must exist in the layout.
		target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
		target.tvToSite = Utils.findRequiredViewAsType(source, R.id.tv_to_site, "field 'tvToSite'", TextView.class);
		target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
		target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
		target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
		// Clickable views use two steps: the raw view is found once, cast into the typed field,
		// and the same instance is then kept and given the listener.
		view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onViewClicked'");
		target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
		tvFloorClickView = view;
		// Butterknife's debouncing listener drops a click that arrives while an earlier debounced
		// click is still pending, so a fast double tap does not call onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All twelve listeners call the same method with the clicked view, so the activity
				// has to tell them apart, for example by the view's id.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
		target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
		tvTagClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
		target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
		target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust' and method 'onViewClicked'");
		target.tvEnterMapAdjust = Utils.castView(view, R.id.tv_enter_map_adjust, "field 'tvEnterMapAdjust'", TextView.class);
		tvEnterMapAdjustClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
		target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
		target.rvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'rvSon'", RecyclerView.class);
		// Typed as PLEditText, so the view with this id must be that class or a subclass or
		// binding fails.
		target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", PLEditText.class);
		target.currentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'currentLength'", TextView.class);
		target.llAddDuty = Utils.findRequiredViewAsType(source, R.id.ll_add_duty, "field 'llAddDuty'", LinearLayout.class);
		target.tvRedDuty = Utils.findRequiredViewAsType(source, R.id.tv_red_duty, "field 'tvRedDuty'", TextView.class);
		target.llDuty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_add_duty, "field 'tvAddDuty' and method 'onViewClicked'");
		target.tvAddDuty = Utils.castView(view, R.id.tv_add_duty, "field 'tvAddDuty'", TextView.class);
		tvAddDutyClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llAddManager = Utils.findRequiredViewAsType(source, R.id.ll_add_manager, "field 'llAddManager'", LinearLayout.class);
		target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'tvAddManager' and method 'onViewClicked'");
		target.tvAddManager = Utils.castView(view, R.id.tv_add_manager, "field 'tvAddManager'", TextView.class);
		tvAddManagerClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llArchitecture = Utils.findRequiredViewAsType(source, R.id.ll_architecture, "field 'llArchitecture'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ib_subtract_unit, "field 'ibSubtractUnit' and method 'onViewClicked'");
		target.ibSubtractUnit = Utils.castView(view, R.id.ib_subtract_unit, "field 'ibSubtractUnit'", ImageButton.class);
		ibSubtractUnitClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edtUnitNum = Utils.findRequiredViewAsType(source, R.id.edt_unit_num, "field 'edtUnitNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ib_add_unit, "field 'ibAddUnit' and method 'onViewClicked'");
		target.ibAddUnit = Utils.castView(view, R.id.ib_add_unit, "field 'ibAddUnit'", ImageButton.class);
		ibAddUnitClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_subtract_top, "field 'ibSubtractTop' and method 'onViewClicked'");
		target.ibSubtractTop = Utils.castView(view, R.id.ib_subtract_top, "field 'ibSubtractTop'", ImageButton.class);
		ibSubtractTopClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edtTopNum = Utils.findRequiredViewAsType(source, R.id.edt_top_num, "field 'edtTopNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ib_add_top, "field 'ibAddTop' and method 'onViewClicked'");
		target.ibAddTop = Utils.castView(view, R.id.ib_add_top, "field 'ibAddTop'", ImageButton.class);
		ibAddTopClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_subtract_below, "field 'ibSubtractBelow' and method 'onViewClicked'");
		target.ibSubtractBelow = Utils.castView(view, R.id.ib_subtract_below, "field 'ibSubtractBelow'", ImageButton.class);
		ibSubtractBelowClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edtBelowNum = Utils.findRequiredViewAsType(source, R.id.edt_below_num, "field 'edtBelowNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ib_add_below, "field 'ibAddBelow' and method 'onViewClicked'");
		target.ibAddBelow = Utils.castView(view, R.id.ib_add_below, "field 'ibAddBelow'", ImageButton.class);
		ibAddBelowClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llPicTitle = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'llPicTitle'", LinearLayout.class);
		target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
		target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
		target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
		// The next button is bound as CommonButtonTextView rather than a plain TextView, so the
		// layout must use that view class for this id.
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", CommonButtonTextView.class);
		tvNextClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddSiteNodeActivity target = this.target;
		// A second unbind finds target already null and fails here rather than silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity's view fields are null, so activity code that touches them after
		// unbind gets a NullPointerException.
		target.tvParentName = null;
		target.tvToSite = null;
		target.tvNameTitle = null;
		target.edtName = null;
		target.llFloor = null;
		target.tvFloor = null;
		target.tvTag = null;
		target.rvTag = null;
		target.edtPwd = null;
		target.edtAddress = null;
		target.tvEnterMapAdjust = null;
		target.tvHintAddress = null;
		target.llLocation = null;
		target.tvLocation = null;
		target.rvSon = null;
		target.edtRemark = null;
		target.currentLength = null;
		target.llAddDuty = null;
		target.tvRedDuty = null;
		target.llDuty = null;
		target.tvAddDuty = null;
		target.llAddManager = null;
		target.llManager = null;
		target.tvAddManager = null;
		target.llArchitecture = null;
		target.ibSubtractUnit = null;
		target.edtUnitNum = null;
		target.ibAddUnit = null;
		target.ibSubtractTop = null;
		target.edtTopNum = null;
		target.ibAddTop = null;
		target.ibSubtractBelow = null;
		target.edtBelowNum = null;
		target.ibAddBelow = null;
		target.llPicTitle = null;
		target.tvPicHint = null;
		target.tvLocationTitle = null;
		target.rlLocation = null;
		target.tvNext = null;

		// Removing each listener drops the anonymous listener that captured the activity; the
		// saved views are used because the activity fields above are already null.
		tvFloorClickView.setOnClickListener(null);
		tvFloorClickView = null;
		tvTagClickView.setOnClickListener(null);
		tvTagClickView = null;
		tvEnterMapAdjustClickView.setOnClickListener(null);
		tvEnterMapAdjustClickView = null;
		tvAddDutyClickView.setOnClickListener(null);
		tvAddDutyClickView = null;
		tvAddManagerClickView.setOnClickListener(null);
		tvAddManagerClickView = null;
		ibSubtractUnitClickView.setOnClickListener(null);
		ibSubtractUnitClickView = null;
		ibAddUnitClickView.setOnClickListener(null);
		ibAddUnitClickView = null;
		ibSubtractTopClickView.setOnClickListener(null);
		ibSubtractTopClickView = null;
		ibAddTopClickView.setOnClickListener(null);
		ibAddTopClickView = null;
		ibSubtractBelowClickView.setOnClickListener(null);
		ibSubtractBelowClickView = null;
		ibAddBelowClickView.setOnClickListener(null);
		ibAddBelowClickView = null;
		tvNextClickView.setOnClickListener(null);
		tvNextClickView = null;
	}
}
