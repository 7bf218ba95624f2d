package com.pridelio.ShinchanMonster;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
