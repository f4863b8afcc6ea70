// Stand-in for the LeChange Open SDK (camera cloud, not rebuilt): takes the SDK log level and tag;
// there is no SDK here to log.
package com.lechange.common.log;

public class Logger {

    public static void setLogLevel(int level, String tag) {
    }
}
