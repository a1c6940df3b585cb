package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/** The result of a User Action status call. */
public final class GetUserActionStatusResult {

  private final UserActionStatus userActionStatus;

  /**
   * The result of a User Action status call.
   */
  @SuppressWarnings("null")
  public GetUserActionStatusResult(final UserActionStatus userActionStatus) {
    // Null is rejected here, which lets the getter always return a status and suppress its null
    // warning.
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
