/*
 * Pairs a license string with a nullable Boolean switch. Both are taken as given at construction
 * and are exposed only through getters.
 */
package de.evvono.mobile_app.sdk.internal;

public final class IdentScanInfo {
    public IdentScanInfo(final String identScanLicense, final Boolean autoIdentEnabled) {
        this.identScanLicense = identScanLicense;
        this.autoIdentEnabled = autoIdentEnabled;
    }

    private final String identScanLicense;
    private Boolean autoIdentEnabled;

    public String getIdentScanLicense() {
        return identScanLicense;
    }
    public Boolean getAutoIdentEnabled() {
        return autoIdentEnabled;
    }

}
