/*
 * Reuses the EventTeleParamsAdapter rows for the parameter list and turns off item clicks through
 * the annotation. It overrides no methods; only the annotation differs.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EventTeleParamsAdapter;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 设备参数弹窗中的参数列表，行与 EventTeleParamsAdapter 相同
 */
@AdapterViewInject(contentViewId = R.layout.item_event_tele_params, isOnItemClick = false)
public class DevTeleValueAdapter extends EventTeleParamsAdapter {

    public DevTeleValueAdapter(Context context) {
        super(context);
    }
}
