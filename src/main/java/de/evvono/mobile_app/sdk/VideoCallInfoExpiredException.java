package de.evvono.mobile_app.sdk;

/**
 * Exception is thrown when information about a video call has expired.
 */
public class VideoCallInfoExpiredException extends WebIdMobileAppSdkException {
}
