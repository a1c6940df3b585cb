package de.evvono.mobile_app.sdk.domain;

/** The user action configuration parameters. */
public final class UserActionConfiguration {

  private final TestMode testMode;

  /**
   * The user action configuration parameters.
   * 
   * @param testMode
   *          The test mode configuration parameters, may be null.
   */
  public UserActionConfiguration(final TestMode testMode) {
    // Null is allowed and means no test mode, so callers of getTestMode must check for null.
    this.testMode = testMode;
  }

  /**
   * The test mode configuration parameters, may be null.
   */
  public TestMode getTestMode() {
    return testMode;
  }

}
