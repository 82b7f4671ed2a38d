package com.dalvolor.arcade.toy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvolor.arcade.toy";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 64;
  // Field from default config.
  public static final String VERSION_NAME = "1.2.4";
}
