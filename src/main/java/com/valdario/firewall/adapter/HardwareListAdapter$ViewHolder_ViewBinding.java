/*
 * Wires a HardwareListAdapter.ViewHolder to its row: the constructor finds the seven views by id
 * in the source view and casts each to its declared type, including the custom SignalView and
 * LittleCircleTextView. unbind releases all seven and detaches the holder.
 */
package com.valdario.firewall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdario.firewall.R;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;

public class HardwareListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HardwareListAdapter.ViewHolder target;

    public HardwareListAdapter$ViewHolder_ViewBinding(HardwareListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field from its description text, if the id is absent or
        // the view has another type, so the layout and the holder fields must stay in step.
        target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
        target.mTvDevNum = Utils.findRequiredViewAsType(source, R.id.tv_dev_num, "field 'mTvDevNum'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mTvAddressDetails'", TextView.class);
        target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'mDeviceType'", TextView.class);
        target.mSignalView = Utils.findRequiredViewAsType(source, R.id.signal_view, "field 'mSignalView'", SignalView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", LittleCircleTextView.class);
    }

    @Override
    public void unbind() {
        HardwareListAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was nulled by the first; clearing the fields drops
        // the holder's references to the row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvImei = null;
        target.mTvDevNum = null;
        target.mTvAddress = null;
        target.mTvAddressDetails = null;
        target.mDeviceType = null;
        target.mSignalView = null;
        target.mTvStatus = null;
    }
}
