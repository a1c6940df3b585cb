/*
 * Pairs an eom string list, empty by default, with a nullable gdf flag.
 */
package de.lanrovo.domain.model.orders

data class ChangeCapExpiry(
    val eom: List<String> = emptyList(),
    val gdf: Boolean?
)
