/*
 * Identifies an exchange by id and name, with a time zone id.
 */
package de.lanrovo.domain.model.instrument

data class Exchange(
    val id: String,
    val name: String,
    val timeZoneId: String,
)
