package de.evvono.mobile_app.sdk.domain;

/**
 * Tracking events may be fired to give insight into the ident flows.
 */
public enum ETrackingEvent {
  /** fired when the first call attempt has been triggered */
  CALL_INITIATED,
  /** fired when a call has been interrupted */
  CALL_INTERRUPTED,
  /** fired when the user hangs up */
  CALL_HANG_UP_BY_USER,
  /** fired to indicate that a success screen has been shown in the SDK */
  SHOW_SUCCESS_SCREEN,
  /** fired to indicate that a success screen has been shown in the SDK together with a redirect */
  SHOW_SUCCESS_SCREEN_WITH_REDIRECT,
  /** fired to indicate that a screen for an available contract document has been shown */
  SHOW_CONTRACT_DOC_AVAILABLE_SCREEN,
  /** fired to indicate that a screen for a missing contract document has been shown */
  SHOW_CONTRACT_DOC_MISSING_SCREEN,
  /** fired to indicate that a rejected screen has been shown in the SDK */
  SHOW_REJECTED_SCREEN,
  /** fired to indicate that a rejected screen has been shown together with a redirect */
  SHOW_REJECTED_SCREEN_WITH_REDIRECT,
  /** fired to indicate that the success redirect has been executed */
  SUCCESS_REDIRECT_EXECUTED,
  /** fired to indicate that the certificate screen has been shown together with a redirect */
  SHOW_CERT_SCREEN_WITH_REDIRECT,
  /** fired to indicate that the precheck screen has been shown */
  SHOW_PRECHECK_SCREEN,
  /** fired to indicate that the precheck scan has been started */
  PRECHECK_SCAN_STARTED,
  /** fired to indicate that the precheck portrait has been started */
  PRECHECK_PORTRAIT_STARTED
}
