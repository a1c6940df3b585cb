package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Result of the download-signed request, which the SDK does not send.
 */
public class PostUserActionSignedDocumentResult {
}
