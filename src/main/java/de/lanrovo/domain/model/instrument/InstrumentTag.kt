/*
 * Describes one tag with its name, id and type, an optional icon and an optional instrument type.
 */
package de.lanrovo.domain.model.instrument

data class InstrumentTag(
    val name: String,
    val id: String,
    val type: String,
    val icon: String?,
    val instrumentType: InstrumentType?
)
