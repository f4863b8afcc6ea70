package com.valdario.firewall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean LOG_DEBUG = false;
    public static final String APPLICATION_ID = "com.valdario.firewall";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "bhall";
    public static final int VERSION_CODE = 332;
    public static final String VERSION_NAME = "2.9.5.1";
}
