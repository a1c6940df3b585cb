package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Result of the documents request, which the SDK does not send.
 */
public class GetUserActionDocumentResult {
}
