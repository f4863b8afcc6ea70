/*
 * Looks up each view the activity uses under a root view, stores each one in a field of the
 * activity, and connects two clickable views to the activity's onViewClicked handler through
 * Butter Knife's debouncing listener. The one-argument constructor takes the window's decor view
 * as the root and passes it to the two-argument constructor, which does all the work. unbind
 * undoes it: it nulls each field it set and removes both click listeners. unbind may run only
 * once, because the first call clears target and a second call throws.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can call unbind to drop the
 * view references and listeners set up here.
 */
public class AlarmFBActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null value is how
     * a repeated unbind is detected.
     */
    private AlarmFBActivity target;

    /**
     * The add-relate and submit views are kept here as well as in the activity, because unbind
     * nulls the activity fields before it removes the listeners and still needs these references.
     */
    private View addRelateDevView;
    private View submitView;

    public AlarmFBActivity_ViewBinding(AlarmFBActivity target) {
        // The decor view is the root of the whole window, so each id is searched for across the
        // entire screen. The content view must already be set when this runs, or the lookups below
        // find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public AlarmFBActivity_ViewBinding(final AlarmFBActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class. If the
        // id is missing or has another type it throws IllegalStateException, and the quoted string
        // names the field in that message.
        target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
        target.tvSamples = Utils.findRequiredViewAsType(source, R.id.tv_samples, "field 'tvSamples'", TextView.class);
        target.mClickEnableView = Utils.findRequiredViewAsType(source, R.id.click_enable_view, "field 'mClickEnableView'", Button.class);
        target.mAlarmTypeTfl = Utils.findRequiredViewAsType(source, R.id.alarm_type_tfl, "field 'mAlarmTypeTfl'", TagFlowLayout.class);
        target.mAlarmTypeHint = Utils.findRequiredViewAsType(source, R.id.alarm_type_hint, "field 'mAlarmTypeHint'", TextView.class);
        target.mRelateDevTfl = Utils.findRequiredViewAsType(source, R.id.relate_dev_tfl, "field 'mRelateDevTfl'", TagFlowLayout.class);
        // Uses the untyped lookup here because the same View object is needed three times: for the
        // field cast, for the stored reference and for the listener.
        View view = Utils.findRequiredView(source, R.id.add_relate_dev, "field 'mAddRelateDev' and method 'onViewClicked'");
        target.mAddRelateDev = Utils.castView(view, R.id.add_relate_dev, "field 'mAddRelateDev'", TextView.class);
        addRelateDevView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after the first one, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The add-relate and submit clicks both go to the same handler, and the clicked
                // view is passed as the argument.
                target.onViewClicked(p0);
            }
        });
        // Reuses the local variable; the add-relate view is already stored in addRelateDevView, so
        // overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups run in order, and the first missing id throws, so every field
        // after it stays unset.
        target.mDevOptTfl = Utils.findRequiredViewAsType(source, R.id.dev_opt_tfl, "field 'mDevOptTfl'", TagFlowLayout.class);
        target.mFireStatusTfl = Utils.findRequiredViewAsType(source, R.id.fire_status_tfl, "field 'mFireStatusTfl'", TagFlowLayout.class);
        target.mFireStatusLl = Utils.findRequiredViewAsType(source, R.id.fire_status_ll, "field 'mFireStatusLl'", LinearLayout.class);
        target.llDetailSupplement = Utils.findRequiredViewAsType(source, R.id.ll_detail_supplement, "field 'llDetailSupplement'", LinearLayout.class);
        target.mFireStatusHint = Utils.findRequiredViewAsType(source, R.id.fire_status_hint, "field 'mFireStatusHint'", TextView.class);
        target.mAlarmReasonTfl = Utils.findRequiredViewAsType(source, R.id.alarm_reason_tfl, "field 'mAlarmReasonTfl'", TagFlowLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.edtSupplement = Utils.findRequiredViewAsType(source, R.id.edt_supplement, "field 'edtSupplement'", PLEditText.class);
        target.tvSupplementCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_supplement_current_length, "field 'tvSupplementCurrentLength'", TextView.class);
        target.mFeadbackContent = Utils.findRequiredViewAsType(source, R.id.feadback_content, "field 'mFeadbackContent'", PLEditText.class);
        target.mEdtOrderSupplement = Utils.findRequiredViewAsType(source, R.id.edt_order_supplement, "field 'mEdtOrderSupplement'", PLEditText.class);
        target.tvOrderSupplementCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_order_supplement_current_length, "field 'tvOrderSupplementCurrentLength'", TextView.class);
        target.mCurrentLength = Utils.findRequiredViewAsType(source, R.id.current_length, "field 'mCurrentLength'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
        target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
        target.mAlarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'mAlarmIcon'", ImageView.class);
        target.mFireReasonHint = Utils.findRequiredViewAsType(source, R.id.fire_reason_hint, "field 'mFireReasonHint'", TextView.class);
        target.mFireReasonLl = Utils.findRequiredViewAsType(source, R.id.fire_reason_ll, "field 'mFireReasonLl'", LinearLayout.class);
        target.mAlarmReasonHint = Utils.findRequiredViewAsType(source, R.id.alarm_reason_hint, "field 'mAlarmReasonHint'", TextView.class);
        target.mllHidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'mllHidden'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.llTypeUpdate = Utils.findRequiredViewAsType(source, R.id.ll_type_update, "field 'llTypeUpdate'", LinearLayout.class);
        target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
        target.tvDisposition = Utils.findRequiredViewAsType(source, R.id.tv_disposition, "field 'tvDisposition'", TextView.class);
        target.tvPhotoRed = Utils.findRequiredViewAsType(source, R.id.tv_photo_red, "field 'tvPhotoRed'", TextView.class);
        target.tvRectify = Utils.findRequiredViewAsType(source, R.id.tv_rectify, "field 'tvRectify'", TextView.class);
        target.mllSupplement = Utils.findRequiredViewAsType(source, R.id.ll_supplement, "field 'mllSupplement'", LinearLayout.class);
        target.llFaultReason = Utils.findRequiredViewAsType(source, R.id.ll_fault_reason, "field 'llFaultReason'", LinearLayout.class);
        target.faultReasonTfl = Utils.findRequiredViewAsType(source, R.id.fault_reason_tfl, "field 'faultReasonTfl'", TagFlowLayout.class);
        target.ckOwner = Utils.findRequiredViewAsType(source, R.id.ck_owner, "field 'ckOwner'", CheckBox.class);
        target.ckWorkOrder = Utils.findRequiredViewAsType(source, R.id.ck_work_order, "field 'ckWorkOrder'", CheckBox.class);
        target.llSupplementDetail = Utils.findRequiredViewAsType(source, R.id.ll_supplement_detail, "field 'llSupplementDetail'", LinearLayout.class);
        target.detailReasonTfl = Utils.findRequiredViewAsType(source, R.id.detail_reason_tfl, "field 'detailReasonTfl'", TagFlowLayout.class);
        target.edtDetailSupplement = Utils.findRequiredViewAsType(source, R.id.edt_detail_supplement, "field 'edtDetailSupplement'", PLEditText.class);
        target.tvDetailSupplementCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_detail_supplement_current_length, "field 'tvDetailSupplementCurrentLength'", TextView.class);
        // The field is named llRelate but the layout id is relate, so a search of the layout for
        // ll_relate will not find this view.
        target.llRelate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'llRelate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the field can be cleared before the views are
        // released.
        AlarmFBActivity target = this.target;
        // A second unbind call finds target already null and fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later line threw, the bindings would count as released.
        this.target = null;

        // Nulling each field means the activity no longer holds references to the views.
        target.ivSite = null;
        target.tvSamples = null;
        target.mClickEnableView = null;
        target.mAlarmTypeTfl = null;
        target.mAlarmTypeHint = null;
        target.mRelateDevTfl = null;
        target.mAddRelateDev = null;
        target.mSubmit = null;
        target.mDevOptTfl = null;
        target.mFireStatusTfl = null;
        target.mFireStatusLl = null;
        target.llDetailSupplement = null;
        target.mFireStatusHint = null;
        target.mAlarmReasonTfl = null;
        target.mRv = null;
        target.edtSupplement = null;
        target.tvSupplementCurrentLength = null;
        target.mFeadbackContent = null;
        target.mEdtOrderSupplement = null;
        target.tvOrderSupplementCurrentLength = null;
        target.mCurrentLength = null;
        target.mAddress = null;
        target.mParentAddress = null;
        target.mAddressDetails = null;
        target.mType = null;
        target.mTime = null;
        target.mCounts = null;
        target.mAlarmIcon = null;
        target.mFireReasonHint = null;
        target.mFireReasonLl = null;
        target.mAlarmReasonHint = null;
        target.mllHidden = null;
        target.llType = null;
        target.llTypeUpdate = null;
        target.tvAlarmType = null;
        target.tvDisposition = null;
        target.tvPhotoRed = null;
        target.tvRectify = null;
        target.mllSupplement = null;
        target.llFaultReason = null;
        target.faultReasonTfl = null;
        target.ckOwner = null;
        target.ckWorkOrder = null;
        target.llSupplementDetail = null;
        target.detailReasonTfl = null;
        target.edtDetailSupplement = null;
        target.tvDetailSupplementCurrentLength = null;
        target.llRelate = null;

        // Goes through the stored views because target.mAddRelateDev and target.mSubmit are
        // already null at this point.
        addRelateDevView.setOnClickListener(null);
        addRelateDevView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
