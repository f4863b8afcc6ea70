/*
 * A chip list for filtering map devices, where the highlighted chip is the one whose text equals a
 * stored string rather than a stored index.
 */
package com.valdario.firewall.adapter;

import android.content.Context;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;

/**
 * 地图设备筛选标签，选中项按文字匹配
 */
@AdapterViewInject(contentViewId = R.layout.item_map_device_filter)
public class MapDeviceFilterAdapter extends FeedClassAdapter {
    private String mSelectedStr;

    public MapDeviceFilterAdapter(Context context) {
        super(context);
    }

    public void setSelectedStr(String selectedStr) {
        mSelectedStr = selectedStr;
    }

    @Override
    protected boolean isSelected(int position) {
        return getItem(position).equals(mSelectedStr);
    }
}
