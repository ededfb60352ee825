package com.calnobex.document;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnobex.document";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "XIAOMI";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean IS_HUAWEI = false;
  public static final boolean IS_VIVO = true;
  public static final int MARCKET = 5;
}
