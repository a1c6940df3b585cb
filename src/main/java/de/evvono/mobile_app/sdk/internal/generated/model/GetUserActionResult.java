/*
 * Pairs the user action info with its configuration in one response object for Gson, which fills
 * each field from the key named in its constant. Both fields are plain references that start as
 * null. equals and hashCode compare and hash them together, and toString prints each nested object
 * indented below this one.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Result model of GetUserAction operation.
 */
public class GetUserActionResult {
  public static final String SERIALIZED_NAME_USER_ACTION_INFO = "userActionInfo";
  @SerializedName(SERIALIZED_NAME_USER_ACTION_INFO)
  private UserActionInfo userActionInfo;

  /**
   * The JSON key is "configuration" while the field is _configuration; the getter and setter drop
   * the underscore, but the chaining method keeps it.
   */
  public static final String SERIALIZED_NAME_CONFIGURATION = "configuration";
  @SerializedName(SERIALIZED_NAME_CONFIGURATION)
  private ModelConfiguration _configuration;


  /**
   * Returns this, so it can be chained with userActionInfo(...) when a result is built by hand.
   */
  public GetUserActionResult _configuration(ModelConfiguration _configuration) {
    this._configuration = _configuration;
    return this;
  }

  /**
   * Get _configuration
   * @return _configuration
   */
  public ModelConfiguration getConfiguration() {
    return _configuration;
  }


  public void setConfiguration(ModelConfiguration _configuration) {
    this._configuration = _configuration;
  }


  public GetUserActionResult userActionInfo(UserActionInfo userActionInfo) {
    this.userActionInfo = userActionInfo;
    return this;
  }

  /**
   * Get userActionInfo
   * @return userActionInfo
   */
  public UserActionInfo getUserActionInfo() {
    return userActionInfo;
  }


  public void setUserActionInfo(UserActionInfo userActionInfo) {
    this.userActionInfo = userActionInfo;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetUserActionResult getUserActionResult = (GetUserActionResult) o;
    return Objects.equals(this.userActionInfo, getUserActionResult.userActionInfo) &&
        Objects.equals(this._configuration, getUserActionResult._configuration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userActionInfo, _configuration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetUserActionResult {\n");
    sb.append("    userActionInfo: ").append(toIndentedString(userActionInfo)).append("\n");
    // The label printed here is the field name with its underscore, not the JSON key.
    sb.append("    _configuration: ").append(toIndentedString(_configuration)).append("\n");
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
    // Indents every line after the first by four spaces, so a nested toString of "class X {\n
    // a: 1\n}" appears with its inner field at eight spaces and its closing brace at four.
    return o.toString().replace("\n", "\n    ");
  }

}
