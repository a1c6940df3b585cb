package de.lanrovo.kyc.webid;

/**
 * The build constants of the WebID module. This build is a debug build: it talks to the testing
 * gateway and shows the test-mode TANs.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String BUILD_TYPE = "debug";
}
