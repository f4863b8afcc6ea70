/*
 * Builds cloud endpoint URLs by appending fixed paths to GATEWAY, and derives a host string from
 * server.
 */
package com.valdario.firewall.utils.dahua.presenter;

public class CloudMethod {

    /**
     * Only getServer reads this value.
     */
    private static String server = "https://uat.cloud-dahua.com/";

    /**
     * 云服务网关地址，下面的请求地址都由它拼成
     */
    public static String GATEWAY = "https://www.cloud-dahua.com/gateway/";

    /**
     * Each getter concatenates at call time, so assigning a new GATEWAY changes every URL returned
     * afterwards.
     */
    public static String getTokenUrl() {
        return GATEWAY + "auth/oauth/token";
    }

    public static String getDeviceList() {
        return GATEWAY + "device/api/page/deviceList";
    }

    public static String getCameraToken() {
        return GATEWAY + "device/api/lechangeToken";
    }

    public static String getLocalRecord() {
        return GATEWAY + "device/api/getVideoLocalRecords";
    }

    public static String getCloudRecord() {
        return GATEWAY + "device/api/getCloudVideoRecords";
    }

    public static String getLCConfig() {
        return GATEWAY + "membership/api/common/getLechangeConfig";
    }

    public static String getServer() {
        return server.split("//")[1];
    }

}
