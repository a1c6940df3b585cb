/*
 * Immutable holder for the user action status returned after a precheck ID document image is
 * added. The constructor rejects null, so getUserActionStatus never returns null.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.domain.UserActionStatus;

public final class AddPrecheckIdDocImageResult {

    private final UserActionStatus userActionStatus;

    public AddPrecheckIdDocImageResult(final UserActionStatus userActionStatus) {
        if (userActionStatus == null) {
            throw new AssertNotNullArgumentException("userActionStatus");
        }

        this.userActionStatus = userActionStatus;
    }

    public UserActionStatus getUserActionStatus() {
        return this.userActionStatus;
    }

}
