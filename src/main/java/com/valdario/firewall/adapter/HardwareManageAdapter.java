/*
 * Shows the responsibility areas of hardware management using DeviceManageAdapter's rows and
 * behaviour unchanged, with item_device_manage as its layout.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 硬件管理的责任区域列表，行与 DeviceManageAdapter 相同
 */
@AdapterViewInject(contentViewId = R.layout.item_device_manage)
public class HardwareManageAdapter extends DeviceManageAdapter {

    public HardwareManageAdapter(Context context) {
        super(context);
    }
}
