/*
 * Result of requesting a signing TAN. It holds the action's status, which must not be null, and a
 * security code, which may be null.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;

public class DocumentRequestSendSigningTanResult implements Serializable {

    private static final long serialVersionUID = -8900263710964257513L;

    private final UserActionStatus userActionStatus;
    /**
     * This field is neither final nor checked, but no setter exists, so it keeps the value given
     * to the constructor.
     */
    private String securityCode;

    public DocumentRequestSendSigningTanResult(final UserActionStatus userActionStatus, final String securityCode) {
        if (userActionStatus == null)
            throw new AssertNotNullArgumentException("userActionStatus");

        this.userActionStatus = userActionStatus;
        this.securityCode = securityCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
