package de.evvono.mobile_app.sdk.impl;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

/**
 * Provides a helper class for using the SDK.
 * Does not depend on any other internal implementations.
 */
public final class UserActionValidator {

    /**
     * Allows to verify a given action id locally, without a remote call.
     *
     * @param actionId the action id that shall be verified.
     * @throws {@link IllegalArgumentException}  incorrect action id format/pattern or length
     * @throws {@link AssertNotNullArgumentException} action id is null-reference
     */
    public void validateActionId(String actionId) {
        if (actionId == null)
            throw new AssertNotNullArgumentException("actionId");

        // matches needs the whole string to fit: "123456789" passes, while "12345678" and "
        // 123456789" fail.
        if (!actionId.matches("\\d{9,9}"))
            throw new IllegalArgumentException("actionId must be a 9-digit number, given " + actionId);
    }
}
