package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Result of the request-send-tan request; the SDK reads only its status.
 */
public class PostUserActionRequestSendTanResult {
}
