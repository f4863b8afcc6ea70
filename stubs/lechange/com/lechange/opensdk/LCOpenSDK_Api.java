// Stand-in for the LeChange Open SDK (camera cloud, not rebuilt): keeps the host and client safe code
// that the app sets.
package com.lechange.opensdk;

public class LCOpenSDK_Api {
    private static String host;
    private static String clientSafeCode;

    public static void setHost(String host) {
        LCOpenSDK_Api.host = host;
    }

    public static void setClientSafeCode(String safeCode) {
        clientSafeCode = safeCode;
    }
}
