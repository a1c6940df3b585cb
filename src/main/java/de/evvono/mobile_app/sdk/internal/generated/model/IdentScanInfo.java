/*
 * Holds an IdentScan license string and a flag for automatic identification, which Gson maps from
 * the keys in its two constants. Both fields stay null until set or read from JSON. equals,
 * hashCode and toString all read both of them.
 */
package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class IdentScanInfo {
  public static final String SERIALIZED_NAME_IDENT_SCAN_LICENSE = "identScanLicense";
  /**
   * IdentScan SDK license
   */
  @SerializedName(SERIALIZED_NAME_IDENT_SCAN_LICENSE)
  private String identScanLicense;

  public static final String SERIALIZED_NAME_AUTO_IDENT_ENABLED = "autoIdentEnabled";
  /**
   * IdentScan Autoident enabled
   */
  @SerializedName(SERIALIZED_NAME_AUTO_IDENT_ENABLED)
  private Boolean autoIdentEnabled;


  public IdentScanInfo autoIdentEnabled(Boolean autoIdentEnabled) {
    this.autoIdentEnabled = autoIdentEnabled;
    return this;
  }

  /**
   * IdentScan Autoident enabled
   * @return autoIdentEnabled
   */
  public Boolean getAutoIdentEnabled() {
    // Boolean, not boolean, so there are three states: true, false, and null when the value is
    // unset or absent from the JSON. if (info.getAutoIdentEnabled()) throws NullPointerException
    // in the null case, while Boolean.TRUE.equals(...) treats null as false.
    return autoIdentEnabled;
  }


  public void setAutoIdentEnabled(Boolean autoIdentEnabled) {
    this.autoIdentEnabled = autoIdentEnabled;
  }


  public IdentScanInfo identScanLicense(String identScanLicense) {
    this.identScanLicense = identScanLicense;
    return this;
  }

  /**
   * IdentScan SDK license
   * @return identScanLicense
   */
  public String getIdentScanLicense() {
    return identScanLicense;
  }


  public void setIdentScanLicense(String identScanLicense) {
    this.identScanLicense = identScanLicense;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentScanInfo identScanInfo = (IdentScanInfo) o;
    // A null flag never equals false here, so an unset flag and a disabled flag make two instances
    // unequal.
    return Objects.equals(this.identScanLicense, identScanInfo.identScanLicense) &&
        Objects.equals(this.autoIdentEnabled, identScanInfo.autoIdentEnabled);
  }

  @Override
  public int hashCode() {
    return Objects.hash(identScanLicense, autoIdentEnabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentScanInfo {\n");
    sb.append("    identScanLicense: ").append(toIndentedString(identScanLicense)).append("\n");
    sb.append("    autoIdentEnabled: ").append(toIndentedString(autoIdentEnabled)).append("\n");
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
    // Replaces each newline with a newline and four spaces, so "a\nb" becomes "a\n    b" and stays
    // aligned inside the class block.
    return o.toString().replace("\n", "\n    ");
  }

}
