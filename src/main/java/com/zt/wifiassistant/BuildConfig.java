package com.zt.wifiassistant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qwewewdsdsf.cxvfregf.ddcm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "360";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "10.6.6";
}
