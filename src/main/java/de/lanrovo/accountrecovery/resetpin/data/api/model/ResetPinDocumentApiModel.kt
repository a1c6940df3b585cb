/*
 * Pairs a document type with a phone number, and either may be null.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class ResetPinDocumentApiModel(
    val documentType: SecurityQuestionTypeApiModel?,
    val phoneNumber: String?
)
