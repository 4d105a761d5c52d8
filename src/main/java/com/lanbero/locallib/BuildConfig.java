package com.lanbero.locallib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lanbero.locallib";
  public static final String BUILD_TYPE = "release";
  public static final String ENVIR_NAME = "release";
  public static final boolean LOG_DEBUG = BuildConfig.DEBUG;
}
