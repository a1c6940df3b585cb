/*
 * Holds four values exchanged as JSON through Gson: a call address string, two OffsetDateTime
 * values and a string-to-string map of custom parameters. Each field has a fluent setter that
 * returns this for chaining, plus a plain getter and setter. The map starts null and is only
 * created by putCustomParametersItem or set directly. equals and hashCode use all four fields, and
 * toString prints them as an indented multi-line block.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class VideoCallInfo {
  public static final String SERIALIZED_NAME_CALL_ADDRESS = "callAddress";
  @SerializedName(SERIALIZED_NAME_CALL_ADDRESS)
  private String callAddress;
  public static final String SERIALIZED_NAME_EXPIRATION_DATE = "expirationDate";
  @SerializedName(SERIALIZED_NAME_EXPIRATION_DATE)
  private OffsetDateTime expirationDate;
  public static final String SERIALIZED_NAME_NEXT_CALLCENTER_OPENING = "nextCallcenterOpening";
  @SerializedName(SERIALIZED_NAME_NEXT_CALLCENTER_OPENING)
  private OffsetDateTime nextCallcenterOpening;
  /**
   * Starts null, not empty, and equals treats a null map and an empty map as different values.
   */
  public static final String SERIALIZED_NAME_CUSTOM_PARAMETERS = "customParameters";
  @SerializedName(SERIALIZED_NAME_CUSTOM_PARAMETERS)
  private Map<String, String> customParameters = null;
  /**
   * Fluent form of the setter, so calls can be chained, e.g. new
   * VideoCallInfo().callAddress(a).expirationDate(d).
   */
  public VideoCallInfo callAddress(String callAddress) {
    this.callAddress = callAddress;
    return this;
  }

  public String getCallAddress() {
    return callAddress;
  }

  public void setCallAddress(String callAddress) {
    this.callAddress = callAddress;
  }

  public VideoCallInfo expirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
  }

  public VideoCallInfo nextCallcenterOpening(OffsetDateTime nextCallcenterOpening) {
    this.nextCallcenterOpening = nextCallcenterOpening;
    return this;
  }

  public OffsetDateTime getNextCallcenterOpening() {
    return nextCallcenterOpening;
  }

  public void setNextCallcenterOpening(OffsetDateTime nextCallcenterOpening) {
    this.nextCallcenterOpening = nextCallcenterOpening;
  }

  /**
   * Keeps the caller's map reference as given, so later putCustomParametersItem calls write into
   * that same map.
   */
  public VideoCallInfo customParameters(Map<String, String> customParameters) {
    this.customParameters = customParameters;
    return this;
  }

  /**
   * Creates a HashMap on first use so entries can be added while the field is still null. A
   * repeated key replaces its value: putting ("a","1") then ("a","2") leaves one entry, "a" mapped
   * to "2".
   */
  public VideoCallInfo putCustomParametersItem(String key, String customParametersItem) {
    if (this.customParameters == null) {
      this.customParameters = new HashMap<String, String>();
    }
    this.customParameters.put(key, customParametersItem);
    return this;
  }

  public Map<String, String> getCustomParameters() {
    return customParameters;
  }

  public void setCustomParameters(Map<String, String> customParameters) {
    this.customParameters = customParameters;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so an instance of a subclass never
    // equals a VideoCallInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoCallInfo videoCallInfo = (VideoCallInfo) o;
    // Objects.equals tolerates nulls, so two instances whose four fields are all null are equal.
    return Objects.equals(this.callAddress, videoCallInfo.callAddress) &&
        Objects.equals(this.expirationDate, videoCallInfo.expirationDate) &&
        Objects.equals(this.nextCallcenterOpening, videoCallInfo.nextCallcenterOpening) &&
        Objects.equals(this.customParameters, videoCallInfo.customParameters);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(callAddress, expirationDate, nextCallcenterOpening, customParameters);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoCallInfo {\n");
    // Each value goes through toIndentedString so that multi-line values stay indented inside the
    // braces.
    sb.append("    callAddress: ").append(toIndentedString(callAddress)).append("\n");
    sb.append("    expirationDate: ").append(toIndentedString(expirationDate)).append("\n");
    sb.append("    nextCallcenterOpening: ").append(toIndentedString(nextCallcenterOpening)).append("\n");
    sb.append("    customParameters: ").append(toIndentedString(customParameters)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
