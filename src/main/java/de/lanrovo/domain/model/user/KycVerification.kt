/*
 * Records which of two providers verifies, whether verification is in progress, and a link.
 */
package de.lanrovo.domain.model.user

data class KycVerification(val provider: Provider,
                           val verificationInProcess: Boolean,
                           val tncLink: String
) {
    enum class Provider { WEB_ID, FOURTHLINE }
}
