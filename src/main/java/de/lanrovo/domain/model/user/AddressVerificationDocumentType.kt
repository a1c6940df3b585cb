/*
 * Describes a document type, whether it needs a date, and its maximum age in milliseconds.
 */
package de.lanrovo.domain.model.user

data class AddressVerificationDocumentType(
    val type: String,
    val description: String,
    val dateRequired: Boolean,
    val maximumAgeMillis: Long
)
