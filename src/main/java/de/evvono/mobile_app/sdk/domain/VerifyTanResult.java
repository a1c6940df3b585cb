package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/** The result of a TAN verification. */
public final class VerifyTanResult {

  private final UserActionStatus userActionStatus;

  /**
   * The result of a TAN verification.
   * 
   * @param userActionStatus
   *          The current status of the user action.
   */
  public VerifyTanResult(final UserActionStatus userActionStatus) {
    // Null is rejected, so a status is always present after a TAN verification. Its identTanState
    // reports the TAN state.
    if (userActionStatus == null) {
      throw new AssertNotNullArgumentException("userActionStatus");
    }
    this.userActionStatus = userActionStatus;
  }

  /** The current status of the user action. */
  @SuppressWarnings("null")
  public UserActionStatus getUserActionStatus() {
    return userActionStatus;
  }

}
