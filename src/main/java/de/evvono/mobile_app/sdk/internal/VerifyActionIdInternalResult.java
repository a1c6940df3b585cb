/*
 * Extends a verify result with an internal configuration. The user action and its configuration
 * are copied from an existing result into the superclass.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult;

public final class VerifyActionIdInternalResult extends VerifyActionIdResult {

    public VerifyActionIdInternalResult(final VerifyActionIdResult result, final UserActionInternalConfiguration internalConfiguration) {
        // Java requires the super call first, so the result is read before internalConfiguration
        // is checked. A null result therefore throws NullPointerException here, before that check
        // runs.
        super(result.getUserAction(), result.getUserActionConfiguration());

        if (internalConfiguration == null) {
            throw new AssertNotNullArgumentException("internalConfiguration");
        }
        this.internalConfiguration = internalConfiguration;
    }

    private final UserActionInternalConfiguration internalConfiguration;

    public UserActionInternalConfiguration getInternalConfiguration() {
        return internalConfiguration;
    }


}
