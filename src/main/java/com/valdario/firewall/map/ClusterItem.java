/*
 * Describes one alarm point on a map: two position getters, plus string fields for event type,
 * device type, event ID, device ID and creation time.
 */
package com.valdario.firewall.map;

import com.amap.api.maps.model.LatLng;

/**
 * 地图聚合项
 */
@Deprecated
public interface ClusterItem {
    /**
     * 返回此项的位置。
     */
    LatLng getPosition();

    LatLng getLatLng();

    /**
     * 报警类型
     */
    String getEventType();

    /**
     * 设备类型
     */
    String getDeviceType();

    /**
     * 报警id
     */
    String getEventId();

    /**
     * 设备id
     */
    String getDeviceId();

    /**
     * 创建时间
     */
    String getCreateAt();
}
