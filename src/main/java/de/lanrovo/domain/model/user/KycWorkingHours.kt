/*
 * Holds hours as strings; openTime may be null while closeTime is required, plus a closed flag.
 */
package de.lanrovo.domain.model.user

data class KycWorkingHours(
    val openTime: String?,
    val closeTime: String,
    val closed: Boolean
)
