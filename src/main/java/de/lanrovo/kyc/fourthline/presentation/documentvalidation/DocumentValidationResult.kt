/*
 * Holds the document number with its issue and expiration dates.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import java.util.Date

data class DocumentValidationResult(
    val documentNumber: String,
    val issueDate: Date,
    val expirationDate: Date
)
