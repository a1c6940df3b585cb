/*
 * Immutable wrapper around one UserActionStatus. The constructor stores it without a null check,
 * so the getter may return null.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;

public class PostUserActionMoneyTransferCancelResult implements Serializable {

    private static final long serialVersionUID = -8287158902224524113L;

    private final UserActionStatus userActionStatus;

    public PostUserActionMoneyTransferCancelResult(UserActionStatus userActionStatus) {
        this.userActionStatus = userActionStatus;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
