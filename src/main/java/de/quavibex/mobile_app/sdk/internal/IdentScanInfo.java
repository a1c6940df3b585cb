/*
 * Pairs a scan license string with a Boolean that may be null, telling whether auto-ident is
 * enabled; the constructor stores both without checks. autoIdentEnabled is not final but has no
 * setter, so it stays fixed after construction.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

/**
 * IdentScan license and whether auto-ident is enabled.
 */
public final class IdentScanInfo implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = -3820982236219870306L;

	private final String identScanLicense;
	private Boolean autoIdentEnabled;

	public IdentScanInfo(String identScanLicense, Boolean autoIdentEnabled) {
		this.identScanLicense = identScanLicense;
		this.autoIdentEnabled = autoIdentEnabled;
	}

    public Boolean getAutoIdentEnabled() {
        return autoIdentEnabled;
    }

    public String getIdentScanLicense() {
        return identScanLicense;
    }

}
