package de.evvono.mobile_app.sdk.domain;

/**
 * Required in UserActionStatus. NOT_APPLICABLE is used instead of null when QES does not apply.
 */
public enum EUserActionQesState {
  /* QES is not applicable */
  NOT_APPLICABLE,

  /* QES may be chosen but no QES document was set */
  DOCUMENT_MISSING,

  /* QES was not yet completed */
  PENDING,

  /* QES was successful */
  SUCCESSFUL,

  /* QES was cancelled */
  CANCELED,

  /* QES has expired */
  EXPIRED,
  ;
}
