package com.solderio.hearth.monitor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarevel.baby.heartbeat.monitor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.2.1";
  public static final String[] FMOD_LIBS = {"fmod"};
}
