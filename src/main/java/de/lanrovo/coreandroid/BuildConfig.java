package de.lanrovo.coreandroid;

/**
 * The build constants of the core module. This build is a debug build, as the WebID module's is.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
