package de.evvono.mobile_app.sdk.domain;

/**
 * Overall state of the ident procedure. UserActionStatus rejects null for it, so every status
 * carries exactly one of these values.
 */
public enum EUserActionIdentState {
  /*
   * The user must confirm legal terms before the ident procedure can continue.
   */
  LEGAL_TERMS_CONFIRMATION_REQUIRED,

  /*
   * The precheck of the provided images is pending.
   */
  PRECHECK_PENDING,

  /*
   * The video call is pending.
   */
  VIDEOCALL_PENDING,

  /*
   * The ECheck is pending.
   */
  ECHECK_PENDING,

  /*
   * An agent is editing the ident.
   */
  AGENT_EDITING,

  /*
   * The user has been directed towards AutoIdent, but this was not yet completed.
   */
  AUTO_IDENT_PENDING,

  /*
   * The user has been directed towards EID, but this was not yet completed.
   */
  EID_PENDING_AUTHADA,

  /*
   * The TAN is pending.
   */
  TAN_PENDING,

  /*
   * The ident procedure was successful.
   */
  SUCCESSFUL,

  /*
   * The ident procedure was not successful.
   */
  UNSUCCESSFUL,

  /*
   * The ident procedure was cancelled.
   */
  CANCELED,

  /*
   * The ident procedure has expired.
   */
  EXPIRED,

  /*
   * The ident procedure is not supported.
   */
  NOT_SUPPORTED,
  /**
   * The lone semicolon ends the constant list, so fields or methods can be added after it.
   */
  ;
}
