/*
 * Describes one event's playback on three levels: top-level event details with durations and
 * string lists, then a list of per-operator OperatorTracksBean entries, each holding a list of
 * TracksBean entries. Most getters return fields as stored, nulls included. Three nested getters
 * substitute defaults for null: getTracks gives an empty list, getPositionStatus gives "0" and
 * getPositionStatusTips gives "". Both nested classes are static, so each level can be built
 * without the one above it.
 */
package com.valdario.firewall.bean;

import java.util.ArrayList;
import java.util.List;

public class EventPlaybackBean {

    private String deviceTypeCode;
    private String eventType;
    private String eventReason;
    private String createTime;
    private String estimatedTime;
    /**
     * The durations, verifyTime and mileage are ints that read as 0 when absent. This class fixes
     * no units for them.
     */
    private int totalDuration;
    private int siteDuration;
    private int verifyTime;
    private int mileage;
    private String eventProcessState;
    /**
     * Both string lists stay null until set, and their getters return the stored list unchanged.
     */
    private List<String> deviceImage;
    private List<String> devicePoint;

    /**
     * Holds one element per operator. getOperatorTracks may return null, unlike getTracks on each
     * element.
     */
    private List<OperatorTracksBean> operatorTracks;
    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventReason() {
        return eventReason;
    }

    public void setEventReason(String eventReason) {
        this.eventReason = eventReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getSiteDuration() {
        return siteDuration;
    }

    public void setSiteDuration(int siteDuration) {
        this.siteDuration = siteDuration;
    }

    public int getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(int verifyTime) {
        this.verifyTime = verifyTime;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getEventProcessState() {
        return eventProcessState;
    }

    public void setEventProcessState(String eventProcessState) {
        this.eventProcessState = eventProcessState;
    }

    public List<String> getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(List<String> deviceImage) {
        this.deviceImage = deviceImage;
    }

    public List<String> getDevicePoint() {
        return devicePoint;
    }

    public void setDevicePoint(List<String> devicePoint) {
        this.devicePoint = devicePoint;
    }

    public List<OperatorTracksBean> getOperatorTracks() {
        return operatorTracks;
    }

    public void setOperatorTracks(List<OperatorTracksBean> operatorTracks) {
        this.operatorTracks = operatorTracks;
    }

    public static class OperatorTracksBean {

        private String operatorId;
        /**
         * lonLats is typed Object, so whatever value is assigned is kept as it stands. Callers
         * must check its runtime type before using it.
         */
        private Object lonLats;
        /**
         * startPoint is a list of Doubles. This class does not fix the order of the values inside
         * it.
         */
        private List<Double> startPoint;
        private String operatorName;
        private String operatorAvatar;
        /**
         * Both flags default to false. Their accessors drop the "is" prefix (setOnline and
         * setHandler), so bean-style tools see properties called online and handler.
         */
        private boolean isOnline;
        private boolean isHandler;
        private List<TracksBean> tracks;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorAvatar() {
            return operatorAvatar;
        }

        public void setOperatorAvatar(String operatorAvatar) {
            this.operatorAvatar = operatorAvatar;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }

        public boolean isHandler() {
            return isHandler;
        }

        public void setHandler(boolean handler) {
            isHandler = handler;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public Object getLonLats() {
            return lonLats;
        }

        public void setLonLats(Object lonLats) {
            this.lonLats = lonLats;
        }

        public List<Double> getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(List<Double> startPoint) {
            this.startPoint = startPoint;
        }

        public List<TracksBean> getTracks() {
            // When tracks is null, a fresh empty ArrayList is returned on each call and not
            // stored. Adding to it leaves this object unchanged, so entries must be attached with
            // setTracks. For example, getTracks().add(t) followed by getTracks().size() still
            // gives 0.
            if (tracks==null) {
                return new ArrayList<>();
            }
            return tracks;
        }

        public void setTracks(List<TracksBean> tracks) {
            this.tracks = tracks;
        }

        public static class TracksBean {

            /**
             * Read only through the defaulting getter below. The stored field itself can still
             * hold null.
             */
            private String positionStatus;

            public String getPositionStatus() {
                // Maps null to "0", so a missing value and an explicit "0" look the same to
                // callers. For example, an entry with no positionStatus compares equal to "0".
                return positionStatus==null?"0":positionStatus;
            }

            public void setPositionStatus(String positionStatus) {
                this.positionStatus = positionStatus;
            }

            /**
             * This per-entry mileage is separate from the outer mileage; nothing here sums entries
             * into that total.
             */
            private int mileage;
            private int node;
            private int duration;
            /**
             * colour, gpsStatus and gpsStatusNext are ints that read as 0 when absent, so an
             * absent value looks the same as a real 0.
             */
            private int colour;
            private int gpsStatus;
            /**
             * gpsStatusNext is stored on its own entry; nothing checks it against the gpsStatus of
             * the following entry in the list.
             */
            private int gpsStatusNext;
            private String createAt;
            private String content;
            private String positionStatusTips;
            private List<Double> lonLat;

            public int getGpsStatusNext() {
                return gpsStatusNext;
            }

            public void setGpsStatusNext(int gpsStatusNext) {
                this.gpsStatusNext = gpsStatusNext;
            }

            public int getGpsStatus() {
                return gpsStatus;
            }

            public void setGpsStatus(int gpsStatus) {
                this.gpsStatus = gpsStatus;
            }

            public int getColour() {
                return colour;
            }

            public void setColour(int colour) {
                this.colour = colour;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPositionStatusTips() {
                // Returns "" for null, so the value can be shown or joined with other text without
                // a null check.
                return positionStatusTips == null?"":positionStatusTips;
            }

            public void setPositionStatusTips(String positionStatusTips) {
                this.positionStatusTips = positionStatusTips;
            }

            public int getNode() {
                return node;
            }

            public void setNode(int node) {
                this.node = node;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getMileage() {
                return mileage;
            }

            public void setMileage(int mileage) {
                this.mileage = mileage;
            }

            /**
             * Unlike getTracks, this returns null when lonLat was never set.
             */
            public List<Double> getLonLat() {
                return lonLat;
            }

            public void setLonLat(List<Double> lonLat) {
                this.lonLat = lonLat;
            }
        }
    }
}
