package com.renvator.homeinterior1;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
