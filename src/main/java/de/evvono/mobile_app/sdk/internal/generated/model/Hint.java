/*
 * Carries a localizable title and message for a hint, read from and written to JSON under the keys
 * in its two constants. Either text can be set by a chaining method or by a setter. equals and
 * hashCode treat two hints with the same title and message as the same, including when both are
 * null. toString prints the word null for an unset text.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Hint {
  public static final String SERIALIZED_NAME_LOCALIZED_TITLE = "localizedTitle";
  /**
   * Localizable title of the hint.
   */
  @SerializedName(SERIALIZED_NAME_LOCALIZED_TITLE)
  private String localizedTitle;

  public static final String SERIALIZED_NAME_LOCALIZED_MESSAGE = "localizedMessage";
  /**
   * Localizable message of the hint.
   */
  @SerializedName(SERIALIZED_NAME_LOCALIZED_MESSAGE)
  private String localizedMessage;


  /**
   * Returns this, allowing new Hint().localizedTitle(t).localizedMessage(m).
   */
  public Hint localizedMessage(String localizedMessage) {
    this.localizedMessage = localizedMessage;
    return this;
  }

  /**
   * Localizable message of the hint.
   * @return localizedMessage
   */
  public String getLocalizedMessage() {
    return localizedMessage;
  }


  public void setLocalizedMessage(String localizedMessage) {
    this.localizedMessage = localizedMessage;
  }


  public Hint localizedTitle(String localizedTitle) {
    this.localizedTitle = localizedTitle;
    return this;
  }

  /**
   * Localizable title of the hint.
   * @return localizedTitle
   */
  public String getLocalizedTitle() {
    return localizedTitle;
  }


  public void setLocalizedTitle(String localizedTitle) {
    this.localizedTitle = localizedTitle;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Hint hint = (Hint) o;
    // Objects.equals makes two null titles match and a null title differ from a non-null one,
    // without throwing.
    return Objects.equals(this.localizedTitle, hint.localizedTitle) &&
        Objects.equals(this.localizedMessage, hint.localizedMessage);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal hints always get equal hash codes.
    return Objects.hash(localizedTitle, localizedMessage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Hint {\n");
    sb.append("    localizedTitle: ").append(toIndentedString(localizedTitle)).append("\n");
    sb.append("    localizedMessage: ").append(toIndentedString(localizedMessage)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      // A missing value prints as null here, because calling o.toString() on null would throw.
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
