package com.bralatec.lib_base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.bralatec.lib_base";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_CODE = "440_202307012250";
  public static final String BUILD_VERSION_STRING = "4.4.0";
  public static final String BUILD_CODE_INT = "440";
}
