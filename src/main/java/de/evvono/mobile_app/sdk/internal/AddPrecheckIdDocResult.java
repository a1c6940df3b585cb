/*
 * Immutable holder for the user action status returned after a precheck ID document is added. The
 * constructor rejects null, so getUserActionStatus never returns null.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.domain.UserActionStatus;

public final class AddPrecheckIdDocResult {

    private final UserActionStatus userActionStatus;

    public AddPrecheckIdDocResult(final UserActionStatus userActionStatus) {
        if (userActionStatus == null) {
            throw new AssertNotNullArgumentException("userActionStatus");
        }

        this.userActionStatus = userActionStatus;
    }

    public UserActionStatus getUserActionStatus() {
        return this.userActionStatus;
    }

}
