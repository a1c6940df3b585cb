package de.evvono.mobile_app.sdk.internal.generated.model;

/**
 * Body of the documents confirm-terms request, which the SDK does not send.
 */
public class PostUserActionDocumentsConfirmLegalTermsParams {
}
