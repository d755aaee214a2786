package com.torvolio.common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.torvolio.common";
    public static final String BUILD_TYPE = "release";
    public static final String BUGLY_APPID = "BUGLY_APP_ID_PLACEHOLDER";
    public static final String SERVER_PATH = "http://ecgmonitor.example/app-client/";
    public static final String H5_SERVER_PATH = "http://ecgmonitor.example/ecg-app-h5/";
    public static final boolean IS_INTERNATIONAL = true;
    public static final String scheme = "ecg";
    public static final String schemeHost = "www.scheme-host.example";
}
