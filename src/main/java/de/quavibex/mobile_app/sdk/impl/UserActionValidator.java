/*
 * Checks that an action id is exactly nine decimal digits, throwing on null and on any other
 * format.
 */
package de.quavibex.mobile_app.sdk.impl;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

public final class UserActionValidator implements Serializable {

    private static final long serialVersionUID = 8664576667637086035L;

    public void validateActionId(String actionId) {
        if (actionId == null)
            throw new AssertNotNullArgumentException("actionId");

        // matches must cover the whole string, so "12345678" and "1234567890" fail while
        // "123456789" passes.
        if (!actionId.matches("\\d{9,9}")) {
            throw new IllegalArgumentException("actionId must be a 9-digit number, given " + actionId);
        }
    }
}
