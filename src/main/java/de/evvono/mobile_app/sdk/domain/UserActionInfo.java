package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.net.URI;

import org.threeten.bp.OffsetDateTime;

/** The user action data. */
public final class UserActionInfo {

  private final String actionId;
  private final String customerNo;
  private final OffsetDateTime expirationDate;
  private final EUserActionType type;
  private final UserActionStatus userActionStatus;
  private final URI envURI;

  /**
   * The user action data.
   * 
   * @param actionId
   *          The user action identifier.
   * @param customerNo
   *          The customer number associated with the process.
   * @param expirationDate
   *          The point in time the user action expires.
   * @param type
   *          The type of the user action.
   * @param userActionStatus
   *          The current status of the user action.
   * @param envURI
   *          The URI of the environment the user action belongs to.
   */
  public UserActionInfo(final String actionId, final String customerNo,
      final OffsetDateTime expirationDate, final EUserActionType type,
      final UserActionStatus userActionStatus, final URI envURI) {
    // Null checks come before blank checks, so trim is never called on null. actionId and
    // customerNo must contain visible characters.
    if (actionId == null) {
      throw new AssertNotNullArgumentException("actionId");
    }
    if (actionId.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("actionId");
    }
    if (customerNo == null) {
      throw new AssertNotNullArgumentException("customerNo");
    }
    if (customerNo.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("customerNo");
    }
    // Only null is rejected. An expiration date already in the past is accepted, and nothing here
    // compares it with the current time.
    if (expirationDate == null) {
      throw new AssertNotNullArgumentException("expirationDate");
    }
    if (envURI == null) {
      throw new AssertNotNullArgumentException("envURI");
    }
    if (type == null) {
      throw new AssertNotNullArgumentException("type");
    }
    if (userActionStatus == null) {
      throw new AssertNotNullArgumentException("userActionStatus");
    }
    // Strings are stored as given, untrimmed. " A1 " passes the blank check and keeps its spaces,
    // unlike TestMode, which trims.
    this.actionId = actionId;
    this.customerNo = customerNo;
    this.expirationDate = expirationDate;
    this.type = type;
    this.userActionStatus = userActionStatus;
    this.envURI = envURI;
  }

  /** The user action identifier. */
  @SuppressWarnings("null")
  public String getActionId() {
    return actionId;
  }

  /** The customer number associated with the process. */
  @SuppressWarnings("null")
  public String getCustomerNo() {
    return customerNo;
  }

  /** The URI of the environment the user action belongs to. */
  @SuppressWarnings("null")
  public URI getEnvURI() {
    return envURI;
  }

  /** The point in time the user action expires. */
  @SuppressWarnings("null")
  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  /** The type of the user action. */
  @SuppressWarnings("null")
  public EUserActionType getType() {
    return type;
  }

  /** Contains information about the current state of the ident procedure. */
  @SuppressWarnings("null")
  public UserActionStatus getUserActionStatus() {
    return userActionStatus;
  }
}
