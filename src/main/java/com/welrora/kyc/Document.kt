/*
 * Describes an identity document and checks it: validate runs each private check in turn and
 * gathers one error code per failed rule. Missing images fail, while a missing number or issue
 * date passes.
 */
package com.welrora.kyc

import com.welrora.core.DocumentType
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class Document(
    var type: DocumentType? = null,
    var number: String? = null,
    var issueDate: Date? = null,
    var expirationDate: Date? = null,
    var images: List<Attachment.Document>? = null,
    var nfc: Attachment.Nfc? = null,
    var videoUrl: URI? = null,
    internal val videoUUID: UUID = UUID.randomUUID()
) {
    /**
     * Computed once when the object is built, from the current clock with milliseconds left as
     * they are, so the cutoff stays on the creation day.
     */
    private val endOfDay: Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.time

    private fun areImagesValid(): Boolean {
        val imagesToCheck = images
        if (imagesToCheck.isNullOrEmpty()) return false

        // Example: front then angled front passes; front then angled back fails; an angled image
        // first in the list always fails.
        val invalidAngledImages = imagesToCheck.filterIndexed { index, image ->
            if (image.isAngled) {
                // an angled image needs a preceding image of the same side or another angled image
                if (index > 0) {
                    val prevImage = imagesToCheck[index - 1]
                    // A chain of angled images is allowed, since each one only needs its
                    // predecessor to be angled.
                    !(prevImage.fileSide == image.fileSide || prevImage.isAngled)
                } else true
            } else false
        }

        return invalidAngledImages.isEmpty()
    }

    private fun isIssueDateValid(): Boolean {
        // issue date can't be later than the end of today
        return issueDate?.before(endOfDay) ?: true
    }

    private fun isNfcValid(): Boolean {
        nfc?.validate()
        return true
    }

    private fun isNumberValid(): Boolean {
        // A null number is valid; an empty or blank one fails, as does one containing punctuation
        // such as a slash.
        return number?.let(::isNumberFormatValid) ?: true
    }

    private fun isNumberFormatValid(it: String): Boolean {
        return if (it.isBlank()) false
        else it.all { char ->
            // letters, digits, spaces and hyphens only
            char.isLetterOrDigit() || char == ' '  || char == '-'
        }
    }

    private fun hasType(): Boolean {
        return type != null
    }

    /**
     * Every check runs, so several errors can come back together; an empty list means the document
     * passed.
     */
    fun validate(): List<DocumentValidationError> {
        val validationErrors = mutableListOf<DocumentValidationError>()
        if (!hasType()) validationErrors += DocumentValidationError.INVALID_TYPE

        if (!isNumberValid()) validationErrors += DocumentValidationError.INVALID_NUMBER

        if (!isIssueDateValid()) validationErrors += DocumentValidationError.INVALID_ISSUE_DATE
        if (!areImagesValid()) validationErrors += DocumentValidationError.INVALID_IMAGES
        if (!isNfcValid()) validationErrors += DocumentValidationError.INVALID_NFC_ATTACHMENT
        return validationErrors
    }
}
