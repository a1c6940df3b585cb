/*
 * Holds the user action status returned when a session TAN is requested. Unlike the other result
 * types it accepts null, and its field is not final.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;

public class DocumentRequestSendSessionTanResult implements Serializable {

    private static final long serialVersionUID = -4914211232612388542L;

    private UserActionStatus userActionStatus;

    public DocumentRequestSendSessionTanResult(final UserActionStatus userActionStatus ) {
        this.userActionStatus = userActionStatus;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
