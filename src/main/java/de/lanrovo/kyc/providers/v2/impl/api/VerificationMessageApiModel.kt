/*
 * Gson model of a message from the provider API, naming the screen it is shown on, one of the
 * three DisplayOn values.
 */
package de.lanrovo.kyc.providers.v2.impl.api

import androidx.annotation.Keep

@Keep
data class VerificationMessageApiModel(
    val title: String,
    val description: String,
    val buttonCaption: String,
    val displayOn: DisplayOn
) {
    enum class DisplayOn {
        FOURTHLINE_EXPLAINER,
        SELFIE,
        DOCUMENT_SCAN
    }
}
