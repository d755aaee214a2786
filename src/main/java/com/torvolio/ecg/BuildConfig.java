package com.torvolio.ecg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cn.yuwell.ECGApplication";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.1.2";
  public static final int VERSION_CODE = 1114;
}
