package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/** The result of an action id verification. */
public class VerifyActionIdResult {

  private final UserActionInfo userAction;
  private final UserActionConfiguration userActionConfiguration;

  /**
   * The result of an action id verification.
   * 
   * @param userAction
   *          The user action data.
   * @param userActionConfiguration
   *          The user action configuration parameters.
   */
  public VerifyActionIdResult(final UserActionInfo userAction,
      final UserActionConfiguration userActionConfiguration) {
    // Both parts are required. A missing test mode is expressed by a null TestMode inside
    // UserActionConfiguration, not by a null configuration.
    if (userAction == null) {
      throw new AssertNotNullArgumentException("userAction");
    }
    if (userActionConfiguration == null) {
      throw new AssertNotNullArgumentException("userActionConfiguration");
    }
    this.userAction = userAction;
    this.userActionConfiguration = userActionConfiguration;
  }

  /** The user action data. */
  @SuppressWarnings("null")
  public UserActionInfo getUserAction() {
    return userAction;
  }

  /** The user action configuration parameters. */
  @SuppressWarnings("null")
  public UserActionConfiguration getUserActionConfiguration() {
    return userActionConfiguration;
  }
}
