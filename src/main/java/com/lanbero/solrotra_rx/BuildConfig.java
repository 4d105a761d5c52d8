package com.lanbero.solrotra_rx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.lanbero.solrotra_rx";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final String BASE_URL = "https://www.service.example/api";
  // Field from build type: release
  public static final String PATH_OF_UPLOAD_EVENT = "/resources/basePic/solrotraApp";
  // Field from build type: release
  public static final String BASE_URL_NO_PORT = "https://www.service.example";
  // Field from build type: release
  public static final String UPLOAD_URL = "https://www.service.example/solrotraProgramCollection/baseToPicController/transcodingAndSave";
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
  // Field from build type: release
  public static final String ENVIR_NAME = "release";
}
