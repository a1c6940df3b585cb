/*
 * Holds one non-null document number string, kept intact under code shrinking.
 */
package de.lanrovo.accountrecovery.resetpin.data.api.model

import androidx.annotation.Keep

@Keep
data class VerifyDocumentRequestApiModel(
    val documentNumber: String
)
