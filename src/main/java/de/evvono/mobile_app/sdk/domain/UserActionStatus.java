package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import org.threeten.bp.OffsetDateTime;

/** The User Action status. */
public final class UserActionStatus {

  private final EUserActionIdentState identState;
  /**
   * Boxed Boolean, so null (not reported) is kept apart from false.
   */
  private final Boolean mismatch;
  private final EUserActionQesState qesState;
  private final EUserActionTanState identTanState;
  private final NamedLink identPostProcessContinueLink;
  private final VideoCallInfo videoCallInfo;
  private final OffsetDateTime timestamp;
  private final NamedLink webIdEntryUrl;
  /**
   * Boxed Integer, so null (no count given) is kept apart from 0 tries left.
   */
  private final Integer identTriesLeft;
  /**
   * May be null in addition to the four precheck states, so a switch over it needs a null check
   * first.
   */
  private final EIdentPrecheckState identPrecheckState;

  /**
   * The User Action status.
   * 
   * @param timestamp
   *          The point in time the User Action status was valid at.
   * @param identState
   *          Information about the status of the user action.
   * @param mismatch
   *          Indicates if mismatched data was detected, may be null.
   * @param qesState
   *          The status of the QES procedure.
   * @param identTanState
   *          The status of the TAN verification.
   * @param identPostProcessContinueLink
   *          The link to continue with after the process, may be null.
   * @param videoCallInfo
   *          The video call session related information, may be null.
   * @param webIdEntryUrl
   *          The entry link of the user action.
   * @param identTriesLeft
   *          The number of remaining ident attempts, may be null.
   * @param identPrecheckState
   *          The state of the ident precheck, may be null.
   */
  public UserActionStatus(final OffsetDateTime timestamp,
      final EUserActionIdentState identState, final Boolean mismatch,
      final EUserActionQesState qesState, final EUserActionTanState identTanState,
      final NamedLink identPostProcessContinueLink,
      final VideoCallInfo videoCallInfo, final NamedLink webIdEntryUrl,
      final Integer identTriesLeft,
      final EIdentPrecheckState identPrecheckState) {
    // Required: identState, qesState, identTanState, timestamp and webIdEntryUrl. Nullable:
    // mismatch, identPostProcessContinueLink, videoCallInfo, identTriesLeft and
    // identPrecheckState.
    if (identState == null) {
      throw new AssertNotNullArgumentException("identState");
    }
    if (qesState == null) {
      throw new AssertNotNullArgumentException("qesState");
    }
    if (identTanState == null) {
      throw new AssertNotNullArgumentException("identTanState");
    }
    if (timestamp == null) {
      throw new AssertNotNullArgumentException("timestamp");
    }
    // Because webIdEntryUrl is a NamedLink, its URI is already non-null and its label is null or
    // non-blank.
    if (webIdEntryUrl == null) {
      throw new AssertNotNullArgumentException("webIdEntryUrl");
    }
    this.identState = identState;
    this.mismatch = mismatch;
    this.qesState = qesState;
    this.identTanState = identTanState;
    this.timestamp = timestamp;
    this.identPostProcessContinueLink = identPostProcessContinueLink;
    this.videoCallInfo = videoCallInfo;
    this.webIdEntryUrl = webIdEntryUrl;
    this.identTriesLeft = identTriesLeft;
    this.identPrecheckState = identPrecheckState;
  }

  /** The point in time the User Action status was valid at. */
  @SuppressWarnings("null")
  public OffsetDateTime getTimestamp() {
    return timestamp;
  }

  /** Information about the status of the user action. */
  @SuppressWarnings("null")
  public EUserActionIdentState getIdentState() {
    return identState;
  }

  /**
   * Indicates if mismatched data was detected, may be null.
   */
  public Boolean getMismatch() {
    // Unboxing this result into a boolean throws NullPointerException when it is null.
    return mismatch;
  }

  /** The status of the QES procedure. */
  @SuppressWarnings("null")
  public EUserActionQesState getQesState() {
    return qesState;
  }

  /** The status of the TAN verification. */
  @SuppressWarnings("null")
  public EUserActionTanState getIdentTanState() {
    return identTanState;
  }

  /**
   * The link to continue with after the process, may be null.
   */
  public NamedLink getIdentPostProcessContinueLink() {
    return identPostProcessContinueLink;
  }

  /**
   * The video call session related information, may be null.
   */
  public VideoCallInfo getVideoCallInfo() {
    return videoCallInfo;
  }

  /**
   * The entry link of the user action.
   */
  @SuppressWarnings("null")
  public NamedLink getWebIdEntryUrl() {
    return webIdEntryUrl;
  }

  /**
   * The number of remaining ident attempts, may be null.
   */
  public Integer getIdentTriesLeft() {
    // Unboxing this result into an int throws NullPointerException when it is null.
    return identTriesLeft;
  }

  /**
   * Information about the current state of the ident pre-check, may be null.
   */
  public EIdentPrecheckState getIdentPrecheckState() {
    return identPrecheckState;
  }
}
