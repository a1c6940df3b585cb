package de.quavibex.mobile_app.sdk.domain;

/**
 * Identifies states of qualified-electronic-signature
 */
@SuppressWarnings("CheckReturnValue")
public enum EUserActionQesState {
    /**
     * qualified electronic signature not performed
     */
    NOT_APPLICABLE,
	/**
	 * qualified electronic signature pending, document missing
	 */
	DOCUMENT_MISSING,
    /**
     * qualified electronic signature pending
     */
    PENDING,
    /**
     * qualified electronic signature successful
     */
    SUCCESSFUL,
    /**
     * qualified electronic signature cancelled
     */
    CANCELED,
    /**
     * qualified electronic signature expired
     */
    EXPIRED
}
