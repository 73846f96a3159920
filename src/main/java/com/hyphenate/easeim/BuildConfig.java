package com.hyphenate.easeim;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hangzhouxingan.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MiMi64";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "V1.0.0";
  public static final String TEST_BASE_URL = "http://server.example/app/";
  public static final String BASE_URL = "http://server.example/app/";
  public static final boolean IS_RELEASE = false;
}
