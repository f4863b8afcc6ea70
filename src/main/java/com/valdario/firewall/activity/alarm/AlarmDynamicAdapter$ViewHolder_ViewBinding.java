/*
 * Binds each view field of an AlarmDynamicAdapter.ViewHolder to its view inside one inflated row,
 * and clears those fields again on unbind. The constructor looks every id up under the given
 * source view. Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or has
 * another type, and the quoted field name goes into the message. unbind can succeed only once per
 * binding, because it nulls target before touching the fields.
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

public class AlarmDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields are filled; it becomes null once unbind has run, and that is how a
     * repeated unbind is detected.
     */
    private AlarmDynamicAdapter.ViewHolder target;

    @UiThread
    public AlarmDynamicAdapter$ViewHolder_ViewBinding(AlarmDynamicAdapter.ViewHolder target, View source) {
        this.target = target;

        // Found as a plain View with no type check, since the adapter only toggles its visibility.
        target.mProgressLine = Utils.findRequiredView(source, R.id.progress_line, "field 'mProgressLine'");
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mDeviceTeleRv = Utils.findRequiredViewAsType(source, R.id.device_tele_rv, "field 'mDeviceTeleRv'", RecyclerView.class);
        target.mProcessTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'mProcessTv'", TextView.class);
        target.mProcessIcon = Utils.findRequiredViewAsType(source, R.id.process_icon, "field 'mProcessIcon'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mRelateDevicesHint = Utils.findRequiredViewAsType(source, R.id.relate_devices_hint, "field 'mRelateDevicesHint'", TextView.class);
        target.mRelateDevices = Utils.findRequiredViewAsType(source, R.id.relate_devices, "field 'mRelateDevices'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
        target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
        target.mRvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'mRvSon'", RecyclerView.class);
        target.mFeedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'mFeedbackLl'", LinearLayout.class);
        target.mRoolLl = Utils.findRequiredViewAsType(source, R.id.rool_ll, "field 'mRoolLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmDynamicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails the check above and throws
        // IllegalStateException.
        this.target = null;

        // Nulling every field set in the constructor drops the holder's references to the row's
        // views; a field added above needs a matching line here.
        target.mProgressLine = null;
        target.mTime = null;
        target.mContent = null;
        target.mDeviceTeleRv = null;
        target.mProcessTv = null;
        target.mProcessIcon = null;
        target.mType = null;
        target.mRelateDevicesHint = null;
        target.mRelateDevices = null;
        target.mState = null;
        target.mReason = null;
        target.mDescribe = null;
        target.mRvSon = null;
        target.mFeedbackLl = null;
        target.mRoolLl = null;
    }
}
