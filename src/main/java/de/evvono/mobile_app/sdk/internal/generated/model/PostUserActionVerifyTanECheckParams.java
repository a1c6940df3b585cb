package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Body of the verify-tan-e-check request, which the SDK does not send.
 */
public class PostUserActionVerifyTanECheckParams {
}
