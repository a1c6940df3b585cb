package de.evvono.mobile_app.sdk.domain;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.util.Map;

import org.threeten.bp.OffsetDateTime;

/**
 * Session data for the video call. Of the four values, only expirationDate may be null.
 */
public final class VideoCallInfo {

  private final String callAddress;
  private final OffsetDateTime expirationDate;
  private final OffsetDateTime nextCallcenterOpening;
  private final Map<String, String> properties;

  /**
   * The video call session related information.
   * 
   * @param callAddress
   *          The address to use for the call.
   * @param expirationDate
   *          The point in time the video call session expires, may be null.
   * @param nextCallcenterOpening
   *          The point in time the video call center will be opened the next time.
   * @param properties
   *          The key-value pairs of call properties.
   */
  public VideoCallInfo(final String callAddress, final OffsetDateTime expirationDate,
      final OffsetDateTime nextCallcenterOpening,
      final Map<String, String> properties) {

    if (callAddress == null) {
      throw new AssertNotNullArgumentException("callAddress");
    }
    // callAddress must contain visible characters. It is stored untrimmed.
    if (callAddress.trim().isEmpty()) {
      throw new AssertNotEmptyArgumentException("callAddress");
    }
    if (nextCallcenterOpening == null) {
      throw new AssertNotNullArgumentException("nextCallcenterOpening");
    }
    // An empty properties map is accepted; only null is rejected.
    if (properties == null) {
      throw new AssertNotNullArgumentException("properties");
    }
    this.callAddress = callAddress;
    // expirationDate may be null while nextCallcenterOpening is always set, so code reading the
    // expiry must handle the null case.
    this.expirationDate = expirationDate;
    this.nextCallcenterOpening = nextCallcenterOpening;
    this.properties = properties;
  }

  /**
   * The address to use for the call.
   */
  @SuppressWarnings("null")
  public String getCallAddress() {
    return callAddress;
  }

  /**
   * The point in time the video call session expires, may be null.
   */
  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  /**
   * The point in time the video call center will be opened the next time.
   */
  @SuppressWarnings("null")
  public OffsetDateTime getNextCallcenterOpening() {
    return nextCallcenterOpening;
  }

  /**
   * The key-value pairs of call properties.
   */
  @SuppressWarnings("null")
  public Map<String, String> getProperties() {
    return properties;
  }

}
