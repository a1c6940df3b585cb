package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import org.threeten.bp.OffsetDateTime;

/**
 * A user action session consisting of a token and its expiration date.
 */
public final class UserActionSession {

  private final String token;
  private final OffsetDateTime expirationDate;

  /**
   * The user action session parameters.
   * 
   * @param token
   *          The session token.
   * @param expirationDate
   *          The point in time the token expires.
   */
  public UserActionSession(final String token,
      final OffsetDateTime expirationDate) {

    // The token must be non-null and not whitespace only. It is stored untrimmed.
    if (token == null) {
      throw new AssertNotNullArgumentException("token");
    }
    if (token.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("token");
    }
    // Only null is rejected. A past expiration is accepted; nothing here compares it with the
    // current time.
    if (expirationDate == null) {
      throw new AssertNotNullArgumentException("expirationDate");
    }

    this.token = token;
    this.expirationDate = expirationDate;
  }

  /**
   * The session token.
   */
  @SuppressWarnings("null")
  public String getToken() {
    return token;
  }

  /** The point in time the token expires. */
  @SuppressWarnings("null")
  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

}
