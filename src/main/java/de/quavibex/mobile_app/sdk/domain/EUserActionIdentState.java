package de.quavibex.mobile_app.sdk.domain;

/**
* Identifies states of ident
*/
@SuppressWarnings("CheckReturnValue")
public enum EUserActionIdentState {
	/**
     * User has to confirm legal terms before continuing
     */
	LEGAL_TERMS_CONFIRMATION_REQUIRED,
	/**
     * Pre-check has to be performed before continuing
     */
	PRECHECK_PENDING,
    /**
     * Video-call ident ongoing
     */
    VIDEOCALL_PENDING,
    /**
     * E-check ongoing
     */
    ECHECK_PENDING,
    /**
     * Agent editing in progress
     */
	AGENT_EDITING,
    /**
     * Auto-ident ongoing
     */
    AUTO_IDENT_PENDING,
    /**
     * AusweisApp ident ongoing (i.e. eID)
     */
    EID_PENDING_AUTHADA,
    /**
     * Tan-ident ongoing
     */
    TAN_PENDING, 
    /**
     * Ident successful
     */
    SUCCESSFUL, 
    /**
     * Ident failed
     */
    UNSUCCESSFUL, 
    /**
     * Ident was cancelled (by agent or user)
     */
    CANCELED, 
    /**
     * Ident was expired
     */
    EXPIRED,
    /**
     * Identification not supported (e.g. not available anymore)
     */
    NOT_SUPPORTED
}
