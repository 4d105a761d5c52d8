package com.lanbero.ble;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lanbero.ble";
  public static final String BUILD_TYPE = "release";
  public static final String ENVIR_NAME = "release";
  public static final boolean LOG_DEBUG = false;
}
