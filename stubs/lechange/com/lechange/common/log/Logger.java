// Stand-in for the LeChange Open SDK (camera cloud, not rebuilt): keeps the SDK log level and tag.
package com.lechange.common.log;

public class Logger {
    private static int level;
    private static String tag;

    public static void setLogLevel(int level, String tag) {
        Logger.level = level;
        Logger.tag = tag;
    }
}
