package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when TAN cannot be verified due to an illegal state.
 */
public class TanIllegalStateException extends TanVerificationException {
}
