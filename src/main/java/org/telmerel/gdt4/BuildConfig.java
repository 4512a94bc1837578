package org.telmerel.gdt4;

/**
 * Build constants of the app, as the Android build would generate them.
 */
public final class BuildConfig {
  /** Seconds allowed to connect to the API server until Settings stores another value. */
  public static final long DEFAULT_API_CONNECT_TIMEOUT = 30L;

  public static final String VERSION_NAME = "3.5";
}
