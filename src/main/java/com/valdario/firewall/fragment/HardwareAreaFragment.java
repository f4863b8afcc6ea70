/*
 * Reuses all the area-list behaviour of TerminalAreaFragment with its own layout and changes only
 * the equipment type the fragment starts with.
 */
package com.valdario.firewall.fragment;

import com.valdario.firewall.R;
import com.valdario.firewall.base.YJViewInject;

/**
 * 视频设备的行政区划列表(HardwareVideoFragment 第二页)，即 equipmentType 为 1 的 TerminalAreaFragment
 */
@YJViewInject(contentViewId = R.layout.fragment_hardware_area)
public class HardwareAreaFragment extends TerminalAreaFragment {

    public HardwareAreaFragment() {
        // The value is assigned in the constructor, so it is already 1 when any inherited method
        // runs.
        equipmentType = 1;
    }
}
