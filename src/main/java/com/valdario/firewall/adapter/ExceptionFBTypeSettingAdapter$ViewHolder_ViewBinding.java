/*
 * Connects an ExceptionFBTypeSettingAdapter.ViewHolder to its row: the constructor finds
 * tv_content and rl_delete in the source view and assigns them to the holder's fields, and unbind
 * clears those fields and detaches the holder.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;

public class ExceptionFBTypeSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExceptionFBTypeSettingAdapter.ViewHolder target;

    public ExceptionFBTypeSettingAdapter$ViewHolder_ViewBinding(ExceptionFBTypeSettingAdapter.ViewHolder target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, the lookup throws with the quoted
        // field description in the message.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'mRlDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExceptionFBTypeSettingAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mRlDelete = null;
    }
}
