package de.lanrovo.kyc.fourthline.v2.publicapi

/**
 * The state of the customer's qualified electronic signature (QES) at Fourthline, as the backend
 * reports it; its [status] decides which QES screen the flow shows next.
 */
public data class FourthlineQesStatus(
    public val status: QesStatus,
) {
    public enum class QesStatus {
        NEW,
        PENDING,
        SELFIE_REQUIRED,
        KYC_REQUIRED,
        REJECTED,
        USER_CONSENT_REQUIRED,
        CONFIRMATION_REQUIRED,
        SIGNED,
        ERROR,
    }
}
