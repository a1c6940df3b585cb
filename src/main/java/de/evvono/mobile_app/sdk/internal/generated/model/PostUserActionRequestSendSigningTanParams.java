package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Body of the request-send-signing-tan request, which the SDK does not send.
 */
public class PostUserActionRequestSendSigningTanParams {
}
