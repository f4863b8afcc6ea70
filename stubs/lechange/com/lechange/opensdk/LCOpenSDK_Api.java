// Stand-in for the LeChange Open SDK (camera cloud, not rebuilt): takes the host and client safe code
// that the app sets; there is no cloud here to reach.
package com.lechange.opensdk;

public class LCOpenSDK_Api {

    public static void setHost(String host) {
    }

    public static void setClientSafeCode(String safeCode) {
    }
}
