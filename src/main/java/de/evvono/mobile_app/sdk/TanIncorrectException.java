package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when TAN is incorrect.
 */
public class TanIncorrectException extends TanVerificationException {
}
