/*
 * Holds the playback data for one handler. It has a username, online and toSite values as strings,
 * a single position in LatLonBean, and a list of EventPlaybacksBean track points. Each track point
 * has its own content, time and coordinates. Every field is read-only here.
 */
package com.valdario.firewall.bean;

import java.util.List;

/**
 * 事件回放：一个处理人的在线状态和轨迹
 */
public class EventPlayBackListBean {
    private String username;
    /**
     * online and toSite are strings, not booleans, so callers compare their text.
     */
    private String online;
    private String toSite;
    private LatLonBean latLon;
    private List<EventPlaybacksBean> eventPlaybacks;

    public String getUsername() {
        return username;
    }

    public String getOnline() {
        return online;
    }

    public String getToSite() {
        return toSite;
    }

    public LatLonBean getLatLon() {
        return latLon;
    }

    public List<EventPlaybacksBean> getEventPlaybacks() {
        return eventPlaybacks;
    }

    public static class LatLonBean {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    public static class EventPlaybacksBean {
        private String content;
        private String createAt;
        private double lat;
        private double lon;

        public String getContent() {
            return content;
        }

        public String getCreateAt() {
            return createAt;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
