package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/** The result of a User Action add image call. */
public class PostUserActionAddImageResult {

  private final UserActionStatus userActionStatus;

  /**
   * The result of a User Action add image call.
   * 
   * @param userActionStatus
   *          The current status of the user action.
   */
  public PostUserActionAddImageResult(final UserActionStatus userActionStatus) {
    // Null is rejected here, so getUserActionStatus always returns a status and can suppress its
    // null warning.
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
