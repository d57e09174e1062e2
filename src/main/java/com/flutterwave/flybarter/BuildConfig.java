package com.flutterwave.flybarter;

/**
 * Build settings the code reads (the Android build would generate this class).
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
