package de.evvono.mobile_app.sdk.domain;

/**
 * State of the image precheck before the video call. UserActionStatus may also hold null here
 * instead of one of these values.
 */
public enum EIdentPrecheckState {
  /** The precheck was successful. The user can proceed to the video call. */
  SUCCESS,
  /**
   * At some point during the precheck, one of the provided images was not accepted. The user
   * cannot proceed to the video call.
   */
  FAILED,
  /**
   * The user must upload one or more images before they can start the video call for ident.
   */
  IMAGES_PENDING,
  /**
   * The license does not include support for the video call precheck. The user can start the video
   * call without first performing a precheck.
   */
  NO_LICENSE,
}
