/*
 * Binds the view fields of AlarmFBAPreviewActivity to the views in its layout and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and hands off to the two-argument one. That constructor looks every id up with
 * Utils.findRequiredViewAsType, and a missing id or a view of another class makes it throw, naming
 * the field. unbind nulls the target first, so it can succeed only once per binding.
 */
package com.valdario.firewall.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class AlarmFBAPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which makes a repeated
     * unbind throw.
     */
    private AlarmFBAPreviewActivity target;

    @UiThread
    public AlarmFBAPreviewActivity_ViewBinding(AlarmFBAPreviewActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmFBAPreviewActivity_ViewBinding(AlarmFBAPreviewActivity target, View source) {
        this.target = target;

        // Each lookup casts to the class given. If the layout changes a view to another class,
        // binding fails here with an exception rather than later in the activity.
        target.ivSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'ivSite'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCounts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'mCounts'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mParentAddress = Utils.findRequiredViewAsType(source, R.id.parent_address, "field 'mParentAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvAlarmReason = Utils.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'tvAlarmReason'", TextView.class);
        target.tvDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_detail_reason, "field 'tvDetailReason'", TextView.class);
        target.tvReplenishDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_replenish_detail_reason, "field 'tvReplenishDetailReason'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);

        // Section containers are bound as LinearLayout, so swapping one for a different layout
        // class in the XML makes the cast check fail.
        target.llFireSituation = Utils.findRequiredViewAsType(source, R.id.ll_fire_situation, "field 'llFireSituation'", LinearLayout.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.llDetailReason = Utils.findRequiredViewAsType(source, R.id.ll_detail_reason, "field 'llDetailReason'", LinearLayout.class);
        target.llReplenishDetailReason = Utils.findRequiredViewAsType(source, R.id.ll_replenish_detail_reason, "field 'llReplenishDetailReason'", LinearLayout.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);

        //反馈设备rv
        target.rvRelateDev = Utils.findRequiredViewAsType(source, R.id.rv_relate_dev, "field 'rvRelateDev'", RecyclerView.class);
        target.tvRelateDev = Utils.findRequiredViewAsType(source, R.id.tv_relate_dev, "field 'tvRelateDev'", TextView.class);

        // These views are found like the rest: if any of them is missing from the layout, binding
        // stops with an exception that names the field.
        target.llHidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'llHidden'", LinearLayout.class);
        target.tvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'tvHidden'", TextView.class);
        target.tvHiddenReplenish = Utils.findRequiredViewAsType(source, R.id.tv_hidden_replenish, "field 'tvHiddenReplenish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmFBAPreviewActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity keeps no view
        // references after unbind; a field added to the constructor needs a matching line here.
        target.ivSite = null;
        target.mType = null;
        target.mTime = null;
        target.mCounts = null;
        target.mAddress = null;
        target.mParentAddress = null;
        target.tvType = null;
        target.tvStatue = null;
        target.tvReason = null;
        target.tvAlarmReason = null;
        target.tvDetailReason = null;
        target.tvReplenishDetailReason = null;
        target.tvExplain = null;
        target.tvOwner = null;
        target.mRv = null;
        target.tvSubmit = null;
        target.llFireSituation = null;
        target.llReason = null;
        target.llDetailReason = null;
        target.llReplenishDetailReason = null;
        target.llImage = null;

        target.rvRelateDev = null;
        target.tvRelateDev = null;

        target.llHidden = null;
        target.tvHidden = null;
        target.tvHiddenReplenish = null;
    }
}
