package com.rendania.upup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.rendania.livetranslator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 12823268;
  public static final String VERSION_NAME = "3.3.5.google";
  public static final String VERSION_TYPE = "VERSION_STATUS_RELEASE";
  public static final String CHANNEL_NAME = "google";
}
