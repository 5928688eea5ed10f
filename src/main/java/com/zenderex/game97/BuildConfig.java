package com.zenderex.game97;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
