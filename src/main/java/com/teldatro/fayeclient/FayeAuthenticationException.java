/*
 * Wraps an AuthenticationError in a checked exception whose message is the error's toString, and
 * keeps the error itself for callers.
 */
package com.teldatro.fayeclient;

import io.smooch.core.AuthenticationError;

/**
 * Exception for authentication errors.
 */
class FayeAuthenticationException extends Exception {

    private final AuthenticationError mAuthenticationError;

    FayeAuthenticationException(AuthenticationError authenticationError) {
        // A null argument fails here with NullPointerException, before the field is assigned.
        super(authenticationError.toString());
        mAuthenticationError = authenticationError;
    }

    AuthenticationError getAuthenticationError() {
        return mAuthenticationError;
    }
}
