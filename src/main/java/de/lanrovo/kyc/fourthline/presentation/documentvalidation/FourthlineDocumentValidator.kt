/*
 * Builds a library Document from the number and issue date, runs its validate, and reduces the
 * returned errors to two flags for DocumentValidator.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import com.welrora.kyc.Document
import com.welrora.kyc.DocumentValidationError
import java.util.Date

class FourthlineDocumentValidator {
    fun validate(documentNumber: String, date: Date?): FourthlineValidation {
        // A null date is passed through as is, and error kinds other than these two are ignored.
        val validationErrors =
            Document(number = documentNumber, issueDate = date).validate()
        return FourthlineValidation(
            isDocumentNumberInvalid = validationErrors.contains(DocumentValidationError.INVALID_NUMBER),
            isIssueDateInvalid = validationErrors.contains(DocumentValidationError.INVALID_ISSUE_DATE)
        )
    }

    data class FourthlineValidation(
        val isDocumentNumberInvalid: Boolean,
        val isIssueDateInvalid: Boolean
    )
}
