package com.galrotia.nlmessenger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galrotia.nlmessenger";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Stage";
    public static final int VERSION_CODE = 26;
    public static final String VERSION_NAME = "1.26";
}
