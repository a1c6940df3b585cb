/*
 * Wraps the list of appointment slots returned for a user action, which Gson binds to the JSON key
 * "appointmentSlots". The list starts empty and can either grow one item at a time or be replaced
 * wholesale. equals, hashCode and toString all depend on that list.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Result model of GetUserActionAppointmentSlots operation.
 */
public class GetUserActionAppointmentSlotsResult {
  public static final String SERIALIZED_NAME_APPOINTMENT_SLOTS = "appointmentSlots";
  @SerializedName(SERIALIZED_NAME_APPOINTMENT_SLOTS)
  private List<Appointment> appointmentSlots = new ArrayList<>();


  /**
   * Appends to whatever list the field currently holds, so that list must be non-null and mutable;
   * after a list has been passed in through appointmentSlots or setAppointmentSlots, the caller's
   * own list grows too.
   */
  public GetUserActionAppointmentSlotsResult addAppointmentSlotsItem(Appointment appointmentSlotsItem) {
    this.appointmentSlots.add(appointmentSlotsItem);
    return this;
  }


  /**
   * Stores the reference as given rather than a copy, so later changes to either side show in
   * both.
   */
  public GetUserActionAppointmentSlotsResult appointmentSlots(List<Appointment> appointmentSlots) {
    this.appointmentSlots = appointmentSlots;
    return this;
  }

  /**
   * Get appointmentSlots
   * @return appointmentSlots
   */
  public List<Appointment> getAppointmentSlots() {
    return appointmentSlots;
  }


  public void setAppointmentSlots(List<Appointment> appointmentSlots) {
    this.appointmentSlots = appointmentSlots;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetUserActionAppointmentSlotsResult getUserActionAppointmentSlotsResult = (GetUserActionAppointmentSlotsResult) o;
    // List equality goes element by element in order, so the same slots in a different order make
    // two results unequal.
    return Objects.equals(this.appointmentSlots, getUserActionAppointmentSlotsResult.appointmentSlots);
  }

  @Override
  public int hashCode() {
    return Objects.hash(appointmentSlots);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetUserActionAppointmentSlotsResult {\n");
    sb.append("    appointmentSlots: ").append(toIndentedString(appointmentSlots)).append("\n");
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
