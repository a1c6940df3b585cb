package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Result of the request-send-signing-tan request, which the SDK does not send.
 */
public class PostUserActionRequestSendSigningTanResult {
}
