/*
 * Holds two optional integer waiting-time thresholds as they travel to and from JSON, where Gson
 * maps each field through the key in its SERIALIZED_NAME constant. Each value can be set through a
 * chaining method that returns this or through a plain setter, and read through its getter.
 * equals, hashCode and toString all look at the same two fields, so two instances that are equal
 * also hash alike.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Model containing information about appointment waiting time thresholds
 */
public class AppointmentInfo {
  /**
   * The annotation below binds the field to this key string, so renaming the Java field leaves the
   * JSON key unchanged, while changing this constant changes it.
   */
  public static final String SERIALIZED_NAME_ACTUAL_WAITING_TIME_THRESHOLD = "actualWaitingTimeThreshold";
  /**
   * Actual waiting time threshold
   */
  @SerializedName(SERIALIZED_NAME_ACTUAL_WAITING_TIME_THRESHOLD)
  private Integer actualWaitingTimeThreshold;

  public static final String SERIALIZED_NAME_AVERAGE_WAITING_TIME_THRESHOLD = "averageWaitingTimeThreshold";
  /**
   * Average waiting time threshold
   */
  @SerializedName(SERIALIZED_NAME_AVERAGE_WAITING_TIME_THRESHOLD)
  private Integer averageWaitingTimeThreshold;


  /**
   * Returns this so calls can be chained, for example new
   * AppointmentInfo().actualWaitingTimeThreshold(5).averageWaitingTimeThreshold(10).
   */
  public AppointmentInfo actualWaitingTimeThreshold(Integer actualWaitingTimeThreshold) {
    this.actualWaitingTimeThreshold = actualWaitingTimeThreshold;
    return this;
  }

  /**
   * Actual waiting time threshold
   * @return actualWaitingTimeThreshold
   */
  public Integer getActualWaitingTimeThreshold() {
    // Boxed Integer, so this is null when the value was never set or the key was absent from the
    // JSON; unboxing it into an int without a check throws NullPointerException.
    return actualWaitingTimeThreshold;
  }


  public void setActualWaitingTimeThreshold(Integer actualWaitingTimeThreshold) {
    this.actualWaitingTimeThreshold = actualWaitingTimeThreshold;
  }


  public AppointmentInfo averageWaitingTimeThreshold(Integer averageWaitingTimeThreshold) {
    this.averageWaitingTimeThreshold = averageWaitingTimeThreshold;
    return this;
  }

  /**
   * Average waiting time threshold
   * @return averageWaitingTimeThreshold
   */
  public Integer getAverageWaitingTimeThreshold() {
    return averageWaitingTimeThreshold;
  }


  public void setAverageWaitingTimeThreshold(Integer averageWaitingTimeThreshold) {
    this.averageWaitingTimeThreshold = averageWaitingTimeThreshold;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance is never
    // equal to a plain AppointmentInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppointmentInfo appointmentInfo = (AppointmentInfo) o;
    return Objects.equals(this.actualWaitingTimeThreshold, appointmentInfo.actualWaitingTimeThreshold) &&
        Objects.equals(this.averageWaitingTimeThreshold, appointmentInfo.averageWaitingTimeThreshold);
  }

  @Override
  public int hashCode() {
    return Objects.hash(actualWaitingTimeThreshold, averageWaitingTimeThreshold);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppointmentInfo {\n");
    sb.append("    actualWaitingTimeThreshold: ").append(toIndentedString(actualWaitingTimeThreshold)).append("\n");
    sb.append("    averageWaitingTimeThreshold: ").append(toIndentedString(averageWaitingTimeThreshold)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
