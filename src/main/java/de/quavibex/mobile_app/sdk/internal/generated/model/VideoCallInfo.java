/*
 * Carries the video call details that UserActionStatus nests under videoCallInfo: a call address,
 * an expiration time, a nextCallcenterOpening time and a map of custom string parameters. Gson
 * reads and writes the private fields under the keys in the SERIALIZED_NAME constants. The fluent
 * setters return this for chaining, and putCustomParametersItem creates the map only when the
 * first entry arrives. equals, hashCode and toString all cover the same four fields.
 */
package de.quavibex.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

/**
 * VideoCallInfo
 */
public class VideoCallInfo {
  public static final String SERIALIZED_NAME_CALL_ADDRESS = "callAddress";
  @SerializedName(SERIALIZED_NAME_CALL_ADDRESS)
  private String callAddress;

  /**
   * OffsetDateTime here is the org.threeten.bp type, for which Gson has no built-in adapter. How
   * expirationDate and nextCallcenterOpening map to JSON therefore depends on the adapters
   * registered on the Gson instance in use.
   */
  public static final String SERIALIZED_NAME_EXPIRATION_DATE = "expirationDate";
  @SerializedName(SERIALIZED_NAME_EXPIRATION_DATE)
  private OffsetDateTime expirationDate;

  public static final String SERIALIZED_NAME_NEXT_CALLCENTER_OPENING = "nextCallcenterOpening";
  @SerializedName(SERIALIZED_NAME_NEXT_CALLCENTER_OPENING)
  private OffsetDateTime nextCallcenterOpening;

  /**
   * Starts as null, not as an empty map, so getCustomParameters returns null until a map is set or
   * an entry is put. Callers must check for null before iterating.
   */
  public static final String SERIALIZED_NAME_CUSTOM_PARAMETERS = "customParameters";
  @SerializedName(SERIALIZED_NAME_CUSTOM_PARAMETERS)
  private Map<String, String> customParameters = null;

  public VideoCallInfo() {
  }

  public VideoCallInfo callAddress(String callAddress) {
    this.callAddress = callAddress;
    return this;
  }

  public VideoCallInfo customParameters(Map<String, String> customParameters) {
    this.customParameters = customParameters;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoCallInfo videoCallInfo = (VideoCallInfo) o;
    // Objects.equals separates a null map from an empty one. An instance whose customParameters
    // was never set differs from one given an empty HashMap, even though neither holds any
    // entries.
    return Objects.equals(this.callAddress, videoCallInfo.callAddress) &&
        Objects.equals(this.expirationDate, videoCallInfo.expirationDate) &&
        Objects.equals(this.nextCallcenterOpening, videoCallInfo.nextCallcenterOpening) &&
        Objects.equals(this.customParameters, videoCallInfo.customParameters);
  }

  public VideoCallInfo expirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

   /**
   * Get callAddress
   * @return callAddress
  **/
  public String getCallAddress() {
    return callAddress;
  }

   /**
   * Get customParameters
   * @return customParameters
  **/
  public Map<String, String> getCustomParameters() {
    // Returns the stored map itself, which may be null; edits made through it change this object.
    return customParameters;
  }

   /**
   * Get expirationDate
   * @return expirationDate
  **/
  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

   /**
   * Get nextCallcenterOpening
   * @return nextCallcenterOpening
  **/
  public OffsetDateTime getNextCallcenterOpening() {
    return nextCallcenterOpening;
  }

  @Override
  public int hashCode() {
    return Objects.hash(callAddress, expirationDate, nextCallcenterOpening, customParameters);
  }

  public VideoCallInfo nextCallcenterOpening(OffsetDateTime nextCallcenterOpening) {
    this.nextCallcenterOpening = nextCallcenterOpening;
    return this;
  }

  public VideoCallInfo putCustomParametersItem(String key, String customParametersItem) {
    // The HashMap is created only on the first put. If a map was already set through
    // customParameters or setCustomParameters, the entry goes into that map, which must then
    // accept puts. Map.put replaces the value of a key that is already present.
    if (this.customParameters == null) {
      this.customParameters = new HashMap<>();
    }
    this.customParameters.put(key, customParametersItem);
    return this;
  }

  public void setCallAddress(String callAddress) {
    this.callAddress = callAddress;
  }

  public void setCustomParameters(Map<String, String> customParameters) {
    this.customParameters = customParameters;
  }

  public void setExpirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
  }

  public void setNextCallcenterOpening(OffsetDateTime nextCallcenterOpening) {
    this.nextCallcenterOpening = nextCallcenterOpening;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoCallInfo {\n");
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
    // Adds four spaces after every line break, so multi-line values stay aligned under their
    // label. Single-line values, such as these dates, pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
