/*
 * Marks one substring by start offset and length, with no range checks.
 */
package de.lanrovo.domain.model.user

data class MatchedAddressSubstrings(
    val offset: Int,
    val length: Int
)
