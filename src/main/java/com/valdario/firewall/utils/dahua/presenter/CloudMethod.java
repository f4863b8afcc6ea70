package com.valdario.firewall.utils.dahua.presenter;

public class CloudMethod {

    /**
     * Only getServer reads this value. The request URLs below are fixed strings and are not built
     * from it.
     */
    private static String server = "https://uat.cloud-dahua.com/";

    public static String getTokenUrl() {
        return "https://www.cloud-dahua.com/gateway/auth/oauth/token";
    }

    public static String getDeviceList() {
        return "https://www.cloud-dahua.com/gateway/device/api/page/deviceList";
    }

    public static String getCameraToken() {
        return "https://www.cloud-dahua.com/gateway/device/api/lechangeToken";
    }

    public static String getLocalRecord() {
        return "https://www.cloud-dahua.com/gateway/device/api/getVideoLocalRecords";
    }

    public static String getCloudRecord() {
        return "https://www.cloud-dahua.com/gateway/device/api/getCloudVideoRecords";
    }

    public static String getLCConfig() {
        return "https://www.cloud-dahua.com/gateway/membership/api/common/getLechangeConfig";
    }

    public static String getServer() {
        return server.split("//")[1];
    }

}
