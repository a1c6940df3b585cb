/*
 * Holds the user action status returned after a session TAN is verified. The constructor refuses
 * null, so getUserActionStatus never returns null.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;

public class DocumentVerifySessionTanResult implements Serializable {

    private static final long serialVersionUID = 3524145555021519988L;

    private final UserActionStatus userActionStatus;

    public DocumentVerifySessionTanResult(final UserActionStatus userActionStatus) {
        if (userActionStatus == null)
            throw new AssertNotNullArgumentException("userActionStatus");

        this.userActionStatus = userActionStatus;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
