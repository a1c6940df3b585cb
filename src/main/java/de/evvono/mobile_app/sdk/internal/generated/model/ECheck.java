package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * e-Check information
 */
public class ECheck {
  public static final String SERIALIZED_NAME_EMAIL_ADDRESS_MASKED = "emailAddressMasked";
  /**
   * Masked e-mail address of the identity
   */
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS_MASKED)
  private String emailAddressMasked;

  public static final String SERIALIZED_NAME_MOBILE_NUMBER_MASKED = "mobileNumberMasked";
  /**
   * Masked mobile number of the identity
   */
  @SerializedName(SERIALIZED_NAME_MOBILE_NUMBER_MASKED)
  private String mobileNumberMasked;

  /**
   * The list starts empty, so on a fresh instance addAvailableTanSendOptionsItem works without a
   * setter call. An explicit JSON null, or a call with null, replaces the list with null, and
   * adding an item then throws a NullPointerException.
   */
  public static final String SERIALIZED_NAME_AVAILABLE_TAN_SEND_OPTIONS = "availableTanSendOptions";
  /**
   * List of available TAN send options for the e-Check process to select
   */
  @SerializedName(SERIALIZED_NAME_AVAILABLE_TAN_SEND_OPTIONS)
  private List<TanSendOption> availableTanSendOptions = new ArrayList<>();


  public ECheck addAvailableTanSendOptionsItem(TanSendOption availableTanSendOptionsItem) {
    this.availableTanSendOptions.add(availableTanSendOptionsItem);
    return this;
  }


  /**
   * The caller's list is stored as is, not copied, so later changes to it show up here. The getter
   * likewise hands out the internal list.
   */
  public ECheck availableTanSendOptions(List<TanSendOption> availableTanSendOptions) {
    this.availableTanSendOptions = availableTanSendOptions;
    return this;
  }

  /**
   * List of available TAN send options for the e-Check process to select
   * @return availableTanSendOptions
   */
  public List<TanSendOption> getAvailableTanSendOptions() {
    return availableTanSendOptions;
  }


  public void setAvailableTanSendOptions(List<TanSendOption> availableTanSendOptions) {
    this.availableTanSendOptions = availableTanSendOptions;
  }


  public ECheck emailAddressMasked(String emailAddressMasked) {
    this.emailAddressMasked = emailAddressMasked;
    return this;
  }

  /**
   * Masked e-mail address of the identity
   * @return emailAddressMasked
   */
  public String getEmailAddressMasked() {
    return emailAddressMasked;
  }


  public void setEmailAddressMasked(String emailAddressMasked) {
    this.emailAddressMasked = emailAddressMasked;
  }


  public ECheck mobileNumberMasked(String mobileNumberMasked) {
    this.mobileNumberMasked = mobileNumberMasked;
    return this;
  }

  /**
   * Masked mobile number of the identity
   * @return mobileNumberMasked
   */
  public String getMobileNumberMasked() {
    return mobileNumberMasked;
  }


  public void setMobileNumberMasked(String mobileNumberMasked) {
    this.mobileNumberMasked = mobileNumberMasked;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Subclass instances never compare equal because classes must match exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ECheck eCheck = (ECheck) o;
    // List equality is order-sensitive, so the same TAN options in a different order make two
    // ECheck objects unequal.
    return Objects.equals(this.emailAddressMasked, eCheck.emailAddressMasked) &&
        Objects.equals(this.mobileNumberMasked, eCheck.mobileNumberMasked) &&
        Objects.equals(this.availableTanSendOptions, eCheck.availableTanSendOptions);
  }

  @Override
  public int hashCode() {
    // Hashes the list contents, so changing the list after the object is put in a hash set or map
    // changes its hash.
    return Objects.hash(emailAddressMasked, mobileNumberMasked, availableTanSendOptions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ECheck {\n");
    sb.append("    emailAddressMasked: ").append(toIndentedString(emailAddressMasked)).append("\n");
    sb.append("    mobileNumberMasked: ").append(toIndentedString(mobileNumberMasked)).append("\n");
    sb.append("    availableTanSendOptions: ").append(toIndentedString(availableTanSendOptions)).append("\n");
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
