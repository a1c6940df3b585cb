/*
 * Holds settings for one user action: an ECheck mode, an EFirstIdentTanMode value, a Boolean about
 * waiting for agent confirmation, scan info, appointment info and an EndUserDialog hint. All
 * fields are final and are read through getters.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

public final class UserActionInternalConfiguration {

    public UserActionInternalConfiguration(final ECheck checkMode, final EFirstIdentTanMode firstIdentTanMode,
                                           final Boolean waitUntilConfirmedByAgent, final IdentScanInfo identScanInfo, final AppointmentInfo appointmentInfo,
                                           final EndUserDialog hint) {
        // Only the EFirstIdentTanMode argument is required. The check mode, wait flag, scan info,
        // appointment info and hint may all be null, so every getter except getFirstIdentTanMode
        // can return null.
        if (firstIdentTanMode == null) {
            throw new AssertNotNullArgumentException("firstIdentTanMode");
        }
        this.eCheck = checkMode;
        this.firstIdentTanMode = firstIdentTanMode;
        this.waitUntilConfirmedByAgent = waitUntilConfirmedByAgent;
        this.identScanInfo = identScanInfo;
        this.appointmentInfo = appointmentInfo;
        this.hint =hint;
    }

    private final ECheck eCheck;
    private final EFirstIdentTanMode firstIdentTanMode;

    private final Boolean waitUntilConfirmedByAgent;

    private final IdentScanInfo identScanInfo;
    private final AppointmentInfo appointmentInfo;
    private final EndUserDialog hint;

    public ECheck getECheck() {
        return eCheck;
    }

    public EFirstIdentTanMode getFirstIdentTanMode() {
        return firstIdentTanMode;
    }

    public Boolean getWaitUntilConfirmedByAgent() {
        return waitUntilConfirmedByAgent;
    }

    public IdentScanInfo getIdentScanInfo() {
        return identScanInfo;
    }

    public AppointmentInfo getAppointmentInfo() {
        return appointmentInfo;
    }

    public EndUserDialog getHint() {
        return hint;
    }
}
