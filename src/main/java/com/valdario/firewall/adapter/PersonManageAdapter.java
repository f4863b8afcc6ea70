/*
 * Uses the same responsibility-area rows as DeviceManageAdapter; unlike HardwareManageAdapter, it
 * declares isOnItemClick = false in its annotation.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 人员管理的责任区域列表，行与 DeviceManageAdapter 相同
 */
@AdapterViewInject(contentViewId = R.layout.item_device_manage, isOnItemClick = false)
public class PersonManageAdapter extends DeviceManageAdapter {

    public PersonManageAdapter(Context context) {
        super(context);
    }
}
