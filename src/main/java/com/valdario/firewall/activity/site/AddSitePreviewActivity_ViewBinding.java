/*
 * Binds the views of the add-site preview screen to the activity's fields and later releases them,
 * following ButterKnife's Unbinder contract. A constructor resolves each id under a root view,
 * checks its type and stores it on the target. unbind then clears each of those fields and the
 * stored target. Binding must happen before the fields are read, and each binding can be unbound
 * once only, because a second call throws.
 */
package com.valdario.firewall.activity.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.CommonButtonTextView;

public class AddSitePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private AddSitePreviewActivity target;

    /**
     * Convenience constructor for an activity that uses the window's decor view as the search
     * root, so the content layout must already be set or the required lookups below fail.
     */
    public AddSitePreviewActivity_ViewBinding(AddSitePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if an id is absent under source or the view is not of the
     * given class, and the message names the field. A layout change that drops one of these ids
     * therefore fails here at binding time instead of later with a null field.
     */
    public AddSitePreviewActivity_ViewBinding(AddSitePreviewActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.tvCoding = Utils.findRequiredViewAsType(source, R.id.tv_coding, "field 'tvCoding'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAdministrative = Utils.findRequiredViewAsType(source, R.id.tv_administrative, "field 'tvAdministrative'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.llGridNum = Utils.findRequiredViewAsType(source, R.id.ll_grid_num, "field 'llGridNum'", LinearLayout.class);
        target.tvGridNum = Utils.findRequiredViewAsType(source, R.id.tv_grid_num, "field 'tvGridNum'", TextView.class);
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.mRvDuty = Utils.findRequiredViewAsType(source, R.id.rv_duty, "field 'mRvDuty'", RecyclerView.class);
        target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
        target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
        target.mRvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'mRvManager'", RecyclerView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.llArchitecture = Utils.findRequiredViewAsType(source, R.id.ll_architecture, "field 'llArchitecture'", LinearLayout.class);
        target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
        target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
        target.tvBelowNum = Utils.findRequiredViewAsType(source, R.id.tv_below_num, "field 'tvBelowNum'", TextView.class);
        // The submit view is cast to the app's CommonButtonTextView, so the layout must declare
        // that class for this id; a plain TextView would fail the type check.
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CommonButtonTextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so the fields below can still be cleared after this
        // binding drops its own reference.
        AddSitePreviewActivity target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here so the activity holds no view
        // references after unbinding; this list must stay in step with the constructor.
        target.tvName = null;
        target.llBusiness = null;
        target.tvBusiness = null;
        target.tvCoding = null;
        target.tvUnit = null;
        target.tvType = null;
        target.tvAdministrative = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvHintAddress = null;
        target.tvPwd = null;
        target.llGridNum = null;
        target.tvGridNum = null;
        target.mRvPic = null;
        target.rvTag = null;
        target.tvTag = null;
        target.mRvDuty = null;
        target.tvDuty = null;
        target.llManager = null;
        target.mRvManager = null;
        target.tvManager = null;
        target.llArchitecture = null;
        target.tvUnitNum = null;
        target.tvTopNum = null;
        target.tvBelowNum = null;
        target.tvSubmit = null;
    }
}
