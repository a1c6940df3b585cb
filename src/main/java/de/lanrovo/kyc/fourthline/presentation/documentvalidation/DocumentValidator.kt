/*
 * Turns both DateInput values into nullable Dates in the clock's zone and sends the number and
 * issue date to FourthlineDocumentValidator. Its flags are then merged with local date checks into
 * one Validation.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import java.time.Clock
import java.time.DateTimeException
import java.time.ZoneId
import java.util.Date

class DocumentValidator(
    private val clock: Clock,
    private val fourthlineDocumentValidator: FourthlineDocumentValidator
) {

    fun validate(
        documentNumber: String,
        issueDateInput: DateInput,
        expiryDateInput: DateInput
    ): Validation {
        val issueDate = issueDateInput.toNullableDate(clock.zone)
        val expiryDate = expiryDateInput.toNullableDate(clock.zone)

        val fourthlineValidation = fourthlineDocumentValidator.validate(documentNumber, issueDate)

        return Validation(
            isDocumentNumberInvalid = fourthlineValidation.isDocumentNumberInvalid,
            isIssueDateInvalid = issueDate == null || fourthlineValidation.isIssueDateInvalid,
            isExpiryDateInvalid = expiryDateInput != DateInput.EMPTY && expiryDate == null
        )
    }

    private fun DateInput.toNullableDate(zoneId: ZoneId): Date? =
        this.takeIf { it.isValid }?.toDate(zoneId)

    private val DateInput.isValid: Boolean
        get() = try {
            // Parse errors of either kind make the input invalid instead of escaping validate.
            toLocaleDate().year >= 1900
        } catch (ignored: DateTimeException) {
            false
        } catch (ignored: NumberFormatException) {
            false
        }

    data class Validation(
        val isDocumentNumberInvalid: Boolean,
        val isIssueDateInvalid: Boolean,
        val isExpiryDateInvalid: Boolean
    ) {
        val isValid: Boolean
            get() = !isDocumentNumberInvalid && !isIssueDateInvalid && !isExpiryDateInvalid
    }
}
