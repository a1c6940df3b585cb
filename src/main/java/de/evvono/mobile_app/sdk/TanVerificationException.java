package de.evvono.mobile_app.sdk;

/**
 * Base class for failed TAN verifications.
 */
public class TanVerificationException extends WebIdMobileAppSdkException {
}
