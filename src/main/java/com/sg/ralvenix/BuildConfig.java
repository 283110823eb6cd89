package com.sg.ralvenix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.sg.ralvenix.nearme.gamecenter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "oppo";
    public static final int VERSION_CODE = 191;
    public static final String VERSION_NAME = "1.9.1";
}
